/*
 * Binds the item_sharehouse_filter_new layout, exposing a BetterRecyclerView named listType and a
 * name text view beside the root LinearLayout. Inflation funnels into bind, which finds list_type
 * and then tv_name, building the binding only when both exist.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

public final class ItemSharehouseFilterNewBinding implements ViewBinding {
    /**
     * Typed as BetterRecyclerView, so the cast in bind requires that class or a subclass in the
     * layout.
     */
    @NonNull
    public final BetterRecyclerView listType;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvName;

    private ItemSharehouseFilterNewBinding(@NonNull LinearLayout rootView, @NonNull BetterRecyclerView betterRecyclerView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.listType = betterRecyclerView;
        this.tvName = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemSharehouseFilterNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSharehouseFilterNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated against parent for layout params but not attached yet;
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_sharehouse_filter_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSharehouseFilterNewBinding bind(@NonNull View rootView) {
        // id starts at list_type and moves to tv_name after the first lookup succeeds, so a
        // missing list reports list_type while a found list with no name view reports tv_name.
        int id = R.id.list_type;
        BetterRecyclerView listType = (BetterRecyclerView) ViewBindings.findChildViewById(rootView, R.id.list_type);
        if (listType != null) {
            id = R.id.tv_name;
            TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_name);
            if (tvName != null) {
                return new ItemSharehouseFilterNewBinding((LinearLayout) rootView, listType, tvName);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
