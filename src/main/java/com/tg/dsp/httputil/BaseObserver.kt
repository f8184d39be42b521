package com.tg.dsp.httputil

import android.content.Context
import com.zx.dialogmarket.DialogMaker
import com.zx.dialogmarket.EasyProgressDialog
import io.reactivex.disposables.Disposable

/**
 * Shows a progress dialog with [title] while the request runs (when [isShowDialog] and a context
 * is given), then calls onHandleSuccess, or onHandleError with the server's status and errorMsg
 * (code -1 for a failure without a status).
 */
abstract class BaseObserver<T : Any>(
    private val context: Context?,
    private val title: String = "加载中...",
    private val isShowDialog: Boolean = false
) : BaseResponseObserver<T>() {

    private var progressDialog: EasyProgressDialog? = null

    override fun onSubscribe(d: Disposable) {
        if (isShowDialog && context != null) {
            progressDialog = DialogMaker.showProgressDialog(context, title)
        }
    }

    override fun onNext(t: T) {
        dismissDialog()
        onHandleSuccess(t)
    }

    override fun onError(e: Throwable) {
        dismissDialog()
        val code = if (e is RetrofitManager.ApiException) e.code else -1
        onHandleError(code, e.message ?: "网络请求失败")
    }

    override fun onComplete() {
        dismissDialog()
    }

    private fun dismissDialog() {
        progressDialog?.dismiss()
        progressDialog = null
    }
}
