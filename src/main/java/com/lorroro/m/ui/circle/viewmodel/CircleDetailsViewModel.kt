/*
 * Loads one circle's details from CircleRepository in viewModelScope and publishes them as
 * LiveData for the header and a join-count caption. On a result accepted by handleApi, joinText is
 * set from the nested row before headerInfo, so joinText observers see the caption first. Errors
 * go to handleError.
 */
package com.lorroro.m.ui.circle.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.CircleDetailsHeaderInfo
import com.entity.CircleInfo
import com.lorroro.base.result.ApiResultHandler
import com.lorroro.m.ui.data.repository.CircleRepository
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import kotlinx.coroutines.launch

/**
 * 圈子详情 ViewModel
 */
class CircleDetailsViewModel(application: Application) : BaseAndroidViewModel(application) {

    private val repository: CircleRepository by lazy { CircleRepository() }

    /** 圈子头部信息 */
    val headerInfo = MutableLiveData<CircleDetailsHeaderInfo>()

    /** 加入人数文案 */
    val joinText = MutableLiveData<String>()

    fun getCircleDetail(circle_id: String) {
        viewModelScope.launch {
            val result = repository.getCircleDetail(circle_id)
            ApiResultHandler.onSuccess(result) {
                handleApi(it) { info ->
                    updateJoinText(info?.row)
                    headerInfo.value = info
                }
            }
            ApiResultHandler.onError(result) { handleError(it) }
        }
    }

    /**
     * When joinCount is 0 the caption invites the first member. Otherwise it is the count followed
     * directly by remark, so 12 with a remark gives "12" plus that remark. A null info leaves
     * joinText unchanged.
     */
    fun updateJoinText(info: CircleInfo?) {
        info?.apply {
            joinText.value = if (joinCount == 0) {
                "成为这个圈子的第 1 位成员吧"
            } else {
                "${info.joinCount}${info.remark}"
            }
        }
    }
}
