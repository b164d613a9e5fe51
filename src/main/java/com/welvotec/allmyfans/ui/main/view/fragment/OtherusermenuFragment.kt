/*
 * Shows a menu of actions about another user: block them, ask them for a video call at a chosen
 * date and time, or toggle them as a favourite. Each action sends an asynchronous request built
 * from the stored session user id and token plus the target user's id. A favourite flag in an
 * activity-scoped view model drives the star icon and label, and a successful toggle writes the
 * new flag back so every observer updates. The video-call date and time come from a date picker
 * and then a time picker, and this fragment is the listener for both.
 */
package com.welvotec.allmyfans.ui.main.view.fragment

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.format.DateFormat
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.TimePicker
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders

import com.welvotec.allmyfans.R
import com.welvotec.allmyfans.data.api.ApiClient
import com.welvotec.allmyfans.data.model.UserModel
import com.welvotec.allmyfans.data.repository.PreferenceConfig
import com.welvotec.allmyfans.databinding.AlertdialogBlockuserBinding
import com.welvotec.allmyfans.databinding.AlertdialogRequestvideocallBinding
import com.welvotec.allmyfans.databinding.FragmentOtherusermenuBinding
import com.welvotec.allmyfans.ui.main.viewmodel.FavoriteUserViewModel
import com.welvotec.allmyfans.utils.UiUtils

