/*
 * Loads the album square screen: one call starts two repository requests at once and publishes
 * their results to separate stateful LiveData streams for categories, recommendations and the
 * star-album block, and also records whether an album can be built.
 */
package com.lorroro.m.ui.trade.wikiList.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.AlbumInfo
import com.entity.content.HhzContentExtend
import com.lorroro.base.livedata.State
import com.lorroro.base.livedata.StatefulLiveData
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.trade.wikiList.bean.AlbumCategory
import com.lorroro.m.ui.trade.wikiList.bean.DarenAlbum
import com.lorroro.m.ui.trade.wikiList.repository.AlbumRepository
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class FindAlbumViewModel(application: Application) : BaseAndroidViewModel(application) {
    val albumCategoryLiveData = StatefulLiveData<ArrayList<AlbumCategory>>()
    val recommendLiveData = StatefulLiveData<ArrayList<HhzContentExtend<AlbumInfo>>>()
    val darenAlbumLiveData = StatefulLiveData<DarenAlbum>()
    private val albumRepository by lazy {
        AlbumRepository()
    }


    /**
     * Stays false until a square-head response succeeds, and stays false if that response leaves
     * the flag null.
     */
    var canBuildAlbum = false
    val stateLiveData = MutableLiveData<State?>()

    fun loadWikiAlbumAndClassify() {
        viewModelScope.launch(Dispatchers.Main) {
            // Only the category stream shows loading; the other streams change only on a result.
            albumCategoryLiveData.showLoading()
            // Both requests run in parallel; results are handled in order
            val deferred1 = async { albumRepository.getAlbumStarAlbum() }
            val deferred = async { albumRepository.getAlbumSquareHead() }
            deferred1.await().onSuccess {
                darenAlbumLiveData.showSuccess(it.data)
            }.onError {
                postError(it)
            }
            // Awaited second, so a slow star-album request delays the category results.
            deferred.await()
                .onSuccess {
                    albumCategoryLiveData.showSuccess(it.data.album_category)
                    recommendLiveData.showSuccess(it.data.recommend)
                    canBuildAlbum = it.data.is_can_built_album ?: false
                }
                .onError {
                    // On failure, recommendLiveData and canBuildAlbum keep their earlier values.
                    albumCategoryLiveData.showError(it)
                }
        }
    }
}
