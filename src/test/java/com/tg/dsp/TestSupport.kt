package com.tg.dsp

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tg.dsp.stubserver.StubServer
import com.tg.dsp.ui.activity.home.HomeActivity
import com.tg.dsp.ui.activity.login.LoginActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The server replacement, started once per test JVM; the app's BASE_URL and store host point at it. */
object Stub {
    val server: StubServer by lazy {
        StubServer.start(0).also {
            System.setProperty("dsp.base.url", it.baseUrl())
            System.setProperty("dsp.store.url", it.baseUrl())
        }
    }
}

/** Runs the main looper until [done] holds: the server's answers arrive from other threads. */
fun waitUntil(what: String, timeoutMs: Long = 15000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
        Thread.sleep(10)
    }
}

/** The next activity of the app that was started, or null (the device's own screens, such as a permission request, are passed over). */
fun nextStarted(): Intent? {
    while (true) {
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return null
        if (intent.component != null) return intent
    }
}

/** Waits for the app to start an activity, checks its class and returns the intent. */
fun expectStarted(cls: Class<out Activity>): Intent {
    var intent: Intent? = null
    waitUntil("start of ${cls.simpleName}") { intent = nextStarted(); intent != null }
    assertEquals(cls.name, intent!!.component!!.className)
    return intent!!
}

fun <T : Activity> launch(cls: Class<T>, intent: Intent? = null): T =
    Robolectric.buildActivity(cls, intent ?: Intent(RuntimeEnvironment.getApplication(), cls)).setup().get()

/** Every visible text on the screen, in layout order. */
fun texts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

/** Logs in through the login screen, as a user does, and returns the started Home intent. */
fun logIn(user: String = "zhangwei", password: String = "zw123456"): Intent {
    Stub.server
    val login = launch(LoginActivity::class.java)
    login.findViewById<EditText>(R.id.ed_username).setText(user)
    login.findViewById<EditText>(R.id.ed_password).setText(password)
    login.findViewById<View>(R.id.login).performClick()
    return expectStarted(HomeActivity::class.java)
}

/** The text of the latest toast (blankj's ToastUtils puts it in a view of its own). */
fun latestToast(): String? = ShadowToast.getLatestToast()?.let { toast ->
    ShadowToast.getTextOfLatestToast() ?: toast.view?.let { texts(it).joinToString(" ") }
}

/** Logs in, opens Home and taps the menu grid item at [position]; answers the started intent. */
fun openFromHome(position: Int, screen: Class<out Activity>): Intent {
    val home = launch(HomeActivity::class.java, logIn())
    val grid = home.findViewById<RecyclerView>(R.id.home_drag_rv)
    grid.scrollToPosition(position)
    waitUntil("grid item $position") { grid.findViewHolderForAdapterPosition(position) != null }
    grid.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    return expectStarted(screen)
}

/** Pulls the XListView down far enough to start its refresh. */
fun pullDown(list: ListView) {
    val t = SystemClock.uptimeMillis()
    listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to 100f, MotionEvent.ACTION_MOVE to 900f, MotionEvent.ACTION_UP to 900f)
        .forEach { (action, y) -> list.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 10f, y, 0)) }
}
