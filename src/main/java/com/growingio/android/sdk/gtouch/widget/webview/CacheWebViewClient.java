/*
 * Serves cacheable web resources through a shared OkHttp client with a disk cache, and can
 * prefetch pages and their images into that cache ahead of time. setCache must run first: it
 * builds the client, and until then interceptRequest returns null so the WebView loads everything
 * itself. Both shouldInterceptRequest overloads lead into interceptRequest. It fetches URLs whose
 * file extension is in CACHE_EXTENSIONS, copies the request headers and hands the body stream back
 * to the WebView. loadWebViewCache queues prefetching on one background thread, and the network
 * interceptor rewrites caching headers so stored entries count as fresh for a year.
 */
package com.growingio.android.sdk.gtouch.widget.webview;

import android.annotation.TargetApi;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.growingio.android.sdk.common.log.Logger;
import com.growingio.android.sdk.gtouch.listener.WrapWebViewClient;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class CacheWebViewClient extends WrapWebViewClient {

    private static final String TAG = "CacheWebViewClient";

    /**
     * Shared by all instances and by the prefetch thread; it is null until setCache runs and is
     * replaced by each later call.
     */
    private static OkHttpClient sWebHttpClient;
    /**
     * 100 * 1024 * 1024 = 104,857,600 bytes of disk cache.
     */
    private static final long MAX_CACHE_SIZE = 100 * 1024 * 1024;
    /**
     * A single worker thread, so prefetch jobs queue and run one after another, fetching one URL
     * at a time.
     */
    private static final ExecutorService SINGLE_THREAD_EXECUTOR = Executors.newSingleThreadExecutor();
    /**
     * Lowercase entries only; getFileExtensionFromUrl lowercases the URL first, so .PNG also
     * matches.
     */
    private static final HashSet<String> CACHE_EXTENSIONS = new HashSet<String>() {
        {
            add("html");
            add("htm");
            add("js");
            add("ico");
            add("css");
            add("png");
            add("jpg");
            add("jpeg");
            add("gif");
            add("bmp");
            add("ttf");
            add("woff");
            add("woff2");
            add("otf");
            add("eot");
            add("svg");
            add("xml");
            add("swf");
            add("txt");
            add("text");
            add("conf");
            add("webp");
        }
    };

    private static boolean canCache(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // Rejects non-network schemes such as data: or file:; both http and https pass this prefix
        // check.
        if (!url.startsWith("http")) {
            return false;
        }
        String fileExtension = getFileExtensionFromUrl(url);
        return CACHE_EXTENSIONS.contains(fileExtension);
    }

    private static String getFileExtensionFromUrl(String url) {
        url = url.toLowerCase();

        if (!TextUtils.isEmpty(url)) {
            int fragment = url.lastIndexOf('#');
            // The > 0 test leaves a # or ? at index 0 in place; the same holds for the query check
            // below.
            if (fragment > 0) {
                url = url.substring(0, fragment);
            }

            int query = url.lastIndexOf('?');
            if (query > 0) {
                url = url.substring(0, query);
            }

            int filenamePos = url.lastIndexOf('/');
            String filename =
                    0 <= filenamePos ? url.substring(filenamePos + 1) : url;

            if (!filename.isEmpty()) {
                int dotPos = filename.lastIndexOf('.');
                if (0 <= dotPos) {
                    return filename.substring(dotPos + 1);
                }
            }
        }

        return "";
    }

    /**
     * Downloads a page synchronously and inlines its http images as data URIs. Returns null if the
     * response fails, has no body, or any image fetch fails. It dereferences sWebHttpClient, so
     * setCache must have run.
     */
    private static String getHtmlString(String htmlUrl) throws IOException {
        Request.Builder builder = new Request.Builder()
                .url(htmlUrl);
        Call call = sWebHttpClient.newCall(builder.build());
        Response response = call.execute();

        String htmlString = null;
        if (response.isSuccessful()) {
            if (response.body() != null) {
                htmlString = response.body().string();
                htmlString = replaceImagesToBase64(htmlString);
            }
        }
        return htmlString;
    }

    private static String getMimeTypeFromUrl(String url) {
        String extension = getFileExtensionFromUrl(url);
        // MimeTypeMap returns null for an extension it does not know, and the empty extension from
        // a URL without one gives no match either.
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String uri) {
        // The legacy callback carries no headers, so an empty map is passed.
        return interceptRequest(uri, new HashMap<String, String>());
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        return interceptRequest(request);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private WebResourceResponse interceptRequest(WebResourceRequest request) {
        String url = request.getUrl().toString();
        return interceptRequest(url, request.getRequestHeaders());
    }

    /**
     * Returns null to let the WebView load the URL itself in these cases: the URL is not
     * cacheable, setCache has not run, the body is null, or an IOException occurs. The empty
     * encoding argument gives no charset with the stream.
     */
    private WebResourceResponse interceptRequest(String url, Map<String, String> requestHeaders) {
        if (canCache(url)) {
            if (sWebHttpClient == null) {
                return null;
            }
            try {
                Request.Builder builder = new Request.Builder()
                        .url(url);
                for (String key : requestHeaders.keySet()) {
                    builder.addHeader(key, requestHeaders.get(key));
                }
                Call call = sWebHttpClient.newCall(builder.build());
                Response response = call.execute();
                if (response.body() != null) {
                    String mimeType = getMimeTypeFromUrl(url);
                    return new WebResourceResponse(mimeType, "",
                            response.body().byteStream());
                }
            } catch (IOException e) {
                Logger.e(TAG, e);
            }
        }
        return null;
    }


    /**
     * Null or empty sets are ignored. Otherwise the set itself, not a copy, is queued as one job
     * and iterated later on the worker thread, so the caller must not change it afterwards.
     */
    public static void loadWebViewCache(Set<String> urls) {
        if (urls != null && !urls.isEmpty()) {
            SINGLE_THREAD_EXECUTOR.execute(new LoadWebViewCacheRunnable(urls));
        }
    }


    /**
     * Fetches each URL through the caching client so the response can land in the disk cache, and
     * for small pages also fetches their img sources. A failure is logged for that URL and the
     * loop moves on to the next.
     */
    private static final class LoadWebViewCacheRunnable implements Runnable {

        private final Set<String> mHtmlUrls;

        /**
         * Uses the shared client, so setCache must run before the job executes; if it has not, the
         * resulting exception is caught and logged for each URL.
         */
        private Response loadCache(String url) throws IOException {
            Request.Builder builder = new Request.Builder()
                    .url(url);
            return sWebHttpClient.newCall(builder.build()).execute();
        }

        private LoadWebViewCacheRunnable(Set<String> htmlUrls) {
            mHtmlUrls = htmlUrls;
        }

        @Override
        public void run() {
            for (String url : mHtmlUrls) {
                try {
                    Logger.d(TAG, "Load cache url: " + url);

                    Response htmlResponse = loadCache(url);

                    if (htmlResponse.isSuccessful() && htmlResponse.body() != null) {
                        // string() reads the whole page body and closes it.
                        String htmlString = htmlResponse.body().string();
                        // Only pages under 20,000 characters are scanned for images; larger pages
                        // are fetched without their images.
                        if (htmlString.length() < 20000) {
                            Set<String> imgUrls = matchImgUrlFromHtmlString(htmlString);
                            for (String imgUrl : imgUrls) {
                                Response imgResponse = loadCache(imgUrl);
                                if (imgResponse.isSuccessful()) {
                                    if (imgResponse.body() != null) {
                                        imgResponse.close();
                                    }
                                } else {
                                    imgResponse.close();
                                }
                            }
                        }
                        Logger.d(TAG, "Load cache successfully");
                    } else {
                        Logger.e(TAG, "Load cache failed, code = " + htmlResponse.code());
                        htmlResponse.close();
                    }
                } catch (Exception e) {
                    Logger.e(TAG, e);
                }
            }
        }
    }

    /**
     * Returns only absolute http or https image URLs; relative sources are skipped. An empty or
     * null page gives an empty set.
     */
    private static Set<String> matchImgUrlFromHtmlString(String htmlString) {
        Set<String> imgUrls = new HashSet<>();
        if (TextUtils.isEmpty(htmlString)) {
            return imgUrls;
        }

        Pattern p = Pattern.compile("<img.*src\\s*=\\s*(.*?)[^>]*?>");
        Matcher m = p.matcher(htmlString);
        while (m.find()) {
            String imgTag = m.group();
            Pattern p1 = Pattern.compile("src\\s*=\\s*\"?(.*?)(\"|>|\\s+)");
            Matcher m1 = p1.matcher(imgTag);
            while (m1.find()) {
                String url = m1.group(1);
                if (url.startsWith("http")) {
                    imgUrls.add(url);
                }
            }
        }
        return imgUrls;
    }

    /**
     * Each http image is downloaded, and every occurrence of its URL in the HTML is replaced by a
     * data URI labelled image/png whatever the real format. One failed image makes the whole
     * result null. Base64.DEFAULT puts line breaks into the encoded text.
     */
    private static String replaceImagesToBase64(String htmlString) throws IOException {
        if (TextUtils.isEmpty(htmlString)) {
            return null;
        }
        Set<String> imgUrls = matchImgUrlFromHtmlString(htmlString);
        for (String imgUrl : imgUrls) {
            Request.Builder builder = new Request.Builder()
                    .url(imgUrl);
            Response response = sWebHttpClient.newCall(builder.build()).execute();
            if (response.isSuccessful() && response.body() != null) {
                byte[] imgBytes = response.body().bytes();
                String base64Img = "data:image/png;base64,"
                        + Base64.encodeToString(imgBytes, Base64.DEFAULT);
                htmlString = htmlString.replace(imgUrl, base64Img);
            } else {
                return null;
            }
        }
        return htmlString;
    }

    /**
     * Builds the shared client with 5-second connect and read timeouts and a disk cache at
     * cachePath capped at MAX_CACHE_SIZE. Each call replaces the previous client.
     */
    public static void setCache(String cachePath) {
        sWebHttpClient = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(5, TimeUnit.SECONDS)
                .cache(new Cache(new File(cachePath), MAX_CACHE_SIZE))
                .addNetworkInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        return chain.proceed(chain.request())
                                .newBuilder()
                                .removeHeader("pragma")
                                .removeHeader("Cache-Control")
                                .header("Cache-Control", "max-age=" + 60 * 60 * 24 * 365)
                                .build();
                    }
                })
                .build();
    }
}
