/*
 * Wraps an inflated dialog_decoration_img layout and holds typed references to its close and photo
 * views, so callers skip repeated id lookups. Both inflate overloads lead into bind, which looks
 * up each required child in a fixed order. bind either returns a fully populated binding or
 * throws. The binding keeps no other state: its fields are final and are set once in the private
 * constructor.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class DialogDecorationImgBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This is the same object as rootView, because bind casts the root itself rather than
     * searching for a child, so no id lookup guards it.
     */
    @NonNull
    public final ConstraintLayout dialogLayout;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final HhzImageView ivPhoto;

    private DialogDecorationImgBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout dialogLayout, @NonNull ImageView ivClose,
            @NonNull HhzImageView ivPhoto) {
        this.rootView = rootView;
        this.dialogLayout = dialogLayout;
        this.ivClose = ivClose;
        this.ivPhoto = ivPhoto;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDecorationImgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDecorationImgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach set to false lets the parent supply layout
        // parameters while attaching stays under the flag below; parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_decoration_img, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDecorationImgBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is then reported.
        int id;
        missingId: {
            ConstraintLayout dialogLayout = (ConstraintLayout) rootView;

            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ivPhoto;
            HhzImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivPhoto == null) {
                break missingId;
            }

            return new DialogDecorationImgBinding((ConstraintLayout) rootView, dialogLayout,
                    ivClose, ivPhoto);
        }
        // getResourceName turns the numeric id into the package:type/entry form, so a missing
        // ivPhoto is reported with a name ending in id/ivPhoto.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
