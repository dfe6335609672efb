/*
 * Crop view that can rotate, revert, and replay an earlier crop. setImageUri stores a
 * CropCompletedInfo. When the crop image view reports its ratio, the listener hands it to the
 * overlay and then replays the stored ratio, offset, scale and angle once through applyState.
 * getDiffData measures the same center offset and scale that applyState consumes, and rotations,
 * reverts and touch moves notify the optional ImageChangedListener.
 */
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.yalantis.ucrop.model.CropCompletedInfo;

/**
 * 裁剪页的 UCropView: 旋转、还原, 以及按上次裁剪的信息恢复图片的位置
 */
public class RevertibleUCropView extends UCropView {

    public interface ImageChangedListener {
        void onImageChanged();

        void onRevertCompleted();
    }

    private ImageChangedListener imageChangedListener;
    private CropCompletedInfo pendingInfo;

    public RevertibleUCropView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RevertibleUCropView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 图片第一次布局完成后比例回调到这里: 先交给裁剪框, 再恢复上次裁剪的状态
        getCropImageView().setCropBoundsChangeListener(ratio -> {
            getOverlayView().setTargetAspectRatio(ratio);
            if (pendingInfo != null) {
                CropCompletedInfo info = pendingInfo;
                // Cleared before applying, so a re-entry of this listener or a later ratio change
                // finds nothing to replay.
                pendingInfo = null;
                getCropImageView().setTargetAspectRatio(info.getAspectRatio());
                applyState(info.getDiffX(), info.getDiffY(), info.getScale(), info.getAngle());
            }
        });
    }

    public void setImageChangedListener(ImageChangedListener imageChangedListener) {
        this.imageChangedListener = imageChangedListener;
    }

    /**
     * 加载图片; completedInfo 不为空时图片加载后恢复到那次裁剪的比例、位置、缩放和角度
     */
    public void setImageUri(Uri inputUri, Uri outputUri, CropCompletedInfo completedInfo) throws Exception {
        pendingInfo = completedInfo;
        // Stored before loading so the listener finds it; passing null drops any earlier pending
        // replay.
        getCropImageView().setImageUri(inputUri, outputUri);
    }

    /**
     * 逆时针旋转90度
     */
    public void rotateNegative90() {
        getCropImageView().postRotate(-90);
        // Re-fits the image to cover the crop frame after the turn.
        getCropImageView().setImageToWrapCropBounds();
        if (imageChangedListener != null) {
            imageChangedListener.onImageChanged();
        }
    }

    /**
     * 还原: 图片原比例的裁剪框, 图片回到初始的缩放和位置, 角度为0; 图片未加载时返回false
     */
    public boolean reductionView() {
        Drawable drawable = getCropImageView().getDrawable();
        if (drawable == null) {
            return false;
        }
        getCropImageView().setTargetAspectRatio(CropImageView.SOURCE_IMAGE_ASPECT_RATIO);
        RectF cropRect = getOverlayView().getCropViewRect();
        // This is the smallest scale that still covers the frame: a 600x600 frame over a 1200x800
        // image takes max(0.5, 0.75) = 0.75.
        applyState(0, 0, Math.max(cropRect.width() / drawable.getIntrinsicWidth(), cropRect.height() / drawable.getIntrinsicHeight()), 0);
        if (imageChangedListener != null) {
            imageChangedListener.onRevertCompleted();
        }
        return true;
    }

    /**
     * 图片中心相对裁剪框中心的偏移和当前缩放 (CropCompletedInfo 的 diffX/diffY/scale)
     */
    public DiffData getDiffData() {
        GestureCropImageView imageView = getCropImageView();
        RectF cropRect = getOverlayView().getCropViewRect();
        // Both centers are in view pixels, the frame into which applyState adds diffX and diffY
        // back.
        float[] center = imageCenter(imageView.getImageMatrix(), imageView.getDrawable());
        return new DiffData(center[0] - cropRect.centerX(), center[1] - cropRect.centerY(), imageView.getCurrentScale());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 拖动、缩放图片或拖动裁剪框
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && imageChangedListener != null) {
            imageChangedListener.onImageChanged();
        }
        return super.dispatchTouchEvent(ev);
    }

    private void applyState(float diffX, float diffY, float scale, float angle) {
        GestureCropImageView imageView = getCropImageView();
        imageView.cancelAllAnimations();
        RectF cropRect = getOverlayView().getCropViewRect();
        // Built from scratch: scale and rotate about the origin, find where the image center
        // landed, then shift it onto the crop center plus the offset. A 1000x500 image at scale
        // 0.5 and angle 0 centers at (250, 125); with crop center (540, 960) and diff (10, 0) it
        // moves by (300, 835).
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        matrix.postRotate(angle);
        float[] center = imageCenter(matrix, imageView.getDrawable());
        matrix.postTranslate(cropRect.centerX() + diffX - center[0], cropRect.centerY() + diffY - center[1]);
        imageView.setImageMatrix(matrix);
        imageView.setImageToWrapCropBounds(false);
    }

    private static float[] imageCenter(Matrix matrix, Drawable drawable) {
        float[] center = {drawable.getIntrinsicWidth() / 2f, drawable.getIntrinsicHeight() / 2f};
        matrix.mapPoints(center);
        return center;
    }
}
