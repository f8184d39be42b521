/*
 * Shows one sales invoice passed in through the intent, loads its detail rows from the server into
 * a list below a header, and lets the invoice's recipient upload up to four photos with a chosen
 * time. initData reads the extra, builds the header and starts the detail request. When that
 * request succeeds, the list adapter is set and setUploadInvoiceButton decides whether the upload
 * button shows. The button opens a bottom dialog with a picture grid. Confirming it closes the
 * dialog, opens a time picker, stores the chosen time and uploads the files. A successful upload
 * returns result code 30 and closes the screen.
 */
package com.tg.dsp.ui.activity.invoicesigning

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ListView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ToastUtils
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.tools.ScreenUtils
import com.tg.dsp.R
import com.tg.dsp.adapter.InvoiceSigningDetailsAdapter
import com.tg.dsp.adapter.SelectPicGridImageAdapter
import com.tg.dsp.base.BaseActivity
import com.tg.dsp.httputil.BaseObserver
import com.tg.dsp.httputil.RetrofitManager
import com.tg.dsp.apiservice.RequestBody
import com.tg.dsp.model.BaseDataStringModel
import com.tg.dsp.model.model.InvoiceListSigningModel
import com.tg.dsp.model.model.InvoiceSigningDetailsModel
import com.tg.dsp.utils.DateUtils
import com.tg.dsp.utils.UserPreferences
import com.tg.dsp.widget.DialogUtils
import com.tg.dsp.widget.FullyGridLayoutManager

import java.io.File

class InvoiceSigningDetailsActivity : BaseActivity() {

    private lateinit var salesInvoiceId: String
    /**
     * Placeholder until initData copies the list row's status code; only "10" can make the upload
     * button visible.
     */
    private var invoiceStateType = "00"
    /**
     * When this is null or blank, the upload button stays hidden whatever the status.
     */
    private var invoiceRecipientId:String?=null

    /**
     * Assigned only when the upload button is clicked, so the confirm handler that dismisses it
     * can only run after that assignment.
     */
    private lateinit var bottomDialog: Dialog
    /**
     * This list is never cleared, so picks kept from an earlier opening of the dialog still count
     * toward the four-picture limit.
     */
    private var selectPictureInfoList: MutableList<LocalMedia> = ArrayList()

