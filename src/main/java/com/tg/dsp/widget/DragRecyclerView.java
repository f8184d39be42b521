/*
 * RecyclerView that accepts only a HomeGridViewAdapter and, when a touch is released, tells that
 * adapter to finish a drag if it reports a moved item. Until setAdapter has run, the adapter field
 * is null and the release check is skipped.
 */
package com.tg.dsp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.tg.dsp.adapter.HomeGridViewAdapter;

public class DragRecyclerView  extends RecyclerView {
    private HomeGridViewAdapter mDragAdapter;


    public DragRecyclerView(Context context) {
        super(context);
    }

    public DragRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_UP){
            if(mDragAdapter != null){
                // The adapter's moved flag is cleared before finishDrag, and the event still goes
                // on to normal RecyclerView handling below.
                if(mDragAdapter.itemMoved()){
                    mDragAdapter.isModelMoved = false;
                    mDragAdapter.finishDrag();
                }
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        // The type check comes after super.setAdapter, so an adapter of another type is already
        // attached when the exception is thrown.
        super.setAdapter(adapter);
        if(! (adapter instanceof HomeGridViewAdapter)) {
            throw new IllegalStateException("the adapter must be implements DragGridAdapter");
        } else {
            this.mDragAdapter = (HomeGridViewAdapter)adapter;
        }
    }
}
