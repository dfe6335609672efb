/*
 * Shows a paged list of guide or experience entries filtered by keyword tabs, with a top banner
 * carousel, pull-to-refresh and load-more. onViewCreated asks ExperienceViewModel for the tab
 * keywords and ItemBannerViewModel for banners. The keyword result builds the tabs in initData,
 * and selecting a tab sets mKeyword and calls onRefresh, which requests page 1 of the list. Each
 * list result goes through addData, which advances the shared page counter that both onRefresh and
 * the load-more helper read when they request rows. Fragment arguments set the type, the search
 * type and an optional tab and item to open on, and failures of both list requests meet in one
 * observer that can offer a retry.
 */
package com.lorroro.m.ui.homepage.fitment.experience

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bigkoo.convenientbanner.ConvenientBanner
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator
import com.bigkoo.convenientbanner.holder.Holder
import com.entity.ContentInfo
import com.entity.ExperienceInfo
import com.entity.FromAnalysisInfo
import com.entity.ItemBannerInfo
import com.entity.Rows
import com.google.android.material.tabs.TabLayout
import com.alvolia.commonui.widget.managerdecoration.WrapContentLinearLayoutManager
import com.lorroro.analysis.analysis.AnalysisAPI
import com.lorroro.analysis.analysis.AnalysisProxyFactory
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.EventTracker
import com.lorroro.analysis.gio.GioApi
import com.lorroro.base.utils.bitmap.BitmapUtils
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.ActivityExperienceBinding
import com.lorroro.m.router.LinkRouter
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.viewModel.ExperienceViewModel
import com.lorroro.m.ui.viewModel.ItemBannerViewModel
import com.lorroro.mobile.utils.ErrorUtils
import com.lorroro.mobile.utils.observeSafely
import com.lorroro.m.widget.HhzLoadMorePageHelper
import com.lorroro.m.widget.TabLayoutHelper
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import kotlin.jvm.JvmStatic

/**
 * Acts as its own refresh listener, so the swipe gesture, tab changes and the sort filter all
 * reload through onRefresh.
 */
class ExperienceFragment : BaseFragment<ActivityExperienceBinding>(), SwipeRefreshLayout.OnRefreshListener {
    private lateinit var fromAnalysisInfo: FromAnalysisInfo
    private lateinit var viewModel: ExperienceViewModel
    private val bannerInfo = ArrayList<ItemBannerInfo>()
    private val experienceInfos = ArrayList<ExperienceInfo>()
    private lateinit var adapter: ExperienceAdapter
    /**
     * Next page to request: onRefresh resets it to 1 and addData increments it after each result,
     * so while a request is pending it still holds the page that was asked for.
     */
    private var page = 1
    /**
     * Zero-based position of the selected tab; statisticsByPage reports it one-based.
     */
    private var mIndex = 0
    private var mType: String = "1"// 装修攻略：1、居家经验：2
    /**
     * Search mode sent with list requests; tv_1 and tv_2 switch it between "1" and "2", and every
     * tab change resets it to "2".
     */
    private var mSearchType: String = "2"
    /**
     * Trimmed text of the selected tab, sent as the list keyword; null until the first tab is
     * selected.
     */
    private var mKeyword: String? = null
    private var mFrom: String? = null
    /**
     * Item id to scroll to once the target tab's list has loaded; addData clears it when the item
     * is found.
     */
    private var mExperienceId: String? = null
    /**
     * Tab text to open on; addData clears it after the first list load for that keyword, so the
     * jump happens once.
     */
    private var mTargetTab: String? = null
    /**
     * True while tab 0 should still load on its first reselect; see onTabReselected.
     */
    private var notInitTargetTab = true
    private lateinit var linearLayoutManager: WrapContentLinearLayoutManager
    private lateinit var loadMorePageHelper: HhzLoadMorePageHelper<Int>
    private lateinit var bannerViewModel:ItemBannerViewModel

