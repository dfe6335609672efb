/*
 * Binds the item_store_case_layout view tree, a ConstraintLayout root with a cover image and two
 * text views, into one object with final references. inflate builds the tree without attaching it
 * through the inflater, optionally adds it to a parent, and then delegates to bind. bind resolves
 * the three children, or throws naming the first one absent.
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

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemStoreCaseLayoutBinding implements ViewBinding {
  /**
   * This is kept private and returned unchanged by getRoot. It is the root view that bind was
   * called with.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HhzImageView ivCaseCover;

  @NonNull
  public final AppCompatTextView tvCaseDesc;

  @NonNull
  public final AppCompatTextView tvCaseTitle;

  /**
   * The constructor is private, so a partially bound instance with a null child cannot be created
   * from outside.
   */
  private ItemStoreCaseLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull HhzImageView ivCaseCover, @NonNull AppCompatTextView tvCaseDesc,
      @NonNull AppCompatTextView tvCaseTitle) {
    this.rootView = rootView;
    this.ivCaseCover = ivCaseCover;
    this.tvCaseDesc = tvCaseDesc;
    this.tvCaseTitle = tvCaseTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreCaseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload leaves the new view unattached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreCaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root instead of parent, which keeps
    // bind's cast valid. Attaching is then done explicitly below.
    View root = inflater.inflate(R.layout.item_store_case_layout, parent, false);
    // When the flag is true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreCaseLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    // Each missing child sets missingId and exits the block early, skipping construction and
    // landing on the throw.
    missingId: {
      HhzImageView ivCaseCover = rootView.findViewById(R.id.ivCaseCover);
      if (ivCaseCover == null) {
        missingId = "ivCaseCover";
        break missingId;
      }
      AppCompatTextView tvCaseDesc = rootView.findViewById(R.id.tvCaseDesc);
      if (tvCaseDesc == null) {
        missingId = "tvCaseDesc";
        break missingId;
      }
      AppCompatTextView tvCaseTitle = rootView.findViewById(R.id.tvCaseTitle);
      if (tvCaseTitle == null) {
        missingId = "tvCaseTitle";
        break missingId;
      }
      // This throws a ClassCastException if the inflated root is some other ViewGroup type.
      return new ItemStoreCaseLayoutBinding((ConstraintLayout) rootView, ivCaseCover, tvCaseDesc,
          tvCaseTitle);
    }
    // Lookups run in the order cover, description, title, so the first absent one in that order is
    // named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
