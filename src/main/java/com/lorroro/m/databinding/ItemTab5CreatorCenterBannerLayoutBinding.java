/*
 * Inflates item_tab5_creator_center_banner_layout or wraps a given view of it, exposing the root
 * LinearLayout and the two TextViews as final fields. Callers use either inflate overload, and
 * both end in bind. bind looks up the two ids and either builds the instance or throws a
 * NullPointerException naming the first missing id.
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

/**
 * Holds the views of item_tab5_creator_center_banner_layout, one creator task line of the scrolling banner on the "me" tab (a badge and the task title).
 */
public final class ItemTab5CreatorCenterBannerLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found under the root by R.id.tvLimitTime; never null once bind has returned.
     */
    @NonNull
    public final TextView tvLimitTime;

    @NonNull
    public final TextView tvContent;

    private ItemTab5CreatorCenterBannerLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLimitTime, @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.tvLimitTime = tvLimitTime;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTab5CreatorCenterBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTab5CreatorCenterBannerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_tab5_creator_center_banner_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTab5CreatorCenterBannerLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in declaration order, so when both views are absent the error names
            // tvLimitTime.
            id = R.id.tvLimitTime;
            TextView tvLimitTime = ViewBindings.findChildViewById(rootView, id);
            if (tvLimitTime == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // Reached only when both lookups succeed; the cast assumes the layout's root is a
            // LinearLayout.
            return new ItemTab5CreatorCenterBannerLayoutBinding((LinearLayout) rootView, tvLimitTime, tvContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
