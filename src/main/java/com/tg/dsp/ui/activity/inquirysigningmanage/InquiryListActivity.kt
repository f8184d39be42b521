/*
 * Shows the inquiry list screen: a three-tab CommonTabLayout whose tabs each show one inquiry
 * fragment in R.id.container, plus a search icon that opens SearchInquiryOrderActivity. initView
 * sets the title and click handler, builds the tabs and shows tab 0. Selecting a tab calls
 * switchFragment, which in one transaction hides every known fragment and then shows or creates
 * the one for that index. The three nullable fragment fields cache the instances, so each fragment
 * is created at most once per activity and later switches only toggle visibility.
 */
package com.tg.dsp.ui.activity.inquirysigningmanage

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.tg.dsp.R
import com.tg.dsp.base.BaseActivity
import com.tg.dsp.model.model.TabEntity
import com.tg.dsp.ui.fragment.inquiry.CompletedInquiryFragment
import com.tg.dsp.ui.fragment.inquiry.WaitProcessingInquiryFragment
import com.tg.dsp.ui.fragment.inquiry.WaitReceiveInquiryFragment

class InquiryListActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_inquiry_list)
    }

    override fun initData() {
        super.initData()
    }

    override fun initView() {
        super.initView()
        initSearchClickListener()
        initViewPager()
    }


    private fun initSearchClickListener() {
        findViewById<TextView>(R.id.toolbar_title).text = "询价列表"
        findViewById<ImageView>(R.id.iv_search_glass).setOnClickListener {
            startActivity(Intent(this@InquiryListActivity, SearchInquiryOrderActivity::class.java))
            overridePendingTransition(R.anim.activity_enter_from_right, R.anim.activity_exit_to_left)
        }
    }

    private fun initViewPager() {
        // Tabs are wired before the first fragment is shown, and index 0 pairs the first screen
        // with the first tab entry.
        initIndicator()
        switchFragment(0)

    }

    private fun initIndicator() {
        // List order fixes the positions passed to switchFragment, so it must match its when
        // branches: 0, then 1, then 2. Each entry takes a selected and an unselected icon.
        val mTabEntities = ArrayList<CustomTabEntity>()
        mTabEntities.add(TabEntity("待领取询价", R.drawable.select_invoice_sign, R.drawable.unselect_invoice_sign))                  //待领取
        mTabEntities.add(TabEntity("待处理", R.drawable.select_wait_sign, R.drawable.unselect_wait_sign))                            //待处理
        mTabEntities.add(TabEntity("已完成", R.drawable.select_ongoing, R.drawable.unselect_ongoing))                                //已完成
        findViewById<CommonTabLayout>(R.id.commonTabLayout_inquiry_manage).setTabData(mTabEntities)
        findViewById<CommonTabLayout>(R.id.commonTabLayout_inquiry_manage).setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                switchFragment(position)
            }

            // Reselecting the current tab does nothing, so the visible fragment keeps its state.
            override fun onTabReselect(position: Int) {
            }
        })

    }


    /**
     * Cached fragment instances, null until the fragment is first added here or adopted from the
     * fragment manager.
     */
    private var waitReceiveInquiryFragment: WaitReceiveInquiryFragment? = null
    private var waitProcessingInquiryFragment: WaitProcessingInquiryFragment? = null
    private var completedInquiryFragment: CompletedInquiryFragment? = null

    fun switchFragment(fragmentIndex: Int) {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        // After the activity is recreated, the fragment manager can already hold restored
        // fragments while these fields are null. Adopting them here avoids adding a second copy,
        // and the ?: keeps an instance that is already cached.
        supportFragmentManager.fragments.forEach {
            when (it) {
                is WaitReceiveInquiryFragment -> waitReceiveInquiryFragment = waitReceiveInquiryFragment ?: it
                is WaitProcessingInquiryFragment -> waitProcessingInquiryFragment = waitProcessingInquiryFragment ?: it
                is CompletedInquiryFragment -> completedInquiryFragment = completedInquiryFragment ?: it
            }
        }
        // Hide everything first, so only the selected fragment is visible after commit.
        waitReceiveInquiryFragment?.apply { fragmentTransaction.hide(this) }
        waitProcessingInquiryFragment?.apply { fragmentTransaction.hide(this) }
        completedInquiryFragment?.apply { fragmentTransaction.hide(this) }
        // An index outside 0..2 matches no branch, so all fragments stay hidden and the container
        // shows nothing.
        when (fragmentIndex) {
            0 -> {
                // Shows the cached instance if there is one. Otherwise it creates one through
                // getInstance, stores it in the field and adds it to the container.
                waitReceiveInquiryFragment?.apply {
                    fragmentTransaction.show(this)
                } ?: fragmentTransaction.add(R.id.container, WaitReceiveInquiryFragment.getInstance().apply { waitReceiveInquiryFragment = this })
            }
            1 -> {
                waitProcessingInquiryFragment?.apply {
                    fragmentTransaction.show(this)
                } ?: fragmentTransaction.add(R.id.container, WaitProcessingInquiryFragment.getInstance().apply { waitProcessingInquiryFragment = this })
            }
            2 -> {
                completedInquiryFragment?.apply {
                    fragmentTransaction.show(this)
                } ?: fragmentTransaction.add(R.id.container, CompletedInquiryFragment.getInstance().apply { completedInquiryFragment = this })
            }
        }
        // The transaction is allowed to commit after state has been saved, but the switch may then
        // be lost if the activity is restored from that state.
        fragmentTransaction.commitAllowingStateLoss()
    }
}
