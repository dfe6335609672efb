/*
 * Binds the item_feed_recommend_last layout, whose FrameLayout root holds one required TextView
 * exposed as title. bind looks that view up and fails fast if it is absent; inflate builds the
 * tree first and then calls bind.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ItemFeedRecommendLastBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView title;

    private ItemFeedRecommendLastBinding(@NonNull FrameLayout rootView, @NonNull TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemFeedRecommendLastBinding bind(@NonNull View rootView) {
        // The field is named title but the lookup uses R.id.tv_title; if no child has that ID the
        // method throws NullPointerException naming that resource instead of returning a binding
        // with a null field.
        int id = R.id.tv_title;
        TextView title = ((TextView) ViewBindings.findChildViewById(rootView, id));
        if (title == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast requires the root to be a FrameLayout; any other root type throws
        // ClassCastException here, after the child was already found.
        return new ItemFeedRecommendLastBinding(((FrameLayout) rootView), title);
    }

    @NonNull
    public static ItemFeedRecommendLastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFeedRecommendLastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_feed_recommend_last, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
