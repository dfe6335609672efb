/*
 * Loads one page of old pictures. getOldPics launches a coroutine in viewModelScope and asks the
 * lazily built GetOldPhotoModel for that page. A success goes through handleApiModel into pics,
 * and a failure goes through postErrorTo into error.
 */
package com.lorroro.m.ui.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.ApiList
import com.entity.PicEntity
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.model.GetOldPhotoModel
import kotlinx.coroutines.launch

class GetOldPhotoViewModel(application: Application) : BaseAndroidViewModel(application) {

    /**
     * The model is only created the first time viewModelRepository is read, so nothing is built
     * until a request is made.
     */
    private val repository = lazy {
        GetOldPhotoModel()
    }

    private val viewModelRepository: GetOldPhotoModel
        get() = repository.value

    // 旧图
    @JvmField
    var pics = MutableLiveData<ApiModel<ApiList<PicEntity>>>()
    @JvmField
    var error = MutableLiveData<Throwable>()

    fun getOldPics(page: Int) {
        viewModelScope.launch {
            viewModelRepository.getOldPicList(page)
                .onSuccess {
                    handleApiModel(it, pics)
                }.onError {
                    postErrorTo(it, error)
                }
        }
    }
}
