/*
 * Sets up process-wide services once when the application is created: a shared OkHttp client with
 * a disk cache, persistent cookies and debug-only body logging, then Hawk storage, the utility
 * library, Bugly crash and upgrade handling, centred toasts and the database configuration.
 * onCreate runs these steps in a fixed order and publishes the instance through the companion
 * object only at the end.
 */
package com.tg.dsp.application

import android.content.pm.ApplicationInfo
import android.os.Environment
import android.util.Log
import android.view.Gravity
import androidx.multidex.MultiDexApplication
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.orhanobut.hawk.Hawk
import com.tencent.bugly.Bugly
import com.tencent.bugly.beta.Beta
import com.tg.dsp.db.dbutils.SqlLiteDataBaseConfigManage
import com.tg.dsp.httputil.OkHttpUtils
import com.tg.dsp.ui.activity.home.HomeActivity
import com.tg.dsp.ui.activity.setting.SettingActivity
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

class MyApplication : MultiDexApplication() {


    /**
     * Timeout in seconds, applied to connect and write in initOkHttp.
     */
    private val TIME_OUT = 60

    override fun onCreate() {
        super.onCreate()

        // The HTTP client is built and handed to OkHttpUtils before any later setup step runs.
        initOkHttp()
        //初始化Hawk
        Hawk.init(this).build()
        //初始化工具类
        Utils.init(this)
        //腾讯bug管理平台
        initBugly()

        initToast()

        //初始化数据库配置
        SqlLiteDataBaseConfigManage.getInstance(this)

        // Assigned after every init step, so reading instance from inside those steps would throw
        // UninitializedPropertyAccessException.
        instance = this
    }

    private var cache: Cache? = null


    private fun initOkHttp() {
        val cacheFile = File(cacheDir, "app_cache")
        try {
            // 1024 * 1024 * 10 = 10,485,760 bytes. If this throws, cache stays null.
            cache = Cache(cacheFile, (1024 * 1024 * 10).toLong()) //10 MB
        } catch (e: Exception) {
            Log.e("OKHttp", "Could not create http cache", e)
        }
        // 持久化
        val cookieJar = PersistentCookieJar(
            SetCookieCache(),
            SharedPrefsCookiePersistor(this)
        )

        // connectTimeout is set twice and the later call wins, so the client ends with a 60 s
        // connect timeout, a 50 s read timeout and a 60 s write timeout.
        val builder: OkHttpClient.Builder = OkHttpClient.Builder()
            .cookieJar(cookieJar)
            .connectTimeout(50000L, TimeUnit.MILLISECONDS)
            .readTimeout(50000L, TimeUnit.MILLISECONDS)
            .addNetworkInterceptor(
                HttpLoggingInterceptor()
                    .setLevel(
                        if ((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
                            HttpLoggingInterceptor.Level.BODY
                        else
                            HttpLoggingInterceptor.Level.NONE
                    )
            )
            .connectTimeout(TIME_OUT.toLong(), TimeUnit.SECONDS)
            .writeTimeout(TIME_OUT.toLong(), TimeUnit.SECONDS)

        // A null cache, left by a failed creation above, builds a client with no HTTP cache.
        builder.cache(cache)
        // 重连接功能
        builder.retryOnConnectionFailure(true)

        OkHttpUtils.initClient(builder.build())
    }

    private fun initBugly() {
        Beta.autoInit = true
        Beta.autoCheckUpgrade = true//设置自动检查更新
        Beta.initDelay = 1000L//设置延迟检查更新的毫秒数
        Beta.storageDir = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DOWNLOADS
        )
        Beta.showInterruptedStrategy = false
        Beta.canShowUpgradeActs.add(
            HomeActivity::class.java
        )
        Beta.canShowUpgradeActs.add(SettingActivity::class.java)
        // Runs after all Beta fields are set, so the upgrade settings above are in place when
        // Bugly starts.
        Bugly.init(applicationContext, "YOUR_BUGLY_APP_ID", false)

    }

    private fun initToast() {
        //Toast居中显示
        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0)
    }

    companion object {
        lateinit var instance: MyApplication
    }


}
