/*
 * Sends the inquiry, supplier and product lookup requests used by the inquiry screens and
 * publishes each reply as a BaseResult on a LiveData field. Every request method follows the same
 * path: it takes the RetrofitManager instance, builds a body through RequestBody, and hands the
 * call and the expected model class to getObservable. It then subscribes a BaseObserver that
 * carries the Context, a loading message and the showLoadDialog flag. On success the observer
 * posts BaseResult.Success; on error it runs the base handling first and then posts
 * BaseResult.Error with the message. The request methods return nothing, so screens get results
 * only by observing the fields exposed through the getters.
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
import com.tg.dsp.model.model.InquiryCompletedSupplierListModel
import com.tg.dsp.model.model.InquiryFeedbackSelectProductInfoModel
import com.tg.dsp.model.model.InquiryListModel
import com.tg.dsp.model.model.InquirySelectSupplierListModel
import com.tg.dsp.model.model.ProductBrandModel
import com.tg.dsp.model.model.ProductCorrelationPriceInfoModel
import com.tg.dsp.model.model.ProductFourLevelClassificationModel
import com.tg.dsp.model.model.ProductPackageUnitModel
import com.tg.dsp.model.model.UploadEditInquiryInfoModel

/**
 * The only state is the result fields below; each method call starts a new subscription, so two
 * calls to the same method post twice to the same field, in whatever order the replies arrive.
 */
class InquiryViewModel : ViewModel() {

    /**
     * Three methods write this field: the search, waiting-to-receive and completed list requests.
     * An observer therefore sees whichever of those replies came back last, and the value alone
     * does not say which request produced it.
     */
    private val getInquiryListResult = MutableLiveData<BaseResult<InquiryListModel>>()
    /**
     * Holds only Success(true) or an Error, because the receive request drops the reply body
     * before posting.
     */
    private val receiveInquiryStatusResult = MutableLiveData<BaseResult<Boolean>>()
    /**
     * Filled by getAllProductList with the page of products offered for selection.
     */
    private val getInquiryFeedbackSelectProductInfoModelResult =
        MutableLiveData<BaseResult<InquiryFeedbackSelectProductInfoModel>>()

    /**
     * Filled by getInquirySelectSupplierList with one page of suppliers matching the search text.
     */
    private val getInquirySelectSupplierListModelResult =
        MutableLiveData<BaseResult<InquirySelectSupplierListModel>>()

    /**
     * As with receiveInquiryStatusResult, a success here is always Success(true) and carries no
     * server data.
     */
    private val uploadInquiryInfoResult = MutableLiveData<BaseResult<Boolean>>()

    /**
     * Filled only by getInquiryCompletedSupplierListRequest, and kept separate from the
     * selection-list field so that the two supplier lists do not overwrite each other.
     */
    private val inquiryCompletedSupplierListResult =
        MutableLiveData<BaseResult<InquiryCompletedSupplierListModel>>()

    /**
     * Filled by getBrandNameRequest, one page per reply.
     */
    private val getBrandNameListResult = MutableLiveData<BaseResult<ProductBrandModel>>()

    /**
     * Filled by getPackageUnitRequest, one page per reply.
     */
    private val getProductPackageUnitListResult =
        MutableLiveData<BaseResult<ProductPackageUnitModel>>()

    /**
     * Filled by getFourLevelClassificationProductListRequest, one page per reply.
     */
    private val getProductFourLevelClassificationListResult =
        MutableLiveData<BaseResult<ProductFourLevelClassificationModel>>()

    /**
     * Filled by getProductCorrelationPriceInfoRequest, which sends no page number, so each value
     * is a full answer for one search value.
     */
    private val getProductCorrelationPriceInfoResult =
        MutableLiveData<BaseResult<ProductCorrelationPriceInfoModel>>()

    /**
     * Unlike the other two upload results, this one keeps the BaseDataStringModel returned by the
     * server instead of replacing it with true.
     */
    private val uploadEditNotSaleInfoResponse = MutableLiveData<BaseResult<BaseDataStringModel>>()

    /**
     * Each getter returns the MutableLiveData itself, not a read-only LiveData, so a caller can
     * also set values into the same stream that the requests write.
     */
    fun getGetInquiryListResult(): MutableLiveData<BaseResult<InquiryListModel>> {
        return getInquiryListResult
    }

    fun getReceiveInquiryStatusResult(): MutableLiveData<BaseResult<Boolean>> {
        return receiveInquiryStatusResult
    }

    fun getGetInquiryFeedbackSelectProductInfoModelResult(): MutableLiveData<
            BaseResult<InquiryFeedbackSelectProductInfoModel>> {
        return getInquiryFeedbackSelectProductInfoModelResult
    }

