/*
 * Hosts four invoice pages in one container, switched by a bottom tab bar, with a toolbar title
 * that shows the selected page's item count. initView builds the tabs, wires the search icon to
 * open SearchInvoiceActivity and shows page 0. A tab selection rewrites the title and then calls
 * switchFragment, which hides every page created so far and shows or creates the chosen one. Pages
 * report their counts through refreshItemsNum, which shares itemsNumArray and
 * selectFragmentPosition with the tab listener to keep the title current.
 */
package com.tg.dsp.ui.activity.invoicesigning

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.tg.dsp.R
import com.tg.dsp.base.BaseActivity
import com.tg.dsp.model.model.TabEntity
import com.tg.dsp.ui.fragment.invoice.InvoiceRankingFragment
import com.tg.dsp.ui.fragment.invoice.InvoiceSigningFragment
import com.tg.dsp.ui.fragment.invoice.InvoiceWaitReceiveFragment
import com.tg.dsp.ui.fragment.invoice.InvoiceWaitSigningFragment

class InvoiceListSigningActivity : BaseActivity() {

    /**
     * Each page is created on its first selection and then kept, so switching back only shows it
     * again.
     */
    private var invoiceWaitSigningFragment: InvoiceWaitSigningFragment? = null
    private var invoiceWaitReceiveFragment: InvoiceWaitReceiveFragment? = null
    private var invoiceSigningFragment: InvoiceSigningFragment? = null
    private var invoiceRankingFragment: InvoiceRankingFragment? = null
    /**
     * Index of the page now shown; refreshItemsNum reads it to decide whether a new count belongs
     * in the title.
     */
    private var selectFragmentPosition = 0


    private val mTabEntities = ArrayList<CustomTabEntity>()

    //每个标签页的条数，显示在标题栏中
    private var itemsNumArray = intArrayOf(0, 0, 0, 0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must contain toolbar_title, iv_search_glass, commonTabLayout_invoice_signing
        // and fr_invoice_signing, which the methods below look up by id.
        setContentView(R.layout.activity_invoice_signing_list)
    }

    override fun initView() {
        initIndicator()
        val toolbarTitle: TextView = findViewById(R.id.toolbar_title)
        // Matches tab 0's title with a count of 0, since page 0 is shown below without going
        // through onTabSelect.
        toolbarTitle.text = "我的口袋(0)"

        findViewById<ImageView>(R.id.iv_search_glass).setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View?) {
                    val intent = Intent(
                        this@InvoiceListSigningActivity,
                        SearchInvoiceActivity::class.java
                    )
                    startActivity(intent)
                }
            }
        )

        findViewById<ImageView>(R.id.iv_search_glass).setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View?) {
                    val intent = Intent(
                        this@InvoiceListSigningActivity,
                        SearchInvoiceActivity::class.java
                    )
                    startActivity(intent)
                }
            }
        )

        // Creates and shows the first page so the container is not empty at start.
        switchFragment(0)
    }

    private fun initIndicator() {
        // The order of these adds fixes each tab's position, which must match the branches in
        // switchFragment and the slots of itemsNumArray.
        mTabEntities.add(TabEntity("我的口袋", R.drawable.select_invoice_sign, R.drawable.unselect_invoice_sign))
        mTabEntities.add(TabEntity("发票清单", R.drawable.select_invoice_wait_sign, R.drawable.unselect_invoice_wait_sign))
        mTabEntities.add(TabEntity("已签收", R.drawable.select_invoice_is_sign, R.drawable.unselect_invoice_is_sign))
        mTabEntities.add(TabEntity("领取排行", R.drawable.select_invoice_ranking, R.drawable.unselect_invoice_ranking))
        findViewById<CommonTabLayout>(R.id.commonTabLayout_invoice_signing).setTabData(mTabEntities)
        findViewById<CommonTabLayout>(R.id.commonTabLayout_invoice_signing).setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // With counts [2, 5, 7, 0], selecting position 2 gives "已签收(7)", while position 3
                // gives "领取排行" with no count.
                if (position<3) {
                    findViewById<TextView>(R.id.toolbar_title).text = "${mTabEntities[position].tabTitle}(${itemsNumArray[position]})"
                }else{
                    findViewById<TextView>(R.id.toolbar_title).text = mTabEntities[position].tabTitle
                }
                switchFragment(position)
            }

            override fun onTabReselect(position: Int) {
            }
        })
    }

    private fun switchFragment(position: Int) {
        selectFragmentPosition = position
        // Hiding all existing pages first leaves only the chosen one visible in the shared
        // container.
        val transaction = supportFragmentManager.beginTransaction()
        invoiceWaitSigningFragment?.let { transaction.hide(it) }
        invoiceWaitReceiveFragment?.let { transaction.hide(it) }
        invoiceSigningFragment?.let { transaction.hide(it) }
        invoiceRankingFragment?.let { transaction.hide(it) }

        when (position) {
            0 -> {
                // FragmentTransaction.show returns the transaction, not null, so a new page is
                // created and added only when the field is still null; the number passed to
                // getInstance equals the tab position.
                if (invoiceWaitSigningFragment == null || transaction.show(invoiceWaitSigningFragment!!) == null) {
                    invoiceWaitSigningFragment = InvoiceWaitSigningFragment.getInstance(0)
                    transaction.add(R.id.fr_invoice_signing, invoiceWaitSigningFragment!!)
                }
            }
            1 -> {
                if (invoiceWaitReceiveFragment == null || transaction.show(invoiceWaitReceiveFragment!!) == null) {
                    invoiceWaitReceiveFragment = InvoiceWaitReceiveFragment.getInstance(1)
                    transaction.add(R.id.fr_invoice_signing, invoiceWaitReceiveFragment!!)
                }
            }
            2 -> {
                if (invoiceSigningFragment == null || transaction.show(invoiceSigningFragment!!) == null) {
                    invoiceSigningFragment = InvoiceSigningFragment.getInstance(2)
                    transaction.add(R.id.fr_invoice_signing, invoiceSigningFragment!!)
                }
            }
            3 -> {
                if (invoiceRankingFragment == null || transaction.show(invoiceRankingFragment!!) == null) {
                    invoiceRankingFragment = InvoiceRankingFragment.getInstance(3)
                    transaction.add(R.id.fr_invoice_signing, invoiceRankingFragment!!)
                }
            }
        }
        // commitAllowingStateLoss lets the switch go through even after state has been saved,
        // though such a change may not survive a restore.
        transaction.commitAllowingStateLoss()
    }

    /**
     * fragmentPosition must be 0..3 to index itemsNumArray. The title shows the selected page's
     * count unless the ranking tab at index 3 is selected: with tab 1 selected and counts
     * [2, 5, 0, 0], it reads "发票清单(5)".
     */
    fun refreshItemsNum(fragmentPosition: Int, itemsNum: Int) {
        itemsNumArray[fragmentPosition] = itemsNum
        // A count for a page that is not selected is only stored here; onTabSelect shows it once
        // that tab is picked.
        if (selectFragmentPosition < 3) {
            findViewById<TextView>(R.id.toolbar_title).text = "${mTabEntities[selectFragmentPosition].tabTitle}(${itemsNumArray[selectFragmentPosition]})"
        }
    }

    override fun initData() {

    }

}
