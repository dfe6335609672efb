/*
 * Drives the home search screen: a text box with debounced suggestion lookup, search history
 * chips, recommended tags and a banner, and a horizontally paged row of ranking cards kept in step
 * with a tab strip. Data arrives through SearchMidViewmodel's LiveData, which bindViewModel routes
 * to the refresh methods and adapters. Every way of starting a search ends in toSearch, which
 * records history and posts a NewKeywordBean to the activity-scoped SearchHomeViewModel for the
 * host to act on. onCreate reads the arguments before onViewCreated runs initData, initView and
 * bindViewModel in that order, because view setup depends on the normalised tab and on the cached
 * history parsed from the arguments. Suggestion state is shared through relaSearch, relaTmpSearch,
 * preSearchId and isFirst, and ranking scroll state through isSelectTab, onScrolled and
 * needToPosition.
 */
package com.lorroro.m.ui.search.fragment

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.Animatable
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.entity.FromAnalysisInfo
import com.entity.MainSearchParams
import com.entity.SearchTag
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import com.alvolia.commonui.widget.managerdecoration.WrapContentLinearLayoutManager
import com.hjq.gson.factory.GsonFactory
import com.lorroro.adapter.MultiViewBindingAdapter
import com.lorroro.adapter.MultiViewBindingProviderFactory
import com.lorroro.analysis.analysis.AnalysisAPI
import com.lorroro.analysis.analysis.AnalysisProxyFactory
import com.lorroro.analysis.analysis.BaseAnalysisUtil
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.GioApi
import com.lorroro.base.base.BaseActivity
import com.lorroro.base.utils.KeyboardUtils
import com.lorroro.base.utils.SpUtils
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.R
import com.lorroro.m.app.JApplication
import com.lorroro.m.base.BaseFragment
import com.lorroro.app.cache.AppConfigCache
import com.lorroro.app.cache.SearchTagCache
import com.lorroro.m.databinding.FragmentHomeSearchBinding
import com.lorroro.m.databinding.ItemSearchMidRankingLayoutABinding
import com.lorroro.m.databinding.ItemSearchMidRankingLayoutBinding
import com.lorroro.m.databinding.ItemSearchMidRankingSubALayoutBinding
import com.lorroro.m.databinding.ItemSearchMidRankingSubLayoutBinding
import com.lorroro.m.event.ListRefreshEvent
import com.lorroro.m.router.LinkRouter
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.common.UserGuideFragment
import com.lorroro.m.ui.search.adapter.HotWordAdapter
import com.lorroro.m.ui.search.adapter.SearchMatchAdapter
import com.lorroro.m.ui.search.entity.BannerBean
import com.lorroro.m.ui.search.entity.MergeInfoBean
import com.lorroro.m.ui.search.entity.NewKeywordBean
import com.lorroro.m.ui.search.entity.RankingInfo
import com.lorroro.m.ui.search.entity.RankingListInfo
import com.lorroro.m.ui.search.entity.SearchContentInfo
import com.lorroro.m.ui.search.viewmodel.SearchHomeViewModel
import com.lorroro.m.ui.search.viewmodel.SearchMidViewmodel
import com.lorroro.mobile.utils.AppConstants
import com.lorroro.m.widget.xtablayout.XTabLayout
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.jakewharton.rxbinding3.widget.textChanges
import com.google.gson.reflect.TypeToken
import analysis.AnalysisReporter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

/**
 * Needs its arguments from createWithTab or createWithHistory, because onCreate calls
 * requireArguments and throws when there is no bundle.
 */
class HomeSearchFragment : BaseFragment<FragmentHomeSearchBinding>() {

    /**
     * Raw tab value from the arguments, before onCreate maps it into tab.
     */
    private var newTab: Int = 0
    /**
     * Normalised tab that is sent with suggestion and recommend-tag loads; initData replaces 0
     * with the cached tab.
     */
    private var tab: Int = 0
    private var shop_id: String = ""
    /**
     * Scoped to this fragment, so history, suggestions and ranking data live as long as the
     * fragment does.
     */
    val searchMidViewModel: SearchMidViewmodel by lazy {
        ViewModelProvider(this).get(SearchMidViewmodel::class.java)
    }
    /**
     * Scoped to the host activity so the keyword posted by toSearch and the cancel state reach
     * whatever else shares it; lazy evaluates once, so the value stays null if it is first read
     * while the fragment is detached.
     */
    private val searchHomeViewModel: SearchHomeViewModel? by lazy {
        if ((activity != null)) {
            val activity: FragmentActivity = requireActivity()
            ViewModelProvider(activity).get(SearchHomeViewModel::class.java)
        } else null
    }
    /**
     * Read from the params argument key; when present, onViewCreated either searches at once or
     * uses its keyword as the hint.
     */
    private var mainSearchParams: MainSearchParams? = null
    /**
     * True while a scroll started by a tab tap is running, so the scroll listener does not move
     * the tab back; it is cleared when the list goes idle.
     */
    var isSelectTab = false
    /**
     * Set when scrollToPosition has to scroll past the visible range, so the next onScrolled
     * callback can line up the target card's left edge.
     */
    var onScrolled = false
    /**
     * Ranking card the tab strip last pointed at; it stays -1 until the first tab tap or user
     * scroll.
     */
    var needToPosition = -1

    /**
     * JSON array of SearchContentInfo passed in by createWithHistory; empty when absent.
     */
    private var searchHistoryItems: String? = null
    /**
     * Id of the suggestion response in use. It is cleared on every text change, reset from each
     * association result, and then sent with clicks and with two-argument toSearch calls.
     */
    private var preSearchId: String = ""
    /**
     * Keyword argument, compared against common suggestions to decide which list is kept in
     * relaTmpSearch.
     */
    private var originKey: String = ""

