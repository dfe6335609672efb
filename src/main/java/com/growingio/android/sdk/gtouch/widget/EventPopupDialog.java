/*
 * Loads a popup event's HTML into a pooled web view while hidden, and shows it as a full-screen
 * dialog over the foreground activity only after the page loads before an expiring time and has a
 * non-empty title. loadAndShow starts the load and schedules a main-looper message that gives up
 * if the dialog still is not showing when the expiring time arrives. The web view client's load
 * callbacks decide between showing, dismissing and reporting failure or timeout to two listeners:
 * the configured EventPopupListener and the caller's OnStateChangedListener. Script callbacks from
 * the page close the dialog or open a URL, routed by scheme. loadAndShow must run before the
 * dialog is displayed, because onCreateView attaches the borrowed web view, and onDismiss returns
 * that web view to the pool.
 */
package com.growingio.android.sdk.gtouch.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.growingio.android.sdk.common.log.Logger;
import com.growingio.android.sdk.gpush.core.permission.PermissionChecker;
import com.growingio.android.sdk.gtouch.GTouchManager;
import com.growingio.android.sdk.gtouch.PreviewDetailsActivity;
import com.growingio.android.sdk.gtouch.data.DataHelper;
import com.growingio.android.sdk.gtouch.data.entity.PopupWindowEvent;
import com.growingio.android.sdk.gtouch.listener.EventPopupListener;
import com.growingio.android.sdk.gtouch.listener.JsEventCallback;
import com.growingio.android.sdk.gtouch.utils.TimeUtil;
import com.growingio.android.sdk.gtouch.widget.webview.CacheWebViewClient;
import com.growingio.android.sdk.gtouch.widget.webview.TouchWebView;
import com.growingio.android.sdk.gtouch.widget.webview.WebViewPool;

import java.util.HashMap;
import java.util.Map;

public class EventPopupDialog extends FullScreenDialog {

    private static final String TAG = "EventPopupDialog";
    private static final String PREDEFINE_HOST = "app.growingio.com";
    private static final String NOTIFICATION_SETTINGS = "/notification-settings";
    /**
     * Message code for the expiry message, posted in loadAndShow and removed once the dialog shows
     * or the load fails.
     */
    private static final int CANCEL_LOADING = 1;

    /**
     * True from create until the load succeeds, fails or is cancelled; cancelShow uses it to
     * decide whether stopLoading is needed.
     */
    private boolean mIsLoading = false;
    /**
     * Once cancelShow sets this it is never cleared, so a load that finishes afterwards cannot
     * show the dialog.
     */
    private boolean mIsCancelShowing = false;
    private TouchWebView mTouchWebView;
    private PopupWindowEvent mEvent;
    private EventPopupListener mEventPopupListener;
    private OnStateChangedListener mChangedListener;
    /**
     * A point on the TimeUtil.getMeasuringTime clock, not a duration; loadAndShow and
     * onLoadSuccess both compare against it.
     */
    private long mExpiringTime;

    /**
     * onLoadFailed can come from the expiry message or from the web view client's failure
     * callback.
     */
    public interface OnStateChangedListener {
        void onShow();

        void onDismiss();

        void onLoadFailed();
    }

