package com.tg.dsp.ui.activity.capture

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import com.blankj.utilcode.util.ToastUtils
import com.tg.dsp.R
import com.tg.dsp.base.BaseActivity

/**
 * The scanner screen. The camera is a device, so the code arrives in the text field, typed by the
 * user or by a scanner that types; confirming answers the caller with result 111 and the code in
 * the "scanInfo" extra.
 */
class CaptureActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_capture)
    }

    override fun initView() {
        val etScanInfo = findViewById<EditText>(R.id.et_capture_scan_info)
        findViewById<Button>(R.id.bt_capture_confirm).setOnClickListener {
            val scanInfo = etScanInfo.text.toString().trim()
            if (scanInfo.isEmpty()) {
                ToastUtils.showShort("请扫描或输入条码")
                return@setOnClickListener
            }
            setResult(111, Intent().putExtra("scanInfo", scanInfo))
            finish()
        }
    }
}
