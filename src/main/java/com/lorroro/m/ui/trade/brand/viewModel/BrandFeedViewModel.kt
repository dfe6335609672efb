/*
 * Fetches one page of a brand's content list and delivers it through feedLiveData or
 * errorLiveData. The caller sets brandId and sortType before calling loadFeedList.
 */
package com.lorroro.m.ui.trade.brand.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.ApiList
import com.entity.ContentInfo
import com.lorroro.base.livedata.SingleLiveEvent
import com.lorroro.lib.web.core.Result
import com.lorroro.m.ui.trade.brand.repository.BrandRepository
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BrandFeedViewModel(application: Application) : BaseAndroidViewModel(application){
    /**
     * A SingleLiveEvent, so each loaded page reaches observers as a one-off event.
     */
    val feedLiveData = SingleLiveEvent<ApiList<ContentInfo>>()
    val errorLiveData = MutableLiveData<Throwable>()
    var brandId = ""
    /**
     * Passed to getCardList as it stands; "0" unless the caller changes it.
     */
    var sortType = "0"

    private val brandRepository by lazy { BrandRepository() }

    /**
     * 按页获取品牌对应的内容列表
     */
    fun loadFeedList(
        page: Int,
    ) {
        // Runs on IO; the page number is sent as a string, so 3 becomes "3".
        viewModelScope.launch(Dispatchers.IO) {
            when (val ret = brandRepository.getCardList(brandId,page.toString(),sortType)) {
                is Result.Error -> {
                    // errorLiveData is what the feed screen watches for a failed page.
                    postErrorTo(ret.exception, errorLiveData)
                }

                is Result.Success -> handleApiData(ret.data, feedLiveData)
                else -> {}
            }
        }
    }

}
