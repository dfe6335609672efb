/*
 * A view model for a community circle screen that loads header, feed, glory, banner and
 * community-head data through CircleRepository in viewModelScope coroutines and publishes each
 * result into a LiveData field for the UI to observe. Moderation calls report success by writing
 * an id, value or adapter position into general-purpose LiveData such as statusText, messageText,
 * tipText and integerState, and several report failures through errorLiveData. Like, favorite and
 * follow toggles pick the action from the item's current flags and hand it to view models the
 * caller passes in. updateLikeState edits list items in place and signals each changed index
 * through positionChanged, while navigation goes through RouteNavigator.
 */
package com.lorroro.m.ui.community.circle.viewmodel

import android.app.Application
import android.content.Context
import android.content.DialogInterface
import android.text.TextUtils
import android.util.Pair
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.ApiList
import com.entity.CircleCarouselBannerEntity
import com.entity.CircleGloryList
import com.entity.CircleHeadData
import com.entity.CommunityHead
import com.entity.ContentInfo
import com.entity.FromAnalysisInfo
import com.entity.HZUserInfo
import com.entity.ItemBannerInfo
import com.entity.PhotoInfo
import com.entity.PhotoListInfo
import com.growingio.android.sdk.autoburry.VdsAgent
import com.lorroro.account.api.hasPermission
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.R
import com.lorroro.m.decorationTask.inheritStatSign
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.community.model.repository.CircleRepository
import com.lorroro.m.ui.publish.note.EntryParams
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import com.lorroro.m.ui.viewModel.BehaviorViewModel
import com.lorroro.m.ui.viewModel.DeleteViewModel
import com.lorroro.m.ui.viewModel.ImageDetailViewModel
import com.lorroro.m.ui.viewModel.UserOperationSuspendViewModel
import com.lorroro.mobile.utils.HhzBizUtils
import com.utils.LogUtil
import kotlinx.coroutines.launch

