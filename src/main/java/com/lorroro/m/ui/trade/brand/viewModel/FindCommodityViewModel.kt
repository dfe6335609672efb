/*
 * Loads the data for a goods-discovery screen: today's picks, wiki classifications and a combined
 * goods album. Each is fetched from BrandRepository on the IO dispatcher and published through its
 * own StatefulLiveData. Calling loadWikiClassify starts all three loads. The picks are also copied
 * into a private list, which selectNiceGood indexes, so a selection needs a successful picks load
 * first.
 */
package com.lorroro.m.ui.trade.brand.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.WikiClassify
import com.entity.content.HhzContentExtend
import com.lorroro.base.livedata.State
import com.lorroro.base.livedata.StatefulLiveData
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.trade.brand.bean.GoodsAlbum
import com.lorroro.m.ui.trade.brand.bean.TodayNiceGoodEntity
import com.lorroro.m.ui.trade.brand.repository.BrandRepository
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class FindCommodityViewModel(application: Application) : BaseAndroidViewModel(application) {
    private val brandRepository by lazy { BrandRepository() }

    val wikiClassifyState = StatefulLiveData<ArrayList<WikiClassify>>()
    val todayNiceGoodsState = StatefulLiveData<ArrayList<HhzContentExtend<TodayNiceGoodEntity>>>()
    val goodsAlbumState = StatefulLiveData<GoodsAlbum>()


    val pageState = MutableLiveData<State>()

    val currentGoodLiveData = MutableLiveData<HhzContentExtend<TodayNiceGoodEntity>>()
    /**
     * Holds the selection that was current before the latest selectNiceGood call.
     */
    var currentGood: HhzContentExtend<TodayNiceGoodEntity>? = null


    var beforeListLink = ""
    var moreAlbumLink = ""

    private val todayNiceGoodList = ArrayList<HhzContentExtend<TodayNiceGoodEntity>>()


    /**
     * The argument is an index into the cached picks list, and an index outside its range throws.
     * currentGood is read before the post, so it keeps the previous selection.
     */
    fun selectNiceGood(it: Int) {
        currentGood = currentGoodLiveData.value
        currentGoodLiveData.postValue(synchronized(todayNiceGoodList) { todayNiceGoodList[it] })
    }


    private fun loadTodayNiceGoods() {
        viewModelScope.launch(Dispatchers.IO) {
            brandRepository.getTodayNiceGoods().onSuccess {
                todayNiceGoodsState.showSuccess(it.data.list)
                // The cache is swapped under the same lock that selectNiceGood reads it with,
                // because this runs on an IO thread.
                synchronized(todayNiceGoodList) {
                    todayNiceGoodList.clear()
                    todayNiceGoodList.addAll(it.data.list)
                }

                // Only a non-empty result resets the selection to the first pick; an empty list
                // leaves the old selection in place.
                if (todayNiceGoodList.isNotEmpty()) {
                    currentGoodLiveData.postValue(todayNiceGoodList[0])
                }
                beforeListLink = it.data.before_list_link
                onApiResult(it)
            }.onError {
                todayNiceGoodsState.showError(it)
            }
        }
    }

    /**
     * This also starts the picks and album loads, so one call refreshes the whole screen.
     */
    fun loadWikiClassify() {
        loadTodayNiceGoods()
        loadWikiGoodsAlbum()

        viewModelScope.launch(Dispatchers.IO) {
            wikiClassifyState.showLoading()
            brandRepository.getWikiClassify().onSuccess {
                wikiClassifyState.showSuccess(it.data)
            }.onError {
                wikiClassifyState.showError(it)
            }
        }
    }


    fun loadWikiGoodsAlbum() {

        viewModelScope.launch(Dispatchers.IO) {
            // Both album requests run in parallel; the combined album is published once both finish.
            val recommDeferred = async { brandRepository.getWikiGoodsAlbum() }
            val topicDeferred = async { brandRepository.getTopicAlbum() }

            val album = GoodsAlbum()

            // A failure here only posts an error and does not stop the function, so the topic
            // result is still read.
            recommDeferred.await().onSuccess {
                album.album_list = it.data.list
                moreAlbumLink = it.data.more_album_link
            }.onError {
                goodsAlbumState.showError(it)
            }

            topicDeferred.await().onSuccess {
                album.topic = it.data.list
            }.onError {
                goodsAlbumState.showError(it)
            }

            // This runs after both results are handled, whether or not either failed. If only the
            // topic request fails, the album is published with album_list set and topic left
            // unset.
            goodsAlbumState.showSuccess(album)
        }

    }


}
