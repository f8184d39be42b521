/*
 * Shows each purchase price-change detail bean in the given list as one row of a list view.
 * getCount reports the list's size. getView either inflates the row layout and stores a ViewHolder
 * of its text views in the view's tag, or reuses the holder already tagged on a recycled view. It
 * then copies the bean at that position into those views. Most values are shown as they come from
 * the bean, and only the two tax rates are scaled to percentages. The list is set once in the
 * constructor, and nothing here replaces or edits it.
 */
package com.tg.dsp.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.tg.dsp.R
import com.tg.dsp.model.model.UserToDoPurchasePriceChangeApprovalModel

/**
 * 用户待处理采购改价清单产品Adapter
 */
class UserToDoPurchasePriceChangeProductAdapter(
    val context: Context,
    private var userToDoPurchasePriceChangeProductList: List<UserToDoPurchasePriceChangeApprovalModel.PurchaseListDetailBean>
) :
    BaseAdapter() {
    /**
     * Holds only the holder of the row that getView is binding now; each call sets it before use,
     * so it carries no state from one row to the next.
     */
    private var viewHolder: ViewHolder? = null
    override fun getCount(): Int {
        return userToDoPurchasePriceChangeProductList.size
    }

    override fun getItem(position: Int): Any {
        return 0
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    /**
     * A null convertView means there is no row to recycle; a non-null one must have come from this
     * adapter, because its tag is cast to ViewHolder.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var convertView = convertView
        if (convertView == null) {
            // Inflated with no parent, so the layout's root layout parameters are not resolved
            // against the list.
            convertView = View.inflate(context, R.layout.item_user_to_do_purchase_price_change_product, null)
            viewHolder = ViewHolder(convertView!!)
            convertView.tag = viewHolder
        } else {
            viewHolder = convertView.tag as ViewHolder
        }

        //得到在数据集合中的索引下的Bean数据
        val bean: UserToDoPurchasePriceChangeApprovalModel.PurchaseListDetailBean = userToDoPurchasePriceChangeProductList[position]
        viewHolder!!.let {
            it.tvProductCode.text = bean.materialId
            it.tvProductBrand.text = bean.brandName
            it.tvProductName.text = bean.materialName
            it.tvUnit.text = bean.unitName
            it.tvProductNum.text = bean.adjustNumber

            it.tvProductPackageUnit.text = bean.packageUnitName
            // Each rate is multiplied by 100 and given a % sign, so a rate held as a fraction in
            // the bean appears as a percentage.
            it.tvProductOldTaxRate.text = (bean.taxRate * 100).toString() + "%"
            it.tvProductNowTaxRate.text = (bean.adjustTaxRate * 100).toString() + "%"
            it.tvProductOldTaxPrice.text = bean.priceTax
            it.tvProductBlankingPrice.text = bean.adjustPriceTax //调价后含税单价

            it.tvOldTotalTaxPrice.text = bean.amountTax
            it.tvWriteOffAmount.text = bean.adjustAmount
            it.tvChangeTaxPriceTotal.text = bean.amountNoTax
            it.tvTotalAmountOfPerformanceAfterAdjustment.text = bean.amountNoTax
            it.tvChangeReason.text = bean.adjustReason
        }
        return convertView
    }

    /**
     * Looks up each text view of a row once, when the row is inflated, so binding a recycled row
     * only has to set text.
     */
    class ViewHolder(view: View) {
        val tvProductCode: TextView = view.findViewById<TextView>(R.id.tv_product_code)
        val tvProductBrand: TextView = view.findViewById<TextView>(R.id.tv_product_brand)
        val tvProductName: TextView = view.findViewById<TextView>(R.id.tv_product_name)
        val tvUnit: TextView = view.findViewById<TextView>(R.id.tv_unit)
        val tvProductNum: TextView = view.findViewById<TextView>(R.id.tv_product_num)

        val tvProductPackageUnit: TextView = view.findViewById<TextView>(R.id.tv_product_package_unit)
        val tvProductOldTaxRate: TextView = view.findViewById<TextView>(R.id.tv_product_old_tax_rate)
        val tvProductNowTaxRate: TextView = view.findViewById<TextView>(R.id.tv_product_now_tax_rate)
        val tvProductOldTaxPrice: TextView = view.findViewById<TextView>(R.id.tv_product_old_tax_price)
        val tvProductBlankingPrice: TextView = view.findViewById<TextView>(R.id.tv_product_blanking_price)

        val tvOldTotalTaxPrice: TextView = view.findViewById<TextView>(R.id.tv_old_total_tax_price)
        val tvWriteOffAmount: TextView = view.findViewById<TextView>(R.id.tv_write_off_amount)
        val tvChangeTaxPriceTotal: TextView = view.findViewById<TextView>(R.id.tv_change_tax_price_total)
        val tvTotalAmountOfPerformanceAfterAdjustment: TextView = view.findViewById<TextView>(R.id.tv_total_amount_of_performance_after_adjustment)
        val tvChangeReason: TextView = view.findViewById<TextView>(R.id.tv_change_reason)

    }
}
