/*
 * Binds the item_record_img layout, a LinearLayout root holding one HhzImageView, to a holder
 * object. The inflate overloads create the tree and hand it to bind. bind requires the iv_photo
 * child and otherwise throws a NullPointerException naming that ID.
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

public final class ItemRecordImgBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HhzImageView ivPhoto;

    /**
     * Reached only from bind, so ivPhoto is never null in a built instance.
     */
    private ItemRecordImgBinding(@NonNull LinearLayout rootView, @NonNull HhzImageView ivPhoto) {
        this.rootView = rootView;
        this.ivPhoto = ivPhoto;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecordImgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecordImgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against the parent only for layout parameters; the view is added through
        // addView below when attachToParent is true.
        View view = inflater.inflate(R.layout.item_record_img, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemRecordImgBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            // iv_photo is the only checked ID, so it is the only name a failure message can carry.
            id = R.id.iv_photo;
            HhzImageView ivPhoto = ViewBindings.findChildViewById(rootView, R.id.iv_photo);
            if (ivPhoto == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new ItemRecordImgBinding((LinearLayout) rootView, ivPhoto);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
