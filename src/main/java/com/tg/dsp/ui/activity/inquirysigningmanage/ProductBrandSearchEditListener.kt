/*
 * Restarts the brand search at page 1 whenever the edit listener fires. It reads the search text
 * from the et_search_info field and requests without a loading dialog.
 */
package com.tg.dsp.ui.activity.inquirysigningmanage

import android.widget.EditText
import com.tg.dsp.R
import com.tg.dsp.utils.EditTextUtils

class ProductBrandSearchEditListener(
    private val searchEditText: EditText,
    private val activity: InquiryDetailsActivity
) : EditTextUtils.Companion.EditListener {
    override fun editListener(s: Int) {
        activity.productBrandListPage = 1
        activity.searchBrandInfo = searchEditText.findViewById<EditText>(R.id.et_search_info)
            .text.toString()
        activity.getBrandNameRequest(false)
    }
}
