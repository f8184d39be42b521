/*
 * Shows one inbound order's detail lines, lets the user change a line's received quantity, and
 * lets the user upload up to three photos of the order. The order header arrives through the
 * intent. initData takes its ID, requests the detail lines and links each ViewModel result to the
 * list, toasts or dialogs. Details land in inLibOrderDetailInfoList, the same list the ListView
 * adapter reads, so edits made there are exactly what saveInLibOrder serializes and sends. Photo
 * picks build up in selectPictureInfoList across dialog openings, and a successful upload closes
 * the screen with a result code.
 */
package com.tg.dsp.ui.activity.inlibsigningmanage

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.ToastUtils
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.tools.ScreenUtils
import com.tg.dsp.R
import com.tg.dsp.adapter.InLibOrderDetailsAdapter
import com.tg.dsp.adapter.SelectPicGridImageAdapter
import com.tg.dsp.base.BaseActivity
import com.tg.dsp.model.BaseResult
import com.tg.dsp.model.model.InLibOrderDetailsModel
import com.tg.dsp.model.model.InLibOrderDetailsModel.DataBean
import com.tg.dsp.model.model.InLibOrderListModel
import com.tg.dsp.model.model.InLibOrderListModel.DataBean.DatalistBean
import com.tg.dsp.model.model.MagnifierInfoModel
import com.tg.dsp.ui.viewmodel.InLibManageViewModel
import com.tg.dsp.utils.EditTextUtils
import com.tg.dsp.widget.DialogUtils
import com.tg.dsp.widget.FullyGridLayoutManager
import com.tg.dsp.widget.MyListView
import java.io.File

class InLibOrderDetailsActivity : BaseActivity() {
    private var inLibManageViewModel: InLibManageViewModel? = null
    private lateinit var mAdapter: SelectPicGridImageAdapter
    private var instockId: String? = null // 入库单ID
    private var instockStateCode: String? = null // 入库单状态代码
    private var inLibOrderInfo: DatalistBean? = null
    /**
     * Backs the ListView adapter directly; rows are changed in place and the whole list is resent
     * on every save.
     */
    private var inLibOrderDetailInfoList: MutableList<DataBean> = ArrayList()
    private var inLibOrderDetailsAdapter: InLibOrderDetailsAdapter? = null
    private var selectWarehouseDialog: Dialog? = null
    /**
     * Cached magnifier data; getWarehouseInfoList only requests warehouse info while this is null
     * or empty.
     */
    private var magnifierListInfo: List<MagnifierInfoModel.DataBean>? = null // 放大镜接口数据

