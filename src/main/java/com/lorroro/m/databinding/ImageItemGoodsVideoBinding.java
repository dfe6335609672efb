/*
 * Binds the image_item_goods_video layout, giving typed access to an image view and a video player
 * inside a FrameLayout root. inflate builds the view tree and hands its root to bind, and bind can
 * also be called on a tree inflated elsewhere. Both children must exist: bind checks the image
 * view first, then the player, and the first missing one is named in the thrown
 * NullPointerException.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorroro.m.R;
import com.lorroro.m.widget.HhzVideoPlayer;

public final class ImageItemGoodsVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SimpleDraweeView imgView;

  @NonNull
  public final HhzVideoPlayer videoPlayer;

  private ImageItemGoodsVideoBinding(@NonNull FrameLayout rootView, @NonNull SimpleDraweeView imgView,
      @NonNull HhzVideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.imgView = imgView;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageItemGoodsVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageItemGoodsVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only provides layout params because attachToRoot is false, so bind
    // receives the layout root; the addView call that follows needs a non-null parent.
    View root = inflater.inflate(R.layout.image_item_goods_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageItemGoodsVideoBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message below.
    int id;
    missingId: {
      id = R.id.imgView;
      SimpleDraweeView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      // Reached only after imgView was found; if both views are missing, the error reports
      // imgView, because the lookups stop at the first failure.
      id = R.id.video_player;
      HhzVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      return new ImageItemGoodsVideoBinding((FrameLayout) rootView, imgView, videoPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
