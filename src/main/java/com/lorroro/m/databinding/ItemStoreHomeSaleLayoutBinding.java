/*
 * Binds the store home sale item layout: inflate builds item_store_home_sale_layout, and bind
 * resolves four views in order. Those views are iv, ivForward, tvScaleMore and tvScaleTitle, which
 * become icon, forwardIcon, scaleMoreText and scaleTitleText. A missing view stops bind with
 * NullPointerException that names the id.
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

public final class ItemStoreHomeSaleLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Looked up through the short id R.id.iv. Another binding in this package also uses R.id.iv in
     * its own layout, so the name by itself does not tell which layout a failure came from.
     */
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final AppCompatImageView forwardIcon;
    @NonNull
    public final AppCompatTextView scaleMoreText;
    @NonNull
    public final AppCompatTextView scaleTitleText;

    private ItemStoreHomeSaleLayoutBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatImageView icon,
            @NonNull AppCompatImageView forwardIcon,
            @NonNull AppCompatTextView scaleMoreText,
            @NonNull AppCompatTextView scaleTitleText
    ) {
        this.rootLayout = rootLayout;

        this.icon = icon;
        this.forwardIcon = forwardIcon;
        this.scaleMoreText = scaleMoreText;
        this.scaleTitleText = scaleTitleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static ItemStoreHomeSaleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing attachToParent as true with a null parent throws NullPointerException at addView.
     * The inflater always gets false, so the returned view is the layout root and not parent.
     */
    @NonNull
    public static ItemStoreHomeSaleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_store_home_sale_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStoreHomeSaleLayoutBinding bind(@NonNull View itemLayout) {
        // missingId moves one step ahead of each lookup. Example: if ivForward returns null, the
        // exception says "ivForward", and tvScaleMore and tvScaleTitle are never looked up.
        String missingId = "iv";
        AppCompatImageView icon = itemLayout.findViewById(R.id.iv);
        if (icon != null) {
            missingId = "ivForward";
            AppCompatImageView forwardIcon = itemLayout.findViewById(R.id.ivForward);
            if (forwardIcon != null) {
                missingId = "tvScaleMore";
                AppCompatTextView scaleMoreText = itemLayout.findViewById(R.id.tvScaleMore);
                if (scaleMoreText != null) {
                    missingId = "tvScaleTitle";
                    AppCompatTextView scaleTitleText = itemLayout.findViewById(R.id.tvScaleTitle);
                    if (scaleTitleText != null) {
                        // The root is cast to ConstraintLayout only after all four lookups
                        // succeed, so a root of another class throws ClassCastException at this
                        // point.
                        return new ItemStoreHomeSaleLayoutBinding((ConstraintLayout) itemLayout,
                                icon,
                                forwardIcon,
                                scaleMoreText,
                                scaleTitleText);

                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
