/*
 * Shows the content feed for one diary stage in a paged RecyclerView, with follow, like, favorite,
 * comment, share, image-browse and wiki actions on each item. onCreate reads the stage and
 * analysis info from the arguments. onViewCreated sets up the list and observers, then either
 * restores the stage from the cache in the parent-scoped DiarySquareEventViewModel or requests
 * page mPage. Each page response is appended to mDataList, advances mPage and is written back to
 * that cache. Click listeners read their item from the view's R.id.tag_item tag, stamp its
 * statSign onto the shared mFromAnalysisInfo and call a view model; the result observers patch
 * matching entries in mDataList and notify the adapter.
 */
package com.lorroro.m.decorationTask

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.jzvd.VideoStateInfo

import com.entity.ContentInfo
import com.entity.DiaryInfo
import com.entity.DiarySquareCacheInfo
import com.entity.FromAnalysisInfo
import com.entity.HZUserInfo
import com.entity.MallGoodsInfo
import com.entity.PhotoListInfo
import com.entity.ShareInfoWithAna
import com.lorroro.analysis.analysis.AnalysisAPI
import com.lorroro.analysis.analysis.AnalysisProxyFactory
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.ItemDiarySquareBinding
import com.lorroro.m.decorationTask.viewModel.DiarySquareEventViewModel
import com.lorroro.m.decorationTask.viewModel.DiarySquareViewModel
import com.lorroro.m.logicwidget.shareWidget.ShareBoardDialog
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.photo.cover.HHZImageBrowseBottomCommentCover
import com.lorroro.m.ui.photo.cover.HHZImageBrowseTopCover
import com.lorroro.m.ui.publish.video.util.VideoAutoPlayHelper
import com.lorroro.m.ui.trade.mall.jumpToWiki
import com.lorroro.m.ui.viewModel.BehaviorViewModel
import com.lorroro.m.ui.viewModel.DeleteViewModel
import com.lorroro.m.ui.viewModel.NoteTagInfoViewModel
import com.lorroro.m.ui.viewModel.UserOperationViewModel
import com.lorroro.mobile.utils.DialogUtil
import com.lorroro.mobile.utils.EditMyNoteHelper
import com.lorroro.mobile.utils.FollowUtils
import com.lorroro.mobile.utils.ImageConvertUtils
import com.lorroro.mobile.utils.VisiblePhotoTracker
import com.lorroro.m.utils.action.commentClickListener
import com.lorroro.mobile.utils.observeSafely
import com.lorroro.mobile.utils.senNoteStatus
import com.lorroro.m.widget.HhzLoadMorePageHelper
import com.lorroro.piclooker.entity.ImageBrowseConfig
import com.lorroro.piclooker.ui.HHZImageBrowseActivity

/**
 * Must be created through newInstance: mFromAnalysisInfo is lateinit and is assigned only inside
 * the arguments block of onCreate, and the adapter and every listener read it.
 */
class DiarySquareItemFragment : BaseFragment<ItemDiarySquareBinding>() {
    private val mDiarySquareViewModel by viewModels<DiarySquareViewModel>()
    /**
     * Scoped to the parent fragment, so all stage fragments under the same parent share one event
     * view model, its stage events and its per-stage cache keyed by stage_name.
     */
    private val mDiaryEventViewModel by viewModels<DiarySquareEventViewModel>({ requireParentFragment() })

    private var mDiaryInfo: DiaryInfo? = null
    /**
     * Number of the next page to request. It starts at 1, is incremented after each successful
     * response and is set back to 1 by refresh, so it is 2 once the first page has arrived.
     */
    private var mPage = 1
    /**
     * Last is_over flag taken from the server or the cache; it drives the adapter's bottom state
     * and is saved with the cache.
     */
    private var mIsOver: Int = 0
    /**
     * Passed by reference to the adapter and to VisiblePhotoTracker, so it is mutated in place and
     * every change must be followed by an adapter notify.
     */
    private val mDataList = mutableListOf<ContentInfo>()
    private lateinit var mFromAnalysisInfo: FromAnalysisInfo
    /**
     * The lambda requests the given page for the current stage. Its first access is in initRv,
     * before any cache restore, so the helper starts from the value mPage has at that moment;
     * later page numbers reach it through updateLoadState.
     */
    private val mLoadMoreHelper by lazy {
        HhzLoadMorePageHelper<Int>({ page: Int ->
            mDiarySquareViewModel.getDiarySquare(mDiaryInfo?.stage_id, null, page)
        }, mPage)
    }

