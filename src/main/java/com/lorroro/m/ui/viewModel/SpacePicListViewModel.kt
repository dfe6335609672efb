/*
 * Loads the show-picture list for one space through PublishHouseSpaceModel inside viewModelScope,
 * handing a successful ApiModel to handleApiModel with picListLiveData and a failure to
 * postErrorTo with errorLiveData.
 */
package com.lorroro.m.ui.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.HouseSpaceShowPicInfo
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.model.PublishHouseSpaceModel
import kotlinx.coroutines.launch

class SpacePicListViewModel(application: Application): BaseAndroidViewModel(application) {

    /**
     * Created on the first getSpaceList call, then reused.
     */
    private val mPublishHouseSpaceRepository by lazy {
        PublishHouseSpaceModel()
    }

    @JvmField
    var picListLiveData = MutableLiveData<ApiModel<HouseSpaceShowPicInfo>>()

    @JvmField
    var errorLiveData = MutableLiveData<Throwable>()

    fun getSpaceList(a_p_id: String?) {
        viewModelScope.launch {
            // a_p_id passes through unchanged, null included; each call launches its own
            // coroutine, so overlapping calls are neither cancelled nor merged.
            val result = mPublishHouseSpaceRepository.getSpaceShowPicList(a_p_id)
            result.onSuccess {
                handleApiModel(it, picListLiveData)
            }.onError {
                postErrorTo(it, errorLiveData)
            }
        }
    }
}
