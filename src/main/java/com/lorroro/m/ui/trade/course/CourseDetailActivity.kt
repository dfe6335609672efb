/*
 * Shows one course's detail page. It reads the course id from the launch intent, loads the course
 * through CourseDetailViewModel, fills the header, tags and pay button, and builds two tabs: a web
 * page and a chapter list. Every play request travels as a PlayStatus through playStatusLiveData.
 * That observer either plays the chapter (owner, or trial chapter) or sends the user to pay or
 * claim. initVideo(PlayStatus) asks AliPlayViewModel for play info, and the answer reaches
 * initVideo(CourseVideoInfo, PlayStatus) only while its vid equals currentVid. courseBean,
 * curPlayPosition, playNow and currentVid are shared by the observers, scroll listener and player
 * callbacks; leaving the page logs watch time and releases the player.
 */
package com.lorroro.m.ui.trade.course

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
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import cn.jzvd.JZMediaSystem
import cn.jzvd.JZVideoPlayer
import cn.jzvd.AliPlayMediaInterface
import cn.jzvd.BaseVideoPlayer

import com.alibaba.android.arouter.facade.annotation.Route
import com.entity.Chapter
import com.entity.CourseBean
import com.entity.FromAnalysisInfo
import com.entity.ShareInfoWithAna
import com.google.android.material.appbar.AppBarLayout
import com.lorroro.account.api.currentUserUid
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.GioApi
import com.lorroro.base.statusbarHelper.StatusBarHelper
import com.lorroro.base.utils.SpUtils
import com.lorroro.base.utils.bitmap.BitmapUtils
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.m.databinding.ActivityCourseDetailBinding
import com.lorroro.m.event.IndexIdEvent
import com.lorroro.m.logicwidget.shareWidget.ShareBoardDialog
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.h5.HhzNestedWebview2Fragment
import com.lorroro.m.ui.trade.course.adapter.CourseDetailPageAdapter
import com.lorroro.m.ui.trade.course.fragment.CourseDetailSubListFragment
import com.lorroro.m.ui.trade.course.viewmodel.CourseDetailViewModel
import com.lorroro.m.ui.trade.course.viewmodel.PlayStatus
import com.lorroro.m.ui.viewModel.AliPlayViewModel
import com.lorroro.mobile.utils.AppConstants
import com.lorroro.mobile.utils.observeSafely
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.lorroro.video.entity.CourseVideoInfo
import com.jakewharton.rxbinding3.view.clicks
import com.noober.background.drawable.DrawableCreator

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking

import org.greenrobot.eventbus.EventBus

/**
 * Opened through the ARouter path; callers pass the course id as a string extra under PARAMS_ID.
 */
@Route(path = "/course/detail")
class CourseDetailActivity : BaseLifyCycleActivity() {

    companion object {
        /**
         * Intent extra key read in onCreate; a missing extra leaves cid empty.
         */
        const val PARAMS_ID = "COURSE_ID"
    }

