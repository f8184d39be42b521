/*
 * Kotlin helpers for dp-to-pixel conversion, compat colours and view visibility.
 */
package com.tg.dsp.utils

import android.content.Context
import android.util.TypedValue
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * toInt() truncates: 1.5 dp at density 1.5 gives 2.25 px, which becomes 2.
 */
fun Context.dpToPx(dp: Float): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics).toInt()

fun Context.getColorCompat(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

fun View.setGone() {
    visibility = View.GONE
}

fun View.setVisible() {
    visibility = View.VISIBLE
}

/**
 * The extension View.setGone() and this top-level setGone(view) would both compile to a static
 * setGone(View) in one class. The JvmName gives this one a distinct name for Java callers.
 */
@JvmName("setGoneView")
fun setGone(view: View) = view.setGone()

@JvmName("setVisibleView")
fun setVisible(view: View) = view.setVisible()
