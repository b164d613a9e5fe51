/*
 * Shows the signed-in user's identity documents and uploads a picked image for one of them. On
 * view creation it fetches the document list and fills the status text, names and thumbnails for
 * the first two entries. Each add button opens an image picker with its own request code, and
 * onActivityResult turns that code into document id "1", "2" or "3", keeps the chosen URI and
 * switches to a preview with a submit button. Submit turns the URI into a File, sends it as a
 * multipart upload with user id, token and document id, and reloads the list on success. The uri
 * and documentId fields carry the pick over to the submit click, so a pick has to happen first.
 */
package com.welvotec.allmyfans.ui.main.view.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity.RESULT_OK
import android.content.ClipData
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.welvotec.allmyfans.R
import com.welvotec.allmyfans.data.api.ApiClient
import com.welvotec.allmyfans.data.model.UserModel
import com.welvotec.allmyfans.data.repository.PreferenceConfig
import com.welvotec.allmyfans.databinding.FragmentKycBinding
import com.welvotec.allmyfans.utils.UiUtils.hideLoadingDialog
import com.welvotec.allmyfans.utils.UiUtils.showLoadingDialog
import com.welvotec.allmyfans.utils.copyToCache
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File

class KycFragment : Fragment() {

    /**
     * Most recently picked image, set only in onActivityResult and read by the submit click; as a
     * lateinit it throws UninitializedPropertyAccessException if read before any pick.
     */
    lateinit var uri: Uri
    /**
     * Upload part built by saveInBackground just before it is passed to saveDocument; null until
     * the first submit.
     */
    var multipartBody: MultipartBody.Part? = null
    /**
     * Document id as a string, "1", "2" or "3", chosen by the picker's request code and sent as a
     * form field with the upload.
     */
    private lateinit var documentId: String
    /**
     * Lazy because requireContext only works once the fragment is attached; the first use is in
     * documentList during onCreateView.
     */
    private val preferenceHelper: PreferenceConfig by lazy {
        PreferenceConfig(requireContext())
    }

    /**
     * Assigned in onCreateView; the network callbacks touch it only after their isAdded check.
     */
    lateinit var fragmentKycBinding: FragmentKycBinding

