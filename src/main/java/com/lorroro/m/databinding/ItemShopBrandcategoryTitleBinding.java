/*
 * Binds the item_shop_brandcategory_title layout, whose root is a ConstraintLayout holding
 * tvBrandSettled and tvTitle text views. bind resolves the two in that order and constructs the
 * binding only if both are present; getRoot returns the ConstraintLayout type.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ItemShopBrandcategoryTitleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvBrandSettled;
    @NonNull
    public final TextView tvTitle;

    private ItemShopBrandcategoryTitleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvBrandSettled, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvBrandSettled = tvBrandSettled;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemShopBrandcategoryTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShopBrandcategoryTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params during inflation, while attaching stays under caller
        // control; attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.item_shop_brandcategory_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShopBrandcategoryTitleBinding bind(@NonNull View rootView) {
        // id is updated ahead of each lookup; if tvBrandSettled is found but tvTitle is not, id is
        // tvTitle when control reaches the throw, and the message names it.
        int id = R.id.tvBrandSettled;
        TextView tvBrandSettled = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvBrandSettled);
        if (tvBrandSettled != null) {
            id = R.id.tvTitle;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTitle);
            if (tvTitle != null) {
                // Unlike the LinearLayout-rooted bindings, the root is cast to ConstraintLayout,
                // so the layout's top element must be one.
                return new ItemShopBrandcategoryTitleBinding((ConstraintLayout) rootView, tvBrandSettled, tvTitle);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
