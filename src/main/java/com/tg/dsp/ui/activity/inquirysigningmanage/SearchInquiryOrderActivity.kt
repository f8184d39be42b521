/*
 * Searches inquiry orders by keyword and shows them in a paged pull-to-refresh list, where the
 * user can open, claim or decline a row. User actions call into InquiryViewModel, and its LiveData
 * results come back to the observers set up in initData. Those observers change inquiryList in
 * place and refresh the adapter. Two fields link the request side to the observers: page decides
 * whether a result replaces or extends the list, and clickPosition names the row that a claim,
 * decline or detail result applies to. initData assigns the lateinit view model, so it must run
 * before any request is made.
 */
package com.tg.dsp.ui.activity.inquirysigningmanage

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.blankj.utilcode.util.ToastUtils
import com.fs.xlistview.view.XListView
import com.tg.dsp.R
import com.tg.dsp.adapter.InquiryListAdapter
import com.tg.dsp.adapter.SpinnerSelectInfoAdapter
import com.tg.dsp.base.BaseActivity
import com.tg.dsp.model.BaseResult
import com.tg.dsp.model.model.InquiryListModel
import com.tg.dsp.ui.viewmodel.InquiryViewModel
import com.tg.dsp.utils.EditTextUtils
import com.tg.dsp.widget.DialogUtils

import kotlinx.android.synthetic.main.activity_search_no_scanner.*
import kotlinx.android.synthetic.main.dialog_inquiry_not_for_sale.view.*

import unnamed.afterTextChanged

