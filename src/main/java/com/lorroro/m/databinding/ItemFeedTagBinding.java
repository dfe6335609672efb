/*
 * Binds the item_feed_tag layout: a FlexboxLayout, a TextView and a plain View below a
 * LinearLayout root, stored as tagLayout, completeText and line. bind requires fl_tag, tvComplete
 * and tv_line in that order and throws naming the first one missing; inflate creates the tree and
 * hands its root to bind.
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

import com.google.android.flexbox.FlexboxLayout;
import com.lorroro.m.R;

public final class ItemFeedTagBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final FlexboxLayout tagLayout;
    @NonNull
    public final TextView completeText;
    @NonNull
    public final View line;

    private ItemFeedTagBinding(@NonNull LinearLayout rootView, @NonNull FlexboxLayout tagLayout, @NonNull TextView completeText, @NonNull View line) {
        this.rootView = rootView;
        this.tagLayout = tagLayout;
        this.completeText = completeText;
        this.line = line;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemFeedTagBinding bind(@NonNull View rootView) {
        // tagLayout must be a FlexboxLayout from the flexbox library; the cast fails if the fl_tag
        // element is of any other type.
        int id = R.id.fl_tag;
        FlexboxLayout tagLayout = ((FlexboxLayout) ViewBindings.findChildViewById(rootView, id));
        if (tagLayout != null) {
            id = R.id.tvComplete;
            TextView completeText = ((TextView) ViewBindings.findChildViewById(rootView, id));
            if (completeText != null) {
                id = R.id.tv_line;
                View line = ViewBindings.findChildViewById(rootView, id);
                if (line != null) {
                    // Reached only when all three lookups returned non-null, and the root must be
                    // a LinearLayout for the cast to succeed.
                    return new ItemFeedTagBinding(((LinearLayout) rootView), tagLayout, completeText, line);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemFeedTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFeedTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, parent may be null and the root comes back detached; with
        // true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.item_feed_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
