/*
 * Shows product brands as rows of code and name, and hands the brand entry of a tapped row to
 * OnItemClickListener.selectBrandInfo. Rows are inflated once and then recycled, each carrying its
 * ViewHolder as the tag. The holder in use is kept in a field that getView overwrites on every
 * call.
 */
package com.tg.dsp.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.LinearLayout
import android.widget.TextView
import com.tg.dsp.R
import com.tg.dsp.model.model.ProductBrandModel

/**
 *
 * 功能介绍：商品品牌信息 品牌列表适配器
 *
 */
class SelectProductBrandNameAdapter(private var productBrandModelList: MutableList<ProductBrandModel.DataEntity.DatalistEntity>, var onItemClickListener: OnItemClickListener) : BaseAdapter() {

    override fun getCount() = productBrandModelList.size

    override fun getItem(position: Int) = 0

    override fun getItemId(position: Int) = 0L
    /**
     * Holds the current row's holder between the inflate-or-reuse branch and the binding below.
     * Each getView call replaces it.
     */
    private var viewHolder:ViewHolder?=null

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view: View
        if (convertView==null){
            view = View.inflate(parent!!.context, R.layout.item_product_brand_name_info, null)
            viewHolder = ViewHolder(view)
            view.tag=viewHolder
        } else {
            view = convertView
            viewHolder = convertView.tag as ViewHolder
        }
        val productBrandModel = productBrandModelList[position]
        viewHolder!!.tvBrandCode.text=productBrandModel.brandCode
        viewHolder!!.tvBrandName.text=productBrandModel.brandName
        // The click lambda is set again on every bind so that a recycled row passes on the brand
        // it now shows, not the one it showed before.
        viewHolder!!.llBrandInfo.setOnClickListener {
            onItemClickListener.selectBrandInfo(productBrandModel)
        }
        return view
    }
    /**
     * Looks up the brand layout and its two text views once per inflated row. These ids must exist
     * in item_product_brand_name_info.
     */
    class ViewHolder(view:View){
        var llBrandInfo:LinearLayout
        val tvBrandCode:TextView
        val tvBrandName:TextView
        init {
            llBrandInfo=view.findViewById(R.id.ll_brand_info)
            tvBrandCode=view.findViewById(R.id.tv_brand_code)
            tvBrandName=view.findViewById(R.id.tv_brand_name)
        }

    }

    /**
     * Receives only the brand entry, not its position, so a caller has to identify the brand from
     * the entry's own fields.
     */
    interface OnItemClickListener{
        fun selectBrandInfo(productBrandInfo:ProductBrandModel.DataEntity.DatalistEntity)
    }
}
