/*
 * Shows a course detail screen and plays its chapters. onCreate reads the course id, binds the
 * view-model observers and then calls loadCourse. Each loaded CourseBean refreshes the header,
 * tags and pay button and rebuilds the two tab pages. refreshUI then posts a ChapterActionState to
 * eventLiveData, the same path that chapter taps and playNextVideo use, and that observer either
 * starts playback or routes to purchase. Playback first asks AliPlayViewModel for play info, and
 * the playInfoObs result reaches initVideo(courseVideoInfo, status), which sets up the
 * CoursePlayer. courseBean, curPlayPosition, playNow and currentVid are shared by all these
 * callbacks, and payment results reload the course.
 */
package com.lorroro.m.ui.mall.course

import com.lorroro.m.utils.ToastUtil
import com.lorroro.m.utils.SafeConsumer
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
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import cn.jzvd.JZVideoPlayer
import com.alibaba.android.arouter.facade.annotation.Route
import com.entity.Chapter
import com.entity.CourseBean
import com.entity.FromAnalysisInfo
import com.entity.ShareInfoWithAna
import com.entity.SubmitOrderInfo
import com.google.android.material.appbar.AppBarLayout
import com.lorroro.base.net.ApiModel
import com.lorroro.base.statusbar.StatusBarUtil
import com.lorroro.base.util.DensityUtil
import com.lorroro.base.util.SpUtil
import com.lorroro.base.utils.bitmap.BitmapUtils
import com.lorroro.m.R
import com.lorroro.m.analysis.AnalyticsService
import com.lorroro.m.analysis.ServiceLocator
import com.lorroro.m.app.JApplication
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.m.event.ChapterRefreshInfo
import com.lorroro.m.logicwidget.shareWidget.ShareBoardDialog
import com.lorroro.m.router.Router
import com.lorroro.m.ui.h5.HhzNestedWebview2Fragment
import com.lorroro.m.ui.mall.course.adapter.CourseDetailPageAdapter
import com.lorroro.m.ui.mall.course.fragment.CourseDetailSubListFragment
import com.lorroro.m.ui.mall.course.viewmodel.ChapterActionState
import com.lorroro.m.ui.mall.course.viewmodel.CourseDetailViewModel
import com.lorroro.m.ui.viewModel.AliPlayViewModel
import com.lorroro.m.utils.CommonUtils
import com.lorroro.m.utils.LifecycleUtils
import com.lorroro.m.widget.AliPlayVideoPlayer
import com.lorroro.m.widget.CanNotScrollViewPager
import com.alvolia.commonui.widget.flowlayout.Flow2Layout
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.m.widget.xtablayout.XTabLayout
import com.lorroro.piclooker.imageloader.ImageLoader
import com.jakewharton.rxbinding3.view.RxView
import com.noober.background.drawable.DrawableCreator
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

/**
 * Reached through the router at this path, and the launching intent must carry the course id under
 * PARAMS_ID.
 */
@Route(path = "/course/detail")
class CourseDetailActivity : BaseLifyCycleActivity() {

    companion object {
        /**
         * Intent extra key for the course id, which onCreate reads as non-null.
         */
        const val PARAMS_ID = "COURSE_ID"
    }

    /**
     * Source info attached to every share made from this screen; onCreate sets act_from on it.
     */
    private var fromAnalysisInfo: FromAnalysisInfo? = null
    /**
     * Previous AppBarLayout offset, which the offset listener compares with the new one to tell
     * the scroll direction.
     */
    private var lastOffset: Int = 0
    /**
     * Rounded grey template background for tag views; refreshUI gives each tag its own copy built
     * from this one.
     */
    private lateinit var drawable: Drawable
    private var courseBean: CourseBean? = null
    private val mAdapter = CourseDetailPageAdapter(supportFragmentManager)
    private val fragments = ArrayList<Fragment>()
    private var courseDetailSubListFragment: CourseDetailSubListFragment? = null
    /**
     * Order number taken from submitOrderLiveData; within this class it is only stored.
     */
    private var order_no: String = ""
    private var cid: String = ""
    private val uid = JApplication.getInstance().currentUserCache.uid
    /**
     * Video id of the chapter whose play info was last requested, so that play-info results for
     * any other vid are dropped.
     */
    private var currentVid: String = ""
    /**
     * Request code passed to Router.toSubmitOrder and matched again in onActivityResult.
     */
    val RESQUEST_CODE_SUBMIT = 1
    /**
     * Whether playback should start at once; set by taps on the play title, by playNextVideo and
     * by each ChapterActionState in initVideo, and read by shouldInterceptPlay.
     */
    private var playNow: Boolean = false
    /**
     * Index into courseBean.chapter_list of the chapter being handled; it stays -1 until the first
     * ChapterActionState arrives.
     */
    private var curPlayPosition = -1
    private lateinit var courseDetailViewModel: CourseDetailViewModel
    /**
     * Built lazily, so bindToLifecycle is first called when bindViewModel subscribes to
     * playInfoObs.
     */
    private val aliPlayViewModel by lazy { AliPlayViewModel(LifecycleUtils.create(bindToLifecycle(), this)) }
    /**
     * Makes sure the non-wifi toast in onPlayStarted shows at most once per activity instance.
     */
    private var showDisconnectWifiToast: Boolean = false
    /**
     * Last ChapterActionState handed to initVideo; it is only stored.
     */
    private var currentPlayStatus: ChapterActionState? = null

