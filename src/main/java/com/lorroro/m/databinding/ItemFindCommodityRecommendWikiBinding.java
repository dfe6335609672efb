/*
 * Exposes the views of the item_find_commodity_recommend_wiki layout through final fields. inflate
 * builds the tree and hands it to bind. bind treats the root as clParent and looks up the picture
 * and title views by id before calling the private constructor. If either lookup fails, bind
 * throws a NullPointerException naming that view.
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

public final class ItemFindCommodityRecommendWikiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final HhzImageView hivWikiPic;

  @NonNull
  public final AppCompatTextView tvWikiTitle;

  private ItemFindCommodityRecommendWikiBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clParent, @NonNull HhzImageView hivWikiPic,
      @NonNull AppCompatTextView tvWikiTitle) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.hivWikiPic = hivWikiPic;
    this.tvWikiTitle = tvWikiTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFindCommodityRecommendWikiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFindCommodityRecommendWikiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root itself. The following addView does so only when asked,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_find_commodity_recommend_wiki, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFindCommodityRecommendWikiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // clParent is cast from the root before any id is assigned. It therefore cannot produce the
      // missing-view error; a root that is not a ConstraintLayout throws ClassCastException here
      // instead.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      // hivWikiPic is checked before tvWikiTitle. If both are absent, the message names
      // hivWikiPic.
      id = R.id.hivWikiPic;
      HhzImageView hivWikiPic = ViewBindings.findChildViewById(rootView, id);
      if (hivWikiPic == null) {
        break missingId;
      }

      id = R.id.tvWikiTitle;
      AppCompatTextView tvWikiTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWikiTitle == null) {
        break missingId;
      }

      return new ItemFindCommodityRecommendWikiBinding((ConstraintLayout) rootView, clParent,
          hivWikiPic, tvWikiTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name comes from id, which was set just before the lookup that returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
