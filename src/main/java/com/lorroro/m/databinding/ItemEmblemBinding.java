/*
 * Binds the item_emblem layout: a badge image, a red point view and a badge label under a
 * LinearLayout root. inflate creates the layout and passes its root to bind. bind looks up
 * ivBadge, redPoint and tvBadge in that order and throws a NullPointerException naming the first
 * missing one. Every field is final and non-null once an instance exists, because the private
 * constructor is reached only after all three checks pass.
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
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemEmblemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HhzImageView ivBadge;

    /**
     * Typed as plain View, so any view class under red_point satisfies bind.
     */
    @NonNull
    public final View redPoint;

    @NonNull
    public final TextView tvBadge;

    private ItemEmblemBinding(@NonNull LinearLayout rootView, @NonNull HhzImageView ivBadge,
            @NonNull View redPoint, @NonNull TextView tvBadge) {
        this.rootView = rootView;
        this.ivBadge = ivBadge;
        this.redPoint = redPoint;
        this.tvBadge = tvBadge;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEmblemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEmblemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here even when attachToParent is true; the addView below attaches
        // the same root, and bind receives that root rather than the parent.
        View root = inflater.inflate(R.layout.item_emblem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEmblemBinding bind(@NonNull View rootView) {
        // Leaves the block with the name of the first missing view.
        int id;
        String missingId;
        missingId: {
            id = R.id.iv_badge;
            missingId = "ivBadge";
            // The lookup result is cast to HhzImageView on assignment; another view type under
            // iv_badge throws ClassCastException instead of reaching the null check.
            HhzImageView ivBadge = rootView.findViewById(id);
            if (ivBadge == null) {
                break missingId;
            }

            id = R.id.red_point;
            missingId = "redPoint";
            View redPoint = rootView.findViewById(id);
            if (redPoint == null) {
                break missingId;
            }

            id = R.id.tv_badge;
            missingId = "tvBadge";
            TextView tvBadge = rootView.findViewById(id);
            if (tvBadge == null) {
                break missingId;
            }

            return new ItemEmblemBinding((LinearLayout) rootView, ivBadge, redPoint, tvBadge);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
