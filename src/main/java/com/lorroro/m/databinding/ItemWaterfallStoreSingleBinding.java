/*
 * Binds the views of the item_waterfall_store_single layout. It follows the same pattern as the
 * store item but uses separate name and address text views, giving seven required children under a
 * ConstraintLayout root. The inflate overloads create the tree and pass it to bind. bind resolves
 * each child in turn and either returns a fully populated binding or throws for the first missing
 * view.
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

public final class ItemWaterfallStoreSingleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout crlBottom;
    @NonNull
    public final HhzImageView ivAvatar;
    @NonNull
    public final ImageView ivBrandTitle;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final HhzImageView tvPhoto;
    @NonNull
    public final TextView tvStoreAddress;
    @NonNull
    public final TextView tvStoreName;

    /**
     * Takes the views already resolved by bind; every argument is non-null by then because bind
     * returns only after all seven checks pass.
     */
    private ItemWaterfallStoreSingleBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout crlBottom, @NonNull HhzImageView ivAvatar, @NonNull ImageView ivBrandTitle, @NonNull TextView tvDesc, @NonNull HhzImageView tvPhoto, @NonNull TextView tvStoreAddress, @NonNull TextView tvStoreName) {
        this.rootView = rootView;
        this.crlBottom = crlBottom;
        this.ivAvatar = ivAvatar;
        this.ivBrandTitle = ivBrandTitle;
        this.tvDesc = tvDesc;
        this.tvPhoto = tvPhoto;
        this.tvStoreAddress = tvStoreAddress;
        this.tvStoreName = tvStoreName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemWaterfallStoreSingleBinding bind(@NonNull View rootView) {
        // Lookups run in the order crlBottom, ivAvatar, ivBrandTitle, tvDesc, tvPhoto,
        // tvStoreAddress, tvStoreName. id is updated before each one, so a layout lacking only
        // tvStoreName fails with id equal to R.id.tvStoreName.
        int id = R.id.crlBottom;
        ConstraintLayout crlBottom = ViewBindings.findChildViewById(rootView, R.id.crlBottom);
        if (crlBottom != null) {
            id = R.id.ivAvatar;
            HhzImageView ivAvatar = ViewBindings.findChildViewById(rootView, R.id.ivAvatar);
            if (ivAvatar != null) {
                id = R.id.ivBrandTitle;
                ImageView ivBrandTitle = ViewBindings.findChildViewById(rootView, R.id.ivBrandTitle);
                if (ivBrandTitle != null) {
                    id = R.id.tvDesc;
                    TextView tvDesc = ViewBindings.findChildViewById(rootView, R.id.tvDesc);
                    if (tvDesc != null) {
                        id = R.id.tvPhoto;
                        HhzImageView tvPhoto = ViewBindings.findChildViewById(rootView, R.id.tvPhoto);
                        if (tvPhoto != null) {
                            id = R.id.tvStoreAddress;
                            TextView tvStoreAddress = ViewBindings.findChildViewById(rootView, R.id.tvStoreAddress);
                            if (tvStoreAddress != null) {
                                id = R.id.tvStoreName;
                                TextView tvStoreName = ViewBindings.findChildViewById(rootView, R.id.tvStoreName);
                                if (tvStoreName != null) {
                                    // rootView itself is not looked up by id; it is cast and must
                                    // be a ConstraintLayout.
                                    return new ItemWaterfallStoreSingleBinding((ConstraintLayout) rootView, crlBottom, ivAvatar, ivBrandTitle, tvDesc, tvPhoto, tvStoreAddress, tvStoreName);
                                }
                            }
                        }
                    }
                }
            }
        }
        // The thrown NullPointerException carries the resource name of the missing view rather
        // than its raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemWaterfallStoreSingleBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form: no parent and no attachment.
        return inflate(inflater,  null, false);
    }

    @NonNull
    public static ItemWaterfallStoreSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params here.
        View root = inflater.inflate(R.layout.item_waterfall_store_single, parent, false);
        // If attachToParent is true, parent must not be null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
