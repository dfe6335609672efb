/*
 * Builds a typed wrapper around the item_search_brand_banner_layout layout, a ConstraintLayout
 * with two text views, two HhzImageView images and a forward ImageView. bind resolves the five
 * children in a fixed order and returns the wrapper only if all exist, otherwise throwing with the
 * first missing resource name. Both inflate overloads end in bind, so inflated and externally
 * supplied views are checked the same way.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemSearchBrandBannerLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView brandDescTv;
    @NonNull
    public final HhzImageView brandIconIv;
    @NonNull
    public final TextView brandNameTv;
    /**
     * Same object as rootView, since bind passes the cast root for both; the root is never
     * searched for by ID.
     */
    @NonNull
    public final ConstraintLayout clParent;
    @NonNull
    public final HhzImageView ivBrandType;
    /**
     * ivForward is a plain ImageView, while brandIconIv and ivBrandType are HhzImageView, so a
     * layout that switches one of them to a different type fails at the cast in bind.
     */
    @NonNull
    public final ImageView ivForward;

    private ItemSearchBrandBannerLayoutBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull HhzImageView imageView, @NonNull TextView textView2, @NonNull ConstraintLayout constraintLayout2, @NonNull HhzImageView imageView2, @NonNull ImageView imageView3) {
        this.rootView = constraintLayout;
        this.brandDescTv = textView;
        this.brandIconIv = imageView;
        this.brandNameTv = textView2;
        this.clParent = constraintLayout2;
        this.ivBrandType = imageView2;
        this.ivForward = imageView3;
    }

    @NonNull
    public static ItemSearchBrandBannerLayoutBinding bind(@NonNull View view) {
        // i moves through brandDescTv, brandIconIv, brandNameTv, ivBrandType, ivForward; for
        // example, if brandNameTv is missing, i is R.id.brandNameTv, the two later lookups are
        // skipped and the exception names brandNameTv.
        int i = R.id.brandDescTv;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.brandDescTv);
        if (textView != null) {
            i = R.id.brandIconIv;
            HhzImageView hhzImageView = (HhzImageView) ViewBindings.findChildViewById(view, R.id.brandIconIv);
            if (hhzImageView != null) {
                i = R.id.brandNameTv;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.brandNameTv);
                if (textView2 != null) {
                    // The cast comes after three successful lookups, so a wrong root type is
                    // reported only once brandDescTv, brandIconIv and brandNameTv all exist.
                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                    i = R.id.ivBrandType;
                    HhzImageView hhzImageView2 = (HhzImageView) ViewBindings.findChildViewById(view, R.id.ivBrandType);
                    if (hhzImageView2 != null) {
                        i = R.id.ivForward;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.ivForward);
                        if (imageView != null) {
                            return new ItemSearchBrandBannerLayoutBinding(constraintLayout, textView, hhzImageView, textView2, constraintLayout, hhzImageView2, imageView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemSearchBrandBannerLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemSearchBrandBannerLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent only supplies layout params here; the view is added below when attachToParent
        // is true, and bind then runs on it either way.
        View inflate = layoutInflater.inflate(R.layout.item_search_brand_banner_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
