/*
 * Builds a diary square screen with four parts: a banner carousel, a horizontal list of
 * recommended diary books, tabs of diary stages paged in a ViewPager, and a publish button.
 * onViewCreated registers the LiveData observers, wires the views and sends the first stage,
 * banner and recommendation requests. Each response arrives through bindViewModel, which stops the
 * pull-to-refresh spinner and hands the data to initTab, initBanner or the recommend adapter. A
 * recommended book remembers its row in mDiaryPosition when clicked, and onActivityResult uses
 * that index to update the row's watched badge after the detail screen returns.
 */
package com.lorroro.m.decorationTask

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.entity.DecorationDiaryBookInfo
import com.entity.DiaryInfo
import com.entity.FromAnalysisInfo
import com.entity.HZUserInfo
import com.entity.ItemBannerInfo
import com.entity.Rows
import com.entity.UserDiaryBook
import com.google.android.material.appbar.AppBarLayout
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.account.api.currentUserInfo
import com.lorroro.adapter.MultiTypeViewBindingProviderSet
import com.lorroro.adapter.MultiViewBindingAdapter
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.GioApi
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.base.ViewBindingProvider
import com.lorroro.m.databinding.FragmentDiarySquareBinding
import com.lorroro.m.databinding.ItemDecorationDiaryListBinding
import com.lorroro.m.decorationTask.viewModel.DiarySquareEventViewModel
import com.lorroro.m.decorationTask.viewModel.DiarySquareViewModel
import com.lorroro.m.router.LinkRouter
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.publish.note.EntryParams
import com.lorroro.m.ui.viewModel.BannerViewModel
import com.lorroro.m.widget.carousel.initSimpleCarouselView
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import kotlin.math.abs
import analysis.AnalysisReporter

@SuppressLint("SetTextI18n")
class DiarySquareFragment : BaseFragment<FragmentDiarySquareBinding>(), SwipeRefreshLayout.OnRefreshListener {
    private val mTabList: MutableList<DiaryInfo> = ArrayList()
    /**
     * Activity-scoped, so it is shared with the host activity, while mDiaryEventViewModel below is
     * created per fragment.
     */
    private val mDiaryViewModel: DiarySquareViewModel by activityViewModels()
    private val mDiaryEventViewModel: DiarySquareEventViewModel by viewModels()
    private val mBannerViewModel: BannerViewModel by activityViewModels()
    private var mFromAnalysisInfo: FromAnalysisInfo = FromAnalysisInfo().apply {
        act_from = "diary_square"
    }
    /**
     * This is the recommendation page number, starting at 1 and raised by every refresh click
     * that sends a request.
     */
    private var recommendDiaryPage = 1
    /**
     * Makes the carousel click handler be installed only on the first non-empty banner response;
     * later responses only replace the data.
     */
    private var mHasInitBanner = false

    /**
     * Adapter index of the last clicked recommended book, written by the row click handler and
     * read in onActivityResult to find the row to update.
     */
    var mDiaryPosition = 0

    /**
     * The observers use viewLifecycleOwner, so they stop when the view is destroyed. Whichever of
     * the three responses arrives first turns off the refresh spinner.
     */
    private fun bindViewModel() {
        mDiaryViewModel.diaryList.observe(viewLifecycleOwner) {
            viewBinding.swipeLayout.isRefreshing = false
            initTab(it.data.list)
        }
        mDiaryViewModel.recommendList.observe(viewLifecycleOwner) {
            viewBinding.swipeLayout.isRefreshing = false
            setDiaryRecommendList(it.data)
        }
        mBannerViewModel.bannerData.observe(viewLifecycleOwner) {
            viewBinding.swipeLayout.isRefreshing = false
            val data = it.data
            // The server time is read as seconds, so time 5 gives a 5000 ms interval, and time 0
            // keeps the 3000 ms default.
            var duration = 3000L
            if (data.time != 0L) {
                duration = data.time * 1000
            }
            initBanner(data.banner_list, duration)
        }
    }

    private fun initBanner(bannerList: List<ItemBannerInfo>?, duration: Long) {
        // An empty or null list returns early and leaves the banner as it was, which is GONE until
        // some data has arrived.
        if (bannerList.isNullOrEmpty()) {
            return
        }
        viewBinding.adBanner.apply {
            if (!mHasInitBanner) {
                initSimpleCarouselView(this) { view ->
                    val info = view.getTag(R.id.tag_item) as? ItemBannerInfo
                    info?.let {
                        LinkRouter.openLink(this@DiarySquareFragment.context, it.link, "diary_square", mFromAnalysisInfo, null)
                    }
                }
            }
            mHasInitBanner = true

            visibility = View.VISIBLE
            setData(bannerList, duration)
        }
    }

