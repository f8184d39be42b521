/*
 * Drives the instock management screens: choosing a warehouse in the title dialog, paging and
 * refreshing pending orders, switching to completed orders, searching by text, hints or scan, and
 * uploading photos from an order's details. manage builds the screen and records its controller,
 * so close destroys it after each test, because the tab fragments live in singletons. orders waits
 * for a tab's fragment and for the loading dialog to end before returning that tab's list. choose
 * waits first for the warehouses saved locally. Effects are checked in the stub server's instocks
 * and instockDetails tables, and by handing the detail's result back to the screen.
 */
package com.tg.dsp.stock

import android.Manifest
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.tg.dsp.openFromHome
import com.tg.dsp.R
import com.tg.dsp.Stub
import com.tg.dsp.db.SqlLiteControllerUtils
import com.tg.dsp.expectStarted
import com.tg.dsp.launch
import com.tg.dsp.outlib.loaded
import com.tg.dsp.outlib.openGallery
import com.tg.dsp.texts
import com.tg.dsp.ui.activity.capture.CaptureActivity
import com.tg.dsp.ui.activity.inlibsigningmanage.InLibOrderDetailsActivity
import com.tg.dsp.ui.activity.inlibsigningmanage.InlLibManageActivity
import com.tg.dsp.ui.activity.inlibsigningmanage.SearchInLibOrderActivity
import com.tg.dsp.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.awt.image.BufferedImage
import java.net.URL
import javax.imageio.ImageIO

/** Warehouse choice, pending and completed instock orders, search; order details and photo upload. */
@RunWith(RobolectricTestRunner::class)
class InLibTest {

    /**
     * Holds the uploaded photos and is deleted after each test.
     */
    @get:Rule
    val folder = TemporaryFolder()

    /** The module's screen keeps its tab fragments in singletons: each screen is closed after its test. */
    private val screens = mutableListOf<ActivityController<InlLibManageActivity>>()

    /**
     * Destroys each recorded screen, then empties the list. A second call, made by the test and
     * then by JUnit, therefore destroys nothing twice.
     */
    @After
    fun close() {
        screens.forEach { it.pause().stop().destroy() }
        screens.clear()
    }

    @Test
    fun chooseTheWarehouseForItsPendingAndCompletedOrders() {
        val screen = manage(openFromHome(4, InlLibManageActivity::class.java))
        // Before any warehouse is chosen, the toolbar shows a prompt.
        assertEquals("请选择仓库", title(screen))
        choose(screen, "上海中心仓")
        val pending = orders(screen, 0)
        // Pages hold 10 rows. Load-more adds the 11th row, and the refresh goes back to 10.
        waitUntil("a page of pending orders") { rows(pending).size == 10 }
        loadMore(pending)
        waitUntil("the second page") { rows(pending).size == 11 }
        assertTrue(rows(pending).all { texts(it).containsAll(listOf("上海中心仓", "无附件")) })
        pull(pending)
        waitUntil("the refresh") { rows(pending).size == 10 }

        tab(screen, 1)
        val completed = orders(screen, 1)
        waitUntil("the completed orders") { rows(completed).size == 2 }
        // Text 0 of each row is the order number.
        assertEquals(listOf("RK20240312", "RK20240313"), rows(completed).map { texts(it)[0] })
        assertTrue(rows(completed).all { texts(it).contains("有附件") })
    }

    @Test
    fun theWarehouseChoiceIsKeptAcrossStarts() {
        choose(manage(openFromHome(4, InlLibManageActivity::class.java)), "苏州分仓")
        // Destroys the first screen. A plain intent then shows whether the choice is read back on
        // a fresh start.
        close()
        val again = manage(Intent(RuntimeEnvironment.getApplication(), InlLibManageActivity::class.java))
        assertEquals("苏州分仓", title(again))
        val pending = orders(again, 0)
        waitUntil("the pending orders") { rows(pending).any { texts(it).contains("RK20240322") } }
        assertTrue(rows(pending).all { texts(it).contains("苏州分仓") })
    }

    @Test
    fun searchByNumberOrMakerWithCustomerHintsOrByScan() {
        val screen = manage(openFromHome(4, InlLibManageActivity::class.java))
        screen.findViewById<View>(R.id.iv_search_glass).performClick()
        val search = launch(SearchInLibOrderActivity::class.java, expectStarted(SearchInLibOrderActivity::class.java))
        val box = search.findViewById<EditText>(R.id.et_search_info)
        val list = search.findViewById<ListView>(R.id.xlv_list)
        // Typing alone, without the search action, brings up the customer hints, 4 of them here.
        box.setText("有限公司")
        val hints = search.findViewById<ListView>(R.id.lv_search_custom_info)
        waitUntil("the customer hints") { hints.adapter != null && hints.adapter.count == 4 }

        box.setText("王芳")
        // The IME search action runs the search. The maker's 4 orders all show the same warehouse.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitUntil("the maker's orders") { rows(list).size == 4 }
        assertTrue(rows(list).all { texts(it).containsAll(listOf("王芳", "苏州分仓")) })

        // Camera permission is granted first, so the scanner tap starts CaptureActivity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        search.findViewById<View>(R.id.iv_search_header_scanner).performClick()
        // The scan comes back as request code 111 with the order number in the scanInfo extra, and
        // the list narrows to that one order.
        shadowOf(search).receiveResult(expectStarted(CaptureActivity::class.java), 111, Intent().putExtra("scanInfo", "RK20240305"))
        waitUntil("the scanned order") { rows(list).size == 1 }
        assertEquals("RK20240305", texts(rows(list)[0])[0])
    }

