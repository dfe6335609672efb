/*
 * Shows a two-column staggered grid of recommended content and goods, fed page by page from a
 * CommodityViewModel and a BehaviorViewModel that both belong to the parent fragment. A load
 * starts through loadData or the retry action and calls commodityViewModel.loadPage(page). The
 * commodityPage or mallRecommendList observer then appends the rows to mDataList, moves page on by
 * one and passes the is_over flag to the load-more helper. The helper calls loadData again when
 * the list is scrolled near its end. Like, favourite and want-to-buy results arrive on the
 * behaviour LiveData, and their observers find the matching row by id, change its flag and
 * counter, and ask the adapter to redraw that one row.
 */
package com.lorroro.m.ui.trade.commodity

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.util.Pair
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.paging.LoadState
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.entity.BannerAd
import com.entity.ContentInfo
import com.entity.FromAnalysisInfo
import com.entity.ItemBannerInfo
import com.entity.MallGoodsInfo
import com.entity.RecommendInfo
import com.lorroro.analysis.analysis.AnalysisAPI
import com.lorroro.analysis.analysis.AnalysisProxyFactory
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.EventTracker
import com.lorroro.analysis.gio.GioApi
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.lib.web.ApiModel
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentCommodityContentBinding
import com.lorroro.m.decorationTask.applyStatSign
import com.lorroro.m.decorationTask.fillStatSigns
import com.lorroro.m.router.DeepLinkRouter
import com.lorroro.m.router.LinkRouter
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.model.toggleLike
import com.lorroro.m.ui.trade.commodity.adapter.CommodityWaterFallAdapter
import com.lorroro.m.ui.trade.commodity.interf.ICommodityClickListener
import com.lorroro.m.ui.trade.commodity.model.CommodityViewModel
import com.lorroro.m.ui.trade.mall.spuDetail.listener.CollectWikiListener
import com.lorroro.m.ui.viewHolder.WaterFallAlbumViewHolder
import com.lorroro.m.ui.viewModel.BehaviorViewModel
import com.lorroro.mobile.utils.BehaviorActionHelper
import com.lorroro.mobile.utils.DialogUtil
import com.lorroro.mobile.utils.ErrorUtils
import com.lorroro.m.utils.LogicalProcessing
import com.lorroro.mobile.utils.NetworkUtils
import com.lorroro.mobile.utils.observeSafely
import com.lorroro.m.vmmaping.toCounterEntity
import com.lorroro.m.widget.HhzLoadMorePageHelper
import com.lorroro.vmmapping.ModelCenter
import io.reactivex.subjects.PublishSubject
import java.util.ArrayList
import org.json.JSONException
import org.json.JSONObject
import analysis.AnalysisReporter

/**
 * Must be a child of another fragment, because both view models are looked up with
 * requireParentFragment(), which throws when there is no parent.
 */
class CommodityContentFragment : BaseFragment<FragmentCommodityContentBinding>() {
    /**
     * True from the point a first-page load starts until a page of results arrives. It stops the
     * loading view from being shown again while a refresh is already running.
     */
    private var isRefreshing = false
    /**
     * The fragment's own list of rows. initView hands it to the adapter as contentList, the page
     * observers append to it, and the click and behaviour handlers index into it.
     */
    private val mDataList = ArrayList<ContentInfo>()
    private var loadMorePageHelper: HhzLoadMorePageHelper<Int>? = null
    /**
     * The next page to request, starting at 1. Each page that arrives adds 1, so once the first
     * page has loaded it is 2. The click analytics report this value, not the page the clicked row
     * came from.
     */
    private var page = 1
    /**
     * The is_over value from the latest response, passed on to the load-more helper together with
     * page.
     */
    private var mIsOver = 0
    /**
     * Built when the fragment is constructed, so activity may still be null at this point.
     */
    private val showErrorObs: PublishSubject<Throwable> = ErrorUtils.createErrorSubject(bindToLifecycle(), activity)

    /**
     * Lazy, so the parent lookup happens only on first use, after the fragment is attached.
     * Scoping to the parent lets other fragments of the same parent share this instance and its
     * LiveData.
     */
    private val behaviorViewModel: BehaviorViewModel by lazy {
        ViewModelProvider(requireParentFragment()).get(BehaviorViewModel::class.java)
    }

    private val commodityViewModel: CommodityViewModel by lazy {
        ViewModelProvider(requireParentFragment()).get(CommodityViewModel::class.java)
    }

    /**
     * Lazy because requireContext() throws until the fragment is attached.
     */
    private val commodityContentAdapter by lazy {
        CommodityWaterFallAdapter(requireContext())
    }

    /**
     * Set in onViewCreated before anything reads it. Its act_params are cleared and filled again
     * by getParamsTag on each content or banner click, so it holds the parameters of the most
     * recent click.
     */
    private lateinit var fromAnalysisInfo: FromAnalysisInfo

    private var collectWikiListener = CollectWikiListener()

