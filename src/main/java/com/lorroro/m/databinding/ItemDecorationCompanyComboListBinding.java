/*
 * Gives typed access to the views of the item_decoration_company_combo_list layout, whose root is
 * a ConstraintLayout. The inflate overloads inflate the layout and pass its root to bind. bind
 * checks for the price, title and image children in that order and throws if one is missing. The
 * root also serves as clBase.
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
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemDecorationCompanyComboListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * The same object as rootView, because bind passes the cast root for both constructor
     * arguments.
     */
    @NonNull
    public final ConstraintLayout clBase;
    @NonNull
    public final TextView comboPrice;
    @NonNull
    public final TextView comboTitle;
    @NonNull
    public final HhzImageView ivCombo;

    private ItemDecorationCompanyComboListBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clBase, @NonNull TextView comboPrice, @NonNull TextView comboTitle, @NonNull HhzImageView ivCombo) {
        this.rootView = rootView;
        this.clBase = clBase;
        this.comboPrice = comboPrice;
        this.comboTitle = comboTitle;
        this.ivCombo = ivCombo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemDecorationCompanyComboListBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling inflate(inflater, null, false), so the root has no parent and no layout
        // params taken from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDecorationCompanyComboListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the layout root. When attachToParent is
        // true, the root is added to parent afterwards, and parent must then be non-null.
        View root = inflater.inflate(R.layout.item_decoration_company_combo_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDecorationCompanyComboListBinding bind(@NonNull View rootView) {
        // The cast runs before any child lookup, so a root of the wrong type fails with
        // ClassCastException before any missing-view check.
        ConstraintLayout comboListContainer = (ConstraintLayout) rootView;
        // The layout IDs combo_price and combo_title map to the comboPrice and comboTitle fields.
        // id records the lookup in progress so the exception can name it.
        int id = R.id.combo_price;
        TextView comboPrice = (TextView) ViewBindings.findChildViewById(rootView, R.id.combo_price);
        if (comboPrice != null) {
            id = R.id.combo_title;
            TextView comboTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.combo_title);
            if (comboTitle != null) {
                id = R.id.ivCombo;
                HhzImageView ivCombo = (HhzImageView) ViewBindings.findChildViewById(rootView, R.id.ivCombo);
                if (ivCombo != null) {
                    return new ItemDecorationCompanyComboListBinding(comboListContainer, comboListContainer, comboPrice, comboTitle, ivCombo);
                }
            }
        }
        // Names the first ID whose lookup returned null. The lookups that come after it are never
        // attempted.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
