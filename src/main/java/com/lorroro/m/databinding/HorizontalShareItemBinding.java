/*
 * Binds the horizontal_share_item resource, whose root is a LinearLayout holding an HhzImageView
 * and a TextView. inflate builds the tree and forwards it to bind; bind resolves both children by
 * ID, constructs the binding only when both exist, and otherwise throws a NullPointerException
 * naming the first ID that was not found.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class HorizontalShareItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HhzImageView shareboardImage;

    @NonNull
    public final TextView shareboardPlatformName;

    /**
     * The parameter shareboardPltformName, read from the ID shareboard_pltform_name, is stored in
     * the public field shareboardPlatformName; callers use the field name, while the lookup must
     * keep the ID spelling the layout uses.
     */
    private HorizontalShareItemBinding(@NonNull LinearLayout rootView,
            @NonNull HhzImageView shareboardImage,
            @NonNull TextView shareboardPltformName) {
        this.rootView = rootView;
        this.shareboardImage = shareboardImage;
        this.shareboardPlatformName = shareboardPltformName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HorizontalShareItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HorizontalShareItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached during inflation so the LinearLayout root itself is returned; it is added
        // to parent below only when attachToParent is true.
        View root = inflater.inflate(R.layout.horizontal_share_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HorizontalShareItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.shareboard_image;
            HhzImageView shareboardImage = ViewBindings.findChildViewById(rootView, id);
            if (shareboardImage == null) {
                break missingId;
            }

            id = R.id.shareboard_pltform_name;
            TextView shareboardPltformName = ViewBindings.findChildViewById(rootView, id);
            if (shareboardPltformName == null) {
                break missingId;
            }

            // The root must be a LinearLayout here; another root type throws ClassCastException.
            return new HorizontalShareItemBinding((LinearLayout) rootView, shareboardImage,
                    shareboardPltformName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
