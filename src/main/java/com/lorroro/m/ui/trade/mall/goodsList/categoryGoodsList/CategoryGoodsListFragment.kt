/*
 * Shows a two-column staggered list of goods for one sub-category, with a sort bar, a side filter
 * panel and an optional horizontal strip of sub-categories. onCreate reads the entry params from
 * the arguments bundle. onViewCreated builds the views, binds the observers, loads the first page,
 * and then asks for the filter groups and the brand strip. Every sort or filter change rewrites
 * entryParams (sort_type or the coupon_filter JSON) and calls onRefresh, which restarts paging at
 * page 1. initData then appends results to multiGoodsInfos, the list the goods adapter shares.
 * Filter selections live in filters, a list shared with CategoryGoodsAdapter, and request is
 * rebuilt from it each time.
 */
package com.lorroro.m.ui.trade.mall.goodsList.categoryGoodsList

import android.annotation.SuppressLint
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.lifecycle.ViewModelProvider
import com.entity.ApiList
import com.entity.ContentInfo
import com.entity.CouponFilter
import com.entity.FromAnalysisInfo
import com.entity.GoodsListEntryParams
import com.entity.HZUserInfo
import com.entity.ItemBannerInfo
import com.entity.MallCategory
import com.entity.MallClassifies
import com.entity.RankingInfoEntity
import com.growingio.android.sdk.autoburry.VdsAgent
import com.hjq.gson.factory.GsonFactory
import com.lorroro.analysis.analysis.AnalysisAPI
import com.lorroro.analysis.analysis.AnalysisProxyFactory
import com.lorroro.base.utils.KeyboardUtils
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.lib.web.ApiModel
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentCategoryGoodsListBinding
import com.lorroro.m.location.LocationCenter
import com.lorroro.m.router.DeepLinkRouter
import com.lorroro.m.router.LinkRouter
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.trade.mall.goodsList.CategoryGoodsListAdapter
import com.lorroro.m.ui.trade.mall.spuDetail.listener.CheckWikiListener
import com.lorroro.m.ui.trade.mall.spuDetail.listener.CollectWikiListener
import com.lorroro.m.ui.trade.mall.viewmodel.CategoryViewModel
import com.lorroro.m.ui.trade.mall.viewmodel.FilterViewModel
import com.lorroro.m.ui.trade.mall.viewmodel.MallGoodsListViewModel
import com.lorroro.m.ui.viewHolder.WaterFallAlbumViewHolder
import com.lorroro.m.ui.viewModel.BehaviorViewModel
import com.lorroro.mobile.utils.AreaUtils2
import com.lorroro.mobile.utils.DialogUtil
import com.lorroro.mobile.utils.observeSafely
import com.lorroro.m.widget.HhzLoadMorePageHelper
import com.utils.gone

/**
 * Acts as the swipe-refresh callback and as the OnPriceChange sink that keeps minPrice and
 * maxPrice current while the user types in the price fields.
 */
