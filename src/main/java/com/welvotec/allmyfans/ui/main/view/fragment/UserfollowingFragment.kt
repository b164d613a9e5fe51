/*
 * Shows the accounts a user follows, loaded from a remote service under one of three filters
 * chosen by the active, expired and all chips, with a placeholder view when a filter returns
 * nothing. onStart reads the user id and token from the fragment arguments and loads the active
 * filter. Each chip click calls its own loader and restyles all three chips. Every loader shows a
 * loading dialog and enqueues an asynchronous request. On a successful non-empty reply it binds a
 * new adapter over the returned followers. The on-screen back button and the system back action
 * both remove this fragment from its parent manager.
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
import com.welvotec.allmyfans.data.model.FollowerListModel
import com.welvotec.allmyfans.data.model.UserModel
import com.welvotec.allmyfans.databinding.FragmentUserfollowingBinding
import com.welvotec.allmyfans.ui.main.view.adapter.FollowingRecyclerAdapter
import com.welvotec.allmyfans.utils.UiUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UserfollowingFragment : Fragment() {
    private lateinit var fragmentUserfollowingBinding: FragmentUserfollowingBinding
    private val followinglist = ArrayList<FollowerListModel>()
    /**
     * Stays empty until onStart fills it. The chip listeners set in onCreateView read this field
     * at click time, so they use the value onStart stored.
     */
    var userId : String = ""
    var token : String = ""
    /**
     * Replaced by a new instance on every successful non-empty reply. Nothing reads it before the
     * first assignment, so it is never touched uninitialized.
     */
    private lateinit var followingRecyclerAdapter: FollowingRecyclerAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passes false for attachToParent because the root is returned to the fragment framework,
        // which attaches it to the container itself.
        fragmentUserfollowingBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_userfollowing, container, false)
        fragmentUserfollowingBinding.backButton.setOnClickListener {
            // commitAllowingStateLoss commits even after the activity has saved its state, so this
            // removal can be lost if that saved state is later restored.
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }

        // The request is sent before the restyle, so the chip changes at once while the list only
        // changes when the reply arrives. If two chips are tapped before the first reply,
        // whichever reply arrives last decides the list shown.
        fragmentUserfollowingBinding.active.setOnClickListener {
            activeFollowing(userId,token)
            fragmentUserfollowingBinding.active.setChipBackgroundColorResource(R.color.white)
            fragmentUserfollowingBinding.active.setChipStrokeColorResource(R.color.white)
            fragmentUserfollowingBinding.active.setTextColor(AppCompatResources.getColorStateList(requireContext(),R.color.black))
            fragmentUserfollowingBinding.expired.setChipBackgroundColorResource(R.color.transparent)
            fragmentUserfollowingBinding.expired.setChipStrokeColorResource(R.color.lite_grey)
            fragmentUserfollowingBinding.expired.setTextColor(AppCompatResources.getColorStateList(requireContext(),R.color.lite_grey))
            fragmentUserfollowingBinding.all.setChipBackgroundColorResource(R.color.transparent)
            fragmentUserfollowingBinding.all.setChipStrokeColorResource(R.color.lite_grey)
            fragmentUserfollowingBinding.all.setTextColor(AppCompatResources.getColorStateList(requireContext(),R.color.lite_grey))

        }

        // Same pattern as the active chip: load the expired filter, mark this chip white with
        // black text, and fade the other two to transparent with lite_grey stroke and text.
        fragmentUserfollowingBinding.expired.setOnClickListener {
            expiredFollowing(userId,token)
            fragmentUserfollowingBinding.expired.setChipBackgroundColorResource(R.color.white)
            fragmentUserfollowingBinding.expired.setChipStrokeColorResource(R.color.white)
            fragmentUserfollowingBinding.expired.setTextColor(AppCompatResources.getColorStateList(requireContext(),R.color.black))
            fragmentUserfollowingBinding.active.setChipBackgroundColorResource(R.color.transparent)
            fragmentUserfollowingBinding.active.setChipStrokeColorResource(R.color.lite_grey)
            fragmentUserfollowingBinding.active.setTextColor(AppCompatResources.getColorStateList(requireContext(),R.color.lite_grey))
            fragmentUserfollowingBinding.all.setChipBackgroundColorResource(R.color.transparent)
            fragmentUserfollowingBinding.all.setChipStrokeColorResource(R.color.lite_grey)
            fragmentUserfollowingBinding.all.setTextColor(AppCompatResources.getColorStateList(requireContext(),R.color.lite_grey))

        }
        // Same pattern for the all filter, with this chip selected and active and expired faded.
        fragmentUserfollowingBinding.all.setOnClickListener {
            allFollowing(userId,token)
            fragmentUserfollowingBinding.all.setChipBackgroundColorResource(R.color.white)
            fragmentUserfollowingBinding.all.setChipStrokeColorResource(R.color.white)
            fragmentUserfollowingBinding.all.setTextColor(AppCompatResources.getColorStateList(requireContext(),R.color.black))
            fragmentUserfollowingBinding.expired.setChipBackgroundColorResource(R.color.transparent)
            fragmentUserfollowingBinding.expired.setChipStrokeColorResource(R.color.lite_grey)
            fragmentUserfollowingBinding.expired.setTextColor(AppCompatResources.getColorStateList(requireContext(),R.color.lite_grey))
            fragmentUserfollowingBinding.active.setChipBackgroundColorResource(R.color.transparent)
            fragmentUserfollowingBinding.active.setChipStrokeColorResource(R.color.lite_grey)
            fragmentUserfollowingBinding.active.setTextColor(AppCompatResources.getColorStateList(requireContext(),R.color.lite_grey))

        }
        return fragmentUserfollowingBinding.root
    }
    override fun onStart() {
        super.onStart()
        // If an argument is missing, getString yields null and toString() turns it into the text
        // "null", which is then sent in the request unchanged.
        userId = arguments?.getString("userId").toString()
        token = arguments?.getString("token").toString()
        // Only the active chip is restyled here. Because onStart runs each time the fragment
        // becomes visible again, the active list reloads, but the other chips keep whatever style
        // an earlier click left on them.
        fragmentUserfollowingBinding.active.setChipBackgroundColorResource(R.color.white)
        fragmentUserfollowingBinding.active.setChipStrokeColorResource(R.color.white)
        fragmentUserfollowingBinding.active.setTextColor(AppCompatResources.getColorStateList(requireContext(),R.color.black))
        activeFollowing(userId,token)


    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Created enabled and registered with this fragment as lifecycle owner. The dispatcher
        // therefore applies it only while the fragment is at least started and drops it when the
        // fragment is destroyed.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The qualified this is needed because a plain this inside the object refers to
                // the callback, not the fragment.
                parentFragmentManager.beginTransaction().remove(this@UserfollowingFragment).commitAllowingStateLoss()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }
    /**
     * Loads the active filter and, unlike the other two loaders, also reveals the three chips on a
     * successful reply.
     */
    private fun activeFollowing(userId:String,token:String){
        UiUtils.showLoadingDialog(requireContext())
        // The !! turns a null instance into a NullPointerException here, before any request is
        // made.
        val instance = ApiClient.getInstance()!!
        val call= instance.getInterface().activeFollowing(userId,token,"0","1000")
        // enqueue returns at once. Retrofit on Android delivers onResponse or onFailure later on
        // the main thread, which is why the callbacks can touch views directly.
        call.enqueue(object : Callback<UserModel> {
            override fun onResponse(
                call: Call<UserModel>,
                response: Response<UserModel>
            ) {
                // Hidden before the isAdded check, so the dialog is closed even when the fragment
                // has gone away.
                UiUtils.hideLoadingDialog()
                // If the fragment was removed while the request was in flight, requireActivity
                // would throw. Returning here leaves the views untouched.
                if (!isAdded) return
                // A null body, for example after an HTTP error, makes both success comparisons
                // false. In that case only the dialog is closed and the screen keeps its previous
                // contents.
                if (response.body()?.success == true ) {

                    // The chips become visible only after a successful active load. The expired
                    // and all loaders never change their visibility.
                    fragmentUserfollowingBinding.active.visibility = View.VISIBLE
                    fragmentUserfollowingBinding.expired.visibility = View.VISIBLE
                    fragmentUserfollowingBinding.all.visibility = View.VISIBLE

                        // An empty followers list shows the placeholder and hides the list instead
                        // of binding an adapter.
                        if (response.body()!!.data.followers.isNotEmpty()) {
                        fragmentUserfollowingBinding.placeholder.visibility = View.GONE
                        fragmentUserfollowingBinding.followingRecyclerview.visibility = View.VISIBLE
                        // Each reply gets a fresh adapter and layout manager rather than updating
                        // the existing one. For example, switching from active to all replaces the
                        // whole list.
                        followingRecyclerAdapter =
                            FollowingRecyclerAdapter(
                                response.body()!!.data.followers,
                                requireActivity()
                            )
                        fragmentUserfollowingBinding.followingRecyclerview.layoutManager =
                            LinearLayoutManager(context)
                        fragmentUserfollowingBinding.followingRecyclerview.adapter =
                            followingRecyclerAdapter
                    } else {
                        fragmentUserfollowingBinding.placeholder.visibility = View.VISIBLE
                        fragmentUserfollowingBinding.followingRecyclerview.visibility = View.GONE
                    }
                }
                else if (response.body()?.success == false){
                    // Reached only when the body exists and reports success false, so the !! here
                    // has a body to read. The error is only logged, and the screen is left as it
                    // was.
                    Log.e("Success", response.body()!!.error)

                }
            }

            // Network or parsing failures close the dialog and are logged. The list, placeholder
            // and chips stay as the last successful reply left them.
            override fun onFailure(call: Call<UserModel>, t: Throwable) {
                UiUtils.hideLoadingDialog()
                Log.e("exception", t.toString())
            }
        })
    }
    /**
     * Same flow as activeFollowing against the expired filter, without changing chip visibility.
     */
    private fun expiredFollowing(userId:String,token:String){
        UiUtils.showLoadingDialog(requireContext())
        val instance = ApiClient.getInstance()!!
        val call= instance.getInterface().expiredFollowing(userId,token,"0","1000")
        call.enqueue(object : Callback<UserModel> {
            override fun onResponse(
                call: Call<UserModel>,
                response: Response<UserModel>
            ) {
                UiUtils.hideLoadingDialog()
                if (!isAdded) return
                // As in the active loader, a null body takes neither branch and leaves the screen
                // unchanged.
                if (response.body()?.success == true ) {

                    // An empty reply switches to the placeholder, hiding any list shown by a
                    // previous filter.
                    if (response.body()!!.data.followers.isNotEmpty()) {
                        fragmentUserfollowingBinding.placeholder.visibility = View.GONE
                        fragmentUserfollowingBinding.followingRecyclerview.visibility = View.VISIBLE
                        followingRecyclerAdapter =
                            FollowingRecyclerAdapter(
                                response.body()!!.data.followers,
                                requireActivity()
                            )
                        fragmentUserfollowingBinding.followingRecyclerview.layoutManager =
                            LinearLayoutManager(context)
                        fragmentUserfollowingBinding.followingRecyclerview.adapter =
                            followingRecyclerAdapter
                    } else {
                        fragmentUserfollowingBinding.placeholder.visibility = View.VISIBLE
                        fragmentUserfollowingBinding.followingRecyclerview.visibility = View.GONE
                    }
                }
                else if (response.body()?.success == false){
                    // A success false body only logs its error text.
                    Log.e("Success", response.body()!!.error)

                }
            }

            // Failure leaves the previous filter's contents on screen.
            override fun onFailure(call: Call<UserModel>, t: Throwable) {
                UiUtils.hideLoadingDialog()
                Log.e("exception", t.toString())
            }
        })
    }
    /**
     * Same flow against the all filter, again without touching chip visibility.
     */
    private fun allFollowing(userId:String,token:String){
        UiUtils.showLoadingDialog(requireContext())
        val instance = ApiClient.getInstance()!!
        val call= instance.getInterface().allFollowing(userId,token,"0","1000")
        call.enqueue(object : Callback<UserModel> {
            override fun onResponse(
                call: Call<UserModel>,
                response: Response<UserModel>
            ) {
                UiUtils.hideLoadingDialog()
                if (!isAdded) return
                if (response.body()?.success == true ) {

                    // Non-empty replies replace the adapter, and empty ones show the placeholder.
                    if (response.body()!!.data.followers.isNotEmpty()) {
                        fragmentUserfollowingBinding.placeholder.visibility = View.GONE
                        fragmentUserfollowingBinding.followingRecyclerview.visibility = View.VISIBLE
                        followingRecyclerAdapter =
                            FollowingRecyclerAdapter(
                                response.body()!!.data.followers,
                                requireActivity()
                            )
                        fragmentUserfollowingBinding.followingRecyclerview.layoutManager =
                            LinearLayoutManager(context)
                        fragmentUserfollowingBinding.followingRecyclerview.adapter =
                            followingRecyclerAdapter
                    } else {
                        fragmentUserfollowingBinding.placeholder.visibility = View.VISIBLE
                        fragmentUserfollowingBinding.followingRecyclerview.visibility = View.GONE
                    }
                }
                else if (response.body()?.success == false){
                    Log.e("Success", response.body()!!.error)

                }
            }

            // Closes the dialog and logs the throwable. The displayed list is not cleared.
            override fun onFailure(call: Call<UserModel>, t: Throwable) {
                UiUtils.hideLoadingDialog()
                Log.e("exception", t.toString())
            }
        })
    }
}
