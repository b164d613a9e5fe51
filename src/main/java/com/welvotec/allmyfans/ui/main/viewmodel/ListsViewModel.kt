/*
 * Passes the setLike string to checkLike observers, and setLike must run on the main thread.
 */
package com.welvotec.allmyfans.ui.main.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ListsViewModel: ViewModel() {

    val checkLike=MutableLiveData<String>()

    fun setLike(currentSubs:String){
        checkLike.value=currentSubs
    }

}
