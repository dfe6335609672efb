/*
 * Holds the state of an evaluation publish screen and sends the finished evaluation through
 * EvaluateRepository. The screen first calls setPublishParams, because every other method reads
 * the fields it sets. It can then load an existing evaluation and, for designers, the sync status;
 * both results arrive through LiveData. The screen fills publishEvaluateInfo, can check it with
 * validateDesignerInfo, and then calls publish. publish turns the picture lists into JSON and
 * sends a designer or company request depending on the evaluation type, posting the outcome to
 * sendSuccess and passing errors to postError.
 */
package com.lorroro.m.ui.decoration.common.evaluate.publish

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.PicId
import com.hjq.gson.factory.GsonFactory
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.R
import com.lorroro.m.app.JApplication
import com.lorroro.m.ui.decoration.common.evaluate.EvaluateType
import com.lorroro.m.ui.decoration.model.entity.EditEvaluateDesignerInfo
import com.lorroro.m.ui.decoration.model.entity.EvaluateSyncStatusEntity
import com.lorroro.m.ui.decoration.model.repository.EvaluateRepository
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import kotlinx.coroutines.launch

class EvaluatePublishViewModel(application: Application) : BaseAndroidViewModel(application) {

    private var evaluateTag: String? = null

    private var evaluateId: String? = null

    /**
     * 提交需要用此id作为业务id
     */
    private var sourceId: String? = null

    private var evaluateType: EvaluateType? = null

    /**
     * Copied into the loaded evaluation by loadEditedEvaluateInfo when there is no evaluateId,
     * that is, for a new evaluation.
     */
    var signStatus: String? = null
    private val evaluateRepository by lazy {
        EvaluateRepository()
    }

    /**
     * Filled only by loadEvaluateSyncStatus, so it stays empty for non-designer evaluations.
     */
    val evaluateSyncStatus = MutableLiveData<EvaluateSyncStatusEntity>()

    /**
     * Posted true when a publish request succeeds and false when it fails.
     */
    val sendSuccess = MutableLiveData<Boolean>()
    var isEdited = false

    /**
     * Receives the server's copy of the evaluation from loadEditedEvaluateInfo.
     */
    var editedEvaluateInfo: MutableLiveData<EditEvaluateDesignerInfo> = MutableLiveData()

    /**
     * Returns true when the id is null or empty or the type is unset, and false only when both are
     * present.
     */
    private fun isIncomplete(): Boolean {
        if (evaluateId.isNullOrEmpty()) return true
        if (evaluateType == null) return true
        return false
    }

    /**
     * Must run before publish or the load methods, since they send or branch on evaluateId,
     * sourceId and evaluateType.
     */
    fun setPublishParams(evaluateId: String?, sourceId: String?, canEdit: Boolean, evaluateType: EvaluateType?, evaluateTag: String?, signStatus: String?) {
        this.evaluateId = evaluateId
        this.sourceId = sourceId
        this.isEdited = canEdit
        this.evaluateType = evaluateType
        this.signStatus = signStatus
    }

    /**
     * Form data the screen writes into; both send methods read their request fields from it at
     * call time.
     */
    var publishEvaluateInfo = EditEvaluateDesignerInfo()

    /**
     * 发布点评
     */
    fun publish(proof: List<PicId>, images: List<PicId>, isSync: Int, checkedSyncUid: String?) {
        val gson = GsonFactory.newGsonBuilder().create()
        // Empty lists are sent as an empty string rather than the JSON "[]".
        val proofStr = if (proof.isEmpty()) {
            ""
        } else gson.toJson(proof)
        val picJson = if (images.isNotEmpty()) {
            gson.toJson(images)
        } else ""
        // When the type is null or neither of these two, nothing is sent and sendSuccess is never
        // posted.
        if (isDesigner()) {
            sendEditDesigner(proofStr, picJson, isSync, checkedSyncUid)
        } else if (isDecorationCompany()) {
            sendEditCompany(proofStr, picJson)
        }
    }

    private fun sendEditCompany(proofStr: String, picJson: String) {
        viewModelScope.launch {
            // Every item gets a trailing comma, so ["a","b"] becomes "a,b,"; a null overall_son
            // gives "".
            var signStatusStr = ""
            publishEvaluateInfo.overall_son?.forEach {
                signStatusStr += "$it,"
            }
            // Unlike the designer request, this one carries no parent evaluation id and no sync
            // fields.
            val result = evaluateRepository.editCompanyEvaluate(evaluateId,
                    sourceId,
                    publishEvaluateInfo.house_type,
                    proofStr,
                    publishEvaluateInfo.content,
                    picJson,
                    publishEvaluateInfo.signStatus,
                    publishEvaluateInfo.overall_type,
                    signStatusStr,
                    publishEvaluateInfo.decoration_mode,
                    publishEvaluateInfo.house_space,
                    publishEvaluateInfo.house_fees,
                    publishEvaluateInfo.area_code)
            // onApiResult runs before the success flag is posted.
            result.onSuccess {
                onApiResult(it)
                sendSuccess.postValue(true)
            }
            result.onError {
                sendSuccess.postValue(false)
                postError(it)
            }
        }
    }

