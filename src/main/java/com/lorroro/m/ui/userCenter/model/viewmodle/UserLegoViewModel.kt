/*
 * Fetches one page of a user's content through the repository, with two entry points that differ
 * only in the string argument they pass ("2" or "1"). Both read the userId and page fields, which
 * the caller sets before calling. Both deliver results into the same legoList, so observers cannot
 * tell which query produced a page.
 */
package com.lorroro.m.ui.userCenter.model.viewmodle

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.ApiList
import com.entity.ContentInfo
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.userCenter.model.respository.UserLegoRepository
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import kotlinx.coroutines.launch

class UserLegoViewModel(application: Application) : BaseAndroidViewModel(application) {

    val refreshFailed = MutableLiveData<Boolean>()
    val legoList = MutableLiveData<ApiModel<ApiList<ContentInfo>>>()
    /**
     * This class never changes page; the caller advances or resets it, and its value decides
     * whether a failure raises refreshFailed.
     */
    var page = 1
    var userId: String? = ""
    private val mRepository: UserLegoRepository by lazy { UserLegoRepository() }

    fun getUserLegoList() {
        viewModelScope.launch {
            mRepository.getUserLegoList(userId, "2", page).onSuccess {
                handleApiModel(it, legoList)
            }.onError {
                // Only a failure on the first page counts as a failed refresh
                if (page == 1) {
                    refreshFailed.postValue(true)
                }
            }
        }
    }

    fun getUserSelect() {
        viewModelScope.launch {
            mRepository.getUserLegoList(userId, "1", page).onSuccess {
                handleApiModel(it, legoList)
            }.onError {
                // A failure on a later page posts nothing, so observers see no change.
                if (page == 1) {
                    refreshFailed.postValue(true)
                }
            }
        }
    }
}
