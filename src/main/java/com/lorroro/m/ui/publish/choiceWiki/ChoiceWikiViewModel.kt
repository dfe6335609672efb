/*
 * Holds the list of WikiInfo entries being chosen from and passes a selected position to observers
 * through a single-delivery live event, posted so it can come from any thread.
 */
package com.lorroro.m.ui.publish.choiceWiki

import android.app.Application
import com.entity.WikiInfo
import com.lorroro.base.livedata.SingleLiveEvent
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel

class ChoiceWikiViewModel(application: Application) : BaseAndroidViewModel(application) {
    val indexLiveData = SingleLiveEvent<Int>()

    var wikiList: ArrayList<WikiInfo> = arrayListOf()

    fun postIndex(position: Int) {
        indexLiveData.postValue(position)
    }
}
