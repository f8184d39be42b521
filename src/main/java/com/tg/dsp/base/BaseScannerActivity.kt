/*
 * Launches a camera barcode screen or an OCR screen for a result and hands the returned text to a
 * subclass hook. Either open method first checks the camera permission; if it is missing, it only
 * asks for it and opens nothing, so the caller must open the scanner again after the grant. The
 * caller's request code is passed unchanged to startActivityForResult. onActivityResult then
 * chooses the extra key from the result code and calls the abstract scannerBarcodeOrOcrResultInfo
 * with the request code, result code and text.
 */
package com.tg.dsp.base

import android.Manifest
import android.content.Intent
import android.util.Log
import com.tg.dsp.R
import com.tg.dsp.ui.activity.capture.CaptureActivity
import com.zx.ocr.view.OCRCaptureActivity
import pub.devrel.easypermissions.EasyPermissions

/**
 * 备注：此类主要处理打开扫码界面，条形码或二维码回调结果
 */
abstract class BaseScannerActivity : BaseActivity() {
    override fun initView() {
    }

    override fun initData() {
    }

    /**
     * 打开扫描条形码界面，获取扫描后的结果
     * @param requestCode 指定请求码
     */
    fun openScannerBarcode(requestCode: Int){
        val perms = Manifest.permission.CAMERA
        if (EasyPermissions.hasPermissions(this, perms)) {
            startActivityForResult(Intent(this, CaptureActivity::class.java),requestCode)
        } else {
            // The permission request always uses request code 0 and drops the requestCode
            // argument, so nothing remembers which scan was wanted.
            EasyPermissions.requestPermissions(this,resources.getString(R.string.app_name) + "需要以下权限，请允许",0, Manifest.permission.CAMERA)
        }
    }

    /**
     * 打开扫描OCR界面，获取扫描后的结果
     * @param requestCode 指定请求码
     */
    fun openOcrScanner(requestCode: Int) {
        val perms = Manifest.permission.CAMERA
        if (EasyPermissions.hasPermissions(this, perms)) {
            startActivityForResult(Intent(this, OCRCaptureActivity::class.java),requestCode)
        } else {
            EasyPermissions.requestPermissions(this,resources.getString(R.string.app_name) + "需要以下权限，请允许",0, Manifest.permission.CAMERA)
        }
    }

    /**
     * Gets the caller's original request code, so one subclass can tell several scan buttons
     * apart; the text is null if the extra is absent.
     */
    abstract fun scannerBarcodeOrOcrResultInfo(requestCode: Int,resultCode: Int, scannerResultInfo: String?)

    /**
     * 请求结果回调，处理扫描返回的信息
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result codes 111 (text in the "scanInfo" extra) and 600 (OCR, text in the
        // "scanner_ocr_result_info" extra) are forwarded. Any other result code is ignored. A 111
        // or 600 result must carry an Intent.
        if(resultCode == 111 || resultCode == 600){
            val scanInfoKey = if (resultCode == 600) "scanner_ocr_result_info" else "scanInfo"
            Log.e("scannerInfo",data!!.getStringExtra(scanInfoKey))
            // For example, an OCR scan started with request code 5 that returns result 600 reads
            // "scanner_ocr_result_info" and calls the hook with (5, 600, text).
            scannerBarcodeOrOcrResultInfo(requestCode,resultCode,data.getStringExtra(scanInfoKey))
        }
    }
}
