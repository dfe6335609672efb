/*
 * Loads visitor history page by page from UserCenterRepositiory and publishes each result through
 * historyLiveData. page and isOver persist between calls. A refresh resets the page and clears the
 * rows held in the current value, while a load-more returns early once the server has reported
 * is_over == 1. Each successful response that is shown as data moves page forward by one.
 */
package com.lorroro.m.ui.userCenter.visitor

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.entity.FansInfoEntity
import com.lorroro.base.livedata.StatefulLiveData
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.model.UserCenterRepositiory
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import kotlinx.coroutines.launch

class VisitorHistoryViewModel(application: Application) : BaseAndroidViewModel(application) {

    private val userCenterRepositiory: UserCenterRepositiory by lazy {
        UserCenterRepositiory()
    }

    val historyLiveData: StatefulLiveData<FansInfoEntity> = StatefulLiveData()

    /**
     * This is the next page to request, starting at 1.
     */
    var page = 1
    /**
     * The value is copied from each response, and 1 means there are no more pages.
     */
    var isOver = 0


    fun loadVisitorHistory(loadMore: Boolean) {
        if (!loadMore) {
            page = 1
            // The rows of the value already published are cleared in place; no new value is posted
            // here.
            historyLiveData.valueOrNull?.rows?.clear()
        }
        // A refresh ignores isOver, which the next response overwrites.
        if (loadMore && isOver == 1) {
            return
        }
        viewModelScope.launch {
            userCenterRepositiory.getHistoryVisitorList(page)
                .onSuccess {
                    onApiResult(it)
                    isOver = it.data.is_over
                    val visitList = it.data.rows
                    // The empty state is shown only for a refresh. An empty load-more still calls
                    // showSuccess and increments page, so for example page 3 returning no rows
                    // leaves page at 4.
                    if (visitList.isNullOrEmpty() && !loadMore) {
                        historyLiveData.showEmpty()
                    } else {
                        historyLiveData.showSuccess(it.data)
                        page++
                    }
                }
                .onError {
                    // page is unchanged on error, so a retry requests the same page.
                    historyLiveData.showError(it)
                }
        }
    }

}
