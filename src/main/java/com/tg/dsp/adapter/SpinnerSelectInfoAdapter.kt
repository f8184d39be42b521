/*
 * Supplies plain strings to a drop-down, one text view per row, and reuses recycled rows through a
 * ViewHolder kept in the view's tag.
 */
package com.tg.dsp.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.tg.dsp.R

/**
 * 下拉选择框适配器
 */
class SpinnerSelectInfoAdapter(private val selectInfoList: List<String>) : BaseAdapter() {

    private var viewHolder: ViewHolder? = null

    override fun getCount(): Int = selectInfoList.size

    /**
     * Returns the position index itself, not the string at it; for position 2 the item is 2.
     */
    override fun getItem(position: Int): Any = position

    override fun getItemId(position: Int): Long = 0

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var view = convertView
        if (null == view) {
            view = View.inflate(parent!!.context, R.layout.item_spinner, null)
            viewHolder = ViewHolder(view)
            view.tag = viewHolder
        } else {
            viewHolder = view.tag as ViewHolder
        }
        // The text is overwritten on every call, so a recycled row never keeps its previous
        // string.
        val selectInfo = selectInfoList[position]
        viewHolder!!.tvSpinnerText.text = selectInfo
        return view!!
    }

    class ViewHolder(view: View) {

        var tvSpinnerText: TextView

        init {
            tvSpinnerText = view.findViewById(R.id.tv_spinner_text)
        }
    }


}
