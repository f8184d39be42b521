/*
 * Binds delivery-signing records to list rows. For each record it colours a status label and shows
 * or hides a signing area according to the record's state. getView inflates item_delivery_list, or
 * reuses a recycled row through the ViewHolder kept in its tag. It fills in the time, numbers,
 * memo and creator name, then asks checkDeliveryState for a code of 1, 2 or 3. That code picks the
 * status text, its colour, the button label and whether the signing area is visible. Both the
 * button and the whole row call onOrderSigningButtonClickListener with the row's position and
 * record.
 */
package com.tg.dsp.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import com.tg.dsp.R
import com.tg.dsp.model.model.DeliverySigningListModel
import com.tg.dsp.utils.DateUtils

class DeliveryListAdapter(
    var context: Context,
    var deliverySigningList: List<DeliverySigningListModel.DataBean.DatalistBean>,
    var onDeliveryListAdapterInterface: OnDeliveryListAdapterInterface,
) : BaseAdapter() {

    /**
     * Reassigned on every getView call to the holder of the row being bound.
     */
    private var viewHolder: ViewHolder? = null

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var contentView: View
        if (convertView == null) {
            contentView = View.inflate(context, R.layout.item_delivery_list, null)
            viewHolder = ViewHolder(contentView)
            contentView.tag = viewHolder
        } else {
            contentView = convertView
            viewHolder = contentView.tag as ViewHolder
        }

        val deliverySigningListBean: DeliverySigningListModel.DataBean.DatalistBean =
            deliverySigningList.get(position)
        viewHolder!!.tvDeliveryTime.text =
            DateUtils.simpleDateFormat(deliverySigningListBean.updateTime)
        viewHolder!!.tvDeliveryNo.text = deliverySigningListBean.salesDeliveryNo
        viewHolder!!.tvDeliveryOutLibNo.text = deliverySigningListBean.outstockNo
        viewHolder!!.tvDeliveryRemark.text = deliverySigningListBean.memo
        viewHolder!!.tvDeliveryMarkPerson.text = deliverySigningListBean.createUsername

        // Every branch sets the visibility of the signing area. A recycled row that was hidden for
        // a delivered record therefore becomes visible again when it is rebound to a pending or
        // failed one.
        when (checkDeliveryState(deliverySigningListBean)) {
            1 -> {
                viewHolder!!.tvDeliveryState.text = context.getString(R.string.delivery)
                viewHolder!!.tvDeliveryState.setTextColor(context.resources.getColor(R.color.col_85c285))
                viewHolder!!.rlOrderSigningView.visibility = View.VISIBLE
                viewHolder!!.btOrderSigning.text = context.getString(R.string.order_signing)
            }

            2 -> {
                viewHolder!!.tvDeliveryState.text = context.getString(R.string.delivery_success)
                viewHolder!!.tvDeliveryState.setTextColor(context.resources.getColor(R.color.col_19a20a))
                viewHolder!!.rlOrderSigningView.visibility = View.GONE
            }

            // A failed delivery keeps the signing area visible and gives the button a different
            // label.
            3 -> {
                viewHolder!!.tvDeliveryState.text = context.getString(R.string.delivery_fail)
                viewHolder!!.tvDeliveryState.setTextColor(context.resources.getColor(R.color.col_de2e31))
                viewHolder!!.btOrderSigning.text = context.getString(R.string.again_sign)
                viewHolder!!.rlOrderSigningView.visibility = View.VISIBLE
            }
        }

        viewHolder!!.btOrderSigning.setOnClickListener(View.OnClickListener {
            onDeliveryListAdapterInterface.onOrderSigningButtonClickListener(
                position,
                deliverySigningListBean
            )
        })

        // Tapping anywhere on the row triggers the same callback as the signing button. This
        // includes delivered records, whose button is hidden.
        contentView.setOnClickListener(View.OnClickListener {
            onDeliveryListAdapterInterface.onOrderSigningButtonClickListener(
                position,
                deliverySigningListBean
            )
        })
        return contentView
    }

    override fun getItem(position: Int): Any {
        return 0
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getCount(): Int {
        return deliverySigningList.size
    }

    /**
     * 检查送货失败还是送货成功
     */
    companion object {
        /**
         * Checks feedbackReason first, so a record with both a feedback reason and an
         * outstockSignDetailId counts as failed (3). For example, a null reason with a detail id
         * set gives 2, and null or empty values in both give 1. Because it sits in the companion
         * object, callers can classify a record without an adapter instance.
         */
        fun checkDeliveryState(deliverySigningBean: DeliverySigningListModel.DataBean.DatalistBean): Int {
            return if (!deliverySigningBean.feedbackReason.isNullOrEmpty()) {//送货失败,如果送货失败原因里面有数值
                3

            } else if (!deliverySigningBean.outstockSignDetailId.isNullOrEmpty()) {//送货成功,如果送货失败原因里面没有有数值，出库单明细id不为空
                2
            } else {
                1
            }
        }
    }

    /**
     * Receives taps from both the signing button and the row body.
     */
    interface OnDeliveryListAdapterInterface {
        fun onOrderSigningButtonClickListener(
            position: Int,
            deliverySigningListBean: DeliverySigningListModel.DataBean.DatalistBean
        )
    }

    /**
     * Caches the row's child views once at inflation. rlOrderSigningView is the view whose
     * visibility the state branches toggle.
     */
    class ViewHolder(view: View) {
        val tvDeliveryOutLibNo: TextView = view.findViewById(R.id.tv_delivery_out_lib_no)
        val tvDeliveryState: TextView = view.findViewById(R.id.tv_delivery_state)
        val tvDeliveryNo: TextView = view.findViewById(R.id.tv_delivery_no)
        val tvDeliveryMarkPerson: TextView = view.findViewById(R.id.tv_delivery_mark_person)
        val tvDeliveryTime: TextView = view.findViewById(R.id.tv_delivery_time)
        val tvDeliveryRemark: TextView = view.findViewById(R.id.tv_delivery_remark)
        val rlOrderSigningView: RelativeLayout = view.findViewById(R.id.rl_order_signing_view)
        val btOrderSigning: Button = view.findViewById(R.id.bt_order_signing)
    }
}
