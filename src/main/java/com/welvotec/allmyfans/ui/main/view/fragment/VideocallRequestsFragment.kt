/*
 * Loads the user's videocall requests from the server into a list, and lets the user set a
 * videocall amount through a dialog or open a screen with their own requests. Both network calls
 * send the user id and token stored in PreferenceConfig. Each call shows the shared loading dialog
 * before it is queued and hides it in every callback. The stored amount changes only after the
 * server accepts a new one, and the dialog reads that stored value back to prefill its field.
 */
package com.welvotec.allmyfans.ui.main.view.fragment

import android.app.AlertDialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.welvotec.allmyfans.R
import com.welvotec.allmyfans.data.api.ApiClient
import com.welvotec.allmyfans.data.model.UserModel
import com.welvotec.allmyfans.data.repository.PreferenceConfig
import com.welvotec.allmyfans.databinding.AlertdialogSetvideocallamountBinding
import com.welvotec.allmyfans.databinding.FragmentVideocallRequestsBinding
import com.welvotec.allmyfans.ui.main.view.adapter.VideocallrequestsAdapter
import com.welvotec.allmyfans.utils.UiUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VideocallRequestsFragment : Fragment() {
    private lateinit var fragmentVideocallRequestsBinding: FragmentVideocallRequestsBinding
    /**
     * Lazy, so requireContext() runs only on first use, after the fragment is attached; creating
     * it earlier would throw.
     */
    private val preferenceHelper by lazy {
        PreferenceConfig(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        fragmentVideocallRequestsBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_videocall_requests, container, false)
        // The request is queued before the view is returned, but the binding is already assigned,
        // so the later callback can safely write to it.
        requestsList()
        fragmentVideocallRequestsBinding.backButton.setOnClickListener {
            // Removes this fragment directly rather than popping a back stack entry, and
            // commitAllowingStateLoss lets this run even after the state has been saved.
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
        fragmentVideocallRequestsBinding.myRequests.setOnClickListener {
            val myvideocallRequestsFragment = MyvideocallRequestsFragment()
            // add keeps this fragment underneath, and the back stack entry lets a back press
            // remove only the new screen.
            parentFragmentManager.beginTransaction().add(R.id.container, myvideocallRequestsFragment)
                    .addToBackStack(null)
                    .commitAllowingStateLoss()
        }
        fragmentVideocallRequestsBinding.setVideocallamount.setOnClickListener {
            val builder = AlertDialog.Builder(context, R.style.MyDialogTheme)
            val alertdialogSetvideocallamountBinding = DataBindingUtil.inflate<AlertdialogSetvideocallamountBinding>(layoutInflater, R.layout.alertdialog_setvideocallamount, null, false)
            builder.setView(alertdialogSetvideocallamountBinding.root)
            val alertDialog = builder.create()
            alertDialog.show()
            // Prefill the field only when an amount has already been set
            if (preferenceHelper.videocallamount.toInt()>0){
                alertdialogSetvideocallamountBinding.setamountEdittext.setText(preferenceHelper.videocallamount)
            }
            alertdialogSetvideocallamountBinding.btnPositive.setOnClickListener {
                // The text is sent exactly as typed, and the dialog closes at once, so the result
                // appears later as a toast.
                setAmount(alertdialogSetvideocallamountBinding.setamountEdittext.text.toString())
                alertDialog.dismiss()
            }
            alertdialogSetvideocallamountBinding.btnNegative.setOnClickListener {
                alertDialog.dismiss()
            }

        }
        return fragmentVideocallRequestsBinding.root
    }

    private fun requestsList(){
        UiUtils.showLoadingDialog(requireContext())
        // The call runs in the background, and Retrofit delivers both callbacks on the main
        // thread, where the binding and the loading dialog are touched.
        val call = ApiClient.getInstance()!!.`interface`.videocallRequestsList(preferenceHelper.userId.toString(),preferenceHelper.token)
        call.enqueue(object : Callback<UserModel?> {
            override fun onResponse(call: Call<UserModel?>, response: Response<UserModel?>) {
                UiUtils.hideLoadingDialog()
                // A null body, which Retrofit gives for non-2xx responses, matches neither branch:
                // the loading dialog is hidden, and nothing is shown or logged.
                if (response.body() != null && response.body()!!.success) {
                    val videocallRequestsArraylist = response.body()!!.data.videocallRequestsArraylist
                    // The fragment may have been detached before the response arrived, for
                    // example after the back button removed it; the list is not shown then.
                    val ctx = context ?: return
                    // A new adapter and layout manager are set each time the list loads.
                    val adapter = VideocallrequestsAdapter(videocallRequestsArraylist,ctx)
                    fragmentVideocallRequestsBinding.recyclerView.layoutManager= LinearLayoutManager(ctx)
                    fragmentVideocallRequestsBinding.recyclerView.adapter=adapter

                } else if (response.body() != null && !response.body()!!.success) {
                    // A server-side failure is only logged, so the list stays empty.
                    Log.e("Success", response.body()!!.error)
                }

            }

            override fun onFailure(call: Call<UserModel?>, t: Throwable) {
                UiUtils.hideLoadingDialog()
                // Covers network and conversion errors, which are only logged.
                Log.e("exception", t.toString())
            }
        })
    }

    private fun setAmount(amount : String){
        UiUtils.showLoadingDialog(requireContext())
        val call = ApiClient.getInstance()!!.`interface`.videocallAmountupdate(preferenceHelper.userId.toString(),preferenceHelper.token,amount)
        call.enqueue(object : Callback<UserModel?> {
            override fun onResponse(call: Call<UserModel?>, response: Response<UserModel?>) {
                UiUtils.hideLoadingDialog()
                if (response.body() != null && response.body()!!.success) {
                    // Saved only on success: if the user enters 50 and the server rejects it, the
                    // old amount stays and prefills the next dialog.
                    preferenceHelper.videocallamount = amount
                    // The preference is updated even if the fragment was detached; only the toast
                    // is skipped.
                    context?.let { Toast.makeText(it,"Amount updated successfully!!",Toast.LENGTH_SHORT).show() }
                } else if (response.body() != null && !response.body()!!.success) {
                    context?.let { Toast.makeText(it,response.body()!!.error,Toast.LENGTH_SHORT).show() }
                    Log.e("Success", response.body()!!.error)
                }

            }

            override fun onFailure(call: Call<UserModel?>, t: Throwable) {
                UiUtils.hideLoadingDialog()
                Log.e("exception", t.toString())
            }
        })
    }
}
