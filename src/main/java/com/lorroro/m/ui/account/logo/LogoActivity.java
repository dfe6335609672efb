/*
 * Runs the launch splash screen: it shows either a bundled default logo or a server-chosen image
 * or video ad, then hands off to the start page or main screen and opens any pending deep link,
 * push link or last page. onCreate wires the Rx subscriptions in bindViewModel first, then
 * requests visitor info, app config and, unless a stored preference forces the default logo, the
 * current ad. The ad is matched by MD5 against the JSON stored under the current-logo and
 * next-logo keys to choose between a cached file in ADVANCE_DIR, promoting the next entry, or
 * downloading now under a timeout that falls back to the default logo. Each display path ends in
 * initIntroShow, reached through animation end, countdown finish, video completion, a skip tap or
 * an ad tap; it waits for InitManager, routes onward and finishes this activity.
 */
package com.lorroro.m.ui.account.logo;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.PointF;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZUtils;
import cn.jzvd.VideoStatus;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.appsflyer.AppsFlyerLib;
import com.entity.AppInfo;
import com.entity.AppInitInfo;
import com.entity.FromAnalysisInfo;
import com.entity.HZUserInfo;
import com.entity.LogoEntity;
import com.entity.LogoInfo;
import com.entity.VisitorInfo;
import com.facebook.drawee.drawable.ScalingUtils;
import com.google.gson.Gson;
import com.lorroro.base.utils.CryptoUtils;
import com.lorroro.base.utils.FileUtils;
import com.lorroro.base.utils.LogUtil;
import com.lorroro.base.utils.SpUtils;
import com.lorroro.base.utils.TickCountDownTimer;
import com.lorroro.base.net.ApiModel;
import com.lorroro.base.net.BaseRetrofitFactory;
import com.lorroro.base.net.RetrofitConfig;
import com.lorroro.init.core.InitManager;
import com.lorroro.m.R;
import com.lorroro.m.analysis.ActionTracker;
import com.lorroro.m.analysis.SensorsTracker;
import com.lorroro.m.analysis.ServiceLocator;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.cache.AppConfigManager;
import com.lorroro.m.cache.HostConfig;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.push.PushHelper;
import com.lorroro.m.push.PushLog;
import com.lorroro.m.router.LinkRouter;
import com.lorroro.m.router.NiceLivingRouter;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.router.SchemeRouter;
import com.lorroro.m.ui.publish.video.LogoVideoPlayer;
import com.lorroro.m.ui.viewModel.HomeDataViewModel;
import com.lorroro.m.ui.viewModel.HomePageViewModel;
import com.lorroro.m.utils.ApiConstants;
import com.lorroro.m.utils.AppInstallUtils;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.mobile.utils.TimeUtils2;
import com.lorroro.mobile.utils.ErrorUtils;
import com.lorroro.m.utils.LogoTypeUtils;
import com.lorroro.mobile.utils.NetworkUtils;
import com.lorroro.mobile.utils.SafeConsumer;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

@Route(path = "/HOME/LogoActivity")
public class LogoActivity extends BaseLifyCycleActivity {

    public static final String OPEN_TYPE_PUSH = "push";
    /**
     * Values compared with LogoInfo.type: "1" is a plain image, "2" an image that also shows the
     * ad label, "3" a video; setLogoPhoto sends any other type to the default logo.
     */
    public static final String COMMEN_PHOTO = "1";
    public static final String ADVANCE_PHOTO = "2";
    public static final String VIDEO = "3";
    /**
     * Delay before the handler shows and starts the skip countdown, also added to each countdown
     * length.
     */
    public static final long DELAY_MILLIS = 100L;
    private HhzImageView ivLogoBg;
    private LogoVideoPlayer mVideoView;
    private ImageView ivLogoTop, ivLogo;
    private TextView mTvTime;
    private HomeDataViewModel noCatchViewModel;
    private FrameLayout frameVideo;
    private RelativeLayout.LayoutParams frameVideoParams;
    private TextView tvAdvance;

    /**
     * Display time in milliseconds for the image ad animation; showDefaultLogo lowers it to 1500.
     * The field timer below reads it only once, at construction, so its length stays 3000 + 100 =
     * 3100 ms even after duration changes.
     */
    private long duration = 3000;

    private VisitorInfoViewModel getVisitorInfoViewModel;
    private HomePageViewModel homePageViewModel;
    private HHZLoadingView loadAnimationView;

    private Uri mUri;
    private LogoInfo mLogoInfo;
    private VisitorInfo visitorInfo;
    private boolean clickLogo;

    private String last_page = "";

