/*
 * Shows follower entries as cards with the other user's name and picture, and opens a profile
 * screen when a card is tapped. RecyclerView calls onCreateViewHolder to inflate a data-bound
 * card, then onBindViewHolder to fill it from followersModelList and attach the tap handler. The
 * handler compares the card's user id with the id held in PreferenceConfig and adds
 * ProfileFragment or OtheruserprofileFragment to the activity's container.
 */
package com.welvotec.allmyfans.ui.main.view.adapter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.welvotec.allmyfans.R
import com.welvotec.allmyfans.data.model.FollowerListModel
import com.welvotec.allmyfans.data.repository.PreferenceConfig
import com.welvotec.allmyfans.databinding.CardFollowersBinding
import com.welvotec.allmyfans.ui.main.view.fragment.OtheruserprofileFragment
import com.welvotec.allmyfans.ui.main.view.fragment.ProfileFragment

class FollowersRecyclerAdapter(
    var followersModelList: List<FollowerListModel>,
    val context: Context
) : RecyclerView.Adapter<FollowersRecyclerAdapter.ViewHolder>() {

    /**
     * Built lazily, and first read inside a tap handler, so preferences are not touched until a
     * card is clicked.
     */
    private val preferenceHelper: PreferenceConfig by lazy {
        PreferenceConfig(context)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val cardFollowersBinding: CardFollowersBinding =
            DataBindingUtil.inflate(layoutInflater, R.layout.card_followers, parent, false)

        return ViewHolder(cardFollowersBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The list is read at bind time, so assigning a new followersModelList only shows once the
        // owner calls a notify method.
        val currentCard = followersModelList[position]
        holder.binding.profileName.text = currentCard.otherUser.name
        // Glide's into() replaces any pending load on this recycled ImageView, so a reused row
        // does not keep the previous user's picture.
        Glide.with(holder.itemView.context).load(currentCard.otherUser.picture)
            .into(holder.binding.profilePic)

        holder.binding.parentLayout.setOnClickListener {
            // The tapped view's context must be an AppCompatActivity, or this cast throws
            // ClassCastException.
            val activity = it.context as AppCompatActivity
            // The bundle is built on every tap but is attached only in the other-user branch;
            // ProfileFragment is created without arguments.
            val bundle = Bundle()
            bundle.putString("user_id", currentCard.otherUser.userId)
            bundle.putString("profile_name", currentCard.otherUser.name)
            bundle.putString("profile_pic", currentCard.otherUser.picture)
            bundle.putString("cover_pic", currentCard.otherUser.cover)
            bundle.putString("followers", currentCard.otherUser.totalFollowers)
            bundle.putString("followings", currentCard.otherUser.totalFollowings)
            bundle.putString("token", currentCard.otherUser.token)
            bundle.putString("userUniqueId", currentCard.otherUser.uniqueId)
            bundle.putString("userName", currentCard.otherUser.username)
            // Tapping the signed-in user opens their own profile instead of the other-user screen
            if(currentCard.otherUser.userId==preferenceHelper.userId.toString())
            {
                val profileFragment = ProfileFragment()
                // add() leaves the current fragment under the new one in R.id.container, and
                // addToBackStack(null) lets Back remove it; commitAllowingStateLoss() commits even
                // after the activity saved its state, so this transaction may not be restored.
                activity.supportFragmentManager
                    .beginTransaction()
                    .add(R.id.container, profileFragment)
                    .addToBackStack(null)
                    .commitAllowingStateLoss()
            }
            else{
                val otheruserprofileFragment =
                    OtheruserprofileFragment()
                otheruserprofileFragment.arguments = bundle
                activity.supportFragmentManager
                    .beginTransaction()
                    .add(R.id.container, otheruserprofileFragment)
                    .addToBackStack(null)
                    .commitAllowingStateLoss()
            }

        }

    }

    override fun getItemCount(): Int {
        return followersModelList.size
    }

    /**
     * Holds the same view as binding.parentLayout; onBindViewHolder reaches it through binding.
     */
    inner class ViewHolder(var binding: CardFollowersBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var parentLayout: RelativeLayout = binding.parentLayout
    }


}
