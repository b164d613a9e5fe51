/*
 * Shows the signed-in user's bookmarked posts in a list that can be filtered by an all, image or
 * video chip. The fragment removes itself from the parent fragment manager when its back button or
 * the system back key is pressed. onCreateView inflates the binding and wires the chips, and
 * onStart then calls showAll, so the "all" filter is fetched every time the fragment starts. Every
 * filter path goes through bookmarkedPosts, which requests the list with the stored user id and
 * token. On reply it either installs a new HomepostsListAdapter or shows the placeholder.
 */
package com.welvotec.allmyfans.ui.main.view.fragment

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.welvotec.allmyfans.R
import com.welvotec.allmyfans.data.api.ApiClient
import com.welvotec.allmyfans.data.model.PostsModel
import com.welvotec.allmyfans.data.model.UserModel
import com.welvotec.allmyfans.data.repository.PreferenceConfig
import com.welvotec.allmyfans.databinding.FragmentMybookmarksBinding
import com.welvotec.allmyfans.ui.main.view.adapter.HomepostsListAdapter
import com.welvotec.allmyfans.utils.PaypalInterface
import com.welvotec.allmyfans.utils.UiUtils
import java.util.ArrayList
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements PaypalInterface because the fragment passes itself to HomepostsListAdapter as its
 * listener.
 */
class MybookmarksFragment: Fragment(), PaypalInterface {

    /**
     * Assigned in onCreateView and read by showAll, the chip handlers and the network callback, so
     * none of these may run before the view exists.
     */
    lateinit var fragmentMybookmarksBinding: FragmentMybookmarksBinding
    /**
     * Built on first use, which needs an attached context; bookmarkedPosts reads the user id and
     * token from it.
     */
    private val preferenceHelper: PreferenceConfig by lazy { PreferenceConfig(requireContext()) }
    val PAY_PAL_REQUEST_CODE = 200
    var args: Bundle = Bundle()

    var reason = ""
    var amount = ""
    var unlockPostAmount = ""
    var unlockPostId = ""
    var userId = ""
    var postId = ""


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        fragmentMybookmarksBinding = DataBindingUtil.inflate(inflater,R.layout.fragment_mybookmarks,container,false)
        fragmentMybookmarksBinding.backButton.setOnClickListener {
            // Removes the fragment directly instead of popping a back stack;
            // commitAllowingStateLoss lets the removal run even after the host's state was saved.
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }

        // Each chip click fetches its filter and then restyles all three chips so only the tapped
        // one is white with black text. A new chip must be added to all three handlers and to
        // showAll.
        fragmentMybookmarksBinding.all.setOnClickListener {
            showAll()
        }
        fragmentMybookmarksBinding.images.setOnClickListener {
            bookmarkedPosts("image")

            fragmentMybookmarksBinding.images.setChipBackgroundColorResource(R.color.white)
            fragmentMybookmarksBinding.images.setChipStrokeColorResource(R.color.white)
            fragmentMybookmarksBinding.images.setTextColor(AppCompatResources.getColorStateList(requireContext(),R.color.black))

            fragmentMybookmarksBinding.all.setChipBackgroundColorResource(R.color.transparent)
            fragmentMybookmarksBinding.all.setChipStrokeColorResource(R.color.lite_grey)
            fragmentMybookmarksBinding.all.setTextColor(AppCompatResources.getColorStateList(requireContext(),R.color.lite_grey))

            fragmentMybookmarksBinding.videos.setChipBackgroundColorResource(R.color.transparent)
            fragmentMybookmarksBinding.videos.setChipStrokeColorResource(R.color.lite_grey)
            fragmentMybookmarksBinding.videos.setTextColor(AppCompatResources.getColorStateList(requireContext(),R.color.lite_grey))

        }
        fragmentMybookmarksBinding.videos.setOnClickListener {
            bookmarkedPosts("video")

            fragmentMybookmarksBinding.videos.setChipBackgroundColorResource(R.color.white)
            fragmentMybookmarksBinding.videos.setChipStrokeColorResource(R.color.white)
            fragmentMybookmarksBinding.videos.setTextColor(AppCompatResources.getColorStateList(requireContext(),R.color.black))

            fragmentMybookmarksBinding.images.setChipBackgroundColorResource(R.color.transparent)
            fragmentMybookmarksBinding.images.setChipStrokeColorResource(R.color.lite_grey)
            fragmentMybookmarksBinding.images.setTextColor(AppCompatResources.getColorStateList(requireContext(),R.color.lite_grey))

            fragmentMybookmarksBinding.all.setChipBackgroundColorResource(R.color.transparent)
            fragmentMybookmarksBinding.all.setChipStrokeColorResource(R.color.lite_grey)
            fragmentMybookmarksBinding.all.setTextColor(AppCompatResources.getColorStateList(requireContext(),R.color.lite_grey))

        }

