/*
 * Runs one live-video screen that either broadcasts (host) or watches (viewer) a channel through
 * the Agora RTC engine, while exchanging live comments over a Socket.IO connection. onCreate reads
 * the token, channel name and ids from the intent extras and picks the role. It then opens the
 * socket and, once microphone and camera permissions are granted, creates the engine, configures
 * video and joins the channel. Engine callbacks are posted to the UI thread, where they attach or
 * detach the surface held in remoteVideoViewContainer. Sent and received comments share one list
 * that backs the comment RecyclerView.
 */
package com.welvotec.allmyfans.ui.main.view.activity

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.PorterDuff
import android.os.Bundle
import android.util.Log
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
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
import com.welvotec.allmyfans.data.model.ChatMessageModel
import com.welvotec.allmyfans.data.model.LiveCommentModel
import com.welvotec.allmyfans.data.model.UserModel
import com.welvotec.allmyfans.data.repository.PreferenceConfig
import com.welvotec.allmyfans.databinding.ActivityLiveViewBinding
import com.welvotec.allmyfans.ui.main.view.adapter.LiveCommentsAdapter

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

class LiveViewActivity : AppCompatActivity() {


    private val LOG_TAG = LiveViewActivity::class.java.getSimpleName()

    /**
     * Null until initializeAgoraEngine runs, which happens only after both permissions are
     * granted; every engine call below except leaveChannel dereferences it with !!, so none may
     * run before that.
     */
    private var mRtcEngine: RtcEngine? = null
    /**
     * The engine invokes these callbacks off the main thread, so each one hops to the UI thread
     * before touching views or the stored canvas.
     */
    private val mRtcEventHandler = object : IRtcEngineEventHandler() {


        // On any join, the host re-attaches its local preview when none is shown. A viewer
        // attaches the joined user's stream and keeps its own microphone muted.
        override fun onUserJoined(uid: Int, elapsed: Int) {
            runOnUiThread {
                if (userRole == 1) {
                    if (activityLiveViewBinding.remoteVideoViewContainer.childCount == 0) setupLocalVideo()

                } else {
                    setupRemoteVideo(uid)
                    mRtcEngine!!.muteLocalAudioStream(true)
                }
            }
        }

        // Removes the shown remote view only when its uid matches the user who went offline (see
        // onRemoteUserLeft).
        override fun onUserOffline(uid: Int, reason: Int) {
            runOnUiThread { onRemoteUserLeft(uid) }
        }

        override fun onUserMuteVideo(uid: Int, muted: Boolean) {
            runOnUiThread { onRemoteUserVideoMuted(uid, muted) }
        }
    }
    /**
     * Canvas of the single remote stream currently attached to remoteVideoViewContainer; null when
     * none is shown or after it is removed.
     */
    private var mRemoteVideo: VideoCanvas? = null

    private val preferenceHelper: PreferenceConfig by lazy { PreferenceConfig(this) }
    /**
     * 1 means host and 2 means viewer, set in onCreate; it stays 0 until then.
     */
    var userRole: Int = 0

    private lateinit var activityLiveViewBinding: ActivityLiveViewBinding
    var liveTitle: String? = null
//Live comment use field

    private val chatMessageModelArrayList = java.util.ArrayList<ChatMessageModel>()


    /**
     * Agora channel token taken from the "agora_token" extra and passed to joinChannel.
     */
    var token: String = ""
    var liveVideoUniqueId: String = ""

    var userId: String = ""
    var modelId: String = ""
    private lateinit var mLiveCommentsAdapter: LiveCommentsAdapter

    var userName: String = ""
    var modelName: String = ""
    var userPicture: String = ""
    var modelPicture: String = ""
    var userType: String = ""


    private var liveDescription: String? = null

    var channelName: String? = null

    /**
     * Server id of the live entry, read from the "id" extra (0 when absent); used both for
     * removeLive and in each sent comment.
     */
    var liveId: Int = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        activityLiveViewBinding = DataBindingUtil.setContentView(this, R.layout.activity_live_view)
        // Throws if the activity is started without extras.
        val liveData: Bundle = intent.extras!!

