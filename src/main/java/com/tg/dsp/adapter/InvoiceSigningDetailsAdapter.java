/*
 * Shows the line items of an invoice signing record, one row each, with material code, outstock
 * quantity, material name, fixed property and tax amount. getCount reports the list size, or 0
 * when the list is null. getView inflates a row only when the list passes no recycled view, and
 * caches its five text views in a ViewHolder stored as the row's tag. The inflater is built once
 * from the activity given to the constructor. getItem and getItemId return fixed values, so rows
 * cannot be looked up through the adapter.
 */
package com.tg.dsp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tg.dsp.R;
import com.tg.dsp.model.model.InvoiceSigningDetailsModel;
import com.tg.dsp.ui.activity.invoicesigning.InvoiceSigningDetailsActivity;

import java.util.List;

public class InvoiceSigningDetailsAdapter extends BaseAdapter {

    private final LayoutInflater layoutInflater;
    private InvoiceSigningDetailsActivity mInvoiceSigningDetailsActivity;
    private List<InvoiceSigningDetailsModel.DataBean> mInvoiceSigningDetailsModelList;
    /**
     * Overwritten on every getView call, so it refers only to the holder of the row bound last.
     */
    private ViewHolder viewHolder;

    public InvoiceSigningDetailsAdapter(InvoiceSigningDetailsActivity invoiceSigningDetailsActivity, List<InvoiceSigningDetailsModel.DataBean> invoiceSigningDetailsModelList) {

        mInvoiceSigningDetailsActivity = invoiceSigningDetailsActivity;
        mInvoiceSigningDetailsModelList = invoiceSigningDetailsModelList;
        layoutInflater = LayoutInflater.from(mInvoiceSigningDetailsActivity);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are drawn.
        return mInvoiceSigningDetailsModelList == null ? 0 : mInvoiceSigningDetailsModelList.size();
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
            // With a null parent, the layout parameters on the row XML's root are not applied.
            convertView = layoutInflater.inflate(R.layout.item_invoice_signing_detail, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }

        viewHolder = (ViewHolder) convertView.getTag();
        // position comes from the list widget and stays below getCount, so get() stays within the
        // list's bounds.
        InvoiceSigningDetailsModel.DataBean dataBean = mInvoiceSigningDetailsModelList.get(position);
        viewHolder.tvCustomerProductCode.setText(dataBean.getMaterialCode());
        // The quantity is padded with spaces around the "x", so 5 shows as " x 5".
        viewHolder.tvProductNumber.setText(new StringBuffer(" x ").append(dataBean.getOutstockNumber()));
        viewHolder.tvProductName.setText(dataBean.getMaterialName());
        viewHolder.tvProductAttr.setText(dataBean.getMaterialPropertyFixed());
        // String.valueOf turns the amount into text first, so setText shows it as text and never
        // treats a number as a resource id.
        viewHolder.tvApplicationAmount.setText(String.valueOf(dataBean.getAmountTax()));
        return convertView;
    }

    static class ViewHolder {
        private final TextView tvCustomerProductCode;
        private final TextView tvProductNumber;
        private final TextView tvProductName;
        private final TextView tvProductAttr;
        private final TextView tvApplicationAmount;

        /**
         * Each view is looked up once per inflated row, and recycled rows reuse these references.
         */
        ViewHolder(View view) {
            tvCustomerProductCode = (TextView) view.findViewById(R.id.tv_customer_product_code);
            tvProductNumber = (TextView) view.findViewById(R.id.tv_product_number);
            tvProductName = (TextView) view.findViewById(R.id.tv_product_name);
            tvProductAttr = (TextView) view.findViewById(R.id.tv_product_attr);
            tvApplicationAmount = (TextView) view.findViewById(R.id.tv_application_amount);
        }
    }
}
