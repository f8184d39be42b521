/*
 * Turns a list of contract records into rows inflated from item_contract_list. For each position,
 * getView either reuses the recycled row and takes its ViewHolder from the row's tag, or inflates
 * a new row and stores a new ViewHolder in its tag. It then maps the record's status code to a
 * label, text colour and background, and copies the record's fields into the text views. Finally
 * it binds three click targets to the OnItemClickListener passed to the constructor. The list is
 * only read by position, so the row count and the bound data follow whatever list the caller
 * supplied.
 */
package com.tg.dsp.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.LinearLayout
import android.widget.TextView
import com.tg.dsp.R
import com.tg.dsp.model.model.ContractListModel
import com.tg.dsp.utils.DateUtils

class MyContractAdapter(
    var context: Context,
    private val myContractModelList: List<ContractListModel.DataBean.DatalistBean>,
    var onItemClickListener: OnItemClickListener
) : BaseAdapter() {
    /**
     * Holds the holder of the row currently being bound. Each getView call reassigns it before any
     * use, so no value carries over between calls.
     */
    private var viewHolder: ViewHolder? = null
    /**
     * One row per record. An empty list gives zero rows.
     */
    override fun getCount(): Int {
        return myContractModelList.size
    }

    override fun getItem(position: Int): Any {
        return 0
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        // Shadows the parameter so a freshly inflated row can be assigned and returned.
        var convertView = convertView
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_contract_list, null)
            viewHolder = ViewHolder(convertView)
            // The tag is what lets later calls skip the view lookups for this row.
            convertView.setTag(viewHolder)
        } else {
            // Every row built by this adapter gets a ViewHolder tag at inflation, so this cast
            // holds for views that came from here.
            viewHolder = convertView.tag as ViewHolder
        }
        val contractModel = myContractModelList[position]
        // Picks the label, colour and background box from the status code. For example, "21" gives
        // 待签署 in col_2196f3 on the blue box. A code that matches no branch changes nothing, so a
        // reused row keeps the state styling from the record it showed before.
        when (contractModel.purchaseContractStatusCode) {
            //自由
            "00" -> {
                viewHolder!!.tvContractState.text = "自由"
                viewHolder!!.tvContractState.setTextColor(context.resources.getColor(R.color.col_e40b00))
                viewHolder!!.tvContractState.setBackgroundResource(R.drawable.shape_round_box_red_20)
            }

            //待审批
            "10" -> {
                viewHolder!!.tvContractState.text = "待审批"
                viewHolder!!.tvContractState.setTextColor(context.resources.getColor(R.color.col_fdaa01))
                viewHolder!!.tvContractState.setBackgroundResource(R.drawable.shape_round_box_yellow_20)
            }

            //待签署
            "20" -> {
                viewHolder!!.tvContractState.text = "待签署"
                viewHolder!!.tvContractState.setTextColor(context.resources.getColor(R.color.col_2196f3))
                viewHolder!!.tvContractState.setBackgroundResource(R.drawable.shape_round_box_blue_20)
            }
            "21" -> {
                viewHolder!!.tvContractState.text = "待签署"
                viewHolder!!.tvContractState.setTextColor(context.resources.getColor(R.color.col_2196f3))
                viewHolder!!.tvContractState.setBackgroundResource(R.drawable.shape_round_box_blue_20)
            }
            "25" -> {
                viewHolder!!.tvContractState.text = "待签署"
                viewHolder!!.tvContractState.setTextColor(context.resources.getColor(R.color.col_2196f3))
                viewHolder!!.tvContractState.setBackgroundResource(R.drawable.shape_round_box_blue_20)
            }
            "81" -> {
                viewHolder!!.tvContractState.text = "待签署"
                viewHolder!!.tvContractState.setTextColor(context.resources.getColor(R.color.col_2196f3))
                viewHolder!!.tvContractState.setBackgroundResource(R.drawable.shape_round_box_blue_20)
            }
            "82" -> {
                viewHolder!!.tvContractState.text = "待签署"
                viewHolder!!.tvContractState.setTextColor(context.resources.getColor(R.color.col_2196f3))
                viewHolder!!.tvContractState.setBackgroundResource(R.drawable.shape_round_box_blue_20)
            }

            //待归档
            "90" -> {
                viewHolder!!.tvContractState.text = "待归档"
                viewHolder!!.tvContractState.setTextColor(context.resources.getColor(R.color.col_43af3f))
                viewHolder!!.tvContractState.setBackgroundResource(R.drawable.shape_round_box_green_20)
            }

            //签署完成
            "40" -> {
                viewHolder!!.tvContractState.text = "签署完成"
                viewHolder!!.tvContractState.setTextColor(context.resources.getColor(R.color.col_9c9c9c))
                viewHolder!!.tvContractState.setBackgroundResource(R.drawable.shape_round_box_grey_20)
            }

            //已作废
            "30" -> {
                viewHolder!!.tvContractState.text = "已作废"
                viewHolder!!.tvContractState.setTextColor(context.resources.getColor(R.color.col_7c7c7c))
                viewHolder!!.tvContractState.setBackgroundResource(R.drawable.shape_round_box_7c7c7c_20)
            }
        }
        // These fields are set on every bind, so a reused row never shows the previous record's
        // text. The create time passes through DateUtils before display.
        viewHolder!!.tvContractNo.text = contractModel.purchaseContractNo
        viewHolder!!.tvContractName.text = contractModel.purchaseContractName
        viewHolder!!.tvContractCreateTime.text = DateUtils.simpleDateFormat(contractModel.markerDate)
        viewHolder!!.tvContractSupplierName.text = contractModel.supplierName
        viewHolder!!.tvContractType.text = contractModel.purchaseContractKindName
        viewHolder!!.tvContractCreatePerson.text = contractModel.markerName
        // Listeners are set again on every bind, so each lambda captures the current position and
        // record rather than those of whatever row this view showed before.
        viewHolder!!.btSeeContractDetail.setOnClickListener { v: View? ->
            onItemClickListener.seeContractDetailClickListener(
                position,
                contractModel
            )
        }
        // The file area and the detail button are separate targets, and each goes to its own
        // callback.
        viewHolder!!.llSeeContractFile.setOnClickListener { v: View? ->
            onItemClickListener.seeContractFileClickListener(
                position,
                contractModel
            )
        }
        // A tap anywhere else on the row container goes to the general item callback.
        viewHolder!!.llContractItem.setOnClickListener { v: View? ->
            onItemClickListener.onItemClickListener(
                position,
                contractModel
            )
        }
        return convertView
    }

    /**
     * The host implements these callbacks. Each receives the row position and the record bound at
     * that position when the click happened.
     */
    interface OnItemClickListener {
        fun seeContractDetailClickListener(
            position: Int,
            contractModel: ContractListModel.DataBean.DatalistBean?
        )

        fun seeContractFileClickListener(
            position: Int,
            contractModel: ContractListModel.DataBean.DatalistBean?
        )

        fun onItemClickListener(
            position: Int,
            contractModel: ContractListModel.DataBean.DatalistBean?
        )
    }

    /**
     * Looks up the row's child views once, when the row is inflated, so rebinding a recycled row
     * only sets values.
     */
    class ViewHolder(view: View) {
        val llContractItem: LinearLayout
        val tvContractState: TextView
        val tvContractNo: TextView
        val tvContractCreateTime: TextView
        val tvContractName: TextView
        val tvContractSupplierName: TextView
        val tvContractType: TextView
        val llSeeContractFile: LinearLayout
        val btSeeContractDetail: TextView
        val tvContractCreatePerson: TextView

        /**
         * All ids are looked up in the row view passed in, which getView inflates from
         * item_contract_list.
         */
        init {
            llContractItem = view.findViewById(R.id.ll_contract_item)
            tvContractState = view.findViewById(R.id.tv_contract_state)
            tvContractNo = view.findViewById(R.id.tv_contract_no)
            tvContractCreateTime = view.findViewById(R.id.tv_contract_create_time)
            tvContractName = view.findViewById(R.id.tv_contract_name)
            tvContractSupplierName = view.findViewById(R.id.tv_contract_supplier_name)
            tvContractType = view.findViewById(R.id.tv_contract_type)
            llSeeContractFile = view.findViewById(R.id.ll_see_contract_file)
            btSeeContractDetail = view.findViewById(R.id.bt_see_contract_detail)
            tvContractCreatePerson = view.findViewById(R.id.tv_contract_create_person)
        }
    }
}
