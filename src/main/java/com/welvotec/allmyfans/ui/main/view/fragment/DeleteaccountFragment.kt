/*
 * Lets the signed-in user delete their account by entering a password, then clears local
 * preferences and opens the sign-in screen. onCreateView wires submit, the two eye buttons that
 * toggle how the password field is shown, and a back button. onAttach registers a system Back
 * handler, so both Back paths remove this fragment from the parent manager. deleteAccount shows a
 * loading dialog, sends user id, token and password over Retrofit, and hides the dialog in each
 * callback before acting on the result.
 */
package com.welvotec.allmyfans.ui.main.view.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.util.Log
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
import com.welvotec.allmyfans.data.repository.PreferenceConfig
import com.welvotec.allmyfans.databinding.FragmentDeleteaccountBinding
import com.welvotec.allmyfans.ui.main.view.activity.SigninActivity
import com.welvotec.allmyfans.utils.UiUtils.hideLoadingDialog
import com.welvotec.allmyfans.utils.UiUtils.showLoadingDialog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DeleteaccountFragment : Fragment() {
    private lateinit var fragmentDeleteaccountBinding: FragmentDeleteaccountBinding
    /**
     * Lazy because requireContext() only works once attached; first read happens inside
     * deleteAccount, after a submit tap.
     */
    private val preferenceHelper by lazy { PreferenceConfig(requireContext()) }
    @SuppressLint("LongLogTag")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        fragmentDeleteaccountBinding = DataBindingUtil.inflate(inflater,
            R.layout.fragment_deleteaccount, container, false)

        fragmentDeleteaccountBinding.submit.setOnClickListener {
            // Only an empty field is rejected here; any other text, spaces included, goes to the
            // server to be checked.
            if(fragmentDeleteaccountBinding.passwordEdittext.text.toString().isEmpty()){
                Toast.makeText(context,"Password cannot be Empty!!", Toast.LENGTH_SHORT).show()
            }else{
                deleteAccount(fragmentDeleteaccountBinding.passwordEdittext.text.toString())
            }
        }

        // showpassword and hidepassword swap places: each handler hides the tapped view and shows
        // the other, and also changes the field's inputType flags.
        fragmentDeleteaccountBinding.showpassword.setOnClickListener { view ->
            callVisible(view)
        }
        fragmentDeleteaccountBinding.hidepassword.setOnClickListener { view ->
            callInvisible(view)
        }

        fragmentDeleteaccountBinding.backButton.setOnClickListener {
            // The keyboard is hidden before removal so it does not stay open over the screen
            // underneath.
            hideKeyboard(requireContext())
            // The removal is not put on a back stack, so this fragment is simply taken out of its
            // container.
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }

        return fragmentDeleteaccountBinding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered with this fragment as lifecycle owner, so it only intercepts Back while the
        // fragment is alive; while active it removes the fragment in place of the activity's
        // default Back handling.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                parentFragmentManager.beginTransaction().remove(this@DeleteaccountFragment).commitAllowingStateLoss()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    fun callVisible(view: View){
        fragmentDeleteaccountBinding.showpassword.visibility=View.GONE
        fragmentDeleteaccountBinding.hidepassword.visibility= View.VISIBLE
        fragmentDeleteaccountBinding.passwordEdittext.inputType= InputType.TYPE_TEXT_VARIATION_PASSWORD
    }
    fun callInvisible(view: View){
        fragmentDeleteaccountBinding.showpassword.visibility=View.VISIBLE
        fragmentDeleteaccountBinding.hidepassword.visibility= View.GONE
        fragmentDeleteaccountBinding.passwordEdittext.inputType= InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
    }

    @SuppressLint("LongLogTag")
    private fun deleteAccount(password: String) {

        // Shown before the request is enqueued; onResponse and onFailure both hide it, so it is
        // dismissed however the call ends.
        showLoadingDialog(requireContext())
        // Captured while attached so the success path can still show a toast and start the sign-in
        // activity when the callback arrives.
        val hostActivity = requireActivity()

        val call: Call<UserStatusModel> =
            ApiClient.getInstance()!!.`interface`.deleteAccount(
                preferenceHelper.userId.toString(),preferenceHelper.token,password )

        call.enqueue(object : Callback<UserStatusModel> {
            override fun onResponse(
                call: Call<UserStatusModel>,
                response: Response<UserStatusModel>
            ) {
                hideLoadingDialog()

                if (response.body() != null && response.body()!!.success) {

                    Toast.makeText(hostActivity, "Account Deleted Successfully!!", Toast.LENGTH_SHORT).show()

                    // Stored preferences are cleared before leaving, so the next screen no longer
                    // sees them.
                    preferenceHelper.clearPrefs()

                    val intent = Intent(
                        hostActivity,
                        SigninActivity::class.java
                    )
                    hostActivity.startActivity(intent)
                    // Finishing the host activity keeps Back on the sign-in screen from returning
                    // to it.
                    hostActivity.finish()

                } else if (response.body() != null && !response.body()!!.success) {
                    // On success false the server's error text is both logged and shown to the
                    // user.
                    Log.e("Success", response.body()!!.error)

                    Toast.makeText(context, response.body()!!.error, Toast.LENGTH_SHORT).show()
                }
            }

            // Network or conversion failures show the exception text in a toast after the dialog
            // is hidden.
            override fun onFailure(call: Call<UserStatusModel>, t: Throwable) {
                hideLoadingDialog()

                Log.e ("exception", t.toString())

                Toast.makeText(context, t.toString(), Toast.LENGTH_SHORT).show()
            }
        })
    }

    private fun hideKeyboard(context: Context) {
        val view = requireActivity().currentFocus
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The token comes from the activity's focused view; with nothing focused it is null.
        imm.hideSoftInputFromWindow(view?.windowToken, 0)
    }


}
