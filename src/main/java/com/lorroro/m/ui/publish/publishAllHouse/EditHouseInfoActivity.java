/*
 * Hosts a house-article editor whose fragments sit at pager positions 0, 1 and 2 (info, pictures,
 * Q&A) under PublishArticleAdapter, switched by tabs only and opened on position 1. Results from
 * child screens are routed by request code to the matching fragment, and syncData asks every
 * registered fragment to save, triggered by the sync button, a repeating timer and leaving with
 * unsaved pages. The publish button checks saved state, picture count and cover, may first show an
 * originality dialog, and then calls the view model's publish. The badge LiveData callback then
 * finishes the screen. The article id is shared state: read from the intent, replaced by
 * onCreateArticle, and used by publish, preview and the lock timer, while onGetArticleDetail
 * switches on edit mode from the article status.
 */
package com.lorroro.m.ui.publish.publishAllHouse;

import com.lorroro.m.utils.ToastUtil;
import com.lorroro.mobile.utils.ErrorUtils;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.entity.Badge;
import com.entity.FromAnalysisInfo;
import com.entity.HouseDetailInfo;
import com.entity.HouseInfo;
import com.entity.PublishShareInfo;
import com.entity.ShareInfoWithAna;
import com.google.android.material.tabs.TabLayout;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lorroro.analysis.gio.GioApi;
import com.lorroro.analysis.gio.ApiProxyFactory;
import com.lorroro.analysis.gio.EventTracker;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.lib.widget.CanNotScrollViewPager;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.app.cache.AppConfigCache;
import com.lorroro.app.cache.AreaCacheManager;
import com.lorroro.m.router.Router;
import com.lorroro.m.ui.common.UserGuideFragment;
import com.lorroro.m.ui.publish.OriginalFragment;
import com.lorroro.m.ui.publish.note.NotePublishPresenter;
import com.lorroro.m.ui.viewModel.PublishHouseViewModel;
import com.lorroro.mobile.utils.PublishShareSubscriber;
import com.lorroro.mobile.utils.AppConstants;
import com.lorroro.m.utils.SafeConsumer;
import com.lorroro.m.widget.HHZLoadingView;
import com.utils.aop.aop.ViewOnClickListenerAspectj;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.Timer;
import java.util.TimerTask;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class EditHouseInfoActivity extends BaseLifyCycleActivity implements PublishHouseInfoFragment.OnCreatedArticleListener, PublishHouseInfoFragment.OnGetArticleDetailListener {
    /**
     * Intent extra keys: is_init is false when launched with an existing article id and true when
     * launched with a HouseInfo, and onCreate treats a missing flag as true.
     */
    public static final String PARAMS_IS_INIT = "is_init";
    public static final String PARAMS_HOUSEINFO = "houseInfo";
    public static final String PARAMS_PRE_PAGE = "pre_page";

    /**
     * Views looked up in initView; they are null until onCreate has called it.
     */
    HHZLoadingView loadingView;
    TextView ivSync;
    TextView tvPreview;
    TextView tvPublish;
    ImageView ivBack;

    /**
     * Filled by the router's injector from the "articleId" extra when it runs, but onCreate reads
     * the same extra again and onCreateArticle later replaces it with the server-side id.
     */
    @Autowired
    public String articleId;

    private PublishArticleAdapter publishArticleAdapter;
    private PublishHouseViewModel publishHouseViewModel;
    private NotePublishPresenter publishNoteViewModel;
    /**
     * Repeating autosave timer, created in every onResume and cancelled in onPause.
     */
    private Timer timer;
    /**
     * Repeating timer that calls lockArticle, with the same onResume/onPause lifetime as timer.
     */
    private Timer lockTimer;
    /**
     * Counts publish clicks that went through the full saved check; it stops growing at 3, after
     * which the saved check is skipped.
     */
    private int publishTime;

    /**
     * Request codes matched in onActivityResult, each one routed to a single fragment position;
     * LaunchActivityForResult also passes its initStep as the request code.
     */
    public static final int REQUEST_EDIT_HOUSE_INFO = 1;
    public static final int REQUEST_CHOOSE_COVER = 2;
    public static final int REQUEST_EDIT_TITLE = 3;
    public static final int REQUEST_EDIT_DESCRIPTION = 4;
    public static final int REQUEST_ANSWER_QUESTION = 5;
    public static final int REQUEST_EDIT_SPACE_PIC = 6;

    /**
     * Same key the router injector reads, so both ways of filling articleId see the same value.
     */
    public static final String PARAMS_ARTICLEID = "articleId";
    public static final String RESULT_COVER_INFO = "result_cover_info";
    public static final String PARAMS_STEP = "step";
    /**
     * mIsOriginal is sent to publish as "1" or "0"; needShowOriginal turns false once the
     * originality dialog is confirmed, so later publishes skip the dialog.
     */
    private boolean mIsOriginal = false;
    private boolean needShowOriginal = true;

    /**
     * Name of the last tracked page, passed as the source of the next page-view event and then
     * replaced by that page's name.
     */
    private String prePage;
    CanNotScrollViewPager vpPublish;
    TabLayout tlPublish;
    /**
     * Set only by onGetArticleDetail for status 1 or 5; it removes the back dialog and the
     * originality dialog and makes a successful publish return RESULT_OK.
     */
    public boolean isEditMode = false;

    /**
     * Starts through the fragment's host activity, so the result is delivered to the activity's
     * onActivityResult rather than the fragment's; getActivity() must be non-null here.
     */
    public static void LaunchActivityForResult(String pre_page, Fragment fragment, String articleId, int initStep) {
        Intent intent = new Intent(fragment.getActivity(), EditHouseInfoActivity.class);
        intent.putExtra(PARAMS_ARTICLEID, articleId);
        intent.putExtra(PARAMS_IS_INIT, false);
        intent.putExtra(PARAMS_PRE_PAGE, pre_page);
        fragment.getActivity().startActivityForResult(intent, initStep);
    }

    /**
     * Opens an existing article with is_init false, using initStep as the request code.
     */
    public static void LaunchActivityForResult(String pre_page, Activity context, String articleId, int initStep) {
        Intent intent = new Intent(context, EditHouseInfoActivity.class);
        intent.putExtra(PARAMS_ARTICLEID, articleId);
        intent.putExtra(PARAMS_IS_INIT, false);
        intent.putExtra(PARAMS_PRE_PAGE, pre_page);
        context.startActivityForResult(intent, initStep);
    }

    /**
     * Opens a new article from a HouseInfo with is_init true; plain startActivity, so no result
     * comes back to the caller.
     */
    public static void LaunchActivityForResult(String pre_page, Context context, HouseInfo houseInfo) {
        Intent intent = new Intent(context, EditHouseInfoActivity.class);
        intent.putExtra(PARAMS_HOUSEINFO, houseInfo);
        intent.putExtra(PARAMS_IS_INIT, true);
        intent.putExtra(PARAMS_PRE_PAGE, pre_page);
        context.startActivity(intent);
    }

    /**
     * Returns true when the dialog was shown, and the caller must then return, because publishing
     * continues from the dialog's click; returns false once the dialog has been confirmed, or when
     * isOk is false (callers pass !isEditMode).
     */
    private boolean openOriginDialog(boolean isOk) {
        if (!needShowOriginal || !isOk) {
            return false;
        }

        OriginalFragment fragment = new OriginalFragment();
        // Confirming records the switch state, blocks any further dialog, shows the spinner and
        // publishes with the chosen flag, so no second publish call is needed.
        fragment.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            needShowOriginal = false;
            mIsOriginal = fragment.getSwitchStatus();
            loadingView.showLoading();
            publishHouseViewModel.publish(articleId, mIsOriginal ? "1" : "0");
            fragment.dismiss();
        });

        FragmentManager fragmentManager = getSupportFragmentManager();
        // The dialog is shown first and then reported to the analytics agent under the same tag.
        fragment.show(fragmentManager, AppConstants.ORIGINAL_FRAGMENT_TAG);
        VdsAgent.showDialogFragment(fragment, fragmentManager, AppConstants.ORIGINAL_FRAGMENT_TAG);

        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_house_info);
        initView();
        AreaCacheManager.getInstance().getAreaData();
        // Overrides any injected value; an empty id means the article has not been created yet.
        articleId = getIntent().getStringExtra(PARAMS_ARTICLEID);
        // For an existing article the sync, preview and publish buttons stay hidden until
        // onGetArticleDetail shows the ones its status allows.
        if (!TextUtils.isEmpty(articleId)) {
            ivSync.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(ivSync, View.GONE);
            tvPreview.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tvPreview, View.GONE);
            tvPublish.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tvPublish, View.GONE);
        }
        // The HouseInfo extra is null when launched with an article id, and the is_init flag
        // defaults to true when absent.
        publishArticleAdapter = new PublishArticleAdapter(getSupportFragmentManager(),
                articleId,
                (HouseInfo) getIntent().getParcelableExtra(PARAMS_HOUSEINFO),
                getIntent().getBooleanExtra(PARAMS_IS_INIT, true));
        vpPublish.setAdapter(publishArticleAdapter);
        tlPublish.setupWithViewPager(vpPublish);
        // Swiping is turned off, so pages change only through the tabs or setCurrentItem.
        vpPublish.setDisableScroll(true);

        vpPublish.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A position outside 0 to 2 leaves actFrom empty, and the empty name is still
                // tracked and becomes prePage.
                String actFrom = "";
                switch (position) {
                    case 0:
                        actFrom = "housePublisherCover";
                        break;

                    case 1:
                        actFrom = "housePublisherRoom";
                        break;

                    case 2:
                        actFrom = "housePublisherQA";
                        break;
                }

                // Each selected page is tracked with the previous page as its source; for example,
                // moving from position 1 to 2 sends "housePublisherQA" with source
                // "housePublisherRoom".
                EventTracker.INSTANCE.trackPage(EditHouseInfoActivity.this, actFrom, null, prePage);
                prePage = actFrom;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Opens on position 1, the page tracked by name below.
        vpPublish.setCurrentItem(1);

        // A non-empty pre_page extra becomes the source of the first tracked view; otherwise
        // prePage stays null.
        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra(PARAMS_PRE_PAGE))) {
            prePage = getIntent().getStringExtra(PARAMS_PRE_PAGE);
        }

        EventTracker.INSTANCE.trackPage(this, "housePublisherRoom", null, prePage);
        prePage = "housePublisherRoom";
        // Bound after initView because the observers use loadingView.
        bindViewModel();
    }

    private void initView() {
        ivSync = findViewById(R.id.ivSync);
        tvPreview = findViewById(R.id.tvPreview);
        tvPublish = findViewById(R.id.tvPublish);
        ivBack = findViewById(R.id.ivBack);
        loadingView = findViewById(R.id.loadingView);
        vpPublish = findViewById(R.id.vpPublish);
        tlPublish = findViewById(R.id.tlPublish);

        // All four buttons share onClick, which switches on the view id.
        findViewById(R.id.ivBack).setOnClickListener(this::onClick);
        findViewById(R.id.tvPublish).setOnClickListener(this::onClick);
        findViewById(R.id.tvPreview).setOnClickListener(this::onClick);
        findViewById(R.id.ivSync).setOnClickListener(this::onClick);
    }

    private void bindViewModel() {
        // The error subject is tied to this activity's lifecycle and receives every error the view
        // model reports.
        PublishSubject<Throwable> errorSubject = ErrorUtils.createErrorSubject(bindToLifecycle(), this);
        publishHouseViewModel = new ViewModelProvider(this).get(PublishHouseViewModel.class);
        publishNoteViewModel = new NotePublishPresenter(errorSubject);
        // The nick-success stream is given threading and lifecycle operators here, but nothing
        // subscribes to it in this method.
        publishNoteViewModel.defaultNickSuccess.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle());
        // Runs each time the view model posts badge data; either branch finishes the activity.
        publishHouseViewModel.getBadgeLiveData().observe(this, apiModel -> {
                    String tag = EditHouseInfoActivity.class.getSimpleName();
                    // In edit mode the caller gets RESULT_OK and the share subscriber is started
                    // as the screen closes.
                    if (isEditMode) {
                        setResult(RESULT_OK);
                        finish();
                        new PublishShareSubscriber().subscribe2(tag, publishNoteViewModel);
                    } else {
                        PublishShareInfo publishShareInfo = new PublishShareInfo();
                        publishShareInfo.obj_type = "1";
                        // Otherwise routing moves on with share info of object type "1".
                        Router.navigate(this, EditHouseInfoActivity.class.getSimpleName(), publishShareInfo, 0, "", false);

                        // Both conditions are needed: the A/B flag must equal 1 and the response
                        // must carry share_info, otherwise no share broadcast is sent.
                        if (AppConfigCache.getInstance().getAbTest().abtest_map.public_after_guide == 1 && apiModel.data.share_info != null) {

                            ShareInfoWithAna shareInfoWithAna = new ShareInfoWithAna();
                            shareInfoWithAna.event = "share";
                            shareInfoWithAna.type = "article";
                            shareInfoWithAna.value = articleId;
                            shareInfoWithAna.shareInfo = apiModel.data.share_info;
                            shareInfoWithAna.fromAnalysisInfo.act_from = "after_post";
                            shareInfoWithAna.checkNick = 1;
                            // The share payload goes out as a broadcast on this action string, so
                            // the screen can finish without waiting for a receiver.
                            Intent intent = new Intent("com.zhuqu.m.TabHostChangeRecevied");
                            intent.putExtra("share_info", shareInfoWithAna);
                            sendBroadcast(intent);
                        }
                        finish();
                    }
                });
        // Each error hides the spinner and is shown through the screen's error subject.
        publishHouseViewModel.getErrorLiveData().observe(this, throwable -> {
                    loadingView.loadingComplete();
                    errorSubject.onNext(throwable);
                });
    }

    @Override
    public void onCreateArticle(HouseInfo data) {
        // The new id is pushed to positions 1 and 2 only if they are registered; the adapter's
        // copy is updated only when at least one of them exists, and position 0 gets no id here.
        articleId = data.aid;
        if (publishArticleAdapter.getRegisteredFragment(1) != null) {
            ((PublishHousePicFragment) publishArticleAdapter.getRegisteredFragment(1)).setArticleId(data.aid);
            publishArticleAdapter.setArticleId(data.aid);
        }

        if (publishArticleAdapter.getRegisteredFragment(2) != null) {
            ((PublishHouseQAFragment) publishArticleAdapter.getRegisteredFragment(2)).setArticleId(data.aid);
            publishArticleAdapter.setArticleId(data.aid);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CHOOSE_COVER && resultCode == RESULT_OK) {
            if (publishArticleAdapter.getRegisteredFragment(1) != null) {
                ((PublishHousePicFragment) publishArticleAdapter.getRegisteredFragment(1)).changeCoverResult(data);
            }
        } else if (requestCode == REQUEST_EDIT_TITLE && resultCode == RESULT_OK) {
            if (publishArticleAdapter.getRegisteredFragment(1) != null) {
                ((PublishHousePicFragment) publishArticleAdapter.getRegisteredFragment(1)).changeTitleResult(data);
            }
        } else if (requestCode == REQUEST_EDIT_DESCRIPTION && resultCode == RESULT_OK) {
            if (publishArticleAdapter.getRegisteredFragment(1) != null) {
                ((PublishHousePicFragment) publishArticleAdapter.getRegisteredFragment(1)).changeDescriptionResult(data);
            }
        } else if (requestCode == REQUEST_EDIT_HOUSE_INFO && resultCode == RESULT_OK) {
            if (publishArticleAdapter.getRegisteredFragment(0) != null) {
                ((PublishHouseInfoFragment) publishArticleAdapter.getRegisteredFragment(0)).changeHouseInfoResult(data);
            }
        } else if (REQUEST_ANSWER_QUESTION == requestCode && resultCode == RESULT_OK) {
            if (publishArticleAdapter.getRegisteredFragment(2) != null) {
                ((PublishHouseQAFragment) publishArticleAdapter.getRegisteredFragment(2)).editQAResult(data);
            }
        } else if (requestCode == REQUEST_EDIT_SPACE_PIC && resultCode == RESULT_OK) {
            if (publishArticleAdapter.getRegisteredFragment(1) != null) {
                ((PublishHousePicFragment) publishArticleAdapter.getRegisteredFragment(1)).editSpacePicResult(data);
            }
        }
    }

    /**
     * Saves every registered fragment in order 0, 1, 2; the autosave TimerTask also calls this, on
     * the Timer's own thread.
     */
    private void syncData() {
        if (publishArticleAdapter.getRegisteredFragment(0) != null) {
            ((PublishHouseInfoFragment) publishArticleAdapter.getRegisteredFragment(0)).syncData();
        }

        if (publishArticleAdapter.getRegisteredFragment(1) != null) {
            ((PublishHousePicFragment) publishArticleAdapter.getRegisteredFragment(1)).syncData();
        }

        if (publishArticleAdapter.getRegisteredFragment(2) != null) {
            ((PublishHouseQAFragment) publishArticleAdapter.getRegisteredFragment(2)).syncData();
        }
    }

    @Override
    public void onBackPressed() {
        // The join point is built on entry, and the finally block hands it to the click aspect on
        // every exit path, including the no-op edit-mode path.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
        try {
            // An open user-guide fragment takes the back press first.
            UserGuideFragment fragment = (UserGuideFragment) getSupportFragmentManager().findFragmentByTag("user_guide_tag");
            if (null != fragment) {
                fragment.onBackPressed();
            } else {
                // In edit mode nothing further happens, so the press has no effect.
                if (!isEditMode) {
                    AlertDialog dialog = (new AlertDialog.Builder(this, R.style.HHZAlerDialogStyle))
                            .setTitle(R.string.prompt)
                            .setMessage(R.string.publish_article_back_message)
                            .setPositiveButton(R.string.publish_article_continue_btn, (dialog1, which) -> {
                                VdsAgent.lambdaOnDialogClick(dialog1, which);
                                dialog1.dismiss();
                            }).setNegativeButton(R.string.publish_article_back_btn, (dialog12, which) -> {
                                VdsAgent.lambdaOnDialogClick(dialog12, which);
                                // Each fragment that is not registered counts as saved, because
                                // its flag keeps the default of true.
                                boolean isSaved = true;
                                boolean houseInfoFragment = true;
                                boolean picFragment = true;

                                if (publishArticleAdapter.getRegisteredFragment(0) != null) {
                                    houseInfoFragment = ((PublishHouseInfoFragment) publishArticleAdapter.getRegisteredFragment(0)).isSaved();
                                }
                                if (publishArticleAdapter.getRegisteredFragment(1) != null) {
                                    picFragment = ((PublishHousePicFragment) publishArticleAdapter.getRegisteredFragment(1)).isSaved();
                                }
                                if (publishArticleAdapter.getRegisteredFragment(2) != null) {
                                    isSaved = ((PublishHouseQAFragment) publishArticleAdapter.getRegisteredFragment(2)).isSaved();
                                }
                                // If everything is saved the normal back action runs; otherwise a
                                // sync starts and the activity finishes 1000 ms later instead of
                                // at once.
                                if (houseInfoFragment && picFragment && isSaved) {
                                    super.onBackPressed();
                                } else {
                                    syncData();
                                    ivBack.postDelayed(this::finish, 1000);
                                }
                            }).create();
                    dialog.show();
                    VdsAgent.showDialog(dialog);
                }
            }
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onViewClickBack(joinPoint);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (timer != null) {
            timer.cancel();
        }
        if (lockTimer != null) {
            lockTimer.cancel();
        }
    }

    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        VdsAgent.lambdaOnClick(view);
        switch (view.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.tvPublish:
                // With no article id, publishing is refused and a sync is started instead.
                if (TextUtils.isEmpty(articleId)) {
                    ToastUtil.show((Context) this, "联网失败,请稍后再试");
                    syncData();
                    return;
                }

                // If no fragment is registered, isSaved stays true while hasUpload and hasCover
                // stay false, so publishing is blocked by the cover message.
                boolean isSaved = true;
                boolean hasUpload = false;
                boolean hasCover = false;

                // The first three attempts also require every page to be saved
                if (publishTime < 3) {
                    // Clicks 1 to 3 run the saved check; from the fourth click onward the else
                    // branch checks only pictures and cover.
                    publishTime++;
                    if (publishArticleAdapter.getRegisteredFragment(0) != null) {
                        isSaved = ((PublishHouseInfoFragment) publishArticleAdapter.getRegisteredFragment(0)).isSaved();
                    }
                    if (publishArticleAdapter.getRegisteredFragment(1) != null) {
                        // isSaved becomes false if any registered page is unsaved; position 1 also
                        // supplies the minimum-picture and cover checks.
                        isSaved &= ((PublishHousePicFragment) publishArticleAdapter.getRegisteredFragment(1)).isSaved();
                        hasUpload = ((PublishHousePicFragment) publishArticleAdapter.getRegisteredFragment(1)).upLoadMinPicCount();
                        hasCover = ((PublishHousePicFragment) publishArticleAdapter.getRegisteredFragment(1)).upLoadCover();

                    }
                    if (publishArticleAdapter.getRegisteredFragment(2) != null) {
                        isSaved &= ((PublishHouseQAFragment) publishArticleAdapter.getRegisteredFragment(2)).isSaved();
                    }

                    if (isSaved) {
                        // A missing cover is reported first, even when there are also too few
                        // pictures, and the picture-count message is shown only when the cover
                        // exists; every outcome is sent to trackPublishResult, an empty string
                        // meaning success.
                        if (hasUpload && hasCover) {
                            // Outside edit mode the first passing click opens the dialog and
                            // returns here; publishing then happens in the dialog.
                            if (openOriginDialog(!isEditMode)) {
                                return;
                            }
                            loadingView.showLoading();
                            ApiProxyFactory.getProxy(GioApi.class).trackPublishResult("");
                            publishHouseViewModel.publish(articleId, mIsOriginal ? "1" : "0");
                        } else if (!hasCover) {
                            ToastUtil.show((Context) this, "你还没有上传过封面");
                            ApiProxyFactory.getProxy(GioApi.class).trackPublishResult("你还没有上传过封面");
                        } else {
                            ToastUtil.show((Context) this, "请至少上传6张图片");
                            ApiProxyFactory.getProxy(GioApi.class).trackPublishResult("请至少上传6张图片");
                        }
                    } else {
                        // An unsaved page triggers a sync and still uses up one of the three full
                        // checks.
                        ToastUtil.show((Context) this, "联网失败,请稍后再试");
                        syncData();
                    }
                } else {
                    // Same decision as above without the saved check; when position 1 is not
                    // registered, the cover message is shown.
                    if (publishArticleAdapter.getRegisteredFragment(1) != null) {
                        hasUpload = ((PublishHousePicFragment) publishArticleAdapter.getRegisteredFragment(1)).upLoadMinPicCount();
                        hasCover = ((PublishHousePicFragment) publishArticleAdapter.getRegisteredFragment(1)).upLoadCover();
                    }
                    if (hasUpload && hasCover) {
                        if (openOriginDialog(!isEditMode)) {
                            return;
                        }
                        loadingView.showLoading();
                        publishHouseViewModel.publish(articleId, mIsOriginal ? "1" : "0");
                        ApiProxyFactory.getProxy(GioApi.class).trackPublishResult("");
                    } else if (!hasCover) {
                        ToastUtil.show((Context) this, "你还没有上传过封面");
                        ApiProxyFactory.getProxy(GioApi.class).trackPublishResult("你还没有上传过封面");
                    } else {
                        ToastUtil.show((Context) this, "请至少上传6张图片");
                        ApiProxyFactory.getProxy(GioApi.class).trackPublishResult("请至少上传6张图片");
                    }

                }
                break;
            case R.id.tvPreview:
                // Preview also needs an article id and starts a sync when there is none.
                if (TextUtils.isEmpty(articleId)) {
                    ToastUtil.show((Context) this, "联网失败,请稍后再试");
                    syncData();
                    return;
                }
                Router.openPreview(EditHouseInfoActivity.class.getSimpleName(), null, articleId, new FromAnalysisInfo(), true);
                break;
            case R.id.ivSync:
                // A manual save shows its message right after starting the sync, without waiting
                // for the fragments to finish saving.
                syncData();
                ToastUtil.show((Context) this, "保存成功，请在草稿箱内查看");
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Autosave first runs 150000 ms after resume and then every 150000 ms.
        timer = new Timer();
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                syncData();
            }
        }, 150000L, 150000L);

        // Keeps the article locked for editing while this screen is shown
        lockTimer = new Timer();
        // The lock is first sent 5 s after resume and then every 60 s, skipped while there is no
        // view model or no article id.
        lockTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                if (publishHouseViewModel != null && !TextUtils.isEmpty(articleId)) {
                    publishHouseViewModel.lockArticle(articleId);
                }
            }
        }, 5000L, 60000L);
    }

    @Override
    public void onGetArticleDetail(HouseDetailInfo houseDetailInfo) {
        // Status 1 or 5 turns on edit mode: the publish button is relabelled as save and the back
        // button is hidden; any other status shows publish, preview and sync and leaves isEditMode
        // unchanged.
        int status = houseDetailInfo.article_info.head_info.status;
        if (status == 1 || status == 5) {
            tvPublish.setText(getString(R.string.save));
            tvPublish.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tvPublish, View.VISIBLE);
            ivBack.setVisibility(View.GONE);
            isEditMode = true;
        } else {
            tvPublish.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tvPublish, View.VISIBLE);
            tvPreview.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tvPreview, View.VISIBLE);
            ivSync.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(ivSync, View.VISIBLE);
        }

        // The designer value from the article's house info is passed on to the adapter.
        publishArticleAdapter.setByDesigner(houseDetailInfo.article_info.house_info.designer);
    }

    // AspectJ join point for onBackPressed
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        // Runs after the field initializer sets ajc$tjp_0 to null, since static initializers
        // execute in text order, so the value built here is the one that stays.
        ajc$preClinit();
    }

    /**
     * Builds the static part once, describing the execution of onBackPressed with no parameters
     * and a void return, for use in every back press.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("EditHouseInfoActivity.java", EditHouseInfoActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onBackPressed", "com.lorroro.m.ui.publish.publishAllHouse.EditHouseInfoActivity", "", "", "",
                        "void"), 365);
    }
}
