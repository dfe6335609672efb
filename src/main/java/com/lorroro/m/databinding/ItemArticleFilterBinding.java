/*
 * Binds the item_article_filter layout, whose root is itself a TextView, so the binding's root and
 * tvTag are the same object. There are no children to look up; bind only checks for null and
 * casts.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;

public final class ItemArticleFilterBinding implements ViewBinding {
    @NonNull
    private final TextView root;
    @NonNull
    public final TextView tvTag;

    private ItemArticleFilterBinding(@NonNull TextView rootView, @NonNull TextView tvTag) {
        this.root = rootView;
        this.tvTag = tvTag;
    }

    @NonNull
    public static ItemArticleFilterBinding bind(@NonNull View rootView) {
        // A null rootView throws NullPointerException with the message rootView instead of a
        // missing-id message. A root that is not a TextView throws ClassCastException at the cast.
        if (rootView != null) {
            TextView tvTag = (TextView) rootView;
            return new ItemArticleFilterBinding(tvTag, tvTag);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static ItemArticleFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return this.root;
    }

    @NonNull
    public static ItemArticleFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is added only when attachToParent is true, and parent must then be non-null.
        View root = inflater.inflate(R.layout.item_article_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
