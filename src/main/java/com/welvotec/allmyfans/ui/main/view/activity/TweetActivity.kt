/*
 * Runs a screen for writing a new text post or editing an existing one, with an optional image or
 * video and, for users the server accepts as premium, a price amount. onCreate reads the edit
 * extras, asks the server whether to show the media and amount controls, and wires the listeners.
 * Picker, camera and crop results come back through onActivityResult and are held in the shared
 * fields uri, photoFile, videoFile and fileType. The post button reads those fields to pick a
 * path: text goes straight to savePost or editPost, while media is first uploaded by
 * postFilesUpload, whose success calls the matching save or edit request. A word typed as a
 * hashtag fetches suggestions, and picking one rewrites the last word of the text.
 */
package com.welvotec.allmyfans.ui.main.view.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.ContentUris
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.Settings
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.welvotec.allmyfans.R
import com.welvotec.allmyfans.data.api.ApiClient
import com.welvotec.allmyfans.data.model.UserModel
import com.welvotec.allmyfans.data.model.UserStatusModel
import com.welvotec.allmyfans.data.repository.PreferenceConfig
import com.welvotec.allmyfans.databinding.ActivityTweetBinding
import com.welvotec.allmyfans.databinding.AlertdialogImageoptionsBinding
import com.welvotec.allmyfans.databinding.AlertdialogPermisionsBinding
import com.welvotec.allmyfans.ui.main.view.adapter.HashtagRecyclerAdapter
import com.welvotec.allmyfans.utils.ItemClickListener
import com.welvotec.allmyfans.utils.UiUtils
import com.welvotec.allmyfans.utils.copyToCache
import com.theartofdev.edmodo.cropper.CropImage

import java.io.File
import java.util.regex.Matcher
import java.util.regex.Pattern

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Acts as its own ItemClickListener so the hashtag adapter built in hashtagSuggestions can hand a
 * chosen tag back to onItemClick.
 */
class TweetActivity : AppCompatActivity(), ItemClickListener {
    private lateinit var activityTweetBinding: ActivityTweetBinding
    /**
     * Holds the media picked from the gallery, returned by the crop screen or written by the photo
     * camera; while it is still the empty Uri set in onCreate, the post button treats it as no new
     * gallery, crop or camera-photo media.
     */
    lateinit var uri: Uri
    /**
     * A non-empty value puts the screen in edit mode: the text and media preview are prefilled,
     * and the post and upload callbacks choose the edit requests over the save requests.
     */
    var postId: String = ""
    var postContent: String = ""
    var postImageVideo: String = ""
    var amount: Float = 0f
    /**
     * Id of the file already attached to the post being edited; the edit requests send it, and
     * removeExistingPostFile sends it after a successful edit that came with a new uri.
     */
    var postFileIdEdit: String = ""
    /**
     * Set as soon as the photo camera is launched, before any result, and cleared by the remove
     * buttons; the post button falls back to it only when uri is empty.
     */
    var photoFile: File? = null
    /**
     * Set when the video camera is launched; the video camera result never changes uri, so a
     * recorded video reaches the server through this field and saveVideoForFile.
     */
    var videoFile: File? = null
    /**
     * Either "image", "video" or empty. It is set by the camera launches and the picker results
     * and cleared by the remove buttons; a non-empty value sends the post button down the media
     * path, and postFilesUpload sends the value as a form part.
     */
    var fileType: String = ""
    lateinit var hashtagRecyclerAdapter: HashtagRecyclerAdapter
    private val preferenceHelper: PreferenceConfig by lazy { PreferenceConfig(this) }
    /**
     * The last upload part built by one of the save helpers; it stays set after the upload, and
     * removeExistingPostFile sends it again.
     */
    var multipartBody: MultipartBody.Part? = null

    /**
     * Used both as the subfolder name under the app's pictures directory and as the log tag in
     * getPhotoFileUri.
     */
    val APP_TAG = "Celeblypro"
    /**
     * Kept apart from the picker codes 111 and 222 and from the crop library's code, since
     * onActivityResult tells the results apart only by request code.
     */
    val CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 1034
    /**
     * A fixed name, so each capture writes to the same path and replaces the previous photo;
     * onActivityResult relies on this to rebuild photoFile from the name alone.
     */
    var photoFileName = "photo.jpg"

    val CAPTURE_VIDEO_ACTIVITY_REQUEST_CODE = 4301
    var videoFileName = "video.mp4"

