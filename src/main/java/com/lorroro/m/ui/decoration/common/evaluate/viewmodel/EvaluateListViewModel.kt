/*
 * Loads designer evaluations page by page and exposes them through a stateful live data with
 * success, empty and error states. setup must run before any load, because uid and evaluateType
 * are lateinit. refresh or getAllEvaluation(false) restarts at page 1, and getAllEvaluation(true)
 * fetches the next page until the server reports is_over as 1. Each successful response updates
 * summary, foldNum and isOver.
 */
package com.lorroro.m.ui.decoration.common.evaluate.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.entity.EvaluateDesignerInfo
import com.entity.EvaluateDesignerInfoList
import com.entity.FromAnalysisInfo
import com.lorroro.base.livedata.StatefulLiveData
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.router.RouterHelper
import com.lorroro.m.ui.decoration.data.repository.EvaluateRepository
import com.lorroro.m.ui.decoration.evaluate.entity.type.DecorationAnalysisSource
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import kotlinx.coroutines.launch

class EvaluateListViewModel(application: Application) : BaseAndroidViewModel(application) {
    private val repository by lazy(::EvaluateRepository)

    lateinit var uid: String
    var isPersonal: Boolean = false
        private set
    val listLiveData = StatefulLiveData<EvaluateDesignerInfoList>()
    lateinit var evaluateType: DecorationAnalysisSource
    var summary: EvaluateDesignerInfoList.Summary? = null
    var foldNum: Int = 0

    var fromAnalysis: FromAnalysisInfo? = null
        private set
    /**
     * Holds the response's is_over value. A value of 1 blocks further append loads, while a
     * non-append load ignores it.
     */
    var isOver: Int = 0
    /**
     * Next page to request. It is raised only after a page is posted as success, so a failed
     * request retries the same page.
     */
    var page: Int = 1

    fun refresh() {
        listLiveData.currentData()?.list?.clear()
        page = 1
        isOver = 1
        getAllEvaluation(false)
    }

    fun getAllEvaluation(append: Boolean) {
        // Reading uid before setup throws. An empty uid skips the request.
        if (uid.isEmpty()) return
        if (!append) {
            page = 1
            listLiveData.currentData()?.list?.clear()
        }

        if (append && isOver == 1) return

        viewModelScope.launch {
            // Personal lists use a separate repository call with the same type, uid and page
            // arguments.
            val ret = if (isPersonal.not()) {
                repository.getEvaluationList(evaluateType, uid, page)
            } else {
                repository.getPersonalEvaluationList(evaluateType, uid, page)
            }

            ret.onSuccess {
                handleResult(it)
                summary = it.data.summary
                foldNum = it.data.fold_num
                isOver = it.data.is_over

                // An empty first page shows the empty state. An empty appended page still falls
                // through to success and advances the page.
                if (it.data.list.isNullOrEmpty() && append.not()) {
                    listLiveData.empty()
                } else {
                    // Example: a public list's first response with 10 items is posted with 11,
                    // with a blank entry at index 0. Personal lists get no blank entry.
                    if (page == 1 && isPersonal.not()) {
                        // placeholder item at the top of the first page
                        it.data.list?.add(0, EvaluateDesignerInfo())
                    }
                    listLiveData.success(it.data)
                    page++
                }

            }
            ret.onError {
                listLiveData.error(it)
            }
        }
    }

    fun setup(uid: String, isPersonal: Boolean, evaluateType: DecorationAnalysisSource, fromAnalysis: FromAnalysisInfo?) {
        this.uid = uid
        this.isPersonal = isPersonal
        this.evaluateType = evaluateType
        this.fromAnalysis = fromAnalysis
    }

    /**
     * Uses the uid parameter rather than the property, and forwards the analysis source stored by
     * setup.
     */
    fun openEvaluation(target: String?, uid: String) {
        RouterHelper.openEvaluationPage(uid, target, null, null, fromAnalysis)
    }
}
