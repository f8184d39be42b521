/*
 * Shows the details of one purchase contract and offers only the actions that its status code
 * allows. initView reads the contract id from the launching Intent and asks ContractViewModel for
 * the detail. The reply does not come back from that call: it arrives through the LiveData
 * observed in initViewModel, and each value posted there redraws the whole screen through
 * setContractViewData. That method fills the text fields, the step arrows, the status badge and
 * the payment summary, then sets the labels and click handlers of the two bottom buttons from
 * purchaseContractStatusCode. Button clicks open dialogs whose confirm handlers call ViewModel
 * requests, or they start the PDF viewer or the process timeline screens. initView needs initData
 * to have run first, because it uses the lateinit ViewModel that initViewModel assigns.
 */
package com.tg.dsp.ui.activity.contract

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import com.tg.dsp.utils.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.lifecycle.ViewModelProvider

import com.blankj.utilcode.util.ToastUtils
import com.tg.dsp.R
import com.tg.dsp.adapter.ContractDetailProductListAdapter
import com.tg.dsp.base.BaseActivity
import com.tg.dsp.model.model.ContractModel
import com.tg.dsp.ui.activity.browsepdf.BrowsePDFActivity
import com.tg.dsp.ui.viewmodel.ContractViewModel
import com.tg.dsp.widget.DialogUtils
import com.tg.dsp.widget.MyListView
import com.zx.dialogmarket.DialogMaker

/**
 * Each status-dependent part of the screen is a separate when on purchaseContractStatusCode, so a
 * new status code has to be added to setContractState, setNodeStateInfo and both button blocks in
 * setContractViewData.
 */
class ContractDetailActivity : BaseActivity() {
    private lateinit var contractDetailViewModel: ContractViewModel
    /**
     * Holds the signing confirmation dialog from showContractOneStepSigningDialog; each call
     * overwrites it with a newly built dialog.
     */
    private var alertDialog2: AlertDialog? = null
    /**
     * The bottom approval sheet; its close and submit buttons dismiss through this field with !!,
     * so it must be assigned before either button can be clicked, which showContractApprovalDialog
     * does before show().
     */
    private var confirmContractApprovalTypeDialog: Dialog? = null
    /**
     * The submit-for-approval dialog; nothing in its confirm handler closes it, so it stays open
     * until the observer in initViewModel sees a new detail result or the user presses cancel.
     */
    private var confirmContractApprovalDialog: AlertDialog? = null
    /**
     * Assigned once in initView from the extra "intent_contract_id" and reused for every detail
     * request, including the one made on reenter.
     */
    private lateinit var contractId: String
    /**
     * Only the layout is set here; every findViewById in this class depends on
     * activity_contract_detail having been inflated first.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contract_detail)
    }

    /**
     * Creating the ViewModel and its observer here means initView can send the first request and
     * have its reply delivered.
     */
    override fun initData() {
        initViewModel()
    }

    private fun initViewModel() {
        // ViewModelProvider(this) scopes the ViewModel to this activity, so repeated lookups and
        // configuration changes return the same instance and its LiveData.
        contractDetailViewModel = ViewModelProvider(this).get(
            ContractViewModel::class.java
        )
        // The observer is bound to this activity's lifecycle, so results reach it only while the
        // activity is at least started; it first closes an open submit-for-approval dialog, then
        // redraws everything from the new model.
        contractDetailViewModel.getGetContractDetailInfoResult().observe(this,
            { model: ContractModel ->
                if (confirmContractApprovalDialog != null && confirmContractApprovalDialog!!.isShowing) {
                    confirmContractApprovalDialog!!.dismiss()
                }
                setContractViewData(model)
            })
    }

    override fun initView() {
        // The button bar stays hidden until the first detail arrives; setContractViewData makes it
        // visible again.
        val contractButton: LinearLayout = findViewById(R.id.ll_contract_detail_button)
        contractButton.visibility = View.GONE
        // The !! throws a NullPointerException if the launching Intent has no "intent_contract_id"
        // string.
        contractId = intent.getStringExtra("intent_contract_id")!!
        //请求合同状态详情
        getContractDetailInfoRequest()
    }

    private fun getContractDetailInfoRequest() {
        // The activity is passed along with the id; the result is not returned here but delivered
        // to the observer registered in initViewModel.
        contractDetailViewModel.getContractDetailInfoRequest(this, contractId)
    }

    /**
     * Android calls this when a screen launched with an activity transition returns here; only the
     * code 200 from the companion constant triggers a new detail request, and any other code is
     * ignored.
     */
    override fun onActivityReenter(resultCode: Int, data: Intent?) {
        super.onActivityReenter(resultCode, data)
        when (resultCode) {
            SIGN_CONTRACT_SUCCESS_STATE_FOR_RESULT -> {
                //请求合同状态详情
                getContractDetailInfoRequest()
            }
        }
    }

