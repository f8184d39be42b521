package com.tg.dsp.ui.activity.usertodo

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ToastUtils
import com.tg.dsp.R
import com.tg.dsp.adapter.UserTodoTimeLineAdapter
import com.tg.dsp.base.BaseActivity
import com.tg.dsp.constant.UserTodoEntityCode
import com.tg.dsp.model.BaseResult
import com.tg.dsp.model.model.TimeLineModel
import com.tg.dsp.model.model.UserToDoApprovalInfoModel
import com.tg.dsp.model.model.UserToDoDetailInfoModel
import com.tg.dsp.model.model.UserToDoListResponseModel.DataBean.DatalistBean
import com.tg.dsp.ui.fragment.usertodo.UserToDoContractApprovalFragment
import com.tg.dsp.ui.fragment.usertodo.UserToDoContractChangeFragment
import com.tg.dsp.ui.fragment.usertodo.UserToDoProductAddFragment
import com.tg.dsp.ui.fragment.usertodo.UserToDoPurchasePriceChangeApprovalFragment
import com.tg.dsp.ui.fragment.usertodo.UserToDoSalesGrossProfitApprovalFragment
import com.tg.dsp.ui.viewmodel.UserToDoViewModel
import com.tg.dsp.utils.dpToPx
import com.tg.dsp.utils.getColorCompat
import com.tg.dsp.widget.DialogUtils
import com.tg.dsp.widget.TimerLineStates
import com.tg.dsp.widget.timerlineview.TimelineAttributes

class UserToDoInfoActivity : BaseActivity() {

    /**
     * Backing list handed to the timeline adapter in initTimerLine; setMaterialApplyViewInfo adds
     * to this same instance, so notifying the adapter is enough to redraw.
     */
    private val timerLineArrayList = ArrayList<TimeLineModel>()
    /**
     * Created only in initTimerLine, which initView calls; setMaterialApplyViewInfo dereferences
     * it with !!, so it must exist before the approval-info result arrives.
     */
    private var mTimeLineAdapter: UserTodoTimeLineAdapter? = null

    /**
     * Read from the intent extra in getUserToDoInfoDetailInfo; every later use dereferences it
     * with !!.
     */
    var userToDoEntity: DatalistBean? = null

    var userToDoInfoViewModel: UserToDoViewModel? = null

    //拒回到上一个节点
    private val REJECT_TO_THE_PREVIOUS_NODE = 1

    //拒回申请
    private val REJECT_TO_APPLY = 2

    //点击同意或拒绝从人信息确认
    private var confirmUserTodoApprovalDialog: Dialog? = null

    /**
     * 0 means approve, otherwise one of the two reject constants above; set by the radio group and
     * read by the confirmation dialog to pick its wording and its request.
     */
    private var approvalState = 0

    /**
     * Remarks text taken when the bottom dialog's submit is pressed; EditText text converts to a
     * non-null string, so the !! in the confirmation holds once submit has run, though on approval
     * it may be empty.
     */
    private var comment: String? = null

    // Set when the confirmation sends the decision, whose success then closes the screen.
    private var decided = false

