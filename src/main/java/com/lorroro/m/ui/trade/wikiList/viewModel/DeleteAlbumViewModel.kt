/*
 * Deletes an album through the repository on the view model's coroutine scope. On success it first
 * broadcasts a delete status event over EventBus and then publishes the response data to
 * deleteResult; on failure it hands the error to postError.
 */
package com.lorroro.m.ui.trade.wikiList.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.trade.wikiList.AlbumStatus
import com.lorroro.m.ui.trade.wikiList.AlbumStatusHolder
import com.lorroro.m.ui.trade.wikiList.repository.AlbumRepository
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class DeleteAlbumViewModel(application: Application) : BaseAndroidViewModel(application) {

    /**
     * Created on the first deleteAlbum call and reused for every later one.
     */
    private val repository by lazy { AlbumRepository() }

    /**
     * Receives the response's data field as is, only after a successful delete.
     */
    val deleteResult = MutableLiveData<Any>()

    fun deleteAlbum(albumId: String) {
        viewModelScope.launch {
            val result = repository.deleteAlbum(albumId)
            result.onSuccess {
                // Tell other screens that this album is gone
                EventBus.getDefault().post(AlbumStatusHolder(albumId, AlbumStatus.DELETE))
                deleteResult.postValue(it.data)
            }.onError {
                // A failed delete leaves deleteResult unchanged and sends no EventBus event.
                postError(it)
            }
        }
    }
}
