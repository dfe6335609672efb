/*
 * Binds the fragment_full_screen_video_list layout, whose FrameLayout root holds a Lottie
 * animation view and a BetterRecyclerView. inflate creates the view tree and delegates to bind.
 * bind finds both children by id and stores them under field names that differ from their ids. If
 * a child is missing, it throws a NullPointerException naming the first id it cannot find.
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

import com.airbnb.lottie.LottieAnimationView;
import com.lorroro.m.R;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

public final class FragmentFullScreenVideoListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found under the id ivLikeAnim.
   */
  @NonNull
  public final LottieAnimationView likeAnimView;

  /**
   * Found under the id videoRv.
   */
  @NonNull
  public final BetterRecyclerView videoList;

  private FragmentFullScreenVideoListBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView ivLikeAnim, @NonNull BetterRecyclerView videoRv) {
    this.rootView = rootView;
    this.likeAnimView = ivLikeAnim;
    this.videoList = videoRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFullScreenVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFullScreenVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below because inflating with attach set to true would return the
    // parent rather than this root, and bind needs the root. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_full_screen_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFullScreenVideoListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the exception below.
    int id;
    missingId: {
      // If ivLikeAnim is present but videoRv is absent, id already holds videoRv when the block is
      // left, so that name goes into the message.
      id = R.id.ivLikeAnim;
      LottieAnimationView likeAnimView = ViewBindings.findChildViewById(rootView, id);
      if (likeAnimView == null) {
        break missingId;
      }

      id = R.id.videoRv;
      BetterRecyclerView videoList = ViewBindings.findChildViewById(rootView, id);
      if (videoList == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. A root that is not a FrameLayout throws
      // ClassCastException here.
      return new FragmentFullScreenVideoListBinding((FrameLayout) rootView, likeAnimView, videoList
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
