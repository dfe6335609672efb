/*
 * Hosts a multi-page editor for a house article: a pager of house-info, picture and Q&A fragments,
 * plus back, publish, preview and sync controls. The article id arrives in the intent or, for a
 * new article, is set later through onCreateArticle once page 0 reports a created article; until
 * then, publish and preview only show a toast and sync. syncData asks each registered page to
 * save, and it runs on the sync button, on a 150-second timer while resumed, and when publish or
 * back finds unsaved pages. Publishing goes through PublishHouseViewModel: success closes the
 * activity with the id, and errors land in a shared toast stream.
 */
package com.lorroro.m.ui.acitivty.publishArticle;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorroro.m.ArticleDetailsActivity;
import com.lorroro.m.R;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.ui.acitivty.BaseLifyCycleActivity;
import com.lorroro.m.ui.acitivty.controller.OpenActivityForResultHelper;
import com.lorroro.m.ui.bean.HouseDetailInfo;
import com.lorroro.m.ui.bean.HouseInfo;
import com.lorroro.m.ui.utils.ReLoginUtils;
import com.lorroro.m.ui.view.CanNotScrollViewPager;
import com.lorroro.m.ui.viewModel.PublishHouseViewModel;
import com.lorroro.m.utils.CustomErrorAction;
import com.lorroro.m.utils.ToastUtil;
import com.lorroro.m.widget.HHZLoadingView;

import java.util.Timer;
import java.util.TimerTask;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Implements the two fragment callbacks so that the house-info page can hand back a newly created
 * article and the loaded article detail, which decides which controls show.
 */
public class EditHouseInfoActivity extends BaseLifyCycleActivity implements PublishHouseInfoFragment.OnCreatedArticleListener, PublishHouseInfoFragment.OnGetArticleDetailListener{
    /**
     * Request codes for startActivityForResult callers; this class itself reads none of them.
     */
    public static final int REQUEST_INIT_HOUSE_INFO = 0;
    public static final int REQUEST_EDIT_HOUSE_INFO = 1;
    public static final int REQUEST_CHOOSE_COVER = 2;
    public static final int REQUEST_EDIT_TITLE = 3;
    public static final int REQUEST_EDIT_DESCRIPTION = 4;
    public static final int REQUEST_ANSWER_QUESTION = 5;
    public static final int REQUEST_EDIT_SPACE_PIC = 6;

    /**
     * Intent extra keys. PARAMS_IS_INIT is read with a default of true, so an intent without it
     * behaves like a new article and opens on the second page.
     */
    public static final String PARAMS_IS_INIT = "is_init";
    public static final String PARAMS_HOUSEINFO = "houseInfo";
    public static final String PARAMS_ARTICLEID = "articleId";

    PublishHouseViewModel publishHouseViewModel;

