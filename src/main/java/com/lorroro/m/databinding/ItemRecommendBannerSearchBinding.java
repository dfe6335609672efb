/*
 * Binds the item_recommend_banner_search layout, exposing its root twice along with one image
 * child. There is only one lookup, so bind checks it directly without a labeled block.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemRecommendBannerSearchBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout llLanternBg;

    @NonNull
    public final HhzImageView pic;

    private ItemRecommendBannerSearchBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout llLanternBg, @NonNull HhzImageView picView) {
        this.rootView = rootView;
        this.llLanternBg = llLanternBg;
        // Stored under the name pic, though the parameter is named picView and the layout id is
        // pic_view.
        this.pic = picView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecommendBannerSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecommendBannerSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and uses parent only for layout params. Attaching with a null
        // parent would call addView on null.
        View root = inflater.inflate(R.layout.item_recommend_banner_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecommendBannerSearchBinding bind(@NonNull View rootView) {
        // The root is cast, not searched, so llLanternBg and rootView are the same object. A root
        // that is not a RelativeLayout throws ClassCastException before the image lookup.
        RelativeLayout llLanternBg = (RelativeLayout) rootView;

        int id = R.id.pic_view;
        HhzImageView pic = ViewBindings.findChildViewById(rootView, id);
        if (pic == null) {
            // Resolves the id to a name, for example one ending in id/pic_view, for the error
            // message.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ItemRecommendBannerSearchBinding((RelativeLayout) rootView, llLanternBg, pic);
    }
}
