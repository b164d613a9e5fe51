/*
 * Loads the user's referral details once in onCreateView and fills three text fields, keeping the
 * share text that the server returns. The share button sends that text through an ACTION_SEND
 * chooser and does nothing until a successful response has set it. Back, by the button or the
 * system key, removes this fragment from its manager.
 */
package com.welvotec.allmyfans.ui.main.view.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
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
import com.welvotec.allmyfans.data.repository.PreferenceConfig
import com.welvotec.allmyfans.databinding.FragmentRefferalsBinding
import com.welvotec.allmyfans.utils.UiUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The referral programme: the user's code, earnings and number of referrals (referral_code), and
 * sharing the code through the system share sheet.
 */
class RefferalsFragment : Fragment() {
    private lateinit var fragmentRefferalsBinding: FragmentRefferalsBinding
    private val preferenceHelper by lazy { PreferenceConfig(requireContext()) }
    /**
     * Stays empty until referral() succeeds, and the share button checks it before sending.
     */
    private var shareMessage = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        fragmentRefferalsBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_refferals, container, false)
        fragmentRefferalsBinding.backButton.setOnClickListener {
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
        fragmentRefferalsBinding.shareCode.setOnClickListener {
            // An empty message means the details have not loaded, so no chooser opens.
            if (shareMessage.isNotEmpty()) {
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_TEXT, shareMessage)
                startActivity(Intent.createChooser(intent, "Share via"))
            }
        }
        referral()
        return fragmentRefferalsBinding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Tied to this fragment's lifecycle, so the handler is removed with the fragment.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                parentFragmentManager.beginTransaction().remove(this@RefferalsFragment).commitAllowingStateLoss()
            }
        })
    }

    /**
     * Uses the stored user id and token. The dialog is hidden on every outcome, but a toast
     * appears only when a body was parsed with success false. HTTP errors and network failures
     * show nothing.
     */
    private fun referral() {
        UiUtils.showLoadingDialog(requireContext())
        ApiClient.getInstance()!!.getInterface()
            .referral(preferenceHelper.userId.toString(), preferenceHelper.token)
            .enqueue(object : Callback<UserModel> {
                override fun onResponse(call: Call<UserModel>, response: Response<UserModel>) {
                    UiUtils.hideLoadingDialog()
                    // Checked after hiding the dialog, because requireContext and the binding are
                    // used below.
                    if (!isAdded) return
                    val body = response.body()
                    if (body != null && body.success) {
                        fragmentRefferalsBinding.referralCode.text = body.data.referralCode
                        fragmentRefferalsBinding.referralEarnings.text = body.data.referralEarnings
                        fragmentRefferalsBinding.totalReferrals.text = body.data.totalReferrals
                        shareMessage = body.data.shareMessage
                    } else if (body != null) {
                        Toast.makeText(requireContext(), body.error, Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onFailure(call: Call<UserModel>, t: Throwable) {
                    UiUtils.hideLoadingDialog()
                }
            })
    }
}
