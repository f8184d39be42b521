package com.tg.dsp.widget;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Grid for picture pickers inside dialogs. GridLayoutManager's auto-measure already gives a
 * wrap_content RecyclerView the height of all its rows, so every cell is laid out.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
