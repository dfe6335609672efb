/*
 * Shows one decoration diary book: a collapsing header with the author and book details, a list of
 * diary photo entries grouped by stage, and a bottom button that either follows the book or starts
 * a new post. onCreate builds the views, shows a full-screen loader and requests the entry list;
 * onResume requests the header info again on every resume. Observers fill mHeadBookInfo,
 * mContentInfoList and mMenuList, and the scroll listener, the sticky stage title and the stage
 * menu dialog all read that shared state. Like, favorite and follow results come back through
 * view-model LiveData and update the affected rows or buttons in place.
 */
package com.lorroro.m.ui.decoration.diary

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.entity.ContentInfo
import com.entity.DecorationDiaryBookInfo
import com.entity.FromAnalysisInfo
import com.entity.ShareInfoWithAna
import com.entity.UserDiaryBook
import com.facebook.drawee.generic.RoundingParams
import com.google.android.material.appbar.AppBarLayout
import com.lorroro.account.api.isCurrentUser
import com.lorroro.adapter.ViewBindingProvider
import com.lorroro.adapter.loadmore.MultiLoadMoreAdapter
import com.lorroro.adapter.loadmore.MultiLoadMoreAdapterProvider
import com.lorroro.analysis.gio.GioApi
import com.lorroro.analysis.gio.GioApiKt
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.m.base.FooterViewProvider
import com.lorroro.m.databinding.ActivityDecorationDiaryDetailsBinding
import com.lorroro.m.databinding.ItemDecorationDiaryDetailsBinding
import com.lorroro.m.ui.decoration.diary.adapter.bindDecorationDiaryData
import com.lorroro.m.decorationTask.fillStatSigns
import com.lorroro.m.entity.BackgroundPublishInfo
import com.lorroro.m.entity.BackgroundPublishVideoInfo
import com.lorroro.m.event.BackgroundPublishEvent
import com.lorroro.m.logicwidget.shareWidget.ShareBoardDialog
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.community.circle.viewmodel.CircleFragmentViewModel
import com.lorroro.m.ui.decoration.diary.viewmodel.DecorationDiaryDetailsActivityViewModel
import com.lorroro.m.ui.decoration.diary.wikisDialog.DiaryMenuBottomSheetDialog
import com.lorroro.m.ui.decoration.model.entity.DiaryChildMenuEntity
import com.lorroro.m.ui.decoration.model.entity.DiaryTitleMenuEntity
import com.lorroro.m.ui.viewModel.BehaviorViewModel
import com.lorroro.m.ui.viewModel.ImageDetailViewModel
import com.lorroro.m.ui.viewModel.UserOperationSuspendViewModel
import com.lorroro.mobile.utils.DialogUtil
import com.lorroro.mobile.utils.ErrorUtils
import com.lorroro.mobile.utils.HhzBizUtils
import com.lorroro.mobile.utils.observeSafely
import com.lorroro.mobile.utils.setFollowText
import com.lorroro.m.vmmaping.DataChangeBinder
import com.lorroro.m.vmmaping.UserFollowEntity2
import com.lorroro.m.vmmaping.applyFollowToUserInfo
import com.lorroro.m.vmmaping.toFollowEntity
import com.lorroro.m.widget.transition.TransUtils
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.noober.background.drawable.DrawableCreator
import com.utils.gone
import com.utils.visible
import io.reactivex.subjects.PublishSubject
import org.greenrobot.eventbus.EventBus
import kotlin.math.abs

@Route(path = "/decorate_diary/detail")
class DecorationDiaryDetailsActivity : BaseLifyCycleActivity() {
    companion object {
        const val PHOTO_ID = "photoId"
    }
    /**
     * Filled by ARouter from the "id" extra.
     */
    @JvmField @Autowired(name = "id")
    var id: String = ""
    /**
     * Photo id to scroll to once the entry list first loads; the list observer clears it after
     * that first scroll.
     */
    @JvmField @Autowired(name = PHOTO_ID)
    var photoId: String = ""
    /**
     * Shared analytics context passed to like, favorite, follow and navigation calls; the share
     * button also writes obj_id and statSign into it.
     */
    val fromAna: FromAnalysisInfo = FromAnalysisInfo()
    var prePage: String = "DecorationDiaryDetailsActivity"
    /**
     * Index of the first visible row, updated on every scroll and used by refreshStickTitle to
     * pick the stage name.
     */
    private var mFirstVisibleItemPosition = 0
    /**
     * Row index the stage menu should mark as current when it opens; derived in onScrolled.
     */
    private var mMenuDisplayPosition = 0

