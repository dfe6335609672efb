/*
 * Binds the item_head_logistics layout: a FrameLayout root with one required BetterRecyclerView
 * found at recycler_view. bind performs that single lookup and either builds the binding or throws
 * an exception naming the ID. Both inflate overloads always go through bind.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

public final class ItemHeadLogisticsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Stored from the view at R.id.recycler_view; the cast in bind fails if that view is not a
     * BetterRecyclerView.
     */
    @NonNull
    public final BetterRecyclerView recyclerView;

    private ItemHeadLogisticsBinding(@NonNull FrameLayout rootView, @NonNull BetterRecyclerView betterRv) {
        this.rootView = rootView;
        this.recyclerView = betterRv;
    }

    @NonNull
    public static ItemHeadLogisticsBinding bind(@NonNull View rootView) {
        View view = rootView;
        int id = R.id.recycler_view;
        View findChildViewById = ViewBindings.findChildViewById(view, id);
        if (findChildViewById != null) {
            // Both casts happen here: the root must be a FrameLayout and the child a
            // BetterRecyclerView.
            return new ItemHeadLogisticsBinding((FrameLayout) view, (BetterRecyclerView) findChildViewById);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemHeadLogisticsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemHeadLogisticsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag is false; addView below attaches the root when attachToParent is true,
        // which needs a non-null parent.
        View root = layoutInflater.inflate(R.layout.item_head_logistics, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
