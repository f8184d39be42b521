/*
 * Lists the products of one outbound sign record and lets the user upload up to three photos of
 * the signed form. initData reads the record id and state code from the intent and adjusts the
 * upload button. It then creates the view model, requests the product list and observes three
 * results: product list, photo upload and sign request. The list observer appends into
 * receiptProductList, which the adapter from initAdapter holds by reference, so that adapter must
 * already exist when results arrive. Picked photos collect in selectPictureInfoList, which the
 * picker callback fills and the dialog's submit button reads.
 */
package com.tg.dsp.ui.activity.outlibsigningmanage

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.tools.ScreenUtils
import com.tg.dsp.R
import com.tg.dsp.adapter.OutLibOrderProductListAdapter
import com.tg.dsp.adapter.SelectPicGridImageAdapter
import com.tg.dsp.base.BaseActivity
import com.tg.dsp.model.BaseResult
import com.tg.dsp.model.model.OutLibOrderProductListModel.DataBean
import com.tg.dsp.ui.viewmodel.OutLibManageViewModel
import com.tg.dsp.widget.DialogUtils
import com.tg.dsp.widget.FullyGridLayoutManager
import kotlinx.android.synthetic.main.activity_receipt_product_list.*
import java.io.File

/**
 * 出库单产品列表界面
 */
