/*
 * Drives the sales receipt upload flow: the list reached from the home grid, paging and
 * pull-to-refresh, a detail's photo upload and image deletion, search, and the image viewer.
 * receiptList opens the list from home and waits for the first 20 applications; openDetail opens
 * one row's detail and waits for its product lines. Expected values come from the stub server's
 * instockApplies table, read through applies and images, so assertions follow what the server
 * actually stored. Rows are rebuilt through the wrapped adapter and laid out 1080 px wide so that
 * nested thumbnail strips get children for thumbnails to count. Upload results are fed back to the
 * list with receiveResult to check its reload.
 */
package com.tg.dsp.sales

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.HeaderViewListAdapter
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.alibaba.fastjson.JSON
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.tg.dsp.R
import com.tg.dsp.Stub
import com.tg.dsp.apiservice.ApiService
import com.tg.dsp.expectStarted
import com.tg.dsp.launch
import com.tg.dsp.logIn
import com.tg.dsp.outlib.openGallery
import com.tg.dsp.texts
import com.tg.dsp.ui.activity.home.HomeActivity
import com.tg.dsp.ui.activity.salesuploadreceipt.SalesUploadReceiptActivity
import com.tg.dsp.ui.activity.salesuploadreceipt.SalesUploadReceiptDetailActivity
import com.tg.dsp.ui.activity.salesuploadreceipt.SearchSalesInLibApplyOrderActivity
import com.tg.dsp.ui.activity.showimage.ShowImageActivity
import com.tg.dsp.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.awt.image.BufferedImage
import java.net.URL
import javax.imageio.ImageIO

/** Sales receipt upload (menu 9) and the image viewer. */
@RunWith(RobolectricTestRunner::class)
class SalesUploadReceiptTest {

    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * Every application stored on the stub server. Its size is the expected row count once all
     * pages are loaded.
     */
    private fun applies() = Stub.server.table("instockApplies")

    /**
     * Reads the stored attachFile JSON of one application afresh on each call, so waits see the
     * server's latest value.
     */
    private fun images(id: String) = Stub.server.find("instockApplies", "instockApplyId", id).getString("attachFile")

    private fun receiptList(): SalesUploadReceiptActivity {
        val home = launch(HomeActivity::class.java, logIn())
        val grid = home.findViewById<RecyclerView>(R.id.home_drag_rv)
        // Menu 9 is adapter position 8. Scrolling there first lets its view holder appear once the
        // grid lays out.
        grid.scrollToPosition(8)
        waitUntil("menu 9") { grid.findViewHolderForAdapterPosition(8) != null }
        grid.findViewHolderForAdapterPosition(8)!!.itemView.performClick()
        val list = launch(SalesUploadReceiptActivity::class.java, expectStarted(SalesUploadReceiptActivity::class.java))
        // The first page holds 20 rows.
        waitUntil("the applications") { rows(list).size == 20 }
        return list
    }

    private fun openDetail(list: Activity, no: String): SalesUploadReceiptDetailActivity {
        // row takes the first row whose texts contain the number, and throws if none does.
        row(list, no).findViewById<View>(R.id.ll_item).performClick()
        val detail = launch(SalesUploadReceiptDetailActivity::class.java, expectStarted(SalesUploadReceiptDetailActivity::class.java))
        val products = detail.findViewById<ListView>(R.id.lv_sales_order_product_info)
        // Product lines load after the screen opens; a count above zero marks their arrival.
        waitUntil("the product lines") { products.adapter.count > 0 }
        return detail
    }

