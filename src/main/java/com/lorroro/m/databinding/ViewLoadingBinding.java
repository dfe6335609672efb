/*
 * Wraps R.layout.view_loading, a RelativeLayout root holding a LoadAnimationView and an ImageView,
 * and exposes both as fields. inflate creates the layout and hands its root to bind. bind looks up
 * the two ids in order and throws a NullPointerException naming the first one that is missing.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.LoadAnimationView;

public final class ViewLoadingBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LoadAnimationView loadAnimationView;

    @NonNull
    public final ImageView loadingStaticView;

    private ViewLoadingBinding(@NonNull RelativeLayout rootView,
            @NonNull LoadAnimationView loadAnimationView, @NonNull ImageView loadingStaticView) {
        this.rootView = rootView;
        this.loadAnimationView = loadAnimationView;
        this.loadingStaticView = loadingStaticView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the returned view is the layout root. When attachToParent
        // is true, the root is added to parent by hand, so parent must not be null.
        View root = inflater.inflate(R.layout.view_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewLoadingBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out here with id still set, so the throw below names it. When
        // both views are found, the root is cast to RelativeLayout and the binding is returned.
        missingId: {
            id = R.id.loadAnimationView;
            LoadAnimationView loadAnimationView = ViewBindings.findChildViewById(rootView, id);
            if (loadAnimationView == null) {
                break missingId;
            }

            id = R.id.loadingStaticView;
            ImageView loadingStaticView = ViewBindings.findChildViewById(rootView, id);
            if (loadingStaticView == null) {
                break missingId;
            }

            return new ViewLoadingBinding((RelativeLayout) rootView, loadAnimationView,
                    loadingStaticView);
        }
        // The message carries the resource name of the missing id rather than its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
