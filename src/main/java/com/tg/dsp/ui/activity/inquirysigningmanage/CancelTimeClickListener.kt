/*
 * Closes the activity's time picker for the cancel button, without calling returnData, so no time
 * is delivered.
 */
package com.tg.dsp.ui.activity.inquirysigningmanage

import android.view.View

class CancelTimeClickListener(private val listener: PickerCustomLayoutListener) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        listener.activity.timePickerView!!.dismiss()
    }
}
