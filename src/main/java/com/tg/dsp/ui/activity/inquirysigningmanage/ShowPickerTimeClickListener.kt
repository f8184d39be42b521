/*
 * Opens the time picker for one supplier row. It first records the row's position from its tag in
 * selectSupplierViewPosition, so the activity can tell which row was clicked.
 */
package com.tg.dsp.ui.activity.inquirysigningmanage

import android.view.View
import com.tg.dsp.model.model.ProductCorrelationPriceInfoModel
import kotlin.jvm.internal.Ref

/*
* 询价 添加供应商 时间选择
* */
class ShowPickerTimeClickListener(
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
) : View.OnClickListener {
    override fun onClick(v: View?) {

        // The tag must be an Int, or this cast throws before the picker opens.
        activity.selectSupplierViewPosition = supplierItemView.tag as Int
        activity.showPickerViewTime()
    }
}
