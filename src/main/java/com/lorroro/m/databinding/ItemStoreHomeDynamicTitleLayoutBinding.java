/*
 * Wraps the item_store_home_dynamic_title_layout tree, a ConstraintLayout root containing a
 * LinearLayout and a title text view, exposing both children as final fields. inflate creates the
 * view tree, attaches it only on request, and then passes it to bind. bind checks the two IDs in
 * order and either builds the holder or throws, naming the one it could not find.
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

public final class ItemStoreHomeDynamicTitleLayoutBinding implements ViewBinding {
  /**
   * This is the same view given to bind. getRoot returns it so callers can insert the whole row.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This container is found by the same ID as in the card list layout, but here it is searched
   * only within this tree.
   */
  @NonNull
  public final LinearLayout flowStoreSingleCard;

  @NonNull
  public final AppCompatTextView tvDynamicTitle;

  /**
   * Only bind calls this constructor, after both lookups return non-null views.
   */
  private ItemStoreHomeDynamicTitleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout flowStoreSingleCard, @NonNull AppCompatTextView tvDynamicTitle) {
    this.rootView = rootView;
    this.flowStoreSingleCard = flowStoreSingleCard;
    this.tvDynamicTitle = tvDynamicTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreHomeDynamicTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is created with no parent, so it is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreHomeDynamicTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root instead of parent, keeping bind's
    // ConstraintLayout cast valid.
    View root = inflater.inflate(R.layout.item_store_home_dynamic_title_layout, parent, false);
    // Attachment needs a non-null parent, since addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreHomeDynamicTitleLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    // Both lookups sit inside this labelled block, and a missing view breaks out to the throw with
    // its name recorded.
    missingId: {
      LinearLayout flowStoreSingleCard = rootView.findViewById(R.id.flowStoreSingleCard);
      if (flowStoreSingleCard == null) {
        missingId = "flowStoreSingleCard";
        break missingId;
      }
      AppCompatTextView tvDynamicTitle = rootView.findViewById(R.id.tvDynamicTitle);
      if (tvDynamicTitle == null) {
        missingId = "tvDynamicTitle";
        break missingId;
      }
      // This throws a ClassCastException if the inflated root is some other view type.
      return new ItemStoreHomeDynamicTitleLayoutBinding((ConstraintLayout) rootView,
          flowStoreSingleCard, tvDynamicTitle);
    }
    // When both views are missing, flowStoreSingleCard is named, because it is checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
