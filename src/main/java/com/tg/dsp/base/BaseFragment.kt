package com.tg.dsp.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment() {

    /** initData, then initView, once the view exists. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initView()
    }

    abstract fun initData()

    abstract fun initView()

    /** The logged-in user's name, read by the host BaseActivity (which opens Login when none). */
    val loginUserName: String
        get() = (activity as BaseActivity).loginUserName
}
