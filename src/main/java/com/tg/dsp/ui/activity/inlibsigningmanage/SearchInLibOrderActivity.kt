/*
 * Screen for searching in-lib orders by order number or creator, with paging and customer-name
 * hints. A search starts from the keyboard's search key, a scan, a picked hint or a result code of
 * 30 from another screen. Each of these goes through searchInLibOrderInfo, which reads the text
 * field and asks InLibManageViewModel for a page. The observer registered in initData fills the
 * one list that InLibOrderListAdapter displays. The page field is shared: refresh and load-more
 * set it before the request, and the observer reads it to decide whether to replace or append
 * results.
 */
package com.tg.dsp.ui.activity.inlibsigningmanage

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.BaseAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.fs.xlistview.view.XListView
import com.tg.dsp.R
import com.tg.dsp.adapter.InLibOrderListAdapter
import com.tg.dsp.adapter.SearchHintAdapter
import com.tg.dsp.base.BaseActivity
import com.tg.dsp.base.BaseScannerActivity
import com.tg.dsp.model.BaseResult
import com.tg.dsp.model.model.ContractListModel
import com.tg.dsp.model.model.CustomerInfoModel
import com.tg.dsp.model.model.InLibOrderListModel
import com.tg.dsp.ui.activity.contract.ContractDetailActivity
import com.tg.dsp.ui.viewmodel.InLibManageViewModel
import com.tg.dsp.utils.EditTextUtils
import com.tg.dsp.utils.TextUtils
import java.io.Serializable
import kotlinx.android.synthetic.main.activity_search.*
import unnamed.afterTextChanged

class SearchInLibOrderActivity : BaseScannerActivity() {
    private var inLibManageViewModel: InLibManageViewModel? = null
    private var inLibOrderListAdapter: InLibOrderListAdapter? = null

    private var searchHitAdapter: BaseAdapter? = null
    //查询信息
    private var searchInfo: String = ""
    private var page = 1

