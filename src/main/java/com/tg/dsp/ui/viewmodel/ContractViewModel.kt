/*
 * Runs the contract screens' server calls (list, detail, approval, rejection, cancellation,
 * signing and approval-history lookups) and publishes the results through LiveData. Each call
 * builds its request with RequestBody, wraps the endpoint in RetrofitManager's getObservable, and
 * handles the reply in a BaseObserver subclass. getContractDetailInfoRequest must run first on an
 * instance, because it stores the context and contract id that every action method later reads.
 * After an action succeeds, it calls the detail request again, so getContractDetailInfoResult is
 * refreshed. getMarkInfo chains into getContractToBeHeldInfo, which fills the timeline LiveData.
 */
package com.tg.dsp.ui.viewmodel

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.blankj.utilcode.util.ToastUtils
import com.tg.dsp.apiservice.RequestBody
import com.tg.dsp.httputil.BaseObserver
import com.tg.dsp.httputil.RetrofitManager
import com.tg.dsp.model.BaseDataStringModel
import com.tg.dsp.model.BaseResult
import com.tg.dsp.model.model.CancelContractResponseModel
import com.tg.dsp.model.model.ContractApprovalHistoryModel
import com.tg.dsp.model.model.ContractListModel
import com.tg.dsp.model.model.ContractModel
import com.tg.dsp.model.model.ContractToBeHeldListModel
import com.tg.dsp.model.model.OneClickInitiationSigningResponseModel

class ContractViewModel : ViewModel() {
    /**
     * Set only in getContractDetailInfoRequest; the action methods pass it to their observers, so
     * calling any of them first throws UninitializedPropertyAccessException.
     */
    private lateinit var context: Context
    /**
     * Id from the most recent detail request; every action's success handler re-fetches this id
     * rather than the id it was given.
     */
    private lateinit var contractId: String

    /**
     * Receives only successful detail replies; a failed detail request leaves the previous value
     * in place and posts nothing.
     */
    private val getContractDetailInfoResult = MutableLiveData<ContractModel>()

    fun getGetContractDetailInfoResult(): MutableLiveData<ContractModel> {
        return getContractDetailInfoResult
    }

    /**
     * Wrapped in BaseResult so observers receive both Success and Error outcomes, unlike the
     * detail and timeline streams, which carry only successes.
     */
    private val getContractListResult = MutableLiveData<BaseResult<ContractListModel>>()

    fun getGetContractListResult(): MutableLiveData<BaseResult<ContractListModel>> {
        return getContractListResult
    }

    /**
     * Filled only by getContractToBeHeldInfo, whether reached directly or through getMarkInfo.
     */
    private val getContractTimerLineInfoResult = MutableLiveData<ContractApprovalHistoryModel>()

    fun getGetContractTimerLineInfoResult(): MutableLiveData<ContractApprovalHistoryModel> {
        return getContractTimerLineInfoResult
    }

    /**
     * Uses the context argument only for this observer and does not store it, so it does not
     * satisfy the precondition of the action methods. The paging values go straight into the
     * request, along with the filters.
     */
    fun getMyContractList(
        context: Context,
        markerName: String,
        searchInfo: String,
        contractStatusCode: String,
        currentPage: Int,
        pageSize: Int,
        showLoadDialog: Boolean
    ) {
        RetrofitManager.getInstance()
            .getObservable(
                RetrofitManager.getInstance().dataMethod.getObtainPurchaseContractListRequest(
                    RequestBody.getObtainPurchaseContractList(
                        markerName,
                        searchInfo,
                        contractStatusCode,
                        currentPage,
                        pageSize
                    )
                ), ContractListModel::class.java
            )
            .subscribe(object : BaseObserver<ContractListModel>(
                context, "获取合同列表中...", showLoadDialog
            ) {
                override fun onHandleSuccess(it: ContractListModel?) {
                    // The body is treated as non-null; a null reply makes !! throw instead of
                    // posting a Success.
                    getContractListResult.value = BaseResult.Success(it!!)
                }

                override fun onHandleError(code: Int, message: String?) {
                    // The base handling runs before the Error is posted; a null message makes the
                    // !! below throw.
                    super.onHandleError(code, message)
                    getContractListResult.value = BaseResult.Error(message!!)
                }
            })
    }

