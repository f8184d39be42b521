/*
 * Tests delivery signing, reached through Home's menu entry 1: a list screen with three ViewPager
 * tabs, claiming by scan, search, and the signing dialog. The expected counts come from the stub's
 * salesDeliveries table. A delivery is failed when feedbackReason is set, complete when
 * outstockSignDetailId is set, and otherwise delivering. list() opens the screen, tab() returns a
 * tab's XListView, rows() builds its row views through the adapter, and scan() returns a code as
 * CaptureActivity would. Signing tests then read the server's deliverySigns and salesDeliveries
 * records back to confirm where the delivery moved.
 */
package com.tg.dsp.delivery

import android.Manifest
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.HeaderViewListAdapter
import android.widget.ListView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.tg.dsp.R
import com.tg.dsp.Stub
import com.tg.dsp.apiservice.ApiService
import com.tg.dsp.expectStarted
import com.tg.dsp.latestToast
import com.tg.dsp.launch
import com.tg.dsp.logIn
import com.tg.dsp.nextStarted
import com.tg.dsp.outlib.loaded
import com.tg.dsp.outlib.openGallery
import com.tg.dsp.texts
import com.tg.dsp.ui.activity.capture.CaptureActivity
import com.tg.dsp.ui.activity.deliverysigning.DeliverySigningDetailsActivity
import com.tg.dsp.ui.activity.deliverysigning.DeliverySigningListActivity
import com.tg.dsp.ui.activity.deliverysigning.SearchDeliverySigningActivity
import com.tg.dsp.ui.activity.home.HomeActivity
import com.tg.dsp.ui.fragment.delivery.DeliveryCompleteFragment
import com.tg.dsp.ui.fragment.delivery.DeliveryFailFragment
import com.tg.dsp.ui.fragment.delivery.DeliveryFragment
import com.tg.dsp.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
import javax.imageio.ImageIO

/** Delivery signing (menu entry 1), against the server replacement's seed/delivery.json. */
@RunWith(RobolectricTestRunner::class)
class DeliveryTest {

    /**
     * The picked photo files are written here and removed after each test.
     */
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun theThreeListsShowTheDeliveriesByStatePagedAndARowOpensItsDetails() {
        val list = list()
        val inDelivery = tab(list, DeliveryFragment::class.java)
        // The first page holds 20 rows.
        waitUntil("the first page") { rows(inDelivery).size == 20 }
        // Delivering means neither a sign detail nor a failure reason is set; more than 20 of them
        // are needed for a second page to exist.
        val total = deliveries { it["outstockSignDetailId"] == null && it["feedbackReason"] == null }.size
        assertTrue(total > 20)
        // Clicking the footer loads the next page, after which the list holds every delivering
        // row.
        footer(inDelivery).performClick()
        waitUntil("the next page") { rows(inDelivery).size == total }
        assertTrue(rows(inDelivery).all { texts(it).contains("配送中") })
        pullDown(inDelivery)
        // Refreshing starts over from the first page, so the count drops back to 20.
        waitUntil("the refresh") { rows(inDelivery).size == 20 }

        for ((index, state) in listOf(1 to "配送失败", 2 to "配送完成")) {
            // Index 1 is the failed tab and index 2 the complete tab.
            list.findViewById<ViewPager>(R.id.vp_delivery_signing).currentItem = index
            val tab = tab(list, if (index == 1) DeliveryFailFragment::class.java else DeliveryCompleteFragment::class.java)
            val count = deliveries { if (index == 1) it["feedbackReason"] != null else it["outstockSignDetailId"] != null }.size
            // Each tab must hold exactly the deliveries of its state, each row showing that
            // state's label.
            waitUntil(state) { rows(tab).size == count && rows(tab).all { texts(it).contains(state) } }
        }
        val first = rows(tab(list, DeliveryCompleteFragment::class.java)).first()
        first.performClick()
        // The intent carries the outstock id; the row must show that record's outstock number.
        val outstockId = expectStarted(DeliverySigningDetailsActivity::class.java).getStringExtra("out_stock_id")
        assertTrue(texts(first).contains(Stub.server.find("outstocks", "outstockId", outstockId).getString("outstockNo")))
    }

