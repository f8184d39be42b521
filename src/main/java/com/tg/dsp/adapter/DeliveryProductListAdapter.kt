/*
 * Binds a list of outstock detail beans to rows of item_delivery_product_list, one row per list
 * element. getView inflates a new row or reuses the recycled convertView, and keeps the row's
 * three TextViews in a ViewHolder stored as the view's tag so they are looked up only once per
 * row.
 */
package com.tg.dsp.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.tg.dsp.R
import com.tg.dsp.model.model.OutStockDetailInfoModel

class DeliveryProductListAdapter(
    var context: Context,
    var detailProductList: List<OutStockDetailInfoModel.DataBean.OutstockDetailListBean>,
) : BaseAdapter() {

    /**
     * Holds only the holder of the row that getView bound most recently; each call overwrites it,
     * so it does not belong to any particular row.
     */
    private var viewHolder: ViewHolder? = null

    override fun getCount(): Int {
        return detailProductList.size
    }

    override fun getItem(position: Int): Any {
        return 0
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val v: View
        if (convertView == null) {
            v = View.inflate(context, R.layout.item_delivery_product_list, null)
            viewHolder = ViewHolder(v)
            v.tag = viewHolder
        } else {
            v = convertView
            // This cast holds because every row comes from the branch above, which always sets a
            // ViewHolder as the tag.
            viewHolder = convertView.tag as ViewHolder
        }
        val outstockDetailListBean = detailProductList[position]
        // The quantity gets an "X " prefix, so an outstockNumber of 3 reads "X 3".
        viewHolder!!.tvProductTotalNumber.text = "X ${outstockDetailListBean.outstockNumber}"
        viewHolder!!.tvProductName.text = outstockDetailListBean.materialName
        viewHolder!!.tvProductAttr.text = outstockDetailListBean.materialPropertyFixed
        return v
    }

    class ViewHolder(view: View) {
        val tvProductTotalNumber: TextView = view.findViewById(R.id.tv_product_total_number)
        val tvProductName: TextView = view.findViewById(R.id.tv_product_name)
        val tvProductAttr: TextView = view.findViewById(R.id.tv_product_attr)
    }
}
