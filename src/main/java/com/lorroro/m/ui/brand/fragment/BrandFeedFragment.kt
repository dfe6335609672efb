/*
 * Shows a brand's content as a two-column staggered feed, loads it page by page through
 * BrandFeedViewModel, and keeps each card's like and favorite state in step with BehaviorViewModel
 * events. onViewCreated reads the arguments written by newInstance, builds the list in initView,
 * subscribes in bindViewModel, and then attaches a LoadMorePageHelper whose callback calls
 * loadData. loadData asks the view model for page mPage, and the feedLiveData observer appends the
 * result to mDataList, advances mPage and updates the helper, so mPage is state shared by the
 * request side and the result side. The behavior streams find items in mDataList by content id,
 * change their flags and counters in place, and notify the adapter at the position shifted by the
 * header count.
 */
package com.lorroro.m.ui.brand.fragment

import com.lorroro.m.utils.SafeConsumer
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.util.Pair
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.entity.ContentInfo
import com.entity.FromAnalysisInfo
import com.entity.TopicInfo
import com.entity.WaterFallIdeaBookInfo
import com.lorroro.base.net.ApiModel
import com.lorroro.m.R
import com.lorroro.m.analysis.AnalyticsService as AnalysisService
import com.lorroro.m.analysis.ServiceLocator as AnalysisLocator
import com.lorroro.m.analysis.AnalyticsService as TrackingService
import com.lorroro.m.analysis.ServiceLocator as TrackingLocator
import com.lorroro.m.base.BaseLifeCycleSupportFragment
import com.lorroro.m.router.Router
import com.lorroro.m.ui.brand.adapter.BrandWaterFallAdapter
import com.lorroro.m.ui.brand.viewModel.BrandDetailViewModel
import com.lorroro.m.ui.brand.viewModel.BrandFeedViewModel
import com.lorroro.m.ui.behavior.BehaviorActionHandler
import com.lorroro.m.ui.viewModel.BehaviorViewModel
import com.lorroro.m.utils.BehaviorClickHelper
import com.lorroro.m.utils.CollectDialogHelper
import com.lorroro.m.utils.LifecycleUtils
import com.lorroro.m.widget.HHZLoadingView
import com.lorroro.m.widget.LoadMorePageHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

/**
 * Relies on the arguments set by newInstance. fromAnalysisInfo is lateinit and is assigned in
 * onViewCreated before initView reads it, so no member that touches it may run earlier.
 */
class BrandFeedFragment : BaseLifeCycleSupportFragment() {

