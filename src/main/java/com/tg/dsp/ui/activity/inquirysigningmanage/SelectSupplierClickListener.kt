/*
 * Opens supplier selection for one supplier row. It records the row's position from its tag on the
 * activity, then either requests the supplier list or shows the existing dialog again.
 */
package com.tg.dsp.ui.activity.inquirysigningmanage

import android.view.View
import com.tg.dsp.model.model.ProductCorrelationPriceInfoModel
import kotlin.jvm.internal.Ref

/*
* 询价 添加供应商 搜索供应商信息
* */
class SelectSupplierClickListener(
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
    override fun onClick(view: View) {
        // The row's tag must hold an Int; a null or non-Int tag makes this cast throw.
        activity.selectSupplierViewPosition = supplierItemView.tag as Int
        // With no dialog yet, the list is requested with true; after that the existing dialog is
        // only shown again.
        if (activity.selectSupplierListDialog == null) {
            activity.getInquirySelectSupplierList(true)
        } else {
            activity.selectSupplierListDialog?.show()
        }
    }
}
