/*
 * Binds the item_article_banner_video layout, a ConstraintLayout root with a JZVideoPlayerStandard
 * child whose id is player. The root is exposed twice, through getRoot and through the public
 * clRoot field, and both point at the same object. inflate feeds the new tree to bind, which
 * checks for the player and builds the instance.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.jzvd.JZVideoPlayerStandard;

import com.lorroro.m.R;

public final class ItemArticleBannerVideoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final JZVideoPlayerStandard player;

    private ItemArticleBannerVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRoot, @NonNull JZVideoPlayerStandard player) {
        this.root = rootView;
        this.clRoot = clRoot;
        this.player = player;
    }

    @NonNull
    public static ItemArticleBannerVideoBinding bind(@NonNull View rootView) {
        // The cast runs before the player lookup, so a root of another type throws
        // ClassCastException before any missing-id check.
        ConstraintLayout clRoot = (ConstraintLayout) rootView;
        JZVideoPlayerStandard player = ViewBindings.findChildViewById(rootView, R.id.player);
        if (player != null) {
            return new ItemArticleBannerVideoBinding(clRoot, clRoot, player);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.player)));
    }

    @NonNull
    public static ItemArticleBannerVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ItemArticleBannerVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The tree is inflated against parent but is attached only if attachToParent is true. When
        // it is true, parent must not be null.
        View root = inflater.inflate(R.layout.item_article_banner_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
