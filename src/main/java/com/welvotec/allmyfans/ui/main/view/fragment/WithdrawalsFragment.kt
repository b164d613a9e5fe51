/*
 * Lists the withdrawals for the user whose id and token are stored in preferences, and opens a
 * withdrawal request screen from the plus button. The list is fetched from the server each time
 * the fragment starts, through a Retrofit call. Its asynchronous callback fills the RecyclerView
 * only while the fragment still has a view. The on-screen back button and the system back press
 * both close the screen by removing this fragment from the parent manager.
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
import androidx.recyclerview.widget.LinearLayoutManager
import com.welvotec.allmyfans.R
import com.welvotec.allmyfans.data.api.ApiClient
import com.welvotec.allmyfans.data.model.UserModel
import com.welvotec.allmyfans.data.repository.PreferenceConfig
import com.welvotec.allmyfans.databinding.FragmentWithdrawalsBinding
import com.welvotec.allmyfans.ui.main.view.adapter.WithdrawalsRecyclerAdapter
import com.welvotec.allmyfans.utils.UiUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WithdrawalsFragment : Fragment() {
    /**
     * Lazy, so the context is first read in onStart, when the fragment is attached.
     */
    private val preferenceHelper by lazy { PreferenceConfig(requireContext()) }
    private lateinit var fragmentWithdrawalsBinding: FragmentWithdrawalsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        fragmentWithdrawalsBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_withdrawals, container, false)
        fragmentWithdrawalsBinding.backButton.setOnClickListener {
            // Allowing state loss lets the removal run after the activity has saved its state, but
            // the change may then be lost on restore.
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
        fragmentWithdrawalsBinding.plusButton.setOnClickListener {
            val withdrawalrequestFragment=WithdrawalrequestFragment()
            parentFragmentManager.beginTransaction().add(R.id.container,withdrawalrequestFragment)
                .commitAllowingStateLoss()
        }
        return fragmentWithdrawalsBinding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Handle the back button event
                parentFragmentManager.beginTransaction().remove(this@WithdrawalsFragment)
                    .commitAllowingStateLoss()
            }

        }
        // With the fragment as owner, the callback works only while the fragment is started and is
        // dropped when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onStart() {
        super.onStart()
        withdrawalsList()
    }
    private fun withdrawalsList() {
        UiUtils.showLoadingDialog(requireContext())
        val call = ApiClient.getInstance()!!.getInterface().withdrawalsList(preferenceHelper.userId.toString(),preferenceHelper.token)
        call.enqueue(object : Callback<UserModel> {
            override fun onResponse(call: Call<UserModel>, response: Response<UserModel>) {
                UiUtils.hideLoadingDialog()
                // The reply can arrive after the fragment is removed, and this check keeps
                // requireContext and the binding from being used then.
                if (!isAdded || view == null) return
                // A body with success false only logs its error, and a null body, which Retrofit
                // gives for non-2xx replies, changes nothing.
                if (response.body() != null && response.body()!!.success) {
                    val withdrawalslist = response.body()!!.data.withdrawalslist
                    val requestAdapter = WithdrawalsRecyclerAdapter(
                        withdrawalslist,
                        requireContext()
                    )
                    fragmentWithdrawalsBinding.recyclerView.layoutManager=LinearLayoutManager(requireContext())
                    fragmentWithdrawalsBinding.recyclerView.adapter =requestAdapter
                } else if (response.body() != null && !response.body()!!.success) {
                    Log.e("Success", response.body()!!.error)
                }
            }

            override fun onFailure(call: Call<UserModel?>, t: Throwable) {
                UiUtils.hideLoadingDialog()
                // Failures are only logged, so the list keeps what it showed before.
                Log.e("exception", "" + t.toString())
            }
        })

    }

}
