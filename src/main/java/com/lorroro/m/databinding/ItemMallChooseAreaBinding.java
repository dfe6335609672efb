/*
 * Wraps a selectable row whose root is a RelativeLayout and exposes an ImageView and a TextView.
 * The inflate overloads build R.layout.item_mall_choose_area and pass it to bind. bind throws
 * NullPointerException naming the first missing child, so a returned binding always has both
 * fields set.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;

public final class ItemMallChooseAreaBinding implements ViewBinding {
    /**
     * Private and returned by getRoot as a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView ivSelect;
    @NonNull
    public final TextView tvArea;

    private ItemMallChooseAreaBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSelect, @NonNull TextView tvArea) {
        this.rootView = rootView;
        this.ivSelect = ivSelect;
        this.tvArea = tvArea;
    }

    @NonNull
    public static ItemMallChooseAreaBinding bind(@NonNull View view) {
        // ivSelect is looked up first, so when both children are missing the message names
        // ivSelect.
        ImageView ivSelect = (ImageView) view.findViewById(R.id.iv_select);
        String missingId;
        if (ivSelect != null) {
            TextView tvArea = (TextView) view.findViewById(R.id.tvArea);
            if (tvArea != null) {
                // The root must be a RelativeLayout, or this cast throws ClassCastException even
                // after both lookups succeed.
                return new ItemMallChooseAreaBinding((RelativeLayout) view, ivSelect, tvArea);
            }
            missingId = "tvArea";
        } else {
            missingId = "ivSelect";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemMallChooseAreaBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with no parent, so the row is neither given LayoutParams from a container nor
        // attached.
        return inflate(layoutInflater, null, false);
    }

    /**
     * With attachToParent false, the row is only given layout params for viewGroup, and the caller must attach
     * it.
     */
    @NonNull
    public static ItemMallChooseAreaBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.item_mall_choose_area, viewGroup, false);
        if (attachToParent) {
            // Reached only with attachToParent true, which requires viewGroup to be non-null.
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
