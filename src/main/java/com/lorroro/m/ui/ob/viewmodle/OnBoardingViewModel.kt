/*
 * Holds onboarding state as LiveData. Each public method launches a coroutine in viewModelScope
 * and awaits the matching OnBoardingRepository call. It then posts the payload to a LiveData, or
 * hands the exception to postError. setAtFollow and setPickPubbles both post to followResult, so
 * an observer cannot tell which of the two finished.
 */
package com.lorroro.m.ui.ob.viewmodle

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.HZUserInfo
import com.entity.Rows
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.Result
import com.lorroro.m.ui.ob.respository.OnBoardingRepository
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OnBoardingViewModel(application: Application) : BaseAndroidViewModel(application) {
    /**
     * Set only when a recommend request succeeds. On error it keeps its last value.
     */
    val recommendUsers = MutableLiveData<Rows<HZUserInfo>>()
    val followResult = MutableLiveData<Any>()
    val error = MutableLiveData<Throwable>()

    /**
     * Built on first use, not when the view model is created.
     */
    private val onBoardingRepository: OnBoardingRepository by lazy {
        OnBoardingRepository()
    }

    /**
     * page defaults to 1, so a caller who omits it must name the later arguments.
     */
    fun loadRecommendUsers(page: Int = 1, pickPubbles: String?, isSkip: Int) {
        viewModelScope.launch(Dispatchers.Main) {
            val result = onBoardingRepository.getRecommendUsers(page, pickPubbles, isSkip)
            if (result is Result.Success) {
                // result.data is the ApiModel, and its data field holds the Rows page.
                val info = result.data.data
                recommendUsers.postValue(info)
            }
            if (result is Result.Error) {
                postError(result.exception)
            }
        }
    }

    fun setAtFollow(aBefollowedUids: String?, isSkip: Int) {
        viewModelScope.launch(Dispatchers.Main) {
            val result = onBoardingRepository.setAtFollow(aBefollowedUids, isSkip)
            if (result is Result.Success) {
                // The cast changes only the generic type, which is erased at runtime, so it does
                // not check the payload.
                val info = (result.data as ApiModel<Any>).data
                followResult.postValue(info)
            }
            if (result is Result.Error) {
                postError(result.exception)
            }
        }
    }

    fun setPickPubbles(pickPubbles: String?, isSkip: Int) {
        viewModelScope.launch(Dispatchers.Main) {
            val result = onBoardingRepository.setPickPubbles(pickPubbles, isSkip)
            if (result is Result.Success) {
                val info = (result.data as ApiModel<Any>).data
                followResult.postValue(info)
            }
            if (result is Result.Error) {
                postError(result.exception)
            }
        }
    }
}
