/*
 * Sets up the custom layout of the time picker by setting its title and wiring its confirm and
 * cancel buttons. Both button listeners reach the picker through this object's activity, so that
 * activity's timePickerView must exist before either is clicked.
 */
package com.tg.dsp.ui.activity.inquirysigningmanage

import android.view.View
import android.widget.TextView
import com.bigkoo.pickerview.listener.CustomListener
import com.tg.dsp.R

class PickerCustomLayoutListener(val activity: InquiryDetailsActivity) : CustomListener {
    override fun customLayout(v: View) {

        val btnSubmit = v.findViewById<TextView>(R.id.btnSubmit)
        val ivCancel = v.findViewById<TextView>(R.id.btnCancel)
        val tvTitle = v.findViewById<TextView>(R.id.tvTitle)
        tvTitle.text = "请选择时间"
        btnSubmit.setOnClickListener(ConfirmTimeClickListener(this))
        ivCancel.setOnClickListener(CancelTimeClickListener(this))
    }

}
