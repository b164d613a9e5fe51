/*
 * Shares one string set by setSubs through LiveData, and setSubs must be called on the main
 * thread.
 */
package com.welvotec.allmyfans.ui.main.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SubscriptionViewModel:ViewModel() {

    val checkSubs=MutableLiveData<String>()

    fun setSubs(currentSubs:String){
        checkSubs.value=currentSubs
    }
}
