/*
 * Handles an edit event by resetting package-unit paging to page 1, copying the et_search_info
 * text into InquiryDetailsActivity and requesting the package-unit list again.
 */
package com.tg.dsp.ui.activity.inquirysigningmanage

import android.widget.EditText
import com.tg.dsp.R
import com.tg.dsp.utils.EditTextUtils

class PackageUnitEditListener(
        private val thisApply: EditText,
        private val inquiryActivity: InquiryDetailsActivity
) : EditTextUtils.Companion.EditListener {
    override fun editListener(id: Int) {
        inquiryActivity.productPackageUnitListPage = 1
        inquiryActivity.searchPackageUnitInfo = thisApply.findViewById<EditText>(R.id.et_search_info).text.toString()
        inquiryActivity.getPackageUnitRequest(false)
    }
}
