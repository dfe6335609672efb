/*
 * Shows a paged list of search results for one keyword, fetching pages through
 * SpecialHouseViewModel and rendering them from a list the adapter shares. onViewCreated binds the
 * views, builds the adapter, observes the view model's content and error streams, then requests
 * page 1, and the load-more helper asks for later pages on scroll. mPage is the shared state:
 * refresh and a new keyword reset it to 1, each successful response increments it, and both
 * handlers read it to choose between replacing and appending and between a full-screen error and a
 * load-more retry. A search overlay fragment can be added on top and later removed.
 */
package com.lorroro.m.ui.search.searchShareHouse

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.entity.ApiList
import com.entity.ContentInfo
import com.entity.FromAnalysisInfo
import com.entity.SearchSpecialHouseInfo
import com.google.gson.Gson
import com.alvolia.commonui.widget.managerdecoration.WrapContentLinearLayoutManager
import com.hjq.gson.factory.GsonFactory
import com.lorroro.analysis.gio.EventTracker
import com.lorroro.base.utils.KeyboardUtils
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifeCycleSupportFragment
import com.lorroro.m.ui.composition.shareHouse.interf.ICardClickListener
import com.lorroro.m.ui.search.fragment.SearchFragment
import com.lorroro.m.ui.viewModel.SpecialHouseViewModel
import com.lorroro.mobile.utils.observeSafely
import com.lorroro.m.widget.HHZLoadingView
import com.lorroro.m.widget.HhzLoadMorePageHelper
import com.lorroro.m.widget.recyclerview.HhzRecyclerView

class ShareSearchFragment : BaseLifeCycleSupportFragment(), SwipeRefreshLayout.OnRefreshListener {
    var loadMorePageHelper: HhzLoadMorePageHelper<Int>? = null
    var mTvSearch: TextView? = null
    var mIvCancel: ImageView? = null
    var mViewHead: RelativeLayout? = null
    var mLoadingView: HHZLoadingView? = null
    /**
     * The same list instance is handed to the adapter, so it is changed in place and followed by
     * notifyDataSetChanged, never reassigned.
     */
    private val mData: MutableList<ContentInfo> = mutableListOf()
    var mRecyclerView: HhzRecyclerView? = null
    private var linearLayoutManager: WrapContentLinearLayoutManager? = null
    var mRefreshLayout: SwipeRefreshLayout? = null
    private var mAdapter: ShareSearchAdapter? = null
    /**
     * Page number of the next request, starting at 1.
     */
    private var mPage: Int = 1
    private var mSearchInfo: SearchSpecialHouseInfo? = null
    var fromAnalysisInfo: FromAnalysisInfo? = null
    private var mSpecialHouseViewModel: SpecialHouseViewModel? = null
    /**
     * Holds the request_id of the latest response and is sent with every later request, including
     * page 1 after a refresh.
     */
    private var requestId:String = ""

