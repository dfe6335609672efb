/*
 * Binds one inflated item_tablayout_community_details_tab layout: the ConstraintLayout root, which
 * doubles as the container, one HhzImageView and two TextView titles. Callers either inflate,
 * which creates the root and hands it to bind, or call bind on a root they already hold. bind
 * checks the three children in order and throws, naming the first absent id.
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

public final class ItemTablayoutCommunityDetailsTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Set from the child with id ivCount.
   */
  @NonNull
  public final HhzImageView countIcon;

  /**
   * Set from tv_title_selected; the next field comes from tv_title_unselected.
   */
  @NonNull
  public final TextView titleSelected;

  @NonNull
  public final TextView titleUnselected;

  private ItemTablayoutCommunityDetailsTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull HhzImageView ivCount,
      @NonNull TextView tvTitleSelected, @NonNull TextView tvTitleUnselected) {
    this.rootView = rootView;
    this.container = clContainer;
    this.countIcon = ivCount;
    this.titleSelected = tvTitleSelected;
    this.titleUnselected = tvTitleUnselected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTablayoutCommunityDetailsTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTablayoutCommunityDetailsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_tablayout_community_details_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTablayoutCommunityDetailsTabBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, reported if it is missing.
    int id;
    missingId: {
      // findChildViewById never returns the root, so the container comes from the root directly.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.ivCount;
      // A child with this id that is not an HhzImageView fails with ClassCastException rather than
      // a missing-view error.
      HhzImageView ivCount = ViewBindings.findChildViewById(rootView, id);
      if (ivCount == null) {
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
      return new ItemTablayoutCommunityDetailsTabBinding((ConstraintLayout) rootView, container,
          ivCount, tvTitleSelected, tvTitleUnselected);
    }
    // Converts the recorded int id into its readable resource name, so the message shows, for
    // example, package:id/ivCount when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
