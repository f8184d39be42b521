/*
 * Binds a mutable list of stock-count detail rows to a list view, one row per element. getView
 * reuses recycled rows through a ViewHolder kept in the view's tag and copies each row's fields
 * into its text views. It then picks the state label, its colour and the button visibility,
 * checking the adapter-wide inventoryStatus first and the row's isInventory flag second. Taps on
 * the tvInventory view go to the caller's OnItemClickListener along with the position and the row
 * object. The list is held by reference, so changes the caller makes to it show up after the
 * adapter is notified that its data set changed.
 */
package com.tg.dsp.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.tg.dsp.R
import com.tg.dsp.model.model.InventoryProductListModel

class InventoryProductListAdapter(
    private var context: Context,
    private var inventoryStatus: String,
    private var inventoryProductListModel: MutableList<InventoryProductListModel.DataBean.StockCountDetailCusListBean>,
    private var onItemClickListener: OnItemClickListener
) : BaseAdapter() {
    /**
     * The row count is the list size, so an empty list shows no rows.
     */
    override fun getCount(): Int {
        return inventoryProductListModel.size
    }

    /**
     * Returns 0 for every position instead of the row object, so callers get the row through the
     * click listener, not through getItem.
     */
    override fun getItem(position: Int): Any {
        return 0
    }

    /**
     * Every row reports id 0, so item ids cannot tell rows apart.
     */
    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view: View
        val holder: ViewHolder
        // A row is inflated and its holder built only when no recycled view is offered; otherwise
        // the holder cached in the tag is reused. Because of this, every field below must be set
        // on each call, or values from a previously shown row would remain.
        if (convertView == null) {
            // parent!! throws if the list passes no parent. Inflating with a null root means no
            // parent layout params are applied to the item's root view.
            view = View.inflate(parent!!.context, R.layout.item_inventory_product_list, null)
            holder = ViewHolder(view)
            view.tag = holder
        } else {
            view = convertView
            holder = view.tag as ViewHolder
        }

        val inventoryProductModel = inventoryProductListModel[position]

        holder.tvInventoryProductCode.text = inventoryProductModel.materialCode
        holder.tvInventoryProductName.text = inventoryProductModel.materialName
        holder.tvInventoryProductBrand.text = inventoryProductModel.brandName
        holder.tvInventoryProductUnit.text = inventoryProductModel.unitName
        holder.tvInventoryProductSupplier.text = inventoryProductModel.supplierName
        holder.tvInventoryProductBatchNumber.text = inventoryProductModel.stockBatchNumber
        holder.tvInventoryProductLocation.text = inventoryProductModel.warehouseLocationName
        holder.tvInventoryProductBookQuantity.text = inventoryProductModel.stockNumber.toString()
        holder.tvInventoryProductPhysicalInventory.text = inventoryProductModel.checkNumber.toString()
        holder.tvInventoryProductNumberOfDifferences.text = inventoryProductModel.diffNumber.toString()
        holder.tvInventoryProductAdjustQuantity.text = inventoryProductModel.adjustNumber.toString()
        holder.tvInventoryPriceAdjustment.text = inventoryProductModel.adjustPrice.toString()
        holder.tvInventoryProductReason.text = inventoryProductModel.adjustReason




        // A status equal to "20" overrides the per-row flag: every row shows the same label as an
        // isInventory row, in col_43af3f, and the button is removed from the layout. For any other
        // status, the label and colour follow isInventory, and the button stays visible in both
        // cases.
        if (inventoryStatus == "20"){
            holder.tvInventoryState.text = "已盘点"
            holder.tvInventoryState.setTextColor(context.resources.getColor(R.color.col_43af3f))
            holder.rlInventoryButton.visibility = View.GONE
        }else{
            if (inventoryProductModel.isInventory){
                holder.tvInventoryState.text = "已盘点"
                holder.tvInventoryState.setTextColor(context.resources.getColor(R.color.col_43af3f))
                holder.rlInventoryButton.visibility = View.VISIBLE
            }else{
                holder.tvInventoryState.text = "待盘点"
                holder.tvInventoryState.setTextColor(context.resources.getColor(R.color.col_B60000))
                holder.rlInventoryButton.visibility = View.VISIBLE
            }
        }




        // The listener is replaced on every bind, so a recycled view reports the position and row
        // it currently shows, not the ones it was first inflated for.
        holder.tvInventory.setOnClickListener {
            onItemClickListener.onInventoryItemClickListener(position,inventoryProductModel)
        }

        return view
    }

    /**
     * Looks up each child view once, when the row is inflated. Each cast throws if the layout
     * holds a different view type under that id.
     */
    class ViewHolder(view: View) {
        val llItem: LinearLayout = view.findViewById<View>(R.id.ll_item) as LinearLayout
        val tvInventoryProductCode: TextView = view.findViewById<View>(R.id.tv_inventory_product_code) as TextView
        val tvInventoryProductName: TextView = view.findViewById<View>(R.id.tv_inventory_product_name) as TextView
        val tvInventoryProductBrand: TextView = view.findViewById<View>(R.id.tv_inventory_product_brand) as TextView
        val tvInventoryProductUnit: TextView = view.findViewById<View>(R.id.tv_inventory_product_unit) as TextView
        val tvInventoryProductSupplier: TextView = view.findViewById<View>(R.id.tv_inventory_product_supplier) as TextView
        val tvInventoryProductBatchNumber: TextView = view.findViewById<View>(R.id.tv_inventory_product_batch_number) as TextView
        val tvInventoryProductLocation: TextView = view.findViewById<View>(R.id.tv_inventory_product_location) as TextView
        val tvInventoryProductBookQuantity: TextView = view.findViewById<View>(R.id.tv_inventory_product_book_quantity) as TextView
        val tvInventoryProductPhysicalInventory: TextView = view.findViewById<View>(R.id.tv_inventory_product_physical_inventory) as TextView
        val tvInventoryProductNumberOfDifferences: TextView = view.findViewById<View>(R.id.tv_inventory_product_number_of_differences) as TextView
        val tvInventoryProductAdjustQuantity: TextView = view.findViewById<View>(R.id.tv_inventory_product_adjust_quantity) as TextView
        val tvInventoryPriceAdjustment: TextView = view.findViewById<View>(R.id.tv_inventory_price_adjustment) as TextView
        val tvInventoryProductReason: TextView = view.findViewById<View>(R.id.tv_inventory_product_reason) as TextView
        val tvInventoryState: TextView = view.findViewById<View>(R.id.tv_inventory_state) as TextView
        val rlInventoryButton: RelativeLayout = view.findViewById<View>(R.id.rl_inventory_button) as RelativeLayout
        val tvInventory: TextView = view.findViewById<View>(R.id.tv_inventory) as TextView
    }

    /**
     * The caller implements this to react to a row's tvInventory tap. It receives the tapped
     * position and that row's data object.
     */
    interface OnItemClickListener {
        fun onInventoryItemClickListener(position: Int, dataListBean: InventoryProductListModel.DataBean.StockCountDetailCusListBean)
    }
}
