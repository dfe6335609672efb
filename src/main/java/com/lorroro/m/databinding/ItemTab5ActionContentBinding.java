/*
 * Binds the item_tab5_action_content layout: a ConstraintLayout root with an inner content layout,
 * four image views, a title text, a description text and a line view. inflate turns the resource
 * into a view tree and hands its root to bind. bind looks up the eight descendants by id in a
 * fixed order and throws NullPointerException on the first one that is absent. On success, every
 * view and the root go into the final fields of a new holder.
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

public final class ItemTab5ActionContentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This is a descendant found by id, not the root, so it is a different object from rootView.
     */
    @NonNull
    public final ConstraintLayout ctlContent;

    @NonNull
    public final HhzImageView iv1;

    @NonNull
    public final HhzImageView iv2;

    @NonNull
    public final HhzImageView iv3;

    @NonNull
    public final HhzImageView ivBg;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvTitle;

    /**
     * Typed as plain View, so a view of any class carrying this id satisfies the lookup.
     */
    @NonNull
    public final View viewLine;

    /**
     * Private, so only bind builds an instance, after all eight lookups returned non-null.
     */
    private ItemTab5ActionContentBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout ctlContent,
            @NonNull HhzImageView iv1, @NonNull HhzImageView iv2, @NonNull HhzImageView iv3,
            @NonNull HhzImageView ivBg, @NonNull TextView tvDesc, @NonNull TextView tvTitle, @NonNull View viewLine) {
        this.rootView = rootView;
        this.ctlContent = ctlContent;
        this.iv1 = iv1;
        this.iv2 = iv2;
        this.iv3 = iv3;
        this.ivBg = ivBg;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTab5ActionContentBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is inflated without a container, so it stays detached and has no parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTab5ActionContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // inflate returns the layout's root rather than parent because attach is false. parent
        // must be non-null when attachToParent is true, because the root is then added with
        // addView.
        View root = inflater.inflate(R.layout.item_tab5_action_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTab5ActionContentBinding bind(@NonNull View rootView) {
        // Each missing view breaks out with its id for the error below.
        int id;
        // id tracks the current lookup, so after a break it names the first missing view. The
        // order is ctlContent, iv1, iv2, iv3, ivBg, tvDesc, tvTitle, viewLine. For example, a
        // layout without iv2 passes ctlContent and iv1, breaks with id set to iv2, and the last
        // five lookups never run.
        missingId: {
            id = R.id.ctlContent;
            // findChildViewById searches only descendants, so ctlContent must be a child layout,
            // not the root.
            ConstraintLayout ctlContent = ViewBindings.findChildViewById(rootView, id);
            if (ctlContent == null) {
                break missingId;
            }

            id = R.id.iv1;
            HhzImageView iv1 = ViewBindings.findChildViewById(rootView, id);
            if (iv1 == null) {
                break missingId;
            }

            id = R.id.iv2;
            HhzImageView iv2 = ViewBindings.findChildViewById(rootView, id);
            if (iv2 == null) {
                break missingId;
            }

            id = R.id.iv3;
            HhzImageView iv3 = ViewBindings.findChildViewById(rootView, id);
            if (iv3 == null) {
                break missingId;
            }

            id = R.id.ivBg;
            HhzImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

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

            id = R.id.viewLine;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new ItemTab5ActionContentBinding((ConstraintLayout) rootView, ctlContent, iv1, iv2, iv3, ivBg,
                    tvDesc, tvTitle, viewLine);
        }
        // Only reached through a break. getResourceName yields the package:type/name string that
        // the message carries.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
