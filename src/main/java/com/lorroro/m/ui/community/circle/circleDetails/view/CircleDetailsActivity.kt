/*
 * Shows one circle's detail screen: a header with logo, name, description, members and hot topics,
 * pinned notices, and a tabbed pager of content lists, plus join, leave, share and post actions.
 * onCreate wires the views, fires four loads (detail, notices, tabs, share) and then observes
 * their LiveData, so each section fills in as its result arrives. The header and tab results are
 * both kept in fields, and the pager is built only once both are present, whichever comes last.
 * Join state lives in the header row's userStatus and joinCount; join actions and bound status
 * changes update it locally and restyle both join buttons together.
 */
package com.lorroro.m.ui.community.circle.circleDetails.view

import com.lorroro.m.vmmaping.applyCircleStatus
import com.lorroro.m.vmmaping.toCircleStatusEntity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.entity.ApiShareInfo
import com.entity.CircleDetailsHeaderInfo
import com.entity.CircleDetailsTabInfo
import com.entity.CircleInfo
import com.entity.FromAnalysisInfo
import com.entity.ShareInfo
import com.entity.ShareInfoWithAna
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.GioApi
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.m.databinding.ActivityCircleDetailBinding
import com.lorroro.m.entity.BackgroundPublishInfo
import com.lorroro.m.entity.BackgroundPublishVideoInfo
import com.lorroro.m.event.BackgroundPublishEvent
import com.lorroro.m.logicwidget.shareWidget.ShareBoardDialog
import com.lorroro.m.router.LinkRouter
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.community.circle.circleDetails.view.adapter.CircleDetailsTopHashtagAdapter
import com.lorroro.m.ui.community.circle.circleDetails.view.adapter.CircleDetailsTopNoticeAdapter
import com.lorroro.m.ui.community.circle.circleDetails.view.adapter.CircleDetailsVPAdapter
import com.lorroro.m.ui.community.circle.circleDetails.viewmodel.CircleDetailsViewModel
import com.lorroro.m.ui.community.circle.findAndMyCircle.viewmodel.FindAndMyCircleViewModel
import com.lorroro.m.ui.viewModel.ShareInfoViewModel
import com.lorroro.mobile.utils.AppConstants
import com.lorroro.mobile.utils.DialogHelper
import com.lorroro.m.vmmaping.CircleFollowEntity
import com.lorroro.m.vmmaping.DataChangeBinder
import com.lorroro.m.widget.circleWidget.tabItem.CircleTabItem
import com.lorroro.m.widget.transition.TransUtils
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.noober.background.drawable.DrawableCreator
import com.utils.hideView
import com.utils.showView
import org.greenrobot.eventbus.EventBus

@Route(path = "/circle/detail")
class CircleDetailsActivity : BaseLifyCycleActivity() {

    /**
     * Used as the log tag in the status callback.
     */
    var TAG = "CircleDetailsActivity"

    /**
     * Passed as the source to every join and leave call made from this screen.
     */
    val ActFrom = "CircleDetail"

    @JvmField
    @Autowired(name = TYPE)
    var type: String? = null

    /**
     * Forwarded to the tab request and to the pager adapter, as an empty string when the route
     * gives none.
     */
    @JvmField
    @Autowired(name = NOTE_ID)
    var noteId: String? = null

    /**
     * Defaults to an empty string rather than null, so it can go straight into every request and
     * into the share log value.
     */
    @JvmField
    @Autowired(name = CIRCLE_ID)
    var circleId = ""

    /**
     * Receives the header row's status entity on each header update; its callback in initObserver
     * pushes outside status changes back into mCircleHeadInfo.
     */
    private val weakReferenceEntity = DataChangeBinder()

    /**
     * Latest tab result; initViewPager needs it and mCircleHeadInfo both before it does anything.
     */
    private var circleTabInfo: CircleDetailsTabInfo? = null
    private val viewModel: CircleDetailsViewModel by lazy {
        ViewModelProvider(this).get(CircleDetailsViewModel::class.java)
    }
    private val shareModel: ShareInfoViewModel by lazy {
        ViewModelProvider(this).get(ShareInfoViewModel::class.java)
    }
    val viewBinding: ActivityCircleDetailBinding by lazy {
        ActivityCircleDetailBinding.inflate(layoutInflater)
    }

