/*
 * Displays the approval history of one contract as a vertical timeline. initData gets the
 * ContractViewModel and reads the id passed under "intent_contract_no". getTimerLineInfo then both
 * triggers the fetch and observes the view model's result LiveData. Each result either builds
 * TimeLineModel rows and binds a TimeLineAdapter to the time_marker RecyclerView, or, when the
 * data list is empty, swaps the RecyclerView for a placeholder text view. setNodeStateInfo colours
 * three step arrows from an approval status code.
 */
package com.tg.dsp.ui.activity.contract

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tg.dsp.R
import com.tg.dsp.adapter.TimeLineAdapter
import com.tg.dsp.base.BaseActivity
import com.tg.dsp.model.model.ContractApprovalHistoryModel
import com.tg.dsp.model.model.ContractModel
import com.tg.dsp.model.model.TimeLineModel
import com.tg.dsp.ui.viewmodel.ContractViewModel
import com.tg.dsp.widget.TimerLineStates
import kotlinx.android.synthetic.main.activity_contract_status_timer_line.*

class ContractStatusTimerLineActivity : BaseActivity() {

    // Assigned in initData, which must run before getTimerLineInfo touches it.
    private lateinit var contractStatusTimerLineViewModel: ContractViewModel
    // Backing list for the TimeLineAdapter; setTimerMark only appends to it.
    private val timerLineArrayList = ArrayList<TimeLineModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(
            R.layout.activity_contract_status_timer_line
        )
    }

    override fun initData() {
        contractStatusTimerLineViewModel = ViewModelProvider(this).get(ContractViewModel::class.java)
        // The non-null assertion throws if the extra is absent, since the fetch cannot proceed
        // without an id.
        val purchaseContractId = intent.getStringExtra("intent_contract_no")!!
        getTimerLineInfo(purchaseContractId)
    }

    override fun initView() {
        // The placeholder starts hidden; the observer shows it only when the history comes back
        // empty.
        tv_contract_status_timer_line_seize_a_seat.visibility = View.GONE
    }

    /**
     * 获取时间轴信息
     */
    private fun getTimerLineInfo(contractNo: String) {
        // Starts the request, then observes the result with this activity as lifecycle owner, so
        // results are delivered only while the activity is started.
        contractStatusTimerLineViewModel.getMarkInfo(this@ContractStatusTimerLineActivity, contractNo)
        contractStatusTimerLineViewModel.getGetContractTimerLineInfoResult().observe(this, object : Observer<ContractApprovalHistoryModel> {
            override fun onChanged(contractTimerLineInfoResult: ContractApprovalHistoryModel?) {
                // A null result throws here. A non-empty list shows the timeline and hides the
                // placeholder, and an empty one does the reverse.
                if (contractTimerLineInfoResult!!.data.isNotEmpty()) {
                    tv_contract_status_timer_line_seize_a_seat.visibility = View.GONE
                    time_marker.visibility = View.VISIBLE
                    setTimerMark(contractTimerLineInfoResult.data)
                } else {
                    tv_contract_status_timer_line_seize_a_seat.visibility = View.VISIBLE
                    time_marker.visibility = View.GONE
                }
            }
        })
    }

    /**
     * 设置时间轴状态
     */
    private fun setTimerMark(contractApprovalHistoryList: List<ContractApprovalHistoryModel.DataBean>) {
        // Produces one row per approver, or a single row for a flow step with no approvers. For
        // example, step A with approvers X and Y plus step B with none gives three rows: A+X, A+Y
        // and B.
        for (approvalHistory in contractApprovalHistoryList) {
            if (approvalHistory.approverList.isNotEmpty()) {
                for (approverList in approvalHistory.approverList) {
                    val timeLineModel = TimeLineModel().apply {
                        // flowName and userName are joined with no separator, and every row gets
                        // an empty date and the INACTIVE state.
                        message = approvalHistory.flowName + approverList.userName
                        date = ""
                        status = TimerLineStates.INACTIVE
                    }
                    timerLineArrayList.add(timeLineModel)
                }
            } else {
                val timeLineModel = TimeLineModel().apply {
                    message = approvalHistory.flowName
                    date = ""
                    status = TimerLineStates.INACTIVE
                }
                timerLineArrayList.add(timeLineModel)
            }
        }
        Log.e("timeLineModel", timerLineArrayList.toString())
        // A new adapter and layout manager are set on each call, replacing any earlier binding.
        val adapter = TimeLineAdapter(timerLineArrayList)
        time_marker.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // Tells RecyclerView that adapter content changes do not change the size of the view
        // itself.
        time_marker.setHasFixedSize(true)
        time_marker.adapter = adapter
    }

    /**
     * 设置审批流程的相关信息(3段)
     */
    private fun setNodeStateInfo(dateBean: ContractModel.DataBean) {
        // Codes "00" and "10" give a green first arrow and grey others. "20" and "21" turn the
        // first arrow blue and the second green. "25" makes the first two blue and the last green.
        // "40" and "90" make all three blue. Any other code leaves the arrows unchanged.
        when (dateBean.approveStatusCode) {
            "00" -> {
                iv_node_step_approval.background = resources.getDrawable(R.drawable.select_step_arrow_green)
                iv_node_step_signing.background = resources.getDrawable(R.drawable.select_step_arrow_grey)
                iv_node_step_complete.background = resources.getDrawable(R.drawable.select_step_arrow_grey)
            }
            "10" -> {
                iv_node_step_approval.background = resources.getDrawable(R.drawable.select_step_arrow_green)
                iv_node_step_signing.background = resources.getDrawable(R.drawable.select_step_arrow_grey)
                iv_node_step_complete.background = resources.getDrawable(R.drawable.select_step_arrow_grey)
            }
            "20" -> {
                iv_node_step_approval.background = resources.getDrawable(R.drawable.select_step_arrow_blue)
                iv_node_step_signing.background = resources.getDrawable(R.drawable.select_step_arrow_green)
                iv_node_step_complete.background = resources.getDrawable(R.drawable.select_step_arrow_grey)
            }
            "21" -> {
                iv_node_step_approval.background = resources.getDrawable(R.drawable.select_step_arrow_blue)
                iv_node_step_signing.background = resources.getDrawable(R.drawable.select_step_arrow_green)
                iv_node_step_complete.background = resources.getDrawable(R.drawable.select_step_arrow_grey)
            }
            "25" -> {
                iv_node_step_approval.background = resources.getDrawable(R.drawable.select_step_arrow_blue)
                iv_node_step_signing.background = resources.getDrawable(R.drawable.select_step_arrow_blue)
                iv_node_step_complete.background = resources.getDrawable(R.drawable.select_step_arrow_green)
            }
            "40" -> {
                iv_node_step_approval.background = resources.getDrawable(R.drawable.select_step_arrow_blue)
                iv_node_step_signing.background = resources.getDrawable(R.drawable.select_step_arrow_blue)
                iv_node_step_complete.background = resources.getDrawable(R.drawable.select_step_arrow_blue)
            }
            "90" -> {
                iv_node_step_approval.background = resources.getDrawable(R.drawable.select_step_arrow_blue)
                iv_node_step_signing.background = resources.getDrawable(R.drawable.select_step_arrow_blue)
                iv_node_step_complete.background = resources.getDrawable(R.drawable.select_step_arrow_blue)
            }
            else -> {

            }
        }
    }
}
