/*
 * Shows another user's image posts in a vertical list. When the activity-scoped
 * UserDetailsViewModel publishes a DataModel, postsForOthers sends an othersPosts request built
 * from the signed-in user's id and token from PreferenceConfig, the other user's uniqueId and
 * username, and the "image" filter. The async callback hides the loading dialog, then either fills
 * galleryRecycler with a HomepostsListAdapter or shows the placeholder when the list is empty. The
 * callback and onResume both read the binding created in onCreateView, so they depend on the view
 * still existing.
 */
package com.welvotec.allmyfans.ui.main.view.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.welvotec.allmyfans.R
import com.welvotec.allmyfans.data.api.ApiClient
import com.welvotec.allmyfans.data.model.DataModel
import com.welvotec.allmyfans.data.model.PostsModel
import com.welvotec.allmyfans.data.model.UserModel
import com.welvotec.allmyfans.data.repository.PreferenceConfig
import com.welvotec.allmyfans.databinding.FragmentOthersPhotosBinding
import com.welvotec.allmyfans.ui.main.view.adapter.HomepostsListAdapter
import com.welvotec.allmyfans.ui.main.viewmodel.UserDetailsViewModel
import com.welvotec.allmyfans.utils.PaypalInterface
import com.welvotec.allmyfans.utils.UiUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OthersPhotosFragment : Fragment(), PaypalInterface {

    lateinit var fragmentOthersPhotosBinding: FragmentOthersPhotosBinding
    var Reason = ""
    var Args:Bundle= Bundle()
    var Amount = ""
    var UnlockPostAmount: String = ""
    var UnlockPostId: String = ""

    var UserId: String = ""
    var PostId: String = ""


    val PAY_PAL_REQUEST_CODE: Int = 200

    /**
     * Lazy so that requireContext is only called on first use inside postsForOthers, after the
     * fragment is attached.
     */
    private val preferenceHelper by lazy { PreferenceConfig(requireContext()) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Scoped to the host activity, so this fragment shares the userDetails LiveData with the
        // activity, and each new value starts another request.
        val model = ViewModelProviders.of(requireActivity()).get(UserDetailsViewModel::class.java)
        model.userDetails.observe(viewLifecycleOwner, Observer { userDetailsResponse ->

            postsForOthers(userDetailsResponse)
        })

        // LiveData calls the observer above only once viewLifecycleOwner is started, which happens
        // after this assignment, so the binding is set before postsForOthers uses it.
        fragmentOthersPhotosBinding =
            DataBindingUtil.inflate(inflater,
                R.layout.fragment_others_photos, container, false)
        return fragmentOthersPhotosBinding.root
    }
    override fun onResume() {
        super.onResume()
        fragmentOthersPhotosBinding.root.requestLayout()
    }

    //Overall post in others gallery
    private fun postsForOthers(dataModel: DataModel) {
        UiUtils.showLoadingDialog(requireContext())

        ApiClient.getInstance()!!.getInterface()
            .othersPosts(
                preferenceHelper.userId.toString(),
                preferenceHelper.token,
                dataModel.uniqueId,
                dataModel.username,
                "image"
            )
            .enqueue(object : Callback<UserModel> {
                override fun onResponse(
                    call: Call<UserModel>,
                    response: Response<UserModel>
                ) {
                    // Hidden before the guard below, so the dialog is dismissed even if the
                    // fragment was detached while the call ran.
                    UiUtils.hideLoadingDialog()
                    // The reply can arrive after the view is destroyed, and requireContext and the
                    // binding would then fail or point at a dead view.
                    if (!isAdded || view == null) return
                    if (response.body() != null && response.body()!!.success) {

                        if (response.body()!!.data.postsList.isNotEmpty()) {

                            val dashboardLikeAdapters = HomepostsListAdapter(
                                requireContext(),
                                response.body()!!.data.postsList as ArrayList<PostsModel>, this@OthersPhotosFragment)

                           fragmentOthersPhotosBinding.galleryRecycler.layoutManager =
                                LinearLayoutManager(requireContext())
                            fragmentOthersPhotosBinding.galleryRecycler.adapter =
                                dashboardLikeAdapters
                        }
                        else {
                            // An empty list leaves any earlier adapter in place and only makes the
                            // placeholder visible.
                            fragmentOthersPhotosBinding.placeholder.visibility = View.VISIBLE
                        }
                    } else {
                        // A null body, as Retrofit gives for a non-2xx reply, reaches here and
                        // logs nothing.
                        if (response.body() != null && !response.body()!!.success) {
                            Log.e("Successssss", response.body()!!.error)
                        }
                    }
                }

                override fun onFailure(call: Call<UserModel>, t: Throwable) {
                    UiUtils.hideLoadingDialog()
                    // Network or conversion errors are only logged, and the list and placeholder
                    // stay as they were.
                    Log.e("exception", t.toString())
                }
            })
    }



    override fun onPaypalClick(position: Int, amount: String, postId: String, userId: String) {
}

    override fun onUnlockPostPaypal(postId: String, amount: String, args: Bundle) {

    }

}
