/*
 * Shows a paged, pull-to-refresh list of invoices waiting to be signed by the stored user account,
 * and opens a detail screen when a row or its sign button is tapped. The first load,
 * pull-to-refresh, load-more and a successful scan all go through getInvoiceList, which calls
 * getInvoiceSigningList with the shared page counter. The success callback clears the shared row
 * list when page is 1, appends the returned rows, shows or hides load-more from the page count,
 * and reports the total to the host activity. The error callback only stops the indicators and,
 * after a failed load-more, moves the page back.
 */
package com.tg.dsp.ui.fragment.invoice

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.EditText

import com.blankj.utilcode.util.ToastUtils
import com.fs.xlistview.view.XListView
import com.tg.dsp.R
import com.tg.dsp.adapter.InvoiceSigningListAdapter
import com.tg.dsp.apiservice.RequestBody
import com.tg.dsp.base.BaseScannerFragment
import com.tg.dsp.httputil.BaseObserver
import com.tg.dsp.httputil.RetrofitManager
import com.tg.dsp.model.model.InvoiceListSigningModel
import com.tg.dsp.model.model.InvoiceListSigningModel.DataBean
import com.tg.dsp.ui.activity.invoicesigning.InvoiceListSigningActivity
import com.tg.dsp.ui.activity.invoicesigning.InvoiceSigningDetailsActivity
import com.tg.dsp.utils.BarCodeUtils
import com.tg.dsp.utils.EditTextUtils
import com.tg.dsp.utils.UserPreferences

import java.io.Serializable

class InvoiceSigningFragment : BaseScannerFragment() {

