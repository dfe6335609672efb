/*
 * Binds the item_decoration_child_state layout: a ConstraintLayout root that also serves as the
 * container field. The root holds an ivCheckBox ImageView, a tvTask TextView and a vCheck view.
 * bind resolves ivCheckBox, tvTask and vCheck in that order and either builds the holder or throws
 * a NullPointerException with the resource name of the first one missing. inflate only loads the
 * layout, optionally adds it to a parent, and calls bind.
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

public final class ItemDecorationChildStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as getRoot(); both return the root ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivCheckBox;

  @NonNull
  public final TextView tvTask;

  /**
   * Held as a plain View, so any view type with the vCheck id is accepted.
   */
  @NonNull
  public final View vCheck;

  private ItemDecorationChildStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView ivCheckBox,
      @NonNull TextView tvTask, @NonNull View vCheck) {
    this.rootView = rootView;
    this.container = container;
    this.ivCheckBox = ivCheckBox;
    this.tvTask = tvTask;
    this.vCheck = vCheck;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDecorationChildStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDecorationChildStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root. The addView below
    // attaches it on request and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_decoration_child_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDecorationChildStateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when all child views are present.
      ConstraintLayout container = (ConstraintLayout) rootView;

      ImageView ivCheckBox = ViewBindings.findChildViewById(rootView, R.id.ivCheckBox);
      if (ivCheckBox == null) {
        id = R.id.ivCheckBox;
        break missingId;
      }

      TextView tvTask = ViewBindings.findChildViewById(rootView, R.id.tvTask);
      if (tvTask == null) {
        id = R.id.tvTask;
        break missingId;
      }

      // Reached only when ivCheckBox and tvTask both exist; a layout missing both tvTask and
      // vCheck reports tvTask.
      View vCheck = ViewBindings.findChildViewById(rootView, R.id.vCheck);
      if (vCheck == null) {
        id = R.id.vCheck;
        break missingId;
      }

      return new ItemDecorationChildStateBinding((ConstraintLayout) rootView, container, ivCheckBox,
          tvTask, vCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
