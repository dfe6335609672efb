/*
 * Loads paged evaluation lists for one user and publishes them through a StatefulLiveData as
 * success, empty or error. init must run before loadEvaluations, because uid and evaluateType are
 * lateinit. The isSelf flag chooses between the self and others repository calls. Each successful
 * non-empty load advances page, and refresh resets page and isOver, clears the current list and
 * loads page 1 again.
 */
package com.lorroro.m.ui.userCenter.evaluate.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.entity.EvaluateDesignerInfo
import com.entity.EvaluateDesignerInfoList
import com.entity.FromAnalysisInfo
import com.lorroro.base.livedata.StatefulLiveData
import com.lorroro.lib.web.result.onFailure
import com.lorroro.lib.web.result.onSuccess
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.userCenter.data.evaluate.EvaluateRepository
import com.lorroro.m.ui.userCenter.data.evaluate.EvaluateType
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import kotlinx.coroutines.launch

class EvaluateListViewModel(application: Application): BaseAndroidViewModel(application) {

    /**
     * Copied from the response's is_over; any non-zero value makes later load-more calls return
     * early.
     */
    var  isOver = 0
    lateinit var  uid: String
    var foldNum = 0
    var summary : EvaluateDesignerInfoList.Summary? = null

    var isSelf = false
        private set

    lateinit var evaluateType: EvaluateType

    var fromAnalysisInfo: FromAnalysisInfo? = null
        private set

    val evaluateList = StatefulLiveData<EvaluateDesignerInfoList>()


    private val repository by lazy { EvaluateRepository() }

    /**
     * Number of the next page to request; it is only advanced after a success that is not the
     * empty first-load case.
     */
    var page = 1

    fun refresh(){
        // Empties the list held by the current value in place before page 1 is fetched again.
        evaluateList.currentValue()?.list?.clear()
        page = 1
        isOver = 0
        loadEvaluations(false)
    }

    fun init(uid: String, isSelf: Boolean,
             evaluateType: EvaluateType, fromAnalysisInfo: FromAnalysisInfo?) {
        this.uid = uid
        this.isSelf = isSelf
        this.evaluateType = evaluateType
        this.fromAnalysisInfo = fromAnalysisInfo
    }

    fun navigateToEvaluate(prevPageSlug: String?, uid: String) {
        RouteNavigator.toEvaluate(uid, prevPageSlug,
                null, null, fromAnalysisInfo)
    }
    fun loadEvaluations(isLoadMore: Boolean) {

        // A load-more call is dropped once isOver is not 0.
        if(isLoadMore && isOver != 0) {
            return
        }

        viewModelScope.launch {
            val result = if (!isSelf) repository.loadOthers(evaluateType, uid, page)
            else repository.loadSelf(evaluateType, uid, page)

            result.onSuccess {
                handleResponse(it)
                summary = it.data.summary
                foldNum = it.data.fold_num
                this@EvaluateListViewModel.isOver = it.data.is_over
                // An empty non-load-more result posts the empty state and keeps page unchanged. An
                // empty load-more result still goes through success and advances page.
                if (it.data.list.isNullOrEmpty() && !isLoadMore) {
                    evaluateList.empty()
                } else {
                    // 看别人的评价时，第一页列表头部插入一个空条目
                    if (page == 1 && !isSelf) {
                        it.data.list?.add(0, EvaluateDesignerInfo())
                    }
                    evaluateList.success(it.data)
                    // For example, after page 1 succeeds, page becomes 2 and the next load-more
                    // requests page 2.
                    page++
                }
            }
            // The failure path leaves page and isOver untouched, so a retry requests the same
            // page.
            result.onFailure {
                this@EvaluateListViewModel.evaluateList.error(it)
            }

        }
    }
}