    fun getGetInquirySelectSupplierListModelResult(): MutableLiveData<
            BaseResult<InquirySelectSupplierListModel>> {
        return getInquirySelectSupplierListModelResult
    }

    fun getUploadInquiryInfoResult(): MutableLiveData<BaseResult<Boolean>> {
        return uploadInquiryInfoResult
    }

    fun getInquiryCompletedSupplierListResult(): MutableLiveData<
            BaseResult<InquiryCompletedSupplierListModel>> {
        return inquiryCompletedSupplierListResult
    }

    fun getGetBrandNameListResult(): MutableLiveData<BaseResult<ProductBrandModel>> {
        return getBrandNameListResult
    }

    fun getGetProductPackageUnitListResult(): MutableLiveData<
            BaseResult<ProductPackageUnitModel>> {
        return getProductPackageUnitListResult
    }

    fun getGetProductFourLevelClassificationListResult(): MutableLiveData<
            BaseResult<ProductFourLevelClassificationModel>> {
        return getProductFourLevelClassificationListResult
    }

    fun getGetProductCorrelationPriceInfoResult(): MutableLiveData<
            BaseResult<ProductCorrelationPriceInfoModel>> {
        return getProductCorrelationPriceInfoResult
    }

    fun getUploadEditNotSaleInfoResponse(): MutableLiveData<BaseResult<BaseDataStringModel>> {
        return uploadEditNotSaleInfoResponse
    }

    //  搜索询价列表
    fun searchInquiryListRequest(
        context: Context,
        searchInfo: String,
        currentPage: Int,
        showLoadDialog: Boolean
    ) {
        // Searches inquiries by free text for one page. currentPage is passed through as given, so
        // paging is driven by the caller, and each page replaces the previous value in
        // getInquiryListResult rather than being added to it.
        val instance = RetrofitManager.getInstance()
        // The model class passed next to the Retrofit call tells getObservable which reply type to
        // produce; the request starts when subscribe is called.
        instance.getObservable(
            instance.getDataMethod().getInquiryListRequest(
                RequestBody.searchInquiryListRequestBody(
                    searchInfo,
                    currentPage
                )
            ), InquiryListModel::class.java
        ).subscribe(object : BaseObserver<InquiryListModel>(
            context,
            "搜索询价单中...",
            showLoadDialog
        ) {
            // The value is assigned directly, and LiveData allows that only on the main thread, so
            // this depends on getObservable delivering callbacks there.
            override fun onHandleSuccess(inquiryListModel: InquiryListModel) {
                getInquiryListResult.value = BaseResult.Success(inquiryListModel)
            }

            override fun onHandleError(code: Int, message: String?) {
                // The base handling runs before the Error is posted, so whatever it does happens
                // first.
                super.onHandleError(code, message)
                // The code is not passed on; observers receive only the message text.
                getInquiryListResult.value = BaseResult.Error(message!!)
            }
        })
    }

    //  获取待接收询价列表
    fun getWaitReceiveInquiryListRequest(
        context: Context,
        sourceDepartmentName: String,
        replyStatusName: String,
        claimPersonName: String,
        currentPage: Int,
        showLoadDialog: Boolean
    ) {
        // Fetches the waiting-to-receive list filtered by department, reply status and claimer
        // names. It calls the same getInquiryListRequest endpoint as the search, but with a
        // different body builder.
        val instance = RetrofitManager.getInstance()
        instance.getObservable(
            instance.getDataMethod().getInquiryListRequest(
                RequestBody.getWaitReceiveInquiryListRequestBody(
                    sourceDepartmentName,
                    replyStatusName,
                    claimPersonName,
                    currentPage
                )
            ), InquiryListModel::class.java
        ).subscribe(object : BaseObserver<InquiryListModel>(
            context,
            "获取询价单中...",
            showLoadDialog
        ) {
            override fun onHandleSuccess(inquiryListModel: InquiryListModel) {
                // Writes to the same field as the search, so an observer cannot tell this page
                // from a search page except by knowing which method it last called.
                getInquiryListResult.value = BaseResult.Success(inquiryListModel)
            }

            override fun onHandleError(code: Int, message: String?) {
                super.onHandleError(code, message)
                getInquiryListResult.value = BaseResult.Error(message!!)
            }
        })
    }

