/*
 * Hosts a four-tab contract list whose tabs swap fragments inside one container. A tab's index
 * goes to switchFragment, which hides every held fragment and shows the chosen one, creating it on
 * first use. The four fields cache those fragments so each tab keeps a single instance. The screen
 * opens on the first tab, and the search icon opens the contract search screen.
 */
package com.tg.dsp.ui.activity.contract

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.tg.dsp.R
import com.tg.dsp.base.BaseActivity
import com.tg.dsp.model.model.TabEntity
import com.tg.dsp.ui.fragment.contract.FinishContractFragment
import com.tg.dsp.ui.fragment.contract.MyContractFragment
import com.tg.dsp.ui.fragment.contract.WaitApprovalFragment
import com.tg.dsp.ui.fragment.contract.WaitContractFragment

/**
 * 合同管理列表
 */
class ContractListActivity : BaseActivity() {

    /**
     * Tab entries in display order; an entry's index is the position that switchFragment maps to a
     * fragment.
     */
    private val mTabEntities = ArrayList<CustomTabEntity>()

    // 待签署
    private var waitContractFragment: WaitContractFragment? = null
    // 我的合同
    private var myContractFragment: MyContractFragment? = null
    // 待审批
    private var waitApprovalFragment: WaitApprovalFragment? = null
    // 已完成
    private var finishContractFragment: FinishContractFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contract_list)
    }

    override fun initView() {
        initSearchClickListener()
        initViewPager()
    }

    override fun initData() {

    }

    private fun initSearchClickListener() {
        findViewById<TextView>(R.id.toolbar_title).text = "合同列表"
        findViewById<ImageView>(R.id.iv_search_glass).setOnClickListener {
            startActivity(Intent(this@ContractListActivity, SearchContractActivity::class.java))
            overridePendingTransition(R.anim.activity_enter_from_right,R.anim.activity_exit_to_left)
        }
    }

    /**
     * The screen opens on position 0, the first tab entry added in initIndicator.
     */
    private fun initViewPager() {
        initIndicator()
        switchFragment(0)
    }

    private fun initIndicator() {
        // This order must match the when branches in switchFragment: 0 my contracts, 1 awaiting
        // approval, 2 awaiting signing, 3 finished.
        mTabEntities.add(TabEntity("我的合同", R.drawable.select_invoice_sign, R.drawable.unselect_invoice_sign))
        mTabEntities.add(TabEntity("待审批", R.drawable.select_wait_confirm, R.drawable.unselect_wait_confirm))
        mTabEntities.add(TabEntity("待签署", R.drawable.select_wait_sign, R.drawable.unselect_wait_sign))
        mTabEntities.add(TabEntity("已完成", R.drawable.select_ongoing, R.drawable.unselect_ongoing))
        findViewById<CommonTabLayout>(R.id.commonTabLayout_contract_manage).setTabData(mTabEntities)

        findViewById<CommonTabLayout>(R.id.commonTabLayout_contract_manage).setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                //tab被选中
                switchFragment(position)
            }

            // Reselecting the current tab does nothing, so the shown fragment stays as it is.
            override fun onTabReselect(position: Int) {
                //tab被重新选择
            }
        })
    }

    /**
     * Shows the fragment for positions 0 to 3 in R.id.container within one transaction; any other
     * position only hides all held fragments.
     */
    fun switchFragment(position: Int) {
        Log.e("position", "" + position)
        val transaction = supportFragmentManager.beginTransaction()
        // Re-adopts fragments already in the manager, such as ones restored after recreation, so a
        // tab never gets a second instance; ?: keeps any reference already held.
        supportFragmentManager.fragments.forEach {
            when (it) {
                is MyContractFragment -> myContractFragment = myContractFragment ?: it
                is WaitApprovalFragment -> waitApprovalFragment = waitApprovalFragment ?: it
                is WaitContractFragment -> waitContractFragment = waitContractFragment ?: it
                is FinishContractFragment -> finishContractFragment = finishContractFragment ?: it
            }
        }
        // Hide everything first so only the chosen tab ends up visible.
        myContractFragment?.let { transaction.hide(it) }
        waitApprovalFragment?.let { transaction.hide(it) }
        waitContractFragment?.let { transaction.hide(it) }
        finishContractFragment?.let { transaction.hide(it) }
        when (position) {
            0 -> {
                // show returns the non-null transaction, so null here means no fragment is held
                // yet and a new one is created, stored and added. For example, tapping 0, 2, then
                // 0 adds and later shows My Contracts again instead of adding it twice.
                if ((myContractFragment?.let { transaction.show(it) }) == null) {
                    transaction.add(R.id.container, MyContractFragment.getInstance().also { myContractFragment = it })
                }
            }
            1 -> {
                if ((waitApprovalFragment?.let { transaction.show(it) }) == null) {
                    transaction.add(R.id.container, WaitApprovalFragment.getInstance().also { waitApprovalFragment = it })
                }
            }

            2 -> {
                if ((waitContractFragment?.let { transaction.show(it) }) == null) {
                    transaction.add(R.id.container, WaitContractFragment.getInstance().also { waitContractFragment = it })
                }
            }

            3 -> {
                if ((finishContractFragment?.let { transaction.show(it) }) == null) {
                    transaction.add(R.id.container, FinishContractFragment.getInstance().also { finishContractFragment = it })
                }

            }
        }
        // Commits even after the activity state was saved, where commit would throw; such a change
        // can be lost on restore.
        transaction.commitAllowingStateLoss()
    }

}
