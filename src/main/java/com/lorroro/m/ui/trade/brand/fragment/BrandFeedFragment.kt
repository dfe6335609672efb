/*
 * Shows a brand's content feed as a two-column staggered grid, loading pages through
 * BrandFeedViewModel and appending them to one list that the adapter reads directly. onViewCreated
 * reads the arguments, builds the grid and the two sort tabs, subscribes to view-model LiveData,
 * and installs a load-more helper that calls loadData for each next page. Like and favourite
 * results from BehaviorViewModel arrive as pairs whose second item is a content id. The handlers
 * find that item in mDataList, change its flag and counter in place, and refresh its row shifted
 * by the adapter's header count. Item clicks log analytics, then open a detail screen chosen by
 * content type.
 */
package com.lorroro.m.ui.trade.brand.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.util.Pair
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.entity.ContentInfo
import com.entity.FromAnalysisInfo
import com.entity.TopicInfo
import com.entity.WaterFallIdeaBookInfo
import com.lorroro.analysis.analysis.AnalysisAPI
import com.lorroro.analysis.analysis.AnalysisProxyFactory
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.GioApi
import com.lorroro.lib.web.ApiModel
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentBrandFeedLayoutBinding
import com.lorroro.m.decorationTask.fillStatSigns
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.model.toggleLike
import com.lorroro.m.ui.trade.brand.adapter.BrandWaterFallAdapter
import com.lorroro.m.ui.trade.brand.viewModel.BrandDetailViewModel
import com.lorroro.m.ui.trade.brand.viewModel.BrandFeedViewModel
import com.lorroro.m.ui.viewModel.BehaviorViewModel
import com.lorroro.mobile.utils.BehaviorActionHelper
import com.lorroro.m.utils.DialogUtils
import com.lorroro.mobile.utils.observeSafely
import com.lorroro.m.widget.HhzLoadMorePageHelper
import com.lorroro.vmmapping.ModelCenter
import com.lorroro.m.vmmaping.toCounterEntity

class BrandFeedFragment : BaseFragment<FragmentBrandFeedLayoutBinding>() {

