/*
 * Removes one supplier row from the activity's ll_add_supper_info_controller container when it is
 * clicked. Before removal it clears the tag on the row's supplier name view.
 */
package com.tg.dsp.ui.activity.inquirysigningmanage

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.tg.dsp.R
import com.tg.dsp.model.model.ProductCorrelationPriceInfoModel
import kotlin.jvm.internal.Ref

/*
* 询价 添加供应商 移除 供货供应商类
* */
class RemoveSupplierClickListener(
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
        // Setting the tag to null first drops the value stored on the name view, so the detached
        // row no longer carries it.
        supplierItemView.findViewById<TextView>(R.id.tv_inquiry_add_suppliers_name).tag = null
        // The row is removed from the container found on the activity, so the row must be a direct
        // child of that container for removeView to take it out.
        activity.findViewById<LinearLayout>(R.id.ll_add_supper_info_controller)
            .removeView(supplierItemView)
    }
}
