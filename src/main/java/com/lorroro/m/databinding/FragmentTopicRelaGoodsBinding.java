/*
 * Binds the fragment_topic_rela_goods layout: a RelativeLayout root holding a loading view, a
 * recycler view and a SwipeRefreshLayout, each required. bind looks them up in that order, returns
 * a binding only when all three exist, and otherwise throws naming the first one absent. Both
 * inflate overloads route their inflated root through bind.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public final class FragmentTopicRelaGoodsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final HHZLoadingView loadingView;
    @NonNull
    public final HhzRecyclerView recyclerView;
    /**
     * Found by an ID search across the root's subtree like the other two views, so its nesting
     * relative to recyclerView does not matter to bind.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    private FragmentTopicRelaGoodsBinding(@NonNull RelativeLayout rootView, @NonNull HHZLoadingView loadingView, @NonNull HhzRecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static FragmentTopicRelaGoodsBinding bind(@NonNull View rootView) {
        // Each id assignment precedes its lookup; with loadingView and recyclerView present but
        // refreshLayout absent, id ends as R.id.refreshLayout and the message names it.
        int id = R.id.loadingView;
        HHZLoadingView loadingView = ViewBindings.findChildViewById(rootView, R.id.loadingView);
        if (loadingView != null) {
            id = R.id.recyclerView;
            HhzRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
            if (recyclerView != null) {
                id = R.id.refreshLayout;
                SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, R.id.refreshLayout);
                if (refreshLayout != null) {
                    return new FragmentTopicRelaGoodsBinding((RelativeLayout) rootView, loadingView, recyclerView, refreshLayout);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentTopicRelaGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentTopicRelaGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, shapes the root's layout params; attachment waits until after
        // inflation so bind gets the layout root.
        View root = inflater.inflate(R.layout.fragment_topic_rela_goods, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
