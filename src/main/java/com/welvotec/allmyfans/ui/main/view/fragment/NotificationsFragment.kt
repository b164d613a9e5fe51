/*
 * Shows the signed-in user's notifications in a RecyclerView with two chips, "all" and "payments",
 * that switch between the full list and a payments-only subset. When the view is created, the
 * fragment clears the app's status-bar notifications and starts an asynchronous Retrofit request.
 * The callback stores the returned list in notificationsList and rebuilds notificationsList2 from
 * the entries whose actionUrl is "payments". The chip click listeners read those two lists at
 * click time, so a click before the first response arrives binds an empty list. clearNotification
 * asks the server to clear notifications and then reloads through the same path.
 */
package com.welvotec.allmyfans.ui.main.view.fragment

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.welvotec.allmyfans.R
import com.welvotec.allmyfans.data.api.ApiClient
import com.welvotec.allmyfans.data.model.NotificationModel
import com.welvotec.allmyfans.data.model.UserModel
import com.welvotec.allmyfans.data.model.UserStatusModel
import com.welvotec.allmyfans.data.repository.PreferenceConfig
import com.welvotec.allmyfans.databinding.FragmentNotificationsBinding
import com.welvotec.allmyfans.ui.main.view.adapter.NotificationAdapter
import com.welvotec.allmyfans.utils.UiUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NotificationsFragment : Fragment() {
    /**
     * Assigned in onCreateView; the click listeners and both network callbacks read it, so they
     * rely on onCreateView having run first.
     */
    private lateinit var fragmentNotificationsBinding: FragmentNotificationsBinding
    private var m_notificationMgr: NotificationManager? = null

    /**
     * Lazy, so requireContext is first called inside notificationsList, which onCreateView invokes
     * while the fragment is attached.
     */
    private val preferenceHelper: PreferenceConfig by lazy {
        PreferenceConfig(requireContext())
    }

    /**
     * Full list from the last successful load; each load replaces it with the response's list
     * object instead of copying entries into it.
     */
    private var notificationsList: ArrayList<NotificationModel> = ArrayList()
    /**
     * Payments-only subset; it is cleared and refilled in place on each non-empty load.
     */
    private var notificationsList2: ArrayList<NotificationModel> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        fragmentNotificationsBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_notifications,
            container,
            false
        )

        // Starts with "all" styled as selected (white fill and stroke, black text), matching the
        // unfiltered list that the first load binds.
        fragmentNotificationsBinding.all.setChipBackgroundColorResource(R.color.white)
        fragmentNotificationsBinding.all.setChipStrokeColorResource(R.color.white)
        fragmentNotificationsBinding.all.setTextColor(
            AppCompatResources.getColorStateList(
                requireContext(),
                R.color.black
            )
        )

        m_notificationMgr =
            requireActivity().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Removes every status-bar notification this app has posted, because the user is now
        // viewing them on this screen.
        m_notificationMgr!!.cancelAll()
        // Only starts the request; the list is filled later in the Callback, which Retrofit on
        // Android delivers on the main thread.
        notificationsList()

        // Selecting "all" highlights this chip, dims "payments" to grey, and binds a fresh adapter
        // over the full list.
        fragmentNotificationsBinding.all.setOnClickListener {
            fragmentNotificationsBinding.all.setChipBackgroundColorResource(R.color.white)
            fragmentNotificationsBinding.all.setChipStrokeColorResource(R.color.white)
            fragmentNotificationsBinding.all.setTextColor(
                AppCompatResources.getColorStateList(
                    requireContext(),
                    R.color.black
                )
            )

            fragmentNotificationsBinding.payments.setChipBackgroundColorResource(R.color.transparent)
            fragmentNotificationsBinding.payments.setChipStrokeColorResource(R.color.lite_grey)
            fragmentNotificationsBinding.payments.setTextColor(
                AppCompatResources.getColorStateList(
                    requireContext(),
                    R.color.lite_grey
                )
            )

            // Reads notificationsList when the chip is clicked, so it shows whatever the most
            // recent load stored.
            val adapter = NotificationAdapter(notificationsList)
            fragmentNotificationsBinding.recyclerView.layoutManager =
                LinearLayoutManager(requireContext())
            fragmentNotificationsBinding.recyclerView.addItemDecoration(
                DividerItemDecoration(
                    fragmentNotificationsBinding.recyclerView.context,
                    DividerItemDecoration.VERTICAL
                )
            )
            fragmentNotificationsBinding.recyclerView.adapter = adapter
        }

        // Mirror of the "all" listener: highlights "payments", dims "all", and binds the payments
        // subset.
        fragmentNotificationsBinding.payments.setOnClickListener {
            fragmentNotificationsBinding.payments.setChipBackgroundColorResource(R.color.white)
            fragmentNotificationsBinding.payments.setChipStrokeColorResource(R.color.white)
            fragmentNotificationsBinding.payments.setTextColor(
                AppCompatResources.getColorStateList(
                    requireContext(),
                    R.color.black
                )
            )

            fragmentNotificationsBinding.all.setChipBackgroundColorResource(R.color.transparent)
            fragmentNotificationsBinding.all.setChipStrokeColorResource(R.color.lite_grey)
            fragmentNotificationsBinding.all.setTextColor(
                AppCompatResources.getColorStateList(
                    requireContext(),
                    R.color.lite_grey
                )
            )

            // If the last load had no entries with actionUrl "payments", this adapter is empty.
            val adapter = NotificationAdapter(notificationsList2)
            fragmentNotificationsBinding.recyclerView.layoutManager =
                LinearLayoutManager(requireContext())
            fragmentNotificationsBinding.recyclerView.addItemDecoration(
                DividerItemDecoration(
                    fragmentNotificationsBinding.recyclerView.context,
                    DividerItemDecoration.VERTICAL
                )
            )
            fragmentNotificationsBinding.recyclerView.adapter = adapter
        }
        return fragmentNotificationsBinding.root
    }

    /**
     * Shows the loading dialog and asks the server to clear notifications for the stored user id
     * and token. On success it reloads through notificationsList, so the screen reflects the
     * server's state. Failures are only logged.
     */
    private fun clearNotification() {
        UiUtils.showLoadingDialog(context)

        val call: Call<UserStatusModel> = ApiClient.getInstance()!!
            .getInterface()
            .clearNotification(
                preferenceHelper.userId.toString(),
                preferenceHelper.token
            )
        call.enqueue(object : Callback<UserStatusModel> {
            override fun onResponse(
                call: Call<UserStatusModel>,
                response: Response<UserStatusModel>
            ) {
                UiUtils.hideLoadingDialog()
                // There are three outcomes: success true reloads, success false logs the error,
                // and a null body skips both branches after hiding the dialog.
                if (response.body()?.success == true) {
                    notificationsList()
                    Log.e(
                        "Success",
                        response.body()!!.message
                    )
                } else if (response.body()?.success == false) {
                    Log.e(
                        "Success",
                        response.body()!!.error
                    )
                }
            }

            // Reached on network or conversion errors; the dialog is hidden so the screen is not
            // left blocked.
            override fun onFailure(call: Call<UserStatusModel>, t: Throwable) {
                UiUtils.hideLoadingDialog()
                Log.e("exception", t.toString())
            }

        })
    }

    /**
     * Fetches the user's notifications and fills both lists. It also chooses between the list view
     * with its chips and the empty placeholder.
     */
    private fun notificationsList() {
        UiUtils.showLoadingDialog(requireContext())

        val call: Call<UserModel> = ApiClient.getInstance()!!
            .getInterface()
            .notificationsList(
                preferenceHelper.userId.toString(),
                preferenceHelper.token
            )
        call.enqueue(object : Callback<UserModel> {
            override fun onResponse(
                call: Call<UserModel>,
                response: Response<UserModel>
            ) {
                UiUtils.hideLoadingDialog()
                // A null body, for example from a non-2xx response, matches neither branch and
                // changes nothing after the dialog is hidden.
                if (response.body()?.success == true) {

                    // A non-empty result shows both chips, stores the list, derives the payments
                    // subset and binds the full list by default.
                    if (!response.body()!!.data.notifications.isEmpty()) {
                        fragmentNotificationsBinding.all.visibility = View.VISIBLE
                        fragmentNotificationsBinding.payments.visibility = View.VISIBLE

                        notificationsList = response.body()!!.data.notifications
                        // Clearing first keeps repeated loads, such as the one after
                        // clearNotification, from duplicating entries. For example, 5
                        // notifications with 2 whose actionUrl is "payments" leave 2 entries here,
                        // in response order.
                        notificationsList2.clear()
                        // Collect the payment notifications for the "payments" chip
                        for (i in 0 until notificationsList.size) {
                            if (notificationsList[i].actionUrl == "payments") {
                                notificationsList2.add(notificationsList[i])
                            }
                        }

                        // Built over the same list object just stored in notificationsList, so
                        // this view matches what the "all" chip later rebinds.
                        val adapter = NotificationAdapter(response.body()!!.data.notifications)
                        fragmentNotificationsBinding.recyclerView.layoutManager =
                            LinearLayoutManager(fragmentNotificationsBinding.recyclerView.context)
                        fragmentNotificationsBinding.recyclerView.addItemDecoration(
                            DividerItemDecoration(
                                fragmentNotificationsBinding.recyclerView.context,
                                DividerItemDecoration.VERTICAL
                            )
                        )
                        fragmentNotificationsBinding.recyclerView.adapter = adapter
                    } else {
                        // An empty result shows the placeholder and hides the list and both chips,
                        // since there is nothing to filter.
                        fragmentNotificationsBinding.placeholder.visibility = View.VISIBLE
                        fragmentNotificationsBinding.recyclerView.visibility = View.GONE
                        fragmentNotificationsBinding.all.visibility = View.GONE
                        fragmentNotificationsBinding.payments.visibility = View.GONE
                    }

                } else if (response.body()?.success == false) {
                    Log.e(
                        "Success",
                        response.body()!!.error
                    )
                }
            }

            // Network or parsing failure: hides the dialog and logs the error, and the previously
            // bound list stays on screen.
            override fun onFailure(call: Call<UserModel>, t: Throwable) {
                UiUtils.hideLoadingDialog()
                Log.e("exception", t.toString())
            }

        })
    }
}