    /**
     * Latest header result; the buttons, hashtag clicks and join-count updates all read and write
     * its row, so its userStatus is the screen's join state.
     */
    private var mCircleHeadInfo: CircleDetailsHeaderInfo? = null
    /**
     * Stays null until the share result arrives, and share clicks are ignored until then.
     */
    var mShare: ApiShareInfo? = null

    private val joinCircleViewModel: FindAndMyCircleViewModel by lazy {
        ViewModelProvider(this).get(FindAndMyCircleViewModel::class.java)
    }

    /**
     * The four requests are independent; their results come back through the LiveData observed in
     * initObserver.
     */
    private fun initData() {
        viewModel.getCircleDetail(circleId)
        viewModel.getTopNotice(circleId)
        viewModel.getTabInfo(circleId, noteId ?: "", type ?: "")
        shareModel.getShare(circleId, AppConstants.SHARE_INFO_TYPE_CIRCLE)
    }

    private fun initObserver() {
        // initViewPager is called before the null checks, so a header arriving after the tabs
        // builds the pager even if the header has no row.
        viewModel.headerInfoLiveData.observe(this) {
            mCircleHeadInfo = it
            val circleInfo = it?.row ?: null
            weakReferenceEntity.bind(circleInfo?.let { circleInfo.toCircleStatusEntity() })
            initViewPager()
            val response = it ?: return@observe
            val avatarInfo = response.row ?: return@observe
            //初始化头部圈子信息
            viewBinding.apply {
                BaseHhzImageLoader.loadImage(ivPhoto, avatarInfo.circleLogo)
                BaseHhzImageLoader.loadImage(ivHeadAvatar, avatarInfo.circleLogo)
                stackImage.initView(avatarInfo.avatarList)
                tvTitle.text = avatarInfo.circleName
                tvHeadTitle.text = avatarInfo.circleName
                tvDes.text = setSpannableTextColor("简介: ", avatarInfo.circleDesc ?: "", ContextCompat.getColor(this@CircleDetailsActivity, R.color.color_33))
                // The background image is loaded only for a non-empty circleImg, so an empty value
                // leaves the layout's default background in place.
                if ((avatarInfo.circleImg ?: "").isNotEmpty()) {
                    BaseHhzImageLoader.loadImage(ttIvBg, avatarInfo.circleImg)
                }
                // Both join buttons are styled from the server status here; later changes come
                // from the action observer or the bound callback.
                refreshBtnState(avatarInfo.userStatus == CircleInfo.HAS_JOIN)
                //热门话题
                rvHashtag.run {
                    // A null or empty topic list returns early, leaving the row at whatever
                    // visibility the layout gives it.
                    if ((avatarInfo.lightTopic?.isNotEmpty()) != true) return@run
                    visibility = View.VISIBLE
                    layoutManager = LinearLayoutManager(this@CircleDetailsActivity, LinearLayoutManager.HORIZONTAL, false)
                    val hashtagAdapter = CircleDetailsTopHashtagAdapter(avatarInfo.lightTopic!!, this@CircleDetailsActivity).apply {
                        setOnItemClickNotNull { position ->
                            val topic = mCircleHeadInfo?.row?.lightTopic?.getOrNull(position) ?: return@setOnItemClickNotNull
                            val link = topic.link ?: return@setOnItemClickNotNull
                            LinkRouter.openLink(this@CircleDetailsActivity, link, "", null, null)
                        }
                    }
                    adapter = hashtagAdapter
                }
            }
        }
        // The join view model reports outcomes as strings; "reduce" and "add" move joinCount by
        // one in place and restyle the buttons, "openEdit" opens the publish page, and any other
        // value is ignored.
        joinCircleViewModel.actionLiveData.observe(this) {
            when (it) {
                "reduce" -> {
                    // apply returns the same row after changing it, so the view model formats the
                    // already updated count; a null joinCount stays null.
                    viewModel.updateJoinCountText(mCircleHeadInfo?.row?.apply { joinCount = joinCount?.plus(-1) })
                    mCircleHeadInfo?.row?.userStatus = CircleInfo.HAS_NOT_JOIN
                    this.refreshBtnState(false)
                }
                "add" -> {
                    viewModel.updateJoinCountText(mCircleHeadInfo?.row?.apply { joinCount = joinCount?.plus(1) })
                    mCircleHeadInfo?.row?.userStatus = CircleInfo.HAS_JOIN
                    this.refreshBtnState(true)
                }
                "openEdit" -> {
                    toEditPage(mCircleHeadInfo?.row)
                }
            }
        }
        viewModel.joinInfoLiveData.observe(this) {
            viewBinding.tvMember.text = it
        }
        viewModel.topNoticeLiveData.observe(this) {
            // A null or empty notice list returns early and the notice row stays in its layout
            // state.
            val list = it.list
            if (list == null || list.size == 0) return@observe
            //圈子公告
            viewBinding.rvNotice.run {
                visibility = View.VISIBLE
                layoutManager = LinearLayoutManager(this@CircleDetailsActivity)
                val circleDetailsTopNoticeAdapter = CircleDetailsTopNoticeAdapter(list, this@CircleDetailsActivity)
                adapter = circleDetailsTopNoticeAdapter

                circleDetailsTopNoticeAdapter.setOnItemClickNotNull { position ->
                    val itemData = list[position]
                    val link = itemData.link ?: return@setOnItemClickNotNull
                    LinkRouter.openLink(viewBinding.rvNotice.context, link, "", null, null)
                }
            }
        }
        viewModel.tabInfoLiveData.observe(this) {
            this.circleTabInfo = it
            val tabInfoList = it.list
            // Only a non-null tab list triggers initViewPager; a null list is still kept in
            // circleTabInfo.
            if (tabInfoList != null) {
                initViewPager()
            }
        }
        shareModel.shareInfo.observe(this) {
            // The result data is cast to ShareInfo, and only its share part is kept for the share
            // button.
            mShare = (it.data as ShareInfo).share
        }
        // A change to the bound status moves the local count by ±1 when membership flips, and
        // both buttons switch to the matching style.
        weakReferenceEntity.setCallback {
            Log.e(TAG, "initObserver: ")
            // The status is read before applyCircleStatus changes it so the two reads show a flip;
            // with no header row both reads are false, the count is left alone, and the buttons
            // show the not-joined style.
            val wasJoined = mCircleHeadInfo?.row?.userStatus == CircleInfo.HAS_JOIN
            mCircleHeadInfo?.row?.let { info -> info.applyCircleStatus(it as CircleFollowEntity) }
            val isJoined = mCircleHeadInfo?.row?.userStatus == CircleInfo.HAS_JOIN
            if (wasJoined != isJoined) {
                viewModel.updateJoinCountText(mCircleHeadInfo?.row?.apply { joinCount = joinCount?.plus(if (isJoined) 1 else -1) })
            }
            this.refreshBtnState(isJoined)
        }
    }

