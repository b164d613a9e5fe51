/*
 * Lets the user request a password-reset email. The getCode handler checks that the email field is
 * non-empty and matches the platform email pattern, then passes the trimmed text to
 * forgotPassword. forgotPassword shows a loading dialog and sends the request asynchronously. On
 * success it shows a toast and removes this fragment; otherwise it toasts the server's error or
 * the failure text. The back button and system back also remove the fragment from the parent
 * fragment manager.
 */
package com.welvotec.allmyfans.ui.main.view.fragment

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.welvotec.allmyfans.R
import com.welvotec.allmyfans.data.api.ApiClient
import com.welvotec.allmyfans.data.model.UserStatusModel
import com.welvotec.allmyfans.databinding.FragmentForgotpasswordBinding
import com.welvotec.allmyfans.utils.UiUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ForgotpasswordFragment : Fragment() {
    private lateinit var fragmentForgotpasswordBinding: FragmentForgotpasswordBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        fragmentForgotpasswordBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_forgotpassword, container, false
        )
        fragmentForgotpasswordBinding.backButton.setOnClickListener {
            // The keyboard is closed before removal so it does not stay open over the screen
            // underneath.
            hideKeyboard(requireContext())
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
        return fragmentForgotpasswordBinding.root
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart, so each start replaces the listener rather than adding a second one.
        fragmentForgotpasswordBinding.getCode.setOnClickListener {
            // This checks the raw length, so whitespace-only input passes here: "  " has length 2
            // but trims to "", which isEmailValid rejects, giving "Invalid Email !!".
            if (fragmentForgotpasswordBinding.emailEdittext.text.length == 0) {
                (Toast.makeText(context, "Email cannot be Empty!!", Toast.LENGTH_SHORT)).show()
            } else if (isEmailValid(fragmentForgotpasswordBinding.emailEdittext.text.toString().trim())) {
                forgotPassword(fragmentForgotpasswordBinding.emailEdittext.text.toString().trim())
            } else {
                (Toast.makeText(context, "Invalid Email !!", Toast.LENGTH_SHORT)).show()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                parentFragmentManager.beginTransaction().remove(this@ForgotpasswordFragment)
                    .commitAllowingStateLoss()
            }
        }
        // Tied to this fragment's lifecycle, so system back only removes this fragment while it is
        // started.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    private fun forgotPassword(email: String) {
        UiUtils.showLoadingDialog(requireContext())
        val call: Call<UserStatusModel> =
            ApiClient.getInstance()!!.getInterface().forgotPassword(email)
        call.enqueue(object : Callback<UserStatusModel> {
            override fun onResponse(
                call: Call<UserStatusModel>,
                response: Response<UserStatusModel>
            ) {
                UiUtils.hideLoadingDialog()
                // The toast and removal below need the fragment to still be attached; the dialog
                // is hidden before this check so it closes either way.
                if (!isAdded) return
                if (response.body() != null && response.body()!!.success) {
                    (Toast.makeText(context, "Please Check Your Mail !!", Toast.LENGTH_SHORT)).show()
                    // Removal happens only on success, so on an error the user stays here to
                    // correct the address.
                    parentFragmentManager.beginTransaction().remove(this@ForgotpasswordFragment).commitAllowingStateLoss()
                } else if (response.body() != null && !response.body()!!.success) {
                    // The server's error text is both logged and shown to the user.
                    Log.e("Success", response.body()!!.error)
                    (Toast.makeText(context, response.body()!!.error, Toast.LENGTH_SHORT)).show()
                }
            }

            override fun onFailure(call: Call<UserStatusModel>, t: Throwable) {
                UiUtils.hideLoadingDialog()
                // context is null once detached, so the toast is skipped then.
                if (!isAdded) return
                Log.e("exception", t.toString())
                (Toast.makeText(context, t.toString(), Toast.LENGTH_SHORT)).show()
            }
        })
    }

    private fun isEmailValid(email: String): Boolean {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    private fun hideKeyboard(mContext: Context) {
        // Uses the activity's currently focused view, which is null when nothing has focus.
        val view: View? = requireActivity().currentFocus
        val imm = mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view?.windowToken, 0)
    }
}
