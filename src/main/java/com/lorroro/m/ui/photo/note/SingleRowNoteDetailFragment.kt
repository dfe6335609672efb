/*
 * Shows one note's detail screen: a collapsible header made of the note's images, description and
 * comment preview, a bottom action bar, and under it a paged RecyclerView of recommended notes.
 * onCreate reads the arguments written by createInstance into photoInfo, photoId and two analysis
 * objects. onViewCreated then requests the full note, a floating banner and recommendation page 1.
 * Replies come back through the LiveData observers in bindViewModel, which rebuild the header
 * (initPhotoRelaResponse, then initPhotoAndGetRela), replace or append recommendation pages, and
 * patch like, favorite, follow and delete state in photoInfo and mPhotoInfos before notifying the
 * adapter with small payload codes. Click listeners only start view-model calls or navigation;
 * local state changes when the matching result arrives. page and mPhotoInfos are shared by the
 * loader, the observer and refreshPhotoDetail, and mPhotoInfos must stay index-aligned with the
 * adapter's items.
 */
package com.lorroro.m.ui.photo.note

import com.lorroro.m.utils.ToastUtil
import com.lorroro.m.utils.GuideViewFactory
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewbinding.ViewBinding
import com.entity.BannerArticleInfo
import com.entity.CommentInfo
import com.entity.ContentInfo
import com.entity.FromAnalysisInfo
import com.entity.HZUserInfo
import com.entity.ItemBannerInfo
import com.entity.MallGoodsInfo
import com.entity.NoteTagEntity
import com.entity.PhotoListInfo
import com.entity.PhotoRelaInfo
import com.entity.RelationShipInfo
import com.entity.ShareInfoWithAna
import com.entity.StoreInfo
import com.entity.UserDiaryInfo
import com.entity.UserManagerBean
import com.lorroro.adapter.loadmore.MultiLoadMoreAdapter
import com.lorroro.adapter.IMultiTypeViewBindingProvider
import com.lorroro.adapter.loadmore.MultiLoadMoreAdapterProvider
import com.lorroro.adapter.loadmore.MultiLoadMoreDelegate
import com.lorroro.base.utils.bitmap.BitmapUtils
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.widget.appbar.HHZHeaderView
import com.lorroro.m.R
import com.lorroro.m.analysis.AnalysisEvents
import analysis.AnalysisReporter
import com.lorroro.m.analysis.ServiceLocator
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentBrowseImgSingleRowBinding
import com.lorroro.m.databinding.ItemRecommendNoteBinding
import com.lorroro.m.event.CommentSubmitEvent
import com.lorroro.m.logicwidget.shareWidget.ShareBoardDialog
import com.lorroro.m.router.Router
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.router.ChatRouter
import com.lorroro.m.analysis.AnalyticsEvents
import com.lorroro.account.api.hasPermission
import com.lorroro.account.api.isCurrentUser
import com.lorroro.m.ui.comment.viewholder.DetailCommentsViewHolder
import com.lorroro.base.utils.BaseDoubleClickListener
import com.lorroro.m.ui.common.listener.OpenTagListener
import com.lorroro.m.ui.photo.imageBrowse.ImgActivity
import com.lorroro.m.ui.photo.note.viewModel.NoteDetailViewModel
import com.lorroro.m.ui.photo.note.viewholder.NoteHeadViewHolder
import com.lorroro.m.ui.photo.note.viewholder.OnNoteHeadClickListener
import com.lorroro.m.ui.photo.note.viewholder.PhotoDescViewHolder
import com.lorroro.m.ui.photo.note.viewholder.OnPhotoDescViewClickListener
import com.lorroro.m.databinding.ItemNoteDescriptionAndTagsBinding
import com.entity.UserDiaryBook
import com.lorroro.m.ui.photo.note.viewholder.RecommendNoteBinder
import com.lorroro.m.ui.photo.note.viewholder.RecommendNoteViewHolder
import com.lorroro.m.ui.publish.note.EntryParams
import com.lorroro.m.ui.viewModel.BehaviorViewModel
import com.lorroro.m.ui.viewModel.CommentListViewModel
import com.lorroro.m.ui.viewModel.DeleteViewModel
import com.lorroro.m.ui.viewModel.ImageDetailViewModel
import com.lorroro.m.ui.viewModel.NoCatchViewModel
import com.lorroro.m.ui.viewModel.NoteTagInfoViewModel
import com.lorroro.m.ui.viewModel.UserOperationViewModel
import com.lorroro.m.ui.trade.mall.jumpToWiki
import com.lorroro.mobile.utils.DialogUtil
import com.lorroro.m.logicwidget.collectWidget.CollectionDialog
import com.lorroro.analysis.gio.EventTracker
import com.lorroro.m.logicwidget.shareWidget.ShareHelper
import com.lorroro.mobile.utils.getPicUrlById
import com.lorroro.mobile.utils.FollowUtils
import com.lorroro.m.widget.bottom.IBottomActionClickListener
import com.lorroro.m.widget.imageView.HhzImageLoader
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList
import java.util.HashMap

/**
 * Relies on the order onCreate (reads arguments), onViewCreated (builds the list, attaches
 * observers, starts requests), then observer callbacks. photoInfo is lateinit: onCreate assigns it
 * when arguments exist, and each full-note reply replaces it.
 */
class SingleRowNoteDetailFragment : BaseFragment<FragmentBrowseImgSingleRowBinding>() {

