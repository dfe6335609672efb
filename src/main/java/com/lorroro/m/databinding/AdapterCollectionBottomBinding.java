/*
 * Binds a layout with a LinearLayout root to an ImageView found by iv_add and a TextView found by
 * tv_title. bind checks them in that order and throws naming the first ID that is absent. The root
 * is not found by ID; it is the view given to bind.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class AdapterCollectionBottomBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final TextView tvTitle;

    private AdapterCollectionBottomBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdd, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivAdd = ivAdd;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AdapterCollectionBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterCollectionBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_collection_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterCollectionBottomBinding bind(@NonNull View rootView) {
        // i starts at iv_add and moves to tv_title only after the image view is found. When both
        // are missing, the message names iv_add.
        int i = R.id.iv_add;
        ImageView ivAdd = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_add);
        if (ivAdd != null) {
            i = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
            if (tvTitle != null) {
                // The root is cast to LinearLayout only after both lookups succeed. A root of
                // another type therefore fails with ClassCastException rather than with a
                // missing-view message.
                return new AdapterCollectionBottomBinding((LinearLayout) rootView, ivAdd, tvTitle);
            }
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
