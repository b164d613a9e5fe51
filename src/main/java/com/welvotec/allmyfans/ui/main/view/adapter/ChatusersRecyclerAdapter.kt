/*
 * Shows one row per conversation partner, with the partner's picture, name, last message and
 * formatted time. Tapping a row adds a ChatroomFragment to the hosting activity's container,
 * passing the partner's id and display name as arguments.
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
import com.welvotec.allmyfans.data.model.UserlistModel
import com.welvotec.allmyfans.databinding.CardChatusersBinding
import com.welvotec.allmyfans.ui.main.view.fragment.ChatroomFragment

import java.util.ArrayList

class ChatusersRecyclerAdapter(var usersArraylist: ArrayList<UserlistModel>, val context: Context) : RecyclerView.Adapter<ChatusersRecyclerAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        var binding: CardChatusersBinding = DataBindingUtil.inflate(layoutInflater, R.layout.card_chatusers, parent, false)
        return ViewHolder(binding)
    }

    /**
     * Every bind loads the picture through Glide and sets a new click listener, so recycled rows
     * act for their current item.
     */
    override fun onBindViewHolder(holder: ChatusersRecyclerAdapter.ViewHolder, position: Int) {
        val currentCard: UserlistModel = usersArraylist[position]
        Glide.with(context).load(currentCard.toUserpicture).into(holder.binding.profilePic)
        holder.binding.nameText.text = currentCard.toDisplayname
        holder.binding.messageText.text = currentCard.message
        holder.binding.dateTime.text = currentCard.timeFormatted
        holder.parentLayout.setOnClickListener {
            // This cast assumes the row's context is an AppCompatActivity, and any other context
            // throws ClassCastException.
            val activity = it.context as AppCompatActivity
            val chatroomFragment = ChatroomFragment()
            val arg = Bundle()
            arg.putString("otherUserId", currentCard.toUserId)
            arg.putString("otherProfileName", currentCard.toDisplayname)
            chatroomFragment.setArguments(arg)
            // add (not replace) stacks the chat room over the list, and addToBackStack lets Back
            // remove it. commitAllowingStateLoss still commits after the activity's state is
            // saved, at the cost of possibly losing that transaction on restore.
            activity.getSupportFragmentManager().beginTransaction().add(R.id.container, chatroomFragment).addToBackStack(null).commitAllowingStateLoss()

        }

    }

    override fun getItemCount(): Int {
        return usersArraylist.size
    }


    /**
     * The clickable parent layout is looked up once here, when the holder is created.
     */
    inner class ViewHolder(var binding: CardChatusersBinding) : RecyclerView.ViewHolder(binding.root) {
        var parentLayout: RelativeLayout = binding.parentLayout

    }

}