    companion object {
        /**
         * Null inputs become an empty id and a fresh FromAnalysisInfo, so onViewCreated always
         * finds both keys. The keys "params_id" and "fromAnalysisInfo" must stay equal to the ones
         * read in onViewCreated.
         */
        fun newInstance(brandId: String?, fromAnalysisInfo: FromAnalysisInfo?): BrandFeedFragment {
            val args = Bundle()
            val fragment = BrandFeedFragment()
            args.putString("params_id", brandId ?: "")
            args.putParcelable("fromAnalysisInfo", fromAnalysisInfo ?: FromAnalysisInfo())
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Holds the last is_over flag received from the feed, which is passed to the load-more helper
     * together with mPage. onViewCreated hands it to the helper again when the list already holds
     * data.
     */
    private var mIsOver = 0

    /**
     * This is the same list instance that BrandWaterFallAdapter receives in initView, so every
     * change made here must be followed by an adapter notify call.
     */
    private val mDataList = ArrayList<ContentInfo>()
    private var mAdapter: BrandWaterFallAdapter? = null

    /**
     * Created in onViewCreated after initView has run, which is why refresh and the feed observer
     * reach it with ?. calls.
     */
    private var loadMorePageHelper: LoadMorePageHelper<Int>? = null

    private var mLayoutManager: StaggeredGridLayoutManager? = null
    /**
     * Set only by loadData for a first-page load over a non-empty list, and cleared when a result
     * or an empty-list error arrives. While it is set, a repeated first-page loadData skips the
     * branch that shows the loading view.
     */
    private var isRefreshing:Boolean = false
    /**
     * Next page to request, starting at 1. The feed observer increments it after each delivered
     * page and refresh sets it back to 1. A value of 1 when a result arrives makes the observer
     * replace the list instead of appending to it.
     */
    private var mPage = 1

    private var behaviorViewModel: BehaviorViewModel? = null
    private lateinit var fromAnalysisInfo: FromAnalysisInfo

    /**
     * Scoped to the parent fragment, so this is the instance the parent uses. It is null when
     * there is no parent, and because lazy keeps its first result, that null stays for the life of
     * this fragment.
     */
    private val brandDetailViewModel: BrandDetailViewModel? by lazy {
        parentFragment?.let { parentFragment ->
            ViewModelProvider(parentFragment).get(BrandDetailViewModel::class.java)
        }
    }

    /**
     * Created in bindViewModel with this fragment as its owner. The click listeners set in
     * initView reach it with ?. and only fire after bindViewModel has run.
     */
    private var brandFeedViewModel: BrandFeedViewModel? = null

    private var brandId: String = ""

    override fun getFragmentLayout(): Int = R.layout.fragment_brand_feed

    @SuppressLint("CheckResult")
    private fun bindViewModel() {
        // The handler is bound to this fragment's lifecycle and activity. BehaviorViewModel uses
        // it when handleError is called from the SafeConsumer error paths below.
        val errorHandler = LifecycleUtils.createErrorHandler(bindToLifecycle(), activity)

        behaviorViewModel = BehaviorViewModel(errorHandler)

        // brandId is read from the arguments in onViewCreated before this runs and is copied into
        // the view model here.
        brandFeedViewModel = ViewModelProvider(this).get(BrandFeedViewModel::class.java).apply {
            brandId = this@BrandFeedFragment.brandId
        }


        // Favorite success only affects photo items (type 0). The first card whose photo id equals
        // it.second gets is_favorited 1 and one more favorite, and then the loop stops. position
        // advances in step with i, so it equals the data index. The collect dialog opens
        // afterwards whether or not a card matched.
        behaviorViewModel!!.favoriteSuccess
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(
                        SafeConsumer(Consumer { it ->
                            var position = 0
                            val size = mDataList.size
                            for (i in 0 until size) {
                                val feedListItemInfo = mDataList[i]
                                if (feedListItemInfo.type == 0) {
                                    if (TextUtils.equals(feedListItemInfo.photo.photo_info.id, it.second)) {
                                        feedListItemInfo.photo.photo_info.is_favorited = 1
                                        feedListItemInfo.photo.counter.favorite += 1
                                        // Data index plus headerCount gives the adapter position.
                                        // The non-null payload makes RecyclerView bind the card
                                        // with payloads instead of doing a full rebind.
                                        mAdapter!!.notifyItemChanged(mAdapter!!.headerCount() + position, "13")
                                        break
                                    }
                                }
                                position++
                            }
                            CollectDialogHelper.show(childFragmentManager, context, it.first, it.second, fromAnalysisInfo)
                        }, SafeConsumer.wrap { e -> behaviorViewModel!!.handleError(e) })
                )

        // Mirrors favoriteSuccess for photos: it resets is_favorited to 0, subtracts one from the
        // counter, and opens no dialog.
        behaviorViewModel!!.favoriteCancel
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(SafeConsumer(Consumer { it ->
                    var position = 0
                    val size = mDataList.size
                    for (i in 0 until size) {
                        val feedListItemInfo = mDataList[i]
                        if (feedListItemInfo.type == 0) {
                            if (TextUtils.equals(feedListItemInfo.photo.photo_info.id, it.second)) {
                                feedListItemInfo.photo.photo_info.is_favorited = 0
                                feedListItemInfo.photo.counter.favorite -= 1
                                mAdapter!!.notifyItemChanged(mAdapter!!.headerCount() + position, "13")
                                break
                            }
                        }
                        position++
                    }
                }, SafeConsumer.wrap { e -> behaviorViewModel!!.handleError(e) }))


        // Like and dislike events go to behaviorLike and behaviorDislike, which cover more item
        // types than the favorite and collect streams.
        behaviorViewModel?.let { viewModel ->
            viewModel.likeSuccess
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindToLifecycle())
                    .subscribe(SafeConsumer(Consumer { it -> behaviorLike(it) }, SafeConsumer.wrap { e -> behaviorViewModel!!.handleError(e) }))
        }


        behaviorViewModel?.let { viewModel ->
            viewModel.dislikeSuccess
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindToLifecycle())
                    .subscribe(SafeConsumer(Consumer { it -> behaviorDislike(it) }, SafeConsumer.wrap { e -> behaviorViewModel!!.handleError(e) }))
        }


        // Both observers use viewLifecycleOwner, so they stop with the view and are registered
        // again on each onViewCreated.
        brandFeedViewModel?.apply {
            feedLiveData?.observe(viewLifecycleOwner, Observer {
                // mPage is still 1 only for the first page or after refresh, so the old items are
                // removed before this page is added.
                if (mPage == 1) {
                    mDataList.clear()
                    mAdapter?.notifyDataSetChanged()
                }
                val mContentList = it.list
                // This is the start index for the insert notice, taken after any clear. Example:
                // with 20 items held and 20 arriving, positions 20 to 39 are announced and mPage
                // moves from 2 to 3.
                val iLen = mDataList.size
                mAdapter?.setBottomState(it.is_over)
                mDataList.addAll(mContentList)
                mAdapter?.notifyItemRangeInserted(iLen, mContentList.size)
                isRefreshing = false
                mPage++
                mIsOver = it.is_over
                // The helper receives the new page number and the end flag, which tells it whether
                // a further scroll should call loadData.
                loadMorePageHelper?.updateState(mIsOver, mPage)
                requireView().findViewById<HHZLoadingView>(R.id.loading).hideLoading()
                // The empty view appears only when the list is still empty after the page has been
                // added.
                if (mDataList.size == 0) {
                    requireView().findViewById<HHZLoadingView>(R.id.loading).showEmpty(
                            R.mipmap.icon_no3, "还没有住友说")
                }
            })

            // Errors are shown only on an empty list. If items are already displayed, the error is
            // dropped here and the list stays as it is.
            errorLiveData?.observe(viewLifecycleOwner, Observer {
                if (mDataList.size == 0) {
                    isRefreshing = false
                    requireView().findViewById<HHZLoadingView>(R.id.loading).showError(getString(R.string.error_tip_msg_net_error), View.OnClickListener {
                        // Retry calls loadFeedList directly with the current mPage, which skips
                        // loadData's loading-view and getBrandExtend steps.
                        this@BrandFeedFragment.brandFeedViewModel?.loadFeedList(mPage)
                    })
                }
            })
        }


        // Collect success handles article (1), guide (2) and blank (5) items, each matched by its
        // own id field against it.second. The loop has no break, so every matching card is
        // updated, and the dialog opens after the scan.
        behaviorViewModel!!.collectSuccess
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(
                        SafeConsumer(Consumer { it ->
                            val size = mDataList.size
                            for (i in 0 until size) {
                                val feedListItemInfo = mDataList[i]
                                when (feedListItemInfo.type) {
                                    1 -> {
                                        if (TextUtils.equals(feedListItemInfo.article.article_info.aid, it.second)) {
                                            feedListItemInfo.article.article_info.is_favorited = 1
                                            feedListItemInfo.article.counter.favorite += 1
                                            // Here i is used directly as the data index.
                                            mAdapter!!.notifyItemChanged(mAdapter!!.headerCount() + i, "13")
                                        }
                                    }
                                    2 -> {
                                        if (TextUtils.equals(feedListItemInfo.guide.guide_info.id, it.second)) {
                                            feedListItemInfo.guide.guide_info.is_favorited = 1
                                            feedListItemInfo.guide.counter.favorite += 1
                                            mAdapter!!.notifyItemChanged(mAdapter!!.headerCount() + i, "13")
                                        }
                                    }

                                    5 -> {
                                        if (TextUtils.equals(feedListItemInfo.blank.blank_info.bid, it.second)) {
                                            feedListItemInfo.blank.blank_info.is_favorited = 1
                                            feedListItemInfo.blank.counter.favorite += 1
                                            mAdapter!!.notifyItemChanged(mAdapter!!.headerCount() + i, "13")
                                        }
                                    }
                                }
                            }
                            CollectDialogHelper.show(childFragmentManager, context, it.first, it.second, fromAnalysisInfo)
                        }, SafeConsumer.wrap { e -> behaviorViewModel!!.handleError(e) })
                )

        // Mirrors collectSuccess: it clears is_favorited and subtracts one from the counter on
        // every matching card, and shows no dialog.
        behaviorViewModel?.collectCancel?.observeOn(AndroidSchedulers.mainThread())?.compose(bindToLifecycle())
                ?.subscribe(
                        SafeConsumer(Consumer { it ->
                            val size = mDataList.size
                            for (i in 0 until size) {
                                val feedListItemInfo = mDataList[i]

                                when (feedListItemInfo.type) {
                                    1 -> {
                                        if (TextUtils.equals(feedListItemInfo.article.article_info.aid, it.second)) {
                                            feedListItemInfo.article.article_info.is_favorited = 0
                                            feedListItemInfo.article.counter.favorite -= 1
                                            mAdapter!!.notifyItemChanged(mAdapter!!.headerCount() + i, "13")
                                        }
                                    }
                                    2 -> {
                                        if (TextUtils.equals(feedListItemInfo.guide.guide_info.id, it.second)) {
                                            feedListItemInfo.guide.guide_info.is_favorited = 0
                                            feedListItemInfo.guide.counter.favorite -= 1
                                            mAdapter!!.notifyItemChanged(mAdapter!!.headerCount() + i, "13")
                                        }
                                    }

                                    5 -> {
                                        if (TextUtils.equals(feedListItemInfo.blank.blank_info.bid, it.second)) {
                                            feedListItemInfo.blank.blank_info.is_favorited = 0
                                            feedListItemInfo.blank.counter.favorite -= 1
                                            mAdapter!!.notifyItemChanged(mAdapter!!.headerCount() + i, "13")
                                        }

                                    }
                                }
                            }
                        }, SafeConsumer.wrap { e -> behaviorViewModel!!.handleError(e) })
                )

    }


