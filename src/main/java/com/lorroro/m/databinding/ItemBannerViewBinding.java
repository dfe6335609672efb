/*
 * Binds the item_banner_view layout, whose root is a LinearLayout, to an image view of type
 * HhzImageView and to the root itself. inflate creates the tree and passes the root to bind. bind
 * finds the image by id and throws NullPointerException naming that id when it is absent.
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

public final class ItemBannerViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The same object as the root. It is a LinearLayout despite the rl prefix.
     */
    @NonNull
    public final LinearLayout rlBanner;

    @NonNull
    public final HhzImageView ivPhoto;

    /**
     * rl is stored as rlBanner. bind passes the root view for both rl and rootView.
     */
    private ItemBannerViewBinding(@NonNull LinearLayout rootView, @NonNull HhzImageView ivPhoto, @NonNull LinearLayout rl) {
        this.rootView = rootView;
        this.ivPhoto = ivPhoto;
        this.rlBanner = rl;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBannerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false so that root is the layout itself. A true attachToParent
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.item_banner_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBannerViewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.ivPhoto;
            HhzImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivPhoto == null) {
                break missingId;
            }

            // Needs no id. A root that is not a LinearLayout throws ClassCastException here.
            LinearLayout rl = (LinearLayout) rootView;

            return new ItemBannerViewBinding((LinearLayout) rootView, ivPhoto, rl);
        }
        // ivPhoto is the only lookup, so the message always names R.id.ivPhoto.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