    /**
     * The order matters: cid must be set before bindViewModel passes it to the view model, and
     * bindViewModel must run before loadCourse because courseDetailViewModel is lateinit.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_course_detail2)
        if (intent != null) {
            // The !! throws when the extra is absent, so every launch must supply PARAMS_ID; a
            // null intent leaves cid empty.
            cid = intent.getStringExtra(PARAMS_ID)!!
        }
        initVideoPlayer()
        fromAnalysisInfo = FromAnalysisInfo().apply {
            act_from = "CourseDetail"
        }
        initViews()
        setEvent()
        bindViewModel()
        courseDetailViewModel.loadCourse()
    }

    /**
     * Wires every view-model stream to the screen; each observer is lifecycle-bound, so results
     * after destruction are not delivered.
     */
    @SuppressLint("CheckResult")
    private fun bindViewModel() {
        courseDetailViewModel = ViewModelProvider(this)[CourseDetailViewModel::class.java]
        courseDetailViewModel.setCourseId(cid)
        // Play info arrives on the main thread and is disposed with the lifecycle, and errors go
        // to handleError with the play-info error stream.
        aliPlayViewModel.playInfoObs
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle<ApiModel<AliPlayViewModel.PlayInfo>>())
            .subscribe(SafeConsumer({ model ->
                if (TextUtils.equals(model.data.courseVideoInfo.vid, currentVid)) {
                    // If the user taps chapter 2 and then chapter 3 before chapter 2's info
                    // returns, currentVid already holds chapter 3's vid, so chapter 2's result is
                    // ignored.
                    initVideo(model.data.courseVideoInfo, model.data.playStatus)
                }

            }, SafeConsumer.wrapError<Throwable> { e ->
                aliPlayViewModel.handleError(e, aliPlayViewModel.playInfoErrorObs)

            }))

        // Fires on the first load and again after a payment or a free claim triggers loadCourse,
        // so the UI and both pages are rebuilt each time.
        courseDetailViewModel.courseLiveData.observe(this, Observer<ApiModel<CourseBean>> { model ->
            courseBean = model.data
            refreshUI()
            initFragment()
        })


        courseDetailViewModel.submitOrderLiveData.observe(this, Observer<ApiModel<SubmitOrderInfo>> {
            this.order_no = it.data.order_no

            if (TextUtils.isEmpty(order_no)) {
                return@Observer
            }
        })

        // Only an id equal to this screen's cid counts; the course is then reloaded, the comment
        // view is opened, a toast is shown and the current courseBean is posted on EventBus.
        courseDetailViewModel.courseIdLiveData.observe(this, Observer<String> {
            if (TextUtils.equals(cid, it)) {
                courseDetailViewModel.loadCourse()
                courseDetailSubListFragment?.showCommentView()
                ToastUtil.show(this, "领取成功，现在可以观看课程啦")
                org.greenrobot.eventbus.EventBus.getDefault().post(this.courseBean)
            }
        })