    private val mVideoAutoPlayHelper: VideoAutoPlayHelper by lazy { VideoAutoPlayHelper() }
    /**
     * Deletions started from this helper go through mDeleteViewModel, whose photoLiveData observer
     * removes the item from the list.
     */
    private val mEditMyNoteHelper: EditMyNoteHelper by lazy { EditMyNoteHelper(mDeleteViewModel) }

    private val mNoteTagInfoViewModel by viewModels<NoteTagInfoViewModel>({ requireParentFragment() })
    /**
     * Assigned in initRv, which onViewCreated calls on every view creation.
     */
    private lateinit var loadNoteListTagHelper: VisiblePhotoTracker

    private val mDeleteViewModel by viewModels<DeleteViewModel>()
    private val mUserOperationViewModel by viewModels<UserOperationViewModel>()
    private val mBehaviorViewModel by viewModels<BehaviorViewModel>()

    /**
     * Built on first access in initRv, after onCreate has set mFromAnalysisInfo. The listener
     * properties below are ordinary initializers that run at construction, so they already hold
     * values when this block runs.
     */
    private val mAdapter: DiarySquareItemAdapter by lazy {
        DiarySquareItemAdapter(
            requireContext(), mDataList,
            mUserClickListener, mAddAttentionClickListener,
            mLikePhotoClickListener, mCollectToIdeaBookListClickListener,
            mOpenCommentDetailClickListener, mShareClickListener,
            mOpenPhotoDetailListener, mSeeMoreTextListener,
            mOpenMiddlePageListener, mOnMoreClickListener, mOnCheckWikiListener,
            commentClickListener(mFromAnalysisInfo, "feed", false),
            mFromAnalysisInfo
        )
    }

    /**
     * Opens the user's page only when the tagged user has a non-empty uid, passing analysis info
     * that inherits that user's stat sign.
     */
    private val mUserClickListener = View.OnClickListener { view ->
        val user = view.getTag(R.id.tag_item) as? HZUserInfo
        user?.apply {
            if (!user.uid.isNullOrEmpty()) {
                val uid = user.uid
                RouteNavigator.openUserCenterWithParams(uid, "diary_square", null, null, mFromAnalysisInfo.inheritStatSign(user))
            }
        }
    }

    /**
     * Toggles following. When the user is already followed, an rec-user tag of 1 ignores the
     * click; otherwise a bottom dialog asks for confirmation, with tv_one confirming the unfollow
     * and tv_two only dismissing. A user who is not followed is followed at once. Results arrive
     * in the followResult and unFollowResult observers.
     */
    private val mAddAttentionClickListener = View.OnClickListener { view ->
        val user = view.getTag(R.id.tag_item) as HZUserInfo? ?: return@OnClickListener
        if (FollowUtils.isFollowing(user)) {
            if (view.getTag(R.id.tag_rec_user) != null) {
                val tag = view.getTag(R.id.tag_rec_user) as Int
                if (tag == 1) return@OnClickListener
            }

            val contentView = View.inflate(view.context, R.layout.dialog_fonfirm_title, null)
            val dialog = DialogUtil.showBottomDialog(view.context, contentView)
            val tvOne = dialog.findViewById<TextView>(R.id.tv_one)
            val tvTwo = dialog.findViewById<TextView>(R.id.tv_two)
            tvOne.setOnClickListener { v ->
                dialog.cancel()
                // mFromAnalysisInfo is shared by all listeners, so its statSign is overwritten
                // right before each request to carry this user's sign.
                mFromAnalysisInfo.statSign = user.statSign
                mUserOperationViewModel.unFollowPhotoUser(user.uid, mFromAnalysisInfo)
            }
            tvTwo.setOnClickListener { v -> dialog.cancel() }
            dialog.show()
        } else {
            mFromAnalysisInfo.statSign = user.statSign
            mUserOperationViewModel.followPhotoUser(user.uid, mFromAnalysisInfo)
        }
    }

