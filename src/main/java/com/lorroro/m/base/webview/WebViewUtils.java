/*
 * Static helpers that prepare app WebViews and open dialer and SMS intents.
 * configureWebViewWithProgress first rewrites the user agent. It then enables JavaScript, DOM
 * storage, database, app cache and geolocation with app-private directories, picks a cache mode
 * from connectivity at that moment, and installs an HhzWebChromeClient only when a ProgressBar is
 * given. Finally it writes the current user's hhz_token cookie to several hosts. setUserAgent
 * appends device, session, proxy, emulator, status-bar and OS markers, and getRootDomain supplies
 * the dot-prefixed domain used for one of the cookies.
 */
package com.lorroro.m.base.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.account.api.HHZAccountKitKt;
import com.lorroro.account.core.cache.AccountCacheManager;
import com.lorroro.base.utils.LogUtils;
import com.lorroro.base.utils.SpUtils;
import com.lorroro.device.DeviceInfo2;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.app.JApplication;
import com.lorroro.app.cache.AppConfigCache;
import com.lorroro.m.ui.h5.FullSccreenMutiActionWebActivity;
import com.lorroro.mobile.utils.AppConstants;
import com.lorroro.mobile.utils.DeviceApiHelper;
import com.lorroro.mobile.utils.NetworkUtils;
import com.lorroro.mobile.utils.TimeUtils2;

import java.util.List;

public class WebViewUtils {

    /**
     * Returns the host from its first dot onward, keeping that dot: host "m.site.org" gives
     * ".site.org", and "a.b.c.org" gives ".b.c.org". Returns "" for empty input, input not
     * starting with "http", a host without a dot, or a parse failure.
     */
    public static String getRootDomain(String url) {

        if (TextUtils.isEmpty(url) || !url.startsWith("http")) {
            return "";
        }

        String root = "";

        try {
            Uri uri = Uri.parse(url);
            String host = uri.getHost();

            if (!TextUtils.isEmpty(host) && host.contains(".")) {
                // Cuts at the first dot, so only the first label is removed, however many labels
                // the host has.
                root = host.substring(host.indexOf("."), host.length());
            }
        } catch (Exception e) {
        }
        return root;
    }

