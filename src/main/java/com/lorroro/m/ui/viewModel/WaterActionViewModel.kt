/*
 * Loads recommended tags for an object and checks its category through WaterActionModel, each call
 * in its own coroutine on viewModelScope. Successful responses pass through handleResult into
 * tagListEvent or resultLiveData; failures go to postError.
 */
package com.lorroro.m.ui.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.ApiList
import com.entity.RecommendTag
import com.lorroro.base.livedata.SingleLiveEvent
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.model.WaterActionModel
import kotlinx.coroutines.launch
import kotlin.jvm.JvmField

class WaterActionViewModel(application: Application) :
    BaseAndroidViewModel(application) {

    /**
     * Created on first use, so the model is not built until a request is made.
     */
    private val repository: WaterActionModel by lazy { WaterActionModel() }

    /**
     * Exposed as a plain field so Java callers read it without a getter.
     */
    @JvmField
    var tagListEvent = SingleLiveEvent<ApiModel<ApiList<RecommendTag>>>()

    /**
     * Receives the category-check response from checkTag.
     */
    var resultLiveData: MutableLiveData<ApiModel<String>> = MutableLiveData()

    /**
     * obj_id may be null and is passed to the model as is.
     */
    fun getTag(obj_id: String?) {
        viewModelScope.launch {
            repository.getInsertInfo(obj_id).onSuccess {
                handleResult(it, tagListEvent)
            }.onError {
                postError(it)
            }
        }
    }

    /**
     * Runs independently of getTag; both may be in flight at once.
     */
    fun checkTag(obj_id: String?) {
        viewModelScope.launch {
            repository.checkCategory(obj_id).onSuccess {
                handleResult(it, resultLiveData)
            }.onError {
                postError(it)
            }
        }
    }
}
