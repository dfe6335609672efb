/*
 * Binds the item_article_head_banner layout, a RelativeLayout root containing an HhzImageView and
 * two TextViews, photo_number and tvLiveLookBack. The root is exposed through getRoot and again as
 * rlBanner, and both are set from the same cast. bind checks the children in order and reports the
 * first absent id. inflate only creates the tree and delegates to bind.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemArticleHeadBannerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;
    @NonNull
    public final HhzImageView ivBanner;
    @NonNull
    public final TextView photoNumber;
    @NonNull
    public final RelativeLayout rlBanner;
    @NonNull
    public final TextView tvLiveLookBack;

    private ItemArticleHeadBannerBinding(@NonNull RelativeLayout rootView, @NonNull HhzImageView ivBanner, @NonNull TextView photoNumber, @NonNull RelativeLayout rlBanner, @NonNull TextView tvLiveLookBack) {
        this.root = rootView;
        this.ivBanner = ivBanner;
        this.photoNumber = photoNumber;
        this.rlBanner = rlBanner;
        this.tvLiveLookBack = tvLiveLookBack;
    }

    @NonNull
    public static ItemArticleHeadBannerBinding bind(@NonNull View rootView) {
        // i follows the lookup order iv_banner, photo_number, tvLiveLookBack. With iv_banner
        // present and photo_number absent, the thrown message names photo_number.
        int i = R.id.iv_banner;
        HhzImageView ivBanner = ViewBindings.findChildViewById(rootView, R.id.iv_banner);
        if (ivBanner != null) {
            i = R.id.photo_number;
            TextView photoNumber = ViewBindings.findChildViewById(rootView, R.id.photo_number);
            if (photoNumber != null) {
                // The root is cast only after the first two children are found. A missing
                // iv_banner or photo_number is therefore reported before a wrong root type could
                // raise ClassCastException.
                RelativeLayout rlBanner = (RelativeLayout) rootView;
                i = R.id.tvLiveLookBack;
                TextView tvLiveLookBack = ViewBindings.findChildViewById(rootView, R.id.tvLiveLookBack);
                if (tvLiveLookBack != null) {
                    return new ItemArticleHeadBannerBinding(rlBanner, ivBanner, photoNumber, rlBanner, tvLiveLookBack);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemArticleHeadBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ItemArticleHeadBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Here parent only supplies layout params; whether to attach is decided by the check
        // below.
        View root = inflater.inflate(R.layout.item_article_head_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
