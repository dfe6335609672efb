/*
 * Binds the fragment_pre_view_page layout, a FrameLayout holding a zoomable image and a circular
 * progress view, to two fields. inflate builds the tree and passes it to bind. bind looks up
 * ivBigImg and then progress and returns a binding only if both exist; otherwise it throws.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.piclooker.ui.CircleProgress;
import com.lorroro.piclooker.ui.HHZZoomableImageView;

public final class FragmentPreViewPageBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootLayout;

    @NonNull
    public final HHZZoomableImageView ivBigImg;

    @NonNull
    public final CircleProgress progress;

    private FragmentPreViewPageBinding(@NonNull FrameLayout rootLayout,
            @NonNull HHZZoomableImageView ivBigImg, @NonNull CircleProgress progress) {
        this.rootLayout = rootLayout;
        this.ivBigImg = ivBigImg;
        this.progress = progress;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentPreViewPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPreViewPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is always inflated unattached so this call returns it; parent supplies only
        // LayoutParams, and addView attaches it when attachToParent is true, failing with
        // NullPointerException on a null parent.
        View root = inflater.inflate(R.layout.fragment_pre_view_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPreViewPageBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then names it in the error.
        int id;
        // Checks run ivBigImg first, so when both views are absent the error names ivBigImg, and
        // progress is never looked up.
        missingId: {
            id = R.id.ivBigImg;
            HHZZoomableImageView ivBigImg = ViewBindings.findChildViewById(rootView, id);
            if (ivBigImg == null) {
                break missingId;
            }

            id = R.id.progress;
            CircleProgress progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            // The cast requires the layout root to be a FrameLayout; another root type throws
            // ClassCastException.
            return new FragmentPreViewPageBinding((FrameLayout) rootView, ivBigImg, progress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
