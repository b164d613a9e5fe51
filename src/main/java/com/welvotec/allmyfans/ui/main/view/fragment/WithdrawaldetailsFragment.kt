/*
 * Shows the details of one withdrawal request and lets the user cancel it. onCreateView reads the
 * withdrawal id, creation date and cancel flag from the arguments, inflates the binding, then
 * calls viewWithdrawal, which fetches the record using the stored user id and token and fills in
 * the amount, account number, nickname and date. The cancel button opens a confirmation dialog
 * whose positive button runs cancelWithdraw; on success the fragment removes itself and shows the
 * server's message. The on-screen back button and the system back press both remove the fragment
 * from the parent fragment manager.
 */
package com.welvotec.allmyfans.ui.main.view.fragment

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.welvotec.allmyfans.R
import com.welvotec.allmyfans.data.api.ApiClient
import com.welvotec.allmyfans.data.model.UserModel
import com.welvotec.allmyfans.data.model.UserStatusModel
import com.welvotec.allmyfans.data.repository.PreferenceConfig
import com.welvotec.allmyfans.databinding.AlertdialogCancelwithdrawBinding
import com.welvotec.allmyfans.databinding.FragmentWithdrawaldetailsBinding
import com.welvotec.allmyfans.utils.UiUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WithdrawaldetailsFragment : Fragment() {
    lateinit var fragmentWithdrawaldetailsFragment: FragmentWithdrawaldetailsBinding
    private val preferenceHelper: PreferenceConfig by lazy { PreferenceConfig(requireContext()) }
    /**
     * Both requests call toInt() on this value, which throws NumberFormatException unless it holds
     * a decimal integer.
     */
    var userWithdrawalId = ""
    var createdDatetime = ""
    /**
     * Stays -1 until onCreateView reads the arguments; 1 shows the cancel button, 0 hides it, and
     * any other value leaves the layout's default visibility.
     */
    var cancelStatus = -1

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        userWithdrawalId = arguments?.getString("userWithdrawalId").toString()
        createdDatetime = arguments?.getString("createdDate").toString()
        // getInt gives 0 when the key is absent, so a missing flag hides the cancel button; the !!
        // throws only when the arguments bundle itself is null.
        cancelStatus = arguments?.getInt("cancelStatus")!!
        fragmentWithdrawaldetailsFragment = DataBindingUtil.inflate(
            inflater, R.layout.fragment_withdrawaldetails, container, false
        )
        Log.e("check", "wddddddd0")
        // The request runs asynchronously, so the views stay unfilled until the callback fills
        // them.
        viewWithdrawal()
        fragmentWithdrawaldetailsFragment.backButton.setOnClickListener {
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
        fragmentWithdrawaldetailsFragment.cancelpayment.setOnClickListener {
            val builder: AlertDialog.Builder = AlertDialog.Builder(context,
                R.style.MyDialogTheme
            )
            val alertdialogCancelwithdrawbinding: AlertdialogCancelwithdrawBinding =
                DataBindingUtil.inflate(
                    layoutInflater, R.layout.alertdialog_cancelwithdraw, null, false
                )
            builder.setView(alertdialogCancelwithdrawbinding.root)
            val alertDialog = builder.create()
            alertDialog.show()
            // The dialog closes as soon as the request is queued, without waiting for the
            // response.
            alertdialogCancelwithdrawbinding.btnPositive.setOnClickListener {
                cancelWithdraw()
                alertDialog.dismiss()
            }
            alertdialogCancelwithdrawbinding.btnNegative.setOnClickListener {
                alertDialog.dismiss()
            }
        }
        return fragmentWithdrawaldetailsFragment.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val callback: OnBackPressedCallback =
            object : OnBackPressedCallback(true /* enabled by default */) {
                override fun handleOnBackPressed() {
                    parentFragmentManager.beginTransaction().remove(this@WithdrawaldetailsFragment).commitAllowingStateLoss()
                }
            }
        // Passing this fragment as lifecycle owner keeps the callback active only while the
        // fragment is at least started, and unregisters it when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    private fun viewWithdrawal() {
        UiUtils.showLoadingDialog(requireContext())
        val call = ApiClient.getInstance()!!.getInterface().viewWithdrawal(
            preferenceHelper.userId.toString(),
            preferenceHelper.token,
            userWithdrawalId.toInt()
        )
        call.enqueue(object : Callback<UserModel> {
            @SuppressLint("SetTextI18n")
            override fun onResponse(call: Call<UserModel>, response: Response<UserModel>) {
                // The loading dialog is hidden before any check, so it closes in every branch; a
                // null body, as with an HTTP error status, does nothing further.
                UiUtils.hideLoadingDialog()
                Log.e("check", response.body()?.success.toString())
                if (response.body() != null && response.body()!!.success) {
                    fragmentWithdrawaldetailsFragment.moneywithdrawn.text =
                        response.body()!!.data.userWithdrawal.requestedAmountFormatted
                    fragmentWithdrawaldetailsFragment.accountnumber.text =
                        "A/c.No " + response.body()!!.data.userWithdrawal.billingAccount.accountNumber
                    // The date shown comes from the fragment arguments, not from the response.
                    fragmentWithdrawaldetailsFragment.dateText.text = createdDatetime
                    fragmentWithdrawaldetailsFragment.nickname.text =
                        response.body()!!.data.userWithdrawal.billingAccount.nickname
                    // Visibility is set only after a successful load, so before that, or after a
                    // failed load, the button keeps its layout default.
                    if (cancelStatus == 1) {
                        fragmentWithdrawaldetailsFragment.cancelpayment.visibility = View.VISIBLE
                    } else if (cancelStatus == 0) {
                        fragmentWithdrawaldetailsFragment.cancelpayment.visibility = View.GONE
                    }
                    Log.e("check", "wddddddd1")
                } else if (response.body() != null && !response.body()!!.success) {
                    Log.e("Success", response.body()!!.error)
                }
            }

            // Network or parsing failures are only logged, and the details stay blank.
            override fun onFailure(call: Call<UserModel>, t: Throwable) {
                UiUtils.hideLoadingDialog()
                Log.e("exception", t.toString())

            }
        })
    }

    private fun cancelWithdraw() {
        UiUtils.showLoadingDialog(requireContext())
        val call = ApiClient.getInstance()!!.getInterface().cancelWithdrawal(
            preferenceHelper.userId.toString(),
            preferenceHelper.token,
            userWithdrawalId.toInt(),
            "Not required now."
        )
        call.enqueue(object : Callback<UserStatusModel> {
            override fun onResponse(
                call: Call<UserStatusModel>,
                response: Response<UserStatusModel>
            ) {
                UiUtils.hideLoadingDialog()
                // The response can arrive after the fragment is gone; without this check,
                // requireContext() and parentFragmentManager would throw on a detached fragment.
                if (!isAdded) return
                if (response.body() != null && response.body()!!.success) {
                    // The removal commit is asynchronous, so the fragment is still attached when
                    // the toast calls requireContext() on the next line.
                    parentFragmentManager.beginTransaction()
                        .remove(this@WithdrawaldetailsFragment).commitAllowingStateLoss()
                    Toast.makeText(requireContext(), response.body()!!.message, Toast.LENGTH_SHORT)
                        .show()
                } else if (response.body() != null && !response.body()!!.success) {
                    Log.e("Success", response.body()!!.error)
                    Toast.makeText(requireContext(), response.body()!!.error, Toast.LENGTH_SHORT)
                        .show()
                }
            }

            // A failed cancel is only logged; the fragment stays open and the user sees no
            // message.
            override fun onFailure(call: Call<UserStatusModel>, t: Throwable) {
                UiUtils.hideLoadingDialog()
                Log.e("exception", t.toString())

            }
        })
    }
}
