/*
 * Inflates two of the app's layouts under Robolectric and checks that the views the screens look
 * up by id are present. For the sign-in layout it also checks that each generated binding field is
 * the very view found in the inflated tree.
 */
package com.welvotec.allmyfans

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import com.welvotec.allmyfans.databinding.ActivitySigninBinding
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    @Test
    fun layoutsInflateWithTheViewsTheCodeLooksUp() {
        val inflater = LayoutInflater.from(ApplicationProvider.getApplicationContext<Context>())

        val splash = inflater.inflate(R.layout.activity_splash_screen, null)
        assertNotNull(splash.findViewById<ImageView>(R.id.imageView))

        // Through the app's mapper, as every screen inflates its binding.
        val signin: ActivitySigninBinding = DataBindingUtil.inflate(inflater, R.layout.activity_signin, null, false)
        val root = signin.root
        assertSame(signin.emailEdittext, root.findViewById<View>(R.id.email_edittext))
        assertSame(signin.signinButton, root.findViewById<View>(R.id.signin_button))
        assertSame(signin.container, root.findViewById<View>(R.id.container))
        // getBinding reads back the binding kept on the root view, so this holds only when the
        // root came from a data-binding inflation.
        assertSame(signin, DataBindingUtil.getBinding<ActivitySigninBinding>(root))
    }
}
