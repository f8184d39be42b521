/*
 * Searches purchase contracts by text that is typed, scanned or picked from a hint list, and shows
 * the matches page by page in a pull-to-refresh list. Every search path ends in
 * searchContractInfo, which reads the search box and asks ContractViewModel for one page of 20.
 * The observer set up in initView then replaces or extends the one shared row list that
 * MyContractAdapter draws. The page field is shared: the list listener raises it or resets it, and
 * the observer rolls it back when a later page fails. The view model is only assigned in initView,
 * so a search before that throws.
 */
package com.tg.dsp.ui.activity.contract

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.fs.xlistview.view.XListView
import com.tg.dsp.R
import com.tg.dsp.adapter.MyContractAdapter
import com.tg.dsp.adapter.SearchHintAdapter
import com.tg.dsp.base.BaseScannerActivity
import com.tg.dsp.model.BaseResult
import com.tg.dsp.model.model.ContractListModel
import com.tg.dsp.model.model.CustomerInfoModel
import com.tg.dsp.ui.activity.browsepdf.BrowsePDFActivity
import com.tg.dsp.ui.viewmodel.ContractViewModel
import com.tg.dsp.utils.EditTextUtils
import kotlinx.android.synthetic.main.activity_search.*

class SearchContractActivity : BaseScannerActivity() {