    /**
     * Calls like when is_liked is 0 and dislike for any other value.
     */
    private val mLikePhotoClickListener = View.OnClickListener { view ->
        val listInfo = view.getTag(R.id.tag_item) as? PhotoListInfo ?: return@OnClickListener
        mFromAnalysisInfo.statSign = listInfo.statSign
        val id = listInfo.photo_info.id
        if (listInfo.photo_info.is_liked == 0) {
            mBehaviorViewModel.like("1", id, "", mFromAnalysisInfo)
        } else {
            mBehaviorViewModel.dislike("1", id, "", mFromAnalysisInfo)
        }
    }

    /**
     * Calls likePhoto when is_favorited is 0 and disLikePhoto for any other value.
     */
    private val mCollectToIdeaBookListClickListener = View.OnClickListener { view ->
        val listInfo = view.getTag(R.id.tag_item) as? PhotoListInfo ?: return@OnClickListener
        mFromAnalysisInfo.statSign = listInfo.statSign
        val id = listInfo.photo_info.id
        if (listInfo.photo_info.is_favorited == 0) {
            mBehaviorViewModel.likePhoto(id, mFromAnalysisInfo)
        } else {
            mBehaviorViewModel.disLikePhoto(id, mFromAnalysisInfo)
        }
    }

    /**
     * Does nothing unless the tag holds an item with both photo_info and user_info. Notes with at
     * least one comment take the openCommentPublishWithComm route, and notes with none take
     * openPublicComment.
     */
    private var mOpenCommentDetailClickListener = View.OnClickListener { view ->
        val listInfo = view.getTag(R.id.tag_item) as? PhotoListInfo
        if (listInfo != null && listInfo.photo_info != null && listInfo.user_info != null) {
            mFromAnalysisInfo.statSign = listInfo.statSign
            val id = listInfo.photo_info.id
            if (listInfo.counter.comments > 0) {
                RouteNavigator.openCommentPublishWithComm("diary_square", id, false, "11", mFromAnalysisInfo, null)
            } else {
                RouteNavigator.openPublicComment("diary_square", id, "", "11", mFromAnalysisInfo, "")
            }
        }
    }

    /**
     * Builds share data of type "note" for this photo and shows the board on childFragmentManager,
     * so the dialog belongs to this fragment.
     */
    private var mShareClickListener = View.OnClickListener { view ->
        val listInfo = view.getTag(R.id.tag_item) as? PhotoListInfo ?: return@OnClickListener
        val ana = ShareInfoWithAna().apply {
            type = "note"
            value = listInfo.photo_info.id
            fromAnalysisInfo = mFromAnalysisInfo
            shareInfo = listInfo.share_info
        }
        val fragment = ShareBoardDialog.newInstance(ana, null, null, false, false)
        fragment.show(childFragmentManager, ShareBoardDialog::class.java.simpleName)
    }

    private val mOpenPhotoDetailListener = View.OnClickListener { view ->
        val photoList = view.getTag(R.id.tag_item) as? PhotoListInfo
        photoList?.apply {
            val id = photoList.photo_info.id
            RouteNavigator.openPhotoDetailStat(id, photoList, false,
                "diary_square", mFromAnalysisInfo, photoList.statSign)
        }
    }

