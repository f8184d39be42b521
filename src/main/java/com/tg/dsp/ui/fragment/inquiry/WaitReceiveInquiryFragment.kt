/*
 * Shows a paged list of the logged-in user's department inquiries that are waiting to be received,
 * and lets the user receive one row. initData reads the department, gets the view model, registers
 * two observers and asks for page 1. The list's refresh and load-more handlers change page and ask
 * again. The list observer reads page to decide whether to clear or append. Tapping receive saves
 * the row's id before the request, and the status observer removes rows with that id. The adapter
 * shares inquiryList, so every list change shows after notifyDataSetChanged.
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
import com.tg.dsp.ui.viewmodel.InquiryViewModel

class WaitReceiveInquiryFragment: BaseFragment(){
    /**
     * Set in initData; the request helpers dereference it with !!, so they must not run before
     * initData.
     */
    private var inquiryViewModel: InquiryViewModel ?= null
    private var departmentName: String = ""
    /**
     * One-based page number of the most recent request: refresh sets it to 1, load-more raises it
     * before requesting, and a failed result lowers it again.
     */
    private var page = 1

    companion object {
        private var waitReceiveInquiryFragment: WaitReceiveInquiryFragment?= null
        /**
         * Caches one instance in the companion until it is destroyed, so calls return the same
         * fragment object meanwhile.
         */
        fun getInstance(): WaitReceiveInquiryFragment {
            if (waitReceiveInquiryFragment == null) {
                waitReceiveInquiryFragment = WaitReceiveInquiryFragment()
            }
            return waitReceiveInquiryFragment!!
        }
    }

    /**
     * Keeps its value after the removal, so a later status success without a new click matches
     * this id again.
     */
    private var clickReceiveInquiryDetailId: String? = null

    override fun onDestroy() {
        super.onDestroy()
        // Identity check so that destroying an older instance does not clear a newer cached one.
        if (waitReceiveInquiryFragment === this) {
            waitReceiveInquiryFragment = null
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return layoutInflater.inflate(R.layout.fragment_inquiry_list, null)
    }

    private var inquiryList: MutableList<InquiryListModel.DataEntity.DatalistEntity> = ArrayList() //询价单列表
    private var inquiryListAdapter: InquiryListAdapter?= null

    override fun initData() {
        // Throws ClassCastException if the host activity is not a BaseActivity.
        departmentName = (activity as BaseActivity).loginUsersInfo.departmentName
        inquiryViewModel = ViewModelProvider(this).get(InquiryViewModel::class.java)
        // Both observers call inquiryListAdapter!!, so initView must have built the adapter before
        // any result arrives.
        inquiryViewModel!!.getGetInquiryListResult().observe(this, Observer { result ->
            //点击刷新或加载更多
            if (result is BaseResult.Success) {
                //page为1表示刷新，==1时list需要清空，否则原有list在后面添加内容
                if (page == 1) {
                    inquiryList.clear()
                    // The success path passes true to stopRefresh, and the failure path passes
                    // false.
                    requireView().findViewById<XListView>(R.id.xlv_list).stopRefresh(true)
                } else {
                    requireView().findViewById<XListView>(R.id.xlv_list).stopLoadMore()
                }

                // With pageCount 3, page 3 turns load-more off and shows the no-more text, while
                // page 2 turns it back on.
                if (page >= result.data.data.pageCount) { //当前页已达到总页数时关闭加载更多
                    requireView().findViewById<XListView>(R.id.xlv_list).setPullLoadEnable(false)
                    requireView().findViewById<XListView>(R.id.xlv_list).stopLoadMore("没有更多了~")
                } else {
                    requireView().findViewById<XListView>(R.id.xlv_list).setPullLoadEnable(true)
                }
                inquiryList.addAll(result.data.data.datalist)
                inquiryListAdapter!!.notifyDataSetChanged()
            } else {
                // Rolls back the load-more increment so the next pull asks for the same page
                // again; for example, a failed page 3 becomes 2, and the next onLoadMore asks for
                // 3 again. Page 1 is never lowered.
                if (page > 1) {
                    page--
                }
                // Stops both indicators because the failure path does not check which pull was
                // active.
                requireView().findViewById<XListView>(R.id.xlv_list).stopLoadMore()
                requireView().findViewById<XListView>(R.id.xlv_list).stopRefresh(false)
            }
        })
        inquiryViewModel!!.getReceiveInquiryStatusResult().observe(this, Observer { result ->
            if (result is BaseResult.Success) {
                // Removes the row whose id was saved at click time, wherever it now sits.
                val receivedId = clickReceiveInquiryDetailId
                if (receivedId != null) {
                    // Every row with a matching id is removed; if none match, the list is
                    // unchanged but the adapter is still notified.
                    inquiryList.removeAll { it.inquiryDetailId == receivedId }
                }
                inquiryListAdapter!!.notifyDataSetChanged()
            }
        })
        // The first load passes show as true, while pull-triggered loads pass false.
        getInquiryList(true)
    }


    override fun initView() {
        initListView()
    }

    private fun initListView() { //初始化询价单列表
        // The adapter is given this same list object, so clear, addAll and removeAll here change
        // the rows it displays.
        inquiryListAdapter = InquiryListAdapter(
            inquiryList,
            loginUserName,
            object : InquiryListAdapter.OnItemClickListener {
                override fun onInquiryListItemClickListener(
                    position: Int,
                    dataListBean: InquiryListModel.DataEntity.DatalistEntity?,
                    inquiryStatusCode: Int
                ) {

                }

                override fun notForSaleClickListener(
                    position: Int,
                    dataListBean: InquiryListModel.DataEntity.DatalistEntity?
                ) {

                }

                override fun receiveInquiryClickListener(
                    position: Int,
                    datalistEntity: InquiryListModel.DataEntity.DatalistEntity?
                ) {
                    // Saved before the request so the status observer knows which rows to drop;
                    // the !! throws if the adapter passes a null entity.
                    clickReceiveInquiryDetailId = datalistEntity!!.inquiryDetailId
                    receiveAnInquiry(datalistEntity.inquiryDetailId, datalistEntity.updateTime.toString())
                }
            }
        )
        requireView().findViewById<XListView>(R.id.xlv_list).adapter = inquiryListAdapter
        requireView().findViewById<XListView>(R.id.xlv_list).setXListViewListener(object : XListView.IXListViewListener {
            override fun onRefresh() {
                // Resetting to 1 makes the observer clear the list instead of appending to it.
                page = 1
                getInquiryList(false)
            }
            override fun onLoadMore() {
                page++
                getInquiryList(false)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 45) {
            // Page 1 makes the list observer replace the whole list with the reloaded rows.
            page = 1
            getInquiryList(true)
        }
    }

    private fun getInquiryList(show: Boolean) { //获取待接收询货单列表
        // context!! throws if the fragment is not attached when this runs.
        inquiryViewModel!!.getWaitReceiveInquiryListRequest(context!!, departmentName, "未处理(新商品),未处理(老商品)", "null", page, show)
    }

    private fun receiveAnInquiry(inquiryDetailId: String, updateTime: String) { //接收一条询价
        inquiryViewModel!!.receiveAnInquiryRequest(context!!, inquiryDetailId, updateTime, true)
    }
}
