/*
 * Shows one circle's header, member count and join state above a two-tab pager, with buttons to
 * join, leave or publish into it. onCreate inflates the layout, sets up the views, asks
 * CircleDetailsViewModel for the circle, then observes three LiveData streams. The header stream
 * fills the header and caches it in mCircleHeadInfo. The join view model's results edit that
 * cached row in place and restyle both join buttons, and joinText fills the member label.
 * Publishing opens the note editor for a result; a successful result posts background-publish
 * events, returns to the main screen and closes this one.
 */
package com.lorroro.m.ui.circle.circleDetails

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.entity.BackgroundPublishInfo
import com.entity.BackgroundPublishVideoInfo
import com.entity.CircleDetailsHeaderInfo
import com.entity.CircleInfo
import com.entity.PhotoInfo
import com.google.android.material.appbar.AppBarLayout
import com.lorroro.m.R
import com.lorroro.m.analysis.AnalyticsService
import com.lorroro.m.analysis.ServiceLocator
import com.lorroro.m.app.JApplication
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.m.databinding.ActivityCircleDetailBinding
import com.lorroro.m.event.BackgroundPublishEvent
import com.lorroro.m.router.Router
import com.lorroro.m.ui.circle.viewmodel.CircleDetailsViewModel
import com.lorroro.m.ui.circle.viewmodel.FindAndMyCircleViewModel
import com.lorroro.m.ui.publish.note.PublishNoteActivity
import com.lorroro.m.utils.DensityUtil
import com.lorroro.m.utils.DialogHelper
import com.lorroro.m.widget.transition.TransitionHelper
import com.lorroro.piclooker.imageloader.ImageLoader
import com.noober.background.drawable.DrawableCreator
import ext.view.bottom
import ext.view.top
import org.greenrobot.eventbus.EventBus
import kotlin.math.abs

/**
 * ARouter opens this screen at this path and fills circleId from the extra of the same name.
 */
@Route(path = "/circle/detail")
class CircleDetailsActivity : BaseLifyCycleActivity() {

    companion object {
        /**
         * Request code for the publish page; onActivityResult acts only on results that carry it.
         */
        const val REQUEST_ADD_CIRCLE = 0x02

        val CIRCLE_ID = "circleId"
    }

    /**
     * Empty until injected; it must hold the circle's id by the time onCreate calls initView and
     * initData.
     */
    @Autowired(name = "circleId")
    @JvmField var circleId: String = ""
    /**
     * Latest header from the view model; the click handlers and the join-result observer read and
     * mutate its row, and do nothing while it is null.
     */
    private var mCircleHeadInfo: CircleDetailsHeaderInfo? = null
    var TAG = "CircleDetailsActivity"
    /**
     * Passed as the source of every join, leave and join-and-edit call.
     */
    val ActFrom: String = "CircleDetail"

    /**
     * Built by ViewBindingFactory on first access, which also sets the content view.
     */
    val viewBinding: ActivityCircleDetailBinding by lazy(ViewBindingFactory(this))
    /**
     * Scoped to this activity, so the fetched header survives configuration changes.
     */
    private val viewModel: CircleDetailsViewModel by lazy {
        ViewModelProvider(this).get(CircleDetailsViewModel::class.java)
    }

    private val joinCircleViewModel: FindAndMyCircleViewModel by lazy {
        ViewModelProvider(this).get(FindAndMyCircleViewModel::class.java)
    }

