package com.lorroro.m.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorroro.init.InitFacade;
import com.lorroro.m.net.retrofit.RetrofitManager;
import com.lorroro.m.sqLite.DatabaseManager;
import com.lorroro.m.ui.viewModel.GlobalErrorHandler;
import com.lorroro.m.widget.imageView.HhzImageLoader;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.lorroro.account.api.HHZAccountKitKt;
import com.lorroro.account.core.cache.AccountCacheManager;
import com.lorroro.lib.datastore.HHZDataStoreCore;
import com.lorroro.m.BuildConfig;
import com.lorroro.m.cache.CurrentUserCache;
import com.lorroro.m.entity.FeedSubTagList;
import com.lorroro.m.entity.HZUserInfo;
import com.lorroro.m.entity.InjoyActivity;
import com.lorroro.m.entity.RowsInfo;
import com.lorroro.m.ui.bean.SettledData;
import com.lorroro.mobile.utils.AppConstants;
import com.tencent.tauth.Tencent;
import com.tencent.tinker.entry.ApplicationLifeCycle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * The app's application object. JApplicationLike (a TinkerApplication) creates it by name and hands
 * it the Application, which it wraps: it is the Context, the ViewModelStoreOwner and the holder of
 * the process-wide state that the screens share (user, tokens, display size, list caches), and it
 * tracks the activities.
 */
public class JApplication extends ContextWrapper implements ApplicationLifeCycle, ViewModelStoreOwner {

    // SharedPrefenceUtil keys of the one-time guides
    public static final String SHOWCOLLECTFIRST = "show_collect_first";
    public static final String SHOWCOLLECTSUCCESS = "show_collect_success";
    public static final String SHOWIDEABOOKGUIDE = "show_ideabook_guide";
    public static final String SHOWOLDPHOTOGUIDE = "show_old_photo_guide";
    public static final String SHOWQUESTIONGUIDE = "show_question_guide";

    public static JApplication instance;

    // The signed-in user as the older screens read it; "" / null when nobody is signed in
    // (userDataInfo is set by the older sign-in screens).
    public static String hhz_token;
    public static String uid = "";
    public static HZUserInfo userDataInfo;

    public static int displayWidth;
    public static int displayHeight;
    public static int stateBarHeight;

    // QQ sign-in and share; made once the user has accepted the privacy policy (initTencent).
    public static Tencent mTencent;
    public static boolean isLoginActivity;
    public static List<FeedSubTagList.FeedSubTag> mTags = new ArrayList<>();
    public static List<String> subTags = new ArrayList<>();
    public static List<InjoyActivity> mActivitys = new ArrayList<>();

    public String app_version = BuildConfig.VERSION_NAME;
    // The user-agent tag after "hhz": the version, then "-did" and the server's device id once known.
    public String deviceId = app_version;
    public String userAgentTag = app_version;

    // Push tokens: Huawei (also hw_token in older code), OPPO, vivo, Xiaomi, Honor.
    public String hw_token;
    public String channelCode;
    public String deviceCodeA;
    public String deviceCodeB;
    public String deviceCodeC;
    public String deviceCodeD;

    // Server time as stored at the last sync and the elapsedRealtime of that moment.
    public long firstTimeStamp;
    public long lastTimeStamp;
    public long THE_TIME_SERVER;
    public long THE_TIME_NATIVE;
    public long serverTimeBase;
    public long elapsedRealtimeBase;

    public String sessionId;
    public String sourceChannel;
    public int pageRecordCount;

    // 1 until the first search-tag request of this start carries it (is_open_app).
    public int versionFlag = 1;
    public boolean pendingSwitchIn;
    public boolean dialogDismissed;
    public boolean useX5Kernel;
    public boolean debugEnabled = BuildConfig.DEBUG;
    public boolean requestParamsEncrypt = true;

    private final Application application;
    private ViewModelStore viewModelStore;
    private RequestQueue requestQueue;
    private CurrentUserCache currentUserCache;
    private SettledData settledData;

    private boolean needRefreshUserInfo;
    private boolean needRefreshMyPhoto;
    private boolean needRerreshMyCollect;
    private boolean needRefreshIdeaBookList;