    /**
     * Created in initAdapter over invoiceListSigningModelMutableList by reference, so the success
     * callback only edits that list and then calls notifyDataSetChanged.
     */
    private var mInvoiceSigningListAdapter: InvoiceSigningListAdapter? = null
    private var searchHitAdapter: BaseAdapter? = null
    /**
     * One-based page number shared by the listener, the request and both callbacks; page 1 tells
     * the callbacks that this was a fresh load rather than a load-more.
     */
    private var page = 1
    /**
     * The adapter's backing list; the success callback clears it only on page 1 and otherwise
     * appends to it.
     */
    private val invoiceListSigningModelMutableList: MutableList<DataBean.DatalistBean> =
        ArrayList()
    private var mInvoiceType = 2
    private var searchInfo = ""



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without a parent; the list and search box are later found through requireView.
        return layoutInflater.inflate(R.layout.fragment_xlistview, null)
    }

    override fun initData() {
        getInvoiceList(true)
    }

    override fun initView() {
        initXListView()
        initAdapter()
    }

    private fun initXListView() {
        // Load-more starts off and is switched on only after a response reports more pages than
        // the current one.
        requireView().findViewById<XListView>(R.id.xlv_list).setPullRefreshEnable(true)
        requireView().findViewById<XListView>(R.id.xlv_list).setPullLoadEnable(false)
        requireView().findViewById<XListView>(R.id.xlv_list).setXListViewListener(
            object : XListView.IXListViewListener {
                override fun onRefresh() {
                    // Refresh goes back to page 1 without the loading dialog, so the success
                    // callback replaces the rows instead of appending.
                    page = 1
                    getInvoiceList(false)
                }

                override fun onLoadMore() {
                    // The page is advanced before the request; onHandleError steps it back if the
                    // load fails.
                    page++
                    getInvoiceList(false)
                }
            }
        )
    }

    private fun initAdapter() {
        // 初始化ListView适配器
        mInvoiceSigningListAdapter = InvoiceSigningListAdapter(
            requireContext(),
            invoiceListSigningModelMutableList,
            object : InvoiceSigningListAdapter.InvoiceSigningItemClickListener {
                override fun onItemClickListener(position: Int, invoiceInfoBean: DataBean.DatalistBean) {
                    // A row tap and the sign button open the same detail screen with the tapped
                    // row.
                    startToInvoiceDetailsActivity(invoiceInfoBean!!)
                }

                override fun onInvoiceSignButtonClick(position: Int, invoiceInfoBean: DataBean.DatalistBean) {
                    startToInvoiceDetailsActivity(invoiceInfoBean)
                }

                override fun onInvoiceCirculationButtonClick(
                    position: Int,
                    invoiceInfoBean: DataBean.DatalistBean
                ) {
                }

                override fun onInvoiceReceiveButtonClick(
                    position: Int,
                    invoiceInfoBean: DataBean.DatalistBean
                ) {
                }

                override fun onInvoiceSendBackButtonClick(
                    position: Int,
                    invoiceInfoBean: DataBean.DatalistBean
                ) {

                }

            }
        )
        requireView().findViewById<XListView>(R.id.xlv_list).adapter = mInvoiceSigningListAdapter
    }

    /***
     * 联网请求获取待签收发票列表
     */
    fun getInvoiceList(showDialog: Boolean) {
        // Each request asks for 20 rows, with mInvoiceType sent as the receive status code. A call
        // with the loading dialog is a new load and starts at page 1.
        if (showDialog) page = 1
        getInvoiceSigningList(
            context,
            mInvoiceType,
            UserPreferences.getUserAccount(),
            page,
            20,
            showDialog
        )
    }



    /**
     * 跳转到发票签收详情页面
     */
    private fun startToInvoiceDetailsActivity(invoiceInfoBean: DataBean.DatalistBean) {
        val intent = Intent(context, InvoiceSigningDetailsActivity::class.java)
        // The row is sent under the "invoice_info" key as a Serializable extra.
        intent.putExtra("invoice_info", invoiceInfoBean as Serializable)
        // Started from the activity with request code 1, so Android delivers the result to the
        // activity's onActivityResult and not to this fragment.
        requireActivity().startActivityForResult(intent, 1)
        requireActivity().overridePendingTransition(
            R.anim.activity_enter_from_right,
            R.anim.activity_exit_to_left
        )
    }

    companion object {
        /**
         * Lives in the companion object, so every instance shares it; each getInstance call
         * overwrites it, and every instance reports item counts under the most recently set index.
         */
        var fragmentPositionIndex = 0
        fun getInstance(positionIndex: Int): InvoiceSigningFragment {
            fragmentPositionIndex = positionIndex
            return InvoiceSigningFragment()
        }
    }

    /**
     * 获取扫描得到的信息，填入搜索框后重新请求列表
     */
    override fun scannerBarcodeOrOcrResultInfo(resultCode: Int, scannerResultInfo: String?) {
        // A null result from decodeInvoiceCode throws here; the codes "-1" and "-2" show a toast
        // and leave the search box and list unchanged.
        val code = BarCodeUtils.decodeInvoiceCode(scannerResultInfo)!!
        when(code) {
            "-1" -> {
                ToastUtils.showLong("请扫描正确的发票二维码")
                return
            }
            "-2" -> {
                ToastUtils.showLong("请扫描正确的发票二维码")
                return
            }
        }
        // The decoded code is put in the search box, then the list reloads from page 1 with the
        // dialog.
        EditTextUtils.editTextSetText(requireView().findViewById<EditText>(R.id.et_search_info), code)
        getInvoiceList(true)
    }

    /**
     * 获取待签收发票列表
     *
     * @param context                   context
     * @param receiveStatusCode         发票状态
     * @param recipientCode             接收人编号
     * @param currentPage               当前页
     * @param pageSize                  分页大小
     */
    private fun getInvoiceSigningList(
        context: Context?, receiveStatusCode: Int?, recipientCode: String?,
        currentPage: Int?, pageSize: Int?, showDialog: Boolean
    ) {
        // The request body carries the status code, recipient, page and page size. The result is
        // parsed as InvoiceListSigningModel.
        val instance = RetrofitManager.getInstance()
        instance.getObservable(
            instance.dataMethod.getWaitReceiveInvoiceListRequest(
                RequestBody.getInvoiceSigningListRequestBody(
                    receiveStatusCode,
                    recipientCode,
                    currentPage,
                    pageSize
                )
            ), InvoiceListSigningModel::class.java
        )
        .subscribe(object :
                BaseObserver<InvoiceListSigningModel>(
                    context,
                    "获取发票列表中...",
                    showDialog
                ) {
                override fun onHandleSuccess(invoiceListSigningModel: InvoiceListSigningModel?) {
                    // Once the fragment's view is gone, requireView would throw, so a late
                    // response is dropped.
                    if (this@InvoiceSigningFragment.view == null) return
                    // On page 1 the refresh indicator stops and the old rows are cleared before
                    // the new ones are added; on later pages the load-more indicator stops.
                    if (page == 1) {
                        requireView().findViewById<XListView>(R.id.xlv_list).stopRefresh(true)
                        invoiceListSigningModelMutableList.clear()
                    } else {
                        requireView().findViewById<XListView>(R.id.xlv_list).stopLoadMore()
                    }
                    val data = invoiceListSigningModel!!.data
                    // With pageCount 3, page 3 turns load-more off and page 2 turns it on. An
                    // empty result with pageCount 0 on page 1 also turns it off.
                    if (data.pageCount <= page) {
                        requireView().findViewById<XListView>(R.id.xlv_list).setPullLoadEnable(false)
                        requireView().findViewById<XListView>(R.id.xlv_list).stopLoadMore()
                    } else {
                        requireView().findViewById<XListView>(R.id.xlv_list).setPullLoadEnable(true)
                    }
                    // 将数据条数传回所在Activity，修改界面的标题数字
                    (activity as InvoiceListSigningActivity).refreshItemsNum(fragmentPositionIndex, invoiceListSigningModel.data.items)
                    // The host activity is cast to InvoiceListSigningActivity before this append
                    // runs, so any other host throws ClassCastException and no rows are added.
                    invoiceListSigningModelMutableList.addAll(invoiceListSigningModel.data.datalist)
                    if (mInvoiceSigningListAdapter != null) {
                        mInvoiceSigningListAdapter!!.notifyDataSetChanged()
                    }
                }

                override fun onHandleError(code: Int, message: String?) {
                    // The base handler runs before the view check, so it still runs after the view
                    // is destroyed.
                    super.onHandleError(code, message)
                    if (this@InvoiceSigningFragment.view == null) return
                    // On failure the refresh or load-more indicator is stopped, and a failed
                    // load-more steps the page back. The list keeps its current rows.
                    if (page == 1) {
                        requireView().findViewById<XListView>(R.id.xlv_list).stopRefresh(true)
                    } else {
                        requireView().findViewById<XListView>(R.id.xlv_list).stopLoadMore()
                        // If load-more from page 2 to page 3 fails, the page returns to 2, and the
                        // next load-more asks for page 3 again.
                        page--
                    }
                }
            })
    }
}
