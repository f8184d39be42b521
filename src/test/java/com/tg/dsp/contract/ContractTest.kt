/*
 * Tests contract management reached through Home's menu entry 2, checking each screen against the
 * stub server's tables, read through Stub.server.table and find. contractMenu logs in, opens the
 * sub-menu dialog and returns the intent the chosen entry starts. detail opens a contract by id
 * and waits until it has loaded, decide drives the approval bottom sheet, and buttons reads the
 * two action buttons. rows, numbers and row read the contract lists through their XListView
 * adapters. Several tests change contracts, runs and to-dos on the server and then read those
 * tables back to confirm the change.
 */
package com.tg.dsp.contract

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.EditText
import android.widget.HeaderViewListAdapter
import android.widget.ListView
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
import com.tg.dsp.texts
import com.tg.dsp.ui.activity.browsepdf.BrowsePDFActivity
import com.tg.dsp.ui.activity.capture.CaptureActivity
import com.tg.dsp.ui.activity.contract.ContractDetailActivity
import com.tg.dsp.ui.activity.contract.ContractListActivity
import com.tg.dsp.ui.activity.contract.ContractPendingListActivity
import com.tg.dsp.ui.activity.contract.ContractStatusTimerLineActivity
import com.tg.dsp.ui.activity.contract.SearchContractActivity
import com.tg.dsp.ui.activity.home.HomeActivity
import com.tg.dsp.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.URL

/** Contract management (Home menu 2). */
@RunWith(RobolectricTestRunner::class)
class ContractTest {

