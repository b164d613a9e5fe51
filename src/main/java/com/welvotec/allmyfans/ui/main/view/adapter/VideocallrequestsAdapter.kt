/*
 * Shows a list of video call requests in a RecyclerView, one row per request, with name, start
 * time, amount, picture and buttons chosen by the request's callStatus. Tapping accept or reject
 * sends the request id, with the stored userId and token, to the API. On success, setCallStatus
 * changes that item's status in the shared list and rebinds its row, so the buttons shown change
 * with it. Tapping accepted or joined asks the API for call details and starts
 * LiveVideocallActivity with them. Each call shows the loading dialog before it is enqueued and
 * hides it in both callbacks.
 */
package com.welvotec.allmyfans.ui.main.view.adapter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.welvotec.allmyfans.R
import com.welvotec.allmyfans.data.api.ApiClient
import com.welvotec.allmyfans.data.model.UserModel
import com.welvotec.allmyfans.data.model.UserStatusModel
import com.welvotec.allmyfans.data.model.VideocallRequestsModel
import com.welvotec.allmyfans.data.repository.PreferenceConfig
import com.welvotec.allmyfans.databinding.CardVideocallrequestsBinding
import com.welvotec.allmyfans.ui.main.view.activity.LiveVideocallActivity
import com.welvotec.allmyfans.utils.RandomStringGenerator
import com.welvotec.allmyfans.utils.UiUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The adapter keeps the list it is given, and setCallStatus changes status on the model objects in
 * that list, so any other holder of the same objects sees the new status.
 */
