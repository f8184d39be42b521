/*
 * A callback of type (String) -> Unit that stores the et_search_info text as the supplier query,
 * resets supplier paging to page 1 and reloads the supplier list.
 */
package com.tg.dsp.ui.activity.inquirysigningmanage

import android.widget.EditText
import com.tg.dsp.R

class SupplierSearchCallback(
        private val thisApply: EditText,
        private val inquiryActivity: InquiryDetailsActivity
) : (String) -> Unit {
    override fun invoke(p1: String) {
        inquiryActivity.searchSuppliersInfo = thisApply.findViewById<EditText>(R.id.et_search_info).text.toString()
        inquiryActivity.suppliersListPage = 1
        inquiryActivity.getInquirySelectSupplierList(false)
    }
}
