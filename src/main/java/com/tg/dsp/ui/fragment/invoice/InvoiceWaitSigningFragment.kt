/*
 * Shows a paged list of invoices waiting to be received and lets the user open, send back or pass
 * an invoice on to another user. Pages come from a Retrofit request 20 rows at a time, and the
 * shared page counter decides whether a response replaces the list or is appended to it. Passing
 * an invoice on loads the user list once, builds a selection dialog with a text filter, and then
 * sends the chosen user with the invoice id. After a pass-on succeeds, or the details screen
 * returns result code 30, the list reloads from page 1.
 */
package com.tg.dsp.ui.fragment.invoice

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.ToastUtils
import com.fs.xlistview.view.XListView
import com.tg.dsp.R
import com.tg.dsp.adapter.DspUserInfoAdapter
import com.tg.dsp.adapter.InvoiceSigningListAdapter
import com.tg.dsp.apiservice.RequestBody
import com.tg.dsp.base.BaseScannerFragment
import com.tg.dsp.httputil.BaseObserver
import com.tg.dsp.httputil.RetrofitManager
import com.tg.dsp.model.model.DeliveryInvoiceModel
import com.tg.dsp.model.model.DspUserInfoModel
import com.tg.dsp.model.model.InvoiceListSigningModel
import com.tg.dsp.model.model.InvoiceSendBackResponseModel
import com.tg.dsp.ui.activity.invoicesigning.InvoiceListSigningActivity
import com.tg.dsp.ui.activity.invoicesigning.InvoiceSigningDetailsActivity
import com.tg.dsp.utils.EditTextUtils
import com.tg.dsp.utils.UserPreferences
import com.tg.dsp.widget.DialogUtils
import java.io.Serializable
import java.util.regex.Pattern
import kotlinx.android.synthetic.main.fragment_xlistview.*
import unnamed.afterTextChanged

/**
 * 待接收电子单据
 * */
class InvoiceWaitSigningFragment: BaseScannerFragment() {
    /**
     * The index lives in the companion, so every instance shares it and it holds the value from
     * the most recent getInstance call; it is later sent to the host activity together with the
     * item count.
     */
    companion object{
        private var fragmentPositionIndex = 0
        fun getInstance(positionIndex: Int): InvoiceWaitSigningFragment {
            this.fragmentPositionIndex = positionIndex
            return InvoiceWaitSigningFragment()
        }
    }
    /**
     * Built in initAdapter over invoiceListSigningModelMutableList; every list change below is
     * followed by notifyDataSetChanged on it.
     */
    private var mInvoiceSigningListAdapter: InvoiceSigningListAdapter? = null
    private val invoiceListSigningModelMutableList: MutableList<InvoiceListSigningModel.DataBean.DatalistBean> = ArrayList()
    /*
    * 接收状态 待接收传1
    * */
    private var mInvoiceType = 1
    /**
     * Current page, starting at 1: a new load or refresh sets it to 1, load-more raises it before
     * the request, and a failed load-more lowers it again.
     */
    private var page = 1
    /*
    * 流转模态框相关
    * */
    private lateinit var dspUserInfoAdapter: DspUserInfoAdapter
    /**
     * Created on the first successful user-list load and reused on later pass-on clicks.
     */
    private var selectDspUserInfoDialog: AlertDialog? = null
    private var lvDspUserInfo: ListView? = null

