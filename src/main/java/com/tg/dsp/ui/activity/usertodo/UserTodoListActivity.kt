/*
 * Lists the user's to-do items in a paged, pull-to-refresh XListView and opens a detail screen
 * when an item is tapped. The page counter is shared state: refresh sets it to 1, and load-more
 * increments it. The view model's LiveData observer reads the counter when a result arrives to
 * decide whether to replace rows, append them or undo the step. Rows live in userToDoList, which
 * the adapter wraps directly. initData sets up the observer and sends the first request before the
 * adapter is created.
 */
package com.tg.dsp.ui.activity.usertodo

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.fs.xlistview.view.XListView
import com.tg.dsp.R
import com.tg.dsp.adapter.UserToDoListAdapter
import com.tg.dsp.base.BaseActivity
import com.tg.dsp.model.BaseResult
import com.tg.dsp.model.model.UserToDoListResponseModel
import com.tg.dsp.ui.viewmodel.UserToDoViewModel
import kotlinx.android.synthetic.main.activity_user_todo_list.*
import java.io.Serializable

/**
 * 我的待办事项
 */
class UserTodoListActivity : BaseActivity() {

    /**
     * A 1-based index of the last requested page. It is rolled back when a load-more returns no
     * rows or fails.
     */
    var page = 1
    var userToDoViewModel: UserToDoViewModel? = null
    var userToDoListAdapter: UserToDoListAdapter? = null
    /**
     * The same list instance is handed to the adapter, so it is mutated in place and each change
     * is followed by notifyDataSetChanged.
     */
    var userToDoList: MutableList<UserToDoListResponseModel.DataBean.DatalistBean> = ArrayList()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_todo_list)
    }

    override fun initView() {
        super.initView()
        val title = findViewById<TextView>(R.id.toolbar_title)
        title.text = "我的待办事项"
    }

    override fun initData() {
        super.initData()
        initViewModel()
        initAdapter()
    }

    private fun initViewModel() {
        userToDoViewModel = ViewModelProvider(this).get(UserToDoViewModel::class.java)
        userToDoViewModel!!.userToDoInfoResult.observe(this, Observer { result ->
            if (result is BaseResult.Success) {
                val entity = result.data.data

                // A null or empty datalist empties the list on page 1 and stops the refresh; on a
                // later page it steps the page back and stops load-more.
                if (!entity.datalist.isNullOrEmpty()) {
                    // Page 1 replaces all rows. When a later page equals pageCount, for example
                    // page 3 of 3, pull-to-load is turned off before that page's rows are
                    // appended.
                    if (page == 1) {
                        userToDoList.clear()
                    } else if (page == result.data.data.pageCount) {
                        xlv_list.setPullLoadEnable(false)
                    }
                    userToDoList.addAll(result.data.data.datalist)
                    xlv_list.stopRefresh(true)
                    xlv_list.stopLoadMore()
                    userToDoListAdapter!!.notifyDataSetChanged()
                } else if (page == 1) {
                    userToDoList.clear()
                    xlv_list.stopRefresh(true)
                    userToDoListAdapter!!.notifyDataSetChanged()
                } else {
                    // Undoes the increment from onLoadMore, so the next pull-up asks for the same
                    // page again.
                    page--
                    xlv_list.stopLoadMore()
                }
            } else {
                // A failed load-more steps back to the last loaded page, while a failed page 1
                // leaves the counter at 1.
                if (page > 1) page--
                xlv_list.stopRefresh(true)
                xlv_list.stopLoadMore()
            }
        })
        // Requests page 1 as soon as the observer is registered.
        getUserTodoList()
    }

    private fun initAdapter() {
        userToDoListAdapter =
            UserToDoListAdapter(userToDoList, object : UserToDoListAdapter.OnUserTodoItemClickListener {
                override fun onUerTodoItemClickListener(
                    position: Int,
                    todoBean: UserToDoListResponseModel.DataBean.DatalistBean
                ) {
                    val intent = Intent(this@UserTodoListActivity, UserToDoInfoActivity::class.java)
                    // Passes the whole item under "user_to_do_entity"; the cast throws at runtime
                    // if the bean is not Serializable.
                    intent.putExtra("user_to_do_entity", todoBean as Serializable)
                    startActivity(intent)
                }

            })
        xlv_list.setPullLoadEnable(true)
        xlv_list.setPullRefreshEnable(true)
        xlv_list.setXListViewListener(object : XListView.IXListViewListener {
            override fun onRefresh() {
                page = 1
                // Re-enables load-more, which reaching the last page switches off.
                xlv_list.setPullLoadEnable(true)
                getUserTodoList()
            }

            override fun onLoadMore() {
                page++
                getUserTodoList()
            }
        })
        xlv_list.adapter = userToDoListAdapter
    }

    /**
     * 获取用户待办列表
     */
    private fun getUserTodoList() {
        // The result arrives through userToDoInfoResult and is read against page at that moment.
        userToDoViewModel!!.getUserToDoInfoRequest(this, page, false)
    }
}
