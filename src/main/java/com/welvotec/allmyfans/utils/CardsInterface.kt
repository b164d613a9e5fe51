package com.welvotec.allmyfans.utils

import android.view.View

/**
 * Implemented by the cards screen: onClick after a card is added, and the row actions.
 */
interface CardsInterface {
    /**
     * CreateCardToken calls this only after the backend reports that the card was saved.
     */
    fun onClick()
    fun onDefaultClick(view: View, position: Int, id: Int)
    fun onDeleteClick(view: View, position: Int, id: Int)
}
