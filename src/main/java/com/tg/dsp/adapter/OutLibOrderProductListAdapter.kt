/*
 * Shows one material row per entry of a product list in an Android list view, reusing inflated
 * rows through a ViewHolder kept in each row's tag and rewriting all four texts on every bind.
 */
package com.tg.dsp.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.tg.dsp.R
import com.tg.dsp.model.model.OutLibOrderProductListModel

class OutLibOrderProductListAdapter(private val receiptProductListModelList: List<OutLibOrderProductListModel.DataBean>) :
    BaseAdapter() {
    var viewHolder: ViewHolder? = null

    /**
     * Every field is set on each call, so a recycled row shows only the record at this position.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var convertView = convertView
        if (convertView == null) {
            convertView =
                LayoutInflater.from(parent!!.context).inflate(R.layout.item_receipt_product_list, null)
            viewHolder = ViewHolder(convertView)
            convertView.tag = viewHolder
        } else {
            viewHolder = convertView.tag as ViewHolder
        }
        val receiptProductListModel = receiptProductListModelList.get(position)
        viewHolder!!.tvReceiptProductCode.setText(receiptProductListModel.materialCode)
        viewHolder!!.tvReceiptProductName.setText(receiptProductListModel.materialName)
        // Concatenating with an empty string hands setText text; a bare Int would pick the
        // resource-id overload instead. A packageNumber of 12 becomes "12".
        viewHolder!!.tvReceiptOutNum.setText("" + receiptProductListModel.packageNumber)
        viewHolder!!.tvReceiptNum.setText("" + receiptProductListModel.signNumber)

        return convertView!!
    }

    override fun getItem(position: Int): Any {
        return 0;
    }

    override fun getCount(): Int {
        return receiptProductListModelList.size;
    }

    override fun getItemId(position: Int): Long {
        return 0;
    }


    /**
     * Looks up the four text views once per inflated row, so later binds skip findViewById.
     */
    class ViewHolder(view: View) {
        val tvReceiptProductCode: TextView = view.findViewById(R.id.tv_receipt_product_code)
        val tvReceiptProductName: TextView = view.findViewById(R.id.tv_receipt_product_name)
        val tvReceiptOutNum: TextView = view.findViewById(R.id.tv_receipt_out_num)
        val tvReceiptNum: TextView = view.findViewById(R.id.tv_receipt_num)
    }

}
