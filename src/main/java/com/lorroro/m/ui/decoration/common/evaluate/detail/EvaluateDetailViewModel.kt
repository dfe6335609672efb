/*
 * Holds the state for an evaluation detail screen. The caller first stores the target id,
 * evaluation type, user and analysis info with setArguments, and the load and delete calls then
 * read those fields. Loading and deleting each run in the view model's coroutine scope through the
 * repository and report back only through detailLiveData, deleteResult and errorMessage. The
 * routing methods pass ids or the stored analysis info to RouteNavigator.
 */
package com.lorroro.m.ui.decoration.common.evaluate.detail

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.EvaluateDesignerInfo
import com.entity.FromAnalysisInfo
import com.entity.HZUserInfo
import com.lorroro.base.livedata.StatefulLiveData
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.decoration.common.evaluate.EvaluateType
import com.lorroro.m.ui.decoration.model.repository.EvaluateRepository
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import kotlinx.coroutines.launch

/**
 * 评价详情视图模型
 */
class EvaluateDetailViewModel(application: Application) : BaseAndroidViewModel(application) {

    // 延迟创建的仓库
    private val repository: EvaluateRepository by lazy { EvaluateRepository() }

    // 状态数据
    val detailLiveData = StatefulLiveData<EvaluateDesignerInfo>()
    /**
     * Receives the data of a successful delete by postValue, so it can be set from any thread.
     */
    val deleteResult = MutableLiveData<String?>()
    /**
     * Only deleteEvaluate writes here; a failed detail load goes to detailLiveData and postError
     * instead.
     */
    val errorMessage = MutableLiveData<String?>()

    // 参数
    var targetId: String? = ""
    var type: EvaluateType? = null
    var userInfo: HZUserInfo? = null
    var signStatus: String? = "0"
    /**
     * Set only through setArguments and read only when navigating to the article detail.
     */
    private var fromAnalysisInfo: FromAnalysisInfo? = null
    var selectedTab = "0"


    /**
     * 设置参数
     */
    fun setArguments(
        targetId: String?,
        type: EvaluateType?,
        userInfo: HZUserInfo?,
        fromAnalysisInfo: FromAnalysisInfo?
    ) {
        this.targetId = targetId
        this.type = type
        this.userInfo = userInfo
        this.fromAnalysisInfo = fromAnalysisInfo
    }

    /**
     * 加载评价详情
     */
    fun loadEvaluationDetail() {
        viewModelScope.launch {
            // Until setArguments supplies a type and a non-empty id, loading does nothing and no
            // state is shown.
            if (type == null) return@launch
            if (targetId.isNullOrEmpty()) return@launch

            val result = repository.getEvaluationDetail(type!!, targetId!!)
            result.onSuccess { response ->
                detailLiveData.showSuccess(response.data)
            }
            result.onError {
                postError(it)
                detailLiveData.showError(it)
            }
        }
    }


    /**
     * 打开用户页面
     */
    fun openPage(uid: String?, from: String) {
        // A null or empty uid ends the call with no navigation.
        if (uid == null || uid.isEmpty()) return
        RouteNavigator.toUserCenter(uid, from, null, null, null)
    }

    /**
     * 根据评价类型拼接参数并跳转
     */
    fun routeByType(from: String) {
        // For example, DESIGNER with targetId "42" gives "evaluation_id:42"; a null or other type
        // passes an empty id.
        val id = when (type) {
            EvaluateType.DESIGNER -> "evaluation_id:$targetId"
            EvaluateType.DECORATION_COMPANY -> "deco_evaluate_id:$targetId"
            else -> ""
        }
        RouteNavigator.toReport(from, id, "", false)
    }

    fun navigateToEvaluate(comment_count: String?) {
        RouteNavigator.toArticleDetail(
            EvaluateDetailActivity::class.java.simpleName,
            "",
            comment_count,
            fromAnalysisInfo,
            false
        )

    }


    /**
     * 删除评价
     */
    fun deleteEvaluate(evaluationId: String?) {
        viewModelScope.launch {
            if (evaluationId.isNullOrEmpty()) return@launch
            val result = repository.deleteEvaluate(evaluationId, type!!)
            result.onSuccess { response ->
                deleteResult.postValue(response.data)
            }
            result.onError {
                errorMessage.postValue(it.message)
            }
        }
    }

}
