/*
 * Runs an image-cropping screen inside a host activity. It takes a source URI, a destination URI
 * and an optional CropCompletedInfo from an earlier crop, reports the outcome through the
 * activity's result, then closes the activity. onCreate reads the arguments. onViewCreated binds
 * the views, wires the listeners and builds the aspect-ratio strip before it loads the image, so
 * the load listener is in place when loading starts. A block view catches touches while the image
 * loads or a crop is saved. Confirming writes a JPEG and returns a CropCompletedInfo; any failure
 * returns UCrop.RESULT_ERROR with the throwable.
 */
package com.lorroro.m.ui.publish.publishPhoto;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.growingio.android.sdk.instrumentation.Instrumented;
import com.alvolia.commonui.widget.CropImageAspectRatioLayout;
import com.alvolia.commonui.widget.IconAspectRatio;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.callback.BitmapCropCallback;
import com.yalantis.ucrop.model.CropCompletedInfo;
import com.yalantis.ucrop.view.CropHelper;
import com.yalantis.ucrop.view.DiffData;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.OverlayView;
import com.yalantis.ucrop.view.TransformImageView;
import com.yalantis.ucrop.view.RevertibleUCropView;

import java.util.ArrayList;
import java.util.List;

public class CropImageFragment extends BaseLifeCycleSupportFragment {

    TextView tvCancel;

    LinearLayout llRatio;

    CropImageAspectRatioLayout mRevertLayout;

    CropImageAspectRatioLayout mRotateLayout;

    TextView tvConfirm;

    OverlayView mOverlayView;

    GestureCropImageView mGestureCropImageView;

    RevertibleUCropView mUCropView;

    HorizontalScrollView scrollView;

    /**
     * Made clickable during setup and while saving, and made non-clickable once the image has
     * loaded, so taps are caught only while work is pending.
     */
    View blockView;

    /**
     * Argument keys for getInstance; EXTRA_CROP_INFO is also the extra key of the success result
     * intent.
     */
    public static final String EXTRA_INPUT_URI = "InputUri";
    public static final String EXTRA_OUTPUT_URI = "OutputUri";
    public static final String EXTRA_CROP_INFO = "CropInfo";

    /**
     * Holds the ratio entries in strip order, so index 0 is the free-ratio entry that revert and
     * initial selection rely on.
     */
    private List<CropImageAspectRatioLayout> mCropAspectRatioViews = new ArrayList<>();
    private Uri inputUri;
    private Uri outputUri;
    /**
     * Edit state from an earlier crop; it supplies missing URIs and is passed to the crop view so
     * an earlier edit can be restored.
     */
    private CropCompletedInfo cropCompletedInfo;
    /**
     * Set true while loading or saving and false once the image has loaded.
     */
    private boolean mShowLoader = true;

