/*
 * Settings menu that opens each sub-screen by adding a new fragment into R.id.container through
 * the parent fragment manager. Edit profile starts a separate activity instead. Because the
 * transactions use add rather than replace, this fragment stays in the container under the opened
 * screen. Only payments and delete account are recorded on the back stack. The on-screen back
 * button and the system back press both remove this fragment with a plain transaction instead of
 * popping the back stack.
 */
package com.welvotec.allmyfans.ui.main.view.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.welvotec.allmyfans.R
import com.welvotec.allmyfans.databinding.FragmentSettingsBinding
import com.welvotec.allmyfans.ui.main.view.activity.EditprofileActivity

class SettingsFragment : Fragment() {
    private lateinit var fragmentSettingsBinding: FragmentSettingsBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        //create a instance of FragmentSettingsBinding and inflate the layout
        fragmentSettingsBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_settings,
            container,
            false
        )
        //go to the payment screen
        fragmentSettingsBinding.payments.setOnClickListener {
            val paymentsFragment= PaymentsFragment()
            // addToBackStack(null) records the transaction without a name, so popping the back
            // stack removes the payments screen again. commitAllowingStateLoss lets the commit run
            // even after state is saved, at the cost of the change being lost if the activity is
            // recreated.
            this.parentFragmentManager.beginTransaction().add(R.id.container,paymentsFragment).addToBackStack(null).commitAllowingStateLoss()
        }
        // go to the delete account screen
        fragmentSettingsBinding.deleteAccount.setOnClickListener {
            val deleteaccountFragment= DeleteaccountFragment()
            this.parentFragmentManager.beginTransaction().add(R.id.container,deleteaccountFragment).addToBackStack(null).commitAllowingStateLoss()
        }
        //go to the changepassword screen
        fragmentSettingsBinding.changePassword.setOnClickListener {
            val changepasswordFragment= ChangepasswordFragment()
            // Unlike payments and delete account, this transaction is not added to the back stack,
            // so popping the stack does not undo it. The same holds for kyc and both bank entries.
            this.parentFragmentManager.beginTransaction().add(R.id.container,changepasswordFragment).commitAllowingStateLoss()
        }
        //go to the kyc screen
        fragmentSettingsBinding.kycUpdate.setOnClickListener {
            val kycFragment= KycFragment()
            this.parentFragmentManager.beginTransaction().add(R.id.container,kycFragment).commitAllowingStateLoss()
        }
        // go to the bankaccount screen
        fragmentSettingsBinding.myBanks.setOnClickListener {
            val bundle = Bundle()
            // Both bank entries open the same BankaccountsFragment. The string stored under "key"
            // ("mybank" here, "add bank" below) is the only thing that tells the two apart.
            bundle.putString("key", "mybank")
            val bankaccountsFragment= BankaccountsFragment()
            bankaccountsFragment.arguments = bundle
            this.parentFragmentManager.beginTransaction().add(R.id.container,bankaccountsFragment).commitAllowingStateLoss()
        }
        // go to the add bank screen
        fragmentSettingsBinding.addBank.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("key", "add bank")
            val bankaccountsFragment= BankaccountsFragment()
            bankaccountsFragment.arguments = bundle
            this.parentFragmentManager.beginTransaction().add(R.id.container,bankaccountsFragment).commitAllowingStateLoss()
        }
        // go to the editprofile screen
        fragmentSettingsBinding.editProfile.setOnClickListener {
            val intentEP= Intent(requireContext(), EditprofileActivity::class.java)
            startActivity(intentEP)
        }
        fragmentSettingsBinding.backButton.setOnClickListener{
            // Removes only this fragment. Any sub-screen added on top of it stays in the
            // container.
            this.parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
        
        return fragmentSettingsBinding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // To detect system Back Button on Android Device:
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The qualified this@SettingsFragment is needed because a bare this here refers to
                // the callback object.
                this@SettingsFragment.parentFragmentManager.beginTransaction().remove(this@SettingsFragment).commitAllowingStateLoss()
            }
        }
        // Registering with this fragment as lifecycle owner keeps the callback active only while
        // the fragment is at least started. The callback is dropped when the fragment is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

}
