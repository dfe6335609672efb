/*
 * Binds the adapter_publish_retag layout to its ConstraintLayout root and one TextView, tvTag.
 * inflate always routes through bind, so every instance has passed the single ID check.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class AdapterPublishRetagBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvTag;

    private AdapterPublishRetagBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTag) {
        this.rootView = rootView;
        this.tvTag = tvTag;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterPublishRetagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterPublishRetagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_publish_retag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterPublishRetagBinding bind(@NonNull View rootView) {
        String missingId;
        // With only one required child, no labelled block is needed. A missing tvTag is reported
        // directly by its resource name, in the package:type/entry form that getResourceName
        // returns.
        TextView tvTag = ViewBindings.findChildViewById(rootView, R.id.tvTag);
        if (tvTag == null) {
            missingId = rootView.getResources().getResourceName(R.id.tvTag);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new AdapterPublishRetagBinding((ConstraintLayout) rootView, tvTag);
    }
}
