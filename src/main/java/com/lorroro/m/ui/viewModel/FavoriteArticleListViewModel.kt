/*
 * Loads favorite lists and favorite specials through FavoriteArticleListModel in viewModelScope
 * coroutines, which end when the ViewModel is cleared. Each success goes to handleApiModel with
 * its own LiveData, and a failure of either request goes to postErrorTo with the shared
 * errorData9.
 */
package com.lorroro.m.ui.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.DiscoveryAndBannerInfo
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.model.FavoriteArticleListModel
import kotlinx.coroutines.launch

class FavoriteArticleListViewModel(application: Application) : BaseAndroidViewModel(application) {

    private val mFavoriteArticleListRepository: FavoriteArticleListModel by lazy { FavoriteArticleListModel() }

    var favoriteListData: MutableLiveData<ApiModel<DiscoveryAndBannerInfo>> = MutableLiveData()
    var favoriteSpecialData: MutableLiveData<ApiModel<DiscoveryAndBannerInfo>> = MutableLiveData()
    var errorData9: MutableLiveData<Throwable> = MutableLiveData()
    var resultStringData: MutableLiveData<ApiModel<String>> = MutableLiveData()


    /**
     * startId and type are passed to the model unchanged. Repeated calls each launch a new
     * coroutine, so overlapping loads may post results in any order.
     */
    fun getFavoritelList(startId: String?, type: Int) {
        viewModelScope.launch {
            mFavoriteArticleListRepository.getFavoriteList(startId, type)
                .onSuccess { handleApiModel(it, favoriteListData) }
                .onError { postErrorTo(it, errorData9) }
        }
    }

    fun getFavoriteSpecial(startId: String?) {
        viewModelScope.launch {
            mFavoriteArticleListRepository.getFavoriteSpecial(startId)
                .onSuccess { handleApiModel(it, favoriteSpecialData) }
                .onError { postErrorTo(it, errorData9) }
        }
    }
}
