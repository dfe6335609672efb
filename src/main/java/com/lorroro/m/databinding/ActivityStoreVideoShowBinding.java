/*
 * Binds the activity_store_video_show layout, whose root is itself a StoreVideoPlayer. It exposes
 * that root through getRoot and a player field found by id. bind needs just that one lookup, so it
 * throws directly instead of using a labeled block.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;
import com.lorroro.m.ui.trade.store.ui.StoreVideoPlayer;

public final class ActivityStoreVideoShowBinding implements ViewBinding {
    @NonNull
    private final StoreVideoPlayer rootPlayer;
    @NonNull
    public final StoreVideoPlayer player;

    private ActivityStoreVideoShowBinding(@NonNull StoreVideoPlayer rootPlayer, @NonNull StoreVideoPlayer player) {
        this.rootPlayer = rootPlayer;
        this.player = player;
    }

    @Override
    @NonNull
    public StoreVideoPlayer getRoot() {
        return rootPlayer;
    }

    @NonNull
    public static ActivityStoreVideoShowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStoreVideoShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_store_video_show, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStoreVideoShowBinding bind(@NonNull View rootView) {
        // findViewById also matches the view it is called on, so if the root carries the player
        // id, both fields hold the same object; otherwise player is a nested StoreVideoPlayer.
        StoreVideoPlayer player = (StoreVideoPlayer) rootView.findViewById(R.id.player);
        if (player == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("player"));
        }
        // The root cast fails with ClassCastException when the layout's top element is not a
        // StoreVideoPlayer.
        return new ActivityStoreVideoShowBinding((StoreVideoPlayer) rootView, player);
    }
}