    /**
     * True when the parsed history is non-empty; the first debounced text emission then shows that
     * history instead of asking for suggestions, and clears this flag.
     */
    private var isFirst = false

    /**
     * Carries trimmed input text into the debounce pipeline set up in initView.
     */
    private val searchObs: PublishSubject<String> = PublishSubject.create()
    /**
     * Backing list of searchMatchAdapter; it is cleared and refilled in place, so the adapter
     * always holds the same reference.
     */
    private val relaSearch = ArrayList<SearchContentInfo>()
    /**
     * Suggestion list kept for restoring. It is filled from the history argument or from the first
     * association result that contains originKey, and serialised when the cancel button is
     * pressed.
     */
    private var relaTmpSearch: ArrayList<SearchContentInfo>? = ArrayList()

    /**
     * Routes suggestion taps by kind; each path hides the keyboard and logs with the current
     * keyword and preSearchId before searching or navigating.
     */
    private val searchMatchAdapter: SearchMatchAdapter by lazy {
        SearchMatchAdapter(activity, relaSearch, object : SearchMatchAdapter.OnItemClickListener {
            override fun onItemClick(key: SearchContentInfo, i: Int) {
                KeyboardUtils.hideSoftInput(activity)
                // Casts the resumed activity to BaseActivity to read its show and record ids, so a
                // BaseActivity must be on top when a suggestion is tapped.
                BaseAnalysisUtil.logClick(
                    key.statSign,
                    (JApplication.getInstance().resumedActivity as BaseActivity).showId,
                    (JApplication.getInstance().resumedActivity as BaseActivity).pageRecordId,
                    "",
                    (JApplication.getInstance().resumedActivity as BaseActivity).localClassName
                )

                // At most one branch runs, checked in the order common, ad, association; an item
                // of none of these kinds is only logged.
                if (key.isCommon) {
                    // A plain suggestion searches its query as if typed, using the current
                    // preSearchId.
                    ApiProxyFactory.create(GioApi::class.java).logSearchPreClick(searchMidViewModel.keyword, key.common_search!!.query, "tag", preSearchId, "a")
                    toSearch(key.common_search!!.query, "writeTag")
                } else if (key.isAdv) {
                    ApiProxyFactory.create(GioApi::class.java).logSearchPreClick(searchMidViewModel.keyword, key.adv_search!!.id
                        .toString(), "ad", preSearchId, "c")
                    // Ad items open their link instead of searching, and pass statSign as JSON in
                    // the analysis info.
                    val info = FromAnalysisInfo()
                    info.act_from = "SearchResult"
                    key.statSign?.let {
                        info.act_params.put("statSign", GsonFactory.getSingletonGson().toJson(key.statSign))
                    }
                    LinkRouter.openLink(context, key.adv_search!!.link, "searchMid", info, null)
                } else if (key.isAssociationCommon) {
                    // Association items also log their list index i, so the top row reports 0.
                    ApiProxyFactory.create(GioApi::class.java).logSearchPreClickIndex(
                            searchMidViewModel.keyword, key.association_search!!.query, "tag",
                            i.toString(), preSearchId, "c")
                    toSearch(key.association_search!!.query, "associate")
                }

            }

            override fun onMoreClick(searchContentInfo: SearchContentInfo) {
                KeyboardUtils.hideSoftInput(activity)
                // Needs a decorate_subject; without one the tap only hides the keyboard.
                val info = searchContentInfo.decorate_subject?:return
                val fromAnalysisInfo = FromAnalysisInfo()
                fromAnalysisInfo.act_from = "SearchResult"
                fromAnalysisInfo.act_params.put("statSign",
                    GsonFactory.getSingletonGson().toJson(searchContentInfo.statSign))
                ApiProxyFactory.create(GioApi::class.java).logSearchPreClick(searchMidViewModel.keyword,
                    info.id.toString(), "decotheme", preSearchId, "b")
                LinkRouter.openLink(context, info.link, "searchMid", fromAnalysisInfo,
                    null)
            }

            override fun onAssociationClick(searchContentInfo: SearchContentInfo) {
                KeyboardUtils.hideSoftInput(activity)
                // Needs a user_search; the user's uid is both logged and used to open their page.
                val info = searchContentInfo.user_search?:return
                val fromAnalysisInfo = FromAnalysisInfo()
                fromAnalysisInfo.act_from = "SearchResult"
                fromAnalysisInfo.act_params.put("statSign",
                    GsonFactory.getSingletonGson().toJson(searchContentInfo.statSign))
                // statSign is attached twice: as JSON in act_params and as the object field here.
                fromAnalysisInfo.statSign = searchContentInfo.statSign
                ApiProxyFactory.create(GioApi::class.java).logSearchPreClick(searchMidViewModel.keyword,
                    info.uid, "user", preSearchId, "b")
                RouteNavigator.toUserCenter(info.uid, "searchMid", null, null, fromAnalysisInfo)
            }
        })
    }

