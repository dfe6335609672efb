/*
 * Gives typed access to the loading_layout view tree, whose two children are each bound through
 * their own binding class. Both inflate overloads end in bind. bind finds loading_main and then
 * reloading_main under the root, wraps each one, and stores them with the RelativeLayout root in
 * an immutable instance.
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

public final class LoadingLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;
    @NonNull
    public final ViewLoadingBinding loadingMain;
    @NonNull
    public final ReloadingMainBinding reloadingMain;

    private LoadingLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ViewLoadingBinding loadingMain,
            @NonNull ReloadingMainBinding reloadingMain) {
        this.root = rootView;
        this.loadingMain = loadingMain;
        this.reloadingMain = reloadingMain;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static LoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflated root gets no layout params from a container and is
        // not attached to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here, and attaching is left to the flag. A null
        // parent with attachToParent true makes addView throw.
        View root = inflater.inflate(R.layout.loading_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadingLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.loading_main;
            View loadingMain = ViewBindings.findChildViewById(rootView, id);
            if (loadingMain == null) {
                break missingId;
            }
            // The child view is handed to the included layout's own bind, so a view missing inside
            // that layout fails there, before reloading_main is looked up.
            ViewLoadingBinding binding_loadingMain = ViewLoadingBinding.bind(loadingMain);

            id = R.id.reloading_main;
            View reloadingMain = ViewBindings.findChildViewById(rootView, id);
            if (reloadingMain == null) {
                break missingId;
            }
            ReloadingMainBinding binding_reloadingMain = ReloadingMainBinding.bind(reloadingMain);

            return new LoadingLayoutBinding((RelativeLayout) rootView, binding_loadingMain, binding_reloadingMain
            );
        }
        // id holds the last id tried, so if loading_main is found but reloading_main is not, the
        // exception names reloading_main.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
