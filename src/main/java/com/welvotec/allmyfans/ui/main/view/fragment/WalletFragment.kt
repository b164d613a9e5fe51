/*
 * Implements a wallet screen that loads three pieces of server data when its view is created:
 * wallet totals, a history list and a referral balance. A typed amount can also be submitted as a
 * Stripe top-up. Each request is an asynchronous Retrofit call that sends the user id and token
 * from preferenceHelper, shows the loading dialog, hides it when the call completes, and writes
 * into the shared data binding. A successful top-up calls walletIndex again so the totals show the
 * new balance. The on-screen back button and the system back action both remove this fragment
 * through the parent fragment manager.
 */
package com.welvotec.allmyfans.ui.main.view.fragment

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.gms.wallet.PaymentsClient
import com.welvotec.allmyfans.R
import com.welvotec.allmyfans.data.api.ApiClient
import com.welvotec.allmyfans.data.model.UserModel
import com.welvotec.allmyfans.data.repository.PreferenceConfig
import com.welvotec.allmyfans.databinding.FragmentWalletBinding
import com.welvotec.allmyfans.ui.main.view.adapter.WallethistoryRecyclerAdapter
import com.welvotec.allmyfans.utils.PaymentsUtil
import com.welvotec.allmyfans.utils.UiUtils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WalletFragment : Fragment() {
    /**
     * Set in onCreateView before any request is enqueued, because every response callback writes
     * into this binding.
     */
    lateinit var fragmentWalletBinding: FragmentWalletBinding
    private var paymentsClient: PaymentsClient? = null
    val PAY_PAL_REQUEST_CODE = 200

    /**
     * Lazy, so requireContext is not called while the fragment is being constructed and still
     * unattached. Its first use is inside walletIndex, after onAttach.
     */
    private val preferenceHelper by lazy {
        PreferenceConfig(requireContext())
    }

    private val SHIPPING_COST_CENTS = 9 * PaymentsUtil.CENTS.toLong()
    private val LOAD_PAYMENT_DATA_REQUEST_CODE = 991

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated before the three loaders run, because their callbacks read
        // fragmentWalletBinding.
        fragmentWalletBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_wallet, container, false)
        // These three calls are enqueued back to back and run independently, so their responses
        // may arrive in any order.
        walletIndex()
        allhistory()
        referralBalance()

        fragmentWalletBinding.withdrawalsButton.setOnClickListener {
            val fragment  = WithdrawalsFragment()
            // The withdrawals screen is added on top of this one rather than replacing it, so the
            // wallet stays in the container underneath.
            parentFragmentManager.beginTransaction().add(R.id.container,fragment).commitAllowingStateLoss()

        }


        fragmentWalletBinding.submitButton.setOnClickListener {
            // Only emptiness is checked here; non-numeric or oversized text is rejected in
            // addMoneyByStripe.
            if (fragmentWalletBinding.requestamountEdittext.text!!.isEmpty()) {
                Toast.makeText(requireContext(), "Amount cannot be empty!!", Toast.LENGTH_SHORT)
                    .show()
            } else {
                addMoneyByStripe(fragmentWalletBinding.requestamountEdittext.text.toString())
            }
        }

        paymentsClient = PaymentsUtil.createPaymentsClient(requireActivity())

        fragmentWalletBinding.backButton.setOnClickListener {
            // commitAllowingStateLoss lets the removal go through even after the activity has
            // saved its state, at the cost of that change not being restored.
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }

        return fragmentWalletBinding.root
    }

    /**
     * Registers a back handler that removes this fragment instead of letting the activity handle
     * the back press.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val callback: OnBackPressedCallback =
            object : OnBackPressedCallback(true /* enabled by default */) {
                override fun handleOnBackPressed() {
                    parentFragmentManager.beginTransaction().remove(this@WalletFragment)
                        .commitAllowingStateLoss()
                }
            }

        // Passing this fragment as the lifecycle owner ties the callback to the fragment's
        // lifecycle, so it stops intercepting back once the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }


    /**
     * Fetches the wallet totals and shows their formatted strings. A body with success false is
     * only logged. A null body, such as an HTTP error response, matches neither branch, so the
     * dialog is hidden and the views are left unchanged.
     */
    private fun walletIndex() {
        UiUtils.showLoadingDialog(requireContext())
        val call: Call<UserModel> = ApiClient.getInstance()!!.`interface`
            .walletsIndex(preferenceHelper.userId.toString(), preferenceHelper.token)
        call.enqueue(object : Callback<UserModel> {
            override fun onResponse(call: Call<UserModel>, response: Response<UserModel>) {
                UiUtils.hideLoadingDialog()

                if (response.body()?.success == true) {
                    fragmentWalletBinding.totalAmount.text =
                        response.body()!!.data.userWallet.totalFormatted

                    fragmentWalletBinding.remainingAmount.text =
                        response.body()!!.data.userWallet.remainingFormatted

                } else if (response.body()?.success == false) {
                    Log.e("Success", response.body()!!.error)
                }
            }

            override fun onFailure(call: Call<UserModel>, t: Throwable) {
                UiUtils.hideLoadingDialog()
                Log.e("exception", t.toString())
            }
        })
    }


    /**
     * Sends the parsed amount as an Int with the user's credentials. On success the input is
     * cleared and walletIndex reloads the totals. On a false result or a network failure, the
     * error text is shown in a toast.
     */
    private fun addMoneyByStripe(amount: String) {
        // Text that is not a whole number or exceeds Int range, e.g. "10.5" or "3000000000", is
        // rejected here before any request is made; only emptiness is checked before this call.
        val amountValue = amount.toIntOrNull()
        if (amountValue == null) {
            Toast.makeText(requireContext(), "Amount must be a whole number!!", Toast.LENGTH_SHORT).show()
            return
        }
        UiUtils.showLoadingDialog(requireContext())
        val call: Call<UserModel> = ApiClient.getInstance()!!.`interface`.addMoneyByStripe(preferenceHelper.userId.toString(), preferenceHelper.token, amountValue)
        call.enqueue(object : Callback<UserModel> {
            override fun onResponse(call: Call<UserModel>, response: Response<UserModel>) {
                UiUtils.hideLoadingDialog()
                if (response.body()?.success == true) {
                    // The field is cleared only on success, so after a rejected request the user
                    // can correct the amount and resubmit.
                    fragmentWalletBinding.requestamountEdittext.text!!.clear()
                    // Reloads the totals, because this call's response only carries a message and
                    // does not update the displayed balance.
                    walletIndex()
                    val toast = Toast.makeText(getContext(), response.body()!!.message, Toast.LENGTH_SHORT)
                    // The confirmation toast is centred, unlike the other toasts in this screen,
                    // which use the default position.
                    toast.setGravity(Gravity.CENTER,0,0)

                    toast.show()
                    Log.e("sdadad", response.body()!!.message)
                } else if (response.body()?.success == false) {
                    Log.e("Response", response.body()!!.error)
                    Toast.makeText(getContext(), response.body()!!.error, Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFailure(call: Call<UserModel>, t: Throwable) {

                UiUtils.hideLoadingDialog()
                Log.e("exception", t.toString())
                Toast.makeText(getContext(), t.message, Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Loads the history list. Each successful response builds a new adapter and layout manager
     * from data.withdrawalslist, so the list shown is fully replaced rather than merged.
     */
    private fun allhistory() {
        UiUtils.showLoadingDialog(requireContext())
        val call: Call<UserModel> = ApiClient.getInstance()!!.`interface`
            .allHistory(preferenceHelper.userId.toString(), preferenceHelper.token)
        call.enqueue(object : Callback<UserModel> {
            override fun onResponse(call: Call<UserModel>, response: Response<UserModel>) {
                UiUtils.hideLoadingDialog()
                Log.e("sfsd", response.isSuccessful.toString())

                // isSuccessful is logged above only for inspection; the branch taken depends
                // solely on the body's success flag.
                if (response.body()?.success == true) {
                    val alhistory = response.body()!!.data.withdrawalslist
                    // Nothing is shown if the response arrives after the fragment has been
                    // detached.
                    val ctx = context ?: return
                    val adapter = WallethistoryRecyclerAdapter(alhistory, ctx)
                    fragmentWalletBinding.recyclerView.layoutManager =
                        LinearLayoutManager(ctx)
                    fragmentWalletBinding.recyclerView.adapter = adapter
                } else if (response.body()?.success == false) {
                    Log.e("Success", response.body()!!.error)
                }
            }

            override fun onFailure(call: Call<UserModel>, t: Throwable) {
                UiUtils.hideLoadingDialog()
                Log.e("exception", t.message.toString())
            }
        })
    }

    /**
     * Loads the referral balance. The safe-call chain assigns null text when data is missing, and
     * a false result shows the server's error text.
     */
    private fun referralBalance() {
        UiUtils.showLoadingDialog(requireContext())
        val call: Call<UserModel> = ApiClient.getInstance()!!.`interface`
            .referral(preferenceHelper.userId.toString(), preferenceHelper.token)
        call.enqueue(object : Callback<UserModel> {
            override fun onResponse(call: Call<UserModel>, response: Response<UserModel>) {
                UiUtils.hideLoadingDialog()
                if (response.body()?.success == true) {
                    // Any exception raised while assigning the text is logged, so the callback
                    // returns normally instead of propagating the failure.
                    try {
                        fragmentWalletBinding.referralRemainingAmount.text =
                            response.body()?.data?.referralBlance
                    } catch (e: Exception) {
                        Log.e("exception", e.toString())
                    }
                } else if (response.body()?.success == false) {
                    // Here and in onFailure no toast is shown if the fragment was removed
                    // before the response came back.
                    context?.let {
                        Toast.makeText(it, response.body()!!.error, Toast.LENGTH_SHORT).show()
                    }
                    Log.e("Success", response.body()!!.error)
                }
            }

            override fun onFailure(call: Call<UserModel>, t: Throwable) {
                UiUtils.hideLoadingDialog()
                Log.e("exception", t.toString())
                // The failure message may be null, in which case an empty toast is shown.
                context?.let { Toast.makeText(it, t.message, Toast.LENGTH_SHORT).show() }
            }
        })
    }
}
