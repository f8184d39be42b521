/*
 * Lets the user search by a typed, or barcode-scanned, product id or batch number and opens one of
 * two product screens with it. A boolean intent extra, read in initView, picks both the toolbar
 * title and the destination. The search button, the keyboard search action and the scan result all
 * pass the text to openToProductInventoryActivity, which checks it and starts the chosen activity.
 */
package com.tg.dsp.ui.activity.search

import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.EditorInfo

import com.blankj.utilcode.util.ToastUtils
import com.tg.dsp.R
import com.tg.dsp.base.BaseScannerActivity
import com.tg.dsp.ui.activity.productdetail.ProductDetailActivity
import com.tg.dsp.ui.activity.productdetail.ProductInventoryDetailListActivity
import com.tg.dsp.utils.EditTextUtils
import kotlinx.android.synthetic.main.actvivity_search.*

class SearchActivity : BaseScannerActivity() {

    // Stays false unless the launching intent sets "is_search_product_info" to true; true routes
    // to ProductDetailActivity, false to ProductInventoryDetailListActivity.
    private var isSearchProductInfo = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.actvivity_search)
    }

    override fun initView() {
        super.initView()
        isSearchProductInfo = intent.getBooleanExtra("is_search_product_info", false)
        if (isSearchProductInfo) {
            toolbar_title.text = "查看产品详情"
        } else {
            toolbar_title.text = "查看产品库存详情"
        }
        bt_search.setOnClickListener {
            openToProductInventoryActivity(et_search_info.text.toString())
        }
        iv_search_ic.setOnClickListener {
            // Both scan icons use request code 100; the result comes back through
            // scannerBarcodeOrOcrResultInfo.
            openScannerBarcode(100)
        }
        iv_search_header_scanner.setOnClickListener{
            openScannerBarcode(100)
        }
        et_search_info.setOnEditorActionListener { v, actionId: Int, event ->
            if(actionId==EditorInfo.IME_ACTION_SEARCH){
                openToProductInventoryActivity(et_search_info.text.toString())
                // Returning true marks the search action as handled; any other action returns
                // false so the default handling still runs.
                return@setOnEditorActionListener true
            }
            false
        }
        EditTextUtils.editTextCleanInputInfo(this,R.drawable.search_icon_delete,et_search_info)
    }

    override fun scannerBarcodeOrOcrResultInfo(requestCode: Int, resultCode: Int, scannerResultInfo: String?) {
        // Shows the scanned value in the field, then searches with it at once, so no extra tap is
        // needed.
        EditTextUtils.editTextSetText(et_search_info,scannerResultInfo!!)
        openToProductInventoryActivity(scannerResultInfo)
    }


    private fun openToProductInventoryActivity(productId: String?) {
        // Null or empty input stops here with a toast; text of only spaces is not empty and still
        // goes through.
        if (productId.isNullOrEmpty()) {
            ToastUtils.showLong("请输入正确的产品id/批次号")
            return
        }
        if (isSearchProductInfo) {
            // Both branches send the id under the same "product_id" extra.
            val intent = Intent(this, ProductDetailActivity::class.java)
            intent.putExtra("product_id", productId)
            startActivity(intent)
        } else {
            val intent = Intent(this, ProductInventoryDetailListActivity::class.java)
            intent.putExtra("product_id", productId)
            startActivity(intent)
        }

    }


}
