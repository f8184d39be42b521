/*
 * Shows a paged list of inventory count orders, optionally filtered by a warehouse picked from a
 * bottom dialog that opens when the toolbar title is tapped. Requests go through
 * InventoryViewModel, and results come back through two observers registered in initData. The list
 * observer reads the shared page field to decide whether to replace or append rows in
 * inventoryList. It also updates the XListView refresh and load-more state. Refresh and warehouse
 * selection reset page to 1, load-more increments it before requesting, and a failed result rolls
 * it back.
 */
package com.tg.dsp.ui.activity.inventory

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.fs.xlistview.view.XListView
import com.tg.dsp.R
import com.tg.dsp.adapter.InventoryListAdapter
import com.tg.dsp.adapter.WarehouseListAdapter
import com.tg.dsp.base.BaseActivity
import com.tg.dsp.model.BaseResult
import com.tg.dsp.model.model.InventoryListModel
import com.tg.dsp.model.model.MagnifierInfoModel
import com.tg.dsp.ui.viewmodel.InventoryViewModel
import com.tg.dsp.widget.DialogUtils

//盘点单列表页面
class InventoryListActivity : BaseActivity() {

    /**
     * Null until the first successful warehouse fetch; the title click uses this to choose between
     * fetching the list and reusing the cached one.
     */
    private var warehouseList: MutableList<MagnifierInfoModel.DataBean>? = null
    /**
     * 1-based page sent with each request. It is changed before the request is made, so the
     * observer sees the page the result belongs to.
     */
    private var page: Int = 1
    /**
     * The same instance is handed to InventoryListAdapter, so it is only mutated in place with
     * clear and addAll; reassigning it would leave the adapter showing a detached list.
     */
    private var inventoryList: MutableList<InventoryListModel.DataBean.DatalistBean> = mutableListOf()
    /**
     * Filter sent with every list request; it starts with empty code, id and name, so the first
     * load is unfiltered.
     */
    private var warehouseInfo: MagnifierInfoModel.DataBean = MagnifierInfoModel.DataBean("", "", "")

