/*
 * Drives the large-customer outstock screens under Robolectric: the orders list opened from home,
 * its customer dialog, the paged pending and completed tabs, and the order detail where a receipt
 * photo is uploaded and the order signed. List screens are built through openList so that close
 * can tear them down after each test. The first test also calls close itself, then reopens the
 * list to check that the chosen customer is kept. The detail's result is handed back to the list
 * with receiveResult, and effects are checked in the stub server's records. The top-level helpers
 * after the class are imported by the other test files.
 */
package com.tg.dsp.outlib

import android.app.Activity
import android.app.Dialog
import android.content.ContextWrapper
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.HeaderViewListAdapter
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.flyco.tablayout.CommonTabLayout
import com.luck.picture.lib.PictureSelectorActivity
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.tg.dsp.openFromHome
import com.tg.dsp.R
import com.tg.dsp.Stub
import com.tg.dsp.expectStarted
import com.tg.dsp.launch
import com.tg.dsp.logIn
import com.tg.dsp.nextStarted
import com.tg.dsp.texts
import com.tg.dsp.ui.activity.home.HomeActivity
import com.tg.dsp.ui.activity.outlibsigningmanage.OutLibOrderProductListActivity
import com.tg.dsp.ui.activity.outlibsigningmanage.OutLibOrdersListActivity
import com.tg.dsp.waitUntil
import com.zx.dialogmarket.EasyProgressDialog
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
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import java.net.URL
import javax.imageio.ImageIO

/** Large-customer outstock, and the rules of the order's status. */
@RunWith(RobolectricTestRunner::class)
class OutLibTest {

    /**
     * Controllers of every list screen built by openList, kept so close can tear them down. Detail
     * screens started through launch are not recorded here.
     */
    private val opened = mutableListOf<ActivityController<*>>()

    /** The list's fragments are shared singletons: the screen is closed as leaving it would. */
    @After
    fun close() {
        // runCatching stops one failing teardown from skipping the other controllers or failing
        // the test.
        opened.forEach { runCatching { it.pause().stop().destroy() } }
        // Clearing makes a second call do nothing. That happens when a test calls close itself and
        // JUnit calls it again, so no controller is destroyed twice.
        opened.clear()
    }

    /**
     * setup() takes the activity through create, start and resume with the given intent, so its
     * views exist when this returns.
     */
    private fun openList(intent: Intent): OutLibOrdersListActivity =
        Robolectric.buildActivity(OutLibOrdersListActivity::class.java, intent).setup().also { opened.add(it) }.get()

    private fun title(activity: Activity) = activity.findViewById<TextView>(R.id.toolbar_title).text.toString()

    /**
     * The page-state container holds one page per tab, and the first VISIBLE child is the current
     * tab's page. first throws if no child is visible.
     */
    private fun shownList(activity: Activity): ListView =
        activity.findViewById<ViewGroup>(R.id.fr_out_lib_page_state).let { box ->
            (0 until box.childCount).map { box.getChildAt(it) }.first { it.visibility == View.VISIBLE }
        }.findViewById(R.id.xlv_list)

