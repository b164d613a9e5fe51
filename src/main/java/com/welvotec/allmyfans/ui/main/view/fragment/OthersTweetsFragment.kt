/*
 * Lists all of another user's posts, not only images, in a vertical RecyclerView. Each DataModel
 * emitted by the activity-shared UserDetailsViewModel drives one othersPosts call built from the
 * stored user id and token, the viewed user's uniqueId and username, and the "all" filter. On a
 * successful reply a HomepostsListAdapter, given this fragment as its PaypalInterface, replaces
 * the list contents, and an empty list shows the placeholder instead. Both the reply callback and
 * onResume read the binding created in onCreateView.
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
import com.welvotec.allmyfans.databinding.FragmentOtherstweetsBinding
import com.welvotec.allmyfans.ui.main.view.adapter.HomepostsListAdapter
import com.welvotec.allmyfans.ui.main.viewmodel.UserDetailsViewModel
import com.welvotec.allmyfans.utils.PaypalInterface
import com.welvotec.allmyfans.utils.UiUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OthersTweetsFragment : Fragment(), PaypalInterface {

    lateinit var fragmentOtherstweetsBinding: FragmentOtherstweetsBinding
    var Args:Bundle= Bundle()
    var Reason = ""
    var Amount = ""
    var UnlockPostAmount: String = ""
    var UnlockPostId: String = ""

    var UserId: String = ""
    var PostId: String = ""


    val PAY_PAL_REQUEST_CODE: Int = 200

    /**
     * Created on first access, which happens in postsForOthers once a context exists.
     */
    private val preferenceHelper by lazy { PreferenceConfig(requireContext()) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val model = ViewModelProviders.of(requireActivity()).get(UserDetailsViewModel::class.java)
        // The observer is tied to the view lifecycle, so it stops when the view is destroyed and
        // is registered again on the next onCreateView.
        model.userDetails.observe(viewLifecycleOwner, Observer { userDetailsResponse ->

            postsForOthers(userDetailsResponse)
        })

        fragmentOtherstweetsBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_otherstweets, container, false)
        return fragmentOtherstweetsBinding.root
    }
    override fun onResume() {
        super.onResume()
        fragmentOtherstweetsBinding.root.requestLayout()
    }

    //Overall posts of the other user
    private fun postsForOthers(dataModel: DataModel) {
        // Shown for the whole request and closed at the top of both callbacks.
        UiUtils.showLoadingDialog(requireContext())

        ApiClient.getInstance()!!.getInterface()
            .othersPosts(preferenceHelper.userId.toString(),preferenceHelper.token,
                dataModel.uniqueId,dataModel.username,"all")
            .enqueue(object : Callback<UserModel> {
                override fun onResponse(
                    call: Call<UserModel>,
                    response: Response<UserModel>
                ) {
                    UiUtils.hideLoadingDialog()
                    // Guards requireContext and the binding against a reply that arrives after the
                    // fragment left the screen or lost its view.
                    if (!isAdded || view == null) return
                    // success is a flag inside the reply body, separate from the HTTP status.
                    if (response.body() != null && response.body()!!.success) {

                        if (response.body()!!.data.postsList.isNotEmpty()) {

                            // A new adapter and layout manager are set on every successful reply,
                            // so a later emission replaces the list rather than adding to it.
                            val dashboardLikeAdapters = HomepostsListAdapter(requireContext(),
                                response.body()!!.data.postsList as ArrayList<PostsModel>,this@OthersTweetsFragment)

                            fragmentOtherstweetsBinding.othersRecyclerview.layoutManager =
                                LinearLayoutManager(requireContext())
                            fragmentOtherstweetsBinding.othersRecyclerview.adapter =
                                dashboardLikeAdapters
                        }
                        else {
                            fragmentOtherstweetsBinding.placeholder.visibility = View.VISIBLE

                        }
                    } else {
                        // Only an error reported inside a body is logged, and an HTTP failure with
                        // no body is silent.
                        if (response.body() != null && !response.body()!!.success) {
                            Log.e("Successssss", response.body()!!.error)
                        }
                    }
                }

                // Called for transport or parsing failures, not for HTTP error codes, which go to
                // onResponse.
                override fun onFailure(call: Call<UserModel>, t: Throwable) {
                    UiUtils.hideLoadingDialog()
                    Log.e("exception", t.toString())
                }
            })
    }


    override fun onPaypalClick(position: Int, amount: String, postId: String, userId: String) {
    }

    override fun onUnlockPostPaypal(postId: String, amount: String, args: Bundle) {

    }

}
