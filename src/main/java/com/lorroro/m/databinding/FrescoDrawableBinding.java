/*
 * Binds the fresco_drawable layout: a RelativeLayout root holding two ImageViews and an
 * HhzImageView, exposed as albumImage, likeImage and backgroundImage. inflate creates the layout
 * and hands its root to bind. bind resolves iv_album, iv_bg and iv_like in that order and throws a
 * NullPointerException with the resource name of the first one not found, so a returned holder
 * always has all three references non-null.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class FrescoDrawableBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView albumImage;

    @NonNull
    public final HhzImageView backgroundImage;

    @NonNull
    public final ImageView likeImage;

    /**
     * Parameter names follow the layout ids while the fields use other names: ivAlbum is stored as
     * albumImage, ivBg as backgroundImage and ivLike as likeImage.
     */
    private FrescoDrawableBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAlbum,
            @NonNull HhzImageView ivBg, @NonNull ImageView ivLike) {
        this.rootView = rootView;
        this.albumImage = ivAlbum;
        this.backgroundImage = ivBg;
        this.likeImage = ivLike;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrescoDrawableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrescoDrawableBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can derive layout params from it; attaching
        // happens separately below, so the returned root is the layout's own view in both cases.
        View root = inflater.inflate(R.layout.fresco_drawable, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrescoDrawableBinding bind(@NonNull View rootView) {
        // On a missing view, breaks out with id holding that view's id.
        int id;
        missingId: {
            id = R.id.iv_album;
            ImageView ivAlbum = ViewBindings.findChildViewById(rootView, id);
            if (ivAlbum == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            HhzImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.iv_like;
            ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
            if (ivLike == null) {
                break missingId;
            }

            return new FrescoDrawableBinding((RelativeLayout) rootView, ivAlbum, ivBg, ivLike);
        }
        // getResourceName turns the numeric id into its full package:type/name form, so the
        // message names the view that is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
