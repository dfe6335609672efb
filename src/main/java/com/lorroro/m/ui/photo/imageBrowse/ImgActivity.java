/*
 * Full-screen viewer for one image URL or local path. The LaunchImgActivity overloads pack the
 * URL, an optional photo id, uid, watermark and progress flag into the intent. onCreateBody reads
 * them, chooses the display URI and loads it through Fresco into the zoomable view. When a photo
 * id is present, it also reports screenshots. controllerListener keeps canDrag in step with the
 * loading state and shows the watermark once the final image is set. The drag-dismiss layout reads
 * canDrag together with the view's zoom and scroll state, and a tap on the image finishes the
 * screen.
 */
package com.lorroro.m.ui.photo.imageBrowse;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.drawable.ProgressBarDrawable;
import com.facebook.imagepipeline.image.ImageInfo;
import com.lorroro.base.permission.ScreenshotDetector;
import com.lorroro.base.utils.bitmap.BitmapUtils;
import com.lorroro.lib.utils.ToastUtil;
import com.lorroro.m.R;
import com.lorroro.m.base.OldBaseActivity;
import com.lorroro.mobile.utils.DeviceApiHelper;
import com.lorroro.piclooker.ui.CircleProgress;
import com.lorroro.piclooker.ui.DragDismissLayout;
import com.lorroro.piclooker.ui.HHZZoomableImageView;
import com.lorroro.piclooker.ui.sticker.DraggableRootView;
import com.orhanobut.logger.Logger;

import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import analysis.AnalysisReporter;

@Deprecated
public class ImgActivity extends OldBaseActivity implements View.OnClickListener {

    public static final String ARG_PHOTO_ID = "photo_id";
    public static final String ARG_UID = "uid";
    public static final String ARG_WATER_MARK = "waterMark";
    public static final String ARG_PHOTO_URL = "mUrl";
    /**
     * This string is itself the extra name. Its int value 0 hides the progress view, and an absent
     * extra reads as 1.
     */
    public static final String DO_NOT_DISPLAY_PROGRESSBAR = "don't display progressbar";
    private HHZZoomableImageView photoView;
    private CircleProgress circleProgress;
    private String mUrl = "";
    private DragDismissLayout mainLayout;
    private String photo_id;
    private TextView tvWaterMark;
    private String waterMark;
    private String uid;

    public static void LaunchImgActivity(Context context, String url, String photo_id, String uid, String water_mark) {
        Intent intent = new Intent(context, ImgActivity.class);
        // Every launcher records the launching context's class name under pre_page; the intent is
        // later handed to trackPrePage.
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        intent.putExtra(ARG_PHOTO_ID, photo_id);
        intent.putExtra(ARG_PHOTO_URL, url);
        intent.putExtra(ARG_UID, uid);
        intent.putExtra(ARG_WATER_MARK, water_mark);
        context.startActivity(intent);
    }

    public static void LaunchImgActivity(Context context, String key) {
        Intent intent = new Intent(context, ImgActivity.class);
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        intent.putExtra(ARG_PHOTO_URL, key);
        context.startActivity(intent);
    }

    public static void LaunchImgActivity(Context context, String key, String water_mark) {
        Intent intent = new Intent(context, ImgActivity.class);
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        intent.putExtra(ARG_PHOTO_URL, key);
        intent.putExtra(ARG_WATER_MARK, water_mark);
        context.startActivity(intent);
    }

    /**
     * Passing 0 hides the progress view and also makes a non-http path load as a local file.
     */
    public static void LaunchImgActivity(Context context, String key, int showProgress) {
        Intent intent = new Intent(context, ImgActivity.class);
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        intent.putExtra(ARG_PHOTO_URL, key);
        intent.putExtra(DO_NOT_DISPLAY_PROGRESSBAR, showProgress);
        context.startActivity(intent);
    }

    @Override
    public int contentViewID() {
        return R.layout.fragment_transitional_page;
    }

    @Override
    public void initView() {
        photoView = (HHZZoomableImageView) findViewById(R.id.ivBigImg);
        circleProgress = (CircleProgress) findViewById(R.id.progress);
        mainLayout = (DragDismissLayout) findViewById(R.id.fl_parent);
        tvWaterMark = (TextView) findViewById(R.id.tv_water_mark);
        tagView = (DraggableRootView) findViewById(R.id.rootView);
    }

