/*
 * Binds the item_badge_list_head layout, whose root is a RelativeLayout, to typed fields for an
 * icon, two text views and the root itself. inflate creates the tree and calls bind. bind finds
 * each child by id in order and throws NullPointerException naming the first id it cannot find.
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
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemBadgeListHeadBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The same object as the root, not a child. bind gets it by casting rootView, because
     * ViewBindings.findChildViewById searches only below the root.
     */
    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final HhzImageView ivIcon;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvName;

    /**
     * rlRoot becomes container. Callers pass the root view for both rootView and rlRoot.
     */
    private ItemBadgeListHeadBinding(@NonNull RelativeLayout rootView, @NonNull HhzImageView ivIcon, @NonNull RelativeLayout rlRoot, @NonNull TextView tvContent, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.container = rlRoot;
        this.tvContent = tvContent;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemBadgeListHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBadgeListHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that root is the layout itself. The manual addView needs a
        // non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_badge_list_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBadgeListHeadBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.ivIcon;
            HhzImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            // Needs no lookup and no id, so it cannot take the missing-view exit. A
            // non-RelativeLayout root fails here with ClassCastException.
            RelativeLayout rlRoot = (RelativeLayout) rootView;

            id = R.id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            return new ItemBadgeListHeadBinding((RelativeLayout) rootView, ivIcon, rlRoot, tvContent,
                    tvName);
        }
        // For example, if ivIcon and tvContent exist but tvName does not, id still holds
        // R.id.tvName and the message names it.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
