/*
 * Drives the inquiry-feedback screens under Robolectric and checks both the rows on screen and the
 * records on the stub server. The flows covered are claiming, marking an inquiry not for sale,
 * quoting a product or a classification, and searching. Screens opened through `open` register
 * their controllers in `opened`, so `close` can tear them down after each test. List rows are
 * produced by calling the wrapped adapter's getView directly, not by relying on on-screen layout.
 * The top-level helpers type text and then idle the main looper, wait for picker dialogs to fill,
 * and simulate a pull-to-refresh drag. Server checks look up inquiries by their detail id.
 */
package com.tg.dsp.inquiry

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.HeaderViewListAdapter
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.NumberPicker
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.flyco.tablayout.CommonTabLayout
import com.tg.dsp.R
import com.tg.dsp.Stub
import com.tg.dsp.expectStarted
import com.tg.dsp.latestToast
import com.tg.dsp.launch
import com.tg.dsp.logIn
import com.tg.dsp.outlib.loaded
import com.tg.dsp.texts
import com.tg.dsp.ui.activity.home.HomeActivity
import com.tg.dsp.ui.activity.inquirysigningmanage.InquiryDetailsActivity
import com.tg.dsp.ui.activity.inquirysigningmanage.InquiryListActivity
import com.tg.dsp.ui.activity.inquirysigningmanage.SearchInquiryOrderActivity
import com.tg.dsp.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.time.Instant
import java.time.LocalDate

/** Inquiry feedback, as 李娜 of 采购部, and the rules they rest on. */
@RunWith(RobolectricTestRunner::class)
class InquiryTest {

    /**
     * Controllers of activities started through `open`. Screens started through the shared
     * `launch` helper are not recorded here.
     */
    private val opened = mutableListOf<ActivityController<*>>()

    /** The tab fragments are shared singletons: each screen is closed as leaving it would. */
    @After
    fun close() {
        // Reversed so the most recently opened screen is destroyed first, as backing out would do.
        // runCatching lets the remaining controllers still be torn down when one throws.
        opened.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        opened.clear()
    }

    private fun <T : Activity> open(cls: Class<T>, intent: Intent = Intent(RuntimeEnvironment.getApplication(), cls)): T =
        Robolectric.buildActivity(cls, intent).setup().also { opened.add(it) }.get()

    /**
     * Reaches the list the way a user would: log in, tap the eighth home-menu tile, then open
     * whatever InquiryListActivity intent that tap started.
     */
    private fun openList(): InquiryListActivity {
        val grid = launch(HomeActivity::class.java, logIn("lina", "ln123456")).findViewById<RecyclerView>(R.id.home_drag_rv)
        // Tile 7 may lie outside the visible grid. findViewHolderForAdapterPosition returns null
        // until it is bound, which is what the wait polls for.
        grid.scrollToPosition(7)
        waitUntil("menu entry 8") { grid.findViewHolderForAdapterPosition(7) != null }
        grid.findViewHolderForAdapterPosition(7)!!.itemView.performClick()
        return open(InquiryListActivity::class.java, expectStarted(InquiryListActivity::class.java))
    }

    /**
     * The tab strip's first child holds one view per tab, and the tab is clicked by its index.
     * Afterwards exactly one child of the fragment container must be visible, because `single`
     * fails otherwise. That child's list is returned.
     */
    private fun tab(list: Activity, index: Int): ListView {
        (list.findViewById<CommonTabLayout>(R.id.commonTabLayout_inquiry_manage).getChildAt(0) as LinearLayout).getChildAt(index).performClick()
        loaded(list)
        val box = list.findViewById<ViewGroup>(R.id.container)
        return (0 until box.childCount).map { box.getChildAt(it) }.single { it.visibility == View.VISIBLE }.findViewById(R.id.xlv_list)
    }