    @Test
    fun listPagesAndRefreshesAndADetailUploadsReceiptPhotos() {
        val list = receiptList()
        val xlv = list.findViewById<ListView>(R.id.xlv_list)
        // Text 1 of each row is the application number.
        assertEquals("RKSQ2024050001", texts(rows(list)[0])[1])
        // The footer is the last item of the wrapping adapter. Its single text changes once every
        // row is loaded, and the same view object is checked again after page 2.
        val footer = xlv.adapter.getView(xlv.adapter.count - 1, null, xlv)
        assertEquals(listOf("加载更多"), texts(footer))
        (footer as ViewGroup).getChildAt(0).performClick()
        // After page 2 the row count equals the server table's size, so every application is
        // shown.
        waitUntil("page 2") { rows(list).size == applies().size }
        assertEquals(listOf("没有更多了~"), texts(footer))
        // The drag reloads only the first page, so the list drops back to 20 rows.
        pullDown(xlv)
        waitUntil("the refresh") { rows(list).size == 20 }

        val detail = openDetail(list, "RKSQ2024050004")
        assertTrue(texts(detail).containsAll(listOf("RKSQ2024050004", "XS2024050104", "南京东方化工有限公司", "暂无图片")))
        val products = detail.findViewById<ListView>(R.id.lv_sales_order_product_info)
        assertTrue(texts(products.adapter.getView(0, null, products)).contains("CM-7040"))

        detail.findViewById<View>(R.id.bt_upload_receipt).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val grid = laidOut(dialog.findViewById<RecyclerView>(R.id.rv_select_pic)) as RecyclerView
        openGallery(grid.findViewHolderForAdapterPosition(0)!!.itemView)
        // Two 4x4 PNG files in the temporary folder.
        val photos = listOf("a", "b").map { name ->
            LocalMedia().apply { path = tmp.newFile("$name.png").also { ImageIO.write(BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", it) }.path }
        }
        // One photo per gallery visit. After the first pick the grid is laid out again, which
        // moves the add tile to position 1 for the second visit.
        PictureSelectionConfig.listener.onResult(photos.take(1))
        laidOut(grid)
        openGallery(grid.findViewHolderForAdapterPosition(1)!!.itemView)
        PictureSelectionConfig.listener.onResult(photos.drop(1))
        dialog.findViewById<View>(R.id.bt_dialog_upload_invoice).performClick()
        waitUntil("the upload") { detail.isFinishing }
        // 47 is the result code that is later passed to the list.
        assertEquals(47, shadowOf(detail).resultCode)
        val stored = JSON.parseArray(images("IA004"), String::class.java)
        assertEquals(2, stored.size)
        // The first stored path, fetched from IMAGE_URL, decodes to a width of 4, the size of the
        // uploaded image.
        assertEquals(4, ImageIO.read(URL(ApiService.IMAGE_URL + stored[0])).width)

        // detail.intent is the intent expectStarted returned, so the list takes this as the
        // detail's result and reloads. The row then shows two thumbnails.
        shadowOf(list).receiveResult(detail.intent, 47, null)
        waitUntil("the reload with the new thumbnails") { thumbnails(row(list, "RKSQ2024050004")) == 2 }
    }

    @Test
    fun deletingImagesUpdatesTheRowAndTheLastLeavesNone() {
        val list = receiptList()
        // This application starts with two stored images.
        assertEquals(2, thumbnails(row(list, "RKSQ2024050002")))
        val detail = openDetail(list, "RKSQ2024050002")
        val strip = detail.findViewById<RecyclerView>(R.id.rv_image)
        laidOut(strip)
        // Index 1 of the stored array is the path that must remain after the image at position 0
        // is deleted.
        val second = JSON.parseArray(images("IA002")).getString(1)
        strip.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_show_image_list_delete).performClick()
        // The server's attachFile must become exactly a one-item array holding that path.
        waitUntil("the first delete") { images("IA002") == "[\"$second\"]" }
        // The list row follows the deletion with no result delivered to the list here.
        waitUntil("the list row") { thumbnails(row(list, "RKSQ2024050002")) == 1 }
        // Laid out again so childCount reflects the single remaining image.
        laidOut(strip)
        assertEquals(1, strip.childCount)

        strip.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_show_image_list_delete).performClick()
        // Deleting the last image leaves an empty array. The detail shows its placeholder text and
        // hides the strip, and a detail opened afterwards shows the placeholder too.
        waitUntil("the last delete") { images("IA002") == "[]" }
        waitUntil("the placeholder") { texts(detail).contains("暂无图片") }
        assertEquals(View.GONE, strip.visibility)
        waitUntil("the list row") { thumbnails(row(list, "RKSQ2024050002")) == 0 }
        val again = openDetail(list, "RKSQ2024050002")
        assertTrue(texts(again).contains("暂无图片"))
    }

    @Test
    fun searchFindsByCustomerPoProductCodeOrRequesterAndNothingElse() {
        val list = receiptList()
        list.findViewById<View>(R.id.iv_search_glass).performClick()
        val search = launch(SearchSalesInLibApplyOrderActivity::class.java, expectStarted(SearchSalesInLibApplyOrderActivity::class.java))
        // Types the text, sends the IME search action, and waits until the numbers in text 1 of
        // the rows equal the expected ones, in order. Passing no numbers expects an empty result.
        fun find(text: String, vararg nos: Int) {
            search.findViewById<EditText>(R.id.et_search_info).apply { setText(text); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
            // Builds each number from its index: 4 becomes RKSQ2024050004.
            val expected = nos.map { "RKSQ202405%04d".format(it) }
            waitUntil("search $text") { rows(search).map { texts(it)[1] } == expected }
        }
        // Customer name, PO number, product code and requester each find their applications, and
        // an unknown customer finds none.
        find("南京东方化工", 4, 8, 12, 16, 20)
        find("KPO-240507", 7)
        find("CM-7110", 11)
        find("周强", 3, 6, 9, 12, 15, 18, 21)
        find("不存在的客户")
    }

    @Test
    fun tappingAThumbnailOpensTheViewerAtIt() {
        val list = receiptList()
        // The row's thumbnail strip; position 1 is its second image.
        val strip = row(list, "RKSQ2024050001").findViewById<RecyclerView>(R.id.rl_image)
        strip.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.iv_show_image_list_image).performClick()
        val intent = expectStarted(ShowImageActivity::class.java)
        val paths = intent.getStringArrayListExtra("intent_show_image_list")!!
        // The viewer receives every stored path of the application, in order.
        assertEquals(JSON.parseArray(images("IA001"), String::class.java), paths)
        // The second stored image is 16 px wide.
        assertEquals(16, ImageIO.read(URL(ApiService.IMAGE_URL + paths[1])).width)

        val viewer = launch(ShowImageActivity::class.java, intent)
        val pager = viewer.findViewById<ViewPager>(R.id.vp_show_image)
        // The viewer opens at the tapped index. Item 1 shows as "2/3" because the label counts
        // from one.
        assertEquals(1, pager.currentItem)
        assertEquals("2/3", viewer.findViewById<TextView>(R.id.tv_image_num).text.toString())
        // Tapping the third thumbnail moves the pager to item 2.
        val thumbs = laidOut(viewer.findViewById(R.id.rv_show_image)) as RecyclerView
        thumbs.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.iv_show_image_list_image).performClick()
        assertEquals(2, pager.currentItem)
        // A page holds a BitmapDrawable once its full-size image has loaded.
        waitUntil("the full-size image") { (0 until pager.childCount).any { (pager.getChildAt(it) as ImageView).drawable is BitmapDrawable } }
        // Tapping a page closes the viewer.
        pager.getChildAt(0).performClick()
        assertTrue(viewer.isFinishing)
    }