    /**
     * 设置合同详情
     *
     * @param model 合同数据
     */
    private fun setContractViewData(model: ContractModel) {
        // The progress dialog covers the synchronous redraw below and is closed by the last
        // statement of this method.
        val loadProgressDialog =
            DialogMaker.showProgressDialog(this, "数据加载中。。。")
        // Every field shown on this screen is read from this DataBean, and the click handlers
        // below capture it, so they always act on the contract from the latest result.
        val contractModel: ContractModel.DataBean = model.data
        //滚动到最顶
        val scrollView: ScrollView = findViewById(R.id.scrv_contract_detail)
        // The same views are reused on every redraw, so the scroll position is reset to show the
        // new data from the top.
        scrollView.scrollTo(0, 0)

        //合同编号
        val contractNo: TextView = findViewById(R.id.tv_contract_no)
        contractNo.text = contractModel.purchaseContractNo

        //显示合同状态
        setContractState(contractModel)

        //显示合同商品信息
        val purchaseContractDetailVO = contractModel.purchaseContractDetailVO
        // When the product list is empty showProductInfo leaves the list view as it was, so a
        // product adapter from an earlier result stays in place.
        showProductInfo(purchaseContractDetailVO)

        //合同基本信息
        // 合同名称
        val contractNameTV: TextView = findViewById(R.id.tv_contract_name)
        contractNameTV.text = contractModel.purchaseContractName

        //供应商
        val supplierNameTV: TextView = findViewById(R.id.tv_supplier_name)
        supplierNameTV.text = contractModel.supplierName

        // 合同类型
        val contractTypeTV: TextView = findViewById(R.id.tv_contract_type)
        contractTypeTV.text = contractModel.purchaseContractKindName

        // 合同模版
        val contractModelTV: TextView = findViewById(R.id.tv_contract_model)
        contractModelTV.text = contractModel.contractTemplateName

        // 收件人 （提货人）
        val consigneeTV: TextView = findViewById(R.id.tv_consignee)
        consigneeTV.text = contractModel.deliveryPerson

        // 联系方式
        val contactInformationTV: TextView = findViewById(R.id.tv_contact_information)
        contactInformationTV.text = contractModel.contactWay

        // 运输方式
        val typeOfShippingTV: TextView = findViewById(R.id.tv_type_of_shipping)
        typeOfShippingTV.text = contractModel.transportModeName

        // 交货时间
        val deliveryTimeTV: TextView = findViewById(R.id.tv_delivery_time)
        deliveryTimeTV.text = contractModel.deliveryDate

        // 交货地点
        val placeOfDeliveryTV: TextView = findViewById(R.id.tv_place_of_delivery)
        placeOfDeliveryTV.text = contractModel.deliveryPlace

        // 质量标准
        val qualityStandardTV: TextView = findViewById(R.id.tv_quality_standard)
        qualityStandardTV.text = contractModel.qualityStandard

        // 保修期限
        val warrantyPeriodTV: TextView = findViewById(R.id.tv_warranty_period)
        warrantyPeriodTV.text = contractModel.warrantyPeriod

        // 我方签约日期
        val signingDateOfOurCompanyTV: TextView = findViewById(R.id.tv_signing_date_of_our_company)
        // The four date fields go through DateUtils.simpleDateFormat; every other field is shown
        // exactly as received.
        signingDateOfOurCompanyTV.text = DateUtils.simpleDateFormat(contractModel.signDate)

        // 生效日期
        val effectiveDateTV: TextView = findViewById(R.id.tv_effective_date)
        effectiveDateTV.text = DateUtils.simpleDateFormat(contractModel.archiveDate)

        // 开始时间
        val startTimeTV: TextView = findViewById(R.id.tv_start_time)
        startTimeTV.text = DateUtils.simpleDateFormat(contractModel.beginDate)

        // 结束时间
        val overTimeTV: TextView = findViewById(R.id.tv_over_time)
        overTimeTV.text = DateUtils.simpleDateFormat(contractModel.endDate)

        // 对方签约日期
        val signingDateOfTheOtherPartyTV: TextView =
            findViewById(R.id.tv_signing_date_of_the_other_party)
        signingDateOfTheOtherPartyTV.text = DateUtils.simpleDateFormat(contractModel.contactDate)

        // 合同状态
        val contactStateTV: TextView = findViewById(R.id.tv_contact_state)
        contactStateTV.text = contractModel.purchaseContractStatusName

        // 审批状态
        val approvalStatusTV: TextView = findViewById(R.id.tv_approval_status)
        approvalStatusTV.text = contractModel.approveStatusName

        //合同版本
        val contactVersionTV: TextView = findViewById(R.id.tv_contact_version)
        contactVersionTV.text = contractModel.contractVersion

        //备注
        val noteTV: TextView = findViewById(R.id.tv_note)
        noteTV.text = contractModel.memo

        //显示节点状态
        setNodeStateInfo(contractModel)

        //显示支付方式
        showPaymentMethod(contractModel)
        val viewProcessDetails: CardView = findViewById(R.id.cv_view_process_details)
        // The listener is replaced on each redraw, so a click opens the timeline for the contract
        // number of the latest result.
        viewProcessDetails.setOnClickListener {
            startViewProcessDetails(
                contractModel.purchaseContractNo
            )
        }


        //扩展按钮
        val contractButton: LinearLayout = findViewById(R.id.ll_contract_detail_button)
        // Both buttons are hidden first, so a status code with no branch below, such as "30",
        // shows the bar with neither button.
        contractButton.visibility = View.VISIBLE
        val setContractHandle: Button = findViewById(R.id.bt_set_contract_state)
        setContractHandle.visibility = View.GONE
        val setOtherContract: Button = findViewById(R.id.bt_set_other_contract)
        setOtherContract.visibility = View.GONE

        //按合同状态设置按钮
        when (contractModel.purchaseContractStatusCode) {
            "00" -> {
                setContractHandle.visibility = View.VISIBLE
                setOtherContract.visibility = View.VISIBLE
                setOtherContract.text = "提交审批"
                // The tag is stored as an Int and compared with Int literals in the click handler
                // below; for example, code "20" sets the right button to "取消合同" with tag 100, so a
                // click opens the cancel dialog.
                setOtherContract.tag = 300
                setContractHandle.text = "发起签署"
            }
            "10" -> {
                setContractHandle.visibility = View.VISIBLE
                setOtherContract.visibility = View.VISIBLE
                setOtherContract.text = "查看合同"
                setOtherContract.tag = 400
                setContractHandle.text = "立即审批"
            }
            "20" -> {
                setContractHandle.visibility = View.VISIBLE
                setOtherContract.visibility = View.VISIBLE
                setOtherContract.text = "取消合同"
                setOtherContract.tag = 100
                setContractHandle.text = "发起签署"
            }
            "21" -> {
                setContractHandle.visibility = View.VISIBLE
                setOtherContract.visibility = View.VISIBLE
                setOtherContract.text = "取消合同"
                setOtherContract.tag = 100
                setContractHandle.text = "立即签署"
            }
            "25" -> {
                setContractHandle.visibility = View.VISIBLE
                setOtherContract.visibility = View.GONE
                // For "25" the right button gets text and tag 200 but stays GONE, so it cannot be
                // clicked.
                setOtherContract.text = "撤销签署"
                setOtherContract.tag = 200
                setContractHandle.text = "查看合同"
            }
            "40", "90" -> {
                setContractHandle.visibility = View.VISIBLE
                setOtherContract.visibility = View.GONE
                setContractHandle.text = "查看合同"
            }
            "81" -> {
                setContractHandle.visibility = View.VISIBLE
                setOtherContract.visibility = View.GONE
                // The right button is hidden for "81" and "82" as well; only the left "查看合同" label
                // is visible.
                setOtherContract.text = "对方已签署"
                setContractHandle.text = "查看合同"
            }
            "82" -> {
                setContractHandle.visibility = View.VISIBLE
                setOtherContract.visibility = View.GONE
                setOtherContract.text = "我方已签署"
                setContractHandle.text = "查看合同"
            }
        }
        // The left button dispatches on the status code again, not on its label: "00" opens the
        // signing dialog with type 2 and "20" with type 1, "10" opens the approval sheet, and
        // "21", "25", "40" and "90" open the PDF. Codes without a branch here, such as "81" and
        // "82", make a click do nothing.
        setContractHandle.setOnClickListener {
            when (contractModel.purchaseContractStatusCode) {
                "00" -> showContractOneStepSigningDialog(2, contractModel)
                "10" -> showContractApprovalDialog(contractModel)
                "20" -> showContractOneStepSigningDialog(1, contractModel)
                "21" -> startBrowsePDFDetailActivity(contractModel)
                "40", "90", "25" -> startBrowsePDFDetailActivity(contractModel)
            }
        }
        setOtherContract.setOnClickListener {
            // The right button dispatches on the tag set above, so its action follows the status
            // of the last redraw: 100 cancel, 300 submit for approval, 400 view PDF.
            when (setOtherContract.tag) {
                100 -> {
                    showCancelContractDialog(contractModel.purchaseContractId)
                }
                200 -> {

                }
                300 -> showConfirmContractApprovalDialog(contractModel)
                400 -> {
                    startBrowsePDFDetailActivity(contractModel)
                }
            }
        }

        //关闭加载框
        loadProgressDialog.dismiss()
    }

