/*
 * Shows a two-column staggered feed of recommended content and goods inside a parent fragment,
 * paging it through a CommodityViewModel that it shares with that parent. onViewCreated builds the
 * list and its load-more helper, wires the click listeners, then observes the view model: a
 * channel value of 1 rewinds to page 1, and each page result clears the list on page 1, appends
 * the items, advances page and tells the load-more helper whether more pages remain. Favorite,
 * collect and photo result streams from BehaviorViewModel find the matching item, change its state
 * in place and refresh only that row. Click listeners read view tags set by the adapter to choose
 * a route and send statistics, and several of them first call getParamsTag, which rewrites the
 * shared fromAnalysisInfo's act_params.
 */
package com.lorroro.m.ui.homepage.home.commodity

import com.lorroro.m.utils.ToastUtil
import com.lorroro.m.utils.SafeConsumer
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.util.Pair
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.entity.BannerAd
import com.entity.ContentInfo
import com.entity.FromAnalysisInfo
import com.entity.ItemBannerInfo
import com.entity.MallGoodsInfo
import com.entity.RecommendInfo
import com.lorroro.base.net.ApiModel
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentCommodityContentBinding
import com.lorroro.m.router.LinkRouter
import com.lorroro.m.router.Router
import com.lorroro.m.analysis.AnalyticsService
import com.lorroro.m.analysis.ServiceLocator
import com.lorroro.m.stat.StatHelper
import com.lorroro.m.track.EventTracker
import com.lorroro.m.analysis.TrackService
import com.lorroro.m.ui.behavior.BehaviorActionHandler
import com.lorroro.m.ui.homepage.home.commodity.adapter.CommodityWaterFallAdapter
import com.lorroro.m.ui.homepage.home.commodity.listener.ICommodityClickListener
import com.lorroro.m.ui.mall.spuDetail.listener.CollectWikiListener
import com.lorroro.m.ui.viewModel.BehaviorViewModel
import com.lorroro.m.utils.BehaviorClickHelper
import com.lorroro.m.utils.CollectDialogHelper
import com.lorroro.m.utils.HouseInfoUtils
import com.lorroro.m.utils.LifecycleUtils
import com.lorroro.m.widget.LoadMorePageHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import org.json.JSONException
import org.json.JSONObject

/**
 * Hosts the recommendation list. Its page, isRefreshing and mDataList state is changed only by the
 * LiveData observers, loadData and the error retry.
 */
class CommodityContentFragment : BaseFragment<FragmentCommodityContentBinding>() {
    /**
     * Built in onViewCreated with from "MallSuggest" and shared by every listener, so setEvent and
     * any click must come after that assignment. Its act_params are cleared and refilled on each
     * call to getParamsTag.
     */
    private lateinit var fromAnalysisInfo: FromAnalysisInfo
    /**
     * True from the start of a page-1 load until a page result arrives. It keeps repeated refresh
     * signals from showing the loading view again.
     */
    private var isRefreshing = false
    private var loadMorePageHelper: LoadMorePageHelper<Int>? = null
    /**
     * The last is_over value from the server, handed to the load-more helper together with the
     * next page number.
     */
    private var mIsOver = 0
    /**
     * Every clear and addAll on this list is followed by an adapter notify call. Click handlers
     * and BehaviorClickHelper index into it.
     */
    private val mDataList = ArrayList<ContentInfo>()
    /**
     * The next page to request. It starts at 1, goes back to 1 on a channel refresh or an error
     * retry, goes up after each page arrives, and is also sent as a string in the tracking calls.
     */
    private var page = 1
    private val showErrorObs = com.lorroro.m.utils.LifecycleUtils.createErrorSubject(bindToLifecycle(), activity)
    /**
     * Built lazily with showErrorObs. All of its result streams are subscribed in bindViewModel.
     */
    private val behaviorViewModel:BehaviorViewModel by lazy { BehaviorViewModel(showErrorObs) }
    /**
     * Scoped to parentFragment, so this fragment and its parent share one instance. The !! throws
     * unless the fragment is nested and attached when first read.
     */
    private val commodityViewModel: CommodityViewModel by lazy {
        ViewModelProvider(parentFragment!!).get(CommodityViewModel::class.java)
    }
    /**
     * context!! requires the fragment to be attached on first access. initView is the first code
     * to touch the adapter.
     */
    private val commodityContentAdapter: CommodityWaterFallAdapter by lazy { CommodityWaterFallAdapter(context!!) }
    /**
     * Bound to behaviorViewModel and fromAnalysisInfo in setEvent before the adapter receives it.
     */
    private val collectWikiListener = CollectWikiListener()

