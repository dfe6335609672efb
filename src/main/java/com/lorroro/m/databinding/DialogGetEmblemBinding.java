/*
 * Gives typed access to the views of the dialog_get_emblem layout. The views are a background
 * image, a close image, an HhzImageView photo, a centre RelativeLayout and two text views. inflate
 * builds the tree from the layout resource and passes the root to bind. bind exposes the
 * FrameLayout root twice, as rootView and as dialogLayout, and looks up the six other views
 * beneath it. A missing view ends in a NullPointerException naming its resource ID, and a view of
 * the wrong class ends in a ClassCastException, so the holder is built only when the whole layout
 * matches.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class DialogGetEmblemBinding implements ViewBinding {
    /**
     * Root returned by getRoot; the same object is also stored in dialogLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Not looked up separately: it is the root view itself, cast to FrameLayout.
     */
    @NonNull
    public final FrameLayout dialogLayout;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final HhzImageView ivPhoto;

    @NonNull
    public final RelativeLayout relaCenter;

    @NonNull
    public final TextView tvDescribe;

    @NonNull
    public final TextView tvSeeMore;

    /**
     * Callers of this constructor pass the root twice, once as rootView and once as dialogLayout,
     * so both fields refer to one view.
     */
    private DialogGetEmblemBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout dialogLayout, @NonNull ImageView ivBg, @NonNull ImageView ivClose,
            @NonNull HhzImageView ivPhoto, @NonNull RelativeLayout relaCenter,
            @NonNull TextView tvDescribe, @NonNull TextView tvSeeMore) {
        this.rootView = rootView;
        this.dialogLayout = dialogLayout;
        this.ivBg = ivBg;
        this.ivClose = ivClose;
        this.ivPhoto = ivPhoto;
        this.relaCenter = relaCenter;
        this.tvDescribe = tvDescribe;
        this.tvSeeMore = tvSeeMore;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogGetEmblemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGetEmblemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the inflater returns the layout root, which bind needs; a non-null
        // parent still gives the root its layout parameters.
        View root = inflater.inflate(R.layout.dialog_get_emblem, parent, false);
        // attachToParent set to true requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGetEmblemBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first required view that is missing.
        int id;
        missingId: {
            // findChildViewById searches only below the view it is given, so the root cannot be
            // found that way and is cast instead; this comes before any lookup, so a root that is
            // not a FrameLayout throws ClassCastException before any missing view is reported.
            FrameLayout dialogLayout = (FrameLayout) rootView;

            // Lookups run ivBg, iv_close, iv_photo, relaCenter, tv_describe, tv_see_more; if
            // iv_photo and tv_see_more are both missing, the block is left at iv_photo and only
            // that name is reported.
            id = R.id.ivBg;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_photo;
            // The view under iv_photo must be an HhzImageView or a subclass, or the assignment
            // from the generic lookup throws ClassCastException.
            HhzImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivPhoto == null) {
                break missingId;
            }

            id = R.id.relaCenter;
            RelativeLayout relaCenter = ViewBindings.findChildViewById(rootView, id);
            if (relaCenter == null) {
                break missingId;
            }

            id = R.id.tv_describe;
            TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
            if (tvDescribe == null) {
                break missingId;
            }

            id = R.id.tv_see_more;
            TextView tvSeeMore = ViewBindings.findChildViewById(rootView, id);
            if (tvSeeMore == null) {
                break missingId;
            }

            // Reached only after all six lookups found a view.
            return new DialogGetEmblemBinding((FrameLayout) rootView, dialogLayout, ivBg, ivClose,
                    ivPhoto, relaCenter, tvDescribe, tvSeeMore);
        }
        // The numeric ID is turned into its full resource name for a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