    /**
     * The adapter is built on this same list object, so it must be cleared and filled in place
     * rather than reassigned, or the adapter would keep showing the old list.
     */
    private var inLibOrderListModelMutableList: MutableList<InLibOrderListModel.DataBean.DatalistBean> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) { super.onCreate(savedInstanceState); setContentView(R.layout.activity_search) }

    override fun initData() {
        super.initData()

        inLibManageViewModel = ViewModelProvider(this).get(InLibManageViewModel::class.java)
        // Success and failure both arrive here, and the current page field decides how the result
        // is applied.
        inLibManageViewModel!!.getInLibOrderListResult.observe(this, Observer { result ->
            if (result is BaseResult.Success) {
                // Page 1 means a new search or a refresh, so old rows are dropped and load-more is
                // re-enabled before the new rows are added.
                if (page == 1) {
                    xlv_list.stopRefresh(true)
                    inLibOrderListModelMutableList.clear()
                    xlv_list.setPullLoadEnable(true)
                }
                // Reaching the last page turns off load-more. For example, with pageCount 3, the
                // response for page 3 disables further pulls.
                if (page == result.data.data!!.pageCount) xlv_list.setPullLoadEnable(false)

                inLibOrderListModelMutableList.addAll(result.data.data!!.datalist!!)

                xlv_list.stopRefresh(true)
                xlv_list.stopLoadMore()
                inLibOrderListAdapter!!.notifyDataSetChanged()
            } else if (page > 1) {
                // A failed load-more is stepped back, so the next pull asks for that page again.
                page--
                xlv_list.stopLoadMore()
            }
        })
    }

    override fun initView() {
        super.initView()

        toolbar_title.text = "入库单搜索"

        initSearchHeader("搜索入库单号/制单人")
        initXListView()
    }

    /**
     * 初始化搜索
     */
    private fun initSearchHeader(hintSearchInfo: String) {
        // A single list is kept for every hint update, because showSearchCustomerHintInfoListView
        // binds its adapter only to the first list it receives.
        val customerInfoList: MutableList<CustomerInfoModel.DataBean.DatalistBean> = mutableListOf()

        et_search_info.hint = hintSearchInfo
        //EditText change listener
        et_search_info.afterTextChanged {
            // Emptying the field also empties the hint list.
            if (it.isEmpty()) {
                customerInfoList.clear()
                showSearchCustomerHintInfoListView(customerInfoList)
                return@afterTextChanged
            }

            // Customer lookup runs only when the text contains Chinese characters. Other text
            // leaves the hints as they are.
            if (TextUtils.isContainChinese(it)) {
                searchCustomerName(it, object : BaseActivity.SearchCustomerInfoInterface {
                    override fun searchCustomerInfo(customerInfo: CustomerInfoModel) {
                        // Hints are shown only when more than one customer matches. A single match
                        // or no match clears them.
                        if (customerInfo!!.data!!.datalist.size > 1) {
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

        //EditText enter listener
        et_search_info.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    // Returning true marks the search action as handled.
                    searchInLibOrderInfo(true)
                    true
                }
                else -> false
            }
        }

        //扫码
        iv_search_header_scanner.setOnClickListener {
            openScannerBarcode(100)
        }

        //工具类清空信息
        EditTextUtils.editTextCleanInputInfo(this, et_search_info, R.drawable.search_icon_delete, object : EditTextUtils.Companion.EditListener {
            override fun editListener(witch: Int) {
                // Clearing the input through the helper also clears the shown results.
                inLibOrderListModelMutableList.clear()
                inLibOrderListAdapter!!.notifyDataSetChanged()
            }
        })
    }


    private fun initXListView() {
        // An item tap passes the whole order to the details screen as a Serializable extra.
        inLibOrderListAdapter = InLibOrderListAdapter(inLibOrderListModelMutableList, object : InLibOrderListAdapter.OnItemClickListener {
            override fun inLibItemClickListener(position: Int, inLibOrderModel: InLibOrderListModel.DataBean.DatalistBean) {
                val intent = Intent(this@SearchInLibOrderActivity, InLibOrderDetailsActivity::class.java)
                intent.putExtra("in_lib_order_info", inLibOrderModel as Serializable)
                startActivity(intent)
            }
        })
        xlv_list.setAdapter(inLibOrderListAdapter)

        xlv_list.setXListViewListener(object : XListView.IXListViewListener {
            override fun onRefresh() {
                // A pull-to-refresh restarts at page 1 without the loading dialog.
                page = 1
                searchInLibOrderInfo(false)
            }

            override fun onLoadMore() {
                // The page is raised before the request. The observer steps it back if the load
                // fails.
                page += 1
                searchInLibOrderInfo(false)
            }
        })
    }

    /**
     * Start contract details
     *
     * @param contractModel contractModel
     */
    private fun startToContractDetail(contractModel: ContractListModel.DataBean.DatalistBean) {
        val intent = Intent(this, ContractDetailActivity::class.java)
        intent.putExtra("intent_contract_id", contractModel.purchaseContractId)
        startActivity(intent)
    }

    /**
     * Gets the list of in-lib orders
     */
    private fun getInLibOrderList(page: Int, searchInfo: String, showDialog: Boolean) {
        // The search text and page are passed on, and the two leading arguments are always empty
        // here.
        inLibManageViewModel!!.getInLibOrderListRequest(this, "", "", searchInfo, page, showDialog)
    }

    /**
     * Search the in-lib orders
     */
    fun searchInLibOrderInfo(showDialog: Boolean) {
        // The search text is read from the field each time, so scans and picked hints must write
        // into the field before calling this.
        searchInfo = et_search_info.text.toString()
        // Searches started with the loading dialog are new searches, so they begin at page 1.
        if (showDialog) page = 1
        getInLibOrderList(page, searchInfo, showDialog)
    }

    override fun scannerBarcodeOrOcrResultInfo(requestCode: Int, resultCode: Int, scannerResultInfo: String?) {
        // The scanned text replaces the field's content, and then a new search starts from page 1.
        EditTextUtils.editTextSetText(et_search_info, scannerResultInfo!!)
        searchInLibOrderInfo(true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only result code 30 triggers a new search with the loading dialog.
        if (resultCode == 30) {
            searchInLibOrderInfo(true)
        }
    }

    /**
     * 显示客户信息
     *
     * @param customerInfoList List Data
     */
    @Suppress("DEPRECATION")
    internal fun showSearchCustomerHintInfoListView(customerInfoList: List<CustomerInfoModel.DataBean.DatalistBean>) {
        // The adapter and click listener are created only once. Later calls just notify, which
        // relies on the caller passing the same list object each time, as initSearchHeader does.
        if (this.searchHitAdapter == null) {
            searchHitAdapter = SearchHintAdapter(this, customerInfoList)
            lv_search_custom_info.adapter = searchHitAdapter

            lv_search_custom_info.onItemClickListener = object : AdapterView.OnItemClickListener {
                override fun onItemClick(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
                    //设置客户名称
                    EditTextUtils.editTextSetText(et_search_info, customerInfoList[position].customerName)
                    searchInLibOrderInfo(true)
                }
            }
        } else {
            searchHitAdapter!!.notifyDataSetChanged()
        }
    }
}
