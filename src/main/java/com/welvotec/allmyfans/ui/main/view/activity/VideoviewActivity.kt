/*
 * Plays one video from the URL in the "videoUrl" intent extra, using an ExoPlayer attached to the
 * layout's PlayerView. The player is built in onCreate, paused in onPause and released in onStop
 * and onDestroy. onResume rebuilds it when the reference is null, so coming back to the screen
 * creates a fresh player. releasePlayer saves the playback position before release, and initPlayer
 * seeks to it, so a rebuilt player continues where the old one stopped. Leaving through the back
 * key or the back button sets RESULT_OK for the caller.
 */
package com.welvotec.allmyfans.ui.main.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.welvotec.allmyfans.R

class VideoviewActivity : AppCompatActivity() {

    private var playWhenReady = true
    private var playbackPosition: Long = 0
    private var mPlayer: SimpleExoPlayer? = null
    private var currentWindow = 0

    private var hlsUrl: String? = null
    private lateinit var playerView: PlayerView
    private lateinit var backButton: ImageView


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hlsUrl = intent.getStringExtra("videoUrl")
        setContentView(R.layout.activity_videoview)
        backButton = findViewById(R.id.back_button)
        initPlayer()
        // onBackPressed already releases the player and finishes, so the releasePlayer call after
        // it finds a null player and does nothing.
        backButton.setOnClickListener{

            onBackPressed()
            releasePlayer()
            finish()
        }
    }

    private fun initPlayer() {
        mPlayer = SimpleExoPlayer.Builder(this).build()
        playerView = findViewById(R.id.playerView)
        playerView.player = mPlayer
        mPlayer!!.playWhenReady = true
        // prepare keeps this seek because both reset flags are false; on the first start
        // playbackPosition is 0, and after an onStop and onResume cycle it holds the saved
        // position.
        mPlayer!!.seekTo(playbackPosition)
        mPlayer!!.prepare(buildMediaSource(), false, false)
    }

    private fun hideSystemUi() {
        // Low profile dims the system bars instead of hiding them, and it is applied again on
        // every resume.
        playerView.systemUiVisibility = View.SYSTEM_UI_FLAG_LOW_PROFILE
    }

    /**
     * Saves position, window and play state, then releases the player and drops the reference; the
     * saved values are only reused if initPlayer runs again.
     */
    private fun releasePlayer() {
        if (mPlayer != null) {
            playWhenReady = mPlayer!!.playWhenReady
            playbackPosition = mPlayer!!.currentPosition
            currentWindow = mPlayer!!.currentWindowIndex
            mPlayer!!.release()
            mPlayer = null
        }
    }

    private fun buildMediaSource(): MediaSource {
        // HTTP requests for the video carry a user agent built from the app name.
        val dataSourceFactory: DataSource.Factory = DefaultHttpDataSourceFactory(
            Util.getUserAgent(
                applicationContext,
                getString(R.string.app_name)
            )
        )
        val videoSource: MediaSource = ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(
            MediaItem.fromUri(
                hlsUrl!!
            )
        )
        return videoSource
    }

    public override fun onResume() {
        super.onResume()
        if (mPlayer == null) initPlayer()
        hideSystemUi()
    }


    public override fun onPause() {
        super.onPause()
        // This only pauses playback; the player and its buffers stay alive until onStop.
        mPlayer?.playWhenReady = false
    }

    public override fun onStop() {
        super.onStop()
        releasePlayer()
    }

    public override fun onDestroy() {
        super.onDestroy()
        releasePlayer()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The player is already gone when back comes after onStop.
        mPlayer?.stop()
        releasePlayer()
        val intent = Intent()
        setResult(RESULT_OK, intent)
        finish()
    }
}
