/*
 * Backs the circle feed screen: it loads the alert count, the circle header and content pages
 * through repositories inside viewModelScope, and publishes the results to LiveData for the
 * fragment to observe. Clicks on photos, users and edit actions are turned into Router calls. Like
 * and favorite changes go through a BehaviorViewModel supplied by the caller. Like and text-expand
 * changes edit list items in place and then publish the row index through itemPosition, so the
 * fragment can refresh just that row.
 */
package com.lorroro.m.ui.homepage.circle

import android.app.Application
import android.content.Context
import android.text.TextUtils
import android.util.Pair
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.ApiList
import com.entity.CircleHeadData
import com.entity.ContentInfo
import com.entity.FromAnalysisInfo
import com.entity.HZUserInfo
import com.entity.PhotoInfo
import com.entity.PhotoListInfo
import com.lorroro.base.net.ApiModel
import com.lorroro.base.result.failure
import com.lorroro.base.result.success
import com.lorroro.m.R
import com.lorroro.m.app.JApplication
import com.lorroro.m.router.Router
import com.lorroro.m.ui.homepage.repository.HomeRepository
import com.lorroro.m.ui.circle.repository.CircleRepository
import com.lorroro.m.ui.publish.note.PublishNoteActivity
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import com.lorroro.m.ui.viewModel.BehaviorViewModel
import com.lorroro.m.ui.viewModel.DeleteNoteViewModel
import com.lorroro.m.ui.viewModel.ImageDetailViewModel
import kotlinx.coroutines.launch
import util.log.logDebug

class CircleFragmentViewModel(application: Application) : BaseAndroidViewModel(application) {

    /**
     * Each repository is created on first access through the delegated properties below, so a load
     * that is never called never constructs its repository.
     */
    private val homeRepositoryHolder = lazy {
        HomeRepository()
    }

    private val circleRepositoryHolder = lazy {
        CircleRepository()
    }

    private val homeRepository: HomeRepository by homeRepositoryHolder

    private val circleRepository: CircleRepository by circleRepositoryHolder

    val alertMessageCount = MutableLiveData<Int>()

    val circleHeadData = MutableLiveData<CircleHeadData?>()

    val contentData = MutableLiveData<ApiList<ContentInfo>?>()
    /**
     * Index of a list item whose state was changed in place; set by updateLikeState and
     * handleItemClick.
     */
    val itemPosition = MutableLiveData<Int>()

    fun loadAlertMessageCount() {
        viewModelScope.launch {
            val result =  homeRepository.getAlertMessageCount()
            result.success {
                handleApiModelState(it)
                // follow_msg is zeroed on the response object before n is read, and n is published
                // unchanged.
                it.data.follow_msg = 0
                val count = it.data.n
                alertMessageCount.setValue(count)
            }
            // On failure the LiveData is left untouched, so observers keep the previous count.
            result.failure {
                handleError(it)
            }
        }
    }

    fun loadCircleHeader() {
        viewModelScope.launch {
            val result =  circleRepository.getCircleHeaderData()
            result.success {
                handleApiModelLiveData<CircleHeadData>(it, circleHeadData)
            }
            result.failure {
                handleError(it)
            }
        }
    }

    /**
     * Does nothing when the item or its photo_info is null.
     */
    fun openPhoto(photoItem: PhotoListInfo?, analysisInfo: FromAnalysisInfo) {
        photoItem?.let {
            it.photo_info?.let {
                Router.toPhotoListDetail(it.id, photoItem, false, "", analysisInfo)
            }
        }
    }

    fun routeToPhoto(photoItem: PhotoListInfo?, analysisInfo: FromAnalysisInfo) {
        photoItem?.let {
            it.photo_info?.let {
                // Unlike openPhoto, this passes a fixed source value "17" and an empty first
                // argument.
                Router.toPhotoDetailWithSource("", it.id, false, "17", analysisInfo, null)
            }
        }
    }

    /**
     * Writes to the same contentData as loadCircleDataPage, so observers cannot tell which request
     * produced a page, and whichever response arrives last replaces the value.
     */
    fun loadCircleData(pageNo: String, sort_type: String, circle_id: String) {
        viewModelScope.launch {
            val result =  circleRepository.getCircleData(pageNo, sort_type, circle_id)
            result.success {
                handleApiModelLiveData<ApiList<ContentInfo>>(it, contentData)
            }
            result.failure {
                handleError(it)
            }
        }

    }

    fun loadCircleDataPage(pageNo: String) {
        logDebug("pageNo:$pageNo")
        viewModelScope.launch {
            // The page size is fixed at "10".
            val result =  circleRepository.getCircleDataPage(pageNo, "10")
            result.success {
                handleApiModelLiveData<ApiList<ContentInfo>>(it,  contentData)
            }
            result.failure {
                handleError(it)
            }
        }
    }

    // 收藏
    fun toggleFavorite(item: ContentInfo?, behaviorViewModel: BehaviorViewModel) {
        // The branch is chosen from the current is_favorited value: 0 adds a favorite and any
        // other value cancels it. The local flag is not flipped here, and the statSign of the
        // content item is carried along for analysis.
        item?.let {
            it.photo?.let { photo ->
                val photoInfo = photo.photo_info
                photoInfo?.let {
                    val fromAnalysisInfo = FromAnalysisInfo().apply {
                        statSign = item.statSign
                    }
                    if (it.is_favorited == 0) {
                        behaviorViewModel.addFavorite(photoInfo.id, fromAnalysisInfo)
                    } else {
                        behaviorViewModel.cancelFavorite(photoInfo.id, fromAnalysisInfo)
                    }
                }
            }
        }
    }

