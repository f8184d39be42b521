/*
 * Robolectric tests that drive the search and stock-list screens against the Stub.server tables.
 * An id is typed or scanned on the search screen, the stock list activity it starts is launched,
 * and its rows are read back through the list's adapter. Transfer tests open the dialog from a
 * row's transfer link and fill it through submit. They then check the allocateApplies table, using
 * its size before the submit as the index of the new row. The stock and search helpers block in
 * waitUntil until rows exist, so callers can assert at once; rows and pull are top-level and read
 * the adapter's views or fake a pull-down gesture.
 */
package com.tg.dsp.stock

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.HeaderViewListAdapter
import android.widget.ListView
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import com.tg.dsp.openFromHome
import com.tg.dsp.R
import com.tg.dsp.Stub
import com.tg.dsp.expectStarted
import com.tg.dsp.latestToast
import com.tg.dsp.launch
import com.tg.dsp.logIn
import com.tg.dsp.nextStarted
import com.tg.dsp.texts
import com.tg.dsp.ui.activity.capture.CaptureActivity
import com.tg.dsp.ui.activity.home.HomeActivity
import com.tg.dsp.ui.activity.productdetail.ProductDetailActivity
import com.tg.dsp.ui.activity.productdetail.ProductInventoryDetailListActivity
import com.tg.dsp.ui.activity.search.SearchActivity
import com.tg.dsp.ui.activity.webview.OpenWebViewActivity
import com.tg.dsp.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Stock per warehouse and batch, transfer request, product details and store page. */
@RunWith(RobolectricTestRunner::class)
class ProductStockTest {

    @Test
    fun enterOrScanAnIdForStockPerWarehouseAndBatchAndPullToRefresh() {
        val search = launch(SearchActivity::class.java, openFromHome(3, SearchActivity::class.java))
        // An empty field must give the refusal toast, and nextStarted being null shows that no
        // stock list was started.
        search.findViewById<View>(R.id.bt_search).performClick()
        waitUntil("the refusal") { latestToast() == "请输入正确的产品id/批次号" }
        assertNull(nextStarted())

        var list = search(search, "PH2402190007")
        assertTrue(texts(rows(list).single()).containsAll(listOf("PH2402190007", "杭州直运仓", "15.0")))
        // The server row is changed after the list was shown, so the refresh must reload from the
        // server: 15.0 becomes 12.0.
        Stub.server.find("stocks", "stockBatchNumber", "PH2402190007")["stockNumber"] = 12
        pull(list)
        waitUntil("the refreshed stock") { texts(rows(list).single()).contains("12.0") }

        // Granting CAMERA lets the scan icon start CaptureActivity. The result comes back with
        // request code 111 and a scanInfo extra, and the search screen must fill the field with it
        // and open the stock list itself.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        search.findViewById<View>(R.id.iv_search_ic).performClick()
        shadowOf(search).receiveResult(expectStarted(CaptureActivity::class.java), 111, Intent().putExtra("scanInfo", "M1001"))
        assertEquals("M1001", search.findViewById<EditText>(R.id.et_search_info).text.toString())
        list = stock(expectStarted(ProductInventoryDetailListActivity::class.java))
        // Each row's warehouse is taken as its first text ending in 仓, so M1001 must give two rows
        // in one warehouse, then one in another, in this order.
        assertEquals(listOf("上海中心仓", "上海中心仓", "苏州分仓"), rows(list).map { row -> texts(row).first { it.endsWith("仓") } })
    }

    @Test
    fun anIdLongerThanTenCharactersIsABatchNumber() {
        logIn()
        // PH23110500 has ten characters, so it is looked up as a product id and finds no stock.
        // The eleven-character PH231105000 in the loop below is taken as a batch number and gives
        // the single batch PH2311050001.
        launch(ProductInventoryDetailListActivity::class.java, stockIntent("PH23110500"))
        waitUntil("no stock") { latestToast() == "未查到该产品库存信息" }
        for ((id, batches) in listOf("PH231105000" to listOf("PH2311050001"), "M1002" to listOf("PH2310150004", "PH2401080005"))) {
            assertEquals(batches, rows(stock(stockIntent(id))).map { row -> texts(row).first { it.startsWith("PH") } })
        }
    }

    @Test
    fun aTransferRequestIsRecorded() {
        val dialog = transferDialog(search(launch(SearchActivity::class.java, openFromHome(3, SearchActivity::class.java)), "M1001"), "PH2311050001")
        assertTrue(texts(dialog).contains("上海中心仓"))
        // Idling the main looper lets any selection callback the spinner posts run before the form
        // is read at submit.
        dialog.findViewById<Spinner>(R.id.sp_transfer_inventory_in_lib_name).setSelection(1)
        shadowOf(Looper.getMainLooper()).idle()
        val before = Stub.server.table("allocateApplies").size
        submit(dialog, "5", "苏州补货")
        waitUntil("the success") { latestToast() == "调拨申请成功!!!" }
        // The row at index before is the one this submit appended, whatever rows the table already
        // held.
        val apply = Stub.server.table("allocateApplies")[before]
        // Out must be W001, the row's warehouse, and in must be W002, the entry picked at index 1.
        assertEquals(listOf("W001", "W002", "张伟", "苏州补货"), listOf("outWarehouseId", "inWarehouseId", "purchasePersonName", "memo").map { apply.getString(it) })
        assertEquals("5", apply.getJSONArray("allocateDetailCusVOs").getJSONObject(0).getString("allocateApplyNumber"))
    }