    /**
     * A collapsed note is expanded in place with a payload notify, which lets the adapter rebind
     * the row partially. Any other note opens detail on the row's root view. The position tag must
     * be an Int, or the cast throws.
     */
    private val mSeeMoreTextListener = View.OnClickListener { view ->
        val tag = view.getTag(R.id.tag_item) as? PhotoListInfo
        tag?.apply {
            val position = view.getTag(R.id.tag_position) as Int
            val photo = tag.photo_info
            if (photo.isCollaps) {
                photo.isShowAllText = true
                mAdapter.notifyItemChanged(position, Any())
            } else {
                var tempView: View? = view
                // 自定义 View 层级较深的情况，遍历找到外层 RecyclerView.ViewHolder 的根布局
                while (tempView != null && tempView.parent != null && tempView.parent != viewBinding.rvDiary) {
                    tempView = tempView.parent as? View
                }
                // tempView ends as the view whose parent is rvDiary, the item root, so that root
                // must carry the R.id.tag_item tag that mOpenPhotoDetailListener reads.
                tempView?.run { mOpenPhotoDetailListener.onClick(this) }
            }
        }
    }

    /**
     * Opens the image browser at the tapped image index from R.id.tag_id. The watermark is the
     * author's nick unless is_watermarking is 0: is_watermarking 1 with nick "A" gives "A".
     */
    private val mOpenMiddlePageListener = View.OnClickListener { v ->
        val listInfo = v.getTag(R.id.tag_item) as? PhotoListInfo ?: return@OnClickListener
        val position = v.getTag(R.id.tag_id) as Int
        val userInfo = listInfo.user_info
        val watermarking = if (userInfo.is_watermarking == 0) "" else userInfo.nick
        openPicDetail(listInfo, position, watermarking)
    }

    /**
     * Only goods of TYPE_WIKI are reported and opened. The tag_id tag must be a String, and a
     * missing stat-sign tag leaves statSign null.
     */
    private val mOnCheckWikiListener = View.OnClickListener { v ->
        val info = v.getTag(R.id.tag_item) as? MallGoodsInfo ?: return@OnClickListener
        val webfrom = v.getTag(R.id.tag_id) as String
        val statSign = v.getTag(R.id.tag_statsign)
        mFromAnalysisInfo.statSign = statSign?.toString()
        if (MallGoodsInfo.TYPE_WIKI == info.type) {
            AnalysisProxyFactory.create3(AnalysisAPI::class.java).reportPhotoGoodsVer(
                webfrom,
                "photo",
                info.id,
                "goods"
            )
            info.jumpToWiki("userDetail", "userDetail", webfrom, mFromAnalysisInfo)
        }
    }
    /**
     * Only entries of type 0 open the share board, and in this file type 0 marks entries whose
     * photo field is read.
     */
    private val mOnMoreClickListener = View.OnClickListener { view ->
        val data = view.getTag(R.id.tag_item) as? ContentInfo ?: return@OnClickListener
        if (data.type == 0) {
            mEditMyNoteHelper.showFragmentShareBoard(this, data.photo, "diary_square")
        }
    }


