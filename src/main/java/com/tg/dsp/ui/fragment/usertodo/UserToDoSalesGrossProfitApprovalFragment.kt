/*
 * Shows a read-only gross-profit approval page for one sales order. newInstance stores the to-do
 * detail in a companion field. initView then parses that detail's JSON snapshot and fills the
 * order's text fields. It also derives the order-level gross profit and margin using
 * UserToDoSalesProductAdapter's per-line helpers, and gives the line list to that adapter for the
 * product ListView. initView uses requireView, so the view from onCreateView must exist before it
 * runs.
 */
package com.tg.dsp.ui.fragment.usertodo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import com.alibaba.fastjson.JSON
import com.tg.dsp.R
import com.tg.dsp.adapter.UserToDoSalesProductAdapter
import com.tg.dsp.base.BaseFragment
import com.tg.dsp.model.model.UserToDoDetailInfoModel
import com.tg.dsp.model.model.UserToDoSalesGrossProfitModel

/**
 * 毛利审批页面
 */
class UserToDoSalesGrossProfitApprovalFragment : BaseFragment() {

    companion object {

        /**
         * This field belongs to the companion, so every instance of this fragment shares one
         * value. Each newInstance call replaces it, and a fragment reads whatever value is there
         * when initView runs.
         */
        var mUserToDoDetailInfoModel: UserToDoDetailInfoModel? = null

        /**
         * The model is stored before the fragment is created, and nothing goes into arguments. The
         * fragment therefore depends on this field still holding the model when its view is set
         * up.
         */
        fun newInstance(userToDoDetailInfoModel: UserToDoDetailInfoModel): UserToDoSalesGrossProfitApprovalFragment {
            mUserToDoDetailInfoModel = userToDoDetailInfoModel
            return UserToDoSalesGrossProfitApprovalFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_user_todo_sales_gross_profit_approval, null, false)
    }

    override fun initView() {
        // snapshotEntity is a JSON string that fastjson parses into the gross-profit model. This
        // returns if no model was stored through newInstance.
        val detailInfoModel = mUserToDoDetailInfoModel ?: return
        var userToDoSalesGrossProfitModel: UserToDoSalesGrossProfitModel = JSON.parseObject(detailInfoModel.data.snapshotEntity, UserToDoSalesGrossProfitModel::class.java)
        requireView().findViewById<TextView>(R.id.tv_order_no).text = userToDoSalesGrossProfitModel.salesOrderTemp.salesOrderNo
        requireView().findViewById<TextView>(R.id.tv_order_type).text = userToDoSalesGrossProfitModel.salesOrderTemp.salesOrderKindName
        requireView().findViewById<TextView>(R.id.tv_customer_name).text = userToDoSalesGrossProfitModel.salesOrderTemp.customerName
        requireView().findViewById<TextView>(R.id.tv_purchaser).text = userToDoSalesGrossProfitModel.salesOrderTemp.customerBuyerName
        requireView().findViewById<TextView>(R.id.tv_delivery_method).text = userToDoSalesGrossProfitModel.salesOrderTemp.deliveryName
        requireView().findViewById<TextView>(R.id.tv_contract_no).text = userToDoSalesGrossProfitModel.salesOrderTemp.salesContractNo
        requireView().findViewById<TextView>(R.id.tv_payment_type).text = userToDoSalesGrossProfitModel.salesOrderTemp.agreementName
        requireView().findViewById<TextView>(R.id.tv_sales_department).text = userToDoSalesGrossProfitModel.salesOrderTemp.salesDepartmentName
        requireView().findViewById<TextView>(R.id.tv_sales_manager).text = userToDoSalesGrossProfitModel.salesOrderTemp.salesPersonName
        requireView().findViewById<TextView>(R.id.tv_price_total).text = userToDoSalesGrossProfitModel.salesOrderTemp.amountTaxSum
        // The order's gross profit is the sum of its lines', blank while one of them is.
        val lineGrossProfits = userToDoSalesGrossProfitModel.salesOrderTempListDetail.orEmpty().map { UserToDoSalesProductAdapter.grossProfit(it) }
        // Example: line profits 12.5 and 7.5 sum to 20, shown as 20.00. If one line is null, the
        // field stays blank. An empty or null detail list sums to zero and shows 0.00. The !! runs
        // only after the null check on the left.
        val grossProfit = if (lineGrossProfits.contains(null)) null else lineGrossProfits.sumOf { it!! }
        requireView().findViewById<TextView>(R.id.tv_gross_profit).text = grossProfit?.let { "%.2f".format(it) } ?: ""
        requireView().findViewById<TextView>(R.id.tv_gross_profit_margin).text =
            grossProfit?.let { UserToDoSalesProductAdapter.grossProfitMargin(it, userToDoSalesGrossProfitModel.salesOrderTemp.amountTaxSum) } ?: ""
        requireView().findViewById<TextView>(R.id.tv_shipping_address).text = userToDoSalesGrossProfitModel.salesOrderTemp.shippingAddress

        setProductInfoAdapter(userToDoSalesGrossProfitModel)
    }

    private fun setProductInfoAdapter(userToDoSalesGrossProfitModel: UserToDoSalesGrossProfitModel) {
        val rvProductInfoListView = requireView().findViewById<ListView>(R.id.rv_product_info)
        // context!! throws if the fragment is no longer attached. The detail list is passed as
        // parsed, so the adapter lists the same lines whose profits were summed above.
        val adapter = UserToDoSalesProductAdapter(context!!, userToDoSalesGrossProfitModel.salesOrderTempListDetail)
        rvProductInfoListView.adapter = adapter
    }

    /**
     * Left empty because everything this page shows comes from the model stored by newInstance.
     */
    override fun initData() {

    }
}
