/*
 * Shows the details of a to-do item that adds a new material. newInstance stores the detail model
 * in a companion field shared by all instances. initData parses the model's snapshot JSON into a
 * product-add model and copies the productTemp fields into the layout's TextViews. initView does
 * nothing, so all view work happens in initData, and initData needs the view from onCreateView to
 * exist when it runs.
 */
package com.tg.dsp.ui.fragment.usertodo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.fastjson.JSON
import com.tg.dsp.R
import com.tg.dsp.base.BaseFragment
import com.tg.dsp.model.model.UserToDoDetailInfoModel
import com.tg.dsp.model.model.UserToDoProductAddModel

/**
 * 新增物料
 */
class UserToDoProductAddFragment : BaseFragment() {

    companion object {
        /**
         * Shared by every instance of this fragment. Each newInstance call replaces it, so any
         * instance reads the latest stored model whenever its initData runs.
         */
        var mUserToDoDetailInfoModel: UserToDoDetailInfoModel? = null

        /**
         * @param userToDoDetailInfoModel 明细内容
         */
        fun newInstance(userToDoDetailInfoModel: UserToDoDetailInfoModel): UserToDoProductAddFragment {
            mUserToDoDetailInfoModel = userToDoDetailInfoModel
            return UserToDoProductAddFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent; initData finds each field's TextView in this view by id.
        return inflater.inflate(R.layout.fragment_user_todo_product_add_info, null)
    }

    override fun initView() {

    }

    override fun initData() {
        // Returns while newInstance has not set the shared model. Every field of productTemp is
        // copied verbatim into its own TextView, and a null field shows as empty text. A missing
        // productTemp object throws instead.
        val detailInfoModel = mUserToDoDetailInfoModel ?: return
        val productAddModel = JSON.parseObject(
            detailInfoModel.data.snapshotEntity,
            UserToDoProductAddModel::class.java
        )
        val productTemp = productAddModel.productTemp
        requireView().findViewById<TextView>(R.id.tv_product_categories_code).text =
            productTemp.materialClassCode
        requireView().findViewById<TextView>(R.id.tv_product_categories_name).text =
            productTemp.materialClassName
        requireView().findViewById<TextView>(R.id.tv_product_group_code).text =
            productTemp.materialSetCode
        requireView().findViewById<TextView>(R.id.tv_product_group_name).text =
            productTemp.materialSetName
        requireView().findViewById<TextView>(R.id.tv_product_name).text =
            productTemp.materialName
        requireView().findViewById<TextView>(R.id.tv_product_unit).text =
            productTemp.unitName
        requireView().findViewById<TextView>(R.id.tv_product_board_code).text =
            productTemp.brandCode
        requireView().findViewById<TextView>(R.id.tv_product_board_name).text =
            productTemp.brandName
        // The key and auxiliary material properties are shown as the raw strings from the
        // snapshot, with no splitting or formatting.
        requireView().findViewById<TextView>(R.id.tv_product_key_attributes).text =
            productTemp.materialPropertyFixed
        requireView().findViewById<TextView>(R.id.tv_product_auxiliary_attributes).text =
            productTemp.materialPropertyOption
    }


}
