/*
 * Fragment created by getInstance whose initData and initView hooks are empty, so it loads
 * nothing.
 */
package com.tg.dsp.ui.fragment.contract

import com.tg.dsp.base.BaseFragment

class OngoingContractFragment : BaseFragment() {

    companion object {
        fun getInstance(): BaseFragment = OngoingContractFragment()
    }

    override fun initData() {
    }

    override fun initView() {
    }

}
