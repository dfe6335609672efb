/*
 * Binds the fragment_personal_production layout, whose root must be a RelativeLayout, to three
 * typed fields: a loading view, a recycler view and a plain View with id split. inflate creates
 * the tree and passes its root to bind, which looks up loading, rv and split in that order. It
 * builds the binding only when all three are found, and otherwise throws a NullPointerException
 * naming the first missing id.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public final class FragmentPersonalProductionBinding implements ViewBinding {
    @NonNull
    public final HHZLoadingView loadingView;
    @NonNull
    public final HhzRecyclerView recyclerView;
    @NonNull
    public final View splitView;
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Stores the root and the three views that bind has already checked for null.
     */
    private FragmentPersonalProductionBinding(@NonNull RelativeLayout rootView, @NonNull HHZLoadingView loading, @NonNull HhzRecyclerView rv, @NonNull View split) {
        this.rootView = rootView;
        this.loadingView = loading;
        this.recyclerView = rv;
        this.splitView = split;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentPersonalProductionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPersonalProductionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // attachToRoot stays false so that root is the inflated layout, and the parent only
        // supplies its LayoutParams.
        View root = inflater.inflate(R.layout.fragment_personal_production, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPersonalProductionBinding bind(@NonNull View rootView) {
        String missingId;
        int i = R.id.loading;
        HHZLoadingView loading = (HHZLoadingView) ViewBindings.findChildViewById(rootView, R.id.loading);
        if (loading != null) {
            i = R.id.rv;
            HhzRecyclerView rv = (HhzRecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv);
            if (rv != null) {
                i = R.id.split;
                View split = ViewBindings.findChildViewById(rootView, R.id.split);
                if (split != null) {
                    // Reached only when all three views exist. The cast here requires the root to
                    // be a RelativeLayout.
                    return new FragmentPersonalProductionBinding((RelativeLayout) rootView, loading, rv, split);
                }
            }
        } else {
            missingId = rootView.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // A missing rv or split falls through to here, with i still holding that view's id.
        missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
