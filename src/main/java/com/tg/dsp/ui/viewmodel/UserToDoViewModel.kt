package com.tg.dsp.ui.viewmodel

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.tg.dsp.apiservice.RequestBody
import com.tg.dsp.httputil.BaseObserver
import com.tg.dsp.httputil.RetrofitManager
import com.tg.dsp.model.BaseDataArrayModel
import com.tg.dsp.model.BaseDataStringModel
import com.tg.dsp.model.BaseResult
import com.tg.dsp.model.model.UserToDoApprovalInfoModel
import com.tg.dsp.model.model.UserToDoDetailInfoModel
import com.tg.dsp.model.model.UserToDoListResponseModel

class UserToDoViewModel : ViewModel() {

    /**
     * Holds one page of the to-do list. Each call replaces the previous value, so pages from
     * different currentPage values are not merged here.
     */
    val userToDoInfoResult = MutableLiveData<BaseResult<UserToDoListResponseModel>>()
    fun getUserToDoInfoRequest(context: Context, currentPage: Int, showLoadDialog: Boolean) {
        RetrofitManager.getInstance()
            .getObservable(
                RetrofitManager.getInstance().dataMethod.getUserToDoInfoRequest(
                    RequestBody.getUserToDoInfoRequestBody(currentPage)
                ), UserToDoListResponseModel::class.java
            )
            .subscribe(object : BaseObserver<UserToDoListResponseModel>(context, "获取待办事项中...", showLoadDialog) {

                override fun onHandleSuccess(userToDoInfoResponseModel: UserToDoListResponseModel) {
                    // Assigning value rather than calling postValue is only allowed on the main
                    // thread, so the BaseObserver callbacks must arrive there.
                    userToDoInfoResult.value = BaseResult.Success(userToDoInfoResponseModel)
                }

                override fun onHandleError(code: Int, msg: String?) {
                    super.onHandleError(code, msg)
                    // super.onHandleError runs before the Error is published, so whatever
                    // BaseObserver does with the code and message happens first.
                    userToDoInfoResult.value = BaseResult.Error(msg!!)
                }

            })
    }

    /**
     * Despite its name, this carries UserToDoApprovalInfoModel for an entityCode and runtimeId
     * pair, not the to-do list, which is in userToDoInfoResult.
     */
    val getUserToDoInfoResult = MutableLiveData<BaseResult<UserToDoApprovalInfoModel>>()
    fun getUserToDoApprovalInfo(context: Context, entityCode: String, runtimeId: String, showLoadDialog: Boolean) {
        RetrofitManager.getInstance()
            .getObservable(
                RetrofitManager.getInstance().dataMethod.getUserToDoApprovalInfoRequest(
                    RequestBody.getUserToDoApprovalInfoRequestBody(entityCode, runtimeId)
                ), UserToDoApprovalInfoModel::class.java
            )
            .subscribe(object : BaseObserver<UserToDoApprovalInfoModel>(context, "获取数据中...", showLoadDialog) {
                override fun onHandleSuccess(t: UserToDoApprovalInfoModel) {
                    getUserToDoInfoResult.value = BaseResult.Success(t)
                }

                override fun onHandleError(code: Int, msg: String) {
                    super.onHandleError(code, msg)
                    getUserToDoInfoResult.value = BaseResult.Error(msg)
                }

            })
    }

    /**
     * Detail for a single item, requested with runtimeId alone, unlike the approval info, which
     * also needs entityCode.
     */
    val getUserTodoDetailInfoResult = MutableLiveData<BaseResult<UserToDoDetailInfoModel>>()
    fun getUserToDoDetailInfo(context: Context, runtimeId: String, showLoadDialog: Boolean) {
        RetrofitManager.getInstance()
            .getObservable(
                RetrofitManager.getInstance().dataMethod.getUserToDoRuntimeIdDetailRequest(
                    RequestBody.getUserToDoRuntimeIdDetailRequestBody(runtimeId)
                ), UserToDoDetailInfoModel::class.java
            )
            .subscribe(object : BaseObserver<UserToDoDetailInfoModel>(context, "获取数据中...", showLoadDialog) {
                override fun onHandleSuccess(t: UserToDoDetailInfoModel) {
                    getUserTodoDetailInfoResult.value = BaseResult.Success(t)
                }

                override fun onHandleError(code: Int, msg: String) {
                    super.onHandleError(code, msg)
                    getUserTodoDetailInfoResult.value = BaseResult.Error(msg)
                }

            })
    }

