/*
 * Shows delivery signing records in three swipeable tabs and lets the user scan a barcode to find
 * or claim one delivery note. A scan is stored and sent to `DeliveryViewModel` as a list query. If
 * that query returns any record, the first record's detail screen opens. If it returns none, the
 * same scan is used to load the out-stock detail, which opens a claim dialog with a header and
 * product list. A successful claim closes the dialog, reloads the first tab and opens the detail
 * screen for the stored out-stock id. An EventBus `DeliverySignStateEvent` reloads the tab lists
 * and switches to the failed or completed tab.
 */
package com.tg.dsp.ui.activity.deliverysigning

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager

import com.blankj.utilcode.util.ToastUtils
import com.fs.xlistview.view.XListView
import com.github.clans.fab.FloatingActionButton
import com.tg.dsp.R
import com.tg.dsp.adapter.DeliveryProductListAdapter
import com.tg.dsp.base.BaseScannerActivity
import com.tg.dsp.eventbus.DeliverySignStateEvent
import com.tg.dsp.model.BaseResult
import com.tg.dsp.model.model.DeliverySigningListModel
import com.tg.dsp.model.model.OutStockDetailInfoModel
import com.tg.dsp.ui.fragment.delivery.DeliveryCompleteFragment
import com.tg.dsp.ui.fragment.delivery.DeliveryFailFragment
import com.tg.dsp.ui.fragment.delivery.DeliveryFragment
import com.tg.dsp.ui.viewmodel.DeliveryViewModel
import com.tg.dsp.utils.CommonUtils
import com.tg.dsp.utils.EditTextUtils
import com.tg.dsp.widget.DialogUtils
import com.tg.dsp.widget.pagerindicator.TabPageIndicator

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 配送签收列表主界面
 *
 */
class DeliverySigningListActivity : BaseScannerActivity() {

    /**
     * Replaced each time a claim dialog is built, so it only holds the products of the most
     * recently shown dialog.
     */
    private lateinit var deliveryProductListAdapter: DeliveryProductListAdapter
    /**
     * Assigned in `initData`; every observer and every request below goes through this instance.
     */
    private lateinit var deliveryViewModel: DeliveryViewModel

    /**
     * Indexed by pager position, so it must stay in the same order as `fragmentList`: 0 in
     * delivery, 1 failed, 2 completed.
     */
    private val tabTitle = arrayOf("配送中", "配送失败", "配送完成")

    // fragment
    private lateinit var deliveryFragment: Fragment
    private lateinit var deliveryFailFragment: Fragment
    private lateinit var deliveryCompleteFragment: Fragment
    /**
     * Filled by `initViewPage` before the pager adapter is attached, which the adapter's non-null
     * assertions depend on.
     */
    private var fragmentList: Array<Fragment>? = null