        return fragmentMybookmarksBinding.root
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to this screen resets the filter to "all" and fetches
        // again, replacing whichever chip had been picked.
        showAll()
    }

    /** Loads all bookmarks and highlights the "all" chip, as tapping it does. */
    private fun showAll() {
        bookmarkedPosts("all")

        fragmentMybookmarksBinding.all.setChipBackgroundColorResource(R.color.white)
        fragmentMybookmarksBinding.all.setChipStrokeColorResource(R.color.white)
        fragmentMybookmarksBinding.all.setTextColor(AppCompatResources.getColorStateList(requireContext(),R.color.black))

        fragmentMybookmarksBinding.images.setChipBackgroundColorResource(R.color.transparent)
        fragmentMybookmarksBinding.images.setChipStrokeColorResource(R.color.lite_grey)
        fragmentMybookmarksBinding.images.setTextColor(AppCompatResources.getColorStateList(requireContext(),R.color.lite_grey))

        fragmentMybookmarksBinding.videos.setChipBackgroundColorResource(R.color.transparent)
        fragmentMybookmarksBinding.videos.setChipStrokeColorResource(R.color.lite_grey)
        fragmentMybookmarksBinding.videos.setTextColor(AppCompatResources.getColorStateList(requireContext(),R.color.lite_grey))
    }

    /**
     * Sends the type string unchanged as the filter; the three callers pass "all", "image" or
     * "video". Calls are asynchronous, so overlapping requests fill the list in the order their
     * replies arrive.
     */
    private fun bookmarkedPosts(type: String){
        // The dialog is shown before enqueueing and hidden first in both callbacks, so it closes
        // on success, on an error body and on failure.
        UiUtils.showLoadingDialog(requireContext())
        ApiClient.getInstance()!!.`interface`.bookmarkedPostsList(preferenceHelper.userId.toString(), preferenceHelper.token,type)
            .enqueue(object : Callback<UserModel> {
                override fun onResponse(
                    call: Call<UserModel>,
                    response: Response<UserModel>
                ) {
                    UiUtils.hideLoadingDialog()
                    // Stops here if the fragment was detached mid-request, for example after the
                    // back button removed it, because requireContext below would throw.
                    if (!isAdded) return
                    // A null body fails both this test and the success == false test below, so it
                    // changes nothing on screen.
                    if (response.body()?.success == true) {
                        // The chips are revealed on any successful reply, including an empty one.
                        fragmentMybookmarksBinding.all.visibility = View.VISIBLE
                        fragmentMybookmarksBinding.images.visibility = View.VISIBLE
                        fragmentMybookmarksBinding.videos.visibility = View.VISIBLE
                        // For an empty list the placeholder replaces the list; the previous
                        // adapter stays attached but hidden.
                        if (response.body()!!.data.postsList.isNotEmpty()){
                            fragmentMybookmarksBinding.recyclerView.visibility = View.VISIBLE
                            fragmentMybookmarksBinding.placeholder.visibility = View.GONE
                            // A new adapter and layout manager are built on each reply, so the
                            // scroll position resets with every filter change. The cast requires
                            // the parsed list to be a java.util.ArrayList and throws
                            // ClassCastException otherwise.
                            val adapter = HomepostsListAdapter(requireContext(),
                                response.body()!!.data.postsList as ArrayList<PostsModel>, this@MybookmarksFragment)
                            fragmentMybookmarksBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
                            fragmentMybookmarksBinding.recyclerView.adapter = adapter
                        }else{
                            fragmentMybookmarksBinding.placeholder.visibility = View.VISIBLE
                            fragmentMybookmarksBinding.recyclerView.visibility = View.GONE

                        }
                    }
                    else
                        if (response.body()?.success == false) {
                            // On this path the error is only logged, and the list and placeholder
                            // keep the state left by the previous reply.
                            Log.e("Success", response.body()!!.error)
                        }
                }

                override fun onFailure(call: Call<UserModel>, t: Throwable) {
                    UiUtils.hideLoadingDialog()
                    // Network and parsing failures are only logged, and the screen keeps showing
                    // the previous result.
                    Log.e("exception", t.toString())
                }

            })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // addCallback(this, callback) ties the callback to this fragment's lifecycle. It
        // intercepts back presses only while the fragment is at least started and is removed when
        // the fragment is destroyed.
        val callback = object : OnBackPressedCallback(true /* enabled by default */) {
            override fun handleOnBackPressed() {
                parentFragmentManager.beginTransaction().remove(this@MybookmarksFragment).commitAllowingStateLoss()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)

    }

    override fun onPaypalClick(position: Int, amount: String, postId: String, userId: String) {

    }

    override fun onUnlockPostPaypal(postId: String, amount: String, args: Bundle) {

    }
}
