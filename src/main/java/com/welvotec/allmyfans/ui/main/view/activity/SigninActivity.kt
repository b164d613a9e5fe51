/*
 * Validates the sign-in form and starts one of three sign-ins (manual, Google or Facebook), all of
 * which end in the shared sessionCallback. Google returns through onActivityResult under
 * RC_SIGN_IN. Every other activity result is passed to the Facebook CallbackManager, whose
 * registered callback fetches the profile with a graph request and then calls doSocialLoginUser. A
 * successful response writes the user into PreferenceConfig and replaces this screen with
 * BottomNavigationActivity. A failed one only shows a toast, so the form stays usable.
 */
package com.welvotec.allmyfans.ui.main.view.activity

import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.TextUtils
import android.util.Patterns
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.login.LoginBehavior
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.welvotec.allmyfans.R
import com.welvotec.allmyfans.data.api.ApiClient
import com.welvotec.allmyfans.data.model.UserDataModel
import com.welvotec.allmyfans.data.model.UserModel
import com.welvotec.allmyfans.data.repository.PreferenceConfig
import com.welvotec.allmyfans.databinding.ActivitySigninBinding
import com.welvotec.allmyfans.ui.main.view.fragment.ForgotpasswordFragment
import com.welvotec.allmyfans.utils.UiUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber
import java.util.Arrays
import java.util.TimeZone

/**
 * Signs a registered user in by email and password, or through Google or Facebook, stores the
 * session like SignupActivity does and opens the main screen.
 */
