/*
 * Loads one page of a user's photo album through a lazily created repository and exposes the
 * reply, errors and a page-state code as LiveData. getPhoto sets pageState to 0 before it launches
 * the request, then sets 1 or 2 once a reply arrives. An error goes to the error field and leaves
 * pageState at 0.
 */
package com.lorroro.m.ui.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.PhotoAlbum
import com.entity.PicEntity
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.userCenter.model.respository.PhotoAlbumRepository
import kotlinx.coroutines.launch

class PhotoAlbumViewModel(application: Application) : BaseAndroidViewModel(application) {
    private val photoAlbumRepository = lazy { PhotoAlbumRepository() }
    private val repository: PhotoAlbumRepository get() = photoAlbumRepository.value

    val photoAlbumResult = MutableLiveData<ApiModel<PhotoAlbum>>()
    val error = MutableLiveData<Throwable>()

    val picEntity = MutableLiveData<PicEntity>()

    // 0 while the request runs, 1 when there is content, 2 when the first page is empty
    val pageState = MutableLiveData<Int>()

    fun getPhoto(uid: String, page: Int) {
        // Posted before the coroutine starts, so observers see the loading state ahead of any
        // result.
        pageState.postValue(0)
        viewModelScope.launch {
            repository.getPhotos(uid, page)
                    .onSuccess {
                        handleApiModel(it, photoAlbumResult)
                        // Only an empty first page counts as empty: page 1 with no items posts 2,
                        // while page 3 with no items posts 1.
                        if (it.data.list.isEmpty() && page == 1) {
                            pageState.postValue(2)
                        } else {
                            pageState.postValue(1)
                        }
                    }.onError {
                        handleError(it, error)
                    }
        }
    }
}
