/*
 * Renders to-do entries with title, updating user, submitting department and a date text that
 * DateUtils.simpleDateFormat produces from the entry's update time, and forwards taps to the
 * listener. Rows are inflated through LayoutInflater when none is recycled. A ViewHolder stored in
 * the row's tag lets later binds skip the findViewById lookups. The click handler is set on the
 * whole row view rather than on a child layout.
 */
package com.tg.dsp.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.tg.dsp.R
import com.tg.dsp.model.model.UserToDoListResponseModel
import com.tg.dsp.utils.DateUtils

class UserToDoListAdapter(
    private val userToDoList: List<UserToDoListResponseModel.DataBean.DatalistBean>,
    private val onUserTodoItemClickListener: OnUserTodoItemClickListener
) : BaseAdapter() {

    private var viewHolder: ViewHolder? = null


    override fun getCount() = userToDoList.size

    override fun getItem(position: Int): Any = 0

    override fun getItemId(position: Int): Long = 0

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var view = convertView
        if (null == view) {
            // Inflated with a null root, so the layout parameters of the row's root element are
            // not applied at this step; parent itself must still be non-null.
            view = LayoutInflater.from(parent!!.context).inflate(R.layout.item_user_todo_list, null)
            viewHolder = ViewHolder(view)
            view.tag = viewHolder
        } else {
            viewHolder = view.tag as ViewHolder
        }
        val todoBean = userToDoList[position]
        viewHolder!!.tvTodoName.text = todoBean.todoTitle
        viewHolder!!.tvUploadTodoUsername.text = todoBean.updateUsername
        viewHolder!!.tvTodoUploadDepartment.text = todoBean.submitDepartmentName
        viewHolder!!.tvTodoUploadDate.text = DateUtils.simpleDateFormat(todoBean.updateTime)
        // The whole row is the click target; the handler is replaced on each bind so it carries
        // this position and entry.
        view!!.setOnClickListener {
            onUserTodoItemClickListener.onUerTodoItemClickListener(position, todoBean)
        }
        return view
    }

    class ViewHolder(view: View) {
        val tvTodoName: TextView
        val tvUploadTodoUsername: TextView
        val tvTodoUploadDepartment: TextView
        val tvTodoUploadDate: TextView

        init {
            tvTodoName = view.findViewById(R.id.tv_todo_name)
            tvUploadTodoUsername = view.findViewById(R.id.tv_upload_todo_username)
            tvTodoUploadDepartment = view.findViewById(R.id.tv_todo_upload_department)
            tvTodoUploadDate = view.findViewById(R.id.tv_todo_upload_date)
        }
    }

    interface OnUserTodoItemClickListener {
        fun onUerTodoItemClickListener(
            position: Int,
            todoBean: UserToDoListResponseModel.DataBean.DatalistBean
        )

    }
}
