/*
 * Binds an article item layout: a RelativeLayout root, also exposed as rlItem, with an
 * HhzImageView and three TextViews. bind checks iv_article, then tv_article_desc, tv_article_title
 * and tvJump, and builds the binding only when all four exist. rlItem is taken from the root
 * rather than looked up, so it cannot be the reported missing view.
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

public final class AdapterArticleBelongNoteBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final HhzImageView ivArticle;
    /**
     * Same object as rootView, as bind sets it.
     */
    @NonNull
    public final RelativeLayout rlItem;
    @NonNull
    public final TextView tvArticleDesc;
    @NonNull
    public final TextView tvArticleTitle;
    @NonNull
    public final TextView tvJump;

    private AdapterArticleBelongNoteBinding(@NonNull RelativeLayout rootView, @NonNull HhzImageView ivArticle, @NonNull RelativeLayout rlItem, @NonNull TextView tvArticleDesc, @NonNull TextView tvArticleTitle, @NonNull TextView tvJump) {
        this.rootView = rootView;
        this.ivArticle = ivArticle;
        this.rlItem = rlItem;
        this.tvArticleDesc = tvArticleDesc;
        this.tvArticleTitle = tvArticleTitle;
        this.tvJump = tvJump;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AdapterArticleBelongNoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterArticleBelongNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_article_belong_note, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterArticleBelongNoteBinding bind(@NonNull View rootView) {
        // id follows the lookup in progress. If iv_article and tv_article_desc exist but
        // tv_article_title does not, the exception names R.id.tv_article_title.
        int id = R.id.iv_article;
        HhzImageView ivArticle = (HhzImageView) ViewBindings.findChildViewById(rootView, R.id.iv_article);
        if (ivArticle != null) {
            // The root is cast only after iv_article is found, so a missing iv_article is reported
            // before a wrong root type would be. findChildViewById searches only below the root,
            // which is why the root view is taken directly here.
            RelativeLayout rlItem = (RelativeLayout) rootView;
            id = R.id.tv_article_desc;
            TextView tvArticleDesc = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_article_desc);
            if (tvArticleDesc != null) {
                id = R.id.tv_article_title;
                TextView tvArticleTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_article_title);
                if (tvArticleTitle != null) {
                    id = R.id.tvJump;
                    TextView tvJump = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvJump);
                    if (tvJump != null) {
                        // rlItem fills both the root slot and the rlItem field.
                        return new AdapterArticleBelongNoteBinding(rlItem, ivArticle, rlItem, tvArticleDesc, tvArticleTitle, tvJump);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