    fun getContractDetailInfoRequest(
        context: Context,
        id: String
    ) {

        // Storing both values here is what lets the later action methods show their observers and
        // refresh this same contract.
        this.context = context
        this.contractId = id

        // Always passes true as the observer's flag, unlike the list request, where the caller
        // chooses.
        RetrofitManager.getInstance()
            .getObservable(
                RetrofitManager.getInstance().dataMethod.getObtainPurchaseContractDetailRequest(
                    RequestBody.getObtainPurchaseContractDetail(
                        id
                    )
                ), ContractModel::class.java
            )
            .subscribe(object : BaseObserver<ContractModel>(context, "获取合同详情中...", true) {
                override fun onHandleSuccess(it: ContractModel?) {
                    getContractDetailInfoResult.value = it!!
                }
            })
    }


    /**
     * 合同确认起草
     */
    fun confirmContractStartApproval(businessId: String, billNo: String) {

        // Sends businessId and billNo, but the refresh on success uses the stored contractId, not
        // either of these arguments.
        RetrofitManager.getInstance()
            .getObservable(
                RetrofitManager.getInstance().dataMethod.confirmStartContractApprovalRequest(
                    RequestBody.confirmStartContractApprovalRequest(
                        businessId, billNo
                    )
                ), BaseDataStringModel::class.java
            )
            .subscribe(object : BaseObserver<BaseDataStringModel>(
                context,
                "提交审核意见中...",
                true
            ) {
                override fun onHandleSuccess(it: BaseDataStringModel?) {
                    getContractDetailInfoRequest(context, contractId)
                }
            })
    }

    /**
     * 上传取消合同理由
     */
    fun confirmCancelContractReason(purchaseContractId: String, cancelContractReason: String) {

        // Only a zero-length reason is rejected, and no request is sent; a reason made only of
        // spaces passes this check.
        if (cancelContractReason.isEmpty()) {
            ToastUtils.showLong("请输入取消理由")
            return
        }

        RetrofitManager.getInstance()
            .getObservable(
                RetrofitManager.getInstance().dataMethod.uploadCancelContractRequest(
                    RequestBody.uploadCancelContractRequest(
                        purchaseContractId, cancelContractReason
                    )
                ), CancelContractResponseModel::class.java
            )
            .subscribe(object : BaseObserver<CancelContractResponseModel>(
                context,
                "提交取消合同中...",
                true
            ) {
                // Only success is handled; on failure the detail is not refreshed.
                override fun onHandleSuccess(it: CancelContractResponseModel?) {
                    getContractDetailInfoRequest(context, contractId)
                }
            })
    }

    /**
     * 发起合同签署
     */
    fun initiateContractSigningV1(purchaseContractNo:String) {

        // Builds the same body as the V2 method; the two differ only in the dataMethod endpoint
        // they call.
        RetrofitManager.getInstance()
            .getObservable(
                RetrofitManager.getInstance().dataMethod.oneClickInitiationSigningV1Request(
                    RequestBody.oneClickInitiationSigning(
                        purchaseContractNo
                    )
                ), OneClickInitiationSigningResponseModel::class.java
            )
            .subscribe(object : BaseObserver<OneClickInitiationSigningResponseModel>(
                context,
                "发起合同中...",
                true
            ) {
                override fun onHandleSuccess(it: OneClickInitiationSigningResponseModel?) {
                    // The toast is shown before the refresh is requested, so it appears even if
                    // the detail fetch later fails.
                    ToastUtils.showLong("发起签署成功，请联系供应商检查短信或邮箱！")
                    getContractDetailInfoRequest(context, contractId)
                }
            })
    }

    /**
     * 发起合同签署
     */
    fun initiateContractSigningV2(purchaseContractNo:String) {

        // Same flow as the V1 method, but it sends the request to the V2 signing endpoint.
        RetrofitManager.getInstance()
            .getObservable(
                RetrofitManager.getInstance().dataMethod.oneClickInitiationSigningV2Request(
                    RequestBody.oneClickInitiationSigning(
                        purchaseContractNo
                    )
                ), OneClickInitiationSigningResponseModel::class.java
            )
            .subscribe(object : BaseObserver<OneClickInitiationSigningResponseModel>(
                context,
                "发起合同中...",
                true
            ) {
                override fun onHandleSuccess(it: OneClickInitiationSigningResponseModel?) {
                    ToastUtils.showLong("发起签署成功，请联系供应商检查短信或邮箱！")
                    getContractDetailInfoRequest(context, contractId)
                }
            })
    }