    @Test
    fun theMenuListsMyContractsByTabAndSearchFindsThem() {
        // Entry 1 of the sub-menu is the user's own contract list.
        val list = launch(ContractListActivity::class.java, contractMenu(1, ContractListActivity::class.java))
        val tabs = list.findViewById<CommonTabLayout>(R.id.commonTabLayout_contract_manage)
        // Each tab index pairs with a comma list of status codes, and an empty string keeps all of
        // the user's contracts: tab 2 keeps contracts whose code is "20" or "25".
        listOf("", "10", "20,25", "90").forEachIndexed { tab, statuses ->
            (tabs.getChildAt(0) as ViewGroup).getChildAt(tab).performClick()
            // The expected list is the logged-in user's contracts with a matching status, newest
            // markerDate first, given as contract numbers; the screen must show exactly this
            // order.
            val expected = Stub.server.table("contracts").filter { it.getString("markerName") == "张伟" && (statuses.isEmpty() || it.getString("purchaseContractStatusCode") in statuses.split(",")) }
                .sortedByDescending { it.getLongValue("markerDate") }.map { it.getString("purchaseContractNo") }
            // This relies on the fragment manager holding the tab fragments in tab order; a
            // missing fragment or view yields an empty list, so the wait keeps polling.
            waitUntil("tab $tab") { numbers(list.supportFragmentManager.fragments.getOrNull(tab)?.view) == expected }
        }
        list.findViewById<View>(R.id.iv_search_glass).performClick()
        val search = launch(SearchContractActivity::class.java, expectStarted(SearchContractActivity::class.java))
        for ((text, found) in listOf("HT20240320008" to "HT20240320008", "货架" to "HT20240510003", "亚德客" to "HT20240415005")) {
            // The search key on the field runs the query; each query matches exactly one contract:
            // by full number, by a product word and by a supplier word.
            search.findViewById<EditText>(R.id.et_search_info).apply { setText(text); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
            waitUntil("search $text") { numbers(search.window.decorView) == listOf(found) }
        }
        // With the camera already granted, the scanner button starts CaptureActivity at once
        // instead of a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        search.findViewById<View>(R.id.iv_search_header_scanner).performClick()
        // Feeds back what the scanner would return: request code 111 and the code in "scanInfo",
        // sent as a result for the intent the search screen started.
        shadowOf(search).receiveResult(expectStarted(CaptureActivity::class.java), 111, Intent().putExtra("scanInfo", "HT20240402007"))
        waitUntil("the scanned number") { numbers(search.window.decorView) == listOf("HT20240402007") }
    }

    @Test
    fun aPendingContractOpensItsDetailsAndTheApproverApprovesItToSigning() {
        // Entry 0 is the pending list, opened under the approver's account so that account's
        // to-dos are shown.
        val pending = launch(ContractPendingListActivity::class.java, contractMenu(0, ContractPendingListActivity::class.java, "lina", "ln123456"))
        waitUntil("lina's to-dos") { numbers(pending.window.decorView).contains("HT20240506002") }
        // Row views come fresh from adapter.getView, so the click goes to the listener that the
        // adapter set on that view.
        row(pending.window.decorView, "HT20240506002").findViewById<View>(R.id.ll_contract_item).performClick()
        val intent = expectStarted(ContractDetailActivity::class.java)
        // The details screen is opened by the contract's id, not by its number.
        assertEquals("PC002", intent.getStringExtra("intent_contract_id"))
        val detail = launch(ContractDetailActivity::class.java, intent)
        waitUntil("the details") { texts(detail).contains("HT20240506002") }
        assertTrue(texts(detail).containsAll(listOf("明远电子连接器采购", "苏州明远电子有限公司", "航空插头连接器", "预付款 [30%]|到货款 [70%]", "待审批")))
        // Only the form of the start time is checked: date, then time to the second.
        assertTrue(detail.findViewById<TextView>(R.id.tv_start_time).text.matches(Regex("2024-05-1\\d \\d\\d:\\d\\d:\\d\\d")))
        // Approving takes an empty comment, unlike the rejects in the later test.
        decide(detail, R.id.rb_approval, "")
        waitUntil("the approval") { detail.findViewById<TextView>(R.id.tv_contract_state_label).text == "审批通过" }
        assertEquals("合同审批成功！", latestToast())
        assertEquals(listOf("发起签署", "取消合同"), buttons(detail))
        // On the server, approval moves the contract's status code to "20".
        assertEquals("20", contract("PC002").getString("purchaseContractStatusCode"))
    }

    @Test
    fun theProcessButtonShowsTheContractsApprovalTimeline() {
        val list = launch(ContractListActivity::class.java, contractMenu(1, ContractListActivity::class.java))
        waitUntil("my contracts") { numbers(list.window.decorView).contains("HT20240510003") }
        row(list.window.decorView, "HT20240510003").findViewById<View>(R.id.ll_contract_item).performClick()
        val detail = launch(ContractDetailActivity::class.java, expectStarted(ContractDetailActivity::class.java))
        waitUntil("the details") { texts(detail).contains("HT20240510003") }
        detail.findViewById<View>(R.id.cv_view_process_details).performClick()
        val timeline = launch(ContractStatusTimerLineActivity::class.java, expectStarted(ContractStatusTimerLineActivity::class.java))
        val marker = timeline.findViewById<RecyclerView>(R.id.time_marker)
        // The timeline loads asynchronously; two items are expected for this contract.
        waitUntil("the timeline") { marker.adapter?.itemCount == 2 }
        // A RecyclerView makes no child views until it is laid out, so getChildAt would find
        // nothing without this.
        laidOut(marker)
        assertEquals(listOf("部门审批张伟", "采购审批李娜"), (0 until 2).map { texts(marker.getChildAt(it)).first() })
    }

    @Test
    fun theFileLinkShowsTheContractsPdfInTheViewer() {
        val list = launch(ContractListActivity::class.java, contractMenu(1, ContractListActivity::class.java))
        waitUntil("my contracts") { numbers(list.window.decorView).contains("HT20240320008") }
        row(list.window.decorView, "HT20240320008").findViewById<View>(R.id.ll_see_contract_file).performClick()
        val browser = launch(BrowsePDFActivity::class.java, expectStarted(BrowsePDFActivity::class.java))
        // The stub serves each contract's file at /file/<number>.pdf.
        val file = Stub.server.baseUrl() + "/file/HT20240320008.pdf"
        val web = shadowOf(browser.findViewById<WebView>(R.id.wb_browse_pdf))
        // The viewer page from the app's assets is loaded with the file URL as its file parameter.
        waitUntil("the viewer") { web.lastLoadedUrl == "file:///android_asset/pdf/web/viewer.html?file=$file" }
        // Fetches the file directly: it must be sent as application/pdf and begin with the PDF
        // header bytes.
        val connection = URL(file).openConnection()
        assertEquals("application/pdf", connection.contentType)
        assertTrue(String(connection.getInputStream().readBytes(), Charsets.US_ASCII).startsWith("%PDF-"))
        // The viewer asset must hand its file parameter to pdf.js's getDocument.
        assertTrue(RuntimeEnvironment.getApplication().assets.open("pdf/web/viewer.html").reader().readText().contains("pdfjsLib.getDocument(file)"))
    }

    @Test
    fun eachStatusOffersItsActionsAndEachActionMovesTheContract() {
        // Logging in only sets up the session; each contract is then opened by id without going
        // through the lists.
        logIn()
        val free = detail("PC004")
        // A contract in the free state offers signing and submission; the second button submits
        // after a confirm dialog.
        assertEquals(listOf("发起签署", "提交审批"), buttons(free))
        free.findViewById<View>(R.id.bt_set_other_contract).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.bt_confirm_dialog).performClick()
        waitUntil("the submission") { buttons(free) == listOf("立即审批", "查看合同") }
        // Submission must create an open to-do (status 0) for user id 10001 with this contract's
        // number.
        assertTrue(Stub.server.table("todos").any { it.getString("runtimeBillNo") == "HT20240512004" && it.getString("userId") == "10001" && it.getIntValue("todoStatus") == 0 })

        val approved = detail("PC005")
        assertEquals(listOf("发起签署", "取消合同"), buttons(approved))
        // On an approved contract the first button starts signing once the AlertDialog is
        // confirmed.
        approved.findViewById<View>(R.id.bt_set_contract_state).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil("e-signing") { buttons(approved) == listOf("立即签署", "取消合同") }
        // After signing has started, the second button cancels the contract, and the reason typed
        // in its dialog is stored on the contract.
        approved.findViewById<View>(R.id.bt_set_other_contract).performClick()
        val cancel = ShadowDialog.getLatestDialog()
        cancel.findViewById<EditText>(R.id.et_cancel_contract_reason).setText("供应商停产")
        cancel.findViewById<View>(R.id.bt_confirm_cancel_contract).performClick()
        waitUntil("the cancellation") { texts(approved).contains("已作废") }
        // A cancelled contract shows no action buttons.
        assertEquals(listOf<String>(), buttons(approved))
        assertEquals("供应商停产", contract("PC005").getString("cancelReason"))
        // Each of these contracts offers only the view button.
        for (id in listOf("PC007", "PC008", "PC009")) {
            assertEquals(listOf("查看合同"), buttons(detail(id)))
        }
    }

