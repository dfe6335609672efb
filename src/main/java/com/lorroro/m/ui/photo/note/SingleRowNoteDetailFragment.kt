package com.lorroro.m.ui.photo.note

import com.lorroro.m.utils.ToastUtil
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
import com.lorroro.adapter.loadmore.OnLoadMoreListener
import com.lorroro.adapter.loadmore.ViewHolderConfig
import com.lorroro.base.image.ImageSizeUtils
import com.lorroro.lib.utils.ScreenUtils
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.widget.appbar.HHZHeaderView
import com.lorroro.m.R
import com.lorroro.m.analysis.AnalysisEvents
import com.lorroro.m.analysis.ExposureTracker
import com.lorroro.m.analysis.ServiceLocator
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.base.BindingCreator
import com.lorroro.m.base.DefaultDiffCallback
import com.lorroro.m.databinding.FragmentBrowseImgSingleRowBinding
import com.lorroro.m.databinding.ItemRecommendNoteBinding
import com.lorroro.m.event.CommentsEvent
import com.lorroro.m.logicwidget.shareWidget.ShareBoardDialog
import com.lorroro.m.router.Router
import com.lorroro.m.router.RouterHelper
import com.lorroro.m.analysis.AnalyticsEvents
import com.lorroro.m.track.PageTrackHelper
import com.lorroro.m.ui.account.UserManager
import com.lorroro.m.ui.comment.viewholder.DetailCommentsViewHolder
import com.lorroro.m.ui.common.listener.DoubleClickListener
import com.lorroro.m.ui.photo.imageBrowse.ImgActivity
import com.lorroro.m.ui.photo.note.viewModel.NoteDetailViewModel
import com.lorroro.m.ui.photo.note.viewholder.NoteHeadViewHolder
import com.lorroro.m.ui.photo.note.viewholder.PhotoActionCallback
import com.lorroro.m.ui.photo.note.viewholder.PhotoDescViewHolder
import com.lorroro.m.ui.photo.note.viewholder.RecommendNoteBinder
import com.lorroro.m.ui.photo.note.viewholder.RecommendNoteViewHolder
import com.lorroro.m.ui.publish.note.EntryParams
import com.lorroro.m.ui.share.ShareUtils
import com.lorroro.m.analysis.PageTracker
import com.lorroro.m.ui.viewModel.BehaviorViewModel
import com.lorroro.m.ui.viewModel.CommentListViewModel
import com.lorroro.m.ui.viewModel.DeleteViewModel
import com.lorroro.m.ui.viewModel.ImageDetailViewModel
import com.lorroro.m.ui.viewModel.NoCatchViewModel
import com.lorroro.m.ui.viewModel.NoteTagInfoViewModel
import com.lorroro.m.ui.viewModel.UserOperationViewModel
import com.lorroro.m.ui.wiki.ItemWikiRouter
import com.lorroro.m.utils.ApiSubscriber
import com.lorroro.m.utils.DialogUtils
import com.lorroro.m.utils.DisposableUtils
import com.lorroro.m.utils.GuideViewFactory
import com.lorroro.m.utils.NoteListTagHelper
import com.lorroro.m.utils.PhotoListStateUtils
import com.lorroro.m.utils.PinPicUtils
import com.lorroro.m.utils.UserInfoChecker
import com.lorroro.m.widget.HeaderLayoutHelper
import com.lorroro.m.widget.bottom.BottomActionCallback
import com.lorroro.piclooker.imageloader.ImageLoader
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList
import java.util.HashMap

class SingleRowNoteDetailFragment : BaseFragment<FragmentBrowseImgSingleRowBinding>() {

