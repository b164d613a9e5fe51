/*
 * Shares one DataModel with observers through LiveData, and setUserUniqueId replaces it and must
 * run on the main thread.
 */
package com.welvotec.allmyfans.ui.main.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welvotec.allmyfans.data.model.DataModel

class UserDetailsViewModel : ViewModel() {

    val userDetails=MutableLiveData<DataModel>()

    fun setUserUniqueId(details:DataModel){
        userDetails.value=details
    }
}
