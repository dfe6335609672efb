/*
 * Runs the home screen: four bottom tabs, each showing one fragment in R.id.flContent by hiding
 * the others, plus a publish menu that animates open over the content. onCreate registers a
 * tab-change broadcast receiver, restores or creates the fragments, subscribes to the
 * HomePageViewModel streams, and then asks for the logo, app info and possibly a daily photo; the
 * results come back on the main thread through those subscriptions. While the activity is resumed,
 * three Timers poll new-feed and message counts, collected activities and settled data; onPause
 * cancels them and onResumeFragments builds new ones. currentType is the tab on screen, while
 * changeType holds a tab requested by broadcast, applied at the next resume. An update check can
 * download an APK, compare its MD5 with the server's hash and open the installer.
 */
package com.lorroro.m.ui.acitivty.homepage;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.baidu.mobstat.StatService;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.lorroro.base.io.FileStorage;
import com.lorroro.m.ArticleDetailsActivity;
import com.lorroro.m.LogoActivity;
import com.lorroro.m.R;
import com.lorroro.m.ThirdRegisterVerifyPhoneActivity;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.entity.AllTagEntity;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.UpLoadPhotoEntity;
import com.lorroro.m.receiver.GTService;
import com.lorroro.m.receiver.HomeKeyReceiver;
import com.lorroro.m.ui.acitivty.BaseLifyCycleActivity;
import com.lorroro.m.ui.acitivty.PhotoWallActivity;
import com.lorroro.m.ui.acitivty.homepage.discovery.NewDiscoveryFragment;
import com.lorroro.m.ui.acitivty.homepage.feed.FeedFragment;
import com.lorroro.m.ui.acitivty.homepage.userCenter.UserManagerFragment;
import com.lorroro.m.ui.acitivty.mapdepot.MapSortFragment;
import com.lorroro.m.ui.acitivty.mapdepot.TabMutiMapFragment;
import com.lorroro.m.ui.acitivty.publishArticle.EditHouseConstructionActivity;
import com.lorroro.m.ui.acitivty.publishArticle.EditHouseInfoActivity;
import com.lorroro.m.ui.acitivty.search.SearchFragment;
import com.lorroro.m.ui.bean.AppInfo;
import com.lorroro.m.ui.bean.CountInfo;
import com.lorroro.m.ui.bean.DayPhotoInfo;
import com.lorroro.m.ui.bean.HouseInfo;
import com.lorroro.m.ui.bean.SettledData;
import com.lorroro.m.ui.net.Api;
import com.lorroro.m.ui.utils.AppInfoUtils;
import com.lorroro.m.ui.utils.DownloadProgressHandler;
import com.lorroro.m.ui.utils.FileUtils;
import com.lorroro.m.ui.utils.ProgressHelper;
import com.lorroro.m.ui.viewModel.HomePageViewModel;
import com.lorroro.m.utils.Constant;
import com.lorroro.m.utils.CustomErrorAction;
import com.lorroro.mobile.utils.DialogUtil;
import com.lorroro.m.utils.ExitUtil;
import com.lorroro.m.utils.HHZLOG;
import com.lorroro.m.utils.ImageTools;
import com.lorroro.m.utils.NetRequestUtil;
import com.lorroro.m.utils.SharedPrefenceUtil;
import com.lorroro.m.utils.TimeUtil;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.orhanobut.logger.Logger;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 首页主页面
 */
public class HomepageActivity extends BaseLifyCycleActivity implements FeedFragment.OnNewestFeedIdRefreshListener, SearchFragment.CloseSearchListener, MapSortFragment.OpenMapSortListener {

    /**
     * Intent extra key for a deep link; the LaunchActivity variants that take a link write it, and
     * dealWithAction reads it.
     */
    private static final String ACTION_LINK = "link";

    /**
     * Stores the caller's simple class name under "pre_page" in the intent, which onCreate passes
     * to NetRequestUtil.addPageStatic.
     */
    public static void LaunchActivity(Context from) {
        Intent intent = new Intent(from, HomepageActivity.class);
        intent.putExtra("pre_page", from.getClass().getSimpleName());
        from.startActivity(intent);
    }

    public static void LaunchActivity(Context from, String link) {
        Intent intent = new Intent(from, HomepageActivity.class);
        intent.putExtra("pre_page", from.getClass().getSimpleName());
        intent.putExtra(ACTION_LINK, link);
        from.startActivity(intent);
    }

