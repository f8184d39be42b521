package com.tg.dsp.ui.activity.home

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.tg.dsp.R
import com.tg.dsp.adapter.HomeGridViewAdapter
import com.tg.dsp.adapter.UserToDoInfoAdapter
import com.tg.dsp.base.BaseScannerActivity
import com.tg.dsp.model.BaseResult
import com.tg.dsp.model.model.AuthorityModel
import com.tg.dsp.model.model.UserToDoListResponseModel
import com.tg.dsp.ui.activity.contract.ContractListActivity
import com.tg.dsp.ui.activity.contract.ContractPendingListActivity
import com.tg.dsp.ui.activity.deliverysigning.DeliverySigningListActivity
import com.tg.dsp.ui.activity.inlibsigningmanage.InlLibManageActivity
import com.tg.dsp.ui.activity.inquirysigningmanage.InquiryListActivity
import com.tg.dsp.ui.activity.inventory.InventoryListActivity
import com.tg.dsp.ui.activity.invoicesigning.InvoiceListSigningActivity
import com.tg.dsp.ui.activity.login.LoginActivity
import com.tg.dsp.ui.activity.outlibsigningmanage.OutLibOrdersListActivity
import com.tg.dsp.ui.activity.productdetail.ProductDetailActivity
import com.tg.dsp.ui.activity.salesuploadreceipt.SalesUploadReceiptActivity
import com.tg.dsp.ui.activity.search.SearchActivity
import com.tg.dsp.ui.activity.setting.SettingActivity
import com.tg.dsp.ui.activity.usertodo.UserToDoInfoActivity
import com.tg.dsp.ui.activity.usertodo.UserTodoListActivity
import com.tg.dsp.ui.viewmodel.CommonCustomerViewModel
import com.tg.dsp.ui.viewmodel.UserToDoViewModel
import com.tg.dsp.utils.UserPreferences
import com.tg.dsp.widget.DialogUtils
import com.tg.dsp.widget.DragRecyclerView
import com.tg.dsp.widget.dragview.ItemTouchHelperCallback

/*
 * 首页
 */
class HomeActivity: BaseScannerActivity() {
    //首页菜单列表
    private val authorityBeanMutableList:ArrayList<AuthorityModel> = ArrayList()
    //退出时间
    private var mExitTime: Long = 0

    //当前操作的菜单ID
    private var clickPosition = 0

    //合同管理二级菜单数据
    private val contractTwoLevelMenuList:ArrayList<AuthorityModel> = ArrayList()
    //二级合同菜单弹窗
    private lateinit var twoLevelMenuDialog: Dialog

    //二级合同菜单弹窗的View
    private lateinit var contractTwoLevelMenuDialogView: View

    //用户待办
    private var todoInfoList: MutableList<UserToDoListResponseModel.DataBean.DatalistBean> = mutableListOf()
    /**
     * Stays null when initData returns early for the login redirect, which is why onResume reaches
     * it through a safe call.
     */
    private var userToDoViewModel: UserToDoViewModel? = null
    //用户待办
    private var userToDoInfoAdapter: UserToDoInfoAdapter? = null