    @Test
    fun aScannedOutstockIsClaimedAndAClaimedOneOpensItsDetails() {
        val list = list()
        // This outstock is not yet claimed, so scanning it opens the claim dialog with its
        // products.
        scan(list, "OS3030")
        val dialog = claimDialog()
        val products = dialog.findViewById<ListView>(R.id.xlv_dialog_delivery_product_list)
        // The product rows are built from the dialog list's adapter, as in rows().
        val shown = (0 until products.adapter.count).flatMap { texts(products.adapter.getView(it, null, products)) }
        assertTrue(shown.containsAll(listOf("CK20240511030", "杭州恒信自动化设备有限公司", "杭州市滨江区江南大道588号", "深沟球轴承", "X 3")))
        dialog.findViewById<EditText>(R.id.ed_express_cost).setText("15")
        dialog.findViewById<EditText>(R.id.et_delivery_receive_remarks).setText("放门卫室")
        // Claiming closes the dialog, opens the details and stores the deliveryman, the cost (as
        // text "15") and the memo on the server.
        dialog.findViewById<View>(R.id.bt_delivery_receive).performClick()
        assertEquals("OS3030", expectStarted(DeliverySigningDetailsActivity::class.java).getStringExtra("out_stock_id"))
        assertFalse(dialog.isShowing)
        val claimed = Stub.server.find("salesDeliveries", "outstockId", "OS3030")
        assertEquals(listOf("张伟", "15", "放门卫室"), listOf(claimed["deliverymanName"], claimed["expressCost"], claimed["memo"]))
        val inDelivery = tab(list, DeliveryFragment::class.java)
        waitUntil("the claimed delivery in the list") { rows(inDelivery).any { texts(it).contains("CK20240511030") } }

        // A delivery that is already claimed opens its details directly, without the dialog.
        scan(list, "OS3010")
        assertEquals("OS3010", expectStarted(DeliverySigningDetailsActivity::class.java).getStringExtra("out_stock_id"))
    }

    @Test
    fun aRefusedOutstockKindAndAnUnknownOutstockAreNotClaimed() {
        val list = list()
        // This outstock's kind is refused: a toast follows, the dialog stays open and no delivery
        // record is created.
        scan(list, "OS3032")
        claimDialog().findViewById<View>(R.id.bt_delivery_receive).performClick()
        waitUntil("the refusal") { latestToast() == "该出库单不可被领取, 出库单类型30-05" }
        assertTrue(claimDialog().isShowing)
        assertNull(Stub.server.find("salesDeliveries", "outstockId", "OS3032"))
        // An unknown code only shows a toast and starts nothing.
        scan(list, "OS9999")
        waitUntil("not found") { latestToast() == "没有找到该出库单" }
        assertNull(nextStarted())
    }

    @Test
    fun searchFindsDeliveriesByOutstockNumberTypedOrScanned() {
        val list = list()
        list.findViewById<View>(R.id.iv_search_glass).performClick()
        val search = launch(SearchDeliverySigningActivity::class.java, expectStarted(SearchDeliverySigningActivity::class.java))
        val field = search.findViewById<EditText>(R.id.et_search_info)
        field.setText("CK20240506")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val results = search.findViewById<ListView>(R.id.xlv_list)
        // Part of a number matches two deliveries; the results are sorted because the screen's
        // order is not checked.
        waitUntil("the results") { numbers(results).sorted() == listOf("CK20240506005", "CK20240506025") }
        rows(results).first().performClick()
        // The first row may be either match, so either outstock id is accepted.
        assertTrue(expectStarted(DeliverySigningDetailsActivity::class.java).getStringExtra("out_stock_id") in listOf("OS3005", "OS3025"))

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        search.findViewById<View>(R.id.iv_search_header_scanner).performClick()
        shadowOf(search).receiveResult(expectStarted(CaptureActivity::class.java), 111, Intent().putExtra("scanInfo", "CK20240513012"))
        waitUntil("the scanned one") { numbers(results) == listOf("CK20240513012") }
    }

