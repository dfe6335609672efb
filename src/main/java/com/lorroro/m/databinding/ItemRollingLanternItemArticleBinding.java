/*
 * Binds the item_rolling_lantern_item_article layout, whose root is a LinearLayout, to two fields.
 * llLanternBg is the root itself and picView is the child with id pic_view. Either inflate
 * overload inflates the layout and passes it to bind, which throws if pic_view is absent.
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

public final class ItemRollingLanternItemArticleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llLanternBg;

    @NonNull
    public final HhzImageView picView;

    private ItemRollingLanternItemArticleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llLanternBg,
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
    public static ItemRollingLanternItemArticleBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRollingLanternItemArticleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives layout params only. Attaching is done by hand below and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_rolling_lantern_item_article, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRollingLanternItemArticleBinding bind(@NonNull View rootView) {
        // findChildViewById skips the view it is called on, so the root is taken by a cast. A root
        // that is not a LinearLayout throws ClassCastException before pic_view is searched.
        LinearLayout llLanternBg = (LinearLayout) rootView;

        // With only one child to find, the labeled block is not needed and the missing id is fixed
        // as pic_view.
        HhzImageView picView = ViewBindings.findChildViewById(rootView, R.id.pic_view);
        if (picView == null) {
            String missingId = rootView.getResources().getResourceName(R.id.pic_view);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ItemRollingLanternItemArticleBinding((LinearLayout) rootView, llLanternBg, picView);
    }
}
