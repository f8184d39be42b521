package com.tg.dsp.ui.fragment.usertodo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.fastjson.JSON
import com.tg.dsp.R
import com.tg.dsp.base.BaseFragment
import com.tg.dsp.model.model.UserToDoContractChangeModel
import com.tg.dsp.model.model.UserToDoDetailInfoModel

class UserToDoContractChangeFragment : BaseFragment() {

    companion object {
        var mUserToDoDetailInfoModel: UserToDoDetailInfoModel? = null

        /**
         * @param userToDoDetailInfoModel 明细内容
         */
        fun newInstance(userToDoDetailInfoModel: UserToDoDetailInfoModel): UserToDoContractChangeFragment {
            mUserToDoDetailInfoModel = userToDoDetailInfoModel
            return UserToDoContractChangeFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_user_todo_contract_change, null)
    }

    override fun initView() {

    }

    override fun initData() {
        // Reads the shared model set by newInstance and returns if it is absent. Writing to the views
        // through requireView() also needs the view to exist when initData is called.
        val detailInfoModel = mUserToDoDetailInfoModel ?: return
        val contractChangeModel = JSON.parseObject(
            detailInfoModel.data.snapshotEntity,
            UserToDoContractChangeModel::class.java
        )
        val map = contractChangeModel.map
        requireView().findViewById<TextView>(R.id.tv_contract_name).text =
            map.purchaseContractNo[0] + map.purchaseContractName[0]

    }
}
