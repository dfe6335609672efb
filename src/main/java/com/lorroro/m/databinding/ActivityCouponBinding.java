/*
 * Binds the activity_coupon layout, whose root must be a FrameLayout, to typed fields. Both
 * inflate overloads inflate the layout and hand its root to bind, which finds flContent or throws,
 * so callers can use getRoot as the view to show and flContent as the inner container.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;

public final class ActivityCouponBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Found by a literal int id, the same literal that bind uses for flContent in the coupon goods
     * and edit house info bindings.
     */
    @NonNull
    public final FrameLayout flContent;

    private ActivityCouponBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContent) {
        this.rootView = rootView;
        this.flContent = flContent;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the call returns the layout root, not parent, for bind;
        // attachToParent true then needs a non-null parent, or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_coupon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCouponBinding bind(@NonNull View rootView) {
        // Name of the first required view that is missing.
        String id;
        missingId: {
            id = "flContent";
            FrameLayout flContent = rootView.findViewById(2131362751);
            if (flContent == null) {
                break missingId;
            }

            return new ActivityCouponBinding((FrameLayout) rootView, flContent);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(id));
    }
}
