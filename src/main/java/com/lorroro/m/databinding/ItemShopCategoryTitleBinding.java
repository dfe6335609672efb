/*
 * Holds typed references to the views of the item_shop_category_title layout, a LinearLayout root
 * with an ImageView and a TextView child. The inflate overloads build the layout and hand its root
 * to bind, which can also be called on a view inflated elsewhere. bind resolves both children by
 * id and stops with an exception if either is absent, so a built binding always has all three
 * views set.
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

public final class ItemShopCategoryTitleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final TextView tvTitle;

    private ItemShopCategoryTitleBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivArrow = arrow;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ItemShopCategoryTitleBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress so the throw below names the view that was missing;
        // when iv_arrow is absent, tvTitle is never searched.
        int id = R.id.iv_arrow;
        ImageView arrow = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_arrow);
        if (arrow != null) {
            id = R.id.tvTitle;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTitle);
            if (tvTitle != null) {
                return new ItemShopCategoryTitleBinding((LinearLayout) rootView, arrow, tvTitle);
            }
        }
        // Reached only when a lookup returned null. The message uses the full resource name, e.g.
        // "com.lorroro.m:id/tvTitle".
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemShopCategoryTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemShopCategoryTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false, so parent only supplies layout params; attaching is
        // done by hand below, and a true flag with a null parent throws at addView.
        View root = inflater.inflate(R.layout.item_shop_category_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
