/*
 * Lists the user's to-do items by title and reports each tap with both its position and its item.
 * getView inflates a row or reuses a recycled one through the ViewHolder in its tag. It then sets
 * the title and a click handler on the row's RelativeLayout.
 */
package com.tg.dsp.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.RelativeLayout
import android.widget.TextView
import com.tg.dsp.R
import com.tg.dsp.model.model.UserToDoListResponseModel

/**
 * 用户待办事项适配器
 */
class UserToDoInfoAdapter(
    private val userToDoInfoResponseModel: MutableList<UserToDoListResponseModel.DataBean.DatalistBean>,
    private var onUserToDoItemClickListener: OnUserToDoItemClickListener
) : BaseAdapter() {

    /**
     * Points at the holder of the row currently being bound; every getView call reassigns it
     * first.
     */
    var viewHolder: ViewHolder? = null

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var view = convertView
        if (null == view) {
            view = View.inflate(parent!!.context, R.layout.item_home_to_do_info, null)
            viewHolder = ViewHolder(view)
            view.tag = viewHolder
        } else {
            viewHolder = view.tag as ViewHolder
        }
        val userToDoInfo = userToDoInfoResponseModel[position]
        viewHolder!!.tvToDoInfo.text = userToDoInfo.todoTitle
        // Re-attached on each bind so the captured position and item match the row's current slot;
        // for example, a row recycled from position 0 to position 5 reports 5.
        viewHolder!!.rlToDoItem.setOnClickListener {

            onUserToDoItemClickListener.onToDoInfoClickListener(position, userToDoInfo)
        }
        return view!!
    }

    override fun getItem(position: Int): Any = 0

    override fun getCount(): Int = userToDoInfoResponseModel.size

    override fun getItemId(position: Int): Long = 0

    class ViewHolder(view: View) {
        val tvToDoInfo: TextView
        val rlToDoItem: RelativeLayout

        init {
            tvToDoInfo = view.findViewById(R.id.tv_to_do_info)
            rlToDoItem = view.findViewById(R.id.rl_to_do_item)
        }
    }

    interface OnUserToDoItemClickListener {
        fun onToDoInfoClickListener(
            position: Int,
            userToDoInfo: UserToDoListResponseModel.DataBean.DatalistBean
        )
    }

}
