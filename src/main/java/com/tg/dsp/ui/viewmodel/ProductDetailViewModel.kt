/*
 * Holds one ViewModel that sends three product requests through the shared RetrofitManager and
 * publishes each reply on its own LiveData for the screen to observe. Each method builds a request
 * body with RequestBody, wraps the call with getObservable and the expected reply class, and
 * subscribes a BaseObserver given the calling context, a progress title and a dialog flag. Replies
 * arrive in onHandleSuccess, which sets the matching LiveData value. The three calls share no
 * state and need no particular order.
 */
package com.tg.dsp.ui.viewmodel

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.tg.dsp.apiservice.RequestBody
import com.tg.dsp.httputil.BaseObserver
import com.tg.dsp.httputil.RetrofitManager
import com.tg.dsp.model.model.ProductDetailModel
import com.tg.dsp.model.model.ProductInventoryInfoModel
import com.tg.dsp.model.model.UploadProductTransferInventoryRequestBody

class ProductDetailViewModel : ViewModel() {
    //获取产品详情
    val getProductDetailInfoResult:MutableLiveData<ProductDetailModel> = MutableLiveData()


    /**
     * Requests one product's details by productId. The reply posted to getProductDetailInfoResult
     * must be non-null, because the `!!` throws on null before any value is set.
     */
    fun getProductDetailInfoRequest(context: Context,productId:String){
        RetrofitManager.getInstance().getObservable(
            RetrofitManager.getInstance().dataMethod.getProductDetailInfoRequest(
                RequestBody.getProductDetailRequestBody(productId)), ProductDetailModel::class.java).subscribe(
            object : BaseObserver<ProductDetailModel>(context,title = "获取产品详情中...",isShowDialog = true){
                override fun onHandleSuccess(it: ProductDetailModel?) {
                    getProductDetailInfoResult.value = it!!
                }
                // Failures get only the base handling, so getProductDetailInfoResult keeps its
                // previous value and observers are not told of the error.
                override fun onHandleError(code: Int, message: String?) {
                    super.onHandleError(code, message)
                }
            }
        )
    }


    //获取库存页面数据
    val getProductInventoryInfoResult:MutableLiveData<ProductInventoryInfoModel> = MutableLiveData()

    /**
     * Fetches inventory data for the given id, and showDialog lets the caller choose whether the
     * progress dialog appears. Success posts the non-null reply to getProductInventoryInfoResult,
     * and errors post nothing.
     */
    fun getProductInventoryInfoRequest(context: Context,id:String,showDialog:Boolean){
        RetrofitManager.getInstance().getObservable(
            RetrofitManager.getInstance().dataMethod.getProductBatchInfoRequest(
                RequestBody.getProductInventoryInfoRequestBody(id)), ProductInventoryInfoModel::class.java).subscribe(
            object : BaseObserver<ProductInventoryInfoModel>(context,title = "获取库存信息中...",isShowDialog = showDialog){
                override fun onHandleSuccess(it: ProductInventoryInfoModel?) {
                    getProductInventoryInfoResult.value = it!!
                }

            }
        )
    }


    //调拨申请
    val productTransferInventoryApplyResult : MutableLiveData<Boolean> = MutableLiveData()
    fun uploadTransferInventoryInfoRequest(context: Context,uploadProductTransferInventoryRequestBody: UploadProductTransferInventoryRequestBody){
        RetrofitManager.getInstance().getObservable(
            RetrofitManager.getInstance().dataMethod.uploadDoAddSelfAllocateApplyRequest(
                RequestBody.uploadTransferInventoryInfoRequestBody(uploadProductTransferInventoryRequestBody)), ProductInventoryInfoModel::class.java).subscribe(
                object : BaseObserver<ProductInventoryInfoModel>(context,title = "提交调拨申请中...",isShowDialog = true){
                    override fun onHandleSuccess(it: ProductInventoryInfoModel?) {
                        // Posts true only when the reply's status equals 1. A status of 1 gives
                        // true, and 0 or any other value gives false. A failed request posts
                        // nothing.
                        productTransferInventoryApplyResult.value = it!!.status == 1
                    }
                }
        )
    }

}
