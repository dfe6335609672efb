/*
 * Shows a tabbed page of wiki classifications with a collapsing app bar. onCreate wires the views,
 * subscribes to the view model and then asks it to load the classifications. When a load succeeds,
 * the returned list becomes the tab titles of a ViewPager, and each page selection is reported to
 * analytics with the cached user id. The app bar's offset decides the icon colours, whether the
 * title shows and whether pull-to-refresh is enabled. Refreshing posts Loading to messageLiveData,
 * and the spinner stops when that LiveData later carries Success or Failure.
 */
package com.lorroro.m.ui.brand

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.entity.FromAnalysisInfo
import com.entity.WikiClassify
import com.google.android.material.appbar.AppBarLayout
import com.lorroro.base.livedata.LiveDataCallback
import com.lorroro.base.livedata.LiveDataState
import com.lorroro.base.livedata.StatefulObserver
import com.lorroro.base.widget.AppBarState
import com.lorroro.m.R
import com.lorroro.m.base.BaseActivity
import com.lorroro.m.analysis.AnalyticsService
import com.lorroro.m.analysis.ServiceLocator
import com.lorroro.m.app.JApplication
import com.lorroro.m.router.Router
import com.lorroro.m.ui.brand.adapter.FindCommodityViewPagerAdapter
import com.lorroro.m.ui.brand.viewModel.FindCommodityViewModel
import com.lorroro.m.widget.transition.TransitionHelper

@Route(path = "/wiki/explore")
class FindCommodityActivity : BaseActivity() {

    /**
     * Null until the first successful load; initTabLayout creates a new adapter on every success.
     */
    private var findCommodityViewPagerAdapter: FindCommodityViewPagerAdapter? = null

    /**
     * The first access inflates the layout and also sets it as the content view, so the first
     * binding use in initViews is what attaches the layout.
     */
    val findShopViewBinding by lazy(ViewBindingInflater(this))

    private val findCommodityViewModel by lazy {
        ViewModelProvider(this).get(FindCommodityViewModel::class.java)
    }

    /**
     * Remembers the app bar's last band so the state is reassigned only when the band changes; it
     * starts EXPANDED, which matches an unscrolled bar.
     */
    private var state: AppBarState = AppBarState.EXPANDED

    /**
     * ViewPager positions index straight into list, since the same list serves as the adapter
     * titles and as the classify_id source in onPageSelected.
     */
    private fun initTabLayout(list: ArrayList<WikiClassify>) {
        val supportFragmentManager = supportFragmentManager
        findCommodityViewPagerAdapter = FindCommodityViewPagerAdapter(supportFragmentManager, FromAnalysisInfo())
        findCommodityViewPagerAdapter?.titles = list
        findShopViewBinding.viewPager.apply {
            adapter = findCommodityViewPagerAdapter
        }
        // Runs after the adapter is set so the tabs are built from its pages and titles.
        findShopViewBinding.tabLayout.setupWithViewPager(findShopViewBinding.viewPager)

        findShopViewBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
            ) {
            }

            // Selecting the second tab, for example, reports list[1].classify_id together with the
            // current user id.
            override fun onPageSelected(position: Int) {
                ServiceLocator.getService(AnalyticsService::class.java).trackClassifySelected(
                        JApplication.getInstance().getCurrentUserCache().getUserId(),
                        list[position].classify_id
                )
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    private fun initViews() {
        TransitionHelper.setupTransition(this)
        TransitionHelper.setupTransition(this, findShopViewBinding.titleBar)

        findShopViewBinding.ivBack.setOnClickListener {
            finish()
        }

        findShopViewBinding.ivRight.setOnClickListener {
            Router.openPage("CommodityDetail", 2)
        }
        // The refresh only posts Loading; the indicator is cleared by the messageLiveData observer
        // in bindViewModel.
        findShopViewBinding.bsrLayout.setOnRefreshListener {
            findCommodityViewModel?.messageLiveData?.postValue(LiveDataState.Loading)
        }

        findShopViewBinding.appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                // verticalOffset is 0 when the bar is fully expanded and grows negative as it
                // collapses, so the absolute value is the distance collapsed.
                val offset = Math.abs(verticalOffset)
                // Pull-to-refresh is only allowed while the app bar is fully expanded
                findShopViewBinding.bsrLayout.isEnabled = offset == 0
                // For example, with totalScrollRange 300, offset 0 is expanded, -300 is collapsed
                // and -150 is intermediate, where only state changes and the icons keep the last
                // band's look.
                when {
                    verticalOffset == 0 -> {
                        if (state != AppBarState.EXPANDED) {
                            state = AppBarState.EXPANDED
                        }
                        findShopViewBinding.ivBack.setImageResource(R.drawable.ic_back_grey)
                        findShopViewBinding.ivRight.setImageResource(R.drawable.ic_share_grey)
                        findShopViewBinding.tvTitle.visibility = View.GONE
                    }
                    Math.abs(verticalOffset) >= appBarLayout.totalScrollRange -> {
                        if (state != AppBarState.COLLAPSED) {
                            state = AppBarState.COLLAPSED
                        }
                        findShopViewBinding.tvTitle.visibility = View.VISIBLE
                        findShopViewBinding.ivBack.setImageResource(R.drawable.ic_back_black)
                        findShopViewBinding.ivRight.setImageResource(R.drawable.ic_share_store_black)
                    }
                    else -> {
                        if (state != AppBarState.INTERNEDIATE) {
                            if (state == AppBarState.COLLAPSED) {

                            }
                            state = AppBarState.INTERNEDIATE
                        }
                    }
                }
            }
        })
    }

    fun bindViewModel() {
        // On success the loading view shows content and tabs are built from the list; on failure
        // an error view appears whose click reloads.
        findCommodityViewModel?.classifyState?.observe(this, StatefulObserver(object : LiveDataCallback<ArrayList<WikiClassify>> {
            override fun onBegin(message: String) {
                super.onBegin(message)
            }

            override fun onFailure(message: String, cause: Throwable) {
                findShopViewBinding.loadingView.showError(
                        "", View.OnClickListener {
                    // A successful retry comes back through onSuccess, which runs initTabLayout
                    // again.
                    findCommodityViewModel?.loadWikiClassify()
                })
            }

            override fun onMessage(message: String) {
                super.onMessage(message)
            }

            override fun onStateChanged(state: LiveDataState) {
                super.onStateChanged(state)
            }

            override fun onSuccess(value: ArrayList<WikiClassify>) {
                findShopViewBinding.loadingView.showContent()
                initTabLayout(value)
            }

            override fun onProgress(message: String, progress: Float) {
                super.onProgress(message, progress)
                // Progress events hide the loading indicator after the default handling.
                findShopViewBinding.loadingView.hideLoading()
            }
        }))
        findCommodityViewModel?.messageLiveData?.observe(this, Observer {
            // Only Success or Failure ends the refresh spinner; Loading and any other state leave
            // it running.
            if (it == LiveDataState.Success || it == LiveDataState.Failure) {
                findShopViewBinding.bsrLayout.isRefreshing = false
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Views and observers are set up before the load starts, so the observers are registered
        // before the first result is posted.
        initViews()
        bindViewModel()
        findCommodityViewModel.loadWikiClassify()
        // Identifies the current cached user with the analytics service once for each activity
        // creation.
        var serviceLocator: AnalyticsService = ServiceLocator.getService(AnalyticsService::class.java)
        serviceLocator.identifyUser(
                JApplication.getInstance().getCurrentUserCache().getUserId()
        )
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
