package com.lorroro.m.ui.publish.publishPhoto;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.yalantis.ucrop.model.CropCompletedInfo;

/**
 * CropImageFragment with the crop frame locked to the ratio the caller asks for (lock width :
 * lock height): the frame keeps that ratio, so the ratio row is hidden, and so is the rotate button
 * (the lock screen's binding, FragmentCropImageLockBinding, has none).
 */
public class CropImageLockFragment extends CropImageFragment {
    private static final String EXTRA_LOCK_WIDTH = "LockWidth";
    private static final String EXTRA_LOCK_HEIGHT = "LockHeight";

    public static CropImageLockFragment getInstance(Uri inputUri, Uri outputUri, CropCompletedInfo completedInfo, float lockWidth, float lockHeight) {
        CropImageLockFragment fragment = new CropImageLockFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_INPUT_URI, inputUri);
        bundle.putParcelable(EXTRA_OUTPUT_URI, outputUri);
        bundle.putParcelable(EXTRA_CROP_INFO, completedInfo);
        bundle.putFloat(EXTRA_LOCK_WIDTH, lockWidth);
        bundle.putFloat(EXTRA_LOCK_HEIGHT, lockHeight);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // CropImageActivity starts this fragment only when both sizes are nonzero.
        float lockWidth = getArguments().getFloat(EXTRA_LOCK_WIDTH);
        float lockHeight = getArguments().getFloat(EXTRA_LOCK_HEIGHT);
        scrollView.setVisibility(View.GONE);
        mRotateLayout.setVisibility(View.GONE);
        mOverlayView.setFreestyleCropEnabled(false);
        mGestureCropImageView.setTargetAspectRatio(lockWidth / lockHeight);
        mGestureCropImageView.setImageToWrapCropBounds();
    }
}
