/*
 * Gives typed access to the two child views of the item_feed_head layout, a RecyclerView and a
 * TextView under a RelativeLayout root. The inflate overloads inflate the layout, attach it to a
 * parent if asked, and call bind. bind builds the object only if both children are found by ID,
 * and otherwise throws a NullPointerException naming the missing one.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ItemFeedHeadBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Only the list view itself is held here; its adapter and contents are not set by this class.
     */
    @NonNull
    public final RecyclerView rvBackgroundPublish;

    @NonNull
    public final TextView tvHeadInfo;

    private ItemFeedHeadBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView rvBackgroundPublish, @NonNull TextView tvHeadInfo) {
        this.rootView = rootView;
        this.rvBackgroundPublish = rvBackgroundPublish;
        this.tvHeadInfo = tvHeadInfo;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFeedHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFeedHeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false yields layout params taken from the parent
        // without attaching the view. The addView below attaches it when requested, and needs a
        // non-null parent to do so.
        View root = inflater.inflate(R.layout.item_feed_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFeedHeadBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The RecyclerView is looked up first, so if both children are missing the error names
            // this ID.
            id = R.id.rvBackgroundPublish;
            RecyclerView rvBackgroundPublish = ViewBindings.findChildViewById(rootView, id);
            if (rvBackgroundPublish == null) {
                break missingId;
            }

            id = R.id.tvHeadInfo;
            TextView tvHeadInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvHeadInfo == null) {
                break missingId;
            }

            // The cast requires a RelativeLayout root; it runs only after both lookups succeed.
            return new ItemFeedHeadBinding((RelativeLayout) rootView, rvBackgroundPublish,
                    tvHeadInfo);
        }
        // The resource name of the ID that failed is used in place of the raw integer in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
