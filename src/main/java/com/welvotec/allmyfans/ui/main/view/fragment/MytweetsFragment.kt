/*
 * Lists the signed-in user's own posts in a RecyclerView, fetched once when the view is created,
 * using the user id and token from preferences. onCreateView assigns the binding before starting
 * the request, and the asynchronous callback later fills the list or shows the placeholder. The
 * isAdded check in the callback keeps it from touching the context after the fragment has left its
 * activity.
 */
package com.welvotec.allmyfans.ui.main.view.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.welvotec.allmyfans.R
import com.welvotec.allmyfans.data.api.ApiClient
import com.welvotec.allmyfans.data.model.PostsModel
import com.welvotec.allmyfans.data.model.UserModel
import com.welvotec.allmyfans.data.repository.PreferenceConfig
import com.welvotec.allmyfans.databinding.FragmentMytweetsBinding
import com.welvotec.allmyfans.ui.main.view.adapter.RecyclerViewAdapter
import com.welvotec.allmyfans.utils.UiUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MytweetsFragment : Fragment() {

    /**
     * Assigned in onCreateView before postsForOwner runs; the callback and onResume both read it.
     */
    private lateinit var fragmentMytweetsBinding: FragmentMytweetsBinding
    /**
     * Lazy so the context is requested only once the fragment is attached.
     */
    private val preferenceHelper by lazy { PreferenceConfig(requireContext()) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        fragmentMytweetsBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_mytweets, container, false)
        postsForOwner()
        return fragmentMytweetsBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Asks the root to measure and lay out again each time the fragment resumes.
        fragmentMytweetsBinding.root.requestLayout()
    }

    private fun postsForOwner() {
        UiUtils.showLoadingDialog(requireContext())
        val call: Call<UserModel> =
            ApiClient.getInstance()!!.getInterface().postsForOwner(
                preferenceHelper.userId.toString(),
                preferenceHelper.token
            )
        call.enqueue(object : Callback<UserModel> {
            override fun onResponse(call: Call<UserModel>, response: Response<UserModel>) {
                // Hidden before the isAdded check so the dialog closes even when the rest of the
                // callback is skipped.
                UiUtils.hideLoadingDialog()
                if (!isAdded) return
                if (response.body() != null && response.body()!!.success) {
                    if (response.body()!!.data.postsList.isNotEmpty()) {
                        // requireContext() does not throw here because isAdded was checked above.
                        val recyclerViewAdapter =
                            RecyclerViewAdapter(requireContext(), response.body()!!.data.postsList as java.util.ArrayList<PostsModel>)
                        fragmentMytweetsBinding.recyclerView.layoutManager =
                            LinearLayoutManager(requireContext())
                        fragmentMytweetsBinding.recyclerView.setAdapter(recyclerViewAdapter)
                    } else {
                        // An empty list leaves the RecyclerView without an adapter and only
                        // reveals the placeholder.
                        fragmentMytweetsBinding.placeholder.visibility = View.VISIBLE
                    }
                } else if (response.body() != null && !response.body()!!.success) {
                    // A body with success false is only logged; a null body matches neither branch
                    // and does nothing further.
                    Log.e("Success", response.body()!!.error)
                }
            }

            // Failures only hide the dialog and log, so neither the list nor the placeholder
            // appears.
            override fun onFailure(call: Call<UserModel>, t: Throwable) {
                UiUtils.hideLoadingDialog()
                Log.e("exception", t.toString())
            }
        })
    }

}
