package com.tg.dsp.widget.dragview;

/**
 * Receives the moves of an ItemTouchHelperCallback.
 */
public interface OnMoveAndSwipedListener {

    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);

    void finishDrag();
}
