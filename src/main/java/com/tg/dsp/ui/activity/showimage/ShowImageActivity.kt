/*
 * Full-screen image viewer that gets a list of image URLs and a start index from intent extras. A
 * ViewPager shows the large images, and a horizontal RecyclerView strip of thumbnails stays in
 * step with it in both directions. Paging updates the counter text, the highlighted thumbnail and
 * the strip's scroll. Tapping a thumbnail highlights it and moves the pager to it. Tapping a page
 * closes the screen with finishL2R. initData has to run before initView, which dereferences
 * showImagePosition with !!.
 */
package com.tg.dsp.ui.activity.showimage

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.tg.dsp.R
import com.tg.dsp.adapter.ShowImageAdapter
import com.tg.dsp.adapter.ViewPagerAdapter
import com.tg.dsp.base.BaseActivity
import com.tg.dsp.widget.CenterLayoutManager
import kotlinx.android.synthetic.main.activity_show_image_details.*

import unnamed.finishL2R

class ShowImageActivity : BaseActivity() {

    /**
     * Stays empty when the extra is missing or empty.
     */
    private var imageUrlList: MutableList<String> = mutableListOf()

    /**
     * Null until initData, then the start index, 0 by default.
     */
    private var showImagePosition: Int? = null

    /**
     * Created only when there are at least two images; the listeners that use it with !! are
     * registered only in that same branch.
     */
    private var writerProductReviewsAdapter: ShowImageAdapter? = null

    private var linearLayoutManager: CenterLayoutManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarFullTransparent()
        setContentView(R.layout.activity_show_image_details)
    }

    override fun initData() {
        if (intent.getStringArrayListExtra("intent_show_image_list")?.isNotEmpty() == true) {
            imageUrlList.addAll(intent.getStringArrayListExtra("intent_show_image_list")!!)
        }
        showImagePosition = intent.getIntExtra("intent_show_image_position", 0)
    }

    override fun initView() {
        initShowImageNum()
        initRecyclerView()
    }

    private fun initShowImageNum(){
        // Shown 1-based: with position 2 and 5 images it reads "3/5"; with no images and the
        // default 0 it reads "1/0".
        tv_image_num.text = "${showImagePosition!! + 1}/${imageUrlList.size}"
    }

    private fun initRecyclerView(){
        vp_show_image.adapter = ViewPagerAdapter(
            imageUrlList,
            this,
            showImagePosition!!,
            object : ViewPagerAdapter.ViewPagerItemClick{
                override fun onViewPagerClick(view: View) {
                    finishL2R()
                }
            }
        )
        // Set after the adapter is attached so the pager opens on the requested image.
        vp_show_image.currentItem = showImagePosition!!
        // With zero or one image the strip is hidden and no page listener is added, so the adapter
        // and layout manager stay null.
        if (imageUrlList.size<=1){
            rv_show_image.visibility = View.GONE
        }else{
            vp_show_image.addOnPageChangeListener(object :ViewPager.OnPageChangeListener{
                override fun onPageScrollStateChanged(state: Int) {

                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    // onPageScrolled fires many times during a drag, with position as the leftmost
                    // visible page; the counter and highlight follow that index, and each call
                    // redraws the whole strip.
                    tv_image_num.text = "${position + 1}/${imageUrlList.size}"
                    writerProductReviewsAdapter!!.setChosePositions(position)
                    writerProductReviewsAdapter!!.notifyDataSetChanged()
                    // smoothScrollToPosition needs a RecyclerView.State, so a new empty one is
                    // passed each time.
                    linearLayoutManager!!.smoothScrollToPosition(
                        rv_show_image,
                        RecyclerView.State(),
                        position
                    )
                }

                override fun onPageSelected(position: Int) {

                }

            })
            rv_show_image.visibility = View.VISIBLE

            linearLayoutManager = CenterLayoutManager(this)
            linearLayoutManager!!.orientation = OrientationHelper.HORIZONTAL
            rv_show_image.layoutManager = linearLayoutManager
            // Gets the same start index as the pager, so the strip and the pager start on the same
            // image.
            writerProductReviewsAdapter = ShowImageAdapter(
                this,
                imageUrlList,
                showImagePosition!!,
                object :ShowImageAdapter.OnImageItemsClickListener{
                    override fun onItemClick(position: Int) {
                        writerProductReviewsAdapter!!.setChosePositions(position)
                        writerProductReviewsAdapter!!.notifyDataSetChanged()
                        linearLayoutManager!!.smoothScrollToPosition(
                            rv_show_image,
                            RecyclerView.State(),
                            position
                        )
                        // Moving the pager also fires onPageScrolled, which sets the same
                        // highlight and scroll once more.
                        vp_show_image.currentItem = position
                    }

                }
            )
            rv_show_image.adapter = writerProductReviewsAdapter
        }
    }
}