    /**
     * The order matters. fromAnalysisInfo has to exist before setEvent binds it. initView has to
     * run before bindViewModel, because the pageNumber observer casts the layout manager to
     * StaggeredGridLayoutManager and resets loadMorePageHelper.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fromAnalysisInfo = FromAnalysisInfo()
        fromAnalysisInfo.from = "MallSuggest"
        initView()

        setEvent()

        bindViewModel()
    }

    /**
     * Attaches the click handlers to the adapter. The collect-wiki listener is bound to the shared
     * view model and the same fromAnalysisInfo object that the other handlers use.
     */
    private fun setEvent() {
        collectWikiListener.bind(behaviorViewModel, fromAnalysisInfo, "")

        commodityContentAdapter.mallActionListener = collectWikiListener

        commodityContentAdapter.itemClickListener = openDetailClickListener
        commodityContentAdapter.bannerClickListener = bannerClickListener
        commodityContentAdapter.categoryClickListener = onClickCategoryItemListener
        commodityContentAdapter.brandClickListener = onClickBrandItemListener
        commodityContentAdapter.storeClickListener = onClickStoreItemListener
        commodityContentAdapter.actionClickListener = collectListener

        commodityContentAdapter.mallClickListener = checkGoodsListener
        // Album rows open their album link. A like tap either likes the album or reverses the
        // like, depending on is_like.
        commodityContentAdapter.albumClickListener = object : WaterFallAlbumViewHolder.OnWaterFallAlbumClickListener {
            override fun onItemClick(item: ContentInfo) {
                DeepLinkRouter.routeUrl(activity, item.album_info.album_link)
            }

            override fun onLikeClick(item: ContentInfo) {
                if (item.album_info.is_like == 0) {
                    // apply changes the shared fromAnalysisInfo in place, so the row's statSign
                    // stays on that object for later events.
                    behaviorViewModel.likeAlbum(item.album_info.album_id, fromAnalysisInfo.apply { applyStatSign(item.statSign) })
                } else {
                    // Any is_like other than 0 counts as liked, so the tap goes to dislike with
                    // the object-type string "9".
                    behaviorViewModel.dislike("9", item.album_info?.album_id, "", fromAnalysisInfo)
                }
            }
        }
    }

    /**
     * Shows an un-favourite in place: finds the first row whose article, blank or guide id equals
     * data.second, sets is_favorited to 0 and takes 1 off its favourite counter. Only row types 1,
     * 2 and 5 are checked; rows of any other type are skipped.
     */
    private fun behaviorDisfav(data: Pair<ApiModel<String>, String>) {


        var position = -1
        val adapter = commodityContentAdapter
        val dataList = adapter.contentList
        // The loop stops at the first match, so if the same id appears in two rows, only the
        // earlier row is updated.
        for (i in dataList.indices) {
            val contentInfo = dataList[i]
            when (contentInfo.type) {
                1 -> {
                    val articleInfo = contentInfo.article
                    if (TextUtils.equals(articleInfo.article_info.aid, data.second)) {
                        // 更新收藏ui
                        contentInfo.article.article_info.is_favorited = 0
                        contentInfo.article.counter.favorite -= 1
                        position = i
                        break
                    }
                }
                5 -> {
                    val blankInfo = contentInfo.blank
                    if (TextUtils.equals(blankInfo.blank_info.bid, data.second)) {
                        // 更新收藏ui
                        contentInfo.blank.blank_info.is_favorited = 0
                        contentInfo.blank.counter.favorite -= 1
                        position = i
                        break
                    }
                }
                2 -> {
                    val questionInfo = contentInfo.guide
                    if (TextUtils.equals(questionInfo.guide_info.id, data.second)) {
                        // 更新收藏ui
                        contentInfo.guide.guide_info.is_favorited = 0
                        contentInfo.guide.counter.favorite -= 1
                        position = i
                        break
                    }
                }
            }
        }
        // Adapter positions include the header rows. For example, a match at list index 3 with 2
        // headers redraws adapter position 5. The non-null Any() payload makes this a partial
        // rebind of that row instead of a full one.
        if (position >= 0) {
            adapter.notifyItemChanged(
                    position + adapter.headerCount,
                    Any()
            )
        }

    }

