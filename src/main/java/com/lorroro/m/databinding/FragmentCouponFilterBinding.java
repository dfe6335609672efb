/*
 * Binds the fragment_coupon_filter layout to a filter list and two text views, tv_commit and
 * tv_reset, under a RelativeLayout root. inflate creates the tree and bind fills the three fields,
 * throwing a NullPointerException that names the first missing ID.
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
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public final class FragmentCouponFilterBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final HhzRecyclerView listFilter;

    @NonNull
    public final TextView tvCommit;

    @NonNull
    public final TextView tvReset;

    /**
     * Reached only from bind, after all three lookups returned non-null views.
     */
    private FragmentCouponFilterBinding(@NonNull RelativeLayout rootView, @NonNull HhzRecyclerView listFilter,
            @NonNull TextView tvCommit, @NonNull TextView tvReset) {
        this.rootView = rootView;
        this.listFilter = listFilter;
        this.tvCommit = tvCommit;
        this.tvReset = tvReset;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCouponFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCouponFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToParent true, parent must be non-null, because the root is added to it by
        // addView after inflating.
        View root = inflater.inflate(R.layout.fragment_coupon_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCouponFilterBinding bind(@NonNull View rootView) {
        int id;
        // Labelled block: every failed lookup breaks out with id set to the failing ID, and the
        // single throw after the block serves all three.
        missingId: {
            id = R.id.list_filter;
            HhzRecyclerView listFilter = ViewBindings.findChildViewById(rootView, id);
            if (listFilter == null) {
                break missingId;
            }

            id = R.id.tv_commit;
            TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
            if (tvCommit == null) {
                break missingId;
            }

            id = R.id.tv_reset;
            TextView tvReset = ViewBindings.findChildViewById(rootView, id);
            if (tvReset == null) {
                break missingId;
            }

            // The cast requires the root to be a RelativeLayout, matching the type getRoot
            // returns.
            return new FragmentCouponFilterBinding((RelativeLayout) rootView, listFilter, tvCommit, tvReset);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
