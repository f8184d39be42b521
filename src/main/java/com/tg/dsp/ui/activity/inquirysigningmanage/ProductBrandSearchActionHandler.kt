package com.tg.dsp.ui.activity.inquirysigningmanage

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.tg.dsp.R

class ProductBrandSearchActionHandler(
    private val searchEditText: EditText,
    private val activity: InquiryDetailsActivity
) : TextView.OnEditorActionListener {
    /**
     * Only the keyboard's search action queries, with showDialog true. Returning false leaves the
     * action unconsumed, so default handling still runs.
     */
    override fun onEditorAction(textView: TextView?, action: Int, keyEvent: KeyEvent?): Boolean {
        if (action == EditorInfo.IME_ACTION_SEARCH) {
            activity.productBrandListPage = 1
            activity.searchBrandInfo =
                searchEditText.findViewById<EditText>(R.id.et_search_info).text.toString()
            activity.getBrandNameRequest(showDialog = true)
        }
        return false
    }
}
