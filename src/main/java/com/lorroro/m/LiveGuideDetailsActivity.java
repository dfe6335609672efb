/*
 * Shows a guide detail page in a WebView and keeps a bottom bar of share, report, favorite and
 * comment buttons in step with it. The guide id comes from a VIEW link's query or from an intent
 * extra. It is appended to the page URL, and the page is loaded by POST with the login token when
 * one exists. Each time a page finishes, injected JavaScript hands the full HTML to the local_obj
 * bridge. The bridge parses the favorite state, counters and share info with Jsoup, then posts a
 * message to a handler that redraws the favorite and share buttons on the main thread. The
 * favorite button toggles through a POST request and updates the count locally.
 */
package com.lorroro.m;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.avos.avoscloud.AVAnalytics;
import com.avos.avoscloud.AVInstallation;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.entity.BaseEntity;
import com.lorroro.m.entity.ShareInfoChangeable;
import com.lorroro.m.ui.acitivty.PublicCommentActivity;
import com.lorroro.m.utils.Constant;
import com.lorroro.mobile.utils.DialogUtil;
import com.lorroro.m.utils.NetRequestUtil;
import com.lorroro.m.utils.OutSideLinkActionUtils;
import com.lorroro.m.utils.ShareChangeableUtil;
import com.lorroro.m.utils.ToastUtil;
import com.lorroro.m.utils.WebViewUtil;
import com.lorroro.m.volley.FastJsonRequest;
import com.lorroro.m.widget.ImgNumView;
import com.orhanobut.logger.Logger;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;

import org.apache.http.util.ByteArrayBuffer;
import org.apache.http.util.EncodingUtils;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * 居家攻略详情
 */
