/*
 * A text callback that reruns the brand search. It ignores its argument, rereads et_search_info,
 * resets the page to 1 and requests without a dialog.
 */
package com.tg.dsp.ui.activity.inquirysigningmanage

import android.widget.EditText
import com.tg.dsp.R

class ProductBrandSearchHandler(
    private val searchEditText: EditText, private val activity: InquiryDetailsActivity
) : Function1<String, Unit> {
    override fun invoke(intervalText: String) {
        activity.productBrandListPage = 1
        activity.searchBrandInfo = searchEditText.findViewById<EditText>(R.id.et_search_info)
            .text.toString()
        activity.getBrandNameRequest(showDialog = false)
    }
}
