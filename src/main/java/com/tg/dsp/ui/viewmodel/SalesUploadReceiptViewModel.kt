/*
 * Holds one ViewModel for stock-in application work: paging a list of applications, paging the
 * product lines of one application, and attaching signed-receipt images to it. Every call goes
 * through RetrofitManager.getObservable with a body from RequestBody and is handled by a
 * BaseObserver that carries a progress title and a dialog flag. Uploading takes two steps: the
 * files are sent first, then the string the server returns is written back onto the application by
 * instockApplyDoUpdateRequest. That update method also serves deletion, and a flag decides whether
 * its outcome goes to the upload or the delete status LiveData, wrapped as BaseResult Success or
 * Error.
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
import com.tg.dsp.model.model.SalesUploadReceiptListModel
import com.tg.dsp.model.model.SalesUploadReceiptProductListModel
import com.tg.dsp.model.model.UploadPictureResultModel

import java.io.File

class SalesUploadReceiptViewModel : ViewModel() {
    //获取入库申请单
    val getSalesUploadReceiptListResult:MutableLiveData<BaseResult<SalesUploadReceiptListModel>> = MutableLiveData()
    /**
     * Requests one page of applications filtered by searchCustomerInfo at currentPage. Both
     * outcomes are posted as BaseResult, so observers learn of a failure as well as of a success.
     */
    fun getSalesUploadReceiptRequest(context: Context,searchCustomerInfo:String,currentPage:Int,showLoadDialog:Boolean){
        RetrofitManager.getInstance().getObservable(
            RetrofitManager.getInstance().dataMethod.doQueryInstockApplyWithPageBySelectConditionRequest(
                RequestBody.doQueryInstockApplyWithPageBySelectConditionRequestBody(searchCustomerInfo,currentPage)), SalesUploadReceiptListModel::class.java).subscribe(
            object : BaseObserver<SalesUploadReceiptListModel>(context,title = "获取入库申请单中...",isShowDialog = showLoadDialog){
                override fun onHandleSuccess(it: SalesUploadReceiptListModel?) {
                    getSalesUploadReceiptListResult.value = BaseResult.Success(it!!)
                }

                override fun onHandleError(code: Int, message: String?) {
                    super.onHandleError(code, message)
                    // The base error handling runs first, then the message is posted as
                    // BaseResult.Error. The message must be non-null, because `!!` throws
                    // otherwise.
                    getSalesUploadReceiptListResult.value = BaseResult.Error(message!!)
                }
            }
        )
    }

    //查询入库申请单详情
    val getSalesUploadReceiptProductListResult:MutableLiveData<SalesUploadReceiptProductListModel> = MutableLiveData()
    fun getSalesUploadReceiptDetailsRequest(context: Context,instockApplyId:String,currentPage:Int, showLoadDialog:Boolean){
        RetrofitManager.getInstance().getObservable(
            RetrofitManager.getInstance().dataMethod.doQueryInstockApplyDetailWithPageRequest(
                RequestBody.doQueryInstockApplyDetailWithPageRequestBody(instockApplyId,currentPage)),SalesUploadReceiptProductListModel::class.java).subscribe(
            object : BaseObserver<SalesUploadReceiptProductListModel>(context,title = "获取入库申请单详情中...",showLoadDialog){
                override fun onHandleSuccess(it: SalesUploadReceiptProductListModel?) {
                    // Posts the reply as it is, without `!!`, so a null reply reaches observers as
                    // a null value. Errors post nothing here.
                    getSalesUploadReceiptProductListResult.value = it
                }
            }
        )
    }

    //上传签收单
    fun uploadSalesReceiptRequest(context: Context,instockApplyId:String,imageFileList:List<File>){
        // Step one of the upload sends the files for instockApplyId. A failure here ends the
        // chain, and nothing is posted to uploadPictureStatusResult.
        RetrofitManager.getInstance().getObservable(
            RetrofitManager.getInstance().dataMethod.doUploadFileInstockApplyRequest(instockApplyId,
                RequestBody.uploadSalesReceiptPictureRequestBody(imageFileList)),UploadPictureResultModel::class.java).subscribe(
            object : BaseObserver<UploadPictureResultModel>(context,title = "上传签收单中...",true){
                override fun onHandleSuccess(it: UploadPictureResultModel?) {
                    // Step two makes the returned data string the application's attachFile.
                    // Passing isDeleteImage as false sends the outcome to
                    // uploadPictureStatusResult, and the same progress title is kept on screen.
                    instockApplyDoUpdateRequest(context,instockApplyId,it!!.data,false,"上传签收单中...",true)
                }
            }
        )
    }

    /**
     * Receives the outcome of the write-back that follows an upload, as Success(true) or
     * Error(message).
     */
    val uploadPictureStatusResult:MutableLiveData<BaseResult<Boolean>> = MutableLiveData()
    /**
     * Receives the outcome of an update call made with isDeleteImage set to true.
     */
    val deletePictureStatusResult:MutableLiveData<BaseResult<Boolean>> = MutableLiveData()

    //上传附件后修改入库申请单
    fun instockApplyDoUpdateRequest(context:Context,instockApplyId:String,attachFile:String,isDeleteImage:Boolean,hintTitle:String,showDialog:Boolean){
        RetrofitManager.getInstance().getObservable(
            RetrofitManager.getInstance().dataMethod.instockApplyDoUpdateRequest(
                RequestBody.instockApplyDoUpdateRequestBody(instockApplyId,attachFile)), BaseDataStringModel::class.java).subscribe(
            object : BaseObserver<BaseDataStringModel>(context,title = hintTitle,isShowDialog = showDialog){
                override fun onHandleSuccess(it: BaseDataStringModel?) {
                    if(isDeleteImage){
                        deletePictureStatusResult.value = BaseResult.Success(true)
                    }else{
                        uploadPictureStatusResult.value = BaseResult.Success(true)
                    }
                }

                override fun onHandleError(code: Int, message: String?) {
                    // The base error handling runs before the Error is posted. In either branch
                    // the message must be non-null for `!!` to pass.
                    super.onHandleError(code, message)
                    if(isDeleteImage){
                        deletePictureStatusResult.value = BaseResult.Error(message!!)
                    }else{
                        uploadPictureStatusResult.value = BaseResult.Error(message!!)
                    }
                }
            }
        )

    }

}
