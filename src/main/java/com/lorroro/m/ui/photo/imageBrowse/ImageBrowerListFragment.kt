/*
 * Shows a two-column staggered feed of photo content with author, order and option filters,
 * paging, and rotating search hints. loadData flattens the tags of every entity in
 * requestInfo.mSelectList into a JSON map. If every value is "all" it asks MapDeportViewModel for
 * recommended photos, otherwise for a filtered waterfall result, and both answers land in
 * initResponseData, which fills mDataList, drives the adapter and load-more helper, and posts the
 * rows on HHZEventBus. Every filter control rewrites mSelectList, keeping one entry per type,
 * pushes requestInfo to the adapter and calls onRefresh to restart from page 1. The ViewModels are
 * activity-scoped, so favourite changes from BehaviorViewModel update matching items here.
 */
package com.lorroro.m.ui.photo.imageBrowse

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.entity.ContentInfo
import com.entity.FromAnalysisInfo
import com.entity.MallGoodsInfo
import com.entity.SearchHintEntity
import com.entity.ShareHouseRequestInfo
import com.entity.SpecialHouseEntity
import com.entity.SpecialHouseParentEntity
import com.entity.SpecialHouseTag
import com.entity.WaterFallInfo
import com.lorroro.m.ui.homepage.home.research.adapter.SearchRecommendAdapter
import com.hjq.gson.factory.GsonFactory
import com.lorroro.analysis.analysis.AnalysisAPI
import com.lorroro.analysis.analysis.AnalysisProxyFactory
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.EventTracker
import com.lorroro.analysis.gio.GioApi
import com.lorroro.base.eventbus.HHZEventBus
import com.lorroro.base.utils.KeyboardUtils
import com.lorroro.lib.widget.textbanner.adapter.BaseAdapter
import com.lorroro.m.R
import com.lorroro.m.base.BaseLazyFragment
import com.lorroro.m.databinding.FragmentImageBrowerListBinding
import com.lorroro.m.decorationTask.fillStatSigns
import com.lorroro.m.event.ContentListEvent
import com.lorroro.m.router.LinkRouter
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.main.article.articleList.ArticleFilterAdapter
import com.lorroro.m.ui.model.toggleLike
import com.lorroro.m.ui.search.fragment.SearchFragment
import com.lorroro.m.ui.viewModel.BehaviorViewModel
import com.lorroro.m.ui.viewModel.MapDeportViewModel
import com.lorroro.m.ui.viewModel.SpecialHouseViewModel
import com.lorroro.mobile.utils.BehaviorActionHelper
import com.lorroro.mobile.utils.DialogUtil
import com.lorroro.mobile.utils.HhzBizUtils
import com.lorroro.mobile.utils.observeSafely
import com.lorroro.mobile.utils.optimizeRecyclerView
import com.lorroro.m.vmmaping.toCounterEntity
import com.lorroro.m.widget.HhzLoadMorePageHelper
import com.lorroro.m.widget.recyclerview.BetterRecyclerView
import com.lorroro.vmmapping.ModelCenter
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedList

/**
 * Implements OnRefreshListener so that pull-to-refresh and every filter change go through the same
 * onRefresh path.
 */
class ImageBrowerListFragment : BaseLazyFragment<FragmentImageBrowerListBinding>(), SwipeRefreshLayout.OnRefreshListener {

