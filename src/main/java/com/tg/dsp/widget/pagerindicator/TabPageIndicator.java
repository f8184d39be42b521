/*
 * A HorizontalScrollView holding one TextView tab per page title of a ViewPager, in a row where
 * each tab has equal weight. setViewPager subscribes to page events and builds the tabs. The
 * events write currentPosition and currentPositionOffset. onDraw reads both to slide the
 * underline, and updateTabStyles reads currentPosition to colour the selected tab. Tabs are
 * rebuilt only from setViewPager. The text setters restyle the existing tabs, and the underline
 * setters only trigger a redraw.
 */
package com.tg.dsp.widget.pagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of tabs, one per page title of the ViewPager it is bound to. Tapping a tab selects its
 * page, and a line of underlineHeight px in indicatorColor is drawn under the selected tab.
 */
public class TabPageIndicator extends HorizontalScrollView {

    public enum IndicatorMode {
        // Every tab gets the same share of the width and the row never scrolls.
        MODE_WEIGHT_NOEXPAND_SAME
    }

    private final LinearLayout tabsContainer;
    /**
     * Reused on every draw; its colour is reset from indicatorColor each time, so
     * setIndicatorColor takes effect on the next frame.
     */
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private IndicatorMode indicatorMode = IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME;
    /**
     * Index of the page at the left edge while a page scrolls, and the selected page once it
     * settles.
     */
    private int currentPosition;
    /**
     * Fraction 0..1 of the way from currentPosition toward the next page; 0 when no scroll is in
     * progress.
     */
    private float currentPositionOffset;
    private int underlineHeight = 2;
    private int indicatorColor = Color.BLUE;
    private int textColor = Color.GRAY;
    private int textColorSelected = Color.BLUE;
    /**
     * Pixels, not sp, because updateTabStyles applies it with COMPLEX_UNIT_PX.
     */
    private int textSize = 40;

    public TabPageIndicator(Context context) {
        this(context, null);
    }

    public TabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stretches the container to this view's width. The weighted tabs of width 0 split that
        // width, and without the stretch they would have no width to share.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        // ViewGroups skip onDraw by default; without this line the underline is never drawn.
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Halfway from page 2 to page 3, the values are position 2 and offset 0.5.
                currentPosition = position;
                currentPositionOffset = positionOffset;
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                // Clearing the offset makes the line snap under the selected tab. Restyling moves
                // the selected text colour to that tab.
                currentPositionOffset = 0f;
                updateTabStyles();
                invalidate();
            }
        });
        // Set before the tabs are built, so the current page's tab gets the selected colour
        // straight away.
        currentPosition = pager.getCurrentItem();
        notifyDataSetChanged();
    }

    private void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        // With no adapter there are no tabs, and onDraw then finds no child and draws nothing.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            // The anonymous listener needs a final copy of the loop index.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            // Width 0 with weight 1 gives each tab an equal share: four tabs on 1080 px are 270 px
            // each.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f));
        }
        updateTabStyles();
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            tab.setTextColor(i == currentPosition ? textColorSelected : textColor);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // getChildAt returns null for an index out of range, for example before any tabs exist.
        View currentTab = tabsContainer.getChildAt(currentPosition);
        if (currentTab == null) {
            return;
        }
        float left = currentTab.getLeft();
        float right = currentTab.getRight();
        // Null for the last tab, so the line stays under it.
        View nextTab = tabsContainer.getChildAt(currentPosition + 1);
        // While a page is dragged the line slides toward the next tab.
        if (currentPositionOffset > 0f && nextTab != null) {
            // Linear interpolation between the two tabs. With the current tab at 0..270, the next
            // at 270..540 and an offset of 0.5, the line runs from 135 to 405.
            left += (nextTab.getLeft() - left) * currentPositionOffset;
            right += (nextTab.getRight() - right) * currentPositionOffset;
        }
        indicatorPaint.setColor(indicatorColor);
        // Fills the bottom underlineHeight pixels of this view between left and right.
        canvas.drawRect(left, getHeight() - underlineHeight, right, getHeight(), indicatorPaint);
    }

    public void setIndicatorMode(IndicatorMode indicatorMode) {
        this.indicatorMode = indicatorMode;
    }

    public int getUnderlineHeight() {
        return underlineHeight;
    }

    public void setUnderlineHeight(int underlineHeight) {
        this.underlineHeight = underlineHeight;
        // The underline setters only need a redraw. The text setters instead restyle the child
        // TextViews, which redraw themselves.
        invalidate();
    }

    public int getIndicatorColor() {
        return indicatorColor;
    }

    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        invalidate();
    }

    public void setTextColorSelected(int textColorSelected) {
        this.textColorSelected = textColorSelected;
        updateTabStyles();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        updateTabStyles();
    }

    /**
     * The size is in pixels.
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
        updateTabStyles();
    }
}
