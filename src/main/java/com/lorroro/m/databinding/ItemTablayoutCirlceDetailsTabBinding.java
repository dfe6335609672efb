/*
 * Gives typed access to one inflated item_tablayout_cirlce_details_tab layout: the
 * ConstraintLayout root, two HhzImageView icons and two TextView titles. bind uses the root as the
 * container, then looks up the four children in a fixed order. It builds the binding only when all
 * four are present; otherwise it throws, naming the first missing id.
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

public final class ItemTablayoutCirlceDetailsTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root view itself, not a separate child.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Set from iv_selected; unselectedIcon below comes from iv_unselected.
   */
  @NonNull
  public final HhzImageView selectedIcon;

  @NonNull
  public final HhzImageView unselectedIcon;

  /**
   * Set from tv_title_selected; titleUnselected below comes from tv_title_unselected.
   */
  @NonNull
  public final TextView titleSelected;

  @NonNull
  public final TextView titleUnselected;

  private ItemTablayoutCirlceDetailsTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull HhzImageView ivSelected,
      @NonNull HhzImageView ivUnselected, @NonNull TextView tvTitleSelected,
      @NonNull TextView tvTitleUnselected) {
    this.rootView = rootView;
    this.container = clContainer;
    this.selectedIcon = ivSelected;
    this.unselectedIcon = ivUnselected;
    this.titleSelected = tvTitleSelected;
    this.titleUnselected = tvTitleUnselected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTablayoutCirlceDetailsTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTablayoutCirlceDetailsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout_ attributes are not turned into layout params.
    View root = inflater.inflate(R.layout.item_tablayout_cirlce_details_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTablayoutCirlceDetailsTabBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, reported if it is missing.
    int id;
    missingId: {
      // If the layout's root is not a ConstraintLayout, this cast throws ClassCastException before
      // any child lookup.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.iv_selected;
      HhzImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }
      id = R.id.iv_unselected;
      HhzImageView ivUnselected = ViewBindings.findChildViewById(rootView, id);
      if (ivUnselected == null) {
        break missingId;
      }
      id = R.id.tv_title_selected;
      TextView tvTitleSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSelected == null) {
        break missingId;
      }
      id = R.id.tv_title_unselected;
      TextView tvTitleUnselected = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleUnselected == null) {
        break missingId;
      }
      return new ItemTablayoutCirlceDetailsTabBinding((ConstraintLayout) rootView, container,
          ivSelected, ivUnselected, tvTitleSelected, tvTitleUnselected);
    }
    // Example: with both icons present but tv_title_selected absent, the lookup of
    // tv_title_unselected never runs and the message names tv_title_selected.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
