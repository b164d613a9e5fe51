/*
 * Lists hashtags as tappable cards and reports the tapped tag to an ItemClickListener. Each card
 * is inflated from a data-bound layout, filled from hashtagList by position, and given a click
 * handler that sends the tag name back to the caller.
 */
package com.welvotec.allmyfans.ui.main.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.welvotec.allmyfans.R
import com.welvotec.allmyfans.data.model.HashtagModel
import com.welvotec.allmyfans.databinding.CardHashtagBinding
import com.welvotec.allmyfans.utils.ItemClickListener

class HashtagRecyclerAdapter(
    var hashtagList: ArrayList<HashtagModel>,
    private val itemClickListener: ItemClickListener,
    val context: Context
) : RecyclerView.Adapter<HashtagRecyclerAdapter.ViewHolder>() {



    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val cardHashtagBinding: CardHashtagBinding =
            DataBindingUtil.inflate(layoutInflater, R.layout.card_hashtag, parent, false)

        return ViewHolder(cardHashtagBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currentCard = hashtagList[position]
        // The "#" is added only for display: a name "travel" shows "#travel", while the listener
        // below receives "travel".
        holder.binding.hashtagText.text = "#" + currentCard.name
        holder.binding.parentLayout.setOnClickListener {
            // Captures this position's model, so a recycled row reports the tag it was last bound
            // to.
            itemClickListener.onItemClick(currentCard.name)
        }
    }

    override fun getItemCount(): Int {
        return hashtagList.size
    }

    inner class ViewHolder(var binding: CardHashtagBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var parentLayout: RelativeLayout = binding.parentLayout
    }
}