    /**
     * The order matters: fromAnalysisInfo must exist before setEvent binds it, and the adapter
     * must be installed before the observers in bindViewModel start pushing data into it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fromAnalysisInfo = FromAnalysisInfo()
        fromAnalysisInfo.from = "MallSuggest"
        initView()
        setEvent()
        bindViewModel()
    }

    private fun initView() {
        // Two vertical spans give the waterfall layout.
        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // GAP_HANDLING_NONE stops the manager from moving items between columns after scrolling.
        layoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        viewBinding?.recyclerView?.layoutManager = layoutManager
        commodityContentAdapter.appendItems(mDataList)
        commodityContentAdapter.setCommodityClickListener(iCommodityClickListener)
        viewBinding?.recyclerView?.adapter = commodityContentAdapter
        // The helper calls onLoadMore when paging is needed. Its page argument is ignored, because
        // loadData reads the fragment's own page field.
        loadMorePageHelper = LoadMorePageHelper<Int>(object : LoadMorePageHelper.OnLoadMoreListener<Int> {
            override fun onLoadMore(page: Int?) {
                loadData()
            }
        }, page)

        loadMorePageHelper?.attach(viewBinding?.recyclerView)
        // The loading view stays up until a page result arrives or the error observer replaces it.
        viewBinding?.loadingView?.showLoading()
    }

    @SuppressLint("CheckResult")
    private fun bindViewModel() {
        // A value of 1 restarts the feed. This observer resets paging and scrolls to the top but
        // requests nothing itself. Setting page to 1 makes the next page result clear the list
        // before appending.
        commodityViewModel.mChannelLiveData.observe(viewLifecycleOwner, Observer { t ->
            if (t == 1) {
                loadMorePageHelper?.reset()
                viewBinding?.recyclerView?.scrollToPosition(0)
                (viewBinding?.recyclerView?.layoutManager as StaggeredGridLayoutManager).scrollToPositionWithOffset(0, 0)
                page = 1
                if (!isRefreshing) {
                    // The spinner appears only when the list is empty, so existing items stay
                    // visible during a refresh.
                    if (mDataList.size == 0) {
                        viewBinding?.loadingView?.showLoading()
                    }
                    isRefreshing = true
                }
            }

        })
        // Handles pages whose items sit under data.mallRecommend. mContentLiveData below follows
        // the same steps with the items directly under data.
        commodityViewModel.mCommodityPageLiveData.observe(viewLifecycleOwner, Observer {
            if (page == 1) {
                mDataList.clear()
                commodityContentAdapter.notifyDataSetChanged()
            }
            // originSize is where the new items start, after the header row. With 20 items held and
            // 10 received, the call is notifyItemRangeInserted(21, 10).
            val originSize = mDataList.size
            // The server's is_over flag is given to the adapter before the new items are
            // announced.
            commodityContentAdapter.isOverList = it.data.mallRecommend.is_over
            mDataList.addAll(it.data.mallRecommend.list)

            commodityContentAdapter.notifyItemRangeInserted(originSize + commodityContentAdapter.headerCount, it.data.mallRecommend.list.size)
            isRefreshing = false
            // page goes up only after the append. After the first response, page is 2, and
            // setNextPage(is_over, 2) tells the helper which page to ask for next.
            page += 1
            mIsOver = it.data.mallRecommend.is_over
            loadMorePageHelper?.setNextPage(mIsOver, page)
            viewBinding?.loadingView?.loadingComplete()

        })
        // Same flow as the mall-recommend observer: clear on page 1, append, notify from the old
        // size plus headerCount, then advance page.
        commodityViewModel.mContentLiveData.observe(viewLifecycleOwner, Observer {
            if (page == 1) {
                mDataList.clear()
                commodityContentAdapter.notifyDataSetChanged()
            }
            val originSize = mDataList.size
            commodityContentAdapter.isOverList = it.data.is_over
            mDataList.addAll(it.data.list)

            commodityContentAdapter.notifyItemRangeInserted(originSize + commodityContentAdapter.headerCount, it.data.list.size)
            isRefreshing = false
            page += 1
            mIsOver = it.data.is_over
            loadMorePageHelper?.setNextPage(mIsOver, page)
            viewBinding?.loadingView?.loadingComplete()

        })
        // The error view is shown only when the adapter holds no data. When items are already
        // listed, the error is only printed.
        commodityViewModel.mError.observe(viewLifecycleOwner, Observer {it->
            it.printStackTrace()
            if (commodityContentAdapter.getDataCount() <= 0){
                viewBinding?.loadingView?.showError(getString(R.string.error_status),  View.OnClickListener {
                    viewBinding?.loadingView?.showLoading()
                    // The retry resets page and calls loadChannel directly. It does not pass
                    // through loadData, so isRefreshing is left as it was.
                    page = 1
                    commodityViewModel.loadChannel(page) })
            }
        })
        // Each behavior stream is delivered on the main thread and bound to the lifecycle.
        // Failures go to behaviorViewModel.handleError through SafeConsumer.
        behaviorViewModel.favoriteResult.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(SafeConsumer(Consumer {
                    behaviorFav(it)
                }, SafeConsumer.wrap(Consumer{behaviorViewModel.handleError(it)})))
        behaviorViewModel.disfavoriteResult.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(SafeConsumer(Consumer {
                    behaviorDisfav(it)
                }, SafeConsumer.wrap(Consumer{behaviorViewModel.handleError(it)})))
        // Finds the first photo item (type 0) whose photo id equals it.second, marks it favorited
        // and raises its count. The row is then refreshed with a non-null payload. A match at
        // index 3 with one header row gives notifyItemChanged(4).
        behaviorViewModel.photoFavoriteResult.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe( SafeConsumer(Consumer {
                    var i = -1
                    val n = commodityContentAdapter.mData.size
                    for (index in 0 until n) {
                        val ci = commodityContentAdapter.mData[index] as ContentInfo
                        if (ci.type == 0 && TextUtils.equals(ci.photo.photo_info.id, it.second)) {
                            ci.photo.photo_info.is_favorited = 1
                            ci.photo.counter.favorite++
                            i = index
                            break
                        }
                    }
                    if (i >= 0)
                        commodityContentAdapter.notifyItemChanged(i + commodityContentAdapter.getHeaderCount(), Any())
                    // The collect dialog opens with the response in it.first even when no listed
                    // item matched.
                    com.lorroro.m.utils.CollectDialogHelper.show(childFragmentManager, context, it.second, 0, "", fromAnalysisInfo, 0, it.first, null)
                }, SafeConsumer.wrap(Consumer{behaviorViewModel.handleError(it)})))

        // Mirror of the photo favorite handler: clears the flag and lowers the count, with no
        // dialog.
        behaviorViewModel.photoDisfavoriteResult.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(SafeConsumer(Consumer {
                    var i = -1
                    val n = commodityContentAdapter.mData.size
                    for (index in 0 until n) {
                        val ci = commodityContentAdapter.mData[index] as ContentInfo
                        if (ci.type == 0 && TextUtils.equals(ci.photo.photo_info.id, it.second)) {
                            ci.photo.photo_info.is_favorited = 0
                            ci.photo.counter.favorite--
                            i = index
                            break
                        }
                    }
                    if (i >= 0)
                        commodityContentAdapter?.notifyItemChanged(i + (commodityContentAdapter?.getHeaderCount() ?: 0), Any())
                }, SafeConsumer.wrap(Consumer{behaviorViewModel.handleError(it)})))

        // Marks the collected object in mDataList through BehaviorClickHelper and confirms with a
        // toast.
        behaviorViewModel.collectResult.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(SafeConsumer(Consumer {

                    BehaviorClickHelper.updateCollectState(commodityContentAdapter, mDataList, it.second, 1, 1, "recommend")
                    ToastUtil.show(context, "收藏成功")
                }, SafeConsumer.wrap(Consumer{behaviorViewModel.handleError(it)})))


        // Same state update as collectResult but with 0 as the fifth argument and no toast.
        behaviorViewModel.collectNoticeResult
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(bindToLifecycle())
                .subscribe(SafeConsumer(Consumer {

                    BehaviorClickHelper.updateCollectState(commodityContentAdapter, mDataList, it.second, 1, 0, "recommend")
                }, SafeConsumer.wrap(Consumer{behaviorViewModel.handleError(it)})))



        // favoriteDetail and disfavoriteDetail both call updateFavState with 2. They differ only
        // in the fifth argument: 0 here, 1 below.
        behaviorViewModel.favoriteDetail.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(SafeConsumer(Consumer {

                    BehaviorClickHelper.updateFavState(commodityContentAdapter, mDataList, it.second, 2, 0, "recommend")
                }, SafeConsumer.wrap(Consumer{behaviorViewModel.handleError(it)})))


        behaviorViewModel.disfavoriteDetail.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(SafeConsumer(Consumer {

                    BehaviorClickHelper.updateFavState(commodityContentAdapter, mDataList, it.second, 2, 1, "recommend")
                }, SafeConsumer.wrap(Consumer{behaviorViewModel.handleError(it)})))
    }

    /**
     * Installed on the adapter in initView. Property initializers all run at construction, before
     * onViewCreated, so it is already set by then.
     */
    private val iCommodityClickListener = object : ICommodityClickListener {
        override fun onClickSpecialItem(itemBannerInfo: ItemBannerInfo) {
            LinkRouter.open(context, itemBannerInfo.link, "MallSuggest", fromAnalysisInfo, null)
            // A missing statSign is sent as an empty string to both trackers.
            ServiceLocator.get(TrackService::class.java).specialItemClick(itemBannerInfo.id, itemBannerInfo.statSign ?: "")
            StatHelper.track(itemBannerInfo.statSign?:"")
        }

        override fun onClickOtherItem(link: String) {
            // Other items carry only a link, which opens under the same "MallSuggest" source.
            LinkRouter.open(context, link, "MallSuggest", fromAnalysisInfo, null)
        }
    }

