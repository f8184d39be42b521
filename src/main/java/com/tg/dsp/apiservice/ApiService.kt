/*
 * Declares the back end's HTTP contract for Retrofit. Each abstract method binds one POST path to
 * either a request body or a multipart upload, and returns an RxJava Observable of the raw
 * ResponseBody, so JSON parsing and error mapping are left to the caller. A Retrofit instance
 * turns the interface into a proxy, and nothing here runs until an Observable from that proxy is
 * subscribed. Paths with a leading slash resolve from the host root, while paths without one
 * resolve against the base URL's path, so the two forms reach the same place only while the base
 * URL has no path of its own. Each emitted ResponseBody holds the connection open until it is read
 * with string() or closed. The nullable marks on some return types only widen the declared type,
 * so callers need ?. or !! before subscribing.
 */
package com.tg.dsp.apiservice

import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface ApiService {

    //已接待询单列表
    @POST("/oms/inquiryDetail/doQueryLnquiryDetail2.json")
    fun getInquiryListRequest(@Body body: RequestBody): Observable<ResponseBody?>?

    //请求已询价完成供应商列表接口
    @POST("oms/inquiryDetailSon/doQueryAllFindIdea.json")
    fun getInquiryCompletedSupplierListRequest(@Body body: RequestBody): Observable<ResponseBody>?

    //开始询价获取供应商列表
    @POST("/dms/supplierInfo/doQueryPopWithPage.json")
    fun getInquirySelectSupplierListRequest(@Body body: RequestBody): Observable<ResponseBody>?

    //获取身份用户信息接口
    @POST("/scm/sysUser/doQueryByCondition.json")
    fun getDspUserInfoListRequest(@Body body: RequestBody): Observable<ResponseBody>?

    //OA登录接口
    @POST("/scm/system/login.json")
    fun oaLoginRequest(@Body body: RequestBody): Observable<ResponseBody>?

    //提交修改询价信息
    @POST("/oms/inquiryDetailSon/doModifyInquery.json")
    fun uploadEditInquiryInfoRequest(@Body body: RequestBody): Observable<ResponseBody>?

    //请求不报价或暂无货列表接口
    @POST("/oms/inquiryDetail/doUpdateReplyStatusForApp.json")
    fun uploadEditNotSaleInfoRequest(@Body body: RequestBody): Observable<ResponseBody>?

    //获取库存商品数据
    @POST("wms/outstock/doQueryOutstockWithPageBySelectCondition.json")
    fun getDeliverySigningWaitInfo(@Body body: RequestBody): Observable<ResponseBody>?

    //获取待办商品详情
    @POST("/wms/outstock/doGetOutstock.json")
    fun getOutStockDetailInfo(@Body body: RequestBody): Observable<ResponseBody>?

    //WMS出库签收
    @POST("wms/outstockSign/doSaveOutstockSignForApp.json")
    fun createDeliverySigningOrder(@Body body: RequestBody): Observable<ResponseBody>?

    //扫码完成上传图片
    @Multipart
    @POST("scm/doUploadFileOutstockSignForApp.json")
    fun uploadOrderPictureRequest(@Query("outstockId") outstockId: String, @Part body: List<MultipartBody.Part>): Observable<ResponseBody>?

    //请求开始盘点获取库存位置列表接口（或组合查询）
    @POST("/wms/stockCount/doGetStockCount.json")
    fun getInventoryProductListRequest(@Body body: RequestBody): Observable<ResponseBody>?

    //请求开始盘点获取库存列表接口
    @POST("/wms/stockCount/doQueryStockCountWithPage.json")
    fun getInventoryListRequest(@Body body: RequestBody): Observable<ResponseBody>?

    //提交盘点产品信息
    @POST("/wms/stockCount/doUpdateStockCount.json")
    fun uploadInventoryInfoRequest(@Body body: RequestBody): Observable<ResponseBody>?

    //请求收货验货单列表
    @POST("/wms/outstockSign/doQueryOutstockSignWithPage2.json")
    fun getReceiptListRequest(@Body body: RequestBody): Observable<ResponseBody>?

    //获取验货单商品详情
    @POST("/wms/outstockSign/doQueryOutstockSignDetail.json")
    fun getReceiptProductListRequest(@Body body: RequestBody): Observable<ResponseBody>?

    //提交验货
    @POST("/wms/outstockSign/doUpdate.json")
    fun saveUploadReceiptOrderPictureAddressRequest(@Body body: RequestBody): Observable<ResponseBody>?

    //上传验货确认列表接口
    @POST("/wms/outstockSign/doCheck.json")
    fun receiptOrderSignRequest(@Body body: RequestBody): Observable<ResponseBody>

    //上传图片地址
    @Multipart
    @POST("/scm/doUploadFileOutstockSign.json")
    fun uploadReceiptOrderPictureRequest(@Query("outstockSignId") outstockSignId: String, @Part body: List<MultipartBody.Part>): Observable<ResponseBody>

    //请求验货发货单列表接口
    @POST("/wms/salesDelivery/doQuerySalesDeliveryListWithPage.json")
    fun getDeliverySigningListRequest(@Body body: RequestBody): Observable<ResponseBody>

    //出库签收验货确认
    @POST("/wms/salesDelivery/doSaveSalesDeliveryList.json")
    fun deliverySigningReceiveRequest(@Body body: RequestBody): Observable<ResponseBody>

    //保存上传验货上传最大图片地址
    @POST("/wms/salesDelivery/doUpdate.json")
    fun sendDeliverySigningStateInfoRequest(@Body body: RequestBody): Observable<ResponseBody>

    //上传销售发票图片
    @Multipart
    @POST("/scm/doUploadFileSalesInvoiceForApp.json")
    fun uploadSalesInvoicePictureRequest(@Query("salesInvoiceId") salesInvoiceId: String, @Query("defStr3") defStr3: String, @Part body: List<MultipartBody.Part>): Observable<ResponseBody>?

    //出库签收
    @POST("wms/salesDelivery/doDeliverySignForApp.json")
    fun uploadDeliverySignStateRequest(@Body body: RequestBody): Observable<ResponseBody>?

    //获取出库商品列表
    @POST("/wms/outstock/doQueryOutstockAndDetailWithPageBySelectCondition.json")
    fun getDeliveryProductList(@Body body: RequestBody): Observable<ResponseBody>?

    //提交自申自采借口
    @POST("/oms/allocateApply/doAddSelfAllocateApply.json")
    fun uploadDoAddSelfAllocateApplyRequest(@Body body: RequestBody): Observable<ResponseBody>?

    //获取发票签收列表
    @POST("/fbs/salesInvoiceCus/doQueryWithPage.json")
    fun getInvoiceSigningListRequest(@Body body: RequestBody): Observable<ResponseBody>?

    //发票待签收接口
    @POST("/fbs/salesInvoiceCus/doQueryAlreadyWithPage.json")
    fun getWaitReceiveInvoiceListRequest(@Body body: RequestBody): Observable<ResponseBody>?

    //发票详情接口
    @POST("/fbs/salesInvoiceCus/doQueryDetail.json")
    fun getInvoiceSigningDetailsRequest(@Body body: RequestBody): Observable<ResponseBody>?

    //发票签收接口
    @POST("/fbs/salesInvoiceCus/doGoGet.json")
    fun receiveInvoiceRequest(@Body body: RequestBody): Observable<ResponseBody>?

    //发票签收排名接口
    @POST("/fbs/salesInvoiceCus/doQueryRankingList.json")
    fun receiveInvoiceRankingRequest(@Body body: RequestBody): Observable<ResponseBody>?

    //保存发票图片地址
    @POST("/fbs/salesInvoiceCus/doUpdate.json")
    fun saveUploadInvoicePictureRouteRequest(@Body body: RequestBody): Observable<ResponseBody>?

    //发票退回接口
    @POST("fbs/salesInvoiceCus/sendBack.json")
    fun invoiceSendBackRequest(@Body body: RequestBody): Observable<ResponseBody>?

    //发票递送接口
    @POST("/fbs/salesInvoiceCus/doDeliver.json")
    fun deliverInvoiceRequest(@Body body: RequestBody): Observable<ResponseBody>?

    //认领询单
    @POST("/oms/inquiryDetail/doUpdateClaim.json")
    fun receiveAnInquiryRequest(@Body body: RequestBody): Observable<ResponseBody>?

    //获取大品牌列表
    @POST("/dms/brand/doQueryByConditionWithPage.json")
    fun getBroadNameRequest(@Body body: RequestBody): Observable<ResponseBody?>?

    //获取包装单位列表
    @POST("/dms/unit/doQueryByConditionWithPage.json")
    fun getPackageSizeUnitRequest(@Body body: RequestBody): Observable<ResponseBody>?

    //获取所有产品品类
    @POST("/dms/materialInfo/doPopupQueryByMaterialCode.json")
    fun getAllProductListRequest(@Body body: RequestBody): Observable<ResponseBody>?

    //获取四级分类部分产品列表
    @POST("/dms/materialInfo/doPopupQueryExcept3132ByMaterialCode.json")
    fun getFourLevelClassificationProductRequest(@Body body: RequestBody): Observable<ResponseBody>?

    //根据物料ID获取来源供应商
    @POST("/dms/supplyMenu/doQuerySupplyByMaterialId.json")
    fun getProductCorrelationPriceInfoRequest(@Body body: RequestBody): Observable<ResponseBody>?

    //根据物料id获取查看物料详情
    @POST("dms/materialInfo/doQueryViewQuery.json")
    fun getProductDetailInfoRequest(@Body body: RequestBody): Observable<ResponseBody>?

    //获取用户提货仓库列表

    @POST("/dms/warehouse/doQueryByConditionWithPage.json")
    fun getWarehouseListRequest(@Body body: RequestBody): Observable<ResponseBody>?


    //获取用户提货仓库信息
    @POST("scm/magnifier/doQueryMagnifier.json")
    fun getWarehouseInfoRequest(@Body body: RequestBody): Observable<ResponseBody>?

    //获取当前竞彩名下有VMI仓的客户
    @POST("/dms/customerInfo/doQueryVMIMainWithPage.json")
    fun getVMIWarehouseCustomerListRequest(@Body body: RequestBody): Observable<ResponseBody>?

    //搜索客户公司名称
    @POST("/dms/customerInfo/doQueryMainWithPage.json")
    fun searchCorporateNameRequest(@Body body: RequestBody): Observable<ResponseBody>?

    //新增申购单
    @POST("/oms/instockApply/doUpdate.json")
    fun instockApplyDoUpdateRequest(@Body body: RequestBody): Observable<ResponseBody>?


    //上传入库申请的图片
    @Multipart
    @POST("scm/doUploadFileInstockApply.json")
    fun doUploadFileInstockApplyRequest(@Query("instockApplyId") instockApplyId: String, @Part body: List<MultipartBody.Part>): Observable<ResponseBody>?

    //获取当前申购列表
    @POST("/oms/instockApply/doQueryInstockApplyWithPageBySelectConditionForApp.json")
    fun doQueryInstockApplyWithPageBySelectConditionRequest(@Body body: RequestBody): Observable<ResponseBody>?

    //根据ID获取申购详情列表
    @POST("/oms/instockApplyDetail/doQueryInstockApplyDetailWithPage.json")
    fun doQueryInstockApplyDetailWithPageRequest(@Body body: RequestBody): Observable<ResponseBody>?

    //获取采购合同列表
    @POST("/cms/purchaseContract/doQueryMainWithPage.json")
    fun getObtainPurchaseContractListRequest(@Body body: RequestBody): Observable<ResponseBody>?

    //获取合同详情
    @POST("/cms/purchaseContract/doGetMain.json")
    fun getObtainPurchaseContractDetailRequest(@Body body: RequestBody): Observable<ResponseBody>?

    //获得合同附件接口
    @POST("/cms/contractFile/doSelectByMaterialSetId.json")
    fun getObtainPurchaseContractFileRequest(@Body body: RequestBody): Observable<ResponseBody>?

    /**
     * ================工作流程=============
     */

    //获取待办事宜列表
    @POST("/wfs/wfTodo/doQueryLoginUserTodoWithPage.json")
    fun getUserToDoInfoRequest(@Body body: RequestBody): Observable<ResponseBody>?

    //获取待办事项详情Id对应详情
    @POST("/wfs/snapshot/doGetByRuntimeId.json")
    fun getUserToDoRuntimeIdDetailRequest(@Body body: RequestBody): Observable<ResponseBody>?

    //获取流程流转审批历史
    @POST("/wfs/workflow/doQueryRuntimeFlow.json")
    fun getUserToDoApprovalInfoRequest(@Body body: RequestBody): Observable<ResponseBody>?

    //查询下一环节审批信息
    @POST("/wfs/workflow/doQueryNextNodeApproverWhenApprove.json")
    fun userTodoQueryNextNodeApproverWhenApproveRequest(@Body body: RequestBody): Observable<ResponseBody>?

    //审批通过
    @POST("/cms/purchaseContract/doApprove.json")
    fun userTodoApprovalRequest(@Body body: RequestBody): Observable<ResponseBody>?

    //退回上一环节
    @POST("/fbs/purchaseAdjustCus/doRejectOne.json")
    fun userTodoRejectionToThePreviousNodeRequest(@Body body: RequestBody): Observable<ResponseBody>?

    //退回至申请人
    @POST("/cms/purchaseContract/doRejectAll.json")
    fun userTodoRejectionToTheApplyRequest(@Body body: RequestBody): Observable<ResponseBody>?


    //获取物料批次报价等信息
    @POST("wms/stock/doQueryStockWithPageBySelectCondition.json")
    fun getProductBatchInfoRequest(@Body body: RequestBody): Observable<ResponseBody>?

    //一键发起合同签约(版本1)
    @POST("cms/eSign/createFlowOneStep.json")
    fun oneClickInitiationSigningV1Request(@Body body: RequestBody): Observable<ResponseBody>?

    //发送OA提交合同审批
    @POST("/cms/purchaseContract/doApplyForApp.json")
    fun confirmStartContractApprovalRequest(@Body body: RequestBody): Observable<ResponseBody>?

    //合同审批
    @POST("/cms/purchaseContract/doApprove.json")
    fun contractApprovalRequest(@Body body: RequestBody): Observable<ResponseBody>?

    //驳回至上一个节点
    @POST("/cms/purchaseContract/doRejectOne.json")
    fun contractRejectionToThePreviousNodeRequest(@Body body: RequestBody): Observable<ResponseBody>?

    //驳回至申请节点
    @POST("/cms/purchaseContract/doRejectAll.json")
    fun contractRejectedToApplicationRequest(@Body body: RequestBody): Observable<ResponseBody>?

    //采购合同取消
    @POST("/cms/purchaseContract/doSaveAndUpdate.json")
    fun uploadCancelContractRequest(@Body body: RequestBody): Observable<ResponseBody>?

    //创建一键签约批次
    @POST("cms/eSign/createFlowOneStepNew.json")
    fun oneClickInitiationSigningV2Request(@Body body: RequestBody): Observable<ResponseBody?>?

    //获取合同审批流程历史
    @POST("/wfs/workflow/doQueryRuntimeFlow.json")
    fun getContractApprovalHistoryRequest(@Body body: RequestBody): Observable<ResponseBody?>?

    //获取待办事宜列表
    @POST("/wfs/wfTodo/doQueryLoginUserTodoWithPage.json")
    fun getContractToBeHeldListRequest(@Body body: RequestBody): Observable<ResponseBody>?


    /**
     * ================入库价格申请=============
     */

    //上传入库单图片
    @Multipart
    @POST("/scm/doUploadFileInstock.json")
    fun uploadInLibOrderPictureRequest(@Query("instockId") instockId: String, @Part body: List<MultipartBody.Part>): Observable<ResponseBody>?

    //获取入库申请列表
    @POST("/wms/instock/doQueryInstockWithPageBySelectCondition.json")
    fun getInLibOrderListRequest(@Body body: RequestBody): Observable<ResponseBody>?

    //获取入库申请详情
    @POST("/wms/instock/doQueryInstockDetail.json")
    fun getInLibOrderDetailRequest(@Body body: RequestBody): Observable<ResponseBody>?

    //入库申请审核
    @POST("wms/instock/doCheck.json")
    fun inLibOrderApprovalRequest(@Body body: RequestBody): Observable<ResponseBody>?

    //更新入库单信息
    @POST("/wms/instock/doUpdateInstock.json")
    fun updateInstockOrderInfoRequest(@Body body: RequestBody): Observable<ResponseBody>?

    //上传入库申请图片路径
    @POST("/wms/instock/doUpdate.json")
    fun uploadInLibPictureFileUrlRequest(@Body body: RequestBody): Observable<ResponseBody>


    /**
     * These members live in the companion so they can be read as ApiService.BASE_URL without a
     * Retrofit proxy, which only implements the abstract methods. BASE_URL looks up the property
     * on every read, so a System.setProperty call affects only later reads, and a Retrofit
     * instance or client built from an earlier value keeps that value. If the value is passed to
     * Retrofit's baseUrl, it needs a trailing slash once it carries a path, or Retrofit rejects
     * it. A bare scheme and host, as in the default, passes.
     */
    companion object {

        // This is a getter, so the string is built on every access. The system property
        // dsp.base.url points it at another server (the server replacement in stubs/).
        val BASE_URL: String
            get() = System.getProperty("dsp.base.url", "https://dsp.shop.example")

        // Built by plain concatenation on each read, so it follows whatever BASE_URL currently
        // returns. With the default base, which has no trailing slash, the result is that host
        // followed by /file. A property value that ends in a slash yields two slashes before file,
        // since nothing is normalised or encoded here.
        val IMAGE_URL: String
            get() = BASE_URL + "/file"

        // A compile-time constant, so unlike BASE_URL and IMAGE_URL it ignores the dsp.base.url
        // property and names the same site whatever server the API calls go to.
        const val STORE_URL = "https://www.shop.example"

        // Ends with the query key and an equals sign, so callers append the product id directly;
        // for example, id 1024 gives the constant followed by 1024. The id is not URL-encoded
        // here, so a value containing &, # or spaces has to be encoded before it is appended. Like
        // STORE_URL, it is not tied to the dsp.base.url property.
        const val STORE_PRODUCT_INFO_URL = "https://www.shop.example/htmlrouter/dist/pages/product/product?product_id="

    }
}
