/*
 * Fills a list view with one row per MagnifierInfoModel.DataBean, showing its name and reporting
 * row taps as position plus bean through OnItemClickListener. getView inflates item_info only when
 * no recycled row is supplied. It keeps the row's TextView in a ViewHolder stored as the view tag,
 * and rebinds text and click handler on every call.
 */
package com.tg.dsp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tg.dsp.R;
import com.tg.dsp.model.model.MagnifierInfoModel;

import java.util.List;

public class WarehouseListAdapter extends BaseAdapter {
    private List<MagnifierInfoModel.DataBean> mDataListBeanList;
    private final LayoutInflater layoutInflater;
    /**
     * Holds only the holder of the row bound last; getView reassigns it on each call.
     */
    private ViewHolder viewHolder;
    private OnItemClickListener mOnItemClickListenerInterface;

    public WarehouseListAdapter(Context context, List<MagnifierInfoModel.DataBean> mDataListBeanList, OnItemClickListener onItemClickListener) {
        this.mDataListBeanList = mDataListBeanList;
        this.mOnItemClickListenerInterface = onItemClickListener;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list shows zero rows.
        return mDataListBeanList == null ? 0 : mDataListBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        // Items reach callers only through the click callback, not through getItem or getItemId.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_info, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        // For a recycled row the holder comes from the tag set when that row was first inflated.
        viewHolder = (ViewHolder) convertView.getTag();
        MagnifierInfoModel.DataBean dataBean = mDataListBeanList.get(position);
        viewHolder.tvInfoName.setText(dataBean.getName());
        // The listener is replaced on each bind so a recycled row reports its current position and
        // bean, not the ones it was built for.
        convertView.setOnClickListener(v -> mOnItemClickListenerInterface.onWarehouseSelect(position, dataBean));
        return convertView;
    }

    /**
     * Caches the tv_info_name lookup so findViewById runs once per inflated row.
     */
    static class ViewHolder {

        private final TextView tvInfoName;

        ViewHolder(View view) {
            tvInfoName = (TextView) view.findViewById(R.id.tv_info_name);
        }
    }

    public interface OnItemClickListener {
        void onWarehouseSelect(int position, MagnifierInfoModel.DataBean item);
    }
}
