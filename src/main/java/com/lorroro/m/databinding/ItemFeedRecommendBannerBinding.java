/*
 * Binds the item_feed_recommend_banner layout: a LinearLayout root with an HhzImageView under
 * iv_bg and two TextViews under tv_like and tv_tag. inflate creates the root, and bind looks up
 * the three children in that order, throwing with the first missing ID.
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

public final class ItemFeedRecommendBannerBinding implements ViewBinding {
    @NonNull
    public final HhzImageView backgroundImage;
    @NonNull
    public final TextView likeText;
    /**
     * Exposed through getRoot; bind casts the incoming view to LinearLayout to fill it.
     */
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final TextView tagText;

    private ItemFeedRecommendBannerBinding(@NonNull LinearLayout rootView, @NonNull HhzImageView backgroundImage, @NonNull TextView likeText, @NonNull TextView tagText) {
        this.root = rootView;
        this.backgroundImage = backgroundImage;
        this.likeText = likeText;
        this.tagText = tagText;
    }

    @NonNull
    public static ItemFeedRecommendBannerBinding bind(@NonNull View view) {
        // i follows the lookup in progress; for example, if only tv_tag is missing, i is
        // R.id.tv_tag when the throw runs.
        int i = R.id.iv_bg;
        // Cast to HhzImageView; a view of another class under iv_bg throws ClassCastException
        // instead of the missing-view error.
        HhzImageView hhzImageView = (HhzImageView) ViewBindings.findChildViewById(view, R.id.iv_bg);
        if (hhzImageView != null) {
            i = R.id.tv_like;
            TextView likeText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_like);
            if (likeText != null) {
                i = R.id.tv_tag;
                TextView tagText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_tag);
                if (tagText != null) {
                    // The root cast requires the layout root to be a LinearLayout.
                    return new ItemFeedRecommendBannerBinding((LinearLayout) view, hhzImageView, likeText, tagText);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemFeedRecommendBannerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With a null parent, no parent layout params are applied and nothing is attached.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ItemFeedRecommendBannerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View itemView = layoutInflater.inflate(R.layout.item_feed_recommend_banner, viewGroup, false);
        // Only this branch uses viewGroup, so attachToParent true needs a non-null parent; bind
        // then runs on the already attached view.
        if (attachToParent) {
            viewGroup.addView(itemView);
        }
        return bind(itemView);
    }
}