    @Test
    fun detailsAndPhotoUploadMoveTheOrderToCompleted() {
        val screen = manage(openFromHome(4, InlLibManageActivity::class.java))
        choose(screen, "苏州分仓")
        val pending = orders(screen, 0)
        waitUntil("the pending orders") { rows(pending).any { texts(it)[0] == "RK20240321" } }
        rows(pending).first { texts(it)[0] == "RK20240321" }.findViewById<View>(R.id.ll_item).performClick()
        val opened = expectStarted(InLibOrderDetailsActivity::class.java)
        val details = launch(InLibOrderDetailsActivity::class.java, opened)
        val lines = details.findViewById<ListView>(R.id.lv_in_lib_order)
        waitUntil("the order's lines") { lines.adapter.count == 1 }
        // The order's single line must show the batch number stored for it on the server.
        val line = Stub.server.find("instockDetails", "instockId", "IS0321")
        assertTrue(texts(lines.adapter.getView(0, null, lines)).contains(line.getString("stockBatchNumber")))

        details.findViewById<View>(R.id.bt_upload_in_lib_order).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val grid = dialog.findViewById<RecyclerView>(R.id.rv_select_pic)
        // The dialog's grid is not laid out, so the add tile's holder is created and bound by hand
        // at position 0.
        val add = grid.adapter!!.createViewHolder(grid, grid.adapter!!.getItemViewType(0))
        grid.adapter!!.bindViewHolder(add, 0)
        openGallery(add.itemView)
        // The picker allows at most 3 selections.
        assertEquals(3, PictureSelectionConfig.getInstance().maxSelectNum)
        val photos = listOf("a.png", "b.png").map { name ->
            folder.newFile(name).also { ImageIO.write(BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", it) }
        }
        // Both photos come back in one pick, each with a PNG mime type.
        PictureSelectionConfig.listener.onResult(photos.map { LocalMedia().apply { path = it.path; mimeType = "image/png" } })
        dialog.findViewById<View>(R.id.bt_dialog_upload_invoice).performClick()
        waitUntil("the upload") { details.isFinishing }
        // 43 is the result code that is later delivered to the screen.
        assertEquals(43, shadowOf(details).resultCode)

        val order = Stub.server.find("instocks", "instockId", "IS0321")
        val stored = com.alibaba.fastjson.JSON.parseArray(order.getString("attachFile"), String::class.java)
        // Each stored path, fetched as baseUrl + "/file" + path, returns the bytes of the matching
        // upload, in upload order.
        assertEquals(photos.map { it.readBytes().toList() }, stored.map { URL(Stub.server.baseUrl() + "/file" + it).readBytes().toList() })
        // Delivering the result removes the order from pending at once, without any wait. It then
        // appears in completed with an attachment.
        shadowOf(screen).receiveResult(opened, 43, null)
        assertFalse(rows(pending).any { texts(it)[0] == "RK20240321" })
        tab(screen, 1)
        val completed = orders(screen, 1)
        waitUntil("the completed order") { rows(completed).any { texts(it)[0] == "RK20240321" && texts(it).contains("有附件") } }
    }

    private fun manage(intent: Intent): InlLibManageActivity =
        Robolectric.buildActivity(InlLibManageActivity::class.java, intent).setup().also { screens.add(it) }.get()

    private fun title(screen: InlLibManageActivity) = screen.findViewById<TextView>(R.id.toolbar_title).text.toString()

    /** Picks the warehouse in the title's dialog, from those Home saved. */
    private fun choose(screen: InlLibManageActivity, warehouse: String) {
        // Waits for the three warehouses saved in the local database before opening the dialog.
        waitUntil("the saved warehouses") { SqlLiteControllerUtils.getAllWarehouseInfoListToDB().size == 3 }
        loaded(screen)
        screen.findViewById<View>(R.id.toolbar_title).performClick()
        val names = ShadowDialog.getLatestDialog().findViewById<ListView>(R.id.lv_customer_list)
        // Finds the position whose item equals the warehouse name; first throws if there is none.
        val position = (0 until names.adapter.count).first { names.adapter.getItem(it) == warehouse }
        names.performItemClick(null, position, 0)
        assertEquals(warehouse, title(screen))
    }

    private fun orders(screen: InlLibManageActivity, tab: Int): ListView {
        // Fragments are added in tab order, so index tab exists once the count is above it.
        waitUntil("tab $tab") { screen.supportFragmentManager.fragments.size > tab }
        loaded(screen)
        // requireView throws if the fragment has no view yet.
        return screen.supportFragmentManager.fragments[tab].requireView().findViewById(R.id.xlv_list)
    }

    /**
     * The tab layout's first child holds the tab views, indexed as the tabs are shown.
     */
    private fun tab(screen: InlLibManageActivity, index: Int) =
        ((screen.findViewById<ViewGroup>(R.id.commonTabLayout_manage).getChildAt(0)) as ViewGroup).getChildAt(index).performClick()

    /** Taps XListView's load-more footer. */
    private fun loadMore(list: ListView) =
        (list.adapter.getView(list.adapter.count - 1, null, list) as ViewGroup).getChildAt(0).performClick()
}
