/*
 * Shows a paged, pull-to-refresh list of direct-warehouse receipt rows and keeps it in step with
 * edits made on other screens. The XListView gestures and a return from a launched screen set the
 * page counter and ask the view model for that page. The LiveData observer then reads the same
 * counter to decide whether to replace or append rows and whether load-more stays on. Rows live in
 * one mutable list shared with the adapter, so each change is followed by notifyDataSetChanged. An
 * EventBus message patches a single row's attachment in place.
 */
package com.tg.dsp.ui.activity.salesuploadreceipt

import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.fs.xlistview.view.XListView
import com.tg.dsp.R
import com.tg.dsp.adapter.SalesUploadReceiptListAdapter
import com.tg.dsp.base.BaseEventBusActivity
import com.tg.dsp.eventbus.SalesDeleteReceiptMessage
import com.tg.dsp.model.BaseResult
import com.tg.dsp.model.model.SalesUploadReceiptListModel
import com.tg.dsp.ui.viewmodel.SalesUploadReceiptViewModel
import com.tg.dsp.utils.setGone

import kotlinx.android.synthetic.main.activity_sales_upload_receipt_list.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 直运仓签收单
 */
class SalesUploadReceiptActivity : BaseEventBusActivity(){

    var salesUploadReceiptListAdapter: SalesUploadReceiptListAdapter?=null
    var salesUploadReceiptViewModel:SalesUploadReceiptViewModel?=null
    /**
     * Page of the request in flight; it is changed before each request and read again by the
     * observer when the result arrives, so the two must agree.
     */
    private var page:Int=1
    /**
     * The adapter holds this same list instance, so rows are edited here and the adapter is then
     * notified instead of being given a new list.
     */
    private var salesUploadReceiptListData: MutableList<SalesUploadReceiptListModel.DataEntity.DatalistEntity> = mutableListOf()
    var searchInfo = ""
    var currentPage = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sales_upload_receipt_list)
    }

    override fun initView() {
        super.initView()
        toolbar_title.text = "直运仓签收单"
        // The inline search box is hidden; searching happens on a separate screen opened from the
        // glass icon.
        search_title.setGone()
        iv_search_glass.setOnClickListener {
            startActivity(Intent(this,SearchSalesInLibApplyOrderActivity::class.java))
            overridePendingTransition(R.anim.activity_enter_from_right, R.anim.activity_exit_to_left)
        }
        initXListView()
    }

    private fun initXListView() {
        xlv_list.setPullRefreshEnable(true)
        xlv_list.setPullLoadEnable(true)
        xlv_list.setXListViewListener(object : XListView.IXListViewListener {
            override fun onRefresh() {
                // Gesture loads pass false so no dialog appears on top of the list's own refresh
                // indicator.
                page = 1
                getWarehousingApplicationForm(false)
            }

            override fun onLoadMore() {
                // Raised before the request so the observer appends the result; the failure branch
                // steps it back.
                page++
                getWarehousingApplicationForm(false)
            }
        })
        salesUploadReceiptListAdapter = SalesUploadReceiptListAdapter(salesUploadReceiptListData, object : SalesUploadReceiptListAdapter.OnItemClickListener {
            override fun onItemClickListener(position: Int, dataListEntity: SalesUploadReceiptListModel.DataEntity.DatalistEntity) {
                SalesUploadReceiptDetailActivity.openActivity(this@SalesUploadReceiptActivity,position,dataListEntity)
            }

            override fun onImageDeleteClickListener(position: Int, dataListEntity: SalesUploadReceiptListModel.DataEntity.DatalistEntity) {
            }

        })
        xlv_list.adapter = salesUploadReceiptListAdapter
    }


    override fun initData() {
        super.initData()
        // Scoped to this activity, so the view model and its LiveData outlive configuration
        // changes.
        salesUploadReceiptViewModel = ViewModelProvider(this).get(SalesUploadReceiptViewModel::class.java)
        // The callback dereferences the adapter with !!, so initView must have set it before any
        // result is delivered.
        salesUploadReceiptViewModel!!.getSalesUploadReceiptListResult.observe(this,
            Observer<BaseResult<out SalesUploadReceiptListModel>> { result ->
                if (result is BaseResult.Success) {
                    // Page 1 is a fresh load, so old rows are dropped before the new ones are
                    // added.
                    if (page == 1) {
                        salesUploadReceiptListData.clear()
                        xlv_list.stopRefresh(true)
                    } else {
                        xlv_list.stopLoadMore()
                    }
                    // Example: with pageCount 3, a result for page 3 shows the end text and turns
                    // load-more off, while page 2 keeps it on.
                    if (page >= result.data.data.pageCount) {
                        xlv_list.stopLoadMore("没有更多了~")
                        xlv_list.setPullLoadEnable(false, true)
                    } else {
                        xlv_list.setPullLoadEnable(true)
                    }
                    salesUploadReceiptListData.addAll(result.data.data.datalist)
                    salesUploadReceiptListAdapter!!.notifyDataSetChanged()
                } else {
                    // On failure a later page is stepped back and the load-more indicator is
                    // stopped; page 1 stops the refresh indicator. The rows stay as they are.
                    if (page > 1) {
                        page--
                        xlv_list.stopLoadMore()
                    } else {
                        xlv_list.stopRefresh(false)
                    }
                }
            })
        // The first page is requested with a dialog once the observer is in place.
        getWarehousingApplicationForm(true)
    }

    private fun getWarehousingApplicationForm(showDialog:Boolean){
        salesUploadReceiptViewModel!!.getSalesUploadReceiptRequest(this,searchInfo,page,showDialog)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result code 47 from a launched screen reloads from page 1 with a dialog, replacing all
        // rows.
        if (resultCode == 47){
            currentPage = 1
            page = 1
            getWarehousingApplicationForm(true)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventRefreshImageData(salesDeleteReceiptMessage: SalesDeleteReceiptMessage){
        // The message's position indexes this list directly, so it must point at a row that is
        // currently loaded; an out-of-range position throws.
        salesUploadReceiptListData[salesDeleteReceiptMessage.position].attachFile = salesDeleteReceiptMessage.attachFile
        salesUploadReceiptListAdapter!!.notifyDataSetChanged()
    }
}
