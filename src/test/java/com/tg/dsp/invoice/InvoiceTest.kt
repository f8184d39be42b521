/*
 * Tests invoice signing: the list screen's tabs, receiving, circulating, sending back, and signing
 * in the details with a photo upload. It also covers the ranking and search by text, by hint or by
 * scanned code. Most tests log in and enter through home tile 0; others open a screen directly or
 * call the API. Expected counts are computed from the stub server's salesInvoices table rather
 * than fixed. Rows come from the wrapped adapter and are measured at 1080 pixels wide, so their
 * texts can be searched. Paging is driven by clicking the list footer.
 */
package com.tg.dsp.invoice

import android.Manifest
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.HeaderViewListAdapter
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.flyco.tablayout.CommonTabLayout
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.tg.dsp.R
import com.tg.dsp.Stub
import com.tg.dsp.apiservice.ApiService
import com.tg.dsp.apiservice.RequestBody
import com.tg.dsp.expectStarted
import com.tg.dsp.httputil.RetrofitManager
import com.tg.dsp.launch
import com.tg.dsp.logIn
import com.tg.dsp.outlib.loaded
import com.tg.dsp.outlib.openGallery
import com.tg.dsp.pullDown
import com.tg.dsp.texts
import com.tg.dsp.ui.activity.capture.CaptureActivity
import com.tg.dsp.ui.activity.home.HomeActivity
import com.tg.dsp.ui.activity.invoicesigning.InvoiceListSigningActivity
import com.tg.dsp.ui.activity.invoicesigning.InvoiceSigningDetailsActivity
import com.tg.dsp.ui.activity.invoicesigning.SearchInvoiceActivity
import com.tg.dsp.waitUntil
import io.reactivex.Observable
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.awt.image.BufferedImage
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import javax.imageio.ImageIO

/** Invoice signing (menu 0). */
@RunWith(RobolectricTestRunner::class)
class InvoiceTest {

    /**
     * Holds the PNG files handed to the picture picker; the rule deletes it after each test.
     */
    @get:Rule
    val tmp = TemporaryFolder()

    private fun invoice(id: String) = Stub.server.find("salesInvoices", "salesInvoiceId", id)

    /**
     * Counts matching server invoices, used to derive the expected sizes of lists and titles.
     */
    private fun count(where: (JSONObject) -> Boolean) = Stub.server.table("salesInvoices").count(where)

    /**
     * The default login is the user whose held invoices the tests match by recipientId 10001.
     */
    private fun tabs(user: String = "zhangwei", password: String = "zw123456"): InvoiceListSigningActivity {
        val home = launch(HomeActivity::class.java, logIn(user, password))
        val grid = home.findViewById<RecyclerView>(R.id.home_drag_rv)
        waitUntil("menu 0") { grid.findViewHolderForAdapterPosition(0) != null }
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        return launch(InvoiceListSigningActivity::class.java, expectStarted(InvoiceListSigningActivity::class.java))
    }

    /** Selects the tab and answers its list. */
    private fun tab(tabs: InvoiceListSigningActivity, index: Int, id: Int = R.id.xlv_list): ListView {
        ((tabs.findViewById<CommonTabLayout>(R.id.commonTabLayout_invoice_signing).getChildAt(0) as ViewGroup).getChildAt(index)).performClick()
        // Applies the fragment switch now instead of on a later loop pass. The wait then requires
        // a shown fragment that already has its view.
        tabs.supportFragmentManager.executePendingTransactions()
        waitUntil("tab $index") { tabs.supportFragmentManager.fragments.any { !it.isHidden && it.view != null } }
        loaded(tabs)
        // The first fragment that is not hidden supplies the list.
        return tabs.supportFragmentManager.fragments.first { !it.isHidden }.requireView().findViewById(id)
    }

    private fun title(tabs: InvoiceListSigningActivity) = tabs.findViewById<TextView>(R.id.toolbar_title).text.toString()