    private var editInLibProductNumberDialog: Dialog? = null
    /**
     * Never cleared here, so pictures picked in an earlier opening of the upload dialog stay
     * selected and count against the limit of three.
     */
    private var selectPictureInfoList: MutableList<LocalMedia> = ArrayList() // 已经选择的图片
    /**
     * Must be non-null when the upload succeeds, otherwise the success result neither dismisses
     * the dialog nor finishes the screen.
     */
    private var showUploadInLibOrderPictureDialog: Dialog? = null // 打开选择图片弹出框

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_in_lib_order_detail)
    }

    override fun initData() {
        super.initData()
        // The launching intent must carry a DatalistBean under this key; a missing extra makes
        // this non-null cast throw.
        inLibOrderInfo = intent.getSerializableExtra("in_lib_order_info") as DatalistBean
        instockId = inLibOrderInfo!!.instockId
        instockStateCode = inLibOrderInfo!!.instockStatusCode

        inLibManageViewModel = ViewModelProvider(this).get(
            InLibManageViewModel::class.java
        )
        inLibManageViewModel!!.getInLibOrderDetailRequest(this, instockId!!, true)
        inLibManageViewModel!!.getInLibOrderListResult.observe(
            this
        ) { baseResult: BaseResult<InLibOrderListModel>? -> }
        inLibManageViewModel!!.getInLibOrderDetailResult.observe(
            this
        ) { baseResult: BaseResult<InLibOrderDetailsModel> ->
            if (baseResult is BaseResult.Success<*>) {
                // Appends to the shared list and relies on initView having built
                // inLibOrderDetailsAdapter before a success arrives, since the !! on the next line
                // needs it.
                inLibOrderDetailInfoList.addAll((baseResult as BaseResult.Success<InLibOrderDetailsModel>).data.data as List<InLibOrderDetailsModel.DataBean>)
                inLibOrderDetailsAdapter!!.notifyDataSetChanged()
            }
        }
        inLibManageViewModel!!.getInLibOrderApprovalStatusResult.observe(
            this
        ) { aBoolean: Boolean? ->
            if (aBoolean!!) {
                ToastUtils.showLong("审批成功")
            }
            getInLibOrderInfo()
        }
        inLibManageViewModel!!.getMagnifierInfoResult.observe(
            this
        ) { baseResult: BaseResult<MagnifierInfoModel> ->
            if (baseResult is BaseResult.Success<*>) {
                // Stores the list only on success; a failed result leaves any earlier cache in
                // place.
                magnifierListInfo = (baseResult as BaseResult.Success<MagnifierInfoModel>).data.data
            }
        }
        inLibManageViewModel!!.uploadInLibOrderPictureResult.observe(
            this
        ) { baseResult: BaseResult<Boolean> ->
            if (baseResult is BaseResult.Success<*>) {
                if (showUploadInLibOrderPictureDialog != null) {
                    showUploadInLibOrderPictureDialog!!.dismiss()
                    // The caller receives result code 43 before this screen closes.
                    setResult(43)
                    finish()
                }
            }
        }
    }

    /**
     * Re-queries the order list by this order's instockNo; the result lands in
     * getInLibOrderListResult, whose observer does nothing with it.
     */
    private fun getInLibOrderInfo() {
        inLibManageViewModel!!.getInLibOrderListRequest(
            this,
            "",
            "",
            inLibOrderInfo!!.instockNo,
            1,
            true
        )
    }

    override fun initView() {
        super.initView()
        val toolbarTitle = findViewById<TextView>(R.id.toolbar_title)
        toolbarTitle.text = "入库单详情"
        // The adapter is given the list instance itself, so rows the detail observer adds show up
        // after notifyDataSetChanged.
        inLibOrderDetailsAdapter = InLibOrderDetailsAdapter(inLibOrderDetailInfoList)
        val lvInLibOrder = findViewById<MyListView>(R.id.lv_in_lib_order)
        lvInLibOrder.adapter = inLibOrderDetailsAdapter
        val btUploadInLibOrder = findViewById<Button>(R.id.bt_upload_in_lib_order)
        // Each click builds a new dialog and picture adapter; the reference is kept so the upload
        // observer can dismiss it.
        btUploadInLibOrder.setOnClickListener { v: View? ->
            showUploadInLibOrderPictureDialog = showUploadInLibOrderPictureDialog(
                instockId!!
            )
        }
    }

    // 保存入库单信息
    fun saveInLibOrder() {
        // Stamps the header with the current time in milliseconds and the logged-in user before it
        // is serialized.
        val loginUsersInfo = loginUsersInfo
        inLibOrderInfo!!.setCreateTime(System.currentTimeMillis())
        inLibOrderInfo!!.setCreateUserid(loginUsersInfo.userId)
        inLibOrderInfo!!.setCreateUsername(loginUsersInfo.userName)
        val submitParams =
            JSONObject.toJSON(inLibOrderInfo) as JSONObject // 提交入库单信息参数
        // fastjson turns each DataBean into a JSON object, so an edited quantity goes out together
        // with every other line in one batch.
        val submitDetailParams =
            JSONArray.toJSON(inLibOrderDetailInfoList) as JSONArray // 批量提交入库单详细信息参数
        inLibManageViewModel!!.updateEditInLibOrderInfoRequest(
            this,
            submitParams,
            submitDetailParams
        )
    }

    // 打开上传入库单弹出框
    private fun showUploadInLibOrderPictureDialog(instockId: String): Dialog {
        val inflater = LayoutInflater.from(this)
        val v = inflater.inflate(R.layout.dialog_bottom_upload_photo, null)
        val rvSelectPic = v.findViewById<RecyclerView>(R.id.rv_select_pic)
        val btDialogUploadInvoice =
            v.findViewById<Button>(R.id.bt_dialog_upload_invoice)
        btDialogUploadInvoice.text = "上传入库单"
        // Four-column picture grid with 8dp gaps between cells.
        val manager = FullyGridLayoutManager(this, 4, 1, false)
        rvSelectPic.layoutManager = manager
        rvSelectPic.addItemDecoration(
            GridSpacingItemDecoration(
                4,
                ScreenUtils.dip2px(this, 8f),
                false
            )
        )
        mAdapter = SelectPicGridImageAdapter(
            this
        ) {
            // Asks the picker only for the free slots: with one picture already chosen it allows 3
            // - 1 = 2 more.
            openSelectPictureActivity(
                3 - selectPictureInfoList.size,
                object : BaseActivity.OnSelectPictureListener {
                    override fun onSelectPictureInfo(result: List<LocalMedia>) {
                        // New picks are appended to the field list, and the adapter is pointed at
                        // it again before redrawing.
                        selectPictureInfoList.addAll(result)
                        mAdapter.setList(selectPictureInfoList)
                        mAdapter.notifyDataSetChanged()
                    }
                })
        }
        mAdapter.setSelectMax(3)
        mAdapter.setList(selectPictureInfoList)
        rvSelectPic.adapter = mAdapter
        btDialogUploadInvoice.setOnClickListener { view: View? ->
            // 上传所选择的入库单图片
            if (selectPictureInfoList.isEmpty()) {
                ToastUtils.showLong(v.resources.getText(R.string.please_select_picture))
                return@setOnClickListener
            }
            val selectPictureFileList = ArrayList<File>()
            for (selectPictureInfo in selectPictureInfoList) {
                val androidQToPath = selectPictureInfo.androidQToPath
                // Prefers androidQToPath when it is non-empty and falls back to path, so each
                // selection yields exactly one File.
                val pictureFile: File = if (androidQToPath.isNullOrEmpty()) {
                    File(selectPictureInfo.path)
                } else {
                    File(androidQToPath)
                }
                selectPictureFileList.add(pictureFile)
            }
            inLibManageViewModel!!.uploadInLibOrderPictureRequest(
                this,
                instockId,
                selectPictureFileList
            )
        }
        // DialogUtils shows the bottom dialog and returns it, and the click handler in initView
        // stores it.
        return DialogUtils.showBottomDialog(this, v)
    }

    //获取存放位置表信息
    fun getWarehouseInfoList(inLibOrderModel: DataBean) {
        // Fetches warehouse locations for this line's warehouseId only when no magnifier data is
        // cached; otherwise selectWarehouseDialog is shown again.
        if (magnifierListInfo == null || magnifierListInfo!!.isEmpty()) {
            inLibManageViewModel!!.getWarehouseInfoListRequest(
                this,
                true,
                "",
                inLibOrderModel.warehouseId,
                "location"
            )
        } else {
            selectWarehouseDialog!!.show()
        }
    }

    // 弹出实际收货数量修改
    fun showEditInLibProductNumber(position: Int, dataBean: DataBean) {
        val inflater = LayoutInflater.from(this)
        val v = inflater.inflate(R.layout.dialog_show_edit_two, null)
        val btCancel = v.findViewById<Button>(R.id.bt_cancel)
        btCancel.setOnClickListener { view: View? -> editInLibProductNumberDialog!!.dismiss() }
        val tvReceivedQuantity = v.findViewById<TextView>(R.id.tv_received_quantity)
        // The current instockNumber is shown both as the reference value and as the editable
        // default.
        tvReceivedQuantity.text = dataBean.instockNumber.toString()
        val edInNum = v.findViewById<EditText>(R.id.ed_in_num)
        EditTextUtils.editTextSetText(edInNum, dataBean.instockNumber.toString())
        val btPositive = v.findViewById<Button>(R.id.bt_positive)
        btPositive.setOnClickListener { view: View? ->
            val postsciptNum = edInNum.text
            // Accepts anything that parses as a float: "12.5" passes, while "" or "abc" only
            // raises the toast and leaves the dialog open.
            if (postsciptNum.isNullOrEmpty() || postsciptNum.toString().toFloatOrNull() == null) {
                ToastUtils.showLong("请输入入库数量")
            } else {
                editInLibProductNumberDialog!!.dismiss()
                // The row is looked up by position in the shared list, not through the dataBean
                // argument.
                val mDetailedInfoList = inLibOrderDetailInfoList[position]
                mDetailedInfoList.setInstockNumber(postsciptNum.toString().toFloat())
                inLibOrderDetailsAdapter!!.notifyDataSetChanged()
                // Every confirmed edit at once resends the whole order and all of its lines.
                saveInLibOrder()
            }
        }
        // Assigned before any button can be tapped, so the cancel and confirm handlers find it
        // set.
        editInLibProductNumberDialog = DialogUtils.showDialog(
            this,
            v
        )
    }
}
