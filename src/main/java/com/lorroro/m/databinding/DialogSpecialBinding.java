/*
 * Binds the dialog_special layout, which has a FrameLayout root and one FrameLayout child with id
 * flContent that serves as the content container. bind throws if that child is absent or if the
 * root is not a FrameLayout. The inflate overloads inflate the layout and then call bind.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;

public final class DialogSpecialBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    public final FrameLayout contentLayout;

    private DialogSpecialBinding(
            @NonNull FrameLayout rootLayout, @NonNull FrameLayout contentLayout
    ) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
    }


    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogSpecialBinding bind(@NonNull View root) {

        String missingId;
        // With a single lookup, the only message this block can produce names flContent.
        missingId:
        {
            missingId = "flContent";
            FrameLayout contentLayout = root.findViewById(R.id.flContent);
            if (contentLayout == null) {
                break missingId;
            }

            return new DialogSpecialBinding((FrameLayout) root, contentLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogSpecialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSpecialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null. The root is inflated detached and
        // added by addView, so the binding's root is never the parent.
        View root = inflater.inflate(R.layout.dialog_special, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
