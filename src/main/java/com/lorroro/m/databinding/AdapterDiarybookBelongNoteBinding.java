/*
 * Gives callers typed references to the adapter_diarybook_belong_note layout: two image views, two
 * text views and the ConstraintLayout root, which is exposed both as rlItem and through getRoot.
 * The inflate overloads hand the inflated tree to bind, which verifies each child id in order and
 * throws on the first missing one.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class AdapterDiarybookBelongNoteBinding implements ViewBinding {
    /**
     * Returned by getRoot typed as ConstraintLayout, matching the cast done in bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final HhzImageView ivCover;

    @NonNull
    public final HhzImageView ivShadow;

    /**
     * Same object as rootView; bind casts the root into it instead of searching by id.
     */
    @NonNull
    public final ConstraintLayout rlItem;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvTitle;

    private AdapterDiarybookBelongNoteBinding(@NonNull ConstraintLayout rootView,
            @NonNull HhzImageView ivCover, @NonNull HhzImageView ivShadow,
            @NonNull ConstraintLayout rlItem, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.ivShadow = ivShadow;
        this.rlItem = rlItem;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterDiarybookBelongNoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterDiarybookBelongNoteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the returned View is the layout root, the one bind casts;
        // parent only lends its layout params and, if attachToParent is true, must be non-null for
        // addView.
        View root = inflater.inflate(R.layout.adapter_diarybook_belong_note, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterDiarybookBelongNoteBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        // Each break exits with id naming the failed lookup, so if ivShadow is absent the message
        // names ivShadow and the text views are not searched.
        missingId: {
            id = R.id.ivCover;
            HhzImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.ivShadow;
            HhzImageView ivShadow = ViewBindings.findChildViewById(rootView, id);
            if (ivShadow == null) {
                break missingId;
            }

            // No id is assigned here because nothing is searched; a root of another type throws
            // ClassCastException at this cast.
            ConstraintLayout rlItem = (ConstraintLayout) rootView;

            id = R.id.tvDesc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new AdapterDiarybookBelongNoteBinding((ConstraintLayout) rootView, ivCover,
                    ivShadow, rlItem, tvDesc, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