    /**
     * Builds the binding for a recommendation row. The view type argument is ignored because the
     * provider below reports the single type 0 for every item.
     */
    private val viewBindingFun: (ViewGroup, Int) -> ItemRecommendNoteBinding = { parent, _ ->
        ItemRecommendNoteBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    /**
     * Adapter for the recommendation list. Each created holder is a RecommendNoteViewHolder wired
     * to this fragment's listeners. A full bind first records a browse for the row's note through
     * imageDetailViewModel.browseAdd and then calls RecommendNoteBinder.bind. A bind with payloads
     * goes to RecommendNoteBinder.bindPayloads. The payload codes sent in this file are 1 after
     * follow changes, 2 after text expansion, 3 after like or favorite changes, and 4 for
     * positions posted by the tag-info view model. The adapter is lazy, so the listener fields
     * declared further down are already initialised when onViewCreated first touches it.
     */
    private val loadMoreAdapter: MultiLoadMoreAdapter<ContentInfo> by lazy {
        MultiLoadMoreAdapter<ContentInfo>(
            MultiLoadMoreAdapterProvider(object : IMultiTypeViewBindingProvider<ContentInfo> {
                // Every view type is accepted because every row has the same layout.
                override fun isViewTypeSupported(viewType: Int) = true

                override fun getItemViewType(item: ContentInfo) = 0

                override fun createViewBinding(parent: ViewGroup, viewType: Int): ViewBinding = viewBindingFun(parent, viewType)

                // Holders are created on the adapter's demand, so the listener fields passed here
                // are read at that moment, after onCreate has replaced
                // onCheckRecommendArticleListener.
                override fun createViewHolder(viewType: Int, binding: ViewBinding) = RecommendNoteViewHolder(
                    binding, onCheckWikiListener, onStoreClickListener, onCheckRecommendArticleListener,
                    onCheckRecommendDiaryListener, recommendShareClickListener,
                    recommendOpenCommentDetailClickListener, recommendCollectToIdeaBookListClickListener,
                    recommendLikePhotoClickListener, recommendMoreClickListener, avatarClickListener,
                    onAddAttentionClickLitener, seeMoreClickListener, onChatClickListener,
                    openMiddlePageListener, onLikePhotoListener, recommendOpenTagSearchClickListener
                )
            }, null),
            object : MultiLoadMoreDelegate() {
                override fun onLoadMore() {
                    // Requests whatever page currently holds. Only the recommendLiveData observer
                    // advances page, after applying a matching reply, so a second load-more before
                    // that reply asks for the same page again.
                    mNotedetailViewModel.loadNoteDetailRecommend(page, photoId)
                }
            },
            init = { itemBinding: ViewBinding, contentInfo: ContentInfo, position: Int ->
                imageDetailViewModel.browseAdd(contentInfo.photo?.photo_info?.id)
                RecommendNoteBinder.bind(itemBinding, contentInfo, position, recommendFromAnalysisInfo)
            },
            initEffect = { itemBinding: ViewBinding, contentInfo: ContentInfo, position: Int, payloads: List<Any> ->
                RecommendNoteBinder.bindPayloads(itemBinding, contentInfo, position, recommendFromAnalysisInfo, payloads)
            }
        )
    }

    // 推荐列表向上滚到顶后，把剩余的滚动距离交给头部
    private val mLayoutManager: LinearLayoutManager by lazy {
        object : LinearLayoutManager(context, RecyclerView.VERTICAL, false) {
            /**
             * A negative i moves the content toward the top of the list.
             */
            override fun scrollVerticallyBy(i: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
                val consumed = super.scrollVerticallyBy(i, recycler, state)
                // consumed differs from i when the list reached its top before using the whole
                // delta. For example, i = -50 with only 20 px left above gives consumed = -20.
                if (i < 0 && consumed != i) {
                    val headerView = viewBinding.headerLayout
                    val headerBehavior = headerView.behavior
                    if (headerBehavior != null) {
                        // The leftover delta (-30 in that example) goes to the header's behavior,
                        // with -scrollRange and 0 as the offset bounds. The sum of both parts is
                        // returned to the RecyclerView.
                        val i2 = i - consumed
                        // This cast holds only while the header view sits directly inside a
                        // CoordinatorLayout.
                        val parent = headerView.parent as CoordinatorLayout
                        return consumed + headerBehavior.scroll(parent, headerView, i2, -headerView.scrollRange, 0)
                    }
                }
                // Downward scrolls, and upward scrolls the list used completely, return the list's
                // own result.
                return consumed
            }
        }
    }

    /**
     * Activity-scoped, so it is shared with the host activity. Recommendation pages, photo updates
     * and collect events arrive through it.
     */
    internal val mNotedetailViewModel: NoteDetailViewModel by activityViewModels()
    private val imageDetailViewModel: ImageDetailViewModel by viewModels()
    internal val noCatchViewModel: NoCatchViewModel by viewModels()
    private val commentListViewModel: CommentListViewModel by viewModels()
    internal val behaviorViewModel: BehaviorViewModel by viewModels()
    private val userOperationViewModel: UserOperationViewModel by viewModels()
    private val deleteViewModel: DeleteViewModel by viewModels()
    /**
     * Also activity-scoped. It receives mPhotoInfos in onViewCreated and posts back positions that
     * are redrawn with payload 4.
     */
    private val mNoteTagInfoViewModel: NoteTagInfoViewModel by activityViewModels()
    private val compositeDisposable = CompositeDisposable()
    /**
     * The comment preview block. Only initPhotoRelaResponse creates it, so comment events and
     * comment like results are ignored until the full note has loaded.
     */
    private var simpleCommentViewHolder: DetailCommentsViewHolder? = null
    /**
     * Recreated on every header draw. The follow observers rebind it to redraw the author's follow
     * state.
     */
    private var photoDescViewHolder: PhotoDescViewHolder? = null
    /**
     * Created once by initPhotoAndGetRela and rebound on later draws, so onResume, onPause and
     * onDestroyView reach the instance that is on screen.
     */
    private var noteImgViewHolder: NoteHeadViewHolder? = null
    //父帖信息
    private lateinit var photoInfo: PhotoListInfo
    var isShowActivity: Boolean = false
    //帖子ID
    internal var photoId: String = ""
    var pin_id: String = ""
    /**
     * Author of the main note, set by initPhotoAndGetRela. ChatClickListener does nothing while
     * this is null.
     */
    internal var mHZUserInfo: HZUserInfo? = null
    /**
     * Filled from the pre_page argument, which is the is_feed parameter of createInstance, and
     * forwarded to page-view tracking in DoWithGio.
     */
    internal var pre_page: String = ""
    //记录滚动操作
    private var isScrolled = false
    /**
     * Next recommendation page to request, starting at 1. onLoadMore, the recommendLiveData
     * observer and refreshPhotoDetail all read or write it.
     */
    var page = 1
    /**
     * Analysis info for actions on the main note. onCreate replaces the default with a clone of
     * the fromAna argument.
     */
    internal var fromAnalysisInfo: FromAnalysisInfo = FromAnalysisInfo()
    /**
     * Clone of the same argument with act_from set to suggestPhoto. Actions started from
     * recommendation rows use it.
     */
    private var recommendFromAnalysisInfo: FromAnalysisInfo = FromAnalysisInfo()
    /**
     * The recommended contents, in the adapter's order.
     */
    private val mPhotoInfos = ArrayList<ContentInfo>()
    /**
     * Sent with every full-note request, both in onViewCreated and in refreshPhotoDetail.
     */
    private var sugg_tag: String = ""
    //金刚楼
    internal var banner_id: String? = null
    /**
     * Set when the user taps collect in the header or the bottom bar. Nothing in this class clears
     * it.
     */
    internal var hasClickCollect = false
    /**
     * Guide view that initPhotoAndGetRela creates after a delay. Tapping the guide or tapping
     * collect hides it.
     */
    internal var guideView: View? = null

    companion object {
        /**
         * Argument keys. The other keys are inline literals, which onCreate must read back with
         * the same spelling.
         */
        private const val ARG_PHOTO_ID = "photo_id"
        private const val ARG_TYPE_LAYOUT = "layout_type"
        @JvmField
        var Type_LAYOUT_FRAGMENT = "fragment"

        /**
         * Entry point for Java callers. It passes every parameter unchanged to createInstance.
         */
        @JvmStatic
        fun newInstance(_photoId: String?, pin_id: String?, sugg_tag: String?, fromAnalysisInfo: PhotoListInfo?,
                        _fromAna: FromAnalysisInfo?, pid: String?, isComm: Boolean, is_feed: String?): SingleRowNoteDetailFragment {
            return createInstance(_photoId, pin_id, sugg_tag, fromAnalysisInfo, _fromAna, pid, isComm, is_feed)
        }

        /**
         * The parameter named fromAnalysisInfo is a PhotoListInfo and is stored under photoInfo.
         * pid is stored under layout_type, and is_feed under pre_page. Null strings are stored as
         * given. onCreate turns them into empty strings, because getString with a default also
         * returns the default when the stored value is null.
         */
        fun createInstance(_photoId: String?, pin_id: String?, sugg_tag: String?, fromAnalysisInfo: PhotoListInfo?,
                           _fromAna: FromAnalysisInfo?, pid: String?, isComm: Boolean, is_feed: String?): SingleRowNoteDetailFragment {
            val fragment = SingleRowNoteDetailFragment()
            val args = Bundle()
            args.putString(ARG_PHOTO_ID, _photoId)
            // onCreate reads this argument twice and casts it without a null check, so callers
            // must supply it.
            args.putParcelable("fromAna", _fromAna)
            args.putParcelable("photoInfo", fromAnalysisInfo)
            args.putBoolean("mIsComm", isComm)
            args.putString(ARG_TYPE_LAYOUT, pid)
            args.putString("sugg_tag", sugg_tag)
            args.putString("pin_id", pin_id)
            args.putString("pre_page", is_feed)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        val args = arguments
        // Arguments are required: without them photoInfo, a lateinit, is never assigned before
        // onViewCreated reads it.
        if (args != null) {
            // The non-null cast means the fromAna argument must be present.
            fromAnalysisInfo = (args.getParcelable<FromAnalysisInfo>("fromAna") as FromAnalysisInfo)
                    .clone()
            recommendFromAnalysisInfo = (args.getParcelable<FromAnalysisInfo>("fromAna") as FromAnalysisInfo)
                    .clone()
            // Only the recommendation copy is renamed. The main copy keeps the caller's act_from.
            recommendFromAnalysisInfo.act_from = "suggestPhoto"
            // The listeners built at construction captured the default FromAnalysisInfo objects.
            // Rebuilding them here makes them use the objects just read from the arguments.
            onCheckArticleListener = OnCheckArticleListener(fromAnalysisInfo)
            onCheckRecommendArticleListener = OnCheckArticleListener(recommendFromAnalysisInfo)

            photoId = args.getString(ARG_PHOTO_ID, "")
            // A missing photoInfo argument becomes an empty PhotoListInfo.
            photoInfo = args.getParcelable("photoInfo") ?: PhotoListInfo()
            // An empty photo id argument falls back to the id inside the parcelled note. For
            // example, _photoId null with photo_info.id "42" gives photoId "42".
            if (TextUtils.isEmpty(photoId)) {
                photoId = photoInfo.photo_info?.id ?: ""
            }
            pre_page = args.getString("pre_page", "")
            sugg_tag = args.getString("sugg_tag", "")
            pin_id = args.getString("pin_id", "")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Registered here and unregistered in onDestroyView, so CommentSubmitEvent is received
        // only while the view exists.
        EventBus.getDefault().register(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The custom layout manager hands leftover upward scrolling to the header. Change
        // animations are switched off so payload updates, such as like counts, redraw in place
        // without a cross-fade.
        viewBinding.rvPhotoComment.run {
            layoutManager = mLayoutManager
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            adapter = loadMoreAdapter
        }
        // Handed over before any data arrives. mPhotoInfos is a val that later code fills and
        // clears in place and never reassigns.
        mNoteTagInfoViewModel.setContentList(mPhotoInfos)
        bindViewModel()

        // A note passed in with a counter is drawn right away. Otherwise the loading view stays
        // until photoRelaLiveData or one of the error observers completes it.
        if (photoInfo.counter != null) {
            initPhotoAndGetRela(photoInfo)
        } else {
            viewBinding.loadingView.showLoading()
        }
        // Full-note request. Its reply rebuilds the header through initPhotoRelaResponse, even
        // when the header was already drawn from the argument.
        imageDetailViewModel.getPhotoAll(photoId, fromAnalysisInfo.suggestsign, sugg_tag)
        imageDetailViewModel.getNoteFloatBanner(photoId)
        // First recommendation request. page is still 1 at this point.
        mNotedetailViewModel.loadNoteDetailRecommend(page, photoId)
    }

    var onPhotoDetailListener: OnNoteHeadClickListener = object : OnNoteHeadClickListener {
        override fun onShareClick(view: View) {
            noteShareClickListener.onClick(view)
        }

        // Builds the header's More menu. Texts and icons are added in pairs, so index i of both
        // lists describes one entry. The icon ids also serve as the action keys that
        // onOtherOperationClickListener switches on.
        override fun onMoreClick(view: View) {
            activity?.run {
                val menu_icons = arrayListOf<Int>()
                val menu_texts = arrayListOf<String>()
                val image_size = photoInfo.photo_info?.image_list?.size ?: 0
                // The original-picture entry is added only when the note has at least one image.
                if (image_size > 0) {
                    menu_texts.add(resources.getString(R.string.image_original_pic))
                    menu_icons.add(R.drawable.ic_share_eyescan)
                }
                // The author gets edit and delete and everyone else gets report, giving 2 or 3
                // entries for the author and 1 or 2 for others.
                if (isCurrentUser(photoInfo.user_info?.uid)) {
                    menu_texts.add(resources.getString(R.string.image_edit_pic))
                    menu_icons.add(R.drawable.ic_share_edit)

                    menu_texts.add(resources.getString(R.string.image_delete_pic))
                    menu_icons.add(R.drawable.ic_share_delete)
                } else {
                    menu_texts.add(resources.getString(R.string.image_report))
                    menu_icons.add(R.drawable.ic_share_report)
                }

                // The share info argument is null, so this board carries only the custom
                // operations.
                val dialog = ShareBoardDialog.newInstance(null, menu_texts, menu_icons, true)
                dialog.onOperationClickListener = onOtherOperationClickListener
                dialog.show(childFragmentManager, ShareBoardDialog::class.java.simpleName)
            }
        }

        override fun onAvatarClick(view: View) {
            // Nothing happens while the author is unknown.
            if (photoInfo.user_info != null) {
                ServiceLocator.create(AnalyticsEvents::class.java)
                    .clickUser(photoInfo.user_info?.uid, "user")
                RouteNavigator.openUserCenter(photoInfo.user_info?.uid, "photoDetail", photoInfo.photo_info?.id, "photo", fromAnalysisInfo)
            }
        }

        override fun onFollowClick(v: View) {
            onAddAttentionClickLitener.onClick(v)
        }

        override fun onLikeClick(v: View) {
            // Toggles on the current flag, where 0 means not liked. The flag and the count change
            // only when likeLiveData or dislikeLiveData reports success.
            if (photoInfo.photo_info.is_liked == 0) {
                behaviorViewModel.like("1", photoId, "", fromAnalysisInfo)
            } else {
                behaviorViewModel.dislike("1", photoId, "", fromAnalysisInfo)
            }
        }

        override fun onCollectClick(v: View) {
            // Tapping collect also hides the double-like guide.
            hasClickCollect = true
            guideView?.visibility = View.GONE
            // Same toggle for favorites. A success goes to favoritePhotoLiveData, which also opens
            // the collection dialog.
            if (photoInfo.photo_info.is_favorited == 0) {
                behaviorViewModel.favoritePhoto(photoId, fromAnalysisInfo)
            } else {
                behaviorViewModel.disLikePhoto(photoId, fromAnalysisInfo)
            }
        }

        override fun onExpandClick() {
            RouteNavigator.openImageBrowserMiddlePage(photoId)
        }

        override fun onTabSelected(tabType: Int) {
        }
    }

    /**
     * Every observer here uses viewLifecycleOwner, so observers stop with the view and are
     * attached again if the view is recreated.
     */
    private fun bindViewModel() {

        // These come from the activity-scoped view model, so another part of the activity can
        // close the collection dialog or mark this note collected.
        mNotedetailViewModel.closeCollectLiveData().observe(viewLifecycleOwner, Observer { closeCollectDilog() })
        mNotedetailViewModel.collectSuccessLiveData().observe(viewLifecycleOwner, Observer { collectSuccess() })
        // first is the response and second is the page it was requested for.
        mNotedetailViewModel.recommendLiveData.observe(viewLifecycleOwner, Observer {
            it.run {
                // second carries the page the response was requested for. A response for any other
                // page is not applied and leaves page unchanged, so a late reply after
                // refreshPhotoDetail reset page to 1 cannot be appended. An answer without data (an
                // error code) is dropped, as the error path took it before.
                if (second == page && first.data != null) {
                    // Page 1 replaces both the backing list and the adapter items. Later pages
                    // append to both, so the indices in mPhotoInfos stay equal to adapter
                    // positions.
                    if (page == 1) {
                        mPhotoInfos.clear()
                        mPhotoInfos.addAll(first.data.list)
                        loadMoreAdapter.setItems(first.data.list)
                    } else {
                        mPhotoInfos.addAll(first.data.list)
                        loadMoreAdapter.addItems(first.data.list)
                    }
                    // Advances only after a reply is applied. For example, applying page 2 makes
                    // page 3 the next onLoadMore request.
                    page++
                    if (first.data.is_over == 1) {
                        // is_over 1 ends paging. Otherwise the footer shows its loading state for
                        // the next page.
                        loadMoreAdapter.showNoMore()
                    } else {
                        loadMoreAdapter.showLoading()
                    }
                }
                // Runs for every reply, whether applied or not. An empty list collapses the
                // RecyclerView to zero height, so only the header remains.
                viewBinding.rvPhotoComment.run {
                    layoutParams = layoutParams.apply {
                        height = if (mPhotoInfos.isNotEmpty()) LinearLayout.LayoutParams.MATCH_PARENT else 0
                    }
                }

                // Tells the header whether content follows it, passing clHeader's height minus the
                // bottom action bar's height.
                viewBinding.headerLayout.setEmptyContent(mPhotoInfos.isEmpty(), viewBinding.clHeader.height - viewBinding.bAction.height)
            }
        })

        // A failed load leaves page unchanged, so a retry asks for the same page.
        mNotedetailViewModel.errorLiveData.observe(viewLifecycleOwner, Observer {
            viewBinding.headerLayout.setEmptyContent(mPhotoInfos.isEmpty(), viewBinding.clHeader.height - viewBinding.bAction.height)

            loadMoreAdapter.showLoadError()
        })

        // A null value triggers refreshPhotoDetail. A non-null value goes to every recommendation
        // row with the same id, which gets the new photo_info and a full rebind.
        mNotedetailViewModel.photoInfoLiveData().observe(viewLifecycleOwner, Observer { photoInfo ->
            if (photoInfo == null) {
                refreshPhotoDetail()
            } else {
                mPhotoInfos.forEachIndexed { index, info ->
                    if (TextUtils.equals(info.photo.photo_info?.id, photoInfo.id)) {
                        info.photo.photo_info = photoInfo
                        loadMoreAdapter.notifyItemChanged(index)
                    }

                }
            }
        })

        imageDetailViewModel.contentLiveData.observe(viewLifecycleOwner, Observer {
            val data = it.data
            initFloatBanner(data!!.banner_list, data.position_type!!)
        })

        imageDetailViewModel.photoRelaLiveData.observe(viewLifecycleOwner, Observer {
            // The loading view is completed even when the reply carries no data. The header is
            // rebuilt only when data exists.
            viewBinding.loadingView.loadingComplete()
            it.data?.apply { initPhotoRelaResponse(this) }
        })

        mNoteTagInfoViewModel.positionLiveData.observe(viewLifecycleOwner, Observer {
            // A null position is ignored. Any other position is rebound with payload 4.
            loadMoreAdapter.notifyItemChanged(it ?: return@Observer, 4)
        })

        deleteViewModel.photoLiveData.observe(viewLifecycleOwner, Observer { pair ->
                ToastUtil.show(context, "删除成功")
                // Deleting the open note sends the broadcast with should_refresh true, finishes
                // the activity, and posts a UserManagerBean with the deleted id.
                if (TextUtils.equals(pair.second, photoId)) {
                    activity?.run {
                        Intent("com.zhuqu.m.TabHostChangeRecevied").run {
                            putExtra("should_refresh", true)
                            sendBroadcast(this)
                        }
                        finish()
                    }
                    EventBus.getDefault().post(UserManagerBean(UserManagerBean.TYPE_PHOTO, pair.second))
                } else {
                    // Iterates over a copy because matching entries are removed from mPhotoInfos
                    // inside the loop. Removing from the list being iterated would throw
                    // ConcurrentModificationException. Each match is removed from both the adapter
                    // and mPhotoInfos so they stay aligned.
                    mPhotoInfos.toList().forEachIndexed { _, info ->
                        if (TextUtils.equals(info.photo.photo_info?.id, pair.second)) {
                            loadMoreAdapter.removeItem(info)
                            mPhotoInfos.remove(info)
                        }
                    }

                }
            })
        behaviorViewModel.dislikeLiveData.observe(viewLifecycleOwner, Observer { data ->
                val second = data.second
                // A result for the main note updates photoInfo and redraws the bottom bar. Any
                // other id goes to both the comment block and the recommendation rows.
                if (TextUtils.equals(second, photoInfo.photo_info?.id)) {
                    photoInfo.photo_info?.is_liked = 0
                    // For example, a like count of 12 becomes 11.
                    photoInfo.counter?.like = photoInfo.counter?.like?.minus(1) ?: 0
                    viewBinding.bAction.initRactiveOperation(photoInfo, false)
                } else {
                    simpleCommentViewHolder?.refreshComment(second, false)
                    // updateLikeState returns -1 when no recommended note has this id, and then
                    // nothing is redrawn.
                    val position = updateLikeState(second, 0)
                    if (position >= 0) {
                        loadMoreAdapter.notifyItemChanged(position, 3)
                    }
                }
            })

        behaviorViewModel.likeLiveData.observe(viewLifecycleOwner, Observer { data ->
                val second = data.second
                if (TextUtils.equals(second, photoInfo.photo_info?.id)) {
                    photoInfo.photo_info?.is_liked = 1
                    photoInfo.counter?.like = photoInfo.counter?.like?.plus(1) ?: 0
                    viewBinding.bAction.initRactiveOperation(photoInfo, false)
                    // Like tracking for the main note is sent here on success. A recommended note
                    // is tracked only when a matching row is found.
                    ServiceLocator.create(AnalyticsEvents::class.java)
                        .likeContent(photoInfo.photo_info?.id, "note")
                } else {
                    simpleCommentViewHolder?.refreshComment(second, true)
                    val position = updateLikeState(second, 1)
                    if (position >= 0) {
                        ServiceLocator.create(AnalyticsEvents::class.java)
                            .likeContent(mPhotoInfos[position].photo.photo_info.id, "note")
                        loadMoreAdapter.notifyItemChanged(position, 3)
                    }
                }
            })

        behaviorViewModel.favoritePhotoLiveData.observe(viewLifecycleOwner, Observer { data ->
                    val second = data.second
                    // Stays null when the id matches neither the main note nor any photo-type row.
                    // The collection dialog is then opened with null analysis info.
                    var analysisInfo: FromAnalysisInfo? = null
                    if (!TextUtils.equals(photoInfo.photo_info?.id, second)) {
                        for ((index, contentInfo) in mPhotoInfos.withIndex()) {
                            // type 0 marks rows that hold a photo. Only the first match is updated
                            // before the loop breaks.
                            if (contentInfo.type == 0 && TextUtils.equals(contentInfo.photo.photo_info.id, second)) {
                                contentInfo.photo.photo_info.is_favorited = 1
                                contentInfo.photo.counter.favorite++
                                analysisInfo = FromAnalysisInfo().apply {
                                    // A fresh object is built for each result, so this row's
                                    // suggestsign never lands on the shared recommendation info.
                                    act_from = recommendFromAnalysisInfo.act_from
                                    suggestsign = contentInfo.photo.photo_info.suggestsign
                                }
                                ServiceLocator.create(AnalyticsEvents::class.java).collectContent(contentInfo.photo.photo_info.id, "note")
                                loadMoreAdapter.notifyItemChanged(index, 3)
                                break
                            }
                        }
                    } else {
                        // The main note uses its own analysis info. A missing favorite count is
                        // treated as 0, so null becomes 1.
                        analysisInfo = fromAnalysisInfo
                        photoInfo.photo_info?.is_favorited = 1
                        photoInfo.counter?.favorite = (photoInfo.counter?.favorite ?: 0) + 1
                        viewBinding.bAction.initRactiveOperation(photoInfo, false)
                        ServiceLocator.create(AnalyticsEvents::class.java).collectContent(photoInfo.photo_info?.id, "note")
                    }

                    // The collection dialog opens after every favorite success, whether for the
                    // main note or a recommendation.
                    DialogUtil.showCollectionDialog(childFragmentManager, context, data.first, second, analysisInfo)
                })
        behaviorViewModel.disLikePhotoLiveData.observe(viewLifecycleOwner, Observer { data ->
                val second = data.second
                if (TextUtils.equals(photoInfo.photo_info?.id, second)) {
                    photoInfo.photo_info?.is_favorited = 0
                    photoInfo.counter?.favorite = (photoInfo.counter?.favorite ?: 0) - 1
                    viewBinding.bAction.initRactiveOperation(photoInfo, false)
                } else {
                    // Unlike the favorite path, every matching photo row is updated here, not only
                    // the first one.
                    mPhotoInfos.forEachIndexed { index, info ->
                        if (info.type == 0 && TextUtils.equals(info.photo.photo_info.id, second)) {
                            info.photo.photo_info.is_favorited = 0
                            info.photo.counter.favorite--
                            loadMoreAdapter.notifyItemChanged(index, 3)
                        }
                    }
                }
            })

        userOperationViewModel.followResult.observe(viewLifecycleOwner, Observer { data ->
                val first = data.first
                val second = data.second
                // Follow state lives on the main note's author and on each recommendation by that
                // author. Both are patched because one user can appear on several rows.
                if (TextUtils.equals(photoInfo.user_info?.uid, second)) {
                    photoInfo.user_info?.is_follow_new = first.data.is_follow_new
                    // Rebinding the description block redraws its follow button.
                    photoDescViewHolder?.bindData(photoInfo)
                }

                mPhotoInfos.forEachIndexed { index, info ->
                    if (TextUtils.equals(info.photo.user_info.uid, second)) {
                        info.photo.user_info.is_follow_new = first.data.is_follow_new
                        // Each row by that user is rebound with payload 1.
                        loadMoreAdapter.notifyItemChanged(index, 1)
                    }
                }

                // The toast and the follow tracking are sent whichever rows matched.
                ToastUtil.show(context, "关注成功")
                ServiceLocator.create(AnalyticsEvents::class.java)
                    .followUser(second, "user")
            })

        userOperationViewModel.unFollowResult.observe(viewLifecycleOwner, Observer { data ->
                val first = data.first
                val second = data.second
                if (TextUtils.equals(photoInfo.user_info?.uid, second)) {
                    photoInfo.user_info?.is_follow_new = first.data.is_follow_new
                    photoDescViewHolder?.bindData(photoInfo)
                }

                mPhotoInfos.forEachIndexed { index, info ->
                    if (TextUtils.equals(info.photo.user_info.uid, second)) {
                        info.photo.user_info.is_follow_new = first.data.is_follow_new
                        loadMoreAdapter.notifyItemChanged(index, 1)
                    }
                }
            })

        // These error paths only end the loading view. They leave data and page untouched.
        userOperationViewModel.errorLiveData.observe(viewLifecycleOwner, Observer { viewBinding.loadingView.loadingComplete() })
        imageDetailViewModel.photoAllErrorLiveData.observe(viewLifecycleOwner, Observer { viewBinding.loadingView.loadingComplete() })
        commentListViewModel.loadErrorLiveData.observe(viewLifecycleOwner, Observer { viewBinding.loadingView.loadingComplete() })
    }

    /**
     * Runs on the main thread for each submitted comment. Only comments for this note reach the
     * preview block, and none arrive before the block exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshSimpleComments(commentsEvent: CommentSubmitEvent) {
        if (TextUtils.equals(commentsEvent.pid, photoId)) {
            simpleCommentViewHolder?.appendComment(commentsEvent.info)
        }
    }

    /**
     * Draws the header from a PhotoListInfo: the bottom bar, an optional guide, the toolbar
     * buttons, the image holder and the description holder, plus the listeners that show the share
     * view once the header scrolls away. onViewCreated calls it with the argument note, and
     * initPhotoRelaResponse calls it again after emptying llContent. A null info does nothing.
     */
    fun initPhotoAndGetRela(info: PhotoListInfo?) {
        info?.let {
            mHZUserInfo = it.user_info
            with(viewBinding) {
                // Passed true on this header draw. The observers pass false when they refresh
                // state later.
                bAction.initRactiveOperation(it, true)
                // The guide is scheduled only for notes not yet favorited whose author fails
                // HZUserInfo.isDesignerIncludeCompany. The current-user check happens when the
                // delay ends.
                if (info.photo_info?.is_favorited == 0 && !HZUserInfo.isDesignerIncludeCompany(info.user_info)) {
                    bAction.postDelayed(Runnable {
                        // Checked inside the delayed runnable, so the note's owner never sees the
                        // guide.
                        if (!isCurrentUser(it.user_info?.uid)) {
                            guideView = GuideViewFactory.showDoubleLikeGuide(activity, bAction)
                            guideView?.setOnClickListener { v ->
                                v.visibility = View.GONE
                            }
                        }
                    }, GuideViewFactory.getGuideDelay())
                }

                // A deleted note skips all header wiring and shows the empty state instead.
                if (!info.is_del) {
                    bAction.setiBottomActionClickListener(object : IBottomActionClickListener {
                        fun onChatClick() {
                            onChatClickListener.onClick(bAction)
                        }

                        override fun onLikeClick(view: View) {
                            // info is the PhotoListInfo passed in, which is photoInfo at call
                            // time, so flag changes the observers make in place are seen here.
                            if (info.photo_info.is_liked == 0) {
                                behaviorViewModel.like("1", info.photo_info.id, "", fromAnalysisInfo)
                            } else {
                                behaviorViewModel.dislike("1", info.photo_info.id, "", fromAnalysisInfo)
                            }
                        }

                        override fun onGoodsClick(view: View) {
                            // Scrolls the recommendation list down by 20000 pixels and records
                            // that a scroll happened.
                            isScrolled = true
                            rvPhotoComment.smoothScrollBy(0, 20000)
                        }

                        override fun onCommentClick(view: View) {
                            openCommentActivity(true)
                        }

                        override fun onCollectClick(view: View) {
                            onPhotoDetailListener.onCollectClick(view)
                        }

                        fun onClickPhotographer() {
                            RouteNavigator.openUserCenter(info.user_info?.uid, "photoDetail", info.photo_info?.id, "photo", fromAnalysisInfo)
                        }

                        fun shouldLimitWordNum(): Boolean = false
                    })
                    // The toolbar buttons route through onPhotoDetailListener, so they behave like
                    // the header's share, more and avatar actions.
                    headTabLayout.ivRight.setOnClickListener { onPhotoDetailListener.onShareClick(it) }
                    headTabLayout.ivRight2.setOnClickListener { onPhotoDetailListener.onMoreClick(it) }
                    headTabLayout.ivRight.setImageResource(R.mipmap.ich_share_b)
                    headTabLayout.ivRight2.setImageResource(R.mipmap.ich_more_b)
                    headTabLayout.setUserClick { onPhotoDetailListener.onAvatarClick(it) }
                    headTabLayout.findViewById<View>(R.id.iv_left)?.setOnClickListener { activity?.onBackPressed() }
                    // The image holder is built once and rebound on later calls, keeping a single
                    // instance for the video lifecycle calls.
                    if (noteImgViewHolder == null) {
                        noteImgViewHolder = NoteHeadViewHolder(
                            LayoutInflater.from(context).inflate(R.layout.item_note_img_layout, llContent, false),
                            onPhotoDetailListener
                        )
                        noteImgViewHolder?.bindPhotoInfo(it)
                    } else {
                        noteImgViewHolder?.bindPhotoInfo(it)
                    }
                    noteImgViewHolder?.playVideo()
                    // addView needs itemView to have no parent. This holds because
                    // initPhotoRelaResponse empties llContent before calling this function again.
                    llContent.addView(noteImgViewHolder?.itemView)

                    // Unlike the image holder, the description holder is recreated on each call
                    // and replaces the stored reference.
                    photoDescViewHolder = PhotoDescViewHolder(
                        ItemNoteDescriptionAndTagsBinding.inflate(layoutInflater, llContent, false),
                        onCheckWikiListener, onAddAttentionClickLitener, onStoreClickListener,
                        object : OnPhotoDescViewClickListener {
                            override fun onDiaryBookClick(diaryBook: UserDiaryBook) {
                                RouteNavigator.toDecorateDiaryDetail(diaryBook.diaryBookId, photoId, diaryBook.statSign, "photoDetail")
                            }

                            override fun onBannerArticleClick(articleInfo: BannerArticleInfo, typeName: String) {
                                RouteNavigator.openArticle("photoDetail", null, articleInfo.aid, fromAnalysisInfo, false, "")
                            }
                        }
                    )
                    photoDescViewHolder?.bindData(it)
                    llContent.addView(photoDescViewHolder?.itemView)

                    // Any downward scroll of the list shows the share view in the toolbar.
                    rvPhotoComment.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                            super.onScrolled(recyclerView, dx, dy)
                            if (dy > 0) {
                                headTabLayout.setShareViewVisible(View.VISIBLE)
                            }
                        }
                    })
                    // A fling the header cannot use hides the share view and counts as a scroll.
                    headerLayout.setOnHeaderFlingUnConsumedListener {
                        headTabLayout.setShareViewVisible(View.GONE)
                        isScrolled = true

                    }
                    headerLayout.addOffsetChangedListener(object : HHZHeaderView.OnOffsetChangedListener {
                        override fun onOffsetChanged(headerView: HHZHeaderView, offset: Float) {
                            // An offset at or below -scrollRange means the header is fully
                            // collapsed. For example, with scrollRange 600 the share view appears
                            // from offset -600 on.
                            if (offset <= -headerView.scrollRange && info.photo_info != null) {
                                headTabLayout.setShareViewVisible(View.VISIBLE)
                                isScrolled = true
                            } else {
                                headTabLayout.setShareViewVisible(View.GONE)
                            }
                        }

                    })
                    // The white toolbar and the bottom bar become visible only on this non-deleted
                    // path.
                    setHeaderAndBottomActionVisible(true)
                } else {
                    loadingView.loadingComplete()
                    loadingView.showHhzEmpty(R.mipmap.pictures_blank, "图片已被删除")
                }

            }
        }
    }

    /**
     * Handles the full-note reply, and the order matters. llContent is emptied first so the header
     * holders can be added again. photoInfo is replaced before initPhotoAndGetRela draws from it.
     * The comment preview is added last so it sits under the description.
     */
    private fun initPhotoRelaResponse(rela: PhotoRelaInfo) {
        viewBinding.llContent.removeAllViews()
        photoInfo = rela.photoListInfo
        initPhotoAndGetRela(photoInfo)
        DoWithGio(photoInfo, rela.noteTagEntity)
        simpleCommentViewHolder = DetailCommentsViewHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.detailnew_item_simple_comments, viewBinding.llContent, false)
        )
        // This local object shadows the field inside the comment listener. Comment likes use it,
        // with pid set to this note's id.
        val fromAnalysisInfo = FromAnalysisInfo()
        fromAnalysisInfo.act_from = this.fromAnalysisInfo.act_from
        fromAnalysisInfo.act_params?.set("pid", photoInfo.photo_info.id)
        simpleCommentViewHolder?.setCommentListener(object : DetailCommentsViewHolder.CommentActionListener {
            override fun onMoreClick() {
                // Passes false, so the comment screen opens without focusing input, unlike the
                // bottom bar's comment button.
                openCommentActivity(false)
                (activity as SingleRowPhotoDetailsActivity?)?.waterAction?.setReady(true)
            }

            override fun onCommentLike(commentInfo: CommentInfo) {
                // Comment likes use type 11 and the comment id. Results come back through the same
                // like and dislike observers as note likes.
                if (commentInfo.comment.is_like == 1) {
                    behaviorViewModel.dislike("11", photoId, commentInfo.comment.id,
                        fromAnalysisInfo)
                } else {
                    behaviorViewModel.like("11", photoId, commentInfo.comment.id,
                        fromAnalysisInfo)
                    ServiceLocator.create(AnalyticsEvents::class.java)
                        .likeComment(photoInfo.photo_info.id, "note", commentInfo.comment.id, "comment")
                }
            }

            override fun onCommentReply(model: CommentInfo, commentId: String?) {
                onReplyClick(model)
            }

            override fun onCommentEdit(model: CommentInfo?) {
                // Edit opens a reply to the note itself, with no target comment.
                onReplyClick(null)
            }

            override fun onCommentShare(shareInfo: CommentInfo?) {
            }

            fun onUserClick(commentInfo: CommentInfo) {
                ServiceLocator.create(AnalyticsEvents::class.java)
                    .clickCommentUser(photoInfo.photo_info.id, "note", commentInfo.comment.id, "user")
                RouteNavigator.openUserCenter(commentInfo.user_info.uid, "photoDetail", commentInfo.comment.id,
                    "answer", fromAnalysisInfo)
            }

            fun onReplyClick(info: CommentInfo?) {
                // A reply to one's own comment is ignored.
                if (info != null && isCurrentUser(info.user_info.uid)) {
                    return
                }
                // Copies the main act_params into a new FromAnalysisInfo and adds aid set to this
                // note's id.
                val fromAnalysisInfo = FromAnalysisInfo().apply {
                    act_from = this@SingleRowNoteDetailFragment.fromAnalysisInfo.act_from
                    act_params.putAll(this@SingleRowNoteDetailFragment.fromAnalysisInfo.act_params)
                    act_params["aid"] = photoInfo.photo_info.id
                }
                if (info != null) {
                    ServiceLocator.create(AnalyticsEvents::class.java).replyComment(photoInfo.photo_info.id, "note",
                        info.comment.id, "user")
                    RouteNavigator.openCommentReply("photoDetail", photoId, info.user_info.nick, "11", fromAnalysisInfo, info.comment.id)
                } else {
                    RouteNavigator.openCommentReply("photoDetail", photoId, "", "11", fromAnalysisInfo, "")
                }
            }

            override fun onCommentOpen(info: CommentInfo?) {
                if (info != null) {
                    ServiceLocator.create(AnalyticsEvents::class.java).openReplies(
                        info.comment.id, "note", info.child.list[0].comment.id, "comment")
                    RouteNavigator.toReplyCommentPublish("photoDetail", photoId, info.comment.id, "", fromAnalysisInfo)
                }
            }

            fun onSecondUserClick(commentInfo: CommentInfo, uid: String) {
                ServiceLocator.create(AnalyticsEvents::class.java)
                    .clickWithParent("photodetail_comments_ownersecond", uid, "user", photoInfo.photo_info.id, "note")
                RouteNavigator.openUserCenter(uid, "photoDetail", null, null, null)
            }
        })
        // A missing is_over counts as 1, and a missing comment count counts as 0.
        simpleCommentViewHolder?.bindComments(rela.base_comments?.list, rela.base_comments?.is_over ?: 1,
            photoInfo.counter?.comments ?: 0)

