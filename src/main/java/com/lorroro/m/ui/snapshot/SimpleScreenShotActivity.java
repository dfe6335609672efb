/*
 * Turns a detected screenshot into an overlay that shows the object's cut picture, lets the user
 * download or share it, and can like or favourite the object on its own. The base listener calls
 * onScreenShotHappened, which checks a dismiss-count throttle kept in SpUtils. It then either
 * fetches share info through ShareInfoViewModel, whose observer then shows the view, or shows the
 * view at once. SimpleSnapShotView callbacks drive a shared progress dialog, the storage
 * permission request and the share board. Sharing or downloading resets the throttle, while back
 * presses and touch-downs on the overlay count as dismissals.
 */
package com.lorroro.m.ui.snapshot;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.entity.ApiShareInfo;
import com.entity.FromAnalysisInfo;
import com.entity.ShareBean;
import com.entity.ShareInfoWithAna;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.base.utils.SpUtils;
import com.lorroro.lib.utils.ToastUtil;
import com.lorroro.m.R;
import com.lorroro.app.cache.AppConfigCache;
import com.lorroro.m.logicwidget.shareWidget.ISharePlatformSelectListener;
import com.lorroro.m.logicwidget.shareWidget.ShareBoardDialog;
import com.lorroro.m.logicwidget.shareWidget.ShareHelper;
import com.lorroro.m.ui.snapshot.contract.ISnapshotContract;
import com.lorroro.m.ui.snapshot.listener.ISimpleSnapShotListener;
import com.lorroro.m.ui.snapshot.view.SimpleSnapShotView;
import com.lorroro.m.ui.viewModel.BehaviorViewModel;
import com.lorroro.m.ui.viewModel.ShareInfoViewModel;
import com.lorroro.mobile.utils.AppConstants;
import com.utils.aop.aop.ViewOnClickListenerAspectj;
import com.zyq.easypermission.EasyPermissionResult;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import analysis.AnalysisReporter;

public class SimpleScreenShotActivity extends BaseScreenShotActivity implements ISnapshotContract {
    /**
     * Set false by setShareInfo when the share info has no cut picture URL; while false, no
     * overlay is shown.
     */
    private boolean snapshotAble = true;

    private SimpleSnapShotView simpleSnapShotView;
    private ShareInfoViewModel shareInfoViewModel;
    private BehaviorViewModel behaviorViewModel;

    //需要ShareInfo中的参数
    private FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
    private String objId = "";
    /**
     * Passed to doCollection, where "1" means like the photo and any other value is passed to
     * favourite as the type.
     */
    private String snapshotType;
    private String shareType;

    //判断是否加载网络图片成功
    private boolean loadBitmapSuccess = false;

    private boolean isShare = false;//截屏后打开过分享框
    private boolean isDownload = false;//截屏后下载过图片
    private boolean collecting = false;//截屏后的自动收藏还未返回

    /**
     * A dismissal counts only if the user neither shared nor downloaded. The stored count feeds
     * shouldShowSnapshot.
     */
    private void addDismissCount() {
        if (!isShare && !isDownload) {
            int dismissCount = SpUtils.getInt(this, AppConstants.DISMISS_COUNT, 0);
            SpUtils.putInt(this, AppConstants.DISMISS_COUNT, dismissCount + 1);
        }
    }

    private void resetDissmissCount() {
        SpUtils.putInt(this, AppConstants.DISMISS_COUNT, 0);
    }

