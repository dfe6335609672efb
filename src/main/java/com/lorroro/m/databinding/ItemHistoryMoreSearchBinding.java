/*
 * Binds the item_history_more_search layout, a RelativeLayout root holding one AppCompatImageView
 * with ID ivMore. inflate creates the tree, and bind finds the icon among the root's descendants
 * and returns a holder whose fields never change. If the icon is missing, bind throws a
 * NullPointerException carrying its resource name.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ItemHistoryMoreSearchBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView moreIcon;
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public static ItemHistoryMoreSearchBinding bind(@NonNull View rootView) {
        int id = R.id.ivMore;
        AppCompatImageView ivMore = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ivMore);
        if (ivMore != null) {

            // The root is cast, not found, so a root that is not a RelativeLayout throws
            // ClassCastException here, after the icon lookup has succeeded.
            return new ItemHistoryMoreSearchBinding(
                    (RelativeLayout) rootView,
                    ivMore
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemHistoryMoreSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemHistoryMoreSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, so the returned view is the item root
        // that bind expects; attaching is then done explicitly and needs a non-null parent.
        View view = inflater.inflate(R.layout.item_history_more_search, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return ItemHistoryMoreSearchBinding.bind(view);
    }

    private ItemHistoryMoreSearchBinding(
            @NonNull RelativeLayout rootView,
            @NonNull AppCompatImageView moreIcon
    ) {
        this.root = rootView;
        this.moreIcon = moreIcon;
    }

}