import java.util.Calendar

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OtherusermenuFragment : Fragment(), DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {
    /**
     * Seed values for the pickers, refilled from the current clock each time a picker is opened.
     */
    private var day = 0
    private var month: Int = 0
    private var year: Int = 0
    private var hour: Int = 0
    private var minutes: Int = 0
    /**
     * Values the user picked; mymonth is stored one-based, so it can go straight into the request
     * text.
     */
    private var myday = 0
    private var mymonth: Int = 0
    private var myyear: Int = 0
    private var myhour: Int = 0
    private var myminutes: Int = 0
    private lateinit var fragmentOtherusermenuBinding: FragmentOtherusermenuBinding
    private lateinit var alertdialogRequestvideocallBinding: AlertdialogRequestvideocallBinding
    private var favModel: FavoriteUserViewModel? = null

    /**
     * Lazy, so requireContext() runs only on first use, once the fragment is attached.
     */
    private val preferenceHelper: PreferenceConfig by lazy {
        PreferenceConfig(requireContext())}

    /**
     * Set in onCreateView; the click handlers and sendVideocallRequest read it and must run after
     * that.
     */
    lateinit var userId : String

    /**
     * Reads the target user from the arguments, starts watching the shared favourite flag, and
     * wires the four click targets.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A missing argument does not fail here: toString() on null yields the text "null", which
        // is then sent as the id.
        userId = arguments?.getString("userId").toString()
        fragmentOtherusermenuBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_otherusermenu, container, false)
        // Scoped to the activity, so other fragments in the same activity share this favourite
        // flag.
        favModel = ViewModelProviders.of(requireActivity()).get(FavoriteUserViewModel::class.java)
        // Tied to the view lifecycle, so the observer stops when this view is destroyed.
        favModel!!.favUser.observe(viewLifecycleOwner, {
            favUserManagement(it.toString())
        })
        fragmentOtherusermenuBinding.blankSpace.setOnClickListener {
            // A tap outside the menu closes it; commitAllowingStateLoss lets the removal go
            // through even after state is saved.
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
        fragmentOtherusermenuBinding.blockuser.setOnClickListener {
            val builder = AlertDialog.Builder(
                requireActivity(),
                R.style.MyDialogTheme
            )
            val alertdialogBlockuserBinding: AlertdialogBlockuserBinding =
                DataBindingUtil.inflate(
                    inflater,
                    R.layout.alertdialog_blockuser,
                    null,
                    false
                )
            builder.setView(alertdialogBlockuserBinding.root)
            val alertDialog = builder.create()
            alertDialog.show()

            alertdialogBlockuserBinding.btnPositive.setOnClickListener{
                blockUser(userId)
                alertDialog.dismiss()
            }

            alertdialogBlockuserBinding.btnNegative.setOnClickListener{
                alertDialog.dismiss()
            }
        }
        fragmentOtherusermenuBinding.requestVideocall.setOnClickListener {
            val builder = AlertDialog.Builder(
                requireActivity(),
                R.style.MyDialogTheme
            )
            // Kept in a field rather than a local because onTimeSet, called later by the time
            // picker, writes the chosen value into this dialog's edit text.
            alertdialogRequestvideocallBinding =
                DataBindingUtil.inflate(
                    inflater,
                    R.layout.alertdialog_requestvideocall,
                    null,
                    false
                )
            builder.setView(alertdialogRequestvideocallBinding.root)
            val alertDialog = builder.create()
            alertDialog.show()

            alertdialogRequestvideocallBinding.adddatetimeEdittext.setOnClickListener {
                // The date picker opens on today's date, and this fragment receives the result in
                // onDateSet.
                val c: Calendar = Calendar.getInstance()
                year = c[Calendar.YEAR]
                month = c[Calendar.MONTH]
                day = c[Calendar.DAY_OF_MONTH]
                val datePickerDialog: DatePickerDialog =
                    DatePickerDialog(requireContext(), this, year, month, day)
                datePickerDialog.show()

                // The buttons are recoloured only after show(), since the dialog builds its
                // buttons when it is shown.
                datePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                    .setTextColor(Color.BLACK)
                datePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE)
                    .setTextColor(Color.BLACK)
            }

            alertdialogRequestvideocallBinding.btnPositive.setOnClickListener{
                // The request is sent only when a date and time have been filled in; otherwise a
                // toast asks for them and the dialog stays open.
                if (alertdialogRequestvideocallBinding.adddatetimeEdittext.length() > 0) {
                    var dateTime = alertdialogRequestvideocallBinding.adddatetimeEdittext.text.toString()
                    sendVideocallRequest(dateTime.trim())
                    alertDialog.dismiss()
                } else {
                    Toast.makeText(context, "Add date and time..", Toast.LENGTH_SHORT).show()
                }
            }

            alertdialogRequestvideocallBinding.btnNegative.setOnClickListener{
                alertDialog.dismiss()
            }
        }
        fragmentOtherusermenuBinding.makefavLayout.setOnClickListener {
            saveFavoriteUser(userId)
        }
        return fragmentOtherusermenuBinding.root
    }

    /**
     * Second step of the picker chain: it stores the date and opens a time picker set to the
     * current time, using the device's 12- or 24-hour setting.
     */
    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        myyear = year
        // DatePicker months are zero-based, so a picked month of 0 is stored as 1.
        mymonth = month + 1
        myday = dayOfMonth
        val c: Calendar = Calendar.getInstance()
        hour = c[Calendar.HOUR_OF_DAY]
        minutes = c[Calendar.MINUTE]
        val timePickerDialog: TimePickerDialog =
            TimePickerDialog(requireContext(), this, hour, minutes, DateFormat.is24HourFormat(requireContext()))
        timePickerDialog.show()
        timePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK)
        timePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK)
    }

    override fun onTimeSet(view: TimePicker, hourOfDay: Int, minute: Int) {
        myhour = hourOfDay
        myminutes = minute
        // Parts are not zero-padded: year Y, month 3, day 7, hour 9, minute 5 gives "Y-3-7
        // 9:5:00".
        alertdialogRequestvideocallBinding.adddatetimeEdittext.setText("$myyear-$mymonth-$myday $myhour:$myminutes:00")
    }

    /**
     * Matches the flag as a number: 0 shows an empty star with the make-favourite label, and 1
     * shows a filled star with the remove label. Any other number leaves the view unchanged.
     */
    private fun favUserManagement(favUser: String) {
        if (favUser.toInt() == 0){
            fragmentOtherusermenuBinding.favIcon.setImageResource(R.drawable.ic_star_24dp)
            fragmentOtherusermenuBinding.makeFavorite.text = getString(R.string.make_favorite)
        }else if (favUser.toInt() == 1){
            fragmentOtherusermenuBinding.favIcon.setImageResource(R.drawable.ic_starfilled_24dp)
            fragmentOtherusermenuBinding.makeFavorite.text = getText(R.string.remove_favourites)
        }
    }

    /**
     * Blocks the user with a fixed reason text. The loading dialog is shown before the call and
     * hidden first in both callbacks.
     */
    private fun blockUser(userId: String) {
        UiUtils.showLoadingDialog(requireContext())
        val call: Call<UserModel> = ApiClient.getInstance()!!.`interface`.blockAndUnblock(
            preferenceHelper.userId.toString(),
            preferenceHelper.token,
            userId,
            "Unwanted posts"
        )
        call.enqueue(object : Callback<UserModel> {
            override fun onResponse(call: Call<UserModel>, response: Response<UserModel>) {
                UiUtils.hideLoadingDialog()
                // The callback can arrive after the fragment is detached, and the context and
                // fragment-manager calls below would then fail, so it stops here.
                if (!isAdded) return
                if (response.body() != null && response.body()!!.success) {
                    Toast.makeText(context, response.body()!!.message, Toast.LENGTH_SHORT)
                        .show()
                    // On success, HomeFragment is added on top of R.id.container, and this menu is
                    // not removed.
                    val homeFragment = HomeFragment()
                    parentFragmentManager
                        .beginTransaction()
                        .add(
                            R.id.container,
                            homeFragment
                        )
                        .commitAllowingStateLoss()
                } else if (response.body() != null && !response.body()!!.success) {
                    Log.e("Success", response.body()!!.error)
                    Toast.makeText(
                        context,
                        response.body()!!.error,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            override fun onFailure(call: Call<UserModel>, t: Throwable) {
                UiUtils.hideLoadingDialog()
                Log.e("exception", t.toString())
            }
        })
    }

    /**
     * One endpoint both adds and removes a favourite. The server's message text decides which way
     * the toggle went, and only those two exact messages update the UI.
     */
    private fun saveFavoriteUser(userId: String) {
        UiUtils.showLoadingDialog(requireContext())
        val call: Call<UserModel> = ApiClient.getInstance()!!.`interface`.saveFavUser(
            preferenceHelper.userId.toString(),
            preferenceHelper.token,
            userId
        )
        call.enqueue(object : Callback<UserModel> {
            override fun onResponse(call: Call<UserModel>, response: Response<UserModel>) {
                UiUtils.hideLoadingDialog()
                if (!isAdded) return
                if (response.body() != null && response.body()!!.success && response.body()!!.message.equals("Added to favorite list")) {
                    fragmentOtherusermenuBinding.favIcon.setImageResource(R.drawable.ic_starfilled_24dp)
                    // Setting the shared flag to 1 drives favUserManagement through the observer,
                    // plus any other observer in the same activity.
                    favModel = ViewModelProviders.of(requireActivity()).get(FavoriteUserViewModel::class.java)
                    favModel!!.setFavUser(1)
                    Toast.makeText(requireContext(), response.body()!!.message, Toast.LENGTH_SHORT).show()
                    // The menu closes itself after a successful toggle.
                    parentFragmentManager.beginTransaction().remove(this@OtherusermenuFragment).commitAllowingStateLoss()
                } else if (response.body() != null && response.body()!!.success && response.body()!!.message.equals("Removed from favorites.")) {
                    fragmentOtherusermenuBinding.favIcon.setImageResource(R.drawable.ic_star_24dp)
                    favModel = ViewModelProviders.of(requireActivity()).get(FavoriteUserViewModel::class.java)
                    // Same as the add branch, but the flag is set to 0, which brings back the
                    // empty star and the make-favourite label.
                    favModel!!.setFavUser(0)
                    Toast.makeText(requireContext(), response.body()!!.message, Toast.LENGTH_SHORT).show()
                    parentFragmentManager.beginTransaction().remove(this@OtherusermenuFragment).commitAllowingStateLoss()
                } else if (response.body() != null && !response.body()!!.success) {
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
     * Sends the trimmed date-time text along with the fragment's userId field, not a parameter.
     * The menu closes only when the server reports success.
     */
    private fun sendVideocallRequest(dateTime:String) {
        UiUtils.showLoadingDialog(requireContext())
        val call: Call<UserModel> = ApiClient.getInstance()!!.`interface`.sendVideocallRequest(
            preferenceHelper.userId.toString(),
            preferenceHelper.token,
            userId,
            dateTime
        )
        call.enqueue(object : Callback<UserModel> {
            override fun onResponse(call: Call<UserModel>, response: Response<UserModel>) {
                UiUtils.hideLoadingDialog()
                if (!isAdded) return
                if (response.body() != null && response.body()!!.success) {
                    Toast.makeText(
                        requireContext(),
                        "Video Call Request Sent Successfully!!",
                        Toast.LENGTH_SHORT
                    ).show()
                    parentFragmentManager.beginTransaction().remove(this@OtherusermenuFragment).commitAllowingStateLoss()
                } else if (response.body() != null && !response.body()!!.success) {
                    Log.e("Success", response.body()!!.error)
                    Toast.makeText(requireContext(), "Request Failed!!", Toast.LENGTH_SHORT).show()
                }
            }

            // On a network failure the error is only logged, and the menu stays open.
            override fun onFailure(call: Call<UserModel>, t: Throwable) {
                UiUtils.hideLoadingDialog()
                Log.e("exception", t.toString())
            }
        })
    }
}
