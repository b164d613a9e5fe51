/*
 * Shares the setLike string and a post id through LiveData, and both setters need the main thread.
 */
package com.welvotec.allmyfans.ui.main.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class LikeViewModel: ViewModel() {

    val checkLike=MutableLiveData<String>()

    fun setLike(currentSubs:String){
        checkLike.value=currentSubs
    }

    val postId=MutableLiveData<String>()

    fun postId(id:String){
        postId.value=id
    }
}
