/*
 * Draws one node of a timeline. A marker sits on the main axis (width, or height when vertical),
 * with a line from the start edge up to it and a line from it to the end edge. All positions come
 * from attributes and the view's size. Lines are stroked first, solid or dashed. The marker is
 * drawn last, filled, or hollow when status is INACTIVE.
 */
package com.tg.dsp.widget.timerlineview

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.tg.dsp.widget.TimerLineStates

/**
 * One node of a timeline: a round marker with a line before it and a line after it, along the
 * width, or along the height when vertical. An INACTIVE node has a hollow marker.
 */
class TimelineView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    /**
     * onDraw draws nothing while this is null. Setting these properties does not trigger a redraw,
     * so changes show on the next draw.
     */
    var attributes: TimelineAttributes? = null
    var vertical = false
    var status: TimerLineStates? = null
    var showStartLine = true
    var showEndLine = true
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val a = attributes ?: return
        val length = if (vertical) height else width
        // The middle of the view across the axis, where the lines and the marker centre sit.
        val crossCentre = (if (vertical) width else height) / 2f
        val startPadding = if (vertical) a.markerTopPadding else a.markerLeftPadding
        val endPadding = if (vertical) a.markerBottomPadding else a.markerRightPadding
        val radius = a.markerSize / 2f
        // For a horizontal view 200 wide with paddings of 10 and 10, markerInCenter gives 10 + 180
        // / 2 = 100. Otherwise, with markerSize 20, the centre is 10 + 10 = 20.
        val centre = if (a.markerInCenter) startPadding + (length - startPadding - endPadding) / 2f else startPadding + radius

        paint.style = Paint.Style.STROKE
        paint.strokeWidth = a.lineWidth.toFloat()
        paint.pathEffect = if (a.lineStyle == 1) {
            DashPathEffect(floatArrayOf(a.lineDashWidth.toFloat(), a.lineDashGap.toFloat()), 0f)
        } else null
        if (showStartLine) {
            paint.color = a.startLineColor
            // The start line stops linePadding short of the marker's edge: with centre 100, radius
            // 10 and linePadding 4, it runs from 0 to 86.
            drawLine(canvas, 0f, centre - radius - a.linePadding, crossCentre)
        }
        if (showEndLine) {
            paint.color = a.endLineColor
            drawLine(canvas, centre + radius + a.linePadding, length.toFloat(), crossCentre)
        }

        // The dash effect is cleared so a dashed line style does not dash the marker's outline.
        paint.pathEffect = null
        paint.color = a.markerColor
        paint.style = if (status == TimerLineStates.INACTIVE) Paint.Style.STROKE else Paint.Style.FILL
        // Shrinking by half the stroke keeps a hollow ring inside markerSize: with markerSize 20
        // and lineWidth 4, the radius is 8 and the stroke reaches out to 10.
        val markerRadius = radius - a.lineWidth / 2f
        if (vertical) {
            canvas.drawCircle(crossCentre, centre, markerRadius, paint)
        } else {
            canvas.drawCircle(centre, crossCentre, markerRadius, paint)
        }
    }

    private fun drawLine(canvas: Canvas, from: Float, to: Float, crossCentre: Float) {
        if (vertical) {
            canvas.drawLine(crossCentre, from, crossCentre, to, paint)
        } else {
            canvas.drawLine(from, crossCentre, to, crossCentre, paint)
        }
    }
}