    /** Opens the details of a pending row; answers the intent and the screen. */
    private fun details(list: ListView, number: String): Pair<Intent, InquiryDetailsActivity> {
        // The order number picks the row, and its inquiry button is tapped. The started intent is
        // returned so a caller can later deliver the detail's result back to the list.
        row(list, number).findViewById<View>(R.id.bt_inquiry).performClick()
        val intent = expectStarted(InquiryDetailsActivity::class.java)
        return intent to open(InquiryDetailsActivity::class.java, intent)
    }

    @Test
    fun claimFromTheDepartmentListMarkNotForSaleRefreshAndSearch() {
        val list = openList()
        val waiting = tab(list, 0)
        // Tab 0 shows the department's unclaimed inquiries. Exact list equality pins both the set
        // of numbers and their order.
        waitUntil("采购部's unclaimed inquiries") { numbers(waiting) == listOf("XJ2024060001", "XJ2024060002") }
        // The button must read 领取 before it is tapped. The claim removes the row from tab 0 and
        // stores the claimer's name on IQ001.
        row(waiting, "XJ2024060001").findViewById<TextView>(R.id.bt_inquiry).run { assertEquals("领取", text); performClick() }
        waitUntil("the claim") { numbers(waiting) == listOf("XJ2024060002") }
        assertEquals("李娜", inquiry("IQ001").getString("claimPersonName"))

        val pending = tab(list, 1)
        // containsAll is used because the freshly claimed inquiry appears beside others already
        // assigned to this user.
        waitUntil("my pending inquiries") { numbers(pending).containsAll(listOf("XJ2024060001", "XJ2024060003")) }
        row(pending, "XJ2024060003").findViewById<View>(R.id.bt_not_for_sale).performClick()
        // Spinner index 2 must be stored on the server as 供应商缺货, and the typed supplement must be
        // stored as managerMemo.
        notForSaleDialog(2, "原厂缺货至八月").getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil("the not-for-sale reply") { "XJ2024060003" !in numbers(pending) }
        assertEquals(listOf("33", "供应商缺货", "原厂缺货至八月"), fields("IQ003", "replyStatusCode", "nosalesReason", "managerMemo"))

        // Only the tab switch is needed here; the test keeps using the `waiting` list it already
        // holds.
        tab(list, 0)
        row(waiting, "XJ2024060002").findViewById<View>(R.id.bt_inquiry).performClick()
        waitUntil("the second claim") { numbers(waiting).isEmpty() }
        tab(list, 1)
        // The second claim does not reach tab 1 by itself. The row only shows up after pullDown
        // triggers a reload, and this assertion together with the next wait proves that.
        assertFalse("XJ2024060002" in numbers(pending))
        pullDown(pending)
        waitUntil("the refreshed list") { "XJ2024060002" in numbers(pending) }

        list.findViewById<View>(R.id.iv_search_glass).performClick()
        // The magnifier starts the search screen, which is opened with the very intent that click
        // produced.
        val found = open(SearchInquiryOrderActivity::class.java, expectStarted(SearchInquiryOrderActivity::class.java)).findViewById<ListView>(R.id.xlv_list)
        search(found.rootView, "XJ2024060001")
        waitUntil("the number search") { numbers(found) == listOf("XJ2024060001") }
        // In search results an inquiry already claimed by this user offers 询价反馈 instead of 领取.
        assertEquals("询价反馈", text(row(found, 0), R.id.bt_inquiry))
        search(found.rootView, "南京东方化工有限公司")
        // A customer search spans several months' numbers, so the result is compared as a set.
        waitUntil("the customer search") { numbers(found).toSet() == setOf("XJ2024060005", "XJ2024060009", "XJ2024050011") }
    }