    private val viewBindingFun: (ViewGroup, Int) -> ItemRecommendNoteBinding = { parent, _ ->
        ItemRecommendNoteBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    private val loadMoreAdapter: MultiLoadMoreAdapter<ContentInfo> by lazy {
        MultiLoadMoreAdapter<ContentInfo>(
            ViewHolderConfig(object : BindingCreator<ContentInfo, ItemRecommendNoteBinding>(viewBindingFun) {
                override fun createViewHolder(viewType: Int, binding: ViewBinding) = RecommendNoteViewHolder(
                    binding, onCheckWikiListener, onStoreClickListener, onCheckRecommendArticleListener,
                    onCheckRecommendDiaryListener, recommendShareClickListener,
                    recommendOpenCommentDetailClickListener, recommendCollectToIdeaBookListClickListener,
                    recommendLikePhotoClickListener, recommendMoreClickListener, avatarClickListener,
                    onAddAttentionClickLitener, seeMoreClickListener, onChatClickListener,
                    openMiddlePageListener, onLikePhotoListener, recommendOpenTagSearchClickListener
                )
            }, null, DefaultDiffCallback()),
            object : OnLoadMoreListener {
                override fun onLoadMore() {
                    // Requests the current value of page. page is incremented only in the
                    // recommendListLiveData observer, so repeated triggers before a reply ask for
                    // the same page again.
                    mNotedetailViewModel.loadRecommend(page, photoId)
                }
            },
            { itemBinding: ViewBinding, contentInfo: ContentInfo, position: Int ->
                imageDetailViewModel.markViewed(contentInfo.photo?.photo_info?.id)
                // Binding an item also marks its photo as viewed.
                RecommendNoteBinder.bind(itemBinding, contentInfo, position, recommendFromAnalysisInfo)
            },
            itemType = { _: ContentInfo -> 0 },
            bindPayloads = { itemBinding: ViewBinding, contentInfo: ContentInfo, position: Int, payloads: MutableList<Any> ->
                RecommendNoteBinder.bindPayloads(itemBinding, contentInfo, position, recommendFromAnalysisInfo, payloads)
            }
        )
    }

    // 推荐列表向上滚到顶后，把剩余的滚动距离交给头部
    private val mLayoutManager: LinearLayoutManager by lazy {
        object : LinearLayoutManager(context, RecyclerView.VERTICAL, false) {
            override fun scrollVerticallyBy(i: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
                val consumed = super.scrollVerticallyBy(i, recycler, state)
                // Only upward scrolls (negative i) that the list could not fully consume reach the
                // header. Downward scrolls and fully consumed scrolls return the list's own
                // result.
                if (i < 0 && consumed != i) {
                    val headerView = viewBinding.header
                    val headerBehavior = headerView.behavior
                    if (headerBehavior != null) {
                        val i2 = i - consumed
                        val parent = headerView.parent as CoordinatorLayout
                        // Hands the unconsumed upward distance to the header behavior, clamped to
                        // the range -scrollRange..0. For example, a request of -120 where the list
                        // only consumed -40 passes -80 to the header, and the sum returned tells
                        // RecyclerView how much was used in total.
                        return consumed + headerBehavior.scroll(parent, headerView, i2, -headerView.scrollRange, 0)
                    }
                }
                return consumed
            }
        }
    }

    private val mNotedetailViewModel: NoteDetailViewModel by activityViewModels()
    /**
     * One error sink is shared by every view model created below, and it is created lazily on
     * first use.
     */
    private val showErrorObs: g.a.j0.b<Throwable> by lazy { DisposableUtils.createErrorObs(bindToLifecycle(), activity) }
    private val imageDetailViewModel: ImageDetailViewModel by lazy { ImageDetailViewModel(showErrorObs) }
    private val noCatchViewModel: NoCatchViewModel by lazy { NoCatchViewModel(showErrorObs) }
    private val commentListViewModel: CommentListViewModel by lazy { CommentListViewModel(showErrorObs) }
    private val behaviorViewModel: BehaviorViewModel by lazy { BehaviorViewModel(showErrorObs) }
    private val userOperationViewModel: UserOperationViewModel by lazy { UserOperationViewModel(showErrorObs) }
    private val deleteViewModel: DeleteViewModel by lazy { DeleteViewModel(showErrorObs) }
    private val mNoteTagInfoViewModel: NoteTagInfoViewModel by activityViewModels()
    private val compositeDisposable = CompositeDisposable()
    private var simpleCommentViewHolder: DetailCommentsViewHolder? = null
    private var photoDescViewHolder: PhotoDescViewHolder? = null
    private var noteImgViewHolder: NoteHeadViewHolder? = null
    //父帖信息
    private lateinit var photoInfo: PhotoListInfo
    var isShowActivity: Boolean = false
    //帖子ID
    private var photoId: String = ""
    var pin_id: String = ""
    private var mHZUserInfo: HZUserInfo? = null
    private var pre_page: String = ""
    //记录滚动操作
    private var isScrolled = false
    var page = 1
    private var fromAnalysisInfo: FromAnalysisInfo = FromAnalysisInfo()
    private var recommendFromAnalysisInfo: FromAnalysisInfo = FromAnalysisInfo()
    /**
     * Resolved on first use and throws if the adapter has no data list at that point.
     */
    private val mPhotoInfos: List<ContentInfo> by lazy { loadMoreAdapter.getData()!! }
    private var sugg_tag: String = ""
    //金刚楼
    private var banner_id: String? = null
    private var hasClickCollect = false
    private var guideView: View? = null
    private var loadNoteListTagHelper: NoteListTagHelper? = null

    companion object {
        private const val ARG_PHOTO_ID = "photo_id"
        private const val ARG_TYPE_LAYOUT = "layout_type"
        @JvmField
        var Type_LAYOUT_FRAGMENT = "fragment"

        @JvmStatic
        fun newInstance(_photoId: String?, pin_id: String?, sugg_tag: String?, fromAnalysisInfo: PhotoListInfo?,
                        _fromAna: FromAnalysisInfo?, pid: String?, isComm: Boolean, is_feed: String?): SingleRowNoteDetailFragment {
            return createInstance(_photoId, pin_id, sugg_tag, fromAnalysisInfo, _fromAna, pid, isComm, is_feed)
        }

        fun createInstance(_photoId: String?, pin_id: String?, sugg_tag: String?, fromAnalysisInfo: PhotoListInfo?,
                           _fromAna: FromAnalysisInfo?, pid: String?, isComm: Boolean, is_feed: String?): SingleRowNoteDetailFragment {
            val fragment = SingleRowNoteDetailFragment()
            val args = Bundle()
            // These keys must match the reads in onCreate. pid is stored under ARG_TYPE_LAYOUT and
            // is_feed under "pre_page".
            args.putString(ARG_PHOTO_ID, _photoId)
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
        if (args != null) {
            // The "fromAna" argument is required, since the as-cast throws when it is missing. The
            // recommended list gets its own object from the same argument, with act_from set to
            // "suggestPhoto".
            fromAnalysisInfo = (args.getParcelable<FromAnalysisInfo>("fromAna") as FromAnalysisInfo)
                    .clone()
            recommendFromAnalysisInfo = (args.getParcelable<FromAnalysisInfo>("fromAna") as FromAnalysisInfo)
                    .clone()
            recommendFromAnalysisInfo.act_from = "suggestPhoto"

            photoId = args.getString(ARG_PHOTO_ID, "")
            photoInfo = args.getParcelable("photoInfo") ?: PhotoListInfo()
            // With no explicit photo id, the id of the passed-in PhotoListInfo is used, or an
            // empty string if that is missing too.
            if (TextUtils.isEmpty(photoId)) {
                photoId = photoInfo.photo_info?.id ?: ""
            }
            pre_page = args.getString("pre_page", "")
            sugg_tag = args.getString("sugg_tag", "")
            pin_id = args.getString("pin_id", "")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Registration is paired with unregister in onDestroyView, so events arrive only while the
        // view exists.
        EventBus.getDefault().register(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.rvPhotoComment.run {
            layoutManager = mLayoutManager
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            adapter = loadMoreAdapter
        }
        // Built after the layout manager and adapter are set, because it takes both of them.
        loadNoteListTagHelper = NoteListTagHelper(viewBinding.rvPhotoComment, mLayoutManager, loadMoreAdapter, mPhotoInfos, mNoteTagInfoViewModel, 0)
        // Observers are attached before the loads below are started.
        bindViewModel()

        // A non-null counter is taken to mean the passed-in PhotoListInfo is complete enough to
        // render at once. Without one, a loading view is shown until the rela response arrives.
        if (photoInfo.counter != null) {
            initPhotoAndGetRela(photoInfo)
        } else {
            viewBinding.loadingView.showLoading(R.mipmap.loadingtips)
        }
        // The note, banner and first recommendation page are always requested, even when cached
        // info was rendered above.
        mNotedetailViewModel.loadPhotoRela(photoId, fromAnalysisInfo.suggestsign, sugg_tag, pin_id)
        mNotedetailViewModel.loadBanner(photoId)
        mNotedetailViewModel.loadRecommend(page, photoId)
    }

    var onPhotoDetailListener: HeaderLayoutHelper.OnPhotoDetailListener = object : HeaderLayoutHelper.OnPhotoDetailListener {
        override fun onShareClick(view: View) {
            noteShareClickListener.onClick(view)
        }

        override fun onMoreClick(view: View) {
            activity?.run {
                val menu_icons = arrayListOf<Int>()
                val menu_texts = arrayListOf<String>()
                // The save option is offered only when the note has images. The author gets edit
                // and delete, and everyone else gets report.
                val image_size = photoInfo.photo_info?.image_list?.size ?: 0
                if (image_size > 0) {
                    menu_texts.add(resources.getString(R.string.save_picture_text))
                    menu_icons.add(R.drawable.menu_save_image)
                }
                if (UserManager.getInstance().isSelf(photoInfo.user_info?.uid)) {
                    menu_texts.add(resources.getString(R.string.edit_text))
                    menu_icons.add(R.drawable.popup_edit)

                    menu_texts.add(resources.getString(R.string.delete_text))
                    menu_icons.add(R.drawable.menu_delete)
                } else {
                    menu_texts.add(resources.getString(R.string.report_text))
                    menu_icons.add(R.drawable.menu_report)
                }

                val dialog = ShareBoardDialog.newInstance(null, menu_texts, menu_icons, true)
                dialog.setOnOperationClickListener(onOtherOperationClickListener)
                dialog.show(childFragmentManager, ShareBoardDialog::class.java.simpleName)
            }
        }

        override fun onUserClick(view: View) {
            // Does nothing when the note has no user info.
            if (photoInfo.user_info != null) {
                ServiceLocator.create(AnalyticsEvents::class.java)
                    .clickUser(photoInfo.user_info?.uid, "user")
                RouterHelper.openUserCenter(photoInfo.user_info?.uid, "photoDetail", photoInfo.photo_info?.id, "photo", fromAnalysisInfo)
            }
        }

        override fun onBack(view: View) {
            activity?.onBackPressed()
        }
    }

    private fun bindViewModel() {

        mNotedetailViewModel.closeCollectLiveData().observe(viewLifecycleOwner, Observer { closeCollectDilog() })
        mNotedetailViewModel.collectSuccessLiveData().observe(viewLifecycleOwner, Observer { collectSuccess() })
        mNotedetailViewModel.recommendListLiveData().observe(viewLifecycleOwner, Observer {
            it.run {
                // second carries the page the response was requested for. A response for any other
                // page is not applied and leaves page unchanged, so a late reply after
                // refreshPhotoDetail reset page to 1 cannot be appended.
                if (second == page) {
                    // Page 1 replaces the list and later pages append to it. page advances only
                    // after a matching response, so onLoadMore asks for the next page number.
                    if (page == 1) {
                        loadMoreAdapter.setData(first.data.list)
                    } else {
                        loadMoreAdapter.addData(first.data.list)
                    }
                    page++
                    if (first.data.is_over == 1) {
                        loadMoreAdapter.loadMoreEnd()
                    } else {
                        loadMoreAdapter.loadMoreComplete()
                    }
                }
                viewBinding.rvPhotoComment.run {
                    layoutParams = layoutParams.apply {
                        // An empty recommended list collapses the RecyclerView to height 0. The
                        // next line then tells the header that the content is empty, giving it the
                        // header height minus the bottom action bar height.
                        height = if (mPhotoInfos.isNotEmpty()) LinearLayout.LayoutParams.MATCH_PARENT else 0
                    }
                }

                viewBinding.header.setEmptyContent(mPhotoInfos.isEmpty(), viewBinding.clHeader.height - viewBinding.bAction.height)
            }
        })

        mNotedetailViewModel.recommendErrorLiveData().observe(viewLifecycleOwner, Observer {
            viewBinding.header.setEmptyContent(mPhotoInfos.isEmpty(), viewBinding.clHeader.height - viewBinding.bAction.height)

            loadMoreAdapter.loadMoreFail()
        })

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

        mNotedetailViewModel.floatBannerLiveData().observe(viewLifecycleOwner, Observer {
            val data = it.data
            // Both banner_list's owner and position_type are force-unwrapped, so a response
            // without them throws here.
            initFloatBanner(data!!.banner_list, data.position_type!!)
        })

        mNotedetailViewModel.photoRelaLiveData().observe(viewLifecycleOwner, Observer {
            // Loading ends on every rela response, even when data is null, and only a non-null
            // body is rendered.
            viewBinding.loadingView.loadingComplete()
            it.data?.apply { initPhotoRelaResponse(this) }
        })

        mNoteTagInfoViewModel.tagRefreshLiveData().observe(viewLifecycleOwner, Observer {
            // Payload 4 is the tag refresh for the given adapter position.
            loadMoreAdapter.notifyItemChanged(it, 4)
        })

        compositeDisposable.add(deleteViewModel.deleteObs.observeOn(AndroidSchedulers.mainThread())
            .compose<Pair<ApiModel<String>, String>>(bindToLifecycle())
            .subscribe(ApiSubscriber(Consumer<Pair<ApiModel<String>, String>> { pair ->
                ToastUtil.show(context, "删除成功")
                // Deleting the note shown on this page broadcasts a refresh request, finishes the
                // activity and posts a UserManagerBean. Deleting any other id only removes it from
                // the recommended list.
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
                    mPhotoInfos.forEachIndexed { _, info ->
                        if (TextUtils.equals(info.photo.photo_info?.id, pair.second)) {
                            loadMoreAdapter.removeItem(info)
                        }
                    }

                }
            }, ApiSubscriber.wrapError(Consumer<Throwable> { deleteViewModel.handleError(it) })))
            )
        compositeDisposable.add(behaviorViewModel.unlikeObs.observeOn(AndroidSchedulers.mainThread())
            .compose<Pair<ApiModel<String>, String>>(bindToLifecycle())
            .subscribe(ApiSubscriber(Consumer<Pair<ApiModel<String>, String>> { data ->
                val second = data.second
                if (TextUtils.equals(second, photoInfo.photo_info?.id)) {
                    photoInfo.photo_info?.is_liked = 0
                    // When counter is null the safe call skips the assignment. When like is null
                    // it is set to 0.
                    photoInfo.counter?.like = photoInfo.counter?.like?.minus(1) ?: 0
                    viewBinding.bAction.bindData(photoInfo, false)
                } else {
                    simpleCommentViewHolder?.updateLike(second, false)
                    // The call returns the index of the changed recommended item, or a negative
                    // value when the id is not in the list. Only a valid index is refreshed, with
                    // payload 3.
                    val position = PhotoListStateUtils.updateLikeState(null, mPhotoInfos, second,
                        2, 0, "photoDetail")
                    if (position >= 0) {
                        loadMoreAdapter.notifyItemChanged(position, 3)
                    }
                }
            }, ApiSubscriber.wrapError(Consumer<Throwable> { behaviorViewModel.handleError(it) })))
        )

        compositeDisposable.add(behaviorViewModel.likeObs.observeOn(AndroidSchedulers.mainThread())
            .compose<Pair<ApiModel<String>, String>>(bindToLifecycle())
            .subscribe(ApiSubscriber(Consumer<Pair<ApiModel<String>, String>> { data ->
                val second = data.second
                if (TextUtils.equals(second, photoInfo.photo_info?.id)) {
                    photoInfo.photo_info?.is_liked = 1
                    photoInfo.counter?.like = photoInfo.counter?.like?.plus(1) ?: 0
                    viewBinding.bAction.bindData(photoInfo, false)
                    ServiceLocator.create(AnalyticsEvents::class.java)
                        .likeContent(photoInfo.photo_info?.id, "note")
                } else {
                    simpleCommentViewHolder?.updateLike(second, true)
                    // The like is tracked with the recommended item's own id at the returned
                    // position. Payload 3 is the like and collect state refresh used throughout
                    // this file.
                    val position = PhotoListStateUtils.updateLikeState(null, mPhotoInfos, second, 2, 1, "")
                    if (position >= 0) {
                        ServiceLocator.create(AnalyticsEvents::class.java)
                            .likeContent(mPhotoInfos[position].photo.photo_info.id, "note")
                        loadMoreAdapter.notifyItemChanged(position, 3)
                    }
                }
            }, ApiSubscriber.wrapError(Consumer<Throwable> { behaviorViewModel.handleError(it) })))
        )

        compositeDisposable.add(behaviorViewModel.answerLikeObs.observeOn(AndroidSchedulers.mainThread())
            .compose<Pair<ApiModel<Any>, String>>(bindToLifecycle())
            .subscribe(ApiSubscriber(Consumer<Pair<ApiModel<Any>, String>> { data ->
                simpleCommentViewHolder?.updateLike(data.second,
                    true)
                val position = PhotoListStateUtils.updateAnswerState(mPhotoInfos, data.second,
                    1, 1, "photoDetail", 0)
                if (position >= 0) {
                    loadMoreAdapter.notifyItemChanged(position, 3)
                }
            }, ApiSubscriber.wrapError(Consumer<Throwable> { behaviorViewModel.handleError(it) })))
        )
        compositeDisposable.add(behaviorViewModel.answerUnlikeObs.observeOn(AndroidSchedulers.mainThread())
            .compose<Pair<ApiModel<Any>, String>>(bindToLifecycle())
            .subscribe(ApiSubscriber(Consumer<Pair<ApiModel<Any>, String>> { data ->
                simpleCommentViewHolder?.updateLike(data.second,
                    true)
                val position = PhotoListStateUtils.updateAnswerState(mPhotoInfos, data.second,
                    1, 0, "photoDetail", 0)
                if (position >= 0) {
                    loadMoreAdapter.notifyItemChanged(position, 3)
                }
            }, ApiSubscriber.wrapError(Consumer<Throwable> { behaviorViewModel.handleError(it) })))
        )
        compositeDisposable.add(
            behaviorViewModel.collectObs.observeOn(AndroidSchedulers.mainThread())
                .compose<Pair<ApiModel<String>, String>>(bindToLifecycle())
                .subscribe(ApiSubscriber(Consumer<Pair<ApiModel<String>, String>> { data ->
                    val second = data.second
                    var analysisInfo: FromAnalysisInfo? = null
                    // For a recommended note, only the first photo entry (type 0) with this id is
                    // updated, because the loop breaks on it. Its tracking info is the recommend
                    // act_from plus the item's own suggestsign.
                    if (!TextUtils.equals(photoInfo.photo_info?.id, second)) {
                        for ((index, contentInfo) in mPhotoInfos.withIndex()) {
                            if (contentInfo.type == 0 && TextUtils.equals(contentInfo.photo.photo_info.id, second)) {
                                contentInfo.photo.photo_info.is_favorited = 1
                                contentInfo.photo.counter.favorite++
                                analysisInfo = FromAnalysisInfo().apply {
                                    act_from = recommendFromAnalysisInfo.act_from
                                    suggestsign = contentInfo.photo.photo_info.suggestsign
                                }
                                ServiceLocator.create(AnalyticsEvents::class.java).collectContent(contentInfo.photo.photo_info.id, "note")
                                loadMoreAdapter.notifyItemChanged(index, 3)
                                break
                            }
                        }
                    } else {
                        analysisInfo = fromAnalysisInfo
                        photoInfo.photo_info?.is_favorited = 1
                        photoInfo.counter?.favorite = (photoInfo.counter?.favorite ?: 0) + 1
                        viewBinding.bAction.bindData(photoInfo, false)
                        ServiceLocator.create(AnalyticsEvents::class.java).collectContent(photoInfo.photo_info?.id, "note")
                    }

                    // The collect dialog is shown in both branches. analysisInfo stays null when
                    // the id matches neither the main note nor any recommended photo.
                    DialogUtils.showCollectDialog(childFragmentManager, context, second, data.first, { }, analysisInfo)
                }, ApiSubscriber.wrapError(Consumer<Throwable> { behaviorViewModel.handleError(it) })))
        )
        compositeDisposable.add(behaviorViewModel.uncollectObs.observeOn(AndroidSchedulers.mainThread())
            .compose<Pair<ApiModel<String>, String>>(bindToLifecycle())
            .subscribe(ApiSubscriber(Consumer<Pair<ApiModel<String>, String>> { data ->
                val second = data.second
                if (TextUtils.equals(photoInfo.photo_info?.id, second)) {
                    photoInfo.photo_info?.is_favorited = 0
                    photoInfo.counter?.favorite = (photoInfo.counter?.favorite ?: 0) - 1
                    viewBinding.bAction.bindData(photoInfo, false)
                } else {
                    // Unlike collect, every matching photo entry is updated here, since there is
                    // no break.
                    mPhotoInfos.forEachIndexed { index, info ->
                        if (info.type == 0 && TextUtils.equals(info.photo.photo_info.id, second)) {
                            info.photo.photo_info.is_favorited = 0
                            info.photo.counter.favorite--
                            loadMoreAdapter.notifyItemChanged(index, 3)
                        }
                    }
                }
            }, ApiSubscriber.wrapError(Consumer<Throwable> { behaviorViewModel.handleError(it) })))
        )

        compositeDisposable.add(userOperationViewModel.followObs.observeOn(AndroidSchedulers.mainThread())
            .compose<Pair<ApiModel<RelationShipInfo>, String>>(bindToLifecycle())
            .subscribe(ApiSubscriber(Consumer<Pair<ApiModel<RelationShipInfo>, String>> { data ->
                val first = data.first
                val second = data.second
                // The main note's description is rebound when its author was followed. Every
                // recommended item by the same uid is then refreshed with payload 1.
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

                ToastUtil.show(context, "关注成功")
                ServiceLocator.create(AnalyticsEvents::class.java)
                    .followUser(photoInfo.user_info.uid, "user")
            }, ApiSubscriber.wrapError(Consumer<Throwable> { userOperationViewModel.handleError(it, userOperationViewModel.errorObs) })))
        )

        compositeDisposable.add(userOperationViewModel.unfollowObs.observeOn(AndroidSchedulers.mainThread())
            .compose<Pair<ApiModel<RelationShipInfo>, String>>(bindToLifecycle())
            .subscribe(ApiSubscriber(Consumer<Pair<ApiModel<RelationShipInfo>, String>> { data ->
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
            }, ApiSubscriber.wrapError(Consumer<Throwable> { userOperationViewModel.handleError(it) })))
        )

        // Any error from these three view models ends the loading state, so a failed request does
        // not leave the spinner showing.
        compositeDisposable.add(Observable.merge(
            userOperationViewModel.errorObs,
            imageDetailViewModel.errorObs,
            commentListViewModel.errorObs
        )
            .observeOn(AndroidSchedulers.mainThread())
            .compose<Throwable>(bindToLifecycle())
            .subscribe(Consumer<Throwable> { viewBinding.loadingView.loadingComplete() }))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshSimpleComments(commentsEvent: CommentsEvent) {
        // Only comment events for this page's note refresh the preview.
        if (TextUtils.equals(commentsEvent.photoId, photoId)) {
            simpleCommentViewHolder?.refreshComments(commentsEvent.comments)
        }
    }

    fun initPhotoAndGetRela(info: PhotoListInfo?) {
        info?.let {
            mHZUserInfo = it.user_info
            with(viewBinding) {
                bAction.bindData(it, true)
                // The double-tap guide appears after a delay only when the note is not favorited,
                // the author is not a designer or company, and the viewer is not the author.
                if (info.photo_info?.is_favorited == 0 && !HZUserInfo.isDesignerIncludeCompany(info.user_info)) {
                    bAction.postDelayed(Runnable {
                        if (!UserManager.getInstance().isSelf(it.user_info?.uid)) {
                            guideView = GuideViewFactory.showDoubleLikeGuide(activity, bAction)
                            guideView?.setOnClickListener { v ->
                                v.visibility = View.GONE
                            }
                        }
                    }, GuideViewFactory.getGuideDelay())
                }

                // A deleted note skips all of the setup below and shows the empty state instead.
                if (!info.is_del) {
                    bAction.setiBottomActionClickListener(object : BottomActionCallback {
                        override fun onChatClick() {
                            onChatClickListener.onClick(bAction)
                        }

                        override fun onLikeClick() {
                            if (info.photo_info.is_liked == 0) {
                                behaviorViewModel.like("1", info.photo_info.id, "", fromAnalysisInfo)
                            } else {
                                behaviorViewModel.unlike("1", info.photo_info.id, "", fromAnalysisInfo)
                            }
                        }

                        override fun onGoodNoEnoughClickListener() {
                            isScrolled = true
                            // Scrolls by a large fixed distance so the list moves well past the
                            // header.
                            rvPhotoComment.smoothScrollBy(0, 20000)
                        }

                        override fun onCommentClick() {
                            openCommentActivity(true)
                        }

                        override fun onClickPhotographer() {
                            RouterHelper.openUserCenter(info.user_info?.uid, "photoDetail", info.photo_info?.id, "photo", fromAnalysisInfo)
                        }

                        override fun shouldLimitWordNum(): Boolean = false
                    })
                    HeaderLayoutHelper.initHeader(headerLayout, null, onPhotoDetailListener)
                    // The head view holder is created once and reused. Later calls only update it
                    // with the new data.
                    if (noteImgViewHolder == null) {
                        noteImgViewHolder = NoteHeadViewHolder(
                            LayoutInflater.from(context).inflate(R.layout.item_simple_photodescinfo, llContent, false),
                            object : PhotoActionCallback {
                                override fun getActivity() = this@SingleRowNoteDetailFragment.activity

                                override fun UpdatePhotoInfo() {
                                }

                                override fun showBottomActionBarOnly() {
                                    setHeaderAndBottomActionVisible(false)
                                }

                                override fun onCollapse() {

                                }

                                override fun recoverHeaderSize() {

                                }

                                override fun backFist() {

                                }

                                override fun getNoteDetailViewModel(): NoteDetailViewModel = mNotedetailViewModel

                            }, true
                        )
                        noteImgViewHolder?.initData(it)
                    } else {
                        noteImgViewHolder?.updateData(it)
                    }
                    noteImgViewHolder?.start()
                    llContent.addView(noteImgViewHolder?.getContentView())

                    photoDescViewHolder = PhotoDescViewHolder(
                        LayoutInflater.from(context).inflate(R.layout.item_detail_pic_desc, llContent, false),
                        onAddAttentionClickLitener, onChatClickListener,
                        onCheckWikiListener, onStoreClickListener,
                        onCheckArticleListener, onCheckDiaryListener
                    )
                    photoDescViewHolder?.bindData(it)
                    llContent.addView(photoDescViewHolder?.itemView)

                    rvPhotoComment.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                            super.onScrolled(recyclerView, dx, dy)
                            if (dy > 0) {
                                headerLayout.setShareViewVisible(View.VISIBLE)
                            }
                        }
                    })
                    header.setOnHeaderFlingUnConsumedListener {
                        headerLayout.setShareViewVisible(View.GONE)
                        isScrolled = true

                    }
                    header.addOffsetChangedListener(object : HHZHeaderView.OnOffsetChangedListener {
                        override fun onOffsetChanged(headerView: HHZHeaderView, offset: Float) {
                            // An offset at or beyond -scrollRange means the header is fully
                            // collapsed, which is when the share button shows.
                            if (offset <= -headerView.scrollRange && info.photo_info != null) {
                                headerLayout.setShareViewVisible(View.VISIBLE)
                                isScrolled = true
                            } else {
                                headerLayout.setShareViewVisible(View.GONE)
                            }
                        }

                    })
                    setHeaderAndBottomActionVisible(true)
                } else {
                    loadingView.loadingComplete()
                    loadingView.showEmpty(R.mipmap.pictures_blank, "图片已被删除")
                }

            }
        }
    }

    private fun initPhotoRelaResponse(rela: PhotoRelaInfo) {
        // llContent is cleared first because initPhotoAndGetRela adds the head and description
        // views again. The comments view is added last so it sits below them.
        viewBinding.llContent.removeAllViews()
        // From here on photoInfo is the server copy. The like, collect and follow handlers compare
        // incoming ids against this object.
        photoInfo = rela.photoListInfo
        initPhotoAndGetRela(photoInfo)
        DoWithGio(photoInfo, rela.noteTagEntity)
        simpleCommentViewHolder = DetailCommentsViewHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.detailnew_item_simple_comments, viewBinding.llContent, false)
        )
        // This local copy shadows the field. Its act_from comes from the page and its pid is the
        // note id, and it is used for the comment like, user and child-comment actions below.
        val fromAnalysisInfo = FromAnalysisInfo()
        fromAnalysisInfo.act_from = this.fromAnalysisInfo.act_from
        fromAnalysisInfo.act_params?.set("pid", photoInfo.photo_info.id)
        simpleCommentViewHolder?.setOnCommentActionListener(object : DetailCommentsViewHolder.OnCommentActionListener {
            override fun onAllCommentsClick() {
                openCommentActivity(false)
                (activity as SingleRowPhotoDetailsActivity?)?.waterAction?.setCommentShowing(true)
            }

            override fun onLikeClick(commentInfo: CommentInfo) {
                if (commentInfo.comment.is_like == 1) {
                    behaviorViewModel.unlike("11", photoId, commentInfo.comment.id,
                        fromAnalysisInfo)
                } else {
                    behaviorViewModel.like("11", photoId, commentInfo.comment.id,
                        fromAnalysisInfo)
                    ServiceLocator.create(AnalyticsEvents::class.java)
                        .likeComment(photoInfo.photo_info.id, "note", commentInfo.comment.id, "comment")
                }
            }

            override fun onUserClick(commentInfo: CommentInfo) {
                ServiceLocator.create(AnalyticsEvents::class.java)
                    .clickCommentUser(photoInfo.photo_info.id, "note", commentInfo.comment.id, "user")
                RouterHelper.openUserCenter(commentInfo.user_info.uid, "photoDetail", commentInfo.comment.id,
                    "answer", fromAnalysisInfo)
            }

            override fun onReplyClick(info: CommentInfo?) {
                // Replying to one's own comment does nothing. A null info means a reply to the
                // note itself, with an empty nick and an empty comment id.
                if (info != null && UserManager.getInstance().isSelf(info.user_info.uid)) {
                    return
                }
                val fromAnalysisInfo = FromAnalysisInfo().apply {
                    act_from = this@SingleRowNoteDetailFragment.fromAnalysisInfo.act_from
                    act_params.putAll(this@SingleRowNoteDetailFragment.fromAnalysisInfo.act_params)
                    act_params["aid"] = photoInfo.photo_info.id
                }
                if (info != null) {
                    ServiceLocator.create(AnalyticsEvents::class.java).replyComment(photoInfo.photo_info.id, "note",
                        info.comment.id, "user")
                    RouterHelper.openCommentReply("photoDetail", photoId, info.user_info.nick, "11", fromAnalysisInfo, info.comment.id)
                } else {
                    RouterHelper.openCommentReply("photoDetail", photoId, "", "11", fromAnalysisInfo, "")
                }
            }

            override fun onChildCommentsClick(info: CommentInfo?) {
                if (info != null) {
                    ServiceLocator.create(AnalyticsEvents::class.java).openReplies(
                        info.comment.id, "note", info.child.list[0].comment.id, "comment")
                    RouterHelper.openCommentDetail("photoDetail", photoId, info.comment.id, "", fromAnalysisInfo)
                }
            }

            override fun onSecondUserClick(commentInfo: CommentInfo, uid: String) {
                ServiceLocator.create(AnalyticsEvents::class.java)
                    .clickWithParent("photodetail_comments_ownersecond", uid, "user", photoInfo.photo_info.id, "note")
                RouterHelper.openUserCenter(uid, "photoDetail", null, null, null)
            }
        })
        simpleCommentViewHolder?.setData(rela.base_comments, rela.comment_is_over,
            photoInfo.counter?.comments ?: 0)

