package com.tg.dsp.usertodo

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.HeaderViewListAdapter
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.orhanobut.hawk.Hawk
import com.tg.dsp.R
import com.tg.dsp.Stub
import com.tg.dsp.expectStarted
import com.tg.dsp.latestToast
import com.tg.dsp.launch
import com.tg.dsp.logIn
import com.tg.dsp.pullDown
import com.tg.dsp.texts
import com.tg.dsp.model.model.UserToDoListResponseModel.DataBean.DatalistBean
import com.tg.dsp.ui.activity.home.HomeActivity
import com.tg.dsp.ui.activity.login.LoginActivity
import com.tg.dsp.ui.activity.usertodo.UserToDoInfoActivity
import com.tg.dsp.ui.activity.usertodo.UserTodoListActivity
import com.tg.dsp.ui.fragment.usertodo.UserToDoContractApprovalFragment
import com.tg.dsp.ui.fragment.usertodo.UserToDoContractChangeFragment
import com.tg.dsp.ui.fragment.usertodo.UserToDoProductAddFragment
import com.tg.dsp.ui.fragment.usertodo.UserToDoPurchasePriceChangeApprovalFragment
import com.tg.dsp.ui.fragment.usertodo.UserToDoSalesGrossProfitApprovalFragment
import com.tg.dsp.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** The user's to-dos, from Home's preview. */
@RunWith(RobolectricTestRunner::class)
class UserTodoTest {

    /**
     * The to-do is found by this title. The same title must appear in the confirmation text and
     * must leave the preview once approved.
     */
    private val title = "领料申请：苏州分仓包装材料"

    @Test
    fun aToDoFromHomeShowsItsFlowAndDocumentAndApprovingItTakesItOffTheList() {
        val homeIntent = logIn()
        val home = launch(HomeActivity::class.java, homeIntent)
        val preview = home.findViewById<ListView>(R.id.lv_user_to_do_info)
        waitUntil("the preview") { titles(preview).contains(title) }
        // getView builds a fresh row for the title's index. Clicking its rl_to_do_item records the
        // start of the info screen, which launch then creates.
        preview.adapter.getView(titles(preview).indexOf(title), null, preview).findViewById<View>(R.id.rl_to_do_item).performClick()
        val info = launch(UserToDoInfoActivity::class.java, expectStarted(UserToDoInfoActivity::class.java))
        waitUntil("the document") { texts(info).contains("五层瓦楞纸箱") }
        assertTrue(info.supportFragmentManager.findFragmentById(R.id.user_todo_fcv) is UserToDoProductAddFragment)
        val flow = info.findViewById<RecyclerView>(R.id.time_marker)
        // A RecyclerView creates no children until measured and laid out. An exact 1080-pixel
        // width and an unbounded height let it lay out every node, so getChildAt can read the
        // first two.
        flow.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        flow.layout(0, 0, flow.measuredWidth, flow.measuredHeight)
        // The second approver's text ends in a space, so the lists are compared exactly as
        // displayed.
        assertEquals(listOf(listOf("仓库审批", "张伟 (审)"), listOf("采购审批", "李娜 ")), (0 until 2).map { texts(flow.getChildAt(it)) })

        // An approval with an empty comment still leads to the confirmation, and decide waits for
        // it because the choice is rb_approval.
        decide(info, R.id.rb_approval, "")
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(texts(confirm.window!!.decorView).contains("确定审批[$title] 吗?"))
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil("the approval") { info.isFinishing }
        // After approval the second node (index 1) must be running, and a new open to-do for user
        // 10002 must point at MA001.
        assertEquals("1", runtime("MA001").getJSONArray("nodes").getJSONObject(1).getString("isRunning"))
        assertTrue(Stub.server.table("todos").any { it.getString("runtimeBillId") == "MA001" && it.getString("userId") == "10002" && it.getIntValue("todoStatus") == 0 })

        // Waiting for any title first keeps the absence check from passing on a preview that has
        // not loaded yet.
        val again = launch(HomeActivity::class.java, homeIntent).findViewById<ListView>(R.id.lv_user_to_do_info)
        waitUntil("the preview again") { titles(again).isNotEmpty() }
        assertFalse(titles(again).contains(title))
        home.findViewById<View>(R.id.ll_user_todo_more).performClick()
        val list = launch(UserTodoListActivity::class.java, expectStarted(UserTodoListActivity::class.java))
        val xlv = list.findViewById<ListView>(R.id.xlv_list)
        // The expected titles are the open to-dos of user 10001 on the server. They are compared
        // as sets, so neither order nor repeats matter.
        val open = Stub.server.table("todos").filter { it.getString("userId") == "10001" && it.getIntValue("todoStatus") == 0 }.map { it.getString("todoTitle") }
        waitUntil("the list") { titles(xlv).toSet() == open.toSet() }
    }

