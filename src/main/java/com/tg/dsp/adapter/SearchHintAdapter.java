/*
 * Lists customer names as search suggestions, one text row per customer in the given list.
 * getCount returns the list size, or 0 when the list is null. getView inflates a row only when no
 * recycled view is passed in, keeps its views in a ViewHolder stored as the row's tag, and sets
 * the customer name on every bind.
 */
package com.tg.dsp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tg.dsp.R;
import com.tg.dsp.model.model.CustomerInfoModel;

import java.util.List;

public class SearchHintAdapter extends BaseAdapter {

    private final LayoutInflater layoutInflater;
    /**
     * Package-private, so other classes in this package can read and replace it.
     */
    Context mContext;
    /**
     * Held by reference, so changes to the caller's list appear once the list widget rebinds its
     * rows.
     */
    List<CustomerInfoModel.DataBean.DatalistBean> mDatalistBeanList;
    private ViewHolder viewHolder;

    public SearchHintAdapter(Context context, List<CustomerInfoModel.DataBean.DatalistBean> datalistBeanList) {

        mContext = context;
        mDatalistBeanList = datalistBeanList;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mDatalistBeanList == null ? 0 : mDatalistBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_search_customer_info, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }

        // Fetching the holder from the tag works for both new and recycled rows.
        viewHolder = (ViewHolder) convertView.getTag();
        // The list is read on each bind, so the name shown always follows the current contents at
        // that position.
        CustomerInfoModel.DataBean.DatalistBean datalistBean = mDatalistBeanList.get(position);
        viewHolder.tvSearchCustomerInfo.setText(datalistBean.getCustomerName());
        return convertView;
    }

    static class ViewHolder {
        private final TextView tvSearchCustomerInfo;
        private final ImageView ivSelectSearchInfo;

        ViewHolder(View view) {
            tvSearchCustomerInfo = (TextView) view.findViewById(R.id.tv_search_customer_info);
            ivSelectSearchInfo = (ImageView) view.findViewById(R.id.iv_select_search_info);
        }
    }
}
