/*
 * Shows a paged list of delivery signing orders in an XListView with pull-to-refresh and
 * load-more, fed by DeliveryViewModel. initData gets the view model, asks for page 1 with a
 * loading dialog and observes getDeliverySigningListResult. The pull listener sets the shared page
 * field and then requests that page again. Each successful result goes through setListViewData,
 * which uses page to choose between replacing and appending rows in deliveryList, the list given
 * to DeliveryListAdapter. Tapping a row's sign button opens DeliverySigningDetailsActivity for
 * that row's outstockId.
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
 * 配送失败fragment
 */
class DeliveryFailFragment : BaseFragment() {
    companion object {
        fun getInstance(): Fragment {
            return DeliveryFailFragment()
        }
    }

    /**
     * Built in initAdapter; setListViewData dereferences it with !!, so no successful result may
     * be handled before initAdapter has run.
     */
    private var deliverySigningListAdapter: BaseAdapter? = null
    lateinit var deliveryViewModel: DeliveryViewModel
    /**
     * Rows shown by the adapter: a page 1 result replaces them and later pages are appended.
     */
    private var deliveryList = mutableListOf<DeliverySigningListModel.DataBean.DatalistBean>()
    /**
     * Page of the latest request, shared by the pull listener and the result observer; it starts
     * at 1, and a failed load-more steps it back.
     */
    private var page: Int = 1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Uses the fragment's own layoutInflater with no parent, so the inflater and container
        // arguments are not used.
        val view = layoutInflater.inflate(R.layout.fragment_delivery_complete, null)
        return view
    }

    override fun initData() {
        // Must run before getDeliverySigningList, which reads the lateinit deliveryViewModel.
        deliveryViewModel = ViewModelProvider(this).get(DeliveryViewModel::class.java)
        //初始化数据
        getDeliverySigningList(1, true)
        deliveryViewModel.getDeliverySigningListResult
            .observe(this, Observer<BaseResult<out DeliverySigningListModel>> {
                if (it is BaseResult.Success) {
                    setListViewData(it.data)
                } else {
                    // A failed request stops the refresh or load-more indicator and steps a
                    // load-more page back so it is asked for again; rows already shown stay.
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
        // Load-more stays off until a successful result reports more pages than the current one.
        requireView().findViewById<XListView>(R.id.xlv_delivery_list).setPullLoadEnable(false)
        requireView().findViewById<XListView>(R.id.xlv_delivery_list)
            .setXListViewListener(object : XListView.IXListViewListener {
                override fun onRefresh() {
                    // Restarting at page 1 makes the next success clear the list before adding
                    // rows.
                    page = 1
                    getDeliverySigningList(page, false)
                }

                override fun onLoadMore() {
                    // page is raised before the request so the result is appended; for example,
                    // page 2's rows go after page 1's.
                    page += 1
                    getDeliverySigningList(page, false)
                }
            })
    }

    //设置listview数据
    private fun setListViewData(deliverySigningListModel: DeliverySigningListModel) {
        if (page == 1) {
            deliveryList.clear()
            requireView().findViewById<XListView>(R.id.xlv_delivery_list).stopRefresh(true)
        } else {
            requireView().findViewById<XListView>(R.id.xlv_delivery_list).stopLoadMore()
        }
        // Example: with pageCount 3, page 2 turns load-more on; page 3, or page 1 of 1, turns it
        // off and shows 没有更多了~.
        val pageCount = deliverySigningListModel.data?.pageCount as Int
        if (pageCount <= page) {
            requireView().findViewById<XListView>(R.id.xlv_delivery_list).setPullLoadEnable(false)
            requireView().findViewById<XListView>(R.id.xlv_delivery_list).stopLoadMore("没有更多了~")
        } else {
            requireView().findViewById<XListView>(R.id.xlv_delivery_list).setPullLoadEnable(true)
        }
        // Rows are added after the footer state is set; on page 1 they go into the list that was
        // just cleared.
        deliveryList.addAll(deliverySigningListModel.data!!.datalist)
        deliverySigningListAdapter!!.notifyDataSetChanged()
    }

    //跳转到配送单详情
    private fun startToDeliverySignDetail(outstockId: String) {
        val intent = Intent(context, DeliverySigningDetailsActivity::class.java)
        // The order id goes to the detail screen under the extra key out_stock_id.
        intent.putExtra("out_stock_id", outstockId)
        startActivity(intent)
    }

    //获取配送单列表
    fun getDeliverySigningList(currentPage: Int, showLoadDialog: Boolean) {
        // Only the page and the loading-dialog flag vary here: the first load passes true and
        // pulls pass false.
        deliveryViewModel.getDeliverySigningList(
            context!!,
            "0",
            "1",
            "",
            currentPage,
            showLoadDialog
        )
    }
}
