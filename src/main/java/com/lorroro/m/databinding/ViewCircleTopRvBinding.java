/*
 * Binds the view_circle_top_rv layout, whose ConstraintLayout root holds a header view, a
 * JellyLayout and a RecyclerView. The inflate overloads inflate the layout and pass the tree to
 * bind, which checks each child by ID in turn. bind also wraps the header view in its own
 * LayoutCircleTopDesBinding, so callers reach it through headDes.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.lib.widget.JellyLayout;
import com.lorroro.m.R;

public final class ViewCircleTopRvBinding implements ViewBinding {
    @NonNull
    public final LayoutCircleTopDesBinding headDes;
    @NonNull
    public final JellyLayout jellyLayout;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    private final ConstraintLayout rootView;

    private ViewCircleTopRvBinding(@NonNull ConstraintLayout rootView, @NonNull LayoutCircleTopDesBinding headDes, @NonNull JellyLayout jellyLayout, @NonNull RecyclerView rv) {
        this.rootView = rootView;
        this.headDes = headDes;
        this.jellyLayout = jellyLayout;
        this.rv = rv;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewCircleTopRvBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCircleTopRvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_circle_top_rv, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCircleTopRvBinding bind(@NonNull View rootView) {
        int i = R.id.head_des;
        View headDes = ViewBindings.findChildViewById(rootView, i);
        if (headDes != null) {
            // The nested binding is built before jellyLayout and rv are looked up, so any
            // exception it throws propagates ahead of those checks.
            LayoutCircleTopDesBinding bindHeadDes = LayoutCircleTopDesBinding.bind(headDes);
            i = R.id.jellyLayout;
            JellyLayout jellyLayout = (JellyLayout) ViewBindings.findChildViewById(rootView, i);
            if (jellyLayout != null) {
                i = R.id.rv;
                RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(rootView, i);
                if (rv != null) {
                    return new ViewCircleTopRvBinding((ConstraintLayout) rootView, bindHeadDes, jellyLayout, rv);
                }
            }
        }
        // Example: head_des and jellyLayout are found but rv is not, so i equals R.id.rv and the
        // message names that resource.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