    //合同节点审批
    private var confirmContractApprovalTypeDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_to_do_info)
        // The view model must exist before the next call, which requests through it with !!.
        initViewModel()
        getUserToDoInfoDetailInfo()
    }

    private fun initViewModel() {
        userToDoInfoViewModel = ViewModelProvider(this)[UserToDoViewModel::class.java]
        // Only success results are acted on; any other result leaves the timeline empty and the
        // approval button without a listener.
        userToDoInfoViewModel!!.getUserToDoInfoResult.observe(this, {
            if (it is BaseResult.Success) {
                this.setMaterialApplyViewInfo(it.data)
                // The detail request is issued only here, after the approval info succeeded, so
                // the detail fragment follows a filled timeline.
                userToDoInfoViewModel!!.getUserToDoDetailInfo(this, userToDoEntity!!.runtimeId, true)
                // The approval button gets its listener here, so it does nothing until the
                // approval info has loaded.
                findViewById<Button>(R.id.bt_immediate_approval).setOnClickListener {
                    //这里弹出审核对话框
                    showContractApprovalDialog()
                }
            }
        })

        userToDoInfoViewModel!!.getUserTodoDetailInfoResult.observe(this, {
            if (it is BaseResult.Success) {
                switchTodoType(it.data) //切换加载不同类型待办类型的fragment
            }
        })

        userToDoInfoViewModel!!.todoApprovalResult.observe(this, {
            if (it is BaseResult.Success) {
                // A success while decided is false opens the confirmation dialog; one after the
                // confirmation sent a decision closes the activity.
                if (decided) finish() else showConfirmApprovalTodoDialog()
            }
            // Reset after every result, failures included, so a failed decision keeps the screen
            // open and the next success opens the confirmation again.
            decided = false
        })
    }

    private fun switchTodoType(userToDoDetailInfoModel: UserToDoDetailInfoModel) {

        // Each entity code adds its own fragment into user_todo_fcv with add, not replace; a code
        // not listed adds nothing and leaves the container empty.
        when (userToDoEntity!!.entityCode) {
            UserTodoEntityCode.USER_TODO_MATERIAL_APPLY -> {
                supportFragmentManager.beginTransaction().add(
                    R.id.user_todo_fcv,
                    UserToDoProductAddFragment.newInstance(userToDoDetailInfoModel)
                ).commit()
            }

            UserTodoEntityCode.USER_TODO_PURCHASE_CONTRACT -> {
                supportFragmentManager.beginTransaction().add(
                    R.id.user_todo_fcv,
                    UserToDoContractApprovalFragment.newInstance(userToDoDetailInfoModel)
                ).commit()
            }

            UserTodoEntityCode.USER_TODO_PURCHASE_CONTRACT_CHANGE -> {
                supportFragmentManager.beginTransaction().add(
                    R.id.user_todo_fcv,
                    UserToDoContractChangeFragment.newInstance(userToDoDetailInfoModel)
                ).commit()
            }

            UserTodoEntityCode.USER_TODO_SALES_ORDER_GROSS_PROFIT -> {
                supportFragmentManager.beginTransaction().add(
                    R.id.user_todo_fcv,
                    UserToDoSalesGrossProfitApprovalFragment.newInstance(userToDoDetailInfoModel)
                ).commit()
            }

            UserTodoEntityCode.USER_TODO_PURCHASE_PRICE_ADJUST -> {
                supportFragmentManager.beginTransaction().add(
                    R.id.user_todo_fcv,
                    UserToDoPurchasePriceChangeApprovalFragment.newInstance(userToDoDetailInfoModel)
                ).commit()
            }
        }
    }

    //设置物料申请的时间轴以及数据
    fun setMaterialApplyViewInfo(userToDoApprovalInfoModel: UserToDoApprovalInfoModel) {
        // Each flow node becomes one timeline entry, in list order.
        userToDoApprovalInfoModel.data.forEach { it ->
            val timeLineModel = TimeLineModel()

            timeLineModel.title = it.flowName

            // An isRunning value other than "0", "1" or "2" leaves the entry's status at whatever
            // TimeLineModel starts with.
            when (it.isRunning) {
                "0" -> timeLineModel.status = TimerLineStates.COMPLETED
                "1" -> timeLineModel.status = TimerLineStates.ACTIVE
                "2" -> timeLineModel.status = TimerLineStates.INACTIVE
            }

            // Nodes with no approvers keep message unset.
            if (it.approverList.isNotEmpty()) {
                val stringBuffer = StringBuffer()
                //将每个节点的审批人都拼接在一个字符串中
                it.approverList.forEach { approverListBean ->
                    stringBuffer.append(approverListBean.userName).append(" ")
                    // For approvers A with isTodoFlag and B without, the text grows "A ", "A (审)",
                    // "A (审)B ", so the marker follows the name's trailing space and the whole
                    // string ends with a space.
                    if (approverListBean.isTodoFlag) {
                        stringBuffer.append("(审)")
                    }
                }
                timeLineModel.message = stringBuffer.toString()
            }
            timerLineArrayList.add(timeLineModel)
        }
        // Entries were added to the list the adapter holds, so a full refresh shows them; this
        // throws if initTimerLine has not run yet.
        mTimeLineAdapter!!.notifyDataSetChanged()
    }

    private fun getUserToDoInfoDetailInfo() {
        // A missing extra gives null here, and the !! on the next line then throws.
        userToDoEntity = intent.getSerializableExtra("user_to_do_entity") as DatalistBean?
        userToDoInfoViewModel!!.getUserToDoApprovalInfo(
            this,
            userToDoEntity!!.entityCode,
            userToDoEntity!!.runtimeId,
            true
        )
        findViewById<TextView>(R.id.toolbar_title).text = userToDoEntity!!.todoTitle
    }

    override fun initView() {
        super.initView()
        initTimerLine()
    }

    private fun initTimerLine() {
        // Sizes go through dpToPx so they scale with screen density; all three colour arguments
        // use col_009543.
        val timelineAttributes = TimelineAttributes(
            dpToPx(17f),
            getColorCompat(R.color.col_009543),
            true,
            dpToPx(0f),
            dpToPx(0f),
            dpToPx(0f),
            dpToPx(0f),
            dpToPx(2f),
            dpToPx(1f),
            getColorCompat(R.color.col_009543),
            getColorCompat(R.color.col_009543),
            0,
            dpToPx(4f),
            dpToPx(2f)
        )
        // Horizontal so the approval nodes run along one row.
        val linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.time_marker).layoutManager = linearLayoutManager
        mTimeLineAdapter = UserTodoTimeLineAdapter(timerLineArrayList, timelineAttributes)
        findViewById<RecyclerView>(R.id.time_marker).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.time_marker).adapter = mTimeLineAdapter
    }

    fun showContractApprovalDialog() {
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_confirm_contract_approval, null)
        view.findViewById<RadioGroup>(R.id.rg_approval_select).apply {
            // The default is checked before the listener is attached, so the state that it shows
            // is set here.
            check(R.id.rb_approval)
            approvalState = 0
            // Later changes overwrite approvalState; the value stays after the dialog closes and
            // is read when the confirmation opens.
            setOnCheckedChangeListener { _, radioButtonId ->
                when (radioButtonId) {
                    R.id.rb_approval -> approvalState = 0
                    //拒回上一个节点
                    R.id.rb_reject_the_previous_node -> approvalState = REJECT_TO_THE_PREVIOUS_NODE
                    R.id.rb_reject_to_application -> approvalState = REJECT_TO_APPLY
                }
            }
        }

        val etConfirmContractRemarks = view.findViewById<EditText>(R.id.et_confirm_contract_remarks)
        // Closing leaves approvalState and comment as they are; the next open resets approvalState
        // to 0.
        view.findViewById<ImageButton>(R.id.ib_confirm_contract_close).setOnClickListener {
            confirmContractApprovalTypeDialog!!.dismiss()
        }

        view.findViewById<Button>(R.id.et_confirm_contract_approval).setOnClickListener {
            this.comment = etConfirmContractRemarks.text.toString()

            //拒回上一个节点和拒回申请的时候要判断有没有输入理由
            if (approvalState == REJECT_TO_THE_PREVIOUS_NODE || approvalState == REJECT_TO_APPLY) {
                // Only the reject choices require a reason; approval goes ahead even with an empty
                // comment.
                if (comment.isNullOrEmpty()) {
                    ToastUtils.showLong("请输入驳回理由")
                    return@setOnClickListener
                } else {
                    showConfirmApprovalTodoDialog()
                    confirmContractApprovalTypeDialog!!.dismiss()
                }
            } else {
                doQueryNextNodeApproverWhenApprove()
                confirmContractApprovalTypeDialog!!.dismiss()
            }


        }

        // The returned dialog is kept so the close and submit handlers can dismiss it.
        confirmContractApprovalTypeDialog = DialogUtils.showBottomDialog(this@UserToDoInfoActivity, view)
        confirmContractApprovalTypeDialog!!.show()
    }


    private fun showConfirmApprovalTodoDialog() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        // Both reject states share the same title and message; only state 0 is worded as approval.
        when (approvalState) {
            0 -> {
                builder.setTitle("审批")
                    .setMessage("确定审批[${userToDoEntity!!.todoTitle}]" + " 吗?")
            }
            REJECT_TO_APPLY -> {
                builder.setTitle("驳回").setMessage("确定驳回[${userToDoEntity!!.todoTitle}]" + " 吗?")
            }
            REJECT_TO_THE_PREVIOUS_NODE -> {
                builder.setTitle("驳回").setMessage("确定驳回[${userToDoEntity!!.todoTitle}]" + " 吗?")
            }
        }
        // decided is set before the request is sent, so its success result closes the activity
        // instead of reopening this dialog.
        builder.setPositiveButton("确定") { _, _ ->
            decided = true
            when (approvalState) {
                // Approval is sent with an empty approver list.
                0 -> approvalTodoJob(comment!!, emptyList())
                REJECT_TO_THE_PREVIOUS_NODE -> userTodoRejectionToThePreviousNode(comment!!)
                REJECT_TO_APPLY -> userTodoRejectToApply(comment!!)
            }
        }.setNeutralButton("取消", null)
        builder.create().show()
    }

    private fun doQueryNextNodeApproverWhenApprove() {
        userToDoInfoViewModel!!.doQueryNextNodeApproverWhenApprove(
            this,
            userToDoEntity!!.runtimeBillId,
            userToDoEntity!!.entityCode,
            true
        )
    }

    /**
     * Sends the approval for the current entity with the remarks text captured at submit.
     */
    private fun approvalTodoJob(
        comment: String,
        selectApproverList: List<String>
    ) {
        userToDoInfoViewModel!!.userTodoApprovalRequest(
            this,
            userToDoEntity!!.runtimeBillId,
            userToDoEntity!!.runtimeBillId,
            userToDoEntity!!.entityCode,
            comment,
            selectApproverList
        )
    }

    //拒回上一个节点
    fun userTodoRejectionToThePreviousNode(comment: String) {
        // Called only from the confirmation when approvalState is REJECT_TO_THE_PREVIOUS_NODE,
        // with a comment already checked to be non-empty.
        userToDoInfoViewModel!!.userTodoRejectionToThePreviousNodeRequest(
            this,
            userToDoEntity!!.runtimeBillId,
            userToDoEntity!!.runtimeBillId,
            userToDoEntity!!.entityCode,
            comment
        )
    }

    //拒回申请
    fun userTodoRejectToApply(comment: String) {
        // Unlike the other two decisions, this request passes runtimeBillId once; its comment was
        // checked to be non-empty before the confirmation opened.
        userToDoInfoViewModel!!.userTodoRejectionTheApplyRequest(
            this,
            userToDoEntity!!.runtimeBillId,
            userToDoEntity!!.entityCode,
            comment
        )
    }
}
