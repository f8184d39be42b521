/*
 * Lists the inventory rows for one product id taken from the launching intent. From each row the
 * user can open a detail screen or file a transfer request from that row's warehouse into one of
 * the user's own warehouses. ProductDetailViewModel runs the requests, and the activity observes
 * its two results: the inventory result refills productList and ends pull-to-refresh, and the
 * transfer result closes the open dialog. showTransferInventoryDialog collects the transfer input,
 * and uploadTransferInventoryInfoRequest packs it into a request body.
 */
package com.tg.dsp.ui.activity.productdetail

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ToastUtils
import com.fs.xlistview.view.XListView
import com.tg.dsp.R
import com.tg.dsp.adapter.ProductInventoryDetailAdapter
import com.tg.dsp.adapter.SpinnerSelectInfoAdapter
import com.tg.dsp.base.BaseActivity
import com.tg.dsp.model.model.LoginModel
import com.tg.dsp.model.model.ProductInventoryInfoModel
import com.tg.dsp.model.model.UploadProductTransferInventoryRequestBody
import com.tg.dsp.ui.viewmodel.ProductDetailViewModel
import com.tg.dsp.widget.DialogUtils
import kotlinx.android.synthetic.main.activity_product_inventory_detail.*

class ProductInventoryDetailListActivity : BaseActivity() {
    // This is the list object handed to the adapter. The inventory observer refills it in place,
    // so the adapter learns of changes through notifyDataSetChanged rather than by getting a new
    // list.
    private var productList: MutableList<ProductInventoryInfoModel.DataBean.DatalistBean> = ArrayList()
    // Null when the logged-in user has no warehouses. Otherwise it holds the login's warehouse
    // list, which supplies the destination spinner's choices and is indexed by the spinner
    // position.
    var userWarehouseList: MutableList<LoginModel.DataBean.UserBean.WarehouseListEntity>? = null
    private var productInventoryDetailAdapter: ProductInventoryDetailAdapter? = null
    // Read in initData. The non-null assertion at each request means a launch without "product_id"
    // fails at the first request.
    private var scannerInfoExtra: String? = null
    private var productDetailViewModel: ProductDetailViewModel? = null
    // Keeps the most recently shown transfer dialog so the success observer can dismiss it. Each
    // new dialog replaces the reference.
    private var productTransferInventoryDialog: Dialog? = null
    private var showRegulatingStorehouse = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_inventory_detail)
    }

    override fun initData() {
        super.initData()
        productDetailViewModel = ViewModelProvider(this).get(ProductDetailViewModel::class.java)
        scannerInfoExtra = intent.getStringExtra("product_id")
        // The third argument is true for this first load and false on pull-to-refresh.
        productDetailViewModel!!.getProductInventoryInfoRequest(
            this,
            scannerInfoExtra!!, true
        )
        // Any non-empty result replaces every shown row. For example, if three rows are shown and
        // a refresh returns two, two rows remain.
        productDetailViewModel!!.getProductInventoryInfoResult.observe(this, { tempProductInventoryInfoModel: ProductInventoryInfoModel? ->
            if (tempProductInventoryInfoModel!!.data!!.datalist.size > 0) {
                productList.clear()
                productList.addAll(tempProductInventoryInfoModel.data.datalist)
                // If this fires before initListView builds the adapter, the data is still in
                // productList when the adapter is later constructed with it.
                if (productInventoryDetailAdapter != null) {
                    productInventoryDetailAdapter!!.notifyDataSetChanged()
                }
                xlv_list.stopRefresh(true)
            } else {
                // An empty result leaves the previously shown rows untouched, ends the refresh and
                // shows a toast.
                xlv_list.stopRefresh(true)
                ToastUtils.showShort("未查到该产品库存信息")
            }
        })

        // The emitted value is not read. Every emission counts as success, and the safe call does
        // nothing when no dialog was shown.
        productDetailViewModel!!.productTransferInventoryApplyResult.observe(this, {
            productTransferInventoryDialog?.dismiss()
            ToastUtils.showShort("调拨申请成功!!!")
        })
    }

    override fun initView() {
        super.initView()
        toolbar_title.setText("产品库存信息")
        // Must run before initListView, because the adapter receives showRegulatingStorehouse as a
        // Boolean value at construction, and later changes to the field do not reach it.
        initUserWarehouse()
        initListView()
    }

    private fun initUserWarehouse() {
        val loginUsersInfo = loginUsersInfo
        // Null and empty both count as no warehouses, so userWarehouseList stays null and the flag
        // is false.
        if (!loginUsersInfo.warehouseList.isNullOrEmpty()) {
            userWarehouseList = loginUsersInfo.warehouseList
            showRegulatingStorehouse = true
        } else {
            showRegulatingStorehouse = false
        }
    }

    private fun initListView() {
        productInventoryDetailAdapter = ProductInventoryDetailAdapter(
            productList,
            showRegulatingStorehouse,
            object : ProductInventoryDetailAdapter.OnItemClickListener {
                override fun itemClickListener(
                    position: Int,
                    productInventoryDataBean: ProductInventoryInfoModel.DataBean.DatalistBean
                ) {
                    // Sends the row's materialCode under the same "product_id" extra name that
                    // this activity reads.
                    openProductDetailActivity(productInventoryDataBean.materialCode)
                }

                override fun productTransferInventory(
                    position: Int,
                    productInventoryDataBean: ProductInventoryInfoModel.DataBean.DatalistBean
                ) {
                    showTransferInventoryDialog(productInventoryDataBean)
                }
            })
        xlv_list.setAdapter(productInventoryDetailAdapter)
        // Only pull-to-refresh is enabled, so onLoadMore below does nothing.
        xlv_list.setPullLoadEnable(false)
        xlv_list.setPullRefreshEnable(true)
        xlv_list.setXListViewListener(object : XListView.IXListViewListener {
            override fun onRefresh() {
                // Re-requests the same id. The observer above ends the refresh when the result
                // arrives.
                productDetailViewModel!!.getProductInventoryInfoRequest(
                    this@ProductInventoryDetailListActivity,
                    scannerInfoExtra!!, false
                )
            }

            override fun onLoadMore() {}
        })
    }

    private fun showTransferInventoryDialog(productInventoryDataBean: ProductInventoryInfoModel.DataBean.DatalistBean) {
        // Spinner index of the destination warehouse, shared by both listeners. It stays 0 until
        // the user picks, so the first warehouse is the default.
        var selectInLibWarehousePosition = 0
        val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_product_transfer_inventory, null)
        dialogView.findViewById<TextView>(R.id.toolbar_title).setText("产品调拨申请")
        dialogView.findViewById<TextView>(R.id.tv_transfer_inventory_out_lib_name).setText(productInventoryDataBean.warehouseName)
        // With no user warehouses the spinner gets no adapter, and the submit handler below stops
        // with a toast.
        if (userWarehouseList != null) {
            // Names are added in list order, so spinner position i maps to userWarehouseList[i].
            val warehouseNameArrayList = ArrayList<String>()
            for (model in userWarehouseList!!) {
                warehouseNameArrayList.add(model.warehouseName)
            }
            dialogView.findViewById<Spinner>(R.id.sp_transfer_inventory_in_lib_name)
                .setAdapter(SpinnerSelectInfoAdapter(warehouseNameArrayList))
            dialogView.findViewById<Spinner>(R.id.sp_transfer_inventory_in_lib_name)!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    selectInLibWarehousePosition = position
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        }
        dialogView.findViewById<TextView>(R.id.tv_upload_transfer_inventory)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Checked again on submit because the dialog opens even when the user has no
                    // warehouses.
                    if (userWarehouseList.isNullOrEmpty()) {
                        ToastUtils.showShort("请选择调入仓库")
                        return
                    }
                    val inLibWarehouseModel = userWarehouseList!![selectInLibWarehousePosition]
                    val transferInventoryNum = dialogView.findViewById<EditText>(R.id.tv_transfer_inventory_num).text.toString()
                    val transferInventoryReason = dialogView.findViewById<EditText>(R.id.tv_transfer_inventory_reason).text.toString()
                    // Only emptiness is checked. The quantity text is sent as typed, and the
                    // reason may be empty.
                    if (transferInventoryNum.isEmpty()) {
                        ToastUtils.showShort("请输入调仓数量")
                        return
                    }
                    // The source warehouse is the tapped row's warehouse. The dialog stays open
                    // until the success observer dismisses it.
                    uploadTransferInventoryInfoRequest(
                        inLibWarehouseModel, productInventoryDataBean.warehouseCode,
                        productInventoryDataBean.warehouseId, productInventoryDataBean.warehouseName,
                        transferInventoryNum, transferInventoryReason,
                        productInventoryDataBean
                    )
                }
            })
        // The returned dialog is stored so the success observer can close it.
        productTransferInventoryDialog = DialogUtils.showDialog(this, dialogView)
    }

    // Builds a one-line transfer application. The header carries the destination warehouse, the
    // source warehouse passed in, and the logged-in user's department and identity. The single
    // detail line carries the quantity plus the row's brand, material and unit. The body is then
    // handed to the view model, whose result reaches the observer in initData.
    fun uploadTransferInventoryInfoRequest(inLibWarehouseModel: LoginModel.DataBean.UserBean.WarehouseListEntity,
                                           outWarehouseCode: String,
                                           outWarehouseId: String,
                                           outWarehouseName: String,
                                           inputTransferNum: String,
                                           transferInventoryReason: String,
                                           productInventoryDataBean: ProductInventoryInfoModel.DataBean.DatalistBean) {
        val uploadProductTransferInventoryRequestBody = UploadProductTransferInventoryRequestBody()
        val allocateApplyFormEntity = uploadProductTransferInventoryRequestBody.AllocateApplyFormEntity()
        allocateApplyFormEntity.inWarehouseCode = inLibWarehouseModel.warehouseCode
        allocateApplyFormEntity.inWarehouseId = inLibWarehouseModel.warehouseId
        allocateApplyFormEntity.inWarehouseName = inLibWarehouseModel.warehouseName
        allocateApplyFormEntity.outWarehouseCode = outWarehouseCode
        allocateApplyFormEntity.outWarehouseId = outWarehouseId
        allocateApplyFormEntity.outWarehouseName = outWarehouseName
        val loginUsersInfo = loginUsersInfo
        allocateApplyFormEntity.purchaseDepartmentCode = loginUsersInfo.departmentCode
        allocateApplyFormEntity.purchaseDepartmentId = loginUsersInfo.departmentId
        allocateApplyFormEntity.purchaseDepartmentName = loginUsersInfo.departmentName
        allocateApplyFormEntity.purchasePersonCode = loginUsersInfo.userCode
        allocateApplyFormEntity.purchasePersonId = loginUsersInfo.userId
        allocateApplyFormEntity.purchasePersonName = loginUsersInfo.userName
        // This kind code, and the detail id, line number and status code and name below, are the
        // same fixed values for every request built here.
        allocateApplyFormEntity.allocateApplyKindCode = "5X-02"
        allocateApplyFormEntity.memo = transferInventoryReason
        val allocateDetailCusVOsEntity = uploadProductTransferInventoryRequestBody.AllocateDetailCusVOsEntity()
        allocateDetailCusVOsEntity.allocateApplyDetailId = 0
        allocateDetailCusVOsEntity.allocateApplyLine = 10
        allocateDetailCusVOsEntity.allocateApplyLineStatusCode = "00"
        allocateDetailCusVOsEntity.allocateApplyLineStatusName = "未处理"
        // The quantity stays the raw string from the dialog.
        allocateDetailCusVOsEntity.allocateApplyNumber = inputTransferNum
        allocateDetailCusVOsEntity.brandCode = productInventoryDataBean.brandCode
        allocateDetailCusVOsEntity.brandId = productInventoryDataBean.brandId
        allocateDetailCusVOsEntity.brandName = productInventoryDataBean.brandName
        allocateDetailCusVOsEntity.materialCode = productInventoryDataBean.materialCode
        allocateDetailCusVOsEntity.materialId = productInventoryDataBean.materialId
        allocateDetailCusVOsEntity.materialName = productInventoryDataBean.materialName
        allocateDetailCusVOsEntity.unitCode = productInventoryDataBean.unitCode
        allocateDetailCusVOsEntity.unitId = productInventoryDataBean.unitId
        allocateDetailCusVOsEntity.unitName = productInventoryDataBean.unitName
        uploadProductTransferInventoryRequestBody.allocateApplyForm = allocateApplyFormEntity
        // The detail list always holds exactly this one entry.
        uploadProductTransferInventoryRequestBody.setAllocateDetailCusVOs(mutableListOf(allocateDetailCusVOsEntity))
        productDetailViewModel!!.uploadTransferInventoryInfoRequest(this, uploadProductTransferInventoryRequestBody)
    }

    private fun openProductDetailActivity(productId: String) {
        // startActivity leaves this activity in the back stack, so going back returns to the list.
        val productDetailIntent = Intent(this, ProductDetailActivity::class.java)
        productDetailIntent.putExtra("product_id", productId)
        startActivity(productDetailIntent)
    }
}
