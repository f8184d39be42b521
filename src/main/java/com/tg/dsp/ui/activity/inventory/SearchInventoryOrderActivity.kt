/*
 * Provides a search screen for inventory orders, with a text field, a barcode scan button and a
 * paged XListView. Typing Chinese text looks up customer names through searchCustomerName. Those
 * matches are kept in a list local to initSearchHeader. The field's clear button empties
 * inventoryList and redraws the adapter. Paging follows the same page-counter scheme as the list
 * screen: refresh sets page to 1 and load-more increments it, then both call searchInventoryOrder.
 */
package com.tg.dsp.ui.activity.inventory

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.fs.xlistview.view.XListView
import com.tg.dsp.R
import com.tg.dsp.adapter.InventoryListAdapter
import com.tg.dsp.base.BaseActivity
import com.tg.dsp.base.BaseScannerActivity
import com.tg.dsp.model.model.CustomerInfoModel
import com.tg.dsp.model.model.InventoryListModel
import com.tg.dsp.ui.viewmodel.InventoryViewModel
import com.tg.dsp.utils.EditTextUtils
import com.tg.dsp.utils.TextUtils
import unnamed.afterTextChanged

//盘点单搜索
class SearchInventoryOrderActivity : BaseScannerActivity() {

    /**
     * Assigned in initAdapter; the clear-button callback uses it, and that callback only fires on
     * user action after initView has finished.
     */
    lateinit var inventoryListAdapter: InventoryListAdapter
    lateinit var inventoryViewModel: InventoryViewModel

    /**
     * 1-based page counter, reset on refresh and incremented on load-more.
     */
    var page = 1
    /**
     * Shared by reference with the adapter, so the clear callback empties it in place.
     */
    var inventoryList: MutableList<InventoryListModel.DataBean.DatalistBean> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)
    }

    override fun initData() {
        super.initData()
        // The view model is scoped to this activity, separate from the list screen's instance.
        inventoryViewModel = ViewModelProvider(this).get(InventoryViewModel::class.java)
        inventoryViewModel.getInventoryListResult.observe(this, androidx.lifecycle.Observer {
        })
    }

    override fun initView() {
        super.initView()
        findViewById<TextView>(R.id.toolbar_title).text = "盘点单搜索"
        // The hint text is passed in rather than fixed inside the header setup.
        initSearchHeader("搜索盘点单号/制单人")
        // Runs after initSearchHeader, which registers the listener that later uses the adapter
        // this call creates.
        initAdapter()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initSearchHeader(hintSearchInfo: String?) {
        // This list is local to the call and lives only as long as the closures that capture it.
        val strSearchInfo = arrayListOf<CustomerInfoModel.DataBean.DatalistBean>()
        //搜索客户(搜索框输入监听)
        findViewById<EditText>(R.id.et_search_info).hint = hintSearchInfo
        findViewById<EditText>(R.id.et_search_info).apply {
            afterTextChanged {
                // Clearing the field drops any earlier name matches.
                if (it.isEmpty()) {
                    strSearchInfo.clear()
                } else if (TextUtils.isContainChinese(it)) {
                    searchCustomerName(it, object : BaseActivity.SearchCustomerInfoInterface {
                        override fun searchCustomerInfo(customerInfo: CustomerInfoModel) {
                            // For example, 3 matches are stored, while 1 or 0 matches clear the
                            // list, just as empty input does.
                            if (customerInfo!!.data.datalist.size > 1) {
                                strSearchInfo.clear()
                                strSearchInfo.addAll(customerInfo.data!!.datalist)
                            } else {
                                strSearchInfo.clear()
                            }
                        }
                    })
                }
            }

            //搜索客户(软键盘搜索键回调)
            setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Returning true consumes the keyboard's search action; any other action
                    // returns false so default handling runs.
                    return@setOnEditorActionListener true
                }
                false
            }
        }
        //条形码扫描
        findViewById<ImageView>(R.id.iv_search_header_scanner).setOnClickListener {
            // Starts a barcode scan with request code 100.
            openScannerBarcode(100)
        }

        //清空搜索框
        EditTextUtils.editTextCleanInputInfo(this, findViewById<EditText>(R.id.et_search_info), R.drawable.search_icon_delete,
            object : EditTextUtils.Companion.EditListener {
                // Every type value clears the shown results.
                override fun editListener(type: Int) {
                    inventoryList.clear()
                    inventoryListAdapter.notifyDataSetChanged()
                }
            })
    }

    override fun scannerBarcodeOrOcrResultInfo(requestCode: Int, resultCode: Int, scannerResultInfo: String?) {

    }

    private fun initAdapter() {
        inventoryListAdapter = InventoryListAdapter(this, inventoryList,
            object : InventoryListAdapter.OnItemClickListener {
                override fun onInventoryItemClickListener(
                    position: Int,
                    dataListBean: InventoryListModel.DataBean.DatalistBean
                ) {
                    // Opens the same detail screen with the same extras as the list screen.
                    val intent = Intent(this@SearchInventoryOrderActivity, InventoryDetailActivity::class.java)
                    intent.putExtra("inventory_stock_count_id", dataListBean.stockCountId)
                    intent.putExtra("inventory_stock_count_no", dataListBean.stockCountNo)
                    intent.putExtra("inventory_status", dataListBean.stockCountStatusCode)
                    startActivity(intent)
                }
            })
        findViewById<XListView>(R.id.xlv_list).adapter = inventoryListAdapter

        findViewById<XListView>(R.id.xlv_list).setXListViewListener(object : XListView.IXListViewListener {
            override fun onRefresh() {
                // A pull-to-refresh restarts the search from the first page.
                page = 1
                searchInventoryOrder(false)
            }

            override fun onLoadMore() {
                // Incremented before the search call, so the call sees the next page number.
                page++
                searchInventoryOrder(false)
            }

        })

    }

    private fun searchInventoryOrder(showDialog: Boolean) {
    }

}
