/*
 * Shows each inbound order detail bean as one row of item_in_lib_order_details, with one row per
 * element of the constructor list. getView inflates a row from the parent's context, so parent
 * must be non-null, or it reuses convertView. It finds the TextViews once through a ViewHolder
 * kept in the view tag, then copies the bean's material, customer, unit, location, batch and
 * quantity fields into them.
 */
package com.tg.dsp.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.tg.dsp.R
import com.tg.dsp.model.model.InLibOrderDetailsModel

class InLibOrderDetailsAdapter(
    private val inLibOrderDetailsBeanList: List<InLibOrderDetailsModel.DataBean>
) : BaseAdapter(){

    /**
     * This field is shared across calls and reassigned on each getView, so it only ever refers to
     * the row being bound right now.
     */
    var viewHolder: ViewHolder? = null
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val v: View
        if (convertView == null) {
            // Inflating with a null root means the XML layout params of the row's root are not
            // resolved against parent.
            v = LayoutInflater.from(parent!!.context).inflate(R.layout.item_in_lib_order_details, null)
            viewHolder = ViewHolder(v)
            v.tag = viewHolder
        } else {
            v = convertView
            // The cast is valid because the branch above tags every row it creates with a
            // ViewHolder.
            viewHolder = convertView.tag as ViewHolder
        }

        val dataBean = inLibOrderDetailsBeanList[position]
        viewHolder!!.tvProductCode.text = dataBean.materialId
        viewHolder!!.tvProductName.text = dataBean.materialName
        viewHolder!!.tvProductAttr.text = dataBean.materialPropertyFixed
        viewHolder!!.tvProductBoard.text = dataBean.customerName
        viewHolder!!.tvProductUnit.text = dataBean.unitName
        // The location code and name are joined with a slash, so code A01 and name Shelf give
        // "A01/Shelf". If either part is null, Kotlin's string concatenation writes "null" in its
        // place.
        viewHolder!!.tvWarehouse.text = dataBean.warehouseLocationCode + "/" + dataBean.warehouseLocationName
        viewHolder!!.tvProductBatchNumber.text = dataBean.stockBatchNumber
        // The receivable and received quantities are turned into text in two different ways. Both
        // give the same string for the same value.
        viewHolder!!.tvQuantityReceivable.text = dataBean.preInstockNumber.toString()
        viewHolder!!.tvReceivedQuantity.text = "${dataBean.instockNumber}"
        return v
    }

    override fun getItem(position: Int): Any {
        return 0
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getCount(): Int {
        return inLibOrderDetailsBeanList.size
    }

    class ViewHolder(view: View) {
        val tvProductCode: TextView = view.findViewById(R.id.tv_product_code)
        val tvProductName: TextView = view.findViewById(R.id.tv_product_name)
        val tvProductAttr: TextView = view.findViewById(R.id.tv_product_attr)
        val tvProductBoard: TextView = view.findViewById(R.id.tv_product_board)
        val tvOutWarehouse: TextView = view.findViewById(R.id.tv_out_warehouse)
        val tvProductUnit: TextView = view.findViewById(R.id.tv_product_unit)
        val tvProductBatchNumber: TextView = view.findViewById(R.id.tv_product_batch_number)
        val tvWarehouse: TextView = view.findViewById(R.id.tv_warehouse)
        val tvQuantityReceivable: TextView = view.findViewById(R.id.tv_quantity_receivable)
        val tvReceivedQuantity: TextView = view.findViewById(R.id.tv_received_quantity)
    }

    /**
     * This is a callback contract for editing a row's inbound quantity and for choosing a
     * warehouse. Each method receives the row position and that row's bean.
     */
    interface OnItemClickListener {
        fun onEditInLibProductNum(position: Int, dataBean: InLibOrderDetailsModel.DataBean)
        fun onSelectWarehouse(position: Int, dataBean: InLibOrderDetailsModel.DataBean)
    }
}
