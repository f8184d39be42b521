/*
 * ListView that ignores its parent's height limit and measures itself tall enough to hold every
 * row.
 */
package com.tg.dsp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 运用MeasureSpec类的makeMeasureSpec方法参数值计算规则来解决MyListView在ScrollView内部只显示一个Item的问题;设置高为最大值;
 */
public class MyListView extends ListView {

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyListView(Context context) {
        super(context);
    }

    public MyListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Shifting right by 2 keeps the size within the 30 bits a MeasureSpec holds beside its two
        // mode bits, and AT_MOST lets the list take the full height of its rows.
        int newHeightMeasureSpec= MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, newHeightMeasureSpec);
    }
}
