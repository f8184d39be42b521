/*
 * Item count and view type together place the add cell. While the list holds fewer than selectMax
 * pictures, one extra slot is counted, and the position equal to the list size is that slot.
 * Binding branches on the type: the add cell is wired to the listener, and each picture cell gets
 * a delete handler that removes from mList and notifies the RecyclerView. setList and setSelectMax
 * do not notify, so the caller refreshes after them.
 */
package com.tg.dsp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.entity.LocalMedia;
import com.tg.dsp.R;
import com.tg.dsp.utils.ShowImage;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the pictures chosen for upload, each with a delete mark, followed by an "add" cell while
 * fewer than selectMax are chosen. The list given to setList is used as is, so a deleted picture
 * also leaves the caller's list.
 */
public class SelectPicGridImageAdapter extends RecyclerView.Adapter<SelectPicGridImageAdapter.ViewHolder> {

    private static final int TYPE_ADD_PICTURE = 1;
    private static final int TYPE_PICTURE = 2;

    private final Context mContext;
    private final onAddPicClickListener mOnAddPicClickListener;
    /**
     * Starts empty, so only the add cell shows before setList is called; setList replaces this
     * reference and leaves the given list's contents alone.
     */
    private List<LocalMedia> mList = new ArrayList<>();
    /**
     * Defaults to 9; at or above it the add cell disappears. Lowering it below the current size
     * hides no pictures, because getItemCount then returns mList.size().
     */
    private int selectMax = 9;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public SelectPicGridImageAdapter(Context context, onAddPicClickListener onAddPicClickListener) {
        mContext = context;
        mOnAddPicClickListener = onAddPicClickListener;
    }

    public void setList(List<LocalMedia> list) {
        mList = list;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public int getSelectMax() {
        return selectMax;
    }

    @Override
    public int getItemCount() {
        // With selectMax 9: 3 pictures give 4 cells, the last being the add cell; 9 pictures give
        // 9 cells and no add cell.
        return mList.size() < selectMax ? mList.size() + 1 : mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // When the list is full, no position equals mList.size(), so every cell is a picture.
        return position == mList.size() ? TYPE_ADD_PICTURE : TYPE_PICTURE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both types share one layout, so binding resets the scale type, image and delete
        // visibility each time.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_select_pic_grid_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD_PICTURE) {
            // These three settings are reset here because a recycled holder may have shown a
            // picture before.
            holder.ivPicture.setScaleType(ImageView.ScaleType.CENTER);
            holder.ivPicture.setImageResource(android.R.drawable.ic_input_add);
            holder.ivDelete.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(v -> mOnAddPicClickListener.onAddPicClick());
            return;
        }
        LocalMedia localMedia = mList.get(position);
        // The Android Q copy is used when present, as the upload does.
        String path = TextUtils.isEmpty(localMedia.getAndroidQToPath()) ? localMedia.getPath() : localMedia.getAndroidQToPath();
        holder.ivPicture.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ShowImage.showResourcesImage(mContext, path, holder.ivPicture);
        holder.ivDelete.setVisibility(View.VISIBLE);
        holder.ivDelete.setOnClickListener(v -> {
            // The position is read at click time rather than captured at bind, since earlier
            // deletes shift rows without rebinding this one; NO_POSITION means the row is already
            // being removed.
            int index = holder.getAdapterPosition();
            if (index != RecyclerView.NO_POSITION) {
                mList.remove(index);
                notifyItemRemoved(index);
                // Rebinds the rows from index onward so that their content follows the shifted
                // list.
                notifyItemRangeChanged(index, getItemCount());
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView ivPicture;
        private final ImageView ivDelete;

        ViewHolder(View view) {
            super(view);
            ivPicture = view.findViewById(R.id.iv_select_pic_grid_image);
            ivDelete = view.findViewById(R.id.iv_select_pic_grid_delete);
        }
    }
}
