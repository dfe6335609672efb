/*
 * Binds the item_designer_filter_child_devise layout, exposing a RelativeLayout named container
 * and the text view tvItem alongside the root. inflate builds the layout and passes its root to
 * bind. bind finds the two children by id, in that order, and throws a NullPointerException naming
 * the first one missing. The root must be a RelativeLayout for the final cast.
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

import com.lorroro.m.R;

public final class ItemDesignerFilterChildDeviseBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final TextView tvItem;

    private ItemDesignerFilterChildDeviseBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout container, @NonNull TextView tvItem) {
        this.rootView = rootView;
        this.container = container;
        this.tvItem = tvItem;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDesignerFilterChildDeviseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDesignerFilterChildDeviseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only provides layout params here; attaching happens afterwards so
        // that bind still receives the item root and not the parent.
        View root = inflater.inflate(R.layout.item_designer_filter_child_devise, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDesignerFilterChildDeviseBinding bind(@NonNull View rootView) {
        // Leaves the block with the name of the first missing view.
        int id;
        String missingId;
        missingId: {
            // findViewById checks the root as well as its descendants, so if the root itself
            // carried this id, container would be the same object as rootView.
            id = R.id.container;
            missingId = "container";
            RelativeLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            id = R.id.tv_item;
            missingId = "tvItem";
            TextView tvItem = rootView.findViewById(id);
            if (tvItem == null) {
                break missingId;
            }

            return new ItemDesignerFilterChildDeviseBinding((RelativeLayout) rootView, container,
                    tvItem);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
