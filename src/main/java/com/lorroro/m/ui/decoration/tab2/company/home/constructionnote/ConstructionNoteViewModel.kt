/*
 * Loads paged construction notes for one uid from DecorationCompanyRepository and publishes them
 * through entityLiveData as success, empty or error states. initialize must set uid before
 * requestNoteData does anything. The page, over and loading fields carry paging state between
 * calls: a refresh resets the page, while a load more continues from it until the server reports
 * the last page.
 */
package com.lorroro.m.ui.decoration.tab2.company.home.constructionnote

import android.app.Application

import androidx.lifecycle.viewModelScope

import com.lorroro.base.livedata.StatefulLiveData
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.R
import com.lorroro.m.router.DeepLinkRouter
import com.lorroro.m.ui.decoration.model.entity.ConstructionNoteEntity
import com.lorroro.m.ui.decoration.model.repository.DecorationCompanyRepository
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel

import kotlinx.coroutines.launch

class ConstructionNoteViewModel(application: Application) : BaseAndroidViewModel(application) {

    var uid = ""
    /**
     * Next page to request; a refresh resets it to 1 and each success that posts data moves it
     * forward by one.
     */
    var page = 1
    /**
     * Copied from isOver of the latest response; a value of 1 blocks later load-more calls.
     */
    var over: Int = 0
    /**
     * Set before the request starts and cleared when it returns, so calls made meanwhile are
     * dropped.
     */
    var loading: Boolean = false
    val entityLiveData = StatefulLiveData<ConstructionNoteEntity>()

    private val repository: DecorationCompanyRepository by lazy {
        DecorationCompanyRepository()
    }

    /**
     * arrayStr needs at least two comma-separated parts; for example "3,2" with area "90" passes
     * "3", "2" and "90" to R.string.room_model.
     */
    fun formatRoomModel(arrayStr: String, area: String):String{
        val list = arrayStr.split(",")
        return getApplication<Application>().getString(R.string.room_model,list[0],list[1],area)
    }

    fun requestNoteData(loadMore: Boolean) {
        if (uid.isEmpty()) {
            return
        }
        if (loading) {
            return
        }
        // A refresh starts again at page 1 and empties the list in the current value before the
        // new page arrives.
        if (!loadMore) {
            page = 1
            entityLiveData.valueOrNull?.diaryBookList?.clear()
        }
        // Checked after the refresh branch, so a refresh still runs after the last page was
        // reached.
        if (loadMore && over == 1) {
            return
        }
        loading = true
        viewModelScope.launch {
            val noteList = repository.getConstructionNoteList(page, 20, uid)
            // Cleared before the result is handled, so both success and error allow the next
            // request.
            loading = false
            noteList.onSuccess {
                onApiResult(it)
                over = it.data.isOver!!
                // An empty result shows the empty state only on a refresh; an empty load-more page
                // is still posted as success and advances page.
                if (it.data.diaryBookList.isNullOrEmpty() && loadMore.not()) {
                    entityLiveData.showEmpty()
                } else {
                    entityLiveData.showSuccess(it.data)
                    ++page
                }
            }
            noteList.onError {
                entityLiveData.showError(it)
            }
        }
    }

    fun openLink(link: String) {
        DeepLinkRouter.routeUrl(getApplication(), link)
    }

    /**
     * The loading flag is applied only when an entity is given, and the entity is posted at once
     * without a request.
     */
    fun initialize(uid: String, entity: ConstructionNoteEntity?, loading: Boolean) {
        this.uid = uid
        if (entity != null) {
            this.loading = loading
            entityLiveData.showSuccess(entity)
        }
    }
}
