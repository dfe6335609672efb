/*
 * Binds the item_virtual_phone_list layout: a ConstraintLayout root with two ImageViews, two
 * TextViews and a plain View. inflate builds the tree and passes the root to bind, which looks up
 * the five children in a fixed order and throws an exception naming the first one that is missing.
 * The root serves twice, as the private root behind getRoot and as the public dragDismissLayout
 * field, so both refer to one object.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ItemVirtualPhoneListBinding implements ViewBinding {
    /**
     * Same object as the root. bind passes the root view for both constructor arguments, so no
     * child lookup backs this field.
     */
    @NonNull
    public final ConstraintLayout dragDismissLayout;
    @NonNull
    public final ImageView editPhone;
    @NonNull
    public final ImageView isChoose;
    @NonNull
    public final TextView itemPhone;
    @NonNull
    public final TextView itemTitle;
    /**
     * Kept as a plain View; bind accepts any view type with id line.
     */
    @NonNull
    public final View line;
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * parent must be non-null when attachToParent is true, since addView is called on it after
     * inflating with attachToRoot false.
     */
    @NonNull
    public static ItemVirtualPhoneListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_virtual_phone_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVirtualPhoneListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVirtualPhoneListBinding bind(@NonNull View rootView) {
        // The root is cast before any lookup, so a root that isn't a ConstraintLayout fails with
        // ClassCastException even if every child exists.
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
        // id tracks the current lookup. If, say, item_phone is missing, id is R.id.item_phone when
        // control reaches the throw, and the message names that view.
        int id = R.id.edit_phone;
        ImageView editPhone = (ImageView) ViewBindings.findChildViewById(rootView, R.id.edit_phone);
        if (editPhone != null) {
            id = R.id.is_choose;
            ImageView isChoose = (ImageView) ViewBindings.findChildViewById(rootView, R.id.is_choose);
            if (isChoose != null) {
                id = R.id.item_phone;
                TextView itemPhone = (TextView) ViewBindings.findChildViewById(rootView, R.id.item_phone);
                if (itemPhone != null) {
                    id = R.id.item_title;
                    TextView itemTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.item_title);
                    if (itemTitle != null) {
                        id = R.id.line;
                        // No cast here, so whatever view carries this id is stored as is.
                        View line = ViewBindings.findChildViewById(rootView, R.id.line);
                        if (line != null) {
                            // constraintLayout is passed twice, filling both rootLayout and
                            // dragDismissLayout.
                            return new ItemVirtualPhoneListBinding(constraintLayout, constraintLayout, editPhone, isChoose, itemPhone, itemTitle, line);
                        }
                    }
                }
            }
        }
        // Reached from whichever nested check first found a null view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    private ItemVirtualPhoneListBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout dragDismissLayout, @NonNull ImageView editPhone, @NonNull ImageView isChoose, @NonNull TextView itemPhone, @NonNull TextView itemTitle, @NonNull View line) {
        this.rootLayout = rootView;
        this.dragDismissLayout = dragDismissLayout;
        this.editPhone = editPhone;
        this.isChoose = isChoose;
        this.itemPhone = itemPhone;
        this.itemTitle = itemTitle;
        this.line = line;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
