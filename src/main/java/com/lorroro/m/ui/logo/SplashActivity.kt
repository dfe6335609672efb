/*
 * Shows the launch screen and decides where the app goes next. onCreate may finish at once when
 * the task is brought to front without a usable link; otherwise it gates on the policy dialog and
 * then asks SplashViewModel to load the splash info. LiveData observers react by showing a cached
 * photo, a cached video or the bundled default image, plus a countdown label and a styled jump
 * button. Every exit (tap, skip, countdown, video end, fixed timer) funnels into initJumpLogic,
 * which waits for InitFacade, routes to login or the homepage plus any deep or push link, and
 * finishes. The fields isShowingSplash, duration, logoAnimationJob and sourceUrl carry state
 * between these steps.
 */
package com.lorroro.m.ui.logo

import cn.jzvd.JZUtils
import android.content.Intent
import android.content.MutableContextWrapper
import android.graphics.Color
import android.graphics.PointF
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import cn.jzvd.JZMediaSystem
import cn.jzvd.JZVideoPlayer
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.entity.FromAnalysisInfo
import com.entity.HZUserInfo
import com.entity.LogoInfo
import com.facebook.drawee.drawable.ScalingUtils
import com.growingio.android.sdk.autoburry.VdsAgent
import com.lorroro.account.api.isLoggedIn
import com.lorroro.analysis.AnalysisManager
import com.lorroro.analysis.analysis.AnalysisAPI
import com.lorroro.analysis.analysis.AnalysisProxyFactory
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.EventTracker
import com.lorroro.analysis.gio.GioApi
import com.lorroro.base.utils.LogUtils
import com.lorroro.base.utils.SpUtils
import com.lorroro.init.IInitListener
import com.lorroro.init.InitFacade
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.app.AppInitHelper
import com.lorroro.m.app.JApplication
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.app.cache.AppConfigCache
import com.lorroro.m.databinding.LogoBinding
import com.lorroro.m.databinding.LogoFrameVideoBinding
import com.lorroro.m.exception.ExceptionUtils
import com.lorroro.m.push.PushAttentionHelper
import com.lorroro.m.router.DeepLinkRouter
import com.lorroro.m.router.LinkRouter
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.account.viewmodel.PhoneOauthHelper
import com.lorroro.m.ui.publish.video.LogoVideoPlayer
import com.lorroro.mobile.utils.AppConstants
import com.lorroro.mobile.utils.DialogUtil
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.utils.getScreenHeight
import com.utils.getScreenWidth
import com.utils.showView
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import analysis.AnalysisReporter

/**
 * The route path lets the router open this screen by name; NavigationFinishCallback below uses the
 * same router's navigation callbacks.
 */
@Route(path = "/HOME/LogoActivity")
class SplashActivity: BaseLifyCycleActivity(){
    /**
     * Inflated on first access; setContentView in onCreate uses its root, so an early finish in
     * onCreate never inflates it.
     */
    private val viewBinding: LogoBinding by lazy {
        LogoBinding.inflate(layoutInflater)
    }
    /**
     * Lazy so the lookup happens after the activity is attached; ViewModelProvider hands back the
     * same instance for this activity while it lives.
     */
    private val splashViewModel: SplashViewModel by lazy {
        ViewModelProvider(this).get(SplashViewModel::class.java)
    }
    /**
     * Set only when the frameVideo stub inflates in showVideoSplash; it stays null for photo and
     * default splashes, so onPause and onResume skip the player.
     */
    private var frameVideoScreen: LogoFrameVideoBinding? = null
    /**
     * Countdown or timer length in milliseconds. The 3000 default is used as is for a skippable
     * common photo; it is overwritten with 5000 for a skippable ad, 1500 for non-skippable and
     * default splashes, and the rounded video length for videos.
     */
    private var duration = 3000L
    /**
     * Set once any splash is on screen and cleared by initJumpLogic; the timeout action checks it
     * so the default image never replaces a splash already shown.
     */
    private var isShowingSplash = false
    /**
     * Filled by getSourceUrl from intent extras containing "examplehome"; getParamIntent reports
     * it once and clears it.
     */
    var sourceUrl = ""
    /**
     * Kept so initJumpLogic can cancel the delayed jump when another path jumps first.
     */
    private var logoAnimationJob: Job? = null

