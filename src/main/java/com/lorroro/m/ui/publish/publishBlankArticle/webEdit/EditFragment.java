/*
 * Hosts a WebView rich-text editor for an article draft: it loads a bundled HTML editor page,
 * drives it with javascript: URLs, and receives the page's callbacks through a registered
 * JsCallbackReceiver. Cover and inline images are uploaded through UploadPicViewModel, and the
 * upload observable tells them apart by local path before putting the remote image into the page.
 * Back, preview, publish and sync all set STATE_TAG and call autoSave, which only asks the page
 * for its content. getContentAndTitle then saves the draft, and initSysBlank carries out the
 * recorded action when the save response arrives. A scheduled task repeats the content request and
 * save on a timer while the view exists.
 */
package com.lorroro.m.ui.publish.publishBlankArticle.webEdit;

import com.lorroro.m.utils.ToastUtil;
import com.lorroro.mobile.utils.ErrorUtils;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.entity.BlankArticleDetail;
import com.entity.FromAnalysisInfo;
import com.entity.PhotoInfo;
import com.entity.PicEntity;
import com.entity.PublishShareInfo;
import com.lorroro.m.entity.UploadImgInfo;
import com.entity.UploadPicInfo;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lorroro.m.utils.FileUtils;
import com.lorroro.base.utils.KeyboardUtils;
import com.utils.LogUtil;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.lib.web.requestbody.ProgressRequestBody;
import com.lorroro.m.R;
import com.lorroro.app.cache.AppConfigCache;
import com.lorroro.m.jscallback.JsCallbackReceiver;
import com.lorroro.m.jscallback.OnJsEditorStateChangedListener;
import com.lorroro.m.multimedia.activity.ChoosePhotoEntryParams;
import com.orhanobut.logger.Logger;
import io.reactivex.subjects.PublishSubject;
import com.lorroro.m.multimedia.activity.PhotoWallActivity;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.publish.OriginalFragment;
import com.lorroro.m.ui.publish.publishAllHouse.EditHouseInfoActivity;
import com.lorroro.m.ui.publish.publishBlankArticle.webEdit.webView.EditorWebListener;
import com.lorroro.m.ui.publish.publishBlankArticle.webEdit.webView.EditorWebViewAbstract;
import com.lorroro.m.ui.publish.publishBlankArticle.webEdit.webView.EditorWebViewCompatibility;
import com.lorroro.m.ui.publish.publishBlankArticle.webEdit.webView.WebEditorUtils;
import com.lorroro.m.ui.viewModel.BlankArticleViewModel;
import com.lorroro.m.ui.viewModel.UploadPicViewModel;
import com.lorroro.mobile.utils.AppConstants;
import com.lorroro.m.utils.DialogUtils;
import com.lorroro.m.ui.publish.note.KeyboardChangeListener;
import com.lorroro.m.utils.SafeConsumer;
import com.lorroro.m.widget.HHZLoadingView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.lang.ref.WeakReference;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Implements the editor and JS-state listener interfaces, so page events arrive as method calls
 * here; the handlers that touch views first move to the UI thread through mWebView.post or
 * runOnUiThread.
 */
@SuppressLint("SetJavaScriptEnabled")
public class EditFragment extends EditorFragmentAbstract implements View.OnTouchListener, EditorWebListener, EditorWebViewAbstract.OnImeBackListener, OnJsEditorStateChangedListener {
    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    @BindView(R.id.tv_preview)
    TextView tvPreview;
    @BindView(R.id.format_bar_button_line)
    LinearLayout formatBarButtonLine;
    @BindView(R.id.format_bar_button_media)
    LinearLayout formatBarButtonMedia;
    @BindView(R.id.format_bar_buttons)
    LinearLayout format_bar_buttons;
    @BindView(R.id.iv_sync)
    TextView ivSync;
    @BindView(R.id.loadingView)
    HHZLoadingView loadingView;
    @BindView(R.id.format_bar_button_bold)
    ImageView formatBarButtonBold;
    BlankArticleViewModel viewModel;
    BlankArticleDetail blankArticleDetail;
    UploadPicViewModel uploadPicViewModel;
    /**
     * onCreateView may replace the layout's WebView with a compatibility one, so code must go
     * through this field rather than look the view up by id.
     */
    EditorWebViewAbstract mWebView;
    /**
     * Runs the periodic autosave; created in onCreateView and shut down in onDestroyView.
     */
    private ScheduledExecutorService scheduledExecutorService;


    private static final float TOOLBAR_ALPHA_DISABLED = 0.5F;

    /**
     * Compared with the format bar buttons' view tags in onFormattingButtonClicked, and with the
     * page's style string in onSelectionStyleChanged.
     */
    private static final String TAG_FORMAT_BAR_BUTTON_MEDIA = "media";
    private static final String TAG_FORMAT_BAR_BUTTON_LINE = "line";
    private static final String TAG_FORMAT_BAR_BUTTON_BOLD = "bold";
    private static final String TAG_FORMAT_BAR_BUTTON_HEAD = "h3";


    /**
     * The name under which the JsCallbackReceiver is exposed to the page's script on API 17 and
     * later.
     */
    private static final String JS_CALLBACK_HANDLER = "nativeCallbackHandler";


    private static final String KEY_TITLE = "title";
    private static final String KEY_CONTENT = "content";

    /**
     * Only the bold button is registered, in setupFormatBarButtonMap; onDomLoaded and
     * onConfigurationChanged iterate over this map to reset or restore selection.
     */
    private final Map<String, ImageView> mTagToggleButtonMap = new HashMap<>();

    private String mTitlePlaceholder = "";
    private String mContentPlaceholder = "";


    /**
     * Becomes true in onDomLoaded; until then setUserVisibleHint does not forward visibility
     * changes to the WebView.
     */
    private boolean mDomHasLoaded = false;

    private boolean mEditorWasPaused = false;

    /**
     * Reset to -1 by onActionFinished.
     */
    private long mActionStartedAt = -1;

    /**
     * Keyed by local_id, which is the copied file's name. An entry stays here until initWebImage
     * matches its upload result, and while it is present a tap on that image opens the
     * retry/delete dialog.
     */
    private Map<String, UploadPicInfo> mUploadingMedia;

    private String mTitle = "";
    /**
     * Set from the page in onGetHtmlResponse and from the server draft in initNewBlank;
     * updateVisualEditorFields writes it back into the page.
     */
    private String mContentHtml = "";
    /**
     * Filled from the page's getFailedMedia response in onGetHtmlResponse.
     */
    private Set<String> mFailedMediaIds;


    private String mFocusedFieldId;
    private CountDownLatch mGetTitleCountDownLatch;
    private CountDownLatch mGetContentCountDownLatch;
    private CountDownLatch mGetSelectedTextCountDownLatch;
    public static final String ARG_PARAM_ID = "param_id";
    public static final String CAN_BE_SAVE = "can_be_save";


