/*
 * Runs the square camera screen as a portrait, full-screen activity around a CameraFragment and
 * hands the photo back to whoever launched it. Callers start it through LaunchActivityForResult,
 * which stores the caller's simple class name as "pre_page" and, in one overload, an image type.
 * onCreate sets up the window, adds the fragment only on a fresh start, and reports the page
 * through NetRequestUtil. The fragment then calls returnPhotoUri to finish with a result, or
 * onCancel to step back inside the activity.
 */
package com.lorroro.m.camera.square;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.lorroro.m.R;
import com.lorroro.m.utils.NetRequestUtil;
import com.orhanobut.logger.Logger;

/**
 * Desc: 相机拍摄
 * 结果：在startAcitivyForResult onActivityResult 中的Intent data key为 imgUri
 */

public class CameraActivity extends android.app.Activity {

    public static final String TAG = CameraActivity.class.getSimpleName();
    private Context mContext = this;

    /**
     * Extra key; returnPhotoUri checks only whether it is present, never its value.
     */
    private static final String SAFE_IMG_TYPE = "imgType";

    public static void LaunchActivityForResult(Activity context, int requestCode) {
        Intent intent = new Intent(context, CameraActivity.class);
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        context.startActivityForResult(intent, requestCode);
    }

    public static void LaunchActivityForResult(Activity context, int requestCode, String imgType) {
        Intent intent = new Intent(context, CameraActivity.class);
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        intent.putExtra(SAFE_IMG_TYPE, imgType);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Below API 16 the window fullscreen flag is used; from 16 on, the decor view's system UI
        // visibility is set to 0, meaning no flags.
        if (android.os.Build.VERSION.SDK_INT < 16) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            View decorView = getWindow().getDecorView();
            int uiOptions = 0;
            decorView.setSystemUiVisibility(uiOptions);
        }
        if (getActionBar() != null)
            getActionBar().hide();
        getWindow().setBackgroundDrawable(null);
        setContentView(R.layout.activity_square_camera);
        // After recreation the fragment manager restores the existing fragment, so replacing it
        // again would stack a second CameraFragment.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, CameraFragment.newInstance())
                    .commit();
        }
        NetRequestUtil.addPageStatic(getIntent(),this);
    }

    public void onBack(View v) {
        finish();
    }

    public void returnPhotoUri(Uri uri) {
        Logger.t(mContext.getClass().getSimpleName()).e("uri : " + uri.toString());
        // With an image type the result is code 111 and carries no data; otherwise RESULT_OK
        // carries "imgUri" set to uri.getPath(), a path rather than the full URI string.
        if (getIntent().hasExtra(SAFE_IMG_TYPE)) {
            setResult(111);
            finish();
        } else {
            Intent data = new Intent();
            data.putExtra("imgUri", uri.getPath());
            setResult(RESULT_OK, data);
            finish();
        }
    }

    public void onCancel(View view) {
        // Pops the fragment back stack only; the activity stays open.
        getFragmentManager().popBackStack();
    }
}