    private lateinit var mAdapter: SelectPicGridImageAdapter
    /**
     * Written by the time picker callback; uploadInvoiceSigningSelectPicture reads it with !!, so
     * the upload must not run before a time is chosen.
     */
    private var mSelectTimeInfo: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_invoice_signing_detail)
    }

    override fun initData() {

        // The cast throws if the "invoice_info" extra is missing or holds another type.
        val invoiceInfo = intent.getSerializableExtra("invoice_info") as InvoiceListSigningModel.DataBean.DatalistBean
        salesInvoiceId = invoiceInfo.salesInvoiceId
        invoiceStateType = invoiceInfo.receiveStatusCode
        invoiceRecipientId=invoiceInfo.recipientId
        val lv_invoice_signing_detail = findViewById<ListView>(R.id.lv_invoice_signing_detail)

        val headView = initHeader(invoiceInfo)
        // The header is attached here, before any adapter exists; the adapter is set later in the
        // detail request's success callback.
        lv_invoice_signing_detail.addHeaderView(headView)

        getInvoiceSigningDetailsInfo(salesInvoiceId)
    }

    /**
     * Fills the header from the list row already passed in, with no network call; the amount is
     * shown through toString and updateTime is formatted by DateUtils.
     */
    private fun initHeader(invoiceInfo: InvoiceListSigningModel.DataBean.DatalistBean): View {
        val mHeaderView = LayoutInflater.from(this).inflate(R.layout.layout_invoice_signing_details_header, null)

        mHeaderView.findViewById<TextView>(R.id.tv_invoice_no).text = invoiceInfo.ncBillNo
        mHeaderView.findViewById<TextView>(R.id.tv_invoice_customer).text = invoiceInfo.customerName
        mHeaderView.findViewById<TextView>(R.id.tv_invoice_amount).text = invoiceInfo.invoiceAmountSum.toString()
        mHeaderView.findViewById<TextView>(R.id.tv_invoice_time).text = DateUtils.simpleDateFormat(invoiceInfo.updateTime)
        mHeaderView.findViewById<TextView>(R.id.tv_invoice_select_time_info).text = invoiceInfo.defStr3

        return mHeaderView
    }

    /**
     * The button starts hidden so it cannot be used before the detail load has checked the
     * recipient and status.
     */
    override fun initView() {

        findViewById<Button>(R.id.bt_invoice_upload_invoice).visibility = View.GONE

        findViewById<Button>(R.id.bt_invoice_upload_invoice).setOnClickListener {
            bottomDialog = showUploadDialog()
        }
    }

    /**
     * Example: if the recipient id equals the stored user id and the status is "10", the button is
     * shown; status "20", another user's id, or a null or blank id all hide it.
     */
    private fun setUploadInvoiceButton() {
        if (invoiceRecipientId.isNullOrBlank()) {
            findViewById<Button>(R.id.bt_invoice_upload_invoice).visibility = View.GONE
        } else {
            if (invoiceRecipientId == UserPreferences.getUserId()) {
                if (invoiceStateType != "10") {
                    findViewById<Button>(R.id.bt_invoice_upload_invoice).visibility = View.GONE
                } else {
                    findViewById<Button>(R.id.bt_invoice_upload_invoice).visibility = View.VISIBLE
                }
            } else {
                findViewById<Button>(R.id.bt_invoice_upload_invoice).visibility = View.GONE
            }
        }
    }

    /**
     * Each call builds a new adapter over the same shared list, so earlier picks show again; the
     * dialog returned by DialogUtils becomes bottomDialog.
     */
    private fun showUploadDialog(): Dialog {
        val context = this@InvoiceSigningDetailsActivity

        val contentView = LayoutInflater.from(context).inflate(R.layout.dialog_bottom_upload_photo, null)

        val recyclerView = contentView.findViewById<RecyclerView>(R.id.rv_select_pic)

        val complete = contentView.findViewById<Button>(R.id.bt_dialog_upload_invoice)
        // The grid has four columns, matching the four-picture limit set on the adapter below.
        val manager = FullyGridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false)
        recyclerView.layoutManager = manager
        recyclerView.addItemDecoration(GridSpacingItemDecoration(4, ScreenUtils.dip2px(context, 8f), false))
        mAdapter = SelectPicGridImageAdapter(context, object : SelectPicGridImageAdapter.onAddPicClickListener {
            override fun onAddPicClick() {
                // The picker limit is four minus the current count, matching setSelectMax(4).
                // Whatever it returns is added to the earlier picks.
                openSelectPictureActivity(4 - selectPictureInfoList.size, object : BaseActivity.OnSelectPictureListener {
                    override fun onSelectPictureInfo(result: List<LocalMedia>) {
                        selectPictureInfoList.addAll(result)
                        mAdapter.setList(selectPictureInfoList)
                        mAdapter.notifyDataSetChanged()
                    }
                })
            }

        })
        mAdapter.setSelectMax(4)
        mAdapter.setList(selectPictureInfoList)
        recyclerView.adapter = mAdapter

        complete.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // With no pictures, only a toast appears and the dialog stays open.
                if (selectPictureInfoList.isEmpty()) {
                    ToastUtils.showLong(resources.getText(R.string.please_select_picture))
                } else {
                    // The dialog is closed before the time picker opens; the picked files stay in
                    // selectPictureInfoList.
                    bottomDialog.dismiss()
                    val timeInfo = "预计客户入账时间"
                    showPickerViewTime(timeInfo, object : BaseActivity.OnPickerViewTimeSelectListener {
                        override fun onTimeSelectListener(selectTimeInfo: String) {
                            // Stored first because the upload request reads this field, not a
                            // parameter.
                            mSelectTimeInfo = selectTimeInfo

                            val fileList = mutableListOf<File>()
                            for (media in selectPictureInfoList) {
                                val androidQToPath = media.androidQToPath
                                // The androidQToPath is used when it is present; otherwise the
                                // media path is used. For example, an item with an empty
                                // androidQToPath falls back to path.
                                val picFile = if (androidQToPath.isNullOrEmpty()) {
                                    File(media.path)
                                } else {
                                    File(androidQToPath)
                                }

                                fileList.add(picFile)
                            }
                            uploadInvoiceSigningSelectPicture(salesInvoiceId, fileList)
                        }

                    })

                }
            }

        })

        return DialogUtils.showBottomDialog(context, contentView)
    }

    /**
     * The observer is created with a loading message and true; on success the rows are shown, and
     * the data may be null, and only then is the button's visibility decided.
     */
    private fun getInvoiceSigningDetailsInfo(salesInvoiceId: String) {
        val instance = RetrofitManager.getInstance()
        instance
                .getObservable<InvoiceSigningDetailsModel>(instance.dataMethod.getInvoiceSigningDetailsRequest(RequestBody.getInvoiceSigningDetailsInfoRequestBody(salesInvoiceId)), InvoiceSigningDetailsModel::class.java)
                .subscribe(object : BaseObserver<InvoiceSigningDetailsModel>(this@InvoiceSigningDetailsActivity, "获取发票详情中...", true) {
                    override fun onHandleSuccess(invoiceSigningDetailsModel: InvoiceSigningDetailsModel?) {
                        val lv_invoice_signing_detail = findViewById<ListView>(R.id.lv_invoice_signing_detail)
                        lv_invoice_signing_detail.adapter = InvoiceSigningDetailsAdapter(this@InvoiceSigningDetailsActivity, invoiceSigningDetailsModel?.data)
                        setUploadInvoiceButton()
                    }
                })
    }

    /**
     * The time sent is mSelectTimeInfo rather than a parameter; the file list becomes the request
     * body through RequestBody.uploadSelectPictureRequestBody.
     */
    internal fun uploadInvoiceSigningSelectPicture(salesInvoiceId: String, pictureFileList: List<File>) {
        val instance = RetrofitManager.getInstance()
        instance
                .getObservable<BaseDataStringModel>(instance.dataMethod.uploadSalesInvoicePictureRequest(salesInvoiceId, mSelectTimeInfo!!, RequestBody.uploadSelectPictureRequestBody(pictureFileList)), BaseDataStringModel::class.java)
                .subscribe(object : BaseObserver<BaseDataStringModel>(this@InvoiceSigningDetailsActivity, "上传图片中...", true) {
                    override fun onHandleSuccess(uploadPictureStateModel: BaseDataStringModel?) {
                        ToastUtils.showShort("图片上传成功")
                        // Result code 30 tells the calling screen that the upload finished before
                        // this activity closes.
                        setResult(30)
                        finish()
                    }

                })
    }
}
