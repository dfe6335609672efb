/*
 * Binds activity_square_camera, whose root FrameLayout is itself the fragmentContainer view. bind
 * does no child lookups and never throws the missing-view exception. It only checks that the root
 * is non-null and is a FrameLayout.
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

import java.util.Objects;

public final class ActivitySquareCameraBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootLayout;
    /**
     * The same object as rootLayout; bind passes the root for both.
     */
    @NonNull
    public final FrameLayout fragmentContainer;

    private ActivitySquareCameraBinding(@NonNull FrameLayout rootLayout, @NonNull FrameLayout fragmentContainer) {
        this.rootLayout = rootLayout;
        this.fragmentContainer = fragmentContainer;
    }

    @NonNull
    public static ActivitySquareCameraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySquareCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_square_camera, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySquareCameraBinding bind(@NonNull View rootView) {
        // Needed because casting null does not fail in Java. Without this check, a null root would
        // be stored in both fields.
        Objects.requireNonNull(rootView, "rootView");
        // A root that is not a FrameLayout throws ClassCastException here.
        FrameLayout frameLayout = (FrameLayout) rootView;
        return new ActivitySquareCameraBinding(frameLayout, frameLayout);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootLayout;
    }
}