    /**
     * With FLAG_ACTIVITY_CLEAR_TOP, activities above an existing instance in the task are
     * finished. When the intent reaches that instance through onNewIntent, its fragments are
     * rebuilt and any link is handled again.
     */
    public static void LaunchActivityClearTop(Context from) {
        Intent intent = new Intent(from, HomepageActivity.class);
        intent.putExtra("pre_page", from.getClass().getSimpleName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        from.startActivity(intent);
    }

    public static void LaunchActivityClearTop(Context from, String link) {
        Intent intent = new Intent(from, HomepageActivity.class);
        intent.putExtra("pre_page", from.getClass().getSimpleName());
        intent.putExtra(ACTION_LINK, link);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        from.startActivity(intent);
    }

    @BindView (R.id.llFeed)
    LinearLayout llFeed;
    /**
     * Field names do not follow the ids: the view with id llDiscovery is llTopic and is selected
     * for tab_discovery, while the view with id llGallery is llDiscovery and is selected for
     * tab_gallery.
     */
    @BindView (R.id.llDiscovery)
    LinearLayout llTopic;
    @BindView (R.id.llGallery)
    LinearLayout llDiscovery;
    @BindView (R.id.llMe)
    LinearLayout llMe;
    @BindView (R.id.viewNewFeedNotify)
    View viewNewFeedNotify;
    @BindView (R.id.ivPublishCover)
    ImageView ivPublishCover;
    @BindView (R.id.ivPublish)
    ImageView ivPublish;
    @BindView (R.id.tvPublishHouse)
    TextView tvPublishHouse;
    @BindView (R.id.tvPublishPhoto)
    TextView tvPublishPhoto;

    @BindView (R.id.ibPublishHouse)
    ImageButton ibPublishHouse;
    @BindView (R.id.ibPublishPhoto)
    ImageButton ibPublishPhoto;
    @BindView (R.id.ll_container)
    LinearLayout llContainer;

    /**
     * Created on the first onResumeFragments, then started on every resume and stopped in onPause.
     */
    private HomeKeyReceiver mHomeWatcher;

    /**
     * ViewModel
     */
    HomePageViewModel homePageViewModel;
    /**
     * Fragment
     */
    FeedFragment feedFragment;
    /**
     * These fragments are looked up by tag or created in initFragment. onNewIntent sets them to
     * null and initFragment rebuilds them, so code that runs later, such as mRunnable, reads
     * whatever instance is current.
     */
    NewDiscoveryFragment newDiscoveryFragment;
    TabMutiMapFragment mMutiMapFragment;
    UserManagerFragment userManagerFragment;
    /**
     * 标志
     */
    String currentNewestId = "";
    public enum HomepageTab {
        tab_feed,
        tab_discovery,
        tab_gallery,
        tab_me
    }

    /**
     * The tab on screen. Tapping the same tab again refreshes that fragment instead of switching,
     * and the back key reads this to decide what to close.
     */
    HomepageTab currentType;
    // 其他界面需要跳转
    HomepageTab changeType;
    /**
     * In seconds; the default is 30. A non-zero server value replaces it, but it is only read when
     * timerShort is created, so the new value takes effect at the next resume.
     */
    int feedCountRefreshTime = 30;
    /**
     * In seconds; the default is 3600. The server sends minutes, so a re_common_set of 30 becomes
     * 1800 here. Like the feed interval, it is only applied when the timers are rebuilt.
     */
    int settleDataRefreshTime = 60 * 60;

    /**
     * Pressing Home records a discovery statistic through addStatic when the discovery fragment
     * exists; a long press does nothing.
     */
    HomeKeyReceiver.OnHomePressedListener mOnHomePressedListener = new HomeKeyReceiver.OnHomePressedListener() {
        @Override
        public void onHomePressed() {
            if (newDiscoveryFragment != null) {
                newDiscoveryFragment.addStatic();
            }
        }

        @Override
        public void onHomeLongPressed() {
        }
    };

    @Override
    public void onFeedIdRefresh(String newestFeedId) {
        // The newest feed id becomes the baseline for new-feed polling; getNewFeedCount sends
        // nothing while it is still empty. The red dot is hidden because the feed has just caught
        // up.
        currentNewestId = newestFeedId;
        viewNewFeedNotify.setVisibility(View.GONE);
    }

    @Override
    public boolean closeSearch() {
        // Returns false when there is no discovery fragment; otherwise the fragment reports
        // whether it had a search open to close.
        return newDiscoveryFragment != null && newDiscoveryFragment.closeSearch();
    }

    @Override
    public boolean initSortTag(String tagKey, String tagTitle) {
        return mMutiMapFragment != null && mMutiMapFragment.initListerData(tagKey, tagTitle);
    }

    @Override
    public boolean closeSort() {
        return mMutiMapFragment != null && mMutiMapFragment.closeSort();
    }

    /**
     * Handles the two extras separately, so one broadcast can both refresh the feed and request a
     * tab. A refresh happens right away, but a tab request is only stored in changeType, and
     * onResumeFragments applies it.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.hasExtra("should_refresh")) {
                boolean refresh = intent.getBooleanExtra("should_refresh", false);
                if (refresh && feedFragment != null) {
                    feedFragment.postRefresh();
                }
            }
            if (intent.hasExtra("Current_Tab")) {
                int i = intent.getIntExtra("Current_Tab", 0);
                // The broadcast codes skip 2: 0 is feed, 1 discovery, 3 gallery, 4 me. A 2 or any
                // other value leaves changeType as it was.
                switch (i) {
                    case 0:
                        changeType = HomepageTab.tab_feed;
                        break;
                    case 1:
                        changeType = HomepageTab.tab_discovery;
                        break;
                    case 3:
                        changeType = HomepageTab.tab_gallery;
                        break;
                    case 4:
                        changeType = HomepageTab.tab_me;
                        break;
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homepage);
        Logger.t("homepage").d(this.hashCode());
        StatService.setDebugOn(true);
        Logger.e("Is Fresco Inited ? " + Fresco.hasBeenInitialized());

        // Registered here and unregistered in onDestroy, so broadcasts are received for the
        // activity's whole life, including while it is paused.
        IntentFilter intentFilter = new IntentFilter("com.zhuqu.m.TabHostChangeRecevied");
        registerReceiver(mBroadcastReceiver, intentFilter);

        // After the activity is recreated, the fragment manager restores the fragments it had.
        // Looking them up by tag first means initFragment reuses them rather than adding second
        // copies to flContent.
        feedFragment = (FeedFragment) getSupportFragmentManager().findFragmentByTag(FeedFragment.class.getSimpleName());
        initFragment();
        bindViewModel();
        // bindViewModel has to run before these requests, because their results are delivered
        // through the appLogoObs and appInfoObs subscriptions it sets up.
        homePageViewModel.getAppLogo(JApplication.hhz_token);

        homePageViewModel.getAppInfo(JApplication.hhz_token);
        // 获取每日首图

        boolean firstOpen = SharedPrefenceUtil.getBoolean(HomepageActivity.this, "first_time_open", false);

        // The daily photo is requested at most once per date string from TimeUtil.getData(0). If
        // last_date equals today, nothing is requested. Otherwise the photo is requested unless
        // first_time_open is true, in which case that flag is cleared instead, and today is
        // stored. For example, with last_date yesterday and the flag false, the photo is fetched
        // once and later launches that day skip it.
        String lastDate = SharedPrefenceUtil.getString(HomepageActivity.this, "last_date");
        String todayDate = TimeUtil.getData(0);
        if (lastDate != null && lastDate.equals(todayDate)) {
            if (firstOpen) {
                SharedPrefenceUtil.insertBoolean(HomepageActivity.this, "first_time_open", false);
            }
        } else {
            // A first open, when the flag is true, skips the photo and only clears the flag, so
            // the photo dialog starts appearing on a later day.
            if (!firstOpen) {
                homePageViewModel.getTodayPhoto(JApplication.hhz_token);
            } else {
                SharedPrefenceUtil.insertBoolean(HomepageActivity.this, "first_time_open", false);
            }

            SharedPrefenceUtil.insertString(HomepageActivity.this, "last_date", todayDate);
        }

        // 页面统计
        NetRequestUtil.addPageStatic(getIntent(), this);
        // Handles the link on the launch intent. onNewIntent does the same for later intents, but
        // it does not call setIntent, so getIntent keeps returning the launch intent.
        dealWithAction(getIntent());
    }

    /**
     * 启动个推
     */
    private void startGeTui() {
        PushManager.getInstance().initialize(getApplicationContext(), GTService.class);
        PushManager.getInstance().registerPushIntentService(getApplicationContext(), GTIntentService.class);
    }

    /**
     * 进入动作处理
     */
    private void dealWithAction(Intent intent) {
        if (intent.hasExtra(ACTION_LINK)) {
            String link = intent.getStringExtra(ACTION_LINK);
            HHZLOG.e(this, "link" + link);
            String value = link.substring(link.lastIndexOf(":") + 1);
            if (link.contains("{")) {
                value = link.substring(link.indexOf(":", 5) + 1);
            }

            // These checks run in order and only the first match acts. Only the gallery-keyword
            // branch uses value.
            if (link.contains("hhz://photo-library")) {
                currentType = HomepageTab.tab_gallery;
                setCurrentType(currentType);
            } else if (link.contains("hhz://gallery-keyword:")) {
                currentType = HomepageTab.tab_gallery;
                setCurrentType(currentType);
                finalValueTag = value;
                // commit is asynchronous, so the gallery fragment is given 500 ms before mRunnable
                // passes finalValueTag to it. onDestroy removes the callback if it is still
                // pending.
                mHandler.postDelayed(mRunnable, 500);
            } else if (link.contains("hhz://discover")) {
                currentType = HomepageTab.tab_discovery;
                setCurrentType(currentType);
            }

        }
    }

    /**
     * Every subscription switches to the main thread and uses compose(bindToLifecycle()) to end
     * with this activity's lifecycle. Failures are forwarded to
     * homePageViewModel.toastExceptionObs instead of ending up in onError.
     */
    private void bindViewModel() {
        homePageViewModel = new HomePageViewModel();
        homePageViewModel.newFeedCountObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new CustomErrorAction<ApiModel<CountInfo>>(
                        newFeedCountInfo -> {
                            if (feedFragment != null) {
                                feedFragment.setNewFeedCount(newFeedCountInfo.data.n);
                            }
                            // The notify dot follows the count: it is shown for any positive n and
                            // hidden for 0.
                            if (newFeedCountInfo.data.n > 0) {
                                viewNewFeedNotify.setVisibility(View.VISIBLE);
                            } else {
                                viewNewFeedNotify.setVisibility(View.GONE);
                            }
                        },
                        CustomErrorAction.recordError(throwable -> homePageViewModel.toastExceptionObs.onNext(throwable))));
        homePageViewModel.messageCountObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new CustomErrorAction<ApiModel<CountInfo>>(
                        messageCountInfo -> {
                            if (feedFragment != null) {
                                feedFragment.setMessageCount(messageCountInfo.data.n);
                            }
                        },
                        CustomErrorAction.recordError(throwable -> homePageViewModel.toastExceptionObs.onNext(throwable))));


