/*
 * Loads user lists from UserListModel in viewModelScope coroutines and publishes each successful
 * result into a LiveData field for observers, while failures from any request go to the shared
 * error LiveData. userList chooses the request by type, and routes TYPE_FANS to fansList, whose
 * results land in fanGroups rather than fansInfo.
 */
package com.lorroro.m.ui.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.ApiList
import com.entity.FanGroupEntity
import com.entity.FansInfoEntity
import com.entity.HZUserInfo
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.model.UserListModel
import kotlinx.coroutines.launch

class UserListViewModel(application: Application) : BaseAndroidViewModel(application) {
    companion object {
        const val TYPE_DEFAULT = 0
        const val TYPE_UID = 1
        const val TYPE_FANS = 2
    }

    /**
     * The repository is created only on first access through the repository getter.
     */
    private val userListRepository = lazy {
        UserListModel()
    }

    @JvmField
    var fansInfo = MutableLiveData<ApiModel<FansInfoEntity>>()

    private var fanGroups = MutableLiveData<ApiModel<FanGroupEntity>>()

    @JvmField
    var designerList = MutableLiveData<ApiModel<ApiList<HZUserInfo>>>()

    @JvmField
    var error = MutableLiveData<Throwable>()

    private val repository: UserListModel
        get() = userListRepository.value

    fun getFanGroups(): MutableLiveData<ApiModel<FanGroupEntity>> {
        return fanGroups
    }

    /**
     * Replacing the LiveData means observers of the old instance stop receiving results from later
     * fansList calls.
     */
    fun setFanGroups(fanGroups: MutableLiveData<ApiModel<FanGroupEntity>>) {
        this.fanGroups = fanGroups
    }


    fun fansList(startId: String?, uid: String?) {
        viewModelScope.launch {
            // The repository takes uid before startId, the reverse of this method's parameter
            // order.
            repository.fansList(uid, startId)
                .onSuccess {
                    it.handleApiModel(fanGroups)
                }?.onError {
                    it.postErrorTo(error)
                }
        }
    }


    fun userList(type: Int, startId: String?, uid: String?) {
        if (type == TYPE_FANS) {
            fansList(startId = startId, uid = uid)
            return
        }
        viewModelScope.launch {
            // Any type other than the three constants yields null, so the safe calls skip both
            // handlers and nothing is posted.
            when (type) {
                TYPE_DEFAULT -> repository.banList(startId)
                TYPE_UID -> repository.followList(uid, startId)
                else -> null
            }?.onSuccess {
                it.handleApiModel(fansInfo)
            }?.onError {
                it.postErrorTo(error)
            }
        }
    }

    fun attentionDesignerList() {
        viewModelScope.launch {
            // Results go to designerList, and no paging cursor is passed.
            repository.myFocusOn()
                .onSuccess {
                    it.handleApiModel(designerList)
                }?.onError {
                    it.postErrorTo(error)
                }
        }
    }
}
