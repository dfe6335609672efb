/*
 * Decodes the whole picture once, sampled down by powers of two to about the view width, and draws
 * it stretched to view width times scale. When the result is shorter than the view it is centred
 * vertically. Scrolling uses the View's own scrollX and scrollY, kept inside the scaled content by
 * scrollWithin. setScale only changes the factor and re-clamps the scroll; it does not hold a
 * focus point. Scale and scroll changes go to the ZoomableTagListener, and pinch start and end go
 * to the ScaleEventListener. A GIF drawable can replace the bitmap and uses the same layout.
 */
package com.lorroro.piclooker.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Canvas;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.lorroro.piclooker.decoder.BitmapDecoderFactory;
import com.lorroro.piclooker.utils.ScreenUtils;
import com.lorroro.piclooker.zoomable.ZoomableTagListener;

/**
 * 大图控件：按控件宽度采样解码整张图，宽度铺满，可上下滚动、双指/双击缩放；
 * 缩放和滚动时通知标签层（ZoomableTagListener），可在图片右下角绘制水印
 */
public class LargeImageView extends View {

    private static final float MAX_SCALE = 3f;

    /**
     * Bitmap filtering smooths the sampled bitmap when it is stretched back up to the drawn size.
     */
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint waterMarkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    private BitmapDecoderFactory factory;
    private Bitmap bitmap;
    private Drawable gif;
    private int imageWidth;
    private int imageHeight;
    /**
     * Kept between 1 and MAX_SCALE by setScale.
     */
    private float scale = 1f;
    private String waterMark;
    private ZoomableTagListener gestureDetectorListener;
    private ScaleEventListener scaleEventListener;

    /** 双指缩放开始、结束时回调当前缩放比例 */
    public interface ScaleEventListener {
        void onScaleStart(float scaleFactor);

        void onScaleEnd(float scaleFactor);
    }

    public LargeImageView(Context context) {
        this(context, null);
    }

