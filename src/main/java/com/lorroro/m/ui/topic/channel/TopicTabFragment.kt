/*
 * Shows a topic square: an optional banner carousel, a horizontal row of hot-topic cards, and a
 * tab bar whose pager holds one TopicChannelFragment per recommended tag, plus a chip grid popup
 * for jumping between tags and a search overlay. Flags read from arguments in onCreate decide what
 * onViewCreated loads, and bindViewModel registers the LiveData observers that fill the views. The
 * single titles list is shared by the pager adapter, the chip grid and the chip click listener,
 * and is refilled in place when tags arrive. Clicks on cards, rows and banners are routed through
 * LinkRouter or RouteNavigator, carrying analytics info.
 */
package com.lorroro.m.ui.topic.channel

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.util.SparseArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bigkoo.convenientbanner.ConvenientBanner
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator
import com.bigkoo.convenientbanner.holder.Holder
import com.entity.FromAnalysisInfo
import com.entity.HotTopicModule
import com.entity.ItemBannerInfo
import com.entity.TopicInfo
import com.google.android.flexbox.FlexboxLayout
import com.lorroro.adapter.loadmore.LoadMoreProviderFactory
import com.lorroro.adapter.loadmore.MultiLoadMoreAdapter
import com.lorroro.adapter.loadmore.MultiLoadMoreDelegate
import com.lorroro.analysis.analysis.AnalysisAPI
import com.lorroro.analysis.analysis.AnalysisProxyFactory
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.GioApi
import com.lorroro.base.utils.KeyboardUtils
import com.lorroro.base.utils.bitmap.BitmapUtils
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.lib.web.ApiModel
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentDiscoveryTopicNewBinding
import com.lorroro.m.databinding.ItemHotTopicListBinding
import com.lorroro.m.databinding.ItemHotTopicListItemBinding
import com.lorroro.m.router.LinkRouter
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.search.fragment.SearchFragment
import com.lorroro.mobile.utils.dpToPxFloat
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.m.widget.xtablayout.XTabLayout
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.utils.hide
import com.utils.show
import analysis.AnalysisReporter

/**
 * Text in this class is built by concatenation, such as "#" plus a topic title and "内容 " plus a
 * count, which this lint check would otherwise flag.
 */
@SuppressLint("SetTextI18n")
class TopicTabFragment : BaseFragment<FragmentDiscoveryTopicNewBinding>() {

    /**
     * Tag name from the "target_title" argument; it is stored as the "tag" analytics parameter and
     * used to preselect a matching tab once tags load.
     */
    private var mTargetTitle: String? = null
    /**
     * Set from "is_from_publish"; when true, banner and hot topics are not loaded, search opens in
     * mode 7 instead of 6, and each channel page receives the flag.
     */
    private var isFromPublic = false
    private var hasTopic = false
    /**
     * Text of the most recently selected tab; the chip with equal text is highlighted when the
     * popup opens. It stays null until a tab is selected, so no chip is highlighted before then.
     */
    private var mCheckedTitle: String? = null

    /**
     * Scoped to this fragment, so the same view model instance survives view recreation while the
     * fragment lives.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[TopicViewModel::class.java]
    }

    /**
     * Pixels per dp, computed on first use; it sizes the chips built in getTag.
     */
    private val dp1 by lazy {
        DisplayUtils.dipToPxSystem(1f)
    }

