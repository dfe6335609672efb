/*
 * Loads the club activity list through ClubModel and routes the outcome into two LiveData fields:
 * the ApiModel on success and the Throwable on error. The coroutine is launched without a
 * dispatcher, so it starts on viewModelScope's main dispatcher.
 */
package com.lorroro.m.ui.viewModel

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.entity.ActivityList
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.model.ClubModel

import kotlinx.coroutines.launch

class ClubViewModel(application: Application) : BaseAndroidViewModel(application){

    /**
     * Created on the first loadActivityList call rather than when the ViewModel is built.
     */
    private val clubModel: ClubModel by lazy { ClubModel() }

    var activityListLiveData: MutableLiveData<ApiModel<ActivityList>> = MutableLiveData()
    var errorLiveData: MutableLiveData<Throwable> = MutableLiveData()

    fun loadActivityList(){
        viewModelScope.launch {
            clubModel.getActivityList().onSuccess {
                handleApiModel(it,activityListLiveData)
            }.onError {
                postErrorTo(it,errorLiveData)
            }
        }
    }
}
