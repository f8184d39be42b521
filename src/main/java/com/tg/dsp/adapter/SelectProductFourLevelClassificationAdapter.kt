/*
 * Binds a list of product four-level classification entries to rows showing material code,
 * material name and class name, and reports the tapped entry to the caller's listener. getView
 * either inflates a new row and stores a ViewHolder in its tag, or reuses the holder from a
 * recycled row. It then fills the holder's views from the entry at that position and attaches a
 * click handler to the row's container layout.
 */
package com.tg.dsp.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.LinearLayout
import android.widget.TextView
import com.tg.dsp.R
import com.tg.dsp.model.model.ProductFourLevelClassificationModel

/**
 * 产品四级分类选择适配器
 */
class SelectProductFourLevelClassificationAdapter(
    private val productFourLevelClassificationList: List<ProductFourLevelClassificationModel.DataEntity.DatalistEntity>,
    var onItemClickListener: OnItemClickListener
) : BaseAdapter() {

    /**
     * Holds the row most recently bound; each getView call reassigns it before use, so it carries
     * no state from one call to the next.
     */
    private var viewHolder: ViewHolder? = null

    override fun getCount() = productFourLevelClassificationList.size

    override fun getItem(position: Int): Any = 0

    override fun getItemId(position: Int): Long = 0

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var view = convertView
        if (null == view) {
            // Reached only when no recycled row is passed in; parent must then be non-null, or the
            // !! throws.
            view = View.inflate(parent!!.context, R.layout.item_product_four_level_classification_info, null)
            viewHolder = ViewHolder(view)
            view.tag = viewHolder
        } else {
            viewHolder = view.tag as ViewHolder
        }
        val productFourLevelClassificationModel = productFourLevelClassificationList[position]
        viewHolder!!.tvProductCode.text = productFourLevelClassificationModel.materialCode
        viewHolder!!.tvProductName.text = productFourLevelClassificationModel.materialName
        viewHolder!!.tvFourLevelClassificationName.text = productFourLevelClassificationModel.materialClassName

        // Replaced on every bind, so a row recycled from position 0 to position 7 reports the
        // entry at 7, not the stale one.
        viewHolder!!.llFourLevelClassificationInfo.setOnClickListener {
            onItemClickListener.selectBrandInfo(productFourLevelClassificationModel)
        }
        return view!!
    }

    interface OnItemClickListener {
        fun selectBrandInfo(productFourLevelClassificationModel: ProductFourLevelClassificationModel.DataEntity.DatalistEntity)
    }

    class ViewHolder(view: View) {
        var llFourLevelClassificationInfo: LinearLayout
        val tvProductCode: TextView
        val tvProductName: TextView
        val tvFourLevelClassificationName: TextView

        init {
            llFourLevelClassificationInfo = view.findViewById(R.id.ll_four_level_classification_info)
            tvProductCode = view.findViewById(R.id.tv_product_code)
            tvProductName = view.findViewById(R.id.tv_product_name)
            tvFourLevelClassificationName = view.findViewById(R.id.tv_four_level_classification_name)
        }
    }
}
