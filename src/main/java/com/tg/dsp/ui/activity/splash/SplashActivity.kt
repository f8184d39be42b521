/*
 * Shows a launch screen with the app name and version, then routes the user onward after a 300 ms
 * delay. A Hawk flag keyed "is_first_open_app" picks the path. While the flag reads true, which is
 * its default when unset, a consent dialog is shown, and agreeing stores false so later launches
 * skip it. Once the flag is false, the stored token state chooses HomeActivity or LoginActivity
 * and the splash finishes. The window uses a translucent status bar and is made immersive each
 * time it gains focus.
 */
package com.tg.dsp.ui.activity.splash

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.AppUtils
import com.orhanobut.hawk.Hawk
import com.tg.dsp.R
import com.tg.dsp.base.BaseActivity
import com.tg.dsp.constant.ConstantUrl
import com.tg.dsp.ui.activity.home.HomeActivity
import com.tg.dsp.ui.activity.login.LoginActivity
import com.tg.dsp.utils.UserPreferences
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import android.widget.TextView
import java.util.concurrent.TimeUnit

class SplashActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        //防止每次点击app都会创建一个新的task
        if (!isTaskRoot) {
            val mainIntent = intent
            val action = mainIntent.action
            // A launcher MAIN intent arriving at a non-root activity means the app's task already
            // exists beneath it. Finishing here resumes that task, and the early return skips
            // inflating the layout.
            if (mainIntent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == action) {
                finish()
                return
            }
        }
        setContentView(R.layout.activity_splash)
    }

    @SuppressLint("CheckResult")
    override fun initData() {

    }

    @SuppressLint("CheckResult")
    override fun initView() {
        val versionTextView = findViewById<TextView>(R.id.tv_splash_version_info)
        // For an installed version name of 1.2.0 this yields "<app name> Release - 1.2.0".
        val versionName = getString(R.string.app_name) + " Release - " + AppUtils.getAppVersionName()
        versionTextView.text = versionName
        // The timer emits on a background scheduler, so observeOn brings the routing back to the
        // main thread, where activities and dialogs must be started.
        Observable.timer(300, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // With no stored value this reads true, so a fresh install sees the dialog, and
                // the splash stays open beneath it.
                if (Hawk.get("is_first_open_app", true)) {
                    showPrivacyPrivilegesDialog()
                } else {
                    // An empty token opens HomeActivity and a stored token opens LoginActivity;
                    // both use the same slide transition.
                    if (UserPreferences.isEmptyToken()) {
                        startActivity(Intent(this, HomeActivity::class.java))
                        overridePendingTransition(
                            R.anim.activity_enter_from_right,
                            R.anim.activity_exit_to_left
                        )
                    } else {
                        startActivity(Intent(this, LoginActivity::class.java))
                        overridePendingTransition(
                            R.anim.activity_enter_from_right,
                            R.anim.activity_exit_to_left
                        )
                    }
                    // Removes the splash from the back stack, so Back from the next screen does
                    // not return here.
                    finish()
                }
            }
    }

    /**
     * 隐私政策
     */
    private fun showPrivacyPrivilegesDialog() {
        val context: Context = window.context
        MaterialDialog(context).show {
            title(res = R.string.title_prompt)
            message(
                res = R.string.message_prompt,
                applySettings = {
                    html()
                    html {
                        // The callback gets each clicked link as a string and compares it with two
                        // fixed values; any other link does nothing.
                        when (it) {
                            "用户协议" -> {
                                //用户协议
                                ConstantUrl.openToViewRegistrationProtocol(this@SplashActivity)
                            }
                            "隐私政策" -> {
                                //隐私政策
                                ConstantUrl.openToViewPrivacyPrivileges(this@SplashActivity)
                            }
                        }
                    }
                    lineSpacing(1.4f)
                })

            // Agreeing records consent and then opens LoginActivity without checking the token.
            positiveButton(res = R.string.agree_next) {
                Hawk.put("is_first_open_app", false)
                startActivity(Intent(this@SplashActivity, LoginActivity::class.java))
                overridePendingTransition(
                    R.anim.activity_enter_from_right,
                    R.anim.activity_exit_to_left
                )
            }
            // Declining closes the splash without writing the flag, so the next launch asks again.
            negativeButton(res = R.string.not_agree) {
                finish()
            }
            // Taps outside the dialog do not dismiss it.
            cancelOnTouchOutside(false)
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (hasFocus) {
            val decorView = window.decorView
            // Hides the status and navigation bars and lays content beneath them. IMMERSIVE_STICKY
            // lets a swipe show the bars briefly. This is reapplied on every focus gain because
            // the system can clear these flags while focus is elsewhere.
            val uiOptions =
                (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
            decorView.systemUiVisibility = uiOptions
        }
    }
}
