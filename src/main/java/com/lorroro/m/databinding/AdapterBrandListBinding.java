/*
 * Binds a layout with a LinearLayout root to a RecyclerView found by rlView and to the root
 * itself, which is exposed both through getRoot() and as linList. bind throws naming rlView when
 * that ID has no match below the root.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class AdapterBrandListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout linList;

    @NonNull
    public final RecyclerView rlView;

    private AdapterBrandListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linList, @NonNull RecyclerView rlView) {
        this.rootView = rootView;
        this.linList = linList;
        this.rlView = rlView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AdapterBrandListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterBrandListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_brand_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterBrandListBinding bind(@NonNull View rootView) {
        // With one lookup, the failure message can only name rlView.
        int i = R.id.rlView;
        RecyclerView rlView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rlView);
        if (rlView != null) {
            // linList is the root passed a second time, not a separate child. Changing linList
            // changes the view that getRoot() returns.
            return new AdapterBrandListBinding((LinearLayout) rootView, (LinearLayout) rootView, rlView);
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
