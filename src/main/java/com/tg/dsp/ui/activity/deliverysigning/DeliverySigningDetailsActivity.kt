/*
 * Shows one outbound delivery record and lets the user sign for it as completed or failed. The
 * stock id from the intent drives a view model request for the delivery record, which fills a
 * ListView header, and then paged requests of 20 product lines, whose detail ids are collected.
 * The upload button opens a dialog for up to 3 pictures and a remark. Submitting runs a chain:
 * creatSigningOrder, then the createDeliveryResult observer, then an optional picture upload, then
 * the state and remark upload, whose success posts DeliverySignStateEvent and finishes. Every step
 * shares the collected ids, salesDeliveryId, the picture list and the progress dialog.
 */
package com.tg.dsp.ui.activity.deliverysigning

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.BaseAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ListView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.tools.ScreenUtils
import com.tg.dsp.R
import com.tg.dsp.adapter.DeliveryProductListAdapter
import com.tg.dsp.adapter.SelectPicGridImageAdapter
import com.tg.dsp.apiservice.RequestBody
import com.tg.dsp.base.BaseActivity
import com.tg.dsp.eventbus.DeliverySignStateEvent
import com.tg.dsp.httputil.BaseObserver
import com.tg.dsp.httputil.RetrofitManager
import com.tg.dsp.model.BaseDataStringModel
import com.tg.dsp.model.BaseResult
import com.tg.dsp.model.model.DeliverySigningListModel
import com.tg.dsp.model.model.OutStockDetailInfoModel
import com.tg.dsp.ui.viewmodel.DeliveryViewModel
import com.tg.dsp.utils.DateUtils
import com.tg.dsp.widget.DialogUtils
import com.tg.dsp.widget.FullyGridLayoutManager
import com.zx.dialogmarket.DialogMaker
import com.zx.dialogmarket.EasyProgressDialog
import org.greenrobot.eventbus.EventBus
import java.io.File