    /**
     * Full user list with empty names removed; mSearchUserInfoList holds only its entries whose
     * isShow is true and is what the dialog adapter displays.
     */
    private var mDspUserInfoList: MutableList<DspUserInfoModel.DataBean.DatalistBean> = ArrayList()
    private var mSearchUserInfoList: MutableList<DspUserInfoModel.DataBean.DatalistBean> = ArrayList()
    /**
     * Stays null until a checkbox is picked; the dialog's positive button refuses to send while it
     * is null.
     */
    private var selectCirculationUserInfo: DspUserInfoModel.DataBean.DatalistBean? = null
    /**
     * Set on every pass-on click and read when the dialog's positive button sends the request.
     */
    private var selectSalesInvoiceId: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return layoutInflater.inflate(R.layout.fragment_xlistview, null)
    }

    override fun initData() {

        getInvoiceList(true)
    }

    /**
     * Order matters: the list view listener and adapter need xlv_list, and dspUserInfoAdapter is
     * lateinit and must exist before the user dialog or the search can run.
     */
    override fun initView() {

        initXListView()
        initAdapter()
        initUserInfoAdapter()
    }
    private fun initAdapter() {
        // All click callbacks act on the tapped row's bean; item click and the sign button both
        // open the details screen.
        mInvoiceSigningListAdapter = InvoiceSigningListAdapter(context!!, invoiceListSigningModelMutableList, object : InvoiceSigningListAdapter.InvoiceSigningItemClickListener {
            override fun onItemClickListener(position: Int, invoiceInfoBean: InvoiceListSigningModel.DataBean.DatalistBean) {
                startToInvoiceDetailsActivity(invoiceInfoBean!!)
            }

            override fun onInvoiceSendBackButtonClick(position: Int, invoiceInfoBean: InvoiceListSigningModel.DataBean.DatalistBean) {
                receiveSendBackDialog(position, invoiceInfoBean!!.salesInvoiceId)

            }

            override fun onInvoiceCirculationButtonClick(position: Int, invoiceInfoBean: InvoiceListSigningModel.DataBean.DatalistBean) {
                getDspUserInfoList(invoiceInfoBean)
            }

            override fun onInvoiceSignButtonClick(position: Int, invoiceInfoBean: InvoiceListSigningModel.DataBean.DatalistBean) {
                startToInvoiceDetailsActivity(invoiceInfoBean!!)
            }

            override fun onInvoiceReceiveButtonClick(position: Int, invoiceInfoBean: InvoiceListSigningModel.DataBean.DatalistBean) {
            }

        })
        xlv_list.adapter = mInvoiceSigningListAdapter
    }

    private fun initUserInfoAdapter() {

        //初始Adapter
        dspUserInfoAdapter = DspUserInfoAdapter(context, mSearchUserInfoList, object : DspUserInfoAdapter.DspUserInfoSelectInterface {
            // Both positions index the full mDspUserInfoList, not the filtered list the adapter
            // shows; the old pick is unchecked so only one entry stays checked.
            override fun onCheckBoxSelect(previousPosition: Int, position: Int, bean: DspUserInfoModel.DataBean.DatalistBean?) {
                /*
                * 由于checkBox列表显示仅显示选中的一项，所以取消上次选中状态
                * */
                mDspUserInfoList[previousPosition].checked = false
                mDspUserInfoList[position].checked = true

                //更新搜索列表
                mSearchUserInfoList.clear()
                for (bean in mDspUserInfoList) {
                    if (bean.isShow) {
                        mSearchUserInfoList.add(bean)
                    }
                }
                // After the list is rebuilt, the view scrolls back to the top.
                dspUserInfoAdapter.notifyDataSetChanged()
                lvDspUserInfo!!.smoothScrollToPosition(0)
                selectCirculationUserInfo = bean
            }
        })
    }

    private fun initXListView() {

        xlv_list.setPullRefreshEnable(true)
        // Load-more stays off until a response shows more pages exist.
        xlv_list.setPullLoadEnable(false)
        xlv_list.setXListViewListener(object : XListView.IXListViewListener {
            override fun onRefresh() {
                // Pull-to-refresh restarts at page 1 so the success handler clears the list before
                // adding rows.
                page = 1
                getInvoiceList(false)
            }

            override fun onLoadMore() {
                page++
                getInvoiceList(false)
            }
        })
    }

    /**
     * Called with true for a new load (dialog shown, page reset) and with false from refresh and
     * load-more, which have already set the page.
     */
    fun getInvoiceList(showDialog: Boolean) {
        // Pages are requested 20 rows at a time. A call with the loading dialog is a new load and
        // starts at page 1; refresh and load-more set the page themselves.
        if (showDialog) page = 1
        getInvoiceSigningList(context!!, mInvoiceType, UserPreferences.getUserAccount(), page, 20, showDialog)
    }

    private fun receiveSendBackDialog(position: Int, salesInvoiceId: String?) {
        // positiveButton is called twice: first to set the label, then to attach the send-back
        // request.
        MaterialDialog(activity!!.window.context)
            .title(R.string.receive_send_back)
            .message(R.string.are_you_sure_to_send_back_this_invoice)
            .positiveButton(R.string.positive)
            .negativeButton(R.string.cancel)
            .positiveButton { invoiceSendBackRequest(context, position, salesInvoiceId) }
            .show()
    }

    private fun getDspUserInfoList(dataListBean: InvoiceListSigningModel.DataBean.DatalistBean?) {

        // An empty list means the users were never loaded: the request builds the dialog when it
        // succeeds; otherwise the existing dialog is shown again.
        if (mDspUserInfoList.isEmpty()) {
            getDspUserInfoList(context)
        } else {
            selectDspUserInfoDialog?.show()
        }
        // Assigned after the request is started; the request finishes asynchronously, so the id is
        // set before the dialog can be confirmed.
        selectSalesInvoiceId = dataListBean!!.salesInvoiceId
    }

    private fun startToInvoiceDetailsActivity(invoiceInfoBean: InvoiceListSigningModel.DataBean.DatalistBean) {

        var intent = Intent(context, InvoiceSigningDetailsActivity::class.java)
        intent.putExtra("invoice_info", invoiceInfoBean as Serializable)
        // The result comes back through onActivityResult, where only result code 30 triggers a
        // reload.
        startActivityForResult(intent, 1)
    }

    private fun showSelectDspUserInfoDialog(dspUserInfoAdapter: DspUserInfoAdapter) {

        val selectDspUserView = LayoutInflater.from(context).inflate(R.layout.dialog_dsp_user_info, null)

        val et_search_info_dsp_user_info: EditText = selectDspUserView.findViewById(R.id.et_search_info_dsp_user_info)
        et_search_info_dsp_user_info.setHint(R.string.pleaseInputNameSearch)
        lvDspUserInfo = selectDspUserView.findViewById(R.id.lv_dsp_user_info)


        lvDspUserInfo!!.adapter = dspUserInfoAdapter
        /*input text cleaner*/
        EditTextUtils.editTextCleanInputInfo(context!!, R.drawable.search_icon_delete, et_search_info_dsp_user_info)
        // The buttons get null listeners here, and the positive one is replaced after show(), so a
        // tap does not close the dialog; only a successful upload dismisses it.
        selectDspUserInfoDialog = DialogUtils.showAlertDialog(context!!, selectDspUserView)
            .setPositiveButton(R.string.positive, null)
            .setNegativeButton(R.string.cancel, null)
            .show()

        selectDspUserInfoDialog!!.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(View.OnClickListener {
            // Blocks the request until a user has been checked.
            if (null == selectCirculationUserInfo) {
                ToastUtils.showShort("请选择接受人员")
                return@OnClickListener
            }
            uploadCirculationInfo(context, selectSalesInvoiceId, selectCirculationUserInfo!!)
        })

        // Each edit of the search field filters the user list again.
        et_search_info_dsp_user_info.afterTextChanged {
            searchUserInfo(it)
        }
    }

    /**
     * Marks each user shown or hidden by whether the typed text occurs anywhere in the name, then
     * rebuilds the visible list. The text is quoted and matched literally, so "a.b" only matches
     * that exact text; an empty search matches every name and shows everyone.
     */
    private fun searchUserInfo(searchInfo: String) {

        // 搜索内容按普通文本匹配
        val pattern = Pattern.compile(Pattern.quote(searchInfo))
        //判断用户名是否匹配搜索内容
        if (!mDspUserInfoList.isEmpty()) {

            for (bean in mDspUserInfoList) {

                // Users with a null name keep their old isShow value; names loaded by
                // getDspUserInfoList are never empty.
                if (bean.userName != null) {
                    val match = pattern.matcher(bean.userName)
                    bean.isShow = match.find()
                }
            }
        }

        //更新搜索列表
        mSearchUserInfoList.clear()
        for (bean in mDspUserInfoList) {
            if (bean.isShow) {
                mSearchUserInfoList.add(bean)
            }
        }
        dspUserInfoAdapter.notifyDataSetChanged()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any other result code leaves the list as it is.
        if(resultCode == 30) {
            getInvoiceList(true)
        }
    }

    override fun scannerBarcodeOrOcrResultInfo(resultCode: Int, scannerResultInfo: String?) {

        // The scanned text goes into the et_search_info field of the fragment's view, and the list
        // then reloads from page 1.
        EditTextUtils.editTextSetText(view!!.findViewById<EditText>(R.id.et_search_info), scannerResultInfo!!)
        getInvoiceList(true)
    }

    /**
     * Sends receive status, recipient account, page and page size, and merges the result into the
     * list according to page.
     */
    private fun getInvoiceSigningList(context: Context,
                                      receiveStatusCode: Int,
                                      recipientCode: String,
                                      currentPage: Int, pageSize: Int, showDialog: Boolean) {

        RetrofitManager.getInstance().getObservable(RetrofitManager.getInstance().dataMethod.getWaitReceiveInvoiceListRequest(
            RequestBody.getInvoiceSigningListRequestBody(receiveStatusCode, recipientCode, currentPage, pageSize)
        ), InvoiceListSigningModel::class.java).subscribe(object : BaseObserver<InvoiceListSigningModel>(context, "获取发票列表中...", showDialog) {

            override fun onHandleSuccess(invoiceListSigningModel: InvoiceListSigningModel?) {

                // Returns early once the fragment has lost its view or activity, because the steps
                // below touch xlv_list and cast the host activity.
                if (this@InvoiceWaitSigningFragment.view == null || this@InvoiceWaitSigningFragment.activity == null) return
                //刷新停止
                if (page == 1) {
                    // Page 1 ends a refresh and replaces the list; later pages end a load-more and
                    // are appended.
                    xlv_list.stopRefresh(true)
                    invoiceListSigningModelMutableList.clear()//清空
                } else {//加载停止
                    xlv_list.stopLoadMore()
                }

                //获取page值，判断还有无更多page
                if (invoiceListSigningModel!!.data.pageCount <= page) {
                    //已加载全部数据
                    xlv_list.setPullLoadEnable(false)//加载更多禁用
                    xlv_list.stopLoadMore()
                } else {
                    xlv_list.setPullLoadEnable(true)
                }
                (activity as InvoiceListSigningActivity).refreshItemsNum(fragmentPositionIndex, invoiceListSigningModel.data.items)
                invoiceListSigningModelMutableList.addAll(invoiceListSigningModel.data.datalist)

                mInvoiceSigningListAdapter?.notifyDataSetChanged()

            }

            override fun onHandleError(code: Int, message: String?) {
                super.onHandleError(code, message)
                // Checks only the view, since the error path uses only xlv_list.
                if (this@InvoiceWaitSigningFragment.view == null) return
                if (page == 1) {
                    xlv_list.stopRefresh(true)
                } else {//加载停止
                    xlv_list.stopLoadMore()
                    // Restores the page number so the next load-more asks for the same page again.
                    page--
                }
            }

        })
    }

    /**
     * Sends the invoice id and the chosen user's id, code and name; on success closes the dialog
     * and reloads from page 1.
     */
    private fun uploadCirculationInfo(context: Context?, salesInvoiceId: String?, selectCirculationUserInfo: DspUserInfoModel.DataBean.DatalistBean?) {
        RetrofitManager.getInstance().getObservable(RetrofitManager.getInstance().dataMethod.deliverInvoiceRequest(
            RequestBody.deliverInvoiceRequestBody(salesInvoiceId!!,
                selectCirculationUserInfo!!.userId,
                selectCirculationUserInfo.userCode,
                selectCirculationUserInfo.userName)
        ), DeliveryInvoiceModel::class.java).subscribe(object : BaseObserver<DeliveryInvoiceModel>(context, "发票转交中...", true) {
            override fun onHandleSuccess(deliveryInvoiceModel: DeliveryInvoiceModel?) {

                selectDspUserInfoDialog!!.dismiss()

                ToastUtils.showShort("流转成功")
                getInvoiceList(true)
            }
        })
    }

    /**
     * Loads all users once, drops those with an empty name, marks the rest visible, stores each
     * one's position among the kept users, and then builds the selection dialog.
     */
    private fun getDspUserInfoList(context: Context?) {

        RetrofitManager.getInstance().getObservable(RetrofitManager.getInstance().dataMethod.getDspUserInfoListRequest(
            RequestBody.getDspUserInfoListRequestBody()
        ), DspUserInfoModel::class.java).subscribe(object : BaseObserver<DspUserInfoModel>(context, "获取用户列表中...", true) {

            override fun onHandleSuccess(dspUserInfoModel: DspUserInfoModel?) {

                    mDspUserInfoList.clear()
                    mDspUserInfoList.addAll(dspUserInfoModel!!.data.datalist)
                    // The iterator is used so entries can be removed during the loop without
                    // skipping items.
                    val userInfoListIterator = mDspUserInfoList.iterator()
                    var index = 0
                    while (userInfoListIterator.hasNext()) {

                        val userInfoBean = userInfoListIterator.next()
                        /*
                        * 去除数据错误即用户名为空的用户
                        * */
                        if (userInfoBean.userName.isNullOrEmpty()) {
                            userInfoListIterator.remove()
                        } else {
                            /*
                            * 设置其位置显示
                            * */
                            userInfoBean.isShow = true
                            /*
                            * 存下该数据位于总数据的index
                            * */
                            userInfoBean.index = index
                            // The index only advances for kept users: for names "A", "", "B", A
                            // gets 0 and B gets 1.
                            index++
                        }
                    }
                    // mSearchUserInfoList is only appended to here; it gets filled on the first
                    // load, when it is still empty.
                    mSearchUserInfoList.addAll(mDspUserInfoList)

                    showSelectDspUserInfoDialog(dspUserInfoAdapter)
            }
        })
    }

    private fun invoiceSendBackRequest(context: Context?, position: Int, salesInvoiceId: String?) {

        RetrofitManager.getInstance().getObservable(RetrofitManager.getInstance().dataMethod.invoiceSendBackRequest(
            RequestBody.invoiceSendBackRequestBody(salesInvoiceId!!)
        ), InvoiceSendBackResponseModel::class.java).subscribe(object :BaseObserver<InvoiceSendBackResponseModel>(context, "发票退回中...", true) {
            override fun onHandleSuccess(invoiceSendBackResponseModel: InvoiceSendBackResponseModel?) {
                // Only a data value of 1 removes the row; any other value shows the retry message
                // and leaves the list unchanged.
                if (invoiceSendBackResponseModel!!.data == 1) {
                    ToastUtils.showShort("退回成功")
                    // The row with the returned invoice's id is removed locally without a reload.
                    invoiceListSigningModelMutableList.removeAll { it.salesInvoiceId == salesInvoiceId }
                    mInvoiceSigningListAdapter!!.notifyDataSetChanged()
                } else {
                    ToastUtils.showShort("退回失败,请重试")
                }
            }

        })
    }
}
