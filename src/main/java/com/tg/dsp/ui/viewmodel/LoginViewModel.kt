/*
 * Sends the login request through RetrofitManager, stores the returned user in Hawk, and publishes
 * the LoginModel through a read-only LiveData. The input checks only show toasts and return
 * nothing.
 */
package com.tg.dsp.ui.viewmodel

import android.app.Activity
import android.text.TextUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.blankj.utilcode.util.ToastUtils
import com.orhanobut.hawk.Hawk
import com.tg.dsp.apiservice.RequestBody
import com.tg.dsp.httputil.BaseObserver
import com.tg.dsp.httputil.RetrofitManager
import com.tg.dsp.model.model.LoginModel
import com.tg.dsp.ui.activity.login.LoginActivity

class LoginViewModel : ViewModel() {
    private var mLoginActivity: Activity? = null

    private val _loginResult = MutableLiveData<LoginModel>()
    /**
     * Exposed as LiveData so observers cannot write to it. Only the success callback sets
     * _loginResult, so a failed login never reaches it.
     */
    val loginResult: LiveData<LoginModel> = _loginResult

    fun login(loginActivity: LoginActivity, username: String, password: String) {
        mLoginActivity = loginActivity
        RetrofitManager.getInstance().run {
            getObservable(
                dataMethod.oaLoginRequest(
                    RequestBody.loginRequestBody(
                        username, password
                    )
                ), LoginModel::class.java
            ).subscribe(object : BaseObserver<LoginModel>(loginActivity, "登录中", true) {
                override fun onHandleSuccess(loginModel: LoginModel?) {
                    // Persists the user object and its user name under these keys before
                    // publishing, so both are already in Hawk when observers react.
                    Hawk.put("sp_user_info_model", loginModel!!.data.user)
                    Hawk.put("sp_user_info_user_name", loginModel.data.user.userName)
                    mLoginActivity = null
                    _loginResult.value = loginModel
                }
            })
        }
    }

    fun loginDataChanged(username: String) {
        if (TextUtils.isEmpty(username)) {
            ToastUtils.showLong("用户名不能为空")
        }
    }

    fun loginPasswordDataChanged(password: String) {
        // An empty password has length 0, which makes isPasswordValid false, so the toast shows.
        // Any non-empty password shows nothing.
        if (TextUtils.isEmpty(password) && !isPasswordValid(password)) {
            ToastUtils.showLong("密码不能为空")
        }
    }

    private fun isUserNameValid(username: String): Boolean {
        return username.length > 5
    }

    private fun isPasswordValid(password: String): Boolean {
        return password.length > 5
    }

    override fun onCleared() {
        // Drops the held activity reference when the ViewModel is cleared.
        mLoginActivity = null
        super.onCleared()
    }
}
