/*
 * Sends follow, unfollow, block and unblock requests for one user through UserOperationRepository
 * on the view model's coroutine scope, and each request gets its own LiveData. On success, the
 * follow and unfollow calls unregister a UserFollowEntity2 from ModelCenter, built from the uid
 * and the returned is_follow_new. Follow, unfollow and block also adjust AccountCacheManager's
 * cached follow list to match. Each success goes to handleApiData with the matching LiveData, and
 * each failure goes to postError.
 */
package com.lorroro.m.ui.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.AtFollowList
import com.entity.FromAnalysisInfo
import com.entity.HZUserInfo
import com.entity.RelationShipInfo
import com.lorroro.account.core.cache.AccountCacheManager
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.model.UserOperationRepository
import com.lorroro.m.vmmaping.UserFollowEntity2
import com.lorroro.vmmapping.ModelCenter
import kotlinx.coroutines.launch

class UserOperationSuspendViewModel(application: Application) : BaseAndroidViewModel
(application) {
    companion object {
        const val TYPE_NONE = 0
        const val TYPE_FOLLOW = 1
        const val TYPE_BLACK = 11
        const val TYPE_FANS = 2
        const val TYPE_BLACK_FOLLOW = 12
    }

    // The repository is built on the first request and then reused by every later call.
    private val userOperationRepository: UserOperationRepository by lazy {
        UserOperationRepository()
    }

    val followState = MutableLiveData<RelationShipInfo>()
    val unFollowState = MutableLiveData<RelationShipInfo>()
    val blackState = MutableLiveData<String>()
    val cancelBlackState = MutableLiveData<String>()

    fun followPhotoUser(userInfo: HZUserInfo, fromAnalysisInfo: FromAnalysisInfo?) {

        // Copies the user's statSign into the analysis info before the request so the repository
        // receives it; when fromAnalysisInfo is null, nothing is set.
        fromAnalysisInfo?.statSign = userInfo.statSign

        viewModelScope.launch {
            userOperationRepository.followPhotoUser(userInfo.uid, fromAnalysisInfo)
                    .onSuccess {
                        ModelCenter.unregister(UserFollowEntity2(userInfo.uid, it.data.is_follow_new))

                        //未关注 > 关注
                        val followListBean = AtFollowList.FollowListBean().apply {
                            avatar = userInfo.avatar
                            uid = userInfo.uid
                            nick = userInfo.nick
                        }
                        // Adds the followed user to the cached follow list, with avatar, uid and
                        // nick taken from userInfo.
                        AccountCacheManager.followList.add(followListBean)

                        // Writes the uid onto the response data so the value handed to followState
                        // carries the followed user's uid.
                        it.data.uid = userInfo.uid
                        handleApiData(it, followState)
                    }.onError {
                        postError(it)
                    }
        }
    }

    fun pullUserBlack(uid: String?) {

        viewModelScope.launch {
            // Blocking a user also drops them from the cached follow list.
            userOperationRepository.pullUserBlack(uid)
                    .onSuccess {
                        val followList = AccountCacheManager.followList
                        val iterator = followList.iterator()
                        // Removes only the first cached entry whose uid matches. If uid is null or
                        // no entry matches, the list is left unchanged.
                        while (iterator.hasNext()) {
                            val followListBean = iterator.next()
                            if (followListBean.uid == uid) {
                                followList.remove(followListBean)
                                // The list is changed through followList.remove rather than
                                // through the iterator, so iteration must stop right after the
                                // removal.
                                break
                            }
                        }

                        handleApiData(it, blackState)
                    }
                    .onError {
                        postError(it)
                    }
        }
    }

    fun unFollowPhotoUser(uid: String, fromAnalysisInfo: FromAnalysisInfo?) {

        viewModelScope.launch {
            userOperationRepository.unFollowPhotoUser(uid, fromAnalysisInfo)
                    .onSuccess {
                        ModelCenter.unregister(UserFollowEntity2(uid, it.data.is_follow_new))

                        //已关注 > 未关注
                        val followList = AccountCacheManager.followList
                        val iterator = followList.iterator()
                        // Same single-entry removal as in pullUserBlack, stopping at the first uid
                        // match.
                        while (iterator.hasNext()) {
                            val followListBean = iterator.next()
                            if (followListBean.uid == uid) {
                                followList.remove(followListBean)
                                break
                            }
                        }

                        // Writes the uid onto the response so the value handed to unFollowState
                        // names the unfollowed user.
                        it.data.uid = uid
                        handleApiData(it, unFollowState)
                    }.onError {
                        postError(it)
                    }
        }
    }


    // Unblocking does not restore any follow-list entry; it only forwards the result to
    // cancelBlackState.
    fun cancelUserBlack(uid: String) {

        viewModelScope.launch {
            userOperationRepository.cancelUserBlack(uid)
                    .onSuccess {
                        handleApiData(it, cancelBlackState)
                    }
                    .onError {
                        postError(it)
                    }
        }
    }
}