class CategoryGoodsListFragment : BaseFragment<FragmentCategoryGoodsListBinding>(),
    SwipeRefreshLayout.OnRefreshListener, OnPriceChange {
    private var behaviorViewModel: BehaviorViewModel? = null
    private var couponFilterAdapter: CategoryGoodsAdapter? = null
    /**
     * Set in onCreate from the arguments or through setEntryParams; any read before one of those
     * throws UninitializedPropertyAccessException, and onViewCreated reads it straight away.
     */
    private lateinit var entryParams: GoodsListEntryParams
    var goodsListAdapter: CategoryGoodsListAdapter? = null
    /**
     * Paging helper keyed by page number; initView builds it with a loader that requests the page
     * it is given.
     */
    var hhzLoadMorePageHelper: HhzLoadMorePageHelper<Int>? = null
    var itemBannerInfo: ItemBannerInfo? = null
    var layoutManager: StaggeredGridLayoutManager? = null
    var linearLayoutManager: LinearLayoutManager? = null
    private var mallGoodsListViewModel: MallGoodsListViewModel? = null
    /**
     * Stays 0 when the price field is empty; checkFilterParams copies minPrice and maxPrice into
     * the first two entries of the first filter group.
     */
    private var maxPrice = 0
    private var minPrice = 0
    private var provinceId: String? = null
    var subCate: List<MallCategory>? = null
    /**
     * Next page to request: onRefresh resets it to 1 and initData increments it after each result.
     */
    private var page = 1
    /**
     * The same list instance is handed to the goods adapter, so changing it in place and then
     * notifying is how the grid updates; adapter positions are offset by its header count.
     */
    private val multiGoodsInfos = ArrayList<ContentInfo>()
    /**
     * Filter groups from the server, shared by reference with couponFilterAdapter; code that
     * builds requests treats index 0 as the price group with min and max in entries 0 and 1.
     */
    var filters: ArrayList<CouponFilter> = ArrayList()
    /**
     * Rebuilt from filters before every serialisation into entryParams.coupon_filter.
     */
    var request: ArrayList<CouponFilter> = ArrayList()
    /**
     * Fragment-scoped; its has-items LiveData drives the highlight of the filter button.
     */
    private val filterViewHolder by viewModels<FilterViewModel>()
    private val filterShowHandler = Handler()
    /**
     * Clears and hides the "filtered by" hint; it is posted with a delay from the category tag
     * listener.
     */
    private val hideFilterShowRunnable = Runnable {
        viewBinding.tvFilterShow!!.text = ""
        viewBinding.tvFilterShow!!.visibility = View.GONE
        VdsAgent.onSetViewVisibility(viewBinding.tvFilterShow, View.GONE)
    }
    var gson = GsonFactory.newGsonBuilder().excludeFieldsWithoutExposeAnnotation().create()
    var collectWikiListener: CollectWikiListener = CollectWikiListener()
    /**
     * Fragment-scoped and created on first access; it serves page loads for both refresh and
     * load-more.
     */
    private val categoryViewModel: CategoryViewModel by lazy {
        ViewModelProvider(this).get(CategoryViewModel::class.java)
    }
    var checkWikiListener: CheckWikiListener = CheckWikiListener()

    /* 加载品牌跳转 */
    var clickBrandListener = View.OnClickListener { v ->
        VdsAgent.lambdaOnClick(v)
        // The tag decides the action: a ContentInfo opens that brand's user center, and any other
        // tag reports a "more brands" click and opens the brand zone under the current title.
        val contentInfo = v.getTag(R.id.tag_item)
        if (contentInfo is ContentInfo) {
            val user_info: HZUserInfo = contentInfo.brand.user_info!!
            RouteNavigator.openUserCenterWithParams(user_info.uid, "GoodsCategoryList", null, null, null)
        } else {
            AnalysisProxyFactory.create3(AnalysisAPI::class.java)
                .reportBrandMoreClick("GoodsCategoryList", "GoodsCategoryList", "MoreBrand")
            RouteNavigator.openBrandZone("GoodsCategoryList", entryParams.title, "")
        }
    }

    /**
     * Tapping a category tag replaces the whole filter state. Every selection is cleared, and the
     * request becomes the price group, when filters are loaded, plus this single category.
     */
    var checkMutiGoodsistener = View.OnClickListener { v ->
        VdsAgent.lambdaOnClick(v)
        // Emptying request and clearing every isSeclet flag first means a tag tap never combines
        // with earlier panel choices.
        request.clear()
        for (i in filters.indices) {
            for (j in filters[i].list.indices) {
                filters[i].list[j].isSeclet = false
            }
        }
        // A local alias of the same field list, so the adds below fill this.request.
        val request = request
        // The whole first group goes in unchanged, with whatever price titles it already holds.
        if (filters.isNotEmpty()) request.add(filters[0])
        val couponFilterRequest = CouponFilter()
        val mallClassifies = v.getTag(R.id.tag_item) as MallClassifies
        val filter = CouponFilter.Filter().setId(mallClassifies.id).setTitle(mallClassifies.title)
        couponFilterRequest.type = "category"
        val filters = ArrayList<CouponFilter.Filter>()
        filters.add(filter)
        couponFilterRequest.list.addAll(filters)
        request.add(couponFilterRequest)
        // From here on every page request carries only the price group and this tapped category.
        entryParams.coupon_filter = this.gson.toJson(request)
        // Marks the entry whose title equals the tapped tag in each group; the break leaves only
        // the inner loop, so at most one entry per group is selected.
        for (k in this.filters.indices) {
            for (filters2 in this.filters[k].list) {
                if (TextUtils.equals(filters2.title, filter.title)) {
                    filters2.isSeclet = true
                    break
                }
            }
        }
        this.couponFilterAdapter!!.notifyDataSetChanged()
        AnalysisProxyFactory.create3(AnalysisAPI::class.java)
            .clickGoodsListTag(entryParams.sub_cate_id.toString(), mallClassifies.id, mallClassifies.title)
        // With an entry now selected, checkIsFilterSelecter returns true and the filter button
        // turns highlighted.
        updateSortView(false)
        onRefresh()
        viewBinding.tvFilterShow!!.text = viewBinding.tvFilterShow!!.resources.getString(
            R.string.mall_filter_title_show, mallClassifies.title
        )
        viewBinding.tvFilterShow!!.visibility = View.VISIBLE
        VdsAgent.onSetViewVisibility(viewBinding.tvFilterShow, View.VISIBLE)
        // The "filtered by" hint hides itself after 5000 ms. The Handler is bound to the looper of
        // the thread that created the fragment.
        filterShowHandler.removeCallbacks(hideFilterShowRunnable)
        filterShowHandler.postDelayed(hideFilterShowRunnable, 5000)
    }

    /**
     * The pending hide runnable touches viewBinding, so it is dropped before the view goes away.
     */
    override fun onDestroyView() {
        filterShowHandler.removeCallbacks(hideFilterShowRunnable)
        super.onDestroyView()
    }

    /**
     * Every observer is tied to the view lifecycle owner, so callbacks stop once the view is
     * destroyed; initView must already have built the adapters and the paging helper these
     * callbacks use.
     */
    @SuppressLint("CheckResult") private fun bindViewModel() {
        this.mallGoodsListViewModel = ViewModelProvider(this).get<MallGoodsListViewModel>(MallGoodsListViewModel::class.java)
        this.behaviorViewModel = ViewModelProvider(this).get<BehaviorViewModel>(BehaviorViewModel::class.java)
        // Filter groups from the server replace the panel contents.
        this.mallGoodsListViewModel!!.searchFilterLiveData.observeSafely(getViewLifecycleOwner()) {
            this.initFilter(it.data)
        }.onError { this.mallGoodsListViewModel?.postError(it) }

        // The brand strip goes into the adapter header; its failures are posted to errorLiveData
        // so they share the handler below.
        this.mallGoodsListViewModel!!.contentListLiveData.observeSafely(getViewLifecycleOwner()) {
            this.viewBinding.loadAnimationView!!.loadingComplete()
            this.initHorizontalBrand(it.data.list)
        }.onError {
            mallGoodsListViewModel!!.postErrorTo(it, mallGoodsListViewModel!!.errorLiveData)
        }

        // Stops the spinner and ends the paging helper's refresh, and shows the full-screen retry
        // only when nothing is listed, so a failed later page keeps the items already shown.
        this.mallGoodsListViewModel!!.errorLiveData.observeSafely(getViewLifecycleOwner()) {
            this.viewBinding.loadAnimationView!!.loadingComplete()
            this.hhzLoadMorePageHelper!!.refresh()
            if (multiGoodsInfos.size == 0) {
                viewBinding.loadAnimationView!!.showError(
                    getString(R.string.error_msg)
                ) { v: View? ->
                    VdsAgent.lambdaOnClick(v)
                    this.onRefresh()
                }
            }
        }
        // it.second is the wiki id that was just favourited; each matching item is marked, gets
        // the album dialog or snack, and is rebound at header count plus index, e.g. headers 2 and
        // i = 3 give adapter position 5.
        this.behaviorViewModel!!.favWikiLiveData.observeSafely(getViewLifecycleOwner()) {
            val size: Int = this.multiGoodsInfos.size
            for (i in 0 until size) {
                if (this.multiGoodsInfos[i].type == 1202 && TextUtils.equals(this.multiGoodsInfos[i].wiki.id, it.second)) {
                    this.multiGoodsInfos[i].wiki.is_fav = 1
                    DialogUtil.showAlbumDialogOrSnack(
                        getChildFragmentManager(),
                        getContext(),
                        this.multiGoodsInfos[i].wiki,
                        2,
                        12,
                        "classify_list"
                    )
                    this.goodsListAdapter!!.notifyItemChanged(
                        this.goodsListAdapter!!
                            .getHeaderCount() + i, Any()
                    )
                }
            }
        }.onError {
            behaviorViewModel?.postError(it)
        }

        // Marks matching items as not favourited and rebinds them; the toast is shown once after
        // the loop, even when no item matched.
        this.behaviorViewModel!!.unfavWikiLiveData.observeSafely(getViewLifecycleOwner()) {
            val size: Int = this.multiGoodsInfos.size
            for (i in 0 until size) {
                if (this.multiGoodsInfos[i].type == 1202 && TextUtils.equals(this.multiGoodsInfos[i].wiki.id, it.second)) {
                    this.multiGoodsInfos[i].wiki.is_fav = 0
                    this.goodsListAdapter!!.notifyItemChanged(
                        this.goodsListAdapter!!
                            .getHeaderCount() + i, Any()
                    )
                }
            }
            ToastUtil.showToastText(getContext(), "已取消想买")
        }.onError {
            behaviorViewModel?.postError(it)
        }

        // Recolours the filter label and arrow whenever the filter view model reports whether any
        // item is chosen.
        filterViewHolder.getHasItemsLiveData().observe(getViewLifecycleOwner()) { shouldHighLight: Boolean ->
            val bindingStatusBarLayoutFilterLayoutBinding = viewBinding.llFilter
            if (shouldHighLight) {
                bindingStatusBarLayoutFilterLayoutBinding!!.tvvBySelect.setTextColor(
                    getResources().getColor(R.color.color_36B3B5)
                )
                bindingStatusBarLayoutFilterLayoutBinding.ivivBySelect!!.setImageResource(R.mipmap.icon_arrow_up_blue)
            } else {
                bindingStatusBarLayoutFilterLayoutBinding!!.tvvBySelect.setTextColor(
                    getResources().getColor(R.color.color_33)
                )
                bindingStatusBarLayoutFilterLayoutBinding.ivivBySelect!!.setImageResource(R.mipmap.icon_arrow_up_gray)
            }
        }
        // Each result arrives paired with the sort_type it was loaded for and is dropped when that
        // no longer matches, e.g. a slow page for sort 0 that arrives after the user picks price
        // (2) is ignored.
        categoryViewModel.getCategoryMultiList()
            .observe(viewLifecycleOwner) { value ->
                viewBinding.loadAnimationView!!.loadingComplete()
                if (value.second == entryParams.sort_type) {
                    initData(value.first)
                }
            }
        // Same handling as errorLiveData: stop loading and offer a retry only if the list is
        // empty.
        categoryViewModel.getError().observe(viewLifecycleOwner) { t: Throwable? ->
            viewBinding.loadAnimationView!!.loadingComplete()
            hhzLoadMorePageHelper!!.refresh()
            if (multiGoodsInfos.size == 0) viewBinding.loadAnimationView!!
                .showError(getString(R.string.error_msg)) { v: View? ->
                    VdsAgent.lambdaOnClick(v)
                    onRefresh()
                }
        }
    }

    /**
     * Rebuilds request from the panel state and the sub-category strip, then reloads. It does
     * nothing when both sources are empty, and the previous coupon_filter is then kept.
     */
    private fun checkFilterParams() {
        request.clear()
        if (!filters.isEmpty()) {
            val request: ArrayList<CouponFilter> = request
            // The first group is added as an object, so the price titles written just below are
            // also what gets serialised; e.g. min 100 and empty max give titles "100" and "0".
            request.add(
                filters[0]
            )
            filters[0].list[0].title = "" + minPrice
            filters[0].list[1].title = "" + maxPrice
            var i = 0
            val size: Int = filters.size
            // Each group, the first included, becomes a new CouponFilter that holds only its
            // selected entries.
            while (i < size) {
                val couponFilterRequest: CouponFilter = CouponFilter().setType(filters[i].type)
                    .setType_des(filters[i].type_desc)
                val list = ArrayList<CouponFilter.Filter>()
                for (j in filters[i].list) {
                    if (j.isSeclet) {
                        list.add(j)
                    }
                }
                // Groups with nothing selected are left out of the request.
                if (list.size != 0) {
                    couponFilterRequest.setList(list)
                    request.add(couponFilterRequest)
                }
                i++
            }
        }
        // Whenever a sub-category list exists, the category group is added, even with an empty
        // list when no sub-category is selected.
        if (subCate != null) {
            val couponFilterRequest = CouponFilter().setType("category").setType_des("分类")
            val filters: ArrayList<CouponFilter.Filter> = ArrayList()
            for (i in subCate!!) {
                if (i.isSelected) {
                    val filter: CouponFilter.Filter =
                        CouponFilter.Filter()
                    filter.id = i.id.toString()
                    filter.title = i.title
                    filters.add(filter)
                }
            }
            couponFilterRequest.list = filters
            request.add(couponFilterRequest)
        }
        if (!request.isEmpty()) {
            entryParams.coupon_filter = gson.toJson(request)
            onRefresh()
        }
    }

    /**
     * Returns true at the first selected entry in any group; with no groups or no selections it
     * returns false.
     */
    private fun checkIsFilterSelecter(): Boolean {
        for (i in filters) {
            for (i1 in i.list) {
                if (i1.isSeclet) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Resets paging to page 1 before the request so the result clears the old list in initData;
     * the helper is reset and the grid scrolls back to the top.
     */
    override fun onRefresh() {
        viewBinding.loadAnimationView!!.showLoading()
        page = 1
        this.goodsListAdapter!!.setRefresh(false)
        categoryViewModel.getCategoryMultiList(entryParams, provinceId, page)
        hhzLoadMorePageHelper!!.reset()
        viewBinding.recycleView!!.scrollToPosition(0)
    }

    /**
     * Lets the adapter commit its brand choices, then closes the panel.
     */
    fun hideFilter() {
        couponFilterAdapter?.updateSelectedBrands()
        hideFilterView()
    }

    /**
     * Closes the filter panel, hides the keyboard and turns the sort buttons back on after opening
     * the panel disabled them.
     */
    private fun hideFilterView() {
        KeyboardUtils.hideKeyboard(getActivity())
        viewBinding.llSelect!!.visibility = View.GONE
        VdsAgent.onSetViewVisibility(viewBinding.llSelect, View.GONE)
        viewBinding.llFilter.tvByDefault.isClickable = true
        viewBinding.llFilter.tvByNew.isClickable = true
        viewBinding.llFilter.tvByPrice.isClickable = true
        updateSortView(false)
    }

    /**
     * Page 1 replaces the list and later pages append to it. The empty state shows only when the
     * whole list is empty. page is advanced before the helper hears it, so the first response
     * leaves page at 2 along with the server's is_over flag.
     */
    private fun initData(categoryApiModel: ApiModel<ApiList<ContentInfo>>) {
        this.goodsListAdapter!!.setRefresh(true)
        this.goodsListAdapter!!.setNeedRecommend(false)
        if (this.page == 1) {
            multiGoodsInfos.clear()
        }
        multiGoodsInfos.addAll(categoryApiModel.data!!.list)
        if (multiGoodsInfos.size == 0) {
            viewBinding.loadAnimationView!!
                .showEmpty(R.mipmap.ic_goods_empty, "没有相关商品")
            (
                    viewBinding.loadAnimationView!!.emptyView.findViewById<View>(R.id.tvEmptyDescrip) as TextView
                    ).setTextColor(
                requireContext().getResources().getColor(R.color.hint_color)
            )
        }
        this.goodsListAdapter!!.notifyDataSetChanged()
        this.page++
        hhzLoadMorePageHelper!!.updateLoadState(categoryApiModel.data!!.is_over, this.page)
    }

    /**
     * Replaces the contents in place so couponFilterAdapter keeps pointing at the same list.
     */
    private fun initFilter(couponFilterRequests: List<CouponFilter>) {
        filters.clear()
        filters.addAll(couponFilterRequests)
        couponFilterAdapter!!.notifyDataSetChanged()
    }

    /**
     * Hands the brands to the adapter as its horizontal header row.
     */
    private fun initHorizontalBrand(calendar_and_relative_events: ArrayList<ContentInfo>) {
        this.goodsListAdapter!!.setHotBrands(calendar_and_relative_events)
        this.goodsListAdapter!!.notifyDataSetChanged()
    }

    /**
     * Binds the collect listener to behaviorViewModel, so it must run after bindViewModel; the
     * check listener gets the sub-category id as sup_1 in its analytics source.
     */
    private fun initListener() {
        this.collectWikiListener.bind(this.behaviorViewModel, null, "")
        val fromAnalysisInfo = FromAnalysisInfo()
        fromAnalysisInfo.act_from = "GoodsCategoryList"
        val act_params = fromAnalysisInfo.act_params
        act_params.put("sup_1", entryParams.sub_cate_id.toString())
        this.checkWikiListener.setFromInfo(fromAnalysisInfo, 4)
        setClickListener()
    }

    /**
     * A null list leaves the strip untouched and an empty one hides it. A tap reports the click
     * and rebuilds the filter request, which reads each MallCategory's isSelected flag.
     */
    private fun initSubCate() {
        val subCates = subCate
        if (subCates != null) {
            if (subCates.isEmpty()) {
                viewBinding.rvSubCategory.gone()
                return
            }
            viewBinding.rvSubCategory!!.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            viewBinding.rvSubCategory!!.adapter = CategorySubGoodsAdapter(subCates)
            { subCateBean: MallCategory ->
                AnalysisProxyFactory.create3(AnalysisAPI::class.java)
                    .clickSecondCategory("mall_categary_second", subCateBean.title, subCateBean.id)
                checkFilterParams()
            }
            viewBinding.rvSubCategory!!.addItemDecoration(object :
                RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
                ) {
                    // Left gap is 15 dp before the first chip and 8 dp between the others; at
                    // density 3 that is 45 px and 24 px.
                    val density = parent.resources.displayMetrics.density
                    if (parent.getChildLayoutPosition(
                            view
                        ) == 0
                    ) {
                        outRect.left = (15 * density).toInt()
                    } else {
                        outRect.left = (8 * density).toInt()
                    }
                }
            })
            viewBinding.rvSubCategory!!.addOnItemTouchListener(object :
                RecyclerView.OnItemTouchListener {
                override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    // keep the parent from taking horizontal drags of this list
                    if (e.action == MotionEvent.ACTION_MOVE) {
                        rv.parent?.requestDisallowInterceptTouchEvent(true)
                    }
                    // Returning false leaves the RecyclerView to handle the gesture itself.
                    return false
                }

                override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // provinceId stays null when no location is known, and page requests are then made without
        // it.
        if (LocationCenter.getInstance().locationInfo != null) {
            provinceId =
                AreaUtils2.getAcceptCityIds(activity, LocationCenter.getInstance().locationInfo)
        }

        // 逻辑
        initView()
        // initView comes first because it creates the adapter and paging helper that the observers
        // and onRefresh use, and bindViewModel comes before initListener because the collect
        // listener needs behaviorViewModel.
        bindViewModel()
        updateSortView(false)
        onRefresh()

        initListener()

        // 数据
        mallGoodsListViewModel!!.getSearchFilter(entryParams.sub_cate_id.toString(), null, null)
        // Filter groups and hot brands are requested after the first page; their results come back
        // through the observers bound above.
        this.mallGoodsListViewModel!!.getCategoryBrandsList(entryParams.sub_cate_id.toString())
    }

    private fun initView() {
        // Two vertical columns; GAP_HANDLING_NONE keeps items from being moved around to fill
        // column gaps.
        this.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        this.layoutManager!!.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        viewBinding.recycleView.layoutManager = this.layoutManager
        hhzLoadMorePageHelper = HhzLoadMorePageHelper<Int>(
            { currentPage: Int -> categoryViewModel.getCategoryMultiList(entryParams, provinceId, currentPage) }, page
        )
        hhzLoadMorePageHelper!!.addScrollListener(viewBinding.recycleView)
        val requireActivity: FragmentActivity? = this.getActivity()
        goodsListAdapter = CategoryGoodsListAdapter(
            requireActivity,
            entryParams,
            multiGoodsInfos,
            this.checkWikiListener,
            this.checkMutiGoodsistener,
            this.collectWikiListener,
            this.clickBrandListener,
            object : WaterFallAlbumViewHolder.OnWaterFallAlbumClickListener {
                /**
                 * 作品点击
                 */
                override fun onItemClick(item: ContentInfo) {
                    DeepLinkRouter.routeUrl(getActivity(), item.album_info.album_link)
                }

                override fun onLikeClick(item: ContentInfo) {}
            })
        goodsListAdapter!!.setOnItemClickListener { entity: RankingInfoEntity, i: Int ->
            LinkRouter.openLink(getContext(), entity.link, "", null, null)
        }
        this.viewBinding.recycleView!!.adapter = this.goodsListAdapter


        val root = viewBinding.llFilter.root
        root.visibility = View.VISIBLE
        VdsAgent.onSetViewVisibility(root, View.VISIBLE)
        // These tags are the sort_type values that the shared sort click listener compares and
        // assigns.
        viewBinding.llFilter.tvByDefault.tag = 0
        viewBinding.llFilter.tvByNew.tag = 1
        // Shares the filters list and the filter view model, and passes this fragment as the
        // OnPriceChange sink for the price inputs.
        this.couponFilterAdapter = CategoryGoodsAdapter(
            requireActivity, this.filters, this.filterViewHolder, this
        )
        this.linearLayoutManager = LinearLayoutManager(requireActivity)
        viewBinding.layoutFilter.filterList!!.layoutManager =
            linearLayoutManager
        viewBinding.layoutFilter.filterList!!.adapter = this.couponFilterAdapter
        initSubCate()
    }

    /**
     * Clears all three sort buttons and resets the price icon. Unless the filter panel is being
     * opened (isSelect true), it marks the active sort: 0 default, 1 new, 2 price with the up
     * icon, 3 price with the down icon.
     */
    private fun resetSortType(isSelect: Boolean) {
        val bindingStatusBarLayoutFilterLayoutBinding = viewBinding.llFilter
        bindingStatusBarLayoutFilterLayoutBinding!!.tvByDefault.isSelected = false
        bindingStatusBarLayoutFilterLayoutBinding.tvByNew.isSelected = false
        bindingStatusBarLayoutFilterLayoutBinding.tvByPrice.isSelected = false
        setDrawable(
            bindingStatusBarLayoutFilterLayoutBinding.tvByPrice,
            R.mipmap.icon_mall_goods_list_price_sort
        )
        if (!isSelect) {
            when (entryParams.sort_type) {
                0 -> {
                    bindingStatusBarLayoutFilterLayoutBinding.tvByDefault.isSelected = true
                    bindingStatusBarLayoutFilterLayoutBinding.tvByDefault.setTypeface(
                        bindingStatusBarLayoutFilterLayoutBinding.tvByDefault.typeface, Typeface.BOLD
                    )
                    bindingStatusBarLayoutFilterLayoutBinding.tvByNew.setTypeface(null, Typeface.NORMAL)
                }

                1 -> {
                    bindingStatusBarLayoutFilterLayoutBinding.tvByNew.isSelected = true
                    bindingStatusBarLayoutFilterLayoutBinding.tvByNew.setTypeface(
                        bindingStatusBarLayoutFilterLayoutBinding.tvByDefault.typeface, Typeface.BOLD
                    )
                    bindingStatusBarLayoutFilterLayoutBinding.tvByDefault.setTypeface(null, Typeface.NORMAL)
                }

                2 -> {
                    bindingStatusBarLayoutFilterLayoutBinding.tvByPrice.isSelected = true
                    setDrawable(
                        bindingStatusBarLayoutFilterLayoutBinding.tvByPrice,
                        R.mipmap.icon_mall_goods_list_price_sort_up
                    )
                }

                3 -> {
                    bindingStatusBarLayoutFilterLayoutBinding.tvByPrice.isSelected = true
                    setDrawable(
                        bindingStatusBarLayoutFilterLayoutBinding.tvByPrice,
                        R.mipmap.icon_mall_goods_list_price_sort_down
                    )
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged") private fun setClickListener() {
        val onClickListener1 = View.OnClickListener { v ->
            VdsAgent.lambdaOnClick(v)
            // Tapping the sort that is already active does nothing; otherwise the tag becomes the
            // new sort_type and the list reloads.
            if (v.tag as Int != entryParams.sort_type) {
                // 默认和最新
                entryParams.sort_type = v.tag as Int
                AnalysisProxyFactory.create3(AnalysisAPI::class.java)
                    .clickGoodsSortButton(getSearchType())
                resetSortType(false)
                onRefresh()
            }
        }
        this.viewBinding.llFilter.tvByDefault.setOnClickListener(onClickListener1)
        this.viewBinding.llFilter.tvByNew.setOnClickListener(onClickListener1)
        this.viewBinding.llFilter.tvByPrice.setOnClickListener { v: View? ->
            VdsAgent.lambdaOnClick(v)
            // Price toggles between 2 and 3, and any other sort switches to 2: from 0 a tap gives
            // 2, then 3, then 2.
            entryParams.sort_type =
                if (entryParams.sort_type == 2) {
                    3
                } else {
                    2
                }
            AnalysisProxyFactory.create3(AnalysisAPI::class.java)
                .clickGoodsSortButton(getSearchType())
            resetSortType(false)
            onRefresh()
        }
        this.viewBinding.llFilter.llBySelect.setOnClickListener { v: View? ->
            VdsAgent.lambdaOnClick(v)
            // Opening the panel clears the adapter's pending choices, disables the sort buttons
            // and rebinds the first row; tapping again while it is open closes it like the overlay
            // does.
            if (viewBinding.llSelect!!.visibility != View.VISIBLE) {
                couponFilterAdapter?.clearSelectedFilters()
                updateSortView(true)
                couponFilterAdapter!!.notifyItemChanged(0)
                viewBinding.llSelect!!.visibility = View.VISIBLE
                VdsAgent.onSetViewVisibility(viewBinding.llSelect, View.VISIBLE)
                viewBinding.llFilter.tvByDefault.isClickable = false
                viewBinding.llFilter.tvByNew.isClickable = false
                viewBinding.llFilter.tvByPrice.isClickable = false
                val analysisAPI = AnalysisProxyFactory.create3(AnalysisAPI::class.java)
                analysisAPI.clickFilterIconCategory(
                    "CateTab", entryParams.sub_cate_id.toString()
                )
            } else {
                couponFilterAdapter?.updateSelectedBrands()
                hideFilterView()
            }
        }
        this.viewBinding.layoutFilter.resetButton.setOnClickListener { v: View? ->
            VdsAgent.lambdaOnClick(v)
            request.clear()
            // An empty filters list or a first group with fewer than two entries throws here; the
            // catch prints the error and skips the rest of the reset.
            try {
                filters[0].list[0].title = ""
                filters[0].list[1].title = ""
                for (i in filters.indices) {
                    for (j in filters[i].list
                        .indices) {
                        filters[i].list[j].isSeclet = false
                    }
                }
                couponFilterAdapter!!.notifyDataSetChanged()
                filterViewHolder.updateHasItems(null)
                checkFilterParams()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Closes the panel, then builds the request from the current selections and reloads.
        this.viewBinding.layoutFilter.commitButton.setOnClickListener { v: View? ->
            VdsAgent.lambdaOnClick(v)
            hideFilterView()
            checkFilterParams()
        }
        // Tapping the panel's background closes it after committing brand choices.
        this.viewBinding.llSelect!!.setOnClickListener { v: View? ->
            VdsAgent.lambdaOnClick(v)
            couponFilterAdapter?.updateSelectedBrands()
            hideFilterView()
        }
    }

    /**
     * setCompoundDrawables draws nothing without bounds, so the drawable is sized to its minimum
     * size first and placed on the right.
     */
    fun setDrawable(textView: TextView?, i: Int) {
        val drawable = resources.getDrawable(i)
        drawable.setBounds(
            0, 0, drawable.minimumWidth, drawable.minimumHeight
        )
        textView!!.setCompoundDrawables(null, null, drawable, null)
    }

    /**
     * Swaps in new params, returns sorting to default and reloads; it touches viewBinding, so it
     * needs a live view.
     */
    fun setEntryParams(entryParams: GoodsListEntryParams) {
        this.entryParams = entryParams
        this.entryParams.sort_type = 0
        updateSortView(false)
        onRefresh()
    }

    /**
     * Syncs the sort bar and the filter-button colour with the current state, then sets the arrow.
     * Any rotation that is a multiple of 180 counts as collapsed, so from 0 or 180 opening the
     * panel gives 0 and closing gives 180.
     */
    private fun updateSortView(selectFilterView: Boolean) {
        resetSortType(selectFilterView)
        val bindingStatusBarLayoutFilterLayoutBinding = viewBinding.llFilter
        if (checkIsFilterSelecter()) {
            bindingStatusBarLayoutFilterLayoutBinding!!.tvvBySelect.setTextColor(
                getResources().getColor(R.color.color_36B3B5)
            )
            bindingStatusBarLayoutFilterLayoutBinding.ivivBySelect!!.setImageResource(R.mipmap.icon_arrow_up_blue)
        } else {
            bindingStatusBarLayoutFilterLayoutBinding!!.tvvBySelect.setTextColor(
                getResources().getColor(R.color.color_33)
            )
            bindingStatusBarLayoutFilterLayoutBinding.ivivBySelect!!.setImageResource(R.mipmap.icon_arrow_up_gray)
        }
        val icon = bindingStatusBarLayoutFilterLayoutBinding!!.ivivBySelect
        val isCollapse = icon!!.rotation % 180 == 0f
        if (selectFilterView) {
            icon.rotation = if (isCollapse) 0f else 180f
        } else {
            icon.rotation = if (isCollapse) 180f else 0f
        }
    }

    /**
     * Reads the keys written by createFragment; without arguments entryParams stays unset and a
     * default collect listener is used.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            entryParams = requireArguments().getParcelable("entryParams")!!
            itemBannerInfo = requireArguments().getParcelable("bannerInfo")
            subCate = requireArguments().getSerializable("sub_cate") as List<MallCategory>?
            this.collectWikiListener = CollectWikiListener(this.entryParams.listType)
        } else {
            this.collectWikiListener = CollectWikiListener()
        }
    }

    /**
     * Blank input becomes 0; other input is trimmed of control and space characters and parsed, so
     * non-numeric text throws NumberFormatException.
     */
    override fun changeMinx(min: String) {
        this.minPrice = if (TextUtils.isEmpty(min)) 0 else Integer.parseInt(
            min.trim { it <= ' ' })
    }

    override fun changeMax(max: String) {
        this.maxPrice = if (TextUtils.isEmpty(max)) 0 else Integer.parseInt(
            max.trim { it <= ' ' })
    }

    /**
     * Waits for the next global layout before scrolling to the top, and the listener removes
     * itself so it fires once; it does nothing before initView has created the layout manager.
     */
    fun scrollToTop() {
        if (this.layoutManager != null) {
            this.viewBinding.recycleView.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    viewBinding.recycleView!!.scrollToPosition(0)
                    this@CategoryGoodsListFragment.viewBinding.recycleView.viewTreeObserver.removeOnGlobalLayoutListener(
                        this
                    )
                }
            })
        }
    }


    /**
     * Maps sort_type to its analytics label; negative values and anything outside 0 to 3 give
     * "default".
     */
    fun getSearchType(): String {
        var searchType = "default"
        if (entryParams.sort_type >= 0) {
            when (entryParams.sort_type) {
                0 -> searchType = "default"
                1 -> searchType = "new"
                2 -> searchType = "price_low"
                3 -> searchType = "price_high"
            }
        }
        return searchType
    }

    /**
     * The sub-category id from the entry params; reading it before they are set throws.
     */
    val subId: Int
        get() = entryParams.sub_cate_id

    companion object CategoryGoodsListFactory {
        const val PARAMS_BANNER_INFO = "bannerInfo"
        const val SUB_CATE = "sub_cate"

        /**
         * Java-friendly entry point that delegates to createFragment.
         */
        @JvmStatic
        fun newInstance(
            itemBannerInfo: ItemBannerInfo?,
            entryParams: GoodsListEntryParams,
            subCate: ArrayList<MallCategory>
        ): CategoryGoodsListFragment {
            return createFragment(itemBannerInfo, entryParams, subCate)
        }

        fun createFragment(
            itemBannerInfo: ItemBannerInfo?,
            listEntryParams: GoodsListEntryParams,
            subCate: ArrayList<MallCategory>
        ): CategoryGoodsListFragment {
            val fragment = CategoryGoodsListFragment()
            val bundle = Bundle()
            bundle.putParcelable(PARAMS_BANNER_INFO, itemBannerInfo)
            // This key has to match the one onCreate reads, since it is not one of the named
            // constants.
            bundle.putParcelable("entryParams", listEntryParams)
            bundle.putSerializable(SUB_CATE, subCate)
            fragment.arguments = bundle
            return fragment
        }
    }
}