    @Test
    fun claimingAnInquiryClaimedByAnotherIsRefusedAndNotForSaleKeepsTheChosenReason() {
        // This test only logs in; the search screen is opened directly with a default intent
        // rather than through the list.
        logIn("lina", "ln123456")
        val found = open(SearchInquiryOrderActivity::class.java).findViewById<ListView>(R.id.xlv_list)
        search(found.rootView, "XJ2024060006")
        waitUntil("the inquiry") { numbers(found) == listOf("XJ2024060006") }
        row(found, 0).findViewById<TextView>(R.id.bt_inquiry).run { assertEquals("领取", text); performClick() }
        // Claiming an inquiry that another user holds is refused with a toast naming the holder.
        // Both the server record and the row's holder text keep that other user.
        waitUntil("the refusal") { latestToast() == "该询价单已被王芳领取" }
        assertEquals("王芳", inquiry("IQ006").getString("claimPersonName"))
        assertEquals("王芳", text(row(found, 0), R.id.tv_inquiry_delivery))

        search(found.rootView, "XJ2024060009")
        waitUntil("the inquiry") { numbers(found) == listOf("XJ2024060009") }
        row(found, 0).findViewById<View>(R.id.bt_not_for_sale).performClick()
        // In this dialog the negative button carries the 确定 label, so it is the one that confirms.
        // Reason index 4 must be stored as 供货周期过长; the memo is not checked here.
        notForSaleDialog(4, "交期三个月").getButton(DialogInterface.BUTTON_NEGATIVE).run { assertEquals("确定", text.toString()); performClick() }
        waitUntil("the reply") { numbers(found).isEmpty() }
        assertEquals(listOf("33", "供货周期过长"), fields("IQ009", "replyStatusCode", "nosalesReason"))
    }

