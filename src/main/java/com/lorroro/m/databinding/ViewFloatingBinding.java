/*
 * Binds the view_floating layout into a caller-supplied ViewGroup rather than a fresh root.
 * inflate adds the layout's views directly to that group, and bind then finds the close view and
 * the content image among its descendants. The binding's root is therefore the parent group
 * itself.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ViewFloatingBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final View ivClose;

    @NonNull
    public final HhzImageView ivContent;

    private ViewFloatingBinding(@NonNull View rootView, @NonNull View ivClose, @NonNull HhzImageView ivContent) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivContent = ivContent;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewFloatingBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup) {
        if (viewGroup == null) {
            throw new NullPointerException("parent");
        }
        // Passing the group as root attaches the inflated views to it, so no separate addView call
        // is needed and the group is what bind receives.
        inflater.inflate(R.layout.view_floating, viewGroup);
        return bind(viewGroup);
    }

    @NonNull
    public static ViewFloatingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            View ivClose;
            id = R.id.iv_close;
            ivClose = ViewBindings.findChildViewById(rootView, id);
            // When ivContent is null, the inner if falls through to the end of the labeled block
            // with id holding iv_content, so both missing cases reach the same exception.
            if (ivClose != null) {
                id = R.id.iv_content;
                HhzImageView ivContent = ViewBindings.findChildViewById(rootView, id);
                if (ivContent != null) {
                    return new ViewFloatingBinding(rootView, ivClose, ivContent);
                }
            } else {
                break missingId;
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
