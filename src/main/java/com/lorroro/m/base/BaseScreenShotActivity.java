/*
 * Base activity that watches for screenshots while the page is in the foreground and shows a small
 * floating panel with a thumbnail, a share action and a feedback action. onResume registers a
 * listener on ScreenShotListenManager and onPause removes it; both also record page resume and
 * pause through ScanPageAnalysisUtil. Each shot stores its path, sends an analysis event, builds
 * or refreshes the panel, and restarts a five-second timer that hides the panel. Tapping either
 * action hides the panel at once and cancels that timer.
 */
package com.lorroro.m.base;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorroro.m.R;
import com.lorroro.m.analysis.AnalysisAPI;
import com.lorroro.m.analysis.AnalysisFactory;
import com.lorroro.m.analysis.ScanPageAnalysisUtil;
import com.lorroro.m.logicwidget.shareWidget.ShareScreenShotDialog;
import com.lorroro.m.router.RouterBase;
import com.lorroro.m.ui.photo.transitionalPage.TransitionalPageActivity;
import com.lorroro.m.utils.DensityUtil;
import com.lorroro.mobile.utils.DialogUtil;
import com.lorroro.m.utils.ImageUtility;
import com.lorroro.base.utils.Md5Utils;
import com.lorroro.m.utils.ScreenShotListenManager;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public abstract class BaseScreenShotActivity extends RxAppCompatActivity {

    /**
     * Null until the first screenshot. After that, later shots reuse the panel views instead of
     * inflating the layout again.
     */
    View                  screenShotPendant;
    LinearLayout linearLayout;
    TextView     textView;
    ImageView    sharePhotoIv;

    /**
     * 用于唯一标识一个页面
     */
    public  String                 pageRecordId;
    /**
     * Path of the latest screenshot. The click handlers read it when tapped, so they act on the
     * newest shot, not the one that first built the panel.
     */
    private String                 path;
    private ScreenShotListenManager screenShotListenManager;

    /**
     * Pending five-second hide timer. It is unsubscribed when a tap dismisses the panel or when a
     * newer shot restarts the countdown.
     */
    Subscription subscribe;

    /**
     * Keeps start and stop balanced, so the manager is started once per resume and stopped once
     * per pause.
     */
    private boolean isHasScreenShotListener = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hashes the class name, object hash and current time together, so two instances of the
        // same screen opened back to back get different ids.
        pageRecordId = Md5Utils.INSTANCE.md5(getClass().getSimpleName() + hashCode() + System.currentTimeMillis());
        screenShotListenManager = ScreenShotListenManager.newInstance(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        startScreenShotListen();

        ScanPageAnalysisUtil.recordResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopScreenShotListen();

        ScanPageAnalysisUtil.recordPause(this);
    }

    /**
     * 设置截屏监听
     */
    private void startScreenShotListen() {
        // The manager is created in onCreate, so this check only fails if onResume runs before it.
        if (!isHasScreenShotListener && screenShotListenManager != null) {
            screenShotListenManager.setListener(
                    imagePath -> {
                        path = imagePath;
                        Log.d("msg", "BaseActivity -> onShot: 获得截图路径：" + imagePath);
                        //截图后的打点统计
                        AnalysisFactory.create(AnalysisAPI.class).screenShot();
                        // The panel is laid over the activity's own content view.
                        ViewGroup content = (ViewGroup) findViewById(android.R.id.content);
                        if (screenShotPendant == null) {
                            // With a non-null root, View.inflate attaches the layout to content
                            // and returns content itself, so the lookups below search the whole
                            // content tree.
                            screenShotPendant = View.inflate(this, R.layout.screen_shot_pendant_layout, content);
                            linearLayout = (LinearLayout) screenShotPendant.findViewById(R.id.share_photo_ll);
                            textView = (TextView) screenShotPendant.findViewById(R.id.feedback_tv);
                            sharePhotoIv = (ImageView) screenShotPendant.findViewById(R.id.share_photo_iv);
                            //分享截图点击事件
                            linearLayout.setOnClickListener(v -> {
                                ShareScreenShotDialog shareScreenShotDialog = ShareScreenShotDialog.newInstance(path, null);
                                shareScreenShotDialog.show(getSupportFragmentManager(), "1");
                                //分享后消失
                                linearLayout.setVisibility(View.GONE);
                                textView.setVisibility(View.GONE);
                                if (subscribe != null) {
                                    subscribe.unsubscribe();
                                }
                            });
                            //反馈截图问题点击事件
                            textView.setOnClickListener(v -> {
                                RouterBase.toFeedbackActivity(getClass().getSimpleName(), path);
                                //点击后消失
                                linearLayout.setVisibility(View.GONE);
                                textView.setVisibility(View.GONE);
                                if (subscribe != null) {
                                    subscribe.unsubscribe();
                                }
                            });
                            // decodeFile returns null for an unreadable file; the panel is still
                            // shown, just without a thumbnail.
                            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
                            if (bitmap != null) {
                                // The thumbnail is 80dp wide and keeps the shot's aspect ratio
                                // with integer math. For example, if dip2px gives 240, a 1080x2340
                                // shot gets a height of 240*2340/1080 = 520.
                                sharePhotoIv.setImageBitmap(ImageUtility.resizeImage(bitmap, DensityUtil.dip2px(this,80), DensityUtil.dip2px(this,80)*bitmap.getHeight()/bitmap.getWidth()));
                            }

                        } else {
                            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
                            if (bitmap != null) {
                                sharePhotoIv.setImageBitmap(ImageUtility.resizeImage(bitmap, DensityUtil.dip2px(this,80), DensityUtil.dip2px(this,80)*bitmap.getHeight()/bitmap.getWidth()));
                            }
                            linearLayout.setVisibility(View.VISIBLE);
                            textView.setVisibility(View.VISIBLE);
                            // Cancels the previous countdown so it cannot hide the refreshed panel
                            // before its own five seconds pass.
                            if (subscribe != null) {
                                subscribe.unsubscribe();
                            }
                        }
                        // The hide runs on the main thread because it changes view visibility.
                        subscribe = Observable.timer(5, TimeUnit.SECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.newThread())
                                .subscribe(aLong -> {
                                    linearLayout.setVisibility(View.GONE);
                                    textView.setVisibility(View.GONE);
                                });
                        // The promotion prompt is only considered on TransitionalPageActivity.
                        if (this instanceof TransitionalPageActivity) {
                            DialogUtil.isShowNotifyPromotion(this, 1);
                        }
                    }
            );
            screenShotListenManager.startListen();
            isHasScreenShotListener = true;
        }
    }

    /**
     * 移除截屏监听
     */
    private void stopScreenShotListen() {
        // Only stops a listener that startScreenShotListen actually started, so an extra onPause
        // does nothing.
        if (isHasScreenShotListener &&
                screenShotListenManager != null) {
            screenShotListenManager.stopListen();
            isHasScreenShotListener = false;
        }
    }
}
