/*
 * Binds the item_search_mid_ranking_layout layout: a ConstraintLayout root, a LinearLayout list
 * and an AppCompatTextView title. bind takes the root as the parent layout, then looks up
 * llRankingList and tvTitle in that order. It returns a binding, or throws with the first id that
 * is missing.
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
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ItemSearchMidRankingLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind casts the root rather than finding a child for it.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final LinearLayout rankingListLayout;

  @NonNull
  public final AppCompatTextView titleText;

  private ItemSearchMidRankingLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clParent, @NonNull LinearLayout llRankingList,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.parentLayout = clParent;
    this.rankingListLayout = llRankingList;
    this.titleText = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchMidRankingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchMidRankingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; it must be non-null if attachToParent is true,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.item_search_mid_ranking_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchMidRankingLayoutBinding bind(@NonNull View rootView) {
    // Fails with ClassCastException before any lookup if the root is not a ConstraintLayout.
    ConstraintLayout clParent = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.llRankingList;
      LinearLayout llRankingList = ViewBindings.findChildViewById(rootView, id);
      if (llRankingList == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemSearchMidRankingLayoutBinding((ConstraintLayout) rootView, clParent,
          llRankingList, tvTitle);
    }
    // Example: if llRankingList is found and tvTitle is not, id holds R.id.tvTitle and the message
    // names it; a missing llRankingList is reported first whatever the state of tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
