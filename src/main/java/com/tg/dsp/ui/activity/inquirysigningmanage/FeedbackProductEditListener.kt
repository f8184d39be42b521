/*
 * Forwards an edit event from a search field to InquiryDetailsActivity. It stores the
 * et_search_info text as the product query, resets product paging to page 1 and reloads the
 * product list.
 */
package com.tg.dsp.ui.activity.inquirysigningmanage

import android.view.View
import android.widget.EditText
import com.tg.dsp.R
import com.tg.dsp.utils.EditTextUtils

class FeedbackProductEditListener(
        private val thisApply: View,
        private val inquiryActivity: InquiryDetailsActivity
) : EditTextUtils.Companion.EditListener {
    override fun editListener(id: Int) {
        inquiryActivity.searchProductInfo = thisApply.findViewById<EditText>(R.id.et_search_info).text.toString()
        inquiryActivity.productListPage = 1
        inquiryActivity.getAllProductList(false)
    }

}