    @Test
    fun rejectsNeedACommentAndSendTheContractBackANodeOrToItsApplicant() {
        logIn()
        // Rejecting with an empty comment is refused with a toast, and the run's status stays "1".
        val waiting = detail("PC003")
        decide(waiting, R.id.rb_reject_to_application, "")
        assertEquals("请输入意见", latestToast())
        assertEquals("1", runtime("PC003").getString("runtimeStatus"))

        val rejected = detail("PC011")
        // Rejecting to the applicant with a comment returns the contract to the free state and
        // stores the comment as the run's first opinion.
        decide(rejected, R.id.rb_reject_to_application, "价格偏高")
        waitUntil("the rejection") { rejected.findViewById<TextView>(R.id.tv_contract_state_label).text == "自由" }
        assertEquals("已驳回", contract("PC011").getString("approveStatusName"))
        assertEquals("价格偏高", runtime("PC011").getJSONArray("opinions").getJSONObject(0).getString("comment"))

        // The previous-node reject is done under the approver's account.
        logIn("lina", "ln123456")
        val back = detail("PC010")
        decide(back, R.id.rb_reject_the_previous_node, "请补充技术协议")
        // the server changes the run, then the to-dos: wait for the whole answer
        waitUntil("the node back and its to-do") {
            // Going back a node makes the first node running again and opens a new to-do for user
            // id 10001.
            runtime("PC010").getJSONArray("nodes").getJSONObject(0).getString("isRunning") == "1" &&
                Stub.server.table("todos").any { it.getString("runtimeBillNo") == "HT20240515010" && it.getString("userId") == "10001" && it.getIntValue("todoStatus") == 0 }
        }
        // The contract's status code falls back to "10".
        assertEquals("10", contract("PC010").getString("purchaseContractStatusCode"))
    }