    /**
     * 初始化Webview
     */
    @SuppressLint("SetJavaScriptEnabled")
    public static void configureWebView(Context context, WebView webView) {
        // With no ProgressBar, no chrome client is installed by this call.
        configureWebViewWithProgress(context, webView, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public static void configureWebViewWithProgress(Context context, WebView webView, @Nullable ProgressBar pbProgress) {
        // getDir creates these app-private directories if they do not exist yet.
        String cacheDirPath = context.getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
        String databaseDirPath = context.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();

        // Runs before the other settings. It reads the WebView's current URL, so on a WebView with
        // no URL loaded yet, the suffix is always applied.
        setUserAgent(webView);

        // 设置
        final WebSettings webSettings = webView.getSettings();
        webSettings.setDefaultTextEncodingName("utf-8");

        // 启用数据库
        webSettings.setDatabaseEnabled(true);
        webSettings.setDatabasePath(databaseDirPath);

        // 设置是否可以存储
        webSettings.setDomStorageEnabled(true);

        // 1024 * 1024 * 100 = 104,857,600 bytes.
        webSettings.setAppCacheMaxSize(1024 * 1024 * 100);// 设置缓冲大小，我设的是100M
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setAppCachePath(cacheDirPath);
        webSettings.setAllowFileAccess(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setGeolocationDatabasePath(databaseDirPath);

        webSettings.setDomStorageEnabled(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        //支持js打开新窗口

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //自适应屏幕
        webSettings.setUseWideViewPort(true);
        //支持自动加载图片

        webSettings.setLoadsImagesAutomatically(true);
        //自适应屏幕
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLightTouchEnabled(false);
        // Connectivity is checked once, at configure time. Offline, cached pages are used even if
        // stale; online, normal caching applies. The mode is not updated later.
        if (!NetworkUtils.isNetworkConnected(context)) {
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        } else {
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        }
        //不保存密码

        webSettings.setSavePassword(false);
        //隐藏滚动条
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollbarOverlay(true);

        webView.setDrawingCacheQuality(WebView.DRAWING_CACHE_QUALITY_HIGH);
        // Without a ProgressBar, whatever chrome client the WebView already has is left in place.
        if (pbProgress != null) {
            HhzWebChromeClient client = new HhzWebChromeClient(pbProgress);
            webView.setWebChromeClient(client);
            VdsAgent.setWebChromeClient(webView, client);
        }
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webView.setDrawingCacheEnabled(true);
        // Cookie sync runs last, after every setting above is applied.
        syncCookies();
    }

    public static void enableDrawingCache(Context context, WebView webView, @Nullable ProgressBar pbProgress) {
        webView.setDrawingCacheEnabled(true);
    }

    /**
     * Writes "hhz_token=" plus the current token to each entry of web_domain_list, then to
     * baseUrl, trackBaseUrl, baseUrl's root domain and two fixed hosts, and finally flushes the
     * store to disk.
     */
    private static void syncCookies() {
        CookieManager cookieManager = CookieManager.getInstance();
        String cookie = cookieManager.getCookie(AppConstants.baseUrl);
        // Skips the work only when the whole cookie string for baseUrl equals the token cookie
        // exactly. Any other cookie stored with it makes the strings differ and forces a full
        // rewrite.
        if (!TextUtils.isEmpty(cookie) && cookie.equals("hhz_token=" + HHZAccountKitKt.currentUserToken())) {
            return;
        }
        cookieManager.setAcceptCookie(true);
        List<String> list = AppConfigCache.getInstance().getAppInfo().web_domain_list;
        // The domain-list loop runs only when the list is non-empty and a token exists.
        if (list != null && list.size() > 0 && !TextUtils.isEmpty(HHZAccountKitKt.currentUserToken())) {
            for (String domain : list
            ) {
                cookieManager.setCookie(domain, ("hhz_token=" + HHZAccountKitKt.currentUserToken()));
                LogUtils.info("domain", domain + "\n");
            }
        }

        // Unlike the loop above, these writes do not check whether the token is empty.
        cookieManager.setCookie(AppConstants.baseUrl, ("hhz_token=" + HHZAccountKitKt.currentUserToken()));
        cookieManager.setCookie(AppConstants.trackBaseUrl, ("hhz_token=" + HHZAccountKitKt.currentUserToken()));
        // The root domain is used directly as the cookie URL, so one cookie is set for a
        // dot-prefixed domain such as ".site.org".
        if (!TextUtils.isEmpty(getRootDomain(AppConstants.baseUrl))) {
            cookieManager.setCookie(getRootDomain(AppConstants.baseUrl), ("hhz_token=" + HHZAccountKitKt.currentUserToken()));
        }

        cookieManager.setCookie("https://m.gray1.company.example/", ("hhz_token=" + HHZAccountKitKt.currentUserToken()));
        cookieManager.setCookie("https://t.gray1.company.example/", ("hhz_token=" + HHZAccountKitKt.currentUserToken()));
        CookieManager.getInstance().flush();
    }

    public static void setUserAgent(WebView webView) {
        // With a current URL, the rewrite happens only if that URL contains an entry of
        // web_domain_list. With a null or empty list, or no match, the user agent is left
        // unchanged. With no URL, the rewrite always happens.
        if (webView != null && !TextUtils.isEmpty(webView.getUrl())) {
            Boolean isHhzUrl = true;
            List<String> list = AppConfigCache.getInstance().getAppInfo().web_domain_list;
            boolean appendRequest = false;
            if (list != null && list.size() > 0) {
                for (String domain : list
                ) {
                    if (webView.getUrl().contains(domain)) {
                        isHhzUrl = false;
                        break;
                    }
                }
            }
            appendRequest = (!isHhzUrl);

            if (!appendRequest) {
                return;
            }
        }
        final WebSettings webSettings = webView.getSettings();
        String oldUserAgent = webSettings.getUserAgentString();
        String userAgentSuffix = "-hhz" + JApplication.getInstance().deviceId;
        String userAgent;
        // Cuts the old user agent at the first "-hhz" plus deviceId, dropping the earlier suffix
        // and all markers after it, so repeated calls replace the markers instead of stacking
        // them. If the device id has changed, the old suffix is not found and stays.
        if (oldUserAgent.contains(userAgentSuffix)) {
            userAgent = oldUserAgent.substring(0, oldUserAgent.indexOf(userAgentSuffix));
        } else {
            userAgent = oldUserAgent;
        }
        StringBuilder output = new StringBuilder(userAgent + userAgentSuffix);

        // Markers are appended in this order: -h1 time token, -uid when logged in, -visitor token
        // when present, -proxy, then -emu with the stored state (2 when unset).
        String oldToken = "-h1" + TimeUtils2.generateTimeToken();
        if (HHZAccountKitKt.isLoggedIn()) {
            oldToken = oldToken + "-uid" + HHZAccountKitKt.currentUserUid();
        }

        if (!TextUtils.isEmpty(AccountCacheManager.INSTANCE.getVisitorToken())) {
            oldToken = oldToken + "-" + AccountCacheManager.INSTANCE.getVisitorToken();
        }
        if (DeviceApiHelper.INSTANCE.isProxyEnabled()) {
            oldToken = oldToken + "-proxy";
        }
        oldToken = oldToken + "-emu" + SpUtils.getInt(JApplication.getInstance().getApplicationContext(), AppConstants.emulatorStateKey, 2);

        String did = SpUtils.getString(webView.getContext(), "service_id");
        // -did is added only when service_id is stored and deviceId does not already contain
        // "-did".
        if (!TextUtils.isEmpty(did) && !JApplication.getInstance().deviceId.contains("-did")) {
            oldToken = oldToken + "-did" + did;
        }
        // Added only when the WebView's context is a FullSccreenMutiActionWebActivity.
        oldToken += (webView.getContext() instanceof FullSccreenMutiActionWebActivity) ? "-urlf" : "";
        oldToken += "-hzhy";
        // The status-bar height is converted from px to dp before being appended.
        oldToken = oldToken + "-safeHeight" + DisplayUtils.pxToDip(JApplication.getInstance().getAppContext(), DisplayUtils.getStatusBarHeight());
        if (DeviceInfo2.INSTANCE.isHarmonyOs()) {
            oldToken = oldToken + "-HarmonyOs";
        } else {
            oldToken = oldToken + "-Android";
        }
        output.append(oldToken);

        // Applies to requests made after this point, not to a page that has already loaded.
        webSettings.setUserAgentString(output.toString());
    }

    public static void openSms(Context context, String smsUrl) {
        Intent sendIntent;
        try {
            // Failures, including there being no app to handle the intent, are printed and
            // ignored.
            sendIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(smsUrl));
            context.startActivity(sendIntent);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    public static void dialPhone(Context context, String number) {
        Intent phoneIntent;
        try {
            String url = number;
            // "tel:" is added only if it appears nowhere in the string, so "123" becomes "tel:123"
            // and "tel:123" stays as is. A null number throws inside the try and is caught below.
            if (!number.contains("tel:")) {
                url = "tel:" + number;
            }
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
            phoneIntent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
            context.startActivity(phoneIntent);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

}
