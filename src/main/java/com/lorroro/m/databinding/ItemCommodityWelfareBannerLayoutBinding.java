/*
 * Maps the item_commodity_welfare_banner_layout layout onto typed fields for two HhzImageView and
 * three AppCompatTextView children. Each inflate overload builds the tree and, after an optional
 * add to a parent, relies on bind to resolve the views. bind looks up all five children in field
 * order and throws on the first one absent, naming its resource id. Only when all five exist does
 * it cast the root to ConstraintLayout and call the private constructor. The root has no public
 * field besides getRoot.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemCommodityWelfareBannerLayoutBinding implements ViewBinding {
    /**
     * The root is not repeated in a public field here, so getRoot is its only accessor.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final HhzImageView ivNewWiki;

    @NonNull
    public final HhzImageView ivNewWikiBanner;

    @NonNull
    public final AppCompatTextView tvNewWikiSubTitle;

    @NonNull
    public final AppCompatTextView tvNewWikiTag;

    @NonNull
    public final AppCompatTextView tvNewWikiTitle;

    private ItemCommodityWelfareBannerLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull HhzImageView ivNewWiki, @NonNull HhzImageView ivNewWikiBanner,
            @NonNull AppCompatTextView tvNewWikiSubTitle, @NonNull AppCompatTextView tvNewWikiTag,
            @NonNull AppCompatTextView tvNewWikiTitle) {
        this.rootView = rootView;
        this.ivNewWiki = ivNewWiki;
        this.ivNewWikiBanner = ivNewWikiBanner;
        this.tvNewWikiSubTitle = tvNewWikiSubTitle;
        this.tvNewWikiTag = tvNewWikiTag;
        this.tvNewWikiTitle = tvNewWikiTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemCommodityWelfareBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to derive layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommodityWelfareBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false means the parent, if given, only supplies layout params. A
        // true attachToParent needs a non-null parent for the addView below.
        View root = inflater.inflate(R.layout.item_commodity_welfare_banner_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommodityWelfareBannerLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // Each step first records the id, then looks it up, so on a break id names exactly the
            // view that failed.
            id = R.id.ivNewWiki;
            HhzImageView ivNewWiki = ViewBindings.findChildViewById(rootView, id);
            if (ivNewWiki == null) {
                break missingId;
            }

            id = R.id.ivNewWikiBanner;
            // Shares its type with ivNewWiki and is told apart only by id.
            HhzImageView ivNewWikiBanner = ViewBindings.findChildViewById(rootView, id);
            if (ivNewWikiBanner == null) {
                break missingId;
            }

            id = R.id.tvNewWikiSubTitle;
            AppCompatTextView tvNewWikiSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNewWikiSubTitle == null) {
                break missingId;
            }

            id = R.id.tvNewWikiTag;
            AppCompatTextView tvNewWikiTag = ViewBindings.findChildViewById(rootView, id);
            if (tvNewWikiTag == null) {
                break missingId;
            }

            id = R.id.tvNewWikiTitle;
            AppCompatTextView tvNewWikiTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNewWikiTitle == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded; the cast here is the first check on
            // the root's type, so it can fail only after every child was found.
            return new ItemCommodityWelfareBannerLayoutBinding((ConstraintLayout) rootView, ivNewWiki, ivNewWikiBanner,
                    tvNewWikiSubTitle, tvNewWikiTag, tvNewWikiTitle);
        }
        // For example, with tvNewWikiTag absent, the checks before it pass, id is
        // R.id.tvNewWikiTag, and tvNewWikiTitle is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
