/*
 * Backs a decoration-profile chat flow: it loads the user's decoration info and an average budget,
 * submits a full profile, and saves single answers gathered by a robot conversation. Each public
 * action launches a coroutine in viewModelScope and calls a repository. Results go to their own
 * LiveData through the base class's handleApiData, and errors go through postErrorTo or postError.
 * Set targetUid before loadDecorationInfo, sendGreetingRobot, sendSubmit or any robot setter,
 * because each of them passes it to a repository. All robot setters funnel into
 * setDecorationInfoForRobot, whose reply is published on robotMessageEvent.
 */
package com.lorroro.m.im.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.ChatInfo
import com.entity.DecorationAvgBudget
import com.entity.DecorationInfo
import com.lorroro.base.livedata.SingleLiveEvent
import com.lorroro.lib.web.core.Result
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.im.model.ChatRepository
import com.lorroro.m.im.model.DecorationInfoRepository
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DecorationInfoViewModel(application: Application) : BaseAndroidViewModel(application) {

    val decorationInfoLiveData = MutableLiveData<DecorationInfo>()
    val avgBudgetLiveData = MutableLiveData<DecorationAvgBudget>()
    val decorationInfoErrorLiveData = MutableLiveData<Throwable>()
    val submitErrorLiveData = MutableLiveData<Throwable>()
    val chatFragmentLiveData = MutableLiveData<String?>()
    val recommendLiveData = MutableLiveData<String?>()
    val chatInfoLiveData = MutableLiveData<ChatInfo>()

    /**
     * A one-shot event fed by setDecorationInfoForRobot, separate from the plain MutableLiveData
     * fields above.
     */
    val robotMessageEvent = SingleLiveEvent<String?>()
    val messageLiveData = MutableLiveData<String?>()
    /**
     * Written only by setCheckinTime, as a display string built from the year and month parts.
     */
    var checkinDate: String? = null
    var targetUid: String? = null

    private val chatRepository by lazy { ChatRepository() }
    private val decorationInfoRepository by lazy { DecorationInfoRepository() }

    fun loadAvgBudget(areaCode: String?, space: String?) {
        viewModelScope.launch {
            val loadAvgBudgetResult = decorationInfoRepository.getAvgBudget(areaCode, space)
            // Only a success is published; an error result leaves avgBudgetLiveData unchanged and
            // reports nothing.
            if (loadAvgBudgetResult is Result.Success) {
                handleApiData(loadAvgBudgetResult.data, avgBudgetLiveData)
            }
        }
    }

    fun loadDecorationInfo(uid: String?) {

        viewModelScope.launch {
            val invokeResult = decorationInfoRepository.getDecorationInfo(uid, targetUid)
            if (invokeResult is Result.Success) {
                handleApiData(invokeResult.data, decorationInfoLiveData)
            }
            // Failures go to a dedicated error LiveData, so observers can tell a load error from a
            // submit error.
            if (invokeResult is Result.Error) {
                postErrorTo(invokeResult.exception, decorationInfoErrorLiveData)
            }
        }
    }

    fun sendGreetingRobot() {
        viewModelScope.launch {
            // Waits 1000 ms before the greeting; if the ViewModel is cleared during the wait,
            // viewModelScope cancels the coroutine and the greeting is never sent.
            delay(1000L)
            decorationInfoRepository.sendGreetingRobot(targetUid)
        }
    }

    fun sendSubmit(decorantionInfo: DecorationInfo, where: String?) {
        viewModelScope.launch {
            val invokeResult = decorationInfoRepository.setDecorationInfo(
                decorantionInfo.area_code,
                decorantionInfo.status,
                decorantionInfo.checkin_time,
                decorantionInfo.space,
                decorantionInfo.budget,
                decorantionInfo.phone,
                decorantionInfo.country_code,
                decorantionInfo.is_wx_phone.toString(),
                "1",
                decorantionInfo.wx
            )
            if (invokeResult is Result.Success) {
                // The value of where picks the outcome: "chat_fragment" and
                // "from_designer_list_recommend" publish the submit result directly. Any other
                // value, null included, starts a talk with targetUid, and that call runs only
                // after the submit succeeded.
                if (where == "chat_fragment") {
                    handleApiData(invokeResult.data, chatFragmentLiveData)
                } else if (where == "from_designer_list_recommend") {
                    handleApiData(invokeResult.data, recommendLiveData)
                } else {
                    val result = chatRepository.startTalk(targetUid)
                    if (result is Result.Success) {
                        handleApiData(result.data, chatInfoLiveData)
                    }
                    if (result is Result.Error) {
                        // Errors from startTalk share submitErrorLiveData with submit errors, so
                        // one observer sees both.
                        postErrorTo(result.exception, submitErrorLiveData)
                    }
                }
            }
            if (invokeResult is Result.Error) {
                postErrorTo(invokeResult.exception, submitErrorLiveData)
            }
        }
    }

    fun setBudget(budget: String?) {
        viewModelScope.launch {
            val decorationInfo = DecorationInfo().apply {
                this.budget = budget
            }
            setDecorationInfoForRobot(decorationInfo)
        }
    }

    fun setCheckinTime(checkinTime: String?) {
        viewModelScope.launch {
            val decorationInfo = DecorationInfo()
            // checkinTime is expected as "year-month"
            if (checkinTime.isNullOrEmpty() || !checkinTime.contains("-")) {
                return@launch
            }
            val results = checkinTime.split("-")
            decorationInfo.checkin_time = "${results[0]},${results[1]}"
            checkinDate = "${results[0]}年${results[1]}月"
            setDecorationInfoForRobot(decorationInfo)
        }
    }

    /**
     * Each setter fills one field of a fresh DecorationInfo and leaves the others at the class
     * defaults, then sends them all with targetUid. This method suspends and does not launch a
     * coroutine itself, so the caller must run it in a coroutine.
     */
    suspend fun setDecorationInfoForRobot(info: DecorationInfo) {
        val result = decorationInfoRepository.setDecorationInfoForRobot(
            targetUid,
            info.area,
            info.status,
            info.space,
            info.budget,
            info.checkin_time,
            info.phone,
            info.country_code
        )
        // Success text goes to robotMessageEvent; errors go to the base class's general error
        // channel rather than a dedicated LiveData.
        result
            .onSuccess { handleApiData(it, robotMessageEvent) }
            .onError { postError(it) }
    }

    fun setHouseSpace(space: String?) {
        viewModelScope.launch {
            val decorationInfo = DecorationInfo().apply {
                this.space = space
            }
            setDecorationInfoForRobot(decorationInfo)
        }
    }

    fun setHouseStatus(status: String?) {
        viewModelScope.launch {
            val decorationInfo = DecorationInfo().apply {
                this.status = status
            }
            setDecorationInfoForRobot(decorationInfo)
        }
    }

    fun setLocation(area: String?) {
        viewModelScope.launch {
            val decorationInfo = DecorationInfo().apply {
                this.area = area
            }
            setDecorationInfoForRobot(decorationInfo)
        }
    }

    /**
     * The phone number and country code are sent together in one request.
     */
    fun setPhone(phone: String?, countryCode: String?) {
        viewModelScope.launch {
            val decorationInit = DecorationInfo().apply {
                this.phone = phone
                country_code = countryCode
            }

            setDecorationInfoForRobot(decorationInit)
        }
    }
}
