/*
 * Lists inbound orders, one row of item_in_lib_order_list per DatalistBean, and forwards row taps
 * to the OnItemClickListener given to the constructor. getView reuses or inflates the row and
 * fills its TextViews from the bean, formatting markerDate through DateUtils. It then colors an
 * attachment label by whether attachFile is blank and calls showImageAdapter. showImageAdapter
 * parses attachFile as a JSON array and shows it in a horizontal RecyclerView through
 * ShowImageListAdapter. The label and the image list both read the same attachFile value, so they
 * agree except when it holds an empty array: "[]" gets the non-blank label but no images.
 */
package com.tg.dsp.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tg.dsp.R
import com.tg.dsp.model.model.InLibOrderListModel
import com.tg.dsp.utils.DateUtils
import org.json.JSONArray

class InLibOrderListAdapter(
    private var inLibOrderListModel: List<InLibOrderListModel.DataBean.DatalistBean>,
    var onItemClickListener: OnItemClickListener
) : BaseAdapter() {

    /**
     * This holder field is overwritten on every getView and only points at the row currently being
     * bound.
     */
    var viewHolder: ViewHolder? = null
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // parent is force-unwrapped because its context supplies both the inflation and the
        // resources for the label colors.
        val context = parent!!.context
        val v: View
        if (convertView == null) {
            v = View.inflate(parent.context, R.layout.item_in_lib_order_list, null)
            viewHolder = ViewHolder(v)
            v.tag = viewHolder
        } else {
            v = convertView
            viewHolder = convertView.tag as ViewHolder
        }
        val datalistBean = inLibOrderListModel[position]
        viewHolder!!.tvInLibTime.text = datalistBean.instockNo
        viewHolder!!.tvOrderCreateTime.text = DateUtils.simpleDateFormat(datalistBean.markerDate)
        viewHolder!!.tvInLibType.text = datalistBean.instockKindName
        viewHolder!!.tvPurchasingDepartment.text = datalistBean.purchaseDepartmentName
        viewHolder!!.tvBuyer.text = datalistBean.purchasePersonName
        viewHolder!!.tvSupplierName.text = datalistBean.supplierName
        viewHolder!!.tvWarehouse.text = datalistBean.warehouseName
        viewHolder!!.tvCreator.text = datalistBean.markerName
        // Both branches set the text and the color, so a recycled row never keeps the previous
        // order's label. For example, a null, "" or "  " attachFile takes the first branch with
        // red_2154848, and "[]" takes the second with col_309428.
        if(datalistBean.attachFile.isNullOrBlank()){
            viewHolder!!.tvInLibState.text = "无附件"
            viewHolder!!.tvInLibState.setTextColor(context.resources.getColor(R.color.red_2154848))
        }else{
            viewHolder!!.tvInLibState.text = "有附件"
            viewHolder!!.tvInLibState.setTextColor(context.resources.getColor(R.color.col_309428))
        }
        // A new listener is attached on every bind. This way a recycled row reports its current
        // position and bean, not the ones it was first created for.
        viewHolder!!.llItem.setOnClickListener {
            onItemClickListener.inLibItemClickListener(position,datalistBean)
        }
        // The holder is passed in explicitly, so showImageAdapter works on this row's views rather
        // than rereading the shared field.
        showImageAdapter(context,datalistBean,viewHolder!!)
        return v
    }

    /**
     * attachFile must be JSON array text. A non-blank value that is not a JSON array makes the
     * JSONArray constructor throw JSONException out of getView.
     */
    private fun showImageAdapter(context : Context, datalistBean: InLibOrderListModel.DataBean.DatalistBean,viewHolder: ViewHolder){
        // Every branch sets rlImage visibility, so a recycled row never shows images from an
        // earlier order. An empty array "[]" hides the list, just like a null or blank value.
        if(!datalistBean.attachFile.isNullOrBlank()){
            // Parsing happens on every bind, and nothing caches the result between calls.
            val attachFileJson = JSONArray(datalistBean.attachFile)
            if(attachFileJson.length()>0){
                viewHolder.rlImage.visibility = View.VISIBLE
                // A new ShowImageListAdapter and layout manager are built on each bind, so a
                // reused row shows only the current order's images. The false and null arguments
                // are passed through unchanged.
                val preReturnPurchaseImageAdapter = ShowImageListAdapter(context, attachFileJson,false,null)
                viewHolder.rlImage.adapter = preReturnPurchaseImageAdapter
                val layoutManager = LinearLayoutManager(context)
                // With a horizontal orientation, the attachments scroll sideways in a single line
                // inside the row.
                layoutManager.orientation = LinearLayoutManager.HORIZONTAL
                viewHolder.rlImage.layoutManager = layoutManager
            }else{
                viewHolder.rlImage.visibility = View.GONE
            }
        }else{
            viewHolder.rlImage.visibility = View.GONE
        }
    }

    override fun getItem(position: Int): Any {
        return 0
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getCount(): Int {
        return inLibOrderListModel.size
    }

    class ViewHolder(view: View) {
        val llItem: LinearLayout = view.findViewById(R.id.ll_item)
        val tvInLibTime: TextView = view.findViewById(R.id.tv_in_lib_time)
        val tvInLibState: TextView = view.findViewById(R.id.tv_in_lib_state)
        val tvOrderCreateTime: TextView = view.findViewById(R.id.tv_order_create_time)
        val tvInLibType: TextView = view.findViewById(R.id.tv_in_lib_type)
        val tvPurchasingDepartment: TextView = view.findViewById(R.id.tv_purchasing_department)
        val tvBuyer: TextView = view.findViewById(R.id.tv_buyer)
        val tvSupplierName: TextView = view.findViewById(R.id.tv_supplier_name)
        val tvWarehouse: TextView = view.findViewById(R.id.tv_warehouse)
        val tvCreator: TextView = view.findViewById(R.id.tv_creator)
        val rlImage: RecyclerView = view.findViewById(R.id.rl_image)
    }

    /**
     * This callback is invoked only from the llItem click set in getView, with the tapped row's
     * position and its bean.
     */
    interface OnItemClickListener {
        fun inLibItemClickListener(position: Int, inLibOrderModel: InLibOrderListModel.DataBean.DatalistBean)
    }
}
