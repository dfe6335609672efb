/*
 * Shows one photo's detail page by hosting a BrowseImgWithGoodsFragment and wiring it to analytics
 * and screenshot tracking. Injected extras are resolved in onCreate into a photo id and source
 * info, which are handed to the fragment. The fragment reports back through the delete and detail
 * callbacks. isShowActivity is toggled by onResume and onPause and gates the screenshot
 * statistics.
 */
package com.lorroro.m.ui.photo.imageBrowse.flipImage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorroro.m.R;
import com.lorroro.m.analysis.ScanPageAnalysisUtil;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.entity.FromAnalysisInfo;
import com.lorroro.m.entity.PhotoListInfo;
import com.lorroro.m.utils.AnalysisUtil;
import com.lorroro.m.utils.SharedPrefenceUtil;
import com.lorroro.m.utils.ToastUtil;
import com.lorroro.m.utils.Utility;
import com.lorroro.m.utils.permission.RxScreenshotDetector;
import com.lorroro.m.widget.transition.TransUtils;
import com.orhanobut.logger.Logger;

import java.util.HashMap;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@Route(path = "/photo/PhotoDetailsActivity", name = "图片详情")
public class PhotoDetailsActivity extends BaseLifyCycleActivity implements BrowseImgWithGoodsFragment.OnPhotoDeleteListener, BrowseImgWithGoodsFragment.OnGetPhotoDetailsListener {
    /**
     * These match the extra names the injector reads, so an intent built by hand must use the same
     * keys.
     */
    public final static String ARG_PHOTO_ID = "photoId";
    public final static String ARG_PHOTO_INFO = "photoInfo";
    public final static String ARG_PIN_ID = "pin_id";
    public final static String ARG_SUGG_TAG = "sugg_tag";

    @Autowired
    public String photoId;

    @Autowired
    PhotoListInfo photoInfo;

    @Autowired
    boolean isComm;

    @Autowired
    FromAnalysisInfo fromAna;
    private static final String FROM_NAME = "-PhotoDetail";
    @Autowired
    String sugg_tag;
    @Autowired
    String pin_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photodetails);
        TransUtils.setCheckNotchFullScreenNew(this);
        // This runs before the null check below, so it receives the caller's fromAna, which may be
        // null.
        AnalysisUtil.pvFromStats(photoId, "photo", fromAna);
        if (fromAna == null) {
            fromAna = new FromAnalysisInfo();
        }
        // Appending tags the source chain with this page before it reaches the fragment; an
        // act_from of "Home" becomes "Home-PhotoDetail".
        fromAna.act_from += FROM_NAME;

        // A passed photo object wins over the separate photoId extra, so stats and the fragment
        // use the photo's own id.
        if (photoInfo != null) {
            photoId = photoInfo.id;
        }
        // The class simple name is the tag that onActivityResult later uses to look this fragment
        // up again.
        addFragment(R.id.fl_content, BrowseImgWithGoodsFragment.newInstance(photoId, pin_id, sugg_tag, fromAna, BrowseImgWithGoodsFragment.Type_LAYOUT_FRAGMENT, isComm), BrowseImgWithGoodsFragment.class.getSimpleName());

        RxScreenshotDetector.start(this)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(String aLong) {
                // photoInfo can stay null until the fragment calls onGetPhotoDetail, so
                // screenshots taken before details load, or while paused, are not recorded.
                if (isShowActivity && photoInfo != null && photoInfo.user_info != null) {

                    HashMap<String, String> param = new HashMap<>();
                    param.put("photo_id", photoInfo.id);
                    param.put("viewController", PhotoDetailsActivity.class.getSimpleName());
                    param.put("type", "normal");
                    AnalysisUtil.clickStatic("screenShot", "1", param);
                    AnalysisUtil.screenShopAna(photoInfo.id);
                }
            }
        });

        Utility.getShowMsgObs(bindToLifecycle(), this);
    }

    @Override
    public void onDelete() {
        // Broadcasts a refresh request before closing, so the receiving screen can reload after
        // the photo is deleted.
        Intent intent0 = new Intent("com.zhuqu.m.TabHostChangeRecevied");
        intent0.putExtra("should_refresh", true);
        sendBroadcast(intent0);
        finish();
    }

    @Override
    public void onGetPhotoDetail(PhotoListInfo photoInfo) {
        this.photoInfo = photoInfo;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume passes the current server time as the start of the viewing span for
        // pageRecordId; onPause passes the end time in the other slot.
        AnalysisUtil.detailPageScanTimeStat(photoId, "photo", pageRecordId, ScanPageAnalysisUtil.getCurrentServerTime(), null);
        isShowActivity = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        AnalysisUtil.detailPageScanTimeStat(photoId, "photo", pageRecordId, null, ScanPageAnalysisUtil.getCurrentServerTime());
        isShowActivity = false;
    }

    boolean isShowActivity;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 200 closes the fragment's collect dialog whenever data comes back, and adds a
        // toast naming the idea book if that extra exists. Request 22 refreshes the photo detail
        // only on RESULT_OK.
        if (requestCode == 200 && data != null) {
            if (data.hasExtra("ideaBook_name")) {
                ToastUtil.show(this, "已添加到 「" + data.getStringExtra("ideaBook_name") + "」");
            }
            BrowseImgWithGoodsFragment browseImgFragment = (BrowseImgWithGoodsFragment) getSupportFragmentManager().findFragmentByTag(BrowseImgWithGoodsFragment.class.getSimpleName());
            browseImgFragment.closeCollectDilog();
        } else if (requestCode == 22 && resultCode == RESULT_OK) {
            BrowseImgWithGoodsFragment browseImgFragment = (BrowseImgWithGoodsFragment) getSupportFragmentManager().findFragmentByTag(BrowseImgWithGoodsFragment.class.getSimpleName());
            browseImgFragment.refreshPhotoDetail();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (!TextUtils.isEmpty(photoId)) {
            String lastPageUrl = "hhz://photo:" + photoId;
            SharedPrefenceUtil.insertString(this, SharedPrefenceUtil.LAST_PAGE, lastPageUrl);
        }
        Logger.t("zouzouzou").d("****************PhotoDetail_last_page");
        super.onSaveInstanceState(outState);
    }
}
