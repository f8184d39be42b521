/*
 * Shows a paged, pull-to-refresh list of outbound sign records for the customer chosen in the host
 * OutLibOrdersListActivity. From this list a row is opened in the product detail screen and can be
 * dropped when that screen returns. Listeners set page and request it through
 * OutLibManageViewModel, and the observer reads page again to replace or append rows.
 * selectPosition links a tap to the later onActivityResult, which removes that row locally without
 * refetching. The adapter shares outLibOrderListModel, so every change is made in place and
 * followed by a notify. getInstance keeps one shared instance until it is destroyed.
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

class OutLibOrdersWaitUploadFragment : BaseFragment() {

    private var outLibOrderListAdapter: OutLibOrderListAdapter? = null
    private var outLibManageViewModel: OutLibManageViewModel? = null
    // The same list object is given to the adapter, so it is never reassigned, only cleared,
    // appended to or trimmed.
    private var outLibOrderListModel: MutableList<DatalistBean> = mutableListOf()
    private var page = 1
    // Index of the last tapped row, set before the detail screen opens and read when it returns.
    private var selectPosition = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_xlistview, null)
    }

    override fun initData() {
        // Must run before the request, since getOutLibOrderList does nothing while the view model
        // is null.
        initViewModel()

        page = 1
        // Only this first load shows a dialog; refresh and load-more pass false.
        getOutLibOrderList(context!!, true)
    }

    override fun initView() {
        initXListView()
    }

    private fun initViewModel() {
        outLibManageViewModel = ViewModelProvider(this).get(OutLibManageViewModel::class.java)
        // The adapter is dereferenced with !! in here, so initView must have built it before any
        // reply is delivered.
        outLibManageViewModel!!.getGetReceiptListResult().observe(this, Observer { result ->
            when (result) {
                is BaseResult.Success<OutLibOrderListModel> -> {
                    if (page == 1) {
                        outLibOrderListModel.clear()
                        // A reloaded first page makes old positions meaningless; -1 lies outside
                        // the list indices, so a later result removes nothing until a new tap.
                        selectPosition = -1
                    } else {
                        // Checked only for later pages: with pageCount 4, loading page 4 (4 >= 4)
                        // turns load-more off.
                        if (page >= result.data.data.pageCount) {
                            xlv_list.setPullLoadEnable(false)
                        }
                    }
                    outLibOrderListModel.addAll(result.data.data.datalist)
                    xlv_list.stopRefresh(true)
                    xlv_list.stopLoadMore()
                    outLibOrderListAdapter!!.notifyDataSetChanged()
                }
                else -> {
                    // A failed later page is undone so the next pull-to-load asks for the same
                    // page again; page 1 is never lowered below 1.
                    if (page > 1) {
                        page--
                    }
                    xlv_list.stopRefresh(true)
                    xlv_list.stopLoadMore()
                }
            }
        })
    }

    fun initXListView() {
        outLibOrderListAdapter = OutLibOrderListAdapter(
            outLibOrderListModel,
            object : OutLibOrderListAdapter.OnOutLibOrderItemClickListener {
                override fun onItemClickListener(position: Int, outLibOrderInfoModel: DatalistBean) {
                    // Stored before leaving so onActivityResult knows which row to remove.
                    selectPosition = position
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
                // so a refresh enables it again.
                xlv_list.setPullLoadEnable(true)
                getOutLibOrderList(context!!, false)

            }

            override fun onLoadMore() {
                // Raised before the request; a failed reply lowers it again in the observer.
                page++
                getOutLibOrderList(context!!, false)
            }
        })
    }


    // The customer comes from the host activity; any other host makes the cast throw
    // ClassCastException.
    fun getOutLibOrderList(context: Context, showDialog: Boolean) {
        outLibManageViewModel?.getOutLibOrderListRequest(
            context,
            (activity as OutLibOrdersListActivity).selectCustomerName,
            "null",
            page,
            showDialog
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // When the detail screen returns result code 41, the tapped row is removed locally, e.g.
        // five rows with row 2 tapped leave four rows. The bounds check skips removal when
        // selectPosition is -1 or the list has since shrunk.
        if (resultCode == 41 && selectPosition in outLibOrderListModel.indices) {
            outLibOrderListModel.removeAt(selectPosition)
            outLibOrderListAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * 开始进入到出库详情信息中
     */
    fun startToReceiptProductDetail(outstockSignersBean: DatalistBean) {
        // Sends the record's sign id and status code to the detail screen under request code 100,
        // whose result comes back through onActivityResult.
        val intent = Intent(context, OutLibOrderProductListActivity::class.java)
        intent.putExtra("out_stock_sign_id", outstockSignersBean.outstockSignId)
        intent.putExtra("order_out_stock_sign_state_code", outstockSignersBean.outstockSignStatusCode)
        startActivityForResult(intent, 100)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared reference only if it still points to this object, so an older instance
        // being destroyed cannot drop a newer one.
        if (outLibOrdersWaitUploadFragment === this) {
            outLibOrdersWaitUploadFragment = null
        }
    }

    companion object {
        /**
         * Holds the instance returned by getInstance until that instance is destroyed.
         */
        private var outLibOrdersWaitUploadFragment: OutLibOrdersWaitUploadFragment? = null

        /**
         * Returns one shared instance, created when none is held.
         */
        fun getInstance(): OutLibOrdersWaitUploadFragment {
            if (outLibOrdersWaitUploadFragment == null) {
                outLibOrdersWaitUploadFragment = OutLibOrdersWaitUploadFragment()
            }
            return outLibOrdersWaitUploadFragment!!
        }
    }
}
