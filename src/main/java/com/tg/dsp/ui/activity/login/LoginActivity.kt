/*
 * Drives the login screen: it fills the account fields from stored preferences, sends the entered
 * credentials to LoginViewModel and reacts to the login result the view model publishes. initData
 * restores saved values, asks for runtime permissions, logs any upgrade info and subscribes to
 * loginResult. initView wires the text, keyboard and button listeners that call into the view
 * model. Those listeners read loginViewModel only when they fire, so initData must have assigned
 * it before the user can type or tap. A successful result stores the account and opens
 * HomeActivity, and the update path parses version JSON, compares codes and downloads the package
 * once storage permission is held.
 */
package com.tg.dsp.ui.activity.login

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.tencent.bugly.beta.Beta
import com.tg.dsp.R
import com.tg.dsp.base.BaseActivity
import com.tg.dsp.model.model.AppUpdateInfoModel
import com.tg.dsp.model.model.LoginModel
import com.tg.dsp.ui.activity.home.HomeActivity
import com.tg.dsp.ui.activity.webview.OpenWebViewActivity
import com.tg.dsp.ui.viewmodel.LoginViewModel
import com.tg.dsp.utils.CommonUtils
import com.tg.dsp.utils.DownloadUtils
import com.tg.dsp.utils.UserPreferences
import pub.devrel.easypermissions.EasyPermissions
import unnamed.afterTextChanged

/**
 * APP登录界面
 */
class LoginActivity : BaseActivity() {

