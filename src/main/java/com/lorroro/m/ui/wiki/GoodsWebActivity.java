/*
 * Hosts a Tencent X5 WebView that shows a wiki page built from wiki_id, and lets that page drive
 * native features through a WikiCallback bridge named "hhzAnd". The page reaches back through the
 * listener methods: it sets share info and the analysis source, opens comments, asks whether an
 * app is installed, and starts order confirmation. onCreate registers for EventBus, reads the
 * extras, configures the WebView and bridge, starts loading through onRefresh, and then wires
 * ConfirmOrderViewModel and UploadViewModel in bindViewModel. Native results go back to the page
 * as JavaScript calls. Intercepted links are routed by WikiWebViewClient using the shared fields
 * fromAna and shareInfo.
 */
package com.lorroro.m.ui.wiki;

import com.lorroro.m.router.RouteNavigator;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.entity.ApiShareInfo;
import com.entity.FromAnalysisInfo;
import com.entity.FullScreenWebConfig;
import com.entity.ShareInfoWithAna;
import com.entity.UploadPicInfo;
import com.entity.WebAnalysisInfo;
import com.google.gson.Gson;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.analysis.gio.EventTracker;
import com.utils.LogUtil;
import com.lorroro.lib.utils.ToastUtil;
import com.lorroro.m.R;
import analysis.AnalysisReporter;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.databinding.ActivityMallAllowanceBinding;
import com.lorroro.m.event.HtmlShareResultEvent;
import com.lorroro.m.jscallback.OnConfirmOrderListener;
import com.lorroro.m.jscallback.OnSetFromAnalysisListener;
import com.lorroro.m.jscallback.OnWikiChangeListener;
import com.lorroro.m.jscallback.WikiCallback;
import com.lorroro.m.router.Router;
import com.lorroro.m.ui.comment.PublicCommentActivity;
import com.lorroro.m.ui.h5.HhzWebJsCallBack;
import com.lorroro.m.ui.publishPhoto.upload.UploadViewModel;
import com.lorroro.m.ui.trade.mall.settlement.ConfirmOrderActivity;
import com.lorroro.m.ui.trade.mall.settlement.viewmodel.ConfirmOrderViewModel;
import com.lorroro.mobile.utils.FileChooserChromeClient;
import com.lorroro.mobile.utils.WebViewErrorClient;
import com.lorroro.m.utils.imageCompressor.LGImgCompressor;
import com.lorroro.mobile.utils.AppConstants;
import com.lorroro.mobile.utils.WebViewSettings;
import com.lorroro.m.utils.SafeConsumer;
import com.lorroro.device.DeviceInfo2;
import com.lorroro.mobile.utils.DialogUtil;
import com.lorroro.mobile.utils.LinkHandlerUtils;
import com.lorroro.mobile.utils.EventBusUtils;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/mall_allowance/detail")
public class GoodsWebActivity extends BaseLifyCycleActivity implements HhzWebJsCallBack.SetFullScreenWebConfigInfoListener, OnSetFromAnalysisListener, OnWikiChangeListener, OnConfirmOrderListener {
    /**
     * The extra under this key carries a wiki id, not a URL; onRefresh turns it into the URL.
     */
    public static final String PARAM_URL = "wiki_id";

    public String mUrl = "";

    @Autowired
    public String wiki_id = "";

    @Autowired
    public String pre_page = "";


    @Autowired
    FromAnalysisInfo fromAna;

    private ActivityMallAllowanceBinding binding;
    private WikiWebChromeClient hhzWebChromeClient;
    private ApiShareInfo shareInfo;
    private UploadViewModel uploadViewModel;

