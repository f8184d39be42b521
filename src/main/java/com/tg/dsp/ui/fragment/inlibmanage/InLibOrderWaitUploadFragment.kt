/*
 * Shows a paged list of inbound orders for the host activity's warehouse, loaded through
 * InLibManageViewModel, and drops a row when its detail screen returns result code 43. initData
 * sets up the view model observer and requests page 1. Refresh and load-more change the shared
 * page field before each request, and the observer uses that field to replace or append rows in
 * the list the adapter draws. A tapped row's index is kept in clickPosition until the detail
 * screen returns, and a fresh page 1 load resets it so the index cannot point into a rebuilt list.
 */
package com.tg.dsp.ui.fragment.inlibmanage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.fs.xlistview.view.XListView
import com.tg.dsp.R
import com.tg.dsp.adapter.InLibOrderListAdapter
import com.tg.dsp.base.BaseFragment
import com.tg.dsp.model.BaseResult
import com.tg.dsp.model.model.InLibOrderListModel
import com.tg.dsp.ui.activity.inlibsigningmanage.InLibOrderDetailsActivity
import com.tg.dsp.ui.activity.inlibsigningmanage.InlLibManageActivity
import com.tg.dsp.ui.viewmodel.InLibManageViewModel
import java.io.Serializable

class InLibOrderWaitUploadFragment : BaseFragment() {
    //列表适配器
    private var inLibOrderListAdapter: InLibOrderListAdapter? = null

    /**
     * Page of the latest request. The observer reads it when a result lands, so it has to match
     * the request that produced that result.
     */
    private var page = 1

    //列表数据
    private var inLibOrderListModel: MutableList<InLibOrderListModel.DataBean.DatalistBean> =
        ArrayList<InLibOrderListModel.DataBean.DatalistBean>()

    /**
     * Index of the row opened in the detail screen, or -1 after a page 1 reload. onActivityResult
     * removes this row.
     */
    private var clickPosition = 0

    private var inLibManageViewModel: InLibManageViewModel? = null

    override fun onDestroy() {
        super.onDestroy()
        // Clears the companion reference only if it is this instance, so a newer instance from
        // getInstance survives an older one's destruction.
        if (inLibOrderWaitUploadFragment === this) {
            inLibOrderWaitUploadFragment = null
        }
    }

    companion object {
        /**
         * Only getInstance and onDestroy assign this; getInstance creates a new instance whenever
         * it is null.
         */
        var inLibOrderWaitUploadFragment: InLibOrderWaitUploadFragment? = null
        /**
         * Returns one shared instance held in the companion object, created when none is held.
         */
        fun getInstance(): InLibOrderWaitUploadFragment {
            if (inLibOrderWaitUploadFragment == null) {
                inLibOrderWaitUploadFragment = InLibOrderWaitUploadFragment()
            }
            return inLibOrderWaitUploadFragment!!
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_xlistview, null)
    }

    override fun initData() {
        initViewModel()
        page = 1
        getInLibOrderList(context!!, page, true)
    }

    /**
     * ViewModel对象初始化
     */
    private fun initViewModel() {
        inLibManageViewModel = ViewModelProvider(this).get(InLibManageViewModel::class.java)
        //入库单列表结果
        inLibManageViewModel!!.getInLibOrderListResult.observe(this, Observer<BaseResult<InLibOrderListModel>> {
                result -> when (result) {
            is BaseResult.Success -> {
                // A page 1 result replaces the whole list and turns load-more back on.
                if (page == 1) {
                    inLibOrderListModel!!.clear()
                    // Invalidates the stored index, because the rows it counted are gone.
                    // Otherwise a later result code 43 could remove whichever new row now sits at
                    // that index.
                    clickPosition = -1
                    view!!.findViewById<XListView>(R.id.xlv_list).setPullLoadEnable(true)
                }else{
                    // Turns load-more off when the requested page is at or past the page count,
                    // e.g. page 4 with pageCount 4.
                    if (page >= result.data.data.pageCount){
                        view!!.findViewById<XListView>(R.id.xlv_list).setPullLoadEnable(false)
                    }
                }
                // Appends to the list object shared with the adapter, which only shows the change
                // after notifyDataSetChanged.
                inLibOrderListModel!!.addAll(result.data.data.datalist)
                view!!.findViewById<XListView>(R.id.xlv_list).stopRefresh(true)
                view!!.findViewById<XListView>(R.id.xlv_list).stopLoadMore()
                inLibOrderListAdapter!!.notifyDataSetChanged()
            }
            else -> {
                // A failed load-more puts the page back so the same page is asked for next time. A
                // failed page 3 leaves page at 2, and the next pull requests 3 again.
                if (page > 1) {
                    page--
                }
                view!!.findViewById<XListView>(R.id.xlv_list).stopRefresh(true)
                view!!.findViewById<XListView>(R.id.xlv_list).stopLoadMore()
            }
        }
        })
    }

    override fun initView() {
        inLibOrderListAdapter = InLibOrderListAdapter(inLibOrderListModel!!, object :
            InLibOrderListAdapter.OnItemClickListener {
            override fun inLibItemClickListener(
                position: Int,
                inLibOrderModel: InLibOrderListModel.DataBean.DatalistBean
            ) {
                clickPosition = position
                val intent = Intent(context, InLibOrderDetailsActivity::class.java)
                // Throws if the row bean is not Serializable.
                intent.putExtra("in_lib_order_info", inLibOrderModel as Serializable)
                startActivityForResult(intent, 42)
            }
        })
        view!!.findViewById<XListView>(R.id.xlv_list).setAdapter(inLibOrderListAdapter)
        view!!.findViewById<XListView>(R.id.xlv_list).setPullRefreshEnable(true);
        view!!.findViewById<XListView>(R.id.xlv_list).setPullLoadEnable(true);
        view!!.findViewById<XListView>(R.id.xlv_list)
            .setXListViewListener(object : XListView.IXListViewListener {
                override fun onRefresh() {
                    page = 1
                    getInLibOrderList(context!!, page, false)
                }

                override fun onLoadMore() {
                    // Moves to the next page before asking. A failure rolls it back in the
                    // observer.
                    page++
                    getInLibOrderList(context!!, page, false)
                }
            })
    }

    /**
     * 获取入库单列表数据
     * @param page 列表页码
     */
    fun getInLibOrderList(context: Context,page: Int,dialog:Boolean) {
        // Kept so the observer knows which page the incoming result belongs to.
        this.page = page
        // Skipped silently when the view model is not yet created. The host activity must be
        // InlLibManageActivity for the cast, and this list sends "0" where the uploaded list sends
        // "1".
        inLibManageViewModel?.getInLibOrderListRequest(
            context,
            (activity as InlLibManageActivity).warehouseName,
            "0",
            "",
            page,
            dialog
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //详情页返回结果码43时，删除列表对应数据
        if (resultCode == 43 && clickPosition in inLibOrderListModel.indices) {
            inLibOrderListModel!!.removeAt(clickPosition)
            inLibOrderListAdapter!!.notifyDataSetChanged()
        }
    }
}