    /**
     * Binds each ranking list to a card. The card width is a fixed share of the screen width, and
     * its margins depend on whether the card is first, last or in between.
     */
    private val rankingAdapter: MultiViewBindingAdapter<RankingListInfo> = MultiViewBindingAdapter(
        MultiViewBindingProviderFactory.create(){ parent, _ ->
            ItemSearchMidRankingLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        },
        { data, position ->
            val binding = this
            // The lambda receiver is the item binding, and its root is cast to
            // RecyclerView.LayoutParams, so it must already carry RecyclerView params.
            val layoutParams = binding.root.layoutParams as RecyclerView.LayoutParams
            // The first card gets 20dp on the left and 6dp on the right, the last card the mirror
            // image, and the others 6dp each. Three cards therefore have 20dp outer edges and 12dp
            // gaps. With a single card, only the first-card margins apply.
            if (position == 0) {
                layoutParams.setMargins(
                    DisplayUtils.dipToPx(context, 20f),
                    0,
                    DisplayUtils.dipToPx(context, 6f),
                    0
                )
            } else if (position == viewBinding.searchHotBrv.adapter?.itemCount?.minus(1)) {
                layoutParams.setMargins(
                    DisplayUtils.dipToPx(context, 6f),
                    0,
                    DisplayUtils.dipToPx(context, 20f),
                    0
                )
            } else {
                layoutParams.setMargins(
                    DisplayUtils.dipToPx(context, 6f),
                    0,
                    DisplayUtils.dipToPx(context, 6f),
                    0
                )
            }
            when (binding) {
                is ItemSearchMidRankingLayoutBinding -> {
                    val b = binding
                    // The width is 229/375 of the screen in integer maths: on a 1080px screen,
                    // 1080 * 229 / 375 = 659px.
                    layoutParams.width = DisplayUtils.getScreenWidth() * 229 / 375
                    b.root.layoutParams = layoutParams

                    b.titleText.text = data.title
                    // Rows are rebuilt on every bind because the card view may be recycled from
                    // another list.
                    b.rankingListLayout.removeAllViews()
                    data.list?.forEachIndexed { subPosition, rankingInfo ->
                        val subViewBinding = ItemSearchMidRankingSubLayoutBinding.inflate(
                            LayoutInflater.from(context), b.rankingListLayout, false
                        )

                        subViewBinding.titleText.text = rankingInfo.name
                        // A row shows the rank image when index_icon is set and the number
                        // subPosition + 1 otherwise, never both.
                        subViewBinding.advImage.visibility =
                            if (TextUtils.isEmpty(rankingInfo.adv_icon)) View.GONE else View.VISIBLE
                        subViewBinding.rankNumImage.visibility =
                            if (TextUtils.isEmpty(rankingInfo.index_icon)) View.GONE else View.VISIBLE
                        subViewBinding.rankNumText.visibility =
                            if (TextUtils.isEmpty(rankingInfo.index_icon)) View.VISIBLE else View.GONE
                        BaseHhzImageLoader.loadImage(subViewBinding.rankNumImage, rankingInfo.index_icon)
                        BaseHhzImageLoader.loadImage(subViewBinding.advImage, rankingInfo.adv_icon)
                        subViewBinding.rankNumText.text = (subPosition + 1).toString()
                        AnalysisReporter.reportViewClick(rankingInfo.statSign, subViewBinding.root)
                        // Rows without a link run a search with the row's own source and request
                        // id; rows with a link open it instead.
                        subViewBinding.root.setOnClickListener {
                            if (TextUtils.isEmpty(rankingInfo.link)) {
                                toSearch(rankingInfo.name, rankingInfo.from, rankingInfo.search_request_id)
                            } else {
                                LinkRouter.openLink(context, rankingInfo.link, "searchMid", null, null)
                            }
                        }

                        b.rankingListLayout.addView(subViewBinding.root)
                    }
                }

                is ItemSearchMidRankingLayoutABinding -> {
                    val b = binding
                    // This layout is wider, 326/375 of the screen: 1080 * 326 / 375 = 938px on a
                    // 1080px screen.
                    layoutParams.width = DisplayUtils.getScreenWidth() * 326 / 375
                    b.root.layoutParams = layoutParams

                    b.rankingListLayout.removeAllViews()

                    data.list?.let {
                        // count is half the size rounded up, and items are added in the order i, i
                        // + count. For 5 items, count is 3 and the order is 0, 3, 1, 4, 2, so each
                        // adjacent pair is item i followed by item i + count.
                        val count = it.size / 2 + it.size % 2
                        for (i in 0 until count) {
                            addSubRankingUI(b, it[i], i, layoutParams)
                            // Guards the odd case where the last pass has no partner: with 5
                            // items, i = 2 would otherwise ask for index 5.
                            if ((i + count)  < it.size) {
                                addSubRankingUI(b, it[i + count], i + count, layoutParams)
                            }
                        }
                    }
                }
            }
        }
    )

