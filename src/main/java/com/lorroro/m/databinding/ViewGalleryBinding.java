/*
 * Gives typed access to the ConstraintLayout root and four child views of the view_gallery layout.
 * Either inflate overload creates the layout and hands its root to bind. bind looks up each child
 * by id in a fixed order and builds the holder only once all four are found; otherwise it throws.
 * The private constructor stores the views in final fields, so a binding never changes which views
 * it points to.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ViewGalleryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView tipsImage;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView pageText;

    @NonNull
    public final View closeView;

    private ViewGalleryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView tipsImage,
            @NonNull RecyclerView recyclerView, @NonNull TextView pageText, @NonNull View closeView) {
        this.rootView = rootView;
        this.tipsImage = tipsImage;
        this.recyclerView = recyclerView;
        this.pageText = pageText;
        this.closeView = closeView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewGalleryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater always gets false, so parent only supplies layout params. Attaching is done
        // by addView below, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.view_gallery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewGalleryBinding bind(@NonNull View rootView) {
        // The first child view that is not found is reported by its resource name.
        int id;
        // id is reassigned before each lookup, so a break leaves it holding the id that failed. If
        // iv_tips is found but rv is not, the message names rv.
        missingId: {
            id = R.id.iv_tips;
            ImageView tipsImage = ViewBindings.findChildViewById(rootView, id);
            if (tipsImage == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tvPage;
            TextView pageText = ViewBindings.findChildViewById(rootView, id);
            if (pageText == null) {
                break missingId;
            }

            id = R.id.view_close;
            View closeView = ViewBindings.findChildViewById(rootView, id);
            if (closeView == null) {
                break missingId;
            }

            // The cast expects a ConstraintLayout root; any other root type throws
            // ClassCastException here instead of the missing-view error.
            return new ViewGalleryBinding((ConstraintLayout) rootView, tipsImage, recyclerView, pageText,
                    closeView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
