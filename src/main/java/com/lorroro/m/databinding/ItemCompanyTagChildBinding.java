/*
 * Wraps the item_company_tag_child layout so callers reach its root and its single text view
 * through typed fields. Either inflate overload inflates the layout, optionally adds it to a
 * parent, and passes the root to bind. bind looks up the required child by id and builds the
 * holder, and it can also be called directly on a view inflated elsewhere.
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

public final class ItemCompanyTagChildBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Holds the same object as rootView, because the layout root itself is exposed under this name
     * rather than being looked up as a child.
     */
    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final TextView tvItem;

    private ItemCompanyTagChildBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container, @NonNull TextView tvItem) {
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
    public static ItemCompanyTagChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCompanyTagChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the item root rather than the parent, while the
        // parent still supplies layout params; the root is added to the parent explicitly below.
        View root = inflater.inflate(R.layout.item_company_tag_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCompanyTagChildBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // The root's type is checked only by this cast, so a root of another type throws
            // ClassCastException here instead of the missing-view exception.
            RelativeLayout container = (RelativeLayout) rootView;

            id = R.id.tv_item;
            TextView tvItem = ViewBindings.findChildViewById(rootView, id);
            if (tvItem == null) {
                break missingId;
            }

            return new ItemCompanyTagChildBinding((RelativeLayout) rootView, container, tvItem);
        }
        // Turns the numeric id into its resource name, in the package:id/entry form, so the
        // exception names the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
