package com.welvotec.allmyfans.utils

import android.view.View

/**
 * Implemented by the withdrawal request screen: a bank account was picked.
 */
interface BankradioInterface {
    /**
     * billingId is an Int here, unlike the String in BankAccountInterface.
     */
    fun onClick(view: View, position: Int, billingId: Int)
}
