/*
 * Runs the network calls for InLib orders: listing and detailing orders, looking up warehouse
 * locations, approving an order, uploading pictures and saving edits, each with its outcome placed
 * in a LiveData field. Each method builds a body with RequestBody, sends it through
 * RetrofitManager's dataMethod, names the model class for getObservable and handles the reply in
 * an anonymous BaseObserver. Picture upload is the one chained flow: only a successful file upload
 * calls uploadInLibPictureFileUrlRequest with the returned data, and only that call's success sets
 * uploadInLibOrderPictureResult. Only the list and detail calls post Error results.
 */
package com.tg.dsp.ui.viewmodel

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.tg.dsp.apiservice.RequestBody
import com.tg.dsp.httputil.BaseObserver
import com.tg.dsp.httputil.RetrofitManager
import com.tg.dsp.model.BaseDataStringModel
import com.tg.dsp.model.BaseResult
import com.tg.dsp.model.model.InLibOrderDetailsModel
import com.tg.dsp.model.model.InLibOrderListModel
import com.tg.dsp.model.model.MagnifierInfoModel
import com.tg.dsp.model.model.UploadPictureResultModel

import java.io.File

/**
 * No field is cleared between calls, and LiveData hands its latest value to newly active
 * observers, so an observer attaching later still receives the last posted result.
 */
class InLibManageViewModel : ViewModel() {


    /**
     * Set by getInLibOrderListRequest, either as Success with the page or as Error with the
     * message.
     */
    val getInLibOrderListResult = MutableLiveData<BaseResult<InLibOrderListModel>>()

    /**
     * Set by getInLibOrderDetailRequest, either as Success with the details model or as Error with
     * the message.
     */
    val getInLibOrderDetailResult = MutableLiveData<BaseResult<InLibOrderDetailsModel>>()

    /**
     * Only ever set to true, after a successful approval. A failed approval leaves it unchanged.
     */
    val getInLibOrderApprovalStatusResult = MutableLiveData<Boolean>()

    /**
     * Filled only on success by getWarehouseInfoListRequest.
     */
    val getMagnifierInfoResult = MutableLiveData<BaseResult<MagnifierInfoModel>>()

    /**
     * Receives Success(true) only after both upload steps succeed. It never holds Error.
     */
    val uploadInLibOrderPictureResult = MutableLiveData<BaseResult<Boolean>>()

    /**
     * Receives Success(true) after a successful save and never holds Error.
     */
    val saveEditInLibOrderResult = MutableLiveData<BaseResult<Boolean>>()

    //获取入库单列表
    fun getInLibOrderListRequest(
        context: Context,
        warehouseName: String,
        isAttachFile: String,
        searchInfo: String,
        currentPage: Int,
        showLoadDialog: Boolean
    ) {
        // The body receives the two filters, searchInfo and currentPage unchanged. No page size is
        // supplied from here.
        val instance: RetrofitManager = RetrofitManager.getInstance()
        instance
            .getObservable(
                instance.dataMethod
                    .getInLibOrderListRequest(
                        RequestBody.getInLibOrderListRequestBody(
                            warehouseName,
                            isAttachFile,
                            searchInfo,
                            currentPage
                        )
                    ),
                InLibOrderListModel::class.java
            )
            .subscribe(object : BaseObserver<InLibOrderListModel>(
                context,
                "获取入库单中...",
                showLoadDialog
            ) {
                override fun onHandleSuccess(inLibOrderListModel: InLibOrderListModel) {
                    getInLibOrderListResult.value = BaseResult.Success(inLibOrderListModel)
                }

                // super runs first, then the message, which must be non-null for the !!, is posted
                // as Error.
                override fun onHandleError(code: Int, message: String?) {
                    super.onHandleError(code, message)
                    getInLibOrderListResult.value = BaseResult.Error(message!!)
                }
            })
    }

    //获取入库单详情
    fun getInLibOrderDetailRequest(
        context: Context,
        searchInfo: String,
        showLoadDialog: Boolean
    ) {
        // searchInfo is the only value placed in the body for this lookup.
        val instance: RetrofitManager = RetrofitManager.getInstance()
        instance
            .getObservable(
                instance.dataMethod
                    .getInLibOrderDetailRequest(
                        RequestBody.getInLibOrderDetailRequestBody(
                            searchInfo
                        )
                    ),
                InLibOrderDetailsModel::class.java
            )
            .subscribe(object : BaseObserver<InLibOrderDetailsModel>(
                context,
                "获取详情中...",
                showLoadDialog
            ) {
                override fun onHandleSuccess(inLibOrderListModel: InLibOrderDetailsModel) {
                    getInLibOrderDetailResult.value = BaseResult.Success(inLibOrderListModel)
                }

                override fun onHandleError(code: Int, message: String?) {
                    super.onHandleError(code, message)
                    getInLibOrderDetailResult.value = BaseResult.Error(message!!)
                }
            })
    }

