/*
 * Gives typed access to the views of the item_decoration_company_combo layout, whose root is a
 * ConstraintLayout. Both inflate overloads inflate that layout and pass the root to bind. bind
 * looks up each required child by ID in a fixed order and builds the object only when every lookup
 * succeeds. The title area is wrapped in its own ItemDecorationCompanyTitleBinding rather than
 * held as a plain View, so callers reach its views through clTitle.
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

public final class ItemDecorationCompanyComboBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ItemDecorationCompanyTitleBinding clTitle;
    @NonNull
    public final HhzImageView ivCombo;
    @NonNull
    public final TextView labelTypeName;
    @NonNull
    public final View split;
    @NonNull
    public final TextView tvComboDesc;
    @NonNull
    public final TextView tvComboPrice;
    @NonNull
    public final TextView tvComboTitle;

    private ItemDecorationCompanyComboBinding(@NonNull ConstraintLayout rootView, @NonNull ItemDecorationCompanyTitleBinding clTitle, @NonNull HhzImageView ivCombo, @NonNull TextView labelTypeName, @NonNull View split, @NonNull TextView tvComboDesc, @NonNull TextView tvComboPrice, @NonNull TextView tvComboTitle) {
        this.rootView = rootView;
        this.clTitle = clTitle;
        this.ivCombo = ivCombo;
        this.labelTypeName = labelTypeName;
        this.split = split;
        this.tvComboDesc = tvComboDesc;
        this.tvComboPrice = tvComboPrice;
        this.tvComboTitle = tvComboTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemDecorationCompanyComboBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, LayoutInflater does not build layout params for the root from a
        // parent's attributes, so the root's own layout width and height attributes are not
        // applied until it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDecorationCompanyComboBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root gets matching layout params, but attachToRoot is always
        // false. With true, inflate would return the parent instead of the layout root, and bind
        // needs the root itself.
        View root = inflater.inflate(R.layout.item_decoration_company_combo, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, because addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDecorationCompanyComboBinding bind(@NonNull View rootView) {
        // id always holds the ID being looked up, so the exception names the first view that is
        // missing. For example, if ivCombo is absent, id is R.id.ivCombo when the nested checks
        // fall through, and none of the later views is looked up.
        int id = R.id.clTitle;
        View clTitle = ViewBindings.findChildViewById(rootView, R.id.clTitle);
        if (clTitle != null) {
            // The title binding is built before any other lookup, so its own checks run first.
            ItemDecorationCompanyTitleBinding bind = ItemDecorationCompanyTitleBinding.bind(clTitle);
            id = R.id.ivCombo;
            HhzImageView ivCombo = (HhzImageView) ViewBindings.findChildViewById(rootView, R.id.ivCombo);
            if (ivCombo != null) {
                id = R.id.label_type_name;
                TextView labelTypeName = (TextView) ViewBindings.findChildViewById(rootView, R.id.label_type_name);
                if (labelTypeName != null) {
                    id = R.id.split;
                    View split = ViewBindings.findChildViewById(rootView, R.id.split);
                    if (split != null) {
                        id = R.id.tvComboDesc;
                        TextView tvComboDesc = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvComboDesc);
                        if (tvComboDesc != null) {
                            id = R.id.tvComboPrice;
                            TextView tvComboPrice = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvComboPrice);
                            if (tvComboPrice != null) {
                                id = R.id.tvComboTitle;
                                TextView tvComboTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvComboTitle);
                                if (tvComboTitle != null) {
                                    // The cast fails with ClassCastException if bind is given a
                                    // root that is not a ConstraintLayout.
                                    return new ItemDecorationCompanyComboBinding((ConstraintLayout) rootView, bind, ivCombo, labelTypeName, split, tvComboDesc, tvComboPrice, tvComboTitle);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returns null. getResourceName gives the full
        // package:type/entry name of that ID.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