    private lateinit var loginViewModel: LoginViewModel
    /**
     * Paths to local HTML pages inside the app's assets, passed to the web view screen by
     * openPage.
     */
    private val AGREE_URL = "file:android_asset/html/register_agreement.html"
    private val POLICY_URL = "file:android_asset/html/user_privacy_agreement.html"


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        CommonUtils.getScreenInfo(this)
    }

    override fun initData() {
        checkPermission()//检查权限
        initPgyVersionManage()//打印升级信息
        //设置用户名和密码
        findViewById<EditText>(R.id.ed_username).setText(UserPreferences.getUserAccount())
        // The password field is filled and the remember box ticked only when a non-empty password
        // was saved; otherwise the box keeps its layout default.
        if (!UserPreferences.getUserPassword().isNullOrEmpty()){
            findViewById<EditText>(R.id.ed_password).setText(UserPreferences.getUserPassword())
            findViewById<CheckBox>(R.id.cb_save_password).isChecked = true
        }
        //获取ViewModel类
        loginViewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        // Only a result whose flag is true is handled here, so a failed login leaves the screen
        // and the stored data untouched.
        loginViewModel.loginResult.observe(this,  Observer<LoginModel> {loginModel ->
            if (loginModel.data.isFlag){ //登录成功
                if (findViewById<CheckBox>(R.id.cb_save_password).isChecked) {//是否记住密码
                    UserPreferences.saveUserAccount(
                        findViewById<EditText>(R.id.ed_username).text.toString(),
                        findViewById<EditText>(R.id.ed_password).text.toString(),
                        loginModel.data.token,
                        loginModel.data.user
                    )
                } else{//不需要记住密码
                    // With the box unticked, the saved password is removed and the account is
                    // stored with an empty password, so the next visit fills only the username.
                    UserPreferences.deleteUserPassword()
                    UserPreferences.saveUserAccount(
                        findViewById<EditText>(R.id.ed_username).text.toString(),
                        "",
                        loginModel.data.token,
                        loginModel.data.user
                    )
                }
                val intent = Intent(this, HomeActivity::class.java)
                startActivity(intent)
                // Finishing removes the login screen from the back stack, so Back from
                // HomeActivity does not return here.
                finish()
                //Complete and destroy login activity once successful
            }
        })
    }

    /**
     * 打印升级信息
     */
    private fun initPgyVersionManage() {
        // The upgrade info can be null, so the fields are logged only when it exists; this only
        // writes to the log and does not show a dialog.
        val upgradeInfo = Beta.getUpgradeInfo()
        if (upgradeInfo != null) {
            LogUtils.e(
                "upgradeInfo",
                "id: " + upgradeInfo.id + "\n" +
                        "标题: " + upgradeInfo.title + "\n" +
                        "升级说明: " + upgradeInfo.newFeature + "\n" +
                        "versionCode: " + upgradeInfo.versionCode + "\n" +
                        "versionName: " + upgradeInfo.versionName + "\n" +
                        "发布时间: " + upgradeInfo.publishTime + "\n" +
                        "安装包Md5: " + upgradeInfo.apkMd5 + "\n" +
                        "安装包下载地址: " + upgradeInfo.apkUrl + "\n" +
                        "安装包大小: " + upgradeInfo.fileSize + "\n" +
                        "弹窗间隔（ms）: " + upgradeInfo.popInterval + "\n" +
                        "弹窗次数: " + upgradeInfo.popTimes + "\n" +
                        "发布类型（0:测试 1:正式）: " + upgradeInfo.publishType + "\n" +
                        "弹窗类型（1:建议 2:强制 3:手工）: " + upgradeInfo.upgradeType
            )
        }

    }

    /**
     * 检查更新弹出更新提示框
     *
     * @param versionInfo 版本信息 JSON
     */
    private fun showNewVersionDialog(versionInfo: String) {
        val updateInfoBean = Gson().fromJson(versionInfo, AppUpdateInfoModel::class.java)
        // The dialog appears only for a strictly newer build: a server code of 12 against an
        // installed 11 shows it, while an equal 11 shows nothing.
        val versionCode = updateInfoBean.data.versionCode.toInt()
        if (versionCode > AppUtils.getAppVersionCode()) {
            MaterialDialog(this).show {
                title(
                    text = resources.getString(R.string.new_version_found) + updateInfoBean.data.versionName
                )
                message(text = updateInfoBean.data.releaseNote)
                // Tapping outside the dialog does not dismiss it; only the cancel or update button
                // closes it.
                cancelOnTouchOutside(false)
                negativeButton(R.string.cancel)
                positiveButton(R.string.update)
                positiveButton {
                    //更新任务
                    updateTask(updateInfoBean)
                }
            }
        }
    }

    override fun initView() {
        //隐私政策
        openPage()
        val login = findViewById<Button>(R.id.login)
        // The button stays enabled; empty fields are caught in its click handler instead.
        login.isEnabled = true

        findViewById<EditText>(R.id.ed_username).afterTextChanged {
            // Every edit of either field is passed to the view model; this is one of the places
            // that needs loginViewModel to be assigned already.
            loginViewModel.loginDataChanged(
                findViewById<EditText>(R.id.ed_username).text.toString()
            )
        }

        findViewById<EditText>(R.id.ed_password).apply {
            afterTextChanged {
                loginViewModel.loginPasswordDataChanged(
                    this@LoginActivity.findViewById<EditText>(R.id.ed_password).text.toString()
                )
            }

            // Pressing Done on the password keyboard starts a login without the empty-field checks
            // the button performs.
            setOnEditorActionListener { _, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_DONE ->
                        loginViewModel.login(
                            this@LoginActivity,
                            this@LoginActivity.findViewById<EditText>(R.id.ed_username).text.toString(),
                            this@LoginActivity.findViewById<EditText>(R.id.ed_password).text.toString()
                        )
                }
                // Returning false reports the action as unhandled, so the keyboard's default Done
                // behaviour still runs.
                false
            }

            // This is set inside the password field's apply block, so this@LoginActivity is needed
            // to reach the activity rather than the EditText.
            this@LoginActivity.findViewById<Button>(R.id.login).setOnClickListener {
                // The username is checked first, so with both fields empty only the username
                // prompt appears.
                if (this@LoginActivity.findViewById<EditText>(R.id.ed_username).text.isEmpty()){//用户名为空
                    ToastUtils.showShort(getString(R.string.please_input_username))
                    return@setOnClickListener
                }else if (this@LoginActivity.findViewById<EditText>(R.id.ed_password).text.isEmpty()) {//密码为空
                    ToastUtils.showShort(getString(R.string.please_input_password))
                    return@setOnClickListener
                }
                loginViewModel.login(
                    this@LoginActivity,
                    this@LoginActivity.findViewById<EditText>(R.id.ed_username).text.toString(),
                    this@LoginActivity.findViewById<EditText>(R.id.ed_password).text.toString()
                )
            }
        }
    }

    /**
     * 软件版本更新
     *
     * @param updateInfoBean 版本信息
     */
    private fun updateTask(updateInfoBean: AppUpdateInfoModel) {

        // Both storage permissions are needed before the package can be written; if either is
        // missing, the download is not started.
        val isGranted = EasyPermissions.hasPermissions(
            this,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        if (isGranted) {
            //权限已授予，下载安装包
            val time = TimeUtils.getNowMills()
            val downUtils = DownloadUtils(this)
            downUtils.downloadAPK(
                this, updateInfoBean.data.downloadURL,
                "tg_oa$time.apk", true, null, true
            )
        } else {
            // On versions below JELLY_BEAN nothing is requested and the tap has no effect.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                //请求动态权限
                EasyPermissions.requestPermissions(
                    this,
                    getString(R.string.permission_storage),
                    302,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            }
        }
    }

    /**
     * 全局检查所有权限
     */
    private fun checkPermission() {
        // Runs on every initData call and asks for phone state, storage and call permissions
        // together with one rationale message.
        EasyPermissions.requestPermissions(
            this,
            resources.getString(R.string.app_name) + "需要以下权限，请允许",
            0,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CALL_PHONE
        )
    }

    //打开页面
    fun openPage(){
        // Both links open the same web view screen and differ only in the asset URL and page title
        // sent as extras.
        findViewById<TextView>(R.id.tv_privacy_agreement).setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent(this@LoginActivity, OpenWebViewActivity::class.java)
                intent.putExtra("open_url_info",POLICY_URL)
                intent.putExtra("open_url_page_title","用户隐私政策")
                startActivity(intent)
            }
        })

        findViewById<TextView>(R.id.tv_registration_agreement).setOnClickListener(object :View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent(this@LoginActivity, OpenWebViewActivity::class.java)
                intent.putExtra("open_url_info",AGREE_URL)
                intent.putExtra("open_url_page_title","用户注册协议")
                startActivity(intent)
            }
        })
    }

}
