/*
 * Holds two display texts plus an adapter and layout manager for a video list. postTexts uses
 * postValue, so it can be called off the main thread and passes nulls through. Both lateinit
 * fields must be assigned before they are read, or access throws.
 */
package com.lorroro.m.ui.trade.store.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.lorroro.adapter.loadmore.MultiLoadMoreAdapter
import com.lorroro.m.ui.trade.store.model.entity.StorePhoto
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel

class StoreVideoShowViewModel(application: Application) : BaseAndroidViewModel(application) {

    val primaryText = MutableLiveData<String>()
    val secondaryText = MutableLiveData<String>()
    lateinit var adapter: MultiLoadMoreAdapter<StorePhoto>
    lateinit var staggeredGridLayoutManager: StaggeredGridLayoutManager
    fun postTexts(primaryText:String?, secondaryText:String?) {
        this.primaryText.postValue(primaryText)
        this.secondaryText.postValue(secondaryText)
    }

}
