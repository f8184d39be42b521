/*
 * Binds a list of contract items to the rows of a list widget and passes taps to a callback
 * supplied by the caller. getCount takes its size from the model list. getView either inflates
 * item_contract_list and caches its child views in a ViewHolder kept in the row's tag, or reuses a
 * recycled row and reads that holder back. Each bind writes the bill number, title and formatted
 * creation time. It then attaches three click listeners, and each one hands the row's position and
 * model to OnItemClickListener.
 */
package com.tg.dsp.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.LinearLayout
import android.widget.TextView
import com.tg.dsp.R
import com.tg.dsp.model.model.ContractToBeHeldListModel
import com.tg.dsp.utils.DateUtils

class ContractPendingAdapter(
    var context: Context,
    private val myContractModelList: List<ContractToBeHeldListModel.DataBean.DatalistBean>,
    var onItemClickListener: OnItemClickListener
) : BaseAdapter() {

    /**
     * Points to the holder of the row being bound. getView overwrites it on every call, so it only
     * reflects the row bound most recently.
     */
    private var viewHolder: ViewHolder? = null

    override fun getCount(): Int {
        return myContractModelList.size
    }

    override fun getItem(position: Int): Any {
        return 0
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getView(position: Int, view: View?, parent: ViewGroup?): View {
        val contentView: View
        if (view == null) {
            contentView = View.inflate(context, R.layout.item_contract_list, null)
            viewHolder = ViewHolder(contentView)
            contentView.tag = viewHolder
        } else {
            contentView = view
            // A recycled row carries the ViewHolder it received at inflation, so this cast depends
            // on every row being created by the branch above.
            viewHolder = contentView.tag as ViewHolder
        }

        val contractModel = myContractModelList.get(position)
        viewHolder!!.tvContractNo.text = contractModel.runtimeBillNo
        viewHolder!!.tvContractName.text = contractModel.todoTitle
        viewHolder!!.tvContractCreateTime.text = DateUtils.simpleDateFormat(contractModel.createTime)

        // The listeners are set again on every bind because a recycled row would otherwise report
        // the position and model of the item it showed before.
        viewHolder!!.btSeeContractDetail.setOnClickListener {
            onItemClickListener.seeContractDetailClickListener(position, contractModel)
        }
        viewHolder!!.llSeeContractFile.setOnClickListener {
            onItemClickListener.seeContractFileClickListener(position, contractModel)
        }
        viewHolder!!.llContractItem.setOnClickListener {
            onItemClickListener.onItemClickListener(position, contractModel)
        }
        return contentView
    }


    /**
     * The screen hosting the list implements this interface. Each method receives the position and
     * model of the row that was tapped.
     */
    interface OnItemClickListener {
        fun seeContractDetailClickListener(
            position: Int,
            contractModel: ContractToBeHeldListModel.DataBean.DatalistBean
        )

        fun seeContractFileClickListener(
            position: Int,
            contractModel: ContractToBeHeldListModel.DataBean.DatalistBean
        )

        fun onItemClickListener(
            position: Int,
            contractModel: ContractToBeHeldListModel.DataBean.DatalistBean
        )
    }

    /**
     * Looks up each child view once at inflation, so rebinding a recycled row skips the
     * findViewById calls.
     */
    class ViewHolder(view: View) {
        val llContractItem: LinearLayout = view.findViewById(R.id.ll_contract_item)
        val tvContractState: TextView = view.findViewById(R.id.tv_contract_state)
        val tvContractNo: TextView = view.findViewById(R.id.tv_contract_no)
        val tvContractCreateTime: TextView = view.findViewById(R.id.tv_contract_create_time)
        val tvContractName: TextView = view.findViewById(R.id.tv_contract_name)
        val tvContractSupplierName: TextView = view.findViewById(R.id.tv_contract_supplier_name)
        val tvContractType: TextView = view.findViewById(R.id.tv_contract_type)
        val llSeeContractFile: LinearLayout = view.findViewById(R.id.ll_see_contract_file)
        val btSeeContractDetail: TextView = view.findViewById(R.id.bt_see_contract_detail)
    }
}
