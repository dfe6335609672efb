/*
 * Sticker layer over a picture that keeps an ordered list of stickers, draws them after its
 * children, and outlines the current one with its corner icons. onInterceptTouchEvent claims a
 * down only over an icon or sticker. onDown then picks one and snapshots its matrix, center,
 * distance and angle. onMove forwards to the pressed icon's StickerIconEvent or drags from that
 * snapshot, and onUp ends with the icon's up, a drag-finished, or a tap. Changes go to the
 * optional OnStickerOperationListener.
 */
package com.lorroro.piclooker.ui.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 贴纸 (花字) 层: 放在图片上, 贴纸可以拖动; 当前贴纸画出边框和角上的按钮, 按钮触发各自的 StickerIconEvent (缩放旋转、删除、关闭、翻转)
 */
public class StickerView extends FrameLayout {

    /**
     * List order is draw order: later stickers cover earlier ones, and findSticker searches from
     * the end.
     */
    private final List<Sticker> stickers = new ArrayList<>();
    private final List<BitmapStickerIcon> icons = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Pixels a finger must travel from the down point on either axis before the gesture counts as
     * a drag instead of a tap.
     */
    private final int touchSlop;

    @Nullable
    private Sticker currentSticker;
    @Nullable
    private BitmapStickerIcon currentIcon;
    @Nullable
    private OnStickerOperationListener onStickerOperationListener;
    /**
     * 贴纸中心不能拖出本视图
     */
    private boolean constrained;
    /**
     * 锁定后不响应触摸, 也不画边框和按钮
     */
    private boolean locked;

