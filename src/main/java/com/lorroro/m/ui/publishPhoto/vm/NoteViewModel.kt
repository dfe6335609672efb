/*
 * Fetches a picture's full URL and sets a content item's top flag through the repository. Each
 * call runs in a coroutine tied to this view model's lifetime. Success goes to that call's own
 * LiveData, while failures from both calls go to the same base-class error path, so an error alone
 * does not show which request failed.
 */
package com.lorroro.m.ui.publishPhoto.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.PicEntity
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.publishPhoto.m.NoteRepository
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import kotlinx.coroutines.launch

open class NoteViewModel(application : Application) : BaseAndroidViewModel(application) {

    /**
     * Built on first use, so an instance that never makes a request never creates a repository.
     */
    private val mNoteRepository : NoteRepository by lazy { NoteRepository() }

    var topLiveData : MutableLiveData<ApiModel<String>> = MutableLiveData()
    var picLiveData : MutableLiveData<ApiModel<PicEntity>> = MutableLiveData()

    fun getDownLoadUrl(pid: String) {
        viewModelScope.launch {
            mNoteRepository.getNoWaterFullUrl(pid)
                .onSuccess {
                    postResult(it, picLiveData)
                }
                .onError {
                    postError(it)
                }
        }
    }

    fun setTopContent(obj: String, isTop: Int) {
        viewModelScope.launch {
            mNoteRepository.setContentTop(obj, isTop)
                .onSuccess {
                    postResult(it, topLiveData)
                }
                .onError {
                    postError(it)
                }
        }
    }


}
