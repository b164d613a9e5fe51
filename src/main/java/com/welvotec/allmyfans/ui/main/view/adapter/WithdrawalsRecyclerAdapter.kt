/*
 * Lists withdrawal requests as cards and opens a detail screen when a card is tapped. Binding
 * shows the billing account nickname when a billingAccount object exists and billingAccountName
 * otherwise, then sets the amount and the creation date. Each bind installs a new click listener
 * that captures that position's item. The tap packs userWithdrawalId, createdDateTime and
 * cancelBtnStatus into a Bundle for WithdrawaldetailsFragment and adds that fragment over
 * R.id.container.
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
import com.welvotec.allmyfans.R
import com.welvotec.allmyfans.data.model.WithdrawalModel
import com.welvotec.allmyfans.databinding.CardWithdrawalsBinding
import com.welvotec.allmyfans.ui.main.view.fragment.WithdrawaldetailsFragment

class WithdrawalsRecyclerAdapter(
    var withdrawalListModel: List<WithdrawalModel>,
    val context: Context
) : RecyclerView.Adapter<WithdrawalsRecyclerAdapter.ViewHolder>() {

    inner class ViewHolder(var binding: CardWithdrawalsBinding) : RecyclerView.ViewHolder(binding.root) {
        var parentLayout: RelativeLayout = binding.parentLayout
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding: CardWithdrawalsBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.card_withdrawals,
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currentCard = withdrawalListModel[position]

        // The else-if test is the exact complement of this one, so one of the two assignments
        // always runs and a recycled row's nickname is always overwritten.
        if (currentCard.billingAccount != null) {
            holder.binding.nickname.text = currentCard.billingAccount?.nickname
        } else if (currentCard.billingAccount == null) {
            holder.binding.nickname.text = currentCard.billingAccountName
        }
        holder.binding.amountText.text = currentCard.requestedAmountFormatted
        holder.binding.dateText.text = currentCard.createdDateTime

        // The listener is set on every bind, which replaces the earlier one, so a recycled card
        // opens the item it currently shows.
        holder.parentLayout.setOnClickListener {
            // Precondition: the row's context must be an AppCompatActivity, or this cast throws
            // ClassCastException.
            val activity = it.context as AppCompatActivity

                //put data to fragment
                val args = Bundle()
                args.putString("userWithdrawalId", currentCard.userWithdrawalId)
                args.putString("createdDate", currentCard.createdDateTime)
                // cancelStatus is stored as an Int while the other two values are Strings, so the
                // reader must use the matching getter for each key.
                args.putInt("cancelStatus", currentCard.cancelBtnStatus)

                // The transaction below uses add rather than replace, which keeps this list
                // underneath. addToBackStack(null) lets back remove the details again.
                // commitAllowingStateLoss still commits after the activity has saved its state,
                // but the change can be lost if the activity is recreated.
                val withdrawaldetailsFragment = WithdrawaldetailsFragment()
                withdrawaldetailsFragment.arguments = args

                //show fragment
                activity.supportFragmentManager.beginTransaction()
                    .add(R.id.container, withdrawaldetailsFragment)
                    .addToBackStack(null)
                    .commitAllowingStateLoss()
        }

    }
    /**
     * There is one card per withdrawal in the current list.
     */
    override fun getItemCount(): Int {
        return withdrawalListModel.size
    }

}
