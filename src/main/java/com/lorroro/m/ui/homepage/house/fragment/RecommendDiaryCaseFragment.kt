/*
 * Shows a two-column staggered grid of diary photos and banners, with a horizontal row of stage
 * filters above it and a publish button. onViewCreated reads the analytics info from the
 * arguments, wires both lists, and subscribes to the fragment-scoped MyHouseDiaryViewModel, the
 * activity-scoped HouseStateViewModel and BehaviorViewModel before asking for stages. Pages of
 * diaries come back through the diaries LiveData: page 1 replaces the list, later pages append,
 * and the footer switches between loading and no-more. Like and unlike results are patched into
 * the loaded items in place, and onResume and onPause report page enter and leave times.
 */
package com.lorroro.m.ui.homepage.house.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewbinding.ViewBinding
import com.entity.ApiList
import com.entity.ContentInfo
import com.entity.FromAnalysisInfo
import com.lorroro.account.api.currentUserUid
import com.lorroro.adapter.MultiViewBindingAdapter
import com.lorroro.adapter.MultiViewBindingProviderFactory
import com.lorroro.adapter.loadmore.LoadMoreBean
import com.lorroro.adapter.loadmore.MultiLoadMoreAdapter
import com.lorroro.adapter.loadmore.MultiLoadMoreDelegate
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.GioApi
import com.lorroro.base.livedata.StatefulCallback
import com.lorroro.base.livedata.StatefulObserver
import com.lorroro.base.utils.bitmap.BitmapUtils
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentRecommendDiaryBinding
import com.lorroro.m.databinding.ItemDiaryStageLayoutBinding
import com.lorroro.m.databinding.ItemWaterFallBinding
import com.lorroro.m.databinding.ItemWaterfallBannerBinding
import com.lorroro.m.databinding.ViewFooterWithLoadingBinding
import com.lorroro.m.decorationTask.fillStatSigns
import com.lorroro.m.router.DeepLinkRouter
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.homepage.HomepageActivity
import com.lorroro.m.ui.homepage.house.adapter.MultiLoadMoreAdapterFactory
import com.lorroro.m.ui.homepage.house.bean.DiaryStage
import com.lorroro.m.ui.homepage.house.bean.DiaryStageBean
import com.lorroro.m.ui.homepage.house.viewmodel.HouseStateViewModel
import com.lorroro.m.ui.homepage.house.viewmodel.MyHouseDiaryViewModel
import com.lorroro.m.ui.model.toggleLike
import com.lorroro.m.ui.publish.note.EntryParams
import com.lorroro.m.ui.viewHolder.NoteWaterFallViewHolder
import com.lorroro.m.ui.viewModel.BehaviorViewModel
import com.lorroro.mobile.utils.BehaviorActionHelper
import com.lorroro.mobile.utils.ViewStateHelper
import com.lorroro.mobile.utils.observeSafely
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import analysis.AnalysisReporter
import analysis.PageVisitTracker

/**
 * Must be hosted by HomepageActivity, because setPv casts the activity to it on every resume and
 * pause.
 */