    /**
     * 显示支付方式
     *
     * @param dateBean 合同数据
     */
    private fun showPaymentMethod(dateBean: ContractModel.DataBean) {
        // Builds the payment summary from up to four rate fields and skips any segment whose rate
        // is null or empty; with no rates the text ends up empty. Example: rate1 "30" with name1
        // "预付款" and rate2 "70" with no name2 gives "预付款 [30%]|  [70%]".
        val stringBuffer = StringBuffer()
        // A segment is added only when its rate is present; a missing kind name is written as one
        // space, so the rate still appears in brackets.
        if (!dateBean.paymentRate1.isNullOrEmpty()) {
            if (dateBean.paymentKindName1.isNullOrEmpty()) {
                stringBuffer.append(" ")
            } else {
                stringBuffer.append(dateBean.paymentKindName1)
            }
            stringBuffer.append(" ")
            stringBuffer.append("[")
            stringBuffer.append(dateBean.paymentRate1)
            stringBuffer.append("%")
            stringBuffer.append("]")
        }
        if (!dateBean.paymentRate2.isNullOrEmpty()) {
            // Segments 2 and 3 begin with their own "|", so a contract that has only rate2 shows
            // text starting with "|".
            stringBuffer.append("|")
            if (dateBean.paymentKindName2.isNullOrEmpty()) {
                stringBuffer.append(" ")
            } else {
                stringBuffer.append(dateBean.paymentKindName2)
            }
            stringBuffer.append(" ")
            stringBuffer.append("[")
            stringBuffer.append(dateBean.paymentRate2)
            stringBuffer.append("%")
            stringBuffer.append("]")
        }
        if (!dateBean.paymentRate3.isNullOrEmpty()) {
            stringBuffer.append("|")
            if (dateBean.paymentKindName3.isNullOrEmpty()) {
                stringBuffer.append(" ")
            } else {
                stringBuffer.append(dateBean.paymentKindName3)
            }
            stringBuffer.append(" ")
            stringBuffer.append("[")
            stringBuffer.append(dateBean.paymentRate3)
            stringBuffer.append("%")
            stringBuffer.append("]")
            // Segment 3 ends with "| " itself, so segment 4 carries no leading separator; if
            // segment 3 is absent, segment 4 is appended directly after segment 2.
            stringBuffer.append("|")
            stringBuffer.append(" ")
        }
        if (!dateBean.paymentRate4.isNullOrEmpty()) {
            // Segment 4 has no kind-name field and always uses the fixed label "其他".
            stringBuffer.append("其他")
            stringBuffer.append(" ")
            stringBuffer.append("[")
            stringBuffer.append(dateBean.paymentRate4)
            stringBuffer.append("%")
            stringBuffer.append("]")
        }
        val paymentMethod: TextView = findViewById(R.id.tv_payment_method)
        paymentMethod.text = stringBuffer
    }