    @Test
    fun quoteAProductOrAClassificationSubmitAndSeeTheQuotesReadOnly() {
        val list = openList()
        val pending = tab(list, 1)
        waitUntil("my pending inquiries") { "XJ2024060004" in numbers(pending) }
        // The intent is kept as well, because it is delivered back to the list once the detail
        // finishes.
        val (intent, detail) = details(pending, "XJ2024060004")
        val form = detail.window.decorView
        assertEquals("M1003", text(form, R.id.tv_inquiry_feedback_product_code))

        click(form, R.id.iv_search_product)
        // The product picker must hold six rows before searching. Searching by code narrows it to
        // one row, whose inventory block is tapped.
        pickerList("the products", 6)
        search(ShadowDialog.getLatestDialog().window!!.decorView, "M1001")
        pick("the product search", R.id.ll_product_inventory, 1)
        // Picking the product replaces the supplier rows with one row per supply price. Here there
        // is one supplier, with purchase 80, margin 25 and suggested price 80 × 1.25 = 100.
        waitUntil("the product's supply prices") { supplierRows(detail).singleOrNull()?.let { text(it, R.id.tv_inquiry_add_suppliers_name) } == "苏州华科自动化有限公司" }
        assertEquals(listOf("80.0", "25.0", "100.0"), prices(supplierRows(detail)[0]))

        // Deleting the picked product frees the name and attribute for typing. Classification,
        // unit and brand are then picked from their own dialogs; each pick gives the expected row
        // count and the chosen index.
        click(form, R.id.iv_delete_menu)
        form.type(R.id.ed_inquiry_feedback_product_name, "光电传感器(定制)")
        form.type(R.id.ed_inquiry_feedback_product_attribute, "PNP常开 检测距离200mm")
        click(form, R.id.iv_search_product_four_level_classification)
        pick("the classifications outside 31/32", R.id.ll_four_level_classification_info, 4, 1)
        click(form, R.id.iv_search_inquiry_feedback_package_size)
        pick("the units", R.id.ll_package_unit_info, 6, 2)
        click(form, R.id.iv_search_inquiry_feedback_broad)
        pick("the brands", R.id.ll_brand_info, 5)
        assertEquals(listOf("工业自动化/传感器/接近开关/电感式", "套", "华科"), listOf(R.id.tv_inquiry_feedback_product_four_level_classification,
            R.id.tv_inquiry_feedback_package_size, R.id.tv_inquiry_feedback_broad).map { text(form, it) })
        // Supply-type index 1 is expected on the server as testSampleSupply 试样.
        detail.findViewById<Spinner>(R.id.sp_inquiry_feedback_supply_type).setSelection(1)

        supplierRows(detail)[0].type(R.id.ed_inquiry_supply_cycle, "10")
        // Two rows are added and the third is removed. That leaves one new row at index 1, after
        // the product's supplier row at index 0.
        repeat(2) { click(form, R.id.bt_add_supper_info) }
        click(supplierRows(detail)[2], R.id.bt_delete_supper_info)
        val added = supplierRows(detail)[1]
        click(added, R.id.tv_inquiry_add_suppliers_name)
        // The supplier picker lists four suppliers until the typed filter narrows it to one.
        pickerList("the suppliers", 4)
        ShadowDialog.getLatestDialog().window!!.decorView.type(R.id.et_search_info, "精诚")
        pick("the supplier search", R.id.ll_product_inventory, 1)
        // Purchase 40 with margin 50 gives a suggested price of 40 × 1.5 = 60, stored as
        // salesPrice below.
        added.type(R.id.ed_inquiry_purchase_price, "40")
        added.type(R.id.ed_inquiry_gross_profit_point, "50")
        added.type(R.id.ed_inquiry_supply_cycle, "7")
        click(added, R.id.tv_inquiry_term_of_validity)
        val picker = ShadowDialog.getLatestDialog()
        (picker.findViewById<ViewGroup>(R.id.timepicker).getChildAt(0) as NumberPicker).run { value += 1 }
        click(picker.window!!.decorView, R.id.btnSubmit)
        val validity = LocalDate.now().plusYears(1).toString()
        assertEquals(validity, text(added, R.id.tv_inquiry_term_of_validity))
        form.type(R.id.et_opinions_of_purchasing_department, "华科现货，精诚价低")
        click(form, R.id.bt_upload_inquiry_info)
        // A successful submit finishes the detail with a toast and result code 45.
        waitUntil("the submit") { detail.isFinishing }
        assertEquals("询价反馈完成", latestToast())
        assertEquals(45, shadowOf(detail).resultCode)

        // materialCode is empty because the picked product was deleted. CL02, U03 and BR01 are the
        // ids of the classification, unit and brand picked above.
        assertEquals(listOf("31", "", "光电传感器(定制)", "CL02", "U03", "BR01", "试样", "华科现货，精诚价低"),
            fields("IQ004", "replyStatusCode", "materialCode", "materialName", "materialClassId", "unitId", "brandId", "testSampleSupply", "replyComment"))
        val quotes = Stub.server.table("inquiryQuotes").filter { it.getString("inquiryDetailId") == "IQ004" }
        // Quotes are compared in row order. First comes the product's supplier with its edited
        // lead time of 10, then the added supplier with 7.
        assertEquals(listOf("S001 80.0 100.0 10", "S002 40.0 60.0 7"), quotes.map {
            "${it.getString("supplierId")} ${it.getDouble("purchasePrice")} ${it.getDouble("salesPrice")} ${it.getIntValue("purchaseLeadTime")}" })
        // The stored validity is compared with the epoch millis of 16:00 UTC on the chosen date,
        // so this check depends on that fixed offset.
        assertEquals(Instant.parse(validity + "T16:00:00.000Z").toEpochMilli(), quotes[1].getLongValue("inquiryPricePeriod"))

        // Delivering result 45 to the list removes the submitted row from the pending tab at once,
        // before any reload.
        shadowOf(list).receiveResult(intent, 45, null)
        assertFalse("XJ2024060004" in numbers(pending))
        val completed = tab(list, 2)
        waitUntil("my completed inquiries") { "XJ2024060004" in numbers(completed) }
        // Opening a completed row shows its saved quotes read-only. The submit and add-supplier
        // buttons are gone.
        click(row(completed, "XJ2024060004"), R.id.ll_item)
        val readOnly = open(InquiryDetailsActivity::class.java, expectStarted(InquiryDetailsActivity::class.java))
        waitUntil("the submitted quotes") { "上海精诚传感技术有限公司" in texts(readOnly) }
        assertTrue(texts(readOnly).containsAll(listOf("苏州华科自动化有限公司", "80.0", "25.0", "100.0", "40.0", "50.0", "60.0", "华科现货，精诚价低")))
        assertEquals(listOf(View.GONE, View.GONE), listOf(R.id.bt_upload_inquiry_info, R.id.bt_add_supper_info).map { readOnly.findViewById<View>(it).visibility })
    }

