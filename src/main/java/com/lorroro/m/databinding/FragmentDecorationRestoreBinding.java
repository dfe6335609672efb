/*
 * Wraps an inflated fragment_decoration_restore tree and exposes its loading view, recycler list,
 * refresh wrapper and a nested header binding as final fields. Both inflate overloads build the
 * tree and pass its root to bind. bind looks up each required child by id and either returns a
 * fully filled binding or throws. A binding is tied to the one tree it was built from, and getRoot
 * hands back that tree's RelativeLayout root.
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

public final class FragmentDecorationRestoreBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final HHZLoadingView loadingView;
    @NonNull
    public final HhzRecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout rlRefresh;
    /**
     * Holds a child binding rather than a plain View, so the header layout's own views are reached
     * through this field's fields.
     */
    @NonNull
    public final ViewHeaderNewBinding viewHead;

    private FragmentDecorationRestoreBinding(@NonNull RelativeLayout rootView, @NonNull HHZLoadingView loadingView, @NonNull HhzRecyclerView recyclerView, @NonNull SwipeRefreshLayout rlRefresh, @NonNull ViewHeaderNewBinding viewHead) {
        this.rootView = rootView;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.rlRefresh = rlRefresh;
        this.viewHead = viewHead;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentDecorationRestoreBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Shorthand overload with no parent, so nothing is attached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentDecorationRestoreBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing false still lets a non-null parent supply layout params, and bind receives the
        // layout's own root. A true flag with a null viewGroup reaches addView on null and throws
        // NullPointerException.
        View root = layoutInflater.inflate(R.layout.fragment_decoration_restore, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDecorationRestoreBinding bind(@NonNull View view) {
        // i always holds the id being looked up. For example, if loadingView is found but
        // recyclerView is not, i ends as R.id.recyclerView and the exception names that view.
        int i = R.id.loadingView;
        HHZLoadingView loadingView = (HHZLoadingView) ViewBindings.findChildViewById(view, i);
        if (loadingView != null) {
            i = R.id.recyclerView;
            HhzRecyclerView recyclerView = (HhzRecyclerView) ViewBindings.findChildViewById(view, i);
            if (recyclerView != null) {
                i = R.id.rl_refresh;
                SwipeRefreshLayout rlRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, i);
                if (rlRefresh != null) {
                    i = R.id.view_head;
                    View viewHead = ViewBindings.findChildViewById(view, i);
                    if (viewHead != null) {
                        // The root is cast to RelativeLayout, so a root of another class throws
                        // ClassCastException here even though every child was found.
                        return new FragmentDecorationRestoreBinding((RelativeLayout) view, loadingView, recyclerView, rlRefresh, ViewHeaderNewBinding.bind(viewHead));
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
