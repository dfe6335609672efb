/*
 * Binds a layout with a ConstraintLayout root to four children found by ID and to the root, which
 * is exposed as both rootView and clParent. bind checks ivAlbumCover, ivPrivate, recently_use_tv
 * and tvTitle in that order and builds the binding only when all four exist. A missing one ends
 * the chain, and its name goes into the exception.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class AdapterCollectionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clParent;

    @NonNull
    public final HhzImageView ivAlbumCover;

    @NonNull
    public final AppCompatImageView ivPrivate;

    @NonNull
    public final TextView recentlyUseTv;

    @NonNull
    public final TextView tvTitle;

    private AdapterCollectionBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clParent, @NonNull HhzImageView ivAlbumCover, @NonNull AppCompatImageView ivPrivate, @NonNull TextView recentlyUseTv, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.clParent = clParent;
        this.ivAlbumCover = ivAlbumCover;
        this.ivPrivate = ivPrivate;
        this.recentlyUseTv = recentlyUseTv;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AdapterCollectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_collection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterCollectionBinding bind(@NonNull View rootView) {
        // Casting first means a root of the wrong type throws ClassCastException before any
        // lookup. The bindings that cast last report a missing ID instead in that case.
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
        int i = R.id.ivAlbumCover;
        HhzImageView ivAlbumCover = (HhzImageView) ViewBindings.findChildViewById(rootView, R.id.ivAlbumCover);
        if (ivAlbumCover != null) {
            i = R.id.ivPrivate;
            AppCompatImageView ivPrivate = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ivPrivate);
            if (ivPrivate != null) {
                // The layout ID recently_use_tv differs in form from the field recentlyUseTv. The
                // ID form is what ends up in the exception message.
                i = R.id.recently_use_tv;
                TextView recentlyUseTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.recently_use_tv);
                if (recentlyUseTv != null) {
                    i = R.id.tvTitle;
                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTitle);
                    if (tvTitle != null) {
                        // constraintLayout is passed for both rootView and clParent, so the two
                        // fields always hold the same instance.
                        return new AdapterCollectionBinding(constraintLayout, constraintLayout, ivAlbumCover, ivPrivate, recentlyUseTv, tvTitle);
                    }
                }
            }
        }
        // For example, if ivAlbumCover and ivPrivate are found but recently_use_tv is not, i is
        // R.id.recently_use_tv here. The message then names recently_use_tv, even if tvTitle is
        // also missing.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
