/*
 * Keeps the state of an evaluation detail screen and runs its network actions. setParams has to
 * come first, because fetching, page tracking and deleting all read the evaluation id and type it
 * stores. Each request runs in viewModelScope through the repository and reports back through
 * LiveData. The detail goes to designerInfoLiveData, follow results to the self or target relation
 * data, and deletions to deleteResultLiveData, while follow or delete failures post their message
 * to errorMessageLiveData.
 */
package com.lorroro.m.ui.userCenter.evaluate.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.EvaluateDesignerInfo
import com.entity.FromAnalysisInfo
import com.entity.HZUserInfo
import com.entity.RelationShipInfo
import com.lorroro.base.livedata.StatefulLiveData
import com.lorroro.lib.web.result.onError
import com.lorroro.lib.web.result.onSuccess
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.stat.StatSignBinder
import com.lorroro.m.ui.userCenter.evaluate.model.EvaluateRepository
import com.lorroro.m.ui.userCenter.evaluate.model.EvaluateType
import com.lorroro.m.ui.userCenter.evaluateDesigner.EvaluateDesignerDetailFragment
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import kotlinx.coroutines.launch

class EvaluateDetailViewModel(application: Application) : BaseAndroidViewModel(application) {

    var evaluateId: String? = ""
        private set
    var evaluateType: EvaluateType? = null
        private set
    var userInfo: HZUserInfo? = null
        private set
    private var fromAnalysisInfo: FromAnalysisInfo? = null

    private val repository by lazy {
        EvaluateRepository()
    }

    val designerInfoLiveData = StatefulLiveData<EvaluateDesignerInfo>()

    val selfRelationLiveData = MutableLiveData<RelationShipInfo>()
    val targetRelationLiveData = MutableLiveData<RelationShipInfo>()
    val deleteResultLiveData = MutableLiveData<String>()
    val errorMessageLiveData = MutableLiveData<String>()

    fun trackPageView(simpleName: String) {
        var arg = ""
        // Only the two listed types get an id argument, and any other or null type tracks with an
        // empty one; for DESIGNER with id 42 the argument is evaluation_id:42, and a null id is
        // written as evaluation_id:null.
        when(evaluateType) {
            EvaluateType.DESIGNER -> arg = "evaluation_id:${evaluateId}"
            EvaluateType.DECORATION_COMPANY -> arg = "deco_evaluate_id:${evaluateId}"
        }
        RouteNavigator.openObjectPage(simpleName, arg, "", false)
    }

    fun getEvaluationDetail() {
        viewModelScope.launch {
            // A missing type or an empty id ends the call without touching designerInfoLiveData,
            // so observers keep their previous state.
            val type = evaluateType ?: return@launch
            if (evaluateId.isNullOrEmpty()) {
                return@launch
            }
            val result =  repository.getEvaluationDetail(type, evaluateId!!)
            result.onSuccess {
                designerInfoLiveData.setSuccess(it.data)
            }
            result.onError {
                designerInfoLiveData.setError(it)
            }
        }
    }

    fun openPage(url: String?, simpleName: String) {
        if (url.isNullOrEmpty()){
            return
        }
        LinkRouter.openLink(url, simpleName, null, null, null)
    }

    fun openDesignerDetail(designerUid: String?) {
        RouteNavigator.toUserCenter(EvaluateDesignerDetailFragment::class.java.simpleName, "", designerUid, fromAnalysisInfo, false)
    }

    fun followPhotoUser(targetUid: String?, isTarget: Boolean) {
        if (targetUid.isNullOrEmpty()) {
            return
        }
        viewModelScope.launch {
            // act_from and the stat params come from the analysis info passed to setParams;
            // act_from is null when none was passed.
            val result = repository.followUser(targetUid, fromAnalysisInfo?.act_from, StatSignBinder.getActParams(fromAnalysisInfo), isTarget)
            result.onSuccess {
                // isTarget picks which relation LiveData receives the returned relationship.
                if (isTarget) {
                    targetRelationLiveData.postValue(it.data)
                } else {
                    selfRelationLiveData.postValue(it.data)
                }
                // Keeps the cached detail's follow flag in step by changing that object in place;
                // no new value is set, so detail observers are not notified.
                designerInfoLiveData.getData()?.user_info?.is_follow_new = it.data.is_follow_new
            }
            result.onError {
                errorMessageLiveData.postValue(it.message)
            }
        }
    }

    fun deleteEvaluate(targetId: String?) {
        viewModelScope.launch {
            if (targetId.isNullOrEmpty()) {
                return@launch
            }
            // Requires a non-null type from setParams, so a null type throws here, after the empty
            // id check has passed.
            val type = evaluateType!!
            val result = repository.deleteEvaluate(targetId, type)
            result.onSuccess {
                deleteResultLiveData.postValue(it.data)
            }
            result.onError {
                errorMessageLiveData.postValue(it.message)
            }
        }
    }

    fun setParams(evaluateId: String?,
                  evaluateType: EvaluateType?,
                  userInfo: HZUserInfo?,
                  fromAnalysisInfo: FromAnalysisInfo?) {
        // The setters are private, so this is the only way these fields change; each call
        // overwrites all four, nulls included.
        this.evaluateId = evaluateId
        this.evaluateType = evaluateType
        this.userInfo = userInfo
        this.fromAnalysisInfo = fromAnalysisInfo
    }
}
