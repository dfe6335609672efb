/*
 * Loads construction notes for one uid in pages of 20 and publishes each result through
 * entityLiveData as success, empty or error. The page and over fields carry paging state from one
 * call to the next. Nothing is requested until uid is set. The class also opens links through the
 * router and builds the note description text from a string resource.
 */
package com.lorroro.m.ui.decoration.company.home.constructionnote

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.lorroro.base.livedata.StatefulLiveData
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.R
import com.lorroro.m.router.LinkRouter
import com.lorroro.m.ui.data.api.note.ConstructionNoteApi
import com.lorroro.m.ui.decoration.model.entity.ConstructionNoteEntity
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import kotlinx.coroutines.launch

class ConstructionNoteViewModel(application: Application) : BaseAndroidViewModel(application) {

    val entityLiveData = StatefulLiveData<ConstructionNoteEntity>()

    var uid = ""
    var page = 1
    /**
     * Set from the response's isOver after each successful load; a value of 1 blocks any further
     * next-page requests.
     */
    var over = 0

    private val model: ConstructionNoteApi by lazy {
        ConstructionNoteApi()
    }

    /**
     * refresh false starts over, resetting page to 1 and clearing the held list; refresh true asks
     * for the next page.
     */
    fun requestNoteData(refresh: Boolean) {
        if (uid.isEmpty()) return

        if (!refresh) {
            page = 1
            entityLiveData.getData()?.diaryBookList?.clear()
        }

        // over == 1 means there are no further pages
        if (refresh && over == 1) return

        viewModelScope.launch {
            val result = model.getConstructionNote(page, 20, uid)
            result.onSuccess {
                applyResult(it)
                over = it.data.isOver!!

                // Empty is reported only for a first-page load with no entries; an empty next page
                // still posts success and advances page.
                if (it.data.diaryBookList.isNullOrEmpty() && !refresh) {
                    entityLiveData.postEmpty()
                } else {
                    entityLiveData.postSuccess(it.data)
                    page++
                }
            }
            result.onError {
                entityLiveData.postError(it)
            }
        }
    }

    fun openLink(link: String) {
        LinkRouter.open(getApplication<Application>(), link)
    }

    /**
     * arrayStr needs at least two comma-separated parts, or indexing throws; for example "3,2"
     * with area "90" fills the template with 3, 2 and 90.
     */
    fun formatDesc(arrayStr: String, area: String): String {
        val array = arrayStr.split(',')
        return getApplication<Application>().getString(R.string.decoration_construction_note_desc, array[0], array[1], area)
    }

}
