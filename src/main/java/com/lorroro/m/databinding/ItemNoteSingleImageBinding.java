/*
 * Binds the item_note_single_image layout under a FrameLayout root: inflate builds it and bind
 * resolves six descendants (a Corner, a FrameLayout, two HhzImageViews and two TextViews),
 * throwing if any is absent. The returned binding holds them in final fields, so a caller that
 * keeps it can reuse the views without repeated lookups.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.lib.widget.Corner;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemNoteSingleImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Corner corner;

  /**
   * A nested FrameLayout found by id, separate from rootView.
   */
  @NonNull
  public final FrameLayout flMore;

  @NonNull
  public final HhzImageView ivMore;

  @NonNull
  public final HhzImageView ivPic;

  @NonNull
  public final TextView tvLongPic;

  @NonNull
  public final TextView tvMore;

  private ItemNoteSingleImageBinding(@NonNull FrameLayout rootView, @NonNull Corner corner,
      @NonNull FrameLayout flMore, @NonNull HhzImageView ivMore, @NonNull HhzImageView ivPic,
      @NonNull TextView tvLongPic, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.corner = corner;
    this.flMore = flMore;
    this.ivMore = ivMore;
    this.ivPic = ivPic;
    this.tvLongPic = tvLongPic;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoteSingleImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoteSingleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater take layout params from the parent
    // without adding the view; addView then attaches it only on request.
    View root = inflater.inflate(R.layout.item_note_single_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoteSingleImageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run corner, flMore, ivMore, ivPic, tvLongPic, tvMore; id tracks the current one, so
    // a break reports the first view that is absent.
    missingId: {
      id = R.id.corner;
      Corner corner = ViewBindings.findChildViewById(rootView, id);
      if (corner == null) {
        break missingId;
      }

      id = R.id.flMore;
      FrameLayout flMore = ViewBindings.findChildViewById(rootView, id);
      if (flMore == null) {
        break missingId;
      }

      id = R.id.ivMore;
      HhzImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivPic;
      HhzImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tvLongPic;
      TextView tvLongPic = ViewBindings.findChildViewById(rootView, id);
      if (tvLongPic == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // The root is cast at the end, so a root that is not a FrameLayout throws ClassCastException
      // only after every child was found.
      return new ItemNoteSingleImageBinding((FrameLayout) rootView, corner, flMore, ivMore, ivPic,
          tvLongPic, tvMore);
    }
    // Builds the message from the resource name of the failing id, for example R.id.tvMore's name
    // if that child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
