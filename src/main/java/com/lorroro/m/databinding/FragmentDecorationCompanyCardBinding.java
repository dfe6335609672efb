/*
 * Wraps the fragment_decoration_company_card layout, whose top element is itself the list, so the
 * binding's only field and its root are the same HhzRecyclerView object.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

import java.util.Objects;

public final class FragmentDecorationCompanyCardBinding implements ViewBinding {
    @NonNull
    private final HhzRecyclerView rootView;
    @NonNull
    public final HhzRecyclerView rvCardList;

    private FragmentDecorationCompanyCardBinding(@NonNull HhzRecyclerView rootView, @NonNull HhzRecyclerView rvCardList) {
        this.rootView = rootView;
        this.rvCardList = rvCardList;
    }

    @NonNull
    public static FragmentDecorationCompanyCardBinding bind(@NonNull View rootView) {
        // No child lookup runs here to fail first, so a null root is rejected explicitly with the
        // message rootView.
        Objects.requireNonNull(rootView, "rootView");
        // The cast throws ClassCastException unless the view is an HhzRecyclerView; the same
        // reference then fills both constructor parameters.
        HhzRecyclerView view = (HhzRecyclerView) rootView;
        return new FragmentDecorationCompanyCardBinding(view, view);
    }

    @NonNull
    public static FragmentDecorationCompanyCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public HhzRecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDecorationCompanyCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root that bind casts, not
        // parent.
        View view = inflater.inflate(R.layout.fragment_decoration_company_card, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
