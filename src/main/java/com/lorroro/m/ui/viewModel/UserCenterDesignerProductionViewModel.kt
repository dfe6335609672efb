/*
 * Loads and publishes a user's homepage content for a designer or decoration-company profile, and
 * checks whether an evaluation may be posted for that user. parseArguments must run first: it
 * fills userInfo, evaluateType and mFromAnalysisInfo from the Bundle, then either publishes
 * evaluation data passed in or calls loadData. loadData and checkIsCanToEvaluate run in
 * viewModelScope, keyed on userInfo's uid, and report loading, success or error through
 * designerDataLiveData and checkResultLiveData respectively.
 */
package com.lorroro.m.ui.viewModel

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.entity.DesignerEvaluateCheckResultEntity
import com.entity.FromAnalysisInfo
import com.entity.HZUserInfo
import com.entity.PersonHotContentEntity
import com.entity.Rows
import com.entity.UserCenterDesignerWorks
import com.lorroro.base.livedata.StatefulLiveData
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.Result
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.decoration.common.evaluate.EvaluateType
import com.lorroro.m.ui.decoration.model.entity.EvaluateCardListEntity
import com.lorroro.m.ui.model.UserCenterRepositiory
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class UserCenterDesignerProductionViewModel(application: Application) : BaseAndroidViewModel(application) {

    private val repository: UserCenterRepositiory by lazy {
        UserCenterRepositiory()
    }

    var mainLiveData = StatefulLiveData<Any>()
    var checkResultLiveData = StatefulLiveData<DesignerEvaluateCheckResultEntity>()
    var designerDataLiveData = StatefulLiveData<PersonHotContentEntity>()

    /**
     * Reading this before parseArguments throws UninitializedPropertyAccessException;
     * parseArguments always assigns it, using an empty FromAnalysisInfo when the bundle or key is
     * missing.
     */
    lateinit var mFromAnalysisInfo: FromAnalysisInfo

    var userInfo: HZUserInfo? = null
    var evaluateType: EvaluateType? = null

    fun parseArguments(bundle: Bundle?) {
        userInfo = bundle?.getParcelable<HZUserInfo>("param_user_info")
        mFromAnalysisInfo = bundle?.getParcelable("param_from_analysis") ?: FromAnalysisInfo()
        val evaluationInfo: EvaluateCardListEntity? = bundle?.getParcelable("param_evaluation_info")
        // The as? cast yields null when the value is absent or not an EvaluateType, so loadData
        // then takes the concurrent two-request path and checkIsCanToEvaluate falls back to
        // DESIGNER.
        evaluateType = bundle?.getSerializable("param_evaluation_type") as? EvaluateType

        //解析评价传递的数据
        if (evaluationInfo != null) {
            // With evaluation info present the screen is filled from it without a network call; if
            // its list is null, designerDataLiveData is left untouched and loadData is not called.
            if (evaluationInfo.evaluationList?.list != null) {
                val hotContentEntity = PersonHotContentEntity()
                hotContentEntity.user_evaluation.addAll(evaluationInfo.evaluationList!!.list)
                //设置评价数量
                try {
                    val evaluationData = HZUserInfo.EvaluationData()
                    // A null evaluationTotal throws here and is caught, so userInfo keeps its
                    // previous evaluationData while the evaluation list is still published.
                    evaluationData.evaluation_num = evaluationInfo.evaluationTotal!!
                    userInfo?.evaluationData = evaluationData
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                designerDataLiveData.showSuccess(hotContentEntity)
            }
        } else {
            loadData()
        }
    }

    fun loadData() {
        viewModelScope.launch {
            designerDataLiveData.showProgress(0f)
            // Every type except DECORATION_COMPANY, null included, requests homepage data and
            // designer works concurrently; both awaits complete before onDataLoaded combines the
            // two results.
            if (evaluateType != EvaluateType.DECORATION_COMPANY) {
                val getPersonalHomepageDataAsync = async { repository.getPersonalHomepageData(userInfo?.uid) }
                val getDesignerWorksAsync = async { repository.getDesignerWorks(userInfo?.uid) }
                val personalResult: Result<ApiModel<PersonHotContentEntity>> = getPersonalHomepageDataAsync.await()
                val worksResult: Result<ApiModel<Rows<UserCenterDesignerWorks>>> = getDesignerWorksAsync.await()
                onDataLoaded(personalResult, worksResult)
            } else {
                // A decoration company loads only homepage data.
                val personalResult: Result<ApiModel<PersonHotContentEntity>> = repository.getPersonalHomepageData(userInfo?.uid)
                personalResult.onSuccess {
                    designerDataLiveData.showSuccess(it.data)
                }.onError {
                    postError(it)
                    designerDataLiveData.showError(it)
                }
            }
        }
    }

    private fun onDataLoaded(personalResult: Result<ApiModel<PersonHotContentEntity>>, worksResult: Result<ApiModel<Rows<UserCenterDesignerWorks>>>) {
        // Success is published only when both requests succeed, with the works attached to the
        // homepage entity. Otherwise the homepage error is checked first, so when both fail only
        // that one is reported.
        if (personalResult is Result.Success && worksResult is Result.Success) {
            val mDesignerData = personalResult.data.data
            mDesignerData.designerWorks = worksResult.data.data
            checkModels(personalResult.data, worksResult.data)
            designerDataLiveData.showSuccess(mDesignerData)
        } else if (personalResult is Result.Error) {
            postError(personalResult.exception)
            designerDataLiveData.showError(personalResult.exception)
        } else if (worksResult is Result.Error) {
            postError(worksResult.exception)
            designerDataLiveData.showError(worksResult.exception)
        }
    }

    fun checkIsCanToEvaluate() {
        viewModelScope.launch {
            checkResultLiveData.showLoading()
            // A null uid, from missing user info, is passed to the repository unchanged, as in
            // loadData.
            val result = repository.checkEvaluation(evaluateType ?: EvaluateType.DESIGNER, userInfo?.uid)
            result.onSuccess {
                onApiResult(it)
                checkResultLiveData.showSuccess(it.data)
            }.onError {
                checkResultLiveData.showError(it)
                postError(it)
            }
        }
    }
}
