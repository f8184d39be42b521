/*
 * Fetches warehouse and customer lists over Retrofit and publishes each result through
 * MutableLiveData. Every request follows the same path. It takes the RetrofitManager singleton,
 * builds the call with a RequestBody helper and wraps it with getObservable and the expected model
 * class. It then subscribes a BaseObserver that gets the loading-dialog text and flag. Only
 * onHandleSuccess is overridden, so nothing here posts to the LiveData on failure, and observers
 * simply get no new value.
 */
package com.tg.dsp.ui.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tg.dsp.apiservice.RequestBody
import com.tg.dsp.db.SqlLiteControllerUtils
import com.tg.dsp.httputil.BaseObserver
import com.tg.dsp.httputil.RetrofitManager
import com.tg.dsp.model.BaseResult
import com.tg.dsp.model.model.CustomerInfoModel
import com.tg.dsp.model.model.WarehouseListModel

/**
 * 获取仓库相关数据ViewModel
 *
 */
class CommonCustomerViewModel : ViewModel() {
    //所有仓库列表
    val getWarehouseListResult = MutableLiveData<WarehouseListModel>()

    //客户列表
    val getCustomerListResult = MutableLiveData<CustomerInfoModel>()

    //仓库列表保存到本地数据库状态
    val getWarehouseListResultSaveToSqlLiteState = MutableLiveData<BaseResult<Boolean>>()
    /**
     * 获取所有仓库列表
     */
    fun getWarehouseListRequest(context: Context, showLoadDialog: Boolean) {
        val instance = RetrofitManager.getInstance()
        instance.getObservable(instance.dataMethod.getWarehouseListRequest(RequestBody.getWarehouseListRequestBody()), WarehouseListModel::class.java)
            .subscribe(object : BaseObserver<WarehouseListModel>(context, "获取仓库列表中...", showLoadDialog) {
                override fun onHandleSuccess(model: WarehouseListModel?) {
                    // The result is assigned through value, which LiveData accepts only on the
                    // main thread. A null model is published as it is.
                    getWarehouseListResult.value = model
                }
            })
    }

    /**
     * 获取所有仓库列表保存到本地数据库
     *
     */
    fun getWarehouseListRequestSaveToSqlLite(context: Context, showLoadDialog: Boolean) {
        val instance = RetrofitManager.getInstance()
        instance.getObservable(instance.dataMethod.getWarehouseListRequest(RequestBody.getWarehouseListRequestBody()), WarehouseListModel::class.java)
            .subscribe(object : BaseObserver<WarehouseListModel>(context, "获取仓库列表中...", showLoadDialog) {
                override fun onHandleSuccess(model: WarehouseListModel?) {
                    // A null model skips both the database write and the state update, so the
                    // state LiveData gets no value in that case.
                    model?.let {
                        SqlLiteControllerUtils.updateWarehouseInfoToDB(it.data.datalist)
                        // This is set only after updateWarehouseInfoToDB returns, so observers see
                        // Success(true) once that call has finished. No false result is ever
                        // posted.
                        getWarehouseListResultSaveToSqlLiteState.value = BaseResult.Success(true)
                    }
                }
            })
    }

    /**
     * 获取模糊匹配的所有客户列表
     *
     * @param customerName 客户名
     */
    fun getCustomerListRequest(context: Context, customerName: String) {
        val instance = RetrofitManager.getInstance()
        instance.getObservable(instance.dataMethod.searchCorporateNameRequest(RequestBody.searchCustomerNameRequestBody(customerName)), CustomerInfoModel::class.java)
            .subscribe(object : BaseObserver<CustomerInfoModel>(context, "获取客户列表中", true) {
                override fun onHandleSuccess(customerInfoModel: CustomerInfoModel?) {
                    getCustomerListResult.value = customerInfoModel
                }
            })
    }

    /**
     * 获取VMI仓库客户列表
     */
    fun getVMIWarehouseCustomerList(context: Context) {
        val instance = RetrofitManager.getInstance()
        instance.getObservable(instance.dataMethod.getVMIWarehouseCustomerListRequest(RequestBody.getVMIWarehouseCustomerListRequestBody())
            , CustomerInfoModel::class.java).subscribe(object : BaseObserver<CustomerInfoModel>(context, "获取客户列表中", true) {
            override fun onHandleSuccess(customerInfoModel: CustomerInfoModel?) {
                // This shares getCustomerListResult with the fuzzy name search. An observer cannot
                // tell which request produced a value, and whichever response arrives last is the
                // one kept.
                getCustomerListResult.value = customerInfoModel
            }
        })
    }
}
