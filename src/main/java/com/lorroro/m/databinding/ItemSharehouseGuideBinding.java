/*
 * Binds the item_sharehouse_guide layout, holding its root LinearLayout and the RecyclerView with
 * id list. bind performs the sole lookup, and both inflate overloads route through it.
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

public final class ItemSharehouseGuideBinding implements ViewBinding {
    @NonNull
    public final RecyclerView list;
    @NonNull
    private final LinearLayout rootView;

    private ItemSharehouseGuideBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.list = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemSharehouseGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSharehouseGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation uses parent only for layout params; attaching is done by the optional addView,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_sharehouse_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSharehouseGuideBinding bind(@NonNull View rootView) {
        // With one required child, no id variable is tracked; the failure message always names
        // list.
        RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.list);
        if (list != null) {
            // The unchecked cast means a root of another type throws ClassCastException instead of
            // the missing-view exception.
            return new ItemSharehouseGuideBinding((LinearLayout) rootView, list);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.list)));
    }
}
