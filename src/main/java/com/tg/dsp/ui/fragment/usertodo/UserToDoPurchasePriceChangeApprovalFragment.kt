/*
 * Shows a purchase price change approval. newInstance stores the detail model in a companion field
 * and returns a cached fragment, and onDestroy releases that cache. initView parses the model's
 * snapshot JSON into a price change model and writes the purchasePriceTemp header fields into
 * TextViews. It then passes the purchaseListDetail rows to setAdapter, which binds them to the
 * product ListView.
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
import com.tg.dsp.adapter.UserToDoPurchasePriceChangeProductAdapter
import com.tg.dsp.base.BaseFragment
import com.tg.dsp.model.model.UserToDoDetailInfoModel
import com.tg.dsp.model.model.UserToDoPurchasePriceChangeApprovalModel

class UserToDoPurchasePriceChangeApprovalFragment : BaseFragment() {

    override fun onDestroy() {
        super.onDestroy()
        // This is an identity check. The cache is cleared only when the cached object is this
        // instance, so destroying any other instance of the class leaves the cache in place.
        if (userToDoPurchasePriceChangeApprovalFragment === this) {
            userToDoPurchasePriceChangeApprovalFragment = null
        }
    }

    companion object {
        var mUserToDoDetailInfoModel: UserToDoDetailInfoModel? = null
        /**
         * Cached in the companion until it is destroyed: meanwhile newInstance returns this same
         * fragment object and only swaps the shared model it reads.
         */
        var userToDoPurchasePriceChangeApprovalFragment: UserToDoPurchasePriceChangeApprovalFragment? =
            null

        /**
         * @param userToDoDetailInfoModel 明细内容
         */
        fun newInstance(userToDoDetailInfoModel: UserToDoDetailInfoModel): UserToDoPurchasePriceChangeApprovalFragment {
            mUserToDoDetailInfoModel = userToDoDetailInfoModel
            // A new fragment is created only on the first call, or after the cached one has been
            // destroyed. The model is stored before this check, so a reused fragment reads the new
            // model when its initView runs.
            if (userToDoPurchasePriceChangeApprovalFragment == null) {
                userToDoPurchasePriceChangeApprovalFragment =
                    UserToDoPurchasePriceChangeApprovalFragment()
            }
            return userToDoPurchasePriceChangeApprovalFragment!!
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_user_todo_price_change_approval, null)
    }

    override fun initData() {

    }

    override fun initView() {
        // Runs with the detail model as receiver, so data below means that model's data. Nothing
        // is shown while the model is null.
        mUserToDoDetailInfoModel?.run {
            val priceChangeModel = JSON.parseObject(
                data.snapshotEntity,
                UserToDoPurchasePriceChangeApprovalModel::class.java
            )
            requireView().findViewById<TextView>(R.id.tv_order_no).text =
                priceChangeModel.purchasePriceTemp.purchaseOrderCode
            requireView().findViewById<TextView>(R.id.tv_supplier_name).text =
                priceChangeModel.purchasePriceTemp.supplierName
            requireView().findViewById<TextView>(R.id.tv_purchasing_department).text =
                priceChangeModel.purchasePriceTemp.purchaseDepartmentName
            requireView().findViewById<TextView>(R.id.tv_purchaser).text =
                priceChangeModel.purchasePriceTemp.markerName
            requireView().findViewById<TextView>(R.id.tv_all_change_amount_of_money).text =
                priceChangeModel.purchasePriceTemp.adjustAmount
            requireView().findViewById<TextView>(R.id.tv_all_change_reason).text =
                priceChangeModel.purchasePriceTemp.adjustReason
            setAdapter(priceChangeModel.purchaseListDetail)
        }
    }

    /**
     * 传递数据
     */
    private fun setAdapter(factApproveVoList: List<UserToDoPurchasePriceChangeApprovalModel.PurchaseListDetailBean>) {
        // context!! throws unless the fragment is attached, and requireView() throws unless its
        // view exists. setAdapter can therefore only be used after onCreateView, while the
        // fragment is attached.
        requireView().findViewById<ListView>(R.id.rv_product_info).adapter =
            UserToDoPurchasePriceChangeProductAdapter(context!!, factApproveVoList)
    }
}
