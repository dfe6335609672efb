/*
 * Shows one idea book as a three-column staggered grid of notes (type 0), articles (1), guides (2)
 * and blanks (5), with a header for the book's name, description and owner. The first page comes
 * from IdeaBookDetailViewModel.getIdeaBookDetail. Later pages come through HhzLoadMorePageHelper,
 * which carries the last_id cursor. Observers registered in bindViewModle turn follow, favourite,
 * removal, delete and paging results into in-place edits of mDatas, the list the adapter also
 * holds, followed by adapter notifications. Owners can enter a management mode where taps toggle
 * selection tracked by selectPhotoCount and selectedPhoto, and a local broadcast scoped by the
 * activity's hash code links the page to the image viewer for paging and deletions.
 */
package com.lorroro.m.ui.main.ideabook.ideaBookDetail

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.annimon.stream.Stream
import com.entity.ContentInfo
import com.entity.FromAnalysisInfo
import com.entity.HZUserInfo
import com.entity.IdeaBookDetail
import com.entity.IdeaBookInfo
import com.entity.Rows
import com.entity.ShareInfoWithAna
import com.entity.UserIdeaBookInfo
import com.google.android.material.appbar.AppBarLayout
import com.lorroro.account.api.isCurrentUser
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.EventTracker
import com.lorroro.analysis.gio.GioApi
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.app.cache.PhotoCache
import com.lorroro.m.databinding.FragmentIdeaBookDetailBinding
import com.lorroro.m.decorationTask.fillStatSigns
import com.lorroro.m.event.ReportInfo
import com.lorroro.m.logicwidget.shareWidget.ShareBoardDialog
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.main.model.repository.IdeaBookDetailViewModel
import com.lorroro.m.ui.model.toggleLike
import com.lorroro.m.ui.viewModel.BehaviorViewModel
import com.lorroro.mobile.utils.AppBarStateChangeListener
import com.lorroro.mobile.utils.BehaviorActionHelper
import com.lorroro.mobile.utils.getContentId
import com.lorroro.mobile.utils.isSelected
import com.lorroro.mobile.utils.setSelected
import com.lorroro.mobile.utils.DialogUtil
import com.lorroro.mobile.utils.ExceptionDialogHandler
import com.lorroro.mobile.utils.observeSafely
import com.lorroro.m.vmmaping.toCounterEntity
import com.lorroro.m.widget.HhzLoadMorePageHelper
import com.lorroro.vmmapping.ModelCenter
import org.greenrobot.eventbus.EventBus

/**
 * The host can drive this fragment through the public members editIdeabookResult, setResultOk,
 * closeCollectDilog, initIdeaBook, initIdeaBookTitle and isEdit; arguments are supplied only
 * through newInstance.
 */
class CollectionDetailFragment : BaseFragment<FragmentIdeaBookDetailBinding>() {

    /**
     * onCreate sets this from the arguments, and initResponseData replaces it with the server
     * copy. Its name, description, follow_count and is_follow are later changed in place, and the
     * same object is handed to the adapter and to the listener.
     */
    private var ideaBookInfo: IdeaBookInfo? = null
    private var fromAnalysisInfo: FromAnalysisInfo? = null
    /**
     * Stays null until the first detail response arrives; the ivMore click does nothing while it
     * is null, so the share board cannot open before loading completes.
     */
    private var userIdeaBookInfo: UserIdeaBookInfo? = null
    /**
     * Set in onAttach only when the activity implements the interface and cleared in onDetach;
     * every call uses ?. so it is skipped when no listener is attached.
     */
    private var onIdeaBookInfoChangedListener: OnIdeaBookInfoChangedListener? = null
    /**
     * True when the owner uid belongs to the logged-in user. It is computed first from the
     * argument uid in onCreate and again from the server user in initResponseData. It decides
     * whether the follow button shows, whether the adapter hides its collect control, and which
     * actions the more menu offers.
     */
    private var isMe: Boolean = false
    /**
     * Count of selected items in management mode: browsePhotoListener raises and lowers it,
     * setIsEditMode(false) resets it to 0, and the bottom buttons act only while it is above 0.
     */
    private var selectPhotoCount: Int = 0

    /**
     * Mirror of the selected items in tap order; dealWithAction appends on select and removes by
     * content id on unselect.
     */
    private val selectedPhoto = ArrayList<ContentInfo>()

    /**
     * Created in onViewCreated, so it is still null when earlier code runs and the ?. calls on it
     * are skipped.
     */
    private var loadMorePageHelper: HhzLoadMorePageHelper<String>? = null

    /**
     * Lazy, so the adapter is built on first use with the argument copy of ideaBookInfo, and
     * initResponseData later swaps in the server copy. mDatas is passed as the same list object,
     * so edits to it only need a notify call to show.
     */
    private val ideaBookPhotoAdapter: CollectionDetailAdapter by lazy {
        CollectionDetailAdapter(activity, mDatas, ideaBookInfo, browsePhotoListener, collectListener)
    }

    /**
     * Three columns, vertical; scrollToPositionWithOffset on it is how every reset jumps back to
     * the top of the grid.
     */
    private val mStaggeredGridLayoutManager: StaggeredGridLayoutManager by lazy {
        StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
    }

    /**
     * Content rows only, shared with the adapter; adapter positions are getHeaderCount() plus the
     * index in this list.
     */
    private val mDatas = ArrayList<ContentInfo>()

    /**
     * Both view models are taken from the activity's ViewModelProvider, so their LiveData is
     * shared with anything else in the same activity that asks for them.
     */
    private val behaviorViewModel by lazy {
        ViewModelProvider(requireActivity())[BehaviorViewModel::class.java]
    }
    private val ideabookDetailViewModel by lazy {
        ViewModelProvider(requireActivity())[IdeaBookDetailViewModel::class.java]
    }

    /**
     * Items waiting for the server to confirm removal. removefromIdeabook fills it in the confirm
     * dialog, the removal observers subtract it from mDatas, and setIsEditMode(false) empties it.
     */
    private val deletePhotoList = ArrayList<ContentInfo>()
    /**
     * Written only by setIsEditMode; public so code outside can read whether management mode is
     * on.
     */
    var isEdit: Boolean = false
    /**
     * Paging cursor: starts empty, takes last_id from the first page and from each later page, and
     * is passed to the load-more helper with is_over.
     */
    private var lastId: String? = ""

    /**
     * Starts with the nick, avatar and uid from the arguments and is replaced by the server user
     * in initResponseData; tvUname carries it as its tag_item for the profile click.
     */
    private var hzUserInfo = HZUserInfo()
    /**
     * Used only in onCreate as the prefix of act_from when book_type is not 1.
     */
    private var from: String? = null

