/*
 * Builds a research page header with a channel icon grid and a third frame holding a looping
 * banner carousel, a today-article block and a ranking block. Data comes from the activity-scoped
 * view model: each pending emission asks it to load ads, and each ads result is checked and passed
 * to initFrame3, which sizes the frame from the first banner and fills the three sub-blocks.
 * Auto-scroll of the carousel is started and stopped by loadingState changes and by onResume and
 * onPause. Every click goes through a shared listener that reads the view's tag_item tag and opens
 * its link through LinkRouter.
 */
package com.lorroro.m.ui.homepage.home.research

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import analysis.AnalysisReporter
import app.color.parseColorWithAlpha
import com.entity.ChannelBean
import com.entity.ChannelContent
import com.entity.ChannelListBean
import com.entity.ContentInfo
import com.entity.FeedMultipleAds
import com.entity.ItemBannerInfo
import com.lorroro.base.utils.bitmap.BitmapUtils
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentResearchHeadBinding
import com.lorroro.m.databinding.ItemFirstLevelBinding
import com.lorroro.m.databinding.ItemResearchHeadFrame2Binding
import com.lorroro.m.databinding.ItemResearchHeadFrame3Binding
import com.lorroro.m.router.LinkRouter
import com.lorroro.m.ui.homepage.home.research.adapter.CircleBannerAdapterNew
import com.lorroro.m.ui.homepage.home.research.viewHolder.SecondLevelViewHolder
import com.lorroro.m.ui.homepage.home.research.viewmodel.ResearchViewModel1
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

class ResearchHeadFragment : BaseFragment<FragmentResearchHeadBinding>() {

    /**
     * Scoped to the activity, so this instance is shared with any other fragment of the same
     * activity that asks for it.
     */
    private val mResearchViewModel: ResearchViewModel1 by activityViewModels()

    private var mChannel: ChannelListBean? = null

    /**
     * Holds the last loadingState value acted on. It starts true, so a first emission of true does
     * nothing, and only a change starts or stops auto-scroll.
     */
    private var mIsScrolling = true

    private fun bindViewModel() {
        // The emitted value is ignored; every pending emission triggers a new ads load.
        mResearchViewModel.pending.observe(viewLifecycleOwner) {
            mResearchViewModel.loadMultipleAds()
        }
        mResearchViewModel.loadingState.observe(viewLifecycleOwner) {
            if (mIsScrolling != it) {
                mIsScrolling = it
                // Before initFrame3 has posted its adapter this is null, and the start and stop
                // calls are skipped.
                val circleBannerAdapter = (viewBinding.frame1Recycler.adapter as? CircleBannerAdapterNew)
                if (mIsScrolling) {
                    circleBannerAdapter?.startAutoScroll()
                } else {
                    circleBannerAdapter?.stopAutoScroll()
                }
            }
        }
        mResearchViewModel.multipleAdsLiveData.observe(viewLifecycleOwner) {
            val data = it.data
            val bannerCount = data.carousel?.bannerRows?.size ?: 0
            // The frame is shown only with at least one banner, a today-article banner, and a
            // ranking with a non-empty list or designer info. For example, 3 banners, an article
            // and a ranking with an empty list but 2 designers passes.
            if (bannerCount <= 0 || data.today_article?.banner == null || data.ranking == null || ((data.ranking?.recomm_ranking?.list?.size ?: 0) <= 0 &&
                    (data.ranking?.recomm_ranking?.rank_designer_info?.size ?: 0) <= 0))
            {
                viewBinding.thirdFrame.visibility = View.GONE
                // The third frame's earlier content stays in its views, but hidden.
                return@observe
            }
            viewBinding.thirdFrame.visibility = View.VISIBLE
            initFrame3(data)
        }
    }

    /**
     * Fills one cover-style block. The cover view gets the shared banner click listener, the item
     * as its tag, and view and click reporting under statSign. The suffix view is hidden when
     * title1 is empty. It is used for the today article and for ranking type 1210.
     */
    private fun initBlock2(binding: ItemResearchHeadFrame2Binding, cover: String, item: Any?, statSign: String, coverPicColor: String, title: String, title1: String, title2: String) {
        binding.ivBlock2.let {
            BaseHhzImageLoader.loadPlaceholderImage(it, cover, R.color.app_backgroud)
            it.setOnClickListener(mBannerClickListener)
            it.setTag(R.id.tag_item, item)
            AnalysisReporter.reportViewClick(statSign , it)
        }
        binding.cover.let {
            // Gradient from the cover colour at alpha value 50 to alpha value 0, drawn top-left to
            // bottom-right with 3dp corners.
            val colors = intArrayOf(parseColorWithAlpha(50, coverPicColor), parseColorWithAlpha(0, coverPicColor))
            val bg = GradientDrawable(GradientDrawable.Orientation.TL_BR, colors)
            bg.cornerRadius = DisplayUtils.dipToPx(it.context, 3f).toFloat()
            it.background = bg
        }
        binding.tvBlock2Title.text = title
        binding.tvBlock2Suffix.let {
            it.visibility = if (TextUtils.isEmpty(title1)) View.GONE else View.VISIBLE
            it.text = title1
        }
        binding.tvBlock2Desc.text = title2
    }

