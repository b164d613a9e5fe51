/*
 * Lists users as data-bound card_user rows and opens a profile when a row is tapped. Binding fills
 * the name, @username and avatar, then sets a click listener that packs the user's fields into a
 * Bundle and adds a profile fragment over R.id.container. PreferenceConfig supplies the signed-in
 * id and token for that choice and for the follow request.
 */
package com.welvotec.allmyfans.ui.main.view.adapter

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.welvotec.allmyfans.R
import com.welvotec.allmyfans.data.api.ApiClient
import com.welvotec.allmyfans.data.model.UserModel
import com.welvotec.allmyfans.data.model.UserlistModel
import com.welvotec.allmyfans.data.repository.PreferenceConfig
import com.welvotec.allmyfans.databinding.CardUserBinding
import com.welvotec.allmyfans.ui.main.view.fragment.OtheruserprofileFragment
import com.welvotec.allmyfans.ui.main.view.fragment.ProfileFragment
import com.welvotec.allmyfans.utils.UiUtils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UserlistRecyclerAdapter(
    val context: Context,
    private var userlistModelList: List<UserlistModel>
) :
    RecyclerView.Adapter<UserlistRecyclerAdapter.ViewHolder>() {
    /**
     * Built on first use, so the stored id or token is read only when a tap or request needs it.
     */
    private val preferenceHelper by lazy { PreferenceConfig(context) }

    inner class ViewHolder(var binding: CardUserBinding) : RecyclerView.ViewHolder(binding.root) {
        var parentLayout: RelativeLayout = binding.parentLayout
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding: ViewDataBinding =
            DataBindingUtil.inflate(layoutInflater, R.layout.card_user, parent, false)

        return ViewHolder(binding as CardUserBinding)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currentCard = userlistModelList[position]

        userlistModelList[position].followingStatus = 0

        holder.binding.profileName.text = currentCard.name
        holder.binding.userName.text = "@" + currentCard.username

        Glide.with(holder.itemView.context).load(currentCard.picture)
            .into(holder.binding.profilePic)

        holder.binding.parentLayout.setOnClickListener { v: View ->
            val activity = v.context as AppCompatActivity
            val bundle = Bundle()
            bundle.putString("user_id", currentCard.userId)
            bundle.putString("profile_name", currentCard.name)
            bundle.putString("profile_pic", currentCard.picture)
            bundle.putString("cover_pic", currentCard.cover)
            bundle.putString("followers", currentCard.totalFollowers)
            bundle.putString("followings", currentCard.totalFollowings)
            bundle.putString("token", currentCard.token)
            bundle.putString("userUniqueId", currentCard.uniqueId)
            bundle.putString("userName", currentCard.username)

            // If the stored id prints as 42, a row whose userId is "42" opens the own
            // ProfileFragment with no arguments; every other row gets the bundle.
            if(currentCard.userId == preferenceHelper.userId.toString()) {
                val fragment = ProfileFragment()
                // add rather than replace keeps the current screen underneath, Back pops the new
                // fragment, and commitAllowingStateLoss lets the commit run even after state is
                // saved.
                activity.supportFragmentManager.beginTransaction()
                    .add(R.id.container, fragment).addToBackStack(null)
                    .commitAllowingStateLoss()
            } else {
                val fragment = OtheruserprofileFragment()
                fragment.arguments = bundle
                activity.supportFragmentManager.beginTransaction()
                    .add(R.id.container, fragment)
                    .addToBackStack(null).commitAllowingStateLoss()
            }
        }
    }

    override fun getItemCount() = userlistModelList.size

    private fun followUser(userId: String, holder: ViewHolder, position: Int) {
        UiUtils.showLoadingDialog(context)
        // Sends the signed-in id and token plus the target userId; ApiClient.instance must already
        // be set or the !! throws.
        val call: Call<UserModel> = ApiClient.instance!!
            .getInterface().followUser(preferenceHelper.userId.toString(), preferenceHelper.token, userId)

        // enqueue runs the request in the background and calls back later, so the loading dialog
        // stays up until a callback hides it.
        call.enqueue(object : Callback<UserModel> {

            override fun onResponse(
                call: Call<UserModel>,
                response: Response<UserModel>
            ) {
                UiUtils.hideLoadingDialog()
                if (response.body() != null && response.body()!!.success) {
                } else if (response.body() != null && !response.body()!!.success) {
                    // A reply with success false logs its error text; a null body, such as from an
                    // HTTP error status, logs nothing.
                    Log.e("Success", response.body()!!.error)
                }
            }

            override fun onFailure(
                call: Call<UserModel>,
                t: Throwable
            ) {
                UiUtils.hideLoadingDialog()
                Log.e("exception", t.toString())
            }
        })
    }


}
