/*
 * Gives typed access to the views of hhz_lib_pic_looker_draggable_child_view: a centre image, an
 * icon frame, a SimpleHhzImageView icon and a summary text, all under a LinearLayout root. bind
 * looks up the children by id and reuses the root as linMediaLy. Together, the inflate overloads
 * and bind yield either a binding with every field set or an exception naming the first missing
 * id.
 */
package com.lorroro.piclooker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.piclooker.R;
import com.lorroro.piclooker.imageloader.SimpleHhzImageView;

public final class HhzLibPicLookerDraggableChildViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView centerImg;

  @NonNull
  public final FrameLayout flIcon;

  @NonNull
  public final SimpleHhzImageView ivIcon;

  /**
   * Refers to the same LinearLayout object as the private root, exposed under its layout name.
   */
  @NonNull
  public final LinearLayout linMediaLy;

  @NonNull
  public final TextView summeryText;

  private HhzLibPicLookerDraggableChildViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView centerImg, @NonNull FrameLayout flIcon, @NonNull SimpleHhzImageView ivIcon,
      @NonNull LinearLayout linMediaLy, @NonNull TextView summeryText) {
    this.rootView = rootView;
    this.centerImg = centerImg;
    this.flIcon = flIcon;
    this.ivIcon = ivIcon;
    this.linMediaLy = linMediaLy;
    this.summeryText = summeryText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HhzLibPicLookerDraggableChildViewBinding inflate(
      @NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
  }

  @NonNull
  public static HhzLibPicLookerDraggableChildViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here. The view is added afterwards when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.hhz_lib_pic_looker_draggable_child_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
  return bind(root);
  }

  @NonNull
  public static HhzLibPicLookerDraggableChildViewBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so a break on a null result leaves id at the view
    // that was not found. The lookups run in order, centerImg, flIcon, ivIcon, summeryText, and
    // only the first missing one is reported.
    missingId: {
      id = R.id.centerImg;
      ImageView centerImg = ViewBindings.findChildViewById(rootView, id);
      if (centerImg == null) {
        break missingId;
      }

      id = R.id.flIcon;
      FrameLayout flIcon = ViewBindings.findChildViewById(rootView, id);
      if (flIcon == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      SimpleHhzImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // This view is taken from the root by cast instead of a lookup, because the root is this
      // layout. A root that is not a LinearLayout throws a ClassCastException here.
      LinearLayout linMediaLy = (LinearLayout) rootView;

      id = R.id.summeryText;
      TextView summeryText = ViewBindings.findChildViewById(rootView, id);
      if (summeryText == null) {
        break missingId;
      }

      return new HhzLibPicLookerDraggableChildViewBinding((LinearLayout) rootView, centerImg,
          flIcon, ivIcon, linMediaLy, summeryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