    /**
     * Shared by doQueryNextNodeApproverWhenApprove and the three submission methods below. Success
     * always carries true and the response body is dropped, so observers learn only that the most
     * recent finished call succeeded, not which one.
     */
    val todoApprovalResult = MutableLiveData<BaseResult<Boolean>>()
    fun doQueryNextNodeApproverWhenApprove(context: Context, businessId: String, entityCode: String, showLoadDialog: Boolean) {
        RetrofitManager.getInstance()
            .getObservable(
                RetrofitManager.getInstance().dataMethod.userTodoQueryNextNodeApproverWhenApproveRequest(
                    RequestBody.getUserToDoRuntimeIdDetailRequestBody(businessId, entityCode)
                ), BaseDataArrayModel::class.java
            )
            .subscribe(object : BaseObserver<BaseDataArrayModel>(context, "提交审批中...", showLoadDialog) {
                override fun onHandleSuccess(t: BaseDataArrayModel) {
                    // The BaseDataArrayModel returned by the query is not kept, so this success
                    // looks the same to observers as a completed approval.
                    todoApprovalResult.value = BaseResult.Success(true)
                }

                override fun onHandleError(code: Int, msg: String) {
                    super.onHandleError(code, msg)
                    todoApprovalResult.value = BaseResult.Error(msg)
                }

            })
    }

    /**
     * This method and both rejection methods always show the loading dialog by passing true to
     * BaseObserver, instead of taking a showLoadDialog parameter.
     */
    fun userTodoApprovalRequest(context: Context, billNo: String, businessId: String, entityCode: String, comment: String, selectApproverList: List<String>) {
        RetrofitManager.getInstance()
            .getObservable(
                RetrofitManager.getInstance().dataMethod.userTodoApprovalRequest(
                    RequestBody.userTodoApprovalRequestBody(billNo, businessId, comment, entityCode, selectApproverList)
                ), BaseDataStringModel::class.java
            )
            .subscribe(object : BaseObserver<BaseDataStringModel>(context, "提交审批中...", true) {
                override fun onHandleSuccess(t: BaseDataStringModel) {
                    todoApprovalResult.value = BaseResult.Success(true)
                }

                override fun onHandleError(code: Int, msg: String) {
                    super.onHandleError(code, msg)
                    todoApprovalResult.value = BaseResult.Error(msg)
                }

            })
    }

    /**
     * Sends billNo, businessId, comment and entityCode. It differs from the apply rejection below
     * only in also sending billNo and in calling a different endpoint.
     */
    fun userTodoRejectionToThePreviousNodeRequest(context: Context, billNo: String, businessId: String, entityCode: String, comment: String) {
        RetrofitManager.getInstance()
            .getObservable(
                RetrofitManager.getInstance().dataMethod.userTodoRejectionToThePreviousNodeRequest(
                    RequestBody.userTodoRejectionToThePreviousNodeRequestBody(billNo, businessId, comment, entityCode)
                ), BaseDataStringModel::class.java
            )
            .subscribe(object : BaseObserver<BaseDataStringModel>(context, "提交审批中...", true) {
                override fun onHandleSuccess(t: BaseDataStringModel) {
                    todoApprovalResult.value = BaseResult.Success(true)
                }

                override fun onHandleError(code: Int, msg: String) {
                    super.onHandleError(code, msg)
                    todoApprovalResult.value = BaseResult.Error(msg)
                }

            })
    }

    /**
     * No billNo is sent here, and the builder again takes comment ahead of entityCode.
     */
    fun userTodoRejectionTheApplyRequest(context: Context, businessId: String, entityCode: String, comment: String) {
        RetrofitManager.getInstance()
            .getObservable(
                RetrofitManager.getInstance().dataMethod.userTodoRejectionToTheApplyRequest(
                    RequestBody.userTodoRejectionToTheApplyRequestBody(businessId, comment, entityCode)
                ), BaseDataStringModel::class.java
            )
            .subscribe(object : BaseObserver<BaseDataStringModel>(context, "提交审批中...", true) {
                override fun onHandleSuccess(t: BaseDataStringModel) {
                    todoApprovalResult.value = BaseResult.Success(true)
                }

                override fun onHandleError(code: Int, msg: String) {
                    super.onHandleError(code, msg)
                    todoApprovalResult.value = BaseResult.Error(msg)
                }

            })
    }
}
