/*
 * Hosts the camera fragment and hands a captured photo's URI back to the calling activity as an
 * activity result. Both launch helpers store the caller's simple class name under "pre_page",
 * which onCreate passes to DeviceApiHelper.trackPrePage; the second helper also stores a type
 * under "imgType". returnPhotoUri finishes the screen with RESULT_OK and the URI string under
 * "imgUri".
 */
package com.lorroro.m.ui.publish.camera;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.mobile.utils.DeviceApiHelper;
import com.orhanobut.logger.Logger;

public class CameraActivity extends BaseLifyCycleActivity {

    private Context mContext;
    public static final String TAG = "CameraActivity";
    private static final String SAFE_IMG_TYPE = "imgType";

    public static void LaunchActivityForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, CameraActivity.class);
        intent.putExtra("pre_page", activity.getClass().getSimpleName());
        activity.startActivityForResult(intent, requestCode);
    }

    public static void LaunchActivityForResult(Activity activity, int requestCode, String type) {
        Intent intent = new Intent(activity, CameraActivity.class);
        intent.putExtra("pre_page", activity.getClass().getSimpleName());
        intent.putExtra(SAFE_IMG_TYPE, type);
        activity.startActivityForResult(intent, requestCode);
    }

    public CameraActivity() {
        mContext = this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_square_camera);

        // The fragment is added only on first creation; after recreation the fragment manager
        // restores it, and replacing again would stack a duplicate.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            Fragment fragment = CameraFragment.newInstance();
            FragmentTransaction replaced = transaction.replace(R.id.fragment_container, fragment);
            // Tells the GrowingIO agent about the replace before the transaction is committed.
            VdsAgent.onFragmentTransactionReplace(transaction, R.id.fragment_container, fragment, replaced);
            replaced.commit();
        }
        DeviceApiHelper.INSTANCE.trackPrePage(getIntent(), this);
    }

    @Override
    public void onBack(View v) {
        finish();
    }

    public void returnPhotoUri(Uri uri) {
        Logger.t(mContext.getClass().getSimpleName()).e("uri : " + uri.toString());
        Intent data = new Intent();
        // The caller reads the URI back as a string from the "imgUri" extra.
        data.putExtra("imgUri", uri.toString());
        setResult(RESULT_OK, data);
        finish();
    }

    public void onCancel(View view) {
        // Pops the activity's fragment back stack rather than finishing the screen, unlike onBack.
        getFragmentManager().popBackStack();
    }
}
