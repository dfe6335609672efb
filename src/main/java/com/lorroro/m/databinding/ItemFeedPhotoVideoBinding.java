/*
 * Wraps the item_feed_photo_video layout, whose root view is itself a FeedVideoPlayer, so bind
 * looks up no children and only casts the root. The inflate methods create that root and hand it
 * to bind.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;
import com.lorroro.m.ui.publish.video.FeedVideoPlayer;

import java.util.Objects;

public final class ItemFeedPhotoVideoBinding implements ViewBinding {
    @NonNull
    public final FeedVideoPlayer videoPlayer;
    @NonNull
    private final FeedVideoPlayer rootView;

    /**
     * When called from bind, both arguments are the same object, so videoPlayer and getRoot return
     * one player.
     */
    private ItemFeedPhotoVideoBinding(@NonNull FeedVideoPlayer rootView, @NonNull FeedVideoPlayer videoPlayer) {
        this.rootView = rootView;
        this.videoPlayer = videoPlayer;
    }

    @NonNull
    public static ItemFeedPhotoVideoBinding bind(@NonNull View view) {
        // A null view fails here with a NullPointerException carrying the message rootView; the
        // cast below throws ClassCastException if the view is not a FeedVideoPlayer.
        Objects.requireNonNull(view, "rootView");
        FeedVideoPlayer player = (FeedVideoPlayer) view;
        return new ItemFeedPhotoVideoBinding(player, player);
    }

    @NonNull
    public static ItemFeedPhotoVideoBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public FeedVideoPlayer getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemFeedPhotoVideoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens in the branch below,
        // which needs a non-null viewGroup.
        View itemView = layoutInflater.inflate(R.layout.item_feed_photo_video, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(itemView);
        }
        return bind(itemView);
    }
}
