/*
 * Shared keys and codes: Intent extra names, SharedPreferences keys, RxBus event tags, and integer
 * request/result codes for startActivityForResult. The companion object lets callers read
 * Constant.X with no instance, and const val inlines each value where it is used. Sender and
 * receiver must use the same constant. Several string values differ from their names, for example
 * ORDER_OUT_STOCK_ID is "out_stock_id", so write the constant, not a typed literal.
 */
package com.tg.dsp.constant

/**
 * 备注：常量类
 */
class Constant {
    companion object {
        /**
         * 302 differs from request code 0, which the scanner base classes use for their camera
         * permission request.
         */
        const val RC_STORAGE_PERM = 302//请求码

        //跳转界面
        const val INTENT_CONTRACT_URL  = "intent_contract_url"//跳转到H5界面Url
        const val INTENT_CONTRACT_FILE_URL  = "intent_contract_file_url"//合同文件

        const val INTENT_CONTRACT_ID  = "intent_contract_id"//合同ID
        const val INTENT_CONTRACT_NO  = "intent_contract_no"//合同编号

        const val INTENT_SHOW_IMAGE  = "intent_show_image"//查看图片
        const val INTENT_SHOW_IMAGE_LIST  = "intent_show_image_list"//查看图片列表
        const val INTENT_SHOW_IMAGE_POSITION  = "intent_show_image_position"//查看图片位置
        const val INTENT_SHOW_IMAGE_JSONARRAY  = "intent_show_image_jsonArray"//查看图片JSONArray

        /**
         * SharedPreferences key; the next two keys are too, and each value must stay unique so
         * stored entries do not overwrite each other.
         */
        const val SP_USER_INFO_MODEL  = "sp_user_info_model"//用户信息
        const val SP_USER_INFO_USER_NAME  = "sp_user_info_user_name"//用户信息
        const val IS_FIRST_OPEN_APP   = "is_first_open_app"//是否是第一次打开APP



        //RXBUS
        const val INQUIRY_INFO  = "inquiry_info"//询价
        /**
         * Each RxBus tag below is matched as a string, so two tags with the same value would
         * deliver one event to both listeners.
         */
        const val PRODUCT_ID  = "product_id"//产品ID
        const val IS_SEARCH_PRODUCT_INFO  = "is_search_product_info"//查看产品详细信息
        const val INVOICE_INFO  = "invoice_info"//发票详细信息
        const val INVENTORY_STATUS  = "inventory_status"//盘法发布状态 true：开盘 false：关盘
        const val INVENTORY_STOCK_COUNT_ID  = "inventory_stock_count_id"//盘点Id
        const val INVENTORY_STOCK_COUNT_NO  = "inventory_stock_count_no"//盘点编号
        const val IN_LIB_ORDER_INFO  = "in_lib_order_info"//入库信息
        const val IN_LIB_ORDER_NO  = "in_lib_order_no"//入库编号

        /**
         * These out-stock values have no "order_" prefix, unlike ORDER_OUT_STOCK_SIGN_STATE_CODE.
         */
        const val ORDER_OUT_STOCK_ID  = "out_stock_id"//出库ID
        const val ORDER_OUT_STOCK_SIGN_ID  = "out_stock_sign_id"//出库签收ID
        const val ORDER_OUT_STOCK_NO  = "out_stock_no"//出库编号
        const val ORDER_OUT_STOCK_SIGN_STATE_CODE  = "order_out_stock_sign_state_code"//出库签收单状态信息

        const val ORDER_SALES_DELIVERY_ID  = "sales_delivery_id"//销售发货Id

        const val INVOICE_RECIPIENT_ID  = "invoice_recipient_id"//发票领取信息信息Id
        const val INVOICE_SALES_INVOICE_ID  = "sales_invoice_id"//开票单ID 查看详情需要
        const val INVOICE_STATE_TYPE  = "invoice_state_type"//开票单状态信息

        const val SALES_UPLOAD_RECEIPT_LIST_INFO  = "sales_upload_receipt_list_info"//销售待上传回单信息列表

        //页面跳转
        const val HOME_CLICK_POSITION  = "home_click_position"//首页点击位置
        /**
         * Request and result codes come in pairs, each request code followed by its result code:
         * 40/41, 42/43, 44/45, 46/47. No result code may be 111 or 600, because the scanner base
         * classes treat those as scan results whatever the request code.
         */
        const val REQUEST_CODE_DELIVERY_SIGN_DETAIL  = 40//查看销售发货签收详情页面
        const val RESULT_CODE_DELIVERY_SIGN_UPLOAD_SUCCESS_STATE  = 41//销售发货签收详情页面，上传成功后回传数据

        const val REQUEST_CODE_IN_LIB_ORDER_UPLOAD  = 42//入库待上传数量
        const val RESULT_CODE_IN_LIB_ORDER_UPLOAD_SUCCESS_STATE  = 43//入库待上传数量回传数据

        const val REQUEST_CODE_INQUIRY_FEEDBACK  = 44//询价反馈
        const val RESULT_CODE_INQUIRY_FEEDBACK_SUCCESS_STATE  = 45//询价反馈成功回传数据

        const val REQUEST_CODE_SALES_INVOICE_SIGNING_UPLOAD_STATE  = 46//销售开票回单签收
        const val RESULT_CODE_SALES_INVOICE_SIGNING_UPLOAD_SUCCESS_STATE  = 47//销售开票回单签收回传数据

        /**
         * 扫描信息回传，用来判断发票领取成功后 回传实体信息
         */
        const val DELIVERY_SIGNING_SCANNER_INFO = "delivery_signing_scanner_info"

        /**
         * 标记是发货签收，还是开票签收，0：开票签收 1：发货签收
         */
        const val IS_DELIVERY_COMPLETE= "is_delivery_complete"

        /**
         * 上传成功后回调，重新赋值数据
         */
        const val RESULT_CODE_INVOICE_SIGNING_UPLOAD_SUCCESS_STATE = 30

        //入库选择仓库,入库选择供应商后，回传数据
        const val IN_LIB_SELECT_WAREHOUSE  = "in_lib_select_warehouse"
        /**
         * Extra key paired with IN_LIB_SELECT_WAREHOUSE, used when sending back a chosen customer.
         */
        const val OUT_LIB_SELECT_CUSTOMER = "out_lib_select_customer"

        //待办流程所需要
        const val USER_TO_DO_ENTITY = "user_to_do_entity"//用户待办信息

        /**
         * ConstantUrl writes the asset URL under this key and the page title under the next one
         * before it starts OpenWebViewActivity.
         */
        const val OPEN_URL_INFO = "open_url_info"//打开WebView加载Url
        const val OPEN_URL_PAGE_TITLE = "open_url_page_title"//打开WebView加载Url，加载完毕后，需要更换标题
    }
}
