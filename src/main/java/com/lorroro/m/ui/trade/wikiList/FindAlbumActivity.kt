/*
 * Shows an album discovery screen with three parts: a horizontal row of recommended albums, a
 * horizontal row of recommended users with their sub-albums, and a tabbed pager of album
 * categories. onCreate builds the views, registers the LiveData observers and only then asks the
 * view model to load, so each result reaches the screen through its observer. That observer fills
 * an adapter or builds the tabs. Pull-to-refresh repeats the load, and a separate state LiveData
 * stops the refresh spinner. Follow taps go through the user-operation view model, and each user
 * card rebinds its follow button through a DataChangeBinder callback.
 */
package com.lorroro.m.ui.trade.wikiList

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.entity.AlbumInfo
import com.entity.FromAnalysisInfo
import com.entity.HZUserInfo
import com.entity.content.HhzContentExtend
import com.google.android.material.appbar.AppBarLayout
import com.lorroro.account.api.currentUserUid
import com.lorroro.account.api.isCurrentUser
import com.lorroro.adapter.MultiViewBindingAdapter
import com.lorroro.adapter.MultiViewBindingProviderFactory
import com.lorroro.analysis.analysis.AnalysisAPI
import com.lorroro.analysis.analysis.AnalysisProxyFactory
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.EventTracker
import com.lorroro.analysis.gio.GioApi
import com.lorroro.base.livedata.State
import com.lorroro.base.livedata.StatefulCallback
import com.lorroro.base.livedata.StatefulObserver
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.m.databinding.ActivityFindAlbumLayoutBinding
import com.lorroro.m.databinding.ItemRecommendAlbumLayoutBinding
import com.lorroro.m.databinding.ItemRecommendUserAlbumLayoutBinding
import com.lorroro.m.databinding.ItemRecommendUserSubAlbumLayoutBinding
import com.lorroro.m.router.DeepLinkRouter
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.trade.wikiList.album.FindAlbumViewPagerAdapter
import com.lorroro.m.ui.trade.wikiList.bean.AlbumCategory
import com.lorroro.m.ui.trade.wikiList.bean.DarenAlbum
import com.lorroro.m.ui.trade.wikiList.bean.StarAlbum
import com.lorroro.m.ui.trade.wikiList.viewModel.FindAlbumViewModel
import com.lorroro.m.ui.viewModel.UserOperationSuspendViewModel
import com.lorroro.m.vmmaping.DataChangeBinder
import com.lorroro.m.vmmaping.UserFollowEntity2
import com.lorroro.m.vmmaping.toFollowEntity
import com.lorroro.m.vmmaping.applyFollowToAlbumUser
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.noober.background.drawable.DrawableCreator
import analysis.AnalysisReporter
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.math.abs