    @SuppressLint("HandlerLeak")
    private final Handler mDelayInterruptHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void dispatchMessage(Message msg) {
            // Acts only if the dialog never appeared; a dialog that is already showing is left
            // open.
            if (msg.what == CANCEL_LOADING) {
                if (!isShowing()) {
                    cancelShow();
                    if (mChangedListener != null) {
                        mChangedListener.onLoadFailed();
                    }
                }
            }
        }
    };

    /**
     * The popup listener is read from the GTouchManager config here, so a listener set in the
     * config later does not reach this dialog.
     */
    public static EventPopupDialog create(PopupWindowEvent event, OnStateChangedListener changedListener,
                                          long expiringTime) {
        EventPopupDialog dialog = new EventPopupDialog();
        dialog.mIsCancelShowing = false;
        dialog.mIsLoading = true;
        dialog.mEvent = event;
        dialog.mChangedListener = changedListener;
        dialog.mExpiringTime = expiringTime;
        dialog.mEventPopupListener = GTouchManager.getInstance().getTouchConfig().getEventPopupListener();
        return dialog;
    }

    /**
     * Stops any load in progress, dismisses if showing, and blocks any later show through
     * mIsCancelShowing.
     */
    public void cancelShow() {
        Logger.d(TAG, "Cancel showing");
        mIsCancelShowing = true;
        if (mIsLoading) {
            mTouchWebView.stopLoading();
            mIsLoading = false;
        }
        if (isShowing()) {
            dismissSelf();
        }
    }

    /**
     * getDialog is null until the DialogFragment creates its dialog, which counts as not showing.
     */
    public boolean isShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    public void loadAndShow() {
        // Each instance loads at most once; a second call after the web view is borrowed only
        // logs.
        if (mTouchWebView != null || isShowing()) {
            Logger.e(TAG, "This EventPopupDialog is already shown");
            return;
        }

        mTouchWebView = WebViewPool.getInstance().getWebView();
        // The client and script callback are attached before loadUrl so they receive this load's
        // events.
        setWebViewClient();
        setJsEventCallback();
        Logger.d(TAG, "Start load " + mEvent.getContent());
        mTouchWebView.loadUrl(mEvent.getContent());

        // Give up showing if loading has not finished before the expiring time
        mDelayInterruptHandler.sendEmptyMessageDelayed(CANCEL_LOADING,
                mExpiringTime - TimeUtil.getMeasuringTime());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // The back key is consumed on both press and release while showing, but
                // closeWindow runs only on release, so one press triggers it once and the page
                // handles the close.
                if (keyCode == KeyEvent.KEYCODE_BACK && EventPopupDialog.this.isShowing()) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        mTouchWebView.closeWindow();
                    }
                    return true;
                }
                return false;
            }
        });
        return dialog;
    }

    @SuppressWarnings("deprecation")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        if (getDialog().getWindow() != null) {
            // The web view is added straight to the window's decor view, filling it, instead of
            // being returned as the fragment's content view.
            ViewGroup viewGroup = (ViewGroup) getDialog().getWindow().getDecorView();
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            viewGroup.addView(mTouchWebView, lp);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The borrowed web view goes back to the pool on every dismiss, whatever caused it.
        WebViewPool.getInstance().recycleWebView(mTouchWebView);
        if (mChangedListener != null) {
            mChangedListener.onDismiss();
        }
    }

    /**
     * onCancel is reported only when a showing dialog is actually dismissed; openUrl calls dismiss
     * directly, so a click does not count as a cancel.
     */
    private void dismissSelf() {
        if (isShowing()) {
            dismiss();
            if (mEventPopupListener != null) {
                mEventPopupListener.onCancel(mEvent.getRule().getAction(), mEvent.getRule().getType());
            }
        }
    }

    private boolean isActivityInvalid(Activity activity) {
        // Activity.isDestroyed requires API level 17 or later.
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    private void setJsEventCallback() {
        mTouchWebView.setJsEventCallback(new JsEventCallback() {
            @Override
            public void closeSelf() {
                EventPopupDialog.this.dismissSelf();
            }

            @Override
            public void openUrl(String url) {
                boolean isConsumed = false;
                if (mEventPopupListener != null) {
                    isConsumed = mEventPopupListener.onClicked(mEvent.getRule().getAction(), mEvent.getRule().getType(), url);
                }

                dismiss();

                if (!isConsumed) {
                    showDetails(url);
                }

                DataHelper.saveClickedEvent(mEvent.getId());
            }
        });
    }

    private void setWebViewClient() {
        mTouchWebView.setWrapWebViewClient(new CacheWebViewClient() {
            // Read once when the client is created and reused in every log line and callback
            // below.
            private final String action = mEvent.getRule().getAction();

            @Override
            public void onLoadFailed(WebView view, int errorCode, String description, String failingUrl) {
                mIsLoading = false;
                mDelayInterruptHandler.removeMessages(CANCEL_LOADING);
                Logger.e(TAG, "action " + action + " load failed, description = " + description + ", failingUrl = " +
                        failingUrl);
                if (isShowing()) {
                    dismissSelf();
                } else {
                    if (mEventPopupListener != null) {
                        mEventPopupListener.onLoadFailed(action, mEvent.getRule().getType(), errorCode, description);
                    }
                    if (mChangedListener != null) {
                        mChangedListener.onLoadFailed();
                    }
                }
            }

            @Override
            public void onLoadSuccess(WebView view, String url) {
                mIsLoading = false;
                Logger.d(TAG, "Load success url: " + url);
                // A load finishing after expiry is reported as a timeout and never shown, even
                // though no failure reaches the state listener here.
                if (TimeUtil.getMeasuringTime() > mExpiringTime) {
                    Logger.e(TAG, "Action " + action + " is timeout");
                    if (mEventPopupListener != null) {
                        mEventPopupListener.onTimeout(action, mEvent.getRule().getType());
                    }
                } else {
                    String title = mTouchWebView.getTitle();
                    // An empty page title is treated as empty HTML and reported as a failure with
                    // code 998.
                    if (TextUtils.isEmpty(title)) {
                        Logger.e(TAG, "TouchWebView Title is NULL");
                        if (isShowing()) {
                            dismissSelf();
                        }
                        if (mEventPopupListener != null) {
                            mEventPopupListener.onLoadFailed(action, mEvent.getRule().getType(), 998, "Html is NULL");
                        }
                    } else {
                        show();
                    }
                }
            }
        });
    }

    private void show() {
        // Returns without any callback if already showing or cancelled, so listeners get at most
        // one success report per dialog.
        if (isShowing() || mIsCancelShowing) {
            return;
        }

        Activity activity = GTouchManager.getInstance().getForegroundActivity();
        if (isActivityInvalid(activity)) {
            Logger.e(TAG, "Current foreground activity is destroyed");
            if (mEventPopupListener != null) {
                mEventPopupListener.onLoadFailed(mEvent.getRule().getAction(),
                        mEvent.getRule().getType(), 999, "Current activity is destroyed");
            }
            return;
        }

        // Only a successful show removes the expiry message, reports success, records the event as
        // shown and tells the web view it is visible.
        if (show(activity)) {
            mDelayInterruptHandler.removeMessages(CANCEL_LOADING);
            if (mEventPopupListener != null) {
                mEventPopupListener.onLoadSuccess(mEvent.getRule().getAction(), mEvent.getRule().getType());
            }
            if (mChangedListener != null) {
                mChangedListener.onShow();
            }
            DataHelper.addShowedEvent(mEvent.getId());
            mTouchWebView.startShowing();
        }
    }

    private void showDetails(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();

        if ("http".equals(scheme) || "https".equals(scheme)) {
            showWebPage(url);
        } else if ("GInApp".equals(scheme)) {
            String host = uri.getHost();
            if (PREDEFINE_HOST.equals(host)) {
                showPredefinePage(uri.getPath());
            } else {
                Map<String, String> params = new HashMap<>();
                for (String key : uri.getQueryParameterNames()) {
                    String value = uri.getQueryParameter(key);
                    if (!TextUtils.isEmpty(value)) {
                        params.put(key, value);
                    }
                }
                showInAppPage(host, params);
            }
        }
    }

    /**
     * The URL host is used as a fully qualified class name; an unknown class or failed start is
     * only logged, and every extra is passed as a String.
     */
    private void showInAppPage(String className, Map<String, String> params) {
        try {
            Class<?> clazz = Class.forName(className);
            Activity activity = GTouchManager.getInstance().getForegroundActivity();

            if (activity != null) {
                final Intent intent = new Intent(activity, clazz);
                for (String key : params.keySet()) {
                    intent.putExtra(key, params.get(key));
                }
                activity.startActivity(intent);
            }
        } catch (Exception e) {
            Logger.e(TAG, e);
        }
    }

    private void showPredefinePage(String path) {
        Logger.d(TAG, "showPredefinePage path = " + path);
        Activity activity = GTouchManager.getInstance().getForegroundActivity();
        if (activity == null) {
            return;
        }
        // Only the notification-settings path is recognised; any other predefined path does
        // nothing.
        if (NOTIFICATION_SETTINGS.equals(path)) {
            PermissionChecker.openNotificationSettings(activity);
        }
    }

    private void showWebPage(String url) {
        Activity activity = GTouchManager.getInstance().getForegroundActivity();
        if (activity != null) {
            // The URL travels to PreviewDetailsActivity in the action_open_url extra.
            Intent intent = new Intent(activity, PreviewDetailsActivity.class);
            intent.putExtra("action_open_url", url);
            activity.startActivity(intent);
        }
    }

    private boolean show(Activity activity) {
        if (isActivityInvalid(activity)) {
            return false;
        }

        boolean success = false;
        try {
            // The tag includes the event id so popups for different events get distinct fragment
            // tags.
            show(activity.getFragmentManager(), getClass().getSimpleName() + mEvent.getId());
            success = true;
        } catch (IllegalStateException ignored) {
            // 'Can not perform this action after onSaveInstanceState'
        }
        return success;
    }
}
