/*
 * Shows each sales order detail bean in the given list as one row of a list view, and works out
 * each row's gross profit and margin from the bean's text fields. getView reuses the ViewHolder
 * tagged on a recycled view, or inflates a new row and tags it, then copies the bean's fields into
 * the text views. The two derived values come from the companion functions: grossProfit parses the
 * price, quantity and total, and grossProfitMargin turns its result into a percentage string. When
 * a needed value cannot be parsed, the matching view is left blank instead of the row failing.
 */
package com.tg.dsp.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.tg.dsp.R
import com.tg.dsp.model.model.UserToDoSalesGrossProfitModel

/**
 * 用户待处理销售毛利清单产品Adapter
 */
class UserToDoSalesProductAdapter(
    val context: Context,
    private var salesOrderTempListDetailBeanList: List<UserToDoSalesGrossProfitModel.SalesOrderTempListDetailBean>
) :
    BaseAdapter() {
    /**
     * Set at the start of every getView call to the holder of the row being bound; it is not read
     * across rows.
     */
    private var viewHolder: ViewHolder? = null

    /**
     * Kept in the companion so the calculations can be called without an adapter instance.
     */
    companion object {
        /** 毛利: the line's 价税合计 less its 含税采购价 times its quantity, or null if one is not a number. */
        fun grossProfit(bean: UserToDoSalesGrossProfitModel.SalesOrderTempListDetailBean): Double? {
            // Parsing stops at the first null or non-numeric value; for example, purchasePrice
            // "10" and requestNumber "9" give a purchase amount of 90.0.
            val purchaseAmount = (bean.purchasePrice?.toDoubleOrNull() ?: return null) * (bean.requestNumber?.toDoubleOrNull() ?: return null)
            // With amountTax "113" this gives 113 - 90 = 23.0.
            return (bean.amountTax?.toDoubleOrNull() ?: return null) - purchaseAmount
        }

        /** 毛利率: the gross profit as a percentage of the 价税合计, or null if that is not a number or 0. */
        fun grossProfitMargin(grossProfit: Double, amountTax: String?): String? {
            // Zero is treated like a missing value, so the division below never divides by 0.0.
            val amount = amountTax?.toDoubleOrNull()?.takeIf { it != 0.0 } ?: return null
            // For a profit of 23.0 on "113", 23 / 113 * 100 is about 20.354, shown as "20.35%";
            // the format uses the default locale.
            return "%.2f%%".format(grossProfit / amount * 100)
        }
    }
    override fun getCount(): Int {
        return salesOrderTempListDetailBeanList.size
    }

    override fun getItem(position: Int): Any {
        return 0
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var convertView = convertView
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_user_to_do_sales_product, null)
            viewHolder = ViewHolder(convertView!!)
            convertView.tag = viewHolder
        } else {
            viewHolder = convertView.tag as ViewHolder
        }

        //得到在数据集合中的索引下的Bean数据
        val bean: UserToDoSalesGrossProfitModel.SalesOrderTempListDetailBean = salesOrderTempListDetailBeanList[position]
        viewHolder!!.let {
            it.tvProductCode.text = bean.materialId
            it.tvProductBrand.text = bean.brandName
            it.tvProductName.text = bean.materialName
            it.tvSigningTime.text = bean.arriveDate
            it.tvPurchasePriceIncludingTax.text = bean.purchasePrice
            it.tvTaxRate.text = bean.taxRate
            it.tvSalesPriceIncludingTax.text = bean.priceTax
            it.tvTaxation.text = bean.taxAmount
            it.tvSalesPriceWithoutTax.text = bean.priceNoTax
            it.tvTotalPriceAndTax.text = bean.amountTax
            it.tvTotalWithoutTax.text = bean.amountNoTax
            it.tvGetNum.text = bean.requestNumber
            // Blank while a value that they are worked out from is not a number.
            val grossProfit = grossProfit(bean)
            // Two decimal places, so 23.0 shows as "23.00".
            it.tvGrossProfit.text = grossProfit?.let { profit -> "%.2f".format(profit) } ?: ""
            // The margin is also blank when amountTax parses to zero.
            it.tvGrossProfitMargin.text = grossProfit?.let { profit -> grossProfitMargin(profit, bean.amountTax) } ?: ""
        }
        return convertView
    }

    /**
     * Looks up each text view of a row once, when the row is inflated.
     */
    class ViewHolder(view: View) {
        val tvProductCode: TextView = view.findViewById<TextView>(R.id.tv_product_code)
        val tvProductBrand: TextView = view.findViewById<TextView>(R.id.tv_product_brand)
        val tvProductName: TextView = view.findViewById<TextView>(R.id.tv_product_name)
        val tvGetNum: TextView = view.findViewById<TextView>(R.id.tv_get_num)
        val tvSigningTime: TextView = view.findViewById<TextView>(R.id.tv_signing_time)
        val tvPurchasePriceIncludingTax: TextView = view.findViewById<TextView>(R.id.tv_purchase_price_including_tax)
        val tvTaxRate: TextView = view.findViewById<TextView>(R.id.tv_tax_rate)
        val tvSalesPriceIncludingTax: TextView = view.findViewById<TextView>(R.id.tv_sales_price_including_tax)

        val tvTaxation: TextView = view.findViewById<TextView>(R.id.tv_taxation)
        val tvSalesPriceWithoutTax: TextView = view.findViewById<TextView>(R.id.tv_sales_price_without_tax)
        val tvTotalPriceAndTax: TextView = view.findViewById<TextView>(R.id.tv_total_price_and_tax)
        val tvTotalWithoutTax: TextView = view.findViewById<TextView>(R.id.tv_total_without_tax)
        val tvGrossProfit: TextView = view.findViewById<TextView>(R.id.tv_gross_profit)
        val tvGrossProfitMargin: TextView = view.findViewById<TextView>(R.id.tv_gross_profit_margin)

    }
}