@SuppressLint("SetTextI18n")
@Route(path = "/wiki/explore")
class FindAlbumActivity : BaseLifyCycleActivity() {
    /**
     * Recreated every time categories load successfully, so it holds only the pager adapter for
     * the latest category list.
     */
    private var findAlbumViewPagerAdapter: FindAlbumViewPagerAdapter? = null
    /**
     * Kept so initTabLayout can detach the previous listener before adding a new one. Without
     * this, every reload would stack another listener, and each page change would be logged once
     * per listener.
     */
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    /**
     * Inflating also calls setContentView, so the layout becomes the content view on first access.
     * In onCreate, that first access happens in initViews.
     */
    val findShopViewBinding by lazy {
        ActivityFindAlbumLayoutBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    /**
     * Obtained from ViewModelProvider scoped to this activity, so the same instance survives
     * configuration changes.
     */
    private val findCommodityViewModel by lazy { ViewModelProvider(this)[FindAlbumViewModel::class.java] }
    private val userOperationSuspendViewModel: UserOperationSuspendViewModel by lazy {
        ViewModelProvider(this)[UserOperationSuspendViewModel::class.java]
    }
    /**
     * One shared instance for the whole screen; click handlers in the album adapters overwrite
     * act_from just before routing, so its value reflects the most recent click.
     */
    private val fromAnalysisInfo: FromAnalysisInfo = FromAnalysisInfo()

    /**
     * Observers are registered before the load starts, so every LiveData emission from that load
     * lands on a bound view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        bindViewModel()
        findCommodityViewModel.loadWikiAlbumAndClassify()
        AnalysisProxyFactory.create(AnalysisAPI::class.java).reportGoodAlbumPage(currentUserUid())
        EventTracker.trackPage(this, "good_album_page", null, pre_page)
    }


    /**
     * Binds recommended albums; each cover width is scaled from a 154-of-375 design ratio, e.g. a
     * 1080 px screen gives 1080*154/375 = 443 px after integer division.
     */
    private val adapter: MultiViewBindingAdapter<HhzContentExtend<AlbumInfo>> by lazy {
        MultiViewBindingAdapter<HhzContentExtend<AlbumInfo>>(
            provider = MultiViewBindingProviderFactory.create { parent, _ ->
                ItemRecommendAlbumLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            },
            init = { entity: HhzContentExtend<AlbumInfo>, position: Int -> val viewBinding: ViewBinding = this
                val padding16 = DisplayUtils.dipToPxSystem(16f)
                val padding6 = DisplayUtils.dipToPxSystem(6f)
                val ivWidth = 154f
                val designScreenWidth = 375f
                val screenWidth = DisplayUtils.getScreenWidth()

                val ivSize: Int = screenWidth * ivWidth.toInt() / designScreenWidth.toInt()
                when (viewBinding) {
                    is ItemRecommendAlbumLayoutBinding -> {
                        // The first item gets 16dp on the leading side, the last gets 16dp on the
                        // trailing side, and all others get 6dp on both; with a single item, only
                        // the position-0 branch runs.
                        if (position == 0) {
                            viewBinding.clParent.setPadding(padding16, 0, padding6, 0)
                        } else if (adapter.getItems() != null && position == adapter.getItems()!!.size - 1) {
                            viewBinding.clParent.setPadding(padding6, 0, padding16, 0)
                        } else {
                            viewBinding.clParent.setPadding(padding6, 0, padding6, 0)
                        }
                        val cvLayoutParams = viewBinding.ivWikiCover.layoutParams
                        cvLayoutParams.width = ivSize
                        viewBinding.ivWikiCover.layoutParams = cvLayoutParams
                        // Counts above 10000 are shown in units of ten thousand with one decimal
                        // truncated, e.g. 23456 becomes 2.3456, formatted with RoundingMode.DOWN
                        // to "2.3" plus the suffix; exactly 10000 is shown as the raw number.
                        val joinerNum = entity.content.joiner_num
                        val joinerText = if (joinerNum > 10000) {
                            val bigDecimal = BigDecimal((joinerNum / 10000f).toString())
                            val decimalFormat = DecimalFormat("0.0")
                            decimalFormat.roundingMode = RoundingMode.DOWN
                            decimalFormat.format(bigDecimal.toDouble()) + "万"
                        } else {
                            joinerNum
                        }
                        viewBinding.tvVisitNum.text = "${joinerText}位住友看过"
                        // Registers the card with its stat sign so clicks on it are reported.
                        AnalysisReporter.reportViewClick(entity.statSign, viewBinding.clParent)
                        viewBinding.clParent.setOnClickListener {
                            // act_from is set to this activity's simple class name, unlike the
                            // user adapter, which sets a fixed page name.
                            fromAnalysisInfo.act_from = this@FindAlbumActivity.javaClass.simpleName
                            DeepLinkRouter.routeLinkWithStat(entity.content.album_link, this@FindAlbumActivity,
                                0, fromAnalysisInfo, entity.statSign)
                        }
                        BaseHhzImageLoader.loadImage(viewBinding.ivWikiCover, entity.content.cover_img_url)
                        BaseHhzImageLoader.loadImage(viewBinding.ivWikiBg, entity.content.cover_img_url)
                        viewBinding.tvWikiTitle.text = entity.content.title
                        // The badge shows for quality 4 or official albums; when both hold, the
                        // official icon is chosen below.
                        viewBinding.ivChoice.visibility =
                            if (entity.content.quality == 4 || entity.content.is_official == 1) {
                                View.VISIBLE
                            } else {
                                View.GONE
                            }
                        viewBinding.ivChoice.setImageResource(
                            if (entity.content.is_official == 1) {
                                R.mipmap.ic_album_official
                            } else {
                                R.mipmap.ic_album_choice
                            }
                        )
                    }
                    else -> {}
                }

            }
        )
    }

    /**
     * init binds card content on each bind; action attaches a follow-state listener so the follow
     * button updates when the user's follow state changes elsewhere.
     */
    private val recommendUserAlbumAdapter: MultiViewBindingAdapter<StarAlbum> by lazy {
        MultiViewBindingAdapter<StarAlbum>(
            provider = MultiViewBindingProviderFactory.create { parent, _ ->
                ItemRecommendUserAlbumLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            },
            init = { entity: StarAlbum, position: Int -> val viewBinding: ViewBinding = this
                val padding16 = DisplayUtils.dipToPxSystem(16f)
                val padding6 = DisplayUtils.dipToPxSystem(6f)

                when (viewBinding) {
                    is ItemRecommendUserAlbumLayoutBinding -> {
                        // Same edge padding rule as the album row: 16dp on the outer side of the
                        // first and last cards.
                        if (position == 0) {
                            viewBinding.clParent.setPadding(padding16, 0, padding6, 0)
                        } else if (recommendUserAlbumAdapter.getItems() != null && position == recommendUserAlbumAdapter.getItems()!!.size - 1) {
                            viewBinding.clParent.setPadding(padding6, 0, padding16, 0)
                        } else {
                            viewBinding.clParent.setPadding(padding6, 0, padding6, 0)
                        }

                        // Card background width uses a 321-of-375 ratio, e.g. 1080*321/375 = 924
                        // px on a 1080 px screen.
                        val ivWidth = 321f
                        val designScreenWidth = 375f
                        val screenWidth = DisplayUtils.getScreenWidth()

                        val ivSize: Int = screenWidth * ivWidth.toInt() / designScreenWidth.toInt()
                        val cvLayoutParams = viewBinding.ivBg.layoutParams
                        cvLayoutParams.width = ivSize
                        viewBinding.let {
                            it.ivBg.layoutParams = cvLayoutParams
                            val gradientDrawable = DrawableCreator.Builder()
                                .setCornersRadius(DisplayUtils.dipToPxSystem(12f).toFloat())
                                .setSolidColor(Color.parseColor(colors[position % 4]))
                            val build = gradientDrawable.build()
                            it.ivBg.background = build
                            BaseHhzImageLoader.loadImage(it.ivUserAvatar, entity.user_info?.small_avatar)
                            it.tvRecommendReason.text = entity.user_info?.recommendation
                            it.tvUserName.text = entity.user_info?.nick
                            // The follow button shows only when is_follow_new is 0 and the user is
                            // not the current user; a null user_info makes the comparison false,
                            // so the button stays hidden.
                            it.tvFollow.visibility =
                                if (entity.user_info?.is_follow_new == 0 && !isCurrentUser(entity.user_info?.uid)) {
                                    View.VISIBLE
                                } else {
                                    View.GONE
                                }
                            // Name and avatar both open the user center; a missing uid is passed
                            // as an empty string.
                            it.tvUserName.setOnClickListener {
                                RouteNavigator.openUserCenterWithParams(entity.user_info?.uid ?: "",
                                    "good_album_page", null, null, null)
                            }
                            it.ivUserAvatar.setOnClickListener {
                                RouteNavigator.openUserCenterWithParams(entity.user_info?.uid ?: "",
                                    "good_album_page", null, null, null)
                            }
                            it.tvFollow.setOnClickListener {
                                // Builds a minimal user object from avatar, uid and nick, with
                                // empty-string fallbacks, and passes a fresh FromAnalysisInfo
                                // rather than the shared one. Success is reported by the
                                // followState observer.
                                userOperationSuspendViewModel.followPhotoUser(HZUserInfo().apply {
                                    this.avatar = entity.user_info?.avatar ?: ""
                                    this.uid = entity.user_info?.uid ?: ""
                                    this.nick = entity.user_info?.nick ?: ""
                                }, FromAnalysisInfo())
                            }

                            // Recycled holders still contain the sub-album views from their
                            // previous item, so clearing is needed or rows would pile up on each
                            // rebind.
                            it.llAlbum.removeAllViews()
                            //子专辑
                            entity.album_list?.forEach { data ->
                                val itemRecommendUserSubAlbumLayoutBinding =
                                    ItemRecommendUserSubAlbumLayoutBinding.inflate(LayoutInflater.from(it.llAlbum.context),
                                        null, false)
                                // Each sub-album row is inflated without a parent and appended
                                // below, one per entry in album_list; a null list leaves the
                                // container empty.
                                itemRecommendUserSubAlbumLayoutBinding.let { albumBinding ->
                                    BaseHhzImageLoader.loadImage(albumBinding.ivAlbum, data.content.cover_img_url)
                                    albumBinding.tvAlbumTitle.text = data.content.title
                                    val joinerNum = data.content.joiner_num
                                    // Same ten-thousand formatting as the album row, e.g. 15999
                                    // becomes "1.5" plus the suffix.
                                    val joinerText = if (joinerNum > 10000) {
                                        val bigDecimal = BigDecimal((joinerNum / 10000f).toString())
                                        val decimalFormat = DecimalFormat("0.0")
                                        decimalFormat.roundingMode = RoundingMode.DOWN
                                        decimalFormat.format(bigDecimal.toDouble()) + "万"
                                    } else {
                                        joinerNum
                                    }
                                    // Combines the item count and the viewer text into one line
                                    // separated by a vertical bar.
                                    albumBinding.tvAlbumDesc.text =
                                        data.content.wiki_count.toString() + "个商品" + " | " + joinerText + "位住友看过"
                                    AnalysisReporter.reportViewClick(data.statSign, albumBinding.clParent)
                                    albumBinding.clParent.setOnClickListener {
                                        fromAnalysisInfo.act_from = "good_album_page"
                                        DeepLinkRouter.routeLinkWithStat(data.content.album_link, this@FindAlbumActivity,
                                            0, fromAnalysisInfo, data.statSign)
                                    }
                                }
                                it.llAlbum.addView(itemRecommendUserSubAlbumLayoutBinding.root)
                            }
                        }
                    }
                    else -> {}
                }
            },
            action = { entity: StarAlbum -> val binding: ViewBinding = this
                DataChangeBinder().also {
                    // A null user_info binds null; only updates of type UserFollowEntity2 are
                    // handled.
                    it.bind(entity.user_info?.toFollowEntity())
                    it.setCallback { item ->
                        if (item !is UserFollowEntity2) return@setCallback
                        // Writes the new follow state into the item's user_info first, so the
                        // visibility check below and any later rebind see it.
                        entity.user_info?.applyFollowToAlbumUser(item)
                        when (binding) {
                            is ItemRecommendUserAlbumLayoutBinding -> {
                                // Same visibility rule as in init, reapplied to the holder
                                // captured when the action ran.
                                binding.tvFollow.visibility =
                                    if (entity.user_info?.is_follow_new == 0 && !isCurrentUser(entity.user_info?.uid)) {
                                        View.VISIBLE
                                    } else {
                                        View.GONE
                                    }
                            }
                            else -> {}
                        }

                    }
                }
            }
        )
    }


    @SuppressLint("SetTextI18n")
    private fun initViews() {
        findShopViewBinding.ivBack.setOnClickListener {
            finish()
        }
        findShopViewBinding.ivSearch.setOnClickListener {
            RouteNavigator.openSearchTab("good_album_page", 2)
        }
        // Posting Loading marks a refresh in progress; the stateLiveData observer clears the
        // spinner once Success or Failure arrives.
        findShopViewBinding.bsrLayout.setOnRefreshListener {
            findCommodityViewModel.loadWikiAlbumAndClassify()
            findCommodityViewModel.stateLiveData.postValue(State.Loading)
        }

        // Refresh is allowed only when the app bar is fully expanded, so a downward pull while it
        // is collapsed scrolls the bar instead.
        findShopViewBinding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val verticalOffsetAbs = abs(verticalOffset)
            findShopViewBinding.bsrLayout.isEnabled = (verticalOffsetAbs == 0)
            // The create button shows only when the bar is fully collapsed, e.g. offset -300 with
            // totalScrollRange 300 gives 300 >= 300. When canBuildAlbum is false, its visibility
            // is never changed here.
            if (findCommodityViewModel.canBuildAlbum) {
                findShopViewBinding.tvCreateAlbum.isVisible = verticalOffsetAbs >= appBarLayout.totalScrollRange
            }
        })
        findShopViewBinding.rvRecommendWiki.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        findShopViewBinding.rvRecommendWiki.adapter = adapter
        findShopViewBinding.rvRecommendUser.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        findShopViewBinding.rvRecommendUser.adapter = recommendUserAlbumAdapter
        // Logs the click before opening the album editor.
        findShopViewBinding.tvCreateAlbum.setOnClickListener {
            ApiProxyFactory.getProxy(GioApi::class.java).trackClick("good_album_page", "publish",
                "album_list")
            RouteNavigator.openEditAlbumItems("", true)
        }
    }

    /**
     * A null list leaves the section as it was; an empty list hides it; a non-empty list shows it,
     * sets the title and replaces the adapter items.
     */
    private fun refreshRecommendUI(list: ArrayList<HhzContentExtend<AlbumInfo>>?) {
        list?.let {
            findShopViewBinding.clRecommend.isGone = it.isEmpty()
            if (it.isEmpty()) return
            findShopViewBinding.tvRecommendTitle.text = "推荐清单"
            adapter.setItems(list)
        }
    }

    /**
     * Null and empty both hide the section; otherwise it is shown and the adapter items are
     * replaced.
     */
    private fun refreshRecommendUserUI(list: ArrayList<StarAlbum>?) {
        if (list.isNullOrEmpty()) {
            findShopViewBinding.clRecommendUser.isGone = true
            return
        } else {
            findShopViewBinding.clRecommendUser.isVisible = true
        }
        recommendUserAlbumAdapter.setItems(list)
    }

    /**
     * Each call builds a new pager adapter over the category list and links the tab layout to the
     * pager.
     */
    private fun initTabLayout(list: ArrayList<AlbumCategory>) {
        this.findAlbumViewPagerAdapter = FindAlbumViewPagerAdapter(supportFragmentManager, FromAnalysisInfo())
        findAlbumViewPagerAdapter!!.titles = list
        findShopViewBinding.viewPager.adapter = findAlbumViewPagerAdapter
        findShopViewBinding.tabLayout.setupWithViewPager(findShopViewBinding.viewPager)
        // Removes the listener from the previous build so only the one holding the current list
        // remains.
        pageChangeListener?.let { findShopViewBinding.viewPager.removeOnPageChangeListener(it) }
        pageChangeListener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Logs the category id of the selected page, taken from the list captured by this
            // call.
            override fun onPageSelected(position: Int) {
                ApiProxyFactory.getProxy(GioApi::class.java)
                    .logButtonClickPagePos(currentUserUid(), list[position].category_id)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        }
        findShopViewBinding.viewPager.addOnPageChangeListener(pageChangeListener!!)
    }


    @SuppressLint("SetTextI18n")
    fun bindViewModel() {
        findCommodityViewModel.albumCategoryLiveData.observe(this,
            StatefulObserver(object : StatefulCallback<ArrayList<AlbumCategory>> {
                // Only the category load drives the full-screen loading view; the recommendation
                // observers do not touch it.
                override fun onLoading(message: String, progress: Float) {
                    super.onLoading(message, progress)
                    findShopViewBinding.loadingView.showLoading()
                }

                override fun onFailure(message: String, cause: Throwable) {
                    // The retry action repeats the full load, not just the categories.
                    findShopViewBinding.loadingView.showError("") {
                        findCommodityViewModel.loadWikiAlbumAndClassify()
                    }
                }

                override fun onSuccess(value: ArrayList<AlbumCategory>) {
                    // Tabs are built only on a successful category load, and built again on each
                    // later success.
                    findShopViewBinding.loadingView.loadingComplete()
                    initTabLayout(value)
                }
            })
        )

        findCommodityViewModel.recommendLiveData.observe(this,
            StatefulObserver(object : StatefulCallback<ArrayList<HhzContentExtend<AlbumInfo>>> {
                override fun onSuccess(value: ArrayList<HhzContentExtend<AlbumInfo>>) {
                    refreshRecommendUI(value)
                }

                // Failures of the recommendation loads are ignored, so those sections keep
                // whatever they last showed.
                override fun onFailure(message: String, cause: Throwable) {

                }
            })
        )

        findCommodityViewModel.darenAlbumLiveData.observe(this,
            StatefulObserver(object : StatefulCallback<DarenAlbum> {
                override fun onSuccess(value: DarenAlbum) {
                    refreshRecommendUserUI(value.list)
                }

                override fun onFailure(message: String, cause: Throwable) {

                }
            })
        )

        // Used only to end pull-to-refresh; Loading and other states leave the spinner running.
        findCommodityViewModel.stateLiveData.observe(this) { state ->
            if (state == State.Success || state == State.Failure) {
                findShopViewBinding.bsrLayout.isRefreshing = false
            }
        }
        // Every emission shows the success toast, whatever value it carries.
        userOperationSuspendViewModel.followState.observe(this) {
            ToastUtil.showToastText(this, "关注成功")
        }
    }

    companion object {
        /**
         * Background colors for the user cards, chosen by position modulo four.
         */
        val colors = arrayListOf(
            "#E8F3FA",
            "#EDF4FD",
            "#EEF8F5",
            "#FDF9ED",
        )
    }
}
