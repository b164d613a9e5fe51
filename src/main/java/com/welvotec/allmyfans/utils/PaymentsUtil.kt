/*
 * Builds a Google Pay client for the wallet screen: createPaymentsClient binds it to the given
 * activity and always sets the test environment.
 */
package com.welvotec.allmyfans.utils

import android.app.Activity
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import java.math.BigDecimal

/**
 * Google Pay helpers for the wallet screen.
 */
object PaymentsUtil {
    /**
     * BigDecimal 100, the number of cents in one currency unit.
     */
    val CENTS = BigDecimal(100)

    fun createPaymentsClient(activity: Activity): PaymentsClient {
        // ENVIRONMENT_TEST is fixed here, so every client made by this method uses the test
        // environment.
        val walletOptions = Wallet.WalletOptions.Builder()
            .setEnvironment(WalletConstants.ENVIRONMENT_TEST)
            .build()
        return Wallet.getPaymentsClient(activity, walletOptions)
    }
}
