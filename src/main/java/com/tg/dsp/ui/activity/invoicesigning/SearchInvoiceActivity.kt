/*
 * Searches invoices by typed text, a picked customer-name hint or a scanned code, shows the
 * results in a paged pull-to-refresh list, and lets the user receive, send back or hand over an
 * invoice. Every search path ends in searchInvoiceInfo, which sends the box text and the shared
 * page counter to getSearchInvoiceList; its callback either replaces or extends the list that
 * backs the adapter. Handing over uses a second flow: the user list is fetched once into
 * mDspUserInfoList, filtered into mSearchUserInfoList for the picker dialog, and the chosen user
 * is sent with selectSalesInvoiceId. The receive, hand-over and invoice-details flows reload from
 * page 1 when they finish; send-back only removes the row locally.
 */
package com.tg.dsp.ui.activity.invoicesigning

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListAdapter
import android.widget.ListView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.ToastUtils
import com.fs.xlistview.view.XListView
import com.tg.dsp.R
import com.tg.dsp.adapter.DspUserInfoAdapter
import com.tg.dsp.adapter.InvoiceSigningListAdapter
import com.tg.dsp.adapter.SearchHintAdapter
import com.tg.dsp.apiservice.RequestBody
import com.tg.dsp.base.BaseActivity
import com.tg.dsp.base.BaseScannerActivity
import com.tg.dsp.eventbus.ReceiveInvoiceStateMessage
import com.tg.dsp.httputil.BaseObserver
import com.tg.dsp.httputil.RetrofitManager
import com.tg.dsp.model.model.CustomerInfoModel
import com.tg.dsp.model.model.DeliveryInvoiceModel
import com.tg.dsp.model.model.DspUserInfoModel
import com.tg.dsp.model.model.InvoiceListSigningModel
import com.tg.dsp.model.model.InvoiceSendBackResponseModel
import com.tg.dsp.model.model.ReceiveInvoiceModel
import com.tg.dsp.utils.BarCodeUtils
import com.tg.dsp.utils.EditTextUtils
import com.tg.dsp.utils.TextUtils
import com.tg.dsp.widget.DialogUtils

import java.util.regex.Pattern

import org.greenrobot.eventbus.EventBus

import unnamed.afterTextChanged

/**
 * Results are held in one list shared with the adapter, so every change is a mutation of that list
 * followed by notifyDataSetChanged.
 */
