/*
 * Checks the start-up paths against the shared backend replacement. It covers where the splash
 * screen leads with and without a stored session, and what a sign-in with right or wrong
 * credentials leaves in PreferenceConfig and on screen. Each case builds its activity with
 * Robolectric, then either advances the main looper or polls. It then reads the next started
 * intent, the stored preferences or the latest toast.
 */
package com.welvotec.allmyfans

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.welvotec.allmyfans.AppTestSupport.waitUntil
import com.welvotec.allmyfans.data.repository.PreferenceConfig
import com.welvotec.allmyfans.ui.main.view.activity.BottomNavigationActivity
import com.welvotec.allmyfans.ui.main.view.activity.SigninActivity
import com.welvotec.allmyfans.ui.main.view.activity.SplashScreenActivity
import com.welvotec.allmyfans.ui.main.view.fragment.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * A getter, so each read builds a new PreferenceConfig over the application context and sees
     * what the app stored last.
     */
    private val prefs get() = PreferenceConfig(ApplicationProvider.getApplicationContext<Context>())

    @Before
    fun backend() {
        AppTestSupport.server
    }

    private fun nextScreenAfterSplash(): String? {
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        // Uses the same 2.1 s clock advance as StartApp. The result is null when the splash
        // started nothing in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100))
        return shadowOf(splash).nextStartedActivity?.component?.className
    }

    @Test
    fun splashOpensSignInWhenNobodyIsSignedIn() {
        assertEquals(SigninActivity::class.java.name, nextScreenAfterSplash())
    }

    @Test
    fun splashOpensMainScreenWithHomeWhenSignedIn() {
        // The next assertion relies on this stored sign-in being what the splash reads.
        AppTestSupport.signIn(AppTestSupport.store.addUser("start@example.com", "secret12", "Start", "starter"))
        assertEquals(BottomNavigationActivity::class.java.name, nextScreenAfterSplash())
        val main = Robolectric.buildActivity(BottomNavigationActivity::class.java).setup().get()
        // Polls until HomeFragment is the top fragment. This wait is the test's check, as no
        // assertion follows it.
        waitUntil { AppTestSupport.topFragment(main) is HomeFragment }
    }

    private fun signIn(email: String, password: String): SigninActivity {
        val activity = Robolectric.buildActivity(SigninActivity::class.java).setup().get()
        activity.findViewById<android.widget.EditText>(R.id.email_edittext).setText(email)
        activity.findViewById<android.widget.EditText>(R.id.password_edittext).setText(password)
        activity.findViewById<android.view.View>(R.id.signin_button).performClick()
        return activity
    }

    @Test
    fun signInWithRegisteredUserOpensMainScreen() {
        val activity = signIn(BackendServer.DEMO_EMAIL, BackendServer.DEMO_PASSWORD)
        // The started activity marks the end of sign-in before the preferences are read. The
        // lambda consumes that intent.
        waitUntil { shadowOf(activity).nextStartedActivity != null }
        assertTrue(prefs.loginstatus)
        assertEquals(BackendServer.DEMO_EMAIL, prefs.email)
        // isFinishing is true once finish() has been called on the sign-in screen.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun signInWithWrongPasswordShowsErrorAndKeepsNoSession() {
        val activity = signIn(BackendServer.DEMO_EMAIL, "wrong-password")
        // Polls for this exact toast text, so the checks below run only after the refusal has been
        // shown.
        waitUntil { ShadowToast.getTextOfLatestToast() == "The password you entered is incorrect." }
        assertFalse(prefs.loginstatus)
        assertFalse(activity.isFinishing)
        assertTrue(ShadowToast.getTextOfLatestToast().isNotEmpty())
    }
}
