/*
 * On the keyboard search action, stores the et_search_info text as the four-level classification
 * query in InquiryDetailsActivity, resets that list to page 1 and requests it.
 */
package com.tg.dsp.ui.activity.inquirysigningmanage

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.tg.dsp.R

class ProductFourLevelClassificationSearchEditorListener(
        private val thisApply: EditText,
        private val inquiryActivity: InquiryDetailsActivity
) : TextView.OnEditorActionListener {

    override fun onEditorAction(p0: TextView?, p1: Int, p2: KeyEvent?): Boolean {
        // Other editor actions, such as done or next, change nothing here.
        if (p1 == EditorInfo.IME_ACTION_SEARCH) {
            inquiryActivity.searchProductFourLevelClassification = thisApply.findViewById<EditText>(R.id.et_search_info).text.toString()
            inquiryActivity.searchProductFourLevelClassification = thisApply.findViewById<EditText>(R.id.et_search_info).text.toString()
            inquiryActivity.productFourLevelClassificationListPage = 1
            inquiryActivity.getFourLevelClassificationProductListRequest(true)
        }
        // Returning false leaves the action unconsumed, so the framework's default handling still
        // runs.
        return false
    }

}
