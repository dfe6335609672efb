/*
 * Binds the item_designer_emblem layout to a holder with an HhzImageView and a TextView under a
 * ConstraintLayout root. inflate creates the tree and defers to bind. bind checks ivPhoto and then
 * tvTitle, and throws with the first missing id's name. Otherwise it wraps the cast root and both
 * views.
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

public final class ItemDesignerEmblemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final HhzImageView photo;

    @NonNull
    public final TextView title;

    /**
     * ivPhoto is stored as photo and tvTitle as title, so callers use the shorter field names.
     */
    private ItemDesignerEmblemBinding(@NonNull ConstraintLayout rootView, @NonNull HhzImageView ivPhoto,
                                      @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.photo = ivPhoto;
        this.title = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDesignerEmblemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDesignerEmblemBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is always inflated unattached and, when attachToParent is true, added to the
        // parent afterwards. A null parent then throws.
        View root = inflater.inflate(R.layout.item_designer_emblem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDesignerEmblemBinding bind(@NonNull View rootView) {
        // Id of the first missing view, reported in the exception below.
        int id;
        missingId: {
            // If this view exists but is not an HhzImageView, a ClassCastException is thrown here,
            // not the missing-view exception.
            HhzImageView ivPhoto = ViewBindings.findChildViewById(rootView, R.id.ivPhoto);
            if (ivPhoto == null) {
                id = R.id.ivPhoto;
                break missingId;
            }

            TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
            if (tvTitle == null) {
                id = R.id.tvTitle;
                break missingId;
            }

            // The root is cast to ConstraintLayout. Inflating a layout whose root is another type
            // fails here with a ClassCastException.
            return new ItemDesignerEmblemBinding((ConstraintLayout) rootView, ivPhoto, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
