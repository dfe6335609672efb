/*
 * Binds a store item whose root is a ConstraintLayout containing an HhzImageView, an
 * AppCompatImageView and two text views for name and address. bind takes the root itself as the
 * store parent, then finds the four children by id in a fixed order. It throws a
 * NullPointerException naming the first child that is missing. inflate, with or without a parent,
 * inflates the layout and passes the result to bind.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemMentioedStoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind passes the root for both. Changes made through
   * this field affect the view that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout storeParent;

  @NonNull
  public final HhzImageView storeIcon;

  @NonNull
  public final AppCompatImageView storeSign;

  @NonNull
  public final TextView storeAddress;

  @NonNull
  public final TextView storeName;

  private ItemMentioedStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clStoreParent, @NonNull HhzImageView ivStoreIcon,
      @NonNull AppCompatImageView ivStoreSign, @NonNull TextView tvStoreAddress,
      @NonNull TextView tvStoreName) {
    this.rootView = rootView;
    this.storeParent = clStoreParent;
    this.storeIcon = ivStoreIcon;
    this.storeSign = ivStoreSign;
    this.storeAddress = tvStoreAddress;
    this.storeName = tvStoreName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMentioedStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMentioedStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false and then added with addView, so parent only lends layout
    // params at inflation. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_mentioed_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMentioedStoreBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and its id is reported below.
    int id;
    missingId: {
      // No id lookup is done for the parent: the root is cast directly. A root that is not a
      // ConstraintLayout throws ClassCastException before any child is checked.
      ConstraintLayout clStoreParent = (ConstraintLayout) rootView;

      id = R.id.ivStoreIcon;
      HhzImageView ivStoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStoreIcon == null) {
        break missingId;
      }

      id = R.id.ivStoreSign;
      AppCompatImageView ivStoreSign = ViewBindings.findChildViewById(rootView, id);
      if (ivStoreSign == null) {
        break missingId;
      }

      id = R.id.tvStoreAddress;
      TextView tvStoreAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreAddress == null) {
        break missingId;
      }

      id = R.id.tvStoreName;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      return new ItemMentioedStoreBinding((ConstraintLayout) rootView, clStoreParent, ivStoreIcon,
          ivStoreSign, tvStoreAddress, tvStoreName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
