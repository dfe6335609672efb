/*
 * Binds the item_store_home_card_list_bottom_layout tree, a ConstraintLayout root holding clParent
 * and a tvMore text view, into an object with two final child references. inflate always passes
 * attachToRoot false to the inflater, adds the view to parent itself when asked, and then calls
 * bind. bind throws if either child cannot be found.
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

public final class ItemStoreHomeCardListBottomLayoutBinding implements ViewBinding {
  /**
   * This is returned by getRoot and is the exact view given to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final AppCompatTextView tvMore;

  /**
   * The constructor is private, so instances exist only once bind has found both children.
   */
  private ItemStoreHomeCardListBottomLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clParent, @NonNull AppCompatTextView tvMore) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreHomeCardListBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The new view is created unattached, with no layout params taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreHomeCardListBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root view is returned instead of parent, which bind requires for its ConstraintLayout
    // cast.
    View root = inflater.inflate(R.layout.item_store_home_card_list_bottom_layout, parent, false);
    // A true flag with a null parent throws when addView is called.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreHomeCardListBottomLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    // If clParent is missing, the tvMore lookup is skipped and only clParent is reported.
    missingId: {
      ConstraintLayout clParent = rootView.findViewById(R.id.clParent);
      if (clParent == null) {
        missingId = "clParent";
        break missingId;
      }
      AppCompatTextView tvMore = rootView.findViewById(R.id.tvMore);
      if (tvMore == null) {
        missingId = "tvMore";
        break missingId;
      }
      // This throws a ClassCastException when the inflated root is not a ConstraintLayout.
      return new ItemStoreHomeCardListBottomLayoutBinding((ConstraintLayout) rootView, clParent,
          tvMore);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