    @Test
    fun signingCompleteNeedsAPhotoTakesUpToThreeAndMovesTheDeliveryToComplete() {
        val added = (1..20).map { JSONObject(mapOf("outstockDetailId" to "OD3001-$it", "outstockId" to "OS3001", "materialName" to "平垫圈", "outstockNumber" to 1)) }
        Stub.server.table("outstockDetails").addAll(added) // 22 lines with the seed's 2: more than one page of 20
        val list = list()
        val details = details(list, "CK20240502001")
        val lines = details.findViewById<ListView>(R.id.lv_order_signing_detail)
        // The details load the second page of lines by themselves; the wrapped count excludes the
        // header.
        waitUntil("the second page of lines") { (lines.adapter as HeaderViewListAdapter).wrappedAdapter.count == 22 }
        // Position 0 of the full adapter is the header with the order's summary, and position 1 is
        // the first product line.
        assertTrue(texts(lines.adapter.getView(0, null, lines)).containsAll(listOf("CK20240502001", "PS20240503001", "苏州明远电子科技有限公司", "刘洋", "待签收")))
        assertTrue(texts(lines.adapter.getView(1, null, lines)).containsAll(listOf("不锈钢六角螺栓", "M8×30 A2-70", "X 9")))

        val dialog = signDialog(details)
        // Completing without a photo is refused with a toast, and no sign record is stored.
        dialog.findViewById<View>(R.id.bt_dialog_order_signing_complete).performClick()
        assertEquals(details.getString(R.string.please_select_picture), latestToast())
        assertTrue(Stub.server.table("deliverySigns").none { it["outstockId"] == "OS3001" })
        // The picture grid is laid out so that its first item, the add tile, exists and can be
        // clicked.
        val grid = laidOut(dialog.findViewById(R.id.rv_select_pic)) as RecyclerView
        openGallery(grid.findViewHolderForAdapterPosition(0)!!.itemView) // the device's gallery: its result is handed over below
        // The picker allows at most three photos.
        assertEquals(3, PictureSelectionConfig.getInstance().maxSelectNum)
        // Hands the picker's listener three 4×4 PNG files as if the user had chosen them.
        PictureSelectionConfig.listener.onResult(listOf("a", "b", "c").map { name ->
            LocalMedia().apply { path = tmp.newFile("$name.png").also { ImageIO.write(BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", it) }.path }
        })
        // With three photos chosen, the grid holds exactly three items.
        assertEquals(3, grid.adapter!!.itemCount)
        dialog.findViewById<View>(R.id.ib_dialog_close).performClick()
        // Closing and reopening the dialog keeps the chosen photos.
        val reopened = signDialog(details)
        assertEquals(3, reopened.findViewById<RecyclerView>(R.id.rv_select_pic).adapter!!.itemCount)
        reopened.findViewById<View>(R.id.bt_dialog_order_signing_complete).performClick()
        // A successful signing finishes the details screen.
        waitUntil("the signing") { details.isFinishing }

        val delivery = Stub.server.find("salesDeliveries", "outstockId", "OS3001")
        val sign = Stub.server.table("deliverySigns").last { it["outstockId"] == "OS3001" }
        // The sign's first detail id is written onto the delivery, which moves it to the complete
        // tab.
        assertEquals(sign.getJSONArray("details").getJSONObject(0)["outstockSignDetailId"], delivery["outstockSignDetailId"])
        // One sign detail is stored for each of the 22 outstock lines.
        assertEquals(22, sign.getJSONArray("details").size)
        // attachFile is a JSON array of paths relative to IMAGE_URL; reading the first back with
        // width 4 shows it was uploaded whole.
        val photos = JSON.parseArray(sign.getString("attachFile"), String::class.java)
        assertEquals(3, photos.size)
        assertEquals(4, ImageIO.read(URL(ApiService.IMAGE_URL + photos[0])).width)
        // After signing, the list switches to the complete tab.
        assertEquals(2, list.findViewById<ViewPager>(R.id.vp_delivery_signing).currentItem)
        waitUntil("the complete tab") { rows(tab(list, DeliveryCompleteFragment::class.java)).any { texts(it).contains("CK20240502001") } }
    }

    @Test
    fun signingFailedNeedsARemarkAndMovesTheDeliveryToFailed() {
        val list = list()
        val details = details(list, "CK20240503002")
        val dialog = signDialog(details)
        dialog.findViewById<View>(R.id.bt_dialog_order_signing_fail).performClick()
        // Failing without a remark is refused with a toast.
        assertEquals(details.getString(R.string.please_input_mark_info), latestToast())
        dialog.findViewById<EditText>(R.id.et_order_singing_remarks).setText("收货人电话无人接听")
        dialog.findViewById<View>(R.id.bt_dialog_order_signing_fail).performClick()
        waitUntil("the signing") { details.isFinishing }

        val delivery = Stub.server.find("salesDeliveries", "outstockId", "OS3002")
        // The remark becomes the feedback reason while no sign detail is set, which puts the
        // delivery in the failed state.
        assertEquals(listOf("收货人电话无人接听", null), listOf(delivery["feedbackReason"], delivery["outstockSignDetailId"]))
        assertEquals(1, list.findViewById<ViewPager>(R.id.vp_delivery_signing).currentItem)
        waitUntil("the failed tab") { rows(tab(list, DeliveryFailFragment::class.java)).any { texts(it).contains("CK20240503002") } }
        // The failed delivery must also leave the delivering tab.
        waitUntil("out of the delivering tab") { rows(tab(list, DeliveryFragment::class.java)).none { texts(it).contains("CK20240503002") } }
    }

    private fun list(): DeliverySigningListActivity {
        val grid = launch(HomeActivity::class.java, logIn()).findViewById<RecyclerView>(R.id.home_drag_rv)
        // Position 1 of Home's grid is the delivery menu.
        waitUntil("the menu") { grid.findViewHolderForAdapterPosition(1) != null }
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        return launch(DeliverySigningListActivity::class.java, expectStarted(DeliverySigningListActivity::class.java))
    }

    private fun tab(list: DeliverySigningListActivity, cls: Class<out Fragment>): ListView {
        loaded(list)
        // requireView throws if the fragment has no view; the first fragment of the given class is
        // used.
        return list.supportFragmentManager.fragments.first { cls.isInstance(it) }.requireView().findViewById(R.id.xlv_delivery_list)
    }

    private fun rows(list: ListView): List<View> {
        val adapter = list.adapter as HeaderViewListAdapter
        // Positions are shifted by the header count, so only the wrapped items are built and the
        // footer is left out.
        return (0 until adapter.wrappedAdapter.count).map { adapter.getView(it + adapter.headersCount, null, list) }
    }

    /**
     * A row's number is its first text starting with "CK"; first() throws when a row has none.
     */
    private fun numbers(list: ListView) = rows(list).map { row -> texts(row).first { it.startsWith("CK") } }

    /**
     * The last adapter position is the footer, whose first child takes the click that loads more.
     */
    private fun footer(list: ListView): View = (list.adapter.getView(list.adapter.count - 1, null, list) as ViewGroup).getChildAt(0)

    private fun pullDown(list: ListView) {
        val t = SystemClock.uptimeMillis()
        // All four events share one timestamp; pressing at 0 and dragging to 900 px before release
        // is what starts the refresh here.
        listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to 100f, MotionEvent.ACTION_MOVE to 900f, MotionEvent.ACTION_UP to 900f)
            .forEach { (action, y) -> list.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 10f, y, 0)) }
    }