    /**
     * Called in onCreate before initData, so the observers exist before the view model starts
     * emitting.
     */
    private fun bindViewModel(){
        ViewModelProvider(this).get(StartViewModel::class.java)
        // Each emission runs the jump with whatever link the current logo info holds, which may be
        // null.
        splashViewModel.getInitJumpLogicLiveData().observe(this,{
            val logoInfo = splashViewModel.getLogoInfo()
            initJumpLogic(this,logoInfo?.link)
        })

        splashViewModel.millisUntilFinishedLiveData.observe(this,{
            // Math.rint rounds half to even, so 2.5 shows as 2 and 3.5 as 4; setTvTime then turns
            // 0 into 1.
            setTvTime(viewBinding.tvTime, Math.rint(it.toDouble()).toInt())
        })

        // "setSplashPhoto" reports a view of the jump area and picks photo or video; the timeout
        // action shows the default only when nothing is showing yet; any other string shows the
        // default at once.
        splashViewModel.splashActionLiveData.observe(this,{
            when(it) {
                "setSplashPhoto" -> {
                    AnalysisReporter.reportViewClick(splashViewModel.getLogoInfo()?.statSign, viewBinding.flJump)
                    setSplashPhoto()
                }
                "dowloadOverTimeShow" ->{
                    if (!isShowingSplash) {
                        showDefaultSplash()
                    }
                }
                else -> showDefaultSplash()
            }
        })

        // click_white 1 means a light image, so the button gets dark text, the black arrow and the
        // "_w" animation; any other value gets white text, the white arrow and the "_b" animation.
        // The bounds start at x 4 and end at minimumWidth, so the arrow is drawn 4 px narrower
        // than its intrinsic width.
        splashViewModel.logoInfoLiveData.observe(this, {
            viewBinding.tvJump.text = it.click_text
            if (it.click_white == 1) {
                val drawable = viewBinding.tvJump.resources.getDrawable(R.mipmap.ic_logo_jump_black)
                drawable.setBounds(4, 0, drawable.minimumWidth, drawable.minimumHeight)
                viewBinding.tvJump.setCompoundDrawables(null, null, drawable, null)
                viewBinding.tvJump.setTextColor(Color.parseColor("#333333"))
                viewBinding.ivJump.setAnimation(R.raw.lottie_logo_w)
                viewBinding.ivJump.playAnimation()
            } else {
                val drawable = viewBinding.tvJump.resources.getDrawable(R.mipmap.ic_logo_jump_white)
                drawable.setBounds(4, 0, drawable.minimumWidth, drawable.minimumHeight)
                viewBinding.tvJump.setCompoundDrawables(null, null, drawable, null)
                viewBinding.tvJump.setTextColor(Color.parseColor("#FFFFFF"))
                viewBinding.ivJump.setAnimation(R.raw.lottie_logo_b)
                viewBinding.ivJump.playAnimation()
            }
        })
    }

