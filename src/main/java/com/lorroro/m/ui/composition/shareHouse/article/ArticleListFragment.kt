/*
 * Shows a filterable, paged two-column list of house-sharing articles, with a sticky row of five
 * filter headers over a panel that opens under whichever header is tapped. Server responses arrive
 * through SpecialHouseViewModel LiveData into initList, which builds the filter groups once,
 * appends each page to mDataList and advances the page counter for the load-more helper. Each
 * filter option carries two flags: isSelect for the pending choice in the open panel and isCheck
 * for the committed choice. checkFilter commits the pending choices into isSelectEntity.list,
 * which is serialized as JSON with every request, then reloads from page 1. Favourite toggles go
 * out through BehaviorViewModel and come back through its LiveData to patch single rows.
 */
package com.lorroro.m.ui.composition.shareHouse.article

import com.lorroro.m.utils.SafeConsumer
import com.lorroro.mobile.utils.ErrorUtils
import com.lorroro.m.router.RouteNavigator
import android.os.Bundle
import android.text.TextUtils
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.entity.ArticleChooseEntity
import com.entity.ArticleSearchEntity
import com.entity.ArticleSelectEntity
import com.entity.ArticleSelectList
import com.entity.ContentInfo
import com.entity.FromAnalysisInfo
import com.entity.ItemBannerInfo
import com.google.gson.Gson
import com.lorroro.analysis.analysis.AnalysisAPI
import com.lorroro.analysis.analysis.AnalysisProxyFactory
import com.lorroro.analysis.gio.GioApi
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.EventTracker
import com.lorroro.base.utils.KeyboardUtils
import com.lorroro.lib.web.ApiModel
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifeCycleSupportFragment
import com.lorroro.m.analysis.SensorsTracker
import com.lorroro.m.router.LinkRouter
import com.lorroro.m.ui.decoration.tab2.designer.chooseDesigner.RefreshFilterEvent
import com.lorroro.m.ui.main.article.articleList.ShareHouseActivity
import com.lorroro.m.ui.model.toggleLike
import com.lorroro.m.ui.search.fragment.SearchFragment
import com.lorroro.m.ui.viewModel.SpecialHouseViewModel
import androidx.lifecycle.ViewModelProvider
import com.lorroro.m.ui.viewModel.BehaviorViewModel
import com.lorroro.m.utils.DialogUtils
import com.lorroro.m.widget.HHZLoadingView
import com.lorroro.m.widget.HhzLoadMorePageHelper
import com.lorroro.m.widget.recyclerview.HhzRecyclerView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList

class ArticleListFragment : BaseLifeCycleSupportFragment(), ArticleListItemClickListener {
    /**
     * Created lazily on first use, which is the addScrollListener call in initView, so it captures
     * mPage while it is still 1. When it asks for more data it calls getNewDataByType with the
     * page it was last given through updateLoadState.
     */
    private val loadMorePageHelper: HhzLoadMorePageHelper<Int> by lazy { HhzLoadMorePageHelper({ nextPage -> getNewDataByType(nextPage) }, mPage) }
    /**
     * Assigned in bindViewModel; until then getNewDataByType silently does nothing because of the
     * safe call.
     */
    private var mArticleViewModel: SpecialHouseViewModel? = null
    /**
     * Filled from the fragment arguments written by createFragment and otherwise not read in this
     * class.
     */
    private var mSearchEntity: ArticleSearchEntity? = null
    /**
     * The same list instance is handed to ArticleListAdapter in initView, so it is mutated in
     * place and then notified rather than replaced. It holds result items, an optional prompt item
     * of type 1501, then recommended items.
     */
    private val mDataList = ArrayList<ContentInfo>()
    /**
     * Next page to request. initList increments it after each response; checkFilter and
     * refreshAddress set it back to 1, which is what makes initList rebuild the filter UI and
     * clear the list.
     */
    private var mPage = 1
    /**
     * All filter groups from the first page-1 response: filter indexed by header position,
     * filter_more as extra groups, and sort whose first entry is the only sort group used.
     */
    val selectTags = ArticleChooseEntity()
    /**
     * The FILTER_* index of the header whose panel was last opened; the reset and commit buttons
     * act on this group.
     */
    var openType = 0
    /**
     * Type of the group whose panel is open, or the literal "more" for the extra groups; the reset
     * button only clears a group whose type still matches it.
     */
    var filterType: String = ""
    private var articleListItemClickListener: ArticleListItemClickListener? = null
    private var articleFilterAdapter: ArticleFilterAdapter? = null
    /**
     * These five values index both selectTags.filter (for the first three) and the view lists
     * built in checkSelect (for all five), so their order must match the header views
     * tv_type_1..3, tv_type_4 and tv_type_more.
     */
    var FILTER_TYPE = 0
    var FILTER_RANGE = 1
    var FILTER_PRICE = 2
    var FILTER_SORT = 3
    var FILTER_MORE = 4
    /**
     * Location id sent with each request; refreshAddress sets it to an empty string for the
     * all-regions case.
     */
    private var lid: String? = ""
    /**
     * Guards the one-time header setup in initList so a later page-1 reload keeps the groups and
     * choices the user already has.
     */
    private var isFirst = true
    private var articleListAdapter: ArticleListAdapter? = null
    /**
     * Shared analytics origin passed to navigation and favourite dialogs; act_from is set in
     * onViewCreated.
     */
    var fromAnalysisInfo = FromAnalysisInfo()
    private var behaviorViewModel: BehaviorViewModel? = null
    /**
     * Committed filter options; its list is serialized by getList and sent as the filter parameter
     * of every request.
     */
    var isSelectEntity = ArticleSearchEntity()
    /**
     * Echoed back to the server on the next request; taken from each response and cleared in
     * refreshAddress.
     */
    var request_id: String = ""

