/*
 * Shows a paged, pull-to-refresh list of the logged-in user's contracts, and opens a detail or PDF
 * screen when a row is tapped. initXListView binds MyContractAdapter to contractList and maps
 * pull-down to reloading page 1 and pull-up to loading the next page. Each request goes through
 * getMyContractList to ContractViewModel, and the observer registered in initData merges the
 * result into contractList and updates the list's refresh and load-more state. The page field is
 * set by the list listener before a request and read by the observer afterwards to decide whether
 * rows are replaced or appended.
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

class WaitContractFragment : BaseFragment() {

    private lateinit var contractListViewModel: ContractViewModel

    /**
     * Cleared and appended in place rather than reassigned, because this same instance is the one
     * given to MyContractAdapter.
     */
    private var contractList: MutableList<ContractListModel.DataBean.DatalistBean> = ArrayList()

    companion object {
        fun getInstance(): WaitContractFragment {
            return WaitContractFragment()
        }
    }

    /**
     * Current page number, starting at 1. A result that arrives while this is 1 replaces the rows,
     * and any higher page appends to them.
     */
    private var page: Int = 1

    /**
     * Rows requested per page, passed to the view model with every request.
     */
    private var pageSize: Int = 20

    /**
     * Stays null until initXListView assigns it, and the observer dereferences it with !!.
     */
    private var contractListAdapter: BaseAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_my_contract_list, null)
    }

    override fun initData() {
        contractListViewModel =
            ViewModelProvider(this).get(ContractViewModel::class.java)

        // The first load of page 1 shows the loading dialog; later pull-triggered loads pass false
        // instead.
        getMyContractList(page, true)

        // Every request's result arrives here. The branch depends on the current page value rather
        // than on anything in the result, so page must already hold the requested number when this
        // fires.
        contractListViewModel.getGetContractListResult().observe(this,
            object : Observer<BaseResult<ContractListModel>> {
                override fun onChanged(contractListModelResult: BaseResult<ContractListModel>) {
                    if (contractListModelResult is BaseResult.Success) {
                        if (page == 1) {
                            contractList.clear()
                            requireView().findViewById<XListView>(R.id.xlv_my_contract_list)
                                .stopRefresh(true)
                        } else {
                            requireView().findViewById<XListView>(R.id.xlv_my_contract_list)
                                .stopLoadMore()
                        }
                        // Load-more stays enabled only while the server's page count exceeds the
                        // current page. For example, with pageCount 3, page 2 keeps it on, while
                        // page 3 turns it off and shows the end-of-list footer text.
                        if (contractListModelResult.data.data.pageCount!! > page) {
                            requireView().findViewById<XListView>(R.id.xlv_my_contract_list)
                                .setPullLoadEnable(true)
                        } else {
                            requireView().findViewById<XListView>(R.id.xlv_my_contract_list)
                                .setPullLoadEnable(false)
                            requireView().findViewById<XListView>(R.id.xlv_my_contract_list)
                                .stopLoadMore("没有更多了~")
                        }
                        // Rows are appended after the optional clear, so a page-1 result replaces
                        // the list and later pages extend it.
                        contractList.addAll(contractListModelResult.data.data.datalist)
                        contractListAdapter!!.notifyDataSetChanged()
                    } else {
                        // On failure the spinner stops, a failed load-more steps the page back,
                        // and the list keeps its current rows.
                        if (page == 1) {
                            requireView().findViewById<XListView>(R.id.xlv_my_contract_list)
                                .stopRefresh(true)
                        } else {
                            requireView().findViewById<XListView>(R.id.xlv_my_contract_list)
                                .stopLoadMore()
                            page--
                        }
                    }
                }
            })
    }

    override fun initView() {
        initXListView()
    }

    private fun initXListView() {
        // Pull-down refresh is enabled from the start, while load-more stays off until a result
        // reports more pages.
        requireView().findViewById<XListView>(R.id.xlv_my_contract_list)
            .setPullRefreshEnable(true)
        requireView().findViewById<XListView>(R.id.xlv_my_contract_list)
            .setPullLoadEnable(false)
        contractListAdapter =
                            /*For MY CONTRACT*/
            MyContractAdapter(
                requireContext(),
                contractList,
                object : MyContractAdapter.OnItemClickListener {
                    override fun onItemClickListener(
                        position: Int,
                        contractModel: ContractListModel.DataBean.DatalistBean?
                    ) {
                        // Tapping the row and tapping its detail button both open the same
                        // contract detail screen.
                        startToContractDetail(contractModel!!)
                    }

                    override fun seeContractFileClickListener(
                        position: Int,
                        contractModel: ContractListModel.DataBean.DatalistBean?
                    ) {
                        // Opens the file viewer using the row's purchaseContractNo.
                        startBrowsePDFDetailActivity(contractModel!!)
                    }

                    override fun seeContractDetailClickListener(
                        position: Int,
                        contractModel: ContractListModel.DataBean.DatalistBean?
                    ) {
                        startToContractDetail(contractModel!!)
                    }

                })

        requireView().findViewById<XListView>(R.id.xlv_my_contract_list)
            .setAdapter(contractListAdapter)

        requireView().findViewById<XListView>(R.id.xlv_my_contract_list)
            .setXListViewListener(object : XListView.IXListViewListener {
                override fun onRefresh() {
                    // Resetting page before the request makes the observer clear the old rows when
                    // the result arrives.
                    page = 1
                    getMyContractList(page, false)
                }

                override fun onLoadMore() {
                    // Page is advanced before the request, and on failure the observer steps it
                    // back, so the next pull retries the same page.
                    page++
                    getMyContractList(page, false)
                }
            })

    }

    /**
     * Sends purchaseContractId to ContractDetailActivity under the intent_contract_id extra key.
     */
    private fun startToContractDetail(contractModel: ContractListModel.DataBean.DatalistBean) {
        startActivity(
            Intent(context, ContractDetailActivity::class.java).putExtra(
                "intent_contract_id",
                contractModel.purchaseContractId
            )
        )
    }

    private fun startBrowsePDFDetailActivity(contractModel: ContractListModel.DataBean.DatalistBean) {
        startActivity(
            Intent(context, BrowsePDFActivity::class.java).putExtra(
                "intent_contract_no",
                contractModel.purchaseContractNo
            )
        )
    }

    /**
     * 获取我的合同
     */
    private fun getMyContractList(currentPage: Int, showLoadDialog: Boolean) {
        /*用户名*/
        val loginUserName = (activity as BaseActivity).loginUserName
        // The user name comes from the hosting activity cast to BaseActivity, so any other host
        // fails the cast. The result arrives through the observer in initData, not as a return
        // value.
        contractListViewModel.getMyContractList(
            requireContext(),
            loginUserName,
            "",
            "20, 25",
            currentPage,
            pageSize,
            showLoadDialog
        )
    }


}
