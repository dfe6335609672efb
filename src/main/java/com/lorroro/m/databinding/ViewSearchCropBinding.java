/*
 * Binds a crop view and an overlay view that are inflated straight into a caller's container.
 * inflate requires a parent, inflates the layout into it, and then binds the parent itself. So
 * getRoot returns that container, not a view of this layout. bind finds the two children by id, in
 * order, and throws a NullPointerException naming the first one it cannot find.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;
import com.lorroro.m.ui.photo.searchByImage.SearchByImageGestureCropImageView;
import com.lorroro.m.ui.photo.searchByImage.SearchByImageOverlayView;

public final class ViewSearchCropBinding implements ViewBinding {
  /**
   * Kept as a plain View, since bind stores the given view without casting; when reached through
   * inflate, it is the parent container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final SearchByImageGestureCropImageView imageViewCrop;

  @NonNull
  public final SearchByImageOverlayView overlayView;

  private ViewSearchCropBinding(@NonNull View rootView,
      @NonNull SearchByImageGestureCropImageView imageViewCrop,
      @NonNull SearchByImageOverlayView overlayView) {
    this.rootView = rootView;
    this.imageViewCrop = imageViewCrop;
    this.overlayView = overlayView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchCropBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout's views are inflated straight into it; a null
    // parent is rejected here with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Calls the two-argument inflate, which attaches the inflated views to the parent, so there is
    // no separate addView step.
    inflater.inflate(R.layout.view_search_crop, parent);
    // Binds the parent rather than the inflate result, so lookups search the whole container,
    // including any views it already held.
    return bind(parent);
  }

  @NonNull
  public static ViewSearchCropBinding bind(@NonNull View rootView) {
    // Records the name reported for the first required view that is missing.
    int id;
    String missingId;
    missingId: {
      // This id comes from the com.lorroro.base module's R class, while view_overlay uses the app's
      // own R.
      id = com.lorroro.base.R.id.image_view_crop;
      missingId = "imageViewCrop";
      SearchByImageGestureCropImageView imageViewCrop = rootView.findViewById(id);
      if (imageViewCrop == null) {
        break missingId;
      }

      id = R.id.view_overlay;
      missingId = "viewOverlay";
      // The second lookup; it runs only after image_view_crop is found, so if both are missing the
      // message names only "imageViewCrop".
      SearchByImageOverlayView overlayView = rootView.findViewById(id);
      if (overlayView == null) {
        break missingId;
      }

      // No cast happens here, so bind accepts a root of any View type.
      return new ViewSearchCropBinding(rootView, imageViewCrop, overlayView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
