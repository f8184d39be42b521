/*
 * Shows the logged-in user's contracts in a paged XListView with pull-to-refresh and load-more.
 * Requests go through ContractViewModel, and one LiveData observer set up in initData handles
 * every result. The observer reads the shared page field to decide whether to replace the list
 * (page 1) or append to it. contractList is the same instance handed to MyContractAdapter, so the
 * observer changes it in place and then notifies the adapter. Tapping a row or a button opens
 * ContractDetailActivity with the contract id or BrowsePDFActivity with the contract number.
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

class MyContractFragment : BaseFragment() {

    /**
     * Cleared and appended to in place rather than reassigned, because this exact instance was
     * given to the adapter.
     */
    private var contractList = mutableListOf<ContractListModel.DataBean.DatalistBean>()
    private var contractListAdapter: BaseAdapter? = null
    private lateinit var contractListViewModel: ContractViewModel

    /**
     * The 1-based page last requested: set to 1 on refresh, raised on load-more and lowered again
     * if that load fails.
     */
    private var page = 1
    private var pageSize = 20

    companion object {
        fun getInstance() = MyContractFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The returned view must contain xlv_my_contract_list, since every list call looks it up
        // by that id.
        return inflater.inflate(R.layout.fragment_my_contract_list, null)
    }

    override fun initData() {
        contractListViewModel = ViewModelProvider(this).get(ContractViewModel::class.java)
        // Only this first load asks for the loading dialog; refresh and load-more pass false and
        // rely on the list's own indicators.
        getMyContractList(page, true)
        contractListViewModel.getGetContractListResult().observe(this, Observer {
            if (it is BaseResult.Success) {
                if (page == 1) {//下拉刷新
                    contractList.clear()
                    requireView().findViewById<XListView>(R.id.xlv_my_contract_list).stopRefresh(true)
                } else {
                    requireView().findViewById<XListView>(R.id.xlv_my_contract_list).stopLoadMore()
                }
                // With pageCount 3, a result for page 3 turns load-more off and shows the footer
                // text, while a result for page 2 leaves it on.
                if (it.data.data.pageCount <= page) {//没有更多
                    requireView().findViewById<XListView>(R.id.xlv_my_contract_list).setPullLoadEnable(false)
                    requireView().findViewById<XListView>(R.id.xlv_my_contract_list).stopLoadMore("没有更多了~")
                } else {
                    requireView().findViewById<XListView>(R.id.xlv_my_contract_list).setPullLoadEnable(true)
                }
                // Appending after the page-1 clear makes a refresh replace the rows, while later
                // pages add to them.
                contractList.addAll(it.data.data.datalist)
                // Requires initXListView to have built the adapter before any result arrives, or
                // this throws.
                contractListAdapter!!.notifyDataSetChanged()
            } else {
                // On failure the running indicator is stopped and a failed load-more page is
                // requested again next time; rows already shown are kept.
                if (page == 1) {
                    requireView().findViewById<XListView>(R.id.xlv_my_contract_list).stopRefresh(true)
                } else {
                    // A failed load of page 3 sets page back to 2, so the next onLoadMore requests
                    // page 3 again.
                    page--
                    requireView().findViewById<XListView>(R.id.xlv_my_contract_list).stopLoadMore()
                }
            }
        })
    }

    override fun initView() {
        initXListView()
    }

    private fun initXListView() {
        requireView().findViewById<XListView>(R.id.xlv_my_contract_list).setPullRefreshEnable(true)
        // Load-more stays off until a successful result reports more pages than the current one.
        requireView().findViewById<XListView>(R.id.xlv_my_contract_list)
            .setPullLoadEnable(false)
        contractListAdapter =
            MyContractAdapter(context!!, contractList, object : MyContractAdapter.OnItemClickListener {
                override fun onItemClickListener(
                    pos: Int,
                    contractModel: ContractListModel.DataBean.DatalistBean?
                ) {
                    // A tap on the row itself and the detail button both lead to the same detail
                    // screen.
                    startToContractDetail(contractModel!!)
                }

                override fun seeContractFileClickListener(
                    pos: Int,
                    contractModel: ContractListModel.DataBean.DatalistBean?
                ) {
                    // The file button opens the PDF viewer keyed by contract number, not by id.
                    startBrowsePDFDetailActivity(contractModel!!.purchaseContractNo)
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
                page = 1
                getMyContractList(page, false)
            }

            override fun onLoadMore() {
                // The field is raised before the request so the observer sees the page that was
                // asked for.
                page++
                getMyContractList(page, false)
            }

        })
    }

    /**
     * 跳转至合同详情
     */
    private fun startToContractDetail(contractModel: ContractListModel.DataBean.DatalistBean) {
        var intent = Intent(context, ContractDetailActivity::class.java)
        // The detail screen receives purchaseContractId under this key.
        intent.putExtra("intent_contract_id", contractModel.purchaseContractId)
        startActivity(intent)
    }

    private fun startBrowsePDFDetailActivity(purchaseContractNo: String) {
        var intent = Intent(context, BrowsePDFActivity::class.java)
        intent.putExtra("intent_contract_no", purchaseContractNo)
        startActivity(intent)
    }

    private fun getMyContractList(page: Int, showLoadDialog: Boolean) {

        // Casts the host, so this fragment only works inside a BaseActivity.
        val userName = (activity as BaseActivity).loginUserName
        contractListViewModel.getMyContractList(context!!, userName, "", "", page, pageSize, showLoadDialog)
    }

}
