/*
 * Holds an image browser's list of ContentInfo as observable LiveData, which has no value until
 * something sets one.
 */
package com.lorroro.m.ui.photo.imageBrowse.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.entity.ContentInfo
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel

class ImageBrowserListViewModel(application: Application) : BaseAndroidViewModel(application) {

    val articleList: MutableLiveData<ArrayList<ContentInfo>> = MutableLiveData()
}
