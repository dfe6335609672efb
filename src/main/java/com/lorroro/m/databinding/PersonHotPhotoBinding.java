/*
 * Wraps the person_hot_photo layout so callers reach its plain View, HhzRecyclerView and two
 * TextViews as typed final fields instead of repeated lookups. Both inflate overloads create the
 * layout and pass its root to bind, which looks up each child and builds the instance. Callers
 * holding an already inflated view can call bind directly. getRoot returns the view to place on
 * screen.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public final class PersonHotPhotoBinding implements ViewBinding {
    @NonNull
    public final View linePhoto;
    @NonNull
    public final HhzRecyclerView photoRecycleView;
    @NonNull
    public final TextView tvShowAll;
    @NonNull
    public final TextView tvTitlePhoto;
    @NonNull
    private final LinearLayout root;

    private PersonHotPhotoBinding(@NonNull LinearLayout rootView, @NonNull View linePhoto, @NonNull HhzRecyclerView photoRecycleView, @NonNull TextView tvShowAll, @NonNull TextView tvTitlePhoto) {
        this.root = rootView;
        this.linePhoto = linePhoto;
        this.photoRecycleView = photoRecycleView;
        this.tvShowAll = tvShowAll;
        this.tvTitlePhoto = tvTitlePhoto;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static PersonHotPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with no attaching leaves the root detached and without parent layout
        // params, so the caller must add it to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PersonHotPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so parent only supplies layout params and the
        // call returns the inflated layout rather than the parent. When attachToParent is true,
        // parent must be non-null for addView to work.
        View root = inflater.inflate(R.layout.person_hot_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PersonHotPhotoBinding bind(@NonNull View rootView) {
        // Children are checked in a fixed order and the first absent one names the error. For
        // example, a layout without R.id.tv_show_all fails with "Missing required view with ID:
        // tvShowAll", and tv_title_photo is never searched.
        String missingId;
        View linePhoto = rootView.findViewById(R.id.line_photo);
        if (linePhoto != null) {
            HhzRecyclerView photoRecycleView = (HhzRecyclerView)rootView.findViewById(R.id.photo_recycleView);
            if (photoRecycleView != null) {
                TextView tvShowAll = (TextView)rootView.findViewById(R.id.tv_show_all);
                if (tvShowAll != null) {
                    TextView tvTitlePhoto = (TextView)rootView.findViewById(R.id.tv_title_photo);
                    if (tvTitlePhoto != null) {
                        // The cast requires the layout's top view to be a LinearLayout, otherwise
                        // ClassCastException is thrown here.
                        return new PersonHotPhotoBinding((LinearLayout)rootView, linePhoto, photoRecycleView, tvShowAll, tvTitlePhoto);
                    }
                    missingId = "tvTitlePhoto";
                } else {
                    missingId = "tvShowAll";
                }
            } else {
                missingId = "photoRecycleView";
            }
        } else {
            missingId = "linePhoto";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