class RecommendDiaryCaseFragment : BaseFragment<FragmentRecommendDiaryBinding>() {
    private val viewModel by lazy {
        ViewModelProvider(
            this
        )[MyHouseDiaryViewModel::class.java]
    }
    private val behaviorViewModel by lazy {
        ViewModelProvider(this)[BehaviorViewModel::class.java]
    }
    /**
     * Scoped to the activity, so sort and tab state set by anything else using the same activity
     * reach this fragment.
     */
    private val houseStateViewModel by lazy {
        ViewModelProvider(requireActivity())[HouseStateViewModel::class.java]
    }
    /**
     * Assigned first in onViewCreated; the adapter bind lambdas and click listeners read it, so
     * touching them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var fromAnalysisInfo: FromAnalysisInfo
    private val diaryStageAdapter: MultiViewBindingAdapter<DiaryStageBean> by lazy {
        MultiViewBindingAdapter(
            MultiViewBindingProviderFactory.create(
                { parent, _ ->
                    ItemDiaryStageLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                }
            ),
            { item: DiaryStageBean, position ->
                val viewBinding = this as ItemDiaryStageLayoutBinding
                viewBinding.hotWord.text = item.stage_name
                // Margins are set on every bind because recycled views keep the previous item's
                // values; only the first chip gets a 16dp left inset and only the last a 16dp
                // right inset.
                val lp = viewBinding.hotWord.layoutParams as RelativeLayout.LayoutParams
                when (position) {
                    0 -> {
                        lp.leftMargin = DisplayUtils.dipToPxSystem(16f)
                        lp.rightMargin = DisplayUtils.dipToPxSystem(0f)
                    }
                    // With three stages, position 0 gets left 16dp, position 2 right 16dp and
                    // position 1 none; with a single stage, position 0 matches the first branch,
                    // so it gets only the left inset.
                    diaryStageAdapter.itemCount - 1 -> {
                        lp.leftMargin = DisplayUtils.dipToPxSystem(0f)
                        lp.rightMargin = DisplayUtils.dipToPxSystem(16f)
                    }
                    else -> {
                        lp.leftMargin = DisplayUtils.dipToPxSystem(0f)
                        lp.rightMargin = DisplayUtils.dipToPxSystem(0f)
                    }
                }
                viewBinding.hotWord.layoutParams = lp
                // The highlight is taken from viewModel.stageId on each bind, so the chips only
                // update after a rebind, which the selectedStage observer forces.
                if (viewModel.stageId == item.stage_id) {
                    viewBinding.hotWord.setBackgroundResource(R.drawable.bg_item_filter_select_small)
                    viewBinding.hotWord.setTextColor(viewBinding.hotWord.resources.getColor(R.color.mall_category_color))
                } else {
                    viewBinding.hotWord.setBackgroundColor(
                        ContextCompat.getColor(
                            viewBinding.hotWord.context,
                            R.color.transparent
                        )
                    )
                    viewBinding.hotWord.setTextColor(viewBinding.hotWord.resources.getColor(R.color.color_999999))
                }
                viewBinding.hotWord.setOnClickListener {
                    // Only tells the view model; the scroll-to-top and chip refresh happen in the
                    // selectedStage observer.
                    viewModel.selectStage(item.stage_id)
                }
            })
    }

    /**
     * Builds the footer binder passed as footInit; the footer is made full-span so it stretches
     * across both grid columns instead of sitting in one.
     */
    private fun bindBottomUI(): (viewBinding: ViewBinding, value: Any, callbackParams: Int) -> Unit {
        return { x: ViewBinding, value: Any, position: Int ->
            if (x.root.layoutParams is StaggeredGridLayoutManager.LayoutParams) {
                (x.root.layoutParams as StaggeredGridLayoutManager.LayoutParams).isFullSpan = true
            }
            x as ViewFooterWithLoadingBinding
            if (value is LoadMoreBean) {
                // The normalTime view shows only in the NO_MORE state; NONE and any other state
                // hide it.
                when (value.state) {
                    LoadMoreBean.LoadingMoreState.NONE -> {
                        x.normalTime.visibility = View.GONE
                    }
                    LoadMoreBean.LoadingMoreState.NO_MORE -> {
                        x.normalTime.visibility = View.VISIBLE
                    }
                    else -> {
                        x.normalTime.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * viewType 1000 inflates a banner, and 0 or any other type inflates a waterfall card, so an
     * unknown type still renders as a photo card.
     */
    private val mAdapter by lazy {
        MultiLoadMoreAdapter(
            MultiLoadMoreAdapterFactory.createLoadMoreProvider { parent, viewType ->
                when (viewType) {
                    0 -> ItemWaterFallBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false
                    )
                    1000 -> ItemWaterfallBannerBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false
                    )
                    else -> ItemWaterFallBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                }
            },
            object : MultiLoadMoreDelegate() {
                override fun onLoadMore() {
                    // Reaching the end of the list requests the next diary page; the result
                    // arrives through the diaries observer, which appends it because page is then
                    // above 1.
                    viewModel.getDiaryNewSquare()
                }
            }, { viewBinding, value: ContentInfo, position ->
                when (viewBinding) {
                    is ItemWaterFallBinding -> {
                        // A new holder is built on each bind around the recycled root, sharing
                        // this fragment's click and favourite listeners and analytics info.
                        NoteWaterFallViewHolder(
                            viewBinding.root,
                            onItemClickListener,
                            collectListener,
                            null,
                            fromAnalysisInfo
                        ).bindContent(
                            value,
                            0,
                            position,
                            false
                        )
                    }
                    is ItemWaterfallBannerBinding -> {
                        viewBinding.root.setPadding(0, 0, 0, 0)
                        // The ratio is height over width, so a 300 by 600 image gives 2.0, a view
                        // twice as tall as it is wide.
                        viewBinding.tvPhoto.setAspectRatio(
                            BitmapUtils.getImageHeight(value.banner.banner)
                                    .toFloat() / BitmapUtils.getImageWidth(
                                value.banner.banner
                            )
                        )
                        BaseHhzImageLoader.loadImage(viewBinding.tvPhoto, value.banner.banner)
                        // Runs on every bind of the banner, while the tap handler below reports
                        // with reportStat before routing to the banner link.
                        AnalysisReporter.reportStatSignClick(value.statSign)
                        viewBinding.tvPhoto.setOnClickListener {
                            AnalysisReporter.reportStat(value.statSign)
                            DeepLinkRouter.routeUrl(requireContext(), value.banner.link)
                        }
                    }
                }
            }, footInit = bindBottomUI(), initEffect = { x: ViewBinding, value: ContentInfo, _: Int, _ ->
                if (x is ItemWaterFallBinding) {
                    // Redraws only the like state and count; a missing counter shows 0.
                    ViewStateHelper.bindWaterfallGrayLikeView(
                        requireContext(),
                        value.photo.photo_info.is_liked,
                        value.photo.counter?.like ?: 0,
                        x.tvPrise
                    )
                }
            }
        )
    }

    /**
     * Builds the action from the tapped view through behaviorViewModel and sends a favourite event
     * with its object id and type.
     */
    val collectListener = View.OnClickListener {
        val actionInfo = BehaviorActionHelper.buildActionFromView(behaviorViewModel, it, fromAnalysisInfo)
        ApiProxyFactory.getProxy(GioApi::class.java)
            .trackObjectTypeEvent("brand_detail_photo_favorite", actionInfo.objId, actionInfo.objType)
    }

    private val onItemClickListener = View.OnClickListener { v ->
        val waterfallInfo = v.getTag(R.id.tag_item) as ContentInfo? ?: return@OnClickListener
        // When toggleLike reports that it handled the tap, navigation is skipped, so a like tap
        // does not also open the detail page.
        if (toggleLike(behaviorViewModel, v, waterfallInfo, fromAnalysisInfo, false)) return@OnClickListener
        val photoInfo = waterfallInfo.photo.photo_info
        val journalId = photoInfo.diary_info.diary_book_id
        val photoId = photoInfo.id
        // Opens the diary detail using the diary book id together with the photo id, with the
        // item's statSign passed along.
        RouteNavigator.openDecorateDiaryDetail(journalId, photoId, waterfallInfo.statSign, "home_tab3_page")
    }

    private fun bindViewModel() {
        // The diary list is not requested in onViewCreated; in this fragment it starts through
        // tabState, load-more or the error retry.
        viewModel.diaries.observe(viewLifecycleOwner, StatefulObserver(object : StatefulCallback<ApiList<ContentInfo>> {
            override fun onLoading(message: String, progress: Float) {
                viewBinding.loading.showLoading()
            }

            override fun onSuccess(value: ApiList<ContentInfo>) {
                value.list.fillStatSigns()
                viewBinding.loading.loadingComplete()
                // Page 1 replaces the whole list, so a stage change or reset drops the old items;
                // an empty first page clears them and shows the empty state.
                if (viewModel.page == 1) {
                    if (value.list.isNotEmpty()) {
                        mAdapter.setItems(value.list)
                    } else {
                        mAdapter.setItems(arrayListOf())
                        viewBinding.loading.showEmpty(R.mipmap.empty_search, "当前阶段没有日记")
                    }
                } else {
                    mAdapter.addItems(value.list)
                }
                // The load-more footer is re-armed unless the server marks the last page or sends an
                // empty one, and the page counter advances even when page 1 came back empty.
                if (value.is_over == 1 || value.list.isEmpty()) mAdapter.showNoMore() else mAdapter.showLoading()
                viewModel.page += 1
            }

            override fun onFailure(message: String, cause: Throwable) {
                viewBinding.loading.loadingComplete()
                // The full-screen error with retry appears only when nothing is loaded; a failed
                // later page keeps the items already shown.
                if (mAdapter.itemCount == 0) {
                    viewBinding.loading.showError(
                        getString(R.string.error_msg)
                    ) { viewModel.getDiaryNewSquare() }
                }
            }
        }))
        viewModel.stages.observe(viewLifecycleOwner, StatefulObserver(object : StatefulCallback<DiaryStage> {
            override fun onSuccess(value: DiaryStage) {
                // The stage row stays hidden when the list is empty or the request fails.
                viewBinding.rvStage.visibility = if (value.list.isNotEmpty()) View.VISIBLE else View.GONE
                diaryStageAdapter.setItems(value.list)
            }

            override fun onFailure(message: String, cause: Throwable) {
                viewBinding.rvStage.visibility = View.GONE
            }
        }))
        // Any new selection returns the grid to the top and rebinds every chip so the highlight
        // follows viewModel.stageId.
        viewModel.selectedStage.observe(viewLifecycleOwner) {
            viewBinding.rvContent.scrollToPosition(0)
            diaryStageAdapter.notifyDataSetChanged()
        }
        // A sort state of 0 gives a transparent stage row and hides publish; any other value,
        // including null, gives a white row and shows it.
        houseStateViewModel.sortState.observe(viewLifecycleOwner) {
            viewBinding.rvStage.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    if (it != null && it == 0) R.color.transparent else R.color.white
                )
            )
            viewBinding.ivPublish.visibility = if (it != null && it == 0) View.GONE else View.VISIBLE
        }

        houseStateViewModel.tabState.observe(viewLifecycleOwner) {
            if (it != null && it == 0) {
                // Runs only when the tab state is 0; other values leave the loaded list as it is.
                viewModel.resetAndReload()
            }
        }
        behaviorViewModel.clocsAdLiveData.observeSafely(viewLifecycleOwner) {
            // it.second is matched against each photo id, and only items of type 0 are checked;
            // each match is marked liked and its count raised by one.
            mAdapter.getItems()?.forEachIndexed { index, waterfallInfo ->
                val info: ContentInfo = waterfallInfo
                if (info.type == 0 && TextUtils.equals(info.photo.photo_info.id, it.second)) {
                    info.photo.photo_info.is_liked = 1
                    // A card liked at 12 shows 13 after this; the non-null payload makes the
                    // change a payload update rather than a plain one.
                    info.photo.counter.like++
                    mAdapter.notifyItemChanged(index, Any())
                }
            }
        }.onError {
            behaviorViewModel.postError(it)
        }
        behaviorViewModel.disFavouriteLiveData.observeSafely(viewLifecycleOwner) {
            // Mirrors the like handler: matching type 0 items are marked unliked and their count
            // lowered by one.
            mAdapter.getItems()?.forEachIndexed { index, waterfallInfo ->
                val info: ContentInfo = waterfallInfo
                if (info.type == 0 && TextUtils.equals(info.photo.photo_info.id, it.second)) {
                    info.photo.photo_info.is_liked = 0
                    info.photo.counter.like--
                    mAdapter.notifyItemChanged(index, Any())
                }
            }
        }.onError {
            behaviorViewModel.postError(it)
        }
    }

    private fun initView() {
        // Two columns, stacked vertically, with cards of different heights packed into the shorter
        // column.
        viewBinding.rvContent.layoutManager =
            lazy { StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) }.value
        viewBinding.rvContent.adapter = mAdapter
        viewBinding.rvStage.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        viewBinding.rvStage.adapter = diaryStageAdapter
        viewBinding.ivPublish.setOnClickListener {
            ApiProxyFactory.getProxy(GioApi::class.java)
                .logButtonClickEventTypeInfo("my_house_diarybook", "publish", "diarybook")
            // The event is logged before this check, so it is logged even when the fragment has no
            // activity at tap time.
            val act = activity ?: return@setOnClickListener
            // The entry flags and numbers are passed as they stand; act_from is taken from the
            // fragment's analytics info.
            val pubEntry = EntryParams().setBackgroundPublish(true)
                .setActFrom(fromAnalysisInfo.act_from)
                .setShow(true)
                .setEntryType(-3)
                .setWhat(3)
            RouteNavigator.openPublishNoteWithPermission(
                "home_tab3_page",
                pubEntry,
                act,
                null,
                11
            )
        }
    }

