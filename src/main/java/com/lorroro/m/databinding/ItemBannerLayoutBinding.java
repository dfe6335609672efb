/*
 * Binds the item_banner_layout layout, whose root is a RelativeLayout, to an image view of type
 * HhzImageView and to the root itself. inflate creates the tree and passes the root to bind. bind
 * finds the image by id and throws NullPointerException naming the id if it is missing.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemBannerLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final HhzImageView imgView;

    /**
     * The same object as the root. bind fills it by casting rootView, not by a child lookup.
     */
    @NonNull
    public final RelativeLayout rlBg;

    /**
     * rootView_ becomes the private root, and the parameter named rootView becomes rlBg. bind
     * passes the same view for both.
     */
    private ItemBannerLayoutBinding(@NonNull RelativeLayout rootView_, @NonNull HhzImageView imgView, @NonNull RelativeLayout rootView) {
        this.rootView = rootView_;
        this.imgView = imgView;
        this.rlBg = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBannerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that root is the layout itself. A true attachToParent
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.item_banner_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBannerLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.imgView;
            HhzImageView imgView = ViewBindings.findChildViewById(rootView, id);
            if (imgView == null) {
                break missingId;
            }

            // Needs no id and cannot take the missing-view exit. A non-RelativeLayout root throws
            // ClassCastException.
            RelativeLayout rlBg = (RelativeLayout) rootView;

            return new ItemBannerLayoutBinding((RelativeLayout) rootView, imgView, rlBg);
        }
        // imgView is the only lookup, so id here always equals R.id.imgView.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
