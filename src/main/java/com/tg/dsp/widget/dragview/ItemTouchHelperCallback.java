/*
 * Turns ItemTouchHelper's drag callbacks into OnMoveAndSwipedListener calls. A move passes the
 * adapter positions of the dragged holder and the target holder. The listener's boolean answer
 * decides whether ItemTouchHelper counts the move as done. When the gesture ends, finishDrag
 * follows the view reset.
 */
package com.tg.dsp.widget.dragview;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Long-press drag in every direction, as the menu grid needs; swiping is off.
 */
public class ItemTouchHelperCallback extends ItemTouchHelper.Callback {

    private final OnMoveAndSwipedListener mOnMoveAndSwipedListener;

    public ItemTouchHelperCallback(OnMoveAndSwipedListener onMoveAndSwipedListener) {
        mOnMoveAndSwipedListener = onMoveAndSwipedListener;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        // The swipe flags are 0, so ItemTouchHelper never swipes, and onSwiped is not reached
        // through a gesture.
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        // Returning true tells ItemTouchHelper the item has moved to target's position; returning
        // false leaves the drag where it was.
        return mOnMoveAndSwipedListener.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        mOnMoveAndSwipedListener.onItemDismiss(viewHolder.getAdapterPosition());
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // super resets the dragged view first, and then the listener learns the drag is over.
        mOnMoveAndSwipedListener.finishDrag();
    }
}
