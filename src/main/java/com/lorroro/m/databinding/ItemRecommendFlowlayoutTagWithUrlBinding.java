/*
 * Binds the item_recommend_flowlayout_tag_with_url layout: a RelativeLayout root with two image
 * views and a text view. inflate creates the tree and bind resolves ivShadow, ivTag and tvTag in
 * that order. It constructs the binding only when all three exist.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemRecommendFlowlayoutTagWithUrlBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final HhzImageView ivShadow;

    @NonNull
    public final HhzImageView ivTag;

    @NonNull
    public final TextView tvTag;

    private ItemRecommendFlowlayoutTagWithUrlBinding(@NonNull RelativeLayout rootView,
            @NonNull HhzImageView ivShadow, @NonNull HhzImageView ivTag, @NonNull TextView tvTag) {
        this.rootView = rootView;
        this.ivShadow = ivShadow;
        this.ivTag = ivTag;
        this.tvTag = tvTag;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecommendFlowlayoutTagWithUrlBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form, with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecommendFlowlayoutTagWithUrlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so the explicit addView keeps that step under attachToParent.
        // It needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_recommend_flowlayout_tag_with_url, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecommendFlowlayoutTagWithUrlBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up. If ivTag is missing, the break leaves id set to
        // ivTag's id and tvTag is skipped.
        int id;
        missingId: {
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

            id = R.id.tvTag;
            TextView tvTag = ViewBindings.findChildViewById(rootView, id);
            if (tvTag == null) {
                break missingId;
            }

            // The root is cast only after all three children are found, so a wrong root type
            // surfaces as ClassCastException.
            return new ItemRecommendFlowlayoutTagWithUrlBinding((RelativeLayout) rootView, ivShadow, ivTag, tvTag);
        }
        // Resolves the failing id to a resource name so the message shows which view the layout
        // lacked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
