/*
 * Holds search-home state: a loading flag and new-keyword data as LiveData, plus a plain keyword
 * string.
 */
package com.lorroro.m.ui.search.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.lorroro.m.ui.search.entity.NewKeywordBean

class SearchHomeViewModel(application: Application) : AndroidViewModel(application) {


    val loading = MutableLiveData<Boolean>()
    var keyword = ""
    val newKeyword = MutableLiveData<NewKeywordBean>()
}
