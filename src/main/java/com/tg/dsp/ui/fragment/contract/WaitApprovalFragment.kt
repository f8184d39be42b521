/*
 * Shows a paged contract list for the logged-in user in an XListView, with pull-to-refresh and
 * load-more. It requests with "10" as the fourth ViewModel argument, whereas MyContractFragment
 * passes an empty string there. One LiveData observer registered in initData handles every result
 * and reads the page field to decide between replacing and appending rows. contractList is the
 * instance backing MyContractAdapter, so it is updated in place before the adapter is notified.
 * Taps on a row or its buttons open the contract detail screen or the PDF viewer.
 */
package com.tg.dsp.ui.fragment.contract

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.fs.xlistview.view.XListView
import com.tg.dsp.R
import com.tg.dsp.adapter.MyContractAdapter
import com.tg.dsp.base.BaseActivity
import com.tg.dsp.base.BaseFragment
import com.tg.dsp.model.BaseResult
import com.tg.dsp.model.model.ContractListModel
import com.tg.dsp.ui.activity.browsepdf.BrowsePDFActivity
import com.tg.dsp.ui.activity.contract.ContractDetailActivity
import com.tg.dsp.ui.viewmodel.ContractViewModel

class WaitApprovalFragment : BaseFragment() {

    companion object {
        fun getInstance() = WaitApprovalFragment()
    }

    /**
     * Never reassigned, because the adapter holds this same list; the observer clears and fills it
     * directly.
     */
    private var contractList = mutableListOf<ContractListModel.DataBean.DatalistBean>()
    private var contractListAdapter: BaseAdapter? = null
    private lateinit var contractListViewModel: ContractViewModel

    /**
     * Current 1-based page: refresh sets it to 1, load-more adds one, and a failed load-more takes
     * one back.
     */
    private var page = 1
    private var pageSize = 20

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout must hold xlv_my_contract_list, which every list call below finds by id.
        return inflater.inflate(R.layout.fragment_my_contract_list, null)
    }

    override fun initData() {
        contractListViewModel = ViewModelProvider(this).get(ContractViewModel::class.java)
        // Only this initial request shows the loading dialog; pull gestures request without it.
        getMyContractList(page, true)
        contractListViewModel.getGetContractListResult().observe(this, Observer {
            if (it is BaseResult.Success) {
                if (page == 1) {//下拉刷新
                    contractList.clear()
                    requireView().findViewById<XListView>(R.id.xlv_my_contract_list).stopRefresh(true)
                } else {
                    requireView().findViewById<XListView>(R.id.xlv_my_contract_list).stopLoadMore()
                }
                // For example, with pageCount 4, a result for page 4 disables load-more and shows
                // the footer text, and a result for page 3 keeps it enabled.
                if (it.data.data.pageCount <= page) {//没有更多
                    requireView().findViewById<XListView>(R.id.xlv_my_contract_list).setPullLoadEnable(false)
                    requireView().findViewById<XListView>(R.id.xlv_my_contract_list).stopLoadMore("没有更多了~")
                } else {
                    requireView().findViewById<XListView>(R.id.xlv_my_contract_list).setPullLoadEnable(true)
                }
                // Because page 1 clears first, a refresh swaps the rows out, and any later page
                // extends them.
                contractList.addAll(it.data.data.datalist)
                // Assumes initXListView already assigned the adapter; a result arriving earlier
                // would throw here.
                contractListAdapter!!.notifyDataSetChanged()
            } else {
                // A failed result stops the active indicator and steps a load-more page back; existing rows stay.
                if (page == 1) {
                    requireView().findViewById<XListView>(R.id.xlv_my_contract_list).stopRefresh(true)
                } else {
                    requireView().findViewById<XListView>(R.id.xlv_my_contract_list).stopLoadMore()
                    // If loading page 2 fails, page returns to 1, so the next load-more asks for
                    // page 2 again.
                    page--
                }
            }
        })
    }

    override fun initView() {
        initXListView()
    }

    private fun initXListView() {
        requireView().findViewById<XListView>(R.id.xlv_my_contract_list).setPullRefreshEnable(true)
        // Load-more starts disabled and is turned on only by a result that has further pages.
        requireView().findViewById<XListView>(R.id.xlv_my_contract_list)
            .setPullLoadEnable(false)
        contractListAdapter =
            MyContractAdapter(context!!, contractList, object : MyContractAdapter.OnItemClickListener {
                override fun onItemClickListener(
                    pos: Int,
                    contractModel: ContractListModel.DataBean.DatalistBean?
                ) {
                    startToContractDetail(contractModel!!)
                }

                override fun seeContractFileClickListener(
                    pos: Int,
                    contractModel: ContractListModel.DataBean.DatalistBean?
                ) {
                    // Passes the whole row; the PDF screen gets only its purchaseContractNo.
                    startBrowsePDFDetailActivity(contractModel!!)
                }

                override fun seeContractDetailClickListener(
                    pos: Int,
                    contractModel: ContractListModel.DataBean.DatalistBean?
                ) {
                    startToContractDetail(contractModel!!)
                }

            })
        requireView().findViewById<XListView>(R.id.xlv_my_contract_list).setAdapter(contractListAdapter)
        requireView().findViewById<XListView>(R.id.xlv_my_contract_list).setXListViewListener(object : XListView.IXListViewListener {
            override fun onRefresh() {
                // Restarting at page 1 is what makes the observer clear the list on the next
                // result.
                page = 1
                getMyContractList(page, false)
            }

            override fun onLoadMore() {
                // Raised before the call, so the observer's page checks match the page that was
                // requested.
                page++
                getMyContractList(page, false)
            }

        })
    }


    private fun getMyContractList(page: Int, showLoadDialog: Boolean) {

        // The host activity must be a BaseActivity, since the cast fails otherwise.
        val userName = (activity as BaseActivity).loginUserName
        contractListViewModel.getMyContractList(context!!, userName, "", "10", page, pageSize, showLoadDialog)
    }


    /**
     * 跳转至合同详情
     */
    private fun startToContractDetail(contractModel: ContractListModel.DataBean.DatalistBean) {
        var intent = Intent(context, ContractDetailActivity::class.java)
        // ContractDetailActivity receives the contract id under this extra key.
        intent.putExtra("intent_contract_id", contractModel.purchaseContractId)
        startActivity(intent)
    }

    private fun startBrowsePDFDetailActivity(contractModel: ContractListModel.DataBean.DatalistBean) {
        var intent = Intent(context, BrowsePDFActivity::class.java)
        intent.putExtra("intent_contract_no", contractModel.purchaseContractNo)
        startActivity(intent)
    }

}