    /**
     * Scans the adapter data for the first article (type 1), blank (type 5) or guide (type 2)
     * whose id equals it.second. It marks that item favorited, raises its counter and stops. Items
     * of any other type never match, but the collect dialog still opens afterwards.
     */
    private fun behaviorFav(it: Pair<ApiModel<String>, String>) {
        var i = -1
        val n = commodityContentAdapter.mData.size
        for (index in 0 until n) {
            val ci = commodityContentAdapter.mData[index] as ContentInfo
            when {
                ci.type == 1 && TextUtils.equals(ci.article.article_info.aid, it.second) -> {
                    ci.article.article_info.run {
                        this.is_favorited = 1
                    }
                    ci.article.counter.run {
                        this.favorite++
                    }
                    i = index
                    break
                }
                ci.type == 5 && TextUtils.equals(ci.blank.blank_info.bid, it.second) -> {
                    ci.blank.blank_info.run {
                        this.is_favorited = 1
                    }
                    ci.blank.counter.run {
                        this.favorite++
                    }
                    i = index
                    break
                }
                ci.type == 2 && TextUtils.equals(ci.guide.guide_info.id, it.second) -> {
                    ci.guide.guide_info.run {
                        this.is_favorited = 1
                    }
                    ci.guide.counter.run {
                        this.favorite++
                    }
                    i = index
                    break
                }
            }
        }
        if (i >= 0)
            // Adapter positions are shifted by the header count, so index 0 of the data is row
            // headerCount.
            commodityContentAdapter.notifyItemChanged(i + commodityContentAdapter.getHeaderCount(), Any())
        CollectDialogHelper.show(
                childFragmentManager,
                context, it.second,
                0, "", fromAnalysisInfo, 0,
                it.first, null)
    }