    /**
     * The cached file is SPLASH_DIR + "/advance_" + id, e.g. id 12 gives ".../advance_12". Types
     * "1" and "2" show a photo, "3" a video; an unknown type or a missing file falls back to the
     * default. Null logo info shows nothing here.
     */
    private fun setSplashPhoto() {
        val splashInfo = splashViewModel.getLogoInfo()
        splashInfo?.let {
            val localPhoto = AppConstants.SPLASH_DIR + "/advance_" + it.id
            val file = File(localPhoto)
            if (TextUtils.equals(it.type,COMMEN_PHOTO)
                || TextUtils.equals(it.type,ADVANCE_PHOTO)) {
                // The jump area only appears when there is a link to jump to.
                if (it.link != null && it.link.isNotEmpty()) {
                    viewBinding.flJump.showView()
                }
                if (file.exists()) {
                    showNetPhoto(it, localPhoto)
                } else {
                    showDefaultSplash()
                }
            } else if (TextUtils.equals(it.type,VIDEO)) {
                if (file.exists()) {
                    showVideoSplash(it, localPhoto)
                } else {
                    showDefaultSplash()
                }
            } else {
                showDefaultSplash()
            }
        }
    }

    /**
     * With skip 1 a visible countdown runs; otherwise a 1500 ms timer jumps with no label. The
     * photo is clickable only when a link exists, while flJump always gets the listener.
     */
    private fun showNetPhoto(splashInfo: LogoInfo, localPhoto: String ) {
        isShowingSplash = true
        with(viewBinding){
            BaseHhzImageLoader.loadImageWithCache(logoBg, localPhoto, true)
            tvAdvance.visibility = if(ADVANCE_PHOTO == splashInfo.type) View.VISIBLE else View.GONE
            if (!TextUtils.isEmpty(splashInfo.link)) {
                logoBg.setOnClickListener(onClickListener)
            }
            flJump.setOnClickListener(onClickListener)
            if (splashInfo.skip == 1) {
                tvTime.setOnClickListener(onClickListener)
                if (TextUtils.equals(splashInfo.type,COMMEN_PHOTO)) {
                    // Starts the label at 3 to match the 3000 ms default still held in duration.
                    setTvTime(tvTime,3)
                    splashViewModel.startCountDown(duration)
                    tvTime.visibility = View.VISIBLE
                } else {
                    duration = 5000L
                    // Label 5 matches the 5000 ms set on the line above for ad photos.
                    setTvTime(tvTime, 5)
                    splashViewModel.startCountDown(duration)
                    tvTime.visibility = View.VISIBLE
                }
            } else {
                duration = 1500L
                setLogoAnimation(1500, splashInfo.skip != 1)
            }
        }
    }