    private DraggableRootView tagView;

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onCreateBody() {
        mUrl = getIntent().getStringExtra(ARG_PHOTO_URL);
        photo_id = getIntent().getStringExtra(ARG_PHOTO_ID);
        waterMark = getIntent().getStringExtra(ARG_WATER_MARK);
        uid = getIntent().getStringExtra(ARG_UID);
        if (getIntent().getIntExtra(DO_NOT_DISPLAY_PROGRESSBAR, 1) == 0) {
            circleProgress.setVisibility(View.GONE);
        }

        // The callback is true while the final image is not yet set, when the view reports a size
        // change, or when it can still scroll up. Because | does not short-circuit, all three
        // checks run on every call.
        mainLayout.setTargetData(() -> !canDrag | photoView.sizeChanged() | photoView.canScrollVertically(-1), null, null);

        // Without a URL the screen shows a toast, hides the progress view and closes before any
        // load starts.
        if (mUrl == null) {
            ToastUtil.showToastText(getApplicationContext(), "地址错误！");
            circleProgress.setVisibility(View.GONE);
            finish();
            return;
        }
        // the url that is rendered; local files get a file:// prefix
        String url = mUrl;
        if (mUrl.contains("http")) {
            if (getIntent().hasExtra(ARG_PHOTO_ID)) {
                Logger.t(context.getClass().getSimpleName()).e("photo_id : " + getIntent().getStringExtra(ARG_PHOTO_ID));
                HashMap<String, String> params = new HashMap<>();
                params.put(ARG_PHOTO_ID, getIntent().getStringExtra(ARG_PHOTO_ID));
            }
        } else {
            if (getIntent().getIntExtra(DO_NOT_DISPLAY_PROGRESSBAR, 1) == 0) {
                url = "file://" + mUrl;
            } else {
                circleProgress.setVisibility(View.GONE);
            }
        }
        renderImageToView(url);

        Logger.t(context.getClass().getSimpleName()).e(mUrl);
        // Screenshot detection starts only when a photo id was given. It is tied to the activity
        // lifecycle, and each detected screenshot reports that photo id.
        if (!TextUtils.isEmpty(photo_id)) {
            ScreenshotDetector.detect(this).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                    .subscribe(s -> {
                        HashMap<String, String> params = new HashMap<>();
                        params.put(ARG_PHOTO_ID, photo_id);
                        params.put("viewController", ImgActivity.class.getSimpleName());
                        params.put("type", "large");
                        AnalysisReporter.reportPhoto(photo_id);
                    }, e -> {
                        e.printStackTrace();
                    });
        }
        DeviceApiHelper.INSTANCE.trackPrePage(getIntent(), this);
    }

    private void renderImageToView(String url) {
        // The progress drawable is used only as a hook: Fresco's level changes are forwarded to
        // circleProgress. Drawable levels run from 0 to 10000, so integer division by 100 gives a
        // percentage, e.g. 5000 becomes 50.
        photoView.getHierarchy().setProgressBarImage(new ProgressBarDrawable() {
            @Override
            protected boolean onLevelChange(int level) {
                // With the flag at 0 the view stays hidden but still receives progress values.
                if (getIntent().getIntExtra(DO_NOT_DISPLAY_PROGRESSBAR, 1) != 0) {
                    circleProgress.setVisibility(View.VISIBLE);
                }
                circleProgress.setProgress(level / 100);
                return true;
            }
        });
        // Animated images play automatically only when BitmapUtils.isSpecialUrl accepts the URL.
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setAutoPlayAnimations(BitmapUtils.isSpecialUrl(url)).setUri(url).setControllerListener(controllerListener).build();
        photoView.setController(controller);
    }


    /**
     * Stays false until the final image is set, which keeps the drag-dismiss callback above
     * returning true while loading.
     */
    private boolean canDrag = false;

    ControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {
        @Override
        public void onFailure(String id, Throwable throwable) {
            circleProgress.setVisibility(View.GONE);
        }

        @Override
        public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
            // If Fresco gives no image info, the progress view stays up and dragging stays
            // disabled.
            if (imageInfo == null) {
                return;
            }
            canDrag = true;
            circleProgress.setVisibility(View.GONE);
            // The watermark is set up 100 ms later, and initWaterMark then reads the bounds of the
            // displayed image.
            photoView.postDelayed(() -> refreshWaterMark(), 100);
        }

        @Override
        public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {
            // A progressive intermediate image turns dragging off again until the final image
            // arrives.
            canDrag = false;
        }

        private void refreshWaterMark() {
            initWaterMark();
        }
    };

    private void initWaterMark() {

        // Without a watermark text the label stays hidden and the tag view keeps its size.
        if (TextUtils.isEmpty(waterMark)) {
            return;
        }

        tvWaterMark.setText(waterMark);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tagView.getLayoutParams();

        // The tag view's height is set to the height of the displayed image's bounds.
        params.height = (int) photoView.getImageBounds().height();

        tvWaterMark.setVisibility(View.VISIBLE);
    }

    @Override
    public void initListener() {
        // A tap anywhere on the image closes the viewer.
        photoView.setOnClickListener(view -> finish());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onRefresh() {
    }

}
