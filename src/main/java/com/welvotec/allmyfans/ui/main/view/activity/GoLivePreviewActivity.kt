/*
 * Creates a video engine that draws the local camera into the preview layout. The engine is kept
 * so the switch button and onDestroy can reach it. The sheet checks the title, then sends the
 * go-live request while a loading dialog is shown. On success, the server's token, channel name
 * and ids are passed to LiveViewActivity and this screen closes.
 */
package com.welvotec.allmyfans.ui.main.view.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.welvotec.allmyfans.R
import com.welvotec.allmyfans.data.api.ApiClient
import com.welvotec.allmyfans.data.model.UserModel
import com.welvotec.allmyfans.data.repository.PreferenceConfig
import com.welvotec.allmyfans.databinding.ActivityGoLivePreviewBinding
import com.welvotec.allmyfans.databinding.BottomSheetGoLiveBinding
import com.welvotec.allmyfans.utils.RandomStringGenerator
import com.welvotec.allmyfans.utils.UiUtils
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcEngine
import io.agora.rtc.video.VideoCanvas
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Shows the camera before a broadcast; the bottom sheet takes a title and description and starts
 * the broadcast at the backend, then LiveViewActivity runs it as host.
 */
class GoLivePreviewActivity : AppCompatActivity() {
    private lateinit var activityGoLivePreviewBinding: ActivityGoLivePreviewBinding
    private val preferenceHelper by lazy { PreferenceConfig(this) }
    /**
     * This stays null unless startPreview completes, so every use of it is null-checked.
     */
    private var rtcEngine: RtcEngine? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityGoLivePreviewBinding = DataBindingUtil.setContentView(this, R.layout.activity_go_live_preview)
        startPreview()
        activityGoLivePreviewBinding.imageViewClosePreview.setOnClickListener { finish() }
        activityGoLivePreviewBinding.imageViewSwitchCamera.setOnClickListener { rtcEngine?.switchCamera() }
        activityGoLivePreviewBinding.imageViewBottomSheetOpener.setOnClickListener { showGoLiveSheet() }
    }

    private fun startPreview() {
        try {
            // The engine is given an empty event handler, so none of its callbacks are handled
            // here.
            val engine = RtcEngine.create(baseContext, getString(R.string.agora_app_id), object : IRtcEngineEventHandler() {})
            engine.enableVideo()
            val surface = RtcEngine.CreateRendererView(baseContext)
            activityGoLivePreviewBinding.constraintLayoutCameraPreview.addView(surface)
            engine.setupLocalVideo(VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, 0))
            engine.startPreview()
            // This is assigned last, so rtcEngine is non-null only if every setup step ran.
            rtcEngine = engine
        } catch (e: Throwable) {
            // Without the video engine (its native library is missing) the screen stays usable
            // and only the camera picture is absent.
            Log.e("GoLivePreview", Log.getStackTraceString(e))
        }
    }

    private fun showGoLiveSheet() {
        val sheet = BottomSheetDialog(this)
        val sheetBinding = BottomSheetGoLiveBinding.inflate(LayoutInflater.from(this))
        sheet.setContentView(sheetBinding.root)
        Glide.with(this).load(preferenceHelper.picture).into(sheetBinding.circularImageViewLive)
        sheetBinding.buttonGoLive.setOnClickListener {
            val title = sheetBinding.editTextTitle.text.toString().trim()
            // Only the title is required; the description may be empty after trimming.
            if (title.isEmpty()) {
                Toast.makeText(this, "Title cannot be empty!!", Toast.LENGTH_SHORT).show()
            } else {
                // The sheet closes before the request starts, so only the loading dialog is on
                // screen while it runs.
                sheet.dismiss()
                goLive(title, sheetBinding.editTextDescription.text.toString().trim())
            }
        }
        sheet.show()
    }

    private fun goLive(title: String, description: String) {
        UiUtils.showLoadingDialog(this)
        // The 0 and "public" are the same for every broadcast sent from here. The virtual id is
        // made on the device, and the channel name used later comes from the response. The !!
        // throws if getInstance returns null.
        ApiClient.getInstance()!!.getInterface().goLive(
            preferenceHelper.userId.toString(), preferenceHelper.token, title, description,
            0, "public", RandomStringGenerator.virtualId
        ).enqueue(object : Callback<UserModel> {
            override fun onResponse(call: Call<UserModel>, response: Response<UserModel>) {
                UiUtils.hideLoadingDialog()
                val body = response.body()
                // A null body, as Retrofit gives for an error status, goes to the else branch the
                // same way as success false.
                if (body != null && body.success) {
                    val intent = Intent(this@GoLivePreviewActivity, LiveViewActivity::class.java)
                    intent.putExtra("agora_token", body.data.agoraToken)
                    intent.putExtra("title", title)
                    intent.putExtra("description", description)
                    intent.putExtra("channel_name", body.data.virtualId)
                    intent.putExtra("isUser", "host")
                    // The id is stored as an Int, so it must be read with getIntExtra.
                    intent.putExtra("id", body.data.liveVideoId.toInt())
                    intent.putExtra("live_video_unique_id", body.data.liveVideoUniqueId)
                    startActivity(intent)
                    finish()
                } else {
                    Toast.makeText(this@GoLivePreviewActivity, body?.error ?: "Could not go live", Toast.LENGTH_SHORT).show()
                }
            }

            // A network failure only closes the dialog and shows no message; the user can open the
            // sheet again.
            override fun onFailure(call: Call<UserModel>, t: Throwable) {
                UiUtils.hideLoadingDialog()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only an engine that startPreview finished is stopped and destroyed.
        if (rtcEngine != null) {
            rtcEngine!!.stopPreview()
            RtcEngine.destroy()
            rtcEngine = null
        }
    }
}
