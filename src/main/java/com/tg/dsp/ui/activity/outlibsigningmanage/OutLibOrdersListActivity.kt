/*
 * Hosts the outbound scan order list as two tabs, pending and completed. Each tab is backed by a
 * fragment that is created on first selection and afterwards only hidden or shown in one shared
 * container. The toolbar title shows the customer name cached in Hawk under
 * out_lib_select_customer. Tapping the title loads the customer list through
 * CommonCustomerViewModel while the list is empty, then opens a bottom dialog. Picking a customer
 * updates the title and the cache, then asks the fragment of the current tab to reload its orders.
 */
package com.tg.dsp.ui.activity.outlibsigningmanage

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.orhanobut.hawk.Hawk
import com.tg.dsp.R
import com.tg.dsp.base.BaseScannerActivity
import com.tg.dsp.model.model.TabEntity
import com.tg.dsp.ui.fragment.outlibmanage.OutLibOrderIsUploadFragment
import com.tg.dsp.ui.fragment.outlibmanage.OutLibOrdersWaitUploadFragment
import com.tg.dsp.ui.viewmodel.CommonCustomerViewModel
import com.tg.dsp.widget.DialogUtils

/**
 * @describe 出库扫码列表
 */
class OutLibOrdersListActivity : BaseScannerActivity() {

