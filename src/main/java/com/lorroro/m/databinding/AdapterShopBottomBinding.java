/*
 * Holds typed references to the two child views of the adapter_shop_bottom layout, whose root is a
 * RelativeLayout. inflate forwards the inflated root to bind. bind returns a binding only when
 * both rl_item and tv_more are present, and otherwise throws with the missing field's name.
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

public final class AdapterShopBottomBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout rlItem;

    @NonNull
    public final TextView tvMore;

    /**
     * Only bind constructs instances, so both fields are non-null.
     */
    private AdapterShopBottomBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlItem,
            @NonNull TextView tvMore) {
        this.rootView = rootView;
        this.rlItem = rlItem;
        this.tvMore = tvMore;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterShopBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterShopBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root instead of parent, which bind
        // needs for its RelativeLayout cast.
        View root = inflater.inflate(R.layout.adapter_shop_bottom, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterShopBottomBinding bind(@NonNull View rootView) {
        // The name of the first missing view is recorded before leaving the block.
        int id;
        String missingId;
        missingId: {
            id = R.id.rl_item;
            // rl_item must be a RelativeLayout in this layout, since findViewById casts to the
            // variable's type.
            RelativeLayout rlItem = rootView.findViewById(id);
            if (rlItem == null) {
                missingId = "rlItem";
                break missingId;
            }

            id = R.id.tv_more;
            TextView tvMore = rootView.findViewById(id);
            if (tvMore == null) {
                missingId = "tvMore";
                break missingId;
            }

            return new AdapterShopBottomBinding((RelativeLayout) rootView, rlItem, tvMore);
        }
        // With tv_more absent, the message reads "Missing required view with ID: tvMore".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