    /**
     * Latest header response; null until the first header result arrives, so every button handler
     * that reads it does nothing before then.
     */
    private var mHeadBookInfo: DecorationDiaryBookInfo? = null
    /**
     * Menu model for DiaryMenuBottomSheetDialog: one pair per stage, holding the stage entry and
     * the child entries for that stage's photos.
     */
    private val mMenuList: ArrayList<Pair<DiaryTitleMenuEntity, ArrayList<DiaryChildMenuEntity>>> = arrayListOf()

    /**
     * Each view model is created lazily and scoped to this activity through
     * ViewModelProvider(this).
     */
    private val viewModel: DecorationDiaryDetailsActivityViewModel by lazy { ViewModelProvider(this)[DecorationDiaryDetailsActivityViewModel::class.java] }
    private val mUserOperationViewModel: UserOperationSuspendViewModel by lazy { ViewModelProvider(this)[UserOperationSuspendViewModel::class.java] }
    private val mCircleViewModel: CircleFragmentViewModel by lazy { ViewModelProvider(this)[CircleFragmentViewModel::class.java] }
    private val imageDetailViewModel: ImageDetailViewModel by lazy { ViewModelProvider(this)[ImageDetailViewModel::class.java] }
    private val behaviorViewModel: BehaviorViewModel by lazy { ViewModelProvider(this)[BehaviorViewModel::class.java] }

    val viewBinding: ActivityDecorationDiaryDetailsBinding by lazy { ActivityDecorationDiaryDetailsBinding.inflate(layoutInflater) }
    /**
     * Error subject created by ErrorUtils and bound to this activity's lifecycle.
     */
    val showErrorObs: PublishSubject<Throwable> by lazy { ErrorUtils.createErrorSubject(bindToLifecycle(), this) }

    /**
     * Holds the author's follow state; its callback keeps the header follow button in step with
     * follow changes reported for that user.
     */
    private val followObserverEntity = DataChangeBinder()
    /**
     * Flat list of every photo entry across all stages, in display order; adapter positions and
     * menu lookups index into it directly.
     */
    internal var mContentInfoList: ArrayList<ContentInfo> = arrayListOf()

    /**
     * Finds the first entry whose photo id equals s; if none matches, nothing scrolls.
     */
    private fun autoScrollPositionByPhotoId(s: String) {
        val positionByPhotoId = mContentInfoList.indexOfFirst { it.photo?.photo_info?.id == s }

        if (positionByPhotoId != -1) {
            // 滑动到指定条目
            viewBinding.appBar.setExpanded(false, false)
            val layoutManager = viewBinding.diaryList.layoutManager as LinearLayoutManager
            // Offsets by the sticky title's height so the target entry starts just below the
            // pinned stage title instead of under it.
            layoutManager.scrollToPositionWithOffset(positionByPhotoId, viewBinding.stickerLayout.measuredHeight)
        }
    }

    /**
     * Adapter for diary rows with a footer and load-more delegate; each row is bound by
     * bindDecorationDiaryData, and per-row effects come from DecorationDiaryItemBinder.
     */
    private val mAdapter by lazy {
        MultiLoadMoreAdapter<ContentInfo>(
            MultiLoadMoreAdapterProvider(
                ViewBindingProvider<ContentInfo, ItemDecorationDiaryDetailsBinding> { parent, _ -> ItemDecorationDiaryDetailsBinding.inflate(layoutInflater, parent, false) },
                null,
                FooterViewProvider()
            ),
            DecorationDiaryLoadMoreDelegate(),
            init = { binding, item, position ->
                bindDecorationDiaryData(binding as ItemDecorationDiaryDetailsBinding, item, position) {
                    // The callback's argument is used as an index into mContentInfoList, so it
                    // must match adapter positions.
                    setOnLikeClick { mCircleViewModel.toggleLike(mContentInfoList[it].photo, behaviorViewModel, fromAna) }
                    setOnPhotoCollect { photo -> mCircleViewModel.toggleFavoritePhoto(photo, behaviorViewModel, fromAna) }
                }
            },
            initEffect = DecorationDiaryItemBinder
        )
    }

