/*
 * Binds the item_mall_goods_activity layout, giving typed access to an HhzImageView and two
 * TextViews under a LinearLayout root. inflate inflates the layout, optionally attaches it, and
 * passes the root to bind. bind looks up the three ids in turn and either returns the binding or
 * throws for the first missing one.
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

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemMallGoodsActivityBinding implements ViewBinding {
    @NonNull
    public final HhzImageView ivIcon;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvType;

    private ItemMallGoodsActivityBinding(@NonNull LinearLayout rootView, @NonNull HhzImageView ivIcon, @NonNull TextView tvTitle, @NonNull TextView tvType) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
        this.tvType = tvType;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemMallGoodsActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMallGoodsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false; the optional addView below is the only way the root
        // joins parent.
        View root = inflater.inflate(R.layout.item_mall_goods_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMallGoodsActivityBinding bind(@NonNull View rootView) {
        String missingId;
        // The layout uses snake_case ids such as iv_icon, but the error strings report the
        // camelCase field names, so a message naming "ivIcon" refers to R.id.iv_icon.
        HhzImageView ivIcon = (HhzImageView) rootView.findViewById(R.id.iv_icon);
        if (ivIcon == null) {
            missingId = "ivIcon";
        } else {
            // tv_title comes from com.lorroro.base.R and the other two ids from com.lorroro.m.R. The
            // layout must use the base module's id for this lookup to succeed.
            TextView tvTitle = (TextView) rootView.findViewById(com.lorroro.base.R.id.tv_title);
            if (tvTitle == null) {
                missingId = "tvTitle";
            } else {
                TextView tvType = (TextView) rootView.findViewById(R.id.tv_type);
                if (tvType != null) {
                    // The root must be a LinearLayout, or this cast throws ClassCastException.
                    return new ItemMallGoodsActivityBinding((LinearLayout) rootView, ivIcon, tvTitle, tvType);
                }
                missingId = "tvType";
            }
        }
        // Thrown for the first missing id only: a tree lacking both tv_title and tv_type reports
        // "tvTitle".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