    /**
     * The status bar is made transparent before the layout is set; the views themselves are looked
     * up later in initData and initView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarFullTransparent()
        setContentView(R.layout.activity_home)
    }

    override fun initData() {
        val customerViewModel = ViewModelProvider(this)[CommonCustomerViewModel::class.java]
        // The warehouse list request is made before the login check, so it is issued even when
        // this activity immediately redirects to LoginActivity.
        customerViewModel.getWarehouseListRequestSaveToSqlLite(this,false)

        // Redirects to LoginActivity and finishes whenever UserPreferences.isEmptyUserInfoBean()
        // returns false; the return skips filling the menu and creating the to-do view model, so
        // for this instance the menu list stays empty and userToDoViewModel stays null.
        if (!UserPreferences.isEmptyUserInfoBean()){//登录信息KV是否为空
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
            return
        }
        // This local copy of the inherited loginUsersInfo is read once for both text views.
        val loginUsersInfo = loginUsersInfo
        val tvUsername = findViewById<TextView>(R.id.tv_username)
        tvUsername.text = loginUsersInfo.userName
        val tvPower = findViewById<TextView>(R.id.tv_power)
        tvPower.text = loginUsersInfo.userPositionName

        // Entries are added in display order, and the first argument is the id matched in
        // onItemClick. The last argument is "home_" plus a number: for ids 0 to 3 that number is
        // the id plus one (id 2 gives "home_3"), and from id 5 onward it equals the id.
        authorityBeanMutableList.add(AuthorityModel(0, getString(com.tg.dsp.R.string.invoice_signing), true, "home_${1}"))
        authorityBeanMutableList.add(AuthorityModel(1, getString(com.tg.dsp.R.string.delivery_singing), true, "home_${2}"))
        authorityBeanMutableList.add(AuthorityModel(2, getString(com.tg.dsp.R.string.contract_manage), true, "home_${3}"))
        authorityBeanMutableList.add(AuthorityModel(3, getString(com.tg.dsp.R.string.product_inventory_details), true, "home_${4}"))
        authorityBeanMutableList.add(AuthorityModel(5, getString(com.tg.dsp.R.string.in_lib_manage), true, "home_${5}"))
        authorityBeanMutableList.add(AuthorityModel(6, getString(com.tg.dsp.R.string.large_customer_out_lib), true, "home_${6}"))
        authorityBeanMutableList.add(AuthorityModel(7, getString(com.tg.dsp.R.string.inventory), true, "home_${7}"))
        authorityBeanMutableList.add(AuthorityModel(8, getString(com.tg.dsp.R.string.inquiry_feedback), true, "home_${8}"))
        authorityBeanMutableList.add(AuthorityModel(9, getString(com.tg.dsp.R.string.sales_upload_receipt), true, "home_${9}"))
        authorityBeanMutableList.add(AuthorityModel(100, getString(com.tg.dsp.R.string.system_setting), true, "home_${100}"))

        // The to-do observer is registered only after the login check has passed.
        initViewModel()
    }

    private fun initViewModel() {
        userToDoViewModel = ViewModelProvider(this)[UserToDoViewModel::class.java]
        // userToDoInfoAdapter is dereferenced with !!, so a Success result must not arrive before
        // initHomeUserToDoAdapter has created the adapter.
        userToDoViewModel!!.userToDoInfoResult.observe(this) { result ->
            if (result is BaseResult.Success) {
                // The list is cleared and refilled in place rather than replaced, because the
                // adapter was built with this same list instance; a null or empty datalist leaves
                // it cleared, so the list view shows no rows.
                todoInfoList.clear()
                if(!result.data.data.datalist.isNullOrEmpty()){
                    todoInfoList.addAll(result.data.data.datalist)
                }
                userToDoInfoAdapter!!.notifyDataSetChanged()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The request runs on every resume, so coming back from a to-do detail or the full to-do
        // list reloads the rows. It is skipped when UserPreferences.isEmptyToken() returns false,
        // and the safe call skips it when the view model was never created.
        if (UserPreferences.isEmptyToken()){
            userToDoViewModel?.getUserToDoInfoRequest(this,1,false)
        }
    }

    override fun initView() {
        val tvLoginOut = findViewById<TextView>(R.id.tv_login_out)
        tvLoginOut.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // The token is deleted before LoginActivity starts, and finish removes the home
                // screen so pressing back does not return to it.
                UserPreferences.deleteUserToken()
                startActivity(Intent(this@HomeActivity, LoginActivity::class.java))
                finish()
                ToastUtils.showShort("退出成功！")
            }
        })

        val llUserToDoMore = findViewById<LinearLayout>(R.id.ll_user_todo_more)
        llUserToDoMore.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                startActivity(Intent(this@HomeActivity, UserTodoListActivity::class.java))
            }
        })

        initHomeGridViewAdapter()
        initHomeUserToDoAdapter()
    }

    private fun initHomeUserToDoAdapter(){
        userToDoInfoAdapter = UserToDoInfoAdapter(todoInfoList,
            object :UserToDoInfoAdapter.OnUserToDoItemClickListener{
                override fun onToDoInfoClickListener(
                    position: Int,
                    userToDoInfo: UserToDoListResponseModel.DataBean.DatalistBean
                ) {
                    openToUserToDoInfoActivity(userToDoInfo)
                }
            })

        val lvUserToDoInfo = findViewById<ListView>(R.id.lv_user_to_do_info)
        lvUserToDoInfo.adapter = userToDoInfoAdapter
    }

    private fun openToUserToDoInfoActivity(userToDoInfo: UserToDoListResponseModel.DataBean.DatalistBean){
        val intent = Intent(this, UserToDoInfoActivity::class.java)
        // The tapped item is passed whole under the key "user_to_do_entity".
        intent.putExtra("user_to_do_entity", userToDoInfo)
        startActivity(intent)
    }

    private fun initHomeGridViewAdapter(){
        val homeDrag = findViewById<DragRecyclerView>(R.id.home_drag_rv)
        // Four columns mean the ten entries fill two full rows and two cells of a third.
        homeDrag.layoutManager = GridLayoutManager(this, 4)
        val adapter = HomeGridViewAdapter(this, authorityBeanMutableList, guideEndListener)
        homeDrag.adapter = adapter
        // ItemTouchHelperCallback wraps the same adapter that displays authorityBeanMutableList,
        // so drag gestures act on that adapter; the helper is attached to the same view, found by
        // id again.
        val callback: ItemTouchHelper.Callback = ItemTouchHelperCallback(adapter)
        val itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper.attachToRecyclerView(findViewById<DragRecyclerView>(R.id.home_drag_rv))

    }

    /**
     * Property initializers run at construction, so this listener already exists when
     * initHomeGridViewAdapter passes it to the adapter.
     */
    private var guideEndListener = object : HomeGridViewAdapter.GuideEndListener{
        override fun onGuideEndClick() {
        }

        override fun onDragSuccess(authorityBeanList: java.util.ArrayList<AuthorityModel>) {
        }
        override fun onItemClick(position: Int, authorityBean: AuthorityModel?) {
            // The id, not the grid position, selects the target, so moving an entry to a new place
            // does not change which screen it opens; authorityBean is asserted non-null with !!.
            clickPosition = authorityBean!!.id
            when(authorityBean.id){
                0 ->{//发票签收
                    startActivity(Intent(this@HomeActivity, InvoiceListSigningActivity::class.java))
                    overridePendingTransition(R.anim.activity_enter_from_right, R.anim.activity_exit_to_left)
                }
                1 ->{//出库签收
                    startActivity(Intent(this@HomeActivity, DeliverySigningListActivity::class.java))
                    overridePendingTransition(R.anim.activity_enter_from_right, R.anim.activity_exit_to_left)
                }
                2 ->{//合同签收
                    // Id 2 opens the contract sub-menu dialog instead of a screen.
                    openTwoLevelMenuDialog()
                }
                3 ->{//产品明细库存
                    startActivity(Intent(this@HomeActivity, SearchActivity::class.java))
                    overridePendingTransition(R.anim.activity_enter_from_right, R.anim.activity_exit_to_left)
                }
                4 ->{//扫码查库存
                    // This branch adds the "is_search_product_info" flag to the same
                    // SearchActivity that id 3 opens, and starts it without the slide transition.
                    val intent = Intent(this@HomeActivity, SearchActivity::class.java)
                    intent.putExtra("is_search_product_info",true)
                    startActivity(intent)
                }
                5 ->{//接收入库
                    startActivity(Intent(this@HomeActivity, InlLibManageActivity::class.java))
                    overridePendingTransition(R.anim.activity_enter_from_right, R.anim.activity_exit_to_left)
                }
                6 ->{//大客户出库单
                    startActivity(Intent(this@HomeActivity, OutLibOrdersListActivity::class.java))
                    overridePendingTransition(R.anim.activity_enter_from_right, R.anim.activity_exit_to_left)
                }
                7 ->{//盘点
                    startActivity(Intent(this@HomeActivity, InventoryListActivity::class.java))
                    overridePendingTransition(R.anim.activity_enter_from_right, R.anim.activity_exit_to_left)
                }
                8 ->{//询报价反馈
                    startActivity(Intent(this@HomeActivity, InquiryListActivity::class.java))
                    overridePendingTransition(R.anim.activity_enter_from_right, R.anim.activity_exit_to_left)
                }
                9 ->{//销售上传单据
                    startActivity(Intent(this@HomeActivity, SalesUploadReceiptActivity::class.java))
                    overridePendingTransition(R.anim.activity_enter_from_right, R.anim.activity_exit_to_left)
                }
                100 ->{//系统设置
                    startActivity(Intent(this@HomeActivity, SettingActivity::class.java))
                    overridePendingTransition(R.anim.activity_enter_from_right, R.anim.activity_exit_to_left)
                }
            }
        }
    }

