/*
 * Binds the activity_photodetails layout, whose root FrameLayout is also the single exposed view,
 * so bind does no child lookups and has no missing-id case.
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

public final class ActivityPhotodetailsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout flContent;

    private ActivityPhotodetailsBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContent) {
        this.rootView = rootView;
        this.flContent = flContent;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPhotodetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPhotodetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_photodetails, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPhotodetailsBinding bind(@NonNull View rootView) {
        // A null argument fails here with a NullPointerException carrying the message rootView,
        // before the cast is reached.
        Objects.requireNonNull(rootView, "rootView");

        // flContent is the root itself, so flContent and getRoot() are the same object. A view
        // that is not a FrameLayout throws ClassCastException here.
        FrameLayout flContent = (FrameLayout) rootView;

        return new ActivityPhotodetailsBinding((FrameLayout) rootView, flContent);
    }
}
