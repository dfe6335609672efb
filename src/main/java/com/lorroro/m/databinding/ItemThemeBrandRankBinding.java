/*
 * Binds the item_theme_brand_rank layout under a ConstraintLayout root to typed fields: four
 * HhzImageView fields, two SimpleDraweeSpanTextView fields and one TextView. Inflating the layout
 * runs bind on the new root, while bind alone wraps an existing root. Lookups run in field order
 * and stop at the first failure, so when several ids are absent the error names only the earliest
 * of them in that order.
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

import com.facebook.drawee.span.SimpleDraweeSpanTextView;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemThemeBrandRankBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final HhzImageView ivBg;

    @NonNull
    public final HhzImageView ivShadow;

    @NonNull
    public final HhzImageView ivTag;

    @NonNull
    public final HhzImageView ivUser;

    @NonNull
    public final SimpleDraweeSpanTextView tvDesc;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final SimpleDraweeSpanTextView tvTitle;

    /**
     * Private, so bind is the only caller, and every argument has already been checked for null
     * there.
     */
    private ItemThemeBrandRankBinding(@NonNull ConstraintLayout rootView, @NonNull HhzImageView ivBg,
            @NonNull HhzImageView ivShadow, @NonNull HhzImageView ivTag, @NonNull HhzImageView ivUser,
            @NonNull SimpleDraweeSpanTextView tvDesc, @NonNull TextView tvName,
            @NonNull SimpleDraweeSpanTextView tvTitle) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.ivShadow = ivShadow;
        this.ivTag = ivTag;
        this.ivUser = ivUser;
        this.tvDesc = tvDesc;
        this.tvName = tvName;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root that bind received, which is the top of the inflated tree, so callers
        // add this view to containers or hand it to adapters.
        return rootView;
    }

    @NonNull
    public static ItemThemeBrandRankBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument form with a null parent and attachToParent set to
        // false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemThemeBrandRankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false so the parent only supplies layout params; when attachToParent is
        // true, the explicit addView attaches the root and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_theme_brand_rank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemThemeBrandRankBinding bind(@NonNull View rootView) {
        // Each required child view is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // A break lands after this block, where id still holds the resource id of the view that
        // was not found, and that id is turned into the error message.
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

            id = R.id.ivTag;
            HhzImageView ivTag = ViewBindings.findChildViewById(rootView, id);
            if (ivTag == null) {
                break missingId;
            }

            id = R.id.ivUser;
            HhzImageView ivUser = ViewBindings.findChildViewById(rootView, id);
            if (ivUser == null) {
                break missingId;
            }

            id = R.id.tvDesc;
            // The lookup result is cast to the declared type when assigned, so a view with this id
            // that is not a SimpleDraweeSpanTextView throws ClassCastException here, not a
            // missing-view error.
            SimpleDraweeSpanTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            SimpleDraweeSpanTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeed; the cast fails if the root is not a
            // ConstraintLayout.
            return new ItemThemeBrandRankBinding((ConstraintLayout) rootView, ivBg, ivShadow, ivTag,
                    ivUser, tvDesc, tvName, tvTitle);
        }
        // getResourceName returns the full package:id/entry form, so the message reads like
        // "Missing required view with ID: <package>:id/ivTag".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
