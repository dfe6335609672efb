/*
 * Shows one mall category as a title plus a scrollable tab strip over a ViewPager2, with one page
 * per sub-category. When the view is created, it wires listeners and observers, shows a loading
 * state and asks the activity-scoped view model for the category id from the entry params. The
 * loaded category then builds the pager adapter, links the tabs to the pager and opens the tab
 * matching the requested sub-category. A load error shows a retry that repeats the request, and
 * resume and pause report page events.
 */
package com.lorroro.m.ui.trade.mall.categoryList

import android.os.Bundle
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2
import com.entity.MallCategory
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lorroro.account.api.currentUserUid
import com.lorroro.analysis.analysis.AnalysisAPI
import com.lorroro.analysis.analysis.AnalysisProxyFactory
import com.lorroro.base.base.BaseActivity
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentCategoryListBinding
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.mall.categoryList.CategoryListActivity
import com.lorroro.m.ui.trade.mall.viewmodel.CategoryListViewModelNew
import com.lorroro.m.widget.TabLayoutHelper
import analysis.AnalysisReporter
import analysis.PageVisitTracker

class CategoryListFragment : BaseFragment<FragmentCategoryListBinding>() {
    /**
     * Read from the arguments in onCreate; later code dereferences it with !!, so the fragment
     * must be built through newInstance with non-null params.
     */
    private var entryParams: CategoryListActivity.EntryParams? = null
    private var categoryListPagerAdapter: CategoryListPagerAdapter? = null
    private var mallCategory: MallCategory? = null
    /**
     * Scoped to the host activity, so it outlives this fragment's view; observers use
     * viewLifecycleOwner so a recreated view registers fresh ones.
     */
    private val categoryListViewModel: CategoryListViewModelNew by activityViewModels()
    /**
     * Index of the tab to open; it stays 0 when no sub-category is requested or none matches, and
     * is never reset between emissions.
     */
    private var mTargetTab = 0
    private var scrollBehavior: CoordinatorLayout.Behavior<View>? = null
    private var tabLayoutMediator: TabLayoutMediator? = null

    companion object {
        @JvmStatic
        fun newInstance(params: CategoryListActivity.EntryParams?): CategoryListFragment {
            val fragment = CategoryListFragment()
            val args = Bundle()
            // This key must match the one read back in onCreate.
            args.putParcelable("entryParams",params)
            fragment.arguments = args
            return fragment
        }
    }

    private fun bindViewModel() {
        categoryListViewModel.mallCategoryLiveData.observe(viewLifecycleOwner){
            mallCategory = it
            viewBinding.loadAnimationView.loadingComplete()
            viewBinding.tvTitle.text = mallCategory!!.title

            // A sub_category_id of 0 means no tab was requested, and the first matching id wins:
            // with ids [11, 15, 20] and a requested 15, the loop stops at i = 1 and mTargetTab
            // becomes 1.
            if (entryParams!!.sub_category_id!=0){
                for (i in  mallCategory!!.sub_cate.indices){
                    val strategySubCategory = mallCategory!!.sub_cate[i]
                    if (strategySubCategory.id == entryParams!!.sub_category_id){
                        mTargetTab = i
                        break
                    }
                }
            }

            categoryListPagerAdapter = CategoryListPagerAdapter(
                childFragmentManager,
                lifecycle,
                mallCategory!!.sub_cate,
                mallCategory!!.title
            )
            viewBinding.viewPager.adapter = categoryListPagerAdapter
            // The observer can fire again, for example after a retry, so the old mediator is
            // detached before a new one is attached and only one links the tabs and pager.
            tabLayoutMediator?.detach()
            // The empty configuration callback leaves each tab's content to TabLayoutHelper, which
            // runs after attach has created the tabs.
            tabLayoutMediator = TabLayoutMediator(viewBinding.tabLayout, viewBinding.viewPager, { _, _ -> })
            tabLayoutMediator!!.attach()
            TabLayoutHelper.setGoodCategoryTabs(viewBinding.tabLayout,mallCategory!!.sub_cate, onTabClickListener)

            // 预加载所有子页面
            viewBinding.viewPager.offscreenPageLimit = mallCategory!!.sub_cate.size.coerceAtLeast(1)
            // coerceAtLeast(1) in the page limit above exists because ViewPager2 rejects a limit
            // of 0, so an empty sub-category list still yields 1. Page 0 is already shown once the
            // adapter is set, so only other targets are applied.
            if (mTargetTab!=0){
                viewBinding.viewPager.currentItem = mTargetTab
            }
        }
        categoryListViewModel.errorLiveData.observe(viewLifecycleOwner){
            // The retry shows loading again and repeats the request; a success arrives through the
            // category observer above.
            viewBinding.loadAnimationView.showError(getString(R.string.error_msg)) {
                viewBinding.loadAnimationView.showLoading()
                categoryListViewModel.getCategoryList(entryParams!!.category_id)
            }
        }
    }
    /**
     * Expects the clicked tab view's tag to hold its page index as an Int; any other tag makes the
     * cast throw.
     */
    var onTabClickListener = View.OnClickListener { v: View ->
        viewBinding.viewPager.currentItem = v.tag as Int //让viewPage跳转到选定的item
        val categoryGoodsListFragment = categoryListPagerAdapter!!.currentCategoryFragment
        categoryGoodsListFragment?.scrollToTop()
    }

