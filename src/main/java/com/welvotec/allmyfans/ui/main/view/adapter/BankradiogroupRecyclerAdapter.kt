/*
 * Shows bank accounts as a radio-style list in which the row whose isDefault() is 1 gets a checked
 * icon and a row whose value is 0 gets an unchecked icon, both loaded with Glide. Tapping a row
 * only forwards it to a BankradioInterface. The adapter does not move the check mark itself, so
 * the new selection appears only after the caller updates the models and the rows are bound again.
 */
package com.welvotec.allmyfans.ui.main.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.welvotec.allmyfans.R
import com.welvotec.allmyfans.data.model.BankDetailsModel
import com.welvotec.allmyfans.databinding.CardBankradiobuttonBinding
import com.welvotec.allmyfans.utils.BankradioInterface

class BankradiogroupRecyclerAdapter(val context : Context, private var banksModelList : ArrayList<BankDetailsModel>, private var bankradioInterface: BankradioInterface) : RecyclerView.Adapter<BankradiogroupRecyclerAdapter.ViewHolder>() {

    /**
     * Assigned each time a holder is created; onBindViewHolder never reads it.
     */
    private lateinit var layoutInflater: LayoutInflater

    inner class ViewHolder(var binding : CardBankradiobuttonBinding) : RecyclerView.ViewHolder(binding.root) {
        var parentLayout = binding.parentLayout
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        layoutInflater = LayoutInflater.from(parent.context)
        return ViewHolder(DataBindingUtil.inflate(layoutInflater, R.layout.card_bankradiobutton, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currentCard = banksModelList[position]

        holder.binding.nickname.text = currentCard.nickname

        if (currentCard.isDefault() == 1){
            // Glide is given a drawable resource id here, and it loads the image into the
            // radiobutton view.
            Glide.with(context)
                .load(R.drawable.ic_radio_button_checked_24dp)
                .into(holder.binding.radiobutton)
        }else if(currentCard.isDefault() == 0){
            Glide.with(context)
                .load(R.drawable.ic_radio_button_unchecked_24dp)
                .into(holder.binding.radiobutton)
        }


        holder.parentLayout.setOnClickListener{
            // The billingId is converted with toInt() before it is passed on, and the position is
            // the one captured when this row was last bound.
            bankradioInterface.onClick(holder.itemView, position, currentCard.billingId.toInt())
        }


    }

    override fun getItemCount(): Int {
        return banksModelList.size
    }

}
