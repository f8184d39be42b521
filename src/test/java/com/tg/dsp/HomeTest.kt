/*
 * Robolectric tests of the home screen and of Settings. Each home test logs in and launches its
 * own HomeActivity. The tests check that the user's name and position are shown, that each menu
 * cell starts its screen, that the to-do preview opens one item and the full list, and that
 * log-out returns to login. The Settings test checks the version label, the update-check toast and
 * both agreement links. Work that finishes later is awaited with waitUntil, and each started
 * screen is checked with expectStarted.
 */
package com.tg.dsp

import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tg.dsp.ui.activity.deliverysigning.DeliverySigningListActivity
import com.tg.dsp.ui.activity.home.HomeActivity
import com.tg.dsp.ui.activity.inlibsigningmanage.InlLibManageActivity
import com.tg.dsp.ui.activity.inquirysigningmanage.InquiryListActivity
import com.tg.dsp.ui.activity.inventory.InventoryListActivity
import com.tg.dsp.ui.activity.invoicesigning.InvoiceListSigningActivity
import com.tg.dsp.ui.activity.login.LoginActivity
import com.tg.dsp.ui.activity.outlibsigningmanage.OutLibOrdersListActivity
import com.tg.dsp.ui.activity.salesuploadreceipt.SalesUploadReceiptActivity
import com.tg.dsp.ui.activity.search.SearchActivity
import com.tg.dsp.ui.activity.setting.SettingActivity
import com.tg.dsp.ui.activity.usertodo.UserToDoInfoActivity
import com.tg.dsp.ui.activity.usertodo.UserTodoListActivity
import com.tg.dsp.ui.activity.webview.OpenWebViewActivity
import com.tg.dsp.utils.UserPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Home and Settings. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {

    /**
     * Launches HomeActivity with the result of logIn(), so each test starts from a fresh logged-in
     * session.
     */
    private fun home(): HomeActivity = launch(HomeActivity::class.java, logIn())

    @Test
    fun homeShowsTheUserAndOpensEachModule() {
        val home = home()
        // The logged-in user's name and position must appear among the screen's texts.
        assertTrue(texts(home).containsAll(listOf("张伟", "仓储主管")))
        val grid = home.findViewById<RecyclerView>(R.id.home_drag_rv)
        // The menu grid must hold exactly ten cells.
        assertEquals(10, grid.adapter!!.itemCount)
        // Menu ids 0, 1, 3, 5, 6, 7, 8, 9, 100 by grid position; id 2 (contracts) has its own test.
        val screens = mapOf(0 to InvoiceListSigningActivity::class.java, 1 to DeliverySigningListActivity::class.java,
            3 to SearchActivity::class.java, 4 to InlLibManageActivity::class.java, 5 to OutLibOrdersListActivity::class.java,
            6 to InventoryListActivity::class.java, 7 to InquiryListActivity::class.java,
            8 to SalesUploadReceiptActivity::class.java, 9 to SettingActivity::class.java)
        for ((position, screen) in screens) {
            // A RecyclerView only creates holders for cells that are laid out. The test scrolls
            // first and then waits until the holder exists before clicking.
            grid.scrollToPosition(position)
            waitUntil("grid item $position") { grid.findViewHolderForAdapterPosition(position) != null }
            grid.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            expectStarted(screen)
        }
    }

    @Test
    fun theToDoPreviewOpensAToDoAndTheList() {
        val home = home()
        val list = home.findViewById<ListView>(R.id.lv_user_to_do_info)
        waitUntil("the to-do preview") { list.adapter.count > 0 }
        // With a null convertView, getView builds a fresh row, so the test can click inside it
        // without the ListView laying it out.
        val row = list.adapter.getView(0, null, list)
        assertTrue(texts(row).isNotEmpty())
        row.findViewById<View>(R.id.rl_to_do_item).performClick()
        // Opening a to-do must pass the item in the user_to_do_entity extra.
        assertTrue(expectStarted(UserToDoInfoActivity::class.java).hasExtra("user_to_do_entity"))
        home.findViewById<View>(R.id.ll_user_todo_more).performClick()
        expectStarted(UserTodoListActivity::class.java)
    }

    @Test
    fun logOutReturnsToLogin() {
        val home = home()
        home.findViewById<View>(R.id.tv_login_out).performClick()
        expectStarted(LoginActivity::class.java)
        // isEmptyToken() must be false after log-out, the reverse of the value LoginTest expects
        // after a login.
        assertFalse(UserPreferences.isEmptyToken())
        // Home finishes, so Back does not return to it.
        assertTrue(home.isFinishing)
    }

    @Test
    fun settingsShowTheVersionCheckForUpdatesAndOpenTheAgreements() {
        val settings = launch(SettingActivity::class.java)
        assertEquals("V1.3.6.1", settings.findViewById<TextView>(R.id.tv_version_name).text.toString())
        settings.findViewById<View>(R.id.bt_get_new_version).performClick()
        // The update check is covered only up to its progress toast; its result is not awaited.
        waitUntil("the update check") { latestToast() == "获取版本中..." }
        settings.findViewById<View>(R.id.rl_view_privacy_privileges).performClick()
        // Only the suffix of the URL passed in open_url_info is checked, not the full path.
        assertTrue(expectStarted(OpenWebViewActivity::class.java).getStringExtra("open_url_info")!!.endsWith("user_privacy_agreement.html"))
        settings.findViewById<View>(R.id.rl_view_registration_protocol).performClick()
        assertTrue(expectStarted(OpenWebViewActivity::class.java).getStringExtra("open_url_info")!!.endsWith("register_agreement.html"))
    }
}
