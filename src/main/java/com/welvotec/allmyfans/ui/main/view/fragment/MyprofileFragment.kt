/*
 * Shows the signed-in user's own profile: a blurred backdrop, cover and profile pictures, name and
 * username read from stored preferences, plus a post list and counts fetched from the server.
 * onCreateView inflates the binding, rounds the profile picture, sets up the blur, then starts two
 * Retrofit calls whose callbacks write into that same binding. onStart refreshes the
 * preference-backed fields each time the fragment becomes visible. The binding is assigned in
 * onCreateView and every other method reads it, so it must be assigned before any of them runs.
 */
package com.welvotec.allmyfans.ui.main.view.fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.google.android.material.shape.CornerFamily
import com.welvotec.allmyfans.R
import com.welvotec.allmyfans.data.api.ApiClient
import com.welvotec.allmyfans.data.model.PostsModel
import com.welvotec.allmyfans.data.model.UserModel
import com.welvotec.allmyfans.data.repository.PreferenceConfig
import com.welvotec.allmyfans.databinding.FragmentMyprofileBinding
import com.welvotec.allmyfans.ui.main.view.activity.EditprofileActivity
import com.welvotec.allmyfans.ui.main.view.adapter.RecyclerViewAdapter
import com.welvotec.allmyfans.utils.UiUtils
import eightbitlab.com.blurview.RenderScriptBlur
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MyprofileFragment : Fragment() {

    /**
     * Assigned in onCreateView; onStart, blurBackground and both network callbacks read it, so
     * none of them may run before that.
     */
    private lateinit var fragmentMyprofileBinding: FragmentMyprofileBinding
    /**
     * Created on first use because requireContext() throws until the fragment is attached; the
     * same instance supplies userId, token and the displayed profile fields.
     */
    private val preferenceHelper by lazy { PreferenceConfig(requireContext()) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        fragmentMyprofileBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_myprofile, container, false)
        // Builds on the existing shape and sets all four corners to a 10f rounded radius, so other
        // shape attributes from the layout are kept.
        fragmentMyprofileBinding.profilePic.shapeAppearanceModel =
            fragmentMyprofileBinding.profilePic.shapeAppearanceModel
                .toBuilder()
                .setTopRightCorner(CornerFamily.ROUNDED, 10f)
                .setBottomRightCorner(CornerFamily.ROUNDED, 10f)
                .setTopLeftCorner(CornerFamily.ROUNDED, 10f)
                .setBottomLeftCorner(CornerFamily.ROUNDED, 10f)
                .build()
        // These run after the binding is assigned because each one reads it; the two network calls
        // are only enqueued here, so their results arrive later in callbacks.
        blurBackground()
        postsForOwner()
        profileDetails()
        //Back button
        fragmentMyprofileBinding.backButton.setOnClickListener {
            val fragment = this
            // Removes only this fragment without a back stack entry; commitAllowingStateLoss lets
            // the commit go through even after the state has been saved.
            parentFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
        }
        //profile edit
        fragmentMyprofileBinding.editButton.setOnClickListener {
            val intentEP = Intent(requireContext(), EditprofileActivity::class.java)
            startActivity(intentEP)
        }
        //following number listener
        fragmentMyprofileBinding.followingText.setOnClickListener {
            val followingFragment = FollowingFragment()
            // add rather than replace keeps this profile underneath, and addToBackStack(null) lets
            // a back press pop the following list and return here.
            parentFragmentManager.beginTransaction().add(R.id.container, followingFragment)
                .addToBackStack(null).commitAllowingStateLoss()
        }
        //followers number listener
        fragmentMyprofileBinding.followersText.setOnClickListener {
            val followersFragment = FollowersFragment()
            // Same stacking as the following list, so back returns to this profile.
            parentFragmentManager.beginTransaction().add(R.id.container, followersFragment)
                .addToBackStack(null).commitAllowingStateLoss()
        }
        return fragmentMyprofileBinding.root
    }

    override fun onStart() {
        // Runs each time the fragment becomes visible again, so preference values changed while
        // another screen was in front are shown on return.
        super.onStart()
        //Load cover picture from preference
        Glide.with(this).load(preferenceHelper.cover).into(fragmentMyprofileBinding.coverPicture)
        //Load profile picture from preference
        Glide.with(this).load(preferenceHelper.picture).into(fragmentMyprofileBinding.profilePic)
        //Name
        fragmentMyprofileBinding.profileName.text = preferenceHelper.name
        //Username
        fragmentMyprofileBinding.username.text = "@"+preferenceHelper.username
    }

    /**
     * Blurs whatever the activity's content view draws behind the BlurView and keeps redrawing it
     * as that content changes; the window background is painted first in each blurred frame.
     */
    private fun blurBackground() {
        val radius = 20f

        val decorView: View = requireActivity().window.decorView

        //ViewGroup you want to start blur from. Choose root as close to BlurView in hierarchy as possible.
        val rootView: ViewGroup = decorView.findViewById(android.R.id.content)

        //Set drawable to draw in the beginning of each blurred frame.
        val windowBackground = decorView.background

        // The 20f radius sets the blur strength, and RenderScriptBlur does the blurring with the
        // current context.
        fragmentMyprofileBinding.blurView.setupWith(rootView)
            .setFrameClearDrawable(windowBackground)
            .setBlurAlgorithm(RenderScriptBlur(requireContext()))
            .setBlurRadius(radius)
            .setBlurAutoUpdate(true)
            .setHasFixedTransformationMatrix(true)

    }

    /**
     * Fetches the user's posts with the stored userId and token; on success it sets the post count
     * text and either fills the RecyclerView or shows the placeholder when the list is empty.
     */
    private fun postsForOwner() {
        // profileDetails also shows this dialog right after, and each callback hides it when its
        // own response or failure arrives.
        UiUtils.showLoadingDialog(requireContext())
        val call: Call<UserModel> =
            ApiClient.getInstance()!!.getInterface().postsForOwner(
                preferenceHelper.userId.toString(), preferenceHelper.token,
            )
        call.enqueue(object : Callback<UserModel> {
            override fun onResponse(call: Call<UserModel>, response: Response<UserModel>) {
                // Hidden before any check so the dialog also closes on error bodies and null
                // bodies.
                UiUtils.hideLoadingDialog()
                // A null body matches neither branch, so only the dialog is hidden and nothing
                // else changes.
                if (response.body() != null && response.body()!!.success) {
                    //Total number of posts
                    fragmentMyprofileBinding.postText.text =
                        response.body()!!.data.postsList.size.toString() + " Posts"
                    //List of posts
                    if (response.body()!!.data.postsList.isNotEmpty()) {
                        // context ?: return drops the update if the fragment was detached before
                        // the response; with three posts, postText still reads "3 Posts" but no
                        // adapter is built.
                        val recyclerViewAdapter =
                            RecyclerViewAdapter(
                                context ?: return,
                                response.body()!!.data.postsList as java.util.ArrayList<PostsModel>,
                            )
                        fragmentMyprofileBinding.recyclerView.layoutManager =
                            LinearLayoutManager(requireContext())
                        fragmentMyprofileBinding.recyclerView.setAdapter(recyclerViewAdapter)
                    } else {
                        // The placeholder is only made visible here; nothing in this fragment
                        // hides it again.
                        fragmentMyprofileBinding.placeholder.visibility = View.VISIBLE
                    }
                } else if (response.body() != null && !response.body()!!.success) {
                    // A body with success false is only logged under the tag "Success", with no
                    // message to the user, unlike profileDetails, which also shows a toast.
                    Log.e("Success", response.body()!!.error)
                }
            }

            // Network or parsing failures only hide the dialog and log, so the post count keeps
            // its layout default.
            override fun onFailure(call: Call<UserModel>, t: Throwable) {
                UiUtils.hideLoadingDialog()
                Log.e("exception", t.toString())
            }
        })
    }

    /**
     * Loads follower, following and last-updated values for the same user and writes them straight
     * into text views.
     */
    private fun profileDetails() {
        UiUtils.showLoadingDialog(requireContext())
        val call: Call<UserModel> =
            ApiClient.getInstance()!!.getInterface().profile(
                preferenceHelper.userId.toString(),
                preferenceHelper.token,
            )
        call.enqueue(object : Callback<UserModel> {
            override fun onResponse(call: Call<UserModel>, response: Response<UserModel>) {
                UiUtils.hideLoadingDialog()
                if (response.body() != null && response.body()!!.success) {
                    // Catches an exception from any of the three assignments, for example data
                    // being null at the !! on updatedFormatted; a null total reached through ?.
                    // just leaves that text empty.
                    try {
                        //Total followers
                        fragmentMyprofileBinding.followersNumber.text =
                            response.body()?.data?.totalFollowers

                        //Total followings
                        fragmentMyprofileBinding.followingNumber.text =
                            response.body()?.data?.totalFollowings

                        //Last updated date
                        fragmentMyprofileBinding.date.text =
                            response.body()!!.data.updatedFormatted
                    } catch (ex: Exception) {
                        Log.e("exception", ex.toString())
                    }
                } else if (response.body() != null && !response.body()!!.success) {
                    // context?.let skips the toast if the fragment is detached, while the log
                    // below still runs.
                    context?.let {
                        Toast.makeText(it, response.body()!!.error, Toast.LENGTH_SHORT).show()
                    }
                    Log.e("Success", response.body()!!.error)
                }
            }

            override fun onFailure(call: Call<UserModel>, t: Throwable) {
                UiUtils.hideLoadingDialog()
                Log.e("exception", t.toString())
            }
        })
    }

}
