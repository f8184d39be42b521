/*
 * Shows upload-receipt list entries as reusable rows, filling text fields from each entry and,
 * when the entry carries a JSON array of attachments, a horizontal image strip. getView reuses or
 * inflates a row, binds text, parses attachFile, and builds a fresh ShowImageListAdapter for that
 * row. Row taps and image delete taps go to the caller's listener together with the row position
 * and entry, so the caller decides what to change and when to refresh the list.
 */
package com.tg.dsp.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tg.dsp.R
import com.tg.dsp.model.model.SalesUploadReceiptListModel
import org.json.JSONArray

/**
 * 上传回单 列表显示适配器
 */
class SalesUploadReceiptListAdapter(
    private val salesUploadReceiptListData: List<SalesUploadReceiptListModel.DataEntity.DatalistEntity>,
    private var onItemClickListener: OnItemClickListener)
    : BaseAdapter() {
    /**
     * Reassigned on every getView; it refers only to the holder of the latest bound row.
     */
    private lateinit var viewHolder: ViewHolder

    override fun getCount(): Int {
        return salesUploadReceiptListData.size
    }

    override fun getItem(position: Int): Any {
        return 0
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    /**
     * Inflates a row only when there is no recycled view, otherwise reuses the holder kept in the
     * tag, then rebinds all fields for this position.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        var convertView: View? = convertView
        if (convertView == null) {
            convertView = View.inflate(parent!!.context,
                R.layout.item_sales_upload_receipt_list, null)
            viewHolder = ViewHolder(convertView)
            convertView!!.tag = viewHolder
        } else {
            viewHolder = convertView.tag as ViewHolder
        }
        val dataListEntity = salesUploadReceiptListData[position]
        viewHolder.tvInLibOrderAppNo.text = dataListEntity.instockApplyNo
        viewHolder.tvSalesNo.text = dataListEntity.salesOrderNo
        viewHolder.tvCustomerName.text = dataListEntity.customerName
        viewHolder.tvSupplierName.text = dataListEntity.supplierName
        viewHolder.tvSalesDepartment.text = dataListEntity.salesDepartmentName
        viewHolder.tvSalesName.text = dataListEntity.salesPersonName
        viewHolder.tvPurchasePersonName.text = dataListEntity.purchasePersonName

        //图片展示
        val attachFile = dataListEntity.attachFile
        // attachFile is parsed as JSON array text; null or "" skips parsing, "[]" parses to length
        // 0 and hides the strip, and text that is not a JSON array makes the JSONArray constructor
        // throw.
        if (!attachFile.isNullOrEmpty()) {
            val jsonArray = JSONArray(attachFile)
            if (jsonArray.length() > 0) {
                viewHolder.rvImage.visibility = View.VISIBLE
                // A new horizontal layout manager and adapter are built on each bind, so a
                // recycled row never keeps the previous entry's images.
                val linearLayoutManager = LinearLayoutManager(parent!!.context)
                linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
                viewHolder.rvImage.layoutManager = linearLayoutManager
                viewHolder.rvImage.adapter = ShowImageListAdapter(
                    parent.context, jsonArray,
                    false, object : ShowImageListAdapter.OnItemClickListener {
                        // The tapped image index is not passed on; the caller receives the row
                        // position and entry instead.
                        override fun onDeleteClickListener(index: Int) {
                            onItemClickListener.onImageDeleteClickListener(position, dataListEntity)
                        }
                    })
            } else {
                // Hiding on both empty branches keeps a recycled row from showing images left from
                // another entry.
                viewHolder.rvImage.visibility = View.GONE
            }
        } else {
            viewHolder.rvImage.visibility = View.GONE
        }

        // Rebound each time so the lambda captures this row's position and entry.
        viewHolder.llItem.setOnClickListener { onItemClickListener.onItemClickListener(position, dataListEntity) }
        return convertView
    }

    interface OnItemClickListener {
        fun onItemClickListener(position: Int, dataListEntity: SalesUploadReceiptListModel.DataEntity.DatalistEntity)
        fun onImageDeleteClickListener(position: Int, dataListEntity: SalesUploadReceiptListModel.DataEntity.DatalistEntity)
    }

    /**
     * The image strip field is looked up by the id rl_image, which differs from its field name.
     */
    class ViewHolder(view: View) {
        val llItem: LinearLayout  = view.findViewById(R.id.ll_item)
        val tvInLibOrderAppNo: TextView = view.findViewById(R.id.tv_in_lib_order_app_no)
        val tvSalesNo: TextView = view.findViewById(R.id.tv_sales_no)
        val tvSalesDepartment: TextView = view.findViewById(R.id.tv_sales_department)
        val tvCustomerName: TextView = view.findViewById(R.id.tv_customer_name)
        val tvSupplierName: TextView = view.findViewById(R.id.tv_supplier_name)
        val tvSalesName: TextView = view.findViewById(R.id.tv_sales_name)
        val tvPurchasePersonName: TextView = view.findViewById(R.id.tv_purchase_person_name)
        val rvImage: RecyclerView = view.findViewById(R.id.rl_image)

    }
}
