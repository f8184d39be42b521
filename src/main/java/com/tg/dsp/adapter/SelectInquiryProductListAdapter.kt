/*
 * Shows the products a user can pick in an inquiry price comparison. getView inflates or recycles
 * a row, fills six text views from the entry at that position, and makes the row's inventory
 * layout report taps. Each tap goes to the OnItemClickListener given at construction, together
 * with the position and the entry, so the caller decides what choosing a product means. A
 * ViewHolder stored in each row's tag keeps view lookups to one set per inflated row.
 */
package com.tg.dsp.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.LinearLayout
import android.widget.TextView
import com.tg.dsp.R
import com.tg.dsp.model.model.InquiryFeedbackSelectProductInfoModel

/**
 *
 * 功能介绍：询价货比 选择询价商品列表适配器
 *
 */
class SelectInquiryProductListAdapter(private var selectInquiryProductList: MutableList<InquiryFeedbackSelectProductInfoModel.DataEntity.DatalistEntity>, private var onItemClickListener: OnItemClickListener) : BaseAdapter() {


    override fun getCount(): Int = selectInquiryProductList.size

    override fun getItem(position: Int) = 0

    override fun getItemId(position: Int): Long =0

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view: View
        val viewHolder: ViewHolder
        if (convertView==null){
            view = View.inflate(parent!!.context, R.layout.item_product_list, null)
            viewHolder = ViewHolder(view)
            view.tag = viewHolder
        } else {
            view = convertView
            viewHolder = convertView.tag as ViewHolder
        }
        // The entry is read once and captured by the click lambda below, so the callback receives
        // the exact object bound to this row.
        val productInfoModel = selectInquiryProductList[position]
        viewHolder.tvProductCode.text=productInfoModel.materialCode
        viewHolder.tvProductName.text=productInfoModel.materialName
        viewHolder.tvProductCategoriesNumber.text=productInfoModel.materialClassName
        viewHolder.tvProductBrad.text=productInfoModel.brandName
        viewHolder.tvProductAttr.text=productInfoModel.materialPropertyFixed
        viewHolder.tvProductUnit.text=productInfoModel.unitName
        // The listener is replaced on every bind because rows are recycled. For example, a row
        // first bound at position 3 and later reused at position 7 must report 7 when tapped, and
        // only a fresh lambda does that.
        viewHolder.llProductInventory.setOnClickListener {
            onItemClickListener.onProductItemClickListener(position,productInfoModel)
        }
        return view
    }

    class ViewHolder(view: View){
        val llProductInventory: LinearLayout=view.findViewById(R.id.ll_product_inventory)
        val tvProductCode: TextView=view.findViewById(R.id.tv_product_code)
        val tvProductName: TextView=view.findViewById(R.id.tv_product_name)
        val tvProductCategoriesNumber: TextView=view.findViewById(R.id.tv_product_categories_number)
        val tvProductBrad: TextView=view.findViewById(R.id.tv_product_brad)
        val tvProductAttr: TextView=view.findViewById(R.id.tv_product_attr)
        val tvProductUnit: TextView=view.findViewById(R.id.tv_product_unit)
    }

    /**
     * Implemented by the caller and invoked when a row's inventory layout is tapped. It receives
     * both the row position and its product entry.
     */
    interface OnItemClickListener{
        fun onProductItemClickListener(position: Int, productDetailsEntity: InquiryFeedbackSelectProductInfoModel.DataEntity.DatalistEntity)
    }
}