    /**
     * act_from and the "tag" parameter are filled in onViewCreated; the object is reused for
     * hot-topic card links and topic detail navigation.
     */
    var fromAnalysisInfo = FromAnalysisInfo() //需要传递的统计信息

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only "target_title", "is_from_publish" and "hasTopic" are read; each defaults to null or
        // false when absent.
        arguments?.let { bundle ->
            mTargetTitle = bundle.getString("target_title")
            isFromPublic = bundle.getBoolean("is_from_publish", false)
            hasTopic = bundle.getBoolean("hasTopic", false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        fromAnalysisInfo.act_from = "SearchResult"
        fromAnalysisInfo.act_params["tag"] = mTargetTitle

        viewBinding.ivBack.setOnClickListener {
            activity?.finish()
        }
        viewBinding.llTitle.setOnClickListener {
            openSearch()
        }

        // Hot-topic cards scroll sideways.
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(viewBinding.root.context, RecyclerView.HORIZONTAL, false)
        viewBinding.recyclerView.adapter = mHotTopicAdapter
        // The chips are rebuilt on every open, so they reflect the current titles and
        // mCheckedTitle.
        viewBinding.ivPop.setOnClickListener {
            if (viewBinding.linTags.visibility == View.VISIBLE) {
                viewBinding.linTags.visibility = View.GONE
            } else {
                viewBinding.linTags.visibility = View.VISIBLE
                addTags(viewBinding.flBox, titles, mCheckedTitle)
            }
        }
        // Tapping the dimmed area around the chips closes the popup.
        viewBinding.linTags.setOnClickListener {
            viewBinding.linTags.visibility = View.GONE
        }
        // Keeps up to five pages on each side of the current one alive, so nearby channel
        // fragments are not recreated on swipe.
        viewBinding.viewPager.offscreenPageLimit = 5
        viewBinding.tabLayout.addOnTabSelectedListener(object : XTabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: XTabLayout.Tab?) {
                mCheckedTitle = "${tab?.text}"
                if (!TextUtils.isEmpty(mCheckedTitle)) {
                    ApiProxyFactory.getProxy(GioApi::class.java).logButtonClickTypeInfoPos("new_topic_square", "tab",mCheckedTitle,"")
                }
            }

            override fun onTabUnselected(tab: XTabLayout.Tab?) {
            }

            override fun onTabReselected(tab: XTabLayout.Tab?) {
            }
        })
        // The loading view stays up until any observer calls loadingComplete, or until the error
        // observer replaces it with an error message.
        viewBinding.loadingView.showLoading()
        // Observers are registered before the load calls, so results posted by these loads reach
        // them.
        bindViewModel()
        // In the publish flow only the recommended tags are requested.
        if (!isFromPublic) {
            viewModel.loadBanner("6")
            viewModel.loadHotTopics(1)
        }
        viewModel.loadRecommendTags()
    }

    fun openSearch() {
        // When fragmentManager is null the transaction is null and every later call is skipped, so
        // nothing opens.
        val dialogFragmentTransaction = fragmentManager?.beginTransaction()
        var dialogFragment = fragmentManager?.findFragmentByTag(SearchFragment::class.java.simpleName) as SearchFragment?
        if (dialogFragment != null) {
            if (dialogFragment.isAdded) {
                dialogFragment.let { dialogFragmentTransaction?.show(it)?.commitAllowingStateLoss() }
                return
            }
        } else {
            dialogFragment = if (isFromPublic) {
                // 发布选标签打开搜索
                SearchFragment.newInstance(7, "")
            } else {
                // 话题页打开搜索
                SearchFragment.newInstance(6, "")
            }
        }
        dialogFragment?.let {
            // Added into R.id.fl_content under its class name, which is the tag both this method
            // and closeSearch look up; commitAllowingStateLoss avoids an exception when state is
            // already saved.
            dialogFragmentTransaction?.add(R.id.fl_content, it, SearchFragment::class.java.simpleName)
                ?.show(it)?.commitAllowingStateLoss()
        }
    }

    /**
     * 关闭搜索弹窗
     */
    fun closeSearch(): Boolean {
        var isConsume = false
        if (fragmentManager != null) {
            val dialogFragmentTransaction = fragmentManager?.beginTransaction()
            val dialogFragment = fragmentManager?.findFragmentByTag(SearchFragment::class.java.simpleName) as SearchFragment?
            if (dialogFragment != null) {
                isConsume = true
                KeyboardUtils.hideKeyboard(activity)
                dialogFragmentTransaction?.remove(dialogFragment)?.commit()
            }
        }
        return isConsume
    }

    /**
     * Created on first use when the RecyclerView adapter is set; each item is a HotTopicModule
     * card showing a title and a vertical list of topic rows.
     */
    private val mHotTopicAdapter by lazy {
        val factory = LoadMoreProviderFactory.createProvider<HotTopicModule, ItemHotTopicListBinding> { parent: ViewGroup, _: Int ->
            ItemHotTopicListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        val itemBinder: (viewBinding: ViewBinding, data: HotTopicModule, pos: Int) -> Unit = { viewBinding, data, pos ->
            if (viewBinding is ItemHotTopicListBinding) {
                val binding = viewBinding
                binding.tvModuleNme.text = data.hot_title
                val moduleTopicLayout = binding.linModuleTopic
                // A module with no topics keeps its slot in the list but its card is hidden.
                if (data.topic_list.isNullOrEmpty()) {
                    binding.root.visibility = View.GONE
                } else {
                    binding.root.visibility = View.VISIBLE
                    // Rank icons for the first three rows; getOrNull returns null for the fourth
                    // row onward, so those rows get no order icon.
                    val resId = intArrayOf(R.mipmap.ic_hot_topic1, R.mipmap.ic_hot_topic2, R.mipmap.ic_hot_topic3)
                    var i = 0
                    // Bound views may be recycled, so rows from a previous module are cleared
                    // before new ones are inflated.
                    moduleTopicLayout.removeAllViews()
                    val layoutInflater = LayoutInflater.from(binding.root.context)
                    for (topicListInfo in data.topic_list!!) {
                        val itemBind = ItemHotTopicListItemBinding.inflate(layoutInflater)
                        // The TopicInfo is kept in the view tag so the shared topicListener can
                        // read which topic was tapped.
                        itemBind.ctlTopicListItem.setTag(R.id.tag_item, topicListInfo.topic_info)
                        itemBind.ctlTopicListItem.setOnClickListener(topicListener)
                        AnalysisReporter.reportViewClick(topicListInfo.topic_info.statSign, itemBind.ctlTopicListItem)
                        if (topicListInfo.topic_info?.icon_url.isNullOrEmpty()) {
                            itemBind.ivTag.visibility = View.GONE
                        } else {
                            itemBind.ivTag.visibility = View.VISIBLE
                            BaseHhzImageLoader.loadImage(itemBind.ivTag, topicListInfo.topic_info?.icon_url)
                        }
                        resId.getOrNull(i)?.let { itemBind.ivOrder.setImageResource(it) }
                        itemBind.tvTitle.text = "#${topicListInfo.topic_info?.title}"
                        itemBind.tvNumber.text = "内容 ${topicListInfo.counter.answer}"
                        val layoutParams = LinearLayoutCompat.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                        // Each row gets a 12dp top margin; with 3 px per dp that is 36 px.
                        layoutParams.setMargins(0, dp * 12, 0, 0)
                        moduleTopicLayout.addView(itemBind.root, layoutParams)
                        i++
                    }
                }
                // Tapping anywhere on the card, outside a row, opens the module's own link.
                binding.root.setOnClickListener {
                    LinkRouter.openLink(activity, data.link, "new_topic_square",fromAnalysisInfo, null)
                }
                AnalysisReporter.reportViewClick(data.statSign, binding.root)
                // Only the first card gets a 20dp left margin; others are set to 0 explicitly
                // because a recycled first-card view would otherwise keep its margin.
                val layoutParams = binding.root.layoutParams as RecyclerView.LayoutParams
                layoutParams.leftMargin = if (pos == 0) {
                    dp * 20
                } else {
                    0
                }
            }
        }
        // The delegate's onLoadMore does nothing, so the list never pages beyond the items given
        // to setItems.
        MultiLoadMoreAdapter<HotTopicModule>(factory, HotTopicLoadMoreDelegate(), itemBinder)
    }

    private val topicListener = View.OnClickListener {
        // Reads the TopicInfo set on the row; the id check limits navigation to topic rows.
        val tag = it.getTag(R.id.tag_item) as TopicInfo?
        when (it.id) {
            R.id.ctlTopicListItem -> {
                RouteNavigator.toTopicDetail("new_topic_square",tag?.id,tag?.title,null,fromAnalysisInfo)
            }
        }
    }

    /**
     * Uses viewLifecycleOwner, so it must be called only after the view exists, as onViewCreated
     * does.
     */
    fun bindViewModel() {
        viewModel.bannerData.observe(viewLifecycleOwner) {
            viewBinding.loadingView.loadingComplete()
            // Banners are shown only with at least one entry, which initBanner relies on when it
            // reads list[0].
            if (it.banner_list != null && it.banner_list.size > 0) {
                viewBinding.banner.visibility = View.VISIBLE
                initBanner(it.banner_list)
            } else {
                viewBinding.banner.visibility = View.GONE
            }
        }

        viewModel.hotTopicData.observe(viewLifecycleOwner) {
            viewBinding.loadingView.loadingComplete()
            if (it.list.isEmpty()) {
                viewBinding.linHotTopic.hide()
            } else {
                viewBinding.linHotTopic.show()
                // Replaces the adapter's items with the module list from the latest emission.
                mHotTopicAdapter.setItems(it.list)
            }
        }

        viewModel.tagNamesData.observe(viewLifecycleOwner) {
            viewBinding.loadingView.loadingComplete()
            ApiModel<Any>()
            // Cleared and refilled in place rather than reassigned, because topicTabAdapter holds
            // this same list reference.
            titles.clear()
            titles.addAll(it.list)
            // The lazy adapter means each emission reattaches the same instance;
            // setupWithViewPager then rebuilds the tabs from its page titles.
            viewBinding.viewPager.adapter = topicTabAdapter
            viewBinding.tabLayout.setupWithViewPager(viewBinding.viewPager)
            // 给最后一个标签加右边距
            try {
                val lastTab = viewBinding.tabLayout.getTabAt(titles.size - 1)
                lastTab?.let {
                    val view = lastTab.customView
                    view?.let {
                        val layoutParams = view.layoutParams as LinearLayout.LayoutParams
                        layoutParams.setMargins(0, 0, 20.dpToPxFloat().toInt(), 0)
                        view.layoutParams = layoutParams
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // A target title missing from the loaded tags leaves the pager where it is.
            if (mTargetTitle != null && titles.contains(mTargetTitle)) {
                viewBinding.viewPager.currentItem = titles.indexOf(mTargetTitle)
            }

            // Runs after the target-title selection, so the view model's selectedTagIndex decides
            // the final page.
            viewBinding.viewPager.currentItem = viewModel.selectedTagIndex

        }

        viewModel.errorData3.observe(viewLifecycleOwner) {
            // Any error emission replaces the loading view with the error text, whichever request
            // failed.
            viewBinding.loadingView.showError(it.toString())
        }
    }


    /**
     * Same value as dp1 but computed eagerly when the fragment is constructed; the hot-topic
     * binder uses it for margins.
     */
    private val dp = DisplayUtils.dipToPxSystem(1f)

    /**
     * Clears the grid first so repeated opens do not duplicate chips.
     */
    private fun addTags(layout: FlexboxLayout, list: List<String>, checkedTitle: String?) {
        layout.removeAllViews()
        for (str in list) {
            layout.addView(getTag(layout, str, checkedTitle))
        }
    }

    /**
     * Builds one fixed-size chip: 76×32dp with 5dp margins, so at 2 px per dp it is 152×64 px.
     * Long titles are cut to one line with an ellipsis. The title is stored in the view tag for
     * tagClickListener.
     */
    private fun getTag(layout: FlexboxLayout, title: String, checkedTitle: String?): TextView {
        val textView = TextView(layout.context)
        val lp = FlexboxLayout.LayoutParams(76 * dp1, 32 * dp1)
        lp.setMargins(5 * dp1, 5 * dp1, 5 * dp1, 5 * dp1)
        textView.layoutParams = lp
        textView.maxLines = 1
        textView.ellipsize = TextUtils.TruncateAt.END
        textView.textSize = 12f
        textView.gravity = Gravity.CENTER
        // Only the chip whose text equals checkedTitle gets the blue text and outlined background.
        if (checkedTitle == title) {
            textView.setTextColor(ContextCompat.getColor(layout.context, R.color.main_blue_color))
            textView.background = layout.context.resources.getDrawable(R.drawable.bg_transparent_36b4b5_10_corner_90)
        } else {
            textView.setTextColor(ContextCompat.getColor(layout.context, R.color.color_33))
            textView.background = layout.context.resources.getDrawable(R.drawable.bg_f5_corner_90)
        }
        textView.text = title
        textView.setTag(R.id.tag_item, title)
        textView.setOnClickListener(tagClickListener)
        return textView
    }

    /**
     * One list instance for the fragment's life; the pager adapter, chip grid and tag click
     * listener all read it.
     */
    private var titles = ArrayList<String>()


    /**
     * Built on first use by the tag observer, with childFragmentManager so pages are nested under
     * this fragment.
     */
    private val topicTabAdapter by lazy {
        TopicTabAdapter(childFragmentManager, titles, isFromPublic)
    }

    private class HotTopicLoadMoreDelegate : MultiLoadMoreDelegate() {
        override fun onLoadMore() {

        }
    }


    private fun initBanner(list: ArrayList<ItemBannerInfo>) {
        // The banner fills the screen width, and height is width times imageWidth/imageHeight,
        // using the size of the first banner only. For a 1080 px screen and a 750×300 image, the
        // ratio is 2.5 and the height is 2700.
        val bannerLayoutParams = viewBinding.banner.layoutParams as LinearLayoutCompat.LayoutParams
        bannerLayoutParams.run {
            width = DisplayUtils.getScreenWidth()
            val imageWidth = BitmapUtils.getImageWidth(list[0].banner)
            val imageHeight = BitmapUtils.getImageHeight(list[0].banner)
            val ratio: Float = (imageWidth * 1f) / imageHeight
            height = (width * ratio).toInt()
        }
        viewBinding.banner.apply {
            layoutParams = bannerLayoutParams
            // Auto-turning is stopped before new pages are set, so a later emission does not keep
            // scrolling over the old pages.
            stopTurning()
            setPages(BannerHolderCreator(list, this@TopicTabFragment), list)
        }
        // Looping, auto-turning every 3000 ms and the page indicator are enabled only with more
        // than one banner.
        if (list.size > 1) {
            viewBinding.banner.setCanLoop(true)
            viewBinding.banner.startTurning(3000)
        } else {
            viewBinding.banner.setCanLoop(false)
        }
        if (list.size > 1) {
            viewBinding.banner
                .setPageIndicator(
                    intArrayOf(
                        R.mipmap.icon_banner_n,
                        R.mipmap.icon_banner_s,
                    )
                )
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
        }
        // Reports every banner's statSign each time the banner list is applied.
        for (info in list) {
            AnalysisReporter.reportStatSignClick(info.statSign)
        }
    }

    /**
     * Binds one ItemBannerInfo to the page's HhzImageView and stores the info, its id and its real
     * index in view tags for mBannerClickListener.
     */
    internal class BannerHolder(itemView: View, val pageCount: Int, private val bannerClickListener: View.OnClickListener) : Holder<ItemBannerInfo>(itemView) {

        private lateinit var bannerView: View

        override fun initView(itemView: View) {
            bannerView = itemView
        }

        override fun updateUI(photoHomeInfo: ItemBannerInfo) {
            bannerView.findViewById<View>(R.id.imgView).run {
                (this as HhzImageView)
            }.let {
                it.setTag(R.id.tag_item, photoHomeInfo)
                it.setTag(R.id.tag_id, photoHomeInfo.id)
                // In loop mode adapterPosition keeps growing, so the modulo maps it back into 0
                // until pageCount; with 3 banners, position 4 becomes 1.
                it.setTag(R.id.tag_position, adapterPosition % pageCount)
                val bannerUrl = photoHomeInfo.banner
                BaseHhzImageLoader.loadImage(it, bannerUrl)
                it.setOnClickListener(bannerClickListener)
                val statSign = photoHomeInfo.statSign
                AnalysisReporter.reportViewExpose(statSign, bannerView)
            }
        }
    }

    /**
     * Gives each holder the banner count for the modulo and the fragment's shared banner click
     * listener.
     */
    class BannerHolderCreator(private val list: ArrayList<ItemBannerInfo>, private val fragment: TopicTabFragment) : CBViewHolderCreator {

        override fun getLayoutId(): Int {
            return R.layout.image_item
        }

        override fun createHolder(itemView: View): Holder<*> {
            return BannerHolder(itemView, list.size, fragment.mBannerClickListener)
        }

    }

    /**
     * Reads the tags set in BannerHolder.updateUI; the position is reported one-based, so the
     * first banner reports "1". The link opens with a fresh FromAnalysisInfo built from the
     * banner's statType and id, not the fragment's own.
     */
    var mBannerClickListener = View.OnClickListener {
        val bannerInfo = it.getTag(R.id.tag_item) as ItemBannerInfo
        val position = it.getTag(R.id.tag_position) as Int
        AnalysisProxyFactory.create3(AnalysisAPI::class.java).reportBannerClickType(bannerInfo.id, "${(position + 1)}", bannerInfo.statType)
        val analysisInfo = FromAnalysisInfo()
        analysisInfo.act_from = bannerInfo.statType
        analysisInfo.act_params["banner_id"] = bannerInfo.id
        LinkRouter.openLink(activity, bannerInfo.link, "new_topic_square", analysisInfo, null)
        ApiProxyFactory.getProxy(GioApi::class.java).logBannerClick(bannerInfo.id, bannerInfo.statSign)
        AnalysisReporter.reportStat(bannerInfo.statSign)
    }

    /**
     * One TopicChannelFragment page per title. getItemPosition returns POSITION_NONE, so a
     * data-set change makes the pager drop and recreate every page. registeredFragments caches the
     * instance for each instantiated position.
     */
    class TopicTabAdapter(fm: FragmentManager, var titles: ArrayList<String>, private val isFromPublic: Boolean) : FragmentStatePagerAdapter(fm) {
        private val registeredFragments = SparseArray<Fragment>()

        init {
            // Fills a null placeholder for each title present at construction.
            titles.forEachIndexed { index, _ ->
                registeredFragments.append(index, null)
            }
        }

        override fun getCount(): Int {
            return titles.size
        }

        fun getFragment(position: Int): Fragment {
            // Returns whatever instantiateItem last stored at this position.
            return registeredFragments.get(position)
        }

        override fun getItem(position: Int): Fragment {
            // Returns the cached fragment if one exists, otherwise a new channel fragment built
            // from the title and the publish flag.
            return registeredFragments.get(position) ?: TopicChannelFragment.newInstance(titles[position], isFromPublic)
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return titles[position]
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // super may return a fragment restored from saved state rather than one from getItem;
            // either way it is recorded in the cache.
            val fragment = super.instantiateItem(container, position) as Fragment
            registeredFragments.put(position, fragment)
            return fragment
        }

        override fun getItemPosition(`object`: Any): Int {
            return POSITION_NONE
        }

    }

    var tagClickListener = View.OnClickListener {
        // Jumps to the tapped chip's tab when its title is still in titles; the popup closes in
        // either case.
        val tag = it.getTag(R.id.tag_item) as String
        if (titles.contains(tag)) {
            viewBinding.viewPager.currentItem = titles.indexOf(tag)
        }
        viewBinding.linTags.visibility = View.GONE
    }

    /**
     * Each factory writes a different argument key; onCreate reads "target_title",
     * "is_from_publish" and "hasTopic".
     */
    companion object {
        /**
         * The argument key that newWithKeyword writes.
         */
        const val ARG_COUNT = "keyword"
        fun newWithTargetTitle(targetTitle: String?): TopicTabFragment {
            val fragment = TopicTabFragment()
            val bundle = Bundle()
            bundle.putString("target_title", targetTitle)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * 创建带标记集合的TopicTabFragment
         */
        fun newWithFlags(isFromPublish: Boolean, hasTopic: Boolean): TopicTabFragment {
            val fragment = TopicTabFragment()
            val bundle = Bundle()
            bundle.putBoolean("is_from_publish", isFromPublish)
            bundle.putBoolean("hasTopic", hasTopic)
            fragment.arguments = bundle
            return fragment
        }

        fun newWithKeyword(keyword: String?): TopicTabFragment {
            val bundle = Bundle()
            bundle.putString(ARG_COUNT, keyword)
            val fragment = TopicTabFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
