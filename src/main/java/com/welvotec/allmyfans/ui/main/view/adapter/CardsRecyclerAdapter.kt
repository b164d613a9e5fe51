/*
 * Lists the user's saved payment cards, masked except for the last four digits, and marks which
 * one is the default. Cards flagged as not default can be tapped to open a make-default dialog and
 * have a visible delete button that opens a delete dialog. Confirming either dialog only forwards
 * the row view, its position and the card id to CardsInterface. The adapter never changes
 * cardsModelList itself, so updating the data is left to the caller. The layoutInflater set in
 * onCreateViewHolder is reused to inflate both dialogs.
 */
package com.welvotec.allmyfans.ui.main.view.adapter

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.welvotec.allmyfans.R
import com.welvotec.allmyfans.data.model.CardDetailsModel
import com.welvotec.allmyfans.databinding.AlertdialogDeletecardBinding
import com.welvotec.allmyfans.databinding.AlertdialogMakedefaultBinding
import com.welvotec.allmyfans.databinding.CardPaymentcardsBinding
import com.welvotec.allmyfans.utils.CardsInterface

import java.util.ArrayList

class CardsRecyclerAdapter(
    val context: Context, private var cardsModelList: ArrayList<CardDetailsModel>,
    private var cardsInterface: CardsInterface
) : RecyclerView.Adapter<CardsRecyclerAdapter.ViewHolder>() {
    /**
     * Assigned on each onCreateViewHolder; the dialogs use it, so they rely on at least one holder
     * having been created.
     */
    private lateinit var layoutInflater: LayoutInflater

    inner class ViewHolder(var binding: CardPaymentcardsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var parentLayout: RelativeLayout = binding.parentLayout
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        layoutInflater = LayoutInflater.from(parent.context)
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.card_paymentcards, parent, false
        )
        return ViewHolder(binding as CardPaymentcardsBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currentCard = cardsModelList[position]
        // For example, a lastFour of "1234" is shown as XXXX-XXXX-XXXX-1234.
        holder.binding.cardNumber.text = "XXXX-XXXX-XXXX-" + currentCard.lastFour
        // Visibility is set in each branch so a recycled holder does not keep visibility
        // left over from an earlier card.
        if (currentCard.isDefault.toInt() == 1) {
            holder.binding.defaultcard.visibility = View.VISIBLE
            holder.binding.notdefaultcard.visibility = View.GONE
            holder.binding.delete.visibility = View.GONE
        } else if (currentCard.isDefault.toInt() == 0) {
            holder.binding.notdefaultcard.visibility = View.VISIBLE
            holder.binding.defaultcard.visibility = View.GONE
            holder.binding.delete.visibility = View.VISIBLE

        }
        // The listener is only ever attached here and never cleared, so a holder reused for a
        // default card still has any listener from an earlier bind.
        if (currentCard.isDefault.toInt() != 1)
            holder
                .parentLayout.setOnClickListener {
                    val builder: AlertDialog.Builder =
                        AlertDialog.Builder(context, R.style.MyDialogTheme)
                    val binding: ViewDataBinding = DataBindingUtil.inflate(
                        layoutInflater, R.layout.alertdialog_makedefault, null, false
                    )
                    val alertdialogMakedefaultBinding = binding as AlertdialogMakedefaultBinding
                    builder.setView(alertdialogMakedefaultBinding.root)
                    val alertDialog = builder.create()
                    alertDialog.show()
                    alertdialogMakedefaultBinding.btnPositive.setOnClickListener {
                        // The position and card id are the ones captured at bind time; the caller
                        // uses the id to pick the card.
                        cardsInterface.onDefaultClick(holder.itemView, position, currentCard.id)
                        alertDialog.dismiss()
                    }
                    alertdialogMakedefaultBinding.btnNegative.setOnClickListener {
                        alertDialog.dismiss()
                    }
                }
        // This is set for every card, but the delete button is GONE for default cards, so it can
        // only be tapped on cards flagged as not default.
        holder.binding.delete.setOnClickListener {
            val builder: AlertDialog.Builder =
                AlertDialog.Builder(context, R.style.MyDialogTheme)
            val binding: ViewDataBinding = DataBindingUtil.inflate(
                layoutInflater, R.layout.alertdialog_deletecard, null, false
            )
            val alertdialogDeletecardBinding = binding as AlertdialogDeletecardBinding
            builder.setView(alertdialogDeletecardBinding.root)
            val alertDialog = builder.create()
            alertDialog.show()
            alertdialogDeletecardBinding.btnPositive.setOnClickListener {
                // Like make-default, delete is delegated entirely to CardsInterface, and this row
                // stays in the list until the caller changes the data.
                cardsInterface.onDeleteClick(holder.itemView, position, currentCard.id)
                alertDialog.dismiss()
            }
            alertdialogDeletecardBinding.btnNegative.setOnClickListener {
                alertDialog.dismiss()
            }
        }


    }

    override fun getItemCount(): Int {
        return cardsModelList.size

    }


}
