/*
 * Shows one course's detail page: it loads the course through CourseDetailViewModel, fills the
 * header, tags and pay button, builds a two-page pager, and drives an embedded CoursePlayer.
 * onCreate reads the course id, registers the Ali media interface, wires views and clicks, binds
 * the view models and then requests the course. Each loaded course goes to refreshUI and
 * initFragment. For owned or tryable courses, refreshUI posts a CoursePlayStatus to the settlement
 * LiveData, the same path a chapter tap takes. The settlement observer either requests play info
 * or starts an order or payment, and only play info whose video id matches currentVid reaches the
 * player. courseBean, curPlayPosition, playNow and currentVid are shared across these handlers.
 */
package com.lorroro.m.ui.trade.mall.course

import com.lorroro.m.utils.ToastUtil
import com.lorroro.mobile.utils.ErrorUtils
import cn.jzvd.JZUtils
import cn.jzvd.JZVideoPlayerManager
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import cn.jzvd.JZVideoPlayer

import com.alibaba.android.arouter.facade.annotation.Route
import com.entity.Chapter
import com.entity.CourseBean
import com.entity.FromAnalysisInfo
import com.entity.ShareInfoWithAna
import com.google.android.material.appbar.AppBarLayout
import com.lorroro.analysis.gio.GioApi
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.base.statusbarHelper.StatusBarHelper
import com.lorroro.base.utils.PreferenceUtils
import com.lorroro.base.utils.bitmap.BitmapUtils
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.lib.web.ApiModel
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.m.event.ChapterPlayEvent
import com.lorroro.m.logicwidget.shareWidget.ShareBoardDialog
import com.lorroro.m.router.Router
import com.lorroro.m.ui.account.UserCacheManager
import com.lorroro.m.ui.h5.HhzNestedWebview2Fragment
import com.lorroro.m.ui.trade.mall.course.adapter.CourseDetailPageAdapter
import com.lorroro.m.ui.trade.mall.course.fragment.CourseDetailSubListFragment
import com.lorroro.m.ui.trade.mall.course.viewmodel.CourseDetailViewModel
import com.lorroro.m.ui.trade.mall.course.viewmodel.CoursePlayStatus
import com.lorroro.m.ui.viewModel.AliPlayViewModel
import com.lorroro.m.utils.AppConstants
import com.lorroro.m.utils.SafeConsumer
import com.lorroro.m.widget.AliPlayMediaInterface
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.jakewharton.rxbinding3.view.RxView
import com.noober.background.drawable.DrawableCreator

import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

import kotlin.math.abs

import kotlinx.android.synthetic.main.activity_course_detail.*

import org.greenrobot.eventbus.EventBus

/**
 * Opened through the router path; the launching intent carries the course id under PARAMS_ID,
 * which onCreate reads.
 */
@Route(path = "/course/detail")
class CourseDetailActivity : BaseLifyCycleActivity() {
    /**
     * Index into courseBean.chapter_list of the selected chapter, -1 until the first settlement
     * status arrives; playNextVideo advances from it and onStartClicked reports it.
     */
    private var curPlayPosition = -1
    /**
     * Whether playback is wanted; set by changeState, playNextVideo, the play-title click and each
     * status handled in initVideo, and read by isPlayAllowed.
     */
    private var playNow: Boolean = false
    /**
     * Rounded background built in initViews; refreshUI copies it per tag, so initViews must run
     * before the first course arrives.
     */
    private lateinit var drawable: Drawable
    /**
     * Once set it stays true for the activity's life, so the non-wifi toast appears at most once.
     */
    private var showDisconnectWifiToast = false
    /**
     * Built in onCreate and attached to every share payload.
     */
    private var fromAnalysisInfo: FromAnalysisInfo? = null

