/*
 * Drives paging of the package-unit XListView in InquiryDetailsActivity. Pull-to-refresh restarts
 * at page 1, load-more advances one page, and both re-read the et_search_info text before
 * requesting.
 */
package com.tg.dsp.ui.activity.inquirysigningmanage

import android.view.View
import android.widget.EditText
import com.fs.xlistview.view.XListView
import com.tg.dsp.R

class PackageUnitListViewListener(
        private val thisApply: View,
        private val inquiryActivity: InquiryDetailsActivity
) : XListView.IXListViewListener {
    override fun onRefresh() {
        inquiryActivity.productPackageUnitListPage = 1
        inquiryActivity.searchPackageUnitInfo = thisApply.findViewById<EditText>(R.id.et_search_info).text.toString()
        inquiryActivity.productPackageUnitListPage = 1
        inquiryActivity.searchPackageUnitInfo = thisApply.findViewById<EditText>(R.id.et_search_info).text.toString()
        inquiryActivity.getPackageUnitRequest(false)
    }

    override fun onLoadMore() {
        // The page is raised before the request, so the request fetches the next page; for
        // example, page 2 becomes 3.
        inquiryActivity.productPackageUnitListPage++
        inquiryActivity.searchPackageUnitInfo = thisApply.findViewById<EditText>(R.id.et_search_info).text.toString()
        inquiryActivity.getPackageUnitRequest(false)
    }
}
