/*
 * Gives typed, null-checked access to the views of the fragment_emblem layout, including a nested
 * binding for its header. Both inflate overloads end in bind, which finds the loading view and the
 * list by id, then finds the title_bar view and binds it through ViewHeaderNewBinding before
 * building this holder. Each instance refers only to views of the hierarchy it was bound to.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

public final class FragmentEmblemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final HHZLoadingView loadingView;

    @NonNull
    public final BetterRecyclerView recycleView;

    /**
     * Holds the binding built from the title_bar view, so header children are reached through this
     * field rather than directly on this class.
     */
    @NonNull
    public final ViewHeaderNewBinding headerBinding;

    /**
     * Private; bind supplies every argument after its null checks.
     */
    private FragmentEmblemBinding(@NonNull LinearLayout rootLayout,
            @NonNull HHZLoadingView loadingView, @NonNull BetterRecyclerView recycleView,
            @NonNull ViewHeaderNewBinding headerBinding) {
        this.rootLayout = rootLayout;
        this.loadingView = loadingView;
        this.recycleView = recycleView;
        this.headerBinding = headerBinding;
    }

    /**
     * Returns the root typed as LinearLayout, matching the cast in bind.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentEmblemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEmblemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attaching inside inflate makes it return the layout's root, which bind needs;
        // attachToParent true requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.fragment_emblem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEmblemBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by name.
        String missingId;
        missing: {
            missingId = "loadingView";
            HHZLoadingView loadingView = rootView.findViewById(R.id.loading_view);
            if (loadingView == null) {
                break missing;
            }

            missingId = "recycleView";
            BetterRecyclerView recycleView = rootView.findViewById(R.id.recycle_view);
            if (recycleView == null) {
                break missing;
            }

            missingId = "titleBar";
            // Only the title_bar view itself is null-checked here; it is taken as a plain View
            // because it is passed on rather than stored.
            View titleBar = rootView.findViewById(R.id.title_bar);
            if (titleBar == null) {
                break missing;
            }
            // Any exception from ViewHeaderNewBinding.bind propagates as-is and does not go
            // through the missing-view message below.
            ViewHeaderNewBinding headerBinding = ViewHeaderNewBinding.bind(titleBar);

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new FragmentEmblemBinding((LinearLayout) rootView, loadingView, recycleView,
                    headerBinding);
        }
        // Reached only through a break; for example, with recycle_view absent the message ends in
        // recycleView.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
