/*
 * Shows one sales receipt entry passed in through the intent, loads its product list through
 * SalesUploadReceiptViewModel, and manages the receipt images attached to it. Existing images come
 * from the entry's attachFile JSON array and appear in a horizontal list. Deleting an image sends
 * the remaining array to the server, and the screen and an EventBus message change only after that
 * succeeds. New pictures, up to 4, are picked in a lazily built bottom dialog and uploaded as
 * files; a successful upload sets result 47 and finishes. The ViewModel field is assigned in
 * initData and every request path dereferences it with !!.
 */
package com.tg.dsp.ui.activity.salesuploadreceipt

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Button
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.tools.ScreenUtils
import com.tg.dsp.R
import com.tg.dsp.adapter.SalesUploadReceiptProductListAdapter
import com.tg.dsp.adapter.SelectPicGridImageAdapter
import com.tg.dsp.adapter.ShowImageListAdapter
import com.tg.dsp.base.BaseActivity
import com.tg.dsp.eventbus.SalesDeleteReceiptMessage
import com.tg.dsp.model.BaseResult
import com.tg.dsp.model.model.SalesUploadReceiptListModel
import com.tg.dsp.model.model.SalesUploadReceiptProductListModel
import com.tg.dsp.ui.viewmodel.SalesUploadReceiptViewModel
import com.tg.dsp.utils.setGone
import com.tg.dsp.utils.setVisible
import com.tg.dsp.widget.DialogUtils
import com.tg.dsp.widget.FullyGridLayoutManager
import java.io.File
import kotlinx.android.synthetic.main.activity_sales_upload_receipt_detail.*
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray

class SalesUploadReceiptDetailActivity : BaseActivity() {
    /**
     * The entry read from the intent in initHeader; its instockApplyId is used by both the delete
     * and the upload requests.
     */
    private var dataEntity: SalesUploadReceiptListModel.DataEntity.DatalistEntity? = null
    /**
     * Backing list shared with the product adapter; observed results are appended to it, never
     * replaced.
     */
    private var productList = mutableListOf<SalesUploadReceiptProductListModel.DataEntity.DatalistEntity>()
    private var salesUploadReceiptProductListAdapter: SalesUploadReceiptProductListAdapter? = null
    private var salesUploadReceiptViewModel: SalesUploadReceiptViewModel? = null
    private var bottomDialog: Dialog? = null
    var mAdapter: SelectPicGridImageAdapter? = null
    /**
     * Pictures chosen in the bottom dialog; it survives dialog dismissals because the dialog is
     * reused.
     */
    var selectPictureInfoList: MutableList<LocalMedia> = mutableListOf()
    private var showImageListAdapter: ShowImageListAdapter? = null
    /**
     * Image array currently shown; it is replaced only after a successful delete response.
     */
    private var imageJsonArray: JSONArray? = null
    /**
     * Pending array from the last delete click, held until the server confirms the delete.
     */
    private var leftImageJsonArray: JSONArray? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sales_upload_receipt_detail)
    }

    override fun initView() {
        super.initView()
        toolbar_title.text = "签收单详情"
        initXListView()
        initHeader()
    }

    private fun initHeader() {
        bt_upload_receipt.setGone()
        // The extra is put there by openActivity under the same key; the cast to a non-null type
        // throws if the extra is absent.
        val salesUploadReceiptOrderList =
            this.intent.getSerializableExtra("sales_upload_receipt_list_info") as SalesUploadReceiptListModel.DataEntity.DatalistEntity
        dataEntity = salesUploadReceiptOrderList
        when {
            salesUploadReceiptOrderList != null -> {
                tv_in_lib_order_app_no.text = salesUploadReceiptOrderList.instockApplyNo
                tv_sales_no.text = salesUploadReceiptOrderList.salesOrderNo
                tv_customer_name.text = salesUploadReceiptOrderList.customerName
                tv_supplier_name.text = salesUploadReceiptOrderList.supplierName
                tv_sales_department.text = salesUploadReceiptOrderList.salesDepartmentName
                tv_sales_name.text = salesUploadReceiptOrderList.salesPersonName
                tv_purchase_person_name.text = salesUploadReceiptOrderList.purchasePersonName

                salesUploadReceiptOrderList.instockApplyId?.let {
                    // Requests page 1 of the products with a loading dialog; the result arrives
                    // through getSalesUploadReceiptProductListResult in initData.
                    this.getSalesUploadReceiptDetailsRequest(
                        it,
                        1,
                        true
                    )
                }
                // The upload button is only shown when an entry was received, since upload needs
                // its instockApplyId.
                bt_upload_receipt.setVisible()

                // A null attachFile shows the "none" text; a non-null one is parsed as a JSON
                // array.
                salesUploadReceiptOrderList.attachFile?.let {
                    tv_image_none.setGone()
                    rv_image.setVisible()
                    this.initShowImageRecyclerview(it)
                } ?: kotlin.run {
                    tv_image_none.setVisible()
                    rv_image.setGone()
                }
            }
        }

        bt_upload_receipt.setOnClickListener {
            // The first click builds and stores the dialog; later clicks show the stored one, so
            // earlier selections stay in the grid.
            bottomDialog?.show() ?: kotlin.run {
                bottomDialog = showUploadDialog()
            }
        }

    }

    private fun initShowImageRecyclerview(attachFile: String) {
        // An empty string builds no adapter. An array with no items hides rv_image and shows the
        // placeholder.
        if (attachFile.isNotEmpty()) {
            imageJsonArray = JSONArray(attachFile)
            if (imageJsonArray!!.length() > 0) {
                rv_image.setVisible()
                showImageListAdapter = ShowImageListAdapter(
                    this,
                    imageJsonArray!!,
                    true,
                    object : ShowImageListAdapter.OnItemClickListener {
                        override fun onDeleteClickListener(deletePosition: Int) {
                            //移除删除条目
                            leftImageJsonArray = JSONArray(imageJsonArray.toString()).apply { remove(deletePosition) }
                            // Sends the full remaining array as a JSON string, not just the
                            // removed item; the outcome is delivered to deletePictureStatusResult.
                            salesUploadReceiptViewModel!!.instockApplyDoUpdateRequest(
                                this@SalesUploadReceiptDetailActivity,
                                dataEntity!!.instockApplyId,
                                leftImageJsonArray.toString(),
                                true,
                                "删除图片中...",
                                true
                            )
                        }
                    })

                rv_image.adapter = showImageListAdapter
                val linearLayoutManager = LinearLayoutManager(this)
                linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
                rv_image.layoutManager = linearLayoutManager
            } else {
                rv_image.setGone()
                tv_image_none.setVisible()
            }
        }
    }


    private fun initXListView() {
        salesUploadReceiptProductListAdapter = SalesUploadReceiptProductListAdapter(productList)
        lv_sales_order_product_info.adapter = salesUploadReceiptProductListAdapter

    }

    override fun initData() {
        super.initData()

        salesUploadReceiptViewModel =
            ViewModelProvider(this).get(SalesUploadReceiptViewModel::class.java)
        salesUploadReceiptViewModel!!.getSalesUploadReceiptProductListResult.observe(this, Observer {
            // Each result adds its datalist to productList, so a repeated page-1 result would show
            // its rows twice.
            productList.addAll(it.data.datalist)
            salesUploadReceiptProductListAdapter!!.notifyDataSetChanged()
        })
        salesUploadReceiptViewModel!!.uploadPictureStatusResult.observe(this, Observer {
            // Errors are ignored here, so the screen stays open and the selection is kept.
            if (it is BaseResult.Error) return@Observer
            ToastUtils.showShort("图片上传成功")
            // The caller receives 47 for its request code 46 from openActivity.
            setResult(47)
            finish()
        })
        salesUploadReceiptViewModel!!.deletePictureStatusResult.observe(this, Observer {
            if (it is BaseResult.Error) return@Observer
            // The pruned copy becomes the shown array only now, after the server accepted it.
            imageJsonArray = leftImageJsonArray
            if (imageJsonArray!!.length() == 0) {
                tv_image_none.setVisible()
                rv_image.setGone()
            } else {
                tv_image_none.setGone()
                rv_image.setVisible()
                showImageListAdapter!!.run {
                    // The adapter is given the new array before it is redrawn, because it holds
                    // its own array reference.
                    reloadImageList(imageJsonArray!!)
                    notifyDataSetChanged()
                }
            }
            val salesDeleteReceiptMessage = SalesDeleteReceiptMessage()
            // The position stored by openActivity lets the list screen know which row's attachFile
            // changed.
            salesDeleteReceiptMessage.position = mClickPosition
            salesDeleteReceiptMessage.attachFile = imageJsonArray.toString()
            EventBus.getDefault().post(salesDeleteReceiptMessage)
        })
    }

    private fun showUploadDialog(): Dialog { // 显示图片选择
        val view = LayoutInflater.from(this)
            .inflate(R.layout.dialog_bottom_upload_photo, null)
        val recyclerView = view.findViewById<RecyclerView>(R.id.rv_select_pic)
        val buttonUpload = view.findViewById<Button>(R.id.bt_dialog_upload_invoice)
        // This finds the same view id as buttonUpload, so both names refer to one button and its
        // text becomes the sign-receipt label.
        val buttonSelectSignOrder: Button = view.findViewById(R.id.bt_dialog_upload_invoice)
        buttonSelectSignOrder.text = "上传签收单"
        val manager = FullyGridLayoutManager(
            this, 4,
            GridLayoutManager.VERTICAL, false
        )
        recyclerView.layoutManager = manager
        recyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                4,
                ScreenUtils.dip2px(this, 8.0f), false
            )
        )
        mAdapter = SelectPicGridImageAdapter(this, object : SelectPicGridImageAdapter.onAddPicClickListener {
            override fun onAddPicClick() { //开启图片选择
                // Asks the picker only for the remaining slots; with 1 picture already chosen it
                // allows 3 more, keeping the total at the grid's selectMax of 4.
                openSelectPictureActivity(4 - selectPictureInfoList.size,
                    object : com.tg.dsp.base.BaseActivity.OnSelectPictureListener { //图片选择结果
                        override fun onSelectPictureInfo(selectPictureResultList: List<LocalMedia>) {
                            // The picker result is appended to the existing selection.
                            selectPictureInfoList.addAll(selectPictureResultList)
                            mAdapter!!.setList(selectPictureInfoList)
                            mAdapter!!.notifyDataSetChanged()
                        }
                    })
            }
        })
        mAdapter!!.selectMax =4
        recyclerView.adapter = mAdapter
        buttonUpload.setOnClickListener { //准备上传数据
            // Nothing is sent with an empty selection; the dialog stays open and a toast asks for
            // a picture.
            if (selectPictureInfoList.isEmpty()) {
                ToastUtils.showLong(resources.getText(R.string.please_select_picture))
            } else {
                bottomDialog!!.dismiss()
                val imageFileList: MutableList<File> = ArrayList()
                for (i in 0 until selectPictureInfoList.size) {
                    val localMedia = selectPictureInfoList[i]
                    // A non-empty androidQToPath is preferred over path; otherwise path is used.
                    if (localMedia.androidQToPath != null && localMedia.androidQToPath.isNotEmpty()) {
                        //是否是Android10
                        imageFileList.add(File(localMedia.androidQToPath))
                    } else {
                        imageFileList.add(File(localMedia.path))
                    }
                }
                // Needs dataEntity set by initHeader; the result comes back through
                // uploadPictureStatusResult.
                uploadSelectPicture(
                    dataEntity!!.instockApplyId,
                    imageFileList
                )
            }
        }
        // Returns the dialog built by DialogUtils around the inflated view, which is stored in
        // bottomDialog by the click handler.
        return DialogUtils.showBottomDialog(this, view)
    }

    // 上传图片至服务端
    private fun uploadSelectPicture(instockApplyId: String, imageFileList: List<File>) {
        salesUploadReceiptViewModel!!.uploadSalesReceiptRequest(this, instockApplyId, imageFileList)
    }



    // 重新获取数据
    private fun getSalesUploadReceiptDetailsRequest(
        instockApplyId: String,
        currentPage: Int,
        showLoadDialog: Boolean
    ) {
        // Passes this activity and the page number straight to the ViewModel; only page 1 is
        // requested in this screen.
        salesUploadReceiptViewModel!!.getSalesUploadReceiptDetailsRequest(
            this,
            instockApplyId,
            currentPage,
            showLoadDialog
        )
    }

    companion object {
        /**
         * Shared by all instances because it is a companion field; the latest openActivity call
         * overwrites it.
         */
        var mClickPosition = 0
        fun openActivity(
            openActivity: Activity,
            clickPosition: Int,
            dataListEntity: SalesUploadReceiptListModel.DataEntity.DatalistEntity
        ) {
            // Stored before launching so the delete observer can report which list row the change
            // belongs to.
            mClickPosition = clickPosition
            val intent = Intent(openActivity, SalesUploadReceiptDetailActivity::class.java)
                .setAction(Intent.ACTION_VIEW)
                .putExtra(
                    "sales_upload_receipt_list_info",
                    dataListEntity
                )
            // Request code 46 pairs with result code 47 from a successful upload.
            openActivity.startActivityForResult(intent, 46)
        }
    }
}