    @Test
    fun eachKindOfToDoShowsItsDocumentInItsOwnFragment() {
        logIn()
        // mapOf keeps this insertion order. Each runtime id maps to the fragment its kind must
        // load and a text from its document. The fragment is checked only after that text appears,
        // so the document has loaded.
        mapOf("RT001" to (UserToDoContractApprovalFragment::class.java to "HT20240501001"),
            "RT006" to (UserToDoContractChangeFragment::class.java to "HT20240501001上海华东精密机械备件采购"),
            "RT009" to (UserToDoProductAddFragment::class.java to "丁腈涂层防护手套"),
            "RT008" to (UserToDoSalesGrossProfitApprovalFragment::class.java to "南京东方化工有限公司"),
            "RT007" to (UserToDoPurchasePriceChangeApprovalFragment::class.java to "PO20240428001")
        ).forEach { (runtimeId, shown) ->
            val info = info(runtimeId)
            waitUntil("the document of $runtimeId") { texts(info).contains(shown.second) }
            assertEquals(shown.first, info.supportFragmentManager.findFragmentById(R.id.user_todo_fcv)!!.javaClass)
            if (runtimeId == "RT008") { // 100 at 23.73 for 2373.00, bought at 18.50: 523.00 gross profit, 22.04%
                assertTrue(texts(info).containsAll(listOf("523.00", "22.04%")))
                val products = info.findViewById<ListView>(R.id.rv_product_info)
                // The product row must repeat the quantity, profit and rate of the totals above.
                assertTrue(texts(products.adapter.getView(0, null, products)).containsAll(listOf("100", "523.00", "22.04%")))
            }
        }
    }

    @Test
    fun rejectsNeedACommentAndSendTheDocumentBackToItsApplicant() {
        logIn()
        val sales = info("RT003")
        // A rejection without a comment gives the toast at once and no dialog, so decide does not
        // wait and the toast can be read right away.
        decide(sales, R.id.rb_reject_to_application, "")
        assertEquals("请输入驳回理由", latestToast())
        decide(sales, R.id.rb_reject_to_application, "毛利率过低")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil("the rejection") { sales.isFinishing }
        // The last runtime row for SO001 must carry the rejected status and the comment as its
        // first opinion. No open to-do may remain for the bill.
        assertEquals("3", runtime("SO001").getString("runtimeStatus"))
        assertEquals("毛利率过低", runtime("SO001").getJSONArray("opinions").getJSONObject(0).getString("comment"))
        assertTrue(Stub.server.table("todos").none { it.getString("runtimeBillId") == "SO001" && it.getIntValue("todoStatus") == 0 })
    }

    @Test
    fun theSheetReopensOnApproveAndTheLastDecisionEmptiesTheListAndHomesPreview() {
        val homeIntent = logIn("wangfang", "wf123456")
        val second = info("RT008")
        // A comment-less reject to the previous node, then the sheet's close button, sends
        // nothing; the next decide must find the sheet again.
        decide(second, R.id.rb_reject_the_previous_node, "")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ib_confirm_contract_close).performClick()
        decide(second, R.id.rb_approval, "")
        val approve = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(texts(approve.window!!.decorView).contains("确定审批[销售毛利预估：南京东方化工订单] 吗?"))
        // The neutral button leaves the approval unsent, and the same to-do is then rejected to
        // the previous node with a comment.
        approve.getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        decide(second, R.id.rb_reject_the_previous_node, "请核对采购价")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil("the node back") { second.isFinishing }
        // Sending back makes the first node (index 0) run again and reopens a to-do for user
        // 10001.
        assertEquals("1", runtime("SO002").getJSONArray("nodes").getJSONObject(0).getString("isRunning"))
        assertTrue(Stub.server.table("todos").any { it.getString("runtimeBillId") == "SO002" && it.getString("userId") == "10001" && it.getIntValue("todoStatus") == 0 })