    /**
     * The pager adapter built in initView needs circleId. The fetch started in initData may finish
     * before initObserver registers, which is covered because LiveData hands its latest value to a
     * new observer.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        initView()
        initData()
        initObserver()
    }

    private fun initData() {
        viewModel.getCircleDetail(circleId)
    }

    private fun initObserver() {
        // A null header or row changes nothing on screen, but it still replaces the cached header.
        viewModel.headerInfo.observe(this) {
            this.mCircleHeadInfo = it
            it?.row?.let { row ->
                viewBinding.apply {
                    ImageLoader.loadImage(ivTitleLogo, row.circleLogo)
                    ImageLoader.loadImage(ivHeadLogo, row.circleLogo)
                    layoutAvatars.setAvatars(row.avatarList)
                    tvTitle.text = row.circleName
                    tvHeadTitle.text = row.circleName
                    // Only the prefix takes the color; a null description leaves just the prefix.
                    tvDes.text =
                        setSpannableTextColor(
                            "简介: ",
                            row.circleDesc ?: "",
                            ContextCompat.getColor(this@CircleDetailsActivity, 2131099807)
                        )
                    // A null or empty image URL keeps whatever ivCircleImg already shows.
                    if ((row.circleImg ?: "").isNotEmpty()) {
                        ImageLoader.loadImage(ivCircleImg, row.circleImg)
                    }
                    refreshBtnState(it?.row?.userStatus == CircleInfo.HAS_JOIN)
                }
            }
        }
        // Each result edits the cached row in place and passes it back so joinText is recomputed;
        // any other string is ignored.
        joinCircleViewModel.actionResult.observe(this) {
            when (it) {
                "add" -> {
                    // A null joinCount stays null; otherwise the count goes up by one, for example
                    // 41 becomes 42.
                    val row = mCircleHeadInfo?.row?.apply {
                        joinCount = joinCount?.plus(1)
                    }
                    viewModel.updateJoinText(row)
                    mCircleHeadInfo?.row?.userStatus = CircleInfo.HAS_JOIN
                    refreshBtnState(true)
                }
                "reduce" -> {
                    viewModel.updateJoinText(mCircleHeadInfo?.row?.apply {
                        joinCount = joinCount?.minus(1)
                    })
                    mCircleHeadInfo?.row?.userStatus = CircleInfo.HAS_NOT_JOIN
                    refreshBtnState(false)
                }
                "openEdit" -> {
                    toEditPage(mCircleHeadInfo?.row)
                }
            }
        }
        viewModel.joinText.observe(this) {
            viewBinding.tvMember.text = it
        }
    }

    private fun initView() {
        viewBinding.apply {
            btnBack.setOnClickListener { finish() }
            tabLayout.bindViewPager(vp2, arrayListOf("精选", "最新"))
            TransitionHelper.initStatusBar(this@CircleDetailsActivity)
            TransitionHelper.fitStatusBar(this@CircleDetailsActivity, toolbar)
            // Moves viewPadding down by the status bar height so it starts below the status bar.
            val params = viewPadding.layoutParams as ConstraintLayout.LayoutParams
            params.setMargins(0, JApplication.stateBarHeight, 0, 0)
            viewPadding.layoutParams = params
            vp2.adapter = CircleDetailsVPAdapter(this@CircleDetailsActivity, circleId)
            appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                val offset = abs(verticalOffset).toFloat()
                // Fades the compact title in over the first half of the scroll range. With a range
                // of 400 px, an offset of -100 gives alpha 0.5 and background alpha 127, and -200
                // or more gives 1.
                var alpha = offset / (appBarLayout.getTotalScrollRange() * 0.5f)
                if (alpha < 0) {
                    alpha = 0f
                } else if (alpha > 1) {
                    alpha = 1f
                }
                clTitle.alpha = alpha
                // mutate keeps this alpha change from reaching other users of the same drawable.
                clHead.background.mutate().alpha = (alpha * 255).toInt()


                //是否到达置顶
                val hasReachTop = Math.abs(verticalOffset) / (appBarLayout.totalScrollRange * 0.9f) >= 0.85f
                // The threshold works out to 0.765 of the range. With a range of 400 px, an offset
                // of -306 gives 306 / 360 = 0.85, which counts as reached.
                if (hasReachTop) clTitle.top()
                else clTitle.bottom()

            })
            tvJoin.setOnClickListener { leaveOrJoinCircle() }
            tvHeadJoin.setOnClickListener { leaveOrJoinCircle() }
            btnPublish.setOnClickListener {
                // Does nothing until the header has loaded. The analytics event is sent before the
                // join state is checked, whichever branch follows.
                mCircleHeadInfo?.row?.let { info ->
                    ServiceLocator.get(AnalyticsService::class.java)
                        .trackCircleAction("circle_detail_post", info.circleId, info.canJoin)
                    if (info.userStatus == CircleInfo.HAS_JOIN) {
                        //已加入状态 直接进入编辑页
                        toEditPage(info)
                    } else if (info.canJoin == CircleInfo.USER_CAN_NOT_JOIN) {
                        //加入并发布 不可加入状态
                        DialogHelper.showTipDialog(
                            this@CircleDetailsActivity, "该圈子正在内测中",
                            "暂时不开放，敬请期待", "我知道了", BetaTipDismissCallback
                        )
                    } else {
                        //加入并发布 可加入状态
                        DialogHelper.showConfirmDialog(
                            this@CircleDetailsActivity,
                            "加入圈子后即可发布内容，确定加入吗?",
                            "取消", "加入并发布"
                        ) {
                            // Joins using circleId and ActFrom rather than the loaded row's id.
                            joinCircleViewModel.joinCircleAndOpenEdit(
                                circleId, ActFrom
                            )
                        }
                    }
                }
            }

        }
    }

    /**
     * Styles one join button. Both states share 16 dp corners; joined gets a 0.5 dp outline and
     * not joined a solid fill. A new background is built on every call.
     */
    private fun joinedStyle(view: TextView, hasJoin: Boolean) {
        val b = DrawableCreator.Builder().setCornersRadius(DensityUtil.dp2px(view.context, 16f))
        if (hasJoin) {
            view.text = "已加入"
            view.setTextColor(ContextCompat.getColor(view.context, R.color.c_85778e))
            b.setStrokeWidth(DensityUtil.dp2px(view.context, 0.5f))
            b.setStrokeColor(ContextCompat.getColor(view.context, R.color.c_dbd5e2))
        } else {
            view.text = "加入"
            view.setTextColor(ContextCompat.getColor(view.context, R.color.heighlight))
            b.setSolidColor(ContextCompat.getColor(view.context, R.color.c_FFE112))
        }
        view.background = b.build()
    }

