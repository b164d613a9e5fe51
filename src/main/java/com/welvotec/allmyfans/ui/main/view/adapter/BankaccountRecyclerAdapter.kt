/*
 * Lists bank accounts as cards and turns taps into confirmed requests that are passed to a
 * BankAccountInterface. Each row shows the account nickname, and the value of isDefault() decides
 * which markers and buttons appear. Tapping a row whose value is 0 opens a confirmation dialog
 * that reports onDefaultClick. Tapping the delete button opens a second dialog that reports
 * onDeleteClick. The adapter never edits banksModelList itself, so the caller has to change the
 * list and notify the adapter after acting on a callback.
 */
package com.welvotec.allmyfans.ui.main.view.adapter

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.welvotec.allmyfans.R
import com.welvotec.allmyfans.data.model.BankDetailsModel
import com.welvotec.allmyfans.databinding.AlertdialogDefaultbankaccountBinding
import com.welvotec.allmyfans.databinding.AlertdialogDeletebankaccountBinding
import com.welvotec.allmyfans.databinding.CardBankaccountBinding
import com.welvotec.allmyfans.utils.BankAccountInterface

class BankaccountRecyclerAdapter(val context : Context, private var banksModelList : ArrayList<BankDetailsModel>, private var bankAccountInterface: BankAccountInterface) : RecyclerView.Adapter<BankaccountRecyclerAdapter.ViewHolder>() {

    /**
     * Assigned in onCreateViewHolder and reused later by the click handlers to inflate the dialog
     * layouts; RecyclerView creates a holder before binding it, so the inflater is set before any
     * handler can run.
     */
    private lateinit var layoutInflater: LayoutInflater

    inner class ViewHolder(var binding : CardBankaccountBinding) : RecyclerView.ViewHolder(binding.root) {
        var parentLayout = binding.parentLayout
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        layoutInflater = LayoutInflater.from(parent.context)
        return ViewHolder(DataBindingUtil.inflate(layoutInflater, R.layout.card_bankaccount, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The click listeners capture this model and the bind-time position, so a callback reports
        // the values from the last bind of this holder.
        val currentCard = banksModelList[position]

        holder.binding.nickname.text = currentCard.nickname

        // Only the values 1 and 0 make views visible; all three are hidden first, so a recycled
        // holder keeps nothing that was made visible for an earlier row.
        holder.binding.defaultcard.visibility = View.GONE
        holder.binding.notdefaultcard.visibility = View.GONE
        holder.binding.delete.visibility = View.GONE
        if(currentCard.isDefault() == 1){
            holder.binding.defaultcard.visibility = View.VISIBLE
        }else if (currentCard.isDefault() == 0){
            holder.binding.notdefaultcard.visibility = View.VISIBLE
            holder.binding.delete.visibility=View.VISIBLE
        }


        // A listener is attached to every row, but it acts only when isDefault() is 0; taps on
        // other rows do nothing.
        holder.parentLayout.setOnClickListener{
            if (currentCard.isDefault() == 0){
                val dialog = AlertDialog.Builder(context, R.style.MyDialogTheme)
                // Inflated with no parent because the view is handed to the dialog through setView
                // rather than attached to the list.
                val setAsDefaultBinding : AlertdialogDefaultbankaccountBinding = DataBindingUtil.inflate(layoutInflater, R.layout.alertdialog_defaultbankaccount, null, false)
                dialog.setView(setAsDefaultBinding.root)
                val alertDialog = dialog.create()
                alertDialog.show()
                setAsDefaultBinding.btnPositive.setOnClickListener {
                    // The callback runs before the dialog is dismissed, and it carries the
                    // account's billingId and nickname along with the row position.
                    bankAccountInterface.onDefaultClick(holder.itemView, position, currentCard.billingId, currentCard.nickname)
                    alertDialog.dismiss()
                }
                setAsDefaultBinding.btnNegative.setOnClickListener{
                    alertDialog.dismiss()
                }
            }
        }

        // The delete button is visible only for rows whose value is 0, so this dialog can only be
        // opened from a non-default account.
        holder.binding.delete.setOnClickListener{
            val dialog = AlertDialog.Builder(context, R.style.MyDialogTheme)
            val deleteBankaccountBinding : AlertdialogDeletebankaccountBinding = DataBindingUtil.inflate(layoutInflater, R.layout.alertdialog_deletebankaccount, null, false)
            dialog.setView(deleteBankaccountBinding.root)
            val alertDialog = dialog.create()
            alertDialog.show()
            deleteBankaccountBinding.btnPositive.setOnClickListener {
                // Unlike the default callback, this one receives no nickname, only the view, the
                // position and the billingId.
                bankAccountInterface.onDeleteClick(holder.itemView, position, currentCard.billingId)
                alertDialog.dismiss()
            }
            deleteBankaccountBinding.btnNegative.setOnClickListener{
                alertDialog.dismiss()
            }

        }


    }

    override fun getItemCount(): Int {
        return banksModelList.size
    }

}