    /**
     * Mirror of behaviorFav for an unfavorite: clears is_favorited and lowers the counter of the
     * first matching article, blank or guide, then refreshes that row. No dialog is shown.
     */
    private fun behaviorDisfav(it: Pair<ApiModel<String>, String>) {
        var i = -1
        val n = commodityContentAdapter?.mData?.size ?: 0
        for (index in 0 until n) {
            val ci = commodityContentAdapter?.mData?.get(index) as ContentInfo
            when {
                ci.type == 1 && TextUtils.equals(ci.article.article_info.aid, it.second) -> {
                    ci.article.article_info.run {
                        this.is_favorited = 0
                    }
                    ci.article.counter.run {
                        this.favorite--
                    }
                    i = index
                    break
                }
                ci.type == 5 && TextUtils.equals(ci.blank.blank_info.bid, it.second) -> {
                    ci.blank.blank_info.run {
                        this.is_favorited = 0
                    }
                    ci.blank.counter.run {
                        this.favorite--
                    }
                    i = index
                    break
                }
                ci.type == 2 && TextUtils.equals(ci.guide.guide_info.id, it.second) -> {
                    ci.guide.guide_info.run {
                        this.is_favorited = 0
                    }
                    ci.guide.counter.run {
                        this.favorite--
                    }
                    i = index
                    break
                }
            }
        }
        if (i >= 0)
            commodityContentAdapter?.notifyItemChanged(i + (commodityContentAdapter?.getHeaderCount() ?: 0), Any())
    }

