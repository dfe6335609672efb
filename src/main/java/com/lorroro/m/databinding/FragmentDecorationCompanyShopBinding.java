/*
 * Wraps the fragment_decoration_company_shop layout, a RelativeLayout root holding a loading view
 * and an HhzRecyclerView. bind looks up both in order and throws on the first one missing, and the
 * inflate overloads build the layout and pass its root to bind.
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

public final class FragmentDecorationCompanyShopBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final HHZLoadingView loadingView;
    @NonNull
    public final HhzRecyclerView rvMain;

    private FragmentDecorationCompanyShopBinding(@NonNull RelativeLayout rootView, @NonNull HHZLoadingView loadingView,
            @NonNull HhzRecyclerView rvMain) {
        this.rootView = rootView;
        this.loadingView = loadingView;
        this.rvMain = rvMain;
    }

    @NonNull
    public static FragmentDecorationCompanyShopBinding bind(@NonNull View rootView) {
        // viewId tracks the lookup in progress: if loading_view is missing the message names it,
        // and if it is found but rvMain is not, viewId has moved on and the message names rvMain.
        int viewId = R.id.loading_view;
        HHZLoadingView loadingView = (HHZLoadingView) ViewBindings.findChildViewById(rootView, R.id.loading_view);
        if (loadingView != null) {
            viewId = R.id.rvMain;
            HhzRecyclerView rvMain = (HhzRecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvMain);
            if (rvMain != null) {
                // The root is cast to RelativeLayout only after both children were found.
                return new FragmentDecorationCompanyShopBinding((RelativeLayout) rootView, loadingView, rvMain);
            }
        }
        // getResourceName expands the tracked ID into the resource name used in the message.
        String resourceName = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static FragmentDecorationCompanyShopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDecorationCompanyShopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the layout root as the view passed to bind; parent must be
        // non-null when attachToParent is true.
        View view = inflater.inflate(R.layout.fragment_decoration_company_shop, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