    /**
     * The same search as behaviorDisfav, but it sets is_favorited to 1 and adds 1 to the counter.
     * Afterwards it always opens the collection dialog or snackbar, whether or not a row matched.
     */
    private fun behaviorFav(data: Pair<ApiModel<String>, String>) {


        var position = -1
        val adapter = commodityContentAdapter
        val dataList = adapter.contentList
        for (i in dataList.indices) {
            val contentInfo = dataList[i]
            when (contentInfo.type) {
                1 -> {
                    val articleInfo = contentInfo.article
                    if (TextUtils.equals(articleInfo.article_info.aid, data.second)) {
                        // 更新收藏ui
                        contentInfo.article.article_info.is_favorited = 1
                        contentInfo.article.counter.favorite += 1
                        position = i
                        break
                    }
                }
                5 -> {
                    val blankInfo = contentInfo.blank
                    if (TextUtils.equals(blankInfo.blank_info.bid, data.second)) {
                        // 更新收藏ui
                        contentInfo.blank.blank_info.is_favorited = 1
                        contentInfo.blank.counter.favorite += 1
                        position = i
                        break
                    }
                }
                2 -> {
                    val questionInfo = contentInfo.guide
                    if (TextUtils.equals(questionInfo.guide_info.id, data.second)) {
                        // 更新收藏ui
                        contentInfo.guide.guide_info.is_favorited = 1
                        contentInfo.guide.counter.favorite += 1
                        position = i
                        break
                    }
                }
            }
        }
        if (position >= 0) {
            adapter.notifyItemChanged(
                    position + adapter.headerCount,
                    Any()
            )
        }

        // data.first is the API result of the favourite call and data.second is the object id.
        // Both are handed on so the dialog can act on the item that was just favourited.
        DialogUtil.showCollectionDialogOrSnack(
                childFragmentManager,
                context,
                data.second,
                0,
                "",
                fromAnalysisInfo,
                0,
                data.first, null
        )

    }


