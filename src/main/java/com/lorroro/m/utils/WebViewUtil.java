/*
 * Configures an X5 WebView (com.tencent.smtt.sdk) for the app's pages and starts the dialer and
 * SMS intents. initWebviewSetting first rebuilds the user agent with setWebviewUA. It then sets up
 * storage, caching and JavaScript, and picks the cache mode from the connectivity at that moment.
 * setWebviewUA appends a dash-separated suffix to the engine's user agent, carrying the app
 * version, a time token and, when present, user, visitor, proxy, emulator and device markers. When
 * a session token exists, it also sets that token as a cookie for AppConstants.baseUrl.
 */
package com.lorroro.m.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.widget.ProgressBar;

import com.lorroro.m.app.JApplication;
import com.lorroro.mobile.utils.AppConstants;
import com.lorroro.mobile.utils.HhzWebChromeClient;
import com.lorroro.m.ui.h5.FullSccreenMutiActionWebActivity;
import com.lorroro.mobile.utils.NetworkUtils;
import com.lorroro.mobile.utils.TimeUtils2;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

public class WebViewUtil {
    @SuppressLint("SetJavaScriptEnabled")
    public static void initWebviewSetting(Context cxt, WebView webView){
        // With a null progress bar, no chrome client is set.
        initWebviewSetting(cxt,webView,null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public static void initWebviewSetting(Context cxt, WebView webView, ProgressBar progressBar) {

        // Both directories are app-private and live under the application context; getDir creates
        // them if they are missing. The database directory is shared by the web database and the
        // geolocation database.
        String cacheDirPath = cxt.getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
        String databasePath = cxt.getApplicationContext().getDir("database",
                Context.MODE_PRIVATE).getPath();
        // The user agent is built once here and stays as it is until setWebviewUA runs again.
        setWebviewUA(webView);
        WebSettings settings = webView.getSettings();
        settings.setDefaultTextEncodingName("utf-8");
        settings.setDatabaseEnabled(true);
        settings.setDatabasePath(databasePath);
        settings.setDomStorageEnabled(true);
        // 1024 * 1024 * 100 = 104,857,600 bytes, that is 100 MiB of app cache.
        settings.setAppCacheMaxSize(1024 * 1024 * 100);
        settings.setJavaScriptEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setAppCachePath(cacheDirPath);

        settings.setAllowFileAccess(true);
        settings.setGeolocationEnabled(true);
        settings.setGeolocationDatabasePath(databasePath);
        settings.setDomStorageEnabled(true);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setUseWideViewPort(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLightTouchEnabled(false);
        /**
         * 无网络情况
         */
        if (!NetworkUtils.isNetworkConnected(cxt)) {
            /**
             * 优先使用缓存建立页面
             */
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        } else {
            /**
             * 正常跑
             */
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        }
        /**
         *  密码储存
         */
        settings.setSavePassword(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        }

        webView.setHorizontalScrollBarEnabled(false);//水平不显示
        webView.setVerticalScrollbarOverlay(true);
        webView.setDrawingCacheQuality(1024 * 1024);
        // The progress bar is handed to HhzWebChromeClient. With null, whatever chrome client the
        // web view already has stays in place.
        if(progressBar != null){
            webView.setWebChromeClient(new HhzWebChromeClient(progressBar));
        }
    }

    /**
     * Only turns on the drawing cache.
     */
    public static void initx5WebviewSetting(Context cxt, WebView webView, ProgressBar progressBar){
        webView.setDrawingCacheEnabled(true);
    }

    /**
     * Example result for a logged-in user with no visitor token, no proxy, no stored service_id
     * and a plain activity: base + "-hhzV-h1T-uid7-emu2-hzhy", where V is the app version and T
     * the time token.
     */
    public static void setWebviewUA(WebView webView) {
        WebSettings settings = webView.getSettings();
        String setting_userAgent = settings.getUserAgentString();

        String hhz_ua = "-hhz" + JApplication.getInstance().app_version;

        // Everything from the first "-hhz<version>" onward is the suffix from an earlier call.
        // Cutting it there means repeated calls do not stack suffixes, as long as the app version
        // has not changed.
        if (setting_userAgent.contains(hhz_ua)) {
            setting_userAgent = setting_userAgent.substring(0, setting_userAgent.indexOf(hhz_ua));
        }
        setting_userAgent += hhz_ua;

        // A new time token is made on each call, so the user agent differs every time this runs.
        String hhz_h1 = TimeUtils2.generateTimeToken();
        hhz_ua = "-h1" + hhz_h1;

        if(JApplication.getInstance().getCurrentUserCache().haveLoginUser()){
            hhz_ua += "-uid" + JApplication.getInstance().getCurrentUserCache().getCurrentUserUid();
        }
        if(!TextUtils.isEmpty(JApplication.getInstance().getCurrentUserCache().getVisitorToken())){
            hhz_ua += "-" + JApplication.getInstance().getCurrentUserCache().getVisitorToken();
        }

        // The session token goes as a cookie of the app's own web host, not in the user agent that every site is sent.
        if (!TextUtils.isEmpty(JApplication.getInstance().getCurrentUserCache().getCurrentUserToken())) {
            // The cookie is set only for a non-empty token; an empty token leaves any cookie set
            // earlier in place.
            CookieManager.getInstance().setCookie(AppConstants.baseUrl, "hhz_token=" + JApplication.getInstance().getCurrentUserCache().getCurrentUserToken());
        }
        if(NetRequestUtil.isAgency()){
            hhz_ua += "-proxy";
        }
        // The emulator flag defaults to 2 when nothing has been stored.
        hhz_ua += "-emu" + SharedPrefenceUtil.getInt(JApplication.getInstance().getApplicationContext(),SharedPrefenceUtil.IS_EMULATOR,2);

        String service_id = SharedPrefenceUtil.getString(webView.getContext(), "service_id");
        if (!TextUtils.isEmpty(service_id)) {
            hhz_ua += "-did" + service_id;
        }

        // The marker depends on the web view's own context, so a web view created with another
        // context, such as the application context, never gets "-urlf".
        if (webView.getContext() instanceof FullSccreenMutiActionWebActivity) {
            hhz_ua += "-urlf";
        }
        hhz_ua += "-hzhy";

        // The stripped base, the version marker and the rest of the suffix are joined in that
        // order.
        settings.setUserAgentString(setting_userAgent + hhz_ua);
    }

    /**
     * "123" becomes "tel:123"; a string that already contains "tel:" anywhere is left as is.
     * ACTION_DIAL opens the dialer without placing the call. Any exception, for example from a
     * null number or from no app handling the intent, is printed and swallowed.
     */
    public static void startTel(final Context context, String tel) {
        try {
            if(!tel.contains("tel:")){
                tel = "tel:" + tel;
            }
            Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse(tel));
            context.startActivity(dialIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * sms must already be a full URI such as "sms:123"; no scheme is added. Failures are printed
     * and swallowed, as in startTel.
     */
    public static void startSms(Context context, String sms) {
        try {
            Intent smsIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(sms));
            context.startActivity(smsIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