    /**
     * Builds one row of the wide ranking card. The rank shown is position + 1, where position is
     * the item's index in the full list, not its order of insertion.
     */
    private fun addSubRankingUI(
        b: ItemSearchMidRankingLayoutABinding,
        data: RankingInfo,
        position: Int,
        layoutParams: RecyclerView.LayoutParams
    ) {
        val subViewBinding = ItemSearchMidRankingSubALayoutBinding.inflate(
            LayoutInflater.from(context), b.rankingListLayout, false
        )
        subViewBinding.titleText.text = data.name
        subViewBinding.advImage.visibility =
            if (TextUtils.isEmpty(data.adv_icon)) View.GONE else View.VISIBLE
        subViewBinding.rankNumText.visibility = View.VISIBLE
        BaseHhzImageLoader.loadImage(subViewBinding.advImage, data.adv_icon)
        subViewBinding.rankNumText.text = (position + 1).toString()

        // The first three ranks each get their own number colour and a darker title colour; from
        // rank 4 on, all rows share one number colour.
        subViewBinding.rankNumText.setTextColor(
            Color.parseColor(
                when (position) {
                    0 -> "#F15656"
                    1 -> "#FF8449"
                    2 -> "#FFC34D"
                    else -> "#B5B5B5"
                }
            )
        )
        subViewBinding.titleText.setTextColor(
            Color.parseColor(
                when (position) {
                    0, 1, 2 -> "#000000"
                    else -> "#333333"
                }
            )
        )

        AnalysisReporter.reportViewClick(data.statSign, subViewBinding.root)
        subViewBinding.root.setOnClickListener {
            if (TextUtils.isEmpty(data.link)) {
                toSearch(data.name, data.from, data.search_request_id)
            } else {
                LinkRouter.openLink(context, data.link, "searchMid", null, null)
            }
        }

        // Each row takes half the card width, so a 938px card gives 469px rows.
        val layoutParams = ViewGroup.MarginLayoutParams(
            layoutParams.width / 2, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        b.rankingListLayout.addView(subViewBinding.root, layoutParams)
    }

    companion object {

        /**
         * Builds arguments for the tab entry point; onCreate normalises the tab later.
         */
        fun createWithTab(
            tab: Int,
            shop_id: String?,
            keyword: String?
        ): HomeSearchFragment {
            val fragment = HomeSearchFragment()
            val bundle = Bundle()
            bundle.putInt("tab", tab)
            bundle.putString("shop_id", shop_id)
            bundle.putString("keyword", keyword)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Builds arguments for reopening with cached suggestions. No tab is stored, so the tab
         * reads as 0 and initData then falls back to the cached tab.
         */
        fun createWithHistory(
            keyword: String?,
            searchHistoryItems: String?,
            searchHistoryPreId: String?
        ): HomeSearchFragment {
            val fragment = HomeSearchFragment()
            val bundle = Bundle()
            bundle.putString("keyword", keyword)
            bundle.putString("search_history_items", searchHistoryItems)
            bundle.putString("search_history_pre_id", searchHistoryPreId)
            fragment.arguments = bundle
            return fragment
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each read has a default, so missing or null keys give 0 or empty strings; only params
        // comes back null when absent.
        newTab = requireArguments().getInt("tab", 0)
        shop_id = requireArguments().getString("shop_id", "")
        mainSearchParams = requireArguments().getParcelable("params")
        searchHistoryItems = requireArguments().getString("search_history_items", "")
        preSearchId = requireArguments().getString("search_history_pre_id", "")
        originKey = requireArguments().getString("keyword", "")


        if (!TextUtils.isEmpty(searchHistoryItems)) {
            // The TypeToken keeps the element type, so Gson builds SearchContentInfo items rather
            // than generic maps.
            val searchContent = object : TypeToken<ArrayList<SearchContentInfo>>() { }
            relaTmpSearch = GsonFactory.getSingletonGson().fromJson(
                searchHistoryItems,
                searchContent.type
            )
            if ((relaTmpSearch?.size ?: 0) > 0) {
                isFirst = true
            }
        }

        // Maps the raw tab: 16 becomes 6; 11, 12 and 13 become 1; any other value is kept.
        tab = when (newTab) {
            16 -> 6
            11,12,13 -> {
                1
            }
            else -> newTab
        }
    }

    /**
     * initData fixes tab before initView picks the hint and loadRecommendTag sends it, and the
     * observers are bound before the loads are requested.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initData()
        initView()

        bindViewModel()
        searchMidViewModel.loadSearchHistory()
        searchMidViewModel.loadRecommendTag(tab.toString())

        // Registered for ListRefreshEvent for the life of the view; onDestroyView unregisters, so
        // a re-created view can register again.
        EventBus.getDefault().register(this)

        // The guide shows on the first visit only: the flag defaults to true and is turned off as
        // soon as the guide is shown.
        if (SpUtils.getBoolean(context, AppConstants.SP_SHOW_SEARCH_GUIDE, true)) {
            viewBinding.ivGuide.setVisibility(View.VISIBLE)
            SpUtils.putBoolean(context, AppConstants.SP_SHOW_SEARCH_GUIDE, false)
        }


        mainSearchParams?.let {
            // immediateSearch 1 searches at once, using select_tab as the type; any other value
            // only puts the keyword in the hint.
            if (it.immediateSearch == 1) {
                toSearch(it.keyword,"" + it.select_tab)
            } else {
                viewBinding.etSearch.hint = "" + it.keyword
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }



    private fun initData() {
        // A tab of 0 means none was given, so the cached tab is used; any other tab is stored as
        // the new cached tab.
        if (tab == 0) {
            tab = SearchTagCache.getInstance().searchTab
        } else {
            SearchTagCache.getInstance().searchTab = tab
        }
    }

    /**
     * Wires every view, the suggestion pipeline and the ranking scroll sync. It runs once per
     * view, and its Rx subscriptions go through addDisposable.
     */
    @SuppressLint("CheckResult")
    private fun initView() {
        //搜索框提示修改
        val appInfo = AppConfigCache.getInstance().appInfo
        val appConfigCache: AppConfigCache = AppConfigCache.getInstance()
        // The hint changes only when the app config has a searchDefault. Tabs 2 and 6 use their
        // own hints; other tabs use a space-prefixed hint, and that space is trimmed wherever the
        // hint is used as a keyword.
        if (appInfo != null && appInfo.searchDefault != null) {
            when (tab) {
                2 -> viewBinding.etSearch.hint = "" + appConfigCache.topHintTag
                6 -> viewBinding.etSearch.hint = "" + appConfigCache.recommendHintTag
                else -> viewBinding.etSearch.hint =
                    " " + appConfigCache.searchHintTag
            }
        }


        // An empty listener still makes the parent clickable, so taps on blank areas are consumed
        // here.
        viewBinding.clParent.setOnClickListener {

        }
        viewBinding.etSearch.clearFocus()
        viewBinding.etSearch.requestFocus()

        viewBinding.etSearch.setOnEditorActionListener(editorActionListener)

        val layoutManager: LinearLayoutManager = WrapContentLinearLayoutManager(
            activity
        )
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        viewBinding.rvSearchMatch.layoutManager = layoutManager
        viewBinding.rvSearchMatch.adapter = searchMatchAdapter
        viewBinding.searchHotBrv.isNestedScrollingEnabled = false

        //自动联想
        val delayTime =
            ((appInfo?.association_delay_time ?: 0.5f) * 1000).toLong()
        // Debounces typing by association_delay_time seconds, with 0.5 when unset. For example,
        // 0.5 gives 500ms, so only a pause at least that long reaches the subscriber.
        addDisposable(searchObs.debounce(
            delayTime,
            TimeUnit.MILLISECONDS
        ).subscribe { s ->
            searchMatchAdapter.setKeyword(s)
            // debounce delivers on a background scheduler, so the one-time history display is
            // posted to the main thread; later emissions ask the view model for suggestions.
            if (isFirst) {
                isFirst = false
                AndroidSchedulers.mainThread().scheduleDirect {
                    // relaTmpSearch is non-null here because isFirst is set only after a non-empty
                    // parse.
                    relaSearch.addAll(relaTmpSearch!!)
                    viewBinding.rvSearchMatch.visibility = View.VISIBLE
                    searchMatchAdapter.notifyDataSetChanged()
                }
            } else {
                searchMidViewModel.loadAssociation(s, tab.toString())
            }
        })
        // textChanges emits the current text on subscribe and again on each edit; every emission
        // drops the old suggestions and preSearchId before any new lookup.
        addDisposable(viewBinding.etSearch.textChanges().subscribe { charSequence ->
            val size = relaSearch.size
            viewBinding.ivGuide.visibility = View.GONE
            relaSearch.clear()
            searchMatchAdapter.notifyItemRangeRemoved(0, size)
            preSearchId = ""

            val content = charSequence.toString().trim { it <= ' ' }
            // Blank input, meaning only characters up to a space, hides the clear button and the
            // list and sends nothing to the debouncer.
            if (!TextUtils.isEmpty(content)) {
                viewBinding.ivClear.visibility = View.VISIBLE
                viewBinding.rvSearchMatch.visibility = View.VISIBLE
                searchObs.onNext(charSequence.toString().trim{ it <= ' ' })
            } else {
                viewBinding.ivClear.visibility = View.GONE
                searchMatchAdapter.notifyDataSetChanged()
                viewBinding.rvSearchMatch.visibility = View.GONE
            }
        })
        viewBinding.searchHotBrv.layoutManager = WrapContentLinearLayoutManager(
            context,
            RecyclerView.HORIZONTAL,
            false
        )
        viewBinding.searchHotBrv.adapter = rankingAdapter

        // Asks for confirmation, then calls updateHistory with an empty keyword and mode 2; the
        // negative button only dismisses.
        viewBinding.ivRemove.setOnClickListener {
            //弹窗
            val alertDialog = AlertDialog.Builder(requireContext(), R.style.HHZAlerDialogStyle).setTitle(R.string.prompt)
                    .setMessage("确认清除全部搜索历史？")
                    .setPositiveButton("确定")
                    { dialog, which ->
                        searchMidViewModel.updateHistory("", 2)
                    }
                    .setNegativeButton("取消")
                    { dialog, which ->
                        dialog.dismiss()
                    }
                    .create()
            alertDialog.show()
            KeyboardUtils.hideSoftInput(activity)
        }
        // Reloads recommended tags for the current tab and spins the refresh icon once.
        viewBinding.tvRefreshHotWord.setOnClickListener {
            searchMidViewModel.loadRecommendTag(tab.toString())

            ApiProxyFactory.create(GioApi::class.java).trackBasicEvent("soWhat_discover_lucky")

            startAnimation()
        }
        viewBinding.ivClear.setOnClickListener { viewBinding.etSearch.setText("") }
        viewBinding.tvSearch.setOnClickListener { clickSearchButton() }

        // Cancel does not search: it hands the retained suggestion list to the activity view model
        // as JSON and sets its loading flag.
        viewBinding.ivCancel.setOnClickListener {
            KeyboardUtils.hideSoftInput(activity)
            searchHomeViewModel?.loading?.postValue(true)
            searchHomeViewModel?.keyword = GsonFactory.getSingletonGson().toJson(relaTmpSearch)
        }

        //设置默认关键字
        if (arguments != null && !TextUtils.isEmpty(requireArguments().getString("keyword"))) {
            // Setting the keyword fires textChanges, which starts the debounced path that shows
            // cached history when isFirst is set.
            viewBinding.etSearch.setText(requireArguments().getString("keyword"))
            viewBinding.etSearch.setSelection(viewBinding.etSearch.text.length)
        } else {
            //模拟进入搜索状态
            viewBinding.etSearch.post {
                // post runs this after layout; it then feeds a down and an up event at the box's
                // position plus 1px, so the field reacts as if tapped.
                val downTime = SystemClock.uptimeMillis()
                val downX: Float = viewBinding.etSearch.x + 1
                val downY: Float = viewBinding.etSearch.y + 1
                val eventDown = MotionEvent.obtain(
                    downTime,
                    downTime,
                    MotionEvent.ACTION_DOWN,
                    downX,
                    downY,
                    0
                )
                val eventUp = MotionEvent.obtain(
                    downTime,
                    SystemClock.uptimeMillis(),
                    MotionEvent.ACTION_UP,
                    downX,
                    downY,
                    0
                )
                viewBinding.etSearch.onTouchEvent(eventDown)
                viewBinding.etSearch.onTouchEvent(eventUp)
                // Events from obtain come from a pool and are recycled once handled.
                eventDown.recycle()
                eventUp.recycle()
            }
        }

        viewBinding.etSearch.requestFocus()
        KeyboardUtils.showSoftInput(context)
        // Snaps the ranking list so that a fling settles with one card centred.
        PagerSnapHelper().attachToRecyclerView(viewBinding.searchHotBrv)
        viewBinding.tlRankingTab.visibility = View.VISIBLE
        // Tab taps scroll the ranking list; a tab index matches an adapter position because tabs
        // and items are built from the same list.
        viewBinding.tlRankingTab.addOnTabSelectedListener(object : XTabLayout.OnTabSelectedListener {
            override fun onTabUnselected(tab: XTabLayout.Tab?) {}
            override fun onTabReselected(tab: XTabLayout.Tab?) {}
            override fun onTabSelected(tab: XTabLayout.Tab?) {
                val position: Int = tab?.position ?: 0
                // Selecting tab 0 before any scroll or tap has set needToPosition causes no
                // scroll.
                if (position == 0 && needToPosition == -1) {
                    return
                }

                isSelectTab = true
                scrollToPosition(position)
            }
        })

        // Keeps the tab strip in step with user scrolling, and finishes the long jumps started by
        // scrollToPosition.
        viewBinding.searchHotBrv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Only user scrolls move the tab, using the first fully visible card; this is
                // skipped during a tab-driven scroll so the scroll does not reselect tabs.
                if (!isSelectTab) {
                    val layoutManager: WrapContentLinearLayoutManager =
                        recyclerView.layoutManager as WrapContentLinearLayoutManager
                    val position: Int = layoutManager.findFirstCompletelyVisibleItemPosition()
                    viewBinding.tlRankingTab.selectTab(viewBinding.tlRankingTab.getTabAt(position))

                    needToPosition = position
                }

                val layoutManager: WrapContentLinearLayoutManager =
                    recyclerView.layoutManager as WrapContentLinearLayoutManager
                val firstVisibleItemPosition: Int = layoutManager.findFirstVisibleItemPosition()
                // After a long jump, the target may now be on screen. Its child index is
                // needToPosition minus the first visible position: target 5 with first visible 4
                // gives child 1, whose left offset is then scrolled away.
                if (onScrolled) {
                    onScrolled = false
                    val index: Int = needToPosition - firstVisibleItemPosition
                    if (index >= 0 && index < recyclerView.childCount) {
                        recyclerView.smoothScrollBy(recyclerView.getChildAt(index).left, 0)
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Idle ends the tab-driven phase, so user scrolls update the tab again.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    isSelectTab = false
                }
            }
        })

        viewBinding.ivGuide.setOnClickListener { view ->
            view.visibility = View.GONE
        }
    }

    /**
     * The keyboard's search key closes a user guide fragment tagged user_guide_tag, if one is
     * found, and then searches; returning true means the editor takes no default action.
     */
    private var editorActionListener: TextView.OnEditorActionListener =
        TextView.OnEditorActionListener { v, actionId, event ->
    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
        if (activity != null) {
            val fragment: Fragment? =
                activity?.supportFragmentManager?.findFragmentByTag("user_guide_tag")
            (fragment as UserGuideFragment?)?.onBackPressed()
            clickSearchButton()
        }
        return@OnEditorActionListener true
    } else {
        return@OnEditorActionListener false
    }
}

