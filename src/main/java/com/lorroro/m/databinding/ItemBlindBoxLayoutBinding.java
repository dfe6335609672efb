/*
 * Binds the five required children of the item_blind_box_layout layout, whose root is a
 * ConstraintLayout, to typed fields. The inflate overloads create the view tree and hand its root
 * to bind. bind can also be called on a root inflated elsewhere, and it either returns a binding
 * with every field non-null or throws.
 */
package com.lorroro.m.databinding;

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

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemBlindBoxLayoutBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; the other fields are all children found under it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HhzImageView ivActivityIcon;

  @NonNull
  public final HhzImageView ivBlindBoxBg;

  @NonNull
  public final ImageView ivForward;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private ItemBlindBoxLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull HhzImageView ivActivityIcon, @NonNull HhzImageView ivBlindBoxBg,
      @NonNull ImageView ivForward, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivActivityIcon = ivActivityIcon;
    this.ivBlindBoxBg = ivBlindBoxBg;
    this.ivForward = ivForward;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlindBoxLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlindBoxLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards only on request, so the returned
    // binding always wraps the layout root; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_blind_box_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlindBoxLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null. The id variable is written before
    // each search, so after a break it still holds the id that failed. For example, if ivForward
    // is absent, the message names ivForward, and tvDesc and tvTitle are never searched.
    missingId: {
      id = R.id.ivActivityIcon;
      HhzImageView ivActivityIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityIcon == null) {
        break missingId;
      }

      id = R.id.ivBlindBoxBg;
      HhzImageView ivBlindBoxBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBlindBoxBg == null) {
        break missingId;
      }

      id = R.id.ivForward;
      ImageView ivForward = ViewBindings.findChildViewById(rootView, id);
      if (ivForward == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast happens only after every child is found, so a missing child is reported
      // before a wrong root type.
      return new ItemBlindBoxLayoutBinding((ConstraintLayout) rootView, ivActivityIcon, ivBlindBoxBg,
          ivForward, tvDesc, tvTitle);
    }
    // The numeric id is turned into its resource name so the exception text identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
