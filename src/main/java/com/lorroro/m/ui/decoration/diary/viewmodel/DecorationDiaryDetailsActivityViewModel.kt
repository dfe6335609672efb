/*
 * Loads a diary book's header info and step list, follows a book and saves user book info through
 * one repository, each call launched in viewModelScope and delivered to its own LiveData, with
 * failures sent to postError. Screens read results through the getter functions. The view model
 * also opens the publish-note route and supports a stage menu. buildDiaryMenuEntity keeps the last
 * stage names between calls, so photos must be passed in list order. markSelectedMenu moves the
 * selection flags to the menu items that match a photo.
 */
package com.lorroro.m.ui.decoration.diary.viewmodel

import android.app.Application

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.entity.ContentInfo
import com.entity.DecorationDiaryBookInfo
import com.entity.DecorationDiaryBookStepList
import com.entity.DiaryMenuEntity
import com.entity.FollowDiaryBook
import com.entity.PhotoListInfo
import com.entity.UserDiaryBook
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.decoration.model.entity.DiaryChildMenuEntity
import com.lorroro.m.ui.decoration.model.entity.DiaryTitleMenuEntity
import com.lorroro.m.ui.decoration.model.repository.DecorationCompanyRepository
import com.lorroro.m.ui.publish.note.EntryParams
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel

import kotlinx.coroutines.launch

class DecorationDiaryDetailsActivityViewModel(application: Application) : BaseAndroidViewModel(application) {

    /**
     * Created on first use, so the repository is only built when a request is made.
     */
    private val diaryBookRepository by lazy { DecorationCompanyRepository() }

    private val topHeaderBookInfoData = MutableLiveData<DecorationDiaryBookInfo>()
    private val bookListData = MutableLiveData<DecorationDiaryBookStepList>()
    private val followBookData = MutableLiveData<FollowDiaryBook>()
    private val userBookData = MutableLiveData<UserDiaryBook>()

    /**
     * The getters hand out the MutableLiveData objects themselves, so callers can also write to
     * them.
     */
    fun getTopHeaderBookInfoLiveData() = topHeaderBookInfoData
    fun getBookListLiveData() = bookListData
    fun getFollowBookLiveData() = followBookData
    fun getUserBookLiveData() = userBookData

    fun getTopHeaderBookInfo(id: String) {
        viewModelScope.launch {
            diaryBookRepository.getMainBookInfo(id).onSuccess {
                handleApiSuccess(it) {
                    // setValue is allowed here because viewModelScope runs its coroutines on the
                    // main dispatcher.
                    topHeaderBookInfoData.setValue(it)
                }
            }.onError { exception ->
                postError(exception)
            }
        }
    }

    fun getBookListData(id: String) {
        viewModelScope.launch {
            diaryBookRepository.getDiaryBookStepList(id).onSuccess {
                handleApiSuccess(it) {
                    bookListData.setValue(it)
                }
            }.onError { exception ->
                postError(exception)
            }
        }
    }

    fun followBook(id: String, type: String) {
        viewModelScope.launch {
            diaryBookRepository.followDiaryBook(id, type).onSuccess {
                handleApiSuccess(it) {
                    followBookData.setValue(it)
                }
            }.onError { exception ->
                postError(exception)
            }
        }
    }

    fun openPublishView(context: FragmentActivity) {
        val entryParams = EntryParams().setBackgroundPublish(true).setShow(true).setEntryType(-3).setWhat(3)
        RouteNavigator.toPublishNote("publishView", entryParams, context, null, 7)
    }

    fun saveBookInfo(info: UserDiaryBook) {
        viewModelScope.launch {
            diaryBookRepository.saveDiaryBookInfo(info).onSuccess {
                // The data is posted only when the checks report success.
                handleApiSuccess(it) {
                    userBookData.setValue(it)
                }
            }.onError { exception ->
                postError(exception)
            }
        }
    }

    /**
     * These names are never reset, so a second pass over a photo list continues from where the
     * previous pass ended.
     */
    private var lastStageName = ""
    private var lastSubStageName = ""

    // Returns a menu entry only when the photo starts a new sub stage; the flag marks the start of a new stage.
    fun buildDiaryMenuEntity(it: PhotoListInfo, i: Int): DiaryMenuEntity? {
        // A null photo_info or diary_info makes the check false, so such photos return null.
        // Example: sub stages A, A, B under stage S at indexes 0 to 2 give (S, A, true, 0), then
        // null, then (S, B, false, 2).
        if (it.photo_info?.diary_info?.let { lastSubStageName != it.sub_stage_name } == true) {
            val photoInfo = it.photo_info.diary_info
            val diaryMenuEntity = DiaryMenuEntity(photoInfo.stage_name, photoInfo.sub_stage_name, lastStageName != it.photo_info.diary_info.stage_name, i)
            // Null names are stored as "", so a later null sub stage no longer counts as a change.
            this.lastSubStageName = if (photoInfo.sub_stage_name != null) photoInfo.sub_stage_name else ""
            this.lastStageName = if (photoInfo.stage_name != null) photoInfo.stage_name else ""
            return diaryMenuEntity
        }
        return null
    }

    // Moves the selection to the menu entries that belong to the photo at index i.
    fun markSelectedMenu(mMenuList: ArrayList<Pair<DiaryTitleMenuEntity, ArrayList<DiaryChildMenuEntity>>>, mPhotoList: ArrayList<ContentInfo>, i: Int) {
        try {
            // Only the first selected title and its children are cleared.
            mMenuList.find { it.first.isSelected  }?.let {
                it.first.isSelected = false
                it.second.forEach { it.isSelected = false }
            }
            // An index past the end falls back to the last photo; with size 5 and i = 7 the photo
            // at index 4 is used. An empty list or a negative i throws here instead.
            val currentChildMenuPhotoId = mPhotoList[if (i >= mPhotoList.size) mPhotoList.size - 1 else i].photo.photo_info.id
            mMenuList.forEach { item ->
                item.second.forEach {
                    // Each child whose photoId matches is selected along with its title, so
                    // repeated ids select several entries.
                    if (it.photoId == currentChildMenuPhotoId) {
                        item.first.isSelected = true
                        it.isSelected = true
                    }
                }
            }
        } catch (e: Exception) {
            // A failure is only logged, which can leave the old selection cleared with nothing new
            // selected.
            e.printStackTrace()
        }
    }

}
