/*
 * Drives the app's start in Robolectric: the launcher splash shows the version and, on a first
 * start, a privacy dialog. Agreeing opens login and stores the first-open flag as false,
 * disagreeing finishes the splash, and the dialog's two links open the web view pages. On later
 * starts the splash routes by the saved token. Every step that waits on network answers or dialogs
 * polls the main looper through waitUntil. Each test first touches the shared stub server, so its
 * URLs are in the system properties before any activity is built.
 */
package com.tg.dsp

import android.app.Activity
import android.text.Spanned
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.orhanobut.hawk.Hawk
import com.tg.dsp.ui.activity.home.HomeActivity
import com.tg.dsp.ui.activity.login.LoginActivity
import com.tg.dsp.ui.activity.splash.SplashActivity
import com.tg.dsp.ui.activity.webview.OpenWebViewActivity
import com.tg.dsp.utils.UserPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/**
 * The start and the splash dialog's links. The first test is also the app's start in its host
 * (README): it launches the manifest's launcher activity and prints each screen it reaches.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    /**
     * Reading the lazy Stub.server starts the server only on first use in the JVM and sets the
     * base-URL properties; every later test reuses that instance.
     */
    @Before
    fun server() {
        Stub.server
    }

    /**
     * The activity class comes from the manifest's launch intent, so the first test follows
     * whatever the manifest marks as launcher; setup() takes it through create, start and resume.
     */
    private fun launchLauncher(): Activity {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // The cast cannot be checked, because the class name is only known at run time from the
        // intent.
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /**
     * Texts are joined with " | ", e.g. "[screen] SplashActivity: a | b".
     */
    private fun show(name: String, screen: List<String>) = println("[screen] $name: ${screen.joinToString(" | ")}")

    /**
     * The dialog appears only after looper work, so this polls until the latest dialog is a
     * MaterialDialog; any other dialog keeps it waiting until the 15 s timeout.
     */
    private fun privacyDialog(): MaterialDialog {
        waitUntil("the privacy dialog") { ShadowDialog.getLatestDialog() is MaterialDialog }
        return ShadowDialog.getLatestDialog() as MaterialDialog
    }

    @Test
    fun firstStartShowsVersionAndPrivacyDialogAndAgreeOpensLogin() {
        val splash = launchLauncher()
        assertTrue(splash is SplashActivity)
        show(splash.javaClass.simpleName, texts(splash))
        assertTrue(texts(splash).contains(splash.getString(R.string.app_name) + " Release - 1.3.6.1"))

        val dialog = privacyDialog()
        show("privacy dialog", texts(dialog.window!!.decorView))
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        // Login is built from the very intent the splash started, so whatever extras the splash
        // set reach it.
        val login = launch(LoginActivity::class.java, expectStarted(LoginActivity::class.java))
        show(login.javaClass.simpleName, texts(login))
        // The default of true means a key that was never written also fails this check.
        assertFalse(Hawk.get("is_first_open_app", true))
    }

    @Test
    fun disagreeClosesTheApp() {
        val splash = launch(SplashActivity::class.java)
        privacyDialog().getActionButton(WhichButton.NEGATIVE).performClick()
        assertTrue(splash.isFinishing)
        // Null here means the splash started no activity with a component after the refusal.
        assertEquals(null, nextStarted())
    }

    @Test
    fun dialogLinksOpenTheAgreementPages() {
        launch(SplashActivity::class.java)
        // The message view is found by part of its text; its links are then picked by their
        // URLSpan url values, which are the link words rather than web addresses.
        val message = findText(privacyDialog().window!!.decorView, "《用户协议》")!!
        for ((link, page) in listOf("用户协议" to "register_agreement.html", "隐私政策" to "user_privacy_agreement.html")) {
            tapLink(message, link)
            val intent = expectStarted(OpenWebViewActivity::class.java)
            // Only the file name at the end of the URL is checked, so the host taken from the
            // configured base URL does not matter.
            assertTrue(intent.getStringExtra("open_url_info")!!.endsWith(page))
        }
    }

    @Test
    fun laterStartsOpenHomeWithATokenElseLogin() {
        // With the flag already false the splash skips the privacy dialog and goes straight on.
        Hawk.put("is_first_open_app", false)
        launch(SplashActivity::class.java)
        expectStarted(LoginActivity::class.java)

        // The same splash start, now with a saved token, must lead to Home instead of login and
        // finish the splash.
        UserPreferences.saveUserToken("a-token")
        val splash = launch(SplashActivity::class.java)
        expectStarted(HomeActivity::class.java)
        assertTrue(splash.isFinishing)
    }

    /**
     * Depth-first in child order; unlike texts() it does not skip hidden views, and it returns the
     * first match.
     */
    private fun findText(view: View, part: String): TextView? = when (view) {
        is TextView -> view.takeIf { it.text.contains(part) }
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), part) }
        else -> null
    }

    /** Taps the link [url] of a text view: its span's click, as the view's link handling calls it. */
    private fun tapLink(view: TextView, url: String) {
        // The cast fails if the text carries no spans, and first() throws when no URLSpan has
        // exactly this url.
        val text = view.text as Spanned
        text.getSpans(0, text.length, URLSpan::class.java).first { it.url == url }.onClick(view)
    }
}
