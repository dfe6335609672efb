/*
 * Binds adapter_dialog_button, a FrameLayout holding an HhzImageView icon and a TextView label.
 * Either inflate overload ends in bind, which looks up ivButton and then tvButton and only then
 * constructs the holder, so every instance has both views set.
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

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class AdapterDialogButtonBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    public final HhzImageView buttonIcon;
    @NonNull
    public final TextView buttonText;

    /**
     * Private so that instances come only from bind, where each argument has already been checked
     * non-null.
     */
    private AdapterDialogButtonBinding(@NonNull FrameLayout rootLayout, @NonNull HhzImageView buttonIcon, @NonNull TextView buttonText) {
        this.rootLayout = rootLayout;
        this.buttonIcon = buttonIcon;
        this.buttonText = buttonText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static AdapterDialogButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterDialogButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_dialog_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterDialogButtonBinding bind(@NonNull View rootView) {
        // Each missing view records its name and leaves the block to throw.
        String id;
        // If both views are missing, only ivButton is named, since its check runs first and leaves
        // the block.
        missingId: {
            HhzImageView ivButton = rootView.findViewById(R.id.ivButton);
            if (ivButton == null) {
                id = "ivButton";
                break missingId;
            }
            TextView tvButton = rootView.findViewById(R.id.tvButton);
            if (tvButton == null) {
                id = "tvButton";
                break missingId;
            }
            // The root is cast without a check; a layout whose top element is not a FrameLayout
            // throws ClassCastException here.
            return new AdapterDialogButtonBinding((FrameLayout) rootView, ivButton, tvButton);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(id));
    }
}
