/*
 * Shows a paged, pull-to-refresh list of decoration companies with banners for the city held in
 * the activity-scoped DecorationCompanyViewModel. onViewCreated sets up the views and adapter,
 * subscribes in bindViewModel, then asks for page 1. getNewData sends lid, page and time_seed to
 * the view model, and the companyListLiveData result is appended to the shared list, advances page
 * and stores the new time_seed. A refresh and a city change run the same reset (page 1, loader
 * reset, seed 0, list cleared) before they fetch again. Click listeners read the entity stored
 * under tag_entity on each view and route to user pages, links or web pages.
 */
package com.lorroro.m.ui.decorationCompany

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
import com.lorroro.base.livedata.LiveDataCallback
import com.lorroro.base.livedata.StatefulObserver
import com.lorroro.m.R
import com.lorroro.m.analysis.AnalyticsTracker
import com.lorroro.m.analysis.ServiceLocator
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentDecorationCompanyListBinding
import com.lorroro.m.router.Router
import com.lorroro.m.router.RouterHelper
import com.lorroro.m.stat.StatSignBinder
import com.lorroro.m.ui.account.AccountHub
import com.lorroro.m.ui.decorationCompany.adapter.DecorateCompanyItemAdapter
import com.lorroro.m.ui.decorationCompany.viewModel.DecorationCompanyViewModel
import com.lorroro.m.ui.homepage.HomeCityViewModel
import com.lorroro.m.utils.AnalysisKeys
import com.lorroro.m.widget.LoadMorePageHelper

class DecorateCompanyListFragment : BaseFragment<FragmentDecorationCompanyListBinding>(), SwipeRefreshLayout.OnRefreshListener {

    var isSelectEntity: DesignerSearchEntity? = null
    /**
     * Copied from the selected entity on creation and again after each city change, then sent with
     * every page request.
     */
    var lid = ""
    /**
     * Zero for a first page. After each successful load it takes the server's value, which is
     * passed back with the next request.
     */
    var time_seed = 0
    /**
     * Next page to request. It starts at 1 and goes up by one after each successful load, so after
     * page 1 arrives it holds 2.
     */
    var page = 1
    private var adapter: DecorateCompanyItemAdapter? = null
    /**
     * The adapter gets this same instance, so the list is changed in place and each change is
     * followed by notifyDataSetChanged.
     */
    private var list = mutableListOf<ContentInfo>()


    /**
     * Scoped to the activity so other screens share the same state. activity!! requires the
     * fragment to be attached on first access.
     */
    private val viewModel by lazy { ViewModelProvider(activity!!).get(DecorationCompanyViewModel::class.java) }
    private val homeCityViewModel by lazy { ViewModelProvider(activity!!).get(HomeCityViewModel::class.java) }

    /**
     * doNext receives the page tag last passed to loadFinish and forwards it to getNewData.
     */
    private val loadMorePageHelper by lazy {
        LoadMorePageHelper(object : LoadMorePageHelper.LoadMoreCallback<Int> {
            override fun doNext(nextTag: Int) {
                getNewData(nextTag)
            }
        }, page)
    }

    /**
     * Resets paging state before clearing, so the request for page 1 sends time_seed 0 and starts
     * from an empty list.
     */
    override fun onRefresh() {
        page = 1
        loadMorePageHelper.reset()
        time_seed = 0
        list.clear()
        adapter?.notifyDataSetChanged()
        getNewData(page)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read before the getNewData call at the end of this method, so the first request carries
        // the selected city's lid.
        lid = viewModel.isSelectEntity.lid
        getViewBinding().tvTitle.setOnClickListener {
            // This fragment also observes cityClickLiveData and answers by calling
            // viewModel.notifyRefresh.
            homeCityViewModel.cityClickLiveData.postValue(1)
        }

        getViewBinding().ivBack.setOnClickListener {
            activity?.onBackPressed()
        }

        getViewBinding().refreshView.setOnRefreshListener(this)
        getViewBinding().refreshView.setColorSchemeResources(R.color.theme_color)

        if (viewModel.isSelectEntity.city_name.isNullOrEmpty()) {
            getViewBinding().tvTitle.text = "请选择"
        } else {
            getViewBinding().tvTitle.text = viewModel.isSelectEntity.city_name
        }
        loadMorePageHelper.attachToView(getViewBinding().ivList)
        getViewBinding().ivList.layoutManager = LinearLayoutManager(context)

        // True only when a location exists and its latitude is non-zero.
        val hasLocation = viewModel.location != null && viewModel.location.lat != 0.0 && viewModel.location.lat != 0.0
        adapter = DecorateCompanyItemAdapter(context, hasLocation, list, itemClickListener, mMealClickListener, bannerClickListener, moreClickListener)

        getViewBinding().ivList.adapter = adapter
        // The empty state opens the home page with the current city's lid and name.
        getViewBinding().tvNoResult.setOnClickListener {
            val info = HomePageInfo()
            info.lid = viewModel.isSelectEntity.lid
            info.city_name = viewModel.isSelectEntity.city_name
            ServiceLocator.get(AnalyticsTracker::class.java).trackClick("no_result_designer_click", "decoration_list")
            RouterHelper.toHomePage(this.context, "niceliving", 1, info)
        }

        // Two spans in different colours in one TextView.
        getViewBinding().tvJoin.text = Html.fromHtml("<font color='#999999'>我是装修公司</font> <font color='#36B3B5'>我想入驻</font>")
        getViewBinding().tvJoin.setOnClickListener {
            RouterHelper.toWebPage("", "https://form.example/form/f99d0d06358344898febb2fe9489a435", this.activity, 0)
        }
        bindViewModel()
        getNewData(page)
    }

