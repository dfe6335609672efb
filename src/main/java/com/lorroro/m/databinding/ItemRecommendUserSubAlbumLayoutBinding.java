/*
 * Binds a list-item layout with a ConstraintLayout root holding an album image and two
 * AppCompatTextViews. The inflate overloads inflate the layout and call bind. bind casts the root
 * to serve as clParent, then looks up ivAlbum, tvAlbumDesc and tvAlbumTitle in that order. It
 * returns a binding only when all three are found, and otherwise throws a NullPointerException
 * naming the first absent id.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemRecommendUserSubAlbumLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, taken by casting the root in bind.
   */
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final HhzImageView ivAlbum;

  @NonNull
  public final AppCompatTextView tvAlbumDesc;

  @NonNull
  public final AppCompatTextView tvAlbumTitle;

  private ItemRecommendUserSubAlbumLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clParent, @NonNull HhzImageView ivAlbum,
      @NonNull AppCompatTextView tvAlbumDesc, @NonNull AppCompatTextView tvAlbumTitle) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.ivAlbum = ivAlbum;
    this.tvAlbumDesc = tvAlbumDesc;
    this.tvAlbumTitle = tvAlbumTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendUserSubAlbumLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendUserSubAlbumLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the view parent-based layout params without
    // adding it. The addView branch then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_recommend_user_sub_album_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendUserSubAlbumLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Runs before any lookup, so a root of another type throws ClassCastException even if all
      // three children exist.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      // If ivAlbum is absent, the block exits with id equal to R.id.ivAlbum, and the two text
      // views are not looked up.
      id = R.id.ivAlbum;
      HhzImageView ivAlbum = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbum == null) {
        break missingId;
      }

      id = R.id.tvAlbumDesc;
      AppCompatTextView tvAlbumDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumDesc == null) {
        break missingId;
      }

      // Last check. If only tvAlbumTitle is absent, the message names tvAlbumTitle after the first
      // two lookups succeeded.
      id = R.id.tvAlbumTitle;
      AppCompatTextView tvAlbumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumTitle == null) {
        break missingId;
      }

      // All three children are non-null here. The root is passed twice, as rootView and clParent.
      return new ItemRecommendUserSubAlbumLayoutBinding((ConstraintLayout) rootView, clParent,
          ivAlbum, tvAlbumDesc, tvAlbumTitle);
    }
    // Turns the failing numeric id into its resource name so the message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
