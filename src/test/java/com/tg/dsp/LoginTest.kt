/*
 * Robolectric tests of logging in. They cover the real request path through RequestBody,
 * RetrofitManager and BaseObserver against the stub server, and the login screen's field checks,
 * its stored session and its agreement links.
 */
package com.tg.dsp

import android.view.View
import android.widget.EditText
import com.tg.dsp.apiservice.RequestBody
import com.tg.dsp.httputil.BaseObserver
import com.tg.dsp.httputil.RetrofitManager
import com.tg.dsp.model.model.LoginModel
import com.tg.dsp.ui.activity.home.HomeActivity
import com.tg.dsp.ui.activity.login.LoginActivity
import com.tg.dsp.ui.activity.webview.OpenWebViewActivity
import com.tg.dsp.utils.UserPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Log in, and the login request itself (RequestBody, ApiService, RetrofitManager). */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    @Before
    fun server() {
        // Reading Stub.server before each test makes sure the stub is in place before any request.
        Stub.server
    }

    /**
     * Returns the model or the error message. The wait ends as soon as either callback has fired.
     */
    private fun request(user: String, password: String): Pair<LoginModel?, String?> {
        var answer: LoginModel? = null
        var failure: String? = null
        // run gives access to the manager's dataMethod and getObservable.
        RetrofitManager.getInstance().run {
            getObservable(dataMethod.oaLoginRequest(RequestBody.loginRequestBody(user, password)), LoginModel::class.java)
                .subscribe(object : BaseObserver<LoginModel>(null) {
                    override fun onHandleSuccess(t: LoginModel?) {
                        answer = t
                    }

                    override fun onHandleError(code: Int, msg: String?) {
                        failure = msg
                    }
                })
        }
        // The observer's callbacks fire after subscribe returns, so the test waits for either of
        // them.
        waitUntil("the login answer") { answer != null || failure != null }
        return answer to failure
    }

    @Test
    fun theServerChecksThePassword() {
        val (answer, failure) = request("lina", "ln123456")
        assertNull(failure)
        // A correct password must give flag true and a non-empty token.
        assertTrue(answer!!.data.isFlag)
        assertTrue(answer.data.token.isNotEmpty())
        assertEquals("李娜", answer.data.user.userName)
        assertEquals("采购经理", answer.data.user.userPositionName)

        // A wrong password and an unknown user produce the same message and no model.
        assertEquals(null to "用户名或密码错误", request("lina", "wrong"))
        assertEquals(null to "用户名或密码错误", request("nobody", "ln123456"))
    }

    @Test
    fun loginOpensHomeAndKeepsTheToken() {
        logIn("wangfang", "wf123456")
        // After a login the tests expect isEmptyToken() to be true, and false when no session is
        // held.
        assertTrue(UserPreferences.isEmptyToken())
        assertEquals("王芳", UserPreferences.getUserInfoBean().userName)
    }

    /**
     * Fills both fields and presses the login button, and returns the activity so its toasts can
     * be checked.
     */
    private fun tryLogin(user: String, password: String): LoginActivity {
        val login = launch(LoginActivity::class.java)
        login.findViewById<EditText>(R.id.ed_username).setText(user)
        login.findViewById<EditText>(R.id.ed_password).setText(password)
        login.findViewById<View>(R.id.login).performClick()
        return login
    }

    @Test
    fun emptyFieldsAndAWrongPasswordDoNotOpenHome() {
        // Each toast text must match exactly, and the empty user name is reported before anything
        // else.
        tryLogin("", "zw123456")
        waitUntil("the toast") { latestToast() == "请输入用户名" }
        tryLogin("zhangwei", "")
        waitUntil("the toast") { latestToast() == "请输入密码" }
        tryLogin("zhangwei", "wrong")
        waitUntil("the server's failure") { latestToast() == "用户名或密码错误" }
        // None of the three attempts may start a screen or leave a session stored.
        assertNull(nextStarted())
        assertFalse(UserPreferences.isEmptyToken())
    }

    @Test
    fun loginLinksOpenTheAgreementPages() {
        val login = launch(LoginActivity::class.java)
        login.findViewById<View>(R.id.tv_privacy_agreement).performClick()
        // The captured intent is launched for real, so the test checks the URL the WebView
        // actually loaded from the app's assets.
        val page = launch(OpenWebViewActivity::class.java, expectStarted(OpenWebViewActivity::class.java))
        assertEquals("file:android_asset/html/user_privacy_agreement.html",
            shadowOf(page.findViewById<android.webkit.WebView>(R.id.wb_browse_pdf)).lastLoadedUrl)
        login.findViewById<View>(R.id.tv_registration_agreement).performClick()
        // The second link is checked only through the intent extra.
        assertTrue(expectStarted(OpenWebViewActivity::class.java).getStringExtra("open_url_info")!!.endsWith("register_agreement.html"))
    }
}