    /**
     * Must run after fromAnalysisInfo is set, because the adapter is built with it.
     */
    private fun initView() {
        // tvCommon starts selected. tvTime and tvCommon work as a two-way toggle, and each click
        // updates both selection states.
        requireView().findViewById<TextView>(R.id.tvTime).isSelected = false
        requireView().findViewById<TextView>(R.id.tvCommon).isSelected = true
        isRefreshing = false
        mLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // GAP_HANDLING_NONE stops the layout manager from moving items to fill gaps between the
        // two columns.
        mLayoutManager?.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        requireView().findViewById<RecyclerView>(R.id.recycleView).layoutManager = mLayoutManager
        // The adapter receives mDataList itself, together with the three listeners defined below.
        mAdapter = BrandWaterFallAdapter(context, mDataList, collectListener, onItemClickListener, onClickTopicItemListener, fromAnalysisInfo)
        requireView().findViewById<RecyclerView>(R.id.recycleView).adapter = mAdapter
        requireView().findViewById<HHZLoadingView>(R.id.loading).showLoading()
        requireView().findViewById<TextView>(R.id.tvTime).setOnClickListener {
            requireView().findViewById<TextView>(R.id.tvTime).isSelected = true
            requireView().findViewById<TextView>(R.id.tvCommon).isSelected = false
            // lastId is set on the view model before refresh, so the reloaded first page is
            // requested with the new value: tvTime writes "1" and tvCommon writes "0".
            brandFeedViewModel?.lastId = "1"
            refresh()
        }
        requireView().findViewById<TextView>(R.id.tvCommon).setOnClickListener {
            requireView().findViewById<TextView>(R.id.tvTime).isSelected = false
            requireView().findViewById<TextView>(R.id.tvCommon).isSelected = true
            brandFeedViewModel?.lastId = "0"
            refresh()
        }
    }

