/*
 * Binds the item_decorationinfo_tag layout, whose root is a RelativeLayout holding one required
 * TextView with ID tv_item. inflate builds the tree and passes it to bind. The root is exposed
 * both through getRoot and as the public container field.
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

public final class ItemDecorationinfoTagBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    /**
     * Same object as rootView, because bind takes container from the root instead of looking it
     * up.
     */
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final TextView tvItem;

    private ItemDecorationinfoTagBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container, @NonNull TextView tvItem) {
        this.rootView = rootView;
        this.container = container;
        this.tvItem = tvItem;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemDecorationinfoTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDecorationinfoTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached, then adds the view by hand when attachToParent is true; that
        // case needs a non-null parent.
        View root = inflater.inflate(R.layout.item_decorationinfo_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDecorationinfoTagBinding bind(@NonNull View rootView) {
        // The cast runs before the lookup, so a root that is not a RelativeLayout throws
        // ClassCastException even if tv_item exists.
        RelativeLayout container = (RelativeLayout) rootView;
        TextView tvItem = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_item);
        if (tvItem != null) {
            // container fills both the rootView and container parameters.
            return new ItemDecorationinfoTagBinding(container, container, tvItem);
        }
        // tv_item is the only required child, so the message always names it.
        String missingId = rootView.getResources().getResourceName(R.id.tv_item);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