    private fun deliveries(keep: (JSONObject) -> Boolean) = Stub.server.table("salesDeliveries").filter(keep)

    private fun scan(activity: DeliverySigningListActivity, code: String) {
        // With the camera granted, the scanner button starts CaptureActivity at once, and its
        // result comes back under request code 111.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        activity.findViewById<View>(R.id.bt_scanner_bar_signing).performClick()
        shadowOf(activity).receiveResult(expectStarted(CaptureActivity::class.java), 111, Intent().putExtra("scanInfo", code))
    }

    private fun claimDialog(): android.app.Dialog {
        // Any other latest dialog keeps it waiting; only a dialog holding the claim button counts.
        waitUntil("the claim dialog") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.bt_delivery_receive) != null }
        return ShadowDialog.getLatestDialog()
    }

    /** Opens the details of the delivering tab's row with this outstock number. */
    private fun details(list: DeliverySigningListActivity, outstockNo: String): DeliverySigningDetailsActivity {
        val inDelivery = tab(list, DeliveryFragment::class.java)
        waitUntil("the row") { rows(inDelivery).any { texts(it).contains(outstockNo) } }
        // The row's signing button, not the row itself, opens the details here.
        rows(inDelivery).first { texts(it).contains(outstockNo) }.findViewById<View>(R.id.bt_order_signing).performClick()
        val details = launch(DeliverySigningDetailsActivity::class.java, expectStarted(DeliverySigningDetailsActivity::class.java))
        // The upload button becomes visible once the products have loaded.
        waitUntil("the products") { details.findViewById<View>(R.id.bt_upload_invoice).visibility == View.VISIBLE }
        return details
    }

    private fun signDialog(details: DeliverySigningDetailsActivity): android.app.Dialog {
        // Returns the latest dialog straight after the click, without waiting.
        details.findViewById<View>(R.id.bt_upload_invoice).performClick()
        return ShadowDialog.getLatestDialog()
    }

    private fun laidOut(view: View): View {
        // Measures at exactly 1080 px wide with unbounded height, so every grid item is created.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        return view
    }
}