    /**
     * Registers all observers against viewLifecycleOwner, so it must run after the view exists and
     * again for each new view; onViewCreated calls it right after attaching the adapter. Success
     * blocks edit mDatas or ideaBookInfo in place and then refresh views. Error blocks go to
     * handleError or postError.
     */
    @SuppressLint("CheckResult")
    private fun bindViewModle() {
        // A successful follow is applied locally instead of reloading: follow_count goes up by one
        // (e.g. 12 becomes 13), is_follow becomes 1, and the top button switches to its selected
        // look.
        behaviorViewModel.followInspriationLiveData.observeSafely(viewLifecycleOwner) {

            ideaBookInfo?.let {
                it.follow_count++
                it.is_follow = 1
                initTitleAttentStatus(1)
            }

            ToastUtil.showToastText(requireContext(), "关注成功")

            // The host gets the same mutated object through setIdeaBookInfo, so it can show the
            // new count without another request.
            onIdeaBookInfoChangedListener?.let {
                it.onIdeaBookInfoChanged(true)
                it.setIdeaBookInfo(ideaBookInfo)
            }
        }.onError { behaviorViewModel.handleError(it) }

        // Mirror of the follow case: follow_count goes down by one, is_follow becomes 0 and the
        // button is unselected; no toast is shown here.
        behaviorViewModel.unfavWikiLiveData.observeSafely(viewLifecycleOwner) {
            ideaBookInfo?.let {
                it.follow_count--
                it.is_follow = 0
                initTitleAttentStatus(0)
            }

            onIdeaBookInfoChangedListener?.let {
                it.onIdeaBookInfoChanged(true)
                it.setIdeaBookInfo(ideaBookInfo)
            }
        }.onError { behaviorViewModel.handleError(it) }

        // pair.second is the favourited content id. The loop stops at the first item of a known
        // type whose id matches, marks it favourited, raises its favorite counter by one and
        // redraws only that cell with a payload. Items of other types are passed over.
        behaviorViewModel.favouriteLiveData.observeSafely(viewLifecycleOwner) { pair ->
            for (i in mDatas.indices) {
                val info = mDatas[i]
                when (info.type) {
                    0 -> { // note, favourited through likePhoto, which answers here
                        if (TextUtils.equals(info.photo.photo_info.id, pair.second)) {
                            val photo = info.photo
                            photo.photo_info.is_favorited = 1
                            photo.counter.favorite++
                            ModelCenter.register(photo.toCounterEntity())
                            // The header count shifts list indexes to adapter positions: if
                            // getHeaderCount() returns 1, the item at index 4 is redrawn at
                            // position 5.
                            ideaBookPhotoAdapter.notifyItemChanged(
                                ideaBookPhotoAdapter.getHeaderCount() + i,
                                "13"
                            )
                            break
                        }
                    }
                    1 -> { // article
                        if (TextUtils.equals(info.article.article_info.aid, pair.second)) {
                            val article = info.article
                            article.article_info.is_favorited = 1
                            article.counter.favorite++
                            ideaBookPhotoAdapter.notifyItemChanged(
                                ideaBookPhotoAdapter.getHeaderCount() + i,
                                "13"
                            )
                            break
                        }
                    }
                    2 -> { // guide
                        if (TextUtils.equals(info.guide.guide_info.id, pair.second)) {
                            val guide = info.guide
                            guide.guide_info.is_favorited = 1
                            guide.counter.favorite++
                            ideaBookPhotoAdapter.notifyItemChanged(
                                ideaBookPhotoAdapter.getHeaderCount() + i,
                                "13"
                            )
                            break
                        }
                    }
                    5 -> { // blank
                        if (TextUtils.equals(info.blank.blank_info.bid, pair.second)) {
                            val blank = info.blank
                            blank.blank_info.is_favorited = 1
                            blank.counter.favorite++
                            ideaBookPhotoAdapter.notifyItemChanged(
                                ideaBookPhotoAdapter.getHeaderCount() + i,
                                "13"
                            )
                            break
                        }
                    }
                }
            }

            // The collection dialog opens after the loop whether or not an item matched, hosted by
            // childFragmentManager, with pair.first, pair.second and the analytics info.
            DialogUtil.showCollectionDialog(
                childFragmentManager,
                context,
                pair.first,
                pair.second,
                fromAnalysisInfo
            )
        }.onError { behaviorViewModel.handleError(it) }

        // Un-favourite for articles, guides and blanks: the flag goes back to 0 and the counter
        // down by one on the first match. Notes are not handled in this loop; their reversal
        // arrives on disLikePhotoLiveData.
        behaviorViewModel.disFavouriteLiveData.observeSafely(viewLifecycleOwner) { pair ->
            for (i in mDatas.indices) {

                val info = mDatas[i]
                when (info.type) {
                    1 -> { // article
                        if (TextUtils.equals(pair.second, info.article.article_info.aid)) {
                            val article = info.article
                            article.article_info.is_favorited = 0
                            article.counter.favorite--
                            ideaBookPhotoAdapter.notifyItemChanged(
                                ideaBookPhotoAdapter.getHeaderCount() + i,
                                "13"
                            )
                            break
                        }
                    }
                    2 -> { // guide
                        if (TextUtils.equals(pair.second, info.guide.guide_info.id)) {
                            val guide = info.guide
                            guide.guide_info.is_favorited = 0
                            guide.counter.favorite--
                            ideaBookPhotoAdapter.notifyItemChanged(
                                ideaBookPhotoAdapter.getHeaderCount() + i,
                                "13"
                            )
                            break
                        }
                    }
                    5 -> { // blank
                        if (TextUtils.equals(pair.second, info.blank.blank_info.bid)) {
                            val blank = info.blank
                            blank.blank_info.is_favorited = 0
                            blank.counter.favorite--
                            ideaBookPhotoAdapter.notifyItemChanged(
                                ideaBookPhotoAdapter.getHeaderCount() + i,
                                "13"
                            )
                            break
                        }
                    }
                }
            }
        }.onError { behaviorViewModel.handleError(it) }

        // Same favourite update as the note branch above, for results arriving on favWikiLiveData.
        // The dialog here is hosted by the activity's supportFragmentManager instead of
        // childFragmentManager.
        behaviorViewModel.favWikiLiveData.observeSafely(viewLifecycleOwner) { pair ->
            for (i in mDatas.indices) {
                if (mDatas[i].type == 0) { // note
                    val photo = mDatas[i].photo
                    if (TextUtils.equals(pair.second, photo.photo_info.id)) {
                        photo.counter.favorite++
                        photo.photo_info.is_favorited = 1
                        ModelCenter.register(photo.toCounterEntity())
                        ideaBookPhotoAdapter.notifyItemChanged(
                            ideaBookPhotoAdapter.getHeaderCount() + i,
                            "13"
                        )
                        break
                    }
                }
            }

            DialogUtil.showCollectionDialog(
                requireActivity().supportFragmentManager,
                context,
                pair.first,
                pair.second,
                fromAnalysisInfo
            )

        }.onError { behaviorViewModel.handleError(it) }

        // Un-favourite for notes: the counter goes down by one, the flag is cleared, the counter
        // is registered again with ModelCenter and the cell is redrawn.
        behaviorViewModel.disLikePhotoLiveData.observeSafely(viewLifecycleOwner) { pair ->
            for (i in mDatas.indices) {
                if (mDatas[i].type == 0) { // note
                    val photo = mDatas[i].photo
                    if (TextUtils.equals(pair.second, photo.photo_info.id)) {
                        photo.counter.favorite--
                        photo.photo_info.is_favorited = 0
                        ModelCenter.register(photo.toCounterEntity())
                        ideaBookPhotoAdapter.notifyItemChanged(
                            ideaBookPhotoAdapter.getHeaderCount() + i,
                            "13"
                        )
                        break
                    }
                }
            }
        }.onError { behaviorViewModel.handleError(it) }

        // Runs alongside the loop above for the same disFavouriteLiveData event; it hands the
        // shared list and adapter to BehaviorActionHelper.updateItemsByObjId with the id and the
        // values 2 and 0.
        behaviorViewModel.disFavouriteLiveData.observeSafely(viewLifecycleOwner) { pair ->
            BehaviorActionHelper.updateItemsByObjId(
                ideaBookPhotoAdapter,
                mDatas,
                pair.second,
                2,
                0,
                "collectionDetail"
            )
        }.onError { behaviorViewModel.handleError(it) }
        // Same helper call for clocsAdLiveData, differing only in passing 1 instead of 0.
        behaviorViewModel.clocsAdLiveData.observeSafely(viewLifecycleOwner) { pair ->
            BehaviorActionHelper.updateItemsByObjId(
                ideaBookPhotoAdapter,
                mDatas,
                pair.second,
                2,
                1,
                "collectionDetail"
            )
        }.onError { behaviorViewModel.handleError(it) }
        // Errors that ExceptionDialogHandler.isUserFacingError accepts only stop the loading view.
        // Any other error shows an error page whose retry repeats the detail request.
        ideabookDetailViewModel.detailError.observeSafely(viewLifecycleOwner) {
            if (ExceptionDialogHandler.isUserFacingError(it)) {
                viewBinding.loadingView.loadingComplete()
            } else {
                viewBinding.loadingView.showError(getString(R.string.error_msg)) {
                    ideabookDetailViewModel.getIdeaBookDetail(
                        (if (ideaBookInfo?.ideabook_id == 0L) {
                            ideaBookInfo?.id?.toLong()
                        } else {
                            ideaBookInfo?.ideabook_id
                        }) ?: 0L,
                        ideaBookInfo?.book_type ?: 0
                    )

                }

            }
        }
        ideabookDetailViewModel.unCollectError.observeSafely(viewLifecycleOwner) {
            viewBinding.loadingView.loadingComplete()
        }
        // A failed next page calls refresh on the load-more helper; no items are changed.
        ideabookDetailViewModel.morePhotoError.observeSafely(viewLifecycleOwner) {
            loadMorePageHelper?.refresh()
        }
        // Removal success: queued items leave mDatas and the adapter is told the selected count.
        // Then edit mode ends, selection is cleared, and the grid redraws and returns to the top.
        // removeAll and adjustCount must run before setIsEditMode, which empties deletePhotoList
        // and resets selectPhotoCount to 0.
        behaviorViewModel.unCollectNotesLiveData.observeSafely(viewLifecycleOwner) {
            viewBinding.loadingView.loadingComplete()
            mDatas.removeAll(deletePhotoList)
            ideaBookPhotoAdapter.adjustCount(selectPhotoCount)
            setIsEditMode(false)
            selectedPhoto.clear()
            ideaBookPhotoAdapter.notifyDataSetChanged()
            onIdeaBookInfoChangedListener?.onIdeaBookInfoChanged(true)
            mStaggeredGridLayoutManager.scrollToPositionWithOffset(0, 0)
            // With every item gone the app bar is expanded, so the header with the book details is
            // what remains on screen.
            if (mDatas.isEmpty()) {
                viewBinding.appBar.setExpanded(true)
            }
        }.onError { behaviorViewModel.handleError(it) }
        // Same sequence for the removal answer from IdeaBookDetailViewModel; its errors are posted
        // to unCollectError, whose observer only stops the loading view.
        ideabookDetailViewModel.unCollectResult.observeSafely(viewLifecycleOwner) {
            viewBinding.loadingView.loadingComplete()
            mDatas.removeAll(deletePhotoList)
            selectedPhoto.clear()
            ideaBookPhotoAdapter.adjustCount(selectPhotoCount)
            setIsEditMode(false)
            ideaBookPhotoAdapter.notifyDataSetChanged()
            onIdeaBookInfoChangedListener?.onIdeaBookInfoChanged(true)
            mStaggeredGridLayoutManager.scrollToPositionWithOffset(0, 0)
            if (mDatas.isEmpty()) {
                viewBinding.appBar.setExpanded(true)
            }
        }.onError {
            ideabookDetailViewModel.postError(it, ideabookDetailViewModel.unCollectError)
        }

        // Only a response whose data is not null fills the page; otherwise initResponseData, and
        // with it loadingComplete, is not reached.
        ideabookDetailViewModel.detailData.observeSafely(viewLifecycleOwner) {
            it.data?.let {
                initResponseData(it)
            }
        }.onError {
            ideabookDetailViewModel.postError(it, ideabookDetailViewModel.unCollectError)
        }
        // Delete result: queued items are removed from mDatas, the adapter count is adjusted by 1,
        // and a toast is shown. The queue is then cleared and the listener notified.
        ideabookDetailViewModel.deleteResult.observeSafely(viewLifecycleOwner) {
            mDatas.removeAll(deletePhotoList)
            ideaBookPhotoAdapter.adjustCount(1)
            ideaBookPhotoAdapter.notifyDataSetChanged()
            ToastUtil.showToastText(activity, getString(R.string.ideabook_photo_already_removed))
            deletePhotoList.clear()
            onIdeaBookInfoChangedListener?.onIdeaBookInfoChanged(true)
            if (mDatas.isEmpty()) {
                viewBinding.appBar.setExpanded(true)
            }
        }.onError {
            ideabookDetailViewModel.postError(it, ideabookDetailViewModel.unCollectError)
        }
        // Next page: the cursor and is_over go to the helper first, then the rows get stat signs,
        // are appended after the existing ones and are handed to PhotoCache.
        ideabookDetailViewModel.morePhotoData.observeSafely(viewLifecycleOwner) {
            lastId = it.data.last_id
            loadMorePageHelper?.updateLoadState(it.data.is_over, lastId)
            // stat sign
            it.data.rows.fillStatSigns()
            mDatas.addAll(it.data.rows)
            ideaBookPhotoAdapter.notifyDataSetChanged()
            PhotoCache.getInstance().setContentList(it.data.rows)
            //通知查看大图刷新界面
            val data = Intent("com.zhuqu.m.flip.rceiver" + (activity?.hashCode() ?: 0))
            data.putExtra("needRefreshVp", true)
            LocalBroadcastManager.getInstance(requireActivity()).sendBroadcast(data)
        }.onError {
            ideabookDetailViewModel.postError(it, ideabookDetailViewModel.unCollectError)
        }
        // Uses plain observe. When the deleted id equals this book's ideabook_id, ReportInfo(1,
        // id) is posted on the default EventBus and the activity finishes; other ids are ignored.
        ideabookDetailViewModel.deletedIdeaBookId.observe(viewLifecycleOwner, Observer {
            if (it == ideaBookInfo?.ideabook_id) {
                EventBus.getDefault().post(ReportInfo(1, it))
                requireActivity().finish()
            }
        })
    }

