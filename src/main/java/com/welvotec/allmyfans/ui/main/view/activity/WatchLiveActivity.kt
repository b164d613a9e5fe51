/*
 * Lists live videos fetched from the server and opens one for watching when it is tapped. onCreate
 * binds the layout, sets up the toolbar and a vertical RecyclerView, and then requests the list
 * with the stored user id and token. A successful response creates a fresh LiveListAdapter, with
 * this activity as both its context and its click listener. itemClick reads the tapped entry back
 * from that adapter and passes its fields to LiveViewActivity as an audience viewer.
 */
package com.welvotec.allmyfans.ui.main.view.activity

import android.os.Bundle
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.welvotec.allmyfans.R
import com.welvotec.allmyfans.data.api.ApiClient
import com.welvotec.allmyfans.data.model.UserModel
import com.welvotec.allmyfans.data.repository.PreferenceConfig
import com.welvotec.allmyfans.databinding.ActivityWatchLiveBinding
import com.welvotec.allmyfans.ui.main.view.adapter.LiveListAdapter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WatchLiveActivity : AppCompatActivity(), LiveListAdapter.LiveItemClickListener {

    private lateinit var activityWatchLiveBinding: ActivityWatchLiveBinding
    /**
     * It is assigned only inside a successful response, so it exists once rows are on screen, and
     * rows are what make itemClick run.
     */
    private lateinit var mAdapter: LiveListAdapter
    private val preferenceHelper by lazy {
        PreferenceConfig(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityWatchLiveBinding = DataBindingUtil.setContentView(this, R.layout.activity_watch_live)
        setSupportActionBar(activityWatchLiveBinding.toolbar)


        activityWatchLiveBinding.titleText.setText(R.string.watch_live)
        activityWatchLiveBinding.recyclerViewLiveList.layoutManager =
            LinearLayoutManager(this)
        liveList()

        activityWatchLiveBinding.back.setOnClickListener { finish() }



    }

    private fun liveList() {
        val call: Call<UserModel> = ApiClient.getInstance()!!.`interface`.getLiveList(
            preferenceHelper.userId.toString(),
            preferenceHelper.token
        )
        call.enqueue(object : Callback<UserModel?> {
            override fun onResponse(call: Call<UserModel?>, response: Response<UserModel?>) {
                // Any exception while handling the response is caught and printed, including one
                // from a null body reaching the !! checks, and view visibility is then left
                // unchanged.
                try {
                    if (response.body()!!.success) {
                        activityWatchLiveBinding.recyclerViewLiveList.visibility = View.VISIBLE
                        activityWatchLiveBinding.textViewNoResult.visibility = View.GONE
                        Log.e("check", "success")
                        val mList = response.body()!!.data.liveVideosArrayList
                        mAdapter = LiveListAdapter(
                            mList,
                            this@WatchLiveActivity,
                            this@WatchLiveActivity
                        )
                        activityWatchLiveBinding.recyclerViewLiveList.setAdapter(mAdapter)
                    } else {
                        activityWatchLiveBinding.recyclerViewLiveList.visibility = View.GONE
                        activityWatchLiveBinding.textViewNoResult.visibility = View.VISIBLE
                    }
                } catch (e: Exception) {
                    e.printStackTrace()

                }
            }

            // A transport failure is only logged, and the screen keeps its current views.
            override fun onFailure(call: Call<UserModel?>, t: Throwable) {
                Log.e("exception", t.toString())
            }
        })
    }




    override fun itemClick(index: Int) {
        val liveListItem = mAdapter.getItem(index)
        val liveIntent = Intent(this,LiveViewActivity::class.java)
        val liveBundle = Bundle()
        // The Agora token comes from the list response for this item and is passed on as it is.
        liveBundle.putString("agora_token",liveListItem.agoraToken)
        liveBundle.putString("title",liveListItem.title)
        liveBundle.putString("description",liveListItem.description)
        // The channel name given to the live screen is the item's virtualId, not its title.
        liveBundle.putString("channel_name",liveListItem.virtualId)
        Log.e("channel_name --->>>", liveListItem.virtualId)
        liveBundle.putString("isUser", "audience")
        liveBundle.putInt("id", liveListItem.liveVideoId.toInt())
        // The live screen joins the comment room "live_video_<unique id>" with it.
        liveBundle.putString("live_video_unique_id", liveListItem.liveVideoUniqueId)
        liveIntent.putExtras(liveBundle)
        startActivity(liveIntent)

    }


}
