/*
 * Binds the item_search_result_color_layout resource: an HhzImageView from hivColor and an
 * AppCompatImageView from ivBg, both under a ConstraintLayout root. bind searches hivColor and
 * then ivBg and throws NullPointerException naming the first one absent. Both inflate overloads
 * inflate the layout and pass its root to bind.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemSearchResultColorLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final HhzImageView colorImage;
    @NonNull
    public final AppCompatImageView bgImage;

    private ItemSearchResultColorLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull HhzImageView hivColor, @NonNull AppCompatImageView ivBg) {
        this.rootLayout = rootView;
        this.colorImage = hivColor;
        this.bgImage = ivBg;
    }

    @NonNull
    public static ItemSearchResultColorLayoutBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so if hivColor is found but ivBg is not, the exception
        // names ivBg. If hivColor is missing, ivBg is never searched.
        int id = R.id.hivColor;
        HhzImageView hhzImageView = (HhzImageView) ViewBindings.findChildViewById(rootView, id);
        if (hhzImageView != null) {
            id = R.id.ivBg;
            // A view under ivBg that is not an AppCompatImageView fails here with
            // ClassCastException instead of reaching the null check.
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (appCompatImageView != null) {
                // The root is cast only after both lookups succeed, so a root of the wrong type is
                // reported as ClassCastException only then.
                return new ItemSearchResultColorLayoutBinding((ConstraintLayout) rootView, hhzImageView, appCompatImageView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemSearchResultColorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's XML layout parameters are not applied and the view stays
        // unattached.
        return inflate(inflater, (ViewGroup)null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static ItemSearchResultColorLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so bind always receives the layout root. addView needs
        // parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_search_result_color_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
