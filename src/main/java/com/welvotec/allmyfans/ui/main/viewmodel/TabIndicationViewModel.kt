/*
 * Shares an Int through tabIndicatior, and setCurrentTab must run on the main thread.
 */
package com.welvotec.allmyfans.ui.main.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class TabIndicationViewModel :ViewModel() {
    val tabIndicatior=MutableLiveData<Int>()
    fun setCurrentTab(currentTab:Int){
        tabIndicatior.value=currentTab
    }
}
