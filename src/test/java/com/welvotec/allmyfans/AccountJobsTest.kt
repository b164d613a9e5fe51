/*
 * Drives the app's account screens under Robolectric against the shared AppTestSupport backend:
 * sign-up by email, Google and Facebook, referral codes, terms pages, forgotten and changed
 * passwords, account deletion, logout, settings and dark mode. Small helpers launch an activity,
 * find views on the top fragment or else the activity, type, tap, and wait for a toast or a
 * screen. Checks that happen inside the app are read at once. Anything the server answers is
 * waited for, and then checked against the backend Store and the saved preferences.
 */
package com.welvotec.allmyfans

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.SwitchCompat
import androidx.test.core.app.ApplicationProvider
import backend.Store
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.welvotec.allmyfans.AppTestSupport.store
import com.welvotec.allmyfans.AppTestSupport.texts
import com.welvotec.allmyfans.AppTestSupport.topFragment
import com.welvotec.allmyfans.AppTestSupport.waitUntil
import com.welvotec.allmyfans.data.repository.ModeConfig
import com.welvotec.allmyfans.data.repository.PreferenceConfig
import com.welvotec.allmyfans.ui.main.view.activity.*
import com.welvotec.allmyfans.ui.main.view.fragment.*
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    private val context get() = ApplicationProvider.getApplicationContext<Context>()
    /**
     * A new PreferenceConfig is built on each read, so every check sees what is saved at that
     * moment.
     */
    private val prefs get() = PreferenceConfig(context)

    @Before
    fun backend() {
        // Reading AppTestSupport.server sets that object up before any screen is launched; the
        // value itself is not used.
        AppTestSupport.server
    }

    /**
     * setup takes the activity through create, start and resume, so its views can be tapped at
     * once.
     */
    private fun <T : AppCompatActivity> launch(c: Class<T>): T = Robolectric.buildActivity(c).setup().get()
    /** A view of the screen on top: the top fragment of the container, else the activity. */
    private fun AppCompatActivity.view(id: Int): View =
        (topFragment(this)?.requireView() ?: window.decorView).findViewById(id)
    private fun AppCompatActivity.tap(id: Int) = view(id).performClick()
    /**
     * Each pair is a view id and the text to type; the view must be an EditText on the top screen.
     */
    private fun AppCompatActivity.type(vararg fields: Pair<Int, String>) =
        fields.forEach { (view(it.first) as EditText).setText(it.second) }
    /**
     * Used for toasts that follow a server answer. Toasts from local field checks are already
     * shown when the tap returns and are read directly.
     */
    private fun waitForToast(text: String) = waitUntil { ShadowToast.getTextOfLatestToast() == text }
    private fun AppCompatActivity.waitForTop(c: Class<*>) = waitUntil { c.isInstance(topFragment(this)) }
    /**
     * Gives null when no activity was started.
     */
    private fun started(a: Activity) = shadowOf(a).nextStartedActivity?.component?.className

    /** Fills the first sign-up step and goes on to the photo step, picking a photo when asked. */
    private fun signUp(a: SignupActivity, username: String, email: String, photo: Boolean = true) {
        // Fills every field of the first sign-up step with valid values except the username and
        // email passed in.
        a.type(R.id.firstname_edittext to "Sam", R.id.lastname_edittext to "Lee", R.id.username_edittext to username,
            R.id.email_edittext to email, R.id.password_edittext to "secret12")
        a.tap(R.id.signup_button)
        if (photo) {
            // The permission is granted before the tap, so the tap goes straight to the picker,
            // which the next lines check.
            shadowOf(a.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
            a.tap(R.id.profile_pic)
            val file = File(a.cacheDir, "me.png")
            // A real 4x4 PNG is written so the picked file can be read and uploaded.
            file.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            val pick = shadowOf(a).nextStartedActivityForResult
            assertEquals(Intent.ACTION_PICK, pick.intent.action)
            // The picked file is delivered as the picker's result, as if the user had chosen it.
            shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        }
        // With photo false, done is tapped without a picture.
        a.tap(R.id.done_button)
    }

    @Test
    fun signUpByEmailWithPhotoRegistersAUserWhoCanSignIn() {
        val signin = launch(SigninActivity::class.java)
        // Robolectric only records the started intent, so the sign-up screen is launched
        // separately below.
        signin.tap(R.id.signup_text)
        assertEquals(SignupActivity::class.java.name, started(signin))
        val a = launch(SignupActivity::class.java)
        signUp(a, "acctsam", "acct.sam@example.com")
        // The sign-up screen finishes once the server has registered the user.
        waitUntil { a.isFinishing }
        assertEquals(BottomNavigationActivity::class.java.name, started(a))
        val user = store.byEmail("acct.sam@example.com")
        assertTrue(store.checkPassword(user, "secret12"))
        // The name saved is the first and last name joined with a space.
        assertEquals("Sam Lee", user.name)
        // The picture URL points under the backend's files path, so the photo was uploaded.
        assertTrue(user.picture.startsWith(store.baseUrl + "files/"))
        // The session token the server gave the user is saved in preferences.
        assertEquals(user.token, prefs.token)
        assertTrue(prefs.loginstatus)
    }

    @Test
    fun signUpChecksFieldsAndPhotoAndRefusesTakenEmailOrUsername() {
        store.addUser("acct.taken@example.com", "secret12", "Taken", "accttaken")
        val a = launch(SignupActivity::class.java)
        // With every field empty, the first name is checked first.
        a.tap(R.id.signup_button)
        assertEquals("Firstname cannot be empty!!", ShadowToast.getTextOfLatestToast())
        // These fields stay filled for the following taps, so each tap fails on the next field in
        // turn.
        a.type(R.id.firstname_edittext to "Sam", R.id.lastname_edittext to "Lee", R.id.username_edittext to "x1",
            R.id.email_edittext to "not-an-email")
        a.tap(R.id.signup_button)
        assertEquals("Invalid Email Address", ShadowToast.getTextOfLatestToast())
        a.type(R.id.email_edittext to "acct.new@example.com", R.id.password_edittext to "123")
        a.tap(R.id.signup_button)
        assertEquals("Password cannot be less than 6 characters!", ShadowToast.getTextOfLatestToast())
        // All fields pass, and only the missing photo stops sign-up.
        signUp(a, "acctfresh", "acct.fresh@example.com", photo = false)
        assertEquals("Kindly upload photo", ShadowToast.getTextOfLatestToast())

        signUp(launch(SignupActivity::class.java), "acctother", "acct.taken@example.com")
        // The email is already registered, so the server refuses it.
        waitForToast("The email has already been taken.")
        val b = launch(SignupActivity::class.java)
        // This username differs from the taken one only in case, yet it is still refused.
        signUp(b, "AcctTaken", "acct.other@example.com")
        waitForToast("The username has already been taken.")
        assertNull(store.byEmail("acct.other@example.com"))
        // A refused sign-up saves no login and leaves the screen open.
        assertFalse(prefs.loginstatus || b.isFinishing)
    }

    @Test
    fun referralCodeShownOnlyWhenEnabledValidAcceptedUnknownRefused() {
        val owner = store.addUser("acct.owner@example.com", "secret12", "Owner", "acctowner")
        // The splash screen saves the backend's referral setting under this preference key, as "0"
        // or "1".
        val flag = { PreferenceManager.getDefaultSharedPreferences(context).getString("is_referral_enabled", "") }
        store.referralWalletEnabled = false
        try {
            launch(SplashScreenActivity::class.java)
            // The splash screen's answer arrives later, so the test waits for the flag before
            // opening sign-up.
            waitUntil { flag() == "0" }
            assertEquals(View.GONE, launch(SignupActivity::class.java).view(R.id.referral).visibility)
        } finally {
            // The setting is restored even if the check fails, so other tests see referrals
            // enabled.
            store.referralWalletEnabled = true
        }
        launch(SplashScreenActivity::class.java)
        waitUntil { flag() == "1" }
        val a = launch(SignupActivity::class.java)
        assertEquals(View.VISIBLE, a.view(R.id.referral).visibility)
        a.tap(R.id.enter_referral)
        val dialog = ShadowDialog.getLatestDialog()
        // Types a code into the dialog and taps apply.
        val apply = { code: String ->
            dialog.findViewById<EditText>(R.id.couponEditText).setText(code)
            dialog.findViewById<View>(R.id.applyCouponBtn).performClick()
        }
        apply("NOSUCHCODE")
        waitForToast("Invalid referral code.")
        // An unknown code keeps the dialog open so another code can be tried.
        assertTrue(dialog.isShowing)
        apply(owner.referralCode)
        waitForToast("Referral code applied.")
        assertFalse(dialog.isShowing)
        // The owner's code is now counted as used once.
        assertEquals(1, store.referralUses[owner.referralCode])
    }

    @Test
    fun googleSignInAnswerRegistersAndOpensMainScreen() {
        val a = launch(SignupActivity::class.java)
        a.tap(R.id.btn_google_sign)
        // The Google button starts the sign-in activity for a result; the result is sent back by
        // hand below.
        val request = shadowOf(a).nextStartedActivityForResult
        // The account the sign-in service answers with, made by the SDK's own factory; it has no photo.
        val account = GoogleSignInAccount.zaa("g-4711", null, "acct.gina@example.com", "Gina G", null, null, null, 0L, "g-4711", emptySet())
        shadowOf(a).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
        waitUntil { a.isFinishing }
        assertEquals(BottomNavigationActivity::class.java.name, started(a))
        val user = store.byEmail("acct.gina@example.com")
        assertEquals("google", user.loginBy)
        assertEquals("g-4711", user.socialId)
        // The account has no photo, so the saved picture is an empty string.
        assertEquals("", user.picture)
        // The new user's id is saved as the signed-in user.
        assertEquals(user.id, prefs.userId)
    }

    @Test
    fun facebookAnswerWithoutEmailIsRefusedWithEmailSignsIn() {
        val a = launch(SignupActivity::class.java)
        a.tap(R.id.btn_facebook)
        // The Facebook button opens FacebookActivity; the test then calls the login step directly
        // instead of answering it.
        assertEquals("com.facebook.FacebookActivity", shadowOf(a).nextStartedActivityForResult.intent.component?.className)
        // What the Graph "me" answer hands on to (the Graph API is Facebook's own service).
        val social = SignupActivity::class.java.getDeclaredMethod("doSocialLoginUser", String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java).apply { isAccessible = true }
        social.invoke(a, "fb-99", "", "Fay F", "https://graph.facebook.com/fb-99/picture?type=large", "facebook")
        // An empty email is refused before anything is saved.
        waitForToast("Email is required")
        assertFalse(prefs.loginstatus || a.isFinishing)
        social.invoke(a, "fb-99", "acct.fay@example.com", "Fay F", "https://graph.facebook.com/fb-99/picture?type=large", "facebook")
        // The same login with an email registers the user and closes the screen.
        waitUntil { a.isFinishing }
        assertEquals("facebook", store.byEmail("acct.fay@example.com").loginBy)
        assertEquals("acct.fay@example.com", prefs.email)
    }

    @Test
    fun termsAndPrivacyPagesShowTheServersText() {
        val a = launch(SignupActivity::class.java)
        a.tap(R.id.terms)
        // The page text comes from the server, so the test waits for the header to appear.
        waitUntil { texts(a.view(R.id.header)) == listOf("Terms and conditions") }
        assertTrue(texts(a.view(R.id.description))[0].startsWith("Post only content you own."))
        a.tap(R.id.back_button)
        // Back removes the page fragment, leaving no fragment on top.
        waitUntil { topFragment(a) == null }
        a.tap(R.id.policy)
        waitUntil { texts(a.view(R.id.header)) == listOf("Privacy policy") }
    }

    /** A new user signed in on the main screen, on the profile tab. */
    private fun profile(tag: String): Pair<BottomNavigationActivity, Store.User> {
        // The tag keeps the email and username unique for each test that calls this.
        val user = store.addUser("acct.$tag@example.com", "secret12", "User $tag", "acct$tag")
        AppTestSupport.signIn(user)
        val a = launch(BottomNavigationActivity::class.java)
        // The navigation bar is part of the activity, not the top fragment, so it is found on the
        // activity directly.
        a.findViewById<View>(R.id.navigation_profile).performClick()
        a.waitForTop(ProfileFragment::class.java)
        return a to user
    }

    @Test
    fun helpAndSupportShowsTheStaticPages() {
        val (a, _) = profile("helpme")
        a.tap(R.id.help_support)
        a.waitForTop(HelpandsupportFragment::class.java)
        // The about text is filled in after the page loads, so the test waits for it.
        waitUntil { (a.view(R.id.about_us_desc) as TextView).text.isNotEmpty() }
        a.tap(R.id.about_title_layout)
        // Tapping the about title shows the about text.
        assertTrue(texts(a.view(R.id.about_layout)).any { it.startsWith("A place where creators share posts") })
    }

    @Test
    fun forgotPasswordChecksTheEmailAndSendsTheResetMail() {
        val user = store.addUser("acct.forgetful@example.com", "secret12", "Forgetful", "acctforgetful")
        val a = launch(SigninActivity::class.java)
        a.tap(R.id.forgot_password)
        a.waitForTop(ForgotpasswordFragment::class.java)
        a.tap(R.id.get_code)
        // An empty email is refused locally, with no server call.
        assertEquals("Email cannot be Empty!!", ShadowToast.getTextOfLatestToast())
        a.type(R.id.email_edittext to "acct.nobody@example.com")
        a.tap(R.id.get_code)
        // An unknown email is refused by the server.
        waitForToast("We could not find an account with that email address.")
        a.type(R.id.email_edittext to "acct.forgetful@example.com")
        a.tap(R.id.get_code)
        waitForToast("Please Check Your Mail !!")
        // The server stored a reset token for the user.
        assertTrue(user.resetToken.isNotEmpty())
        // After the mail is sent, the forgot-password fragment closes.
        waitUntil { topFragment(a) == null }
    }

    @Test
    fun settingsOpensEachOfItsScreens() {
        val (a, _) = profile("settler")
        a.tap(R.id.settings)
        a.waitForTop(SettingsFragment::class.java)
        // The settings view is captured once and reused, because each opened screen is removed
        // again and settings stays underneath.
        val settings = topFragment(a)!!.requireView()
        for ((id, screen) in listOf(R.id.payments to PaymentsFragment::class.java, R.id.delete_account to DeleteaccountFragment::class.java,
            R.id.change_password to ChangepasswordFragment::class.java, R.id.kyc_update to KycFragment::class.java,
            R.id.my_banks to BankaccountsFragment::class.java, R.id.add_bank to BankaccountsFragment::class.java)) {
            settings.findViewById<View>(id).performClick()
            a.waitForTop(screen)
            AppTestSupport.settle() // the screen has loaded: an answer after its removal would crash it
            // commitNow removes the screen at once, so settings is on top again before the next
            // button is clicked.
            a.supportFragmentManager.beginTransaction().remove(topFragment(a)!!).commitNow()
        }
        settings.findViewById<View>(R.id.edit_profile).performClick()
        // Edit profile starts a new activity instead of adding a fragment.
        assertEquals(EditprofileActivity::class.java.name, started(a))
    }

    /**
     * Signs in a new user and opens the given settings screen.
     */
    private fun settingsScreen(tag: String, button: Int, screen: Class<*>): Pair<BottomNavigationActivity, Store.User> {
        val (a, user) = profile(tag)
        a.tap(R.id.settings)
        a.waitForTop(SettingsFragment::class.java)
        a.tap(button)
        a.waitForTop(screen)
        return a to user
    }

    private fun BottomNavigationActivity.changePassword(old: String, new: String, confirm: String) {
        type(R.id.oldpassword_edittext to old, R.id.newpassword_edittext to new, R.id.confirmpassword_edittext to confirm)
        tap(R.id.submit)
    }

    @Test
    fun changePasswordChecksTheFieldsAndTheOldPassword() {
        val (a, user) = settingsScreen("changer", R.id.change_password, ChangepasswordFragment::class.java)
        a.changePassword("", "newpass1", "newpass1")
        // Empty and mismatched fields are refused locally, so their toasts are read at once.
        assertEquals("Old Password cannot be Empty!!", ShadowToast.getTextOfLatestToast())
        a.changePassword("secret12", "newpass1", "newpass2")
        assertEquals("Password doesn't match!!", ShadowToast.getTextOfLatestToast())
        a.changePassword("wrongpass", "newpass1", "newpass1")
        waitForToast("The old password is incorrect.")
        // The wrong old password leaves the stored password unchanged.
        assertTrue(store.checkPassword(user, "secret12"))
        a.changePassword("secret12", "newpass1", "newpass1")
        waitForToast("Password changes successfully!!")
        assertTrue(store.checkPassword(user, "newpass1"))
        // After a successful change, the screen closes back to settings.
        waitUntil { topFragment(a) is SettingsFragment }
    }

    @Test
    fun deleteAccountChecksThePasswordThenRemovesTheUserAndSignsOut() {
        val (a, user) = settingsScreen("leaver", R.id.delete_account, DeleteaccountFragment::class.java)
        a.tap(R.id.submit)
        assertEquals("Password cannot be Empty!!", ShadowToast.getTextOfLatestToast())
        a.type(R.id.password_edittext to "wrongpass")
        a.tap(R.id.submit)
        waitForToast("The password is incorrect.")
        // The wrong password leaves the user in place.
        assertNotNull(store.user(user.id))
        a.type(R.id.password_edittext to "secret12")
        a.tap(R.id.submit)
        waitUntil { a.isFinishing }
        // The right password removes the user from the store, signs out and opens sign-in.
        assertNull(store.user(user.id))
        assertFalse(prefs.loginstatus)
        assertEquals(SigninActivity::class.java.name, started(a))
    }

    @Test
    fun logoutEndsTheSessionAndShowsSignIn() {
        val (a, user) = profile("quitter")
        val token = user.token
        a.tap(R.id.logout)
        // Logout asks for confirmation; the dialog's positive button confirms.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnPositive).performClick()
        waitUntil { a.isFinishing }
        assertEquals(SigninActivity::class.java.name, started(a))
        assertFalse(prefs.loginstatus)
        // The server issued the user a new token, so the old one is no longer the user's.
        assertNotEquals(token, user.token)
    }

    @Test
    fun darkModeSwitchesAndIsKeptAcrossRestarts() {
        // Screens earlier tests left open would be recreated by the switch too: forget them.
        (AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }
            .get(null) as MutableCollection<*>).clear()
        val (a, _) = profile("nightowl")
        try {
            (a.view(R.id.darkmode_switch) as SwitchCompat).isChecked = true
            // Turning on dark mode recreates the screen, which shows up as this activity finishing
            // and the same activity starting.
            waitUntil { a.isFinishing }
            assertEquals(BottomNavigationActivity::class.java.name, started(a))
            // The choice is saved before the restart.
            assertTrue(ModeConfig(context).darkMode)
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED) // a new process
            val splash = launch(SplashScreenActivity::class.java)
            // The main looper is moved 2.1 seconds forward, so work the splash screen posts with a
            // delay up to that has run and its next intent can be read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100))
            // The main screen is built from the splash screen's own intent, just as the app would
            // open it.
            val b = Robolectric.buildActivity(BottomNavigationActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
            // The saved choice alone brings night mode back after the reset above.
            assertEquals(Configuration.UI_MODE_NIGHT_YES, b.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
            b.findViewById<View>(R.id.navigation_profile).performClick()
            b.waitForTop(ProfileFragment::class.java)
            val switch = b.view(R.id.darkmode_switch) as SwitchCompat
            assertTrue(switch.isChecked)
            switch.isChecked = false
            // Turning the switch off saves the choice at once, with no wait.
            assertFalse(ModeConfig(context).darkMode)
        } finally {
            // Day mode is set again even if a check fails, so later tests run in day mode.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
    }
}