    /**
     * mTabList is always replaced, but the pager adapter is only rebuilt for a non-empty list. The
     * first tab is tracked here because the page listener does not report the page shown at start.
     */
    private fun initTab(list: MutableList<DiaryInfo>) {
        mTabList.clear()
        mTabList.addAll(list)
        if (list.isNotEmpty()) {
            viewBinding.vpContainer.adapter = DiarySquareAdapter(childFragmentManager, list, mFromAnalysisInfo)
            viewBinding.tabLayout.setupWithViewPager(viewBinding.vpContainer)
            ApiProxyFactory.getProxy(GioApi::class.java).trackTabPageEvent("diary_stage", mTabList[0].stage_name, "diary_square")
        }
    }

    private fun setDiaryRecommendList(diaryBookInfoRows: Rows<DecorationDiaryBookInfo>) {
        mRecommendAdapter.setItems(diaryBookInfoRows.list)
    }

    /**
     * Marks the book at mDiaryPosition as watched or not from the returned extra, which defaults
     * to HAS_NOT_WATCH_DIARY_BOOK when missing, and notifies that row without a payload.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == REQUEST_DIARY_DETAIL && data != null) {
            val isWatched = data.getIntExtra("isWatched", UserDiaryBook.HAS_NOT_WATCH_DIARY_BOOK)
            val diaryBookInfo = mRecommendAdapter.getItems()?.get(mDiaryPosition)
            diaryBookInfo?.dec_diarybook_info?.isWatched = isWatched
            mRecommendAdapter.notifyItemChanged(mDiaryPosition)
        }
    }

    /**
     * Built lazily on first use, which happens when onViewCreated attaches it to
     * brvRecommendDiary. The second lambda binds a whole row and payloadBinder handles partial
     * updates.
     */
    private val mRecommendAdapter: MultiViewBindingAdapter<DecorationDiaryBookInfo> by lazy {
        MultiViewBindingAdapter<DecorationDiaryBookInfo>(
                MultiTypeViewBindingProviderSet(
                        ViewBindingProvider { viewGroup, _ ->
                            ItemDecorationDiaryListBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
                        }
                ),
                { info, index -> val vb = this
                    (vb as? ItemDecorationDiaryListBinding)?.let { binding ->
                        AnalysisReporter.reportViewClick(info.statSign, binding.root)
                        BaseHhzImageLoader.loadImage(binding.ivAvatar, info.user_info?.avatar)
                        // Nickname plus a fixed suffix; a null user or nick makes the text start
                        // with "null".
                        binding.tvName.text = info.user_info?.nick + "的装修日记本"
                        // Shows the diary count and the last stage name from the diary book info.
                        binding.tvTitle.text = info.dec_diarybook_info?.num.toString() + "篇日记 | 已更新至${info.dec_diarybook_info?.lastStageName}"
                        binding.tvIsSubscribe.visibility = if (info.dec_diarybook_info?.isWatched == 1) View.VISIBLE else View.GONE
                        val covers = info.dec_diarybook_info?.coverImg
                        // The cover container is cleared first, so the child index inside the loop
                        // matches the image that was just inflated.
                        binding.llPics.removeAllViews()
                        covers?.let {
                            when {
                                it.isEmpty() -> {
                                    // An empty cover list still inflates one image slot with no
                                    // image loaded. A null list leaves the container empty.
                                    LayoutInflater.from(context).inflate(R.layout.item_corner2_image, binding.llPics, true)
                                }
                                else -> {
                                    // At most three cover images, spaced except for the last one
                                    for (i in 0 until Math.min(3, it.size)) {
                                        // With attachToRoot true, inflate returns llPics itself,
                                        // so getChildAt(i) is the i-th inflated cover; the cast
                                        // expects item_corner2_image to be an HhzImageView.
                                        val image = LayoutInflater.from(context).inflate(R.layout.item_corner2_image, binding.llPics, true) as ViewGroup
                                        val civ = image.getChildAt(i) as HhzImageView
                                        // For 2 covers the limit is 2, so only index 0 gets a 5 dp
                                        // end margin; for 5 covers, indexes 0 and 1 get it and
                                        // index 2 does not.
                                        if (i != Math.min(3, it.size) - 1) {
                                            val params = civ.layoutParams as ViewGroup.MarginLayoutParams
                                            params.marginEnd = DisplayUtils.dip2px(image.context, 5f)
                                            civ.layoutParams = params
                                        }
                                        BaseHhzImageLoader.loadImage(civ, it[i])
                                    }
                                }
                            }
                        }
                        val paramsRoot = binding.root.layoutParams as ViewGroup.MarginLayoutParams
                        // Only the first row gets a start inset, of 20 dp in pixels minus 5 px;
                        // the margin is reset to 0 on other rows because views are reused.
                        paramsRoot.marginStart = if (index == 0) DisplayUtils.dip2px(20f) - 5 else 0
                        binding.root.layoutParams = paramsRoot
                        binding.root.setOnClickListener {
                            mDiaryPosition = index
                            RouteNavigator.openDecorateDiaryDetailResult(info.dec_diarybook_info?.diaryBookId, info.statSign, "", requireActivity(), REQUEST_DIARY_DETAIL)
                        }
                    }
                },
                // Partial rebind: only the subscription badge is refreshed
                payloadBinder = { info, _, _ -> val vb = this
                    (vb as? ItemDecorationDiaryListBinding)?.let { binding ->
                        binding.tvIsSubscribe.visibility = if (info.dec_diarybook_info?.isWatched == 1) View.VISIBLE else View.GONE
                    }
                }
        )
    }