    /**
     * All observers use viewLifecycleOwner, so they are removed with the view and added again on
     * the next onViewCreated.
     */
    private fun bindViewModel() {
        // Worked trace: with mPage 1 and a response of 10 items, the list is cleared, mPage
        // becomes 2 and 10 items are added with a full notify because oldSize is 0. The next
        // response, with mPage 2, raises mPage to 3 and inserts positions 10 to 19.
        mDiarySquareViewModel.diarySquareList.observe(viewLifecycleOwner, {
            if (mPage == 1) {
                mDataList.clear()
                mAdapter.notifyDataSetChanged()
            }

            // mPage is raised before updateLoadState so that the helper receives the number of the
            // next page to load.
            mPage++
            viewBinding.loadingView.loadingComplete()
            mLoadMoreHelper.updateLoadState(it.data.is_over, mPage)

            val list = it.data.list
            if (!list.isNullOrEmpty()) {
                val oldSize = mDataList.size
                it.data.list.fillStatSigns()
                mDataList.addAll(list)
                mDataList.fillStatSigns()
                if (oldSize > 0) {
                    mAdapter.notifyItemRangeInserted(oldSize, it.data.list.size)
                    mAdapter.notifyItemRangeChanged(oldSize, it.data.list.size)
                } else {
                    mAdapter.notifyDataSetChanged()
                }
            }
            // Runs after every response, so an empty first page shows the empty state.
            if (mDataList.isEmpty()) {
                viewBinding.loadingView.showEmpty(R.mipmap.empty_search_user_content, "没有新的内容了呀～去其他阶段看看吧！")
            }
            mIsOver = it.data.is_over
            mAdapter.setBottomState(mIsOver)
            // Saves page, list and is_over to the parent cache, so a recreated view for this stage
            // can restore without a request.
            updateData()
        })

        // Only the fragment whose stage_name equals the event text refreshes, and resetPending
        // runs only after that fragment has handled the event.
        mDiaryEventViewModel.stageEvent.observe(viewLifecycleOwner, {
            if(TextUtils.equals(it, mDiaryInfo?.stage_name.orEmpty())) {
                refresh()
                mDiaryEventViewModel.stageEvent.resetPending()
            }
        })

        // A load error changes the display only while the list is empty. On page 1 it shows an
        // error view whose retry requests the same page again; otherwise it calls
        // mLoadMoreHelper.refresh.
        mDiarySquareViewModel.diarySquareError.observe(viewLifecycleOwner, {
            viewBinding.loadingView.loadingComplete()
            if (mDataList.isEmpty()) {
                if (mPage == 1) {
                    viewBinding.loadingView.showError(getString(R.string.error_msg)) {
                        viewBinding.loadingView.showLoading()
                        mDiarySquareViewModel.getDiarySquare(mDiaryInfo?.stage_id, null,mPage)
                    }
                } else {
                    mLoadMoreHelper.refresh()
                }
            }
        })

        // it.second holds the uid and it.first the server result. Every entry by that user is
        // updated, because one user can own several entries.
        mUserOperationViewModel.followResult.observeSafely(viewLifecycleOwner, {
            mDataList.forEachIndexed { index, contentInfo ->
                if (TextUtils.equals(contentInfo.photo.user_info.uid, it.second)) {
                    contentInfo.photo.user_info.is_follow_new = it.first.data.is_follow_new
                    mAdapter.notifyItemChanged(index, Any())
                }
            }
            ToastUtil.showToastText(context, "关注成功")
        }).onError { mUserOperationViewModel.handleError(it, mUserOperationViewModel.errorLiveData) }

        mUserOperationViewModel.unFollowResult.observeSafely(viewLifecycleOwner, {
            mDataList.forEachIndexed { index, contentInfo ->
                if (TextUtils.equals(contentInfo.photo.user_info.uid, it.second)) {
                    contentInfo.photo.user_info.is_follow_new = it.first.data.is_follow_new
                    mAdapter.notifyItemChanged(index, Any())
                }
            }
        }).onError { mUserOperationViewModel.handleError(it) }

        mBehaviorViewModel.disFavouriteLiveData.observeSafely(viewLifecycleOwner, {
            senNoteStatus(mAdapter, mDataList, it.second, 2, 0, "photoDetail")
        }).onError { mBehaviorViewModel.handleError(it) }

        mBehaviorViewModel.clocsAdLiveData.observeSafely(viewLifecycleOwner, {
            senNoteStatus(mAdapter, mDataList, it.second, 2, 1, "")
        }).onError { mBehaviorViewModel.handleError(it) }

        // Marks every matching note as favorited and raises its counter, copying the last match's
        // suggestsign into the object returned by clone() rather than into mFromAnalysisInfo. The
        // collection dialog is shown even when no entry matches.
        mBehaviorViewModel.favWikiLiveData.observeSafely(viewLifecycleOwner, {
            val analysisInfo = mFromAnalysisInfo.clone()
            mDataList.forEachIndexed { index, data ->
                if (data.type == 0 && TextUtils.equals(data.photo.photo_info.id, it.second)) {
                    val item = data.photo
                    item.photo_info.is_favorited = 1
                    item.counter.favorite++
                    analysisInfo.suggestsign = item.photo_info.suggestsign
                    mAdapter.notifyItemChanged(index, Any())
                }
            }
            DialogUtil.showCollectionDialogDefault(
                childFragmentManager,
                context,
                it.second,
                it.first,
                {},
                analysisInfo
            )
        }).onError { mBehaviorViewModel.handleError(it) }

        // Marks matching notes as not favorited and lowers their favorite counter by one.
        mBehaviorViewModel.favouriteLiveData.observeSafely(viewLifecycleOwner, {
            mDataList.forEachIndexed { index, data ->
                if (data.type == 0 && TextUtils.equals(data.photo.photo_info.id, it.second)) {
                    val item = data.photo
                    item.photo_info.is_favorited = 0
                    item.counter.favorite--
                    mAdapter.notifyItemChanged(index, Any())
                }
            }
        }).onError { mBehaviorViewModel.handleError(it) }

        // Removes the first matching type 0 entry and saves the cache again; nothing changes when
        // the id is not found, and errors are ignored.
        mDeleteViewModel.photoLiveData.observeSafely(viewLifecycleOwner, {
            val findIndex = mDataList.indexOfFirst { data ->
                data.type == 0 && TextUtils.equals(data.photo.photo_info.id, it.second)
            }
            if (findIndex >= 0) {
                mDataList.removeAt(findIndex)
                mAdapter.notifyDataSetChanged()
                updateData()
            }
        }).onError {}
    }

