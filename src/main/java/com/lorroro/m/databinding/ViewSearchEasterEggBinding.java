/*
 * Binds the search-page overlay: an HhzImageView, a close ImageView, a Lottie animation, a
 * TextView and a plain click-target View inside a ConstraintLayout root. inflate parses the layout
 * and hands it to bind. bind looks up the five children in a fixed order and throws naming the
 * first one it cannot find. The caller gets typed access through public final fields and uses
 * getRoot to place the overlay.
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

import com.airbnb.lottie.LottieAnimationView;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ViewSearchEasterEggBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final HhzImageView ivAds;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final LottieAnimationView lottieAds;
    @NonNull
    public final TextView tvAd;
    @NonNull
    public final View viewClick;

    private ViewSearchEasterEggBinding(@NonNull ConstraintLayout constraintLayout, @NonNull HhzImageView hhzImageView, @NonNull ImageView imageView, @NonNull LottieAnimationView lottieAnimationView, @NonNull TextView textView, @NonNull View view) {
        this.rootView = constraintLayout;
        this.ivAds = hhzImageView;
        this.ivClose = imageView;
        this.lottieAds = lottieAnimationView;
        this.tvAd = textView;
        this.viewClick = view;
    }

    @NonNull
    public static ViewSearchEasterEggBinding bind(@NonNull View view) {
        // The chain runs iv_ads, iv_close, lottie_ads, tv_ad, view_click. For example, if the
        // first three exist but tv_ad does not, missingId is tv_ad at the throw and view_click is
        // never searched.
        int missingId = R.id.iv_ads;
        HhzImageView hhzImageView = (HhzImageView) ViewBindings.findChildViewById(view, R.id.iv_ads);
        if (hhzImageView != null) {
            missingId = R.id.iv_close;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_close);
            if (imageView != null) {
                missingId = R.id.lottie_ads;
                LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.lottie_ads);
                if (lottieAnimationView != null) {
                    missingId = R.id.tv_ad;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_ad);
                    if (textView != null) {
                        missingId = R.id.view_click;
                        // view_click is kept as a plain View with no cast, so any view type in the
                        // layout satisfies it.
                        View findViewById = ViewBindings.findChildViewById(view, R.id.view_click);
                        if (findViewById != null) {
                            // The ConstraintLayout cast is applied to the root only once all five
                            // children are present.
                            return new ViewSearchEasterEggBinding((ConstraintLayout) view, hhzImageView, imageView, lottieAnimationView, textView, findViewById);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static ViewSearchEasterEggBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewSearchEasterEggBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The layout is always inflated unattached, then added by hand if attachToParent is true,
        // in which case viewGroup must be non-null.
        View inflate = layoutInflater.inflate(R.layout.view_search_easter_egg, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
