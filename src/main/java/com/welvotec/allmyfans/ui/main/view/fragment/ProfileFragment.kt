/*
 * Profile tab screen: it inflates the profile layout, wires each menu entry to open another
 * screen, and loads the signed-in user's cached details from PreferenceConfig. Most entries add a
 * new fragment on top of this one in R.id.container, and the edit button opens
 * EditprofileActivity. The dark-mode switch saves the choice through ModeConfig and restarts
 * BottomNavigationActivity. On each start it loads images and name from preferences, then asks the
 * API for follower counts and the date. Logout confirms in a dialog, calls the sign-out endpoint,
 * and on success clears preferences and opens SigninActivity.
 */
package com.welvotec.allmyfans.ui.main.view.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.GlideException
import com.google.android.material.shape.CornerFamily
import com.welvotec.allmyfans.R
import com.welvotec.allmyfans.data.api.ApiClient
import com.welvotec.allmyfans.data.model.UserModel
import com.welvotec.allmyfans.data.model.UserStatusModel
import com.welvotec.allmyfans.data.repository.ModeConfig
import com.welvotec.allmyfans.data.repository.PreferenceConfig
import com.welvotec.allmyfans.databinding.AlertdialogLogoutBinding
import com.welvotec.allmyfans.databinding.FragmentProfileBinding
import com.welvotec.allmyfans.ui.main.view.activity.BottomNavigationActivity
import com.welvotec.allmyfans.ui.main.view.activity.EditprofileActivity
import com.welvotec.allmyfans.ui.main.view.activity.SigninActivity
import com.welvotec.allmyfans.utils.UiUtils
import eightbitlab.com.blurview.RenderScriptBlur
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProfileFragment : Fragment() {
    /**
     * Assigned only in onCreateView; onStart, blurBackground and both network callbacks read it,
     * so none of them may run before the view is created.
     */
    private lateinit var fragmentProfileBinding: FragmentProfileBinding
    /**
     * Lazy and built on requireContext(), so the first read must happen while the fragment is
     * attached; onStart is the first reader here.
     */
    private val preferenceHelper by lazy {
        PreferenceConfig(requireContext())
    }
    /**
     * modeHelper is first read in onCreateView to set the switch state, which creates it there.
     */
    private val modeHelper by lazy {
        ModeConfig(requireContext())
    }

    @SuppressLint("SetTextI18n", "ResourceType")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        fragmentProfileBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_profile,
            container,
            false
        )
        // Only the exact strings "1" and "0" change visibility; a missing key or any other value
        // leaves the referrals row as the layout declares it.
        val sharedPref = PreferenceManager.getDefaultSharedPreferences(requireContext())
        if (sharedPref.getString("is_referral_enabled", "") == "1") {
            fragmentProfileBinding.referrals.visibility = View.VISIBLE
        } else if (sharedPref.getString("is_referral_enabled", "") == "0") {
            fragmentProfileBinding.referrals.visibility = View.GONE
        }
        // The switch is set here before its listener is attached at the end of this method, so
        // restoring the saved state does not trigger the activity restart.
        if (modeHelper.darkMode) {
            fragmentProfileBinding.darkmodeSwitch.isChecked = true
        } else if (modeHelper.darkMode == false) {
            fragmentProfileBinding.darkmodeSwitch.isChecked = false
        }
        // Rebuilds the existing shape with all four corners rounded at a corner size of 10F,
        // keeping any other shape settings from the layout.
        fragmentProfileBinding.profilePic.shapeAppearanceModel =
            fragmentProfileBinding.profilePic.shapeAppearanceModel.toBuilder()
                .setTopRightCorner(CornerFamily.ROUNDED, 10F)
                .setBottomRightCorner(CornerFamily.ROUNDED, 10F)
                .setTopLeftCorner(CornerFamily.ROUNDED, 10F)
                .setBottomLeftCorner(CornerFamily.ROUNDED, 10F)
                .build()

        fragmentProfileBinding.myProfile.setOnClickListener {
            val myprofileFragment = MyprofileFragment()
            // add keeps this fragment underneath instead of replacing it. addToBackStack lets Back
            // pop the new screen. commitAllowingStateLoss does not throw if the activity state was
            // already saved, but the transaction can then be lost on restore.
            parentFragmentManager.beginTransaction().add(
                R.id.container,
                myprofileFragment
            ).addToBackStack(null).commitAllowingStateLoss()
        }
        fragmentProfileBinding.referrals.setOnClickListener {
            val refferalsFragment = RefferalsFragment()
            parentFragmentManager.beginTransaction().add(
                R.id.container,
                refferalsFragment
            ).addToBackStack(null).commitAllowingStateLoss()
        }
        fragmentProfileBinding.videoCallRequests.setOnClickListener {
            val videocallRequestsFragment = VideocallRequestsFragment()
            parentFragmentManager.beginTransaction().add(
                R.id.container,
                videocallRequestsFragment
            ).addToBackStack(null).commitAllowingStateLoss()
        }
        fragmentProfileBinding.logout.setOnClickListener {
            // Uses a custom inflated layout for the buttons, so the dialog's own positive and
            // negative buttons are not used.
            val builder = AlertDialog.Builder(requireActivity(), R.style.MyDialogTheme)
            val alertdialogLogoutBinding = DataBindingUtil.inflate<AlertdialogLogoutBinding>(
                inflater,
                R.layout.alertdialog_logout, null, false
            )
            builder.setView(alertdialogLogoutBinding.root)
            val alertDialog = builder.create()
            alertDialog.show()
            // performLogout only starts the request, so the dialog closes at once; the user sees
            // the loading dialog until the API answers.
            alertdialogLogoutBinding.btnPositive.setOnClickListener {
                performLogout()
                alertDialog.dismiss()
            }
            alertdialogLogoutBinding.btnNegative.setOnClickListener {
                alertDialog.dismiss()
            }
        }
        fragmentProfileBinding.bookmarks.setOnClickListener {
            val mybookmarksFragment = MybookmarksFragment()
            parentFragmentManager.beginTransaction().add(
                R.id.container,
                mybookmarksFragment
            ).addToBackStack(null).commitAllowingStateLoss()
        }
        fragmentProfileBinding.myCards.setOnClickListener {
            val mycardsFragment = MycardsFragment()
            parentFragmentManager.beginTransaction().add(
                R.id.container,
                mycardsFragment
            ).commitAllowingStateLoss()
        }
        fragmentProfileBinding.myWallet.setOnClickListener {
            val walletFragment = WalletFragment()
            parentFragmentManager.beginTransaction().add(
                R.id.container,
                walletFragment
            ).commitAllowingStateLoss()
        }
        fragmentProfileBinding.addBanks.setOnClickListener {
            // The new fragment receives the string "add bank" under "key" as its arguments.
            val bundle = Bundle()
            bundle.putString("key", "add bank")
            val bankaccountsFragment = BankaccountsFragment()
            bankaccountsFragment.arguments = bundle
            parentFragmentManager.beginTransaction().add(
                R.id.container,
                bankaccountsFragment
            ).commitAllowingStateLoss()
        }
        fragmentProfileBinding.followingText.setOnClickListener {
            val followingFragment = FollowingFragment()
            parentFragmentManager.beginTransaction().add(
                R.id.container,
                followingFragment
            ).addToBackStack(null).commitAllowingStateLoss()
        }
        fragmentProfileBinding.followersText.setOnClickListener {
            val followersFragment = FollowersFragment()
            parentFragmentManager.beginTransaction().add(
                R.id.container,
                followersFragment
            ).addToBackStack(null).commitAllowingStateLoss()
        }
        fragmentProfileBinding.settings.setOnClickListener {
            val settingsFragment = SettingsFragment()
            parentFragmentManager.beginTransaction().add(
                R.id.container,
                settingsFragment
            ).commitAllowingStateLoss()
        }
        fragmentProfileBinding.lists.setOnClickListener {
            val listsFragment = ListsFragment()
            parentFragmentManager.beginTransaction().add(
                R.id.container,
                listsFragment
            ).addToBackStack(null).commitAllowingStateLoss()
        }
        fragmentProfileBinding.helpSupport.setOnClickListener {
            val helpandsupportFragment = HelpandsupportFragment()
            parentFragmentManager.beginTransaction().add(
                R.id.container,
                helpandsupportFragment
            ).addToBackStack(null).commitAllowingStateLoss()
        }
        fragmentProfileBinding.editButton.setOnClickListener {
            val intentEP = Intent(requireContext(), EditprofileActivity::class.java)
            startActivity(intentEP)

        }
        // buttonView is unused; only isChecked decides the mode. The preference is written before
        // setDefaultNightMode so the restarted activity reads the new value.
        fragmentProfileBinding.darkmodeSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            val intent = Intent(requireContext(), BottomNavigationActivity::class.java)
            if (isChecked) {
                modeHelper.darkMode = true
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                Log.e("check","1")
            } else {
                Log.e("check","0")
                modeHelper.darkMode = false
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            }
            // Starts a fresh BottomNavigationActivity and finishes the current host, so the whole
            // screen stack is rebuilt under the new night mode.
            startActivity(intent)
            requireActivity().finish()

        }
        blurBackground()

        return fragmentProfileBinding.root
    }


    /**
     * Runs on every start, including a return from EditprofileActivity, so edited images and name
     * are shown again and the profile request is sent each time.
     */
    override fun onStart() {
        super.onStart()
        try {
            // The verified badge is stored as a string and parsed into a Uri before Glide loads
            // it.
            val uri = Uri.parse(preferenceHelper.getverifiedBadge())
            Glide.with(this).load(preferenceHelper.cover)

                .into(fragmentProfileBinding.coverPicture)
            Glide.with(this).load(preferenceHelper.picture)
                .into(fragmentProfileBinding.profilePic)
            Glide.with(this).load(uri)
                .into(fragmentProfileBinding.verifiedBadge)
            Log.e("sdffsf", preferenceHelper.cover)
            // profileDetails is called inside the try block, so it is skipped if one of the calls
            // above throws a GlideException.
            profileDetails()
        } catch (e: GlideException) {
            e.printStackTrace()
        }
        // Name and username are set outside the try block, so they are written even when the image
        // loading throws.
        fragmentProfileBinding.profileName.text = preferenceHelper.name
        fragmentProfileBinding.username.text = "@" + preferenceHelper.username
    }

    /**
     * Both blur views sample the activity's content root, so whatever is drawn behind them is
     * blurred at radius 20f.
     */
    private fun blurBackground() {
        val radius = 20f

        val decorView: View = requireActivity().window.decorView
        val rootView: ViewGroup =
            decorView.findViewById<View>(android.R.id.content) as ViewGroup
        val windowBackground = decorView.background

        // setFrameClearDrawable uses the window background so transparent areas blur against it.
        // setBlurAutoUpdate redraws the blur as the content changes.
        fragmentProfileBinding.blurView.setupWith(rootView)
            .setFrameClearDrawable(windowBackground)
            .setBlurAlgorithm(RenderScriptBlur(requireContext()))
            .setBlurRadius(radius)
            .setBlurAutoUpdate(true)
            .setHasFixedTransformationMatrix(true);
        fragmentProfileBinding.blurView2.setupWith(rootView)
            .setFrameClearDrawable(windowBackground)
            .setBlurAlgorithm(RenderScriptBlur(requireContext()))
            .setBlurRadius(radius)
            .setBlurAutoUpdate(true)
            .setHasFixedTransformationMatrix(true)


    }

    private fun profileDetails() {
        // The loading dialog is hidden in both onResponse and onFailure, so every finished call
        // closes it.
        UiUtils.showLoadingDialog(requireContext())
        // userId is sent as its string form, and the token is passed to profile as a second
        // argument.
        val call: Call<UserModel> = ApiClient.getInstance()!!
            .getInterface().profile(preferenceHelper.userId.toString(), preferenceHelper.token)
        call.enqueue(object : Callback<UserModel> {
            @SuppressLint("SetTextI18n")
            override fun onResponse(
                call: Call<UserModel>,
                response: Response<UserModel>
            ) {
                UiUtils.hideLoadingDialog()
                // A null body, for example on an HTTP error, matches neither branch, so only the
                // dialog is hidden and nothing is shown to the user.
                if (response.body()?.success == true) {
                    try {
                        fragmentProfileBinding.followersNumber.text =
                            response.body()?.data?.totalFollowers
                        fragmentProfileBinding.followingNumber.text =
                            response.body()?.data?.totalFollowings
                        // The !! on body and data throws if either is null; the catch below logs
                        // that and leaves the previous texts in place.
                        fragmentProfileBinding.date.text =
                            response.body()!!.data.updatedFormatted
                    } catch (e: Exception) {
                        Log.e("exception", e.toString())
                    }
                } else if (response.body()?.success == false) {
                    // The callback can arrive after the fragment is detached, and requireContext()
                    // would then throw, so the toast is shown only while the fragment is added.
                    if (isAdded) Toast.makeText(
                        requireContext(),
                        response.body()!!.error,
                        Toast.LENGTH_SHORT
                    ).show()
                    Log.e("Success", response.body()!!.error)
                }
            }

            @SuppressLint("LogNotTimber")
            override fun onFailure(call: Call<UserModel>, t: Throwable) {
                UiUtils.hideLoadingDialog()
                Log.e("exception", t.toString())
            }

        })
    }

    /**
     * The activity is captured before the call is queued so the callback can still navigate
     * without calling requireActivity() after detach.
     */
    private fun performLogout() {
        UiUtils.showLoadingDialog(requireContext())
        val hostActivity = requireActivity()
        val call: Call<UserStatusModel> = ApiClient.getInstance()!!.getInterface().performSignout(
            preferenceHelper.userId.toString(),
            preferenceHelper.token
        )
        call.enqueue(object : Callback<UserStatusModel> {
            override fun onResponse(
                call: Call<UserStatusModel>,
                response: Response<UserStatusModel>
            ) {
                UiUtils.hideLoadingDialog()
                // Preferences are cleared only on a confirmed success; a failed call or a false
                // result leaves the user signed in on this screen.
                if (response.body()?.success == true) {
                    // Clearing happens before SigninActivity starts, so the new screen sees no
                    // stored user or token.
                    preferenceHelper.clearPrefs()
                    val intent = Intent(hostActivity, SigninActivity::class.java)
                    hostActivity.startActivity(intent)
                    // Finishing the host removes the signed-in screens so Back cannot return to
                    // them.
                    hostActivity.finish()
                } else if (response.body()?.success == false) {
                    Log.e("Success", response.body()!!.error)
                }
            }

            @SuppressLint("LogNotTimber")
            override fun onFailure(call: Call<UserStatusModel>, t: Throwable) {
                UiUtils.hideLoadingDialog()
                Log.e("exception", t.toString())
            }
        })
    }
}
