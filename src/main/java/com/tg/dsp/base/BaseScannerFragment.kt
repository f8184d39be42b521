/*
 * Same camera-permission check and scanner launch as the activity version, for use inside a
 * fragment. The subclass hook gets only the result code and text, so it cannot tell which request
 * started the scan. Both open methods need the fragment to be attached, because they read context
 * with a non-null assertion.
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
abstract class BaseScannerFragment : BaseFragment() {
    /**
     * 打开扫描条形码界面，获取扫描后的结果
     * @param requestCode 指定请求码
     */
    fun openScannerBarcode(requestCode: Int) {
        val perms = Manifest.permission.CAMERA
        // context!! throws if the fragment is not attached, so call this only between attach and
        // detach.
        if (EasyPermissions.hasPermissions(context!!, perms)) {
            startActivityForResult(Intent(context, CaptureActivity::class.java),requestCode)
        } else {
            // The permission is requested through the fragment with fixed request code 0, and the
            // scanner is not opened in this call.
            EasyPermissions.requestPermissions(this,resources.getString(R.string.app_name) + "需要以下权限，请允许",0, Manifest.permission.CAMERA)
        }
    }

    /**
     * 打开扫描OCR界面，获取扫描后的结果
     * @param requestCode 指定请求码
     */
    fun openOcrScanner(requestCode: Int) {
        val perms = Manifest.permission.CAMERA
        if (EasyPermissions.hasPermissions(context!!, perms)) {
            startActivityForResult(Intent(context, OCRCaptureActivity::class.java),requestCode)
        } else {
            EasyPermissions.requestPermissions(this,resources.getString(R.string.app_name) + "需要以下权限，请允许",0, Manifest.permission.CAMERA)
        }
    }

    /**
     * The request code is not passed on, so two barcode scans started with different codes reach
     * this hook looking the same.
     */
    abstract fun scannerBarcodeOrOcrResultInfo(resultCode: Int, scannerResultInfo: String?)

    /**
     * 请求结果回调，处理扫描返回的信息
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // There is no else branch, so a cancel or any code other than 111 or 600 is ignored; both
        // handled codes need a non-null Intent.
        when (resultCode) {
            111 -> {
                Log.e("scannerInfo",data!!.getStringExtra("scanInfo"))
                scannerBarcodeOrOcrResultInfo(resultCode,data.getStringExtra("scanInfo"))
            }
            600 -> {//Ocr扫描
                Log.e("OCR-scannerInfo",data!!.getStringExtra("scanner_ocr_result_info"))
                scannerBarcodeOrOcrResultInfo(resultCode,data.getStringExtra("scanner_ocr_result_info"))
            }
        }
    }
}
