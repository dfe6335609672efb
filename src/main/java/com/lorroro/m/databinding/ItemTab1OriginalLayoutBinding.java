/*
 * Binds the item_tab1_original_layout layout, whose ConstraintLayout root holds one required image
 * view. inflate builds the tree and passes its root to bind, which checks for the hivBrandBg
 * descendant and wraps it, together with the root, in an immutable holder.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemTab1OriginalLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This is the same object as rootView; bind casts the root itself rather than looking it up.
     */
    @NonNull
    public final ConstraintLayout clParent;

    @NonNull
    public final HhzImageView hivBrandBg;

    private ItemTab1OriginalLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clParent,
            @NonNull HhzImageView hivBrandBg) {
        this.rootView = rootView;
        this.clParent = clParent;
        this.hivBrandBg = hivBrandBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTab1OriginalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // The root stays detached and takes no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTab1OriginalLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Here parent only supplies layout params, and inflate returns the layout's own root. When
        // attachToParent is true, parent must be non-null, because addView is then called on it.
        View root = inflater.inflate(R.layout.item_tab1_original_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTab1OriginalLayoutBinding bind(@NonNull View rootView) {
        // The root is cast rather than searched for, because findChildViewById skips the view it
        // starts from. If the root is not a ConstraintLayout, a ClassCastException is thrown here,
        // before any lookup runs.
        ConstraintLayout clParent = (ConstraintLayout) rootView;

        // A missing view breaks out with its id for the error below.
        int id;
        // There is a single lookup, so the only way to break out is a missing hivBrandBg.
        missingId: {
            id = R.id.hivBrandBg;
            HhzImageView hivBrandBg = ViewBindings.findChildViewById(rootView, id);
            if (hivBrandBg == null) {
                break missingId;
            }

            return new ItemTab1OriginalLayoutBinding((ConstraintLayout) rootView, clParent, hivBrandBg);
        }
        // The message carries the full resource name of hivBrandBg, obtained through
        // getResourceName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
