/*
 * Binds the item_my_house_wiki_collect_layout layout, a ConstraintLayout root with one
 * HhzImageView, to final fields. Both inflate overloads inflate the layout and delegate to bind,
 * which can also take a view inflated elsewhere. bind returns an instance only if the image view
 * is present and throws otherwise.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemMyHouseWikiCollectLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final HhzImageView ivWiki;

    private ItemMyHouseWikiCollectLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull HhzImageView ivWiki) {
        this.rootView = rootView;
        this.ivWiki = ivWiki;
    }

    @NonNull
    public static ItemMyHouseWikiCollectLayoutBinding bind(@NonNull View view) {
        // With a single child to find, no tracking variable is needed, and the failure message
        // uses R.id.ivWiki directly.
        HhzImageView ivWiki = (HhzImageView) ViewBindings.findChildViewById(view, R.id.ivWiki);
        if (ivWiki != null) {
            // The root is cast to ConstraintLayout, so a root of another type throws
            // ClassCastException here.
            return new ItemMyHouseWikiCollectLayoutBinding((ConstraintLayout) view, ivWiki);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.ivWiki)));
    }

    @NonNull
    public static ItemMyHouseWikiCollectLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemMyHouseWikiCollectLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent, when given, only shapes the root's layout params. Attaching happens via
        // addView, so attachToParent true requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.item_my_house_wiki_collect_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
