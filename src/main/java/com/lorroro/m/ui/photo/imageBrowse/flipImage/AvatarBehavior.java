/*
 * A CoordinatorLayout behavior for HhzImageView children that keeps the base class's dependency
 * handling unchanged.
 */
package com.lorroro.m.ui.photo.imageBrowse.flipImage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.lorroro.m.widget.imageView.HhzImageView;

public class AvatarBehavior extends CoordinatorLayout.Behavior<HhzImageView> {
    /**
     * A Context and AttributeSet constructor lets a layout attach this behavior by attribute.
     */
    public AvatarBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        new DecelerateInterpolator();
        new AccelerateInterpolator();
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, HhzImageView child, View dependency) {
        return super.onDependentViewChanged(parent, child, dependency);
    }
}
