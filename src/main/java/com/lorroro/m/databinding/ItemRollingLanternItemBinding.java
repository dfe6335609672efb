/*
 * Binds the item_rolling_lantern_item layout in the same way as the article item binding. The root
 * LinearLayout is exposed both as rootView and as llLanternBg, and the pic_view child as picView.
 * The inflate overloads inflate the layout and pass it to bind, which throws if pic_view cannot be
 * found below the root.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemRollingLanternItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llLanternBg;

    @NonNull
    public final HhzImageView picView;

    private ItemRollingLanternItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llLanternBg,
            @NonNull HhzImageView picView) {
        this.rootView = rootView;
        this.llLanternBg = llLanternBg;
        this.picView = picView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRollingLanternItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRollingLanternItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only to build layout params. The root is added below when asked,
        // which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_rolling_lantern_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRollingLanternItemBinding bind(@NonNull View rootView) {
        // The root is cast here because findChildViewById does not match the view it is called on.
        // A non-LinearLayout root throws ClassCastException.
        LinearLayout llLanternBg = (LinearLayout) rootView;

        // This is the only lookup, so a null result always names pic_view in the exception.
        HhzImageView picView = ViewBindings.findChildViewById(rootView, R.id.pic_view);
        if (picView == null) {
            String missingId = rootView.getResources().getResourceName(R.id.pic_view);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ItemRollingLanternItemBinding((LinearLayout) rootView, llLanternBg, picView);
    }
}