    /** The list's rows (the list's header and footer left out), each laid out. */
    private fun rows(activity: Activity): List<View> {
        val xlv = activity.findViewById<ListView>(R.id.xlv_list)
        val adapter = (xlv.adapter as HeaderViewListAdapter).wrappedAdapter
        // Each row is laid out so that its nested strip creates its thumbnail children.
        return (0 until adapter.count).map { laidOut(adapter.getView(it, null, xlv)) }
    }

    private fun row(activity: Activity, no: String) = rows(activity).first { texts(it).contains(no) }

    private fun thumbnails(row: View): Int {
        val strip = row.findViewById<RecyclerView>(R.id.rl_image)
        // Counts the strip's laid-out children. A strip that is not VISIBLE counts as 0, whatever
        // it holds.
        return if (strip.visibility == View.VISIBLE) strip.childCount else 0
    }

    private fun laidOut(view: View): View {
        // Exactly 1080 px wide with unlimited height, so the whole content is measured.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        return view
    }

    private fun pullDown(list: ListView) {
        // All four events share one down time. The drag from y 0 down to y 900 is long enough to
        // trigger the refresh the test then waits for.
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to 100f, MotionEvent.ACTION_MOVE to 900f, MotionEvent.ACTION_UP to 900f)
            .forEach { (action, y) -> list.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 10f, y, 0)) }
    }
}
