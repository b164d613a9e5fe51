/*
 * Shows a screen of summary counts for following, followers, favourite users, bookmarked posts and
 * blocked users, plus entries that open a detail fragment for each list. onCreateView inflates the
 * binding, takes the activity-scoped ListsViewModel and subscribes to its checkLike value, then
 * starts all five server requests. Each request is an asynchronous Retrofit call built from the
 * user id and token in PreferenceConfig; it shows the loading dialog before the call and hides it
 * in both callbacks. A successful reply writes the list size into its own text view. The back
 * button and the system back action both remove this fragment from the parent manager.
 */
package com.welvotec.allmyfans.ui.main.view.fragment

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.welvotec.allmyfans.R
import com.welvotec.allmyfans.data.api.ApiClient
import com.welvotec.allmyfans.data.model.FollowerListModel
import com.welvotec.allmyfans.data.model.UserModel
import com.welvotec.allmyfans.data.repository.PreferenceConfig
import com.welvotec.allmyfans.databinding.FragmentListsBinding
import com.welvotec.allmyfans.ui.main.viewmodel.ListsViewModel
import com.welvotec.allmyfans.utils.UiUtils.hideLoadingDialog
import com.welvotec.allmyfans.utils.UiUtils.showLoadingDialog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ListsFragment : Fragment() {
    /**
     * Holds only the followed users whose showUnfollow is 1; its size, not the server list size,
     * is the shown following count.
     */
    private val followinglist = arrayListOf<FollowerListModel>()
    private lateinit var listsViewModel: ListsViewModel
    private lateinit var fragmentListsBinding: FragmentListsBinding
    /**
     * Lazy because requireContext() only works once the fragment is attached; the first use is in
     * followingUsersList, called from onCreateView.
     */
    private val preferenceHelper: PreferenceConfig by lazy { PreferenceConfig(requireContext()) }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        fragmentListsBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_lists, container, false)
        // Scoped to the activity, so other fragments in the same activity share this instance and
        // can set checkLike to ask for a recount here; the observer is bound to viewLifecycleOwner
        // and stops when this view is destroyed.
        listsViewModel = ViewModelProviders.of(requireActivity()).get(ListsViewModel::class.java)
        // Each known value reloads a single count, and any other value is ignored; "Follower"
        // reloads the following count, and no value reloads the followers count.
        listsViewModel.checkLike.observe(viewLifecycleOwner, Observer {
            if (it=="Bookmarked"){
                Log.e("cczx","zxcz")
                bookmarkedPosts()
            }
            if (it=="Favourite"){
                favoriteUsersList()
            }
            if (it=="Blocked"){
               blockedUsersList()
            }
            if (it=="Follower"){
                followingUsersList()
            }
        })

        // The five requests run at the same time and may answer in any order, which is harmless
        // because each one writes a different text view.
        followingUsersList()
        followersList()
        favoriteUsersList()
        bookmarkedPosts()
        blockedUsersList()
        fragmentListsBinding.backButton.setOnClickListener {
            // Removes the fragment without touching the back stack; commitAllowingStateLoss still
            // commits after the activity has saved its state, at the cost of the change being lost
            // if that state is restored.
            parentFragmentManager.beginTransaction().remove(this)
                .commitAllowingStateLoss()
        }

        fragmentListsBinding.blocklist.setOnClickListener {
            // Unlike the other four entries, this transaction is not put on the back stack.
            val blocklistFragment = BlocklistFragment()
            parentFragmentManager.beginTransaction()
                .add(R.id.container, blocklistFragment)
                .commitAllowingStateLoss()
        }
        fragmentListsBinding.bookmarks.setOnClickListener {
            // add() places the detail fragment in the container on top of this one, which stays
            // alive underneath; addToBackStack lets a back press pop it.
            val mybookmarksFragment = MybookmarksFragment()
            parentFragmentManager.beginTransaction()
                .add(R.id.container, mybookmarksFragment).addToBackStack(null)
                .commitAllowingStateLoss()
        }
        fragmentListsBinding.favoriteUsers.setOnClickListener {
            val favoriteusersFragment = FavoriteusersFragment()
            parentFragmentManager.beginTransaction()
                .add(R.id.container, favoriteusersFragment).addToBackStack(null)
                .commitAllowingStateLoss()
        }
        fragmentListsBinding.following.setOnClickListener {
            val followingFragment = FollowingFragment()
            parentFragmentManager.beginTransaction()
                .add(R.id.container, followingFragment).addToBackStack(null)
                .commitAllowingStateLoss()
        }
        fragmentListsBinding.followers.setOnClickListener {
            val followersFragment = FollowersFragment()
            parentFragmentManager.beginTransaction()
                .add(R.id.container, followersFragment).addToBackStack(null)
                .commitAllowingStateLoss()
        }
        return fragmentListsBinding.root
    }

    /**
     * Passes "0" and "1000" with the user id and token. Only rows whose otherUser.showUnfollow is
     * 1 are counted; for example, 5 returned rows with 3 of them marked 1 shows "3 People".
     */
    private fun followingUsersList() {
        showLoadingDialog(requireContext())
        val call = ApiClient.getInstance()!!
            .getInterface().activeFollowing(preferenceHelper.userId.toString(), preferenceHelper.token,"0","1000")
        call.enqueue(object : Callback<UserModel> {
            override fun onResponse(call: Call<UserModel>, response: Response<UserModel>) {
                hideLoadingDialog()

                // If the body is null, for example on a non-2xx reply, success is null, so neither
                // branch runs and only the dialog is hidden.
                if (response.body()?.success == true) {
                    // Cleared first so a refresh triggered by checkLike does not add to the
                    // previous result.
                    followinglist.clear()
                    // Count only users that can still be unfollowed
                    for (i in 0 until response.body()!!.data.followers.size) {
                        if (
                            response.body()!!.data.followers[i].otherUser.showUnfollow.toInt() ==
                            1
                        ) {
                            followinglist.add(response.body()!!.data.followers[i])
                        }
                    }
                    // Builds text such as "3 People" from the filtered list size.
                    fragmentListsBinding.followingNumber.text = followinglist.size.toString()+" "+ "People"
                } else if (response.body()?.success == false) {
                    Log.e("Success", response.body()!!.error)
                }
            }

            // Runs on a network or parsing failure; the count on screen keeps its previous value.
            override fun onFailure(call: Call<UserModel>, t: Throwable) {
                hideLoadingDialog()
                Log.e("exception", t.toString())
            }
        })
    }

    /**
     * Counts every returned follower with no filtering; it only runs once from onCreateView, since
     * no checkLike value calls it.
     */
    private fun followersList() {
        showLoadingDialog(requireContext())
        val call = ApiClient.getInstance()!!
            .getInterface().activeFollowers(preferenceHelper.userId.toString(), preferenceHelper.token,"0","1000")
        call.enqueue(object : Callback<UserModel> {
            override fun onResponse(call: Call<UserModel>, response: Response<UserModel>) {
                hideLoadingDialog()

                if (response.body()?.success == true) {
                    // The number shown is the size of data.followers in the reply, for example "12
                    // People".
                    fragmentListsBinding.followersNumber.text = response.body()!!.data.followers.size.toString() +" "+ "People"
                } else if (response.body()?.success == false) {
                    Log.e("Success", response.body()!!.error)
                }
            }

            override fun onFailure(call: Call<UserModel>, t: Throwable) {
                hideLoadingDialog()
                Log.e("exception", t.toString())
            }
        })
    }

    /**
     * The count comes from data.favUsersList; it runs again when checkLike becomes "Favourite".
     */
    private fun favoriteUsersList() {
        showLoadingDialog(requireContext())
        val call = ApiClient.getInstance()!!
            .getInterface().favUsersList(preferenceHelper.userId.toString(),preferenceHelper.token)
        call.enqueue(object : Callback<UserModel> {
            override fun onResponse(call: Call<UserModel>, response: Response<UserModel>) {
                hideLoadingDialog()

                if (response.body()?.success == true) {
                    fragmentListsBinding.favoritesNumber.text = response.body()!!.data.favUsersList.size.toString() +" "+ "People"
                } else if (response.body()?.success == false) {
                    Log.e("Success", response.body()!!.error)
                }
            }

            override fun onFailure(call: Call<UserModel>, t: Throwable) {
                hideLoadingDialog()
                Log.e("exception", t.toString())
            }
        })
    }

    /**
     * Passes "all" as the third argument and counts data.postsList; the suffix stays "Post"
     * whatever the number.
     */
    private fun bookmarkedPosts() {
        showLoadingDialog(requireContext())
        val call = ApiClient.getInstance()!!
            .getInterface().bookmarkedPostsList(preferenceHelper.userId.toString(), preferenceHelper.token, "all")
        call.enqueue(object : Callback<UserModel> {
            override fun onResponse(call: Call<UserModel>, response: Response<UserModel>) {
                hideLoadingDialog()
                if (response.body()?.success == true) {
                    fragmentListsBinding.bookmarksNumber.text = response.body()!!.data.postsList.size.toString() +" "+ "Post"
                } else if (response.body()?.success == false) {
                    Log.e("Success", response.body()!!.error)
                }
            }

            override fun onFailure(call: Call<UserModel>, t: Throwable) {
                hideLoadingDialog()
                Log.e("exception", t.toString())
            }
        })
    }


    /**
     * Registering with this fragment as lifecycle owner keeps the callback active only while the
     * fragment is at least started, and removes it when the fragment is destroyed.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            // Back removes this fragment directly instead of popping the back stack, matching the
            // back button handler.
            override fun handleOnBackPressed() {
                parentFragmentManager.beginTransaction().remove(this@ListsFragment)
                    .commitAllowingStateLoss()
            }
        }
        // The callback is created enabled, so while it is active it takes the back press before
        // the activity's default handling.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    /**
     * The count comes from data.blockUsers; it runs again when checkLike becomes "Blocked".
     */
    private fun blockedUsersList() {
        showLoadingDialog(requireContext())
        val call = ApiClient.getInstance()!!
            .getInterface().blockedUsersList(preferenceHelper.userId.toString(),preferenceHelper.token)
        call.enqueue(object : Callback<UserModel> {
            override fun onResponse(call: Call<UserModel>, response: Response<UserModel>) {
                hideLoadingDialog()

                if (response.body()?.success == true) {
                    // Shows the size of data.blockUsers, for example "2 People".
                    fragmentListsBinding.blocklistNumber.text = response.body()!!.data.blockUsers.size.toString()+" "+ "People"
                } else if (response.body()?.success == false) {
                    Log.e("Success", response.body()!!.error)
                }
            }

            override fun onFailure(call: Call<UserModel>, t: Throwable) {
                hideLoadingDialog()
                Log.e("exception", t.toString())
            }
        })
    }
}
