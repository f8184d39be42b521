package com.tg.dsp.ui.activity.inquirysigningmanage

import android.widget.EditText
import com.tg.dsp.R
import com.tg.dsp.utils.EditTextUtils

class ProductFourLevelSearchEditListener(
    private val searchEditText: EditText,
    private val activity: InquiryDetailsActivity
) : EditTextUtils.Companion.EditListener {
    /**
     * Same steps as ProductFourLevelSearchHandler, but triggered by the edit listener. Each
     * request restarts at page 1 with showDialog false.
     */
    override fun editListener(s: Int) {
        activity.searchProductFourLevelClassification =
            searchEditText.findViewById<EditText>(R.id.et_search_info)
                .text.toString()
        activity.productFourLevelClassificationListPage = 1
        activity.getFourLevelClassificationProductListRequest(showDialog = false)
    }
}
