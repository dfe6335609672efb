/*
 * Requests the user's points details through MyPointsInfoModel inside viewModelScope. A successful
 * ApiModel goes to handleApiModel with pointsDetailsLiveData, and a failure goes to postErrorTo
 * with errorLiveData.
 */
package com.lorroro.m.ui.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.MyPointsInfo
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.model.MyPointsInfoModel
import kotlinx.coroutines.launch

class MyPointsDetailsListViewModel(application: Application) : BaseAndroidViewModel(application) {
    private val mMyPointsInfoRepository: MyPointsInfoModel by lazy {
        MyPointsInfoModel()
    }

    @JvmField
    var pointsDetailsLiveData = MutableLiveData<ApiModel<MyPointsInfo.PointBlockBean>>()

    var errorLiveData = MutableLiveData<Throwable>()

    /**
     * startId is passed on unchanged, including null. Each call launches its own coroutine, so
     * overlapping calls may finish in any order.
     */
    fun getPointsDetailsList(startId: String?) {
        viewModelScope.launch {
            mMyPointsInfoRepository.getUserPointsDetailsList(startId)
                .onSuccess { handleApiModel(it, pointsDetailsLiveData) }
                .onError { postErrorTo(it, errorLiveData) }
        }
    }
}