    /**
     * Stages are fetched again only if none have loaded, but the banner always reloads. The stage
     * name of the current tab is posted to stageEvent, with null sent as an empty string.
     */
    override fun onRefresh() {
        if (mTabList.size == 0) {
            mDiaryViewModel.getDiaryStage()
        }
        mBannerViewModel.loadBanner(MODULE)

        val currentItem = viewBinding.vpContainer.currentItem
        // Guards the case where no tabs exist yet, when currentItem is 0 and mTabList is empty.
        if (currentItem < mTabList.size) {
            mDiaryEventViewModel.stageEvent.postValue(mTabList[currentItem].stage_name ?: "")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered before the requests at the end of this block are sent.
        bindViewModel()
        viewBinding.apply {
            ivBack.setOnClickListener { activity?.finish() }

            // The rotation has no repeat count, so it runs once for 1000 ms. Taps during a spin
            // are ignored because a new page is only requested once the previous animation has
            // ended. The first accepted tap asks for page 2.
            val refreshListener = View.OnClickListener {
                if (ivRefresh.animation == null) {
                    val rotate = RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
                    rotate.repeatMode = Animation.RESTART
                    rotate.duration = 1000
                    ivRefresh.animation = rotate
                    ivRefresh.animation.start()
                    recommendDiaryPage += 1
                    mDiaryViewModel.getDiaryRecommendList(recommendDiaryPage)
                } else if (ivRefresh.animation.hasEnded()) {
                    ivRefresh.animation.start()
                    recommendDiaryPage += 1
                    mDiaryViewModel.getDiaryRecommendList(recommendDiaryPage)
                }
            }
            ivRefresh.setOnClickListener(refreshListener)
            tvRefresh.setOnClickListener(refreshListener)
            brvRecommendDiary.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            brvRecommendDiary.adapter = mRecommendAdapter

            swipeLayout.setColorSchemeResources(R.color.main_blue_color)
            swipeLayout.setOnRefreshListener(this@DiarySquareFragment)
            // Pull-to-refresh is enabled only when the app bar is fully expanded (offset 0). The
            // banner stops auto-scrolling once the bar is fully collapsed, when the offset's size
            // reaches totalScrollRange.
            appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                swipeLayout.isEnabled = verticalOffset == 0
                if (appBarLayout.totalScrollRange <= abs(verticalOffset)) {
                    adBanner.stopScroll()
                } else {
                    adBanner.startScroll()
                }
            })
            adBanner.bindLifecycle(viewLifecycleOwner)
            adBanner.visibility = View.GONE
            val userInfo = currentUserInfo()
            // The publish button is shown only for users who pass isOrdinaryOrVAUTHENTICATE or
            // whose type is "5", and the exposure event is tracked only in that case.
            ivPublish.visibility = if (HZUserInfo.isOrdinaryOrVAUTHENTICATE(userInfo) || TextUtils.equals("5", userInfo.type)) {
                ApiProxyFactory.getProxy(GioApi::class.java).trackEventWithPage("diary_release", "diary_square")
                View.VISIBLE
            } else {
                View.GONE
            }
            ivPublish.setOnClickListener {
                activity?.let {
                    ApiProxyFactory.getProxy(GioApi::class.java).trackEventWithPage("diary_release_click", "diary_square")
                    RouteNavigator.openPublishNoteWithPermission(
                            "diary_square",
                            EntryParams().setBackgroundPublish(true)
                                    .setActFrom(mFromAnalysisInfo.act_from)
                                    .setShow(true)
                                    .setEntryType(-3).setWhat(3),
                            it, null, REQUEST_DIARY_SQUARE)
                }
            }
            vpContainer.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageSelected(position: Int) {
                    // Indexes mTabList directly, which relies on the pager pages matching the list
                    // passed to initTab.
                    ApiProxyFactory.getProxy(GioApi::class.java).trackTabPageEvent("diary_stage", mTabList[position].stage_name, "diary_square")
                }
            })

            // First load: the stage tabs, the banner module and recommendation page 1.
            mDiaryViewModel.getDiaryStage()
            mBannerViewModel.loadBanner(MODULE)
            mDiaryViewModel.getDiaryRecommendList(recommendDiaryPage)
        }
    }

    companion object {
        /**
         * Request code passed when a diary detail is opened and compared in onActivityResult.
         */
        const val REQUEST_DIARY_DETAIL = 22
        const val MODULE = "diarySquareCarouselBanner"
        /**
         * Request code used when opening the publish screen.
         */
        const val REQUEST_DIARY_SQUARE = 11
    }
}
