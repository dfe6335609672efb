/*
 * Wraps the views of the hhz_lib_pic_looker_activity_image_browse layout in typed final fields, so
 * callers reach them without repeated lookups. The inflate overloads build the view tree and pass
 * its root to bind. bind finds each required child by id, takes the root itself as the
 * drag-dismiss container, and either returns a complete instance or throws. The constructor is
 * private, so bind is the only way to get an instance, and every field is non-null once one
 * exists.
 */
package com.lorroro.piclooker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.piclooker.R;
import com.lorroro.piclooker.ui.DragDismissLayout;
import com.lorroro.piclooker.ui.LargeImageViewRecycleView;

public final class HhzLibPicLookerActivityImageBrowseBinding implements ViewBinding {
  @NonNull
  private final DragDismissLayout rootView;

  @NonNull
  public final ConstraintLayout browseLayout;

  @NonNull
  public final DragDismissLayout dismissLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LargeImageViewRecycleView rvPhotos;

  @NonNull
  public final TextView tvPhotoNo;

  private HhzLibPicLookerActivityImageBrowseBinding(@NonNull DragDismissLayout rootView,
      @NonNull ConstraintLayout browseLayout, @NonNull DragDismissLayout dismissLayout,
      @NonNull ImageView ivClose, @NonNull LargeImageViewRecycleView rvPhotos,
      @NonNull TextView tvPhotoNo) {
    this.rootView = rootView;
    this.browseLayout = browseLayout;
    this.dismissLayout = dismissLayout;
    this.ivClose = ivClose;
    this.rvPhotos = rvPhotos;
    this.tvPhotoNo = tvPhotoNo;
  }

  @Override
  @NonNull
  public DragDismissLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HhzLibPicLookerActivityImageBrowseBinding inflate(
      @NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
  }

  @NonNull
  public static HhzLibPicLookerActivityImageBrowseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot forced to false. This lets the inflater build layout
    // params for that parent without adding the view. The view is added below only when asked, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.hhz_lib_pic_looker_activity_image_browse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
  return bind(root);
  }

  @NonNull
  public static HhzLibPicLookerActivityImageBrowseBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. When a view is missing, the break leaves id
    // holding that first missing view's id for the error message. The checks run in field order
    // and stop at the first failure.
    missingId: {
      id = R.id.browse_layout;
      ConstraintLayout browseLayout = ViewBindings.findChildViewById(rootView, id);
      if (browseLayout == null) {
        break missingId;
      }

      // The root is this container, so it is taken by cast instead of being searched for. A root
      // of another type fails here with a ClassCastException.
      DragDismissLayout dismissLayout = (DragDismissLayout) rootView;

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_photos;
      LargeImageViewRecycleView rvPhotos = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotos == null) {
        break missingId;
      }

      id = R.id.tv_photo_no;
      TextView tvPhotoNo = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoNo == null) {
        break missingId;
      }

      return new HhzLibPicLookerActivityImageBrowseBinding((DragDismissLayout) rootView,
          browseLayout, dismissLayout, ivClose, rvPhotos, tvPhotoNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
