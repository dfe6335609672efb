/*
 * Hosts the image-crop screen reached through the /crop/photo route and chooses between
 * CropImageLockFragment and CropImageFragment. The input and output URIs, the CropCompletedInfo
 * and the two lock sizes arrive as intent extras under the PARAM_ keys.
 * CropImageActivity$$ARouter$$Autowired.inject copies them into the autowired fields.
 */
package com.lorroro.m.ui.publish.publishPhoto;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.yalantis.ucrop.model.CropCompletedInfo;

@Route(path = "/crop/photo")
public class CropImageActivity extends BaseLifyCycleActivity {

    public final static String PARAM_URI_INPUT = "inputUri";
    public final static String PARAM_URI_OUTPUT = "outputUri";
    public final static String PARAM_CROP_COMPLETED_INFO = "cropCompletedInfo";
    public final static String PARAM_CROP_LOCK_WIDTH = "cropLockWidth";
    public final static String PARAM_CROP_LOCK_HEIGHT = "cropLockHeight";

    @Autowired
    public Uri inputUri;
    @Autowired
    public Uri outputUri;
    @Autowired
    public CropCompletedInfo cropCompletedInfo;

    @Autowired
    public float cropLockWidth;
    @Autowired
    public float cropLockHeight;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        // On recreation the fragment manager restores the existing crop fragment.
        if (savedInstanceState != null) {
            return;
        }
        // Both lock sizes must be non-zero to use CropImageLockFragment, which also receives them;
        // otherwise CropImageFragment gets only the URIs and the completion info. Either fragment
        // is added under the CropImageFragment tag, so a lookup by that tag finds whichever one is
        // shown.
        if (cropLockHeight != 0 && cropLockWidth != 0) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_content, CropImageLockFragment.getInstance(inputUri, outputUri, cropCompletedInfo, cropLockWidth, cropLockHeight), CropImageFragment.class.getSimpleName())
                    .commit();
        }else {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_content, CropImageFragment.getInstance(inputUri, outputUri, cropCompletedInfo), CropImageFragment.class.getSimpleName())
                    .commit();
        }
    }
}
