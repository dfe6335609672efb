/*
 * Turns the item_user_center_designer_article layout into an object holding typed references to
 * its root LinearLayout and three child views. Both inflate overloads end in bind, and a view
 * inflated elsewhere can go to bind directly. bind looks each id up once, so later code reads
 * fields instead of searching the tree. It stops at the first id it cannot find.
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

public final class ItemUserCenterDesignerArticleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final TextView tvNum;
    @NonNull
    public final TextView tvTitleArticle;

    /**
     * Private, so bind is the only way to get an instance, and every field has passed its null
     * check first.
     */
    private ItemUserCenterDesignerArticleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContent, @NonNull TextView tvNum, @NonNull TextView tvTitleArticle) {
        this.rootView = rootView;
        this.llContent = llContent;
        this.tvNum = tvNum;
        this.tvTitleArticle = tvTitleArticle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUserCenterDesignerArticleBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes have no container to become layout
        // params for. Use the three-argument form when the view goes into a known parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserCenterDesignerArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never told to attach. Passing parent still lets it build matching layout
        // params. If attachToParent is true, parent must be non-null, or addView throws.
        View root = inflater.inflate(R.layout.item_user_center_designer_article, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserCenterDesignerArticleBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        missingId: {
            id = R.id.ll_content;
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.tv_num;
            TextView tvNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }

            id = R.id.tv_title_article;
            TextView tvTitleArticle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleArticle == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new ItemUserCenterDesignerArticleBinding((LinearLayout) rootView, llContent,
                    tvNum, tvTitleArticle);
        }
        // Example: if ll_content is found but tv_num is not, id is left at R.id.tv_num, so the
        // message names tv_num, and tv_title_article is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