    override fun onCreate(savedInstanceState: Bundle?) {

        postId = intent.getStringExtra("postId").toString()
        postContent = intent.getStringExtra("postContent").toString()
        // Missing extras here fall back to empty strings, which leaves fileType and postFileIdEdit
        // in the no-media state.
        postImageVideo = intent.getStringExtra("postImageVideo") ?: ""
        fileType = intent.getStringExtra("fileType") ?: ""
        postFileIdEdit = intent.getStringExtra("postFileId") ?: ""
        // Gives the lateinit uri a value before any listener or callback can read it; the post
        // button and the edit callbacks compare it with Uri.EMPTY to tell whether new media was
        // chosen.
        uri = Uri.parse("")
        super.onCreate(savedInstanceState)
        activityTweetBinding = DataBindingUtil.setContentView(this, R.layout.activity_tweet)

        // A price is prefilled only when the extra is non-blank and not exactly "0"; for example
        // "12.5" sets amount to 12.5 and puts the same text in the field, which the amount watcher
        // then parses again.
        if (intent.getStringExtra("amount").toString().trim().length > 0) {
            if (intent.getStringExtra("amount").toString().trim() != "0") {
                amount = intent.getStringExtra("amount").toString().trim().toFloat()
                activityTweetBinding.amountEdittext.setText(intent.getStringExtra("amount").toString().trim())
            }
        }
        // The reply decides whether the media and amount layouts are shown, and the post button
        // uses the amount layout's visibility to choose between the full checks and a plain text
        // post.
        checkPremiumUser()


        // In edit mode the saved text and media are shown; fileType from the extras stays set, so
        // posting without new media takes the branch that resends the existing file id.
        if (postId.length > 0) {
            activityTweetBinding.contentEdittext.setText(postContent)
            if (fileType == "image") {
                Glide.with(this).load(postImageVideo).into(activityTweetBinding.contentImage)
                activityTweetBinding.imageContainer.visibility = View.VISIBLE
            } else if (fileType == "video") {
                Glide.with(this).load(postImageVideo).into(activityTweetBinding.videoImage)
                activityTweetBinding.contentVideo.visibility = View.VISIBLE
            }
        }


        activityTweetBinding.closeWindow.setOnClickListener {
            finish()
        }
        // Hides the image preview and clears fileType and both camera files, so a following post
        // takes the text-only branch unless new media is chosen.
        activityTweetBinding.removeImage.setOnClickListener {
            activityTweetBinding.imageContainer.visibility = View.GONE
            fileType = ""
            photoFile = null
            videoFile = null

        }
        // Opens the crop library's screen on the current uri; its result comes back to
        // onActivityResult under the library's request code and replaces uri with the cropped
        // image.
        activityTweetBinding.cropImage.setOnClickListener {
            CropImage.activity(uri)
                .start(this)
        }
        activityTweetBinding.removeVideo.setOnClickListener {
            activityTweetBinding.contentVideo.visibility = View.GONE
            fileType = ""
            photoFile = null
            videoFile = null

        }
        // Shows the gallery-or-camera choice sized to 60 percent of the screen width; for example
        // a 1080 pixel wide display gives a 648 pixel wide dialog.
        activityTweetBinding.photosIcon.setOnClickListener {
            val builder = AlertDialog.Builder(this, R.style.MyDialogTheme)
            val alertdialogImageoptionsBinding: AlertdialogImageoptionsBinding =
                DataBindingUtil.inflate(
                    layoutInflater, R.layout.alertdialog_imageoptions, null, false
                )
            builder.setView(alertdialogImageoptionsBinding.root)
            val alertDialog = builder.create()
            alertDialog.show()
            val displayMetrics = DisplayMetrics()
            val display = windowManager.defaultDisplay
            display.getMetrics(displayMetrics)
            val displayWidth = displayMetrics.widthPixels
            val layoutParams = WindowManager.LayoutParams()
            // Copies the dialog's current window attributes first so only the width changes when
            // they are written back.
            layoutParams.copyFrom(alertDialog.window?.attributes)
            val dialogWindowWidth = (displayWidth * 0.6f).toInt()
            layoutParams.width = dialogWindowWidth

            alertDialog.window?.attributes = layoutParams

            alertdialogImageoptionsBinding.galleryLayout.setOnClickListener {
                // Below API 23 storage access is granted at install time, so the picker opens at
                // once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (this.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        getPickImageIntent()
                    } else {
                        if (this.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                            // Asks for storage access with request code 1; the picker is not
                            // opened here, so the user taps gallery again after granting.
                            ActivityCompat.requestPermissions(
                                this, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), 1
                            )
                        } else {

                            Log.v("TAG", "Permission is revoked")
                            // Offers to open the system settings page for this package, where
                            // access can be turned on by hand.
                            val builder = AlertDialog.Builder(this, R.style.MyDialogTheme)
                            val alertdialogPermisionsBinding: AlertdialogPermisionsBinding =
                                DataBindingUtil.inflate(
                                    layoutInflater, R.layout.alertdialog_permisions, null, false
                                )
                            builder.setView(alertdialogPermisionsBinding.root)

                            val alertDialog = builder.create()
                            alertDialog.show()

                            alertdialogPermisionsBinding.btnPositive.setOnClickListener {

                                val intent1 =
                                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                intent1.data =
                                    Uri.fromParts("package", packageName, null)
                                // Request code 1000 matches none of the branches in
                                // onActivityResult, so returning from settings changes no state.
                                startActivityForResult(intent1, 1000)
                                alertDialog.dismiss()
                            }

                            alertdialogPermisionsBinding.btnNegative.setOnClickListener {
                                alertDialog.dismiss()
                            }
                        }
                    }

                } else {
                    getPickImageIntent()
                }
                // The options dialog closes whichever path ran, including when only a permission
                // request or settings prompt was shown.
                alertDialog.dismiss()
            }
            alertdialogImageoptionsBinding.cameraLayout.setOnClickListener {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (this.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        onLaunchCamera()
                        // startActivityForResult returns at once, so fileType is already "image"
                        // when the capture result arrives.
                        fileType = "image"
                    } else {
                        if (this.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_DENIED) {

                            val builder = AlertDialog.Builder(this, R.style.MyDialogTheme)
                            val alertdialogPermisionsBinding: AlertdialogPermisionsBinding =
                                DataBindingUtil.inflate(
                                    layoutInflater, R.layout.alertdialog_permisions, null, false
                                )
                            builder.setView(alertdialogPermisionsBinding.root)

                            val alertDialog = builder.create()
                            alertDialog.show()

                            alertdialogPermisionsBinding.btnPositive.setOnClickListener {

                                val intent1 =
                                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                intent1.data =
                                    Uri.fromParts("package", packageName, null)
                                startActivityForResult(intent1, 1000)
                                alertDialog.dismiss()
                            }
                            alertdialogPermisionsBinding.btnNegative.setOnClickListener {
                                alertDialog.dismiss()
                            }
                        } else {
                            // For camera, the system request is made when the permission is
                            // denied.
                            ActivityCompat.requestPermissions(
                                this, arrayOf(Manifest.permission.CAMERA), 1
                            )
                        }
                    }

                } else {
                    onLaunchCamera()
                    fileType = "image"
                }
                alertDialog.dismiss()
            }
        }
        // Same choice dialog as for photos, but the gallery opens a video picker and the camera
        // records video; a missing permission here always goes straight to the system request.
        activityTweetBinding.videosIcon.setOnClickListener {
            val builder = AlertDialog.Builder(this, R.style.MyDialogTheme)
            val alertdialogImageoptionsBinding: AlertdialogImageoptionsBinding =
                DataBindingUtil.inflate(
                    layoutInflater, R.layout.alertdialog_imageoptions, null, false
                )
            builder.setView(alertdialogImageoptionsBinding.root)
            val alertDialog = builder.create()
            alertDialog.show()

            val displayMetrics = DisplayMetrics()
            val display = windowManager.defaultDisplay
            display.getMetrics(displayMetrics)
            val displayWidth = displayMetrics.widthPixels
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(alertDialog.window?.attributes)
            // 60 percent of the screen width, as for the photo dialog.
            val dialogWindowWidth = (displayWidth * 0.6f).toInt()
            layoutParams.width = dialogWindowWidth
            alertDialog.window?.attributes = layoutParams

            alertdialogImageoptionsBinding.galleryLayout.setOnClickListener {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (this.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        getPickVideoIntent()
                    } else {
                        ActivityCompat.requestPermissions(
                            this, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), 1
                        )
                    }

                } else {
                    getPickVideoIntent()
                }
                alertDialog.dismiss()
            }
            alertdialogImageoptionsBinding.cameraLayout.setOnClickListener {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (this.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        onLaunchVideoCamera()
                        // Marks the media as video before the result; the capture result branch
                        // only changes the preview, so this value is what the upload sends.
                        fileType = "video"
                    } else {
                        ActivityCompat.requestPermissions(
                            this, arrayOf(Manifest.permission.CAMERA), 1
                        )
                    }

                } else {
                    onLaunchVideoCamera()
                    fileType = "video"
                }
                alertDialog.dismiss()
            }
        }
        activityTweetBinding.amountEdittext.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(query: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Keeps amount in step with the field: empty text gives 0, and text that does not
            // parse as a float, such as "." or "1.2.3", also gives 0 rather than throwing.
            override fun afterTextChanged(s: Editable) {
                if (s.toString().length > 0) {
                    amount = s.toString().toFloatOrNull() ?: 0f
                } else {
                    amount = 0f
                }
            }
        })
        // With the amount layout shown, text is required and media decides the path; with it
        // hidden, the text is sent as is, even when empty.
        activityTweetBinding.postButton.setOnClickListener {
            val content = activityTweetBinding.contentEdittext.text.toString().trim()
            // The amount layout is only made visible by a successful premium check, so this branch
            // holds the media and price rules.
            if (activityTweetBinding.amountLayout.visibility == View.VISIBLE) {
                if (content.length > 0) {
                    // The wait toast is shown before the media checks, so it also appears when the
                    // request is refused for an amount without media.
                    Toast.makeText(this, "Please wait for a while..", Toast.LENGTH_SHORT).show()
                    if (fileType.length > 0) {
                        // True in edit mode when the loaded media was kept: nothing new was picked
                        // or captured, so the post is edited with the existing file id and no
                        // upload happens.
                        if ((Uri.EMPTY.equals(uri) && photoFile == null && videoFile == null)) {
                            // A price above 0 uses the request that also carries the amount; 0 or
                            // a negative value uses the plain file edit.
                            if (amount > 0) {
                                Log.e("chech", "1")
                                editPostWithFileAndAmount(content, postFileIdEdit, postId, amount)
                            } else {
                                Log.e("chech", "2")
                                editPostWithFile(content, postFileIdEdit, postId)
                            }
                        } else {
                            // New media is tried in this order: uri, then photoFile, then
                            // videoFile. A camera photo also sets uri in onActivityResult, so it
                            // goes through saveImageInBackground; only a recorded video reaches
                            // saveVideoForFile.
                            if (!Uri.EMPTY.equals(uri)) {
                                saveImageInBackground(uri, content, amount)
                            } else {
                                if (photoFile != null) {
                                    saveImageForFile(photoFile!!, content)
                                } else {
                                    if (videoFile != null) {
                                        saveVideoForFile(videoFile!!, content)
                                    }
                                }
                            }
                        }
                        // Posting is disabled only on the media path. The upload callbacks
                        // re-enable it on any failure; the others only on success false.
                        activityTweetBinding.postButton.setClickable(false)
                    } else {
                        // An amount without media is refused. A text-only post is edited or saved
                        // only when amount is 0 or less.
                        if (amount > 0) {
                            Log.e("amount", "${amount}")
                            Toast.makeText(
                                this,
                                "Please add a media file since you have quoted an amount..",
                                Toast.LENGTH_SHORT
                            ).show()
                        } else if (postId.length > 0) {
                            editPost(content, postId)
                        } else {
                            savePost(content)
                        }
                    }
                } else {
                    Toast.makeText(this, "Please Enter Something..", Toast.LENGTH_SHORT).show()
                }
            } else {
                // Without the premium layout no length or media check is made; the text goes to
                // editPost in edit mode and to savePost otherwise.
                if (postId.length > 0) {
                    editPost(content, postId)
                } else {
                    savePost(content)
                }
            }
        }
        // Back closes the screen at once, with no prompt about unsent text or media.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    finish()
                }
            }
        )
        activityTweetBinding.contentEdittext.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(query: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Only the last space-separated word is checked; for example "hello #fo" checks "#fo"
            // and fetches suggestions, while "hello fo" or text ending in a space (last word
            // empty) hides the list.
            override fun afterTextChanged(s: Editable) {
                // split always returns at least one element, even for empty text, so taking index
                // 0 of the reversed list cannot go out of range.
                if (isHashtagValid(s.toString().split(" ").reversed()[0])) {
                    hashtagSuggestions()
                } else {
                    activityTweetBinding.recyclerView.visibility = View.GONE
                }
            }
        })


    }

    /**
     * Points the camera app at a file this app owns, so the full-size photo is written there and
     * onActivityResult can decode it from photoFile.
     */
    private fun onLaunchCamera() {
        // create Intent to take a picture and return control to the calling application
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        // Create a photo file reference
        photoFile = getPhotoFileUri(photoFileName)

        // Wrap File object into a content provider
        val fileProvider: Uri? = photoFile?.let {
            // The camera app cannot write to a plain file path of this app, so the File is wrapped
            // as a content Uri through the FileProvider authority declared for the app.
            FileProvider.getUriForFile(
                this,
                "com.welvotec.celeblypro.fileprovider", it
            )
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileProvider)

        // When no app can handle the capture intent nothing is launched, but photoFile stays set
        // and the caller still sets fileType.
        if (intent.resolveActivity(packageManager) != null) {
            startActivityForResult(intent, CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE)
        }
    }

    /**
     * Same flow as onLaunchCamera for video, with the file in the same folder under the fixed
     * video name.
     */
    private fun onLaunchVideoCamera() {
        // create Intent to record a video and return control to the calling application
        val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)

        // Create a video file reference
        videoFile = getPhotoFileUri(videoFileName)

        // Wrap File object into a content provider
        val fileProvider1: Uri? = videoFile?.let {
            // Wraps the video target as a content Uri for the recording app, as for photos.
            FileProvider.getUriForFile(
                this,
                "com.welvotec.celeblypro.fileprovider", it
            )
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileProvider1)

        if (intent.resolveActivity(packageManager) != null) {
            // The result only updates the preview; the recorded file is read later from videoFile.
            startActivityForResult(intent, CAPTURE_VIDEO_ACTIVITY_REQUEST_CODE)
        }
    }

    // Returns the File for a photo stored on disk given the fileName
    private fun getPhotoFileUri(fileName: String): File? {

        // Get safe storage directory for photos
        val mediaStorageDir =
            File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), APP_TAG)

        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists() && !mediaStorageDir.mkdirs()) {
            // A failed directory creation is only logged; the path is still returned, and writing
            // to it can then fail in the camera app.
            Log.d(APP_TAG, "failed to create directory")
        }
        // Return the file target for the photo based on filename
        return File(mediaStorageDir.path + File.separator + fileName)
    }

    /**
     * Sends the new text for an existing post. On success with no new uri the screen closes; with
     * a new uri it goes on to removeExistingPostFile before closing.
     */
    private fun editPost(content: String, postId: String) {



        UiUtils.showLoadingDialog(this)
        // ApiClient.getInstance() is asserted non-null, so a null instance throws here; every
        // request in this class does the same.
        ApiClient.getInstance()!!.getInterface().editPost(
            preferenceHelper.userId.toString(), preferenceHelper.token, content, postId
        )
            .enqueue(object :
                Callback<UserModel> {
                override fun onResponse(
                    call: Call<UserModel>, response: Response<UserModel>
                ) {
                    UiUtils.hideLoadingDialog()
                    // Only a non-null body is looked at: a null body, as with an HTTP error that
                    // has no parsed body, matches neither branch and leaves the loading dialog
                    // hidden and nothing else changed.
                    if (response.body() != null && response.body()!!.success) {
                        // An empty uri means no gallery, crop or camera-photo media replaced the
                        // old file, so there is nothing more to send.
                        if (Uri.EMPTY.equals(uri)) {
                            Toast.makeText(applicationContext, "Post Edited Successfully !!", Toast.LENGTH_SHORT)
                                .show()
                            finish()
                        } else {
                            removeExistingPostFile(postFileIdEdit)
                        }
                    } else if (response.body() != null && !response.body()!!.success) {
                        activityTweetBinding.postButton.setClickable(true)
                        Log.e("Failur2", response.body()!!.error)
                    }
                }

                // A network failure hides the dialog and logs; the screen stays open.
                override fun onFailure(call: Call<UserModel?>, t: Throwable) {
                    UiUtils.hideLoadingDialog()
                    Log.e("exception", t.toString())
                }
            })
    }

    /**
     * Edits the text of a post and resends a file id: the id from the intent when media was kept,
     * or the one the upload callback passes. The success handling is the same as in editPost.
     */
    private fun editPostWithFile(content: String, postFileId: String, postId: String) {

        UiUtils.showLoadingDialog(this)
        ApiClient.getInstance()!!.getInterface().editPostWithFile(
            preferenceHelper.userId.toString(), preferenceHelper.token, content, postFileId, postId
        )
            .enqueue(object :
                Callback<UserModel> {
                override fun onResponse(
                    call: Call<UserModel>, response: Response<UserModel>
                ) {
                    UiUtils.hideLoadingDialog()
                    // A new uri after a successful edit leads to removeExistingPostFile, which
                    // shows the success toast and closes the screen itself.
                    if (response.body() != null && response.body()!!.success) {
                        if (Uri.EMPTY.equals(uri)) {
                            Toast.makeText(applicationContext, "Post Edited Successfully !!", Toast.LENGTH_SHORT)
                                .show()
                            finish()
                        } else {
                            removeExistingPostFile(postFileIdEdit)
                        }
                    } else if (response.body() != null && !response.body()!!.success) {
                        activityTweetBinding.postButton.setClickable(true)
                        Log.e("Failure3", response.body()!!.error)
                    }
                }

                override fun onFailure(call: Call<UserModel?>, t: Throwable) {
                    UiUtils.hideLoadingDialog()
                    Log.e("exception", t.toString())
                }
            })
    }

    /**
     * Like editPostWithFile with the price added; the Float goes out as its string form, for
     * example 12.5f as "12.5" and 10f as "10.0".
     */
    private fun editPostWithFileAndAmount(
        content: String, postFileId: String, postId: String, amount: Float
    ) {

        UiUtils.showLoadingDialog(this)
        ApiClient.getInstance()!!.getInterface().editPostWithFileAndAmount(
            preferenceHelper.userId.toString(),
            preferenceHelper.token,
            content,
            postFileId,
            postId,
            amount.toString()
        )
            .enqueue(object :
                Callback<UserModel> {
                override fun onResponse(
                    call: Call<UserModel>, response: Response<UserModel>
                ) {
                    UiUtils.hideLoadingDialog()
                    if (response.body() != null && response.body()!!.success) {
                        if (Uri.EMPTY.equals(uri)) {
                            Toast.makeText(applicationContext, "Post Edited Successfully !!", Toast.LENGTH_SHORT)
                                .show()
                            finish()
                        } else {
                            removeExistingPostFile(postFileIdEdit)
                        }
                    } else if (response.body() != null && !response.body()!!.success) {
                        activityTweetBinding.postButton.setClickable(true)
                        Log.e("Failure4", response.body()!!.error)
                    }
                }

                override fun onFailure(call: Call<UserModel?>, t: Throwable) {
                    UiUtils.hideLoadingDialog()
                    Log.e("exception", t.toString())
                }
            })
    }

    /**
     * Runs only after an edit succeeded while uri held new media. It sends user id, token and file
     * id as text parts, plus the multipartBody left from the last upload, and closes the screen
     * with the edit toast on success.
     */
    private fun removeExistingPostFile(postFileId: String) {

        UiUtils.showLoadingDialog(this)
        // multipartBody may be null here if no part was built in this session, and it is passed
        // through as is.
        ApiClient.getInstance()!!.getInterface().postFilesRemove(
            getPartFor(preferenceHelper.userId.toString()),
            getPartFor(preferenceHelper.token),
            multipartBody,
            getPartFor(postFileId)
        )
            .enqueue(object :
                Callback<UserStatusModel> {
                override fun onResponse(
                    call: Call<UserStatusModel>, response: Response<UserStatusModel>
                ) {
                    UiUtils.hideLoadingDialog()
                    if (response.body() != null && response.body()!!.success) {
                        Toast.makeText(applicationContext, "Post Edited Successfully !!", Toast.LENGTH_SHORT)
                            .show()
                        // This is the point where an edit with new gallery, crop or camera-photo
                        // media finally closes the screen.
                        finish()
                    } else if (response.body() != null && !response.body()!!.success) {
                        activityTweetBinding.postButton.setClickable(true)
                        Log.e("Failure1", response.body()!!.error)
                    }
                }

                override fun onFailure(call: Call<UserStatusModel?>, t: Throwable) {
                    UiUtils.hideLoadingDialog()
                    Log.e("exception", t.toString())
                }
            })
    }

    /**
     * Fetches suggestions with an empty query on each qualifying text change, so the typed word is
     * not sent; every reply builds a new adapter over the full returned list.
     */
    private fun hashtagSuggestions() {

        ApiClient.getInstance()!!.getInterface().hashtagSuggestions(
            ""
        )
            .enqueue(object :
                Callback<UserModel> {
                override fun onResponse(
                    call: Call<UserModel>, response: Response<UserModel>
                ) {
                    if (response.body() != null && response.body()!!.success) {
                        // The activity is passed twice, as context and as the click listener that
                        // receives the chosen tag in onItemClick.
                        hashtagRecyclerAdapter =
                            HashtagRecyclerAdapter(
                                response.body()!!.data.hashtagsList, this@TweetActivity, this@TweetActivity
                            )
                        activityTweetBinding.recyclerView.visibility = View.VISIBLE
                        activityTweetBinding.recyclerView.layoutManager =
                            LinearLayoutManager(this@TweetActivity)
                        activityTweetBinding.recyclerView.adapter = hashtagRecyclerAdapter

                    } else if (response.body() != null && !response.body()!!.success) {
                        // A failed reply only logs; the list keeps whatever visibility it had.
                        Log.e("Success", response.body()!!.error)
                    }
                }

                override fun onFailure(call: Call<UserModel?>, t: Throwable) {
                    Log.e("exception", t.toString())
                }
            })

    }

    /**
     * Request code 111 routes the result to the image branch of onActivityResult.
     */
    private fun getPickImageIntent() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.setType("image/*")
        startActivityForResult(intent, 111)
    }

    /**
     * Request code 222 routes the result to the video branch of onActivityResult.
     */
    private fun getPickVideoIntent() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.setType("video/*")
        startActivityForResult(intent, 222)
    }

    /**
     * Only RESULT_OK is handled, so a cancelled picker, camera or crop leaves uri, fileType and
     * the preview as they were; the branch is picked by request code alone.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 111) {
                // Set before the data is read, so a reply that holds no Uri still marks the media
                // as an image.
                fileType = "image"
                data?.apply {
                    // clipData?.apply returns the ClipData itself, so the run block below runs
                    // only when there is no ClipData and the single Uri is read from data.
                    clipData?.apply {
                        // Each item overwrites uri and the preview in turn, so the last item wins;
                        // with 3 items, uri ends as the third. The count check keeps the do-while
                        // from reading item 0 of an empty clip.
                        if (itemCount > 0) {
                            var i = 0
                            do {
                                val item = getItemAt(i++)
                                uri = item.uri
                                Log.e("imageeeee", uri.toString())
                                Log.e("fileType", fileType)
                                activityTweetBinding.contentImage.setImageURI(uri)
                                activityTweetBinding.imageContainer.visibility = View.VISIBLE
                                activityTweetBinding.contentVideo.visibility = View.GONE
                            } while (i < itemCount)
                        }
                    } ?: run {
                        // Single-item case: the Uri comes from the intent's data field, and a null
                        // value leaves the previous uri in place.
                        data?.data?.also {
                            uri = it
                            activityTweetBinding. contentImage.setImageURI(uri)
                            activityTweetBinding.imageContainer.visibility = View.VISIBLE
                            activityTweetBinding. contentVideo.visibility = View.GONE
                        }
                    }
                }
            } else if (requestCode == 222) {
                // Same reading as the image branch, but the preview shows a Glide frame of the
                // video, and the image container is hidden.
                fileType = "video"
                data?.apply {
                    clipData?.apply {
                        if (itemCount > 0) {
                            var i = 0
                            do {
                                val item = getItemAt(i++)
                                uri = item.uri
                                activityTweetBinding.imageContainer.visibility = View.GONE
                                activityTweetBinding.contentVideo.visibility = View.VISIBLE
                                // Glide loads the Uri as a string to draw a frame of the video
                                // into the preview.
                                Glide.with(this@TweetActivity).load(uri.toString())
                                    .into(activityTweetBinding.videoImage)
                            } while (i < itemCount)
                        }
                    } ?: run {
                        data?.data?.also {
                            uri = it
                            activityTweetBinding.imageContainer.visibility = View.GONE
                            activityTweetBinding.contentVideo.visibility = View.VISIBLE
                            Glide.with(this@TweetActivity).load(uri.toString())
                                .into(activityTweetBinding.videoImage)
                        }
                    }
                }
            } else if (requestCode == CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE) {
                // photoFile is rebuilt from the fixed file name when it is null, which gives the
                // same path the camera wrote to.
                if (photoFile == null) photoFile = getPhotoFileUri(photoFileName)
                // Decodes the full photo into memory for the preview; the bitmap is not scaled
                // down.
                val myBitmap = BitmapFactory.decodeFile(photoFile!!.absolutePath)
                // A file Uri is stored so the post button takes the uri branch; getPathFromURI
                // then returns its path through the "file" scheme case.
                uri = Uri.fromFile(photoFile)
                activityTweetBinding.contentImage.setImageBitmap(myBitmap)
                activityTweetBinding.imageContainer.visibility = View.VISIBLE
                activityTweetBinding.contentVideo.visibility = View.GONE
            } else if (requestCode == CAPTURE_VIDEO_ACTIVITY_REQUEST_CODE) {
                activityTweetBinding.imageContainer.visibility = View.GONE
                activityTweetBinding.contentVideo.visibility = View.VISIBLE
                Glide.with(this@TweetActivity).load(R.drawable.placeholder)
                    .into(activityTweetBinding.videoImage)
            } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                // The cropped image's Uri replaces uri; fileType is not changed here.
                val result = CropImage.getActivityResult(data)
                uri = result.uri
                activityTweetBinding.contentImage.setImageURI(uri)
                activityTweetBinding.imageContainer.visibility = View.VISIBLE
                activityTweetBinding.contentVideo.visibility = View.GONE

            }
        }
    }

    // Wraps a string as a text/plain request body
    private fun getPartFor(stuff: String): RequestBody {
        // The multipart requests take every plain value as a text/plain part, so ids, token and
        // fileType all pass through here.
        return stuff.toRequestBody("text/plain".toMediaTypeOrNull())
    }

    /**
     * Called after an upload for a new post, with the id the upload returned. Success closes the
     * screen; an explicit false re-enables posting, and a network failure only hides the dialog.
     */
    private fun savePostWithFile(content: String, postFileId: String) {

        UiUtils.showLoadingDialog(this)
        ApiClient.getInstance()!!.getInterface().savePostWithFile(
            preferenceHelper.userId.toString(), preferenceHelper.token, content, postFileId
        )
            .enqueue(object :
                Callback<UserModel> {
                override fun onResponse(
                    call: Call<UserModel>, response: Response<UserModel>
                ) {
                    UiUtils.hideLoadingDialog()
                    if (response.body() != null && response.body()!!.success) {
                        Toast.makeText(applicationContext, "Posted Successfully !!", Toast.LENGTH_SHORT)
                            .show()
                        finish()
                    } else if (response.body() != null && !response.body()!!.success) {
                        activityTweetBinding.postButton.setClickable(true)
                    }
                }

                override fun onFailure(call: Call<UserModel?>, t: Throwable) {
                    UiUtils.hideLoadingDialog()
                }
            })
    }

    /**
     * Like savePostWithFile with the price added as its string form, for example 10f as "10.0".
     */
    private fun savePostWithFileAndAmount(content: String, postFileId: String, amount: Float) {

        UiUtils.showLoadingDialog(this)
        ApiClient.getInstance()!!.getInterface().savePostWithFileAndAmount(
            preferenceHelper.userId.toString(), preferenceHelper.token, content, postFileId, amount.toString()
        )
            .enqueue(object :
                Callback<UserModel> {
                override fun onResponse(
                    call: Call<UserModel>, response: Response<UserModel>
                ) {
                    UiUtils.hideLoadingDialog()
                    if (response.body() != null && response.body()!!.success) {
                        Toast.makeText(applicationContext, "Posted Successfully !!", Toast.LENGTH_SHORT)
                            .show()
                        finish()
                    } else if (response.body() != null && !response.body()!!.success) {
                        activityTweetBinding.postButton.setClickable(true)
                    }
                }

                override fun onFailure(call: Call<UserModel?>, t: Throwable) {
                    UiUtils.hideLoadingDialog()
                }
            })
    }

    /**
     * Text-only post: the same success and failure handling as savePostWithFile, without any file
     * id.
     */
    private fun savePost(content: String) {

        UiUtils.showLoadingDialog(this)
        ApiClient.getInstance()!!.getInterface()
            .savePost(preferenceHelper.userId.toString(), preferenceHelper.token, content).enqueue(object :
                Callback<UserModel> {
                override fun onResponse(
                    call: Call<UserModel>, response: Response<UserModel>
                ) {
                    UiUtils.hideLoadingDialog()
                    if (response.body() != null && response.body()!!.success) {
                        Toast.makeText(applicationContext, "Posted Successfully !!", Toast.LENGTH_SHORT)
                            .show()
                        finish()
                    } else if (response.body() != null && !response.body()!!.success) {
                        activityTweetBinding.postButton.setClickable(true)
                    }
                }

                override fun onFailure(call: Call<UserModel?>, t: Throwable) {
                    UiUtils.hideLoadingDialog()
                }
            })
    }

    /**
     * Builds the upload part from a content or file Uri. A real file path is tried first, then a
     * copy made by copyToCache; if both give null it returns without uploading.
     */
    private fun saveImageInBackground(imageUri: Uri, content: String, amount: Float) {

        // An empty Uri string skips building a part, and the line below then uploads whatever
        // multipartBody an earlier attempt left, if any.
        if (imageUri.toString().length > 0) {
            val filePath: String? = getPathFromURI(this, imageUri)
            // The elvis chain stops at the first non-null File; the final return leaves
            // multipartBody unchanged and sends nothing.
            val file = filePath?.let { File(it) } ?: copyToCache(this, imageUri, "post") ?: return

            val requestFile = file.asRequestBody("image/*".toMediaTypeOrNull())
            // The form field is named "file" and carries the file's own name, for example
            // "photo.jpg" for a camera capture.
            multipartBody = MultipartBody.Part.createFormData("file", file.name, requestFile)

        }
        multipartBody?.let { postFilesUpload(it, content, amount) }

    }

    /**
     * Wraps a camera photo File as the upload part; the amount sent is read from the field, not
     * passed in.
     */
    private fun saveImageForFile(imageFile: File, content: String) {

        if (imageFile.toString().length > 0) {
            val requestFile = imageFile.asRequestBody("image/*".toMediaTypeOrNull())
            multipartBody =
                MultipartBody.Part.createFormData("file", imageFile.name, requestFile)

        }
        // multipartBody was just assigned unless the file's path string was empty, in which case
        // an earlier part, if any, is uploaded.
        multipartBody?.let { postFilesUpload(it, content, amount) }

    }

    /**
     * Wraps the recorded video File the same way as a photo and uploads it with the current
     * content and amount field.
     */
    private fun saveVideoForFile(videoFile: File, content: String) {

        if (videoFile.toString().length > 0) {
            val requestFile = videoFile.asRequestBody("image/*".toMediaTypeOrNull())
            multipartBody =
                MultipartBody.Part.createFormData("file", videoFile.name, requestFile)

        }
        multipartBody?.let { postFilesUpload(it, content, amount) }

    }

    /**
     * Turns a content or file Uri into a filesystem path, or null when no rule applies. Document
     * Uris are matched by provider: external storage, downloads and media; other content Uris
     * query the _data column, and file Uris give their path.
     */
    private fun getPathFromURI(context: Context, uri: Uri): String? {
        // check here to KITKAT or new version
        val isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
        var selection: String? = null
        var selectionArgs: Array<String>? = null
        // DocumentProvider

        if (isKitKat && DocumentsContract.isDocumentUri(context, uri)) {
            // A document id such as "primary:DCIM/a.jpg" becomes the external storage root plus
            // "/DCIM/a.jpg"; ids for other volumes fall through to null.
            if (isExternalStorageDocument(uri)) {
                val docId: String = DocumentsContract.getDocumentId(uri)
                val split: List<String> = docId.split(":")
                val type: String = split[0]

                if ("primary".equals(type, ignoreCase = true)) {
                    return Environment.getExternalStorageDirectory().toString() + "/" + split[1]
                }
            } else if (isDownloadsDocument(uri)) {
                var id: String = ""
                // Below API 23 a numeric download id is looked up under the public downloads Uri,
                // and a "raw:" id already holds the path; for example "raw:/sdcard/Download/a.jpg"
                // gives "/sdcard/Download/a.jpg".
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    id = DocumentsContract.getDocumentId(uri)
                    if (id.startsWith("raw:")) {
                        return id.replaceFirst("raw:".toRegex(), "")
                    }
                    try {
                        val contentUri: Uri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), java.lang.Long.valueOf(id)
                        )
                        return getDataColumn(context, contentUri, null, null)
                    } catch (e: NumberFormatException) {
                        e.printStackTrace()
                        return null
                    }
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // From API 23 the file is first looked for by its display name in the public
                    // Download folder, and that path is returned only if the file exists there.
                    val cursor: Cursor? = context.getContentResolver()
                        .query(uri, arrayOf<String>(MediaStore.MediaColumns.DISPLAY_NAME), null, null, null)
                    try {
                        if (cursor != null && cursor.moveToFirst()) {
                            val fileName: String = cursor.getString(0)
                            val path: String =
                                Environment.getExternalStorageDirectory().toString() + "/Download/" + fileName
                            if (!TextUtils.isEmpty(path) && File(path).exists()) {
                                return path
                            }
                        }
                    } finally {
                        // The cursor is closed in finally so it is released whether a path was
                        // returned or not.
                        cursor?.close()
                    }
                    // When the name lookup fails, the document id is tried as a "raw:" path and
                    // then as a numeric download id.
                    id = DocumentsContract.getDocumentId(uri)
                    if (!TextUtils.isEmpty(id)) {
                        if (id.startsWith("raw:")) {
                            return id.replaceFirst("raw:".toRegex(), "")
                        }
                        val contentUriPrefixesToTry: Array<String> =
                            arrayOf("content://downloads/public_downloads", "content://downloads/my_downloads")
                        for (contentUriPrefix in contentUriPrefixesToTry) {
                            try {
                                val contentUri: Uri = ContentUris.withAppendedId(
                                    Uri.parse(contentUriPrefix), java.lang.Long.valueOf(id)!!
                                )
                                return getDataColumn(context, contentUri, null, null)
                            } catch (e: NumberFormatException) {
                                return uri.path!!.replaceFirst("^/document/raw:", "").replaceFirst("^raw:", "")
                            }
                        }
                    }
                }
            } else if (isMediaDocument(uri)) {
                // A media id such as "image:42" picks the images table, and the number after the
                // colon selects the row by _id.
                val docId: String = DocumentsContract.getDocumentId(uri)
                val split: List<String> = docId.split(":")
                val type: String = split[0]
                var contentUri: Uri? = null
                when (type) {
                    "image" -> {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    }
                    "video" -> {
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    }
                    "audio" -> {
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    }
                    else -> {
                    }
                }
                selection = "_id=?"
                selectionArgs = arrayOf(
                    split[1]
                )
                return getDataColumn(context, contentUri, selection, selectionArgs)
            }
        } else {
            // Non-document Uris: a content Uri is queried for its _data column, and a file Uri
            // already holds the path.
            if ("content".equals(uri.scheme, ignoreCase = true)) {
                return getDataColumn(context, uri, null, null)
            } else if ("file".equals(uri.scheme, ignoreCase = true)) {
                return uri.path
            }
        }
        return null
    }

    /**
     * Reads the _data column from the first row the query returns; null when the query gives no
     * cursor or no rows.
     */
    private fun getDataColumn(
        context: Context, uri: Uri?, selection: String?, selectionArgs: Array<String>?
    ): String? {
        var cursor: Cursor? = null
        val column: String = "_data"
        val projection: Array<String> = arrayOf(column)
        try {
            // uri is asserted non-null, so a null Uri throws before any query is made.
            cursor = context.contentResolver.query(uri!!, projection, selection, selectionArgs, null)
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws IllegalArgumentException when the provider does not
                // expose the column.
                val column_index: Int = cursor.getColumnIndexOrThrow(column)
                return cursor.getString(column_index)
            }
        } finally {
            cursor?.close()
        }
        return null
    }


    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is ExternalStorageProvider.
     */
    private fun isExternalStorageDocument(uri: Uri): Boolean {
        return "com.android.externalstorage.documents" == uri.getAuthority()
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is DownloadsProvider.
     */
    private fun isDownloadsDocument(uri: Uri): Boolean {
        return "com.android.providers.downloads.documents" == uri.getAuthority()
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is MediaProvider.
     */
    private fun isMediaDocument(uri: Uri): Boolean {
        return "com.android.providers.media.documents" == uri.getAuthority()
    }

    /**
     * First step for any new media: uploads the part with user id, token and fileType, then chains
     * on success to the edit or save request that attaches the file to the post.
     */
    private fun postFilesUpload(
        multiPartBody: MultipartBody.Part, content: String, amount: Float
    ) {
        UiUtils.showLoadingDialog(this)
        ApiClient.getInstance()!!.getInterface().postFilesUpload(
            getPartFor(preferenceHelper.userId.toString()),
            getPartFor(preferenceHelper.token),
            multiPartBody,
            getPartFor(fileType)
        )
            .enqueue(object :
                Callback<UserModel> {
                override fun onResponse(
                    call: Call<UserModel>, response: Response<UserModel>
                ) {
                    UiUtils.hideLoadingDialog()
                    if (response.body() != null && response.body()!!.success) {
                        // The id of the file just stored; only the save requests for new posts use
                        // it.
                        val postFileId = response.body()!!.data.postFileModel.postFileId

                        // In edit mode the id from the intent, postFileIdEdit, is sent rather than
                        // the id returned above; a new post sends the returned id.
                        if (postId.length > 0) {
                            if (amount > 0) {
                                editPostWithFileAndAmount(
                                    content, postFileIdEdit, postId, amount
                                )
                            } else {
                                editPostWithFile(content, postFileIdEdit, postId)
                            }
                        } else if (postId.length == 0) {
                            if (amount > 0) {
                                savePostWithFileAndAmount(content, postFileId, amount)
                            } else savePostWithFile(content, postFileId)
                        }
                    } else if (response.body() != null && !response.body()!!.success) {
                        // A refused upload re-enables the post button so the user can try again.
                        activityTweetBinding.postButton.setClickable(true)
                        Log.e("Success", response.body()!!.error)
                    }
                }

                // On a network failure the dialog is hidden and the post button is enabled again.
                override fun onFailure(call: Call<UserModel?>, t: Throwable) {
                    UiUtils.hideLoadingDialog()
                    activityTweetBinding.postButton.setClickable(true)
                    Log.e("exception", t.toString())
                }
            })
    }

    /**
     * Accepts only a word that is entirely one hashtag match; for example "#fun" passes, while
     * "#fun!" fails since the match stops at "#fun", and "word" fails for lack of a "#".
     */
    private fun isHashtagValid(hashtagText: String): Boolean {

        // The prefix group allows start of input, whitespace or punctuation other than "/" before
        // the "#"; because the matched text must equal the whole word, that prefix is part of the
        // compared text.
        val p: Pattern = Pattern.compile("(?:^|\\s|[\\p{Punct}&&[^/]])(#[\\p{L}0-9-_]+)")
        var m: Matcher = p.matcher(hashtagText)
        // find locates the first match, and group() returns the whole match, prefix included, for
        // the equality check.
        return m.find() && m.group().equals(hashtagText)
    }

    /**
     * Replaces the last word of the text with the chosen tag plus a trailing space; for example
     * "hi #fo" with tag "food" becomes "hi #food ".
     */
    override fun onItemClick(hashtag: String) {
        val textt = activityTweetBinding.contentEdittext.text.toString()


        // Text with no space, such as "#fo", gives -1, which becomes 0 so the substring below is
        // empty and the whole text is replaced.
        var index: Int=textt.lastIndexOf(" ")
        if (index ==-1) {
            index=0
        }
        val txt=textt.substring(0, index)

        if (txt.length==0){
            // Setting text ending in a space makes the content watcher see an empty last word,
            // which hides the list as well.
            activityTweetBinding.contentEdittext.setText("#" + hashtag + " ")

        }else{
            activityTweetBinding.contentEdittext.setText(txt +" #" + hashtag + " ")

        }
        activityTweetBinding.recyclerView.visibility = View.GONE
        // Moves the cursor to the end so typing continues after the inserted tag.
        activityTweetBinding.contentEdittext.setSelection(activityTweetBinding.contentEdittext.text!!.length)
    }

    /**
     * Decides which controls the screen offers. An explicit success shows the media and amount
     * layouts, an explicit false hides them, and a network failure or null body leaves them as the
     * layout defines them.
     */
    private fun checkPremiumUser() {
        UiUtils.showLoadingDialog(this)
        ApiClient.getInstance()!!.getInterface().checkPremiumUser(
            preferenceHelper.userId.toString(), preferenceHelper.token
        )
            .enqueue(object :
                Callback<UserModel> {
                override fun onResponse(
                    call: Call<UserModel>, response: Response<UserModel>
                ) {
                    UiUtils.hideLoadingDialog()
                    // Showing amountLayout is what turns on the content and media checks in the
                    // post button.
                    if (response.body() != null && response.body()!!.success) {
                        activityTweetBinding.mediaLayout.visibility = View.VISIBLE
                        activityTweetBinding.amountLayout.visibility = View.VISIBLE
                    } else if (response.body() != null && !response.body()!!.success) {
                        activityTweetBinding.mediaLayout.visibility = View.GONE
                        activityTweetBinding.amountLayout.visibility = View.GONE
                    }
                }

                override fun onFailure(call: Call<UserModel?>, t: Throwable) {
                    UiUtils.hideLoadingDialog()
                    Log.e("exceptionEP1", t.toString())
                }
            })
    }
}
