package com.lorroro.lib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A dotted divider: a row of small round dots across the width (or down the height when the
 * view is taller than wide), as between the two halves of a coupon.
 */
public class PointDividerView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PointDividerView(Context context) {
        this(context, null);
    }

    public PointDividerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PointDividerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.parseColor("#E5E5E5"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        boolean vertical = getHeight() > getWidth();
        float thickness = vertical ? getWidth() : getHeight();
        float radius = thickness / 2f;
        if (radius <= 0) {
            return;
        }
        float step = thickness * 2;
        float length = vertical ? getHeight() : getWidth();
        for (float at = radius; at + radius <= length; at += step) {
            if (vertical) {
                canvas.drawCircle(radius, at, radius, paint);
            } else {
                canvas.drawCircle(at, radius, radius, paint);
            }
        }
    }
}
