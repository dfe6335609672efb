/*
 * Runs goods searches in the background and publishes their outcomes through LiveData. loadGoods
 * starts a coroutine on Dispatchers.IO in viewModelScope and calls GoodsRepository.searchGoods
 * with the current searchRequestId. On success it posts the response paired with the sort type
 * used, and on failure it posts the throwable to errorLiveData. searchRequestId is read when each
 * request starts, so it must be set before loadGoods is called.
 */
package com.lorroro.m.ui.search.goods

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.GoodsListEntryParams
import com.entity.MallApiList
import com.entity.MallGoodsInfo
import com.entity.content.HhzContentExtend
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MallGoodsListViewModel(application: Application) : BaseAndroidViewModel(application) {

    /**
     * Built on the first loadGoods call and then reused for the life of this ViewModel.
     */
    private val repository by lazy { GoodsRepository() }
    /**
     * The Int is the params.sort_type that produced the response, so observers can tell which sort
     * order a page belongs to.
     */
    val resultLiveData = MutableLiveData<Pair<ApiModel<MallApiList<HhzContentExtend<MallGoodsInfo>>>, Int>>()
    val errorLiveData = MutableLiveData<Throwable>()
    /**
     * Sent unchanged with every search and starts empty.
     */
    var searchRequestId:String = ""

    fun loadGoods(
        params: GoodsListEntryParams,
        provinceId: String?,
        page: Int,
        from: String?,
        cacheKey: String
    ) {
        // Each call starts its own coroutine, so overlapping requests can finish in any order. The
        // coroutines are cancelled when the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            repository.searchGoods(params, provinceId, page, from, cacheKey, searchRequestId)
                .onSuccess {
                    val result: Pair<ApiModel<MallApiList<HhzContentExtend<MallGoodsInfo>>>, Int> =
                        it to params.sort_type
                    handleKotlinPair(result, resultLiveData)
                }
                .onError {
                    it.postErrorTo(errorLiveData)
                }
        }
    }

}
