/*
 * Binds item_choose_old, whose RelativeLayout root contains two TextViews, tv_old_pic and
 * tv_old_video. inflate builds the tree and bind looks up the two children; the holder is built
 * only when both are present.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ItemChooseOldBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * This is the same object as the private root, because bind passes the one cast view twice.
     */
    @NonNull
    public final RelativeLayout rlBase;
    @NonNull
    public final TextView oldPicLabel;
    @NonNull
    public final TextView oldVideoLabel;

    private ItemChooseOldBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlBase,
            @NonNull TextView tvOldPic, @NonNull TextView tvOldVideo) {
        this.rootLayout = rootView;
        this.rlBase = rlBase;
        this.oldPicLabel = tvOldPic;
        this.oldVideoLabel = tvOldVideo;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemChooseOldBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChooseOldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated detached and added to parent by hand, so attachToParent set to
        // true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_choose_old, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChooseOldBinding bind(@NonNull View rootView) {
        // The cast happens before any lookup, so a root of another type fails with
        // ClassCastException before any missing-id check.
        RelativeLayout rlBase = (RelativeLayout) rootView;

        int id;
        missingId: {
            id = R.id.tv_old_pic;
            TextView tvOldPic = ViewBindings.findChildViewById(rootView, id);
            if (tvOldPic == null) {
                break missingId;
            }

            id = R.id.tv_old_video;
            TextView tvOldVideo = ViewBindings.findChildViewById(rootView, id);
            if (tvOldVideo == null) {
                break missingId;
            }

            return new ItemChooseOldBinding((RelativeLayout) rootView, rlBase, tvOldPic, tvOldVideo);
        }
        // This is reached only through a break, so id holds the first absent id; tv_old_pic is
        // reported before tv_old_video when both are missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
