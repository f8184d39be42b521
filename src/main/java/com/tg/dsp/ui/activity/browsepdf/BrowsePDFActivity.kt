/*
 * Shows a contract PDF in a WebView. A URL passed in the intent is loaded directly. Without one,
 * the contract number is sent to the server, and the first returned file path must end in .pdf.
 * That path then opens in a bundled asset viewer page, with the file name as the toolbar title.
 */
package com.tg.dsp.ui.activity.browsepdf

import android.os.Bundle
import android.util.Log
import android.webkit.WebView
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.tg.dsp.R
import com.tg.dsp.apiservice.ApiService
import com.tg.dsp.apiservice.RequestBody
import com.tg.dsp.base.BaseActivity
import com.tg.dsp.httputil.BaseObserver
import com.tg.dsp.httputil.RetrofitManager
import com.tg.dsp.model.model.ContractFileInfoModel

/**
 * 浏览PDF
 */
class BrowsePDFActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_browse)
    }

    override fun initData() {
        initWebView()
    }

    override fun initView() {
        // When the URL extra is null or empty, the contract number extra is required, because
        // getContractFileInfo asserts it non-null.
        val contractNo = intent.getStringExtra("intent_contract_no") //合同号
        val contractFileURL = intent.getStringExtra("intent_contract_url") //合同文件地址
        if (!contractFileURL.isNullOrEmpty()) {
            // A direct URL bypasses the asset viewer and leaves the toolbar title unchanged.
            findViewById<WebView>(R.id.wb_browse_pdf).loadUrl(contractFileURL)
        } else { // 获取合同文件
            getContractFileInfo(contractNo)
        }
    }

    /**
     *  获取合同文件信息
     */
    private fun getContractFileInfo(contractNo: String?) {
        RetrofitManager.getInstance()
                .getObservable(RetrofitManager.getInstance().dataMethod.getObtainPurchaseContractFileRequest(
                        RequestBody.getObtainPurchaseContractFile(contractNo!!)), ContractFileInfoModel::class.java)
                .subscribe(object : BaseObserver<ContractFileInfoModel>(this, "获取合同文件中...", true) {
                    override fun onHandleSuccess(contractFileInfoModel: ContractFileInfoModel?) {
                        // Only the first file record is used; an empty list, a blank path or a
                        // path without a .pdf suffix falls through to the toast.
                        if (contractFileInfoModel!!.data.isNotEmpty() && contractFileInfoModel.data[0].contractFileUrl.isNotEmpty()
                                && contractFileInfoModel.data[0].contractFileUrl.endsWith(".pdf")) {
                            // For example, the path contract/a.pdf becomes
                            // BASE_URL/file/contract/a.pdf.
                            loadPDFFile(ApiService.BASE_URL + "/file/" + contractFileInfoModel.data[0].contractFileUrl)
                        } else {
                            ToastUtils.showLong("合同文件不存在，请联系后台")
                        }
                    }
                })
    }

    /**
     * 加载PDF文件
     */
    private fun loadPDFFile(pfdFileUrl: String) {
        Log.e("pfdFileUrl", pfdFileUrl)
        // The full URL is placed unencoded in the viewer page's file query parameter.
        findViewById<WebView>(R.id.wb_browse_pdf).loadUrl("file:///android_asset/pdf/web/viewer.html?file=$pfdFileUrl")

        val pfdFileUrlSplit = pfdFileUrl.split("/")
        if (pfdFileUrlSplit.isNotEmpty()) {
            // The last slash-separated segment becomes the title, so .../file/contract/a.pdf shows
            // a.pdf.
            findViewById<TextView>(R.id.toolbar_title).text = pfdFileUrlSplit[pfdFileUrlSplit.size - 1]
        } else {
            findViewById<TextView>(R.id.toolbar_title).text = pfdFileUrl
        }

    }

    private fun initWebView() {
        val webSettings = findViewById<WebView>(R.id.wb_browse_pdf).settings
        webSettings.javaScriptEnabled = true
        webSettings.allowFileAccess = true
        webSettings.allowFileAccessFromFileURLs = true
        webSettings.allowUniversalAccessFromFileURLs = true
    }
}