    companion object {
        /**
         * Puts the id under "params_id", using an empty string when it is null, and a
         * FromAnalysisInfo, using a new instance when it is null, into the arguments.
         * onViewCreated reads both back, so the two keys must stay in step.
         */
        fun newInstance(id: String?, fromAnalysisInfo: FromAnalysisInfo?): BrandFeedFragment {
            val bundle = Bundle()
            val fragment = BrandFeedFragment()
            bundle.putString("params_id", id ?: "")
            bundle.putParcelable("fromAnalysisInfo", fromAnalysisInfo ?: FromAnalysisInfo())
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Assigned in onViewCreated before initView runs. The adapter and every click listener read
     * it, so touching it before onViewCreated throws.
     */
    private lateinit var fromAnalysisInfo: FromAnalysisInfo
    /**
     * Obtained from the parent fragment's ViewModelProvider, so this fragment shares the parent's
     * instance. It is null when there is no parent fragment, and loadData then skips the extended
     * brand load.
     */
    private val brandDetailViewModel by lazy {
        val parentFragment = parentFragment
        if (parentFragment != null) ViewModelProvider(parentFragment).get(BrandDetailViewModel::class.java) else null
    }
    /**
     * Number of the next page to request. It starts at 1 and rises after each feed result; a
     * result that arrives while it is 1 first clears the list.
     */
    private var mPage: Int = 1

    /**
     * Last is_over value from the server, handed to the load-more helper together with mPage.
     */
    private var mIsOver: Int = 0

    /**
     * Set by loadData when page 1 is requested while items are already shown, and cleared when a
     * feed result arrives. While it is set, a further page-1 call does not enter the loading-view
     * branch.
     */
    private var isRefreshing: Boolean = false
    private var behaviorViewModel: BehaviorViewModel? = null
    private var mAdapter: BrandWaterFallAdapter? = null
    private var loadMorePageHelper: HhzLoadMorePageHelper<Int>? = null
    private var brandFeedViewModel: BrandFeedViewModel? = null
    /**
     * The adapter is built over this same list instance, so every change here must be followed by
     * a notify call. The adapter position of an entry is its index plus headerCount.
     */
    private val mDataList: ArrayList<ContentInfo> = ArrayList()
    private var mLayoutManager: StaggeredGridLayoutManager? = null
    private var brandId: String = ""

    /**
     * Only builds action info from the clicked view and reports a favorite event with its object
     * id and type; it changes no list state.
     */
    private val collectListener = View.OnClickListener {
        val actionInfo = BehaviorActionHelper.buildActionFromView(behaviorViewModel, it, fromAnalysisInfo)
        ApiProxyFactory.getProxy(GioApi::class.java).trackObjectTypeEvent("brand_detail_photo_favorite", actionInfo.objId, actionInfo.objType)
    }


    /**
     * Acts only when the view carries a tag_topic tag and a TopicInfo under tag_item. The position
     * falls back to 0, and the logged page is mPage, which is the next page to be fetched.
     */
    private val onClickTopicItemListener = View.OnClickListener {
        if (it.getTag(R.id.tag_topic) == null) return@OnClickListener
        val topicInfo = it.getTag(R.id.tag_item) as TopicInfo? ?: return@OnClickListener
        val position = it.getTag(R.id.tag_position) as Int? ?: 0
        ApiProxyFactory.getProxy(GioApi::class.java).logPhotoTagContents(topicInfo.title, "topic", "" + mPage, "" + position)
        RouteNavigator.openTalkDetail("photoTag", topicInfo.id, topicInfo.title, null, fromAnalysisInfo)
    }

    /**
     * toggleLike gets the click first, and when it returns true the click ends there. Types 1, 2,
     * 5 and 1018 log stats, open their detail screen and return. Photo items (type 0) only record
     * stats inside the when and then fall through to the block at the end. Stats read
     * mDataList[position] while routing reads contentInfo, so the position tag must equal the
     * item's index in mDataList.
     */
    private val onItemClickListener = View.OnClickListener {
        val position = it.getTag(R.id.tag_position) as Int? ?: 0
        val contentInfo = it.getTag(R.id.tag_item) as ContentInfo? ?: return@OnClickListener

        if (toggleLike(behaviorViewModel!!, it, contentInfo, fromAnalysisInfo, false)) {
            return@OnClickListener
        }

        val statSign = contentInfo.statSign
        when (contentInfo.type) {
            0 -> {
                // Advertisement photos report two extra events, an ad click and an ad link click,
                // before the general click stat.
                if (contentInfo.is_advertisement == 1) {
                    AnalysisProxyFactory.create3(AnalysisAPI::class.java).reportAdsClick(
                            "search_result_photo", brandId, mDataList[position].photo.photo_info.id, "photo")
                    AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickAdsLinkObject(mDataList[position].photo.photo_info.id, "" + mDataList[position].type, null, "SearchResult")
                }

                AnalysisProxyFactory.create3(AnalysisAPI::class.java).reportSearchResultClickStat("content", brandId,
                        mDataList[position].photo.photo_info.id, "photo", position, statSign)

            }
            // Articles are identified by article_info.aid. Guides use guide_info.id and blanks use
            // blank_info.bid.
            1 -> {
                if (contentInfo.is_advertisement == 1)
                    AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickAdsLinkObject(mDataList[position].article.article_info.aid, "" + mDataList[position].type, null, "SearchResult")
                ApiProxyFactory.getProxy(GioApi::class.java).logPhotoTagContents(contentInfo.article.article_info.aid, "article", "" + mPage, "" + position)

                AnalysisProxyFactory.create3(AnalysisAPI::class.java).reportSearchResultClickStat("content", brandId,
                        mDataList[position].article.article_info.aid, "article", position, statSign)

                RouteNavigator.openArticleDetailWithStat("photoTag", null, contentInfo.article.article_info.aid, fromAnalysisInfo, false, contentInfo.statSign)
                return@OnClickListener
            }
            2 -> {
                if (contentInfo.is_advertisement == 1)
                    AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickAdsLinkObject(mDataList[position].guide.guide_info.id, "" + mDataList[position].type, null, "SearchResult")
                ApiProxyFactory.getProxy(GioApi::class.java).logPhotoTagContents(contentInfo.guide.guide_info.id, "guide", "" + mPage, "" + position)

                AnalysisProxyFactory.create3(AnalysisAPI::class.java).reportSearchResultClickStat("content", brandId,
                        mDataList[position].guide.guide_info.id, "guide", position, statSign)

                RouteNavigator.openGuideDetailWithStat("photoTag", contentInfo.guide.guide_info.id, fromAnalysisInfo, contentInfo.statSign)
                return@OnClickListener
            }
            5 -> {
                if (contentInfo.is_advertisement == 1)
                    AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickAdsLinkObject(mDataList[position].blank.blank_info.bid, "" + mDataList[position].type, null, "SearchResult")
                ApiProxyFactory.getProxy(GioApi::class.java).logPhotoTagContents(contentInfo.blank.blank_info.bid, "blank", "" + mPage, "" + position)

                AnalysisProxyFactory.create3(AnalysisAPI::class.java).reportSearchResultClickStat("content", brandId,
                        mDataList[position].blank.blank_info.bid, "blank", position, statSign)

                RouteNavigator.openExperienceDetailWithStat("photoTag", contentInfo.blank.blank_info.bid, false, fromAnalysisInfo, contentInfo.statSign)
                return@OnClickListener
            }
            // Type 1018 items carry a folder. It is logged as "collection" for one tracker and as
            // "ideabook" for the other, then opened as an idea book with the folder's nick and
            // avatar.
            1018 -> {
                val folder = mDataList[position].folder
                if (contentInfo.is_advertisement == 1)
                    AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickAdsLinkObject(folder.idea_book_id, "" + mDataList[position].type, null, "SearchResult")

                ApiProxyFactory.getProxy(GioApi::class.java).logPhotoTagContents(folder.idea_book_id, "collection", "" + mPage, "" + position)

                AnalysisProxyFactory.create3(AnalysisAPI::class.java).reportSearchResultClickStat("content", brandId,
                        folder.idea_book_id, "ideabook", position, statSign)
                RouteNavigator.openIdeaBookDetail("photoTag", WaterFallIdeaBookInfo.getIdeaBookInfo(folder), folder.nick, folder.avatar, activity, 0)
                return@OnClickListener
            }
        }

        // A photo whose video_info is set opens the quick-video list seeded with this item. Any
        // other photo opens the photo detail with its stat sign.
        if (contentInfo.type == 0 && mDataList[position].photo.photo_info.video_info != null) {
            ApiProxyFactory.getProxy(GioApi::class.java).logPhotoTagVideo(mDataList[position].photo.photo_info.video_info.video_id,
                    "video", mDataList[position].photo.photo_info.id, "note")
            RouteNavigator.openQuickVideoListDefault("photoTag", mDataList[position], fromAnalysisInfo)
        } else {
            ApiProxyFactory.getProxy(GioApi::class.java).logPhotoTagContents(mDataList[position].photo.photo_info.id, "note", "" + mPage, "" + position)
            RouteNavigator.openPhotoDetailStat(mDataList[position].photo.photo_info.id
                    , mDataList[position].photo, false, "photoTag", fromAnalysisInfo, statSign)
        }
    }

    /**
     * Walks mDataList for the first item whose id matches the pair's second value, reading the id
     * field that fits its type: photo, article, blank, guide, signet for types 7 and 37, or mock
     * for type 8. The match is set to not liked and its like count drops by one. The break leaves
     * the for loop, so later duplicates stay unchanged.
     */
    private fun behaviorDislike(clocsAdsResponseApiModelPair: Pair<ApiModel<String>, String>) {
        var index = -1
        for (i in 0 until mDataList.size) {
            val contentInfo = mDataList[i]
            when (contentInfo.type) {
                0 -> if (TextUtils.equals(contentInfo.photo.photo_info.id, clocsAdsResponseApiModelPair.second)) {
                    index = i
                    val photo = contentInfo.photo
                    photo.photo_info.is_liked = 0
                    photo.counter.like--
                    break
                }
                1 -> if (TextUtils.equals(contentInfo.article.article_info.aid, clocsAdsResponseApiModelPair.second)) {
                    index = i
                    val article = contentInfo.article
                    article.article_info.is_liked = 0
                    article.counter.like--
                    break
                }
                5 -> if (TextUtils.equals(contentInfo.blank.blank_info.bid, clocsAdsResponseApiModelPair.second)) {
                    index = i
                    val blank = contentInfo.blank
                    blank.blank_info.is_liked = 0
                    blank.counter.like--
                    break
                }
                2 -> if (TextUtils.equals(contentInfo.guide.guide_info.id, clocsAdsResponseApiModelPair.second)) {
                    index = i
                    val guide = contentInfo.guide
                    guide.guide_info.is_liked = 0
                    guide.counter.like--
                    break
                }
                7, 37 -> if (TextUtils.equals(contentInfo.signet.signet_info.id, clocsAdsResponseApiModelPair.second)) {
                    index = i
                    val signet = contentInfo.signet
                    signet.signet_info.is_liked = 0
                    signet.counter.like--
                    break
                }
                8 -> if (TextUtils.equals(contentInfo.mock.mock_info.id, clocsAdsResponseApiModelPair.second)) {
                    index = i
                    val mock = contentInfo.mock
                    mock.mock_info.is_liked = 0
                    mock.counter.like--
                    break
                }
            }
        }

        // The non-null payload lets the adapter bind only part of the row. For example, with
        // headerCount 1 and a match at index 3, row 4 is notified.
        mAdapter?.let {
            it.notifyItemChanged(index + it.headerCount, Any())
        }
    }

    /**
     * Mirror of behaviorDislike for the clocsAdLiveData result: the first matching item is set to
     * liked and its like count rises by one before its row is refreshed.
     */
    private fun behaviorLike(clocsAdsResponseApiModelPair: Pair<ApiModel<String>, String>) {
        var index = -1
        for (i in 0 until mDataList.size) {
            val contentInfo = mDataList[i]
            when (contentInfo.type) {
                0 -> if (TextUtils.equals(contentInfo.photo.photo_info.id, clocsAdsResponseApiModelPair.second)) {
                    index = i
                    val photo = contentInfo.photo
                    photo.photo_info.is_liked = 1
                    photo.counter.like++
                    break
                }
                1 -> if (TextUtils.equals(contentInfo.article.article_info.aid, clocsAdsResponseApiModelPair.second)) {
                    index = i
                    val article = contentInfo.article
                    article.article_info.is_liked = 1
                    article.counter.like++
                    break
                }
                5 -> if (TextUtils.equals(contentInfo.blank.blank_info.bid, clocsAdsResponseApiModelPair.second)) {
                    index = i
                    val blank = contentInfo.blank
                    blank.blank_info.is_liked = 1
                    blank.counter.like++
                    break
                }
                2 -> if (TextUtils.equals(contentInfo.guide.guide_info.id, clocsAdsResponseApiModelPair.second)) {
                    index = i
                    val guide = contentInfo.guide
                    guide.guide_info.is_liked = 1
                    guide.counter.like++
                    break
                }
                7, 37 -> if (TextUtils.equals(contentInfo.signet.signet_info.id, clocsAdsResponseApiModelPair.second)) {
                    index = i
                    val signet = contentInfo.signet
                    signet.signet_info.is_liked = 1
                    signet.counter.like++
                    break
                }
                8 -> if (TextUtils.equals(contentInfo.mock.mock_info.id, clocsAdsResponseApiModelPair.second)) {
                    index = i
                    val mock = contentInfo.mock
                    mock.mock_info.is_liked = 1
                    mock.counter.like++
                    break
                }
            }
        }

        mAdapter?.let {
            it.notifyItemChanged(index + it.headerCount, Any())
        }
    }

    /**
     * Both view models are scoped to this fragment, and every observer is tied to
     * viewLifecycleOwner, so they detach when the view is destroyed. brandId is copied into the
     * feed view model here, so this must run after onViewCreated has read the arguments.
     */
    @SuppressLint("CheckResult")
    private fun bindViewModel() {
        behaviorViewModel = ViewModelProvider(this).get(BehaviorViewModel::class.java)
        brandFeedViewModel = ViewModelProvider(this).get(BrandFeedViewModel::class.java)
        brandFeedViewModel?.brandId = brandId
        // Only photos (type 0) are searched. The first match is marked favorited, its favorite
        // count rises, its counter entity is unregistered from ModelCenter, and its row is
        // refreshed with payload "13". The collect dialog opens with the pair's first value
        // whether or not a match was found.
        behaviorViewModel!!.favWikiLiveData.observeSafely(viewLifecycleOwner) {
            var index = -1
            for (i in 0 until mDataList.size) {
                val contentInfo = mDataList[i]
                if (contentInfo.type == 0) {
                    if (TextUtils.equals(contentInfo.photo.photo_info.id, it.second)) {
                        index = i
                        val photo = contentInfo.photo
                        photo.photo_info.is_favorited = 1
                        photo.counter.favorite++
                        ModelCenter.unregister(photo.toCounterEntity())
                        break
                    }
                }
            }
            val photoId = it.second
            if (index != -1) {
                mAdapter!!.notifyItemChanged(index + mAdapter!!.headerCount, "13")
            }
            DialogUtils.showCollectDialog(childFragmentManager, context, it.first, photoId, fromAnalysisInfo)
        }?.setCallback {
            behaviorViewModel?.postError(it)
        }

        // Reverse of the handler above: the first matching photo is set to not favorited and its
        // count drops. No dialog is shown.
        behaviorViewModel!!.favouriteLiveData.observeSafely(viewLifecycleOwner) {
            var index = -1
            for (i in 0 until mDataList.size) {
                val contentInfo = mDataList[i]
                if (contentInfo.type == 0) {
                    if (TextUtils.equals(contentInfo.photo.photo_info.id, it.second)) {
                        index = i
                        val photo = contentInfo.photo
                        photo.photo_info.is_favorited = 0
                        photo.counter.favorite--
                        ModelCenter.unregister(photo.toCounterEntity())
                        break
                    }
                }
            }
            if (index != -1) {
                mAdapter!!.notifyItemChanged(index + mAdapter!!.headerCount, "13")
            }
        }.setCallback {
            behaviorViewModel?.postError(it)
        }


        // Both results are handed to the shared like and dislike routines above, and their errors
        // are routed the same way.
        behaviorViewModel?.clocsAdLiveData?.observeSafely(viewLifecycleOwner) {
            behaviorLike(it)
        }?.setCallback {
            behaviorViewModel?.postError(it)
        }
        behaviorViewModel?.disFavouriteLiveData?.observeSafely(viewLifecycleOwner) {
            behaviorDislike(it)
        }?.setCallback {
            behaviorViewModel?.postError(it)
        }
        // A result for page 1 empties the list first, so a refresh replaces the old content.
        // startPos is taken before addAll: with 20 items shown and 10 new ones, the range notified
        // starts at 20 and spans 10. fillStatSigns runs before the items are stored, so clicks
        // find a stat sign on each item.
        brandFeedViewModel?.feedLiveData?.observe(viewLifecycleOwner, Observer {
            if (mPage == 1) {
                mDataList.clear()
                mAdapter?.notifyDataSetChanged()
            }
            val startPos = mDataList.size
            mAdapter?.setIsOver(it.is_over)
            it.list.fillStatSigns()
            mDataList.addAll(it.list)
            mAdapter?.notifyItemRangeInserted(startPos, it.list.size)
            isRefreshing = false
            // The page counter advances before the helper is updated. The helper therefore learns
            // the page its next load will request, along with is_over.
            mPage++
            mIsOver = it.is_over
            loadMorePageHelper?.updateLoadState(mIsOver, mPage)
            viewBinding.loading.loadingComplete()
            // The empty state shows only when the list is still empty after the result has been
            // appended.
            if(mDataList.size == 0){
                viewBinding.loading.showEmpty(R.mipmap.icon_empty_feed,"还没有住友说")
            }
        })

        // A full-screen error with a retry appears only when nothing has been loaded. The retry
        // asks for the current mPage again. When items are already shown, this observer changes
        // nothing.
        brandFeedViewModel?.errorLiveData?.observe(viewLifecycleOwner, Observer {
            if (mDataList.size == 0) {
                isRefreshing = false
                viewBinding.loading.showError(getString(R.string.error_msg)) { brandFeedViewModel?.loadFeedList(mPage) }
            }
        })
        // Unlike the photo handlers, this one searches only articles (1), blanks (5) and guides
        // (2). It has no break, so every item with the matching id is marked favorited and
        // refreshed. The collect dialog then opens for the pair's values.
        behaviorViewModel!!.disLikePhotoLiveData.observeSafely(viewLifecycleOwner) {
            for (i in 0 until mDataList.size) {
                val contentInfo = mDataList[i]
                when (contentInfo.type) {
                    1 -> if (TextUtils.equals(contentInfo.article.article_info.aid, it.second)) {
                        val article = contentInfo.article
                        article.article_info.is_favorited = 1
                        article.counter.favorite++
                        mAdapter!!.notifyItemChanged(i + mAdapter!!.headerCount, "13")
                    }
                    5 -> if (TextUtils.equals(contentInfo.blank.blank_info.bid, it.second)) {
                        val blank = contentInfo.blank
                        blank.blank_info.is_favorited = 1
                        blank.counter.favorite++
                        mAdapter!!.notifyItemChanged(i + mAdapter!!.headerCount, "13")
                    }
                    2 -> if (TextUtils.equals(contentInfo.guide.guide_info.id, it.second)) {
                        val guide = contentInfo.guide
                        guide.guide_info.is_favorited = 1
                        guide.counter.favorite++
                        mAdapter!!.notifyItemChanged(i + mAdapter!!.headerCount, "13")
                    }
                }
            }
            DialogUtils.showCollectDialog(childFragmentManager, context, it.first, it.second, fromAnalysisInfo)
        }.setCallback {
            behaviorViewModel?.postError(it)
        }

        // Reverse of the handler above: every matching article, blank or guide is set to not
        // favorited and its favorite count drops. No dialog is shown.
        behaviorViewModel?.dislikeLiveData?.observeSafely(viewLifecycleOwner) {
            for (i in 0 until mDataList.size) {
                val contentInfo = mDataList[i]
                when (contentInfo.type) {
                    1 -> if (TextUtils.equals(contentInfo.article.article_info.aid, it.second)) {
                        val article = contentInfo.article
                        article.article_info.is_favorited = 0
                        article.counter.favorite--
                        mAdapter!!.notifyItemChanged(i + mAdapter!!.headerCount, "13")
                    }
                    5 -> if (TextUtils.equals(contentInfo.blank.blank_info.bid, it.second)) {
                        val blank = contentInfo.blank
                        blank.blank_info.is_favorited = 0
                        blank.counter.favorite--
                        mAdapter!!.notifyItemChanged(i + mAdapter!!.headerCount, "13")
                    }
                    2 -> if (TextUtils.equals(contentInfo.guide.guide_info.id, it.second)) {
                        val guide = contentInfo.guide
                        guide.guide_info.is_favorited = 0
                        guide.counter.favorite--
                        mAdapter!!.notifyItemChanged(i + mAdapter!!.headerCount, "13")
                    }
                }
            }
        }?.setCallback {
            behaviorViewModel?.postError(it)
        }
    }

    /**
     * Public entry point that closes the collect dialog held in this fragment's child fragment
     * manager.
     */
    fun closeCollectDilog() {
        DialogUtils.closeCollectDialog(childFragmentManager)
    }

    /**
     * For page 1, an empty list gets the full loading view, while a list that already has items
     * only sets isRefreshing. A request for page 2 also asks the parent's view model for extended
     * brand data, which happens once each first page has arrived. Every call then forwards mPage
     * to the feed view model.
     */
    fun loadData() {
        if (!isRefreshing && mPage == 1) {
            if (mDataList.size == 0)
                viewBinding.loading.showLoading()
            else
                isRefreshing = true
        }
        if(mPage == 2) brandDetailViewModel?.loadBrandExtend()
        brandFeedViewModel?.loadFeedList(mPage)
    }

    /**
     * The common tab starts selected. The grid has two vertical spans, and GAP_HANDLING_NONE keeps
     * items in their spans as pages load. The adapter receives the shared list, the three
     * listeners and fromAnalysisInfo, so fromAnalysisInfo must already be set.
     */
    private fun initView() {
        viewBinding.tvTime.isSelected = false
        viewBinding.tvCommon.isSelected = true
        isRefreshing = false
        mLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL).apply { setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE) }
        viewBinding.recycleView.layoutManager = mLayoutManager
        mAdapter = BrandWaterFallAdapter(context, mDataList, collectListener, onItemClickListener, onClickTopicItemListener, fromAnalysisInfo)
        viewBinding.recycleView.adapter = mAdapter
        viewBinding.loading.showLoading()

        // Each tab marks itself selected and clears the other, then sets sortType, "1" for tvTime
        // and "0" for tvCommon, and reloads from the first page.
        viewBinding.tvTime.setOnClickListener {
            viewBinding.tvTime.isSelected = true
            viewBinding.tvCommon.isSelected = false
            brandFeedViewModel?.sortType = "1"
            refresh()
        }
        viewBinding.tvCommon.setOnClickListener {
            viewBinding.tvTime.isSelected = false
            viewBinding.tvCommon.isSelected = true
            brandFeedViewModel?.sortType = "0"
            refresh()
        }
    }

