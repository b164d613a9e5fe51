/*
 * Shares one Int through LiveData, and setFavUser must run on the main thread.
 */
package com.welvotec.allmyfans.ui.main.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class FavoriteUserViewModel : ViewModel() {

    val favUser=MutableLiveData<Int>()

    fun setFavUser(favorite:Int){
        favUser.value=favorite
    }
}
