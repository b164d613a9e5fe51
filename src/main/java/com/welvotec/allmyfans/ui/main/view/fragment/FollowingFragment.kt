/*
 * Shows the following list for the stored user id and token, with three filter chips (active,
 * expired, all). Each chip fetches its list through ApiClient and then fills a RecyclerView or
 * shows a placeholder. onCreateView inflates the binding and wires the chips and the back button,
 * and onStart highlights the active chip and loads the active list. The three fetch methods share
 * one pattern: show a loading dialog, enqueue a Retrofit call, then hide the dialog and update the
 * shared binding when the response arrives. The back button and the system back press both close
 * the screen by removing this fragment from its parent manager.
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
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.welvotec.allmyfans.R
import com.welvotec.allmyfans.data.api.ApiClient
import com.welvotec.allmyfans.data.model.FollowerListModel
import com.welvotec.allmyfans.data.model.UserModel
import com.welvotec.allmyfans.data.repository.PreferenceConfig
import com.welvotec.allmyfans.databinding.FragmentFollowingBinding
import com.welvotec.allmyfans.ui.main.view.adapter.FollowingRecyclerAdapter
import com.welvotec.allmyfans.utils.UiUtils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The fragment must be attached before any fetch, because preferenceHelper, the loading dialog and
 * the chip colors all call requireContext.
 */
class FollowingFragment : Fragment() {
    /**
     * Set in onCreateView and read later by onStart and the async callbacks; it is lateinit, so
     * reading it before onCreateView throws UninitializedPropertyAccessException.
     */
    private lateinit var fragmentFollowingBinding: FragmentFollowingBinding
    /**
     * Built on first use, which happens in onStart or a chip click, so the fragment is attached by
     * then and requireContext does not throw.
     */
    private val preferenceHelper: PreferenceConfig by lazy { PreferenceConfig(requireContext()) }
    private val followinglist: ArrayList<FollowerListModel> = arrayListOf()
    /**
     * Replaced with a new instance on every successful non-empty response rather than updated in
     * place, and left uninitialized until the first such response.
     */
    private lateinit var followingRecyclerAdapter: FollowingRecyclerAdapter
    /**
     * Returns the root without loading data; the first fetch waits for onStart, so the views exist
     * before any callback writes to them.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        fragmentFollowingBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_following, container, false)

        // Removes this fragment directly instead of popping a back stack; commitAllowingStateLoss
        // lets the removal run even after the activity has saved its state, and the removal is not
        // kept if that state is later restored.
        fragmentFollowingBinding.backButton.setOnClickListener {
            parentFragmentManager.beginTransaction()
                .remove(this@FollowingFragment)
                .commitAllowingStateLoss()
        }

        // Each chip listener starts its fetch first and then restyles all three chips. The tapped
        // chip gets a white fill, white stroke and black text, and the other two get a transparent
        // fill with lite_grey stroke and text. The styling applies at once, before the response
        // arrives, so the new highlight can show while the previous list is still on screen.
        fragmentFollowingBinding.active.setOnClickListener {
            activeFollowing(preferenceHelper.userId.toString(), preferenceHelper.token)
            fragmentFollowingBinding.active.setChipBackgroundColorResource(R.color.white)
            fragmentFollowingBinding.active.setChipStrokeColorResource(R.color.white)
            fragmentFollowingBinding.active.setTextColor(
                AppCompatResources.getColorStateList(
                        requireContext(),
                        R.color.black
                    )
            )
            fragmentFollowingBinding.expired.setChipBackgroundColorResource(R.color.transparent)
            fragmentFollowingBinding.expired.setChipStrokeColorResource(R.color.lite_grey)
            fragmentFollowingBinding.expired.setTextColor(
                AppCompatResources.getColorStateList(
                        requireContext(),
                        R.color.lite_grey
                    )
            )
            fragmentFollowingBinding.all.setChipBackgroundColorResource(R.color.transparent)
            fragmentFollowingBinding.all.setChipStrokeColorResource(R.color.lite_grey)
            fragmentFollowingBinding.all.setTextColor(
                AppCompatResources.getColorStateList(
                        requireContext(),
                        R.color.lite_grey
                    )
            )
        }

        // Same restyling as the active listener, with the expired chip highlighted and the other
        // two dimmed.
        fragmentFollowingBinding.expired.setOnClickListener {
            expiredFollowing(preferenceHelper.userId.toString(), preferenceHelper.token)
            fragmentFollowingBinding.expired.setChipBackgroundColorResource(R.color.white)
            fragmentFollowingBinding.expired.setChipStrokeColorResource(R.color.white)
            fragmentFollowingBinding.expired.setTextColor(
                AppCompatResources.getColorStateList(
                        requireContext(),
                        R.color.black
                    )
            )
            fragmentFollowingBinding.active.setChipBackgroundColorResource(R.color.transparent)
            fragmentFollowingBinding.active.setChipStrokeColorResource(R.color.lite_grey)
            fragmentFollowingBinding.active.setTextColor(
                AppCompatResources.getColorStateList(
                        requireContext(),
                        R.color.lite_grey
                    )
            )
            fragmentFollowingBinding.all.setChipBackgroundColorResource(R.color.transparent)
            fragmentFollowingBinding.all.setChipStrokeColorResource(R.color.lite_grey)
            fragmentFollowingBinding.all.setTextColor(
                AppCompatResources.getColorStateList(
                        requireContext(),
                        R.color.lite_grey
                    )
            )
        }

        // Same restyling again, with the all chip highlighted.
        fragmentFollowingBinding.all.setOnClickListener {
            allFollowing(preferenceHelper.userId.toString(), preferenceHelper.token)
            fragmentFollowingBinding.all.setChipBackgroundColorResource(R.color.white)
            fragmentFollowingBinding.all.setChipStrokeColorResource(R.color.white)
            fragmentFollowingBinding.all.setTextColor(
                AppCompatResources.getColorStateList(
                        requireContext(),
                        R.color.black
                    )
            )
            fragmentFollowingBinding.expired.setChipBackgroundColorResource(R.color.transparent)
            fragmentFollowingBinding.expired.setChipStrokeColorResource(R.color.lite_grey)
            fragmentFollowingBinding.expired.setTextColor(
                AppCompatResources.getColorStateList(
                        requireContext(),
                        R.color.lite_grey
                    )
            )
            fragmentFollowingBinding.active.setChipBackgroundColorResource(R.color.transparent)
            fragmentFollowingBinding.active.setChipStrokeColorResource(R.color.lite_grey)
            fragmentFollowingBinding.active.setTextColor(
                AppCompatResources.getColorStateList(
                        requireContext(),
                        R.color.lite_grey
                    )
            )
        }
        return fragmentFollowingBinding.root
    }

    /**
     * Runs every time the fragment returns to the started state, not only the first time, so
     * coming back to this screen always reloads the active list. Only the active chip is restyled
     * here; the expired and all chips keep whatever colors an earlier click gave them.
     */
    override fun onStart() {
        super.onStart()
        fragmentFollowingBinding.active.setChipBackgroundColorResource(R.color.white)
        fragmentFollowingBinding.active.setChipStrokeColorResource(R.color.white)
        fragmentFollowingBinding.active.setTextColor(
            AppCompatResources.getColorStateList(
                    requireContext(),
                    R.color.black
                )
        )

        activeFollowing(preferenceHelper.userId.toString(), preferenceHelper.token)
    }

