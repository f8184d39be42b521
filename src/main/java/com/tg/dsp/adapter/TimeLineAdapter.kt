/*
 * onCreateViewHolder styles each marker once: vertical, in the col_009543 color, with sizes
 * converted from dp. onBindViewHolder then sets only per-row state. A row draws its top line
 * unless it is first and its bottom line unless it is last, so the markers join into one track.
 */
package com.tg.dsp.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tg.dsp.R
import com.tg.dsp.model.model.TimeLineModel
import com.tg.dsp.utils.dpToPx
import com.tg.dsp.utils.getColorCompat
import com.tg.dsp.widget.timerlineview.TimelineAttributes
import com.tg.dsp.widget.timerlineview.TimelineView

/**
 * Vertical timeline of a contract's approval flow: a marker per row, joined by lines, with the
 * row's message and, when there is one, its date.
 */
class TimeLineAdapter(private val timeLineList: ArrayList<TimeLineModel>) :
    RecyclerView.Adapter<TimeLineAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return timeLineList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val context = parent.context
        val holder = ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_time_line, parent, false))
        val color = context.getColorCompat(R.color.col_009543)
        holder.timelineView.vertical = true
        // The attributes depend only on the context, so they are set once per holder instead of on
        // every bind; the 14, 2 and 1 dp values are converted to pixels before being passed
        // positionally.
        holder.timelineView.attributes = TimelineAttributes(
            context.dpToPx(14f), color, true, 0, 0, 0, 0,
            context.dpToPx(2f), context.dpToPx(1f), color, color, 0, 0, 0
        )
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val timeLineModel = timeLineList[position]
        holder.timelineView.status = timeLineModel.status
        // With 3 rows, row 0 draws only its end line, row 1 draws both lines and row 2 draws only
        // its start line; a single row draws neither.
        holder.timelineView.showStartLine = position > 0
        holder.timelineView.showEndLine = position < timeLineList.size - 1
        // Forces a redraw after status and both line flags change on a possibly recycled holder.
        holder.timelineView.invalidate()
        holder.tvMessage.text = timeLineModel.message
        holder.tvDate.text = timeLineModel.date
        // A null or empty date hides the view, so no blank line takes space.
        holder.tvDate.visibility = if (timeLineModel.date.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val timelineView: TimelineView = view.findViewById(R.id.tlv_time_line_marker)
        val tvMessage: TextView = view.findViewById(R.id.tv_time_line_message)
        val tvDate: TextView = view.findViewById(R.id.tv_time_line_date)
    }
}
