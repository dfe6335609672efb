/*
 * Binds the item_photo_wall layout, whose root is a SquareRelativeLayout holding five child views.
 * inflate builds the tree and hands it to bind, which looks up each child id in a fixed order.
 * Once all five are found, bind gives them with the root to the private constructor. If any is
 * absent, no instance is made and bind throws, naming the first id it could not find.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.lib.widget.SquareRelativeLayout;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemPhotoWallBinding implements ViewBinding {
  /**
   * The cast in bind requires the layout root to be a SquareRelativeLayout.
   */
  @NonNull
  private final SquareRelativeLayout rootView;

  /**
   * Found under id ivGif; every field here maps from the id named by its constructor parameter,
   * such as checkedView from viewChecked.
   */
  @NonNull
  public final ImageView gifImage;

  @NonNull
  public final ImageView iconImage;

  /**
   * Typed as HhzImageView, so a view of another class under id ivPhoto makes the lookup assignment
   * throw ClassCastException.
   */
  @NonNull
  public final HhzImageView photoImage;

  @NonNull
  public final TextView publishText;

  /**
   * Typed only as View, so any view class can sit under viewChecked.
   */
  @NonNull
  public final View checkedView;

  private ItemPhotoWallBinding(@NonNull SquareRelativeLayout rootView, @NonNull ImageView ivGif,
      @NonNull ImageView ivIcon, @NonNull HhzImageView ivPhoto, @NonNull TextView tvPublish,
      @NonNull View viewChecked) {
    this.rootView = rootView;
    this.gifImage = ivGif;
    this.iconImage = ivIcon;
    this.photoImage = ivPhoto;
    this.publishText = tvPublish;
    this.checkedView = viewChecked;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoWallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; the root is attached below, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_photo_wall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoWallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so a break leaves it on the view that was absent; if
    // ivPhoto is missing, the lookups of ivGif and ivIcon have already succeeded and tvPublish and
    // viewChecked are skipped.
    missingId: {
      id = R.id.ivGif;
      ImageView ivGif = ViewBindings.findChildViewById(rootView, id);
      if (ivGif == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      HhzImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tvPublish;
      TextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.viewChecked;
      View viewChecked = ViewBindings.findChildViewById(rootView, id);
      if (viewChecked == null) {
        break missingId;
      }

      // Reached only when all five views were found.
      return new ItemPhotoWallBinding((SquareRelativeLayout) rootView, ivGif, ivIcon, ivPhoto,
          tvPublish, viewChecked);
    }
    // Resolves the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
