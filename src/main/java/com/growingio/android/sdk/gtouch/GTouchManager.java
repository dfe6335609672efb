/*
 * Runs the in-app popup feature as a single shared instance. startWithConfig keeps the application
 * context and applies a copy of the caller's config. It then sets up logging, optional exception
 * monitoring, the web cache and local data, and either fetches the touch event config or waits for
 * connectivity. A successful fetch feeds the TackEventPipeline, saves id mappings, prefetches
 * popup content and schedules a 30-minute refresh on a main-looper handler. A failed fetch is
 * retried after 10 s, then after 60 s. App-open (from activity start counts) and custom events
 * from the event bus reach the pipeline only while the popup is enabled, the network is up and no
 * error flag is set. A preview URL switches to preview mode, which stops normal loads and swaps in
 * a PreviewTackEventPipeline.
 */
package com.growingio.android.sdk.gtouch;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.growingio.android.sdk.base.event.ValidUrlEvent;
import com.growingio.android.sdk.collection.CoreInitialize;
import com.growingio.android.sdk.collection.CustomEvent;
import com.growingio.android.sdk.collection.OnConfigChangeListener;
import com.growingio.android.sdk.common.http.DataCallback;
import com.growingio.android.sdk.common.http.HttpRequestTask;
import com.growingio.android.sdk.common.http.NetworkReachability;
import com.growingio.android.sdk.common.log.DebugLogger;
import com.growingio.android.sdk.common.log.Logger;
import com.growingio.android.sdk.gpush.core.GrowingPush;
import com.growingio.android.sdk.gpush.core.config.GPushConfig;
import com.growingio.android.sdk.gtouch.config.DefaultTouchConfig;
import com.growingio.android.sdk.gtouch.config.GTouchConfig;
import com.growingio.android.sdk.gtouch.data.DataHelper;
import com.growingio.android.sdk.gtouch.data.entity.IdMappings;
import com.growingio.android.sdk.gtouch.data.entity.PopupWindowEvent;
import com.growingio.android.sdk.gtouch.data.entity.TouchEventConfig;
import com.growingio.android.sdk.gtouch.event.PreviewTackEventPipeline;
import com.growingio.android.sdk.gtouch.event.TackEventPipeline;
import com.growingio.android.sdk.gtouch.event.TrackEvent;
import com.growingio.android.sdk.gtouch.http.HttpClient;
import com.growingio.android.sdk.gtouch.utils.TimeUtil;
import com.growingio.android.sdk.gtouch.widget.webview.CacheWebViewClient;
import com.growingio.android.sdk.models.VPAEvent;
import com.growingio.android.sdk.monitor.Monitor;
import com.growingio.android.sdk.monitor.event.Sdk;
import com.growingio.android.sdk.monitor.event.User;
import com.growingio.eventcenter.bus.EventBus;
import com.growingio.eventcenter.bus.SubscriberMethod;
import com.growingio.eventcenter.bus.ThreadMode;
import com.growingio.eventcenter.bus.meta.Subscriber;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * Receives bus events through get$SubscriberMethods and do$Action rather than annotations; most
 * members need startWithConfig to have set mContext and mUiHandler first.
 */
public class GTouchManager implements Subscriber {

    private static final String TAG = "GTouchManager";

    private Context mContext;

    private static final int LOAD_TOUCH_EVENT_CONFIG = 0x01;
    private static final int UPDATE_TOUCH_EVENT_CONFIG = 0x02;
    /**
     * 30 × 60 × 1000 = 1,800,000 ms between scheduled config refreshes.
     */
    private static final long UPDATE_CYCLE_TIME = 30 * 60 * 1000L;

    /**
     * Passed to Monitor.init only when exception upload is enabled in the config.
     */
    private static final String MONITOR_DSN = "https://YOUR_SENTRY_KEY@sentry.io/YOUR_PROJECT_ID";

    /**
     * Set before the null-context check, so a call with a null context still blocks every later
     * start.
     */
    private boolean mIsStared = false;
    /**
     * Set when retries run out and cleared by the next successful load; while true, track drops
     * every event.
     */
    private boolean mIsServerError = false;
    private boolean mIsInitError = false;
    /**
     * Once set, this code never clears it; config loads return early and late normal results are
     * ignored.
     */
    private boolean mIsPreviewMode = false;
    /**
     * Holds the caller's config copied at start, or the default; the enable and push setters below
     * change this instance.
     */
    private volatile GTouchConfig mTouchConfig = new DefaultTouchConfig();