    public LargeImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LargeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        waterMarkPaint.setColor(Color.WHITE);
        waterMarkPaint.setTextSize(ScreenUtils.dp(12f));
        waterMarkPaint.setShadowLayer(2f, 1f, 1f, Color.GRAY);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // The distances are previous minus current position, so adding them to the scroll
                // makes the content follow the finger.
                scrollWithin(getScrollX() + (int) distanceX, getScrollY() + (int) distanceY);
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Any zoom above 1x goes back to 1x, otherwise to 2x. Zoom pivots on the top-left
                // corner, not the tap, and the scroll is only re-clamped.
                setScale(scale > 1f ? 1f : 2f);
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public void onLongPress(MotionEvent e) {
                performLongClick();
            }
        });
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The detector's factor is the change since the last event, so it is multiplied
                // into the running scale.
                setScale(scale * detector.getScaleFactor());
                return true;
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                if (scaleEventListener != null) {
                    scaleEventListener.onScaleStart(scale);
                }
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                if (scaleEventListener != null) {
                    scaleEventListener.onScaleEnd(scale);
                }
            }
        });
    }

    /**
     * 设置图片来源：按控件（未布局时按屏幕）宽度采样解码
     */
    public void setImage(BitmapDecoderFactory factory) {
        this.factory = factory;
        gif = null;
        // getImageSize is expected to return {width, height}; a non-positive size makes decode do
        // nothing.
        int[] size = factory.getImageSize();
        imageWidth = size[0];
        imageHeight = size[1];
        scale = 1f;
        scrollTo(0, 0);
        // Decodes right away, using the screen width if the view is not laid out yet.
        // onSizeChanged decodes again once the width is known or changes.
        decode();
        requestLayout();
        invalidate();
    }

    /**
     * 显示一张动图（GIF）代替按区域解码的图，宽度铺满；startGif 开始播放
     */
    public void setImage(Drawable drawable) {
        factory = null;
        bitmap = null;
        gif = drawable;
        imageWidth = drawable.getIntrinsicWidth();
        imageHeight = drawable.getIntrinsicHeight();
        // With verifyDrawable accepting this drawable, its callback can invalidate the view for
        // each animation frame.
        drawable.setCallback(this);
        scale = 1f;
        scrollTo(0, 0);
        requestLayout();
        invalidate();
    }

    public void startGif() {
        if (gif instanceof Animatable) {
            ((Animatable) gif).start();
        }
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        return who == gif || super.verifyDrawable(who);
    }

    private void decode() {
        if (factory == null || imageWidth <= 0 || imageHeight <= 0) {
            return;
        }
        int target = getWidth() > 0 ? getWidth() : ScreenUtils.getScreenWidth();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // Halves while the next power still leaves at least the target width. For an image 4000
        // wide and target 1080: 4000/2 = 2000 ≥ 1080 gives 2, then 4000/4 = 1000 < 1080 stops. The
        // bitmap is 2000 wide and never narrower than the target unless the image is.
        while (imageWidth / (options.inSampleSize * 2) >= target) {
            options.inSampleSize *= 2;
        }
        try {
            BitmapRegionDecoder decoder = factory.createRegionDecoder();
            // The region is the whole image, so the full picture is held in memory at the sampled
            // size.
            bitmap = decoder.decodeRegion(new Rect(0, 0, imageWidth, imageHeight), options);
            decoder.recycle();
        } catch (Exception e) {
            // Any failure leaves no bitmap, and onDraw then paints nothing but the background.
            bitmap = null;
        }
    }

    /**
     * 图片按控件宽度显示时的高度（像素），未设置图片时为0
     */
    public int getImageHeight() {
        if (imageWidth <= 0) {
            return 0;
        }
        // With width 1080 and a 2000×3000 image this gives 1620; the float division keeps
        // precision until the final truncation.
        return (int) (contentWidth() * imageHeight / (float) imageWidth);
    }

    /**
     * 用户是否缩放过图片
     */
    public boolean sizeChanged() {
        // setScale clamps to exactly 1f, so this is false again after a double tap back to 1x.
        return scale != 1f;
    }

    public void setScaleEventListener(ScaleEventListener listener) {
        this.scaleEventListener = listener;
    }

    public void setWaterMark(String waterMark) {
        this.waterMark = waterMark;
        invalidate();
    }

    public void setGestureDetectorListener(ZoomableTagListener listener) {
        this.gestureDetectorListener = listener;
    }

    private int contentWidth() {
        return getWidth() > 0 ? getWidth() : ScreenUtils.getScreenWidth();
    }

    private void setScale(float newScale) {
        scale = Math.max(1f, Math.min(MAX_SCALE, newScale));
        scrollWithin(getScrollX(), getScrollY());
        if (gestureDetectorListener != null) {
            gestureDetectorListener.setScale(scale);
        }
        invalidate();
    }

    private void scrollWithin(int x, int y) {
        // Width 1080 at scale 2 allows scrollX up to 1080. A 1620 image height at scale 2 in a
        // 1920 view allows scrollY up to 1320. Content smaller than the view gives 0, so it cannot
        // scroll.
        int maxX = Math.max(0, (int) (contentWidth() * scale) - getWidth());
        int maxY = Math.max(0, (int) (getImageHeight() * scale) - getHeight());
        scrollTo(Math.max(0, Math.min(maxX, x)), Math.max(0, Math.min(maxY, y)));
        if (gestureDetectorListener != null) {
            gestureDetectorListener.onTranslate(scale, getScrollX(), getScrollY(), 0, 0);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The sample size depends only on the width, so height changes do not decode again.
        if (w != oldw && factory != null) {
            decode();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Always consumes the event so both detectors see the whole gesture.
        return true;
    }

    @Override
    protected int computeVerticalScrollRange() {
        // Used for the scrollbar; the range never falls below the view height.
        return Math.max(getHeight(), (int) (getImageHeight() * scale));
    }

    @Override
    protected int computeVerticalScrollOffset() {
        return getScrollY();
    }

    @Override
    protected int computeVerticalScrollExtent() {
        return getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null && gif == null) {
            return;
        }
        float width = contentWidth() * scale;
        float height = getImageHeight() * scale;
        // 图片比控件矮时垂直居中
        float top = height < getHeight() ? (getHeight() - height) / 2f : 0f;
        if (gif != null) {
            gif.setBounds(0, (int) top, (int) width, (int) (top + height));
            gif.draw(canvas);
        } else {
            // A null source rectangle draws the whole bitmap, stretched into the scaled
            // destination.
            canvas.drawBitmap(bitmap, null, new RectF(0, top, width, top + height), bitmapPaint);
        }
        if (!TextUtils.isEmpty(waterMark)) {
            float textWidth = waterMarkPaint.measureText(waterMark);
            float margin = ScreenUtils.dp(8f);
            // Drawn in content coordinates, so the mark sits at the image's bottom-right and moves
            // with scroll and zoom, while its text size stays fixed.
            canvas.drawText(waterMark, width - textWidth - margin, top + height - margin, waterMarkPaint);
        }
    }
}
