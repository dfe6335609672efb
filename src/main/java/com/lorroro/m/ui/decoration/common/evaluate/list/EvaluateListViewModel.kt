/*
 * Loads a paged list of evaluations for one uid and, when hasArticle is set, that user's article
 * rows at the same time, publishing them through evaluateListState and articleLiveData. initialize
 * must run before fetchEvaluations or refresh, because uid and evaluateType are lateinit.
 * fetchEvaluations starts both requests in viewModelScope, waits for both, then hands them to
 * handleLoadResults. That method updates the shared paging fields pageNum, isOver, foldNum and
 * summary, which the next call reads.
 */
package com.lorroro.m.ui.decoration.common.evaluate.list

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.ContentInfo
import com.entity.EvaluateDesignerInfoList
import com.entity.FromAnalysisInfo
import com.entity.Rows
import com.entity.ScoreInfo
import com.lorroro.base.livedata.StatefulLiveData
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.Result
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.decoration.common.evaluate.EvaluateType
import com.lorroro.m.ui.decoration.model.repository.DesignerRepository
import com.lorroro.m.ui.decoration.model.repository.EvaluateRepository
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class EvaluateListViewModel(application: Application) : BaseAndroidViewModel(application) {

    private val evaluateRepository by lazy { EvaluateRepository() }
    private val designerRepository by lazy { DesignerRepository() }

    val evaluateListState = StatefulLiveData<EvaluateDesignerInfoList>()
    val articleLiveData = MutableLiveData<ApiModel<Rows<ContentInfo>>>()

    var pageNum = 1
    var hasMore = true

    var isOver = 0
    var foldNum = 0
    var summary: EvaluateDesignerInfoList.Summary? = null

    var articleOnly = false

    var hasArticle = false
    lateinit var evaluateType: EvaluateType

    var fromAnalysisInfo: FromAnalysisInfo? = null

    lateinit var uid: String
    var scoreInfo: ScoreInfo? = null

    /**
     * An empty uid loads nothing. A non-load-more call restarts at page 1 and clears the current
     * list in place. Load-more stops once the last response set isOver to 1.
     */
    fun fetchEvaluations(loadMore: Boolean) {
        if (uid.isEmpty()) {
            return
        }
        if (!loadMore) {
            pageNum = 1
            evaluateListState.valueOrNull?.list?.clear()
        }
        if (loadMore && isOver == 1)
            return

        viewModelScope.launch {
            // The last argument is 1 when articleOnly is set and 0 otherwise. This request starts
            // before the article request, so the two run concurrently.
            val evaluations = async {
                if (articleOnly) {
                    evaluateRepository.getFoldOrAllEvaluation(
                        evaluateType,
                        uid,
                        pageNum,
                        1
                    )
                } else {
                    // 获取点评列表
                    evaluateRepository.getFoldOrAllEvaluation(
                        evaluateType,
                        uid,
                        pageNum,
                        0
                    )
                }
            }

            // With hasArticle false there is no second request, articleResult is null and
            // articleLiveData keeps its value.
            val userArticles = if (hasArticle) {
                async {
                    designerRepository.getManageArticle("2", uid)
                }
            } else {
                null
            }

            // handleLoadResults runs only after both requests finish, so a slow article request
            // also delays the evaluation list.
            val evaluationResult = evaluations.await()
            val articleResult = userArticles?.await()

            handleLoadResults(loadMore, evaluationResult, articleResult)
        }
    }

    private fun handleLoadResults(
        loadMore: Boolean,
        evaluationResult: Result<ApiModel<EvaluateDesignerInfoList>>,
        articleResult: Result<ApiModel<Rows<ContentInfo>>>?
    ) {
        evaluationResult.onSuccess {
            onApiResult(it)

            summary = it.data.summary
            foldNum = it.data.fold_num
            isOver = it.data.is_over

            // Empty is shown only for a first page. If load-more on page 3 returns an empty list,
            // showSuccess still runs and pageNum becomes 4.
            if (it.data.list.isNullOrEmpty() && !loadMore) {
                evaluateListState.showEmpty()
            } else {
                evaluateListState.showSuccess(it.data)
                pageNum++
            }
        }

        // On error, pageNum and the summary fields keep their earlier values, so a retry asks for
        // the same page.
        evaluationResult.onError {
            evaluateListState.showError(it)
        }

        // Only a successful article result updates articleLiveData.
        articleResult?.let { model ->
            model.onSuccess {
                onApiResult(it)
                articleLiveData.value = it
            }
        }
    }

    fun refresh() {
        evaluateListState.valueOrNull?.list?.clear()
        pageNum = 1
        // The isOver check in fetchEvaluations applies only when loadMore is true. So this reload
        // still runs, and load-more calls are skipped until its response sets isOver again.
        isOver = 1  // 设置isOver为1，防止在刷新过程中执行加载更多操作
        fetchEvaluations(false)
    }

    /**
     * Stores only the values given. It must come before any fetch.
     */
    fun initialize(
        uid: String,
        articleOnly: Boolean,
        hasMore: Boolean,
        hasArticle: Boolean,
        evaluateType: EvaluateType,
        fromAnalysisInfo: FromAnalysisInfo?,
        scoreInfo: ScoreInfo?
    ) {
        this.uid = uid
        this.articleOnly = articleOnly
        this.hasMore = hasMore
        this.evaluateType = evaluateType
        this.fromAnalysisInfo = fromAnalysisInfo
        this.hasArticle = hasArticle
        this.scoreInfo = scoreInfo
    }

    /**
     * Passes the uid parameter, not the field, along with the stored fromAnalysisInfo.
     */
    fun navigateToEvaluate(
        source: String?,
        uid: String
    ) {
        RouteNavigator.toUserCenter(
            uid,
            source,
            null,
            null,
            fromAnalysisInfo
        )
    }
}
