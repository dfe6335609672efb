/*
 * Binds the item_recommend_home_search layout, a RelativeLayout root with one text child, tvTag.
 * With a single required view, bind checks it directly and throws at once when it is missing.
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

public final class ItemRecommendHomeSearchBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvTag;

    private ItemRecommendHomeSearchBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvTag) {
        this.rootView = rootView;
        this.tvTag = tvTag;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecommendHomeSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the caller must add the returned root somewhere itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecommendHomeSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent only supplies layout params. With attachToParent true, addView is called
        // on parent, so it must not be null.
        View root = inflater.inflate(R.layout.item_recommend_home_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecommendHomeSearchBinding bind(@NonNull View rootView) {
        int id = R.id.tvTag;
        TextView tvTag = ViewBindings.findChildViewById(rootView, id);
        if (tvTag == null) {
            // Names the missing id in the exception, for example one ending in id/tvTag.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast runs after the lookup, so a root of another type throws ClassCastException.
        return new ItemRecommendHomeSearchBinding((RelativeLayout) rootView, tvTag);
    }
}
