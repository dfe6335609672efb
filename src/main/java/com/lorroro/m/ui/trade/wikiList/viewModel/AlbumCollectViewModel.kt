/*
 * Loads pages of albums and saves the current goods item into a chosen album, publishing results
 * through LiveData and sending failures to postError. Set goodsInfo before calling
 * saveWikiToAlbum. Each successful page updates isOver, which stops further loading once it is 1.
 */
package com.lorroro.m.ui.trade.wikiList.viewModel

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.entity.ApiList
import com.entity.MallGoodsInfo
import com.entity.content.HhzContentExtend
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.trade.wikiList.bean.AlbumDetailEntity
import com.lorroro.m.ui.trade.wikiList.repository.AlbumRepository
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel

import kotlinx.coroutines.launch

class AlbumCollectViewModel(application: Application) : BaseAndroidViewModel(application) {

    var albumListLiveData =
        MutableLiveData<ApiList<HhzContentExtend<AlbumDetailEntity>>>()

    var albumDetailLiveData = MutableLiveData<AlbumDetailEntity>()

    private val repository by lazy { AlbumRepository() }

    var goodsInfo: MallGoodsInfo? = null
    /**
     * Copied from the server's is_over; 1 means no more pages, and nothing here resets it.
     */
    var isOver = 0
    fun loadAlbumList(page: Int) {
        viewModelScope.launch {
            if(isOver==1)return@launch

            repository.getDrawerAlbumList(page)
                .onSuccess {
                    albumListLiveData.postValue(it.data)

                    isOver=it.data.is_over
                }.onError {
                    postError(it)
                }
        }

    }

    fun saveWikiToAlbum(album: AlbumDetailEntity) {
        viewModelScope.launch {
            repository.saveAlbumWiki(
                album.album_id,
                goodsInfo?.id?:""
            )
                .onSuccess {
                    // Posts the album that was passed in, not server data, so observers learn
                    // which album received the item.
                    albumDetailLiveData.postValue(album)
                }.onError {
                    postError(it)
                }

        }
    }

}