    // Inflated reflectively on first access, which also sets it as the content view
    val viewBinding: ActivityCourseDetailBinding by lazy {
        // The generated binding class has a static inflate(LayoutInflater), so invoke is called
        // with a null receiver.
        val binding = ActivityCourseDetailBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, layoutInflater) as ActivityCourseDetailBinding
        setContentView(binding.root)
        binding
    }

    /**
     * Built during field initialization, so it uses the activity's fragment manager; initFragment
     * hands it a fresh fragment list on every course load.
     */
    private val mAdapter = CourseDetailPageAdapter(supportFragmentManager)
    private val fragments = java.util.ArrayList<Fragment>()
    /**
     * Order number from the last submitOrderLiveData value, or empty when the response carries
     * none.
     */
    private var order_no = ""
    /**
     * Course id used for loading, paying and claiming; courseIdLiveData values are compared
     * against it.
     */
    private var cid = ""
    /**
     * Read once when the activity object is built; setGio logs with this value, while onDestroy
     * asks currentUserUid() again.
     */
    private val uid = currentUserUid()
    /**
     * Rounded grey template built in initViews; refreshUI gives each tag view its own drawable
     * from it.
     */
    private lateinit var drawable: Drawable
    /**
     * Video id of the chapter most recently requested; play info answers for any other vid are
     * dropped.
     */
    private var currentVid = ""
    private val aliPlayViewModel by lazy { ViewModelProvider(this).get(AliPlayViewModel::class.java) }
    /**
     * AppBar offset seen on the previous callback, used to tell whether the bar is collapsing or
     * expanding.
     */
    private var lastOffset = 0
    /**
     * Request code for the pay screen, matched again in onActivityResult.
     */
    val RESQUEST_CODE_SUBMIT = 1
    /**
     * Gate for playback, read by shouldAutoPlay; set by the play title, playNextVideo and incoming
     * PlayStatus values, cleared by changeState(false).
     */
    private var playNow = false

    /**
     * Last PlayStatus handed to the player setup in initVideo(CourseVideoInfo, PlayStatus).
     */
    private var currentPlayStatus: PlayStatus? = null

    /**
     * 上次定位到之前观看到的位置
     */
    private var curPlayPosition = -1

    /**
     * The order of steps matters. The media interface is chosen before any view touches the
     * player. bindViewModel must run before loadCourse because courseDetailViewModel is lateinit
     * and the observers must already be registered.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        intent?.run {
            cid = getStringExtra(PARAMS_ID) ?: ""
        }
        initVideoPlayer()
        fromAnalysisInfo = FromAnalysisInfo().apply { act_from = "CourseDetail" }
        initViews()
        setEvent()
        bindViewModel()
        // Starts the flow: the result arrives in courseLiveData, which fills the UI and may post
        // the first PlayStatus.
        courseDetailViewModel.loadCourse()
    }


    private lateinit var courseDetailViewModel: CourseDetailViewModel

    @SuppressLint("CheckResult")
    private fun bindViewModel() {
        // ViewModelProvider(this) returns the same ViewModel for this activity across
        // configuration changes; courseId is set on it every time.
        courseDetailViewModel = cid.let {
            ViewModelProvider(this).get(CourseDetailViewModel::class.java).apply {
                courseId = it
            }
        }
        // Answers to getPlayInfo; the response carries back the CourseVideoInfo and PlayStatus
        // that were sent with the request.
        aliPlayViewModel.playInfoLiveData.observeSafely(this) {
            val data = it!!.data!!
            val buy = data.courseVideoInfo
            // Stale answers are skipped. For example, if chapter A is tapped and then chapter B,
            // currentVid already holds B's vid, so A's late answer is ignored.
            if (TextUtils.equals(buy?.vid, currentVid)) {
                initVideo(data.courseVideoInfo!!, data.playStatus!!)
            }
        }.onError {
            aliPlayViewModel.postErrorTo(it, aliPlayViewModel.errorLiveData)
        }


        // Each load replaces courseBean, then redraws the header and rebuilds both tabs, so
        // ownership changes after paying or claiming show up.
        courseDetailViewModel.courseLiveData.observe(this) {
            courseBean = it.data
            refreshUI()
            initFragment()
        }

        courseDetailViewModel.submitOrderLiveData.observe(this) {
            val data = it.data
            order_no = data?.order_no ?: ""
            if (TextUtils.isEmpty(order_no)) {
                //todo 购买异常，请刷新一下
            }
        }
        // Fires after checkCourse succeeds for this course. The course is reloaded so is_owner
        // changes, the comment view opens, and the course is posted on EventBus.
        courseDetailViewModel.courseIdLiveData.observe(this) {
            if (TextUtils.equals(cid, it)) {
                courseDetailViewModel.loadCourse()
                courseDetailSubListFragment?.showCommentView()
                ToastUtil.showToastText(this@CourseDetailActivity, "领取成功，现在可以观看课程啦")
                EventBus.getDefault().post(courseBean)
            }
        }
        // Every play request comes here. Owners play any chapter. Non-owners play only chapters
        // whose is_try is 1, with the cover swapped for the player. Any other chapter leads to pay
        // or claim, and only when refreshListUi is set.
        courseDetailViewModel.playStatusLiveData.observe(this) {
            if (courseBean?.is_owner == 1) {
                curPlayPosition = it.index
                viewBinding.appbar.setExpanded(true, true)
                initVideo(it)
            } else {
                curPlayPosition = it.index
                val isFree = courseBean?.chapter_list?.get(curPlayPosition)?.is_try == 1
                if (courseBean?.chapter_list != null && courseBean?.chapter_list?.get(curPlayPosition) != null && isFree) {
                    viewBinding.sdvCourse.visibility = View.GONE
                    viewBinding.coursePlayer.visibility = View.VISIBLE
                    viewBinding.appbar.setExpanded(true, true)
                    initVideo(it)
                } else if (it.refreshListUi) {
                    if (courseBean?.is_free == 0) {
                        // A paid course opens the pay screen, and its result comes back to
                        // onActivityResult under RESQUEST_CODE_SUBMIT; a free course is claimed
                        // instead.
                        RouteNavigator.openCoursePay("CourseDetail", cid, RESQUEST_CODE_SUBMIT, 3, this)
                    } else {
                        courseDetailViewModel.checkCourse(cid)
                    }
                }
            }
        }
    }

    /**
     * Keeps playNow in step with the player's own state; called with false when the player scrolls
     * out of view or the window loses focus.
     */
    private fun changeState(playNow: Boolean) {
        this.playNow = playNow
        viewBinding.coursePlayer.changeState(playNow)
    }

    /**
     * The chapter's video, course and chapter ids go to AliPlayViewModel; courseVideoInfo and the
     * status ride along so the observer can finish setup.
     */
    private fun getPlayInfo(chapter: Chapter, courseVideoInfo: CourseVideoInfo, currentPlayStatus: PlayStatus) {
        aliPlayViewModel.getPlayInfo(currentUserUid(), chapter.video_id, "1",
                chapter.course_id, chapter.id, courseVideoInfo, currentPlayStatus)
    }

    private var courseBean: CourseBean? = null
    private var courseDetailSubListFragment: CourseDetailSubListFragment? = null
    /**
     * Runs on every course load. Tab 0 is the course web page from h5_url and tab 1 the chapter
     * list. Owners start on tab 1. A loaded course is required because of courseBean!!.
     */
    private fun initFragment() {
        fragments.clear()
        fragments.add(HhzNestedWebview2Fragment.newInstance(courseBean?.h5_url))
        courseDetailSubListFragment = CourseDetailSubListFragment.newInstance(courseBean!!)
        fragments.add(courseDetailSubListFragment!!)
        mAdapter.setFragment(fragments)
        viewBinding.viewPager.adapter = mAdapter
        viewBinding.tabLayout.setupWithViewPager(viewBinding.viewPager)
        if (courseBean?.is_owner == 1) {
            viewBinding.viewPager.currentItem = 1
        }
    }

    /**
     * Turns a chapter index into a play info request. It returns when there is no course or the
     * index is outside the chapter list; with 5 chapters, both -1 and 5 return.
     */
    private fun initVideo(currentPlayStatus: PlayStatus) {
        val index = currentPlayStatus.index
        if (courseBean == null) {
            return
        }
        if (index < 0 || index >= courseBean!!.chapter_list.size) {
            return
        }
        val chapter = courseBean!!.chapter_list[index]
        // Set before the request so the answer for this chapter passes the vid check in the
        // playInfo observer.
        currentVid = chapter.video_id
        // The last flag is true only for a trial chapter watched by a non-owner.
        val courseVideoInfo = CourseVideoInfo(courseBean!!.price, courseBean!!.spec_img, courseBean!!.course_id, chapter.id, chapter.video_id,
                chapter.is_try == 1 && courseBean?.is_owner == 0)
        getPlayInfo(chapter, courseVideoInfo, currentPlayStatus)
    }


    private fun initVideoPlayer() {
        // The result of the first useMediaInterface call decides whether the ali interface must be
        // registered; the second call selects it once it exists.
        if (!BaseVideoPlayer.useMediaInterface("aliPlayer")) {
            BaseVideoPlayer.addMediaInterface("aliPlayer", AliPlayMediaInterface())
        }
        BaseVideoPlayer.useMediaInterface("aliPlayer")
    }

    /**
     * Builds the tag background and the scroll behaviour that pauses the player and swaps the
     * title bar.
     */
    private fun initViews() {
        val r = DisplayUtils.dipToPxFloat(this, 3f)
        val backgroundColor = Color.parseColor("#f5f5f5")
        drawable = DrawableCreator.Builder()
                .setCornersRadius(r)
                .setSolidColor(backgroundColor)
                .build()
        // AppBarLayout reports 0 when fully expanded and more negative offsets as it collapses.
        // For example, with player top 0 and height 600, a move from -550 to -610 gives i = -60
        // (collapsing) and 610 > 600, so playback pauses.
        viewBinding.appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            val top = viewBinding.coursePlayer.top
            val height = viewBinding.coursePlayer.height
            val i = verticalOffset - lastOffset
            val up = i >= 0
            val abs = Math.abs(verticalOffset)
            if (!up && abs > top + height) {
                //显示小窗同时暂停
                changeState(false)
            }
            // For a course that is neither owned nor a trial, the title never switches; lastOffset
            // is still updated so the next direction check stays correct.
            if (courseBean?.is_owner != 1 && courseBean?.is_try != 1) {
                //购买后才出现播放标题
                lastOffset = verticalOffset
                return@OnOffsetChangedListener
            }
            // Once the bar has scrolled past the player's height, the play title and icon replace
            // the course title so the user can scroll back and resume.
            if (Math.abs(verticalOffset) > height) {
                viewBinding.tvPlayTitle.visibility = View.VISIBLE
                viewBinding.ivPlay.visibility = View.VISIBLE
                viewBinding.tvTitle.visibility = View.GONE
            } else {
                viewBinding.tvPlayTitle.visibility = View.GONE
                viewBinding.ivPlay.visibility = View.GONE
                viewBinding.tvTitle.visibility = View.VISIBLE
            }
            lastOffset = verticalOffset
        })
        viewBinding.viewPager.setDisableScroll(false)
    }

    /**
     * Callbacks handed to CoursePlayer in both setup paths of initVideo.
     */
    private var playStateListener = object : CoursePlayer.PlayStateListener {
        override fun onAutoCompleted(landScape: Boolean) {
            playNextVideo(landScape)
        }

        override fun onStartButtonClick() {
            // Reports the playing index and chapter id, or an empty id when there is no such
            // chapter.
            EventBus.getDefault().post(IndexIdEvent(curPlayPosition,
                    courseBean?.chapter_list?.get(curPlayPosition)?.id ?: ""))
        }

        override fun shouldAutoPlay(isTry: Boolean): Boolean {
            // Playback needs playNow. Beyond that it is always allowed for owners, and for others
            // only for a trial lesson.
            return playNow && (courseBean?.is_owner == 1 || isTry)
        }

        override fun onNoNetwork() {
            // Shown at most once per activity, since the flag is never cleared.
            if (!showDisconnectWifiToast) {
                //不是wifi状态
                showDisconnectWifiToast = true
                ToastUtil.showToastText(this@CourseDetailActivity, "当前处于非wifi环境哦")
            }
        }

    }
    private var showDisconnectWifiToast = false

    /**
     * 播放下一集视频或免费课的提示
     */
    private fun playNextVideo(landScape: Boolean) {
        // Picks the chapter that follows a finished one. Owners get the next index. Non-owners get
        // the next trial chapter after the current one: with is_try [1,0,0,1] and current 0, index
        // 3 is posted. When no chapter is left, the player is told it is finished.
        if (courseBean == null || courseBean!!.chapter_list == null) {
            return
        }
        // Set before posting so shouldAutoPlay lets the next chapter start by itself.
        playNow = true
        if (curPlayPosition < courseBean!!.chapter_list.size - 1) {
            if (courseBean?.is_owner == 0) {
                //非购买以后，判断是否下一を课程是否为免费课
                for (i in curPlayPosition + 1 until courseBean!!.chapter_list.size) {
                    if (courseBean!!.chapter_list[i].is_try == 1) {
                        //下一个课程为免费课
                        courseDetailViewModel.playStatusLiveData.postValue(PlayStatus(i, playNow, landScape))

                        return
                    }
                }
                //已经全部执行完毕
                viewBinding.coursePlayer.playFinish()
            } else {
                //已经购买过，直接播放下一个视频
                courseDetailViewModel.playStatusLiveData.postValue(PlayStatus(curPlayPosition + 1, playNow, landScape))
            }
        } else {
            //已经全部执行完毕
            viewBinding.coursePlayer.playFinish()
        }
    }


    @SuppressLint("SetTextI18n")
    private fun refreshUI() {
        viewBinding.tvCourseTitle.text = courseBean?.title
        viewBinding.tvCourseDesc.text = courseBean?.desc
        BaseHhzImageLoader.loadImage(viewBinding.sdvCourse, courseBean?.spec_img)
        if (courseBean?.is_owner == 1) {
            //已经购买过
            viewBinding.tvPayCourse.visibility = View.GONE
            viewBinding.sdvCourse.visibility = View.GONE
            viewBinding.coursePlayer.visibility = View.VISIBLE
        } else {
            viewBinding.tvPayCourse.visibility = View.VISIBLE
            viewBinding.sdvCourse.visibility = View.VISIBLE
            viewBinding.coursePlayer.visibility = View.GONE
        }
        viewBinding.flTags.visibility = if (courseBean?.course_tag.isNullOrEmpty()) View.GONE else View.VISIBLE
        viewBinding.flTags.setMaxLine(1)
        viewBinding.flTags.removeAllViews()
        courseBean?.course_tag?.forEach {
            val tv = TextView(this)
            tv.textSize = 11f
            tv.setPadding(DisplayUtils.dipToPx(this, 8f), DisplayUtils.dipToPx(this, 4f),
                    DisplayUtils.dipToPx(this, 8f), DisplayUtils.dipToPx(this, 4f))
            // newDrawable from the constant state gives each tag its own Drawable object; the
            // shared template is used only when no constant state exists.
            tv.background = drawable.constantState?.newDrawable() ?: drawable
            tv.text = it
            viewBinding.flTags.addView(tv)
        }



        //已经购买过    直接播放上次观看的视频
        if (courseBean?.is_owner == 1 || courseBean?.is_try == 1) {
            //观看到我的位置
            val crtClickId = SpUtils.getString(this, AppConstants.courseRecordKeyPrefix + currentUserUid() + "_" + courseBean?.course_id, "")
            // The starting chapter is the last watched one saved by initVideo(CourseVideoInfo,
            // PlayStatus), then the first trial chapter, then 0. For example, with no saved id and
            // is_try [0,1,1], position becomes 1.
            var position = -1
            var firstFreeCourse = -1


            courseBean?.chapter_list?.forEachIndexed { index, chapter ->
                if (position == -1 && TextUtils.equals(chapter.id, crtClickId)) {
                    position = index
                    return@forEachIndexed
                }
                if (firstFreeCourse == -1 && chapter.is_try == 1) {
                    firstFreeCourse = index
                }
            }
            if (position == -1) {
                position = if (firstFreeCourse == -1) {
                    0
                } else {
                    firstFreeCourse
                }
            }
            // Handled later by the playStatus observer, which still checks ownership and is_try
            // for the chosen chapter.
            courseDetailViewModel.playStatusLiveData.postValue(PlayStatus(position, playNow, false, true, false))
        }
        // Paid courses show the price on the teal button; free courses show a rounded orange
        // gradient.
        if (courseBean?.is_free == 0) {
            viewBinding.tvPayCourse.text = "去支付¥${courseBean?.price}"
            viewBinding.tvPayCourse.setBackgroundResource(R.drawable.bg_36b4b5_corner_90)
        } else {
            viewBinding.tvPayCourse.text = "免费领取"
            val colors = intArrayOf(Color.parseColor("#FFC34D"), Color.parseColor("#FF8449"))
            val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)

            val drawable = DrawableCreator.Builder()
                    .setCornersRadius(DisplayUtils.dipToPxFloat(this, 90F))
                    .setBaseGradientDrawable(gradientDrawable)
                    .build()
            viewBinding.tvPayCourse.background = drawable
        }
    }

    private var fromAnalysisInfo: FromAnalysisInfo? = null

    private fun setEvent() {
        viewBinding.ivBack.setOnClickListener { onBackPressed() }
        // Shared by the top share icon and the player's share button; it does nothing until a
        // course has loaded.
        var listener = View.OnClickListener {
            courseBean?.let {
                val info = ShareInfoWithAna()
                info.event = "course_detail"
                info.type = "course"
                info.value = it.course_id
                info.shareInfo = it.share_info
                info.fromAnalysisInfo = fromAnalysisInfo
                ShareBoardDialog.newInstance(info)
                        .show(supportFragmentManager, ShareBoardDialog::class.java.simpleName)
            }
        }
        viewBinding.ivShare.setOnClickListener(listener)
        viewBinding.coursePlayer.setShareClickListener(listener)
        viewBinding.tvFeedBack.setOnClickListener {
            RouteNavigator.openFeedbackVip("courseDetail", 0)
        }
        // Expands the bar so the player is visible again, then resumes it.
        viewBinding.tvPlayTitle.setOnClickListener {
            playNow = true
            viewBinding.appbar.setExpanded(true, true)
            changeState(true)
        }
        viewBinding.ivPlay.setOnClickListener {
            viewBinding.tvPlayTitle.performClick()
        }
        // throttleFirst keeps only the first tap in each 3-second window, so quick repeated taps
        // open the pay screen or claim only once.
        viewBinding.tvPayCourse.clicks().throttleFirst(3, TimeUnit.SECONDS).subscribe {
            if (courseBean?.is_free == 0) {
                RouteNavigator.openCoursePay("CourseDetail", cid, RESQUEST_CODE_SUBMIT, 3, this)
            } else {
                courseDetailViewModel.checkCourse(cid)
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // paystate is 0 when the extra is missing and null when there is no data; neither case
        // does anything.
        if (resultCode == Activity.RESULT_OK && requestCode == RESQUEST_CODE_SUBMIT) {
            val paystate = data?.getIntExtra("paystate", 0)
            when (paystate) {
                0 -> {//正常的关闭
                }
                1 -> {//支付成功
                    courseDetailViewModel.loadCourse()
                    courseDetailSubListFragment?.showCommentView()
                    ToastUtil.showToastText(this@CourseDetailActivity, "支付成功，现在可以观看课程啦")
                }
                2 -> {//支付失败
                    ToastUtil.showToastText(this, "支付失败，请重试")
                }
                3 -> {//支付异常
                    var dialog = AlertDialog.Builder(this, R.style.HHZMallAlerDialogStyle)
                            .setTitle("支付异常，是否已经完成支付")
                            .setPositiveButton("是的，我要反馈") { _, _ ->
                                RouteNavigator.openFeedbackVip("courseDetail", 0)
                            }
                            .setNegativeButton("否", null)
                            .create()
                    dialog.show()
                }
            }
        }
    }

    /**
     * Logs watch time and tears down the player first. It then blocks the main thread for 200 ms
     * before restoring the default JZMediaSystem interface and finishing.
     */
    override fun onBackPressed() {
        setGio()
        viewBinding.coursePlayer.destroy()
        JZVideoPlayer.releaseAllVideos()
        JZUtils.clearSavedProgress(this@CourseDetailActivity, null)
        runBlocking {
            delay(200)
            JZVideoPlayer.setMediaInterface(JZMediaSystem())
            super@CourseDetailActivity.onBackPressed()
        }
    }

    /**
     * Given to the player as its buy action. In landscape it shows the pay prompt on the inline
     * player and leaves fullscreen; in portrait it taps the pay button, which then takes its
     * throttled path.
     */
    private val buyCourseListener = View.OnClickListener {
        val player = JZVideoPlayerManager.getCurrentJzvd() as CoursePlayer
        if (player.isLandscape()) {
            viewBinding.coursePlayer.showPay(true)
            (JZVideoPlayerManager.getCurrentJzvd() as CoursePlayer).fullscreenButton.performClick()

        } else {
            viewBinding.tvPayCourse.performClick()
        }

    }

    //region 处理状态栏
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Landscape hides the system bars, and portrait brings them back.
        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> setStatusBar(false)
            Configuration.ORIENTATION_PORTRAIT -> setStatusBar(true)
        }
    }

    /**
     * Status bar mode is applied again whenever focus returns, since focus changes can reset it;
     * losing focus pauses playback.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        when {
            hasFocus && resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE -> {
                setStatusBar(false)
            }
            hasFocus && resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT -> {
                setStatusBar(true)
            }
        }
        if (!hasFocus) {
            changeState(false)
        }
    }

    private fun setStatusBar(show: Boolean) {
        if (show) {
            // Portrait keeps only a stable layout and lets StatusBarHelper style the status bar
            // again.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            StatusBarHelper.detectStatusBarType(this)
        } else {
            // Landscape uses immersive fullscreen with status and navigation bars hidden.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        }
    }
    //endregion

    private fun setGio() {
        // startTime is -1 when nothing has started. Seconds are whole by integer division: a start
        // at 10,000 ms and a stop at 75,500 ms logs "65".
        if (viewBinding.coursePlayer.startTime != -1L) {
            val courseVideoInfo = viewBinding.coursePlayer.courseVideoInfo
            if (courseVideoInfo != null) {
                var playSeconds =
                    (System.currentTimeMillis() - viewBinding.coursePlayer.startTime) / 1000

                ApiProxyFactory.getProxy(GioApi::class.java)
                    .logWatchVideo(
                        uid,
                        courseVideoInfo.parentId,
                        courseVideoInfo.objId,
                        "course",
                        playSeconds.toString()
                    )
            }
        }
    }

    /**
     * Logs watch time the same way as setGio, then releases the player. The default media
     * interface is restored only after super.onDestroy.
     */
    override fun onDestroy() {
        if (viewBinding.coursePlayer.startTime != -1L) {
            val courseVideoInfo = viewBinding.coursePlayer.courseVideoInfo
            if (courseVideoInfo != null) {
                val playSeconds =
                    (System.currentTimeMillis() - viewBinding.coursePlayer.startTime) / 1000

                ApiProxyFactory.getProxy(GioApi::class.java)
                    .logWatchVideo(
                        currentUserUid(),
                        courseVideoInfo.parentId,
                        courseVideoInfo.objId,
                        "course",
                        playSeconds.toString()
                    )
            }
        }
        JZVideoPlayer.releaseAllVideos()
        JZUtils.clearSavedProgress(this@CourseDetailActivity, null)
        viewBinding.coursePlayer.destroy()
        super.onDestroy()
        JZVideoPlayer.setMediaInterface(JZMediaSystem())
    }

    /**
     * Forwarded so the player can react to the activity's pause and resume.
     */
    override fun onPause() {
        super.onPause()
        viewBinding.coursePlayer.attachedActivityOnPause()
    }

    override fun onResume() {
        super.onResume()
        viewBinding.coursePlayer.attachedActivityOnResume()
    }

    /**
     * Takes the same pay outcomes as onActivityResult, but as a plain int, for callers outside the
     * activity result path.
     */
    fun refreshFromPay(paystate: Int) {
        when (paystate) {
            0 -> {//正常的关闭
            }
            1 -> {//支付成功
                courseDetailViewModel.loadCourse()
                courseDetailSubListFragment?.showCommentView()
                ToastUtil.showToastText(this@CourseDetailActivity, "支付成功，现在可以观看课程啦")
            }
            2 -> {//支付失败
                ToastUtil.showToastText(this, "支付失败，请重试")
            }
            3 -> {//支付异常
                val dialog = AlertDialog.Builder(this, R.style.HHZMallAlerDialogStyle)
                        .setTitle("支付异常，是否已经完成支付")
                        .setPositiveButton("是的，我要反馈") { _, _ ->
                            RouteNavigator.openFeedbackVip("courseDetail", 0)
                        }
                        .setNegativeButton("否", null)
                        .create()
                dialog.show()
            }
        }
    }


    /**
     * Runs when play info arrives. It saves this chapter as the last watched one for the user and
     * course, which refreshUI reads on the next load. It then sizes the player, stores the status
     * and sets up the player.
     */
    private fun initVideo(courseVideoInfo: CourseVideoInfo, playStatus: PlayStatus) {
        SpUtils.putString(this, AppConstants.courseRecordKeyPrefix + currentUserUid() + "_" + courseVideoInfo.parentId, courseVideoInfo.objId)

        playNow = playStatus.playNow
        val imageHeight = BitmapUtils.getImageHeight(courseVideoInfo.coverUrl).toFloat()
        val imageWidth = BitmapUtils.getImageWidth(courseVideoInfo.coverUrl).toFloat()
        // The player's height comes from the screen width and the cover image's dimensions, and is
        // applied through the ConstraintSet below.
        val height = (DisplayUtils.getScreenWidth() * 1f * imageWidth / imageHeight).toInt()


        val constraintSet = ConstraintSet()
        constraintSet.clone(this.viewBinding.clCourse)
        constraintSet.constrainHeight(R.id.coursePlayer, height)
        constraintSet.applyTo(this.viewBinding.clCourse)
        currentPlayStatus = playStatus
        // Landscape initializes the player returned by JZVideoPlayerManager.getCurrentJzvd() with mode 2. Portrait uses the
        // inline coursePlayer.
        if (playStatus.isLandScape) {
            (JZVideoPlayerManager.getCurrentJzvd() as CoursePlayer)
                    .initVideoPlayer(courseVideoInfo, playStateListener, buyCourseListener, 2, playStatus.hideBottom)
        } else {
            // The parameter is named because the mode argument keeps its default here.
            viewBinding.coursePlayer
                    .initVideoPlayer(courseVideoInfo, playStateListener, buyCourseListener, hiddenBottomProgress = playStatus.hideBottom)
        }

    }
}