    /**
     * Set once the loaded article has status 1 or 5. While it is true, onBackPressed does nothing
     * and the back icon is hidden, so neither the icon nor the system back key leaves the screen.
     */
    public boolean isEditMode = false;
    @BindView(R.id.tlPublish)
    TabLayout tlPublish;
    @BindView(R.id.vpPublish)
    CanNotScrollViewPager vpPublish;
    @BindView(R.id.loadingView)
    HHZLoadingView loadingView;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvPublish)
    TextView tvPublish;
    @BindView(R.id.tvPreview)
    TextView tvPreview;
    @BindView(R.id.ivSync)
    ImageView ivSync;


    PublishArticleAdapter publishArticleAdapter;
    /**
     * Empty or null until an article exists; onCreate reads it from the intent, and
     * onCreateArticle fills it for a new article.
     */
    private String articleId;
    /**
     * Recreated in every onResume and cancelled in onPause, so autosave runs only while the
     * activity is in the foreground.
     */
    private Timer timer;
    /**
     * Counts publish presses that went through the saved-state check. It is never reset, so from
     * the fourth press on, publish skips that check.
     */
    private int publishTime;

    /**
     * Opens an existing article by id with is_init false, so the pager stays on its first page.
     */
    public static void LaunchActivityForResult(Activity from, String articleId, int request) {
        Intent intent = new Intent(from, EditHouseInfoActivity.class);
        intent.putExtra(PARAMS_ARTICLEID, articleId);
        intent.putExtra(PARAMS_IS_INIT, false);
        from.startActivityForResult(intent, request);
    }

    /**
     * Fragment variant that starts the activity through OpenActivityForResultHelper, which is
     * handed the result listener.
     */
    public static void LaunchActivityForResult(Fragment from, String articleId, int request, OpenActivityForResultHelper.ResultListener listener) {
        Intent intent = new Intent(from.getActivity(), EditHouseInfoActivity.class);
        intent.putExtra(PARAMS_ARTICLEID, articleId);
        intent.putExtra(PARAMS_IS_INIT, false);
        OpenActivityForResultHelper.from(from.getActivity()).startActivityForResult(from, request, intent, listener);

    }

    /**
     * Starts a new article from a HouseInfo with is_init true and no article id, so publish and
     * preview only show a toast and sync until onCreateArticle supplies an id.
     */
    public static void LaunchActivityForResult(Activity activity, HouseInfo houseInfo, int request) {
        Intent intent = new Intent(activity, EditHouseInfoActivity.class);
        intent.putExtra(PARAMS_HOUSEINFO, houseInfo);
        intent.putExtra(PARAMS_IS_INIT, true);
        activity.startActivityForResult(intent, request);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature must come before setContentView, which is why it runs here before the
        // layout is inflated.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//5.0以上
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Lets the layout draw under the status bar on API 21 and above; status bar colour 0
            // is fully transparent.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(0);
        }
        setContentView(R.layout.activity_edit_house_info);
        articleId = getIntent().getStringExtra(PARAMS_ARTICLEID);
        // Pages are later fetched through getRegisteredFragment, and the null checks throughout
        // treat each page as possibly not created yet.
        publishArticleAdapter = new PublishArticleAdapter(getSupportFragmentManager(), articleId, (HouseInfo) getIntent().getParcelableExtra(EditHouseInfoActivity.PARAMS_HOUSEINFO), getIntent().getBooleanExtra(PARAMS_IS_INIT, true));
        vpPublish.setAdapter(publishArticleAdapter);
        tlPublish.setupWithViewPager(vpPublish);
        vpPublish.setDisableScroll(true);
        // For an existing article the action buttons stay hidden until onGetArticleDetail decides
        // from its status which ones to show.
        if (!TextUtils.isEmpty(articleId)) {
            tvPublish.setVisibility(View.GONE);
            tvPreview.setVisibility(View.GONE);
            ivSync.setVisibility(View.GONE);
        }
        // A new article opens on page 1, the picture page.
        if(getIntent().getBooleanExtra(PARAMS_IS_INIT, true)){
            vpPublish.setCurrentItem(1);
        }
        bindViewModel();
    }


    /**
     * bindToLifecycle ties both subscriptions to the activity lifecycle, and results are delivered
     * on the main thread because both handlers touch views or finish the activity.
     */
    private void bindViewModel() {
        publishHouseViewModel = new PublishHouseViewModel();
        publishHouseViewModel.publishArticleObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new CustomErrorAction<ApiModel>(houseData -> {
                    // A successful publish returns RESULT_OK with the article id to the caller and
                    // closes the screen; the loading view is not cleared because the activity is
                    // finishing.
                    Intent intent = new Intent();
                    intent.putExtra(PARAMS_ARTICLEID, articleId);
                    setResult(RESULT_OK, intent);
                    finish();
                }, CustomErrorAction.recordError(throwable -> {
                    // Publish errors are forwarded into toastExceptionObs so that they get the
                    // same login check and toast as other errors posted there.
                    publishHouseViewModel.toastExceptionObs.onNext(throwable);
                })));

        publishHouseViewModel.toastExceptionObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(throwable -> {
                    // When LaunchLogin returns true, the error is left to it and the loading view
                    // is not cleared; otherwise loading ends and the message is shown as a toast.
                    if (!ReLoginUtils.LaunchLogin(throwable, this)) {
                        loadingView.loadingComplete();
                        ToastUtil.show(this, throwable.getMessage());
                    }
                });
    }

    @OnClick({R.id.ivBack, R.id.tvPublish, R.id.tvPreview, R.id.ivSync})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.tvPublish:
                // Without an article id nothing can be published, so a save is requested from
                // every page instead.
                if (TextUtils.isEmpty(articleId)) {
                    ToastUtil.show(EditHouseInfoActivity.this, "联网失败,请稍后再试");
                    syncData();
                    break;
                }

                // Example: presses one to three raise publishTime to 1, 2 and 3 and fall through
                // to the full check below. On the fourth press publishTime is already 3, so only
                // the cover and picture count are checked before publishing.
                if (publishTime < 3) {
                    publishTime++;
                } else {
                    // A page that was never created leaves its flag false here, so a missing page
                    // 0 always ends in the cover message.
                    boolean isMinPicCount = false;
                    boolean upLoadCover=false;
                    if (publishArticleAdapter.getRegisteredFragment(0) != null) {
                        PublishHouseInfoFragment fragment0 = (PublishHouseInfoFragment) publishArticleAdapter.getRegisteredFragment(0);
                        upLoadCover=fragment0.upLoadCover();
                    }
                    if (publishArticleAdapter.getRegisteredFragment(1) != null) {
                        PublishHousePicFragment fragment1 = (PublishHousePicFragment) publishArticleAdapter.getRegisteredFragment(1);
                        isMinPicCount=fragment1.upLoadMinPicCount();
                    }
                    if(isMinPicCount&&upLoadCover){
                        loadingView.showLoading();
                        publishHouseViewModel.publish(articleId);
                    }else{
                        if(!upLoadCover){
                            ToastUtil.show(EditHouseInfoActivity.this, "你还没有上传过封面");
                        }else{
                            ToastUtil.show(EditHouseInfoActivity.this, "请至少上传6张图片");
                        }
                    }
                    break;
                }

                // The unsaved flags default to true, so a page that does not exist yet does not
                // block publishing. The cover and picture flags default to false, so a missing
                // page does block it.
                boolean isSavedHouseInfo = true;
                boolean isSavedHousePic = true;
                boolean isSavedHouseQA = true;
                boolean isMinPicCount = false;
                boolean upLoadCover=false;
                if (publishArticleAdapter.getRegisteredFragment(0) != null) {
                    PublishHouseInfoFragment fragment0 = (PublishHouseInfoFragment) publishArticleAdapter.getRegisteredFragment(0);
                    isSavedHouseInfo = fragment0.isSaved();
                    upLoadCover=fragment0.upLoadCover();
                }
                if (publishArticleAdapter.getRegisteredFragment(1) != null) {
                    PublishHousePicFragment fragment1 = (PublishHousePicFragment) publishArticleAdapter.getRegisteredFragment(1);
                    isSavedHousePic = fragment1.isSaved();
                    isMinPicCount=fragment1.upLoadMinPicCount();
                }
                if (publishArticleAdapter.getRegisteredFragment(2) != null) {
                    PublishHouseQAFragment fragment2 = (PublishHouseQAFragment) publishArticleAdapter.getRegisteredFragment(2);
                    isSavedHouseQA = fragment2.isSaved();
                }
                // The cover and minimum picture count are checked only once every existing page
                // reports saved; otherwise a sync starts and the user is asked to retry.
                if (isSavedHouseInfo && isSavedHousePic && isSavedHouseQA) {
                    if(isMinPicCount&&upLoadCover){
                        loadingView.showLoading();
                        publishHouseViewModel.publish(articleId);
                    }else{
                        if(!upLoadCover){
                            ToastUtil.show(EditHouseInfoActivity.this, "你还没有上传过封面");
                        }else{
                            ToastUtil.show(EditHouseInfoActivity.this, "请至少上传6张图片");
                        }
                    }
                } else {
                    ToastUtil.show(EditHouseInfoActivity.this, "联网失败,请稍后再试");
                    syncData();
                }
                break;
            case R.id.tvPreview:
                if (TextUtils.isEmpty(articleId)) {
                    ToastUtil.show(EditHouseInfoActivity.this, "联网失败,请稍后再试");
                    syncData();
                    break;
                }
                ArticleDetailsActivity.LaunchActivity(this, true, articleId);
                break;
            case R.id.ivSync:
                // Two full turns over 1.5 s, pivoting on the view's centre in its own pixel
                // coordinates.
                RotateAnimation animation = new RotateAnimation(0f, 720f, view.getWidth() / 2, view.getHeight() / 2);
                animation.setDuration(1500);
                view.startAnimation(animation);
                // The success toast appears when the spin ends, whatever the outcome of the page
                // syncs started below.
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        ToastUtil.show(EditHouseInfoActivity.this, "保存成功，请在草稿箱内查看");
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                syncData();
                break;
        }

    }

    @Override
    public void onBackPressed() {

        // In edit mode a back press is swallowed entirely; otherwise the user must confirm leaving
        // in a dialog.
        if (!isEditMode) {
            AlertDialog alertDialog = new AlertDialog.Builder(this, R.style.HHZAlerDialogStyle)
                    .setTitle(R.string.prompt)
                    .setMessage(R.string.publish_article_back_message)
                    .setPositiveButton(R.string.publish_article_continue_btn, (dialog, whitch) -> {
                        dialog.dismiss();
                    })
                    .setNegativeButton(R.string.publish_article_back_btn, (dialog, whitch) -> {
                        // Same missing-page rule as publish: only pages that exist can report
                        // unsaved work.
                        boolean isSavedHouseInfo = true;
                        boolean isSavedHousePic = true;
                        boolean isSavedHouseQA = true;
                        if (publishArticleAdapter.getRegisteredFragment(0) != null) {
                            PublishHouseInfoFragment fragment0 = (PublishHouseInfoFragment) publishArticleAdapter.getRegisteredFragment(0);
                            isSavedHouseInfo = fragment0.isSaved();
                        }
                        if (publishArticleAdapter.getRegisteredFragment(1) != null) {
                            PublishHousePicFragment fragment1 = (PublishHousePicFragment) publishArticleAdapter.getRegisteredFragment(1);
                            isSavedHousePic = fragment1.isSaved();
                        }
                        if (publishArticleAdapter.getRegisteredFragment(2) != null) {
                            PublishHouseQAFragment fragment2 = (PublishHouseQAFragment) publishArticleAdapter.getRegisteredFragment(2);
                            isSavedHouseQA = fragment2.isSaved();
                        }
                        if (isSavedHouseInfo && isSavedHousePic && isSavedHouseQA) {
                            super.onBackPressed();
                        } else {
                            // With unsaved work, a sync is started and finish is delayed one
                            // second; the outcome of the sync is not waited for.
                            syncData();
                            ivBack.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            }, 1000);
                        }

                    }).create();
            alertDialog.show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        timer = new Timer();
        // Runs syncData every 150 seconds, first after 150 seconds, on the Timer's own background
        // thread rather than the main thread.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                syncData();
            }
        }, 150 * 1000, 150 * 1000);
    }

    /**
     * Asks each page that exists to save; pages the adapter has not created are skipped.
     */
    private void syncData() {
        if (publishArticleAdapter.getRegisteredFragment(0) != null) {
            PublishHouseInfoFragment fragment0 = (PublishHouseInfoFragment) publishArticleAdapter.getRegisteredFragment(0);
            fragment0.syncData();
        }
        if (publishArticleAdapter.getRegisteredFragment(1) != null) {
            PublishHousePicFragment fragment1 = (PublishHousePicFragment) publishArticleAdapter.getRegisteredFragment(1);
            fragment1.syncData();
        }
        if (publishArticleAdapter.getRegisteredFragment(2) != null) {
            PublishHouseQAFragment fragment2 = (PublishHouseQAFragment) publishArticleAdapter.getRegisteredFragment(2);
            fragment2.syncData();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A cancelled Timer cannot be reused, which is why onResume builds a new one each time.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onCreateArticle(HouseInfo houseInfo) {
        // Called when page 0 reports a new article; its id unlocks publish and preview. The
        // adapter is updated only inside the page checks, so if neither page 1 nor page 2 exists
        // yet, the adapter keeps its old id.
        articleId=houseInfo.aid;
        if (publishArticleAdapter.getRegisteredFragment(1) != null) {
            PublishHousePicFragment fragment1 = (PublishHousePicFragment) publishArticleAdapter.getRegisteredFragment(1);
            fragment1.setArticleId(houseInfo.aid);
            publishArticleAdapter.setArticleId(houseInfo.aid);
        }
        if (publishArticleAdapter.getRegisteredFragment(2) != null) {
            PublishHouseQAFragment fragment2 = (PublishHouseQAFragment) publishArticleAdapter.getRegisteredFragment(2);
            fragment2.setArticleId(houseInfo.aid);
            publishArticleAdapter.setArticleId(houseInfo.aid);
        }
    }

    @Override
    public void onGetArticleDetail(HouseDetailInfo detailInfo) {
        // Status 1 or 5 switches to edit mode: publish is relabelled with the save string and back
        // is hidden. Any other status reveals publish, preview and sync, which onCreate hid for
        // existing articles.
        if (detailInfo.article_info.head_info.status == 1 || detailInfo.article_info.head_info.status == 5) {
            tvPublish.setText(getString(R.string.save));
            tvPublish.setVisibility(View.VISIBLE);
            ivBack.setVisibility(View.GONE);
            isEditMode=true;
        } else {
            tvPublish.setVisibility(View.VISIBLE);
            tvPreview.setVisibility(View.VISIBLE);
            ivSync.setVisibility(View.VISIBLE);
        }
    }
}
