/*
 * Collects the views of hhz_lib_pic_looker_fragment_hhz_image_browse under a DragDismissLayout
 * root. These are a thumbnail drawee view, a zoomable image view, a large image view, a circular
 * progress indicator, a draggable container, a tag layout and a watermark text. The inflate
 * overloads build the tree and defer to bind. bind takes the root as dismissLayout and then
 * resolves seven children by id in a fixed order. A binding exists only when all of them were
 * found, so a missing view shows up as an exception at bind time, not later.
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
import com.lorroro.piclooker.ui.DragDismissLayout;
import com.lorroro.piclooker.ui.HHZZoomableImageView;
import com.lorroro.piclooker.ui.LargeImageView;
import com.lorroro.piclooker.ui.sticker.DraggableRootView;

public final class HhzLibPicLookerFragmentHhzImageBrowseBinding implements ViewBinding {
  @NonNull
  private final DragDismissLayout rootView;

  /**
   * Same object as the private rootView, because the root is the drag-dismiss container.
   */
  @NonNull
  public final DragDismissLayout dismissLayout;

  @NonNull
  public final SimpleDraweeView hhzThumbnailImageView;

  @NonNull
  public final HHZZoomableImageView hhzZoomableImageView;

  @NonNull
  public final LargeImageView largeImageView;

  /**
   * The field name differs from its layout id, which is progress.
   */
  @NonNull
  public final CircleProgress progressBar;

  /**
   * Found through the layout id named rootView, which has nothing to do with the private rootView
   * field holding the top of the tree.
   */
  @NonNull
  public final DraggableRootView draggableRootView;

  @NonNull
  public final RelativeLayout tagLayout;

  @NonNull
  public final TextView tvWaterMark;

  private HhzLibPicLookerFragmentHhzImageBrowseBinding(@NonNull DragDismissLayout rootView,
      @NonNull DragDismissLayout dismissLayout,
      @NonNull SimpleDraweeView hhzThumbnailImageView,
      @NonNull HHZZoomableImageView hhzZoomableImageView, @NonNull LargeImageView largeImageView,
      @NonNull CircleProgress progressBar, @NonNull DraggableRootView draggableRootView,
      @NonNull RelativeLayout tagLayout, @NonNull TextView tvWaterMark) {
    this.rootView = rootView;
    this.dismissLayout = dismissLayout;
    this.hhzThumbnailImageView = hhzThumbnailImageView;
    this.hhzZoomableImageView = hhzZoomableImageView;
    this.largeImageView = largeImageView;
    this.progressBar = progressBar;
    this.draggableRootView = draggableRootView;
    this.tagLayout = tagLayout;
    this.tvWaterMark = tvWaterMark;
  }

  @Override
  @NonNull
  public DragDismissLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HhzLibPicLookerFragmentHhzImageBrowseBinding inflate(
      @NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
  }

  @NonNull
  public static HhzLibPicLookerFragmentHhzImageBrowseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and the view is attached by hand afterwards.
    // Asking to attach with a null parent therefore fails.
    View root = inflater.inflate(R.layout.hhz_lib_pic_looker_fragment_hhz_image_browse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
  return bind(root);
  }

  @NonNull
  public static HhzLibPicLookerFragmentHhzImageBrowseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is a cast of the root, done before any lookup and without one. A root of another type
      // throws a ClassCastException before id is ever assigned, so the missing-id path below is
      // reached only after a failed lookup.
      DragDismissLayout dismissLayout = (DragDismissLayout) rootView;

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

      id = R.id.large_image_view;
      LargeImageView largeImageView = ViewBindings.findChildViewById(rootView, id);
      if (largeImageView == null) {
        break missingId;
      }

      id = R.id.progress;
      CircleProgress progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      return new HhzLibPicLookerFragmentHhzImageBrowseBinding((DragDismissLayout) rootView,
          dismissLayout, hhzThumbnailImageView, hhzZoomableImageView, largeImageView, progressBar,
          draggableRootView, tagLayout, tvWaterMark);
    }
    // getResourceName turns the numeric id into its full resource name. For example, when the
    // watermark text is absent, the message ends in id/tv_water_mark.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
