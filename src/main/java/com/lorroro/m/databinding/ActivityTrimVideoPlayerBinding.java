/*
 * Binds surface_container, the one required child of the activity_trim_video_player layout (root
 * ConstraintLayout), and throws a NullPointerException naming that ID when it is absent.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ActivityTrimVideoPlayerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final FrameLayout surfaceContainer;

    private ActivityTrimVideoPlayerBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout surfaceContainer) {
        this.rootView = rootView;
        this.surfaceContainer = surfaceContainer;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityTrimVideoPlayerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityTrimVideoPlayerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates without attaching, so the parent only supplies layout params; the root is added
        // to viewGroup only if asked, and viewGroup must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.activity_trim_video_player, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ActivityTrimVideoPlayerBinding bind(@NonNull View view) {
        // With a single lookup, missingId never changes and always names surface_container when
        // the throw runs.
        int missingId = R.id.surface_container;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.surface_container);
        if (frameLayout != null) {
            // The root is cast only once the container is found, so a root that is not a
            // ConstraintLayout gives a ClassCastException here.
            return new ActivityTrimVideoPlayerBinding((ConstraintLayout) view, frameLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
