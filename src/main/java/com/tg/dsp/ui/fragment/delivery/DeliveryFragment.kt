/*
 * Shows delivery signing orders in a paged XListView with pull-to-refresh and load-more, driven by
 * DeliveryViewModel. initData gets the view model, requests page 1 with a loading dialog and
 * observes getDeliverySigningListResult, handling each result inline. On success, page 1 replaces
 * deliveryList, later pages append to it, and then the adapter is notified. The pull listener
 * changes the shared page field before each request, and that is how the observer tells a replace
 * from an append. Tapping a row's sign button opens DeliverySigningDetailsActivity for a result.
 */
package com.tg.dsp.ui.fragment.delivery

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.fs.xlistview.view.XListView
import com.tg.dsp.R
import com.tg.dsp.adapter.DeliveryListAdapter
import com.tg.dsp.base.BaseFragment
import com.tg.dsp.model.BaseResult
import com.tg.dsp.model.model.DeliverySigningListModel
import com.tg.dsp.ui.activity.deliverysigning.DeliverySigningDetailsActivity
import com.tg.dsp.ui.viewmodel.DeliveryViewModel

/**
 * 配送中fragment
 */
class DeliveryFragment : BaseFragment() {
    companion object {
        fun getInstance(): Fragment {
            return DeliveryFragment()
        }
    }

    /**
     * Set in initAdapter and dereferenced with !! in the observer, so a successful result must not
     * arrive before initAdapter has run.
     */
    private var deliverySigningListAdapter: BaseAdapter? = null
    lateinit var deliveryViewModel: DeliveryViewModel
    /**
     * The list passed to the adapter; the observer clears it for page 1 and appends to it for
     * later pages.
     */
    private var deliveryList = mutableListOf<DeliverySigningListModel.DataBean.DatalistBean>()
    /**
     * Page of the most recent request, read by the observer; refresh resets it to 1, load-more
     * raises it, and a failed load-more lowers it again.
     */
    private var page: Int = 1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with the fragment's layoutInflater and no parent; the given inflater and
        // container are ignored.
        val view = layoutInflater.inflate(R.layout.fragment_delivery_complete, null)
        return view
    }

    override fun initData() {
        // The view model is assigned first because getDeliverySigningList uses the lateinit field.
        deliveryViewModel = ViewModelProvider(this).get(DeliveryViewModel::class.java)
        //初始化数据
        getDeliverySigningList(1, true)
        deliveryViewModel.getDeliverySigningListResult
            .observe(this, Observer<BaseResult<out DeliverySigningListModel>> {
                if (it is BaseResult.Success) {
                    if (page == 1) {
                        deliveryList.clear()
                        requireView().findViewById<XListView>(R.id.xlv_delivery_list)
                            .stopRefresh(true)
                    } else {
                        requireView().findViewById<XListView>(R.id.xlv_delivery_list)
                            .stopLoadMore()
                    }
                    // Example: with pageCount 2, the result for page 1 turns load-more on and the
                    // result for page 2 turns it off with 没有更多了~.
                    if (it.data.data.pageCount <= page) {
                        //已经是最后一页
                        requireView().findViewById<XListView>(R.id.xlv_delivery_list)
                            .setPullLoadEnable(false)
                        requireView().findViewById<XListView>(R.id.xlv_delivery_list)
                            .stopLoadMore("没有更多了~")
                    } else {
                        requireView().findViewById<XListView>(R.id.xlv_delivery_list)
                            .setPullLoadEnable(true)
                    }
                    // Added last, so a page 1 result fills the list that was just emptied.
                    deliveryList.addAll(it.data.data.datalist)
                    deliverySigningListAdapter!!.notifyDataSetChanged()
                } else {
                    // On failure the matching refresh or load-more indicator stops, and a failed
                    // load-more steps the page back; the list is unchanged.
                    if (page == 1) {
                        requireView().findViewById<XListView>(R.id.xlv_delivery_list)
                            .stopRefresh(true)
                    } else {
                        requireView().findViewById<XListView>(R.id.xlv_delivery_list).stopLoadMore()
                        page -= 1
                    }
                }
            })
    }

    override fun initView() {
        initAdapter()
    }

    private fun initAdapter() {
        deliverySigningListAdapter = DeliveryListAdapter(
            context!!,
            deliveryList,
            object : DeliveryListAdapter.OnDeliveryListAdapterInterface {
                override fun onOrderSigningButtonClickListener(
                    position: Int,
                    deliverySigningListBean: DeliverySigningListModel.DataBean.DatalistBean
                ) {
                    startToDeliverySignDetail(deliverySigningListBean!!.outstockId)
                }
            })
        requireView().findViewById<XListView>(R.id.xlv_delivery_list)
            .setAdapter(deliverySigningListAdapter)
        // Load-more is off until a success shows there are further pages.
        requireView().findViewById<XListView>(R.id.xlv_delivery_list).setPullLoadEnable(false)
        requireView().findViewById<XListView>(R.id.xlv_delivery_list)
            .setXListViewListener(object : XListView.IXListViewListener {
                override fun onRefresh() {
                    // Starting again from page 1 means the next success replaces all rows.
                    page = 1
                    getDeliverySigningList(page, false)
                }

                override fun onLoadMore() {
                    // Raised before the call so the observer appends the result; a failure undoes
                    // this step.
                    page += 1
                    getDeliverySigningList(page, false)
                }
            })
    }

    private fun startToDeliverySignDetail(outstockId: String) {
        val intent = Intent(context, DeliverySigningDetailsActivity::class.java)
        intent.putExtra("out_stock_id", outstockId)
        // Opened for a result with request code 40, and the order id is passed under the extra key
        // out_stock_id.
        startActivityForResult(intent, 40)
    }

    fun getDeliverySigningList(currentPage: Int, showLoadDialog: Boolean) {
        // The first load passes true to show the loading dialog, and pull actions pass false; the
        // page number comes from the caller.
        deliveryViewModel.getDeliverySigningList(
            context!!,
            "0",
            "0",
            "",
            currentPage,
            showLoadDialog
        )
    }
}