    companion object {
        /**
         * The value stored under this key is parsed in onCreate as JSON for ShareHouseRequestInfo,
         * not used as a plain search word.
         */
        const val KEYWORD = "keyword"
        const val SHOW_RECOMMEN_SRARCH_WORD = "showRecommenSrarchWord"
        const val SEARCH_TYPE = "search_type"

        @JvmStatic
        fun newInstance(keyword: String?): ImageBrowerListFragment {
            val args = Bundle()
            args.putString(KEYWORD, keyword)
            val fragment = ImageBrowerListFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * Companion vars are shared by every instance in the process, so the setters change what
         * tvHot and chooseTypeListener compare order_type against (defaults 1 and 2).
         */
        private var ORDER_TYPE_DEFAULT = 1
        private var ORDER_TYPE_HOT = 2

        fun getDefaultOrderType(): Int {
            return ORDER_TYPE_DEFAULT
        }

        fun setDefaultOrderType(default: Int) {
            ORDER_TYPE_DEFAULT = default
        }

        fun setHotOrderType(hot: Int) {
            ORDER_TYPE_HOT = hot
        }

        fun getHotOrderType(): Int {
            return ORDER_TYPE_HOT
        }
    }

    /**
     * currentAuthorFilter always holds one of these three values; tapping the active author button
     * again returns it to AUTHER_FILTER_ALL.
     */
    private var AUTHER_FILTER_ALL = 0
    private val AUTHER_FILTER_HOST = 1 //是否只看屋主
    private val AUTHER_FILTER_DESIGNER = 2 //是否只看设计师
    private var currentAuthorFilter = AUTHER_FILTER_ALL
    /**
     * Built once in init, all three have type 5 and one user_type tag ("0", "2" or "all");
     * changeFilterRvBtnState keeps exactly one of them in mSelectList, and loadData treats "all"
     * as no filtering.
     */
    private var hostSpecialHouseEntity: SpecialHouseEntity
    private var designerSpecialHouseEntity: SpecialHouseEntity
    private var allSpecialHouseEntity: SpecialHouseEntity

    /**
     * Created in initView; onRefresh, the listError observer and initResponseData dereference it
     * with !!, so they must not run before initView.
     */
    private var loadMorePageHelper: HhzLoadMorePageHelper<Int>? = null
    private var mLayoutManager: StaggeredGridLayoutManager? = null
    /**
     * Last is_over flag from the server, handed to the load-more helper with the next page number.
     */
    private var mIsOver: Int = 0
    /**
     * The same list instance is given to the adapter, so initFilter's clear and addAll change what
     * the adapter reads.
     */
    private var filters: MutableList<SpecialHouseParentEntity> = ArrayList()
    /**
     * Adapters of the floating filter panel, rebuilt on each initFilter; checkfilterListener
     * pushes the new selection to each of them.
     */
    private val adapters = LinkedList<ArticleFilterAdapter>()

    /**
     * Replaced in onCreate when the argument parses; the adapter receives this object at
     * construction and again through updateRequestInfo after each change.
     */
    private var requestInfo = ShareHouseRequestInfo()

    /**
     * 页面数据对象
     */
    private var mMapDeportViewModel: MapDeportViewModel? = null
    private var behaviorViewModel: BehaviorViewModel? = null
    var specialHouseViewModel: SpecialHouseViewModel? = null

    private var mAdapter: ImageBrowerListAdapter? = null

    /**
     * Shared with the adapter; adapter position = headerCount + index into this list, which is why
     * notifications add headerCount.
     */
    private val mDataList = ArrayList<ContentInfo>()
    /**
     * Next page to request: onRefresh sets it to 1, each response increments it, and
     * initResponseData uses the value 1 to choose replace over append.
     */
    private var mPage = 1
    private val mSearchType = 1
    private val mSelectUserType = "全部"
    private val keyword = ""
    /**
     * Taken from each recommendPhoto response and sent back with the next recommend request.
     */
    private var time = ""
    private val user_type = ""
    private val filter = ""
    private var params = ""
    /**
     * Set in onCreate and passed to the adapter, dialogs, routes and analytics;
     * onItemClickListener changes clickType on this shared object.
     */
    private var fromAnalysisInfo: FromAnalysisInfo? = null

    /**
     * Builds the three author filter entities per instance, before any view exists.
     */
    init {
        hostSpecialHouseEntity = SpecialHouseEntity()
        hostSpecialHouseEntity.name = "只看屋主"
        val hostTags = ArrayList<SpecialHouseTag>()
        val specialHouseTag = SpecialHouseTag()
        specialHouseTag.key = "user_type"
        specialHouseTag.value = "0"

        hostTags.add(specialHouseTag)
        hostSpecialHouseEntity.params = hostTags
        hostSpecialHouseEntity.type = 5

        designerSpecialHouseEntity = SpecialHouseEntity()
        designerSpecialHouseEntity.name = "只看设计师"
        val useTags = ArrayList<SpecialHouseTag>()
        val userTag = SpecialHouseTag()
        userTag.key = "user_type"
        userTag.value = "2"

        useTags.add(userTag)
        designerSpecialHouseEntity.params = useTags
        designerSpecialHouseEntity.type = 5

        allSpecialHouseEntity = SpecialHouseEntity()
        allSpecialHouseEntity.name = "全部"
        val allTags = ArrayList<SpecialHouseTag>()
        val userAllTag = SpecialHouseTag()
        userAllTag.key = "user_type"
        userAllTag.value = "all"

        allTags.add(userAllTag)
        allSpecialHouseEntity.params = allTags
        allSpecialHouseEntity.type = 5
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            params = requireArguments().getString(KEYWORD, "")
        }
        // A missing or empty argument keeps the default ShareHouseRequestInfo.
        if (!TextUtils.isEmpty(params)) {
            try {
                requestInfo = GsonFactory.getSingletonGson().fromJson(params, ShareHouseRequestInfo::class.java)
                //避免初始化空指针
                val list = requestInfo.params
                // Copies parsed params into mSelectList, falling back to an empty list, because
                // loadData and initAuthSelectState iterate mSelectList directly.
                if (list != null) {
                    requestInfo.mSelectList = list
                }
                if (requestInfo.mSelectList == null) {
                    requestInfo.mSelectList = ArrayList()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fromAnalysisInfo = FromAnalysisInfo()
        fromAnalysisInfo!!.act_from = "PhotoView"
        fromAnalysisInfo!!.from = "tuku"
    }

    override fun onViewCreated(rootView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(rootView, savedInstanceState)
        viewBinding.refreshLayout.setOnRefreshListener(this)
        viewBinding.refreshLayout.setColorSchemeResources(R.color.main_blue_color)
        // bindViewModel must run first: initView dereferences mMapDeportViewModel with !! when it
        // starts the first load.
        bindViewModel()
        initView()
        setClick()
        registerEvent()
    }

    @SuppressLint("CheckResult")
    private fun bindViewModel() {
        // ViewModels come from the activity, so these LiveData streams are shared with any other
        // fragment of the same activity.
        behaviorViewModel = ViewModelProvider(requireActivity()).get(BehaviorViewModel::class.java)
        mMapDeportViewModel = ViewModelProvider(requireActivity()).get(MapDeportViewModel::class.java)
        specialHouseViewModel = ViewModelProvider(requireActivity()).get(SpecialHouseViewModel::class.java)

        // 处理图片收藏
        behaviorViewModel!!.favWikiLiveData.observeSafely(viewLifecycleOwner) {
            // Favourite added: the pair's second value is matched against photo ids of type-0
            // items; only the first match is marked, its count raised, its counter registered and
            // its row rebound with payload "13". The dialog below is shown even when no item
            // matched.
            val size = mDataList.size
            for (index in 0 until size) {
                if (mDataList[index].type == 0 &&
                        TextUtils.equals(mDataList[index].photo.photo_info.id, it.second)) {
                    mDataList[index].photo.photo_info.is_favorited = 1
                    mDataList[index].photo.counter.favorite++
                    ModelCenter.register(mDataList[index].photo.toCounterEntity())
                    // Adds headerCount because mDataList index 0 sits after the adapter's headers.
                    mAdapter!!.notifyItemChanged(mAdapter!!.headerCount + index, "13")
                    break
                }
            }
            DialogUtil.showCollectionDialog(childFragmentManager, context, it.first, it.second, fromAnalysisInfo)
        }.callback = { behaviorViewModel!!.postError(it) }

        // 处理图片取消收藏
        behaviorViewModel!!.favouriteLiveData.observeSafely(viewLifecycleOwner) {
            // Mirror of the favourite handler: clears the flag and lowers the count on the first
            // matching photo, without a dialog.
            val size = mDataList.size
            for (index in 0 until size) {
                if (mDataList[index].type == 0 &&
                        TextUtils.equals(mDataList[index].photo.photo_info.id, it.second)) {
                    mDataList[index].photo.photo_info.is_favorited = 0
                    mDataList[index].photo.counter.favorite--
                    ModelCenter.register(mDataList[index].photo.toCounterEntity())
                    mAdapter!!.notifyItemChanged(mAdapter!!.headerCount + index, "13")
                    break
                }
            }
        }.callback = { behaviorViewModel!!.postError(it) }

        // Observed with the fragment itself as owner, not viewLifecycleOwner; the error view with
        // retry appears only while nothing is loaded, and retry reloads the current mPage.
        mMapDeportViewModel!!.tagError.observeSafely(this) {
            viewBinding.loadingView.loadingComplete()
            if (mDataList.isEmpty()) {
                viewBinding.loadingView.showError(getString(R.string.error_msg), View.OnClickListener {
                    loadData(mPage)
                })
                openFilter()
            }
        }


        // Filter groups arrive here once per loadPhotoFilter call; their errors are routed into
        // listError.
        mMapDeportViewModel!!.photoFilter.observeSafely(viewLifecycleOwner) {
            initFilter(it.data)
        }.callback = { mMapDeportViewModel!!.postErrorTo(it, mMapDeportViewModel!!.listError) }


        mMapDeportViewModel!!.waterFallResult.observeSafely(viewLifecycleOwner) {
            initResponseData(it.data)
        }.callback = { mMapDeportViewModel!!.postErrorTo(it, mMapDeportViewModel!!.listError) }

        // Both result streams feed initResponseData; only the recommend path also stores the
        // server time for the next page.
        mMapDeportViewModel!!.recommendPhoto.observeSafely(viewLifecycleOwner) {
            time = it.data.time
            initResponseData(it.data)
        }.callback = { mMapDeportViewModel!!.postErrorTo(it, mMapDeportViewModel!!.listError) }

        // Any list error stops the loading view and hands control back to the load-more helper.
        mMapDeportViewModel!!.listError.observeSafely(viewLifecycleOwner) {
            viewBinding.loadingView.loadingComplete()
            loadMorePageHelper!!.refresh()
        }

        // 热门搜索
        specialHouseViewModel?.searchHintData?.observeSafely(viewLifecycleOwner) {
            initSearchHint(it.data.list)
        }?.callback = { specialHouseViewModel?.postErrorTo(it, specialHouseViewModel?.errorData) }
    }

    /**
     * Restores the author buttons from the initial request: only type-5 entries are read, and only
     * their first param, so each such entry needs at least one param. Value "0" selects host, "2"
     * selects designer, anything else leaves ALL.
     */
    private fun initAuthSelectState() {
        val tags = requestInfo.mSelectList
        for (tag in tags) {
            if (tag.type == 5 && "user_type" == tag.params[0].key) {
                if ("0" == tag.params[0].value) {
                    viewBinding.filterTypeBinding.tvHouseHost.isSelected = true
                    currentAuthorFilter = AUTHER_FILTER_HOST
                } else if ("2" == tag.params[0].value) {
                    viewBinding.filterTypeBinding.tvDesigner.isSelected = true
                    currentAuthorFilter = AUTHER_FILTER_DESIGNER
                }
            }
        }
    }

    override fun onFirstUserVisible() {

    }

    override fun onUserVisible() {
    }

    fun setClick() {
        viewBinding.titleBinding.backIcon.setOnClickListener {
            requireActivity().finish()
        }
        viewBinding.filterTypeBinding.tvHouseHost.setOnClickListener { alterBtnFilterState(AUTHER_FILTER_HOST) }
        viewBinding.filterTypeBinding.tvDesigner.setOnClickListener { alterBtnFilterState(AUTHER_FILTER_DESIGNER) }
        // Toggles between the two order types: e.g. order 2 becomes 1, and any other value becomes
        // 2; then reloads from page 1.
        viewBinding.filterTypeBinding.tvHot.setOnClickListener {
            requestInfo.order_type = if (requestInfo.order_type == ORDER_TYPE_HOT) ORDER_TYPE_DEFAULT else ORDER_TYPE_HOT
            mAdapter?.updateRequestInfo(requestInfo)
            onRefresh()
        }
        // The selected state of rlSelect mirrors the floating panel's visibility.
        viewBinding.filterTypeBinding.rlSelect.setOnClickListener {
            if (viewBinding.filterTypeBinding.rlSelect.isSelected) {
                viewBinding.filterTypeBinding.rlSelect.isSelected = false
                viewBinding.filterOrderBinding.llFilter.visibility = View.GONE
            } else {
                viewBinding.filterTypeBinding.rlSelect.isSelected = true
                viewBinding.filterOrderBinding.llFilter.visibility = View.VISIBLE
            }
        }
        // Tapping outside the panel closes it and clears the selector's state.
        viewBinding.orderLayout.setOnClickListener {
            viewBinding.filterOrderBinding.llFilter.visibility = View.GONE
            viewBinding.filterTypeBinding.rlSelect.isSelected = false
        }
    }

    /**
     * 更改筛选条件
     *
     * @param filterState 筛选条件
     */
    private fun alterBtnFilterState(filterState: Int) {
        if (currentAuthorFilter == filterState) {
            currentAuthorFilter = AUTHER_FILTER_ALL
        } else {
            currentAuthorFilter = filterState
        }
        // 更新筛选条件选中状态
        changeFilterRvBtnState(currentAuthorFilter)
        onRefresh()
    }

    override fun onRefresh() {
        // Page 1 makes initResponseData clear and replace the list instead of appending.
        mPage = 1
        loadMorePageHelper!!.reset()
        loadData(mPage)
        viewBinding.loadingView.showLoading()
    }

    private fun initView() {
        viewBinding.titleBinding.title.visibility = View.GONE
        // Two vertical spans; onScrolled reads exactly two first-visible positions to match.
        mLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        viewBinding.recyclerList.layoutManager = mLayoutManager
        viewBinding.recyclerList.optimizeRecyclerView()
        // Listener fields are property initializers, so they already exist when this runs; the
        // adapter keeps references to mDataList, filters and requestInfo.
        mAdapter = ImageBrowerListAdapter(context, mDataList, filters, requestInfo, collectListener, onItemClickListener,
                guestLoginClickListener, bannerClickListener, goodsClickListener, checkfilterListener,
                chooseTypeListener, filterMoreListener, authorClickListener, fromAnalysisInfo)

        viewBinding.recyclerList.adapter = mAdapter

        // The helper requests further pages through loadData, starting from page 1.
        loadMorePageHelper = HhzLoadMorePageHelper({ page->
            loadData(page)
        }, 1, false)
        loadMorePageHelper!!.addScrollListener(viewBinding.recyclerList)
        // First load of page 1, followed by the filter groups and the search hints.
        viewBinding.loadingView.showLoading()
        loadData(mPage)
        mMapDeportViewModel!!.loadPhotoFilter()



        specialHouseViewModel?.getSearchHint("2")


        viewBinding.filterTypeBinding.llAddress.visibility = View.GONE
        viewBinding.filterOrderBinding.llFilter.visibility = View.GONE
        //新版筛选默认隐藏
        viewBinding.filterTypeBinding.llOrderFilter.visibility = View.GONE
        viewBinding.filterTypeBinding.llOrderFilter.setBackgroundResource(R.drawable.bg_white_bottom_top_lines)
        viewBinding.filterTypeBinding.tvHot.isSelected = false
        viewBinding.filterTypeBinding.tvHot.visibility = View.VISIBLE
        viewBinding.filterTypeBinding.viewLine.visibility = View.GONE
        // Runs after the view defaults above so the preselected author from the arguments is
        // applied last.
        initAuthSelectState()


        viewBinding.recyclerList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Any drag or fling closes the floating filter panel.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    viewBinding.filterOrderBinding.llFilter.visibility = View.GONE
                    if (viewBinding.filterTypeBinding.rlSelect.isSelected) {
                        viewBinding.filterTypeBinding.rlSelect.isSelected = false
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val firstCompletelyVisiblePositions = IntArray(2)
                // Fills one first-visible position per span; only span 0 decides whether the
                // sticky row is shown.
                mLayoutManager!!.findFirstVisibleItemPositions(firstCompletelyVisiblePositions)
                val firstCompletelyVisiblePosition = firstCompletelyVisiblePositions[0]
                if (firstCompletelyVisiblePosition > 0) {
                    viewBinding.filterTypeBinding.llOrderFilter.visibility = View.VISIBLE
                } else {
                    viewBinding.filterTypeBinding.llOrderFilter.visibility = View.GONE
                }
            }
        })
    }

    /**
     * Flattens every selected entity's tags into one map, so a later tag with the same key
     * overwrites an earlier one. E.g. [user_type=all] → recommend request; [user_type=all, x=y] →
     * isScreen true and a waterfall request with {"user_type":"all","x":"y"}.
     */
    private fun loadData(page: Int) {
        val tags = requestInfo.mSelectList
        val tagList = ArrayList<SpecialHouseTag>()
        for (specialHouseEntity in tags) {
            tagList.addAll(specialHouseEntity.params)
        }
        val paramsMap = HashMap<String, String>()
        var isScreen = false
        for (index in tagList.indices) {
            if (!isScreen && "all" != tagList[index].value) {
                isScreen = true
            }
            paramsMap[tagList[index].key] = tagList[index].value
        }
        // The map is sent as one JSON string argument of the waterfall request.
        val paramsStr = GsonFactory.newGsonBuilder().enableComplexMapKeySerialization().create().toJson(paramsMap)
        if (!isScreen) {
            // The report uses mPage while the request uses the page argument passed by the caller.
            AnalysisProxyFactory.create3(AnalysisAPI::class.java).reportSearchTuku(mPage.toString() + "")
            mMapDeportViewModel!!.loadRecommendPhoto(page, time, "0", requestInfo.order_type)
        } else {
            AnalysisProxyFactory.create3(AnalysisAPI::class.java)
                    .reportSearchTukuKeyword(mPage.toString() + "", keyword, "tuku_filter", mSelectUserType)
            // Only this path sends the flattened filter JSON; the recommend path sends only page,
            // time and order type.
            mMapDeportViewModel!!.loadWaterFallResult(keyword, user_type, page, mSearchType, fromAnalysisInfo!!.from, "0", true, "1", 0, 2, 0, 0, 0, filter, paramsStr, requestInfo.order_type)
        }
    }

    /**
     * Builds the favourite action from the clicked view; the tracking event fires only when the
     * item was not yet favourited.
     */
    var collectListener: View.OnClickListener = View.OnClickListener {
        val actionInfo = BehaviorActionHelper.buildActionFromView(behaviorViewModel, it, fromAnalysisInfo)
        if (actionInfo.isFavorited == 0) {
            val bindPhoto = actionInfo.objId
            val gio3 = ApiProxyFactory.getProxy(GioApi::class.java)
            gio3.trackObjectTypeEvent("photolist_favorite", bindPhoto, "note")
        }
    }

    var guestLoginClickListener = View.OnClickListener { }


    /**
     * Expects the adapter to tag the view with its ContentInfo under tag_item; the cast throws
     * otherwise.
     */
    var bannerClickListener = View.OnClickListener {
        val info = it.getTag(R.id.tag_item) as ContentInfo
        val gio6 = ApiProxyFactory.getProxy(GioApi::class.java)
        gio6.trackBannerStatSign("banner_clk", info.banner.id, info.banner.statSign)
        LinkRouter.openLink(it.context, info.banner.link, "", fromAnalysisInfo, null)
    }

    /**
     * Reads goods and photo id from view tags; every tap is reported, but only wiki goods
     * navigate.
     */
    var goodsClickListener = View.OnClickListener {
        val item = it.getTag(R.id.tag_object) as MallGoodsInfo
        val photo_id = it.getTag(R.id.tag_id) as String
        AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickTukuGoodsSale(item.id, "商品", photo_id, "tuku")
        if (item.type == MallGoodsInfo.TYPE_WIKI) {
            RouteNavigator.openWikiOrLink("photoList", item.id, item.middle_link, fromAnalysisInfo)
        }
    }

    /**
     * The position tag is used directly as an index into mDataList, so it must exclude the header
     * offset. If toggleLike handles the tap, nothing else happens.
     */
    var onItemClickListener = View.OnClickListener {
        val position = it.getTag(R.id.tag_position) as Int
        fromAnalysisInfo!!.clickType = "not_bind"
        if (toggleLike(behaviorViewModel!!, it, mDataList[position], fromAnalysisInfo, false)) {
            return@OnClickListener
        }
        AnalysisProxyFactory.create3(AnalysisAPI::class.java).reportSearchResultClick("randomphoto", keyword, mDataList[position].photo.photo_info.id, "photo")
        // Videos open the quick video list; other photos open the middle page when that is
        // enabled, otherwise photo detail.
        if (mDataList[position].photo.photo_info.video_info != null) {
            RouteNavigator.openQuickVideoListDefault("photoList", mDataList[position], fromAnalysisInfo)
            val gio = ApiProxyFactory.getProxy(GioApi::class.java)
            gio.trackParentedObjectEvent("photolist_video",
                    mDataList[position].photo.photo_info.video_info.video_id, "video",
                    mDataList[position].photo.photo_info.id, "note")
        } else {
            val gio = ApiProxyFactory.getProxy(GioApi::class.java)
            gio.trackObjectTypeAction("photolist_contents", mDataList[position].photo.photo_info.id, "note")
            if (HhzBizUtils.isMidPicEnabled()) {
                router2MiddlePage(position);
            } else {
                RouteNavigator.openPhotoDetailWithPin(mDataList[position].photo.photo_info.id,
                        mDataList[position].photo.photo_info.pin_pic_id,
                        mDataList[position].photo, false, "photoList", fromAnalysisInfo,
                        mDataList[position].statSign)
            }

        }
    }


    /**
     * Order type comes from the view's tag_keyword; the label changes only for the two known
     * types, but the reload always happens.
     */
    var chooseTypeListener = View.OnClickListener {
        val order_type = it.getTag(R.id.tag_keyword) as Int
        requestInfo.order_type = order_type
        mAdapter!!.updateRequestInfo(requestInfo)
        if (order_type == ORDER_TYPE_DEFAULT) {
            viewBinding.filterTypeBinding.tvHot.text = "推荐"
        } else if (order_type == ORDER_TYPE_HOT) {
            viewBinding.filterTypeBinding.tvHot.text = "最新"
        }

        onRefresh()
    }

    /**
     * Only marks the filter area as expanded in the adapter; no reload.
     */
    var filterMoreListener = View.OnClickListener {
        requestInfo.isExpand = true
        mAdapter!!.updateRequestInfo(requestInfo)
    }

    /**
     * Any view other than tv_house_host is treated as the designer button.
     */
    var authorClickListener = View.OnClickListener {
        if (it.id == R.id.tv_house_host) {
            alterBtnFilterState(AUTHER_FILTER_HOST)
        } else {
            alterBtnFilterState(AUTHER_FILTER_DESIGNER)
        }
    }


    /**
     * Replacement rule: remove every selected entry of the same type whose name differs, then add
     * the tapped entity unless contains (by its equals) finds it. E.g. [A(type 3), host(type 5)] +
     * tap B(type 3) → [host, B]. Iterating backwards keeps removeAt from shifting indices not yet
     * visited.
     */
    var checkfilterListener: View.OnClickListener = View.OnClickListener {
        if (it.getTag(R.id.tag_item) == null) return@OnClickListener
        val entity = it.getTag(R.id.tag_item) as SpecialHouseEntity
        val size = requestInfo.mSelectList
        for (index in size.size - 1 downTo 0) {
            if (size[index].type == entity.type &&
                    !TextUtils.equals(size[index].name, entity.name))
                size.removeAt(index)
        }
        if (!size.contains(entity)) {
            size.add(entity)
        }

        // Hands the same list to the adapter and to every floating-panel adapter before reloading.
        requestInfo.mSelectList = size
        mAdapter!!.updateRequestInfo(requestInfo)
        for (entity in adapters) {
            entity.setSelectList(requestInfo.mSelectList)
        }
        //有“其他选项标记出来”
        checkNeedPoint(requestInfo.mSelectList)
        onRefresh()
    }

    /**
     * Once one entry is isOther the flag stays true, so the result is whether any selected entry
     * is a non-first option. E.g. [first option of group 1, second option of group 2] →
     * highlighted.
     */
    private fun checkNeedPoint(list: ArrayList<SpecialHouseEntity>) {
        var isPoint = false
        for (index in 0 until list.size) {
            when {
                isPoint -> {
                    isPoint = true
                }
                else -> {
                    isPoint = list[index].isOther
                }
            }
        }
        if (isPoint) {
            viewBinding.filterTypeBinding.tvSelect.setSelected(true)
            viewBinding.filterTypeBinding.rlSelect.setBackgroundResource(R.drawable.select_filter_has_filter)
        } else {
            viewBinding.filterTypeBinding.tvSelect.setSelected(false)
            viewBinding.filterTypeBinding.rlSelect.setBackgroundResource(R.drawable.select_filter_common)
        }
    }

    /**
     * 初始化筛选条件
     *
     * @param list
     */
    private fun initFilter(list: List<SpecialHouseParentEntity>) {
        // Non-author groups (type != 5) copy their type onto each option, which lets the
        // one-per-type replacement find them. Their first option is preselected as the default
        // when nothing of that type is selected yet.
        filters.clear()
        // Clearing adapters and panel views first keeps repeated filter loads from stacking
        // duplicate rows.
        adapters.clear()
        viewBinding.filterOrderBinding.llFilter.removeAllViews()
        filters.addAll(list)
        for (index in 0 until filters.size) {
            // Type 5 groups are the author filter, handled by the buttons, so they are skipped
            // here and in initFloatFilter.
            if (filters[index].type != 5) {
                for (position in 0 until filters[index].option_list.size) {
                    filters[index].option_list[position].type = filters[index].type
                    if (position != 0)
                        filters[index].option_list[position].isOther = true
                }
                // Each non-author group must have at least one option, since option 0 is read
                // without a check.
                val entity = filters[index].option_list[0]
                if (requestInfo.mSelectList.none { it.type == filters[index].type })
                    requestInfo.mSelectList.add(entity)
            }
        }
        // The adapter gets the defaulted selection before the panel rows are built from the same
        // list.
        initAdapterFilter()
        initFloatFilter()
    }


    private fun initAdapterFilter() {
        mAdapter!!.updateRequestInfo(requestInfo)
    }


    /**
     * Adds one horizontal row per non-author group; each row's adapter receives
     * requestInfo.mSelectList, and checkfilterListener later pushes the updated list to it.
     */
    private fun initFloatFilter() {

        for (index in 0 until filters.size) {
            if (filters[index].type != 5) {
                var view = LayoutInflater.from(viewBinding.filterOrderBinding.llFilter.context).inflate(R.layout.item_sharehouse_filter_new, null)
                val recyclerView = view.findViewById<BetterRecyclerView>(R.id.list_type)
                val header_name = view.findViewById<TextView>(R.id.tv_name)
                val adapter = ArticleFilterAdapter(viewBinding.filterOrderBinding.llFilter.context, filters[index].option_list, filters[index].type, requestInfo.mSelectList, checkfilterListener)
                header_name.text = filters[index].name
                recyclerView.layoutManager = LinearLayoutManager(viewBinding.filterOrderBinding.llFilter.context, LinearLayoutManager.HORIZONTAL, false)
                recyclerView.adapter = adapter
                adapters.add(adapter)
                viewBinding.filterOrderBinding.llFilter.addView(view)
            }
        }
    }

    /**
     * E.g. page 1 with 20 rows: clear, add 20, full rebind, scroll to top, mPage 2. Page 2 with 20
     * rows: oldSize 20, so insert 20 at headerCount + 20 and mPage becomes 3.
     */
    private fun initResponseData(info: WaterFallInfo) {
        viewBinding.refreshLayout.isRefreshing = false
        if (mPage == 1) {
            mDataList.clear()
            loadMorePageHelper?.reset()
        }
        info.rows.fillStatSigns()
        val oldSize = mDataList.size
        mDataList.addAll(info.rows)
        // The adapter shows its login prompt when the server sets is_need_login to 1.
        mAdapter!!.setShowLogin(info.is_need_login == 1)
        if (mPage == 1) {
            mAdapter!!.notifyDataSetChanged()
            mLayoutManager!!.scrollToPositionWithOffset(0, 0)
        } else {
            mAdapter!!.notifyItemRangeInserted(mAdapter!!.headerCount + oldSize, mDataList.size - oldSize)
        }
        // Incremented before updateLoadState so the helper receives the next page to request.
        mPage++
        mIsOver = info.is_over
        loadMorePageHelper!!.updateLoadState(mIsOver, mPage)
        if (mDataList.size == 0) {
            viewBinding.loadingView.showEmpty(R.mipmap.empty_search, "没有符合该条件的内容")
            openFilter()
        } else {
            // With fewer than 18 items loaded, one more page is requested at once.
            if (mDataList.size < 18) {
                loadMorePageHelper!!.loadMore()
            }
            viewBinding.loadingView.loadingComplete()
        }
        // Only this batch's rows are posted, with isChanged false; the full list is sent only on
        // the "init_image_browser_data" request.
        sendData2MiddlePage(info.rows)
    }

    private fun registerEvent() {
        // Another page asks for the whole current list; it is re-sent with isChanged true.
        HHZEventBus.observeKeyWith("init_image_browser_data", false).observeForever(viewLifecycleOwner) {
            sendData2MiddlePage(mDataList, true)
        }

        // Another page asks for more data; the next page is loaded and its rows are posted through
        // initResponseData.
        HHZEventBus.observeKeyWith("load_image_browser_data", false).observeForever(viewLifecycleOwner) {
            loadData(mPage)
        }

        // Scrolls to the item before the reported photo: found at 5 → scrollToPosition(4); found
        // at 0 or not found → no scroll.
        HHZEventBus.observeKeyWith("current_image_browser_id", false).observeForever(viewLifecycleOwner) {
            val photoId = it.toString()
            val index = mDataList.indexOfFirst { it.photo.photo_info.id == photoId }
            if (index != -1 && index > 0) {
                viewBinding.recyclerList.scrollToPosition(index - 1)
            }
        }
    }

    private fun router2MiddlePage(position: Int) {
        RouteNavigator.openImageBrowserMiddlePage(mDataList[position].photo.photo_info.id);
    }


    /**
     * Wraps the list in a ContentListEvent; the update flag separates a full resend from an
     * appended batch.
     */
    private fun sendData2MiddlePage(list: ArrayList<ContentInfo>, update: Boolean = false) {
        HHZEventBus.observeClassWith(ContentListEvent::class.java).post(ContentListEvent().apply {
            setContentInfos(list)
            isChanged = update
        })

    }

    /**
     * Each hint opens the search overlay prefilled with that hint's tag.
     */
    private fun initSearchHint(list: List<SearchHintEntity>) {
        val l = object : SearchRecommendAdapter.OnItemClickListener {
            override fun onItemClick(key: SearchHintEntity) {
                openSearch(key.tag)
            }
        }
        val adapter: BaseAdapter<SearchHintEntity> = SearchRecommendAdapter(requireActivity(), l)
        adapter.setData(list)
        viewBinding.titleBinding.textBanner.setAdapter(adapter)
    }


    /**
     * Finds the search fragment by its class simple name. An existing, added one is shown without
     * tracking; otherwise a new one (or one not yet added) is tracked and added to fl_content.
     */
    private fun openSearch(s: String) {
        val ft = requireFragmentManager().beginTransaction()
        var fragment = requireFragmentManager().findFragmentByTag(SearchFragment::class.java.simpleName) as SearchFragment?
        if (fragment != null) {
            if (fragment!!.isAdded) {
                ft.show(fragment!!).commitAllowingStateLoss()
                return
            }
        } else {
            fragment = SearchFragment.newInstance(5, s)
        }
        EventTracker.trackPageView(requireActivity(), this, "photoList", null, "searchMid");
        AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickSearchIcon("TukuTab")
        ft.add(R.id.fl_content, fragment!!, SearchFragment::class.java.simpleName)
        ft.show(fragment!!)
                .commitAllowingStateLoss()
    }

    /**
     * Returns true only when a search fragment was found and removed; the keyboard is hidden
     * first.
     */
    fun closeSearch(): Boolean {
        var hasClose: Boolean = false
        if (fragmentManager != null) {
            val ft = requireFragmentManager().beginTransaction()
            val fragment = requireFragmentManager().findFragmentByTag(SearchFragment::class.java.simpleName)
            if (fragment != null) {
                hasClose = true;
                KeyboardUtils.hideKeyboard(context)
                ft.remove(fragment).commit()
            }
        }
        return hasClose
    }

    /**
     * 更新作者筛选按钮状态及筛选条件
     */
    private fun changeFilterRvBtnState(authorFilter: Int) {
        viewBinding.filterTypeBinding.tvHouseHost.isSelected = false
        viewBinding.filterTypeBinding.tvDesigner.isSelected = false
        val entity: SpecialHouseEntity
        if (authorFilter == AUTHER_FILTER_HOST) {
            viewBinding.filterTypeBinding.tvHouseHost.isSelected = true
            entity = hostSpecialHouseEntity
        } else if (authorFilter == AUTHER_FILTER_DESIGNER) {
            viewBinding.filterTypeBinding.tvDesigner.isSelected = true
            entity = designerSpecialHouseEntity
        } else {
            entity = allSpecialHouseEntity
        }
        val size = requestInfo.mSelectList
        for (index in size.size - 1 downTo 0) {
            if (size[index].type == entity.type &&
                    !TextUtils.equals(size[index].name, entity.name))
                size.removeAt(index)
        }
        if (!size.contains(entity)) {
            size.add(entity)
        }


        requestInfo.mSelectList = size
        mAdapter?.updateRequestInfo(requestInfo)

    }

    private fun openFilter() {
    }
}