    /**
     * Both branches call reportPageEnter; entering passes the current timestamp in the fourth
     * argument with null in the fifth, and leaving swaps those two.
     */
    private fun setPv( isEnter: Boolean = true) {
        val activity = requireActivity() as BaseActivity
        if (isEnter) {
            AnalysisReporter.reportPageEnter(
                currentUserUid(),
                "classify_list",
                activity.pageRecordId,
                PageVisitTracker.getCurrentTimeStamp(),
                null,
                activity.pre_page,
                activity.pageRecordId,
                activity.showId,
                CategoryListFragment::class.java.simpleName,
                activity.from_c_id,
            )
        } else {
            AnalysisReporter.reportPageEnter(
                currentUserUid(),
                "classify_list",
                activity.pageRecordId,
                null,
                PageVisitTracker.getCurrentTimeStamp(),
                activity.pre_page,
                activity.pageRecordId,
                activity.showId,
                CategoryListFragment::class.java.simpleName,
                activity.from_c_id,
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments entryParams stays null, and the !! in onViewCreated then throws.
        if (arguments != null) {
            val entryParams = requireArguments().getParcelable<CategoryListActivity.EntryParams>("entryParams")
            this.entryParams = entryParams
        }
    }

    override fun onPause() {
        super.onPause()
        setPv(false)
    }

    override fun onResume() {
        super.onResume()
        setPv(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.tabLayout.tabMode =
            TabLayout.MODE_SCROLLABLE //这里如果不设置MODE_SCROLLABLE，tab标签将无法滑动
        bindViewModel()
        setEvent()
        viewBinding.loadAnimationView.showLoading()
        // Runs on every new view, so a recreated view requests the category again.
        categoryListViewModel.getCategoryList(entryParams!!.category_id)
    }


    fun setEvent() {
        // 返回
        viewBinding.ivBack.setOnClickListener { requireActivity().onBackPressed() }
        viewBinding.ivSearch.setOnClickListener {
            RouteNavigator.openSearchTab("GoodsCategoryList",2)
            // The search click is reported whether or not a page fragment exists.
            AnalysisProxyFactory.create(AnalysisAPI::class.java).clickMallSearchGoods()
            // The category click is reported only when a current page fragment exists.
            val fragment = categoryListPagerAdapter?.currentCategoryFragment ?: return@setOnClickListener
            val subId: Int = fragment.subId
            AnalysisProxyFactory.create(AnalysisAPI::class.java).clickSearchIconCategory("CateTab",subId)

        }
        // 切换列表
        viewBinding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Expands the collapsible header with animation, so a newly selected page starts
                // with the header shown.
                viewBinding.ablHead.setExpanded(true, true)
                val categoryGoodsListFragment = categoryListPagerAdapter!!.currentCategoryFragment
                if (categoryGoodsListFragment != null) {
                    // 滚到顶部
                    categoryGoodsListFragment.scrollToTop()
                    // 隐藏筛选弹窗
                    categoryGoodsListFragment.hideFilter()
                }
            }
        })
    }

}
