/*
 * Searches waybills by number: the user types or scans a number, the activity asks
 * DeliveryViewModel to search, and an observer puts the results into a shared list shown by a
 * DeliveryListAdapter inside a pull-to-refresh XListView. Tapping a row's sign button opens the
 * details screen for that row. The activity also listens on the default EventBus for
 * DeliverySignStateEvent and reruns the current search, so registering in onCreate and
 * unregistering in onDestroy must stay paired. Every search goes through deliveryViewModel, which
 * is lateinit and set only in initData.
 */
package com.tg.dsp.ui.activity.deliverysigning

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ToastUtils
import com.fs.xlistview.view.XListView
import com.tg.dsp.R
import com.tg.dsp.adapter.DeliveryListAdapter
import com.tg.dsp.base.BaseScannerActivity
import com.tg.dsp.eventbus.DeliverySignStateEvent
import com.tg.dsp.model.BaseResult
import com.tg.dsp.model.model.DeliverySigningListModel
import com.tg.dsp.ui.viewmodel.DeliveryViewModel
import com.tg.dsp.utils.EditTextUtils
import kotlinx.android.synthetic.main.activity_search.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.afterTextChanged

class SearchDeliverySigningActivity : BaseScannerActivity() {
    private var deliverySigningListAdapter: BaseAdapter? = null
    lateinit var deliveryViewModel: DeliveryViewModel
    private var searchInfo: String = ""
    /**
     * The adapter holds this same list object, so it is changed in place with clear and addAll and
     * never reassigned; a new list would not reach the adapter.
     */
    private var deliveryList: MutableList<DeliverySigningListModel.DataBean.DatalistBean> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun initData() {
        deliveryViewModel = ViewModelProvider(this).get(DeliveryViewModel::class.java)

        deliveryViewModel.searchOutStockListResult.observe(
            this@SearchDeliverySigningActivity,
            Observer {
                when (it) {
                    is BaseResult.Success -> {

                        // Only Success results are handled. A non-empty list replaces the earlier
                        // rows, while a null or empty list shows a toast and keeps the old rows.
                        // The data!! call throws if the response carries no data.
                        if (!it.data.data!!.datalist.isNullOrEmpty() && it.data.data!!.datalist.size != 0) {
                            deliveryList.clear()
                            xlv_list.stopRefresh(true)
                            deliveryList.addAll(it.data.data!!.datalist)
                            deliverySigningListAdapter!!.notifyDataSetChanged()
                        } else {
                            ToastUtils.showLong(R.string.NoChangeOfDeliveryNoFound)
                            xlv_list.stopRefresh(false)
                        }
                    }
                }
            })
    }

    override fun initView() {
        iv_search_header_scanner.setOnClickListener { openScannerBarcode(100) }
        toolbar_title.text = "运单搜索"
        et_search_info.hint = "输入运单号"
        initXListView()
        initSearchHeader(et_search_info.hint.toString())
    }

    private fun initSearchHeader(hintSearchInfo: String) {
        et_search_info.hint = hintSearchInfo
        // The search-key listener is attached inside afterTextChanged, so the keyboard search
        // action works only after the text has changed once; each later change sets the same
        // listener again.
        et_search_info.afterTextChanged {
            et_search_info.setOnEditorActionListener(object : TextView.OnEditorActionListener {
                override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        searchDeliveryInfo(true)
                        return true
                    }
                    return false
                }
            })
        }

        iv_search_header_scanner.setOnClickListener {
            openScannerBarcode(100)
        }

        // Clearing the field with the delete icon empties the list and redraws it, but it does not
        // start a new search.
        EditTextUtils.editTextCleanInputInfo(et_search_info.context, et_search_info, R.drawable.search_icon_delete, object : EditTextUtils.Companion.EditListener {
            override fun editListener(custom: Int) {
                deliveryList.clear()
                deliverySigningListAdapter!!.notifyDataSetChanged()
            }
        })
    }

    override fun scannerBarcodeOrOcrResultInfo(requestCode: Int, resultCode: Int, scannerResultInfo: String?) {
        // Scanned text replaces whatever was typed, and the search starts at once with the loading
        // dialog.
        et_search_info.setText(scannerResultInfo)
        searchDeliveryInfo(true)
    }

    internal fun searchDeliveryInfo(showLoadDialog: Boolean) {
        // The field's current text is read on every call, so pull-to-refresh and event-driven
        // reloads search whatever is in the field now.
        this.searchInfo = et_search_info.text.toString()
        this.getDeliverySigningList(searchInfo, showLoadDialog)
    }

    private fun initXListView() {
        // Pulling down reruns the search without a dialog. Load-more is off, so onLoadMore stays
        // empty.
        xlv_list.setPullRefreshEnable(true)
        xlv_list.setPullLoadEnable(false)

        // The adapter is created only here, and the later deliverySigningListAdapter!! calls
        // depend on this having run.
        deliverySigningListAdapter = DeliveryListAdapter(this, deliveryList, object : DeliveryListAdapter.OnDeliveryListAdapterInterface {
            override fun onOrderSigningButtonClickListener(position: Int, deliverySigningListBean: DeliverySigningListModel.DataBean.DatalistBean) {
                startToDeliverySignDetail(deliverySigningListBean)
            }
        })
        xlv_list.setAdapter(deliverySigningListAdapter)

        xlv_list.setXListViewListener(object : XListView.IXListViewListener {
            override fun onRefresh() {
                searchDeliveryInfo(false)
            }

            override fun onLoadMore() {
            }
        })
    }

    private fun startToDeliverySignDetail(deliverySigningListBean: DeliverySigningListModel.DataBean.DatalistBean) {
        val intent: Intent = Intent(this@SearchDeliverySigningActivity, DeliverySigningDetailsActivity::class.java)
        // The details screen receives only the row's outstockId, under the key "out_stock_id".
        intent.putExtra("out_stock_id", deliverySigningListBean.outstockId)
        startActivity(intent)
    }

    private fun getDeliverySigningList(outstockNo: String, showLoadDialog: Boolean) {
        // Nothing is returned here; results arrive later through the searchOutStockListResult
        // observer set up in initData.
        deliveryViewModel.searchOutStockInfo(this, outstockNo, showLoadDialog)
    }

    /**
     * 刷新待签收运单列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventRefreshData(deliverySignStateEvent: DeliverySignStateEvent) {
        // When a signing state changes, the search reruns with the field's current text, so the
        // list shows the new state.
        this.searchDeliveryInfo(true)
    }
}