    @SuppressLint("SuspiciousIndentation", "CheckResult")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        fragmentKycBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_kyc, container, false)
        // Runs on every view creation: the loading dialog opens now and the views are filled when
        // the response arrives.
        documentList()
        // commitAllowingStateLoss lets the removal go through even after the activity has saved
        // its state, where commit would throw.
        fragmentKycBinding.backButton.setOnClickListener(View.OnClickListener {
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        })
        // Below API 23 the permission is granted at install, so the picker opens directly; on
        // newer versions a missing permission is requested with code 1 and this click ends without
        // opening the picker.
        fragmentKycBinding.addFile1.setOnClickListener(View.OnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (requireActivity().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    getFileIntent1()
                } else {
                    ActivityCompat.requestPermissions(
                        requireActivity(),
                        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                        1
                    )
                }
            } else {
                getFileIntent1()
            }
        })

        // Same flow as the first button, but the picker result comes back with request code 222.
        fragmentKycBinding.addFile2.setOnClickListener(View.OnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (requireActivity().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    getFileIntent2()
                } else {
                    ActivityCompat.requestPermissions(
                        requireActivity(),
                        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                        1
                    )
                }
            } else {
                getFileIntent2()
            }
        })
        // Same flow again, with request code 333.
        fragmentKycBinding.addFile3.setOnClickListener(View.OnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (requireActivity().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    getFileIntent3()
                } else {
                    ActivityCompat.requestPermissions(
                        requireActivity(),
                        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                        1
                    )
                }
            } else {
                getFileIntent3()
            }
        })
        // The layouts flip back at once; the upload answers later through saveDocument's callback,
        // which shows a toast and reloads the list.
        fragmentKycBinding.submit.setOnClickListener(View.OnClickListener {
            saveInBackground(uri, documentId)
            fragmentKycBinding.mainLayout.visibility = View.VISIBLE
            fragmentKycBinding.previewLayout.visibility = View.GONE
            fragmentKycBinding.submit.visibility = View.GONE
        })

        return fragmentKycBinding.root
    }

    /**
     * Passing this fragment as lifecycle owner keeps the callback active only while the fragment
     * is started and drops it when the fragment is destroyed.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val callback: OnBackPressedCallback =
            object : OnBackPressedCallback(true /* enabled by default */) {
                override fun handleOnBackPressed() {
                    parentFragmentManager.beginTransaction().remove(this@KycFragment)
                        .commitAllowingStateLoss()
                }

            }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    /**
     * Cancelled picks are ignored, so uri and documentId keep their previous values; the request
     * code alone decides the document id.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                111 -> {
                    // With ClipData, each item overwrites uri and reloads the preview, so the last
                    // one wins: with 3 items, uri ends as item 2. The count check keeps
                    // getItemAt(0) from running on an empty clip.
                    if (data?.clipData != null) {
                        val mClipData = data.clipData!!
                        val count: Int = mClipData.itemCount
                        var i = 0
                        if (count > 0) {
                            do {
                                val item: ClipData.Item = mClipData.getItemAt(i++)
                                uri = item.uri

                                fragmentKycBinding.mainLayout.visibility = View.GONE
                                fragmentKycBinding.previewLayout.visibility = View.VISIBLE
                                fragmentKycBinding.submit.visibility = View.VISIBLE
                                documentId = "1"

                                Glide.with(this)
                                    .load(uri)
                                    .into(fragmentKycBinding.previewImage)
                            } while (i < count)
                        }
                    } else if (data?.data != null) {

                        uri = data.data!!
                        Log.e("uriiii", uri.toString())
                        fragmentKycBinding.mainLayout.visibility = View.GONE
                        fragmentKycBinding.previewLayout.visibility = View.VISIBLE
                        fragmentKycBinding.submit.visibility = View.VISIBLE
                        documentId = "1"

                        Glide.with(this).load(uri).into(fragmentKycBinding.previewImage)
                    }
                }
                // Same handling as 111, tagging the pick as document "2".
                222 -> {
                    if (data?.clipData != null) {
                        val mClipData = data.clipData!!
                        val count: Int = mClipData.itemCount
                        var i = 0
                        if (count > 0) {
                            do {
                                val item: ClipData.Item = mClipData.getItemAt(i++)
                                uri = item.uri
                                Log.e("uriiii", uri.toString())

                                fragmentKycBinding.mainLayout.visibility = View.GONE
                                fragmentKycBinding.previewLayout.visibility = View.VISIBLE
                                fragmentKycBinding.submit.visibility = View.VISIBLE
                                documentId = "2"

                                Glide.with(this).load(uri).into(fragmentKycBinding.previewImage)
                            } while (i < count)
                        }
                    } else if (data?.data != null) {

                        uri = data.data!!
                        Log.e("uriiii", uri.toString())
                        fragmentKycBinding.mainLayout.visibility = View.GONE
                        fragmentKycBinding.previewLayout.visibility = View.VISIBLE
                        fragmentKycBinding.submit.visibility = View.VISIBLE
                        documentId = "2"
                        Glide.with(this).load(uri).into(fragmentKycBinding.previewImage)
                    }
                }
                // Same handling as 111, tagging the pick as document "3".
                333 -> {
                    if (data?.clipData != null) {
                        val mClipData = data.clipData!!
                        val count: Int = mClipData.itemCount
                        var i = 0
                        if (count > 0) {
                            do {
                                val item: ClipData.Item = mClipData.getItemAt(i++)
                                uri = item.uri

                                fragmentKycBinding.mainLayout.visibility = View.GONE
                                fragmentKycBinding.previewLayout.visibility = View.VISIBLE
                                fragmentKycBinding.submit.visibility = View.VISIBLE
                                documentId = "3"

                                Glide.with(this).load(uri).into(fragmentKycBinding.previewImage)
                            } while (i < count)
                        }
                    } else if (data?.data != null) {

                        uri = data.data!!
                        fragmentKycBinding.mainLayout.visibility = View.GONE
                        fragmentKycBinding.previewLayout.visibility = View.VISIBLE
                        fragmentKycBinding.submit.visibility = View.VISIBLE
                        documentId = "3"

                        Glide.with(this).load(uri).into(fragmentKycBinding.previewImage)
                    }
                }
            }

        }
    }

    /*Api request to Save document*/

    private fun saveDocument(multipartBody: MultipartBody.Part, documentId: String) {

        Log.e("ID", preferenceHelper.userId.toString())
        Log.e("doc", documentId)
        // User id, token and document id go as text/plain parts next to the file part.
        val call: Call<UserModel> =
            ApiClient.getInstance()!!.getInterface().saveDocument(
                getPartFor(preferenceHelper.userId.toString()),
                getPartFor(preferenceHelper.token),
                getPartFor(documentId),
                multipartBody
            )
        call.enqueue(object : Callback<UserModel> {
            override fun onResponse(
                call: Call<UserModel>,
                response: Response<UserModel>
            ) {

                // Runs before the isAdded check, so the dialog is hidden even when the fragment
                // was removed during the request.
                hideLoadingDialog()
                // requireContext and the binding are only valid while the fragment is added.
                if (!isAdded) return

                // On success the list is fetched again so the new thumbnail shows. A null body or
                // a null success flag matches neither branch and shows nothing.
                if (response.body()?.success == true) {
                    documentList()
                    Toast.makeText(
                        requireContext(),
                        "Document uploaded Successfully!!",
                        Toast.LENGTH_SHORT
                    ).show()
                    Log.e("done", "doc upload")
                } else if (response.body()?.success == false) {
                    Log.e("Success", response.body()!!.error)
                    Toast.makeText(
                        requireContext(),
                        response.body()!!.error,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            // A network failure is only logged; the user gets no message.
            override fun onFailure(call: Call<UserModel>, t: Throwable) {
                hideLoadingDialog()
                Log.e("exceptionEP", t.toString())
            }
        })
    }

    /**
     * Fetches the user's documents and fills the status line, names and thumbnails for entries 0
     * and 1 of the "documents" array.
     */
    private fun documentList() {

        // Opened here and hidden in both onResponse and onFailure.
        showLoadingDialog(requireContext())
        // The body is read as raw text and parsed with JSONObject instead of being mapped to a
        // model class.
        val call: Call<ResponseBody> =
            ApiClient.getInstance()!!.getInterface().documentsList(
                preferenceHelper.userId.toString(),
                preferenceHelper.token
            )

        call.enqueue(object : Callback<ResponseBody> {
            @SuppressLint("SetTextI18n")
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                hideLoadingDialog()

                if (!isAdded) return

                // body() is null on a non-2xx response, and nothing is shown in that case.
                val str = response.body()?.string() ?: return

                val responseObj = JSONObject(str)

                // "data" is read before "success" is checked; a response without a "data"
                // object gets an empty one.
                val data = responseObj.optJSONObject("data") ?: JSONObject()
                // getBoolean throws JSONException when "success" is missing or not a boolean.
                if (responseObj.getBoolean("success")) {
                    fragmentKycBinding.documentStatus.text =
                        data.getString("document_status_text_formatted")
                    // For any value other than 2 the first two add buttons become visible; for 2
                    // they keep the visibility the layout gave them.
                    if (data.getInt("is_document_verified") != 2) {
                        fragmentKycBinding.addFile1.visibility = View.VISIBLE
                        fragmentKycBinding.addFile2.visibility = View.VISIBLE
                    }
                    // The array needs at least two entries; fewer makes getJSONObject(1) throw
                    // JSONException.
                    fragmentKycBinding.document2Name.text =
                        data.getJSONArray("documents").getJSONObject(1).getString(("name"))
                    fragmentKycBinding.document1Name.text =
                        data.getJSONArray("documents").getJSONObject(0).getString(("name"))

                    // is_user_uploaded is read as a string and parsed: "1" shows the thumbnail
                    // from user_document.document_file, "0" hides it, and any other number leaves
                    // visibility as it was. Text that is not a number throws
                    // NumberFormatException.
                    var op =
                        data.getJSONArray("documents").getJSONObject(0).getString("is_user_uploaded")
                    if (op.toInt() == 1) {
                        fragmentKycBinding.doccontent1.visibility = View.VISIBLE
                        Glide.with(requireActivity())
                            .load(
                                data.getJSONArray("documents").getJSONObject(0)
                                    .getJSONObject("user_document").getString("document_file")
                            )
                            .into(fragmentKycBinding.document1Image)
                    } else if (data.getJSONArray("documents").getJSONObject(0)
                            .getString("is_user_uploaded").toInt() == 0
                    ) {
                        fragmentKycBinding.doccontent1.visibility = View.GONE
                    }

                    // The same rule applied to the second document's thumbnail.
                    op = data.getJSONArray("documents").getJSONObject(1)
                        .getString(("is_user_uploaded"))
                    if (op.toInt() == 1) {
                        fragmentKycBinding.doccontent2.visibility = View.VISIBLE
                        Glide.with(requireActivity())
                            .load(
                                data.getJSONArray("documents").getJSONObject(1)
                                    .getJSONObject("user_document").getString("document_file")
                            )
                            .into(fragmentKycBinding.document2Image)
                    } else if (data.getJSONArray("documents").getJSONObject(1)
                            .getString(("is_user_uploaded")).toInt() == 0
                    ) {
                        fragmentKycBinding.doccontent2.visibility = View.GONE
                    }

                } else if (!responseObj.getBoolean("success")) {
                    Log.e("Success", responseObj.getString("error"))
                }

            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                hideLoadingDialog()
                Log.e("exceptionEP1", t.toString())
            }
        })
    }

    /**
     * Wraps a plain value as a text/plain body so it is sent as an ordinary multipart form field.
     */
    private fun getPartFor(stuff: String): RequestBody {
        return stuff.toRequestBody("text/plain".toMediaTypeOrNull())
    }

    private fun getFileIntent1() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "image/*"
        startActivityForResult(intent, 111)

    }

    /**
     * Code 222 routes the result to document "2".
     */
    private fun getFileIntent2() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "image/*"
        startActivityForResult(intent, 222)
    }

    /**
     * Code 333 routes the result to document "3".
     */
    private fun getFileIntent3() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "image/*"
        startActivityForResult(intent, 333)
    }

    /**
     * An empty URI string sends nothing. Building the part runs on the calling thread; only the
     * request itself is handed to enqueue.
     */
    private fun saveInBackground(data: Uri, documentName: String) {
        if (data.toString().isNotEmpty()) {
            // The URI is turned into a file system path because asRequestBody reads from a File; a
            // null path falls back to a copy of the content in the cache directory.
            val file = getPathFromURI(requireContext(), data)?.let { File(it) }
                ?: copyToCache(requireContext(), data, "kyc_upload") ?: return
            val requestFile = file.asRequestBody("image/*".toMediaTypeOrNull())
            multipartBody =
                MultipartBody.Part.createFormData("document_file", file.name, requestFile)

            // multipartBody was assigned just above, so it is non-null at this point.
            saveDocument(multipartBody!!, documentName)
        }
    }

    // Resolves a picked content or document URI to a file system path
    @SuppressLint("NewApi")
    private fun getPathFromURI(context: Context, uri: Uri): String? {
        // Document URIs are split by provider authority; other content URIs go straight to the
        // DATA column, and file URIs return their own path.
        if (DocumentsContract.isDocumentUri(context, uri)) {
            if (isExternalStorageDocument(uri)) {
                // External storage document ids have the form volume:relative path, so
                // "primary:DCIM/a.jpg" becomes the external storage directory plus "/DCIM/a.jpg".
                // Other volumes fall through to null.
                val docId = DocumentsContract.getDocumentId(uri)
                val split = docId.split(":").toTypedArray()
                val type = split[0]

                if ("primary".equals(type, ignoreCase = true)) {
                    return (Environment.getExternalStorageDirectory().toString() + "/" + split[1])
                }
            } else if (isDownloadsDocument(uri)) {
                // Below API 23 an id starting with "raw:" already holds the path, for example
                // "raw:/sdcard/Download/a.jpg" gives "/sdcard/Download/a.jpg"; otherwise the id
                // must be numeric to be appended to the public downloads URI.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    val id = DocumentsContract.getDocumentId(uri)
                    if (id.startsWith("raw:")) {
                        return id.replaceFirst("raw:".toRegex(), "")
                    }

                    try {
                        val contentUri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), java.lang.Long.valueOf(
                                id
                            )
                        )
                        return getDataColumn(context, contentUri, null, null)
                    } catch (e: NumberFormatException) {
                        e.printStackTrace()
                        return null
                    }
                } else {
                    // On API 23 and later it first guesses the path from the display name inside
                    // the public Download folder.
                    var cursor: Cursor? = null
                    try {
                        cursor = context.contentResolver.query(
                            uri,
                            arrayOf(MediaStore.MediaColumns.DISPLAY_NAME),
                            null,
                            null,
                            null
                        )
                        if (cursor != null && cursor.moveToFirst()) {
                            val fileName: String? = cursor.getString(0)
                            val path: String =
                                (Environment.getExternalStorageDirectory()
                                    .toString() + "/Download/" + fileName)
                            // The guessed path is used only when a file exists there.
                            if (!TextUtils.isEmpty(path) && File(path).exists()) {
                                return path
                            }
                        }
                    } finally {
                        cursor?.close()
                    }
                    // If that guess fails, the document id itself is used: a "raw:" id is a path,
                    // and a numeric id is looked up through the downloads provider.
                    val id = DocumentsContract.getDocumentId(uri)

                    if (!TextUtils.isEmpty(id)) {
                        if (id.startsWith("raw:")) {
                            return id.replaceFirst("raw:".toRegex(), "")
                        }

                        val contentUriPrefixesToTry = arrayOf(
                            "content://downloads/public_downloads",
                            "content://downloads/my_downloads"
                        )
                        for (contentUriPrefix in contentUriPrefixesToTry) {
                            return try {
                                val contentUri = ContentUris.withAppendedId(
                                    Uri.parse(contentUriPrefix),
                                    java.lang.Long.valueOf(id)
                                )
                                getDataColumn(context, contentUri, null, null)
                            } catch (e: NumberFormatException) {
                                uri.path!!.replaceFirst("^/document/raw:", "")
                                    .replaceFirst("^raw:", "")
                            }
                        }
                    }
                }
            } else if (isMediaDocument(uri)) {
                // Media document ids look like "image:42": the part before the colon chooses the
                // collection and the part after it is matched against _ID.
                val docId = DocumentsContract.getDocumentId(uri)

                val split = docId.split(":").toTypedArray()

                val type = split[0]
                var uriContent: Uri? = null

                if ("image" == type) {
                    uriContent = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                }

                val where = MediaStore.MediaColumns._ID + "=?"
                val selectionArgs: Array<String?> = arrayOf(split[1])

                return getDataColumn(context, uriContent, where, selectionArgs)

            }
        } else if ("content".equals(uri.scheme, ignoreCase = true)) {
            // A plain content URI that is not a document URI is queried directly for its DATA
            // column.
            return getDataColumn(context, uri, null, null)

        } else if ("file".equals(uri.scheme, ignoreCase = true)) {
            // A file URI already carries the path.
            return uri.path
        }
        // Null means the URI could not be mapped to a path; the caller then copies the content
        // instead.
        return null
    }

    /**
     * Queries only the DATA column and returns it from the first row, or null when the query
     * returns no cursor or no rows. getColumnIndexOrThrow throws IllegalArgumentException if the
     * provider has no such column, and the finally block closes the cursor on every path.
     */
    private fun getDataColumn(
        context: Context, uri: Uri?, selection: String?,
        selectionArgs: Array<String?>?
    ): String? {
        var cursor: Cursor? = null
        val column = MediaStore.Files.FileColumns.DATA
        val projection = arrayOf(column)

        try {
            cursor = context.contentResolver.query(
                uri!!, projection, selection,
                selectionArgs, null
            )
            if (cursor != null && cursor.moveToFirst()) {
                val column_index: Int =
                    cursor.getColumnIndexOrThrow(column)
                return cursor.getString(column_index)
            }
        } finally {
            if (cursor != null) cursor.close()
        }
        return null
    }

    /**
     * True for documents from the external storage provider, whose ids embed a volume and relative
     * path.
     */
    private fun isExternalStorageDocument(uri: Uri): Boolean {
        return "com.android.externalstorage.documents" == uri.authority
    }

    /**
     * True for documents from the downloads provider, whose ids may be numeric or "raw:" paths.
     */
    private fun isDownloadsDocument(uri: Uri): Boolean {
        return "com.android.providers.downloads.documents" == uri.authority
    }

    /**
     * True for documents from the media provider, whose ids combine a media type and a row id.
     */
    private fun isMediaDocument(uri: Uri): Boolean {
        return "com.android.providers.media.documents" == uri.authority
    }
}
