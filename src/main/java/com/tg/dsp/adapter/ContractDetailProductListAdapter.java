/*
 * Fills a list with one row per purchase contract detail line, showing its material name, code,
 * quantity, brand, fixed property, unit, price, amount and purchase order number. The list widget
 * asks getCount how many rows there are, then calls getView for each visible position. getView
 * inflates a new row only when no recycled view is handed in, and stores the row's text views in a
 * ViewHolder kept in the view's tag, so recycled rows skip the lookups. getItem and getItemId
 * return fixed values, so rows cannot be fetched back through the adapter.
 */
package com.tg.dsp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tg.dsp.R;
import com.tg.dsp.model.model.ContractModel;

import java.util.List;

public class ContractDetailProductListAdapter extends BaseAdapter {

    /**
     * Created once from the constructor's context and reused for every row that is inflated.
     */
    private final LayoutInflater layoutInflater;
    private Context mContext;
    /**
     * Held as the caller passed it, not copied, so changes the caller makes to this list show up
     * the next time rows are bound.
     */
    private List<ContractModel.DataBean.PurchaseContractDetailVOBean> mPurchaseContractDetailVOBeanList;
    /**
     * Reassigned on every getView call, so it only ever refers to the holder of the row bound
     * last; each row's own holder lives in that row's tag.
     */
    private ViewHolder viewHolder;

    public ContractDetailProductListAdapter(Context context, List<ContractModel.DataBean.PurchaseContractDetailVOBean> purchaseContractDetailVOBeanList) {
        mContext = context;
        mPurchaseContractDetailVOBeanList = purchaseContractDetailVOBeanList;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        return mPurchaseContractDetailVOBeanList == null ? 0 : mPurchaseContractDetailVOBeanList.size();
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
            // Inflating with a null parent means the layout parameters on the row XML's root
            // element are not applied.
            convertView = layoutInflater.inflate(R.layout.item_contract_detail_product, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }

        // Reading the holder back from the tag serves both the freshly inflated row and a recycled
        // one.
        viewHolder = (ViewHolder) convertView.getTag();
        ContractModel.DataBean.PurchaseContractDetailVOBean purchaseContractDetailVOBean = mPurchaseContractDetailVOBeanList.get(position);

        viewHolder.tvProductName.setText(purchaseContractDetailVOBean.getMaterialName());
        viewHolder.tvProductCode.setText(purchaseContractDetailVOBean.getMaterialCode());
        // The quantity is shown with an "x" in front, so a quantity of 3 shows as "x3".
        viewHolder.tvProductNumber.setText(new StringBuffer("x").append(purchaseContractDetailVOBean.getPurchaseContractNumber()));
        viewHolder.tvProductBrand.setText(purchaseContractDetailVOBean.getBrandName());
        viewHolder.tvProductAttribute.setText(purchaseContractDetailVOBean.getMaterialPropertyFixed());
        viewHolder.tvUnitOfMeasurement.setText(purchaseContractDetailVOBean.getUnitName());
        viewHolder.tvProductTaxPrice.setText(purchaseContractDetailVOBean.getPurchaseContractPrice());
        viewHolder.tvProductTotalPrice.setText(purchaseContractDetailVOBean.getPurchaseContractAmount());
        viewHolder.tvPurchaseOrderNo.setText(purchaseContractDetailVOBean.getPurchaseOrderNo());

        return convertView;
    }

    /**
     * Looks up each text view once per inflated row, so binding a recycled row is only a series of
     * setText calls.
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
        private final TextView tvPurchaseOrderNo;

        ViewHolder(View view) {
            tvProductCode = (TextView) view.findViewById(R.id.tv_product_code);
            tvProductNumber = (TextView) view.findViewById(R.id.tv_product_number);
            tvProductName = (TextView) view.findViewById(R.id.tv_product_name);
            tvProductBrand = (TextView) view.findViewById(R.id.tv_product_brand);
            tvProductAttribute = (TextView) view.findViewById(R.id.tv_product_attribute);
            tvUnitOfMeasurement = (TextView) view.findViewById(R.id.tv_unit_of_measurement);
            tvProductTaxPrice = (TextView) view.findViewById(R.id.tv_product_tax_price);
            tvProductTotalPrice = (TextView) view.findViewById(R.id.tv_product_total_price);
            tvPurchaseOrderNo = (TextView) view.findViewById(R.id.tv_purchase_order_no);
        }
    }
}
