/*
 * Binds adapter_find_designer_select: a RelativeLayout root holding filter and honour icons, their
 * text labels and an inner RelativeLayout. bind resolves the five children by their snake_case ids
 * and passes them, with the cast root, to the private constructor. inflate only reads the layout,
 * optionally attaches it, and defers to bind. A missing child makes bind throw
 * NullPointerException instead of returning a partial binding.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;

public final class AdapterFindDesignerSelectBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final ImageView filterIcon;
    @NonNull
    public final ImageView honourIcon;
    @NonNull
    public final RelativeLayout honourLayout;
    @NonNull
    public final TextView filterText;
    @NonNull
    public final TextView honourText;

    private AdapterFindDesignerSelectBinding(@NonNull RelativeLayout rootLayout, @NonNull ImageView filterIcon, @NonNull ImageView honourIcon, @NonNull RelativeLayout honourLayout, @NonNull TextView filterText, @NonNull TextView honourText) {
        this.rootLayout = rootLayout;
        this.filterIcon = filterIcon;
        this.honourIcon = honourIcon;
        this.honourLayout = honourLayout;
        this.filterText = filterText;
        this.honourText = honourText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static AdapterFindDesignerSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): no layout params come from a container and
        // the root is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterFindDesignerSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_find_designer_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterFindDesignerSelectBinding bind(@NonNull View rootView) {
        // Each missing view records its name and leaves the block to throw.
        String id;
        // When several ids are absent, only the first in this order is named, starting with
        // iv_filter.
        missingId: {
            ImageView ivFilter = rootView.findViewById(R.id.iv_filter);
            if (ivFilter == null) {
                // Messages use camel-case names such as ivFilter rather than resource ids like
                // iv_filter, so search for the camel-case form when tracing an error.
                id = "ivFilter";
                break missingId;
            }
            ImageView ivHonour = rootView.findViewById(R.id.iv_honour);
            if (ivHonour == null) {
                id = "ivHonour";
                break missingId;
            }
            // The typed findViewById call casts implicitly at this assignment, so a view of
            // another type under ll_honour would fail here with ClassCastException.
            RelativeLayout llHonour = rootView.findViewById(R.id.ll_honour);
            if (llHonour == null) {
                id = "llHonour";
                break missingId;
            }
            TextView tvFilter = rootView.findViewById(R.id.tv_filter);
            if (tvFilter == null) {
                id = "tvFilter";
                break missingId;
            }
            TextView tvHonour = rootView.findViewById(R.id.tv_honour);
            if (tvHonour == null) {
                id = "tvHonour";
                break missingId;
            }
            return new AdapterFindDesignerSelectBinding((RelativeLayout) rootView, ivFilter, ivHonour, llHonour,
                    tvFilter, tvHonour);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(id));
    }
}
