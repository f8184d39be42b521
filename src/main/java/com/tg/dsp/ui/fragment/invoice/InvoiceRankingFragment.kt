/*
 * Loads a ranking of invoice receipts in one request and shows it in a pull-to-refresh list, with
 * two header totals summed from the rows. initData makes the first request with the progress flag
 * set, and a pull-to-refresh repeats it without the flag. Each success replaces the whole list,
 * reports the row count to the host activity for the stored tab index, notifies the adapter and
 * recomputes both totals. Load-more does nothing.
 */
package com.tg.dsp.ui.fragment.invoice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fs.xlistview.view.XListView
import com.tg.dsp.R
import com.tg.dsp.adapter.InvoiceReceiveRankingListAdapter
import com.tg.dsp.apiservice.RequestBody
import com.tg.dsp.base.BaseFragment
import com.tg.dsp.httputil.BaseObserver
import com.tg.dsp.httputil.RetrofitManager
import com.tg.dsp.model.model.InvoiceReceiveRankingModel
import com.tg.dsp.ui.activity.invoicesigning.InvoiceListSigningActivity

class InvoiceRankingFragment: BaseFragment(){
    var invoiceReceiveRankingList: MutableList<InvoiceReceiveRankingModel.DataBean> = ArrayList()
    var invoiceReceiveRankingListAdapter: InvoiceReceiveRankingListAdapter? = null

    companion object {
        /**
         * Held in the companion, so it is one value for all instances and equals the argument of
         * the latest getInstance call.
         */
        var fragmentPositionIndex: Int = 0
        fun getInstance(positionIndex: Int): InvoiceRankingFragment {
            fragmentPositionIndex = positionIndex
            // Returns a new fragment on every call; nothing is cached.
            return InvoiceRankingFragment()
        }
    }

    override fun initData() {
        getInvoiceRankingList(true)
    }

    override fun initView() {
        initXListView()
    }

    private fun initXListView() {
        // The adapter holds this same list, so clearing and refilling it below changes its rows.
        invoiceReceiveRankingListAdapter = InvoiceReceiveRankingListAdapter(context!!, invoiceReceiveRankingList)
        requireView().findViewById<XListView>(R.id.lv_invoice_ranking_list).adapter = invoiceReceiveRankingListAdapter
        requireView().findViewById<XListView>(R.id.lv_invoice_ranking_list).setPullRefreshEnable(true)
        requireView().findViewById<XListView>(R.id.lv_invoice_ranking_list).setXListViewListener(object: XListView.IXListViewListener {
            override fun onRefresh() {
                // Reloads the whole ranking; no paging is involved.
                getInvoiceRankingList(false)
            }
            override fun onLoadMore() {
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return layoutInflater.inflate(R.layout.fragment_invoice_ranking, null)
    }

    private fun getInvoiceRankingList(show: Boolean) {
        val instance = RetrofitManager.getInstance()
        // The observer receives the fragment context, a loading message and the show flag.
        instance.getObservable(instance
            .getDataMethod()
            .receiveInvoiceRankingRequest(RequestBody.receiveInvoiceRankingRequestBody()),
            InvoiceReceiveRankingModel::class.java)
            .subscribe(object : BaseObserver<InvoiceReceiveRankingModel>(context, "获取数据中...", show) {
                override fun onHandleSuccess(invoiceReceiveRankingModel: InvoiceReceiveRankingModel?) {
                    // A response can arrive after the view is gone, and requireView would then
                    // throw.
                    if (this@InvoiceRankingFragment.view == null) return
                    requireView().findViewById<XListView>(R.id.lv_invoice_ranking_list).stopRefresh(true)
                    // Cleared before filling because each response carries the whole ranking, not
                    // a page of it.
                    invoiceReceiveRankingList.clear()
                    // The !! throws if the success callback delivers a null model.
                    invoiceReceiveRankingList.addAll(invoiceReceiveRankingModel!!.data)
                    (activity as InvoiceListSigningActivity).refreshItemsNum(fragmentPositionIndex, invoiceReceiveRankingList.size)
                    invoiceReceiveRankingListAdapter!!.notifyDataSetChanged()
                    // For example, rows with recipientNum 2 and 5 put 7 inside the parentheses of
                    // the first header.
                    requireView().findViewById<TextView>(R.id.tv_invoice_sign_total_num).text = getString(R.string.package_invoice) + "(" + calculationWaitSignInvoiceTotalNum() + ")"
                    requireView().findViewById<TextView>(R.id.tv_invoice_receive_total_num).text = getString(R.string.sign_invoice) + "(" + calculationSignInvoiceTotalNum() + ")"
                }
            })
    }

    /**
     * Sums signNum over all rows and returns 0 for an empty list; for example, 1, 0 and 4 give 5.
     */
    fun calculationSignInvoiceTotalNum(): Int {
        var signInvoiceTotalNum = 0
        for (invoiceReceiveRanking in invoiceReceiveRankingList) {
            signInvoiceTotalNum += invoiceReceiveRanking.signNum
        }
        return signInvoiceTotalNum
    }

    /**
     * Sums recipientNum over all rows and returns 0 for an empty list.
     */
    fun calculationWaitSignInvoiceTotalNum(): Int {
        var waitSignInvoiceTotalNum = 0
        for (invoiceReceiveRanking in invoiceReceiveRankingList) {
            waitSignInvoiceTotalNum += invoiceReceiveRanking.recipientNum
        }
        return waitSignInvoiceTotalNum
    }
}
