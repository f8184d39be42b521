/*
 * Sends delivery-related network requests and publishes their outcomes through LiveData fields
 * that a UI layer can observe. Every method follows the same path: it builds a body with
 * RequestBody, sends it through the dataMethod of the RetrofitManager from getInstance, passes the
 * expected model class to getObservable and subscribes an anonymous BaseObserver. Fields are
 * written only from those callbacks, so a field changes only after a response arrives. Some
 * callbacks also override onHandleError to post BaseResult.Error. Where they do not, a failed
 * request leaves the field unchanged.
 */
package com.tg.dsp.ui.viewmodel

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.tg.dsp.apiservice.RequestBody
import com.tg.dsp.httputil.BaseObserver
import com.tg.dsp.httputil.RetrofitManager
import com.tg.dsp.model.BaseDataStringModel
import com.tg.dsp.model.BaseResult
import com.tg.dsp.model.model.DeliveryProductListModel
import com.tg.dsp.model.model.DeliverySigningListModel
import com.tg.dsp.model.model.OutStockDetailInfoModel

/**
 * Each method writes to its own field, and calling the same method twice writes to the same field,
 * so the value observers end up with comes from whichever response arrives last.
 */
class DeliveryViewModel : ViewModel() {

    /**
     * Written by getDeliverySigningList, either as Success with the page model or as Error with
     * the server message.
     */
    val getDeliverySigningListResult = MutableLiveData<BaseResult<DeliverySigningListModel>>()
    /**
     * Written only by searchOutStockInfo and only with Success. It shares the
     * DeliverySigningListModel type with the signing list but is filled from the scan lookup.
     */
    val searchOutStockListResult = MutableLiveData<BaseResult<DeliverySigningListModel>>()
    /**
     * Holds the product list model directly rather than a BaseResult, so there is no error state
     * to observe.
     */
    val getDeliveryProductListInfoResult = MutableLiveData<DeliveryProductListModel>()
    /**
     * True when the receive response's isStates() is 1 and false for any other value. Request
     * failures leave it untouched.
     */
    val deliveryReceiveResult = MutableLiveData<Boolean>()
    /**
     * Declared var, unlike the other fields. Observers attach to whichever instance it holds, so
     * assigning a new one would leave them on the old instance.
     */
    var createDeliveryResult = MutableLiveData<BaseResult<Boolean>>()
    /**
     * Written by getOutStockDetailInfo with Success or Error.
     */
    val getOutStockDetailInfoResult = MutableLiveData<BaseResult<OutStockDetailInfoModel>>()


    fun getDeliverySigningList(
        context: Context, deliverySigningState: String, salesDeliveryFeedbackId: String, outstockId: String, currentPage: Int?, showLoadDialog: Boolean
    ) {
        val instance: RetrofitManager = RetrofitManager.getInstance()
        // The page size is fixed at 20 here. For example, currentPage 3 is sent together with 20
        // as the size. currentPage may be null and is passed on as is.
        instance
            .getObservable(
                instance.dataMethod
                    .getDeliverySigningListRequest(
                        RequestBody.getDeliverySigningListRequestBody(
                            deliverySigningState,
                            salesDeliveryFeedbackId,
                            outstockId,
                            currentPage,
                            20
                        )
                    ),
                DeliverySigningListModel::class.java
            )
            .subscribe(
                object :
                    BaseObserver<DeliverySigningListModel>(context, "获取配送单中...", showLoadDialog) {
                    // The model is declared nullable, but !! requires it to be non-null before it
                    // is wrapped in Success.
                    override fun onHandleSuccess(deliverySigningListModel: DeliverySigningListModel?) {
                        getDeliverySigningListResult.value =
                            BaseResult.Success(deliverySigningListModel!!)
                    }

                    // super runs first so BaseObserver's own error handling happens before Error
                    // is posted. The message must be non-null for the !! that follows.
                    override fun onHandleError(code: Int, message: String?) {
                        super.onHandleError(code, message)
                        getDeliverySigningListResult.value = BaseResult.Error(message!!)
                    }
                })
    }

    //查找出库单信息
    fun searchOutStockInfo(
        context: Context, scannerResultInfo: String?, showLoadDialog: Boolean
    ) {
        val instance: RetrofitManager = RetrofitManager.getInstance()
        // Only success is handled. scannerResultInfo is sent unchanged, and a failed lookup posts
        // nothing to searchOutStockListResult.
        instance
            .getObservable(
                instance.dataMethod
                    .getDeliverySigningWaitInfo(
                        RequestBody
                            .getDeliverySigningWaitInfoRequestBody(scannerResultInfo)
                    ),
                DeliverySigningListModel::class.java
            )
            .subscribe(
                object :
                    BaseObserver<DeliverySigningListModel>(context, "查找出库单中...", showLoadDialog) {
                    override fun onHandleSuccess(deliverySigningListModel: DeliverySigningListModel) {
                        searchOutStockListResult.value =
                            BaseResult.Success(deliverySigningListModel)
                    }

                })
    }

