/*
 * Hosts two order-list fragments under a two-tab bar and lets the user pick a warehouse from the
 * toolbar title. initView builds the tabs and shows tab 0, and initData restores the last saved
 * warehouse name from Hawk and wires the search icon and the title. Clicking the title loads
 * warehouse names from the local database once and opens a bottom-sheet list. Picking a name shows
 * it in the title, saves it under the same Hawk key and asks each fragment created so far to
 * reload. The fragment fields, warehouseName and customerNameList are state shared by these steps.
 */
package com.tg.dsp.ui.activity.inlibsigningmanage

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView

import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.orhanobut.hawk.Hawk
import com.tg.dsp.R
import com.tg.dsp.base.BaseActivity
import com.tg.dsp.db.SqlLiteControllerUtils
import com.tg.dsp.db.WarehouseListDao
import com.tg.dsp.model.model.TabEntity
import com.tg.dsp.ui.fragment.inlibmanage.InLibOrderIsUploadFragment
import com.tg.dsp.ui.fragment.inlibmanage.InLibOrderWaitUploadFragment
import com.tg.dsp.widget.DialogUtils

class InlLibManageActivity : BaseActivity() {
    private var inLibOrderWaitUploadFragment: InLibOrderWaitUploadFragment? = null//待上传
    private var inLibOrderIsUploadFragment: InLibOrderIsUploadFragment? = null//已上传

    /**
     * Current warehouse name: the saved value or the placeholder at start, then replaced by each
     * pick in the dialog.
     */
    var warehouseName: String = ""
    private var selectCustomerInfoBottomDialog: Dialog? = null
    /**
     * Filled once from the database and used directly as the dialog adapter's data, so a row
     * position is also an index into this list.
     */
    private var customerNameList: MutableList<String> = ArrayList()
    /**
     * Records the last index passed to switchFragment.
     */
    private var selectFragmentPosition = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_in_lib_manage)
    }

    override fun initData() {
        super.initData()
        initIndicator()
        initSelectWarehouseName()

        (findViewById<View>(R.id.iv_search_glass)).setOnClickListener {
            val intent =
                Intent(this@InlLibManageActivity, SearchInLibOrderActivity::class.java)
            startActivity(intent)
        }
        (findViewById<View>(R.id.toolbar_title)).setOnClickListener {
            // Load warehouse names from the local database on first use
            if (customerNameList.isEmpty()) {
                val allWarehouseInfoListToDB: List<WarehouseListDao>? =
                    SqlLiteControllerUtils.getAllWarehouseInfoListToDB()
                // A null result opens no dialog and leaves the list empty, so the next title click
                // queries the database again.
                if (allWarehouseInfoListToDB != null) {
                    for (warehouse in allWarehouseInfoListToDB) {
                        val warehouseName = warehouse.warehouseName
                        customerNameList.add(warehouseName)
                    }
                    showSelectWarehouseDialog()
                }
            } else {
                showSelectWarehouseDialog()
            }
        }
    }

    private fun initSelectWarehouseName() {
        // The placeholder is returned only when nothing is saved under this key, which the dialog
        // writes on each pick.
        val warehouseName_: String =
            Hawk.get<String>("in_lib_select_warehouse", "请选择仓库")
        (findViewById<View>(R.id.toolbar_title) as TextView).text = warehouseName_
        warehouseName = warehouseName_
    }

    override fun initView() {
        super.initView()
        initViewController()
    }

    private fun initViewController() {
        initIndicator()
        switchFragment(0)
    }


    private fun initIndicator() {
        val mTabEntities: ArrayList<CustomTabEntity> = ArrayList()
        mTabEntities.add(TabEntity("待处理", R.drawable.select_wait_sign, R.drawable.unselect_wait_sign))
        mTabEntities.add(TabEntity("已完成", R.drawable.select_ongoing, R.drawable.unselect_ongoing))
        (findViewById<View>(R.id.commonTabLayout_manage) as CommonTabLayout).setTabData((mTabEntities))
        (findViewById<View>(R.id.commonTabLayout_manage) as CommonTabLayout).setOnTabSelectListener(
            object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    switchFragment(position)
                }

                override fun onTabReselect(position: Int) {
                }
            })
    }

    /**
     * Each fragment is created at most once; later switches only hide and show the existing
     * instances, so they keep their state. Any position other than 0 or 1 hides both fragments.
     */
    private fun switchFragment(position: Int) {
        selectFragmentPosition = position
        val transaction = supportFragmentManager.beginTransaction()//开启事务
        if (inLibOrderWaitUploadFragment != null) transaction.hide(inLibOrderWaitUploadFragment!!)
        if (inLibOrderIsUploadFragment != null) transaction.hide(inLibOrderIsUploadFragment!!)
        when (position) {
            // show() runs only when the field is non-null, as a side effect inside the condition;
            // add() runs only when the fragment has not been created yet.
            0 ->
                if (inLibOrderWaitUploadFragment == null || transaction.show(
                        inLibOrderWaitUploadFragment!!
                    ) == null
                ) {
                    inLibOrderWaitUploadFragment = InLibOrderWaitUploadFragment.getInstance()
                    transaction.add(
                        R.id.fr_in_lib_page_state,
                        inLibOrderWaitUploadFragment as InLibOrderWaitUploadFragment
                    )
                }
            1 ->
                if (inLibOrderIsUploadFragment == null || transaction.show(inLibOrderIsUploadFragment!!) == null) {
                    inLibOrderIsUploadFragment = InLibOrderIsUploadFragment.getInstance()
                    transaction.add(R.id.fr_in_lib_page_state, inLibOrderIsUploadFragment!!)
                }
        }
        // Unlike commit(), this does not throw if the activity's state has already been saved, but
        // the change may be lost if the activity is restored.
        transaction.commitAllowingStateLoss() //提交事务
    }

    private fun showSelectWarehouseDialog() {
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_select_customer, null)
        (view.findViewById<View>(R.id.lv_customer_list) as ListView).adapter = ArrayAdapter(
            this,
            android.R.layout.simple_list_item_1, customerNameList
        )
        (view.findViewById<View>(R.id.lv_customer_list) as ListView).onItemClickListener =
            object : AdapterView.OnItemClickListener {
                override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // customerNameList is the adapter's backing list, so the clicked row maps
                    // directly to a warehouse name.
                    warehouseName = customerNameList[position]
                    (findViewById<View>(R.id.toolbar_title) as TextView).text = warehouseName
                    Hawk.put("in_lib_select_warehouse", warehouseName)
                    // Reloading after the save means the fragments are asked to refresh once the
                    // new warehouse is already stored.
                    getInLibOrderList()
                    selectCustomerInfoBottomDialog!!.dismiss()
                }
            }
        // A new dialog is built on each title click. The field holds the latest one so the item
        // click above can dismiss it.
        selectCustomerInfoBottomDialog = DialogUtils.showBottomDialog(this, view)
        selectCustomerInfoBottomDialog!!.show()
    }


    /**
     * 获取已完成入库单、待完成入库单
     */
    private fun getInLibOrderList() {
        // Fragments not yet created are skipped. Each existing one receives this activity, 1 and
        // true.
        if (inLibOrderWaitUploadFragment != null) {
            inLibOrderWaitUploadFragment!!.getInLibOrderList(this, 1, true)
        }
        if (inLibOrderIsUploadFragment != null) {
            inLibOrderIsUploadFragment!!.getInLibOrderList(this, 1, true)
        }
    }
}
