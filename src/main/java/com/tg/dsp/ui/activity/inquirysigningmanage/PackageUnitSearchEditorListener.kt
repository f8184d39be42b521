/*
 * On the keyboard search action, restarts package-unit paging at page 1, stores the et_search_info
 * text as the query and requests the package-unit list.
 */
package com.tg.dsp.ui.activity.inquirysigningmanage

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.tg.dsp.R

class PackageUnitSearchEditorListener(
        private val thisApply: EditText,
        private val inquiryActivity: InquiryDetailsActivity
) : TextView.OnEditorActionListener {

    override fun onEditorAction(p0: TextView?, p1: Int, p2: KeyEvent?): Boolean {
        if (p1 == EditorInfo.IME_ACTION_SEARCH) {
            inquiryActivity.productPackageUnitListPage = 1
            inquiryActivity.searchPackageUnitInfo = thisApply.findViewById<EditText>(R.id.et_search_info).text.toString()
            inquiryActivity.getPackageUnitRequest(true)
        }
        // Returning false leaves the action unconsumed, so default handling still runs.
        return false
    }

}
