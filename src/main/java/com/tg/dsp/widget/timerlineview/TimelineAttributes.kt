package com.tg.dsp.widget.timerlineview

/**
 * How a TimelineView draws its marker and lines; sizes are in px. lineStyle 0 draws solid lines,
 * 1 dashed ones of lineDashWidth with gaps of lineDashGap.
 */
class TimelineAttributes(
    val markerSize: Int,
    val markerColor: Int,
    val markerInCenter: Boolean,
    val markerLeftPadding: Int,
    val markerTopPadding: Int,
    val markerRightPadding: Int,
    val markerBottomPadding: Int,
    val linePadding: Int,
    val lineWidth: Int,
    val startLineColor: Int,
    val endLineColor: Int,
    val lineStyle: Int,
    val lineDashWidth: Int,
    val lineDashGap: Int
)