    /**
     * Click handler the adapter puts on grid cells. The item comes from tag_item and, for notes,
     * its list index from tag_position. The same tap may be a like, a selection toggle in
     * management mode, or navigation to the item's detail page.
     */
    private var browsePhotoListener: View.OnClickListener = View.OnClickListener {
        val info = it.getTag(R.id.tag_item) as ContentInfo

        // When toggleLike returns true the tap is finished here; for a note, is_liked is also set
        // to 1 directly on the item at tag_position.
        if (toggleLike(behaviorViewModel, it, info, fromAnalysisInfo, false)) {
            if (info.type == 0) {
                val position = it.getTag(R.id.tag_position) as Int
                mDatas[position].photo.photo_info.is_liked = 1
            }
            return@OnClickListener
        }

        // Management mode flips the item's selection flag. For example, with 2 selected, tapping a
        // third makes 3 and enables both buttons at full opacity. Unselecting down to 0 disables
        // them and fades them to 0.4.
        if (ideaBookPhotoAdapter.editMode) {
            val currentSelected = !isSelected(info)
            setSelected(info, currentSelected)

            if (currentSelected) {
                selectPhotoCount++
                viewBinding.rlEditMode.tvDelete.isEnabled = true
                viewBinding.rlEditMode.tvAddToOtherIdeabook.isEnabled = true
                viewBinding.rlEditMode.tvDelete.isEnabled = true
                viewBinding.rlEditMode.tvDelete.alpha = 1f
                viewBinding.rlEditMode.tvAddToOtherIdeabook.alpha = 1f
            } else {
                selectPhotoCount--
                if (selectPhotoCount == 0) {
                    viewBinding.rlEditMode.tvDelete.isEnabled = false
                    viewBinding.rlEditMode.tvAddToOtherIdeabook.isEnabled = false
                    viewBinding.rlEditMode.tvDelete.isEnabled = false
                    viewBinding.rlEditMode.tvDelete.alpha = 0.4f
                    viewBinding.rlEditMode.tvAddToOtherIdeabook.alpha = 0.4f
                }
            }
            // Keeps selectedPhoto in step with the flag: 1 appends the item, -1 removes the entry
            // with the same content id.
            dealWithAction(info, if (currentSelected) 1 else -1)
            // The count label is rebuilt from an HTML string resource, with selectPhotoCount as
            // its argument.
            viewBinding.rlEditMode.tvSelectPhotoCount.text =
                Html.fromHtml(resources.getString(R.string.ideabook_select_content_count, selectPhotoCount.toString()))
            ideaBookPhotoAdapter.notifyItemChanged(mDatas.indexOf(info))
        } else {
            // Normal mode opens the detail page for the item's type with its statSign, then
            // records a tracking event. Items whose user_info.type is "2" also log the text
            // "Collection".
            when (info.type) {
                0 -> { // note
                    val position = it.getTag(R.id.tag_position) as Int
                    val id = mDatas[position].photo.photo_info.id

                    // Video and image notes open the same detail route; they differ only in
                    // tracking, where the video event also carries video_id.
                    if (ContentInfo.isVideo(mDatas[position])) {
                        RouteNavigator.openPhotoDetailStat(
                            id,
                            mDatas[position].photo,
                            false,
                            "myCollectionList",
                            fromAnalysisInfo,
                            info.statSign
                        )
                        ApiProxyFactory.create(GioApi::class.java).trackObjectParentNote(
                            "collectiondetail_single_video",
                            mDatas[position].photo.photo_info.video_info.video_id,
                            "video", id, "note"
                        )
                    } else {
                        RouteNavigator.openPhotoDetailStat(
                            id,
                            mDatas[position].photo,
                            false,
                            "myCollectionList",
                            fromAnalysisInfo,
                            info.statSign
                        )
                        ApiProxyFactory.create(GioApi::class.java)
                            .trackObjectTypeAction("collectiondetail_contents", id, "note")
                    }
                    if (TextUtils.equals(info.photo.user_info.type, "2")) {
                        EventTracker.logText("Collection")
                    }
                }

                1 -> { // article
                    RouteNavigator.openArticleDetailWithStat(
                        "collectionDetail",
                        null,
                        info.article.article_info.aid,
                        fromAnalysisInfo,
                        false,
                        info.statSign
                    )
                    if (TextUtils.equals(info.article.user_info.type, "2")) {
                        EventTracker.logText("Collection")
                    }

                    ApiProxyFactory.create(GioApi::class.java).trackObjectTypeAction(
                        "collectiondetail_contents",
                        info.article.article_info.aid,
                        "article"
                    )
                }

                2 -> { // guide
                    RouteNavigator.openGuideDetailWithStat(
                        "collectionDetail",
                        info.guide.guide_info.id,
                        fromAnalysisInfo,
                        info.statSign
                    )
                    if (TextUtils.equals(info.guide.user_info.type, "2")) {
                        EventTracker.logText("Collection")
                    }

                    ApiProxyFactory.create(GioApi::class.java)
                        .trackObjectTypeAction("collectiondetail_contents", info.guide.guide_info.id, "guide")
                }
                5 -> { // blank
                    RouteNavigator.openExperienceDetailWithStat(
                        "collectionDetail",
                        info.blank.blank_info.bid,
                        false, fromAnalysisInfo,
                        info.statSign
                    )
                    if (TextUtils.equals(info.blank.user_info.type, "2")) {
                        EventTracker.logText("Collection")
                    }

                    // Blank items use trackTagParentEvent, the only branch here that passes
                    // statSign to tracking.
                    ApiProxyFactory.create(GioApi::class.java).trackTagParentEvent(
                        "collectiondetail_contents",
                        info.blank.blank_info.bid,
                        "blank",
                        info.statSign
                    )
                }
            }
        }

    }
    /**
     * Collect button on grid cells. BehaviorActionHelper builds the action from the tapped view,
     * and the result returns through the behaviorViewModel observers registered in bindViewModle.
     */
    var collectListener: View.OnClickListener = View.OnClickListener {
        BehaviorActionHelper.buildActionFromView(
            behaviorViewModel,
            it,
            fromAnalysisInfo
        )
    }


