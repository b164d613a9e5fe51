/*
 * Shows a screen where a signed-in user changes their password and sends the change to the server.
 * The submit handler checks the three fields in order and only calls changePassword when all are
 * filled and the new and confirm values match. changePassword posts the request asynchronously
 * with the saved user id and token, and closes the screen on success. The back button, the system
 * back gesture and a successful change all close the screen by removing this fragment from its
 * parent manager.
 */
package com.welvotec.allmyfans.ui.main.view.fragment

import android.content.Context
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
import com.welvotec.allmyfans.databinding.FragmentChangepasswordBinding
import com.welvotec.allmyfans.utils.UiUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChangepasswordFragment : Fragment() {

    /**
     * Lazy because requireContext() throws before attach; it is first read inside changePassword,
     * by which time the fragment is attached.
     */
    private val preferenceHelper by lazy { PreferenceConfig(requireContext()) }

    /**
     * Assigned in onCreateView; every click listener below reads it, so none may run before that.
     */
    private lateinit var fragmentChangepasswordBinding: FragmentChangepasswordBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        fragmentChangepasswordBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_changepassword, container, false
        )

        fragmentChangepasswordBinding.backButton.setOnClickListener {
                // The keyboard is hidden before removal, while the focused view still belongs to
                // the window.
                val context = requireContext()
                hideKeyboard(context)
                // commitAllowingStateLoss lets the removal go through even after the activity
                // saved its state, instead of throwing; the cost is that the removal may not be
                // restored.
                parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss();
            }

        fragmentChangepasswordBinding.submit.setOnClickListener {

            // Checks run in order and stop at the first failure, so only one toast shows; text is
            // not trimmed, so a field holding only spaces counts as filled.
            if (fragmentChangepasswordBinding.oldpasswordEdittext.text.toString().isEmpty()) {
                Toast.makeText(context, "Old Password cannot be Empty!!", Toast.LENGTH_SHORT).show()
            } else if (fragmentChangepasswordBinding.newpasswordEdittext.text.toString().isEmpty()) {
                Toast.makeText(context, "New Password cannot be Empty!!", Toast.LENGTH_SHORT).show()
            } else if (fragmentChangepasswordBinding.confirmpasswordEdittext.text.toString()
                    .isEmpty()
            ) {
                Toast.makeText(
                    context,
                    "Confirm Password cannot be Empty!!",
                    Toast.LENGTH_SHORT
                ).show()
            } else if (fragmentChangepasswordBinding.newpasswordEdittext.text.toString() == fragmentChangepasswordBinding.confirmpasswordEdittext.text.toString()
            ) {
                // Reached only when new and confirm are exactly equal: "abc" and "abc" gets here,
                // while "abc" and "Abc" falls to the mismatch toast.
                changePassword(
                    fragmentChangepasswordBinding.oldpasswordEdittext.text.toString(),
                    fragmentChangepasswordBinding.newpasswordEdittext.text.toString(),
                    fragmentChangepasswordBinding.confirmpasswordEdittext.text.toString()
                )

            } else {
                Toast.makeText(context, "Password doesn't match!!", Toast.LENGTH_SHORT).show()
            }

        }

        fragmentChangepasswordBinding.showpassword1.setOnClickListener {
            // Each show/hide pair swaps visibility so that only one icon of the pair is visible at
            // a time.
            fragmentChangepasswordBinding.showpassword1.visibility = View.GONE
            fragmentChangepasswordBinding.hidepassword1.visibility = View.VISIBLE
            fragmentChangepasswordBinding.oldpasswordEdittext.inputType =
                InputType.TYPE_TEXT_VARIATION_PASSWORD;
        }

        fragmentChangepasswordBinding.showpassword2.setOnClickListener {
            fragmentChangepasswordBinding.showpassword2.visibility = View.GONE
            fragmentChangepasswordBinding.hidepassword2.visibility = View.VISIBLE
            fragmentChangepasswordBinding.newpasswordEdittext.inputType =
                InputType.TYPE_TEXT_VARIATION_PASSWORD
        }

        fragmentChangepasswordBinding.showpassword3.setOnClickListener {
            fragmentChangepasswordBinding.showpassword3.visibility = View.GONE
            fragmentChangepasswordBinding.hidepassword3.visibility = View.VISIBLE
            fragmentChangepasswordBinding.confirmpasswordEdittext.inputType =
                InputType.TYPE_TEXT_VARIATION_PASSWORD
        }

        fragmentChangepasswordBinding.hidepassword1.setOnClickListener {
            fragmentChangepasswordBinding.showpassword1.visibility = View.VISIBLE
            fragmentChangepasswordBinding.hidepassword1.visibility = View.GONE
            // TYPE_CLASS_TEXT combined with TYPE_TEXT_VARIATION_PASSWORD is the standard masked
            // text password input.
            fragmentChangepasswordBinding.oldpasswordEdittext.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }

        fragmentChangepasswordBinding.hidepassword2.setOnClickListener {
            fragmentChangepasswordBinding.showpassword2.visibility = View.VISIBLE
            fragmentChangepasswordBinding.hidepassword2.visibility = View.GONE
            fragmentChangepasswordBinding.newpasswordEdittext.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }

        fragmentChangepasswordBinding.hidepassword3.setOnClickListener {
            fragmentChangepasswordBinding.showpassword3.visibility = View.VISIBLE
            fragmentChangepasswordBinding.hidepassword3.visibility = View.GONE
            fragmentChangepasswordBinding.confirmpasswordEdittext.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }

        return fragmentChangepasswordBinding.root;
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Passing true makes the callback active as soon as it is added.
        val callback = object : OnBackPressedCallback(true /* enabled by default */) {
            override fun handleOnBackPressed() {
                // Handle the back button event
                parentFragmentManager.beginTransaction().remove(this@ChangepasswordFragment)
                    .commitAllowingStateLoss();
            }
        }
        // Registering with this fragment as lifecycle owner ties the callback to the fragment, so
        // it is dropped when the fragment is destroyed and does not go on intercepting back
        // presses.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    private fun changePassword(oldPassword:String,newPassword:String,confirmPassword:String){
        // The dialog stays up until one of the two callbacks below hides it.
        UiUtils.showLoadingDialog(requireContext())
        // The !! throws if getInstance() returns null. userId is sent as a string, with the stored
        // token, and both new and confirm values are passed.
        ApiClient.getInstance()!!.`interface`.changePassword(
            preferenceHelper.userId.toString(), preferenceHelper.token,
            oldPassword,newPassword,confirmPassword
        ).enqueue(object : Callback<UserStatusModel> {
            override fun onResponse(call: Call<UserStatusModel>, response: Response<UserStatusModel>) {
                // Hidden before the isAdded check so the dialog is dismissed even if the user
                // already left this screen.
                UiUtils.hideLoadingDialog()
                // Once detached, requireContext() and parentFragmentManager would throw, so the
                // response is dropped.
                if (!isAdded) return
                if (response.body() != null && response.body()!!.success) {

                    Toast.makeText(requireContext(),"Password changes successfully!!",Toast.LENGTH_SHORT).show()
                    parentFragmentManager.beginTransaction().remove(this@ChangepasswordFragment)
                        .commitAllowingStateLoss();
                } else{
                    // A null body, such as an HTTP error response, reaches neither branch and
                    // shows nothing to the user.
                    if(response.body() != null && !response.body()!!.success) {
                        Log.e("Success", response.body()!!.error)
                        Toast.makeText(requireContext(), response.body()!!.error, Toast.LENGTH_SHORT)
                            .show()
                    }
                }

            }

            // Called for network or conversion errors; it only logs and touches no context, so it
            // needs no isAdded check.
            override fun onFailure(call: Call<UserStatusModel>, t: Throwable) {
                UiUtils.hideLoadingDialog()
                Log.e("exception",t.toString())
            }

        })

    }

    private fun hideKeyboard(context: Context) {
        // currentFocus is null when no view has focus, and then a null window token is passed on.
        val view = requireActivity().currentFocus
        val inputMethodManager = (context.getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager)

        inputMethodManager.hideSoftInputFromWindow(
            view?.windowToken, 0
        )
    }

}
