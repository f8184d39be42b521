/*
 * Lets the user search receipt rows by typed text and page through the matches with
 * pull-to-refresh and load-more. Nothing is fetched until the keyboard's search action is pressed;
 * that action copies the text into searchInfo, resets the page to 1 and requests with a dialog.
 * Later gestures reuse the stored searchInfo and page. The LiveData observer reads the same page
 * to clear or append rows and to switch load-more on or off. Rows sit in one list shared with the
 * adapter, and an EventBus message can patch a row by position.
 */
package com.tg.dsp.ui.activity.salesuploadreceipt

import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.EditorInfo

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
import com.tg.dsp.utils.EditTextUtils
import com.tg.dsp.utils.setGone

import kotlinx.android.synthetic.main.activity_sales_upload_receipt_list.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SearchSalesInLibApplyOrderActivity : BaseEventBusActivity(){

    var salesUploadReceiptListAdapter: SalesUploadReceiptListAdapter?=null
    private var salesUploadReceiptViewModel: SalesUploadReceiptViewModel?=null
    /**
     * Shared between requests and the observer; it must still hold the requested page when that
     * page's result arrives.
     */
    private var page:Int=1
    /**
     * Handed to the adapter as the same instance, so it is edited in place and the adapter is then
     * notified.
     */
    private var salesUploadReceiptListData: MutableList<SalesUploadReceiptListModel.DataEntity.DatalistEntity> = mutableListOf()
    /**
     * Text sent with every request; the search action and the clear-input listener update it, and
     * gesture loads reuse it.
     */
    var searchInfo = ""
    var currentPage = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sales_upload_receipt_list)
    }

    override fun initView() {
        super.initView()
        toolbar_title.text = "直运仓签收单搜索"
        et_search_info.hint = "客户名称/客户采购单号/客户产品代码/客户申购人"
        // The glass icon that opens this screen from the list is hidden here.
        iv_search_glass.setGone()
        initXListView()
    }

    private fun initXListView() {
        xlv_list.setPullRefreshEnable(true)
        xlv_list.setPullLoadEnable(true)
        xlv_list.setXListViewListener(object : XListView.IXListViewListener {
            override fun onRefresh() {
                page = 1
                searchInfo(false)
            }

            override fun onLoadMore() {
                // Raised before the request so the result is appended; a failed load steps it
                // back.
                page++
                searchInfo(false)
            }
        })
        salesUploadReceiptListAdapter = SalesUploadReceiptListAdapter(salesUploadReceiptListData, object : SalesUploadReceiptListAdapter.OnItemClickListener {
            override fun onItemClickListener(position: Int, dataListEntity: SalesUploadReceiptListModel.DataEntity.DatalistEntity) {
                SalesUploadReceiptDetailActivity.openActivity(this@SearchSalesInLibApplyOrderActivity,position,dataListEntity)
            }

            override fun onImageDeleteClickListener(position: Int, dataListEntity: SalesUploadReceiptListModel.DataEntity.DatalistEntity) {
            }

        })
        xlv_list.adapter = salesUploadReceiptListAdapter
        // Only the search action is consumed; returning false leaves other editor actions to their
        // default handling.
        et_search_info.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchInfo = et_search_info.text.toString()
                page = 1
                searchInfo(true)
                return@setOnEditorActionListener true
            }
            false
        }
        EditTextUtils.KeyBoard(et_search_info, true)
        EditTextUtils.editTextCleanInputInfo(et_search_info.context, et_search_info, R.drawable.search_icon_delete, object :
            EditTextUtils.Companion.EditListener {
            override fun editListener(index: Int) {
                // Only the stored text changes here, with no page reset and no request, so the new
                // text first takes effect on the next search, refresh or load-more.
                searchInfo = et_search_info.text.toString()
            }

        })
    }


    override fun initData() {
        super.initData()
        // Scoped to this activity, so the view model and its LiveData outlive configuration
        // changes.
        salesUploadReceiptViewModel = ViewModelProvider(this).get(SalesUploadReceiptViewModel::class.java)
        // No request is made here, so the list stays empty until the first search action.
        salesUploadReceiptViewModel!!.getSalesUploadReceiptListResult.observe(this,
            Observer<BaseResult<out SalesUploadReceiptListModel>> { result ->
                if (result is BaseResult.Success) {
                    // Page 1 replaces all rows, so results of a new search are never mixed with
                    // rows from an earlier one.
                    if (page == 1) {
                        salesUploadReceiptListData.clear()
                        xlv_list.stopRefresh(true)
                    } else {
                        xlv_list.stopLoadMore()
                    }
                    // Example: with pageCount 2, the result for page 2 shows the end text and
                    // disables load-more; page 1 leaves it on.
                    if (page >= result.data.data.pageCount) {
                        xlv_list.stopLoadMore("没有更多了~")
                        xlv_list.setPullLoadEnable(false, true)
                    } else {
                        xlv_list.setPullLoadEnable(true)
                    }
                    salesUploadReceiptListData.addAll(result.data.data.datalist)
                    salesUploadReceiptListAdapter!!.notifyDataSetChanged()
                } else {
                    // On failure the indicators are stopped and a failed load-more page is stepped
                    // back; rows are kept.
                    if (page > 1) {
                        page--
                        xlv_list.stopLoadMore()
                    }
                    xlv_list.stopRefresh(false)
                }
            })
    }

    private fun searchInfo(showDialog: Boolean){
        salesUploadReceiptViewModel!!.getSalesUploadReceiptRequest(this,searchInfo,page,showDialog)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result code 47 reruns the current searchInfo from page 1 with a dialog.
        if (resultCode == 47){
            currentPage = 1
            page = 1
            searchInfo(true)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventRefreshImageData(salesDeleteReceiptMessage: SalesDeleteReceiptMessage){
        // The position must index a row now held in this list; a message for a row outside it
        // throws.
        salesUploadReceiptListData[salesDeleteReceiptMessage.position].attachFile = salesDeleteReceiptMessage.attachFile
        salesUploadReceiptListAdapter!!.notifyDataSetChanged()
    }
}
