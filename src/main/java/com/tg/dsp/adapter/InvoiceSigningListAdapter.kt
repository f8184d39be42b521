/*
 * Binds a list of invoice signing records to rows of a ListView-style widget, showing each
 * invoice's number, customer, time, amount, entry time, attached images and signing status.
 * getView inflates or reuses a row, looks up its widgets through ViewHolder, then sets text,
 * visibility and click handlers from the record at that position. The status code decides which
 * buttons and recipient details appear. Every tap is passed back, with the row position and
 * record, to the InvoiceSigningItemClickListener supplied at construction, so this adapter holds
 * no actions of its own.
 */
package com.tg.dsp.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tg.dsp.R
import com.tg.dsp.model.model.InvoiceListSigningModel
import com.tg.dsp.utils.DateUtils
import com.tg.dsp.utils.UserPreferences
import org.json.JSONArray

class InvoiceSigningListAdapter : BaseAdapter {
    private var context: Context
    /**
     * Holder of the row currently being bound; it is overwritten at the start of each getView call
     * and only means anything during that call.
     */
    private var viewHolder: ViewHolder? = null
    /**
     * Backing records; the adapter keeps this reference, so a caller who changes the list must
     * notify the adapter to redraw.
     */
    private var invoiceListSigningList: List<InvoiceListSigningModel.DataBean.DatalistBean>
    /**
     * Receives every button and row tap produced by getView.
     */
    private var invoiceSigningItemClickListener: InvoiceSigningItemClickListener

    constructor(
        context: Context,
        invoiceListSigningList: List<InvoiceListSigningModel.DataBean.DatalistBean>,
        invoiceSigningItemClickListener: InvoiceSigningItemClickListener
    ) : super() {
        this.context = context
        this.invoiceListSigningList = invoiceListSigningList
        this.invoiceSigningItemClickListener = invoiceSigningItemClickListener
    }

    override fun getCount(): Int {
        return invoiceListSigningList.size
    }

