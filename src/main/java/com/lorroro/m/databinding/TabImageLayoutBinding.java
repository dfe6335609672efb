/*
 * Binds the tab_image_layout layout, a ConstraintLayout root holding two image views and a text
 * view, to typed fields. inflate inflates the layout detached, attaches it to a parent on request,
 * then calls bind. bind casts the root and looks up image, image_un_select and text in that order,
 * throwing for the first one that is missing.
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

public final class TabImageLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView. bind casts the root into both fields and never looks clTab up by
     * id.
     */
    @NonNull
    public final ConstraintLayout clTab;

    @NonNull
    public final HhzImageView image;

    @NonNull
    public final HhzImageView imageUnSelect;

    @NonNull
    public final TextView text;

    private TabImageLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clTab, @NonNull HhzImageView image,
            @NonNull HhzImageView imageUnSelect, @NonNull TextView text) {
        this.rootView = rootView;
        this.clTab = clTab;
        this.image = image;
        this.imageUnSelect = imageUnSelect;
        this.text = text;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TabImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with false and adds the root itself, so the inflater returns the layout root
        // for bind while parent still shapes its LayoutParams. A null parent with attachToParent
        // true throws from addView.
        View root = inflater.inflate(R.layout.tab_image_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabImageLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first missing view.
        int id;
        missingId: {
            // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
            // ClassCastException before any missing-view check.
            ConstraintLayout clTab = (ConstraintLayout) rootView;

            id = R.id.image;
            HhzImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.image_un_select;
            HhzImageView imageUnSelect = ViewBindings.findChildViewById(rootView, id);
            if (imageUnSelect == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            return new TabImageLayoutBinding((ConstraintLayout) rootView, clTab, image,
                    imageUnSelect, text);
        }
        // Example: when image_un_select is absent, id still holds R.id.image_un_select and the
        // message carries that resource name. text is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