    /**
     * Countdown for skippable image ads: ticks once a second to refresh the skip label and leaves
     * the screen when it finishes. It is started only by handler message 1.
     */
    private TickCountDownTimer timer = new TickCountDownTimer(duration + DELAY_MILLIS, 1000, new TickCountDownTimer.Callback() {
        @Override
        public void onFinish() {
            initIntroShow();
        }

        @Override
        public void onTick(int time) {
            setTvTime(mTvTime, time);
        }
    });

    /**
     * Message 1 arms the skip button and starts the countdown, message 2 shows the skip label
     * starting at 3, and message 3 is the download timeout posted with max_load_time, removed when
     * the file arrives, which otherwise swaps in the default logo.
     */
    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case 1:
                    mTvTime.setOnClickListener(mOnClickListener);
                    timer.start();
                    break;
                case 2:
                    setTvTime(mTvTime, 3);
                    mTvTime.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    showDefaultLogo();
                    break;
            }
            return false;
        }
    });

    /**
     * Both taps clear pending handler messages so a queued timeout or countdown start cannot fire
     * after leaving. These listeners are attached only in setLogoPhoto, after mLogoInfo is known
     * to be non-null, so reading its id and type here relies on that.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                // Setting clickLogo makes initIntroShow open the ad link after launching the main
                // screen.
                case R.id.iv_logo_bg:
                    mHandler.removeCallbacksAndMessages(null);
                    clickLogo = true;
                    initIntroShow();
                    ServiceLocator.get(ActionTracker.class).onLogoClick(mLogoInfo.id, LogoTypeUtils.convert(mLogoInfo.type));
                    break;
                case R.id.tv_time:
                    ServiceLocator.get(ActionTracker.class).onSkipClick(mLogoInfo.id, LogoTypeUtils.convert(mLogoInfo.type));
                    initIntroShow();
                    mHandler.removeCallbacksAndMessages(null);
                    break;
            }
        }
    };

    /**
     * Video ads download only on Wi-Fi; images download on any connection. When a video is skipped
     * here, nothing removes the timeout message 3, so after max_load_time the default logo is
     * shown.
     */
    private void downAdvaceData(String type, String url, String id) {
        if (VIDEO.equals(type)) {
            if (NetworkUtils.isWifi()) {
                homePageViewModel.downloadAdvance(url, id);
            }
        } else {
            homePageViewModel.downloadAdvance(url, id);
        }
    }

    /**
     * Must run before the requests at the end of onCreate so their responses reach these
     * subscribers. Every handler observes on the main thread and is bound to the activity
     * lifecycle.
     */
    @SuppressLint("CheckResult")
    private void bindViewModel() {
        io.reactivex.subjects.PublishSubject<Throwable> errorSubject = ErrorUtils.createErrorSubject(bindToLifecycle(), this);
        homePageViewModel = new HomePageViewModel(errorSubject);
        getVisitorInfoViewModel = new VisitorInfoViewModel(null);
        noCatchViewModel = new HomeDataViewModel(null);

        // 获取logo
        noCatchViewModel.logoObs.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>((ApiModel<LogoEntity> model) -> {
                    // Only code 1 carries a logo, and other codes show the default logo. A null
                    // now_play means no ad, so the default logo is shown.
                    if (model.code == 1) {
                        // Assigned before the null check, so when no ad is playing mLogoInfo
                        // becomes null and the download handler below then ignores late results.
                        mLogoInfo = model.data.now_play;
                        if (model.data.now_play == null) {
                            showDefaultLogo();
                            return;
                        }
                        // The stat sign is bound to the background view only once an ad is known
                        // to exist.
                        SensorsTracker.bindStat(mLogoInfo.statSign, ivLogoBg);
                        Gson gson = new Gson();
                        // Fingerprint of the server ad: MD5 of its Gson JSON. The download handler
                        // stores exactly gson.toJson(mLogoInfo) under the current-logo key, so an
                        // unchanged ad hashes the same on the next launch.
                        String logoMd5 = TimeUtils2.md5(gson.toJson(mLogoInfo));
                        String logo = SpUtils.getString(LogoActivity.this, ApiConstants.KEY_CURRENT_LOGO);
                        String currentLogoMd5 = TextUtils.isEmpty(logo) ? null : TimeUtils2.md5(logo);
                        String nextLogo = SpUtils.getString(LogoActivity.this, ApiConstants.KEY_NEXT_LOGO);
                        String nextLogoMd5 = TextUtils.isEmpty(nextLogo) ? null : TimeUtils2.md5(nextLogo);

                        // First run or cleared cache: nothing stored and online, so download now.
                        // With max_load_time 2000 the default logo replaces the ad if the file has
                        // not arrived within 2 s. Offline with nothing stored falls through: the
                        // MD5 comparisons with null fail and the last branch shows the default
                        // logo.
                        if (TextUtils.isEmpty(logo) && TextUtils.isEmpty(nextLogo) && NetworkUtils.isConnected(ivLogoBg.getContext())) {
                            // 本地无文件& 有网 才下载
                            mHandler.sendEmptyMessageDelayed(3, model.data.now_play.max_load_time);
                            downAdvaceData(model.data.now_play.type, model.data.now_play.url, model.data.now_play.id);
                        } else if (TextUtils.equals(logoMd5, currentLogoMd5)) {
                            // 本地内容与接口内容md5：一致。版本一致。文件使用本地，只需要验证下文件就好了
                            initAdvertisementBg(true, mLogoInfo.id);
                        } else if (TextUtils.equals(logoMd5, nextLogoMd5)) {
                            // 原文件内容与该文件内容md5：一致  文件已经下载好了，保存并读取就可以了
                            if (!TextUtils.isEmpty(logo)) {
                                // The previous ad's file is deleted by its id before the next
                                // entry takes its place, so stale ad files do not pile up in
                                // ADVANCE_DIR.
                                LogoInfo last = gson.fromJson(logo, LogoInfo.class);
                                File delete = new File(ApiConstants.ADVANCE_DIR + "/advance_" + last.id);
                                if (delete.exists()) {
                                    delete.delete();
                                }
                            }
                            // Promotes the next entry to current and clears next, so a later
                            // launch with the same ad hits the branch above.
                            SpUtils.putString(JApplication.getInstance().getApplicationContext(), ApiConstants.KEY_CURRENT_LOGO, nextLogo);
                            SpUtils.putString(JApplication.getInstance().getApplicationContext(), ApiConstants.KEY_NEXT_LOGO, null);
                            initAdvertisementBg(true, mLogoInfo.id);
                        } else if (NetworkUtils.isConnected(ivLogoBg.getContext())) {
                            // 与本地记录均不一致，有网则下载接口返回的对应文件。存储并读取
                            mHandler.sendEmptyMessageDelayed(3, model.data.now_play.max_load_time);
                            downAdvaceData(model.data.now_play.type, model.data.now_play.url, model.data.now_play.id);
                        } else {// 内容不一致。版本不一致。需要下载接口返回的对应文件  无网络显示默认logo
                            showDefaultLogo();
                        }
                    } else {
                        showDefaultLogo();
                    }
                }, SafeConsumer.wrapErrorConsumer((Throwable throwable) -> showDefaultLogo())));

        // 下载广告大图
        homePageViewModel.downloadObs
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>((Pair<ResponseBody, String> responseBodyStringPair) -> {
                    // Skips results that arrive after the ad response said nothing is playing.
                    if (mLogoInfo != null) {
                        Gson gson = new Gson();
                        // The current-logo key is updated only when the downloaded id is the ad
                        // now playing, but the file is written under its own id in both cases.
                        // initAdvertisementBg then checks the file of mLogoInfo.id, so a
                        // mismatched download ends in the default logo.
                        boolean isEq = TextUtils.equals(responseBodyStringPair.second, mLogoInfo.id);
                        if (isEq) {
                            SpUtils.putString(JApplication.getInstance().getApplicationContext(), ApiConstants.KEY_CURRENT_LOGO, gson.toJson(mLogoInfo));
                        }
                        // Runs on the main thread because of the observeOn above, and finishes
                        // before the timeout is removed and the ad is shown.
                        FileUtils.writeFile(responseBodyStringPair.first, ApiConstants.ADVANCE_DIR, "/advance_" + responseBodyStringPair.second);
                        mHandler.removeMessages(3);
                        initAdvertisementBg(false, mLogoInfo.id);
                    }
                }, SafeConsumer.wrapErrorConsumer((Throwable throwable) ->
                        homePageViewModel.dispatchError(throwable, homePageViewModel.downloadErrorObs))));
        // A failed download shows the default logo at once instead of waiting for the timeout.
        homePageViewModel.downloadErrorObs.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new SafeConsumer<>((Throwable param) -> showDefaultLogo(),
                        SafeConsumer.wrapErrorConsumer((Throwable param) -> {
                        })));
        // 获取visitorID
        getVisitorInfoViewModel.visitorInfoObs.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new SafeConsumer<>((ApiModel<AppInitInfo> appInitInfoModel) -> {
                    // Stores the visitor id in the user cache and in preferences before push
                    // setup, then syncs the clock from systemTimeInfo.time, which must parse as a
                    // long.
                    visitorInfo = appInitInfoModel.data.visitorInfo;
                    JApplication.getInstance().getCurrentUserCache().setVid(visitorInfo.vid);
                    SpUtils.putString(LogoActivity.this, ApiConstants.KEY_VISITOR_ID, visitorInfo.vid);
                    PushHelper.init();
                    TimeUtils2.syncServerTime(Long.valueOf(appInitInfoModel.data.systemTimeInfo.time));
                    ServiceLocator.get(ActionTracker.class).trackLaunch("splash");
                }, SafeConsumer.wrapErrorConsumer((Throwable param) -> {
                })));
        // Failure to get visitor info also ends with the default logo.
        getVisitorInfoViewModel.visitorErrorObs.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new SafeConsumer<>((Throwable param) -> showDefaultLogo(),
                        SafeConsumer.wrapErrorConsumer((Throwable param) -> {
                        })));

        // Failure of the ad request shows the default logo.
        noCatchViewModel.logoErrorObs.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new SafeConsumer<>((Throwable param) -> showDefaultLogo(),
                        SafeConsumer.wrapErrorConsumer((Throwable param) -> {
                        })));

        // 获取appConfig
        homePageViewModel.appInfoObs.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>((ApiModel<AppInfo> appInfoModel) -> {
                    // Users not yet marked active get their default search and mall search hints
                    // replaced by random entries from unactive_search_text. The two picks are
                    // independent and may differ. With 4 entries and Math.random() of 0.73, 0.73 *
                    // 4 = 2.92 truncates to index 2. The list is assumed non-empty.
                    if (!SpUtils.getBoolean(LogoActivity.this, ApiConstants.KEY_USER_ACTIVE, false)) {
                        String searchText = appInfoModel.data.unactive_search_text
                                .get((int) (Math.random() * appInfoModel.data.unactive_search_text.size()));
                        appInfoModel.data.searchDefault.search = searchText;
                        appInfoModel.data.searchDefault.search_tag = searchText;

                        String mall_searchText = appInfoModel.data.unactive_search_text
                                .get((int) (Math.random() * appInfoModel.data.unactive_search_text.size()));
                        appInfoModel.data.searchDefault.mall_search = mall_searchText;
                        appInfoModel.data.searchDefault.mall_search_tag = mall_searchText;

                        AppConfigManager.getInstance().setAppInfo(appInfoModel.data);
                    } else {
                        AppConfigManager.getInstance().setAppInfo(appInfoModel.data);
                    }

                    // 更新加密策略
                    if (!RetrofitConfig.INSTANCE.getDebugSetEncrypt() && !RetrofitConfig.INSTANCE.getRequestParamsEncrypt()) {
                        RetrofitConfig.INSTANCE.setRequestParamsEncrypt(appInfoModel.data.redemption == 1);
                        BaseRetrofitFactory.retrofitTapi = null;
                        BaseRetrofitFactory.retrofitYapi = null;
                    }

                    // domain相关
                    String domain = "";
                    String header = "";
                    // The decrypted skeleton holds the domain and header split at the first space:
                    // "D H" gives domain "D" and header "H". Without a space, header takes the
                    // whole string, and substring(0, -1) then throws, so the catch resets only the
                    // domain to empty.
                    if (!TextUtils.isEmpty(appInfoModel.data.skeleton)) {
                        try {
                            domain = CryptoUtils.decrypt(appInfoModel.data.skeleton, CryptoUtils.getKey());
                            header = domain.substring(domain.indexOf(" ") + 1);
                            domain = domain.substring(0, domain.indexOf(" "));
                        } catch (Exception e) {
                            e.printStackTrace();
                            domain = "";
                        }
                    }

                    // API routing changes only when the header differs. An empty header restores
                    // the default header with no domain; otherwise both values are taken. Either
                    // way the Retrofit instances are cleared so they are rebuilt against the new
                    // routing.
                    if (!TextUtils.equals(ApiConstants.apiHeader, header)) {
                        if (TextUtils.isEmpty(header)) {
                            ApiConstants.apiHeader = ApiConstants.defaultApiHeader;
                            ApiConstants.apiDomain = "";
                        } else {
                            ApiConstants.apiHeader = header;
                            ApiConstants.apiDomain = domain;
                        }
                        BaseRetrofitFactory.retrofitTapi = null;
                        BaseRetrofitFactory.retrofitYapi = null;
                    }
                    // 视频配置
                    if (appInfoModel.data.videoExtendInfo != null) {
                        ApiConstants.videoUrl = appInfoModel.data.videoExtendInfo.video_url;
                        ApiConstants.videoMaxTime = appInfoModel.data.videoExtendInfo.video_max_time;
                        ApiConstants.videoMinTime = appInfoModel.data.videoExtendInfo.video_min_time;
                        ApiConstants.uploadMaxTime = appInfoModel.data.videoExtendInfo.upload_max_time;
                        ApiConstants.hhzAccessId = appInfoModel.data.videoExtendInfo.hhz_access_id;
                        ApiConstants.compressMinSize = appInfoModel.data.videoExtendInfo.compress_min_size;
                        ApiConstants.videoFormat = appInfoModel.data.videoExtendInfo.format;
                        ApiConstants.videoDefinition = appInfoModel.data.videoExtendInfo.definition;
                        ApiConstants.videoRegion = appInfoModel.data.videoExtendInfo.region;

                        // A zero or negative upload_video_max_time keeps the existing limit.
                        if (appInfoModel.data.videoExtendInfo.upload_video_max_time > 0) {
                            RetrofitConfig.INSTANCE.setUPLOAD_VIDEO_MAX_TIME(appInfoModel.data.videoExtendInfo.upload_video_max_time);
                        }
                    }
                    // 发图domain
                    if (!TextUtils.isEmpty(appInfoModel.data.upload_domain) && !TextUtils.equals(ApiConstants.uploadDomain, appInfoModel.data.upload_domain)) {
                        if (TextUtils.isEmpty(HostConfig.getInstance().getHost())) {
                            ApiConstants.uploadDomain = appInfoModel.data.upload_domain;
                            BaseRetrofitFactory.retrofitIapi = null;
                        }
                        ApiConstants.serverUploadDomain = appInfoModel.data.upload_domain;
                    }
                }, SafeConsumer.wrapErrorConsumer((Throwable throwable) -> homePageViewModel.handleError(throwable))));
    }

    /**
     * Reopens the page saved under the last-page key, tagged "lastPage", one second after the main
     * screen is launched. The runnable reads the preference again when it runs, so a value cleared
     * within that second is what it opens.
     */
    private void getLastPage() {
        if (!TextUtils.isEmpty(SpUtils.getString(this, ApiConstants.KEY_LAST_PAGE))) {
            final FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
            fromAnalysisInfo.act_from = "lastPage";
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    LinkRouter.open(LogoActivity.this, SpUtils.getString(LogoActivity.this, ApiConstants.KEY_LAST_PAGE), null, fromAnalysisInfo, null);
                }
            }, 1000);
        }
    }

    /**
     * Caches the screen size in JApplication. onCreate calls this before getLogo, which sends
     * these values.
     */
    void initDisplayMetrics() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        JApplication.displayWidth = dm.widthPixels;
        JApplication.displayHeight = dm.heightPixels;
    }

    /**
     * Link takes priority over olink, and both are opened with the push_id parameter. A URI
     * carrying neither is routed by its scheme, and the saved last page is cleared so it is not
     * reopened on top. Source tracking runs on its own after any of these.
     */
    private void getParamIntent(Uri uri) {
        if (uri != null) {
            if (!TextUtils.isEmpty(uri.getQueryParameter("link"))) {
                PushLog.openLink(LogoActivity.this, uri.getQueryParameter("link"), null,
                        uri.getQueryParameter("push_id"));
            }
            else if (!TextUtils.isEmpty(uri.getQueryParameter("olink"))) {
                PushLog.openLink(LogoActivity.this, uri.getQueryParameter("olink"), null,
                        uri.getQueryParameter("push_id"));
            }
            else {
                if (uri.getScheme().equals("niceliving")) {
                    NiceLivingRouter.route(uri, this);
                } else {
                    SchemeRouter.route(uri, this);
                }
                SpUtils.putString(this, ApiConstants.KEY_LAST_PAGE, "");
            }
            String source_url = uri.getQueryParameter("sourceUrl");
            if (!TextUtils.isEmpty(uri.getQueryParameter("source"))
                    && !TextUtils.isEmpty(source_url))
            {
                // sourceUrl is Base64 without line wrapping. Invalid Base64 is not tracked.
                try {
                    String sourceUrl = new String(Base64.decode(source_url, Base64.NO_WRAP));
                    ServiceLocator.get(ActionTracker.class).trackSource(sourceUrl, uri.getQueryParameter("source"));
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Several triggers can reach this method. Until InitManager reports finished, it queues itself
     * to run again afterwards and does nothing else.
     */
    private void initIntroShow() {
        LogUtil.log(this, "initIntroShow");
        if (!InitManager.isFinished()) {
            InitManager.runAfterFinished(this::initIntroShow);
            return;
        }

        SpUtils.getInt(this, "version_code", 0);
        // Records the installed version code under "version_code"; the value read just before it
        // is discarded.
        SpUtils.putInt(this, "version_code",
                AppInstallUtils.getVersionCode(LogoActivity.this));
        // 获取链接地址跳转
        String action = getIntent().getAction();
        // Only VIEW and MAIN intents supply a link URI; other actions leave mUri as it was,
        // normally null.
        if (Intent.ACTION_VIEW.equals(action) || Intent.ACTION_MAIN.equals(action)) {
            mUri = getIntent().getData();
        }

        // When the user cache is not ready, the URI is saved under "need_dispose_out_link" and the
        // start page is opened. Only onArrival acts, so this screen closes only if that navigation
        // arrives.
        if (!JApplication.getInstance()
                .getCurrentUserCache()
                .isReady()) {
            if (mUri != null) {
                SpUtils.putString(this, "need_dispose_out_link", mUri.toString());
            }
            RouteNavigator.toStartPage(this,  new NavigationCallback() {
                @Override
                public void onArrival(Postcard postcard) {
                    io.reactivex.android.schedulers.AndroidSchedulers.mainThread().a(LogoActivity.this::finish, 300L,
                            TimeUnit.MILLISECONDS);
                }

                @Override
                public void onInterrupt(Postcard postcard) {

                }

                @Override
                public void onLost(Postcard postcard) {

                }

                @Override
                public void onFound(Postcard postcard) {

                }
            });
        } else {
            PushHelper.init();

            // As written: with a URI, either a link parameter or no olink, and no home page open,
            // only the URI is routed and the main screen is not launched. Otherwise main opens
            // first and the other links open over it.
            if (mUri != null && (!TextUtils.isEmpty(mUri.getQueryParameter("link"))
                    || TextUtils.isEmpty(mUri.getQueryParameter("olink")))
                    && !LinkRouter.hasHomePage(this))
            {
                getParamIntent(mUri);
            } else {
                RouteNavigator.toMain(this, LogoActivity.class.getSimpleName(), null, 0, "", false);
                getLastPage();
                // clickLogo is set only by ad taps, and those listeners exist only when mLogoInfo
                // is non-null.
                if (clickLogo && !TextUtils.isEmpty(mLogoInfo.link)) {
                    LinkRouter.open(this, mLogoInfo.link, "", null, null);
                }
                getParamIntent(mUri);
                // A link passed as an intent extra is opened with "push" as its source. Clearing
                // the last page here also affects the delayed getLastPage task, which reads the
                // preference only when it runs.
                if (!TextUtils.isEmpty(getIntent().getStringExtra(LinkRouter.EXTRA_LINK))) {
                    //关闭last_page
                    SpUtils.putString(this, ApiConstants.KEY_LAST_PAGE, "");
                    // 取push的值
                    FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
                    fromAnalysisInfo.from = "push";
                    HZUserInfo visitor = new HZUserInfo();
                    LinkRouter.open(this, getIntent().getStringExtra(LinkRouter.EXTRA_LINK), "push", fromAnalysisInfo, visitor);
                }
            }
            // This branch always finishes the splash screen after routing.
            finish();
        }
    }

    private void initView() {
        ivLogoBg = findViewById(R.id.iv_logo_bg);
        ivLogoTop = findViewById(R.id.iv_logo_top);
        ivLogo = findViewById(R.id.iv_logo);
        mVideoView = findViewById(R.id.videoView);
        tvAdvance = findViewById(R.id.tv_advance);
        mTvTime = findViewById(R.id.tv_time);
        frameVideo = findViewById(R.id.frame_video);
        loadAnimationView = findViewById(R.id.load_animation_view);
        // Focus point (0.5, 0.0) with FOCUS_CROP keeps the top centre of the image visible when it
        // is cropped to fit the screen.
        PointF pointF = new PointF(0.5f, 0.0f);
        ivLogoBg.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FOCUS_CROP);
        ivLogoBg.getHierarchy().setActualImageFocusPoint(pointF);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order that follows matters: subscriptions exist before the requests, and the display
        // metrics are set before getLogo reads them.
        super.onCreate(savedInstanceState);
        
        AppsFlyerLib.getInstance().sendDeepLinkData(this);
        setContentView(R.layout.activity_logo);
        bindViewModel();
        getHomepageIcon();
        initView();
        initSPData();
        initDisplayMetrics();
        initDebugMode();

        // The service id is created from the channel only when no value is stored.
        if (SpUtils.getString(this, "service_id") == null) {
            AppInstallUtils.initServiceId(this, AppInstallUtils.getChannel(this));
        }
        getVisitorInfoViewModel.getVisitorInfo(this);
        homePageViewModel.getAppInfo();
        // The default-logo preference counts as true when missing, so the ad request is skipped
        // unless it was stored as false; in that case the screen is marked with "1".
        if (SpUtils.getBoolean(this, ApiConstants.KEY_SHOW_DEFAULT_LOGO, true)) {
            SpUtils.putString(this, ApiConstants.KEY_DEFAULT_LOGO_SHOWN, "1");
            showDefaultLogo();
        } else {
            noCatchViewModel.getLogo(JApplication.displayWidth, JApplication.displayHeight);
        }
    }

    private void initDebugMode() {
    }

    /**
     * 初始化启动页广告
     */
    private void initAdvertisementBg(boolean isLocal, String id) {
        boolean isStarted = true;  //已到开始时间
        boolean isShow = true;  //时间未过期
        boolean isReady = true;
        File advanceFile = new File(ApiConstants.ADVANCE_DIR + "/advance_" + id);
        if (advanceFile.exists()) {
            //判断开始时间与结束时间
            isStarted = System.currentTimeMillis() > Long.valueOf(mLogoInfo.start_time + "000");
            isShow = System.currentTimeMillis() < Long.valueOf(mLogoInfo.end_time + "000");
        } else {
            isReady = false;
        }
        if (isStarted && isShow && isReady) {
            setLogoPhoto();
        } else {
            showDefaultLogo();
        }
    }

    private void setTvTime(TextView mTvTime, int time) {

        // A tick of 0 is shown as 1 so the label never reads zero.
        if (time == 0) {
            time = 1;
        }
        String htmlVideo;
        // full_screen 2 puts white text on a gradient background; other values keep the view's own
        // background with a grey digit.
        if (mLogoInfo.full_screen == 2) {
            mTvTime.setBackgroundResource(R.drawable.bg_r3_native_gradient025b);
            mTvTime.setTextColor(mTvTime.getResources().getColor(R.color.common_white_color));
            htmlVideo = "<font color='#ffffff'>" + time + "</font> 跳过";
        } else {
            htmlVideo = "<font color='#666666'>" + time + "</font> 跳过";
        }
        mTvTime.setText(Html.fromHtml(htmlVideo));
    }

    /**
     * Clearing the current-logo key means a later launch cannot match the cached current ad and
     * has to promote the next entry or download again. The 1500 ms animation then ends in
     * initIntroShow.
     */
    private void showDefaultLogo() {
        SpUtils.putString(JApplication.getInstance()
                .getApplicationContext(), ApiConstants.KEY_CURRENT_LOGO, null);
        BaseHhzImageLoader.loadResourceImage(ivLogoBg, R.drawable.npic_bg_480);
        duration = 1500;
        setLogoAnimation(duration, true);
    }

    private void setLogoAnimation(long startOffset, boolean open) {
        // Alpha 1 to 1 causes no visible change; the animation serves only as a delay timer whose
        // end can trigger initIntroShow.
        AlphaAnimation anim = new AlphaAnimation(1, 1);
        anim.setDuration(startOffset);
        ivLogoBg.startAnimation(anim);
        // Without the listener, the animation ends silently and another path, such as the
        // countdown, must close the screen.
        if (open) {
            anim.setAnimationListener(mAnimationListener);
        }
    }

    private Animation.AnimationListener mAnimationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            initIntroShow();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };

    /**
     * Files are always looked up as advance_<id> in ADVANCE_DIR, the same name the download
     * handler writes.
     */
    private void setLogoPhoto() {
        String path = ApiConstants.ADVANCE_DIR + "/advance_" + mLogoInfo.id;
        if (COMMEN_PHOTO.equals(mLogoInfo.type) || ADVANCE_PHOTO.equals(mLogoInfo.type)) {
            // A missing file skips loading the image, but the rest of the setup still runs.
            if (FileUtils.getFile(path) != null) {
                BaseHhzImageLoader.loadLocalImage(ivLogoBg, path, true);
            }
            tvAdvance.setVisibility(ADVANCE_PHOTO.equals(mLogoInfo.type) ? View.VISIBLE : View.GONE);
            if (!TextUtils.isEmpty(mLogoInfo.link)) {
                ivLogoBg.setOnClickListener(mOnClickListener);
            }
            // Skippable image ads show the countdown after 100 ms and run the animation with no
            // listener, so the 3100 ms timer closes the screen. Non-skippable ones close when the
            // 3000 ms animation ends.
            if (mLogoInfo.skip == 1) {
                mHandler.sendEmptyMessageDelayed(1, DELAY_MILLIS);
                mHandler.sendEmptyMessageDelayed(2, DELAY_MILLIS);
                mTvTime.setOnClickListener(mOnClickListener);
            }
            setLogoAnimation(duration, mLogoInfo.skip == 1 ? false : true);
        } else if (VIDEO.equals(mLogoInfo.type)) {
            tvAdvance.setVisibility(View.VISIBLE);
            mVideoView.setVisibility(View.VISIBLE);
            initFullScreenUI(mLogoInfo.full_screen);
            ivLogoBg.setVisibility(View.GONE);
            mTvTime.setVisibility(View.VISIBLE);
            mTvTime.setOnClickListener(mOnClickListener);

            VideoStatus state = new VideoStatus();
            // Playback starts with enabledSound set to 0.
            state.enabledSound = 0;
            mVideoView.setOnCompletionListener(() -> initIntroShow());
            mVideoView.a(path, 0, state, new Object[]{"", state});
            mVideoView.f(false);
            mVideoView.F();

            // The clip length in milliseconds comes from the file metadata and sizes the skip
            // countdown; the retriever is released right after reading it.
            MediaMetadataRetriever retr = new MediaMetadataRetriever();
            retr.setDataSource(path);
            String time = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            try {
                retr.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Ticks every 200 ms only to refresh the label; its onFinish is empty, so video
            // completion or a tap ends the screen.
            new TickCountDownTimer(Long.valueOf(time) + DELAY_MILLIS, 200, new TickCountDownTimer.Callback() {
                @Override
                public void onFinish() {

                }

                @Override
                public void onTick(int time) {
                    setTvTime(mTvTime, time);
                }
            }).start();
            if (!TextUtils.isEmpty(mLogoInfo.link)) {
                // ACTION_DOWN opens the ad and consumes the event; other actions pass through.
                mVideoView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                clickLogo = true;
                                initIntroShow();
                                ServiceLocator.get(ActionTracker.class).onLogoClick(mLogoInfo.id, LogoTypeUtils.convert(mLogoInfo.type));
                                return true;
                            default:
                                return false;
                        }
                    }
                });
            }
        } else {
            showDefaultLogo();
        }
    }

    /**
     * Only full_screen 2 changes the layout: it swaps the logo views, removes the video frame
     * margins and moves the ad label and skip button. With dp = 3 px, the ad label gets a left
     * margin of 30 px and a bottom margin of 249 px.
     */
    private void initFullScreenUI(int full_screen) {
        if (full_screen == 2) {
            ivLogo.setVisibility(View.GONE);
            ivLogoTop.setVisibility(View.VISIBLE);
            frameVideoParams = (RelativeLayout.LayoutParams) frameVideo.getLayoutParams();
            frameVideoParams.setMargins(0, 0, 0, 0);

            tvAdvance.setBackgroundResource(R.drawable.bg_r3_native_gradient08ffffff);
            FrameLayout.LayoutParams tvAdvanceparams = (FrameLayout.LayoutParams) tvAdvance.getLayoutParams();
            int dp = DisplayUtils.dip2px(tvAdvance.getContext(), 1.0F);
            tvAdvanceparams.setMargins(dp * 10, 0, 0, dp * 83);

            RelativeLayout.LayoutParams mTvTimeParams = (RelativeLayout.LayoutParams) mTvTime.getLayoutParams();
            mTvTimeParams.setMargins(dp * 10, 0, dp * 16, dp * 77);

        }
    }


    private void getHomepageIcon() {
        // The view model is scoped to this activity and fetches the homepage icon while the splash
        // is visible.
        StartViewModel mHomepageIconViewModel = new ViewModelProvider(this).get(StartViewModel.class);
        mHomepageIconViewModel.loadHomepageIcon();
    }

    private void initSPData() {
        LogUtil.log(this, AppInstallUtils.getChannel(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears pending timeout and countdown messages so none can run on the destroyed activity;
        // the handler and timer are then dropped.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        JZUtils.clearSavedProgress(JApplication.getInstance()
                .getContext(), null);
        JZVideoPlayer.L();
    }

    @Override
    protected void onPause() {
        // The last-page value is read before super.onPause and written back after it, so the
        // stored value after pausing is the one from before the base class pause.
        last_page = SpUtils.getString(this, ApiConstants.KEY_LAST_PAGE);
        super.onPause();
        MobclickAgent.onPause(this);

        SpUtils.putString(this, ApiConstants.KEY_LAST_PAGE, last_page);
        mVideoView.f0();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Only a video ad with its player present needs work on resume.
        if (mLogoInfo == null || !VIDEO.equals(mLogoInfo.type) || mVideoView == null)
            return;
        if (!mVideoView.e0())
            mVideoView.g0();
    }
}