    /**
     * The tag must hold a non-null HZUserInfo. Any other value makes the cast throw.
     */
    var itemClickListener = View.OnClickListener {
        val info = it.getTag(R.id.tag_entity) as HZUserInfo
        info?.let {
            ServiceLocator.get(AnalyticsTracker::class.java).trackUserClick("decoration_list_homepage", info.uid, AccountHub.UserSession.getInstance().getCurrentUid(), "decoration_list")
            RouterHelper.toUserCenter(info.uid, "decoration_list", "", "", FromAnalysisInfo())
        }
    }

    // The tag holds the link of the clicked package
    private val mMealClickListener by lazy {
        View.OnClickListener {
            val url = it.getTag(R.id.tag_entity) as? String
            if (url != null) {
                RouterHelper.openLink("designerCompanyList", url)
            }
        }
    }

    /**
     * Reports the banner's stat sign before dispatching its link.
     */
    var bannerClickListener = View.OnClickListener {
        val info = it.getTag(R.id.tag_entity) as ItemBannerInfo

        info?.let {
            StatSignBinder.report(info.statSign)
            Router.dispatch(context, info.link, "decoration_list", FromAnalysisInfo(), null)
        }
    }

    /**
     * Opens the web page built from the clicked user's uid.
     */
    private var moreClickListener = View.OnClickListener {
        val info = it.getTag(R.id.tag_entity) as HZUserInfo
        info?.let {
            ServiceLocator.get(AnalyticsTracker::class.java).trackUserClick("decoration_list_package_list", info.uid, AccountHub.UserSession.getInstance().getCurrentUid(), "decoration_list")
            RouterHelper.toWebPage("decoration_list", AnalysisKeys.userPackageUrl(info.uid), activity, 0)
        }
    }

    private fun bindViewModel() {
        // StatefulObserver splits each result into onSuccess or onFailure.
        viewModel.companyListLiveData.observe(viewLifecycleOwner, StatefulObserver(object : LiveDataCallback<DecorateCompanyListInfo> {
            override fun onSuccess(value: DecorateCompanyListInfo) {
                if (getViewBinding().refreshView.isRefreshing) {
                    getViewBinding().refreshView.isRefreshing = false
                }
                // The empty view is decided only on page 1. Later pages are appended without
                // touching it.
                if (page == 1) {
                    if (value.list.isNullOrEmpty()) {
                        getViewBinding().clEmpty.visibility = View.VISIBLE
                    } else {
                        getViewBinding().clEmpty.visibility = View.GONE
                        list.addAll(value.list)
                        adapter?.setBannerList(value.banner_list)
                    }
                } else {
                    list.addAll(value.list)
                    adapter?.setBannerList(value.banner_list)
                }
                adapter?.notifyDataSetChanged()

                // For example, when page 1 succeeds, page becomes 2 and loadFinish gets 2, so the
                // helper's next doNext asks for page 2.
                page++
                time_seed = value.time_seed
                loadMorePageHelper.loadFinish(value.is_over(), page)
            }

            override fun onFailure(msg: String, exception: Throwable) {
                if (getViewBinding().refreshView.isRefreshing) {
                    getViewBinding().refreshView.isRefreshing = false
                }
                // page is left unchanged, so a retry asks for the same page again.
                loadMorePageHelper.loadFailed()
            }

        }))

        // A city chosen through HomeCityViewModel and a search result from the view model both go
        // through the same changeCity reset.
        homeCityViewModel.cityLiveData.observe(viewLifecycleOwner, Observer<DesignerSearchEntity> {
            changeCity(it)
        })

        homeCityViewModel.cityClickLiveData.observe(viewLifecycleOwner, Observer<Int> {
            viewModel.notifyRefresh()

        })

        viewModel.designerSearchLiveData.observe(viewLifecycleOwner, Observer<DesignerSearchEntity> {
            changeCity(it)
        })

    }

    /**
     * The list is cleared even for a null entity. A fetch happens only when an entity is given: it
     * is stored with setDesignerSearch, and then lid is read back from isSelectEntity.
     */
    private fun changeCity(it: DesignerSearchEntity?) {
        page = 1
        loadMorePageHelper.reset()
        time_seed = 0
        list.clear()
        adapter?.notifyDataSetChanged()
        it?.let {
            getViewBinding().tvTitle.text = it.city_name
            viewModel.setDesignerSearch(it)
            lid = viewModel.isSelectEntity.lid
            getNewData(page)
        }
    }

    private fun getNewData(page: Int) {
        // Logs a page view on every request, including refreshes and load-more pages.
        ServiceLocator.get(AnalyticsTracker::class.java).trackPageView("page_decoration_list", viewModel.isSelectEntity.city_name, "decoration_list")
        viewModel.loadCompanyListWithBanner(lid, page, time_seed)
    }

    companion object {
        /**
         * Attaches an empty arguments bundle.
         */
        fun newInstance(): DecorateCompanyListFragment {
            val args = Bundle()
            val fragment = DecorateCompanyListFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
