/*
 * Binds a list of product inventory records to rows of a ListView-style adapter and forwards row
 * and transfer taps to a caller-supplied listener. Each call to getView inflates or reuses a row,
 * fills its ViewHolder text fields from the record at that position, and rewires both click
 * listeners to that record. The transfer action is shown only when the record has stock and the
 * constructor flag allows it. The adapter reads its list directly and never changes it, so the
 * caller owns the data.
 */
package com.tg.dsp.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.LinearLayout
import android.widget.TextView
import com.tg.dsp.R
import com.tg.dsp.model.model.ProductInventoryInfoModel
import com.tg.dsp.utils.DateUtils
import com.tg.dsp.utils.setGone
import com.tg.dsp.utils.setVisible

/**
 * showRegulatingStorehouse is a fixed switch for the whole list: when false, the transfer action
 * stays hidden on every row whatever its stock.
 */
class ProductInventoryDetailAdapter(
    private val productInventoryList: List<ProductInventoryInfoModel.DataBean.DatalistBean>,
    private val showRegulatingStorehouse: Boolean,
    var onItemClickListener: OnItemClickListener)
    : BaseAdapter() {

    /**
     * Shared across all rows and overwritten on every getView, so it only ever points at the
     * holder of the row bound most recently.
     */
    private lateinit var viewHolder: ViewHolder

    override fun getCount(): Int {
        return productInventoryList.size
    }

    override fun getItem(position: Int): Any {
        return 0
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    /**
     * Rows are recycled: a fresh view is inflated only when convertView is null, otherwise its
     * stored holder is reused, so every field must be rewritten here to clear values left from an
     * earlier position.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var convertView = convertView
        if (convertView == null) {
            // The parent is forced non-null only on this path; inflating with a null root leaves
            // layout params to be supplied when the list attaches the row.
            convertView = View.inflate(parent!!.context,
                R.layout.item_product_inventory_list, null)
            viewHolder = ViewHolder(convertView)
            // Storing the holder as the tag lets reused rows skip the findViewById lookups.
            convertView.tag = viewHolder
        } else {
            viewHolder = convertView.tag as ViewHolder
        }
        val productInventoryDataBean = productInventoryList[position]
        viewHolder.tvProductCode.text = productInventoryDataBean.materialCode
        viewHolder.tvProductBatchNumber.text = productInventoryDataBean.stockBatchNumber
        viewHolder.tvProductName.text = productInventoryDataBean.materialName
        viewHolder.tvProductBrad.text = productInventoryDataBean.brandName
        viewHolder.tvProductAttr.text = productInventoryDataBean.materialPropertyFixed
        viewHolder.tvProductUnit.text = productInventoryDataBean.unitName
        viewHolder.tvProductBatchPNum.text = productInventoryDataBean.stockNumber.toString()
        viewHolder.tvProductFreezeInventory.text = productInventoryDataBean.freezeNumber.toString()

        val productDepositOrNot = viewHolder.tvProductDepositOrNot.text
        viewHolder.tvProductWarehouse.text = productInventoryDataBean.warehouseName
        viewHolder.tvProductInLibTime.text = DateUtils.simpleDateFormat(productInventoryDataBean.instockDate)
        viewHolder.tvProductDepositOrNot.text = productInventoryDataBean.stockVmiFlag
        // Set on every bind so the lambda captures this position and record, replacing the
        // listener a recycled row held for another item.
        viewHolder.llProductInventory.setOnClickListener {
            onItemClickListener.itemClickListener(position, productInventoryDataBean) }
        // Example: stockNumber 3 with the flag true shows the action; stockNumber 0, or any stock
        // with the flag false, hides it.
        if (productInventoryDataBean.stockNumber > 0 && showRegulatingStorehouse) {
            viewHolder.tvTransferInventory.setVisible()
        } else {
            viewHolder.tvTransferInventory.setGone()
        }
        // Attached even when hidden; a gone view receives no clicks, so only visible actions fire.
        viewHolder.tvTransferInventory.setOnClickListener {
            onItemClickListener.productTransferInventory(position, productInventoryDataBean) }
        return convertView!!
    }

    /**
     * Callbacks receive both the list position and the bound record, so callers need not look the
     * record up again.
     */
    interface OnItemClickListener {
        fun itemClickListener(
            position: Int,
            productInventoryDataBean: ProductInventoryInfoModel.DataBean.DatalistBean
        )
        fun productTransferInventory(
            position: Int,
            productInventoryDataBean: ProductInventoryInfoModel.DataBean.DatalistBean
        )
    }

    /**
     * Looks up every row view once per inflated row; the ids must exist in
     * item_product_inventory_list or findViewById returns null into non-null fields and fails.
     */
    class ViewHolder(view: View) {
        val llProductInventory: LinearLayout = view.findViewById(R.id.ll_product_inventory)
        val tvProductCode: TextView = view.findViewById(R.id.tv_product_code)
        val tvProductBatchNumber: TextView = view.findViewById(R.id.tv_product_batch_number)
        val tvProductName: TextView = view.findViewById(R.id.tv_product_name)
        val tvProductBrad: TextView = view.findViewById(R.id.tv_product_brad)
        val tvProductAttr: TextView = view.findViewById(R.id.tv_product_attr)
        val tvProductUnit: TextView = view.findViewById(R.id.tv_product_unit)
        val tvProductBatchPNum: TextView = view.findViewById(R.id.tv_product_batch_p_num)
        val tvProductFreezeInventory: TextView = view.findViewById(R.id.tv_product_freeze_inventory)
        val tvProductDepositOrNot: TextView = view.findViewById(R.id.tv_product_deposit_or_not)
        val tvProductWarehouse: TextView = view.findViewById(R.id.tv_product_warehouse)
        val tvProductInLibTime: TextView = view.findViewById(R.id.tv_product_in_lib_time)
        val tvTransferInventory: TextView = view.findViewById(R.id.tv_transfer_inventory)
    }
}
