/*
 * Shows a ranking of recipients, one row per DataBean, with a name, two counts prefixed by "x",
 * and a sign-rate text. getView reuses recycled rows through a ViewHolder stored in the view's
 * tag. The holder being filled is kept in a field that each getView call overwrites before using
 * it.
 */
package com.tg.dsp.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.tg.dsp.R
import com.tg.dsp.model.model.InvoiceReceiveRankingModel

class InvoiceReceiveRankingListAdapter(
    var context: Context,
    var invoiceListSigningList: List<InvoiceReceiveRankingModel.DataBean>
) : BaseAdapter() {

    /**
     * Holds the holder of the row currently being bound. It is meaningful only within a single
     * getView call.
     */
    private var viewHolder: ViewHolder? = null

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var view: View? = null
        if (convertView == null) {
            view = View.inflate(context, R.layout.item_invoice_receive_ranking_list, null)
            this.viewHolder = ViewHolder(view)
            view.tag = viewHolder
        }else{
            view = convertView
            viewHolder = view.tag as ViewHolder
        }

        val signListBean = invoiceListSigningList[position]

        viewHolder!!.tvInvoiceRankingUsername.text = signListBean.recipientName

        // Each count is shown as "x" followed by the number, so a recipientNum of 5 displays as
        // "x5".
        viewHolder!!.tvInvoiceWaitSignNum.text = "x"+signListBean.recipientNum.toString()

        viewHolder!!.tvInvoiceIsSignNum.text = "x"+signListBean.signNum.toString()

        // signRate is already text and is shown as given, with no formatting here.
        viewHolder!!.tvInvoiceSignRate.text = signListBean.signRate

        return view!!
    }

    /**
     * Returns 0 for every position instead of the DataBean, so rows cannot be fetched through
     * getItem.
     */
    override fun getItem(position: Int): Any {
        return 0
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    /**
     * The row count is the list size, and an empty list shows no rows.
     */
    override fun getCount(): Int {
        return invoiceListSigningList.size
    }
    class ViewHolder(view: View) {
        val tvInvoiceRankingUsername: TextView = view.findViewById<View>(R.id.tv_invoice_ranking_username) as TextView
        val tvInvoiceWaitSignNum: TextView = view.findViewById<View>(R.id.tv_invoice_wait_sign_num) as TextView
        val tvInvoiceIsSignNum: TextView = view.findViewById<View>(R.id.tv_invoice_is_sign_num) as TextView
        val tvInvoiceSignRate: TextView = view.findViewById<View>(R.id.tv_invoice_sign_rate) as TextView
    }
}
