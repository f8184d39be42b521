/*
 * Shows the details of one product, looked up by an id from the launching intent, and lets the
 * user open that product's store page. initData observes the view model's result and then asks the
 * view model to fetch the product, so the observer fills the text and image views when data
 * arrives. The observer also keeps the material code, which the store button sends to HttpRequests
 * to get store product ids. The first id returned is built into a URL that OpenWebViewActivity
 * opens.
 */
package com.tg.dsp.ui.activity.productdetail

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ToastUtils
import com.tg.dsp.R
import com.tg.dsp.base.BaseActivity
import com.tg.dsp.httputil.http.HttpRequests
import com.tg.dsp.model.model.ProductDetailModel
import com.tg.dsp.model.model.StoreProductInfoResponseModel
import com.tg.dsp.ui.activity.webview.OpenWebViewActivity
import com.tg.dsp.ui.viewmodel.ProductDetailViewModel
import com.tg.dsp.utils.ShowImage

class ProductDetailActivity : BaseActivity() {
    /**
     * Created in initData. Later calls use !!, so they rely on initData having run first.
     */
    private var productDetailViewModel: ProductDetailViewModel? = null

    private var scannerInfoExtra: String? = null

    /**
     * Set only from the first observed product entry. It stays null when the lookup returns no
     * entries, which the store button checks for.
     */
    var mMaterialCode: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_detail)
    }

    override fun initData() {
        super.initData()
        productDetailViewModel = ViewModelProvider(this).get(ProductDetailViewModel::class.java)
        productDetailViewModel!!.getProductDetailInfoResult.observe(
            this, Observer<ProductDetailModel> { result ->
                if (result.data.datalist.size > 0) {
                    // The image view is filled only when the entry has at least one URL, and only
                    // the first URL is used.
                    if (result.data.datalist[0].imageUrlList.size > 0) {
                        val productImageView = findViewById<ImageView>(R.id.iv_product_image)
                        ShowImage.showProductImage(
                            this, result.data.datalist[0].imageUrlList[0], productImageView
                        )
                    }
                    val infoData = result.data.datalist[0]
                    mMaterialCode = infoData.materialCode
                    findViewById<TextView>(R.id.tv_product_name).setText(infoData.materialName)
                    findViewById<TextView>(R.id.tv_product_code).setText(infoData.materialCode)
                    findViewById<TextView>(R.id.tv_brand_name).setText(infoData.brandName)
                    findViewById<TextView>(R.id.tv_material_name).setText(infoData.materialName)
                    findViewById<TextView>(R.id.tv_product_attr).setText(infoData.materialPropertyFixed)
                    findViewById<TextView>(R.id.tv_auxiliary_attr).setText(infoData.materialPropertyOption)
                    findViewById<TextView>(R.id.tv_unit).setText(infoData.unitName)
                } else {
                    ToastUtils.showShort("未查到该产品信息")
                }
            })
        scannerInfoExtra = intent.getStringExtra("product_id")
        // The intent must carry a product_id string extra. When it is absent, !! throws a
        // NullPointerException here.
        productDetailViewModel!!.getProductDetailInfoRequest(this, scannerInfoExtra!!)
    }

    override fun initView() {
        super.initView()
        val toolBarTitle = findViewById<TextView>(R.id.toolbar_title)
        toolBarTitle.text = "产品详情"

        val seeStoreBtn: Button = findViewById(R.id.bt_see_store_info)
        seeStoreBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Stops a click that comes before any product result has been observed, or when
                // the code is empty.
                if (mMaterialCode.isNullOrEmpty()) {
                    ToastUtils.showLong("数据错误，请重新扫描...")
                    return
                }
                // Look up the store product id for this material, then open its page
                HttpRequests(System.getProperty("dsp.store.url", "https://www.store.example")).getStoreProductId(
                    mMaterialCode!!,
                    object : HttpRequests.OnResponseCallback<StoreProductInfoResponseModel> {
                        override fun onResponse(
                            code: Int,
                            msg: String?,
                            result: StoreProductInfoResponseModel?
                        ) {
                            // A code of 1 counts as success. Any other code shows the server
                            // message as a short toast.
                            if (code == 1) {
                                val productIds = result!!.data
                                // A null or empty id list ends silently. When several ids come
                                // back, only the first is opened.
                                if (!productIds.isNullOrEmpty()) {
                                    if (result.data.size > 0) {
                                        openToStoreProductActivity(result.data[0])
                                    }
                                }
                            } else {
                                ToastUtils.showShort(msg)
                            }
                        }
                    })
            }
        })
    }

    private fun openToStoreProductActivity(productId: String) {
        // The id is placed into the query string as received, with no encoding.
        val storeProductUrl =
            "https://www.store.example/htmlrouter/dist/pages/product/product?product_id=$productId"
        val intent = Intent(this, OpenWebViewActivity::class.java)
        intent.putExtra("open_url_info", storeProductUrl)
        startActivity(intent)
    }
}
