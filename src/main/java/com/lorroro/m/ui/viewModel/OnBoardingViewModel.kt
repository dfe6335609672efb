/*
 * Sends onboarding tag choices and reads saved tags through a lazily created OnBoardingModel,
 * running each request in viewModelScope and publishing outcomes to LiveData fields. The two
 * setters pair each success with the caller's own input (position or decorationType), so an
 * observer can tell which request replied. getFondTag publishes its result alone to
 * onBoardingInfo. Setter failures go to postError, while getFondTag sends its failure to
 * handleError together with the error field.
 */
package com.lorroro.m.ui.viewModel

import android.app.Application
import android.util.Pair
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.InitOnBoardingInfo
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.model.OnBoardingModel
import kotlinx.coroutines.launch
import kotlin.jvm.JvmField

class OnBoardingViewModel(application: Application) : BaseAndroidViewModel(application) {
    /**
     * The model is built only on the first request, not when the view model is created.
     */
    private val onBoardingRepository = lazy { OnBoardingModel() }
    private val repository: OnBoardingModel get() = onBoardingRepository.value

    var fondTagResult = MutableLiveData<Pair<ApiModel<String>, String>>()
    @JvmField
    var feedRecommendTagResult = MutableLiveData<Pair<ApiModel<String>, Int>>()
    var onBoardingInfo = MutableLiveData<ApiModel<InitOnBoardingInfo>>()

    @JvmField
    var error = MutableLiveData<Throwable>()

    fun setFeedRecommendTag(selectTag: ArrayList<String>, position: Int) {
        viewModelScope.launch {
            repository.setFeedRecommendTag(selectTag)
                    .onSuccess {
                        // The position travels with the reply so the observer can match it to the
                        // item that triggered the request.
                        handleApiPair(Pair(it, position), feedRecommendTagResult)
                    }.onError(::postError)
        }
    }

    /**
     * Both arguments may be null and are passed to the repository unchanged.
     */
    fun setFondTag(decorationType: String?, selectTag: ArrayList<String>?) {
        viewModelScope.launch {
            repository.setFondTag(decorationType, selectTag)
                    .onSuccess {
                        handleApiPair(Pair(it, decorationType), fondTagResult)
                    }.onError(::postError)
        }
    }

    fun getFondTag(decorationType: String?){
        viewModelScope.launch {
            repository.getFondTag(decorationType)
                    .onSuccess {
                        handleApiModel(it, onBoardingInfo)
                    }.onError { handleError(it, error) }
        }
    }
}
