/*
 * Holds typed references to the seven child views of the adapter_search_brand layout, whose root
 * is a RelativeLayout. The inflate overloads inflate that layout and pass the root to bind. bind
 * resolves each child by id in field order and returns a binding whose fields are all non-null;
 * otherwise it throws with the name of the first view not found.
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
import com.lorroro.m.widget.AvatarWithIconView;
import com.lorroro.m.widget.UserNameTextView;

public final class AdapterSearchBrandBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AvatarWithIconView ivIcon;

    @NonNull
    public final RelativeLayout rlSearchBrand;

    @NonNull
    public final TextView tvInfo;

    @NonNull
    public final UserNameTextView tvName;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View viewShadow;

    @NonNull
    public final View viewSplit;

    /**
     * Only bind calls this, so each reference has already passed a null check.
     */
    private AdapterSearchBrandBinding(@NonNull RelativeLayout rootView, @NonNull AvatarWithIconView ivIcon,
            @NonNull RelativeLayout rlSearchBrand, @NonNull TextView tvInfo, @NonNull UserNameTextView tvName,
            @NonNull TextView tvTitle, @NonNull View viewShadow, @NonNull View viewSplit) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.rlSearchBrand = rlSearchBrand;
        this.tvInfo = tvInfo;
        this.tvName = tvName;
        this.tvTitle = tvTitle;
        this.viewShadow = viewShadow;
        this.viewSplit = viewSplit;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterSearchBrandBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterSearchBrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToRoot false, so the returned view is the layout root, which bind
        // casts to RelativeLayout; parent only supplies layout params here.
        View root = inflater.inflate(R.layout.adapter_search_brand, parent, false);
        // attachToParent true with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterSearchBrandBinding bind(@NonNull View rootView) {
        // The name of the first missing view is recorded before leaving the block.
        int id;
        String missingId;
        missingId: {
            id = R.id.iv_icon;
            // findViewById infers its type from the variable. If iv_icon is not an
            // AvatarWithIconView in the layout, this assignment throws ClassCastException rather
            // than reporting a missing view.
            AvatarWithIconView ivIcon = rootView.findViewById(id);
            if (ivIcon == null) {
                missingId = "ivIcon";
                break missingId;
            }

            id = R.id.rlSearchBrand;
            RelativeLayout rlSearchBrand = rootView.findViewById(id);
            if (rlSearchBrand == null) {
                missingId = "rlSearchBrand";
                break missingId;
            }

            id = R.id.tv_info;
            TextView tvInfo = rootView.findViewById(id);
            if (tvInfo == null) {
                missingId = "tvInfo";
                break missingId;
            }

            id = R.id.tv_name;
            // The same typing rule applies to tv_name: the layout must declare it as a
            // UserNameTextView.
            UserNameTextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                missingId = "tvName";
                break missingId;
            }

            // tv_title is taken from the com.lorroro.base R class, so the layout must use that shared
            // id; declaring a local tv_title instead would break this lookup.
            id = com.lorroro.base.R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                missingId = "tvTitle";
                break missingId;
            }

            id = R.id.viewShadow;
            View viewShadow = rootView.findViewById(id);
            if (viewShadow == null) {
                missingId = "viewShadow";
                break missingId;
            }

            id = R.id.viewSplit;
            View viewSplit = rootView.findViewById(id);
            if (viewSplit == null) {
                missingId = "viewSplit";
                break missingId;
            }

            // The root and rlSearchBrand are held separately. findViewById also checks the view it
            // is called on, so if the root itself carried the rlSearchBrand id, both fields would
            // point to the same view.
            return new AdapterSearchBrandBinding((RelativeLayout) rootView, ivIcon, rlSearchBrand, tvInfo, tvName,
                    tvTitle, viewShadow, viewSplit);
        }
        // Only a break out of the labeled block gets here.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