        simpleCommentViewHolder?.itemView?.apply { viewBinding.llContent.addView(this) }
        imageDetailViewModel.markViewed(photoId)
    }

    internal fun openCommentActivity(focus: Boolean) {
        val commentFromAnalysisInfo = FromAnalysisInfo().apply {
            act_from = fromAnalysisInfo.act_from
            act_params.putAll(fromAnalysisInfo.act_params)
            act_params["aid"] = photoInfo.photo_info.id
        }
        ServiceLocator.create(AnalyticsEvents::class.java)
            .openComment(photoInfo.photo_info.id, "note")
        RouterHelper.openComment("photoDetail", photoId, focus, "11", commentFromAnalysisInfo, null)
    }

    internal fun setHeaderAndBottomActionVisible(visible: Boolean) {

        viewBinding.run {
            if (visible) {
                HeaderLayoutHelper.setHeaderStyle(headerLayout, false)
                headerLayout.setShowBg(true)
                bAction.visibility = View.VISIBLE
            } else {
                HeaderLayoutHelper.setHeaderStyle(headerLayout, true)
                headerLayout.setShowBg(false)
                headerLayout.setShareViewVisible(View.GONE)
                bAction.visibility = View.GONE
            }
        }
    }

    fun refreshPhotoDetail() {
        mNotedetailViewModel.loadPhotoRela(photoInfo.photo_info.id, fromAnalysisInfo.suggestsign, sugg_tag, pin_id)
        // page is reset and the adapter cleared before reloading, so the page-1 response passes
        // the second == page check and replaces the list instead of appending to it.
        page = 1
        loadMoreAdapter.setData(null)
        mNotedetailViewModel.loadRecommend(page, photoId)
    }

    fun closeCollectDilog() {
        DialogUtils.dismissCollectDialog(childFragmentManager)
    }

    fun collectSuccess() {
        photoInfo.photo_info.is_favorited = 1
        photoInfo.counter.favorite++
        viewBinding.bAction.bindData(photoInfo, false)
    }

    override fun onResume() {
        super.onResume()
        noteImgViewHolder?.resume()
    }

    override fun onPause() {
        super.onPause()
        noteImgViewHolder?.pause()
    }

    override fun onDetach() {
        super.onDetach()
        // Subscriptions are also bound with bindToLifecycle. After this dispose, the
        // CompositeDisposable disposes anything added to it immediately.
        compositeDisposable.dispose()
    }

    override fun onDestroyView() {
        // Unregisters before the view is torn down, to match the register call in onCreateView.
        EventBus.getDefault().unregister(this)
        viewBinding.header.release()
        noteImgViewHolder?.release()
        super.onDestroyView()
    }

    fun delPhoto(id: String) {
        deleteViewModel.deletePhoto(id)
    }

    private fun getFromAna(id: String): FromAnalysisInfo {
        // The main note uses the page's tracking info and every other id uses the recommended
        // list's.
        return if (TextUtils.equals(id, photoId)) fromAnalysisInfo else recommendFromAnalysisInfo
    }

    ///帖子头部分享事件
    private val noteShareClickListener = View.OnClickListener { v ->
        val shareInfoWithAna = ShareInfoWithAna()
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
        // The share_type tag must be an Int. 0 opens the share board with the currently shown
        // picture, and any other value shares straight through that channel.
        val type = v.getTag(R.id.share_type) as Int
        if (type == 0) {
            noteImgViewHolder?.getCurrentPic(photoInfo)?.apply {
                shareInfoWithAna.picId = this.pic_id
                shareInfoWithAna.picUrl = this.pic_url
            }

            val dialogFragment = ShareBoardDialog.newInstance(shareInfoWithAna, null, null, false, false)
            dialogFragment.setOnOperationClickListener(onOtherOperationClickListener)
            dialogFragment.show(childFragmentManager, ShareBoardDialog::class.java.simpleName)
        } else {
            ShareUtils.share(type, v.context, shareInfoWithAna)
        }
    }

    val seeMoreClickListener = View.OnClickListener { v ->
        val contentInfo = v.getTag(R.id.entity) as? ContentInfo
                ?: return@OnClickListener
        val info = contentInfo.photo?.photo_info ?: return@OnClickListener
        val position: Int = v.getTag(R.id.position) as? Int ?: -1
        // Text expands only for a collapsed item with a known position, using payload 2.
        if (info.isCollaps && position >= 0) {
            info.isShowAllText = true
            loadMoreAdapter.notifyItemChanged(position, 2)
            imageDetailViewModel.markViewed(info.id)
        }
    }

    var onOtherOperationClickListener: View.OnClickListener = View.OnClickListener { otherOperationItemView ->
        when (otherOperationItemView.getTag(R.id.entity) as Int) {
            R.drawable.menu_delete -> {
                // Notes with is_relevance == 1 get their own confirmation text. Other notes get
                // the admin or user text.
                if (photoInfo.photo_info != null && photoInfo.photo_info?.is_relevance == 1) {
                    activity?.apply {
                        AlertDialog.Builder(this, R.style.AlertDialogStyle)
                            .setTitle(this@SingleRowNoteDetailFragment.getString(R.string.tips_title))
                            .setMessage(R.string.photo_delete_relevance_statement)
                            .setNegativeButton(R.string.cancel) { _, _ -> }
                            .setPositiveButton(R.string.ok) { _, _ -> delPhoto(photoId) }.create().show()
                    }
                } else {
                    activity?.apply {
                        AlertDialog.Builder(this, R.style.AlertDialogStyle)
                            .setTitle(this@SingleRowNoteDetailFragment.getString(R.string.tips_title))
                            .setMessage(if (UserManager.getInstance().isAdmin()) R.string.photo_delete_statement_admin else R.string.photo_delete_statement_user)
                            .setNegativeButton(R.string.cancel) { _, _ -> }
                            .setPositiveButton(R.string.ok) { _, _ -> delPhoto(photoId) }.create().show()
                    }
                }

            }
            R.drawable.menu_save_image -> {
                ServiceLocator.get(AnalysisEvents::class.java).saveImage(photoInfo.photo_info.id, "note")
                if (!RouterHelper.needLogin()) {
                    // Tries the size-4 picture URL first and falls back to size 1. The author's
                    // nick is passed for the watermark only when is_watermarking == 1.
                    val url = PinPicUtils.getPicUrl(photoInfo.photo_info.image_list, photoInfo.photo_info.pin_pic_id, 4)
                            ?: PinPicUtils.getPicUrl(photoInfo.photo_info.image_list, photoInfo.photo_info.pin_pic_id, 1)
                    ImgActivity.LaunchImgActivity(
                        activity, url, photoInfo.photo_info.id, photoInfo.user_info.uid
                    , if (null != photoInfo.user_info && photoInfo.user_info.is_watermarking == 1) photoInfo.user_info.nick else "")
                }
            }
            R.drawable.popup_edit -> if (!DialogUtils.checkNotLogin(context)) {
                val entry = EntryParams()
                entry.setPhotoInfo(photoInfo.photo_info)
                // Opens the publisher in edit mode with type 3 and request code 22.
                entry.setType(3)
                entry.setEdit(true)
                activity?.run { RouterHelper.openPublishNote("photoDetail", entry, this, this@SingleRowNoteDetailFragment, 22) }
            }
            R.drawable.menu_report -> {
                if (!RouterHelper.needLogin()) {
                    RouterHelper.openReport("photoDetail", "photo_id:" + photoInfo.photo_info.id, "", false)
                }
            }
        }
    }

    var onLikePhotoListener: DoubleClickListener = object : DoubleClickListener() {
        override fun onDoubleClick(v: View) {
            val info = v.getTag(R.id.entity) as? PhotoListInfo ?: return
            val photoId = info.photo_info.id
            val mFromAnalysisInfo = getFromAna(photoId)

            if (info.photo_info.is_liked == 0) {
                // clickType is set only for this call and then cleared, because the same object is
                // shared with other actions. A double tap only likes and never unlikes.
                mFromAnalysisInfo.clickType = "double_click"
                behaviorViewModel.like("1", photoId, "", mFromAnalysisInfo)
                mFromAnalysisInfo.clickType = ""
                ServiceLocator.create(AnalyticsEvents::class.java).doubleClickLike(info.photo_info.id, "note")
            }
        }
    }
    var openMiddlePageListener: View.OnClickListener = View.OnClickListener { v ->
        val info = v.getTag(R.id.entity) as? PhotoListInfo ?: return@OnClickListener
        val photoId = info.photo_info.id
        val mFromAnalysisInfo = getFromAna(photoId)

        ServiceLocator.create(AnalyticsEvents::class.java).openImage(photoId, "pic")
        RouterHelper.openMiddlePage("photoDetail",
            info, mFromAnalysisInfo,
            info.photo_info?.pin_index ?: 0, if ((info.user_info?.is_watermarking ?: 0) == 0) "" else info.user_info.nick)
    }
    val openTagSearchClickListener = PageTracker("photoDetail", fromAnalysisInfo)

    val recommendOpenTagSearchClickListener = PageTracker("photoDetail", recommendFromAnalysisInfo)

    var onChatClickListener: View.OnClickListener = ChatClickListener(this)

    var guideClickListener: View.OnClickListener = View.OnClickListener { v ->
        val entity = v.getTag(R.id.share_type) as? ContentInfo ?: return@OnClickListener
        ExposureTracker.onClick(entity.statSign)
        // Type 1 opens an article, 0 a photo and 5 a blank page. Other types only record the
        // click.
        when (entity.type) {
            1 -> {
                RouterHelper.openArticle("photoTag", null, entity.article.article_info.aid, fromAnalysisInfo, false, entity.statSign)
            }
            0 -> {
                RouterHelper.openPhotoDetail(entity.photo.photo_info.id, null, entity.photo, false, "photoTag", fromAnalysisInfo, entity.statSign)
            }

            5 -> {
                RouterHelper.openBlank("photoTag", entity.blank.blank_info.bid, false, fromAnalysisInfo, entity.statSign)
            }
        }
    }
    var onCheckWikiListener: View.OnClickListener = View.OnClickListener { view ->

            val id = view.getTag(R.id.id) as? String ?: ""
            val fromAnalysisInfo = getFromAna(id)
            val info = view.getTag(R.id.entity) as MallGoodsInfo
            // The brand icon opens the brand's user center. Any other view opens the goods item.
            if (view.id == R.id.iv_brand) {
                RouterHelper.openUserCenter(info.brand_info.id, "photoDetail", null, null, fromAnalysisInfo)
            } else {
                val position = view.getTag(R.id.position) as Int
                ServiceLocator.create(AnalyticsEvents::class.java)
                    .clickWithParent("photodetail_main_goods", info.id, "wiki", id, "note")
                ServiceLocator.get(AnalysisEvents::class.java)
                    .clickRelatedGoods("photo_rela_goods", id, "photo", info.id, "goods", position + 1)
                ItemWikiRouter.open(info, "photoDetail", fromAnalysisInfo)
            }

        }
    var onStoreClickListener: View.OnClickListener = View.OnClickListener { view ->
        RouterHelper.openUserCenter((view.getTag(R.id.entity) as StoreInfo).uid, "photoDetail", null, null, fromAnalysisInfo)
    }
    var onCheckArticleListener: OnCheckArticleListener = OnCheckArticleListener(fromAnalysisInfo)

    var onCheckRecommendArticleListener: OnCheckArticleListener = OnCheckArticleListener(recommendFromAnalysisInfo)
    var onCheckDiaryListener: OnCheckDiaryListener = OnCheckDiaryListener(context, fromAnalysisInfo)
    var onCheckRecommendDiaryListener: OnCheckDiaryListener = OnCheckDiaryListener(context, recommendFromAnalysisInfo)

    private val recommendMoreClickListener = RecommendMoreClickListener(this)
    private val recommendCollectToIdeaBookListClickListener = View.OnClickListener { view ->
        val info = view.getTag(R.id.entity) as? PhotoListInfo ?: return@OnClickListener
        // Toggles the recommended item's collected state using the recommend tracking info, and
        // only the collect action is tracked.
        if (info.photo_info.is_favorited == 0) {
            behaviorViewModel.collect(info.photo_info.id, recommendFromAnalysisInfo)
            ServiceLocator.create(AnalyticsEvents::class.java).collectClick("feed_favorite", info.photo_info.id, "note")
        } else {
            behaviorViewModel.uncollect(info.photo_info.id, recommendFromAnalysisInfo)
        }
    }
    private val recommendLikePhotoClickListener = View.OnClickListener { view ->
        val info = view.getTag(R.id.entity) as? PhotoListInfo ?: return@OnClickListener
        if (info.photo_info.is_liked == 0) {
            behaviorViewModel.like("1", info.photo_info.id, "", recommendFromAnalysisInfo)
        } else {
            behaviorViewModel.unlike("1", info.photo_info.id, "", recommendFromAnalysisInfo)
        }
    }
    private val recommendShareClickListener = View.OnClickListener { view ->
        val info = view.getTag(R.id.entity) as? PhotoListInfo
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

    private var recommendOpenCommentDetailClickListener = View.OnClickListener { view ->
        val info = view.getTag(R.id.entity) as PhotoListInfo?
        if (info != null) {
            ServiceLocator.create(AnalyticsEvents::class.java).openComment(info.photo_info.id, "note")
            RouterHelper.openComment("photoDetail", info.photo_info.id, false, "11", recommendFromAnalysisInfo, null)
        }
    }
    var avatarClickListener: View.OnClickListener = View.OnClickListener { view ->
        val info = view.getTag(R.id.photo_entity) as PhotoListInfo
        ServiceLocator.create(AnalyticsEvents::class.java).clickUser(info.user_info.uid, "user")
        val fromAnalysisInfo = FromAnalysisInfo().apply {
            act_from = recommendFromAnalysisInfo.act_from
            act_params["aid"] = info.photo_info.id
        }
        RouterHelper.openUserCenter(info.user_info.uid, "photoDetail", "", "", fromAnalysisInfo)
    }
    var onAddAttentionClickLitener: View.OnClickListener = View.OnClickListener { view ->
        val info = (view.getTag(R.id.entity) as? ContentInfo)?.photo ?: photoInfo
        val photoId = info.photo_info.id
        val mFromAnalysisInfo = getFromAna(photoId)
        if (!UserInfoChecker.isFollowing(info.user_info)) {
            userOperationViewModel.follow(info.user_info.uid, mFromAnalysisInfo)
        } else {
            userOperationViewModel.unfollow(info.user_info.uid, mFromAnalysisInfo)
        }
    }

    class OnCheckDiaryListener(private val context: Context?, private val fromAna: FromAnalysisInfo) : View.OnClickListener {

        override fun onClick(v: View) {
            val diary = v.getTag(R.id.entity) as? UserDiaryInfo

            if (diary != null) {
                // The link opens only when the diary has a non-empty uid.
                if (!TextUtils.isEmpty(diary.uid)) {
                    Router.openLink(context, diary.link, "photoDetail", fromAna, null)
                }
            }
        }
    }
    class OnCheckArticleListener(private val fromAna: FromAnalysisInfo) : View.OnClickListener {

        override fun onClick(v: View) {
            val info = v.getTag(R.id.entity) as BannerArticleInfo
            val id = v.getTag(R.id.stat_sign) as String
            if (!TextUtils.isEmpty(info.aid)) {
                RouterHelper.openArticle("photoDetail", null, info.aid, fromAna, false, id)
            }
        }
    }

    /**
     * 悬浮金刚楼
     */
    private fun initFloatBanner(bannerList: ArrayList<ItemBannerInfo>?, position_type: String) {
        with(viewBinding) {
            if (bannerList != null && bannerList.size != 0) {
                rlBanner.visibility = View.VISIBLE
                // Only the first banner is used. Its width is fixed at 80dp and its height keeps
                // the image ratio; for example, a 400x300 image at 3x density gives 240px wide and
                // 300*240/400 = 180px tall.
                val info = bannerList[0]

                val width = ScreenUtils.dip2px(rlBanner.context, 80f)
                val height = ImageSizeUtils.getHeight(info.banner) * width / ImageSizeUtils.getWidth(info.banner)
                banner_id = info.id
                rlBanner.layoutParams = rlBanner.layoutParams.apply {
                    // The container is 10dp larger than the image in each direction, which at 3x
                    // density makes it 270x210px.
                    this.height = ScreenUtils.dip2px(rlBanner.context, 10f) + height
                    this.width = ScreenUtils.dip2px(rlBanner.context, 10f) + width
                }

                ivbanner.layoutParams = ivbanner.layoutParams.apply {
                    this.height = height
                    this.width = width
                }

                ImageLoader.load(ivbanner, info.banner)
                ExposureTracker.bindExposure(info.statSign, ivbanner)
                ivbanner.setOnClickListener {
                    ExposureTracker.onClick(info.statSign)
                    Router.openLink(context, info.link, "photoDetail", fromAnalysisInfo, null)
                }

                ivClose.setOnClickListener {
                    rlBanner.visibility = View.GONE
                }
            } else {
                rlBanner.visibility = View.GONE
            }

        }
    }

    internal class ChatClickListener(private val fragment: SingleRowNoteDetailFragment) : View.OnClickListener {

        override fun onClick(v: View) {
            // Does nothing until initPhotoAndGetRela has set mHZUserInfo, and never opens a chat
            // with oneself.
            val userinfo = fragment.mHZUserInfo ?: return
            if (UserManager.getInstance().isSelf(userinfo.uid)) {
                return
            }
            Router.openChat("photoDetail", userinfo.uid, userinfo.nick, fragment.fromAnalysisInfo)
        }
    }

    class RecommendMoreClickListener(private val fragment: SingleRowNoteDetailFragment) : View.OnClickListener {

        override fun onClick(v: View) {
            val bean = v.getTag(R.id.entity) as? PhotoListInfo ?: return

            val menu_icons = ArrayList<Int>()
            val menu_texts = ArrayList<String>()
            menu_texts.add(fragment.resources.getString(R.string.report_text))
            menu_icons.add(R.drawable.menu_report)

            val dialog = ShareBoardDialog.newInstance(null, menu_texts, menu_icons, true)
            // Report is the only option offered for recommended notes, and it requires login.
            dialog.setOnOperationClickListener {
                if (!RouterHelper.needLogin()) {
                    RouterHelper.openReport("photoDetail", "photo_id:" + bean.photo_info.id, "", false)
                }
            }
            dialog.show(fragment.childFragmentManager, ShareBoardDialog::class.java.simpleName)
        }
    }

    private fun DoWithGio(info: PhotoListInfo, entity: NoteTagEntity?) {
        val activity = getActivity() ?: return
        val map = HashMap<String, String>()
        map["page_id"] = info.photo_info?.id ?: ""
        map["owner_type"] = info.user_info?.type ?: ""
        map["owner_uid"] = info.user_info?.uid ?: ""
        map["is_goods"] = if (info.photo_info == null) "" else info.photo_info.has_goods.toString()
        map["is_video"] = if (info.photo_info?.video_info == null) "0" else "1"
        // remark_tags?.size == 0 is true only for a non-null empty list, so a null list is tracked
        // as "1". The same applies to is_phototag when entity or its list is null.
        val isTag = if (info.photo_info?.remark_tags?.size == 0) "0" else "1"
        map["is_tag"] = isTag
        map["is_topic"] = if (info.photo_info?.topic == null) "0" else "1"
        val isPhotoTag = if (entity?.pic_tag_list?.size == 0) "0" else "1"
        map["is_phototag"] = isPhotoTag
        map["is_ads"] = "0"
        PageTrackHelper.trackPage(activity, this, "photoDetail", map, pre_page)
    }
}