class CircleFragmentViewModel(application: Application) : BaseAndroidViewModel(application) {
    val followStatus = MutableLiveData<Boolean>()
    val circleHeadData = MutableLiveData<CircleHeadData>()
    val contentList = MutableLiveData<ApiList<ContentInfo>>()
    val photoList = MutableLiveData<ApiList<ContentInfo>>()
    /**
     * Only ever switches to true, the first time contentList holds a non-null value; a later null or
     * failed load leaves it true.
     */
    val hasContentState: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(contentList) {
            updateHasContentState()
        }
    }
    val positionChanged = MutableLiveData<Int>()
    val integerState = MutableLiveData<Int>()
    val tipText = MutableLiveData<String>()
    val statusText = MutableLiveData<String>()
    val messageText = MutableLiveData<String>()
    val gloryList = MutableLiveData<CircleGloryList>()
    val carouselBanner = MutableLiveData<CircleCarouselBannerEntity>()
    /**
     * A plain field rather than LiveData, so nothing is notified when it changes; it must be read
     * after getCircleDiscoveryBanner has finished.
     */
    var bannerList: ArrayList<ItemBannerInfo>? = null
    private val mCircleRepository: CircleRepository by lazy { CircleRepository() }
    var errorLiveData = MutableLiveData<Throwable>()
    var communityHead = MutableLiveData<CommunityHead>()
    var communityTipHead = MutableLiveData<CommunityHead>()

    // Flags that content is available once the content list has been loaded
    private fun MediatorLiveData<Boolean>.updateHasContentState() {
        // The second check skips the assignment once the flag is true, so later content loads emit
        // no further hasContentState updates.
        if (contentList.value != null && this.value != true) {
            this.value = true
        }
    }

    fun getCircleHeaderData(from: String) {
        viewModelScope.launch {
            mCircleRepository.getCircleHeaderData(from) {
                it.onSuccess { model -> circleHeadData.value = model.data }
            }
        }
    }

    fun getCircleData(pageNo: String) {
        viewModelScope.launch {
            // Page size is fixed at "10". Both the success and complete callbacks assign
            // contentList, so one load can set it twice if both fire; exceptions go to
            // postException, not errorLiveData.
            mCircleRepository.getCircleHomeData(pageNo, "10") {
                it.onSuccess { model -> contentList.value = model.data }
                it.onComplete { model -> contentList.value = model.data }
                it.onException { e -> postException(e) }
            }
        }
    }

    /**
     * This overload adds sort, circle and note parameters; failures go to postError and leave
     * contentList unchanged.
     */
    fun getCircleData(pageNo: String, sort_type: String, circle_id: String, note_id: String) {
        viewModelScope.launch {
            val result = mCircleRepository.getCircleHomeDataDoubleList(pageNo, sort_type, circle_id, note_id)
            result.onSuccess {
                contentList.value = it.data
            }.onError {
                postError(it)
            }
        }
    }

    fun getGloryList(uid: String, circleId: String) {
        viewModelScope.launch {
            val result = mCircleRepository.getGloryList(uid, circleId)
            result.onSuccess {
                gloryList.value = it.data
            }.onError {
                // A failure clears the glory list to null, so observers see an error as no data
                // rather than keeping stale data.
                gloryList.value = null
            }
        }
    }

    fun getCircleDiscoveryBanner() {
        viewModelScope.launch {
            val result = mCircleRepository.getCircleDiscoveryBanner()
            result.onSuccess {
                // Copies the response list into a new ArrayList; a missing data object or
                // banner_list leaves bannerList null, the same as a failure.
                bannerList = it.data?.banner_list?.let { list -> ArrayList(list) }
            }.onError {
                bannerList = null
            }
        }
    }

    fun getCircleCarouselBanner() {
        viewModelScope.launch {
            val result = mCircleRepository.getCircleCarouselBanner()
            result.onSuccess {
                carouselBanner.value = it.data
            }.onError {
                // As with the glory list, a failure publishes null.
                carouselBanner.value = null
            }
        }
    }

    fun getCommunityHead(){
        viewModelScope.launch {
            val result = mCircleRepository.getCommunity()
            result.onSuccess {
                communityHead.value = it.data
            }.onError {
                errorLiveData.value = it
            }
        }
    }

    /**
     * Failures are ignored, so communityTipHead keeps whatever value it held before.
     */
    fun getCommunityTips() {
        viewModelScope.launch {
            val result = mCircleRepository.getCommunityTips()
            result.onSuccess {
                communityTipHead.value = it.data
            }
        }
    }

    fun shieldCircle(circleId: String) {

        viewModelScope.launch {
            val result = mCircleRepository.shieldCircle(circleId)
            result.onSuccess {
                // statusText carries the id of the shielded circle, not display text, so observers
                // can tell which circle was affected.
                statusText.value = circleId
            }.onError {
                errorLiveData.value = it
            }
        }
    }

    fun setBestContent(circleId: String?, photoId: String?, operateValue: String) {
        // The caller's operateValue is sent unchanged as the value of the "is_best" attribute.
        changeContentAttribute(circleId, photoId, "is_best", operateValue)
    }

    fun hideCardItem(circleId: String, photoId: String, position: Int) {
        viewModelScope.launch {
            // Sets "show_status" to "0"; on success the adapter position, not the id, goes to
            // integerState so the UI can remove that row.
            val result = mCircleRepository.operateCircleContent(circleId, photoId, "show_status", "0")
            result.onSuccess {
                integerState.value = position
            }.onError {
                errorLiveData.value = it
            }
        }
    }

    private fun changeContentAttribute(circleId: String?, photoId: String?, operateType: String, operateValue: String) {
        // A null circle or photo id skips the request silently, with no LiveData change and no
        // error.
        if (circleId != null && photoId != null) {
            viewModelScope.launch {
                val result = mCircleRepository.operateCircleContent(circleId, photoId, operateType, operateValue)
                result.onSuccess {
                    // Two fields are written so an observer learns both the new attribute value
                    // and which photo it applies to.
                    messageText.value = operateValue
                    tipText.value = photoId
                }.onError {
                    errorLiveData.value = it
                }
            }
        }
    }

    fun toggleLike(photoListInfo: PhotoListInfo,
                   behaviorViewModel: BehaviorViewModel,
                   fromAna: FromAnalysisInfo) {
        // Writes into the caller's FromAnalysisInfo, so that same object carries this item's
        // statSign afterwards.
        fromAna.statSign = photoListInfo.statSign

        // Only 0 counts as not liked, and any other value sends a dislike. The local is_liked and
        // counter are not changed here; updateLikeState does that once the result arrives.
        if (photoListInfo.photo_info.is_liked == 0) {
            LogUtil.c(this, "is_liked=0  点赞")
            behaviorViewModel.like("1", photoListInfo.photo_info.id, "", fromAna)
        } else {
            LogUtil.c(this, "is_liked=1 取消点赞")
            behaviorViewModel.dislike("1", photoListInfo.photo_info.id, "", fromAna)
        }
    }

    fun toggleFavoriteContent(info: ContentInfo?, behaviorViewModel: BehaviorViewModel) {
        // A missing content item, photo or photo_info returns without calling the behavior view
        // model.
        val photoInfo = info?.photo?.photo_info ?: return
        val fromAna = FromAnalysisInfo().apply {
            statSign = info.statSign
        }
        if (photoInfo.is_favorited == 0) {
            behaviorViewModel.likePhoto(photoInfo.id, fromAna)
        } else {
            behaviorViewModel.disLikePhoto(photoInfo.id, fromAna)
        }
    }

    fun toggleFavoritePhoto(photoListInfo: PhotoListInfo,
                            behaviorViewModel: BehaviorViewModel,
                            fromAna: FromAnalysisInfo) {
        fromAna.statSign = photoListInfo.statSign

        val photoInfo = photoListInfo.photo_info
        if (photoInfo.is_favorited == 0) {
            behaviorViewModel.likePhoto(photoInfo.id, fromAna)
        } else {
            behaviorViewModel.disLikePhoto(photoInfo.id, fromAna)
        }
    }

    fun openComment(info: PhotoListInfo?, fromAna: FromAnalysisInfo) {
        // A null item or photo_info returns before fromAna is modified.
        val photoInfo = info?.photo_info ?: return
        fromAna.statSign = info.statSign
        // With existing comments open the list, otherwise open the comment page directly
        if (info.counter.comments > 0) {
            RouteNavigator.toCommentPublish("", photoInfo.id, false, "17", fromAna, null)
        } else {
            RouteNavigator.toCommentPublishNoCommentWithGoods("", photoInfo.id, "", "17", fromAna, "", true)
        }
    }

    fun openUserHome(info: HZUserInfo?, fromAna: FromAnalysisInfo) {
        // A null user or uid returns without navigating.
        val uid = info?.uid ?: return
        RouteNavigator.toUserCenter(uid, "", null, null, fromAna.inheritStatSign(info))
    }

    fun doFollowOrNotFollowAction(userInfo: HZUserInfo,
                                  mUserOperationViewModel: UserOperationSuspendViewModel,
                                  fromAna: FromAnalysisInfo,
                                  context: Context) {

        // The callback's flag chooses follow when true and unfollow when false; is_follow_new is
        // passed through as given.
        HhzBizUtils.notifyFollowState(userInfo.is_follow_new) { notFollowed ->
            if (notFollowed) {
                mUserOperationViewModel.followPhotoUser(userInfo, fromAna)
            } else {
                mUserOperationViewModel.unFollowPhotoUser(userInfo.uid, fromAna)
            }
        }
    }

    fun openPhotoEntry(photoInfo: PhotoInfo, activity: FragmentActivity?) {
        val ep = EntryParams().setPhotoInfo(photoInfo)
                .setWhat(3)
                .setSecondEdit(true)
        // The activity is force-unwrapped, so a null activity throws here after the entry params
        // have been built.
        RouteNavigator.toPublishNote("", ep, activity!!, null, 22)
    }

    fun showDeleteDialog(integer: Int?, id: String, context: Context, deleteViewModel: DeleteViewModel, z: Boolean) {
        val alertDialog = AlertDialog.Builder(context, R.style.HHZAlerDialogStyle)
                .setTitle(context.getString(R.string.prompt))
        // A value of exactly 1 selects the picture-delete message. Any other value, including
        // null, picks between two messages: the plain confirmation if the user holds the named
        // permission or z is true, otherwise the delete_minus_intergal_confirm text.
        if (integer != null && integer == 1) {
            alertDialog.setMessage(R.string.delete_pic_confirm)
        } else {
            val hasDeletePermission = hasPermission("user_permission_delete_note_normal_hint_message")
            val hasPermission = hasDeletePermission || z
            val tipStr = if (hasPermission) R.string.delete_confirm else R.string.delete_minus_intergal_confirm
            alertDialog.setMessage(tipStr)
        }
        // The negative button only dismisses. The positive button reports the click to the
        // GrowingIO agent and then calls deletePhoto on the passed-in DeleteViewModel; the dialog
        // itself does not remove anything from the list.
        val dialog = alertDialog.setNegativeButton(R.string.cancel) { di, i -> dismissDialog(di, i) }
                .setPositiveButton(R.string.delete) { di, i ->
                    VdsAgent.lambdaOnDialogClick(di, i)
                    deleteViewModel.deletePhoto(id)
                }.create()
        dialog.show()
        VdsAgent.showDialog(dialog)
    }

    fun deletePhoto(info: PhotoListInfo?) {
        val photoInfo = info?.photo_info ?: return
        val fromAna = FromAnalysisInfo().apply {
            statSign = info.statSign
        }
        // Opens the no-comment comment-publish route for the photo with a fresh FromAnalysisInfo
        // carrying the item's statSign.
        RouteNavigator.toCommentPublishNoComment("", photoInfo.id, "", "", fromAna, "")
    }

    fun convertContentsToPhotos(z: Boolean, pair: Pair<ApiModel<String>, String>?, list: List<ContentInfo>?) {
        // Maps each ContentInfo to its photo so that feed items can reuse updateLikeState; a null
        // list becomes null and changes nothing.
        updateLikeState(z, pair, list?.mapTo(ArrayList(list.size)) { it.photo })
    }

    fun updateLikeState(z: Boolean, pair: Pair<ApiModel<String>, String>?, list: List<PhotoListInfo>?) {
        list?.let {
            for (position in it.indices) {
                val item = list[position]
                val photoId = item.photo_info.id
                // pair is force-unwrapped for each item, so a null pair throws as soon as the list
                // has an item. Every item whose id matches pair.second is updated. For example, a
                // like on index 2 with 5 likes sets is_liked to 1, the count to 6 and
                // positionChanged to 2; with several matches the last index is the one left in
                // positionChanged.
                if (TextUtils.equals(photoId, pair!!.second)) {
                    if (z) {
                        LogUtil.c(list, "用户点赞了 +1,,,position:$position")
                        item.photo_info.is_liked = 1
                        item.counter.like++
                    } else {
                        LogUtil.c(list, "用户取消点赞了 -1,,position:$position")
                        item.photo_info.is_liked = 0
                        item.counter.like--
                    }
                    positionChanged.value = position
                }
            }
        }
    }

    fun onPhotoItemClick(view: View, model: ImageDetailViewModel?, fromAna: FromAnalysisInfo, prePage: String = "") {
        // The position tag is cast to a non-null Int, so a view without it throws even when the
        // item tag is present.
        val info = view.getTag(R.id.tag_item) as PhotoListInfo?
        val position = view.getTag(R.id.tag_position) as Int
        if (info?.photo_info != null) {
            // Collapsed text is expanded in place instead of opening the detail page
            if (info.photo_info.isCollaps) {
                info.photo_info.isShowAllText = true
                positionChanged.value = position
                model?.browseAdd(info.photo_info.id)
            } else {
                // Otherwise the detail page opens through reportPhotoFromView, which reads the
                // item tag from the view again.
                reportPhotoFromView(view, fromAna, prePage, info.statSign)
            }
        }
    }

    fun reportPhotoClick(info: PhotoListInfo?, fromAna: FromAnalysisInfo, prePage: String = "", statSign: String = "") {
        info?.photo_info?.let {
            // The full item is passed along with its id so the detail route has the list data,
            // together with the caller's prePage and statSign.
            RouteNavigator.toPhotoDetailWithStatSign(it.id, info, false, prePage, fromAna, statSign)
        }
    }

    fun reportPhotoExposure(info: ContentInfo?) {
        // Returns when goLoginIfNeeded reports that login is needed. A missing id is still sent,
        // so the route receives "photo_id:null".
        if (RouteNavigator.goLoginIfNeeded()) return
        val id = info?.photo?.photo_info?.id
        RouteNavigator.toReport("", "photo_id:$id", "", false)
    }

    private fun reportPhotoFromView(view: View, fromAna: FromAnalysisInfo, prePage: String = "", statSign: String = "") {
        val json = view.getTag(R.id.tag_item) as PhotoListInfo?
        reportPhotoClick(json, fromAna, prePage, statSign)
    }

    private fun dismissDialog(di: DialogInterface, i: Int) {
        // Reports the click to the GrowingIO agent before dismissing, matching the positive
        // button's handling.
        VdsAgent.lambdaOnDialogClick(di, i)
        di.dismiss()
    }
}
