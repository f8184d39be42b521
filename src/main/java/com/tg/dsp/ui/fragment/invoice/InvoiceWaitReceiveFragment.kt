/*
 * Shows a paged list of invoices waiting to be received for the stored user account and lets the
 * user claim one after a confirmation dialog. Every reload path (first display, IME search,
 * picking a customer hint, clearing the field, a scan, a successful claim) ends in getInvoiceList,
 * which calls getInvoiceSigningList. That call's callback either replaces or appends to the list
 * shared with the adapter, then sets whether load-more is allowed. Pull-to-refresh and load-more
 * change page before the request, and a failed load steps page back. The host activity must be an
 * InvoiceListSigningActivity, because each response's item count is reported to it through a cast.
 */
package com.tg.dsp.ui.fragment.invoice

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.BaseAdapter
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.ToastUtils
import com.fs.xlistview.view.XListView
import com.tg.dsp.R
import com.tg.dsp.adapter.InvoiceSigningListAdapter
import com.tg.dsp.adapter.SearchHintAdapter
import com.tg.dsp.apiservice.RequestBody
import com.tg.dsp.base.BaseActivity
import com.tg.dsp.base.BaseScannerFragment
import com.tg.dsp.eventbus.ReceiveInvoiceStateMessage
import com.tg.dsp.httputil.BaseObserver
import com.tg.dsp.httputil.RetrofitManager
import com.tg.dsp.model.model.CustomerInfoModel
import com.tg.dsp.model.model.InvoiceListSigningModel
import com.tg.dsp.model.model.ReceiveInvoiceModel
import com.tg.dsp.ui.activity.invoicesigning.InvoiceListSigningActivity
import com.tg.dsp.ui.activity.invoicesigning.InvoiceSigningDetailsActivity
import com.tg.dsp.utils.BarCodeUtils
import com.tg.dsp.utils.EditTextUtils
import com.tg.dsp.utils.TextUtils
import com.tg.dsp.utils.UserPreferences
import java.io.Serializable
import kotlinx.android.synthetic.main.fragment_xlistview.*
import org.greenrobot.eventbus.EventBus
import unnamed.afterTextChanged

/**
 * 发票签收 待签收Fragment
 */
class InvoiceWaitReceiveFragment : BaseScannerFragment() {
    /**
     * 待签收
     */
    private var mInvoiceType: Int = 0

    /**
     * The adapter is built on this same list object, so it is changed in place and never
     * reassigned: page 1 results replace its contents and later pages append.
     */
    private val invoiceListSigningModelMutableList: MutableList<InvoiceListSigningModel.DataBean.DatalistBean> = arrayListOf()

    private var mInvoiceSigningListAdapter: InvoiceSigningListAdapter? = null
    /**
     * 当前页码
     */
    private var page: Int = 1


    /**
     * fragmentPositionIndex lives in the companion, so all instances share one value and each
     * getInstance call overwrites it. Results report the item count under whatever index was set
     * last.
     */
    companion object {
        var fragmentPositionIndex = 0

        fun getInstance(positionIndex: Int): InvoiceWaitReceiveFragment {
            fragmentPositionIndex = positionIndex
            return InvoiceWaitReceiveFragment()
        }
    }

    /**
     * The view is inflated with no parent and never attached here, so the fragment host attaches
     * it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return layoutInflater.inflate(R.layout.fragment_xlistview, null)
    }


    /**
     * The first load shows the loading dialog, which also forces page back to 1.
     */
    override fun initData() {
        getInvoiceList(true)
    }

    /**
     * The list view and adapter are set up before the search header, whose hint picking can
     * trigger loads into xlv_list.
     */
    override fun initView() {
        initXListView()
        initAdapter()
        // The hint already set in the layout is reapplied, or an empty string is used when the
        // layout has none.
        initSearchHeader(et_search_info.hint?.toString() ?: "")
    }

