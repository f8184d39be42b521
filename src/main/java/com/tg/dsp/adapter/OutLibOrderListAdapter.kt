/*
 * Binds a list of outbound order records to rows of an Android list view and reports row taps to a
 * supplied listener. getView inflates a row once and keeps its child views in a ViewHolder stored
 * as the row's tag. On every call, for new and recycled rows alike, it rewrites all texts, the
 * click listener and the attachment strip from the record at that position. showImageAdapter
 * parses the record's attachFile JSON text and either shows a horizontal image list or hides it
 * and marks the row as having no attachment.
 */
package com.tg.dsp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tg.dsp.R
import com.tg.dsp.model.model.OutLibOrderListModel
import com.tg.dsp.utils.DateUtils

import org.json.JSONArray

class OutLibOrderListAdapter(
    private val outLibOrderDetailsBeanList: List<OutLibOrderListModel.DataBean.DatalistBean>,
    private var onOutLibOrderItemClickListener: OnOutLibOrderItemClickListener
) :
    BaseAdapter() {

    /**
     * Holds the holder of the row bound last; getView reassigns it from the new or recycled row
     * before any use, so it carries nothing between calls.
     */
    var viewHolder: ViewHolder? = null


    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var convertView = convertView
        // Only a fresh row pays for inflation and findViewById; a recycled row reuses the holder
        // kept in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent!!.context)
                .inflate(R.layout.item_large_customer_out_lib_order_list, null)
            viewHolder = ViewHolder(convertView)
            convertView.tag = viewHolder
        } else {
            viewHolder = convertView.tag as ViewHolder
        }
        val datalistBean = outLibOrderDetailsBeanList[position]
        // Set on every bind, not only at inflation, so a recycled row reports its current position
        // and record rather than the ones it showed before.
        viewHolder!!.llOutLib.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onOutLibOrderItemClickListener.onItemClickListener(position, datalistBean)
            }
        })
        viewHolder!!.tvReceiptNo.setText(datalistBean.outstockSignNo)
        viewHolder!!.tvOutLibOrderNo.setText(datalistBean.outstockNo)
        viewHolder!!.tvCreatePerson.setText(datalistBean.markerName)
        viewHolder!!.tvOutLibCustomerName.setText(datalistBean.customerName)
        viewHolder!!.tvSigningTime.setText(
            DateUtils.simpleDateFormat(datalistBean.updateTime)
        )
        // parent must be non-null here even for recycled rows, since its context supplies the
        // colours and the image list's adapter and layout manager.
        showImageAdapter(parent!!.context, datalistBean, viewHolder!!)
        return convertView!!


    }

    private fun showImageAdapter(
        context: Context,
        datalistBean: OutLibOrderListModel.DataBean.DatalistBean, viewHolder: ViewHolder,
    ) {
        // Both null and empty text fall to the no-attachment branch below.
        if (!datalistBean.attachFile.isNullOrEmpty() && datalistBean.attachFile.isNotEmpty()) {
            viewHolder.tvFileStatus.setText("有附件")
            viewHolder.tvFileStatus.setTextColor(context.resources.getColor(R.color.col_309428))
            // attachFile must hold JSON array text, or the JSONArray constructor throws out of
            // getView. For example "[]" passes the text check but has length 0, so the row takes
            // the else branch, hides the strip and shows 无附件.
            val jsonArray = JSONArray(datalistBean.attachFile)
            if (jsonArray.length() > 0) {
                viewHolder.rlImage.visibility = View.VISIBLE
                // A new adapter and horizontal LinearLayoutManager are made on each bind, so a
                // recycled row never keeps the previous record's images.
                viewHolder.rlImage.adapter =
                    ShowImageListAdapter(context, jsonArray, false, null)
                val layoutManager = LinearLayoutManager(context)
                layoutManager.orientation = LinearLayoutManager.HORIZONTAL
                viewHolder.rlImage.layoutManager = layoutManager
            } else {
                viewHolder.rlImage.visibility = View.GONE
                viewHolder.tvFileStatus.setText("无附件")
                viewHolder.tvFileStatus.setTextColor(context.resources.getColor(R.color.red_2154848))
            }
        } else {
            viewHolder.rlImage.visibility = View.GONE
            viewHolder.tvFileStatus.setText("无附件")
            viewHolder.tvFileStatus.setTextColor(context.resources.getColor(R.color.red_2154848))
        }
    }

    override fun getItem(position: Int): Any {
        return 0;
    }

    /**
     * The row count follows the list size, and getView indexes the same list by position.
     */
    override fun getCount(): Int {
        return outLibOrderDetailsBeanList.size;
    }

    override fun getItemId(position: Int): Long {
        return 0;
    }

    class ViewHolder(view: View) {
        val llOutLib: LinearLayout = view.findViewById(R.id.ll_out_lib)
        val tvReceiptNo: TextView = view.findViewById(R.id.tv_receipt_no)
        val tvOutLibOrderNo: TextView = view.findViewById(R.id.tv_out_lib_order_no)
        val tvCreatePerson: TextView = view.findViewById(R.id.tv_create_person)
        val tvSigningTime: TextView = view.findViewById(R.id.tv_signing_time)
        val tvIsEnclosure: TextView = view.findViewById(R.id.tv_is_enclosure)
        val tvFileStatus: TextView = view.findViewById(R.id.tv_file_status)
        val tvOutLibCustomerName: TextView = view.findViewById(R.id.tv_out_lib_customer_name)
        val rlImage: RecyclerView = view.findViewById(R.id.rl_image)
    }

    interface OnOutLibOrderItemClickListener {
        fun onItemClickListener(
            position: Int,
            receiptOrderModel: OutLibOrderListModel.DataBean.DatalistBean
        );
    }

}
