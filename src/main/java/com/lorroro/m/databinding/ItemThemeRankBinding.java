/*
 * Binds the item_theme_rank layout to typed fields: three HhzImageView fields, a LinearLayout, a
 * StackImageView and two TextView fields, under a ConstraintLayout root. Either inflate the
 * layout, which then binds it, or call bind on an already inflated root. Each id is checked in
 * field order, and the first one not found stops binding with a NullPointerException that names
 * it.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.m.widget.stackImageView.StackImageView;

public final class ItemThemeRankBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final HhzImageView ivBg;

    @NonNull
    public final HhzImageView ivShadow;

    @NonNull
    public final HhzImageView ivTitle;

    @NonNull
    public final LinearLayout llUsers;

    @NonNull
    public final StackImageView sivAvatars;

    @NonNull
    public final TextView tvHint;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so bind is the only caller, and each argument has passed its null check first.
     */
    private ItemThemeRankBinding(@NonNull ConstraintLayout rootView, @NonNull HhzImageView ivBg,
            @NonNull HhzImageView ivShadow, @NonNull HhzImageView ivTitle,
            @NonNull LinearLayout llUsers, @NonNull StackImageView sivAvatars,
            @NonNull TextView tvHint, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.ivShadow = ivShadow;
        this.ivTitle = ivTitle;
        this.llUsers = llUsers;
        this.sivAvatars = sivAvatars;
        this.tvHint = tvHint;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout that bind received, not a copy, so changes to it show in
        // the displayed tree.
        return rootView;
    }

    @NonNull
    public static ItemThemeRankBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root has no container-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemThemeRankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false during inflation so the parent only sets layout params; with
        // attachToParent true, addView then attaches the root, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_theme_rank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemThemeRankBinding bind(@NonNull View rootView) {
        // Each required child view is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // Any break jumps past the return to the error path, with id still naming the failed
        // lookup; if only sivAvatars were absent, id would be R.id.sivAvatars.
        missingId: {
            id = R.id.ivBg;
            HhzImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.ivShadow;
            HhzImageView ivShadow = ViewBindings.findChildViewById(rootView, id);
            if (ivShadow == null) {
                break missingId;
            }

            id = R.id.ivTitle;
            HhzImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
            if (ivTitle == null) {
                break missingId;
            }

            id = R.id.llUsers;
            LinearLayout llUsers = ViewBindings.findChildViewById(rootView, id);
            if (llUsers == null) {
                break missingId;
            }

            id = R.id.sivAvatars;
            // The result is cast to StackImageView on assignment; a view with this id of another
            // class throws ClassCastException instead of reaching the missing-view path.
            StackImageView sivAvatars = ViewBindings.findChildViewById(rootView, id);
            if (sivAvatars == null) {
                break missingId;
            }

            id = R.id.tvHint;
            TextView tvHint = ViewBindings.findChildViewById(rootView, id);
            if (tvHint == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only after all seven lookups return non-null; a root of any type other than
            // ConstraintLayout throws ClassCastException.
            return new ItemThemeRankBinding((ConstraintLayout) rootView, ivBg, ivShadow, ivTitle,
                    llUsers, sivAvatars, tvHint, tvTitle);
        }
        // The message carries the full resource name of the id the loop stopped at, e.g. ending in
        // id/tvHint.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
