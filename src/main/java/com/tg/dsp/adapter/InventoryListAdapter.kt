/*
 * Fills each row of the stock-count list from one entry and reports row taps to a listener.
 * getView reuses rows through a ViewHolder kept in the row's tag, fills the number, department,
 * person, warehouse and creation time, and styles the state label by status code. The ViewHolder
 * saves the label's layout text and colors when the row is inflated, so getView can restore them
 * when a recycled row binds an entry with any other code.
 */
package com.tg.dsp.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.TimeUtils
import com.tg.dsp.R
import com.tg.dsp.model.model.InventoryListModel

class InventoryListAdapter(
    private var context: Context,
    private var inventoryListModel: List<InventoryListModel.DataBean.DatalistBean>,
    private var onItemClickListener: OnItemClickListener
) : BaseAdapter() {
    override fun getCount(): Int {
        return inventoryListModel.size
    }

    override fun getItem(position: Int): Any {
        return 0
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    /**
     * Each call rebinds the text fields, the state label and the row listener for the entry at
     * position, so a recycled row shows no values from its last entry in these views.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var convertView: View? = convertView
        val holder: ViewHolder
        // A row is inflated from item_inventory_list only when there is none to recycle.
        if (convertView == null) {
            convertView = View.inflate(parent!!.context, R.layout.item_inventory_list, null)
            holder = ViewHolder(convertView)
            convertView!!.tag = holder
        } else {
            holder =
                convertView.tag as ViewHolder
        }
        val inventoryModel = inventoryListModel[position]
        holder.tv_inventory_order_no.text = inventoryModel.stockCountNo
        holder.tv_inventory_type.text = inventoryModel.stockCountStatusName
        holder.tv_inventory_initiating_department.text = inventoryModel.countDepartmentName
        holder.tv_inventory_sponsor.text = inventoryModel.countPersonName
        holder.tv_warehouse.text = inventoryModel.warehouseName
        // markerDate is read as epoch milliseconds and formatted with TimeUtils' default pattern.
        holder.tv_inventory_create_time.text = TimeUtils.millis2String(inventoryModel.markerDate)
        // Codes "00" and "20" set the state label and pick its color; other codes restore the
        // layout's. Colors come from the constructor's context, not from parent's.
        when (inventoryModel.stockCountStatusCode) {
            "00" -> {
                holder.tv_inventory_order_state.text = inventoryModel.stockCountStatusName
                holder.tv_inventory_order_state.setTextColor(
                    context.resources.getColor(
                        R.color.col_B60000
                    )
                )
            }
            "20" -> {
                holder.tv_inventory_order_state.text = inventoryModel.stockCountStatusName
                holder.tv_inventory_order_state.setTextColor(
                    context.resources.getColor(
                        R.color.col_43af3f
                    )
                )
            }
            else -> {
                holder.tv_inventory_order_state.text = holder.defaultStateText
                holder.tv_inventory_order_state.setTextColor(holder.defaultStateColors)
            }
        }
        holder.ll_item.setOnClickListener {
            // A new listener replaces the old one on each bind, so a tap reports this call's
            // position and entry.
            onItemClickListener.onInventoryItemClickListener(
                position,
                inventoryModel
            )
        }
        return convertView
    }

    /**
     * The views are looked up once per inflated row.
     */
    class ViewHolder(view: View) {
        val ll_item: LinearLayout = view.findViewById(R.id.ll_item)
        val tv_inventory_order_no: TextView = view.findViewById(R.id.tv_inventory_order_no)
        val tv_inventory_type: TextView = view.findViewById(R.id.tv_inventory_type)
        val tv_inventory_initiating_department: TextView = view.findViewById(R.id.tv_inventory_initiating_department)
        val tv_inventory_sponsor: TextView = view.findViewById(R.id.tv_inventory_sponsor)
        val tv_warehouse: TextView = view.findViewById(R.id.tv_warehouse)
        val tv_inventory_create_time: TextView = view.findViewById(R.id.tv_inventory_create_time)
        val tv_inventory_is_change: TextView = view.findViewById(R.id.tv_inventory_is_change)
        val tv_inventory_note: TextView = view.findViewById(R.id.tv_inventory_note)
        val tv_inventory_order_state: TextView = view.findViewById(R.id.tv_inventory_order_state)
        /**
         * These run right after inflation, before any binding, so they hold the layout's own label
         * text and color list for the fallback case in getView.
         */
        val defaultStateText = tv_inventory_order_state.text
        val defaultStateColors = tv_inventory_order_state.textColors
    }

    interface OnItemClickListener {
        /**
         * This is called with the tapped row's position and its entry.
         */
        fun onInventoryItemClickListener(
            position: Int,
            dataListBean: InventoryListModel.DataBean.DatalistBean
        )
    }
}
