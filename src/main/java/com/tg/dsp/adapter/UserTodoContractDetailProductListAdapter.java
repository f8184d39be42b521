/*
 * A ListView-style adapter. getView inflates item_contract_detail_product only when there is no
 * recycled view to reuse, caches the eight TextViews in a ViewHolder stored as the view's tag, and
 * then fills them from the bean at the position. Only getCount checks for a null list; getItem and
 * getView are reached only for positions below that count. Item ids are plain positions, so they
 * do not stay with a bean when the list changes.
 */
package com.tg.dsp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tg.dsp.R;
import com.tg.dsp.model.model.UserToDoContractApprovalModel;

import java.util.List;

/**
 * Read-only product lines of a purchase contract awaiting approval, in the rows of the contract
 * detail screen. The to-do snapshot has no purchase order number, so that field stays empty. A
 * null list is shown as empty.
 */
public class UserTodoContractDetailProductListAdapter extends BaseAdapter {

    /**
     * Kept by reference from the constructor, with no setter; later changes to that list show only
     * after notifyDataSetChanged is called on this adapter.
     */
    private final List<UserToDoContractApprovalModel.PurchaseContractDetailVOBean> mPurchaseContractDetailVOBeanList;

    public UserTodoContractDetailProductListAdapter(List<UserToDoContractApprovalModel.PurchaseContractDetailVOBean> purchaseContractDetailVOBeanList) {
        mPurchaseContractDetailVOBeanList = purchaseContractDetailVOBeanList;
    }

    @Override
    public int getCount() {
        return mPurchaseContractDetailVOBeanList == null ? 0 : mPurchaseContractDetailVOBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return mPurchaseContractDetailVOBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the row slot rather than the product.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means there is nothing to reuse, so the row is inflated and its
        // holder attached as the tag. A reused view already carries its holder, which saves the
        // eight findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contract_detail_product, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        UserToDoContractApprovalModel.PurchaseContractDetailVOBean purchaseContractDetailVOBean = mPurchaseContractDetailVOBeanList.get(position);

        viewHolder.tvProductName.setText(purchaseContractDetailVOBean.getMaterialName());
        viewHolder.tvProductCode.setText(purchaseContractDetailVOBean.getMaterialCode());
        // Quantity gets an x prefix, so 3 shows as x3; a null from the getter would read xnull.
        viewHolder.tvProductNumber.setText(new StringBuffer("x").append(purchaseContractDetailVOBean.getPurchaseContractNumber()));
        viewHolder.tvProductBrand.setText(purchaseContractDetailVOBean.getBrandName());
        viewHolder.tvProductAttribute.setText(purchaseContractDetailVOBean.getMaterialPropertyFixed());
        viewHolder.tvUnitOfMeasurement.setText(purchaseContractDetailVOBean.getUnitName());
        viewHolder.tvProductTaxPrice.setText(purchaseContractDetailVOBean.getPurchaseContractPrice());
        viewHolder.tvProductTotalPrice.setText(purchaseContractDetailVOBean.getPurchaseContractAmount());

        return convertView;
    }

    /**
     * One instance per inflated row, reachable only through that row's tag.
     */
    static class ViewHolder {
        private final TextView tvProductName;
        private final TextView tvProductCode;
        private final TextView tvProductNumber;
        private final TextView tvProductBrand;
        private final TextView tvProductAttribute;
        private final TextView tvUnitOfMeasurement;
        private final TextView tvProductTaxPrice;
        private final TextView tvProductTotalPrice;

        /**
         * Looked up once per inflated row; each id must exist in item_contract_detail_product or
         * the field is null.
         */
        ViewHolder(View view) {
            tvProductName = view.findViewById(R.id.tv_product_name);
            tvProductCode = view.findViewById(R.id.tv_product_code);
            tvProductNumber = view.findViewById(R.id.tv_product_number);
            tvProductBrand = view.findViewById(R.id.tv_product_brand);
            tvProductAttribute = view.findViewById(R.id.tv_product_attribute);
            tvUnitOfMeasurement = view.findViewById(R.id.tv_unit_of_measurement);
            tvProductTaxPrice = view.findViewById(R.id.tv_product_tax_price);
            tvProductTotalPrice = view.findViewById(R.id.tv_product_total_price);
        }
    }
}
