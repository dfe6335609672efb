/*
 * Binds the item_topic_category layout under a RelativeLayout root to typed fields for an inner
 * RelativeLayout, a title TextView and a plain View. Either inflate the layout, which then calls
 * bind, or pass an existing root to bind. The three ids are looked up in order, and binding fails
 * on the first one not found.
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

public final class ItemTopicCategoryBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout rlContent;

    @NonNull
    public final TextView tvTitle;

    /**
     * Bound from R.id.view and typed as plain View, so only View methods apply without a cast.
     */
    @NonNull
    public final View view;

    /**
     * Private, so instances come only from bind, with every argument already null-checked.
     */
    private ItemTopicCategoryBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout rlContent, @NonNull TextView tvTitle, @NonNull View view) {
        this.rootView = rootView;
        this.rlContent = rlContent;
        this.tvTitle = tvTitle;
        this.view = view;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTopicCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent set to false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTopicCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false during inflation so the parent only shapes layout params; if
        // attachToParent is true, addView needs a non-null parent.
        View root = inflater.inflate(R.layout.item_topic_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTopicCategoryBinding bind(@NonNull View rootView) {
        // Each required child view is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // A break skips the return and leaves id at the failed lookup; if only rlContent is
        // absent, the message names rlContent, and the other two lookups are never tried.
        missingId: {
            id = R.id.rlContent;
            RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
            if (rlContent == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // Needs a RelativeLayout root; any other root type throws ClassCastException here.
            return new ItemTopicCategoryBinding((RelativeLayout) rootView, rlContent, tvTitle,
                    view);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
