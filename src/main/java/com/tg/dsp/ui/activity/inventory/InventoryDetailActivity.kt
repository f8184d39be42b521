/*
 * Shows the products of one stock count and lets the user record a checked quantity and an
 * adjustment for each row. initData reads the count's id, number and status from the intent,
 * observes two InventoryViewModel results and starts the first load. initAdapter wires the list
 * and pull-to-refresh. A row click opens a bottom dialog whose submit calls uploadInventoryInfo.
 * The upload observer then marks the row at inventoryItemPosition as counted.
 */
package com.tg.dsp.ui.activity.inventory

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ToastUtils
import com.fs.xlistview.view.XListView
import com.tg.dsp.R
import com.tg.dsp.adapter.InventoryProductListAdapter
import com.tg.dsp.base.BaseActivity
import com.tg.dsp.model.BaseResult
import com.tg.dsp.model.model.InventoryProductListModel
import com.tg.dsp.ui.viewmodel.InventoryViewModel
import com.tg.dsp.utils.EditTextUtils
import com.tg.dsp.widget.DialogUtils

class InventoryDetailActivity : BaseActivity() {
    private var inventoryDialog: Dialog? = null
    /**
     * Index of the row whose dialog is open, set on click and read by the upload observer to mark
     * that row.
     */
    private var inventoryItemPosition: Int = 0
    private var inventoryProductListAdapter: InventoryProductListAdapter? = null
    private var inventoryStatus: String? = null

    private var inventoryStockCountId: String? = null
    private var inventoryStockCountNo: String? = null
    private var inventoryViewModel: InventoryViewModel? = null
    /**
     * Replaced on every successful load. It must be non-null before a dialog submits, because both
     * submit paths pass it with !!.
     */
    internal var stockCount: InventoryProductListModel.DataBean.StockCountBean? = null
    /**
     * Passed to the adapter and only changed in place with clear and addAll, so
     * notifyDataSetChanged can redraw it.
     */
    private var inventoryProductList: MutableList<InventoryProductListModel.DataBean.StockCountDetailCusListBean> = ArrayList()