    /**
     * Two vertical columns. GAP_HANDLING_NONE stops the manager from moving items between spans to
     * close gaps, so positions stay where the adapter put them.
     */
    var linearLayoutManager: StaggeredGridLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL).apply {
        gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
    }
    /**
     * Must run before refreshAddress, because the first request goes through mArticleViewModel and
     * its response needs these observers to reach initList and the favourite handlers.
     */
    private fun bindViewModel() {
        mArticleViewModel = ViewModelProvider(this).get(SpecialHouseViewModel::class.java)
        behaviorViewModel = ViewModelProvider(this).get(BehaviorViewModel::class.java)

        // Every response, whether page 1 or a later page, goes through initList.
        mArticleViewModel?.articleChooseData?.observe(this) { apiModel ->
            initList(apiModel.data)
        }

        // Favourite and unfavourite results come back here after onCollectArticle starts them.
        behaviorViewModel?.favouriteLiveData?.observe(this) { pair -> behaviorFav(pair) }

        behaviorViewModel?.disFavouriteLiveData?.observe(this) { pair -> behaviorDisfav(pair) }
    }


    /**
     * The parameter shadows the mPage field, so the load-more helper can ask for a page other than
     * the current field value.
     */
    private fun getNewDataByType(mPage: Int) {

        // Arguments are the page, the committed filters as JSON, the location id, an empty string
        // and the previous request id.
        mArticleViewModel?.getArticleList(mPage, getList(), lid, "",request_id)
    }

    /**
     * Gson turns the current committed options into a JSON array; an empty list gives "[]".
     */
    private fun getList(): String {
        return Gson().toJson(isSelectEntity.list)
    }

    /**
     * Copies each group's type onto its options. The header checks in checkSelect compare option
     * types against group types, so an option without its group's type would never mark its header
     * as active.
     */
    private fun getEntity(filter: ArrayList<ArticleSelectList>?, filter_more: ArrayList<ArticleSelectList>?, sort: ArticleSelectList?) {
        filter?.forEach {
            it.option_list.forEach { option ->
                option.type = it.type
            }
        }
        filter_more?.forEach {
            it.option_list.forEach { option ->
                option.type = it.type
            }
        }
        sort?.option_list?.forEach { option ->
            option.type = sort.type
        }
    }


    /**
     * Handles both the first page and later pages; mPage decides which. For example, with mPage at
     * 1 the filter UI is rebuilt and the list cleared, the new items are appended, and mPage
     * becomes 2, which is the next page the load-more helper will request.
     */
    private fun initList(data: ArticleChooseEntity?) {

        // The loading view is finished before the null check, so an empty response still removes
        // the spinner.
        requireView().findViewById<HHZLoadingView>(R.id.loading).loadingComplete()
        data?.let {
            // Page 1 means a fresh load after startup, a commit or a city change.
            if (mPage == 1) {
                // Header titles and groups are only set up on the first response; later reloads
                // reuse selectTags so pending and committed flags survive.
                if (isFirst) {
                    // The first three group names label the first three headers only when at least
                    // three groups are present.
                    if (it.filter.size >= 3) {
                        requireView().findViewById<TextView>(R.id.tv_type_1).text = data.filter[0].name
                        requireView().findViewById<TextView>(R.id.tv_type_2).text = data.filter[1].name
                        requireView().findViewById<TextView>(R.id.tv_type_3).text = data.filter[2].name
                    }

                    // Clearing first makes sure no groups from an earlier object stay before the
                    // new filter, filter_more and sort are copied in.
                    selectTags.clear()

                    selectTags.filter = it.filter
                    selectTags.filter_more = it.filter_more

                    selectTags.sort = it.sort
                    // The first option of the first sort group starts selected and committed and
                    // is added to the request list, so requests carry a sort from the start. This
                    // needs sort and its first option list to be non-empty.
                    selectTags.sort[0].option_list[0].isSelect = true
                    selectTags.sort[0].option_list[0].isCheck = true
                    isSelectEntity.list.add(selectTags.sort[0].option_list[0])

                    requireView().findViewById<TextView>(R.id.tv_type_4).text = selectTags.sort[0].option_list[0].name

                    // The extra-filters header is only shown when there is at least one extra
                    // group.
                    if (selectTags.filter_more != null && selectTags.filter_more.size > 0) {
                        requireView().findViewById<LinearLayout>(R.id.ll_type_more).visibility = View.VISIBLE
                    } else {
                        requireView().findViewById<LinearLayout>(R.id.ll_type_more).visibility = View.GONE
                    }

                    requireView().findViewById<FrameLayout>(R.id.ll_select).visibility = View.VISIBLE

                }

                // Cleared here so only the very first page-1 response runs the setup above.
                isFirst = false

                // Runs on every page-1 response, so options are re-tagged with their group type
                // after each reload.
                getEntity(selectTags.filter, selectTags.filter_more, selectTags.sort[0])

                // Cleared before checkSelect because the sort branch of checkSelect picks its
                // arrow from this view's selected state rather than from its isOpen argument.
                requireView().findViewById<LinearLayout>(R.id.ll_type_4).isSelected = false
                checkSelect(FILTER_SORT, true)

                // A new filter adapter is built on each page-1 load and bound to the same
                // selectTags, so the panel always reflects the current flags.
                articleFilterAdapter = if (context == null) {
                    null
                } else {
                    ArticleFilterAdapter(context!!, selectTags, checkSelectItemClickListener)

                }

                // The filter panel list is plain vertical, unlike the two-column article list.
                requireView().findViewById<HhzRecyclerView>(R.id.list_filter).layoutManager = LinearLayoutManager(activity)

                requireView().findViewById<HhzRecyclerView>(R.id.list_filter).adapter = articleFilterAdapter


                // Headers are reset and the adapter gets the current selection, so the header rows
                // match the filters used for this load.
                articleListAdapter?.resetHeaders()
                articleListAdapter?.setEntities(isSelectEntity, selectTags)
                // Adds the listener that shows or hides the sticky filter row; this call is
                // reached on each page-1 response.
                requireView().findViewById<HhzRecyclerView>(R.id.rl_list).addOnScrollListener(onScrollListener)
                // Page 1 replaces the list, so old results are dropped before the new ones are
                // appended below.
                mDataList.clear()
                // Scrolls so the last header is at the top, keeping the filter row in place after
                // a reload.
                articleListAdapter?.getHeaderCount()?.let {
                    linearLayoutManager.scrollToPositionWithOffset(it - 1, 0)
                }
            }

            // Every option that reached the request list is now marked committed and selected.
            isSelectEntity.list.forEach { select ->
                select.isCheck = true
                select.isSelect = true
            }

            // Both values are read before appending: is_over goes to the load-more helper, and
            // request_id is stored for the next request.
            val is_over = it.is_over
            val request_id = it.request_id
            this.request_id = request_id
            // New results are appended, so later pages follow earlier ones.
            mDataList.addAll(it.list)
            // A prompt item is only added when the response carries prompt text; it sits between
            // the results and the recommended articles.
            if (!TextUtils.isEmpty(it.prompt_text)) {
                // prompt item placed between the results and the recommended articles
                val contentInfo = ContentInfo()
                // Type 1501 marks this as a prompt row rather than an article; getArticleInfo only
                // looks at type 1 items, so it is skipped by the favourite lookup.
                contentInfo.type = 1501
                contentInfo.group_title = it.prompt_text
                // isEmpty tells the prompt row that this page had no matching results.
                if (it.list == null || it.list.isEmpty()) {
                    contentInfo.isEmpty = true
                }
                mDataList.add(contentInfo)
            }
            // Recommended articles are appended after the results and the optional prompt, on
            // every page.
            mDataList.addAll(it.recommend_article_list)


            articleListAdapter?.setEntities(isSelectEntity, selectTags)
            articleListAdapter?.notifyDataSetChanged()

            // The page is advanced before the helper is told, so the helper receives the number of
            // the next page to fetch.
            mPage++
            loadMorePageHelper.updateLoadState(is_over, mPage)
        }
    }

    private var params: String? = null

    /**
     * Creates the article adapter on mDataList and wires every header, panel and button click. It
     * must run before any response arrives, since initList reads these views and the adapter.
     */
    private fun initView() {
        // The full-screen spinner stays until initList calls loadingComplete.
        requireView().findViewById<HHZLoadingView>(R.id.loading).showLoadingFullScreen()

        requireView().findViewById<FrameLayout>(R.id.ll_select).visibility = View.GONE

        // With no context the adapter stays null and all later adapter calls are skipped by the
        // safe calls.
        articleListAdapter = if (context == null) {
            null
        } else {
            ArticleListAdapter(context!!, mDataList, this, FromAnalysisInfo())
        }



        requireView().findViewById<HhzRecyclerView>(R.id.rl_list).layoutManager = linearLayoutManager

        requireView().findViewById<HhzRecyclerView>(R.id.rl_list).adapter = articleListAdapter

        // This is the first use of the lazy helper, so it is created here with mPage still 1.
        loadMorePageHelper.addScrollListener(requireView().findViewById<HhzRecyclerView>(R.id.rl_list))

        requireView().findViewById<ImageView>(R.id.ivBack).setOnClickListener { activity?.finish() }

        // The icon and the city label both open the host activity's address picker; this cast
        // needs the host to be ShareHouseActivity.
        requireView().findViewById<ImageView>(R.id.ivSelect).setOnClickListener { (activity as ShareHouseActivity).showAddress() }

        requireView().findViewById<TextView>(R.id.tvCity).setOnClickListener {
            (activity as ShareHouseActivity).showAddress()
        }

        requireView().findViewById<ImageView>(R.id.ivSearch).setOnClickListener {
            openSearch()
        }




        // Each header records its group index in openType before toggling, so reset and commit
        // later act on that group.
        requireView().findViewById<LinearLayout>(R.id.ll_type_1).setOnClickListener {
            openType = FILTER_TYPE
            checkTypeFilter(openType)
        }

        requireView().findViewById<LinearLayout>(R.id.ll_type_2).setOnClickListener {
            openType = FILTER_RANGE
            checkTypeFilter(openType)
        }

        requireView().findViewById<LinearLayout>(R.id.ll_type_3).setOnClickListener {
            openType = FILTER_PRICE
            checkTypeFilter(openType)
        }

        requireView().findViewById<LinearLayout>(R.id.ll_type_4).setOnClickListener {
            openType = FILTER_SORT
            checkTypeFilter(openType)
        }

        requireView().findViewById<LinearLayout>(R.id.ll_type_more).setOnClickListener {
            openType = FILTER_MORE
            checkTypeFilter(openType)
        }

        // Tapping the panel area calls closeFilterView, which drops uncommitted choices through
        // changeTypeToNormal.
        requireView().findViewById<LinearLayout>(R.id.rl_filter).setOnClickListener {
            closeFilterView()
        }


        // Commits the pending choices of the open group and reloads from page 1.
        requireView().findViewById<TextView>(R.id.tv_commit).setOnClickListener {
            checkFilter()
        }

        // Reset only clears pending isSelect flags; committed isCheck flags stay until commit. The
        // sort group has no reset branch.
        requireView().findViewById<TextView>(R.id.tv_reset).setOnClickListener {
            //重置

            if (openType == FILTER_TYPE || openType == FILTER_RANGE || openType == FILTER_PRICE) {
                // The group is only cleared if its type still matches the type stored when its
                // panel was opened.
                val type = selectTags.filter[openType].type
                if (TextUtils.equals(type, filterType)) {
                    selectTags.filter[openType].option_list.forEach { option ->
                        option.isSelect = false
                    }
                }

            } else if (openType == FILTER_MORE) {
                // For the extra filters every group is cleared, since they share one panel.
                selectTags.filter_more.forEach {
                    it.option_list.forEach { option ->
                        option.isSelect = false
                    }
                }
            }

            // Redraws the panel so the cleared options show as unselected.
            articleFilterAdapter?.notifyDataSetChanged()

        }


    }

    /**
     * Reuses an existing search fragment when possible. If one is already added it is just shown
     * and the function returns, skipping the analytics call; otherwise a fragment is created if
     * needed and added to flContainer under its class name as tag.
     */
    private fun openSearch() {
        // fragmentManager is asserted non-null here, so this is only called while the fragment is
        // attached.
        val fragmentTransaction = fragmentManager!!.beginTransaction()
        var fragment = getFragmentManager()!!.findFragmentByTag(SearchFragment::class.java.simpleName) as SearchFragment?
        if (fragment != null) {
            // A found fragment that is not added falls through and is added again with the same
            // tag.
            if (fragment.isAdded) {
                fragmentTransaction.show(fragment).commitAllowingStateLoss()
                return
            }
        } else {
            // Created with the arguments 4 and an empty string.
            fragment = SearchFragment.newInstance(4, "")
        }
        // The search-icon click is logged only when the fragment is being added, not when an
        // existing one is shown.
        AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickSearchIcon("ArticleList")

        // Adds and shows in one transaction; commitAllowingStateLoss lets the commit go through
        // even after state has been saved.
        fragment?.let {
            fragmentTransaction.add(R.id.flContainer, it, SearchFragment::class.java.simpleName)
                    .let { fragmentTransaction1 ->
                        fragmentTransaction1.show(it)
                                .commitAllowingStateLoss()
                    }
        }
    }

    /**
     * Shows the sticky filter row when scrolling down and hides it when scrolling up, in each case
     * only when the first fully visible item in the first column sits at the position right after
     * the headers.
     */
    var onScrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            // One slot per span, matching the two columns of linearLayoutManager.
            val s = IntArray(2)
            // dy of zero, as on a layout pass without movement, changes nothing.
            if (dy > 0) {

                // Only the first column's position is compared. For example, with 2 headers the
                // row appears when position 2 is the first fully visible item while scrolling
                // down.
                val first = linearLayoutManager.findFirstCompletelyVisibleItemPositions(s)
                if (first[0] == articleListAdapter?.getHeaderCount()) {
                    requireView().findViewById<FrameLayout>(R.id.ll_select).visibility = View.VISIBLE
                }

            } else if (dy < 0) {

                // The same check scrolling up hides the row, so it toggles at the boundary between
                // the headers and the first item.
                val first = linearLayoutManager.findFirstCompletelyVisibleItemPositions(s)
                if (first[0] == articleListAdapter?.getHeaderCount()) {
                    requireView().findViewById<FrameLayout>(R.id.ll_select).visibility = View.GONE
                }

            }
        }
    }


    /**
     * Throws away uncommitted panel choices by copying each option's committed isCheck back into
     * isSelect. For sort only the first group is restored, matching how sort is used everywhere
     * else.
     */
    private fun changeTypeToNormal() {
        selectTags.filter?.let { filter ->
            filter.forEach {
                it.option_list.forEach { option ->
                    option.isSelect = option.isCheck
                }
            }
        }
        selectTags.filter_more?.let { filter_more ->
            filter_more.forEach {
                it.option_list.forEach { option ->
                    option.isSelect = option.isCheck
                }
            }
        }

        // Only sort[0] is restored, which is the only sort group the panel edits.
        selectTags.sort?.let { sorts ->
            sorts[0].option_list.forEach { sort ->
                sort.isSelect = sort.isCheck
            }
        }
    }

    /**
     * Builds the request list from the pending choices of the open group and reloads. For example,
     * with the list holding a committed sort option and the price panel having p1 selected and p2
     * not, p2 is removed by name, p1 is added, giving two entries; the panel then closes and page
     * 1 is requested.
     */
    private fun checkFilter() {


        // Iterates over a copy because remove changes the list. Entries that were never committed
        // are dropped first.
        val toList = isSelectEntity.list.toList()
        toList.forEach { entity ->
            if (!entity.isCheck) {
                remove(isSelectEntity.list as ArrayList<ArticleSelectEntity>, entity)
            }
        }

        // Only the open group's options are merged in; options of other groups keep whatever state
        // they had in the list.
        if (openType == FILTER_TYPE || openType == FILTER_RANGE || openType == FILTER_PRICE) {



            // openType here is 0 to 2, so it indexes one of the first three filter groups
            // directly.
            val selectList = selectTags.filter[openType]

            // Selected options are appended; unselected ones are removed, along with any entry of
            // the same name.
            selectList.option_list.toList().forEach { entity ->
                if (entity.isSelect){
                    isSelectEntity.list.add(entity)
                } else {
                    remove(isSelectEntity.list as ArrayList<ArticleSelectEntity>, entity)
                }

            }
        } else if (openType == FILTER_SORT) {

            // Sort uses only the first sort group, as in initList and checkHasSort.
            selectTags.sort[0].option_list.toList().forEach { entity ->
                if (entity.isSelect){
                    isSelectEntity.list.add(entity)
                } else {
                    remove(isSelectEntity.list as ArrayList<ArticleSelectEntity>, entity)
                }

            }
        } else if (openType == FILTER_MORE) {
            // All extra groups share one panel, so every one of them is merged.
            selectTags.filter_more.forEach { list ->
                list.option_list.toList().forEach { entity ->
                    if (entity.isSelect){
                        isSelectEntity.list.add(entity)
                    } else {
                        remove(isSelectEntity.list as ArrayList<ArticleSelectEntity>, entity)
                    }

                }
            }

        }

        // The panel is only closed here when at least one option is committed; the reload below
        // runs either way.
        if (isSelectEntity.list.size > 0){
            closeFilterView()
        }

        // Page 1 makes initList clear the list and rebuild the filter adapter when the response
        // arrives.
        mPage = 1

        // The load-more helper is reset as well, so the page it tracks starts over with the
        // filters.
        loadMorePageHelper.reset()

        requireView().findViewById<HHZLoadingView>(R.id.loading).showLoadingFullScreen()

        // Requests page 1 with the new JSON from getList.
        getNewDataByType(mPage)
    }

    /**
     * Removes every entry whose name equals the given option's name, not only the same object, so
     * options with the same name in different groups are removed together.
     */
    private fun remove(select: ArrayList<ArticleSelectEntity>, entity: ArticleSelectEntity) {
        val iterator = select.iterator()
        while (iterator.hasNext()) {

            val next = iterator.next()
            // TextUtils.equals treats two null names as equal.
            if (TextUtils.equals(next.name, entity.name)) {
                iterator.remove()
            }
        }
    }


    /**
     * Filter item clicks without an item tag are ignored. Otherwise the current selection is
     * committed, which reloads from page 1, and then the panel is closed.
     */
    private var checkSelectItemClickListener = View.OnClickListener {
        // The tag marks a real option row; other views in the panel carry no tag and do nothing.
        if (it.getTag(R.id.tag_item) == null) {
            return@OnClickListener
        }
        val entity = it.getTag(R.id.tag_item) as ArticleSelectEntity

        checkFilter()

        closeFilterView()
    }

    /**
     * Toggles one header: tapping the open header closes the panel, tapping another makes it the
     * only selected header, opens the panel in that group's mode and records filterType. The five
     * branches differ only in the header view and the group used.
     */
    private fun checkTypeFilter(openType: Int) {
        if (openType == FILTER_TYPE) {
            // The header's selected state is what tracks whether its panel is open.
            if (requireView().findViewById<LinearLayout>(R.id.ll_type_1).isSelected) {
                //如果已经选中，关闭
                requireView().findViewById<LinearLayout>(R.id.ll_type_1).isSelected = false
                checkSelect(openType, false)
                closeFilterView()
            } else {
                //如果没有选中，打开
                checkSelect(FILTER_TYPE, true)
                // Icons are redrawn before the selected flags are set; for the first three groups
                // and the extras this is fine because their icons follow isOpen.
                checkSelect(FILTER_RANGE, false)
                checkSelect(FILTER_PRICE, false)
                checkSelect(FILTER_SORT, false)
                checkSelect(FILTER_MORE, false)

                requireView().findViewById<LinearLayout>(R.id.ll_type_1).isSelected = true
                requireView().findViewById<LinearLayout>(R.id.ll_type_2).isSelected = false
                requireView().findViewById<LinearLayout>(R.id.ll_type_3).isSelected = false
                requireView().findViewById<LinearLayout>(R.id.ll_type_4).isSelected = false
                requireView().findViewById<LinearLayout>(R.id.ll_type_more).isSelected = false

                openFilterView(openType)
                filterType = selectTags.filter[openType].type
                articleFilterAdapter?.refreshFilterMode(openType)
            }
        } else if (openType == FILTER_RANGE) {
            if (requireView().findViewById<LinearLayout>(R.id.ll_type_2).isSelected) {
                //如果已经选中，关闭
                requireView().findViewById<LinearLayout>(R.id.ll_type_2).isSelected = false
                checkSelect(openType, false)
                closeFilterView()
            } else {
                //如果没有选中，打开
                checkSelect(FILTER_TYPE, false)
                checkSelect(FILTER_RANGE, true)
                checkSelect(FILTER_PRICE, false)
                checkSelect(FILTER_SORT, false)
                checkSelect(FILTER_MORE, false)

                requireView().findViewById<LinearLayout>(R.id.ll_type_1).isSelected = false
                requireView().findViewById<LinearLayout>(R.id.ll_type_2).isSelected = true
                requireView().findViewById<LinearLayout>(R.id.ll_type_3).isSelected = false
                requireView().findViewById<LinearLayout>(R.id.ll_type_4).isSelected = false
                requireView().findViewById<LinearLayout>(R.id.ll_type_more).isSelected = false

                openFilterView(openType)
                filterType = selectTags.filter[openType].type
                articleFilterAdapter?.refreshFilterMode(openType)
            }
        } else if (openType == FILTER_PRICE) {
            if (requireView().findViewById<LinearLayout>(R.id.ll_type_3).isSelected) {
                //如果已经选中，关闭
                requireView().findViewById<LinearLayout>(R.id.ll_type_3).isSelected = false
                checkSelect(openType, false)
                closeFilterView()

            } else {
                //如果没有选中，打开
                checkSelect(FILTER_TYPE, false)
                checkSelect(FILTER_RANGE, false)
                checkSelect(FILTER_PRICE, true)
                checkSelect(FILTER_SORT, false)
                checkSelect(FILTER_MORE, false)

                requireView().findViewById<LinearLayout>(R.id.ll_type_1).isSelected = false
                requireView().findViewById<LinearLayout>(R.id.ll_type_2).isSelected = false
                requireView().findViewById<LinearLayout>(R.id.ll_type_3).isSelected = true
                requireView().findViewById<LinearLayout>(R.id.ll_type_4).isSelected = false
                requireView().findViewById<LinearLayout>(R.id.ll_type_more).isSelected = false

                openFilterView(openType)
                filterType = selectTags.filter[openType].type
                articleFilterAdapter?.refreshFilterMode(openType)
            }
        } else if (openType == FILTER_SORT) {
            // The sort branch sets the selected flags before calling checkSelect, because the sort
            // icon reads ll_type_4's selected state rather than isOpen.
            if (requireView().findViewById<LinearLayout>(R.id.ll_type_4).isSelected) {
                requireView().findViewById<LinearLayout>(R.id.ll_type_4).isSelected = false
                checkSelect(openType, false)
                closeFilterView()

            } else {
                // Clearing the other headers keeps just one panel open at a time.
                requireView().findViewById<LinearLayout>(R.id.ll_type_1).isSelected = false
                requireView().findViewById<LinearLayout>(R.id.ll_type_2).isSelected = false
                requireView().findViewById<LinearLayout>(R.id.ll_type_3).isSelected = false
                requireView().findViewById<LinearLayout>(R.id.ll_type_4).isSelected = true
                requireView().findViewById<LinearLayout>(R.id.ll_type_more).isSelected = false

                checkSelect(FILTER_TYPE, false)
                checkSelect(FILTER_RANGE, false)
                checkSelect(FILTER_PRICE, false)
                checkSelect(FILTER_SORT, true)
                checkSelect(FILTER_MORE, false)


                openFilterView(openType)
                // filterType takes the first sort group's type, the same group checkSelect and
                // checkFilter use.
                filterType = selectTags.sort[0].type
                articleFilterAdapter?.refreshFilterMode(openType)
            }

        } else if (openType == FILTER_MORE) {
            if (requireView().findViewById<LinearLayout>(R.id.ll_type_more).isSelected) {
                //如果已经选中，关闭
                requireView().findViewById<LinearLayout>(R.id.ll_type_more).isSelected = false
                checkSelect(openType, false)
                closeFilterView()

            } else {

                //如果没有选中，打开
                checkSelect(FILTER_TYPE, false)
                checkSelect(FILTER_RANGE, false)
                checkSelect(FILTER_PRICE, false)
                checkSelect(FILTER_SORT, false)
                checkSelect(FILTER_MORE, true)

                requireView().findViewById<LinearLayout>(R.id.ll_type_1).isSelected = false
                requireView().findViewById<LinearLayout>(R.id.ll_type_2).isSelected = false
                requireView().findViewById<LinearLayout>(R.id.ll_type_3).isSelected = false
                requireView().findViewById<LinearLayout>(R.id.ll_type_4).isSelected = false
                requireView().findViewById<LinearLayout>(R.id.ll_type_more).isSelected = true


                openFilterView(openType)
                // The extra groups have no single type, so a fixed marker is stored instead.
                filterType = "more"
                articleFilterAdapter?.refreshFilterMode(openType)
            }
        }


    }

    /**
     * Colours one header and sets its arrow. The header turns blue when any committed option
     * belongs to its group, and the arrow points up when open. The view lists are built in
     * FILTER_* order so type indexes them directly.
     */
    private fun checkSelect(type: Int, isOpen: Boolean) {

        // Views are looked up on every call; the order must stay type, range, price, sort, more to
        // match the FILTER_* values.
        val tvList = arrayListOf<TextView>(
                requireView().findViewById(R.id.tv_type_1),
                requireView().findViewById(R.id.tv_type_2),
                requireView().findViewById(R.id.tv_type_3),
                requireView().findViewById(R.id.tv_type_4),
                requireView().findViewById(R.id.tv_type_more)
        )
        val llList = arrayListOf<LinearLayout>(
                requireView().findViewById(R.id.ll_type_1),
                requireView().findViewById(R.id.ll_type_2),
                requireView().findViewById(R.id.ll_type_3),
                requireView().findViewById(R.id.ll_type_4),
                requireView().findViewById(R.id.ll_type_more)
        )
        val ivList = arrayListOf<ImageView>(
                requireView().findViewById(R.id.iv_type_1),
                requireView().findViewById(R.id.iv_type_2),
                requireView().findViewById(R.id.iv_type_3),
                requireView().findViewById(R.id.iv_type_4),
                requireView().findViewById(R.id.iv_type_more)
        )


        // For the first three groups a header is active when a committed option has that group's
        // type. For example, if filter[1].type equals a committed option's type, the range header
        // shows blue with a down arrow while closed.
        if (type == FILTER_TYPE || type == FILTER_RANGE || type == FILTER_PRICE) {

                // Only isSelectEntity.list is checked, so pending choices that have not been
                // committed do not colour the header.
                val has = isSelectEntity.list.any {
                    checkHasFilter(it.type, type)
                }
                showFilter(type, has, isOpen, tvList, llList, ivList)

        } else if (type == FILTER_MORE) {

                // The extras header is active if a committed option matches the type of any extra
                // group.
                val has = isSelectEntity.list.any {
                    checkHasMore(it.type)
                }
                showFilter(type, has, isOpen, tvList, llList, ivList)

        } else if (type == FILTER_SORT) {

            // The sort header also shows the name of the first committed sort option as its label.
            var has = false

            // The labelled run lets the return leave the forEach after the first match, so the
            // first sort option in the list wins.
            run outLoop@{
                isSelectEntity.list.forEach { sortType ->
                    if (checkHasSort(sortType.type)) {
                        has = true
                        requireView().findViewById<TextView>(R.id.tv_type_4).text = sortType.name
                        return@outLoop
                    }
                }
            }

            // isOpen is not used in the sort branch; the arrow follows ll_type_4's selected state,
            // which callers set before calling.
            if (has) {
                tvList[type].setTextColor(tvList[type].context.resources.getColor(R.color.main_blue_color))
                if (requireView().findViewById<LinearLayout>(R.id.ll_type_4).isSelected) {
                    ivList[type].setBackgroundResource(R.mipmap.icon_devise_filter_up_blue)
                } else {
                    ivList[type].setBackgroundResource(R.mipmap.icon_devise_filter_down_blue)
                }
            } else {
                tvList[type].setTextColor(tvList[type].context.resources.getColor(R.color.all_cont_color))
                if (requireView().findViewById<LinearLayout>(R.id.ll_type_4).isSelected) {
                    ivList[type].setBackgroundResource(R.mipmap.icon_devise_filter_up)
                } else {
                    ivList[type].setBackgroundResource(R.mipmap.icon_devise_filter_down)
                }
            }
        }

    }

    /**
     * Applies the blue or default text colour from has and the up or down arrow from isOpen to the
     * header at index type.
     */
    private fun showFilter(type: Int, has: Boolean, isOpen: Boolean, tvList: ArrayList<TextView>, llList: ArrayList<LinearLayout>, ivList: ArrayList<ImageView>) {
        if (has) {
            tvList[type].setTextColor(tvList[type].context.resources.getColor(R.color.main_blue_color))
            if (isOpen) {
                ivList[type].setBackgroundResource(R.mipmap.icon_devise_filter_up_blue)
            } else {
                ivList[type].setBackgroundResource(R.mipmap.icon_devise_filter_down_blue)
            }

        } else {
            tvList[type].setTextColor(tvList[type].context.resources.getColor(R.color.all_cont_color))
            if (isOpen) {
                ivList[type].setBackgroundResource(R.mipmap.icon_devise_filter_up)
            } else {
                ivList[type].setBackgroundResource(R.mipmap.icon_devise_filter_down)
            }
        }
    }

    /**
     * openType is 0 to 2 here; the group at that index supplies the type to compare.
     */
    private fun checkHasFilter(it: String, openType: Int): Boolean {
        return TextUtils.equals(selectTags.filter[openType].type, it)
    }

    /**
     * Only the first sort group's type counts as a sort.
     */
    private fun checkHasSort(it: String): Boolean {
        return TextUtils.equals(selectTags.sort[0].type, it)
    }

    /**
     * True when any extra group has this type.
     */
    private fun checkHasMore(type: String): Boolean {
        return selectTags.filter_more.find {
            TextUtils.equals(it.type, type)
        } != null
    }

    /**
     * Closes the panel and resets every header icon to its closed arrow, then drops pending
     * choices. Only ll_type_4's selected flag is cleared here.
     */
    private fun closeFilterView() {

        // Cleared first so the sort header's checkSelect draws a down arrow.
        requireView().findViewById<LinearLayout>(R.id.ll_type_4).isSelected = false
        checkSelect(FILTER_TYPE, false)
        checkSelect(FILTER_RANGE, false)
        checkSelect(FILTER_PRICE, false)
        checkSelect(FILTER_SORT, false)
        checkSelect(FILTER_MORE, false)

        // The panel is hidden before the pending flags are rolled back.
        requireView().findViewById<LinearLayout>(R.id.rl_filter).visibility = View.GONE

        // Pending isSelect flags go back to their committed isCheck values, so a closed panel
        // keeps only what was committed.
        changeTypeToNormal()

    }

    /**
     * Shows the panel; the commit and reset row is hidden for the sort group and shown for all
     * others.
     */
    private fun openFilterView(openType: Int) {

        if (openType == FILTER_SORT) {
            requireView().findViewById<LinearLayout>(R.id.llCommit).visibility = View.GONE
        } else {
            requireView().findViewById<LinearLayout>(R.id.llCommit).visibility = View.VISIBLE
        }

        requireView().findViewById<LinearLayout>(R.id.rl_filter).visibility = View.VISIBLE
    }


    override fun onClickAddress(view: View) {
    }

    /**
     * Called from the list's header row. It first scrolls so the last header sits at the top, then
     * either opens the tagged group or closes the panel.
     */
    override fun onClickFilter(filterview: View) {

        val linearLayoutManager = linearLayoutManager

        // Header count minus one is the last header's position; with 3 headers the list scrolls to
        // position 2.
        articleListAdapter?.getHeaderCount()?.let {
            linearLayoutManager.scrollToPositionWithOffset(it - 1, 0)
        }

        // A tag_type of 2 means open a group; any other value closes the panel.
        if (filterview.getTag(R.id.tag_type) as Int == 2) {

            requireView().findViewById<FrameLayout>(R.id.ll_select).visibility = View.VISIBLE


            // tag_item holds the FILTER_* index to open; without it only the sticky row is shown.
            if (filterview.getTag(R.id.tag_item) != null) {
                openType = filterview.getTag(R.id.tag_item) as Int
                checkTypeFilter(filterview.getTag(R.id.tag_item) as Int)
            }

        } else {
            closeFilterView()
        }
    }

    /**
     * Opens only the first banner's link, and only when the banner list is non-empty.
     */
    override fun onClickBanner(view: View) {
        //获取点击的实体
        val articleInfo = view.getTag(R.id.tag_item) as ContentInfo
        val bannerArticleList = articleInfo.banner_list
        if (bannerArticleList.size > 0) {
            LinkRouter.openLink(context, bannerArticleList[0].link, "articleList", fromAnalysisInfo, null)
        }
    }

    /**
     * Builds its own FromAnalysisInfo with the banner's statType as origin and its id as a
     * parameter, logs the click to both analytics services, then opens the link.
     */
    override fun onClickGuide(view: View) {
        val bannerInfo = view.getTag(R.id.tag_item) as ItemBannerInfo

        val fromAnalysisInfo = FromAnalysisInfo()
        fromAnalysisInfo.act_from = bannerInfo.statType

        AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickBanner(bannerInfo.id, bannerInfo.statType)


        fromAnalysisInfo.act_params.put("banner_id", bannerInfo.id)
        ApiProxyFactory.getProxy(GioApi::class.java).logBannerClick(bannerInfo.id, bannerInfo.statSign)

        LinkRouter.openLink(view.context, bannerInfo.link, "", fromAnalysisInfo, null)

    }

    /**
     * A tap may be a like toggle or an article open. toggleLike is tried first; if it handles the
     * view, nothing else happens. Otherwise, the article is tracked and opened, provided it has
     * article_info.
     */
    override fun onClickArticle(view: View) {
        val articleInfo = view.getTag(R.id.tag_recommend_content) as ContentInfo
        val position = view.getTag(R.id.tag_recommend_position) as Int

        // When behaviorViewModel is null the like check is skipped and the tap is treated as an
        // open.
        behaviorViewModel?.let {
            if (toggleLike(it, view, articleInfo, fromAnalysisInfo)) {
                return
            }
        }

        EventTracker.logText("ArticleList")

        val article = articleInfo.article
        // Items without article_info cannot be opened, since the aid comes from it.
        if (article.article_info == null) {
            return
        }
        ApiProxyFactory.getProxy(GioApi::class.java).trackObjectIndexEvent("articlelist_content", article.article_info.aid, "article", position)

        SensorsTracker.trackFeedClick(articleInfo, position)

        RouteNavigator.toArticleDetailFull("articleList", null, article.article_info.aid, fromAnalysisInfo, false, "", -1, article.statSign)

        // The same text event is logged a second time for users whose type is "2".
        if (TextUtils.equals(article.user_info.type, "2")) {
            EventTracker.logText("ArticleList")
        }
    }


    /**
     * Applies a successful favourite to the matching row and then always shows the collect dialog,
     * even when no row matched.
     */
    fun behaviorFav(data: Pair<ApiModel<String>, String>?) {


        val articleInfo = getArticleInfo(data)

        // An index of -1 from getArticleInfo skips the row update. The adapter position adds the
        // header count: with 3 headers, list index 5 becomes position 8.
        if (articleInfo >= 0 && articleInfo < mDataList.size) {
            mDataList[articleInfo].article.article_info.is_favorited = 1
            mDataList[articleInfo].article.counter.favorite++
            articleListAdapter?.notifyItemChanged(articleInfo + (articleListAdapter?.getHeaderCount()!!), Any())
        }

        // The dialog receives the API result and the aid from the pair.
        DialogUtils.showCollectDialog(childFragmentManager, context, data!!.first, data.second, fromAnalysisInfo)

    }

    /**
     * The reverse of behaviorFav: clears the flag and lowers the count on the matching row, with
     * no dialog.
     */
    fun behaviorDisfav(data: Pair<ApiModel<String>, String>?) {

        val articleInfo = getArticleInfo(data)

        if (articleInfo >= 0 && articleInfo < mDataList.size) {
            mDataList[articleInfo].article.article_info.is_favorited = 0
            mDataList[articleInfo].article.counter.favorite--
            articleListAdapter?.notifyItemChanged(articleInfo + (articleListAdapter?.getHeaderCount()!!), Any())

        }

    }


    /**
     * Returns the list index of the first article item whose aid equals the pair's second value,
     * or -1 when none match. Only type 1 items are checked, so prompt and other rows are skipped.
     */
    private fun getArticleInfo(data: Pair<ApiModel<String>, String>?): Int {
        mDataList.forEachIndexed { index, info ->

            if (info.type == 1) {
                // Index into mDataList, not the adapter position; callers add the header count.
                val aid1 = info.article.article_info.aid
                if (TextUtils.equals(aid1, data!!.second)) {
                    return index
                }
            }
        }
        // -1 tells callers to skip the row update.
        return -1
    }

    /**
     * Starts a favourite or unfavourite call depending on the item's current state; the result
     * returns through the LiveData observed in bindViewModel.
     */
    override fun onCollectArticle(view: View) {
        val articleInfo = view.getTag(R.id.tag_recommend_content) as ContentInfo

        val fromAnalysisInfo1 = FromAnalysisInfo()
        val position = view.getTag(R.id.tag_recommend_position) as Int
        val articleInfo1 = articleInfo.article.article_info
        val aid = articleInfo1.aid
        val isFavorited = articleInfo1.is_favorited
        ApiProxyFactory.getProxy(GioApi::class.java).trackObjectClick("decothemedetail_photo_favorite", aid, "article")

        fromAnalysisInfo1.statSign = articleInfo.statSign
        // Items of type 0 are tracked but never toggled.
        if (articleInfo.type != 0) {
            // is_favorited of 0 means not yet favourited, so this adds it; any other value removes
            // it.
            if (isFavorited == 0) {
                behaviorViewModel!!.favourite("2", aid, fromAnalysisInfo1)
            } else {
                behaviorViewModel!!.disFavourite("2", aid, fromAnalysisInfo1)
            }
        }
    }

    /**
     * Returns false when the fragment is detached or no search fragment exists; otherwise hides
     * the keyboard, removes the search fragment and returns true.
     */
    fun closeSearch(): Boolean {
        val fragmentManager = fragmentManager ?: return false
        val fragmentTransaction = getFragmentManager()!!.beginTransaction()
        val fragmentSearch = getFragmentManager()!!.findFragmentByTag(SearchFragment::class.java.simpleName) as SearchFragment?
                ?: return false
        KeyboardUtils.hideKeyboard(activity)
        // Unlike openSearch this uses commit, which throws if state has already been saved.
        fragmentTransaction.remove(fragmentSearch).commit()
        return true
    }

    override fun getFragmentLayout(): Int {
        return R.layout.fragment_share_house
    }

    /**
     * The order matters: initView builds the views and adapter, bindViewModel attaches observers,
     * and refreshAddress then sends the first request.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        articleListItemClickListener = this
        val bundle: Bundle? = arguments
        mSearchEntity = bundle?.getParcelable(FILTER_SEARCH_PARAMS)
        fromAnalysisInfo.act_from = "ArticleList"
        mDataList.clear()
        // The list was just cleared, so the adapter built in initView starts empty.
        initView()
        bindViewModel()
        // Sets the city label and lid, then loads page 1.
        refreshAddress()
    }

    /**
     * Refreshes the panel's first row when a filter refresh event is posted; delivered on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshFilter(refreshFilterEvent: RefreshFilterEvent) {
        articleFilterAdapter?.notifyItemChanged(0)
    }

    /**
     * Registered here and unregistered in onDestroyView, so events are only received while the
     * view exists.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        EventBus.getDefault().register(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Reloads page 1 for the city from the host activity. An empty city name or the all-regions
     * literal sends an empty lid and shows that literal; any other name shows the name and sends
     * its lid.
     */
    fun refreshAddress() {
        mPage = 1
        // Clearing request_id starts a fresh request sequence for the new location.
        request_id = ""
        val linearLayoutManager = linearLayoutManager
        // Scrolls to the top so the reloaded list starts at its first item.
        linearLayoutManager.scrollToPositionWithOffset(0, 0)
        val requestInfo = (activity as ShareHouseActivity?)?.getRequestInfo()

        // A null requestInfo also ends up here, because a null city name counts as empty.
        if (TextUtils.isEmpty(requestInfo?.city_name) || TextUtils.equals("全部地区", requestInfo?.city_name)) {
            requireView().findViewById<TextView>(R.id.tvCity).text = "全部地区"
            lid = ""
        } else {
            requireView().findViewById<TextView>(R.id.tvCity).text = requestInfo?.city_name ?: ""
            lid = requestInfo?.lid
        }

        getNewDataByType(mPage)

    }


    /**
     * createFragment is the way to pass a search entity; onViewCreated reads it back under the
     * same key.
     */
    companion object {
        private const val FILTER_SEARCH_PARAMS = "filter_search_params"

        fun createFragment(searchEntity: ArticleSearchEntity?): ArticleListFragment {
            val bundle = Bundle()
            bundle.putParcelable(FILTER_SEARCH_PARAMS, searchEntity)
            val fragment = ArticleListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

}