    /**
     * Colors the three step arrows (approval, signing, complete) by status, going by the drawable
     * names: the step matched by the status gets the green arrow, steps before it get blue and
     * steps after it get grey, while "40" and "90" make all three blue. For example, "20" gives
     * approval blue, signing green and complete grey. Codes without a branch, such as "30", "81"
     * and "82", leave the arrows as the layout or an earlier redraw set them.
     */
    private fun setNodeStateInfo(dateBean: ContractModel.DataBean) {
        when (dateBean.purchaseContractStatusCode) {
            "00" -> {
                val ivNodeStepApproval: ImageView = findViewById(R.id.iv_node_step_approval)
                ivNodeStepApproval.background = getDrawable(R.drawable.select_step_arrow_green)
                val ivNodeStepSigning: ImageView = findViewById(R.id.iv_node_step_signing)
                ivNodeStepSigning.background = getDrawable(R.drawable.select_step_arrow_grey)
                val ivNodeStepComplete: ImageView = findViewById(R.id.iv_node_step_complete)
                ivNodeStepComplete.background = getDrawable(R.drawable.select_step_arrow_grey)
            }
            "10" -> {
                val ivNodeStepApproval: ImageView = findViewById(R.id.iv_node_step_approval)
                ivNodeStepApproval.background = getDrawable(R.drawable.select_step_arrow_green)
                val ivNodeStepSigning: ImageView = findViewById(R.id.iv_node_step_signing)
                ivNodeStepSigning.background = getDrawable(R.drawable.select_step_arrow_grey)
                val ivNodeStepComplete: ImageView = findViewById(R.id.iv_node_step_complete)
                ivNodeStepComplete.background = getDrawable(R.drawable.select_step_arrow_grey)
            }
            "20" -> {
                val ivNodeStepApproval: ImageView = findViewById(R.id.iv_node_step_approval)
                ivNodeStepApproval.background = getDrawable(R.drawable.select_step_arrow_blue)
                val ivNodeStepSigning: ImageView = findViewById(R.id.iv_node_step_signing)
                ivNodeStepSigning.background = getDrawable(R.drawable.select_step_arrow_green)
                val ivNodeStepComplete: ImageView = findViewById(R.id.iv_node_step_complete)
                ivNodeStepComplete.background = getDrawable(R.drawable.select_step_arrow_grey)
            }
            "21" -> {
                val ivNodeStepApproval: ImageView = findViewById(R.id.iv_node_step_approval)
                ivNodeStepApproval.background = getDrawable(R.drawable.select_step_arrow_blue)
                val ivNodeStepSigning: ImageView = findViewById(R.id.iv_node_step_signing)
                ivNodeStepSigning.background = getDrawable(R.drawable.select_step_arrow_green)
                val ivNodeStepComplete: ImageView = findViewById(R.id.iv_node_step_complete)
                ivNodeStepComplete.background = getDrawable(R.drawable.select_step_arrow_grey)
            }
            "25" -> {
                val ivNodeStepApproval: ImageView = findViewById(R.id.iv_node_step_approval)
                ivNodeStepApproval.background = getDrawable(R.drawable.select_step_arrow_blue)
                val ivNodeStepSigning: ImageView = findViewById(R.id.iv_node_step_signing)
                ivNodeStepSigning.background = getDrawable(R.drawable.select_step_arrow_blue)
                val ivNodeStepComplete: ImageView = findViewById(R.id.iv_node_step_complete)
                ivNodeStepComplete.background = getDrawable(R.drawable.select_step_arrow_green)
            }
            "40" -> {
                val ivNodeStepApproval: ImageView = findViewById(R.id.iv_node_step_approval)
                ivNodeStepApproval.background = getDrawable(R.drawable.select_step_arrow_blue)
                val ivNodeStepSigning: ImageView = findViewById(R.id.iv_node_step_signing)
                ivNodeStepSigning.background = getDrawable(R.drawable.select_step_arrow_blue)
                val ivNodeStepComplete: ImageView = findViewById(R.id.iv_node_step_complete)
                ivNodeStepComplete.background = getDrawable(R.drawable.select_step_arrow_blue)
            }
            "90" -> {
                val ivNodeStepApproval: ImageView = findViewById(R.id.iv_node_step_approval)
                ivNodeStepApproval.background = getDrawable(R.drawable.select_step_arrow_blue)
                val ivNodeStepSigning: ImageView = findViewById(R.id.iv_node_step_signing)
                ivNodeStepSigning.background = getDrawable(R.drawable.select_step_arrow_blue)
                val ivNodeStepComplete: ImageView = findViewById(R.id.iv_node_step_complete)
                ivNodeStepComplete.background = getDrawable(R.drawable.select_step_arrow_blue)
            }
        }
    }