    private static final List<String> DRAGNDROP_SUPPORTED_MIMETYPES_TEXT =
            Arrays.asList("text/plain", "text/html");
    private static final List<String> DRAGNDROP_SUPPORTED_MIMETYPES_IMAGE =
            Arrays.asList("image/jpeg", "image/png");


    // CUSTOM EDITOR CODE
    String htmlEditor;
    private String cover_url = "";
    /**
     * Local file path of the cover currently uploading; the upload observer compares each returned
     * path with it to tell the cover apart from inline images.
     */
    private String currentCover = "";

    /**
     * Sent with every draft save. It becomes "1" when the user chooses to overwrite after a
     * version conflict, and is cleared when they reload the server copy instead.
     */
    private String imposed = "";


    private boolean need_publish = false;

    /**
     * banner_is_success is false from choosing a cover until its upload succeeds or fails.
     * picture_is_success comes from the page's counts of images not yet uploaded. Preview, publish
     * and exit continue only while both are true.
     */
    private boolean banner_is_success = true;
    private boolean picture_is_success = true;
    private boolean banner_is_choose = true;
    /**
     * Taken from the arguments. When true, the sync button is shown and a successful release
     * publishes the article. When false, the article is being updated and the sync button is
     * hidden.
     */
    private boolean canSave = true;


    /**
     * The user action waiting for the content round trip. Button handlers set it,
     * getContentAndTitle and initSysBlank read it, and it returns to STATE_COMMON once the action
     * runs. Timer autosaves use whatever value is current, so they can continue a pending action.
     */
    private int STATE_TAG = 0;
    private final int STATE_COMMON = 0;
    private final int STATE_EXIT = 1;
    private final int STATE_PRE = 2;
    private final int STATE_PUBLISH = 3;
    private final int STATE_SYS=4;


    /**
     * Set by checkIsFirst from whether a draft id exists.
     */
    private boolean is_edit = false;//判断链接带过来的文章是编辑？新建

    private int blank_tap = 10;
    private final int BLANK_TAP_NEW = 11;
    private final int BLANK_TAP_DRAFT = 12;
    private final int BLANK_TAP_EDIT = 13;


    boolean ishead = false;

    int index = 0;
    /**
     * Recomputed on each content callback: true only when title, content and cover URL are all
     * empty. Draft saves are skipped while it is true.
     */
    boolean isemply = true;
    private boolean needShowOriginal = true;
    /**
     * True when the content is empty or is only the editor's empty paragraph "<p><br></p>".
     */
    boolean content_emptly = true;
    String hintTitle="请输入标题";
    String hintContent="请输入正文";


    /**
     * The draft id from the arguments; when it is empty, checkIsFirst treats the draft as new and
     * loads nothing from the server.
     */
    String id="";


    public EditFragment() {
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment EditFragment.
     */
    public static EditFragment newInstance(String param_id, boolean canBeSave) {
        EditFragment fragment = new EditFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM_ID, param_id);
        // canBeSave selects publish-with-sync behaviour (true) or update behaviour (false); it is
        // read back into canSave in onCreate.
        args.putBoolean(CAN_BE_SAVE, canBeSave);
        fragment.setArguments(args);
        return fragment;
    }


    private KeyboardChangeListener keyboardChangeListener;
    private boolean isKeyboardShow;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, blankArticleDetail stays null while later callbacks dereference it,
        // so this fragment must be created through newInstance.
        if (getArguments() != null) {
            id = getArguments().getString(ARG_PARAM_ID);
            canSave = getArguments().getBoolean(CAN_BE_SAVE);
            blankArticleDetail = new BlankArticleDetail();
            blankArticleDetail.blank_id = id;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_edit, container, false);
        ButterKnife.bind(this, rootView);

        // A freshly created view starts with no pending action.
        STATE_TAG = STATE_COMMON;

        if (canSave) {
            ivSync.setVisibility(View.VISIBLE);
        } else {
            ivSync.setVisibility(View.GONE);
        }

        if (canSave) {
            ivBack.setText(getString(R.string.edit_back_can_save));
        } else {
            ivBack.setText(getString(R.string.edit_back_update));
        }


        mUploadingMedia = new HashMap<>();
        mFailedMediaIds = new HashSet<>();

