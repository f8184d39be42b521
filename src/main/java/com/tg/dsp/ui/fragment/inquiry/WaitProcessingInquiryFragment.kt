/*
 * Shows a paged list of the logged-in user's inquiries in the two unprocessed states, loaded
 * through InquiryViewModel into an XListView with pull-to-refresh and load-more. initData
 * registers two LiveData observers and starts the first load. The list observer appends each page
 * to inquiryList, which the adapter reads, while page tracks the last requested page. Row actions
 * record clickPosition, and the not-for-sale observer and onActivityResult use it to remove the
 * handled row. A companion object holds one shared instance until it is destroyed.
 */
package com.tg.dsp.ui.fragment.inquiry

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ToastUtils
import com.fs.xlistview.view.XListView
import com.tg.dsp.R
import com.tg.dsp.adapter.InquiryListAdapter
import com.tg.dsp.adapter.SpinnerSelectInfoAdapter
import com.tg.dsp.base.BaseActivity
import com.tg.dsp.base.BaseFragment
import com.tg.dsp.model.BaseResult
import com.tg.dsp.model.model.InquiryListModel
import com.tg.dsp.ui.activity.inquirysigningmanage.InquiryDetailsActivity
import com.tg.dsp.ui.viewmodel.InquiryViewModel
import com.tg.dsp.widget.DialogUtils
import kotlinx.android.synthetic.main.fragment_inquiry_list.*
import java.io.Serializable

