/*
 * Builds a typed wrapper around the item_search_article_filter_header layout, a LinearLayout that
 * contains two text views. bind casts the root, finds tv_1 and then tv_2, and throws naming the
 * first one absent. The inflate overloads always pass the new view to bind.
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

public final class ItemSearchArticleFilterHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * The same LinearLayout as rootView; bind supplies the root for both.
     */
    @NonNull
    public final LinearLayout llTitle;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tv2;

    private ItemSearchArticleFilterHeaderBinding(@NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = linearLayout;
        this.llTitle = linearLayout2;
        this.tv1 = textView;
        this.tv2 = textView2;
    }

    @NonNull
    public static ItemSearchArticleFilterHeaderBinding bind(@NonNull View view) {
        // The cast comes before the lookups, so a root of another type fails with
        // ClassCastException before any child is checked.
        LinearLayout linearLayout = (LinearLayout) view;
        // The resource IDs tv_1 and tv_2 are stored in the fields tv1 and tv2; i holds R.id.tv_2
        // only once tv_1 has been found.
        int i = R.id.tv_1;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_1);
        if (textView != null) {
            i = R.id.tv_2;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_2);
            if (textView2 != null) {
                return new ItemSearchArticleFilterHeaderBinding(linearLayout, linearLayout, textView, textView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemSearchArticleFilterHeaderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemSearchArticleFilterHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated without attaching so the optional addView below and bind both act on the layout
        // root.
        View inflate = layoutInflater.inflate(R.layout.item_search_article_filter_header, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
