/*
 * Reads the note id and analysis info from the arguments, builds a fixed header of pictures and
 * description above a staggered list, then loads the note through imageDetailViewModel and renders
 * it when photoRelaLiveData posts. Rendering rebuilds the rows below the header and asks for the
 * first page of recommendations. Later pages load when the list is scrolled to its end, guarded by
 * recommendPage, recommendOver and recommendLoading. Like, collect, follow and delete results
 * arrive on LiveData and are handed to NoteDetailViewModel with the row list and adapter, which it
 * changes. The host learns of deletions and loaded details through optional listener interfaces.
 */
package com.lorroro.m.ui.photo.note

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.entity.BannerArticleInfo
import com.entity.FromAnalysisInfo
import com.entity.NoteBottomInfoEntity
import com.entity.PhotoListInfo
import com.entity.PhotoRelaInfo
import com.entity.UserDiaryBook
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentNewBrowseImgBinding
import com.lorroro.m.databinding.ItemNoteDescriptionAndTagsBinding
import com.lorroro.m.event.CommentSubmitEvent
import com.lorroro.m.logicwidget.collectWidget.CollectionDialog
import com.lorroro.m.ui.photo.note.adapter.NoteDetailAdapter
import com.lorroro.m.ui.photo.note.viewModel.NoteDetailViewModel
import com.lorroro.m.ui.photo.note.viewholder.NoteHeadViewHolder
import com.lorroro.m.ui.photo.note.viewholder.OnNoteHeadClickListener
import com.lorroro.m.ui.photo.note.viewholder.OnPhotoDescViewClickListener
import com.lorroro.m.ui.photo.note.viewholder.PhotoDescViewHolder
import com.lorroro.m.ui.viewModel.BehaviorViewModel
import com.lorroro.m.ui.viewModel.DeleteViewModel
import com.lorroro.m.ui.viewModel.ImageDetailViewModel
import com.lorroro.m.ui.viewModel.UserOperationViewModel
import com.lorroro.m.widget.bottom.IBottomActionClickListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 笔记详情: the note's pictures, text and tags in the header, then its comments and the recommended
 * contents below, with the like, collect and comment bar at the bottom. The click actions of the
 * list (ContentItemClickAction, CommentClickAction, ...) and most handlers live beside it and in
 * NoteDetailViewModel; this class loads the note, renders it and routes the results.
 */
class NoteDetailFragment : BaseFragment<FragmentNewBrowseImgBinding>() {

    /**
     * Scoped to the host activity, so recommendation results and errors come from the activity's
     * model; the other view models belong to this fragment.
     */
    val viewModel: NoteDetailViewModel by activityViewModels()
    private val imageDetailViewModel: ImageDetailViewModel by viewModels()
    val behaviorViewModel: BehaviorViewModel by viewModels()
    private val userOperationViewModel: UserOperationViewModel by viewModels()
    private val deleteViewModel: DeleteViewModel by viewModels()

    /**
     * Filled from the arguments in onCreate, or from the passed note's id when no id was given; it
     * is the empty string when neither has one.
     */
    var photoId: String = ""
    var photoInfo: PhotoListInfo? = null
    var fromAnalysisInfo: FromAnalysisInfo = FromAnalysisInfo()
    private var pinId: String = ""
    private var suggTag: String = ""
    private var prePage: String = ""
    private var isComm = false

    /** The rows below the header: comment title, comments, folded comments, recommended contents. */
    private val mPhotoInfos = ArrayList<NoteBottomInfoEntity>()
    /**
     * These lists are kept between pages and passed to insertRecommendCards; indexOutOfBoundsList
     * is cleared on each render.
     */
    private val indexOutOfBoundsList = ArrayList<com.entity.ContentInfo>()
    private val recommendInsertList = ArrayList<com.entity.ContentInfo>()
    private lateinit var adapter: NoteDetailAdapter
    private var headViewHolder: NoteHeadViewHolder? = null
    private var descViewHolder: PhotoDescViewHolder? = null
    /**
     * recommendPage is the next page to ask for, starting at 1; recommendOver comes from the last
     * page's is_over; recommendLoading blocks a second request while one is out.
     */
    private var recommendPage = 1
    private var recommendOver = false
    private var recommendLoading = false
    private var onPhotoDeleteListener: OnPhotoDeleteListener? = null
    private var onGetPhotoDetailsListener: OnGetPhotoDetailsListener? = null

    /**
     * The host context implements these if it wants them; onAttach looks them up.
     */
    interface OnPhotoDeleteListener {
        fun onDelete()
    }

    interface OnGetPhotoDetailsListener {
        fun onGetPhotoDetail(photoInfo: PhotoListInfo)
    }

