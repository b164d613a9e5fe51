/*
 * Shows the blocked users in a list, each row with the user's name and an unblock button that
 * opens a confirmation dialog. When the user confirms, the row is removed from the backing list
 * right away and a blockAndUnblock request is queued with the stored user id and token and the
 * blocked user's id. A successful reply shows a toast, refreshes the list and calls
 * setLike("Blocked") on the activity-scoped ListsViewModel. Both layoutInflater and listsViewModel
 * are set in onCreateViewHolder, so the dialogs and the callback depend on a holder having been
 * created first.
 */
package com.welvotec.allmyfans.ui.main.view.adapter

import android.app.AlertDialog
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import com.welvotec.allmyfans.R
import com.welvotec.allmyfans.data.api.ApiClient
import com.welvotec.allmyfans.data.model.BlockUsersModel
import com.welvotec.allmyfans.data.model.UserModel
import com.welvotec.allmyfans.data.repository.PreferenceConfig
import com.welvotec.allmyfans.databinding.AlertdialogUnblockuserBinding
import com.welvotec.allmyfans.databinding.CardBlockeduserBinding
import com.welvotec.allmyfans.ui.main.viewmodel.ListsViewModel
import com.welvotec.allmyfans.utils.UiUtils

import java.util.ArrayList

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BlocklistRecyclerAdapter(
    var blockedUsersModelList: ArrayList<BlockUsersModel>,
    val context: Context
) : RecyclerView.Adapter<BlocklistRecyclerAdapter.ViewHolder>() {
    /**
     * Assigned in onCreateViewHolder from the parent's context and reused to inflate the unblock
     * dialog, which can only open after a row exists.
     */
    private lateinit var layoutInflater: LayoutInflater
    /**
     * Stays null until the first onCreateViewHolder, which is why the callback reaches it through
     * a safe call.
     */
    private var listsViewModel: ListsViewModel? = null
    private val preferenceHelper by lazy { PreferenceConfig(context) }
    inner class ViewHolder(var binding: CardBlockeduserBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var parentLayout: RelativeLayout = binding.parentLayout
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        layoutInflater = LayoutInflater.from(parent.context)
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.card_blockeduser, parent, false
        )
        // The constructor's context must be an AppCompatActivity or this cast throws; the provider
        // returns the same ListsViewModel for the same activity on each call.
        listsViewModel = ViewModelProviders.of(context as AppCompatActivity).get(ListsViewModel::class.java)
        return ViewHolder(binding as CardBlockeduserBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The click listeners below capture this position, so confirming acts on the index the row
        // had when it was bound.
        val currentCard = blockedUsersModelList[position]
        holder.binding.userName.text = currentCard.blockedUser.name
        holder.binding.unblock.setOnClickListener {
            val builder: AlertDialog.Builder = AlertDialog.Builder(context, R.style.MyDialogTheme)
            val binding: ViewDataBinding = DataBindingUtil.inflate(
                layoutInflater, R.layout.alertdialog_unblockuser, null, false
            )
            val alertdialogUnblockuserBinding = binding as AlertdialogUnblockuserBinding
            builder.setView(alertdialogUnblockuserBinding.root)
            val alertDialog = builder.create()
            alertDialog.show()
            alertdialogUnblockuserBinding.btnPositive.setOnClickListener {
                // The row leaves the list before the request is sent, so it stays removed even if
                // the call later fails; notifyDataSetChanged rebinds every row so the listeners
                // pick up the shifted positions.
                blockedUsersModelList.removeAt(position)
                notifyDataSetChanged()
                unblockUser(currentCard.blockedTo,position)
                alertDialog.dismiss()
            }
            alertdialogUnblockuserBinding.btnNegative.setOnClickListener {
                alertDialog.dismiss()
            }

        }


    }

    override fun getItemCount(): Int {
        return blockedUsersModelList.size

    }

    /**
     * Shows a loading dialog, then sends the stored user id, the token, the target id and the
     * fixed reason; each of the two callbacks hides the dialog again.
     */
    private fun unblockUser(userId: String,position: Int) {
        UiUtils.showLoadingDialog(context)
        val instance = ApiClient.getInstance()!!
        instance.getInterface().blockAndUnblock(
            preferenceHelper.userId.toString(), preferenceHelper.token,
            userId, "No Reason"
        ).enqueue(
            object : Callback<UserModel> {
                override fun onResponse(
                    call: Call<UserModel>,
                    response: Response<UserModel>
                ) {
                    UiUtils.hideLoadingDialog()
                    // Comparing against true and false means a null body (for example an error
                    // HTTP status) matches neither branch, and nothing is shown or logged.
                    if (response.body()?.success==true){
                        Toast.makeText(context, "User unblocked successfully", Toast.LENGTH_SHORT).show()
                        notifyItemRemoved(position)
                        notifyDataSetChanged()
                        notifyItemChanged(position)
                        // Passes "Blocked" to ListsViewModel so that any observers of that value
                        // can react to the change.
                        listsViewModel?.setLike("Blocked")

                    }else if (response.body()?.success==false){
                        // The body is non-null here because the branch condition read success from
                        // it.
                        Log.e("Success",response.body()!!.error)
                    }
                }

                // Network or conversion failures only hide the loader and log the throwable; the
                // removed row is not restored.
                override fun onFailure(call: Call<UserModel>, t: Throwable) {
                    UiUtils.hideLoadingDialog()
                    Log.e("exception", t.toString())
                }
            }
        )
    }



}
