/*
 * On the keyboard search action, copies the et_search_info text into the supplier query, restarts
 * supplier paging at page 1 and requests the supplier list.
 */
package com.tg.dsp.ui.activity.inquirysigningmanage

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.tg.dsp.R

class SupplierSearchEditorListener(
        private val thisApply: EditText,
        private val inquiryActivity: InquiryDetailsActivity
) : TextView.OnEditorActionListener {

    override fun onEditorAction(p0: TextView?, p1: Int, p2: KeyEvent?): Boolean {
        if (p1 == EditorInfo.IME_ACTION_SEARCH) {
            inquiryActivity.searchSuppliersInfo = thisApply.findViewById<EditText>(R.id.et_search_info).text.toString()
            inquiryActivity.suppliersListPage = 1
            inquiryActivity.getInquirySelectSupplierList(true)
        }
        // Returning false leaves the action unconsumed, so default handling still runs.
        return false
    }

}