    /**
     * The back handler is registered here because requireActivity is available once the fragment
     * is attached.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val callback: OnBackPressedCallback =
            object : OnBackPressedCallback(true /* enabled by default */) {
                override fun handleOnBackPressed() {
                    parentFragmentManager.beginTransaction()
                        .remove(this@FollowingFragment)
                        .commitAllowingStateLoss()
                }
            }
        // Passing the fragment as the LifecycleOwner ties the callback to its lifecycle. It
        // intercepts back presses only while the fragment is started and is removed when the
        // fragment is destroyed, after which back presses reach the activity's other handlers.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    /**
     * Fetches the active list. It is also the only fetch that makes the three chips visible, so
     * the chips appear only after a successful active response; expired and all responses leave
     * their visibility unchanged.
     */
    private fun activeFollowing(id: String, token: String) {
        UiUtils.showLoadingDialog(requireContext())
        val apiClient: ApiClient
        apiClient = ApiClient.getInstance()!!
        // The last two arguments are the same fixed strings "0" and "1000" in all three fetches;
        // the toString calls return those same strings.
        val call: Call<UserModel>? = apiClient.getInterface()
            .activeFollowing(id, token, "0".toString(), "1000".toString())
        // enqueue runs the request off the main thread, and Retrofit on Android delivers
        // onResponse and onFailure on the main thread, so the callbacks can touch views directly.
        call!!.enqueue(object : Callback<UserModel?> {
            override fun onResponse(call: Call<UserModel?>, response: Response<UserModel?>) {
                // Hidden before the isAdded check, so the dialog is dismissed even when the
                // fragment was removed while the request was running.
                UiUtils.hideLoadingDialog()
                // requireActivity throws once the fragment is detached, so a response that arrives
                // after back or removal is dropped here without touching the views.
                if (!isAdded) return
                // There are three outcomes. A body with success true fills the list or shows the
                // placeholder. A body with success false only logs its error. A null body, which
                // Retrofit gives for non-2xx responses, leaves the screen as it was and logs
                // nothing.
                if (response.body() != null && response.body()!!.success) {
                    fragmentFollowingBinding.active.isVisible = true
                    fragmentFollowingBinding.expired.isVisible = true
                    fragmentFollowingBinding.all.isVisible = true
                    // For example, 3 entries in data.followers show the list with 3 rows and hide
                    // the placeholder, while 0 entries hide the list with GONE and show the
                    // placeholder.
                    if (response.body()!!.data.followers.isNotEmpty()) {
                        fragmentFollowingBinding.placeholder.isVisible = false
                        fragmentFollowingBinding.followingRecyclerview.visibility =
                            View.VISIBLE
                        // A new adapter and a new LinearLayoutManager are set on every such
                        // response, so the list is rebuilt from this response alone and starts
                        // again from the top.
                        followingRecyclerAdapter =
                            FollowingRecyclerAdapter(
                                response.body()!!.data.followers,
                                requireActivity()
                            )
                        fragmentFollowingBinding.followingRecyclerview.layoutManager =
                            LinearLayoutManager(context)
                        fragmentFollowingBinding.followingRecyclerview.adapter =
                            followingRecyclerAdapter
                    } else {
                        // The previous adapter stays attached but hidden, so an earlier list does
                        // not show beside the placeholder.
                        fragmentFollowingBinding.placeholder.isVisible = true
                        fragmentFollowingBinding.followingRecyclerview.visibility = View.GONE
                    }
                } else if (response.body() != null && !response.body()!!.success) {
                    // Nothing on screen changes in this branch, so the previous list or
                    // placeholder stays visible and the error appears only in the log.
                    Log.e("Success", response.body()!!.error)
                }
            }

            // Covers network errors and failures to convert the body. Only the dialog is cleared,
            // so the screen keeps its previous content, and no isAdded check is needed because no
            // view is touched.
            override fun onFailure(call: Call<UserModel?>, t: Throwable) {
                UiUtils.hideLoadingDialog()
                Log.e("exception", t.toString())
            }
        })
    }

    /**
     * Uses the same request arguments, callback and result handling as activeFollowing against the
     * expired endpoint, but never changes chip visibility.
     */
    private fun expiredFollowing(id: String, token: String) {
        UiUtils.showLoadingDialog(requireContext())
        val apiClient: ApiClient
        apiClient = ApiClient.getInstance()!!
        val call: Call<UserModel>? = apiClient.getInterface()
            .expiredFollowing(id, token, "0".toString(), "1000".toString())
        call!!.enqueue(object : Callback<UserModel?> {
            override fun onResponse(call: Call<UserModel?>, response: Response<UserModel?>) {
                UiUtils.hideLoadingDialog()
                if (!isAdded) return
                if (response.body() != null && response.body()!!.success) {
                    if (response.body()!!.data.followers.isNotEmpty()) {
                        fragmentFollowingBinding.placeholder.isVisible = false
                        fragmentFollowingBinding.followingRecyclerview.visibility =
                            View.VISIBLE
                        followingRecyclerAdapter =
                            FollowingRecyclerAdapter(
                                response.body()!!.data.followers,
                                requireActivity()
                            )
                        fragmentFollowingBinding.followingRecyclerview.layoutManager =
                            LinearLayoutManager(context)
                        fragmentFollowingBinding.followingRecyclerview.adapter =
                            followingRecyclerAdapter
                    } else {
                        fragmentFollowingBinding.placeholder.isVisible = true
                        fragmentFollowingBinding.followingRecyclerview.visibility = View.GONE
                    }
                } else if (response.body() != null && !response.body()!!.success) {
                    Log.e("Success", response.body()!!.error)
                }
            }

            override fun onFailure(call: Call<UserModel?>, t: Throwable) {
                UiUtils.hideLoadingDialog()
                Log.e("exception", t.toString())
            }
        })
    }

    /**
     * Follows the same flow as expiredFollowing. The three fetch methods differ only in which
     * ApiClient interface method they call and in whether they show the chips.
     */
    private fun allFollowing(id: String, token: String) {
        UiUtils.showLoadingDialog(requireContext())
        val apiClient: ApiClient
        apiClient = ApiClient.getInstance()!!
        val call: Call<UserModel>? = apiClient.getInterface()
            .allFollowing(id, token, "0".toString(), "1000".toString())
        call!!.enqueue(object : Callback<UserModel?> {
            override fun onResponse(call: Call<UserModel?>, response: Response<UserModel?>) {
                UiUtils.hideLoadingDialog()
                if (!isAdded) return
                if (response.body() != null && response.body()!!.success) {
                    if (response.body()!!.data.followers.isNotEmpty()) {
                        fragmentFollowingBinding.placeholder.isVisible = false
                        fragmentFollowingBinding.followingRecyclerview.visibility =
                            View.VISIBLE
                        followingRecyclerAdapter =
                            FollowingRecyclerAdapter(
                                response.body()!!.data.followers,
                                requireActivity()
                            )
                        fragmentFollowingBinding.followingRecyclerview.layoutManager =
                            LinearLayoutManager(context)
                        fragmentFollowingBinding.followingRecyclerview.adapter =
                            followingRecyclerAdapter
                    } else {
                        fragmentFollowingBinding.placeholder.isVisible = true
                        fragmentFollowingBinding.followingRecyclerview.visibility = View.GONE
                    }
                } else if (response.body() != null && !response.body()!!.success) {
                    Log.e("Success", response.body()!!.error)
                }
            }

            override fun onFailure(call: Call<UserModel?>, t: Throwable) {
                UiUtils.hideLoadingDialog()
                Log.e("exception", t.toString())
            }
        })
    }
}