    /**
     * Sets up the vertical list, paging on scroll, video autoplay and visible-photo tracking. The
     * autoplay target is half the screen height, so a 1920-pixel screen gives 960.
     */
    private fun initRv() {
        viewBinding.rvDiary.run {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = mAdapter
        }
        mLoadMoreHelper.addScrollListener(viewBinding.rvDiary)
        //设置视频自动播放相关
        mVideoAutoPlayHelper.setTargetLocation(DisplayUtils.getScreenHeight() / 2)
        // Adapter positions are mapped to list indices by subtracting headerCount: with one
        // header, position 3 reads mDataList[2]. Playback state is stored on the item's
        // videoStatus, so it outlives rebinding of the row.
        val listener: VideoAutoPlayHelper.VideoStateListener = object : VideoAutoPlayHelper.VideoStateListener {
            override fun saveState(position: Int, videoStateInfo: VideoStateInfo) {
                if (position < mAdapter.dataCount) {
                    val photoInfo = mDataList[position - mAdapter.headerCount].photo
                    if (photoInfo?.photo_info?.video_info != null) {
                        photoInfo.photo_info.video_info.videoStatus.videoStateInfo = videoStateInfo
                    }
                }
            }

            override fun getSavedState(position: Int): VideoStateInfo? {
                val photoInfo = mDataList[position - mAdapter.headerCount].photo
                return if (photoInfo?.photo_info?.video_info != null
                        && photoInfo.photo_info.video_info.videoStatus != null) photoInfo.photo_info.video_info.videoStatus.videoStateInfo else null
            }
        }
        mVideoAutoPlayHelper.attachRecyclerView(viewBinding.rvDiary, listener)
        mVideoAutoPlayHelper.bindLifecycle(this)

        // Receives the same list and adapter, so it sees every change made here.
        loadNoteListTagHelper = VisiblePhotoTracker(
            viewBinding.rvDiary,
            viewBinding.rvDiary.layoutManager as LinearLayoutManager,
            mAdapter, mDataList, mNoteTagInfoViewModel, 0
        )
    }