    private fun sendEditDesigner(proofStr: String, picJson: String, isSync: Int, checkedSyncUid: String?) {
        viewModelScope.launch {
            var signStatusStr = ""
            // A comma goes only between items, by comparing the index with the last index, so
            // ["a","b"] becomes "a,b".
            publishEvaluateInfo.overall_son?.forEachIndexed { index, s ->
                signStatusStr += if (index != publishEvaluateInfo.overall_son?.size?.minus(1)) {
                    "$s,"
                } else s
            }
            // A negative isSync means no sync choice and is sent as ""; for example, 0 becomes "0"
            // and -1 becomes "".
            val syncId = if (isSync > -1) isSync.toString() else ""
            val result = evaluateRepository.editDesignerEvaluate(evaluateId,
                    sourceId,
                    publishEvaluateInfo.house_type,
                    proofStr,
                    publishEvaluateInfo.content,
                    picJson,
                    publishEvaluateInfo.parent_evaluation_id,
                    syncId,
                    checkedSyncUid,
                    publishEvaluateInfo.signStatus,
                    publishEvaluateInfo.overall_type,
                    signStatusStr,
                    publishEvaluateInfo.decoration_mode,
                    publishEvaluateInfo.house_space,
                    publishEvaluateInfo.house_fees,
                    publishEvaluateInfo.area_code)
            result.onSuccess {
                onApiResult(it)
                sendSuccess.postValue(true)
            }
            result.onError {
                sendSuccess.postValue(false)
                postError(it)
            }
        }
    }

    /**
     * Returns true when a required field is missing, so true means the check failed. Only the
     * first missing field, in the order below, is shown as a toast.
     */
    fun validateDesignerInfo(): Boolean {
        if (publishEvaluateInfo.house_type.isNullOrEmpty()) {
            ToastUtil.showToastText(getApplication(), JApplication.getInstance().getString(R.string.please_upload_house_type))
            return true
        }
        if (publishEvaluateInfo.decoration_mode.isNullOrEmpty()) {
            ToastUtil.showToastText(getApplication(), JApplication.getInstance().getString(R.string.please_upload_furnish_type))
            return true
        }
        if (publishEvaluateInfo.house_space.isNullOrEmpty()) {
            ToastUtil.showToastText(getApplication(), JApplication.getInstance().getString(R.string.please_upload_house_size))
            return true
        }
        if (publishEvaluateInfo.house_fees.isNullOrEmpty()) {
            ToastUtil.showToastText(getApplication(), JApplication.getInstance().getString(R.string.please_upload_decoration_price))
            return true
        }
        if (publishEvaluateInfo.area_code.isNullOrEmpty()) {
            ToastUtil.showToastText(getApplication(), JApplication.getInstance().getString(R.string.please_upload_house_area))
            return true
        }
        // The proof field of the form is checked here, not the proof list that is passed to
        // publish.
        if (publishEvaluateInfo.proof.isNullOrEmpty()) {
            ToastUtil.showToastText(getApplication(), JApplication.getInstance().getString(R.string.please_upload_contract))
            return true
        }
        return false
    }

    fun loadEditedEvaluateInfo() {
        viewModelScope.launch {
            // The !! throws if evaluateType was never set, so setPublishParams must supply a type
            // first.
            val result = evaluateRepository.getEditedEvaluateDesignerInfo(evaluateId, evaluateType!!)
            result.onSuccess {
                onApiResult(it)
                val designerInfo = it.data
                // For a new evaluation, the sign status passed to setPublishParams replaces
                // whatever the server returned.
                if (evaluateId.isNullOrEmpty()) designerInfo.signStatus = signStatus
                editedEvaluateInfo.postValue(designerInfo)
            }
            result.onError {
                postError(it)
            }
        }
    }

    fun loadEvaluateSyncStatus() {
        // Runs only for designer evaluations, and the request below is skipped when sourceId is
        // null or empty.
        if (evaluateType != EvaluateType.DESIGNER) return
        viewModelScope.launch {
            if (sourceId.isNullOrEmpty()) return@launch
            val result = evaluateRepository.getEvaluateSyncStatus(sourceId)
            result.onSuccess {
                onApiResult(it)
                evaluateSyncStatus.postValue(it.data)
            }
            result.onError {
                postError(it)
            }
        }
    }

    /**
     * Both type checks return false while evaluateType is null.
     */
    fun isDecorationCompany() = (evaluateType == EvaluateType.DECORATION_COMPANY)

    fun isDesigner() = (evaluateType == EvaluateType.DESIGNER)
}
