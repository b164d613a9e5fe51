/*
 * Shows live chat messages as rows with the sender's picture, name and message text. A
 * LayoutInflater taken from the adapter's context inflates each data-bound row, and
 * onBindViewHolder fills it from the liveComments list it was given.
 */
package com.welvotec.allmyfans.ui.main.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.welvotec.allmyfans.R
import com.welvotec.allmyfans.data.model.ChatMessageModel
import com.welvotec.allmyfans.databinding.ItemLiveCommentBinding

class LiveCommentsAdapter(val context: Context, private val liveComments: ArrayList<ChatMessageModel>) : RecyclerView.Adapter<LiveCommentsAdapter.LiveCommentViewHolder>() {
    /**
     * Taken from the adapter's context rather than the parent view's, so rows are inflated with
     * that context's theme.
     */
    var inflate: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    class LiveCommentViewHolder(var itemLiveCommentBinding: ItemLiveCommentBinding) :
        RecyclerView.ViewHolder(itemLiveCommentBinding.root)



    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): LiveCommentViewHolder {
        val bind: ViewDataBinding =
            DataBindingUtil.inflate(inflate, R.layout.item_live_comment, viewGroup, false)
        /**
         * Assumes R.layout.item_live_comment produces an ItemLiveCommentBinding; any other binding
         * class makes this cast throw.
         */
        return LiveCommentViewHolder(bind as ItemLiveCommentBinding)

    }


    override fun onBindViewHolder(viewHolder: LiveCommentViewHolder, position: Int) {
        val commentItem = liveComments[position]
        // Set on every bind so a recycled row always shows the profile picture.
        viewHolder.itemLiveCommentBinding.civProfile.visibility = View.VISIBLE
        // Glide.with(context) ties the load to the adapter's context rather than the row's view.
        Glide.with(context).load(commentItem.fromUserpicture).into(viewHolder.itemLiveCommentBinding.civProfile)
        viewHolder.itemLiveCommentBinding.tvUserName.text=commentItem.fromUsername
        viewHolder.itemLiveCommentBinding.tvComment.text=commentItem.message
    }

    override fun getItemCount(): Int {
        return liveComments.size
    }

}
