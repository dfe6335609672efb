/*
 * Binds the item_badge_list_title layout, whose root is a RelativeLayout, to a LinearLayout and a
 * text view found by id. inflate creates the tree and passes the root to bind. bind builds the
 * binding only if both ids resolve, and otherwise throws NullPointerException naming the first one
 * missing.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ItemBadgeListTitleBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * A child found by id, not the root. The root is a RelativeLayout reached only through
     * getRoot.
     */
    @NonNull
    public final LinearLayout llTitle;

    @NonNull
    public final TextView tvTitle;

    private ItemBadgeListTitleBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llTitle, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.llTitle = llTitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemBadgeListTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBadgeListTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false, so root is the inflated layout. The manual addView needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_badge_list_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBadgeListTitleBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // llTitle is looked up first. If it is absent, tvTitle is never searched and the error
        // names llTitle.
        missingId: {
            id = R.id.llTitle;
            LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
            if (llTitle == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires a RelativeLayout root and throws ClassCastException otherwise.
            return new ItemBadgeListTitleBinding((RelativeLayout) rootView, llTitle, tvTitle);
        }
        // Resolves the id to its full name, for example package:id/tvTitle.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
