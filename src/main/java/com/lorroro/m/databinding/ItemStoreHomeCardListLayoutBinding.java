/*
 * Collects the four child views of the item_store_home_card_list_layout tree, whose root is a
 * ConstraintLayout, into final fields. One of these fields is a LinearLayout container,
 * flowStoreSingleCard, alongside two text views and clParent. Either inflate overload leads to
 * bind. bind resolves each child by ID in a fixed order and constructs the holder only if none is
 * null. If any is missing, it throws with that field's name.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;

public final class ItemStoreHomeCardListLayoutBinding implements ViewBinding {
  /**
   * This is the root handed to bind and returned from getRoot. It is a different reference from
   * clParent unless the root itself carries the clParent ID.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clParent;

  /**
   * This is a LinearLayout, so children placed in it are laid out in a single row or column
   * according to its orientation in the layout.
   */
  @NonNull
  public final LinearLayout flowStoreSingleCard;

  @NonNull
  public final AppCompatTextView tvHotTitle;

  @NonNull
  public final AppCompatTextView tvMore;

  /**
   * The constructor is private, so the only way to obtain an instance is through bind's checks.
   */
  private ItemStoreHomeCardListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clParent, @NonNull LinearLayout flowStoreSingleCard,
      @NonNull AppCompatTextView tvHotTitle, @NonNull AppCompatTextView tvMore) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.flowStoreSingleCard = flowStoreSingleCard;
    this.tvHotTitle = tvHotTitle;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreHomeCardListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This is shorthand for inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreHomeCardListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout root rather than parent. The parent
    // argument still shapes the root's layout params.
    View root = inflater.inflate(R.layout.item_store_home_card_list_layout, parent, false);
    // The caller must supply a non-null parent when requesting attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreHomeCardListLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookups proceed clParent, flowStoreSingleCard, tvHotTitle, then tvMore. The first null stops
    // the sequence and jumps to the throw.
    missingId: {
      ConstraintLayout clParent = rootView.findViewById(R.id.clParent);
      if (clParent == null) {
        missingId = "clParent";
        break missingId;
      }
      LinearLayout flowStoreSingleCard = rootView.findViewById(R.id.flowStoreSingleCard);
      if (flowStoreSingleCard == null) {
        missingId = "flowStoreSingleCard";
        break missingId;
      }
      AppCompatTextView tvHotTitle = rootView.findViewById(R.id.tvHotTitle);
      if (tvHotTitle == null) {
        missingId = "tvHotTitle";
        break missingId;
      }
      AppCompatTextView tvMore = rootView.findViewById(R.id.tvMore);
      if (tvMore == null) {
        missingId = "tvMore";
        break missingId;
      }
      // This throws a ClassCastException if the inflated root is not a ConstraintLayout.
      return new ItemStoreHomeCardListLayoutBinding((ConstraintLayout) rootView, clParent,
          flowStoreSingleCard, tvHotTitle, tvMore);
    }
    // Only one name is reported. For example, if tvHotTitle and tvMore are both absent, the
    // message ends in tvHotTitle.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
