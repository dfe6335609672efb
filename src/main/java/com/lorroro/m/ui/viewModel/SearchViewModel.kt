/*
 * Runs keyword searches for users, topics and tags through a lazily created SearchModel, each in a
 * coroutine bound to the ViewModel's scope. A successful result is paired with its keyword and
 * passed to handleApiPair with the matching LiveData, while a failure goes to postError.
 */
package com.lorroro.m.ui.viewModel

import android.app.Application
import android.util.Pair
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.HZUserInfo
import com.entity.Rows
import com.entity.TagListInfo
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.model.SearchModel
import kotlinx.coroutines.launch

class SearchViewModel(application: Application) : BaseAndroidViewModel(application) {
    /**
     * Built on the first search call, so no repository exists until one is made.
     */
    private val mSearchRepository by lazy { SearchModel() }

    @JvmField
    var userLiveData = MutableLiveData<Pair<ApiModel<Rows<HZUserInfo>>, String?>>()

    @JvmField
    var topicLiveData = MutableLiveData<Pair<ApiModel<TagListInfo>, String?>>()

    @JvmField
    var tagLiveData = MutableLiveData<Pair<ApiModel<TagListInfo>, String?>>()

    /**
     * The keyword and type go to the repository unchanged.
     */
    fun getLinkDesignerNew(keyword: String?, type: Int) {
        viewModelScope.launch {
            mSearchRepository.getLinkDesignerNew(keyword, type).onSuccess {
                handleApiPair(Pair(it, keyword), userLiveData)
            }.onError {
                postError(it)
            }
        }
    }

    fun getTopicSearch(keyword: String?) {
        viewModelScope.launch {
            mSearchRepository.getTopicSearch(keyword).onSuccess {
                handleApiPair(Pair(it, keyword), topicLiveData)
            }.onError {
                postError(it)
            }
        }
    }

    fun getMatchTags(keyword: String?, type: String?) {
        viewModelScope.launch {
            mSearchRepository.getMatchTags(keyword, type).onSuccess {
                handleApiPair(Pair(it, keyword), tagLiveData)
            }.onError {
                postError(it)
            }
        }
    }

    /**
     * Same as getLinkDesignerNew with type fixed at 1, so results also land in userLiveData.
     */
    fun getLinkDesginer(keyword: String?) {
        getLinkDesignerNew(keyword, 1)
    }
}
