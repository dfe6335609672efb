/*
 * Draws an animated share button: a rounded background, an icon bitmap and a fixed text label,
 * each driven by fields that value animators update. The style attribute is read once in the
 * constructor, or set later via setInitStyle, and it picks the colors and icon in initPaints.
 * onSizeChanged records the size and rebuilds the animator set, because the reveal animation runs
 * to the current width. startAnimator plays the slide and text fade together, then widens the
 * background; revert puts all three fields back to zero so the sequence can play again.
 */
package com.alvolia.commonui.widget;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.alvolia.commonui.R;
import com.lorroro.lib.utils.DisplayUtils;

public class ShareView extends View {

    /**
     * Label drawn in drawText; its x start is fixed at 11 dp and it never moves or resizes during
     * animation.
     */
    String btnString = "分享";
    private int viewWidth;
    private int viewHeight;
    private Paint bgPaint;
    private Paint textPaint;
    private Paint bitmapPaint;

    private int animDuration = 500;
    private int revealDuration = 200;

    private int revealWidth;
    private int slideOffset;
    private int textAlpha = 0;
    /**
     * Corner radius in raw pixels; unlike the other sizes it is not scaled by unitPx.
     */
    private int cornerRadius = 45;

    private RectF bgRect = new RectF();
    private RectF textRect = new RectF();
    private RectF iconRect = new RectF();

    private Bitmap shareIcon;
    private Rect iconSrcRect;

    private ValueAnimator revealAnimator;
    private ValueAnimator slideAnimator;
    private ValueAnimator alphaAnimator;
    /**
     * Pixel size of 1 dp, set in initPaints; the icon inset, slide distance, text size and text x
     * are multiples of it.
     */
    private int unitPx;

    /**
     * Stays empty until onSizeChanged calls setupAnimators, so a startAnimator call before the
     * first size change plays no animations.
     */
    private AnimatorSet animatorSet = new AnimatorSet();

    private int style = DARK;


    /**
     * Style values for the shareview_style attribute; every style other than DARK takes the light
     * branches in initPaints.
     */
    public static int DARK = 0x0001;
    public static int LIGHT = 0x0002;



