/*
 * Drives the app from its launcher under Robolectric and records what opens. The launcher class
 * comes from the package manager, and the main looper's clock is advanced past the splash screen.
 * After that, each started intent is followed into a freshly built activity, and the sign-in form
 * is filled in and clicked. Every screen goes through show, which prints its activity, its top
 * fragment and its text, then draws the decor view into a PNG numbered by the shot counter.
 * AppTestSupport supplies the shared backend, the polling wait, settling and the text capture.
 */
package com.welvotec.allmyfans

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.welvotec.allmyfans.AppTestSupport.waitUntil
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The start command (README): starts the backend replacement, launches the manifest's launcher
 * activity under Robolectric, signs in with the registered user, and prints every screen that
 * opens, saving a picture of each under target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    /**
     * Counts the pictures taken in this run. It is incremented before use, so file names start at
     * 1 and sort in screen order.
     */
    private var shot = 0

    @Test
    fun start() {
        val server = AppTestSupport.server
        println("Backend replacement running at ${server.apiUrl()}")
        println("Registered user: ${BackendServer.DEMO_EMAIL} / ${BackendServer.DEMO_PASSWORD}")

        val context = ApplicationProvider.getApplicationContext<Context>()
        // The !! fails the run at once if the manifest names no launcher activity. The class is
        // loaded by name, so the start follows whatever the manifest declares.
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<Activity>
        val splash = Robolectric.buildActivity(launcher, launch).setup().get()
        // Glide draws the splash image after loading it off the main thread.
        waitUntil { splash.findViewById<ImageView>(R.id.imageView).drawable != null }
        show(splash)

        // Moves the paused main looper's clock on by 2.1 s, so posts due within that time run
        // before the next screen is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100))
        val signin = follow(splash)
        show(signin)

        signin.findViewById<EditText>(R.id.email_edittext).setText(BackendServer.DEMO_EMAIL)
        signin.findViewById<EditText>(R.id.password_edittext).setText(BackendServer.DEMO_PASSWORD)
        signin.findViewById<android.view.View>(R.id.signin_button).performClick()
        // Polls until sign-in has queued the next activity. Peeking leaves the intent in place for
        // follow to take.
        waitUntil { shadowOf(signin).peekNextStartedActivity() != null }
        val main = follow(signin)
        // Waits until a fragment is on top, so show can name it and the picture holds its content.
        waitUntil { AppTestSupport.topFragment(main as AppCompatActivity) != null }
        AppTestSupport.settle()
        show(main)
    }

    private fun follow(from: Activity): Activity {
        // This call consumes the intent. If nothing was started, it is null and the next line
        // throws, failing the run.
        val intent = shadowOf(from).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        // The activity is built from the captured intent so its extras reach it. setup then takes
        // it through create, start and resume.
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun show(activity: Activity) {
        val fragment = (activity as? AppCompatActivity)?.let { AppTestSupport.topFragment(it) }
        val name = activity.javaClass.simpleName + (fragment?.let { " > " + it.javaClass.simpleName } ?: "")
        println("== Screen: $name")
        AppTestSupport.screenText(activity).forEach { println("   $it") }
        val view = activity.window.decorView
        // Before layout, the decor view has zero size and createBitmap would throw, so such a
        // screen is printed but not pictured.
        if (view.width > 0 && view.height > 0) {
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            // For example, a third shot named BottomNavigationActivity > HomeFragment becomes
            // target/screens/3-BottomNavigationActivity-HomeFragment.png, relative to the working
            // directory.
            val file = File("target/screens/${++shot}-$name.png".replace(" > ", "-"))
            // Creates target/screens on first use. Its result is ignored because the folder may
            // already exist.
            file.parentFile.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("   (picture: ${file.path})")
        }
    }
}
