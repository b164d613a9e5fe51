/*
 * Runs a screen for requesting a wallet withdrawal to one of the user's bank accounts. On view
 * creation it starts two parallel calls. One fills the radio list of billing accounts and picks
 * the default account id. The other loads the minimum amount and the wallet figures. The submit
 * button checks the typed amount against that shared state before calling requestWithdrawal, and
 * the radio adapter reports a new choice back through onClick. The fragment removes itself on the
 * back button, on system back, and after a successful request.
 */
package com.welvotec.allmyfans.ui.main.view.fragment

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.welvotec.allmyfans.R
import com.welvotec.allmyfans.data.api.ApiClient
import com.welvotec.allmyfans.data.model.BankDetailsModel
import com.welvotec.allmyfans.data.model.UserModel
import com.welvotec.allmyfans.data.repository.PreferenceConfig
import com.welvotec.allmyfans.databinding.FragmentWithdrawalrequestBinding
import com.welvotec.allmyfans.ui.main.view.adapter.BankradiogroupRecyclerAdapter
import com.welvotec.allmyfans.utils.BankradioInterface
import com.welvotec.allmyfans.utils.UiUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WithdrawalrequestFragment : Fragment(), BankradioInterface {
    /**
     * Stays 0 until walletIndex succeeds, so a submit before that response passes any non-empty
     * amount through the minimum check.
     */
    var minimumAmount: Int = 0
    private val preferenceHelper by lazy { PreferenceConfig(requireContext()) }
    /**
     * A value of 0 means no account is selected; submit only sends a request when this is above 0.
     * The list response sets it first, and onClick replaces it after that.
     */
    private var defaultBillingAccountId = 0
    /**
     * Assigned only in a successful listBankAccounts response; onClick reads it, and onClick can
     * only come from the adapter built from this same list.
     */
    lateinit var bankdetailsArrayList: ArrayList<BankDetailsModel>
    private lateinit var adapter: BankradiogroupRecyclerAdapter
    lateinit var fragmentWithdrawalrequestBinding: FragmentWithdrawalrequestBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        fragmentWithdrawalrequestBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_withdrawalrequest, container, false
        )
        // Both requests are enqueued at once and each shows and hides the loading dialog on its
        // own, so their responses can arrive in either order.
        listBankAccounts()
        walletIndex()

        fragmentWithdrawalrequestBinding.backButton.setOnClickListener {
            hideKeyboard(requireContext())
            // commitAllowingStateLoss lets the removal go through even if the activity has already
            // saved its state.
            parentFragmentManager.beginTransaction().remove(this)
                .commitAllowingStateLoss();
        }

        fragmentWithdrawalrequestBinding.submit.setOnClickListener {
            if (fragmentWithdrawalrequestBinding.withdrawmoneyEdittext.text.isEmpty()) {
                Toast.makeText(requireContext(), "Please enter an Amount!!", Toast.LENGTH_SHORT)
                    .show()
            } else {
                // Reached only when the field is non-empty, so the trimmed text is parsed; the
                // field takes digits only, and a number too long for an Int is above any minimum.
                // An amount equal to minimumAmount passes, for example 50 with a minimum of 50.
                if ((fragmentWithdrawalrequestBinding.withdrawmoneyEdittext.text.toString()
                        .trim().toIntOrNull() ?: Int.MAX_VALUE) < minimumAmount
                ) {
                    Toast.makeText(
                        requireContext(), "Amount entered cannot be less than minimum amount!!",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    if (fragmentWithdrawalrequestBinding.withdrawmoneyEdittext.text.isNotEmpty()) {
                        // A negative id matches neither branch, so the click then does nothing.
                        if (defaultBillingAccountId > 0) {
                            requestWithdrawal(fragmentWithdrawalrequestBinding.withdrawmoneyEdittext.text.toString())
                        } else if (defaultBillingAccountId == 0) {
                            Toast.makeText(
                                requireContext(),
                                "Please add a bank account to make withdrawal!!",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }
        }
        return fragmentWithdrawalrequestBinding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                parentFragmentManager.beginTransaction().remove(this@WithdrawalrequestFragment)
                    .commitAllowingStateLoss();
            }
        }
        // Registered with this fragment as lifecycle owner, so the callback intercepts back only
        // while the fragment is started and is dropped when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    /**
     * Receives the field text as typed, without the trim used in the minimum check, and pairs it
     * with whichever account id is current at the time of the click.
     */
    private fun requestWithdrawal(requestAmount: String) {
        UiUtils.showLoadingDialog(requireContext())
        val call = ApiClient.getInstance()!!.getInterface()
            .sendWithdrawalrequest(
                preferenceHelper.userId.toString(),
                preferenceHelper.token,
                requestAmount,
                defaultBillingAccountId
            )
        call.enqueue(object : Callback<UserModel> {
            override fun onResponse(
                call: Call<UserModel>,
                response: Response<UserModel>
            ) {
                UiUtils.hideLoadingDialog()
                // requireContext throws once the fragment is detached, so a late response after
                // the screen was closed is ignored after the dialog is hidden.
                if (!isAdded) return
                if(response.body()?.success == true) {
                    Toast.makeText(
                        requireContext(), "Withdrawal requested successfully!!", Toast.LENGTH_SHORT
                    ).show()
                    parentFragmentManager.beginTransaction().remove(this@WithdrawalrequestFragment)
                        .commitAllowingStateLoss()
                }
                else {
                    // A missing body (for example a non-2xx reply) gives a null success, which
                    // matches neither branch and shows nothing to the user.
                    if(response.body()?.success == false)
                    {
                        Log.e("Success", response.body()!!.error)
                        Toast.makeText(requireContext(), "Please enter correct amount!!", Toast.LENGTH_SHORT).show()
                    }
                }
            }

            override fun onFailure(call: Call<UserModel>, t: Throwable) {
                UiUtils.hideLoadingDialog()
                Log.e("exception", t.toString())
            }
        })
    }

    private fun listBankAccounts() {
        UiUtils.showLoadingDialog(requireContext())
        val call = ApiClient.getInstance()!!.getInterface()
            .listBillingAccounts(
                preferenceHelper.userId.toString(),
                preferenceHelper.token
            )
        call.enqueue(object : Callback<UserModel> {
            override fun onResponse(
                call: Call<UserModel>,
                response: Response<UserModel>
            ) {
                UiUtils.hideLoadingDialog()
                if (!isAdded) return
                if(response.body()?.success == true) {
                    bankdetailsArrayList = response.body()!!.data.billingAccountsList
                    // Every flagged entry overwrites the id, so the last one wins; with billing
                    // ids 3 and 7 both marked default, 7 is kept.
                    for (i in bankdetailsArrayList.indices) {
                        if (bankdetailsArrayList[i].isDefault == 1) {
                            defaultBillingAccountId = bankdetailsArrayList[i].billingId.toInt()
                        }
                    }
                    // An empty list leaves the recycler without an adapter and shows the
                    // placeholder instead, so onClick cannot fire and the id stays 0.
                    if (bankdetailsArrayList.size != 0) {
                        adapter = BankradiogroupRecyclerAdapter(
                            requireContext(), bankdetailsArrayList, this@WithdrawalrequestFragment
                        )
                        fragmentWithdrawalrequestBinding.recyclerview.layoutManager =
                            LinearLayoutManager(requireContext())
                        fragmentWithdrawalrequestBinding.recyclerview.adapter = adapter
                    } else if (bankdetailsArrayList.size == 0) {
                        fragmentWithdrawalrequestBinding.placeholder.visibility = View.VISIBLE
                    }
                }
                else {
                    if(response.body()?.success == false)
                    {
                        Log.e("Success", response.body()!!.error)
                    }
                }
            }

            override fun onFailure(call: Call<UserModel>, t: Throwable) {
                UiUtils.hideLoadingDialog()
                Log.e("exception", t.toString())
            }
        })
    }


    private fun walletIndex() {
        UiUtils.showLoadingDialog(requireContext())
        val call = ApiClient.getInstance()!!.getInterface()
            .walletsIndex(
                preferenceHelper.userId.toString(),
                preferenceHelper.token
            )
        call.enqueue(object : Callback<UserModel> {
            override fun onResponse(
                call: Call<UserModel>,
                response: Response<UserModel>
            ) {
                UiUtils.hideLoadingDialog()
                if (response.body()?.success == true) {
                    // The plain integer drives the submit check, while the formatted strings are
                    // only used for display in the two labels.
                    minimumAmount = response.body()!!.data.minimumAmount
                    fragmentWithdrawalrequestBinding.minimumAmount.text =
                        """Minimum Amount: ${
                            response.body()!!.data.minimumAmountFormatted
                        }"""
                    fragmentWithdrawalrequestBinding.remainingAmount.text =
                        """Remaining Amount: ${
                            response.body()!!.data.userWallet.remainingFormatted
                        }"""
                } else {
                    if (response.body()?.success == false) {
                        Log.e("Success", response.body()!!.error)
                    }
                }
            }

            override fun onFailure(call: Call<UserModel>, t: Throwable) {
                UiUtils.hideLoadingDialog()
                Log.e("exception", t.toString())
            }
        })
    }


    private fun hideKeyboard(context: Context) {
        val view = requireActivity().currentFocus
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // currentFocus is null when nothing has focus, and a null token is then passed to
        // hideSoftInputFromWindow.
        imm.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    /**
     * Called by the radio adapter through BankradioInterface with the tapped row and its billing
     * id; the id is used for the next submit.
     */
    override fun onClick(view: View, position: Int, billingId: Int) {
        defaultBillingAccountId = billingId
        Log.e("billingId", billingId.toString())
        // Clears the flag on the previously default entry and sets it on the tapped position, so
        // exactly one row reads as default when the list is redrawn.
        for (i in 0 until bankdetailsArrayList.size) {
            if (bankdetailsArrayList[i].isDefault == 1) {
                bankdetailsArrayList[i].isDefault = 0
                bankdetailsArrayList[position].isDefault = 1
            }
        }
        // Rebinds every row so each radio button's checked state follows the updated isDefault
        // values.
        adapter.notifyDataSetChanged()
    }
}
