/*
 * Drives the outbound signing screens. The list and product-list requests publish their models,
 * and a picture upload chains into a second call that saves the returned attachment address. A
 * sign request publishes its own success flag. Every call goes through the shared RetrofitManager
 * and a BaseObserver that shows a loading message. Only success callbacks are overridden, so each
 * LiveData here receives BaseResult.Success values and nothing on failure.
 */
package com.tg.dsp.ui.viewmodel

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.tg.dsp.apiservice.RequestBody
import com.tg.dsp.httputil.BaseObserver
import com.tg.dsp.httputil.RetrofitManager
import com.tg.dsp.model.BaseDataStringModel
import com.tg.dsp.model.BaseResult
import com.tg.dsp.model.model.OutLibOrderListModel
import com.tg.dsp.model.model.OutLibOrderProductListModel

import java.io.File

/**
 *出库管理
 */
class OutLibManageViewModel : ViewModel() {
    /**
     * Kept private and reached through the getter functions below. Those getters return the
     * MutableLiveData itself, so callers can still set it.
     */
    private val getReceiptListResult = MutableLiveData<BaseResult<OutLibOrderListModel>>()
    private val getReceiptProductListResult = MutableLiveData<BaseResult<OutLibOrderProductListModel>>()
    private val getSaveReceiptOrderPictureResult = MutableLiveData<BaseResult<Boolean>>()
    private val getReceiptOrderSignResult = MutableLiveData<BaseResult<Boolean>>()

    fun getGetReceiptListResult() = getReceiptListResult
    fun getGetReceiptProductListResult() = getReceiptProductListResult
    fun getGetSaveReceiptOrderPictureResult() = getSaveReceiptOrderPictureResult
    fun getGetReceiptOrderSignResult() = getReceiptOrderSignResult


    /**
     * 获取出库签收单列表
     */
    fun getOutLibOrderListRequest(
        context: Context, searchInfo: String, attachFile: String, page: Int, showLoadDialog: Boolean
    ) {
        RetrofitManager.getInstance().run {
            // page size is 10
            getObservable(dataMethod.getReceiptListRequest(RequestBody.getReceiptListRequestBody(searchInfo, attachFile, page, 10)), OutLibOrderListModel::class.java).subscribe(
                object : BaseObserver<OutLibOrderListModel>(context, "获取签收单中...", showLoadDialog) {
                    override fun onHandleSuccess(receiptListModel: OutLibOrderListModel) {
                        getReceiptListResult.value = BaseResult.Success(receiptListModel)
                    } })
        }
    }


    /**
     * 获取出库签收单产品列表
     */
    fun getOutLibOrderProductListRequest(
        context: Context, outstockSignId: String, showLoadDialog: Boolean
    ) {
        RetrofitManager.getInstance().run {
            // The product list is fetched by outstockSignId, the same id used by the picture and
            // sign calls.
            getObservable(dataMethod.getReceiptProductListRequest(RequestBody.getReceiptProductListRequestBody(outstockSignId)), OutLibOrderProductListModel::class.java).subscribe(
                object : BaseObserver<OutLibOrderProductListModel>(context, "获取签收产品中...", showLoadDialog) {
                    override fun onHandleSuccess(receiptProductListModel: OutLibOrderProductListModel) {
                        getReceiptProductListResult.value = BaseResult.Success(receiptProductListModel)
                    } })
        }
    }


    /**
     * First step of a two-call chain. The data string returned by the upload becomes the
     * attachFile sent by saveUploadOutLibOrderPictureAddress, and only that second call publishes
     * a result.
     */
    fun uploadOutLibOrderPicture(context: Context, outstockSignId: String, pictureFileList: List<File>) {
        RetrofitManager.getInstance().run {
            getObservable(
                dataMethod.uploadReceiptOrderPictureRequest(
                    outstockSignId, RequestBody.uploadSelectPictureRequestBody(pictureFileList)
                ), BaseDataStringModel::class.java
            ).subscribe(object : BaseObserver<BaseDataStringModel>(context, "上传图片中...", true) {
                override fun onHandleSuccess(uploadPictureStateModel: BaseDataStringModel) {
                    // Passes the same context and outstockSignId on, so the saved address is tied
                    // to the order whose pictures were just uploaded.
                    saveUploadOutLibOrderPictureAddress(context, outstockSignId, uploadPictureStateModel.data)
                }
            })
        }
    }


    /**
     * Called only from the upload callback. It publishes Success(true) to
     * getSaveReceiptOrderPictureResult without reading the response.
     */
    private fun saveUploadOutLibOrderPictureAddress(context: Context, outstockSignId: String, attachFile: String) {
        RetrofitManager.getInstance().run {
            getObservable(dataMethod.saveUploadReceiptOrderPictureAddressRequest(RequestBody.saveUploadReceiptOrderPictureAddressRequestBody(outstockSignId, attachFile)), BaseDataStringModel::class.java).subscribe(object :
                BaseObserver<BaseDataStringModel>(context, "保存中...", true) {
                override fun onHandleSuccess(uploadPictureStateModel: BaseDataStringModel?) {
                    getSaveReceiptOrderPictureResult.value = BaseResult.Success(true)
                } })
        }
    }


    /**
     * Always shows the loading dialog. The response body is ignored, and any handled success
     * becomes Success(true).
     */
    fun OutLibOrderSignRequest(context: Context, outstockSignId: String) {
        RetrofitManager.getInstance().run {
            getObservable(dataMethod.receiptOrderSignRequest(RequestBody.receiptOrderSignRequestBody(outstockSignId)), BaseDataStringModel::class.java).subscribe(object :
                BaseObserver<BaseDataStringModel>(context, "配送单签收中...", true) {
                override fun onHandleSuccess(uploadPictureStateModel: BaseDataStringModel?) {
                    getReceiptOrderSignResult.value = BaseResult.Success(true)
                } })
        }
    }
}
