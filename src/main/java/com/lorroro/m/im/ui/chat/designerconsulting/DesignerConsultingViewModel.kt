/*
 * Holds the consultation screen's state and exposes the paged consultation list, cached in
 * viewModelScope so it survives configuration changes. Other repository calls run in coroutines
 * and publish quality info and acceptance success through LiveData. Values are posted only on
 * success, so failures leave the LiveData unchanged.
 */
package com.lorroro.m.im.ui.chat.designerconsulting

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.im.bean.ConsultQualityEntity
import com.lorroro.m.im.bean.DesignerConsultEntity
import com.lorroro.m.ui.decoration.model.repository.DesignerRepository
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class DesignerConsultingViewModel(val app: Application) : BaseAndroidViewModel(app) {

    var consultQuality: MutableLiveData<ConsultQualityEntity> = MutableLiveData()
    var acceptSuccess: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Created on first use and shared by every call in this ViewModel.
     */
    private val designerRepository: DesignerRepository by lazy { DesignerRepository() }

    fun getConsultQuality(uid: String) {
        viewModelScope.launch {
            val result = designerRepository.getConsultQualityInfo(uid)
            result.onSuccess {
                consultQuality.postValue(it.data)
            }
        }
    }

    fun getConsultPagingData(): Flow<PagingData<DesignerConsultEntity.DesignerConsult>> {
        // Each call asks the repository again and caches that flow separately, so collectors
        // should call this once.
        return designerRepository.getDesignerFeedBackList().cachedIn(viewModelScope)
    }

    fun moveOtherArea(code: String?) {
        if (code.isNullOrEmpty()) return
        viewModelScope.launch {
            val result = designerRepository.moveOtherArea(code)
            result.onSuccess {
            }
        }
    }

    fun saveAcceptReason(uid: String, acceptStatus: String?, season: String?, reason: String?) {
        viewModelScope.launch {
            val result = designerRepository.saveAcceptReason(uid, acceptStatus, season, reason)
            result.onSuccess {
                // acceptSuccess is posted only when a season was given, so a save with a null or
                // empty season succeeds without notifying observers.
                if (!season.isNullOrEmpty()) {
                    acceptSuccess.postValue(true)
                }
            }
        }
    }
}