    /**
     * Passed to whichever player initVideo configures, portrait or fullscreen.
     */
    private val playStateListener = object : CoursePlayer.PlayStateListener {
        override fun onPlayCompleted(isLandScape: Boolean) {
            playNextVideo(isLandScape)
        }

        // Needs playNow and either ownership or landscape, so a non-owner in portrait is refused
        // even when playNow is true.
        override fun isPlayAllowed(isLandScape: Boolean): Boolean {
            return playNow && (courseBean?.is_owner() == 1 || isLandScape)
        }

        override fun onNetworkUnavailable() {
            if (!showDisconnectWifiToast) {
                showDisconnectWifiToast = true
                ToastUtil.show(this@CourseDetailActivity, "当前处于非wifi环境哦")
            }
        }

        // Reports the current chapter index and its id, with an empty id when the course or
        // chapter list is missing.
        override fun onStartClicked() {
            EventBus.getDefault().post(
                ChapterPlayEvent(
                    curPlayPosition,
                    courseBean?.chapter_list?.get(curPlayPosition)?.id ?: ""
                )
            )
        }
    }

    /**
     * Assigned in bindViewModel; the click listeners set up earlier in setEvent use it only when
     * tapped, which comes after onCreate finishes.
     */
    private lateinit var courseDetailViewModel: CourseDetailViewModel
    private var courseDetailSubListFragment: CourseDetailSubListFragment? = null
    /**
     * Created on first use in bindViewModel; its errors go to a subject tied to the activity
     * lifecycle.
     */
    private val aliPlayViewModel by lazy {
        AliPlayViewModel(ErrorUtils.createErrorSubject(bindToLifecycle(), this))
    }
    /**
     * Holds the pages that initFragment rebuilds on every course load.
     */
    private val mAdapter = CourseDetailPageAdapter(supportFragmentManager)
    private val fragments = ArrayList<Fragment>()
    private var order_no = ""
    /**
     * Course id from the intent; it is sent to setCourseType, matched against the claim result and
     * sent with orders and payments.
     */
    private var cid = ""
    private val uid = UserCacheManager.instance.uid

    /**
     * The difference from the new verticalOffset gives the scroll direction.
     */
    private var lastOffset = 0 //用于保存上一刻偏移位置

    /**
     * Video id of the most recently requested chapter; replies for other ids are dropped, so a
     * late answer for an earlier chapter cannot replace the current one.
     */
    private var currentVid = ""
    /**
     * Creates the course view model first, because every observer below and all later handlers
     * read it.
     */
    @SuppressLint("CheckResult")
    private fun bindViewModel() {
        courseDetailViewModel = ViewModelProvider(this)[CourseDetailViewModel::class.java]

        courseDetailViewModel.setCourseType(cid)


        // Replies are handled on the main thread and unsubscribed with the lifecycle; failures are
        // routed to handleError instead of reaching the player.
        aliPlayViewModel.playInfoObs
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle<ApiModel<AliPlayViewModel.PlayData>>())
            .subscribe(
                SafeConsumer(
                    { data ->
                        if (TextUtils.equals(data.data.courseVideoInfo.videoId, currentVid)) {
                            initVideo(data.data.courseVideoInfo, data.data.playStatus)
                        }
                    },
                    SafeConsumer.errorConsumer { throwable ->
                        aliPlayViewModel.handleError(throwable, aliPlayViewModel.errorSubject)
                    }
                )
            )

        // Each load replaces courseBean before refreshUI and initFragment run, since both read it.
        courseDetailViewModel.getCourseLiveData().observe(this) {
            courseBean = it.data
            refreshUI()
            initFragment()
        }

        courseDetailViewModel.getSubmitOrderResult().observe(this) {
            order_no = it.data.order_no
            TextUtils.isEmpty(order_no)
        }

