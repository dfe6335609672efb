/*
 * Binds the item_full_screen_video layout, whose root view is itself a FullScreenVideoPlayer, with
 * no child lookups. inflate creates that view and bind casts it, so getRoot and videoPlayer return
 * the same object.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;
import com.lorroro.m.ui.publish.video.FullScreenVideoPlayer;

public final class ItemFullScreenVideoBinding implements ViewBinding {
  @NonNull
  private final FullScreenVideoPlayer root;

  @NonNull
  public final FullScreenVideoPlayer videoPlayer;

  private ItemFullScreenVideoBinding(@NonNull FullScreenVideoPlayer rootView,
      @NonNull FullScreenVideoPlayer videoPlayer) {
    this.root = rootView;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public FullScreenVideoPlayer getRoot() {
    return root;
  }

  @NonNull
  public static ItemFullScreenVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFullScreenVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_full_screen_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFullScreenVideoBinding bind(@NonNull View rootView) {
    // Explicit null check on rootView: with no child lookups there is no missing-ID path, so a
    // null root is reported here by the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is some other view type.
    FullScreenVideoPlayer videoPlayer = (FullScreenVideoPlayer) rootView;

    return new ItemFullScreenVideoBinding((FullScreenVideoPlayer) rootView, videoPlayer);
  }
}