    /**
     * Resets paging to page 1, resets the helper, clears the list and shows the loading view, then
     * calls loadData. Because the list is empty when loadData runs, loadData takes the showLoading
     * branch instead of setting isRefreshing.
     */
    private fun refresh() {
        mPage = 1
        loadMorePageHelper?.reset()
        mDataList.clear()
        mAdapter?.notifyDataSetChanged()
        requireView().findViewById<HHZLoadingView>(R.id.loading).showLoading()
        loadData()
    }

    /**
     * Marks the first item whose type-specific id equals it.second as liked and adds one to its
     * like count. This covers types 0, 1, 5, 2, 8 and 7/37, and items of any other type are passed
     * over.
     */
    private fun behaviorLike(it: Pair<ApiModel<String>, String>) {
        // stays -1 when no item matches
        var position = -1
        val size = mDataList.size
        for (i in 0 until size) {
            val feedListItemInfo = mDataList[i]
            when (feedListItemInfo.type) {
                0 -> {
                    if (TextUtils.equals(feedListItemInfo.photo.photo_info.id, it.second)) {
                        feedListItemInfo.photo.photo_info.is_liked = 1
                        feedListItemInfo.photo.counter.like = feedListItemInfo.photo.counter.like + 1
                        position = i
                        break
                    }
                }
                1 -> {
                    if (TextUtils.equals(feedListItemInfo.article.article_info.aid, it.second)) {
                        feedListItemInfo.article.article_info.is_liked = 1
                        feedListItemInfo.article.counter.like = feedListItemInfo.article.counter.like + 1
                        position = i
                        break
                    }
                }
                5 -> {
                    if (TextUtils.equals(feedListItemInfo.blank.blank_info.bid, it.second)) {
                        feedListItemInfo.blank.blank_info.is_liked = 1
                        feedListItemInfo.blank.counter.like = feedListItemInfo.blank.counter.like + 1
                        position = i
                        break
                    }
                }
                2 -> {
                    if (TextUtils.equals(feedListItemInfo.guide.guide_info.id, it.second)) {
                        feedListItemInfo.guide.guide_info.is_liked = 1
                        feedListItemInfo.guide.counter.like = feedListItemInfo.guide.counter.like + 1
                        position = i
                        break
                    }
                }
                8 -> {
                    if (TextUtils.equals(feedListItemInfo.mock.mock_info.id, it.second)) {
                        feedListItemInfo.mock.mock_info.is_liked = 1
                        feedListItemInfo.mock.counter.like = feedListItemInfo.mock.counter.like + 1
                        position = i
                        break
                    }
                }
                7, 37 -> {
                    if (TextUtils.equals(feedListItemInfo.signet.signet_info.id, it.second)) {
                        feedListItemInfo.signet.signet_info.is_liked = 1
                        feedListItemInfo.signet.counter.like = feedListItemInfo.signet.counter.like + 1
                        position = i
                        break
                    }
                }
            }
        }

        // Any() is a non-null payload, so the adapter rebinds the changed card with payloads.
        mAdapter?.let {
            it.notifyItemChanged(position + it.headerCount(), Any())
        }

    }