        homePageViewModel.collectActivitiesObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new CustomErrorAction<ApiModel<AllTagEntity.AllTagInfo>>(
                        collectAcitvityInfo -> {
                            // Only a non-empty list replaces JApplication.mActivitys and the
                            // cached JSON under "collect_activity"; a null or empty list keeps the
                            // previous values.
                            if (collectAcitvityInfo.data.activitys != null && collectAcitvityInfo.data.activitys.size() > 0) {
                                JApplication.mActivitys = collectAcitvityInfo.data.activitys;
                                String jsonStr = JSON.toJSONString(collectAcitvityInfo);
                                SharedPrefenceUtil.insertString(HomepageActivity.this, "collect_activity" , jsonStr);
                            }
                        },
                        CustomErrorAction.recordError(throwable -> homePageViewModel.toastExceptionObs.onNext(throwable))));

        homePageViewModel.downLoadPicObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new CustomErrorAction<ResponseBody>(
                        mResponseBody -> {
                            // This body comes from downLoadPicByUrl, which appLogoObs triggers
                            // when the logo URL changes. It is saved as "logo" under
                            // Constant.FILE_PATH.
                            ImageTools.writeResponseBodyToDisk(mResponseBody, Constant.FILE_PATH, "logo");
                        },
                        CustomErrorAction.recordError(throwable -> homePageViewModel.toastExceptionObs.onNext(throwable))));
        homePageViewModel.todayPhotoObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new CustomErrorAction<ApiModel<DayPhotoInfo>>(
                        photoInfoApiModel -> {
                            DialogUtil.todayPhotoDialog(HomepageActivity.this, (DayPhotoInfo) photoInfoApiModel.data);
                        },
                        CustomErrorAction.recordError(throwable -> homePageViewModel.toastExceptionObs.onNext(throwable))));

        homePageViewModel.settleDataObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new CustomErrorAction<ApiModel<SettledData>>(
                        settledDataApiModel -> {
                            // The settled data is kept on the application and cached as JSON under
                            // "common_tag". A zero interval from the server keeps the current
                            // value.
                            JApplication.getInstance().setSettledData(settledDataApiModel.data);
                            SharedPrefenceUtil.insertString(JApplication.getInstance().getApplicationContext(), "common_tag", JSON.toJSONString(settledDataApiModel.data));
                            if (settledDataApiModel.data.feed_count_interval_time != 0) {
                                feedCountRefreshTime = settledDataApiModel.data.feed_count_interval_time;
                            }
                            if (settledDataApiModel.data.re_common_set != 0) {
                                // The server gives minutes, so the value is multiplied by 60: a
                                // re_common_set of 45 becomes 2700 s.
                                settleDataRefreshTime = settledDataApiModel.data.re_common_set * 60;
                            }
                        },
                        CustomErrorAction.recordError(throwable -> homePageViewModel.toastExceptionObs.onNext(throwable))));

        homePageViewModel.appInfoObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new CustomErrorAction<ApiModel<AppInfo>>(
                        appInfoApiModel -> {
                            int oldVerCode = AppInfoUtils.getLocalVersionCode();
                            int newVerCode = appInfoApiModel.data.getAndroid().getVer_code();
                            HHZLOG.e(HomepageActivity.this, "oldVerCode " + oldVerCode + " newVerCode " + newVerCode);
                            // A dialog appears only when the server's ver_code is strictly higher:
                            // local 120 and server 121 prompts, while equal codes do not. Choosing
                            // the positive button starts download with this app info.
                            if (oldVerCode < newVerCode) {
                                Logger.t("updater").d(oldVerCode + "旧版本" + newVerCode + "新版本");
                                String msg = JApplication.getInstance().getResources().getString(R.string.will_install_new_version) +
                                        appInfoApiModel.data.getAndroid().getVer_name() + ",是否下载";
                                String title = JApplication.getInstance().getResources().getString(R.string.updata_tips);
                                AlertDialog mDialog = new AlertDialog.Builder(HomepageActivity.this)
                                        .setTitle(title)
                                        .setMessage(msg)
                                        .setPositiveButton(JApplication.getInstance().getResources().getString(R.string.sure),
                                                new DialogInterface.OnClickListener() {

                                                    @Override
                                                    public void onClick(DialogInterface dialogInterface, int i) {
                                                        download(appInfoApiModel.data);
                                                    }
                                                }).setNegativeButton(JApplication.getInstance().getResources().getString(R.string.cancel), null).create();
                                mDialog.show();
                            }

                            HHZLOG.e(HomepageActivity.this, "HHHHHHHHHHHHHHHHHHHHHHHHHHHHH" + JApplication.userDataInfo.toString());
                            // Runs whether or not the update dialog was shown. A user whose
                            // bindPhone is empty or "0" is prompted when no show_bind_time is
                            // stored, or when the days since it reach bindPhonePushDay; with a
                            // push day of 7, a prompt dismissed 3 days ago stays hidden.
                            if (TextUtils.isEmpty(JApplication.userDataInfo.bindPhone) || "0".equals(JApplication.userDataInfo.bindPhone)) {
                                String showBindPhoneTime = SharedPrefenceUtil.getString(HomepageActivity.this, "show_bind_time");
                                if (TextUtils.isEmpty(showBindPhoneTime) || TimeUtil.getIntervalDays(showBindPhoneTime) >= appInfoApiModel.data.getBindPhonePushDay()) {
                                    initBindPhoneDialog(appInfoApiModel.data.getBindPhonePush());
                                }
                            }
                        },
                        CustomErrorAction.recordError(throwable -> homePageViewModel.toastExceptionObs.onNext(throwable))));
        homePageViewModel.appLogoObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new CustomErrorAction<ApiModel<UpLoadPhotoEntity.UpLoadPhotoInfo>>(
                        appLogoInf -> {
                            // Only code 1 counts as a result. The logo is downloaded when the URL
                            // differs from the cached "logo_url", including when none is cached
                            // yet.
                            if (appLogoInf.code == 1) {
                                String logoUrl = SharedPrefenceUtil.getString(HomepageActivity.this, "logo_url");
                                if (logoUrl == null || !logoUrl.equals(appLogoInf.data.url)) {
                                    homePageViewModel.downLoadPicByUrl(appLogoInf.data.url); // 下载Logo
                                    // The URL is saved when the download is requested, not when
                                    // the file is written, so the same URL is not requested again.
                                    SharedPrefenceUtil.insertString(HomepageActivity.this, "logo_url", appLogoInf.data.url);
                                }
                            }
                        },
                        CustomErrorAction.recordError(throwable -> homePageViewModel.toastExceptionObs.onNext(throwable))));
    }

    private void initBindPhoneDialog(int bindPhonePush) {
        AlertDialog mBindPhoneDialog;
        String title = "你还没有绑定手机哦";
        String msg = "绑定手机后，可以用手机号登录安居";
        // A bindPhonePush of 1 builds a mandatory dialog: it has no negative button, it cannot be
        // dismissed, and it writes no show_bind_time, so it appears on every app-info result until
        // a phone is bound. Any other value builds an optional dialog whose buttons both store the
        // current millis as show_bind_time for the interval check.
        if (1 == bindPhonePush) {
            mBindPhoneDialog = new AlertDialog.Builder(HomepageActivity.this)
                    .setTitle(title)
                    .setMessage(msg)
                    .setPositiveButton("去绑定", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            ThirdRegisterVerifyPhoneActivity.LaunchActivityForResult(HomepageActivity.this, 98, "1", false);
                        }
                    }).create();
            mBindPhoneDialog.setCancelable(false);
            mBindPhoneDialog.setCanceledOnTouchOutside(false);
        } else {
            mBindPhoneDialog = new AlertDialog.Builder(HomepageActivity.this)
                    .setTitle(title)
                    .setMessage(msg)
                    .setPositiveButton("去绑定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            SharedPrefenceUtil.insertString(HomepageActivity.this, "show_bind_time", String.valueOf(System.currentTimeMillis()));
                            ThirdRegisterVerifyPhoneActivity.LaunchActivityForResult(HomepageActivity.this, 98, "1");
                        }
                    }).setNegativeButton("下次再说", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            SharedPrefenceUtil.insertString(HomepageActivity.this, "show_bind_time", String.valueOf(System.currentTimeMillis()));
                        }
                    }).create();
            mBindPhoneDialog.setCancelable(true);
            mBindPhoneDialog.setCanceledOnTouchOutside(true);
        }
        mBindPhoneDialog.show();
    }

    /**
     * 初始化Fragment
     * 加载首页Fragment
     */
    private void initFragment() {
        // Only the feed fragment is added here. The other three are created or restored now but
        // added lazily by setCurrentType when their tab is first opened.
        if (feedFragment == null) {
            feedFragment = new FeedFragment();
        }
        mMutiMapFragment = (TabMutiMapFragment) getSupportFragmentManager().findFragmentByTag(TabMutiMapFragment.class.getSimpleName());
        if (null == mMutiMapFragment) {
            mMutiMapFragment = TabMutiMapFragment.newInstance();
        }
        newDiscoveryFragment = (NewDiscoveryFragment) getSupportFragmentManager().findFragmentByTag(NewDiscoveryFragment.class.getSimpleName());
        if (null == newDiscoveryFragment) {
            newDiscoveryFragment = NewDiscoveryFragment.newInstance();
        }
        userManagerFragment = (UserManagerFragment) getSupportFragmentManager().findFragmentByTag(UserManagerFragment.class.getSimpleName());
        if (userManagerFragment == null) {
            userManagerFragment = new UserManagerFragment();
        }

        if (!feedFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().add(R.id.flContent, feedFragment, FeedFragment.class.getSimpleName()).commit();
        } else {
            // This branch runs when a restored feed fragment is already attached: the feed is
            // forced visible, matching currentType being reset to feed below.
            getSupportFragmentManager().beginTransaction().hide(newDiscoveryFragment).hide(mMutiMapFragment).hide(userManagerFragment).show
                    (feedFragment).commit();
        }

        llFeed.setSelected(true);
        currentType = HomepageTab.tab_feed;
    }

    /**
     * 统计推送进来数量
     */
    private void statisticsPush() {
    }

    @OnClick ({
            R.id.llFeed, R.id.llDiscovery, R.id.llGallery, R.id.llMe,
            R.id.llPublishPhoto, R.id.llPublishHouse,
            R.id.ivPublish, R.id.ll_container, R.id.ivPublishCover, R.id.ibPublishHouse, R.id.ibPublishPhoto
    })
    public void onClick(View view) {
        switch (view.getId()) {
            // Tab地域
            case R.id.llFeed:
                // Tapping the tab already shown refreshes its fragment; tapping any other tab
                // switches to it.
                if (currentType == HomepageTab.tab_feed) {
                    if (feedFragment != null) {
                        feedFragment.postRefresh();
                    }
                } else {
                    currentType = HomepageTab.tab_feed;
                    setCurrentType(currentType);
                }
                break;
            case R.id.llDiscovery:
                if (currentType == HomepageTab.tab_discovery) {
                    if (newDiscoveryFragment != null) {
                        newDiscoveryFragment.postRefresh();
                    }
                } else {
                    currentType = HomepageTab.tab_discovery;
                    setCurrentType(currentType);
                }
                break;
            case R.id.llGallery:
                if (currentType == HomepageTab.tab_gallery) {
                    if (mMutiMapFragment != null) {
                        mMutiMapFragment.postRefresh();
                    }
                } else {
                    currentType = HomepageTab.tab_gallery;
                    setCurrentType(currentType);
                }
                break;
            // The me tab has no refresh case, so every tap goes through setCurrentType, which
            // calls the fragment's onResume again when it is already added.
            case R.id.llMe:
                currentType = HomepageTab.tab_me;
                setCurrentType(currentType);
                break;
            case R.id.ivPublish:
                // Users of type "1" go straight to the photo wall; everyone else opens the publish
                // menu. isAnimating blocks a second animation from starting while one is running.
                if (!TextUtils.equals(JApplication.userDataInfo.type, "1")) {
                    if (!isAnimating) {
                        openEdit = true;
                        editAnimation(MODE_OPEN_EDIT);
                    }
                } else {
                    PhotoWallActivity.LaunchActivityForResult(this, REQUEST_PUBLISH_PHOTO, "corp");
                }
                break;
            case R.id.ll_container:
                if (!isAnimating) {
                    openEdit = false;
                    editAnimation(MODE_CLOSE_EDIT);
                }
                break;
            // The row and its button lead to the same action: the menu closes and the photo wall
            // opens in the same tap.
            case R.id.llPublishPhoto:
            case R.id.ibPublishPhoto:
                if (!isAnimating) {
                    openEdit = false;
                    editAnimation(MODE_CLOSE_EDIT);
                    // 发布图片
                    PhotoWallActivity.LaunchActivityForResult(this, REQUEST_PUBLISH_PHOTO, "corp");
                }
                break;
            case R.id.llPublishHouse:
            case R.id.ibPublishHouse:
                if (!isAnimating) {
                    openEdit = false;
                    editAnimation(MODE_CLOSE_EDIT);
                    // 发布家装
                    EditHouseConstructionActivity.LaunchActivityForResult(this, null, true, 0);
                }
                break;
            case R.id.ivPublishCover:
                if (!isAnimating) {
                    openEdit = false;
                    editAnimation(MODE_CLOSE_EDIT);
                }
                break;

        }
    }

    /**
     * Clears all four tab selections so the caller can mark just the new one.
     */
    private void resetTab() {
        llFeed.setSelected(false);
        llTopic.setSelected(false);
        llDiscovery.setSelected(false);
        llMe.setSelected(false);
    }

    @Override
    protected void onDestroy() {
        // Removing pending callbacks stops mRunnable from running against a destroyed activity;
        // the receiver registered in onCreate is released here.
        mHandler.removeCallbacksAndMessages(null);
        unregisterReceiver(mBroadcastReceiver);
        super.onDestroy();
    }

    /**
     * 拦截函数
     * 拦截了“返回键”
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean doNext = true;
        // On the gallery and discovery tabs, back first tries to close the sort or search; when
        // the fragment reports nothing to close, ExitUtil.ExitApp runs. These tab checks come
        // first, so the open-menu branch is only reached on the feed and me tabs. Back always
        // returns true, so the default handling never runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (currentType == HomepageTab.tab_gallery && mMutiMapFragment != null) {
                boolean value = mMutiMapFragment.closeSort();
                if (!value) {
                    ExitUtil.ExitApp(this);
                }
            } else if (currentType == HomepageTab.tab_discovery && newDiscoveryFragment != null) {
                boolean value = newDiscoveryFragment.closeSearch();
                if (!value) {
                    ExitUtil.ExitApp(this);
                }
            } else if (!isAnimating && openEdit) {
                openEdit = false;
                editAnimation(MODE_CLOSE_EDIT);
            } else {
                ExitUtil.ExitApp(this);
            }
        } else {
            doNext = super.onKeyDown(keyCode, event);
        }
        return doNext;
    }

    // 定时刷新用的计时器
    private Timer timerShort;
    /**
     * A cancelled java.util.Timer cannot schedule new tasks, so onResumeFragments creates all
     * three again on each resume.
     */
    private Timer timerLong;
    private Timer timerSet;

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        // Without a token, the user is sent to LogoActivity and this activity finishes without
        // starting any timers.
        if (TextUtils.isEmpty(JApplication.hhz_token)) {
            LogoActivity.LaunchActivity(HomepageActivity.this);
            finish();
        } else {
            // 定时器启动设置拉取
            timerShort = new Timer();
            // Timer tasks run on the Timer's own thread; results reach the UI through the
            // main-thread subscriptions. The first poll comes after 5000 ms, then every
            // feedCountRefreshTime * 1000 ms, which is 30000 ms with the default.
            timerShort.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    getNewFeedCount();
                    getMessageCount();
                }
            }, 5000, feedCountRefreshTime * 1000);


            timerLong = new Timer();
            // Runs 5 s after each resume and then every 10,800,000 ms (3 h). Because onPause
            // cancels it, every resume causes another fetch.
            timerLong.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    getCollectionActivity();
                }
            }, 5 * 1000, 3 * 60 * 60 * 1000);

            timerSet = new Timer();
            // Runs right away on each resume, then every settleDataRefreshTime * 1000 ms. The
            // product is an int, so the value must stay between 1 and 2,147,483 s;
            // scheduleAtFixedRate rejects a period that is zero or negative.
            timerSet.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    homePageViewModel.getSettledData();
                }
            }, 0, settleDataRefreshTime * 1000);

            // Applies a tab that a broadcast requested while the activity was paused. Once
            // setCurrentType has run, changeType equals currentType, so later resumes do not
            // switch again.
            if (changeType != null && currentType != changeType) {
                currentType = changeType;
                setCurrentType(currentType);
            }
        }
        /**
         *  启动Home键监听
         */
        if (mHomeWatcher == null) {
            // Created only once; the same listener is kept across resumes.
            mHomeWatcher = new HomeKeyReceiver(this);
            mHomeWatcher.setOnHomePressedListener(mOnHomePressedListener);
        }

        // Started on every resume and stopped in onPause, so Home presses are only reported while
        // this screen is in front.
        mHomeWatcher.startWatch();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Each check guards against onPause arriving before onResumeFragments ever created the
        // timers; a task that is already running is allowed to finish.
        if (timerShort != null) {
            timerShort.cancel();
        }
        if (timerLong != null) {
            timerLong.cancel();
        }
        if (timerSet != null) {
            timerSet.cancel();
        }
        /**
         * 关闭Home键监听
         */
        if (mHomeWatcher != null) {
            mHomeWatcher.stopWatch();
        }
    }

    private void getNewFeedCount() {
        // Sends nothing until onFeedIdRefresh has supplied a baseline id.
        if (!TextUtils.isEmpty(currentNewestId)) {
            homePageViewModel.getNewFeedCount(JApplication.hhz_token, currentNewestId);
        }
    }

    private void getMessageCount() {
        homePageViewModel.getMsgCount(JApplication.hhz_token);
    }

    private void getCollectionActivity() {
        homePageViewModel.getCollectionActivity(JApplication.hhz_token);
    }

    /**
     * 处理Tab切换的UI和控制Fragment
     *
     * @param homepageTab
     */
    private void setCurrentType(HomepageTab homepageTab) {
        // At this point changeType still holds the tab being left. Leaving discovery records its
        // statistic and closes its search; leaving gallery closes its sort.
        if (changeType == HomepageTab.tab_discovery) {
            if (newDiscoveryFragment != null) {
                newDiscoveryFragment.addStatic();
                newDiscoveryFragment.closeSearch();
            }
        } else if (changeType == HomepageTab.tab_gallery) {
            if (mMutiMapFragment != null) {
                mMutiMapFragment.closeSort();
            }
        }
        // Updating changeType here keeps a stale broadcast request from switching tabs again in
        // onResumeFragments.
        changeType = homepageTab;
        if (homepageTab == HomepageTab.tab_feed) {
            resetTab();
            llFeed.setSelected(true);
            currentType = HomepageTab.tab_feed;
            DialogUtil.clickStatic("bottom-nav-home", "1", null);
            FragmentTransaction feedFragmentTransaction = getSupportFragmentManager().beginTransaction();
            // Hiding and showing a fragment does not call onResume, so the feed and me tabs call
            // it directly when they are already added; the discovery and gallery tabs do not.
            if (!feedFragment.isAdded()) {
                feedFragmentTransaction.add(R.id.flContent, feedFragment, FeedFragment.class.getSimpleName());
            } else {
                feedFragment.onResume();
            }
            feedFragmentTransaction.hide(newDiscoveryFragment)
                    .hide(mMutiMapFragment)
                    .hide(userManagerFragment)
                    .show(feedFragment).commit();
        } else if (homepageTab == HomepageTab.tab_discovery) {
            resetTab();
            llTopic.setSelected(true);
            currentType = HomepageTab.tab_discovery;
            DialogUtil.clickStatic("bottom-nav-media", "1", null);
            FragmentTransaction topicFragmentTransaction = getSupportFragmentManager().beginTransaction();
            if (!newDiscoveryFragment.isAdded()) {
                topicFragmentTransaction.add(R.id.flContent, newDiscoveryFragment, NewDiscoveryFragment.class.getSimpleName());
            }
            topicFragmentTransaction.hide(feedFragment)
                    .hide(mMutiMapFragment)
                    .hide(userManagerFragment)
                    .show(newDiscoveryFragment).commit();
        } else if (homepageTab == HomepageTab.tab_gallery) {
            resetTab();
            llDiscovery.setSelected(true);
            currentType = HomepageTab.tab_gallery;
            DialogUtil.clickStatic("bottom-nav-find", "1", null);
            FragmentTransaction discoveryFragmentTransaction = getSupportFragmentManager().beginTransaction();
            if (!mMutiMapFragment.isAdded()) {
                discoveryFragmentTransaction.add(R.id.flContent, mMutiMapFragment, TabMutiMapFragment.class.getSimpleName());
            }
            discoveryFragmentTransaction.hide(feedFragment)
                    .hide(newDiscoveryFragment)
                    .hide(userManagerFragment)
                    .show(mMutiMapFragment).commit();
        } else if (homepageTab == HomepageTab.tab_me) {
            resetTab();
            llMe.setSelected(true);
            currentType = HomepageTab.tab_me;
            DialogUtil.clickStatic("bottom-nav-user", "1", null);
            FragmentTransaction meFragmentTransaction = getSupportFragmentManager().beginTransaction();
            if (!userManagerFragment.isAdded()) {
                meFragmentTransaction.add(R.id.flContent, userManagerFragment, UserManagerFragment.class.getSimpleName());
            } else {
                userManagerFragment.onResume();
            }
            meFragmentTransaction.hide(feedFragment)
                    .hide(newDiscoveryFragment)
                    .hide(mMutiMapFragment)
                    .show(userManagerFragment).commit();
        }

    }

    /**
     * 下载更新
     *
     * @param appInfo
     */
    private void download(AppInfo appInfo) {
        // The dialog cannot be cancelled. It is dismissed when the progress handler reports done,
        // or on any failure path below.
        ProgressDialog dialog = new ProgressDialog(HomepageActivity.this);
        dialog.setProgressNumberFormat("%1d KB/%2d KB");
        dialog.setTitle("下载");
        dialog.setMessage("正在下载，请稍后...");
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setCancelable(false);
        dialog.show();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("http://api.anju.example/index.php/");
        // The progress handler is installed before enqueue so the first progress callbacks update
        // this dialog. The actual request is made with the download URL from appInfo.
        OkHttpClient.Builder builder = ProgressHelper.addProgress(null);
        Api.DownLoad1 retrofit = retrofitBuilder.client(builder.build()).build().create(Api.DownLoad1.class);

        ProgressHelper.setProgressHandler(new DownloadProgressHandler() {
            @Override
            protected void onProgress(long bytesRead, long contentLength, boolean done) {
                // Progress is shown in KB: a 5,242,880-byte file gives a max of 5120, and
                // 1,048,576 bytes read shows as 1024. An unknown length of -1 divides to a max of
                // 0.
                dialog.setMax((int) (contentLength / 1024));
                dialog.setProgress((int) (bytesRead / 1024));
                if (done) {
                    dialog.dismiss();
                }
            }
        });

        Call<ResponseBody> call = retrofit.updata(appInfo.getAndroid().getDownload_url());
        // On a successful response, the body is copied in 1024-byte chunks into hhz.apk in the
        // anju folder of external storage, and then checkMd5 runs. A response that is not
        // successful, or an IOException, dismisses the dialog and shows "下载失败".
        call.enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (!response.isSuccessful()) {
                    dialog.dismiss();
                    Toast.makeText(HomepageActivity.this, "下载失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                InputStream is = null;
                FileOutputStream fos = null;
                try {
                    is = response.body().byteStream();
                    // FileOutputStream throws FileNotFoundException, an IOException, when the anju
                    // folder does not exist, so that case lands in the failure branch.
                    File file = new File(Environment.getExternalStorageDirectory() + "/anju", "hhz.apk");
                    fos = new FileOutputStream(file);
                    BufferedInputStream bis = new BufferedInputStream(is);
                    byte[] buffer = new byte[1024];
                    int len;
                    while ((len = bis.read(buffer)) != -1) {
                        fos.write(buffer, 0, len);
                        fos.flush();
                    }
                    fos.close();
                    bis.close();
                    is.close();
                    checkMd5(appInfo);
                } catch (IOException e) {
                    e.printStackTrace();
                    dialog.dismiss();
                    Toast.makeText(HomepageActivity.this, "下载失败", Toast.LENGTH_SHORT).show();
                } finally {
                    FileStorage.closeQuietly(fos);
                    FileStorage.closeQuietly(is);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(HomepageActivity.this, "下载失败", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * 检查下载文件的MD5
     */
    private void checkMd5(AppInfo appInfo) {
        File file = new File(Environment.getExternalStorageDirectory() + "/anju", "hhz.apk");
        String md5 = FileUtils.getFileMD5(file);
        // The installer opens only when the MD5 matches hash_code exactly, with case-sensitive
        // String.equals. A null hash or a mismatch does nothing and leaves the file where it is.
        if (md5 != null && md5.equals(appInfo.getAndroid().getHash_code())) {
            installApk(HomepageActivity.this, file);
        }
    }

    /**
     * 安装更新文件
     */
    public void installApk(Context context, File apkfile) {
        if (!apkfile.exists()) {
            return;
        }
        // FLAG_ACTIVITY_NEW_TASK lets any Context passed in start the installer, not only an
        // Activity.
        Intent installIntent = new Intent();
        installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        installIntent.setAction(Intent.ACTION_VIEW);
        installIntent.setDataAndType(Uri.fromFile(apkfile), "application/vnd.android.package-archive");
        context.startActivity(installIntent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger.t("homepage").d(this.hashCode());
        // Each fragment is removed in its own transaction and its field is set to null.
        // executePendingTransactions then forces the removals through, so initFragment's tag
        // lookups return null and build fresh instances instead of reusing the ones being removed.
        if(feedFragment != null){
            getSupportFragmentManager().beginTransaction().remove(feedFragment).commit();
            feedFragment = null;
        }
        if(newDiscoveryFragment != null){
            getSupportFragmentManager().beginTransaction().remove(newDiscoveryFragment).commit();
            newDiscoveryFragment = null;
        }
        if(mMutiMapFragment != null){
            getSupportFragmentManager().beginTransaction().remove(mMutiMapFragment).commit();
            mMutiMapFragment = null;
        }
        if(userManagerFragment != null){
            getSupportFragmentManager().beginTransaction().remove(userManagerFragment).commit();
            userManagerFragment = null;
        }
        getSupportFragmentManager().executePendingTransactions();
        initFragment();
        dealWithAction(intent);
    }

    /**
     * Written by dealWithAction for gallery-keyword links and read when mRunnable runs.
     */
    String finalValueTag;

    private Handler mHandler = new Handler();
    /**
     * Reads mMutiMapFragment when it runs, not when it is posted, so it uses the instance
     * initFragment has just created.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            mMutiMapFragment.initListerData(finalValueTag);
        }
    };

    // ######################################## 发布
    public static final String PARAMS_ARTICLE_ID = "articleId";
    private static final int REQUEST_PUBLISH_PHOTO = 0x07;
    private static final int REQUEST_PUBLISH_HOUSE = 0x08;
    private boolean isAnimating;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A RESULT_OK under request code 0 opens EditHouseInfoActivity with the returned houseInfo
        // under REQUEST_PUBLISH_HOUSE. A RESULT_OK under that code opens the new article and
        // switches to the feed.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            // 房号
            EditHouseInfoActivity.LaunchActivityForResult(this, (HouseInfo) data.getParcelableExtra("houseInfo"), REQUEST_PUBLISH_HOUSE);
        } else if (requestCode == REQUEST_PUBLISH_HOUSE && resultCode == RESULT_OK) {
            // 文章详情
            ArticleDetailsActivity.LaunchActivity(this, data.getStringExtra(PARAMS_ARTICLE_ID));

            setCurrentType(HomepageTab.tab_feed);
            // Because setCurrentType's commit is asynchronous, the feed is refreshed 1000 ms after
            // the switch, and only if the fragment still exists.
            llFeed.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (feedFragment != null) {
                        feedFragment.postRefresh();
                    }
                }
            }, 1000);
        }

    }

    //发布动画######################################################################################
    public void propertyValuesHolder(View target, int model) {
        // Opening moves the button up from 600 px below to 0, spins it 0 to 360 degrees and scales
        // it from 0 to 1; closing runs from 0 to 600 px, -360 to 0 degrees and scale 1 to 0.
        PropertyValuesHolder translationyHolder = PropertyValuesHolder.ofFloat("translationY",
                ((model == MODE_OPEN_EDIT) ? 600 : 0), ((model == MODE_OPEN_EDIT) ? 0 : 600));
        PropertyValuesHolder rotationHolder = PropertyValuesHolder.ofFloat("rotation",
                ((model == MODE_OPEN_EDIT) ? 0 : -360), ((model == MODE_OPEN_EDIT) ? 360 : 0));
        PropertyValuesHolder scalexHolder = PropertyValuesHolder.ofFloat("scaleX",
                ((model == MODE_OPEN_EDIT) ? 0 : 1), ((model == MODE_OPEN_EDIT) ? 1 : 0));
        PropertyValuesHolder scaleyHolder = PropertyValuesHolder.ofFloat("scaleY",
                ((model == MODE_OPEN_EDIT) ? 0 : 1), ((model == MODE_OPEN_EDIT) ? 1 : 0));

        ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(target, translationyHolder, rotationHolder,
                scalexHolder, scaleyHolder);
        // On close the labels are hidden as soon as the animation starts; on open they appear only
        // at the end, once the buttons are in place.
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                if (model == MODE_CLOSE_EDIT) {
                    tvPublishHouse.setVisibility(View.INVISIBLE);
                    tvPublishPhoto.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // editAnimation sets isAnimating, and the end of either button animation clears it
                // again. All animations share one duration, so they finish together.
                isAnimating = false;
                if (model == MODE_CLOSE_EDIT) {
                    llContainer.setVisibility(View.GONE);
                } else {
                    tvPublishHouse.setVisibility(View.VISIBLE);
                    tvPublishPhoto.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        anim.setDuration(EDIT_ANIMATION_DURATION).start();
    }

    /**
     * One 300 ms duration is shared by the AnimatorSet and both button animators, so the container
     * fade, the icon rotation and the buttons end at the same time.
     */
    private static final int EDIT_ANIMATION_DURATION = 300;
    private final int MODE_OPEN_EDIT = 0x00;
    private final int MODE_CLOSE_EDIT = 0x01;
    /**
     * Records whether the publish menu is open; onKeyDown reads it, and each caller sets it before
     * starting the animation.
     */
    private boolean openEdit;

    /**
     * Opening rotates both publish icons from 0 to 135 degrees and fades the container in from 0
     * to 1. Closing runs those values in reverse.
     */
    private void editAnimation(int mode) {
        ObjectAnimator rotationAnim = ObjectAnimator.ofFloat(ivPublish, "rotation",
                mode == MODE_CLOSE_EDIT ? 135 : 0, mode == MODE_CLOSE_EDIT ? 0 : 135);
        ObjectAnimator rotationAnimCover = ObjectAnimator.ofFloat(ivPublishCover, "rotation",
                mode == MODE_CLOSE_EDIT ? 135 : 0, mode == MODE_CLOSE_EDIT ? 0 : 135);
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(llContainer, "alpha",
                mode == MODE_CLOSE_EDIT ? 1 : 0, mode == MODE_CLOSE_EDIT ? 0 : 1);
        AnimatorSet animSet = new AnimatorSet();
        animSet.setDuration(EDIT_ANIMATION_DURATION);
        animSet.playTogether(rotationAnim, alphaAnim, rotationAnimCover);
        animSet.start();
        isAnimating = true;
        // The container has to be visible before it fades in. On close it stays visible until the
        // end callback hides it, so the fade-out can be seen.
        if (mode == MODE_OPEN_EDIT) {
            llContainer.setVisibility(View.VISIBLE);
        }
        // Any mode other than MODE_OPEN_EDIT is passed on as a close.
        propertyValuesHolder(ibPublishPhoto, mode == MODE_OPEN_EDIT ? MODE_OPEN_EDIT : MODE_CLOSE_EDIT);
        propertyValuesHolder(ibPublishHouse, mode == MODE_OPEN_EDIT ? MODE_OPEN_EDIT : MODE_CLOSE_EDIT);
    }
}