    /**
     * Below three dismissals, the overlay is shown and the show time is recorded in seconds. From
     * three upward, it is shown only when more than 604800 seconds have passed since the last
     * recorded show, and then the count goes back to 0. For example, with a count of 3, a last
     * show at 1000 and a time of 605801 now, the gap is 604801, so it shows and resets. When no
     * time is stored, the default is now, so the gap is about 0 and the result is false.
     */
    private boolean shouldShowSnapshot() {
        int dismissCount = SpUtils.getInt(this, AppConstants.DISMISS_COUNT, 0);
        long lastShowTime = SpUtils.getLongCached(this, AppConstants.LAST_SHOW_TIME, System.currentTimeMillis() / 1000);

        if (dismissCount < 3) {
            SpUtils.putLongCached(this, AppConstants.LAST_SHOW_TIME, System.currentTimeMillis() / 1000);
            return true;
        } else {
            if ((System.currentTimeMillis() / 1000 - lastShowTime) > 604800L) {
                SpUtils.putLongCached(this, AppConstants.LAST_SHOW_TIME, System.currentTimeMillis() / 1000);
                SpUtils.putInt(this, AppConstants.DISMISS_COUNT, 0);
                return true;
            }
        }

        return false;
    }

    /**
     * Wraps the share info, type and id for the share board, tagging the analysis info with the
     * screen_shot source.
     */
    private void showShareDialog() {
        ShareInfoWithAna shareInfoWithAna = new ShareInfoWithAna();
        shareInfoWithAna.type = shareType;
        shareInfoWithAna.value = objId;
        shareInfoWithAna.shareInfo = shareInfo;
        fromAnalysisInfo.act_from = "screen_shot";
        shareInfoWithAna.fromAnalysisInfo = fromAnalysisInfo;
        ShareBoardDialog shareBoardDialog = ShareBoardDialog.newInstance(shareInfoWithAna,
                null, null, false, true);
        // Tells the board whether the snapshot view captured its image, as last reported through
        // onCaptureResult.
        shareBoardDialog.setShareOnParent(loadBitmapSuccess);

        shareBoardDialog.setSharePlatformSelectListener(new ISharePlatformSelectListener() {
            @Override
            public void onWechatMomentsSelected() {
                // Shares the image file produced by the snapshot view. Each platform passes its
                // own numeric channel to ShareHelper and its own label to the share report.
                ShareHelper.shareImagePath(SimpleScreenShotActivity.this, 1, simpleSnapShotView.getImagePath());
                AnalysisReporter.reportShare(shareType, objId, "wxcircle_pic", fromAnalysisInfo);
            }

            @Override
            public void onWechatSelected() {
            }

            @Override
            public void onWeiboSelected() {
                ShareHelper.shareImagePath(SimpleScreenShotActivity.this, 2, simpleSnapShotView.getImagePath());
                AnalysisReporter.reportShare(shareType, objId, "weibo_pic", fromAnalysisInfo);
            }

            @Override
            public void onQqSelected() {

            }

            @Override
            public void onQzoneSelected() {
                ShareHelper.shareImagePath(SimpleScreenShotActivity.this, 3, simpleSnapShotView.getImagePath());
                AnalysisReporter.reportShare(shareType, objId, "qzone_pic", fromAnalysisInfo);
            }
        });
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        String simpleName = ShareBoardDialog.class.getSimpleName();
        shareBoardDialog.show(supportFragmentManager, simpleName);
        // Also reports the shown dialog fragment to the VdsAgent tracking SDK, with the same
        // manager and tag.
        VdsAgent.showDialogFragment(shareBoardDialog, supportFragmentManager, simpleName);
    }

    @Override
    public void setObjectId(String ojd) {
        this.objId = ojd;
    }

    @Override
    public void getShareInfo() {
        shareInfoViewModel.getShareInfo(objId);
    }

    @Override
    public void setShareInfo(ApiShareInfo shareInfo) {
        this.shareInfo = shareInfo;
        ShareBean cut_pic = shareInfo.cut_pic;
        // Only a cut picture with a non-empty URL makes the screen snapshot-able.
        snapshotAble = cut_pic != null && !TextUtils.isEmpty(cut_pic.url);
    }

    @Override
    public void setFromAnalysisInfo(FromAnalysisInfo fromAnalysisInfo) {
        try {
            // Keeps a clone. If cloning throws, it falls back to a fresh FromAnalysisInfo, so
            // act_from can still be set on the next line.
            this.fromAnalysisInfo = fromAnalysisInfo.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            this.fromAnalysisInfo = new FromAnalysisInfo();
        }
        this.fromAnalysisInfo.act_from = "screen_shot";
    }

