/*
 * Base activity that subclasses extend for shared screen setup and helpers. Its setContentView
 * inflates the layout, wires an optional toolbar back button, and then runs the initData and
 * initView hooks in that order. Other helpers open the photo gallery or camera, search customer
 * data through RetrofitManager, and show a year-month-day picker. They also read the logged-in
 * user from Hawk, sending the user to the login screen when no name is stored. Results come back
 * through small listener interfaces declared here, and permission denials become a readable
 * message and a settings dialog.
 */
package com.tg.dsp.base

import android.Manifest
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.bigkoo.pickerview.TimePickerView
import com.bigkoo.pickerview.listener.CustomListener
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.orhanobut.hawk.Hawk
import com.orhanobut.logger.Logger
import com.tg.dsp.R
import com.tg.dsp.apiservice.RequestBody
import com.tg.dsp.application.MyApplication
import com.tg.dsp.httputil.BaseObserver
import com.tg.dsp.httputil.RetrofitManager
import com.tg.dsp.model.model.CustomerInfoModel
import com.tg.dsp.model.model.LoginModel
import com.tg.dsp.ui.activity.login.LoginActivity
import com.tg.dsp.utils.GlideEngine
import com.tg.dsp.utils.TimeUtil
import java.io.File
import java.util.Calendar
import java.util.Date
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

abstract class BaseActivity : AppCompatActivity() {

    val TAG: String = "----BaseActivity----"
    /**
     * Holds the picker built by the latest showPickerViewTime call so its own submit and cancel
     * buttons can reach it. Each call replaces it.
     */
    internal var timePickerView: TimePickerView? = null