    /**
     * Shared by the two bottom bar buttons and the owner name, told apart by view id.
     */
    var onClickListener: View.OnClickListener = View.OnClickListener { v ->
        when {
            R.id.tvAddToOtherIdeabook == v.id -> //添加到其他图集
                if (selectPhotoCount > 0) {
                    // Builds a comma list of selected ids, e.g. 11 and 12 give "11,12," and the
                    // last comma is cut to "11,12". The selectPhotoCount > 0 guard is what keeps
                    // the buffer from being empty before the cut.
                    val buffer = StringBuffer()
                    Stream.of(mDatas).filter {
                        isSelected(it)
                    }.forEach {
                        buffer.append(getContentId(it).toString() + ",")
                    }

                    // Opens the add-to-another-book dialog with request code 101, the current book
                    // id as text and the book_type (0 when unknown).
                    DialogUtil.showCollectionDialogSimple(
                        fragmentManager,
                        context,
                        buffer.substring(0, buffer.length - 1),
                        101,
                        ideaBookInfo?.ideabook_id.toString(),
                        fromAnalysisInfo,
                        ideaBookInfo?.book_type ?: 0
                    )
                }

            R.id.tvDelete == v.id -> if (selectPhotoCount > 0) {
                removefromIdeabook()
            }

            // The tag was set to hzUserInfo in initResponseData; its uid opens the profile page
            // and is logged as the collection owner.
            R.id.tvUname == v.id -> {
                val info = v.getTag(R.id.tag_item) as HZUserInfo
                RouteNavigator.openUserCenter(info.uid, v.context.javaClass.simpleName, null, null, "", fromAnalysisInfo)
                ApiProxyFactory.create(GioApi::class.java)
                    .trackObjectTypeAction("collectiondetail_owner", info.uid, "user")
            }
        }
    }

