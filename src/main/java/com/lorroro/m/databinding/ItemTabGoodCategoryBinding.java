/*
 * Binds one inflated item_tab_good_category layout, exposing its ConstraintLayout root plus an
 * HhzImageView and a TextView found among its children. Both inflate overloads end in bind. bind
 * looks the children up in a fixed order and either builds the binding or throws, naming the first
 * id it could not find.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemTabGoodCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set from the child with id ivCateIcon; cateName below comes from tvCateName.
   */
  @NonNull
  public final HhzImageView cateIcon;

  @NonNull
  public final TextView cateName;

  private ItemTabGoodCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull HhzImageView ivCateIcon, @NonNull TextView tvCateName) {
    this.rootView = rootView;
    this.cateIcon = ivCateIcon;
    this.cateName = tvCateName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabGoodCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabGoodCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent supply layout params without adding the
    // view. addView then attaches it, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_tab_good_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabGoodCategoryBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, reported if it is missing.
    int id;
    missingId: {
      id = R.id.ivCateIcon;
      // Searches the root's children, not the root itself; a view with this id but another class
      // fails the assignment with ClassCastException.
      HhzImageView ivCateIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCateIcon == null) {
        break missingId;
      }
      id = R.id.tvCateName;
      TextView tvCateName = ViewBindings.findChildViewById(rootView, id);
      if (tvCateName == null) {
        break missingId;
      }
      return new ItemTabGoodCategoryBinding((ConstraintLayout) rootView, ivCateIcon, tvCateName);
    }
    // Example: if ivCateIcon is found but tvCateName is not, id still holds R.id.tvCateName, so
    // the message ends with a name of the form package:id/tvCateName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
