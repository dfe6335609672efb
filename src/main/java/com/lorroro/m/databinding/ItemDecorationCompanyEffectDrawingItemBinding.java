/*
 * Gives typed access to the item_decoration_company_effect_drawing_item layout: a LinearLayout
 * root holding one required HhzImageView, ivCover. The inflate overloads inflate the layout and
 * pass its root to bind, which builds the object or throws when ivCover is absent.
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
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemDecorationCompanyEffectDrawingItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * The only child view bind requires.
     */
    @NonNull
    public final HhzImageView ivCover;

    private ItemDecorationCompanyEffectDrawingItemBinding(@NonNull LinearLayout rootView, @NonNull HhzImageView ivCover) {
        this.rootView = rootView;
        this.ivCover = ivCover;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemDecorationCompanyEffectDrawingItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDecorationCompanyEffectDrawingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout root, not the parent, goes to bind. A true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.item_decoration_company_effect_drawing_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDecorationCompanyEffectDrawingItemBinding bind(@NonNull View rootView) {
        // With one lookup there is no id variable to track; the throw names R.id.ivCover directly.
        HhzImageView ivCover = (HhzImageView) ViewBindings.findChildViewById(rootView, R.id.ivCover);
        if (ivCover != null) {
            // Throws ClassCastException if the root is not a LinearLayout.
            return new ItemDecorationCompanyEffectDrawingItemBinding((LinearLayout) rootView, ivCover);
        }
        // Reached only when ivCover is not found beneath the root.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ivCover)));
    }
}
