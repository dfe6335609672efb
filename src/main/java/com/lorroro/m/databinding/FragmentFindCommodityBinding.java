/*
 * Binds the fragment_find_commodity layout, whose root is a RelativeLayout, to its two required
 * children: a loading view and a list. inflate builds the view tree and bind checks both ids in
 * order, loadingView first. Construction happens only if both are found; otherwise a
 * NullPointerException names the id that was missing.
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
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

public final class FragmentFindCommodityBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final HHZLoadingView loadingView;

    @NonNull
    public final BetterRecyclerView wikiRecyclerView;

    private FragmentFindCommodityBinding(@NonNull RelativeLayout rootView, @NonNull HHZLoadingView loadingView,
                                         @NonNull BetterRecyclerView rvWiki) {
        this.rootView = rootView;
        this.loadingView = loadingView;
        this.wikiRecyclerView = rvWiki;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFindCommodityBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attachment, leaving placement to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFindCommodityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // parent only supplies layout params here. Attaching happens via addView, which needs a
        // non-null parent if attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_find_commodity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFindCommodityBinding bind(@NonNull View rootView) {
        int missingId;
        // If both views are missing, only R.id.loadingView is reported, because its check runs and
        // breaks first.
        missingId: {
            missingId = R.id.loadingView;
            final HHZLoadingView loadingView = ViewBindings.findChildViewById(rootView, R.id.loadingView);
            if (loadingView == null) {
                break missingId;
            }

            missingId = R.id.rvWiki;
            final BetterRecyclerView rvWiki = ViewBindings.findChildViewById(rootView, R.id.rvWiki);
            if (rvWiki == null) {
                break missingId;
            }

            // The rvWiki view is stored as wikiRecyclerView.
            return new FragmentFindCommodityBinding((RelativeLayout) rootView, loadingView, rvWiki);
        }
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
