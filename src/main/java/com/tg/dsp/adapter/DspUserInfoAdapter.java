/*
 * Lists users by name, each with a check-box image, and reports taps to a
 * DspUserInfoSelectInterface callback. Visibility and checked state are read from each data item
 * (isShow, isChecked). The adapter only draws these flags and never changes them, so a tap changes
 * what is shown only after the items are updated and the list is redrawn. While binding, the
 * adapter records the index of the checked item it bound last. On a tap it passes that index as
 * the old position, together with the tapped item's own index and the item itself.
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
import com.tg.dsp.model.model.DspUserInfoModel;

import java.util.List;

public class DspUserInfoAdapter extends BaseAdapter {

    private final LayoutInflater layoutInflater;
    private List<DspUserInfoModel.DataBean.DatalistBean> mDataListBeanList;
    private DspUserInfoSelectInterface mDspUserInfoSelectInterface;

    /**
     * Starts at 0 and changes only when a checked item is bound. If no checked row has been drawn
     * yet, a tap therefore reports 0 as the old position.
     */
    private int oldSelectIndex = 0;
    private ViewHolder viewHolder;

    public DspUserInfoAdapter(Context context, List<DspUserInfoModel.DataBean.DatalistBean> dataListBeanList, DspUserInfoSelectInterface dspUserInfoSelectInterface) {

        mDataListBeanList = dataListBeanList;
        mDspUserInfoSelectInterface = dspUserInfoSelectInterface;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mDataListBeanList == null ? 0 : mDataListBeanList.size();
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
            convertView = layoutInflater.inflate(R.layout.item_dsp_user_info, null);

            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }

        viewHolder = (ViewHolder) convertView.getTag();
        DspUserInfoModel.DataBean.DatalistBean datalistBean = mDataListBeanList.get(position);

        // Rows whose item has isShow false are set to GONE rather than removed, and getCount still
        // counts them.
        convertView.setVisibility(datalistBean.isShow() ? View.VISIBLE : View.GONE);

        viewHolder.tvDspUserInfoName.setText(datalistBean.getUserName());
        viewHolder.cbDspUserInfoSelect.setBackgroundResource(datalistBean.isChecked() ? R.drawable.select_check_box : R.drawable.unselect_check_box);

        // Because this runs during binding, the value is the index of the checked row drawn last,
        // not of any row that is currently off screen.
        if (datalistBean.isChecked()) {
            oldSelectIndex = datalistBean.getIndex();
        }

        // The lambda reads oldSelectIndex when the row is tapped, not when it is bound. It passes
        // the item's getIndex value rather than the list position.
        convertView.setOnClickListener(v -> mDspUserInfoSelectInterface.onCheckBoxSelect(oldSelectIndex, datalistBean.getIndex(), datalistBean));
        return convertView;
    }

    static class ViewHolder {
        private final TextView tvDspUserInfoName;
        private final ImageView cbDspUserInfoSelect;

        ViewHolder(View view) {
            tvDspUserInfoName = (TextView) view.findViewById(R.id.tv_dsp_user_info_name);
            cbDspUserInfoSelect = (ImageView) view.findViewById(R.id.cb_dsp_user_info_select);
        }
    }

    public interface DspUserInfoSelectInterface {
        void onCheckBoxSelect(int oldPosition, int newPosition, DspUserInfoModel.DataBean.DatalistBean datalistBean);
    }
}
