/*
 * Lets the signed-in user edit their profile text and replace their profile and cover pictures. On
 * create it shows the stored images, asks the server for the full profile and fills the form from
 * the reply. The done button compares each field against the returned UserDataModel, sends only
 * the changed ones, then uploads whichever picture parts are set. Pictures come from a gallery
 * pick, a camera capture into an app file, or a crop of the current picture, and each route ends
 * by storing a multipart part in profileMultipartBody or coverMultipartBody. The temp and croptemp
 * fields record which picture a pending result belongs to, so they must be set before a result is
 * handled.
 */
package com.welvotec.allmyfans.ui.main.view.activity

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.Context
import android.content.ContentUris
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil

import com.bumptech.glide.Glide
import com.google.android.material.shape.CornerFamily
import com.welvotec.allmyfans.R
import com.welvotec.allmyfans.data.api.ApiClient
import com.welvotec.allmyfans.data.model.UserDataModel
import com.welvotec.allmyfans.data.model.UserModel
import com.welvotec.allmyfans.data.repository.PreferenceConfig
import com.welvotec.allmyfans.databinding.ActivityEditprofileBinding
import com.welvotec.allmyfans.databinding.AlertdialogImageoptionsBinding
import com.welvotec.allmyfans.utils.UiUtils
import com.welvotec.allmyfans.utils.copyToCache
import com.theartofdev.edmodo.cropper.CropImage