    companion object {
        val layoutType: String = "fragment"

        /**
         * Every value goes into the arguments so it survives recreation; onCreate turns missing
         * strings into "".
         */
        fun newInstance(photoId: String?, pinId: String?, suggTag: String?, photoInfo: PhotoListInfo?,
                        fromAna: FromAnalysisInfo?, layoutType: String?, isComm: Boolean, prePage: String?): NoteDetailFragment {
            return NoteDetailFragment().apply {
                arguments = Bundle().apply {
                    putString("photo_id", photoId)
                    putString("pin_id", pinId)
                    putString("sugg_tag", suggTag)
                    putParcelable("photoInfo", photoInfo)
                    putParcelable("fromAna", fromAna)
                    putString("layout_type", layoutType)
                    putBoolean("isComm", isComm)
                    putString("pre_page", prePage)
                }
            }
        }
    }

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        // A host that implements neither interface leaves the listeners null, and their calls are
        // skipped through ?.
        onPhotoDeleteListener = context as? OnPhotoDeleteListener
        onGetPhotoDetailsListener = context as? OnGetPhotoDetailsListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            photoInfo = it.getParcelable("photoInfo")
            // Without passed analysis info a new FromAnalysisInfo is used, so later reads of
            // suggestsign and statSign need no null check on the object.
            fromAnalysisInfo = it.getParcelable("fromAna") ?: FromAnalysisInfo()
            photoId = it.getString("photo_id") ?: ""
            // Without an id the one of the passed note is used.
            if (photoId.isEmpty()) photoId = photoInfo?.photo_info?.id ?: ""
            pinId = it.getString("pin_id") ?: ""
            suggTag = it.getString("sugg_tag") ?: ""
            prePage = it.getString("pre_page") ?: ""
            // When true, the comment page opens once, after the first render.
            isComm = it.getBoolean("isComm")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered here and unregistered in onDestroyView, matching the view's lifetime.
        EventBus.getDefault().register(this)
        // initList must come first: it sets the lateinit adapter that bindViewModel's observers
        // and renderNote use.
        initList()
        initHeader()
        bindViewModel()
        viewBinding.loadingView.showLoading()
        loadNote()
    }

    private fun initList() {
        // The adapter gets mPhotoInfos by reference; rows are added to that list and the adapter
        // is then notified.
        adapter = NoteDetailAdapter(context, mPhotoInfos, photoInfo) {
            onContentClick = ContentItemClickAction(this@NoteDetailFragment)
            onContentActionClick = BehaviorClickAction(this@NoteDetailFragment)
            onCategoryClick = WikiCategoryClickAction(this@NoteDetailFragment)
            onBrandClick = BrandClickAction(this@NoteDetailFragment)
            onGoodsClick = GoodsClickAction(this@NoteDetailFragment)
            onGoodsActionClick = CollectWikiClickAction(this@NoteDetailFragment)
            onDesignerClick = DesignerCardClickAction(this@NoteDetailFragment)
            onStoreClick = StoreClickAction(this@NoteDetailFragment)
            onCommentClick = CommentClickAction(this@NoteDetailFragment)
            onInvalidationClick = PhotoDetailTrackAction(this@NoteDetailFragment)
        }
        // The adapter sets StaggeredGridLayoutManager params on every row: full-width rows and
        // two columns of recommended contents.
        viewBinding.rvPhotoComment.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        viewBinding.rvPhotoComment.adapter = adapter
        viewBinding.rvPhotoComment.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The next page is asked for when the user scrolls down and the list cannot scroll
                // further; loadMoreRecommend's guards drop repeats while a page is out.
                if (dy > 0 && !recyclerView.canScrollVertically(1)) loadMoreRecommend()
            }
        })
    }

    private fun initHeader() {
        // The header views go into llContent, outside the RecyclerView, and are created once per
        // view.
        val head = NoteHeadViewHolder(LayoutInflater.from(context).inflate(R.layout.item_note_img_layout, viewBinding.llContent, false), headClickListener)
        head.setupScrollListener()
        headViewHolder = head
        viewBinding.llContent.addView(head.itemView)
        val desc = PhotoDescViewHolder(ItemNoteDescriptionAndTagsBinding.inflate(layoutInflater, viewBinding.llContent, false),
            View.OnClickListener { GoodsClickAction(this).invoke(it) }, View.OnClickListener { ContentItemClickAction(this).invoke(it) },
            View.OnClickListener { StoreClickAction(this).invoke(it) }, descClickListener)
        descViewHolder = desc
        viewBinding.llContent.addView(desc.itemView)
        viewBinding.headTabLayout.ivRight.setOnClickListener { showShare(it) }
        viewBinding.headTabLayout.ivRight2.setOnClickListener { showMore() }
        viewBinding.headTabLayout.ivRight.setImageResource(R.mipmap.ich_share_b)
        viewBinding.headTabLayout.ivRight2.setImageResource(R.mipmap.ich_more_b)
        viewBinding.headTabLayout.setUserClick { headClickListener.onAvatarClick(it) }
        // Back goes through the activity's onBackPressed, so the host's own back handling applies.
        viewBinding.headTabLayout.findViewById<View>(R.id.iv_left)?.setOnClickListener { activity?.onBackPressed() }
        viewBinding.bAction.setiBottomActionClickListener(bottomActionListener)
    }

    private fun loadNote() {
        // A reload after a retry or refreshPhotoDetail starts the recommendations again from page
        // 1.
        recommendPage = 1
        recommendOver = false
        imageDetailViewModel.getPhotoAll(photoId, fromAnalysisInfo.suggestsign, suggTag)
        // The view is counted on each load, reloads included.
        imageDetailViewModel.browseAdd(photoId)
    }

    private fun loadMoreRecommend() {
        // Without photoInfo the note has not rendered yet, so no recommendations are asked for.
        // The flag set next is cleared by both recommendLiveData and errorLiveData.
        if (recommendOver || recommendLoading || photoInfo == null) return
        recommendLoading = true
        adapter.setBottomLoading(true)
        viewModel.loadNoteDetailRecommend(recommendPage, photoId)
    }

    fun refreshPhotoDetail() {
        loadNote()
    }

    fun closeCollectDilog() {
        // The collect dialog is a child of this fragment; the result of the idea book page closes it.
        childFragmentManager.fragments.forEach {
            (it as? CollectionDialog)?.dismissAllowingStateLoss()
        }
    }

    private fun bindViewModel() {
        // A result without data only hides the loading view.
        imageDetailViewModel.photoRelaLiveData.observe(viewLifecycleOwner) { model ->
            viewBinding.loadingView.loadingComplete()
            model.data?.let { renderNote(it) }
        }
        imageDetailViewModel.photoAllErrorLiveData.observe(viewLifecycleOwner) {
            // The retry shows the loading view again and reloads the note with paging reset.
            viewBinding.loadingView.showError(it.message) { viewBinding.loadingView.showLoading(); loadNote() }
        }
        // recommendLoading is cleared before the page check, so a dropped answer does not block
        // the next request.
        viewModel.recommendLiveData.observe(viewLifecycleOwner) { pair ->
            recommendLoading = false
            adapter.setBottomLoading(false)
            // A late answer for another page is dropped.
            if (pair.second != recommendPage) return@observe
            // For example, with recommendPage at 1 the rows are appended, insert cards are placed
            // with the first-page flag 1, and recommendPage becomes 2; an answer tagged with page
            // 1 that arrives after that is dropped.
            val data = pair.first.data ?: return@observe
            data.list.forEach { mPhotoInfos.add(NoteBottomInfoEntity(NoteDetailAdapter.TYPE_CONTENT, it)) }
            viewModel.insertRecommendCards(data.insert_list, if (recommendPage == 1) 1 else 0,
                indexOutOfBoundsList, recommendInsertList, mPhotoInfos)
            // is_over of 1 stops further loads until loadNote resets paging.
            recommendOver = data.is_over == 1
            recommendPage++
            adapter.notifyDataSetChanged()
        }
        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            recommendLoading = false
            adapter.setBottomLoading(false)
        }
        behaviorViewModel.likeLiveData.observe(viewLifecycleOwner) {
            // The view model updates the note, the bottom bar and matching rows from the result's
            // id.
            viewModel.onLikeResult(it.second, photoId, photoInfo, viewBinding.bAction, adapter, mPhotoInfos)
        }
        behaviorViewModel.dislikeLiveData.observe(viewLifecycleOwner) {
            viewModel.onUnlikeResult(it.second, photoId, photoInfo, mPhotoInfos, adapter, viewBinding.bAction)
        }
        behaviorViewModel.favouriteLiveData.observe(viewLifecycleOwner) {
            // likePhoto posts here too: the note and recommended notes, or an article, guide or blank card.
            if (it.second == photoId || mPhotoInfos.any { e -> e.contentInfo?.type == 0 && e.contentInfo?.photo?.photo_info?.id == it.second }) {
                viewModel.onFavoriteResultWithAction(it, photoInfo, photoId, viewBinding.bAction, mPhotoInfos,
                    childFragmentManager, context, fromAnalysisInfo, adapter)
            } else {
                viewModel.onFavoriteResult(it, mPhotoInfos, adapter, childFragmentManager, context, fromAnalysisInfo)
            }
        }
        behaviorViewModel.disLikePhotoLiveData.observe(viewLifecycleOwner) {
            viewModel.unfavoriteResult(it.second, photoInfo, mPhotoInfos, photoId, adapter, viewBinding.bAction)
        }
        behaviorViewModel.disFavouriteLiveData.observe(viewLifecycleOwner) {
            viewModel.unfavoriteInList(it, mPhotoInfos, adapter)
        }
        // Follow and unfollow share one handler; it.second is the uid the result belongs to.
        userOperationViewModel.followResult.observe(viewLifecycleOwner) { onFollowChanged(it.first.data?.is_follow_new, it.second) }
        userOperationViewModel.unFollowResult.observe(viewLifecycleOwner) { onFollowChanged(it.first.data?.is_follow_new, it.second) }
        deleteViewModel.photoLiveData.observe(viewLifecycleOwner) {
            // Only the deletion of this note tells the host.
            if (it.second == photoId) onPhotoDeleteListener?.onDelete()
        }
    }

    /**
     * Results for another user, or without is_follow_new, are ignored; otherwise the note's user
     * is updated and the description rebinds to show the new state.
     */
    private fun onFollowChanged(isFollowNew: Int?, uid: String?) {
        val info = photoInfo ?: return
        if (isFollowNew == null || info.user_info?.uid != uid) return
        info.user_info.is_follow_new = isFollowNew
        descViewHolder?.bindData(info)
    }

    /**
     * photoInfo is replaced and handed to the host and the adapter before the deletion check, so a
     * deleted note still reaches them before the empty view shows.
     */
    private fun renderNote(rela: PhotoRelaInfo) {
        val info = rela.photoListInfo ?: return
        photoInfo = info
        onGetPhotoDetailsListener?.onGetPhotoDetail(info)
        adapter.setPhotoListInfo(info)
        if (info.is_del) {
            viewBinding.loadingView.showHhzEmpty(R.mipmap.pictures_blank, getString(R.string.note_deleted))
            return
        }
        headViewHolder?.bindPhotoInfo(info)
        descViewHolder?.bindData(info)
        viewBinding.headTabLayout.setUserInfo(info.user_info)
        viewBinding.headTabLayout.setUser(true)
        viewBinding.bAction.initRactiveOperation(info, true)
        // Rows: comment title, the first comments, folded comments, then the recommended contents.
        mPhotoInfos.clear()
        indexOutOfBoundsList.clear()
        val comments = rela.base_comments
        // The comment title row carries the note's comment count, 0 when the counter is absent.
        mPhotoInfos.add(NoteBottomInfoEntity(NoteDetailAdapter.TYPE_COMMENT_TITLE, info.counter?.comments ?: 0))
        comments?.list?.forEach { mPhotoInfos.add(NoteBottomInfoEntity(NoteDetailAdapter.TYPE_COMMENT, it)) }
        if ((comments?.invalid_count ?: 0) > 0) {
            // The folded row is added only when invalid_count is above 0, and carries that count.
            mPhotoInfos.add(NoteBottomInfoEntity(NoteDetailAdapter.TYPE_INVALIDATION, comments!!.invalid_count))
        }
        mPhotoInfos.add(NoteBottomInfoEntity(NoteDetailAdapter.TYPE_RELA_PHOTO_TITLE))
        adapter.notifyDataSetChanged()
        // Asks for the first page of recommendations; paging was reset in loadNote.
        loadMoreRecommend()
        viewModel.reportPhotoDetailExposure(info, rela.noteTagEntity, requireActivity(), prePage, this)
        // The guide callbacks come from a background thread, so they are posted to the view.
        viewModel.showBottomGuide(context, info, { visibility ->
            view?.post { CommentGuideVisibilityAction(viewBinding).invoke(visibility) }
        }, { guideType ->
            view?.post {
                viewModel.showGuideByType(guideType, 8, viewBinding.bAction.getCommentLeft(), viewBinding.bAction.getLikeLeft(),
                    GuideBubblePositionAction(this))
            }
        })
        // isComm is cleared before opening, so a later render after a refresh does not open the
        // comment page again.
        if (isComm) {
            isComm = false
            viewModel.openCommentPage(info, info.photo_info?.is_liked == 1, fromAnalysisInfo.statSign ?: "", photoId)
        }
    }

    private fun showShare(v: View) {
        // With no photoInfo the elvis returns from showShare, and no dialog opens.
        viewModel.showPhotoShareDialog(v, headViewHolder, fromAnalysisInfo, photoInfo ?: return, photoId,
            childFragmentManager, moreMenuClickListener)
    }

    private fun showMore() {
        viewModel.showShareBoard(photoInfo, childFragmentManager, requireContext(), moreMenuClickListener)
    }

    /**
     * Shared by the share dialog and the share board, so both menus handle the same item clicks.
     */
    private val moreMenuClickListener = View.OnClickListener {
        viewModel.onMoreMenuItemClick(it, photoInfo, photoId, deleteViewModel, requireActivity(), this)
    }

    /**
     * The choice reads is_liked at tap time; the result comes back through likeLiveData or
     * dislikeLiveData.
     */
    private fun toggleLike() {
        val info = photoInfo ?: return
        if (info.photo_info?.is_liked == 1) {
            behaviorViewModel.dislike("1", photoId, "", fromAnalysisInfo)
        } else {
            behaviorViewModel.like("1", photoId, "", fromAnalysisInfo)
        }
    }

    /**
     * The choice reads is_favorited at tap time; the result comes back through favouriteLiveData
     * or disLikePhotoLiveData.
     */
    private fun toggleCollect() {
        val info = photoInfo ?: return
        if (info.photo_info?.is_favorited == 1) {
            behaviorViewModel.disLikePhoto(photoId, fromAnalysisInfo)
        } else {
            behaviorViewModel.likePhoto(photoId, fromAnalysisInfo)
        }
    }

    /**
     * Both the comment count and the comment box in the bottom bar come here.
     */
    private fun openComments() {
        val info = photoInfo ?: return
        viewModel.openCommentPage(info, info.photo_info?.is_liked == 1, fromAnalysisInfo.statSign ?: "", photoId)
    }

    private val headClickListener = object : OnNoteHeadClickListener {
        override fun onAvatarClick(v: View) {
            photoInfo?.let { viewModel.openPhotoDetail(it, fromAnalysisInfo) }
        }

        override fun onFollowClick(v: View) {
            viewModel.onUserFollowClick(photoInfo, userOperationViewModel, fromAnalysisInfo, requireActivity())
        }

        override fun onLikeClick(v: View) = toggleLike()

        override fun onCollectClick(v: View) = toggleCollect()

        override fun onShareClick(v: View) = showShare(v)

        override fun onExpandClick() {
            viewModel.showImageBrowse(requireActivity(), photoInfo, 0, fromAnalysisInfo.statSign, fromAnalysisInfo)
        }

        override fun onMoreClick(v: View) = showMore()

        override fun onTabSelected(tabType: Int) {
        }
    }

    private val descClickListener = object : OnPhotoDescViewClickListener {
        override fun onDiaryBookClick(diaryBook: UserDiaryBook) {
            com.lorroro.m.router.RouteNavigator.toDecorateDiaryDetail(diaryBook.diaryBookId, photoId, diaryBook.statSign, "photoDetail")
        }

        override fun onBannerArticleClick(articleInfo: BannerArticleInfo, typeName: String) {
            com.lorroro.m.router.RouteNavigator.toArticleDetailWithStatSign("photoDetail", null, articleInfo.aid, fromAnalysisInfo, false, "")
        }
    }

    private val bottomActionListener = object : IBottomActionClickListener {
        override fun onGoodsClick(view: View) {
            // The note's goods are listed in its description.
            viewBinding.rvPhotoComment.smoothScrollToPosition(0)
        }

        override fun onCollectClick(view: View) = toggleCollect()

        override fun onLikeClick(view: View) = toggleLike()

        override fun onCommentClick(view: View) = openComments()

        override fun onEditCommentClick(view: View) = openComments()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommentSubmit(event: CommentSubmitEvent) {
        // Events for other notes are ignored; the adapter updates its comment rows for this one.
        if (event.pid == photoId) adapter.handleCommentEvent(event)
    }

    override fun onResume() {
        super.onResume()
        // Video in the header plays only while the fragment is resumed and pauses in onPause.
        headViewHolder?.playVideo()
    }

    override fun onPause() {
        super.onPause()
        headViewHolder?.pauseVideo()
    }

    override fun onDestroyView() {
        // Unregistered before the view goes, matching the register in onViewCreated; video
        // analytics end and cached images are cleared with it.
        EventBus.getDefault().unregister(this)
        headViewHolder?.finishVideoAnalytics()
        headViewHolder?.clearImageCache()
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        // Both listeners are dropped so the fragment holds no reference to its former host.
        onPhotoDeleteListener = null
        onGetPhotoDetailsListener = null
    }
}
