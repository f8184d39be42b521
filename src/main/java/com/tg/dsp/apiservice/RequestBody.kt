/*
 * Builds the okhttp request bodies for the app's API calls. Each JSON builder puts its arguments
 * into a fastjson JSONObject, wraps it in an envelope with context, sign and data, and passes the
 * envelope to RequestUtils.createJson. The wrapping is done by applyParameterJson, or by
 * applyParameterDataIsArray for two of the builders. Search builders add filter objects with fixed
 * codes to a detailFormList array, along with paging fields. Three builders instead return
 * multipart file parts for image uploads. Both envelope helpers read the stored user token on
 * every call, so a token must be stored before any JSON body is built.
 */
package com.tg.dsp.apiservice

import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.tg.dsp.httputil.RequestUtils
import com.tg.dsp.model.model.InventoryProductListModel
import com.tg.dsp.model.model.UploadEditInquiryInfoModel
import com.tg.dsp.model.model.UploadProductTransferInventoryRequestBody
import com.tg.dsp.utils.MD5Builder
import com.tg.dsp.utils.SignatureUtil
import com.tg.dsp.utils.TextUtils
import com.tg.dsp.utils.UserPreferences
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody

/**
 * Holds only a companion object of builders, so callers use RequestBody.someBuilder(...) without
 * an instance. This class is itself named RequestBody, so every return type here spells out
 * okhttp3.RequestBody in full; an unqualified RequestBody inside this file means this class, not
 * okhttp's.
 */
