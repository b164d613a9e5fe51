/*
 * Lists the user's video call requests. Each card shows the model's name, start time, charged
 * amount and picture, and the request's numeric status picks the one visible action or state view.
 * The pay button calls the payment endpoint; on success it clears the pay-due flag on the matching
 * item and rebinds that row, so the join button appears. The accepted and joined buttons both call
 * the join endpoint and open LiveVideocallActivity with call details from the reply. Both requests
 * send the user id and token from a lazily built PreferenceConfig, and every callback hides the
 * loading dialog shown before the call.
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
import com.welvotec.allmyfans.databinding.CardMyvideocallrequestsBinding
import com.welvotec.allmyfans.ui.main.view.activity.LiveVideocallActivity
import com.welvotec.allmyfans.utils.UiUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MyVideocallrequestsAdapter(
    var videocallRequestList : ArrayList<VideocallRequestsModel> ,
    val context: Context
) : RecyclerView.Adapter<MyVideocallrequestsAdapter.ViewHolder>() {

    /**
     * Built on first use, which is the first pay or join tap, from the context given to the
     * adapter.
     */
    private val preferenceHelper: PreferenceConfig by lazy {
        PreferenceConfig(context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : ViewHolder
    {
        val layoutInflater = LayoutInflater.from(parent.context)

        val binding : ViewDataBinding = DataBindingUtil.inflate(layoutInflater, R.layout.card_myvideocallrequests, parent, false)

        return ViewHolder(binding as CardMyvideocallrequestsBinding)
    }

    inner class ViewHolder(var binding : CardMyvideocallrequestsBinding) : RecyclerView.ViewHolder(binding.root) {

        var parentLayout: RelativeLayout = binding.parentLayout

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val currentCard = videocallRequestList[position]
        with(holder.binding)
        {
            nameText.text = currentCard.modelDisplayname
            dateText.text = currentCard.startTime
            // The amount string is shown as a charge, so "15" becomes "- $15".
            amount.text = "- $"+currentCard.amount
            Glide.with(holder.itemView.context).load(currentCard.modelPicture).into(profilePic)


            payNow.setOnClickListener {
                payForCall(currentCard.videoCallRequestId)
            }
            accepted.setOnClickListener {
                // The button's context must be an AppCompatActivity, because the join reply starts
                // the next screen from it; any other context makes this cast throw.
                val activity = it.context as AppCompatActivity
                joinVideoCall(currentCard.videoCallRequestId,activity)
            }
            joined.setOnClickListener {
                val activity = it.context as AppCompatActivity
                joinVideoCall(currentCard.videoCallRequestId,activity)
            }
            // callStatus is a numeric string, and toInt throws on anything else. Values other than
            // 1 to 4 match no branch, so this bind sets no visibility.
            when (currentCard.callStatus.toInt()) {
                // Request not accepted yet

                1 -> {
                    joined.visibility = View.GONE
                    waiting.visibility = View.VISIBLE
                    accepted.visibility = View.GONE
                    rejected.visibility = View.GONE
                    payNow.visibility = View.GONE
                }
                // Request accepted -> payment shown when still due
                2 -> {
                    joined.visibility = View.GONE
                    waiting.visibility = View.GONE
                    rejected.visibility = View.GONE
                    // Pay is shown only when both conditions hold. Amount "20" with flag "1" shows
                    // pay; after a successful payment the flag is "0", so accepted shows instead.
                    // Amount "0" always shows accepted.
                    if (currentCard.amount.toInt() > 0&&currentCard.isUserNeedsToPay.toInt()== 1) {
                        payNow.visibility = View.VISIBLE
                        accepted.visibility = View.GONE
                    } else {
                        payNow.visibility = View.GONE
                        accepted.visibility = View.VISIBLE
                    }
                }
                // Request rejected
                3 -> {
                    joined.visibility = View.GONE
                    waiting.visibility = View.GONE
                    accepted.visibility = View.GONE
                    rejected.visibility = View.VISIBLE
                    payNow.visibility = View.GONE
                }

                // Call ongoing
                4 -> {
                    joined.visibility = View.VISIBLE
                    waiting.visibility = View.GONE
                    accepted.visibility = View.GONE
                    rejected.visibility = View.GONE
                    payNow.visibility = View.GONE
                }
            }

        }

    }

    override fun getItemCount(): Int {
        return videocallRequestList.size
    }


    /**
     * On success the paid item no longer needs paying and its row is rebound, so it shows the
     * accepted (join) button from then on, whichever holder draws it.
     */
    private fun payForCall(videocallId: String) {
        UiUtils.showLoadingDialog(context)
        // The reply's success field picks the branch: true updates the list, false shows the
        // server's error, and null matches neither.
        ApiClient.getInstance()!!.`interface`.videocallPayment(preferenceHelper.userId.toString(), preferenceHelper.token,videocallId).enqueue(object : Callback<UserStatusModel> {
                override fun onResponse(call: Call<UserStatusModel>, response: Response<UserStatusModel>) {
                    UiUtils.hideLoadingDialog()
                    if (response.body()?.success==true) {
                        // The item is found by its request id rather than by position. If no item
                        // has that id, the list is left alone and only the message is shown.
                        val index = videocallRequestList.indexOfFirst { it.videoCallRequestId == videocallId }
                        if (index >= 0) {
                            videocallRequestList[index].isUserNeedsToPay = "0"
                            // Rebinding just this row makes onBindViewHolder take the accepted
                            // branch for it.
                            notifyItemChanged(index)
                        }
                        Toast.makeText(context,response?.body()!!.message,Toast.LENGTH_SHORT).show()
                    } else if (response.body()?.success==false) {
                        Log.e("Success",response?.body()!!.error)
                        Toast.makeText(context,response?.body()!!.error,Toast.LENGTH_SHORT).show()
                    }

                }

                // Network or parsing errors land here. The dialog is hidden and the throwable's
                // message is toasted.
                override fun onFailure(call: Call<UserStatusModel>, t: Throwable) {
                    UiUtils.hideLoadingDialog()
                    Log.e("exception",t.toString())
                    Toast.makeText(context,t.message,Toast.LENGTH_SHORT).show()
                }

            })
    }

    private fun joinVideoCall(videocallId: String, activity: AppCompatActivity) {
        UiUtils.showLoadingDialog(context)
        // When the reply succeeds, the fields of its videoCallRequest are copied into the extras
        // for LiveVideocallActivity.
        ApiClient.getInstance()!!.`interface`.joinVideoCall(preferenceHelper.userId.toString(), preferenceHelper.token,videocallId).enqueue(object : Callback<UserModel> {
            override fun onResponse(call: Call<UserModel>, response: Response<UserModel>) {
                UiUtils.hideLoadingDialog()
                if (response.body()?.success==true) {
                    val intent = Intent(context, LiveVideocallActivity::class.java)
                    val `bundle` = Bundle()
                    `bundle`.putString("agora_token", response.body()!!.data.videoCallRequest.agoraToken)
                    // Title and description are sent empty, and "user" marks this side of the call
                    // as the user rather than the model.
                    `bundle`.putString("title", "")
                    `bundle`.putString("description", "")
                    // The channel name comes from the request's virtualId and goes together with
                    // the token issued for it.
                    `bundle`.putString("channel_name", response.body()!!.data.videoCallRequest.virtualId)
                    `bundle`.putString("userType", "user")
                    `bundle`.putString("userId", response.body()!!.data.videoCallRequest.userId)
                    `bundle`.putString("modelId", response.body()!!.data.videoCallRequest.modelId)
                    `bundle`.putString("model_picture", response.body()!!.data.videoCallRequest.modelPicture)
                    `bundle`.putString("user_picture", response.body()!!.data.videoCallRequest.userPicture)
                    `bundle`.putString("modelname", response.body()!!.data.videoCallRequest.modelName)
                    `bundle`.putString("username", response.body()!!.data.videoCallRequest.userName)
                    // The request id is sent as an Int, so a non-numeric id throws here before the
                    // activity starts.
                    `bundle`.putInt("id", response.body()!!.data.videoCallRequest.videoCallRequestId.toInt())
                    intent.putExtras(`bundle`)
                    activity.startActivity(intent)
                } else if (response.body()?.success==false) {
                    Toast.makeText(context,response?.body()!!.error,Toast.LENGTH_SHORT).show()
                    Log.e("Success",response?.body()!!.error)
                }

            }

            // Failure leaves the user on this list, with the dialog closed and the error toasted.
            override fun onFailure(call: Call<UserModel>, t: Throwable) {
                UiUtils.hideLoadingDialog()
                Log.e("exception",t.toString())
                Toast.makeText(context,t.message,Toast.LENGTH_SHORT).show()
            }

        })

    }


}