    /**
     * Handles the extra buttons on the share board. Each button's tag_item holds its drawable id,
     * which is the key matched below.
     */
    var onOtherOperationClickListener: View.OnClickListener = View.OnClickListener {
        val operationType = it.getTag(R.id.tag_item) as Int

        when (operationType) {
            // Edit opens only when checkBindPhoneRequired returns false; request code 100, with
            // the book id and type defaulting to 0.
            R.drawable.ic_share_edit -> if (!DialogUtil.checkBindPhoneRequired(activity)) {
                RouteNavigator.openEditCollection(
                    requireActivity(),
                    ideaBookInfo?.ideabook_id ?: 0L,
                    100,
                    requireActivity().javaClass.simpleName,
                    fromAnalysisInfo,
                    ideaBookInfo?.book_type ?: 0
                )
            }

            // Enters management mode; book_type 1 also records a management event.
            R.drawable.ic_share_management -> {
                if (ideaBookInfo?.book_type == 1) {
                    ApiProxyFactory.create(GioApi::class.java).trackBasicEvent("collection_management")
                }
                setIsEditMode(true)
            }

            // Reporting needs a logged-in user; the target string is "ideabook_id:" followed by
            // the id.
            R.drawable.ic_share_report -> if (!RouteNavigator.redirectIfNotLoggedIn()) {
                RouteNavigator.openReport("collectionDetail", "ideabook_id:" + ideaBookInfo?.ideabook_id.toString(), "", false)
            }

            // Deleting the whole book asks first, with text chosen by book_type. Confirming shows
            // the loading view and calls delIdeaBookById, and deletedIdeaBookId then finishes the
            // activity when the ids match.
            R.drawable.ic_share_delete -> {
                val message = if (ideaBookInfo?.book_type == 1) {
                    R.string.my_collection_confirm_delete_ideabook_prompt
                } else {
                    R.string.ideabook_confirm_delete_ideabook_prompt
                }
                val dialog = AlertDialog.Builder(requireActivity(), R.style.HHZAlerDialogStyle)
                    .setTitle(R.string.prompt)
                    .setMessage(message)
                    .setNegativeButton(
                        R.string.cancel
                    ) { dialog, _ -> dialog.dismiss() }
                    .setPositiveButton(R.string.delete) { dialog, _ ->
                        viewBinding.loadingView.showLoading()
                        ideabookDetailViewModel.delIdeaBookById(ideaBookInfo?.ideabook_id, ideaBookInfo?.book_type)
                    }
                    .create()
                dialog.show()
            }
        }

    }

    /**
     * Bottom sheet before unfollowing: tv_one sends unfollowInspriation with the book's id and
     * closes; tv_two only closes. Tapping outside also closes it.
     */
    private fun showUnAttentAlert() {
        val view = View.inflate(context, R.layout.dialog_fonfirm_title, null)
        val dialog = DialogUtil.showBottomDialog(context, view)
        val tv_one = dialog.findViewById<TextView>(R.id.tv_one)
        val tv_two = dialog.findViewById<TextView>(R.id.tv_two)

        tv_one.setOnClickListener {
            behaviorViewModel.unfollowInspriation(ideaBookInfo?.id)
            dialog.cancel()
        }
        tv_two.setOnClickListener { dialog.cancel() }
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()
    }


    /**
     * Hands childFragmentManager to DialogUtil.emptyFragmentHook.
     */
    fun closeCollectDilog() {
        DialogUtil.emptyFragmentHook(childFragmentManager)
    }

    /**
     * Ends management without removing anything. It clears selection flags and selectedPhoto,
     * leaves edit mode, redraws, scrolls to the top and notifies the listener. It also calls
     * emptyFragmentHook first.
     */
    fun setResultOk() {
        DialogUtil.emptyFragmentHook(childFragmentManager)
        Stream.of(mDatas).filter {
            isSelected(it)
        }.forEach {
            setSelected(it, false)
        }
        selectedPhoto.clear()
        setIsEditMode(false)
        ideaBookPhotoAdapter.notifyDataSetChanged()
        mStaggeredGridLayoutManager.scrollToPositionWithOffset(0, 0)
        onIdeaBookInfoChangedListener?.onIdeaBookInfoChanged(true)
    }

    /**
     * Asks for confirmation before removing the selected items. Confirming shows the loading view,
     * collects the selected ids into a comma list and queues the same items in deletePhotoList. It
     * then sends a single unCollectPhoto request, and the items leave mDatas only when a removal
     * result arrives.
     */
    private fun removefromIdeabook() {
        AlertDialog.Builder(requireActivity(), R.style.HHZAlerDialogStyle)
            .setTitle(R.string.prompt)
            .setMessage("确定移除这些内容吗？")
            .setNegativeButton(
                R.string.cancel
            ) { dialog, _ -> dialog.dismiss() }
            .setPositiveButton(
                R.string.sure
            ) { dialog, _ ->
                viewBinding.loadingView.showLoading()
                val buffer = StringBuffer()
                Stream.of(mDatas).filter {
                    isSelected(it)
                }.forEach {
                    buffer.append(getContentId(it).toString() + ",")
                    if (it != null) {
                        deletePhotoList.add(it)
                    }
                }
                ideabookDetailViewModel.unCollectPhoto(
                    ideaBookInfo?.ideabook_id ?: 0L,
                    buffer.substring(0, buffer.length - 1)
                )
            }.create().show()

    }