    //  获取已完成询价列表
    fun getCompletedInquiryListRequest(
        context: Context,
        claimPersonName: String,
        currentPage: Int,
        showLoadDialog: Boolean
    ) {
        // Calls the same list endpoint a third time, filtered by claimer name only. If a screen
        // starts two of these list methods at once, it shows whichever answer lands last.
        val instance = RetrofitManager.getInstance()
        instance.getObservable(
            instance.getDataMethod().getInquiryListRequest(
                RequestBody.getCompletedInquiryListRequestBody(
                    claimPersonName,
                    currentPage
                )
            ), InquiryListModel::class.java
        ).subscribe(object : BaseObserver<InquiryListModel>(
            context,
            "获取询价单中...",
            showLoadDialog
        ) {
            override fun onHandleSuccess(inquiryListModel: InquiryListModel) {
                // Same shared field as the other two list requests.
                getInquiryListResult.value = BaseResult.Success(inquiryListModel)
            }

            override fun onHandleError(code: Int, message: String?) {
                super.onHandleError(code, message)
                getInquiryListResult.value = BaseResult.Error(message!!)
            }
        })
    }

    //  领取询价单
    fun receiveAnInquiryRequest(
        context: Context,
        inquiryDetailId: String,
        updateTime: String,
        showLoadDialog: Boolean
    ) {
        // Claims one inquiry. The body pairs inquiryDetailId with updateTime, so the caller has to
        // pass the update time it last read for that inquiry.
        val instance = RetrofitManager.getInstance()
        instance.getObservable(
            instance.getDataMethod().receiveAnInquiryRequest(
                RequestBody.receiveAnInquiryRequestBody(
                    inquiryDetailId,
                    updateTime
                )
            ), BaseDataStringModel::class.java
        ).subscribe(object : BaseObserver<BaseDataStringModel>(
            context,
            "领取询价单中...",
            showLoadDialog
        ) {
            override fun onHandleSuccess(baseDataStringModel: BaseDataStringModel) {
                // The reply body is ignored, and only the fact of success reaches observers, as
                // the constant true.
                receiveInquiryStatusResult.value = BaseResult.Success(true)
            }

            override fun onHandleError(code: Int, message: String?) {
                super.onHandleError(code, message)
                // A failed claim ends up in the same field as a successful one, as an Error with
                // the message.
                receiveInquiryStatusResult.value = BaseResult.Error(message!!)
            }
        })
    }

    //  获取所有產品列表
    fun getAllProductList(
        context: Context,
        searchInfo: String,
        currentPage: Int, showLoadDialog: Boolean
    ) {
        // Loads one page of products matching searchInfo for the feedback product picker, through
        // getAllProductListRequest.
        val instance = RetrofitManager.getInstance()
        instance.getObservable(
            instance.getDataMethod().getAllProductListRequest(
                RequestBody.getAllProductListRequestBody(
                    searchInfo,
                    currentPage
                )
            ), InquiryFeedbackSelectProductInfoModel::class.java
        ).subscribe(object : BaseObserver<InquiryFeedbackSelectProductInfoModel>(
            context,
            "获取产品中...",
            showLoadDialog
        ) {
            override fun onHandleSuccess(inquiryFeedbackSelectProductInfoModel: InquiryFeedbackSelectProductInfoModel) {
                // The whole page model is forwarded, and paging or merging is left to the
                // observer.
                getInquiryFeedbackSelectProductInfoModelResult.value =
                    BaseResult.Success(inquiryFeedbackSelectProductInfoModel)
            }

            override fun onHandleError(code: Int, message: String?) {
                super.onHandleError(code, message)
                getInquiryFeedbackSelectProductInfoModelResult.value = BaseResult.Error(message!!)
            }
        })
    }

    // 获取询价问单里面选择供应商的列表
    fun getInquirySelectSupplierList(
        context: Context,
        searchInfo: String,
        currentPage: Int,
        showLoadDialog: Boolean
    ) {
        // Loads one page of suppliers to pick from while filling in an inquiry, through
        // getInquirySelectSupplierListRequest, with the search text and page number in the body.
        val instance = RetrofitManager.getInstance()
        instance.getObservable(
            instance.getDataMethod().getInquirySelectSupplierListRequest(
                RequestBody.getInquirySelectSupplierListRequestBody(
                    searchInfo,
                    currentPage
                )
            ), InquirySelectSupplierListModel::class.java
        ).subscribe(object : BaseObserver<InquirySelectSupplierListModel>(
            context,
            "获取供应商信息中...",
            showLoadDialog
        ) {
            override fun onHandleSuccess(inquirySelectSupplierListModel: InquirySelectSupplierListModel) {
                // Replaces any earlier page held in this field.
                getInquirySelectSupplierListModelResult.value =
                    BaseResult.Success(inquirySelectSupplierListModel)
            }

            override fun onHandleError(code: Int, message: String?) {
                super.onHandleError(code, message)
                getInquirySelectSupplierListModelResult.value = BaseResult.Error(message!!)
            }
        })
    }