        // The controller is kept so that this same Home can be paused and resumed below, which
        // must reload its preview.
        val home = Robolectric.buildActivity(HomeActivity::class.java, homeIntent).setup()
        val preview = home.get().findViewById<ListView>(R.id.lv_user_to_do_info)
        val last = "领料申请：杭州直运仓劳保用品"
        waitUntil("the preview") { titles(preview) == listOf(last) }
        home.get().findViewById<View>(R.id.ll_user_todo_more).performClick()
        val xlv = launch(UserTodoListActivity::class.java, expectStarted(UserTodoListActivity::class.java)).findViewById<ListView>(R.id.xlv_list)
        waitUntil("the list") { titles(xlv) == listOf(last) }
        (xlv.adapter as HeaderViewListAdapter).wrappedAdapter.getView(0, null, xlv).performClick()
        val info = launch(UserToDoInfoActivity::class.java, expectStarted(UserToDoInfoActivity::class.java))
        waitUntil("the flow") { info.findViewById<RecyclerView>(R.id.time_marker).adapter!!.itemCount > 0 }
        decide(info, R.id.rb_approval, "")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil("the approval") { info.isFinishing }
        // The header's first child is the refresh view. Its height returns to 0 once the refresh
        // is over, so the wait covers both the emptied list and the finished refresh.
        pullDown(xlv)
        val header = ((xlv.adapter as HeaderViewListAdapter).getView(0, null, xlv) as ViewGroup).getChildAt(0)
        waitUntil("the empty list") { titles(xlv).isEmpty() && header.layoutParams.height == 0 }
        home.pause().resume()
        waitUntil("the empty preview") { titles(preview).isEmpty() }
    }

    @Test
    fun homeWithATokenButNoUserGoesToLoginWithoutLoadingToDos() {
        logIn()
        // Deleting only user_info leaves the login token in Hawk. Home must then start the login
        // screen and finish itself without loading to-dos.
        Hawk.delete("user_info")
        val home = launch(HomeActivity::class.java)
        expectStarted(LoginActivity::class.java)
        assertTrue(home.isFinishing)
    }

    private fun info(runtimeId: String): UserToDoInfoActivity {
        val todo = JSON.parseObject(Stub.server.find("todos", "runtimeId", runtimeId).toJSONString(), DatalistBean::class.java)
        val intent = Intent(RuntimeEnvironment.getApplication(), UserToDoInfoActivity::class.java).putExtra("user_to_do_entity", todo)
        // The wait for flow items means callers receive a screen whose to-do has loaded.
        return launch(UserToDoInfoActivity::class.java, intent).also { waitUntil("the flow of $runtimeId") { it.findViewById<RecyclerView>(R.id.time_marker).adapter!!.itemCount > 0 } }
    }

    /** "立即审批", then the decision and its comment in the bottom sheet. */
    private fun decide(info: UserToDoInfoActivity, choice: Int, comment: String) {
        info.findViewById<View>(R.id.bt_immediate_approval).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<View>(choice).performClick()
        sheet.findViewById<EditText>(R.id.et_confirm_contract_remarks).setText(comment)
        sheet.findViewById<View>(R.id.et_confirm_contract_approval).performClick()
        if (comment.isNotEmpty() || choice == R.id.rb_approval) {
            waitUntil("the confirmation") { ShadowDialog.getLatestDialog() is AlertDialog && ShadowDialog.getLatestDialog().isShowing }
        }
    }

    private fun titles(list: ListView): List<String> {
        val adapter = (list.adapter as? HeaderViewListAdapter)?.wrappedAdapter ?: list.adapter
        // A row's first text is taken as its title.
        return (0 until adapter.count).map { texts(adapter.getView(it, null, list)).first() }
    }

    /**
     * The last row for the bill is taken, so if the table holds several, the one appended latest
     * is checked.
     */
    private fun runtime(billId: String) = Stub.server.table("runtimes").last { it.getString("runtimeBillId") == billId }
}
