/*
 * Shows a paged, pull-to-refresh list of decoration companies with banners for the selected city.
 * Requests go out through the activity-scoped DecorationCompanyViewModel in getNewData. Results
 * come back through the companyListData observer, which replaces or extends the shared list,
 * advances page and time_seed, and reports to LoadMorePageHelper, which calls getNewData again for
 * the next page. A city chosen through HomeCityViewModel.selectedCity or designerSearchData resets
 * paging and reloads. Observers use viewLifecycleOwner, so bindViewModel runs from onViewCreated.
 */
package com.lorroro.m.ui.decoration.company

import com.lorroro.m.analysis.ServiceLocator

import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.entity.ContentInfo
import com.entity.DecorateCompanyListInfo
import com.entity.DesignerSearchEntity
import com.entity.FromAnalysisInfo
import com.entity.HZUserInfo
import com.entity.HomePageInfo
import com.entity.ItemBannerInfo
import com.lorroro.base.livedata.StatefulObserver
import com.lorroro.base.livedata.StatefulCallback
import com.lorroro.m.R
import com.lorroro.m.stat.ExposureTracker
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.analysis.AnalyticsEvents
import com.lorroro.m.databinding.FragmentDecorationCompanyListBinding
import com.lorroro.m.router.Router
import com.lorroro.m.router.RouterHelper
import com.lorroro.m.ui.account.SelfUserChecker
import com.lorroro.m.ui.decoration.company.home.DecorationCompanyViewModel
import com.lorroro.m.ui.homepage.HomeCityViewModel
import com.lorroro.m.utils.CommonUtils
import com.lorroro.m.widget.LoadMorePageHelper

class DecorateCompanyListFragment : BaseFragment<FragmentDecorationCompanyListBinding>(), SwipeRefreshLayout.OnRefreshListener {
    /**
     * The adapter is built over the same `list` object, so changing list and then calling
     * notifyDataSetChanged updates the rows.
     */
    private var adapter: DecorateCompanyListAdapter? = null

    /**
     * The server returns a value with each page, and it is sent back with the next request; every
     * paging reset sets it to 0, so a first-page request always carries 0.
     */
    var time_seed = 0

    /**
     * Next page number to request. It starts at 1 and is incremented after each successful load,
     * so after page 1 arrives it is 2.
     */
    var page = 1

    var lid = ""

    /**
     * Both view models are scoped to the activity, so isSelectEntity, location and the city
     * LiveData are shared with anything else using that activity's view models.
     */
    private val viewModel by lazy { ViewModelProvider(requireActivity())[DecorationCompanyViewModel::class.java] }
    private val homeCityViewModel by lazy { ViewModelProvider(requireActivity())[HomeCityViewModel::class.java] }
    private var list: MutableList<ContentInfo> = ArrayList()
    /**
     * Created lazily on first access with the current value of page; onPageLoad forwards the
     * helper's page number straight to getNewData.
     */
    private val loadMorePageHelper by lazy {
        LoadMorePageHelper(object : LoadMorePageHelper.PageLoadListener<Int> {
            override fun onPageLoad(integer: Int) {
                getNewData(integer)
            }
        }, page)
    }



    private fun bindViewModel() {
        viewModel.companyListData.observe(viewLifecycleOwner, StatefulObserver(object : StatefulCallback<DecorateCompanyListInfo> {
            override fun onSuccess(value: DecorateCompanyListInfo) {
                if (viewBinding.refreshView.isRefreshing) viewBinding.refreshView.isRefreshing = false
                // Page 1 replaces the list contents and later pages append. For example, a first
                // page with 10 items leaves list at 10 and page at 2, and the helper receives
                // is_over together with 2.
                if (page == 1) {
                    list.clear()
                    val resultList = value.list
                    // An empty first page shows clEmpty and leaves the list empty, and banners are
                    // not passed to the adapter.
                    if (resultList.isNullOrEmpty()) {
                        viewBinding.clEmpty.visibility = View.VISIBLE
                    } else {
                        viewBinding.clEmpty.visibility = View.GONE
                        list.addAll(value.list)
                        adapter?.setBannerInfos(value.banner_list)
                    }
                } else {
                    // Later pages do not touch clEmpty, so its visibility stays as page 1 set it.
                    list.addAll(value.list)
                    adapter?.setBannerInfos(value.banner_list)
                }
                adapter?.notifyDataSetChanged()
                page++
                time_seed = value.time_seed
                loadMorePageHelper.onPageLoaded(value.is_over, page)
            }

            // On failure, page and time_seed are left unchanged, so the next request asks for the
            // same page again.
            override fun onFailure(message: String, cause: Throwable) {
                if (viewBinding.refreshView.isRefreshing) viewBinding.refreshView.isRefreshing = false
                loadMorePageHelper.onLoadFailed()
            }
        }))
        homeCityViewModel.selectedCity.observe(viewLifecycleOwner, Observer<DesignerSearchEntity> {
            changeCity(it)
        })
        // Clicking the title posts to refreshTrigger, and this observer forwards it to
        // viewModel.triggerRefresh.
        homeCityViewModel.refreshTrigger.observe(viewLifecycleOwner, Observer<Int> {
            viewModel.triggerRefresh()
        })
        viewModel.designerSearchData.observe(viewLifecycleOwner, Observer<DesignerSearchEntity> {
            changeCity(it)
        })
    }


