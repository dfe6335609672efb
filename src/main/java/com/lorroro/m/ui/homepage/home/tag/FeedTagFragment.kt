/*
 * Shows a vertical feed of FeedInfo items for one tag tab on the home page, loading them through
 * FeedTagViewModel and passing them to a FeedTagAdapter. onCreate reads the Statistical argument,
 * and onViewCreated starts the observers and the first load. The layout manager, adapter and
 * scroll listener are only built in onFirstUserVisible, so data that arrives earlier waits in
 * mDataList until the adapter is created. mDataList is shared by reference with the adapter: the
 * observer refills it in place and notifies, so the adapter must keep this same list instance. The
 * fragment also posts scroll depth to the activity-scoped HomePageViewModel and reads
 * scroll-to-top requests from it.
 */
package com.lorroro.m.ui.homepage.home.tag

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.jzvd.JZVideoPlayer
import cn.jzvd.JZUtils
import com.entity.FeedDesignerInfo
import com.entity.FeedImgInfo
import com.entity.FeedInfo
import com.entity.FromAnalysisInfo
import com.entity.Statistical
import com.growingio.android.sdk.autoburry.VdsAgent
import com.alvolia.commonui.widget.managerdecoration.WrapContentLinearLayoutManager
import com.lorroro.m.R
import com.lorroro.m.app.JApplication
import com.lorroro.m.base.BaseLazyFragment
import com.lorroro.m.databinding.FragmentTagBinding
import com.lorroro.m.router.DeepLinkRouter
import com.lorroro.m.ui.homepage.home.feedRecommend.FeedRecommendWaterFallFragment1
import com.lorroro.m.ui.homepage.home.research.ResearchViewAdapter1
import com.lorroro.m.ui.homepage.home.tag.viewmodel.FeedTagViewModel
import com.lorroro.m.ui.homepage.viewModel.HomePageViewModel
import com.lorroro.m.ui.publish.video.util.VideoAutoPlayHelper
import com.lorroro.mobile.utils.AppConstants
import com.lorroro.mobile.utils.optimizeRecyclerView

class FeedTagFragment : BaseLazyFragment<FragmentTagBinding>(), ResearchViewAdapter1.ResearchRefreshListener {

    /**
     * The backing list is handed by reference to FeedTagAdapter, and only the feedTagList observer
     * changes its contents.
     */
    private val mDataList: ArrayList<FeedInfo> = ArrayList()
    private var statistical: Statistical? = null
    private var fromAnalysisInfo: FromAnalysisInfo? = null
    /**
     * Scoped to this fragment, so each tag tab gets its own FeedTagViewModel and its own list.
     */
    private val viewModel: FeedTagViewModel by lazy {
        ViewModelProvider(this).get(FeedTagViewModel::class.java)
    }
    /**
     * Shared with the activity, so every home tab posts to the same tabPair and reads the same
     * searchHint.
     */
    private val homePageViewModel: HomePageViewModel by activityViewModels()

    private var videoAutoPlayHelper: VideoAutoPlayHelper? = null
    private var linearLayoutManager: WrapContentLinearLayoutManager? = null

    private var feedsAdapter: FeedTagAdapter? = null

    companion object {

        /**
         * The Statistical stored under PARAM_DATA is read back in onCreate, and its index then
         * identifies this tab in tabPair keys and searchHint matches.
         */
        fun newInstance(statistical: Statistical): FeedTagFragment {
            val fragment = FeedTagFragment()
            val args = Bundle()
            args.putParcelable(FeedRecommendWaterFallFragment1.PARAM_DATA, statistical)
            fragment.arguments = args
            return fragment
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // Any arguments given must carry a Statistical under PARAM_DATA, as newInstance
            // does, or the !! below throws.
            statistical = requireArguments().getParcelable(FeedRecommendWaterFallFragment1.PARAM_DATA)
            fromAnalysisInfo = statistical!!.fromAnalysisInfo
        }
    }

    private fun bindViewModel() {
        // Each emission replaces the whole list. If the adapter does not exist yet, the null-safe
        // notify is skipped and the data is shown once onFirstUserVisible passes mDataList to the
        // new adapter.
        viewModel.feedTagList.observe(viewLifecycleOwner) { feedInfos ->
            mDataList.clear()
            mDataList.addAll(feedInfos)
            feedsAdapter?.notifyDataSetChanged()
        }
    }

