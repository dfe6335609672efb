/*
 * Binds the item_badge_list_content layout, whose root is a LinearLayout, to typed fields for its
 * six child views. Both inflate overloads create the view tree and pass the root to bind. bind
 * looks up each child by id in a fixed order and builds the binding only once all six are found.
 * The private constructor sets the final fields once, so inflate and bind are the only ways to get
 * an instance.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemBadgeListContentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Filled from the view with id tvBadgeName, so searching the layout for badgeName finds
     * nothing.
     */
    @NonNull
    public final TextView badgeName;

    @NonNull
    public final HhzImageView ivIcon;

    @NonNull
    public final ImageView ivNew;

    @NonNull
    public final ImageView ivSelected;

    @NonNull
    public final TextView tvOwn;

    @NonNull
    public final TextView tvPeople;

    /**
     * The parameter order differs from the field order. Several parameters share a type, so a
     * swapped argument in bind would still compile.
     */
    private ItemBadgeListContentBinding(@NonNull LinearLayout rootView, @NonNull HhzImageView ivIcon, @NonNull ImageView ivNew, @NonNull ImageView ivSelected, @NonNull TextView tvBadgeName, @NonNull TextView tvOwn, @NonNull TextView tvPeople) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.ivNew = ivNew;
        this.ivSelected = ivSelected;
        this.badgeName = tvBadgeName;
        this.tvOwn = tvOwn;
        this.tvPeople = tvPeople;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemBadgeListContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and false, so the root gets no parent layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBadgeListContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false and adds the view by hand afterwards. This keeps root
        // as the inflated layout rather than the parent that inflate returns when it attaches. A
        // true attachToParent therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.item_badge_list_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBadgeListContentBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.ivIcon;
            HhzImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.ivNew;
            ImageView ivNew = ViewBindings.findChildViewById(rootView, id);
            if (ivNew == null) {
                break missingId;
            }

            id = R.id.ivSelected;
            ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
            if (ivSelected == null) {
                break missingId;
            }

            id = R.id.tvBadgeName;
            TextView badgeName = ViewBindings.findChildViewById(rootView, id);
            if (badgeName == null) {
                break missingId;
            }

            id = R.id.tvOwn;
            TextView tvOwn = ViewBindings.findChildViewById(rootView, id);
            if (tvOwn == null) {
                break missingId;
            }

            id = R.id.tvPeople;
            TextView tvPeople = ViewBindings.findChildViewById(rootView, id);
            if (tvPeople == null) {
                break missingId;
            }

            // The cast needs the layout root to be a LinearLayout. Any other root type throws
            // ClassCastException here, not the NullPointerException below.
            return new ItemBadgeListContentBinding((LinearLayout) rootView, ivIcon, ivNew, ivSelected,
                    badgeName, tvOwn, tvPeople);
        }
        // getResourceName returns the full name, for example package:id/ivNew when ivIcon was
        // found but ivNew was not.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