    /**
     * Returns the raw sugrsn tag of the clicked view, or null when none is set.
     */
    private fun getSugrsn(v: View): Any? {
        return if (v.getTag(R.id.tag_sugrsn) != null) v.getTag(R.id.tag_sugrsn) else null
    }

    /**
     * Tracks a click together with its sugrsn JSON, copying "contents" into "type" when "type" is
     * absent and "contents" is there.
     */
    private fun addAna(id: String, bind: Int, sugrsn: Any?) {
        try {
            if (sugrsn != null) {
                // The tag is parsed from its toString. A value that is not a JSON object throws
                // JSONException, which is caught below, so the click is not tracked. For example
                // {"contents":"x"} is sent as {"contents":"x","type":"x"}.
                val sug = JSONObject(sugrsn.toString())
                if (!sug.has("type") && sug.has("contents")) {
                    sug.put("type", sug.get("contents"))
                }
                StatHelper.track(id, bind, sug)
            } else {
                StatHelper.track(id, bind, null)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    /**
     * getParamsTag runs first so act_params match this view before anything is routed. The click
     * stops there when the view has no item tag or BehaviorActionHandler reports that it handled
     * the click.
     */
    private val openDetailClickListener = View.OnClickListener {
        val paramsTag = getParamsTag(it)
        val contentInfo = it.getTag(R.id.tag_item) as ContentInfo?
        if (contentInfo == null || BehaviorActionHandler.handle(behaviorViewModel, it, contentInfo, fromAnalysisInfo))
            return@OnClickListener
        // A missing position tag counts as 0.
        val position = it.getTag(R.id.tag_position) as Int? ?: 0

        // Only types 1 (article), 2 (guide), 5 (blank) and 0 (photo) lead anywhere. Any other type
        // falls through and does nothing.
        when (contentInfo.type) {
            1 -> {
                val article = contentInfo.article
                if (article.article_info != null) {
                    ServiceLocator.get(TrackService::class.java).recordSuggest(article.article_info.aid, "article", contentInfo.statSign, page.toString() + "", position.toString() + "")
                    ServiceLocator.get(AnalyticsService::class.java).report("detail_page", article.article_info.aid, "1", "Suggest")
                    // An ads tag sends the click to reportAds in place of the sugrsn-based addAna
                    // tracking.
                    if (it.getTag(R.id.tag_is_ads) != null) {
                        ServiceLocator.get(AnalyticsService::class.java).reportAds("suggest_ads", article.article_info.aid, "2", "")
                    } else {
                        addAna(article.article_info.aid, HouseInfoUtils.hashOf(article.article_info.aid), getSugrsn(it))
                    }
                    StatHelper.track(contentInfo, position)
                    Router.open("MallSuggest", null, article.article_info.aid, fromAnalysisInfo, false, paramsTag, position, contentInfo.statSign)
                    if (TextUtils.equals(article.user_info.type, "2")) {
                        EventTracker.recommend("Recommend")
                    }
                }
            }
            // Guides have no ad check, so addAna always runs for them.
            2 -> {
                val guide = contentInfo.guide
                if (guide.guide_info != null) {
                    ServiceLocator.get(TrackService::class.java).recordSuggest(guide.guide_info.id, "guide",
                            contentInfo.statSign, page.toString() + "", position.toString() + "")
                    ServiceLocator.get(AnalyticsService::class.java).report("detail_page", guide.guide_info.id, "2", "Suggest")
                    addAna(guide.guide_info.id, HouseInfoUtils.hashOf(guide.guide_info.id), getSugrsn(it))
                    StatHelper.track(contentInfo, position)
                    Router.open("MallSuggest", guide.guide_info.id, paramsTag, position, fromAnalysisInfo, contentInfo.statSign)
                    if (TextUtils.equals(guide.user_info.type, "2")) {
                        EventTracker.recommend("Recommend")
                    }
                }
            }

            // Blanks follow the article flow, but Router.open takes the blank id with a false
            // flag.
            5 -> {
                val blank = contentInfo.blank
                if (blank.blank_info != null) {
                    ServiceLocator.get(TrackService::class.java).recordSuggest(blank.blank_info.bid, "blank",
                            contentInfo.statSign, page.toString() + "", position.toString() + "")
                    ServiceLocator.get(AnalyticsService::class.java).report("detail_page", blank.blank_info.bid, "5", "Suggest")
                    if (it.getTag(R.id.tag_is_ads) != null) {
                        ServiceLocator.get(AnalyticsService::class.java).reportAds("suggest_ads", blank.blank_info.bid, "5", "")
                    } else {
                        addAna(blank.blank_info.bid, HouseInfoUtils.hashOf(blank.blank_info.bid), getSugrsn(it))
                    }
                    StatHelper.track(contentInfo, position)
                    Router.open("MallSuggest", blank.blank_info.bid, false, paramsTag, fromAnalysisInfo, contentInfo.statSign)
                    if (TextUtils.equals(blank.user_info.type, "2")) {
                        EventTracker.recommend("Recommend")
                    }
                }
            }
            // Photos are reported first. Video items then take the video route and other photos
            // the note route.
            0 -> {
                if (BehaviorActionHandler.handle(behaviorViewModel,it, contentInfo,fromAnalysisInfo)) return@OnClickListener
                StatHelper.track(contentInfo, position)
                ServiceLocator.get(AnalyticsService::class.java).report("detail_page", contentInfo.photo.photo_info.id, "0", "suggest")
                if (it.getTag(R.id.tag_is_ads) != null) {
                    ServiceLocator.get(AnalyticsService::class.java).reportAds("suggest_ads", contentInfo.photo.photo_info.id, "1", "")
                } else {
                    addAna(contentInfo.photo.photo_info.id, HouseInfoUtils.hashOf(contentInfo.photo.photo_info.id), getSugrsn(it))
                }
                if (ContentInfo.isVideo(mDataList[position])) {
                    // A video item without video_info stops here, after its reports, without
                    // opening anything.
                    if (contentInfo.photo.photo_info.video_info == null) return@OnClickListener
                    ServiceLocator.get(TrackService::class.java).recordSuggest(contentInfo.photo.photo_info.video_info.video_id, "video", contentInfo.photo.photo_info.id, "note",
                            contentInfo.statSign, page.toString() + "", position.toString() + "")
                    Router.open("recommend", mDataList[position], fromAnalysisInfo)
                } else {
                    ServiceLocator.get(TrackService::class.java).recordSuggest(contentInfo.photo.photo_info.id, "note", contentInfo.statSign, page.toString() + "", position.toString() + "")
                    Router.open(contentInfo.photo.photo_info.id, contentInfo.photo, false, position, "recommend", fromAnalysisInfo, contentInfo.statSign)
                }
                // A user_info.type of "2" sends one extra recommend event, as in the other
                // branches.
                if (TextUtils.equals(contentInfo.photo.user_info.type, "2")) {
                    EventTracker.recommend("Recommend")
                }
            }
        }
    }

    /**
     * getParamsTag is called only for its effect on fromAnalysisInfo.act_params. Its returned tag
     * is not used.
     */
    private val bannerClickListener = View.OnClickListener {
        getParamsTag(it)
        val contentInfo = it.getTag(R.id.tag_item) as ContentInfo? ?: return@OnClickListener
        val position = it.getTag(R.id.tag_position) as Int? ?: 0
        var statSign: String
        var id = ""
        // Type 1000 is a banner item. It gets its own FromAnalysisInfo carrying the banner's
        // statType and id, and its position is reported 1-based, so row 0 is sent as "1".
        if (contentInfo.type == 1000) {
            val banner = contentInfo.banner
            val ak = FromAnalysisInfo()
            ak.act_from = banner.statType
            ak.act_params.put("banner_id", banner.id)
            ServiceLocator.get(AnalyticsService::class.java).reportBanner(banner.id, "" + (position + 1), banner.statType)
            id = banner.id
            // The item's statSign wins unless it is empty, in which case the banner's is used.
            statSign = if (TextUtils.isEmpty(contentInfo.statSign)) banner.statSign else contentInfo.statSign
            LinkRouter.open(context, banner.link, "recommend", ak, null)
            StatHelper.track(banner.statSign)
        } else {
            // An ad takes precedence over a banner for link and id. The banner still supplies the
            // analysis info and a fallback statSign.
            val ad: BannerAd? = contentInfo.ad
            val banner: ItemBannerInfo? = contentInfo.banner
            statSign = contentInfo.statSign
            var ak: FromAnalysisInfo? = null
            if (banner != null) {
                ak = FromAnalysisInfo()
                ak.act_from = banner.statType
                ak.act_params.put("banner_id", banner.id)
                if (TextUtils.isEmpty(statSign)) {
                    statSign = banner.statSign
                }
            }
            // With both ad and banner absent, link and id are "". The banner report and addAna are
            // skipped, but recordBannerClick below still sends the empty id.
            val link = if (ad != null) ad.link else if (banner != null) banner.link else ""
            id = if (ad != null) ad.id else if (banner != null) banner.id else ""
            LinkRouter.open(context, link, "recommend", ak?:fromAnalysisInfo, null)
            if (!TextUtils.isEmpty(id)) {
                // Without a banner, the click type of the shared fromAnalysisInfo is reported in
                // place of a statType.
                ServiceLocator.get(AnalyticsService::class.java).reportBanner(id,  "" + (position + 1), if (ak != null) ak.act_from else fromAnalysisInfo.clickType)
                val hash = HouseInfoUtils.hashOf(id)
                addAna(id, hash, getSugrsn(it))
            }
        }
        // Runs for both branches, with whichever id and statSign were chosen above.
        ServiceLocator.get(TrackService::class.java).recordBannerClick("banner_clk", id, statSign)
    }

    /**
     * Category, brand and store listeners read the item from tag_data, not tag_item, and do
     * nothing when it is missing.
     */
    private val onClickCategoryItemListener = View.OnClickListener {
        val contentInfo = it.getTag(R.id.tag_data) as ContentInfo? ?: return@OnClickListener
        val content = contentInfo.wiki_category
        LinkRouter.open(it.context, content.category_info?.link, "recommend", fromAnalysisInfo, null)
    }

    private val onClickBrandItemListener = View.OnClickListener {
        val contentInfo = it.getTag(R.id.tag_data) as ContentInfo? ?: return@OnClickListener
        val content = contentInfo.brand
        // Opens the brand's user page only when user_info is present.
        content.user_info?.let {
            Router.openUser(it.uid, "recommend", null,null,fromAnalysisInfo)
        }
    }

    private val onClickStoreItemListener = View.OnClickListener {
        val contentInfo = it.getTag(R.id.tag_data) as ContentInfo? ?: return@OnClickListener
        val content = contentInfo.store
        // Both store_info and its uid must be non-null before the store's user page opens.
        content.store_info?.let {
            it.uid?.let {
                Router.openUser(it, "recommend", null,null,fromAnalysisInfo)
            }
        }
    }

    /**
     * Clears act_params so that ad, tag and contents values from an earlier click do not carry
     * over. It returns the recommend tag, or "" when there is none. With tag "sofa" and sugrsn
     * {"contents":"abc"}, act_params become tag=sofa and contents=abc, and "sofa" is returned.
     */
    fun getParamsTag(view: View): String {
        var tag: String? = ""
        fromAnalysisInfo.act_params.clear()
        if (view.getTag(R.id.tag_is_ads) != null) {
            fromAnalysisInfo.act_params.put("content", "ads")
        }
        if (view.getTag(R.id.tag_tag_detail) != null) {
            val recommendInfo: RecommendInfo? = view.getTag(R.id.tag_tag_detail) as RecommendInfo?
            if (recommendInfo != null) {
                fromAnalysisInfo.act_params.put("tag", recommendInfo.tag)
                tag = recommendInfo.tag
            }
        }
        if (view.getTag(R.id.tag_sugrsn) != null) {
            val sugrsn = view.getTag(R.id.tag_sugrsn)
            try {
                val sug = JSONObject(sugrsn.toString())
                // Stops at the "contents" key. An empty value returns the tag without adding
                // contents to act_params.
                for (key in sug.keys()) {
                    if (TextUtils.equals("contents", key)) {
                        val contents: String = sug.getString(key)
                        if (TextUtils.isEmpty(contents)) return tag ?: ""
                        fromAnalysisInfo.act_params.put("contents", contents)
                        return tag ?: ""
                    }
                }
            } catch (e: JSONException) {
                // Malformed sugrsn JSON is only printed, so act_params keep any ads and tag
                // entries set above.
                e.printStackTrace()
            }

        }
        return tag ?: ""
    }

    /**
     * collectWikiListener must be bound before the adapter gets it. Every other listener is just
     * handed over.
     */
    private fun setEvent() {
        collectWikiListener.bind(behaviorViewModel,fromAnalysisInfo,"")
        commodityContentAdapter.setMallItemClickListener(collectWikiListener)
        commodityContentAdapter.setItemClickListener(openDetailClickListener)
        commodityContentAdapter.setBannerClickListener(bannerClickListener)
        commodityContentAdapter.setCategoryClickListener(onClickCategoryItemListener)
        commodityContentAdapter.setBrandClickListener(onClickBrandItemListener)
        commodityContentAdapter.setStoreClickListener(onClickStoreItemListener)
        commodityContentAdapter.setHeaderClickListener( collectListener)
        commodityContentAdapter.setMallClickListener(checkGoodsListener)
    }

    private val collectListener = View.OnClickListener {
        // resolveClick carries out the collect action and returns the object id, type, statSign
        // and position used for the tracking call.
        val info = com.lorroro.m.utils.BehaviorClickHelper.resolveClick(behaviorViewModel, it, fromAnalysisInfo)
        ServiceLocator.get(TrackService::class.java).collect(info.objId, info.objType, info.statSign, page.toString()+"", info.position.toString())
    }



    /**
     * 商品点击事件
     */
    private val checkGoodsListener = View.OnClickListener {v ->
        val item = v.getTag(R.id.tag_data) as MallGoodsInfo
        // Only the brand label and the goods frame respond, and the source name is the hosting
        // context's simple class name. Wiki goods open with their middle_link, and others open
        // with their activity_type.
        when {
            v.id == R.id.tv_brand -> Router.openUser(item.brand_info.id, "recommend", null, null, fromAnalysisInfo)
            v.id == R.id.fl_mall -> {
                if (item.type == MallGoodsInfo.TYPE_WIKI) {
                    Router.openWiki(v.context.javaClass.simpleName, item.id, item.middle_link, fromAnalysisInfo)
                } else {
                    Router.open(v.context.javaClass.simpleName, item.id, item.activity_type, fromAnalysisInfo)
                }
            }
        }
    }

    /**
     * Called by the load-more helper. A page-1 request with no refresh in progress sets
     * isRefreshing and shows the spinner if the list is empty. Later pages skip that setup: after
     * two pages have arrived, page is 3 and loadChannel(3) is called directly.
     */
    fun loadData() {
        if ( !isRefreshing && page == 1) {
            if (mDataList.size == 0) {
                viewBinding?.loadingView?.showLoading()
            }
            isRefreshing = true
        }
        commodityViewModel.loadChannel(page)
    }



}
