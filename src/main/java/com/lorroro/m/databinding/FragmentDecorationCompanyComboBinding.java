/*
 * Binds a layout that consists of a single HhzRecyclerView, exposing it as the root and as
 * mainRecyclerView. bind requires a view under the rvMain label, then casts the bound view itself
 * to HhzRecyclerView.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public final class FragmentDecorationCompanyComboBinding implements ViewBinding {
    @NonNull
    public final HhzRecyclerView mainRecyclerView;
    @NonNull
    private final HhzRecyclerView rootView;

    private FragmentDecorationCompanyComboBinding(@NonNull HhzRecyclerView rootView,
            @NonNull HhzRecyclerView mainRecyclerView) {
        this.rootView = rootView;
        this.mainRecyclerView = mainRecyclerView;
    }

    @Override
    @NonNull
    public HhzRecyclerView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentDecorationCompanyComboBinding bind(@NonNull View rootView) {
        String missingId;
        // findViewById also checks the view it is called on, so when the root itself carries this
        // id, both fields end up as the same instance.
        HhzRecyclerView mainRecyclerView = (HhzRecyclerView) rootView.findViewById(2131364304);
        if (mainRecyclerView == null) {
            missingId = "rvMain";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new FragmentDecorationCompanyComboBinding((HhzRecyclerView) rootView, mainRecyclerView);
    }

    @NonNull
    public static FragmentDecorationCompanyComboBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDecorationCompanyComboBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the inflated recycler itself; a true attachToParent
        // then adds it to parent, which must then be non-null.
        View root = inflater.inflate(2131558927, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