class SearchInvoiceActivity : BaseScannerActivity() {
    /**
     * Created on the first hint display and bound to the hint list built in initSearchHeader;
     * later calls only notify it.
     */
    private var searchHitAdapter: BaseAdapter? = null
    private var mInvoiceSigningListAdapter: InvoiceSigningListAdapter? = null
    private lateinit var dspUserInfoAdapter: DspUserInfoAdapter
    /**
     * Stays null until the user list has loaded once; after that the same dialog is shown again
     * instead of being rebuilt.
     */
    private var selectDspUserInfoDialog: AlertDialog? = null
    private var lvDspUserInfo: ListView? = null
    /**
     * Set when the circulation button is pressed and read by the dialog's positive button, so it
     * names the invoice being handed over.
     */
    private var selectSalesInvoiceId: String? = null
    /**
     * Stays null until a checkbox is picked and is not reset when the dialog closes, so a later
     * hand-over can reuse the earlier pick.
     */
    private var selectCirculationUserInfo: DspUserInfoModel.DataBean.DatalistBean? = null
    private var searchInfo: String = ""
    /**
     * The full user list from the server; each bean carries isShow and index flags that the filter
     * and picker read.
     */
    private var mDspUserInfoList: MutableList<DspUserInfoModel.DataBean.DatalistBean> = arrayListOf()
    /**
     * The filtered view shown by dspUserInfoAdapter; it holds the same bean objects as
     * mDspUserInfoList, so isChecked changes appear in both.
     */
    private var mSearchUserInfoList: MutableList<DspUserInfoModel.DataBean.DatalistBean> = arrayListOf()
    /**
     * One-based page counter shared by new searches, refresh and load-more, and read again by the
     * response callback.
     */
    private var page = 1
    private val invoiceListSigningModelMutableList: MutableList<InvoiceListSigningModel.DataBean.DatalistBean> =
        arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)
    }

    override fun initView() {
        super.initView()
        findViewById<TextView>(R.id.toolbar_title).text = "发票搜索"
        initSearchHeader("请输入发票号/公司名称")
        initXListView()
        initUserInfoAdapter()
    }

    private fun initSearchHeader(hintSearchInfo: String) {
        val edittext = findViewById<EditText>(R.id.et_search_info)
        edittext.hint = hintSearchInfo
        // This one list instance is handed to SearchHintAdapter on first display, so clearing and
        // refilling it later updates the hints on screen.
        val customerInfoList: MutableList<CustomerInfoModel.DataBean.DatalistBean> = arrayListOf()
        // Empty text clears the hints; text containing Chinese triggers a customer-name lookup;
        // any other text, such as digits, leaves the current hints unchanged.
        edittext.afterTextChanged { text ->
            if (text.isEmpty()) {
                customerInfoList.clear()
                showSearchCustomerHintInfoListView(customerInfoList)
            } else if (TextUtils.isContainChinese(text)) {
                searchCustomerName(text, object : BaseActivity.SearchCustomerInfoInterface {
                    override fun searchCustomerInfo(customerInfo: CustomerInfoModel) {
                        customerInfoList.clear()
                        // Hints appear only when the lookup returns two or more customers; with
                        // one or none the list is left empty.
                        if (customerInfo.data.datalist.size > 1) customerInfoList.addAll(customerInfo.data.datalist)
                        showSearchCustomerHintInfoListView(customerInfoList)
                    }
                })
            }
        }
        // The keyboard's search action starts a new search from page 1 with the loading dialog;
        // returning true consumes the action.
        edittext.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchInvoiceInfo(true)
                return@setOnEditorActionListener true
            }
            false
        }
        findViewById<ImageView>(R.id.iv_search_header_scanner).setOnClickListener {
            // Request code 100 is passed to the scanner; scannerBarcodeOrOcrResultInfo below does
            // not check the request code.
            openScannerBarcode(100)
        }
        EditTextUtils.editTextCleanInputInfo(
            this,
            findViewById(R.id.et_search_info),
            R.drawable.search_icon_delete,
            object : EditTextUtils.Companion.EditListener {
                override fun editListener(id: Int) {
                    // The clear icon empties the results; page is left as it is, since the next
                    // search with the dialog resets it to 1.
                    invoiceListSigningModelMutableList.clear()
                    mInvoiceSigningListAdapter!!.notifyDataSetChanged()
                }
            })
    }

    private fun initXListView() {
        // Row click and the sign button both open the details screen; receive and send-back each
        // ask for confirmation first; circulation opens the user picker.
        mInvoiceSigningListAdapter = InvoiceSigningListAdapter(this,
            invoiceListSigningModelMutableList,
            object : InvoiceSigningListAdapter.InvoiceSigningItemClickListener {
                override fun onItemClickListener(
                    position: Int,
                    invoiceInfoBean: InvoiceListSigningModel.DataBean.DatalistBean
                ) {
                    startToInvoiceDetailsActivity(invoiceInfoBean!!)
                }

                override fun onInvoiceReceiveButtonClick(
                    position: Int,
                    invoiceInfoBean: InvoiceListSigningModel.DataBean.DatalistBean
                ) {
                    showReceiveInvoiceDialog(invoiceInfoBean!!.salesInvoiceId)
                }

                override fun onInvoiceSendBackButtonClick(
                    position: Int,
                    invoiceInfoBean: InvoiceListSigningModel.DataBean.DatalistBean
                ) {
                    receiveSendBackDialog(position, invoiceInfoBean!!.salesInvoiceId)
                }

                override fun onInvoiceCirculationButtonClick(
                    position: Int,
                    invoiceInfoBean: InvoiceListSigningModel.DataBean.DatalistBean
                ) {
                    getDspUserInfoList(invoiceInfoBean)
                }

                override fun onInvoiceSignButtonClick(
                    position: Int,
                    invoiceInfoBean: InvoiceListSigningModel.DataBean.DatalistBean
                ) {
                    startToInvoiceDetailsActivity(invoiceInfoBean!!)
                }

            })
        findViewById<XListView>(R.id.xlv_list).adapter = mInvoiceSigningListAdapter
        findViewById<XListView>(R.id.xlv_list).setXListViewListener(object :
            XListView.IXListViewListener {
            override fun onLoadMore() {
                // Page is raised before the request; if the request fails, onHandleError lowers it
                // again.
                page += 1
                searchInvoiceInfo(false)
            }

            override fun onRefresh() {
                // Resetting to 1 also makes the success callback clear the list instead of
                // appending to it.
                page = 1
                searchInvoiceInfo(false)
            }
        })
    }

    private fun showReceiveInvoiceDialog(salesInvoiceId: String?) {
        // Only the positive button triggers the receive request; cancel does nothing.
        MaterialDialog(window.context).title(R.string.receive_invoices)
            .message(R.string.are_you_sure_to_get_this_invoice)
            .positiveButton(R.string.positive).negativeButton(R.string.cancel).positiveButton {
                receiveInvoice(this@SearchInvoiceActivity, salesInvoiceId)
            }.show()
    }

    private fun initUserInfoAdapter() {
        dspUserInfoAdapter = DspUserInfoAdapter(this,
            mSearchUserInfoList,
            object : DspUserInfoAdapter.DspUserInfoSelectInterface {
                override fun onCheckBoxSelect(
                    uncheckedPosition: Int,
                    checkedPosition: Int,
                    bean: DspUserInfoModel.DataBean.DatalistBean
                ) {
                    // Both positions index the full list, not the filtered one, so they must be
                    // positions in mDspUserInfoList.
                    mDspUserInfoList[uncheckedPosition].isChecked = false
                    mDspUserInfoList[checkedPosition].isChecked = true
                    // The filtered list is rebuilt from the isShow flags so the adapter shows the
                    // new checked state within the current filter.
                    mSearchUserInfoList.clear()
                    for (userInfo in mDspUserInfoList) {
                        if (userInfo.isShow) {
                            mSearchUserInfoList.add(userInfo)
                        }
                    }
                    dspUserInfoAdapter.notifyDataSetChanged()
                    // lvDspUserInfo is set only when the dialog is built, and a checkbox can only
                    // be picked inside that dialog, so it is set by the time this runs.
                    lvDspUserInfo!!.smoothScrollToPosition(0)
                    selectCirculationUserInfo = bean
                }
            })
    }

    /**
     * Called only after the user list has loaded, and it builds the dialog view and binds the
     * shared adapter each time it runs.
     */
    private fun showSelectDspUserInfoDialog(dspUserInfoAdapter: DspUserInfoAdapter) {
        val context = this@SearchInvoiceActivity
        val inflate = LayoutInflater.from(context).inflate(R.layout.dialog_dsp_user_info, null)
        val editText = inflate.findViewById<EditText>(R.id.et_search_info_dsp_user_info)
        editText.setHint(R.string.pleaseInputNameSearch)
        lvDspUserInfo = inflate.findViewById(R.id.lv_dsp_user_info)
        lvDspUserInfo!!.adapter = dspUserInfoAdapter
        EditTextUtils.editTextCleanInputInfo(context, R.drawable.search_icon_delete, editText)
        // Buttons are added with null listeners, and the positive one is replaced after show(),
        // because AlertDialog returns its buttons only once shown; this keeps the dialog open
        // until the hand-over succeeds.
        selectDspUserInfoDialog = DialogUtils.showAlertDialog(context, inflate)
            .setPositiveButton(R.string.positive, null).setNegativeButton(R.string.cancel, null)
            .show()
        selectDspUserInfoDialog!!.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
            if (selectCirculationUserInfo == null) {
                ToastUtils.showShort("请选择接受人员")
                return@setOnClickListener
            }
            uploadCirculationInfo(context, selectSalesInvoiceId, selectCirculationUserInfo!!)
        }
        // Each edit filters the already-loaded users locally; no request is made.
        editText.afterTextChanged {
            searchUserInfo(it)
        }
    }

    /**
     * The page size is fixed at 20. A call with the loading dialog is a new search or a reload and
     * starts at page 1; refresh and load-more call without it, after setting page themselves.
     */
    fun searchInvoiceInfo(showDialog: Boolean) {
        // A dialog search is a new query, so it starts at page 1; refresh and load-more have
        // already set page.
        if (showDialog) page = 1
        val searchInfo = findViewById<EditText>(R.id.et_search_info)
        this.searchInfo = searchInfo.text.toString()
        getSearchInvoiceList(this, this.searchInfo, page, 20, showDialog)
    }

    private fun searchUserInfo(searchInfo: String?) {
        // names are matched against the typed text literally
        val editSearchInfoPattern = Pattern.compile(Pattern.quote(searchInfo!!))
        if (!mDspUserInfoList.isNullOrEmpty()) {
            for (i in mDspUserInfoList) {
                // find() matches anywhere in the name, so "li" shows every name containing it, and
                // empty text matches all names, showing the whole list again.
                val matcher = editSearchInfoPattern.matcher(i.userName)
                i.isShow = matcher.find()
            }
        }
        mSearchUserInfoList.clear()
        for (bean in mDspUserInfoList) {
            if (bean.isShow) {
                mSearchUserInfoList.add(bean)
            }
        }
        dspUserInfoAdapter.notifyDataSetChanged()
    }


    private fun getDspUserInfoList(dataListBean: InvoiceListSigningModel.DataBean.DatalistBean?) {
        // The first use fetches users and builds the dialog in the callback; later uses show the
        // dialog that already exists.
        if (mDspUserInfoList.isNullOrEmpty()) {
            getDspUserInfoList(this)
        } else {
            selectDspUserInfoDialog!!.show()
        }
        // Set right away, before any network reply, so the id is ready when the positive button is
        // pressed.
        this.selectSalesInvoiceId = dataListBean!!.salesInvoiceId
    }

    private fun getDspUserInfoList(context: Context) {
        RetrofitManager.getInstance().getObservable(
            RetrofitManager.getInstance().dataMethod.getDspUserInfoListRequest(
                RequestBody.getDspUserInfoListRequestBody()
            ), DspUserInfoModel::class.java
        ).subscribe(object : BaseObserver<DspUserInfoModel>(context, "获取用户列表中...", true) {
            override fun onHandleSuccess(t: DspUserInfoModel?) {
                // Clearing first keeps a repeat load from doubling the full list.
                mDspUserInfoList.clear()
                mDspUserInfoList.addAll(t!!.data.datalist)
                var index = 0
                // Every user starts visible, and index records each bean's position in the full
                // list; for example, the third user gets 2.
                for (bean in mDspUserInfoList) {
                    bean.isShow = true
                    bean.index = index
                    index += 1
                }
                // All users start out visible in the filtered list.
                mSearchUserInfoList.addAll(mDspUserInfoList)
                showSelectDspUserInfoDialog(dspUserInfoAdapter)
            }
        })
    }

    private fun startToInvoiceDetailsActivity(invoiceInfoBean: InvoiceListSigningModel.DataBean.DatalistBean?) {
        val intent = Intent(this, InvoiceSigningDetailsActivity::class.java)
        intent.putExtra("invoice_info", invoiceInfoBean)
        // Request code 1 is passed, but onActivityResult checks only the result code.
        startActivityForResult(intent, 1)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result code 30 triggers a reload from page 1; any other result leaves the list as
        // it is.
        if (resultCode == 30) {
            searchInvoiceInfo(true)
        }
    }

    private fun showSearchCustomerHintInfoListView(customerInfoList: List<CustomerInfoModel.DataBean.DatalistBean>) {
        // On first call the adapter is bound to the given list and the click handler is set; later
        // calls pass the same list instance, so a notify is enough.
        if (null == searchHitAdapter) {
            searchHitAdapter = SearchHintAdapter(this, customerInfoList)
            findViewById<ListView>(R.id.lv_search_custom_info).adapter =
                searchHitAdapter as ListAdapter
            findViewById<ListView>(R.id.lv_search_custom_info).onItemClickListener =
                AdapterView.OnItemClickListener { _, _, position, _ ->
                    val editText = findViewById<EditText>(R.id.et_search_info)
                    // position indexes the captured hint list, which is the same list the adapter
                    // shows, and picking a hint runs a new search with that name.
                    EditTextUtils.editTextSetText(editText, customerInfoList[position].customerName)
                    searchInvoiceInfo(true)
                }
            return
        }
        searchHitAdapter!!.notifyDataSetChanged()
    }

    private fun getSearchInvoiceList(
        context: Context,
        invoiceNumber: String, currentPage: Int, pageSize: Int, showLoadingDialog: Boolean
    ) {
        RetrofitManager.getInstance()
            .getObservable(
                RetrofitManager.getInstance().dataMethod.getWaitReceiveInvoiceListRequest(
                    RequestBody.searchInvoiceSigningListRequestBody(
                        invoiceNumber,
                        currentPage,
                        pageSize
                    )
                ), InvoiceListSigningModel::class.java
            )
            .subscribe(object :
                BaseObserver<InvoiceListSigningModel>(context, "获取发票列表中...", showLoadingDialog) {
                override fun onHandleSuccess(t: InvoiceListSigningModel?) {
                    // This reads the field page when the reply arrives, not the currentPage that
                    // was sent; page 1 replaces the list and any other page appends to it.
                    if (page == 1) {
                        findViewById<XListView>(R.id.xlv_list).stopRefresh(true)
                        invoiceListSigningModelMutableList.clear()
                    } else {
                        findViewById<XListView>(R.id.xlv_list).stopLoadMore()
                    }
                    // The server's page count is compared with the page just requested. Once it is
                    // not larger (for example 3 <= 3), pull-to-load is turned off and the footer
                    // stopped, so no request is made for a page past the end.
                    if (t!!.data.pageCount <= page) {
                        findViewById<XListView>(R.id.xlv_list).setPullLoadEnable(false)
                        findViewById<XListView>(R.id.xlv_list).stopLoadMore()
                    } else {
                        findViewById<XListView>(R.id.xlv_list).setPullLoadEnable(true)
                    }
                    // New rows are added after the existing ones, so page 2 lands below page 1.
                    invoiceListSigningModelMutableList.addAll(t.data.datalist)
                    mInvoiceSigningListAdapter?.notifyDataSetChanged()
                }

                override fun onHandleError(code: Int, message: String?) {
                    super.onHandleError(code, message)
                    // A failed load-more steps the page back, so the next pull asks for it again.
                    if (page == 1) {
                        findViewById<XListView>(R.id.xlv_list).stopRefresh(true)
                    } else {
                        findViewById<XListView>(R.id.xlv_list).stopLoadMore()
                        page--
                    }
                }
            })
    }

    private fun receiveInvoice(context: Context, salesInvoiceId: String?) {
        // On success the list reloads from page 1, and a ReceiveInvoiceStateMessage is posted to
        // the default EventBus for any subscriber that tracks receive state.
        RetrofitManager.getInstance()
            .getObservable(
                RetrofitManager.getInstance().dataMethod.receiveInvoiceRequest(
                    RequestBody.receiveInvoiceRequestBody(
                        salesInvoiceId!!
                    )
                ),
                ReceiveInvoiceModel::class.java
            )
            .subscribe(object : BaseObserver<ReceiveInvoiceModel>(context, "领取发票中...", true) {
                override fun onHandleSuccess(t: ReceiveInvoiceModel?) {
                    ToastUtils.showLong("发票领取成功")
                    searchInvoiceInfo(true)
                    EventBus.getDefault()
                        .post(ReceiveInvoiceStateMessage().setReceiveInvoiceState(true))
                }
            })
    }


    private fun receiveSendBackDialog(position: Int, salesInvoiceId: String?) {
        // Only the positive button sends the request; position is passed along, but the row is
        // later removed by invoice id.
        MaterialDialog(window.context).title(R.string.receive_send_back)
            .message(R.string.are_you_sure_to_send_back_this_invoice)
            .positiveButton(R.string.positive).negativeButton(R.string.cancel).positiveButton {
                invoiceSendBackRequest(this@SearchInvoiceActivity, position, salesInvoiceId)
            }.show()
    }

    /**
     * The selectCirculationUserInfo parameter shadows the field of the same name; it sends the
     * invoice id together with the user's id, code and name.
     */
    private fun uploadCirculationInfo(
        context: Context,
        salesInvoiceId: String?,
        selectCirculationUserInfo: DspUserInfoModel.DataBean.DatalistBean?
    ) {
        RetrofitManager.getInstance().getObservable(
            RetrofitManager.getInstance().dataMethod.deliverInvoiceRequest(
                RequestBody.deliverInvoiceRequestBody(
                    salesInvoiceId!!,
                    selectCirculationUserInfo!!.userId,
                    selectCirculationUserInfo.userCode,
                    selectCirculationUserInfo.userName
                )
            ), DeliveryInvoiceModel::class.java
        ).subscribe(object :
            BaseObserver<DeliveryInvoiceModel>(context, "发票转交中...", true) {
            override fun onHandleSuccess(t: DeliveryInvoiceModel?) {
                // The dialog is dismissed only here, so a failed hand-over leaves the picker open
                // for another try.
                selectDspUserInfoDialog!!.dismiss()
                ToastUtils.showShort("流转成功")
                // A reload from page 1 brings the list up to date with the handed-over invoice.
                searchInvoiceInfo(true)
            }
        })
    }

    private fun invoiceSendBackRequest(context: Context, position: Int, salesInvoiceId: String?) {
        RetrofitManager.getInstance().getObservable(
            RetrofitManager.getInstance().dataMethod.invoiceSendBackRequest(
                RequestBody.invoiceSendBackRequestBody(salesInvoiceId!!)
            ), InvoiceSendBackResponseModel::class.java
        ).subscribe(object :
            BaseObserver<InvoiceSendBackResponseModel>(context, "发票退回中...", true) {
            override fun onHandleSuccess(t: InvoiceSendBackResponseModel?) {
                // A data value of 1 counts as success. The row with the returned invoice's id is
                // removed locally, wherever it now sits.
                if (t!!.data == 1) {
                    ToastUtils.showShort("退回成功")
                    // Every row with that id is removed, so duplicates from overlapping pages go
                    // as well.
                    invoiceListSigningModelMutableList.removeAll { it.salesInvoiceId == salesInvoiceId }
                    mInvoiceSigningListAdapter!!.notifyDataSetChanged()
                } else {
                    // Any data value other than 1, including a null body, leads to the failure
                    // toast, and the list is left unchanged.
                    ToastUtils.showShort("退回失败,请重试")
                }
            }
        })
    }

    override fun scannerBarcodeOrOcrResultInfo(
        requestCode: Int,
        resultCode: Int,
        scannerResultInfo: String?
    ) {
        // decodeInvoiceCode's results "-1" and "-2" are both treated as unreadable and only show a
        // toast; any other string is put into the search box and searched from page 1.
        val invoiceCode = BarCodeUtils.decodeInvoiceCode(scannerResultInfo)
        if (invoiceCode == "-1" || invoiceCode == "-2") {
            ToastUtils.showLong("请扫描正确的发票二维码")
            return
        }
        EditTextUtils.editTextSetText(findViewById(R.id.et_search_info), invoiceCode)
        searchInvoiceInfo(true)
    }
}
