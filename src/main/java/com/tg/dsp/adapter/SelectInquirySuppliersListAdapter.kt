/*
 * Lists suppliers to choose from in an inquiry price comparison, showing each supplier's code and
 * name. The position and entry of a tapped row go to the OnItemClickListener given at
 * construction. getView reuses recycled rows through a ViewHolder kept in the row's tag and sets
 * the click listener again on every bind.
 */
package com.tg.dsp.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.LinearLayout
import android.widget.TextView
import com.tg.dsp.R
import com.tg.dsp.model.model.InquirySelectSupplierListModel

/**
 *
 * 功能介绍：询价货比 选择供应商列表适配器
 *
 */
class SelectInquirySuppliersListAdapter(private var selectInquirySupplierList: MutableList<InquirySelectSupplierListModel.DataEntity.DatalistEntity>, private var onItemClickListener: OnItemClickListener) : BaseAdapter() {


    override fun getCount(): Int = selectInquirySupplierList.size

    override fun getItem(position: Int) = 0

    override fun getItemId(position: Int): Long =0

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view: View
        val viewHolder: ViewHolder
        if (convertView==null){
            view = View.inflate(parent!!.context, R.layout.item_suppliers_list, null)
            viewHolder = ViewHolder(view)
            view.tag = viewHolder
        } else {
            view = convertView
            viewHolder = convertView.tag as ViewHolder
        }
        // This entry is captured by the click lambda, so a tap always reports the supplier
        // currently shown in the row.
        val inquirySupplierList = selectInquirySupplierList[position]
        viewHolder.tvSupplierCode.text=inquirySupplierList.supplierCode
        viewHolder.tvSupplierName.text=inquirySupplierList.supplierName
        // Setting the listener again on each bind keeps a recycled row from reporting the position
        // and supplier it showed before.
        viewHolder.llProductInventory.setOnClickListener {
            onItemClickListener.onProductItemClickListener(position,inquirySupplierList)
        }
        return view
    }

    class ViewHolder(view: View){
        val llProductInventory: LinearLayout=view.findViewById(R.id.ll_product_inventory)
        val tvSupplierCode: TextView=view.findViewById(R.id.tv_supplier_code)
        val tvSupplierName: TextView=view.findViewById(R.id.tv_supplier_name)
        val tvSupplierForShort: TextView=view.findViewById(R.id.tv_supplier_for_short)
    }

    /**
     * Called by the caller-supplied implementation with the tapped row's position and supplier
     * entry.
     */
    interface OnItemClickListener{
        fun onProductItemClickListener(position: Int, productDetailsEntity: InquirySelectSupplierListModel.DataEntity.DatalistEntity)
    }
}
