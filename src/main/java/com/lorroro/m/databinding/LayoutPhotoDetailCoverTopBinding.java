/*
 * Wraps R.layout.layout_photo_detail_cover_top, rooted at an HHZBaseImageBrowseCover, so callers
 * reach its close and share images and its index, time and total-number texts as fields. inflate
 * builds the layout and passes it to bind. bind finds the five views in a fixed order and throws a
 * NullPointerException carrying the name of the first one it cannot find.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.piclooker.entity.HHZBaseImageBrowseCover;

public final class LayoutPhotoDetailCoverTopBinding implements ViewBinding {
    @NonNull
    private final HHZBaseImageBrowseCover rootView;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final ImageView shareImage;
    /**
     * indexText, timeText and totalNumText are bound from R.id.tvIndex, R.id.tvTime and
     * R.id.tvTotalNum; closeImage and shareImage come from R.id.ivClose and R.id.ivShare.
     */
    @NonNull
    public final TextView indexText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView totalNumText;

    private LayoutPhotoDetailCoverTopBinding(@NonNull HHZBaseImageBrowseCover rootView, @NonNull ImageView ivClose, @NonNull ImageView ivShare, @NonNull TextView tvIndex, @NonNull TextView tvTime, @NonNull TextView tvTotalNum) {
        this.rootView = rootView;
        this.closeImage = ivClose;
        this.shareImage = ivShare;
        this.indexText = tvIndex;
        this.timeText = tvTime;
        this.totalNumText = tvTotalNum;
    }

    @Override
    @NonNull
    public HHZBaseImageBrowseCover getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPhotoDetailCoverTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPhotoDetailCoverTopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater derive the root's layout params from parent
        // without adding it; a null parent, as in the single-argument overload, gives none.
        View root = inflater.inflate(R.layout.layout_photo_detail_cover_top, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPhotoDetailCoverTopBinding bind(@NonNull View rootView) {
        // On the first missing view, leave the block with its id for the error message.
        int id;
        missingId: {
            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ivShare;
            ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
            if (ivShare == null) {
                break missingId;
            }

            // Each lookup runs only after the ones before it succeed, so a missing tvIndex ends
            // the search before tvTime and tvTotalNum are examined.
            id = R.id.tvIndex;
            TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
            if (tvIndex == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tvTotalNum;
            TextView tvTotalNum = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalNum == null) {
                break missingId;
            }

            // The cast requires the root to be an HHZBaseImageBrowseCover; an inflated layout with
            // a different root fails here even when all five children exist.
            return new LayoutPhotoDetailCoverTopBinding((HHZBaseImageBrowseCover) rootView, ivClose, ivShare, tvIndex, tvTime, tvTotalNum);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
