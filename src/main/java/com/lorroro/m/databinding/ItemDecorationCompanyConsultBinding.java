/*
 * Gives typed access to the item_decoration_company_consult layout: a LinearLayout root holding an
 * HhzRecyclerView and a split view. The inflate overloads inflate the layout and pass its root to
 * bind. bind finds rv, then split, and constructs the object only if both exist.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public final class ItemDecorationCompanyConsultBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final HhzRecyclerView rv;
    @NonNull
    public final View split;

    private ItemDecorationCompanyConsultBinding(@NonNull LinearLayout rootView, @NonNull HhzRecyclerView rv, @NonNull View split) {
        this.rootView = rootView;
        this.rv = rv;
        this.split = split;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemDecorationCompanyConsultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDecorationCompanyConsultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached so inflate returns it rather than the parent. It is added
        // to parent only when attachToParent is true, and parent must then be non-null.
        View root = inflater.inflate(R.layout.item_decoration_company_consult, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDecorationCompanyConsultBinding bind(@NonNull View rootView) {
        // Lookup order is rv, then split. id is updated before each lookup so the exception names
        // the first one missing.
        int id = R.id.rv;
        HhzRecyclerView rv = (HhzRecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv);
        if (rv != null) {
            id = R.id.split;
            View split = ViewBindings.findChildViewById(rootView, R.id.split);
            if (split != null) {
                // Casting the root throws ClassCastException unless it is a LinearLayout.
                return new ItemDecorationCompanyConsultBinding((LinearLayout) rootView, rv, split);
            }
        }
        // If rv is missing, split is never looked up and the message names rv.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
