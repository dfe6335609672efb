/*
 * Holds the state behind an evaluation detail screen. initParams must run first: it stores the id,
 * source type, user and analysis info that every later call reads. getEvaluationDetail loads the
 * evaluation through the repository into a stateful live data. Follow, unfollow and delete results
 * go to separate live data for the screen to observe. A follow result also updates the follow flag
 * on the detail already loaded, and the routing methods build page parameters from the stored id
 * and type.
 */
package com.lorroro.m.ui.decoration.common.evaluate.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.EvaluateDesignerInfo
import com.entity.FromAnalysisInfo
import com.entity.HZUserInfo
import com.entity.RelationShipInfo
import com.lorroro.base.livedata.StatefulLiveData
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.analysis.ExposureTracker
import com.lorroro.m.router.RouterHelper
import com.lorroro.m.ui.decorate.data.repository.EvaluateRepository
import com.lorroro.m.ui.decorate.model.common.type.DecorationAnalysisSource
import com.lorroro.m.ui.decoration.common.evaluateDesigner.EvaluateDesignerDetailFragment
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import kotlinx.coroutines.launch

class EvaluateDetailViewModel(application: Application) :
    BaseAndroidViewModel(application) {
    /**
     * Created on first use, so a view model that never makes a request never builds the
     * repository.
     */
    private val service: EvaluateRepository by lazy {
        EvaluateRepository()
    }
    private val detailLiveData = StatefulLiveData<EvaluateDesignerInfo>()
    private val followLiveData = MutableLiveData<RelationShipInfo>()
    private val unfollowLiveData = MutableLiveData<RelationShipInfo>()
    private val deleteSuccessLiveData = MutableLiveData<String>()
    /**
     * Besides delete failures, follow and unfollow failures also post their messages here.
     */
    private val deleteErrorLiveData = MutableLiveData<String>()

    var evaluateType: DecorationAnalysisSource? = null
        private set
    /**
     * Starts empty, so getEvaluationDetail sends no request until initParams supplies a non-empty
     * id.
     */
    var evaluateId: String? = ""
        private set
    private var analysisInfo: FromAnalysisInfo? = null

    private var userInfo:HZUserInfo? = null

    fun getDeleteSuccessLiveData(): MutableLiveData<String> {
        return deleteSuccessLiveData
    }

    fun getDeleteErrorLiveData(): MutableLiveData<String> {
        return deleteErrorLiveData
    }


    fun getEvaluationDetail() {
        viewModelScope.launch {
            // With no type or an empty id the coroutine ends without a request, and detailLiveData
            // stays in whatever state it had, so observers get no update.
            if (evaluateType == null) return@launch
            if (evaluateId.isNullOrEmpty()) return@launch
            val result = service.fetchEvaluateDetail(evaluateType!!, evaluateId!!)
            result.onSuccess {
                detailLiveData.success(it.data)
            }
            result.onError {
                detailLiveData.error(it)
            }
        }

    }

    fun getDetailLiveData(): StatefulLiveData<EvaluateDesignerInfo> {
        return detailLiveData
    }

    fun getFollowLiveData(): MutableLiveData<RelationShipInfo> {
        return followLiveData
    }

    fun getUnfollowLiveData(): MutableLiveData<RelationShipInfo> {
        return unfollowLiveData
    }

    fun getUserInfo():HZUserInfo?{
        return userInfo
    }

    /**
     * 按点评类型拼接参数后跳转页面
     */
    fun routeToEvaluate(pageName: String) {
        // For example, DESIGNER with id 42 gives "evaluation_id:42". Any other type, including
        // null, sends an empty parameter string.
        val id = when (evaluateType) {
            DecorationAnalysisSource.DESIGNER -> "evaluation_id:${evaluateId}"
            DecorationAnalysisSource.DECORATION_COMPANY -> "deco_evaluate_id:${evaluateId}"
            else -> ""
        }
        RouterHelper.openPage(pageName, id, "", false)
    }

    fun routeToPage(pageName: String?,backPage:String) {
        // Null or empty page names are ignored and nothing opens.
        if (pageName == null||pageName.isEmpty()) return
        RouterHelper.openPageWithParams(pageName,backPage,null,null,null)
    }


    fun openDesignerDetail(designerHid: String?) {
        // Passes the stored analysis info along so the designer page receives the same source
        // tracking.
        RouterHelper.openPageWithAnalysis(EvaluateDesignerDetailFragment::class.java.simpleName,"",designerHid,analysisInfo,false)
    }

    fun followPhotoUser(userHid: String?, isCancel: Boolean) {
        if (userHid == null||userHid.isEmpty())return
        viewModelScope.launch {

            // isCancel chooses unfollow over follow. The source fields come from analysisInfo, so
            // act_from is null when none was given.
            val result = service.followPhotoUser(userHid, analysisInfo?.act_from, ExposureTracker.buildActParams(analysisInfo),isCancel)
            result.onSuccess {
                if (isCancel) {
                    unfollowLiveData.postValue(it.data)
                } else {
                    followLiveData.postValue(it.data)
                }
                // Copies the new follow flag into the loaded detail so later reads agree without a
                // reload. Nothing changes if no detail has loaded yet.
                detailLiveData.getData()?.user_info?.is_follow_new=it.data.is_follow_new
            }
            result.onError {
                deleteErrorLiveData.postValue(it.message)
            }
        }
    }

    fun deleteEvaluate(evaluateId: String?) {
        viewModelScope.launch {
            // Checks the id passed in, not the stored evaluateId.
            if (evaluateId == null || evaluateId.isEmpty()) return@launch
            // Requires a type set through initParams; a null type throws here.
            val result = service.deleteEvaluate(evaluateId, evaluateType!!)
            result.onSuccess {
                deleteSuccessLiveData.postValue(it.data)
            }
            result.onError {
                deleteErrorLiveData.postValue(it.message)
            }
        }
    }

    /*
    * 初始化参数
    * */
    fun initParams(
        evaluateId: String?,
        evaluateType: DecorationAnalysisSource?,
        userInfo:HZUserInfo?,
        analysisInfo: FromAnalysisInfo?
    ) {
        // Stores the values as given, with no checks; the methods that use them do the checking.
        this.evaluateId=evaluateId
        this.evaluateType=evaluateType
        this.userInfo=userInfo
        this.analysisInfo=analysisInfo
    }
}
