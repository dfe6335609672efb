/*
 * Static helpers around a uCrop GestureCropImageView. One fits a centred crop box of a given
 * aspect ratio into the view. Two tell whether the image shows as landscape at the current
 * rotation. One converts the crop box from view coordinates to image pixels. Sizes come from
 * getWidth and getHeight, so the view must already be laid out.
 */
package com.yalantis.ucrop.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class CropHelper {
    /**
     * 设置截取比例
     */
    public static void setTargetAspectRatio(float targetAspectRatio, GestureCropImageView imageView){
        imageView.setTargetAspectRatio(targetAspectRatio);//设置目标宽高比
        float width = imageView.getWidth();
        float height = width / targetAspectRatio;//按控件宽度计算裁剪框的高度
        float iwidth = 0;
        float iheight = 0;
        // For a 1080x1920 view, ratio 1 gives height 1080 < 1920, so the box is 1080x1080. Ratio
        // 0.5 gives height 2160, so the box is 960x1920, fitted by height.
        if(height < imageView.getHeight()){ //如果裁剪框的高度小于控件的高度
            iwidth = imageView.getWidth();
            iheight = height;
        }else{
            iwidth = targetAspectRatio * imageView.getHeight();//按控件高度计算裁剪框的宽度
            iheight = imageView.getHeight();
        }
        // Centres the box; the 1080x1080 case gives (0, 420, 1080, 1500), and the 960x1920 case
        // gives (60, 0, 1020, 1920).
        RectF rectF = new RectF((imageView.getWidth() - iwidth) / 2, (imageView.getHeight() - iheight) / 2, (imageView.getWidth() + iwidth) / 2, (imageView.getHeight() + iheight) / 2);//设置居中的裁剪区域
        imageView.setCropRect(rectF);


    }

    /**
     * 判断图片是否是横图
     */
    /**
     * 判断图片是否是横图, from the size the bounds-only decode read (options.outWidth/outHeight) and
     * the view's current angle, before the bitmap is shown.
     */
    public static boolean isImageLandscape(GestureCropImageView gestureCropImageView, BitmapFactory.Options options) {
        // The angle is cut to int before % 180, so 90.5 counts as 90 (turned sideways) and -90
        // also counts as turned. A square image gives false at any angle.
        boolean upright = (int) gestureCropImageView.getCurrentAngle() % 180 == 0;
        return upright ? options.outWidth > options.outHeight : options.outWidth < options.outHeight;
    }

    public static boolean isImageLandscape(GestureCropImageView gestureCropImageView) {
        Bitmap tempBitmap = null;
        boolean isLandscape = false;
        if ((tempBitmap = gestureCropImageView.getViewBitmap()) != null) {
            // Same rule as the options overload, using the bitmap now in the view. A view with no
            // bitmap throws instead of returning false.
            if ((tempBitmap.getWidth() > tempBitmap.getHeight() && (int) gestureCropImageView.getCurrentAngle() % 180 == 0) || (tempBitmap.getWidth() < tempBitmap.getHeight() && (int) gestureCropImageView.getCurrentAngle() % 180 != 0)) {
                isLandscape = true;
            }
        } else {
            throw new IllegalArgumentException("图片为空");
        }
        return isLandscape;
    }

    /**
     * 裁剪框在图片上的位置: 以显示的图片 (按当前角度旋转后) 的像素计, 与 uCrop 裁剪图片时的计算相同
     */
    public static RectF getCropRect(TransformImageView imageView, RectF cropViewRect) {
        Drawable drawable = imageView.getDrawable();
        if (drawable == null) {
            throw new IllegalStateException("图片为空");
        }
        RectF imageRect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // mapRect turns the image bounds into on-screen bounds after the matrix's translate, scale
        // and rotate.
        imageView.getImageMatrix().mapRect(imageRect);
        float scale = imageView.getCurrentScale();
        // Offsets from the image's top-left, divided by the current scale: image left 100, top 50,
        // scale 2 and crop box (300, 250, 700, 650) give (100, 100, 300, 300).
        return new RectF((cropViewRect.left - imageRect.left) / scale, (cropViewRect.top - imageRect.top) / scale,
                (cropViewRect.right - imageRect.left) / scale, (cropViewRect.bottom - imageRect.top) / scale);
    }
}