    //  提交询价信息
    fun uploadEditInquiryInfoRequest(
        context: Context, uploadEditInquiryInfoModel: UploadEditInquiryInfoModel,
        showLoadDialog: Boolean
    ) {
        // Submits the full inquiry feedback in one body built from the UploadEditInquiryInfoModel,
        // which is passed to RequestBody as it is.
        val instance = RetrofitManager.getInstance()
        instance.getObservable(
            instance.getDataMethod().uploadEditInquiryInfoRequest(
                RequestBody.uploadEditInquiryInfoRequestBody(
                    uploadEditInquiryInfoModel
                )
            ), BaseDataStringModel::class.java
        ).subscribe(object : BaseObserver<BaseDataStringModel>(
            context,
            "提交询价反馈信息中...",
            showLoadDialog
        ) {
            override fun onHandleSuccess(baseDataStringModel: BaseDataStringModel) {
                // The BaseDataStringModel reply is discarded, and observers get Success(true) as
                // their signal to move on.
                uploadInquiryInfoResult.value = BaseResult.Success(true)
            }

            override fun onHandleError(code: Int, message: String?) {
                super.onHandleError(code, message)
                // On failure the caller keeps its own model, since nothing here changes it, and
                // can send it again.
                uploadInquiryInfoResult.value = BaseResult.Error(message!!)
            }
        })
    }

    //  获取已提交的询价反馈中选择的多间供应商列表
    fun getInquiryCompletedSupplierListRequest(
        context: Context, inquiryDetailId: String, showLoadDialog: Boolean
    ) {
        // Looks up the suppliers chosen in an already submitted feedback using only
        // inquiryDetailId. The body comes from the one-argument
        // getInquirySelectSupplierListRequestBody, and no page number is sent.
        val instance = RetrofitManager.getInstance()
        instance.getObservable(
            instance.getDataMethod().getInquiryCompletedSupplierListRequest(
                RequestBody.getInquirySelectSupplierListRequestBody(
                    inquiryDetailId
                )
            ), InquiryCompletedSupplierListModel::class.java
        ).subscribe(object : BaseObserver<InquiryCompletedSupplierListModel>(
            context,
            "获取询价反馈信息中...",
            showLoadDialog
        ) {
            override fun onHandleSuccess(inquiryCompletedSupplierList: InquiryCompletedSupplierListModel) {
                // Posts to inquiryCompletedSupplierListResult, not to the selection-list field,
                // even though the body builder has the same name.
                inquiryCompletedSupplierListResult.value =
                    BaseResult.Success(inquiryCompletedSupplierList)
            }

            override fun onHandleError(code: Int, message: String?) {
                super.onHandleError(code, message)
                inquiryCompletedSupplierListResult.value = BaseResult.Error(message!!)
            }
        })
    }

    // 获取品牌数据
    fun getBrandNameRequest(
        context: Context, searchInfo: String, currentPage: Int, showLoadDialog: Boolean
    ) {
        // Loads one page of brands matching searchInfo; the endpoint method is getBroadNameRequest
        // and the body comes from getBrandNameRequestBody.
        val instance = RetrofitManager.getInstance()
        instance.getObservable(
            instance.getDataMethod().getBroadNameRequest(
                RequestBody.getBrandNameRequestBody(
                    searchInfo,
                    currentPage
                )
            ), ProductBrandModel::class.java
        ).subscribe(object : BaseObserver<ProductBrandModel>(
            context,
            "获取品牌中...", showLoadDialog
        ) {
            override fun onHandleSuccess(productBrandModel: ProductBrandModel) {
                // Each reply replaces the previous brand page in getBrandNameListResult.
                getBrandNameListResult.value = BaseResult.Success(productBrandModel)
            }

            override fun onHandleError(code: Int, message: String?) {
                super.onHandleError(code, message)
                getBrandNameListResult.value = BaseResult.Error(message!!)
            }
        })
    }

    //  獲取計量單位數據
    fun getPackageUnitRequest(
        context: Context, searchInfo: String, currentPage: Int,
        showLoadDialog: Boolean
    ) {
        // Loads one page of measurement units through getPackageSizeUnitRequest, with the search
        // text and page number in the body.
        val instance = RetrofitManager.getInstance()
        instance.getObservable(
            instance.getDataMethod().getPackageSizeUnitRequest(
                RequestBody.getPackageSizeUnitRequestBody(
                    searchInfo,
                    currentPage
                )
            ), ProductPackageUnitModel::class.java
        ).subscribe(object : BaseObserver<ProductPackageUnitModel>(
            context,
            "获取计量单位中...",
            showLoadDialog
        ) {
            override fun onHandleSuccess(productPackageUnitModel: ProductPackageUnitModel) {
                // The reply is typed as ProductPackageUnitModel and is forwarded whole.
                getProductPackageUnitListResult.value = BaseResult.Success(productPackageUnitModel)
            }

            override fun onHandleError(code: Int, message: String?) {
                super.onHandleError(code, message)
                getProductPackageUnitListResult.value = BaseResult.Error(message!!)
            }
        })
    }