    private List<RowsInfo> photoList;
    private final List<RowsInfo> recommendPhotoList = new ArrayList<>();
    private final Map<String, Integer> recommendStart = new HashMap<>();
    private final Map<String, Integer> recommendCount = new HashMap<>();
    private final ArrayList<String> recommendSearch = new ArrayList<>();
    private final Map<String, Integer> photoLikedStatus = new HashMap<>();
    // uid -> UserOperationViewModel.FollowFrom of the last follow change made in this run
    private final Map<String, Enum<?>> followUserIds = new HashMap<>();

    // Activities alive, oldest first.
    private final LinkedList<Activity> activities = new LinkedList<>();
    private Activity resumedActivity;
    private Activity currentActivity;
    private int startedActivities;
    private boolean configChanging;

    public JApplication(Application application) {
        super(application);
        this.application = application;
        instance = this;
    }

    public static JApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        HHZDataStoreCore.INSTANCE.setContext(application);
        app.context.AppContextHolderKt.setAppContext(application);
        AccountCacheManager.INSTANCE.initialize();
        // the Retrofit services' hosts (AppConstants), converter and interceptors, before any screen asks for one
        RetrofitManager.initRetrofit();
        // Fresco, which every HhzImageView needs before it inflates
        HhzImageLoader.initImageLoader(application);
        // the drafts database (greenDAO), which the drafts list and the note publisher read through DatabaseManager.getInstance()
        DatabaseManager.initInstance(application);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        displayWidth = dm.widthPixels;
        displayHeight = dm.heightPixels;
        int statusBarId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (statusBarId > 0) {
            stateBarHeight = getResources().getDimensionPixelSize(statusBarId);
        }
        uid = HHZAccountKitKt.currentUserUid();
        hhz_token = HHZAccountKitKt.isLoggedIn() ? HHZAccountKitKt.currentUserToken() : null;
        application.registerActivityLifecycleCallbacks(new ActivityTracker());
        // the routes that every screen opens (/HOME/HomepageActivity, ...); DialogApp inits it only when it is the application
        ARouter.init(application);
        if (isMainProcess()) {
            ModuleLoader.initModules(application);
            // the dialog module's link, user id, dismiss and interval callbacks (its dialogs' buttons open links through them)
            DialogExtKtKt.initDialog();
            // the one observer of the view models' errors (toastEvent): the server's text as a toast or dialog
            GlobalErrorHandler.INSTANCE.observeErrors();
            // the start-up tasks; SplashActivity waits for them before it goes on
            InitFacade.INSTANCE.start();
            // the SDKs (statistics, push, X5) of a user who accepted the privacy policy earlier, for a start that opens
            // another screen than the splash; without an activity the device ids wait for the next call that has one
            AppInitHelper.INSTANCE.handlePrivacy(null);
        } else {
            ModuleLoader.attachModules(application);
        }
    }

    private boolean isMainProcess() {
        String processName = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        } else {
            android.app.ActivityManager manager = (android.app.ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            for (android.app.ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
                if (process.pid == Process.myPid()) {
                    processName = process.processName;
                }
            }
        }
        return processName == null || processName.equals(getPackageName());
    }

    public void initTencent() {
        if (mTencent == null) {
            mTencent = Tencent.createInstance(AppConstants.QQ_APP_ID, getAppContext());
        }
    }

    public Application getApplication() {
        return application;
    }

    public Context getAppContext() {
        return application.getApplicationContext();
    }

    public Context getContext() {
        return application.getApplicationContext();
    }

    /**
     * The resumed activity where there is one, so that a screen can be started on top of it; else
     * the application context.
     */
    public Context getCurrentContext() {
        return resumedActivity != null ? resumedActivity : getAppContext();
    }

    public void registerActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks callback) {
        application.registerActivityLifecycleCallbacks(callback);
    }

    public void unregisterActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks callback) {
        application.unregisterActivityLifecycleCallbacks(callback);
    }

    @NonNull
    @Override
    public ViewModelStore getViewModelStore() {
        if (viewModelStore == null) {
            viewModelStore = new ViewModelStore();
        }
        return viewModelStore;
    }

    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getAppContext());
        }
        return requestQueue;
    }

    public CurrentUserCache getCurrentUserCache() {
        if (currentUserCache == null) {
            currentUserCache = new CurrentUserCache();
        }
        return currentUserCache;
    }

    public int getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    public int getScreenHeight() {
        return getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Appends the server's device id to the user-agent tag, once.
     */
    public void addDid(String did) {
        if (!deviceId.contains("-did")) {
            updateDeviceId(did);
        }
    }

    /**
     * Puts the server's device id into the user-agent tag, in place of one added before.
     */
    public void updateDeviceId(String did) {
        int at = deviceId.indexOf("-did");
        deviceId = (at >= 0 ? deviceId.substring(0, at) : deviceId) + "-did" + did;
        userAgentTag = deviceId;
    }

    /**
     * Activity in the resumed state, null while none is (between screens, in the background).
     */
    public Activity getResumedActivity() {
        return resumedActivity;
    }

    /**
     * Activity resumed last, kept while it is alive, also in the background.
     */
    public Activity getCurrentActivity() {
        return currentActivity;
    }

    /**
     * Newest activity alive.
     */
    public Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.getLast();
    }

    /**
     * Oldest activity alive, the bottom of the task.
     */
    public Activity getRootActivity() {
        return activities.isEmpty() ? null : activities.getFirst();
    }

    public SettledData getSettledData() {
        return settledData;
    }

    public void setSettledData(SettledData settledData) {
        this.settledData = settledData;
    }

    public List<RowsInfo> getPhotoList() {
        return photoList;
    }

    public void setPhotoList(List<RowsInfo> photoList) {
        this.photoList = photoList;
    }

    public List<RowsInfo> getRecommendPhotoList() {
        return recommendPhotoList;
    }

    public Map<String, Integer> getRecommendStart() {
        return recommendStart;
    }

    public Map<String, Integer> getRecommendCount() {
        return recommendCount;
    }

    public ArrayList<String> getRecommendSearch() {
        return recommendSearch;
    }

    public Map<String, Integer> getPhotoLikedStatus() {
        return photoLikedStatus;
    }

    public Map<String, Enum<?>> getFollowUserIds() {
        return followUserIds;
    }

    public void addFollowUserId(String uid, Enum<?> followFrom) {
        followUserIds.put(uid, followFrom);
    }

    public boolean isNeedRefreshUserInfo() {
        return needRefreshUserInfo;
    }

    public void setNeedRefreshUserInfo(boolean needRefreshUserInfo) {
        this.needRefreshUserInfo = needRefreshUserInfo;
    }

    public boolean isNeedRefreshMyPhoto() {
        return needRefreshMyPhoto;
    }

    public void setNeedRefreshMyPhoto(boolean needRefreshMyPhoto) {
        this.needRefreshMyPhoto = needRefreshMyPhoto;
    }

    public boolean isNeedRerreshMyCollect() {
        return needRerreshMyCollect;
    }

    public void setNeedRerreshMyCollect(boolean needRerreshMyCollect) {
        this.needRerreshMyCollect = needRerreshMyCollect;
    }

    public boolean isNeedRefreshIdeaBookList() {
        return needRefreshIdeaBookList;
    }

    public void setNeedRefreshIdeaBookList(boolean needRefreshIdeaBookList) {
        this.needRefreshIdeaBookList = needRefreshIdeaBookList;
    }

    private class ActivityTracker implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
            activities.add(activity);
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
            // the app comes to the foreground: a new analytics session, whose id the reports carry
            if (startedActivities++ == 0 && !configChanging) {
                analysis.PageVisitTracker.startSession();
                // and the id that the page records and the taps' reports carry (JApplication.sessionId)
                com.lorroro.m.analysis.ScanPageAnalysisUtil.resetSessionId();
            }
            configChanging = false;
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
            resumedActivity = activity;
            currentActivity = activity;
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
            if (resumedActivity == activity) {
                resumedActivity = null;
            }
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
            // The app went to the background: the next screen resumed is a switch back in.
            configChanging = activity.isChangingConfigurations();
            if (--startedActivities == 0 && !configChanging) {
                pendingSwitchIn = true;
            }
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
            activities.remove(activity);
            if (currentActivity == activity) {
                currentActivity = null;
            }
        }
    }
}