    /**
     * Approves using the business id and note; the observer gets the context stored by the last
     * detail request.
     */
    fun confirmContractApproval(
        businessId: String,
        note: String
    ) {
        // Like the rejection methods, it posts a BaseDataStringModel reply whose content is
        // ignored; only success triggers the toast and refresh.
        RetrofitManager.getInstance()
            .getObservable(
                RetrofitManager.getInstance().dataMethod.contractApprovalRequest(
                    RequestBody.contractApproval(
                        businessId, note
                    )
                ), BaseDataStringModel::class.java
            )
            .subscribe(object : BaseObserver<BaseDataStringModel>(
                context,
                "合同审批中。。。",
                true
            ) {
                override fun onHandleSuccess(it: BaseDataStringModel?) {
                    ToastUtils.showLong("合同审批成功！")
                    getContractDetailInfoRequest(context, contractId)
                }
            })
    }

    /**
     * 合同驳回到上一节点进行
     */
    fun contractRejectionToThePreviousNode(businessId: String, note: String) {
        // Sends the node rejection keyed by businessId; the other rejection method below is keyed
        // by purchaseContractId instead.
        RetrofitManager.getInstance()
            .getObservable(
                RetrofitManager.getInstance().dataMethod.contractRejectionToThePreviousNodeRequest(
                    RequestBody.contractRejectionToThePreviousNode(
                        businessId, note
                    )
                ), BaseDataStringModel::class.java
            )
            .subscribe(object : BaseObserver<BaseDataStringModel>(
                context,
                "合同驳回上节点中",
                true
            ) {
                override fun onHandleSuccess(it: BaseDataStringModel?) {
                    ToastUtils.showLong("合同驳回成功！")
                    getContractDetailInfoRequest(context, contractId)
                }
            })
    }

    /**
     * 合同驳回到申请
     */
    fun contractRejectedToApplication(purchaseContractId: String, note: String) {

        // Same shape as the node rejection, but it calls the endpoint for rejection back to the
        // application.
        RetrofitManager.getInstance()
            .getObservable(
                RetrofitManager.getInstance().dataMethod.contractRejectedToApplicationRequest(
                    RequestBody.contractRejectedToApplication(
                        purchaseContractId, note
                    )
                ), BaseDataStringModel::class.java
            )
            .subscribe(object : BaseObserver<BaseDataStringModel>(
                context,
                "合同驳回至申请中",
                true
            ) {
                override fun onHandleSuccess(it: BaseDataStringModel?) {
                    ToastUtils.showLong("合同驳回成功")
                    getContractDetailInfoRequest(context, contractId)
                }
            })
    }


    /**
     * Does not set the stored context or contract id, so it can run before any detail request.
     */
    fun getMarkInfo(context: Context, flowType: String) {
        // Only the first entry of the first page is needed
        RetrofitManager.getInstance()
            .getObservable(
                RetrofitManager.getInstance().dataMethod.getContractToBeHeldListRequest(
                    RequestBody.getContractToBeHeldList(flowType, 1, 1)
                ), ContractToBeHeldListModel::class.java
            ).subscribe(object : BaseObserver<ContractToBeHeldListModel>(
                context,
                "获取数据中...",
                true
            ) {
                override fun onHandleSuccess(it: ContractToBeHeldListModel?) {
                    val datalist = it!!.data.datalist
                    // With an empty list nothing more happens, and the timeline LiveData keeps its
                    // old value or stays unset.
                    if (datalist.isNotEmpty()) {
                        // Starts a second request with its own observer, so a successful lookup
                        // makes two calls in sequence.
                        getContractToBeHeldInfo(context, it.data.datalist[0].runtimeId)
                    }
                }
            })
    }

    /**
     * Can also be called directly when the caller already has the runtime id.
     */
    fun getContractToBeHeldInfo(context: Context, runtimeId: String) {

        RetrofitManager.getInstance()
            .getObservable(
                RetrofitManager.getInstance().dataMethod.getContractApprovalHistoryRequest(
                    RequestBody.getContractApprovalHistory(runtimeId)
                ), ContractApprovalHistoryModel::class.java
            ).subscribe(object : BaseObserver<ContractApprovalHistoryModel>(
                context,
                "获取数据中...",
                true
            ) {
                override fun onHandleSuccess(it: ContractApprovalHistoryModel?) {
                    // Assigns the reply without !!, so a null body reaches observers as null,
                    // unlike the list and detail handlers.
                    getGetContractTimerLineInfoResult().value = it
                }
            })
    }


}