    /**
     * Observers use the view lifecycle, so they stop with the view and are added again for a new
     * view.
     */
    @SuppressLint("CheckResult")
    private fun bindViewModel() {
        searchMidViewModel.searchHistoryData.observe(viewLifecycleOwner
        ) { infos -> refreshHistoryTag(infos) }

        searchMidViewModel.associationData.observe(
            viewLifecycleOwner
        ) { associationBean ->
            // 更新搜索联想列表
            val size = relaSearch.size
            // Replaces the whole list: removal is announced for the old size, then a full refresh
            // covers the new items.
            relaSearch.clear()
            searchMatchAdapter.notifyItemRangeRemoved(0, size)
            if (associationBean?.list != null) {
                relaSearch.addAll(associationBean.list!!)
            }
            // A missing response id becomes empty, so later clicks send no stale id.
            preSearchId = associationBean?.pre_search_id ?: ""
            searchMatchAdapter.notifyDataSetChanged()
            // relaTmpSearch is filled only while it is empty, and only from a response whose
            // common suggestions contain the original keyword exactly.
            if (associationBean?.list != null && relaTmpSearch!!.isEmpty()) {
                for (info in associationBean.list!!) {
                    if (info.isCommon && TextUtils.equals(
                            info.common_search!!.query, originKey
                        )
                    ) {
                        relaTmpSearch = associationBean.list
                    }
                }
            }
        }

        searchMidViewModel.mergeInfoData.observe(
            viewLifecycleOwner
        ) { bean ->
            // banner和推荐标签
            refreshHeadView(bean)
        }

        // Adds one tab per ranking list, in the same order as setItems, so tab index and adapter
        // position stay aligned.
        searchMidViewModel.rankingMergeInfoData.observe(
            viewLifecycleOwner
        ) { bean ->
            for (data in bean.list) {
                val tab = viewBinding.tlRankingTab.newTab()
                tab.setText(data.title)
                viewBinding.tlRankingTab.addTab(tab)
            }
            rankingAdapter.setItems(bean.list)
        }
    }