    companion object {
        /**
         * JvmOverloads adds a no-argument overload for Java callers, which uses a new
         * FromAnalysisInfo; an explicit null is stored as is and replaced in onViewCreated.
         */
        @JvmOverloads
        fun newInstance(fromAnalysisInfo: FromAnalysisInfo? = FromAnalysisInfo()) =
            RecommendDiaryCaseFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("param_from_analysis", fromAnalysisInfo)
                }
            }
    }

    /**
     * Exactly one of the two times is filled: the enter time when visible, otherwise the leave
     * time, and the other is sent as null.
     */
    private fun setPv(isVisible2User: Boolean = true) {
        val act = requireActivity() as HomepageActivity
        var enterTime: String? = null
        var leaveTime: String? = null
        if (isVisible2User) {
            enterTime = PageVisitTracker.getCurrentTimeStamp()
        } else {
            leaveTime = PageVisitTracker.getCurrentTimeStamp()
        }
        // The activity's pageRecordId is passed in two positions, along with its previous page,
        // show id and from id.
        AnalysisReporter.reportPageEnter(
            currentUserUid(),
            "my_house_diarybook",
            act.pageRecordId,
            enterTime,
            leaveTime,
            act.pre_page,
            act.pageRecordId,
            act.showId,
            RecommendDiaryCaseFragment::class.java.simpleName,
            act.from_c_id
        )
    }

    override fun onPause() {
        super.onPause()
        // Pairs with onResume so each visible stretch is reported as one enter and one leave.
        setPv(false)
    }

    override fun onResume() {
        super.onResume()
        setPv(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // newInstance stores the info under "param_from_analysis"
        fromAnalysisInfo = arguments?.getParcelable("fromAnalysisInfo")
            ?: arguments?.getParcelable("param_from_analysis")
            ?: FromAnalysisInfo()
        // Runs after the analytics info is set, because the publish button and the card binders
        // read it.
        initView()
        bindViewModel()
        // Observers are registered first, so the stage result is handled by the stages observer as
        // soon as it arrives.
        viewModel.getDiaryStage()
    }
}
