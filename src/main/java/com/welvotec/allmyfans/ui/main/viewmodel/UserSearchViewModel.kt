/*
 * Shares a list of UserlistModel items through LiveData, and setUserArrayList replaces the whole
 * list and must run on the main thread.
 */
package com.welvotec.allmyfans.ui.main.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welvotec.allmyfans.data.model.UserlistModel
import java.util.ArrayList

class UserSearchViewModel : ViewModel() {

    val userArrayList=MutableLiveData<ArrayList<UserlistModel>>()

    fun setUserArrayList(userList:ArrayList<UserlistModel>){
        userArrayList.value=userList
    }


}
