/*
 * Shows a user's payment history in two tabs, earnings and withdrawals, which share one
 * RecyclerView and one placeholder text. onCreateView inflates the layout, loads earnings at once,
 * and wires each chip to reload its tab from the server. Each load shows a loading dialog and
 * enqueues a Retrofit call with the stored user id and token. On success it restyles both chips so
 * the chosen one is white with black text, then shows either the placeholder or a tab-specific
 * adapter. The back button and the system back both remove this fragment from its parent manager.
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
import com.welvotec.allmyfans.databinding.FragmentPaymentsBinding
import com.welvotec.allmyfans.ui.main.view.adapter.WallethistoryRecyclerAdapter
import com.welvotec.allmyfans.ui.main.view.adapter.WithdrawalsRecyclerAdapter
import com.welvotec.allmyfans.utils.UiUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PaymentsFragment : Fragment() {

    /**
     * Set in onCreateView before any request is enqueued, so the response callbacks can read it
     * without a check.
     */
    private lateinit var fragmentPaymentsBinding: FragmentPaymentsBinding

    /**
     * Lazy because requireContext throws before attach; its first read happens inside earnings()
     * during onCreateView, when the fragment is already attached.
     */
    private val preferenceHelper: PreferenceConfig by lazy {
        PreferenceConfig(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        fragmentPaymentsBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_payments,
            container,
            false
        )

        // Runs on every view creation, so recreating the view always opens on the earnings tab,
        // whichever tab was shown before.
        earnings()

        fragmentPaymentsBinding.earnings.setOnClickListener {
            earnings()
        }

        fragmentPaymentsBinding.withdrawals.setOnClickListener {
            withdrawalsList()
        }

        // commitAllowingStateLoss lets the removal run even after the activity saved its state, at
        // the risk that the removal is not kept if that state is restored.
        fragmentPaymentsBinding.backButton.setOnClickListener {
            parentFragmentManager
                .beginTransaction()
                .remove(this)
                .commitAllowingStateLoss()
        }

        return fragmentPaymentsBinding.root
    }

    private fun earnings() {
        // The dialog is hidden in both onResponse and onFailure, so each enqueued call closes the
        // dialog it opened.
        UiUtils.showLoadingDialog(requireContext())
        val apiClient = ApiClient.getInstance()!!.`interface`

        val responseBodyCall =
            apiClient.receivedHistory(
                preferenceHelper.userId.toString(),
                preferenceHelper.token
            )
        responseBodyCall.enqueue(object : Callback<UserModel> {
            override fun onResponse(
                call: Call<UserModel>,
                response: Response<UserModel>
            ) {
                UiUtils.hideLoadingDialog()
                // The dialog is hidden first, then this returns if the fragment was detached while
                // the request was in flight, since requireContext below would throw.
                if (!isAdded) return
                if (response.body() != null && response.body()!!.success) {

                    // Only the earnings path sets the chips visible; withdrawalsList leaves their
                    // visibility unchanged.
                    fragmentPaymentsBinding.earnings.visibility = View.VISIBLE
                    fragmentPaymentsBinding.withdrawals.visibility = View.VISIBLE

                    fragmentPaymentsBinding.earnings.setChipBackgroundColorResource(R.color.white)
                    fragmentPaymentsBinding.earnings.setChipStrokeColorResource(R.color.white)
                    fragmentPaymentsBinding.earnings.setTextColor(
                        AppCompatResources.getColorStateList(
                            requireContext(),
                            R.color.black
                        )
                    )

                    fragmentPaymentsBinding.withdrawals.setChipBackgroundColorResource(R.color.transparent)
                    fragmentPaymentsBinding.withdrawals.setChipStrokeColorResource(R.color.lite_grey)
                    fragmentPaymentsBinding.withdrawals.setTextColor(
                        AppCompatResources.getColorStateList(
                            requireContext(),
                            R.color.lite_grey
                        )
                    )

                    // Both tabs read the same withdrawalslist field; a list of size 0 swaps the
                    // RecyclerView for the placeholder text.
                    if (response.body()!!.data.withdrawalslist.size == 0) {
                        fragmentPaymentsBinding.placeholder.visibility = View.VISIBLE
                        fragmentPaymentsBinding.placeholder.text = "No Earnings to Show"
                        fragmentPaymentsBinding.earningsRecyclerView.visibility = View.GONE
                    } else {

                        val earningsRecyclerAdapter =
                            WallethistoryRecyclerAdapter(response.body()!!.data.withdrawalslist, requireContext())

                        fragmentPaymentsBinding.placeholder.visibility = View.GONE
                        fragmentPaymentsBinding.earningsRecyclerView.visibility = View.VISIBLE

                        // A new layout manager and adapter are set on each successful load,
                        // replacing whatever the other tab had put in the shared list.
                        fragmentPaymentsBinding.earningsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
                        fragmentPaymentsBinding.earningsRecyclerView.adapter = earningsRecyclerAdapter
                    }

                } else if (response.body() != null && !response.body()!!.success) {
                    // A body with success false only logs its error. A null body, which Retrofit
                    // returns for non-2xx responses, matches neither branch, so the screen stays
                    // as it was.
                    Log.e("Success", response.body()!!.error)
                }
            }

            override fun onFailure(
                call: Call<UserModel>,
                t: Throwable
            ) {
                // A network or conversion failure is only logged; the list and chips keep their
                // previous state.
                UiUtils.hideLoadingDialog()
                Log.e("exception", t.toString())
            }

        })
    }

    private fun withdrawalsList() {
        UiUtils.showLoadingDialog(requireContext())
        val apiClient = ApiClient.getInstance()!!.`interface`

        val responseBodyCall =
            apiClient.withdrawalsList(
                preferenceHelper.userId.toString(),
                preferenceHelper.token
            )
        responseBodyCall.enqueue(object : Callback<UserModel> {
            override fun onResponse(
                call: Call<UserModel>,
                response: Response<UserModel>
            ) {
                UiUtils.hideLoadingDialog()
                // Same detach guard as in earnings, placed after the dialog is hidden so the
                // dialog never stays open.
                if (!isAdded) return
                if (response.body() != null && response.body()!!.success) {

                    // This is the mirror of the earnings styling: the earnings chip is dimmed to
                    // grey and the withdrawals chip is highlighted.
                    fragmentPaymentsBinding.earnings.setChipBackgroundColorResource(R.color.transparent)
                    fragmentPaymentsBinding.earnings.setChipStrokeColorResource(R.color.lite_grey)
                    fragmentPaymentsBinding.earnings.setTextColor(
                        AppCompatResources.getColorStateList(
                            requireContext(),
                            R.color.lite_grey
                        )
                    )

                    fragmentPaymentsBinding.withdrawals.setChipBackgroundColorResource(R.color.white)
                    fragmentPaymentsBinding.withdrawals.setChipStrokeColorResource(R.color.white)
                    fragmentPaymentsBinding.withdrawals.setTextColor(
                        AppCompatResources.getColorStateList(
                            requireContext(),
                            R.color.black
                        )
                    )

                    // An empty withdrawals list shows the placeholder with its own text, hiding
                    // the shared RecyclerView.
                    if (response.body()!!.data.withdrawalslist.size == 0) {
                        fragmentPaymentsBinding.placeholder.visibility = View.VISIBLE
                        fragmentPaymentsBinding.placeholder.text = "No Withdrawals to Show"
                        fragmentPaymentsBinding.earningsRecyclerView.visibility = View.GONE
                    } else {

                        // The earnings RecyclerView is reused here; only the adapter type differs
                        // from the earnings tab.
                        val withdrawalsRecyclerAdapter =
                            WithdrawalsRecyclerAdapter(response.body()!!.data.withdrawalslist, requireContext())

                        fragmentPaymentsBinding.placeholder.visibility = View.GONE
                        fragmentPaymentsBinding.earningsRecyclerView.visibility = View.VISIBLE

                        fragmentPaymentsBinding.earningsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
                        fragmentPaymentsBinding.earningsRecyclerView.adapter = withdrawalsRecyclerAdapter
                    }

                } else if (response.body() != null && !response.body()!!.success) {
                    Log.e("Success", response.body()!!.error)
                }
            }

            override fun onFailure(
                call: Call<UserModel>,
                t: Throwable
            ) {
                UiUtils.hideLoadingDialog()
                Log.e("exception", t.toString())
            }

        })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Created enabled, so it takes the system back press whenever it is active.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The qualified this is needed because a plain this here would refer to the
                // callback, not the fragment.
                parentFragmentManager
                    .beginTransaction()
                    .remove(this@PaymentsFragment)
                    .commitAllowingStateLoss()
            }
        }
        // Registered with this fragment as lifecycle owner, so the callback is active only while
        // the fragment is at least started and is dropped when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }
}
