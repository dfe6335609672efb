/*
 * Binds the area_adapter layout: a RelativeLayout root with an ImageView child and a TextView
 * child. bind checks iv_tag first, then tv_code, and returns a binding only when both exist.
 * Otherwise it throws a NullPointerException naming the missing ID. The root is exposed again as
 * rlCode.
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
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class AreaAdapterBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView ivTag;
    /**
     * Holds the root itself, the same object as rootView.
     */
    @NonNull
    public final RelativeLayout rlCode;
    @NonNull
    public final TextView tvCode;

    private AreaAdapterBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTag, @NonNull RelativeLayout rlCode, @NonNull TextView tvCode) {
        this.rootView = rootView;
        this.ivTag = ivTag;
        this.rlCode = rlCode;
        this.tvCode = tvCode;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AreaAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AreaAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.area_adapter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AreaAdapterBinding bind(@NonNull View rootView) {
        // Starts as iv_tag, so a missing icon is reported by that ID.
        int id = R.id.iv_tag;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_tag);
        if (imageView != null) {
            // The root is cast only after iv_tag is found, so a root that is not a RelativeLayout
            // fails here with ClassCastException.
            RelativeLayout relativeLayout = (RelativeLayout) rootView;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_code);
            if (textView != null) {
                return new AreaAdapterBinding(relativeLayout, imageView, relativeLayout, textView);
            }
            // The tv_code ID is recorded only after its search fails, just before control falls
            // through to the throw. The message still names tv_code.
            id = R.id.tv_code;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
