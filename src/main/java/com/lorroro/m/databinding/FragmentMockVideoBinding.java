/*
 * Holds direct references to the views of the fragment_mock_video layout: a back ImageView and a
 * MockVideoPlayer under a RelativeLayout root. Both inflate overloads build the view tree and pass
 * its root to bind. bind looks up each required child by id and builds the holder through the
 * private constructor, so a caller that already has an inflated root can call bind directly.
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
import com.lorroro.m.ui.publish.video.MockVideoPlayer;

public final class FragmentMockVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final MockVideoPlayer videoPlayer;

  private FragmentMockVideoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull MockVideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMockVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMockVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be resolved, and attaching is done by addView
    // below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mock_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMockVideoBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.videoPlayer;
      MockVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a RelativeLayout.
      return new FragmentMockVideoBinding((RelativeLayout) rootView, ivBack, videoPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
