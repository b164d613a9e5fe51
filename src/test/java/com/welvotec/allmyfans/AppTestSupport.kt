package com.welvotec.allmyfans

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import backend.Store
import com.welvotec.allmyfans.data.api.ApiClient
import com.welvotec.allmyfans.data.repository.PreferenceConfig
import okhttp3.OkHttpClient
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import java.lang.reflect.Proxy

/**
 * What every app test and the start command go through: one backend replacement per sandbox,
 * the settings that point the app at it, and helpers to let the app run.
 */
object AppTestSupport {
    /**
     * Each Robolectric sandbox has its own copy of this object, so the backend starts once per
     * sandbox on first use.
     */
    private val started: BackendServer by lazy {
        // Retrofit hands callbacks to the main thread only when it believes it runs on Android.
        System.setProperty("java.vm.name", "Dalvik")
        BackendServer.start(0)
    }

    /**
     * This sandbox's backend. Each Robolectric sandbox starts its own, so the settings that point
     * the app at it are set again at every test's start.
     */
    val server: BackendServer
        get() {
            // Reading the lazy value starts the backend on first use; the properties below are set
            // on every access.
            val s = started
            System.setProperty("allmyfans.api.url", s.apiUrl())
            System.setProperty("billing.api.url", s.store.baseUrl + "billing/")
            System.setProperty("allmyfans.live.socket.url", s.socketUrl())
            System.setProperty("allmyfans.videocall.socket.url", s.socketUrl())
            return s
        }

    val store: Store get() = server.store

    /** Stores the session of a backend user in the app's preferences, as a sign-in does. */
    fun signIn(user: Store.User) {
        val prefs = PreferenceConfig(ApplicationProvider.getApplicationContext<Context>())
        prefs.userId = user.id
        prefs.uniqueId = user.uniqueId
        prefs.email = user.email
        prefs.name = user.name
        prefs.username = user.username
        prefs.token = user.token
        prefs.loginstatus = true
    }

    /** Runs the main looper, with pauses for the backend's answers, until the condition holds. */
    fun waitUntil(timeoutMs: Long = 10000, condition: () -> Boolean) {
        // The condition is checked before the deadline, so one that holds on the last pass still
        // succeeds.
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            // Runs the main-thread tasks queued so far, including callbacks that backend answers
            // posted from other threads.
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("Timed out waiting")
            // Gives the network and backend threads time to answer before the next pass.
            Thread.sleep(20)
        }
    }

    /**
     * Runs the main looper until every call the app has made is answered and handled. The app's one
     * loading dialog is hidden by whichever answer comes first, so it cannot tell this.
     */
    fun settle() {
        // The API interface is a proxy; its handler's outer-instance field leads to the Retrofit
        // that built it.
        val handler = Proxy.getInvocationHandler(ApiClient.getInstance().getInterface())
        val retrofit = handler.javaClass.getDeclaredField("this\$0").apply { isAccessible = true }.get(handler) as Retrofit
        // This cast fails with ClassCastException if the call factory is not an OkHttpClient.
        val calls = (retrofit.callFactory() as OkHttpClient).dispatcher
        val idle = { calls.runningCallsCount() + calls.queuedCallsCount() == 0 }
        // An answer's callback is posted before its call counts as finished; callbacks may call again.
        waitUntil { idle() && run { shadowOf(Looper.getMainLooper()).idle(); idle() } }
    }

    /** The texts of the visible TextViews under a view, in layout order. */
    fun texts(view: View): List<String> {
        // A view that is GONE or INVISIBLE hides its whole subtree, whatever its children's
        // visibility.
        if (view.visibility != View.VISIBLE) return emptyList()
        // TextViews with empty text add nothing to the list.
        val own = if (view is TextView && view.text.isNotEmpty()) listOf(view.text.toString()) else emptyList()
        if (view !is ViewGroup) return own
        return own + (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    }

    /**
     * Starts from the decor view, so the whole window is covered, not just the content view.
     */
    fun screenText(activity: Activity): List<String> = texts(activity.window.decorView)

    /** The fragment on top of the activity's R.id.container. */
    fun topFragment(activity: AppCompatActivity): Fragment? =
        activity.supportFragmentManager.fragments.lastOrNull { it.id == R.id.container && it.isAdded }
}
