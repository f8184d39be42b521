/*
 * Shows product package units as rows of unit code and unit name, and passes the tapped unit to
 * the listener given at construction. Each getView call reuses the ViewHolder kept in a recycled
 * row's tag, or inflates a row and creates one. It then overwrites the texts and click handler for
 * the current position.
 */
package com.tg.dsp.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.LinearLayout
import android.widget.TextView
import com.tg.dsp.R
import com.tg.dsp.model.model.ProductPackageUnitModel

class SelectProductPackageUnitAdapter(
    private val productPackageUnitModelList: List<ProductPackageUnitModel.DataEntity.DatalistEntity>,
    var onItemClickListener: OnItemClickListener
) : BaseAdapter() {

    /**
     * Reassigned at the start of every getView call, so it refers only to the row currently being
     * bound.
     */
    private var viewHolder: ViewHolder? = null

    override fun getCount() = productPackageUnitModelList.size

    override fun getItem(position: Int): Any = 0

    override fun getItemId(position: Int): Long = 0

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var view = convertView
        if (null == view) {
            view = View.inflate(parent!!.context, R.layout.item_product_package_unit_info, null)
            viewHolder = ViewHolder(view)
            view.tag = viewHolder
        } else {
            viewHolder = view.tag as ViewHolder
        }
        val productPackageUnit = productPackageUnitModelList[position]
        viewHolder!!.tvPackageUnitCode.text = productPackageUnit.unitCode
        viewHolder!!.tvPackageUnitName.text = productPackageUnit.unitName
        // Set anew on each bind because rows are recycled; the lambda captures this position's
        // unit, so a row reused for another position never reports its earlier unit.
        viewHolder!!.llPackageUnitInfo.setOnClickListener {
            onItemClickListener.selectBrandInfo(productPackageUnit)
        }
        return view!!
    }

    interface OnItemClickListener {
        fun selectBrandInfo(productBrandInfo: ProductPackageUnitModel.DataEntity.DatalistEntity)
    }

    class ViewHolder(view: View) {
        var llPackageUnitInfo: LinearLayout
        val tvPackageUnitCode: TextView
        val tvPackageUnitName: TextView

        init {
            llPackageUnitInfo = view.findViewById(R.id.ll_package_unit_info)
            tvPackageUnitCode = view.findViewById(R.id.tv_package_unit_code)
            tvPackageUnitName = view.findViewById(R.id.tv_package_unit_name)
        }
    }
}
