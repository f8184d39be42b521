/*
 * The caller passes one TimelineAttributes object, which is applied to each holder when it is
 * created, so all markers share that styling. Binding sets each row's status and its connecting
 * lines. The first node has no start line and the last has no end line, so the nodes join into one
 * track.
 */
package com.tg.dsp.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tg.dsp.R
import com.tg.dsp.model.model.TimeLineModel
import com.tg.dsp.widget.timerlineview.TimelineAttributes
import com.tg.dsp.widget.timerlineview.TimelineView

/**
 * Horizontal timeline of a to-do's approval nodes, drawn with the given attributes: a marker per
 * node, joined by lines, with the node's title and its approvers under it.
 */
class UserTodoTimeLineAdapter(
    private val timeLineList: ArrayList<TimeLineModel>,
    private val timelineAttributes: TimelineAttributes
) : RecyclerView.Adapter<UserTodoTimeLineAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return timeLineList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder = ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_user_todo_time_line, parent, false))
        // Set once per holder because the styling does not vary by row.
        holder.timelineView.attributes = timelineAttributes
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val timeLineModel = timeLineList[position]
        holder.timelineView.status = timeLineModel.status
        // With 2 nodes, node 0 has only an end line and node 1 only a start line; a single node
        // has neither.
        holder.timelineView.showStartLine = position > 0
        holder.timelineView.showEndLine = position < timeLineList.size - 1
        // Forces a redraw after status and both line flags change on a possibly recycled holder.
        holder.timelineView.invalidate()
        holder.tvTitle.text = timeLineModel.title
        holder.tvMessage.text = timeLineModel.message
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val timelineView: TimelineView = view.findViewById(R.id.tlv_user_todo_time_line_marker)
        val tvTitle: TextView = view.findViewById(R.id.tv_user_todo_time_line_title)
        val tvMessage: TextView = view.findViewById(R.id.tv_user_todo_time_line_message)
    }
}