class WaitProcessingInquiryFragment : BaseFragment() {
    /**
     * Passed to InquiryListAdapter; every change made here is followed by notifyDataSetChanged.
     */
    private var inquiryList: MutableList<InquiryListModel.DataEntity.DatalistEntity> = ArrayList()
    /**
     * Number of the most recently requested page, starting at 1: onRefresh resets it, onLoadMore
     * raises it before the request, and a failed load-more steps it back.
     */
    private var page = 1
    private var inquiryViewModel: InquiryViewModel? = null
    private var inquiryListAdapter: InquiryListAdapter? = null
    /**
     * Kept so the upload observer can close the dialog that sent the request.
     */
    private var notSaleReasonDialog: AlertDialog? = null
    /**
     * Row last opened or marked not-for-sale; a page-1 reload sets it to -1, and every removal
     * checks it against inquiryList.indices, so a stale index removes nothing.
     */
    private var clickPosition = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return layoutInflater.inflate(R.layout.fragment_inquiry_list, null)
    }

    override fun initData() {
        // Scoped to this fragment, so both observers below and the request methods share one
        // ViewModel.
        inquiryViewModel = ViewModelProvider(this).get(InquiryViewModel::class.java)
        // The observer dereferences inquiryListAdapter with !!, so initView must have created the
        // adapter before a result arrives.
        inquiryViewModel!!.getGetInquiryListResult().observe(this, Observer { result ->
            if (result is BaseResult.Success) {
                // Page 1 means the first load or a pull-to-refresh, so the old rows are dropped
                // before the new page is added.
                if (page == 1) {
                    inquiryList.clear()
                    clickPosition = -1
                    xlv_list.stopRefresh(true)
                } else {
                    xlv_list.stopLoadMore()
                }
                val dataListBean = result.data.data
                // For example, with pageCount 3, loading page 3 turns load-more off and shows the
                // end-of-list footer, while page 2 leaves it on.
                if (page >= dataListBean.pageCount) {
                    xlv_list.setPullLoadEnable(false)
                    xlv_list.stopLoadMore("没有更多了~")
                } else {
                    xlv_list.setPullLoadEnable(true)
                }
                inquiryList.addAll(dataListBean.datalist)
                inquiryListAdapter!!.notifyDataSetChanged()
            } else {
                // On failure a load-more page is rolled back, so the next onLoadMore asks for the
                // same page again; page 1 is never lowered. Both stop calls end whichever
                // indicator is running.
                if (page > 1) {
                    page--
                }
                xlv_list.stopLoadMore()
                xlv_list.stopRefresh(false)
            }
        })
        inquiryViewModel!!.getUploadEditNotSaleInfoResponse().observe(this, Observer { result ->
            if (result is BaseResult.Success) {
                if (notSaleReasonDialog != null) {
                    notSaleReasonDialog!!.dismiss()
                }
                // The row is removed locally only after the server reports success.
                if (clickPosition in inquiryList.indices) inquiryList.removeAt(clickPosition)
                inquiryListAdapter!!.notifyDataSetChanged()
            }
        })
        // Only this first load passes showDialog as true; refresh and load-more pass false.
        getInquiryList(true)
    }

    override fun initView() {
        initListView()
    }

    private fun initListView() {
        inquiryListAdapter = InquiryListAdapter(inquiryList, loginUserName, object :
            InquiryListAdapter.OnItemClickListener {

            override fun onInquiryListItemClickListener(
                position: Int,
                dataListBean: InquiryListModel.DataEntity.DatalistEntity?,
                inquiryStatusCode: Int
            ) {
                clickPosition = position
                val intent = Intent(context, InquiryDetailsActivity::class.java)
                intent.putExtra("inquiry_info", dataListBean as Serializable)
                // onActivityResult checks only the result code, not request code 44.
                startActivityForResult(intent, 44)
            }

            override fun notForSaleClickListener(
                position: Int,
                dataListBean: InquiryListModel.DataEntity.DatalistEntity?
            ) {
                clickPosition = position
                showNotForSaleDialog(position, dataListBean!!)
            }

            override fun receiveInquiryClickListener(
                position: Int,
                dataListBean: InquiryListModel.DataEntity.DatalistEntity?
            ) {
            }
        })
        xlv_list.setAdapter(inquiryListAdapter)
        xlv_list.setXListViewListener(object : XListView.IXListViewListener {
            override fun onRefresh() {
                page = 1
                getInquiryList(false)
            }

            override fun onLoadMore() {
                // Raised before the request; the failure branch in the list observer undoes it.
                page++
                getInquiryList(false)
            }
        })
    }

    private fun showNotForSaleDialog(
        position: Int,
        selectInquiryModel: InquiryListModel.DataEntity.DatalistEntity
    ) {
        // Starts at 0 to match the spinner's first item and is updated by the selection listener.
        var selectPosition = 0
        val notSaleReasonArray = resources.getStringArray(R.array.inquiry_not_sale_reason)
        val notSaleReasonList = notSaleReasonArray.toMutableList()
        val notSaleReasonView =
            LayoutInflater.from(context).inflate(R.layout.dialog_inquiry_not_for_sale, null)
        val notSalesReasonTitle: TextView = notSaleReasonView.findViewById(R.id.toolbar_title)
        notSalesReasonTitle.text = "询价单反馈"
        val notSalesReason = notSaleReasonView.findViewById<Spinner>(R.id.sp_inquiry_not_sale_reason)
        notSalesReason.adapter = SpinnerSelectInfoAdapter(notSaleReasonList)
        notSalesReason.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                selectPosition = position
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        val dialog = DialogUtils.showAlertDialog(context!!, notSaleReasonView)
        dialog.setNegativeButton("取消", null)
        // The positive button is given a null listener here and a click listener after show(), so
        // a failed check leaves the dialog open; it is dismissed only by the upload observer after
        // a successful upload.
        dialog.setPositiveButton("确定", null)
        notSaleReasonDialog = dialog.show()
        notSaleReasonDialog!!.getButton(DialogInterface.BUTTON_POSITIVE)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // The spinner's adapter was built from this same list, so the selected index
                    // maps directly to a reason.
                    val selectNotSalesReason = notSaleReasonList[selectPosition]
                    val edInquiryNotSaleSupplementReason =
                        notSaleReasonView.findViewById<EditText>(R.id.ed_inquiry_not_sale_supplement_reason)
                    val edStr = edInquiryNotSaleSupplementReason.text.toString()
                    // Only the "其他" reason needs supplementary text; any other reason is sent with
                    // whatever was typed, including an empty string.
                    if (selectNotSalesReason == "其他" && edStr.isEmpty()) {
                        ToastUtils.showShort("请输入原因")
                        return
                    }
                    uploadEditNotSaleInfoRequest(
                        position,
                        selectInquiryModel,
                        selectNotSalesReason,
                        edStr
                    )
                }
            })
    }

    private fun uploadEditNotSaleInfoRequest(
        position: Int,
        selectInquiryModel: InquiryListModel.DataEntity.DatalistEntity,
        selectNotSalesReason: String,
        edInquiryNotSaleSupplementReason: String
    ) {
        // The row is identified to the server by inquiryDetailId.
        inquiryViewModel!!.uploadEditNotSaleInfoRequest(
            context!!,
            selectInquiryModel.inquiryDetailId, selectNotSalesReason,
            edInquiryNotSaleSupplementReason, true
        )
    }

    private fun getInquiryList(showDialog: Boolean) {
        // Reads the login name from the host activity, which must be a BaseActivity or the cast
        // throws.
        val loginUserName = (activity as BaseActivity).loginUserName
        // The status filter names both unprocessed states in one comma-separated string.
        inquiryViewModel!!.getWaitReceiveInquiryListRequest(
            context!!, "", "未处理(新商品),未处理(老商品)",
            loginUserName, page, showDialog
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result code 45 removes the row that was opened; any other result leaves the list
        // unchanged.
        if (resultCode == 45 && clickPosition in inquiryList.indices) {
            inquiryList.removeAt(clickPosition)
            inquiryListAdapter!!.notifyDataSetChanged()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The shared reference is cleared only when it points to this instance, so a newer
        // instance that is already held is kept.
        if (waitProcessingInquiryFragment === this) {
            waitProcessingInquiryFragment = null
        }
    }

    companion object {

        private var waitProcessingInquiryFragment: WaitProcessingInquiryFragment? = null

        /**
         * Returns one shared instance, created when none is held and reused until it is
         * destroyed.
         */
        fun getInstance(): WaitProcessingInquiryFragment {
            // A null reference, whether never set or cleared in onDestroy, causes a new fragment
            // to be created.
            if (waitProcessingInquiryFragment == null) {
                waitProcessingInquiryFragment = WaitProcessingInquiryFragment()
            }
            return waitProcessingInquiryFragment!!
        }
    }
}