    /**
     * Set back to 1 by pull-to-refresh. It decides whether a successful result replaces the list
     * or is appended to it.
     */
    private var page = 1;
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_inventory_product_list);

    }

    /**
     * The first observer uses inventoryProductListAdapter!!, so initAdapter must have run before
     * any result is delivered.
     */
    override fun initData() {
        super.initData()
        inventoryStockCountId = intent.getStringExtra("inventory_stock_count_id")
        inventoryStockCountNo = intent.getStringExtra("inventory_stock_count_no")
        inventoryStatus = intent.getStringExtra("inventory_status")
        inventoryViewModel = ViewModelProvider(this).get(InventoryViewModel::class.java)
        inventoryViewModel!!.getInventoryProductListResult.observe(this) { result ->
            if (result is BaseResult.Success) {
                // With page 1, a result of 20 rows replaces the old list entirely instead of
                // making it 20 longer.
                if (page == 1) {
                    inventoryProductList.clear()
                    findViewById<XListView>(R.id.xlv_list).stopRefresh(true)
                } else {
                    findViewById<XListView>(R.id.xlv_list).stopLoadMore()
                }
                stockCount = result.data.data.stockCount
                inventoryProductList.addAll(result.data.data.stockCountDetailCusList)
                inventoryProductListAdapter!!.notifyDataSetChanged()
            } else {
                findViewById<XListView>(R.id.xlv_list).stopLoadMore()
                findViewById<XListView>(R.id.xlv_list).stopRefresh(false)
            }
        }
        // Only success is handled here. A failed upload leaves the dialog open and the row
        // unmarked.
        inventoryViewModel!!.uploadInventoryStatusResult.observe(this) { result ->
            if (result is BaseResult.Success) {
                inventoryProductList[inventoryItemPosition]!!.isInventory = true
                if (null != inventoryDialog) inventoryDialog!!.dismiss()
                inventoryProductListAdapter!!.notifyDataSetChanged()
                ToastUtils.showLong("盘点成功")
            }
        }
        getInventoryProductList(true)

    }

    override fun initView() {
        super.initView()

        val toolbarTitle = findViewById<TextView>(R.id.toolbar_title)
        toolbarTitle.text = inventoryStockCountNo
        initAdapter()
    }

    private fun initAdapter() {
        // The status is given to the adapter too. Clicks open the editor only when it equals "00",
        // otherwise they show a short toast.
        inventoryProductListAdapter = InventoryProductListAdapter(this!!, inventoryStatus!!, inventoryProductList, object : InventoryProductListAdapter.OnItemClickListener {
            override fun onInventoryItemClickListener(position: Int, dataListBean: InventoryProductListModel.DataBean.StockCountDetailCusListBean) {
                if (inventoryStatus == "00") {
                    inventoryItemPosition = position
                    showInventoryDialog(dataListBean)
                } else {
                    ToastUtils.showShort("该盘点单不可盘点")
                }
            }
        })
        val xlvList = findViewById<XListView>(R.id.xlv_list)
        xlvList.adapter = inventoryProductListAdapter
        // Only pull-to-refresh is active, which fits the empty onLoadMore below.
        xlvList.setPullLoadEnable(false)
        xlvList.setXListViewListener(object : XListView.IXListViewListener {
            override fun onRefresh() {
                page = 1;
                // Passes false for isShowProgress, unlike the initial load in initData.
                getInventoryProductList(false)
            }

            // Loading more is disabled for this list.
            override fun onLoadMore() {
            }
        })
    }

    /**
     * Fills the dialog with the row's current checkNumber, adjustNumber, adjustReason and
     * stockNumber.
     */
    private fun showInventoryDialog(dataListBean: InventoryProductListModel.DataBean.StockCountDetailCusListBean) {
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_inventory, null)
        val toolbarTitle = view.findViewById<TextView>(R.id.toolbar_title)
        toolbarTitle.text = "编辑盘点信息"

        EditTextUtils.editTextSetText(view.findViewById(R.id.ed_inventory_num), dataListBean.checkNumber.toString())
        EditTextUtils.editTextSetText(view.findViewById(R.id.ed_change_num), dataListBean.adjustNumber.toString())
        EditTextUtils.editTextSetText(view.findViewById(R.id.et_delivery_receive_remarks), dataListBean.adjustReason)

        val tv_inventory_total_num = view.findViewById<TextView>(R.id.tv_inventory_total_num)
        // String concatenation turns the numeric stockNumber into display text. This field is only
        // shown, never read back.
        tv_inventory_total_num.text = "" + dataListBean.stockNumber

        view.findViewById<Button>(R.id.bt_inventory_cancel).setOnClickListener {
            inventoryDialog!!.dismiss()

        }
        // Pressing the keyboard's done action in the remarks field submits the same way as the
        // confirm button. Returning true consumes every editor action.
        view.findViewById<EditText>(R.id.et_delivery_receive_remarks).setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(p0: TextView?, p1: Int, p2: KeyEvent?): Boolean {
                if (p1 == EditorInfo.IME_ACTION_DONE) {
                    uploadInventoryInfo(dataListBean, stockCount!!, view.findViewById(R.id.ed_inventory_num),
                            view.findViewById(R.id.ed_change_num), view.findViewById(R.id.et_delivery_receive_remarks))
                }
                return true
            }
        })
        view.findViewById<Button>(R.id.bt_inventory_receive).setOnClickListener {
            uploadInventoryInfo(dataListBean, stockCount!!, view.findViewById(R.id.ed_inventory_num),
                    view.findViewById(R.id.ed_change_num), view.findViewById(R.id.et_delivery_receive_remarks))
        }

        // Kept so the cancel button and the upload success observer can dismiss this dialog.
        inventoryDialog = DialogUtils.showBottomDialog(this, view)


    }

    /**
     * Both numbers must parse as Double: "12.5" passes, while "" or "abc" shows a toast and stops.
     * Remarks may be empty. The row bean is changed in place before the request is sent.
     */
    internal fun uploadInventoryInfo(dataListBean: InventoryProductListModel.DataBean.StockCountDetailCusListBean,
                                     stockCount: InventoryProductListModel.DataBean.StockCountBean, edInventoryNum: EditText,
                                     edChangeNum: EditText, etDeliveryReceiveRemarks: EditText) {
        val inventoryNum = edInventoryNum.text.toString()
        val changeNum = edChangeNum.text.toString()
        val receiveRemarks = etDeliveryReceiveRemarks.text.toString()
        if (inventoryNum.toDoubleOrNull() == null) {
            ToastUtils.showShort("请输入盘点数量")
            return
        }

        if (changeNum.toDoubleOrNull() == null) {
            ToastUtils.showShort("请输入调整数量")
            return
        }
        dataListBean.adjustReason = receiveRemarks;
        dataListBean.checkNumber = inventoryNum.toDouble();
        dataListBean.adjustNumber = changeNum.toDouble();
        inventoryViewModel!!.uploadInventoryInfo(this, dataListBean,
                stockCount)
    }


    /**
     * Relies on the "inventory_stock_count_id" extra being present, since it is passed with !!.
     */
    fun getInventoryProductList(isShowProgress: Boolean) {
        inventoryViewModel!!.getInventoryProductList(this, inventoryStockCountId!!, isShowProgress)
    }
}