class DeliverySigningDetailsActivity : BaseActivity() {
    /**
     * Filled from the "out_stock_id" intent extra in initData and used for the delivery record
     * query, the signing order and the picture upload.
     */
    private lateinit var outStockId: String//打包单主id
    lateinit var deliveryViewModel: DeliveryViewModel//物流相关请求的vm
    /**
     * Assigned only when the upload button opens the dialog; the close button and the final
     * success path dismiss it.
     */
    private lateinit var dialogDeliverySigning: Dialog//弹出的弹框
    /**
     * Assigned when the dialog view is built; deliveryUploadSignInfo reads it, which works because
     * a create result only follows a button press inside that dialog.
     */
    private lateinit var etOrderSingingRemarks: EditText
    private lateinit var mAdapter: SelectPicGridImageAdapter//选择的图片适配器
    private lateinit var deliveryProductListAdapter: BaseAdapter
    /**
     * Filled page by page in the product-list observer and sent whole with the create request;
     * while it is empty, creatSigningOrder refuses to submit.
     */
    private var outStockDetailIdList: ArrayList<String> = ArrayList()
    private var deliveryProductList: ArrayList<OutStockDetailInfoModel.DataBean.OutstockDetailListBean> = ArrayList()
    /**
     * Taken from the first delivery record and asserted non-null when the create result arrives,
     * so the record must have loaded first.
     */
    private var salesDeliveryId: String? = null//配送单子id
    /**
     * Set by getDeliverySignProductList so the paging observer knows which number to ask the next
     * page for.
     */
    private var outStockNo: String? = null
    /**
     * Created in creatSigningOrder and dismissed on every error of the chain or on its final
     * success; those calls assert it is non-null.
     */
    var easyProgressDialog: EasyProgressDialog? = null
    /**
     * Holds the chosen pictures for the whole activity; the add handler limits each picker call to
     * the slots left out of 3.
     */
    var selectPictureInfoList: MutableList<LocalMedia> = ArrayList<LocalMedia>()//选择的图片
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_signing_detail)
    }

    override fun initData() {
        deliveryViewModel = this.run {
            ViewModelProvider(this).get(DeliveryViewModel::class.java)
        }

        // The non-null assertion throws if the extra is missing.
        outStockId = intent.getStringExtra("out_stock_id")!!

        // Observers are registered before the first request is sent.
        initObserver()

        getDeliverySignList()

    }

    private fun initObserver() {
        //获取配送单
        deliveryViewModel.getDeliverySigningListResult.observe(this, Observer {
            when (it) {
                is BaseResult.Success ->
                    it.data.data.datalist?.apply {
                        // Only the first record of the list is used; with an empty or null list
                        // nothing is shown and no product lines are requested.
                        if (it.data.data.datalist.isNullOrEmpty().not()) {
                            val datalistBean = it.data.data.datalist[0]
                            //配送单子id
                            salesDeliveryId = datalistBean.salesDeliveryId
                            // Each delivered success adds another header view.
                            findViewById<ListView>(R.id.lv_order_signing_detail).addHeaderView(initDeliveryHeader(datalistBean))
                            // The product line chain starts only after the delivery record has
                            // arrived, because it needs that record's outstockNo.
                            getDeliverySignProductList(datalistBean.outstockNo)
                        }
                    }
                is BaseResult.Error -> {
                }
            }
        })
        //获取商品明细
        deliveryViewModel.getDeliveryProductListInfoResult.observe(this, Observer {
            it?.apply {
                if (it.data.datalist.isNullOrEmpty().not()) {
                    for (datalistBean in it.data.datalist) {
                        // Ids are appended in page order, matching the lines added to
                        // deliveryProductList.
                        outStockDetailIdList.add(datalistBean.outstockDetailId)
                    }
                    deliveryProductList.addAll(it.data.datalist)
                    // The button becomes visible only once at least one page has product lines, so
                    // the dialog cannot be opened before ids exist.
                    findViewById<Button>(R.id.bt_upload_invoice).visibility = View.VISIBLE
                }
                // Called even when the list is empty, which replaces the ListView adapter with one
                // over the lines collected so far. Later pages are asked for until the last one.
                showDeliveryProductListInfo(deliveryProductList)
                // With page 1 of pageCount 3, page 2 is requested, then page 3; at page 3 the
                // condition fails and paging stops.
                if (it.data.page < it.data.pageCount) {
                    getDeliverySignProductList(outStockNo!!, it.data.page + 1)
                }
            }
        })
        //创建完成并且上传图片
        deliveryViewModel.createDeliveryResult.observe(this, Observer {
            //上传图片数据
            deliveryUploadSignInfo(salesDeliveryId!!, it)
        })

    }


    private fun getDeliverySignList() {
        // The result comes back through getDeliverySigningListResult, not as a return value.
        deliveryViewModel.getDeliverySigningList(this, "", "", outStockId, 1, true)
    }
    /**
     * On success, it.data carries the signing state chosen in the dialog. With pictures, they are
     * uploaded first and that state travels on. Without pictures, false is sent, and the complete
     * button rejects an empty picture list, so only the fail button reaches that branch. On error,
     * only the progress dialog is closed.
     */
    private fun deliveryUploadSignInfo(salesDeliveryId: String, it: BaseResult<Boolean>) {
        when (it) {
            is BaseResult.Success ->

                //如果有需要上传的图片，上传签单状态及图片不然则只上传签单状态
                if (selectPictureInfoList.isNotEmpty()) {
                    uploadOrderSigningSelectPicture(
                        outStockId,
                        salesDeliveryId,
                        it.data,
                        getSelectPictureFilePathList(selectPictureInfoList),
                        etOrderSingingRemarks.text.toString()
                    )
                } else {
                    uploadDeliverySigningStateAndRemarksInfo(
                        salesDeliveryId,
                        false,
                        etOrderSingingRemarks.text.toString()
                    )
                }
            is BaseResult.Error ->
                easyProgressDialog!!.dismiss()
        }
    }

    /**
     * Page size is fixed at 20, and the first call uses the default page 1.
     */
    private fun getDeliverySignProductList(outStockNo: String, page: Int = 1) {
        this.outStockNo = outStockNo
        deliveryViewModel.getDeliveryProductListRequest(this, outStockNo, page, 20)
    }

    override fun initView() {
        findViewById<TextView>(R.id.toolbar_title).text = "配送单详情"

        // Hidden until the product-list observer finds lines.
        findViewById<Button>(R.id.bt_upload_invoice).visibility = View.GONE
        findViewById<Button>(R.id.bt_upload_invoice).setOnClickListener {
            showSingingStateDialog()
        }
    }

    private fun initDeliveryHeader(datalistBean: DeliverySigningListModel.DataBean.DatalistBean): View {
        val headerView = LayoutInflater.from(this)
            .inflate(R.layout.layout_delivery_signing_order_detail_header, null)
        headerView.findViewById<TextView>(R.id.tv_delivery_out_lib_no).text = datalistBean.outstockNo
        headerView.findViewById<TextView>(R.id.tv_delivery_customer_name).text = datalistBean.customerName
        headerView.findViewById<TextView>(R.id.tv_delivery_receiving_address).text = datalistBean.receiverAddress
        headerView.findViewById<TextView>(R.id.tv_delivery_ps_no).text = datalistBean.salesDeliveryNo
        headerView.findViewById<TextView>(R.id.tv_delivery_order_no).text = datalistBean.salesOrderNo
        headerView.findViewById<TextView>(R.id.tv_consignee).text = datalistBean.receiverLinkman
        headerView.findViewById<TextView>(R.id.tv_contact_info).text = datalistBean.receiverPhone
        headerView.findViewById<TextView>(R.id.tv_delivery_person).text = datalistBean.deliverymanName
        headerView.findViewById<TextView>(R.id.tv_delivery_time).text =
            DateUtils.simpleDateFormat(datalistBean.updateTime)

        // A record without outstockSignDetailId is shown as awaiting signature, otherwise as
        // signed.
        if (datalistBean.outstockSignDetailId.isNullOrEmpty())
            headerView.findViewById<TextView>(R.id.tv_delivery_state).text = "待签收"
        else
            headerView.findViewById<TextView>(R.id.tv_delivery_state).text = "签收完成"
        return headerView
    }

    private fun showDeliveryProductListInfo(orderSignProductList: List<OutStockDetailInfoModel.DataBean.OutstockDetailListBean>) {

        // A new adapter is built over the same growing list on every page, so the ListView shows
        // all lines loaded so far.
        deliveryProductListAdapter = DeliveryProductListAdapter(this, orderSignProductList)
        findViewById<ListView>(R.id.lv_order_signing_detail).adapter = deliveryProductListAdapter
    }

    @SuppressLint("InflateParams")
    private fun showSingingStateDialog() {
        dialogDeliverySigning = DialogUtils.showDialog(this, createSigningStateDialogView())
    }

    private fun createSigningStateDialogView(): View {
        // A fresh view, remark field and picture adapter are built each time the dialog opens,
        // while selectPictureInfoList keeps earlier picks.
        val view = layoutInflater.inflate(R.layout.dialog_delivery_signing_iv_ed, null)
        etOrderSingingRemarks = view.findViewById(R.id.et_order_singing_remarks)
        //初始化dialog布局
        //关闭按钮
        val closeButton = view.findViewById<ImageButton>(R.id.ib_dialog_close)
        closeButton.setOnClickListener {
            dialogDeliverySigning.dismiss()
        }
        //选择图片
        val manager = FullyGridLayoutManager(view.context, 4, GridLayoutManager.VERTICAL, false)
        view.findViewById<RecyclerView>(R.id.rv_select_pic).layoutManager = manager
        view.findViewById<RecyclerView>(R.id.rv_select_pic).addItemDecoration(
            GridSpacingItemDecoration(
                4, ScreenUtils.dip2px(view.context, 8f), false
            )
        )
        mAdapter =
            SelectPicGridImageAdapter(view.context, object : SelectPicGridImageAdapter.onAddPicClickListener {
                override fun onAddPicClick() {
                    // The picker limit is the remaining room. With 1 picture already chosen, at
                    // most 2 more can be picked.
                    openSelectPictureActivity(
                        3 - selectPictureInfoList.size,
                        object : BaseActivity.OnSelectPictureListener {
                            override fun onSelectPictureInfo(result: List<LocalMedia>) {
                                // New picks are appended, and the adapter is pointed at the same
                                // list and redrawn.
                                selectPictureInfoList.addAll(result)
                                mAdapter.setList(selectPictureInfoList)
                                mAdapter.notifyDataSetChanged()
                            }
                        })
                }
            })
        // Matches the 3 used to compute the picker limit.
        mAdapter.setSelectMax(3)
        mAdapter.setList(selectPictureInfoList)
        view.findViewById<RecyclerView>(R.id.rv_select_pic).adapter = mAdapter

        view.findViewById<Button>(R.id.bt_dialog_order_signing_complete).setOnClickListener {

            // A completed signing needs at least one picture.
            if (selectPictureInfoList.isEmpty()) {
                ToastUtils.showLong(view.resources.getText(R.string.please_select_picture))
                return@setOnClickListener
            }

            creatSigningOrder(true)
        }
        view.findViewById<Button>(R.id.bt_dialog_order_signing_fail).setOnClickListener {
            // A failed signing needs a remark explaining it.
            if (etOrderSingingRemarks.text.isEmpty()) {
                ToastUtils.showLong(view.resources.getText(R.string.please_input_mark_info))
                return@setOnClickListener
            }

            creatSigningOrder(false)
        }

        return view
    }

    /**
     * The create result is delivered to the createDeliveryResult observer, which continues the
     * upload chain. The guard stops submission before any product line ids exist.
     */
    fun creatSigningOrder(deliverySigningState: Boolean) {
        if (outStockDetailIdList.isEmpty()) {
            ToastUtils.showLong("数据错误，请刷新页面")
            return
        }
        // The same progress dialog stays open through the later upload calls and is dismissed by
        // whichever step ends the chain.
        easyProgressDialog = DialogMaker.showProgressDialog(this, "提交签收中")
        deliveryViewModel.createDeliverySigningOrder(
            this,
            outStockId,
            outStockDetailIdList, deliverySigningState
        )
    }
    //上传签收图片
    private fun uploadOrderSigningSelectPicture(
        outstockId: String,
        salesDeliveryId: String,
        signingState: Boolean,
        pictureFileList: List<File>,
        remarksInfo: String
    ) {
        // The pictures are uploaded under outstockId. The response body is not read; success only
        // moves the chain on to the state upload with the same state and remark.
        val retrofitManager = RetrofitManager.getInstance()
        retrofitManager
            .getObservable(
                retrofitManager.dataMethod.uploadOrderPictureRequest(
                    outstockId, RequestBody.uploadSelectPictureRequestBody(pictureFileList)
                ), BaseDataStringModel::class.java
            )
            .subscribe(
                object : BaseObserver<BaseDataStringModel>(
                    this@DeliverySigningDetailsActivity,
                    "上传图片中...", false
                ) {
                    override fun onHandleSuccess(uploadPictureStateModel: BaseDataStringModel) {
                        //上传签收状态和备注
                        uploadDeliverySigningStateAndRemarksInfo(salesDeliveryId, signingState, remarksInfo)

                    }

                    override fun onHandleError(code: Int, msg: String?) {
                        // BaseObserver's own error handling runs first, then the chain stops and
                        // the progress dialog is dismissed.
                        super.onHandleError(code, msg)
                        easyProgressDialog!!.dismiss()
                    }
                }
            )
    }
    //上传签收状态和备注
    fun uploadDeliverySigningStateAndRemarksInfo(
        salesDeliveryId: String,
        deliveryState: Boolean,
        memo: String
    ) {
        // The boolean is sent as a string flag, true as "1" and false as "0".
        val outstockSignStatus = if (deliveryState) "1" else "0"
        //签收状态
        val retrofitManager = RetrofitManager.getInstance()
        retrofitManager
            .getObservable(
                retrofitManager.dataMethod.uploadDeliverySignStateRequest(
                    RequestBody.sendDeliverySigningStateInfoRequestBody(
                        salesDeliveryId, outstockSignStatus, memo
                    )
                ), BaseDataStringModel::class.java
            )
            .subscribe(
                object : BaseObserver<BaseDataStringModel>(
                    this@DeliverySigningDetailsActivity,
                    "提交签收中...", false
                ) {
                    override fun onHandleSuccess(sendDeliverySigningStateInfoModel: BaseDataStringModel) {
                        // On success the progress dialog and the signing dialog are closed, the
                        // event carries the chosen state to subscribers, and the activity
                        // finishes.
                        easyProgressDialog!!.dismiss()

                        ToastUtils.showLong("签收完成")

                        dialogDeliverySigning.dismiss()
                        EventBus.getDefault().post(DeliverySignStateEvent(deliveryState))
                        finish()
                    }

                    override fun onHandleError(code: Int, msg: String?) {
                        super.onHandleError(code, msg)
                        // The signing dialog stays open on error, so the user can submit again.
                        easyProgressDialog!!.dismiss()
                    }
                }
            )
    }

}
