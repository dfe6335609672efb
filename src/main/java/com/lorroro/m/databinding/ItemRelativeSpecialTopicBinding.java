/*
 * Binds the item_relative_special_topic layout, a LinearLayout root with a RecyclerView, a
 * TextView and a plain View beneath it, to a holder object. The inflate overloads create the tree
 * and call bind. bind checks the three children in order and builds the instance through the
 * private constructor only when all three are present. Otherwise it throws a NullPointerException
 * naming the first missing ID.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ItemRelativeSpecialTopicBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recycleView;

    @NonNull
    public final TextView title;

    /**
     * Typed as plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View viewLine;

    /**
     * Private; bind is the only caller, after all three lookups have succeeded.
     */
    private ItemRelativeSpecialTopicBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recycleView, @NonNull TextView title, @NonNull View viewLine) {
        this.rootView = rootView;
        this.recycleView = recycleView;
        this.title = title;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRelativeSpecialTopicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRelativeSpecialTopicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed for layout parameters only; the view is added to it separately when
        // attachToParent is true.
        View view = inflater.inflate(R.layout.item_relative_special_topic, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemRelativeSpecialTopicBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            // Order matters for the error: with both recycle_view and view_line absent, the
            // message names recycle_view.
            id = R.id.recycle_view;
            RecyclerView recycleView = ViewBindings.findChildViewById(rootView, R.id.recycle_view);
            if (recycleView == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
            if (title == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, R.id.view_line);
            if (viewLine == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout, which happens only
            // after all three children were found.
            return new ItemRelativeSpecialTopicBinding((LinearLayout) rootView, recycleView, title,
                    viewLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
