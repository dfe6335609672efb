/*
 * Keeps note filters (categoryId, sortType, tagId) and a page counter that callers set before
 * fetching; every request reads these fields at the moment it is made. Notes arrive either as a
 * Paging flow or through fetchDesignerNoteList, whose ApiModel goes to noteListLiveData via
 * handleApiModel. fetchNoteTypeList fills noteTypeListLiveData the same way. A failure while page
 * is 1 sets loadStateLiveData to true.
 */
package com.lorroro.m.ui.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.entity.ApiList
import com.entity.ContentInfo
import com.entity.DesignerNoteTypeEntity
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.model.UserCenterRepositiory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class DesignerNoteViewModel(application: Application) : BaseAndroidViewModel(application) {

    var categoryId: String? = ""

    var sortType: String? = ""

    var tagId: String? = ""

    var hasMore: Boolean? = true

    /**
     * Nothing in this class advances page; callers change it between fetches.
     */
    var page = 1

    val noteTypeListLiveData = MutableLiveData<ApiModel<ApiList<DesignerNoteTypeEntity>>>()

    val noteListLiveData = MutableLiveData<ApiModel<ApiList<ContentInfo>>>()

    val loadStateLiveData = MutableLiveData<Boolean>()

    private val repository: UserCenterRepositiory by lazy { UserCenterRepositiory() }


    /**
     * Each call builds a new flow with the filter values current at that moment; cachedIn keeps
     * its loaded pages for new collectors until the ViewModel is cleared.
     */
    fun getNotePagingData(pageNum: Int): Flow<PagingData<ContentInfo>> = repository.getDesignerNoteList(
        categoryId,
        sortType,
        tagId,
        pageNum
    ).cachedIn(viewModelScope)


    fun fetchNoteTypeList() {
        viewModelScope.launch {
            // Only categoryId filters the note types; sortType, tagId and page are not sent.
            repository.getNoteTypeList(categoryId)
                .onSuccess {
                    handleApiModel(it, noteTypeListLiveData)
                }
                .onError {
                    // Only a first-page failure is reported, for example page 3 failing emits
                    // nothing. loadStateLiveData only ever receives true.
                    if (page == 1) {
                        loadStateLiveData.value = true
                    }
                }
        }
    }

    fun fetchDesignerNoteList() {
        viewModelScope.launch {
            repository.getDesignerListNote(
                categoryId,
                sortType,
                tagId,
                page
            ).onSuccess {
                handleApiModel(it, noteListLiveData)
            }.onError {
                if (page == 1) {
                    loadStateLiveData.value = true
                }
            }
        }
    }

}
