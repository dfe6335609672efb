package com.lorroro.m;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.android.volley.RequestQueue;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.entity.ShareInfoChangeable;
import com.entity.ShareInfoWithAna;
import com.lorroro.m.base.webview.WebViewUtils;
import com.entity.ApiShareInfo;
import com.lorroro.m.utils.NetRequestUtil;
import com.lorroro.m.utils.OutSideLinkActionUtils;
import com.lorroro.m.utils.ShareChangeableUtil;
import com.lorroro.m.utils.WebViewUtil;
import com.lorroro.m.widget.ImgNumView;
import com.orhanobut.logger.Logger;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.net.URLConnection;

import org.apache.http.util.ByteArrayBuffer;
import org.apache.http.util.EncodingUtils;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class ActivitiesPromoteActivity extends BaseActivity implements View.OnClickListener {
    private Context mContext = this;
    private static final String PARAM_URL = "url";
    private WebView mWebView;
    private ImgNumView iv_one, iv_three, iv_four;
    private ImageView iv_two;
    private WebSettings mWebSettings;
    /**
     * Value of the page's favorite element, parsed as an integer. It stays 0 when the element is
     * absent or not numeric.
     */
    private int isPrivated;
    /**
     * Starts as the scheme prefix, and onCreateBody appends the passed address, so callers give
     * host and path without a scheme.
     */
    private String url = "http://";
    private RequestQueue mQueue;
    /**
     * Both share models are filled from the same share_info JSON in showSource. They stay null
     * until a page supplies that JSON.
     */
    private ShareInfoWithAna shareInfoChangeable;
    private ShareInfoChangeable shareBoardInfo;

    public static void LaunchActivity(Context context, String url) {
        Intent intent = new Intent(context, ActivitiesPromoteActivity.class);
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        intent.putExtra(PARAM_URL, url);
        context.startActivity(intent);
    }

    @Override
    public int contentViewID() {
        return R.layout.live_guide_webview;
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        mWebView.reload();
    }

    @Override
    public void initView() {
        iv_two = (ImageView) findViewById(R.id.iv_two);
        iv_one = (ImgNumView) findViewById(R.id.iv_one);
        iv_three = (ImgNumView) findViewById(R.id.iv_three);
        iv_four = (ImgNumView) findViewById(R.id.iv_four);
        mWebView = (WebView) findViewById(R.id.cut_price_main_wv);
        mWebView.setVisibility(View.VISIBLE);
    }

    @Override
    public void initListener() {
        iv_one.setOnClickListener(this);
        iv_one.setVisibility(View.GONE);
        iv_two.setVisibility(View.GONE);
        iv_three.setVisibility(View.GONE);
        iv_four.setVisibility(View.GONE);
        iv_two.setOnClickListener(this);
    }

    @Override
    public void onCreateBody() {
        iv_one.setImageResource(R.mipmap.icon_share);
        mQueue = JApplication.getInstance().getRequestQueue();
        iv_two.setImageResource(R.mipmap.icon_share_article);
        Intent intent = getIntent();
        String action = getIntent().getAction();
        // A deep link carries the address as a query parameter of its data URI, while in-app
        // launches pass it as an extra.
        if (Intent.ACTION_VIEW.equals(action)) {
            Uri uri = intent.getData();
            if (uri != null) {
                url = url + uri.getQueryParameter(PARAM_URL);
            }
        } else {
            if (intent.hasExtra(PARAM_URL)) {
                url = url + intent.getStringExtra(PARAM_URL);
            }
        }

        WebViewUtils.configureWebView(context, mWebView);
        // The name local_obj must match the object called by the script injected in
        // onPageFinished.
        mWebView.addJavascriptInterface(new InJavaScriptLocalObj(), "local_obj");
        mWebView.setWebViewClient(new MyWebViewClient());
        mWebView.loadUrl(url);
        Logger.t(mContext.getClass().getSimpleName()).e(url);

        NetRequestUtil.addPageStatic(getIntent(), this);
    }

    final class InJavaScriptLocalObj {

        /**
         * Runs when the injected script passes the page's HTML and looks up elements by id with
         * Jsoup. A page without them leaves the earlier values in place.
         */
        @JavascriptInterface
        public void showSource(String html) {
            Document document = Jsoup.parse(html);
            Element favorite = document.body().getElementById("favorite");
            if (favorite != null) {
                try {
                    isPrivated = Integer.valueOf(favorite.text());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            Element shareElement = document.body().getElementById("share_info");
            // A missing element is treated like empty text, so no share model is built.
            String share = shareElement == null ? "" : shareElement.text();
            if (!TextUtils.isEmpty(share)) {
                // The page's share_info is the platforms' share beans, which the current share model carries.
                shareInfoChangeable = new ShareInfoWithAna();
                shareInfoChangeable.shareInfo = JSON.parseObject(share, ApiShareInfo.class);
                shareBoardInfo = JSON.parseObject(share, ShareInfoChangeable.class);
                // The icons appear only if the JSON parsed into an ApiShareInfo; initListener
                // hides them at start.
                if (shareInfoChangeable.shareInfo != null) {
                    iv_one.setVisibility(View.VISIBLE);
                    iv_two.setVisibility(View.VISIBLE);

                }
            }
        }
    }

    final class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Logger.t(mContext.getClass().getSimpleName()).e(url);
            // The handler gets the current share model, which may still be null, and the starting
            // address held in the outer url field, not the link being opened.
            boolean result = OutSideLinkActionUtils.actionAction(ActivitiesPromoteActivity.this, url, shareInfoChangeable, ActivitiesPromoteActivity.this.url);

            if (!result) {
                // 如果OutSideLinkActionUtils无法处理的链接,在这个页面中打开
                view.loadUrl(url);
            }

            // Returning true in every case keeps the WebView from loading the link itself;
            // declined links are loaded explicitly above.
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Logger.t("WebView").d("onPageStarted");
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            loadingTv.setVisibility(View.GONE);
            Logger.t("WebView").d("onPageFinished");
            // Reads the whole document through a javascript: URL that calls showSource with the
            // html element's inner markup wrapped in html tags. This repeats on every finished
            // load, so the share data follows the current page.
            view.loadUrl("javascript:window.local_obj.showSource('<html>'+"
                    + "document.getElementsByTagName('html')[0].innerHTML+'</html>');");
            super.onPageFinished(view, url);
        }
    }

    /**
     * Downloads the address byte by byte into a buffer that starts at 500 bytes and grows, then
     * decodes it as UTF-8. Any exception, including a bad URL, yields an empty string.
     */
    public String getHtmlString(String urlString) {
        try {
            URL url = new URL(urlString);
            URLConnection ucon = url.openConnection();
            InputStream instr = ucon.getInputStream();
            BufferedInputStream bis = new BufferedInputStream(instr);
            ByteArrayBuffer baf = new ByteArrayBuffer(500);
            int current = 0;

            while ((current = bis.read()) != -1) {
                baf.append((byte) current);
            }

            String html = EncodingUtils.getString(baf.toByteArray(), "utf-8");
            return html;
        } catch (Exception e) {
        }
        return "";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_one:
            case R.id.iv_two:
                // Both icons open the same share board. shareBoardInfo is set in the same step as
                // shareInfoChangeable, so it is present here too.
                if (shareInfoChangeable != null) {
                    shareInfoChangeable.context = mContext;
                    shareInfoChangeable.type = "activity_stat";
                    shareInfoChangeable.value = "";
                    shareBoardInfo.context = mContext;
                    // The board model takes the context, type and value just written to the
                    // analysis model, so both report the activity_stat type.
                    shareBoardInfo.type = shareInfoChangeable.type;
                    shareBoardInfo.value = shareInfoChangeable.value;
                    ShareChangeableUtil.showShareBoard(shareBoardInfo, false);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Calls WebView.onPause through reflection so the page pauses with the activity. Any
            // reflective failure is ignored, and the activity pauses anyway.
            Class.forName("android.webkit.WebView").getMethod("onPause", (Class[]) null).invoke(mWebView, (Object[]) null);

        } catch (ClassNotFoundException cnfe) {

        } catch (NoSuchMethodException nsme) {

        } catch (InvocationTargetException ite) {

        } catch (IllegalAccessException iae) {

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Mirror of onPause: resumes the WebView through reflection and ignores any failure.
            Class.forName("android.webkit.WebView").getMethod("onResume", (Class[]) null).invoke(mWebView, (Object[]) null);

        } catch (ClassNotFoundException cnfe) {

        } catch (NoSuchMethodException nsme) {

        } catch (InvocationTargetException ite) {

        } catch (IllegalAccessException iae) {

        }
    }
}
