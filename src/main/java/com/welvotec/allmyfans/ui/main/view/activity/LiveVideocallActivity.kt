/*
 * Runs a one-to-one live video call with a side chat. onCreate reads call and profile details from
 * intent extras, opens a socket.io connection and, once microphone and camera permissions are
 * granted, starts the Agora engine, publishes the local camera and joins the channel. Engine
 * callbacks arrive through mRtcEventHandler and are moved to the UI thread, where a single remote
 * view is added, hidden on video mute, or removed. Chat lines reach chatMessageModelArrayList from
 * three places: the history that videoCallChat fetches over Retrofit, lines the local user sends,
 * and lines pushed by the socket's "video call" event. The engine and the socket are both created
 * from onCreate and released in onDestroy.
 */
package com.welvotec.allmyfans.ui.main.view.activity

import android.Manifest
import android.app.Dialog
import android.content.pm.PackageManager
import android.graphics.PorterDuff
import android.os.Bundle
import android.util.Log
import android.view.SurfaceView
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.welvotec.allmyfans.R
import com.welvotec.allmyfans.data.api.ApiClient
import com.welvotec.allmyfans.data.model.ChatAssetsModel
import com.welvotec.allmyfans.data.model.ChatMessageModel
import com.welvotec.allmyfans.data.model.LiveCommentModel
import com.welvotec.allmyfans.data.model.UserModel
import com.welvotec.allmyfans.data.repository.PreferenceConfig
import com.welvotec.allmyfans.databinding.ActivityLiveVideocallBinding
import com.welvotec.allmyfans.ui.main.view.adapter.LiveCommentsAdapter
import com.welvotec.allmyfans.utils.UiUtils

import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcEngine
import io.agora.rtc.video.VideoCanvas
import io.agora.rtc.video.VideoEncoderConfiguration
import io.socket.client.IO
import io.socket.client.Socket
import io.socket.emitter.Emitter

import java.text.MessageFormat

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

class LiveVideocallActivity : AppCompatActivity() {


    /**
     * Stays null until initAgoraEngineAndJoinChannel runs, which only happens after both
     * permissions are granted; the click handlers dereference it with !!, so they rely on their
     * buttons being revealed only at that point.
     */
    private var mRtcEngine: RtcEngine? = null
    private lateinit var activityLiveVideocallBinding: ActivityLiveVideocallBinding
    private lateinit var mLiveCommentsAdapter: LiveCommentsAdapter

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityLiveVideocallBinding = DataBindingUtil.setContentView(this, R.layout.activity_live_videocall)

        // Intent extras are required here; a call started without extras fails at this line.
        val liveData = intent.extras!!

        // getString returns null for a missing key and toString() turns that into the text "null",
        // so these fields are never empty merely because an extra is absent.
        token = liveData.getString("agora_token").toString()
        liveTitle = liveData.getString("title")
        liveDescription = liveData.getString("description")
        channelName = liveData.getString("channel_name")
        userType = liveData.getString("userType").toString()
        // getInt yields 0 when "id" is missing; liveId is later sent as video_call_request_id and
        // passed to the history request.
        liveId = liveData.getInt("id")
        Log.e("liveid", liveId.toString())

//        for live streaming chat profile
        userId = liveData.getString("userId").toString()
        // userId and modelId identify the two sides of the call; comparing userId with the
        // logged-in id decides which side this device is, both on connect and for incoming lines.
        modelId = liveData.getString("modelId").toString()
        userName = liveData.getString("username").toString()
        modelName = liveData.getString("modelname").toString()
        userPicture = liveData.getString("user_picture").toString()
        modelPicture = liveData.getString("model_picture").toString()


        //connecting to socket.io
        initSocket()

