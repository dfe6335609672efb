/*
 * ViewModel behind the home page's popups and first-run guide. Each network method launches a
 * coroutine on viewModelScope and calls the repository. Success goes through postResult into that
 * method's own LiveData, and errors go through postError. Building the ViewModel can start a timed
 * guide for new users, and the current uid is stored in shared preferences so the guide runs once
 * per user.
 */
package com.lorroro.m.ui.homepage.viewModel

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.PopupInfo
import com.lorroro.account.api.currentUserInfo
import com.lorroro.account.api.currentUserUid
import com.lorroro.analysis.analysis.AnalysisAPI
import com.lorroro.analysis.analysis.AnalysisProxyFactory
import com.lorroro.base.utils.SpUtils
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.app.JApplication
import com.lorroro.m.ui.homepage.repository.PopViewRepository
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PopViewModel(app: Application) : BaseAndroidViewModel(app) {

    var popWindowInfoData: MutableLiveData<ApiModel<PopupInfo>> = MutableLiveData()
    var popCallBackData: MutableLiveData<ApiModel<Any?>> = MutableLiveData()
    var popClickData: MutableLiveData<ApiModel<Any?>> = MutableLiveData()
    var guidanceV6Data = MutableLiveData<Boolean>()
    var homeGuideStatus = MutableLiveData<Int>()

    /**
     * With no uid the fallback is the preference key itself, so every session without a uid shares
     * one "seen" marker.
     */
    val guideId: String = currentUserUid() ?: "home_page_guide"

    init {
        val spUserId = SpUtils.getString(app.baseContext, "home_page_guide", null)

        // A missing stored value (null) never equals guideId, so the guide starts whenever this id
        // has not been saved and the account is flagged new.
        if (!TextUtils.equals(spUserId, guideId) && currentUserInfo().is_new == 1) {
            showHomePageGuide(0)
        }
    }

    private val mPopViewRepository by lazy { PopViewRepository() }

    fun getPopWindowInfo(position: String) {
        viewModelScope.launch {
            mPopViewRepository.getPop(position)
                .onSuccess {
                    postResult(it, popWindowInfoData)
                }
                .onError {
                    postError(it)
                }
        }
    }

    fun popCallBack(pop_id: String) {
        viewModelScope.launch {
            mPopViewRepository.popCallback(pop_id)
                .onSuccess {
                    postResult(it, popCallBackData)
                }
                .onError {
                    postError(it)
                }
        }
    }

    fun popClick(pop_id: String, popTpe: Int) {
        // The analytics event is sent before and apart from the request, so it is recorded even
        // when popClick fails.
        AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickAlertMall(pop_id, popTpe)

        viewModelScope.launch {
            mPopViewRepository.popClick(pop_id)
                .onSuccess {
                    postResult(it, popClickData)
                }
                .onError {
                    postError(it)
                }
        }
    }

    /**
     * 上报弹窗的关闭事件
     */
    fun reportClose(pop_id: String) {
        AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickAlertMallResult(pop_id, "close")
    }

    /**
     * A value of 1 posts 1 at once and saves the marker. A value of 0 waits 2 s, posts 0, waits 4
     * s, then posts 1 and saves. Other values do nothing. If the scope is cancelled during a
     * delay, the marker is never written and the guide will show again.
     */
    fun showHomePageGuide(hasShowGuide: Int) {
        viewModelScope.launch {
            when (hasShowGuide) {
                1 -> {
                    homeGuideStatus.postValue(hasShowGuide)
                    SpUtils.putString(JApplication.instance.appContext, "home_page_guide", guideId)
                }
                0 -> {
                    delay(2000)
                    homeGuideStatus.postValue(hasShowGuide)
                    delay(4000)
                    homeGuideStatus.postValue(1)
                    SpUtils.putString(JApplication.instance.appContext, "home_page_guide", guideId)
                }
            }
        }
    }

    fun showTabPop(popTab: Int) {
        viewModelScope.launch {
            mPopViewRepository.tabPop(popTab)
                .onSuccess {
                    val data = it.data
                    if (data != null) {
                        // A false or null flag leaves guidanceV6Data untouched, and tabPop
                        // failures have no onError handler here.
                        if (data.guidance_v6 != null && data.guidance_v6) {
                            guidanceV6Data.value = true
                        }
                    } else {
                        // Only a response with null data is passed to handleApiData.
                        handleApiData(it, null)
                    }
                }
        }
    }
}