    private fun initSearchHeader(hintSearchInfo: String) {
        // One list per header setup is shared by the text watcher and the hint adapter. It is
        // cleared and refilled in place, so the adapter built in
        // showSearchCustomerHintInfoListView keeps seeing current data.
        val customerInfoList: MutableList<CustomerInfoModel.DataBean.DatalistBean> = arrayListOf()
        et_search_info.hint = hintSearchInfo
        // Empty text clears the hints. Text containing Chinese asks the activity for matching
        // customers. Any other text matches no branch and leaves the hints unchanged.
        et_search_info.afterTextChanged { text ->
            when {
                text.isEmpty() -> {
                    customerInfoList.clear()
                    showSearchCustomerHintInfoListView(customerInfoList)
                }
                TextUtils.isContainChinese(text) -> /* 解析中文 */ (activity as BaseActivity).searchCustomerName(text, object : BaseActivity.SearchCustomerInfoInterface {
                    override fun searchCustomerInfo(customerInfo: CustomerInfoModel) {
                        // Hints are shown only for more than one match. Three matching customers
                        // fill the list with three entries, while one match or none clears it.
                        if (customerInfo!!.data.datalist.size > 1) {
                            customerInfoList.clear()
                            customerInfoList.addAll(customerInfo.data!!.datalist)
                        } else {
                            customerInfoList.clear()
                        }
                        showSearchCustomerHintInfoListView(customerInfoList)
                    }
                })
            }
        }
        et_search_info.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the search action is consumed and reloads the list. Other actions return
                // false so the default editor handling still runs.
                return when (actionId) {
                    EditorInfo.IME_ACTION_SEARCH -> {
                        getInvoiceList(true)
                        return true
                    }
                    else -> false
                }
            }

        })
        iv_search_header_scanner.setOnClickListener {
            openOcrScanner(200)
        }

        //清空输入信息监听
        EditTextUtils.editTextCleanInputInfo(context!!, et_search_info, R.drawable.search_icon_delete, object : EditTextUtils.Companion.EditListener {
            // Clearing the input reloads from page 1 with the dialog.
            override fun editListener(i: Int) {
                getInvoiceList(true)
            }
        })
    }

    /**
     * The hint adapter is created lazily on the first hint update and then reused.
     */
    private var searchHitAdapter: BaseAdapter? = null

    private fun showSearchCustomerHintInfoListView(customerInfoList: List<CustomerInfoModel.DataBean.DatalistBean>) {
        // The first call binds the adapter and click listener to the passed list. Later calls only
        // notify, which works because initSearchHeader always passes the same list object.
        if (searchHitAdapter == null) {
            searchHitAdapter = SearchHintAdapter(context, customerInfoList)
            lv_search_custom_info.adapter = searchHitAdapter
            lv_search_custom_info.setOnItemClickListener { parent, view, position, id ->
                EditTextUtils.editTextSetText(et_search_info, customerInfoList[position].customerName)
                // Choosing a hint writes the customer name into the field and reloads from page 1.
                getInvoiceList(true)
            }
        } else {
            searchHitAdapter!!.notifyDataSetChanged()
        }
    }

    private fun initAdapter() {
        mInvoiceSigningListAdapter = InvoiceSigningListAdapter(context!!, invoiceListSigningModelMutableList, object : InvoiceSigningListAdapter.InvoiceSigningItemClickListener {
            // Tapping a row opens the details screen for that invoice.
            override fun onItemClickListener(position: Int, invoiceInfoBean: InvoiceListSigningModel.DataBean.DatalistBean) {
                /* 开始发票签收详情 */
                startToInvoiceDetailsActivity(invoiceInfoBean!!)
            }

            override fun onInvoiceCirculationButtonClick(position: Int, invoiceInfoBean: InvoiceListSigningModel.DataBean.DatalistBean) {

            }

            override fun onInvoiceSendBackButtonClick(position: Int, invoiceInfoBean: InvoiceListSigningModel.DataBean.DatalistBean) {

            }

            override fun onInvoiceSignButtonClick(position: Int, invoiceInfoBean: InvoiceListSigningModel.DataBean.DatalistBean) {

            }

            // The receive button claims the invoice by its sales invoice id, after confirmation.
            override fun onInvoiceReceiveButtonClick(position: Int, invoiceInfoBean: InvoiceListSigningModel.DataBean.DatalistBean) {
                /* 领取发票 */
                receiveInvoice(invoiceInfoBean!!.salesInvoiceId)
            }
        })
        xlv_list.setAdapter(mInvoiceSigningListAdapter)
    }

    /**
     * Confirmation step: the request overload below runs only from the positive button.
     */
    private fun receiveInvoice(salesInvoiceId: String) {
        MaterialDialog(activity!!.window.context)
                .title(R.string.receive_invoices)
                .message(R.string.are_you_sure_to_get_this_invoice)
                .positiveButton(R.string.positive)
                .negativeButton(R.string.cancel)
                .positiveButton {
                    receiveInvoice(context, salesInvoiceId)
                }
                .show()
    }

    /**
     * 领取发票
     */
    private fun receiveInvoice(context: Context?, salesInvoiceId: String?) {
        val instance = RetrofitManager.getInstance()
        // The request is sent with the claim's loading text. On success the list reloads from page
        // 1 with the dialog, and an EventBus message marks the receive state as changed.
        instance.getObservable(instance.dataMethod.receiveInvoiceRequest(RequestBody.receiveInvoiceRequestBody(salesInvoiceId!!)), ReceiveInvoiceModel::class.java).subscribe(object : BaseObserver<ReceiveInvoiceModel>(context, "领取发票中...", true) {
            override fun onHandleSuccess(receiveInvoiceModel: ReceiveInvoiceModel?) {
                ToastUtils.showLong("发票领取成功")

                // Reloads the list from page 1 with a dialog, then posts the state change so other
                // listeners can refresh.
                getInvoiceList(true)

                //通知发票领取状态已变更
                EventBus.getDefault().post(ReceiveInvoiceStateMessage().setReceiveInvoiceState(true))
            }
        })
    }

    /**
     * 开始发票签收详情
     */
    private fun startToInvoiceDetailsActivity(invoiceInfoBean: InvoiceListSigningModel.DataBean.DatalistBean) {
        // The invoice travels as a Serializable extra under "invoice_info".
        val intent = Intent(context, InvoiceSigningDetailsActivity::class.java)
        intent.putExtra("invoice_info", invoiceInfoBean as Serializable)
        activity!!.apply {
            // The activity is started from the host activity with request code 1. Its result is
            // therefore delivered to the activity's onActivityResult, not to this fragment's.
            startActivityForResult(intent, 1)
            overridePendingTransition(R.anim.activity_enter_from_right, R.anim.activity_exit_to_left)
        }
    }

    private fun initXListView() {
        // Load-more starts disabled and is enabled only when a response reports more pages than
        // the current one.
        xlv_list.setPullRefreshEnable(true)
        xlv_list.setPullLoadEnable(false)
        xlv_list.setXListViewListener(object : XListView.IXListViewListener {
            override fun onRefresh() {
                // Refresh resets to page 1 without the dialog, so the callback replaces the list.
                page = 1
                getInvoiceList(false)
            }

            override fun onLoadMore() {
                // Load-more advances the page first. If the request fails, the error handler
                // decrements it again.
                page++
                getInvoiceList(false)
            }
        })
    }

    fun getInvoiceList(showDialog: Boolean) {
        // Pages hold 20 items each. A call with the loading dialog is a new load and starts at page
        // 1; refresh and load-more set the page themselves.
        if (showDialog) page = 1
        // Pages hold 20 items and are requested for the account stored in UserPreferences.
        getInvoiceSigningList(context, mInvoiceType, UserPreferences.getUserAccount(), page, 20, showDialog)
    }

    override fun scannerBarcodeOrOcrResultInfo(resultCode: Int, scannerResultInfo: String?) {
        //发票二维码信息处理
        val decodeCode = BarCodeUtils.decodeInvoiceCode(scannerResultInfo)!!
        // The decoder's "-1" and "-2" results are both rejected with the same toast. Any other
        // value is written into the search field and triggers a reload from page 1.
        when (decodeCode) {
            "-1" -> {
                ToastUtils.showLong("请扫描正确的发票二维码")
                return
            }
            "-2" -> {
                ToastUtils.showLong("请扫描正确的发票二维码")
                return
            }
        }
        EditTextUtils.editTextSetText(et_search_info, decodeCode)
        getInvoiceList(true)
    }

    /**
     * Each response drives the shared page counter, the list contents and the list view's refresh
     * and load-more state.
     */
    private fun getInvoiceSigningList(context: Context?, receiveStatusCode: Int?, recipientCode: String?, currentPage: Int?, pageSize: Int?, showDialog: Boolean) {

        val instance = RetrofitManager.getInstance()
        instance.getObservable(instance.dataMethod.getWaitReceiveInvoiceListRequest(
                RequestBody.getInvoiceSigningListRequestBody(receiveStatusCode, recipientCode, currentPage, pageSize)
        ), InvoiceListSigningModel::class.java).subscribe(object : BaseObserver<InvoiceListSigningModel>(context, "获取发票列表中...", showDialog) {
            override fun onHandleSuccess(invoiceListSigningModel: InvoiceListSigningModel?) {
                // The response can arrive after the view is destroyed, when the synthetic view
                // references no longer resolve, so it is ignored then.
                if (this@InvoiceWaitReceiveFragment.view == null) return
                // Page 1 ends the refresh and replaces the items. Any later page ends load-more
                // and appends.
                if (page == 1) {
                    xlv_list.stopRefresh(true)
                    invoiceListSigningModelMutableList.clear()
                } else {
                    xlv_list.stopLoadMore()
                }

                // With pageCount 3, page 3 disables load-more, while page 2 keeps it enabled. A
                // pageCount of 0 also disables it at page 1.
                if (invoiceListSigningModel!!.data.pageCount <= page) {//已是最后一页，禁止上拉加载
                    xlv_list.setPullLoadEnable(false)
                    xlv_list.stopLoadMore()
                } else {
                    xlv_list.setPullLoadEnable(true)
                }

                //刷新数量
                (activity as InvoiceListSigningActivity).refreshItemsNum(fragmentPositionIndex, invoiceListSigningModel.data.items)

                //刷新数据
                invoiceListSigningModelMutableList.addAll(invoiceListSigningModel.data.datalist)
                mInvoiceSigningListAdapter?.notifyDataSetChanged()
            }

            override fun onHandleError(code: Int, message: String?) {
                super.onHandleError(code, message)
                // The base error handling runs first, even when the view is already gone.
                if (this@InvoiceWaitReceiveFragment.view == null) return

                // On failure the refresh or load indicator is stopped, and a failed load steps the
                // page back. The loaded items are kept.
                if (page == 1) {
                    xlv_list.stopRefresh(true)
                } else {
                    page--
                    xlv_list.stopLoadMore()
                }

            }

        })
    }

}