    private lateinit var inventoryViewModel: InventoryViewModel
    /**
     * Reassigned each time the dialog is built, so onWarehouseSelect always dismisses the most
     * recently shown one.
     */
    private lateinit var selectWarehouseDialog: Dialog
    private lateinit var inventoryListAdapter: InventoryListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_inventory_list)
    }

    override fun initData() {
        super.initData()

        inventoryViewModel = ViewModelProvider(this).get(InventoryViewModel::class.java)
        inventoryViewModel.getInventoryListResult.observe(this, androidx.lifecycle.Observer {
            when (it) {
                is BaseResult.Success -> {
                    // Page 1 results come from the initial load, a pull-to-refresh or a warehouse
                    // change, so old rows must go.
                    if (page == 1) {
                        //页码为1时，则先清空之前的数据
                        inventoryList.clear()
                        findViewById<XListView>(R.id.xlv_list).stopRefresh(true)
                    } else {
                        findViewById<XListView>(R.id.xlv_list).stopLoadMore()
                    }
                    // For example, with pageCount 3, pages 1 and 2 keep load-more enabled, while
                    // page 3 disables it. A pageCount of 0 also disables it on page 1.
                    if (page >= it.data.data.pageCount) {
                        //最后一页了
                        findViewById<XListView>(R.id.xlv_list).setPullLoadEnable(false)
                        findViewById<XListView>(R.id.xlv_list).stopLoadMore("没有更多了~")
                    } else {
                        findViewById<XListView>(R.id.xlv_list).setPullLoadEnable(true)
                    }
                    // Runs after the clear above, so page 1 replaces the rows and later pages
                    // append to them.
                    inventoryList.addAll(it.data.data.datalist)
                    // Relies on initAdapter having already set inventoryListAdapter when the first
                    // result arrives.
                    inventoryListAdapter.notifyDataSetChanged()
                }
                else -> {
                    // On any non-success result, both indicators stop so the list does not stay
                    // stuck in a loading state.
                    findViewById<XListView>(R.id.xlv_list).stopLoadMore()
                    findViewById<XListView>(R.id.xlv_list).stopRefresh(false)
                    // Undoes the increment from onLoadMore so the next attempt asks for the same
                    // page again; page 1 is never lowered.
                    if (page > 1) page--
                }
            }
        })

        inventoryViewModel.getWareHouseInfoListResult.observe(this, androidx.lifecycle.Observer {
            when (it) {
                is BaseResult.Success -> {
                    // A fresh list on each success replaces the cached one rather than adding to
                    // it.
                    warehouseList = mutableListOf()
                    warehouseList?.addAll(it.data.data)
                    // The dialog opens as soon as the data arrives, so the first title tap both
                    // fetches and shows.
                    showSelectWarehouseDialog(warehouseList!!)
                }
            }
        })

        // Initial unfiltered load of page 1 with the loading dialog flag set.
        getInventoryList(true)
    }

    override fun initView() {
        super.initView()
        findViewById<TextView>(R.id.toolbar_title).text = "全部"
        findViewById<ImageView>(R.id.iv_search_glass).visibility = View.GONE
        findViewById<TextView>(R.id.toolbar_title).setOnClickListener {
            // The first tap fetches; later taps reuse the cached warehouses without a new request.
            if (warehouseList == null) {
                getWarehouseListInfo()
            } else {
                showSelectWarehouseDialog(warehouseList!!)
            }
        }

        findViewById<ImageView>(R.id.iv_search_glass).setOnClickListener {
            val intent = Intent(this, SearchInventoryOrderActivity::class.java)
            startActivity(intent)
        }
        initAdapter()
    }

    @SuppressLint("ResourceType")
    private fun getWarehouseListInfo() {
        // The result is delivered to the getWareHouseInfoListResult observer, which opens the
        // selection dialog.
        inventoryViewModel.getWarehouseInfoListRequest(this, "", "", "warehouse", true)
    }

    @SuppressLint("ResourceType")
    private fun showSelectWarehouseDialog(warehouseList: MutableList<MagnifierInfoModel.DataBean>) {
        val view: View = LayoutInflater.from(this).inflate(R.layout.dialog_show_warehouse_list, null)

        val warehouseListAdapter = WarehouseListAdapter(
            this,
            warehouseList,
            object : WarehouseListAdapter.OnItemClickListener {
                override fun onWarehouseSelect(position: Int, data: MagnifierInfoModel.DataBean) {
                    // Resetting to page 1 makes the list observer clear the old warehouse's rows.
                    page = 1
                    // The fields are copied into the existing warehouseInfo object rather than
                    // replacing the reference.
                    warehouseInfo.code = data.code
                    warehouseInfo.id = data.id
                    warehouseInfo.name = data.name
                    selectWarehouseDialog.dismiss()
                    findViewById<TextView>(R.id.toolbar_title).text = data.name
                    getInventoryList(true)
                }
            })
        val lv_warehouse = view.findViewById<ListView>(R.id.lv_magnifier_info)
        lv_warehouse.adapter = warehouseListAdapter

        // Kept in the field so the item callback above can dismiss it.
        selectWarehouseDialog = DialogUtils.showBottomDialog(this, view)
        selectWarehouseDialog.show()
    }

    private fun initAdapter() {
        inventoryListAdapter = InventoryListAdapter(this, inventoryList,
            object : InventoryListAdapter.OnItemClickListener {
                override fun onInventoryItemClickListener(
                    position: Int,
                    dataListBean: InventoryListModel.DataBean.DatalistBean
                ) {
                    val intent = Intent(this@InventoryListActivity, InventoryDetailActivity::class.java)
                    // Passes the order's id, number and status code under these keys to the detail
                    // screen.
                    intent.putExtra("inventory_stock_count_id", dataListBean.stockCountId)
                    intent.putExtra("inventory_stock_count_no", dataListBean.stockCountNo)
                    intent.putExtra("inventory_status", dataListBean.stockCountStatusCode)
                    startActivity(intent)
                }
            })
        findViewById<XListView>(R.id.xlv_list).adapter = inventoryListAdapter

        findViewById<XListView>(R.id.xlv_list).setXListViewListener(object : XListView.IXListViewListener {
            override fun onRefresh() {
                // A pull-to-refresh restarts from page 1 without the loading dialog.
                page = 1
                getInventoryList(false)
            }

            override fun onLoadMore() {
                // Incremented before the request; the failure branch of the observer decrements it
                // again.
                page++
                getInventoryList(false)
            }

        })
    }

    /**
     * Sends the current page and the selected warehouse's code, id and name, which are empty
     * strings until a warehouse is chosen.
     */
    private fun getInventoryList(showDialog: Boolean) {
        inventoryViewModel.getInventoryListRequest(
            this,
            page,
            "",
            warehouseInfo.code,
            warehouseInfo.id,
            warehouseInfo.name,
            showDialog
        )
    }
}
