/*
 * Wraps the fragment_topic_channel layout, a RelativeLayout root with a loading view and a
 * recycler view, both required. bind checks them in that order and names the first missing one in
 * its exception; the inflate overloads create the root and hand it to bind.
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

public final class FragmentTopicChannelBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final HHZLoadingView loadingView;
    @NonNull
    public final HhzRecyclerView recyclerView;

    private FragmentTopicChannelBinding(@NonNull RelativeLayout rootView, @NonNull HHZLoadingView loadingView, @NonNull HhzRecyclerView recyclerView) {
        this.rootView = rootView;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FragmentTopicChannelBinding bind(@NonNull View rootView) {
        // If loadingView is missing, id stays R.id.loadingView and recyclerView is never looked
        // up; if only recyclerView is missing, id has advanced to R.id.recyclerView.
        int id = R.id.loadingView;
        HHZLoadingView loadingView = ViewBindings.findChildViewById(rootView, R.id.loadingView);
        if (loadingView != null) {
            id = R.id.recyclerView;
            HhzRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
            if (recyclerView != null) {
                // rootView must be a RelativeLayout for this cast to succeed.
                return new FragmentTopicChannelBinding((RelativeLayout) rootView, loadingView, recyclerView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentTopicChannelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentTopicChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_topic_channel, parent, false);
        if (attachToParent) {
            // A true attachToParent requires a non-null parent; with false the caller owns adding
            // the root.
            parent.addView(root);
        }
        return bind(root);
    }
}