    /**
     * Rebuilds the history chips. The flow shows one line plus a more view; tapping the more view
     * removes it and switches the max line from 1 to -1.
     */
    @SuppressLint("SetTextI18n")
    fun refreshHistoryTag(historys: ArrayList<String>) {
        viewBinding.linSearchHistory.visibility =
            if (historys.size > 0) View.VISIBLE else View.GONE
        viewBinding.searchHistoryFlow.removeAllViews()
        val addItem: View = LayoutInflater.from(viewBinding.searchHotFlow.context)
            .inflate(R.layout.item_history_more_search, null, false)
        viewBinding.searchHistoryFlow.setMoreChildView(addItem)
        viewBinding.searchHistoryFlow.setMaxLine(1)
        addItem.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View) {
                    ApiProxyFactory.create(GioApi::class.java).trackBasicEvent("soWhat_history_showall")
                    viewBinding.searchHistoryFlow.removeView(v)
                    viewBinding.searchHistoryFlow.setMaxLine(-1)
                }
            })
        for (s in historys) {
            val lp = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Blank entries are skipped but still count towards showing the section.
            if (!TextUtils.isEmpty(s)) {
                val view: View = LayoutInflater.from(viewBinding.searchHistoryFlow.context)
                    .inflate(
                        R.layout.item_history_home_search,
                        viewBinding.searchHistoryFlow, false
                    )
                val mTvTag: TextView = view.findViewById(R.id.tvTag)
                // Entries of 10 or more characters show the first 10, trimmed, plus an ellipsis:
                // abcdefghijk shows as abcdefghij... A tap still searches the full trimmed text.
                if (s.length >= 10) {
                    mTvTag.text = s.substring(0, 10).trim { it <= ' ' } + "..."
                } else {
                    mTvTag.text = s
                }
                mTvTag.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        val s: String = s.trim { it <= ' ' }
                        toSearch(s, "history")
                        // Writing the text into the box after the search fires textChanges, which
                        // clears the suggestions and starts a new lookup.
                        viewBinding.etSearch.setText(s)
                        viewBinding.etSearch.setSelection(s.length)

                        ApiProxyFactory.create(GioApi::class.java).logSoWhatHistoryItemClick(s)
                    }
                })
                viewBinding.searchHistoryFlow.addView(view, lp)
            }
        }
    }

    /**
     * The banner shows only when present and the tag row only when the list is non-empty; a null
     * banner or a null list leaves that view as it was.
     */
    private fun refreshHeadView(bean: MergeInfoBean) {
        if (bean.bannerBean != null) {
            viewBinding.searchBannerIv.visibility = View.VISIBLE
            BaseHhzImageLoader.loadImageWithListener(viewBinding.searchBannerIv, bean.bannerBean!!.banner, object : BaseControllerListener<ImageInfo>() {
                override fun onFinalImageSet(id: String, imageInfo: ImageInfo?, animatable: Animatable?) {
                    if (imageInfo == null) {
                        return
                    }
                    // Scales the banner to the screen width minus 20dp on each side, keeping the
                    // aspect ratio. At 1080px and 3x density the width is 960px, so a 750x300
                    // image gets a height of 384px.
                    val width: Float =
                        (DisplayUtils.getScreenWidth() - DisplayUtils.dipToPx(viewBinding.searchBannerIv.context, 20 * 2f)).toFloat()
                    val height: Float = width * imageInfo.height / imageInfo.width
                    viewBinding.searchBannerIv.layoutParams.height = height.toInt()
                    viewBinding.searchBannerIv.layoutParams.width = width.toInt()
                    // Assigning the params back makes the view lay out again with the new size.
                    viewBinding.searchBannerIv.layoutParams = viewBinding.searchBannerIv.layoutParams
                }
            })
            AnalysisReporter.reportViewClick(bean.bannerBean?.statSign, viewBinding.searchBannerIv)
            // On a tap, reports the stat held in the view's tag, logs the banner id or an empty
            // string, then opens the banner link.
            viewBinding.searchBannerIv.setOnClickListener { view ->
                AnalysisReporter.reportStat(view.tag as String)
                ApiProxyFactory.create(GioApi::class.java).logBannerClick(
                    if (TextUtils.isEmpty(
                            bean.bannerBean?.id
                        )
                    ) "" else bean.bannerBean?.id,
                    bean.bannerBean?.statSign
                )

                val analysisInfo = FromAnalysisInfo()
                analysisInfo.act_from = "search_banner"
                LinkRouter.openLink(
                    context,
                    bean.bannerBean?.link,
                    "searchMid",
                    analysisInfo,
                    null
                )
            }
        }
        if (bean.list != null) {
            if (bean.list!!.size > 0) {
                viewBinding.llRecommendSearch.visibility = View.VISIBLE
                refreshHotTag(bean.list)
            } else viewBinding.llRecommendSearch.visibility = View.GONE
        }
    }

    /**
     * Rebuilds the tag chips. Type "0" chips search, and every other type is styled as a link; the
     * SearchTag is stored in the view tag for the click handler.
     */
    @SuppressLint("SetTextI18n")
    fun refreshHotTag(list: ArrayList<SearchTag>?) {
        viewBinding.searchHotFlow.removeAllViews()
        for (tag in list!!) {
            val lp =
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            val view: View = LayoutInflater.from(viewBinding.searchHotFlow.context)
                .inflate(
                    R.layout.item_history_home_search,
                    viewBinding.searchHotFlow, false
                )
            val mTvTag: TextView = view.findViewById(R.id.tvTag)
            mTvTag.setText(tag.name)
            mTvTag.tag = tag
            if ("0" != tag.type) {
                mTvTag.setTextColor(
                    ContextCompat.getColor(
                        mTvTag.context,
                        R.color.main_blue_color
                    )
                )
                mTvTag.setBackgroundResource(R.drawable.bg_f3fbfb_stroke_1fb7b6_corner_90)
            }
            // The stat is reported when the chip is built, not when it is tapped.
            AnalysisReporter.reportStatSignClick(tag.statSign)
            mTvTag.setOnClickListener { view ->
                val itemClick: HotWordAdapter.OnItemClickListener = itemClickListener
                itemClick.onTagClick(view.tag as SearchTag)
            }
            viewBinding.searchHotFlow.addView(view, lp)
        }
    }

    /**
     * Resets any animation on the icon and spins it once about its centre in 300ms.
     */
    private fun startAnimation() {
        val animation = viewBinding.ivRefresh.animation
        animation?.reset()
        val rotateAnimation = RotateAnimation(
            0f,
            360f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        rotateAnimation.repeatMode = Animation.RESTART
        rotateAnimation.duration = 300
        viewBinding.ivRefresh.startAnimation(rotateAnimation)
    }

    /**
     * Handles hot tag and banner taps; a tag of type "0" searches with its own request id, and
     * other types open the tag's link.
     */
    private val itemClickListener: HotWordAdapter.OnItemClickListener =
        object : HotWordAdapter.OnItemClickListener {
            override fun onTagClick(key: SearchTag) {
                viewBinding.ivGuide.visibility = View.GONE
                KeyboardUtils.hideSoftInput(context)
                if ("0" == key.type) {
                    toSearch(key.name, "findRecommendTag", key.search_request_id)
                    ApiProxyFactory.create(GioApi::class.java).trackObjectOnly("banner_clk", key.name)
                } else {
                    AnalysisProxyFactory.create3(AnalysisAPI::class.java).reportSearchLinkText(key.name)
                    val info = FromAnalysisInfo()
                    info.act_from = "search_link"
                    ApiProxyFactory.create(GioApi::class.java).trackObjectTypeAction("banner_clk", key.link, key.statSign)
                    LinkRouter.openLink(context, key.link, "searchMid", info, null)
                }

                AnalysisReporter.reportStat(key.statSign)
            }

            override fun onTagClick(item: BannerBean) {
                // A banner opens its link, as the search banner does.
                val info = FromAnalysisInfo()
                info.act_from = "search_banner"
                LinkRouter.openLink(context, item.link, "searchMid", info, null)
                AnalysisReporter.reportStat(item.statSign)
            }
        }

    /**
     * Uses the current preSearchId, which stays empty after any edit until a suggestion response
     * arrives.
     */
    fun toSearch(keyword: String, type: String) {
        toSearch(keyword, type, preSearchId)
    }

    /**
     * Every search path ends here: it marks that a search happened, records the keyword in history
     * with mode 1, and posts a NewKeywordBean for the host.
     */
    fun toSearch(keyword: String, type: String, searchId: String) {
        SpUtils.putBoolean(context, AppConstants.SP_HAS_SEARCHED, true)
        KeyboardUtils.hideSoftInput(activity)
        searchMidViewModel.updateHistory(keyword, 1)
        val currentStr: String = viewBinding.etSearch.text.toString().trim { it <= ' ' }
        // The suggestion list is attached as JSON only when the box text equals the keyword.
        // Typing sofa and then tapping the history chip lamp sends an empty string, because the
        // box still reads sofa at this point.
        searchHomeViewModel?.newKeyword?.postValue(NewKeywordBean(keyword, type, searchId,
            if (TextUtils.equals(currentStr, keyword)) {
                GsonFactory.getSingletonGson().toJson(relaSearch)
            } else ""
        ))

        viewBinding.ivGuide.visibility = View.GONE
    }

    /**
     * A bus refresh searches the current hint, trimmed, with type default, on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun search(event: ListRefreshEvent?) {
        val trim: String = viewBinding.etSearch.hint.toString().trim { it <= ' ' }
        toSearch(trim, "default")
    }

    /**
     * Typed text wins. An empty box falls back to a non-blank hint, and with neither, a toast asks
     * for input.
     */
    private fun clickSearchButton() {
        KeyboardUtils.hideSoftInput(activity)
        val inputStr: String = viewBinding.etSearch.text?.toString()?.trim { it <= ' ' } ?: ""
        val hint: CharSequence? = viewBinding.etSearch.hint
        if (inputStr.isEmpty()) {
            if (hint != null && !TextUtils.isEmpty(hint.toString().trim { it <= ' ' })) {
                toSearch(
                    hint.toString().trim { it <= ' ' },
                    "default"
                )
            } else {
                ToastUtil.showToastText(context, "请输入搜索内容")
            }
        } else {
            toSearch(inputStr, "writeTag")
        }
    }


    /**
     * Brings a card into view. Targets at or before the first visible card use
     * smoothScrollToPosition. Visible targets are scrolled to 20dp from the left edge, matching
     * the first card's margin. Later targets are scrolled towards, and onScrolled finishes the
     * alignment.
     */
    fun scrollToPosition(needToPosition: Int) {
        this.needToPosition = needToPosition
        val layoutManager: WrapContentLinearLayoutManager =
            viewBinding.searchHotBrv.layoutManager as WrapContentLinearLayoutManager
        val firstVisibleItemPosition: Int = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItemPosition: Int = layoutManager.findLastVisibleItemPosition()
        if (needToPosition <= firstVisibleItemPosition) {
            viewBinding.searchHotBrv.smoothScrollToPosition(needToPosition)
        } else if (needToPosition <= lastVisibleItemPosition) {
            // The child index is relative to the first visible card: target 3 with first visible 2
            // uses child 1.
            val index: Int = viewBinding.searchHotBrv.getChildAt(
                needToPosition - firstVisibleItemPosition
            ).left - DisplayUtils.dipToPx(
                context,
                20f
            )
            viewBinding.searchHotBrv.smoothScrollBy(index, 0)
        } else {
            viewBinding.searchHotBrv.smoothScrollToPosition(needToPosition)
            onScrolled = true
        }
    }

}