    override fun getItem(position: Int): Any {
        return 0
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var mView: View
        // A null convertView means no row can be recycled, so a new one is inflated and its holder
        // is stored in the view's tag; otherwise the holder cached in the tag is reused.
        if (convertView == null) {
            mView = View.inflate(context, R.layout.item_invoice_signing_list, null)
            viewHolder = ViewHolder(mView)
            mView.tag = viewHolder
        } else {
            mView = convertView
            viewHolder = mView.tag as ViewHolder
        }
        // Recycled rows may still show another record's recipient line and images, so both are
        // hidden first and shown again only when this record calls for them.
        val ll_invoice_get_person = viewHolder!!.llInvoiceGetPerson
        ll_invoice_get_person.visibility = View.GONE
        viewHolder!!.rlImage.visibility = View.GONE
        val dataListBean = invoiceListSigningList[position]
        viewHolder!!.tvInvoiceNo.text = dataListBean.ncBillNo
        viewHolder!!.tvInvoiceCustomer.text = dataListBean.customerName
        // The update time is passed through DateUtils before display rather than shown raw.
        viewHolder!!.tvInvoiceTime.text = DateUtils.simpleDateFormat(dataListBean.updateTime)
        viewHolder!!.tvInvoiceAmount.text = dataListBean.invoiceAmountSum.toString()
        viewHolder!!.tvInvoiceEntryTime.text = dataListBean.defStr3

        // attachFile holds a JSON array string; null or empty leaves the image list hidden from
        // the reset above.
        val attachFiles = dataListBean.attachFile
        if (!attachFiles.isNullOrEmpty()) {
            if (!attachFiles.isEmpty()) {
                // A string that is not a valid JSON array makes the JSONArray constructor throw
                // JSONException out of getView.
                val images = JSONArray(dataListBean.attachFile)
                if (images.length() > 0) {
                    viewHolder!!.rlImage.visibility = View.VISIBLE
                    // A new image adapter and a horizontal layout manager are attached on every
                    // bind, so a recycled row's RecyclerView shows only this record's images.
                    val showImageListAdapter = ShowImageListAdapter(context, images, false, null)
                    viewHolder!!.rlImage.adapter = showImageListAdapter
                    val linearLayoutManager = LinearLayoutManager(context)
                    linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
                    viewHolder!!.rlImage.layoutManager = linearLayoutManager
                } else {
                    viewHolder!!.rlImage.visibility = View.GONE
                }
            }
        }

        //签字流转状态，10：待签字，20：已接收，00代表未收票
        when (dataListBean.receiveStatusCode) {
            "10" -> {
                viewHolder!!.tvInvoiceState.setText(com.tg.dsp.R.string.wait_sign)
                // For example, with status "10" and a recipientId equal to the stored user id, the
                // row shows the sign, circulation and send back buttons; for any other recipient
                // the buttons are hidden and the recipient's name is shown instead.
                if (dataListBean.recipientId == UserPreferences.getUserId())    //签字人是自己
                {
                    viewHolder!!.rlInvoiceBt.visibility = View.VISIBLE
                    viewHolder!!.btInvoiceSign.setText(com.tg.dsp.R.string.sign)
                    viewHolder!!.btInvoiceCirculation.visibility = View.VISIBLE
                    viewHolder!!.btSendBack.visibility = View.VISIBLE
                    ll_invoice_get_person.visibility = View.GONE
                } else {
                    viewHolder!!.rlInvoiceBt.visibility = View.GONE
                    ll_invoice_get_person.visibility = View.VISIBLE
                    viewHolder!!.tvInvoiceGetPerson.text = dataListBean.recipientName
                }
            }
            "20" -> {
                // Already received: no buttons are shown, only the recipient's name.
                viewHolder!!.tvInvoiceState.setText(com.tg.dsp.R.string.is_receive)
                viewHolder!!.btInvoiceSign.tag = dataListBean.receiveStatusCode
                viewHolder!!.rlInvoiceBt.visibility = View.GONE
                ll_invoice_get_person.visibility = View.VISIBLE
                viewHolder!!.tvInvoiceGetPerson.text = dataListBean.recipientName
            }
            "00" -> {
                // Not yet received: only the main button stays visible, relabelled as receive, and
                // the circulation and send back buttons are hidden.
                viewHolder!!.rlInvoiceBt.visibility = View.VISIBLE
                viewHolder!!.btInvoiceSign.setText(com.tg.dsp.R.string.receive_invoice)
                viewHolder!!.btInvoiceCirculation.visibility = View.GONE
                viewHolder!!.btSendBack.visibility = View.GONE
                viewHolder!!.tvInvoiceState.setText(com.tg.dsp.R.string.wait_receive)
                ll_invoice_get_person.visibility = View.GONE
            }
        }

        // Listeners are set again on every bind so that the captured position and dataListBean
        // belong to the current record, not to the record the recycled view was first built for.
        viewHolder!!.btInvoiceSign.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // One button serves two actions: status "10" sends a sign callback, "00" a receive
                // callback, and any other status makes the tap do nothing.
                when (dataListBean.receiveStatusCode) {
                    "10" -> invoiceSigningItemClickListener.onInvoiceSignButtonClick(position, dataListBean)
                    "00" -> invoiceSigningItemClickListener.onInvoiceReceiveButtonClick(position, dataListBean)
                }
            }
        })
        viewHolder!!.btInvoiceCirculation.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                invoiceSigningItemClickListener.onInvoiceCirculationButtonClick(position, dataListBean)
            }

        })
        viewHolder!!.btSendBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                invoiceSigningItemClickListener.onInvoiceSendBackButtonClick(position, dataListBean)
            }

        })

        // A tap anywhere else on the row reports an item click with the same position and record.
        mView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                invoiceSigningItemClickListener.onItemClickListener(position, dataListBean)
            }

        })

        return mView
    }

    /**
     * Caches the row's child views so that findViewById runs once per inflated row, not on every
     * bind.
     */
    class ViewHolder {
        val tvInvoiceNo: TextView
        val tvInvoiceAmount: TextView
        val tvInvoiceTime: TextView
        val tvInvoiceCustomer: TextView
        val btInvoiceSign: Button
        val btInvoiceCirculation: Button
        val rlInvoiceBt: RelativeLayout
        val rlImage: RecyclerView
        val tvInvoiceEntryTime: TextView
        val btSendBack: Button
        val llInvoiceGetPerson: LinearLayout
        val tvInvoiceGetPerson: TextView
        val tvInvoiceState: TextView

        /**
         * Each id must exist in item_invoice_signing_list with the matching widget type, or the
         * cast fails when the holder is built.
         */
        constructor(view: View) {
            tvInvoiceNo = view.findViewById(com.tg.dsp.R.id.tv_invoice_no) as TextView
            tvInvoiceAmount = view.findViewById(com.tg.dsp.R.id.tv_invoice_amount) as TextView
            tvInvoiceTime = view.findViewById(com.tg.dsp.R.id.tv_invoice_time) as TextView
            tvInvoiceCustomer = view.findViewById(com.tg.dsp.R.id.tv_invoice_customer) as TextView
            rlInvoiceBt = view.findViewById(com.tg.dsp.R.id.rl_invoice_bt) as RelativeLayout
            btInvoiceSign = view.findViewById(com.tg.dsp.R.id.bt_invoice_sign) as Button
            btInvoiceCirculation = view.findViewById(com.tg.dsp.R.id.bt_invoice_circulation) as Button
            rlImage = view.findViewById(com.tg.dsp.R.id.rl_image) as RecyclerView
            btSendBack = view.findViewById(com.tg.dsp.R.id.bt_send_back) as Button
            llInvoiceGetPerson = view.findViewById(com.tg.dsp.R.id.ll_invoice_get_person) as LinearLayout
            tvInvoiceGetPerson = view.findViewById(com.tg.dsp.R.id.tv_invoice_get_person) as TextView
            tvInvoiceState = view.findViewById(com.tg.dsp.R.id.tv_invoice_state) as TextView
            tvInvoiceEntryTime = view.findViewById(com.tg.dsp.R.id.tv_invoice_entry_time) as TextView
        }
    }

    /**
     * Implemented by the screen that owns the list; each callback gets the row position and its
     * record, so the handler needs no lookup of its own.
     */
    interface InvoiceSigningItemClickListener {

        fun onItemClickListener(position: Int, invoiceInfoBean: InvoiceListSigningModel.DataBean.DatalistBean)

        fun onInvoiceSignButtonClick(position: Int, invoiceInfoBean: InvoiceListSigningModel.DataBean.DatalistBean)

        fun onInvoiceReceiveButtonClick(position: Int, invoiceInfoBean: InvoiceListSigningModel.DataBean.DatalistBean)

        fun onInvoiceCirculationButtonClick(position: Int, invoiceInfoBean: InvoiceListSigningModel.DataBean.DatalistBean)

        fun onInvoiceSendBackButtonClick(position: Int, invoiceInfoBean: InvoiceListSigningModel.DataBean.DatalistBean)
    }

}