    private fun initView() {

        // The status-bar handling below lets the header draw under the status bar, with the
        // toolbar and padding view pushed down by its height.
        viewBinding.ivBack.setOnClickListener { finish() }
        TransUtils.setCheckNotchFullScreen(this)
        TransUtils.setStateBarHeight(this, viewBinding.toolbar)
        viewBinding.viewPadding.layoutParams.let {
            // The cast needs viewPadding to sit in a RelativeLayout; its top margin becomes the
            // status bar height.
            val params = it as RelativeLayout.LayoutParams
            params.setMargins(0, DisplayUtils.getStatusBarHeight(), 0, 0)
            viewBinding.viewPadding.layoutParams = params
        }
        viewBinding.appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            var alphaVal = Math.abs(verticalOffset) / (appBarLayout.totalScrollRange * 0.5f)
            alphaVal = when {
                alphaVal < 0 -> 0f
                alphaVal > 1 -> 1f
                else -> alphaVal
            }
            viewBinding.clTitle.alpha = alphaVal
            // mutate() gives this view its own drawable state, so changing alpha does not touch
            // other users of the same background drawable.
            viewBinding.clHead.background.mutate().alpha = (alphaVal * 255).toInt()
            // The title bar is shown once |offset| reaches 0.85 × 0.9 = 0.765 of the range, 306 px
            // for a range of 400, and hidden again below that.
            val showTitle = Math.abs(verticalOffset) / (appBarLayout.totalScrollRange * 0.9f)
            if (showTitle >= 0.85f) {
                viewBinding.clTitle.showView()
            } else {
                viewBinding.clTitle.hideView()
            }
        })

        viewBinding.ivShare.setOnClickListener {
            val shareInfo = mShare ?: return@setOnClickListener
            // The event, type and value fields are the analytics data that travel with the share
            // board; value is the circle id.
            val shareLogDTO = ShareInfoWithAna().apply {
                this.event = "topicdetail_tops_share"
                this.type = "2200"
                this.value = circleId
                this.shareInfo = shareInfo
                this.fromAnalysisInfo = FromAnalysisInfo()
            }
            ShareBoardDialog.newInstance(shareLogDTO).show(supportFragmentManager, ShareBoardDialog::class.java.simpleName)
        }

        viewBinding.tvJoin.setOnClickListener {
            leaveOrJoinCircle()
        }
        viewBinding.tvHeadJoin.setOnClickListener {
            leaveOrJoinCircle()
        }
        viewBinding.ivEdit.setOnClickListener {
            val info = mCircleHeadInfo?.row ?: return@setOnClickListener
            // The post button is tracked before any checks, so the event is logged whether or not
            // the page opens.
            ApiProxyFactory.getProxy(GioApi::class.java).trackObjectTypeAction("circle_detail_post", info.circleId, info.canJoin)
            // A member goes straight to the publish page; a non-member gets either the
            // closed-circle notice or a confirm dialog that joins the circle.
            when (info.userStatus != CircleInfo.HAS_JOIN) {
                true -> when (info.canJoin == CircleInfo.USER_CAN_NOT_JOIN) {
                    true -> DialogHelper.showSingleButtonDialog(this, "该圈子正在内测中", "暂时不开放，敬请期待", "我知道了") {}
                    else -> DialogHelper.showDoubleButtonDialog(this, "加入圈子后即可发布内容，确定加入吗?", "取消", "加入并发布") {
                        joinCircleViewModel.joinCircle(circleId, ActFrom, FromAnalysisInfo())
                    }
                }
                else -> toEditPage(info)
            }
        }

        viewBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Marking the custom view selected lets each CircleTabItem draw its own selected
                // state.
                tab?.customView?.isSelected = true
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView?.isSelected = false
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    private fun initViewPager() {
        // Both results are needed, since the adapter takes the committee flag from the header row
        // and the pages from the tab list; whichever observer runs last gets past this check.
        if (circleTabInfo == null || mCircleHeadInfo == null) return
        if (circleTabInfo?.list != null) {
            val itemList = ArrayList<CircleDetailsTabInfo.CircleTabInfo>()
            itemList.addAll(circleTabInfo!!.list!!)
            // The offscreen limit equals the tab count, so every tab page stays alive once
            // created.
            viewBinding.viewPager.offscreenPageLimit = itemList.size
            mCircleHeadInfo?.let {
                // Every call that gets this far sets a new adapter, new tab views, and registers
                // onPageChangeCallback again.
                viewBinding.viewPager.adapter = CircleDetailsVPAdapter(supportFragmentManager, itemList, circleId, noteId
                        ?: "", it.row?.join_committee ?: CircleInfo.NOT_COMMITTEE)
                viewBinding.tabLayout.setupWithViewPager(viewBinding.viewPager)
                // setupWithViewPager makes the tabs from the adapter, and each one then gets a
                // CircleTabItem for the matching tab entry.
                itemList.forEachIndexed { index, circleTabInfo ->
                    viewBinding.tabLayout.getTabAt(index)?.customView = CircleTabItem(this@CircleDetailsActivity).create(index, circleTabInfo)
                }
                viewBinding.viewPager.addOnPageChangeListener(onPageChangeCallback)
            }
        }

        // Elvis binds tighter than <, so this compares (selected_index ?: 0) with (list size ?:
        // 0); with 4 tabs, an index of 1 selects tab 1, while an index of 5 or a null list gives
        // tab 0.
        viewBinding.viewPager.currentItem = when (circleTabInfo?.selected_index ?: 0 < circleTabInfo?.list?.size ?: 0) {
            true -> circleTabInfo!!.selected_index ?: 0
            else -> 0
        }
    }

    private val onPageChangeCallback = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

        // Each page switch logs the tab's name and url as a tab click from the circle detail page,
        // with empty strings when the entry or fields are null.
        override fun onPageSelected(position: Int) {
            circleTabInfo?.list?.apply {
                val url = this[position]?.url ?: ""
                val name = this[position]?.name ?: ""
                ApiProxyFactory.getProxy(GioApi::class.java).logButtonClickUrlPagename("tab", "event", "", name, url, "circle_detail")
            }
        }

        override fun onPageScrollStateChanged(state: Int) {}
    }

    companion object {
        private const val CIRCLE_ID = "circleId"
        const val TYPE = "type"
        const val NOTE_ID = "noteId"
        /**
         * Exposes the private CIRCLE_ID key through a getter for code outside this class.
         */
        val circleId: String
            get() = CIRCLE_ID
        /**
         * Matched in onActivityResult to recognise the publish page's result.
         */
        const val REQUEST_ADD_CIRCLE = 2
    }

    private fun joinedStyle(view: TextView, joined: Boolean) {
        // A new 16 dp rounded drawable is built on each call; the joined style has grey text and a
        // 0.5 dp grey outline with no fill, the other style white text on a solid blue fill.
        val drawable = DrawableCreator.Builder()
            .setCornersRadius(DisplayUtils.dipToPx(view.context, 16f))
        when (joined) {
            true -> {
                view.text = "已加入"
                view.setTextColor(ContextCompat.getColor(view.context, R.color.color_999999))
                drawable.setStrokeWidth(DisplayUtils.dipToPx(view.context, .5f))
                drawable.setStrokeColor(ContextCompat.getColor(view.context, R.color.cccccc))
            }
            else -> {
                view.text = "加入"
                view.setTextColor(ContextCompat.getColor(view.context, R.color.white))
                drawable.setSolidColor(ContextCompat.getColor(view.context, R.color.main_blue_color))
            }
        }
        view.background = drawable.build()
    }

    private fun leaveOrJoinCircle() {
        // Does nothing until the header row has loaded.
        val info = mCircleHeadInfo?.row ?: return
        // joined is true when the row's status is not HAS_JOIN, so the true branch is the join
        // path and the else branch is the confirmed leave path.
        val joined = info.userStatus != CircleInfo.HAS_JOIN
        when (joined) {
            true -> when (info.canJoin == CircleInfo.USER_CAN_NOT_JOIN) {
                true -> DialogHelper.showSingleButtonDialog(this, "该圈子正在内测中", "暂时不开放，敬请期待", "我知道了") {}
                else -> joinCircleViewModel.joinCircle(circleId, ActFrom, FromAnalysisInfo())
            }

            else -> DialogHelper.showDoubleButtonDialog(this, "确定退出这个圈子吗？", "我再想想", "确认退出") {
                joinCircleViewModel.leaveCircle(circleId, ActFrom, FromAnalysisInfo())
            }
        }

    }

    private fun refreshBtnState(isJoined: Boolean) {
        // Both the header button and the collapsed-toolbar button are styled together so they
        // never disagree.
        arrayOf(viewBinding.tvJoin, viewBinding.tvHeadJoin).forEach {
            joinedStyle(it, isJoined)
        }
    }

    private fun setSpannableTextColor(text1: String, text2: String, @ColorInt color: Int): SpannableString {
        // Only the first string gets the color span; span index 0 to text1.length covers the
        // prefix, so the description after it keeps the view's own color.
        val styledText = SpannableString(text1 + text2)
        styledText.setSpan(ForegroundColorSpan(color), 0, text1.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        return styledText
    }

    private fun toEditPage(info: CircleInfo?) {
        // This screen stays open for the publish page's result; onActivityResult closes it.
        joinCircleViewModel.openCircleDetail(info, this, false)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // Any other request code, or a non-OK result, leaves the screen unchanged.
            requestCode == CircleDetailsActivity.REQUEST_ADD_CIRCLE && resultCode == RESULT_OK -> {
                data?.let {
                    // The image and video payloads are checked on their own, so one result can
                    // post two BackgroundPublishEvents, one for each kind.
                    val info = data.getParcelableExtra<Parcelable>("background_publish_info")
                    if (info != null) {
                        EventBus.getDefault().post(BackgroundPublishEvent(info as BackgroundPublishInfo, null))
                    }
                }
                data?.let {
                    val videoInfo = data.getParcelableExtra<Parcelable>("background_publish_video_info")
                    if (videoInfo != null) {
                        EventBus.getDefault().post(BackgroundPublishEvent(null, videoInfo as BackgroundPublishVideoInfo))
                    }
                }
                // After handing the publish work to the event bus, the user is sent to the home
                // page and this screen closes.
                RouteNavigator.toHomepageWithKeyword(this, "", null, 0, "", true)
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view setup runs before the requests and observers; results that arrive before
        // observe is called are still delivered, because LiveData gives new observers its latest
        // value.
        setContentView(viewBinding.root)
        initView()
        initData()
        initObserver()
    }

    override fun onDestroy() {
        // The pager listener is removed before the base class tears down the activity.
        viewBinding.viewPager.removeOnPageChangeListener(onPageChangeCallback)
        super.onDestroy()
    }
}
