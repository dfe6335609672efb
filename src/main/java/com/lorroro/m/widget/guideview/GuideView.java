/*
 * Builds a full-window overlay that dims the page, cuts a hole over the target view, and places an
 * optional guide view near the target. The Builder writes straight into one GuideView instance.
 * After build, show attaches that instance to the activity's decor view. onDraw then draws the dim
 * colour and clears the hole on each pass, using the target's position in the window at that
 * moment. hide detaches the overlay again.
 */
package com.lorroro.m.widget.guideview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * 引导浮层：盖在页面上指向某个控件，hide() 把它从页面上移除。
 * The Builder form: a dimmed layer over the activity with a cut-out over the target view
 * (a rectangle with rounded corners, or a circle) and the custom guide view placed beside the
 * target; a tap on the layer calls the guide click listener.
 */
public class GuideView extends RelativeLayout {

    public enum Direction { LEFT_TOP }

    public enum Shape { RECTANGULAR, CIRCULAR }

    public interface OnGuideClickListener {
        void onClickedGuideView();
    }

    private View targetView;
    private View customGuideView;
    private Direction direction = Direction.LEFT_TOP;
    private Shape shape = Shape.RECTANGULAR;
    private int radius;
    private int offsetX;
    private int offsetY;
    private int bgColor;
    private OnGuideClickListener onGuideClickListener;
    /**
     * A paint that uses CLEAR erases whatever is under the shape it draws, which turns the hole
     * transparent.
     */
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GuideView(Context context) {
        super(context);
        // A ViewGroup skips onDraw by default, so drawing has to be turned on for the dim layer
        // and the hole to be painted.
        setWillNotDraw(false);
        // A software layer gives the view its own offscreen bitmap, so CLEAR erases only the dim
        // colour in that layer and the page shows through.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // A tap anywhere on the overlay, outside any child that takes the touch itself, goes to
        // the guide click listener.
        setOnClickListener(v -> {
            if (onGuideClickListener != null) {
                onGuideClickListener.onClickedGuideView();
            }
        });
    }

    public View getCustomClickView() {
        return customGuideView;
    }

    /** Adds the layer over the activity's content and places the guide view beside the target. */
    public void show() {
        Activity activity = findActivity(getContext());
        // Does nothing without a hosting activity or a target view, or while the overlay is
        // already attached.
        if (activity == null || targetView == null || getParent() != null) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        if (customGuideView != null) {
            int[] target = new int[2];
            // The target's window position becomes the guide view's margins inside the full-window
            // overlay.
            targetView.getLocationInWindow(target);
            LayoutParams params = customGuideView.getLayoutParams() instanceof LayoutParams
                    ? (LayoutParams) customGuideView.getLayoutParams()
                    : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // LEFT_TOP: the guide view's left edge at the target's left, above its top edge.
            params.leftMargin = Math.max(0, target[0] + offsetX);
            // For example, a target top of 600, offsetY 0 and an exact height of 200 give a top
            // margin of 400. A wrap_content height is negative, so nothing is subtracted. Both
            // margins are clamped at 0.
            params.topMargin = Math.max(0, target[1] + offsetY - (params.height > 0 ? params.height : 0));
            addView(customGuideView, params);
        }
        // Match-parent layout params make the overlay cover the whole decor view.
        decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The dim colour is drawn first, so that the hole can then be cleared out of it.
        canvas.drawColor(bgColor);
        if (targetView != null) {
            int[] target = new int[2];
            targetView.getLocationInWindow(target);
            int[] self = new int[2];
            getLocationInWindow(self);
            // Window coordinates are made relative to the overlay. A target at (100, 600) sized
            // 200 by 80, under an overlay at (0, 0), gives the rectangle 100, 600, 300, 680.
            RectF hole = new RectF(target[0] - self[0], target[1] - self[1],
                    target[0] - self[0] + targetView.getWidth(), target[1] - self[1] + targetView.getHeight());
            if (shape == Shape.CIRCULAR) {
                // The radius is half the longer side, so the circle covers the whole target. For
                // 200 by 80 that is radius 100, centred at (200, 640).
                canvas.drawCircle(hole.centerX(), hole.centerY(), Math.max(hole.width(), hole.height()) / 2, clearPaint);
            } else {
                // radius is the corner radius in pixels; 0 gives square corners.
                canvas.drawRoundRect(hole, radius, radius, clearPaint);
            }
        }
        super.onDraw(canvas);
    }

    public void hide() {
        // Removes the overlay only while it has a ViewGroup parent; otherwise the call does
        // nothing.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    /**
     * Unwraps nested ContextWrappers until one is an Activity, and returns null if the chain ends
     * first.
     */
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Every setter changes the one GuideView instance directly, and build returns that same
     * instance, which still has to be shown.
     */
    public static class Builder {
        private final GuideView guideView;

        private Builder(Context context) {
            guideView = new GuideView(context);
        }

        public static Builder newInstance(Context context) {
            return new Builder(context);
        }

        public Builder setTargetView(View targetView) {
            guideView.targetView = targetView;
            return this;
        }

        public Builder setCustomGuideView(View customGuideView) {
            guideView.customGuideView = customGuideView;
            return this;
        }

        public Builder setDirection(Direction direction) {
            guideView.direction = direction;
            return this;
        }

        public Builder setShape(Shape shape) {
            guideView.shape = shape;
            return this;
        }

        public Builder setRadius(int radius) {
            guideView.radius = radius;
            return this;
        }

        public Builder setOffset(int offsetX, int offsetY) {
            guideView.offsetX = offsetX;
            guideView.offsetY = offsetY;
            return this;
        }

        public Builder setBgColor(int bgColor) {
            guideView.bgColor = bgColor;
            return this;
        }

        public Builder setOnGuideClickListener(OnGuideClickListener listener) {
            guideView.onGuideClickListener = listener;
            return this;
        }

        public GuideView build() {
            return guideView;
        }
    }
}
