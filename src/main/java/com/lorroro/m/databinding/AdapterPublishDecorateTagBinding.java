/*
 * Binds the adapter_publish_decorate_tag layout to typed fields: its ConstraintLayout root, an
 * HhzImageView and a TextView. Both inflate overloads end in bind, which looks each child up by ID
 * and throws on the first one that is absent, so any instance it returns holds non-null views.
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
import com.lorroro.m.widget.imageView.HhzImageView;

public final class AdapterPublishDecorateTagBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final HhzImageView ivTag;
    @NonNull
    public final TextView tvTag;

    private AdapterPublishDecorateTagBinding(@NonNull ConstraintLayout rootView, @NonNull HhzImageView ivTag, @NonNull TextView tvTag) {
        this.rootView = rootView;
        this.ivTag = ivTag;
        this.tvTag = tvTag;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterPublishDecorateTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterPublishDecorateTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_publish_decorate_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterPublishDecorateTagBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress, so a break leaves it on the first missing view. For
        // example, with ivTag found and tvTag absent, the message names R.id.tvTag.
        missingId: {
            id = R.id.ivTag;
            HhzImageView ivTag = ViewBindings.findChildViewById(rootView, id);
            if (ivTag == null) {
                break missingId;
            }

            id = R.id.tvTag;
            TextView tvTag = ViewBindings.findChildViewById(rootView, id);
            if (tvTag == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new AdapterPublishDecorateTagBinding((ConstraintLayout) rootView, ivTag, tvTag);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