        // A matching id means this course was just claimed, so details are reloaded to pick up
        // ownership and the comment view is opened.
        courseDetailViewModel.getCourseIdLiveData().observe(this) {
            if (TextUtils.equals(cid, it)) {
                courseDetailViewModel.loadCourseDetail()
                courseDetailSubListFragment?.showCommentView()
                ToastUtil.show(this, "领取成功，现在可以观看课程啦")
                EventBus.getDefault().post(courseBean)
            }
        }
        // Central play-or-pay decision for both taps and automatic selection. Non-owners play only
        // try chapters. Otherwise, if payment is required, a course whose is_free() is not 0 is
        // ordered directly and any other opens the pay screen. Owners always play. Example: a
        // non-owner taps chapter 2, which is not try, in a free course, and
        // confirmCourseOrder(cid) runs.
        courseDetailViewModel.getSettlementResult().observe(this) {
            if (courseBean?.is_owner() != 1) {
                curPlayPosition = it.position()
                if (courseBean?.chapter_list?.get(curPlayPosition)?.is_try() == 1) {
                    // Swaps the cover image for the player before the video is requested.
                    sdvCourse.visibility = View.GONE
                    coursePlayer.visibility = View.VISIBLE
                    appbar.setExpanded(true, true)
                    initVideo(it)
                } else {
                    if (it.isPayRequired()) {
                        if (courseBean?.is_free() != 0) {
                            courseDetailViewModel.confirmCourseOrder(cid)
                        } else {
                            Router.openCoursePay("CourseDetail", cid, RESQUEST_CODE_SUBMIT, this)
                        }
                    }
                }
            } else {
                curPlayPosition = it.position()
                appbar.setExpanded(true, true)
                initVideo(it)
            }

        }
    }

    /**
     * Keeps playNow and the player's own state in step.
     */
    private fun changeState(changeToPlay: Boolean) {
        playNow = changeToPlay
        coursePlayer.changeState(changeToPlay)
    }


    /**
     * The info and status travel with the request so the reply can hand them back to initVideo
     * unchanged.
     */
    private fun getPlayInfo(chapter: Chapter, info: CourseVideoInfo, status: CoursePlayStatus) {
        aliPlayViewModel.getPlayInfo(
            UserCacheManager.instance.uid,
            chapter.video_id,
            "1",
            chapter.course_id,
            chapter.id,
            info,
            status
        )
    }

    /**
     * Latest loaded course, null until the first load; handlers use safe calls or return early
     * while it is null.
     */
    private var courseBean: CourseBean? = null
    /**
     * Rebuilds both pages, the web page from h5_url and the chapter list, then lets owners land on
     * the second page.
     */
    private fun initFragment() {
        fragments.clear()

        fragments.add(HhzNestedWebview2Fragment.newInstance(courseBean?.h5_url))
        courseDetailSubListFragment = CourseDetailSubListFragment.newInstance(courseBean!!)

        fragments.add(courseDetailSubListFragment!!)
        mAdapter.setFragment(fragments)

        viewPager.setAdapter(mAdapter)
        tabLayout.setupWithViewPager(viewPager)
        if (courseBean?.is_owner() == 1) {
            viewPager.setCurrentItem(1)
        }
    }

    /**
     * Ignores positions outside the chapter list; for example, with 3 chapters a position of 3
     * returns without a request.
     */
    private fun initVideo(it: CoursePlayStatus) {
        val pos = it.position()
        val courseBean = courseBean ?: return
        if (pos < 0 || pos >= courseBean.chapter_list.size) {
            return
        }
        val chapter = courseBean.chapter_list[pos]
        // Recorded before the request so the matching reply passes the filter in bindViewModel.
        currentVid = chapter.video_id
        // The last flag is true only for a try chapter viewed by a user whose is_owner() is 0.
        val videoInfo = CourseVideoInfo(
            courseBean.price,
            courseBean.spec_img,
            courseBean.course_id,
            chapter.id,
            chapter.video_id,
            chapter.is_try() == 1 && courseBean.is_owner() == 0
        )
        getPlayInfo(chapter, videoInfo, it)
    }

    /**
     * If selecting "aliPlayer" fails, the interface is registered and selected again;
     * onBackPressed and onDestroy switch back to the default interface.
     */
    private fun initVideoPlayer() {
        if (!JZVideoPlayer.useMediaInterface("aliPlayer")) {
            JZVideoPlayer.addMediaInterface("aliPlayer", AliPlayMediaInterface())
            JZVideoPlayer.useMediaInterface("aliPlayer")
        }
    }

    /**
     * Builds the tag background and watches the app bar to pause the player and swap the bar
     * titles.
     */
    private fun initViews() {
        val cornersRadius = DisplayUtils.dipToPxFloat(this, 3f)
        val color = Color.parseColor("#f5f5f5")
        drawable = DrawableCreator.Builder()
            .setCornersRadius(cornersRadius)
            .setSolidColor(color)
            .build()
        //添加滑动监听
        appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            //verticalOffset是一直在变化的，代表appbarLayout顶部到屏幕顶部的距离
            val playerTop: Int = coursePlayer.top
            val playerHeight: Int = coursePlayer.height
            // verticalOffset is 0 when expanded and negative when collapsing, so going from -100
            // to -150 gives -50 and scrollUp is false.
            val scrollUp = (verticalOffset - lastOffset >= 0)
            /**滚出屏幕改变状态**/
            val offset: Int = abs(verticalOffset)
            // Pauses once the collapse passes the player's bottom; with top 0 and height 600, an
            // offset of 620 while collapsing calls changeState(false).
            if (!scrollUp && offset > playerTop + playerHeight) {
                //播放器滑出屏幕
                changeState(false)
            }
            // Courses that are neither owned nor tryable skip the title swap but still record the
            // offset, so the next direction check stays correct.
            if (courseBean?.is_owner() != 1 && courseBean?.is_try() != 1) {
                lastOffset = verticalOffset
                return@OnOffsetChangedListener
            }
            offset.let {
                // Past the player's height, the bar shows the play title and icon so playback can
                // be resumed without scrolling back.
                if (it > playerHeight) {
                    tvPlayTitle.visibility = View.VISIBLE
                    ivPlay.visibility = View.VISIBLE
                    tvTitle.visibility = View.GONE
                } else {
                    tvPlayTitle.visibility = View.GONE
                    ivPlay.visibility = View.GONE
                    tvTitle.visibility = View.VISIBLE


                }
            }

            lastOffset = verticalOffset
        })

        viewPager.setDisableScroll(false)
    }

    /**
     * Runs on completion. Owners go to the next chapter, non-owners to the next try chapter, and
     * the player finishes when there is none. Example: 5 chapters, position 1, non-owner, try only
     * at index 3, and index 3 is posted.
     */
    private fun playNextVideo(isLandScape: Boolean) {
        val courseBean = this.courseBean ?: return
        val chapters = courseBean.chapter_list ?: return
        playNow = true
        // The last chapter has no successor, so the player finishes.
        if (curPlayPosition < chapters.size - 1) {
            if (courseBean.is_owner() != 0) {
                // Posting to the settlement LiveData sends the next chapter through the same
                // observer as a tap, including its ownership checks.
                courseDetailViewModel.getSettlementResult().postValue(
                    CoursePlayStatus(
                        curPlayPosition + 1,
                        playNow,
                        isLandScape
                    )
                )
            } else {
                // any stops at the first try chapter, so at most one status is posted.
                if (!(curPlayPosition + 1 until chapters.size).any {
                        if (chapters[it].is_try() == 1) {
                            courseDetailViewModel.getSettlementResult().postValue(
                                CoursePlayStatus(
                                    it,
                                    playNow,
                                    isLandScape
                                )
                            )
                            true
                        } else false
                    }) {
                    coursePlayer.playFinish()

                }
            }
        } else {
            coursePlayer.playFinish()
        }
    }

    /**
     * Fills the header, then chooses cover or player by ownership, rebuilds the tags, selects a
     * resume chapter and styles the pay button.
     */
    @SuppressLint("SetTextI18n")
    private fun refreshUI() {

        tvCourseTitle.text = courseBean?.title
        tvCourseDesc.text = courseBean?.desc
        BaseHhzImageLoader.loadImage(sdvCourse, courseBean?.spec_img)
        if (courseBean?.is_owner() != 1) {
            tvPayCourse.visibility = View.VISIBLE
            sdvCourse.visibility = View.VISIBLE
            coursePlayer.visibility = View.GONE
        } else {
            tvPayCourse.visibility = View.GONE
            sdvCourse.visibility = View.GONE
            coursePlayer.visibility = View.VISIBLE
        }
        // Hidden when the tag list is null or empty, since a null list compares as not false.
        flTags.visibility =
            if (courseBean?.course_tag?.isEmpty() != false)
                View.GONE
            else
                View.VISIBLE

        flTags.setMaxLine(1)

        // Cleared first so a reload does not duplicate tags.
        flTags.removeAllViews()
        courseBean?.course_tag?.forEach {
            TextView(this).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
                setPadding(
                    DisplayUtils.dipToPx(
                        this@CourseDetailActivity,
                        8f
                    ), DisplayUtils.dipToPx(this@CourseDetailActivity, 4f),
                    DisplayUtils.dipToPx(
                        this@CourseDetailActivity,
                        8f
                    ), DisplayUtils.dipToPx(this@CourseDetailActivity, 4f)
                )

                // Each tag view gets its own copy of the drawable, since bounds follow the view.
                setBackgroundDrawable(drawable.constantState?.newDrawable() ?: drawable)
                text = it
                flTags.addView(this)
            }

        }

        // The last watched chapter id is stored per user and course by initVideo under the same
        // key.
        if (courseBean?.is_owner() == 1 || courseBean?.is_try() == 1) {
            val lastWatchCid = PreferenceUtils.getString(
                this,
                AppConstants.COURSE_LAST_CHAPTER + UserCacheManager.instance.uid + "_" + courseBean?.course_id, ""
            )

            val chapters = courseBean?.chapter_list
            var resumePos = chapters?.indexOfFirst {
                TextUtils.equals(it.id, lastWatchCid)
            } ?: -1
            // 没有观看记录时取第一个试看章节，都没有则取第一个
            if (resumePos == -1) {
                val firstTryPos = chapters?.indexOfFirst {
                    it.is_try() == 1
                } ?: -1
                // For example, with no saved record and the first try chapter at index 2,
                // resumePos is 2; with no try chapter it is 0.
                resumePos = if (firstTryPos == -1) 0 else firstTryPos
            }

            // Goes through the settlement observer like a tap, so ownership and payment rules
            // still apply to the chosen chapter.
            courseDetailViewModel.getSettlementResult().postValue(
                CoursePlayStatus(
                    resumePos,
                    playNow,
                    false,
                    true,
                    false
                )
            )

        }
        // A course whose is_free() is not 0 gets the claim label and a gradient pill; any other
        // shows its price on a fixed background.
        if (courseBean?.is_free() != 0) {
            tvPayCourse.text = "免费领取"

            val colors = intArrayOf(
                Color.parseColor("#FFC34D"),
                Color.parseColor("#FF8449")
            )
            val b = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
            val bg = DrawableCreator.Builder().setCornersRadius(DisplayUtils.dipToPxFloat(this, 90f))
                .setBaseGradientDrawable(b)
                    .build()


            tvPayCourse.setBackgroundDrawable(bg)
        } else {
            tvPayCourse.text = "去支付\u00a5" + courseBean?.price
            tvPayCourse.setBackgroundResource(R.drawable.bg_36b4b5_corner_90)
        }
    }


    /**
     * Last status handed to a player.
     */
    private var currentPlayStatus: CoursePlayStatus? = null
    /**
     * Saves the chapter as last watched before anything else, so the next load resumes it. The
     * cover height is scaled to the screen width by the image's aspect ratio. Example: a 750×420
     * image on a 1080 px screen gives ratio 0.56 and height 604.
     */
    private fun initVideo(
        courseVideoInfo: CourseVideoInfo,
        currentPlayStatus: CoursePlayStatus
    ) {
        PreferenceUtils.putString(
            this,
            AppConstants.COURSE_LAST_CHAPTER + UserCacheManager.instance.uid + "_" + courseVideoInfo.courseId,
            courseVideoInfo.chapterId
        )
        playNow = currentPlayStatus.playNow()

        val specImgWidth = BitmapUtils.getImageWidth(courseVideoInfo.specImg)

        val specImgHeight = BitmapUtils.getImageHeight(courseVideoInfo.specImg)



        val imageWidth        = DisplayUtils.getScreenWidth()


        val radio = 1.0f * specImgHeight / specImgWidth

        val height = (imageWidth * radio).toInt()

        val set = ConstraintSet()
        set.clone(clCourse)
        set.constrainHeight(R.id.sdvCourse, height)
        set.applyTo(clCourse)

        this.currentPlayStatus = currentPlayStatus
        // In landscape the current JZ player is configured with 2 as its extra argument; otherwise
        // the inline player is.
        if (currentPlayStatus.isLandscape()) {
            val courseVideoPlayer =
                (JZVideoPlayerManager.getCurrentJzvd() as CoursePlayer)
            courseVideoPlayer.initVideoPlayer(courseVideoInfo,
                playStateListener,
                buyCourseListener,
                2,
                currentPlayStatus.isFirstStart()
            )
        } else {
            coursePlayer.initVideoPlayer(
                courseVideoInfo,
                playStateListener,
                buyCourseListener,
                isFirstStart = currentPlayStatus.isFirstStart()
            )
        }
    }

    /**
     * In landscape the inline player shows its pay view and the fullscreen player's fullscreen
     * button is pressed; in portrait the tap reuses tvPayCourse's throttled order-or-pay handler.
     */
    private val buyCourseListener: View.OnClickListener = View.OnClickListener {
        if ((JZVideoPlayerManager.getCurrentJzvd() as CoursePlayer).isLandscape()) {
            coursePlayer.showPay(true);
            (JZVideoPlayerManager.getCurrentJzvd() as CoursePlayer).fullscreenButton.performClick()
        } else {
            tvPayCourse.performClick()
        }
    }

    /**
     * Code 1 reloads details after payment, 2 shows a failure toast and 3 asks whether to send
     * feedback; any other code does nothing. onActivityResult has the same branches.
     */
    fun refreshFromPay(code: Int) {
        when (code) {
            1 -> {
                courseDetailViewModel.loadCourseDetail()
                courseDetailSubListFragment?.showCommentView()
                ToastUtil.show(this, "支付成功，现在可以观看课程啦")
            }
            2 -> {
                ToastUtil.show(this, "支付失败，请重试")
            }
            3 -> AlertDialog.Builder(this, R.style.HHZMallAlerDialogStyle)
                .setTitle("支付异常，是否已经完成支付")
                .setPositiveButton("是的，我要反馈") { _, _ ->
                    Router.openFeedback("courseDetail", 0)
                }
                .setNegativeButton("否", null)
                .create()
                .show()
        }
    }

    /**
     * The share listener is shared by the header icon and the player's share button, and it does
     * nothing until a course has loaded.
     */
    private fun setEvent() {
        ivBack.setOnClickListener { onBackPressed() }
        val listener = View.OnClickListener {
            courseBean ?: return@OnClickListener
            val shareInfoWithAna = ShareInfoWithAna().apply {
                event = "course_detail"
                type = "course"
                value = courseBean!!.course_id
                shareInfo = courseBean!!.share_info
                fromAnalysisInfo = this@CourseDetailActivity.fromAnalysisInfo
            }

            ShareBoardDialog.newInstance(
                shareInfoWithAna
            ).show(
                supportFragmentManager,
                ShareBoardDialog::class.java.simpleName
            )
        }
        ivShare.setOnClickListener(listener)
        coursePlayer.setShareClickListener(listener)
        tvFeedBack.setOnClickListener {
            Router.openFeedback("courseDetail", 0)
        }
        // Marks playback as wanted and expands the bar so the resumed player is visible; ivPlay
        // delegates here.
        tvPlayTitle.setOnClickListener {
            playNow = true
            appbar.setExpanded(true,true)
            changeState(true)
        }
        ivPlay.setOnClickListener {
            tvPlayTitle.performClick()
        }
        // throttleFirst ignores repeat taps within 3 seconds, so one burst of taps starts at most
        // one order or pay screen.
        RxView.clicks(tvPayCourse)
            .throttleFirst(3, TimeUnit.SECONDS).subscribe {
                if (courseBean?.is_free() !=0) {
                    courseDetailViewModel.confirmCourseOrder(cid)
                } else {
                    Router.openCoursePay("CourseDetail", cid, RESQUEST_CODE_SUBMIT, this)
                }
            }
    }

    /**
     * Portrait restores the normal status bar; landscape sets immersive fullscreen flags that hide
     * both bars.
     */
    private fun setStatusBar(showStatus: Boolean) {
        if (showStatus) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            StatusBarHelper.restoreStatusBar(this)
        } else {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_IMMERSIVE
        }
    }

    /**
     * Handled only for the pay request with RESULT_OK; a missing paystate reads as 0 and matches
     * no branch.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RESQUEST_CODE_SUBMIT && resultCode == Activity.RESULT_OK) {
            when (data?.getIntExtra("paystate", 0)) {
                1 -> {
                    courseDetailViewModel.loadCourseDetail()
                    courseDetailSubListFragment?.showCommentView()
                    ToastUtil.show(this, "支付成功，现在可以观看课程啦")
                }
                2 -> {
                    ToastUtil.show(this, "支付失败，请重试")
                }
                3 -> AlertDialog.Builder(this, R.style.HHZMallAlerDialogStyle)
                    .setTitle("支付异常，是否已经完成支付")
                    .setPositiveButton("是的，我要反馈") { _, _ ->
                        Router.openFeedback("courseDetail", 0)
                    }
                    .setNegativeButton("否", null)
                    .create()
                    .show()
            }


        }
    }

    /**
     * A showing cashier dialog is dismissed and the page stays open; otherwise the default media
     * interface is restored before leaving.
     */
    override fun onBackPressed() {
        val mMainFragment = supportFragmentManager
            .findFragmentByTag(CourseCashierFrgament::class.java.simpleName)
        if (mMainFragment != null) {
            (mMainFragment as? DialogFragment)?.dismiss()
        } else {
            JZVideoPlayer.userDefaultMediaInterface()

            super.onBackPressed()
        }
    }

    /**
     * Reapplies the bar mode on rotation; other orientations leave it unchanged.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        when (newConfig.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                setStatusBar(true)
            }
            Configuration.ORIENTATION_LANDSCAPE -> {
                setStatusBar(false)
            }
        }

    }

    /**
     * cid is read before bindViewModel, which passes it to setCourseType, and initViews runs
     * before the first load, which needs its drawable.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_course_detail)
        if (intent != null) {
            cid = intent.getStringExtra(PARAMS_ID)
        }
        initVideoPlayer()
        fromAnalysisInfo = FromAnalysisInfo().apply {
            act_from = "CourseDetail"
        }
        initViews()
        setEvent()
        bindViewModel()

        courseDetailViewModel.loadCourseDetail()
    }


    /**
     * If playback started (startTime is not -1), reports the watched seconds; for example, a start
     * 90500 ms earlier reports 90. Players are then released, saved progress is cleared and the
     * player is destroyed before super runs.
     */
    override fun onDestroy() {
        coursePlayer.let {
            if (it.startTime != -1L){
                it.courseVideoInfo?.let {                val currentTimeMillis = System.currentTimeMillis()
                    val totalTime = (currentTimeMillis - coursePlayer.startTime) / 1000
                    ApiProxyFactory.getProxy(GioApi::class.java).coursePlayDuration(
                         UserCacheManager.instance.uid,
                        it.courseId,
                        it.chapterId,
                        "course",
                        totalTime.toString()
                    )
                }

            }
        }

        JZVideoPlayer.releaseAllVideos()
        JZUtils.clearSavedProgress(this, null)

        coursePlayer.destroy()

        super.onDestroy()

        JZVideoPlayer.userDefaultMediaInterface()

    }

    /**
     * Lets the player react to the activity pausing.
     */
    override fun onPause() {
        super.onPause()
        coursePlayer.attachedActivityOnPause()
    }

    /**
     * Lets the player react to the activity resuming.
     */
    override fun onResume() {
        super.onResume()
        coursePlayer.attachedActivityOnResume()
    }

    /**
     * Regaining focus reapplies the bar mode for the current orientation, and losing focus pauses
     * playback.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            if (resources.configuration.orientation
                == Configuration.ORIENTATION_LANDSCAPE
            ) {
                setStatusBar(false)
            } else if (resources.configuration.orientation
                == Configuration.ORIENTATION_PORTRAIT
            ) {
                setStatusBar(true)
            }
        }
        if (!hasFocus) {
            changeState(false)
        }
    }

    /**
     * Intent extra key for the course id.
     */
    companion object {
        const val PARAMS_ID = "COURSE_ID"
    }
    /**
     * Request code for the pay screen, matched in onActivityResult.
     */
    val RESQUEST_CODE_SUBMIT = 1
}