    @Override
    public void setSnapshotType(String snapshotType, String shareType) {
        this.snapshotType = snapshotType;
        this.shareType = shareType;
    }

    @Override
    public void showSnapShotView() {
        ViewGroup topContentView = findViewById(android.R.id.content);
        simpleSnapShotView.show(this, topContentView, shareInfo.cut_pic.url);
        doCollection();
    }


    @Override
    public void doCollection() {
        // Auto-collection runs only when the app config value is exactly 1.
        boolean auto_fav_after_screenshot = 1 == AppConfigCache.getInstance().getAppInfo().auto_fav_after_screenshot;
        if (auto_fav_after_screenshot) {
            if (TextUtils.equals("1", snapshotType)) {
                //点资赞
                behaviorViewModel.likePhoto(objId, fromAnalysisInfo);
            } else {
                //处理喜欢、收藏
                collecting = true;
                // collecting is set before the request so that the favouriteLiveData observer in
                // onCreate forwards only this result to onCollectSuccess.
                behaviorViewModel.favourite(snapshotType, objId, fromAnalysisInfo);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the overlay and dismisses the progress dialog so that neither outlives the
        // activity.
        simpleSnapShotView.hideLayout();
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        // The join point is built before any branch. The finally block then notifies the click
        // aspect both on the early return and after the normal back handling.
        JoinPoint joinPoint = Factory.makeJP(onBackPressedJoinPoint, this, this);
        try {
            // While the overlay is up, back only closes it and counts a dismissal; the activity
            // stays open.
            if (simpleSnapShotView.isShowing()) {
                simpleSnapShotView.hideLayout();
                addDismissCount();
                return;
            }
            super.onBackPressed();
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onViewClickBack(joinPoint);
        }
    }

    /**
     * One progress dialog is shared by the page-load and download flows. It is created on first
     * use and shown again later. A dialog first made by onPageStart keeps its cancelable behaviour
     * when the download flow reuses it.
     */
    private ProgressDialog mDialog;

    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //子类处理截屏事件
        super.setHandleScreenShotInBase(false);
        // The view is created before its listener is set and before any screenshot can arrive.
        // onDestroy and the back handling rely on it being non-null.
        simpleSnapShotView = new SimpleSnapShotView();
        simpleSnapShotView.setListener(new ISimpleSnapShotListener() {
            @Override
            public void onSaveFinished(boolean success) {
                // Cancels the progress dialog, then shows a success or failure toast.
                if (mDialog != null) mDialog.cancel();
                ToastUtil.showToastText(SimpleScreenShotActivity.this, getResources().getString(success ? R.string.download_success : R.string.download_fail));
            }

            @Override
            public void onTouchDown() {
                addDismissCount();
            }

            @Override
            public void onDownload() { //点击下载图片
                // Marks the download and resets the dismiss count before asking for storage
                // permission.
                isDownload = true;
                resetDissmissCount();
                AnalysisProxyFactory.create(AnalysisAPI.class).clickTypeObjectFromSource("save_pic", objId, snapshotType,"screen_shot");
                com.zyq.easypermission.EasyPermission.build()
                        .mAlertInfo(new com.zyq.easypermission.bean.PermissionAlertInfo("权限使用说明", "当您使用APP时，会在编辑资料、发布内容、保存图片、发布评价、回复评价、意见反馈、私信会话、扫一扫时访问存储权限。不授权上述权限，不影响APP其他功能使用。"))
                        .mPerms("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                        .mResult(new EasyPermissionResult() {
                            @Override
                            public void onPermissionsAccess(int requestCode) {
                                super.onPermissionsAccess(requestCode);
                                if (mDialog == null) {
                                    // Not cancelable (last argument false), so the user cannot
                                    // back out while the snapshot is being saved.
                                    mDialog = ProgressDialog.show(SimpleScreenShotActivity.this, "", "努力生成中...", true, false);
                                } else {
                                    mDialog.show();
                                    VdsAgent.showDialog(mDialog);
                                }
                                // The saved result comes back through onSaveFinished.
                                simpleSnapShotView.requestSnapshot();
                            }

                            @Override
                            public void onPermissionsDismiss(int requestCode, @NonNull List<String> deniedList) {
                                super.onPermissionsDismiss(requestCode, deniedList);
                                ToastUtil.showToastText(SimpleScreenShotActivity.this, "未授权读写文件，无法保存图片");
                                // A denied permission closes the whole activity, not just the
                                // overlay.
                                finish();
                            }
                        })
                        .requestPermission();
            }

            @Override
            public void onViewShown(boolean success) {
                // Dismisses the dialog whether or not the view loaded.
                if (mDialog != null) mDialog.dismiss();
            }

            @Override
            public void onPageStart() {
                // A dialog is only created while the activity is not finishing. This one is
                // cancelable, and cancelling it hides the snapshot view.
                if (mDialog == null && !isFinishing()) {
                    mDialog = ProgressDialog.show(SimpleScreenShotActivity.this, "", "努力生成中...", true, true, new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            simpleSnapShotView.hide();
                        }
                    });
                } else {
                    if (mDialog != null) {
                        mDialog.show();
                        VdsAgent.showDialog(mDialog);
                    }
                }
            }

            @Override
            public void onCaptureResult(boolean success) {
                // Stored for showShareDialog, which hands it to the share board.
                loadBitmapSuccess = success;
            }

            @Override
            public void onShare() {//点击分享图片到微信或qq等
                // Resets the dismiss count and reports the click. isShare is set after the board
                // is shown, and from then on addDismissCount no longer counts.
                resetDissmissCount();
                AnalysisProxyFactory.create(AnalysisAPI.class).clickTypedObject("screen_share",objId,snapshotType);
                showShareDialog();
                isShare = true;
            }
        });

        shareInfoViewModel = new ViewModelProvider(this).get(ShareInfoViewModel.class);
        behaviorViewModel = new ViewModelProvider(this).get(BehaviorViewModel.class);
        // The screen hears of the favourite that doCollection made (not of its own ones) through onCollectSuccess.
        behaviorViewModel.favouriteLiveData.observe(this, result -> {
            if (collecting) {
                collecting = false;
                onCollectSuccess();
            }
        });
        // Fires for every share info result. When the data carries a share entry, it is stored,
        // and the overlay is shown if a cut picture is present. This completes the path started by
        // getShareInfo.
        shareInfoViewModel.shareInfo.observe(this, apiModel -> {
            if (apiModel.data.share != null) {
                setShareInfo(apiModel.data.share);
                if (snapshotAble) {
                    showSnapShotView();
                }
            }
        });
    }

    /**
     * The favourite made after a screenshot succeeded: screens update their favourite state and counts.
     */
    public void onCollectSuccess() {
    }

    /**
     * Lets subclasses check whether the overlay is on screen.
     */
    protected boolean isSnapshotViewShow() {
        return simpleSnapShotView.isShowing();
    }

    @Override
    protected void onScreenShotHappened() {
        super.onScreenShotHappened();
        // shouldShowSnapshot records the show time even when a fetch follows. The first shot
        // fetches share info, and the observer shows the view later. Later shots reuse the stored
        // info.
        if (shouldShowSnapshot()) {
            if (shareInfo == null) {
                getShareInfo();
            } else {
                if (snapshotAble) {
                    showSnapShotView();
                }
            }
        }

        // 上报截屏事件
        AnalysisProxyFactory.create(AnalysisAPI.class).reportScreenShotObject(getClass().getSimpleName(), objId);
    }

    /**
     * Describes the execution of onBackPressed; it is used to build the join point passed to the
     * click aspect.
     */
    private static final JoinPoint.StaticPart onBackPressedJoinPoint;

    static {
        Factory factory = new Factory("SimpleScreenShotActivity.java", SimpleScreenShotActivity.class);
        onBackPressedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onBackPressed", "com.lorroro.m.ui.snapshot.SimpleScreenShotActivity", "", "", "", "void"), 374);
    }
}
