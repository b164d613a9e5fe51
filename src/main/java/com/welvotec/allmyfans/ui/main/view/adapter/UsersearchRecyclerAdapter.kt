/*
 * Displays users as cards showing a name and picture, and opens a profile screen when a card is
 * tapped. onCreateViewHolder inflates a data-bound card, onBindViewHolder fills it from
 * userModelList and attaches a click handler, and getItemCount reads the same list. A tap compares
 * the card's userId with the signed-in id from PreferenceConfig to choose the own-profile or
 * other-user fragment, then hides the soft keyboard.
 */
package com.welvotec.allmyfans.ui.main.view.adapter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.welvotec.allmyfans.R
import com.welvotec.allmyfans.data.model.UserlistModel
import com.welvotec.allmyfans.data.repository.PreferenceConfig
import com.welvotec.allmyfans.databinding.CardUsersearchBinding
import com.welvotec.allmyfans.ui.main.view.fragment.OtheruserprofileFragment
import com.welvotec.allmyfans.ui.main.view.fragment.ProfileFragment

class UsersearchRecyclerAdapter(var userModelList: List<UserlistModel>, val context: Context) : RecyclerView.Adapter<UsersearchRecyclerAdapter.ViewHolder>() {

    /**
     * Built on first access, which is the first tap, so binding cards never reads preferences.
     */
    private val preferenceHelper by lazy { PreferenceConfig(context) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
       val  ui = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView adds the item view itself.
        val binding = DataBindingUtil.inflate<CardUsersearchBinding>(ui,R.layout.card_usersearch,parent,false)
        return  ViewHolder(binding)

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // The listener below captures this item, so a recycled holder gets a fresh listener on
        // every bind.
        val currentCard = userModelList[position]

        holder.binding.profileName.setText(currentCard.name)

        Glide.with(holder.itemView.context)
            .load(currentCard.picture)
            .into(holder.binding.profilePic);


        holder.binding.parentLayout.setOnClickListener{
            // The card must sit in an AppCompatActivity, or this cast throws.
            val activity: AppCompatActivity = it.context as AppCompatActivity

            // These arguments reach only OtheruserprofileFragment; the own-profile fragment is
            // created without them.
            val bundle = Bundle()
            bundle.putString("user_id",currentCard.userId)
            bundle.putString("profile_name",currentCard.name)
            bundle.putString("profile_pic",currentCard.picture)
            bundle.putString("cover_pic",currentCard.cover)
            bundle.putString("followers",currentCard.totalFollowers)
            bundle.putString("followings",currentCard.totalFollowings)
            bundle.putString("token",currentCard.token)
            bundle.putString("userUniqueId",currentCard.uniqueId)
            bundle.putString("userName",currentCard.username)

            // Tapping the signed-in user's own entry opens their own profile
            if(currentCard.userId == preferenceHelper.userId.toString()) {
                val fragment = ProfileFragment()
                // add keeps the list beneath the new fragment, and the back stack entry lets Back
                // remove it; commitAllowingStateLoss avoids an exception if the activity state was
                // already saved.
                activity.supportFragmentManager.beginTransaction().add(R.id.container,fragment)
                    .addToBackStack(null).commitAllowingStateLoss()

            }
            else{
                val fragment = OtheruserprofileFragment()
                fragment.arguments = bundle
                activity.supportFragmentManager.beginTransaction()
                    .add(R.id.container,fragment).addToBackStack(null)
                    .commitAllowingStateLoss()
            }
            context.hideKeyboard(activity)
        }
    }
    private fun Context.hideKeyboard(activity: AppCompatActivity) {
        // The focused view's window token tells the input method which window's keyboard to close.
        val view = activity.currentFocus
        val imm = getSystemService(AppCompatActivity.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    override fun getItemCount() =  userModelList.size

    inner class ViewHolder(var binding : CardUsersearchBinding) : RecyclerView.ViewHolder(binding.root){

        var parentLayout : RelativeLayout = binding.parentLayout
    }
}