    /**
     * Shared by both join buttons and does nothing before the header loads. Leaving always asks
     * for confirmation, a circle that can't be joined shows the beta tip, and any other join goes
     * straight to the view model.
     */
    private fun leaveOrJoinCircle() {
        mCircleHeadInfo?.row?.let { row ->
            if (row.userStatus == CircleInfo.HAS_JOIN) {
                DialogHelper.showConfirmDialog(
                    this@CircleDetailsActivity,
                    "确定退出这个圈子吗？",
                    "我再想想", "确认退出"
                ) {
                    joinCircleViewModel.leaveCircle(circleId, ActFrom)
                }
            } else {
                if (row.canJoin == CircleInfo.USER_CAN_NOT_JOIN) {
                    //不可加入状态
                    DialogHelper.showTipDialog(
                        this, "该圈子正在内测中",
                        "暂时不开放，敬请期待", "我知道了",
                        BetaLeaveTipDismissCallback
                    )
                } else {
                    //正常加入
                    joinCircleViewModel.joinCircle(circleId, ActFrom)
                }
            }
        }
    }

    /**
     * Keeps the toolbar and header join buttons in the same style.
     */
    private fun refreshBtnState(hasJoin: Boolean) {
        listOf(viewBinding.tvJoin, viewBinding.tvHeadJoin).forEach {
            joinedStyle(it, hasJoin)
        }
    }

    /**
     * Colors the prefix only: for "简介: " (4 characters) the span covers indices 0 to 3.
     * SPAN_EXCLUSIVE_EXCLUSIVE leaves text inserted at either edge uncolored.
     */
    private fun setSpannableTextColor(
        prefix: String,
        content: String,
        @ColorInt color: Int
    ): SpannableString {
        val ss = SpannableString(prefix + content)
        val span = ForegroundColorSpan(color)
        ss.setSpan(span, 0, prefix.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return ss
    }

    /**
     * Opens the note editor with the circle preset inside a PhotoInfo; a null circleInfo still
     * opens it, with no circle attached.
     */
    private fun toEditPage(circleInfo: CircleInfo?) {
        // This screen stays open for the publish page's result; onActivityResult closes it.
        Router.toPublishNote("circleDetail",
            PublishNoteActivity.EntryParams()
                .setPhotoInfo(PhotoInfo().apply {
                    this.circle_info = circleInfo
                })
                .setShowPublish(true)
                .setBackgroundPub(true)
                .setPublishWhat(3),
            this,
            null,
            REQUEST_ADD_CIRCLE
        )

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes and cancelled results leave this screen open.
        if (requestCode == REQUEST_ADD_CIRCLE && resultCode == Activity.RESULT_OK) {
            // The photo and video extras are checked separately, so a result that carries both
            // posts two events.
            if (data != null && data.getParcelableExtra<Parcelable>("background_publish_info") != null) {
                val info = data.getParcelableExtra<Parcelable>(
                    "background_publish_info"
                ) as BackgroundPublishInfo
                EventBus.getDefault()
                    .post(BackgroundPublishEvent(info, null))
            }
            if (data != null && data.getParcelableExtra<Parcelable>(
                    "background_publish_video_info"
                ) != null
            ) {
                val info = data.getParcelableExtra<Parcelable>(
                    "background_publish_video_info"
                ) as BackgroundPublishVideoInfo
                EventBus.getDefault()
                    .post(BackgroundPublishEvent(null, info))
            }
            // Runs for any successful result, even one without either extra.
            Router.toMain(this, "", null, 0, "", true)
            finish()
        }
    }
}