    override fun scannerBarcodeOrOcrResultInfo(requestCode: Int, resultCode: Int, scannerResultInfo: String?) {
        // Only request code 110 is handled: the scanned text, possibly null, is passed as
        // "product_id". Any other code is ignored.
        when(requestCode){
            110 ->{//产品库存扫码详情
                val intent = Intent(this@HomeActivity, ProductDetailActivity::class.java)
                intent.putExtra("product_id",scannerResultInfo)
                startActivity(intent)
            }
        }
    }

    private fun openTwoLevelMenuDialog(){
        // The list is cleared first so reopening the dialog does not add the two sub-entries
        // again; after the adds it holds exactly ids 31 and 32.
        contractTwoLevelMenuList.clear()
        contractTwoLevelMenuList.add(AuthorityModel(31, getString(com.tg.dsp.R.string.pending_disposal_contract), true, "home_${1}"))
        contractTwoLevelMenuList.add(AuthorityModel(32, getString(com.tg.dsp.R.string.procurement_contract), true, "home_${1}"))
        // showTwoLevelMenuDialog must run before DialogUtils.showDialog because it assigns the
        // lateinit contractTwoLevelMenuDialogView passed on the next line. A new view and a new
        // dialog are built on every open.
        showTwoLevelMenuDialog("合同管理",contractTwoLevelMenuList)
        twoLevelMenuDialog = DialogUtils.showDialog(this@HomeActivity, contractTwoLevelMenuDialogView)
        twoLevelMenuDialog.show()
    }

