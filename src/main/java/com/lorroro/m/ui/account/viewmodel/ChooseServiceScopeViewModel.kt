/*
 * Loads service scopes from AccountSettingRepository into the shared serviceScopes list, marks
 * those named in keywords, and posts a signal so observers redraw. fetchServiceScope loads the
 * full list, while requestScopeData loads the list for the current scopeType. Both loads replace
 * the list contents and then re-apply the marks. dispatchCheckedScopes later forwards only the
 * checked entries to a SettingCenterViewModel LiveData picked by scopeType. Set keywords and
 * scopeType before loading so that marking and routing use them.
 */
package com.lorroro.m.ui.account.viewmodel

import android.app.Application
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.annimon.stream.Stream
import com.entity.ServiceScope
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.account.model.AccountSettingRepository
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel

import kotlinx.coroutines.launch

class ChooseServiceScopeViewModel(application: Application) : BaseAndroidViewModel(application) {

    private val settingRepository by lazy { AccountSettingRepository() }

    /** * 服务类型，决定选中结果分发到哪个列表 * [ServiceScope] */
    var scopeType = 0

    /**
     * Carries no data: each new Any() only tells observers that serviceScopes has changed.
     */
    val scopeLiveData = MutableLiveData<Any>()    //更新

    val serviceScopes = mutableListOf<ServiceScope>()  //服务类型

    var keywords = ""

    private fun markCheckedScopes() {
        //服务类型列表做标记
        if (!TextUtils.isEmpty(keywords) && serviceScopes.size > 0) {
            val split = keywords.split(" ")
            if (split.isNullOrEmpty()) return
            // Names match exactly, and each keyword marks at most the first scope with that name.
            // Marks are only ever set here, never cleared. For example, keywords "A B" checks the
            // first scopes named "A" and "B".
            for (s in split) {
                for (scope in serviceScopes) {
                    if (TextUtils.equals(s, scope.name)) {
                        scope.isChecked = true
                        break
                    }
                }
            }
        }
    }

    fun fetchServiceScope() {
        viewModelScope.launch {
            settingRepository.getServiceScopeList().onSuccess {
                // A null or empty response keeps the old list and posts nothing.
                if (!it.data.isNullOrEmpty()) {
                    with(serviceScopes) {
                        clear()
                        addAll(it.data!!)
                    }
                    markCheckedScopes()
                    scopeLiveData.postValue(Any())
                }
            }.onError {
                postError(it)
            }
        }
    }

    fun requestScopeData() {
        // A scopeType of 0 selects no category, so no request is made.
        if (scopeType == 0) return
        viewModelScope.launch {
            settingRepository.getDesignerSettingInfo("$scopeType").onSuccess {
                if (!it.data.isNullOrEmpty()) {
                    with(serviceScopes) {
                        clear()
                        addAll(it.data!!)
                    }
                    markCheckedScopes()
                    scopeLiveData.postValue(Any())
                }
            }.onError {
                postError(it)
            }
        }
    }

    /** * 将筛选好的数据分发出去 * * @param settingViewModel [SettingCenterViewModel] */
    fun dispatchCheckedScopes(settingViewModel: SettingCenterViewModel) {
        val scopes: List<ServiceScope> = Stream.of(serviceScopes).filter { isScopeChecked(it) }.toList()
        // 1 goes to scopeOptions, 2 goes to selectedScopes, and any other value, including 0, goes
        // to serviceScopes.
        when (scopeType) {
            1 -> settingViewModel.scopeOptions.postValue(scopes)
            2 -> settingViewModel.selectedScopes.postValue(scopes)
            else -> settingViewModel.serviceScopes.postValue(scopes)
        }
    }

    private fun isScopeChecked(item: ServiceScope): Boolean {
        return item.isChecked
    }
}