    // Created on the first call to showSearchCustomerHintInfoListView and reused after that.
    private var searchHitAdapter: BaseAdapter? = null
    lateinit var contractListViewModel: ContractViewModel
    private var searchInfo: String = ""
    // One-based number of the page last requested; the observer uses it to decide between
    // replacing the rows and appending to them.
    private var page: Int = 1
    private var contractListAdapter: MyContractAdapter? = null
    // The adapter is given this one list instance, so it is only cleared and refilled in place,
    // never reassigned.
    private val contractListMutableList =
        mutableListOf<ContractListModel.DataBean.DatalistBean>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)

    }

    override fun initView() {
        super.initView()
        toolbar_title.text = "合同搜索"
        initSearchHeader("搜索合同名称/合同编号")
        initXListView()

        contractListViewModel = ViewModelProvider(this).get(ContractViewModel::class.java)
        contractListViewModel.getGetContractListResult().observe(this, Observer {
            when (it) {
                is BaseResult.Success -> {
                    // Page 1 means a new search or a refresh, so the old rows are dropped before
                    // the new ones are added; any later page is appended.
                    if (page == 1) {
                        xlv_list.stopRefresh(true)
                        contractListMutableList.clear()
                    } else {
                        xlv_list.stopLoadMore()
                    }
                    // Load-more stays enabled only while pages remain, e.g. pageCount 3 at page 2
                    // keeps it on, but at page 3 it is turned off.
                    if (it.data.data.pageCount > page) {
                        xlv_list.setPullLoadEnable(true)
                    } else {
                        xlv_list.setPullLoadEnable(false)
                        xlv_list.stopLoadMore()
                    }
                    contractListMutableList.addAll(it.data.data.datalist)
                    contractListAdapter?.notifyDataSetChanged()
                }
                else -> {
                    // A failed later page steps page back, so the next load-more asks for the same
                    // page again, e.g. page 3 fails, page returns to 2, and the next pull requests
                    // 3.
                    if (page == 1) {
                        findViewById<XListView>(R.id.xlv_list).stopRefresh(true)
                    } else {
                        findViewById<XListView>(R.id.xlv_list).stopLoadMore()
                        --page
                    }
                }
            }
        })
    }

    private fun initSearchHeader(hint: String) {
        et_search_info.hint = hint
        et_search_info.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(p0: TextView?, actionId: Int, p2: KeyEvent?): Boolean {
                // Only the keyboard's search action starts a search; returning false for other
                // actions leaves them to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchContractInfo(true)
                    return true
                }
                return false
            }

        })

        iv_search_header_scanner.setOnClickListener {
            openScannerBarcode(100)
        }

        EditTextUtils.editTextCleanInputInfo(
            this,
            et_search_info,
            R.drawable.search_icon_delete,
            object : EditTextUtils.Companion.EditListener {
                // The rows are cleared on every reported edit, whatever the length.
                override fun editListener(editTextLength: Int) {
                    contractListMutableList.clear()
                    contractListAdapter!!.notifyDataSetChanged()
                }
            })

    }

    private fun initXListView() {
        contractListAdapter =
            MyContractAdapter(this, contractListMutableList, object :
                MyContractAdapter.OnItemClickListener {
                override fun onItemClickListener(
                    position: Int,
                    contractModel: ContractListModel.DataBean.DatalistBean?
                ) {
                    // A row tap and the detail button both open the detail screen by contract id,
                    // while the file button opens the PDF viewer by contract number.
                    startToContractDetail(contractModel!!)
                }

                override fun seeContractFileClickListener(
                    position: Int,
                    contractModel: ContractListModel.DataBean.DatalistBean?
                ) {
                    startBrowsePDFDetailActivity(contractModel!!.purchaseContractNo)
                }

                override fun seeContractDetailClickListener(
                    position: Int,
                    contractModel: ContractListModel.DataBean.DatalistBean?
                ) {
                    startToContractDetail(contractModel!!)
                }
            })

        xlv_list.setAdapter(contractListAdapter)
        xlv_list.setXListViewListener(object : XListView.IXListViewListener {
            override fun onRefresh() {
                // Pull-to-refresh and load-more search without the progress dialog, and they keep
                // the current page setting rather than forcing page 1.
                page = 1
                searchContractInfo(false)
            }

            override fun onLoadMore() {
                ++page
                searchContractInfo(false)
            }

        })


    }

    private fun startToContractDetail(contractModel: ContractListModel.DataBean.DatalistBean) {
        var intent = Intent(this, ContractDetailActivity::class.java)
        intent.putExtra("intent_contract_id", contractModel.purchaseContractId)
        startActivity(intent)
    }

    private fun startBrowsePDFDetailActivity(
        purchaseContractNo: String
    ) {
        startActivity(Intent(this, BrowsePDFActivity::class.java).apply {
            putExtra("intent_contract_no", purchaseContractNo)
        })
    }

    fun searchContractInfo(showDialog: Boolean) {
        // The box is read on every call, so refresh and load-more always use whatever text it
        // holds now. A call with the progress dialog is a new search and starts at page 1.
        searchInfo = et_search_info.text.toString()
        if (showDialog) page = 1
        contractListViewModel.getMyContractList(
            context = this, markerName = loginUserName, searchInfo = searchInfo, contractStatusCode = "",
            currentPage = page, pageSize = 20, showLoadDialog = showDialog
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result code 30 repeats the search from page 1 with the progress dialog.
        if (resultCode == 30) {
            searchContractInfo(true)
        }
    }

    // Only the first call builds the adapter over the list it is given. Later calls just notify
    // that adapter, so a different list passed later is ignored, and new hints must go into that
    // first list. A hint tap puts the customer name into the box and searches from page 1.
    private fun showSearchCustomerHintInfoListView(customerInfoList: MutableList<CustomerInfoModel.DataBean.DatalistBean>) {
        if (searchHitAdapter == null) {
            searchHitAdapter = SearchHintAdapter(this, customerInfoList)
            lv_search_custom_info.adapter = searchHitAdapter
            lv_search_custom_info.setOnItemClickListener(object : AdapterView.OnItemClickListener {
                override fun onItemClick(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    EditTextUtils.editTextSetText(
                        et_search_info,
                        customerInfoList[position].customerName
                    )
                    searchContractInfo(true)
                }
            })
        } else {
            searchHitAdapter!!.notifyDataSetChanged()
        }
    }


    override fun scannerBarcodeOrOcrResultInfo(
        requestCode: Int,
        resultCode: Int,
        scannerResultInfo: String?
    ) {
        // The scanned text is placed in the search box and searched from page 1. A null result
        // throws here.
        EditTextUtils.editTextSetText(et_search_info, scannerResultInfo!!)
        searchContractInfo(true)
    }


}
