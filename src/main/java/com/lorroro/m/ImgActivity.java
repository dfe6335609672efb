/*
 * Shows one image full screen, given either a url or a local path. Remote http urls load through a
 * Fresco controller, which resizes the zoomable view and hides the loading panel once the final
 * image arrives. Other paths are decoded into a bitmap that onDestroy recycles. When a photo id is
 * supplied, screenshots taken while the screen is open are reported as statistics with the uid and
 * photo id. Tapping the photo closes the screen.
 */
package com.lorroro.m;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.lorroro.mobile.utils.DialogUtil;
import com.lorroro.m.utils.NetRequestUtil;
import com.lorroro.m.utils.PicUtil;
import com.lorroro.m.utils.ToastUtil;
import com.lorroro.m.utils.permission.RxScreenshotDetector;
import com.orhanobut.logger.Logger;

import java.util.HashMap;

import me.relex.photodraweeview.OnPhotoTapListener;
import me.relex.photodraweeview.PhotoDraweeView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 大图查看
 */
public class ImgActivity extends BaseActivity implements View.OnClickListener {
    private static final String ARG_PHOTO_ID = "photoId";
    private static final String ARG_PHOTO_URL = "photoUrl";
    private static final String ARG_UID = "uid";

    private PhotoDraweeView photoView;
    private LinearLayout lin_loading;
    
    private String mUrl = "";
    private String photo_id;
	private String uid;
    /**
     * This overload enables screenshot reporting; the shorter one omits photo id and uid, so no
     * detector starts.
     */
    public static void LaunchImgActivity(Context context, String photoUrl, String photoId, String uid) {
        Intent intent = new Intent(context, ImgActivity.class);
		intent.putExtra("pre_page", context.getClass().getSimpleName());
        intent.putExtra(ARG_PHOTO_ID, photoId);
        intent.putExtra(ARG_PHOTO_URL, photoUrl);
        intent.putExtra(ARG_UID, uid);
        context.startActivity(intent);
    }

    public static void LaunchImgActivity(Context context, String photoUrl) {
        Intent intent = new Intent(context, ImgActivity.class);
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        intent.putExtra(ARG_PHOTO_URL, photoUrl);
        context.startActivity(intent);
    }

    @Override
    public int contentViewID() {
        return R.layout.activity_img;
    }

    @Override
    public void initView() {
        photoView = (PhotoDraweeView) findViewById(R.id.img_view);
        lin_loading = (LinearLayout) findViewById(R.id.lin_loading);
    }

    @Override
    public void initListener() {
        photoView.setOnPhotoTapListener(new OnPhotoTapListener() {

            @Override
            public void onPhotoTap(View view, float x, float y) {
                finish();
            }
        });
    }
    
    @Override
    public void onRefresh() {}

    @Override
    public void onClick(View v) {}

    @Override
    public void onCreateBody() {
    	// With no url the screen shows an error toast and closes without loading anything or
    	// recording page statistics.
    	mUrl = getIntent().getStringExtra(ARG_PHOTO_URL);
    	photo_id = getIntent().getStringExtra(ARG_PHOTO_ID);
    	uid = getIntent().getStringExtra("uid");
		if (mUrl == null) {
			ToastUtil.show(getApplicationContext(), "地址错误！");
			lin_loading.setVisibility(View.GONE);
			finish();
		} else {
			// Any url containing "http" takes the Fresco path; anything else is treated as a local
			// file path.
			if (mUrl.contains("http")) {
				Uri uri = Uri.parse(mUrl);
				PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder();
				controller.setUri(uri);
				// Passing the current controller lets Fresco reuse it where it can.
				controller.setOldController(photoView.getController());
				controller.setControllerListener(new BaseControllerListener<ImageInfo>() {

					@Override
					public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
						super.onFinalImageSet(id, imageInfo, animatable);
						// A failed load never reaches this callback, so in that case the loading
						// panel stays visible.
						if (imageInfo == null || photoView == null) {
							return;
						}
						photoView.update(imageInfo.getWidth(), imageInfo.getHeight());
						lin_loading.setVisibility(View.GONE);
					}
				});
				photoView.setController(controller.build());
				// Sent only when the intent carries a "photo_id" extra.
				if (getIntent().hasExtra("photo_id")) {
					Logger.t(context.getClass().getSimpleName()).e("photo_id : " + getIntent().getStringExtra("photo_id"));

					HashMap<String, String> param = new HashMap<String, String>();
					param.put("photo_id", getIntent().getStringExtra("photo_id"));
					DialogUtil.clickStatic("photo-original", "1", param);
				}
			} else {
				// Kept in a field so onDestroy can recycle it.
				bitmap = PicUtil.getSmallBitmap(mUrl);
				photoView.setImageBitmap(bitmap);
				findViewById(R.id.lin_loading).setVisibility(View.GONE);
			}
			
			Logger.t(context.getClass().getSimpleName()).e(mUrl);
			// Each screenshot detected while the activity is alive emits a path, and
			// bindToLifecycle ends the subscription with the activity. onNext reports a
			// "screenShot" statistic tagged with this screen and type "large".
			if(!TextUtils.isEmpty(photo_id)){
				RxScreenshotDetector.start(getApplicationContext()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(new Subscriber<String>() {

					@Override
					public void onCompleted() { }

					@Override
					public void onError(Throwable e) { e.printStackTrace();}

					@Override
					public void onNext(String path) {
						HashMap<String, String> param = new HashMap<String, String>();
						param.put("uid", uid);
						param.put("photo_id", photo_id);
						param.put("viewController", ImgActivity.class.getSimpleName());
						param.put("type", "large");
						DialogUtil.clickStaticWithUid("screenShot", "1", param);
					}
				});
			}
			// Page statistics are recorded only when a url was supplied.
			NetRequestUtil.addPageStatic(getIntent(),this);
			}
		
	}

    /**
     * Assigned only for local paths. It stays null for http images, so onDestroy then skips
     * recycling.
     */
    private Bitmap bitmap;
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	if(bitmap!=null){
    		bitmap.recycle();
    	}
	}
}
