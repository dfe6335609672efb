/*
 * Binds the activity_associated_goods_stores layout: a LinearLayout root that holds a content
 * FrameLayout and a shade view, both required. The inflate overloads load the layout and pass its
 * root to bind. bind finds both children by ID and either builds the binding or throws, naming the
 * first one missing.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ActivityAssociatedGoodsStoresBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flContent;

    /**
     * Typed as plain View, so any view class under v_shade is accepted without a cast failure.
     */
    @NonNull
    public final View vShade;

    private ActivityAssociatedGoodsStoresBinding(@NonNull LinearLayout rootView,
                                                 @NonNull FrameLayout flContent, @NonNull View vShade) {
        this.rootView = rootView;
        this.flContent = flContent;
        this.vShade = vShade;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAssociatedGoodsStoresBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's XML layout params are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAssociatedGoodsStoresBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the layout root, not parent; parent still
        // supplies the layout params.
        View root = inflater.inflate(R.layout.activity_associated_goods_stores, parent, false);
        // parent must be non-null when this is true, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAssociatedGoodsStoresBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves the block.
        int id;
        // fl_content is checked before v_shade, so a layout lacking both reports fl_content.
        missingId: {
            id = R.id.fl_content;
            FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
            if (flContent == null) {
                break missingId;
            }

            id = R.id.v_shade;
            View vShade = ViewBindings.findChildViewById(rootView, id);
            if (vShade == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout.
            return new ActivityAssociatedGoodsStoresBinding((LinearLayout) rootView, flContent, vShade);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
