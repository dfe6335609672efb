/*
 * Holds typed references to the views of the item_decoration_task_new layout, so callers use
 * fields instead of repeated ID lookups. Both inflate overloads build the view tree and pass its
 * root to bind. bind finds each required child and calls the private constructor, and callers may
 * also call bind directly on a view that already exists. Every field is assigned once in the
 * constructor and never reassigned.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.lorroro.m.R;

public final class ItemDecorationTaskNewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final FlexboxLayout flLink;
    @NonNull
    public final ImageView ivCheckBox;
    @NonNull
    public final View splitLine;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvRemark;
    @NonNull
    public final TextView tvTask;
    @NonNull
    public final View vCheck;

    private ItemDecorationTaskNewBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout container, @NonNull FlexboxLayout flLink, @NonNull ImageView ivCheckBox, @NonNull View splitLine, @NonNull TextView tvCount, @NonNull TextView tvRemark, @NonNull TextView tvTask, @NonNull View vCheck) {
        this.rootView = rootView;
        this.container = container;
        this.flLink = flLink;
        this.ivCheckBox = ivCheckBox;
        this.splitLine = splitLine;
        this.tvCount = tvCount;
        this.tvRemark = tvRemark;
        this.tvTask = tvTask;
        this.vCheck = vCheck;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemDecorationTaskNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the inflated root gets no layout params from a parent. Use the
        // three-argument overload when the root's own width and height attributes must be
        // honoured.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDecorationTaskNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, and attaching is done by hand below. A
        // non-null parent therefore only supplies layout params. If attachToParent is true with a
        // null parent, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.item_decoration_task_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDecorationTaskNewBinding bind(@NonNull View rootView) {
        // id always holds the ID currently being looked up. When a lookup returns null, the
        // nesting falls through and the exception below names that first missing view. Lookups run
        // in field order and stop at the first miss, so a layout missing both flLink and tvTask
        // reports only flLink.
        int id = R.id.container;
        ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.container);
        if (container != null) {
            id = R.id.flLink;
            FlexboxLayout flLink = (FlexboxLayout) ViewBindings.findChildViewById(rootView, R.id.flLink);
            if (flLink != null) {
                id = R.id.ivCheckBox;
                ImageView ivCheckBox = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivCheckBox);
                if (ivCheckBox != null) {
                    id = R.id.splitLine;
                    View splitLine = ViewBindings.findChildViewById(rootView, R.id.splitLine);
                    if (splitLine != null) {
                        id = R.id.tvCount;
                        TextView tvCount = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvCount);
                        if (tvCount != null) {
                            id = R.id.tvRemark;
                            TextView tvRemark = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvRemark);
                            if (tvRemark != null) {
                                id = R.id.tvTask;
                                TextView tvTask = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTask);
                                if (tvTask != null) {
                                    id = R.id.vCheck;
                                    View vCheck = ViewBindings.findChildViewById(rootView, R.id.vCheck);
                                    if (vCheck != null) {
                                        // The cast assumes the layout's root is a FrameLayout. Any
                                        // other root type throws ClassCastException here, even
                                        // though every child was found.
                                        return new ItemDecorationTaskNewBinding((FrameLayout) rootView, container, flLink, ivCheckBox, splitLine, tvCount, tvRemark, tvTask, vCheck);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the numeric ID into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