    private fun confirm() = (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()

    @Test
    fun theTabsLoadTheirPagesWithCountsAndPageAndRefresh() {
        val tabs = tabs()
        // The pocket holds status-10 invoices whose recipient is this user, and the title shows
        // their count in parentheses.
        val pocket = count { it["receiveStatusCode"] == "10" && it["recipientId"] == "10001" }
        val list = tab(tabs, 0)
        waitUntil("my pocket") { rows(list).size == pocket }
        assertEquals("我的口袋($pocket)", title(tabs))
        assertTrue(rows(list).all { texts(it).containsAll(listOf("待签收", "签收", "流转", "退回")) })

        val open = count { it["receiveStatusCode"] == "00" }
        val invoiceList = tab(tabs, 1)
        // The open list loads 20 rows per page. Loading more brings in the rest, and a pull-down
        // reload drops back to page one's 20.
        waitUntil("the invoice list") { rows(invoiceList).size == 20 && title(tabs) == "发票清单($open)" }
        assertTrue(rows(invoiceList).all { texts(it).containsAll(listOf("待领取", "领取")) })
        loadMore(invoiceList)
        waitUntil("page 2") { rows(invoiceList).size == open }
        pullDown(invoiceList)
        waitUntil("the refresh") { rows(invoiceList).size == 20 }

        val signed = count { it["receiveStatusCode"] == "20" && it["recipientId"] == "10001" }
        val signedList = tab(tabs, 2)
        waitUntil("the signed list") { rows(signedList).size == signed && title(tabs) == "已签收($signed)" }
        assertTrue(rows(signedList).all { texts(it).containsAll(listOf("已签收", "张伟")) })
    }

    @Test
    fun receivingAnInvoiceMovesItToMyPocket() {
        val tabs = tabs()
        val list = tab(tabs, 1)
        waitUntil("the invoice list") { rows(list).isNotEmpty() }
        row(list, "04518801").findViewById<View>(R.id.bt_invoice_sign).performClick()
        confirm()
        // Receiving sets status 10 and this user as recipient, and removes the row from the open
        // list. The pocket shows the invoice only after its own refresh.
        waitUntil("the receive") { invoice("SI001")["receiveStatusCode"] == "10" && rows(list).none { texts(it).contains("04518801") } }
        assertEquals("10001", invoice("SI001")["recipientId"])

        val pocket = tab(tabs, 0)
        pullDown(pocket)
        waitUntil("the pocket") { rows(pocket).any { texts(it).contains("04518801") } }
    }

    @Test
    fun anInvoiceIsCirculatedToAnotherUserOrSentBack() {
        val tabs = tabs()
        val list = tab(tabs, 0)
        waitUntil("my pocket") { rows(list).any { texts(it).contains("04518827") } }
        row(list, "04518827").findViewById<View>(R.id.bt_invoice_circulation).performClick()
        waitUntil("the user dialog") { ShadowDialog.getLatestDialog() is AlertDialog }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Filtering the user dialog by one character leaves a single user. That row is clicked
        // before the positive button circulates the invoice, which keeps status 10 under the new
        // recipient.
        dialog.findViewById<EditText>(R.id.et_search_info_dsp_user_info)!!.setText("李")
        val users = dialog.findViewById<ListView>(R.id.lv_dsp_user_info)!!
        assertEquals(1, users.adapter.count)
        users.adapter.getView(0, null, users).also { assertEquals(listOf("李娜"), texts(it)) }.performClick()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil("the circulation") { !dialog.isShowing && rows(list).none { texts(it).contains("04518827") } }
        assertEquals(listOf("10", "10002", "李娜"), listOf("receiveStatusCode", "recipientId", "recipientName").map { invoice("SI027")[it] })

        // Sending back returns the invoice to status 00 with no recipient.
        row(list, "04518826").findViewById<View>(R.id.bt_send_back).performClick()
        confirm()
        waitUntil("the send back") { rows(list).none { texts(it).contains("04518826") } }
        assertEquals("00", invoice("SI026")["receiveStatusCode"])
        assertEquals(null, invoice("SI026")["recipientId"])
    }

    @Test
    fun theDetailsUploadPhotosWithTheBookingDateAndSignTheInvoice() {
        val tabs = tabs()
        val list = tab(tabs, 0)
        waitUntil("my pocket") { rows(list).any { texts(it).contains("04518825") } }
        row(list, "04518825").findViewById<View>(R.id.bt_invoice_sign).performClick()
        val intent = expectStarted(InvoiceSigningDetailsActivity::class.java)
        val details = launch(InvoiceSigningDetailsActivity::class.java, intent)
        val lines = details.findViewById<ListView>(R.id.lv_invoice_signing_detail)
        waitUntil("the lines") { lines.adapter != null }
        // Position 0 is the header with number, customer and total. The wrapped adapter holds two
        // lines, so position 2 is the second line.
        assertTrue(texts(lines.adapter.getView(0, null, lines)).containsAll(listOf("04518825", "上海华东精密机械有限公司", "2020.0")))
        assertEquals(2, (lines.adapter as HeaderViewListAdapter).wrappedAdapter.count)
        assertTrue(texts(lines.adapter.getView(2, null, lines)).containsAll(listOf("M002", "气动电磁阀", " x 15.0", "1440.0")))

        details.findViewById<View>(R.id.bt_invoice_upload_invoice).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // The grid is laid out so its view holders exist. The first pick fills slot 0; after a
        // re-layout, the second fills slot 1.
        val grid = laidOut(dialog.findViewById<RecyclerView>(R.id.rv_select_pic)) as RecyclerView
        val picks = listOf("a", "b").map { name ->
            LocalMedia().apply { path = tmp.newFile("$name.png").also { ImageIO.write(BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", it) }.path }
        }
        openGallery(grid.findViewHolderForAdapterPosition(0)!!.itemView)
        // The listener is called directly with the chosen media, as the picker would on return.
        PictureSelectionConfig.listener.onResult(picks.take(1))
        laidOut(grid)
        openGallery(grid.findViewHolderForAdapterPosition(1)!!.itemView)
        PictureSelectionConfig.listener.onResult(picks.drop(1))
        dialog.findViewById<View>(R.id.bt_dialog_upload_invoice).performClick()
        // The follow-up dialog's btnSubmit confirms the booking date, which is stored in defStr3
        // as today in yyyy-MM-dd.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnSubmit).performClick()
        waitUntil("the upload") { details.isFinishing }
        assertEquals(30, shadowOf(details).resultCode)
        val signed = invoice("SI025")
        assertEquals("20", signed["receiveStatusCode"])
        assertEquals(SimpleDateFormat("yyyy-MM-dd").format(Date()), signed["defStr3"])
        val photos = JSON.parseArray(signed.getString("attachFile"), String::class.java)
        assertEquals(2, photos.size)
        // Reading the first photo back through the image URL proves it was stored: the 4-pixel
        // width survives.
        assertEquals(4, ImageIO.read(URL(ApiService.IMAGE_URL + photos[0])).width)

        // Delivering result 30 to the tabs screen refreshes the pocket without the signed invoice.
        shadowOf(tabs).receiveResult(intent, 30, null)
        waitUntil("the refreshed pocket") { rows(list).none { texts(it).contains("04518825") } }
    }

    @Test
    fun theRankingIsComputedFromTheInvoices() {
        val tabs = tabs("wangfang", "wf123456")
        val list = tab(tabs, 3, R.id.lv_invoice_ranking_list)
        waitUntil("the ranking") { rows(list).isNotEmpty() }
        // The expected percentage equals the second count over the first: 1 / 3 = 33.33%.
        assertTrue(rows(list).map { texts(it) }.contains(listOf("王芳", "x3", "x1", "33.33%")))
        // The header totals count invoices with any recipient, and signed invoices.
        val held = count { it["recipientId"] != null }
        val signed = count { it["receiveStatusCode"] == "20" }
        assertTrue(texts(tabs).containsAll(listOf("口袋发票($held)", "签收发票($signed)")))
    }

    @Test
    fun searchByCompanyWithHintsOrByAScannedInvoiceAndReceiveFromTheResults() {
        val tabs = tabs()
        tabs.findViewById<View>(R.id.iv_search_glass).performClick()
        val search = launch(SearchInvoiceActivity::class.java, expectStarted(SearchInvoiceActivity::class.java))
        val input = search.findViewById<EditText>(R.id.et_search_info)
        input.setText("有限公司")
        val hints = search.findViewById<ListView>(R.id.lv_search_custom_info)
        waitUntil("the hints") { (hints.adapter?.count ?: 0) > 1 }
        // Clicking a hint puts its text into the input and lists that company's invoices; the hint
        // list then empties.
        hints.performItemClick(null, (0 until hints.adapter.count).first { texts(hints.adapter.getView(it, null, hints)).contains("苏州明远电子科技有限公司") }, 0)
        assertEquals("苏州明远电子科技有限公司", input.text.toString())
        val list = search.findViewById<ListView>(R.id.xlv_list)
        val company = count { it["customerName"] == "苏州明远电子科技有限公司" }
        waitUntil("the company's invoices") { rows(list).size == company && hints.adapter.count == 0 }
        assertTrue(rows(list).all { texts(it).contains("苏州明远电子科技有限公司") })

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        search.findViewById<View>(R.id.iv_search_header_scanner).performClick()
        val scan = expectStarted(CaptureActivity::class.java)
        // The scanned code is comma-separated, and its fourth field, the invoice number, becomes
        // the search text.
        shadowOf(search).receiveResult(scan, 111, Intent().putExtra("scanInfo", "01,04,3100201130,04518802,1920.00,20240601,1234,A1"))
        assertEquals("04518802", input.text.toString())
        waitUntil("the scanned invoice") { rows(list).size == 1 && texts(rows(list)[0]).contains("04518802") }

        rows(list)[0].findViewById<View>(R.id.bt_invoice_sign).performClick()
        confirm()
        // Receiving from the search results updates the row in place rather than removing it.
        waitUntil("the receive") { rows(list).size == 1 && texts(rows(list)[0]).containsAll(listOf("待签收", "流转")) }
        assertEquals("张伟", invoice("SI002")["recipientName"])
    }

    @Test
    fun anEmptySearchListsEveryInvoiceTwentyAPageAndANewSearchStartsAtPageOne() {
        logIn()
        val search = launch(SearchInvoiceActivity::class.java)
        val input = search.findViewById<EditText>(R.id.et_search_info)
        // The search key on an empty input lists every invoice, 20 per page. Element 1 of each
        // row's texts is its status.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val list = search.findViewById<ListView>(R.id.xlv_list)
        waitUntil("page 1") { rows(list).size == 20 }
        loadMore(list)
        waitUntil("page 2") { rows(list).size == Stub.server.table("salesInvoices").size }
        assertEquals(setOf("待领取", "待签收", "已签收"), rows(list).map { texts(it)[1] }.toSet())

        // A new search replaces the rows instead of appending to them, starting again at page one.
        input.setText("0451882")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val matching = count { it.getString("ncBillNo").contains("0451882") }
        waitUntil("the new search") { rows(list).size == matching && rows(list).all { row -> texts(row).any { "0451882" in it } } }
    }

    @Test
    fun theStatusFilterKeepsEachUsersOwnAndOnlyTheHolderSendsBack() {
        logIn("lina", "ln123456")
        val api = RetrofitManager.getInstance().dataMethod
        // Status 0 returns every open invoice whatever the user. Statuses 1 and 2 return only
        // those held by recipient 10002, the logged-in user.
        for ((status, code) in listOf(0 to "00", 1 to "10", 2 to "20")) {
            val page = call(api.getWaitReceiveInvoiceListRequest(RequestBody.getInvoiceSigningListRequestBody(status, "lina", 1, 100)))
            val expected = Stub.server.table("salesInvoices")
                .filter { it["receiveStatusCode"] == code && (status == 0 || it["recipientId"] == "10002") }.map { it["salesInvoiceId"] }
            assertEquals(expected, page.getJSONObject("data").getJSONArray("datalist").map { (it as JSONObject)["salesInvoiceId"] })
        }
        // Another user's invoice, and one's own signed invoice, are not sent back.
        for (id in listOf("SI024", "SI035")) {
            val before = invoice(id).toJSONString()
            // The call answers 0, and the record's JSON is unchanged.
            assertEquals(0, call(api.invoiceSendBackRequest(RequestBody.invoiceSendBackRequestBody(id))).getIntValue("data"))
            assertEquals(before, invoice(id).toJSONString())
        }
    }

    /**
     * Blocks for the first response of the request and parses its body as JSON.
     */
    private fun call(request: Observable<ResponseBody>?) = JSON.parseObject(request!!.blockingFirst().string())

    private fun rows(list: ListView): List<View> {
        // Answers an empty list until the adapter is set, so a wait can poll before the first
        // load.
        val adapter = (list.adapter as? HeaderViewListAdapter)?.wrappedAdapter ?: return emptyList()
        return (0 until adapter.count).map { laidOut(adapter.getView(it, null, list)) }
    }

    private fun row(list: ListView, no: String) = rows(list).first { texts(it).contains(no) }

    private fun laidOut(view: View): View {
        // Exactly 1080 pixels wide with unbounded height, so every child gets a size and a layout.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        return view
    }

    private fun loadMore(list: ListView) {
        // The footer sits at the last adapter position. Its first child must read 加载更多 before it
        // is clicked.
        val footer = (list.adapter.getView(list.adapter.count - 1, null, list) as ViewGroup).getChildAt(0) as TextView
        assertEquals("加载更多", footer.text.toString())
        footer.performClick()
    }
}
