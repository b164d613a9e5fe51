package com.welvotec.allmyfans.utils

import android.os.Bundle

/**
 * Implemented by the screens that list posts, to take a PayPal tip or a PayPal unlock of a post.
 */
interface PaypalInterface {
    /**
     * The amount is passed as text, so the implementer parses it.
     */
    fun onPaypalClick(position: Int, amount: String, postId: String, userId: String)
    fun onUnlockPostPaypal(postId: String, amount: String, args: Bundle)
}
