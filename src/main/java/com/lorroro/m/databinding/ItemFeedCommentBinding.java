/*
 * Binds the item_feed_comment layout by inflating its contents straight into a parent supplied by
 * the caller, so that parent becomes the binding's root. inflate checks the parent, inflates into
 * it, and then calls bind on the parent. bind requires a single child, mainLayout, and throws a
 * NullPointerException naming its ID if that child is missing.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

import java.util.Objects;

public final class ItemFeedCommentBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final LinearLayout mainLayout;

    private ItemFeedCommentBinding(@NonNull View rootView, @NonNull LinearLayout mainLayout) {
        this.rootView = rootView;
        this.mainLayout = mainLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFeedCommentBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Unlike the other bindings, there is no overload without a parent here; a null parent
        // fails at once with the message "parent".
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate attaches the inflated views to parent. Its return value is
        // ignored because the parent is what gets bound next.
        inflater.inflate(R.layout.item_feed_comment, parent);
        return bind(parent);
    }

    @NonNull
    public static ItemFeedCommentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.mainLayout;
            LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainLayout == null) {
                break missingId;
            }

            // rootView is stored uncast as a View, so any view type can serve as the root here.
            return new ItemFeedCommentBinding(rootView, mainLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