import eightbitlab.com.blurview.RenderScriptBlur

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EditprofileActivity : AppCompatActivity() {
    private lateinit var activityEditprofileBinding: ActivityEditprofileBinding
    /**
     * Lazy so that PreferenceConfig gets the activity as its context on first use inside onCreate,
     * not while the activity object is being constructed.
     */
    private val preferenceHelper: PreferenceConfig by lazy { PreferenceConfig(this) }
    /**
     * Assigned only by the success branch of profileDetails; the done button checks isInitialized
     * before comparing fields against it.
     */
    private lateinit var userDataModel: UserDataModel
    /**
     * Set once onStart has copied the stored name and username into the form, so later onStart
     * calls do not overwrite what the user typed.
     */
    private var namesFilled = false
    /**
     * Tells saveImageInBackground which part to build: 1 builds the profile part and 2 builds the
     * cover part. saveImageForPicture and saveImageForCover set it to 3 and 4, which
     * saveImageInBackground ignores.
     */
    private var temp = 0
    /**
     * Set just before a crop starts, 3 for the cover and 4 for the profile picture, and read when
     * the crop result comes back to decide which image it replaces.
     */
    private var croptemp = 0
    /**
     * Used both as a log tag and as the name of the subfolder that holds camera captures.
     */
    val APP_TAG = "Celeblypro"
    /**
     * Request code for a profile-picture camera capture, matched in onActivityResult; 4301 plays
     * the same part for the cover.
     */
    val CAPTURE_PICTURE_ACTIVITY_REQUEST_CODE = 1034
    /**
     * Set by onLaunchPictureCamera before the camera starts; the capture branch of
     * onActivityResult reads it with !!, so it must be set by the time that result arrives.
     */
    var pictureFile: File? = null
    var coverFile: File? = null
    /**
     * A fixed file name, so each new profile capture replaces the previous file; coverFileName
     * works the same way for the cover.
     */
    var pictureFileName = "picture.jpg"
    val CAPTURE_COVER_ACTIVITY_REQUEST_CODE = 4301
    var coverFileName = "cover.jpg"
    /**
     * Assigned by a gallery, camera or crop result. Clicking blurView4 passes it to the cropper,
     * and onActivityResult makes blurView4 visible right after assigning it; coverUri and
     * blurView3 are paired the same way.
     */
    private lateinit var profileUri: Uri
    private lateinit var coverUri: Uri
    /**
     * Null until a picture has been chosen. The done button picks its upload call from which of
     * the two parts are set.
     */
    var profileMultipartBody: MultipartBody.Part? = null
    var coverMultipartBody: MultipartBody.Part? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before any of the view setup below can run.
        activityEditprofileBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_editprofile)
        // Rebuilds the image's shape with all four corners rounded to radius 10, keeping the rest
        // of its current shape settings.
        activityEditprofileBinding.profilePic.shapeAppearanceModel =
            activityEditprofileBinding.profilePic.shapeAppearanceModel
                .toBuilder()
                .setTopRightCorner(CornerFamily.ROUNDED, 10f)
                .setBottomRightCorner(CornerFamily.ROUNDED, 10f)
                .setTopLeftCorner(CornerFamily.ROUNDED, 10f)
                .setBottomLeftCorner(CornerFamily.ROUNDED, 10f)
                .build()
        // Shows the stored cover and picture at once, before the profile reply arrives;
        // callFunction updates these stored values after a successful upload.
        Glide.with(this).load(preferenceHelper.cover).into(activityEditprofileBinding.coverPicture)
        Glide.with(this).load(preferenceHelper.picture)
            .into(activityEditprofileBinding.profilePic)
        // Tapping the overlay on the cover opens the cropper on the current cover image; croptemp
        // 3 sends the crop result back to the cover.
        activityEditprofileBinding.blurView3.setOnClickListener {
            croptemp = 3
            CropImage.activity(coverUri).start(this@EditprofileActivity)
        }
        // Same for the profile picture, with croptemp 4.
        activityEditprofileBinding.blurView4.setOnClickListener {
            croptemp = 4
            CropImage.activity(profileUri).start(this@EditprofileActivity)
        }
        // profileDetails returns before the reply arrives, so the form stays empty and the done
        // button inert until its callback runs.
        profileDetails()
        blurBackground()
        activityEditprofileBinding.doneButton.setOnClickListener {
            if (!::userDataModel.isInitialized) return@setOnClickListener
            // Collects only the fields whose trimmed text differs from the server copy, keyed by
            // the server's field names. For example, if only about changes from "hi" to "hello",
            // the map holds just about=hello. The text is trimmed before comparing, so " hi "
            // still counts as unchanged.
            val dynamicParams = HashMap<String, String>()
            if (activityEditprofileBinding.usernameEdittext.text.toString()
                    .trim() != userDataModel.username
            ) {
                dynamicParams["username"] =
                    activityEditprofileBinding.usernameEdittext.text.toString().trim()
            }
            if (activityEditprofileBinding.displaynameEdittext.text.toString()
                    .trim() != userDataModel.name
            ) {
                dynamicParams["name"] =
                    activityEditprofileBinding.displaynameEdittext.text.toString().trim()
            }
            if (activityEditprofileBinding.usernameEdittext.text.toString()
                    .trim() != userDataModel.username
            ) {
                dynamicParams["username"] =
                    activityEditprofileBinding.usernameEdittext.text.toString().trim()
            }
            // The price fields are compared only while enabled, and profileDetails enables them
            // only when isSubscriptionEnabled is 1, so disabled prices never add a key.
            if (activityEditprofileBinding.monthlyEdittext.isEnabled) {
                if (activityEditprofileBinding.monthlyEdittext.text.toString()
                        .trim() != userDataModel.monthlyAmount
                ) {
                    dynamicParams["monthly_amount"] =
                        activityEditprofileBinding.monthlyEdittext.text.toString().trim()
                }
            }
            if (activityEditprofileBinding.yearlyEdittext.isEnabled) {
                if (activityEditprofileBinding.yearlyEdittext.text.toString()
                        .trim() != userDataModel.yearlyAmount
                ) {
                    dynamicParams["yearly_amount"] =
                        activityEditprofileBinding.yearlyEdittext.text.toString().trim()
                }
            }
            if (activityEditprofileBinding.aboutEdittext.text.toString()
                    .trim() != userDataModel.about
            ) {
                dynamicParams["about"] =
                    activityEditprofileBinding.aboutEdittext.text.toString().trim()
            }
            if (activityEditprofileBinding.websiteurlEdittext.text.toString()
                    .trim() != userDataModel.website
            ) {
                dynamicParams["website"] =
                    activityEditprofileBinding.websiteurlEdittext.text.toString().trim()
            }
            if (activityEditprofileBinding.amazonEdittext.text.toString().trim() != userDataModel.amazonWishlist
            ) {
                dynamicParams["amazon_wishlist"] =
                    activityEditprofileBinding.amazonEdittext.text.toString().trim()
            }
            if (activityEditprofileBinding.instagramlinkEdittext.text.toString()
                    .trim() != userDataModel.instagramLink
            ) {
                dynamicParams["instagram_link"] =
                    activityEditprofileBinding.instagramlinkEdittext.text.toString().trim()
            }
            if (activityEditprofileBinding.facebooklinkEdittext.text.toString()
                    .trim() != userDataModel.facebookLink
            ) {
                dynamicParams["facebook_link"] =
                    activityEditprofileBinding.facebooklinkEdittext.text.toString().trim()
            }
            if (activityEditprofileBinding.twitterlinkEdittext.text.toString()
                    .trim() != userDataModel.twitterLink
            ) {
                dynamicParams["twitter_link"] =
                    activityEditprofileBinding.twitterlinkEdittext.text.toString().trim()
            }
            if (activityEditprofileBinding.snapchatlinkEdittext.text.toString()
                    .trim() != userDataModel.snapchatLink
            ) {
                dynamicParams["snapchat_link"] =
                    activityEditprofileBinding.snapchatlinkEdittext.text.toString().trim()
            }
            if (activityEditprofileBinding.linkedinlinkEdittext.text.toString()
                    .trim() != userDataModel.linkedinLink
            ) {
                dynamicParams["linkedin_link"] =
                    activityEditprofileBinding.linkedinlinkEdittext.text.toString().trim()
            }
            if (activityEditprofileBinding.pinterestEdittext.text.toString()
                    .trim() != userDataModel.pinterestLink
            ) {
                dynamicParams["pinterest_link"] =
                    activityEditprofileBinding.pinterestEdittext.text.toString().trim()
            }
            if (activityEditprofileBinding.youtubeEdittext.text.toString()
                    .trim() != userDataModel.youtubeLink
            ) {
                dynamicParams["youtube_link"] =
                    activityEditprofileBinding.youtubeEdittext.text.toString().trim()
            }
            if (activityEditprofileBinding.twitchEdittext.text.toString()
                    .trim() != userDataModel.twitchLink
            ) {
                dynamicParams["twitch_link"] =
                    activityEditprofileBinding.twitchEdittext.text.toString().trim()
            }
            // Text changes are sent only when at least one field differs; an empty map sends no
            // request.
            if (dynamicParams.isNotEmpty()) {
                editProfile(dynamicParams)
            }
            // Kotlin's toString on a null reference gives the text null, so each test passes when
            // that part is set. With both parts set the combined call is used; otherwise the call
            // for the one part that is set; with neither set, no upload is sent.
            val call: Call<UserModel>?
            if (profileMultipartBody.toString() != "null"&&coverMultipartBody.toString() != "null") {
                // The user id and token go in as text/plain parts built by getPartFor, alongside
                // the image parts.
                call = ApiClient.getInstance()!!.getInterface().editProfileWithBoth(getPartFor(preferenceHelper.userId.toString()), getPartFor(preferenceHelper.token), profileMultipartBody,coverMultipartBody)
                callFunction(call)
            }else if (profileMultipartBody.toString() != "null") {
                call = ApiClient.getInstance()!!.getInterface().editProfileWithProfile(getPartFor(preferenceHelper.userId.toString()), getPartFor(preferenceHelper.token), profileMultipartBody)
                callFunction(call)
            } else if(coverMultipartBody.toString() != "null"){
                call = ApiClient.getInstance()!!.getInterface().editProfileWithCover(getPartFor(preferenceHelper.userId.toString()), getPartFor(preferenceHelper.token),coverMultipartBody)
                callFunction(call)
            }
            // The activity closes without waiting for either reply. The enqueued callbacks still
            // run when the replies arrive and store the returned values in preferences.
            finish()
        }
        // Opens a small dialog offering gallery or camera for the profile picture.
        activityEditprofileBinding.profileCard.setOnClickListener {
            val alertDialogBuilder = AlertDialog.Builder(this, R.style.MyDialogTheme)
            val dialogBinding: AlertdialogImageoptionsBinding = DataBindingUtil.inflate(
                layoutInflater,
                R.layout.alertdialog_imageoptions,
                null,
                false
            )
            alertDialogBuilder.setView(dialogBinding.root)
            val alertDialog = alertDialogBuilder.create()
            alertDialog.show()
            // Sets the dialog to 60% of the screen width; on a 1080 px wide display that gives
            // (1080 × 0.6) = 648 px.
            val displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            val displayWidth: Int = displayMetrics.widthPixels
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(alertDialog.window?.attributes)
            val dialogWindowWidth = (displayWidth * 0.6f).toInt()
            layoutParams.width = dialogWindowWidth
            alertDialog.window?.attributes = layoutParams
            dialogBinding.galleryLayout.setOnClickListener {
                // Runtime permissions exist from API 23. When permission is missing it is
                // requested with code 1 and nothing else happens, so the pick starts only on a
                // later tap once it has been granted.
                if (Build.VERSION.SDK_INT >= 23) {
                    if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED
                    ) {
                        getProfilePicIntent()
                    } else {
                        Log.v("TAG", "Permission is revoked")
                        ActivityCompat.requestPermissions(
                            this,
                            arrayOf(
                                Manifest.permission.READ_EXTERNAL_STORAGE
                            ), 1
                        )
                    }
                } else {
                    getProfilePicIntent()
                }
                // The dialog closes in every branch, whether the pick started or a permission
                // request was shown.
                alertDialog.dismiss()
            }
            // Same permission pattern for the camera, leading to a capture into pictureFile.
            dialogBinding.cameraLayout.setOnClickListener {
                if (Build.VERSION.SDK_INT >= 23) {
                    if (checkSelfPermission(Manifest.permission.CAMERA)
                        == PackageManager.PERMISSION_GRANTED
                    ) {
                        onLaunchPictureCamera()
                    } else {
                        ActivityCompat.requestPermissions(
                            this,
                            arrayOf(
                                Manifest.permission.CAMERA
                            ), 1
                        )
                    }
                } else {
                    onLaunchPictureCamera()
                }
                alertDialog.dismiss()
            }
        }
        // The same dialog for the cover, with gallery and camera routed to the cover launchers.
        activityEditprofileBinding.coverPicture.setOnClickListener {
            val alertDialogBuilder = AlertDialog.Builder(this, R.style.MyDialogTheme)
            val dialogBinding: AlertdialogImageoptionsBinding = DataBindingUtil.inflate(
                layoutInflater,
                R.layout.alertdialog_imageoptions,
                null,
                false
            )
            alertDialogBuilder.setView(dialogBinding.root)
            val alertDialog = alertDialogBuilder.create()
            alertDialog.show()
            val displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            val displayWidth: Int = displayMetrics.widthPixels
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(alertDialog.window?.attributes)
            val dialogWindowWidth = (displayWidth * 0.6f).toInt()
            layoutParams.width = dialogWindowWidth
            alertDialog.window?.attributes = layoutParams
            dialogBinding.galleryLayout.setOnClickListener {
                if (Build.VERSION.SDK_INT >= 23) {
                    if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED
                    ) {
                        getCoverPicIntent()
                    } else {
                        Log.v("TAG", "Permission is revoked")
                        ActivityCompat.requestPermissions(
                            this,
                            arrayOf(
                                Manifest.permission.READ_EXTERNAL_STORAGE
                            ), 1
                        )
                    }
                } else {
                    getCoverPicIntent()
                }
                alertDialog.dismiss()
            }
            dialogBinding.cameraLayout.setOnClickListener {
                if (Build.VERSION.SDK_INT >= 23) {
                    if (checkSelfPermission(Manifest.permission.CAMERA)
                        == PackageManager.PERMISSION_GRANTED
                    ) {
                        onLaunchCoverCamera()
                    } else {
                        ActivityCompat.requestPermissions(
                            this,
                            arrayOf(
                                Manifest.permission.CAMERA
                            ), 1
                        )
                    }
                } else {
                    onLaunchCoverCamera()
                }
                alertDialog.dismiss()
            }
        }
        // Leaves without sending anything.
        activityEditprofileBinding.backButton.setOnClickListener { finish() }

    }

    /**
     * Name fields are filled from preferences on the first start only.
     */
    override fun onStart() {
        super.onStart()
        // Returning from the gallery, camera or cropper calls onStart again; the flag keeps those
        // returns from resetting the name fields to the stored values.
        if (!namesFilled) {
            activityEditprofileBinding.displaynameEdittext.setText(preferenceHelper.name)
            activityEditprofileBinding.usernameEdittext.setText(preferenceHelper.username)
            namesFilled = true
        }
    }

    /**
     * Starts the camera with EXTRA_OUTPUT pointing at a FileProvider content URI for pictureFile,
     * so the camera app can write the full-size image there. The result handler then reads the
     * file rather than the returned intent.
     */
    private fun onLaunchPictureCamera() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        pictureFile = getPhotoFileUri(pictureFileName)
        val fileProvider: Uri? =
            pictureFile?.let {
                FileProvider.getUriForFile(
                    this@EditprofileActivity,
                    "com.welvotec.celeblypro.fileprovider",
                    it
                )
            }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileProvider)
        // If no app can handle the capture, nothing starts, but pictureFile has already been
        // replaced.
        if (intent.resolveActivity(packageManager) != null) {
            startActivityForResult(intent, CAPTURE_PICTURE_ACTIVITY_REQUEST_CODE)
        }
    }

    /**
     * Cover counterpart of onLaunchPictureCamera, writing to coverFile and returning with
     * CAPTURE_COVER_ACTIVITY_REQUEST_CODE.
     */
    private fun onLaunchCoverCamera() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        coverFile = getPhotoFileUri(coverFileName)
        val fileProvider: Uri? =
            coverFile?.let {
                FileProvider.getUriForFile(
                    this@EditprofileActivity,
                    "com.welvotec.celeblypro.fileprovider",
                    it
                )
            }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileProvider)
        if (intent.resolveActivity(packageManager) != null) {
            startActivityForResult(intent, CAPTURE_COVER_ACTIVITY_REQUEST_CODE)
        }
    }

    /**
     * Returns a File, not a URI, inside the app's external Pictures directory under the APP_TAG
     * subfolder. If the folder cannot be created it only logs and still returns the path.
     */
    private fun getPhotoFileUri(fileName: String): File {
        val mediaStorageDir = File(
            getExternalFilesDir(Environment.DIRECTORY_PICTURES),
            APP_TAG
        )
        if (!mediaStorageDir.exists() && !mediaStorageDir.mkdirs()) {
            Log.d(APP_TAG, "failed to create directory")
        }
        return File(mediaStorageDir.path + File.separator + fileName)
    }

    /**
     * Dispatches on request code: 111 and 222 are gallery picks for profile and cover, the two
     * capture codes are camera results, and the crop code returns from CropImage. Any result other
     * than RESULT_OK, such as a cancel, is ignored and leaves the current pictures and parts as
     * they were.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 111) {
                // When several items come back in clipData, each one overwrites profileUri and the
                // profile part in turn, so the last item wins; with three items, the third image
                // is used.
                if (data?.clipData != null) {
                    val mClipData: ClipData? = data.clipData
                    val count = mClipData!!.itemCount
                    for (i in 0 until count) {
                        val imageUri = mClipData.getItemAt(i).uri
                        profileUri = imageUri
                        // temp must be set before saveImageInBackground, which reads it to choose
                        // the picture part over the cover part.
                        temp = 1
                        Glide.with(this).load(profileUri).into(activityEditprofileBinding.profilePic)
                        saveImageInBackground(profileUri)
                        activityEditprofileBinding.blurView4.visibility = View.VISIBLE
                    }
                } else if (data?.data != null) {
                    val imageUri = data.data
                    profileUri = imageUri!!
                    temp = 1
                    Glide.with(this).load(profileUri).into(activityEditprofileBinding.profilePic)
                    saveImageInBackground(profileUri)
                    activityEditprofileBinding.blurView4.visibility = View.VISIBLE
                }
            } else if (requestCode == 222) {
                // Cover counterpart of the gallery branch above, with temp 2 and blurView3.
                if (data?.clipData != null) {
                    val mClipData: ClipData? = data.clipData
                    val count = mClipData!!.itemCount
                    for (i in 0 until count) {
                        val imageUri = mClipData.getItemAt(i).uri
                        coverUri = imageUri
                        temp = 2
                        Glide.with(this).load(coverUri).into(activityEditprofileBinding.coverPicture)
                        saveImageInBackground(coverUri)
                        activityEditprofileBinding.blurView3.visibility = View.VISIBLE
                    }
                } else if (data?.data != null) {
                    val imageUri = data.data
                    coverUri = imageUri!!
                    temp = 2
                    Glide.with(this).load(coverUri).into(activityEditprofileBinding.coverPicture)
                    saveImageInBackground(coverUri)
                    activityEditprofileBinding.blurView3.visibility = View.VISIBLE
                }
            } else if (requestCode == CAPTURE_PICTURE_ACTIVITY_REQUEST_CODE) {
                // Decodes the full-size capture from the file and reads its EXIF orientation. A
                // missing tag reads as the default 0 and, like the flip orientations, falls to the
                // else branch unrotated.
                val myBitmap = BitmapFactory.decodeFile(pictureFile!!.absolutePath)
                val ei = ExifInterface(pictureFile!!.absoluteFile)
                val orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)
                Log.e("ei", orientation.toString())
                val correctBmp: Bitmap? = when (orientation) {
                    ExifInterface.ORIENTATION_NORMAL -> {
                        myBitmap
                    }
                    ExifInterface.ORIENTATION_ROTATE_90 -> {
                        // For example, a capture tagged ROTATE_90 with 4000×3000 pixels is shown
                        // as a 3000×4000 bitmap.
                        rotateImage(myBitmap, 90)
                    }
                    ExifInterface.ORIENTATION_ROTATE_180 -> {
                        rotateImage(myBitmap, 180)
                    }
                    ExifInterface.ORIENTATION_ROTATE_270 -> {
                        rotateImage(myBitmap, 270)
                    }
                    else -> {
                        myBitmap
                    }
                }
                // The rotated bitmap is only displayed. The uploaded part below is built from the
                // file exactly as the camera wrote it.
                activityEditprofileBinding.profilePic.setImageBitmap(correctBmp)
                // Builds the part straight from the capture file, with no URI lookup; profileUri
                // is then set to the file URI so a later crop starts from this capture.
                saveImageForPicture(pictureFile!!)
                profileUri = Uri.fromFile(pictureFile!!)
                activityEditprofileBinding.blurView4.visibility = View.VISIBLE
            } else if (requestCode == CAPTURE_COVER_ACTIVITY_REQUEST_CODE) {
                // Cover capture, handled the same way as the profile capture above but with
                // coverFile and the cover views.
                val myBitmap = BitmapFactory.decodeFile(coverFile!!.absolutePath)
                val ei = ExifInterface(coverFile!!.absoluteFile)
                val orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)
                Log.e("ei", orientation.toString())
                val correctBmp: Bitmap? = when (orientation) {
                    ExifInterface.ORIENTATION_NORMAL -> {
                        myBitmap
                    }
                    ExifInterface.ORIENTATION_ROTATE_90 -> {
                        rotateImage(myBitmap, 90)
                    }
                    ExifInterface.ORIENTATION_ROTATE_180 -> {
                        rotateImage(myBitmap, 180)
                    }
                    ExifInterface.ORIENTATION_ROTATE_270 -> {
                        rotateImage(myBitmap, 270)
                    }
                    else -> {
                        myBitmap
                    }
                }
                activityEditprofileBinding.coverPicture.setImageBitmap(correctBmp)
                saveImageForCover(coverFile!!)
                coverUri = Uri.fromFile(coverFile!!)
                activityEditprofileBinding.blurView3.visibility = View.VISIBLE
            } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                val result = CropImage.getActivityResult(data)
                if (croptemp == 3) {
                    temp = 2
                    coverUri = result.uri
                    Glide.with(this).load(coverUri).into(activityEditprofileBinding.coverPicture)
                    saveImageInBackground(coverUri)
                }else if(croptemp == 4){
                    temp = 1
                    profileUri = result.uri
                    Glide.with(this).load(profileUri).into(activityEditprofileBinding.profilePic)
                    saveImageInBackground(profileUri)
                }
            }
        }
    }


    /**
     * Wraps a plain string as a text/plain request body for the multipart calls; for example, user
     * id 42 is sent as the text 42.
     */
    private fun getPartFor(stuff: String): RequestBody {
        return stuff.toRequestBody("text/plain".toMediaTypeOrNull())
    }

    /**
     * Shows the loading dialog and sends the changed-field map together with the stored user id
     * and token; both callbacks hide the dialog again.
     */
    private fun editProfile(dynamicParams: HashMap<String, String>) {
        UiUtils.showLoadingDialog(this@EditprofileActivity)
        val call: Call<UserModel> = ApiClient.getInstance()!!.getInterface()
            .editProfile(preferenceHelper.userId, preferenceHelper.token, dynamicParams)
        call.enqueue(object : Callback<UserModel> {
            override fun onResponse(call: Call<UserModel>, response: Response<UserModel>) {
                UiUtils.hideLoadingDialog()
                // The stored username and name come from the server reply, and onStart fills the
                // edit fields from them when the screen first starts.
                if (response.body() != null && response.body()!!.success) {
                    preferenceHelper.username = response.body()!!.data.username
                    preferenceHelper.name = response.body()!!.data.name
                    Toast.makeText(
                        applicationContext,
                        "Profile Updated",
                        Toast.LENGTH_LONG
                    ).show()
                    Log.e("testtt","success")

                } else if (response.body() != null && !response.body()!!.success) {

                    Toast.makeText(
                        this@EditprofileActivity,
                        response.body()!!.error,
                        Toast.LENGTH_SHORT
                    )
                        .show()

                    Log.e("Success", response.body()!!.error)
                }
            }

            override fun onFailure(call: Call<UserModel>, t: Throwable) {
                UiUtils.hideLoadingDialog()
                Log.e("exceptionEP1", t.toString())
            }
        })
    }


    /**
     * Enqueues one of the prepared upload calls. On success it stores the returned picture and
     * cover values, which onCreate loads next time. No loading dialog is shown for this call
     * before it is hidden here.
     */
    private fun callFunction(call:Call <UserModel>) {
        call.enqueue(object : Callback<UserModel> {
                        override fun onResponse(call: Call<UserModel>, response: Response<UserModel>) {
                            UiUtils.hideLoadingDialog()
                            if (response.body() != null && response.body()!!.success) {
                                preferenceHelper.picture = response.body()!!.data.picture
                                preferenceHelper.cover = response.body()!!.data.cover

                                Toast.makeText(
                                    applicationContext,
                                    "Picture Updated",
                                    Toast.LENGTH_LONG
                                ).show()

                            } else if (response.body() != null && !response.body()!!.success) {

                                Toast.makeText(
                                    this@EditprofileActivity,
                                    response.body()!!.error,
                                    Toast.LENGTH_SHORT
                                )
                                    .show()

                                Log.e("Success", response.body()!!.error)
                            }
                        }

                        override fun onFailure(call: Call<UserModel>, t: Throwable) {
                            UiUtils.hideLoadingDialog()
                            Log.e("exceptionEP", t.toString())
                        }
            })
                }

    /**
     * Opens any app that returns images, with request code 111; onActivityResult treats the
     * returned URI as the new profile picture.
     */
    private fun getProfilePicIntent() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "image/*"
        startActivityForResult(intent, 111)
    }

    /**
     * Cover counterpart with request code 222.
     */
    private fun getCoverPicIntent() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "image/*"
        startActivityForResult(intent, 222)
    }

    /**
     * Runs on the calling thread and only builds the part. asRequestBody reads the file when the
     * request is written, so the file must still exist when the upload runs.
     */
    private fun saveImageInBackground(imageUri: Uri) {
        if (imageUri.toString().isNotEmpty()) {
            // The URI is turned into a filesystem path first because the upload body is read from
            // a File; when no path is found the content is copied to a cache file.
            val file = getPathFromURI(this, imageUri)?.let { File(it) }
                ?: copyToCache(this, imageUri, if (temp == 2) "cover" else "picture") ?: return
            // The file name becomes the part's filename; for example, a cached copy named
            // cover.jpg is sent under that name.
            val requestFile = file.asRequestBody("image/*".toMediaTypeOrNull())
            // Any temp value other than 1 or 2 resolves the file but stores no part.
            if (temp == 1) {
                profileMultipartBody =
                    MultipartBody.Part.createFormData("picture", file.name, requestFile)
            } else if (temp == 2) {
                coverMultipartBody =
                    MultipartBody.Part.createFormData("cover", file.name, requestFile)
            }
        }
    }

    /**
     * Builds the cover part from the capture file and sets temp to 4, so a later
     * saveImageInBackground call does nothing until a gallery or crop result sets temp to 1 or 2
     * again.
     */
    private fun saveImageForCover(coverFile: File) {
        val requestFile = coverFile.asRequestBody("image/*".toMediaTypeOrNull())
            temp=4
            coverMultipartBody =
                MultipartBody.Part.createFormData("cover", coverFile.name, requestFile)
    }

    /**
     * Profile counterpart, setting temp to 3.
     */
    private fun saveImageForPicture(pictureFile: File){
        val requestFile = pictureFile.asRequestBody("image/*".toMediaTypeOrNull())
            temp=3
            profileMultipartBody =
                MultipartBody.Part.createFormData("picture", pictureFile.name, requestFile)
    }

    /**
     * Tries to turn a content URI into a filesystem path, choosing a lookup by the document
     * provider's authority. It returns null when no branch finds a path, and saveImageInBackground
     * then copies the content to a cache file instead.
     */
    private fun getPathFromURI(context: Context, uri: Uri): String? {
        var selection: String?
        val needToCheckUri = Build.VERSION.SDK_INT >= 19
        var selectionArgs: Array<String>? = null
        // From KitKat on, document URIs are resolved per document provider
        if (needToCheckUri && DocumentsContract.isDocumentUri(context, uri)) {
            when {
                // A document id such as primary:DCIM/Camera/a.jpg becomes the external storage
                // root plus /DCIM/Camera/a.jpg. Ids on other volumes leave this branch without a
                // result, so the method reaches the final null.
                isExternalStorageDocument(uri) -> {
                    Log.e("check", "1")
                    val docId = DocumentsContract.getDocumentId(uri)
                    val split: List<String> = docId.split(":")
                    val type = split[0]
                    if ("primary".equals(type, ignoreCase = true)) {
                        return (Environment.getExternalStorageDirectory().toString() + "/"
                                + split[1])
                    }
                }
                // Below API 23, a raw: id is already a path; a numeric id is looked up under
                // public_downloads; any other id logs a NumberFormatException and the method
                // reaches the final null.
                isDownloadsDocument(uri) -> {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        val id: String = DocumentsContract.getDocumentId(uri)
                        if (id.startsWith("raw:")) {
                            return id.replaceFirst("raw:".toRegex(), "")
                        }
                        var contentUri: Uri? = null
                        try {
                            contentUri = ContentUris.withAppendedId(
                                Uri.parse("content://downloads/public_downloads"),
                                java.lang.Long.valueOf(id)
                            )
                            return getDataColumn(context, contentUri, null, null)
                        } catch (e: NumberFormatException) {
                            e.printStackTrace()
                        }
                    } else {
                        // From API 23, it first looks up the display name and returns
                        // Download/<name> under external storage, but only if that file exists;
                        // for example, a.jpg gives .../Download/a.jpg.
                        var cursor: Cursor? = null
                        try {
                            cursor = context.contentResolver
                                .query(uri, arrayOf(MediaStore.MediaColumns.DISPLAY_NAME), null, null, null)
                            if (cursor != null && cursor.moveToFirst()) {
                                val fileName = cursor.getString(0)
                                val path = (Environment.getExternalStorageDirectory().toString()
                                        + "/Download/" + fileName)
                                if (!TextUtils.isEmpty(path) && File(path).exists()) {
                                    return path
                                }
                            }
                        } finally {
                            cursor?.close()
                        }
                        // Next it tries the document id itself: a raw: prefix marks a direct path,
                        // and a numeric id is looked up through the downloads content URIs.
                        val id2 = DocumentsContract.getDocumentId(uri)
                        if (!TextUtils.isEmpty(id2)) {
                            if (id2.startsWith("raw:")) {
                                return id2.replaceFirst("raw:".toRegex(), "")
                            }
                            val contentUriPrefixesToTry = arrayOf(
                                "content://downloads/public_downloads",
                                "content://downloads/my_downloads"
                            )
                            for (contentUriPrefix in contentUriPrefixesToTry) {
                                var contentUri: Uri? = null
                                try {
                                    contentUri = ContentUris.withAppendedId(
                                        Uri.parse(contentUriPrefix),
                                        java.lang.Long.valueOf(id2)
                                    )
                                    return getDataColumn(context, contentUri, null, null)
                                } catch (e: NumberFormatException) {
                                    // Non-numeric id: strip the raw prefix from the path
                                    return uri.path!!.replaceFirst("^/document/raw:", "")
                                        .replaceFirst("^raw:", "")
                                }
                            }
                        }
                    }
                }
                // A document id such as image:1234 is split into a type and a row id, and the path
                // is read from that media table with _id=1234.
                isMediaDocument(uri) -> {
                    Log.e("check", "3")
                    val docId = DocumentsContract.getDocumentId(uri)
                    val split: Array<String> =
                        docId.split(":").toTypedArray()
                    val type: String = split[0]
                    var contentUri: Uri? = null
                    if ("image" == type) {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    } else if ("video" == type) {
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    } else if ("audio" == type) {
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    }
                    selection = "_id=?"
                    selectionArgs = arrayOf(
                        split[1]
                    )
                    return getDataColumn(context, contentUri, selection, selectionArgs)
                }
            }
        } else if ("content".equals(uri.scheme, ignoreCase = true)) {
            // Plain content URIs that are not documents are queried directly for their _data path,
            // and file URIs already carry their path.
            return getDataColumn(
                context,
                uri,
                null,
                null
            )
        } else if ("file".equals(uri.scheme, ignoreCase = true)) {
            return uri.path
        }
        return null
    }

    /**
     * Queries only the _data column and returns its value from the first row. It returns null when
     * the query gives no cursor or no rows, and the finally block closes the cursor on every path.
     */
    private fun getDataColumn(
        context: Context,
        uri: Uri?,
        selection: String?,
        selectionArgs: Array<String>?
    ): String? {
        var cursor: Cursor? = null
        val column = "_data"
        val projection = arrayOf(column)
        try {
            cursor = context.contentResolver.query(uri!!, projection, selection, selectionArgs, null)
            if (cursor != null && cursor.moveToFirst()) {
                val column_index: Int = cursor.getColumnIndexOrThrow(column)
                return cursor.getString(column_index)
            }
        } finally {
            cursor?.close()
        }
        return null
    }
    /**
     * These three helpers match a URI's authority against the system external-storage, downloads
     * and media document providers.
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
     * Sets up all four BlurViews over the activity's content root with radius 20, each with its
     * own RenderScriptBlur. The window background fills transparent areas before blurring, and
     * auto update re-blurs whenever the content behind them changes.
     */
    private fun blurBackground() {
        val radius = 20f
        val decorView = window.decorView
        val rootView: ViewGroup =
            decorView.findViewById<View>(android.R.id.content) as ViewGroup
        val windowBackground = decorView.background
        activityEditprofileBinding.blurView.setupWith(rootView)
            .setFrameClearDrawable(windowBackground)
            .setBlurAlgorithm(RenderScriptBlur(this))
            .setBlurRadius(radius)
            .setBlurAutoUpdate(true)
            .setHasFixedTransformationMatrix(true)
        activityEditprofileBinding.blurView2.setupWith(rootView)
            .setFrameClearDrawable(windowBackground)
            .setBlurAlgorithm(RenderScriptBlur(this))
            .setBlurRadius(radius)
            .setBlurAutoUpdate(true)
            .setHasFixedTransformationMatrix(true)
        activityEditprofileBinding.blurView3.setupWith(rootView)
            .setFrameClearDrawable(windowBackground)
            .setBlurAlgorithm(RenderScriptBlur(this))
            .setBlurRadius(radius)
            .setBlurAutoUpdate(true)
            .setHasFixedTransformationMatrix(true)
        activityEditprofileBinding.blurView4.setupWith(rootView)
            .setFrameClearDrawable(windowBackground)
            .setBlurAlgorithm(RenderScriptBlur(this))
            .setBlurRadius(radius)
            .setBlurAutoUpdate(true)
            .setHasFixedTransformationMatrix(true)
    }

    /**
     * Fills the form from the server and sets userDataModel, which the done button compares
     * against; the done button does nothing until this reply has set it.
     */
    private fun profileDetails() {
        // The loading dialog stays up until one of the callbacks hides it.
        UiUtils.showLoadingDialog(this@EditprofileActivity)
        val call: Call<UserModel> = ApiClient.getInstance()!!.getInterface()
            .profile(preferenceHelper.userId.toString(), preferenceHelper.token)
        call.enqueue(object : Callback<UserModel> {
            override fun onResponse(call: Call<UserModel>, response: Response<UserModel>) {
                UiUtils.hideLoadingDialog()
                if (response.body() != null && response.body()!!.success) {
                    try {
                        // userDataModel is assigned before any setText call, so the done button
                        // can compare fields even if a later line in the try block throws.
                        userDataModel = response.body()!!.data
                        activityEditprofileBinding.aboutEdittext.setText(userDataModel.about)
                        activityEditprofileBinding.websiteurlEdittext.setText(userDataModel.website)
                        activityEditprofileBinding.amazonEdittext.setText(userDataModel.amazonWishlist)
                        activityEditprofileBinding.instagramlinkEdittext.setText(
                            userDataModel.instagramLink
                        )
                        activityEditprofileBinding.facebooklinkEdittext.setText(userDataModel.facebookLink)
                        activityEditprofileBinding.twitterlinkEdittext.setText(userDataModel.twitterLink)
                        activityEditprofileBinding.snapchatlinkEdittext.setText(userDataModel.snapchatLink)
                        activityEditprofileBinding.linkedinlinkEdittext.setText(userDataModel.linkedinLink)
                        activityEditprofileBinding.pinterestEdittext.setText(userDataModel.pinterestLink)
                        activityEditprofileBinding.youtubeEdittext.setText(userDataModel.youtubeLink)
                        activityEditprofileBinding.twitchEdittext.setText(userDataModel.twitchLink)
                        Log.e("subs check",response.body()!!.data.isSubscriptionEnabled.toString())
                        // With subscriptions off (0), the price fields are disabled and show the
                        // top-level amounts; with them on (1), they are enabled and filled from
                        // userSubscriptionModel when it is present. Any other value leaves both
                        // fields as they were.
                        if(response.body()!!.data.isSubscriptionEnabled==0){
                            activityEditprofileBinding.monthlyEdittext.isEnabled=false
                            activityEditprofileBinding.yearlyEdittext.isEnabled=false
                            activityEditprofileBinding.monthlyEdittext.setText(response.body()!!.data.monthlyAmount)
                            activityEditprofileBinding.yearlyEdittext.setText(response.body()!!.data.yearlyAmount)
                        }else if(response.body()!!.data.isSubscriptionEnabled==1){
                            activityEditprofileBinding.monthlyEdittext.isEnabled=true
                            activityEditprofileBinding.yearlyEdittext.isEnabled=true
                            if (response.body()!!.data.userSubscriptionModel!=null) {
                            activityEditprofileBinding.monthlyEdittext.setText(response.body()!!.data.userSubscriptionModel.monthlyAmount)
                            activityEditprofileBinding.yearlyEdittext.setText(response.body()!!.data.userSubscriptionModel.yearlyAmount)
                            }
                        }
                    } catch (exception: Exception) {
                        // Any exception while filling is only logged, so the form can be left
                        // partly filled.
                        Log.e("exception", exception.toString())
                    }

                } else if (response.body() != null && !response.body()!!.success) {

                    Toast.makeText(this@EditprofileActivity, response.body()!!.error, Toast.LENGTH_SHORT).show()

                    Log.e("Success", response.body()!!.error)
                }
            }

            override fun onFailure(call: Call<UserModel>, t: Throwable) {
                UiUtils.hideLoadingDialog()
                Log.e("exception",t.toString())
            }

        })
    }

    /**
     * Returns a new bitmap rotated by the given degrees. createBitmap sizes the result to the
     * rotated bounds, so a 90 or 270 turn swaps width and height, and filtering smooths the
     * pixels; the source bitmap is left as it is.
     */
    fun rotateImage(source: Bitmap, angle: Int): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(angle.toFloat())
        return Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
    }
}
