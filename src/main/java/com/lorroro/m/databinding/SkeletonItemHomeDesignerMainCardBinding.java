/*
 * Binds the skeleton_item_home_designer_main_card layout to typed fields: a ConstraintLayout root
 * plus seven plain View children, avatar1 and block01 through block06. The inflate overloads build
 * the view tree and hand its root to bind; bind can also wrap a tree inflated elsewhere. bind
 * resolves the seven ids in declaration order and throws a NullPointerException naming the first
 * one it cannot find, so a returned binding has no null field.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class SkeletonItemHomeDesignerMainCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View avatar1;

  @NonNull
  public final View block01;

  @NonNull
  public final View block02;

  @NonNull
  public final View block03;

  @NonNull
  public final View block04;

  @NonNull
  public final View block05;

  @NonNull
  public final View block06;

  /**
   * Private, so each instance comes from bind after all seven lookups succeed; the seven View
   * parameters share one type, so their order must match the call in bind.
   */
  private SkeletonItemHomeDesignerMainCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull View avatar1, @NonNull View block01, @NonNull View block02, @NonNull View block03,
      @NonNull View block04, @NonNull View block05, @NonNull View block06) {
    this.rootView = rootView;
    this.avatar1 = avatar1;
    this.block01 = block01;
    this.block02 = block02;
    this.block03 = block03;
    this.block04 = block04;
    this.block05 = block05;
    this.block06 = block06;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonItemHomeDesignerMainCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonItemHomeDesignerMainCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own root, which bind must receive;
    // with a non-null parent the root still gets layout params from it.
    View root = inflater.inflate(R.layout.skeleton_item_home_designer_main_card, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonItemHomeDesignerMainCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from this block skips the constructor call and reaches the throw with id set to the
    // absent view; e.g. if block03 is absent, avatar1, block01 and block02 are found first, then
    // id stays R.id.block03.
    missingId: {
      id = R.id.avatar1;
      View avatar1 = ViewBindings.findChildViewById(rootView, id);
      if (avatar1 == null) {
        break missingId;
      }

      id = R.id.block01;
      View block01 = ViewBindings.findChildViewById(rootView, id);
      if (block01 == null) {
        break missingId;
      }

      id = R.id.block02;
      View block02 = ViewBindings.findChildViewById(rootView, id);
      if (block02 == null) {
        break missingId;
      }

      id = R.id.block03;
      View block03 = ViewBindings.findChildViewById(rootView, id);
      if (block03 == null) {
        break missingId;
      }

      id = R.id.block04;
      View block04 = ViewBindings.findChildViewById(rootView, id);
      if (block04 == null) {
        break missingId;
      }

      id = R.id.block05;
      View block05 = ViewBindings.findChildViewById(rootView, id);
      if (block05 == null) {
        break missingId;
      }

      id = R.id.block06;
      View block06 = ViewBindings.findChildViewById(rootView, id);
      if (block06 == null) {
        break missingId;
      }

      // Casting fails with a ClassCastException when rootView is not a ConstraintLayout.
      return new SkeletonItemHomeDesignerMainCardBinding((ConstraintLayout) rootView, avatar1,
          block01, block02, block03, block04, block05, block06);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