    /**
     * 显示制品信息
     *
     * @param info 制品列表数据
     */
    private fun showProductInfo(info: List<ContractModel.DataBean.PurchaseContractDetailVOBean>) {
        // The adapter is set only for a non-empty list, so an empty result does not replace a list
        // shown earlier.
        if (!info.isEmpty()) {
            val lv: MyListView = findViewById(R.id.mlv_product_list)
            lv.adapter =
                ContractDetailProductListAdapter(this, info)
        }
    }

    /**
     * 设置合同状态
     *
     * @param contractModel 合同数据
     */
    private fun setContractState(contractModel: ContractModel.DataBean) {
        // Sets the short badge text, color and background on tv_contract_state_label and the
        // longer description on tv_contract_state; repeated findViewById calls with the same id
        // return the same view, so each branch styles just these two views. Codes without a branch
        // leave both views as they were.
        when (contractModel.purchaseContractStatusCode) {
            "00" -> {
                val contractState: TextView = findViewById(R.id.tv_contract_state_label)
                contractState.text = "自由"
                val contractStateLabel: TextView = findViewById(R.id.tv_contract_state_label)
                contractStateLabel.setTextColor(resources.getColor(R.color.col_e40b00))
                val backgroundBox: TextView = findViewById(R.id.tv_contract_state_label)
                backgroundBox.setBackgroundResource(R.drawable.shape_round_box_red_20)
                val contractStateType: TextView = findViewById(R.id.tv_contract_state)
                contractStateType.text = "自由"
            }
            "10" -> {
                val contractState: TextView = findViewById(R.id.tv_contract_state_label)
                contractState.text = "待审批"
                val contractStateLabel: TextView = findViewById(R.id.tv_contract_state_label)
                contractStateLabel.setTextColor(resources.getColor(R.color.col_fdaa01))
                val backgroundBox: TextView = findViewById(R.id.tv_contract_state_label)
                backgroundBox.setBackgroundResource(R.drawable.shape_round_box_yellow_20)
                val contractStateType: TextView = findViewById(R.id.tv_contract_state)
                contractStateType.text = "待审批"
            }
            "20" -> {
                val contractState: TextView = findViewById(R.id.tv_contract_state_label)
                contractState.text = "审批通过"
                val contractStateLabel: TextView = findViewById(R.id.tv_contract_state_label)
                contractStateLabel.setTextColor(resources.getColor(R.color.col_7d9801))
                val backgroundBox: TextView = findViewById(R.id.tv_contract_state_label)
                backgroundBox.setBackgroundResource(R.drawable.shape_round_box_alp_yellow_20)
                val contractStateType: TextView = findViewById(R.id.tv_contract_state)
                // "20" and "21" share the badge "审批通过" and differ only in the longer description
                // text.
                contractStateType.text = "审批通过,待发起签署"
            }
            "21" -> {
                val contractState: TextView = findViewById(R.id.tv_contract_state_label)
                contractState.text = "审批通过"
                val contractStateLabel: TextView = findViewById(R.id.tv_contract_state_label)
                contractStateLabel.setTextColor(resources.getColor(R.color.col_7d9801))
                val backgroundBox: TextView = findViewById(R.id.tv_contract_state_label)
                backgroundBox.setBackgroundResource(R.drawable.shape_round_box_alp_yellow_20)
                val contractStateType: TextView = findViewById(R.id.tv_contract_state)
                contractStateType.text = "审批通过,待我方签署"
            }
            "25" -> {
                val contractState: TextView = findViewById(R.id.tv_contract_state_label)
                contractState.text = "待签署"
                val contractStateLabel: TextView = findViewById(R.id.tv_contract_state_label)
                contractStateLabel.setTextColor(resources.getColor(R.color.col_2196f3))
                val backgroundBox: TextView = findViewById(R.id.tv_contract_state_label)
                backgroundBox.setBackgroundResource(R.drawable.shape_round_box_blue_20)
                val contractStateType: TextView = findViewById(R.id.tv_contract_state)
                contractStateType.text = "待供应商签署"
            }
            "30" -> {
                val contractState: TextView = findViewById(R.id.tv_contract_state_label)
                contractState.text = "已作废"
                // In the "30" branch the color and background go to tv_contract_state, so the
                // label keeps the text color and background from the layout or an earlier redraw.
                val contractStateLabel: TextView = findViewById(R.id.tv_contract_state)
                contractStateLabel.setTextColor(resources.getColor(R.color.col_7c7c7c))
                val backgroundBox: TextView = findViewById(R.id.tv_contract_state)
                backgroundBox.setBackgroundResource(R.drawable.shape_round_box_7c7c7c_20)
                val contractStateType: TextView = findViewById(R.id.tv_contract_state)
                contractStateType.text = "合同已作废"
            }
            "40" -> {
                val contractState: TextView = findViewById(R.id.tv_contract_state_label)
                contractState.text = "签署完成"
                val contractStateLabel: TextView = findViewById(R.id.tv_contract_state_label)
                contractStateLabel.setTextColor(resources.getColor(R.color.col_9c9c9c))
                val backgroundBox: TextView = findViewById(R.id.tv_contract_state_label)
                backgroundBox.setBackgroundResource(R.drawable.shape_round_box_grey_20)
                val contractStateType: TextView = findViewById(R.id.tv_contract_state)
                contractStateType.text = "签署完成"
            }
            "90" -> {
                val contractState: TextView = findViewById(R.id.tv_contract_state_label)
                contractState.text = "待归档"
                val contractStateLabel: TextView = findViewById(R.id.tv_contract_state_label)
                contractStateLabel.setTextColor(resources.getColor(R.color.col_43af3f))
                val backgroundBox: TextView = findViewById(R.id.tv_contract_state_label)
                backgroundBox.setBackgroundResource(R.drawable.shape_round_box_green_20)
                val contractStateType: TextView = findViewById(R.id.tv_contract_state)
                contractStateType.text = "待归档"
            }
            "81" -> {
                val contractState: TextView = findViewById(R.id.tv_contract_state_label)
                contractState.text = "待签署"
                val contractStateLabel: TextView = findViewById(R.id.tv_contract_state_label)
                // This overwrites the "待签署" set two lines above, so the badge reads "供应商已签署"; in
                // this branch and in "82" the tv_contract_state text is not set and keeps its
                // previous value.
                contractStateLabel.text = "供应商已签署"
                contractStateLabel.setTextColor(resources.getColor(R.color.col_2196f3))
                val backgroundBox: TextView = findViewById(R.id.tv_contract_state)
                backgroundBox.setBackgroundResource(R.drawable.shape_round_box_blue_20)
            }
            "82" -> {
                val contractState: TextView = findViewById(R.id.tv_contract_state_label)
                contractState.text = "待签署"
                val contractStateLabel: TextView = findViewById(R.id.tv_contract_state_label)
                contractStateLabel.text = "我方已签署"
                contractStateLabel.setTextColor(resources.getColor(R.color.col_2196f3))
                val backgroundBox: TextView = findViewById(R.id.tv_contract_state)
                backgroundBox.setBackgroundResource(R.drawable.shape_round_box_blue_20)
            }
        }
    }

