/*
 * Backs the stocktaking screens. Each public method builds a request body through RequestBody,
 * sends it through the shared RetrofitManager instance, and hands the parsed response to a
 * BaseObserver. The observer writes the outcome into one MutableLiveData per call: the model is
 * wrapped in BaseResult.Success, or the error message in BaseResult.Error. Screens therefore
 * observe the field rather than reading a return value. The calls do not depend on each other, but
 * the upload takes beans whose types are nested in the product list's model.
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
import com.tg.dsp.model.model.InventoryListModel
import com.tg.dsp.model.model.InventoryProductListModel
import com.tg.dsp.model.model.MagnifierInfoModel

class InventoryViewModel : ViewModel() {

    /**
     * Holds a single BaseResult, so the result for a later page replaces the earlier value rather
     * than adding to it.
     */
    val getInventoryListResult = MutableLiveData<BaseResult<InventoryListModel>>()
    val getInventoryProductListResult = MutableLiveData<BaseResult<InventoryProductListModel>>()
    val uploadInventoryStatusResult = MutableLiveData<BaseResult<Boolean>>()

    /**
     * Declared var, so assigning a new MutableLiveData here would leave observers on the old
     * instance without later warehouse results.
     */
    var getWareHouseInfoListResult = MutableLiveData<BaseResult<MagnifierInfoModel>>()


    /**
     * 获取盘点单列表
     */
    fun getInventoryListRequest(
        context: Context, currentPage: Int, orderByClause: String, warehouseCode: String, warehouseId: String, warehouseName: String, showLoadDialog: Boolean
    ) {
        // run makes the RetrofitManager instance the receiver, so getObservable and dataMethod
        // resolve on it.
        RetrofitManager.getInstance().run {
            getObservable(dataMethod.getInventoryListRequest(RequestBody.getInventoryListRequestBody(currentPage, orderByClause, warehouseCode, warehouseId, warehouseName)), InventoryListModel::class.java).subscribe(object :
                BaseObserver<InventoryListModel>(context, "获取盘点单中...", showLoadDialog) {
                override fun onHandleSuccess(inventoryListModel: InventoryListModel) {
                    // Assigning value works only on the main thread, so this callback is expected
                    // to arrive there.
                    getInventoryListResult.value = BaseResult.Success(inventoryListModel)
                }

                override fun onHandleError(code: Int, message: String?) {
                    // The base handler runs before the error is published. The message is asserted
                    // non-null, so a null message throws instead of reaching the LiveData.
                    super.onHandleError(code, message)
                    getInventoryListResult.value = BaseResult.Error(message!!)
                }
            })
        }
    }

    /**
     * 获取盘点单产品列表
     */
    fun getInventoryProductList(
        context: Context, stockCountId: String, showLoadDialog: Boolean
    ) {
        RetrofitManager.getInstance().run {
            getObservable(dataMethod.getInventoryProductListRequest(RequestBody.getInventoryProductListRequestBody(stockCountId)), InventoryProductListModel::class.java).subscribe(object :
                BaseObserver<InventoryProductListModel>(context, "获取盘点产品中...", showLoadDialog) {
                override fun onHandleSuccess(inventoryProductListModel: InventoryProductListModel) {
                    getInventoryProductListResult.value = BaseResult.Success(inventoryProductListModel)
                }

                override fun onHandleError(code: Int, message: String?) {
                    super.onHandleError(code, message)
                    getInventoryProductListResult.value = BaseResult.Error(message!!)
                }
            })
        }
    }


    fun getWarehouseInfoListRequest(
        context: Context, condition: String, extraId: String, switchKey: String, showLoadDialog: Boolean
    ) {
        RetrofitManager.getInstance().run {
            // condition, extraId and switchKey pass unchanged into the request body, and the
            // response is parsed as a MagnifierInfoModel.
            getObservable(
                dataMethod.getWarehouseInfoRequest(
                    RequestBody.getWarehouseInfoRequestBody(
                        condition, extraId, switchKey
                    )
                ), MagnifierInfoModel::class.java
            ).subscribe(object :
                BaseObserver<MagnifierInfoModel>(context, "获取仓库位中...", showLoadDialog) {
                override fun onHandleSuccess(magnifierInfoModel: MagnifierInfoModel) {
                    getWareHouseInfoListResult.value = BaseResult.Success(magnifierInfoModel)
                }

                override fun onHandleError(code: Int, message: String?) {
                    super.onHandleError(code, message)
                    getWareHouseInfoListResult.value = BaseResult.Error(message!!)
                }
            })
        }
    }

    /**
     * Always shows the loading dialog, unlike the list requests, which take a showLoadDialog flag.
     */
    fun uploadInventoryInfo(context: Context, dataListBean: InventoryProductListModel.DataBean.StockCountDetailCusListBean, stockCount: InventoryProductListModel.DataBean.StockCountBean) {
        RetrofitManager.getInstance().run {
            getObservable(
                dataMethod.uploadInventoryInfoRequest(
                    RequestBody.uploadInventoryInfoRequestBody(dataListBean, stockCount)
                ), BaseDataStringModel::class.java
            ).subscribe(object : BaseObserver<BaseDataStringModel>(context, "提交数据中...", true) {
                override fun onHandleSuccess(baseResultEntity: BaseDataStringModel) {
                    // The response body is not inspected, so any handled success becomes
                    // Success(true).
                    uploadInventoryStatusResult.value = BaseResult.Success(true)
                }

                override fun onHandleError(code: Int, message: String?) {
                    super.onHandleError(code, message)
                    uploadInventoryStatusResult.value = BaseResult.Error(message!!)
                }
            })
        }
    }
}
