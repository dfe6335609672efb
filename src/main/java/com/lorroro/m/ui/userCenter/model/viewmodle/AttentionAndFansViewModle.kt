/*
 * Loads follow and fan data through FansRepository on the IO dispatcher and publishes it through
 * LiveData. Because that work runs off the main thread, every result goes out with postValue. Each
 * loader checks the Result it gets back: Success posts result.data.data to that loader's own
 * LiveData, and Error hands the exception to postError. The public startId property is read at
 * request time, so callers set it before they load anything. loadUsers is the public entry for the
 * lists: it chooses between the follow list, which goes to fansInfoLiveData, and the fan list,
 * which goes to fanGroupLiveData.
 */
package com.lorroro.m.ui.userCenter.model.viewmodle

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.FanGroupEntity
import com.entity.FansInfoEntity
import com.entity.HZUserInfo
import com.entity.Rows
import com.entity.UserCounter
import com.lorroro.lib.web.core.Result
import com.lorroro.m.event.FollowStateEvent
import com.lorroro.m.ui.userCenter.model.respository.FansRepository
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AttentionAndFansViewModle(application: Application) : BaseAndroidViewModel(application) {

    val userCounterLiveData = MutableLiveData<UserCounter>()

    val fansEventLiveData = MutableLiveData<FollowStateEvent>()

    val fansInfoLiveData = MutableLiveData<FansInfoEntity>()

    val fanGroupLiveData = MutableLiveData<FanGroupEntity>()

    val userListLiveData = MutableLiveData<Rows<HZUserInfo>>()

    val errorLiveData = MutableLiveData<Throwable>()

    /**
     * This is separate from the startId parameters. It is the only argument to
     * getFollowsAndFansCount and the second argument to fansList and followList. It starts as an
     * empty string.
     */
    var startId: String? = ""

    /**
     * The repository is created on first use and reused after that.
     */
    private val fansRepository: FansRepository by lazy { FansRepository() }


    private fun loadFansList(startId: String = "") {
        viewModelScope.launch(Dispatchers.IO) {
            // The parameter shadows the property, so the qualified this@ form is needed to pass
            // the property as the second argument.
            val result = fansRepository.fansList(startId, this@AttentionAndFansViewModle.startId)
            // A result that is neither Success nor Error posts nothing.
            if (result is Result.Success) {
                fanGroupLiveData.postValue(result.data.data)
            }
            if (result is Result.Error) {
                postError(result.exception)
            }
        }
    }

    fun loadFollowsAndFansCount() {
        viewModelScope.launch(Dispatchers.IO) {
            val result = fansRepository.getFollowsAndFansCount(startId)
            if (result is Result.Success) {
                userCounterLiveData.postValue(result.data.data)
            }
            if (result is Result.Error) {
                postError(result.exception)
            }
        }
    }

    /**
     * With no argument, the first page is requested.
     */
    fun loadRecommendUsers(page: Int = 1) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = fansRepository.getRecommendUsers(page)
            if (result is Result.Success) {
                userListLiveData.postValue(result.data.data)
            }
            if (result is Result.Error) {
                postError(result.exception)
            }
        }
    }


    // Type 2 loads the fans list; every other type goes to the user info lists
    private fun loadUserList(type: Int, startId: String) {
        when (type) {
            2 -> {
                loadFansList(startId)
            }
            else -> {
                viewModelScope.launch(Dispatchers.IO) {
                    // Type 2 never reaches this branch. Type 0 and every other value both post to
                    // fansInfoLiveData.
                    val result = when (type) {
                        0 -> fansRepository.banList(startId)
                        else -> fansRepository.followList(startId, this@AttentionAndFansViewModle.startId)
                    }
                    if (result is Result.Success) {
                        fansInfoLiveData.postValue(result.data.data)
                    }
                    if (result is Result.Error) {
                        postError(result.exception)
                    }
                }
            }
        }

    }

    /**
     * For example, loadUsers("abc", true) calls followList("abc", startId) and posts to
     * fansInfoLiveData. loadUsers("abc", false) calls fansList("abc", startId) and posts to
     * fanGroupLiveData.
     */
    fun loadUsers(startId: String, refresh: Boolean) {
        if (refresh) {
            loadUserList(1, startId)
        } else {
            loadUserList(2, startId)
        }
    }

    fun postFansEvent(fansEvent: FollowStateEvent) {
        // postValue can be called from any thread. If several events are posted before the main
        // thread runs, observers receive only the last one.
        fansEventLiveData.postValue(fansEvent)
    }
}
