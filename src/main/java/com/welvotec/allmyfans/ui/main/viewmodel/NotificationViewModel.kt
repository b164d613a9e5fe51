/*
 * A plain class holding one LiveData string, and setSubs needs the main thread.
 */
package com.welvotec.allmyfans.ui.main.viewmodel

import androidx.lifecycle.MutableLiveData

class NotificationViewModel {

    val checkSubs=MutableLiveData<String>()

    fun setSubs(currentSubs:String){
        checkSubs.value=currentSubs
    }
}