    /**
     * Closes the host activity rather than popping the fragment, so any result set before this
     * call reaches the activity's caller.
     */
    private void finish(){
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Packs the three values into the arguments bundle so they survive recreation; onCreate reads
     * them back under the same keys.
     */
    public static CropImageFragment getInstance(Uri inputUri, Uri outputUri, CropCompletedInfo completedInfo) {
        CropImageFragment fragment = new CropImageFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_INPUT_URI, inputUri);
        bundle.putParcelable(EXTRA_OUTPUT_URI, outputUri);
        bundle.putParcelable(EXTRA_CROP_INFO, completedInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_crop_image;
    }

    private void initView(View view) {
        scrollView = (HorizontalScrollView) view.findViewById(R.id.scroll);
        blockView = view.findViewById(R.id.block);
        tvConfirm =  (TextView) view.findViewById(R.id.tv_confirm);
        tvCancel =  (TextView) view.findViewById(R.id.tv_cancel);
        llRatio =  (LinearLayout) view.findViewById(R.id.ll_ratio);
        mRevertLayout =  (CropImageAspectRatioLayout) view.findViewById(R.id.fl_revert);
        mRotateLayout =  (CropImageAspectRatioLayout) view.findViewById(R.id.fl_rotate);
        mOverlayView =  (OverlayView) view.findViewById(R.id.view_overlay);
        mGestureCropImageView =  (GestureCropImageView) view.findViewById(R.id.image_view_crop);
        mUCropView =  (RevertibleUCropView) view.findViewById(R.id.ucrop);
    }

    /**
     * Must run after setupViews, because loading can call back into the transform listener and the
     * ratio strip.
     */
    private void setImageData() {
        if (cropCompletedInfo != null) {
            if (inputUri == null) {
                inputUri = cropCompletedInfo.getInputUri();
            }
            if (outputUri == null) {
                outputUri = cropCompletedInfo.getOutputUri();
            }
        }
        // Scaling is allowed but free rotation is not; rotation only happens in 90-degree steps
        // from the rotate button. The target ratio of 0 matches the free entry that setupViews
        // selects first.
        mGestureCropImageView.setScaleEnabled(true);
        mGestureCropImageView.setRotateEnabled(false);
        mGestureCropImageView.setTargetAspectRatio(0.0F);

        // Overlay view options
        mOverlayView.setFreestyleCropEnabled(true);
        mOverlayView.setDimmedColor(getResources().getColor(R.color.ucrop_color_default_dimmed));
        mOverlayView.setCircleDimmedLayer(false);
        mOverlayView.setShowCropFrame(true);
        mOverlayView.setCropFrameColor(getResources().getColor(R.color.ucrop_color_default_crop_frame));
        mOverlayView.setCropFrameStrokeWidth(getResources().getDimensionPixelSize(R.dimen.ucrop_default_crop_frame_stoke_width));
        mOverlayView.setShowCropGrid(true);
        // Two rows and two columns of grid lines are drawn inside the crop frame.
        mOverlayView.setCropGridRowCount(2);
        mOverlayView.setCropGridColumnCount(2);
        mOverlayView.setCropGridColor(getResources().getColor(R.color.ucrop_color_default_crop_grid));
        mOverlayView.setCropGridStrokeWidth(getResources().getDimensionPixelSize(R.dimen.ucrop_default_crop_grid_stoke_width));

        // The overlay is styled before this check, but without both URIs the screen returns an
        // error and closes without loading anything.
        if (inputUri == null || outputUri == null) {
            setResultError(new NullPointerException(getString(R.string.ucrop_error_input_data_is_absent)));
            finish();
            return;
        }

        // A failure thrown while starting the load is reported like an asynchronous load failure:
        // error result, then close.
        try {
            mUCropView.setImageUri(inputUri, outputUri, cropCompletedInfo);
        } catch (Exception e) {
            setResultError(e);
            finish();
        }

    }

    protected void setResultUri(CropCompletedInfo cropCompletedInfo) {
        setResult(Activity.RESULT_OK, new Intent().putExtra(EXTRA_CROP_INFO, cropCompletedInfo));
    }

    protected void setResultError(Throwable throwable) {
        // The load-failure path below uses the same code and key.
        setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, throwable));
    }

    /**
     * Does nothing once the fragment is detached, so a late callback cannot reach a missing
     * activity.
     */
    private void setResult(int resultCode , Intent intent) {
        if (getActivity() != null) {
            getActivity().setResult(resultCode, intent);
        }
    }

    private TransformImageView.TransformImageListener mImageListener = new TransformImageView.TransformImageListener() {

        @Override
        public void onLoadComplete() {
            // Fades the crop view to full opacity over 300 ms, then frees touches by making the
            // block view non-clickable.
            mUCropView.animate().alpha(1).setDuration(300).setInterpolator(new AccelerateInterpolator());
            blockView.setClickable(false);
            mShowLoader = false;
        }

        @Override
        public void onLoadFailure(@NonNull Exception e) {
            setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
            finish();
        }

        @Override
        public void onRotate(float currentAngle) {

        }

        @Override
        public void onScale(float currentScale) {

        }
    };

    private void setupViews() {
        mGestureCropImageView.setTransformImageListener(mImageListener);
        // The revert button's selected state shows whether there is anything to undo: the first
        // change selects it, and a completed revert clears it.
        mUCropView.setImageChangedListener(new RevertibleUCropView.ImageChangedListener() {
            @Override
            public void onImageChanged() {
                if (!mRevertLayout.isSelected()) {
                    mRevertLayout.setSelected(true);
                }
            }

            @Override
            public void onRevertCompleted() {
                mRevertLayout.setSelected(false);
            }
        });

        // The rotate button turns the image 90 degrees counter-clockwise on each tap.
        IconAspectRatio aspectRatio = new IconAspectRatio("旋转", 0, 0, R.mipmap.rotate_image, R.mipmap.rotate_image);

        mRotateLayout.setViewData(1, aspectRatio, R.color.white, R.color.white, new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                mUCropView.rotateNegative90();
            }
        });

        IconAspectRatio aspectRatio2 = new IconAspectRatio("还原", 0, 0, R.mipmap.revert_image_white, R.mipmap.revert_image_white);
        mRevertLayout.setViewData(2, aspectRatio2, R.color.white, R.color.white, new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Only when reductionView reports true is the strip reset to the first entry,
                // which puts the overlay back in freestyle mode, and scrolled back to its start.
                if (mUCropView.reductionView() && mCropAspectRatioViews.size() > 0) {
                    mCropAspectRatioViews.get(0).performClick();
                    scrollView.fullScroll(HorizontalScrollView.FOCUS_LEFT);
                }
            }
        });
        // Starts unselected because the freshly loaded image has no changes yet.
        mRevertLayout.setSelected(false);

        ArrayList<IconAspectRatio> list = new ArrayList<>();
        list.add(new IconAspectRatio("自由", 0, 0, R.mipmap.ratio_free_blue, R.mipmap.ratio_free));
        list.add(new IconAspectRatio("1:1", 1, 1, R.mipmap.ratio_1_1_blue, R.mipmap.ratio_1_1));
        list.add(new IconAspectRatio("3:4", 3, 4, R.mipmap.ratio_3_4_blue, R.mipmap.ratio_3_4));
        list.add(new IconAspectRatio("4:3", 4, 3, R.mipmap.ratio_4_3_blue, R.mipmap.ratio_4_3));
        list.add(new IconAspectRatio("9:16", 9, 16, R.mipmap.ratio_9_16_blue, R.mipmap.ratio_9_16));
        list.add(new IconAspectRatio("16:9", 16, 9, R.mipmap.ratio_16_9_blue, R.mipmap.ratio_16_9));
        // Clearing both the container and the list keeps them in step if the view is built again,
        // so entries are never duplicated.
        llRatio.removeAllViews();
        mCropAspectRatioViews.clear();
        for (final IconAspectRatio ratio : list) {
            CropImageAspectRatioLayout layout = new CropImageAspectRatioLayout(llRatio.getContext());
            // Each entry is 67 dp wide and fills the strip's height; the scroll view pans when the
            // entries don't fit.
            layout.setLayoutParams(new LinearLayout.LayoutParams(DisplayUtils.dipToPx(getContext(), 67), LinearLayout.LayoutParams.MATCH_PARENT));
            llRatio.addView(layout);
            mCropAspectRatioViews.add(layout);
            // The free entry has 0 for both parts and keeps a target of 0; any entry with both
            // parts nonzero uses X divided by Y.
            float targetRatio = 0;
            if (ratio.getAspectRatioX() != 0 && ratio.getAspectRatioY() != 0) {
                targetRatio = ratio.getAspectRatioX() / ratio.getAspectRatioY();
            }
            final float finalTargetRatio = targetRatio;
            layout.setViewData(3, ratio, R.color.main_blue_color, R.color.white, targetRatio, new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    // Zero unlocks the overlay and leaves the image view's last target ratio as it
                    // was; a ratio locks the frame to it.
                    mOverlayView.setFreestyleCropEnabled(finalTargetRatio == 0);
                    if (finalTargetRatio != 0) {
                        mGestureCropImageView.setTargetAspectRatio(finalTargetRatio);
                    }
                    // Re-fits the image so it still covers the crop bounds after the frame changes
                    // shape.
                    mGestureCropImageView.setImageToWrapCropBounds();
                    // Clicking the entry that is already selected skips the loop; otherwise
                    // exactly the clicked entry ends up selected.
                    if (!v.isSelected()) {
                        for (CropImageAspectRatioLayout layout : mCropAspectRatioViews) {
                            layout.setSelected(layout == v);
                        }
                    }
                }
            });
        }

        // Marks the free entry selected to match the freestyle overlay and the zero target ratio
        // set in setImageData.
        if (mCropAspectRatioViews.size() > 0) {
            mCropAspectRatioViews.get(0).setSelected(true);
        }

        // Cancel sets no result here and leaves closing to the activity's back handling.
        tvCancel.setOnClickListener(view -> {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        });

        tvConfirm.setOnClickListener(view -> cropAndSaveImage());
        // Blocks touches until onLoadComplete releases them.
        blockView.setClickable(true);
        mRotateLayout.addImageOffset(3);
    }

    /**
     * Blocks touches and marks the loader as shown, then saves the current crop asynchronously as
     * a JPEG at quality 90. The callback either returns RESULT_OK with the completed info or
     * returns an error, and closes in both cases.
     */
    protected void cropAndSaveImage() {
        blockView.setClickable(true);
        mShowLoader = true;
        mGestureCropImageView.cropAndSaveImage(Bitmap.CompressFormat.JPEG, 90, new BitmapCropCallback() {
            @Override
            public void onBitmapCropped(@NonNull Uri resultUri, int imageWidth, int imageHeight) {
                // uCrop 2.2.0 reports the size only: the offsets and the transform come from the view.
                RectF cropRect = CropHelper.getCropRect(mGestureCropImageView, mOverlayView.getCropViewRect());
                // The pan and scale difference and the current angle are saved beside the crop
                // rectangle, so this info can be passed to getInstance later to restore the same
                // edit.
                DiffData diffData = mUCropView.getDiffData();
                // Offsets are rounded to whole pixels; for example, a left edge of 12.6 is stored
                // as 13.
                CropCompletedInfo completedInfo = new CropCompletedInfo(inputUri, resultUri,
                        mGestureCropImageView.getTargetAspectRatio(), Math.round(cropRect.left), Math.round(cropRect.top),
                        imageWidth, imageHeight,
                        diffData.diffX, diffData.diffY, diffData.scale, mGestureCropImageView.getCurrentAngle());
                setResultUri(completedInfo);
                finish();
            }

            @Override
            public void onCropFailure(@NonNull Throwable t) {
                setResultError(t);
                finish();
            }
        });
    }

    /**
     * Reads the arguments before any view exists; a missing bundle leaves all three values null,
     * and setImageData then returns an error.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            inputUri = getArguments().getParcelable(EXTRA_INPUT_URI);
            outputUri = getArguments().getParcelable(EXTRA_OUTPUT_URI);
            cropCompletedInfo = getArguments().getParcelable(EXTRA_CROP_INFO);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The view may never have been created, so the check avoids a null dereference; stopping
        // animations keeps them from running while the screen is hidden.
        if (mGestureCropImageView != null) {
            mGestureCropImageView.cancelAllAnimations();
        }

    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters: views bound, then listeners and ratio strip, then the image load that
        // depends on both.
        initView(view);
        setupViews();
        setImageData();
    }

}
