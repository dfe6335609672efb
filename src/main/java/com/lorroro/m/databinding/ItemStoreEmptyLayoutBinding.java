/*
 * Binds item_store_empty_layout: a ConstraintLayout root with an icon and a text view, both
 * required. inflate creates the tree and passes its root to bind. bind finds the two children by
 * id and builds the binding, or throws naming the first one it cannot find.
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

public final class ItemStoreEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivIconEmpty;

  @NonNull
  public final TextView tvEmpty;

  private ItemStoreEmptyLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivIconEmpty, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.ivIconEmpty = ivIconEmpty;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here, and the inflater returns the layout's root, which is
    // attached next if requested. With attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_store_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreEmptyLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it holds the id that failed. If
    // ivIconEmpty is missing, tvEmpty is never searched.
    missingId: {
      id = R.id.ivIconEmpty;
      AppCompatImageView ivIconEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivIconEmpty == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException, which is a
      // different error from the missing-view one below.
      return new ItemStoreEmptyLayoutBinding((ConstraintLayout) rootView, ivIconEmpty, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
