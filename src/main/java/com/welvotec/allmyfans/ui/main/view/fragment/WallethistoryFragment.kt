/*
 * Shows one of four wallet histories for the signed-in user as a list, chosen by the "historyType"
 * string argument read when the view is created. onCreateView inflates the data-binding layout,
 * wires the back button, then calls one of four loaders. Each loader shows a loading dialog and
 * sends an asynchronous request with the stored user id and token. On a successful reply it fills
 * the recycler view and sets the heading. The back button and the system back press both close the
 * screen by removing this fragment from its parent fragment manager.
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
import com.welvotec.allmyfans.data.model.WithdrawalModel
import com.welvotec.allmyfans.data.repository.PreferenceConfig
import com.welvotec.allmyfans.databinding.FragmentWallethistoryBinding
import com.welvotec.allmyfans.ui.main.view.adapter.WallethistoryRecyclerAdapter
import com.welvotec.allmyfans.utils.UiUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WallethistoryFragment : Fragment() {
    /**
     * Set in onCreateView and read later by the request callbacks; reading it before onCreateView
     * runs throws UninitializedPropertyAccessException.
     */
    lateinit var fragmentWallethistoryBinding: FragmentWallethistoryBinding
    /**
     * Lazy, so requireContext is first called when a loader runs from onCreateView, while the
     * fragment is attached.
     */
    private val preferenceHelper by lazy { PreferenceConfig(requireContext()) }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Null when there are no arguments or the key is absent; then no loader runs and the list
        // stays empty.
        val historyType = arguments?.getString("historyType")
        fragmentWallethistoryBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_wallethistory,
                container,
                false
            )
        // commitAllowingStateLoss lets the removal go through even after the activity saved its
        // state, so a back tap at that point does not throw.
        fragmentWallethistoryBinding.backButton.setOnClickListener {
            parentFragmentManager.beginTransaction().remove(this)
                .commitAllowingStateLoss()
        }
        // A value matching none of the four strings, such as "withdrawHistory", sends no request
        // and shows no dialog.
        historyType?.let {
            when (it) {
                "allHistory" -> allhistory()
                "sentHistory" -> sentHistory()
                "receivedHistory" -> receivedHistory()
                "addmoneyHistory" -> addmoneyHistory()
            }
        }
        return fragmentWallethistoryBinding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Passing true makes the callback enabled from the start, so it takes the back press
        // instead of the activity's default handling.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The qualified this is needed because a plain this here is the callback object,
                // not the fragment.
                parentFragmentManager.beginTransaction().remove(this@WallethistoryFragment)
                    .commitAllowingStateLoss()
            }
        }
        // Registered with this fragment as lifecycle owner, so the dispatcher only uses it while
        // the fragment is started and drops it when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    /**
     * Loads the full history; the other three loaders repeat these steps with a different endpoint
     * and heading.
     */
    private fun allhistory() {
        UiUtils.showLoadingDialog(requireContext())
        Log.e("Id", preferenceHelper.userId.toString())
        // Both the client instance and the returned call are force-unwrapped, so a null from
        // either throws NullPointerException before any request is sent.
        val call: Call<UserModel>? = ApiClient.getInstance()!!.getInterface().allHistory(
            preferenceHelper.userId.toString(),
            preferenceHelper.token
        )
        // The callback runs later on the main thread, and it binds nothing if the fragment was
        // removed before the reply arrived.
        call!!.enqueue(object : Callback<UserModel?> {
            override fun onResponse(
                call: Call<UserModel?>,
                response: Response<UserModel?>,
            ) {
                // Hidden before any check so the dialog closes on every reply, including non-2xx
                // replies where Retrofit gives a null body.
                UiUtils.hideLoadingDialog()
                // A null body leads to neither branch, so nothing but the dialog changes.
                if (response.body() != null && response.body()!!.success) {
                    val list: List<WithdrawalModel>? =
                        response.body()!!.data.withdrawalslist;
                    val ctx = context ?: return
                    // A missing list shows as an empty one.
                    val indicatorAdapter = WallethistoryRecyclerAdapter(list ?: emptyList(), ctx)
                    // Each reply builds a fresh layout manager and adapter, replacing whatever the
                    // view held before.
                    fragmentWallethistoryBinding.recyclerView.layoutManager =
                        LinearLayoutManager(ctx)
                    fragmentWallethistoryBinding.recyclerView.adapter = indicatorAdapter
                    fragmentWallethistoryBinding.historyText.text = "All History"


                } else if (response.body() != null && !response.body()!!.success) {
                    // A reply with success false is only logged; the screen shows no message and
                    // the list stays as it was.
                    Log.e("Success", response.body()!!.error)
                }
            }

            // Runs on network or conversion errors; the dialog closes and the list is left
            // unchanged.
            override fun onFailure(call: Call<UserModel?>, t: Throwable) {
                UiUtils.hideLoadingDialog()
                Log.e("exception", t.toString())
            }
        })
    }

    /**
     * Same steps as allhistory, but calls the sentHistory endpoint and sets the heading to "Sent
     * History".
     */
    private fun sentHistory() {
        UiUtils.showLoadingDialog(requireContext())

        val call: Call<UserModel>? = ApiClient.getInstance()!!.getInterface().sentHistory(
            preferenceHelper.userId.toString(),
            preferenceHelper.token
        )
        call!!.enqueue(object : Callback<UserModel?> {
            override fun onResponse(
                call: Call<UserModel?>,
                response: Response<UserModel?>,
            ) {
                UiUtils.hideLoadingDialog()
                if (response.body() != null && response.body()!!.success) {
                    val list: List<WithdrawalModel>? =
                        response.body()!!.data.withdrawalslist;
                    val ctx = context ?: return
                    val indicatorAdapter = WallethistoryRecyclerAdapter(list ?: emptyList(), ctx)
                    fragmentWallethistoryBinding.recyclerView.layoutManager =
                        LinearLayoutManager(ctx)
                    fragmentWallethistoryBinding.recyclerView.adapter = indicatorAdapter
                    fragmentWallethistoryBinding.historyText.text = "Sent History"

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
     * Same steps as allhistory, but calls the receivedHistory endpoint and sets the heading to
     * "Received History".
     */
    private fun receivedHistory() {
        UiUtils.showLoadingDialog(requireContext())

        val call: Call<UserModel>? = ApiClient.getInstance()!!.getInterface().receivedHistory(
            preferenceHelper.userId.toString(),
            preferenceHelper.token
        )
        call!!.enqueue(object : Callback<UserModel?> {
            override fun onResponse(
                call: Call<UserModel?>,
                response: Response<UserModel?>,
            ) {
                UiUtils.hideLoadingDialog()
                if (response.body() != null && response.body()!!.success) {
                    val list: List<WithdrawalModel>? =
                        response.body()!!.data.withdrawalslist;
                    val ctx = context ?: return
                    val indicatorAdapter = WallethistoryRecyclerAdapter(list ?: emptyList(), ctx)
                    fragmentWallethistoryBinding.recyclerView.layoutManager =
                        LinearLayoutManager(ctx)
                    fragmentWallethistoryBinding.recyclerView.adapter = indicatorAdapter
                    fragmentWallethistoryBinding.historyText.text = "Received History"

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
     * Same steps as allhistory, but calls addMoneyHistory; its reply is still read from
     * withdrawalslist, like the other three.
     */
    private fun addmoneyHistory() {
        UiUtils.showLoadingDialog(requireContext())

        val call: Call<UserModel>? = ApiClient.getInstance()!!.getInterface().addMoneyHistory(
            preferenceHelper.userId.toString(),
            preferenceHelper.token
        )
        call!!.enqueue(object : Callback<UserModel?> {
            override fun onResponse(
                call: Call<UserModel?>,
                response: Response<UserModel?>,
            ) {
                UiUtils.hideLoadingDialog()
                if (response.body() != null && response.body()!!.success) {
                    val list: List<WithdrawalModel>? =
                        response.body()!!.data.withdrawalslist;
                    val ctx = context ?: return
                    val indicatorAdapter = WallethistoryRecyclerAdapter(list ?: emptyList(), ctx)
                    fragmentWallethistoryBinding.recyclerView.layoutManager =
                        LinearLayoutManager(ctx)
                    fragmentWallethistoryBinding.recyclerView.adapter = indicatorAdapter
                    fragmentWallethistoryBinding.historyText.text = "Add Money History"

                } else if (response.body() != null && !response.body()!!.success) {
                    Log.e("Success", response.body()!!.error)
                }
            }

            // As in the other loaders, a failure only closes the dialog and logs; no retry is
            // made.
            override fun onFailure(call: Call<UserModel?>, t: Throwable) {
                UiUtils.hideLoadingDialog()
                Log.e("exception", t.toString())
            }
        })
    }
}