    @Test
    fun theSuggestedPriceIsThePurchasePricePlusTheMarginPercentAndEveryRowNeedsASupplier() {
        val pending = tab(openList(), 1)
        waitUntil("my pending inquiries") { "XJ2024060005" in numbers(pending) }
        val detail = details(pending, "XJ2024060005").second
        val first = supplierRows(detail)[0]
        first.type(R.id.ed_inquiry_purchase_price, "50")
        // With no margin entered, the suggested price equals the purchase price. Adding 20% gives
        // 50 × 1.2 = 60.
        assertEquals("50.0", text(first, R.id.ed_inquiry_suggested_selling_price))
        first.type(R.id.ed_inquiry_gross_profit_point, "20")
        assertEquals("60.0", text(first, R.id.ed_inquiry_suggested_selling_price))
        first.type(R.id.ed_inquiry_supply_cycle, "3")
        // A row without a supplier blocks the submit with a toast. The screen stays open and the
        // server keeps replyStatusCode 21.
        click(detail.window.decorView, R.id.bt_upload_inquiry_info)
        assertEquals("请选择供应商", latestToast())
        assertFalse(detail.isFinishing)
        assertEquals("21", inquiry("IQ005").getString("replyStatusCode"))
        // Clearing the purchase price resets both the margin and the suggested price to 0.
        first.type(R.id.ed_inquiry_purchase_price, "")
        assertEquals(listOf("0", "0"), listOf(R.id.ed_inquiry_gross_profit_point, R.id.ed_inquiry_suggested_selling_price).map { text(first, it) })

        // A product's supply price (purchase 50, normal 60) shows its margin; a new margin prices from 50.
        click(detail.window.decorView, R.id.iv_search_product)
        pickerList("the products", 6)
        search(ShadowDialog.getLatestDialog().window!!.decorView, "M1002")
        pick("the product", R.id.ll_product_inventory, 1)
        // Picking the product puts its supply-price row in front of the existing blank row, which
        // makes two rows.
        waitUntil("the supply prices") { supplierRows(detail).size == 2 }
        val supplied = supplierRows(detail)[0]
        assertEquals(listOf("50.0", "20.0", "60.0"), prices(supplied))
        supplied.type(R.id.ed_inquiry_gross_profit_point, "30")
        // 50 × 1.3 = 65, not 60 × 1.3.
        assertEquals("65.0", text(supplied, R.id.ed_inquiry_suggested_selling_price))
    }
}

/**
 * Each call performs a new lookup on the stub server, so an assertion sees the state as it is
 * after the preceding step.
 */
private fun inquiry(id: String) = Stub.server.find("inquiries", "inquiryDetailId", id)

/**
 * One lookup per name, in the given order, so the result can be compared with a list of expected
 * strings.
 */
private fun fields(id: String, vararg names: String) = names.map { inquiry(id).getString(it) }

/**
 * The lists carry header and footer views, so data rows come from the wrapped adapter. The cast
 * fails for a list without a HeaderViewListAdapter.
 */
private fun adapterOf(list: ListView) = (list.adapter as HeaderViewListAdapter).wrappedAdapter

