/*
 * Binds the item_brand_category layout, whose LinearLayout root must hold an image view and a text
 * view under the ids ivBrandCategory and tvBrandName. Both inflate overloads funnel into bind.
 * bind checks the two ids in that order and throws, naming the first one absent, so a constructed
 * binding never holds a null view.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemBrandCategoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HhzImageView ivBrandCategory;

    @NonNull
    public final TextView tvBrandName;

    private ItemBrandCategoryBinding(@NonNull LinearLayout rootView,
            @NonNull HhzImageView ivBrandCategory, @NonNull TextView tvBrandName) {
        this.rootView = rootView;
        this.ivBrandCategory = ivBrandCategory;
        this.tvBrandName = tvBrandName;
    }

    @NonNull
    public static ItemBrandCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBrandCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching, so the returned view is the layout root
        // that bind expects, not the parent.
        View root = inflater.inflate(R.layout.item_brand_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With an id missing, the break skips the return and falls to the throw; with both present,
     * the cast to LinearLayout is the last step that can fail.
     */
    @NonNull
    public static ItemBrandCategoryBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ivBrandCategory;
            HhzImageView ivBrandCategory = ViewBindings.findChildViewById(rootView, id);
            if (ivBrandCategory == null) {
                break missingId;
            }

            id = R.id.tvBrandName;
            TextView tvBrandName = ViewBindings.findChildViewById(rootView, id);
            if (tvBrandName == null) {
                break missingId;
            }

            return new ItemBrandCategoryBinding((LinearLayout) rootView, ivBrandCategory,
                    tvBrandName);
        }
        // Reports the id by its resource name, not its integer value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