class RequestBody {
    companion object {
        /**
         * Sends the password in two forms: as typed under userPasswordAD, and as the
         * MD5Builder.getMD5 result under userPassword. Like every JSON builder here, it goes
         * through applyParameterJson, which reads the stored token and adds it to the body. So
         * even the login body needs a stored token, or that helper's cast throws.
         */
        fun loginRequestBody(userName: String?, password: String?): okhttp3.RequestBody {
            val dataParameterJson = JSONObject()
            dataParameterJson["userLogin"] = userName
            dataParameterJson["userPasswordAD"] = password
            dataParameterJson["userPassword"] = MD5Builder.getMD5(password)
            val jsonRequestBody = applyParameterJson(dataParameterJson)
            return RequestUtils.createJson(jsonRequestBody)
        }

        //获取待签收的订单信息
        fun getDeliverySigningWaitInfoRequestBody(searchInfo: String?): okhttp3.RequestBody {
            val dataParameterJson = JSONObject()
            val detailFormList = JSONArray()

            val searchJson = JSONObject()
            // The item, table, kind, flag, formula, master and page codes are passed verbatim.
            // Nothing in this file derives them, so they must stay exactly as written for the
            // filter to keep its shape.
            searchJson["itemCode"] = "outstock_no"
            searchJson["itemValue"] = searchInfo
            searchJson["itemTableCode"] = "tos"
            searchJson["itemTableName"] = "出库单"
            searchJson["itemKindCode"] = "01"
            searchJson["itemKindName"] = "TEXT"
            searchJson["itemFlag"] = "1"
            searchJson["formulaCode"] = "03"
            searchJson["masterId"] = "1200003"
            searchJson["pageCode"] = "12"
            searchJson["pageName"] = "出库单"
            detailFormList.add(searchJson)

            // The filter array, the paging and needCount sit beside each other in data.
            // applyParameterJson later adds token to this same object.
            dataParameterJson["detailFormList"] = detailFormList
            dataParameterJson["currentPage"] = 1
            dataParameterJson["pageSize"] = 10
            dataParameterJson["needCount"] = true
            val jsonRequestBody = applyParameterJson(dataParameterJson)
            return RequestUtils.createJson(jsonRequestBody)
        }

        //获取待签收的订单详情
        fun getOrderOutStockDetailsInfoRequestBody(outstockId: String?): okhttp3.RequestBody {
            val dataParameterJson = JSONObject()
            dataParameterJson["id"] = outstockId
            val jsonRequestBody = applyParameterJson(dataParameterJson)
            return RequestUtils.createJson(jsonRequestBody)
        }

        //上传订单签收图片
        fun uploadSelectPictureRequestBody(pictureFileList: List<File>): List<MultipartBody.Part> {
            val partList: MutableList<MultipartBody.Part> =
                ArrayList()
            for (file in pictureFileList) {
                // okhttp's file-backed body reads the file when the request is written, not here.
                // The file must therefore still exist and be readable until the upload is actually
                // sent.
                val builder: MultipartBody.Part = MultipartBody.Part.createFormData(
                    "file", file.name,
                    okhttp3.RequestBody.create(MediaType.parse("image/jpg"), file)
                )

                partList.add(builder)
            }
            return partList
        }

        //保存上传订单图片地址
        fun saveUploadOrderPictureRouteRequestBody(
            outStockSignId: String,
            orderPictureRoute: String?
        ): okhttp3.RequestBody {
            val dataParameterJson = JSONObject()
            dataParameterJson["outstockSignId"] = outStockSignId
            dataParameterJson["attachFile"] = orderPictureRoute
            val jsonRequestBody = applyParameterJson(dataParameterJson)
            return RequestUtils.createJson(jsonRequestBody)
        }

        //保存上传发票图片地址
        fun saveUploadInvoicePictureRouteRequestBody(
            salesInvoiceId: String,
            attachFile: String?
        ): okhttp3.RequestBody {
            val dataParameterJson = JSONObject()
            dataParameterJson["salesInvoiceId"] = salesInvoiceId
            dataParameterJson["attachFile"] = attachFile
            val jsonRequestBody = applyParameterJson(dataParameterJson)
            return RequestUtils.createJson(jsonRequestBody)
        }

        //获取送货签收单列表信息
        fun getDeliverySigningListRequestBody(
            outstockNo: String,
            currentPage: Int?,
            pageSize: Int?
        ): okhttp3.RequestBody {
            val dataParameterJson = JSONObject()
            val detailFormList = JSONArray()

            val searchJson = JSONObject()
            searchJson["itemCode"] = "outstock_no"
            searchJson["itemValue"] = outstockNo
            searchJson["itemTableCode"] = "t1"
            searchJson["itemName"] = "配送单号"
            searchJson["itemKindCode"] = "01"
            searchJson["itemKindName"] = "TEXT"
            searchJson["itemFlag"] = "1"
            searchJson["formulaCode"] = "03"
            detailFormList.add(searchJson)

            // Unlike getDeliverySigningWaitInfoRequestBody, paging comes from the caller here, and
            // the filter carries itemName but no itemTableName, masterId or pageCode.
            dataParameterJson["detailFormList"] = detailFormList
            dataParameterJson["needCount"] = true
            dataParameterJson["currentPage"] = currentPage
            dataParameterJson["pageSize"] = pageSize
            val jsonRequestBody = applyParameterJson(dataParameterJson)
            return RequestUtils.createJson(jsonRequestBody)
        }

        //获取送货产品签收单列表信息
        fun getDeliveryProductListRequestBody(
            outstockNo: String,
            currentPage: Int?,
            pageSize: Int?
        ): okhttp3.RequestBody {
            val dataParameterJson = JSONObject()
            val detailFormList = JSONArray()

            val searchJson = JSONObject()
            searchJson["itemCode"] = "outstock_no"
            searchJson["itemValue"] = outstockNo
            searchJson["itemTableCode"] = "tos"
            searchJson["itemName"] = "出库单号"
            searchJson["itemKindCode"] = "01"
            searchJson["itemKindName"] = "TEXT"
            searchJson["itemFlag"] = "1"
            searchJson["formulaCode"] = "03"
            detailFormList.add(searchJson)

            // currentPage and pageSize are nullable Ints passed straight through; a null is put
            // into data as a null value, not replaced by a default.
            dataParameterJson["detailFormList"] = detailFormList
            dataParameterJson["needCount"] = true
            dataParameterJson["currentPage"] = currentPage
            dataParameterJson["pageSize"] = pageSize
            val jsonRequestBody = applyParameterJson(dataParameterJson)
            return RequestUtils.createJson(jsonRequestBody)
        }

        //提交签收
        fun deliverySigningReceiveRequestBody(
            outstockId: String,
            deliverymanId: String,
            deliverymanCode: String,
            deliverymanName: String,
            expressCost: String,
            memo: String
        ): okhttp3.RequestBody {
            // All six arguments are non-null Strings, so empty strings are the only way to leave a
            // field blank.
            val dataParameterJson = JSONObject()
            dataParameterJson["outstockId"] = outstockId
            dataParameterJson["deliverymanId"] = deliverymanId
            dataParameterJson["deliverymanCode"] = deliverymanCode
            dataParameterJson["deliverymanName"] = deliverymanName
            dataParameterJson["memo"] = memo
            dataParameterJson["expressCost"] = expressCost
            val jsonRequestBody = applyParameterDataIsArray(dataParameterJson)
            return RequestUtils.createJson(jsonRequestBody)
        }

        //获取配送单详情信息
        fun getOutStockDetailInfoRequestBody(outstockId: String): okhttp3.RequestBody {
            // Same id-only body as getOrderOutStockDetailsInfoRequestBody, but outstockId is
            // non-nullable here.
            val dataParameterJson = JSONObject()
            dataParameterJson["id"] = outstockId
            val jsonRequestBody = applyParameterJson(dataParameterJson)
            return RequestUtils.createJson(jsonRequestBody)
        }

        //根据配送单详情选择产品来创建送货签收单
        fun createDeliverySigningOrderRequestBody(
            outstockId: String,
            outstockDetailIdArray: List<String>
        ): okhttp3.RequestBody {
            val dataParameterJson = JSONObject()
            dataParameterJson["outstockId"] = outstockId
            // The detail ids become a JSON array in the caller's order. An empty list sends an
            // empty array; duplicates are sent as they are.
            dataParameterJson["outstockDetailId"] = JSONArray(outstockDetailIdArray)
            val jsonRequestBody = applyParameterJson(dataParameterJson)
            return RequestUtils.createJson(jsonRequestBody)
        }

        //获取送货签收单的签收列表信息
        fun getDeliverySigningListRequestBody(
            deliverySigningState: String,
            salesDeliveryFeedbackId: String,
            outstockId: String,
            currentPage: Int?,
            pageSize: Int?
        ): okhttp3.RequestBody {
            val dataParameterJson = JSONObject()
            val detailFormList = JSONArray()

            val deliverySigningStateJson = JSONObject()
            // The signing-state argument is matched against outstock_sign_detail_id, not a field
            // named for the state. The feedback argument below is likewise matched against
            // sales_delivery_feedback_id.
            deliverySigningStateJson["itemCode"] = "outstock_sign_detail_id"
            deliverySigningStateJson["itemValue"] = deliverySigningState
            deliverySigningStateJson["itemTableCode"] = "t4"
            deliverySigningStateJson["itemName"] = "是否已签收"
            deliverySigningStateJson["itemKindCode"] = "05"
            deliverySigningStateJson["itemKindName"] = "DROPDOWN"
            deliverySigningStateJson["itemFlag"] = "0"
            deliverySigningStateJson["formulaCode"] = "09"
            detailFormList.add(deliverySigningStateJson)

            val receiveTheAbnormalJson = JSONObject()
            receiveTheAbnormalJson["itemCode"] = "sales_delivery_feedback_id"
            receiveTheAbnormalJson["itemValue"] = salesDeliveryFeedbackId
            receiveTheAbnormalJson["itemTableCode"] = "t5"
            receiveTheAbnormalJson["itemName"] = "是否反馈异常"
            receiveTheAbnormalJson["itemKindCode"] = "05"
            receiveTheAbnormalJson["itemKindName"] = "DROPDOWN"
            receiveTheAbnormalJson["itemFlag"] = "0"
            receiveTheAbnormalJson["formulaCode"] = "09"
            detailFormList.add(receiveTheAbnormalJson)

            val outStockJson = JSONObject()
            // The item code outstock_Id has a capital I, unlike the outstock_no codes above. It is
            // passed exactly as written, so changing the casing changes what is sent.
            outStockJson["itemCode"] = "outstock_Id"
            outStockJson["itemValue"] = outstockId
            outStockJson["itemTableCode"] = "t1"
            outStockJson["itemName"] = "配送单号"
            outStockJson["itemKindCode"] = "01"
            outStockJson["itemKindName"] = "TEXT"
            outStockJson["itemFlag"] = "1"
            outStockJson["formulaCode"] = "03"
            detailFormList.add(outStockJson)

            dataParameterJson["detailFormList"] = detailFormList
            dataParameterJson["needCount"] = true
            // Paging is the caller's, as in the three-parameter overload, with needCount set to
            // true.
            dataParameterJson["currentPage"] = currentPage
            dataParameterJson["pageSize"] = pageSize
            val jsonRequestBody = applyParameterJson(dataParameterJson)
            return RequestUtils.createJson(jsonRequestBody)
        }

        //发送签收状态信息
        fun sendDeliverySigningStateInfoRequestBody(
            salesDeliveryId: String?,
            deliveryStateCode: String?,
            memo: String?
        ): okhttp3.RequestBody {
            val dataParameterJson = JSONObject()
            dataParameterJson["salesDeliveryId"] = salesDeliveryId
            dataParameterJson["defStr2"] = deliveryStateCode
            dataParameterJson["memo"] = memo
            val jsonRequestBody = applyParameterJson(dataParameterJson)
            return RequestUtils.createJson(jsonRequestBody)
        }

        //发票收件模块搜索信息
        fun searchInvoiceSigningListRequestBody(
            searchInfo: String?,
            currentPage: Int?,
            pageSize: Int?
        ): okhttp3.RequestBody {
            // Builds one search filter whose column depends on the input text, plus
            // caller-supplied paging.
            val dataParameterJson = JSONObject()
            val detailFormList = JSONArray()

            val searchInfoJson = JSONObject()
            // Chooses the searched column from the text. If TextUtils.isContainChinese reports
            // Chinese characters, it searches customer_name; any other text, for example a bill
            // number typed as digits, searches nc_bill_no. The same searchInfo is then the value
            // in either case.
            if (TextUtils.isContainChinese(searchInfo)) {
                searchInfoJson["itemCode"] = "customer_name"
            } else {
                searchInfoJson["itemCode"] = "nc_bill_no"
            }
            searchInfoJson["itemValue"] = searchInfo
            searchInfoJson["itemTableCode"] = "t1"
            searchInfoJson["itemTableName"] = "销售开票"
            searchInfoJson["itemKindCode"] = "01"
            searchInfoJson["itemKindName"] = "TEXT"
            searchInfoJson["itemFlag"] = "1"
            searchInfoJson["formulaCode"] = "03"
            searchInfoJson["masterId"] = "5200008"
            searchInfoJson["pageCode"] = "52"
            detailFormList.add(searchInfoJson)

            dataParameterJson["detailFormList"] = detailFormList
            // needCount is the integer 1 here, while several other builders send true. fastjson
            // writes these as 1 and true, so the two forms differ on the wire.
            dataParameterJson["needCount"] = 1
            dataParameterJson["currentPage"] = currentPage
            dataParameterJson["pageSize"] = pageSize
            val jsonRequestBody = applyParameterJson(dataParameterJson)
            return RequestUtils.createJson(jsonRequestBody)
        }

        //获取发票收件列表信息
        fun getInvoiceSigningListRequestBody(
            receiveStatusCode: Int?,
            recipientCode: String?,
            currentPage: Int?,
            pageSize: Int?
        ): okhttp3.RequestBody {
            // Builds a status filter and, for some statuses, a recipient filter, both in table t1
            // with page code 52.
            val dataParameterJson = JSONObject()
            val detailFormList = JSONArray()

            val receiveStatusCodeJson = JSONObject()
            // Maps the tab index to a status string: 0 becomes 00, 1 becomes 10 and 2 becomes 20.
            // Any other value, null included, leaves itemValue unset, so the status filter goes
            // out without a value.
            if (receiveStatusCode == 0) {
                receiveStatusCodeJson["itemValue"] = "00"
            } else if (receiveStatusCode == 1) {
                receiveStatusCodeJson["itemValue"] = "10"
            } else if (receiveStatusCode == 2) {
                receiveStatusCodeJson["itemValue"] = "20"
            }
            receiveStatusCodeJson["itemCode"] = "receive_status_code"
            receiveStatusCodeJson["itemTableCode"] = "t1"
            receiveStatusCodeJson["itemTableName"] = "销售开票"
            receiveStatusCodeJson["itemKindCode"] = "05"
            receiveStatusCodeJson["itemKindName"] = "DROPDOWN"
            receiveStatusCodeJson["itemFlag"] = "1"
            receiveStatusCodeJson["formulaCode"] = "03"
            receiveStatusCodeJson["masterId"] = "5200001"
            receiveStatusCodeJson["pageCode"] = "52"
            detailFormList.add(receiveStatusCodeJson)

            // The recipient filter is added only for status 1 or 2. For 0, or any other value, the
            // list holds just the status filter. recipientCode may be null and is put in as is.
            if (receiveStatusCode == 1 || receiveStatusCode == 2) {
                val transferPeopeet = JSONObject()
                transferPeopeet["itemValue"] = recipientCode
                transferPeopeet["itemCode"] = "recipient_code"
                transferPeopeet["itemTableCode"] = "t1"
                transferPeopeet["itemTableName"] = "销售开票"
                transferPeopeet["itemKindCode"] = "05"
                transferPeopeet["itemKindName"] = "DROPDOWN"
                transferPeopeet["itemFlag"] = "1"
                transferPeopeet["formulaCode"] = "03"
                transferPeopeet["masterId"] = "5200001"
                transferPeopeet["pageCode"] = "52"
                detailFormList.add(transferPeopeet)
            }

            // As in searchInvoiceSigningListRequestBody, needCount is sent as the integer 1.
            dataParameterJson["detailFormList"] = detailFormList
            dataParameterJson["needCount"] = 1
            dataParameterJson["currentPage"] = currentPage
            dataParameterJson["pageSize"] = pageSize
            val jsonRequestBody = applyParameterJson(dataParameterJson)
            return RequestUtils.createJson(jsonRequestBody)
        }

        //发票收件
        fun receiveInvoiceRequestBody(salesInvoiceId: String): okhttp3.RequestBody {
            // Sends only the invoice id under salesInvoiceId; the send-back builder below has the
            // identical body.
            val dataParameterJson = JSONObject()
            dataParameterJson["salesInvoiceId"] = salesInvoiceId
            val jsonRequestBody = applyParameterJson(dataParameterJson)
            return RequestUtils.createJson(jsonRequestBody)
        }

        //发票转交
        fun deliverInvoiceRequestBody(
            salesInvoiceId: String,
            recipientId: String,
            recipientCode: String,
            recipientName: String
        ): okhttp3.RequestBody {
            // Sends the recipient's id, code and name. The name is written twice, once under
            // recipientName and once under receiveUsers, with the same value.
            val dataParameterJson = JSONObject()
            dataParameterJson["salesInvoiceId"] = salesInvoiceId
            dataParameterJson["recipientId"] = recipientId
            dataParameterJson["recipientCode"] = recipientCode
            dataParameterJson["recipientName"] = recipientName
            dataParameterJson["receiveUsers"] = recipientName
            val jsonRequestBody = applyParameterJson(dataParameterJson)
            return RequestUtils.createJson(jsonRequestBody)
        }

        //转交发票排行榜
        fun receiveInvoiceRankingRequestBody(): okhttp3.RequestBody {
            // Sends an empty data object, so after applyParameterJson the only field inside data
            // is the token.
            val dataParameterJson = JSONObject()
            val jsonRequestBody = applyParameterJson(dataParameterJson)
            return RequestUtils.createJson(jsonRequestBody)
        }

        //获取发票详情信息
        fun getInvoiceSigningDetailsInfoRequestBody(salesInvoiceId: String?): okhttp3.RequestBody {
            // The invoice id goes under the generic key id, like the other detail lookups, and may
            // be null.
            val dataParameterJson = JSONObject()
            dataParameterJson["id"] = salesInvoiceId
            val jsonRequestBody = applyParameterJson(dataParameterJson)
            return RequestUtils.createJson(jsonRequestBody)
        }

        //搜索客户信息
        fun searchCustomerNameRequestBody(customerName: String?): okhttp3.RequestBody {
            // The customer name is sent unchanged under customerName, with no paging fields.
            val dataParameterJson = JSONObject()
            dataParameterJson["customerName"] = customerName
            val jsonRequestBody = applyParameterJson(dataParameterJson)
            return RequestUtils.createJson(jsonRequestBody)
        }

        //获取dsp用户信息列表
        fun getDspUserInfoListRequestBody(): okhttp3.RequestBody {
            val dataParameterJson = JSONObject()
            // pageSize is Int.MAX_VALUE (2147483647) and no currentPage is set, so a single page
            // can hold every user.
            dataParameterJson["pageSize"] = Int.MAX_VALUE
            val jsonRequestBody = applyParameterJson(dataParameterJson)
            return RequestUtils.createJson(jsonRequestBody)
        }

        //发票打回
        fun invoiceSendBackRequestBody(salesInvoiceId: String): okhttp3.RequestBody {
            // Same body as receiveInvoiceRequestBody; the two requests share a payload shape and
            // differ only in where they are sent.
            val dataParameterJson = JSONObject()
            dataParameterJson["salesInvoiceId"] = salesInvoiceId
            val jsonRequestBody = applyParameterJson(dataParameterJson)
            return RequestUtils.createJson(jsonRequestBody)
        }

        //采购合同管理-获取合同列表
        fun getObtainPurchaseContractList(
            makeName: String?, searchInfo: String?,
            contractStatusCode: String?, currentPage: Int?,
            pageSize: Int?
        ): okhttp3.RequestBody {
            // searchInfo must not be null: the !! throws NullPointerException before anything is
            // built. Chinese text searches both purchaseContractName and supplierName with the
            // same value. Any other text searches purchaseContractNo only.
            val dataParameterJson = JSONObject()
            if (TextUtils.isContainChinese(searchInfo!!)) {
                dataParameterJson["purchaseContractName"] = searchInfo
                dataParameterJson["supplierName"] = searchInfo
            } else {
                dataParameterJson["purchaseContractNo"] = searchInfo
            }
            // The makeName argument is sent under the key markerName. contractStatusCode may be
            // null and is put in unchanged.
            dataParameterJson["markerName"] = makeName
            dataParameterJson["contractStatusCode"] = contractStatusCode
            dataParameterJson["pageSize"] = pageSize
            dataParameterJson["needCount"] = 1
            dataParameterJson["currentPage"] = currentPage
            val jsonRequestBody = applyParameterJson(dataParameterJson)
            return RequestUtils.createJson(jsonRequestBody)
        }

        //采购合同管理-获取合同详情
        fun getObtainPurchaseContractDetail(id: String): okhttp3.RequestBody {
            val dataParameterJson = JSONObject()
            dataParameterJson["id"] = id
            val jsonRequestBody = applyParameterJson(dataParameterJson)
            return RequestUtils.createJson(jsonRequestBody)
        }

        //采购合同管理-获取合同文件信息
        fun getObtainPurchaseContractFile(contractNo: String): okhttp3.RequestBody {
            val dataParameterJson = JSONObject()
            dataParameterJson["contractNo"] = contractNo
            // contractFileType is the constant 1 for every call; only contractNo varies.
            dataParameterJson["contractFileType"] = 1
            val jsonRequestBody = applyParameterJson(dataParameterJson)
            return RequestUtils.createJson(jsonRequestBody)
        }

        //采购合同管理-确认上传启动审批流程
        fun confirmStartContractApprovalRequest(
            businessId: String,
            billNo: String
        ): okhttp3.RequestBody {
            // entityCode is fixed to purchase_contract. businessId and billNo are separate
            // arguments here, whereas the approval and rejection builders below reuse businessId
            // as billNo.
            val dataParameterJson = JSONObject()
            dataParameterJson["businessId"] = businessId
            dataParameterJson["entityCode"] = "purchase_contract"
            dataParameterJson["billNo"] = billNo
            val jsonRequestBody = applyParameterJson(dataParameterJson)
            return RequestUtils.createJson(jsonRequestBody)
        }

        //采购合同管理-上传作废合同
        fun uploadCancelContractRequest(
            purchaseContractId: String,
            cancelReason: String
        ): okhttp3.RequestBody {
            // Both the contract id and the cancel reason are required non-null Strings, sent under
            // their own names.
            val dataParameterJson = JSONObject()
            dataParameterJson["purchaseContractId"] = purchaseContractId
            dataParameterJson["cancelReason"] = cancelReason
            val jsonRequestBody = applyParameterJson(dataParameterJson)
            return RequestUtils.createJson(jsonRequestBody)
        }

        //采购合同管理-获取待审批合同列表
        fun getContractToBeHeldList(
            flowType: String,
            currentPage: Int?,
            pageSize: Int?
        ): okhttp3.RequestBody {
            val dataParameterJson = JSONObject()
            dataParameterJson["flowType"] = flowType
            dataParameterJson["todoStatus"] = 0
            dataParameterJson["pageSize"] = pageSize
            dataParameterJson["needCount"] = 1
            dataParameterJson["currentPage"] = currentPage
            val jsonRequestBody = applyParameterJson(dataParameterJson)
            return RequestUtils.createJson(jsonRequestBody)
        }

        //采购合同管理-获取合同审批历史
        fun getContractApprovalHistory(runtimeId: String): okhttp3.RequestBody {
            // Looks up history by runtimeId with entityCode fixed to purchase_contract.
            val dataParameterJson = JSONObject()
            dataParameterJson["runtimeId"] = runtimeId
            dataParameterJson["entityCode"] = "purchase_contract"
            val jsonRequestBody = applyParameterJson(dataParameterJson)
            return RequestUtils.createJson(jsonRequestBody)
        }

        //采购合同管理-待审批合同一键审批
        fun oneClickInitiationSigning(purchaseContractNo: String): okhttp3.RequestBody {
            // Sends only the contract number, with no entityCode or comment.
            val dataParameterJson = JSONObject()
            dataParameterJson["purchaseContractNo"] = purchaseContractNo
            val jsonRequestBody = applyParameterJson(dataParameterJson)
            return RequestUtils.createJson(jsonRequestBody)
        }

        //合同管理-同意合同审批
        fun contractApproval(businessId: String, note: String): okhttp3.RequestBody {
            // billNo is filled with businessId, so callers pass one identifier plus the comment
            // text.
            val dataParameterJson = JSONObject()
            dataParameterJson["businessId"] = businessId
            dataParameterJson["entityCode"] = "purchase_contract"
            dataParameterJson["billNo"] = businessId
            dataParameterJson["comment"] = note
            val jsonRequestBody = applyParameterJson(dataParameterJson)
            return RequestUtils.createJson(jsonRequestBody)
        }

        //合同管理-合同审批驳回上一节点
        fun contractRejectionToThePreviousNode(
            businessId: String,
            note: String
        ): okhttp3.RequestBody {
            val dataParameterJson = JSONObject()
            dataParameterJson["businessId"] = businessId
            // entityCode here is purchase_contract_cancel. The approval and reject-to-applicant
            // builders send purchase_contract with otherwise identical bodies, so this constant is
            // the only difference between those payloads.
            dataParameterJson["entityCode"] = "purchase_contract_cancel"
            dataParameterJson["billNo"] = businessId
            dataParameterJson["comment"] = note
            val jsonRequestBody = applyParameterJson(dataParameterJson)
            return RequestUtils.createJson(jsonRequestBody)
        }

        //合同管理-合同审批驳回发起人
        fun contractRejectedToApplication(
            businessId: String,
            note: String
        ): okhttp3.RequestBody {
            // Same body as contractApproval: businessId doubles as billNo, and the note goes under
            // comment.
            val dataParameterJson = JSONObject()
            dataParameterJson["businessId"] = businessId
            dataParameterJson["entityCode"] = "purchase_contract"
            dataParameterJson["billNo"] = businessId
            dataParameterJson["comment"] = note
            val jsonRequestBody = applyParameterJson(dataParameterJson)
            return RequestUtils.createJson(jsonRequestBody)
        }

        //扫码获取库存产品信息
        fun getProductInventoryInfoRequestBody(id: String): okhttp3.RequestBody {
            val dataParameterJson = JSONObject()
            val detailFormList = JSONArray()
            val codeJson = JSONObject()
            // The length of the scanned code picks the search. More than 10 characters searches
            // stock_batch_number as a text filter with formulaCode 03. Ten or fewer searches
            // material_code as a popup filter with formulaCode 09. For example, a 12-character
            // code takes the batch branch and a 10-character code the material branch.
            if (id.length > 10) {
                codeJson["itemCode"] = "stock_batch_number"
                codeJson["itemTableCode"] = "ts"
                codeJson["itemTableName"] = "批次"
                codeJson["itemKindCode"] = "01"
                codeJson["itemKindName"] = "TEXT"
                codeJson["itemFlag"] = "1"
                codeJson["formulaCode"] = "03"
                codeJson["masterId"] = "4000006"
                codeJson["pageCode"] = "40"
                codeJson["itemValue"] = id
            } else {
                codeJson["itemCode"] = "material_code"
                codeJson["itemTableCode"] = "tsb"
                codeJson["itemTableName"] = "库存"
                codeJson["itemKindCode"] = "06"
                codeJson["itemKindName"] = "POPUP"
                codeJson["itemFlag"] = "1"
                codeJson["formulaCode"] = "09"
                codeJson["masterId"] = "4000007"
                codeJson["pageCode"] = "40"
                codeJson["itemValue"] = id
            }

            // Exactly one filter is added, whichever branch ran.
            detailFormList.add(codeJson)

            dataParameterJson["detailFormList"] = detailFormList
            // Paging is fixed to page 1 with 10 rows, and needCount is the integer 1.
            dataParameterJson["needCount"] = 1
            dataParameterJson["currentPage"] = 1
            dataParameterJson["pageSize"] = 10
            return RequestUtils.createJson(applyParameterJson(dataParameterJson))
        }

        //获取产品详情
        fun getProductDetailRequestBody(productId: String): okhttp3.RequestBody {
            // The product id is sent under materialCode, and both match flags are the string 0,
            // alongside fixed paging of page 1 and 10 rows.
            val dataParameterJson = JSONObject()
            dataParameterJson["materialCode"] = productId
            dataParameterJson["needCount"] = true
            dataParameterJson["currentPage"] = 1
            dataParameterJson["pageSize"] = 10
            dataParameterJson["materialCodeFlag"] = "0"
            dataParameterJson["materialNameFlag"] = "0"
            return RequestUtils.createJson(applyParameterJson(dataParameterJson))
        }

        //获取入库单列表
        fun getInLibOrderListRequestBody(
            warehouseName: String,
            isAttachFile: String,
            searchInfo: String,
            currentPage: Int
        ): okhttp3.RequestBody {
            val dataParameterJson = JSONObject()
            val detailFormList = JSONArray()
            // The attach-file filter is added only when isAttachFile is non-empty. Its value is 1
            // when isAttachFile is exactly "1", and 0 for any other non-empty string such as "0"
            // or "yes". The value is sent as an Int, not a string.
            if (isAttachFile.isNotEmpty()) {
                var key = 0
                if ((isAttachFile == "1")) {
                    key = 1
                }
                val attachFile = JSONObject()
                attachFile["itemCode"] = "attachFile"
                attachFile["itemTableCode"] = "ti"
                attachFile["itemTableName"] = "入库单"
                attachFile["itemKindCode"] = "05"
                attachFile["itemKindName"] = "DROPDOWN"
                attachFile["itemFlag"] = "0"
                attachFile["formulaCode"] = "09"
                attachFile["masterId"] = "3200024"
                attachFile["pageCode"] = "32"
                attachFile["itemValue"] = key
                detailFormList.add(attachFile)
            }

            // The warehouse filter is always added, even when warehouseName is empty, so with an
            // empty attach flag the list starts with this filter.
            val warehouse = JSONObject()
            warehouse["itemCode"] = "warehouse_name"
            warehouse["itemTableCode"] = "ti"
            warehouse["itemTableName"] = "入库单"
            warehouse["itemKindCode"] = "01"
            warehouse["itemKindName"] = "TEXT"
            warehouse["itemFlag"] = "1"
            warehouse["formulaCode"] = "03"
            warehouse["masterId"] = "3200005"
            warehouse["pageCode"] = "32"
            warehouse["itemValue"] = warehouseName
            detailFormList.add(warehouse)

            // Text that TextUtils.isContainChinese flags filters on marker_name with master id
            // 3200008. Any other text filters on instock_no with master id 3200003. Exactly one of
            // the two is added.
            if (TextUtils.isContainChinese(searchInfo)) {
                val markerName = JSONObject()
                markerName["itemCode"] = "marker_name"
                markerName["itemTableCode"] = "ti"
                markerName["itemTableName"] = "入库单"
                markerName["itemKindCode"] = "01"
                markerName["itemKindName"] = "TEXT"
                markerName["itemFlag"] = "1"
                markerName["formulaCode"] = "03"
                markerName["masterId"] = "3200008"
                markerName["pageCode"] = "32"
                markerName["itemValue"] = searchInfo
                detailFormList.add(markerName)
            } else {
                val instockNo = JSONObject()
                instockNo["itemCode"] = "instock_no"
                instockNo["itemTableCode"] = "ti"
                instockNo["itemTableName"] = "入库单"
                instockNo["itemKindCode"] = "01"
                instockNo["itemKindName"] = "TEXT"
                instockNo["itemFlag"] = "1"
                instockNo["formulaCode"] = "03"
                instockNo["masterId"] = "3200003"
                instockNo["pageCode"] = "32"
                instockNo["itemValue"] = searchInfo
                detailFormList.add(instockNo)
            }
            // pageSize is fixed at 10; only currentPage comes from the caller.
            dataParameterJson["detailFormList"] = detailFormList
            dataParameterJson["needCount"] = true
            dataParameterJson["currentPage"] = currentPage
            dataParameterJson["pageSize"] = 10
            return RequestUtils.createJson(applyParameterJson(dataParameterJson))
        }

        //获取入库单详情
        fun getInLibOrderDetailRequestBody(searchInfo: String): okhttp3.RequestBody {
            // The argument named searchInfo is sent as the record id.
            val dataParameterJson = JSONObject()
            dataParameterJson["id"] = searchInfo
            return RequestUtils.createJson(applyParameterJson(dataParameterJson))
        }

        //入库审核
        fun inLibOrderApprovalRequestBody(id: String): okhttp3.RequestBody {
            // Sends only the id under id, the same body as getInLibOrderDetailRequestBody.
            val dataParameterJson = JSONObject()
            dataParameterJson["id"] = id
            return RequestUtils.createJson(applyParameterJson(dataParameterJson))
        }

        //查询仓库信息
        fun getWarehouseInfoRequestBody(
            condition: String, extraId: String,
            switchKey: String
        ): okhttp3.RequestBody {
            val dataParameterJson = JSONObject()
            // All three strings are passed through unchanged under their own names.
            dataParameterJson["condition"] = condition
            dataParameterJson["extraId"] = extraId
            dataParameterJson["switchKey"] = switchKey
            return RequestUtils.createJson(applyParameterJson(dataParameterJson))
        }

        //上传入库单单据图片
        fun uploadInLibOrderPictureRequestBody(pictureFileList: List<File>): List<MultipartBody.Part> {
            // Same behaviour as uploadSelectPictureRequestBody: one part per file, field name
            // file, type image/jpg, and an empty list for empty input.
            val partList: MutableList<MultipartBody.Part> =
                ArrayList()
            for (file in pictureFileList) {
                val builder: MultipartBody.Part = MultipartBody.Part.createFormData(
                    "file", file.name,
                    okhttp3.RequestBody.create(MediaType.parse("image/jpg"), file)
                )

                partList.add(builder)
            }
            return partList
        }

        //上传入库单图片地址
        fun uploadInLibPictureFileUrlRequestBody(
            instockId: String,
            attachFileJson: String
        ): okhttp3.RequestBody {
            // attachFileJson is put in as a plain string under attachFile, not parsed into JSON,
            // so any JSON inside it arrives as escaped text.
            val dataParameterJson = JSONObject()
            dataParameterJson["instockId"] = instockId
            dataParameterJson["attachFile"] = attachFileJson
            return RequestUtils.createJson(applyParameterJson(dataParameterJson))
        }

        //保存入库单相关信息
        fun saveInstockOrderInfoRequestRequestBody(
            inLibOrderModelInfoJson: JSONObject,
            inLibOrderDetailsModelJson: JSONArray
        ): okhttp3.RequestBody {
            val dataParameterJson = JSONObject()
            // The caller builds both the header object and the detail array. They are placed under
            // instock and instockDetailList without changes.
            dataParameterJson["instock"] = inLibOrderModelInfoJson
            dataParameterJson["instockDetailList"] = inLibOrderDetailsModelJson
            return RequestUtils.createJson(applyParameterJson(dataParameterJson))
        }

        //扫码获取签收单列表信息
        fun getReceiptListRequestBody(
            searchInfo: String, isAttachFile: String,
            currentPage: Int?, pageSize: Int?
        ): okhttp3.RequestBody {
            val dataParameterJson = JSONObject()
            val detailFormList = JSONArray()

            // Both filters are always sent: customer_name with the search text, and attach_file
            // with isAttachFile as a text value. getInLibOrderListRequestBody, by contrast, turns
            // its flag into an Int and can leave it out.
            val customerName = JSONObject()
            customerName["itemCode"] = "customer_name"
            customerName["itemValue"] = searchInfo
            customerName["itemTableCode"] = "t1"
            customerName["itemTableName"] = "签收单"
            customerName["itemKindCode"] = "01"
            customerName["itemKindName"] = "TEXT"
            customerName["itemFlag"] = "1"
            customerName["formulaCode"] = "03"
            customerName["pageCode"] = "13"
            customerName["masterId"] = "1300007"
            detailFormList.add(customerName)

            val attachFile = JSONObject()
            attachFile["itemCode"] = "attach_file"
            attachFile["itemValue"] = isAttachFile
            attachFile["itemTableCode"] = "t1"
            attachFile["itemTableName"] = "签收单"
            attachFile["itemKindCode"] = "01"
            attachFile["itemKindName"] = "TEXT"
            attachFile["itemFlag"] = "1"
            attachFile["formulaCode"] = "03"
            attachFile["pageCode"] = "13"
            attachFile["masterId"] = "1300042"
            detailFormList.add(attachFile)

            dataParameterJson["detailFormList"] = detailFormList
            // Paging is nullable and passed through; needCount is true.
            dataParameterJson["needCount"] = true
            dataParameterJson["currentPage"] = currentPage
            dataParameterJson["pageSize"] = pageSize
            return RequestUtils.createJson(applyParameterJson(dataParameterJson))
        }

        //获取签收单里的商品信息
        fun getReceiptProductListRequestBody(outstockSignId: String): okhttp3.RequestBody {
            // The sign id is sent under id; receiptOrderSignRequestBody below sends the same body.
            val dataParameterJson = JSONObject()
            dataParameterJson["id"] = outstockSignId
            return RequestUtils.createJson(applyParameterJson(dataParameterJson))
        }

        //保存上传签收单图片地址
        fun saveUploadReceiptOrderPictureAddressRequestBody(
            outstockSignId: String,
            attachFile: String
        ): okhttp3.RequestBody {
            // Non-null variant of the sign-picture save: outstockSignId plus the attachFile
            // string.
            val dataParameterJson = JSONObject()
            dataParameterJson["outstockSignId"] = outstockSignId
            dataParameterJson["attachFile"] = attachFile
            return RequestUtils.createJson(applyParameterJson(dataParameterJson))
        }

        //根据上传图片保存的结果信息，签收单状态
        fun receiptOrderSignRequestBody(outstockSignId: String): okhttp3.RequestBody {
            // Identical body to getReceiptProductListRequestBody; only the endpoint it is sent to
            // differs.
            val dataParameterJson = JSONObject()
            dataParameterJson["id"] = outstockSignId
            return RequestUtils.createJson(applyParameterJson(dataParameterJson))
        }

        //获取用户待办信息
        fun getUserToDoInfoRequestBody(currentPage: Int): okhttp3.RequestBody {
            val dataParameterJson = JSONObject()
            dataParameterJson["todoStatus"] = 0
            dataParameterJson["needCount"] = true
            dataParameterJson["currentPage"] = currentPage
            dataParameterJson["pageSize"] = 10
            return RequestUtils.createJson(applyParameterJson(dataParameterJson))
        }

        //从待办中获取单据审批信息
        fun getUserToDoApprovalInfoRequestBody(
            entityCode: String,
            runtimeId: String
        ): okhttp3.RequestBody {
            // Both values go under their own names, with no paging.
            val dataParameterJson = JSONObject()
            dataParameterJson["entityCode"] = entityCode
            dataParameterJson["runtimeId"] = runtimeId
            return RequestUtils.createJson(applyParameterJson(dataParameterJson))
        }

        //从待办中获取runtimeId的详细信息
        fun getUserToDoRuntimeIdDetailRequestBody(runtimeId: String): okhttp3.RequestBody {
            // This overload sends runtimeId under id. The two-argument overload below sends
            // businessId and entityCode instead; Kotlin picks between them by argument count.
            val dataParameterJson = JSONObject()
            dataParameterJson["id"] = runtimeId
            return RequestUtils.createJson(applyParameterJson(dataParameterJson))
        }

        //从待办中获取runtimeId的详细信息
        fun getUserToDoRuntimeIdDetailRequestBody(
            businessId: String,
            entityCode: String
        ): okhttp3.RequestBody {
            // No id field is sent here; the lookup is by businessId and entityCode only.
            val dataParameterJson = JSONObject()
            dataParameterJson["businessId"] = businessId
            dataParameterJson["entityCode"] = entityCode
            return RequestUtils.createJson(applyParameterJson(dataParameterJson))
        }

        //待办中同意提交申请
        fun userTodoApprovalRequestBody(
            billNo: String, businessId: String, comment: String,
            entityCode: String, selectApproverList: List<String>
        ): okhttp3.RequestBody {
            val dataParameterJson = JSONObject()
            // assignFlag is always the string 0. selectApproverList is put in as a Kotlin list,
            // which fastjson writes as a JSON array, so an empty list sends [].
            dataParameterJson["assignFlag"] = "0"
            dataParameterJson["billNo"] = billNo
            dataParameterJson["businessId"] = businessId
            dataParameterJson["comment"] = comment
            dataParameterJson["entityCode"] = entityCode
            dataParameterJson["selectApproverList"] = selectApproverList
            return RequestUtils.createJson(applyParameterJson(dataParameterJson))
        }

        //待办中驳回到上一节点
        fun userTodoRejectionToThePreviousNodeRequestBody(
            billNo: String,
            businessId: String, comment: String, entityCode: String
        ): okhttp3.RequestBody {
            // Same as the approval body but without selectApproverList; assignFlag is again the
            // string 0.
            val dataParameterJson = JSONObject()
            dataParameterJson["assignFlag"] = "0"
            dataParameterJson["billNo"] = billNo
            dataParameterJson["businessId"] = businessId
            dataParameterJson["comment"] = comment
            dataParameterJson["entityCode"] = entityCode
            return RequestUtils.createJson(applyParameterJson(dataParameterJson))
        }

        //待办中驳回到申请人
        fun userTodoRejectionToTheApplyRequestBody(
            businessId: String, comment: String,
            entityCode: String
        ): okhttp3.RequestBody {
            val dataParameterJson = JSONObject()
            dataParameterJson["businessId"] = businessId
            dataParameterJson["comment"] = comment
            dataParameterJson["entityCode"] = entityCode
            return RequestUtils.createJson(applyParameterJson(dataParameterJson))
        }

        //获取盘点库存列表
        fun getInventoryListRequestBody(
            currentPage: Int,
            orderByClause: String, warehouseCode: String
            , warehouseId: String, warehouseName: String
        ): okhttp3.RequestBody {
            // pageSize is fixed at 10 and needCount is true. The sort clause and the three
            // warehouse fields are passed through as given.
            val dataParameterJson = JSONObject()
            dataParameterJson["needCount"] = true
            dataParameterJson["pageSize"] = 10
            dataParameterJson["currentPage"] = currentPage
            dataParameterJson["orderByClause"] = orderByClause
            dataParameterJson["warehouseCode"] = warehouseCode
            dataParameterJson["warehouseId"] = warehouseId
            dataParameterJson["warehouseName"] = warehouseName
            return RequestUtils.createJson(applyParameterJson(dataParameterJson))
        }

        //获取盘点产品列表
        fun getInventoryProductListRequestBody(stockCountId: String): okhttp3.RequestBody {
            // Sends the stock count id under id.
            val dataParameterJson = JSONObject()
            dataParameterJson["id"] = stockCountId
            return RequestUtils.createJson(applyParameterJson(dataParameterJson))
        }

        //根据产品详细信息上传，更新盘点信息
        fun uploadInventoryInfoRequestBody(
            dataListBean: InventoryProductListModel.DataBean.StockCountDetailCusListBean,
            stockCount: InventoryProductListModel.DataBean.StockCountBean
        ): okhttp3.RequestBody {
            // Wraps the single detail bean in a one-element list, because stockCountDetailCusList
            // is sent as an array. Both beans go through JSONObject.toJSON, so their properties
            // become JSON fields by fastjson's bean rules.
            val dataParameterJson = JSONObject()
            val stockCountDetailCusList =
                ArrayList<InventoryProductListModel.DataBean.StockCountDetailCusListBean>()
            stockCountDetailCusList.add(dataListBean)
            dataParameterJson["stockCountDetailCusList"] = JSONObject.toJSON(stockCountDetailCusList)
            dataParameterJson["stockCount"] = JSONObject.toJSON(stockCount)
            return RequestUtils.createJson(applyParameterJson(dataParameterJson))
        }

        //搜索询价单
        fun searchInquiryListRequestBody(
            searchInfo: String,
            currentPage: Int
        ): okhttp3.RequestBody {
            val dataParameterJson = JSONObject()
            val detailFormList = JSONArray()

            // Picks at most one filter. Text starting with XJ in any case searches inquiry_number;
            // for example, xj001 is upper-cased to XJ001 and matches. Otherwise, text containing
            // Chinese searches customer_name as a popup filter. Anything else, such as digits
            // alone or an empty string, sends an empty detailFormList.
            if ((searchInfo.isNotEmpty()) && (searchInfo.uppercase()
                    .startsWith("XJ"))
            ) {
                val customerName = JSONObject()
                customerName["defStr1"] = "0"
                customerName["deleteFlag"] = "0"
                customerName["enableFlag"] = "1"
                customerName["formulaCode"] = "03"
                customerName["itemCode"] = "inquiry_number"
                customerName["itemFlag"] = "1"
                customerName["itemKindCode"] = "01"
                customerName["itemKindName"] = "TEXT"
                customerName["itemName"] = "询价单号"
                customerName["itemTableName"] = "询价单明细"
                customerName["itemTableCode"] = "inquiry"
                customerName["itemValue"] = searchInfo
                customerName["masterId"] = "500027"
                customerName["pageCode"] = "05"
                customerName["pageName"] = "询价反馈"
                detailFormList.add(customerName)
            } else if ((searchInfo.isNotEmpty() && (TextUtils.isContainChinese(searchInfo)))) {
                val customerName = JSONObject()
                customerName["defStr1"] = "0"
                customerName["deleteFlag"] = "0"
                customerName["enableFlag"] = "1"
                customerName["formulaCode"] = "09"
                customerName["itemCode"] = "customer_name"
                customerName["itemFlag"] = "1"
                customerName["itemKindCode"] = "06"
                customerName["itemKindName"] = "POPUP"
                customerName["itemName"] = "客户名称"
                customerName["itemTableName"] = "需求单"
                customerName["itemTableCode"] = "request"
                customerName["itemValue"] = searchInfo
                customerName["masterId"] = "500021"
                customerName["pageCode"] = "05"
                customerName["pageName"] = "询价反馈"
                detailFormList.add(customerName)
            }

            dataParameterJson["detailFormList"] = detailFormList
            dataParameterJson["needCount"] = true
            dataParameterJson["currentPage"] = currentPage
            // defStr1 lists the allowed status codes as one comma-separated string. This list is
            // exactly the union of the waiting list 00,20,21,22,06 and the completed list
            // 22,31,32,33, so these three builders should change together.
            dataParameterJson["defStr1"] = "00,20,21,22,06,31,32,33"
            // pageSize is 20 here, larger than the 10 used by the stock and receipt lists.
            dataParameterJson["pageSize"] = 20
            return RequestUtils.createJson(applyParameterJson(dataParameterJson))
        }

        //获取待接收板块的询价单
        fun getWaitReceiveInquiryListRequestBody(
            sourceDepartmentName: String,
            replyStatusName: String, claimPersonName: String, currentPage: Int
        ): okhttp3.RequestBody {
            val dataParameterJson = JSONObject()
            val detailFormList = JSONArray()

            // Each of the three filters is added only when its argument is non-empty, always in
            // the order source department, claim person, reply status. With all three empty, the
            // list is empty and only defStr1 and paging are sent beside it.
            if (sourceDepartmentName.isNotEmpty()) {
                val sourceDepartmentNameJson = JSONObject()
                sourceDepartmentNameJson["defStr1"] = "0"
                sourceDepartmentNameJson["deleteFlag"] = "0"
                sourceDepartmentNameJson["enableFlag"] = "1"
                // The source-department filter is a popup with itemFlag 0 and formulaCode 09. The
                // claim-person and reply-status filters below use itemFlag 1 and formulaCode 03.
                sourceDepartmentNameJson["formulaCode"] = "09"
                sourceDepartmentNameJson["itemCode"] = "source_department_name"
                sourceDepartmentNameJson["itemFlag"] = "0"
                sourceDepartmentNameJson["itemKindCode"] = "06"
                sourceDepartmentNameJson["itemKindName"] = "POPUP"
                sourceDepartmentNameJson["itemName"] = "推荐寻源部门"
                sourceDepartmentNameJson["itemTableCode"] = "inquiry"
                sourceDepartmentNameJson["itemTableName"] = "询价单明细"
                sourceDepartmentNameJson["itemValue"] = sourceDepartmentName
                sourceDepartmentNameJson["masterId"] = "500038"
                sourceDepartmentNameJson["pageCode"] = "05"
                sourceDepartmentNameJson["pageName"] = "询价反馈"
                detailFormList.add(sourceDepartmentNameJson)
            }

            if (claimPersonName.isNotEmpty()) {
                val claimPersonNameJson = JSONObject()
                claimPersonNameJson["defStr1"] = "0"
                claimPersonNameJson["deleteFlag"] = "0"
                claimPersonNameJson["enableFlag"] = "1"
                claimPersonNameJson["formulaCode"] = "03"
                claimPersonNameJson["itemCode"] = "claim_person_name"
                claimPersonNameJson["itemFlag"] = "1"
                claimPersonNameJson["itemKindCode"] = "01"
                claimPersonNameJson["itemKindName"] = "TEXT"
                claimPersonNameJson["itemName"] = "认领人"
                claimPersonNameJson["itemTableCode"] = "inquiry"
                claimPersonNameJson["itemTableName"] = "询价单明细"
                claimPersonNameJson["itemValue"] = claimPersonName
                claimPersonNameJson["masterId"] = "500002"
                claimPersonNameJson["pageCode"] = "05"
                claimPersonNameJson["pageName"] = "询价反馈"
                detailFormList.add(claimPersonNameJson)
            }

            if (replyStatusName.isNotEmpty()) {
                val replyStatusNameJson = JSONObject()
                replyStatusNameJson["defStr1"] = "0"
                replyStatusNameJson["deleteFlag"] = "0"
                replyStatusNameJson["enableFlag"] = "1"
                replyStatusNameJson["formulaCode"] = "03"
                replyStatusNameJson["itemCode"] = "reply_status_name"
                replyStatusNameJson["itemFlag"] = "1"
                replyStatusNameJson["itemKindCode"] = "05"
                replyStatusNameJson["itemKindName"] = "DROPDOWN"
                replyStatusNameJson["itemName"] = "回复状态"
                replyStatusNameJson["itemTableName"] = "询价单明细"
                replyStatusNameJson["itemTableCode"] = "inquiry"
                replyStatusNameJson["itemValue"] = replyStatusName
                replyStatusNameJson["masterId"] = "500001"
                replyStatusNameJson["pageCode"] = "05"
                replyStatusNameJson["pageName"] = "询价反馈"
                detailFormList.add(replyStatusNameJson)
            }

            dataParameterJson["detailFormList"] = detailFormList
            dataParameterJson["needCount"] = true
            dataParameterJson["currentPage"] = currentPage
            // Status codes for the waiting tab. 22 also appears in the completed tab's list below.
            dataParameterJson["defStr1"] = "00,20,21,22,06"
            dataParameterJson["pageSize"] = 20
            return RequestUtils.createJson(applyParameterJson(dataParameterJson))
        }

        //获取已完成板块的询价单
        fun getCompletedInquiryListRequestBody(
            claimPersonName: String,
            currentPage: Int
        ): okhttp3.RequestBody {
            val dataParameterJson = JSONObject()
            val detailFormList = JSONArray()
            // The claim-person filter is always added, even for an empty name, unlike in
            // getWaitReceiveInquiryListRequestBody.
            val claimPersonNameJson = JSONObject()
            claimPersonNameJson["defStr1"] = "0"
            claimPersonNameJson["deleteFlag"] = "0"
            claimPersonNameJson["enableFlag"] = "1"
            claimPersonNameJson["formulaCode"] = "03"
            claimPersonNameJson["itemCode"] = "claim_person_name"
            claimPersonNameJson["itemFlag"] = "1"
            claimPersonNameJson["itemKindCode"] = "01"
            claimPersonNameJson["itemKindName"] = "TEXT"
            claimPersonNameJson["itemName"] = "认领人"
            claimPersonNameJson["itemTableCode"] = "inquiry"
            claimPersonNameJson["itemTableName"] = "询价单明细"
            claimPersonNameJson["itemValue"] = claimPersonName
            claimPersonNameJson["masterId"] = "500002"
            claimPersonNameJson["pageCode"] = "05"
            claimPersonNameJson["pageName"] = "询价反馈"
            detailFormList.add(claimPersonNameJson)
            dataParameterJson["detailFormList"] = detailFormList
            dataParameterJson["needCount"] = true
            dataParameterJson["currentPage"] = currentPage
            // Status codes for the completed tab. They overlap the waiting list only at 22.
            dataParameterJson["defStr1"] = "22,31,32,33"
            dataParameterJson["pageSize"] = 20
            return RequestUtils.createJson(applyParameterJson(dataParameterJson))
        }

        //接受询价单
        fun receiveAnInquiryRequestBody(
            inquiryDetailId: String,
            updateTime: String
        ): okhttp3.RequestBody {
            // Goes through applyParameterDataIsArray, so data is a one-element array. updateTime
            // is passed as the caller's string, unparsed.
            val dataParameterJson = JSONObject()
            dataParameterJson["inquiryDetailId"] = inquiryDetailId
            dataParameterJson["updateTime"] = updateTime
            val jsonRequestBody = applyParameterDataIsArray(dataParameterJson)
            return RequestUtils.createJson(jsonRequestBody)
        }

        //获取全部产品列表
        fun getAllProductListRequestBody(
            searchInfo: String,
            currentPage: Int
        ): okhttp3.RequestBody {
            val dataParameterJson = JSONObject()
            // The search text is sent under materialCode with a page size of 20.
            dataParameterJson["materialCode"] = searchInfo
            dataParameterJson["needCount"] = true
            dataParameterJson["currentPage"] = currentPage
            dataParameterJson["pageSize"] = 20
            return RequestUtils.createJson(applyParameterJson(dataParameterJson))
        }

        //获取询价反馈中的供应商列表
        fun getInquirySelectSupplierListRequestBody(
            searchInfo: String,
            currentPage: Int
        ): okhttp3.RequestBody {
            val dataParameterJson = JSONObject()
            // The search text is sent under supplierName, with the same paging shape as
            // getAllProductListRequestBody.
            dataParameterJson["supplierName"] = searchInfo
            dataParameterJson["needCount"] = true
            dataParameterJson["currentPage"] = currentPage
            dataParameterJson["pageSize"] = 20
            return RequestUtils.createJson(applyParameterJson(dataParameterJson))
        }

        //上传编辑询价单得信息
        fun uploadEditInquiryInfoRequestBody(uploadEditInquiryInfoModel: UploadEditInquiryInfoModel): okhttp3.RequestBody {
            // JSONObject.toJSON turns the model's properties into a JSONObject. The cast throws if
            // the result is not a JSONObject. applyParameterJson then adds token to that object.
            val dataParameterJson = JSONObject.toJSON(uploadEditInquiryInfoModel) as JSONObject
            return RequestUtils.createJson(applyParameterJson(dataParameterJson))
        }

        //获取询价反馈中的供应商列表
        fun getInquirySelectSupplierListRequestBody(inquiryDetailId: String): okhttp3.RequestBody {
            // The one-argument overload of the two-argument supplier search. It sends only
            // inquiryDetailId, with no paging.
            val dataParameterJson = JSONObject()
            dataParameterJson["inquiryDetailId"] = inquiryDetailId
            return RequestUtils.createJson(applyParameterJson(dataParameterJson))
        }

        //获取仓库列表信息
        fun getWarehouseListRequestBody(): okhttp3.RequestBody {
            val dataParameterJson = JSONObject()
            // Fixed to page 1 with pageSize Int.MAX_VALUE, so one page can hold every warehouse.
            dataParameterJson["pageSize"] = Int.MAX_VALUE
            dataParameterJson["currentPage"] = 1
            return RequestUtils.createJson(applyParameterJson(dataParameterJson))
        }

        //获取仓库客户列表信息
        fun getVMIWarehouseCustomerListRequestBody(): okhttp3.RequestBody {
            val dataParameterJson = JSONObject()
            // Both filters are fixed strings "1"; the call takes no arguments.
            dataParameterJson["defStr3"] = "1"
            dataParameterJson["enableFlag"] = "1"
            return RequestUtils.createJson(applyParameterJson(dataParameterJson))
        }

        //根据输入信息获取品牌名称
        fun getBrandNameRequestBody(searchInfo: String, currentPage: Int): okhttp3.RequestBody {
            val dataParameterJson = JSONObject()
            // The search text is sent under condition with a page size of 100;
            // getPackageSizeUnitRequestBody builds the same fields in a different insertion order.
            dataParameterJson["condition"] = searchInfo
            dataParameterJson["currentPage"] = currentPage
            dataParameterJson["needCount"] = true
            dataParameterJson["pageSize"] = 100
            return RequestUtils.createJson(applyParameterJson(dataParameterJson))
        }

        //根据输入信息获取包装单位
        fun getPackageSizeUnitRequestBody(
            searchInfo: String,
            currentPage: Int
        ): okhttp3.RequestBody {
            val dataParameterJson = JSONObject()
            dataParameterJson["currentPage"] = currentPage
            dataParameterJson["needCount"] = true
            dataParameterJson["pageSize"] = 100
            dataParameterJson["condition"] = searchInfo
            return RequestUtils.createJson(applyParameterJson(dataParameterJson))
        }

        //获取材料类目
        fun getFourLevelClassificationProductRequestBody(
            searchInfo: String, currentPage: Int
        ): okhttp3.RequestBody {
            // Page size 100, with the search text under materialCode rather than condition.
            val dataParameterJson = JSONObject()
            dataParameterJson["currentPage"] = currentPage
            dataParameterJson["needCount"] = true
            dataParameterJson["pageSize"] = 100
            dataParameterJson["materialCode"] = searchInfo
            return RequestUtils.createJson(applyParameterJson(dataParameterJson))
        }

        //获取产品关联的价格信息
        fun getProductCorrelationPriceInfoRequestBody(searchInfo: String): okhttp3.RequestBody {
            val dataParameterJson = JSONObject()
            // The argument named searchInfo is sent as the id.
            dataParameterJson["id"] = searchInfo
            return RequestUtils.createJson(applyParameterJson(dataParameterJson))
        }

        //编辑不做的上传信息
        fun uploadEditNotSaleInfoRequestBody(
            inquiryDetailId: String,
            noSalesReason: String, managerMemo: String
        ): okhttp3.RequestBody {
            val dataParameterJson = JSONObject()
            dataParameterJson["inquiryDetailId"] = inquiryDetailId
            // The key is nosalesReason, with a lowercase s unlike the parameter name. It is sent
            // exactly as written.
            dataParameterJson["nosalesReason"] = noSalesReason
            dataParameterJson["managerMemo"] = managerMemo
            return RequestUtils.createJson(applyParameterJson(dataParameterJson))
        }

        //上传调拨库存信息
        fun uploadTransferInventoryInfoRequestBody(uploadProductTransferInventoryRequestBody: UploadProductTransferInventoryRequestBody): okhttp3.RequestBody {
            // Same conversion as uploadEditInquiryInfoRequestBody: a bean becomes the data object,
            // and a non-JSONObject result makes the cast throw.
            val dataParameterJson =
                JSONObject.toJSON(uploadProductTransferInventoryRequestBody) as JSONObject
            return RequestUtils.createJson(applyParameterJson(dataParameterJson))
        }

        //入库申请单查找列表信息
        fun doQueryInstockApplyWithPageBySelectConditionRequestBody(
            searchInfo: String,
            currentPage: Int
        ): okhttp3.RequestBody {
            val dataParameterJson = JSONObject()
            dataParameterJson["currentPage"] = currentPage
            dataParameterJson["needCount"] = true
            dataParameterJson["pageSize"] = 20
            // Page size 20, with the free text under searchStr.
            dataParameterJson["searchStr"] = searchInfo
            return RequestUtils.createJson(applyParameterJson(dataParameterJson))
        }

        //获取入库申请单的详情信息
        fun doQueryInstockApplyDetailWithPageRequestBody(
            instockApplyId: String,
            currentPage: Int
        ): okhttp3.RequestBody {
            val dataParameterJson = JSONObject()
            dataParameterJson["currentPage"] = currentPage
            dataParameterJson["instockApplyId"] = instockApplyId
            // Page size 100 and no needCount field, unlike the list search above.
            dataParameterJson["pageSize"] = 100
            return RequestUtils.createJson(applyParameterJson(dataParameterJson))
        }

        //上传销售回单照片
        fun uploadSalesReceiptPictureRequestBody(pictureFileList: List<File>): List<MultipartBody.Part> {
            // Same as the other two upload builders: one image/jpg part named file per input file.
            val partList: MutableList<MultipartBody.Part> =
                ArrayList()
            for (file in pictureFileList) {
                val builder: MultipartBody.Part = MultipartBody.Part.createFormData(
                    "file", file.name,
                    okhttp3.RequestBody.create(MediaType.parse("image/jpg"), file)
                )

                partList.add(builder)
            }
            return partList
        }

        //上传库存申请单的照片
        fun instockApplyDoUpdateRequestBody(
            instockApplyId: String,
            attachFile: String
        ): okhttp3.RequestBody {
            val dataParameterJson = JSONObject()
            // attachFile is a plain string, sent beside instockApplyId.
            dataParameterJson["attachFile"] = attachFile
            dataParameterJson["instockApplyId"] = instockApplyId
            return RequestUtils.createJson(applyParameterJson(dataParameterJson))
        }

        //获取签名
        private fun applyParameterJson(dataParameterJson: JSONObject): JSONObject {
            // The cast to String throws if the stored token is null, so building any JSON body
            // fails until a token has been stored.
            val token = UserPreferences.getUserToken() as String

            val jsonRequestBody = JSONObject()
            val requestParameter = JSONObject()
            requestParameter["token"] = token
            requestParameter["timestamp"] = System.currentTimeMillis()
            jsonRequestBody["context"] = requestParameter
            // The sign input comes from its own System.currentTimeMillis() call, made after the
            // context timestamp and converted with toString(); token and data do not go into it.
            jsonRequestBody["sign"] =
                SignatureUtil.md5Sign(System.currentTimeMillis().toString())
            // Mutates the caller's JSONObject: the object placed under data also carries token,
            // and any token key a builder had set would be overwritten.
            dataParameterJson["token"] = token
            jsonRequestBody["data"] = dataParameterJson

            return jsonRequestBody
        }

        //获取签名,data为array类型
        private fun applyParameterDataIsArray(dataParameterJson: JSONObject): JSONObject {
            val token = UserPreferences.getUserToken() as String

            val jsonRequestBody = JSONObject()
            val requestParameter = JSONObject()
            requestParameter["token"] = token
            requestParameter["timestamp"] = System.currentTimeMillis()
            jsonRequestBody["context"] = requestParameter
            jsonRequestBody["sign"] =
                SignatureUtil.md5Sign(System.currentTimeMillis().toString())
            // The token is written into the payload before it goes into the array, so the single
            // array element carries it.
            dataParameterJson["token"] = token

            val data = JSONArray()
            data.add(dataParameterJson)
            jsonRequestBody["data"] = data

            return jsonRequestBody
        }
    }
}