/**
 * Builds the row anew through getView with no view to recycle. It therefore reflects the adapter's
 * current data even when the row is not on screen.
 */
private fun row(list: ListView, index: Int): View = adapterOf(list).getView(index, null, list)

/**
 * Order numbers of all rows, in adapter order.
 */
private fun numbers(list: ListView): List<String> = (0 until adapterOf(list).count).map { text(row(list, it), R.id.tv_inquiry_order_no) }

/**
 * A number not in the list gives indexOf -1, which is then passed to getView.
 */
private fun row(list: ListView, number: String): View = row(list, numbers(list).indexOf(number))

private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

private fun click(root: View, id: Int) = root.findViewById<View>(id).performClick()

/**
 * After setting the text, the looper is idled so that work posted by text watchers, and any
 * dialogs it shows, settles before the next step.
 */
private fun View.type(id: Int, text: String) = findViewById<EditText>(id).setText(text).also { frames() }

private fun search(root: View, text: String) {
    // Types the query and then fires the IME search action, as the keyboard's search key would.
    root.type(R.id.et_search_info, text)
    root.findViewById<EditText>(R.id.et_search_info).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    frames()
}

/** Lets some frames pass, so that shown windows are laid out as on a device. */
private fun frames() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

/** Picks the reason at [reason] and types the supplement in the not-for-sale dialog. */
private fun notForSaleDialog(reason: Int, memo: String): AlertDialog = (ShadowDialog.getLatestDialog() as AlertDialog).apply {
    // The dialog is returned unconfirmed, so each caller chooses which button to press.
    findViewById<Spinner>(R.id.sp_inquiry_not_sale_reason)!!.setSelection(reason)
    window!!.decorView.type(R.id.ed_inquiry_not_sale_supplement_reason, memo)
}

/** The list of the picker dialog shown last, once it holds [count] rows. */
private fun pickerList(what: String, count: Int): ListView {
    // Polls until the latest dialog has its list and that list holds exactly `count` rows. It then
    // idles so the rows are laid out before being used.
    waitUntil(what) { ShadowDialog.getLatestDialog()?.findViewById<ListView>(R.id.dialog_xlv_list)?.let { adapterOf(it).count } == count }
    frames()
    return ShadowDialog.getLatestDialog().findViewById(R.id.dialog_xlv_list)
}

/**
 * Clicks the `rowId` view inside the row at `index`, which defaults to the first row, once the
 * picker holds `count` rows.
 */
private fun pick(what: String, rowId: Int, count: Int, index: Int = 0) = click(row(pickerList(what, count), index), rowId)

/**
 * Supplier rows are the direct children of the supplier container, in display order.
 */
private fun supplierRows(detail: Activity): List<View> =
    detail.findViewById<ViewGroup>(R.id.ll_add_supper_info_controller).let { c -> (0 until c.childCount).map { c.getChildAt(it) } }

/**
 * A row's purchase price, margin and suggested price as displayed text, in that order.
 */
private fun prices(row: View) = listOf(R.id.ed_inquiry_purchase_price, R.id.ed_inquiry_gross_profit_point, R.id.ed_inquiry_suggested_selling_price).map { text(row, it) }

/** Scrolls the list to its top and drags it down past the refresh threshold, as a finger does. */
private fun pullDown(list: ListView) {
    // Selecting row 0 puts the list at its top, where a pull-down starts a refresh.
    list.setSelection(0)
    frames()
    val t = SystemClock.uptimeMillis()
    // Down at y 0, moves to 300 and 600, then up at 600: a 600-pixel drag at x 10. All events
    // share the start time t.
    for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to 300f, MotionEvent.ACTION_MOVE to 600f, MotionEvent.ACTION_UP to 600f)) {
        list.onTouchEvent(MotionEvent.obtain(t, t, action, 10f, y, 0))
    }
}
