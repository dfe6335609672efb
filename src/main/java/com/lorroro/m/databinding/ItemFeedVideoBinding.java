/*
 * Binds the item_feed_video layout: a RelativeLayout root with a Corner child and a
 * FeedVideoPlayer child. bind checks the corner first, then the player, and exposes the root
 * twice, through getRoot and through videoLayout. The inflate methods build the layout and
 * delegate to bind.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.lib.widget.Corner;
import com.lorroro.m.R;
import com.lorroro.m.ui.publish.video.FeedVideoPlayer;

public final class ItemFeedVideoBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final Corner corner;
    @NonNull
    public final RelativeLayout videoLayout;
    @NonNull
    public final FeedVideoPlayer videoPlayer;

    private ItemFeedVideoBinding(@NonNull RelativeLayout rootView, @NonNull Corner corner, @NonNull RelativeLayout videoLayout, @NonNull FeedVideoPlayer videoPlayer) {
        this.rootView = rootView;
        this.corner = corner;
        this.videoLayout = videoLayout;
        this.videoPlayer = videoPlayer;
    }

    @NonNull
    public static ItemFeedVideoBinding bind(@NonNull View rootView) {
        // i starts at the corner id and is switched to the player id only after that lookup fails,
        // so the message still names whichever view was missing.
        int i = R.id.corner;
        Corner corner = (Corner) ViewBindings.findChildViewById(rootView, R.id.corner);
        if (corner != null) {
            // The cast happens between the two lookups: once the corner is found, a root that is
            // not a RelativeLayout throws ClassCastException before the player is searched.
            RelativeLayout relativeLayout = (RelativeLayout) rootView;
            FeedVideoPlayer videoPlayer = (FeedVideoPlayer) ViewBindings.findChildViewById(rootView, R.id.videoPlayer);
            if (videoPlayer != null) {
                // relativeLayout serves as both the root and videoLayout.
                return new ItemFeedVideoBinding(relativeLayout, corner, relativeLayout, videoPlayer);
            }
            i = R.id.videoPlayer;
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemFeedVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemFeedVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is forced to false so that the explicit addView below is the only attach path; a
        // null parent with attachToParent true fails there.
        View root = inflater.inflate(R.layout.item_feed_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
