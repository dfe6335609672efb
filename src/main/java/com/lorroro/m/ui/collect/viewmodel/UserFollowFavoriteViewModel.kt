/*
 * Loads the idea books followed by userId into favoriteLiveData, paging by cursor. Each success
 * stores the response's last_id, and the next call sends it back as the cursor. isOver, also taken
 * from the response, blocks any further load once it is nonzero.
 */
package com.lorroro.m.ui.collect.viewmodel

import android.app.Application

import androidx.lifecycle.viewModelScope

import com.entity.IdeaBookEntityList
import com.entity.IdeabookEntity
import com.lorroro.account.api.isCurrentUser
import com.lorroro.base.livedata.StatefulLiveData
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.main.ideabook.createCollection.CreateCollectionRepository
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UserFollowFavoriteViewModel(application: Application) : BaseAndroidViewModel(application) {

    private val collectionRepository by lazy { CreateCollectionRepository() }
    val favoriteLiveData = StatefulLiveData<IdeaBookEntityList>()
    var userId : String = ""
    var lastId: String = ""
    var pageSize: Int = 0
        private set
    var ideaBookEntities: List<IdeabookEntity> = mutableListOf()
    var isOver = 0

    /**
     * Every call emits the loading state, not only the first one. The request then runs on the IO
     * dispatcher.
     */
    fun loadFollowIdeaBooks() {
        if (isOver == 0) {
            viewModelScope.launch(Dispatchers.IO) {
                favoriteLiveData.showLoading()
                // An empty lastId, which is the initial value, is sent as null, so the first
                // request carries no cursor.
                collectionRepository.getFollowIdeaBook(userId, if (lastId.isEmpty()) null else lastId).onSuccess {
                    favoriteLiveData.showSuccess(it.data)
                    lastId = it.data.last_id
                    isOver = it.data.is_over
                }.onError {
                    postError(it)
                    favoriteLiveData.showError(it)
                }
            }
        }
    }

    val isValidUser: Boolean get() = isCurrentUser(userId)

}
