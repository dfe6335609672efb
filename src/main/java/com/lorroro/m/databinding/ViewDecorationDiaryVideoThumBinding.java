/*
 * Binds the two views of R.layout.view_decoration_diary_video_thum, an ImageView start and an
 * HhzImageView thumb, under a RelativeLayout root. Either inflate overload creates the tree and
 * passes its root to bind. bind finds both ids and builds the instance, or throws naming the
 * missing one.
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

public final class ViewDecorationDiaryVideoThumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView start;

  @NonNull
  public final HhzImageView thumb;

  private ViewDecorationDiaryVideoThumBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView start, @NonNull HhzImageView thumb) {
    this.rootView = rootView;
    this.start = start;
    this.thumb = thumb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDecorationDiaryVideoThumBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent, which leaves the tree detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDecorationDiaryVideoThumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_decoration_diary_video_thum, parent, false);
    // Attaching happens only after inflation with attachToRoot false, so the returned root is the
    // new view. A true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDecorationDiaryVideoThumBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.start;
      ImageView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.thumb;
      HhzImageView thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after both lookups
      // have passed.
      return new ViewDecorationDiaryVideoThumBinding((RelativeLayout) rootView, start, thumb);
    }
    // If start is missing, thumb is never looked up, so the message names start.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
