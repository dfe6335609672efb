/*
 * Gives typed, null-checked access to the views of the fragment_family layout, including a nested
 * header binding. Both inflate overloads inflate the layout and pass its root to bind, which can
 * also take an existing hierarchy. bind checks the list, loading view, refresh layout and the
 * viewHead view in that order, binds viewHead through ViewHeaderNewBinding, and only then
 * constructs the holder with a RelativeLayout root.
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

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

/**
 * Instances come only from bind; the four child references and the root are final.
 */
public final class FragmentFamilyBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final HhzRecyclerView guideList;

    @NonNull
    public final HHZLoadingView loadingView;

    /**
     * Found under rlRefresh; typed as the AndroidX SwipeRefreshLayout, so a view of another class
     * at that id fails with ClassCastException in bind.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Wraps the viewHead view; header children are reached through this field.
     */
    @NonNull
    public final ViewHeaderNewBinding headerBinding;

    private FragmentFamilyBinding(@NonNull RelativeLayout rootLayout,
            @NonNull HhzRecyclerView guideList, @NonNull HHZLoadingView loadingView,
            @NonNull SwipeRefreshLayout refreshLayout, @NonNull ViewHeaderNewBinding headerBinding) {
        this.rootLayout = rootLayout;
        this.guideList = guideList;
        this.loadingView = loadingView;
        this.refreshLayout = refreshLayout;
        this.headerBinding = headerBinding;
    }

    /**
     * Returns the root typed as RelativeLayout, as cast in bind.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentFamilyBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's XML layout attributes are not converted for any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFamilyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout's root instead of parent;
        // attachToParent true needs a non-null parent because addView is then called on it.
        View root = inflater.inflate(R.layout.fragment_family, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFamilyBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by name.
        String missingId;
        // A break skips the return and reaches the throw, so the constructor runs only when all
        // four lookups find views.
        missing: {
            missingId = "listGuide";
            HhzRecyclerView guideList = rootView.findViewById(R.id.list_guide);
            if (guideList == null) {
                break missing;
            }

            missingId = "loadingView";
            // Uses the loadingView id, distinct from the loading_view id used for the same view
            // type elsewhere; each layout must define the id its binding asks for.
            HHZLoadingView loadingView = rootView.findViewById(R.id.loadingView);
            if (loadingView == null) {
                break missing;
            }

            missingId = "rlRefresh";
            SwipeRefreshLayout refreshLayout = rootView.findViewById(R.id.rlRefresh);
            if (refreshLayout == null) {
                break missing;
            }

            missingId = "viewHead";
            // Only viewHead itself is checked for null before it is handed on as a plain View.
            View viewHead = rootView.findViewById(R.id.viewHead);
            if (viewHead == null) {
                break missing;
            }
            // Exceptions from ViewHeaderNewBinding.bind propagate directly, outside the missingId
            // reporting.
            ViewHeaderNewBinding headerBinding = ViewHeaderNewBinding.bind(viewHead);

            // A root that is not a RelativeLayout fails with ClassCastException here, after every
            // child check passed.
            return new FragmentFamilyBinding((RelativeLayout) rootView, guideList, loadingView,
                    refreshLayout, headerBinding);
        }
        // Example: with rlRefresh absent, missingId was set to rlRefresh just before the break, so
        // the message ends in rlRefresh.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
