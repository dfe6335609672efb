/*
 * Drives the pop-up windows and the one-time home page guide for a screen: each public request
 * method launches a coroutine in viewModelScope, calls PopViewRepository, and passes a successful
 * result to a LiveData that observers watch. Failures go to handleException. Analytics events for
 * pop-up clicks and closes are sent directly through AnalysisAPI. On construction the guide is
 * started for a new user whose key is not yet stored under "home_page_guide".
 */
package com.lorroro.m.ui.trade.mall.mallDetail.net

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.PopupInfo
import com.lorroro.analysis.analysis.AnalysisAPI
import com.lorroro.analysis.analysis.AnalysisProxyFactory
import com.lorroro.base.utils.PreferenceUtils
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.app.JApplication
import com.lorroro.m.ui.account.UserCacheManager
import com.lorroro.m.ui.trade.mall.mallDetail.net.repository.PopViewRepository
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PopViewModel(app: Application) : BaseAndroidViewModel(app) {

    private val mPopViewRepository by lazy { PopViewRepository() }

    /**
     * Filled from getPopWindowInfo; popCallBackLiveData and popClickLiveData are filled from
     * popCallBack and popClick in the same way.
     */
    var popWindowLiveData = MutableLiveData<ApiModel<PopupInfo>>()
    var popCallBackLiveData = MutableLiveData<ApiModel<*>>()

    var popClickLiveData = MutableLiveData<ApiModel<*>>()

    /**
     * Receives 0 to show the guide and 1 to end it, both posted by showHomePageGuide.
     */
    var homeGuideLiveData = MutableLiveData<Int>()

    // Key under which the home page guide is remembered; falls back to a fixed key when no user is logged in
    val userId: String = UserCacheManager.get().user?.uid ?: "home_page_guide"
    init {
        // The guide is skipped once the stored value equals userId, so each user (or the
        // logged-out key) sees it at most once after it completes.
        if (TextUtils.equals(PreferenceUtils.get(app.baseContext, "home_page_guide", null), userId).not()) {
            if (UserCacheManager.get().user?.is_new == 1) {
                showHomePageGuide(0)
            }
        }
    }

    fun popCallBack(popId: String) {
        viewModelScope.launch {
            mPopViewRepository.popCallback(popId)
                    .onSuccess {
                        postPopupResult(it, popCallBackLiveData)
                    }.onError {
                handleException(it)
            }
        }
    }

    /**
     * Sends only an analytics event; no repository request is made.
     */
    fun reportPopClose(popId: String) {
        AnalysisProxyFactory.create3(AnalysisAPI::class.java).popAction(popId, "close")
    }

    fun showHomePageGuide(hasShowGuide: Int) {
        viewModelScope.launch {
            // 0 shows the guide 2 s after the call and ends it 4 s later, at about 6 s; 1 ends it
            // at once; other values do nothing.
            when (hasShowGuide) {
                0 -> {
                    delay(2000L)
                    homeGuideLiveData.postValue(hasShowGuide)
                    delay(4000L)
                    homeGuideLiveData.postValue(1)
                    // Stored only after both delays, so if viewModelScope is cancelled first, the
                    // key is never written and the guide can show again.
                    PreferenceUtils.put(JApplication.getInstance().getAppContext(), "home_page_guide", userId)
                }
                1 -> {
                    homeGuideLiveData.postValue(1)
                    PreferenceUtils.put(JApplication.getInstance().getAppContext(), "home_page_guide", userId)
                }
            }
        }
    }

    fun showTabPop(popTab: Int) {
        viewModelScope.launch {
            mPopViewRepository.tabPop(popTab)
                    .onSuccess {
                        handlePopupResult(it)
                    }
        }
    }

    fun getPopWindowInfo(position: String) {
        viewModelScope.launch {
            mPopViewRepository.getPop(position)
                    .onSuccess {
                        postPopupResult(it, popWindowLiveData)
                    }
                    .onError {
                        handleException(it)
                    }
        }
    }

    fun popClick(popId: String, position: Int) {
        // The click event is sent at once, before the request and whatever its result.
        AnalysisProxyFactory.create3(AnalysisAPI::class.java).popClick(popId, position)
        viewModelScope.launch {
            mPopViewRepository.popClick(popId)
                    .onSuccess {
                        postPopupResult(it, popClickLiveData)
                    }
                    .onError {
                        handleException(it)
                    }
        }
    }
}