    /**
     * Inverse of behaviorLike, with the same type coverage and id fields: it sets is_liked to 0
     * and subtracts one from the like count of the first match.
     */
    private fun behaviorDislike(it: Pair<ApiModel<String>, String>) {
        // stays -1 when no item matches
        var position = -1
        val size = mDataList.size
        for (i in 0 until size) {
            val feedListItemInfo = mDataList[i]
            when (feedListItemInfo.type) {
                0 -> {
                    if (TextUtils.equals(feedListItemInfo.photo.photo_info.id, it.second)) {
                        feedListItemInfo.photo.photo_info.is_liked = 0
                        feedListItemInfo.photo.counter.like = feedListItemInfo.photo.counter.like - 1
                        position = i
                        break
                    }
                }
                1 -> {
                    if (TextUtils.equals(feedListItemInfo.article.article_info.aid, it.second)) {
                        feedListItemInfo.article.article_info.is_liked = 0
                        feedListItemInfo.article.counter.like = feedListItemInfo.article.counter.like - 1
                        position = i
                        break
                    }
                }
                5 -> {
                    if (TextUtils.equals(feedListItemInfo.blank.blank_info.bid, it.second)) {
                        feedListItemInfo.blank.blank_info.is_liked = 0
                        feedListItemInfo.blank.counter.like = feedListItemInfo.blank.counter.like - 1
                        position = i
                        break
                    }
                }
                2 -> {
                    if (TextUtils.equals(feedListItemInfo.guide.guide_info.id, it.second)) {
                        feedListItemInfo.guide.guide_info.is_liked = 0
                        feedListItemInfo.guide.counter.like = feedListItemInfo.guide.counter.like - 1
                        position = i
                        break
                    }
                }
                8 -> {
                    if (TextUtils.equals(feedListItemInfo.mock.mock_info.id, it.second)) {
                        feedListItemInfo.mock.mock_info.is_liked = 0
                        feedListItemInfo.mock.counter.like = feedListItemInfo.mock.counter.like - 1
                        position = i
                        break
                    }
                }
                7, 37 -> {
                    if (TextUtils.equals(feedListItemInfo.signet.signet_info.id, it.second)) {
                        feedListItemInfo.signet.signet_info.is_liked = 0
                        feedListItemInfo.signet.counter.like = feedListItemInfo.signet.counter.like - 1
                        position = i
                        break
                    }
                }
            }
        }
        mAdapter?.let {
            it.notifyItemChanged(position + it.headerCount(), Any())
        }
    }

