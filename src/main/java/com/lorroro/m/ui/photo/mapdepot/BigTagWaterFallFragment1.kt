/*
 * Shows a two-column staggered waterfall of tagged content for the keyword in the Statistical
 * argument, pages it through MapDeportViewModel, and reflects like and favorite results coming
 * back from BehaviorViewModel. Nothing loads until onFirstUserVisible, which builds the list, the
 * load-more helper and a local broadcast receiver. bindViewModel, called from onViewCreated,
 * routes the header, content and error LiveData into the header fields, mDataList and the loading
 * view. mPage, mIsOver and isRefreshing are shared by loadData, initResponseData, both onRefresh
 * methods and the error observers, and decide whether a response replaces, prepends or appends
 * rows. The click listeners handed to the adapter send like and favorite requests, report
 * analytics and open detail screens according to the content type.
 */
package com.lorroro.m.ui.photo.mapdepot

import com.lorroro.m.widget.HhzLoadMorePageHelper
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.entity.FromAnalysisInfo
import com.entity.ContentInfo
import com.entity.ItemBannerInfo
import com.entity.PhotoListInfo
import com.entity.RollingLaternInfo
import com.entity.Statistical
import com.entity.TopicInfo
import com.entity.WaterFallIdeaBookInfo
import com.entity.WaterFallInfo
import com.lorroro.analysis.analysis.AnalysisAPI
import com.lorroro.analysis.analysis.AnalysisProxyFactory
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.EventTracker
import com.lorroro.analysis.gio.GioApi
import com.lorroro.base.utils.LogUtils
import com.lorroro.m.R
import com.lorroro.m.base.BaseLazyFragment
import com.lorroro.app.cache.PhotoCache
import com.lorroro.m.databinding.FragmentBigTagBinding
import com.lorroro.m.decorationTask.fillStatSigns
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.homepage.home.research.ResearchViewAdapter1
import com.lorroro.m.ui.homepage.viewModel.HomePageViewModel
import com.lorroro.m.ui.model.toggleLike
import com.lorroro.m.ui.viewModel.BehaviorViewModel
import com.lorroro.m.ui.viewModel.MapDeportViewModel
import com.lorroro.mobile.utils.AppConstants
import com.lorroro.mobile.utils.DialogUtil
import com.lorroro.mobile.utils.observeSafely
import com.lorroro.mobile.utils.optimizeRecyclerView
import com.lorroro.m.vmmaping.toCounterEntity
import com.lorroro.vmmapping.ModelCenter
import analysis.AnalysisReporter
import io.reactivex.android.schedulers.AndroidSchedulers
import java.net.URLDecoder
import java.util.ArrayList
import java.util.HashMap

/**
 * Implementing ResearchRefreshListener lets a host call onRefreshHeader, which scrolls this list
 * to the top and can trigger a full reload.
 */
class BigTagWaterFallFragment1 : BaseLazyFragment<FragmentBigTagBinding>(), ResearchViewAdapter1.ResearchRefreshListener {

    companion object {
        private val SEARCH_TYPE = "search_type"

        fun getSearchType(): String {
            return SEARCH_TYPE
        }


        /**
         * The Statistical travels in the arguments Bundle under "info", where onCreate reads it
         * back; the RecycledViewPool is set directly on the instance instead, because it cannot be
         * put in a Bundle.
         */
        fun newInstance(statistical: Statistical, recycledViewPool: RecyclerView.RecycledViewPool): BigTagWaterFallFragment1 {
            val bundle = Bundle()
            bundle.putParcelable("info", statistical)
            val searchList = BigTagWaterFallFragment1()
            searchList.arguments = bundle
            searchList.recycledViewPool = recycledViewPool
            return searchList
        }
    }

    /**
     * The adapter receives this same list in initView, so every change here must be followed by a
     * notify call. Adapter positions equal the list index plus headerCount.
     */
    private val mDataList: MutableList<ContentInfo> = ArrayList()
    private var statistical: Statistical? = null
    private var mAdapter: BigTagWaterFallAdapter? = null
    /**
     * Holds the next page to request. It starts at 1, is incremented only in initResponseData, and
     * is set back to 1 for a reload or an empty result.
     */
    private var mPage = 1
    private var loadMorePageHelper: HhzLoadMorePageHelper<Int>? = null
    /**
     * Copied from the response's is_over and passed with mPage to
     * loadMorePageHelper.updateLoadState, both after each response and when the list is restored
     * in onFirstUserVisible.
     */
    private var mIsOver = 0
    private var mLayoutManager: StaggeredGridLayoutManager? = null
    /**
     * Is true while page 1 is being reloaded over rows that already exist; initResponseData then
     * inserts at the front. Every response and every error resets it to false.
     */
    private var isRefreshing = false
    /**
     * Header data set by the bigTagHead observer; initResponseData also uses it to decide whether
     * an empty result shows the empty view.
     */
    private var bannerInfo: ItemBannerInfo? = null
    private var carouselBanner: RollingLaternInfo? = null
    private var recycledViewPool: RecyclerView.RecycledViewPool? = null
    /**
     * Shared analytics context passed to the adapter, the BehaviorViewModel calls and
     * RouteNavigator. Its act_params hold only the current keyword under "tag", and the click
     * listeners overwrite its statSign.
     */
    private var fromAnalysisInfo: FromAnalysisInfo? = null

