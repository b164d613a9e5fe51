package com.welvotec.allmyfans.utils

/**
 * Implemented by the compose screen: a suggested hashtag was tapped.
 */
interface ItemClickListener {
    /**
     * Called once per tap, with the hashtag that was tapped.
     */
    fun onItemClick(hashtag: String)
}