    /**
     * Puts the item at this adapter position, headers included, at the top of the list.
     */
    fun scrollToPosition(position: Int) {
        linearLayoutManager.scrollToPositionWithOffset(position, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            mExperienceId = getString(PARAM_ID)
            mTargetTab = getString(PARAM_KEYWORD)
            // A missing or empty type falls back to TYPE_FITMENT_SKILL and a missing or empty
            // search type to "2", so newInstance may be given nulls.
            mType = getString(PARAM_TYPE) ?: ""
            if (TextUtils.isEmpty(mType)) {
                mType = TYPE_FITMENT_SKILL
            }
            mSearchType = getString(PARAM_SEARCH_TYPE) ?: ""
            if (TextUtils.isEmpty(mSearchType)) {
                mSearchType = "2"
            }
        }
        // Source tag passed along with every item and link opened from the list.
        fromAnalysisInfo = FromAnalysisInfo()
        if (TextUtils.equals(mType, "1")) {
            fromAnalysisInfo.act_from = "Skill"
        } else {
            fromAnalysisInfo.act_from = "Deco"
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView and bindViewModel must run before the requests below, because they create the
        // adapter and both view models that the results are delivered to.
        initView()
        bindViewModel()
        // The callback ignores its argument and requests the page held in the field, which addData
        // has already moved past the last page loaded.
        loadMorePageHelper = HhzLoadMorePageHelper({ _ ->
            viewModel.getExperienceList(mKeyword, mFrom, page, mSearchType)
        }, page)
        loadMorePageHelper.addScrollListener(viewBinding.listGuide)
        // The tab keywords arrive in initData, whose tab selection starts the first list load.
        viewModel.getRecommend(mType)

        if (TYPE_FITMENT_SKILL == mType) {
            viewBinding.viewHead.headTitleText.text = "装修攻略"
            bannerViewModel.getBanner30("33")
        } else {
            viewBinding.viewHead.headTitleText.text = "居家经验"
            bannerViewModel.getBanner30("34")
        }
        viewBinding.loadingView.showLoading()
    }

    private fun initView() {
        viewBinding.viewHead.root.setBackgroundResource(R.color.white)
        bannerInfo.clear()
        experienceInfos.clear()
        viewBinding.rlRefresh.setOnRefreshListener(this)
        viewBinding.rlRefresh.setColorSchemeResources(R.color.main_blue_color)
        linearLayoutManager = WrapContentLinearLayoutManager(activity)
        viewBinding.listGuide.setHasFixedSize(true)
        viewBinding.listGuide.layoutManager = linearLayoutManager
        // The adapter holds experienceInfos itself, so addData changes that list in place and
        // notifies instead of handing over a new list.
        adapter = ExperienceAdapter(activity, experienceInfos, mOnItemClickListener, onFilterClickListener)
        viewBinding.listGuide.adapter = adapter
        adapter.setSearchType(mSearchType)
        viewBinding.tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        viewBinding.viewHead.backIcon.setOnClickListener { requireActivity().finish() }
    }

    /**
     * Shared reload path. The spinner is turned on only when rows are already shown; with an empty
     * list the loading view covers the screen instead. Resetting page to 1 makes addData drop the
     * old rows when the answer arrives.
     */
    override fun onRefresh() {
        if (!experienceInfos.isEmpty()) {
            viewBinding.rlRefresh.isRefreshing = true
        }
        page = 1
        scrollToPosition(0)
        viewModel.getExperienceList(mKeyword, mFrom, page, mSearchType)
        loadMorePageHelper.reset()
    }

    private fun bindViewModel() {
        ErrorUtils.createErrorSubject(bindToLifecycle(), activity)
        viewModel = ViewModelProvider(this).get(ExperienceViewModel::class.java)
        bannerViewModel = ViewModelProvider(this).get(ItemBannerViewModel::class.java)
        // Banner failures go to errorLiveData, whose observer below does nothing, so a failed
        // banner leaves the banner area as it was.
        bannerViewModel.bannerResult.observeSafely(viewLifecycleOwner){ result ->
            initBanner(result.data)
        }?.onError { throwable ->
            bannerViewModel.postErrorTo(throwable, bannerViewModel.errorLiveData)
        }
        bannerViewModel.errorLiveData.observe(viewLifecycleOwner) { }
        // Keyword and list failures both go to errorData8.
        viewModel.recommendData.observeSafely(viewLifecycleOwner) { result ->
            initData(result.data)
        }.onError { throwable ->
            viewModel.postErrorTo(throwable, viewModel.errorData8)
        }
        // The statistics call runs before addData increments page, so it reports the page just
        // loaded together with the one-based tab position.
        viewModel.experienceListData.observeSafely(viewLifecycleOwner) { result ->
            statisticsByPage(mType, mKeyword, mIndex + 1, page)
            addData(result.data)
        }.onError { throwable ->
            viewModel.postErrorTo(throwable, viewModel.errorData8)
        }
        // Any failure stops both refresh indicators; only when no rows are on screen does it show
        // an error whose retry reloads the tab keywords, which in turn restarts the list load.
        viewModel.errorData8.observeSafely(viewLifecycleOwner) {
            viewBinding.rlRefresh.isRefreshing = false
            loadMorePageHelper.refresh()
            viewBinding.loadingView.loadingComplete()
            if (experienceInfos.isEmpty()) {
                val str = getString(R.string.error_msg)
                viewBinding.loadingView.showError(str) { viewModel.getRecommend(mType) }
            }
        }.onError { }
    }

    /**
     * Reports a list page view: type "1" maps to "decorate" and any other to "skill", a keyword
     * containing a comma is reported as "全部", and x and y go as strings. For the third tab on page
     * 2, x is "3" and y is "2".
     */
    private fun statisticsByPage(type: String, keyword: String?, x: Int, y: Int) {
        var kl = keyword
        if (!TextUtils.isEmpty(keyword)) {
            kl = if (keyword!!.contains(",")) {
                "全部"
            } else {
                keyword
            }
        }
        AnalysisProxyFactory.create3(AnalysisAPI::class.java).reportNavClickIndex(if (TYPE_FITMENT_SKILL == type) "decorate" else "skill", kl, x.toString(), y.toString())
    }

    /**
     * Page 1 replaces the rows and sets the header and bottom counts: (0, 0) for the "装修流程"
     * keyword, whose is_over is forced to 1 so no further page loads, otherwise (1, 1) when rows
     * came back and (0, 1) when none did.
     */
    private fun addData(datas: Rows<ExperienceInfo>) {
        viewBinding.rlRefresh.isRefreshing = false
        if (page == 1) {
            experienceInfos.clear()
            adapter.notifyDataSetChanged()
            if ("装修流程" == mKeyword) {
                adapter.setHeadAndBottom(0, 0)
                datas.is_over = 1
            } else {
                if (datas.rows.size > 0) {
                    adapter.setHeadAndBottom(1, 1)
                } else {
                    adapter.setHeadAndBottom(0, 1)
                }
            }
        }
        // page now names the next page to fetch; the helper gets it together with is_over to
        // decide whether to keep loading.
        page++
        loadMorePageHelper.updateLoadState(datas.is_over, page)
        experienceInfos.addAll(datas.rows)
        adapter.setSearchType(mSearchType)
        adapter.notifyDataSetChanged()
        viewBinding.loadingView.loadingComplete()
        // Runs once the target tab's list has loaded: mTargetTab is cleared so later pages skip
        // this block, the app bar collapses and the list scrolls to the matching item, offset by
        // the adapter's header count.
        if (TextUtils.equals(mKeyword, mTargetTab)) {
            mTargetTab = null
            val ai = experienceInfos
            for (i in 0 until ai.size) {
                if (TextUtils.equals(ai[i].id, mExperienceId)) {
                    viewBinding.appBar.setExpanded(false)
                    scrollToPosition(i + adapter.headerCount)
                    mExperienceId = null
                }
            }
        }
    }

    /**
     * An empty list returns early, so the banner keeps its previous visibility.
     */
    private fun initBanner(bannerDatas: ContentInfo) {
        if (bannerDatas.banner_list.size == 0) {
            return
        }

        viewBinding.bannerFeeds.visibility = View.VISIBLE
        val layoutParams = viewBinding.bannerFeeds.layoutParams as LinearLayout.LayoutParams
        // Full screen width, with the height taken from the first banner image's size ratio. On a
        // 1080 px screen with imageWidth 400 and imageHeight 800, scale is 0.5 and the height is
        // 540.
        layoutParams.width = DisplayUtils.getScreenWidth()
        val url = bannerDatas.banner_list[0].banner
        val imageWidth = BitmapUtils.getImageWidth(url).toFloat()
        val imageHeight = BitmapUtils.getImageHeight(url).toFloat()
        // getImageWidth reads the url's h and getImageHeight its w, so scale is height over width.
        val scale = imageWidth / imageHeight
        layoutParams.height = (layoutParams.width * scale).toInt()
        viewBinding.bannerFeeds.layoutParams = layoutParams
        bannerInfo.clear()
        bannerInfo.addAll(bannerDatas.banner_list)
        // Auto-turn stops before the pages are replaced and restarts below only when there is more
        // than one banner, which also gets looping and the page indicator; a single banner stays
        // still.
        viewBinding.bannerFeeds.stopTurning()
        viewBinding.bannerFeeds.setPages(object : CBViewHolderCreator {
            override fun createHolder(itemView: View): Holder<ItemBannerInfo> {
                return BannerViewHolder(itemView, bannerInfo.size, mBannerClickListener)
            }

            override fun getLayoutId(): Int {
                return R.layout.image_item
            }
        }, bannerInfo)
        if (bannerInfo.size > 1) {
            viewBinding.bannerFeeds.setCanLoop(true)
            viewBinding.bannerFeeds.startTurning(3000)
        } else {
            viewBinding.bannerFeeds.setCanLoop(false)
        }
        if (bannerInfo.size > 1) {
            viewBinding.bannerFeeds.setPageIndicator(intArrayOf(R.mipmap.icon_banner_n, R.mipmap.icon_banner_s)).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
        }
    }

    /**
     * Binds one banner image. The banner count is fixed when the holder is made, and
     * adapterPosition modulo that count turns a looping position into the banner's index, which
     * mBannerClickListener reads back from the tag together with the item and id. initBanner
     * returns on an empty list, so the count is never zero here.
     */
    private inner class BannerViewHolder(itemView: View, bannerCount: Int, bannerClickListener: View.OnClickListener) : Holder<ItemBannerInfo>(itemView) {
        val bannerCount: Int
        private lateinit var bannerView: View
        private val bannerClickListener: View.OnClickListener

        init {
            this.bannerCount = bannerCount
            this.bannerClickListener = bannerClickListener
        }

        override fun initView(itemView: View) {
            bannerView = itemView
        }

        public override fun updateUI(photoHomeInfo: ItemBannerInfo) {
            val imageView = bannerView.findViewById<View>(R.id.imgView) as HhzImageView
            imageView.setTag(R.id.tag_item, photoHomeInfo)
            imageView.setTag(R.id.tag_id, photoHomeInfo.id)
            imageView.setTag(R.id.tag_position, adapterPosition % bannerCount)
            BaseHhzImageLoader.loadImage(imageView, photoHomeInfo.banner)
            imageView.setOnClickListener(bannerClickListener)
        }
    }

    /**
     * Builds the keyword tabs. For TYPE_LIVING_EXPERIENCE "全部" is put first; rows is the same list
     * as data.rows, so the tabs include it.
     */
    private fun initData(data: Rows<String>) {
        val rows = data.rows
        if (TYPE_LIVING_EXPERIENCE == mType) {
            rows.add(0, "全部")
        }
        TabLayoutHelper.setDefaultStyledTabs(viewBinding.tabLayout, data.rows, false)
        viewBinding.tabLayout.addOnTabSelectedListener(onTabSelectedListener)
        // A target tab found past position 0 is selected after 200 ms and notInitTargetTab turns
        // false, so tab 0 does not load first. Otherwise tab 0 is selected at once; if it was
        // already selected only onTabReselected fires, and the flag lets that first reselect load
        // the list.
        if (!TextUtils.isEmpty(mTargetTab) && rows.contains(mTargetTab) && rows.indexOf(mTargetTab) != 0) {
            notInitTargetTab = false
            viewBinding.tabLayout.postDelayed({
                val tab = viewBinding.tabLayout.getTabAt(rows.indexOf(mTargetTab))
                tab!!.select()
            }, 200)
        } else {
            notInitTargetTab = true
            val tab = viewBinding.tabLayout.getTabAt(0)
            tab!!.select()
        }
    }

    /**
     * Opens a list item from its tag: type 2 opens a guide detail, type 5 an experience detail,
     * and any other type follows its link after reporting its one-based position. Every click is
     * logged, and items whose user_info type is "2" also log a GuideList event.
     */
    var mOnItemClickListener = View.OnClickListener { v ->
        val info = v.getTag(R.id.tag_item) as ExperienceInfo
        if (2 == info.type) {
            RouteNavigator.openGuideDetail("experienceList", info.id, fromAnalysisInfo)
        } else if (5 == info.type) {
            RouteNavigator.openExperienceDetail("experienceList", info.id, false, fromAnalysisInfo)
        } else {
            val postion = v.getTag(R.id.tag_position) as Int + 1
            fitmentProcessStatistics(info.link, postion)
            LinkRouter.openLink(v.context, info.link, "", fromAnalysisInfo, null)
        }
        ApiProxyFactory.getProxy(GioApi::class.java).logExperienceListContents(info.id, "blank")
        if (TextUtils.equals(info.user_info?.type, "2")) {
            EventTracker.logText("GuideList")
        }
    }

    /**
     * Reports a click on a linked item, with index as the one-based list position.
     */
    private fun fitmentProcessStatistics(referer: String, index: Int) {
        if (TextUtils.isEmpty(referer)) {
            return
        }
        // Keeps the text after the first ':', or the whole string when there is none (indexOf
        // gives -1, plus 1 is 0). kl must have at least 9 characters and characters 7 and 8 must
        // be digits, or nothing is reported. For kl "abcdefg12xyz", idStr is "12".
        val index1 = referer.indexOf(":")
        val kl = referer.substring(index1 + 1)
        if (kl.length < 9) {
            return
        }
        val idStr = kl.substring(7, 9)
        val id = idStr.toIntOrNull() ?: return
        AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickObjectIndex("decorate", id, kl, index.toString())
    }

    /**
     * Reports the banner's one-based index, then opens its link with a source tag of
     * SkillTopBanner for type "1" and DecoTopBanner otherwise, carrying the banner id as a
     * parameter.
     */
    var mBannerClickListener = View.OnClickListener { v ->
        val info = v.getTag(R.id.tag_item) as ItemBannerInfo
        val poistion = v.getTag(R.id.tag_position) as Int + 1
        AnalysisProxyFactory.create3(AnalysisAPI::class.java)
                .reportBannerClickType(info.id, poistion.toString(), "skill")
        val fromAnalysisInfo = FromAnalysisInfo()
        if ("1" == mType) {
            fromAnalysisInfo.act_from = "SkillTopBanner"
        } else {
            fromAnalysisInfo.act_from = "DecoTopBanner"
        }
        fromAnalysisInfo.act_params["banner_id"] = info.id
        ApiProxyFactory.getProxy(GioApi::class.java).logBannerClick(info.id, info.statSign)
        LinkRouter.openLink(v.context, info.link, "", fromAnalysisInfo, null)
    }

    /**
     * Sort switch from the adapter: tv_1 sets search type "1" and tv_2 sets "2". Tapping the
     * current mode does nothing; otherwise the list reloads from page 1 and addData passes the new
     * mode to the adapter.
     */
    private var onFilterClickListener = View.OnClickListener { view ->
        when (view.id) {
            R.id.tv_1 -> {
                if ("1" == mSearchType) {
                    return@OnClickListener
                }
                mSearchType = "1"
                onRefresh()
            }
            R.id.tv_2 -> {
                if ("2" == mSearchType) {
                    return@OnClickListener
                }
                mSearchType = "2"
                onRefresh()
            }
        }
    }

    private val onTabSelectedListener = object : TabLayout.OnTabSelectedListener {

        // Every tab change resets the search type to "2" and reloads with the tab's trimmed text
        // as keyword.
        override fun onTabSelected(tab: TabLayout.Tab) {
            mIndex = tab.position
            mSearchType = "2"
            mKeyword = tab.text.toString().trim { it <= ' ' }
            onRefresh()
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {}

        // Only the first reselect of tab 0 while notInitTargetTab is true loads the list, which
        // covers a tab that was already selected when initData selects it; later reselects do
        // nothing.
        override fun onTabReselected(tab: TabLayout.Tab) {
            if (tab.position == 0 && notInitTargetTab) {
                notInitTargetTab = false
                mIndex = tab.position
                mSearchType = "2"
                mKeyword = tab.text.toString().trim { it <= ' ' }
                onRefresh()
            }
        }
    }

    companion object {
        const val PARAM_TYPE = "type"
        const val PARAM_SEARCH_TYPE = "search_type"
        const val PARAM_KEYWORD = "keyword"
        const val PARAM_ID = "id"
        const val PARAM_GSON = "gson"

        const val TYPE_FITMENT_SKILL = "1"
        const val TYPE_LIVING_EXPERIENCE = "2"

        @JvmStatic
        fun newInstance(type: String?, searchType: String?, keyword: String?, id: String?): ExperienceFragment {
            val bundle = Bundle()
            bundle.putString(PARAM_TYPE, type)
            bundle.putString(PARAM_SEARCH_TYPE, searchType)
            bundle.putString(PARAM_KEYWORD, keyword)
            bundle.putString(PARAM_ID, id)
            val fragment = ExperienceFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