@Suppress("DEPRECATION")
class SigninActivity : AppCompatActivity() {
    /**
     * Request code that onActivityResult uses to tell the Google result apart from results meant
     * for the Facebook CallbackManager.
     */
    private val RC_SIGN_IN = 101
    private lateinit var activitySigninBinding: ActivitySigninBinding
    private val preferenceHelper: PreferenceConfig by lazy { PreferenceConfig(this) }
    private lateinit var mGoogleSignInClient: GoogleSignInClient
    /**
     * Created in onCreate and shared by the Facebook login registration and onActivityResult,
     * which must forward results to it for the registered FacebookCallback to fire.
     */
    private var callbackManager: CallbackManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The SDK is initialised before CallbackManager and LoginManager are used below.
        FacebookSdk.sdkInitialize(applicationContext)
        // Requests email, id and profile, so that onActivityResult can read the account's email,
        // id, displayName and photoUrl.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail().requestId().requestProfile().build()
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso)
        callbackManager = CallbackManager.Factory.create()
        activitySigninBinding = DataBindingUtil.setContentView(this, R.layout.activity_signin)

        activitySigninBinding.signinButton.setOnClickListener {
            val email = activitySigninBinding.emailEdittext.text.toString().trim()
            val password = activitySigninBinding.passwordEdittext.text.toString().trim()
            // Checks run in order: empty email, then the address pattern, then empty password, and
            // performSignin runs only when all pass. For example, " a@b " trims to "a@b", which is
            // not empty but fails the pattern because the domain has no dot, so it shows "Invalid
            // Email Address".
            if (email.isEmpty()) {
                Toast.makeText(this, "Email cannot be Empty!!", Toast.LENGTH_SHORT).show()
            } else if (TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                Toast.makeText(this, "Invalid Email Address", Toast.LENGTH_SHORT).show()
            } else if (password.isEmpty()) {
                Toast.makeText(this, "Password cannot be Empty!!", Toast.LENGTH_SHORT).show()
            } else {
                performSignin(email, password)
            }
        }
        // Show and hide mirror each other: each hides its own icon, reveals the other and writes a
        // different input type to the password field, so taps alternate between the two states.
        activitySigninBinding.showpassword.setOnClickListener {
            activitySigninBinding.showpassword.visibility = View.GONE
            activitySigninBinding.hidepassword.visibility = View.VISIBLE
            activitySigninBinding.passwordEdittext.inputType = 0x00000080
        }
        activitySigninBinding.hidepassword.setOnClickListener {
            activitySigninBinding.showpassword.visibility = View.VISIBLE
            activitySigninBinding.hidepassword.visibility = View.GONE
            activitySigninBinding.passwordEdittext.inputType = 0x00000081
        }
        activitySigninBinding.forgotPassword.setOnClickListener {
            // Added over R.id.container and put on the back stack, so this activity stays
            // underneath. commitAllowingStateLoss commits even after state is saved, and the
            // transaction may then be lost on restore.
            supportFragmentManager.beginTransaction()
                .add(R.id.container, ForgotpasswordFragment()).addToBackStack(null)
                .commitAllowingStateLoss()
        }
        activitySigninBinding.signupText.setOnClickListener {
            startActivity(Intent(applicationContext, SignupActivity::class.java))
            // finish() removes the sign-in screen, so back from the sign-up screen does not return
            // here.
            finish()
        }
        activitySigninBinding.btnGoogleSign.setOnClickListener {
            // The account arrives in onActivityResult under RC_SIGN_IN.
            startActivityForResult(mGoogleSignInClient.signInIntent, RC_SIGN_IN)
        }
        activitySigninBinding.btnFacebook.setOnClickListener {
            // Forces the login into a web view rather than the installed app.
            LoginManager.getInstance().loginBehavior = LoginBehavior.WEB_VIEW_ONLY
            // The callback is registered before logInWithReadPermissions below, so it is in place
            // when CallbackManager delivers the result through onActivityResult.
            LoginManager.getInstance()
                .registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
                    override fun onSuccess(loginResult: LoginResult) {
                        // After login, the graph request reads the profile for the current access
                        // token. Its callback builds the picture address from the id and signs in
                        // with loginBy "facebook". optString gives an empty string for any missing
                        // field.
                        val request = GraphRequest.newMeRequest(AccessToken.getCurrentAccessToken()) { `object`, _ ->
                            val id: String = `object`.optString("id")
                            doSocialLoginUser(id, `object`.optString("email"), `object`.optString("name"),
                                "https://graph.facebook.com/$id/picture?type=large", "facebook")
                        }
                        val parameters = Bundle()
                        // Only these fields are requested, and id, email and name are the ones
                        // read above.
                        parameters.putString("fields", "id,name,link,email,picture")
                        request.parameters = parameters
                        request.executeAsync()
                    }

                    override fun onCancel() {
                        // A cancelled login also clears the Facebook session held by LoginManager.
                        LoginManager.getInstance().logOut()
                    }

                    override fun onError(error: FacebookException) {}
                })
            LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"))
        }
    }

    /**
     * Push token stored under FCM_TOKEN in the default preferences, or an empty string when none
     * is stored yet.
     */
    private fun deviceToken(): String =
        PreferenceManager.getDefaultSharedPreferences(this).getString("FCM_TOKEN", "").toString()

    /**
     * Sends the credentials with login type "manual", platform "android", the push token and the
     * device time zone id (for example "Europe/Berlin"). sessionCallback handles the result and
     * hides the dialog shown here.
     */
    private fun performSignin(email: String, password: String) {
        UiUtils.showLoadingDialog(this)
        ApiClient.getInstance()!!.getInterface()
            .performSignin(email, password, "manual", "android", deviceToken(), TimeZone.getDefault().id)
            .enqueue(sessionCallback)
    }

    /**
     * Shared by the Google and Facebook paths. The empty string fills the parameter between name
     * and picture, and the result goes to the same sessionCallback as manual sign-in.
     */
    private fun doSocialLoginUser(socialUniqueId: String, email: String, name: String, picture: String, loginBy: String) {
        UiUtils.showLoadingDialog(this)
        ApiClient.getInstance()!!.getInterface()
            .performsocialSignin(socialUniqueId, loginBy, email, name, "", picture, "android", deviceToken(), TimeZone.getDefault().id)
            .enqueue(sessionCallback)
    }

    /**
     * One callback object serves all three sign-in paths. Both methods hide the loading dialog
     * before anything else.
     */
    private val sessionCallback = object : Callback<UserModel> {
        override fun onResponse(call: Call<UserModel>, response: Response<UserModel>) {
            UiUtils.hideLoadingDialog()
            val model = response.body()
            // Success needs a parsed body with success true. An HTTP error leaves body() null,
            // which shows the fallback text.
            if (model != null && model.success) {
                storeSession(model.data)
                val mainIntent = Intent(applicationContext, BottomNavigationActivity::class.java)
                // NEW_TASK with CLEAR_TOP, together with finish(), leaves the main screen with no
                // sign-in screen behind it.
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(mainIntent)
                finish()
            } else {
                Toast.makeText(this@SigninActivity, model?.error ?: "Sign in failed", Toast.LENGTH_SHORT).show()
            }
        }

        override fun onFailure(call: Call<UserModel>, t: Throwable) {
            UiUtils.hideLoadingDialog()
            Toast.makeText(this@SigninActivity, t.message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Copies the returned user into PreferenceConfig, including loginstatus = true and the API
     * token that the fragments send with their requests.
     */
    private fun storeSession(data: UserDataModel) {
        preferenceHelper.uniqueId = data.uniqueId
        preferenceHelper.userId = data.userId
        preferenceHelper.email = data.email
        preferenceHelper.username = data.username
        preferenceHelper.loginstatus = true
        preferenceHelper.token = data.token
        preferenceHelper.devicetoken = data.deviceToken
        preferenceHelper.name = data.name
        preferenceHelper.picture = data.picture
        preferenceHelper.cover = data.cover
        preferenceHelper.pushnotification = data.pushNotify
        preferenceHelper.emailnotification = data.emailNotify
        preferenceHelper.gender = data.gender
        preferenceHelper.videocallamount = data.videoCallAmount
        preferenceHelper.setVerifiedBadge(data.verifiedBadge)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Google results are read here, and everything else goes to CallbackManager.
        if (requestCode == RC_SIGN_IN) {
            try {
                // getResult throws ApiException when the sign-in failed or was cancelled. The
                // exception is only logged, so the user stays on this screen.
                val account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException::class.java)
                if (account != null) {
                    // A missing photo url is sent as an empty string.
                    doSocialLoginUser(account.id.toString(), account.email.toString(),
                        account.displayName.toString(), account.photoUrl?.toString() ?: "", "google")
                }
            } catch (e: ApiException) {
                Timber.d("signInResult:failed code=%s", e.statusCode)
            }
        } else {
            callbackManager?.onActivityResult(requestCode, resultCode, data)
        }
    }
}