    /**
     * 点检扫描数据
     */
    private lateinit var mScannerResultInfo: String
    //送货单弹窗
    private lateinit var receiveDeliveryNoteDialog: Dialog
    //出库单id
    private lateinit var outStockId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_delivery_signing)
        // Registered here and unregistered in `onDestroy`, so `eventRefreshData` only receives
        // events while the activity exists.
        EventBus.getDefault().register(this)
    }

    override fun initData() {
        deliveryViewModel =
            ViewModelProvider(this).get(DeliveryViewModel::class.java)
        // First step of the scan flow: the result of the list query started by
        // `getOutStockDetailInfo`.
        deliveryViewModel.getDeliverySigningListResult.observe(
            this@DeliverySigningListActivity,
            Observer { result ->

                if (result is BaseResult.Success) {

                    // With one or more matches, only the first record is opened and the rest are
                    // ignored. With none, the flow falls back to an out-stock lookup using the
                    // stored scan text, which `scannerBarcodeOrOcrResultInfo` set before starting
                    // the query.
                    if (result.data.data.datalist.size > 0) {
                        val bean = result.data.data.datalist[0]
                        openToDeliveryDetailInfoActivity(bean)
                    } else {

                        deliveryViewModel.getOutStockDetailInfo(
                            this@DeliverySigningListActivity,
                            mScannerResultInfo
                        )

                    }
                }
            })

        // Receives a Boolean claim result; false does nothing, so the dialog stays open for
        // another try.
        deliveryViewModel.deliveryReceiveResult.observe(
            this@DeliverySigningListActivity,
            Observer { result ->
                if (result) {
                    // The dialog and `outStockId` used here were both set earlier in this same
                    // flow, while the dialog was being shown.
                    receiveDeliveryNoteDialog.dismiss()
                    (deliveryFragment as DeliveryFragment).getDeliverySigningList(1, false)
                    // Runs after the first tab reload is requested, with the id saved by
                    // `checkDeliverySigningState`.
                    startToDeliverySignDetail(outStockId)
                }
            })


        // Any result other than `BaseResult.Success` is treated as "out-stock note not found".
        deliveryViewModel.getOutStockDetailInfoResult.observe(
            this@DeliverySigningListActivity,
            Observer { result ->
                if (result is BaseResult.Success) {
                    checkDeliverySigningState(result.data)
                } else {
                    ToastUtils.showLong("没有找到该出库单")
                }
            })
    }

    /**
     * The parameter is nullable but is asserted non-null, so a null record would throw here. The
     * only caller passes a list element.
     */
    private fun openToDeliveryDetailInfoActivity(searchDeliveryInfo: DeliverySigningListModel.DataBean.DatalistBean?) {
        val intentDetail = Intent(
            this,
            DeliverySigningDetailsActivity::class.java
        )
        intentDetail.putExtra(
            "out_stock_id",
            searchDeliveryInfo!!.outstockId
        )
        startActivity(intentDetail)
    }

    override fun initView() {

        initViewPage()
        val tvView = findViewById<TextView>(R.id.toolbar_title)
        tvView.text = "配送签收列表"

        //线上搜索, 搜索跳转
        var ivSearchGlass=findViewById<ImageView>(R.id.iv_search_glass)
        ivSearchGlass.setOnClickListener {
            val intent = Intent(this, SearchDeliverySigningActivity::class.java)
            startActivity(intent)
            overridePendingTransition(R.anim.activity_enter_from_right, R.anim.activity_exit_to_left)

        }

        // Request code 100 is passed to the scanner, but the result handler below does not branch
        // on the request code.
        findViewById<FloatingActionButton>(R.id.bt_scanner_bar_signing).setOnClickListener {
            openScannerBarcode(100)
        }
    }

    override fun scannerBarcodeOrOcrResultInfo(
        requestCode: Int,
        resultCode: Int,
        scannerResultInfo: String?
    ) {
        // A null scan shows a short toast and leaves the previous `mScannerResultInfo` unchanged;
        // a non-null scan is saved first so the empty-list fallback can reuse it.
        scannerResultInfo?.let {
            mScannerResultInfo = it
            getOutStockDetailInfo(it)
        } ?: ToastUtils.showShort("扫描的数据为空")

    }

    /**
     * 按扫描结果查询配送签收列表
     */

    private fun getOutStockDetailInfo(scannerResultInfo: String) {

        // The scan text is the third argument, with two empty strings before it, page 1 and `true`
        // after it.
        deliveryViewModel.getDeliverySigningList(
            this, "", "", scannerResultInfo, 1, true
        )

    }

    /**
     * 记录出库单id并弹出签收框
     */
    private fun checkDeliverySigningState(outStockDetailInfo: OutStockDetailInfoModel) {

        // Kept in a field because both the claim request and the detail screen opened after a
        // successful claim read it later.
        outStockId = outStockDetailInfo.data.outstock.outstockId

        showSigningDeliveryDialog(outStockDetailInfo.data)
    }

    /**
     * 弹出签收框
     */
    private fun showSigningDeliveryDialog(outStockDetailInfo: OutStockDetailInfoModel.DataBean) {

        val view = LayoutInflater.from(this).inflate(R.layout.dialog_delivery_signing_receive, null)
        val tvTitle = view.findViewById<TextView>(R.id.toolbar_title)
        tvTitle.text = "领取配送单"
        val editTextExpressCost = view.findViewById<EditText>(R.id.ed_express_cost)
        // The express cost field starts at "0", so a claim submitted without editing sends "0".
        EditTextUtils.editTextSetText(editTextExpressCost, "0")

        val xListView = view.findViewById<XListView>(R.id.xlv_dialog_delivery_product_list)
        xListView.addHeaderView(initDeliveryHeader(outStockDetailInfo.outstock))

        // 领取
        view.findViewById<Button>(R.id.bt_delivery_receive).setOnClickListener {

            // The fields are read when the button is clicked, so whatever the user typed by then
            // is submitted.
            val edExpressCost = view.findViewById<EditText>(R.id.ed_express_cost)
            val etDeliveryReceiveRemarks = view.findViewById<EditText>(R.id.et_delivery_receive_remarks)

            deliverySigningReceiveMethod(outStockDetailInfo, edExpressCost, etDeliveryReceiveRemarks)

        }
        //取消
        view.findViewById<Button>(R.id.bt_delivery_cancel).setOnClickListener {
            receiveDeliveryNoteDialog.dismiss()
        }

        //商品明细
        val outStockDetailList = outStockDetailInfo.outstockDetailList
        val xDialogLv = view.findViewById<XListView>(R.id.xlv_dialog_delivery_product_list)
        setDeliveryProductInfo(outStockDetailList, xDialogLv)

        // Stored in a field so the cancel button and the claim-result observer can dismiss it.
        // Both read the field only after this assignment.
        receiveDeliveryNoteDialog = DialogUtils.showDialog(this, view)
        receiveDeliveryNoteDialog.show()
    }

    fun deliverySigningReceiveMethod(
        outStockDetailInfo: OutStockDetailInfoModel.DataBean,
        ed_express_cost: EditText,
        et_delivery_receive_remarks: EditText
    ) {

        val outstockKindCode = outStockDetailInfo.outstock.outstockKindCode
        // Exact string comparison against a fixed block list. For example, kind "4I" is rejected
        // with a toast and no request, while "4I-01" is not in the list and is allowed through.
        if (
            outstockKindCode == "30-05"
            || outstockKindCode == "30-02"
            || outstockKindCode == "30-09"
            || outstockKindCode == "30-99"
            || outstockKindCode == "4Y-01"
            || outstockKindCode == "4I"
            || outstockKindCode == "30-Cxx-01"
            || outstockKindCode == "30-Cxx-08"
        ) {
            ToastUtils.showLong("该出库单不可被领取, 出库单类型$outstockKindCode")

        } else {
            // Uses the `outStockId` field, which was set from this same detail object just before
            // the dialog opened. The cost and remarks are sent as raw text without validation.
            deliverySigningReceive(
                outStockId, ed_express_cost.text.toString(),
                et_delivery_receive_remarks.text.toString()
            )
        }

    }

    /**
     * header
     */
    private fun initDeliveryHeader(outStockDetailInfo: OutStockDetailInfoModel.DataBean.OutstockBean): View {

        // Inflated with no parent, because it becomes a list header rather than part of the
        // activity layout.
        val layout = LayoutInflater.from(this)
            .inflate(R.layout.layout_delivery_signing_receive_header, null)

        val tvDeliveryOutLibNo = layout.findViewById<TextView>(R.id.tv_delivery_out_lib_no)
        tvDeliveryOutLibNo.text = outStockDetailInfo.outstockNo

        val tvDeliveryCustomerName = layout.findViewById<TextView>(R.id.tv_delivery_customer_name)
        tvDeliveryCustomerName.text = outStockDetailInfo.customerName

        val tvDeliveryReceivingAddress = layout.findViewById<TextView>(R.id.tv_delivery_receiving_address)
        tvDeliveryReceivingAddress.text = outStockDetailInfo.receiverAddress
        return layout
    }

    /**
     * 设置商品信息
     */
    private fun setDeliveryProductInfo(
        outStockDetailInfo: List<OutStockDetailInfoModel.DataBean.OutstockDetailListBean>,
        xListView: XListView
    ) {
        deliveryProductListAdapter = DeliveryProductListAdapter(
            this,
            outStockDetailInfo
        )
        xListView.adapter = deliveryProductListAdapter
        // Pull-to-refresh is turned off, since the dialog list shows fixed detail rows.
        xListView.setPullRefreshEnable(false)
    }

    /**
     * 领取配送单
     */
    private fun deliverySigningReceive(
        outstockId: String,
        expressCost: String,
        deliverySingingRemarks: String
    ) {

        // Copies the inherited login info into a local once, so all three user fields come from
        // the same object.
        val loginUsersInfo = loginUsersInfo
        deliveryViewModel.deliverySigningReceiveRequest(
            this, outstockId, loginUsersInfo.userId, loginUsersInfo.userCode,
            loginUsersInfo.userName, expressCost, deliverySingingRemarks
        )

    }

    /**
     * 打开配送签收详情界面
     */
    private fun startToDeliverySignDetail(outStockId: String) {
        // Uses the same extra key as `openToDeliveryDetailInfoActivity`, so the detail screen
        // receives the id the same way from both paths.
        val intent = Intent(this, DeliverySigningDetailsActivity::class.java)
        intent.putExtra("out_stock_id", outStockId)
        startActivity(intent)
    }


    private fun initViewPage() {

        // The three fragments are created once and kept in fields, so `eventRefreshData` can call
        // them directly by their concrete types.
        deliveryFragment = DeliveryFragment.getInstance()
        deliveryFailFragment = DeliveryFailFragment.getInstance()
        deliveryCompleteFragment = DeliveryCompleteFragment.getInstance()

        // This order fixes the tab indices that `tabTitle` and `eventRefreshData` rely on.
        fragmentList = arrayOf(
            deliveryFragment, deliveryFailFragment,
            deliveryCompleteFragment
        )

        val viewPager: ViewPager = findViewById(R.id.vp_delivery_signing)
        viewPager.adapter = MyViewPagerAdapter()
        // Opens on the in-delivery tab.
        viewPager.currentItem = 0
        initIndicator(viewPager)
    }

    private fun initIndicator(viewPager: ViewPager) {
        val indicator = findViewById<TabPageIndicator>(R.id.tabPageIndicator_delivery_signing)

        indicator.setViewPager(viewPager)
        // The underline, selected text and normal text colours are set on the indicator right
        // after it is bound to the pager.
        indicator.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME)
        indicator.underlineHeight = 2
        indicator.indicatorColor = resources.getColor(R.color.col_33a8ff)
        indicator.setTextColorSelected(resources.getColor(R.color.col_33a8ff))
        indicator.setTextColor(resources.getColor(R.color.col_999999))
        // 17 sp is converted to pixels before it is handed to the indicator.
        indicator.setTextSize(CommonUtils.sp2px(this, 17))
    }

    /**
     * Always hands back the pre-created fragments from `fragmentList` instead of building new ones
     * per position.
     */
    inner class MyViewPagerAdapter : FragmentPagerAdapter(supportFragmentManager) {
        override fun getItem(position: Int): Fragment {
            return fragmentList!![position]
        }

        override fun getCount(): Int {
            return fragmentList!!.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return tabTitle[position]
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in `onCreate`, which stops events from reaching a destroyed
        // activity.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Reloads the lists, then a true state switches to the completed tab (index 2) and a false
     * state to the failed tab (index 1).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventRefreshData(deliverySignStateEvent: DeliverySignStateEvent) {
        (deliveryFragment as DeliveryFragment).getDeliverySigningList(1, false)
        (deliveryFailFragment as DeliveryFailFragment).getDeliverySigningList(1, false)
        // Only the completed tab is guarded by a view check, so it is reloaded only if its view
        // currently exists. The first two tabs are reloaded unconditionally.
        if (deliveryCompleteFragment.view != null) (deliveryCompleteFragment as DeliveryCompleteFragment).getDeliverySigningList(1, false)
        if (deliverySignStateEvent.deliveryState) {
            findViewById<ViewPager>(R.id.vp_delivery_signing).currentItem = 2
        } else if (!deliverySignStateEvent.deliveryState) {
            findViewById<ViewPager>(R.id.vp_delivery_signing).currentItem = 1
        }
    }
}