    /**
     * This ViewModel and behaviorViewModel are scoped to this fragment, so each tag page keeps its
     * own requests and LiveData.
     */
    private val mMapDeportViewModel: MapDeportViewModel by lazy {
        ViewModelProvider(this).get(MapDeportViewModel::class.java)
    }

    private val behaviorViewModel: BehaviorViewModel by lazy {
        ViewModelProvider(this).get(BehaviorViewModel::class.java)
    }

    /**
     * Scoped to the activity, so tabPair and searchHint are shared with sibling fragments and the
     * host.
     */
    private val homePageViewModel: HomePageViewModel by lazy {
        ViewModelProvider(requireActivity()).get(HomePageViewModel::class.java)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Registered in onFirstUserVisible on an action that ends with this instance's hashCode, so it
     * only receives broadcasts aimed at this fragment. "loadMore" with type "tag_other" fetches
     * the next page, and "deleteNoteId" only redraws the list.
     */
    private val mBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.hasExtra("loadMore") && intent.hasExtra("type")) {
                if (intent.getStringExtra("type") == "tag_other") {
                    // loadMorePageHelper is created in onFirstUserVisible before the receiver is
                    // registered, so it is set when this runs.
                    loadMorePageHelper!!.loadMore()
                }
            } else if (intent.hasExtra("deleteNoteId")) {
                mAdapter!!.notifyDataSetChanged()
            }
        }
    }

    /**
     * Reads the Statistical, decodes its keyword and normalizes fromAnalysisInfo.act_from before
     * any view exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            if (requireArguments().getParcelable<Parcelable>("info") != null) {
                statistical = requireArguments().getParcelable<Statistical>("info") ?: Statistical()
                fromAnalysisInfo = statistical!!.fromAnalysisInfo
                try {
                    // Turns an encoded keyword such as "a%20b" into "a b". If decoding throws, the
                    // keyword is left as it was.
                    statistical!!.keyword = URLDecoder.decode(statistical!!.keyword, "UTF-8")
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // An empty act_from, "GuideDetail" or "BlankDetail" becomes "PhotoTag"; any other
                // value is kept.
                if (!TextUtils.isEmpty(fromAnalysisInfo!!.act_from)) {
                    when {
                        TextUtils.equals(fromAnalysisInfo!!.act_from, "GuideDetail") -> {
                            fromAnalysisInfo!!.act_from = "PhotoTag"
                        }
                        TextUtils.equals(fromAnalysisInfo!!.act_from, "BlankDetail") -> {
                            fromAnalysisInfo!!.act_from = "PhotoTag"
                        }
                        else -> {
                        }
                    }
                } else {
                    fromAnalysisInfo!!.act_from = "PhotoTag"
                }
                // Clears the map so that only the "tag" key with the decoded keyword remains.
                fromAnalysisInfo!!.act_params.clear()
                fromAnalysisInfo!!.act_params["tag"] = statistical!!.keyword
            }
            // Covers arguments that carry no "info", so fromAnalysisInfo is non-null whenever
            // arguments exist.
            if (fromAnalysisInfo == null) {
                fromAnalysisInfo = FromAnalysisInfo()
            }
        }
    }

    /**
     * Called once from onFirstUserVisible. It must run before the load-more helper is attached,
     * because it creates the layout manager, the adapter and the RecyclerView setup.
     */
    private fun initView() {
        isRefreshing = false
        mLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // With GAP_HANDLING_NONE the layout manager does not shift items between spans to close
        // gaps.
        mLayoutManager!!.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        viewBinding.recycleView.layoutManager = mLayoutManager
        viewBinding.recycleView.optimizeRecyclerView()
        // The header passed here may still be null on the first build; the bigTagHead observer
        // fills it in later and redraws.
        mAdapter = BigTagWaterFallAdapter(context, mDataList, collectListener, onItemClickListener, onClickTopicItemListener, fromAnalysisInfo).apply {
            setHeaderInfo(bannerInfo, carouselBanner)
        }
        viewBinding.recycleView.adapter = mAdapter
        viewBinding.loadingView.showLoading()

        viewBinding.recycleView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The cast returns early if no layout manager is set, so scroll events before
                // setup are ignored.
                val layoutManager = recyclerView.layoutManager as StaggeredGridLayoutManager? ?: return
                val firstItems = IntArray(layoutManager.spanCount)
                layoutManager.findFirstVisibleItemPositions(firstItems)
                // The key is TAB_RECOMMEND plus this tab's index, for example TAB_RECOMMEND + "2".
                // The flag is true once the first visible position in the last span reaches
                // SCROLL_THRESHOLD.
                homePageViewModel.tabPair
                        .postValue(Pair(AppConstants.TAB_RECOMMEND + statistical?.index, firstItems[layoutManager.spanCount - 1] >= AppConstants.SCROLL_THRESHOLD))
            }
        })
    }

    /**
     * Applies one page of content. Page 1 clears the list, the rows are inserted, mPage advances
     * and the helper is updated. Photo rows go to PhotoCache, then the code either shows the empty
     * view, loads more to fill the screen, or finishes loading.
     */
    private fun initResponseData(info: WaterFallInfo) {
        if (info != null && info.list != null) {
            info.list?.fillStatSigns()
        }
        // In the shown code isRefreshing is only set together with mPage = 1, so a refresh always
        // meets a list that was just cleared here.
        if (mPage == 1) {
            mDataList.clear()
            mAdapter!!.notifyDataSetChanged()
        }
        mAdapter!!.setBottomState(info.is_over)
        // Taken before the insert. For example, with 20 rows and 10 new items the call is
        // notifyItemRangeInserted(20, 10).
        val startIndex = mDataList.size
        if (isRefreshing) {
            mDataList.addAll(0, info.list)
        } else {
            mDataList.addAll(info.list)
        }
        mAdapter!!.notifyItemRangeInserted(startIndex, info.list!!.size)
        if (mPage == 1 || isRefreshing) {
            viewBinding.recycleView.smoothScrollToPosition(0)
        }
        // After the first page is applied mPage becomes 2, so the next loadData requests page 2.
        mPage += 1
        mIsOver = info.is_over
        loadMorePageHelper!!.updateLoadState(mIsOver, mPage)

        // Collects only the type 0 (photo) entries of this response and hands them to
        // PhotoCache.setPhotoList. It then broadcasts on this fragment's own action, and this
        // fragment's receiver ignores that intent because it has neither "loadMore" nor
        // "deleteNoteId".
        val photoInfoList = ArrayList<PhotoListInfo>()
        isRefreshing = false
        info.list!!.filter { it.type == 0 }.forEach {
            photoInfoList.add(it.photo)
        }

        PhotoCache.getInstance().setPhotoList(photoInfoList)
        val intent = Intent("com.zhuqu.m.flip.rceiver" + hashCode())
        intent.putExtra("needRefreshVp", true)
        LocalBroadcastManager.getInstance(requireActivity()).sendBroadcast(intent)
        LogUtils.errorFromContext(activity, "将新数据同步到横滑页 hashCode " + hashCode())

        // An empty list with no header link and no carousel name shows the empty view and returns
        // early, with mPage reset to 1. For example, a null bannerInfo gives hasLink = false.
        if (mDataList.size == 0) {
            val hasLink = !(bannerInfo?.link?.isEmpty() ?: true)
            val hasName = !(carouselBanner?.name?.isEmpty() ?: true)
            if (!hasLink && !hasName) {
                mPage = 1
                viewBinding.loadingView.showEmpty(R.mipmap.empty_search, "哎呀呀，最新内容刷完啦~去推荐频道看看吧")
                return
            }
        }
        // While fewer than 18 rows are held, each response immediately asks the helper for another
        // page, so short pages chain until the list reaches 18 rows or a response takes the
        // empty-view return.
        if (mDataList.size < 18) {
            loadMorePageHelper!!.loadMore()
        }
        isRefreshing=false
        // Scheduled on the main thread, so the loading view is hidden after the current callback
        // finishes.
        AndroidSchedulers.mainThread()
                .scheduleDirect {
                    viewBinding.loadingView.loadingComplete()
                }
    }

    /**
     * Always scrolls to the top; a reload happens only when isRefresh is true.
     */
    override fun onRefreshHeader(isRefresh: Boolean) {
        if (mLayoutManager != null) {
            mLayoutManager!!.scrollToPositionWithOffset(0, 0)
        }
        if (isRefresh) {
            onRefresh()
        }
    }

    /**
     * Uses childFragmentManager, the same manager the favorite observers pass to
     * showCollectionDialog.
     */
    fun closeCollectDilog() {
        DialogUtil.emptyFragmentHook(childFragmentManager)
    }

    /**
     * Observers are bound here, before onFirstUserVisible starts a load, so the first content
     * response already has an observer.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViewModel()
        homePageViewModel.searchHint.observe(viewLifecycleOwner, {
            // A hint of TAB_RECOMMEND + "2" scrolls this list to the top only if statistical.index
            // is "2".
            if (it.startsWith("${AppConstants.TAB_RECOMMEND}")) {
                val s = it.substring(AppConstants.TAB_RECOMMEND.length)
                if (s == statistical!!.index) {
                    viewBinding.recycleView.scrollToPosition(0)
                }
            }
        })
    }

    /**
     * Runs once, on the first time the user sees the fragment. It tracks the page view, builds the
     * list, creates the helper, then either starts loading or restores paging state, and finally
     * registers the receiver.
     */
    override fun onFirstUserVisible() {
        val params = HashMap<String, String>()
        params["page_id"] = statistical!!.keyword
        EventTracker.trackPageView(requireActivity(), this, "photoTag", params, "")
        initView()
        // The helper calls this lambda for each further page: it resets the adapter's bottom state
        // to 0, then calls loadData with the current mPage.
        loadMorePageHelper = HhzLoadMorePageHelper<Int>({
            mAdapter?.updateBottomState(0)
            loadData()
        }, 1, false)
        loadMorePageHelper!!.addScrollListener(viewBinding.recycleView)
        // An empty list means a first load, so both content and header are requested. Otherwise
        // rows survived, and the helper is brought back in line with mIsOver and mPage.
        if (mDataList.size <= 0) {
            loadData()
            mMapDeportViewModel.loadBigTagHead(statistical!!.keyword, requireContext())
        } else {
            loadMorePageHelper!!.updateLoadState(mIsOver, mPage)
            viewBinding.loadingView.loadingComplete()
        }
        // The action must match the one used in initResponseData; it is unregistered in
        // onDestroyView.
        val intentFilter = IntentFilter("com.zhuqu.m.flip.rceiver" + hashCode())
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(mBroadcastReceiver, intentFilter)
    }

    override fun onUserVisible() {

    }

    /**
     * The like and favorite observers find rows by comparing an entity id with it.second and
     * notify at the index plus headerCount. For example, with one header row, a match at index 4
     * updates adapter position 5.
     */
    @SuppressLint("CheckResult")
    private fun bindViewModel() {
        // Marks the first matching photo as liked and raises its like count by one.
        behaviorViewModel.clocsAdLiveData.observeSafely(viewLifecycleOwner) {
            for (i in mDataList.indices) {
                if (mDataList[i].type == 0 && TextUtils.equals(mDataList[i].photo.photo_info.id, it.second)) {
                    val entity = mDataList[i].photo
                    entity.photo_info.is_liked = 1
                    entity.counter.like++
                    mAdapter!!.notifyItemChanged(i + mAdapter!!.headerCount, "13")
                    // Stops at the first matching photo, so duplicate rows of the same photo are
                    // not updated.
                    break
                }
            }
        }.onError {
            behaviorViewModel.postError(it)
        }
        // Marks the first matching photo as not liked and lowers its like count by one.
        behaviorViewModel.disFavouriteLiveData.observeSafely(viewLifecycleOwner) {
            for (i in mDataList.indices) {
                if (mDataList[i].type == 0 && TextUtils.equals(mDataList[i].photo.photo_info.id, it.second)) {
                    val entity = mDataList[i].photo
                    entity.photo_info.is_liked = 0
                    entity.counter.like--
                    mAdapter!!.notifyItemChanged(i + mAdapter!!.headerCount, "13")
                    break
                }
            }
        }.onError {
            behaviorViewModel.postError(it)
        }

        // Sets is_favorited to 0 on the first matching photo, lowers its favorite count, and
        // pushes the new counters to ModelCenter.bind.
        behaviorViewModel.favouriteLiveData.observeSafely(viewLifecycleOwner) {
            for (i in mDataList.indices) {
                if (mDataList[i].type == 0 && TextUtils.equals(mDataList[i].photo.photo_info.id, it.second)) {
                    val entity = mDataList[i].photo
                    entity.photo_info.is_favorited = 0
                    entity.counter.favorite--
                    ModelCenter.bind(entity.toCounterEntity(), null)
                    mAdapter!!.notifyItemChanged(i + mAdapter!!.headerCount, "13")
                    break
                }
            }
        }.onError {
            behaviorViewModel.postError(it)
        }

        // Sets is_favorited to 1 on the first matching photo and raises its count. The collection
        // dialog opens with it.first and it.second even when no row matched.
        behaviorViewModel.favWikiLiveData.observeSafely(viewLifecycleOwner) {
            for (i in mDataList.indices) {
                if (mDataList[i].type == 0 && TextUtils.equals(mDataList[i].photo.photo_info.id, it.second)) {
                    val entity = mDataList[i].photo
                    entity.photo_info.is_favorited = 1
                    entity.counter.favorite++
                    ModelCenter.bind(entity.toCounterEntity(), null)
                    mAdapter!!.notifyItemChanged(i + mAdapter!!.headerCount, "13")
                    break
                }
            }
            DialogUtil.showCollectionDialog(childFragmentManager, context, it.first, it.second, fromAnalysisInfo)
        }.onError {
            behaviorViewModel.postError(it)
        }

        // Covers articles (1), guides (2) and blanks (5) by their own ids, setting is_favorited to
        // 1 and raising the count. With no break every matching row is updated, photos are
        // untouched, and the dialog always opens afterwards.
        behaviorViewModel.disLikePhotoLiveData.observeSafely(viewLifecycleOwner) {
            for (i in mDataList.indices) {
                when (mDataList[i].type) {
                    1 -> {
                        if (TextUtils.equals(mDataList[i].article.article_info.aid, it.second)) {
                            val entity = mDataList[i].article
                            entity.article_info.is_favorited = 1
                            entity.counter.favorite++
                            mAdapter!!.notifyItemChanged(i + mAdapter!!.headerCount,"13")
                        }
                    }
                    2 -> {
                        if (TextUtils.equals(mDataList[i].guide.guide_info.id, it.second)) {
                            val entity = mDataList[i].guide
                            entity.guide_info.is_favorited = 1
                            entity.counter.favorite++
                            mAdapter!!.notifyItemChanged(i + mAdapter!!.headerCount,"13")
                        }
                    }
                    5 -> {
                        if (TextUtils.equals(mDataList[i].blank.blank_info.bid, it.second)) {
                            val entity = mDataList[i].blank
                            entity.blank_info.is_favorited = 1
                            entity.counter.favorite++
                            mAdapter!!.notifyItemChanged(i + mAdapter!!.headerCount,"13")
                        }
                    }
                }
            }
            DialogUtil.showCollectionDialog(childFragmentManager, context, it.first, it.second, fromAnalysisInfo)
        }.onError {
            behaviorViewModel.postError(it)
        }

        // The reverse of the observer above for types 1, 2 and 5: is_favorited becomes 0 and the
        // count drops, with no dialog.
        behaviorViewModel.dislikeLiveData.observeSafely(viewLifecycleOwner) {
            for (i in mDataList.indices) {
                when (mDataList[i].type) {
                    1 -> {
                        if (TextUtils.equals(mDataList[i].article.article_info.aid, it.second)) {
                            val entity = mDataList[i].article
                            entity.article_info.is_favorited = 0
                            entity.counter.favorite--
                            mAdapter!!.notifyItemChanged(i + mAdapter!!.headerCount,"13")
                        }
                    }
                    2 -> {
                        if (TextUtils.equals(mDataList[i].guide.guide_info.id, it.second)) {
                            val entity = mDataList[i].guide
                            entity.guide_info.is_favorited = 0
                            entity.counter.favorite--
                            mAdapter!!.notifyItemChanged(i + mAdapter!!.headerCount,"13")
                        }
                    }
                    5 -> {
                        if (TextUtils.equals(mDataList[i].blank.blank_info.bid, it.second)) {
                            val entity = mDataList[i].blank
                            entity.blank_info.is_favorited = 0
                            entity.counter.favorite--
                            mAdapter!!.notifyItemChanged(i + mAdapter!!.headerCount,"13")
                        }
                    }
                }
            }
        }.onError {
            behaviorViewModel.postError(it)
        }

        // Stores the header, gives it to the adapter and redraws the whole list, since header rows
        // come before every data position, then scrolls to the top.
        mMapDeportViewModel.bigTagHead.observeSafely(viewLifecycleOwner) {
            bannerInfo = it.data.banner_info
            carouselBanner = it.data.carousel_banner
            mAdapter!!.setHeaderInfo(bannerInfo, carouselBanner)
            mAdapter!!.notifyDataSetChanged()
            viewBinding.recycleView.smoothScrollToPosition(0)
        }.onError {
            // Header failures are routed to listError, not tagError.
            mMapDeportViewModel.postErrorTo(it, mMapDeportViewModel.listError)
        }
        // Successful content goes to initResponseData; failures are forwarded to tagError below.
        mMapDeportViewModel.bigTagContent.observeSafely(viewLifecycleOwner) {
            initResponseData(it.data)
        }.onError {
            mMapDeportViewModel.postErrorTo(it, mMapDeportViewModel.tagError)
        }
        // On a failed content load the refresh flag and loading view are cleared. An empty list
        // shows the error view with a retry; otherwise the helper is refreshed and the bottom
        // state set to 12.
        mMapDeportViewModel.tagError.observeSafely(viewLifecycleOwner) {
            isRefreshing = false
            viewBinding.loadingView.loadingComplete()
            if (mDataList.isEmpty()) {
                val msg = getString(R.string.error_msg)
                viewBinding.loadingView.showError(msg) {
                    // Retry asks for the same mPage, since a failed load never incremented it.
                    mMapDeportViewModel.loadBigTagContent(statistical!!.keyword, mPage,requireContext())
                }
            } else {
                loadMorePageHelper!!.refresh()
                mAdapter?.updateBottomState(12)
            }

        }

        // Handles header failures the same way as the non-empty branch of tagError, whatever the
        // list size.
        mMapDeportViewModel.listError.observeSafely(viewLifecycleOwner) {
            isRefreshing = false
            viewBinding.loadingView.loadingComplete()
            loadMorePageHelper!!.refresh()
            mAdapter?.updateBottomState(12)
        }.onError {
        }
    }

    /**
     * Page 1 without a refresh under way shows the full loading view when the list is empty, or
     * sets isRefreshing when rows exist so the response is put at the front. Later pages, for
     * example page 3 from the helper, skip straight to the request.
     */
    fun loadData() {
        if (!isRefreshing && mPage == 1) {
            if (mDataList.size == 0) {
                viewBinding.loadingView.showLoading()
            } else {
                isRefreshing = true
            }
        }
        mMapDeportViewModel.loadBigTagContent(statistical!!.keyword, mPage,requireContext())
    }


    /**
     * Switches this fragment to a new keyword, tab index and source. It rewrites act_params so
     * analytics carry the new tag before anything reloads.
     */
    fun onRefresh(keyword: String, from: String, index: Int) {
        statistical!!.index = index.toString()
        fromAnalysisInfo!!.from = from
        statistical!!.keyword = keyword
        fromAnalysisInfo!!.act_params.clear()
        fromAnalysisInfo!!.act_params["tag"] = statistical!!.keyword
        // Before the first visibility nothing is built yet; that first load uses the new keyword.
        if (loadMorePageHelper == null) return
        // The helper is reset and mPage set to 1 before loadData, so the request is for the first
        // page of the new keyword.
        loadMorePageHelper!!.reset()
        isRefreshing = true
        mPage = 1
        mMapDeportViewModel.loadBigTagHead(statistical!!.keyword,requireContext())
        loadData()
    }

    /**
     * Pairs with the registration in onFirstUserVisible.
     */
    public override fun onDestroyView() {
        super.onDestroyView()
        val instence = LocalBroadcastManager.getInstance(requireActivity())
        instence.unregisterReceiver(mBroadcastReceiver)
    }

    /**
     * Reloads the current keyword from page 1. isRefreshing is set before loadData, so existing
     * rows stay visible instead of the full loading view. Needs onFirstUserVisible to have created
     * loadMorePageHelper.
     */
    public override fun onRefresh() {
        isRefreshing = true
        mPage = 1
        mMapDeportViewModel.loadBigTagHead(statistical!!.keyword,requireContext())
        loadMorePageHelper!!.reset()
        loadData()
    }

    /**
     * Becoming visible redraws all rows, so changes made while hidden are shown.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (menuVisible) {
            mAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Same redraw for hosts that still report visibility through setUserVisibleHint.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            mAdapter?.notifyDataSetChanged()
        }
    }

    /*-------------------------- event action-----------------------------*/
    internal var collectListener = View.OnClickListener {
        // Reads the row's position and item from view tags. Content type 0 maps to "note" with
        // type "1", 1 to "article"/"2", 2 to "guide"/"3" and 5 to "blank"/"5". Notes are sent to
        // likePhoto or disLikePhoto and the other types to favourite or disFavourite, depending on
        // is_favorited.
        var contentId = ""
        // A view without a position tag is logged as position 0.
        var position = if (it.getTag(R.id.tag_position) == null) 0 else it.getTag(R.id.tag_position) as Int
        var isLike = 0
        var type = ""
        var typeName = "note"
        val info = it.getTag(R.id.tag_item)
        if (info is ContentInfo) {
            // Copied into the shared fromAnalysisInfo before the request, so the request carries
            // this item's statSign; the value stays until another click overwrites it.
            fromAnalysisInfo?.statSign = info.statSign
            typeName = ""
            when (info.type) {
                0 -> {
                    contentId = info.photo.photo_info.id
                    isLike = info.photo.photo_info.is_favorited
                    type = "1"
                    typeName = "note"
                }
                1 -> {
                    contentId = info.article.article_info.aid
                    isLike = info.article.article_info.is_favorited
                    type = "2"
                    typeName = "article"
                }
                2 -> {
                    contentId = info.guide.guide_info.id
                    isLike = info.guide.guide_info.is_favorited
                    type = "3"
                    typeName = "guide"
                }
                5 -> {
                    contentId = info.blank.blank_info.bid
                    isLike = info.blank.blank_info.is_favorited
                    type = "5"
                    typeName = "blank"
                }
            }
            if (isLike == 0) {
                if (typeName == "note")
                    behaviorViewModel.likePhoto(contentId, fromAnalysisInfo)
                else
                    behaviorViewModel.favourite(type, contentId, fromAnalysisInfo)
            } else {
                if (typeName == "note")
                    behaviorViewModel.disLikePhoto(contentId, fromAnalysisInfo)
                else
                    behaviorViewModel.disFavourite(type, contentId, fromAnalysisInfo)
            }
        } else {
            // A tag that is a PhotoListInfo takes the photo path; a null tag returns without
            // logging.
            val photoInfo = it.getTag(R.id.tag_item) as PhotoListInfo? ?: return@OnClickListener
            contentId = photoInfo.photo_info.id
            fromAnalysisInfo?.statSign = photoInfo.statSign
            if (photoInfo.photo_info.is_favorited == 0) {
                behaviorViewModel.likePhoto(photoInfo.photo_info.id, fromAnalysisInfo)
            } else {
                behaviorViewModel.disLikePhoto(photoInfo.photo_info.id, fromAnalysisInfo)
            }
        }
        // The logged page is mPage, which at this point is the next page to request.
        ApiProxyFactory.create(GioApi::class.java).logPhotoTagFavorite(contentId, typeName, "" + mPage, "" + position)
    }


    /**
     * Handles only views that carry a tag_topic tag and a TopicInfo in tag_item. It logs the click
     * and opens the topic detail.
     */
    internal var onClickTopicItemListener = View.OnClickListener {
        if (it.getTag(R.id.tag_topic) == null) {
            return@OnClickListener
        }
        val topicInfo = it.getTag(R.id.tag_item) as TopicInfo? ?: return@OnClickListener
        val position = if (it.getTag(R.id.tag_position) == null) 0 else it.getTag(R.id.tag_position) as Int
        ApiProxyFactory.create(GioApi::class.java).logPhotoTagContents(topicInfo.title, "topic", "" + mPage, "" + position)
        RouteNavigator.openTalkDetail("photoTag", topicInfo.id, topicInfo.title, null, fromAnalysisInfo)
    }

    /**
     * Clicks first go to toggleLike; if it consumes the click, nothing else runs. Ad items report
     * their statSign. Types 1, 2, 5 and 1018 report, open their own detail and return, while type
     * 0 reports only and falls through to the photo or video navigation below.
     */
    internal var onItemClickListener = View.OnClickListener {
        val position = if (it.getTag(R.id.tag_position) == null) 0 else it.getTag(R.id.tag_position) as Int
        val dataInfo = it.getTag(R.id.tag_item) as ContentInfo? ?: return@OnClickListener
        if (toggleLike(behaviorViewModel, it, dataInfo, fromAnalysisInfo)) return@OnClickListener
        val statSign = dataInfo.statSign

        // Either ad flag triggers the statSign report, before any type-specific handling.
        if (dataInfo.is_ad == 1 || dataInfo.is_advertisement == 1) {
            AnalysisReporter.reportStat(statSign)
        }
        when (dataInfo.type) {
            // Unlike the other branches this one has no return, so navigation continues after the
            // when.
            0 -> {
                if (dataInfo.is_advertisement == 1) {
                    val analysisAPI: AnalysisAPI = AnalysisProxyFactory.create3(AnalysisAPI::class.java)
                    analysisAPI.reportAdsClick("search_result_photo", statistical!!.keyword, mDataList[position].photo.photo_info.id, "photo")
                    AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickAdsLinkObject(mDataList[position].photo.photo_info.id, mDataList[position].type.toString() + "", null, "SearchResult")
                }
                val analysisAPI: AnalysisAPI = AnalysisProxyFactory.create3(AnalysisAPI::class.java)  //统计搜索结果点击量
                analysisAPI.reportSearchResultClickStat("content", statistical!!.keyword, mDataList[position].photo.photo_info.id, "photo", position, statSign)
            }
            1 -> {
                if (dataInfo.is_advertisement == 1) {
                    AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickAdsLinkObject(mDataList[position].article.article_info.aid, mDataList[position].type.toString() + "", null, "SearchResult")
                }
                ApiProxyFactory.create(GioApi::class.java).logPhotoTagContents(dataInfo.article.article_info.aid, "article", "" + mPage, "" + position)
                val analysisAPI: AnalysisAPI = AnalysisProxyFactory.create3(AnalysisAPI::class.java)  //统计搜索结果点击量
                analysisAPI.reportSearchResultClickStat("content", statistical!!.keyword, mDataList[position].article.article_info.aid, "article", position, statSign)
                RouteNavigator.openArticleDetailWithStat("photoTag", null, dataInfo.article.article_info.aid, fromAnalysisInfo, false, dataInfo.statSign)
                return@OnClickListener
            }
            2 -> {
                if (dataInfo.is_advertisement == 1) {
                    AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickAdsLinkObject(mDataList[position].guide.guide_info.id, mDataList[position].type.toString() + "", null, "SearchResult")
                }
                ApiProxyFactory.create(GioApi::class.java).logPhotoTagContents(dataInfo.guide.guide_info.id, "guide", "" + mPage, "" + position)
                val analysisAPI: AnalysisAPI = AnalysisProxyFactory.create3(AnalysisAPI::class.java)  //统计搜索结果点击量
                analysisAPI.reportSearchResultClickStat("content", statistical!!.keyword, mDataList[position].guide.guide_info.id, "guide", position, statSign)
                RouteNavigator.openGuideDetailWithStat("photoTag", dataInfo.guide.guide_info.id, fromAnalysisInfo, dataInfo.statSign)
                return@OnClickListener
            }
            5 -> {
                if (dataInfo.is_advertisement == 1) {
                    AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickAdsLinkObject(mDataList[position].blank.blank_info.bid, mDataList[position].type.toString() + "", null, "SearchResult")
                }
                ApiProxyFactory.create(GioApi::class.java).logPhotoTagContents(dataInfo.blank.blank_info.bid, "blank", "" + mPage, "" + position)
                val analysisAPI: AnalysisAPI = AnalysisProxyFactory.create3(AnalysisAPI::class.java)  //统计搜索结果点击量
                analysisAPI.reportSearchResultClickStat("content", statistical!!.keyword, mDataList[position].blank.blank_info.bid, "blank", position, statSign)
                RouteNavigator.openExperienceDetailWithStat("photoTag", dataInfo.blank.blank_info.bid, false, fromAnalysisInfo, dataInfo.statSign)
                return@OnClickListener
            }
            // Ideabooks are reported with folderInfo.idea_book_id and the "ideabook" kind, then
            // opened with the folder's nick and avatar.
            1018 -> { // 灵感册，集合
                val folderInfo = mDataList[position].folder
                if (dataInfo.is_advertisement == 1) {
                    AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickAdsLinkObject(folderInfo.idea_book_id, mDataList[position].type.toString() + "", null, "SearchResult")
                }
                ApiProxyFactory.create(GioApi::class.java).logPhotoTagContents(folderInfo.idea_book_id, "collection", "" + mPage, "" + position)
                val analysisAPI: AnalysisAPI = AnalysisProxyFactory.create3(AnalysisAPI::class.java)  //统计搜索结果点击量
                analysisAPI.reportSearchResultClickStat("content", statistical!!.keyword, folderInfo.idea_book_id, "ideabook", position, statSign)
                RouteNavigator.openIdeaBookDetail("photoTag", WaterFallIdeaBookInfo.getIdeaBookInfo(folderInfo), folderInfo.nick, folderInfo.avatar, activity, 0)
                return@OnClickListener
            }
        }
        // Only type 0 and types not listed in the when reach here. A photo with video_info opens
        // the video list; every other row opens photo detail using the row's photo.
        if (dataInfo.type == 0 && mDataList[position].photo.photo_info.video_info != null) {
            ApiProxyFactory.create(GioApi::class.java).logPhotoTagVideo(mDataList[position].photo.photo_info.video_info.video_id, "video", mDataList[position].photo.photo_info.id, "note")
            RouteNavigator.openQuickVideoListDefault("photoTag", mDataList[position], fromAnalysisInfo)
        } else {
            ApiProxyFactory.create(GioApi::class.java).logPhotoTagContents(mDataList[position].photo.photo_info.id, "note", "" + mPage, "" + position)
            RouteNavigator.openPhotoDetailStat(mDataList[position].photo.photo_info.id, mDataList[position].photo, false, "photoTag", fromAnalysisInfo, mDataList[position].statSign)
        }
    }
}