    private val iCardClickListener: ICardClickListener = CardClickTracker()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments or a null parcel fall back to a default SearchSpecialHouseInfo, so
        // later non-null assertions on mSearchInfo hold.
        arguments?.let {
            mSearchInfo = it.getParcelable(ARG_COUNT)
        }
        if (mSearchInfo == null) {
            mSearchInfo = SearchSpecialHouseInfo()
        }
        fromAnalysisInfo = FromAnalysisInfo()
        fromAnalysisInfo = FromAnalysisInfo().apply { act_from = "ArticleList" }
        fromAnalysisInfo?.let {
            it.act_params["tag"] = mSearchInfo?.keyword
        }
    }

    override fun getFragmentLayout(): Int{
        return R.layout.activity_search_guide
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        initView()
        bindViewModel()
        // The helper gets getNewDataByType as its page loader plus the starting page; it needs
        // mRecyclerView, which initView(view) set above.
        loadMorePageHelper = HhzLoadMorePageHelper<Int>({ page -> getNewDataByType(page) }, mPage)
        loadMorePageHelper!!.addScrollListener(mRecyclerView)
        // bindViewModel must run first because getNewDataByType dereferences
        // mSpecialHouseViewModel with a non-null assertion.
        getNewDataByType(mPage)
        mLoadingView!!.showLoading()
    }

    /**
     * Sends the keyword and from as JSON with the page and the last requestId; the other arguments
     * are fixed.
     */
    private fun getNewDataByType(page: Int) {
        val searchInfo: String = toJSONString(mSearchInfo)
        mSpecialHouseViewModel!!.getArticleList(searchInfo,"", "",requestId,1, page, false)
    }

    /**
     * mData is not cleared here; the page 1 response clears it in initResponseData, so old results
     * stay visible until then.
     */
    fun setNewKeyword(keyword: String?, from: String?) {
        mLoadingView!!.showLoading()
        mTvSearch!!.text = keyword
        mSearchInfo!!.keyword = keyword
        mSearchInfo!!.from = from
        mPage = 1
        loadMorePageHelper!!.reset()
        getNewDataByType(mPage)
        // fromAnalysisInfo is the instance the adapter holds, so re-tagging it here updates the
        // adapter's analytics too.
        fromAnalysisInfo!!.act_params.clear()
        fromAnalysisInfo!!.act_params["tag"] = mSearchInfo!!.keyword
    }

    private fun bindViewModel() {
        mSpecialHouseViewModel = ViewModelProvider(this).get(SpecialHouseViewModel::class.java)
        // Stops the refresh spinner and loading state before choosing how to show the failure.
        mSpecialHouseViewModel!!.errorData12.observeSafely(this) { e ->
            mRefreshLayout!!.isRefreshing = false
            mLoadingView!!.loadingComplete()
            // the first page shows an error view with retry, later pages hand the failure to the load-more helper
            if (mPage == 1) {
                val errorMsg = getString(R.string.error_msg)
                // Retry runs onRefresh, which restarts from page 1.
                mLoadingView!!.showError(errorMsg) { this.onRefresh() }
            } else {
                loadMorePageHelper!!.refresh()
            }
        }.onError { }
        mSpecialHouseViewModel!!.contentInfoData.observeSafely(this) { data ->
            mLoadingView!!.loadingComplete()
            initResponseData(data.data)
        }.onError { e -> mSpecialHouseViewModel!!.postErrorTo(e!!, mSpecialHouseViewModel!!.errorData12) }
    }

    /**
     * Example: a page 1 response with 20 items clears mData, adds the 20, raises mPage to 2 and
     * passes is_over and 2 to the helper; the next response then appends.
     */
    private fun initResponseData(data: ApiList<ContentInfo>) {
        mRefreshLayout!!.isRefreshing = false
        if (mPage == 1) {
            mData.clear()
        }
        // A null or empty list leaves mData as it is and, on the first page, shows the empty view instead.
        if (data.list != null && data.list.size > 0) {
            mData.addAll(data.list)
        } else if (mPage == 1) {
            mLoadingView!!.showEmpty(R.mipmap.empty_search, "没有找到你要的，换个词试试吧")
        }
        requestId = data.request_id
        mAdapter!!.notifyDataSetChanged()
        // mPage advances even when the list was empty.
        mPage++
        loadMorePageHelper!!.updateLoadState(data.is_over, mPage)
    }

    private fun initView(view: View) {
        mIvCancel = view.findViewById(R.id.ivCancel)
        mTvSearch = view.findViewById(R.id.tv_search)
        mViewHead = view.findViewById(R.id.view_head)
        mRecyclerView = view.findViewById(R.id.list_guide)
        mRefreshLayout = view.findViewById(R.id.rl_refresh)
        mLoadingView = view.findViewById(R.id.loadingView)
        // Both listeners route through onClick, which switches on the view id.
        view.findViewById<View>(R.id.ivCancel).setOnClickListener { v -> onClick(v) }
        view.findViewById<View>(R.id.tv_search).setOnClickListener { v -> onClick(v) }
    }

    fun onClick(v: View) {
        when (v.id) {
            R.id.ivCancel -> {
                // Cancel closes the whole host activity, not just this fragment.
                requireActivity().finish()
            }
            R.id.tv_search -> {
                openSearch()
            }
        }
    }

    private fun initView() {
        mTvSearch!!.text = mSearchInfo!!.keyword
        mRefreshLayout!!.setOnRefreshListener(this)
        mRefreshLayout!!.setColorSchemeResources(R.color.main_blue_color)
        val context = activity
        linearLayoutManager = WrapContentLinearLayoutManager(context)
        // The adapter receives mData and fromAnalysisInfo by reference, so later changes here show
        // up in it.
        mAdapter = ShareSearchAdapter(context, mData, fromAnalysisInfo!!)
        mAdapter?.setCardClickListener(iCardClickListener)
        mRecyclerView!!.setHasFixedSize(true)
        mRecyclerView!!.layoutManager = linearLayoutManager
        mRecyclerView!!.adapter = mAdapter
    }


    /**
     * Builds a two-key map, e.g. keyword "sofa" and from "home" become
     * {"keyword":"sofa","from":"home"} in HashMap order; info must be non-null, which onCreate
     * ensures.
     */
    private fun toJSONString(info: SearchSpecialHouseInfo?): String {
        val gson: Gson = GsonFactory.getSingletonGson()
        val jsonMap: MutableMap<String, String> = HashMap()
        jsonMap["keyword"] = info!!.keyword
        jsonMap["from"] = info.from
        return gson.toJson(jsonMap)
    }

    /**
     * Also serves as the retry from the error view; it keeps the current keyword and refetches
     * from page 1.
     */
    override fun onRefresh() {
        mPage = 1
        loadMorePageHelper!!.reset()
        getNewDataByType(mPage)
    }


    /**
     * Looks up the overlay by class simple name; an already added instance is only shown again,
     * and otherwise a found or new instance is added into R.id.fl_content.
     */
    fun openSearch() {
        var searchFragment: SearchFragment? = null
        val ft = requireFragmentManager().beginTransaction()
        searchFragment = requireFragmentManager()
            .findFragmentByTag(SearchFragment::class.java.simpleName) as SearchFragment?
        val tag = SearchFragment::class.java.simpleName
        if (searchFragment != null) {
            if (searchFragment.isAdded) {
                ft.show(searchFragment).commitAllowingStateLoss()
                return
            }
        } else {
            searchFragment = SearchFragment.newInstance(mSearchInfo!!.keyword)
        }

        // The page view is tracked only when the overlay is added, not when an existing one is
        // reshown.
        EventTracker.trackPageView(requireActivity(),this,"searchResultArticle",null,"searchMid")
        ft.add(R.id.fl_content, searchFragment!!, tag)
        // commitAllowingStateLoss lets this run after state is saved, at the cost of the
        // transaction being lost on restore.
        ft.show(searchFragment).commitAllowingStateLoss()
    }

    /**
     * Returns true only when an overlay was found and removed, hiding the keyboard first;
     * otherwise false.
     */
    fun closeSearch(): Boolean {
        val fm = fragmentManager
        if (fm != null) {
            val ft = requireFragmentManager().beginTransaction()
            val sf = requireFragmentManager()
                .findFragmentByTag(SearchFragment::class.java.simpleName) as SearchFragment?
            if (sf != null) {
                KeyboardUtils.hideKeyboard(activity)
                ft.remove(sf).commit()
                return true
            }
        }
        return false
    }

    /**
     * Logs "ArticleList" on each card click; the adapter receives it in initView.
     */
    class CardClickTracker : ICardClickListener {
        override fun onCardClick() {
            EventTracker.logText("ArticleList")
        }
    }


    companion object {
        const val SHARE_TAG: String = "ShareSearchFragment"
        const val ARG_COUNT:String = "guide_filtertag"
        /**
         * A null info is stored as is and replaced with a default in onCreate.
         */
        fun newInstance(info: SearchSpecialHouseInfo?): ShareSearchFragment {
            val fragment = ShareSearchFragment()
            val args = Bundle()
            args.putParcelable(ARG_COUNT, info)
            fragment.arguments = args
            return fragment
        }
    }
}