        // The && short-circuits, so the camera is only checked when audio is already granted;
        // otherwise the audio request goes out first and onRequestPermissionsResult chains to the
        // camera request.
        if (checkSelfPermission(
                Manifest.permission.RECORD_AUDIO,
                PERMISSION_REQ_ID_RECORD_AUDIO
            ) && checkSelfPermission(Manifest.permission.CAMERA, PERMISSION_REQ_ID_CAMERA)
        ) {
            initAgoraEngineAndJoinChannel()
        }
    }

    private fun initAgoraEngineAndJoinChannel() {

        // The call controls and the comment box become visible only here, right before the engine
        // is created, so none of the engine-backed buttons can be pressed while mRtcEngine is
        // still null.
        activityLiveVideocallBinding.textViewEndCall.visibility = View.VISIBLE
        activityLiveVideocallBinding.btnMute.visibility = View.VISIBLE
        activityLiveVideocallBinding.btnSwitchCamera.visibility = View.VISIBLE
        activityLiveVideocallBinding.editTextComment.visibility = View.VISIBLE
        activityLiveVideocallBinding.textViewLive.visibility = View.VISIBLE
        activityLiveVideocallBinding.btnSend.visibility = View.VISIBLE

        // Order matters: the engine must exist before video is configured, the local canvas is set
        // before joining so the camera preview is ready, and the chat history is loaded last.
        initializeAgoraEngine()
        setupVideoProfile()
        setupLocalVideo()
        joinChannel()
        videoCallChat()
    }

    /**
     * Returns true only when the permission is already granted; otherwise it fires an asynchronous
     * request and returns false, leaving the rest of the flow to onRequestPermissionsResult with
     * the given request code.
     */
    private fun checkSelfPermission(permission: String, requestCode: Int): Boolean {
        Log.i(
            LOG_TAG,
            "checkSelfPermission $permission $requestCode"
        )
        if (ContextCompat.checkSelfPermission(this, permission)
            != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(permission),
                requestCode
            )
            return false
        }
        return true
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Log.i(
            LOG_TAG, "onRequestPermissionsResult " + grantResults.firstOrNull()
                    + " " + requestCode
        )
        // The request codes from the companion object tell the two results apart: granted audio
        // moves on to the camera request, granted camera starts the engine, and a denial of either
        // shows a toast and closes the screen.
        when (requestCode) {
            PERMISSION_REQ_ID_RECORD_AUDIO ->
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    checkSelfPermission(
                        Manifest.permission.CAMERA,
                        PERMISSION_REQ_ID_CAMERA
                    )
                } else {
                    showLongToast("No permission for " + Manifest.permission.RECORD_AUDIO)
                    finish()
                }
            PERMISSION_REQ_ID_CAMERA ->
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    initAgoraEngineAndJoinChannel()
                } else {
                    showLongToast("No permission for " + Manifest.permission.CAMERA)
                    finish()
                }
        }
    }

    private fun showLongToast(msg: String) {
        // Posted to the UI thread so the toast can also be shown from a call made off that thread.
        this.runOnUiThread { Toast.makeText(applicationContext, msg, Toast.LENGTH_LONG).show() }
    }


    /**
     * The channel is left before the engine is destroyed. The field is then nulled so later calls
     * cannot reach the destroyed instance; the chat socket is closed with its listeners.
     */
    override fun onDestroy() {
        // tearDownSocket assumes initSocket already assigned the socket in onCreate.
        super.onDestroy()
        leaveChannel()
        RtcEngine.destroy()
        mRtcEngine = null
        tearDownSocket()
    }

    /**
     * The view's selected state is the mute flag: the first tap selects it, tints it with
     * purple_500 and stops publishing local video; the next tap clears both.
     */
    fun onLocalVideoMuteClicked(view: View) {
        val iv = view as ImageView
        if (iv.isSelected) {
            iv.isSelected = false
            iv.clearColorFilter()
        } else {
            iv.isSelected = true
            iv.setColorFilter(
                resources.getColor(R.color.purple_500),
                PorterDuff.Mode.MULTIPLY
            )
        }

        mRtcEngine!!.muteLocalVideoStream(iv.isSelected)

        val container = activityLiveVideocallBinding.localVideoViewContainer
        // The local preview is the only child setupLocalVideo adds to this container, so index 0
        // is that SurfaceView.
        val surfaceView = container.getChildAt(0) as SurfaceView
        // While muted the preview is hidden and no longer drawn as a media overlay above other
        // surfaces; unmuting restores both.
        surfaceView.setZOrderMediaOverlay(!iv.isSelected)
        surfaceView.visibility = if (iv.isSelected) View.GONE else View.VISIBLE

    }

    private fun fullScrollChatList() {
        // The 100 ms delay lets the RecyclerView lay out new items before scrolling to the last
        // position.
        activityLiveVideocallBinding.recyclerViewComments.postDelayed({
            activityLiveVideocallBinding.recyclerViewComments.scrollToPosition(liveComments.size - 1)
        }, 100)
    }

    /**
     * Same selected-state toggle as the video button, but it swaps the icon with Glide instead of
     * tinting, then mutes or unmutes the published audio to match.
     */
    fun onLocalAudioMuteClicked(view: View) {
        val iv = view as ImageView
        if (iv.isSelected) {
            iv.isSelected = false
            Glide.with(this)
                .load(R.drawable.ic_unmute)
                .into(iv)
        } else {
            iv.isSelected = true
            Glide.with(this)
                .load(R.drawable.ic_mute)
                .into(iv)
        }
        mRtcEngine!!.muteLocalAudioStream(iv.isSelected)
    }

    fun onSwitchCameraClicked(view: View) {
        mRtcEngine!!.switchCamera()
    }

    /**
     * Closes without the confirmation dialog that onCallClicked shows; onDestroy then leaves the
     * channel and releases the engine.
     */
    fun onEncCallClicked(view: View) {
        finish()
    }

    private fun initializeAgoraEngine() {
        // A creation failure is rethrown as a RuntimeException carrying the stack trace, so the
        // screen crashes instead of running without an engine.
        try {
            mRtcEngine =
                RtcEngine.create(baseContext, getString(R.string.agora_app_id), mRtcEventHandler)
        } catch (e: Exception) {
            Log.e(LOG_TAG, Log.getStackTraceString(e))
            throw RuntimeException(
                "NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e)
            )
        }
    }

    private fun setupVideoProfile() {
        mRtcEngine!!.enableVideo()
        // Sends 640x360 at 15 fps and keeps the output in fixed portrait orientation regardless of
        // how the device is held.
        mRtcEngine!!.setVideoEncoderConfiguration(
            VideoEncoderConfiguration(
                VideoEncoderConfiguration.VD_640x360,
                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                0,
                VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT
            )
        )
    }

    private fun setupLocalVideo() {
        // The preview view is created through the engine, pinned above other surfaces, and bound
        // to uid 0, which the engine treats as the local user; RENDER_MODE_FIT shows the whole
        // frame, letterboxing if needed.
        val surfaceView = RtcEngine.CreateRendererView(baseContext)
        surfaceView.setZOrderMediaOverlay(true)
        activityLiveVideocallBinding.localVideoViewContainer.addView(surfaceView)
        mRtcEngine!!.setupLocalVideo(VideoCanvas(surfaceView, VideoCanvas.RENDER_MODE_FIT, 0))
    }

    var channelName: String? = null
    var liveTitle: String? = null
    private var liveDescription: String? = null
    var liveId = 0
    var userRole = 0

    private fun joinChannel() {
        if (token.isEmpty()) {
            token = ""
        }
        // Joins with the token and channel name from the intent, no extra info, and uid 0 so the
        // engine assigns this user's uid.
        mRtcEngine!!.joinChannel(token, channelName, "", 0)
    }

    private fun setupRemoteVideo(uid: Int) {
        // Only one remote video is shown: if a view already exists, later joiners are ignored
        // until onRemoteUserLeft empties the container.
        if (activityLiveVideocallBinding.remoteVideoViewContainer.childCount >= 1) {
            return
        }
        val surfaceView = RtcEngine.CreateRendererView(baseContext)
        activityLiveVideocallBinding.remoteVideoViewContainer.addView(surfaceView)
        // RENDER_MODE_HIDDEN fills the container and crops the frame, unlike the local preview,
        // which fits.
        mRtcEngine!!.setupRemoteVideo(
            VideoCanvas(
                surfaceView,
                VideoCanvas.RENDER_MODE_HIDDEN,
                uid
            )
        )
        // The uid tag is what onRemoteUserVideoMuted matches against, so mute events from other
        // users leave this view alone.
        surfaceView.tag = uid
    }

    private fun leaveChannel() {
        mRtcEngine?.leaveChannel()
    }

    private fun onRemoteUserLeft() {
        // Clears the container whichever uid went offline, which also lets the next joiner's
        // setupRemoteVideo add a fresh view.
        activityLiveVideocallBinding.remoteVideoViewContainer.removeAllViews()
    }

    private fun onRemoteUserVideoMuted(uid: Int, muted: Boolean) {
        val container = activityLiveVideocallBinding.remoteVideoViewContainer
        // With the container empty, getChildAt returns null and the event is ignored.
        val surfaceView = container.getChildAt(0) as? SurfaceView ?: return
        // Example: the view is tagged 42; a mute event for uid 42 hides it, while an event for uid
        // 7 changes nothing.
        val tag = surfaceView.tag
        if (tag != null && tag as Int == uid) {
            surfaceView.visibility = if (muted) View.GONE else View.VISIBLE
        }
    }

    /**
     * Each callback is posted to the UI thread because all three handlers change views.
     */
    private val mRtcEventHandler: IRtcEngineEventHandler = object : IRtcEngineEventHandler() {
        override fun onUserOffline(uid: Int, reason: Int) {
            runOnUiThread { onRemoteUserLeft() }
        }

        override fun onUserJoined(uid: Int, elapsed: Int) {
            runOnUiThread { setupRemoteVideo(uid) }
        }

        override fun onUserMuteVideo(uid: Int, muted: Boolean) {
            runOnUiThread { onRemoteUserVideoMuted(uid, muted) }
        }
    }

    fun onCallClicked(view: View?) {

        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The dialog can't be dismissed with back or outside taps; only its two buttons close it,
        // and only "yes" finishes the activity.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.alertdialog_stop_livestream)
        val yesBtn = dialog.findViewById(R.id.btnPositive) as TextView
        val noBtn = dialog.findViewById(R.id.btnNegative) as TextView
        yesBtn.setOnClickListener {
            dialog.dismiss()
            finish()

        }
        noBtn.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    //sending new message
    fun onNewMessageSend(view: View?) {
        val message = activityLiveVideocallBinding.editTextComment.text.toString()

        // The blank check uses a trimmed copy, so "   " is rejected, but a non-blank message is
        // sent with its surrounding spaces kept.
        if (message.trim().isEmpty()) {
            Toast.makeText(this, "Can't send empty message", Toast.LENGTH_SHORT).show()
            Log.e("no message log", "--->> here")
        } else {
            attemptToSendMessage(message)
            activityLiveVideocallBinding.editTextComment.text = null
        }
    }

    private lateinit var socket: Socket
    /**
     * Kept as fields so tearDownSocket can pass the same listener instances to off(); socket.io
     * removes a listener by reference.
     */
    private val onConnect =
        Emitter.Listener {
            runOnUiThread {
                // Sending is only enabled while connected; onDisconnect turns it off again.
                activityLiveVideocallBinding.btnSend.isEnabled = true
                try {
                    val jsonObject = JSONObject()
                    // Example: userId "7", modelId "3". If the logged-in id is 7, commonid becomes
                    // "model_id_7_user_id_3" and myid "7"; otherwise "model_id_3_user_id_7" and
                    // myid "3". userId must parse as an integer or toInt() throws here.
                    if (userId.toInt() == preferenceHelper.userId) {
                        // The arguments are Strings, so MessageFormat inserts them verbatim
                        // without locale digit grouping; "1234" stays "1234".
                        jsonObject.put("commonid", MessageFormat.format("model_id_{0}_user_id_{1}", userId, modelId))
                        jsonObject.put("myid", userId)
                    } else {
                        jsonObject.put("commonid", MessageFormat.format("model_id_{0}_user_id_{1}", modelId, userId))
                        jsonObject.put("myid", modelId)
                    }
                    Timber.e("%s", jsonObject)
                    // Sent on every connect, including reconnects, so the server learns this
                    // participant again each time.
                    socket.emit("video call update sender", jsonObject)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }

    private val onDisconnect =
        Emitter.Listener {
            runOnUiThread {
                Log.e("socket --->>", "dis connected")
                activityLiveVideocallBinding.btnSend.isEnabled = false
            }
        }

    private fun initSocket() {
        try {
            // The video-call chat server is the setting "allmyfans.videocall.socket.url" (a system property).
            val socket_url = System.getProperty("allmyfans.videocall.socket.url", "https://socket.backend.example:3012")
            socket = IO.socket(socket_url)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Listeners are registered before connect() so the connect event itself is not missed.
        socket.on(Socket.EVENT_CONNECT, onConnect)
        socket.on(Socket.EVENT_DISCONNECT, onDisconnect)
        socket.on(Socket.EVENT_CONNECT_ERROR, onConnectError)
        socket.on(Socket.EVENT_CONNECT_TIMEOUT, onConnectError)
        socket.on("video call", onNewMessage)
        socket.connect()
    }

    private fun tearDownSocket() {
        socket.disconnect()
        socket.off(Socket.EVENT_CONNECT, onConnect)
        socket.off(Socket.EVENT_DISCONNECT, onDisconnect)
        socket.off(Socket.EVENT_CONNECT_ERROR, onConnectError)
        socket.off(Socket.EVENT_CONNECT_TIMEOUT, onConnectError)
        socket.off("video call", onNewMessage)
    }

    private fun attemptToSendMessage(message: String) {


        // The server payload carries both participant ids and liveId as the request id; the line
        // is also added locally at once, and the sender does not wait for an echo.
        val jsonObject = JSONObject()
        try {
            jsonObject.put("loggedin_user_id", preferenceHelper.userId.toString())
            jsonObject.put("user_id", userId)
            jsonObject.put("model_id", modelId)
            jsonObject.put("video_call_request_id", liveId)
            jsonObject.put("message", message)

            socket.emit("video call chat", jsonObject)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        chatMessageModelArrayList.add(
            ChatMessageModel(
                preferenceHelper.userId.toString(),
                "",
                "",
                message,
                preferenceHelper.username,
                "",
                preferenceHelper.picture,
                "",
                "",
                "",
                "0",
                "",
                "0",
                ArrayList(0),
                "Just now",
                ""
            )
        )
        // mLiveCommentsAdapter is only set after the history call succeeds; until then a line is
        // only added to the list, which the history (the server keeps every line) replaces.
        if (::mLiveCommentsAdapter.isInitialized) mLiveCommentsAdapter.notifyDataSetChanged()
    }

    private val onConnectError =
        Emitter.Listener { }

    private val onNewMessage =
        Emitter.Listener { args ->
            runOnUiThread {
                var data: JSONObject? = null
                try {
                    // The first event argument is turned back into text and parsed, whether it
                    // arrived as a JSONObject or a string.
                    data = JSONObject(args[0].toString())
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                val str_userName: String
                val str_userPicture: String

                if (userId.toInt() == preferenceHelper.userId) {

                    str_userName = (modelName)
                    str_userPicture = (modelPicture)

                } else {
                    str_userName = (userName)
                    str_userPicture = (userPicture)
                }
                // optString gives an empty string when "message" is absent, so the line is still
                // added, just blank.
                val message = data!!.optString("message")

                val chatAssetsModels = ArrayList<ChatAssetsModel>(0)

                chatMessageModelArrayList.add(
                    ChatMessageModel(
                        "",
                        "",
                        "",
                        message,
                        str_userName,
                        "",
                        str_userPicture,
                        "",
                        "",
                        "",
                        "0",
                        "",
                        "0",
                        chatAssetsModels,
                        "Just now",
                        ""
                    )
                )
                if (::mLiveCommentsAdapter.isInitialized) mLiveCommentsAdapter.notifyDataSetChanged()


            }
        }


    companion object {
        private val LOG_TAG = LiveVideocallActivity::class.java.simpleName
        /**
         * Arbitrary but distinct codes; onRequestPermissionsResult relies on them to know which
         * permission a result belongs to.
         */
        private const val PERMISSION_REQ_ID_RECORD_AUDIO = 22
        private const val PERMISSION_REQ_ID_CAMERA = 23
    }

    /**
     * Created on first use, after the activity has a context, and shared by the socket handlers
     * and the history request.
     */
    private val preferenceHelper by lazy { PreferenceConfig(this) }
    /**
     * Replaced by the server's list when history loads; the adapter is built on that new list, so
     * later additions show up through notifyDataSetChanged.
     */
    private var chatMessageModelArrayList = ArrayList<ChatMessageModel>()

    var token = ""
    var userId = ""
    var modelId = ""
    var userName = ""
    var modelName = ""
    var userPicture = ""
    var modelPicture = ""
    var userType = ""

    //implementaion for video call adapter
    private fun videoCallChat() {

        // The loading dialog covers the history request and is hidden in both onResponse and
        // onFailure.
        UiUtils.showLoadingDialog(this)

        val call: Call<UserModel> = ApiClient.getInstance()!!.getInterface()
            .videoCallChat(
                preferenceHelper.userId.toString(),
                preferenceHelper.token,
                liveId.toString(),
                modelId,
                userId)

        call.enqueue(object : Callback<UserModel> {

            override fun onResponse(call: Call<UserModel>, response: Response<UserModel>) {

                UiUtils.hideLoadingDialog()


                // A null body, as on a non-2xx response, matches neither branch: no adapter is
                // created and no error is shown.
                if (response.body() != null && response.body()!!.success)
                {
                    val mLayoutManager = LinearLayoutManager(this@LiveVideocallActivity)
                    // stackFromEnd starts the list at the bottom, so the newest lines are visible
                    // without scrolling.
                    mLayoutManager.stackFromEnd = true
                    activityLiveVideocallBinding.recyclerViewComments.layoutManager = mLayoutManager

                    chatMessageModelArrayList = response.body()!!.data.chatMessagesModelArrayList
                    mLiveCommentsAdapter = LiveCommentsAdapter(this@LiveVideocallActivity, chatMessageModelArrayList)
                    // setHasFixedSize tells the RecyclerView that item changes don't resize the
                    // list view itself, which lets it skip a full relayout.
                    activityLiveVideocallBinding.recyclerViewComments.setHasFixedSize(true)
                    activityLiveVideocallBinding.recyclerViewComments.adapter = mLiveCommentsAdapter

                }
                else if (response.body() != null && !response.body()!!.success)
                {
                    Toast.makeText(this@LiveVideocallActivity, response.body()!!.error, Toast.LENGTH_SHORT).show()
                    Log.e("Success", response.body()!!.error)

                }
            }

            override fun onFailure(call: Call<UserModel>, t: Throwable) {

                UiUtils.hideLoadingDialog()
                Log.e("exception", t.toString())

            }

        })
    }

    private val liveComments = ArrayList<LiveCommentModel>()
}
