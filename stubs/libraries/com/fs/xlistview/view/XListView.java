// Stand-in for the XListView library (com.fs.xlistview): a ListView with a pull-down refresh header
// and a load-more footer (tap it, or scroll to the end while loading is enabled).
package com.fs.xlistview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class XListView extends ListView implements AbsListView.OnScrollListener {

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    private static final String LOAD_MORE = "加载更多";

    private final TextView header;
    private final TextView footer;
    private final FrameLayout footerBox;
    private final int threshold;
    private IXListViewListener listener;
    private boolean refreshEnable = true;
    private boolean loadEnable;
    private boolean refreshing;
    private boolean loading;
    private boolean footerAdded;
    private String lastUpdate;
    private float lastY = -1;

    public XListView(Context context) {
        this(context, null);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        threshold = (int) (60 * context.getResources().getDisplayMetrics().density);
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        FrameLayout headerBox = new FrameLayout(context);
        headerBox.addView(header, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        addHeaderView(headerBox, null, false);

        footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        footer.setText(LOAD_MORE);
        footer.setPadding(0, threshold / 4, 0, threshold / 4);
        footer.setVisibility(GONE);
        footer.setOnClickListener(v -> startLoadMore());
        footerBox = new FrameLayout(context);
        footerBox.addView(footer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        super.setOnScrollListener(this);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (!footerAdded) {
            addFooterView(footerBox, null, false);
            footerAdded = true;
        }
        super.setAdapter(adapter);
    }

    public void setXListViewListener(IXListViewListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        refreshEnable = enable;
        if (!enable && !refreshing) setHeaderHeight(0);
    }

    public void setPullLoadEnable(boolean enable) {
        setPullLoadEnable(enable, false);
    }

    /** keepFooter: with loading off, the footer stays visible with its last text (e.g. "no more"). */
    public void setPullLoadEnable(boolean enable, boolean keepFooter) {
        loadEnable = enable;
        if (enable) {
            if (!loading) footer.setText(LOAD_MORE);
        } else {
            loading = false;
        }
        footer.setVisibility(enable || keepFooter ? VISIBLE : GONE);
    }

    /** success: the refresh worked, and its time is shown in the header next time. */
    public void stopRefresh(boolean success) {
        if (success) lastUpdate = new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date());
        refreshing = false;
        setHeaderHeight(0);
    }

    public void stopLoadMore() {
        stopLoadMore(LOAD_MORE);
    }

    public void stopLoadMore(String text) {
        loading = false;
        footer.setText(text);
    }

    private void startLoadMore() {
        if (!loadEnable || loading || refreshing) return;
        loading = true;
        footer.setText("正在加载...");
        if (listener != null) listener.onLoadMore();
    }

    private void startRefresh() {
        refreshing = true;
        setHeaderHeight(threshold);
        header.setText("正在刷新...");
        if (listener != null) listener.onRefresh();
    }

    private int headerHeight() {
        return header.getLayoutParams().height;
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams params = header.getLayoutParams();
        params.height = Math.max(0, height);
        header.setLayoutParams(params);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (lastY < 0) lastY = ev.getRawY();
                float dy = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                if (refreshEnable && !refreshing && getFirstVisiblePosition() == 0
                        && (headerHeight() > 0 || dy > 0)) {
                    setHeaderHeight(headerHeight() + (int) (dy / 2));
                    String hint = headerHeight() > threshold ? "松开刷新" : "下拉刷新";
                    header.setText(lastUpdate == null ? hint : hint + "\n最近更新：" + lastUpdate);
                    if (headerHeight() > 0) return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastY = -1;
                if (!refreshing && headerHeight() > 0) {
                    if (refreshEnable && headerHeight() > threshold) startRefresh();
                    else setHeaderHeight(0);
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE && getCount() > 0 && getLastVisiblePosition() == getCount() - 1) {
            startLoadMore();
        }
    }

    /**
     * Empty in this stub, so no scroll events are passed on, and a caller's setOnScrollListener
     * replaces this view's own listener; the library's view forwards both scroll callbacks to a
     * listener set that way.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