    /**
     * Swapped for a preview pipeline in preview mode, so read the field each time instead of
     * keeping a reference.
     */
    private TackEventPipeline mTackEventPipeline;

    private Handler mUiHandler;
    /**
     * Retries since the last scheduled refresh; only the UPDATE message resets it, so each refresh
     * cycle gets its own two retries.
     */
    private int mRetryLoadTouchEventConfigCount = 0;

    /**
     * The latest normal config request, kept so it can be cancelled before a reload or when
     * preview starts.
     */
    private HttpRequestTask mRequestTouchEventConfigTask = null;

    private GTouchManager() {
        // Registering here means the instance gets bus events as soon as the holder class is
        // initialized, even before startWithConfig.
        EventBus.getDefault().register(this);
        mTackEventPipeline = new TackEventPipeline();
    }

    /**
     * Holder idiom: the instance is built lazily on first getInstance, and class initialization
     * makes that thread-safe.
     */
    private static class SingleInstance {
        private static final GTouchManager INSTANCE = new GTouchManager();
    }

    public static GTouchManager getInstance() {
        return SingleInstance.INSTANCE;
    }

    /**
     * Tags monitor reports with the device id and the app user id from the core config, and names
     * this SDK with its version.
     */
    private void initMonitor(final Context context) {
        Monitor.init(MONITOR_DSN, context);
        Monitor.getContext().setUser(new User(
                CoreInitialize.deviceUUIDFactory().getDeviceId(),
                CoreInitialize.config().getAppUserId()));
        Monitor.getContext().addIntegrationSdk(
                new Sdk("Growing Touch", GTouchSdk.getVersionName()));
    }

