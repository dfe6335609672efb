/*
 * Inflates or binds the item_ranking_tag layout, exposing the ConstraintLayout root both through
 * getRoot and as container, along with ivRanking and tvItem (R.id.tv_item). bind casts the root
 * first, then looks up the two children in order and throws with the first missing one's resource
 * name. The inflate overloads hand their inflated root to bind.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ItemRankingTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView and getRoot(), because bind assigns it from the cast root.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView ivRanking;

  /**
   * Typed as AppCompatTextView, so the view under R.id.tv_item must be that class or a subclass,
   * or bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvItem;

  private ItemRankingTagBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull AppCompatImageView ivRanking,
      @NonNull AppCompatTextView tvItem) {
    this.rootView = rootView;
    this.container = container;
    this.ivRanking = ivRanking;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankingTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankingTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ranking_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankingTagBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept for the error message.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type throws ClassCastException even
      // if children are missing.
      ConstraintLayout container = (ConstraintLayout) rootView;

      AppCompatImageView ivRanking = ViewBindings.findChildViewById(rootView, R.id.ivRanking);
      if (ivRanking == null) {
        id = R.id.ivRanking;
        break missingId;
      }

      // The field is tvItem but the id is tv_item, and a missing view is reported by this id's
      // name.
      AppCompatTextView tvItem = ViewBindings.findChildViewById(rootView, R.id.tv_item);
      if (tvItem == null) {
        id = R.id.tv_item;
        break missingId;
      }

      return new ItemRankingTagBinding((ConstraintLayout) rootView, container, ivRanking, tvItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
