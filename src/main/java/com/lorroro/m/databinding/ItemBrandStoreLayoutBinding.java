/*
 * Holds direct references to the views of the brand-store item layout, so callers can set the
 * cover image, title, info, location and distance text without looking up ids again. Either
 * inflate overload inflates R.layout.item_brand_store_layout without attaching it, may add it to
 * the parent, and hands the root to bind. bind also works alone on a view that is already
 * inflated. It looks up six child views in a fixed order and only then builds the instance through
 * the private constructor, so every public field is set once and is non-null. A missing view ends
 * in a NullPointerException that names its resource id.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemBrandStoreLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final AppCompatTextView jumpLocationText;

  @NonNull
  public final AppCompatTextView locationText;

  @NonNull
  public final HhzImageView storeCover;

  @NonNull
  public final AppCompatTextView storeInfoText;

  @NonNull
  public final AppCompatTextView storeTitleText;

  /**
   * Only bind calls this, and only after every lookup has succeeded. The parameter order differs
   * from the field order, so a new view must be added both to this parameter list and to the
   * matching constructor call in bind.
   */
  private ItemBrandStoreLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull HhzImageView hivStoreCover, @NonNull TextView tvDistance,
      @NonNull AppCompatTextView tvJumpLocation, @NonNull AppCompatTextView tvLocation,
      @NonNull AppCompatTextView tvStoreInfo, @NonNull AppCompatTextView tvStoreTitle) {
    rootLayout = rootView;
    storeCover = hivStoreCover;
    distanceText = tvDistance;
    jumpLocationText = tvJumpLocation;
    locationText = tvLocation;
    storeInfoText = tvStoreInfo;
    storeTitleText = tvStoreTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemBrandStoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot build layout params for the root, so the root's XML
    // layout_width and layout_height take effect only once a container gives it params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrandStoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false even when attachToParent is true. The parent
    // only supplies layout params, and the view is added afterwards by addView, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_brand_store_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrandStoreLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup sets id before searching, so when the block is left, id still holds the
      // resource of the view that was not found. For example, if tvDistance is absent, the cover
      // is found first, id ends as R.id.tvDistance, and the four views after it are never
      // searched.
      id = R.id.hivStoreCover;
      HhzImageView hivStoreCover = ViewBindings.findChildViewById(rootView, id);
      if (hivStoreCover == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvJumpLocation;
      AppCompatTextView tvJumpLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvJumpLocation == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      AppCompatTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvStoreInfo;
      AppCompatTextView tvStoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreInfo == null) {
        break missingId;
      }

      id = R.id.tvStoreTitle;
      AppCompatTextView tvStoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views.
      return new ItemBrandStoreLayoutBinding((ConstraintLayout) rootView, hivStoreCover, tvDistance,
          tvJumpLocation, tvLocation, tvStoreInfo, tvStoreTitle);
    }
    // getResourceName turns the int id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
