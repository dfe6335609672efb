/*
 * Fetches a recommended designer and recommended user lists through RecommendUserModel and
 * publishes the results into LiveData for the UI. Each method launches a coroutine in
 * viewModelScope, which cancels it when the ViewModel is cleared. On success the result goes to
 * handleApiData with the matching LiveData, and on failure to postErrorTo with the shared
 * errorLiveData.
 */
package com.lorroro.m.ui.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.ApiList
import com.entity.HZUserInfo
import com.entity.RecommendDesigner
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.model.RecommendUserModel
import kotlinx.coroutines.launch

/**
 * @Description: 推荐用户ViewModel
 */
class RecommendUserViewModel(application: Application) : BaseAndroidViewModel(application) {

    /**
     * Built on first use, so no model is created unless a fetch is made.
     */
    private val recommendUserModel by lazy { RecommendUserModel() }

    @JvmField
    var userListLiveData: MutableLiveData<ApiList<HZUserInfo>> = MutableLiveData()
    var designerLiveData: MutableLiveData<RecommendDesigner> = MutableLiveData()
    @JvmField
    var errorLiveData: MutableLiveData<Throwable> = MutableLiveData()

    fun getRecommendDesigner(designerId: String?) {
        viewModelScope.launch {
            recommendUserModel.getRecommendDesigner(designerId)
                .onSuccess {
                    handleApiData(it, designerLiveData)
                }.onError {
                    postErrorTo(it, errorLiveData)
                }
        }
    }

    fun getRecommendUsers(uid: String?) {
        viewModelScope.launch {
            // The second argument is fixed at 0, so callers only choose the uid.
            recommendUserModel.getRecommendUser(uid, 0)
                .onSuccess {
                    handleApiData(it, userListLiveData)
                }.onError {
                    postErrorTo(it, errorLiveData)
                }
        }
    }

    /**
     * Writes to the same userListLiveData as getRecommendUsers, so an observer cannot tell which
     * call produced a list.
     */
    fun getRecommendUsersV2(page: String?) {
        viewModelScope.launch {
            recommendUserModel.getRecommendUserV2(page)
                    .onSuccess {
                        handleApiData(it, userListLiveData)
                    }.onError {
                        postErrorTo(it, errorLiveData)
                    }
        }
    }


}
