/*
 * Fills each row of the inquiry list from one inquiry entry and turns each entry's reply state and
 * claimant into one of three button actions. getView reuses rows through the tag-stored
 * ViewHolder, fills the text fields, and then picks the status badge colors and the main button.
 * The button's tag holds the chosen action: 0 means claim, 1 means inquiry feedback, 3 means
 * replied. Both click handlers read this tag, copy it into the entry's inquiryStatusCode and pass
 * it to the OnItemClickListener given to the constructor.
 */
package com.tg.dsp.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.tg.dsp.R
import com.tg.dsp.model.model.InquiryListModel
import com.tg.dsp.utils.DateUtils
import com.tg.dsp.utils.EditTextUtils
import com.tg.dsp.utils.setGone
import com.tg.dsp.utils.setVisible

/**
 * 询价列表
 */
class InquiryListAdapter(
    private var inquiryListModel: List<InquiryListModel.DataEntity.DatalistEntity>,
    private var claimPersonName: String,
    private var onItemClickListener: OnItemClickListener
) : BaseAdapter() {
    /**
     * The row count always equals the size of the list passed in, which is held as given and never
     * copied or filtered here.
     */
    override fun getCount(): Int {
        return inquiryListModel.size
    }

    override fun getItem(position: Int): Any {
        return 0
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    /**
     * Each call rebinds every field, style and listener of the row. A recycled row therefore shows
     * only the entry at position, except for views that a branch below leaves untouched.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var convertView: View? = convertView
        val holder: ViewHolder
        // A new row is inflated only when the list has none to recycle. Its ViewHolder is stored
        // in tag, so later calls skip the findViewById lookups.
        if (convertView == null) {
            convertView = View.inflate(parent!!.context, R.layout.item_inquiry_list, null)
            holder = ViewHolder(convertView)
            convertView!!.tag = holder
        } else {
            holder = convertView.tag as ViewHolder
        }
        // Here position must lie in 0 until getCount(), or the list lookup throws.
        val inquiryModel = inquiryListModel[position]
        holder.tvInquiryOrderNo.text = inquiryModel.inquiryNumber
        holder.tvInquiryProductName.text = inquiryModel.customerMaterialName
        holder.tvFouCategories.text = inquiryModel.materialClassName
        holder.tvInquiryBrand.text = inquiryModel.customerMaterialBrand
        holder.tvInquiryProductType.text = inquiryModel.customerMaterialModel
        holder.tvInquirySpecifications.text = inquiryModel.customerMaterialSize
        holder.tvRequiredResponseTime.text =
            DateUtils.simpleDateFormat(inquiryModel.requiredTime)
        holder.tvInquiryCustomerName.text = inquiryModel.customerName
        holder.tvSalesDepartment.text = inquiryModel.requestSourceName
        holder.tvReplyStatus.text = inquiryModel.replyStatusName
        holder.tvInquiryDelivery.text = inquiryModel.claimPersonName

        // A long press on the order number copies inquiryNumber through EditTextUtils, using the
        // parent's context.
        EditTextUtils.longPressCopyTextListener(holder.tvInquiryOrderNo, inquiryModel.inquiryNumber, parent!!.context)
        holder.tvInquiryOrderState.text = inquiryModel.replyStatusName

        val replyStatusCode = inquiryModel.replyStatusCode
        // Any status code that does not start with "3" counts as unreplied and gets the red badge.
        // For example, "22" is unreplied, while "31" goes to the replied branch.
        if (!replyStatusCode.startsWith("3")) {
            holder.tvInquiryOrderState.setTextColor(
                parent.context.resources
                    .getColor(R.color.col_e40b00)
            )
            holder.tvInquiryOrderState.setBackgroundResource(R.drawable.shape_round_box_red_20)
            //未回复
            if (inquiryModel.claimPersonName == null || inquiryModel.claimPersonName.isEmpty()) {
                // An entry with a null or empty claimPersonName is unclaimed. It shows a green
                // claim button (tag 0) and hides the not-for-sale button.
                holder.llBtInquiry.visibility = View.VISIBLE
                holder.btInquiry.text = "领取"
                holder.btInquiry.tag = 0
                holder.btInquiry.setBackgroundResource(R.drawable.shape_green_round_box_18)
                setGone(holder.btNotForSale)
            } else if (inquiryModel.claimPersonName == claimPersonName) {
                //待回复询价单(无该按钮)
                if (inquiryModel.replyStatusCode == "22") {
                    // The entry is claimed by the name passed to the constructor and its status
                    // code is exactly "22", so the button row is hidden. Tag 0 still makes a row
                    // tap do nothing.
                    setGone(holder.llBtInquiry)
                    holder.btInquiry.tag = 0
                } else {
                    //待回复询价反馈
                    holder.llBtInquiry.visibility = View.VISIBLE
                    // The entry is claimed by the constructor's name with any other unreplied
                    // code. It shows a blue feedback button (tag 1) and the not-for-sale button.
                    holder.btInquiry.text = "询价反馈"
                    holder.btInquiry.tag = 1
                    holder.btInquiry.setBackgroundResource(R.drawable.shape_blue_round_box_18)
                    setVisible(holder.btNotForSale)
                }
            } else {
                // The entry is claimed by a different name, so it gets the same green claim button
                // (tag 0) as an unclaimed entry.
                holder.llBtInquiry.visibility = View.VISIBLE
                holder.btInquiry.text = "领取"
                holder.btInquiry.tag = 0
                holder.btInquiry.setBackgroundResource(R.drawable.shape_green_round_box_18)
                setGone(holder.btNotForSale)
            }
        } else {
            //已回复
            holder.llBtInquiry.visibility = View.GONE
            // For a replied entry the button row is hidden, but tag 3 still lets a row tap open
            // the entry.
            holder.btInquiry.text = ""
            holder.btInquiry.tag = 3
            holder.tvInquiryOrderState.setTextColor(
                parent.context.resources
                    .getColor(R.color.col_43af3f)
            )
            holder.tvInquiryOrderState.setBackgroundResource(R.drawable.shape_round_box_green_20)
        }

        holder.btInquiry.setOnClickListener {
            // Every branch above sets the tag to an Int before these listeners run, so this cast
            // holds. Tags 1 and 3 open the entry; tag 0 asks to claim it.
            inquiryModel.inquiryStatusCode = holder.btInquiry.tag as Int
            if (holder.btInquiry.tag == 1 || holder.btInquiry.tag == 3) {
                onItemClickListener.onInquiryListItemClickListener(
                    position,
                    inquiryModel,
                    holder.btInquiry.tag as Int
                )
            } else {
                onItemClickListener.receiveInquiryClickListener(position, inquiryModel)
            }
        }

        holder.btNotForSale.setOnClickListener {
            // The listener gets the position and entry captured by this getView call, not those of
            // any earlier binding of the recycled row.
            onItemClickListener.notForSaleClickListener(position, inquiryModel)
        }

        holder.llItem.setOnClickListener {
            // A row tap writes the tag into the entry even when it then returns early for tag 0.
            inquiryModel.inquiryStatusCode = holder.btInquiry.tag as Int
            if (holder.btInquiry.tag != 1 && holder.btInquiry.tag != 3) {
                return@setOnClickListener
            }
            onItemClickListener.onInquiryListItemClickListener(
                position,
                inquiryModel,
                holder.btInquiry.tag as Int
            )
        }
        return convertView
    }

    /**
     * Holds the row's views, found once when the row is inflated and reused for every later
     * binding.
     */
    class ViewHolder(view: View) {
        val llItem: LinearLayout = view.findViewById(R.id.ll_item)
        val tvInquiryOrderNo: TextView = view.findViewById(R.id.tv_inquiry_order_no)
        val tvInquiryOrderState: TextView = view.findViewById(R.id.tv_inquiry_order_state)
        val tvInquiryProductName: TextView = view.findViewById(R.id.tv_inquiry_product_name)
        val tvFouCategories: TextView = view.findViewById(R.id.tv_fou_categories)
        val tvInquiryProductType: TextView = view.findViewById(R.id.tv_inquiry_product_type)
        val tvInquiryBrand: TextView = view.findViewById(R.id.tv_inquiry_brand)
        val tvInquirySpecifications: TextView = view.findViewById(R.id.tv_inquiry_specifications)
        val tvRequiredResponseTime: TextView = view.findViewById(R.id.tv_required_response_time)
        val tvInquiryCustomerName: TextView = view.findViewById(R.id.tv_inquiry_customer_name)
        val tvSalesDepartment: TextView = view.findViewById(R.id.tv_sales_department)
        val tvReplyStatus: TextView = view.findViewById(R.id.tv_reply_status)
        val btInquiry: Button = view.findViewById(R.id.bt_inquiry)
        val btNotForSale: Button = view.findViewById(R.id.bt_not_for_sale)
        val tvInquiryDelivery: TextView = view.findViewById(R.id.tv_inquiry_delivery)
        val llBtInquiry: LinearLayout = view.findViewById(R.id.ll_bt_inquiry)
    }

    /**
     * These are callbacks for the row's three actions, all called with the row position and its
     * entry. The entry is never null when this adapter calls them.
     */
    interface OnItemClickListener {
        fun onInquiryListItemClickListener(
            position: Int,
            dataListBean: InquiryListModel.DataEntity.DatalistEntity?,
            inquiryStatusCode: Int
        )

        fun notForSaleClickListener(
            position: Int,
            dataListBean: InquiryListModel.DataEntity.DatalistEntity?
        )

        fun receiveInquiryClickListener(
            position: Int,
            dataListBean: InquiryListModel.DataEntity.DatalistEntity?
        )
    }
}
