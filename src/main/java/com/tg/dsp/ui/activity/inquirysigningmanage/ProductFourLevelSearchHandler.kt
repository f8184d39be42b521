/*
 * A text callback that reruns the four-level classification product search from page 1. It uses
 * the current et_search_info text rather than its own argument, and shows no loading dialog.
 */
package com.tg.dsp.ui.activity.inquirysigningmanage

import android.widget.EditText
import com.tg.dsp.R

class ProductFourLevelSearchHandler(
    private val searchEditText: EditText, private val activity: InquiryDetailsActivity
) : Function1<String, Unit> {
    override fun invoke(intervalText: String) {
        activity.searchProductFourLevelClassification =
            searchEditText.findViewById<EditText>(R.id.et_search_info)
                .text.toString()
        activity.productFourLevelClassificationListPage = 1
        activity.getFourLevelClassificationProductListRequest(showDialog = false)
    }
}
