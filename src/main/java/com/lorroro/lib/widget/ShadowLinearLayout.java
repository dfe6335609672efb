/*
 * Gives the layout a rounded outline and an elevation, so the platform draws its shadow in the
 * shape of that outline.
 */
package com.lorroro.lib.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;

/**
 * A LinearLayout that casts a soft shadow around its rounded bounds (8dp corners, 4dp elevation).
 */
public class ShadowLinearLayout extends LinearLayout {

    public ShadowLinearLayout(Context context) {
        this(context, null);
    }

    public ShadowLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final float density = getResources().getDisplayMetrics().density;
        // The outline is built from the view's size at the time it is asked for, so it follows
        // resizes.
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 8 * density);
            }
        });
        // The elevation is what makes the shadow appear; the outline only sets its shape.
        setElevation(4 * density);
    }
}
