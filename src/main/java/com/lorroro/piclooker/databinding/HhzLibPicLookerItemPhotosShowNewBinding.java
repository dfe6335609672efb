/*
 * Wraps hhz_lib_pic_looker_item_photos_show_new, a RelativeLayout tree holding three image views,
 * a progress indicator, a draggable container, a tag layout and a watermark text. It has the same
 * kinds of children as the fragment browse binding, but with a plain RelativeLayout root. That
 * root is exposed twice, as the private root and as contentLayout. Callers either inflate the
 * layout or bind an existing view. bind returns an object with all nine fields filled, or throws
 * naming the first child whose id lookup failed.
 */
package com.lorroro.piclooker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorroro.piclooker.R;
import com.lorroro.piclooker.ui.CircleProgress;
import com.lorroro.piclooker.ui.HHZZoomableImageView;
import com.lorroro.piclooker.ui.LargeImageView;
import com.lorroro.piclooker.ui.sticker.DraggableRootView;

public final class HhzLibPicLookerItemPhotosShowNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the root layout itself, the same object as rootView, not a separate child.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final LargeImageView hhzLargeImageView;

  @NonNull
  public final SimpleDraweeView hhzThumbnailImageView;

  @NonNull
  public final HHZZoomableImageView hhzZoomableImageView;

  @NonNull
  public final CircleProgress progress;

  /**
   * Looked up by the layout id rootView, which is distinct from the private rootView field.
   */
  @NonNull
  public final DraggableRootView draggableRootView;

  @NonNull
  public final RelativeLayout tagLayout;

  @NonNull
  public final TextView tvWaterMark;

  private HhzLibPicLookerItemPhotosShowNewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull LargeImageView hhzLargeImageView,
      @NonNull SimpleDraweeView hhzThumbnailImageView,
      @NonNull HHZZoomableImageView hhzZoomableImageView, @NonNull CircleProgress progress,
      @NonNull DraggableRootView draggableRootView, @NonNull RelativeLayout tagLayout,
      @NonNull TextView tvWaterMark) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.hhzLargeImageView = hhzLargeImageView;
    this.hhzThumbnailImageView = hhzThumbnailImageView;
    this.hhzZoomableImageView = hhzZoomableImageView;
    this.progress = progress;
    this.draggableRootView = draggableRootView;
    this.tagLayout = tagLayout;
    this.tvWaterMark = tvWaterMark;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HhzLibPicLookerItemPhotosShowNewBinding inflate(
      @NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
  }

  @NonNull
  public static HhzLibPicLookerItemPhotosShowNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params, and the view is added afterwards on request.
    // Passing attachToParent true with a null parent therefore fails.
    View root = inflater.inflate(R.layout.hhz_lib_pic_looker_item_photos_show_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
  return bind(root);
  }

  @NonNull
  public static HhzLibPicLookerItemPhotosShowNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root by cast before any lookup. A root that is not a RelativeLayout throws
      // a ClassCastException here, while every later failure is a missing id.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.hhz_large_image_view;
      LargeImageView hhzLargeImageView = ViewBindings.findChildViewById(rootView, id);
      if (hhzLargeImageView == null) {
        break missingId;
      }

      id = R.id.hhz_thumbnail_image_view;
      SimpleDraweeView hhzThumbnailImageView = ViewBindings.findChildViewById(rootView, id);
      if (hhzThumbnailImageView == null) {
        break missingId;
      }

      id = R.id.hhz_zoomable_image_view;
      HHZZoomableImageView hhzZoomableImageView = ViewBindings.findChildViewById(rootView, id);
      if (hhzZoomableImageView == null) {
        break missingId;
      }

      id = R.id.progress;
      CircleProgress progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rootView;
      DraggableRootView draggableRootView = ViewBindings.findChildViewById(rootView, id);
      if (draggableRootView == null) {
        break missingId;
      }

      id = R.id.tag_layout;
      RelativeLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.tv_water_mark;
      TextView tvWaterMark = ViewBindings.findChildViewById(rootView, id);
      if (tvWaterMark == null) {
        break missingId;
      }

      return new HhzLibPicLookerItemPhotosShowNewBinding((RelativeLayout) rootView, contentLayout,
          hhzLargeImageView, hhzThumbnailImageView, hhzZoomableImageView, progress, draggableRootView,
          tagLayout, tvWaterMark);
    }
    // id still holds the first id whose lookup returned null, because each assignment precedes its
    // search. getResourceName turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
