/*
 * Reacts to edits of the purchase price field. It stores the parsed price in a shared FloatRef
 * and, once a gross profit point is set, recomputes the suggested selling price through the
 * activity's priceParser. The result is written into this row's suggested selling price field.
 * Because the values live in FloatRefs, any handler holding the same refs sees each update.
 */
package com.tg.dsp.ui.activity.inquirysigningmanage

import android.view.View
import android.widget.EditText
import com.tg.dsp.R
import com.tg.dsp.model.model.ProductCorrelationPriceInfoModel
import kotlin.jvm.internal.Ref

class PurchasePriceInputHandler(
    private val supplierItemView: View,
    private val activity: InquiryDetailsActivity,
    private val childViewPosition: Int,
    private val productCorrelationPriceInfo: ProductCorrelationPriceInfoModel.DataEntity,
    /* 是否显示 删除 按钮 */
    private val showDeleteButton: Boolean,
    /* 以下为 需求单详情 价格属性 */
    private val inquiryPurchasePrice: Ref.FloatRef,
    private val inquiryGrossProfitPoint: Ref.FloatRef,
    private val inquirySuggestedSellingPrice: Ref.FloatRef
) : Function1<String, Unit> {
    override fun invoke(purchasePrice: String) {
        if (purchasePrice.isNotBlank()) {
            // Text that is not a number, such as "12.3.4", returns early and keeps the previous
            // price.
            inquiryPurchasePrice.element = purchasePrice.toFloatOrNull() ?: return
            // A gross profit point of 0 or below counts as not entered, so no price is computed or
            // shown.
            if (inquiryGrossProfitPoint.element > 0) {

                inquirySuggestedSellingPrice.element = activity.priceParser(
                    inquiryGrossProfitPoint = inquiryGrossProfitPoint.element,
                    inquiryPurchasePrice = inquiryPurchasePrice.element
                )
                supplierItemView.findViewById<EditText>(R.id.ed_inquiry_suggested_selling_price)
                    .setText("${inquirySuggestedSellingPrice.element}")
            }
        }
    }
}
