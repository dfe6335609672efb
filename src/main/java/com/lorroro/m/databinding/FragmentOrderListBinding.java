/*
 * Binds the order-list layout. Its CoordinatorLayout root holds a coordinator view, a loading
 * view, a recycler, a swipe-refresh container, a TabLayout and an included header. bind walks
 * these six lookups in order, taking ids from this app's R and from com.alvolia.commonui.R. It
 * wraps the header in its own ViewHeaderNewBinding and builds the object only when every lookup
 * succeeds. The inflate overloads reach bind after inflating R.layout.fragment_order_list, so
 * every path through this class yields either a fully populated binding or an exception.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.alvolia.commonui.widget.BetterSwipeRefreshLayout;
import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

public final class FragmentOrderListBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final HHZLoadingView loadingView;

    @NonNull
    public final BetterRecyclerView recycleView;

    @NonNull
    public final BetterSwipeRefreshLayout swipeRefresh;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewHeaderNewBinding viewHeader;

    private FragmentOrderListBinding(@NonNull CoordinatorLayout rootView, @NonNull CoordinatorLayout coordinator, @NonNull HHZLoadingView loadingView, @NonNull BetterRecyclerView recycleView, @NonNull BetterSwipeRefreshLayout swipeRefresh, @NonNull TabLayout tabLayout, @NonNull ViewHeaderNewBinding viewHeader) {
        this.rootView = rootView;
        this.coordinator = coordinator;
        this.loadingView = loadingView;
        this.recycleView = recycleView;
        this.swipeRefresh = swipeRefresh;
        this.tabLayout = tabLayout;
        this.viewHeader = viewHeader;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent, so nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the next lines so that root stays the layout's CoordinatorLayout,
        // which bind searches and casts.
        View root = inflater.inflate(R.layout.fragment_order_list, parent, false);
        if (attachToParent) {
            // A caller passing attachToParent true must also pass a parent, or addView on null
            // throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOrderListBinding bind(@NonNull View rootView) {
        String missingId;
        // findViewById also matches the view it is called on, so this may be the same object as
        // rootView if the root itself carries this id.
        CoordinatorLayout coordinator = rootView.findViewById(R.id.coordinator);
        if (coordinator != null) {
            // Uses the id constant loadingView_2131364007 as it stands in R, yet the error below
            // still reports the failure as loadingView.
            HHZLoadingView loadingView = rootView.findViewById(R.id.loadingView_2131364007);
            if (loadingView != null) {
                // The recycler's id comes from com.alvolia.commonui.R, so the layout must use that
                // library's id, not one declared in this app.
                BetterRecyclerView recycleView = rootView.findViewById(com.alvolia.commonui.R.id.recycleView);
                if (recycleView != null) {
                    BetterSwipeRefreshLayout swipeRefresh = rootView.findViewById(R.id.swipe_refresh);
                    if (swipeRefresh != null) {
                        TabLayout tabLayout = rootView.findViewById(R.id.tabLayout);
                        if (tabLayout != null) {
                            View viewHead = rootView.findViewById(R.id.view_head);
                            if (viewHead != null) {
                                // The header's root view is wrapped in its own binding, so callers
                                // reach its children through viewHeader rather than through this
                                // class.
                                ViewHeaderNewBinding viewHeader = ViewHeaderNewBinding.bind(viewHead);
                                // Every lookup has succeeded here. The cast needs the passed view
                                // to be a CoordinatorLayout or it throws ClassCastException.
                                return new FragmentOrderListBinding((CoordinatorLayout) rootView, coordinator, loadingView, recycleView, swipeRefresh, tabLayout, viewHeader);
                            }
                            missingId = "viewHead";
                        } else {
                            missingId = "tabLayout";
                        }
                    } else {
                        missingId = "swipeRefresh";
                    }
                } else {
                    missingId = "recycleView";
                }
            } else {
                missingId = "loadingView";
            }
        } else {
            missingId = "coordinator";
        }
        // Only the first missing view is reported. For example, a layout lacking both
        // swipe_refresh and tabLayout throws "Missing required view with ID: swipeRefresh".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