        // Owners can play any chapter. For a non-owner a trial chapter swaps the cover for the
        // player and plays it. A locked chapter reacts only when isClick is set: paid courses open
        // the order page and free ones go to checkCourseStatus.
        courseDetailViewModel.eventLiveData.observe(this, Observer<ChapterActionState> {
            if (courseBean?.is_owner == 1) {
                curPlayPosition = it.position
                findViewById<AppBarLayout>(R.id.appbar).setExpanded(true, true)
                initVideo(it)
            } else {
                curPlayPosition = it.position
                if (courseBean?.chapter_list?.get(curPlayPosition)?.is_try == 1) {
                    findViewById<HhzImageView>(R.id.sdvCourse).visibility = View.GONE
                    findViewById<CoursePlayer>(R.id.coursePlayer).visibility = View.VISIBLE
                    findViewById<AppBarLayout>(R.id.appbar).setExpanded(true, true)
                    initVideo(it)
                } else {
                    if (it.isClick) {
                        if (courseBean?.is_free == 0) {
                            Router.toSubmitOrder("CourseDetail", cid, RESQUEST_CODE_SUBMIT, this)
                        } else {
                            courseDetailViewModel.checkCourseStatus(cid)
                        }
                    }
                }
            }
        })

    }


    /**
     * Records the play flag and passes it on to the player; it is called with false when the
     * header scrolls past the player or the window loses focus.
     */
    private fun changeState(playNow: Boolean) {
        this.playNow = playNow
        findViewById<CoursePlayer>(R.id.coursePlayer).propagatePlayState(playNow)
    }

    /**
     * Sends the request with the current user's uid and the chapter ids; the result comes back on
     * playInfoObs, not as a return value.
     */
    private fun getPlayInfo(chapter: Chapter, courseVideoInfo: CourseVideoInfo, actionState: ChapterActionState) {
        aliPlayViewModel.loadPlayInfo(JApplication.getInstance().currentUserCache.uid, chapter.video_id,
                "1", chapter.course_id, chapter.id, courseVideoInfo, actionState)
    }


    /**
     * Rebuilds the pages from scratch: the h5_url web page at index 0 and the chapter list at
     * index 1, and owners start on index 1. It needs courseBean to be loaded, which holds because
     * only the courseLiveData observer calls it.
     */
    private fun initFragment() {
        fragments.clear()
        fragments.add(HhzNestedWebview2Fragment.newInstance(courseBean?.h5_url))
        courseDetailSubListFragment = CourseDetailSubListFragment.newInstance(courseBean!!)
        fragments.add(courseDetailSubListFragment!!)

        mAdapter.setFragment(fragments)
        findViewById<CanNotScrollViewPager>(R.id.viewPager).adapter = mAdapter
        findViewById<XTabLayout>(R.id.tabLayout).setupWithViewPager(findViewById(R.id.viewPager))
        if (courseBean?.is_owner == 1) {
            findViewById<CanNotScrollViewPager>(R.id.viewPager).currentItem = 1
        }


    }


    /**
     * The position must fall in [0, size); with 5 chapters, position 5 or -1 is dropped without a
     * request. currentVid is set before the request so the play-info filter can match the reply,
     * and the try-see overlay is flagged only for trial chapters the user does not own.
     */
    private fun initVideo(actionState: ChapterActionState) {
        val curPosition = actionState.position
        if (courseBean != null && curPosition >= 0 && curPosition < courseBean!!.chapter_list!!.size) {

            val chapter = courseBean!!.chapter_list!![curPosition]
            currentVid = chapter.video_id
            val courseVideoInfo = CourseVideoInfo(price = courseBean!!.price, poster = courseBean!!.spec_img,
                    course_id = courseBean!!.course_id, chapter_id = chapter.id, vid = chapter.video_id, showTrySeeVideo = chapter.is_try == 1 && courseBean!!.is_owner == 0)
            getPlayInfo(chapter, courseVideoInfo, actionState)
        }
    }

    private fun initVideoPlayer() {
        if (!JZVideoPlayer.a("aliPlayer")) {
            JZVideoPlayer.a("aliPlayer", AliPlayVideoPlayer())
            JZVideoPlayer.a("aliPlayer")
        }
    }

    /**
     * Called once from onCreate; it prepares the tag background and the collapse behaviour of the
     * header.
     */
    private fun initViews() {
        val radius = DensityUtil.dip2pxFloat(this, 3f)
        val bgColor = Color.parseColor("#f5f5f5")
        drawable = DrawableCreator.Builder().setCornersRadius(radius).setSolidColor(bgColor).build()
        // The offset is 0 when the header is fully expanded and grows negative as it collapses, so
        // up means moving back toward expanded. With the player at top 100 and height 400, end is
        // 500, and collapsing to offset -520 stops the play state.
        findViewById<AppBarLayout>(R.id.appbar).addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, offset: Int) {
                val start = findViewById<CoursePlayer>(R.id.coursePlayer).top
                val end = start + findViewById<CoursePlayer>(R.id.coursePlayer).height
                val up = offset - lastOffset >= 0
                val absOffset = Math.abs(offset)

                if (!up && absOffset > end) {
                    changeState(false)
                }
                // Only owners or try-enabled courses swap the big title for the small play title
                // and button once the header is collapsed past the player's height.
                if (courseBean?.is_owner == 1 || courseBean?.is_try == 1) {
                    if (absOffset > findViewById<CoursePlayer>(R.id.coursePlayer).height) {
                        findViewById<TextView>(R.id.tvPlayTitle).visibility = View.VISIBLE
                        findViewById<ImageView>(R.id.ivPlay).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tvTitle).visibility = View.GONE
                    } else {
                        findViewById<TextView>(R.id.tvPlayTitle).visibility = View.GONE
                        findViewById<ImageView>(R.id.ivPlay).visibility = View.GONE
                        findViewById<TextView>(R.id.tvTitle).visibility = View.VISIBLE
                    }
                }
                lastOffset = offset
            }
        })


        findViewById<CanNotScrollViewPager>(R.id.viewPager).setDisableScroll(false)
    }

    private fun setEvent() {
        findViewById<AppCompatImageView>(R.id.ivBack).setOnClickListener {
            onBackPressed()
        }
        //分享点击事件
        val shareClickListener = View.OnClickListener {
            if (courseBean != null) {
                val shareInfoWithAna = ShareInfoWithAna()
                shareInfoWithAna.event = "course_detail"
                shareInfoWithAna.type = "course"
                shareInfoWithAna.value = courseBean!!.course_id
                shareInfoWithAna.shareInfo = courseBean!!.share_info
                shareInfoWithAna.fromAnalysisInfo = fromAnalysisInfo
                ShareBoardDialog.newInstance(shareInfoWithAna).show(supportFragmentManager, ShareBoardDialog::class.java.simpleName)
            }
        }
        findViewById<AppCompatImageView>(R.id.ivShare).setOnClickListener(shareClickListener)
        findViewById<CoursePlayer>(R.id.coursePlayer).setShareClickListener(shareClickListener)
        findViewById<TextView>(R.id.tvFeedBack).setOnClickListener {
            Router.toFeedback("courseDetail", 0)
        }
        findViewById<TextView>(R.id.tvPlayTitle).setOnClickListener {
            playNow = true
            findViewById<AppBarLayout>(R.id.appbar).setExpanded(true, true)
            changeState(true)
        }
        // Delegates to the play title so that both controls run the same expand-and-play path.
        findViewById<ImageView>(R.id.ivPlay).setOnClickListener {
            findViewById<TextView>(R.id.tvPlayTitle).performClick()
        }
        // Only the first click in any 3-second window passes, which keeps quick repeats from
        // opening two orders. Before the course loads, courseBean is null and the click takes the
        // free branch.
        RxView.clicks(findViewById(R.id.tvPayCourse)).throttleFirst(3, TimeUnit.SECONDS).subscribe {
            if (courseBean != null && courseBean!!.is_free == 0) { // 付费课程
                Router.toSubmitOrder("CourseDetail", cid, RESQUEST_CODE_SUBMIT, this)
            } else { // 免费课程
                courseDetailViewModel.checkCourseStatus(cid)
            }
        }
    }

    /**
     * Given to the player as its buy action. If the current player is playing, it marks an
     * auto-buy as pending and triggers the player's own buy button; otherwise it reuses the
     * throttled pay-button path.
     */
    private val buyCourseListener = View.OnClickListener {
        if ((JZVideoPlayerManager.getCurrentJzvd() as CoursePlayer).isPlayingState()) {
            findViewById<CoursePlayer>(R.id.coursePlayer).setAutoBuyPending(true)
            (JZVideoPlayerManager.getCurrentJzvd() as CoursePlayer).buyButton.performClick()
        } else {
            findViewById<TextView>(R.id.tvPayCourse).performClick()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun refreshUI() {
        findViewById<TextView>(R.id.tvCourseTitle).text = courseBean?.title
        findViewById<TextView>(R.id.tvCourseDesc).text = courseBean?.desc
        ImageLoader.load(findViewById<HhzImageView>(R.id.sdvCourse), courseBean?.spec_img)

        // Owners get the player and no pay button, while everyone else sees the cover image and
        // the pay button.
        if (courseBean?.is_owner == 1) {
            findViewById<TextView>(R.id.tvPayCourse).visibility = View.GONE
            findViewById<HhzImageView>(R.id.sdvCourse).visibility = View.GONE
            findViewById<CoursePlayer>(R.id.coursePlayer).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.tvPayCourse).visibility = View.VISIBLE
            findViewById<HhzImageView>(R.id.sdvCourse).visibility = View.VISIBLE
            findViewById<CoursePlayer>(R.id.coursePlayer).visibility = View.GONE
        }


        findViewById<Flow2Layout>(R.id.flTags).visibility =
                if (courseBean?.course_tag.isNullOrEmpty()) View.GONE else View.VISIBLE
        findViewById<Flow2Layout>(R.id.flTags).setMaxLine(1)
        findViewById<Flow2Layout>(R.id.flTags).removeAllViews()

        courseBean?.course_tag?.forEach {
            val textView = TextView(this)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
            textView.setPadding(DensityUtil.dip2px(this, 8f), DensityUtil.dip2px(this, 4f),
                    DensityUtil.dip2px(this, 8f), DensityUtil.dip2px(this, 4f))
            // newDrawable gives each tag its own drawable instance, and the shared template is
            // used as a fallback if it has no constant state.
            textView.setBackgroundDrawable(drawable.constantState?.newDrawable() ?: drawable)
            textView.text = it
            findViewById<Flow2Layout>(R.id.flTags).addView(textView)
        }

        // Picks the starting chapter from the chapter id that initVideo saved for this user and
        // course. The first id match wins; failing that, the first trial chapter seen before the
        // loop stops; failing that, 0. With nothing saved and is_try flags [0,1,1], it starts at
        // 1.
        if (courseBean?.is_owner == 1 || courseBean?.is_try == 1) {
            val curVid = SpUtil.getString(this, CommonUtils.LAST_CHAPTER_KEY_PREFIX + JApplication.getInstance().currentUserCache.uid + "_" + courseBean?.course_id, "")
            var target = -1
            var tryPosition = -1
            // return@loop leaves the run block, which works as a break out of forEachIndexed.
            run loop@{
                courseBean?.chapter_list?.forEachIndexed { index, chapter ->
                    if (TextUtils.equals(chapter.id, curVid)) {
                        target = index
                        return@loop
                    }
                    if (tryPosition == -1 && chapter.is_try == 1) {
                        tryPosition = index
                    }
                }
            }
            val curPosition = if (target == -1) {
                if (tryPosition == -1) {
                    0
                } else {
                    tryPosition
                }
            } else {
                target
            }
            // Posted rather than set, so the observer runs later on the main thread and applies
            // the same owner or trial decision as a tap.
            courseDetailViewModel.eventLiveData.postValue(ChapterActionState(curPosition, playNow, false, true, false))
        }


        // Paid courses show the price on the standard button background, and free ones get a
        // rounded left-to-right gradient pill.
        if (courseBean?.is_free == 0) {
            findViewById<TextView>(R.id.tvPayCourse).text = "去支付¥" + courseBean?.price
            findViewById<TextView>(R.id.tvPayCourse).setBackgroundResource(R.drawable.btn_shape_4)
        } else {
            findViewById<TextView>(R.id.tvPayCourse).text = "免费领取"
            val colors = intArrayOf(
                    Color.parseColor("#FFC34D"),
                    Color.parseColor("#FF8449"))
            val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
            val drawable = DrawableCreator.Builder().setCornersRadius(DensityUtil.dip2pxFloat(this, 90f)).setBaseGradientDrawable(gradientDrawable).build()
            findViewById<TextView>(R.id.tvPayCourse).setBackgroundDrawable(drawable)
        }
    }

    /**
     * true (used in portrait) keeps only the layout-stable flag and restores the status bar
     * through StatusBarUtil; false (used in landscape) hides the status and navigation bars in
     * immersive mode.
     */
    private fun setStatusBar(fullScreen: Boolean) {
        if (fullScreen) {
            val window = window
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
            StatusBarUtil.restore(this)
        } else {
            val window = window
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_IMMERSIVE)
        }
    }


    /**
     * Acts only on RESULT_OK for the submit request. paystate 1 reloads the course and opens
     * comments, 2 shows a failure toast and 3 asks whether payment actually went through and
     * offers feedback. A missing extra reads as 0 and does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == RESQUEST_CODE_SUBMIT) {
                val payState = data?.getIntExtra("paystate", 0)
                if (payState != null && payState == 1) {
                    courseDetailViewModel.loadCourse()
                    courseDetailSubListFragment?.showCommentView()
                    ToastUtil.show(this, "支付成功，现在可以观看课程啦")
                } else if (payState != null && payState == 2) {
                    ToastUtil.show(this, "支付失败，请重试")
                } else if (payState != null && payState == 3) {
                    val dialog = AlertDialog.Builder(this, R.style.myPayDialog).setTitle("支付异常，是否已经完成支付").setPositiveButton("是的，我要反馈") { _, _ ->
                        Router.toFeedback("courseDetail", 0)
                    }
                            .setNegativeButton("否", null).create()
                    dialog.show()
                }
            }
        }
    }


    /**
     * Public entry that applies the same paystate mapping as onActivityResult for results that
     * arrive another way.
     */
    fun refreshFromPay(payState: Int) {
        if (payState == 1) {
            courseDetailViewModel.loadCourse()
            courseDetailSubListFragment?.showCommentView()
            ToastUtil.show(this, "支付成功，现在可以观看课程啦")
        } else if (payState == 2) {
            ToastUtil.show(this, "支付失败，请重试")
        } else if (payState == 3) {
            val dialog = AlertDialog.Builder(this, R.style.myPayDialog).setTitle("支付异常，是否已经完成支付").setPositiveButton("是的，我要反馈") { _, _ ->
                Router.toFeedback("courseDetail", 0)
            }
                    .setNegativeButton("否", null).create()
            dialog.show()
        }
    }

    /**
     * If the cashier fragment is found by tag, back only dismisses it, and only when it is a
     * DialogFragment. Otherwise the player's static cleanup call runs before the normal back
     * handling.
     */
    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentByTag(CourseCashierFrgament::class.java.simpleName)
        if (fragment != null) {
            (fragment as? DialogFragment)?.dismiss()
        } else {
            JZVideoPlayer.N()
            super.onBackPressed()
        }
    }

    /**
     * Portrait calls setStatusBar(true) and landscape calls setStatusBar(false); any other
     * orientation value leaves the flags alone.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) { //切换为竖屏
            setStatusBar(true)
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) { //切换为横屏
            setStatusBar(false)
        }
    }

    override fun onDestroy() {
        // Uploads watch time only when the player recorded a start time and has video info. A
        // start at 10,000 ms ending at 75,500 ms gives 65 seconds, since integer division drops
        // the fraction.
        if (findViewById<CoursePlayer>(R.id.coursePlayer).startTime != -1L && findViewById<CoursePlayer>(R.id.coursePlayer).courseVideoInfo != null) {
            val finalTime = (System.currentTimeMillis() - findViewById<CoursePlayer>(R.id.coursePlayer).startTime) / 1000
            val courseInfo = findViewById<CoursePlayer>(R.id.coursePlayer).courseVideoInfo!!
            ServiceLocator.get(AnalyticsService::class.java).uploadPlayDuration(JApplication.getInstance().currentUserCache.uid, courseInfo.course_id,
                    courseInfo.chapter_id, "course", finalTime.toString())
        }
        JZVideoPlayer.M()
        JZUtils.clearSavedProgress(this, null)
        // Player cleanup comes before super.onDestroy, while the views can still be looked up.
        findViewById<CoursePlayer>(R.id.coursePlayer).cancelTryCountdown()
        super.onDestroy()
        JZVideoPlayer.N()
    }

    override fun onPause() {
        super.onPause()
        // Pairs with resumePlay in onResume, so playback follows the activity's foreground state.
        findViewById<CoursePlayer>(R.id.coursePlayer).pausePlay()
    }

    override fun onResume() {
        super.onResume()
        findViewById<CoursePlayer>(R.id.coursePlayer).resumePlay()
    }

    /**
     * The system-bar flags are applied again for the current orientation whenever focus returns,
     * and losing focus clears the play state.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) { //切换为横屏
                setStatusBar(false)
            } else if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) { //切换为竖屏
                setStatusBar(true)
            }
        }
        if (!hasFocus) {
            changeState(false)
        }
    }

    /**
     * The single listener passed to every setupCoursePlayback call, both inline and full-screen.
     */
    private val playStateListener = object : CoursePlayer.PlayStateListener {
        override fun onPlayStarted() {
            // The toast is shown on the first playback start only, and nothing resets the flag
            // afterwards.
            if (!showDisconnectWifiToast) {
                showDisconnectWifiToast = true
                ToastUtil.show(this@CourseDetailActivity, "当前处于非wifi环境哦")
            }
        }

        override fun onPlayStateChanged(playing: Boolean) {
            // Every play-state change hands control to playNextVideo, which moves on to the
            // following chapter.
            playNextVideo(playing)
        }

        override fun onStartClicked() {
            // Announces the current chapter's position and id, with an empty id when no chapter is
            // found.
            org.greenrobot.eventbus.EventBus.getDefault().post(ChapterRefreshInfo(curPlayPosition,
                    courseBean?.chapter_list?.get(curPlayPosition)?.id ?: ""))
        }

        override fun shouldInterceptPlay(ensureBuy: Boolean): Boolean {
            // Playback is intercepted only while playNow is set and the user either owns the
            // course or ensureBuy is true.
            return playNow && (courseBean?.is_owner == 1 || ensureBuy)
        }

    }

    /**
     * 播放下一个视频
     */
    private fun playNextVideo(playing: Boolean) {
        // playNow is set first so that the posted state starts the next chapter at once. Owners
        // advance to the next index, while non-owners skip to the next trial chapter. For is_try
        // [1,0,0,1] at position 0 a non-owner jumps to 3, and with no later trial chapter or at
        // the last chapter playback is handed over.
        if (courseBean?.chapter_list != null) {
            playNow = true
            if (curPlayPosition < courseBean?.chapter_list!!.size - 1) {//当前播放的不为最后一个视频时，依次轮播
                if (courseBean != null && courseBean!!.is_owner == 0) {
                    var needPlay = false
                    for (i in curPlayPosition + 1 until courseBean?.chapter_list!!.size) {
                        if (courseBean?.chapter_list!![i].is_try == 1) {
                            needPlay = true
                            courseDetailViewModel.eventLiveData.postValue(ChapterActionState(i, playNow, playing))
                            break
                        }
                    }
                    if (!needPlay) { // 结束播放了
                        findViewById<CoursePlayer>(R.id.coursePlayer).handOverPlayback()
                    }
                } else {
                    courseDetailViewModel.eventLiveData.postValue(ChapterActionState(curPlayPosition + 1, playNow, playing))
                }

            } else { //结束播放该课程
                findViewById<CoursePlayer>(R.id.coursePlayer).handOverPlayback()
            }
        }

    }



    /**
     * Saves the chapter id as the last chapter for this user and course, which refreshUI reads on
     * the next load. The player height follows the poster's aspect ratio: a display width of 1080
     * with a 750x420 poster gives 604.8, truncated to 604. Full-screen states set up the current
     * global player and others set up the inline one.
     */
    private fun initVideo(courseVideoInfo: CourseVideoInfo, currentStatus: ChapterActionState) {
        SpUtil.putString(this, CommonUtils.LAST_CHAPTER_KEY_PREFIX + JApplication.getInstance().
                currentUserCache.uid + "_" + courseVideoInfo.course_id, courseVideoInfo.chapter_id)
        this.playNow = currentStatus.playNow
        val uri = courseVideoInfo.poster
        val videoWidth = BitmapUtils.getImageWidth(uri)
        val videoHeight = BitmapUtils.getImageHeight(uri)
        val height = (JApplication.displayWidth * 1.0f * videoHeight / videoWidth).toInt()
        val constraintSet = ConstraintSet()
        constraintSet.clone(findViewById<ConstraintLayout>(R.id.clCourse))
        constraintSet.constrainHeight(R.id.coursePlayer, height)
        constraintSet.applyTo(findViewById<ConstraintLayout>(R.id.clCourse))
        currentPlayStatus = currentStatus
        if (currentStatus.isFullScreen) {
            (JZVideoPlayerManager.getCurrentJzvd() as CoursePlayer)
                    .setupCoursePlayback(courseVideoInfo, playStateListener,
                            buyCourseListener, 2, currentStatus.isFirst)
        } else {
            findViewById<CoursePlayer>(R.id.coursePlayer)
                    .setupCoursePlayback(courseVideoInfo, playStateListener,
                            buyCourseListener, first = currentStatus.isFirst)
        }
    }

}