    private void listenActivityLifecycle(Context context) {
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(
                new Application.ActivityLifecycleCallbacks() {
                    // Number of activities started but not yet stopped; a start seen at 0 means
                    // the app came to the foreground. Example: A starts (0→1, appOpen), B starts
                    // (1→2), A stops (2→1), no event; once both stop, the next start fires appOpen
                    // again.
                    private int activityStartCount = 0;

                    @Override
                    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    }

                    @Override
                    public void onActivityStarted(Activity activity) {
                        if (activityStartCount == 0) {
                            // App comes to the foreground
                            onAppOpen();
                        }

                        activityStartCount++;
                    }

                    @Override
                    public void onActivityResumed(Activity activity) {
                    }

                    @Override
                    public void onActivityPaused(Activity activity) {
                    }

                    @Override
                    public void onActivityStopped(Activity activity) {
                        activityStartCount--;
                    }

                    @Override
                    public void onActivitySaveInstanceState(Activity activity,
                            Bundle outState) {
                    }

                    @Override
                    public void onActivityDestroyed(Activity activity) {
                    }
                });
    }

    /**
     * Registered only when startWithConfig finds no network; on a connectivity change it reloads
     * the config only while the pipeline reports not ready.
     */
    private class NetworkChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.d(TAG, "onReceive: " + intent.getAction());
            if (NetworkReachability.isNetworkConnected(mContext)) {
                if (!mTackEventPipeline.isReady()) {
                    loadTouchEventConfig();
                }
            }
        }
    }

    private void listenNetworkState() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        NetworkChangeReceiver mNetworkChangeReceiver = new NetworkChangeReceiver();
        mContext.registerReceiver(mNetworkChangeReceiver, intentFilter);
    }

    /**
     * Reloads the config after a user id change only when DataHelper reports the user as new.
     */
    private void listenUserIdChanged() {
        CoreInitialize.config().setConfigChangeListener(new OnConfigChangeListener() {

            @Override
            public void onUserIdChanged(String s) {
                Logger.d(TAG, "Changed user is " + s);
                if (DataHelper.isNewUser()) {
                    loadTouchEventConfig();
                }
            }
        });
    }

    /**
     * Bound to the main looper, so delayed retries and refreshes call loadTouchEventConfig on the
     * UI thread.
     */
    private class UiWorkHandler extends Handler {

        private UiWorkHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPDATE_TOUCH_EVENT_CONFIG: {
                    // Drops any other queued refresh so only one is pending, and resets the retry
                    // count for the new cycle.
                    this.removeMessages(UPDATE_TOUCH_EVENT_CONFIG);
                    mRetryLoadTouchEventConfigCount = 0;
                    loadTouchEventConfig();
                    break;
                }
                case LOAD_TOUCH_EVENT_CONFIG: {
                    // Retry path: the count is kept so the retry limit still applies.
                    this.removeMessages(LOAD_TOUCH_EVENT_CONFIG);
                    loadTouchEventConfig();
                    break;
                }
                default: {
                    break;
                }
            }
        }
    }

    /**
     * Package-private entry point; the steps run in order because later ones use mContext, the
     * copied config and mUiHandler.
     */
    void startWithConfig(Context context, GTouchConfig hybridConfig) {
        if (mIsStared) {
            Logger.e(TAG, "GrowingTouch is already running, please don't start again");
            return;
        }
        // init sdk

        Logger.e(TAG, "Thank you very much for using GrowingIO Touch. SDK version "
                + GTouchSdk.getVersionName());

        mIsStared = true;

        if (context == null) {
            return;
        }

        mContext = context.getApplicationContext();
        listenActivityLifecycle(mContext);

        if (hybridConfig != null) {
            // Cloned so the caller's object and later setters here do not affect each other.
            mTouchConfig = hybridConfig.clone();
        }

        if (mTouchConfig.isDebugEnable()) {
            Logger.setLogger(new DebugLogger());
        }

        if (mTouchConfig.isUploadExceptionEnable()) {
            initMonitor(mContext);
        }

        // Web content for popups is cached under "<cacheDir>/gtouch".
        CacheWebViewClient.setCache(mContext.getCacheDir().getAbsolutePath() + "/gtouch");

        DataHelper.init(mContext);

        // Must exist before loadTouchEventConfig, because its callbacks schedule retries and
        // refreshes on it.
        mUiHandler = new UiWorkHandler();

        // Either loads now or waits for the network receiver to trigger the first load.
        if (NetworkReachability.isNetworkConnected(mContext)) {
            loadTouchEventConfig();
        } else {
            listenNetworkState();
        }

        listenUserIdChanged();

        if (mTouchConfig.isPushEnable()) {
            registerPush(mContext);
        }
    }

    private void registerPush(Context context) {
        final GPushConfig gPushConfig = new GPushConfig()
                .setMessageHost(mTouchConfig.getMessageHost())
                .setTrackHost(mTouchConfig.getTrackHost());
        GrowingPush.registerPush(context, gPushConfig);
    }

    /**
     * Schedules the next attempt from the failure count. First failure: 10 s delay, count becomes
     * 1. Second failure: 60 s delay, count becomes 2. Third failure: marks a server error, clears
     * queued events, and schedules nothing further from here.
     */
    private void retryLoadTouchEventConfig() {

        if (mRetryLoadTouchEventConfigCount >= 2) {
            Logger.e(TAG, "GTouch Server is ERROR!");
            mIsServerError = true;
            mTackEventPipeline.clearAllTrackEvents();
            return;
        }

        if (mRetryLoadTouchEventConfigCount == 0) {
            mUiHandler.sendEmptyMessageDelayed(LOAD_TOUCH_EVENT_CONFIG, 10 * 1000L);
        } else if (mRetryLoadTouchEventConfigCount == 1) {
            mUiHandler.sendEmptyMessageDelayed(LOAD_TOUCH_EVENT_CONFIG, 60 * 1000L);
        }

        mRetryLoadTouchEventConfigCount++;
    }

    /**
     * Collects the non-empty content strings of all popups into a set, so duplicates are
     * prefetched once, and hands them to the web cache.
     */
    private void loadCache(TouchEventConfig config) {
        List<PopupWindowEvent> popupWindowEventList = config.getPopupWindows();
        if (popupWindowEventList == null || popupWindowEventList.isEmpty()) {
            return;
        }

        Set<String> urlSet = new HashSet<>();
        for (PopupWindowEvent popupWindowEvent : popupWindowEventList) {
            String content = popupWindowEvent.getContent();
            if (!TextUtils.isEmpty(content)) {
                urlSet.add(content);
            }
        }
        CacheWebViewClient.loadWebViewCache(urlSet);
    }

    private void saveIdMappings(IdMappings idMappings) {

        if (idMappings == null) {
            return;
        }

        DataHelper.saveIdMappings(idMappings);
    }

    /**
     * Takes the first "X-Date" header value as a long for server time; a missing header leaves the
     * time unchanged, and a parse failure is logged the same way.
     */
    private void saveServerTime(Map<String, List<String>> responseHeaders) {
        if (responseHeaders == null) {
            return;
        }
        List<String> dateValueList = responseHeaders.get("X-Date");
        if (dateValueList != null
                && !dateValueList.isEmpty()) {
            try {
                TimeUtil.setServerCurrentTime(Long.parseLong(dateValueList.get(0)));
            } catch (Exception e) {
                Logger.e(TAG, e);
            }
        }
    }

    /**
     * Does nothing in preview mode; otherwise replaces any in-flight request, so at most one
     * normal load runs at a time.
     */
    private void loadTouchEventConfig() {

        if (mIsPreviewMode) {
            return;
        }

        Logger.d(TAG, "Loading touch event config...");
        // Cancel the pending request before loading again
        if (mRequestTouchEventConfigTask != null) {
            mRequestTouchEventConfigTask.cancel();
        }

        mRequestTouchEventConfigTask = HttpClient
                .getTouchEventConfig(new DataCallback<TouchEventConfig>() {
                    @Override
                    public void onFailed(int errorCode) {
                        Logger.e(TAG,
                                "Touch event loadTouchEventConfig: onFailed, errorCode is "
                                        + errorCode);
                        // A failed request counts toward the same retry limit as a null result.
                        retryLoadTouchEventConfig();
                    }

                    @Override
                    public void onSuccess(TouchEventConfig result,
                            Map<String, List<String>> responseHeaders) {

                        // Preview mode may have started while this request was in flight; its
                        // result must not overwrite the preview pipeline.
                        if (mIsPreviewMode) {
                            return;
                        }

                        if (result == null) {
                            Logger.e(TAG, "Touch event loadTouchEventConfig: result is NULL");
                            retryLoadTouchEventConfig();
                            return;
                        }

                        Logger.d(TAG,
                                "Loading touch event config success result is " + result
                                        .toString());

                        // A good response clears the error flag, so track resumes passing events
                        // on.
                        mIsServerError = false;

                        saveServerTime(responseHeaders);
                        // update trackEventPipeline config and start
                        mTackEventPipeline.updateTouchEventConfig(result);
                        if (mTouchConfig.isEventPopupEnable()) {
                            if (!mTackEventPipeline.isStarted()) {
                                mTackEventPipeline.start();
                            }
                        }
                        // save data
                        saveIdMappings(result.getIdMappings());
                        // load cache
                        loadCache(result);
                        // refresh the config every 30 minutes
                        mUiHandler.sendEmptyMessageDelayed(UPDATE_TOUCH_EVENT_CONFIG,
                                UPDATE_CYCLE_TIME);
                    }
                });
    }

    /**
     * Reads a field by reflection from the object's own class only, since getDeclaredField skips
     * superclasses; any failure, including an absent field, returns null.
     */
    private Object getFieldValueByFieldName(String fieldName, Object object) {
        try {
            Field field = object.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.get(object);
        } catch (Exception e) {
            return null;
        }
    }

    private void onAppOpen() {
        // Generate app open event
        Logger.d(TAG, "APP is opened");
        trackSystemEvent("appOpen");
    }

    /**
     * Builds a "system" event with no variables, due at now plus the popup show timeout. Example:
     * measuring time 1000 and timeout 5000 give showTime 6000.
     */
    private void trackSystemEvent(String eventAction) {

        Logger.d(TAG, "Track system event: " + eventAction);

        if (TextUtils.isEmpty(eventAction)) {
            return;
        }

        final long measuringTime = TimeUtil.getMeasuringTime();
        final long showTime = measuringTime + mTouchConfig.getEventPopupShowTimeout();
        TrackEvent trackEvent = new TrackEvent(eventAction
                , "system", null, showTime);

        track(trackEvent);
    }

    /**
     * Same timing as system events, but typed "custom" and carrying the event's variables.
     */
    private void trackCustomEvent(final String eventAction, JSONObject variable) {
        Logger.d(TAG, "Track custom event: " + eventAction);
        if (TextUtils.isEmpty(eventAction)) {
            return;
        }

        final long measuringTime = TimeUtil.getMeasuringTime();
        final long showTime = measuringTime + mTouchConfig.getEventPopupShowTimeout();
        TrackEvent trackEvent = new TrackEvent(eventAction
                , "custom", variable, showTime);

        track(trackEvent);
    }

    /**
     * Three gates: the popup must be enabled, the network connected, and neither the server nor
     * the init error flag set; otherwise the event is silently dropped.
     */
    private void track(TrackEvent trackEvent) {

        if (!mTouchConfig.isEventPopupEnable()) {
            return;
        }

        if (!NetworkReachability.isNetworkConnected(mContext)) {
            return;
        }

        if (!mIsServerError && !mIsInitError) {
            mTackEventPipeline.trackEvent(trackEvent);
        }
    }

    /**
     * Accepts only a URI whose scheme starts with "growing.", whose gtouchType parameter equals
     * "preview" and whose messageId is non-empty; anything else is logged and ignored.
     */
    private void onValidSchemaUrlIntent(final ValidUrlEvent url) {

        if (url == null) {
            Logger.d(TAG, "Not found growing touch url scheme");
            return;
        }

        final Uri uri = url.data;
        if (uri == null || uri.getScheme() == null || !uri.getScheme().startsWith("growing.")) {
            Logger.d(TAG, "Not found growing touch url scheme");
            return;
        }

        final String gTouchType = uri.getQueryParameter("gtouchType");
        if (!"preview".equals(gTouchType)) {
            Logger.d(TAG, "Not found growing touch url scheme");
            return;
        }

        final String messageId = uri.getQueryParameter("messageId");
        if (TextUtils.isEmpty(messageId)) {
            Logger.e(TAG, "Not found growing touch messageId param");
            return;
        }

        startPreviewMode(messageId);
    }

    /**
     * Sets the preview flag first, so normal load callbacks already in flight are ignored. If the
     * preview fetch fails or has no popups, the pipeline keeps a null config and preview mode
     * stays on.
     */
    private void startPreviewMode(final String messageId) {
        Logger.e(TAG, "Start preview mode, message is " + messageId);
        mIsPreviewMode = true;
        // 1. Cancel load config
        if (mRequestTouchEventConfigTask != null) {
            mRequestTouchEventConfigTask.cancel();
        }

        // 2. Destroy default trackEventPipeline config
        mTackEventPipeline.updateTouchEventConfig(null);
        // 3. Clear preview cache
        DataHelper.clearPreviewCache();
        // 4. Load Preview data
        HttpClient.getPreviewTouchEventConfig(messageId,
                new DataCallback<TouchEventConfig>() {
                    @Override
                    public void onFailed(int errorCode) {
                        Logger.e(TAG,
                                "Preview mode touch event config onFailed, errorCode is "
                                        + errorCode);

                    }

                    @Override
                    public void onSuccess(TouchEventConfig result,
                            Map<String, List<String>> responseHeaders) {
                        if (result == null) {
                            Logger.e(TAG, "Preview mode touch event config is NULL");
                        } else {
                            Logger.d(TAG,
                                    "Preview mode touch event config is " + result.toString());
                            List<PopupWindowEvent> popupWindowEventList = result
                                    .getPopupWindows();
                            if (popupWindowEventList == null || popupWindowEventList.isEmpty()) {
                                Logger.e(TAG,
                                        "Preview mode touch event config PopupWindows is NULL");
                            } else {
                                // Set mode
                                DataHelper.setPreviewMode();

                                // Only the first popup is used; its rule's action and type define
                                // the event that triggers it.
                                final PopupWindowEvent popupWindowEvent = popupWindowEventList.get(0);
                                TrackEvent trackEvent = new TrackEvent(
                                        popupWindowEvent.getRule().getAction(),
                                        popupWindowEvent.getRule().getType(),
                                        null,
                                        TimeUtil.getMeasuringTime() + mTouchConfig
                                                .getEventPopupShowTimeout());

                                // Must be asked of the old pipeline before it is stopped and
                                // replaced, to learn whether that event was already tracked.
                                boolean isAppOpenEvent = mTackEventPipeline
                                        .hasTrackEvent(trackEvent);

                                // Replace the pipeline with a preview pipeline
                                mTackEventPipeline.stop();
                                // The old pipeline is stopped first; the new one gets the preview
                                // config and starts only if popups are enabled.
                                mTackEventPipeline = new PreviewTackEventPipeline();
                                mTackEventPipeline.updateTouchEventConfig(result);
                                if (mTouchConfig.isEventPopupEnable()) {
                                    if (!mTackEventPipeline.isStarted()) {
                                        mTackEventPipeline.start();
                                    }
                                }
                                // Replay the event already tracked by the old pipeline
                                if (isAppOpenEvent) {
                                    mTackEventPipeline.trackEvent(trackEvent);
                                }
                                // Force trigger when not trigger but conditions are met
                                if ("system".equals(trackEvent.getType())
                                        && "appOpen".equals(trackEvent.getAction())
                                        && !isAppOpenEvent) {
                                    trackSystemEvent("appOpen");
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Handles only CustomEvent instances with a non-empty name; the variables come from their
     * "variable" field by reflection and may be null.
     */
    private void onGTouchEvent(VPAEvent vpaEvent) {

        if (vpaEvent == null) {
            return;
        }

        if (vpaEvent instanceof CustomEvent) {
            CustomEvent customEvent = (CustomEvent) vpaEvent;
            String eventAction = customEvent.getName();
            if (TextUtils.isEmpty(eventAction)) {
                return;
            }

            JSONObject variable = (JSONObject) getFieldValueByFieldName("variable", customEvent);
            trackCustomEvent(eventAction, variable);
        }
    }

    /**
     * If the popup is already enabled, returns without generating appOpen.
     */
    void enableEventPopupAndGenerateAppOpenEvent() {

        // only when event popup is currently disabled
        if (mTouchConfig.isEventPopupEnable()) {
            return;
        }

        enableEventPopup();
        onAppOpen();
    }

    /**
     * Starts the pipeline only once it is ready; otherwise the next successful load starts it, now
     * that the flag is on.
     */
    void enableEventPopup() {

        if (mTouchConfig.isEventPopupEnable()) {
            return;
        }
        // 1. Update touch config
        mTouchConfig.setEventPopupEnable(true);
        // 2. Start trackEventPipeline if it is ready
        if (mTackEventPipeline.isReady()) {
            mTackEventPipeline.start();
        }
    }

    /**
     * Clears queued events but does not stop the pipeline; track then drops new events while the
     * flag is off.
     */
    void disableEventPopup() {

        if (!mTouchConfig.isEventPopupEnable()) {
            return;
        }
        // 1. Update touch config
        mTouchConfig.setEventPopupEnable(false);
        // 2. Clear all event callbacks
        mTackEventPipeline.clearAllTrackEvents();
    }

    /**
     * Acts only on a state change, so repeated calls do nothing.
     */
    void unRegisterPush() {
        if (mTouchConfig.isPushEnable()) {
            mTouchConfig.setPushEnable(false);
            GrowingPush.unRegisterPush();
        }
    }

    /**
     * Registers with the context set by startWithConfig.
     */
    void registerPush() {
        if (!mTouchConfig.isPushEnable()) {
            mTouchConfig.setPushEnable(true);
            registerPush(mContext);
        }
    }

    /**
     * While true, track drops every event.
     */
    public void setInitError(boolean initError) {
        mIsInitError = initError;
    }

    public boolean isPreviewMode() {
        return mIsPreviewMode;
    }

    boolean isEventPopupShowing() {
        return mTackEventPipeline.isEventPopupShowing();
    }

    public GTouchConfig getTouchConfig() {
        return mTouchConfig;
    }

    public Context getAppContext() {
        return mContext;
    }

    public Activity getForegroundActivity() {
        return CoreInitialize.coreAppState().getForegroundActivity();
    }

    /**
     * Both handlers run on the main thread; each action string must match do$Action exactly, or
     * events are logged as undeliverable.
     */
    @Override
    public SubscriberMethod[] get$SubscriberMethods() {
        return new SubscriberMethod[]{
                new SubscriberMethod("onGTouchEvent", VPAEvent.class,
                        "#onGTouchEvent(com.growingio.android.sdk.models.VPAEvent", ThreadMode.MAIN, 0,
                        false),
                new SubscriberMethod("onValidSchemaUrlIntent", ValidUrlEvent.class,
                        "#onValidSchemaUrlIntent(com.growingio.android.sdk.base.event.ValidUrlEvent",
                        ThreadMode.MAIN, 0, false)
        };
    }

    /**
     * Routes a bus event by its action string to the matching handler, casting the payload to that
     * handler's event type.
     */
    @Override
    public void do$Action(String action, Object o) {
        if (action.equals("#onGTouchEvent(com.growingio.android.sdk.models.VPAEvent")) {
            this.onGTouchEvent((VPAEvent) o);
        } else if (action
                .equals("#onValidSchemaUrlIntent(com.growingio.android.sdk.base.event.ValidUrlEvent")) {
            this.onValidSchemaUrlIntent((ValidUrlEvent) o);
        } else {
            Logger.e(TAG, "No such method to delegate");
        }
    }
}