    //获取放大镜信息
    fun getWarehouseInfoListRequest(
        context: Context,
        showLoadDialog: Boolean,
        condition: String,
        extraId: String,
        switchKey: String
    ) {
        // showLoadDialog comes second in the parameter list, but the body takes condition, extraId
        // and switchKey in that order.
        val instance: RetrofitManager = RetrofitManager.getInstance()
        instance
            .getObservable(
                instance.dataMethod
                    .getWarehouseInfoRequest(
                        RequestBody.getWarehouseInfoRequestBody(
                            condition,
                            extraId,
                            switchKey
                        )
                    ),
                MagnifierInfoModel::class.java
            )
            .subscribe(object : BaseObserver<MagnifierInfoModel>(
                context,
                "获取仓库位中...",
                showLoadDialog
            ) {
                // There is no error override, so a failed lookup posts nothing.
                override fun onHandleSuccess(magnifierInfoModel: MagnifierInfoModel) {
                    getMagnifierInfoResult.value = BaseResult.Success(magnifierInfoModel)
                }
            })
    }

    //入库任务单列表--审批
    fun inLibOrderApproval(
        context: Context,
        id: String,
        showLoadDialog: Boolean
    ) {
        // The response body is never read, so any success callback counts as approved.
        val instance: RetrofitManager = RetrofitManager.getInstance()
        instance
            .getObservable(
                instance.dataMethod
                    .inLibOrderApprovalRequest(
                        RequestBody.inLibOrderApprovalRequestBody(
                            id
                        )
                    ),
                BaseDataStringModel::class.java
            )
            .subscribe(object : BaseObserver<BaseDataStringModel>(
                context,
                "入库单审批中...",
                showLoadDialog
            ) {
                override fun onHandleSuccess(inLibOrderListModel: BaseDataStringModel) {
                    getInLibOrderApprovalStatusResult.value = true
                }

                // Failure handling is left entirely to BaseObserver, and
                // getInLibOrderApprovalStatusResult is not touched.
                override fun onHandleError(code: Int, message: String?) {
                    super.onHandleError(code, message)
                }
            })
    }

    //入库任务单列表--上传入库单图片
    fun uploadInLibOrderPictureRequest(
        context: Context,
        instockId: String,
        fileMutableList: List<File>
    ) {
        // RequestBody packs the whole file list into one body, while instockId is passed as a
        // separate argument of the service call.
        val instance: RetrofitManager = RetrofitManager.getInstance()
        instance
            .getObservable(
                instance.dataMethod
                    .uploadInLibOrderPictureRequest(
                        instockId,
                        RequestBody.uploadInLibOrderPictureRequestBody(
                            fileMutableList
                        )
                    ),
                UploadPictureResultModel::class.java
            )
            .subscribe(object : BaseObserver<UploadPictureResultModel>(
                context,
                "上传入库单中...",
                true
            ) {
                override fun onHandleSuccess(uploadPictureResultModel: UploadPictureResultModel) {
                    // Starts the second step, passing the data string returned by the upload as
                    // attachFileJson. If either step fails, nothing is posted.
                    uploadInLibPictureFileUrlRequest(
                        context,
                        instockId,
                        uploadPictureResultModel.data
                    )
                }
            })
    }

    //入库任务单列表--提交已上传图片的地址
    fun uploadInLibPictureFileUrlRequest(
        context: Context,
        instockId: String,
        attachFileJson: String
    ) {
        // Normally reached from uploadInLibOrderPictureRequest. Because it is public, a direct
        // call with an existing attachFileJson also sets uploadInLibOrderPictureResult on success.
        val instance: RetrofitManager = RetrofitManager.getInstance()
        instance
            .getObservable(
                instance.dataMethod
                    .uploadInLibPictureFileUrlRequest(
                        RequestBody.uploadInLibPictureFileUrlRequestBody(
                            instockId,
                            attachFileJson
                        )
                    ),
                UploadPictureResultModel::class.java
            )
            .subscribe(object : BaseObserver<UploadPictureResultModel>(
                context,
                "上传图片中...",
                true
            ) {
                override fun onHandleSuccess(uploadPictureResultModel: UploadPictureResultModel) {
                    uploadInLibOrderPictureResult.value = BaseResult.Success(true)
                }
            })
    }

    //更新入库任务单信息
    fun updateEditInLibOrderInfoRequest(
        context: Context,
        inLibOrderModelInfo: JSONObject,
        inLibOrderDetailsModel: JSONArray
    ) {
        // Sends the edited order object and the detail array as one body. The reply is parsed as
        // UploadPictureResultModel, but its contents are not read.
        val instance: RetrofitManager = RetrofitManager.getInstance()
        instance
            .getObservable(
                instance.dataMethod
                    .updateInstockOrderInfoRequest(
                        RequestBody.saveInstockOrderInfoRequestRequestBody(
                            inLibOrderModelInfo,
                            inLibOrderDetailsModel
                        )
                    ),
                UploadPictureResultModel::class.java
            )
            .subscribe(object : BaseObserver<UploadPictureResultModel>(
                context,
                "上传入库单中...",
                true
            ) {
                // Any successful callback is reported as Success(true), whatever the reply holds.
                override fun onHandleSuccess(uploadPictureResultModel: UploadPictureResultModel) {
                    saveEditInLibOrderResult.value = BaseResult.Success(true)
                }
            })
    }
}
