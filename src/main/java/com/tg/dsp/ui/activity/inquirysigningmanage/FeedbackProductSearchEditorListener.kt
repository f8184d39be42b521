/*
 * Runs a product search in InquiryDetailsActivity when the keyboard's search action fires, using
 * the et_search_info text and restarting product paging at page 1.
 */
package com.tg.dsp.ui.activity.inquirysigningmanage

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.tg.dsp.R

class FeedbackProductSearchEditorListener(
        private val thisApply: EditText,
        private val inquiryActivity: InquiryDetailsActivity
) : TextView.OnEditorActionListener {

    override fun onEditorAction(p0: TextView?, p1: Int, p2: KeyEvent?): Boolean {
        if (p1 == EditorInfo.IME_ACTION_SEARCH) {
            inquiryActivity.searchProductInfo = thisApply.findViewById<EditText>(R.id.et_search_info).text.toString()
            inquiryActivity.productListPage = 1
            inquiryActivity.getAllProductList(true)
        }
        // Returning false leaves the action unconsumed, so the framework's default handling still
        // runs, including for the search action.
        return false
    }

}