    /**
     * Gesture snapshot taken in onDown. onMove and zoomAndRotateCurrentSticker rebuild from it on
     * every event instead of adding per-event deltas, so rounding never accumulates.
     */
    private float downX;
    private float downY;
    private boolean moved;
    /**
     * Event time of the last tap, which onUp compares with the double-tap timeout.
     */
    private long lastClickTime;
    private final android.graphics.Matrix downMatrix = new android.graphics.Matrix();
    private float downDistance;
    private float downAngle;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        borderPaint.setColor(0xFFFFFFFF);
        borderPaint.setStrokeWidth(2);
    }

    public void setConstrained(boolean constrained) {
        this.constrained = constrained;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    public void setIcons(List<BitmapStickerIcon> icons) {
        this.icons.clear();
        this.icons.addAll(icons);
        invalidate();
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.onStickerOperationListener = listener;
    }

    @Nullable
    public OnStickerOperationListener getOnStickerOperationListener() {
        return onStickerOperationListener;
    }

    @Nullable
    public Sticker getCurrentSticker() {
        return currentSticker;
    }

    public List<Sticker> getStickers() {
        return stickers;
    }

    /**
     * 新贴纸放在中间, 宽度超过本视图时缩小到一半宽, 并成为当前贴纸
     */
    public void addSticker(@NonNull Sticker sticker) {
        // Before the first layout the size is 0 and the sticker keeps its own matrix; otherwise
        // setScale replaces it. Only width is tested: a 1000x800 view shrinks a 1600x400 sticker
        // by 1000/2/1600 = 0.3125 to 500x125 and moves it to (250, 337.5), while a tall narrow
        // sticker keeps scale 1.
        if (getWidth() > 0 && getHeight() > 0) {
            float scale = sticker.getWidth() > getWidth() ? getWidth() / 2f / sticker.getWidth() : 1f;
            sticker.getMatrix().setScale(scale, scale);
            sticker.getMatrix().postTranslate((getWidth() - sticker.getWidth() * scale) / 2, (getHeight() - sticker.getHeight() * scale) / 2);
        }
        stickers.add(sticker);
        currentSticker = sticker;
        if (onStickerOperationListener != null) {
            onStickerOperationListener.onStickerAdded(sticker);
        }
        invalidate();
    }

    public boolean remove(@Nullable Sticker sticker) {
        // Null or a sticker not in the list returns false with nothing changed; otherwise the
        // sticker is dropped and released.
        if (sticker == null || !stickers.remove(sticker)) {
            return false;
        }
        if (currentSticker == sticker) {
            currentSticker = null;
        }
        sticker.release();
        invalidate();
        return true;
    }

    public boolean removeCurrentSticker() {
        return remove(currentSticker);
    }

    public void removeAllStickers() {
        for (Sticker sticker : stickers) {
            sticker.release();
        }
        stickers.clear();
        currentSticker = null;
        invalidate();
    }

    /**
     * 结束编辑: 不再有当前贴纸
     */
    public void close() {
        // Only the selection goes; every sticker stays in the list and is still drawn and saved.
        currentSticker = null;
        invalidate();
    }

    /**
     * direction: 1 水平, 2 竖直, 3 两个方向; 绕贴纸中心翻转
     */
    public void flipCurrentSticker(int direction) {
        if (currentSticker == null) {
            return;
        }
        PointF center = currentSticker.getMappedCenterPoint();
        // Bit 1 mirrors x and bit 2 mirrors y about the sticker's on-screen center, so it stays in
        // place. 3 does both and 0 leaves it unchanged, and the same flip done twice restores the
        // matrix.
        currentSticker.getMatrix().postScale((direction & 1) != 0 ? -1 : 1, (direction & 2) != 0 ? -1 : 1, center.x, center.y);
        if (onStickerOperationListener != null) {
            onStickerOperationListener.onStickerFlipped(currentSticker);
        }
        invalidate();
    }

    /**
     * 拖动缩放旋转按钮: 贴纸绕中心缩放并旋转, 跟随手指到中心的距离和角度
     */
    public void zoomAndRotateCurrentSticker(@NonNull MotionEvent event) {
        // downDistance is 0 before any down or when the down hit the center exactly; returning
        // then avoids dividing by zero.
        if (currentSticker == null || downDistance == 0) {
            return;
        }
        PointF center = midPoint();
        float distance = (float) Math.hypot(event.getX() - center.x, event.getY() - center.y);
        float angle = (float) Math.toDegrees(Math.atan2(event.getY() - center.y, event.getX() - center.x));
        // Rebuilt from the down matrix, so scale and angle are relative to the gesture start: a
        // finger going from 100 px at 0 degrees to 150 px at 90 degrees from the center gives
        // scale 1.5 and a 90 degree turn.
        currentSticker.getMatrix().set(downMatrix);
        currentSticker.getMatrix().postScale(distance / downDistance, distance / downDistance, center.x, center.y);
        currentSticker.getMatrix().postRotate(angle - downAngle, center.x, center.y);
        if (onStickerOperationListener != null) {
            onStickerOperationListener.onStickerTransformed(currentSticker);
        }
        invalidate();
    }

    private PointF midPoint;

    private PointF midPoint() {
        return midPoint != null ? midPoint : currentSticker.getMappedCenterPoint();
    }

    /**
     * 把图片 (本视图下面的 ImageView) 和贴纸画进一张图, 存为 JPEG
     */
    public void savePic(String path) {
        // Bitmap.createBitmap rejects a zero size, so a view not yet laid out writes no file.
        if (getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) getParent();
            // Only siblings before this view, which are drawn beneath it, are included, and of
            // those only visible ImageViews. Each is shifted by its offset from this view so it
            // sits where it shows on screen.
            for (int i = 0; i < parent.indexOfChild(this); i++) {
                View child = parent.getChildAt(i);
                if (child instanceof ImageView && child.getVisibility() == VISIBLE) {
                    canvas.save();
                    canvas.translate(child.getLeft() - getLeft(), child.getTop() - getTop());
                    child.draw(canvas);
                    canvas.restore();
                }
            }
        }
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        // Quality 95; a write failure is only printed, and the caller gets no signal.
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (currentSticker != null && !locked) {
            // Corners come top-left, top-right, bottom-left, bottom-right, so the lines join 0-1,
            // 0-2, 1-3 and 2-3, which stay the outline under rotation and flips.
            float[] p = currentSticker.getMappedBoundPoints();
            canvas.drawLine(p[0], p[1], p[2], p[3], borderPaint);
            canvas.drawLine(p[0], p[1], p[4], p[5], borderPaint);
            canvas.drawLine(p[2], p[3], p[6], p[7], borderPaint);
            canvas.drawLine(p[4], p[5], p[6], p[7], borderPaint);
            for (BitmapStickerIcon icon : icons) {
                // getPosition picks a corner: position 3 reads p[6], p[7], the bottom-right.
                icon.draw(canvas, p[icon.getPosition() * 2], p[icon.getPosition() * 2 + 1]);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only a down over an icon or sticker is taken from the children, so touches elsewhere
        // still reach them; once taken, the rest of the gesture goes to onTouchEvent.
        return !locked && ev.getActionMasked() == MotionEvent.ACTION_DOWN && (findIcon(ev.getX(), ev.getY()) != null || findSticker(ev.getX(), ev.getY()) != null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return onDown(event);
            case MotionEvent.ACTION_MOVE:
                onMove(event);
                return true;
            case MotionEvent.ACTION_UP:
                onUp(event);
                return true;
            default:
                return true;
        }
    }

    private boolean onDown(MotionEvent event) {
        downX = event.getX();
        downY = event.getY();
        moved = false;
        // Icons are tested first and exist only while a sticker is selected, so pressing an icon
        // keeps the current sticker even over another sticker.
        currentIcon = findIcon(downX, downY);
        if (currentIcon == null) {
            Sticker touched = findSticker(downX, downY);
            // onStickerChanged fires only when the selection moves to a different, non-null
            // sticker.
            if (touched != currentSticker) {
                currentSticker = touched;
                if (touched != null && onStickerOperationListener != null) {
                    onStickerOperationListener.onStickerChanged(touched);
                }
            }
        }
        // A down on empty space clears the selection; returning false gives up the gesture, so no
        // move or up reaches this view.
        if (currentSticker == null) {
            if (onStickerOperationListener != null) {
                onStickerOperationListener.onStickerUnselected();
            }
            invalidate();
            return false;
        }
        // A down 30 px right of and 40 px below the center gives downDistance 50 and downAngle
        // about 53.13 degrees.
        downMatrix.set(currentSticker.getMatrix());
        midPoint = currentSticker.getMappedCenterPoint();
        downDistance = (float) Math.hypot(downX - midPoint.x, downY - midPoint.y);
        downAngle = (float) Math.toDegrees(Math.atan2(downY - midPoint.y, downX - midPoint.x));
        // A pressed icon with an event gets the down; an icon without one, or a plain sticker
        // touch, reports onStickerTouchedDown.
        if (currentIcon != null && currentIcon.getIconEvent() != null) {
            currentIcon.getIconEvent().onActionDown(this, event);
        } else if (onStickerOperationListener != null) {
            onStickerOperationListener.onStickerTouchedDown(currentSticker);
        }
        invalidate();
        return true;
    }

    private void onMove(MotionEvent event) {
        if (currentSticker == null) {
            return;
        }
        // Once past touchSlop on either axis, moved stays true for the rest of the gesture even if
        // the finger comes back.
        if (Math.abs(event.getX() - downX) > touchSlop || Math.abs(event.getY() - downY) > touchSlop) {
            moved = true;
        }
        // Icon gestures never drag the sticker; only the icon's handler acts on moves.
        if (currentIcon != null) {
            if (currentIcon.getIconEvent() != null) {
                currentIcon.getIconEvent().onActionMove(this, event);
            }
            return;
        }
        if (!moved) {
            return;
        }
        currentSticker.getMatrix().set(downMatrix);
        float dx = event.getX() - downX;
        float dy = event.getY() - downY;
        if (constrained) {
            // 中心留在视图之内
            dx = Math.max(-midPoint.x, Math.min(getWidth() - midPoint.x, dx));
            dy = Math.max(-midPoint.y, Math.min(getHeight() - midPoint.y, dy));
        }
        currentSticker.getMatrix().postTranslate(dx, dy);
        if (onStickerOperationListener != null) {
            onStickerOperationListener.onStickerTransformed(currentSticker);
        }
        invalidate();
    }

    private void onUp(MotionEvent event) {
        Sticker sticker = currentSticker;
        if (sticker == null) {
            return;
        }
        if (currentIcon != null) {
            BitmapStickerIcon icon = currentIcon;
            currentIcon = null;
            if (icon.getIconEvent() != null) {
                icon.getIconEvent().onActionUp(this, event);
            }
        } else if (moved) {
            if (onStickerOperationListener != null) {
                onStickerOperationListener.onStickerDragFinished(sticker);
            }
        } else if (onStickerOperationListener != null) {
            long now = event.getEventTime();
            // Taps closer together than the double-tap timeout report a double tap, even on
            // different stickers. lastClickTime updates either way, so a third quick tap is a
            // double tap too.
            if (now - lastClickTime < ViewConfiguration.getDoubleTapTimeout()) {
                onStickerOperationListener.onStickerDoubleTapped(sticker);
            } else {
                onStickerOperationListener.onStickerClicked(sticker);
            }
            lastClickTime = now;
        }
        invalidate();
    }

    @Nullable
    private BitmapStickerIcon findIcon(float x, float y) {
        if (currentSticker == null) {
            return null;
        }
        for (BitmapStickerIcon icon : icons) {
            if (icon.isHit(x, y)) {
                return icon;
            }
        }
        return null;
    }

    /**
     * 最上面的贴纸先被选中
     */
    @Nullable
    private Sticker findSticker(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            // contains tests through the sticker's inverse matrix, so rotated, scaled and flipped
            // stickers are hit by their real shape.
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    public interface OnStickerOperationListener {
        void onStickerAdded(@NonNull Sticker sticker);

        void onStickerClicked(@NonNull Sticker sticker);

        void onStickerDeleted(@NonNull Sticker sticker);

        void onStickerDragFinished(@NonNull Sticker sticker);

        void onStickerTouchedDown(@NonNull Sticker sticker);

        default void onStickerZoomFinished(@NonNull Sticker sticker) {
        }

        void onStickerFlipped(@NonNull Sticker sticker);

        void onStickerDoubleTapped(@NonNull Sticker sticker);

        void onStickerUnselected();

        void onStickerChanged(@NonNull Sticker sticker);

        void onStickerTransformed(@NonNull Sticker sticker);
    }
}
