/*
 * Loads recommended videos for a content id and page through RecommendVideoModel and publishes
 * them for the UI. The request runs in viewModelScope; on success the result goes to
 * handleApiModel, and on failure to postErrorTo with errorLiveData.
 */
package com.lorroro.m.ui.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.ApiList
import com.entity.ContentInfo
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.model.RecommendVideoModel
import kotlinx.coroutines.launch

class RecommendVideoViewModel(application: Application) : BaseAndroidViewModel(application) {
    private val recommendVideoModel: RecommendVideoModel by lazy { RecommendVideoModel() }
    @JvmField
    var videoListLiveData: MutableLiveData<ApiModel<ApiList<ContentInfo>>> = MutableLiveData()
    @JvmField
    var errorLiveData: MutableLiveData<Throwable> = MutableLiveData()

    fun getRecommendVideoList(contentId: String?, page: Int) {
        viewModelScope.launch {
            recommendVideoModel.getRecommendVideoList(contentId, page)
                .onSuccess {
                    handleApiModel(it, videoListLiveData)
                }.onError {
                    postErrorTo(it, errorLiveData)
                }
        }
    }
}
