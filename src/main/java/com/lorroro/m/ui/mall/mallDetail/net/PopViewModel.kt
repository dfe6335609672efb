package com.lorroro.m.ui.mall.mallDetail.net

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.PopupInfo
import com.lorroro.base.result.ApiResultUtils
import com.lorroro.base.net.ApiModel
import com.lorroro.m.analysis.AnalyticsService
import com.lorroro.m.analysis.ServiceLocator
import com.lorroro.m.ui.mall.mallDetail.net.api.PopApi
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import kotlinx.coroutines.launch

class PopViewModel(app: Application) : BaseAndroidViewModel(app) {
    val popInfoLiveData = MutableLiveData<ApiModel<PopupInfo>>()
    val popCallBackLiveData = MutableLiveData<ApiModel<*>>()
    val popClickLiveData = MutableLiveData<ApiModel<*>>()

    private val api by lazy { PopApi() }

    fun closePop(pop_id: String) {
        ServiceLocator.get(AnalyticsService::class.java).trackClose(pop_id, "close")
    }

    fun showTabPop(position: Int) {
        viewModelScope.launch {
            ApiResultUtils.onSuccess(api.getTabPop(position)) {
                handleTabPop(it)
            }
        }
    }

    fun popCallBack(pop_id: String) {
        viewModelScope.launch {
            val result = api.getPopCallBack(pop_id)
            ApiResultUtils.onSuccess(result) {
                postPopResult(it, popCallBackLiveData)
            }
            ApiResultUtils.onError(result) {
                handleError(it)
            }
        }
    }

    fun popClick(pop_id: String, position: Int) {
        ServiceLocator.get(AnalyticsService::class.java).trackClick(pop_id, position)

        viewModelScope.launch {
            val result = api.getPopClick(pop_id)
            ApiResultUtils.onSuccess(result) {
                postPopResult(it, popClickLiveData)
            }
            ApiResultUtils.onError(result) {
                handleError(it)
            }
        }
    }
}
