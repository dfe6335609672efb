/*
 * Holds typed references to the views of the photo_wall_new layout, whose root is a
 * RelativeLayout, so callers do not need repeated id lookups. Both inflate overloads lead into the
 * three-argument one, which inflates the layout and hands the root to bind. bind finds each
 * required child and only then calls the private constructor, so every instance has all seven
 * child fields set. getRoot returns the same view that bind was given.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public final class PhotoWallNewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView ivAblum;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final RelativeLayout rlGuide;
    @NonNull
    public final HhzRecyclerView rvAlbumList;
    @NonNull
    public final BetterRecyclerView rvPhotoList;
    @NonNull
    public final TextView tvNext;
    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so instances come only from bind, which passes arguments it has already checked for
     * null.
     */
    private PhotoWallNewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAblum, @NonNull ImageView ivClose, @NonNull RelativeLayout rlGuide, @NonNull HhzRecyclerView rvAlbumList, @NonNull BetterRecyclerView rvPhotoList, @NonNull TextView tvNext, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivAblum = ivAblum;
        this.ivClose = ivClose;
        this.rlGuide = rlGuide;
        this.rvAlbumList = rvAlbumList;
        this.rvPhotoList = rvPhotoList;
        this.tvNext = tvNext;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static PhotoWallNewBinding bind(@NonNull View view) {
        int id = R.id.iv_ablum;
        ImageView ivAblum = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_ablum);
        if (ivAblum != null) {
            id = R.id.ivClose;
            ImageView ivClose = (ImageView) ViewBindings.findChildViewById(view, R.id.ivClose);
            if (ivClose != null) {
                id = R.id.rl_guide;
                RelativeLayout rlGuide = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_guide);
                if (rlGuide != null) {
                    id = R.id.rvAlbumList;
                    HhzRecyclerView rvAlbumList = (HhzRecyclerView) ViewBindings.findChildViewById(view, R.id.rvAlbumList);
                    if (rvAlbumList != null) {
                        id = R.id.rvPhotoList;
                        BetterRecyclerView rvPhotoList = (BetterRecyclerView) ViewBindings.findChildViewById(view, R.id.rvPhotoList);
                        if (rvPhotoList != null) {
                            id = R.id.tvNext;
                            TextView tvNext = (TextView) ViewBindings.findChildViewById(view, R.id.tvNext);
                            if (tvNext != null) {
                                id = R.id.tvTitle;
                                TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                                if (tvTitle != null) {
                                    return new PhotoWallNewBinding((RelativeLayout) view, ivAblum, ivClose, rlGuide, rvAlbumList, rvPhotoList, tvNext, tvTitle);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the last id assigned
        // into its name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static PhotoWallNewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PhotoWallNewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.photo_wall_new, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