        // getString returns null for a missing key, and Kotlin's toString on null yields the text
        // "null", so this field is never null.
        token = liveData.getString("agora_token").toString()
        liveTitle = liveData.getString("title")
        liveDescription = liveData.getString("description")
        liveVideoUniqueId = liveData.getString("live_video_unique_id").toString()
        Log.e("liveVid", liveVideoUniqueId)
        channelName = liveData.getString("channel_name")
        liveId = liveData.getInt("id")

        // Only the exact string "host" gives role 1; any other value, including a missing key,
        // makes the user a viewer (2).
        userRole = if (liveData.getString("isUser") == "host") 1 else 2

        // The confirmation text depends on the role, and only the positive button calls endCall;
        // the dialog cannot be dismissed by tapping outside it.
        activityLiveViewBinding.textViewEndCall.setOnClickListener {

            val dialog = Dialog(this@LiveViewActivity)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(false)
            dialog.setContentView(R.layout.alertdialog_stop_livestream)
            var view: TextView = dialog.findViewById(R.id.msg_edittext) as TextView
            if (userRole == 1) {
                view.text = getString(R.string.live_stream_stop)
            } else {
                view.text = getString(R.string.live_stream_exit)
            }

            val yesBtn =
                dialog.findViewById(R.id.btnPositive) as TextView
            val noBtn =
                dialog.findViewById(R.id.btnNegative) as TextView

            yesBtn.setOnClickListener {
                dialog.dismiss()
                endCall()
            }
            noBtn.setOnClickListener {
                dialog.dismiss()
            }
            dialog.show()
        }

        activityLiveViewBinding.btnSend.setEnabled(true)

        userId = preferenceHelper.userId.toString()
        userName = preferenceHelper.username
        userPicture = preferenceHelper.picture
        Log.e("picture of user --->>", userPicture)
        // The socket is opened before the permission check, so comments can connect while
        // permission requests are still pending.
        initSocket()


