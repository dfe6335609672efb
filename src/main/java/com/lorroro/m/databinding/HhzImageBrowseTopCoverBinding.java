/*
 * Binds the hhz_image_browse_top_cover layout, whose root is an HHZBaseImageBrowseCover holding a
 * back button, more-menu, share and tag icons and an image-number text. inflate creates the layout
 * and hands its root to bind. bind looks up iv_back, iv_more_menu, iv_share, iv_tag and
 * tv_image_num in that order and throws a NullPointerException naming the first one absent. Each
 * returned holder therefore has all five references set.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.piclooker.entity.HHZBaseImageBrowseCover;

public final class HhzImageBrowseTopCoverBinding implements ViewBinding {
    @NonNull
    private final HHZBaseImageBrowseCover rootView;

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final ImageView moreMenuIcon;

    @NonNull
    public final ImageView shareIcon;

    @NonNull
    public final ImageView tagIcon;

    @NonNull
    public final AppCompatTextView imageNumText;

    private HhzImageBrowseTopCoverBinding(@NonNull HHZBaseImageBrowseCover rootView,
            @NonNull AppCompatImageView ivBack, @NonNull ImageView ivMoreMenu,
            @NonNull ImageView ivShare, @NonNull ImageView ivTag,
            @NonNull AppCompatTextView tvImageNum) {
        this.rootView = rootView;
        this.backButton = ivBack;
        this.moreMenuIcon = ivMoreMenu;
        this.shareIcon = ivShare;
        this.tagIcon = ivTag;
        this.imageNumText = tvImageNum;
    }

    /**
     * Narrows ViewBinding's View return type to HHZBaseImageBrowseCover, so callers get the root
     * in its own type without a cast.
     */
    @Override
    @NonNull
    public HHZBaseImageBrowseCover getRoot() {
        return rootView;
    }

    @NonNull
    public static HhzImageBrowseTopCoverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HhzImageBrowseTopCoverBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params during inflation; attaching is done by addView
        // below, which needs a non-null parent when attachToParent is true, and the returned root
        // is always the layout's own view.
        View root = inflater.inflate(R.layout.hhz_image_browse_top_cover, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HhzImageBrowseTopCoverBinding bind(@NonNull View rootView) {
        // On a missing view, breaks out with id holding that view's id.
        int id;
        missingId: {
            id = R.id.iv_back;
            // Typed as AppCompatImageView while the other icons are plain ImageView; the result of
            // findChildViewById is cast on assignment, so a view of an unrelated type under this
            // id fails with ClassCastException here rather than at the null check.
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_more_menu;
            ImageView ivMoreMenu = ViewBindings.findChildViewById(rootView, id);
            if (ivMoreMenu == null) {
                break missingId;
            }

            id = R.id.iv_share;
            ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
            if (ivShare == null) {
                break missingId;
            }

            id = R.id.iv_tag;
            ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
            if (ivTag == null) {
                break missingId;
            }

            id = R.id.tv_image_num;
            AppCompatTextView tvImageNum = ViewBindings.findChildViewById(rootView, id);
            if (tvImageNum == null) {
                break missingId;
            }

            // Requires the layout root to be an HHZBaseImageBrowseCover; this cast is what lets
            // getRoot return the narrowed type.
            return new HhzImageBrowseTopCoverBinding((HHZBaseImageBrowseCover) rootView, ivBack,
                    ivMoreMenu, ivShare, ivTag, tvImageNum);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