    /**
     * All player setup happens in the inflate listener, which must be registered before inflate()
     * below so it runs on inflation.
     */
    private fun showVideoSplash(logoInfo: LogoInfo, localPhoto: String) {
        viewBinding.frameVideo.setOnInflateListener { _, view ->
            frameVideoScreen = LogoFrameVideoBinding.bind(view)
            with(viewBinding){
                isShowingSplash = true
                tvAdvance.visibility = View.VISIBLE
                frameVideoScreen?.vvSplash?.visibility = View.VISIBLE
                if (logoInfo.full_screen == 1) { // 如果是全面屏
                    // For width 1080 the float product 1.4444444f × 1080 truncates to 1559; on a
                    // 2340 px tall screen the bottom margin becomes 781, leaving that strip below
                    // the video.
                    val frameVideoHeight = (1.4444444f * JApplication.getInstance().getScreenWidth()).toInt() // 视频裁剪高
                    val blackHeight = JApplication.getInstance().getScreenHeight() - frameVideoHeight // 底部黑色高
                    val layoutParams = frameVideo.layoutParams as RelativeLayout.LayoutParams
                    layoutParams.bottomMargin = blackHeight
                    frameVideo.layoutParams = layoutParams
                }
                initFullScreenUI(logoInfo.full_screen)
                logoBg.visibility = View.GONE
                tvTime.visibility = View.VISIBLE
                tvTime.setOnClickListener(onClickListener)
                val dataSource = cn.jzvd.VideoStatus()
                dataSource.enabledSound = 0
                frameVideoScreen?.vvSplash?.setUp(localPhoto, 0, dataSource,"", dataSource)
                frameVideoScreen?.vvSplash?.startVideo()
                frameVideoScreen?.vvSplash?.needReplay(false)
                // On completion the jump runs and the same banner event as a tap is reported;
                // isSplashShown is not set here.
                frameVideoScreen?.vvSplash?.setOnCompletionListener {
                    splashViewModel.getLogoInfo()?.let {
                        initJumpLogic(this@SplashActivity, it.link)
                        AnalysisProxyFactory.create3(AnalysisAPI::class.java)
                            .reportStartScreenBanner(it.id, getObjType(it.type))
                    }
                }
                // Duration metadata is in milliseconds and falls back to "3000" when missing. It
                // is rounded to whole seconds: 4600 gives 5000, 2500 gives 2000 because rint
                // rounds half to even.
                val mmr = MediaMetadataRetriever()
                mmr.setDataSource(localPhoto)
                val durationString: String = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION) ?: "3000"
                mmr.release()
                duration = Math.rint(durationString.toDouble() / 1000).toLong() * 1000
                splashViewModel.startCountDown(duration)
                if (!TextUtils.isEmpty(logoInfo.link)) {
                    frameVideoScreen?.vvSplash?.setOnClickListener(videoClickListener)
                }
            }
        }
        // A ViewStub has a parent only until it inflates, so this inflates at most once per stub.
        if (viewBinding.frameVideo.parent != null) {
            viewBinding.frameVideo.inflate()
        }
    }

    /**
     * Renders "N 跳过" through Html.fromHtml with the number in its own colour; 0 is shown as 1.
     * full_screen 2 switches to a translucent black pill, half-transparent white text and a white
     * number; other values use a grey number.
     */
    private fun setTvTime(view: TextView, time: Int) {
        var showTime = time
        if (showTime == 0) {
            showTime = 1
        }
        val s = splashViewModel.getLogoInfo()
        val htmlStr: String = if (s?.full_screen == 2) {
            view.setBackgroundResource(R.drawable.bg_black_corner_90_transparent_20)
            view.setTextColor(ContextCompat.getColor(view.context, R.color.transparent_white_50))
            "<font color='#ffffff'>" + showTime + "</font> 跳过"
        } else {
            "<font color='#666666'>" + showTime + "</font> 跳过"
        }
        view.text = Html.fromHtml(htmlStr)
    }

    /**
     * Clears the stored splash photo name, shows the bundled background and schedules a 1500 ms
     * jump.
     */
    private fun showDefaultSplash() {
        isShowingSplash = true
        SpUtils.putString(JApplication.getInstance().applicationContext, AppConstants.KEY_SPLASH_PHOTO_NAME, null)
        BaseHhzImageLoader.loadResourceImage(viewBinding.logoBg, R.mipmap.logo_bg_b)
        duration = 1500L
        setLogoAnimation(1500, true)
    }

    /**
     * Shared by flJump, logoBg and tvTime, and does nothing while logo info is null. A tap on the
     * jump area or photo sets isSplashShown, so initJumpLogic will also open the banner link; the
     * skip label reports a pass event and jumps without it.
     */
    private val onClickListener = View.OnClickListener { view ->
        VdsAgent.lambdaOnClick(view)
        val logoInfo = splashViewModel.getLogoInfo()
        logoInfo?.let {
            when (view.id) {
                R.id.flJump, R.id.logo_bg -> {
                    splashViewModel.isSplashShown = true
                    initJumpLogic(this, logoInfo.link)
                    AnalysisProxyFactory.create3(AnalysisAPI::class.java)
                        .reportStartScreenBanner(logoInfo.id, getObjType(logoInfo.type))
                }
                R.id.tv_time -> {
                    AnalysisProxyFactory.create3(AnalysisAPI::class.java)
                        .reportStartPassBanner(logoInfo.id, getObjType(logoInfo.type))
                    initJumpLogic(this, logoInfo.link)
                }
            }
        }
    }

    /**
     * A video tap behaves like a photo tap: it marks the splash as tapped, jumps and reports the
     * banner.
     */
    private val videoClickListener =
        LogoVideoPlayer.OnVideoCilckListenner {
            splashViewModel.getLogoInfo()?.let {
                splashViewModel.isSplashShown = true
                initJumpLogic(this, it.link)
                AnalysisProxyFactory.create3(AnalysisAPI::class.java)
                    .reportStartScreenBanner(it.id, getObjType(it.type))
            }
        }

    /**
     * Maps type codes for reporting: empty gives "", "1" gives "image", "2" gives "ads", and any
     * other non-empty value, including "3", gives "video".
     */
    fun getObjType(type: String): String? {
        if (TextUtils.isEmpty(type)) {
            return ""
        }
        return if (COMMEN_PHOTO == type) {
            "image"
        } else {
            if (ADVANCE_PHOTO == type) "ads" else "video"
        }
    }

    /**
     * Only status 2 changes the layout: the top logo replaces the normal one, the ad label moves
     * to the bottom start with 16 dp and 83 dp margins, and the skip label gets 16 dp right and 77
     * dp bottom margins. dp1 is whole pixels per dp, so at 3 px per dp the margins are 48, 249, 48
     * and 231.
     */
    private fun initFullScreenUI(status: Int ) {
        with(viewBinding) {
            // 全屏配置, 调整ui样式
            if (status == 2) {
                ivLogo.visibility = View.GONE
                ivLogoTop.visibility = View.VISIBLE
                tvAdvance.setBackgroundResource(R.color.transparent)
                val layoutParams = tvAdvance.layoutParams as RelativeLayout.LayoutParams
                val dp1 = DisplayUtils.dipToPx(tvAdvance.context, 1f)
                layoutParams.setMargins(16 * dp1, 0, 0, 83 * dp1)
                layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_END)
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START)
                tvAdvance.layoutParams = layoutParams
                val layoutParams2 = tvTime.layoutParams as RelativeLayout.LayoutParams
                layoutParams2.setMargins(0, 0, 16 * dp1, 77 * dp1)
                tvTime.layoutParams = layoutParams2
            }
        }
    }

    private fun setLogoAnimation(millis: Long, showSplashIcon: Boolean) {
        // Waits without blocking and then jumps on the main thread. The showSplashIcon argument
        // does not affect this. An earlier jump cancels the wait, and lifecycleScope cancels it
        // when the activity is destroyed.
        logoAnimationJob = lifecycleScope.launch {
            delay(millis)
            initJumpLogic(this@SplashActivity, splashViewModel.getLogoInfo()?.link)
        }
    }

    /**
     * Focus crop with point (0.5, 0) keeps the top edge of the image when it is cropped.
     */
    private fun initView() {
        with(viewBinding) {
            logoBg.hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.FOCUS_CROP)
            logoBg.hierarchy.setActualImageFocusPoint(PointF(0.5f, 0f))
        }
        // 提前初始化x5内核
        var webUserAgent = ""
        try {
            // The flag is written only when the policy dialog is accepted, and initView runs
            // before that dialog, so on the first launch no WebView is created in this session.
            val show_private_check = SpUtils.getBoolean(
                JApplication.getInstance().appContext,
                "show_private_check"
            )
            if (show_private_check) {
                // A throwaway X5 WebView on a wrapper of the application context is built just to
                // read its user agent into AppConfigCache, then destroyed; any exception stores
                // "errorWebViewInit" instead.
                val webView = com.tencent.smtt.sdk.WebView(MutableContextWrapper(application))
                val settings: com.tencent.smtt.sdk.WebSettings = webView.settings
                webUserAgent = settings.userAgentString
                AppConfigCache.getInstance().webUa = webUserAgent
                webView.destroy()
            }
        } catch (e: Exception) {
            AppConfigCache.getInstance().webUa = "errorWebViewInit"
        }
    }

    /**
     * Finishes the splash 300 ms after the login screen arrives, posted on the main thread; lost
     * or interrupted navigation leaves the splash open because those callbacks do nothing.
     */
    private class NavigationFinishCallback constructor(private val activity: SplashActivity) : NavigationCallback {
        override fun onFound(postcard: Postcard) {}
        override fun onLost(postcard: Postcard) {}
        override fun onArrival(postcard: Postcard) {
            AndroidSchedulers.mainThread()
                .scheduleDirect({ finishActivity(activity) }, 300, TimeUnit.MILLISECONDS)
        }

        override fun onInterrupt(postcard: Postcard) {}
        private fun finishActivity(activity: SplashActivity) {
            activity.finish()
        }

    }
    /**
     * Runs only after the policy is accepted, now or on an earlier launch. The bundled background
     * shows unless the flag was stored as false (default true); the view model's initData then
     * drives the observers.
     */
    fun initData() {
        AppInitHelper.handlePrivacy(this)
        if (SpUtils.getBoolean(
                        JApplication.getInstance().appContext,
                        AppConstants.KEY_APP_FLAG_SHOW_SPLASH_BG, true)) {
            BaseHhzImageLoader.loadResourceImage(viewBinding.logoBg, R.mipmap.logo_bg_b)
        }
        AnalysisProxyFactory.create3(AnalysisAPI::class.java).reportRegProcess("splash")
        splashViewModel.initData()
    }

    fun initDisplayMetrics() {
        var dm = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(dm)
    }

    /**
     * Can be reached several times (tap, skip, countdown, video end, timer). If InitFacade is not
     * finished it registers a listener that reruns this call later and returns before cancelling
     * the countdown. Otherwise it takes the URI from VIEW or MAIN intent data, or from push
     * extras, then either opens login or routes a logged-in user.
     */
    fun initJumpLogic(activity: SplashActivity, link: String?) {
        if (viewBinding.ivJump.isAnimating) {
            viewBinding.ivJump.cancelAnimation()
        }
        isShowingSplash  = false
        logoAnimationJob?.cancel()
        val initFacade = InitFacade
        if (initFacade.isFinished() == false) {
            initFacade.registerInitListener(object : IInitListener {
                override fun onInitialized() {
                    initJumpLogic(activity, link)
                }
            })
            return
        }
        splashViewModel.cancelCountDown()
        val action = activity.intent.action
        var uri: Uri? = null
        // Data on intents with any other action is ignored.
        if (Intent.ACTION_VIEW == action || Intent.ACTION_MAIN == action) {
            uri = activity.intent.data
        }
        if (uri == null) { // getData取不到数据, 尝试从extra中获取数据
            val intent = intent
            if (intent != null) { // 判断是否从个推push页面启动
                val bundle = intent.extras
                uri = if (bundle != null) checkGTPush(bundle) else null
            }
        }
        // A logged-out user's URI is kept under "need_dispose_out_link" and the login screen
        // opens; this activity finishes through NavigationFinishCallback instead of below.
        if (!isLoggedIn()) {
            // 未登录，跳转登录页
            if (uri != null) {
                // 深链参数保存到本地
                val uriStr = uri.toString()
                SpUtils.putString(
                    JApplication.getInstance().applicationContext,
                    "need_dispose_out_link", uriStr
                )
            }
            RouteNavigator.openLogin(activity, NavigationFinishCallback(activity), "")
        } else {
            // The homepage opens when the URI has an "olink" but no "link", or when the app is not
            // in the background; e.g. "?link=a" while in the background skips the homepage and
            // only routes the link.
            if ((TextUtils.isEmpty(uri?.getQueryParameter("link"))
                            && !TextUtils.isEmpty(uri?.getQueryParameter("olink"))) ||
                    !LinkRouter.isAppInBackground(JApplication.getInstance().applicationContext)) {
                // 跳转主页面
                RouteNavigator.openHomepageWithShare(
                    activity, SplashActivity::class.java.simpleName, null, 0, "",
                        false
                )
                // 重置启动应用时携带的发布标识
                SpUtils.putInt(this, "short_cut_publish", 0)
                // The banner link opens only when isSplashShown is set. That flag is set only by a
                // tap on flJump, the photo or the video, so a countdown, skip or timer jump never
                // opens it.
                if (splashViewModel.isSplashShown && !TextUtils.isEmpty(link)) {
                    LinkRouter.openLink(activity, link, "", null, null)
                }
                getParamIntent(uri, activity)
                if (!TextUtils.isEmpty(activity.intent.getStringExtra(LinkRouter.tag))) {
                    val fromAnalysisInfo = FromAnalysisInfo()
                    fromAnalysisInfo.from = "push"
                    LinkRouter.openLink(
                        activity,
                        activity.intent.getStringExtra(LinkRouter.tag),
                        "push",
                        fromAnalysisInfo,
                        HZUserInfo()
                    )
                }
            } else {
                // In this branch only the URI is routed; with a null URI nothing opens before
                // finish.
                getParamIntent(uri, activity)
            }
            // The logged-in branch finishes at once in both cases.
            activity.finish()
        }
    }

    /**
     * Picks one target in order: "link", then "olink", then "hlink", each opened with "push_id";
     * then the "niceliving" scheme goes to DeepLinkRouter; anything else is saved through
     * ExceptionUtils with code 7. sourceUrl is reported only when a URI exists.
     */
    private fun getParamIntent(uri: Uri?, activity: SplashActivity) {
        if (uri != null) {
            if (!TextUtils.isEmpty(uri.getQueryParameter("link"))) {
                PushAttentionHelper.openPushLink(
                    activity,
                    uri.getQueryParameter("link"), null, uri.getQueryParameter("push_id")
                )
            } else if (!TextUtils.isEmpty(uri.getQueryParameter("olink"))) {
                PushAttentionHelper.openPushLink(
                    activity,
                    uri.getQueryParameter("olink"), null, uri.getQueryParameter("push_id")
                )
            } else if (!TextUtils.isEmpty(uri.getQueryParameter("hlink"))) {
                PushAttentionHelper.openPushLink(
                    activity,
                    uri.getQueryParameter("hlink"), null, uri.getQueryParameter("push_id")
                )
            } else if (uri.scheme == "niceliving") {
                DeepLinkRouter.routeUri(uri, activity)
            } else {
                val uri_str = uri.toString()
                ExceptionUtils.saveException(activity, uri_str, 7, false)
            }
            if (!TextUtils.isEmpty(sourceUrl)) {
                AnalysisProxyFactory.create3(AnalysisAPI::class.java)
                    .reportOpenAppFromOtherApp(sourceUrl, "")
                LogUtils.verbose("splash_source", "***source**$sourceUrl")
                sourceUrl = ""
            }
        }
    }

    // 适配 个推跳转
    private fun checkGTPush(bundle: Bundle): Uri? {
        // Builds a URI with only query parameters (no scheme or host), and only when link, push_id
        // and channel_type are all non-empty; channel_type comes from the activity's intent, not
        // from the bundle. Otherwise it returns null.
        val schema_url = bundle.getString("link")
        val push_id = bundle.getString("push_id")
        val channel_type = intent.getStringExtra("channel_type")
        var uri: Uri? = null
        if (!TextUtils.isEmpty(schema_url) && !TextUtils.isEmpty(push_id)
            && !TextUtils.isEmpty(channel_type)
            && !TextUtils.isEmpty(schema_url) && !TextUtils.isEmpty(push_id)
        ) {
            uri =
                    Uri.Builder().appendQueryParameter("link", schema_url)
                        .appendQueryParameter("push_id", push_id)
                        .appendQueryParameter("channel_type", channel_type).build()
        }
        return uri
    }

    /**
     * sourceUrl is captured before any early exit. When the task is brought to front by a VIEW or
     * MAIN intent with no data path and no push extras, the activity finishes without showing
     * anything. Declining the policy dialog finishes too; accepting sets four flags and then runs
     * initData.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getSourceUrl(intent)
        // 未处于栈顶，退出当前Activity
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            val action = intent.action
            if (Intent.ACTION_VIEW == action || Intent.ACTION_MAIN == action) {
                val data = intent.data
                if (data == null || TextUtils.isEmpty(data.path)) {
                    var uri: Uri? = null
                    val b = intent?.extras
                    if(b != null) uri = checkGTPush(b)
                    if (uri == null) {
                        finish()
                        return
                    }
                }
            }
        }
        setContentView(viewBinding.root)
        PhoneOauthHelper.requestPhoneInfo()
        bindViewModel()
        initView()
        initDisplayMetrics()
        val showPrivate = SpUtils.getBoolean(this, "pop_show_private_toast_v4")
        if (!showPrivate) {
            EventTracker.trackPage(this@SplashActivity, "hhzxygx_popups", null, "SplashActivity")
            DialogUtil.showPolicyDialog(this,
                {
                    ApiProxyFactory.getProxy(GioApi::class.java).trackPageNameEvent("hhzxygx_click","hhzxygx_popups")
                    AnalysisManager.flushLogs()
                    SpUtils.putBoolean(viewBinding.root.context, "pop_show_private_toast_v4", true)
                    SpUtils.putBoolean(viewBinding.root.context, "show_private_check", true)
                    SpUtils.putBoolean(viewBinding.root.context, "show_private_check_in_splash", true)
                    SpUtils.putBoolean(viewBinding.root.context, "has_show_private", true)
                    initData()
                },{
                    finish()
                })
        } else {
            initData()
        }
    }

    /**
     * All videos and saved progress are released before super.onDestroy, and the player's media
     * interface is reset to JZMediaSystem afterwards.
     */
    override fun onDestroy() {
        JZVideoPlayer.releaseAllVideos()
        JZUtils.clearSavedProgress(this, null)
        super.onDestroy()
        JZVideoPlayer.setMediaInterface(JZMediaSystem())
    }

    /**
     * Only sourceUrl is updated; the activity's intent is not replaced here, so initJumpLogic
     * keeps reading the launch intent's data and extras.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        getSourceUrl(intent)
    }

    /**
     * No-op unless the video stub has been inflated.
     */
    override fun onPause() {
        super.onPause()
        frameVideoScreen?.vvSplash?.pause()
    }

    /**
     * Resumes only a video splash that has not finished playing.
     */
    override fun onResume() {
        super.onResume()
        // 视频启动页且未播放完
        frameVideoScreen?.let { frameVideoScreen ->
            val splashInfo = splashViewModel.getLogoInfo()
            if (TextUtils.equals(VIDEO, splashInfo?.type) &&
                    !frameVideoScreen.vvSplash.isPlayCompleted()) {
                frameVideoScreen.vvSplash.play()
            }
        }
    }

    /**
     * Scans every extra and keeps a String or Uri containing "examplehome"; other value types are
     * ignored, and when several match, the last one in keySet order wins.
     */
    private fun getSourceUrl(intent: Intent?) {
        intent ?: return
        val b = intent.extras
        b ?: return
        for (key in b.keySet()) {
            val obj = b[key]
            obj ?: continue
            if (obj is String) {
                if (obj.contains("examplehome")) {
                    sourceUrl = obj
                }
            } else if (obj is Uri) {
                if (obj.toString().contains("examplehome")) {
                    sourceUrl = obj.toString()
                }
            }
        }
    }

    /**
     * Type codes stored as strings and compared with LogoInfo.type by TextUtils.equals or ==.
     */
    companion object {
        const val COMMEN_PHOTO =  "1"  // 普通图片启动页
        const val ADVANCE_PHOTO = "2"  // 广告图片启动页
        const val VIDEO = "3"
    }
}