        // The && short-circuits: the camera is checked or requested only once audio is already
        // granted; otherwise the rest continues in onRequestPermissionsResult.
        if (checkSelfPermission(Manifest.permission.RECORD_AUDIO, PERMISSION_REQ_ID_RECORD_AUDIO) &&
            checkSelfPermission(Manifest.permission.CAMERA, PERMISSION_REQ_ID_CAMERA)
        ) {

            initAgoraEngineAndJoinChannel()

        }
    }

    /**
     * Detaches the canvas's view from its parent and returns that parent; a null canvas returns
     * null without touching any view.
     */
    private fun removeFromParent(canvas: VideoCanvas?): ViewGroup? {
        if (canvas != null) {
            val parent = canvas.view.parent
            val group = parent as ViewGroup
            group.removeView(canvas.view)
            return group
        }
        return null
    }

    /**
     * Detaches the remote view and leaves the channel first, then asks the server asynchronously
     * to remove the live entry. Navigation to BottomNavigationActivity happens only when the
     * response body reports success; on failure the error is only logged.
     */
    private fun endCall() {
        removeFromParent(mRemoteVideo)
        mRemoteVideo = null
        leaveChannel()

        val call: Call<UserModel> = ApiClient.getInstance()!!.getInterface()
            .removeLive(preferenceHelper.userId.toString(),
                preferenceHelper.token,liveId.toString()
                )

        call.enqueue(object : Callback<UserModel> {
            override fun onResponse(call: Call<UserModel>, response: Response<UserModel>) {
                val baseResponse = response.body()
                if (baseResponse != null && baseResponse.success) {
                    startActivity(
                        Intent(
                            this@LiveViewActivity,
                            BottomNavigationActivity::class.java
                        )
                    )
                }
            }

            override fun onFailure(call: Call<UserModel>, t: Throwable) {
                Log.e("exception", t.toString())
            }

        })
    }


    /**
     * Order matters: the engine must exist before setupVideoProfile and joinChannel dereference
     * it. The host also gets the end, mute and switch-camera controls plus a local preview, while
     * a viewer sees only the comment controls and the live label.
     */
    private fun initAgoraEngineAndJoinChannel() {
        initializeAgoraEngine()
        setupVideoProfile()

        joinChannel()
        if (userRole == 1) {
            activityLiveViewBinding.textViewEndCall.setVisibility(View.VISIBLE)
            activityLiveViewBinding.btnMute.setVisibility(View.VISIBLE)
            activityLiveViewBinding.btnSwitchCamera.setVisibility(View.VISIBLE)
            activityLiveViewBinding.editTextComment.setVisibility(View.VISIBLE)
            activityLiveViewBinding.textViewLive.setVisibility(View.VISIBLE)
            activityLiveViewBinding.btnSend.setVisibility(View.VISIBLE)


            setupLocalVideo()


            //Your code which should be executed when end user is host
        } else {
           activityLiveViewBinding.textViewEndCall.setVisibility(View.GONE)
           activityLiveViewBinding.btnMute.setVisibility(View.GONE)
           activityLiveViewBinding.btnSwitchCamera.setVisibility(View.GONE)
            activityLiveViewBinding.editTextComment.setVisibility(View.VISIBLE)
            activityLiveViewBinding.textViewLive.setVisibility(View.VISIBLE)
            activityLiveViewBinding.btnSend.setVisibility(View.VISIBLE)

            // Your code which should be executed when end user is viewer
        }

    }

    /**
     * A host must confirm and goes through endCall before leaving; a viewer leaves the channel and
     * goes back at once.
     */
    override fun onBackPressed() {

        if (userRole == 1) {

            val dialog = Dialog(this@LiveViewActivity)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(false)
            dialog.setContentView(R.layout.alertdialog_stop_livestream)

            val yesBtn =
                dialog.findViewById(R.id.btnPositive) as TextView
            val noBtn =
                dialog.findViewById(R.id.btnNegative) as TextView

            yesBtn.setOnClickListener {
                dialog.dismiss()
                endCall()
                super.onBackPressed()
            }
            noBtn.setOnClickListener {
                dialog.dismiss()
            }
            dialog.show()

        } else {
            leaveChannel()
            super.onBackPressed()
        }

    }

    /**
     * Returns true when the permission is already held; otherwise it requests it under requestCode
     * and returns false, and the answer arrives in onRequestPermissionsResult.
     */
    private fun checkSelfPermission(permission: String, requestCode: Int): Boolean {
        Log.i(LOG_TAG, "checkSelfPermission $permission $requestCode")
        if (ContextCompat.checkSelfPermission( this,
                permission) !=
            PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                this, arrayOf(permission),
                requestCode
            )
            return false
        }
        return true
    }

    /**
     * Example with nothing granted: onCreate requests code 22; granting it runs the camera check,
     * which requests code 23; granting that calls initAgoraEngineAndJoinChannel. Any denial or
     * empty result shows a toast and finishes the activity.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Log.i(LOG_TAG, "onRequestPermissionsResult " + grantResults.contentToString() + " " + requestCode)

        when (requestCode) {
            PERMISSION_REQ_ID_RECORD_AUDIO -> {
                if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (checkSelfPermission(
                        Manifest.permission.CAMERA,
                        PERMISSION_REQ_ID_CAMERA
                    )) {
                        initAgoraEngineAndJoinChannel()
                    }
                } else {
                    showLongToast("No permission for " + Manifest.permission.RECORD_AUDIO)
                    finish()
                }
            }
            PERMISSION_REQ_ID_CAMERA -> {
                if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    initAgoraEngineAndJoinChannel()
                } else {
                    showLongToast("No permission for " + Manifest.permission.CAMERA)
                    finish()
                }
            }
        }
    }

    /**
     * Posted to the UI thread so it can be called from any thread.
     */
    private fun showLongToast(msg: String) {
        this.runOnUiThread(Runnable {
            Toast.makeText(
                applicationContext,
                msg,
                Toast.LENGTH_LONG
            ).show()
        })
    }

    /**
     * A viewer only leaves the channel, while a host destroys the whole engine; in both roles the
     * socket listeners are then removed.
     */
    override fun onDestroy() {
        super.onDestroy()

        if (userRole == 2) {
            leaveChannel()
        } else {
            RtcEngine.destroy()
        }

        tearDownSocket()

    }

    /**
     * The selected state means "video muted": selecting tints the icon and the engine mute flag
     * follows the new selection.
     */
    fun onLocalVideoMuteClicked(view: View) {
        val iv = view as ImageView
        if (iv.isSelected) {
            iv.isSelected = false
            iv.clearColorFilter()
        } else {
            iv.isSelected = true
            iv.setColorFilter(resources.getColor(R.color.purple_500), PorterDuff.Mode.MULTIPLY)
        }
        mRtcEngine!!.muteLocalVideoStream(iv.isSelected)
    }

    private fun fullScrollChatList() {

        // Delayed by 100 ms so the scroll runs after pending list updates have been laid out.
        activityLiveViewBinding.recyclerViewComments.postDelayed({
            activityLiveViewBinding.recyclerViewComments.scrollToPosition(liveComments.size - 1)
        }, 100)

    }

    /**
     * Same toggle pattern as video mute: selected means muted, the icon is swapped through Glide
     * and the engine flag follows isSelected.
     */
    fun onLocalAudioMuteClicked(view: View) {

        val iv = view as ImageView

        if (iv.isSelected) {
            iv.isSelected = false
            Glide.with(this).load(R.drawable.ic_unmute).into(iv)

            Toast.makeText(this, "You have been unmuted", Toast.LENGTH_SHORT).show()
        } else {
            iv.isSelected = true
            Glide.with(this).load(R.drawable.ic_mute).into(iv)
            Toast.makeText(this, "You have been muted", Toast.LENGTH_SHORT).show()
        }

        mRtcEngine!!.muteLocalAudioStream(iv.isSelected)

    }


    fun onSwitchCameraClicked(view: View) {

        mRtcEngine!!.switchCamera()

    }

    /**
     * Only finishes; leaving the channel or destroying the engine is left to onDestroy.
     */
    fun onEncCallClicked(view: View) {

        finish()

    }


    /**
     * The local preview goes into the same container used for remote video, so onUserJoined
     * re-adds it only when that container is empty; uid 0 in the canvas refers to the local user.
     */
    private fun setupLocalVideo() {
        val surface = RtcEngine.CreateRendererView( baseContext )
        surface.setZOrderMediaOverlay( true )

        activityLiveViewBinding.remoteVideoViewContainer.addView( surface )
        mRtcEngine!!.setupLocalVideo( VideoCanvas( surface, VideoCanvas.RENDER_MODE_HIDDEN, 0 ) )

    }


    /**
     * Any creation failure is logged and rethrown as a RuntimeException, so the screen never
     * continues with a null engine.
     */
    private fun initializeAgoraEngine() {
        try {

            mRtcEngine = RtcEngine.create( baseContext, getString( R.string.agora_app_id ), mRtcEventHandler )
        }
        catch (e: Exception) {
            Log.e( LOG_TAG, Log.getStackTraceString( e ) )

            throw RuntimeException(
                "NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(
                    e
                )
            )
        }

    }

    /**
     * Enables video and fixes the encoder at 640x360, 15 fps, locked to portrait orientation.
     */
    private fun setupVideoProfile() {
        mRtcEngine!!.enableVideo()

        mRtcEngine!!.setVideoEncoderConfiguration(
            VideoEncoderConfiguration(
                VideoEncoderConfiguration.VD_640x360,
                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                0,
                VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT
            )
        )
    }

    private fun joinChannel() {
        if (token.isEmpty()) {
            token = ""
        }
        // Passing uid 0 lets the engine assign this user's uid; the empty string is the optional
        // extra info.
        mRtcEngine!!.joinChannel( token, channelName, "", 0 )

    }

    /**
     * Shows at most one remote stream: once the container has any child, further joined users are
     * ignored. The uid is stored as the view's tag so onRemoteUserVideoMuted can match it later.
     */
    private fun setupRemoteVideo(uid: Int) {
        if (activityLiveViewBinding.remoteVideoViewContainer.childCount >= 1) {
            return
        }
        val surfaceView = RtcEngine.CreateRendererView(baseContext)
        activityLiveViewBinding.remoteVideoViewContainer.addView(surfaceView)

        mRemoteVideo = VideoCanvas( surfaceView, VideoCanvas.RENDER_MODE_HIDDEN, uid )
        mRtcEngine!!.setupRemoteVideo( mRemoteVideo )
        surfaceView.tag = uid


    }

    private fun leaveChannel() {
        mRtcEngine?.leaveChannel()

    }

    private fun onRemoteUserLeft() {
        activityLiveViewBinding.remoteVideoViewContainer.removeAllViews()

    }

    /**
     * Ignores offline events for any uid other than the one whose stream is shown.
     */
    private fun onRemoteUserLeft(uid: Int) {
        if (mRemoteVideo != null) {
            if (mRemoteVideo!!.uid == uid) {
                removeFromParent(mRemoteVideo)
                mRemoteVideo = null
            }
        }
    }

    /**
     * Only the first child of the container is examined; a missing or non-SurfaceView child
     * returns early. The host's local preview has no tag, so it is never hidden here.
     */
    private fun onRemoteUserVideoMuted(uid: Int, muted: Boolean) {
        val container = activityLiveViewBinding.remoteVideoViewContainer
        val surfaceView = container.getChildAt(0 ) as? SurfaceView ?: return
        val tag = surfaceView.getTag()
        if (tag != null && tag as Int == uid) {
            surfaceView.setVisibility(if (muted) View.GONE else View.VISIBLE)
        }

    }


    private val liveComments = arrayListOf<LiveCommentModel>()



    /**
     * Asks for confirmation and then simply finishes the activity.
     */
    fun onCallClicked(view: View?) {

        val dialog = Dialog(this@LiveViewActivity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.alertdialog_stop_livestream)

        val yesBtn =
            dialog.findViewById<View>(R.id.btnPositive) as TextView
        val noBtn =
            dialog.findViewById<View>(R.id.btnNegative) as TextView

        yesBtn.setOnClickListener {
            dialog.dismiss()
            finish()
        }
        noBtn.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()

    }

    /**
     * Any failure creating the client is only printed. Listeners are attached before connect() so
     * the connect event is not missed, and "livevideo message" is also the event name used for
     * sending.
     */
    private fun initSocket() {

        try {


            // The live-comment server is the setting "allmyfans.live.socket.url" (a system property).
            var socketUrl = System.getProperty("allmyfans.live.socket.url", "https://live-socket.example:3012")
            socket = IO.socket(socketUrl)

        } catch (e: Exception) {
            e.printStackTrace()

        }
        socket.on(Socket.EVENT_CONNECT, onConnect)
        socket.on(Socket.EVENT_DISCONNECT, onDisconnect)
        socket.on(Socket.EVENT_CONNECT_ERROR, onConnectError)
        socket.on(Socket.EVENT_CONNECT_TIMEOUT, onConnectError)
        socket.on("livevideo message", onNewMessage)
        socket.connect()
    }


    private lateinit var socket: Socket

    /**
     * Disconnects, then removes each listener added in initSocket.
     */
    private fun tearDownSocket() {

        socket.disconnect()

        socket.off(Socket.EVENT_CONNECT, onConnect)
        socket.off(Socket.EVENT_DISCONNECT, onDisconnect)
        socket.off(Socket.EVENT_CONNECT_ERROR, onConnectError)
        socket.off(Socket.EVENT_CONNECT_TIMEOUT, onConnectError)
        socket.off("livevideo message", onNewMessage)
    }


    /**
     * On each connect or reconnect, re-enables sending and joins the stream's room. For example,
     * liveVideoUniqueId "abc" emits commonid "live_video_abc" with "update livevideo".
     */
    private val onConnect = Emitter.Listener {
        runOnUiThread {

            activityLiveViewBinding.btnSend.setEnabled(true)
            try {
                Log.e("ONCONNECT", "CONNECTED")
                val jsonObject = JSONObject()

                jsonObject.put(
                    "commonid",
                    MessageFormat.format("live_video_{0}", liveVideoUniqueId)
                )

                Timber.e("%s", jsonObject)
                socket.emit("update livevideo", jsonObject)

            } catch (e: JSONException) {


                e.printStackTrace()
            }
        }

    }

    /**
     * Sending stays disabled until onConnect enables it again.
     */
    private val onDisconnect = Emitter.Listener {

        runOnUiThread {

            Log.e("socket --->>", "dis connected")
            activityLiveViewBinding.btnSend.setEnabled(false)
        }
    }

    /**
     * Connect errors and timeouts share this listener and are ignored.
     */
    private val onConnectError = Emitter.Listener { }
    /**
     * The trim drops every character up to and including space, so input made only of spaces or
     * control characters is rejected. Accepted text is sent and the input field is cleared.
     */
    fun onNewMessageSend(view: View?) {

        val commentSend = activityLiveViewBinding.editTextComment.text.toString()
        if (commentSend.trim { it <= ' ' }.isEmpty()) {
            Toast.makeText(this, "Can't send empty message", Toast.LENGTH_SHORT).show()
            Log.e("no message log", "--->> here")
        } else {
            attemptToSendMessage(commentSend)
            activityLiveViewBinding.editTextComment.setText("")

        }
    }

    /**
     * The comment is emitted and also appended locally right away, without waiting for the server.
     * The first entry in the shared list creates the stack-from-end layout and the adapter; later
     * entries only refresh it.
     */
    private fun attemptToSendMessage(message: String) {

        val jsonObject = JSONObject()
        try {
            jsonObject.put("user_id", userId)
            jsonObject.put("live_video_id", liveId)
            jsonObject.put("message", message)
            jsonObject.put("from_username", preferenceHelper.username)
            jsonObject.put("from_userpicture", preferenceHelper.picture)


            socket.emit("livevideo message", jsonObject)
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
                java.util.ArrayList(0),
                "Just now",
                ""
            )
        )


        if (chatMessageModelArrayList.size == 1) {
            //setup the recycler view
            val llm = LinearLayoutManager(this)
            llm.stackFromEnd = true

            activityLiveViewBinding.recyclerViewComments.layoutManager = llm
            mLiveCommentsAdapter = LiveCommentsAdapter(this, chatMessageModelArrayList)
            activityLiveViewBinding.recyclerViewComments.setHasFixedSize(true)
            activityLiveViewBinding.recyclerViewComments.adapter = mLiveCommentsAdapter
        } else
            mLiveCommentsAdapter.notifyDataSetChanged()

    }


    /**
     * Runs for every "livevideo message" event on the UI thread. Missing fields become empty
     * strings through optString, and the sender id is left empty in the stored model. The adapter
     * setup mirrors attemptToSendMessage, since whichever path adds the first item creates the
     * adapter.
     */
    private val onNewMessage = Emitter.Listener { args ->
        runOnUiThread {


            var data: JSONObject? = null
            try {
                data = JSONObject(args[0].toString())
            } catch (e: JSONException) {
                e.printStackTrace()
            }


            // The sender puts its name and picture in the payload (attemptToSendMessage).
            val sock_from_user_name = data!!.optString("from_username")
            val sock_from_user_picture = data.optString("from_userpicture")



            chatMessageModelArrayList.add(
                ChatMessageModel(
                    "",
                    "",
                    "",
                    data!!.optString("message"),
                    sock_from_user_name,
                    "",
                    sock_from_user_picture,
                    "",
                    "",
                    "",
                    "0",
                    "",
                    "0",
                    java.util.ArrayList(0),
                    "Just now",
                    ""
                )
            )


            if (chatMessageModelArrayList.size == 1) {
                //setup the recycler view
                val llm = LinearLayoutManager(this)
                llm.stackFromEnd = true

                activityLiveViewBinding.recyclerViewComments.layoutManager = llm
                mLiveCommentsAdapter = LiveCommentsAdapter(this, chatMessageModelArrayList)
                activityLiveViewBinding.recyclerViewComments.setHasFixedSize(true)
                activityLiveViewBinding.recyclerViewComments.adapter = mLiveCommentsAdapter
            } else
                mLiveCommentsAdapter.notifyDataSetChanged()


        }


    }

    /**
     * The two request codes differ (22 and 23) so onRequestPermissionsResult can tell which
     * permission was answered.
     */
    companion object {
        private val PERMISSION_REQ_ID_RECORD_AUDIO = 22
        private val PERMISSION_REQ_ID_CAMERA = PERMISSION_REQ_ID_RECORD_AUDIO + 1
    }
}
