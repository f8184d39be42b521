/*
 * Shows a paged, pull-to-refresh list of completed inquiries for the logged-in user and opens a
 * detail screen when a row is tapped. initData registers an observer on the view model's list
 * result, then requests the first page with a dialog. Refresh and load-more from the list view
 * reset or advance the shared page counter before each request. The observer reads that same
 * counter to decide whether to replace or append rows and whether more pages exist, and steps it
 * back on failure. The observer dereferences the adapter built in initListView, so that must run
 * before any result arrives.
 */
package com.tg.dsp.ui.fragment.inquiry

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.fs.xlistview.view.XListView
import com.tg.dsp.R
import com.tg.dsp.adapter.InquiryListAdapter
import com.tg.dsp.base.BaseActivity
import com.tg.dsp.base.BaseFragment
import com.tg.dsp.model.BaseResult
import com.tg.dsp.model.model.InquiryListModel
import com.tg.dsp.ui.activity.inquirysigningmanage.InquiryDetailsActivity
import com.tg.dsp.ui.viewmodel.InquiryViewModel

/**
 * description:已结束的询盘
 */
class CompletedInquiryFragment : BaseFragment() {
    /**
     * Only a result for page 1, such as the first request in initData, clears the list.
     */
    private var page: Int = 1
    /**
     * Handed to the adapter and afterwards only changed in place with clear and addAll, never
     * reassigned.
     */
    private var inquiryList = ArrayList<InquiryListModel.DataEntity.DatalistEntity>()
    private var inquiryListAdapter: InquiryListAdapter? = null
    private var inquiryViewModel: InquiryViewModel? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with no parent, so the container's layout params are not applied to the root
        // view.
        return layoutInflater.inflate(R.layout.fragment_inquiry_list, null)
    }

    override fun initData() {
        inquiryViewModel = ViewModelProvider(this).get(InquiryViewModel::class.java)
        inquiryViewModel!!.getGetInquiryListResult()
            .observe(this, object : Observer<BaseResult<InquiryListModel>> {
                override fun onChanged(t: BaseResult<InquiryListModel>) {
                    when (t) {
                        is BaseResult.Success -> {
                            // A page-1 result is a first load or refresh: old rows are dropped and
                            // the refresh indicator ends as successful; any later page only ends
                            // the load-more indicator.
                            if (page == 1) {
                                inquiryList.clear()
                                requireView().findViewById<XListView>(R.id.xlv_list).stopRefresh(true)
                            } else {
                                requireView().findViewById<XListView>(R.id.xlv_list).stopLoadMore()
                            }
                            // With pageCount 3, page 3 turns off pull-to-load and shows the end
                            // text, while page 2 keeps loading enabled.
                            if (page >= t.data.data.pageCount) {
                                requireView().findViewById<XListView>(R.id.xlv_list).setPullLoadEnable(false)
                                requireView().findViewById<XListView>(R.id.xlv_list).stopLoadMore("没有更多了~")
                            } else {
                                requireView().findViewById<XListView>(R.id.xlv_list).setPullLoadEnable(true)
                            }
                            inquiryList.addAll(t.data.data.datalist)
                            inquiryListAdapter!!.notifyDataSetChanged()
                        }
                        else -> {
                            // On failure both indicators are stopped. The increment from
                            // onLoadMore is undone, so a failed page 3 leaves page at 2 and the
                            // next load-more asks for page 3 again; page 1 is never lowered.
                            requireView().findViewById<XListView>(R.id.xlv_list).stopLoadMore()
                            requireView().findViewById<XListView>(R.id.xlv_list).stopRefresh(false)
                            if (page > 1) {
                                page--
                            }
                        }
                    }
                }
            })
        // Only this first request shows a dialog; refresh and load-more pass false.
        getInquiryList(true)
    }

    override fun initView() {
        initListView()
    }

    private fun initListView() {
        inquiryListAdapter = InquiryListAdapter(
            inquiryList, loginUserName,
            object : InquiryListAdapter.OnItemClickListener {

                override fun onInquiryListItemClickListener(
                    position: Int,
                    dataListBean: InquiryListModel.DataEntity.DatalistEntity?,
                    inquiryStatusCode: Int
                ) {
                    // The tapped row is passed as the "inquiry_info" extra and may be null.
                    val intent = Intent(context, InquiryDetailsActivity::class.java)
                    intent.putExtra("inquiry_info", dataListBean)
                    startActivity(intent)
                }

                override fun notForSaleClickListener(
                    position: Int,
                    dataListBean: InquiryListModel.DataEntity.DatalistEntity?
                ) {

                }

                override fun receiveInquiryClickListener(
                    position: Int,
                    dataListBean: InquiryListModel.DataEntity.DatalistEntity?
                ) {
                }

            }
        )
        requireView().findViewById<XListView>(R.id.xlv_list).setAdapter(inquiryListAdapter)
        requireView().findViewById<XListView>(R.id.xlv_list).setXListViewListener(object :
            XListView.IXListViewListener {
            override fun onRefresh() {
                // Resetting to 1 makes the coming result replace the list instead of appending.
                page = 1
                getInquiryList(false)
            }

            override fun onLoadMore() {
                page++
                getInquiryList(false)
            }
        })
    }

    private fun getInquiryList(showDialog: Boolean) {
        // The cast throws if the host activity is not a BaseActivity, and context!! throws if the
        // fragment is detached.
        val loginUserName = (activity as BaseActivity).loginUserName
        inquiryViewModel!!.getCompletedInquiryListRequest(context!!, loginUserName, page, showDialog)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The cached instance is cleared only when it is this fragment, so destroying some other
        // instance leaves the cache intact.
        if (completedInquiryFragment === this) {
            completedInquiryFragment = null
        }
    }

    companion object {
        private var completedInquiryFragment: CompletedInquiryFragment? = null
        /**
         * Every call returns the same fragment instance until it is destroyed.
         */
        fun getInstance(): CompletedInquiryFragment {
            if (completedInquiryFragment == null) {
                completedInquiryFragment = CompletedInquiryFragment()
            }
            return completedInquiryFragment!!
        }
    }
}