    public ShareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray shareview = context.obtainStyledAttributes(attrs, R.styleable.ShareView);
        try {
            // A missing attribute falls back to DARK; recycle sits in finally so the TypedArray is
            // returned even if reading throws.
            style = shareview.getInt(R.styleable.ShareView_shareview_style, DARK);
        } finally {
            shareview.recycle();
        }
        initPaints();
    }

    private void drawBackground(Canvas canvas) {
        bgRect.left = 0;
        bgRect.top = 0;
        // Width grows from 0 to viewWidth during the reveal, so before it runs the rounded
        // background has zero width.
        bgRect.right = revealWidth;
        bgRect.bottom = viewHeight;
        canvas.drawRoundRect(bgRect, cornerRadius, cornerRadius, bgPaint);
    }

    private void drawIcon(Canvas canvas) {
        // The icon sits 5 dp in from the right edge and moves left by slideOffset, which ends at 5
        // dp. Example: viewWidth 300, unitPx 3, icon 48 px wide: left goes from 237 to 222 and
        // right from 285 to 270.
        iconRect.left = viewWidth - shareIcon.getWidth() - unitPx * 5 - slideOffset;
        iconRect.top = viewHeight / 2.0F - shareIcon.getHeight() / 2.0F;
        iconRect.right = viewWidth - unitPx * 5 - slideOffset;
        iconRect.bottom = viewHeight / 2.0F + shareIcon.getHeight() / 2.0F;
        canvas.drawBitmap(shareIcon, iconSrcRect, iconRect, bitmapPaint);
    }

    private void drawText(Canvas canvas) {
        textRect.left = 0;
        textRect.top = 0;
        textRect.right = viewWidth;
        textRect.bottom = viewHeight;
        Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
        // Alpha is reapplied on every draw because alphaAnimator only updates the field.
        textPaint.setAlpha(textAlpha);
        // Centers the text vertically: with height 90, metrics top -40 and bottom 10, the baseline
        // is (90 - 10 + 40) / 2 = 60.
        int baseline = (int) ((textRect.bottom + textRect.top - fontMetrics.bottom - fontMetrics.top) / 2);
        canvas.drawText(btnString, 11 * unitPx, baseline, textPaint);
    }


    private void setupAnimators() {
        animatorSet = new AnimatorSet();
        initAlphaAnimator();
        initSlideAnimator();
        initRevealAnimator();
        // Slide and alpha run together for animDuration, then the reveal runs for revealDuration.
        animatorSet.play(slideAnimator).with(alphaAnimator).before(revealAnimator);
    }


    private void initPaints() {
        unitPx = DisplayUtils.dipToPx(getContext(), 1);
        bgPaint = new Paint();
        bgPaint.setStrokeWidth(4);
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setAntiAlias(true);
        if (style == DARK) {
            bgPaint.setColor(Color.parseColor("#EEEEEE"));
        } else {
            bgPaint.setColor(Color.parseColor("#50FFFFFF"));
        }

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (style == DARK) {
            textPaint.setColor(Color.BLACK);
        } else {
            textPaint.setColor(Color.WHITE);
        }

        // textAlpha is 0 before the fade, so the label starts invisible; a later setInitStyle
        // keeps whatever alpha the fade has reached.
        textPaint.setAlpha(textAlpha);
        textPaint.setTextSize(unitPx * 13);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setAntiAlias(true);


        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bitmapPaint.setFilterBitmap(true);
        bitmapPaint.setDither(true);

        if (style == DARK) {
            shareIcon = ((BitmapDrawable) getResources().getDrawable(R.mipmap.ich_share_b_1)).getBitmap();
        } else {
            shareIcon = ((BitmapDrawable) getResources().getDrawable(R.mipmap.ich_share_w_1)).getBitmap();
        }
        int shareIconWidth = shareIcon.getWidth();
        int shareIconHeight = shareIcon.getHeight();
        // The source rect covers the whole bitmap, and drawIcon maps it into an iconRect of the
        // same size.
        iconSrcRect = new Rect(0, 0, shareIconWidth, shareIconHeight);
    }

    private void initRevealAnimator() {
        // The range uses viewWidth as known when the animator is built, which is why onSizeChanged
        // rebuilds it.
        revealAnimator = ValueAnimator.ofInt(0, viewWidth);
        revealAnimator.setDuration(revealDuration);
        revealAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each update stores the value and invalidates, so onDraw repaints with it; the
                // slide and alpha listeners below work the same way.
                revealWidth = (Integer) animation.getAnimatedValue();
                invalidate();
            }
        });

    }

    private void initSlideAnimator() {
        slideAnimator = ValueAnimator.ofInt(0, unitPx * 5);
        slideAnimator.setDuration(animDuration);
        slideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                slideOffset = (Integer) animation.getAnimatedValue();
                invalidate();
            }
        });
    }

    private void initAlphaAnimator() {
        alphaAnimator = ValueAnimator.ofInt(0, 255);
        alphaAnimator.setDuration(animDuration);
        alphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                textAlpha = (Integer) animation.getAnimatedValue();
                invalidate();
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawing order sets stacking: background first, then icon and text on top of it.
        drawBackground(canvas);
        drawIcon(canvas);
        drawText(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec,
                             int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        // Replaces the previous set; a set that is still running keeps driving the fields with its
        // old animators.
        setupAnimators();
    }

    public void revert() {
        // Restores the pre-animation state; with textAlpha back at 0, startAnimator will play
        // again.
        revealWidth = 0;
        slideOffset = 0;
        textAlpha = 0;
        invalidate();
    }

    public void setInitStyle(int style) {
        this.style = style;
        // Recreates the paints and icon so the colors and bitmap match the new style.
        initPaints();
        invalidate();
    }


    public void startAnimator() {
        // Plays only while the label is fully transparent, that is before the first run or after
        // revert; once the fade has begun, further calls are ignored.
        if (textAlpha == 0) {
            animatorSet.start();
        }
    }


}
