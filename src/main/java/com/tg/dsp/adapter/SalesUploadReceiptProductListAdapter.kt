/*
 * Binds each product entry of a sales-student signed-receipt upload to one row of a list. getCount
 * follows the size of the list passed in, and getView copies eight fields of the entry at the
 * requested position into the row's text views. getView either inflates a new row or reuses a
 * recycled one. A ViewHolder kept as the row's tag saves repeated view lookups. The list is held
 * by reference and read on every bind, and rows have no click handling.
 */
package com.tg.dsp.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.tg.dsp.R
import com.tg.dsp.model.model.SalesUploadReceiptProductListModel

/**
 *
 * 功能介绍：销售学员 上传签收单 签收单商品适配器
 *
 */
class SalesUploadReceiptProductListAdapter(private var salesUploadReceiptProductListModel: MutableList<SalesUploadReceiptProductListModel.DataEntity.DatalistEntity>)
    : BaseAdapter() {
    /**
     * The row count always equals the list size, so an empty list shows no rows.
     */
    override fun getCount(): Int = salesUploadReceiptProductListModel.size

    override fun getItem(position: Int) = 0

    override fun getItemId(position: Int): Long = 0
    /**
     * The holder of the row being bound. Every getView call overwrites it, so it only refers to
     * the current row while that call runs.
     */
    private var viewHolder:ViewHolder?=null

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view: View
        // With no recycled row to reuse, a new one is inflated and its holder is stored as the
        // tag. The parent must be non-null here because its context is used.
        if (convertView==null){
            view = View.inflate(parent!!.context, R.layout.item_sales_upload_receipt_product_list, null)
            viewHolder = ViewHolder(view)
            view.tag = viewHolder
        } else {
            view = convertView
            // A recycled row still carries the holder made when it was inflated, so the cast
            // returns the cached views.
            viewHolder = convertView.tag as ViewHolder
        }
        val tvProductName = viewHolder!!.tvProductName
        val tvProductCode = viewHolder!!.tvProductCode
        val tvInLibReceiveNum = viewHolder!!.tvInLibReceiveNum
        val tvDemandQuantity = viewHolder!!.tvDemandQuantity
        val tvCustomerProductCode = viewHolder!!.tvCustomerProductCode
        val tvProductUnit = viewHolder!!.tvProductUnit
        val tvCustomerProductName = viewHolder!!.tvCustomerProductName
        val tvProductAttr = viewHolder!!.tvProductAttr
        tvProductName.text=salesUploadReceiptProductListModel[position].materialName
        tvProductCode.text=salesUploadReceiptProductListModel[position].materialCode
        // Numeric fields are turned into strings because text expects a CharSequence.
        tvInLibReceiveNum.text=salesUploadReceiptProductListModel[position].instockNumber.toString()
        tvDemandQuantity.text=salesUploadReceiptProductListModel[position].customerRequestNumber.toString()
        tvCustomerProductCode.text=salesUploadReceiptProductListModel[position].customerMaterialCode
        tvProductUnit.text=salesUploadReceiptProductListModel[position].unitName
        tvCustomerProductName.text=salesUploadReceiptProductListModel[position].customerMaterialName
        tvProductAttr.text=salesUploadReceiptProductListModel[position].materialPropertyFixed
        return view
    }
    /**
     * Finds the eight text views once, when the row is inflated. Each id must exist in the item
     * layout, or assigning the result to a non-null TextView fails at construction.
     */
    class ViewHolder(view:View){
        val tvProductName: TextView=view.findViewById(R.id.tv_product_name)
        val tvProductCode: TextView=view.findViewById(R.id.tv_product_code)
        val tvInLibReceiveNum: TextView=view.findViewById(R.id.tv_in_lib_receive_num)
        val tvDemandQuantity: TextView=view.findViewById(R.id.tv_demand_quantity)
        val tvCustomerProductCode: TextView=view.findViewById(R.id.tv_customer_product_code)
        val tvProductUnit: TextView=view.findViewById(R.id.tv_product_unit)
        val tvCustomerProductName: TextView=view.findViewById(R.id.tv_customer_product_name)
        val tvProductAttr: TextView=view.findViewById(R.id.tv_product_attr)

    }
}
