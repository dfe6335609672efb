/*
 * Gives typed access to the new_item_designer_card_spot layout, whose root is a ConstraintLayout
 * holding an ImageView and a TextView. Instances come only from bind, reached directly or through
 * inflate, and each one keeps the root and its two children for the life of the binding.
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

public final class NewItemDesignerCardSpotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv_icon;

  @NonNull
  public final TextView tv_item;

  private NewItemDesignerCardSpotBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIcon, @NonNull TextView tvItem) {
    this.rootView = rootView;
    this.iv_icon = ivIcon;
    this.tv_item = tvItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewItemDesignerCardSpotBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate: with no parent, the root's layout_ attributes get no
    // parent-specific params, and nothing is added to a view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewItemDesignerCardSpotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_item_designer_card_spot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewItemDesignerCardSpotBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView iv_icon = ViewBindings.findChildViewById(rootView, id);
      if (iv_icon == null) {
        break missingId;
      }

      id = R.id.tv_item;
      TextView tv_item = ViewBindings.findChildViewById(rootView, id);
      if (tv_item == null) {
        break missingId;
      }

      // Both children were non-null to get here, so the @NonNull fields hold; the cast requires
      // the root to be a ConstraintLayout.
      return new NewItemDesignerCardSpotBinding((ConstraintLayout) rootView, iv_icon, tv_item);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
