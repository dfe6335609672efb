/*
 * Gives typed access to the close and share images, the two photo text views and the title list
 * inside R.layout.layout_photo_article_detail_cover_top, whose root is an HHZBaseImageBrowseCover.
 * The inflate overloads create that layout and hand it to bind, and bind also accepts a root
 * inflated elsewhere. bind resolves five ids in a fixed order and constructs the binding only when
 * every one is present under the root.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.piclooker.entity.HHZBaseImageBrowseCover;

public final class LayoutPhotoArticleDetailCoverTopBinding implements ViewBinding {
    @NonNull
    private final HHZBaseImageBrowseCover rootView;
    /**
     * The public field names do not match the layout ids: closeImage comes from R.id.ivClose,
     * shareImage from R.id.ivShare, photoNumText from R.id.photo_num and photoPositionText from
     * R.id.photo_position.
     */
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final ImageView shareImage;
    @NonNull
    public final TextView photoNumText;
    @NonNull
    public final TextView photoPositionText;
    @NonNull
    public final RecyclerView titleRecyclerView;

    private LayoutPhotoArticleDetailCoverTopBinding(@NonNull HHZBaseImageBrowseCover rootView, @NonNull ImageView ivClose, @NonNull ImageView ivShare, @NonNull TextView photoNum, @NonNull TextView photoPosition, @NonNull RecyclerView titleRecyclerView) {
        this.rootView = rootView;
        this.closeImage = ivClose;
        this.shareImage = ivShare;
        this.photoNumText = photoNum;
        this.photoPositionText = photoPosition;
        this.titleRecyclerView = titleRecyclerView;
    }

    @Override
    @NonNull
    public HHZBaseImageBrowseCover getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPhotoArticleDetailCoverTopBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root is inflated with no parent to build its layout params from,
        // and it is never attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPhotoArticleDetailCoverTopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_photo_article_detail_cover_top, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPhotoArticleDetailCoverTopBinding bind(@NonNull View rootView) {
        // On the first missing view, leave the block with its id for the error message.
        int id;
        missingId: {
            // Ids are checked in this order, so if both ivClose and title_recycler_view are absent
            // the exception names ivClose only.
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

            id = R.id.photo_num;
            TextView photoNum = ViewBindings.findChildViewById(rootView, id);
            if (photoNum == null) {
                break missingId;
            }

            id = R.id.photo_position;
            TextView photoPosition = ViewBindings.findChildViewById(rootView, id);
            if (photoPosition == null) {
                break missingId;
            }

            id = R.id.title_recycler_view;
            RecyclerView titleRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (titleRecyclerView == null) {
                break missingId;
            }

            // Reached only after all five lookups succeed; the root must itself be an
            // HHZBaseImageBrowseCover or this cast throws.
            return new LayoutPhotoArticleDetailCoverTopBinding((HHZBaseImageBrowseCover) rootView, ivClose, ivShare, photoNum, photoPosition, titleRecyclerView);
        }
        // getResourceName turns the int id into its full resource name, so the message shows the
        // id's name rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