    //获取出库单配送管理-出库单详情
    fun getOutStockDetailInfo(
        context: Context, scannerResultInfo: String?
    ) {
        // The loading flag is fixed to true here, unlike the list method, which takes it from the
        // caller.
        val instance: RetrofitManager = RetrofitManager.getInstance()
        instance
            .getObservable(
                instance.dataMethod
                    .getOutStockDetailInfo(
                        RequestBody.getOrderOutStockDetailsInfoRequestBody(scannerResultInfo)
                    ),
                OutStockDetailInfoModel::class.java
            )
            .subscribe(
                object :
                    BaseObserver<OutStockDetailInfoModel>(context, "查找出库单中...", true) {
                    override fun onHandleSuccess(outStockDetailInfo: OutStockDetailInfoModel) {
                        getOutStockDetailInfoResult.value =
                            BaseResult.Success(outStockDetailInfo)
                    }

                    override fun onHandleError(code: Int, message: String?) {
                        super.onHandleError(code, message)
                        getOutStockDetailInfoResult.value = BaseResult.Error(message!!)
                    }
                })
    }

    //获取配送单产品信息
    fun getDeliveryProductListRequest(
        context: Context, outstockNo: String, currentPage: Int?,
        pageSize: Int?
    ) {
        // pageSize comes from the caller here, unlike the fixed 20 in getDeliverySigningList. Both
        // paging values may be null.
        val instance: RetrofitManager = RetrofitManager.getInstance()
        instance
            .getObservable(
                instance.dataMethod
                    .getDeliveryProductList(
                        RequestBody
                            .getDeliveryProductListRequestBody(outstockNo, currentPage, pageSize)
                    ),
                DeliveryProductListModel::class.java
            )
            .subscribe(
                object : BaseObserver<DeliveryProductListModel>(context, "获取数据中...", true) {
                    override fun onHandleSuccess(deliveryProductListModel: DeliveryProductListModel?) {
                        // Posted without a wrapper, so observers receive either a model or nothing
                        // at all.
                        getDeliveryProductListInfoResult.value = deliveryProductListModel!!
                    }
                })
    }

    //领取配送单
    fun deliverySigningReceiveRequest(
        context: Context, outstockId: String, deliverymanId: String, deliverymanCode: String,
        deliverymanName: String, expressCost: String, memo: String
    ) {
        // The six strings go into the body in the order listed. Swapping two of them changes what
        // the server receives without any compile error.
        val instance: RetrofitManager = RetrofitManager.getInstance()
        instance
            .getObservable(
                instance.dataMethod
                    .deliverySigningReceiveRequest(
                        RequestBody
                            .deliverySigningReceiveRequestBody(
                                outstockId,
                                deliverymanId,
                                deliverymanCode,
                                deliverymanName,
                                expressCost,
                                memo
                            )
                    ),
                BaseDataStringModel::class.java
            )
            .subscribe(
                object : BaseObserver<BaseDataStringModel>(context, "领取配送单中...", true) {
                    override fun onHandleSuccess(baseDataStringModel: BaseDataStringModel?) {
                        // Only a value of exactly 1 posts true. A value of 0, 2 or anything else
                        // posts false.
                        if (baseDataStringModel!!.isStates() != 1) {
                            deliveryReceiveResult.value = false
                        } else {
                            deliveryReceiveResult.value = true
                        }
                    }

                })
    }

    //创建签收单
    fun createDeliverySigningOrder(
        context: Context, outstockId: String, outstockDetailIdArray: ArrayList<String>,
        deliverySigningState: Boolean
    ) {
        // deliverySigningState is not part of the request body. It is only echoed back inside
        // Success once the call succeeds.
        val instance: RetrofitManager = RetrofitManager.getInstance()
        instance
            .getObservable(
                instance.dataMethod
                    .createDeliverySigningOrder(
                        RequestBody
                            .createDeliverySigningOrderRequestBody(outstockId, outstockDetailIdArray)
                    ),
                BaseDataStringModel::class.java
            )
            .subscribe(
                object : BaseObserver<BaseDataStringModel>(context, "创建签收单中...", false) {
                    // The loading flag is false here, and the returned BaseDataStringModel is
                    // never inspected. Any success callback yields Success(deliverySigningState),
                    // whatever its isStates() value.
                    override fun onHandleSuccess(baseDataStringModel: BaseDataStringModel?) {
                        createDeliveryResult.value = BaseResult.Success(deliverySigningState)
                    }

                    // Mirrors the other error handlers: super runs first, then the non-null
                    // message is wrapped in Error.
                    override fun onHandleError(code: Int, message: String?) {
                        super.onHandleError(code, message)
                        createDeliveryResult.value = BaseResult.Error(message!!)
                    }
                })
    }

}