    /** Logs in, opens Home's contract menu (entry 2) and picks sub-menu entry [entry]. */
    private fun contractMenu(entry: Int, screen: Class<out Activity>, user: String = "zhangwei", password: String = "zw123456") =
        launch(HomeActivity::class.java, logIn(user, password)).findViewById<RecyclerView>(R.id.home_drag_rv).let { grid ->
            waitUntil("menu 2") { grid.findViewHolderForAdapterPosition(2) != null }
            // Position 2 of Home's grid is the contract menu; clicking it opens a dialog with a
            // second-level menu.
            grid.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
            // The menu inside the dialog has no layout yet, so it is laid out before its children
            // are read.
            val menu = laidOut(ShadowDialog.getLatestDialog().findViewById(R.id.rv_home_two_level_menu)) as RecyclerView
            assertEquals(listOf("待处理合同", "采购合同"), (0 until 2).map { texts(menu.getChildAt(it)).first() })
            menu.findViewHolderForAdapterPosition(entry)!!.itemView.performClick()
            expectStarted(screen)
        }

    private fun detail(id: String): ContractDetailActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ContractDetailActivity::class.java).putExtra("intent_contract_id", id)
        // A cancelled contract shows no buttons, so the cancelled label also ends the wait;
        // otherwise any visible button marks the contract as loaded.
        return launch(ContractDetailActivity::class.java, intent).also { d -> waitUntil("contract $id") { buttons(d).isNotEmpty() || texts(d).contains("已作废") } }
    }

    /** "立即审批", then the decision and its comment in the bottom sheet. */
    private fun decide(detail: Activity, choice: Int, comment: String) {
        // The first button opens the bottom sheet, where the chosen radio option, the comment and
        // the confirm view decide the contract.
        detail.findViewById<View>(R.id.bt_set_contract_state).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<View>(choice).performClick()
        sheet.findViewById<EditText>(R.id.et_confirm_contract_remarks).setText(comment)
        sheet.findViewById<View>(R.id.et_confirm_contract_approval).performClick()
        // The reject test calls this with an empty comment and expects only a toast, so the sheet
        // must close even when the comment is refused.
        waitUntil("the sheet to close") { !sheet.isShowing }
    }

    /**
     * isShown also requires every ancestor to be visible; hidden buttons are dropped, so the list
     * has zero to two texts.
     */
    private fun buttons(detail: Activity) = listOf(R.id.bt_set_contract_state, R.id.bt_set_other_contract)
        .map { detail.findViewById<TextView>(it) }.filter { it.visibility == View.VISIBLE && it.isShown }.map { it.text.toString() }

    private fun contract(id: String) = Stub.server.find("contracts", "purchaseContractId", id)

    /**
     * A contract can have several runs; the last one in the table is the newest.
     */
    private fun runtime(id: String) = Stub.server.table("runtimes").last { it.getString("runtimeBillId") == id }

    private fun rows(root: View?): List<View> {
        // The own list and the search screen use different list ids; a screen with neither list
        // yields no rows.
        val xlv = root?.findViewById<ListView>(R.id.xlv_my_contract_list) ?: root?.findViewById<ListView>(R.id.xlv_list) ?: return emptyList()
        // Unwrapping the header adapter keeps XListView's header and footer out of the count; the
        // row views are newly built, not the ones on screen.
        val adapter = (xlv.adapter as? HeaderViewListAdapter)?.wrappedAdapter ?: return emptyList()
        return (0 until adapter.count).map { adapter.getView(it, null, xlv) }
    }

    private fun no(row: View) = row.findViewById<TextView>(R.id.tv_contract_no).text.toString()

    private fun numbers(root: View?) = rows(root).map { no(it) }

    /**
     * first() throws when no row shows this number.
     */
    private fun row(root: View, no: String) = rows(root).first { no(it) == no }

    private fun laidOut(view: View): View {
        // Measures at exactly 1080 px wide with unbounded height, so the content decides the
        // height and every item gets laid out.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        return view
    }
}
