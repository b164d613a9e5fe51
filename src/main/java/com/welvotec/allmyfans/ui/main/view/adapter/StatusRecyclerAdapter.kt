/*
 * Shows a fixed list of status cards, each with a name and a picture, through data-bound
 * card_status rows. A row is inflated once per view holder and rebound from statusModelList for
 * each position.
 */
package com.welvotec.allmyfans.ui.main.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.welvotec.allmyfans.R
import com.welvotec.allmyfans.data.model.StatusModel
import com.welvotec.allmyfans.databinding.CardStatusBinding

class StatusRecyclerAdapter(
    var statusModelList: List<StatusModel>
) :
    RecyclerView.Adapter<StatusRecyclerAdapter.ViewHolder>() {

    inner class ViewHolder(var binding: CardStatusBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding: ViewDataBinding =
            DataBindingUtil.inflate(layoutInflater, R.layout.card_status, parent, false)

        /**
         * The cast holds because the card_status layout generates CardStatusBinding, which is what
         * DataBindingUtil returns for it.
         */
        return ViewHolder(binding as CardStatusBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currentCard = statusModelList[position]

        holder.binding.profileName.text = currentCard.name

        // picture is a drawable resource id, so it is resolved to a Drawable before Glide loads it
        // into the avatar.
        Glide.with(holder.itemView.context)
            .load(holder.itemView.context.getDrawable(currentCard.picture))
            .into(holder.binding.profilePic)
    }

    override fun getItemCount() = statusModelList.size

}