    private var commonCustomerViewModel: CommonCustomerViewModel? = null
    private var outLibOrdersWaitUploadFragment: OutLibOrdersWaitUploadFragment? = null
    private var outLibOrderIsUploadFragment: OutLibOrderIsUploadFragment? = null
    /**
     * Index of the visible tab, 0 for pending and 1 for completed; set only in switchFragment and
     * read by getOutLibOrderList to pick which fragment reloads.
     */
    private var selectFragmentPosition = 0
    var selectCustomerName = ""
    /**
     * Names shown in the customer dialog; it stays empty until a list response arrives, and that
     * emptiness is what makes showSelectCustomerInfo fetch instead of opening the dialog.
     */
    private var selectCustomerInfo = mutableListOf<String>()
    /**
     * Kept so the item click handler can dismiss the dialog it belongs to; replaced each time the
     * dialog is built.
     */
    private var selectCustomerInfoBottomDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_large_customer_out_lib_order_list)
    }

    override fun initData() {
        super.initData()
        initSelectCustomerName()
        initViewModel()
        initIndicator()
    }

    /**
     * 初次进入此页面只有取出的客户名称缓存
     */
    private fun initSelectCustomerName() {
        // With no cached choice, selectCustomerName keeps its empty initial value.
        if (Hawk.contains("out_lib_select_customer")) {
            selectCustomerName = Hawk.get<String>("out_lib_select_customer")
        }
    }

    override fun initView() {
        super.initView()
        // The icon is hidden, so the scanner listener below only fires if something makes the icon
        // visible again.
        findViewById<ImageView>(R.id.iv_search_glass).visibility = View.GONE
        if (Hawk.contains("out_lib_select_customer")) {
            findViewById<TextView>(R.id.toolbar_title).text =
                Hawk.get<CharSequence>("out_lib_select_customer")
        } else {
            findViewById<TextView>(R.id.toolbar_title).text = "请选择客户名称"
        }
        findViewById<TextView>(R.id.toolbar_title).setOnClickListener { showSelectCustomerInfo() }

        findViewById<ImageView>(R.id.iv_search_glass).setOnClickListener {
            openScannerBarcode(100)
        }
        // Shows the pending tab first, which also creates its fragment, so a later customer pick
        // always has a fragment for position 0 to reload.
        switchFragment(0)
    }


    override fun scannerBarcodeOrOcrResultInfo(
        requestCode: Int,
        resultCode: Int,
        scannerResultInfo: String?
    ) {
    }

    private fun initViewModel() {
        commonCustomerViewModel =
            ViewModelProvider(this).get(CommonCustomerViewModel::class.java)
        commonCustomerViewModel?.apply {
            // Each emission appends the returned names without clearing the list, so a second
            // response would add its names again. After a non-empty response, selectCustomerName
            // holds the first name; for example, names A and B give the list [A, B] and the
            // selection A. The dialog then opens straight away.
            this.getCustomerListResult.observe(this@OutLibOrdersListActivity, {
                for (info in it.data.datalist) {
                    selectCustomerInfo.add(info.customerName)
                    selectCustomerName = this@OutLibOrdersListActivity.selectCustomerInfo[0]
                }
                showSelectCustomerDialog()
            })

        }
    }

    private fun showSelectCustomerInfo() {
        if (selectCustomerInfo.isEmpty()) {
            // Requires initViewModel to have run first; the dialog opens from the observer once
            // the response arrives, not here.
            commonCustomerViewModel!!.getVMIWarehouseCustomerList(this)
        } else {
            showSelectCustomerDialog()
        }
    }

    private fun showSelectCustomerDialog() {
        val selectCustomerInfoView =
            LayoutInflater.from(this).inflate(R.layout.dialog_select_customer, null)
        selectCustomerInfoView.findViewById<TextView>(R.id.tv_title).text = "客户选择"

        selectCustomerInfoView.findViewById<ListView>(R.id.lv_customer_list).adapter =
            ArrayAdapter(
                this@OutLibOrdersListActivity,
                android.R.layout.simple_list_item_1,
                selectCustomerInfo
            )
        // The position indexes selectCustomerInfo directly, because the adapter shows that same
        // list in the same order.
        selectCustomerInfoView.findViewById<ListView>(R.id.lv_customer_list)
            .onItemClickListener =
            AdapterView.OnItemClickListener { _, _, position, _ ->
                selectCustomerName = selectCustomerInfo[position]
                selectCustomerInfoBottomDialog!!.dismiss()
                findViewById<TextView>(R.id.toolbar_title).text = selectCustomerName
                //存储更新选择的客户名称
                Hawk.put(
                    "out_lib_select_customer",
                    selectCustomerName
                )
                // Reloads only the tab currently shown; the other tab keeps its old data until it
                // is reloaded.
                getOutLibOrderList()
            }
        selectCustomerInfoBottomDialog =
            DialogUtils.showBottomDialog(
                this@OutLibOrdersListActivity,
                selectCustomerInfoView
            )
    }

    private fun getOutLibOrderList() {
        // Positions other than 0 and 1 reload nothing. The !! calls rely on switchFragment having
        // already created the fragment for the current position.
        when (selectFragmentPosition) {
            0 -> {
                outLibOrdersWaitUploadFragment!!.getOutLibOrderList(this, true)
            }
            1 -> {
                outLibOrderIsUploadFragment!!.getOutLibOrderList(this, true)
            }
        }

    }

    private fun initIndicator() {
        val tabEntities = ArrayList<CustomTabEntity>()
        tabEntities.add(TabEntity("待处理", R.drawable.select_wait_sign, R.drawable.unselect_wait_sign))
        tabEntities.add(TabEntity("已完成", R.drawable.select_ongoing, R.drawable.unselect_ongoing))
        findViewById<CommonTabLayout>(R.id.commonTabLayout_manage).apply {
            setTabData(tabEntities)
        }
        // Only a change of tab switches fragments; reselecting the current tab does not reload it.
        findViewById<CommonTabLayout>(R.id.commonTabLayout_manage).setOnTabSelectListener(object :
            OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                switchFragment(position)
            }

            override fun onTabReselect(position: Int) {

            }
        })
    }

    private fun switchFragment(position: Int) {
        selectFragmentPosition = position
        val transaction = supportFragmentManager.beginTransaction()
        // Both existing fragments are hidden before the chosen one is shown, so only one is ever
        // visible in the container.
        if (outLibOrdersWaitUploadFragment != null) {
            transaction.hide(outLibOrdersWaitUploadFragment!!)
        }
        if (outLibOrderIsUploadFragment != null) {
            transaction.hide(outLibOrderIsUploadFragment!!)
        }
        when (position) {
            0 -> {
                // show returns the transaction itself, so in practice only the null check decides
                // whether a new instance is created and added.
                if (outLibOrdersWaitUploadFragment == null || transaction.show(
                        outLibOrdersWaitUploadFragment!!
                    ) == null
                ) {
                    outLibOrdersWaitUploadFragment =
                        OutLibOrdersWaitUploadFragment.getInstance()
                    outLibOrdersWaitUploadFragment?.let {
                        transaction.add(
                            R.id.fr_out_lib_page_state,
                            it
                        )
                    }
                }
            }
            1 -> {
                if (outLibOrderIsUploadFragment == null || transaction.show(
                        outLibOrderIsUploadFragment!!
                    ) == null
                ) {
                    outLibOrderIsUploadFragment =
                        OutLibOrderIsUploadFragment.getInstance()
                    outLibOrderIsUploadFragment?.let {
                        transaction.add(
                            R.id.fr_out_lib_page_state,
                            it
                        )
                    }
                }
            }
        }
        // Allows the switch to commit even after state has been saved, at the cost that the change
        // may be lost if the activity is later restored.
        transaction.commitAllowingStateLoss()
    }
}
