/*
 * Lists a user's houses or featured contents in a two-column grid, loaded page by page through
 * UserLegoViewModel. load sets the page and the loading flag, then asks for the list that the
 * obj_type extra chooses. The legoList observer rebuilds the full list and hands the adapter a
 * fresh copy, while refreshFailed rolls the page back. Scrolling to the end asks for the next
 * page; swipe refresh and the error view start again from page 1.
 */
package com.lorroro.m.ui.userCenter.recommend

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.paging.PagingData
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.entity.ContentInfo
import com.entity.FromAnalysisInfo
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.m.databinding.ActivityUserLegoBinding
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.userCenter.model.viewmodle.UserLegoViewModel
import com.lorroro.m.ui.userCenter.recommend.adapter.UserLegoAdapter
import com.lorroro.m.ui.viewModel.BehaviorViewModel
import com.lorroro.mobile.utils.BehaviorActionHelper

/**
 * Host of UserLegoViewModel and UserLegoAdapter: a user's labelled notes (Creators/LabelNote), the
 * houses of the official collections (/user/legolist, obj_type official_collection_list, sign 2) or,
 * with obj_type featured_content_list, the featured contents (sign 1), as RouteNavigator and the deep
 * links open them with the user's uid; /user/selectedlist opens UserSelectActivity.
 */
@Route(path = "/user/legolist")
class UserLegoActivity : BaseLifyCycleActivity() {

    private val viewBinding by lazy { ActivityUserLegoBinding.inflate(layoutInflater) }
    private val viewModel by viewModels<UserLegoViewModel>()
    private val behaviorViewModel by viewModels<BehaviorViewModel>()
    private val fromAnalysisInfo = FromAnalysisInfo()
    /**
     * All pages loaded so far: page 1 clears it, and later pages append to it.
     */
    private val contents = ArrayList<ContentInfo>()
    /**
     * Set from the last response and stops further page loads once true.
     */
    private var isOver = false
    /**
     * Keeps the scroll listener from asking for a page while one is still on its way.
     */
    private var loading = false
    /**
     * The last page that arrived, put back into viewModel.page when a load fails.
     */
    private var loadedPage = 0
    /**
     * Any other obj_type, or none, loads the collection houses.
     */
    private val isSelected by lazy { intent.getStringExtra("obj_type") == "featured_content_list" }

    private val listAdapter by lazy {
        UserLegoAdapter({ view ->
            val contentInfo = view.getTag(R.id.tag_item) as? ContentInfo ?: return@UserLegoAdapter
            // Videos open the quick view; everything else opens the photo detail, which needs the
            // photo's info.
            if (ContentInfo.isVideo(contentInfo)) {
                RouteNavigator.toVideoQuickView("userLego", contentInfo, fromAnalysisInfo)
            } else {
                RouteNavigator.toPhotoDetailWithStatSign(contentInfo.photo.photo_info.id, contentInfo.photo, false, "userLego",
                        fromAnalysisInfo, contentInfo.statSign)
            }
        }, { view ->
            BehaviorActionHelper.buildActionFromView(behaviorViewModel, view, fromAnalysisInfo)
        }, { false })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        viewModel.userId = intent.getStringExtra("uid")
        viewBinding.viewHead.mainTitleText.text = if (isSelected) "住宅精选" else "合集的住宅"
        viewBinding.viewHead.backIcon.setOnClickListener { finish() }
        viewBinding.rlList.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        viewBinding.rlList.adapter = listAdapter
        viewBinding.rlList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The next page once the end shows, while the last one said there is more.
                if (!recyclerView.canScrollVertically(1) && !isOver && !loading) {
                    // The page is one past the view model's, so after page 3 the next request is
                    // page 4.
                    load(viewModel.page + 1)
                }
            }
        })
        viewBinding.rlSwipeRefresh.setOnRefreshListener { load(1) }
        viewModel.legoList.observe(this) { apiModel ->
            loading = false
            viewBinding.rlSwipeRefresh.isRefreshing = false
            viewBinding.loadingView.loadingComplete()
            if (viewModel.page == 1) {
                contents.clear()
            }
            loadedPage = viewModel.page
            apiModel.data?.list?.let { contents.addAll(it) }
            // A response with no data also counts as the end, so nothing more loads.
            isOver = apiModel.data == null || apiModel.data.is_over == 1
            // A copy is submitted, so later changes to contents leave the adapter's list alone.
            listAdapter.submitData(lifecycle, PagingData.from(ArrayList(contents)))
        }
        viewModel.refreshFailed.observe(this) {
            loading = false
            // If page 3 fails after page 2 loaded, the page goes back to 2, so the next scroll
            // asks for 3 again.
            viewModel.page = loadedPage
            viewBinding.rlSwipeRefresh.isRefreshing = false
            viewBinding.loadingView.showError("加载失败", View.OnClickListener { load(1) })
        }
        viewBinding.loadingView.showLoading()
        load(1)
    }

    private fun load(page: Int) {
        loading = true
        // The observer later reads this page to decide whether to clear the list.
        viewModel.page = page
        if (isSelected) viewModel.getUserSelect() else viewModel.getUserLegoList()
    }
}