    /**
     * 弹框  提交审批
     *
     * @param contractModel 合同对象
     */
    private fun showConfirmContractApprovalDialog(contractModel: ContractModel.DataBean) {
        //加载View
        val dialogView = LayoutInflater.from(this)
            .inflate(R.layout.dialog_confirm_determine, null)
        //标题
        val dialogTitle: TextView = dialogView.findViewById(R.id.tv_confirm_dialog_title)
        dialogTitle.text = "合同提交"
        //弹框内容
        val confirmContent: TextView = dialogView.findViewById(R.id.tv_confirm_info)
        // The message names the contract by number and name, so the user can confirm which
        // contract is being submitted.
        confirmContent.text = "确定提交审批[" + contractModel.purchaseContractNo + " , " +
                contractModel.purchaseContractName + "]" + " 的合同吗?"
        //取消提交信息
        val cancelBtCP: Button = dialogView.findViewById(R.id.bt_close_dialog)
        cancelBtCP.setOnClickListener { confirmContractApprovalDialog!!.dismiss() }
        //确定提交合同信息
        val confirmBtCP: Button = dialogView.findViewById(R.id.bt_confirm_dialog)
        // Confirming sends the request and leaves the dialog open; it is closed later by the
        // observer in initViewModel when a new detail result arrives.
        confirmBtCP.setOnClickListener {
            contractDetailViewModel.confirmContractStartApproval(
                contractModel.purchaseContractId,
                contractModel.purchaseContractNo
            )
        }
        // create() is called on what DialogUtils.showAlertDialog returns; the dialog is shown by
        // the next line and kept in the field for the cancel button and the observer.
        confirmContractApprovalDialog =
            DialogUtils.showAlertDialog(this, dialogView).create()
        confirmContractApprovalDialog!!.show()
    }

