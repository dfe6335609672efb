/*
 * Binds a layout whose root FrameLayout is also its only bound view, so bind needs no child lookup
 * and the same object fills both rootView and flContent.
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

public final class ActivityCreatorCenterBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final FrameLayout flContent;

    private ActivityCreatorCenterBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContent) {
        this.rootView = rootView;
        this.flContent = flContent;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityCreatorCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCreatorCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_creator_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCreatorCenterBinding bind(@NonNull View rootView) {
        // The explicit check turns a null argument into a NullPointerException with the message
        // rootView, despite the NonNull annotation.
        if (rootView != null) {
            FrameLayout frameLayout = (FrameLayout) rootView;
            // flContent is the root itself; a root that is not a FrameLayout throws
            // ClassCastException at the cast above.
            return new ActivityCreatorCenterBinding(frameLayout, frameLayout);
        }
        throw new NullPointerException("rootView");
    }
}