    private fun initFrame2() {
        // With no channel the grid is left untouched.
        val list = mChannel?.list ?: return
        val dataList = ArrayList<ArrayList<ChannelContent>>()
        // Up to five channels form one row. An empty list still adds one empty row.
        if (list.size <= 5) { // 一行显示
            dataList.addAll(arrayListOf(list))
        } else { // 两行显示
            val firstRow = ArrayList<ChannelContent>()
            val secondRow = ArrayList<ChannelContent>()
            // Only the first row is capped: 12 channels give rows of 5 and 7.
            list.forEachIndexed { index, data ->
                if (index < 5) {
                    firstRow.add(data)
                } else {
                    secondRow.add(data)
                }
            }
            if (firstRow.size > 0) {
                dataList.add(firstRow)
            }
            if (secondRow.size > 0) {
                dataList.add(secondRow)
            }
        }
        viewBinding.secondFrame.setData(0, dataList) { rows, viewType ->
            val binding = ItemFirstLevelBinding.inflate(LayoutInflater.from(context), rows, false)
            SecondLevelViewHolder(binding, mIconClickListener)
        }
    }

    /**
     * Passed by reference to the carousel adapter and refilled in place, so the adapter and the
     * scroll listener see the new banners without a new adapter.
     */
    private val mBannerListNew: ArrayList<ContentInfo> = ArrayList()

