/*
 * Lists finished contracts in a pull-to-refresh XListView, paging 20 at a time through
 * ContractViewModel. Refresh and load-more both set page and call getMyContractList; one LiveData
 * observer then reads that same page value to decide whether to replace or append to contractList,
 * which the adapter displays. Tapping an item or its detail button opens ContractDetailActivity,
 * and the file button opens BrowsePDFActivity.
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
import kotlinx.android.synthetic.main.fragment_my_contract_list.*

/**
 * description : 已完成的合同
 */
class FinishContractFragment : BaseFragment() {

    // Set in initData; getMyContractList uses it, so no request may run before then.
    lateinit var contractListViewModel: ContractViewModel

    private var contractListAdapter: BaseAdapter? = null
    // Handed to the adapter when it is created and changed only in place, cleared or appended by
    // the result observer.
    private var contractList: MutableList<ContractListModel.DataBean.DatalistBean> = mutableListOf()

    // 1-based number of the last page requested; load-more raises it before the request and a
    // failed load-more lowers it again.
    private var page = 1
    private var pageSize = 20

    companion object{
        fun getInstance(): FinishContractFragment {
            val fragment =
                FinishContractFragment()
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_my_contract_list, null)
    }

    override fun initData() {
        contractListViewModel = ViewModelProvider(this).get(ContractViewModel::class.java)

        // Only this first request shows the loading dialog; pulls pass false.
        getMyContractList(page,true)

        contractListViewModel.getGetContractListResult().observe(this, Observer {
            if (it is BaseResult.Success) {
                // A first-page result replaces the list, so a refresh drops pages loaded earlier.
                if (page == 1) {
                    contractList.clear()
                    xlv_my_contract_list.stopRefresh(true)
                }else{
                    xlv_my_contract_list.stopLoadMore()
                }
                val data = it.data.data

                // For example with pageCount 3, page 2 keeps load-more on and page 3 turns it off
                // with the end message.
                if (data.pageCount <= page) {
                    xlv_my_contract_list.setPullLoadEnable(false)
                    xlv_my_contract_list.stopLoadMore("没有更多了~")
                } else {
                    xlv_my_contract_list.setPullLoadEnable(true)
                }
                contractList.addAll(it.data.data.datalist)
                // Needs the adapter built by initXListView before the first result arrives.
                contractListAdapter!!.notifyDataSetChanged()
            } else {
                // On failure the pull indicators stop and a failed load-more page is stepped back,
                // and the list content stays as it was.
                if (page == 1) {
                    xlv_my_contract_list.stopRefresh(true)
                }else{
                    page -= 1
                    xlv_my_contract_list.stopLoadMore()
                }}
        })
    }

    override fun initView() {

        initXListView()
    }

    private fun initXListView() {
        xlv_my_contract_list.setPullRefreshEnable(true)
        // Load-more stays off until a result reports more pages than the current one.
        xlv_my_contract_list.setPullLoadEnable(false)

        contractListAdapter = MyContractAdapter(context!!, contractList, object :
            MyContractAdapter.OnItemClickListener {
            // The model is dereferenced with !!, so a null item throws; position is not used by
            // any of the three handlers.
            override fun onItemClickListener(position: Int, contractModel: ContractListModel.DataBean.DatalistBean?) {
                startToContractDetail(contractModel!!)
            }

            override fun seeContractFileClickListener(position: Int, contractModel: ContractListModel.DataBean.DatalistBean?) {
                startBrowsePDFDetailActivity(contractModel!!)
            }

            override fun seeContractDetailClickListener(position: Int, contractModel: ContractListModel.DataBean.DatalistBean?) {
                startToContractDetail(contractModel!!)
            }
        })
        xlv_my_contract_list.adapter = contractListAdapter

        xlv_my_contract_list.setXListViewListener(object : XListView.IXListViewListener {
            override fun onRefresh() {
                page = 1
                getMyContractList(page,false)
            }

            override fun onLoadMore() {
                page += 1
                getMyContractList(page,false)
            }
        })
    }

    private fun startToContractDetail(contractModel: ContractListModel.DataBean.DatalistBean) {
        val intent = Intent(context, ContractDetailActivity::class.java)
        intent.putExtra("intent_contract_id", contractModel.purchaseContractId)
        startActivity(intent)
    }

    private fun startBrowsePDFDetailActivity(contractModel: ContractListModel.DataBean.DatalistBean) {
        val intent = Intent(context, BrowsePDFActivity::class.java)
        // The PDF screen is keyed by contract number, while the detail screen gets the contract
        // id.
        intent.putExtra("intent_contract_no", contractModel.purchaseContractNo)
        startActivity(intent)
    }

    /**
     * 获取我的合同列表
     */
    private fun getMyContractList(currentPage: Int,showLoadDialog: Boolean) {
        // The hosting activity must be a BaseActivity, or this cast throws ClassCastException.
        val loginUserName = (activity as BaseActivity).loginUserName
        contractListViewModel.getMyContractList(context!!,loginUserName,"", "90", currentPage, pageSize,showLoadDialog)
    }

}