class VideocallrequestsAdapter(
    var videocallRequestList: ArrayList<VideocallRequestsModel>,
    val context: Context
) : RecyclerView.Adapter<VideocallrequestsAdapter.ViewHolder>() {

    /**
     * Built on first use, which is the first API call, and read for userId and token on every
     * request.
     */
    private val preferenceHelper: PreferenceConfig by lazy {
        PreferenceConfig(context)
    }

    /**
     * Keeps the generated binding so onBindViewHolder can reach every view in the row directly.
     */
    inner class ViewHolder(var binding: CardVideocallrequestsBinding) : RecyclerView.ViewHolder(
        binding.root
    ) {
        var parentLayout: RelativeLayout = binding.parentLayout
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView adds the row to its parent itself; inflating
        // it here as well would give the view two parents.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            layoutInflater,
            R.layout.card_videocallrequests,
            parent,
            false
        )

        // The generic inflate returns ViewDataBinding; the layout card_videocallrequests generates
        // CardVideocallrequestsBinding, which the cast relies on.
        val cardVideocallrequestsBinding = binding as CardVideocallrequestsBinding
        return ViewHolder(cardVideocallrequestsBinding)
    }

    /**
     * Listeners are set again on every bind, so each one captures the id of the item bound at that
     * moment, even after a holder is recycled.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val videocallRequestsModel = videocallRequestList[position]
        holder.binding.nameText.text = videocallRequestsModel.userDisplayname
        holder.binding.dateText.text = videocallRequestsModel.startTime
        // For example, amount "25" shows as "- $25".
        holder.binding.amount.text = "- $" + videocallRequestsModel.amount

        // Glide uses the item view's context, and a new load into the same profilePic replaces the
        // earlier one when a holder is reused.
        Glide.with(holder.itemView.context)
            .load(videocallRequestsModel.userPicture)
            .into(holder.binding.profilePic)


        holder.binding.accept.setOnClickListener {
            acceptRequests(videocallRequestsModel.videoCallRequestId)
        }

        holder.binding.reject.setOnClickListener {
            rejectRequests(videocallRequestsModel.videoCallRequestId)
        }

        holder.binding.accepted.setOnClickListener {
            // The view's context is cast to AppCompatActivity, so the list must sit inside such an
            // activity or the cast throws.
            joinVideoCall(videocallRequestsModel.videoCallRequestId, it.context as AppCompatActivity)
        }

        holder.binding.joined.setOnClickListener {
            joinVideoCall(videocallRequestsModel.videoCallRequestId, it.context as AppCompatActivity)
        }

        // Call status: 1 pending, 2 accepted, 3 rejected, 4 joined
        if (videocallRequestsModel.callStatus.toInt() == 1) {
            // Each status branch sets all five views, so a recycled holder that last showed
            // another status is fully reset.
            holder.binding.joined.visibility = View.GONE
            holder.binding.accepted.visibility = View.GONE
            holder.binding.rejected.visibility = View.GONE
            holder.binding.accept.visibility = View.VISIBLE
            holder.binding.reject.visibility = View.VISIBLE
        } else if (videocallRequestsModel.callStatus.toInt() == 2) {
            holder.binding.joined.visibility = View.GONE
            holder.binding.accepted.visibility = View.VISIBLE
            holder.binding.rejected.visibility = View.GONE
            holder.binding.accept.visibility = View.GONE
            holder.binding.reject.visibility = View.GONE

        } else if (videocallRequestsModel.callStatus.toInt() == 3) {
            holder.binding.joined.visibility = View.GONE
            holder.binding.accepted.visibility = View.GONE
            holder.binding.rejected.visibility = View.VISIBLE
            holder.binding.accept.visibility = View.GONE
            holder.binding.reject.visibility = View.GONE
        } else if (videocallRequestsModel.callStatus.toInt() == 4) {
            holder.binding.joined.visibility = View.VISIBLE
            holder.binding.accepted.visibility = View.GONE
            holder.binding.rejected.visibility = View.GONE
            holder.binding.accept.visibility = View.GONE
            holder.binding.reject.visibility = View.GONE

        }
    }


    override fun getItemCount(): Int {
        return videocallRequestList.size
    }


    /**
     * A fresh virtualId is made for each accept and sent with it; joinVideoCall later reads it
     * back from the server as the channel name.
     */
    private fun acceptRequests(videocallId: String) {
        val virtualId = RandomStringGenerator.virtualId
        UiUtils.showLoadingDialog(context)
        val call =
            ApiClient.instance!!.getInterface().videocallrequestsAccept(
                preferenceHelper.userId.toString(),
                preferenceHelper.token,
                videocallId,
                virtualId
            )
        // Retrofit on Android runs these callbacks on the main thread, where notifyItemChanged and
        // Toast have to be called.
        call.enqueue(object : Callback<UserStatusModel> {
            override fun onResponse(
                call: Call<UserStatusModel>,
                response: Response<UserStatusModel>
            ) {
                UiUtils.hideLoadingDialog()
                // A success response sets the item's callStatus and rebinds its row, so it shows
                // as accepted in whichever holder draws it now or later.
                if (response.body() != null && response.body()?.success == true) {
                    // Status "2" is the accepted state, so the row swaps accept and reject for the
                    // accepted button.
                    setCallStatus(videocallId, "2")

                } else if (response.body() != null && response.body()?.success == false) {
                    // A body with success false is logged and shown as a toast. A null body
                    // matches neither branch, so the dialog simply closes.
                    Log.e("Success", response.body()!!.error)
                    Toast.makeText(context, response.body()!!.error, Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFailure(call: Call<UserStatusModel>, t: Throwable) {
                UiUtils.hideLoadingDialog()
                Log.e("exception", t.toString())
                Toast.makeText(context, t.message, Toast.LENGTH_SHORT).show()
            }
        })
    }

    /** Sets the request's callStatus and rebinds its row, in whichever holder draws it now. */
    private fun setCallStatus(videocallId: String, callStatus: String) {
        // indexOfFirst returns -1 when no item has this id, for example if the list no longer
        // holds it when the response arrives; nothing changes then. Example: ids ["7","9"] with
        // videocallId "9" give index 1, whose status is set and whose row is rebound.
        val index = videocallRequestList.indexOfFirst { it.videoCallRequestId == videocallId }
        if (index >= 0) {
            videocallRequestList[index].callStatus = callStatus
            notifyItemChanged(index)
        }
    }

    /**
     * Works like acceptRequests but sends no virtualId, and on success sets status "3", the
     * rejected state.
     */
    private fun rejectRequests(videocallId: String) {
        UiUtils.showLoadingDialog(context)
        val call =
            ApiClient.instance!!.getInterface().videocallrequestsReject(
                preferenceHelper.userId.toString(),
                preferenceHelper.token, videocallId
            )
        call.enqueue(object : Callback<UserStatusModel> {
            override fun onResponse(
                call: Call<UserStatusModel>,
                response: Response<UserStatusModel>
            ) {
                UiUtils.hideLoadingDialog()
                if (response.body() != null && response.body()?.success == true) {
                    setCallStatus(videocallId, "3")

                } else if (response.body() != null && response.body()?.success == false) {
                    // Unlike accept, a success-false reply here is only logged, with no toast.
                    Log.e("Success", response.body()!!.error)
                }
            }

            override fun onFailure(call: Call<UserStatusModel>, t: Throwable) {
                UiUtils.hideLoadingDialog()
                Log.e("exception", t.toString())
                Toast.makeText(context, t.message, Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * The server reply holds the call's details, which are copied into extras that
     * LiveVideocallActivity reads by these keys.
     */
    private fun joinVideoCall(videocallId: String, activity: AppCompatActivity) {
        UiUtils.showLoadingDialog(context)
        val call = ApiClient.instance!!.getInterface().joinVideoCall(
            preferenceHelper.userId.toString(), preferenceHelper.token, videocallId
        )
        call.enqueue(object : Callback<UserModel?> {
            override fun onResponse(call: Call<UserModel?>, response: Response<UserModel?>) {
                UiUtils.hideLoadingDialog()
                if (response.body() != null && response.body()?.success == true) {
                    val intent = Intent(context, LiveVideocallActivity::class.java)
                    val bundle = Bundle()
                    // channel_name below comes from the virtualId sent when the request was
                    // accepted, so both sides join the same channel.
                    bundle.putString("agora_token", response.body()!!.data.videoCallRequest.agoraToken)
                    bundle.putString("title", "")
                    bundle.putString(
                        "description", ""
                    )
                    bundle.putString(
                        "channel_name",
                        response.body()!!.data.videoCallRequest.virtualId
                    )
                    // userType is always "model" from this screen, whatever the reply holds.
                    bundle.putString("userType", "model")
                    bundle.putString("userId", response.body()!!.data.videoCallRequest.userId)
                    bundle.putString("modelId", response.body()!!.data.videoCallRequest.modelId)
                    bundle.putString(
                        "model_picture",
                        response.body()!!.data.videoCallRequest.modelPicture
                    )
                    bundle.putString(
                        "user_picture",
                        response.body()!!.data.videoCallRequest.userPicture
                    )
                    bundle.putString(
                        "modelname",
                        response.body()!!.data.videoCallRequest.modelName
                    )
                    bundle.putString("username", response.body()!!.data.videoCallRequest.userName)
                    // The request id arrives as a String and is stored as an Int; toInt throws
                    // NumberFormatException if it is not numeric.
                    bundle.putInt("id", response.body()!!.data.videoCallRequest.videoCallRequestId.toInt())
                    intent.putExtras(bundle)
                    // Started from the activity found through the tapped view, not from the
                    // adapter's context.
                    activity.startActivity(intent)

                } else if (response.body() != null && response.body()?.success == false) {
                    // The server's error text is shown to the user and also logged.
                    Toast.makeText(context, response.body()!!.error, Toast.LENGTH_SHORT).show()
                    Log.e("Success", response.body()!!.error)
                }
            }

            // Network or parsing failures close the dialog and show the exception message.
            override fun onFailure(call: Call<UserModel?>, t: Throwable) {
                UiUtils.hideLoadingDialog()
                Log.e("exception", t.toString())
                Toast.makeText(context, t.message, Toast.LENGTH_SHORT).show()
            }
        })
    }
}
