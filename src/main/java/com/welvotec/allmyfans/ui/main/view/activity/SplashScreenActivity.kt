/*
 * Shows a themed splash image, starts a background request for feature flags, and after a fixed
 * delay opens the main screen or the sign-in screen. The delay and the request run independently:
 * navigation happens after TIME_OUT whether or not the response has arrived. The response only
 * writes two string flags into the default shared preferences. The login flag from
 * PreferenceConfig alone decides where the user goes.
 */
package com.welvotec.allmyfans.ui.main.view.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import android.util.Log
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.welvotec.allmyfans.R
import com.welvotec.allmyfans.data.api.ApiClient
import com.welvotec.allmyfans.data.model.UserModel
import com.welvotec.allmyfans.data.repository.ModeConfig
import com.welvotec.allmyfans.data.repository.PreferenceConfig
import com.welvotec.allmyfans.utils.UiUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@Suppress("DEPRECATION")
class SplashScreenActivity : AppCompatActivity() {
    private val preferenceHelper by lazy {
        PreferenceConfig(this)
    }

    private val modeHelper by lazy {
        ModeConfig(this)
    }

    /**
     * Delay in milliseconds before leaving the splash, so 2000 means two seconds.
     */
    private var TIME_OUT = 2000L
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_screen)
        val image: ImageView = findViewById(R.id.imageView)
        // The value is compared with true, so a false or null value falls into the second branch.
        if (modeHelper.darkMode == true) {
            Glide.with(this).load(R.drawable.celebly_splash_lite).into(image)
        } else if (modeHelper.darkMode != true) {
            Glide.with(this).load(R.drawable.celebly_splash_dark).into(image)
        }
        addOns()
        // The delay is posted on the main looper, so the next activity starts on the UI thread;
        // finish() in both branches removes the splash from the back stack.
        Handler(Looper.getMainLooper()).postDelayed({
            if (preferenceHelper.loginstatus) {
                val intent  = Intent(applicationContext, BottomNavigationActivity::class.java)
                startActivity(intent)
                finish()
            } else {
                val intent = Intent(applicationContext, SigninActivity::class.java)
                startActivity(intent)
                finish()
            }
        }, TIME_OUT)
    }

    private fun addOns() {
        // The call is enqueued asynchronously, so onCreate goes straight on to the timer without
        // waiting for it.
        val call: Call<UserModel> = ApiClient.getInstance()!!.`interface`.addOns()
        call.enqueue(object : Callback<UserModel?> {
            override fun onResponse(call: Call<UserModel?>, response: Response<UserModel?>) {
                UiUtils.hideLoadingDialog()
                // Each flag is saved as the text from toString(), so a true value is stored as
                // "true" and readers must compare strings rather than read a boolean.
                if (response.body() != null && response.body()!!.success) {
                    Log.e("dsfsfs", response.body()!!.data.is_chat_enabled.toString())
                    val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this@SplashScreenActivity)
                    val editor = sharedPreferences.edit()
                    editor.putString("is_chat_enabled", response.body()!!.data.is_chat_enabled.toString())
                    editor.putString("is_referral_enabled",response.body()!!.data.is_refferal_wallet_enabled.toString())
                    editor.apply()
                }
                else if(response.body()!=null && !response.body()!!.success){
                    Log.e("Success",response.body()!!.error);
                }
            }

            // On a transport failure the flags keep whatever values were stored before, and the
            // error message appears as a short toast.
            override fun onFailure(call: Call<UserModel?>, t: Throwable) {
                UiUtils.hideLoadingDialog()
                Log.e("exceptionnnn", t.toString())
                Toast.makeText(this@SplashScreenActivity, t.message, Toast.LENGTH_SHORT).show()
            }
        })
    }
}
