/*
 * Shows a paged, pull-to-refresh list of pending contracts fetched from the backend, ten rows per
 * request. initData loads page 1 with a loading dialog, and later pull-down refreshes or pull-up
 * loads run without it. Every response lands in the shared contractList that the adapter renders,
 * and the page field decides whether that list is replaced or appended to. Tapping a row opens
 * either the contract detail screen by runtimeBillId or the PDF viewer by runtimeBillNo.
 */
package com.tg.dsp.ui.activity.contract

import android.content.Intent
import android.os.Bundle
import android.widget.BaseAdapter
import com.fs.xlistview.view.XListView
import com.tg.dsp.R
import com.tg.dsp.adapter.ContractPendingAdapter
import com.tg.dsp.apiservice.RequestBody
import com.tg.dsp.base.BaseActivity
import com.tg.dsp.httputil.BaseObserver
import com.tg.dsp.httputil.RetrofitManager
import com.tg.dsp.model.model.ContractToBeHeldListModel
import com.tg.dsp.ui.activity.browsepdf.BrowsePDFActivity
import kotlinx.android.synthetic.main.activity_pending_contract_list.*

/**
 * 待处理的合同列表
 */

class ContractPendingListActivity  : BaseActivity(){
    // Kept as a field so the response callback can call notifyDataSetChanged after contractList
    // changes; it is non-null only after initXListView has run.
    var contractPendingAdapter : BaseAdapter? = null
    var page = 1
    private var pageSize = 10
    // The adapter is given this same list instance, so it is cleared and filled in place rather
    // than reassigned.
    var contractList = mutableListOf<ContractToBeHeldListModel.DataBean.DatalistBean>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(
            R.layout.activity_pending_contract_list
        )
    }

    override fun initData() {
        getMyPendingContractList(page, true)
    }

    override fun initView() {
        initXListView()
    }

    /**
     * 初始化合同列表
     */
    private fun initXListView() {
        xlv_my_contract_list.setPullRefreshEnable(true)
        // Load-more stays off until a response reports more pages than the current one.
        xlv_my_contract_list.setPullLoadEnable(false)

        contractPendingAdapter = ContractPendingAdapter(this, contractList, object : ContractPendingAdapter.OnItemClickListener {
            override fun onItemClickListener(position: Int, contractModel: ContractToBeHeldListModel.DataBean.DatalistBean) {
                // A row tap and the detail button both open the detail screen with runtimeBillId.
                startToContractDetail(contractModel.runtimeBillId)
            }

            override fun seeContractFileClickListener(position: Int, contractModel: ContractToBeHeldListModel.DataBean.DatalistBean) {
                startBrowsePDFDetailActivity(contractModel.runtimeBillNo)
            }

            override fun seeContractDetailClickListener(position: Int, contractModel: ContractToBeHeldListModel.DataBean.DatalistBean) {
                startToContractDetail(contractModel.runtimeBillId)
            }
        })
        xlv_my_contract_list.adapter = contractPendingAdapter

        xlv_my_contract_list.setXListViewListener(object : XListView.IXListViewListener {
            override fun onRefresh() {
                // Resetting page before the request makes the success handler clear the list
                // instead of appending to it.
                page = 1
                getMyPendingContractList(page, false)
            }
            override fun onLoadMore() {
                // Page is advanced before the call; the error handler steps it back so the next
                // pull retries the same page.
                page ++
                getMyPendingContractList(page, false)
            }
        })
    }

    /**
     * 查看合同pdf档案
     */
    private fun startBrowsePDFDetailActivity(purchaseContractNo: String) {
        val it = Intent(this@ContractPendingListActivity, BrowsePDFActivity::class.java)
        it.putExtra("intent_contract_no", purchaseContractNo)
        startActivity(it)
    }

    /**
     * 合同详情
     */
    private fun startToContractDetail(purchaseContractId: String) {
        val it = Intent(this@ContractPendingListActivity, ContractDetailActivity::class.java)
        it.putExtra("intent_contract_id", purchaseContractId)
        startActivity(it)
    }

    /**
     * 我待处理的合同列表
     */
    private fun getMyPendingContractList(currentPage: Int, showLoadDialog: Boolean) {
        // The callbacks below read the page field rather than currentPage, so they rely on page
        // having been set before this call.
        RetrofitManager.getInstance().getObservable(RetrofitManager.getInstance().dataMethod.getContractToBeHeldListRequest(
            RequestBody.getContractToBeHeldList("",currentPage, pageSize)
        ), ContractToBeHeldListModel::class.java).
        subscribe(object : BaseObserver<ContractToBeHeldListModel>(
            this@ContractPendingListActivity, "获取合同列表单中...", showLoadDialog
        ) {
            override fun onHandleSuccess(model: ContractToBeHeldListModel?) {
                // Page 1 means an initial load or a refresh, so old rows are dropped; otherwise
                // only the footer spinner is stopped.
                if (page == 1) {
                    contractList.clear()
                    xlv_my_contract_list.stopRefresh(true)
                } else {
                    xlv_my_contract_list.stopLoadMore()
                }
                // With pageCount 3, page 3 disables further loading and shows the end text, while
                // page 2 keeps load-more on. A null model or data throws here.
                if (model?.data?.pageCount!! <= page) {
                    xlv_my_contract_list.setPullLoadEnable(false)
                    xlv_my_contract_list.stopLoadMore("没有更多了~")
                } else {
                    xlv_my_contract_list.setPullLoadEnable(true)
                }
                contractList.addAll(model.data!!.datalist)
                contractPendingAdapter!!.notifyDataSetChanged()
            }

            override fun onHandleError(code: Int, message: String?) {
                super.onHandleError(code, message)
                // A failed refresh leaves page at 1; a failed load-more rolls page back, for
                // example from 3 to 2.
                if (page == 1) {
                    xlv_my_contract_list.stopRefresh(true)
                } else {
                    xlv_my_contract_list.stopLoadMore()
                    page--
                }
            }
        })
    }
}
