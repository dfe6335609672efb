/*
 * Inflates item_tab5_publish_content or wraps an existing copy, storing the ConstraintLayout root
 * and five child views as final fields. Each inflate overload produces a detached tree and hands
 * it to bind. bind resolves the five ids in declaration order and builds the binding only when all
 * are present. Otherwise it throws a NullPointerException that names the first absent id.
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

/**
 * Holds the views of item_tab5_publish_content, a diary or home block with content: title, summary, the "update today" tip and the divider.
 */
public final class ItemTab5PublishContentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final HhzImageView ivBg;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView tvTitle;

    /**
     * Declared as a plain View, so bind accepts a view of any type carrying R.id.viewLine.
     */
    @NonNull
    public final View viewLine;

    private ItemTab5PublishContentBinding(@NonNull ConstraintLayout rootView, @NonNull HhzImageView ivBg, @NonNull TextView tvDesc, @NonNull TextView tvTip, @NonNull TextView tvTitle, @NonNull View viewLine) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.tvDesc = tvDesc;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTab5PublishContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent, so the root is inflated without container layout params
        // and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTab5PublishContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout root rather than the parent, which is what
        // bind expects.
        View root = inflater.inflate(R.layout.item_tab5_publish_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTab5PublishContentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Five sequential lookups; the first that comes back null ends the block and leaves
            // the later views unsearched.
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

            id = R.id.tvTip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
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

            // The cast throws ClassCastException if rootView is not a ConstraintLayout.
            return new ItemTab5PublishContentBinding((ConstraintLayout) rootView, ivBg, tvDesc, tvTip, tvTitle, viewLine);
        }
        // id still holds the failed lookup's id, so the message points at that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
