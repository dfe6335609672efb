/*
 * Maps the item_commodity_topic_user_layout layout, whose root is itself an HhzImageView with no
 * children to look up. bind needs only the root and gives that one view to both the root and
 * headPicImage, so it throws only on null or on a root of another type.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemCommodityTopicUserLayoutBinding implements ViewBinding {
    @NonNull
    private final HhzImageView rootView;

    /**
     * Refers to the same view as rootView, so changes made through it affect the root.
     */
    @NonNull
    public final HhzImageView headPicImage;

    private ItemCommodityTopicUserLayoutBinding(@NonNull HhzImageView rootView, @NonNull HhzImageView hivHeadPic) {
        this.rootView = rootView;
        this.headPicImage = hivHeadPic;
    }

    @Override
    @NonNull
    public HhzImageView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemCommodityTopicUserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommodityTopicUserLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_commodity_topic_user_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommodityTopicUserLayoutBinding bind(@NonNull View rootView) {
        // An explicit null check, since there is no id lookup here to fail on a null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException when the root is not an HhzImageView; no id is checked.
        HhzImageView hivHeadPic = (HhzImageView) rootView;

        return new ItemCommodityTopicUserLayoutBinding((HhzImageView) rootView, hivHeadPic);
    }
}