    /**
     * Subclasses must call this in onCreate. Any state that initData or initView relies on has to
     * be set before this call, because both hooks run inside it.
     */
    override fun setContentView(layoutId: Int) {
        Log.e("vserion", Build.VERSION.RELEASE.toString())

        val view = View.inflate(this, layoutId, null)
        // Calls the View overload, so this does not recurse into the Int overload.
        setContentView(view)
        val toolbarBack = view.findViewById<RelativeLayout>(R.id.toolbar_back)
        // Layouts without a toolbar_back view get no back handling.
        if (toolbarBack != null) {//用于新增的标题栏返回按钮处理，存在表明有无残留标题栏
            toolbarBack.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    finish()
                }
            })
        }

        // initData runs before initView, so views can be filled from data that is already loaded.
        initData()
        initView()
    }

    /**
     * On API 21 and above, content is laid out under a transparent status bar. On older versions
     * nothing changes.
     */
    protected fun setStatusBarFullTransparent() {
        if (Build.VERSION.SDK_INT >= 21) {
            val decorView = window.decorView
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            window.statusBarColor = Color.TRANSPARENT
        }
    }


    open fun initData() {
        /**
         * 初始化数据源
         */
    }

    open fun initView() {
        /**
         * 初始化控件
         */
    }

    override fun moveTaskToBack(nonRoot: Boolean): Boolean {
        // The caller's argument is ignored, so the task is moved back even when this activity is
        // not the task root.
        return super.moveTaskToBack(true)
    }

    /**
     * 权限请求返回的回调
     */
     var permissionCallbacks: EasyPermissions.PermissionCallbacks = object : EasyPermissions.PermissionCallbacks {
        // Granted permissions need no handling here, and neither does onRequestPermissionsResult
        // below.
        override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {

        }

        // Builds a readable list of denied permissions. For example, READ_PHONE_STATE plus CAMERA
        // gives the phone label string, a comma, then the raw CAMERA permission name.
        override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
            Logger.d(perms)
            val buffer = StringBuffer()
            for (permission in perms) {
                when (permission) {
                    Manifest.permission.READ_PHONE_STATE -> {
                        buffer.append(resources.getString(R.string.permission_phone_simple))
                    }
                    // The separating comma comes from the shared append after the when.
                    Manifest.permission.WRITE_EXTERNAL_STORAGE -> {
                        buffer.append(resources.getString(R.string.permission_storage_simple))
                    }
                    else -> {
                        buffer.append(permission)
                    }
                }
                buffer.append(",")
            }
            // Drops the trailing comma of the list.
            buffer.replace(buffer.length - 1, buffer.length, "")
            //当权限申请被拒绝时，提示用户打开对应的权限，设置界面
            if (EasyPermissions.somePermissionPermanentlyDenied(this@BaseActivity, perms)) {
                Toast.makeText(this@BaseActivity, "已拒绝权限${buffer}并不再询问", Toast.LENGTH_SHORT).show()
                Logger.d(buffer)
                AppSettingsDialog.Builder(this@BaseActivity)
                    .setRationale("此功能需要" + buffer + "权限，否则无法正常使用，是否打开设置")
                    .setPositiveButton("允许")
                    .setNegativeButton("拒绝")
                    .setTitle("申请权限")
                    .build()
                    .show()
            }
        }

        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {

        }
    }

    /**
     * Casts getApplication(), which holds because the app class is MyApplication.
     */
    val myApplication: MyApplication
        get() = this.getApplication() as MyApplication

    /**
     * 打开相册选择图片
     *
     * @param selectImageNum 最大图片选择数量
     * @param onSelectPictureListener 选择后的数据进行回调
     */
    fun openSelectPictureActivity(
        selectImageNum: Int,
        onSelectPictureListener: OnSelectPictureListener
    ) {
        // Selection is multi-select with one to selectImageNum images. Images are compressed
        // synchronously, except files under 100 KB. The compressed file name is taken from the
        // clock once, when this call builds the request.
        PictureSelector.create(this@BaseActivity)
            .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
            .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
            .isWithVideoImage(true)//是否显示视频图片
            .maxSelectNum(selectImageNum)// 最大图片选择数量
            .minSelectNum(1)// 最小选择数量
            .imageSpanCount(4)// 每行显示个数
            .isReturnEmpty(false)// 未选择时点击按钮是否可以返回
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 设置方向
            .selectionMode(PictureConfig.MULTIPLE)//多选模式
            .isSingleDirectReturn(true)//单选模式下是否直接返回，PictureConfig.SINGLE模式下有效
            .previewImage(true)// 是否可预览图片
            .isCamera(true)// 是否显示拍照按钮
            .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
            .synOrAsy(true)//同步true或异步false 压缩 默认同步
            .compress(true)// 是否压缩
            .cutOutQuality(90)// 裁剪输出质量 默认100
            .renameCompressFile(System.currentTimeMillis().toString() + ".jpg")//压缩文件名
            .minimumCompressSize(100)// 小于100kb的图片不压缩
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: List<LocalMedia>) {
                    onSelectPictureListener.onSelectPictureInfo(result)
                }

                // Cancelling never calls the listener, so callers get no signal when the user
                // backs out.
                override fun onCancel() {

                }
            })
    }


    interface OnSelectPictureListener {
        fun onSelectPictureInfo(result: List<LocalMedia>)
    }

    /**
     * 打开相机进行拍照
     *
     * @param onSelectPictureListener 拍照后的数据进行回调
     */
    fun openCameraActivity(onSelectPictureListener: OnSelectPictureListener) {
        // Same compression settings as the gallery picker, but it opens the camera directly. The
        // result list is passed to the listener unchanged.
        PictureSelector.create(this@BaseActivity)
            .openCamera(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
            .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
            .synOrAsy(true)//同步true或异步false 压缩 默认同步
            .compress(true)// 是否压缩
            .cutOutQuality(90)// 裁剪输出质量 默认100
            .renameCompressFile(System.currentTimeMillis().toString() + ".jpg")//压缩文件名
            .minimumCompressSize(100)// 小于100kb的图片不压缩
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: List<LocalMedia>) {
                    onSelectPictureListener.onSelectPictureInfo(result)
                }

                override fun onCancel() {

                }
            })
    }

    /**
     * 根据公司名称去获取公司信息
     *
     * @param customerName
     * @param searchCustomerInfoInterface
     */
    fun searchCustomerName(
        customerName: String,
        searchCustomerInfoInterface: SearchCustomerInfoInterface
    ) {
        // The request body is built from the name, and the response is parsed as
        // CustomerInfoModel. Only success reaches searchCustomerInfoInterface; other outcomes are
        // left to BaseObserver, which is bound to this activity.
        val retrofitManager = RetrofitManager.getInstance()
        retrofitManager.getObservable(
            retrofitManager.dataMethod
                .searchCorporateNameRequest(RequestBody.searchCustomerNameRequestBody(customerName)),
            CustomerInfoModel::class.java
        )
            .subscribe(object : BaseObserver<CustomerInfoModel>(this@BaseActivity) {
                override fun onHandleSuccess(t: CustomerInfoModel) {
                    searchCustomerInfoInterface.searchCustomerInfo(t)
                }
            })
    }

    interface SearchCustomerInfoInterface {
        fun searchCustomerInfo(customerInfo: CustomerInfoModel)
    }

    /**
     * 图片选择完后获取图片的文件路径
     *
     * @param selectPictureInfoList 图片选择的返回列表
     * @return
     */
    fun getSelectPictureFilePathList(selectPictureInfoList: List<LocalMedia>): List<File> {
        // Output order matches input order, and an empty input gives an empty list.
        val selectPicturePathList = mutableListOf<File>()
        lateinit var file: File
        for (i in selectPictureInfoList.indices) {
            // A non-empty androidQToPath is preferred; otherwise the media's plain path is used.
            if (TextUtils.isEmpty(selectPictureInfoList[i].androidQToPath)) {//选择的是原图
                file = File(selectPictureInfoList[i].path)
            } else {
                file = File(selectPictureInfoList[i].androidQToPath)
            }
            selectPicturePathList.add(file)
        }
        return selectPicturePathList
    }

    /**
     * 获取登录人的用户名，未登录时跳转到登录界面
     *
     * @return
     */
     val loginUserName: String
        get() {
            // A missing or empty name starts LoginActivity, finishes this activity and returns "",
            // so callers must tolerate an empty result.
            val userName = Hawk.get<String>("sp_user_info_user_name")
            if (userName.isNullOrEmpty()) {
               startActivity(Intent(this,LoginActivity::class.java))
                this.finish()
            }
            return userName ?: ""
        }

    /**
     * Shows a picker for year, month and day only, starting at today. The years run from the
     * current year Y to Y + 10. The chosen date reaches the listener as a "yyyy-MM-dd" string.
     */
    fun showPickerViewTime(dialogTitle: String, onPickerViewTimeSelectListener: OnPickerViewTimeSelectListener) {
        val dueDate = Calendar.getInstance()
        val today = Calendar.getInstance()
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)

        timePickerView =
            TimePickerView.Builder(this, object : TimePickerView.OnTimeSelectListener {
                override fun onTimeSelect(date: Date, v: View) {
                    val time = TimeUtil.date2String(date, "yyyy-MM-dd")
                    dueDate.time = date
                    onPickerViewTimeSelectListener.onTimeSelectListener(time)
                }
            })
                .setLayoutRes(R.layout.pickerview_time, object : CustomListener {
                    override fun customLayout(v: View) {
                        val tv_submit = v.findViewById<View>(R.id.btnSubmit) as TextView
                        val tv_cancel = v.findViewById<View>(R.id.btnCancel) as TextView
                        val tvTitle = v.findViewById<View>(R.id.tvTitle) as TextView
                        tvTitle.text = dialogTitle
                        // returnData fires onTimeSelect before the picker closes, so the listener
                        // sees the date first. Cancel only dismisses, and the listener is never
                        // called.
                        tv_submit.setOnClickListener {
                            timePickerView!!.returnData()
                            timePickerView!!.dismiss()
                        }
                        tv_cancel.setOnClickListener { timePickerView!!.dismiss() }
                    }
                })
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .setContentSize(21)
                .setDate(today)
                .setRange(today.get(Calendar.YEAR), today.get(Calendar.YEAR) + 10)
                .build()
        // By the time the buttons can be clicked, the assignment above has completed, so the !!
        // calls find the picker set.
        timePickerView!!.show()
    }

    interface OnPickerViewTimeSelectListener {
        fun onTimeSelectListener(selectTimeInfo: String)
    }

    /**
     * 登录后保存登录用户的个人信息
     *
     * @return
     */
     val loginUsersInfo: LoginModel.DataBean.UserBean
        get() = Hawk.get<Any>("sp_user_info_model") as LoginModel.DataBean.UserBean
}
