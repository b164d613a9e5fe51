/*
 * Shows the conversation with one other user and posts new messages to the backend. onCreateView
 * reads the other user's id and name from the arguments, wires the buttons and loads the list with
 * chatMessages. A text goes straight from the reply field. An attachment first goes through a
 * picker, whose result in onActivityResult stores fileUri and fileType and swaps the reply window
 * for a caption layout. send copies a picked file into the cache directory on a worker thread and
 * uploads it as multipart. Success resets the input state and reloads the whole list.
 */
package com.welvotec.allmyfans.ui.main.view.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.welvotec.allmyfans.R
import com.welvotec.allmyfans.data.api.ApiClient
import com.welvotec.allmyfans.data.model.UserModel
import com.welvotec.allmyfans.data.repository.PreferenceConfig
import com.welvotec.allmyfans.databinding.FragmentChatroomBinding
import com.welvotec.allmyfans.ui.main.view.adapter.ChatMessageRecyclerAdapter
import com.welvotec.allmyfans.utils.UiUtils
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File

/**
 * The messages between the user and another user (arguments "otherUserId", "otherProfileName"):
 * lists them, sends a text, and sends an image or video with a caption when the configuration
 * enables chat attachments.
 */
@Suppress("DEPRECATION")
class ChatroomFragment : Fragment() {
    private lateinit var fragmentChatroomBinding: FragmentChatroomBinding
    private val preferenceHelper by lazy { PreferenceConfig(requireContext()) }
    private val PICK_IMAGE = 111
    private val PICK_VIDEO = 222
    /**
     * Empty when the argument is missing, and then every request carries an empty receiver id.
     */
    private var otherUserId = ""
    private var fileType = ""
    /**
     * Set together with fileType by onActivityResult, read by the attachment send button, and
     * cleared after a successful send.
     */
    private var fileUri: Uri? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        fragmentChatroomBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_chatroom, container, false)
        otherUserId = arguments?.getString("otherUserId") ?: ""
        fragmentChatroomBinding.titleText.text = arguments?.getString("otherProfileName") ?: ""
        fragmentChatroomBinding.backbutton.setOnClickListener {
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }

        // Attachments are offered only when the default preferences hold "1" under
        // is_chat_enabled. Any other value, or none, hides the button.
        val chatEnabled = PreferenceManager.getDefaultSharedPreferences(requireContext())
            .getString("is_chat_enabled", "") == "1"
        fragmentChatroomBinding.attachmentButton.visibility = if (chatEnabled) View.VISIBLE else View.GONE
        fragmentChatroomBinding.attachmentButton.setOnClickListener {
            fragmentChatroomBinding.attachmentLayout.visibility =
                if (fragmentChatroomBinding.attachmentLayout.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        fragmentChatroomBinding.imageIcon.setOnClickListener { pick("image/*", PICK_IMAGE) }
        fragmentChatroomBinding.videoIcon.setOnClickListener { pick("video/*", PICK_VIDEO) }

        fragmentChatroomBinding.goButton.setOnClickListener {
            val message = fragmentChatroomBinding.editText.text.toString().trim()
            // Blank or whitespace-only text sends nothing. Type "" with a null uri marks a plain
            // text message.
            if (message.isNotEmpty()) send(message, "", null)
        }
        fragmentChatroomBinding.imageGoButton.setOnClickListener {
            // Without a picked file the button does nothing, while the caption may be empty.
            val uri = fileUri ?: return@setOnClickListener
            send(fragmentChatroomBinding.textEditText.text.toString().trim(), fileType, uri)
        }

        chatMessages()
        return fragmentChatroomBinding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered with this fragment as lifecycle owner, so the back handler goes away with the
        // fragment.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                parentFragmentManager.beginTransaction().remove(this@ChatroomFragment).commitAllowingStateLoss()
            }
        })
    }

    private fun pick(type: String, requestCode: Int) {
        // ACTION_GET_CONTENT filtered by MIME type. The request code tells onActivityResult
        // whether an image or a video was picked.
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = type
        startActivityForResult(intent, requestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // A cancelled pick or a result without a uri leaves any earlier selection as it was.
        if (resultCode != Activity.RESULT_OK || uri == null) return
        fileUri = uri
        fragmentChatroomBinding.attachmentLayout.visibility = View.GONE
        fragmentChatroomBinding.replyWindow.visibility = View.GONE
        fragmentChatroomBinding.imageTextLayout.visibility = View.VISIBLE
        // Only an image gets a preview loaded. For a video the container is shown empty.
        if (requestCode == PICK_IMAGE) {
            fileType = "image"
            fragmentChatroomBinding.imageContainer.visibility = View.VISIBLE
            fragmentChatroomBinding.videoContainer.visibility = View.GONE
            Glide.with(this).load(uri).into(fragmentChatroomBinding.contentImage)
        } else if (requestCode == PICK_VIDEO) {
            fileType = "video"
            fragmentChatroomBinding.videoContainer.visibility = View.VISIBLE
            fragmentChatroomBinding.imageContainer.visibility = View.GONE
        }
    }

    /**
     * Wraps a form value as a text/plain multipart body.
     */
    private fun part(value: String): RequestBody = value.toRequestBody("text/plain".toMediaTypeOrNull())

    /** Sends a message, with a file when uri is given, through chat_assets_save. */
    private fun send(message: String, type: String, uri: Uri?) {
        // Read on the calling thread, so the worker thread never calls requireContext itself.
        val context = requireContext()
        UiUtils.showLoadingDialog(context)
        // File copying runs off the main thread. Retrofit then delivers the callback on the main
        // thread on Android, where the views are touched.
        Thread {
            var filePart: MultipartBody.Part? = null
            if (uri != null) {
                // Named from the current time in milliseconds, with .mp4 for video and .jpg
                // otherwise, e.g. chat_<millis>.jpg.
                val file = File(context.cacheDir, "chat_" + System.currentTimeMillis() + if (type == "video") ".mp4" else ".jpg")
                context.contentResolver.openInputStream(uri)?.use { input ->
                    file.outputStream().use { input.copyTo(it) }
                }
                filePart = MultipartBody.Part.createFormData("file", file.name, file.asRequestBody("$type/*".toMediaTypeOrNull()))
            }
            // The user id is sent first and third, with the token between them. A text message
            // sends an empty type and a null file part.
            ApiClient.getInstance()!!.getInterface().chatAssetsSave(
                part(preferenceHelper.userId.toString()), part(preferenceHelper.token),
                part(preferenceHelper.userId.toString()), part(otherUserId), part(message), part(type), filePart
            ).enqueue(object : Callback<UserModel> {
                override fun onResponse(call: Call<UserModel>, response: Response<UserModel>) {
                    UiUtils.hideLoadingDialog()
                    // The dialog is hidden before this check. After detachment requireContext
                    // would throw, so nothing else runs.
                    if (!isAdded) return
                    if (response.body() != null && response.body()!!.success) {
                        fragmentChatroomBinding.editText.setText("")
                        fragmentChatroomBinding.textEditText.setText("")
                        fragmentChatroomBinding.imageTextLayout.visibility = View.GONE
                        fragmentChatroomBinding.imageContainer.visibility = View.GONE
                        fragmentChatroomBinding.videoContainer.visibility = View.GONE
                        fragmentChatroomBinding.replyWindow.visibility = View.VISIBLE
                        fileUri = null
                        // The sent message is not appended. The whole conversation is fetched
                        // again instead.
                        chatMessages()
                    } else {
                        Toast.makeText(requireContext(), response.body()?.error ?: "Message not sent", Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onFailure(call: Call<UserModel>, t: Throwable) {
                    UiUtils.hideLoadingDialog()
                }
            })
        }.start()
    }

    /**
     * Each call builds a new layout manager and adapter from the full list. stackFromEnd fills
     * from the bottom, so the newest messages show first.
     */
    private fun chatMessages() {
        ApiClient.getInstance()!!.getInterface().chatMessages(
            preferenceHelper.userId.toString(), preferenceHelper.token, preferenceHelper.userId.toString(), otherUserId
        ).enqueue(object : Callback<UserModel> {
            override fun onResponse(call: Call<UserModel>, response: Response<UserModel>) {
                if (!isAdded) return
                if (response.body() != null && response.body()!!.success) {
                    val messages = response.body()!!.data.chatMessagesModelArrayList
                    fragmentChatroomBinding.placeholder.visibility = if (messages.isEmpty()) View.VISIBLE else View.GONE
                    val layoutManager = LinearLayoutManager(requireContext())
                    layoutManager.stackFromEnd = true
                    fragmentChatroomBinding.recyclerview.layoutManager = layoutManager
                    fragmentChatroomBinding.recyclerview.adapter = ChatMessageRecyclerAdapter(messages, requireContext())
                }
            }

            // A failed load leaves the current list in place.
            override fun onFailure(call: Call<UserModel>, t: Throwable) {}
        })
    }
}