    /**
     * 审批弹框
     *
     * @param contractModel 合同对象
     */
    private fun showContractApprovalDialog(contractModel: ContractModel.DataBean) {
        //加载View
        val approvalView = LayoutInflater.from(this)
            .inflate(R.layout.dialog_confirm_contract_approval, null)

        //审批状态选中
        var approvalState = 0
        // approvalState is a local var that this listener and the submit handler both capture; its
        // initial 0 matches rb_approval, which is checked on the next line. 0 approves, 1 rejects
        // to the previous node and 2 rejects back to the applicant.
        val rgApprovalSelect: RadioGroup = approvalView.findViewById(R.id.rg_approval_select)
        rgApprovalSelect.check(R.id.rb_approval)
        // The listener is attached after check(), so the initial selection does not fire it, and
        // approvalState keeps its initializer value of 0 until the user changes the choice.
        rgApprovalSelect.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_approval -> approvalState = 0
                R.id.rb_reject_the_previous_node -> approvalState = 1
                R.id.rb_reject_to_application -> approvalState = 2
                else -> {
                }
            }
        }

        //填写意见
        val etConfirmContractRemarks: EditText =
            approvalView.findViewById(R.id.et_confirm_contract_remarks)

        //关闭审批框
        val cancelConfirmBtCP: ImageButton =
            approvalView.findViewById(R.id.ib_confirm_contract_close)
        // Closing only dismisses the sheet; the selected choice and the typed opinion are dropped
        // because the next call inflates a fresh view.
        cancelConfirmBtCP.setOnClickListener { confirmContractApprovalTypeDialog!!.dismiss() }

        //提交审批操作
        val confirmContractApprovalBt: Button =
            approvalView.findViewById(R.id.et_confirm_contract_approval)
        // The opinion is read when the button is clicked, not when the sheet opens, so the text
        // typed last is what gets sent.
        confirmContractApprovalBt.setOnClickListener {
            confirmApprovalOpinion(
                contractModel.purchaseContractId,
                approvalState,
                etConfirmContractRemarks.text.toString()
            )
            // The sheet closes whether or not a request was sent; for a rejection with an empty
            // opinion, only the toast from confirmApprovalOpinion appears.
            confirmContractApprovalTypeDialog!!.dismiss()
        }
        // The sheet is assigned to the field before show(), so the close and submit handlers above
        // find it with !!.
        confirmContractApprovalTypeDialog = DialogUtils.showBottomDialog(this, approvalView)
        confirmContractApprovalTypeDialog!!.show()
    }

    /**
     * 发起合同一步签署
     *
     * @param type            发起类型
     * @param contractModelDB 合同数据
     */
    private fun showContractOneStepSigningDialog(
        type: Int,
        contractModelDB: ContractModel.DataBean
    ) {
        // Asks for confirmation before signing; type 1 calls initiateContractSigningV1 and type 2
        // calls initiateContractSigningV2, both with the contract number, and any other type sends
        // nothing.
        val builder = AlertDialog.Builder(this)
        builder.setTitle("发起在线签署")
        builder.setMessage(
            "确定发起在线签署[" + contractModelDB.purchaseContractNo + " , " +
                contractModelDB.purchaseContractName + "]" + " 的合同吗?"
        )
        builder.setPositiveButton("确定") { di: DialogInterface, _: Int ->
            di.dismiss()
            when (type) {
                1 -> contractDetailViewModel.initiateContractSigningV1(
                    contractModelDB.purchaseContractNo
                )
                2 -> contractDetailViewModel.initiateContractSigningV2(
                    contractModelDB.purchaseContractNo
                )
            }
        }
        // With a null listener, the AlertDialog closes itself when the neutral button is pressed,
        // and no request is sent.
        builder.setNeutralButton("取消", null)
        alertDialog2 = builder.create()
        alertDialog2?.show()
    }

    /**
     * 确定审批意见
     *
     * @param purchaseContractId 合同ID
     * @param approvalState      审批状态
     * @param remarkInfo         审核意见信息
     */
    private fun confirmApprovalOpinion(
        purchaseContractId: String, approvalState: Int,
        remarkInfo: String
    ) {
        // Approval (0) is sent even with an empty opinion, but both rejections (1 and 2) require
        // one. Example: state 1 with "" shows the toast "请输入意见" and sends nothing. The check is
        // isEmpty, so an opinion of only spaces passes, and any state other than 0, 1 or 2 does
        // nothing.
        when (approvalState) {
            0 -> contractDetailViewModel.confirmContractApproval(purchaseContractId, remarkInfo)
            1 -> if (remarkInfo.isEmpty()) {
                ToastUtils.showLong("请输入意见")
            } else {
                contractDetailViewModel.contractRejectionToThePreviousNode(
                    purchaseContractId,
                    remarkInfo
                )
            }
            2 -> if (remarkInfo.isEmpty()) {
                ToastUtils.showLong("请输入意见")
            } else {
                contractDetailViewModel.contractRejectedToApplication(purchaseContractId, remarkInfo)
            }
        }
    }

    /**
     * 显示取消合同信息
     *
     * @param purchaseContractId 合同ID
     */
    private fun showCancelContractDialog(purchaseContractId: String) {
        // Declared lateinit so the cancel button's listener can refer to the dialog that is
        // created after the listeners are attached; the dialog is assigned before it is shown, so
        // no click can reach the listener earlier.
        lateinit var cancelContractDialog: AlertDialog
        //加载View
        val cancelView = LayoutInflater.from(this).inflate(R.layout.dialog_confirm_cancel_contract, null)
        val etCancelContractReason: EditText =
            cancelView.findViewById(R.id.et_cancel_contract_reason)

        //取消提交信息
        val cancelBtCP: Button = cancelView.findViewById(R.id.bt_cancel_confirm_cancel_contract)
        cancelBtCP.setOnClickListener { cancelContractDialog.dismiss() }

        //确定提交取消信息
        val confirmBtCP: Button = cancelView.findViewById(R.id.bt_confirm_cancel_contract)
        // The reason is sent as typed, empty text included, and the dialog stays open after
        // confirming because this handler does not dismiss it.
        confirmBtCP.setOnClickListener {
            contractDetailViewModel.confirmCancelContractReason(
                purchaseContractId,
                etCancelContractReason.text.toString()
            )
        }

        //弹框
        cancelContractDialog = DialogUtils.showAlertDialog(this, cancelView).create()
        cancelContractDialog.show()
    }

    /**
     * 进入查看PDF合同详情Activity
     *
     * @param contractModel 合同对象
     */
    private fun startBrowsePDFDetailActivity(contractModel: ContractModel.DataBean) {
        // BrowsePDFActivity receives the contract number and the defStr3 field, passed under the
        // extra "intent_contract_url".
        startActivity(
            Intent(this, BrowsePDFActivity::class.java)
                .putExtra("intent_contract_no", contractModel.purchaseContractNo)
                .putExtra("intent_contract_url", contractModel.defStr3)
        )
    }

    /**
     * 进入查看合同进程
     *
     * @param purchaseContractNo 合同编号
     */
    private fun startViewProcessDetails(purchaseContractNo: String) {
        // The timeline screen is given only the contract number, under the same
        // "intent_contract_no" key that the PDF screen uses.
        startActivity(
            Intent(this, ContractStatusTimerLineActivity::class.java).putExtra(
                "intent_contract_no",
                purchaseContractNo
            )
        )
    }

    companion object {
        /**
         * onActivityReenter compares the result code with this value (200) to decide whether to
         * reload the detail; other classes can reach it as
         * ContractDetailActivity.SIGN_CONTRACT_SUCCESS_STATE_FOR_RESULT.
         */
        const val SIGN_CONTRACT_SUCCESS_STATE_FOR_RESULT = 200
    }
}