class OutLibOrderProductListActivity : BaseActivity() {
    /**
     * Kept for the whole activity and never cleared in this code, so photos picked in an earlier
     * dialog reappear when the dialog is opened again.
     */
    private var selectPictureInfoList: MutableList<LocalMedia> = ArrayList()
    private var outstockSignId: String? = null
    /**
     * "10" hides the upload button and "20" relabels it. The code also decides what follows a
     * successful upload.
     */
    private var orderOutStockSignStateCode: String? = null
    private var receiptProductListAdapter: OutLibOrderProductListAdapter? = null
    private var receiptProductList = mutableListOf<DataBean>()
    /**
     * Assigned only when the upload button is clicked, so the upload observer's dismiss relies on
     * that click having happened first.
     */
    private lateinit var bottomDialog: Dialog
    private lateinit var mAdapter: SelectPicGridImageAdapter
    private var receiptViewModel: OutLibManageViewModel? = null
    private var page = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_receipt_product_list)
    }

    override fun initData() {
        super.initData()
        // The record id must be present, because later calls apply !! to it.
        outstockSignId = intent.getStringExtra("out_stock_sign_id")
        orderOutStockSignStateCode = intent.getStringExtra("order_out_stock_sign_state_code")
        //设置页面状态
        setPageState()
        receiptViewModel = ViewModelProvider(this).get(OutLibManageViewModel::class.java)
        getReceiptProductList()

        // On success the items are appended rather than replaced, so a second successful load of
        // the same record would show every product twice.
        receiptViewModel!!.getGetReceiptProductListResult().observe(this, { result ->
            if (result is BaseResult.Success) {
                val listData = result.data.data
                receiptProductList.addAll(listData)
                receiptProductListAdapter!!.notifyDataSetChanged()
            } else {
                // With page at 1 a failure ends the pull-to-refresh; otherwise it ends load-more.
                if (page == 1) {
                    xlv_receipt_product_list.stopRefresh(true)
                } else {
                    xlv_receipt_product_list.stopLoadMore()
                }
            }
        })

        receiptViewModel!!.getGetSaveReceiptOrderPictureResult().observe(this, { result ->
            if (result is BaseResult.Success) {
                bottomDialog.dismiss()
                // State "10" does nothing more, and "20" treats the upload alone as the finished
                // action. Any other code, including a missing one, goes on to the sign request,
                // whose success is handled by the observer below.
                when (orderOutStockSignStateCode) {
                    "10" -> {
                    }
                    "20" -> {
                        ToastUtils.showShort("签收单上传成功")
                        setResult(41)
                        finish()
                    }
                    else -> {
                        receiptViewModel!!.OutLibOrderSignRequest(this, outstockSignId!!)
                    }
                }
            }
        })

        // Sign success returns the same result code 41 as the upload-only path, so the caller sees
        // both outcomes alike.
        receiptViewModel!!.getGetReceiptOrderSignResult().observe(this, { result ->
            if (result is BaseResult.Success) {
                ToastUtils.showShort("签收成功")
                setResult(41)
                finish()
            }
        })
    }

    private fun setPageState() {
        when (orderOutStockSignStateCode) {
            "10"->{
                bt_receipt_upload_receipt_order.visibility=View.GONE
            }
            "20"->{
                bt_receipt_upload_receipt_order.text="上传签收单"
            }
        }
    }

    override fun initView() {
        super.initView()
        toolbar_title.text = "配送单详情"
        // Each click builds and shows a new dialog around the same shared photo list.
        bt_receipt_upload_receipt_order.setOnClickListener {
            bottomDialog= showUploadDialog()
        }
        initAdapter()
    }

    private fun initAdapter() {
        receiptProductListAdapter=OutLibOrderProductListAdapter(receiptProductList)
        xlv_receipt_product_list.adapter=receiptProductListAdapter
    }

    private fun getReceiptProductList() {
        receiptViewModel!!.getOutLibOrderProductListRequest(this, outstockSignId!!, true)
    }

    private fun showUploadDialog(): Dialog {
        //拿到dialog_bottom_upload_photo.xml
        val contentView = LayoutInflater.from(this)
            .inflate(R.layout.dialog_bottom_upload_photo, null)
        //点击选择图片
        val rv_select_pic = contentView.findViewById<RecyclerView>(R.id.rv_select_pic)
        //提交按钮
        val bt_dialog_upload_invoice = contentView.findViewById<Button>(R.id.bt_dialog_upload_invoice)
        bt_dialog_upload_invoice.text="上传签收单"
        // Four columns, matching the span passed to the spacing decoration below.
        val manager = FullyGridLayoutManager(this, 4, RecyclerView.VERTICAL, false)
        rv_select_pic.layoutManager = manager
        rv_select_pic.addItemDecoration(
            GridSpacingItemDecoration(
                4,
                ScreenUtils.dip2px(this, 8f), false
            )
        )
        //select_pic_grid_image_adpter 处理点击事件
        mAdapter =
            SelectPicGridImageAdapter(this) {
                // Asks the picker only for the remaining quota. For example, with one photo
                // already picked it requests 2, keeping the total at selectMax 3.
                openSelectPictureActivity(
                    3 - selectPictureInfoList.size,
                    object : BaseActivity.OnSelectPictureListener {
                        override fun onSelectPictureInfo(result: List<LocalMedia>) {
                            // Appends to the shared list and rebinds it, so the grid and the
                            // submit button see the same photos.
                            this@OutLibOrderProductListActivity.selectPictureInfoList.addAll(result)
                            this@OutLibOrderProductListActivity.mAdapter.setList(this@OutLibOrderProductListActivity.selectPictureInfoList)
                            this@OutLibOrderProductListActivity.mAdapter.notifyDataSetChanged()
                        }
                    })
            }

        mAdapter.selectMax = 3
        mAdapter.setList(selectPictureInfoList)
        rv_select_pic.adapter = mAdapter

        bt_dialog_upload_invoice.setOnClickListener {
            // An empty selection shows a toast and sends nothing.
            if (selectPictureInfoList.isEmpty()) {
                ToastUtils.showLong(resources.getText(R.string.please_select_picture))
                return@setOnClickListener
            }
            val pictureList = ArrayList<File>()
            for (info in selectPictureInfoList) {
                // Prefers androidQToPath when it is set and non-empty, otherwise falls back to
                // path.
                if (info.androidQToPath == null || info.androidQToPath.isEmpty()) {
                    val file = File(info.path)
                    pictureList.add(file)
                } else {
                    val file = File(info.androidQToPath)
                    pictureList.add(file)
                }
            }
            // The outcome arrives at the upload observer registered in initData, which dismisses
            // this dialog on success.
            receiptViewModel!!.uploadOutLibOrderPicture(this, outstockSignId!!, pictureList)
        }
        // The returned dialog is stored in bottomDialog by the click handler so the upload
        // observer can close it.
        return DialogUtils.showBottomDialog(this, contentView)
    }
}