    /**
     * Tracks the first visible row and which row the stage menu should treat as current, then
     * refreshes the sticky stage title.
     */
    private var cityOnScrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, i: Int, i1: Int) {
            super.onScrolled(recyclerView, i, i1)
            val manager = recyclerView.layoutManager as LinearLayoutManager
            mFirstVisibleItemPosition = manager.findFirstVisibleItemPosition()
            manager.findViewByPosition(mFirstVisibleItemPosition)?.let { view ->
                mMenuDisplayPosition = if (view.bottom - viewBinding.stickerLayout.measuredHeight >= 0) {
                    mFirstVisibleItemPosition + 1
                } else {
                    mFirstVisibleItemPosition
                }
            }
            refreshStickTitle()
        }
    }

    /**
     * Shows the full-screen loader; the list observer hides it when data arrives.
     */
    private fun initData() {
        viewBinding.loadingView.showLoadingFullScreen()
        viewModel.getBookListData(obj_id)
    }

    private fun initObserver() {
        // Header info drives both the author/book header and the related-goods entry; it is stored
        // first so click handlers can read it later.
        viewModel.getTopHeaderBookInfoLiveData().observeSafely(this){
            this.mHeadBookInfo = it
            initUserInfoAndHeadBookState(it)
            initWikiInfo(it.relate_wiki_info)
        }

        // Rebuilds mContentInfoList and appends to mMenuList from the stage list, then hands the
        // flat list to the adapter.
        viewModel.getBookListLiveData().observe(this) {
            viewBinding.loadingView.loadingCompleteFullScreen()
            mContentInfoList.clear()
            try {
                // One counter numbers stage and child menu entries in a single sequence: a stage
                // with two photos gets 1, its photos 2 and 3, and the next stage 4.
                var position = 0L
                it.list?.forEachIndexed { _, diaryBookStepList ->
                    position++
                    mMenuList.add(
                        Pair(
                            DiaryTitleMenuEntity(
                                position,
                                diaryBookStepList.stage_name ?: ""
                            ).apply {
                                setTitle(diaryBookStepList.stage_name ?: "")
                            },
                            ArrayList<DiaryChildMenuEntity>().also {
                                diaryBookStepList.photo_list?.forEachIndexed { index, photo ->
                                    position++
                                    diaryBookStepList.photo_list.fillStatSigns()
                                    // Marks the first photo of each stage so row binding can treat
                                    // it as the start of a stage.
                                    if (index == 0) {
                                        photo.photo?.photo_info?.diary_info?.is_stage_first = true
                                    }
                                    this.mContentInfoList.add(photo)

                                    // Child label uses the photo title when it is non-empty,
                                    // otherwise the remark, each trimmed; with neither it is
                                    // blank.
                                    val childTitle = when {
                                        photo.photo?.photo_info != null && !TextUtils.isEmpty(photo.photo?.photo_info?.title) -> {
                                            photo.photo?.photo_info?.title?.trim() ?: ""
                                        }
                                        photo.photo?.photo_info != null -> {
                                            photo.photo?.photo_info?.remark?.trim() ?: ""
                                        }
                                        else -> {
                                            ""
                                        }
                                    }
                                    // Label is sub-stage name plus " ｜ " and the child label when
                                    // present; e.g. sub-stage "A" and title "B" give "A ｜ B", and
                                    // an empty child label leaves just "A".
                                    val title = StringBuilder(photo.photo?.photo_info?.diary_info?.sub_stage_name.orEmpty())
                                    if (!TextUtils.isEmpty(childTitle)) {
                                        title.append(" ｜ ${childTitle}")
                                    }
                                    val diaryChildMenuEntity = DiaryChildMenuEntity(
                                        position,
                                        title.toString(),
                                        photo.photo?.photo_info?.id ?: ""
                                    ).apply {
                                        setTitle(photo.photo?.photo_info?.diary_info?.title ?: "")
                                    }
                                    it.add(diaryChildMenuEntity)
                                }
                            }
                        )
                    )
                }
                // Only reached if the whole loop succeeds; any exception skips setItems and the
                // initial scroll and is just printed.
                mAdapter.setItems(mContentInfoList)
                viewBinding.diaryLine.visible()
                // Runs after setItems so the target index exists in the adapter before scrolling.
                autoScrollPositionByPhotoId(this.photoId)
                // 清空，避免再次定位
                this.photoId = ""
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Fires after a successful followBook call and flips the local isWatched flag, since the
        // request itself sent the opposite of the current value.
        viewModel.getFollowBookLiveData().observe(this) {
            mHeadBookInfo?.dec_diarybook_info?.let {
                it.isWatched = if (it.isWatched == UserDiaryBook.HAS_NOT_WATCH_DIARY_BOOK) {
                    UserDiaryBook.HAS_WATCH_DIARY_BOOK
                } else {
                    UserDiaryBook.HAS_NOT_WATCH_DIARY_BOOK
                }
                setFollowBtnState(it.isWatched == UserDiaryBook.HAS_WATCH_DIARY_BOOK)
                // The toast is chosen by comparing the new isWatched with 0 directly.
                if (it.isWatched == 0) {
                    ToastUtil.showToastText(this, "已取消追更")
                } else {
                    ToastUtil.showToastText(this, "❤️追更成功！将优先为你推荐！")
                }
            }
        }

        // Unfollow and follow results both copy is_follow_new into the header user and redraw the
        // follow button; only a follow shows a toast.
        mUserOperationViewModel.unFollowState.observe(this) {
            mHeadBookInfo?.user_info?.is_follow_new = it.is_follow_new
            notifyFollowBtnState(it.is_follow_new)
        }

        // Passing a non-null payload makes the adapter do a partial rebind of that one row.
        mCircleViewModel.positionChanged.observe(this) {
            mAdapter.notifyItemChanged(it, Any())
        }

        mUserOperationViewModel.followState.observe(this) {
            mHeadBookInfo?.user_info?.is_follow_new = it.is_follow_new
            notifyFollowBtnState(it.is_follow_new)
            ToastUtil.showToastText(this, "关注成功")
        }

        // On a successful favorite, every entry whose photo id matches is marked favorited, its
        // count goes up and its row is refreshed; then the collection picker dialog opens for that
        // photo.
        behaviorViewModel.favWikiLiveData.observeSafely(this){
            mContentInfoList.forEachIndexed { index, item ->
                val photo = item.photo
                if (TextUtils.equals(photo.photo_info.id, it.second)) {
                    photo.photo_info.is_favorited = 1
                    photo.counter.favorite++
                    mCircleViewModel.positionChanged.value = index
                }
            }
            val dialogFragment = supportFragmentManager
            DialogUtil.showCollectionDialog(dialogFragment, this, it.first, it.second,fromAna) // 显示收藏夹弹窗
        }.onError {
            behaviorViewModel.handleError(it)
        }

        // On un-favorite, only the first matching entry is cleared and its count goes down; the
        // loop stops there.
        behaviorViewModel.favouriteLiveData.observeSafely(this){
            for (index in 0 until mContentInfoList.size) {
                val photo = mContentInfoList[index].photo
                if (TextUtils.equals(photo.photo_info.id, it.second)) {
                    photo.photo_info.is_favorited = 0
                    photo.counter.favorite--
                    mCircleViewModel.positionChanged.value = index
                    break
                }
            }
        }.onError {
            behaviorViewModel.handleError(it)
        }
        // Like and unlike results are applied to mContentInfoList by the circle view model.
        behaviorViewModel.likeAlbumLiveData.observeSafely(this){
            mCircleViewModel.convertContentsToPhotos(true,it, mContentInfoList)
        }.onError {
            behaviorViewModel.handleError(it)
        }
        behaviorViewModel.disFavouriteLiveData.observeSafely(this){
            mCircleViewModel.convertContentsToPhotos(false,it, mContentInfoList)
        }.onError {
            behaviorViewModel.handleError(it)
        }
    }

    /**
     * Fills the author row and book header from one header response; called again on every resume
     * because onResume re-fetches the header.
     */
    @SuppressLint("SetTextI18n")
    private fun initUserInfoAndHeadBookState(info: DecorationDiaryBookInfo) {
        info.user_info?.let { userInfo ->
            BaseHhzImageLoader.loadImage(viewBinding.headAvatar, userInfo.avatar)
            viewBinding.headTitleText.text = userInfo.nick
            viewBinding.headAvatar.setOnClickListener {
                mCircleViewModel.openUserHome(userInfo, fromAna)
            }
            viewBinding.headTitleText.setOnClickListener {
                mCircleViewModel.openUserHome(userInfo, fromAna)
            }

            // For the owner the bottom button becomes "continue recording" and shows the follower
            // count; for anyone else it is the follow-book toggle and shows the latest stage name.
            if (isCurrentUser(userInfo.uid)) {
                setMyDiaryState()
                viewBinding.headJoinText.visibility = View.GONE
                viewBinding.bottomActionView.tvStep.text = "${info.dec_diarybook_info?.follower_num}位住友已追更"
            } else {
                viewBinding.headJoinText.visibility = View.VISIBLE
                setFollowBtnState(info.dec_diarybook_info?.isWatched == UserDiaryBook.HAS_WATCH_DIARY_BOOK)
                viewBinding.bottomActionView.tvStep.text =
                    "已更新至:" + (info.dec_diarybook_info?.lastStageName)
            }
            // Redraws the author follow button and binds the user's follow entity so later follow
            // changes through followObserverEntity update it as well.
            notifyFollowBtnState(userInfo.is_follow_new)
            followObserverEntity.bind(userInfo.toFollowEntity())
            followObserverEntity.setCallback {
                if (it is UserFollowEntity2) {
                    userInfo.applyFollowToUserInfo(it)
                    notifyFollowBtnState(userInfo.is_follow_new)
                }
            }
        }

        info.dec_diarybook_info?.let { headBookInfo: UserDiaryBook ->
            HhzBizUtils.fetchDiaryHouseInfo(headBookInfo, true) { viewBinding.diaryBookHeader.houseInfoText.text = it }
            if (!headBookInfo.coverImg.isNullOrEmpty()) {
                // Only the first cover image is shown.
                BaseHhzImageLoader.loadImage(viewBinding.diaryBookHeader.coverImage, headBookInfo.coverImg?.get(0))
            }
            // Fresco corner order is top-left, top-right, bottom-right, bottom-left, so the right
            // corners are rounded at 8 dp and the left at 2 dp.
            viewBinding.diaryBookHeader.coverImage.hierarchy.roundingParams = RoundingParams().also {
                it.setCornersRadii(
                    DisplayUtils.dipToPxSystem(2f).toFloat(),
                    DisplayUtils.dipToPxSystem(8f).toFloat(),
                    DisplayUtils.dipToPxSystem(8f).toFloat(),
                    DisplayUtils.dipToPxSystem(2f).toFloat()
                )
            }
            viewBinding.diaryBookHeader.bookNameText.text = headBookInfo.diaryBookName
            // Company and designer rows each hide when their name is empty and otherwise open that
            // party's user center on click.
            viewBinding.diaryBookHeader.clDecorationCompany.apply {
                if (headBookInfo.decorationCompanyName.isNullOrEmpty()) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                    viewBinding.diaryBookHeader.companyNameText.text = "装修公司：${headBookInfo.decorationCompanyName}"
                    setOnClickListener {
                        RouteNavigator.openUserCenterWithParams(
                            headBookInfo.decorationCompanyId,
                            "",
                            "",
                            "",
                            fromAna
                        )
                    }
                }
            }
            viewBinding.diaryBookHeader.clDesigner.apply {
                if (headBookInfo.designerName.isNullOrEmpty()) {
                    viewBinding.diaryBookHeader.designerNameText.text = ""
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                    viewBinding.diaryBookHeader.designerNameText.text = "设计师：${headBookInfo.designerName}"
                    setOnClickListener {
                        RouteNavigator.openUserCenterWithParams(
                            headBookInfo.designerId,
                            "",
                            "",
                            "",
                            fromAna
                        )
                    }
                }
            }
            // Both rows shown adds the divider; neither hides the container; exactly one shows the
            // container and leaves the divider as it was.
            if (viewBinding.diaryBookHeader.clDecorationCompany.isVisible &&
                viewBinding.diaryBookHeader.clDesigner.isVisible
            ) {
                viewBinding.diaryBookHeader.llInfo
                    .visible()
                viewBinding.diaryBookHeader.middleLine.visible()
            } else if (!viewBinding.diaryBookHeader.clDecorationCompany.isVisible &&
                !viewBinding.diaryBookHeader.clDesigner.isVisible
            ) {
                viewBinding.diaryBookHeader.llInfo.gone()
            } else {
                viewBinding.diaryBookHeader.llInfo.visible()
            }

        }
    }

    /**
     * Sets up the notch-safe title bar, the collapse effects, the list and every button handler;
     * must run before initData so the list already has its adapter.
     */
    private fun initView() {
        TransUtils.setWhiteNotchScreen(this)
        viewBinding.backButton.setOnClickListener { finish() }
        viewBinding.paddingView.layoutParams =
            (viewBinding.paddingView.layoutParams as RelativeLayout.LayoutParams)
                .apply {
                    setMargins(
                        0,
                        DisplayUtils.getStatusBarHeight(),
                        0,
                        0
                    )
                }
        // Places the sticky stage title below the status bar plus a 44 dp title bar.
        viewBinding.stickerLayout.layoutParams =
            (viewBinding.stickerLayout.layoutParams as RelativeLayout.LayoutParams)
                .apply {
                    setMargins(
                        0,
                        DisplayUtils.getStatusBarHeight() + DisplayUtils.dipToPxSystem(44f).toInt(),
                        0,
                        0
                    )
                }
        // Fades in the title bar background over the first half of the collapse: with a scroll
        // range of 400, an offset of -100 gives 100/200 = 0.5 and alpha 127; at -200 or beyond it
        // stays 255.
        viewBinding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { layout, i ->
            var alphaPercent = abs(i) / (layout.totalScrollRange * 0.5f)
            if (alphaPercent < 0) {
                alphaPercent = 0f
            } else if (alphaPercent > 1) {
                alphaPercent = 1f
            }
            viewBinding.headLayout.background.mutate().alpha = (alphaPercent * 255).toInt()
            // The sticky title and bottom divider show only when fully collapsed, so they never
            // overlap the expanded header.
            if (abs(i) >= layout.totalScrollRange){
                viewBinding.titleBottomLine.visibility = View.VISIBLE
                viewBinding.stickerLayout.visibility = View.VISIBLE
            }else{
                viewBinding.titleBottomLine.visibility = View.INVISIBLE
                viewBinding.stickerLayout.visibility = View.INVISIBLE
            }
        })
        viewBinding.menuIcon.setOnClickListener {
            // Marks the current menu entry from the scroll-derived position before the dialog
            // opens; choosing an entry passes its photo id back to autoScrollPositionByPhotoId.
            viewModel.markSelectedMenu(mMenuList, mContentInfoList, mMenuDisplayPosition)
            DiaryMenuBottomSheetDialog(mMenuList) { autoScrollPositionByPhotoId(it) }.show(
                supportFragmentManager,
                "DiaryMenuBottomSheetDialog"
            )
            ApiProxyFactory.getProxy(GioApiKt::class.java).funcClick(
                "diary_page", "event", "catalogue", "", "button_click", "", "catalogue", ""
            )
        }
        viewBinding.diaryList.apply {
            layoutManager = LinearLayoutManager(this@DecorationDiaryDetailsActivity)
            adapter = mAdapter
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            (itemAnimator as SimpleItemAnimator).changeDuration = 0L
        }
        // Does nothing until both book and user info have loaded; the owner opens the publish
        // flow, anyone else sends the opposite of the current isWatched to followBook.
        viewBinding.bottomActionView.llFollow.setOnClickListener {
            mHeadBookInfo?.dec_diarybook_info?.let {
                mHeadBookInfo?.user_info?.let { user ->
                    if (isCurrentUser(user.uid)) {
                        ApiProxyFactory.getProxy(GioApi::class.java)
                            .logPublish("bottom", "diary", "diary_page")
                        viewModel.openPublishView(this)
                    } else {
                        viewModel.followBook(
                            obj_id,
                            (if (it.isWatched == UserDiaryBook.HAS_WATCH_DIARY_BOOK) {
                                UserDiaryBook.HAS_NOT_WATCH_DIARY_BOOK
                            } else {
                                UserDiaryBook.HAS_WATCH_DIARY_BOOK
                            }).toString()
                        )
                    }
                }
            }
        }
        // Shares only when share info exists; also writes obj_id and the book's statSign into the
        // shared fromAna.
        viewBinding.shareIcon.setOnClickListener {
            mHeadBookInfo?.share_info?.let {
                val shareInfo = ShareInfoWithAna()
                mHeadBookInfo?.let { bookInfo ->
                    fromAna.obj_id = obj_id
                    shareInfo.type = "diarybook"
                    shareInfo.value = obj_id
                    shareInfo.fromAnalysisInfo = fromAna
                    fromAna.statSign = bookInfo.statSign
                    shareInfo.shareInfo = bookInfo.share_info
                }
                val shareBoardDialog = ShareBoardDialog.newInstance(shareInfo, null, null, false, false)
                shareBoardDialog.show(
                    supportFragmentManager,
                    ShareBoardDialog::class.java.simpleName
                )
            }
        }

        // Result of follow/unfollow arrives through followState or unFollowState, which update the
        // button.
        viewBinding.headJoinText.setOnClickListener {
            mHeadBookInfo?.user_info?.let { userInfo ->
                mCircleViewModel.doFollowOrNotFollowAction(userInfo, mUserOperationViewModel, fromAna, this)
            }
        }
        viewBinding.diaryList.addOnScrollListener(cityOnScrollListener)
    }

    /**
     * Hides the related-goods entry when there are no images; on click the item count falls back
     * to 0 when missing.
     */
    private fun initWikiInfo(relateWikiInfo: DecorationDiaryBookInfo.RelateWikiInfo?) {
        if (relateWikiInfo?.image_list.isNullOrEmpty()) {
            viewBinding.diaryBookHeader.wikiEntry.visibility = View.GONE
        } else {
            viewBinding.diaryBookHeader.wikiEntry.visibility = View.VISIBLE
            viewBinding.diaryBookHeader.wikiEntry.setOnClickListener {
                RouteNavigator.toDiaryAssociatedGoods(
                    "",
                    mHeadBookInfo?.relate_wiki_info?.num ?: 0,
                    obj_id,
                    mHeadBookInfo?.wiki_select_list!!,
                    FromAnalysisInfo()
                )
            }
        }
    }

    internal fun notifyFollowBtnState(i: Int) {
        viewBinding.headJoinText.setFollowText(i)
    }

    /**
     * Shows the stage name of the first visible entry, and sets the text only when it changed.
     */
    private fun refreshStickTitle() {
        if (mContentInfoList.size > 0 && viewBinding.progressTitleText.text != mContentInfoList[mFirstVisibleItemPosition].photo?.photo_info?.diary_info?.stage_name) {
            viewBinding.progressTitleText.text = this.mContentInfoList[this.mFirstVisibleItemPosition].photo?.photo_info?.diary_info?.stage_name
        }
    }

    /**
     * Styles the bottom button for a non-owner: grey pill with either the watched label or the
     * follow label and icon.
     */
    private fun setFollowBtnState(isWatch: Boolean) {
        with(viewBinding.bottomActionView) {
            llFollow.background = DrawableCreator.Builder()
                .setCornersRadius(DisplayUtils.dipToPx(this@DecorationDiaryDetailsActivity, 40f))
                .setSolidColor(
                    ContextCompat.getColor(
                        this@DecorationDiaryDetailsActivity,
                        R.color.color_f6f8f9
                    )
                )
                .build()
            when {
                isWatch -> {
                    ivEmoji.visibility = View.GONE
                    tvState.text = "已追更"
                    tvState.setTextColor(ContextCompat.getColor(tvState.context, R.color.color_bdbdbd))
                }

                else -> {
                    ivEmoji.visibility = View.VISIBLE
                    ivEmoji.setBackgroundResource(R.mipmap.icon_follow_diary)
                    tvState.text = "追更日记"
                    tvState.setTextColor(ContextCompat.getColor(tvState.context, R.color.color_33))
                }
            }
        }
    }

    /**
     * Styles the bottom button for the owner and shows the header edit button, which opens the
     * diary editor for obj_id.
     */
    private fun setMyDiaryState() {
        with(viewBinding.bottomActionView) {
            llFollow.background = DrawableCreator.Builder()
                .setCornersRadius(DisplayUtils.dipToPx(this@DecorationDiaryDetailsActivity, 40f))
                .setSolidColor(
                    ContextCompat.getColor(
                        this@DecorationDiaryDetailsActivity,
                        R.color.main_blue_color
                    )
                )
                .build()
            ivEmoji.visibility = View.VISIBLE
            ivEmoji.setBackgroundResource(R.mipmap.icon_diary_edit_white)
            tvState.text = "继续记录"
            tvState.setTextColor(ContextCompat.getColor(tvState.context, R.color.white))
        }
        viewBinding.diaryBookHeader.editDiaryButton.apply {
            visibility = View.VISIBLE
            setOnClickListener {
                RouteNavigator.openDecorateDiaryEdit(obj_id)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 7 with RESULT_OK is handled; a photo result, a video result, or
        // neither each post a BackgroundPublishEvent, then the main page opens and this screen
        // closes.
        if (requestCode == 7) {
            if (resultCode == Activity.RESULT_OK) {
                val backgroundPublishInfo = data?.getParcelableExtra<Parcelable>("background_publish_info")
                backgroundPublishInfo?.let {
                    //photo publish
                    EventBus.getDefault().post(BackgroundPublishEvent(it as BackgroundPublishInfo, null))
                }

                val backgroundPublishVideoInfo = data?.getParcelableExtra<Parcelable>("background_publish_video_info")
                backgroundPublishVideoInfo?.let {
                    //video publish
                    EventBus.getDefault().post(BackgroundPublishEvent(null, it as BackgroundPublishVideoInfo))
                }
                if (backgroundPublishInfo == null && backgroundPublishVideoInfo == null) {
                    EventBus.getDefault().post(BackgroundPublishEvent(null, null))
                }
                RouteNavigator.openMainPage(this, "diary_square", null, 0, "", true)
                finish()
            }
        }
    }

    /**
     * When the book info is loaded, returns its current isWatched to the caller with result code
     * 22; otherwise it just finishes without setting a result.
     */
    override fun onBackPressed() {
        mHeadBookInfo?.dec_diarybook_info?.let {
            intent.putExtra("isWatched", it.isWatched)
            setResult(22, intent)
            finish()
        } ?: finish()
    }

    /**
     * Order matters: the content view and adapter come first, then the list request, then the
     * observers that consume it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        initView()
        initData()
        initObserver()
    }

    /**
     * Re-fetches the header on every resume so follow and owner state reflect changes made on
     * other screens.
     */
    override fun onResume() {
        super.onResume()
        viewModel.getTopHeaderBookInfo(obj_id)
    }
}