    fun openPhotoById(contentInfo: ContentInfo) {
        // When Router reports routing as blocked, the click is ignored.
        if (!Router.isRouteBlocked()) {
            Router.routeByParams("", "photo_id:${contentInfo.photo.photo_info.id}", "", false)
        }
    }

    fun toggleLike(item: PhotoListInfo, behaviorViewModel: BehaviorViewModel, analysisInfo: FromAnalysisInfo) {
        // The branch is chosen from the cached is_liked value: 0 adds a like and any other value
        // cancels it, with type "1" in both cases.
        if (item.photo_info.is_liked == 0) {
            logDebug("is_liked=0  点赞")
            behaviorViewModel.addLike("1", item.photo_info.id, "", analysisInfo)
        } else {
            logDebug("is_liked=1 取消点赞")
            behaviorViewModel.cancelLike("1", item.photo_info.id, "", analysisInfo)
        }
    }

    // Syncs the like state of the matching photo in the list and publishes its position
    fun updateLikeState(isLike: Boolean, pair: Pair<ApiModel<String?>?, String?>?, mDataList: List<Any?>?) {
        // Every element is cast to ContentInfo, and pair.second is compared with each photo id.
        // For example, a match at index 3 with like 5 and isLike true gives is_liked 1, like 6 and
        // itemPosition 3. The loop does not stop at the first match, so every matching item is
        // changed and itemPosition ends at the last one.
        mDataList?.let {
            for (i in it.indices) {
                val contentInfo = it[i] as ContentInfo
                val photo_id = contentInfo.photo.photo_info.id
                if (TextUtils.equals(photo_id, pair!!.second)) {
                    if (isLike) {
                        it.logDebug("用户点赞了 +1,,,position:$i")
                        contentInfo.photo.photo_info.is_liked = 1
                        contentInfo.photo.counter.like++
                    } else {
                        it.logDebug("用户取消点赞了 -1,,position:$i")
                        contentInfo.photo.photo_info.is_liked = 0
                        contentInfo.photo.counter.like--
                    }
                    itemPosition.setValue(i)
                }
            }
        }
    }

    // A collapsed text is expanded in place; otherwise the photo is opened
    fun handleItemClick(targetView: View, imageDetailViewModel: ImageDetailViewModel?, analysisInfo: FromAnalysisInfo) {
        // Reads the data tag and the position tag that the list adapter placed on the view; the
        // position tag is cast to a non-null Int.
        val info = targetView.getTag(R.id.data_tag) as PhotoListInfo?
        val position = targetView.getTag(R.id.position_tag) as Int
        info?.photo_info?.let {
            // A collapsed text is marked to show in full, the row position is published so it
            // rebinds, and the image detail view model is told which photo was expanded.
            if (it.isCollaps) {
                it.isShowAllText = true
                itemPosition.value = position
                imageDetailViewModel?.onShowAllText(info.photo_info.id)
            } else {
                openPhotoFromView(targetView, analysisInfo)
            }
        }
    }

    /**
     * Reads the data tag from the view again instead of taking the info already read by the
     * caller.
     */
    private fun openPhotoFromView(targetView: View, analysisInfo: FromAnalysisInfo) {
        val info = targetView.getTag(R.id.data_tag) as PhotoListInfo?
        openPhoto(info, analysisInfo)
    }

    fun openPhotoDetail(photoItem: PhotoListInfo?) {
        photoItem?.let {
            it.photo_info?.let {
                // Opens the detail with no analysis info, unlike openPhoto.
                Router.toPhotoDetail("", it.id, "", "", null as FromAnalysisInfo?, "")
            }
        }
    }

    /**
     * Nothing happens when the user or the uid is null.
     */
    fun openUserProfile(user_info: HZUserInfo?, analysisInfo: FromAnalysisInfo) {
        user_info?.let { userInfo ->
            userInfo.uid?.let { userid ->
                Router.toUserCenter(userid, "", null, null, analysisInfo)
            }
        }
    }

    fun showDeleteDialog(contentType: Int?, id: String, context: Context, deleteNoteViewModel: DeleteNoteViewModel) {
        val alertDialog = AlertDialog.Builder(context, R.style.Theme_App_Light_Dialog)
                .setTitle(context.getString(R.string.delete_dialog_title))
        // contentType 1 gets the decorator message. Any other value, including null, gets the god
        // or the regular message, chosen from the current user cache.
        if (contentType != null && contentType == 1) {
            alertDialog.setMessage(R.string.delete_dialog_decorator)
        } else {
            alertDialog.setMessage(if (JApplication.getInstance().currentUserCache.isUserGod) R.string.delete_dialog_god else R.string.delete_dialog_content
            )
        }
        // Cancel only dismisses the dialog, through the shared listener object. Confirm hands the
        // id to deleteNoteViewModel.deletePhoto.
        alertDialog.setNegativeButton(R.string.dialog_button_cancel, DeleteCancelClickListener)
                .setPositiveButton(R.string.delete_dialog_confirm, DeleteConfirmClickListener(deleteNoteViewModel, id))
                .create().show()
    }

    fun editPhotoNote(photoInfo: PhotoInfo, activity: FragmentActivity?) {
        // Publish type 3 with second edit set opens the note editor on the existing photo, and
        // request code 22 is passed so the result can be matched on return.
        val entryParams = PublishNoteActivity.EntryParams().apply {
            setPhotoInfo(photoInfo)
            setPublishWhat(3)
            setSecondEdit(true)
        }
        Router.toPublishNote("", entryParams, activity!!, null, 22)
    }
}
