/*
 * Shows another user's video posts as a list. When the view is created, it observes userDetails on
 * the activity-scoped UserDetailsViewModel, and each emitted user triggers an othersPosts request.
 * That request carries the stored user id and token, the observed user's uniqueId and username,
 * and the type "video". A loading dialog covers the request. A successful non-empty reply fills
 * the recycler through HomepostsListAdapter, an empty one reveals the placeholder, and failures
 * are only logged.
 */
package com.welvotec.allmyfans.ui.main.view.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.welvotec.allmyfans.R
import com.welvotec.allmyfans.data.api.ApiClient
import com.welvotec.allmyfans.data.model.DataModel
import com.welvotec.allmyfans.data.model.PostsModel
import com.welvotec.allmyfans.data.model.UserModel
import com.welvotec.allmyfans.data.repository.PreferenceConfig
import com.welvotec.allmyfans.databinding.FragmentOthersVideosBinding
import com.welvotec.allmyfans.ui.main.view.adapter.HomepostsListAdapter
import com.welvotec.allmyfans.ui.main.viewmodel.UserDetailsViewModel
import com.welvotec.allmyfans.utils.PaypalInterface
import com.welvotec.allmyfans.utils.UiUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OthersVideosFragment : Fragment(), PaypalInterface {

    lateinit var fragmentOthersVideosBinding: FragmentOthersVideosBinding
    var Args = Bundle()
    var Reason = ""
    var Amount = ""
    var UnlockPostAmount = ""
    var UnlockPostId = ""
    var UserId = ""
    var PostId = ""
    val PAY_PAL_REQUEST_CODE = 200
    /**
     * Lazy, so requireContext is first called inside postsForOthers, after the fragment is
     * attached.
     */
    private val preferenceHelper: PreferenceConfig by lazy { PreferenceConfig(requireContext()) }



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The view model is scoped to the activity, so the observed user is shared with other
        // fragments there. LiveData delivers to viewLifecycleOwner only once it is started, which
        // is after the binding below is assigned.
        ViewModelProviders.of(requireActivity()).get(
            UserDetailsViewModel::class.java
        ).apply {
            userDetails.observe(viewLifecycleOwner) { userModel ->
                  postsForOthers(userModel)
            }
        }
        fragmentOthersVideosBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_others_videos, container, false)
        return fragmentOthersVideosBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Forces a fresh layout pass on the recycler host each time the fragment resumes.
        fragmentOthersVideosBinding.root.requestLayout()
    }

    private fun postsForOthers(dataModel: DataModel) {
        // Shown once per emitted user and hidden in both callbacks.
        UiUtils.showLoadingDialog(requireContext())
        ApiClient.getInstance()!!.`interface`.othersPosts(
            preferenceHelper.userId.toString(),
            preferenceHelper.token,
            dataModel.uniqueId,
            dataModel.username,
            "video"
        ).enqueue(object : Callback<UserModel> {
            override fun onResponse(
                call: Call<UserModel>,
                postsResponse: Response<UserModel>
            ) {
                // Hidden before the isAdded check so the dialog closes even if the fragment has
                // been detached.
                UiUtils.hideLoadingDialog()
                // requireContext and the binding would fail on a detached fragment, so the reply
                // is dropped.
                if (!isAdded) return
                if (postsResponse.body() != null && postsResponse.body()!!.success) {
                    if (postsResponse.body()!!.data.postsList.isNotEmpty()){
                        // The fragment itself is passed as the adapter's PaypalInterface.
                        val adapter =
                            HomepostsListAdapter(
                                requireContext(),
                                postsResponse.body()!!.data.postsList as ArrayList<PostsModel>,
                                this@OthersVideosFragment
                            )
                        fragmentOthersVideosBinding.galleryRecycler.layoutManager = LinearLayoutManager(requireContext())
                        fragmentOthersVideosBinding.galleryRecycler.adapter = adapter
                    }
                    else{
                        fragmentOthersVideosBinding.placeholder.visibility = View.VISIBLE
                    }


                } else if (postsResponse.body() != null && !postsResponse.body()!!.success) {
                    Log.e("Successssss", postsResponse.body()!!.error)
                }
            }

            // Network or conversion failures are only logged, and the list is left as it was.
            override fun onFailure(call: Call<UserModel>, t: Throwable) {
                UiUtils.hideLoadingDialog()
                Log.e("exception", "" + t.toString())
            }

        })
    }

    /**
     * Adapter payment clicks routed here have no effect.
     */
    override fun onPaypalClick(position: Int, amount: String, postId: String, userId: String) {

    }

    override fun onUnlockPostPaypal(postId: String, amount: String, args: Bundle) {

    }
}
