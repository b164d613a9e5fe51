/*
 * Shows a list of WithdrawalModel entries as wallet history cards, one card per list item.
 * onCreateViewHolder inflates card_wallethistory through data binding. onBindViewHolder fills in
 * the date, a direction label, an optional user name and the formatted paid amount for the item at
 * that position. withdrawalListModel is a var that is read at bind and count time, so rows show
 * whatever list that property holds when they are bound.
 */
package com.welvotec.allmyfans.ui.main.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.welvotec.allmyfans.R
import com.welvotec.allmyfans.data.model.WithdrawalModel
import com.welvotec.allmyfans.databinding.CardWallethistoryBinding

class WallethistoryRecyclerAdapter(
    var withdrawalListModel: List<WithdrawalModel>,
    val context: Context
) : RecyclerView.Adapter<WallethistoryRecyclerAdapter.ViewHolder>() {

    /**
     * Keeps the generated binding so onBindViewHolder can reach each card view by its id.
     */
    inner class ViewHolder(var binding: CardWallethistoryBinding) : RecyclerView.ViewHolder(binding.root) {
        var parentLayout: RelativeLayout = binding.parentLayout
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView attaches the row view itself when it lays
        // it out.
        val binding: CardWallethistoryBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.card_wallethistory,
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currentCard = withdrawalListModel[position]

        // The first branch below hides username, so a recycled row that showed a name does not
        // keep it visible there.
        holder.binding.dateText.text = currentCard.paidDate

        // Entries with no sender or receiver show their own message instead of a user name
        if (currentCard.toUserId == 0 && currentCard.receivedFromUserId == 0) {
            holder.binding.walletMessage.text = currentCard.message
            holder.binding.username.visibility = View.GONE
            holder.binding.amountText.text = currentCard.paidAmountFormatted
        } else if (currentCard.toUserId == 0 && currentCard.receivedFromUserId != 0) {
            holder.binding.walletMessage.text = "FROM"
            // This is set back to VISIBLE because a recycled holder may still carry GONE from the
            // first branch.
            holder.binding.username.visibility = View.VISIBLE
            holder.binding.username.text = currentCard.receivedFromUsername
            holder.binding.amountText.text = currentCard.paidAmountFormatted
        } else if (currentCard.toUserId != 0 && currentCard.receivedFromUserId == 0) {
            holder.binding.walletMessage.text = "TO"
            holder.binding.username.visibility = View.VISIBLE
            holder.binding.username.text = currentCard.username
            holder.binding.amountText.text = currentCard.paidAmountFormatted
        }

    }
    /**
     * There is one row per list entry, so an empty list shows no cards.
     */
    override fun getItemCount(): Int {
        return withdrawalListModel.size
    }

}