    /**
     * The hosting activity must be a DiarySquareActivity, or the casts throw.
     */
    private fun openPicDetail(info: PhotoListInfo?,
                              position: Int, hhzWatermarking: String?) {
        val hzImageBrowseBottomCommentCover = HHZImageBrowseBottomCommentCover(requireActivity() as DiarySquareActivity,info, mFromAnalysisInfo)
        val hzImageBrowseTopCover = HHZImageBrowseTopCover(requireActivity() as DiarySquareActivity,position, info, mFromAnalysisInfo)

        var photoId : String? = info?.id
        // Uses info.id when it is non-empty and otherwise photo_info.id; an id of null falls back
        // to photo_info.id.
        photoId = if (photoId.isNullOrEmpty()) info?.photo_info?.id else  info?.id

        HHZImageBrowseActivity.launch(context, ImageBrowseConfig().apply {
            topCover = hzImageBrowseTopCover.viewBinding.root
            bottomCover = hzImageBrowseBottomCommentCover.actionView
            canGroup = false
            showPosition = position
            imageBrowseListener = hzImageBrowseTopCover
            imageUrlList = ImageConvertUtils.buildImageEntities(info?.user_info?.uid, info?.photo_info?.image_list, hhzWatermarking)
            analysis = ImageConvertUtils.buildAnalysisParam(
                info?.user_info?.uid,
                photoId,
                "userDetail",
                mFromAnalysisInfo.statSign
            )
        })
    }


    /**
     * mPage is set to 1 and the helper reset before the request, so the response takes the page-1
     * branch and replaces the list instead of appending.
     */
    private fun refresh() {
        viewBinding.loadingView.showLoading()
        mPage = 1
        mLoadMoreHelper.reset()
        mDiarySquareViewModel.getDiarySquare(mDiaryInfo?.stage_id, null, mPage)
    }

    /**
     * Saves this stage's current page, list and is_over under its stage_name in the shared event
     * view model.
     */
    private fun updateData(){
        mDiaryEventViewModel.saveStageData(mDiaryInfo?.stage_name.orEmpty(), mPage, mDataList, mIsOver)
    }

    /**
     * Packs the stage and analysis info into the arguments that onCreate reads.
     */
    companion object {
        fun newInstance(diary: DiaryInfo, fromAnalysisInfo: FromAnalysisInfo): DiarySquareItemFragment {
            return DiarySquareItemFragment().apply {
                val args = Bundle()
                args.putParcelable("diaryInfo", diary)
                args.putParcelable("fromAna", fromAnalysisInfo)
                arguments = args
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            mDiaryInfo = getParcelable("diaryInfo")
            // Without a "fromAna" argument, a fresh FromAnalysisInfo with act_from "diary_square"
            // is used.
            mFromAnalysisInfo = getParcelable("fromAna") ?: FromAnalysisInfo().apply {
                act_from = "diary_square"
            }
        }
    }

    /**
     * initRv and bindViewModel run first, so the adapter and observers exist before any data
     * arrives.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initRv()
        bindViewModel()

        // When the cache holds data, page, list and is_over are restored with no request. When
        // there is no cache, or its list is empty, page mPage is requested instead.
        val cache: DiarySquareCacheInfo? = mDiaryEventViewModel.getStageInfo(mDiaryInfo?.stage_name.orEmpty())
        if (cache != null) {
            if (cache.dataList.isEmpty()) {
                viewBinding.loadingView.showLoading()
                mDiarySquareViewModel.getDiarySquare(mDiaryInfo?.stage_id, null, mPage)
            } else {
                mPage = cache.page
                mDataList.clear()
                cache.dataList.fillStatSigns()
                mDataList.addAll(cache.dataList)
                mIsOver = cache.isOver
                mLoadMoreHelper.updateLoadState(cache.isOver, mPage)
                mAdapter.setBottomState(mIsOver)
                mAdapter.notifyDataSetChanged()
            }
        } else {
            viewBinding.loadingView.showLoading()
            mDiarySquareViewModel.getDiarySquare(mDiaryInfo?.stage_id, null, mPage)
        }
    }
}