class SearchInquiryOrderActivity : BaseActivity() {
    private lateinit var inquiryViewModel: InquiryViewModel
    /**
     * One-based page of the current search; 1 means the next success replaces the list, and
     * anything higher appends to it.
     */
    private var page = 1
    /**
     * Handed to InquiryListAdapter when it is created and never reassigned, so every change is
     * made in place and followed by notifyDataSetChanged.
     */
    private val inquiryList = mutableListOf<InquiryListModel.DataEntity.DatalistEntity>()
    private var inquiryListAdapter: InquiryListAdapter? = null
    /**
     * Keyword of the last submitted search, set only when the search action fires, so refresh and
     * load-more repeat that keyword rather than whatever is currently typed.
     */
    private var searchInfo: String = ""
    /**
     * Index of the last tapped row, read by the claim, decline and detail result handlers; a
     * first-page reload sets it to -1, which the indices checks treat as no row.
     */
    private var clickPosition = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_no_scanner)
    }

    override fun initData() {
        super.initData()
        inquiryViewModel = ViewModelProvider(this).get(InquiryViewModel::class.java)
        //查询询价单返回
        inquiryViewModel.getGetInquiryListResult().observe(this, Observer {
            if (it is BaseResult.Success) {
                // A first page clears the old rows and resets clickPosition, because indices from
                // the previous list no longer match; later pages only close the load-more footer.
                if (page == 1) {
                    inquiryList.clear()
                    clickPosition = -1
                    xlv_list.stopRefresh(true)
                } else {
                    xlv_list.stopLoadMore()
                }
                // With pageCount 3, pages 1 and 2 keep load-more enabled, while page 3 disables it
                // and shows the end-of-list text.
                if (page >= it.data.data.pageCount) { //不够一页
                    xlv_list.setPullLoadEnable(false)
                    xlv_list.stopLoadMore("没有更多了~")
                } else { //够一页
                    xlv_list.setPullLoadEnable(true)
                }
                inquiryList.addAll(it.data.data.datalist)
                inquiryListAdapter!!.notifyDataSetChanged()
            } else {
                xlv_list.stopLoadMore()
                xlv_list.stopRefresh(false)
                // On failure the page is rolled back, so a failed load-more from page 2 to 3
                // leaves page at 2 and the next load-more asks for page 3 again.
                if (page > 1) page--
            }
        })
        //领取询价单返回
        inquiryViewModel.getReceiveInquiryStatusResult().observe(this, Observer {
            if (it is BaseResult.Success) {
                ToastUtils.showShort("领取成功")
                // Only the local row gets the logged-in user's name; the list is not fetched
                // again.
                if (clickPosition in inquiryList.indices) inquiryList[clickPosition].claimPersonName = loginUserName
                inquiryListAdapter!!.notifyDataSetChanged()
            }
        })
        //我不售卖返回
        inquiryViewModel.getUploadEditNotSaleInfoResponse().observe(this, Observer {
            if (it is BaseResult.Success) {
                // The declined row is dropped locally, and every row after it moves down one
                // index.
                if (clickPosition in inquiryList.indices) inquiryList.removeAt(clickPosition)
                inquiryListAdapter!!.notifyDataSetChanged()
            }
        })
    }

    override fun initView() {
        super.initView()
        toolbar_title.text = "询价单搜索"
        initSearchHeader("搜索询价单号/客户名称")
        initListView()
    }

    private fun initListView() {
        inquiryListAdapter =
            InquiryListAdapter(inquiryList, loginUserName, object :
                InquiryListAdapter.OnItemClickListener {
                override fun onInquiryListItemClickListener(
                    position: Int,
                    dataListBean: InquiryListModel.DataEntity.DatalistEntity?,
                    inquiryStatusCode: Int
                ) {
                    // Stored so onActivityResult can find this row when the details screen
                    // returns.
                    clickPosition = position
                    val context: Context = this@SearchInquiryOrderActivity
                    val intent = Intent(context, InquiryDetailsActivity::class.java)
                    intent.putExtra("inquiry_info", dataListBean)
                    startActivityForResult(intent, 44)
                }

                override fun receiveInquiryClickListener(
                    position: Int,
                    dataListBean: InquiryListModel.DataEntity.DatalistEntity?
                ) {
                    clickPosition = position
                    // The row's inquiryDetailId and its updateTime as text are both passed to the
                    // claim request.
                    receiveAnInquiry(dataListBean!!.inquiryDetailId, dataListBean.updateTime.toString())
                }

                override fun notForSaleClickListener(
                    position: Int,
                    dataListBean: InquiryListModel.DataEntity.DatalistEntity?
                ) {
                    clickPosition = position
                    showNotForSaleDialog(position, dataListBean!!)
                }
            })
        xlv_list.adapter = inquiryListAdapter
        xlv_list.setXListViewListener(object : XListView.IXListViewListener {
            override fun onRefresh() {
                // A refresh restarts at page 1 without the loading dialog.
                page = 1
                searchInquiryList(false)
            }

            override fun onLoadMore() {
                // The page is advanced before the request is sent; the failure branch of the list
                // observer steps it back.
                page++
                searchInquiryList(false)
            }
        })
    }

    private fun initSearchHeader(hintSearchInfo: String) {
        et_search_info.hint = hintSearchInfo
        et_search_info.afterTextChanged {
        }
        et_search_info.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchInfo = et_search_info.text.toString()
                page = 1
                searchInquiryList(true)
                return@OnEditorActionListener true
            }
            false
        })

        EditTextUtils.editTextCleanInputInfo(
            this@SearchInquiryOrderActivity,
            et_search_info,
            R.drawable.search_icon_delete,
            object : EditTextUtils.Companion.EditListener {
                override fun editListener(count: Int) {
                    // This callback empties the shown results; searchInfo and page are left
                    // unchanged until the next search.
                    inquiryList.clear()
                    inquiryListAdapter!!.notifyDataSetChanged()
                }
            })
    }

    /**
     * 我不售卖弹框
     */
    private fun showNotForSaleDialog(
        position: Int,
        selectInquiryModel: InquiryListModel.DataEntity.DatalistEntity
    ) {
        // The reason options come from a string array resource; the same list feeds the spinner
        // and is indexed to turn the selection into reason text.
        val inquiryNotSaleReasonList =
            resources.getStringArray(R.array.inquiry_not_sale_reason).toMutableList()
        val dialogInquiryNotForSale: View = LayoutInflater.from(this)
            .inflate(R.layout.dialog_inquiry_not_for_sale, null)
        dialogInquiryNotForSale.toolbar_title.text = "询价单反馈"
        dialogInquiryNotForSale.sp_inquiry_not_sale_reason.adapter =
            SpinnerSelectInfoAdapter(inquiryNotSaleReasonList)
        dialogInquiryNotForSale.sp_inquiry_not_sale_reason.setSelection(0, true)
        val dialog = DialogUtils.showAlertDialog(this@SearchInquiryOrderActivity, dialogInquiryNotForSale)
        // The negative button carries the confirm label and the positive button carries the cancel
        // label.
        dialog.setNegativeButton(
            "确定",
            DialogInterface.OnClickListener { di, i ->
                val selectNotSalesReason = dialogInquiryNotForSale.sp_inquiry_not_sale_reason.selectedItem as Int
                val selectNotSalesReasonStr = inquiryNotSaleReasonList[selectNotSalesReason]
                val edInquiryNotSaleSupplementReason =dialogInquiryNotForSale.ed_inquiry_not_sale_supplement_reason.text.toString()
                // The supplementary reason is required; if it is empty, a toast is shown and
                // nothing is sent.
                if (edInquiryNotSaleSupplementReason.isNullOrEmpty()) {
                    ToastUtils.showShort("请输入原因")
                } else {
                    uploadEditNotSaleInfoRequest(
                        position,
                        selectInquiryModel, selectNotSalesReasonStr, edInquiryNotSaleSupplementReason)
                }
            })
        dialog.setPositiveButton("取消", null)
        dialog.show()
    }

    private fun uploadEditNotSaleInfoRequest(position: Int,
        selectInquiryModel: InquiryListModel.DataEntity.DatalistEntity,
        selectNotSalesReason: String, edInquiryNotSaleSupplementReason: String){
        // Sends the row's inquiryDetailId with the chosen reason and the supplementary text; the
        // row is removed only when the result observer sees a success.
        inquiryViewModel.uploadEditNotSaleInfoRequest(
            this@SearchInquiryOrderActivity,
            selectInquiryModel.inquiryDetailId,
            selectNotSalesReason,
            edInquiryNotSaleSupplementReason, true)

    }

    /**
     * 搜索询价单
     */
    private fun searchInquiryList(showDialog: Boolean) {
        // Uses the stored keyword and the current page; the reply arrives through the list
        // observer, not as a return value.
        inquiryViewModel.searchInquiryListRequest(
            this,
            searchInfo, page, showDialog
        )
    }

    /**
     * 领取询价单
     */
    private fun receiveAnInquiry(inquiryDetailId: String, updateTime: String) {
        // The dialog is shown, and success is reported through the claim result observer.
        inquiryViewModel.receiveAnInquiryRequest(this, inquiryDetailId, updateTime, true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result code 45 from the details screen sets the remembered row's replyStatusCode to "32"
        // locally; the range check skips this when clickPosition is -1 or out of range.
        if (resultCode == 45 && clickPosition in inquiryList.indices) { //询价返回
            inquiryList[clickPosition].replyStatusCode = "32"
            inquiryListAdapter!!.notifyDataSetChanged()
        }
    }
}
