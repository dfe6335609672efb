/*
 * Binds the fragment_search_result layout, whose root is a NestedCoordinatorLayout, to typed
 * fields for a loading view, a recycler view, a swipe-refresh container and a nested header
 * binding. Both inflate overloads feed into bind, which resolves the four children in a fixed
 * order and stops at the first one missing. The header child is wrapped in its own
 * ViewHeaderNewBinding, so callers reach the header through viewHead and not through a raw View.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvolia.commonui.widget.BetterSwipeRefreshLayout;
import com.lorroro.lib.widget.NestedCoordinatorLayout;
import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

public final class FragmentSearchResultBinding implements ViewBinding {
    @NonNull
    private final NestedCoordinatorLayout rootView;
    @NonNull
    public final HHZLoadingView loadingView;
    @NonNull
    public final BetterRecyclerView recycleView;
    @NonNull
    public final BetterSwipeRefreshLayout swipeRefresh;
    /**
     * Holds the nested binding for the included header, not the header View itself.
     */
    @NonNull
    public final ViewHeaderNewBinding viewHead;
    private FragmentSearchResultBinding(@NonNull NestedCoordinatorLayout rootView,
            @NonNull HHZLoadingView loadingView, @NonNull BetterRecyclerView recycleView,
            @NonNull BetterSwipeRefreshLayout swipeRefresh, @NonNull ViewHeaderNewBinding viewHead) {
        this.rootView = rootView;
        this.loadingView = loadingView;
        this.recycleView = recycleView;
        this.swipeRefresh = swipeRefresh;
        this.viewHead = viewHead;
    }

    @Override
    @NonNull
    public NestedCoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build the root's layout
        // parameters from the parent without adding it. Attaching, if requested, is done by hand
        // below.
        View root = inflater.inflate(R.layout.fragment_search_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSearchResultBinding bind(@NonNull View rootView) {
        // The first missing child view breaks out with its ID for the error message.
        int id;
        missingId: {
            id = R.id.loadingView;
            HHZLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.recycleView;
            BetterRecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
            if (recycleView == null) {
                break missingId;
            }

            id = R.id.swipe_refresh;
            BetterSwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = R.id.viewHead;
            // This child is found as a plain View. The typed wrapper is built from it in the next
            // step, and the null check guarantees that step gets a non-null argument.
            View viewHead = ViewBindings.findChildViewById(rootView, id);
            if (viewHead == null) {
                break missingId;
            }
            ViewHeaderNewBinding binding_viewHead = ViewHeaderNewBinding.bind(viewHead);

            return new FragmentSearchResultBinding((NestedCoordinatorLayout) rootView, loadingView, recycleView,
                    swipeRefresh, binding_viewHead);
        }
        // This line is reached only through break, so id holds the ID of the first lookup that
        // returned null. For example, if both recycleView and viewHead are absent, the message
        // names recycleView because it is checked earlier.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
