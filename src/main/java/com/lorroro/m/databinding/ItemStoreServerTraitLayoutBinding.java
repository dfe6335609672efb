/*
 * Binds the store service trait item layout: inflate builds item_store_server_trait_layout, and
 * bind resolves a container, an icon and a title text by id in that order. The first null lookup
 * stops bind with NullPointerException naming the id. Otherwise the three views and the root go
 * into final fields through the private constructor.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;

public final class ItemStoreServerTraitLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Found through R.id.clParent, so it is a separate object from rootLayout unless the root
     * itself carries that id, because findViewById also tests the root.
     */
    @NonNull
    public final ConstraintLayout parentLayout;

    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final AppCompatTextView goodsTitleText;

    private ItemStoreServerTraitLayoutBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout parentLayout,
            @NonNull AppCompatImageView icon,
            @NonNull AppCompatTextView goodsTitleText
    ) {
        this.rootLayout = rootLayout;

        this.parentLayout = parentLayout;
        this.icon = icon;
        this.goodsTitleText = goodsTitleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static ItemStoreServerTraitLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, otherwise addView throws
     * NullPointerException. Passing false to the inflater keeps the returned view as the layout
     * root, which is what bind casts.
     */
    @NonNull
    public static ItemStoreServerTraitLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_store_server_trait_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStoreServerTraitLayoutBinding bind(@NonNull View itemLayout) {
        // Example: clParent is found, iv is found and tvGoodsTitle is missing. missingId is then
        // "tvGoodsTitle", and the message names that id rather than the field goodsTitleText.
        String missingId = "clParent";
        ConstraintLayout parentLayout = itemLayout.findViewById(R.id.clParent);
        if (parentLayout != null) {
            missingId = "iv";
            AppCompatImageView icon = itemLayout.findViewById(R.id.iv);
            if (icon != null) {
                missingId = "tvGoodsTitle";
                AppCompatTextView goodsTitleText = itemLayout.findViewById(R.id.tvGoodsTitle);
                if (goodsTitleText != null) {
                    // The cast to ConstraintLayout happens only after all three lookups succeed,
                    // so a differently rooted layout fails with ClassCastException at this point.
                    return new ItemStoreServerTraitLayoutBinding((ConstraintLayout) itemLayout,
                            parentLayout,
                            icon,
                            goodsTitleText);

                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