    /**
     * Favorite tap: BehaviorClickHelper builds the tracking info from the tapped view, and that
     * info's objId and objType are sent as a brand_detail_photo_favorite click.
     */
    private val collectListener = View.OnClickListener {
        BehaviorClickHelper.createGioInfo(behaviorViewModel,it , fromAnalysisInfo).apply {
            AnalysisLocator.get(AnalysisService::class.java).trackClick("brand_detail_photo_favorite",objId,objType)
        }
    }


    /**
     * Topic tap: it continues only when the view has a topicWaterFallId tag, then reads the
     * TopicInfo from the feedWaterFallId tag. A missing position tag is tracked as 0, and the
     * current mPage is sent as the page value.
     */
    private val onClickTopicItemListener = View.OnClickListener { view ->
        if (view.getTag(R.id.topicWaterFallId) != null) {
            val topicInfo = view.getTag(R.id.feedWaterFallId) as TopicInfo?
            if (topicInfo != null) {

                val position: Int? = view.getTag(R.id.positionWaterFallId) as Int?
                val positionInt = position ?: 0

                AnalysisLocator.get(AnalysisService::class.java).trackContent(topicInfo.id, "topic", mPage.toString() + "", positionInt.toString() + "")

                Router.open("photoTag", topicInfo.id, null, fromAnalysisInfo)
            }
        }
    }
    /**
     * Item tap: BehaviorActionHandler is tried first, and handling ends if it returns true.
     * Otherwise the position tag (0 when missing) indexes mDataList directly, so it must be a data
     * index and not an adapter position that counts headers.
     */
    private val onItemClickListener = View.OnClickListener { view ->
        val position: Int? = view.getTag(R.id.positionWaterFallId) as Int?
        val positionInt = position ?: 0
        val feedInfo = view.getTag(R.id.feedWaterFallId) as ContentInfo?
        if (feedInfo != null) {
            if (BehaviorActionHandler.handleBehaviorClick(behaviorViewModel!!, view, feedInfo, fromAnalysisInfo)) {
                return@OnClickListener
            }
            val statSign = feedInfo.statSign
            when (feedInfo.type) {
                // Photos record their tracking here and then continue to the routing after the
                // when. Types 1, 2, 5 and 1018 track, route and return inside their own branch.
                0//photo
                -> {
                    // Advertised cards get extra ad tracking before the regular item tracking.
                    if (feedInfo.is_advertisement == 1) {
                        TrackingLocator.get(TrackingService::class.java).trackSearch("search_result_photo", brandId, mDataList[positionInt].photo.photo_info.id, "photo")
                        TrackingLocator.get(TrackingService::class.java).trackAd(mDataList[positionInt].photo.photo_info.id, mDataList[positionInt].type.toString() + "", null, "SearchResult")
                    }
                    TrackingLocator.get(TrackingService::class.java).trackItem("content", brandId, mDataList[positionInt].photo.photo_info.id, "photo", positionInt, statSign)
                }
                1 -> {
                    if (feedInfo.is_advertisement == 1) {
                        TrackingLocator.get(TrackingService::class.java).trackAd(mDataList[positionInt].article.article_info.aid, mDataList[positionInt].type.toString() + "", null, "SearchResult")
                    }
                    AnalysisLocator.get(AnalysisService::class.java).trackContent(feedInfo.article.article_info.aid, "article", mPage.toString() + "", positionInt.toString() + "")
                    TrackingLocator.get(TrackingService::class.java).trackItem("content", brandId, mDataList[positionInt].article.article_info.aid, "article", positionInt, statSign)
                    Router.open("photoTag", null, feedInfo.article.article_info.aid, fromAnalysisInfo, false, feedInfo.statSign)
                    return@OnClickListener
                }
                2 -> {
                    if (feedInfo.is_advertisement == 1) {
                        TrackingLocator.get(TrackingService::class.java).trackAd(mDataList[positionInt].guide.guide_info.id, mDataList[positionInt].type.toString() + "", null, "SearchResult")
                    }
                    AnalysisLocator.get(AnalysisService::class.java).trackContent(feedInfo.guide.guide_info.id, "guide", mPage.toString() + "", positionInt.toString() + "")
                    TrackingLocator.get(TrackingService::class.java).trackItem("content", brandId, mDataList[positionInt].guide.guide_info.id, "guide", positionInt, statSign)
                    Router.open("photoTag", feedInfo.guide.guide_info.id, fromAnalysisInfo, feedInfo.statSign)
                    return@OnClickListener
                }
                5 -> {
                    if (feedInfo.is_advertisement == 1) {
                        TrackingLocator.get(TrackingService::class.java).trackAd(mDataList[positionInt].blank.blank_info.bid, mDataList[positionInt].type.toString() + "", null, "SearchResult")
                    }
                    AnalysisLocator.get(AnalysisService::class.java).trackContent(feedInfo.blank.blank_info.bid, "blank", mPage.toString() + "", positionInt.toString() + "")
                    TrackingLocator.get(TrackingService::class.java).trackItem("content", brandId, mDataList[positionInt].blank.blank_info.bid, "blank", positionInt, statSign)
                    Router.open("photoTag", feedInfo.blank.blank_info.bid, false, fromAnalysisInfo, feedInfo.statSign)
                    return@OnClickListener
                }
                1018 -> {
                    // Type 1018 keeps its data in folder. Its idea-book id is tracked as a
                    // collection, and the book is opened through
                    // WaterFallIdeaBookInfo.getIdeaBookInfo.
                    val ideaBookInfo = mDataList[positionInt].folder
                    if (feedInfo.is_advertisement == 1) {
                        TrackingLocator.get(TrackingService::class.java).trackAd(ideaBookInfo.idea_book_id, mDataList[positionInt].type.toString() + "", null, "SearchResult")
                    }
                    AnalysisLocator.get(AnalysisService::class.java).trackContent(ideaBookInfo.idea_book_id, "collection", mPage.toString() + "", positionInt.toString() + "")
                    TrackingLocator.get(TrackingService::class.java).trackItem("content", brandId, ideaBookInfo.idea_book_id, "ideabook", positionInt, statSign)
                    Router.open("photoTag", WaterFallIdeaBookInfo.getIdeaBookInfo(ideaBookInfo),
                            ideaBookInfo.nick,
                            ideaBookInfo.avatar,
                            activity,
                            0)
                    return@OnClickListener
                }
            }

            // Type 0, and any type without its own branch above, reaches this check. Only a type 0
            // item whose photo has video_info takes the video route; every other case takes the
            // note route using the photo data at positionInt.
            if ((feedInfo.type == 0) && mDataList[positionInt].photo.photo_info.video_info != null) {
                AnalysisLocator.get(AnalysisService::class.java).trackVideo(mDataList[positionInt].photo.photo_info.video_info.video_id, "video", mDataList[positionInt].photo.photo_info.id, "note")
                Router.open("photoTag", mDataList[positionInt], fromAnalysisInfo)
            } else {
                AnalysisLocator.get(AnalysisService::class.java).trackContent(mDataList[positionInt].photo.photo_info.id, "note", mPage.toString() + "", positionInt.toString() + "")
                Router.open(mDataList[positionInt].photo.photo_info.id, mDataList[positionInt].photo, false, "photoTag", fromAnalysisInfo, statSign)
            }
        }
    }