    /**
     * Implemented by the hosting activity. Every call in this file passes true to
     * onIdeaBookInfoChanged; setIdeaBookInfo is called only after follow and unfollow.
     */
    interface OnIdeaBookInfoChangedListener {
        fun onIdeaBookInfoChanged(op: Boolean)

        fun setIdeaBookInfo(info: IdeaBookInfo?)
    }

    /**
     * status -1 removes the first selectedPhoto entry with the same content id and returns at
     * once, so removing from the list cannot shift the loop's indexes. status 1 appends, and any
     * other value does nothing.
     */
    private fun dealWithAction(info: ContentInfo, status: Int) {
        when (status) {
            -1 -> {
                //去除选择
                val size = selectedPhoto.size
                for (i in 0 until size) {

                    if (
                        TextUtils.equals(
                            getContentId(info),
                            getContentId(selectedPhoto[i])) ){
                        selectedPhoto.removeAt(i)
                        return
                    }
                }
            }
            1 -> {
                //添加选择
                selectedPhoto.add(info)
            }
        }
    }

    /**
     * Applies the first page: stores the user and book, decides ownership, fills the header text,
     * appends the rows and refreshes the adapter. userIdeaBookInfo must be present, since the !!
     * on it throws otherwise.
     */
    private fun initResponseData(ideaBookDetail: IdeaBookDetail) {
        userIdeaBookInfo = ideaBookDetail.userIdeaBookInfo
        ideaBookInfo = ideaBookDetail.userIdeaBookInfo?.ideaBookInfo
        hzUserInfo = ideaBookDetail.userIdeaBookInfo!!.userInfo
        // A missing uid counts as not the current user, so the follow button and collect control
        // stay available.
        isMe = userIdeaBookInfo?.userInfo?.uid != null && isCurrentUser(userIdeaBookInfo?.userInfo?.uid)
        ideaBookPhotoAdapter.hideCollect = isMe

        viewBinding.rvIdeaBook.layoutManager = mStaggeredGridLayoutManager
        ideaBookInfo?.let {
            viewBinding.tvIdeaBookDesc.visibility =
                if (TextUtils.isEmpty(it.description)) View.GONE else View.VISIBLE
            if (!TextUtils.isEmpty(it.description)) {
                viewBinding.tvIdeaBookDesc.text = it.description
            }
            viewBinding.tvIdeaBookName.text = it.name
            viewBinding.ivPrivate.visibility = if (it.is_private == 0) View.GONE else View.VISIBLE
            // Builds the summary line. For example, count 8, follow_count 30 and limit_show_count
            // 10 give "8 个内容  ·  30 位住友关注  ·  @". The follower part is left out when follow_count
            // is not above the limit, and a count of 0 or less shows "0".
            var photoInfo = if (it.count > 0) it.count.toString() else "0"
            var cs = SpannableStringBuilder(photoInfo)
            cs.append(" 个内容")
            cs.append("  ·  ")
            if (it.follow_count > it.limit_show_count) {
                cs.append(it.follow_count.toString())
                cs.append(" 位住友关注")
                cs.append("  ·  ")
            }
            cs.append("@")
            viewBinding.tvPhotoCount.text = cs
            viewBinding.tvUname.setTag(R.id.tag_item, hzUserInfo)
            viewBinding.tvUname.text = hzUserInfo.nick
        }
        val collectCollection: Rows<ContentInfo> = ideaBookDetail.collectPhotos
        val newLastId = collectCollection.last_id

        lastId = newLastId
        // The cursor and is_over reach the helper before the rows are added, so the next scroll
        // asks for the page after this one.
        loadMorePageHelper?.updateLoadState(ideaBookDetail.collectPhotos.is_over, lastId)

        ideaBookDetail.collectPhotos.rows.fillStatSigns()
        // Rows are appended to mDatas, not swapped in, after stat signs are filled the same way as
        // for later pages.
        mDatas.addAll(ideaBookDetail.collectPhotos.rows)

        viewBinding.loadingView.loadingComplete()
        // The adapter was built with the argument copy of the book, so it gets the server copy
        // here before redrawing.
        ideaBookPhotoAdapter.ideaBookInfo = ideaBookInfo
        ideaBookPhotoAdapter.notifyDataSetChanged()

        viewBinding.tvIdeaBookDesc.text = ideaBookInfo?.description
        ideaBookInfo?.let {
            initIdeaBook(it.name, false, isMe)
            initTitleAttentStatus(it.is_follow)
        }
    }

    /**
     * 1 shows the selected look; any other value, including 0, shows the unselected look.
     */
    private fun initTitleAttentStatus(follow: Int) {
        if (follow == 1) {
            viewBinding.ivTopAttent.setSelect()
        } else {
            viewBinding.ivTopAttent.setUnSelect()
        }
    }

    /**
     * 切换管理编辑模式
     *
     * @param isEdit 是否进入管理编辑
     */
    private fun setIsEditMode(isEdit: Boolean) {
        // Entering collapses the app bar, shows the bottom bar, redraws cells in edit mode, shows
        // the current count and scrolls to position 1. Leaving resets the count to 0, disables
        // both buttons and empties deletePhotoList. Selection flags and selectedPhoto are cleared
        // by callers such as tvComplete and setResultOk, not here.
        this.isEdit = isEdit
        if (isEdit) {
            viewBinding.appBar.setExpanded(false)
            viewBinding.rlEditMode.root.visibility = View.VISIBLE
            ideaBookPhotoAdapter.editMode = true
            ideaBookPhotoAdapter.notifyDataSetChanged()
            viewBinding.rlEditMode.tvSelectPhotoCount.text =
                Html.fromHtml(resources.getString(R.string.ideabook_select_content_count, selectPhotoCount.toString()))
            mStaggeredGridLayoutManager.scrollToPositionWithOffset(1, 0)
        } else {
            viewBinding.rlEditMode.tvSelectPhotoCount.text = Html.fromHtml(resources.getString(R.string.ideabook_select_content_count, "0"))
            viewBinding.rlEditMode.root.visibility = View.GONE
            ideaBookPhotoAdapter.editMode = false

            selectPhotoCount = 0
            viewBinding.rlEditMode.tvDelete.isEnabled = false
            viewBinding.rlEditMode.tvAddToOtherIdeabook.isEnabled = false
            deletePhotoList.clear()
        }
        // The title bar is switched last, using the current name and ownership.
        initIdeaBook(ideaBookInfo?.name, isEdit, isMe)
    }