    @Test
    fun chooseACustomerPageOpenAnOrderUploadItsReceiptAndSign() {
        val intent = openFromHome(5, OutLibOrdersListActivity::class.java)
        val list = openList(intent)
        // Before any customer is picked, the toolbar shows a prompt rather than a name.
        assertEquals("请选择客户名称", title(list))
        // Waits for this screen's loading dialog to go before tapping the title, as a user would
        // have to.
        loaded(list)
        // Tapping the title opens the customer dialog. Its list can appear after the dialog does,
        // hence the wait on lv_customer_list.
        list.findViewById<View>(R.id.toolbar_title).performClick()
        waitUntil("the VMI customers") { ShadowDialog.getLatestDialog()?.findViewById<ListView>(R.id.lv_customer_list) != null }
        val customers = ShadowDialog.getLatestDialog().findViewById<ListView>(R.id.lv_customer_list)
        val names = (0 until customers.adapter.count).map { customers.adapter.getItem(it).toString() }
        assertEquals(listOf("上海华东精密机械有限公司", "杭州恒信自动化设备有限公司"), names)
        // Position 1 picks the second of the two customers, whose name then becomes the title.
        customers.performItemClick(customers, 1, 1)
        assertEquals("杭州恒信自动化设备有限公司", title(list))

        val pending = shownList(list)
        // The first page holds 10 rows, each naming the chosen customer. Tapping the load-more
        // footer adds the 11th row.
        waitUntil("page 1 of the customer's pending orders") { rows(pending).size == 10 && rows(pending).all { "杭州恒信自动化设备有限公司" in it } }
        footer(pending).performClick()
        waitUntil("page 2") { rows(pending).size == 11 }
        // None of this customer's pending orders carries an attachment yet.
        assertTrue(rows(pending).all { "无附件" in it })

        row(pending, 0).findViewById<View>(R.id.ll_out_lib).performClick()
        // expectStarted returns the intent the list started. The detail is launched with that
        // intent, and the same intent is later handed back with the result.
        val detailIntent = expectStarted(OutLibOrderProductListActivity::class.java)
        assertEquals("OS005", detailIntent.getStringExtra("out_stock_sign_id"))
        val detail = launch(OutLibOrderProductListActivity::class.java, detailIntent)
        waitUntil("the order's products") { rows(detail.findViewById(R.id.xlv_receipt_product_list)).isNotEmpty() }
        assertTrue(texts(detail).containsAll(listOf("配送单详情", "上传签收单并签收", "同步带 5M-450")))
        val photo = uploadPhoto(detail)
        // The detail finishes itself once the sign call succeeds, so isFinishing marks that the
        // sign is done.
        waitUntil("the sign") { detail.isFinishing }
        assertEquals("签收成功", toast())
        // 41 is the result code that is later delivered to the list.
        assertEquals(41, shadowOf(detail).resultCode)

        // The server record shows the sign's effect: the status code becomes "20", and attachFile
        // holds a JSON array with one stored path. That path's bytes, fetched as baseUrl + "/file"
        // + path, must equal the uploaded temp file.
        val order = Stub.server.find("outLibSigns", "outstockSignId", "OS005")
        assertEquals("20", order.getString("outstockSignStatusCode"))
        val paths = JSON.parseArray(order.getString("attachFile"), String::class.java)
        assertEquals(photo.readBytes().toList(), URL(Stub.server.baseUrl() + "/file" + paths.single()).readBytes().toList())
        // Signed quantities of OS005's detail lines, in table order.
        assertEquals(listOf(6, 11), Stub.server.table("outLibSignDetails").filter { it.getString("outstockSignId") == "OS005" }.map { it.getIntValue("signNumber") })

        // Hands the detail's result to the list as Android would on return. The list drops the
        // signed order, so 10 of the earlier 11 rows remain.
        shadowOf(list).receiveResult(detailIntent, 41, null)
        assertEquals(10, rows(pending).size)
        assertFalse(rows(pending).any { "QS24060005" in it })
        // The CommonTabLayout's first child holds the tab views, and tab 1 is the completed list,
        // where the order now shows an attachment.
        val tabs = list.findViewById<CommonTabLayout>(R.id.commonTabLayout_manage).getChildAt(0) as LinearLayout
        tabs.getChildAt(1).performClick()
        waitUntil("the completed orders") { rows(shownList(list)).any { "QS24060005" in it } }
        assertTrue("有附件" in rows(shownList(list)).first { "QS24060005" in it })

        // Destroys the screen and reopens it with the same intent; the title must still show the
        // customer chosen earlier.
        close()
        assertEquals("杭州恒信自动化设备有限公司", title(openList(intent)))
    }

    @Test
    fun status10IsViewOnlyAndStatus20OnlyUploadsTheReceipt() {
        // logIn sets up the session, so the detail screens open directly without the home flow.
        logIn()
        val viewOnly = launch(OutLibOrderProductListActivity::class.java, detailIntent("OS001", "10"))
        waitUntil("the products") { rows(viewOnly.findViewById(R.id.xlv_receipt_product_list)).isNotEmpty() }
        // With status "10" the upload button is GONE and the order can only be viewed.
        assertEquals(View.GONE, viewOnly.findViewById<View>(R.id.bt_receipt_upload_receipt_order).visibility)

        val uploadOnly = launch(OutLibOrderProductListActivity::class.java, detailIntent("OS002", "20"))
        // With status "20" the button only uploads. The toast differs from the sign toast, and
        // signUserName stays null.
        assertEquals("上传签收单", uploadOnly.findViewById<TextView>(R.id.bt_receipt_upload_receipt_order).text.toString())
        uploadPhoto(uploadOnly)
        waitUntil("the upload") { uploadOnly.isFinishing }
        assertEquals("签收单上传成功", toast())
        assertEquals(41, shadowOf(uploadOnly).resultCode)
        val order = Stub.server.find("outLibSigns", "outstockSignId", "OS002")
        // attachFile is stored as a JSON array whose first path starts with "/".
        assertTrue(order.getString("attachFile").startsWith("[\"/"))
        assertEquals(null, order.getString("signUserName"))
    }

