/*
 * Shares a comment count and a post id as LiveData strings, and the same-named setters must run on
 * the main thread.
 */
package com.welvotec.allmyfans.ui.main.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class CommentsViewModel:ViewModel() {

    val commentCount=MutableLiveData<String>()

    fun commentCount(comments:String){
        commentCount.value=comments
    }

    val postId=MutableLiveData<String>()

    fun postId(postid:String){
        postId.value=postid
    }
}
