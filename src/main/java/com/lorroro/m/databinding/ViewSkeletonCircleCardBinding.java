/*
 * Binds the view_skeleton_circle_card layout to typed fields: a ConstraintLayout root plus eleven
 * plain View children, block01 through viewCircle. Callers either use one of the two inflate
 * overloads, which both end in bind, or pass an already inflated root straight to bind. bind looks
 * up each child by id in a fixed order and builds an instance only when every one is present. A
 * constructed binding therefore holds non-null references to all twelve views and keeps no other
 * state.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ViewSkeletonCircleCardBinding implements ViewBinding {
    /**
     * getRoot returns this view. bind casts it to ConstraintLayout, so a root of any other type
     * fails there with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View block01;

    @NonNull
    public final View block02;

    @NonNull
    public final View block03;

    @NonNull
    public final View bottom;

    @NonNull
    public final View comment01;

    @NonNull
    public final View comment02;

    @NonNull
    public final View comment03;

    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    @NonNull
    public final View line3;

    @NonNull
    public final View viewCircle;

    /**
     * Private, so instances come only from bind, after every child view has been found.
     */
    private ViewSkeletonCircleCardBinding(@NonNull ConstraintLayout rootView, @NonNull View block01,
            @NonNull View block02, @NonNull View block03, @NonNull View bottom, @NonNull View comment01,
            @NonNull View comment02, @NonNull View comment03, @NonNull View line1, @NonNull View line2,
            @NonNull View line3, @NonNull View viewCircle) {
        this.rootView = rootView;
        this.block01 = block01;
        this.block02 = block02;
        this.block03 = block03;
        this.bottom = bottom;
        this.comment01 = comment01;
        this.comment02 = comment02;
        this.comment03 = comment03;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.viewCircle = viewCircle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSkeletonCircleCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a parent and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSkeletonCircleCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is passed while attachToRoot is forced to false, so the inflater can build layout
        // params for parent without adding the view yet; attachment is done by hand just below.
        View root = inflater.inflate(R.layout.view_skeleton_circle_card, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSkeletonCircleCardBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first child view that is missing.
        int id;
        // The labeled block acts as a jump target: any break skips the constructor call and falls
        // through to the error path, with id still naming the view that failed.
        missingId: {
            id = R.id.block01;
            View block01 = ViewBindings.findChildViewById(rootView, id);
            if (block01 == null) {
                break missingId;
            }

            id = R.id.block02;
            View block02 = ViewBindings.findChildViewById(rootView, id);
            if (block02 == null) {
                break missingId;
            }

            id = R.id.block03;
            View block03 = ViewBindings.findChildViewById(rootView, id);
            if (block03 == null) {
                break missingId;
            }

            id = R.id.bottom;
            View bottom = ViewBindings.findChildViewById(rootView, id);
            if (bottom == null) {
                break missingId;
            }

            id = R.id.comment01;
            View comment01 = ViewBindings.findChildViewById(rootView, id);
            if (comment01 == null) {
                break missingId;
            }

            id = R.id.comment02;
            View comment02 = ViewBindings.findChildViewById(rootView, id);
            if (comment02 == null) {
                break missingId;
            }

            id = R.id.comment03;
            View comment03 = ViewBindings.findChildViewById(rootView, id);
            if (comment03 == null) {
                break missingId;
            }

            id = R.id.line1;
            View line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.line2;
            View line2 = ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.line3;
            View line3 = ViewBindings.findChildViewById(rootView, id);
            if (line3 == null) {
                break missingId;
            }

            id = R.id.view_circle;
            View viewCircle = ViewBindings.findChildViewById(rootView, id);
            if (viewCircle == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeed. The cast is evaluated here, after the
            // lookups, so a missing child is reported before a wrong root type would be.
            return new ViewSkeletonCircleCardBinding((ConstraintLayout) rootView, block01, block02, block03, bottom,
                    comment01, comment02, comment03, line1, line2, line3, viewCircle);
        }
        // getResourceName turns the numeric id into its package:type/entry form, for example
        // package:id/line2 when line2 is the first view not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
