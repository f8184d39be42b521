/*
 * Confirms the time picker: returnData first passes on the chosen time, then dismiss closes the
 * picker, so the choice is delivered before the picker is gone.
 */
package com.tg.dsp.ui.activity.inquirysigningmanage

import android.view.View

class ConfirmTimeClickListener(private val listener: PickerCustomLayoutListener) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        listener.activity.timePickerView!!.returnData()
        listener.activity.timePickerView!!.dismiss()
    }
}