    private fun refreshData() {
        viewModel.loadFeedTagList()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The view that holds the players is going away, so saved playback progress is cleared and
        // every JZVideoPlayer is released.
        JZUtils.clearSavedProgress(JApplication.getInstance().appContext, null)
        JZVideoPlayer.releaseAllVideos()
    }

    override fun onFirstUserVisible() {
        linearLayoutManager = WrapContentLinearLayoutManager(activity).apply {
            orientation = RecyclerView.VERTICAL
        }
        viewBinding.rv.layoutManager = linearLayoutManager
        viewBinding.rv.optimizeRecyclerView()
        feedsAdapter = FeedTagAdapter(
            context,
            mDataList,
            picClickListener,
            rankClickListener,
            rankAllClickListener,
            designerClickListener,
            companyClickListener
        )
        viewBinding.rv.adapter = feedsAdapter
        // On every scroll this posts a key of TAB_RECOMMEND plus the tab index, paired with
        // whether the first visible position has reached SHOW_BACK_TOP_POSITION. For example,
        // index "2" gives TAB_RECOMMEND followed by "2". A null statistical appends the text
        // "null".
        viewBinding.rv.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val linearLayoutManager =
                    recyclerView.layoutManager as LinearLayoutManager? ?: return
                val firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
                homePageViewModel.tabPair.postValue(
                    Pair(
                        AppConstants.TAB_RECOMMEND + statistical?.index,
                        firstVisibleItemPosition >= AppConstants.SHOW_BACK_TOP_POSITION
                    )
                )
            }
        })
    }

    override fun onUserVisible() {
    }

    override fun onRefresh() {
        refreshData()
    }

    /**
     * The list always jumps to the top first, and data is reloaded only when isByRestore is true.
     */
    override fun onRefreshHeader(isByRestore: Boolean) {
        linearLayoutManager?.scrollToPositionWithOffset(0, 0)
        if (isByRestore) {
            onRefresh()
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViewModel()
        viewModel.loadFeedTagList()

        // The hint uses the same TAB_RECOMMEND-plus-index form as tabPair. For example,
        // TAB_RECOMMEND followed by "3" scrolls only the tab whose index is "3". The !! below
        // needs statistical to have been set from the arguments.
        homePageViewModel.searchHint.observe(viewLifecycleOwner) { str ->
            if (str.startsWith(AppConstants.TAB_RECOMMEND)) {
                val index = str.substring(AppConstants.TAB_RECOMMEND.length)
                if (index == statistical!!.index) {
                    viewBinding.rv.scrollToPosition(0)
                }
            }
        }
    }

    /**
     * The tapped view carries its FeedImgInfo under R.id.tag_item, and views without that tag are
     * ignored.
     */
    private var picClickListener = View.OnClickListener {
        VdsAgent.lambdaOnClick(it)
        if (it.getTag(R.id.tag_item) != null) {
            val feedImgInfo = it.getTag(R.id.tag_item) as FeedImgInfo
            DeepLinkRouter.routeUrl(context, feedImgInfo.link)
        }
    }
    /**
     * Rank, rank-all and company taps are only passed to VdsAgent and trigger nothing else here.
     */
    private var rankClickListener = View.OnClickListener {
        VdsAgent.lambdaOnClick(it)
    }
    private var rankAllClickListener = View.OnClickListener {
        VdsAgent.lambdaOnClick(it)
    }
    /**
     * A designer item opens its link only when video_info is null, so items with a video do
     * nothing in this handler.
     */
    private var designerClickListener = View.OnClickListener {
        VdsAgent.lambdaOnClick(it)
        if (it.getTag(R.id.tag_item) != null) {
            val info = it.getTag(R.id.tag_item) as FeedDesignerInfo
            if (info.video_info == null) {
                DeepLinkRouter.routeUrl(context, info.link)
            }
        }
    }
    private var companyClickListener = View.OnClickListener {
        VdsAgent.lambdaOnClick(it)
    }
}
