/*
 * Feeds a RecyclerView grid of home menu buttons, each showing an AuthorityModel's name and a
 * local image, and takes part in drag reordering through OnMoveAndSwipedListener. During a drag,
 * onItemMove swaps entries in the backing list, notifies the move and sets isModelMoved.
 * finishDrag then hands the reordered list to the GuideEndListener. Taps are forwarded to the same
 * listener with the row's current adapter position. The list passed to the constructor is the
 * adapter's own backing list, so the caller and the adapter share it.
 */
package com.tg.dsp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tg.dsp.R;
import com.tg.dsp.model.model.AuthorityModel;
import com.tg.dsp.ui.activity.home.HomeActivity;
import com.tg.dsp.utils.ShowImage;
import com.tg.dsp.widget.dragview.OnMoveAndSwipedListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HomeGridViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements OnMoveAndSwipedListener {

    /**
     * The same list object the caller passed in. Swaps and setItems modify it directly.
     */
    private final ArrayList<AuthorityModel> mAuthorityBeanList;
    private final LayoutInflater mLayoutInflater;
    private final HomeActivity mNewHomeActivity;
    private final GuideEndListener mGuideEndListener;
    /**
     * -1 matches no position, so no row is hidden while the field keeps that value.
     */
    private int mHidePosition = -1;
    public boolean isModelMoved = false;

    public HomeGridViewAdapter(HomeActivity newHomeActivity, ArrayList<AuthorityModel> authorityModelData, GuideEndListener guideEndListener) {
        mAuthorityBeanList = authorityModelData;
        mNewHomeActivity = newHomeActivity;
        mLayoutInflater = LayoutInflater.from(mNewHomeActivity);
        mGuideEndListener = guideEndListener;
    }


    /**
     * Appends rather than replaces, so calling this twice with the same list duplicates every
     * entry.
     */
    public void setItems(List<AuthorityModel> authorityModelList) {
        mAuthorityBeanList.addAll(authorityModelList);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = mLayoutInflater.inflate(R.layout.item_home_button, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof RecyclerViewHolder) {
            RecyclerViewHolder recyclerViewHolder = (RecyclerViewHolder) holder;

            AuthorityModel info = mAuthorityBeanList.get(position);
            recyclerViewHolder.tvMenuText.setText(info.getName());

            ShowImage.showImageLocalImage(mNewHomeActivity, info.getImage(), recyclerViewHolder.ivIcon);
            // The listener captures the item at bind time and reads the row's current index on
            // click, since notifyItemMoved does not rebind.
            recyclerViewHolder.mView.setOnClickListener(v -> {
                int currentPosition = recyclerViewHolder.getAdapterPosition();
                // getAdapterPosition returns NO_POSITION when the holder is no longer tied to a
                // valid adapter position, and the tap is then ignored.
                if (mGuideEndListener != null && currentPosition != RecyclerView.NO_POSITION) {
                    mGuideEndListener.onItemClick(currentPosition, info);
                }
            });

            // INVISIBLE keeps the cell's space, so the grid does not reflow around the item being
            // dragged.
            if (position == mHidePosition) {
                //拖动时暂时隐藏该图标
                recyclerViewHolder.mView.setVisibility(View.INVISIBLE);
            }
        }
    }

    private class RecyclerViewHolder extends RecyclerView.ViewHolder {

        private View mView;
        private ImageView ivIcon;
        private TextView tvMenuText;

        private RecyclerViewHolder(View itemView) {
            super(itemView);
            mView = itemView;
            ivIcon = (ImageView) itemView.findViewById(R.id.iv_icon_home);
            tvMenuText = (TextView) itemView.findViewById(R.id.tv_menu_text);
        }
    }

    @Override
    public int getItemCount() {
        return mAuthorityBeanList.size();
    }

    @Override
    public boolean onItemMove(int fromPositon, int toPosition) {
        // Swaps only the two given entries. For example, moving from 2 to 3 turns [A,B,C,D] into
        // [A,B,D,C].
        Collections.swap(mAuthorityBeanList, fromPositon, toPosition);//数据交换
        notifyItemMoved(fromPositon, toPosition); //刷新移动的位置
        // This class sets the flag but never clears it, so itemMoved keeps reporting true after
        // the first move.
        isModelMoved = true;
        return true;
    }

    public boolean itemMoved() {
        return isModelMoved;
    }

    /**
     * Swipe dismissal is a no-op, so the list and the grid stay unchanged.
     */
    @Override
    public void onItemDismiss(int position) {
    }

    @Override
    public void finishDrag() {
        // The listener receives the adapter's own backing list, in the order left by the drag
        // swaps.
        if (mGuideEndListener != null) {
            mGuideEndListener.onDragSuccess(mAuthorityBeanList);
        }

    }

    /**
     * Of these callbacks, this class invokes only onItemClick and onDragSuccess.
     */
    public interface GuideEndListener {
        void onGuideEndClick();

        void onItemClick(int pos, AuthorityModel data);

        void onDragSuccess(ArrayList<AuthorityModel> authorityBeanList);
    }
}