    //   获取四級分類產品列表
    fun getFourLevelClassificationProductListRequest(
        context: Context, searchInfo: String,
        currentPage: Int, showLoadDialog: Boolean
    ) {
        // Loads one page of products from the four-level classification search, with the search
        // text and page number in the body.
        val instance = RetrofitManager.getInstance()
        instance.getObservable(
            instance.getDataMethod().getFourLevelClassificationProductRequest(
                RequestBody.getFourLevelClassificationProductRequestBody(
                    searchInfo,
                    currentPage
                )
            ), ProductFourLevelClassificationModel::class.java
        ).subscribe(object : BaseObserver<ProductFourLevelClassificationModel>(
            context,
            "获取四级分类产品中...",
            showLoadDialog
        ) {
            override fun onHandleSuccess(productFourLevelClassificationModel: ProductFourLevelClassificationModel) {
                // Replaces any earlier classification page held in this field.
                getProductFourLevelClassificationListResult.value = BaseResult.Success(
                    productFourLevelClassificationModel
                )
            }

            override fun onHandleError(code: Int, message: String?) {
                super.onHandleError(code, message)
                getProductFourLevelClassificationListResult.value = BaseResult.Error(message!!)
            }
        })
    }

    //  根據四級分類ID獲取對應的關聯信息
    fun getProductCorrelationPriceInfoRequest(
        context: Context, searchInfo: String,
        showLoadDialog: Boolean
    ) {
        // Fetches the related price information for a single searchInfo value. No page is sent, so
        // one call is expected to return everything for that value.
        val instance = RetrofitManager.getInstance()
        instance.getObservable(
            instance.getDataMethod().getProductCorrelationPriceInfoRequest(
                RequestBody.getProductCorrelationPriceInfoRequestBody(
                    searchInfo
                )
            ), ProductCorrelationPriceInfoModel::class.java
        ).subscribe(object : BaseObserver<ProductCorrelationPriceInfoModel>(
            context,
            "获取关联信息中...",
            showLoadDialog
        ) {
            override fun onHandleSuccess(productCorrelationPriceInfoModel: ProductCorrelationPriceInfoModel) {
                // Observers receive the whole ProductCorrelationPriceInfoModel.
                getProductCorrelationPriceInfoResult.value =
                    BaseResult.Success(productCorrelationPriceInfoModel)
            }

            override fun onHandleError(code: Int, message: String?) {
                super.onHandleError(code, message)
                getProductCorrelationPriceInfoResult.value = BaseResult.Error(message!!)
            }
        })
    }

    //  提交询价信息 无法提供原因
    fun uploadEditNotSaleInfoRequest(
        context: Context,
        inquiryDetailId: String,
        selectNotSalesReason: String,
        edInquiryNotSaleSupplementReason: String,
        showLoadDialog: Boolean
    ) {
        // Submits a cannot-supply reply for one inquiry: the inquiryDetailId, the selected reason
        // and the supplementary reason text all go into one body.
        val instance = RetrofitManager.getInstance()
        instance.getObservable(
            instance.getDataMethod().uploadEditNotSaleInfoRequest(
                RequestBody.uploadEditNotSaleInfoRequestBody(
                    inquiryDetailId,
                    selectNotSalesReason, edInquiryNotSaleSupplementReason
                )
            ), BaseDataStringModel::class.java
        ).subscribe(object : BaseObserver<BaseDataStringModel>(
            context,
            "数据提交中...",
            showLoadDialog
        ) {
            override fun onHandleSuccess(baseDataStringModel: BaseDataStringModel) {
                // Forwards the server's BaseDataStringModel, so observers can read what it
                // returned, unlike the other upload results, which are reduced to true.
                uploadEditNotSaleInfoResponse.value = BaseResult.Success(baseDataStringModel)
            }

            override fun onHandleError(code: Int, message: String?) {
                super.onHandleError(code, message)
                // Errors go to the same field as successes, so observers tell the two apart by
                // checking the BaseResult subtype.
                uploadEditNotSaleInfoResponse.value = BaseResult.Error(message!!)
            }
        })
    }

}