        // When the WebView must switch to compatibility mode, it is replaced by a new one inserted
        // at the same child index with match-parent size, which keeps its place among its
        // siblings.
        mWebView = rootView.findViewById(R.id.webview);
        if (mWebView.shouldSwitchToCompatibilityMode()) {
            // we need to re-add a new editWebView here
            ViewGroup oldParent = (ViewGroup) mWebView.getParent();
            int index = oldParent.indexOfChild(mWebView);
            oldParent.removeView(mWebView);
            mWebView = new EditorWebViewCompatibility(getActivity(), null);
            RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            );
            mWebView.setLayoutParams(rlp);
            oldParent.addView(mWebView, index);
        }

        mWebView.setOnTouchListener(this);
        mWebView.setOnImeBackListener(this);
        mWebView.setAuthHeaderRequestListener(this);
        // Copies any custom HTTP headers held by the base class onto the WebView, including a
        // replacement WebView.
        if (mCustomHttpHeaders != null && mCustomHttpHeaders.size() > 0) {
            for (Map.Entry<String, String> headerPairs : mCustomHttpHeaders.entrySet()) {
                mWebView.setCustomHeader(headerPairs.getKey(), headerPairs.getValue());
            }
        }
        // Every layout change, such as the keyboard resizing the view, asks the editor script to
        // recompute its viewport; the try/catch keeps a page that is not ready yet from throwing.
        mWebView.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> mWebView.post(() -> mWebView.execJavaScriptFromString("try {ZSSEditor.refreshVisibleViewportSize();} catch (e) {console.log(e)}")));

        // CUSTOM EDITOR CODE
        // Here you can change the name of the html file if you want to use a different document
        initJsEditor();

        setupFormatBarButtonMap();
        bindViewModel();
        // The first tick comes after 1 minute, then every autoBlank minutes from app config, or
        // every 2 when autoBlank is 0; for example autoBlank 5 gives ticks at 1, 6 and 11 minutes.
        // Each tick posts to the WebView so it runs on the UI thread. isemply is still the value
        // from the previous content callback, because autoSave only requests the content.
        scheduledExecutorService = Executors.newScheduledThreadPool(10);
        //1分钟后开始执行，之后按配置的间隔（默认2分钟）自动保存
        scheduledExecutorService.scheduleAtFixedRate(() -> mWebView.post(() -> {
            autoSave();
            if(!isemply) {
                saveBlank(blankArticleDetail.title, blankArticleDetail.content);
            }
        }), 1L, AppConfigCache.getInstance().getAppInfo().autoBlank != 0 ? AppConfigCache.getInstance().getAppInfo().autoBlank : 2, TimeUnit.MINUTES);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        if (scheduledExecutorService != null) {
            // shutdownNow stops further ticks, so none posts work to a WebView whose view is gone.
            scheduledExecutorService.shutdownNow();
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Keeps isKeyboardShow current so that preview can hide the keyboard before leaving.
        keyboardChangeListener = new KeyboardChangeListener(getActivity());
        keyboardChangeListener.setKeyBoardListener((isShow, height) -> isKeyboardShow = isShow);
    }

    private void bindViewModel() {
        // View-model errors are pushed into a lifecycle-bound subject that reports them against
        // the activity.
        PublishSubject<Throwable> errorSubject = ErrorUtils.createErrorSubject(bindToLifecycle(), getActivity());
        viewModel = new BlankArticleViewModel(getActivity().getApplication());
        viewModel.getErrorData().observe(this, errorSubject::onNext);
        uploadPicViewModel = new UploadPicViewModel(null);

        // Fires after the article is released. With canSave it opens the homepage and closes the
        // activity; otherwise it shows an update toast and finishes with RESULT_OK.
        viewModel.badgeLiveData.observe(this, model -> {
            Intent intent = new Intent();
            getActivity().setResult(Activity.RESULT_OK);
            if (canSave) {
                PublishShareInfo publishShareInfo = new PublishShareInfo();
                publishShareInfo.obj_type = "1";
                RouteNavigator.toHomepageWithKeyword(getActivity(),EditHouseInfoActivity.class.getSimpleName(),publishShareInfo,0,"",false);
                getActivity().finish();
            } else {
                ToastUtil.show(getActivity(), "更新成功");
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }

        });


        // Each upload result pairs the server response with the local path that was uploaded. A
        // path equal to currentCover is the cover; a path under PHOTO_DIR with the hhz_ prefix is
        // an inline image copied by addPhotoResult. Responses whose code is not 1 are ignored
        // here.
        uploadPicViewModel.uploadPhotoReturnPathObs
                .observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(model -> {
                    if (model != null && model.first != null && model.first.code == 1) {
                        if (TextUtils.equals(model.second, currentCover)) {
                            initWebBanner(model.first.data);
                        } else if (model.second.contains(AppConstants.PHOTO_DIR + "/hhz_")) {
                            initWebImage(model);
                        }
                    }
                }, SafeConsumer.errorConsumer(e -> {
                    loadingView.loadingComplete();
                    viewModel.handleError(e);
                }));

        // The server draft fetched by checkIsFirst, or after a declined overwrite, fills the
        // editor.
        viewModel.getBlankArticleLiveData().observe(this, model -> initNewBlank(model.data.blank_info));
        viewModel.sysBlankDetailLiveData.observe(this, this::initSysBlank);
        // Response to saveBlankEdit. On code 1, publishing first goes through the originality
        // dialog when it is shown, and otherwise releases directly. Any other code shows the
        // server message.
        viewModel.blankEditLiveData.observe(this, model -> {
            LogUtil.log(getActivity(), "返回结果" + model.toString());
            if (model.code == 1) {
                need_publish = false;
                if (openOriginDialog(canSave)) {
                    return;
                }
                viewModel.releaseRichEditor(blankArticleDetail.blank_id, blankArticleDetail.is_origin);
            } else {
                ToastUtil.show(getContext(), model.msg);
            }
        });

        // A non-empty value is passed to the page to mark that image as failed with a retry
        // prompt. An empty value means the cover upload failed, so banner_is_success is reset,
        // letting the user continue or choose again.
        uploadPicViewModel.failedPhotoPathObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(s -> {
            if (!TextUtils.isEmpty(s)) {
                mWebView.loadUrl("javascript:ZSSEditor.markImageUploadFailed('" + s + "', '" + "图片上传失败，点击重试" + "')");
            } else {
                banner_is_success = true;
                loadingView.loadingComplete();
                ToastUtil.show(getActivity(), "封面上传失败，请重新选择");
            }
        });


    }

    /**
     * Adopts the server object as blankArticleDetail, copies bid into blank_id and defaults an
     * empty is_origin to "1", then writes cover, title and content into the page. JSONObject.quote
     * keeps quotes and newlines in the text from breaking the script; empty fields show the hint
     * text instead.
     */
    private void initNewBlank(BlankArticleDetail blankInfo) {
        blankArticleDetail = blankInfo;
        blankArticleDetail.blank_id = blankInfo.bid;
        if (TextUtils.isEmpty(blankInfo.is_origin)) {
            blankArticleDetail.is_origin = "1";
        }
        blankArticleDetail.status = blankInfo.status;
        blankArticleDetail.cover_pic_url = blankInfo.cover_pic_url;
        blankArticleDetail.cover_pic_id = blankInfo.cover_pic_id;
        mContentHtml = blankArticleDetail.content;
        mTitle = blankArticleDetail.title;
        if (!TextUtils.isEmpty(blankInfo.version)) {
            blankArticleDetail.version = blankInfo.version;
        }
        String base_url = blankArticleDetail.cover_pic_url;
        if (!TextUtils.isEmpty(base_url)) {
            mWebView.loadUrl("javascript:" + "(function(){" + "document.getElementById('imgcover').src=" + JSONObject.quote(base_url) + ";})()");
            changeHtml("修改封面");
        }
        if (TextUtils.isEmpty(mTitle)) {
            mWebView.loadUrl("javascript:ZSSEditor.getField('zss_field_title').setPlaceholderText('" + hintTitle + "');");
        } else {
            mWebView.loadUrl("javascript:ZSSEditor.getField('zss_field_title').setPlainText(" + JSONObject.quote(mTitle) + ");");

        }
        // The editor's empty paragraph "<p><br></p>" counts as no content, so the placeholder is
        // shown for it.
        if (!TextUtils.isEmpty(mContentHtml) && !mContentHtml.equals("<p><br></p>")) {
            String log = "返回值" + mContentHtml;
            mWebView.loadUrl("javascript:ZSSEditor.getField('zss_field_content').setHTML(" + JSONObject.quote(mContentHtml) + ");");

        } else {
            mWebView.loadUrl("javascript:ZSSEditor.getField('zss_field_content').setPlaceholderText('" + hintContent + "');");

        }

        if(canSave){
            tvPublish.setText("发布");
        }else{
            tvPublish.setText("更新");
        }

        loadingView.loadingComplete();


    }

    /**
     * Handles the draft-save response: it takes id, alert flag, status and version from the
     * server, then carries out whichever action STATE_TAG recorded.
     */
    private void initSysBlank(ApiModel<BlankArticleDetail> model) {
        blankArticleDetail.blank_id = model.data.blank_id;
        blankArticleDetail.isAlert = model.data.isAlert;
        blankArticleDetail.status = model.data.status;
        blankArticleDetail.version = model.data.version;
        // isAlert "1" reports a version conflict. Confirming sets imposed to "1" and requests the
        // content again, so the next save sent carries the overwrite flag; cancelling clears the
        // flag and reloads the server draft.
        if (blankArticleDetail.isAlert.equals("1")) {
            new AlertDialog.Builder(getActivity()).setMessage("发现不一致，是否覆盖")
                    .setPositiveButton(getContext().getResources().getString(R.string.queding), new DialogInterface.OnClickListener() {

                        @Instrumented
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            imposed = "1";
                            autoSave();
                        }
                    }).setNegativeButton(getContext().getResources().getString(R.string.quxiao), (dialog, which) -> {
                imposed = "";
                viewModel.getNewBlank(blankArticleDetail.blank_id);
            }).create().show();

        }

        // An action runs only once the cover and inline uploads are done. Otherwise a toast names
        // what is still pending and STATE_TAG keeps its value, so the next content round trip
        // tries the action again.
        switch (STATE_TAG) {
            case STATE_COMMON:
                break;
            case STATE_PRE:
                if (banner_is_success && picture_is_success) {
                    if(isKeyboardShow) KeyboardUtils.hideKeyboard(getContext());
                    // Preview opens the saved draft's detail page by blank_id; the keyboard is
                    // hidden first when it is showing.
                    RouteNavigator.toBlankDetail(getActivity().getClass().getSimpleName(),blankArticleDetail.blank_id,true,new FromAnalysisInfo());
                    STATE_TAG = 0;
                } else if (!banner_is_success) {
                    ToastUtil.show(getContext(), "封面还未上传完毕");
                } else {
                    ToastUtil.show(getContext(), "图片还未上传完毕");
                }

                break;
            case STATE_PUBLISH:
                if (banner_is_success && picture_is_success) {
                        // Publishing sends the edit with the current cover and status; the
                        // response arrives in blankEditLiveData.
                        viewModel.saveBlankEdit(blankArticleDetail.title, blankArticleDetail.content, blankArticleDetail.cover_pic_id, blankArticleDetail.cover_pic_url, blankArticleDetail.status, blankArticleDetail.blank_id);
                        STATE_TAG = 0;
                } else if (!banner_is_success) {
                    ToastUtil.show(getContext(), "封面还未上传完毕");
                } else {
                    ToastUtil.show(getContext(), "图片还未上传完毕");
                }
                break;
            // Exit after a successful draft save: the state is reset, and the user is warned
            // before the activity is allowed to close.
            case STATE_EXIT:
                if (banner_is_success && picture_is_success) {
                    STATE_TAG = STATE_COMMON;
                    String message = getString(R.string.art_unsave_warn);
                    String messagetitle = getString(R.string.hh_warm);
                    new AlertDialog.Builder(getActivity(), R.style.CustomDialogTheme).setTitle(messagetitle).setMessage(message)
                            .setNegativeButton(getString(R.string.cancel), null)
                            .setPositiveButton(getString(R.string.sure), (dialog, which) -> getActivity().finish()).create().show();
                } else if (!banner_is_success) {
                    ToastUtil.show(getContext(), "封面还未上传完毕");
                } else {

                    ToastUtil.show(getContext(), "图片还未上传完毕");
                }
                break;
            // Sync needs no upload check; the successful save is only confirmed with a toast.
            case STATE_SYS:
                ToastUtil.show(getActivity(), "保存成功，请在草稿箱内查看");
                STATE_TAG = STATE_COMMON;
                break;


        }
    }

    /**
     * Uses the crop URL and crop id from the upload result as the article cover.
     */
    private void initWebBanner(UploadImgInfo uploadImgInfo) {
        blankArticleDetail.cover_pic_url = uploadImgInfo.crop_o_nphone_url;
        blankArticleDetail.cover_pic_id = uploadImgInfo.crop_pic_id;
        appendWebBanner();
    }

    /**
     * Takes the uploaded file name (the text after the last slash, e.g. ".../hhz_123" gives
     * "hhz_123") and looks it up among the pending local ids. On a match it swaps in the remote
     * image and removes the entry; a name that is not pending is ignored.
     */
    private synchronized void initWebImage(Pair<ApiModel<UploadImgInfo>, String> model) {
        UploadImgInfo data = model.first.data;
        String url = model.second.substring(model.second.lastIndexOf("/") + 1);
        String key = null;
        for (String s : mUploadingMedia.keySet()) {
            if (s.equals(url)) {
                appendWebUrl(s, data);
                key = s;
                break;
            }
        }
        if (!TextUtils.isEmpty(key)) {
            mUploadingMedia.remove(key);
        }
    }

    /**
     * Handles two result shapes. A result carrying selected_note_child is an already-hosted
     * picture and is inserted by URL. Otherwise only the first selected local photo is copied,
     * recorded as pending, inserted as a local image and uploaded.
     */
    public void addPhotoResult(Intent data) {
        if (data.hasExtra("selected_note_child")) {
            PhotoInfo photo = data.getExtras().getParcelable("selected_note");
            PicEntity note = data.getExtras().getParcelable("selected_note_child");
            String mediaPath = note.pic_jpg_url;
            String mediaId = photo.id;
            String mediaTitle = photo.remark;
            // The photo id is passed as both of the first two arguments to insertWebImage.
            mWebView.loadUrl("javascript:ZSSEditor.insertWebImage(" + JSONObject.quote(mediaId) + ", " + JSONObject.quote(mediaId) + ", " + JSONObject.quote(mediaPath) + ", " + JSONObject.quote(mediaTitle) + ")");
        } else {
            ArrayList<String> selectedPhotoList = data.getStringArrayListExtra("result_data_photolist");
            UploadPicInfo uploadPicInfo = new UploadPicInfo();
            uploadPicInfo.filePath = selectedPhotoList.get(0);
            // The PHOTO_DIR/hhz_<millis> name is what the upload observer recognises as an inline
            // image, and the file name also serves as the page's image id.
            File file = new File(AppConstants.PHOTO_DIR + "/hhz_" + System.currentTimeMillis());
            FileUtils.copyFile(uploadPicInfo.filePath, file.getPath());
            uploadPicInfo.filePath = file.getPath();
            uploadPicInfo.local_id = file.getName();
            mUploadingMedia.put(uploadPicInfo.local_id, uploadPicInfo);
            appendMediaFile(uploadPicInfo);
            uploadImage(uploadPicInfo);
        }
    }

    /**
     * Shows the uploaded cover in the page, clears the pending-cover flag and ends the loading
     * indicator.
     */
    private void appendWebBanner() {

        mWebView.loadUrl("javascript:" + "(function(){" + "document.getElementById('imgcover').src=" + JSONObject.quote(blankArticleDetail.cover_pic_url) + ";})()");
        banner_is_success = true;
        loadingView.loadingComplete();


    }

    /**
     * Shows the cropped local file immediately and marks the cover as pending while it uploads.
     * currentCover is taken from filePath rather than corpPath, so the observer can match the path
     * that comes back.
     */
    public void chooseCoverResult(Intent data) {
        loadingView.showLoading();
        UploadPicInfo coverPic = data.getParcelableExtra("result_cover_info");
        mWebView.loadUrl("javascript:" + "(function(){" + "document.getElementById('imgcover').src='file://" + coverPic.corpPath + "';})()");
        changeHtml("修改封面");
        banner_is_success = false;
        currentCover = coverPic.filePath;
        uploadPicViewModel.upLoadPhotoReturnPath(coverPic);

    }


    /**
     * The host activity must implement EditorDragAndDropListener; otherwise attaching fails with a
     * ClassCastException that names the activity.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mEditorDragAndDropListener = (EditorDragAndDropListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement EditorDragAndDropListener");
        }
    }

    /**
     * Reports each image still in mUploadingMedia to the editor listener as a cancelled upload.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        for (String mediaId : mUploadingMedia.keySet()) {
            mEditorFragmentListener.onMediaUploadCancelClicked(mediaId, false);
        }
        super.onDetach();
    }


    /**
     * Inserts a placeholder for the local file under its local_id. Both values go inside
     * single-quoted script literals, so they must not contain single quotes.
     */
    @Override
    public void appendMediaFile(UploadPicInfo uploadPicInfo) {

        mWebView.loadUrl("javascript:ZSSEditor.insertLocalImage('" + uploadPicInfo.local_id + "', '" + uploadPicInfo.filePath + "')");
    }

    /**
     * Finishes an inline upload in the page in three steps: set the image's progress, clear any
     * failed mark, then replace the local image with the remote big-image URL.
     */
    public void appendWebUrl(String localId, UploadImgInfo uploadImgInfo) {
        mWebView.loadUrl("javascript:ZSSEditor.setProgressOnImage('" + localId + "', 2);");
        mWebView.loadUrl("javascript:ZSSEditor.unmarkImageUploadFailed('" + localId + "')");
        mWebView.loadUrl("javascript:ZSSEditor.replaceLocalImageWithRemoteImage(" + JSONObject.quote(localId) + " , " + JSONObject.quote(uploadImgInfo.ori_o_phbig_url) + ")");
    }

    /**
     * Setup a map to have quicker access to each format bar button
     */
    private void setupFormatBarButtonMap() {
        mTagToggleButtonMap.put(TAG_FORMAT_BAR_BUTTON_BOLD, formatBarButtonBold);
    }

    /**
     * Offers retry, delete or cancel for an image that is still pending. Retry uploads the same
     * UploadPicInfo again; delete removes the image from the page by local_id; every choice
     * cancels the dialog.
     */
    private void showDialog(UploadPicInfo uploadPicInfo) {
        View view = View.inflate(getActivity(), R.layout.dialog_image_reupload, null);
        Dialog d = DialogUtils.createDialog(getActivity(), view);
        TextView tv_reupload = d.findViewById(R.id.tv_reupload);
        TextView tv_delete = d.findViewById(R.id.tv_delete);
        TextView tv_cancel = d.findViewById(R.id.tv_cancel);
        tv_reupload.setOnClickListener(v -> {
            uploadImage(uploadPicInfo);
            d.cancel();
        });
        tv_delete.setOnClickListener(v -> {
            mWebView.post(() -> mWebView.loadUrl("javascript:ZSSEditor.removeImage('" + uploadPicInfo.local_id + "')"));
            d.cancel();
        });
        tv_cancel.setOnClickListener(v -> d.cancel());
    }


    /**
     * Writes mTitle and mContentHtml into the page, escaped with WebEditorUtils.escapeHtml; called
     * from onDomLoaded.
     */
    private void updateVisualEditorFields() {
        mWebView.loadUrl("javascript:ZSSEditor.getField('zss_field_title').setHTML('" + WebEditorUtils.escapeHtml(mTitle) + "');");
        mWebView.loadUrl("javascript:ZSSEditor.getField('zss_field_content').setHTML('" + WebEditorUtils.escapeHtml(mContentHtml) + "');");
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Returning false leaves every touch to the WebView's own handling.
        return false;
    }

    /**
     * Registers the callback receiver before loading the page, using setJsCallbackReceiver below
     * API 17 and addJavascriptInterface from API 17 on. The bundled android-editor.html is loaded
     * with the asset folder as base URL, so its relative script and style paths resolve.
     */
    protected void initJsEditor() {
        htmlEditor = WebEditorUtils.getHtmlFromFile(getActivity(), "android-editor.html");
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            mWebView.setJsCallbackReceiver(new JsCallbackReceiver(this));
        } else {
            mWebView.addJavascriptInterface(new JsCallbackReceiver(this), JS_CALLBACK_HANDLER);
        }
        mWebView.loadDataWithBaseURL("file:///android_asset/", htmlEditor, "text/html", "utf-8", "");
        changeHtml("上传封面");
    }

    /**
     * The text is placed inside a single-quoted script literal, so callers pass fixed strings
     * without quotes.
     */
    private void changeHtml(String text) {
        mWebView.loadUrl("javascript:" + "(function(){" + "document.getElementById('imagecover_title').innerHTML='" + text + "';})()");
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Nothing is done when the view or its format bar is absent; otherwise the selected toggle
        // buttons are recorded and then selected again.
        if (getView() == null || getView().findViewById(R.id.format_bar) == null) {
            return;
        }

        final ArrayList<String> formatsnapshot = new ArrayList<>();

        for (Map.Entry<String, ImageView> entry : mTagToggleButtonMap.entrySet()) {
            if (entry.getValue().isSelected()) {
                formatsnapshot.add(entry.getKey());
            }
        }

        for (String tag : formatsnapshot) {
            mTagToggleButtonMap.get(tag).setSelected(true);
        }


    }

    /**
     * Shows and enables the format bar only while the content field has focus, and hides it for
     * the title field. An empty id or any other id leaves the bar unchanged.
     */
    @Override
    public void onSelectionChanged(Map<String, String> attributes) {
        mFocusedFieldId = attributes.get("id");

        mWebView.post(() -> {
            if (TextUtils.isEmpty(mFocusedFieldId)) {
                return;
            }
            switch (mFocusedFieldId) {
                case "zss_field_title":
                    updateFormatBarEnabledState(false);
                    format_bar_buttons.setVisibility(View.GONE);
                    break;
                case "zss_field_content":
                    updateFormatBarEnabledState(true);
                    format_bar_buttons.setVisibility(View.VISIBLE);
                    break;
            }
        });
    }

    @Override
    public void onSelectionStyleChanged(Map<String, Boolean> styles, String currenttextstyle) {

        getActivity().runOnUiThread(() -> {
            if (currenttextstyle.contains(TAG_FORMAT_BAR_BUTTON_BOLD)) {
                if (currenttextstyle.contains(TAG_FORMAT_BAR_BUTTON_HEAD)) {
                    formatBarButtonBold.setEnabled(false);
                } else {
                    formatBarButtonBold.setSelected(true);

                }
            } else {
                formatBarButtonBold.setSelected(false);
            }
        });
    }

    @Override
    public void getH3State(int state) {
    }

    /**
     * 0 disables the bold button, 1 deselects it and 2 selects it; any other value changes
     * nothing.
     */
    @Override
    public void getBoldState(int state) {
        getActivity().runOnUiThread(() -> {

            if (state == 0) {
                formatBarButtonBold.setEnabled(false);
            } else if (state == 1) {
                formatBarButtonBold.setSelected(false);

            } else if (state == 2) {
                formatBarButtonBold.setSelected(true);

            }

        });

    }

    /**
     * Pressing enter clears ishead; apart from that, both branches only log.
     */
    @Override
    public void clickEnter(boolean press) {
        if(press){
            ishead = false;
            Logger.t("jdoe").d((Object)"点击回车");

        }else{
            Logger.t("jdoe").d((Object)"未点击回车");
        }



    }

    @Override
    public void getText(String text) {
        Logger.t("asmith").d((Object) ("文本" + text));

    }

    @Override
    public void showLog(String s) {
        Logger.t("asmith").d((Object) ("log*****" + s));

    }


    /**
     * Asks for confirmation before removing the image. The removal runs through DeleteImageTask on
     * the UI thread.
     */
    @Override
    public void deleteImage(final String mediaId) {
        new AlertDialog.Builder(getActivity(), R.style.CustomDialogTheme).setTitle(R.string.hh_warm).setMessage(R.string.art_delete_ensure).setPositiveButton(getContext().getResources().getString(R.string.deletepic), (dialog, which) -> getActivity().runOnUiThread(new DeleteImageTask(EditFragment.this, mediaId))).setNegativeButton(getContext().getResources().getString(R.string.quxiao), null).create().show();
    }

    @Override
    public void deleteVideo() {
        Logger.d((Object) "弹出");

        new AlertDialog.Builder(getActivity(), R.style.CustomDialogTheme).setTitle(R.string.hh_warm).setMessage(R.string.art_delete_ensure).setPositiveButton(getContext().getResources().getString(R.string.deletepic), (dialog, which) -> getActivity().runOnUiThread(new DeleteVideoTask(EditFragment.this))).setNegativeButton(getContext().getResources().getString(R.string.quxiao), null).create().show();

    }

    /**
     * Holds the fragment weakly, so a pending task does not keep it alive and does nothing once
     * the fragment has been collected.
     */
    private static class DeleteImageTask implements Runnable {
        WeakReference<EditFragment> editor;
        private String mediaId;

        DeleteImageTask(EditFragment editor, String mediaId) {
            this.editor = new WeakReference<>(editor);
            this.mediaId = mediaId;
        }

        @Override
        public void run() {
            if (editor.get() == null) {
                return;
            }
            editor.get().mWebView.loadUrl("javascript:ZSSEditor.removeImage('" + mediaId + "');");
        }
    }

    /**
     * Same weak-reference pattern as DeleteImageTask; it tells the page to go on with the video
     * deletion it is waiting on.
     */
    private static class DeleteVideoTask implements Runnable {
        WeakReference<EditFragment> editor;

        DeleteVideoTask(EditFragment editor) {
            this.editor = new WeakReference<>(editor);
        }

        @Override
        public void run() {
            if (editor.get() == null) {
                return;
            }
            editor.get().mWebView.loadUrl("javascript:ZSSEditor.continueDeleteVideo()");

        }
    }

    /**
     * Only images still pending upload react, by opening the retry dialog; finished images are
     * ignored, whatever the media type.
     */
    @Override
    public void onMediaTapped(String mediaId, MediaType mediaType, JSONObject attributes, String url) {
        UploadPicInfo uploadPicInfo = mUploadingMedia.get(mediaId);
        if (uploadPicInfo != null) {
            showDialog(uploadPicInfo);
        }
    }

    @Override
    public void onPaste() {
        // Reads the whole clipboard as text; an empty result sends nothing to the page.
        String paste = getPaste();
        if (!TextUtils.isEmpty(paste)) {
            // 粘贴内容作为转义后的JS字符串传入，避免引号等字符破坏脚本
            mWebView.post(() -> mWebView.loadUrl("javascript:Maleskine.getPaste(" + JSONObject.quote(paste) + ");"));
        }
    }

    /**
     * Joins every clip item, coerced to text, with no separator; for example items "a" and "b"
     * give "ab". When there is no primary clip the result is the empty string.
     */
    private String getPaste() {
        String pasted = "";
        ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        if (cmb.hasPrimaryClip()) {
            ClipData clipData = cmb.getPrimaryClip();
            int count = clipData.getItemCount();
            for (int i = 0; i < count; i++) {
                ClipData.Item item = clipData.getItemAt(i);
                CharSequence itemText = item.coerceToText(getActivity());
                String line = "item : " + i + ": " + itemText;
                pasted = pasted + itemText;
            }
        }
        return pasted;
    }


    @Override
    public void onLinkTapped(String url, String title) {
    }

    @Override
    public void onActionFinished() {
        mActionStartedAt = -1;
    }


    @Override
    public String onAuthHeaderRequested(String url) {
        // Auth headers for the WebView's requests come from the editor fragment listener.
        return mEditorFragmentListener.onAuthHeaderRequested(url);
    }

    /**
     * Runs on the UI thread once the page's DOM is ready, and only while the fragment is added. It
     * sets the multiline content field and placeholders, restores title and content, handles
     * interrupted uploads, resets the toggle buttons, focuses the first field and hides the format
     * bar.
     */
    @Override
    public void onDomLoaded() {
        mWebView.post(() -> {
            if (!isAdded()) {
                return;
            }

            mDomHasLoaded = true;
            mWebView.loadUrl("javascript:ZSSEditor.getField('zss_field_content').setMultiline('true');");
            String encodedHint = WebEditorUtils.escapeQuotes(mTitlePlaceholder);
            mWebView.loadUrl("javascript:ZSSEditor.getField('zss_field_title').setPlaceholderText('" + encodedHint + "');");

            encodedHint = WebEditorUtils.escapeQuotes(mContentPlaceholder);
            mWebView.loadUrl("javascript:ZSSEditor.getField('zss_field_content').setPlaceholderText('" + encodedHint + "');");

            updateVisualEditorFields();

            String allFailedMessage = getString(R.string.tap_to_try_again);
            allFailedMessage = WebEditorUtils.escapeQuotes(allFailedMessage);
            // An image that was uploading when the page loaded cannot continue, so it is marked
            // failed with a tap-to-retry message; getFailedMedia then reports those ids back
            // through onGetHtmlResponse.
            mWebView.loadUrl("javascript:ZSSEditor.markAllUploadingMediaAsFailed('" + allFailedMessage + "');");

            mWebView.loadUrl("javascript:ZSSEditor.getFailedMedia();");

            for (ImageView button : mTagToggleButtonMap.values()) {
                if (button.isEnabled()) {
                    button.setSelected(false);
                }
            }

            mWebView.loadUrl("javascript:ZSSEditor.focusFirstEditableField();");
            format_bar_buttons.setVisibility(View.GONE);
            // Loading the server draft waits for the DOM, because initNewBlank writes into the
            // page.
            checkIsFirst();
        });
    }

    /**
     * Enables or disables the media and line buttons of the format bar.
     */
    void updateFormatBarEnabledState(boolean isEnabled) {
        formatBarButtonMedia.setEnabled(isEnabled);

        formatBarButtonLine.setEnabled(isEnabled);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Visibility changes are forwarded to the WebView only after the DOM has loaded.
        if (mDomHasLoaded) {
            mWebView.notifyVisibilityChanged(isVisibleToUser);
        }
        super.setUserVisibleHint(isVisibleToUser);
    }


    /**
     * Returns the lower-case hex MD5 of the string's bytes in the platform charset. Bytes below
     * 0x10 get a leading zero so that each byte gives two digits, e.g. 0x0a becomes "0a", for 32
     * characters in all.
     */
    String getContentMd5(String source) {
        MessageDigest md5;
        try {
            md5 = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            md5 = null;
        }
        byte[] bytes = md5.digest(source.getBytes());
        StringBuilder stringBuilder = new StringBuilder(40);
        for (byte b : bytes) {
            int bt = b & 0xff;
            if (bt >> 4 == 0) {
                stringBuilder.append("0").append(Integer.toHexString(bt));
            } else {
                stringBuilder.append(Integer.toHexString(bt));
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Dispatches on the "function" key. Field contents go to mTitle or mContentHtml and count down
     * the matching latch. For getFailedMedia, the comma-separated ids are added with empty pieces
     * skipped, so "a,,b" adds a and b.
     */
    @Override
    public void onGetHtmlResponse(Map<String, String> data) {
        String callbackId = data.get("function");
        if (callbackId.isEmpty()) {
            return;
        }
        switch (callbackId) {
            case "getHTMLForCallback": {
                String fieldId = data.get("id");
                String fieldContents = data.get("contents");
                if (!fieldId.isEmpty()) {
                    switch (fieldId) {
                        case "zss_field_title":

                            mTitle = fieldContents;
                            mGetTitleCountDownLatch.countDown();
                            break;
                        case "zss_field_content":

                            mContentHtml = fieldContents;

                            mGetContentCountDownLatch.countDown();
                            break;
                    }
                }
                break;
            }
            case "getFailedMedia": {
                String mediaIds = data.get("ids");
                for (String mediaId : mediaIds.split(",")) {
                    if (!mediaId.equals("")) {
                        mFailedMediaIds.add(mediaId);
                    }
                }

                break;
            }
        }
    }

    @Override
    public Spanned getSpannedContent() {
        return null;
    }

    @OnClick({R.id.format_bar_button_bold, R.id.iv_back, R.id.tv_publish, R.id.tv_preview, R.id.iv_sync, R.id.format_bar_button_media, R.id.format_bar_button_line})
    public void onClick(View view) {
        // The action buttons only set STATE_TAG and request the content; each action continues in
        // getContentAndTitle and then in initSysBlank.
        switch (view.getId()) {
            case R.id.iv_back:
                goBack();
                break;
            case R.id.tv_publish:
                STATE_TAG = STATE_PUBLISH;
                autoSave();
                break;
            case R.id.tv_preview:
                STATE_TAG = STATE_PRE;
                autoSave();

                break;
            case R.id.iv_sync:
                STATE_TAG = STATE_SYS;
                autoSave();
                break;
            case R.id.format_bar_button_media:
                mEditorFragmentListener.onTrackableEvent(TrackableEvent.MEDIA_BUTTON_TAPPED);
                mEditorFragmentListener.onAddMediaClicked();
                // Opens the photo chooser with a limit of 9 and request code 999.
                ChoosePhotoEntryParams params = new ChoosePhotoEntryParams(9, "下一步");
                RouteNavigator.openChoosePhoto(getActivity().getClass().getSimpleName(),params, getActivity(), this,999);

                break;
            case R.id.format_bar_button_line:// 分割线
                onFormattingButtonClicked(view);
                break;
            case R.id.format_bar_button_bold://加粗
                onFormattingButtonClicked(view);
                break;
        }
    }

    //添加banner
    @Override
    public void onBannerChoice() {
        // Opens the cover cropper with request code 998.
        PhotoWallActivity.EntryParams entryParams = new PhotoWallActivity.EntryParams("articleCover");
        RouteNavigator.openCorpPhoto(getActivity().getClass().getSimpleName(),entryParams,getActivity(),this,998);

    }


    /**
     * Sends the tracking event for the line or bold button; other ids are not tracked.
     */
    private void buttonTappedListener(View button) {
        switch (button.getId()) {
            case R.id.format_bar_button_line:
                mEditorFragmentListener.onTrackableEvent(TrackableEvent.LINE_BUTTON_TAPPED);
                break;
            case R.id.format_bar_button_bold:
                mEditorFragmentListener.onTrackableEvent(TrackableEvent.BOLD_BUTTON_TAPPED);
                break;
        }
    }

    /**
     * Tracks the tap first, then acts by the button's view tag, so each format button's tag must
     * be one of the TAG_ constants. Nothing is sent while the WebView is hidden. Bold toggles the
     * selected state only when enabled but always sends setBold; heading switches between h3 and
     * p.
     */
    private void onFormattingButtonClicked(View button) {
        buttonTappedListener(button);
        String nodeName = button.getTag().toString();
        if (mWebView.getVisibility() != View.VISIBLE) {
            return;
        }
        switch (nodeName) {
            case TAG_FORMAT_BAR_BUTTON_LINE:
                mWebView.loadUrl("javascript:ZSSEditor.setHorizontalRule();");

                break;
            //加粗
            case TAG_FORMAT_BAR_BUTTON_BOLD:
                if (button.isEnabled()) {
                    if (button.isSelected()) {
                        button.setSelected(false);
                    } else {
                        button.setSelected(true);
                    }
                }

                mWebView.loadUrl("javascript:ZSSEditor.setBold();");

                break;
            case TAG_FORMAT_BAR_BUTTON_HEAD:
                if (button.isSelected()) {
                    button.setSelected(false);
                    mWebView.loadUrl("javascript:ZSSEditor.setHeading('p');");
                } else {
                    button.setSelected(true);
                    mWebView.loadUrl("javascript:ZSSEditor.setHeading('h3');");

                }
        }
    }

    @Override
    public void onImeBack() {

    }

    public void goBack() {
        // Exit is decided once the content comes back: an empty draft closes at once, and
        // otherwise the draft's status decides.
        STATE_TAG = STATE_EXIT;
        autoSave();
    }

    /**
     * Only sends two requests to the page; the results come back later through the JS callbacks,
     * so callers set STATE_TAG first to say what should happen with the content.
     */
    void autoSave(){
        mWebView.loadUrl("javascript:ZSSEditor.getUnUploadImage()");
        mWebView.loadUrl("javascript:ZSSEditor.getRichtextContentAndTitle()");
    }


    /**
     * With no draft id, the draft is new: it is marked non-original and the loading indicator
     * ends. Otherwise the server draft is fetched and arrives in initNewBlank.
     */
    void checkIsFirst(){
        if(TextUtils.isEmpty(blankArticleDetail.blank_id)){
            is_edit = false;
            blankArticleDetail.is_origin = "0";
            loadingView.loadingComplete();
        } else {
            is_edit = true;
            viewModel.getNewBlank(blankArticleDetail.blank_id);
        }

    }

    void checkDisplay(){

    }


    @Override
    public void getUnUploadImageCount(int counnt, int counnt2, int counnt3) {
        // True only when all three counts are zero or less.
        picture_is_success = counnt <= 0 && counnt2 <= 0 && counnt3 <= 0;
    }
    @Override
    public void getContentAndTitle(String content, String title) {
        //去掉编辑器插入的多余span标签
        content = content.replace("<span style='font-size: 1em;'>","");
        content = content.replace("<span class='edit-containe'>","");
        // Every closing span tag is removed, as well as the opening forms listed here, so "<span
        // class='edit-containe'>x</span>" becomes "x".
        String closeTag = "</";
                 closeTag+="span>";
        content = content.replace(closeTag,"");
        content = content.replace("<span class='edit-containe'>","");
        content = content.replace("<span style='line-height: 1.5;'>","");
        blankArticleDetail.content = content;
        blankArticleDetail.title = title;
        content_emptly = TextUtils.isEmpty(blankArticleDetail.content) || blankArticleDetail.content.equals("<p><br></p>");
        // A draft is empty only when title, content and cover URL are all empty; a cover alone is
        // enough to allow saving.
        isemply = TextUtils.isEmpty(blankArticleDetail.title) && content_emptly && TextUtils.isEmpty(blankArticleDetail.cover_pic_url);
        // Empty drafts are never saved. Preview only hides the keyboard, publish asks for a cover,
        // exit closes at once and sync does nothing. A non-empty draft is saved, and initSysBlank
        // finishes the action.
        switch (STATE_TAG) {
            case STATE_COMMON:
                break;
            case STATE_PRE:
                if (isemply) {
                    if(isKeyboardShow) KeyboardUtils.hideKeyboard(getContext());
                } else {
                    saveBlank(blankArticleDetail.title, blankArticleDetail.content);

                }

                break;
            case STATE_PUBLISH:
                if (isemply) {
                    ToastUtil.show(getActivity(), "请上传封面");
                } else {
                    saveBlank(blankArticleDetail.title, blankArticleDetail.content);
                }
                break;
            case STATE_EXIT:
                if (isemply) {
                    getActivity().finish();
                } else {
                    // Status "1" or "5" warns about leaving and does not save. Status "0" saves
                    // first, and the warning then comes from initSysBlank. Any other status does
                    // nothing and leaves STATE_EXIT set.
                    if (blankArticleDetail.status.equals("1")||blankArticleDetail.status.equals("5")) {
                        STATE_TAG = STATE_COMMON;
                        String message = getString(R.string.art_exit_warn);
                        String messagetitle = getString(R.string.hh_warm);
                        new AlertDialog.Builder(getActivity(), R.style.CustomDialogTheme).setTitle(messagetitle).setMessage(message)
                                .setNegativeButton(getString(R.string.cancel), null)
                                .setPositiveButton(getString(R.string.sure), (dialog, which) -> getActivity().finish()).create().show();

                    } else if (blankArticleDetail.status.equals("0")) {
                        saveBlank(blankArticleDetail.title, blankArticleDetail.content);

                    }
                }
                break;
            case STATE_SYS:
                if (!isemply) {
                    saveBlank(blankArticleDetail.title, blankArticleDetail.content);
                }
                break;
            default:
                break;
        }

    }



    /**
     * Sends the draft with cover id, overwrite flag, id, version and status; the response arrives
     * in initSysBlank. Nothing is sent while isemply is true.
     */
    public void saveBlank(String title,String content){
        if (!isemply) {
            viewModel.saveSysBlank(title, content, blankArticleDetail.cover_pic_id, imposed, blankArticleDetail.blank_id, blankArticleDetail.version,blankArticleDetail.status);

        }
    }






    /**
     * Shown at most once, and only when canSave is true. Its button records the originality switch
     * as "1" or "0" and releases the article. Returns true when the dialog takes over the release,
     * so the caller must not release too.
     */
    private boolean openOriginDialog(boolean canSave) {
        if (needShowOriginal && canSave) {
            OriginalFragment fragment = new OriginalFragment();
            fragment.setOnClickListener(view -> {
                needShowOriginal = false;
                blankArticleDetail.is_origin = fragment.getSwitchStatus() ? "1" : "0";
                viewModel.releaseRichEditor(blankArticleDetail.blank_id, blankArticleDetail.is_origin);
                fragment.dismiss();
            });
            fragment.show(getActivity().getSupportFragmentManager(), AppConstants.ORIGINAL_FRAGMENT_TAG);
            return true;
        }
        return false;
    }


    public void uploadImage(UploadPicInfo picInfo) {
        uploadPicViewModel.upLoadPhotoReturnPath(picInfo, new ProgressRequestBody.ProgressListener() {
            @Override
            public void onProgress(long num, long tolNum) {
                // Progress is num/tolNum capped at 1, and stays 1 when num exceeds tolNum; for
                // example 512 of 2048 bytes sends 0.25.
                float progress = 1;
                if (num <= tolNum) {
                    progress = (float) num / tolNum;
                    if (progress > 1) progress = 1;
                }
                // Progress updates are dropped once the fragment has no activity; otherwise each
                // update is run on the UI thread for the WebView call.
                if (getActivity() == null) return;
                float finalProgress = progress;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mWebView.loadUrl("javascript:ZSSEditor.setProgressOnImage('" + picInfo.local_id + "', " + finalProgress + ");");
                    }
                });
            }
        });
    }
}
