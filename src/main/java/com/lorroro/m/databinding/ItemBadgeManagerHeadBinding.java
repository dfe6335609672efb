/*
 * Binds the item_badge_manager_head layout, whose root is a LinearLayout, to two image views of
 * type HhzImageView, a LinearLayout and a text view. inflate creates the tree and passes the root
 * to bind. bind resolves the four ids in a fixed order, builds the binding once all are found, and
 * otherwise throws NullPointerException naming the first id not found.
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

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemBadgeManagerHeadBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * ivBadge and ivIcon share a type. Mixing up their ids or their constructor arguments would
     * compile but show images in the wrong place.
     */
    @NonNull
    public final HhzImageView ivBadge;

    @NonNull
    public final HhzImageView ivIcon;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final LinearLayout llTitle;

    /**
     * Takes llTitle before tvName, unlike the field declarations. bind passes its arguments in
     * this order.
     */
    private ItemBadgeManagerHeadBinding(@NonNull LinearLayout rootView, @NonNull HhzImageView ivBadge, @NonNull HhzImageView ivIcon, @NonNull LinearLayout llTitle, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivBadge = ivBadge;
        this.ivIcon = ivIcon;
        this.llTitle = llTitle;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemBadgeManagerHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBadgeManagerHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that root is the layout itself. The view is added by hand
        // only when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_badge_manager_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBadgeManagerHeadBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The order is ivBadge, ivIcon, llTitle, tvName. For example, if only tvName is missing,
        // the first three lookups succeed and id ends as R.id.tvName.
        missingId: {
            id = R.id.ivBadge;
            HhzImageView ivBadge = ViewBindings.findChildViewById(rootView, id);
            if (ivBadge == null) {
                break missingId;
            }

            id = R.id.ivIcon;
            HhzImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.llTitle;
            LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
            if (llTitle == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root and throws ClassCastException otherwise.
            return new ItemBadgeManagerHeadBinding((LinearLayout) rootView, ivBadge, ivIcon, llTitle,
                    tvName);
        }
        // The message gives the full resource name of the id left in id.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
