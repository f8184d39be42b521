/*
 * Shows a web page in a WebView whose URL and toolbar title arrive as intent extras; initData
 * configures the WebView first, then either loads the URL or shows a toast when the URL is null or
 * empty.
 */
package com.tg.dsp.ui.activity.webview

import android.os.Bundle
import com.blankj.utilcode.util.ToastUtils
import com.tg.dsp.R
import com.tg.dsp.base.BaseActivity
import kotlinx.android.synthetic.main.activity_web_browse.*

/**
 * description : 用网页打开活动界面
 */
class OpenWebViewActivity : BaseActivity() {
    private var openUrlInfo: String? = null
    private var openUrlPageTitle:String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_browse)
    }

    override fun initData() {
        super.initData()
        initWebView()

        openUrlInfo = intent.getStringExtra("open_url_info")
        openUrlPageTitle = intent.getStringExtra("open_url_page_title")

        if (openUrlInfo.isNullOrEmpty()) {
            ToastUtils.showLong("地址为空，请检查地址")
        } else {
            loadUrl(openUrlInfo!!)
        }

        // Only a null title falls back to the URL; an empty title string is shown as empty, and
        // with both extras null the toolbar text is null.
        if(openUrlPageTitle != null) toolbar_title.text = openUrlPageTitle else toolbar_title.text = openUrlInfo
    }

    override fun initView() {
        super.initView()

    }

    private fun loadUrl(loadUrl: String) {
        wb_browse_pdf.loadUrl(loadUrl)
    }

    private fun initWebView() {
        // JavaScript and file access are on, but pages loaded from file URLs may not read other
        // files or other origins.
        wb_browse_pdf.settings.javaScriptEnabled = true
        wb_browse_pdf.settings.allowFileAccess = true
        wb_browse_pdf.settings.allowFileAccessFromFileURLs = false
        wb_browse_pdf.settings.allowUniversalAccessFromFileURLs = false
    }


}
