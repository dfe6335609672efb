/*
 * Crop image view without an overlay, whose frame is the largest centered box of the target ratio.
 * Every bitmap set after the first layout is laid out again at once, and getCropRect maps the
 * frame into image pixels through CropHelper.
 */
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * 没有 OverlayView 的裁剪图: 裁剪框是居中的目标比例 (CropHelper.setTargetAspectRatio, 图片第一次布局时同样如此)
 */
public class FrameCropImageView extends GestureCropImageView {

    /**
     * 自定义模式: 裁剪比例随图片方向, 旋转图片时裁剪框随之转向; 否则 (封面等) 保持固定比例
     */
    private boolean customModel;

    public FrameCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCustomModel(boolean customModel) {
        this.customModel = customModel;
    }

    /**
     * 照片墙把点选的每张图片都加载到这一个 view; uCrop 只在第一张图片加载后布局 (mBitmapLaidOut), 之后的图片在这里重新适配裁剪框
     */
    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        if (mBitmapLaidOut) {
            cancelAllAnimations();
            onImageLaidOut();
        }
    }

    @Override
    public void postRotate(float deltaAngle) {
        super.postRotate(deltaAngle);
        if (customModel && deltaAngle % 180 != 0 && getDrawable() != null) {
            // A 90 or 270 degree turn swaps sides, so 4:3 becomes 3:4; half turns keep it.
            CropHelper.setTargetAspectRatio(1 / getTargetAspectRatio(), this);
        }
    }

    /**
     * 裁剪框在图片上的位置 (图片像素); 图片未加载时抛出异常
     */
    public RectF getCropRect() {
        float ratio = getTargetAspectRatio();
        // A 1080x1920 view at ratio 4/3 gives min(1080, 2560) = 1080 wide and 810 high.
        float width = Math.min(getWidth(), getHeight() * ratio);
        float height = width / ratio;
        RectF cropViewRect = new RectF((getWidth() - width) / 2, (getHeight() - height) / 2, (getWidth() + width) / 2, (getHeight() + height) / 2);
        return CropHelper.getCropRect(this, cropViewRect);
    }
}