        simpleCommentViewHolder?.itemView?.apply { viewBinding.llContent.addView(this) }
        // Records a browse for the main note once the full reply has been applied.
        imageDetailViewModel.browseAdd(photoId)
    }

    /**
     * focus is forwarded to the comment screen. The bottom bar passes true and the comment block's
     * more button passes false.
     */
    internal fun openCommentActivity(focus: Boolean) {
        val commentFromAnalysisInfo = FromAnalysisInfo().apply {
            act_from = fromAnalysisInfo.act_from
            // aid is written after the copy, so it overrides any aid already in the main
            // act_params.
            act_params.putAll(fromAnalysisInfo.act_params)
            act_params["aid"] = photoInfo.photo_info.id
        }
        ServiceLocator.create(AnalyticsEvents::class.java)
            .openComment(photoInfo.photo_info.id, "note")
        RouteNavigator.openComment("photoDetail", photoId, focus, "11", commentFromAnalysisInfo, null)
    }

    /**
     * When visible, the toolbar is white and the bottom bar shows. Otherwise the toolbar is
     * transparent, its share view is hidden and the bottom bar is gone.
     */
    internal fun setHeaderAndBottomActionVisible(visible: Boolean) {

        viewBinding.run {
            if (visible) {
                headTabLayout.setBg(R.color.white)
                bAction.visibility = View.VISIBLE
            } else {
                headTabLayout.setBg(android.R.color.transparent)
                headTabLayout.setShareViewVisible(View.GONE)
                bAction.visibility = View.GONE
            }
        }
    }

    /**
     * Reloads the note and restarts the recommendations. mPhotoInfos and the adapter are emptied
     * together so their positions stay aligned.
     */
    fun refreshPhotoDetail() {
        imageDetailViewModel.getPhotoAll(photoInfo.photo_info.id, fromAnalysisInfo.suggestsign, sugg_tag)
        // Must come before loadNoteDetailRecommend so the request asks for page 1 and the
        // observer's page check expects 1.
        page = 1
        mPhotoInfos.clear()
        loadMoreAdapter.setItems(null)
        mNotedetailViewModel.loadNoteDetailRecommend(page, photoId)
    }

    fun closeCollectDilog() {
        // Dismisses every CollectionDialog among the child fragments. It allows state loss so it
        // also works after state has been saved.
        childFragmentManager.fragments.forEach { (it as? CollectionDialog)?.dismissAllowingStateLoss() }
    }

    fun collectSuccess() {
        photoInfo.photo_info.is_favorited = 1
        // For example, a favorite count of 7 becomes 8.
        photoInfo.counter.favorite++
        viewBinding.bAction.initRactiveOperation(photoInfo, false)
    }

    override fun onResume() {
        super.onResume()
        // Video follows the fragment's visible lifecycle: it plays in onResume and pauses in
        // onPause.
        noteImgViewHolder?.playVideo()
    }

    override fun onPause() {
        super.onPause()
        noteImgViewHolder?.pauseVideo()
    }

    override fun onDetach() {
        super.onDetach()
        // Disposed when the fragment detaches from its activity, which comes after the view has
        // been destroyed.
        compositeDisposable.dispose()
    }

    override fun onDestroyView() {
        // Matches the register call in onCreateView.
        EventBus.getDefault().unregister(this)
        viewBinding.headerLayout.release()
        // Video analytics are finished before super.onDestroyView runs.
        noteImgViewHolder?.finishVideoAnalytics()
        super.onDestroyView()
    }

    /** Sets the like state of the recommended note with this id; returns its position or -1. */
    private fun updateLikeState(id: String, isLiked: Int): Int {
        // Searches only photo-type rows (type 0), and the first match wins. For example, like 5
        // with isLiked 1 becomes 6, and with 0 becomes 4. A null counter leaves the count
        // unchanged.
        val position = mPhotoInfos.indexOfFirst { it.type == 0 && TextUtils.equals(it.photo?.photo_info?.id, id) }
        if (position >= 0) {
            val photo = mPhotoInfos[position].photo
            photo.photo_info.is_liked = isLiked
            photo.counter?.let { it.like += if (isLiked == 1) 1 else -1 }
        }
        return position
    }

    fun delPhoto(id: String) {
        // The result arrives in deleteViewModel.photoLiveData, which either leaves the screen or
        // removes a recommendation row.
        deleteViewModel.deletePhoto(id)
    }

    private fun getFromAna(id: String): FromAnalysisInfo {
        // The main note's id gets the main analysis info and any other id gets the recommendation
        // info. Both results are shared fields, so callers that change them change those fields.
        return if (TextUtils.equals(id, photoId)) fromAnalysisInfo else recommendFromAnalysisInfo
    }

    ///帖子头部分享事件
    private val noteShareClickListener = View.OnClickListener { v ->
        val shareInfoWithAna = ShareInfoWithAna()
        // Share settings for the main note, which the header toolbar and onShareClick use.
        shareInfoWithAna.event = "photodetail_tops_share"
        shareInfoWithAna.type = "note"
        shareInfoWithAna.value = photoInfo.photo_info.id
        shareInfoWithAna.shareInfo = photoInfo.share_info
        shareInfoWithAna.fromAnalysisInfo = fromAnalysisInfo
        //话题参数
        if (photoInfo.photo_info?.topic != null) {
            if (!TextUtils.isEmpty(photoInfo.photo_info?.topic?.id)) {
                shareInfoWithAna.topicId = photoInfo.photo_info?.topic?.id
            }
        }
        // The view must carry an Int under share_type. 0 opens the share board with the image the
        // image holder reports as visible. Any other value shares straight to that platform.
        val type = v.getTag(R.id.share_type) as Int
        if (type == 0) {
            // If the holder is missing or reports no visible image, the share goes out without
            // picId and picUrl.
            noteImgViewHolder?.getVisibleImage(photoInfo)?.apply {
                shareInfoWithAna.picId = this.pic_id
                shareInfoWithAna.picUrl = this.pic_url
            }

            val dialogFragment = ShareBoardDialog.newInstance(shareInfoWithAna, null, null, false, false)
            dialogFragment.onOperationClickListener = onOtherOperationClickListener
            dialogFragment.show(childFragmentManager, ShareBoardDialog::class.java.simpleName)
        } else {
            ShareHelper.shareToPlatform(shareInfoWithAna, type)
        }
    }

    /**
     * Expands a recommendation's text, but only when the note is collapsed and the row knows its
     * position. It then marks the text as fully shown, rebinds with payload 2 and records a
     * browse.
     */
    val seeMoreClickListener = View.OnClickListener { v ->
        val contentInfo = v.getTag(R.id.tag_item) as? ContentInfo
                ?: return@OnClickListener
        val info = contentInfo.photo?.photo_info ?: return@OnClickListener
        // A missing position tag becomes -1, which stops the expansion.
        val position: Int = v.getTag(R.id.tag_position) as? Int ?: -1
        if (info.isCollaps && position >= 0) {
            info.isShowAllText = true
            loadMoreAdapter.notifyItemChanged(position, 2)
            imageDetailViewModel.browseAdd(info.id)
        }
    }

    /**
     * Handles the custom entries of the share board. The tag is the icon id added in onMoreClick,
     * so a new menu entry needs a matching branch here.
     */
    var onOtherOperationClickListener: View.OnClickListener = View.OnClickListener { otherOperationItemView ->
        when (otherOperationItemView.getTag(R.id.tag_item) as Int) {
            R.drawable.ic_share_delete -> {
                // Notes with is_relevance 1 get their own confirm message. The other branch picks
                // one of two messages based on the user's permission. Both confirm buttons delete
                // photoId, the open note.
                if (photoInfo.photo_info != null && photoInfo.photo_info?.is_relevance == 1) {
                    activity?.apply {
                        AlertDialog.Builder(this, R.style.HHZAlerDialogStyle)
                            .setTitle(this@SingleRowNoteDetailFragment.getString(R.string.prompt))
                            .setMessage(R.string.delete_pic_confirm)
                            .setNegativeButton(R.string.cancel) { _, _ -> }
                            .setPositiveButton(R.string.delete) { _, _ -> delPhoto(photoId) }.create().show()
                    }
                } else {
                    activity?.apply {
                        AlertDialog.Builder(this, R.style.HHZAlerDialogStyle)
                            .setTitle(this@SingleRowNoteDetailFragment.getString(R.string.prompt))
                            .setMessage(if (hasPermission("user_permission_delete_note_normal_hint_message")) R.string.delete_confirm else R.string.delete_minus_intergal_confirm)
                            .setNegativeButton(R.string.cancel) { _, _ -> }
                            .setPositiveButton(R.string.delete) { _, _ -> delPhoto(photoId) }.create().show()
                    }
                }

            }
            R.drawable.ic_share_eyescan -> {
                ServiceLocator.get(AnalysisEvents::class.java).saveImage(photoInfo.photo_info.id, "note")
                // Proceeds only when RouteNavigator.needLogin() returns false. Edit and report use
                // the same check.
                if (!RouteNavigator.needLogin()) {
                    // If the first lookup returns null, a second lookup with a different last
                    // argument is tried.
                    val url = getPicUrlById(photoInfo.photo_info.image_list, photoInfo.photo_info.pin_pic_id, 4)
                            ?: getPicUrlById(photoInfo.photo_info.image_list, photoInfo.photo_info.pin_pic_id, 1)
                    // The author's nick is passed as the watermark only when the author has
                    // is_watermarking 1. Otherwise an empty string is passed.
                    ImgActivity.LaunchImgActivity(
                        activity, url, photoInfo.photo_info.id, photoInfo.user_info.uid
                    , if (null != photoInfo.user_info && photoInfo.user_info.is_watermarking == 1) photoInfo.user_info.nick else "")
                }
            }
            R.drawable.ic_share_edit -> if (!RouteNavigator.needLogin()) {
                val entry = EntryParams()
                entry.setPhotoInfo(photoInfo.photo_info)
                entry.setWhat(3)
                entry.setSecondEdit(true)
                // Opens the publisher in second-edit mode for this note, with 22 as the request
                // code.
                activity?.run { RouteNavigator.toPublishNote("photoDetail", entry, this, this@SingleRowNoteDetailFragment, 22) }
            }
            R.drawable.ic_share_report -> {
                if (!RouteNavigator.needLogin()) {
                    RouteNavigator.openReport("photoDetail", "photo_id:" + photoInfo.photo_info.id, "", false)
                }
            }
        }
    }

    var onLikePhotoListener: BaseDoubleClickListener = object : BaseDoubleClickListener() {
        override fun onSingleClick(v: View?) {
        }

        // A double tap only ever likes. It never unlikes a note that is already liked.
        override fun onDoubleClick(v: View?) {
            v ?: return
            val info = v.getTag(R.id.tag_item) as? PhotoListInfo ?: return
            val photoId = info.photo_info.id
            val mFromAnalysisInfo = getFromAna(photoId)

            if (info.photo_info.is_liked == 0) {
                // getFromAna returns a shared field, so clickType is set for this call only and
                // cleared right after, keeping other actions from carrying double_click.
                mFromAnalysisInfo.clickType = "double_click"
                behaviorViewModel.like("1", photoId, "", mFromAnalysisInfo)
                mFromAnalysisInfo.clickType = ""
                ServiceLocator.create(AnalyticsEvents::class.java).doubleClickLike(info.photo_info.id, "note")
            }
        }
    }
    var openMiddlePageListener: View.OnClickListener = View.OnClickListener { v ->
        val info = v.getTag(R.id.tag_item) as? PhotoListInfo ?: return@OnClickListener
        val photoId = info.photo_info.id
        val mFromAnalysisInfo = getFromAna(photoId)

        // Logs an image open, then opens the middle image browser for the tagged note.
        ServiceLocator.create(AnalyticsEvents::class.java).openImage(photoId, "pic")
        RouteNavigator.openImageBrowserMiddlePage(photoId)
    }
    val openTagSearchClickListener = OpenTagListener("photoDetail", fromAnalysisInfo)

    /**
     * Lazy, so it is created when a holder first needs it, after onCreate has set
     * recommendFromAnalysisInfo.
     */
    val recommendOpenTagSearchClickListener by lazy { OpenTagListener("photoDetail", recommendFromAnalysisInfo) }

    /**
     * Chats with the main note's author; see ChatClickListener.
     */
    var onChatClickListener: View.OnClickListener = ChatClickListener(this)

    /**
     * The ContentInfo is read from the share_type tag. Type 1 opens an article, 0 a photo detail
     * and 5 a blank detail. Other types only report the click.
     */
    var guideClickListener: View.OnClickListener = View.OnClickListener { v ->
        val entity = v.getTag(R.id.share_type) as? ContentInfo ?: return@OnClickListener
        AnalysisReporter.reportStatSignClick(entity.statSign)
        when (entity.type) {
            1 -> {
                RouteNavigator.openArticle("photoTag", null, entity.article.article_info.aid, fromAnalysisInfo, false, entity.statSign)
            }
            0 -> {
                RouteNavigator.openPhotoDetail(entity.photo.photo_info.id, entity.photo, false, "photoTag", fromAnalysisInfo, entity.statSign)
            }

            5 -> {
                RouteNavigator.toBlankDetailWithStatSign("photoTag", entity.blank.blank_info.bid, false, fromAnalysisInfo, entity.statSign)
            }
        }
    }
    /**
     * The id tag names the note the goods belong to and selects the analysis info through
     * getFromAna. A missing tag becomes an empty string, which gets the recommendation info unless
     * photoId is also empty.
     */
    var onCheckWikiListener: View.OnClickListener = View.OnClickListener { view ->

            val id = view.getTag(R.id.id) as? String ?: ""
            val fromAnalysisInfo = getFromAna(id)
            val info = view.getTag(R.id.tag_item) as MallGoodsInfo
            // The brand image opens the brand's user center. Any other view is a goods click: it
            // is tracked with a 1-based position (position 0 reports 1) and then jumps to the
            // wiki.
            if (view.id == R.id.iv_brand) {
                RouteNavigator.openUserCenter(info.brand_info.id, "photoDetail", null, null, fromAnalysisInfo)
            } else {
                val position = view.getTag(R.id.tag_position) as Int
                ServiceLocator.create(AnalyticsEvents::class.java)
                    .clickWithParent("photodetail_main_goods", info.id, "wiki", id, "note")
                ServiceLocator.get(AnalysisEvents::class.java)
                    .clickRelatedGoods("photo_rela_goods", id, "photo", info.id, "goods", position + 1)
                info.jumpToWiki("photoDetail", fromAnalysisInfo?.act_from ?: "", id, fromAnalysisInfo)
            }

        }
    var onStoreClickListener: View.OnClickListener = View.OnClickListener { view ->
        RouteNavigator.openUserCenter((view.getTag(R.id.tag_item) as StoreInfo).uid, "photoDetail", null, null, fromAnalysisInfo)
    }
    /**
     * onCreate replaces these two article listeners. The recommend variants use
     * recommendFromAnalysisInfo.
     */
    var onCheckArticleListener: OnCheckArticleListener = OnCheckArticleListener(fromAnalysisInfo)

    var onCheckRecommendArticleListener: OnCheckArticleListener = OnCheckArticleListener(recommendFromAnalysisInfo)
    var onCheckDiaryListener: OnCheckDiaryListener = OnCheckDiaryListener(context, fromAnalysisInfo)
    var onCheckRecommendDiaryListener: OnCheckDiaryListener = OnCheckDiaryListener(context, recommendFromAnalysisInfo)

    /**
     * Report menu for recommendation rows; see RecommendMoreClickListener.
     */
    private val recommendMoreClickListener = RecommendMoreClickListener(this)
    /**
     * Toggles favorite on a recommendation. A success returns through favoritePhotoLiveData, which
     * updates the row and opens the collection dialog.
     */
    private val recommendCollectToIdeaBookListClickListener = View.OnClickListener { view ->
        val info = view.getTag(R.id.tag_item) as? PhotoListInfo ?: return@OnClickListener
        if (info.photo_info.is_favorited == 0) {
            behaviorViewModel.favoritePhoto(info.photo_info.id, recommendFromAnalysisInfo)
            ServiceLocator.create(AnalyticsEvents::class.java).collectClick("feed_favorite", info.photo_info.id, "note")
        } else {
            behaviorViewModel.disLikePhoto(info.photo_info.id, recommendFromAnalysisInfo)
        }
    }
    private val recommendLikePhotoClickListener = View.OnClickListener { view ->
        val info = view.getTag(R.id.tag_item) as? PhotoListInfo ?: return@OnClickListener
        if (info.photo_info.is_liked == 0) {
            behaviorViewModel.like("1", info.photo_info.id, "", recommendFromAnalysisInfo)
        } else {
            behaviorViewModel.dislike("1", info.photo_info.id, "", recommendFromAnalysisInfo)
        }
    }
    /**
     * Shares a recommended note through the share board, using the recommendation analysis info.
     */
    private val recommendShareClickListener = View.OnClickListener { view ->
        val info = view.getTag(R.id.tag_item) as? PhotoListInfo
        if (info != null) {
            val shareInfo = ShareInfoWithAna()
            shareInfo.event = "photodetail_tops_share"
            shareInfo.type = "note"
            shareInfo.value = info.photo_info.id
            shareInfo.fromAnalysisInfo = recommendFromAnalysisInfo
            shareInfo.shareInfo = info.share_info

            val dialogFragment = ShareBoardDialog.newInstance(shareInfo, null, null, false, false)
            dialogFragment.show(childFragmentManager, ShareBoardDialog::class.java.simpleName)
        }
    }

    /**
     * Opens the comment screen of the tagged recommendation without focusing input and logs the
     * open.
     */
    private var recommendOpenCommentDetailClickListener = View.OnClickListener { view ->
        val info = view.getTag(R.id.tag_item) as PhotoListInfo?
        if (info != null) {
            ServiceLocator.create(AnalyticsEvents::class.java).openComment(info.photo_info.id, "note")
            RouteNavigator.openComment("photoDetail", info.photo_info.id, false, "11", recommendFromAnalysisInfo, null)
        }
    }
    /**
     * Requires a PhotoListInfo tag. Builds a fresh FromAnalysisInfo with the recommendation
     * act_from and aid set to the note id.
     */
    var avatarClickListener: View.OnClickListener = View.OnClickListener { view ->
        val info = view.getTag(R.id.tag_item) as PhotoListInfo
        ServiceLocator.create(AnalyticsEvents::class.java).clickUser(info.user_info.uid, "user")
        val fromAnalysisInfo = FromAnalysisInfo().apply {
            act_from = recommendFromAnalysisInfo.act_from
            act_params["aid"] = info.photo_info.id
        }
        RouteNavigator.openUserCenter(info.user_info.uid, "photoDetail", "", "", fromAnalysisInfo)
    }
    /**
     * Shared by the header follow button and the recommendation rows. Without a ContentInfo tag,
     * the main note's author is used. It toggles on FollowUtils.isFollowing, and results come back
     * through followResult or unFollowResult.
     */
    var onAddAttentionClickLitener: View.OnClickListener = View.OnClickListener { view ->
        val info = (view.getTag(R.id.tag_item) as? ContentInfo)?.photo ?: photoInfo
        val photoId = info.photo_info.id
        val mFromAnalysisInfo = getFromAna(photoId)
        if (!FollowUtils.isFollowing(info.user_info)) {
            userOperationViewModel.followPhotoUser(info.user_info.uid, mFromAnalysisInfo)
        } else {
            userOperationViewModel.unFollowPhotoUser(info.user_info.uid, mFromAnalysisInfo)
        }
    }

    /**
     * A nested class without inner, so it holds no reference to the fragment. It opens the diary
     * link only when the diary has a uid.
     */
    class OnCheckDiaryListener(private val context: Context?, private val fromAna: FromAnalysisInfo) : View.OnClickListener {

        override fun onClick(v: View) {
            val diary = v.getTag(R.id.tag_item) as? UserDiaryInfo

            if (diary != null) {
                if (!TextUtils.isEmpty(diary.uid)) {
                    Router.openLink(context, diary.link, "photoDetail", fromAna, null)
                }
            }
        }
    }
    /**
     * Requires a BannerArticleInfo under tag_item and a String stat sign under stat_sign. An empty
     * aid does nothing.
     */
    class OnCheckArticleListener(private val fromAna: FromAnalysisInfo) : View.OnClickListener {

        override fun onClick(v: View) {
            val info = v.getTag(R.id.tag_item) as BannerArticleInfo
            val id = v.getTag(R.id.stat_sign) as String
            if (!TextUtils.isEmpty(info.aid)) {
                RouteNavigator.openArticle("photoDetail", null, info.aid, fromAna, false, id)
            }
        }
    }

    /**
     * 悬浮金刚楼
     */
    private fun initFloatBanner(bannerList: ArrayList<ItemBannerInfo>?, position_type: String) {
        with(viewBinding) {
            // Only the first banner is shown. A null or empty list hides the banner area.
            if (bannerList != null && bannerList.size != 0) {
                rlBanner.visibility = View.VISIBLE
                val info = bannerList[0]

                // The banner image is 80 dp wide, and its height keeps the banner's aspect ratio.
                // For example, a 300×150 banner with a width of 240 px gives 150 × 240 / 300 = 120
                // px.
                val width = DisplayUtils.dip2px(rlBanner.context, 80f)
                // Multiplying before dividing keeps integer precision, since the image height
                // times the width is divided by the image width last.
                val height = BitmapUtils.getImageHeight(info.banner) * width / BitmapUtils.getImageWidth(info.banner)
                // Stores the id of the banner being shown.
                banner_id = info.id
                rlBanner.layoutParams = rlBanner.layoutParams.apply {
                    // The container adds 10 dp to each dimension of the image.
                    this.height = DisplayUtils.dip2px(rlBanner.context, 10f) + height
                    this.width = DisplayUtils.dip2px(rlBanner.context, 10f) + width
                }

                ivbanner.layoutParams = ivbanner.layoutParams.apply {
                    this.height = height
                    this.width = width
                }

                HhzImageLoader.loadImageUrlTo(ivbanner, info.banner)
                AnalysisReporter.reportViewExpose(info.statSign, ivbanner)
                ivbanner.setOnClickListener {
                    AnalysisReporter.reportStatSignClick(info.statSign)
                    Router.openLink(context, info.link, "photoDetail", fromAnalysisInfo, null)
                }

                // Closing only hides the banner area while this view exists.
                ivCloseBanner.setOnClickListener {
                    rlBanner.visibility = View.GONE
                }
            } else {
                rlBanner.visibility = View.GONE
            }

        }
    }

    /**
     * Keeps the fragment so it reads mHZUserInfo, photoId and fromAnalysisInfo when clicked, not
     * when created. Clicks on one's own note are ignored.
     */
    internal class ChatClickListener(private val fragment: SingleRowNoteDetailFragment) : View.OnClickListener {

        override fun onClick(v: View) {
            val userinfo = fragment.mHZUserInfo ?: return
            if (isCurrentUser(userinfo.uid)) {
                return
            }
            ChatRouter.openChat(userinfo.uid, "photoDetail", fragment.photoId, "photo", fragment.fromAnalysisInfo)
        }
    }

    /**
     * Menu for a recommended note. Report is the only entry, and choosing it opens the report for
     * that note after the login check.
     */
    class RecommendMoreClickListener(private val fragment: SingleRowNoteDetailFragment) : View.OnClickListener {

        override fun onClick(v: View) {
            val bean = v.getTag(R.id.tag_item) as? PhotoListInfo ?: return

            val menu_icons = ArrayList<Int>()
            val menu_texts = ArrayList<String>()
            menu_texts.add(fragment.resources.getString(R.string.image_report))
            menu_icons.add(R.drawable.ic_share_report)

            val dialog = ShareBoardDialog.newInstance(null, menu_texts, menu_icons, true)
            dialog.onOperationClickListener = View.OnClickListener {
                if (!RouteNavigator.needLogin()) {
                    RouteNavigator.openReport("photoDetail", "photo_id:" + bean.photo_info.id, "", false)
                }
            }
            dialog.show(fragment.childFragmentManager, ShareBoardDialog::class.java.simpleName)
        }
    }

    /**
     * Sends page-view tracking for the note as "0"/"1" and string flags. It needs an attached
     * activity; without one nothing is sent. is_ads is always "0", and pre_page is passed as the
     * previous page.
     */
    private fun DoWithGio(info: PhotoListInfo, entity: NoteTagEntity?) {
        val activity = getActivity() ?: return
        val map = HashMap<String, String>()
        map["page_id"] = info.photo_info?.id ?: ""
        map["owner_type"] = info.user_info?.type ?: ""
        map["owner_uid"] = info.user_info?.uid ?: ""
        // has_goods is written as its string form, or as an empty string when photo_info is
        // missing.
        map["is_goods"] = if (info.photo_info == null) "" else info.photo_info.has_goods.toString()
        map["is_video"] = if (info.photo_info?.video_info == null) "0" else "1"
        val isTag = if (info.photo_info?.remark_tags?.size == 0) "0" else "1"
        map["is_tag"] = isTag
        map["is_topic"] = if (info.photo_info?.topic == null) "0" else "1"
        val isPhotoTag = if (entity?.pic_tag_list?.size == 0) "0" else "1"
        map["is_phototag"] = isPhotoTag
        map["is_ads"] = "0"
        EventTracker.trackPageView(activity, this, "photoDetail", map, pre_page)
    }
}
