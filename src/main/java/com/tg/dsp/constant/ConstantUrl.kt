/*
 * Opens the bundled privacy-policy or registration-agreement HTML page in OpenWebViewActivity.
 * Each method puts the asset URL and a fixed Chinese title into the extras from Constant, then
 * starts the activity.
 */
package com.tg.dsp.constant

import android.app.Activity
import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import com.tg.dsp.ui.activity.webview.OpenWebViewActivity

class ConstantUrl {
    companion object {
        //用户注册协议
        val AGREE_URL = "file:android_asset/html/register_agreement.html"
        //用户隐私政策
        val POLICY_URL = "file:android_asset/html/user_privacy_agreement.html"
        /**
         * 跳转到查看用户隐私政策界面
         * @param activity 当前界面
         */
        fun openToViewPrivacyPrivileges(activity: Activity) {
            // The passed activity is used only as the Intent context, and the start goes through
            // ActivityUtils.
            val intent = Intent(activity, OpenWebViewActivity::class.java)
            intent.putExtra(Constant.OPEN_URL_INFO, POLICY_URL)
            intent.putExtra(Constant.OPEN_URL_PAGE_TITLE, "用户隐私政策")
            ActivityUtils.startActivity(intent)
        }

        /**
         * 跳转到查看用户注册协议界面
         * @param activity 当前界面
         */
        fun openToViewRegistrationProtocol(activity: Activity) {
            val intent = Intent(activity, OpenWebViewActivity::class.java)
            intent.putExtra(Constant.OPEN_URL_INFO, AGREE_URL)
            intent.putExtra(Constant.OPEN_URL_PAGE_TITLE, "用户注册协议")
            ActivityUtils.startActivity(intent)
        }
    }
}