    /**
     * Edit mode shows the "管理" title and the Done button and hides back and more. Normal mode
     * restores back, the book title and the more icon, and makes the follow button visible only
     * for non-owners.
     */
    fun initIdeaBook(title: String?, isEdit: Boolean, isMe: Boolean) {
        if (isEdit) {
            viewBinding.tvTitle.text = "管理"
            viewBinding.ivBack.visibility = View.GONE
            viewBinding.ivMore.visibility = View.GONE
            viewBinding.tvComplete.visibility = View.VISIBLE
        } else {
            viewBinding.ivBack.visibility = View.VISIBLE
            viewBinding.tvTitle.text = title
            viewBinding.ivMore.setBackgroundResource(R.mipmap.ich_more_b)
            viewBinding.ivMore.visibility = View.VISIBLE
            viewBinding.tvComplete.visibility = View.GONE
            if (!isMe) {
                viewBinding.ivTopAttent.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Called from the app bar listener: the follow button shows only for book_type 0 and
     * non-owners, and the title shows only when change is true.
     */
    fun initIdeaBookTitle(change: Boolean, isMe: Boolean, book_type: Int) {
        if (book_type == 0) {
            viewBinding.ivTopAttent.visibility = if (isMe) View.GONE else View.VISIBLE
        } else {
            viewBinding.ivTopAttent.visibility = View.GONE
        }
        if (change) {
            viewBinding.tvTitle.visibility = View.VISIBLE
        } else {
            viewBinding.tvTitle.visibility = View.GONE
        }
    }

    /**
     * Code 2 sets RESULT_OK on the activity and finishes it. Code 3 copies only the name and
     * description from the "ideaBookInfo" extra into the existing object and refreshes the header,
     * so counts and flags are kept. A missing extra sets both fields to null.
     */
    fun editIdeabookResult(resultCode: Int, data: Intent?) {
        when (resultCode) {
            RESULT_DELETE_SUCCESS -> {
                requireActivity().setResult(Activity.RESULT_OK)
                requireActivity().finish()
            }
            RESULT_EDIT_SUCCESS -> {
                val ideaBookInfo = data?.getParcelableExtra<IdeaBookInfo?>("ideaBookInfo")
                this.ideaBookInfo?.name = ideaBookInfo?.name
                this.ideaBookInfo?.description = ideaBookInfo?.description
                viewBinding.tvIdeaBookName.text = this.ideaBookInfo?.name
                viewBinding.tvIdeaBookDesc.visibility =
                    if (TextUtils.isEmpty(this.ideaBookInfo?.description))
                        View.GONE
                    else
                        View.VISIBLE
                viewBinding.tvIdeaBookDesc.text = this.ideaBookInfo?.description
                ideaBookPhotoAdapter.notifyDataSetChanged()
                onIdeaBookInfoChangedListener?.onIdeaBookInfoChanged(true)
            }
        }
    }

    /**
     * Keeps the host as listener only when it implements OnIdeaBookInfoChangedListener.
     */
    override fun onAttach(context: Activity) {
        super.onAttach(requireActivity())
        if (context is OnIdeaBookInfoChangedListener) {
            onIdeaBookInfoChangedListener = context
        }
    }

    /**
     * Reads the arguments, then builds the analytics context. A null book finishes the activity,
     * but the method still runs to its end, which is why later code reads the book with ?.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            ideaBookInfo = it.getParcelable(ARG_IDEABOOK_INFO)
            hzUserInfo.nick = it.getString(ARG_USER_NAME)
            hzUserInfo.avatar = it.getString(ARG_USER_AVATAR)
            hzUserInfo.uid = it.getString(ARG_USER_UID)
            from = it.getString(ARG_FROM)
        }
        if (ideaBookInfo == null) {
            requireActivity(). finish()
        }
        fromAnalysisInfo = FromAnalysisInfo()
        // book_type 1 uses "collection_interactive"; any other type uses from plus
        // "_CollectionDetail", and a null from becomes the text "null" under Kotlin string
        // concatenation.
        fromAnalysisInfo?.act_from =
            if (ideaBookInfo?.book_type == 1) {
                "collection_interactive"
            } else {
                from + "_CollectionDetail"
            }

        // owner_uid is added only when the argument uid is not empty.
        if (!TextUtils.isEmpty(hzUserInfo.uid)) {
            fromAnalysisInfo?.act_params?.put("owner_uid", hzUserInfo.uid)
        }

        isMe = isCurrentUser(hzUserInfo.uid)

        // Same id rule as the requests, turned into text; when the book is missing the value
        // becomes "null".
        val ideaid = (if (ideaBookInfo?.ideabook_id == 0L) ideaBookInfo?.id?.toLong() else ideaBookInfo?.ideabook_id).toString()


        fromAnalysisInfo?.act_params?.put("ideabook", ideaid)
    }

    /**
     * Unregisters the receiver registered in onViewCreated, so the two stay paired for each view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(mBroadcastReceiver)
    }

    /**
     * Drops the host reference so no calls reach a detached activity through the listener.
     */
    override fun onDetach() {
        super.onDetach()
        this.onIdeaBookInfoChangedListener = null
    }

    /**
     * The order matters. The receiver is registered, the adapter attached and the observers bound
     * before the loading view shows and the first request goes out. That way the detail response
     * always finds its observer.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as AppCompatActivity).setSupportActionBar(viewBinding.toolbar)
        viewBinding.collapsingLayout.setContentScrimColor(resources.getColor(R.color.white))
        viewBinding.collapsingLayout.setStatusBarScrimColor(resources.getColor(R.color.white))

        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(
            mBroadcastReceiver,
            IntentFilter("com.zhuqu.m.flip.rceiver" + (activity?.hashCode() ?: 0))
        )
        // With GAP_HANDLING_NONE the staggered layout does not move items around to close gaps
        // between columns.
        mStaggeredGridLayoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        // The id is computed once here and captured by the paging lambda, so later changes to
        // ideaBookInfo do not alter which book is paged.
        val ideaid =
            if (ideaBookInfo?.ideabook_id == 0L) ideaBookInfo?.id?.toLong()
            else ideaBookInfo?.ideabook_id

        viewBinding.rvIdeaBook.adapter = ideaBookPhotoAdapter
        bindViewModle()

        // The helper calls the lambda with the cursor token, starting from the empty string given
        // here, and listens to the grid's scrolling.
        loadMorePageHelper = HhzLoadMorePageHelper(
            { token ->
                ideabookDetailViewModel.getMoreIdeaBookPhoto(
                    ideaid ?: 0L,
                    token,
                    ideaBookInfo?.book_type ?: 0
                )
            },
            ""
        ).apply {
            addScrollListener(viewBinding.rvIdeaBook)
        }

        viewBinding.loadingView.showLoading()
        ideabookDetailViewModel.getIdeaBookDetail(
            ideaid ?: 0L,
            ideaBookInfo?.book_type ?: 0
        )

        viewBinding.rlEditMode.tvDelete.setOnClickListener(onClickListener)
        viewBinding.rlEditMode.tvAddToOtherIdeabook.setOnClickListener(onClickListener)

        viewBinding.tvUname.setOnClickListener(onClickListener)

        // The book title in the bar shows only when the app bar is fully collapsed; expanded and
        // in-between states both hide it.
        viewBinding.appBar.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout, state: AppBarStateChangeListener.State) {
                when (state) {
                    AppBarStateChangeListener.State.EXPANDED -> {
                        initIdeaBookTitle(
                            false,
                            isMe,
                            ideaBookInfo?.book_type ?: 0
                        )
                    }
                    AppBarStateChangeListener.State.COLLAPSED -> {
                        initIdeaBookTitle(
                            true,
                            isMe,
                            ideaBookInfo?.book_type ?: 0
                        )
                    }
                    else -> {
                        initIdeaBookTitle(
                            false,
                            isMe,
                            ideaBookInfo?.book_type ?: 0
                        )
                    }
                }
            }
        })

        viewBinding.ivBack.setOnClickListener {
            requireActivity().onBackPressed()
        }

        // Done clears the selection flag on every item, empties selectedPhoto, leaves edit mode
        // and scrolls to the top. Unlike setResultOk, it does not notify the listener.
        viewBinding.tvComplete.setOnClickListener {
            Stream.of(mDatas).forEach {
                setSelected(it, false)
            }
            selectedPhoto.clear()
            setIsEditMode(false)
            ideaBookPhotoAdapter.notifyDataSetChanged()
            mStaggeredGridLayoutManager.scrollToPositionWithOffset(0, 0)
        }

        // Not followed sends a follow request with act_from; followed asks through
        // showUnAttentAlert first. Nothing happens before the book is known.
        viewBinding.ivTopAttent.setOnClickListener {
            ideaBookInfo?.let {
                if (it.is_follow == 0) {
                    behaviorViewModel.followInspriation(ideaBookInfo?.id, fromAnalysisInfo?.act_from)
                } else {
                    showUnAttentAlert()
                }
            }
        }

        // Builds the share board's extra actions with the label and icon lists kept parallel by
        // index. Owners get edit when is_can is true, management only when there are items, and
        // always delete. Everyone else gets report.
        viewBinding.ivMore.setOnClickListener {
            if (userIdeaBookInfo != null) {
                val drawableIdList = ArrayList<Int>()
                val stringIdList = ArrayList<String>()
                if (isMe) {
                    if (userIdeaBookInfo!!.ideaBookInfo?.is_can == true) {
                        stringIdList.add(requireActivity().resources.getString(R.string.image_edit_pic))
                        drawableIdList.add(R.drawable.ic_share_edit)
                    }
                    if (mDatas.size > 0) {
                        stringIdList.add(requireActivity().resources.getString(R.string.ideabook_manage_photo))
                        drawableIdList.add(R.drawable.ic_share_management)
                    }
                    stringIdList.add(requireActivity().resources.getString(R.string.delete))
                    drawableIdList.add(R.drawable.ic_share_delete)
                } else {
                    stringIdList.add(resources.getString(R.string.image_report))
                    drawableIdList.add(R.drawable.ic_share_report)
                }
                // The share payload carries the tracking event name, type "collection", the book
                // id as text and the share data from the detail response.
                val shareInfoWithAna = ShareInfoWithAna()
                shareInfoWithAna.event = "collectiondetail_single_share"
                shareInfoWithAna.type = "collection"
                shareInfoWithAna.value = ideaBookInfo?.ideabook_id.toString()
                shareInfoWithAna.shareInfo = userIdeaBookInfo?.share
                shareInfoWithAna.fromAnalysisInfo = fromAnalysisInfo
                val shareBoardDialog = ShareBoardDialog.newInstance(
                    shareInfoWithAna,
                    stringIdList, drawableIdList
                )
                shareBoardDialog.onOperationClickListener = onOtherOperationClickListener
                shareBoardDialog.show(childFragmentManager, ShareBoardDialog::class.java.simpleName)
            }
        }
    }

    /**
     * Handles two kinds of message on the scoped action. A load-more request with type
     * "tag_ideabook" asks the helper for the next page. Otherwise a deleteNoteId removes the
     * matching item.
     */
    private val mBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.hasExtra("loadMore") == true && intent.hasExtra("type")) {
                when (intent.getStringExtra("type")) {
                    "tag_ideabook" ->
                        loadMorePageHelper?.loadMore()
                }
            } else {
                var deleteIndex = -1
                if (intent?.hasExtra("deleteNoteId") == true) {
                    val deleteNoteId = intent.getStringExtra("deleteNoteId")
                    // The loop keeps the last matching index. For example, ids [3, 7, 9] with
                    // deleteNoteId 7 remove index 1; with no match nothing changes, and at most
                    // one item is removed.
                    for (i in mDatas.indices) {
                        if (TextUtils.equals(
                                getContentId(mDatas[i]),
                                deleteNoteId
                            )
                        ) {
                            deleteIndex = i
                        }
                    }
                    if (deleteIndex >= 0) {
                        mDatas.removeAt(deleteIndex)
                        ideaBookPhotoAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * Argument keys shared by newInstance and onCreate, plus the result codes handled by
     * editIdeabookResult.
     */
    companion object {
        const val ARG_IDEABOOK_INFO = "ideaBookInfo"
        const val ARG_USER_NAME = "userName"
        const val ARG_USER_AVATAR = "userAvatar"
        const val ARG_USER_UID = "userUid"
        const val ARG_FROM = "from"

        const val RESULT_DELETE_SUCCESS = 2// 删除用户图集
        const val RESULT_EDIT_SUCCESS = 3// 编辑用户图集

        /**
         * Use this factory method to create a new instance of
         * CollectionDetailFragment.
         *
         * @return A new instance of fragment CollectionDetailFragment.
         */
        fun newInstance(
            ideaBookInfo: IdeaBookInfo?,
            userName: String?,
            userAvatar: String?,
            userUid: String?,
            from: String?
        ): CollectionDetailFragment {
            // Stores all five values under the keys above; a null ideaBookInfo leads onCreate to
            // finish the activity.
            val fragment = CollectionDetailFragment()
            val args = Bundle()
            args.putParcelable(ARG_IDEABOOK_INFO, ideaBookInfo)
            args.putString(ARG_USER_NAME, userName)
            args.putString(ARG_USER_AVATAR, userAvatar)
            args.putString(ARG_USER_UID, userUid)
            args.putString(ARG_FROM, from)
            fragment.arguments = args
            return fragment
        }
    }
}