    /**
     * Connects every LiveData to the list. Each observer uses viewLifecycleOwner, so it is removed
     * when the view is destroyed and added again on the next onViewCreated.
     */
    @SuppressLint("CheckResult")
    private fun bindViewModel() {
        // A value of 1 means a refresh from the top. Any other value, or null, is ignored here.
        commodityViewModel.pageNumber.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                if (it == 1) {
                    loadMorePageHelper?.reset()
                    // scrollToPositionWithOffset(0, 0) also places the first item exactly at the
                    // top edge, which scrollToPosition alone does not ensure in a staggered grid.
                    viewBinding.rvContent.scrollToPosition(0)
                    var layoutManager = viewBinding.rvContent.layoutManager
                    (layoutManager as StaggeredGridLayoutManager).scrollToPositionWithOffset(0, 0)
                    // Resetting page to 1 makes the next page observer clear mDataList before it
                    // appends, so the refresh replaces the old rows instead of adding to them.
                    page = 1
                    // The spinner is shown only when no refresh is already running and there are
                    // no rows yet. A refresh over existing rows keeps them on screen until the new
                    // page arrives.
                    if (!isRefreshing) {
                        if (mDataList.size == 0) {
                            viewBinding?.loading?.showLoading()
                        }
                        isRefreshing = true
                    }
                }
            }
        })

        // Handles the paged response whose rows sit under data.mallRecommend.
        commodityViewModel.commodityPage.observe(viewLifecycleOwner, Observer {
            // page is still 1 only when no page has arrived since the last reset. Clearing here
            // means the insert below starts at index 0.
            if (page == 1) {
                mDataList.clear()
                commodityContentAdapter.notifyDataSetChanged()
            }
            // New rows are announced from the old size plus the header rows. For example, with no
            // headers, 20 items plus a page of 10 gives notifyItemRangeInserted(20, 10).
            val sizeStart = mDataList.size
            // is_over is copied both to the adapter's footer state and, below, to mIsOver.
            commodityContentAdapter.bottomState = it.data.mallRecommend.is_over
            // fillStatSigns runs before the rows are added, so every row is ready before the
            // adapter draws it.
            it.data.mallRecommend.list.fillStatSigns()
            mDataList.addAll(it.data.mallRecommend.list)
            commodityContentAdapter.notifyItemRangeInserted(sizeStart + commodityContentAdapter.headerCount, it.data.mallRecommend.list.size)

            isRefreshing = false

            // Moves on even when this page was empty, so the next request asks for the page after
            // it.
            page++

            mIsOver = it.data.mallRecommend.is_over
            // The helper gets the new page number and the is_over flag, so it can decide whether
            // scrolling should load more.
            loadMorePageHelper?.updateLoadState(mIsOver, page)

            viewBinding.loading.loadingComplete()


        })

        // The same append flow as commodityPage, for the response type whose list and is_over sit
        // directly under data.
        commodityViewModel.mallRecommendList.observe(viewLifecycleOwner, Observer {
            if (page == 1) {
                mDataList.clear()
                commodityContentAdapter.notifyDataSetChanged()
            }
            // The start index is taken before addAll, so the insert range covers exactly the new
            // rows after the header rows.
            val sizeStart = mDataList.size
            commodityContentAdapter.bottomState = it.data.is_over
            it.data.list.fillStatSigns()
            mDataList.addAll(it.data.list)
            commodityContentAdapter.notifyItemRangeInserted(sizeStart + commodityContentAdapter.headerCount, it.data.list.size)

            isRefreshing = false

            page++

            mIsOver = it.data.is_over
            loadMorePageHelper?.updateLoadState(mIsOver, page)

            viewBinding.loading.loadingComplete()


        })

        // Runs when a load fails. An empty list gets the full-screen error, whose retry starts
        // again from page 1. The footer then shows either an error or a loading state, depending
        // on network access.
        commodityViewModel.toastEvent.observe(viewLifecycleOwner, Observer { it ->
            it.printStackTrace()
            // getDataCount() <= 0 is true only when the grid has no rows. A failure after some
            // pages keeps the rows visible.
            if (commodityContentAdapter.getDataCount() <= 0) {

                viewBinding.loading.showError(getString(R.string.error_msg)) {
                    viewBinding.loading.showLoading()
                    page = 1
                    commodityViewModel.loadPage(page)
                }
            }
            // With no network, the footer shows an error, bottomState 0 clears the end-of-list
            // state and the helper is refreshed, so scrolling can try again. With a network, the
            // footer stays in Loading.
            if (!NetworkUtils.isNetworkAvailable(requireActivity())) {
                commodityContentAdapter.loadState = LoadState.Error(Throwable("error"))

                commodityContentAdapter.bottomState = 0
                loadMorePageHelper?.refresh()
            } else {
                commodityContentAdapter.loadState = LoadState.Loading
            }
        })

        // disLikePhotoLiveData results go through behaviorFav, which marks the row favourited and
        // opens the collection dialog. Errors are sent back to the view model through postError.
        behaviorViewModel.disLikePhotoLiveData.observeSafely(viewLifecycleOwner) { data ->
            behaviorFav(data)
        }.onError { e -> behaviorViewModel.postError(e) }

        // dislikeLiveData results go through behaviorDisfav, which marks the matching article,
        // blank or guide row as not favourited.
        behaviorViewModel.dislikeLiveData.observeSafely(viewLifecycleOwner) { data ->
            behaviorDisfav(data)

        }.onError { e -> behaviorViewModel.postError(e) }

        // Handles photo rows (type 0) only. The first row whose photo id matches becomes
        // favourited with its counter up by 1, and then the collection dialog opens whether or not
        // a row matched.
        behaviorViewModel.favWikiLiveData.observeSafely(viewLifecycleOwner) { data ->
            var position = -1
            val adapter = commodityContentAdapter
            val dataList = adapter.contentList
            for (i in dataList.indices) {
                val contentInfo = dataList[i]
                if (contentInfo.type == 0) {
                    val photoInfoList = contentInfo.photo
                    if (TextUtils.equals(photoInfoList.photo_info.id, data.second)) {
                        // 更新收藏ui
                        contentInfo.photo.photo_info.is_favorited = 1
                        contentInfo.photo.counter.favorite += 1
                        position = i
                        break
                    }
                }
            }

            // The adapter position is offset by headerCount, in the same way as in behaviorFav.
            if (position >= 0) {
                commodityContentAdapter.notifyItemChanged(
                        position + commodityContentAdapter.headerCount,
                        Any()
                )
            }

            DialogUtil.showCollectionDialogOrSnack(
                    childFragmentManager,
                    context,
                    data.second,
                    0,
                    "",
                    fromAnalysisInfo, 0, data.first, null
            )
        }.onError { e -> behaviorViewModel.postError(e) }

        // The reverse of the favWikiLiveData handler, again for type-0 photo rows only:
        // is_favorited is set to 0, the counter goes down by 1, and no dialog is shown.
        behaviorViewModel.favouriteLiveData.observeSafely(viewLifecycleOwner) { data ->
            var position = -1
            val adapter = commodityContentAdapter
            val dataList = adapter.contentList
            for (i in dataList.indices) {
                val contentInfo = dataList[i]
                if (contentInfo.type == 0) {
                    val photoInfoList = contentInfo.photo
                    if (TextUtils.equals(photoInfoList.photo_info.id, data.second)) {
                        // 更新收藏ui
                        contentInfo.photo.photo_info.is_favorited = 0
                        contentInfo.photo.counter.favorite -= 1
                        position = i
                        break
                    }
                }
            }
            if (position >= 0) {
                commodityContentAdapter.notifyItemChanged(
                        position + commodityContentAdapter.headerCount,
                        Any()


                )
            }

        }.onError { e -> behaviorViewModel.postError(e) }

        // Marks the goods row that matches data.second through BehaviorActionHelper and then shows
        // an "added to want-to-buy list" toast. The flag before "recommend" is 1 here and 0 in the
        // followTopicLiveData handler.
        behaviorViewModel.followInspriationLiveData.observeSafely(viewLifecycleOwner) { data ->
            BehaviorActionHelper.updateMallGoodsStatus(
                    childFragmentManager,
                    commodityContentAdapter,
                    mDataList,
                    data.second,
                    1,
                    1,
                    "recommend"
            )
            ToastUtil.showToastText(context, "已添加到「想买清单」")


        }.onError { e -> behaviorViewModel.postError(e) }

        // The opposite of the handler above: it shows a "want-to-buy cancelled" toast and updates
        // the same goods row with the flag set to 0.
        behaviorViewModel.followTopicLiveData.observeSafely(viewLifecycleOwner) { data ->
            ToastUtil.showToastText(context, "已取消想买")
            BehaviorActionHelper.updateMallGoodsStatus(
                    childFragmentManager,
                    commodityContentAdapter,
                    mDataList,
                    data.second,
                    1,
                    0,
                    "recommend"

            )


        }.onError { e -> behaviorViewModel.postError(e) }

        // disFavouriteLiveData has a second observer further down, so each value it emits runs
        // both handlers, in the order they were registered.
        behaviorViewModel.disFavouriteLiveData.observeSafely(viewLifecycleOwner) { data ->
            BehaviorActionHelper.updateItemsByObjId(
                    commodityContentAdapter, mDataList, data.second, 2, 0, "recommend"
            )
        }.onError { e -> behaviorViewModel.postError(e) }

        // The same helper call as the first disFavouriteLiveData handler, with the last numeric
        // argument set to 1 instead of 0.
        behaviorViewModel.clocsAdLiveData.observeSafely(viewLifecycleOwner) { data ->
            BehaviorActionHelper.updateItemsByObjId(
                    commodityContentAdapter, mDataList, data.second, 2, 1, "recommend"
            )
        }.onError { e -> behaviorViewModel.postError(e) }

        // Checks every album row (type 12), not just the first. Each matching row is marked liked
        // and its like count goes up by 1. No notifyItemChanged is called here, so the model
        // changes without a rebind from this handler.
        behaviorViewModel.unfollowTopicLiveData.observeSafely(viewLifecycleOwner) { data ->
            for (contentInfo in mDataList) {
                if (contentInfo.type == 12 && TextUtils.equals(
                                contentInfo.album_info.album_id,
                                data.second
                        )
                ) {
                    contentInfo.album_info.is_like = 1
                    contentInfo.album_info.counter.like = contentInfo.album_info.counter.like + 1
                    ModelCenter.unregister(contentInfo.album_info.toCounterEntity())
                }
            }
        }.onError { e -> behaviorViewModel.postError(e) }

        // The second handler on disFavouriteLiveData. Matching album rows are marked not liked and
        // their like count goes down by 1, again with no adapter notification.
        behaviorViewModel.disFavouriteLiveData.observeSafely(viewLifecycleOwner) { data ->
            for (contentInfo in mDataList) {
                if (contentInfo.type == 12 && TextUtils.equals(
                                contentInfo.album_info.album_id,
                                data.second
                        )
                ) {
                    contentInfo.album_info.is_like = 0
                    contentInfo.album_info.counter.like = contentInfo.album_info.counter.like - 1
                    ModelCenter.unregister(contentInfo.album_info.toCounterEntity())
                }
            }
        }.onError { e -> behaviorViewModel.postError(e) }
    }


    /**
     * Opens the detail screen for a content row and reports the click. The route and the reports
     * depend on the row type: 0 photo or video, 2 guide, 1 article, 5 blank. Other types do
     * nothing after the like check.
     */
    private val openDetailClickListener = View.OnClickListener {
        // Must run first. It refills fromAnalysisInfo.act_params for this click, and its return
        // value is later handed to the guide and article screens.
        val contents = getParamsTag(it)


        // A view with no content tag ends the click here, after getParamsTag has already changed
        // the shared parameters.
        val info = it.getTag(R.id.tag_recommend_content) as ContentInfo? ?: return@OnClickListener

        // When toggleLike takes the click as a like action, it returns true and no detail screen
        // is opened.
        if (toggleLike(behaviorViewModel, it, info, fromAnalysisInfo, false))
            return@OnClickListener

        // A missing position tag falls back to 0, so the video check reads mDataList[0].
        var position = it.getTag(R.id.tag_recommend_position) as Int? ?: 0
        when (info.type) {
            0 -> {
                AnalysisReporter.reportBannerClick(info, position)
                AnalysisProxyFactory.getProxy(AnalysisAPI::class.java).clickTypeObjectFromSource("detail_page",
                        info.photo.photo_info.id, "0", "suggest")
                // An ad tag sends an ad link-click report. Any other row goes to addAna with the
                // row's contents tag. The same split is used for articles and blanks.
                if (it.getTag(R.id.tag_ad) != null) {
                    AnalysisProxyFactory.getProxy(AnalysisAPI::class.java).reportLinkClickUrl("suggest_ads", info.photo.photo_info.id, "1", "")
                } else {
                    addAna(info.photo.photo_info.id, LogicalProcessing.getObjType(info.photo.photo_info.id), getSugrsn(it))
                }

                // Video is decided from the row at the tagged position in mDataList, not from the
                // tagged info object.
                if (ContentInfo.isVideo(mDataList[position])) {
                    // A video row without video_info stops here, after the click reports have been
                    // sent but before any navigation.
                    val videoInfo = info.photo.photo_info.video_info ?: return@OnClickListener
                    ApiProxyFactory.getProxy(GioApi::class.java)
                            .logRecommendVideo(videoInfo.video_id, "video", info.photo.photo_info.id, "note", info.statSign, "" + page, "" + position)
                    RouteNavigator.openQuickVideoListDefault("recommend", mDataList[position], fromAnalysisInfo)
                } else {
                    ApiProxyFactory.getProxy(GioApi::class.java)
                            .logRecommendContents(info.photo.photo_info.id, "note", info.statSign,
                                    page.toString(), position.toString())
                    RouteNavigator.openPhotoDetail(info.photo.photo_info.id, info.photo, false, position, "recommend", fromAnalysisInfo, info.statSign)
                }
                // Rows whose author user_info.type is "2" also log a "Recommend" text event.
                // Guide, article and blank rows do the same.
                if (TextUtils.equals(info.photo.user_info.type, "2")) {
                    EventTracker.logText("Recommend")
                }
            }
            2 -> {
                // A guide row without guide_info returns before any report, unlike the photo path.
                if (info.guide.guide_info == null) return@OnClickListener
                ApiProxyFactory.getProxy(GioApi::class.java)
                        .logRecommendContents(info.guide.guide_info.id, "guide", info.statSign,
                                page.toString(), position.toString())
                AnalysisProxyFactory.getProxy(AnalysisAPI::class.java).clickTypeObjectFromSource("detail_page",
                        info.guide.guide_info.id, "2", "Suggest")

                addAna(info.guide.guide_info.id, LogicalProcessing.getObjType(info.guide.guide_info.id), getSugrsn(it))

                AnalysisReporter.reportBannerClick(info, position)
                RouteNavigator.openGuideDetailFull("MallSuggest", info.guide.guide_info.id, contents, position, fromAnalysisInfo, info.statSign)
                if (TextUtils.equals(info.guide.user_info.type, "2")) {
                    EventTracker.logText("Recommend")
                }
            }
            // Articles open the full article screen with the recommendation tag from getParamsTag
            // and the row position.
            1 -> {
                if (info.article.article_info == null) return@OnClickListener
                ApiProxyFactory.getProxy(GioApi::class.java).logRecommendContents(info.article.article_info.aid, "article", info.statSign,
                        page.toString(), position.toString()
                )
                AnalysisProxyFactory.getProxy(AnalysisAPI::class.java).clickTypeObjectFromSource("detail_page",
                        info.article.article_info.aid, "1", "Suggest")


                if (it.getTag(R.id.tag_ad) != null) {
                    AnalysisProxyFactory.getProxy(AnalysisAPI::class.java).reportLinkClickUrl("suggest_ads", info.article.article_info.aid, "2", "")
                } else {
                    addAna(info.article.article_info.aid, LogicalProcessing.getObjType(info.article.article_info.aid), getSugrsn(it))

                }
                AnalysisReporter.reportBannerClick(info, position)
                RouteNavigator.openArticleDetailFull("MallSuggest", null, info.article.article_info.aid, fromAnalysisInfo, false, contents, position, info.statSign)
                if (TextUtils.equals(info.article.user_info.type, "2")) {
                    EventTracker.logText("Recommend")
                }
            }
            // Blank rows open the experience detail screen. The position is not passed on, though
            // it is still reported.
            5 -> {
                if (info.blank.blank_info == null) return@OnClickListener
                ApiProxyFactory.getProxy(GioApi::class.java)
                        .logRecommendContents(info.blank.blank_info.bid, "blank", info.statSign,
                                page.toString(), position.toString())
                AnalysisProxyFactory.getProxy(AnalysisAPI::class.java).clickTypeObjectFromSource("detail_page",
                        info.blank.blank_info.bid, "5", "Suggest")

                if (it.getTag(R.id.tag_ad) != null) {
                    AnalysisProxyFactory.getProxy(AnalysisAPI::class.java).reportLinkClickUrl("suggest_ads", info.blank.blank_info.bid, "5", "")
                } else {
                    addAna(info.blank.blank_info.bid, LogicalProcessing.getObjType(info.blank.blank_info.bid), getSugrsn(it))

                }

                AnalysisReporter.reportBannerClick(info, position)
                RouteNavigator.openExperienceDetailTag("MallSuggest", info.blank.blank_info.bid, false, contents, fromAnalysisInfo, info.statSign)
                if (TextUtils.equals(info.blank.user_info.type, "2")) {
                    EventTracker.logText("Recommend")
                }
            }
        }
    }


    /**
     * Handles banner and ad rows. It picks the link, id and stat sign, opens the link and always
     * ends with a banner-click track call. In the non-1000 path, that id can be an empty string.
     */
    private val bannerClickListener = View.OnClickListener {
        // Called only to refill fromAnalysisInfo.act_params; the returned tag is not used.
        getParamsTag(it)
        val contentInfo = (it.getTag(R.id.tag_recommend_content) as ContentInfo?) ?: return@OnClickListener
        var position = it.getTag(R.id.tag_recommend_position) as Int? ?: 0
        val adInfo: BannerAd?
        val bannerInfo: ItemBannerInfo?
        var router: String?
        var id: String
        var statSign = contentInfo.statSign
        // Type 1000 is a banner row. It gets its own FromAnalysisInfo carrying the banner's
        // statType and id, so the shared object is not used for this link.
        if (contentInfo.type == 1000) {
            val info = contentInfo.banner
            val fromInfo = FromAnalysisInfo()
            fromInfo.act_from = info.statType
            fromInfo.act_params["banner_id"] = info.id
            // Positions are reported 1-based. For example, the first row, at position 0, is
            // reported as "1".
            AnalysisProxyFactory.getProxy(AnalysisAPI::class.java).reportBannerClickType(info.id, "" + (position + 1), info.statType)
            id = info.id
            // The row's statSign is preferred, and the banner's own statSign is used only when the
            // row's is empty.
            statSign = if (TextUtils.isEmpty(contentInfo.statSign)) info.statSign else statSign
            LinkRouter.openLink(context, info.link, "recommend", fromInfo, null)
            AnalysisReporter.reportStat(info.statSign)
        } else {
            // An ad takes priority over a banner for both the link and the id. With neither
            // present, the link and the id are both "".
            adInfo = contentInfo.ad
            bannerInfo = contentInfo.banner
            var fromInfo: FromAnalysisInfo? = null
            if (bannerInfo != null) {
                fromInfo = FromAnalysisInfo()
                fromInfo.act_from = bannerInfo.statType
                fromInfo.act_params["banner_id"] = bannerInfo.id
                statSign = if (TextUtils.isEmpty(statSign)) bannerInfo.statSign else statSign
            }
            // Chained if-else: adInfo first, then bannerInfo, otherwise an empty string.
            router = if (adInfo != null) adInfo.link else if (bannerInfo != null) bannerInfo.link else ""
            id = if (adInfo != null) adInfo.id else if (bannerInfo == null) "" else bannerInfo.id
            // Banner rows open with their own parameters. Ad-only rows fall back to the shared
            // fromAnalysisInfo.
            LinkRouter.openLink(context, router, "recommend", fromInfo ?: fromAnalysisInfo, null)
            // An empty id skips the position report and addAna, but trackBannerStatSign below
            // still runs.
            if (!TextUtils.isEmpty(id)) {
                AnalysisProxyFactory.getProxy(AnalysisAPI::class.java).reportBannerClickType(id, "" + (position + 1),
                        if (fromInfo != null) fromInfo.act_from else fromAnalysisInfo.clickType)
                val trackId = LogicalProcessing.getObjType(id)
                addAna(id, trackId, getSugrsn(it))
            }

        }
        ApiProxyFactory.getProxy(GioApi::class.java).trackBannerStatSign("banner_clk", id, statSign)


    }


    /**
     * Category rows open their category link. The safe call passes a null link on to LinkRouter
     * when category_info is missing.
     */
    private val onClickCategoryItemListener = View.OnClickListener {
        val contentInfo = it.getTag(R.id.tag_item) as ContentInfo?
                ?: return@OnClickListener

        val categoryInfo = contentInfo.wiki_category.category_info

        LinkRouter.openLink(it.context, categoryInfo?.link, "recommend", fromAnalysisInfo, null)
    }


    /**
     * Brand rows open the brand owner's user centre, and nothing happens when user_info is null.
     */
    private val onClickBrandItemListener = View.OnClickListener {
        val contentInfo = it.getTag(R.id.tag_item) as ContentInfo?
                ?: return@OnClickListener
        val userInfo = contentInfo.brand.user_info
        if (userInfo != null) {
            RouteNavigator.openUserCenterWithParams(userInfo.uid, "recommend", null, null, fromAnalysisInfo)
        }
    }


    /**
     * Store rows open the store's user centre when store_info and its uid are both present.
     */
    private val onClickStoreItemListener = View.OnClickListener {
        val contentInfo = it.getTag(R.id.tag_item) as ContentInfo?
                ?: return@OnClickListener
        val storeInfo = contentInfo.store.store_info
        val uid = storeInfo?.uid
        if (uid != null) {
            RouteNavigator.openUserCenterWithParams(uid, "recommend", null, null, fromAnalysisInfo)
        }
    }


    /**
     * buildActionFromView carries out the favourite action from the view's tags and returns its
     * object id, type, stat sign and position, which are then logged with the current page value.
     */
    private val collectListener = View.OnClickListener {
        val action = BehaviorActionHelper.buildActionFromView(behaviorViewModel, it, fromAnalysisInfo)
        ApiProxyFactory.getProxy(GioApi::class.java)
                .logRecommendFavorite(action.objId, action.objType, action.statSign,
                        page.toString(), action.position.toString()
                )
    }


    /**
     * Sets up the grid and the load-more helper. It has to run before bindViewModel, whose
     * observers use both.
     */
    private fun initView() {
        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // GAP_HANDLING_NONE keeps items in the column they were laid out in, so rows do not shift
        // between columns while scrolling.
        layoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        viewBinding?.rvContent?.layoutManager = layoutManager
        // After this, the adapter reads its rows from contentList, which is given mDataList here.
        commodityContentAdapter.contentList = mDataList
        commodityContentAdapter.commodityClickListener = iCommodityClickListener
        viewBinding?.rvContent?.adapter = commodityContentAdapter
        // The helper's callback puts the footer into Loading and then asks for the current page.
        // It starts from the page value at setup time, which is 1.
        loadMorePageHelper = HhzLoadMorePageHelper({
            commodityContentAdapter.loadState = LoadState.Loading
            loadData()
        }, page)
        loadMorePageHelper!!.addScrollListener(viewBinding.rvContent)

        viewBinding.loading.showLoading()


    }

    /**
     * Asks the view model for the current page. It is public, so loads can also be started from
     * outside this class.
     */
    fun loadData() {
        // Only a first-page load with no refresh running marks one as started. The spinner is
        // shown only if the list is also empty. Later pages leave isRefreshing unchanged.
        if (!isRefreshing && page == 1) {
            if (mDataList.size == 0) {
                viewBinding?.loading?.showLoading()
            }
            isRefreshing = true
        }
        commodityViewModel.loadPage(page)
    }


    /**
     * Reports an object event with the row's contents tag parsed as JSON. When "type" is missing
     * it is filled from "contents" where that key is there. Text that isn't a JSON object ends
     * in the catch with nothing reported. A null tag reports with null.
     */
    private fun addAna(id: String, trackId: Int, contents: Any?) {

        try {
            if (null != contents) {
                val json = JSONObject(contents.toString())
                if (!json.has("type") && json.has("contents")) {
                    json.put("type", json.get("contents"))
                }
                AnalysisReporter.reportObjectEvent(id, trackId, json)

            } else {
                AnalysisReporter.reportObjectEvent(id, trackId, null)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Returns the view's contents tag, or null when there isn't one.
     */
    private fun getSugrsn(view: View): Any? =
            if (view.getTag(R.id.tag_contents) != null) view.getTag(R.id.tag_contents) else null

    /**
     * Given to the adapter in initView for banner and tag taps inside commodity rows. Both open
     * their link with the "MallSuggest" source, and banner taps also report the stat sign, or ""
     * when it is null.
     */
    private val iCommodityClickListener = object : ICommodityClickListener {
        override fun onBannerClicked(item: ItemBannerInfo) {
            LinkRouter.openLink(context, item.link, "MallSuggest", fromAnalysisInfo, null)
            ApiProxyFactory.getProxy(GioApi::class.java).logBannerClick(item.id, item.statSign ?: "")
            AnalysisReporter.reportStat(item.statSign ?: "")
        }

        override fun onTagClicked(link: String) {
            LinkRouter.openLink(context, link, "MallSuggest", fromAnalysisInfo, null)
        }

    }

    /**
     * Prepares fromAnalysisInfo.act_params for a click and returns the row's recommendation tag,
     * or "" when there is none. Clearing first means nothing from an earlier click stays behind.
     */
    fun getParamsTag(view: View): String {

        fromAnalysisInfo.act_params.clear()
        if (view.getTag(R.id.tag_ad) != null) {
            fromAnalysisInfo.act_params["content"] = "ads"
        }
        var tag = ""
        // A RecommendInfo with a null tag still puts a null "tag" entry into act_params, while the
        // returned tag stays "".
        if (view.getTag(R.id.tag_recommend_suggest) != null) {
            val recommendInfo = view.getTag(R.id.tag_recommend_suggest) as RecommendInfo?
            if (null != recommendInfo) {
                fromAnalysisInfo.act_params["tag"] = recommendInfo.tag
                recommendInfo.tag?.let { tag = it }
            }

        }

        // The contents tag is parsed as a JSON object, and only a non-empty "contents" value is
        // copied. Text that isn't a JSON object is caught, and act_params then holds only the ad
        // and tag entries.
        if (view.getTag(R.id.tag_contents) != null) {
            val obj = view.getTag(R.id.tag_contents)
            try {
                val json = JSONObject(obj.toString())
                val iter = json.keys()
                while (iter.hasNext()) {
                    val key = iter.next()
                    if (TextUtils.equals("contents", key)) {
                        val value = json.getString(key)
                        if (value.isNotEmpty()) {
                            fromAnalysisInfo.act_params["contents"] = value
                        }
                    }
                }

            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }
        // The guide and article paths of openDetailClickListener pass this value on to their
        // detail screens.
        return tag
    }

    /**
     * Handles taps on goods rows. The action depends on which child view was tapped: the brand
     * area opens the brand's user centre, and the item area opens wiki goods only. Other view ids
     * do nothing.
     */
    private val checkGoodsListener = View.OnClickListener {
        val info = it.getTag(R.id.tag_item) as MallGoodsInfo
        when (it.id) {
            R.id.relaBrand -> {
                RouteNavigator.openUserCenterWithParams(info.brand_info.id, "recommend", null, null, fromAnalysisInfo)
            }
            R.id.rl_item -> {
                // Goods of any type other than TYPE_WIKI are ignored when the item area is tapped.
                if (info.type == MallGoodsInfo.TYPE_WIKI) {
                    RouteNavigator.openWikiOrLink(it.context.javaClass.simpleName, info.id, info.middle_link, fromAnalysisInfo)
                }
            }
        }

    }


}
