/*
 * Holds typed references to load_animation_view: a FrameLayout root with a guide image and a
 * loading image. inflate passes the root to bind. bind resolves the two children by id and builds
 * the holder only when both exist; otherwise it throws with the first missing id's resource name.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class LoadAnimationViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView guideIcon;

    /**
     * From id ivLoadingHhz. guideIcon comes from ivGuideHhz and is a plain ImageView, so only this
     * field is typed HhzImageView.
     */
    @NonNull
    public final HhzImageView loadingIcon;

    private LoadAnimationViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView guideIcon,
            @NonNull HhzImageView loadingIcon) {
        this.rootView = rootView;
        this.guideIcon = guideIcon;
        this.loadingIcon = loadingIcon;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadAnimationViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadAnimationViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false keeps the returned view as the root that bind casts. With
        // attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.load_animation_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadAnimationViewBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required child that is missing.
        int id;
        missingId: {
            id = R.id.ivGuideHhz;
            ImageView guideIcon = ViewBindings.findChildViewById(rootView, id);
            if (guideIcon == null) {
                break missingId;
            }

            id = R.id.ivLoadingHhz;
            // The generic lookup narrows to HhzImageView at assignment, so a plain ImageView under
            // ivLoadingHhz fails with ClassCastException rather than the missing-view message.
            HhzImageView loadingIcon = ViewBindings.findChildViewById(rootView, id);
            if (loadingIcon == null) {
                break missingId;
            }

            return new LoadAnimationViewBinding((FrameLayout) rootView, guideIcon, loadingIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
