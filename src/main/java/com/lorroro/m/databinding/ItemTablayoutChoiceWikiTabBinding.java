/*
 * Exposes one inflated item_tablayout_choice_wiki_tab layout, a ConstraintLayout root with two
 * title TextViews among its children. bind treats the root itself as the container and looks up
 * only the two titles, in order. It throws for the first title that is missing.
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

public final class ItemTablayoutChoiceWikiTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind assigns the root to both.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Set from tv_title_selected; titleUnselected comes from tv_title_unselected.
   */
  @NonNull
  public final TextView titleSelected;

  @NonNull
  public final TextView titleUnselected;

  private ItemTablayoutChoiceWikiTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull TextView tvTitleSelected,
      @NonNull TextView tvTitleUnselected) {
    this.rootView = rootView;
    this.container = clContainer;
    this.titleSelected = tvTitleSelected;
    this.titleUnselected = tvTitleUnselected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTablayoutChoiceWikiTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTablayoutChoiceWikiTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if given, only supplies layout params here; attaching happens through addView below.
    View root = inflater.inflate(R.layout.item_tablayout_choice_wiki_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTablayoutChoiceWikiTabBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, reported if it is missing.
    int id;
    missingId: {
      // The root is taken directly because findChildViewById searches only the root's children and
      // would never return the root itself.
      ConstraintLayout container = (ConstraintLayout) rootView;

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
      return new ItemTablayoutChoiceWikiTabBinding((ConstraintLayout) rootView, container,
          tvTitleSelected, tvTitleUnselected);
    }
    // Only the two title ids can reach here, so the message names tv_title_selected or
    // tv_title_unselected, whichever was the first found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
