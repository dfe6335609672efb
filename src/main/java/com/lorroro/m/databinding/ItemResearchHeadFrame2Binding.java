/*
 * Binds the item_research_head_frame2 layout, whose root is a ConstraintLayout, to five typed
 * child fields. The inflate overloads inflate the layout and pass the root to bind. bind finds the
 * children by id in declaration order and either builds the binding or throws for the first child
 * it cannot find. The binding only holds final references to the views it was given.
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
import com.noober.background.view.BLTextView;

public final class ItemResearchHeadFrame2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View cover;

    @NonNull
    public final HhzImageView ivBlock2;

    @NonNull
    public final TextView tvBlock2Desc;

    @NonNull
    public final BLTextView tvBlock2Suffix;

    @NonNull
    public final TextView tvBlock2Title;

    private ItemResearchHeadFrame2Binding(@NonNull ConstraintLayout rootView, @NonNull View cover,
            @NonNull HhzImageView ivBlock2, @NonNull TextView tvBlock2Desc, @NonNull BLTextView tvBlock2Suffix,
            @NonNull TextView tvBlock2Title) {
        this.rootView = rootView;
        this.cover = cover;
        this.ivBlock2 = ivBlock2;
        this.tvBlock2Desc = tvBlock2Desc;
        this.tvBlock2Suffix = tvBlock2Suffix;
        this.tvBlock2Title = tvBlock2Title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemResearchHeadFrame2Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemResearchHeadFrame2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only to build layout params; attaching is done by hand below, so
        // attachToParent set to true with a null parent would fail at addView.
        View root = inflater.inflate(R.layout.item_research_head_frame2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemResearchHeadFrame2Binding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The order of the steps sets which id is reported when several views are absent. With
        // only tvBlock2Desc and tvBlock2Title missing, id stops at tvBlock2Desc and the exception
        // names that view.
        missingId: {
            id = R.id.cover;
            View cover = ViewBindings.findChildViewById(rootView, id);
            if (cover == null) {
                break missingId;
            }

            id = R.id.ivBlock2;
            HhzImageView ivBlock2 = ViewBindings.findChildViewById(rootView, id);
            if (ivBlock2 == null) {
                break missingId;
            }

            id = R.id.tvBlock2Desc;
            TextView tvBlock2Desc = ViewBindings.findChildViewById(rootView, id);
            if (tvBlock2Desc == null) {
                break missingId;
            }

            id = R.id.tvBlock2Suffix;
            // The found view is cast to the declared type on assignment, so a view with this id of
            // another class throws ClassCastException instead of giving null.
            BLTextView tvBlock2Suffix = ViewBindings.findChildViewById(rootView, id);
            if (tvBlock2Suffix == null) {
                break missingId;
            }

            id = R.id.tvBlock2Title;
            TextView tvBlock2Title = ViewBindings.findChildViewById(rootView, id);
            if (tvBlock2Title == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only here, after all lookups have passed, so a
            // root of another type fails only when every child was found.
            return new ItemResearchHeadFrame2Binding((ConstraintLayout) rootView, cover, ivBlock2, tvBlock2Desc,
                    tvBlock2Suffix, tvBlock2Title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