public class LiveGuideDetailsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The same key serves as the intent extra name and as the query parameter read from VIEW
     * links.
     */
    private static final String PARAM_GUIDE_ID = "guide_id";
    private static final String PARAM_ISCOMM="isComm";

    private WebView mWebView;
    private WebSettings mWebSettings;
    private Context mContext = LiveGuideDetailsActivity.this;
    /**
     * The default is used only when the intent supplies no id.
     */
    private String guide_id = "000000w02000097p";
    private ImageView iv_two;
    private ImgNumView iv_one, iv_three, iv_four;
    private int isPrivated = 0; //0 没被收藏   1  已被收藏
    /**
     * These counts and isPrivated start at zero. They take their values from the page HTML in
     * showSource, and actionPrivate changes them after a favorite toggle succeeds.
     */
    private int counter_favorite = 0;
    private int counter_comment = 0;
    private int counter_share = 0;
    /**
     * Holds the base address until onCreateBody appends the encoded guide id, which happens once.
     * The full value is later handed to the link handler.
     */
    private String url = Constant.URL_WEB_MAIN + "Guide/guide_detail?id=";
    /**
     * Stays null until the page supplies share_info. Until then the share button does nothing.
     */
    private ShareInfoChangeable shareInfoChangeable;
    private RequestQueue mQueue;
    private HhzHandler handler;

    public LiveGuideDetailsActivity() {
        // A Handler built with no looper binds to the current thread. The framework creates
        // activities on the main thread, so messages sent from the JavaScript bridge are handled
        // there.
        handler = new HhzHandler(LiveGuideDetailsActivity.this);
    }

    /**
     * Holds the activity only weakly, so a pending message does not keep a destroyed activity in
     * memory. Any message, whatever its what value, redraws the favorite button (type 1) and the
     * share button (type 4) from the current fields, then shows both.
     */
    private static class HhzHandler extends Handler {
        private WeakReference<LiveGuideDetailsActivity> tempActivity;

        HhzHandler(LiveGuideDetailsActivity activity) {
            tempActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (tempActivity != null) {
                LiveGuideDetailsActivity activity = tempActivity.get();
                DialogUtil.initArticleImgNum(activity, activity.isPrivated, activity.counter_favorite, 1, activity.iv_three);
                DialogUtil.initArticleImgNum(activity, 0, activity.counter_share, 4, activity.iv_one);
                activity.iv_three.setVisibility(View.VISIBLE);
                activity.iv_one.setVisibility(View.VISIBLE);
            }
        }
    }

    public static void LaunchActivity(Context context, String guide_id) {
        Intent intent = new Intent(context, LiveGuideDetailsActivity.class);
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        intent.putExtra(PARAM_GUIDE_ID, guide_id);
        context.startActivity(intent);
    }
    /**
     * Same as the two-argument launcher, but also puts the isComm flag into the intent.
     */
    public static void LaunchActivity(Context context, String guide_id,boolean isComm) {
        Intent intent = new Intent(context, LiveGuideDetailsActivity.class);
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        intent.putExtra(PARAM_GUIDE_ID, guide_id);
        intent.putExtra(PARAM_ISCOMM, isComm);
        context.startActivity(intent);
    }

    @Override
    public int contentViewID() {
        return R.layout.live_guide_webview;
    }

    @Override
    public void initView() {
        iv_two = (ImageView) this.findViewById(R.id.iv_two);
        iv_one = (ImgNumView) this.findViewById(R.id.iv_one);
        iv_three = (ImgNumView) this.findViewById(R.id.iv_three);
        iv_four = (ImgNumView) this.findViewById(R.id.iv_four);
        mWebView = (WebView) findViewById(R.id.cut_price_main_wv);
    }

    @Override
    public void initListener() {
        iv_one.setOnClickListener(this);
        iv_two.setOnClickListener(this);
        iv_three.setOnClickListener(this);
        iv_four.setOnClickListener(this);
    }

    @Override
    public void onCreateBody() {
        mQueue = JApplication.getInstance().getRequestQueue();
        Intent it = getIntent();
        AVAnalytics.trackAppOpened(it);
        // The statistics extra marks an open from a push notification. It is reported with the
        // push id and the current installation's object id.
        if (it.hasExtra("statistics")) {
            AVAnalytics.onEvent(mContext, "push_arrive", mContext.getClass().getSimpleName());
            String installationId = AVInstallation.getCurrentInstallation().getObjectId();
            String push_id = it.getStringExtra("push_id");
            DialogUtil.pushStatstics(mQueue, Constant.URL_MAIN + "Statistics/pushOpen", push_id, installationId);
        }

        String action = it.getAction();
        // For VIEW links the id comes from the URI query. For any other intent it comes from the
        // extra, and the default is kept when the extra is absent.
        if (Intent.ACTION_VIEW.equals(action)) {
            Uri uri = it.getData();
            if (uri != null) {
                guide_id = uri.getQueryParameter(PARAM_GUIDE_ID);
            }
        } else {
            if (it.hasExtra(PARAM_GUIDE_ID)) {
                guide_id = it.getStringExtra(PARAM_GUIDE_ID);
            }
        }

        // Uri.encode escapes reserved characters, so the id cannot break the query string.
        url = url + Uri.encode(guide_id);
        mWebView = WebViewUtil.initVebView(mContext, mWebView, loadingTv);

        // The name local_obj must match the window.local_obj call injected in onPageFinished.
        mWebView.addJavascriptInterface(new InJavaScriptLocalObj(), "local_obj");
        mWebView.setWebViewClient(new MyWebViewClient());
        String postData = "";
        // With a token "abc" the form body becomes "hhz_token=abc". When the user is not logged
        // in, an empty body is posted.
        if (JApplication.hhz_token != null)
            postData = "hhz_token=" + JApplication.hhz_token;
        mWebView.postUrl(url, EncodingUtils.getBytes(postData, "UTF-8"));
        Logger.t(mContext.getClass().getSimpleName()).e(url);

        // 静默统计跳转
        NetRequestUtil.addPageStatic(getIntent(), LiveGuideDetailsActivity.this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending redraw messages, so handleMessage does not touch views after the activity
        // is gone.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Reloading makes onPageFinished fire again, so the counters and share info are read again
        // from the new HTML.
        mWebView.reload();
    }

    /**
     * Opens the URL and reads the response one byte at a time through a buffered stream into a
     * growable buffer that starts at 500 bytes, then decodes it as UTF-8. Any exception is printed
     * and "" is returned, and the stream is closed either way. The call blocks on network I/O, and
     * Android throws on network access from the main thread.
     */
    public String getHtmlString(String url1) {
        InputStream instr = null;
        try {
            URL url = new URL(url1);
            URLConnection ucon = url.openConnection();
            instr = ucon.getInputStream();
            BufferedInputStream bis = new BufferedInputStream(instr);
            ByteArrayBuffer baf = new ByteArrayBuffer(500);
            int current;
            while ((current = bis.read()) != -1) {
                baf.append((byte) current);
            }
            String s = EncodingUtils.getString(baf.toByteArray(), "utf-8");
            return s;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (instr != null) {
                try {
                    instr.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return "";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_one: {
                if (shareInfoChangeable != null) {
                    // The share info from the page is stamped with this activity, the guide_stat
                    // type and the guide id before the share board opens.
                    shareInfoChangeable.context = this;
                    shareInfoChangeable.type = "guide_stat";
                    shareInfoChangeable.value = guide_id;
                    ShareChangeableUtil.showShareBoard(shareInfoChangeable, true);
                }
                break;
            }
            case R.id.iv_two: {
                Intent intent = new Intent(mContext, ReportActivity.class);
                intent.putExtra("from", "guide_id:" + guide_id);
                startActivity(intent);
                break;
            }
            case R.id.iv_three: {
                // A user who is not logged in is sent to login, and no favorite request is made.
                if (JApplication.hhz_token == null) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                String url;
                // The endpoint is chosen from the current state. actionPrivate later tells which
                // action ran by looking for cancel_favorite in the URL.
                if (isPrivated == 1) {
                    url = Constant.URL_MAIN + "Interaction/cancel_favorite";
                } else {
                    url = Constant.URL_MAIN + "Interaction/favorite";
                }

                actionPrivate(guide_id, "3", url, (ImgNumView) v);
                break;
            }
            case R.id.iv_four: {
                Intent intent = new Intent(mContext, PublicCommentActivity.class);
                intent.putExtra("mainId", guide_id);
                intent.putExtra("fromType", "guide_id");
                intent.putExtra("uid", "");
                startActivity(intent);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Posts obj_type and obj_id to the given favorite or cancel URL. When the code is 1, it flips
     * isPrivated, moves the count by one, redraws iv_three and marks the collection list for
     * refresh. The iv argument is used only as the context for the success toast. Any other code
     * shows "失败" unless the message contains "m:". A network error is only printed and leaves the
     * state unchanged.
     */
    void actionPrivate(final String obj_id, final String obj_type, final String url, final ImgNumView iv) {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("obj_type", obj_type);
        headers.put("obj_id", obj_id);
        FastJsonRequest<BaseEntity> fastJson = new FastJsonRequest<>(Request.Method.POST,
                url,
                BaseEntity.class,
                headers,
                new Response.Listener<BaseEntity>() {
                    @Override
                    public void onResponse(BaseEntity response) {
                        if (response.code == 1) {
                            if (url.contains("cancel_favorite")) {
                                isPrivated = 0;
                                counter_favorite--;
                            } else {
                                isPrivated = 1;
                                counter_favorite++;
                                ToastUtil.show(iv.getContext(), "收藏成功");
                            }
                            DialogUtil.initArticleImgNum(mContext, isPrivated, counter_favorite, 1, iv_three);
                            JApplication.getInstance().setNeedRerreshMyCollect(true);
                        } else if (!response.msg.contains("m:")) {
                            ToastUtil.show(mContext, "失败");
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
            }
        });

        mQueue.add(fastJson);
    }

    /**
     * 与JS交互时用到的方法，在JS里直接调用
     */
    final class InJavaScriptLocalObj {
        /**
         * Returns the integer text of the element with the given id. It keeps the fallback when
         * that element is missing or its text is not a plain integer: "12" gives 12, while "" or
         * "1.2k" give the fallback.
         */
        private int readCount(Document document, String id, int fallback) {
            Element element = document.body().getElementById(id);
            if (element == null) {
                return fallback;
            }
            try {
                return Integer.valueOf(element.text());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        @JavascriptInterface
        public void showSource(String html) {
            Logger.t(mContext.getClass().getSimpleName()).e(html);
            Document document = Jsoup.parse(html);
            // The favorite flag comes from the element with id favorite, and the current value is
            // kept when that element is missing.
            isPrivated = readCount(document, "favorite", isPrivated);
            counter_favorite = readCount(document, "counter_favorite", counter_favorite);
            counter_comment = readCount(document, "counter_comment", counter_comment);
            counter_share = readCount(document, "counter_share", counter_share);
            Element shareElement = document.body().getElementById("share_info");
            String share = shareElement == null ? "" : shareElement.text();
            if (!TextUtils.isEmpty(share)) {
                shareInfoChangeable = JSON.parseObject(share, ShareInfoChangeable.class);
                // The context is not part of the JSON, so it is set after parsing for the share
                // board.
                shareInfoChangeable.context = LiveGuideDetailsActivity.this;
            }

            handler.sendEmptyMessage(1);
        }
    }

    final class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Logger.t(view.getContext().getClass().getSimpleName()).e("跳转： " + url);
            boolean result = OutSideLinkActionUtils.actionAction(LiveGuideDetailsActivity.this, url, shareInfoChangeable, LiveGuideDetailsActivity.this.url);
            if (!result) {
                view.loadUrl(url);
            }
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
            Logger.t("WebView").d("onPageFinished ");
            // Wraps the document's html innerHTML in head tags and passes it to showSource. This
            // runs after every finished page, including pages reached by in-page links.
            view.loadUrl("javascript:window.local_obj.showSource('<head>'+"
                    + "document.getElementsByTagName('html')[0].innerHTML+'</head>');");
            super.onPageFinished(view, url);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Pauses the WebView by reflection. Any lookup or invocation failure is ignored, and
            // the WebView is left as it was.
            Class.forName("android.webkit.WebView")
                    .getMethod("onPause", (Class[]) null)
                    .invoke(mWebView, (Object[]) null);
        } catch (ClassNotFoundException | NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Resumes the WebView by reflection with the same ignored failures, matching onPause.
            Class.forName("android.webkit.WebView")
                    .getMethod("onResume", (Class[]) null)
                    .invoke(mWebView, (Object[]) null);
        } catch (ClassNotFoundException | NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
        }
    }
}