    /**
     * Arguments are read before initView and bindViewModel, because the adapter needs
     * fromAnalysisInfo and the view model needs brandId.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        brandId = arguments?.getString("params_id") ?: ""
        fromAnalysisInfo = arguments?.getParcelable("fromAnalysisInfo") ?: FromAnalysisInfo()
        // brand_id is added to the analysis params only when it is absent, so a value supplied by
        // the caller is kept.
        if (!fromAnalysisInfo.act_params.containsKey("brand_id")){
            fromAnalysisInfo.act_params["brand_id"] = brandId
        }
        initView()
        bindViewModel()

        // The helper starts from the current mPage. Its callback ignores the page it is given,
        // because loadData reads mPage itself.
        loadMorePageHelper = LoadMorePageHelper(object : LoadMorePageHelper.LoadMoreCallback<Int> {
            override fun onLoadMore(page: Int?) {
                this@BrandFeedFragment.loadData()
            }
        }, mPage)
        loadMorePageHelper?.attachTo(requireView().findViewById<RecyclerView>(R.id.recycleView))
        // An empty list means a fresh start, so the first page is requested. Otherwise the list
        // still holds items from an earlier view, and only the helper state and the loading view
        // are restored.
        if (mDataList.size <= 0) {
            this@BrandFeedFragment.loadData()
        } else {
            loadMorePageHelper?.updateState(mIsOver, mPage)
            requireView().findViewById<HHZLoadingView>(R.id.loading).hideLoading()
        }
    }


    /**
     * Dismisses, through childFragmentManager, the collect dialog that the favorite and collect
     * success streams open.
     */
    fun closeCollectDilog() {
        CollectDialogHelper.dismiss(childFragmentManager)
    }

    /**
     * Requests page mPage from the feed view model. For page 1 it shows the full loading view when
     * the list is empty, or sets isRefreshing when items are already shown. When mPage is 2,
     * meaning the first page has arrived, it also calls getBrandExtend on the parent's
     * BrandDetailViewModel along with the second-page request.
     */
    fun loadData() {
        if (!isRefreshing && mPage == 1) {
            if (mDataList.size == 0) {
                requireView().findViewById<HHZLoadingView>(R.id.loading).showLoading()
            } else {
                isRefreshing = true
            }
        }
        if (mPage == 2) {
            brandDetailViewModel?.getBrandExtend()
        }
        brandFeedViewModel?.loadFeedList(mPage)
    }

}
