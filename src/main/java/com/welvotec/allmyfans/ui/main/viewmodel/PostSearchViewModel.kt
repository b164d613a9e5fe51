/*
 * Shares a post list with observers through LiveData, and setPostArrayList replaces the whole list
 * and must run on the main thread.
 */
package com.welvotec.allmyfans.ui.main.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welvotec.allmyfans.data.model.PostsModel
import java.util.ArrayList

class PostSearchViewModel : ViewModel() {

    val postArrayList=MutableLiveData<ArrayList<PostsModel>>()

    fun setPostArrayList(postList:ArrayList<PostsModel>){
        postArrayList.value=postList
    }
}
