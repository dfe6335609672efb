/*
 * Binds the item_recommend_flowlayout_tag layout, a FrameLayout root with one text child. bind
 * needs only a single check, so it throws directly instead of using a labeled block.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ItemRecommendFlowlayoutTagBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tv;

    private ItemRecommendFlowlayoutTagBinding(@NonNull FrameLayout rootView, @NonNull TextView tv) {
        this.rootView = rootView;
        this.tv = tv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecommendFlowlayoutTagBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent, leaving layout params to whatever code adds the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecommendFlowlayoutTagBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params here. addView below requires parent to be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.item_recommend_flowlayout_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecommendFlowlayoutTagBinding bind(@NonNull View rootView) {
        int id = R.id.tv;
        TextView tv = ViewBindings.findChildViewById(rootView, id);
        if (tv == null) {
            // Names the missing id in the exception message, for example one ending in id/tv.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Casting after the lookup means a wrong root type gives ClassCastException, not the
        // missing-view error.
        return new ItemRecommendFlowlayoutTagBinding((FrameLayout) rootView, tv);
    }
}
