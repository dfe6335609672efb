/*
 * Binds the item_search_mid_ranking_sub_a_layout layout, a ConstraintLayout root holding two
 * HhzImageView views and two AppCompatTextView views. bind treats the root as the parent layout
 * and finds the four children by id in a fixed order. It returns them in one binding, or throws
 * with the first id it could not find.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemSearchMidRankingSubALayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, taken by casting the root in bind rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final HhzImageView advImage;

  @NonNull
  public final HhzImageView rankNumImage;

  @NonNull
  public final AppCompatTextView rankNumText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * ivAdv fills advImage, ivRankNum fills rankNumImage, tvRankNum fills rankNumText and tvTitle
   * fills titleText, so the image and the text for the rank number are separate views.
   */
  private ItemSearchMidRankingSubALayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clParent, @NonNull HhzImageView ivAdv,
      @NonNull HhzImageView ivRankNum, @NonNull AppCompatTextView tvRankNum,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.parentLayout = clParent;
    this.advImage = ivAdv;
    this.rankNumImage = ivRankNum;
    this.rankNumText = tvRankNum;
    this.titleText = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchMidRankingSubALayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchMidRankingSubALayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached only by the addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_mid_ranking_sub_a_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchMidRankingSubALayoutBinding bind(@NonNull View rootView) {
    // A root of any other type throws ClassCastException here, before any child is searched.
    ConstraintLayout clParent = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.ivAdv;
      HhzImageView ivAdv = ViewBindings.findChildViewById(rootView, id);
      if (ivAdv == null) {
        break missingId;
      }

      id = R.id.ivRankNum;
      HhzImageView ivRankNum = ViewBindings.findChildViewById(rootView, id);
      if (ivRankNum == null) {
        break missingId;
      }

      id = R.id.tvRankNum;
      AppCompatTextView tvRankNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRankNum == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemSearchMidRankingSubALayoutBinding((ConstraintLayout) rootView, clParent, ivAdv,
          ivRankNum, tvRankNum, tvTitle);
    }
    // Example: with ivAdv and ivRankNum found but tvRankNum missing, id holds R.id.tvRankNum and
    // that name is thrown, whatever the state of tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
