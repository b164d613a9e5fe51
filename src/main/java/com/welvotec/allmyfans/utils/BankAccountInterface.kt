package com.welvotec.allmyfans.utils

import android.view.View

/**
 * Implemented by the bank accounts screen for the row actions.
 */
interface BankAccountInterface {
    /**
     * billingId is a String here but an Int in BankradioInterface.
     */
    fun onDefaultClick(view: View, position: Int, billingId: String, nicknameText: String)
    fun onDeleteClick(view: View, position: Int, billingId: String)
}
