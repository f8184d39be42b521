/*
 * Shows a paged, pull-to-refresh list of delivery signing records, and opens a signing detail
 * screen when a row's button is tapped. initAdapter binds DeliveryListAdapter to deliveryList and
 * maps pull-down to reloading page 1 and pull-up to loading the next page. getDeliverySigningList
 * sends each request to DeliveryViewModel, and the observer in initData passes successful results
 * to setListViewData and handles failures itself. The page field is set by the list listener
 * before each request and read afterwards to decide whether a result replaces or extends the list.
 */
package com.tg.dsp.ui.fragment.delivery

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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

class DeliveryCompleteFragment : BaseFragment() {

    lateinit var deliveryViewModel: DeliveryViewModel

    /**
     * Cleared and appended in place rather than reassigned, because this instance is the one given
     * to DeliveryListAdapter.
     */
    private var deliveryList: MutableList<DeliverySigningListModel.DataBean.DatalistBean> = ArrayList()

    /**
     * Current page, starting at 1. Page-1 results replace the rows, and higher pages append to
     * them.
     */
    private var page: Int = 1

    private var deliverySigningListAdapter: DeliveryListAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return layoutInflater.inflate(R.layout.fragment_delivery_complete, null)
    }

    override fun initData() {

        deliveryViewModel = ViewModelProvider(this).get(DeliveryViewModel::class.java)

        // The initial load shows the progress indicator; pull-triggered loads pass false.
        getDeliverySigningList(page, true)

        // Both branches rely on page still holding the number that was requested when the result
        // arrives.
        deliveryViewModel.getDeliverySigningListResult.observe(this,
            object : Observer<BaseResult<DeliverySigningListModel>> {
                override fun onChanged(deliverySigningListResult: BaseResult<DeliverySigningListModel>) {
                    if (deliverySigningListResult is BaseResult.Success) {
                        setListViewData(deliverySigningListResult.data)
                    } else {
                        // On failure the spinner stops, a failed load-more steps the page back, and
                        // the list keeps its current rows.
                        if (page == 1) {
                            requireView().findViewById<XListView>(R.id.xlv_delivery_list)
                                .stopRefresh(true)
                        } else {
                            page--
                            requireView().findViewById<XListView>(R.id.xlv_delivery_list)
                                .stopLoadMore()
                        }
                    }
                }

            })
    }

    override fun initView() {

        initAdapter()


    }


    private fun initAdapter() {
        // Load-more starts disabled and is only turned on by setListViewData when more pages
        // exist.
        requireView().findViewById<XListView>(R.id.xlv_delivery_list)
            .setPullRefreshEnable(true)
        requireView().findViewById<XListView>(R.id.xlv_delivery_list)
            .setPullLoadEnable(false)
        /* For Delivery Complete */
        deliverySigningListAdapter =
            DeliveryListAdapter(
                requireContext(),
                deliveryList,
                object : DeliveryListAdapter.OnDeliveryListAdapterInterface {
                    override fun onOrderSigningButtonClickListener(
                        position: Int,
                        deliverySigningListBean: DeliverySigningListModel.DataBean.DatalistBean
                    ) {
                        // Opens the signing detail screen for the tapped row's outstockId.
                        startToDeliverySignDetail(deliverySigningListBean!!.outstockId)
                    }

                })

        requireView().findViewById<XListView>(R.id.xlv_delivery_list)
            .setAdapter(deliverySigningListAdapter)

        requireView().findViewById<XListView>(R.id.xlv_delivery_list)
            .setXListViewListener(object : XListView.IXListViewListener {
                override fun onRefresh() {
                    // Resetting page before the request makes setListViewData clear the old rows.
                    page = 1
                    getDeliverySigningList(
                        page,
                        false
                    )
                }

                override fun onLoadMore() {
                    // Page is advanced before the request, and the observer's failure branch
                    // undoes it so the same page can be retried.
                    page++
                    getDeliverySigningList(
                        page,
                        false
                    )
                }
            })


    }


    private fun startToDeliverySignDetail(outstockId: String) {
        startActivity(
            Intent(context, DeliverySigningDetailsActivity::class.java).putExtra(
                "out_stock_id",
                outstockId
            )
        )
    }

    /**
     * Sends currentPage and isShowProgress to the view model along with three fixed string
     * arguments. The result comes back through the observer in initData, not as a return value.
     */
    fun getDeliverySigningList(currentPage: Int, isShowProgress: Boolean) {
        deliveryViewModel.getDeliverySigningList(
            requireContext(),
            "1",
            "0",
            "",
            currentPage,
            isShowProgress
        )
    }


    /**
     * Merges one successful page. Page 1 clears the rows and ends the refresh, while later pages
     * end load-more. Load-more stays enabled while pageCount exceeds page: with pageCount 2, page
     * 1 keeps it on, while page 2 disables it and shows the end-of-list footer text.
     */
    private fun setListViewData(deliverySigningListModel: DeliverySigningListModel) {
        if (page == 1) {
            deliveryList.clear()
            requireView().findViewById<XListView>(R.id.xlv_delivery_list).stopRefresh(true)
        } else {
            requireView().findViewById<XListView>(R.id.xlv_delivery_list).stopLoadMore()
        }
        if (deliverySigningListModel.data?.pageCount!! > page) {
            requireView().findViewById<XListView>(R.id.xlv_delivery_list)
                .setPullLoadEnable(true)
        } else {
            requireView().findViewById<XListView>(R.id.xlv_delivery_list)
                .setPullLoadEnable(false)
            requireView().findViewById<XListView>(R.id.xlv_delivery_list)
                .stopLoadMore("没有更多了~")
        }
        // Appending after the optional clear gives replace-on-refresh and append-on-load-more.
        deliveryList.addAll(deliverySigningListModel.data!!.datalist)
        deliverySigningListAdapter!!.notifyDataSetChanged()
    }

    companion object {
        /**
         * Returns a new instance on each call and takes no arguments.
         */
        fun getInstance(): Fragment {
            return DeliveryCompleteFragment()
        }
    }




}
