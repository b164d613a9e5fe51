/*
 * Runs the account-creation screen, which offers three routes: a two-step manual signup, Google
 * sign-in and Facebook sign-in. In the manual route the details form is validated, then a profile
 * photo is required; it is resolved to a file and sent as a multipart request with the text
 * fields. The social routes send the provider's profile to a separate social-login endpoint. Every
 * successful route copies the returned user fields into PreferenceConfig, opens
 * BottomNavigationActivity and finishes this screen. onActivityResult is the shared return point
 * for the gallery picker, Google sign-in and the Facebook SDK, and fileToUpload carries the picked
 * image from there to the done button.
 */
package com.welvotec.allmyfans.ui.main.view.activity

import android.Manifest
import android.app.Dialog
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.preference.PreferenceManager
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.util.Patterns
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.facebook.login.LoginBehavior
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.welvotec.allmyfans.R
import com.welvotec.allmyfans.data.api.ApiClient
import com.welvotec.allmyfans.data.api.ApiInterface
import com.welvotec.allmyfans.data.model.ReferralModel
import com.welvotec.allmyfans.data.model.UserModel
import com.welvotec.allmyfans.data.repository.PreferenceConfig
import com.welvotec.allmyfans.databinding.ActivitySignupBinding
import com.welvotec.allmyfans.ui.main.view.fragment.PrivacyTermsFragment
import com.welvotec.allmyfans.utils.UiUtils
import com.welvotec.allmyfans.utils.copyToCache
import java.io.File
import java.util.Arrays
import java.util.TimeZone
import java.util.regex.Pattern
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

/**
 * Activity whose listeners are all wired in onCreate; network work runs through enqueued Retrofit
 * calls, with a shared loading dialog shown before each call and hidden in every callback.
 */