    /**
     * Opens the report screen only when the clicked item's tag is the report icon and
     * RouteNavigator.goLoginIfNeeded returns false.
     */
    View.OnClickListener onOtherOperationClickListener = view -> {
        if ((Integer) view.getTag(R.id.tag_item) == R.drawable.ic_share_report && !RouteNavigator.goLoginIfNeeded()) {
            RouteNavigator.toReport("wikiDetail", "wiki_id:" + wiki_id, null, true);
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMallAllowanceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        EventBusUtils.registerSubscriber(this);

        // An explicit extra overrides the router-injected values, and fromAna becomes null if the
        // intent has no "fromAna" extra.
        if (getIntent().hasExtra(PARAM_URL)) {
            wiki_id = getIntent().getStringExtra(PARAM_URL);
            fromAna = getIntent().getParcelableExtra("fromAna");
        }
        WebViewSettings.setupWebView(this, binding.webView);

        hhzWebChromeClient = new WikiWebChromeClient(this, binding.progressBar);
        binding.webView.setWebChromeClient(hhzWebChromeClient);
        // This is the same "hhzAnd" object that onPageFinished calls with showSource.
        binding.webView.addJavascriptInterface(new WikiCallback(this, binding.webView), "hhzAnd");

        onRefresh();
        bindViewModel();
    }

    private void bindViewModel() {
        // This ViewModel is constructed directly rather than through ViewModelProvider, so it is
        // not kept in this activity's ViewModelStore.
        this.confirmOrderViewModel = new ConfirmOrderViewModel(null);
        uploadViewModel = new ViewModelProvider(this).get(UploadViewModel.class);


        // The loading view is hidden on both outcomes. On code 1 the URL is Gson-encoded so that
        // it reaches setDesignerAvatar as a quoted, escaped JavaScript string.
        uploadViewModel.getPhotoUploadEvent().observe(this, singlePicInfoApiModel -> {
            if (singlePicInfoApiModel.code == 1) {
                binding.loadingView.loadingComplete();
                binding.webView.loadUrl("javascript:setDesignerAvatar(" + new Gson().toJson(singlePicInfoApiModel.uploadImgInfoSingle.ori_o_phbig_url) + ");");
            } else {
                binding.loadingView.loadingComplete();
                ToastUtil.showToastText(this, "上传失败，请重试");
            }
        });

        // Fires after loadConfirmOrder succeeds and opens confirm order with the entryParams
        // stored by setConfirmOrder, under request code 5002; bindToLifecycle ends the
        // subscription with the activity.
        confirmOrderViewModel.confirmOrderInfoSubject.observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new SafeConsumer<>(confirmOrderInfo -> {
                    binding.loadingView.loadingComplete();
                    Router.toConfirmOrder(GoodsWebActivity.class.getSimpleName(), this.entryParams, this, 5002);
                }, SafeConsumer.onError(throwable -> {
                    confirmOrderViewModel.handleError(throwable, confirmOrderViewModel.errorSubject);
                })));
        // The server's refusal (a code other than 1) goes back to the page with its message.
        confirmOrderViewModel.toastErrorSubject.observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(throwable -> {
                    binding.loadingView.loadingComplete();
                    reportError(throwable.getMessage());
                });
        // Other failures only hide the loading view; nothing is sent to the page.
        confirmOrderViewModel.errorSubject.observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(throwable -> binding.loadingView.loadingComplete());
    }

    ConfirmOrderActivity.EntryParams entryParams;
    private ConfirmOrderViewModel confirmOrderViewModel;

    @Override
    public void setConfirmOrder(ConfirmOrderActivity.EntryParams params) {
        // Stored before loading starts, because the success subscriber in bindViewModel reads
        // entryParams when it navigates.
        entryParams = params;
        confirmOrderViewModel.loadConfirmOrder(params, "", null, null, null);
    }

    @Override
    public void getFromAnalysis(String fromJson) {
    }

    @Override
    public void showWebView() {
        // Bridge calls are not assumed to be on the UI thread, so the view change is posted there.
        runOnUiThread(() -> binding.loadingView.loadingComplete());
    }

    @Override
    public void showReComments(String fromJson) {
        // The JSON must match the CommentRequest fields; "11" and "blankDetail" are passed through
        // unchanged.
        PublicCommentActivity.CommentRequest commentInfo = new Gson().fromJson(fromJson, PublicCommentActivity.CommentRequest.class);
        RouteNavigator.toCommentPublishNoComment("blankDetail", commentInfo.getObjId(), commentInfo.getNick(), "11", commentInfo.getFromAna(), commentInfo.getCmt_id());
    }

    @Override
    public void sensorsTrack(WebAnalysisInfo webAnalysisInfo) {
        AnalysisReporter.reportEvent(webAnalysisInfo.event, webAnalysisInfo.params);
    }

