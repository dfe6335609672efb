/*
 * Binds the image_discover_item resource, whose LinearLayout root holds one HhzImageView under the
 * ID imgView. inflate creates the tree and hands it to bind; bind returns a binding when that view
 * is present and otherwise throws a NullPointerException carrying the ID's resource name.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ImageDiscoverItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HhzImageView imgView;

    private ImageDiscoverItemBinding(@NonNull LinearLayout rootView,
            @NonNull HhzImageView imgView) {
        this.rootView = rootView;
        this.imgView = imgView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageDiscoverItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root is neither attached nor given layout params by a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageDiscoverItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach so it returns the LinearLayout root that bind casts;
        // attaching happens below when asked.
        View root = inflater.inflate(R.layout.image_discover_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageDiscoverItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.imgView;
            HhzImageView imgView = ViewBindings.findChildViewById(rootView, id);
            if (imgView == null) {
                break missingId;
            }

            // Reached only when imgView was found; a root that is not a LinearLayout throws
            // ClassCastException at this cast.
            return new ImageDiscoverItemBinding((LinearLayout) rootView, imgView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
