/*
 * Loads a circle's detail header, top notice and tab data through the repository in viewModelScope
 * coroutines and exposes each result as LiveData for the UI. Each loader passes a successful
 * result through handleApiSuccess, sets the matching LiveData inside that block, and sends errors
 * to postError. Loading the detail also derives a join-count text from its row.
 */
package com.lorroro.m.ui.community.circle.circleDetails.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.CircleDetailsHeaderInfo
import com.entity.CircleDetailsTabInfo
import com.entity.CircleDetailsTopNotice
import com.entity.CircleInfo
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.community.model.repository.CircleRepository
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import kotlinx.coroutines.launch

class CircleDetailsViewModel(application: Application) : BaseAndroidViewModel(application) {

    /**
     * The repository is created on first use, not when the ViewModel is built.
     */
    private val circleRepository by lazy { CircleRepository() }

    val headerInfoLiveData = MutableLiveData<CircleDetailsHeaderInfo>()

    val topNoticeLiveData = MutableLiveData<CircleDetailsTopNotice>()
    val tabInfoLiveData = MutableLiveData<CircleDetailsTabInfo>()

    val joinInfoLiveData = MutableLiveData<String>()


    fun getCircleDetail(circle_id: String) {
        viewModelScope.launch {
            val result = circleRepository.getCircleDetail(circle_id)
            result.onSuccess {
                handleApiSuccess(it) {
                    //加入数量
                    updateJoinCountText(it?.row)

                    // The join text is set before the header, so its observers get the new count
                    // first.
                    headerInfoLiveData.value = it
                }
            }.onError {
                postError(it)
            }
        }
    }

    /**
     * All three arguments go to the repository unchanged.
     */
    fun getTabInfo(circle_id: String, noteId: String, type: String) {
        viewModelScope.launch {
            val result = circleRepository.getCircleDetailTabInfo(circle_id, noteId, type)
            result.onSuccess {
                handleApiSuccess(it) {
                    tabInfoLiveData.value = it
                }
            }.onError {
                postError(it)
            }
        }
    }


    fun getTopNotice(circle_id: String) {
        viewModelScope.launch {
            val result = circleRepository.getCircleDetailTopNotice(circle_id)
            result.onSuccess {
                handleApiSuccess(it) {
                    topNoticeLiveData.value = it
                }
            }.onError {
                postError(it)
            }
        }
    }


    /**
     * A null info leaves the previous join text in place. A joinCount of 0 gives the fixed
     * invitation text. A joinCount of 12 gives "12" followed directly by remark, with no
     * separator.
     */
    fun updateJoinCountText(info: CircleInfo?) {
        info?.let {
            val joinStr =
                if (it.joinCount == 0) {
                    "成为这个圈子的第 1 位成员吧"
                } else {
                    "${it.joinCount}${it.remark}"
                }
            joinInfoLiveData.value = joinStr
        }
    }


}
