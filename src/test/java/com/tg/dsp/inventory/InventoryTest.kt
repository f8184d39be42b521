/*
 * Exercises the stock-count screens: picking a warehouse through the title filter, opening a count
 * and counting one line in the dialog. It also checks that a closed count refuses counting both on
 * screen and at the server. Screens start through the shared launch helper and rows are read
 * through the shared rows and row helpers. Effects are then checked against the stockCountDetails
 * records on the stub server.
 */
package com.tg.dsp.inventory

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.tg.dsp.R
import com.tg.dsp.Stub
import com.tg.dsp.expectStarted
import com.tg.dsp.launch
import com.tg.dsp.logIn
import com.tg.dsp.model.BaseResult
import com.tg.dsp.model.model.InventoryProductListModel.DataBean.StockCountBean
import com.tg.dsp.model.model.InventoryProductListModel.DataBean.StockCountDetailCusListBean
import com.tg.dsp.openFromHome
import com.tg.dsp.outlib.row
import com.tg.dsp.outlib.rows
import com.tg.dsp.outlib.toast
import com.tg.dsp.texts
import com.tg.dsp.ui.activity.inventory.InventoryDetailActivity
import com.tg.dsp.ui.activity.inventory.InventoryListActivity
import com.tg.dsp.ui.viewmodel.InventoryViewModel
import com.tg.dsp.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** Stock count, the warehouse filter, and a closed count refusing counting. */
@RunWith(RobolectricTestRunner::class)
class InventoryTest {

    @Test
    fun pickAWarehouseOpenAnOpenCountAndCountALine() {
        // Home tile 6 leads to the count list. All four orders show while the title reads 全部.
        val list = launch(InventoryListActivity::class.java, openFromHome(6, InventoryListActivity::class.java))
        val orders = list.findViewById<ListView>(R.id.xlv_list)
        waitUntil("every count order") { rows(orders).size == 4 }
        assertEquals("全部", list.findViewById<TextView>(R.id.toolbar_title).text.toString())
        list.findViewById<View>(R.id.toolbar_title).performClick()
        // Tapping the title opens the warehouse picker. Choosing index 1 sets the title and
        // reloads the list with that warehouse's two orders.
        waitUntil("the warehouses") { ShadowDialog.getLatestDialog()?.findViewById<ListView>(R.id.lv_magnifier_info) != null }
        val warehouses = ShadowDialog.getLatestDialog().findViewById<ListView>(R.id.lv_magnifier_info)
        assertEquals(listOf("上海中心仓", "苏州分仓", "杭州直运仓"), (0 until warehouses.adapter.count).flatMap { texts(warehouses.adapter.getView(it, null, warehouses)) })
        warehouses.adapter.getView(1, null, warehouses).performClick()
        assertEquals("苏州分仓", list.findViewById<TextView>(R.id.toolbar_title).text.toString())
        waitUntil("the warehouse's count orders") { rows(orders).size == 2 }
        assertTrue(rows(orders).all { "苏州分仓" in it })

        row(orders, rows(orders).indexOfFirst { "PD24060003" in it }).findViewById<View>(R.id.ll_item).performClick()
        val intent = expectStarted(InventoryDetailActivity::class.java)
        val detail = launch(InventoryDetailActivity::class.java, intent)
        val lines = detail.findViewById<ListView>(R.id.xlv_list)
        waitUntil("the count's lines") { rows(lines).size == 2 }
        assertEquals("PD24060003", detail.findViewById<TextView>(R.id.toolbar_title).text.toString())
        assertTrue(rows(lines).all { "待盘点" in it })
        row(lines, 0).findViewById<View>(R.id.tv_inventory).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // The dialog shows the book quantity, 23, compared without its decimal part.
        assertEquals("23", dialog.findViewById<TextView>(R.id.tv_inventory_total_num).text.toString().substringBefore('.'))
        dialog.findViewById<EditText>(R.id.ed_change_num).setText("-1")
        // A lone "." is not accepted as a count, even with a change number already typed, and the
        // dialog answers with a toast.
        dialog.findViewById<EditText>(R.id.ed_inventory_num).setText(".")
        dialog.findViewById<View>(R.id.bt_inventory_receive).performClick()
        assertEquals("请输入盘点数量", toast())
        // Counting 22 against the book's 23 stores checkNumber 22 and both adjustNumber and
        // diffNumber as -1. The remark becomes adjustReason.
        dialog.findViewById<EditText>(R.id.ed_inventory_num).setText("22")
        dialog.findViewById<EditText>(R.id.et_delivery_receive_remarks).setText("盘亏")
        dialog.findViewById<View>(R.id.bt_inventory_receive).performClick()
        waitUntil("the count's answer") { toast() == "盘点成功" }
        assertFalse(dialog.isShowing)
        assertTrue("已盘点" in rows(lines)[0])

        val line = Stub.server.find("stockCountDetails", "stockCountDetailId", "SC003-1")
        assertEquals(listOf(22.0, -1.0, -1.0), listOf("checkNumber", "adjustNumber", "diffNumber").map { line.getDoubleValue(it) })
        assertEquals("盘亏", line.getString("adjustReason"))
        // Relaunching with the same intent reloads from the server, which shows the count
        // persisted: only the first line is marked counted.
        val again = launch(InventoryDetailActivity::class.java, intent).findViewById<ListView>(R.id.xlv_list)
        waitUntil("the lines again") { rows(again).size == 2 }
        assertEquals(listOf(true, false), rows(again).map { "已盘点" in it })
        assertTrue("盘亏" in rows(again)[0])
    }

    @Test
    fun aClosedCountRefusesCounting() {
        // Logs in without going home. The detail is launched with hand-built extras for count
        // SC002 with status 20.
        logIn()
        val intent = Intent(RuntimeEnvironment.getApplication(), InventoryDetailActivity::class.java)
            .putExtra("inventory_stock_count_id", "SC002").putExtra("inventory_stock_count_no", "PD24060002")
            .putExtra("inventory_status", "20")
        val detail = launch(InventoryDetailActivity::class.java, intent)
        val lines = detail.findViewById<ListView>(R.id.xlv_list)
        waitUntil("the closed count's lines") { rows(lines).size == 2 }
        // Every line reads 已盘点, none carries a separate 盘点 entry, and the first row's button block
        // is hidden.
        assertTrue(rows(lines).all { "已盘点" in it && "盘点" !in it })
        assertEquals(View.GONE, row(lines, 0).findViewById<View>(R.id.rl_inventory_button).visibility)

        // The view model's upload is called directly, which reaches the server's own check even
        // though the UI offers no button.
        val vm = ViewModelProvider(detail).get(InventoryViewModel::class.java)
        vm.uploadInventoryInfo(detail, StockCountDetailCusListBean().apply { stockCountDetailId = "SC002-1"; checkNumber = 1.0 },
            StockCountBean().apply { stockCountId = "SC002" })
        waitUntil("the server's refusal") { vm.uploadInventoryStatusResult.value is BaseResult.Error }
        assertEquals("该盘点单不可盘点", toast())
        // After the refusal the line's stored checkNumber is still 22.
        assertEquals(22.0, Stub.server.find("stockCountDetails", "stockCountDetailId", "SC002-1").getDoubleValue("checkNumber"), 0.0)
    }
}