    @Override
    public void setData(ApiShareInfo info) {
        // Replaces the stored share info only when the wechat, qq and weibo parts are all present;
        // otherwise the earlier value stays.
        if (checkShareIsNull(info)) {
            shareInfo = info;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ApiShareInfo currentShareInfo = shareInfo;
            }
        });
    }

    @Override
    public void setFromAnalysis(FromAnalysisInfo fromAnalysisInfo) {
        // The value set here is used by shouldOverrideUrlLoading, which builds its own default
        // only while fromAna is null.
        this.fromAna = fromAnalysisInfo;
    }

    @Override
    public void setConfigInfo(FullScreenWebConfig config) {
    }

    @Override
    public void checkInstalledApp(String packageName) {
        LogUtil.logDebug("zouxipu", "判断包名" + packageName);
        // The check runs on the calling thread, and the answer is sent to the page on the UI
        // thread as a call to installedApp or notInstalledApp.
        final boolean installed = DeviceInfo2.INSTANCE.isPackageInstalled(this, packageName);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (installed) {
                    binding.webView.loadUrl("javascript:(function(){ installedApp();})()");
                } else {
                    binding.webView.loadUrl("javascript:(function(){ notInstalledApp();})()");
                }

            }
        });
    }

    /**
     * Returns true only when all three channels are non-null; if any one is missing it returns
     * false.
     */
    public boolean checkShareIsNull(ApiShareInfo info) {
        if (info.wechat != null && info.qq != null && info.weibo != null) {
            return true;
        }
        return false;
    }

    /**
     * h5分享成功/失败回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void htmlShareResult(HtmlShareResultEvent shareResultEvent) {
        // Acts only when the event key equals the URL now shown, so share results meant for other
        // pages are ignored.
        if (binding.webView.getUrl().equals(shareResultEvent.key)) {
            if (shareResultEvent.isSucceed) {
                loadJs("javascript:toShareSuccess()");
            } else {
                loadJs("javascript:toShareFailed()");
            }
        }
    }

    @Override
    public void toSetShareInfo(ApiShareInfo info) {
        if (checkShareIsNull(info)) {
            shareInfo = info;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ApiShareInfo currentShareInfo = shareInfo;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result for request 5001 starts compression of the image at the fixed
        // cache path.
        if (requestCode == 5001 && resultCode == Activity.RESULT_OK) {
            final String bigPicture = AppConstants.CACHE_PATH + "/avatar";
            LGImgCompressor.getInstance(this)
                    .setCompressListener(new LGImgCompressor.CompressListener() {
                        @Override
                        public void onCompressStart() {

                        }

                        @Override
                        public void onCompressEnd(LGImgCompressor.CompressResult compressResult) {
                            // Shows loading for the upload; the photo upload observer in
                            // bindViewModel hides it again.
                            binding.loadingView.showLoading();
                            UploadPicInfo info = new UploadPicInfo();
                            info.filePath = compressResult.getOutPath();
                            uploadViewModel.uploadPicWithoutInfo(info);
                        }
                    })
                    .compress(bigPicture, 2000, 2000, 2048, 0);

        } else {
            // Every other result goes to the chrome client, including 5001 when it is not
            // RESULT_OK, for example a cancelled pick.
            if (hhzWebChromeClient != null) {
                hhzWebChromeClient.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    public void onRefresh() {
        mUrl = AppConstants.getWikiUrl(wiki_id);
        if (!mUrl.contains("http") && !mUrl.contains("https")) {
            mUrl = "http://" + mUrl;
        }

        // Each refresh installs a new client bound to this mUrl, which the client uses as the main
        // URL for link routing and error retry.
        binding.webView.setWebViewClient(new WikiWebViewClient(mUrl));
        binding.webView.loadUrl(mUrl);

        Map<String, String> params = new HashMap<>();
        params.put("page_id", wiki_id);
        // Runs on every refresh, so a new intent with a new wiki_id is tracked as a new page view.
        EventTracker.INSTANCE.trackPage(this, "wikiDetail", params, pre_page);
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.webView.onPause();
        try {
            // Calls onPause by name through reflection; all four reflection exceptions are
            // swallowed, so a failed lookup or call cannot crash the pause.
            Class.forName("com.tencent.smtt.sdk.WebView").getMethod("onPause").invoke(binding.webView);
        } catch (ClassNotFoundException | NoSuchMethodException | InvocationTargetException | IllegalAccessException ignored) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.webView.onResume();
        try {
            Class.forName("com.tencent.smtt.sdk.WebView").getMethod("onResume").invoke(binding.webView);
        } catch (ClassNotFoundException | NoSuchMethodException | InvocationTargetException | IllegalAccessException ignored) {
        }
    }

    @Override
    public void onBackPressed() {
        // Back first walks the WebView history, and the activity is left only when there is no
        // page to go back to.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }

        // Reported after either branch, with the URL shown at that moment.
        AnalysisProxyFactory.create3(AnalysisAPI.class).clickUrl("browser_back", binding.webView.getUrl());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed and EventBus unregistered only after the base onDestroy has
        // run.
        binding.webView.destroy();
        EventBusUtils.unregisterSubscriber(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.hasExtra(PARAM_URL)) {
            // Only intents that carry a wiki_id replace the current intent and reload this same
            // instance; others leave the page as it is.
            setIntent(intent);
            wiki_id = getIntent().getStringExtra(PARAM_URL);
            fromAna = getIntent().getParcelableExtra("fromAna");
            onRefresh();
        }
    }

    private void loadJs(String js) {
        // evaluateJavascript exists from KITKAT on, and its result is ignored here; older versions
        // fall back to a javascript: URL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            binding.webView.evaluateJavascript(js, value -> {

            });
        } else {
            binding.webView.loadUrl(js);
        }
    }

    public void reportError(String msg) {
        // Posting to the WebView lets this be called from any thread. Gson encoding turns msg into
        // a quoted JavaScript string, and a null message becomes the literal null.
        binding.webView.post(() -> {
            loadJs("javascript:toConfirmOrderError(" + new Gson().toJson(msg) + ");");
        });
    }

    class WikiWebViewClient extends WebViewErrorClient {
        public WikiWebViewClient(String mUrl) {
            super(mUrl);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            ShareInfoWithAna info = new ShareInfoWithAna();
            info.type = "url";
            info.value = getMainUrl();
            info.context = GoodsWebActivity.this;
            info.shareInfo = shareInfo;
            // A default source is built once, from the main URL, the first time a link is
            // intercepted. Example: a main URL containing "bnd_page" whose text after the last "/"
            // is "123" gives act_from "brandDetail" with owner_id "123".
            if (fromAna == null) {
                fromAna = new FromAnalysisInfo();
                if (getMainUrl().contains("bnd_page")) {
                    fromAna.act_from = "brandDetail";
                    fromAna.act_params.put("owner_id", getMainUrl().substring(getMainUrl().lastIndexOf("/") + 1, getMainUrl().length()));
                } else if (getMainUrl().contains("like_record")) {
                    fromAna.act_from = "like_history";
                } else{
                    fromAna.act_from = "mutiActionWeb";
                }
            }
            if (url.contains("intent") && url.contains("taobao")) {
                url = url.replaceFirst("intent", "taobao");
            }
            // When LinkHandlerUtils returns true it has taken the link, and this method does
            // nothing further with it.
            boolean isOtherProtocol = LinkHandlerUtils.handleLink(GoodsWebActivity.this, url, info, getMainUrl(), fromAna, true);
            if (!isOtherProtocol) {
                // A link off the page's own host opens outside, away from the hhzAnd bridge.
                if (WebViewSettings.isHostInDomain(url, getMainUrl())) {
                    webView.loadUrl(url);
                    binding.progressBar.setVisibility(View.VISIBLE);
                } else {
                    WebViewSettings.openUri(GoodsWebActivity.this, url);
                }
            }
            // Returning true every time stops the WebView from navigating on its own, so every
            // link goes through the routing above.
            return true;
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            binding.progressBar.setVisibility(View.GONE);
            if (webView.canGoBack()) {

            }
            // After each page load, the page's html innerHTML, wrapped in "<head>" tags, is sent
            // to showSource on the hhzAnd bridge.
            webView.loadUrl("javascript:window.hhzAnd.showSource('<head>'+" + "document.getElementsByTagName('html')[0].innerHTML+'</head>');");
            super.onPageFinished(webView, url);
        }

        @Override
        public void onReceivedHttpError(WebView webView, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(webView, request, errorResponse);
            // The mainResourceError flag is set by the base error client. Its retry button reloads
            // the main URL rather than the failed request.
            if (mainResourceError) {
                binding.loadingView.showErrorOnce(GoodsWebActivity.this.getString(R.string.error_msg), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        binding.webView.loadUrl(getMainUrl());
                    }
                });
            }
        }
    }

    class WikiWebChromeClient extends FileChooserChromeClient {
        public WikiWebChromeClient(Activity activity, ProgressBar progressBar) {
            super(activity, progressBar);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);

            // The praise tip appears only when the title is non-empty, mUrl equals the like-record
            // URL, and the activity is not finishing.
            if (!TextUtils.isEmpty(title) && TextUtils.equals(AppConstants.getLikeRecordUrl(), mUrl)) {
                if (!GoodsWebActivity.this.isFinishing()) {
                    DialogUtil.showPraiseTipOnce(view.getContext());
                }
            }
        }

    }
}
