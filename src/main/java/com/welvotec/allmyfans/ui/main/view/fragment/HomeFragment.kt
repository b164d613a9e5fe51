/*
 * Builds the home screen: it inflates the data-binding layout, wires the search, go-live and
 * watch-live buttons, and starts three Retrofit requests. The suggestion and post requests fill
 * two RecyclerViews from their callbacks, or show a placeholder when there are no posts. The
 * end-live-stream request only logs its reply. Each request shows the loading dialog before it is
 * queued and hides it in both onResponse and onFailure. The callbacks write into the binding, so
 * the requests must start only after onCreateView has inflated it.
 */
package com.welvotec.allmyfans.ui.main.view.fragment

import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.Intent
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.welvotec.allmyfans.R
import com.welvotec.allmyfans.data.api.ApiClient
import com.welvotec.allmyfans.data.model.PostsModel
import com.welvotec.allmyfans.data.model.UserModel
import com.welvotec.allmyfans.data.model.UserStatusModel
import com.welvotec.allmyfans.data.repository.PreferenceConfig
import com.welvotec.allmyfans.databinding.FragmentHomeBinding
import com.welvotec.allmyfans.ui.main.view.activity.GoLivePreviewActivity
import com.welvotec.allmyfans.ui.main.view.activity.WatchLiveActivity
import com.welvotec.allmyfans.ui.main.view.adapter.HomepostsListAdapter
import com.welvotec.allmyfans.ui.main.view.adapter.UserlistRecyclerAdapter
import com.welvotec.allmyfans.utils.PaypalInterface
import com.welvotec.allmyfans.utils.UiUtils
import androidx.fragment.app.Fragment
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HomeFragment : Fragment(), PaypalInterface {
    var Args: Bundle = Bundle()
    var Reason = ""
    var Amount = ""
    var UnlockPostAmount =""
    var UnlockPostId=""
    var UserId = ""
    var PostId = ""
    /**
     * Assigned in onCreateView; the asynchronous callbacks in getUserlist and homePosts read it,
     * so it must be set before those requests start.
     */
    private lateinit var fragmentHomeBinding: FragmentHomeBinding
    private lateinit var userlistRecyclerAdapter: UserlistRecyclerAdapter
    /**
     * Lazy because requireContext() throws until the fragment is attached; it is built on first
     * use, which is inside onCreate.
     */
    private val preferenceHelper: PreferenceConfig by lazy { PreferenceConfig(requireContext()) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        fragmentHomeBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false)

        //........Method calling for show search.............................
        fragmentHomeBinding.searchIcon.setOnClickListener {
            // Adds the search screen over R.id.container rather than replacing it, and puts it on
            // the back stack so Back returns here; commitAllowingStateLoss lets the commit go
            // through even after the state is saved.
            parentFragmentManager.beginTransaction().add(R.id.container, SearchFragment())
                .addToBackStack(null).commitAllowingStateLoss()
        }
        fragmentHomeBinding.goliveButton.setOnClickListener {
            // Runtime permission checks exist only from API 23 (M); on older devices the camera
            // permission is granted at install, so the preview opens directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (requireActivity().checkSelfPermission(
                        android.Manifest.permission.CAMERA
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    val i = Intent(requireContext(), GoLivePreviewActivity::class.java)
                    startActivity(i)
                } else {
                    // Requests the permission with request code 1 through the activity; this
                    // listener does not open the preview once access is granted, so the button
                    // must be tapped again.
                    ActivityCompat.requestPermissions(
                        requireActivity(), arrayOf(android.Manifest.permission.CAMERA), 1
                    )
                }
            } else {
                val i = Intent(requireContext(), GoLivePreviewActivity::class.java)
                startActivity(i)
            }
        }
        fragmentHomeBinding.watchliveButton.setOnClickListener {

            startActivity(Intent(requireContext(), WatchLiveActivity::class.java))
        }
        // All three calls return at once and their results arrive later on callbacks, so the
        // binding assigned above must already exist when they run.
        getUserlist()
        homePosts()
        endMeeting()
        return fragmentHomeBinding.root

    }

    override fun onStart() {
        super.onStart()
        endMeeting()
    }

    override fun onResume() {
        super.onResume()
        endMeeting()
    }

    /**
     * onCreate runs before onCreateView, so this is the first end-stream request. Together with
     * the calls in onCreateView, onStart and onResume, one first display of the fragment sends
     * four of them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        endMeeting()
    }

    //....api calling for show Suggestions user list..............................
    fun getUserlist() {

        UiUtils.showLoadingDialog(requireActivity())
        // Sends the stored user id as a string, the token and the literal "10" as the third
        // argument.
        ApiClient.getInstance()!!.`interface`.userSuggestions(
            preferenceHelper.userId.toString(), preferenceHelper.token,"10"
        )
            .enqueue(object :
                Callback<UserModel> {
                override fun onResponse(
                    call: Call<UserModel>,
                    response: Response<UserModel>
                ) {
                    UiUtils.hideLoadingDialog()
                    // A null body, as Retrofit gives on a non-2xx status, matches neither branch,
                    // so only the dialog is hidden.
                    if (response.body() != null && response.body()!!.success) {
                        // Suggested users scroll sideways in a single horizontal row.
                        val linearLayoutManager = LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false)
                        // requireContext() throws if the fragment was detached before the reply
                        // arrived; the catch logs that case instead of crashing.
                        try {
                            userlistRecyclerAdapter =
                                UserlistRecyclerAdapter(
                                    requireContext(),
                                    response.body()!!.data.users
                                )
                            fragmentHomeBinding.userlistRecyclerview.layoutManager = linearLayoutManager
                            fragmentHomeBinding.userlistRecyclerview.adapter = userlistRecyclerAdapter

                        } catch (e: Exception) {
                            Log.e("exception", e.toString())
                        }
                    } else if (response.body() != null && !response.body()!!.success) {
                        // An unsuccessful reply only logs the server's error text; the list stays
                        // empty.
                        Log.e("Success", response.body()!!.error)

                    }
                }
                // Network or conversion failures end here; nothing is shown to the user beyond
                // hiding the dialog.
                override fun onFailure(call: Call<UserModel>, t: Throwable) {
                    UiUtils.hideLoadingDialog()
                    Log.e("exception", t.toString())

                }
            })
    }

    //....Api calling and show home Posts..............................
    private fun homePosts() {
        UiUtils.showLoadingDialog(requireContext())
        ApiClient.getInstance()!!.`interface`.homePosts(
            preferenceHelper.userId.toString(), preferenceHelper.token
        )
            .enqueue(object : Callback<UserModel> {
                override fun onResponse(
                    call: Call<UserModel>,
                    response: Response<UserModel>
                ) {
                    UiUtils.hideLoadingDialog()
                    if (response.body() != null && response.body()!!.success) {
                        try {
                            // A non-empty list builds the vertical post list; an empty one leaves
                            // the list without an adapter and reveals the placeholder view.
                            if (!response.body()!!.data.postsList.isEmpty()) {
                                // Passes this fragment as the PaypalInterface so the adapter can
                                // report payment and unlock actions back to it.
                                val tweetsListAdapter = HomepostsListAdapter(
                                    requireContext(),
                                    response.body()!!.data.postsList as ArrayList<PostsModel>,this@HomeFragment
                                )
                                fragmentHomeBinding.tweetsRecyclerview.layoutManager =
                                    LinearLayoutManager(requireContext())
                                fragmentHomeBinding.tweetsRecyclerview.adapter = tweetsListAdapter
                            } else if (response.body()!!.data.postsList.isEmpty()) {
                                fragmentHomeBinding.placeholder.visibility = View.VISIBLE
                            }
                        } catch (e: Exception) {
                            Log.e("Exception", e.toString())
                        }
                    }
                    else if (response.body() != null && !response.body()!!.success) {
                        Log.e("Success", response.body()!!.error)

                    }
                  }
                override fun onFailure(call: Call<UserModel>, t: Throwable) {
                    UiUtils.hideLoadingDialog()
                    Log.e("exception", t.toString())

                }
            })
    }

    // end meeting

    private fun endMeeting() {

        UiUtils.showLoadingDialog(requireContext())
        // The reply is logged and not otherwise used; the call is made for its effect on the
        // server.
        ApiClient.getInstance()!!.`interface`.endLiveStream(
            preferenceHelper.userId.toString(), preferenceHelper.token
        ).enqueue(object : Callback<UserStatusModel> {
            override fun onResponse(
                call: Call<UserStatusModel>, response: Response<UserStatusModel>
            ) {
                UiUtils.hideLoadingDialog()
                Log.e("sdfsf", response.toString())
            }

            override fun onFailure(call: Call<UserStatusModel>, t: Throwable) {
                UiUtils.hideLoadingDialog()
                Log.e("exception", t.toString())
            }

        })
    }
    /**
     * The PaypalInterface callbacks have empty bodies here, so payment or unlock events passed to
     * this fragment cause no action.
     */
    override fun onPaypalClick(position: Int, amount: String, postId: String, userId: String) {}
    override fun onUnlockPostPaypal(postId: String, amount: String, args: Bundle) {}
}
