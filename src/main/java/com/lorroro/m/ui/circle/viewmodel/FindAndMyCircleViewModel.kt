/*
 * Backs the circle list screens. It pages circle lists from CircleRepository, joins and leaves
 * circles, and routes a tapped circle to one of several LiveData fields depending on a circle type
 * string. Join and leave outcomes are reported through actionResult as "add", "openEdit" or
 * "reduce", so observers tell which action finished by that string. A "findCircle" click can
 * itself start a join. Every request runs in viewModelScope and passes errors to handleError.
 */
package com.lorroro.m.ui.circle.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.CircleInfo
import com.entity.CircleList
import com.lorroro.base.result.ApiResultHandler
import com.lorroro.m.ui.data.repository.CircleRepository
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import kotlinx.coroutines.launch
import tools.log.logMessage

/**
 * 发现/我的圈子 ViewModel
 */
class FindAndMyCircleViewModel(application: Application) : BaseAndroidViewModel(application) {

    private val repository: CircleRepository by lazy { CircleRepository() }

    /** 操作结果 (add/reduce/openEdit) */
    val actionResult = MutableLiveData<String>()

    /** 点击的圈子 ID */
    val myCircleId = MutableLiveData<String>()

    /** 选中的圈子 */
    val chosenCircle = MutableLiveData<CircleInfo?>()

    /** 不可加入文案 */
    val cannotJoinMessage = MutableLiveData<String>()

    /** 已加入的圈子 ID */
    val joinedCircleId = MutableLiveData<String>()

    /** 圈子列表数据 */
    val circleListData = MutableLiveData<CircleList>()

    /**
     * Also started from handleCircleClick with actFrom "CircleList".
     */
    fun joinCircle(circleId: String, actFrom: String) {
        viewModelScope.launch {
            val result = repository.joinCircle(circleId, actFrom)
            ApiResultHandler.onSuccess(result) {
                handleApi(it) { actionResult.value = "add" }
            }
            ApiResultHandler.onError(result) { handleError(it) }
        }
    }

    /**
     * Sends the same join request as joinCircle. The only difference is that it reports "openEdit"
     * instead of "add".
     */
    fun joinCircleAndOpenEdit(circleId: String, actFrom: String) {
        viewModelScope.launch {
            val result = repository.joinCircle(circleId, actFrom)
            ApiResultHandler.onSuccess(result) {
                handleApi(it) { actionResult.value = "openEdit" }
            }
            ApiResultHandler.onError(result) { handleError(it) }
        }
    }

    fun leaveCircle(circleId: String, actFrom: String) {
        viewModelScope.launch {
            val result = repository.leaveCircle(circleId, actFrom)
            ApiResultHandler.onSuccess(result) {
                handleApi(it) { actionResult.value = "reduce" }
            }
            ApiResultHandler.onError(result) { handleError(it) }
        }
    }

    /**
     * For "findCircle" the checks run in order: a HAS_JOIN status publishes the id, then canJoin
     * equal to USER_CAN_NOT_JOIN sets an empty message, then HAS_NOT_JOIN starts a join. A null
     * userStatus on a joinable circle does nothing. Other types only publish the id or the whole
     * info. Unknown types and a null info do nothing.
     */
    fun handleCircleClick(circleType: String, info: CircleInfo?) {
        info?.apply {
            if (circleType == "findCircle") {
                if ((userStatus != null && userStatus == CircleInfo.HAS_JOIN)) {
                    // 已加入
                    joinedCircleId.value = circleId
                } else if (canJoin == CircleInfo.USER_CAN_NOT_JOIN) {
                    // 不允许加入
                    cannotJoinMessage.value = ""
                } else if (userStatus != null && userStatus == CircleInfo.HAS_NOT_JOIN) {
                    // 加入该圈子
                    joinCircle(circleId ?: "", "CircleList")
                }
            } else if (circleType == "myCircle") {
                myCircleId.value = circleId
            } else if (circleType == "chooseMyCircle") {
                chosenCircle.value = info
            }
        }
    }

    /**
     * The page size is fixed at "20", and both the page number and the type are sent as strings. A
     * successful result is handed with circleListData to dispatchApiToLive.
     */
    fun loadCircleList(pageNo: String, type: String) {
        logMessage("$pageNo,$type")
        viewModelScope.launch {
            val result = repository.getCircleList(pageNo, "20", type)
            ApiResultHandler.onSuccess(result) {
                dispatchApiToLive(it, circleListData)
            }
            ApiResultHandler.onError(result) { handleError(it) }
        }
    }

    /**
     * Unlike handleCircleClick, "findCircle" here only publishes the id into myCircleId and never
     * checks join status or starts a join.
     */
    fun updateChosenCircle(circleType: String, info: CircleInfo?) {
        info?.apply {
            if (circleType == "myCircle" || circleType == "findCircle") {
                myCircleId.value = circleId
            } else if (circleType == "chooseMyCircle") {
                chosenCircle.value = info
            }
        }
    }
}
