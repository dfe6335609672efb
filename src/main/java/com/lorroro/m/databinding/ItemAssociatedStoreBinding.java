/*
 * Holds the views of the item_associated_store layout as typed fields, so callers reach them
 * without repeated lookups. Either inflate overload builds the layout and passes its root to bind,
 * which looks up each required child by id and throws if one is absent. The private constructor
 * runs only after every lookup has succeeded. The root ConstraintLayout is stored twice, as
 * rootView for getRoot and as storeParent.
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
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemAssociatedStoreBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout storeParent;
    @NonNull
    public final HhzImageView storeIcon;
    @NonNull
    public final ImageView storeSign;
    @NonNull
    public final TextView storeAddress;
    @NonNull
    public final TextView storeName;
    @NonNull
    public final TextView storeTitle;
    @NonNull
    public final View vStoreLine;

    /**
     * Looks up six children in a fixed order: icon, sign, address, name, title and line. Each
     * lookup is nested under the previous non-null check, so a later view is searched only after
     * all earlier ones were found.
     */
    @NonNull
    public static ItemAssociatedStoreBinding bind(@NonNull View view) {
        // The cast runs before any lookup, so a root of another type fails with ClassCastException
        // even when every child is present.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // missingId always holds the id being looked up. The exception below therefore names the first
        // missing view, for example tvStoreName when only that one is absent.
        int missingId = R.id.ivStoreIcon;
        // findChildViewById searches the root's children and their descendants, but not the root
        // itself. Its generic result is cast to the variable's type, so a view under ivStoreIcon
        // that is not an HhzImageView throws ClassCastException here.
        HhzImageView storeIcon = ViewBindings.findChildViewById(view, R.id.ivStoreIcon);
        if (storeIcon != null) {
            missingId = R.id.ivStoreSign;
            ImageView storeSign = ViewBindings.findChildViewById(view, R.id.ivStoreSign);
            if (storeSign != null) {
                missingId = R.id.tvStoreAddress;
                TextView storeAddress = ViewBindings.findChildViewById(view, R.id.tvStoreAddress);
                if (storeAddress != null) {
                    missingId = R.id.tvStoreName;
                    TextView storeName = ViewBindings.findChildViewById(view, R.id.tvStoreName);
                    if (storeName != null) {
                        missingId = R.id.tvStoreTitle;
                        TextView storeTitle = ViewBindings.findChildViewById(view, R.id.tvStoreTitle);
                        if (storeTitle != null) {
                            missingId = R.id.vStoreLine;
                            View vStoreLine = ViewBindings.findChildViewById(view, R.id.vStoreLine);
                            if (vStoreLine != null) {
                                return new ItemAssociatedStoreBinding(constraintLayout, constraintLayout, storeIcon, storeSign, storeAddress, storeName, storeTitle, vStoreLine);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static ItemAssociatedStoreBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemAssociatedStoreBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed with attachToRoot false, so the root's layout attributes are
        // resolved against it while adding the view is left to the step below.
        View root = layoutInflater.inflate(R.layout.item_associated_store, viewGroup, false);
        // When attachToParent is true, viewGroup must be non-null. The root is added before bind
        // runs, so a missing child throws after the view is already in viewGroup.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ItemAssociatedStoreBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout storeParent, @NonNull HhzImageView storeIcon, @NonNull ImageView storeSign, @NonNull TextView storeAddress, @NonNull TextView storeName, @NonNull TextView storeTitle, @NonNull View vStoreLine) {
        this.rootView = rootView;
        this.storeParent = storeParent;
        this.storeIcon = storeIcon;
        this.storeSign = storeSign;
        this.storeAddress = storeAddress;
        this.storeName = storeName;
        this.storeTitle = storeTitle;
        this.vStoreLine = vStoreLine;
    }
}
