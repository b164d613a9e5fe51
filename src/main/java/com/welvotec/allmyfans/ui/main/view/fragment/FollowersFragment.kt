/*
 * Shows the signed-in user's followers in a list that three chips filter: active, expired and all.
 * Each chip click restyles the chips right away and starts a network request. The request uses the
 * user id and token from PreferenceConfig. When the response comes back, the list is filled with a
 * new adapter, or a placeholder is shown if there are no followers. Every visit starts on the
 * active filter, because onStart selects that chip and loads it. Both the on-screen back button
 * and the system back gesture close the screen by removing this fragment from its parent manager.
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
import com.welvotec.allmyfans.data.repository.PreferenceConfig
import com.welvotec.allmyfans.databinding.FragmentFollowersBinding
import com.welvotec.allmyfans.ui.main.view.adapter.FollowersRecyclerAdapter
import com.welvotec.allmyfans.utils.UiUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FollowersFragment : Fragment() {
    /**
     * Inflated in onCreateView. Every callback uses it without a check, so each one runs only
     * after the view exists.
     */
    private lateinit var fragmentFollowersBinding: FragmentFollowersBinding
    /**
     * Replaced by a fresh adapter on every non-empty successful response, never updated in place.
     */
    private lateinit var followersRecyclerAdapter: FollowersRecyclerAdapter
    /**
     * Lazy because requireContext throws before the fragment is attached. The first use is in
     * onStart or a chip click, and both run while attached.
     */
    private val preferenceHelper: PreferenceConfig by lazy {
        PreferenceConfig(requireContext())
    }

    /**
     * Only wires listeners here; no data is loaded until onStart.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        fragmentFollowersBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_followers, container, false
        )
        // Removes the fragment rather than popping the back stack. The transaction is committed
        // even after state is saved, so a late tap does not throw.
        fragmentFollowersBinding.backButton.setOnClickListener {
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }

        // The request starts before the chip styling. Both run at once, because enqueue returns
        // without waiting for the response.
        fragmentFollowersBinding.active.setOnClickListener {
            activeFollowers(preferenceHelper.userId.toString(), preferenceHelper.token)
            fragmentFollowersBinding.active.setChipBackgroundColorResource(R.color.white)
            fragmentFollowersBinding.active.setChipStrokeColorResource(R.color.white)
            fragmentFollowersBinding.active.setTextColor(
                AppCompatResources.getColorStateList(
                    requireContext(),
                    R.color.black
                )
            )

            // Unselected chips get a transparent background and lite_grey stroke and text, while
            // the tapped one gets white with black text. The three click handlers differ only in
            // which chip gets each style and which request they send.
            fragmentFollowersBinding.expired.setChipBackgroundColorResource(R.color.transparent)
            fragmentFollowersBinding.expired.setChipStrokeColorResource(R.color.lite_grey)
            fragmentFollowersBinding.expired.setTextColor(
                AppCompatResources.getColorStateList(
                    requireContext(),
                    R.color.lite_grey
                )
            )

            fragmentFollowersBinding.all.setChipBackgroundColorResource(R.color.transparent)
            fragmentFollowersBinding.all.setChipStrokeColorResource(R.color.lite_grey)
            fragmentFollowersBinding.all.setTextColor(
                AppCompatResources.getColorStateList(
                    requireContext(),
                    R.color.lite_grey
                )
            )
        }

        // Same pattern as the active handler, but it selects expired and calls expiredFollowers.
        fragmentFollowersBinding.expired.setOnClickListener {
            expiredFollowers(preferenceHelper.userId.toString(), preferenceHelper.token)
            fragmentFollowersBinding.expired.setChipBackgroundColorResource(R.color.white)
            fragmentFollowersBinding.expired.setChipStrokeColorResource(R.color.white)
            fragmentFollowersBinding.expired.setTextColor(
                AppCompatResources.getColorStateList(
                    requireContext(),
                    R.color.black
                )
            )

            fragmentFollowersBinding.active.setChipBackgroundColorResource(R.color.transparent)
            fragmentFollowersBinding.active.setChipStrokeColorResource(R.color.lite_grey)
            fragmentFollowersBinding.active.setTextColor(
                AppCompatResources.getColorStateList(
                    requireContext(),
                    R.color.lite_grey
                )
            )

            fragmentFollowersBinding.all.setChipBackgroundColorResource(R.color.transparent)
            fragmentFollowersBinding.all.setChipStrokeColorResource(R.color.lite_grey)
            fragmentFollowersBinding.all.setTextColor(
                AppCompatResources.getColorStateList(
                    requireContext(),
                    R.color.lite_grey
                )
            )
        }

        // Same pattern again, but it selects all and calls allFollowers.
        fragmentFollowersBinding.all.setOnClickListener {
            allFollowers(preferenceHelper.userId.toString(), preferenceHelper.token)
            fragmentFollowersBinding.all.setChipBackgroundColorResource(R.color.white)
            fragmentFollowersBinding.all.setChipStrokeColorResource(R.color.white)
            fragmentFollowersBinding.all.setTextColor(
                AppCompatResources.getColorStateList(
                    requireContext(),
                    R.color.black
                )
            )

            fragmentFollowersBinding.expired.setChipBackgroundColorResource(R.color.transparent)
            fragmentFollowersBinding.expired.setChipStrokeColorResource(R.color.lite_grey)
            fragmentFollowersBinding.expired.setTextColor(
                AppCompatResources.getColorStateList(
                    requireContext(),
                    R.color.lite_grey
                )
            )

            fragmentFollowersBinding.active.setChipBackgroundColorResource(R.color.transparent)
            fragmentFollowersBinding.active.setChipStrokeColorResource(R.color.lite_grey)
            fragmentFollowersBinding.active.setTextColor(
                AppCompatResources.getColorStateList(
                    requireContext(),
                    R.color.lite_grey
                )
            )
        }

        return fragmentFollowersBinding.root
    }

    /**
     * Runs each time the fragment becomes visible again, so returning to this screen reloads
     * active followers. Only the active chip is restyled here; the other two keep whatever style
     * they last had.
     */
    override fun onStart() {
        super.onStart()
        fragmentFollowersBinding.active.setChipBackgroundColorResource(R.color.white)
        fragmentFollowersBinding.active.setChipStrokeColorResource(R.color.white)
        fragmentFollowersBinding.active.setTextColor(
            AppCompatResources.getColorStateList(
                requireContext(),
                R.color.black
            )
        )
        // Even if another chip was selected before the fragment stopped, this reloads the active
        // list.
        activeFollowers(preferenceHelper.userId.toString(), preferenceHelper.token)
    }

    /**
     * The back callback is registered here, once per attach, so the system back action closes this
     * fragment.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Enabled from the start. While the fragment is at least started, it takes the back event
        // before the activity's default handling.
        val callback: OnBackPressedCallback =
            object : OnBackPressedCallback(true /* enabled by default */) {
                override fun handleOnBackPressed() {
                    parentFragmentManager.beginTransaction().remove(
                        this@FollowersFragment
                    ).commitAllowingStateLoss()
                }
            }
        // Passing the fragment as lifecycle owner ties the callback to it, so the dispatcher drops
        // it when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    /**
     * This is the only loader that also makes the three chips visible. The expired and all loaders
     * never touch chip visibility.
     */
    private fun activeFollowers(
        userId: String,
        token: String
    ) {
        // The dialog is hidden in both onResponse and onFailure, so every path of the call closes
        // it.
        UiUtils.showLoadingDialog(requireContext())
        // The !! throws if getInstance returns null. The fixed arguments "0" and "1000" are the
        // same for all three loaders.
        val call = ApiClient.getInstance()!!.`interface`.activeFollowers(
            userId,
            token,
            "0",
            "1000"
        )
        // Nothing cancels an earlier call, so after fast chip taps the list shows whichever
        // response arrives last.
        call.enqueue(object : Callback<UserModel?> {
            override fun onResponse(
                call: Call<UserModel?>,
                response: Response<UserModel?>
            ) {
                // The dialog is hidden before the isAdded check, so it also closes if the fragment
                // was removed while the call was running.
                UiUtils.hideLoadingDialog()
                // After the fragment is detached, requireActivity and the binding can no longer be
                // used, so the response is dropped.
                if (!isAdded) return
                // A null body, for example on a non-2xx status where Retrofit gives only an error
                // body, matches neither branch. In that case only the dialog is closed and the
                // list stays as it was.
                if (response.body() != null && response.body()!!.success) {
                    fragmentFollowersBinding.active.visibility = View.VISIBLE
                    fragmentFollowersBinding.expired.visibility = View.VISIBLE
                    fragmentFollowersBinding.all.visibility = View.VISIBLE

                    // The empty and non-empty cases toggle placeholder and recyclerview as a pair,
                    // so exactly one of them is visible afterwards.
                    if (response.body()!!.data.followers.isNotEmpty()) {

                        fragmentFollowersBinding.placeholder.visibility = View.GONE
                        fragmentFollowersBinding.followersRecyclerview.visibility = View.VISIBLE
                        val followers = response.body()!!.data.followers

                        // A new adapter and layout manager are set on each load, so the whole
                        // previous list is thrown away, not merged.
                        followersRecyclerAdapter =
                            FollowersRecyclerAdapter(
                                followers,
                                requireActivity()
                            )

                        fragmentFollowersBinding.followersRecyclerview.layoutManager =
                            LinearLayoutManager(context)
                        fragmentFollowersBinding.followersRecyclerview.adapter =
                            followersRecyclerAdapter
                    } else {
                        fragmentFollowersBinding.placeholder.visibility = View.VISIBLE
                        fragmentFollowersBinding.followersRecyclerview.visibility = View.GONE
                    }
                } else if (response.body() != null && !response.body()!!.success) {
                    // A body that reports no success is only logged. The user sees nothing beyond
                    // the closed dialog.
                    Log.e("Success", response.body()!!.error)

                }
            }

            // Network or parsing failures are only logged, leaving the current list and
            // placeholder as they were.
            override fun onFailure(
                call: Call<UserModel?>,
                t: Throwable
            ) {
                UiUtils.hideLoadingDialog()
                Log.e("exception", t.toString())
            }
        })
    }

    /**
     * Same flow as activeFollowers against the expired endpoint, but the chips' visibility is left
     * as it is.
     */
    private fun expiredFollowers(
        userId: String,
        token: String
    ) {
        // Shown before enqueue and closed in both callbacks below.
        UiUtils.showLoadingDialog(requireContext())
        val call = ApiClient.getInstance()!!.`interface`.expiredFollowers(
            userId,
            token,
            "0",
            "1000"
        )
        call.enqueue(object : Callback<UserModel?> {
            override fun onResponse(
                call: Call<UserModel?>,
                response: Response<UserModel?>
            ) {
                UiUtils.hideLoadingDialog()
                // Same guard as in activeFollowers. The dialog is already hidden at this point.
                if (!isAdded) return

                if (response.body() != null && response.body()!!.success) {
                    // An empty list shows the placeholder instead of the recyclerview.
                    if (response.body()!!.data.followers.isNotEmpty()) {

                        fragmentFollowersBinding.placeholder.visibility = View.GONE
                        fragmentFollowersBinding.followersRecyclerview.visibility = View.VISIBLE
                        val followers = response.body()!!.data.followers

                        followersRecyclerAdapter =
                            FollowersRecyclerAdapter(
                                followers,
                                requireActivity()
                            )

                        fragmentFollowersBinding.followersRecyclerview.layoutManager =
                            LinearLayoutManager(context)
                        fragmentFollowersBinding.followersRecyclerview.adapter =
                            followersRecyclerAdapter
                    } else {
                        fragmentFollowersBinding.placeholder.visibility = View.VISIBLE
                        fragmentFollowersBinding.followersRecyclerview.visibility = View.GONE
                    }
                } else if (response.body() != null && !response.body()!!.success) {
                    // Only logged; the list keeps its previous contents.
                    Log.e("Success", response.body()!!.error)

                }
            }

            // Failures are logged, and the list keeps whatever the last successful request showed.
            override fun onFailure(
                call: Call<UserModel?>,
                t: Throwable
            ) {
                UiUtils.hideLoadingDialog()
                Log.e("exception", t.toString())
            }
        })
    }

    /**
     * Same flow as expiredFollowers but against the all-followers endpoint. The chips' visibility
     * is again left unchanged.
     */
    private fun allFollowers(
        userId: String,
        token: String
    ) {
        // Shown before enqueue. Both callbacks below close it.
        UiUtils.showLoadingDialog(requireContext())
        val call = ApiClient.getInstance()!!.`interface`.allFollowers(
            userId,
            token,
            "0",
            "1000"
        )
        call.enqueue(object : Callback<UserModel?> {
            override fun onResponse(
                call: Call<UserModel?>,
                response: Response<UserModel?>
            ) {
                UiUtils.hideLoadingDialog()
                // The dialog is hidden first, then responses that reach a detached fragment are
                // ignored.
                if (!isAdded) return

                // As in the other loaders, a null body falls through both branches without
                // changing the view.
                if (response.body() != null && response.body()!!.success) {
                    if (response.body()!!.data.followers.isNotEmpty()) {

                        fragmentFollowersBinding.placeholder.visibility = View.GONE
                        fragmentFollowersBinding.followersRecyclerview.visibility = View.VISIBLE
                        val followers = response.body()!!.data.followers

                        followersRecyclerAdapter =
                            FollowersRecyclerAdapter(
                                followers,
                                requireActivity()
                            )

                        fragmentFollowersBinding.followersRecyclerview.layoutManager =
                            LinearLayoutManager(context)
                        fragmentFollowersBinding.followersRecyclerview.adapter =
                            followersRecyclerAdapter
                    } else {
                        fragmentFollowersBinding.placeholder.visibility = View.VISIBLE
                        fragmentFollowersBinding.followersRecyclerview.visibility = View.GONE
                    }
                } else if (response.body() != null && !response.body()!!.success) {
                    // A body that reports no success is logged and not shown to the user.
                    Log.e("Success", response.body()!!.error)
                }
            }

            // Only logged. The loading dialog was already closed on the line before.
            override fun onFailure(
                call: Call<UserModel?>,
                t: Throwable
            ) {
                UiUtils.hideLoadingDialog()
                Log.e("exception", t.toString())
            }
        })
    }
}
