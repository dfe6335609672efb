/*
 * A ViewModel that loads a decoration info record and an average budget figure, submits edited
 * decoration info, and publishes each outcome through its own LiveData. Every call launches a
 * coroutine in viewModelScope, so the work is cancelled when the ViewModel is cleared. Successful
 * data goes through handleResult and errors go through handleError. The mutable chatId is read
 * when loading runs and again during the chat lookup that can follow a submit.
 */
package com.lorroro.m.ui.userCenter.im.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.ChatInfo
import com.entity.DecorationAvgBudget
import com.entity.DecorationInfo
import com.lorroro.base.result.ApiResult
import com.lorroro.m.ui.userCenter.im.repository.DecorationApiService
import com.lorroro.m.ui.userCenter.im.repository.DecorationRepository
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import kotlinx.coroutines.launch

class DecorationInfoViewModel(application: Application) : BaseAndroidViewModel(application) {

    val decorationInfo = MutableLiveData<DecorationInfo>()
    val avgBudget = MutableLiveData<DecorationAvgBudget>()
    val decorationInfoError = MutableLiveData<Throwable>()
    val avgBudgetError = MutableLiveData<Throwable>()
    val submitResult = MutableLiveData<String>()
    val chatInfo = MutableLiveData<ChatInfo>()
    /**
     * This is read at the moment each coroutine runs, so a value set later does not reach requests
     * already made.
     */
    var chatId : String? = null

    private val repository: DecorationRepository by lazy { DecorationRepository() }
    private val service: DecorationApiService by lazy { DecorationApiService() }



    fun getDecorantionInfo(id: String?) {
        viewModelScope.launch {
            // Success and Error are checked separately, so a result that is neither posts nothing.
            val apiResult = service.getDecorationInfo(id, chatId)
            if (apiResult is ApiResult.Success) {
                handleResult(apiResult.data, decorationInfo)
            }
            if (apiResult is ApiResult.Error) {
                handleError(apiResult.t, decorationInfoError)
            }
        }
    }

    /**
     * When showSubmitResult is true, the submit response is posted to submitResult. When it is
     * false, chat info for chatId is fetched and posted to chatInfo, and a failed chat fetch posts
     * nothing.
     */
    fun sendSubmit(decorantionInfo: DecorationInfo,showSubmitResult:Boolean) {
        viewModelScope.launch {
            // is_wx_phone is sent as its string form, and the last argument is always the constant
            // "1".
            val apiResult = service.submitDecorationInfo(decorantionInfo.area, decorantionInfo.status, decorantionInfo.checkin_time, decorantionInfo.space, decorantionInfo.budget,decorantionInfo.phone,decorantionInfo.is_wx_phone.toString(),"1")
            if (apiResult is ApiResult.Success) {
                if(showSubmitResult){
                    handleResult(apiResult.data, submitResult)
                }else{
                    val repsonse = repository.getChatInfo(chatId)
                    if(repsonse is ApiResult.Success){
                        handleResult(repsonse.data, chatInfo)
                    }
                }

            }
            if (apiResult is ApiResult.Error) {
                // Submit failures are delivered to avgBudgetError, so observers of that LiveData
                // also receive them.
                handleError(apiResult.t, avgBudgetError)
            }
        }
    }

    fun getAvgBudget(area: String?, space: String?) {
        viewModelScope.launch {
            // Only success is handled here, so a failed budget request posts nothing to any
            // LiveData.
            val apiResult = service.getAvgBudget(area, space)
            if (apiResult is ApiResult.Success) {
                handleResult(apiResult.data, avgBudget)
            }
        }
    }
}
