/*
 * A callback of type (String) -> Unit that restarts the package-unit search at page 1 with the
 * current et_search_info text and then requests the list.
 */
package com.tg.dsp.ui.activity.inquirysigningmanage

import android.widget.EditText
import com.tg.dsp.R

class PackageUnitSearchCallback(
        private val thisApply: EditText,
        private val inquiryActivity: InquiryDetailsActivity
) : (String) -> Unit{
    override fun invoke(p1: String) {
        inquiryActivity.productPackageUnitListPage = 1
        inquiryActivity.searchPackageUnitInfo = thisApply.findViewById<EditText>(R.id.et_search_info).text.toString()
        inquiryActivity.getPackageUnitRequest(false)
    }
}
