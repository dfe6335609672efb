/*
 * Prepares the app's WebViews. configWebView rewrites the user agent, sets storage, cache,
 * JavaScript and display options, and attaches an HhzWebChromeClient when a ProgressBar is given.
 * It then pushes the user's hhz_token cookie to the configured web domains. setUserAgent and
 * isHostInDomain together decide whether a loaded page gets the app's extra user-agent tags. The
 * remaining helpers open URIs and the dialer, catching and printing any exception.
 */
package com.lorroro.mobile.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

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
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.util.List;
import java.util.Locale;

public class WebViewSettings {

    public static String getHostSuffix(String url) {
        String suffix = "";
        if(!TextUtils.isEmpty(url) && url.startsWith("http")) {
            try {
                Uri mUri = Uri.parse(url);
                String host = mUri.getHost();
                if (!TextUtils.isEmpty(host) && host.contains(".")) {
                    suffix = host.substring(host.indexOf("."), host.length());
                }
            }catch (Exception ignored){
            }

        }
        return suffix;
    }

    @SuppressLint("SetJavaScriptEnabled")
    public static void setupWebView(Context context, WebView webView) {
        configWebView(context, webView, null);
    }

    @SuppressWarnings("deprecation")
    @SuppressLint("SetJavaScriptEnabled")
    public static void configWebView(Context c, WebView mWebView, ProgressBar pb) {
        String appCacheDir = c.getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
        String databaseDir = c.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();

        //WebView配置----修改UA
        setUserAgent(mWebView);

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setDatabaseEnabled(true);
        webSettings.setDatabasePath(databaseDir);
        // Enable DOM storage API
        webSettings.setDomStorageEnabled(true);
        // 1024 * 1024 * 100 is 104,857,600 bytes, a 100 MB application cache limit.
        webSettings.setAppCacheMaxSize(1024 * 1024 * 100);
        webSettings.setJavaScriptEnabled(true);
        // Enable HTML5 Application Cache
        webSettings.setAppCacheEnabled(true);
        webSettings.setAppCachePath(appCacheDir);
        webSettings.setAllowFileAccess(true);
        // Enable HTML5 GeoLocation API
        webSettings.setGeolocationEnabled(true);
        webSettings.setGeolocationDatabasePath(databaseDir);
        webSettings.setDomStorageEnabled(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLightTouchEnabled(false);
        // Offline, cached pages are served even when stale, falling back to the network only on a
        // miss; online, normal cache rules apply. The choice is made once, at setup.
        if (!NetworkUtils.isNetworkConnected(c)) {
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        } else {
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        }
        webSettings.setSavePassword(false);
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setVerticalScrollbarOverlay(true);
        mWebView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        // Without a ProgressBar no chrome client is set here, so setupWebView leaves the WebView's
        // existing one in place.
        if (null != pb) {
            HhzWebChromeClient client = new HhzWebChromeClient(pb);
            mWebView.setWebChromeClient(client);
            VdsAgent.setWebChromeClient(mWebView, client);
        }

        webSettings.setMediaPlaybackRequiresUserGesture(false);

        mWebView.setDrawingCacheEnabled(true);

        syncCookies();
    }

    public static void enableDrawingCache(Context c, WebView mWebView, ProgressBar pb) {
        mWebView.setDrawingCacheEnabled(true);
    }

    //Cookie同步
    private static void syncCookies() {
        CookieManager cookieManager = CookieManager.getInstance();

        // The sync is skipped only when the cookie for the base URL is exactly "hhz_token="
        // followed by the current token. Any other cookie text, or none at all, makes it rewrite
        // the token everywhere.
        String cookieStr = cookieManager.getCookie(AppConstants.baseUrl);

        if (!TextUtils.isEmpty(cookieStr) && cookieStr.equals("hhz_token=" + HHZAccountKitKt.currentUserToken())) return;

        cookieManager.setAcceptCookie(true);

        List<String> web_domain_list = AppConfigCache.getInstance().getAppInfo().web_domain_list;
        // Domain list entries get the cookie only when the user has a non-empty token. The base,
        // tracking, suffix and two fixed hosts below are written either way.
        if(web_domain_list != null && web_domain_list.size() > 0 && !TextUtils.isEmpty(HHZAccountKitKt.currentUserToken())){
            for(String s : web_domain_list) {
                cookieManager.setCookie(s, "hhz_token=" + HHZAccountKitKt.currentUserToken());
                LogUtils.info("domain", s + "\n");
            }
        }

        cookieManager.setCookie(AppConstants.baseUrl, "hhz_token=" + HHZAccountKitKt.currentUserToken());
        cookieManager.setCookie(AppConstants.trackBaseUrl, "hhz_token=" + HHZAccountKitKt.currentUserToken());

        // The dotted suffix from getHostSuffix is passed as a URL of its own, and this step is
        // skipped when the base URL yields no suffix.
        if(!TextUtils.isEmpty(getHostSuffix(AppConstants.baseUrl))) {
            cookieManager.setCookie(getHostSuffix(AppConstants.baseUrl), "hhz_token=" + HHZAccountKitKt.currentUserToken());
        }

        cookieManager.setCookie("https://m.gray1.example/", "hhz_token=" + HHZAccountKitKt.currentUserToken());
        cookieManager.setCookie("https://t.gray1.example/", "hhz_token=" + HHZAccountKitKt.currentUserToken());

        // flush persists the cookies written above to storage.
        CookieManager.getInstance().flush();
    }

    /**
     * When the WebView already has a URL, the tags are added only if that URL's host falls under
     * an entry of web_domain_list. An empty or missing list leaves checkUserAgent true and returns
     * early. With no URL yet, the tags are always applied.
     */
    public static void setUserAgent(WebView view) {
        //如果url的host不属于设定的web_domain_list则不添加UA
        if(view != null && !TextUtils.isEmpty(view.getUrl())){
            Boolean checkUserAgent = true;
            List<String> web_domain_list = AppConfigCache.getInstance().getAppInfo().web_domain_list;
            if(web_domain_list != null && web_domain_list.size() > 0){
                for(String s : web_domain_list){
                    if(isHostInDomain(view.getUrl(), s)){
                        checkUserAgent = false;
                        break;
                    }
                }
            }
            if(checkUserAgent){
                return;
            }
        }
        WebSettings webSettings = view.getSettings();
        String newUserAgent = webSettings.getUserAgentString();
        // Cutting at the first "-hhz" tag strips suffixes left by an earlier call, so repeated
        // calls rebuild the tail instead of stacking it. For example, "Base-hhzT-h1..." becomes
        // "Base" before the new tags are added.
        if (newUserAgent.contains("-hhz" + JApplication.getInstance().userAgentTag)) {
            newUserAgent = newUserAgent.substring(0, newUserAgent.indexOf("-hhz" + JApplication.getInstance().userAgentTag));
        }
        newUserAgent += "-hhz" + JApplication.getInstance().userAgentTag;
        newUserAgent += "-h1" + TimeUtils2.generateTimeToken();
        if (HHZAccountKitKt.isLoggedIn()) {
            newUserAgent += "-uid" + HHZAccountKitKt.currentUserUid();
        }

        String token = AccountCacheManager.INSTANCE.getVisitorToken();
        if (!TextUtils.isEmpty(token)) {
            newUserAgent += "-" + token;
        }

        if(DeviceApiHelper.INSTANCE.isProxyEnabled()){
            newUserAgent += "-proxy";
        }

        // The emulator flag defaults to 2 when no value was stored.
        newUserAgent += "-emu" + SpUtils.getInt(JApplication.getInstance().getApplicationContext(), AppConstants.emuFlagKey, 2);
        String deviceId = SpUtils.getString(view.getContext(), "service_id");
        // The device id is appended only if userAgentTag does not already carry a "-did" part, so
        // the user agent never gets a second one.
        if(!TextUtils.isEmpty(deviceId) && !JApplication.getInstance().userAgentTag.contains("-did")){
            newUserAgent += "-did" + deviceId;
        }

        if(view.getContext() instanceof FullSccreenMutiActionWebActivity){
            newUserAgent += "-urlf";
        }
        newUserAgent += "-hzhy";

        String safeHeight = String.valueOf(DisplayUtils.pxToDip(JApplication.getInstance().getAppContext(), DisplayUtils.getStatusBarHeight()));
        newUserAgent += "-safeHeight" + safeHeight;

        if (DeviceInfo2.INSTANCE.isHarmonyOs()) {
            newUserAgent += "-HarmonyOs";
        } else {
            newUserAgent += "-Android";
        }

        webSettings.setUserAgentString(newUserAgent);
    }

    /**
     * A host matches a domain when it equals that domain or is a subdomain of it, ignoring case.
     * The domain may be a full URL or a bare host with an optional port, path or leading dot. For
     * ".b.c:443/x" the path and port are cut and the dot dropped, giving "b.c", so "m.B.c" matches
     * while "xb.c" does not.
     */
    public static boolean isHostInDomain(String url, String domain) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(domain)) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        String d = domain.contains("://") ? Uri.parse(domain).getHost() : domain;
        if (TextUtils.isEmpty(host) || TextUtils.isEmpty(d)) {
            return false;
        }
        int slash = d.indexOf('/');
        if (slash >= 0) {
            d = d.substring(0, slash);
        }
        int colon = d.indexOf(':');
        if (colon >= 0) {
            d = d.substring(0, colon);
        }
        if (d.startsWith(".")) {
            d = d.substring(1);
        }
        host = host.toLowerCase(Locale.ROOT);
        d = d.toLowerCase(Locale.ROOT);
        return !d.isEmpty() && (host.equals(d) || host.endsWith("." + d));
    }

    /**
     * Any failure, such as no app handling the URI, is caught and printed, so the call returns
     * silently.
     */
    public static void openUri(Context c, String s) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(s));
            c.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * "123" is dialled as "tel:123", while a value already holding "tel:" is used as is. A null
     * phone throws inside the try and is only printed.
     */
    public static void dialPhone(Context c, String phone) {
        try {
            String sPhone = phone;
            if (!phone.contains("tel:"))
                sPhone = "tel:" + phone;

            Intent i = new Intent(Intent.ACTION_DIAL, Uri.parse(sPhone));
            c.startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
