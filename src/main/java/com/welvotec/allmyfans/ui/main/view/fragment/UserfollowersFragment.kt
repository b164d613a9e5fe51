/*
 * Shows one user's followers, with three filter chips (active, expired, all), and each filter
 * calls its own Retrofit endpoint. onStart reads "userId" and "token" from the fragment arguments
 * into shared fields, marks the active chip as selected and loads active followers. Chip clicks
 * reuse those fields to load the other lists. Every request shows a loading dialog; its callback
 * hides the dialog, stops if the fragment is no longer added, then either binds a new adapter or
 * shows the placeholder for an empty list. The back button and system back both remove this
 * fragment from the parent fragment manager.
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
import com.welvotec.allmyfans.data.model.UserModel
import com.welvotec.allmyfans.databinding.FragmentUserfollowersBinding
import com.welvotec.allmyfans.ui.main.view.adapter.FollowersRecyclerAdapter
import com.welvotec.allmyfans.utils.UiUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UserfollowersFragment : Fragment() {
    /**
     * Assigned in onCreateView; the network callbacks use it only after checking isAdded.
     */
    private lateinit var fragmentUserfollowersBinding: FragmentUserfollowersBinding
    /**
     * Replaced with a new instance on every successful non-empty response instead of being updated
     * in place.
     */
    private lateinit var followersRecyclerAdapter: FollowersRecyclerAdapter
    /**
     * Empty until onStart fills it from the arguments; the chip listeners read these fields when
     * clicked, so clicks rely on onStart having run.
     */
    var userId = ""
    var token = ""
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root view
        // itself.
        fragmentUserfollowersBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_userfollowers,
            container,
            false
        )
        // commitAllowingStateLoss lets the removal go ahead even after the activity has saved its
        // state, where a plain commit would throw.
        fragmentUserfollowersBinding.backButton.setOnClickListener(View.OnClickListener {
            parentFragmentManager.beginTransaction()
                .remove(this@UserfollowersFragment)
                .commitAllowingStateLoss()
        })
        // The request is only enqueued here, so the chip styling below changes at once, before any
        // data arrives.
        fragmentUserfollowersBinding.active.setOnClickListener{
            activeFollowers(userId, token)

            // Selected style is a white background and stroke with black text; the two other chips
            // get a transparent background with lite_grey stroke and text, and every chip listener
            // follows this pattern.
            fragmentUserfollowersBinding.active.setChipBackgroundColorResource(R.color.white)
            fragmentUserfollowersBinding.active.setChipStrokeColorResource(R.color.white)
            fragmentUserfollowersBinding.active.setTextColor(
                AppCompatResources.getColorStateList(
                    requireContext(),
                    R.color.black
                )
            )
            fragmentUserfollowersBinding.expired.setChipBackgroundColorResource(R.color.transparent)
            fragmentUserfollowersBinding.expired.setChipStrokeColorResource(R.color.lite_grey)
            fragmentUserfollowersBinding.expired.setTextColor(
                AppCompatResources.getColorStateList(
                    requireContext(),
                    R.color.lite_grey
                )
            )
            fragmentUserfollowersBinding.all.setChipBackgroundColorResource(R.color.transparent)
            fragmentUserfollowersBinding.all.setChipStrokeColorResource(R.color.lite_grey)
            fragmentUserfollowersBinding.all.setTextColor(
                AppCompatResources.getColorStateList(
                    requireContext(),
                    R.color.lite_grey
                )
            )
        }
        // Same as the active chip but loads the expired list; this chip becomes the selected one
        // and the other two are dimmed.
        fragmentUserfollowersBinding.expired.setOnClickListener{
            expiredFollowers(userId, token)

            fragmentUserfollowersBinding.expired.setChipBackgroundColorResource(R.color.white)
            fragmentUserfollowersBinding.expired.setChipStrokeColorResource(R.color.white)
            fragmentUserfollowersBinding.expired.setTextColor(
                AppCompatResources.getColorStateList(
                    requireContext(),
                    R.color.black
                )
            )
            fragmentUserfollowersBinding.active.setChipBackgroundColorResource(R.color.transparent)
            fragmentUserfollowersBinding.active.setChipStrokeColorResource(R.color.lite_grey)
            fragmentUserfollowersBinding.active.setTextColor(
                AppCompatResources.getColorStateList(
                    requireContext(),
                    R.color.lite_grey
                )
            )
            fragmentUserfollowersBinding.all.setChipBackgroundColorResource(R.color.transparent)
            fragmentUserfollowersBinding.all.setChipStrokeColorResource(R.color.lite_grey)
            fragmentUserfollowersBinding.all.setTextColor(
                AppCompatResources.getColorStateList(
                    requireContext(),
                    R.color.lite_grey
                )
            )
        }
        // Loads the unfiltered list and marks this chip as selected, dimming the active and
        // expired chips.
        fragmentUserfollowersBinding.all.setOnClickListener{
            allFollowers(userId, token)

            fragmentUserfollowersBinding.all.setChipBackgroundColorResource(R.color.white)
            fragmentUserfollowersBinding.all.setChipStrokeColorResource(R.color.white)
            fragmentUserfollowersBinding.all.setTextColor(
                AppCompatResources.getColorStateList(
                    requireContext(),
                    R.color.black
                )
            )
            fragmentUserfollowersBinding.expired.setChipBackgroundColorResource(R.color.transparent)
            fragmentUserfollowersBinding.expired.setChipStrokeColorResource(R.color.lite_grey)
            fragmentUserfollowersBinding.expired.setTextColor(
                AppCompatResources.getColorStateList(
                    requireContext(),
                    R.color.lite_grey
                )
            )
            fragmentUserfollowersBinding.active.setChipBackgroundColorResource(R.color.transparent)
            fragmentUserfollowersBinding.active.setChipStrokeColorResource(R.color.lite_grey)
            fragmentUserfollowersBinding.active.setTextColor(
                AppCompatResources.getColorStateList(
                    requireContext(),
                    R.color.lite_grey
                )
            )
        }

        return fragmentUserfollowersBinding.root
    }

    /**
     * Runs every time the fragment becomes started, so returning to it styles the active chip as
     * selected and fetches the active list again.
     */
    override fun onStart() {
        super.onStart()
        // getString returns String?, and calling toString on a null value yields the literal text
        // "null", so a missing argument is sent to the API as "null", not as an empty string.
        userId = arguments?.getString("userId").toString()
        token = arguments?.getString("token").toString()
        fragmentUserfollowersBinding.active.setChipBackgroundColorResource(R.color.white)
        fragmentUserfollowersBinding.active.setChipStrokeColorResource(R.color.white)
        fragmentUserfollowersBinding.active.setTextColor(
            AppCompatResources.getColorStateList(
                requireContext(),
                R.color.black
            )
        )
        activeFollowers(userId, token)
    }

    /**
     * Registered with this fragment as lifecycle owner, so the dispatcher drops the callback once
     * the fragment is destroyed and back presses then reach other handlers.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Enabled from the start, so while this fragment is attached, system back removes only
        // this fragment, the same way the on-screen back button does.
        val callback: OnBackPressedCallback =
            object : OnBackPressedCallback(true /* enabled by default */) {
                override fun handleOnBackPressed() {
                    parentFragmentManager.beginTransaction()
                        .remove(this@UserfollowersFragment)
                        .commitAllowingStateLoss()
                }
            }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    //function to call active followers api
    private fun activeFollowers(userId: String, token: String) {
        // Shown before enqueueing; both onResponse and onFailure hide it, so every outcome closes
        // it.
        UiUtils.showLoadingDialog(requireContext())
        // All three loaders pass the same fixed "0" and "1000" string arguments after the user id
        // and token.
        val call = ApiClient.getInstance()!!.`interface`.activeFollowers(userId, token, "0", "1000")
        call.enqueue(object : Callback<UserModel?> {
            override fun onResponse(call: Call<UserModel?>, response: Response<UserModel?>) {
                UiUtils.hideLoadingDialog()
                // The dialog is hidden before this check so it is never left on screen. The check
                // stops UI work once the fragment has been removed, because requireActivity would
                // throw then.
                if (!isAdded) return
                // Only this loader makes the three chips visible, so they appear after the first
                // successful active load that onStart starts.
                if(response.body() != null && response.body()!!.success){
                    fragmentUserfollowersBinding.active.visibility = View.VISIBLE
                    fragmentUserfollowersBinding.expired.visibility = View.VISIBLE
                    fragmentUserfollowersBinding.all.visibility = View.VISIBLE
                    // A non-empty list shows the recycler and hides the placeholder; an empty list
                    // does the reverse.
                    if(!response.body()!!.data.followers.isEmpty()) {
                        fragmentUserfollowersBinding.placeholder.visibility = View.GONE
                        fragmentUserfollowersBinding.followersRecyclerview.visibility =
                            View.VISIBLE
                        // Built from the response list and the hosting activity; a fresh adapter
                        // replaces whatever list the previous filter showed.
                        followersRecyclerAdapter = FollowersRecyclerAdapter(
                            response.body()!!.data.followers,
                            requireActivity()
                        )
                        // A new LinearLayoutManager is created on each load together with the
                        // adapter.
                        val linearLayoutManager = LinearLayoutManager(context)
                        fragmentUserfollowersBinding.followersRecyclerview.layoutManager =
                            linearLayoutManager
                        fragmentUserfollowersBinding.followersRecyclerview.adapter =
                            followersRecyclerAdapter
                    }else {
                            // An empty follower list shows the placeholder and hides the recycler,
                            // so the previous filter's rows are no longer visible.
                            fragmentUserfollowersBinding.placeholder.visibility =
                                View.VISIBLE
                            fragmentUserfollowersBinding.followersRecyclerview.visibility =
                                View.GONE
                        }
                }else if (response.body()!= null && !response.body()!!.success) {
                        // A body with success false only logs its error text and leaves the UI
                        // unchanged. A null body, as from an HTTP error response, matches neither
                        // branch, and nothing happens beyond hiding the dialog.
                        Log.e("Success", response.body()!!.error)
                }
            }

            // A network or parsing failure only logs; whatever list or placeholder was showing
            // stays. It skips the isAdded check because it touches no views.
            override fun onFailure(call: Call<UserModel?>, t: Throwable) {
                UiUtils.hideLoadingDialog()
                Log.e("exception",t.toString())
            }
        })
    }

    //function to call expired followers api
    private fun expiredFollowers(userId: String, token: String) {
        // Same flow as activeFollowers, except it never changes the chips' visibility.
        UiUtils.showLoadingDialog(requireContext())
        // Calls the expired-followers endpoint with the same user id, token and fixed "0", "1000"
        // arguments.
        val call = ApiClient.getInstance()!!.`interface`.expiredFollowers(userId, token, "0", "1000")
        call.enqueue(object :Callback<UserModel?>{
            override fun onResponse(call: Call<UserModel?>, response: Response<UserModel?>) {
                UiUtils.hideLoadingDialog()
                // The dialog is hidden first, then a removed fragment skips all view updates.
                if (!isAdded) return
                if(response.body()!=null && response.body()!!.success){
                    // Non-empty shows a new adapter; empty shows the placeholder, as in the active
                    // loader.
                    if(!response.body()!!.data.followers.isEmpty()) {
                        fragmentUserfollowersBinding.placeholder.visibility = View.GONE
                        fragmentUserfollowersBinding.followersRecyclerview.visibility = View.VISIBLE
                        followersRecyclerAdapter = FollowersRecyclerAdapter(
                            response.body()!!.data.followers,
                            requireActivity()
                        )
                        val linearLayoutManager = LinearLayoutManager(context)
                        fragmentUserfollowersBinding.followersRecyclerview.layoutManager =
                            linearLayoutManager
                        fragmentUserfollowersBinding.followersRecyclerview.adapter =
                            followersRecyclerAdapter
                    }else {
                        fragmentUserfollowersBinding.placeholder.visibility =
                            View.VISIBLE
                        fragmentUserfollowersBinding.followersRecyclerview.visibility =
                            View.GONE
                    }
                } else if(response.body()!=null && !response.body()!!.success) {
                        // success false is only logged; a null body falls through silently.
                        Log.e("Success", response.body()!!.error)
                    }
                }

            // Only hides the dialog and logs, leaving the current list on screen.
            override fun onFailure(call: Call<UserModel?>, t: Throwable) {
                UiUtils.hideLoadingDialog()
                Log.e("exception",t.toString())
            }
        })
    }

    //function to call all followers api
    private fun allFollowers(userId: String, token: String) {
        // Loads the unfiltered follower list the same way as expiredFollowers, with no change to
        // chip visibility.
        UiUtils.showLoadingDialog(requireContext())
        val call = ApiClient.getInstance()!!.`interface`.allFollowers(userId, token, "0", "1000")
        call.enqueue(object : Callback<UserModel?> {
            override fun onResponse(call: Call<UserModel?>, response: Response<UserModel?>) {
                UiUtils.hideLoadingDialog()
                // Hides nothing else and touches no views if the fragment was removed while the
                // request was in flight.
                if (!isAdded) return
                if(response.body()!=null && response.body()!!.success){
                    // Non-empty replaces the adapter and layout manager; an empty list switches to
                    // the placeholder.
                    if(!response.body()!!.data.followers.isEmpty()) {
                        fragmentUserfollowersBinding.placeholder.visibility = View.GONE
                        fragmentUserfollowersBinding.followersRecyclerview.visibility =
                            View.VISIBLE
                        followersRecyclerAdapter = FollowersRecyclerAdapter(
                            response.body()!!.data.followers,
                            requireActivity()
                        )
                        val linearLayoutManager = LinearLayoutManager(context)
                        fragmentUserfollowersBinding.followersRecyclerview.layoutManager =
                            linearLayoutManager
                        fragmentUserfollowersBinding.followersRecyclerview.adapter =
                            followersRecyclerAdapter
                    } else {
                        fragmentUserfollowersBinding.placeholder.visibility =
                            View.VISIBLE
                        fragmentUserfollowersBinding.followersRecyclerview.visibility =
                            View.GONE
                    }
                } else if(response.body()!=null && !response.body()!!.success) {
                        // An unsuccessful body logs its error under the tag "Success"; a null body
                        // does nothing.
                        Log.e("Success", response.body()!!.error)
                    }
                }

            // Failures do not retry; the user has to tap a chip again to reload.
            override fun onFailure(call: Call<UserModel?>, t: Throwable) {
                UiUtils.hideLoadingDialog()
                Log.e("exception",t.toString())
            }
        })
    }
}