    /**
     * Builds the two extras the detail reads: the order id and its status code.
     */
    private fun detailIntent(id: String, status: String) = Intent(RuntimeEnvironment.getApplication(), OutLibOrderProductListActivity::class.java)
        .putExtra("out_stock_sign_id", id).putExtra("order_out_stock_sign_state_code", status)

    /** Opens the upload dialog, picks a photo as the gallery hands it back, and uploads it. */
    private fun uploadPhoto(detail: Activity): File {
        detail.findViewById<View>(R.id.bt_receipt_upload_receipt_order).performClick()
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        val grid = dialog.findViewById<RecyclerView>(R.id.rv_select_pic)
        // The dialog's grid has not been laid out. Measuring it and laying it out at 1000x1000
        // creates the view holders, so position 0, the add tile, can be found.
        grid.measure(0, 0)
        grid.layout(0, 0, 1000, 1000)
        openGallery(grid.findViewHolderForAdapterPosition(0)!!.itemView)
        // A real 4x4 JPEG gives the upload bytes that can be compared afterwards.
        val photo = File.createTempFile("receipt", ".jpg").also { ImageIO.write(BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "jpg", it) }
        // Calls the picker's result listener directly, as the gallery does on return, with one
        // media pointing at the temp file.
        PictureSelectionConfig.listener.onResult(listOf(LocalMedia().apply { path = photo.path }))
        dialog.findViewById<View>(R.id.bt_dialog_upload_invoice).performClick()
        return photo
    }
}

/** The data rows of a list (an XListView wraps its adapter), each as its visible texts. */
fun rows(list: ListView): List<List<String>> {
    // XListView wraps its adapter in a HeaderViewListAdapter. The wrapped adapter counts only data
    // rows, with no header or footer.
    val adapter = (list.adapter as HeaderViewListAdapter).wrappedAdapter
    // getView with a null convert view inflates a fresh row each time. The rows reflect the
    // current data, but they are not the views on screen.
    return (0 until adapter.count).map { texts(adapter.getView(it, null, list)) }
}

/**
 * Uses the same wrapped adapter, so index 0 is the first data row rather than the header. The view
 * is new, but any listeners set in getView are attached to it.
 */
fun row(list: ListView, index: Int): View = (list.adapter as HeaderViewListAdapter).wrappedAdapter.getView(index, null, list)

/** The XListView's load-more footer. */
fun footer(list: ListView): View = (list.adapter.getView(list.adapter.count - 1, null, list) as ViewGroup).getChildAt(0)


/** The latest toast's text; blankj ToastUtils puts it in the toast's own view. */
fun toast(): String? = ShadowToast.getLatestToast()?.let { ShadowToast.getTextOfLatestToast() ?: texts(it.view!!).firstOrNull() }

/** Taps [add] until the gallery opens: PictureSelector ignores an open within 800 ms of the last one, an earlier test's too. */
fun openGallery(add: View) = waitUntil("the gallery") {
    // Taps again on every attempt. The wait ends once the next started activity is
    // PictureSelectorActivity.
    add.performClick()
    nextStarted()?.component?.className == PictureSelectorActivity::class.java.name
}

/** Waits until [screen] shows no loading dialog, as a user must before tapping: list fragments are singletons that show an earlier screen's rows until their load ends. */
fun loaded(screen: Activity) = waitUntil("the load") {
    // Counts only progress dialogs whose base context is this screen, so a dialog left by another
    // screen does not hold up the wait.
    ShadowDialog.getShownDialogs().none { it is EasyProgressDialog && it.isShowing && (it.context as ContextWrapper).baseContext == screen }
}
