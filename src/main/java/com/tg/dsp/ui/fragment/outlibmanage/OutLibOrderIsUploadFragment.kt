/*
 * Shows a paged, pull-to-refresh list of outbound sign records for the customer selected in the
 * host OutLibOrdersListActivity, and opens the product detail screen for a tapped row. A refresh
 * or load-more listener sets page and asks OutLibManageViewModel for that page. The LiveData
 * observer registered in initViewModel then reads the same page value to decide whether to replace
 * or append rows and whether more pages remain. The adapter wraps outLibOrderListModel directly,
 * so the observer edits that list in place and only notifies the adapter. getInstance keeps one
 * shared instance until that instance is destroyed.
 */
package com.tg.dsp.ui.fragment.outlibmanage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.fs.xlistview.view.XListView
import com.tg.dsp.R
import com.tg.dsp.adapter.OutLibOrderListAdapter
import com.tg.dsp.base.BaseFragment
import com.tg.dsp.model.BaseResult
import com.tg.dsp.model.model.OutLibOrderListModel
import com.tg.dsp.model.model.OutLibOrderListModel.DataBean.DatalistBean
import com.tg.dsp.ui.activity.outlibsigningmanage.OutLibOrderProductListActivity
import com.tg.dsp.ui.activity.outlibsigningmanage.OutLibOrdersListActivity
import com.tg.dsp.ui.viewmodel.OutLibManageViewModel
import kotlinx.android.synthetic.main.fragment_xlistview.*

class OutLibOrderIsUploadFragment : BaseFragment() {

    // Created in initView; the observer dereferences it with !!, so it must exist before the first
    // result arrives.
    private var outLibOrderListAdapter: OutLibOrderListAdapter? = null
    // The adapter holds this same list object, so it is cleared and refilled in place and never
    // reassigned.
    private var outLibOrderListModel: MutableList<DatalistBean> = arrayListOf()

    private var outLibManageViewModel: OutLibManageViewModel? = null

    // One-based number of the page last requested; the observer reads it after the reply to tell a
    // first page from a later one.
    private var page = 1
    /**
     * 当前点击位置
     */
    private var clickPosition = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_xlistview, null)
    }

    override fun initData() {
        // initViewModel runs first because getOutLibOrderList sends nothing while the view model
        // is null.
        initViewModel()

        page = 1
        // Only this first load passes true for showDialog; refresh and load-more pass false.
        getOutLibOrderList(context!!, true)
    }

    private fun initViewModel() {
        outLibManageViewModel = ViewModelProvider(this).get(OutLibManageViewModel::class.java)
        outLibManageViewModel!!.getGetReceiptListResult().observe(this, Observer { result ->
            when (result) {
                is BaseResult.Success<OutLibOrderListModel> -> {
                    // Page 1 replaces the rows and later pages are appended; the last-page test
                    // runs only for later pages, e.g. with pageCount 3, loading page 3 (3 >= 3)
                    // turns load-more off.
                    if (page == 1) {
                        outLibOrderListModel.clear()
                    } else {
                        if (page >= result.data.data.pageCount) {
                            xlv_list.setPullLoadEnable(false)
                        }
                    }
                    outLibOrderListModel.addAll(result.data.data.datalist)
                    // Both stop calls run on every reply, since one observer serves both refresh
                    // and load-more.
                    xlv_list.stopRefresh(true)
                    xlv_list.stopLoadMore()
                    outLibOrderListAdapter!!.notifyDataSetChanged()
                }
                else -> {
                    // A failed later page is requested again on the next pull-to-load.
                    if (page > 1) {
                        page--
                    }
                    xlv_list.stopRefresh(true)
                    xlv_list.stopLoadMore()
                }
            }
        })
    }

    override fun initView() {
        outLibOrderListAdapter = OutLibOrderListAdapter(
            outLibOrderListModel,
            object : OutLibOrderListAdapter.OnOutLibOrderItemClickListener {
                override fun onItemClickListener(position: Int, outLibOrderInfoModel: DatalistBean) {
                    startToReceiptProductDetail(outLibOrderInfoModel)
                }
            }
        )

        xlv_list.setAdapter(outLibOrderListAdapter)
        xlv_list.setPullRefreshEnable(true)
        xlv_list.setPullLoadEnable(true)
        xlv_list.setXListViewListener(object : XListView.IXListViewListener {
            override fun onRefresh() {
                page = 1
                // Load-more may have been switched off at the last page of the previous listing,
                // so a refresh turns it back on.
                xlv_list.setPullLoadEnable(true)
                getOutLibOrderList(context!!, false)

            }

            override fun onLoadMore() {
                // The page is raised before the request; if the request fails, the observer lowers
                // it again.
                page++
                getOutLibOrderList(context!!, false)
            }
        })
    }


    // The customer comes from the host activity, so this fragment must sit in an
    // OutLibOrdersListActivity or the cast throws ClassCastException.
    fun getOutLibOrderList(context: Context, showDialog: Boolean) {
        outLibManageViewModel?.getOutLibOrderListRequest(
            context,
            (activity as OutLibOrdersListActivity).selectCustomerName,
            "",
            page,
            showDialog
        )
    }

    /**
     * 开始进入到出库详情信息中
     */
    fun startToReceiptProductDetail(outstockSignersBean: DatalistBean) {
        // Passes the record's sign id and status code to the detail screen under request code 100;
        // nothing in this class reads the returned result.
        val intent = Intent(context, OutLibOrderProductListActivity::class.java)
        intent.putExtra("out_stock_sign_id", outstockSignersBean.outstockSignId)
        intent.putExtra("order_out_stock_sign_state_code", outstockSignersBean.outstockSignStatusCode)
        startActivityForResult(intent, 100)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared reference only while it still points to this object, so destroying an
        // older instance does not drop a newer one; the next getInstance then builds a fresh
        // fragment.
        if (outLibOrderIsUploadFragment === this) {
            outLibOrderIsUploadFragment = null
        }
    }

    companion object {
        /**
         * Holds the instance handed out by getInstance until that instance is destroyed.
         */
        private var outLibOrderIsUploadFragment: OutLibOrderIsUploadFragment? = null

        /**
         * Returns one shared instance, created when none is held.
         */
        fun getInstance(): OutLibOrderIsUploadFragment {
            if (outLibOrderIsUploadFragment == null) {
                outLibOrderIsUploadFragment = OutLibOrderIsUploadFragment()
            }
            return outLibOrderIsUploadFragment!!
        }
    }
}
