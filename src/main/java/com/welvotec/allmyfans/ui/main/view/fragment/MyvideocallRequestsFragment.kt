/*
 * Shows the signed-in user's video call requests fetched from the server. onCreateView inflates
 * the binding, starts the request and wires the back button. The Retrofit callback later either
 * fills the RecyclerView or shows a placeholder. The loading dialog shown before the request is
 * hidden on both the response and the failure path.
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
import com.welvotec.allmyfans.data.model.UserModel
import com.welvotec.allmyfans.data.repository.PreferenceConfig
import com.welvotec.allmyfans.databinding.FragmentMyvideocallRequestsBinding
import com.welvotec.allmyfans.ui.main.view.adapter.MyVideocallrequestsAdapter
import com.welvotec.allmyfans.utils.UiUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MyvideocallRequestsFragment : Fragment() {

    /**
     * Assigned in onCreateView before the request is enqueued, so the callback can rely on it
     * being initialized.
     */
    private lateinit var fragmentMyvideocallRequestsBinding: FragmentMyvideocallRequestsBinding

    /**
     * Lazy because requireContext() throws before the fragment is attached; its first use is
     * inside myRequestsList, which runs from onCreateView.
     */
    private val preferenceHelper: PreferenceConfig by lazy {
        PreferenceConfig(
            requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        // Inflate the layout for this fragment

        fragmentMyvideocallRequestsBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_myvideocall_requests, container, false)


        // Runs after the inflate because the callback writes to the binding's views.
        myRequestsList()

        fragmentMyvideocallRequestsBinding.backButton.setOnClickListener{


            // Removes this fragment directly instead of popping the back stack;
            // commitAllowingStateLoss lets the commit go through even after state has been saved.
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()

        }
        return fragmentMyvideocallRequestsBinding.root
    }

    private fun myRequestsList() {
        UiUtils.showLoadingDialog(requireContext())

        val call: Call<UserModel> = ApiClient.getInstance()!!.getInterface()
            .myVideocallRequestsList(preferenceHelper.userId.toString(),preferenceHelper.token)

        // The callback runs after the response arrives and touches the binding and
        // requireContext(). If the fragment has been detached by then, the response is ignored.
        call.enqueue(object : Callback<UserModel> {
            override fun onResponse(call: Call<UserModel>, response: Response<UserModel>) {

                // Hidden before the isAdded check so the dialog closes even when the response is
                // otherwise ignored.
                UiUtils.hideLoadingDialog()
                if (!isAdded) return

                if (response.body() != null && response.body()!!.success) {
                    // An empty list hides the RecyclerView and shows the placeholder; when this is
                    // false, the following isNotEmpty branch always runs.
                    if (response.body()!!.data.videocallRequestsArraylist.isEmpty()) {

                        fragmentMyvideocallRequestsBinding.recyclerView.visibility = View.GONE
                        fragmentMyvideocallRequestsBinding.placeholder.visibility = View.VISIBLE

                    } else if (response.body()!!.data.videocallRequestsArraylist.isNotEmpty()) {

                        fragmentMyvideocallRequestsBinding.recyclerView.visibility = View.VISIBLE
                        fragmentMyvideocallRequestsBinding.placeholder.visibility = View.GONE

                        // A new adapter and layout manager are set on every successful non-empty
                        // response.
                        val myVideocallrequestsAdapter =
                            MyVideocallrequestsAdapter(
                                response.body()!!.data.videocallRequestsArraylist,
                                requireContext()
                            )
                        fragmentMyvideocallRequestsBinding.recyclerView.layoutManager =
                            LinearLayoutManager(requireContext())
                        fragmentMyvideocallRequestsBinding.recyclerView.adapter = myVideocallrequestsAdapter
                    }
                } else if (response.body() != null && !response.body()!!.success) {
                    // A null body, as with an error HTTP status, matches neither branch, so
                    // nothing is logged and the views stay as inflated.
                    Log.e("Success", response.body()!!.error)
                }
            }

            override fun onFailure(call: Call<UserModel>, t: Throwable) {
                UiUtils.hideLoadingDialog()
                // Network or parsing failures are only logged; the screen keeps its inflated
                // state.
                Log.e("exception", t.toString())
            }

        })
    }

}
