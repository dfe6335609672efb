/*
 * Binds the item_article_detail_cover_top_title_list layout, a RelativeLayout root with a single
 * TextView, text_title, exposed as textTitle. Callers either call inflate, which creates the tree
 * and delegates to bind, or call bind on a tree that already exists. An instance holds only the
 * root and that one reference.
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

public final class ItemArticleDetailCoverTopTitleListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;
    @NonNull
    public final TextView textTitle;

    private ItemArticleDetailCoverTopTitleListBinding(@NonNull RelativeLayout rootView, @NonNull TextView textTitle) {
        this.root = rootView;
        this.textTitle = textTitle;
    }

    @NonNull
    public static ItemArticleDetailCoverTopTitleListBinding bind(@NonNull View rootView) {
        // findChildViewById searches below rootView for the id and returns null when it is absent.
        // That null leads to the NullPointerException that names text_title.
        TextView textTitle = ViewBindings.findChildViewById(rootView, R.id.text_title);
        if (textTitle != null) {
            // The cast to RelativeLayout throws ClassCastException if the layout root is of
            // another type.
            return new ItemArticleDetailCoverTopTitleListBinding((RelativeLayout) rootView, textTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.text_title)));
    }

    @NonNull
    public static ItemArticleDetailCoverTopTitleListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ItemArticleDetailCoverTopTitleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_article_detail_cover_top_title_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