    @Test
    fun transfersGoToAnotherWarehouseWithinTheFreeStockAndOnlyForUsersWithWarehouses() {
        logIn()
        val before = Stub.server.table("allocateApplies").size
        // The target warehouse defaults to the user's first, W001.
        for ((id, batch, number, refusal) in listOf(listOf("M1001", "PH2312010002", "1", "调出仓库与调入仓库不能相同"),
                listOf("M1002", "PH2401080005", "41", "调拨数量超出可用库存（40）"))) {
            // In the first case the target is left at its default, which equals the source. In the
            // second, 41 is one more than the 40 free.
            submit(transferDialog(stock(stockIntent(id)), batch), number, "")
            waitUntil("the refusal") { latestToast() == refusal }
        }
        // An unchanged size shows that neither refused form was stored.
        assertEquals(before, Stub.server.table("allocateApplies").size)
        // None from a warehouse without stock (W001), nor for a user without warehouses.
        assertEquals(listOf(View.GONE, View.VISIBLE), transfers(stock(stockIntent("M1002"))))
        logIn("lina", "ln123456")
        assertEquals(listOf(View.GONE, View.GONE), transfers(stock(stockIntent("M1002"))))
    }

    @Test
    fun productDetailsAndItsStorePage() {
        val list = search(launch(SearchActivity::class.java, openFromHome(3, SearchActivity::class.java)), "M1001")
        rows(list)[0].findViewById<View>(R.id.ll_product_inventory).performClick()
        // The click only records the start intent, and launch then creates ProductDetailActivity
        // from it, since Robolectric does not start activities on its own.
        val detail = launch(ProductDetailActivity::class.java, expectStarted(ProductDetailActivity::class.java))
        // The expected texts come from the materials table, so the detail screen must show the
        // server's values.
        val material = Stub.server.find("materials", "materialCode", "M1001")
        waitUntil("the details") { texts(detail).contains(material.getString("materialName")) }
        assertTrue(texts(detail).containsAll(listOf("M1001", material.getString("brandName"), material.getString("unitName"), "线长2m 防护IP67")))
        detail.findViewById<View>(R.id.bt_see_store_info).performClick()
        val page = expectStarted(OpenWebViewActivity::class.java).getStringExtra("open_url_info")!!
        // Only the end of the URL is checked, not the host in front of it.
        assertTrue(page.endsWith("/htmlrouter/dist/pages/product/product?product_id=60231"))

        // M1003 is not in the store: the store's message, no page.
        val other = launch(ProductDetailActivity::class.java, stockIntent("M1003").setClass(detail, ProductDetailActivity::class.java))
        waitUntil("the details") { texts(other).contains("M1003") }
        other.findViewById<View>(R.id.bt_see_store_info).performClick()
        waitUntil("the store's answer") { latestToast() == "商城暂无该商品" }
        assertNull(nextStarted())
    }

    /**
     * product_id carries either a product id or a batch number; the list screen tells them apart
     * by length, as the ten-character test shows.
     */
    private fun stockIntent(id: String) =
        Intent(RuntimeEnvironment.getApplication(), ProductInventoryDetailListActivity::class.java).putExtra("product_id", id)

    /** Enters the id on the search screen and answers the stock list it opens. */
    private fun search(search: SearchActivity, id: String): ListView {
        search.findViewById<EditText>(R.id.et_search_info).setText(id)
        search.findViewById<View>(R.id.bt_search).performClick()
        return stock(expectStarted(ProductInventoryDetailListActivity::class.java))
    }

    private fun stock(intent: Intent): ListView {
        // Waiting for at least one row means a product with no stock would time out here, so that
        // case launches the screen directly instead.
        val list = launch(ProductInventoryDetailListActivity::class.java, intent).findViewById<ListView>(R.id.xlv_list)
        waitUntil("the stock rows") { rows(list).isNotEmpty() }
        return list
    }

    private fun transfers(list: ListView) = rows(list).map { it.findViewById<View>(R.id.tv_transfer_inventory).visibility }

    private fun transferDialog(list: ListView, batch: String): View {
        rows(list).first { texts(it).contains(batch) }.findViewById<View>(R.id.tv_transfer_inventory).performClick()
        // The latest dialog is the one the link just opened, and its decor view lets findViewById
        // reach the form's fields.
        return ShadowDialog.getLatestDialog().window!!.decorView
    }

    /**
     * Nothing is awaited here; callers wait for the toast that answers the submit.
     */
    private fun submit(dialog: View, number: String, reason: String) {
        dialog.findViewById<EditText>(R.id.tv_transfer_inventory_num).setText(number)
        dialog.findViewById<EditText>(R.id.tv_transfer_inventory_reason).setText(reason)
        dialog.findViewById<View>(R.id.tv_upload_transfer_inventory).performClick()
    }
}


/** The rows of a list (without XListView's header and footer), as its adapter makes them. */
fun rows(list: ListView): List<View> {
    // XListView wraps its adapter in a HeaderViewListAdapter for header and footer, and unwrapping
    // it leaves only the data rows. For example, one stock row gives a wrapped count of 1 where
    // the outer adapter counts 3. getView with no convertView builds fresh, unattached views that
    // are read only for their texts.
    val adapter = (list.adapter as? HeaderViewListAdapter)?.wrappedAdapter ?: list.adapter
    return (0 until adapter.count).map { adapter.getView(it, null, list) }
}

/** Pulls the list down far enough to refresh it, as a finger does. */
fun pull(list: ListView) {
    // All events share time t. The move from y 10 to 800 is a 790-pixel drag, and the test relies
    // on that passing the refresh threshold.
    val t = SystemClock.uptimeMillis()
    for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 800f, MotionEvent.ACTION_UP to 800f)) {
        list.onTouchEvent(MotionEvent.obtain(t, t, action, 10f, y, 0))
    }
}
