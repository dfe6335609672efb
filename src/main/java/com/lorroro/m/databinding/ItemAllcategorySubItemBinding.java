/*
 * Gives typed access to the two children of the item_allcategory_sub_item layout, an HhzImageView
 * and a TextView, under a LinearLayout root. Control runs from inflate to bind to the private
 * constructor. bind can also be called on its own for a view that was already inflated. An
 * instance only stores these references and keeps no other state.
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
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemAllcategorySubItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final HhzImageView ivCate;
    @NonNull
    public final TextView tvCate;

    private ItemAllcategorySubItemBinding(@NonNull LinearLayout rootView, @NonNull HhzImageView ivCate, @NonNull TextView tvCate) {
        this.root = rootView;
        this.ivCate = ivCate;
        this.tvCate = tvCate;
    }

    @NonNull
    public static ItemAllcategorySubItemBinding bind(@NonNull View rootView) {
        // i always holds the id being looked up, so the exception below names the first missing
        // child. If ivCate is found but tvCate is not, the message names R.id.tvCate.
        int i = R.id.ivCate;
        HhzImageView ivCate = ViewBindings.findChildViewById(rootView, R.id.ivCate);
        if (ivCate != null) {
            i = R.id.tvCate;
            TextView tvCate = ViewBindings.findChildViewById(rootView, R.id.tvCate);
            if (tvCate != null) {
                // The root cast throws ClassCastException if the layout root is not a
                // LinearLayout.
                return new ItemAllcategorySubItemBinding((LinearLayout) rootView, ivCate, tvCate);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemAllcategorySubItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ItemAllcategorySubItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_allcategory_sub_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