    /**
     * The page and the load-more helper are reset before the list is cleared, so the next load
     * asks for page 1. Because the list is then empty, loadData shows the loading view instead of
     * setting isRefreshing.
     */
    private fun refresh() {
        mPage = 1
        loadMorePageHelper?.reset()
        mDataList.clear()
        mAdapter?.notifyDataSetChanged()
        viewBinding.loading.showLoading()
        loadData()

    }

    /**
     * Arguments must be read first, because initView needs fromAnalysisInfo and bindViewModel
     * copies brandId. brand_id is added to act_params only when it is missing, so a value set by
     * the caller is kept.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        brandId = arguments?.getString("params_id") ?: ""
        fromAnalysisInfo = arguments?.getParcelable<FromAnalysisInfo>("fromAnalysisInfo") ?: FromAnalysisInfo()
        if (!fromAnalysisInfo.act_params.containsKey("brand_id")) {
            fromAnalysisInfo.act_params.put("brand_id", brandId)
        }
        initView()
        bindViewModel()
        // The helper is created with the current mPage and calls loadData when scrolling reaches
        // the end of the list.
        loadMorePageHelper =
                HhzLoadMorePageHelper<Int>({ loadData() }, mPage).apply {
                    addScrollListener(viewBinding.recycleView)
                }

        // When the fragment keeps its list across a view recreation, the helper gets the saved
        // page and is_over and the loading view is dismissed. Otherwise the first page is
        // requested.
        if (mDataList.size > 0) {
            loadMorePageHelper?.updateLoadState(mIsOver, mPage)
            viewBinding.loading.loadingComplete()
        } else {
            loadData()
        }

    }
}
