/*
 * Binds the empty_view layout, whose NestedScrollView root is exposed both through getRoot and as
 * the public emptyParent field, alongside five child views found by ID. inflate always goes
 * through bind, and bind either returns a binding with every field non-null or throws. A missing
 * child produces a NullPointerException whose message carries that child's full resource name.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class EmptyViewBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final NestedScrollView emptyParent;

    @NonNull
    public final ImageView ivIconEmpty;

    @NonNull
    public final HhzImageView ivhhzIconEmpty;

    @NonNull
    public final RelativeLayout rlEmpty;

    @NonNull
    public final TextView tvEmptyAction;

    @NonNull
    public final TextView tvEmptyDescrip;

    private EmptyViewBinding(@NonNull NestedScrollView rootView, @NonNull NestedScrollView emptyParent,
            @NonNull ImageView ivIconEmpty, @NonNull HhzImageView ivhhzIconEmpty,
            @NonNull RelativeLayout rlEmpty, @NonNull TextView tvEmptyAction,
            @NonNull TextView tvEmptyDescrip) {
        this.rootView = rootView;
        this.emptyParent = emptyParent;
        this.ivIconEmpty = ivIconEmpty;
        this.ivhhzIconEmpty = ivhhzIconEmpty;
        this.rlEmpty = rlEmpty;
        this.tvEmptyAction = tvEmptyAction;
        this.tvEmptyDescrip = tvEmptyDescrip;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater receives parent only for layout params; adding to parent is left to the
        // attachToParent branch, which needs a non-null parent.
        View root = inflater.inflate(R.layout.empty_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyViewBinding bind(@NonNull View rootView) {
        // On the first missing child, fall through and report its resource name.
        int id;
        // The break target is the name lookup after this block; since id is set right before each
        // search, it names the first absent view, e.g. R.id.rlEmpty when both icons are present
        // but rlEmpty is not.
        missingId: {
            // The root is cast before any child search, so a root that is not a NestedScrollView
            // throws ClassCastException even when children are missing; on success emptyParent is
            // the same object as the rootView field.
            NestedScrollView emptyParent = (NestedScrollView) rootView;

            id = R.id.ivIconEmpty;
            ImageView ivIconEmpty = ViewBindings.findChildViewById(rootView, id);
            if (ivIconEmpty == null) {
                break missingId;
            }

            id = R.id.ivhhzIconEmpty;
            HhzImageView ivhhzIconEmpty = ViewBindings.findChildViewById(rootView, id);
            if (ivhhzIconEmpty == null) {
                break missingId;
            }

            id = R.id.rlEmpty;
            RelativeLayout rlEmpty = ViewBindings.findChildViewById(rootView, id);
            if (rlEmpty == null) {
                break missingId;
            }

            id = R.id.tvEmptyAction;
            TextView tvEmptyAction = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyAction == null) {
                break missingId;
            }

            id = R.id.tvEmptyDescrip;
            TextView tvEmptyDescrip = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyDescrip == null) {
                break missingId;
            }

            return new EmptyViewBinding((NestedScrollView) rootView, emptyParent, ivIconEmpty, ivhhzIconEmpty,
                    rlEmpty, tvEmptyAction, tvEmptyDescrip);
        }
        // getResourceName yields the package:type/entry form of the ID, which is appended to the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