    /**
     * Paging is reset even when entity is null, but a reload happens only for a non-null entity.
     */
    private fun changeCity(entity: DesignerSearchEntity?) {
        page = 1
        loadMorePageHelper.reset()
        time_seed = 0
        entity?.let {
            viewBinding.tvTitle.text = it.city_name
            viewModel.isSelectEntity = it
            // isSelectEntity is assigned first so that lid, read back from it, belongs to the new
            // city.
            lid = viewModel.isSelectEntity.lid
            getNewData(page)
        }
    }

    private fun getNewData(pageNum: Int) {
        // A page-view event is tracked with the current city name on every request, including
        // load-more pages.
        ServiceLocator.get(AnalyticsEvents::class.java).track_page("page_decoration_list", viewModel.isSelectEntity.city_name, "decoration_list")
        viewModel.fetchDecorateCompanyListWithBanner(lid, pageNum, time_seed)
    }

    private fun toHomePage() {
        val builder = HomePageInfo()
        builder.lid = viewModel.isSelectEntity.lid
        builder.city_name = viewModel.isSelectEntity.city_name
        // Opens the home page for the currently selected city, carrying its lid and city_name.
        RouterHelper.openPageWithInfo(context, "niceliving", 1, builder)
    }

    /**
     * Does the same reset as changeCity but keeps the current city and lid.
     */
    override fun onRefresh() {
        if (loadMorePageHelper != null) {
            page = 1
            loadMorePageHelper.reset()
            time_seed = 0
            getNewData(page)
        }
    }

    var isSelectEntity: DesignerSearchEntity? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // lid must be set before getNewData(page) at the end of this method sends the first
        // request.
        lid = viewModel.isSelectEntity.lid

        viewBinding.tvTitle.setOnClickListener {
            homeCityViewModel.refreshTrigger.postValue(1)
        }

        viewBinding.ivBack.setOnClickListener {
            activity?.onBackPressed()
        }
        viewBinding.refreshView.setOnRefreshListener(this)
        viewBinding.refreshView.setColorSchemeResources(R.color.mine_shaft)
        // A fixed placeholder title is shown while the selected entity has no city name.
        if (viewModel.isSelectEntity.city_name.isNullOrEmpty()) {
            viewBinding.tvTitle.text = "请选择"
        } else {
            viewBinding.tvTitle.text = viewModel.isSelectEntity.city_name
        }
        loadMorePageHelper.attachTo(viewBinding.ivList)

        viewBinding.ivList.layoutManager = LinearLayoutManager(context)
        // The map is shown only when a location exists and its lat is not 0.0.
        val showMap = viewModel.location != null && viewModel.location?.lat != 0.0 && viewModel.location?.lat != 0.0
        adapter = DecorateCompanyListAdapter(context, showMap, list, itemClickListener, mMealClickListener, bannerClickListener, moreClickListener,toHomePageListener)
        viewBinding.ivList.adapter = adapter

        viewBinding.tvToHomePage.setOnClickListener {
            ServiceLocator.get(AnalyticsEvents::class.java).track_click("no_result_designer_click", "decoration_list")
            toHomePage()
        }
        viewBinding.tvJoin.text = Html.fromHtml("<font color='#999999'>我是装修公司</font> <font color='#36B3B5'>我想入驻</font>")
        viewBinding.tvJoin.setOnClickListener {
            RouterHelper.openPage("", "https://forms.example/form/company-join", activity, 0)
        }

        // Registers the observers, then loads page 1 for the city already held in
        // viewModel.isSelectEntity.
        bindViewModel()
        getNewData(page)
    }


    /**
     * Reads the clicked view's R.id.data_key tag as an HZUserInfo, tracks the click with the
     * current user's id, and opens that user's home.
     */
    var itemClickListener = View.OnClickListener { v ->
        val userInfo = v.getTag(R.id.data_key) as HZUserInfo
        if (userInfo != null) {
            ServiceLocator.get(AnalyticsEvents::class.java).track_user_click("decoration_list_homepage", userInfo.uid, SelfUserChecker.UserManager.get().userId, "decoration_list")
            RouterHelper.openUserHome(userInfo.uid, "decoration_list", "", "", FromAnalysisInfo())
        }
    }

    /**
     * Acts only when the clicked view's tag is a String, which is passed as the key to the page
     * opened.
     */
    private val mMealClickListener by lazy {
        View.OnClickListener {
            val key = it.getTag(R.id.data_key)
            (key as? String)?.let { key ->
                RouterHelper.openPage("designerCompanyList", key)
            }
        }
    }

    /**
     * Records the banner's statSign exposure before opening its link.
     */
    var bannerClickListener = View.OnClickListener { v ->
        val info = v.getTag(R.id.data_key) as ItemBannerInfo
        if (info != null) {
            ExposureTracker.track(info.statSign)
            Router.openLink(context, info.link, "decoration_list", FromAnalysisInfo(), null)
        }
    }

    /**
     * Tracks the click and opens a page with the user's uid formatted by CommonUtils.formatUid.
     */
    private var moreClickListener = View.OnClickListener { v ->
        val userInfo = v.getTag(R.id.data_key) as HZUserInfo
        if (userInfo != null) {
            ServiceLocator.get(AnalyticsEvents::class.java).track_user_click("decoration_list_package_list", userInfo.uid, SelfUserChecker.UserManager.get().userId, "decoration_list")
            RouterHelper.openPage("decoration_list", CommonUtils.formatUid(userInfo.uid), activity, 0)
        }
    }

    var toHomePageListener = View.OnClickListener{
        toHomePage()
    }


    companion object {
        /**
         * Sets an empty arguments bundle; the fragment reads no arguments here and takes its city
         * from the shared view model.
         */
        fun newInstance(): DecorateCompanyListFragment {
            val args = Bundle()
            val fragment = DecorateCompanyListFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
