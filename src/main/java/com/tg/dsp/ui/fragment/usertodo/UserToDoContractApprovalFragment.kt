/*
 * Shows the details of a purchase contract approval item. newInstance stores the item's detail
 * model in a companion field shared by every instance of this fragment, and initView later parses
 * that model's snapshot JSON into a contract approval model. initView then fills the header
 * TextViews, passes the payment list to showPaymentMethod and the material list to
 * showProductInfo, and clears the note field. Because the model lives in the companion and not in
 * fragment arguments, each fragment shows whichever model the most recent newInstance call stored.
 */
package com.tg.dsp.ui.fragment.usertodo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.fastjson.JSON
import com.tg.dsp.R
import com.tg.dsp.adapter.UserTodoContractDetailProductListAdapter
import com.tg.dsp.base.BaseFragment
import com.tg.dsp.model.model.UserToDoContractApprovalModel
import com.tg.dsp.model.model.UserToDoDetailInfoModel
import com.tg.dsp.widget.MyListView

class UserToDoContractApprovalFragment : BaseFragment() {
    companion object {
        /**
         * Written by newInstance and read in initView; it stays null until newInstance has run at
         * least once.
         */
        var mUserToDoDetailInfoModel: UserToDoDetailInfoModel? = null

        /**
         * @param userToDoDetailInfoModel 明细内容
         */
        fun newInstance(userToDoDetailInfoModel: UserToDoDetailInfoModel): UserToDoContractApprovalFragment {
            mUserToDoDetailInfoModel = userToDoDetailInfoModel
            return UserToDoContractApprovalFragment()
        }
    }


    override fun initData() {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated without a parent. initView and its helpers find every widget
        // through requireView(), so they need this view to exist before they run.
        return inflater.inflate(R.layout.fragment_user_todo_contract_approval, null)
    }

    override fun initView() {
        // Reads the shared model set by newInstance and returns while it is still null.
        // snapshotEntity is a JSON string that fastjson maps onto the approval model.
        val detailInfoModel = mUserToDoDetailInfoModel ?: return
        val contractApprovalModel = JSON.parseObject(
            detailInfoModel.data.snapshotEntity,
            UserToDoContractApprovalModel::class.java
        )
        requireView().findViewById<TextView>(R.id.tv_contract_name).text =
            contractApprovalModel.purchaseContractName
        requireView().findViewById<TextView>(R.id.tv_contract_no).text =
            contractApprovalModel.purchaseContractNo
        requireView().findViewById<TextView>(R.id.tv_contract_state).text =
            contractApprovalModel.purchaseContractStatusName
        requireView().findViewById<TextView>(R.id.tv_supplier_name).text =
            contractApprovalModel.supplierName
        requireView().findViewById<TextView>(R.id.tv_contract_type).text =
            contractApprovalModel.purchaseContractKindName
        // This text for the first payment kind does not last: showPaymentMethod runs a few lines
        // later and overwrites the same TextView with the full payment list.
        requireView().findViewById<TextView>(R.id.tv_payment_method).text =
            contractApprovalModel.paymentKindName1 + contractApprovalModel.paymentRate1 + "%"
        requireView().findViewById<TextView>(R.id.tv_contact_state).text =
            contractApprovalModel.newPurchaseContractStatusName
        requireView().findViewById<TextView>(R.id.tv_approval_status).text =
            contractApprovalModel.approveStatusName
        requireView().findViewById<TextView>(R.id.tv_contact_version).text =
            contractApprovalModel.contractVersion
        //付款方式
        showPaymentMethod(contractApprovalModel.purchaseContractPaymentDetailVO)
        //物料列表
        showProductInfo(contractApprovalModel.purchaseContractDetailVO)
        //备注
        requireView().findViewById<TextView>(R.id.tv_note).text = ""
    }

    /**
     * 显示支付方式
     */
    private fun showPaymentMethod(paymentMethods: List<UserToDoContractApprovalModel.PurchaseContractPaymentDetailVOBean>) {
        // Builds one segment per payment with no separator between segments. For example, names A
        // and B with rates 30 and 70 give "A [30%]B [70%]". A blank or null name becomes a single
        // space, so that segment starts with two spaces. An empty list yields empty text, which
        // replaces the earlier value.
        val sb = StringBuffer()
        for (payment in paymentMethods) {
            if (payment.paymentKindName.isNullOrEmpty()) {
                sb.append(" ")
            } else {
                sb.append(payment.paymentKindName)
            }
            sb.append(" ")
                .append("[")
                .append(payment.paymentRate)
                .append("%")
                .append("]")
        }
        requireView().findViewById<TextView>(R.id.tv_payment_method).text = sb
    }

    /**
     * 物料列表
     */
    private fun showProductInfo(productInfos: List<UserToDoContractApprovalModel.PurchaseContractDetailVOBean>) {
        // An empty list leaves the ListView without an adapter instead of binding an empty one.
        if (!productInfos.isEmpty()) {
            val mlv_product_list =
                requireView().findViewById<MyListView>(R.id.mlv_product_list)
            mlv_product_list.adapter = UserTodoContractDetailProductListAdapter(productInfos)
        }
    }
}