    private fun showTwoLevelMenuDialog(title: String, menuList: java.util.ArrayList<AuthorityModel>) {
        // The view is inflated without a parent, so every call makes a fresh view with its own
        // title and grid.
        contractTwoLevelMenuDialogView = LayoutInflater.from(this@HomeActivity).inflate(R.layout.layout_home_two_level_menu, null)
        val layoutTitleView: TextView = contractTwoLevelMenuDialogView.findViewById(R.id.tv_home_two_level_title)

        layoutTitleView.text = title

        val mRecyclerView = contractTwoLevelMenuDialogView.findViewById<RecyclerView>(R.id.rv_home_two_level_menu)
        // Two columns hold both sub-entries in one row; unlike the home grid, no ItemTouchHelper
        // is attached here.
        mRecyclerView.layoutManager = GridLayoutManager(this@HomeActivity, 2)
        val authorityAdapter = HomeGridViewAdapter(this, menuList, twoLevelMenuListener)
        contractTwoLevelMenuDialogView.findViewById<RecyclerView>(R.id.rv_home_two_level_menu).adapter = authorityAdapter

    }
    private var twoLevelMenuListener = object : HomeGridViewAdapter.GuideEndListener{
        override fun onGuideEndClick() {
        }

        override fun onDragSuccess(authorityBeanList: ArrayList<AuthorityModel>) {
        }

        override fun onItemClick(position: Int, authorityBean: AuthorityModel?) {
            // Id 32 opens ContractListActivity and id 31 opens ContractPendingListActivity; any
            // other id opens nothing.
            when(authorityBean!!.id){
                32 ->{
                    startActivity(Intent(this@HomeActivity, ContractListActivity::class.java))
                    overridePendingTransition(R.anim.activity_enter_from_right, R.anim.activity_exit_to_left)
                }
                31 ->{
                    startActivity(Intent(this@HomeActivity, ContractPendingListActivity::class.java))
                    overridePendingTransition(R.anim.activity_enter_from_right, R.anim.activity_exit_to_left)
                }
            }
            // The dialog is dismissed after every tap, including ids that match no branch.
            // twoLevelMenuDialog is already assigned here because this listener only fires from a
            // dialog that has been shown.
            twoLevelMenuDialog.dismiss()
        }
    }

    override fun onBackPressed() {
        // Any exception thrown while showing the toast or finishing is printed and not rethrown.
        try {
            // Example: with mExitTime at 0, a press at 10000 ms differs by 10000, so the toast
            // shows and mExitTime becomes 10000. A second press at 11500 differs by 1500, under
            // 3000, so the activity finishes. A press at 13000 or later would show the toast again
            // instead.
            if (System.currentTimeMillis() - mExitTime >= 3000) {
                ToastUtils.showLong(getString(R.string.exit_app))
                mExitTime = System.currentTimeMillis()
            } else {// 退出程序
                finish()
                super.onBackPressed()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    
}