class SignupActivity : AppCompatActivity() {
    /**
     * Request codes that onActivityResult and the permission request use to tell the Google
     * sign-in result, the gallery pick and the storage permission apart; they must stay distinct.
     */
    private val RC_SIGN_IN = 101
    private val PICK_IMAGE = 100
    private val STORAGE_PERMISSION_REQUEST = 1000
    private lateinit var activitySignupBinding: ActivitySignupBinding
    /**
     * Set only when a PICK_IMAGE result comes back with RESULT_OK; it stays null until then, and
     * the done button will not submit while it is null.
     */
    private var fileToUpload: Uri? = null
    /**
     * Built in saveInBackground from the resolved file under the form field "picture", then handed
     * to performSignup.
     */
    var multipartBody: MultipartBody.Part? = null
    /**
     * Lazy, so PreferenceConfig is built with this Activity on first use rather than during
     * construction.
     */
    private val preferenceHelper: PreferenceConfig by lazy { PreferenceConfig(this) }
    lateinit var mGoogleSignInClient: GoogleSignInClient
    /**
     * Requests email, id and profile so that handleSignInResult can read the account's email, id,
     * display name and photo URL.
     */
    var gso: GoogleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
        .requestEmail().requestId().requestProfile().build()
    /**
     * Created in onCreate; onActivityResult forwards every non-Google result to it, which is how
     * the Facebook login callback gets invoked.
     */
    var callbackManager: CallbackManager? = null
    /**
     * Kept as a field so the success callback in referralCode can dismiss it; each call to
     * showCouponDialog replaces it with a new dialog.
     */
    var applyCouponDialog: Dialog? = null
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The SDK is initialised before any AccessToken or LoginManager use below, including the
        // logout that follows.
        FacebookSdk.sdkInitialize(applicationContext)
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso)
        // Clears any earlier Google session so that each visit to this screen starts with no
        // signed-in Google account.
        mGoogleSignInClient.signOut()
        callbackManager = CallbackManager.Factory.create()
        // Does the same for a leftover Facebook session.
        logoutfromFacebook()
        activitySignupBinding = DataBindingUtil.setContentView(this, com.welvotec.allmyfans.R.layout.activity_signup)
        val preferences = PreferenceManager.getDefaultSharedPreferences(this)
        // The referral row follows the "is_referral_enabled" default preference: "1" shows it, "0"
        // hides it, and any other value, including a missing one (read as the empty default),
        // leaves the layout's own visibility.
        if (preferences.getString("is_referral_enabled", "") == "1"){
            activitySignupBinding.referral.visibility = View.VISIBLE
        }else if (preferences.getString("is_referral_enabled", "") == "0"){
            activitySignupBinding.referral.visibility = View.GONE
        }
        // Terms and policy open the same fragment, told apart by the "key" argument; it is added
        // over the container and pushed on the back stack so Back removes it, and
        // commitAllowingStateLoss lets the commit go through even after state has been saved.
        activitySignupBinding.terms.setOnClickListener {
            val termsFragment = PrivacyTermsFragment()
            val bundle = Bundle()
            bundle.putString("key", "terms")
            termsFragment.arguments = bundle
            supportFragmentManager.beginTransaction()
                .add(com.welvotec.allmyfans.R.id.container, termsFragment).addToBackStack(null)
                .commitAllowingStateLoss()
        }
        activitySignupBinding.policy.setOnClickListener {
            val policyFragment = PrivacyTermsFragment()
            val bundle = Bundle()
            bundle.putString("key", "policy")
            policyFragment.arguments = bundle
            supportFragmentManager.beginTransaction()
                .add(com.welvotec.allmyfans.R.id.container, policyFragment).addToBackStack(null)
                .commitAllowingStateLoss()
        }

        // Checks run in order and only the first failure is shown. Names and username are checked
        // only for emptiness, without trimming. Email and password are trimmed first; for example,
        // a password of "  abc12  " trims to 5 characters and is rejected.
        activitySignupBinding.signupButton.setOnClickListener {

            if (activitySignupBinding.firstnameEdittext.text.isEmpty()) {
                Toast.makeText(this@SignupActivity, "Firstname cannot be empty!!", Toast.LENGTH_SHORT).show()
            } else if (activitySignupBinding.lastnameEdittext.text.isEmpty()) {
                Toast.makeText(this@SignupActivity, "Lastname cannot be empty!!", Toast.LENGTH_SHORT).show()
            } else if (activitySignupBinding.usernameEdittext.text.isEmpty()) {
                Toast.makeText(this@SignupActivity, "Username cannot be empty!!", Toast.LENGTH_SHORT).show()
            } else if (activitySignupBinding.emailEdittext.text.isEmpty()) {
                Toast.makeText(this@SignupActivity, "Email cannot be Empty!!", Toast.LENGTH_SHORT).show()
            } else if (!isEmailValid(activitySignupBinding.emailEdittext.text.toString().trim()))
                Toast.makeText(this@SignupActivity, "Invalid Email Address", Toast.LENGTH_SHORT).show()
            else if (activitySignupBinding.passwordEdittext.text.toString().trim().isEmpty()) {
                Toast.makeText(this@SignupActivity, "Password cannot be Empty!!", Toast.LENGTH_SHORT).show()
            } else if (activitySignupBinding.passwordEdittext.text.toString().trim().length < 6) {
                Toast.makeText(this@SignupActivity, "Password cannot be less than 6 characters!", Toast.LENGTH_SHORT).show()
            } else {
                // Once the form passes, the details layout gives way to the photo layout; the
                // picker and done listeners are attached only here, so they exist only after a
                // valid form.
                activitySignupBinding.detailslay.visibility = View.GONE
                activitySignupBinding.photolay.visibility = View.VISIBLE
                activitySignupBinding.profilePic.setOnClickListener {
                    callImagePicker()
                }
                // This value is temporary; a successful performSignup overwrites picture with the
                // server's value.
                preferenceHelper.picture = fileToUpload.toString()


                activitySignupBinding.doneButton.setOnClickListener {
                    // Done requires a picked photo; saveInBackground then resolves it to a file
                    // and starts the signup request.
                    if (fileToUpload == null) {
                        Toast.makeText(this@SignupActivity, "Kindly upload photo", Toast.LENGTH_SHORT)
                            .show()
                    } else {

                        saveInBackground(fileToUpload!!)
                    }
                }

            }
        }
        // The Google result comes back through onActivityResult under RC_SIGN_IN.
        activitySignupBinding.btnGoogleSign.setOnClickListener {
            val signInIntent = mGoogleSignInClient.signInIntent
            startActivityForResult(signInIntent, RC_SIGN_IN)
        }

        // Asks for public_profile and email; the result reaches the callback registered below once
        // onActivityResult passes it to callbackManager.
        activitySignupBinding.btnFacebook.setOnClickListener {
            LoginManager.getInstance()
                .logInWithReadPermissions(this, Arrays.asList("public_profile", "email"))
            LoginManager.getInstance().loginBehavior = LoginBehavior.WEB_VIEW_ONLY

            LoginManager.getInstance()
                .registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
                    override fun onSuccess(loginResult: LoginResult) {
                        // A Graph "me" request fetches the profile. optString returns an empty
                        // string for an absent field, so a user without a shared email is sent
                        // with an empty email. The picture URL is built from the id alone.
                        if (AccessToken.getCurrentAccessToken() != null) {
                            val request: GraphRequest =
                                GraphRequest.newMeRequest(
                                    AccessToken.getCurrentAccessToken()
                                ) { `object`, response ->
                                    Timber.d("%s", `object`)
                                    val id: String = `object`.optString("id")
                                    val email: String = `object`.optString("email")
                                    val name: String = `object`.optString("name")
                                    val profilepic: String =
                                        "https://graph.facebook.com/" + `object`.optString("id") + "/picture?type=large"
                                    doSocialLoginUser(
                                        id, email, name,
                                        profilepic, "facebook"
                                    )
                                }
                            // The fields parameter limits the Graph response to these fields; the
                            // request runs asynchronously and the lambda above fires later.
                            val permission_param = Bundle()
                            permission_param.putString("fields", "id,name,link,email,picture")
                            request.parameters = permission_param
                            request.executeAsync()
                        }
                    }

                    // On cancel the SDK session is logged out so the next attempt starts fresh.
                    override fun onCancel() {
                        LoginManager.getInstance().logOut()
                    }

                    override fun onError(error: FacebookException) {}
                })
        }

        activitySignupBinding.enterReferral.setOnClickListener {
            showCouponDialog()
        }
    }



    /**
     * Wraps a string as a text/plain body so it can travel as a multipart field alongside the
     * picture part.
     */
    private fun getPartFor(stuff: String): RequestBody{
        return stuff.toRequestBody("text/plain".toMediaTypeOrNull())
    }


    /**
     * Sends the manual signup. The parts are passed in the order email, password, name, firstname,
     * lastname, username, login_by, deviceType, deviceToken, time zone id, picture, which is not
     * this method's own parameter order.
     */
    private fun performSignup(firstname: String, lastname: String, name: String, username: String, email: String, password: String, login_by: String, deviceType: String, deviceToken: String, multipartBody: MultipartBody.Part?) {
        UiUtils.showLoadingDialog(this)
        val apiInterface: ApiInterface = ApiClient.instance!!.`interface`

        var call: Call<UserModel> =
            apiInterface.performSignup(getPartFor(email),getPartFor(password),getPartFor(name),getPartFor(firstname),getPartFor(lastname),getPartFor(username),getPartFor(login_by),getPartFor(deviceType),getPartFor(deviceToken), getPartFor(TimeZone.getDefault().id), multipartBody)

        call.enqueue(object : retrofit2.Callback<UserModel> {
            override fun onResponse(call: Call<UserModel>, response: retrofit2.Response<UserModel>) {
                // The loader is hidden first so it is dismissed on every response, whatever its
                // content.
                UiUtils.hideLoadingDialog()
                // Retrofit returns a null body for non-2xx responses; in that case nothing beyond
                // hiding the loader happens.
                val model = response.body()
                if (model != null) {
                    if (model.success) {
                        // Session fields are stored before the main screen starts, so that screen
                        // can read them at once.
                        preferenceHelper.uniqueId = model.data.uniqueId
                        preferenceHelper.userId = model.data.userId
                        preferenceHelper.email = model.data.email
                        preferenceHelper.username = model.data.username
                        preferenceHelper.loginstatus = true
                        preferenceHelper.token = model.data.token
                        preferenceHelper.devicetoken = model.data.deviceToken
                        preferenceHelper.name = model.data.name
                        preferenceHelper.picture = model.data.picture
                        preferenceHelper.cover = model.data.cover
                        preferenceHelper.pushnotification = model.data.pushNotify
                        preferenceHelper.emailnotification = model.data.emailNotify
                        preferenceHelper.gender = model.data.gender
                        val mainIntent = Intent(applicationContext, BottomNavigationActivity::class.java)
                        // The flags open the main screen as the top activity, and finish() keeps
                        // Back from returning to signup.
                        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        startActivity(mainIntent)
                        finish()
                        Log.e("Success", "Yes")
                    } else if (!model.success){
                        Log.e("Success", model.error)
                        Toast.makeText(this@SignupActivity, model.error, Toast.LENGTH_SHORT).show()
                    }
                }

            }

            // On network failure the loader is hidden and the error is logged; the user sees no
            // message.
            override fun onFailure(call: Call<UserModel>, t: Throwable) {
                UiUtils.hideLoadingDialog()
                Log.e("exception", t.toString())
            }
        })
    }


    /**
     * Opens SigninActivity and finishes this screen so the two do not stack.
     */
    fun callSignin(view: View) {
        val mainIntent = Intent(applicationContext, SigninActivity::class.java)
        startActivity(mainIntent)
        finish()
    }

    /**
     * The two toggle handlers swap which of showpassword and hidepassword is visible and set
     * different input types on the password field; exactly one icon is visible after either call.
     */
    fun callVisible(view: View) {
        activitySignupBinding.showpassword.visibility = View.GONE
        activitySignupBinding.hidepassword.visibility = View.VISIBLE
        activitySignupBinding.passwordEdittext.inputType = 0x00000080
    }

    fun callInvisible(view: View) {
        activitySignupBinding.showpassword.visibility = View.VISIBLE
        activitySignupBinding.hidepassword.visibility = View.GONE
        activitySignupBinding.passwordEdittext.inputType = 0x00000081
    }

    /**
     * Accepts 5 to 20 characters: an alphanumeric first and last character with 3 to 18 middle
     * units, each an alphanumeric or a single ".", "_" or "-" that is not followed by another
     * separator. "ab.cd" matches, "ab..cd" fails, and null returns false.
     */
    private fun isValidUsername(name: String?): Boolean {
        val expression = "^[a-zA-Z0-9]([._-](?![._-])|[a-zA-Z0-9]){3,18}[a-zA-Z0-9]\$"
        val pattern = Pattern.compile(expression)
        if (name == null) {
            return false
        }
        val inputStr: CharSequence = name
        val matcher = pattern.matcher(inputStr)
        return matcher.matches()
    }

    /**
     * An empty string is rejected before the platform's EMAIL_ADDRESS pattern is required to match
     * the whole string.
     */
    private fun isEmailValid(email: String): Boolean =
        !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches()

    /**
     * Shared by the Google and Facebook routes. It sends the social id, provider name, email,
     * name, an empty string, the picture URL, "android", the stored FCM token and the device time
     * zone. On success it stores the same fields as manual signup, plus videocallamount.
     */
    protected fun doSocialLoginUser(
        socialUniqueId: String, email: String, name: String, picture: String,
        loginBy: String
    ) {
        UiUtils.showLoadingDialog(this)
        val defaultPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        val apiInterface = ApiClient.instance!!.`interface`
        // Falls back to an empty string when no FCM token has been stored.
        val FcmToken = defaultPreferences.getString("FCM_TOKEN", "").toString()
        val call = apiInterface.performsocialSignin(
            socialUniqueId,
            loginBy,
            email,
            name,
            "",
            picture,
            "android",
            FcmToken, TimeZone.getDefault().id
        )

        call.enqueue(object : Callback<UserModel?> {
            override fun onResponse(
                call: Call<UserModel?>,
                response: Response<UserModel?>
            ) {
                Log.e("Response", response.body().toString())
                UiUtils.hideLoadingDialog()
                val model = response.body()
                // A null model covers non-2xx responses; the toast then shows model?.error, which
                // is null in that case.
                if (model == null || !model.success) {
                    Toast.makeText(this@SignupActivity, model?.error, Toast.LENGTH_SHORT).show()
                    return
                }
                    val data = model.data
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
                    var mainIntent =
                        Intent(applicationContext, BottomNavigationActivity::class.java)
                    mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    startActivity(mainIntent)
                    finish()
            }

            // On failure only the loader is hidden.
            override fun onFailure(call: Call<UserModel?>, t: Throwable) {
                UiUtils.hideLoadingDialog()
            }
        })
    }


    /**
     * The image check and the Google/Facebook branch are independent: a PICK_IMAGE result, not
     * being RC_SIGN_IN, also falls into the else branch and is passed to callbackManager.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK) {
            // data is asserted non-null whenever the picker reports RESULT_OK.
            fileToUpload = data!!.data
            Log.e("file",fileToUpload.toString())
            // Glide loads the picked Uri into profilePic as a preview.
            Glide.with(this).load(fileToUpload).into(activitySignupBinding.profilePic)
        }
        if (requestCode == RC_SIGN_IN) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleSignInResult(task)
        } else {
            callbackManager?.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * getResult throws ApiException when sign-in failed; the catch below only logs the status
     * code. The id and email are turned into strings with toString, and a missing photo URL
     * becomes an empty string.
     */
    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            val account = completedTask.getResult(ApiException::class.java)
            if (account != null) {
                var photoImg = ""
                try {
                    photoImg = account.photoUrl?.toString() ?: ""
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                doSocialLoginUser(account.id.toString(), account.email.toString(), account.displayName!!, photoImg, "google")
            }
        } catch (e: ApiException) {
            // The ApiException status code indicates the detailed failure reason.
            // Please refer to the GoogleSignInStatusCodes class reference for more information.
            Timber.d("signInResult:failed code=%s", e.statusCode)
        }
    }

    /**
     * When a token exists, a DELETE on /me/permissions revokes the app's permissions, and its
     * callback then logs out the local LoginManager session. With no token it returns at once.
     */
    fun logoutfromFacebook() {
        if (AccessToken.getCurrentAccessToken() == null) {
            return  // already logged out
        }
        GraphRequest(AccessToken.getCurrentAccessToken(), "/me/permissions/", null, HttpMethod.DELETE) {
                LoginManager.getInstance().logOut()
            }.executeAsync()
    }

    /**
     * Without storage read permission, a dialog is shown whose Grant button only requests the
     * permission; this branch itself does not open the picker.
     */
    private fun callImagePicker() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            val alertDialog = AlertDialog.Builder(this)
                .setIcon(R.mipmap.ic_launcher)
                .setTitle(getString(R.string.need_storage_permission_title))
                .setMessage(getString(R.string.need_storage_permission_desc))
                .setPositiveButton(getString(R.string.grant)) { dialog, which ->
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                        STORAGE_PERMISSION_REQUEST
                    )
                }
                .setNegativeButton(getString(R.string.cancel), null).create()
            alertDialog.show()
        } else {
            val openGalleryIntent = Intent(Intent.ACTION_PICK)
            openGalleryIntent.type = "image/*"
            startActivityForResult(openGalleryIntent, PICK_IMAGE)
        }
    }

    /**
     * Tries to turn the Uri into a real file path. If that fails, it falls back to copyToCache
     * under the name "picture", and if neither gives a file it shows a toast and stops. The
     * display name is first and last name joined by a space, for example "Ann" and "Lee" give "Ann
     * Lee".
     */
    private fun saveInBackground(selectedimageurl: Uri) {
        if (selectedimageurl.toString().isNotEmpty()) {
            val path = getPathFromURI(this@SignupActivity, selectedimageurl)
            val file = path?.let { File(it) } ?: copyToCache(this, selectedimageurl, "picture")
            if (file == null) {
                Toast.makeText(this@SignupActivity, "Kindly upload photo", Toast.LENGTH_SHORT).show()
                return
            }
            val requestBody: RequestBody = file.asRequestBody("image/*".toMediaTypeOrNull())

             multipartBody =
                MultipartBody.Part.createFormData("picture", file.name, requestBody)

            val defaultPreferences = PreferenceManager.getDefaultSharedPreferences(this)
            var name = activitySignupBinding.firstnameEdittext.text.toString() + " " + activitySignupBinding.lastnameEdittext.text.toString()
            performSignup(activitySignupBinding.firstnameEdittext.text.toString(),
                activitySignupBinding.lastnameEdittext.text.toString(), name, activitySignupBinding.usernameEdittext.text.toString(),
                activitySignupBinding.emailEdittext.text.toString(), activitySignupBinding.passwordEdittext.text.toString(), "manual", "android",
                defaultPreferences.getString("FCM_TOKEN", "").toString(), multipartBody)
        } else if (selectedimageurl.toString().isEmpty()) {
            Toast.makeText(this@SignupActivity, "Kindly upload photo", Toast.LENGTH_SHORT).show()
        }
    }


    /**
     * Maps a Uri to a filesystem path. It handles document Uris from external storage (primary
     * volume only), downloads and media (images only), queries _data for other content Uris and
     * uses the path of file Uris. Anything else, or any branch that finds nothing, returns null.
     */
    private fun getPathFromURI(context: Context, uri: Uri): String? {
        // DocumentProvider
        if (DocumentsContract.isDocumentUri(context, uri)) {
            // ExternalStorageProvider
            if (isExternalStorageDocument(uri)) {
                var docId = DocumentsContract.getDocumentId(uri)
                // For example, a document id of "primary:DCIM/a.jpg" splits into "primary" and
                // "DCIM/a.jpg", giving the storage root plus "/DCIM/a.jpg"; a non-primary volume
                // falls through to null.
                var split = docId.split(":").toTypedArray()
                var type = split[0]
                // This is for checking Main Memory
                if ("primary".equals(type, ignoreCase = true)) {
                    return Environment.getExternalStorageDirectory().toString() + "/" + split[1]
                }
            } else if (isDownloadsDocument(uri)) {
                // Before M, an id of the form "raw:/path" is returned with the prefix stripped; a
                // numeric id is appended to public_downloads and its _data column is queried. A
                // non-numeric id is caught and ends at the final null.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    val id = DocumentsContract.getDocumentId(uri)
                    if (id.startsWith("raw:")) {
                        return id.replaceFirst("raw:".toRegex(), "")
                    }
                    try {
                        val contentUri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"),
                            id.toLong()
                        )
                        return getDataColumn(context, contentUri, null, null)
                    } catch (e: NumberFormatException) {
                        e.printStackTrace()
                    }
                } else {

                    // From M on, the display name is tried first as a file under the Download
                    // directory: for example, "a.jpg" becomes root + "/Download/a.jpg", returned
                    // only if that file exists.
                    var cursor: Cursor? = null
                    val column = "_display_name"

                    try {
                        cursor = context.getContentResolver()
                            .query(uri, arrayOf(column), null, null, null)
                        if (cursor != null && cursor.moveToFirst()) {
                            val index = 0
                            val fileName = cursor.getString(index)
                            val path =
                                Environment.getExternalStorageDirectory().toString() + "/Download/" + fileName
                            if (!TextUtils.isEmpty(path) && File(path).exists()) {
                                return path
                            }
                        }
                    } finally {
                        // The cursor is closed on every path, including the early return above.
                        if (cursor != null) cursor.close()
                    }
                    // If the name lookup finds nothing, the document id is used: a raw: prefix is
                    // stripped, otherwise the id is treated as a numeric download row.
                    val id = DocumentsContract.getDocumentId(uri)
                    if (!TextUtils.isEmpty(id)) {
                        if (id.startsWith("raw:")) {
                            return id.replaceFirst("raw:".toRegex(), "")
                        }
                        val contentUriPrefixesToTry = arrayOf(
                            "content://downloads/public_downloads",
                            "content://downloads/my_downloads"
                        )
                        // Only the first prefix is tried; its lookup result is returned as is
                        for (contentUriPrefix in contentUriPrefixesToTry) {
                            return try {
                                val contentUri = ContentUris.withAppendedId(
                                    Uri.parse(contentUriPrefix),
                                    id.toLong()
                                )
                                getDataColumn(context, contentUri, null, null)
                            } catch (e: NumberFormatException) {
                                uri.path!!.replaceFirst("^/document/raw:", "").replaceFirst("^raw:", "")
                            }
                        }
                    }
                }
            } else if (isMediaDocument(uri)) {
                // For example, "image:42" gives the type "image" and the row "42", which is looked
                // up by _id in the external images table; only the image type sets a table.
                val docId = DocumentsContract.getDocumentId(uri)
                val split = docId.split(":").toTypedArray()
                val type = split[0]
                var contentUri: Uri? = null
                if ("image" == type) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                }
                val selection = "_id=?"
                val selectionArgs = arrayOf(split[1])
                return getDataColumn(context, contentUri, selection, selectionArgs)
            }
        } else if ("content".equals(uri.scheme, ignoreCase = true)) {
            // Content Uris that are not document Uris are queried directly for their _data column.
            return getDataColumn(context, uri, null, null)
        } else if ("file".equals(uri.scheme, ignoreCase = true)) {
            return uri.path
        }
        return null
    }

    /**
     * Queries only the MediaStore DATA column and returns the first row's value, or null when the
     * cursor is null or empty. The finally block closes the cursor on every path.
     */
    private fun getDataColumn(
        context: Context,
        uri: Uri?,
        selection: String?,
        selectionArgs: Array<String>?
    ): String? {
        var cursor: Cursor? = null
        val column = MediaStore.Images.Media.DATA
        val projection = arrayOf(column)

        try {
            cursor = context.contentResolver.query(uri!!, projection, selection, selectionArgs, null)
            if (cursor != null && cursor.moveToFirst()) {
                val index = cursor.getColumnIndexOrThrow(column)
                return cursor.getString(index)
            }
        } finally {
            if (cursor != null)
                cursor.close()
        }
        return null
    }


    /**
     * Each of the three helpers compares the Uri authority with the fixed authority of a platform
     * document provider.
     */
    private fun isExternalStorageDocument(uri: Uri): Boolean {
        return "com.android.externalstorage.documents" == uri.authority
    }

    private fun isDownloadsDocument(uri: Uri): Boolean {
        return "com.android.providers.downloads.documents" == uri.authority
    }


    private fun isMediaDocument(uri: Uri): Boolean {
        return "com.android.providers.media.documents" == uri.authority
    }


    /**
     * Each call builds a new full-screen, light-themed dialog with no title and the blur-behind
     * flag. Close dismisses it, remove clears the text, and apply sends the entered text to
     * referralCode.
     */
    private fun showCouponDialog() {

            applyCouponDialog = Dialog(this, android.R.style.Theme_Light)
            applyCouponDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            applyCouponDialog!!.setContentView(R.layout.dialog_apply_referral_code)
            applyCouponDialog!!.window!!.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND)

            //close dialog
            applyCouponDialog!!.findViewById<View>(R.id.closeCouponBox)
                .setOnClickListener { applyCouponDialog!!.dismiss() }

            //widgets
            val couponText = applyCouponDialog!!.findViewById<EditText>(R.id.couponEditText)
            val removecoupon = applyCouponDialog!!.findViewById<TextView>(R.id.removeCoupon)
            removecoupon.setOnClickListener {
                couponText.setText("")
            }
            val loading: View = applyCouponDialog!!.findViewById<View>(R.id.loadingView)
            val error: View = applyCouponDialog!!.findViewById<View>(R.id.errorView)
            val apply: View = applyCouponDialog!!.findViewById<View>(R.id.applyCouponBtn)

            //on focus
            if (couponText.isFocused) {
                error.visibility = View.GONE
                loading.visibility = View.GONE
            }

            //coupon apply
            apply.setOnClickListener {
                if (couponText == null) {
                    Toast.makeText(this, "Enter a referral code", Toast.LENGTH_SHORT).show()
                } else {
                    Log.e("afaf", couponText.text.toString())
                    referralCode(couponText.text.toString())
                }
            }
            applyCouponDialog!!.show()

    }

    /**
     * Sends the stored user id (as a string) and token together with the code. A successful body
     * shows its message and dismisses the dialog; an unsuccessful one shows the error and leaves
     * the dialog open. A null body only hides the loader.
     */
    private fun referralCode(couponText: String) {
        UiUtils.showLoadingDialog(this)
        val apiInterface = ApiClient.instance!!.`interface`
        val call = apiInterface.referralValidate(preferenceHelper.userId.toString(),
            preferenceHelper.token, couponText)


        call.enqueue(object : Callback<ReferralModel> {
            override fun onResponse(
                call: Call<ReferralModel>,
                response: Response<ReferralModel>
            ) {
                UiUtils.hideLoadingDialog()
                if (response.body() != null) {
                    val model = response.body()
                    if (model!!.success) {
                        Toast.makeText(this@SignupActivity, model.message, Toast.LENGTH_SHORT)
                            .show()
                        applyCouponDialog?.dismiss()
                    } else if (!model.success) {
                        Toast.makeText(this@SignupActivity, model.error, Toast.LENGTH_SHORT).show()
                        Log.e("Success", model.error)
                    }
                }
            }

            // On network failure the loader is hidden and the throwable's message is shown as a
            // toast.
            override fun onFailure(call: Call<ReferralModel>, t: Throwable) {
                UiUtils.hideLoadingDialog()
                Log.e("exception1", t.toString())
                Toast.makeText(this@SignupActivity, t.message, Toast.LENGTH_SHORT).show()
            }

        })
    }

}
