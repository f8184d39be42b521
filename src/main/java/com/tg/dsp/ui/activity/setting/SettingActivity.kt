/*
 * Settings screen that shows the installed version name, opens the privacy and registration pages
 * through ConstantUrl, and starts an update check. Tapping the version button shows a toast, sets
 * the Bugly Beta upgrade options and then calls Bugly.init. A separate path takes update info as
 * JSON: showNewVersionDialog parses it into AppUpdateInfoModel and compares version codes. It then
 * offers a dialog whose confirm button runs updateTask, which downloads the APK once storage
 * permissions are granted.
 */
package com.tg.dsp.ui.activity.setting

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.os.Environment

import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.tencent.bugly.Bugly
import com.tencent.bugly.beta.Beta
import com.tg.dsp.R
import com.tg.dsp.base.BaseActivity
import com.tg.dsp.constant.ConstantUrl
import com.tg.dsp.model.model.AppUpdateInfoModel
import com.tg.dsp.ui.activity.home.HomeActivity
import com.tg.dsp.utils.DownloadUtils
import kotlinx.android.synthetic.main.activity_setting.*

import pub.devrel.easypermissions.EasyPermissions

class SettingActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)
    }

    override fun initData() {

    }

    override fun initView() {
        tv_version_name.text = "V${AppUtils.getAppVersionName()}"
        bt_get_new_version.setOnClickListener {
            getPgyVersionManage()
        }
        rl_view_privacy_privileges.setOnClickListener {
            ConstantUrl.openToViewPrivacyPrivileges(this)
        }
        rl_view_registration_protocol.setOnClickListener {
            ConstantUrl.openToViewRegistrationProtocol(this)
        }
    }

    private fun getPgyVersionManage() {
        ToastUtils.showShort("获取版本中...")
        initBugly()
    }

    private fun updateTask(updateInfoBean: AppUpdateInfoModel) {
        if (EasyPermissions.hasPermissions(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        ) {
            val mDownloadUtils = DownloadUtils(this)
            // The file name is "tg_oa" plus the current epoch milliseconds, so each download gets
            // its own name.
            mDownloadUtils.downloadAPK(this, updateInfoBean.data.downloadURL, "tg_oa${TimeUtils.getNowMills()}.apk", true,null,true)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.permission_storage),
                302,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }
    }

    private fun showNewVersionDialog(versionInfo: String) {
        val updateInfoBean = Gson().fromJson(versionInfo, AppUpdateInfoModel::class.java)
        // versionCode is a string converted with toInt, so a non-numeric value throws
        // NumberFormatException. Example: remote 12 against installed 11 shows the dialog; 11
        // against 11 shows nothing.
        if (updateInfoBean.data.versionCode.toInt() > AppUtils.getAppVersionCode()) {
            MaterialDialog(this).show {
                title(text = "${resources.getString(R.string.new_version_found)}${updateInfoBean.data.versionName}")
                message(text = updateInfoBean.data.releaseNote)
                // The dialog can only be closed with a button; cancel just dismisses it, and
                // update starts updateTask.
                cancelOnTouchOutside(false)
                negativeButton(res = R.string.cancel)
                positiveButton(R.string.update)
                positiveButton {
                    updateTask(updateInfoBean)
                }
            }
        }
    }

    private fun initBugly(){
        // The Beta options are set before Bugly.init, which reads them; initDelay is 1000 ms, and
        // downloads go to the public Downloads folder.
        Beta.autoInit = true
        Beta.autoCheckUpgrade = true
        Beta.initDelay = 1 * 1000L
        Beta.storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        Beta.showInterruptedStrategy = false
        // The upgrade UI may appear only in HomeActivity and SettingActivity.
        Beta.canShowUpgradeActs.add(HomeActivity::class.java)
        Beta.canShowUpgradeActs.add(SettingActivity::class.java)
        Bugly.init(applicationContext, "YOUR_BUGLY_APP_ID", false)

    }

}