    private fun initFrame3(multipleAds: FeedMultipleAds) {
        //--------------frame1----------------------
        val bannerCount = multipleAds.carousel?.bannerRows?.size ?: 0
        if (bannerCount <= 0) return
        // Height over width of the first banner image, for example 400 / 750 ≈ 0.533.
        val bannerImgRatio = 1f * BitmapUtils.getImageHeight(multipleAds.carousel?.bannerRows?.get(0)?.banner?.banner) / BitmapUtils.getImageWidth(multipleAds.carousel?.bannerRows?.get(0)?.banner?.banner)
        // Two banner widths' worth of aspect: with a 1080px screen and 15dp = 45px, 1035 / (0.533
        // × 2) ≈ 970px. The result is also passed to initBlock3 for avatar sizing.
        val frameHeight = (DisplayUtils.getScreenWidth() - DisplayUtils.dipToPx(context, 15f)) / (bannerImgRatio * 2f)
        viewBinding.thirdFrame.let {
            val layoutParams = it.layoutParams
            layoutParams.height = frameHeight.toInt()
            it.layoutParams = layoutParams
        }
        viewBinding.dotGroup.setCount(bannerCount)
        // The carousel time is in seconds, 3 when absent, so the delay is 3000 ms by default.
        val delayTime = 1000L * (multipleAds.carousel?.time ?: 3L)
        // 更新数据
        val bannerList = multipleAds.carousel?.bannerRows
        if (bannerList != null) {
            mBannerListNew.clear()
            mBannerListNew.addAll(bannerList)
        }
        // Deferred to after the pending layout pass. It is skipped if the activity is gone or
        // finishing.
        viewBinding.frame1Recycler.post {
            if (activity == null || activity!!.isFinishing) return@post
            // The adapter is created only once. Later results reuse it through the refilled
            // mBannerListNew.
            if (viewBinding.frame1Recycler.adapter == null) {
                viewBinding.frame1Recycler.adapter = CircleBannerAdapterNew(mBannerListNew, mBannerClickListener) {
                    if (mBannerListNew.size > 0) {
                        //设置指示器
                        try {
                            // The callback gets a position in the long virtual range, and modulo
                            // the list size maps it to a dot.
                            viewBinding.dotGroup.setCurrent(it % mBannerListNew.size)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            // Starting far from zero lets the user swipe backward. Because the value is a multiple
            // of the banner count it maps to banner 0: with 4 banners, 40000 % 4 = 0. A single
            // banner starts at 0.
            val currentPageIndex = if (mBannerListNew.size <= 1) 0 else 10000 * bannerCount
            (viewBinding.frame1Recycler.adapter as? CircleBannerAdapterNew)?.let {
                it.setCurrentPageIndex(currentPageIndex)
                it.initAutoScrollDelay(delayTime)
                it.notifyDataSetChanged()
            }
            // Aligns the RecyclerView with the page index just given to the adapter.
            viewBinding.frame1Recycler.scrollToPosition(currentPageIndex)
        }
        //--------------frame2----------------------
        viewBinding.clFrame2.let {
            val cover = multipleAds.today_article?.banner?.banner ?: ""
            val item = multipleAds.today_article?.banner
            val statSign = multipleAds.today_article?.statSign ?: ""
            // Missing colour falls back to black, so the gradient still parses.
            val coverPicColor = multipleAds.today_article?.banner?.cover_pic_color ?: "#000000"
            val title = multipleAds.today_article?.banner?.title ?: ""
            val title1 = multipleAds.today_article?.banner?.date ?: ""
            val title2 = multipleAds.today_article?.banner?.subtitle ?: ""
            initBlock2(it, cover, item, statSign, coverPicColor, title, title1, title2)
        }
        //---------------frame3---------------------
        viewBinding.frame3Layout.removeAllViews()
        val ranking = multipleAds.ranking
        // Type 1210 reuses the cover-style block with top_num as suffix. Any other type, or no
        // ranking, uses the avatar layout.
        if (ranking != null && ranking.type == 1210) { // banner 样式
            val binding = ItemResearchHeadFrame2Binding.inflate(LayoutInflater.from(context))
            viewBinding.frame3Layout.addView(binding.root)
            val cover = ranking.recomm_ranking?.list?.firstOrNull()?.cover_img ?: ""
            val item = ranking.recomm_ranking
            val statSign = ranking.statSign ?: ""
            val coverPicColor = ranking.recomm_ranking?.cover_pic_color ?: "#000000"
            val title = ranking.recomm_ranking?.title ?: ""
            val title1 = ranking.recomm_ranking?.top_num ?: ""
            val title2 = ranking.recomm_ranking?.recommendation ?: ""
            initBlock2(binding, cover, item, statSign, coverPicColor, title, title1, title2)
        } else {
            val binding = ItemResearchHeadFrame3Binding.inflate(LayoutInflater.from(context))
            viewBinding.frame3Layout.addView(binding.root)
            val title = ranking?.title ?: ""
            val desc = ranking?.recomm_ranking?.subtitle ?: ""
            val tag = ranking?.recomm_ranking?.month ?: ""
            initBlock3(binding, frameHeight, title, desc, tag, multipleAds.ranking)
        }
    }

    /**
     * Reacts only to ChannelBean tags. Untagged views and other tag types are ignored.
     */
    private val mIconClickListener by lazy {
        View.OnClickListener {
            val item = it.getTag(R.id.tag_item) ?: return@OnClickListener
            if (item is ChannelBean) {
                LinkRouter.openLink(context, item.link, "feed", null, null)
            }
        }
    }

    /**
     * ItemBannerInfo, the hot-ads item and ChannelBean tags each open their link with source
     * "feed". Any other tag type does nothing.
     */
    private val mBannerClickListener by lazy {
        View.OnClickListener {
            val item = it.getTag(R.id.tag_item) ?: return@OnClickListener
            when (item) {
                is ItemBannerInfo -> {
                    LinkRouter.openLink(context, item.link, "feed", null, null)
                }
                is FeedMultipleAds.FeedMultipleAdsHot -> { // block2
                    LinkRouter.openLink(context, item.link, "feed", null, null)
                }
                is ChannelBean -> {
                    LinkRouter.openLink(context, item.link, "feed", null, null)
                }
            }
        }
    }

    /**
     * Sets the texts, then after 100 ms, once the views have sizes, makes the three avatars
     * squares sized to fit both the width and the height left in the block.
     */
    private fun initBlock3(binding: ItemResearchHeadFrame3Binding, thirdFrameH: Float, title: String?, title1: String?, title2: String?, ranking: ContentInfo?) {
        binding.tvBlock3Title.text = title
        binding.tvBlock3Desc.text = title1
        binding.tvMon.text = title2

        binding.block3.postDelayed({
            if (activity == null || activity!!.isFinishing) return@postDelayed
            val screenWidth = DisplayUtils.getScreenWidth()
            val mlParams = viewBinding.frame3Layout.layoutParams as ViewGroup.MarginLayoutParams
            // Screen width minus the frame's side margins and guideline1's width. This block gets
            // half of it.
            val leftWidth = screenWidth - mlParams.leftMargin - mlParams.rightMargin - viewBinding.guideline1.width
            val layoutWidth = (leftWidth) / 2
            val headMlWidth = binding.ivBlock3Top1.layoutParams as ViewGroup.MarginLayoutParams
            // From the half width, subtract the first avatar's left margin, the third's right
            // margin and two 10dp gaps, then divide by 3. For example, (500 − 30 − 30 − 2 × 30) /
            // 3 = 126px.
            val headMaxWidth = (layoutWidth - (headMlWidth.leftMargin + (binding.ivBlock3Top3.layoutParams as ViewGroup.MarginLayoutParams).rightMargin) - DisplayUtils.dipToPx(context, 10f) * 2) / 3
            // Half of the third-frame height above guideline2, minus the title's height and top
            // margin and the description's height.
            val mainHeight = (thirdFrameH - viewBinding.guideline2.height) / 2 - binding.tvBlock3Title.height - (binding.tvBlock3Title.layoutParams as ViewGroup.MarginLayoutParams).topMargin - binding.tvBlock3Desc.height
            val headH = (binding.ivBlock3Top1.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin + DisplayUtils.dipToPx(context, 9f)
            val headMaxHeight = (mainHeight - headH).toInt()
            // The smaller bound wins, so avatars fit both ways.
            val headSize = Math.min(headMaxWidth, headMaxHeight)
            val listHead2 = listOf<HhzImageView>(binding.ivBlock3Top1, binding.ivBlock3Top2, binding.ivBlock3Top3)
            listHead2.forEach {
                val params = it.layoutParams
                params.width = headSize
                params.height = headSize
                it.layoutParams = params
            }
            ranking?.recomm_ranking?.run {
                // Avatars load in rank order. Designers past the third are skipped, and with fewer
                // than three the remaining views get no image.
                rank_designer_info?.forEachIndexed { index, hzUserInfo ->
                    BaseHhzImageLoader.loadPlaceholderImage(listHead2.getOrNull(index) ?: return@forEachIndexed, hzUserInfo.avatar, R.color.color_e5)
                }
            }
            // Wrapping the ranking link and statSign in an ItemBannerInfo routes the click through
            // that branch of mBannerClickListener.
            val item = ItemBannerInfo()
            item.link = ranking?.recomm_ranking?.link
            item.statSign = ranking?.recomm_ranking?.statSign
            binding.block3.setTag(R.id.tag_item, item)
            AnalysisReporter.reportViewClick(item.statSign ?: "", binding.block3) // 曝光
            binding.block3.setOnClickListener(mBannerClickListener) // 点击
        }, 100)
    }

    /**
     * Created once per fragment and reattached to each new RecyclerView. The scroll listener reads
     * positions from this same instance.
     */
    private val mLayoutManager by lazy {
        LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViewModel()
        // The frame stays hidden until a result passes the check in bindViewModel.
        viewBinding.thirdFrame.visibility = View.GONE
        viewBinding.frame1Recycler.let {
            // Snaps the carousel to one banner per swipe.
            val snapHelper = PagerSnapHelper()
            snapHelper.attachToRecyclerView(viewBinding.frame1Recycler)
            it.layoutManager = mLayoutManager
            it.addOnScrollListener(mScrollListener)
        }
    }

    private val mScrollListener by lazy {
        object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // When scrolling settles, the first visible virtual position modulo the banner
                    // count gives the dot. An empty list leaves the dots unchanged.
                    val item = mLayoutManager.findFirstVisibleItemPosition()
                    val size = mBannerListNew.size
                    if (size > 0) {
                        val index = item % size
                        viewBinding.dotGroup.setCurrent(index)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        (viewBinding.frame1Recycler.adapter as? CircleBannerAdapterNew)?.startAutoScroll()
    }

    override fun onPause() {
        super.onPause()
        (viewBinding.frame1Recycler.adapter as? CircleBannerAdapterNew)?.stopAutoScroll()
    }

    override fun onDestroyView() {
        // The listener, adapter and layout manager are detached before super, so none outlives this view.
        viewBinding.frame1Recycler.removeOnScrollListener(mScrollListener)
        viewBinding.frame1Recycler.adapter = null
        // Detaching the lazily held manager lets onViewCreated attach it to the next view's
        // RecyclerView.
        viewBinding.frame1Recycler.layoutManager = null
        super.onDestroyView()
    }

    /**
     * Returns the pixel height of frame 1, 2 or 3, and 0 for any other index. A frame not yet laid
     * out reports 0.
     */
    fun getFrameHeight(index: Int): Int {
        return when (index) {
            1 -> {
                viewBinding.firstFrame.height
            }
            2 -> {
                viewBinding.secondFrame.height
            }
            3 -> {
                viewBinding.thirdFrame.height
            }
            else ->
                0
        }
    }
}
